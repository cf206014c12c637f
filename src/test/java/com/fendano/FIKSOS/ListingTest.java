/*
 * Drives the app under Robolectric through product listings, one opened from a home-page category
 * tile and others from a search. Each test acts on views and then calls waitUntil until the
 * condition holds, checking either the rendered text from describe, the fragment's
 * arrayListProductDetails, or the stub backend's cart, wishlist and last recorded request. The
 * helpers at the end do several jobs: they find views by their visible text, and they click only
 * after idling the main looper past the app's one-second repeat-tap guard. They also fake a
 * horizontal drag with three touch events and find the quick-cart bottom sheet among the
 * activity's fragments. tapText, click, snack and find are package-visible so other tests in this
 * package can use them.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static com.fendano.FIKSOS.SearchTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.stubs.backend.Shop;
import com.fendano.FIKSOS.views.BotomSheet_Dialog;
import com.fendano.FIKSOS.views.FragmentFilterCategory;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentProductListing;
import com.fendano.FIKSOS.views.FragmentSearchScreen;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The product listing of a category or a search: sort, filter, pages, cart and wishlist from a row. */
@RunWith(RobolectricTestRunner.class)
public class ListingTest {

    @Test
    public void aCategoryIsSortedPagedAndFiltered() {
        MainActivity main = AppDriver.startToHome();
        FragmentProductListing listing = openCategory(main, 0);
        // The header counts the whole category (9) while the fragment holds only the first page of
        // 6, so the second page later must bring exactly the remaining 3.
        waitUntil("the category's first page", () -> describe(listing.getView()).startsWith("9 Products"));
        assertEquals(6, listing.arrayListProductDetails.size());

        listing.getView().findViewById(R.id.fragment_product_list_linear_sort).performClick();
        // The sort button opens a plain Dialog, so the most recently shown dialog is the sort
        // chooser.
        Dialog sort = ShadowDialog.getLatestDialog();
        ListView sorts = sort.findViewById(R.id.dialog_country_listview);
        // Rows exist only once the list has laid them out; row 0 is the ascending-price sort.
        waitUntil("the sort types", () -> sorts.getChildCount() == 5);
        assertEquals("Price: low to high", ((TextView) sorts.getChildAt(0).findViewById(R.id.row_titleimage_textview_name)).getText().toString());
        sorts.getChildAt(0).performClick();
        // names() puts ", " after every name, so startsWith checks the order of the first four
        // products only.
        waitUntil("sorted by price", () -> names(listing).startsWith("Baseball Cap, Classic Cotton T-Shirt, Leather Belt, Silk Scarf"));

        // scrolling to the end of the grid loads the next page, also after the app was paused and resumed
        AppDriver.pauseAndResume();
        GridView grid = listing.getView().findViewById(R.id.fragment_product_list_gridview);
        // Robolectric does not scroll, so the last item is selected and the grid's own scroll
        // listener is called with SCROLL_STATE_IDLE, the event on which the listing asks for its
        // next page.
        grid.setSelection(grid.getCount() - 1);
        shadowOf(grid).getOnScrollListener().onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil("the second page", () -> listing.arrayListProductDetails.size() == 9);
        assertTrue(names(listing).endsWith("Summer Dress, Denim Jacket, Running Shoes, "));
        // The stub backend keeps the last body sent to each web service; page_number "2" shows a
        // page request, not a reload of page 1.
        assertEquals("2", AppDriver.backend().lastRequest("NewGETProductSearchWebservice").get("page_number").getAsString());

        // filter: prices up to the middle of the range, colour red
        click(listing.getView().findViewById(R.id.fragment_product_list_linear_filtertab));
        FragmentFilterCategory filter = top(main, FragmentFilterCategory.class);
        View range = filter.getView().findViewById(R.id.fragment_filter_new_category_seekbar_price);
        // The width check matters because the drag coordinates come from getWidth(); before layout
        // it is 0 and both ends of the drag would be at x 0.
        waitUntil("the price range", () -> describe(filter.getView()).contains("$15.00 | $72.00") && range.getWidth() > 0);
        // Drags the upper handle from the right end to the middle; with the range $15 to $72 the
        // middle is (15 + 72) / 2 = 43.5, which the max_price check allows to differ by 1.0.
        drag(range, range.getWidth() - 1, range.getWidth() / 2f);
        ListView titles = filter.getView().findViewById(R.id.lstFilterTitles_category);
        waitUntil("the attributes", () -> titles.getChildCount() == 2);
        // The first attribute title is the colour; clicking it fills the values list beside it.
        titles.performItemClick(titles.getChildAt(0), 0, 0);
        ListView values = filter.getView().findViewById(R.id.lstFilterSubTypes_category);
        waitUntil("the colours", () -> values.getChildCount() > 0);
        assertEquals("Red | (2) |", describe(values.getChildAt(0)));
        values.getChildAt(0).performClick();
        // click rather than performClick, because the previous tap was less than a second ago and
        // would be ignored.
        click(filter.getView().findViewById(R.id.fragment_filter_new_category_imageview_done));

        top(main, FragmentProductListing.class);
        // Only one product is left after both the price limit and the colour filter are applied.
        waitUntil("the filtered products", () -> describe(listing.getView()).startsWith("1 Product | Sort | Filter | View | Sale | Classic Cotton T-Shirt"));
        JsonObject request = AppDriver.backend().lastRequest("NewGETProductSearchWebservice");
        assertEquals("1", request.get("color").getAsString());
        // sort_type is still the price sort picked before the filter, so the filter request keeps
        // the earlier sort.
        assertEquals("1", request.get("sort_type").getAsString());
        assertEquals(43.5, Double.parseDouble(request.get("max_price").getAsString()), 1.0);
    }

