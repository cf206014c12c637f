/*
 * End-to-end checkout tests on Robolectric: each builds a signed-in customer with a sweater in the
 * cart through signedInCart or signedInCheckout, then walks the app's fragments while the shared
 * stub backend records the customer, addresses and orders. The tests check the screens through
 * AppDriver's describe text and check the backend's own objects, read after the app has changed
 * them. Static helpers such as payOnline, browse and loaded are package-visible so that other test
 * classes can reuse these steps. Tests that change a backend app value put it back in a finally
 * block, because one backend serves every test.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.backend;
import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.dialogWith;
import static com.fendano.FIKSOS.AppDriver.shown;
import static com.fendano.FIKSOS.AppDriver.snackbar;
import static com.fendano.FIKSOS.AppDriver.tap;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static com.fendano.FIKSOS.CartTest.addFromHome;
import static com.fendano.FIKSOS.CartTest.emptyGuestCart;
import static com.fendano.FIKSOS.CartTest.openCart;
import static com.fendano.FIKSOS.CartTest.qty;
import static com.fendano.FIKSOS.CartTest.signInFromCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.stubs.backend.Shop;
import com.fendano.FIKSOS.views.FragmentAddAddress;
import com.fendano.FIKSOS.views.FragmentChangeAddress;
import com.fendano.FIKSOS.views.FragmentConfirmOrder;
import com.fendano.FIKSOS.views.FragmentDeliverySlot;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.fendano.FIKSOS.views.FragmentPaymentFinal;
import com.fendano.FIKSOS.views.FragmentPaymentWebview;
import com.fendano.FIKSOS.views.FragmentProductReview;
import com.fendano.FIKSOS.views.FragmentProductReviewPickup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the cart through addresses, review and payment to the confirmed order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void addAnAddressAndPlaceACashOnDeliveryOrder() {
        MainActivity main = signedInCheckout("checkout-cod@example.com");
        Shop.Customer me = backend().shop().customer("checkout-cod@example.com");

        // a second address through the form and its pickers, chosen for the delivery
        tap(main.findViewById(R.id.fragment_review_textview_add_address));
        // The change-address list opens with the customer's one address from addCustomer.
        waitUntil("the addresses", () -> shown(main) instanceof FragmentChangeAddress && describe(shown(main).getView()).contains("1 Test Street"));
        tap(main.findViewById(R.id.fragment_change_address_textview_add_address));
        waitUntil("the form", () -> shown(main) instanceof FragmentAddAddress);
        View form = shown(main).getView();
        // The form starts out filled with the customer's name and phone, so only the address
        // fields are typed.
        waitUntil("the customer's country", () -> describe(form).contains("Carla | Tester | +1 | 5550005"));
        loaded(main);
        text(form, R.id.fragment_add_address_edittext_address1, "22 Broadway");
        tap(form.findViewById(R.id.fragment_add_address_edittext_state));
        // The state field opens a picker dialog that lists Texas among its states, and New York is
        // picked from it.
        tap(dialogWith("Texas"), "New York");
        text(form, R.id.fragment_add_address_edittext_city, "New York");
        text(form, R.id.fragment_add_address_edittext_postcode, "10001");
        tap(form.findViewById(R.id.fragment_add_address_textview_save));
        waitUntil("two addresses", () -> shown(main) instanceof FragmentChangeAddress && describe(shown(main).getView()).contains("22 Broadway"));
        assertEquals("The address has been added", snackbar(main));
        // The backend customer's address list grows when the save succeeds, so two addresses means
        // the form reached the backend.
        assertEquals(2, me.addresses.size());
        assertTrue(describe(shown(main).getView()).contains("2 Saved addresses"));
        tap(shown(main).getView(), "22 Broadway");
        waitUntil("the review", () -> shown(main) instanceof FragmentProductReview && describe(shown(main).getView()).contains("22 Broadway"));
        loaded(main);
        assertTrue(describe(shown(main).getView()).contains("New York-10001, New York, United States"));
        // One $48.00 sweater plus the 5.00 shipping gives $53.
        assertEquals("$53", ((TextView) main.findViewById(R.id.fragment_review_textview_grand_total)).getText().toString());

        // cash on delivery: 2.00 more, a code sent to the customer's phone; a wrong one is refused
        tap(main.findViewById(R.id.fragment_review_textview_proceed));
        waitUntil("the payment methods", () -> shown(main) instanceof FragmentPaymentFinal && describe(shown(main).getView()).contains("Cash on delivery"));
        AppDriver.find(shown(main).getView(), "Cash on delivery (+ $2.00)").performClick();
        // The 2.00 cash-on-delivery charge raises the $53 to $55 on the payment screen.
        assertEquals("$55", ((TextView) main.findViewById(R.id.fragment_payment_final_textview_grand_total)).getText().toString());
        tap(main.findViewById(R.id.fragment_payment_final_textview_place_order));
        // The OTP dialog names the number as "+1" followed by the customer's mobile.
        View otp = dialogWith("We will send an OTP on +1" + me.mobile);
        text(otp, R.id.popup_order_password_edittext_otp, "0000");
        tap(otp, "Submit");
        assertEquals("The OTP you entered is wrong", snackbar(main));
        // A refused code must leave no order at all for this customer.
        assertTrue(backend().shop().orders().stream().noneMatch(o -> o.userId.equals(me.id)));
        // lastCode gives the code the backend sent to that mobile, so this second submit succeeds.
        text(otp, R.id.popup_order_password_edittext_otp, backend().lastCode(me.mobile));
        tap(otp, "Submit");

        // the order is placed and confirmed with its number; the cart is empty
        waitUntil("the confirmation", () -> shown(main) instanceof FragmentConfirmOrder);
        // The customer is new to this test, so its first order is the one just placed.
        Shop.Order order = backend().shop().orders().stream().filter(o -> o.userId.equals(me.id)).findFirst().get();
        String number = order.data.get("order_code").getAsString();
        waitUntil("the order number", () -> describe(shown(main).getView()).contains("Your order #" + number));
        assertEquals("Cash on delivery", order.data.get("payment_method").getAsString());
        assertEquals(55, order.data.get("grand_total").getAsDouble(), 0.001);
        assertTrue(backend().shop().cart(me.id).isEmpty());
        // The cart badge is emptied, not set to "0", once the cart is gone.
        assertEquals("", ((TextView) main.findViewById(R.id.actionbar_title_textview_badge_cart)).getText().toString());
    }

    @Test
    public void onlinePaymentPaidAndCancelledOnThePaymentPage() throws Exception {
        // Two orders by card, the first paid on the payment page and the second cancelled there.
        MainActivity main = signedInCheckout("checkout-online@example.com");
        Shop.Customer me = backend().shop().customer("checkout-online@example.com");

        // paid: the order is paid and confirmed
        WebView page = payOnline(main);
        Shop.Order paid = lastOrder(me);
        // The payment page URL is built from the order code, so the order exists before anything
        // is paid.
        assertEquals(backend().baseUrl() + "pay/" + paid.data.get("order_code").getAsString(), shadowOf(page).getLastLoadedUrl());
        browse(page, "Pay now");
        waitUntil("the confirmation", () -> shown(main) instanceof FragmentConfirmOrder
                && describe(shown(main).getView()).contains("Your order #" + paid.data.get("order_code").getAsString()));
        assertTrue(describe(shown(main).getView()).contains("Order confirmed"));
        // The backend's order object shows the change once the page's Pay now link has been
        // followed.
        assertEquals("Processing", paid.status);
        assertEquals("Paid", paid.data.get("payment_status").getAsString());

        // cancelled on the page: the order is cancelled and the screen says so
        tap(main.findViewById(R.id.fragment_confirmation_continue));
        // A second purchase needs a new cart, built from home, because the placed order emptied
        // the first one.
        waitUntil("home", () -> shown(main) instanceof FragmentHomeNewTheme && describe(shown(main).getView()).contains("Best sellers"));
        addFromHome(main, "Wool Sweater");
        waitUntil("the sweater in the cart", () -> qty(me.id, "103") == 1);
        openCart(main);
        tap(main.findViewById(R.id.fragment_cart_textview_checkout));
        waitUntil("the review", () -> shown(main) instanceof FragmentProductReview);
        loaded(main);
        page = payOnline(main);
        Shop.Order cancelled = lastOrder(me);
        // Reference inequality shows that the second payment created a new order instead of
        // reusing the paid one.
        assertTrue(cancelled != paid);
        browse(page, "Cancel the payment");
        waitUntil("the refusal", () -> shown(main) instanceof FragmentConfirmOrder
                && describe(shown(main).getView()).contains("Transaction has been declined"));
        assertEquals("Canceled", cancelled.status);
    }

    @Test
    public void storePickupWhenTheStoreOffersBoth() {
        // With delivery_type "3" the Checkout first asks in a dialog, and the test picks its
        // "Pickup address" option.
        backend().appValue("delivery_type", "3");
        try {
            MainActivity main = signedInCart("checkout-pickup@example.com");
            tap(main.findViewById(R.id.fragment_cart_textview_checkout));
            tap(dialogWith("Pickup address"), "Pickup address");
            waitUntil("the pickup review", () -> shown(main) instanceof FragmentProductReviewPickup);
            loaded(main);
            View review = shown(main).getView();
            // The pickup review shows the store's address, not the customer's, and offers only
            // Store pickup.
            assertTrue(describe(review), describe(review).contains("Pickup address | FIKSOS Market Street | 5550001111 | 100 Market Street"
                    + " | San Francisco-94105, California, United States | Shipping methods | Store pickup"));
            // No shipping is added for a pickup, so the total stays at the sweater's $48.
            assertEquals("$48", ((TextView) main.findViewById(R.id.fragment_review_textview_grand_total)).getText().toString());

            tap(main.findViewById(R.id.fragment_review_textview_proceed));
            waitUntil("the payment methods", () -> shown(main) instanceof FragmentPaymentFinal && describe(shown(main).getView()).contains("Bank transfer"));
            AppDriver.find(shown(main).getView(), "Bank transfer").performClick();
            tap(main.findViewById(R.id.fragment_payment_final_textview_place_order));
            waitUntil("the confirmation", () -> shown(main) instanceof FragmentConfirmOrder);
            Shop.Order order = lastOrder(backend().shop().customer("checkout-pickup@example.com"));
            assertEquals("pickup", order.data.get("delivery_type").getAsString());
            // Here grand_total is read as the string "48.00", not as a number.
            assertEquals("48.00", order.data.get("grand_total").getAsString());
            // The order's shipping address holds the id of the pickup store.
            assertEquals("1", order.data.getAsJsonObject("shipping_address").get("pickup_id").getAsString());
        } finally {
            backend().appValue("delivery_type", "1");
        }
    }

    @Test
    public void expressDeliveryAsksForADeliverySlot() {
        MainActivity main = signedInCheckout("checkout-slot@example.com");
        Shop.Customer me = backend().shop().customer("checkout-slot@example.com");
        // Choosing Express delivery on the review opens the slot screen before anything else can
        // proceed.
        AppDriver.find(shown(main).getView(), "Express delivery").performClick();
        waitUntil("the delivery slots", () -> shown(main) instanceof FragmentDeliverySlot);
        loaded(main);
        View slots = shown(main).getView();

        // a day, then one of its times
        tap(slots, "Done");
        // Done with no slot chosen only shows a toast, and the slot screen stays.
        assertEquals("Please Select Delivery Slot.", ShadowToast.getTextOfLatestToast());
        ExpandableListView days = slots.findViewById(R.id.delivery_slot_expand);
        // The first day's label is read from the list, so the test doesn't depend on the date it
        // runs.
        String day = ((TextView) days.getChildAt(0).findViewById(R.id.delivery_slot_group_textview_day)).getText().toString();
        tap(slots, day);
        // A day's times are shown only once its group is tapped open.
        waitUntil("the day's times", () -> AppDriver.find(slots, "12:00 - 15:00") != null);
        tap(slots, "12:00 - 15:00");
        tap(slots, "Done");
        waitUntil("the review with the slot", () -> shown(main) instanceof FragmentProductReview
                && describe(shown(main).getView()).contains("12:00 - 15:00"));
        loaded(main);
        // The review's total changes with express delivery; this total is written with cents, as
        // "$60.00", unlike the earlier "$53".
        assertEquals("$60.00", ((TextView) main.findViewById(R.id.fragment_review_textview_grand_total)).getText().toString());

        assertTrue(describe(shown(main).getView()).contains("Carla Tester"));
        // The order is placed through the bank-transfer step shared with OrdersTest.
        OrdersTest.placeByBankTransfer(main);
        Shop.Order order = lastOrder(me);
        assertEquals("Express delivery", order.data.get("shipping_method").getAsString());
        assertEquals("12:00 - 15:00", order.data.get("delivery_time").getAsString());
        // The slot's own value is the assertion message, so a failure shows what was stored.
        assertTrue(order.data.get("delivery_slot").getAsString(), !order.data.get("delivery_slot").getAsString().isEmpty());
    }

    @Test
    public void addressFormChecksThenEditAndDelete() {
        MainActivity main = signedInCheckout("checkout-address@example.com");
        Shop.Customer me = backend().shop().customer("checkout-address@example.com");
        tap(main.findViewById(R.id.fragment_review_textview_add_address));
        waitUntil("the addresses", () -> shown(main) instanceof FragmentChangeAddress && describe(shown(main).getView()).contains("1 Test Street"));
        View list = shown(main).getView();
        tap(main.findViewById(R.id.fragment_change_address_textview_add_address));
        waitUntil("the form", () -> shown(main) instanceof FragmentAddAddress);
        View form = shown(main).getView();
        waitUntil("the customer's country", () -> describe(form).contains("United States"));
        loaded(main);

        // Each refusal taps Save with one more field correct, so every error below belongs to the
        // first field still wrong.
        text(form, R.id.fragment_add_address_edittext_first_name, "");
        assertEquals("Enter first name", refusal(form, R.id.fragment_add_address_input_first_name));
        text(form, R.id.fragment_add_address_edittext_first_name, "Carla");
        // Six digits are refused as a mobile number, and the ten digits below are accepted.
        text(form, R.id.fragment_add_address_edittext_mobile, "555123");
        assertEquals("Please enter a valid mobile number", refusal(form, R.id.fragment_add_address_input_mobile));
        text(form, R.id.fragment_add_address_edittext_mobile, "5551234567");
        assertEquals("Please fill all mandatory fields", refusal(form, R.id.fragment_add_address_input_address1));
        text(form, R.id.fragment_add_address_edittext_address1, "5 Elm Street");
        assertEquals("Choose state", refusal(form, R.id.fragment_add_address_input_state));
        // A missing state is reported both under the field and in a snackbar.
        assertEquals("Choose state", snackbar(main));
        tap(form.findViewById(R.id.fragment_add_address_edittext_state));
        tap(dialogWith("Texas"), "Texas");
        assertEquals("Enter city name", refusal(form, R.id.fragment_add_address_input_city));
        text(form, R.id.fragment_add_address_edittext_city, "Austin");
        assertEquals("Enter zip code", refusal(form, R.id.fragment_add_address_input_postcode));
        // None of the refused saves reached the backend.
        assertEquals(1, me.addresses.size());
        text(form, R.id.fragment_add_address_edittext_postcode, "73301");
        tap(form.findViewById(R.id.fragment_add_address_textview_save));
        waitUntil("the new address listed", () -> shown(main) instanceof FragmentChangeAddress && describe(list).contains("5 Elm Street"));
        assertTrue(describe(list), describe(list).contains("Austin - 73301, Texas, United States"));

        // edited: the form comes filled, the change is saved
        tap(addressRow(list, "5 Elm Street").findViewById(R.id.row_change_address_imageview_edit));
        waitUntil("the edit form", () -> shown(main) instanceof FragmentAddAddress && describe(shown(main).getView()).contains("5 Elm Street"));
        View edit = shown(main).getView();
        // The edit form comes filled with every field of the saved address, in the form's order.
        assertTrue(describe(edit).contains("Carla | Tester | +1 | 5551234567 | 5 Elm Street | United States | Texas | Austin | 73301"));
        text(edit, R.id.fragment_add_address_edittext_address1, "7 Elm Street");
        tap(edit, "Update");
        waitUntil("the change listed", () -> shown(main) instanceof FragmentChangeAddress && describe(list).contains("7 Elm Street"));
        assertTrue(me.addresses.stream().anyMatch(a -> a.get("street").getAsString().equals("7 Elm Street")));

        // deleted; the default address can't be
        tap(addressRow(list, "1 Test Street").findViewById(R.id.row_change_address_imageview_delete));
        // Deleting the default address only shows a snackbar; no confirmation dialog opens.
        assertEquals("You cannot delete the default address", snackbar(main));
        tap(addressRow(list, "7 Elm Street").findViewById(R.id.row_change_address_imageview_delete));
        tap(dialogWith("Do you want to remove this address?"), "Yes");
        waitUntil("the address gone", () -> !describe(list).contains("7 Elm Street"));
        assertEquals(1, me.addresses.size());
    }

    /** Taps Save of the address form and gives the error its field shows. */
    private static String refusal(View form, int field) {
        // Each call is one save attempt, so calling it again after a wrong field repeats the tap.
        tap(form.findViewById(R.id.fragment_add_address_textview_save));
        CharSequence error = ((com.google.android.material.textfield.TextInputLayout) form.findViewById(field)).getError();
        // A field with no error gives "" instead of null, so asserts compare plain strings.
        return error == null ? "" : error.toString();
    }

    private static View addressRow(View list, String street) {
        // Only the list's current child views are searched, so the row must be on screen.
        android.widget.ListView rows = list.findViewById(R.id.fragment_change_address_listview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppDriver.find(rows.getChildAt(i), street) != null) {
                return rows.getChildAt(i);
            }
        }
        // The failure message carries the whole list's text so that a missing row can be seen.
        throw new AssertionError("no address " + street + " in " + describe(list));
    }

    /** From the review: the card payment chosen and the order placed; gives the payment page's web view. */
    static WebView payOnline(MainActivity main) {
        // Placing the card order makes the app load the backend's payment page, and the wait ends
        // once a URL has been loaded.
        tap(main.findViewById(R.id.fragment_review_textview_proceed));
        waitUntil("the payment methods", () -> shown(main) instanceof FragmentPaymentFinal && describe(shown(main).getView()).contains("Card (online payment)"));
        AppDriver.find(shown(main).getView(), "Card (online payment)").performClick();
        tap(main.findViewById(R.id.fragment_payment_final_textview_place_order));
        waitUntil("the payment page", () -> shown(main) instanceof FragmentPaymentWebview
                && shadowOf((WebView) main.findViewById(R.id.fragment_payment_webview_webview)).getLastLoadedUrl() != null);
        return main.findViewById(R.id.fragment_payment_webview_webview);
    }

    /**
     * What the web view's browser does with the backend's payment page: shows it (its body goes to
     * the page script the app injects when a page has finished), the customer follows the link with
     * this text, the page it leads to is shown the same way.
     */
    static void browse(WebView view, String link) throws Exception {
        // The page read is the one the web view last loaded, so calls must follow the page flow in
        // order.
        String url = shadowOf(view).getLastLoadedUrl();
        String html = pageShown(view, url);
        // The link text goes into the regex unquoted, so it must hold no regex metacharacters;
        // group 1 captures the href just before it.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("href=\"([^\"]*)\">" + link + "<").matcher(html);
        assertTrue(html, m.find());
        // The app's client must take the link over and report true, and the page it then loads
        // becomes the next last loaded URL.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, m.group(1)));
        pageShown(view, shadowOf(view).getLastLoadedUrl());
    }

    private static String pageShown(WebView view, String url) throws Exception {
        // Fetches the page over HTTP from the backend itself, then does what a browser plus the
        // app's script would do.
        String html;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // onPageFinished runs before the body is handed over, as it would in a real web view.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        // The offset 6 is the length of "<body>"; a page with "<body>" must also have "</body>",
        // and a page without it is passed whole.
        String body = html.contains("<body>") ? html.substring(html.indexOf("<body>") + 6, html.indexOf("</body>")) : html;
        Object script = shadowOf(view).getJavascriptInterface("HTMLOUT");
        // The interface object's class belongs to the app, so processHTML is called by reflection
        // with only its name and String parameter.
        script.getClass().getMethod("processHTML", String.class).invoke(script, body);
        return html;
    }

    private static Shop.Order lastOrder(Shop.Customer me) {
        // Keeps the last matching order in the backend's list order; null when the customer has
        // none.
        Shop.Order last = null;
        for (Shop.Order o : backend().shop().orders()) {
            if (o.userId.equals(me.id)) {
                last = o;
            }
        }
        return last;
    }

    /** From the start: a sweater in the guest's cart, a new customer signs in at Checkout, Checkout again: the review. */
    static MainActivity signedInCheckout(String email) {
        // Checkout again after the sign-in reaches the review, because the customer is now logged
        // in.
        MainActivity main = signedInCart(email);
        tap(main.findViewById(R.id.fragment_cart_textview_checkout));
        waitUntil("the review", () -> shown(main) instanceof FragmentProductReview);
        loaded(main);
        return main;
    }

    /** From the start: a sweater in the guest's cart, a new customer signs in at Checkout and is back in the cart. */
    static MainActivity signedInCart(String email) {
        // Each call starts from the launch and clears the shared guest cart, so the cart holds
        // exactly one sweater.
        MainActivity main = AppDriver.startToHome();
        String guest = emptyGuestCart(main);
        addFromHome(main, "Wool Sweater");
        waitUntil("the sweater in the backend cart", () -> qty(guest, "103") == 1);
        openCart(main);
        signInFromCart(main, email);
        return main;
    }

    /** Waits until the screen shown has its answers (no loader of it still running). */
    static void loaded(MainActivity main) {
        // Asserts on a screen before its loaders finish would see half-filled views, hence the
        // calls after each screen change.
        waitUntil("the screen loaded", () -> !androidx.loader.app.LoaderManager.getInstance(shown(main)).hasRunningLoaders());
    }

    /**
     * Sets the field's text directly, without typing it key by key.
     */
    private static void text(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }
}
