/*
 * Drives the app under Robolectric to check the wishlist from end to end. Each test starts
 * MainActivity through AppDriver and then either stays a guest or signs in. It marks products from
 * the cookware listing, then compares the wishlist screen and the navigation badges with the
 * wishlist and cart stored on the backend. Steps whose result passes through the backend are
 * checked with waitUntil on a named condition instead of being asserted at once. The
 * package-visible helpers openLogin and signedIn give the login path that the tests share, while
 * cookware, wishlistRows and inCart serve only this class.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static com.fendano.FIKSOS.ListingTest.click;
import static com.fendano.FIKSOS.ListingTest.find;
import static com.fendano.FIKSOS.SearchTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.stubs.backend.Shop;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.fendano.FIKSOS.views.FragmentLoginScreen;
import com.fendano.FIKSOS.views.FragmentMenu;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentProductListing;
import com.fendano.FIKSOS.views.FragmentWishList;
import com.fendano.FIKSOS.vos.ProductDetailVO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

/** The wishlist of a customer: its list from the backend, to the cart, removed, the counts; a guest's marks after login. */
@RunWith(RobolectricTestRunner.class)
public class WishlistTest {

    /**
     * Runs after every test and clears the Facebook account that a test set, so the next test's
     * Facebook login starts without one.
     */
    @After
    public void noFacebookAccount() {
        LoginManager.setStandInAccount(null);
    }

    @Test
    public void twoMarkedProductsOneMovedToTheCartTheOtherRemoved() throws Exception {
        MainActivity main = AppDriver.startToHome();
        // Sets the account the Facebook login button signs in with. Its email is the value that
        // signedIn waits for below.
        LoginManager.setStandInAccount(new JSONObject().put("id", "fb-wishlist-test").put("first_name", "Wendy")
                .put("last_name", "Wish").put("email", "wishlist-test@example.com"));
        FragmentLoginScreen login = openLogin(main);
        click(login.getView().findViewById(R.id.fragment_login_screen_linear_facebook));
        String customer = signedIn(main, "wishlist-test@example.com");

        // the pan and the knife marked from the cookware listing
        GridView grid = cookware(main);
        click(grid.getChildAt(0).findViewById(R.id.row_catlog_imageview_favorite));
        // Waits until both the backend wishlist and the app's local DBService list hold product
        // 301, so the next click starts after the first mark has landed in both places.
        waitUntil("the pan marked", () -> AppDriver.backend().shop().wishlist(customer).contains("301")
                && new DBService().getAllOrderItemProductId(main, Tags.SUPPLIER_ID).contains("301"));
        click(grid.getChildAt(1).findViewById(R.id.row_catlog_imageview_favorite));
        // Set.of compares contents only. It also proves nothing else was marked: for example, a
        // stray mark of 108 would make the set {301, 302, 108} and fail.
        waitUntil("both marked", () -> AppDriver.backend().shop().wishlist(customer).equals(Set.of("301", "302")));

        click(main.mLinearLayoutWishListLeftMenu);
        ListView list = wishlistRows(main, 2);
        // describe joins the rows' texts in list order, so this also pins the pan to row 0 and the
        // knife to row 1, which the clicks below rely on.
        assertEquals("Non-stick Frying Pan | SKUPAN-301 | Chef Knife | SKUKNF-302 |", describe(list));
        assertEquals("2", main.mTextViewWishlistBadgeNavigation.getText().toString());

        // the pan to the cart from its page
        click(list.getChildAt(0));
        // The page opened by the row click. It is read once and captured by the wait's lambda.
        View page = top(main, FragmentProductDetails.class).getView();
        waitUntil("the pan's page", () -> describe(page).contains("Non-stick Frying Pan #PAN-301"));
        click(page.findViewById(R.id.fragment_product_details_new_design_linear_add_to_cart));
        // The backend cart and the cart badge must agree. inCart scans the customer's cart lines
        // for the product id.
        waitUntil("the pan in the cart", () -> inCart(customer, "301") && main.mTextViewBadgeCart.getText().toString().equals("1"));

        // the knife removed
        main.onBackPressed();
        // Back returns to the wishlist. Moving the pan to the cart did not take it off the
        // wishlist, so two rows are still expected.
        list = wishlistRows(main, 2);
        click(list.getChildAt(1).findViewById(R.id.row_order_list_imageview_delete));
        // The delete icon only opens this confirmation dialog. Nothing is removed until its
        // confirm button is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to remove Chef Knife from your wishlist?",
                ((TextView) confirm.findViewById(R.id.dialog_sweet_alert_textview_content)).getText().toString());
        confirm.findViewById(R.id.dialog_sweet_alert_button_confirm).performClick();
        // An effectively final copy, so the lambda below can capture it; list itself was
        // reassigned above.
        ListView rows = list;
        waitUntil("the knife removed", () -> rows.getChildCount() == 1);
        assertEquals(Set.of("301"), AppDriver.backend().shop().wishlist(customer));
        assertEquals("1", main.mTextViewWishlistBadgeNavigation.getText().toString());

        // the last one removed: the empty list's message
        click(rows.getChildAt(0).findViewById(R.id.row_order_list_imageview_delete));
        // Removing the last product replaces the list with the empty view that is checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sweet_alert_button_confirm).performClick();
        View empty = top(main, FragmentWishList.class).getView().findViewById(R.id.fragment_order_linear_empty);
        waitUntil("the empty list", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No product in your wishlist | Continue shopping |", describe(empty));
        assertTrue(AppDriver.backend().shop().wishlist(customer).isEmpty());
        // With an empty wishlist the navigation badge is hidden instead of showing 0.
        assertEquals(View.GONE, main.mTextViewWishlistBadgeNavigation.getVisibility());
    }

