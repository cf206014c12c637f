package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.backend;
import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.dialogWith;
import static com.fendano.FIKSOS.AppDriver.find;
import static com.fendano.FIKSOS.AppDriver.shown;
import static com.fendano.FIKSOS.AppDriver.snackbar;
import static com.fendano.FIKSOS.AppDriver.tap;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.stubs.backend.Shop;
import com.fendano.FIKSOS.views.FragmentCart;
import com.fendano.FIKSOS.views.FragmentCouponCode;
import com.fendano.FIKSOS.views.FragmentProductReview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart from the toolbar, quantities, removal, coupons, the quick-cart bottom sheet, on to checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void addTwoChangeQuantityRemoveOneAndApplyACoupon() {
        MainActivity main = AppDriver.startToHome();
        // Starts from an empty backend cart, so the quantities below count only what this test
        // adds.
        String guest = emptyGuestCart(main);

        // a simple product straight from home, a T-shirt through the quick-cart bottom sheet
        addFromHome(main, "Wool Sweater");
        // Product 103 is the sweater. The wait is on the backend cart, because adding posts to it
        // in the background.
        waitUntil("the sweater in the backend cart", () -> qty(guest, "103") == 1);
        addFromHome(main, "Classic Cotton T-Shirt");
        // The T-shirt has colour and size, so adding it opens the quick-cart sheet instead of
        // going straight to the cart.
        View sheet = dialogWith("Add to bag");
        tap(sheet, "Blue");
        tap(sheet, "M");
        tap(sheet, "Add to bag");
        waitUntil("the T-shirt in the backend cart", () -> qty(guest, "101") == 1);

        View cart = openCart(main);
        waitUntil("two lines", () -> describe(cart).contains("Wool Sweater | $48.00 | - | 1 | + | $48.00")
                && describe(cart).contains("Classic Cotton T-Shirt | Blue - M | $22.00"));
        tap(row(cart, "Wool Sweater").findViewById(R.id.fragment_cart_row_textview_plus));
        // 2 sweaters at 48.00 plus the T-shirt at 22.00 gives 118.00.
        waitUntil("two sweaters", () -> qty(guest, "103") == 2 && describe(cart).contains("Grand total | $118.00"));

        tap(row(cart, "Classic Cotton T-Shirt").findViewById(R.id.fragment_cart_row_imageview_delete));
        tap(dialogWith("Remove Classic Cotton T-Shirt from the cart?"), "Yes");
        waitUntil("the T-shirt removed", () -> qty(guest, "101") == 0 && !describe(cart).contains("T-Shirt"));
        // With the T-shirt gone: 2 × 48.00 = 96.00 for both subtotal and grand total.
        assertTrue(describe(cart), describe(cart).contains("Wool Sweater | $48.00 | - | 2 | + | $96.00 | Remove | Subtotal | $96.00 | Grand total | $96.00"));

        // a guest signs in on the way to the checkout; the cart comes along and offers the store's coupons
        Shop.Customer me = signInFromCart(main, "cart-test@example.com");
        // qty gives a double, hence the zero delta.
        assertEquals(2, qty(me.id, "103"), 0);
        tap(main.findViewById(R.id.fragment_cart_textview_coupon));
        waitUntil("the coupons listed", () -> shown(main) instanceof FragmentCouponCode
                && describe(shown(main).getView()).contains("WELCOME10"));
        tap(shown(main).getView(), "Coupon Code :- SAVE5");

        // the review: 96.00 and 5.00 shipping, less the 5.00 of the coupon picked; removed, the total is back
        waitUntil("the review with the coupon picked", () -> shown(main) instanceof FragmentProductReview && total(main).equals("$96"));
        TextView code = main.findViewById(R.id.fragment_review_edittext_promocode);
        assertEquals("SAVE5", code.getText().toString());
        assertEquals("SAVE5", backend().lastRequest("getinfo.php").get("coupon_code").getAsString());
        assertEquals("The coupon SAVE5 has been applied", detail(main));
        tap(main.findViewById(R.id.fragment_review_imageview_delete_code));
        waitUntil("the coupon removed", () -> total(main).equals("$101") && code.getText().length() == 0);

        // a code typed in: 10% off
        code.setText("WELCOME10");
        tap(main.findViewById(R.id.fragment_review_textview_apply));
        // 10% of 96.00 is 9.60, taken off only the goods, not the shipping: 101.00 − 9.60 = $91.4.
        waitUntil("the discount", () -> total(main).equals("$91.4"));
        assertEquals("The coupon WELCOME10 has been applied", detail(main));

        // an unknown code: the backend's message, the total as it was
        code.setText("NOSUCHCODE");
        tap(main.findViewById(R.id.fragment_review_textview_apply));
        waitUntil("the refusal", () -> detail(main).equals("The coupon code NOSUCHCODE is not valid"));
        // A refused code leaves the grand total at 101.00.
        assertEquals("$101", total(main));
    }

    @Test
    public void quantityLimitsAndTheEmptyCart() {
        MainActivity main = AppDriver.startToHome();
        String guest = emptyGuestCart(main);
        // The sweater's stock is saved and set to 2, then put back in finally for the tests that
        // follow.
        int stock = backend().shop().product("103").get("stock").getAsInt();
        backend().shop().setStock("103", null, 2);
        try {
            addFromHome(main, "Wool Sweater");
            waitUntil("the sweater in the backend cart", () -> qty(guest, "103") == 1);
            View cart = openCart(main);

            tap(row(cart, "Wool Sweater").findViewById(R.id.fragment_cart_row_textview_minus));
            // Read straight after the tap with no wait, so the refusal must show within the click
            // itself.
            assertEquals("Minimum order quantity: 1", snackbar(main));
            tap(row(cart, "Wool Sweater").findViewById(R.id.fragment_cart_row_textview_plus));
            waitUntil("two sweaters", () -> qty(guest, "103") == 2);
            tap(row(cart, "Wool Sweater").findViewById(R.id.fragment_cart_row_textview_plus));
            // A third sweater would exceed the stock of 2. It is refused, and the backend keeps 2.
            assertEquals("Sorry, this product is out of stock", snackbar(main));
            assertEquals(2, qty(guest, "103"), 0);

            tap(row(cart, "Wool Sweater").findViewById(R.id.fragment_cart_row_imageview_delete));
            tap(dialogWith("Remove Wool Sweater from the cart?"), "Yes");
            waitUntil("the empty cart", () -> main.findViewById(R.id.fragment_cart_textview_empty).isShown());
            assertTrue(backend().shop().cart(guest).isEmpty());
            assertEquals("Your cart is empty", ((TextView) main.findViewById(R.id.fragment_cart_textview_empty)).getText().toString());
        } finally {
            backend().shop().setStock("103", null, stock);
        }
    }

    private static String total(MainActivity main) {
        return ((TextView) main.findViewById(R.id.fragment_review_textview_grand_total)).getText().toString();
    }

    private static String detail(MainActivity main) {
        return ((TextView) main.findViewById(R.id.fragment_review_textview_promocode_detail)).getText().toString();
    }

    // ------------------------------------------------------------------ steps the checkout, orders and returns tests share

    /**
     * Empties the backend cart of this device's guest (all tests run on one device id, so one guest),
     * so that what the test adds is all the cart holds; gives the guest's id.
     */
    static String emptyGuestCart(MainActivity main) {
        // The guest's id comes from the user data the app stored for this device.
        String guest = new PostParseGet(main).getUserDataObj(main).getData().getUser().getQes_app_user_id();
        backend().shop().cart(guest).clear();
        return guest;
    }

    /** Taps "Add" on the home screen's first slider row of the product (a simple product goes straight to the cart). */
    static void addFromHome(MainActivity main, String product) {
        // The product title's parent holds the quick-add button. find matches in layout order, so
        // the first slider row that shows the product is used.
        tap(((View) find(shown(main).getView(), product).getParent()).findViewById(R.id.btn_addBag_quick));
    }

    /** Opens the cart from the toolbar; gives the cart's view once its lines are shown. */
    static View openCart(MainActivity main) {
        tap(main.findViewById(R.id.actionbar_title_relative_cart));
        waitUntil("the cart", () -> shown(main) instanceof FragmentCart
                && ((ListView) main.findViewById(R.id.fragment_cart_listview)).getChildCount() > 0);
        return shown(main).getView();
    }

    /**
     * From the guest's cart: Checkout asks for a login; a new customer of the backend (with one
     * address) signs in there and is back in the cart with the guest's lines.
     */
    static Shop.Customer signInFromCart(MainActivity main, String email) {
        // The backend customer is made with the password typed below.
        Shop.Customer me = backend().addCustomer("Carla", email, "secret99");
        tap(main.findViewById(R.id.fragment_cart_textview_checkout));
        waitUntil("the login screen", () -> main.findViewById(R.id.fragment_login_screen_edittext_email) != null);
        ((TextView) main.findViewById(R.id.fragment_login_screen_edittext_email)).setText(me.email);
        ((TextView) main.findViewById(R.id.fragment_login_screen_edittext_password)).setText("secret99");
        tap(main.findViewById(R.id.fragment_login_screen_textview_login));
        // Waits for the signed-in customer's backend cart to hold lines, meaning the guest's lines
        // came along.
        waitUntil("back in the cart, signed in", () -> shown(main) instanceof FragmentCart
                && !backend().shop().cart(me.id).isEmpty() && main.findViewById(R.id.fragment_cart_textview_coupon).isShown());
        return me;
    }

    /**
     * Gives 0 when the user's cart has no line of the product.
     */
    static double qty(String user, String productId) {
        for (Shop.CartLine line : backend().shop().cart(user)) {
            if (line.productId.equals(productId)) {
                return line.qty;
            }
        }
        return 0;
    }

    /** The row of the cart's list that shows the product. */
    static View row(View cart, String product) {
        ListView list = cart.findViewById(R.id.fragment_cart_listview);
        final View[] found = new View[1];
        waitUntil("a line of " + product, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), product) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