    @Test
    public void aRowAddsToTheCartTogglesTheWishlistAndOpensTheProduct() {
        MainActivity main = AppDriver.startToHome();
        // The signed-in user's id is read from the stored user data; the stub shop keys its cart
        // and wishlist by it.
        String user = new PostParseGet(main).getUserDataObj(main).getData().getUser().getQes_app_user_id();
        FragmentProductListing listing = openCategory(main, 2);
        GridView grid = listing.getView().findViewById(R.id.fragment_product_list_gridview);
        // Waits for a laid-out row as well as the header, since the row's own buttons are used
        // next.
        waitUntil("the category's products", () -> describe(listing.getView()).startsWith("3 Products") && grid.getChildCount() > 0);
        View pan = grid.getChildAt(0);
        assertTrue(describe(pan).contains("Non-stick Frying Pan"));

        pan.findViewById(R.id.row_catlog_imageview_cart).performClick();
        // A product without variants is stored in the cart with an empty child id.
        waitUntil("the pan in the cart", () -> main.mTextViewBadgeCart.getVisibility() == View.VISIBLE
                && inCart(user, "301", ""));

        // the wishlist mark shows, and looks different once the pan is in the wishlist
        int unmarked = colour(pan.findViewById(R.id.row_catlog_imageview_favorite));
        // The mark is drawn fully opaque before the product is in the wishlist.
        assertEquals(0xFF, Color.alpha(unmarked));
        click(pan.findViewById(R.id.row_catlog_imageview_favorite));
        // The row is read again from the grid rather than reusing pan, so the colour is checked on
        // the view the grid shows after it updates.
        waitUntil("the pan in the wishlist", () -> AppDriver.backend().shop().wishlist(user).contains("301")
                && colour(grid.getChildAt(0).findViewById(R.id.row_catlog_imageview_favorite)) != unmarked);
        click(grid.getChildAt(0).findViewById(R.id.row_catlog_imageview_favorite));
        waitUntil("the pan out of the wishlist", () -> !AppDriver.backend().shop().wishlist(user).contains("301"));

        // A click on the row itself, not on one of its buttons, opens the product's details.
        click(grid.getChildAt(0));
        FragmentProductDetails details = top(main, FragmentProductDetails.class);
        waitUntil("the pan's details", () -> describe(details.getView()).contains("Non-stick Frying Pan #PAN-301"));
    }

