/*
 * Exercises customer notifications and push messages against the stub backend. Customers and their
 * notifications are created on the backend before the app starts, and the customer then signs in
 * through FeedbackTest.signIn. The list tests open the bell screen and compare rows, bold unread
 * titles and the action bar badge with the backend record's is_read flag. The push tests hand
 * MyFirebaseMessagingService a messaging intent, take the single posted notification, and start
 * the splash activity with its saved content intent to see which screen the next main activity
 * shows.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendano.FIKSOS.controllers.ActivitySplashScreen;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.FragmentCart;
import com.fendano.FIKSOS.views.FragmentNotification;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentWishList;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A customer's notifications (list, read, delete, badge) and push messages that open a product, the wishlist, the cart. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void bellListsNotificationsOpeningOneReadsItAndShowsItsProductAndDeleteRemovesOne() {
        String email = "notify-list@example.com";
        AppDriver.backend().addCustomer(email, "secret123", "Nora", "Tify");
        // The first notification carries no product id and the second the id "211", so only the
        // second opens a product.
        AppDriver.backend().notifyCustomer(email, "Welcome", "Hello there", null);
        AppDriver.backend().notifyCustomer(email, "Headphones on sale", "Now cheaper", "211");
        MainActivity main = AppDriver.startToHome();
        FeedbackTest.signIn(main, email);

        main.findViewById(R.id.actionbar_title_image_notification).performClick();
        waitUntil("notifications", () -> current(main) instanceof FragmentNotification);
        ListView list = current(main).getView().findViewById(R.id.fragment_notifications_listview_list);
        waitUntil("the two notifications", () -> list.getChildCount() == 2);
        // The notification added later is listed first.
        assertTrue(describe(list).startsWith("Headphones on sale | Now cheaper"));
        assertTrue(describe(list).contains("Welcome | Hello there"));
        TextView title = list.getChildAt(0).findViewById(R.id.row_notification_textview_name);
        // An unread title is set in bold.
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        waitUntil("badge of two unread", () -> badge(main).equals("2"));

        // opening the first marks it read and shows its product
        list.getChildAt(0).performClick();
        // Opening the row goes to the product whose id the notification carries, here the
        // headphones.
        waitUntil("product details", () -> current(main) instanceof FragmentProductDetails
                && describe(current(main).getView()).contains("Wireless Headphones"));
        // The read mark reaches the backend asynchronously, so the test waits for is_read to
        // become "1".
        waitUntil("read at the backend", () -> "1".equals(notification(email, "Headphones on sale").get("is_read").getAsString()));
        // The badge counts unread notifications, so it drops from 2 to 1.
        assertEquals("1", badge(main));

        // back in the list, delete the other one
        main.onBackPressed();
        waitUntil("the list again", () -> current(main) instanceof FragmentNotification);
        // The list view found earlier is still used after going back, and after the first row the
        // deleted target is at position 1.
        View welcome = list.getChildAt(1);
        assertEquals("Welcome", ((TextView) welcome.findViewById(R.id.row_notification_textview_name)).getText().toString());
        welcome.findViewById(R.id.row_notification_imageview_delete).performClick();
        waitUntil("one notification left", () -> list.getChildCount() == 1);
        // The delete is checked on the backend as well as on screen.
        assertEquals(1, AppDriver.backend().shop().customer(email).notifications.size());
        assertTrue(describe(list).startsWith("Headphones on sale"));
    }

    @Test
    public void pushMessagePostsANotificationWhoseTapOpensTheProduct() {
        String email = "notify-push@example.com";
        AppDriver.backend().addCustomer(email, "secret123", "Pia", "Push");
        AppDriver.backend().notifyCustomer(email, "Pan deal", "The frying pan is cheaper", "301");
        // The backend's id is put into the push payload so that tapping the push can mark that
        // very record read.
        String id = notification(email, "Pan deal").get("notification_id").getAsString();
        MainActivity main = AppDriver.startToHome();
        FeedbackTest.signIn(main, email);
        // the device's messaging token, fetched at the start, goes to the store with the login
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
                AppDriver.backend().lastRequest("LoginWebservice").get("device_token").getAsString());

        // the messaging host hands the service the store's message
        Notification posted = push("Pan deal", "The frying pan is cheaper", "{\"notificationid\":\"" + id + "\",\"productid\":\"301\",\"sku\":\"PAN-301\"}");
        // The service builds the notification from the intent's title and message extras.
        assertEquals("Pan deal", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The frying pan is cheaper", posted.extras.getString(Notification.EXTRA_TEXT));

        // tapping it starts the app at its launcher, which opens the product
        assertEquals(ActivitySplashScreen.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // Starting the splash screen with the notification's saved intent stands for the tap, and
        // the main activity it starts then opens the product.
        MainActivity again = open(posted);
        waitUntil("the product of the message", () -> current(again) instanceof FragmentProductDetails
                && describe(current(again).getView()).contains("Non-stick Frying Pan"));
        waitUntil("read at the backend", () -> "1".equals(notification(email, "Pan deal").get("is_read").getAsString()));
    }

    @Test
    public void tappedPushesOpenTheWishlistAndTheCart() {
        String email = "notify-targets@example.com";
        AppDriver.backend().addCustomer(email, "secret123", "Tia", "Target");
        FeedbackTest.signIn(AppDriver.startToHome(), email);

        // A payload with only the is_wishlist flag set to "1" opens the wishlist, and the cart
        // flag opens the cart.
        MainActivity wishlist = open(push("Your wishlist", "A product you marked is back", "{\"is_wishlist\":\"1\"}"));
        waitUntil("the wishlist", () -> current(wishlist) instanceof FragmentWishList);
        MainActivity cart = open(push("Your cart", "Your cart is waiting", "{\"is_cart\":\"1\"}"));
        waitUntil("the cart", () -> current(cart) instanceof FragmentCart);
    }

    @Test
    public void customerWithoutNotificationsIsToldThereAreNone() {
        String email = "notify-none@example.com";
        AppDriver.backend().addCustomer(email, "secret123", "Ned", "None");
        MainActivity main = AppDriver.startToHome();
        FeedbackTest.signIn(main, email);

        main.findViewById(R.id.actionbar_title_image_notification).performClick();
        waitUntil("notifications", () -> current(main) instanceof FragmentNotification);
        View screen = current(main).getView();
        // Waits for both the recorded NotificationListWebservice call and the visible no-data
        // text, so the empty state is checked only after the backend's answer.
        waitUntil("the backend's answer", () -> AppDriver.backend().calls().contains("NotificationListWebservice")
                && screen.findViewById(R.id.fragment_notifications_textview_nodata).getVisibility() == View.VISIBLE);
        // With no notifications, describe finds only the no-data text on the screen.
        assertEquals("No notification yet |", describe(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.fragment_notifications_listview_list).getVisibility());
        // badge returns "" when the badge view is hidden.
        assertEquals("", badge(main));
    }

    /** The messaging host hands the service the store's message: the notification posted. */
    private static Notification push(String title, String text, String detail) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Earlier notifications are cleared so that the count of exactly 1 below refers to this
        // push alone.
        manager.cancelAll();
        // The extras mimic a message from the messaging host: a sender plus title, message and a
        // JSON detail string that holds the targets.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "store")
                .putExtra("title", title)
                .putExtra("message", text)
                .putExtra("detail", detail);
        // create followed by startCommand with flags 0 and start id 1 delivers the intent the way
        // the system would, and the wait covers a notification posted after the call returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        waitUntil("the notification posted", () -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** The notification tapped: the app started at its launcher, the main screen it opens. */
    private static MainActivity open(Notification posted) {
        // setup runs the splash activity through create, start and resume with the notification's
        // intent.
        Robolectric.buildActivity(ActivitySplashScreen.class, shadowOf(posted.contentIntent).getSavedIntent()).setup();
        return AppDriver.next(MainActivity.class);
    }

    private static Fragment current(MainActivity main) {
        // The fragment shown in the main container is the screen the user currently sees.
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }

    private static String badge(MainActivity main) {
        TextView badge = main.findViewById(R.id.actionbar_title_textview_badge_notification);
        // The text is reported only while the badge is visible, and a hidden badge reads as "".
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /**
     * Returns the first backend notification of the customer with this exact title, and fails the
     * test with an AssertionError if none has it.
     */
    private static JsonObject notification(String email, String title) {
        List<JsonObject> all = AppDriver.backend().shop().customer(email).notifications;
        for (JsonObject n : all) {
            if (n.get("title").getAsString().equals(title)) {
                return n;
            }
        }
        throw new AssertionError("no notification " + title);
    }
}
