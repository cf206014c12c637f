/*
 * Checks the home page under Robolectric: its product sliders and quick add-to-cart, out-of-stock
 * products, the per-customer recently viewed section, category and brand tiles, pull to refresh
 * and the store's popup. section finds a home section by the start of its description, and
 * productRow finds a product's row in that section's slider. Tests act on those views and read the
 * outcome from the backend's shop, its last recorded requests or the screen. The guest's id comes
 * from the login data PostParseGet stored, so cart checks look at the cart the app writes to.
 * pullDown replays a drag on the SwipeRefreshLayout and then ends the spinner's animation by hand.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.stubs.backend.Shop;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.fendano.FIKSOS.views.FragmentMenu;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentProductListing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** The home page's sections and what the user does there. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void aProductOfASliderGoesToTheCart() {
        MainActivity main = AppDriver.startToHome();
        // The guest's user id is read from the login data the app stored, to look up its cart on
        // the backend.
        String guest = new PostParseGet(main).getUserDataObj(main).getData().getUser().getQes_app_user_id();
        // The count before the add allows for anything earlier tests left in that guest's cart.
        double before = qtyInCart(guest, "103");
        TextView badge = main.findViewById(R.id.actionbar_title_textview_badge_cart);
        assertEquals(View.GONE, badge.getVisibility());

        View row = productRow(main, "Best sellers", "Wool Sweater");
        // The row shows SKU, price, old price and discount: $48.00 against $60.00 is 48 / 60 =
        // 0.8, hence "20% OFF".
        assertTrue(describe(row).contains("Wool Sweater | SKUSWT-003 | $48.00 | $60.00 | 20% OFF | Add"));
        row.findViewById(R.id.btn_addBag_quick).performClick();

        waitUntil("the product added", () -> describe(main.getWindow().getDecorView())
                .endsWith("The product has been added to your cart |"));
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // A delta of 0: the quantity must be exactly one higher than before.
        assertEquals(before + 1, qtyInCart(guest, "103"), 0);
    }

    @Test
    public void outOfStockProductsAndEmptySections() {
        MainActivity main = AppDriver.startToHome();
        String guest = new PostParseGet(main).getUserDataObj(main).getData().getUser().getQes_app_user_id();
        // The number of cart lines before the refused add; it must not change.
        int lines = AppDriver.backend().shop().cart(guest).size();

        // the backend's "Recently viewed" has nothing for a guest: the section is left out
        String home = describe(main.findViewById(R.id.activity_main_container));
        assertFalse(home.contains("Recently viewed"));
        assertTrue(home.contains("Best sellers"));

        View row = productRow(main, "Best sellers", "Denim Jacket");
        // The out-of-stock label comes first in the row's description, before the product's name.
        assertTrue(describe(row).startsWith("Out of stock | Denim Jacket"));
        row.findViewById(R.id.btn_addBag_quick).performClick();
        waitUntil("the refusal", () -> describe(main.getWindow().getDecorView())
                .endsWith("Sorry, this product is out of stock |"));
        assertEquals(lines, AppDriver.backend().shop().cart(guest).size());
        // The badge stays hidden, since nothing was added.
        assertEquals(View.GONE, main.findViewById(R.id.actionbar_title_textview_badge_cart).getVisibility());
    }

    @Test
    public void aCustomersRecentlyViewedProductsAndTheHomesTiles() {
        // A signed-in customer, for whom the backend keeps the products viewed.
        MainActivity main = AppDriver.startSignedIn("jane@example.com", "secret123");
        // Opening the product's details records the view; back on the home the product leads the
        // recently viewed section.
        tap(productRow(main, "New arrivals", "Fendano Phone X"));
        waitUntil("the product's details", () -> current(main) instanceof FragmentProductDetails
                && describe(current(main).getView()).contains("Fendano Phone X"));
        main.onBackPressed();
        waitUntil("the product among the recently viewed", () -> current(main) instanceof FragmentHomeNewTheme
                && section(main, "Recently viewed") != null
                && describe(section(main, "Recently viewed")).startsWith("Recently viewed | Fendano Phone X"));

        // logged out, another customer who has viewed nothing has no recently viewed products
        Shop.Customer otto = AppDriver.backend().addCustomer("Otto", "home-otto@example.com", "secret99");
        AppDriver.openAccountMenu(main);
        AppDriver.click(main, R.id.fragment_menu_linear_logout);
        // Logout asks for confirmation in a dialog; its confirm button does the logout.
        waitUntil("logout asked", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sweet_alert_button_confirm).performClick();
        // Done when the first customer has no session left on the backend and the app's stored
        // login data reads is_active "2".
        waitUntil("logged out, a guest again", () -> {
            GetLoginData login = new PostParseGet(main).getUserDataObj(main);
            return AppDriver.backend().shop().customer("jane@example.com").sessions.isEmpty()
                    && login != null && login.getData() != null && "2".equals(login.getData().getUser().getIs_active());
        });
        AppDriver.openAccountMenu(main);
        AppDriver.click(main, R.id.fragment_menu_linear_login);
        AppDriver.type(main, R.id.fragment_login_screen_edittext_email, otto.email);
        AppDriver.type(main, R.id.fragment_login_screen_edittext_password, "secret99");
        AppDriver.click(main, R.id.fragment_login_screen_textview_login);
        // Login returns to the menu; exactly one backend session for the new customer confirms it.
        waitUntil("Otto signed in", () -> current(main) instanceof FragmentMenu && otto.sessions.size() == 1);
        main.onBackPressed();
        waitUntil("back home", () -> current(main) instanceof FragmentHomeNewTheme);
        SwipeRefreshLayout swipe = current(main).getView().findViewById(R.id.fragment_home_new_theme_swipe_refresh);
        // The wait also needs the last home-count request to carry the new customer's id, so the
        // home checked is reloaded for that customer and not left from the first one.
        pullDown(swipe);
        waitUntil("Otto's home", () -> !swipe.isRefreshing()
                && otto.id.equals(AppDriver.backend().lastRequest("GetHomeCountWebservice").get("userid").getAsString()));
        assertFalse(describe(current(main).getView()).contains("Recently viewed"));

        // a category tile opens the category's listing
        tap(((ViewGroup) section(main, "Shop by category").getChildAt(1)).getChildAt(1));
        waitUntil("the listing of Electronics", () -> current(main) instanceof FragmentProductListing
                && describe(current(main).getView()).startsWith("5 Products"));
        assertEquals("20", AppDriver.backend().lastRequest("NewGETProductSearchWebservice").get("categoryid").getAsString());
    }

    @Test
    public void aBrandBannerOpensTheBrandsListing() {
        MainActivity main = AppDriver.startToHome();
        // In "Top offers" the banner at index 2 is the Acme Audio brand; its listing request sends
        // the brand's id "3" in the categoryid field.
        tap(((ViewGroup) section(main, "Top offers").getChildAt(1)).getChildAt(2));
        waitUntil("the listing of Acme Audio", () -> current(main) instanceof FragmentProductListing
                && describe(current(main).getView()).startsWith("3 Products"));
        assertTrue(describe(current(main).getView()).contains("Wireless Headphones"));
        assertEquals("3", AppDriver.backend().lastRequest("NewGETProductSearchWebservice").get("categoryid").getAsString());
    }

    @Test
    public void pullToRefreshShowsTheBackendsNewState() {
        MainActivity main = AppDriver.startToHome();
        assertFalse(describe(productRow(main, "Best sellers", "Wool Sweater")).contains("Out of stock"));
        Shop shop = AppDriver.backend().shop();
        try {
            // Product 103 gets a stock of 0 on the backend; the finally puts 12 back so later
            // tests see it in stock.
            shop.setStock("103", null, 0);
            pullDown(main.findViewById(R.id.fragment_home_new_theme_swipe_refresh));
            // The row must be rebuilt with the out-of-stock label, showing that the refresh loaded
            // new data and did not keep the first load.
            waitUntil("the home reloaded", () -> describe(productRow(main, "Best sellers", "Wool Sweater"))
                    .startsWith("Out of stock | Wool Sweater"));
        } finally {
            shop.setStock("103", null, 12);
        }
    }

    @Test
    public void noPullToRefreshWhenTheSettingsSayNo() {
        // The setting is read at startup; a disabled SwipeRefreshLayout does not react to a pull.
        AppDriver.backend().setting("pull_to_refresh", "0");
        try {
            MainActivity main = AppDriver.startToHome();
            assertFalse(main.findViewById(R.id.fragment_home_new_theme_swipe_refresh).isEnabled());
        } finally {
            AppDriver.backend().setting("pull_to_refresh", "1");
        }
    }

    @Test
    public void theStoresPopupShowsOverTheHome() {
        AppDriver.backend().setting("webstore_popup_enabled", "1");
        try {
            // Only startup needs the setting; the popup is checked after the finally has already
            // switched it back off.
            AppDriver.startToHome();
        } finally {
            AppDriver.backend().setting("webstore_popup_enabled", "0");
        }
        waitUntil("the popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Free delivery on orders of 100.00 or more! |", describe(popup.getWindow().getDecorView()));
        // Tapping the popup's title closes it.
        tap(popup.findViewById(R.id.fragment_text_description_textview_title));
        assertFalse(popup.isShowing());
    }

    private static double qtyInCart(String userId, String productId) {
        // Sums every line for the product, so it counts right when the product sits on more than
        // one line: lines of 1 and 2 give 3.
        double qty = 0;
        for (Shop.CartLine line : AppDriver.backend().shop().cart(userId)) {
            if (line.productId.equals(productId)) {
                qty += line.qty;
            }
        }
        return qty;
    }

    /** The home's section under that title (null when the home does not show it). */
    private static ViewGroup section(MainActivity main, String title) {
        ViewGroup sections = main.findViewById(R.id.fragment_home_new_theme_linear_container);
        for (int i = 0; i < sections.getChildCount(); i++) {
            // Matching the title plus " |" stops a title from matching a longer one that starts
            // with it; null when no section matches, as the recently viewed checks expect.
            if (describe(sections.getChildAt(i)).startsWith(title + " |")) {
                return (ViewGroup) sections.getChildAt(i);
            }
        }
        return null;
    }

    /** The row of the product in the slider under that title. */
    private static View productRow(MainActivity main, String title, String product) {
        // The section's child 1 holds a container whose child 0 is the slider; each row has a name
        // text view, and a product not found throws AssertionError.
        ViewGroup slider = (ViewGroup) ((ViewGroup) section(main, title).getChildAt(1)).getChildAt(0);
        for (int j = 0; j < slider.getChildCount(); j++) {
            TextView name = slider.getChildAt(j).findViewById(R.id.row_product_textview_name);
            if (product.contentEquals(name.getText())) {
                return slider.getChildAt(j);
            }
        }
        throw new AssertionError(product + " not in " + title);
    }

    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }

    private static void tap(View view) {
        // A condition that is true at once lets whatever waitUntil does before its first check run
        // after the click.
        view.performClick();
        waitUntil("the tap handled", () -> true);
    }

    /**
     * A finger drawn down the home from its top. The spinner's move animation then ends (under
     * Robolectric an animation runs without the draw pass that tells its view it ended).
     */
    private static void pullDown(SwipeRefreshLayout swipe) {
        long t = SystemClock.uptimeMillis();
        // Down at y 10, then moves at y 60, 160 … 1160 (the next step, 1260, passes 1200), then up
        // at 1200: a drag of 1190 px, with event times rising along with y.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1200; y += 100) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
        // The release must have started a refresh, or the gesture did not register.
        assertTrue(swipe.isRefreshing());
        try {
            // onAnimationEnd is a protected View method, so it is reached by reflection and called
            // on each ImageView child, the spinner.
            Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
            animationEnd.setAccessible(true);
            for (int i = 0; i < swipe.getChildCount(); i++) {
                if (swipe.getChildAt(i) instanceof ImageView) { // the spinner
                    animationEnd.invoke(swipe.getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            // A failed reflective call is turned into an AssertionError so the test fails.
            throw new AssertionError(e);
        }
    }
}