    @Test
    public void aConfigurableRowsQuickCartAnOutOfStockRowAndAnEmptyResult() {
        MainActivity main = AppDriver.startToHome();
        String user = new PostParseGet(main).getUserDataObj(main).getData().getUser().getQes_app_user_id();
        FragmentProductListing listing = openCategory(main, 0);
        GridView grid = listing.getView().findViewById(R.id.fragment_product_list_gridview);
        // At least two rows are needed, because the second row is tapped after the re-sort.
        waitUntil("the category's products", () -> describe(listing.getView()).startsWith("9 Products") && grid.getChildCount() > 1);

        // the t-shirt's variants are chosen in the quick cart
        click(grid.getChildAt(0).findViewById(R.id.row_catlog_imageview_cart));
        // The sheet is found by its text, because other fragments are also in the manager.
        View quickCart = quickCart(main, "Colour");
        assertTrue(describe(quickCart).contains("Colour | Red | Blue | Size | S | M | L | Add to bag"));
        tapText(quickCart, "Red");
        tapText(quickCart, "S");
        tapText(quickCart, "Add to bag");
        // Red and S together pick the variant stored as child id "10101" under product "101".
        waitUntil("the red small t-shirt in the cart", () -> inCart(user, "101", "10101"));

        click(listing.getView().findViewById(R.id.fragment_product_list_linear_sort));
        ListView sorts = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_country_listview);
        waitUntil("the sort types", () -> sorts.getChildCount() == 5);
        // Row 1 of the sort dialog sorts by price, highest first.
        sorts.getChildAt(1).performClick();
        // names() reads the data while the grid may still show old rows, so the second grid row is
        // checked for Denim Jacket too.
        waitUntil("sorted by price, highest first", () -> names(listing).startsWith("Running Shoes, Denim Jacket")
                && grid.getChildCount() > 1 && describe(grid.getChildAt(1)).contains("Denim Jacket"));

        click(grid.getChildAt(1).findViewById(R.id.row_catlog_imageview_cart));
        // Tapping the cart button of the out-of-stock jacket shows a snack bar and adds nothing,
        // so product "109" stays out of the cart.
        assertEquals("Sorry, this product is out of stock", snack(main));
        assertFalse(inCart(user, "109", ""));

