/*
 * Takes a signed-in customer's orders through the app's order screens. Each test starts from
 * CheckoutTest.signedInCheckout, places an order by bank transfer or by card online, then moves
 * the order on the stub backend with setOrderStatus or reads it back through Shop.Order and the
 * recorded requests. Meanwhile the tests drive the my-orders list, the details, the cancel dialog,
 * tracking, reorder, repayment and a review. The helpers open the account menu from the toolbar
 * popup, open an order under its status tab, pick the customer's latest order and place an order
 * by bank transfer from the review screen. One test changes the backend's platform setting and
 * restores it in a finally block.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.backend;
import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.dialogWith;
import static com.fendano.FIKSOS.AppDriver.shown;
import static com.fendano.FIKSOS.AppDriver.snackbar;
import static com.fendano.FIKSOS.AppDriver.tap;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.stubs.backend.Shop;
import com.fendano.FIKSOS.views.FragmentConfirmOrder;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.fendano.FIKSOS.views.FragmentMenu;
import com.fendano.FIKSOS.views.FragmentMyOrderDetails;
import com.fendano.FIKSOS.views.FragmentMyOrders;
import com.fendano.FIKSOS.views.FragmentPaymentFinal;
import com.fendano.FIKSOS.views.FragmentPaymentWebview;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentRatingReviews;
import com.fendano.FIKSOS.views.FragmentRatingReviewsDetails;
import com.fendano.FIKSOS.views.FragmentTrackOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My orders, an order's details, cancel, track, reorder, an order whose payment was left
 * unfinished paid from the list. A phone-sized screen: the details show their lines above the totals.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class OrdersTest {

    @Test
    public void placeAnOrderOpenItAndCancelIt() {
        MainActivity main = CheckoutTest.signedInCheckout("orders-cancel@example.com");
        Shop.Customer me = backend().shop().customer("orders-cancel@example.com");
        placeByBankTransfer(main);
        Shop.Order order = lastOrder(me);
        // The order number shown in the app is the backend order's order_code.
        String number = order.data.get("order_code").getAsString();

        // my orders: the order under its status, with its total
        openMenuEntry(main, "My orders");
        waitUntil("the order listed", () -> shown(main) instanceof FragmentMyOrders && describe(shown(main).getView()).contains("#" + number));
        String listed = describe(shown(main).getView());
        // The status tabs come first on the screen and then the order row, prefixed with "#".
        assertTrue(listed, listed.startsWith("Pending | Pending Payment | Processing | Complete | Canceled | Order | #" + number));
        // The amount is the sweater's $48.00 plus $5.00 shipping, giving $53.00.
        assertTrue(listed, listed.contains("Amount | $53.00 | Order status | Pending | Payment status | Pending"));
        tap(shown(main).getView(), "#" + number);
        waitUntil("its details", () -> shown(main) instanceof FragmentMyOrderDetails && describe(shown(main).getView()).contains("Grand total"));
        View details = shown(main).getView();
        // Cancel is offered while the order is Pending.
        assertTrue(describe(details).contains("Status | Pending | Cancel | Wool Sweater #SWT-003"));
        assertTrue(describe(details).contains("Qty | 1 | $48.00 | Subtotal | $48.00 | Shipping & handling | $5.00"));
        assertTrue(describe(details).contains("Grand total | $53.00"));

        // the customer's password is asked for: none given, then a wrong one refused
        tap(details.findViewById(R.id.fragment_my_order_details_textview_cancel));
        View dialog = dialogWith("Cancel order");
        // With an empty password the dialog shows its own alert and sends nothing.
        tap(dialog, "Cancel order");
        assertEquals("Please enter the password", ((TextView) dialog.findViewById(R.id.popup_order_password_textview_alert)).getText().toString());
        ((TextView) dialog.findViewById(R.id.popup_order_password_edittext_password)).setText("wrong99");
        ((TextView) dialog.findViewById(R.id.popup_order_password_edittext_comment)).setText("Ordered the wrong size");
        tap(dialog, "Cancel order");
        // The wrong password is refused by the backend, and the order stays Pending.
        waitUntil("the password refused", () -> "The password is wrong".equals(snackbar(main)));
        assertEquals("Pending", order.status);

        // cancelled with the right password and a reason (the store asks for one)
        tap(details.findViewById(R.id.fragment_my_order_details_textview_cancel));
        // The dialog is looked up again because the cancel button opens a new one.
        dialog = dialogWith("Cancel order");
        ((TextView) dialog.findViewById(R.id.popup_order_password_edittext_password)).setText("secret99");
        tap(dialog, "Cancel order");
        // Even with the right password, the first tap only shows the reason field when no reason
        // was typed, and the order is still not cancelled.
        assertTrue(dialog.findViewById(R.id.popup_order_comment).isShown());
        assertEquals("Pending", order.status);
        ((TextView) dialog.findViewById(R.id.popup_order_password_edittext_comment)).setText("Ordered the wrong size");
        tap(dialog, "Cancel order");
        waitUntil("the order cancelled", () -> "Your order has been canceled".equals(snackbar(main)));
        assertEquals("Canceled", ((TextView) details.findViewById(R.id.fragment_my_order_details_textview_status)).getText().toString());
        assertEquals("Canceled", order.status);
        // The reason typed in the dialog is sent as the cancel request's comment.
        assertEquals("Ordered the wrong size", backend().lastRequest("CancelOrderWebservice").get("comment").getAsString());
    }

    @Test
    public void aProcessingOrderIsTrackedNotCancelledAndReordered() {
        // Runs this flow with the backend's platform setting at "Free". finally restores it even
        // when an assertion fails, because the setting lives on the shared backend.
        backend().setting("platform", "Free");
        try {
            MainActivity main = CheckoutTest.signedInCheckout("orders-reorder@example.com");
            Shop.Customer me = backend().shop().customer("orders-reorder@example.com");
            placeByBankTransfer(main);
            String number = lastOrder(me).data.get("order_code").getAsString();
            // The status is set on the backend before the order is opened, so the details load as
            // Processing.
            backend().setOrderStatus(number, "Processing");

            // shipped on: no cancelling any more; its progress on the track screen
            View details = openOrder(main, number, "Processing");
            assertEquals("Processing", ((TextView) details.findViewById(R.id.fragment_my_order_details_textview_status)).getText().toString());
            // A Processing order hides the cancel button.
            assertTrue(!details.findViewById(R.id.fragment_my_order_details_textview_cancel).isShown());
            tap(details, "Track");
            waitUntil("the tracking", () -> shown(main) instanceof FragmentTrackOrder);
            String track = describe(shown(main).getView());
            assertTrue(track, track.contains("Order #" + number + " | Order status: Processing"));
            // Back returns to the same details screen, so the details view found earlier is tapped
            // again for Reorder.
            main.onBackPressed();
            waitUntil("the details again", () -> shown(main) instanceof FragmentMyOrderDetails);

            // reordered: its lines are back in the cart
            assertTrue(backend().shop().cart(me.id).isEmpty());
            tap(details, "Reorder");
            tap(dialogWith("Do you want to reorder?"), "Yes");
            waitUntil("the cart filled again", () -> CartTest.qty(me.id, "103") == 1);
            // The cart badge shows the one reordered line.
            waitUntil("the badge", () -> "1".equals(((TextView) main.findViewById(R.id.actionbar_title_textview_badge_cart)).getText().toString()));
            View cart = CartTest.openCart(main);
            assertTrue(describe(cart).contains("Wool Sweater | $48.00 | - | 1 | +"));
        } finally {
            backend().setting("platform", "FIKSOS");
        }
    }

    @Test
    public void aPaymentLeftUnfinishedIsPaidFromMyOrders() throws Exception {
        MainActivity main = CheckoutTest.signedInCheckout("orders-pending@example.com");
        Shop.Customer me = backend().shop().customer("orders-pending@example.com");
        CheckoutTest.payOnline(main);
        Shop.Order order = lastOrder(me);
        String number = order.data.get("order_code").getAsString();

        // the customer leaves the payment page: the order waits for its payment in my orders
        main.onBackPressed();
        tap(dialogWith("Are you sure you want to exit from payment page?"), "Yes");
        waitUntil("my orders", () -> shown(main) instanceof FragmentMyOrders && AppDriver.find(shown(main).getView(), "Pending Payment") != null);
        // The tab is tapped inside the tab strip so that the tab label, not some other text, is
        // found.
        tap(shown(main).getView().findViewById(R.id.fragment_notifications_tab_strip), "Pending Payment");
        waitUntil("the order listed", () -> AppDriver.find(shown(main).getView(), "#" + number) != null);
        assertEquals("Pending Payment", order.status);

        // paid from the list: the payment page again, paid
        tap(shown(main).getView(), "Pay");
        // Pay from the list goes back to the payment methods for this order.
        waitUntil("the payment methods", () -> shown(main) instanceof FragmentPaymentFinal
                && describe(shown(main).getView()).contains("Card (online payment)"));
        AppDriver.find(shown(main).getView(), "Card (online payment)").performClick();
        tap(main.findViewById(R.id.fragment_payment_final_textview_place_order));
        waitUntil("the payment page", () -> shown(main) instanceof FragmentPaymentWebview);
        // CheckoutTest.browse presses "Pay now" on the payment page in the web view.
        CheckoutTest.browse(main.findViewById(R.id.fragment_payment_webview_webview), "Pay now");
        waitUntil("the confirmation", () -> shown(main) instanceof FragmentConfirmOrder
                && describe(shown(main).getView()).contains("Your order #" + number));
        // Paying moves the order to Processing, and the app uses the backend's RepayOrder call for
        // it.
        assertEquals("Processing", order.status);
        assertTrue(backend().calls().contains("RepayOrder"));
    }

    @Test
    public void aReviewFromACompletedOrdersLineShowsOnItsProductsPage() {
        MainActivity main = CheckoutTest.signedInCheckout("orders-review@example.com");
        Shop.Customer me = backend().shop().customer("orders-review@example.com");
        placeByBankTransfer(main);
        String number = lastOrder(me).data.get("order_code").getAsString();
        // Only a Complete order shows the write-review link on its lines.
        backend().setOrderStatus(number, "Complete");

        // the sweater's line of the order reviewed
        tap(openOrder(main, number, "Complete").findViewById(R.id.row_my_order_details_textview_write_review));
        waitUntil("the review screen", () -> shown(main) instanceof FragmentRatingReviews);
        View review = shown(main).getView();
        ((RatingBar) review.findViewById(R.id.fragment_rating_reviews_ratingbar)).setRating(4);
        ((TextView) review.findViewById(R.id.fragment_rating_reviews_edittext_title)).setText("Warm");
        ((TextView) review.findViewById(R.id.fragment_rating_reviews_edittext_review)).setText("Soft and warm all winter.");
        // The rating of 4, title and text go with the submit, and success is reported in the snack
        // bar.
        tap(review.findViewById(R.id.fragment_rating_reviews_textview_submit));
        waitUntil("the review sent", () -> "Thank you for your review".equals(snackbar(main)));

        // the sweater's page: its rating count and the review
        tap(main.findViewById(R.id.actionbar_title_image_home));
        // Waits until the home page lists the sweater, because its name is tapped next.
        waitUntil("home", () -> shown(main) instanceof FragmentHomeNewTheme && describe(shown(main).getView()).contains("Wool Sweater"));
        tap(shown(main).getView(), "Wool Sweater");
        waitUntil("the sweater's page", () -> shown(main) instanceof FragmentProductDetails && describe(shown(main).getView()).contains("Wool Sweater #SWT-003"));
        View ratings = shown(main).getView().findViewById(R.id.fragment_product_details_new_design_relative_rating_review);
        // The counts come only from this test's review.
        assertEquals("1 Ratings | 1 Reviews |", describe(ratings));
        tap(ratings);
        // The review list shows the rating, then the title and the text.
        waitUntil("its reviews", () -> shown(main) instanceof FragmentRatingReviewsDetails
                && describe(shown(main).getView()).contains("4 | Warm | Soft and warm all winter."));
    }

    /** My orders from the account menu, the tab of the order's status, its row: its details' view. */
    static View openOrder(MainActivity main, String number, String status) {
        // Waits for the status tab before tapping it, because the tabs appear only once my orders
        // has loaded.
        openMenuEntry(main, "My orders");
        waitUntil("my orders", () -> shown(main) instanceof FragmentMyOrders && AppDriver.find(shown(main).getView(), status) != null);
        tap(shown(main).getView().findViewById(R.id.fragment_notifications_tab_strip), status);
        waitUntil("the order listed", () -> AppDriver.find(shown(main).getView(), "#" + number) != null);
        tap(shown(main).getView(), "#" + number);
        waitUntil("its details", () -> shown(main) instanceof FragmentMyOrderDetails
                && describe(shown(main).getView()).contains("Grand total"));
        // The details view is returned so callers can look up their buttons in it.
        return shown(main).getView();
    }

    /**
     * Walks every backend order and keeps the last one of this customer in the backend's order, or
     * null when the customer has none.
     */
    static Shop.Order lastOrder(Shop.Customer me) {
        Shop.Order last = null;
        for (Shop.Order o : backend().shop().orders()) {
            if (o.userId.equals(me.id)) {
                last = o;
            }
        }
        return last;
    }

    /** From the review: bank transfer chosen and the order placed; back home from its confirmation. */
    static void placeByBankTransfer(MainActivity main) {
        // Must be called while the review screen is shown, since the proceed button is looked up
        // on the activity.
        tap(main.findViewById(R.id.fragment_review_textview_proceed));
        waitUntil("the payment methods", () -> shown(main) instanceof FragmentPaymentFinal && describe(shown(main).getView()).contains("Bank transfer"));
        // The payment method row is clicked directly with performClick, without the tap helper.
        AppDriver.find(shown(main).getView(), "Bank transfer").performClick();
        tap(main.findViewById(R.id.fragment_payment_final_textview_place_order));
        waitUntil("the confirmation", () -> shown(main) instanceof FragmentConfirmOrder);
        // Continue on the confirmation returns to the home page, and the caller continues from
        // there.
        tap(main.findViewById(R.id.fragment_confirmation_continue));
        waitUntil("home", () -> shown(main) instanceof FragmentHomeNewTheme);
    }

    /** The toolbar's menu, its account entry, then the entry of the account menu that shows the text. */
    static void openMenuEntry(MainActivity main, String entry) {
        tap(main.findViewById(R.id.actionbar_title_relative_menu));
        // Lets a second pass on the main looper so the popup menu opens before it is read as the
        // latest popup window.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.popup_menu_linear_account));
        waitUntil("the account menu", () -> shown(main) instanceof FragmentMenu);
        // The entry is found by its visible text in the account menu.
        tap(shown(main).getView(), entry);
    }
}