    @Test
    public void aGuestsMarkedProductIsTheCustomersAfterLogin() {
        MainActivity main = AppDriver.startToHome();
        // The guest id is read before any login, so the test can later show that the mark left the
        // guest's wishlist.
        String guest = new PostParseGet(main).getUserDataObj(main).getData().getUser().getQes_app_user_id();
        GridView grid = cookware(main);
        click(grid.getChildAt(1).findViewById(R.id.row_catlog_imageview_favorite));
        waitUntil("the knife marked", () -> AppDriver.backend().shop().wishlist(guest).contains("302"));

        FragmentLoginScreen login = openLogin(main);
        ((TextView) login.getView().findViewById(R.id.fragment_login_screen_edittext_email)).setText("jane@example.com");
        ((TextView) login.getView().findViewById(R.id.fragment_login_screen_edittext_password)).setText("secret123");
        click(login.getView().findViewById(R.id.fragment_login_screen_textview_login));
        String customer = signedIn(main, "jane@example.com");
        assertTrue(AppDriver.backend().shop().wishlist(customer).contains("302"));
        // Together with the line above, this shows the mark was moved to the customer, not copied.
        assertFalse(AppDriver.backend().shop().wishlist(guest).contains("302"));

        click(main.mLinearLayoutWishListLeftMenu);
        // The account may already hold other saved products, so the expected row count comes from
        // the backend instead of a fixed number.
        ListView list = wishlistRows(main, AppDriver.backend().shop().wishlist(customer).size());
        assertTrue(describe(list).contains("Chef Knife | SKUKNF-302"));
    }

    @Test
    public void theSavedWishlistIsCountedAndMarkedRightAfterLogin() {
        // The customer and the saved wishlist {108, 302} exist on the backend before the app
        // starts, so the counts and marks can only come from the login itself.
        Shop.Customer me = AppDriver.backend().addCustomer("Wanda", "saved-wishlist@example.com", "secret99");
        AppDriver.backend().shop().wishlist(me.id).addAll(Set.of("108", "302"));
        MainActivity main = AppDriver.startSignedIn(me.email, "secret99");
        click(main.mRelativeLayoutMore);
        assertEquals("(2)", main.mTextViewWishlistBadge.getText().toString());
        assertEquals("2", main.mTextViewWishlistBadgeNavigation.getText().toString());

        // in the cookware listing the knife is marked, the pan is not
        GridView grid = cookware(main);
        // Each favorite icon carries its row's ProductDetailVO as its tag. The pan (301) is not in
        // the saved set, while the knife (302) is.
        assertFalse(((ProductDetailVO) grid.getChildAt(0).findViewById(R.id.row_catlog_imageview_favorite).getTag()).isInOrderList());
        assertTrue(((ProductDetailVO) grid.getChildAt(1).findViewById(R.id.row_catlog_imageview_favorite).getTag()).isInOrderList());
    }

    /** The login screen, from the account menu of the toolbar. */
    static FragmentLoginScreen openLogin(MainActivity main) {
        // The order matters: first the toolbar's more menu, then its account entry, then the login
        // item of the FragmentMenu that opens.
        click(main.mRelativeLayoutMore);
        click(main.mLinearLayoutAccount);
        click(top(main, FragmentMenu.class).getView().findViewById(R.id.fragment_menu_linear_login));
        return top(main, FragmentLoginScreen.class);
    }

    /** Waits for the sign-in, back on the account menu, then leaves it; the customer's id. */
    static String signedIn(MainActivity main, String email) {
        // Polls the stored login data until its user carries the given email. The null checks
        // cover the time before any login answer has been saved.
        waitUntil("signed in as " + email, () -> {
            GetLoginData login = new PostParseGet(main).getUserDataObj(main);
            return login != null && login.getData() != null && login.getData().getUser() != null
                    && email.equals(login.getData().getUser().getApp_user_email());
        });
        // Requires the account menu to be on top before back leaves it, so the caller continues
        // from the screen underneath.
        top(main, FragmentMenu.class);
        main.onBackPressed();
        return new PostParseGet(main).getUserDataObj(main).getData().getUser().getQes_app_user_id();
    }

    /** The listing of the home page's cookware tile (the pan and the knife first). */
    private static GridView cookware(MainActivity main) {
        Fragment home = top(main, FragmentHomeNewTheme.class);
        // Takes the parent of the "Shop by category" label and uses that parent's second child as
        // the row of tiles. The third tile (index 2) opens the cookware listing.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) find(home.getView(), "Shop by category").getParent()).getChildAt(1);
        tiles.getChildAt(2).performClick();
        GridView grid = top(main, FragmentProductListing.class).getView().findViewById(R.id.fragment_product_list_gridview);
        // More than one child means at least rows 0 and 1, the pan and the knife, are laid out,
        // which is all the tests use.
        waitUntil("the cookware", () -> grid.getChildCount() > 1);
        return grid;
    }

    private static ListView wishlistRows(MainActivity main, int count) {
        // Waits until the wishlist's ListView shows exactly count rows, so a list that still shows
        // the state before a change is never returned.
        ListView list = top(main, FragmentWishList.class).getView().findViewById(R.id.fragment_order_listview);
        waitUntil(count + " products in the wishlist", () -> list.getChildCount() == count);
        return list;
    }

    private static boolean inCart(String user, String productId) {
        // True as soon as any cart line of the user is for productId. The line's quantity is not
        // checked.
        for (Shop.CartLine line : AppDriver.backend().shop().cart(user)) {
            if (line.productId.equals(productId)) {
                return true;
            }
        }
        return false;
    }
}