        // the cap's colour is required: an out-of-stock colour doesn't count as chosen, an available one does
        main.mImageViewSearch.performClick();
        TextView capField = top(main, FragmentSearchScreen.class).getView().findViewById(R.id.fragment_search_screen_edittext_search);
        capField.setText("Baseball Cap");
        // The search runs from the keyboard's search action, not from a button.
        capField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FragmentProductListing caps = top(main, FragmentProductListing.class);
        GridView capGrid = caps.getView().findViewById(R.id.fragment_product_list_gridview);
        waitUntil("the cap found", () -> capGrid.getChildCount() == 1 && describe(capGrid.getChildAt(0)).contains("Baseball Cap"));
        click(capGrid.getChildAt(0).findViewById(R.id.row_catlog_imageview_cart));
        View capSheet = quickCart(main, "Cap colour");
        tapText(capSheet, "Khaki +$2.00");
        tapText(capSheet, "Add to bag");
        // The message comes from a custom toast layout, so its text is read from that layout's
        // text view.
        assertEquals("Please select the product options",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_displayText)).getText().toString());
        tapText(capSheet, "Navy");
        tapText(capSheet, "Add to bag");
        waitUntil("the navy cap in the cart", () -> inCart(user, "105", ""));

        // the sheet open when the screen turns: the recreated app closes it, as it has no product
        click(capGrid.getChildAt(0).findViewById(R.id.row_catlog_imageview_cart));
        quickCart(main, "Cap colour");
        // AppDriver.recreate rebuilds the activity as a screen rotation does; the restored bottom
        // sheet has no product and must close itself.
        MainActivity turned = AppDriver.recreate(MainActivity.class);
        waitUntil("the sheet closed", () -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BotomSheet_Dialog));

        turned.mImageViewSearch.performClick();
        FragmentSearchScreen search = top(turned, FragmentSearchScreen.class);
        TextView field = search.getView().findViewById(R.id.fragment_search_screen_edittext_search);
        // A query that matches no product, so the listing shows its no-data text instead of rows.
        field.setText("zzqx");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FragmentProductListing empty = top(turned, FragmentProductListing.class);
        TextView noData = empty.getView().findViewById(R.id.fragment_product_list_textview_no_data);
        waitUntil("the empty result", () -> noData.getVisibility() == View.VISIBLE && "No search result".contentEquals(noData.getText()));
    }

    /** Opens the listing of a category tile of the home page's "Shop by category". */
    private static FragmentProductListing openCategory(MainActivity main, int tile) {
        // The home fragment is whatever occupies the main container right after startToHome.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        // The label's parent holds the tiles' row as its child 1, and tile indexes into that row;
        // a missing label makes find return null and this line throw.
        ViewGroup section = (ViewGroup) find(home.getView(), "Shop by category").getParent();
        ((ViewGroup) section.getChildAt(1)).getChildAt(tile).performClick();
        return top(main, FragmentProductListing.class);
    }

    /** The colour of an image's solid shape. */
    private static int colour(View image) {
        // Throws ClassCastException unless the image's drawable is a GradientDrawable;
        // getDefaultColor gives the colour for the default state.
        return ((GradientDrawable) ((ImageView) image).getDrawable()).getColor().getDefaultColor();
    }

    /**
     * True only when both ids match exactly; products without variants are stored with an empty
     * child id.
     */
    private static boolean inCart(String user, String productId, String childId) {
        for (Shop.CartLine line : AppDriver.backend().shop().cart(user)) {
            if (line.productId.equals(productId) && line.childId.equals(childId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty when the listing holds no products; otherwise every name, the last one included, is
     * followed by ", ".
     */
    private static String names(FragmentProductListing listing) {
        StringBuilder names = new StringBuilder();
        for (ProductDetailVO product : listing.arrayListProductDetails) {
            names.append(product.getProduct_name()).append(", ");
        }
        return names.toString();
    }

    /** The quick-cart bottom sheet of a product, once it shows with this text. */
    private static View quickCart(MainActivity main, String text) {
        // A one-element array lets the lambda hand the found view back, as a plain local captured
        // by a lambda must be effectively final.
        View[] sheet = new View[1];
        waitUntil("the quick cart", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // If several sheets match, the last one in the manager's list is kept.
                if (f instanceof BotomSheet_Dialog && f.getView() != null && describe(f.getView()).contains(text)) {
                    sheet[0] = f.getView();
                }
            }
            return sheet[0] != null;
        });
        return sheet[0];
    }

    /** Taps the text (or the row that holds it). */
    static void tapText(View root, String text) {
        View view = find(root, text);
        // Climbs from the matched text to the nearest ancestor with a click listener, so a tap on
        // a label inside a row clicks the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A finger moved along a view from one x to another. */
    private static void drag(View view, float fromX, float toX) {
        // All three events share one down time; the move comes 50 ms and the lift 100 ms after it,
        // all at half the view's height.
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** Clicks as a user does, a moment after the last tap (the app ignores taps repeated within a second). */
    static void click(View view) {
        // Idling 1100 ms moves the clock past the one-second guard and runs any tasks due on the
        // main looper before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    /** The message of the snack bar showing, or null. */
    static String snack(MainActivity main) {
        // The snack bar is found by its tag anywhere under the content view; with none showing the
        // result is null.
        View bar = main.findViewById(android.R.id.content).findViewWithTag("fiksos_snackbar");
        return bar == null ? null : ((TextView) bar).getText().toString();
    }

    /** The first visible text view showing exactly this text. */
    static View find(View root, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden copies
        // of a text never match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the trimmed text, compared whole; children are searched depth-first in
        // index order, so the first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
