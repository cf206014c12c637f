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

import android.view.View;
import android.widget.TextView;

import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.stubs.backend.Shop;
import com.fendano.FIKSOS.views.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: from the cart through addresses, review and payment to the confirmed order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void addAnAddressAndPlaceACashOnDeliveryOrder() {
        MainActivity main = signedInCheckout("checkout-cod@example.com");
        Shop.Customer me = backend().shop().customer("checkout-cod@example.com");

        // a second address through the form and its pickers, chosen for the delivery
        tap(main.findViewById(R.id.fragment_review_textview_add_address));
        waitUntil("the addresses", () -> shown(main) instanceof FragmentChangeAddress && describe(shown(main).getView()).contains("1 Test Street"));
        tap(main.findViewById(R.id.fragment_change_address_textview_add_address));
        waitUntil("the form", () -> shown(main) instanceof FragmentAddAddress);
        View form = shown(main).getView();
        waitUntil("the customer's country", () -> describe(form).contains("Carla | Tester | +1 | 5550005"));
        text(form, R.id.fragment_add_address_edittext_address1, "22 Broadway");
        tap(form.findViewById(R.id.fragment_add_address_edittext_state));
        tap(dialogWith("Texas"), "New York");
        text(form, R.id.fragment_add_address_edittext_city, "New York");
        text(form, R.id.fragment_add_address_edittext_postcode, "10001");
        tap(form.findViewById(R.id.fragment_add_address_textview_save));
        waitUntil("two addresses", () -> shown(main) instanceof FragmentChangeAddress && describe(shown(main).getView()).contains("22 Broadway"));
        assertEquals("The address has been added", snackbar(main));
        assertEquals(2, me.addresses.size());
        assertTrue(describe(shown(main).getView()).contains("2 Saved addresses"));
        tap(shown(main).getView(), "22 Broadway");
        waitUntil("the review", () -> shown(main) instanceof FragmentProductReview && describe(shown(main).getView()).contains("22 Broadway"));
        loaded(main);
        assertTrue(describe(shown(main).getView()).contains("New York-10001, New York, United States"));
        assertEquals("$53", ((TextView) main.findViewById(R.id.fragment_review_textview_grand_total)).getText().toString());

        // cash on delivery: 2.00 more, a code sent to the customer's phone; a wrong one is refused
        tap(main.findViewById(R.id.fragment_review_textview_proceed));
        waitUntil("the payment methods", () -> shown(main) instanceof FragmentPaymentFinal && describe(shown(main).getView()).contains("Cash on delivery"));
        AppDriver.find(shown(main).getView(), "Cash on delivery (+ $2.00)").performClick();
        assertEquals("$55", ((TextView) main.findViewById(R.id.fragment_payment_final_textview_grand_total)).getText().toString());
        tap(main.findViewById(R.id.fragment_payment_final_textview_place_order));
        View otp = dialogWith("We will send an OTP on +1" + me.mobile);
        text(otp, R.id.popup_order_password_edittext_otp, "0000");
        tap(otp, "Submit");
        assertEquals("The OTP you entered is wrong", snackbar(main));
        assertTrue(backend().shop().orders().stream().noneMatch(o -> o.userId.equals(me.id)));
        text(otp, R.id.popup_order_password_edittext_otp, backend().lastCode(me.mobile));
        tap(otp, "Submit");

        // the order is placed and confirmed with its number; the cart is empty
        waitUntil("the confirmation", () -> shown(main) instanceof FragmentConfirmOrder);
        Shop.Order order = backend().shop().orders().stream().filter(o -> o.userId.equals(me.id)).findFirst().get();
        String number = order.data.get("order_code").getAsString();
        waitUntil("the order number", () -> describe(shown(main).getView()).contains("Your order #" + number));
        assertEquals("Cash on delivery", order.data.get("payment_method").getAsString());
        assertEquals(55, order.data.get("grand_total").getAsDouble(), 0.001);
        assertTrue(backend().shop().cart(me.id).isEmpty());
        assertEquals("", ((TextView) main.findViewById(R.id.actionbar_title_textview_badge_cart)).getText().toString());
    }

    /** From the start: a sweater in the guest's cart, a new customer signs in at Checkout, Checkout again: the review. */
    static MainActivity signedInCheckout(String email) {
        MainActivity main = AppDriver.startToHome();
        String guest = emptyGuestCart(main);
        addFromHome(main, "Wool Sweater");
        waitUntil("the sweater in the backend cart", () -> qty(guest, "103") == 1);
        openCart(main);
        signInFromCart(main, email);
        tap(main.findViewById(R.id.fragment_cart_textview_checkout));
        waitUntil("the review", () -> shown(main) instanceof FragmentProductReview);
        loaded(main);
        return main;
    }

    /** Waits until the screen shown has its answers (no loader of it still running). */
    private static void loaded(MainActivity main) {
        waitUntil("the screen loaded", () -> !androidx.loader.app.LoaderManager.getInstance(shown(main)).hasRunningLoaders());
    }

    private static void text(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }
}
