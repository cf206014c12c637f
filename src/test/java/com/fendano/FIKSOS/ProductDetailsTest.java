/*
 * Drives the product details page under Robolectric, covering prices, variant and option choices,
 * wishlist, price-drop alert, pincode check, reviews, description, share and Buy Now, and checks
 * each result against the stub backend. Each test starts the app through AppDriver and opens a
 * product with openFromHome or openFromSearch, both of which wait until the page names the
 * product. The test then acts with click and tapText and reads results twice: from the screen via
 * describe, and from the backend's cart, wishlist and call log. Cart checks look lines up by the
 * user id the test starts with. Endpoint counts are taken before an action and compared after it,
 * so a test never depends on calls made by earlier tests. A completed add is recognised only when
 * both line finds the backend line and inCartShown sees the page relabelled.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static com.fendano.FIKSOS.ListingTest.click;
import static com.fendano.FIKSOS.ListingTest.snack;
import static com.fendano.FIKSOS.ListingTest.tapText;
import static com.fendano.FIKSOS.SearchTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.stubs.backend.Shop;
import com.fendano.FIKSOS.views.FragmentExpressCheckout;
import com.fendano.FIKSOS.views.FragmentProductDetailFullDescription;
import com.fendano.FIKSOS.views.FragmentProductDetailFullImage;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentRatingReviewsDetails;
import com.fendano.FIKSOS.views.FragmentSearchScreen;
import com.google.gson.JsonObject;

import com.facebook.login.LoginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The product details page. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    /**
     * Takes one product from no choice, through an out-of-stock variant, to a stocked one. The
     * first two adds must stop in the app, and only the third reaches the backend.
     */
    @Test
    public void aVariantIsPickedAndAddedToTheCart() {
        MainActivity main = AppDriver.startToHome();
        String user = CartTest.emptyGuestCart(main);
        View page = openFromHome(main, "Classic Cotton T-Shirt", "#TSH-001");
        // Counted before any add, so the equal count after the refusals proves neither refusal
        // sent a request.
        int addCartCalls = calls("AddCartWebservice");
        assertTrue(describe(page).contains("$20.00 | $16.00"));
        // The related items arrive after the page itself, so the test waits for them before
        // reading their row.
        waitUntil("the related items", () -> describe(page).contains("More from Men"));
        assertTrue(describe(page).contains("Related items | Slim Fit Jeans | SKUJNS-002 | $45.00 | Add | Leather Belt"));

        // the pictures full screen
        ViewPager pictures = page.findViewById(R.id.fragment_product_details_new_design_viewpager_top);
        // Tapping the first picture opens the full-screen viewer, and "1 / 2" means the first of
        // two pictures is shown.
        click(pictures.getChildAt(0));
        assertEquals("Close | 1 / 2 |", describe(top(main, FragmentProductDetailFullImage.class).getView()));
        // Back returns to the details page, and the same page view is used for the rest of the
        // test.
        main.onBackPressed();
        top(main, FragmentProductDetails.class);

        // Buy Now stays hidden on this run, unlike the signed-in run in
        // buyNowTakesACustomerToTheExpressCheckout, where it shows.
        assertEquals(View.GONE, page.findViewById(R.id.fragment_product_details_linear_buttons_direct_checkout).getVisibility());
        View addToCart = page.findViewById(R.id.fragment_product_details_new_design_linear_add_to_cart);
        click(addToCart);
        // With no colour or size chosen, the add is refused in the app with this snackbar.
        assertEquals("Please select the product options", snack(main));
        tapText(page, "Blue");
        tapText(page, "L");
        click(addToCart);
        // Blue with L is a combination without stock, and it is refused before any request, as the
        // unchanged count checked next shows.
        assertEquals("Out of stock", snack(main));
        assertEquals(addCartCalls, calls("AddCartWebservice"));

        tapText(page, "M");
        // Picking M selects a stocked variant, and the page switches to that variant's own price
        // of $22.00.
        assertTrue(describe(page).contains("#TSH-001 | $22.00"));
        // One tap on plus raises the quantity from 1 to 2, so the cart line checked below must
        // carry qty 2.0.
        click(page.findViewById(R.id.fragment_product_details_new_design_textview_qty_plus));
        assertEquals("2", ((TextView) page.findViewById(R.id.fragment_product_details_new_design_textview_total_qty)).getText().toString());
        click(addToCart);
        // Waits for both the backend line (product 101, child 10103) and the "Go to cart" label,
        // so the badge check runs after the app has handled the answer.
        waitUntil("the variant in the cart", () -> line(user, "101", "10103") != null && inCartShown(page));
        assertEquals(2.0, line(user, "101", "10103").qty, 0);
        assertEquals(View.VISIBLE, main.mTextViewBadgeCart.getVisibility());

        // a variant with a special price of its own (the product has none): the page shows it, as the cart charges it
        View dress = openFromSearch(main, "summer dress", "Summer Dress #DRS-006").getView();
        tapText(dress, "White");
        tapText(dress, "S");
        assertTrue(describe(dress).contains("Summer Dress #DRS-006 | $55.00 | $44.00 |"));
        click(dress.findViewById(R.id.fragment_product_details_new_design_linear_add_to_cart));
        waitUntil("the dress in the cart", () -> line(user, "106", "10601") != null);
        // The cart row repeats the $44.00 as both unit price and line total, because the quantity
        // is 1.
        String row = describe(CartTest.row(CartTest.openCart(main), "Summer Dress"));
        assertEquals("Summer Dress | White - S | $44.00 | - | 1 | + | $44.00 | Remove |", row);

    }

    /**
     * The user id is read from the app's stored user data, so the backend wishlist and price
     * alerts can be checked for the same user the app sends.
     */
    @Test
    public void wishlistPriceDropPincodeAndReviews() {
        MainActivity main = AppDriver.startToHome();
        String user = new PostParseGet(main).getUserDataObj(main).getData().getUser().getQes_app_user_id();
        View page = openFromHome(main, "Wireless Headphones", "#HPH-211");

        View wishlist = page.findViewById(R.id.fragment_product_details_new_design_linear_add_to_wishlist);
        // The same button toggles: the first click adds product 211 and the second removes it,
        // each confirmed by its own snackbar.
        click(wishlist);
        waitUntil("in the wishlist", () -> "Product added to your wishlist".equals(snack(main)));
        assertTrue(AppDriver.backend().shop().wishlist(user).contains("211"));
        click(wishlist);
        waitUntil("out of the wishlist", () -> "The product has been removed from your wishlist".equals(snack(main)));
        assertFalse(AppDriver.backend().shop().wishlist(user).contains("211"));

        // price-drop alert: an empty and a malformed email are refused, a good one is kept
        EditText email = page.findViewById(R.id.fragment_product_details_new_design_edittext_emailpricedrop);
        View submit = page.findViewById(R.id.fragment_product_details_new_design_textview_emailpricedrop);
        // An empty field is refused with "Enter email". An address without a domain ending is
        // refused with the message below, and neither case calls createCustomerAlertWebservice.
        click(submit);
        assertEquals("Enter email", snack(main));
        email.setText("price-drop-test@example");
        click(submit);
        assertEquals("Please enter a valid name", snack(main));
        assertFalse(AppDriver.backend().calls().contains("createCustomerAlertWebservice"));
        email.setText("price-drop-test@example.com");
        click(submit);
        // Waits until the previous refusal text has been replaced, then checks the exact success
        // text.
        waitUntil("the alert kept", () -> !"Please enter a valid name".equals(snack(main)));
        assertEquals("You will be notified by email when the price drops", snack(main));
        // The newest alert is the last one in the list, and it must carry the typed address and
        // product 211.
        JsonObject alert = AppDriver.backend().shop().priceAlerts().get(AppDriver.backend().shop().priceAlerts().size() - 1);
        assertEquals("price-drop-test@example.com", alert.get("email").getAsString());
        assertEquals("211", alert.get("productid").getAsString());

        // pincode: one the store does not deliver to, then one it does
        click(page.findViewById(R.id.fragment_product_details_new_design_textview_check_cod));
        // The cash-on-delivery check opens a dialog, which getLatestDialog returns.
        Dialog zip = ShadowDialog.getLatestDialog();
        TextView code = zip.findViewById(R.id.popup_zipcode_edittext_password);
        TextView alertText = zip.findViewById(R.id.popup_zipcode_textview_error_password);
        code.setText("12345");
        zip.findViewById(R.id.popup_zipcode_textview_submit).performClick();
        // A refused pincode is reported inside the dialog, which stays open. An accepted one
        // closes the dialog and reports through a snackbar.
        waitUntil("the pincode refused", () -> alertText.getVisibility() == View.VISIBLE);
        assertEquals("Sorry, we do not deliver to 12345 yet", alertText.getText().toString());
        code.setText("94105");
        click(zip.findViewById(R.id.popup_zipcode_textview_submit));
        waitUntil("the pincode served", () -> !zip.isShowing());
        assertEquals("Cash on delivery is available", snack(main));

        // the reviews
        View ratings = page.findViewById(R.id.fragment_product_details_new_design_relative_rating_review);
        // The summary shows two ratings and two reviews, and tapping it opens the reviews list.
        assertEquals("2 Ratings | 2 Reviews |", describe(ratings));
        click(ratings);
        FragmentRatingReviewsDetails reviews = top(main, FragmentRatingReviewsDetails.class);
        ListView list = reviews.getView().findViewById(R.id.fragment_rating_reviews_details_listview);
        // The reviews load after the list opens, so the wait holds until both rows are present.
        waitUntil("the reviews", () -> list.getChildCount() == 2);
        assertTrue(describe(list).startsWith("4 | Comfortable | Light and comfortable, battery lasts long."));
        assertTrue(describe(list).contains("5 | Great sound | Very good noise cancelling. | Less | By Sam"));
    }

    /**
     * The mug has a mandatory typed option, so an add before it is filled is refused without a
     * request.
     */
    @Test
    public void aRequiredOptionDescriptionAndShare() {
        MainActivity main = AppDriver.startToHome();
        String user = CartTest.emptyGuestCart(main);
        // Opens the mug through search inline, with the same steps as openFromSearch.
        main.mImageViewSearch.performClick();
        FragmentSearchScreen search = top(main, FragmentSearchScreen.class);
        ((TextView) search.getView().findViewById(R.id.fragment_search_screen_edittext_search)).setText("mug");
        ListView results = search.getView().findViewById(R.id.fragment_search_screen_listview_data_intelligent);
        waitUntil("the mug found", () -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        View page = top(main, FragmentProductDetails.class).getView();
        // Before the text is typed the price is $12.00. Typing it later raises the page to $15.00,
        // so the text adds $3.00 (12 + 3 = 15).
        waitUntil("the mug shown", () -> describe(page).contains("Coffee Mug #MUG-303 | In stock | $12.00 | Customize product"));

        int addCartCalls = calls("AddCartWebservice");
        click(page.findViewById(R.id.fragment_product_details_new_design_linear_add_to_cart));
        assertEquals("Please fill all mandatory fields", snack(main));
        assertEquals(addCartCalls, calls("AddCartWebservice"));

        // The description label opens the full description. Its HTML is read from the shadow's
        // last loadDataWithBaseURL call, because a WebView's content is not in describe's text.
        click(page.findViewById(R.id.fragment_product_details_new_design_relative_product_detail_lable));
        FragmentProductDetailFullDescription description = top(main, FragmentProductDetailFullDescription.class);
        WebView text = description.getView().findViewById(R.id.fragment_full_description_webview);
        assertEquals("Product description |", describe(description.getView()));
        assertEquals("<p>350 ml ceramic mug. Print your own text on it.</p>", shadowOf(text).getLastLoadDataWithBaseURL().data);
        // Back returns to the details page, whose view the rest of the test keeps using.
        main.onBackPressed();
        top(main, FragmentProductDetails.class);

        // Sharing starts an ACTION_CHOOSER that wraps an ACTION_SEND intent with the text in
        // EXTRA_TEXT.
        click(page.findViewById(R.id.fragment_product_details_new_design_imageview_share));
        // getNextStartedActivity takes an intent off the queue on each call, so the one found must
        // be kept. A one-element array lets the lambda store it.
        Intent[] started = new Intent[1];
        waitUntil("the share chooser", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        Intent chooser = started[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String shared = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("Product: Coffee Mug SKUMUG-303"));
        // "%3D" is the URL encoding of "=", so the shared link carries product_id=303 inside an
        // encoded parameter.
        assertTrue(shared.contains("product_id%3D303"));

        // the required text typed: it goes with its line, which costs the text's price too
        FragmentProductDetails mug = top(main, FragmentProductDetails.class);
        mug.mEditTextArrayList.get(0).setText("Best dad");
        assertTrue(describe(page).contains("Coffee Mug #MUG-303 | In stock | $15.00"));
        click(page.findViewById(R.id.fragment_product_details_new_design_linear_add_to_cart));
        waitUntil("the mug in the cart", () -> line(user, "303", "") != null && inCartShown(page));
        // No variant is involved, so the child id is empty. The options map the option id 701 to
        // the typed text.
        assertEquals("{\"701\":\"Best dad\"}", line(user, "303", "").options.toString());
        String row = describe(CartTest.row(CartTest.openCart(main), "Coffee Mug"));
        assertEquals("Coffee Mug | Printed text: Best dad | $15.00 | - | 1 | + | $15.00 | Remove |", row);
    }

    /**
     * For a signed-in customer, Buy Now puts the product in the cart and opens the express
     * checkout with it.
     */
    @Test
    public void buyNowTakesACustomerToTheExpressCheckout() throws Exception {
        MainActivity main = AppDriver.startToHome();
        // The account set here is what the login button signs in with. It is cleared in finally so
        // it cannot carry into later tests, even when an assertion fails.
        LoginManager.setStandInAccount(new JSONObject().put("id", "fb-buy-now-test").put("first_name", "Bea")
                .put("last_name", "Buyer").put("email", "buy-now-test@example.com"));
        try {
            click(WishlistTest.openLogin(main).getView().findViewById(R.id.fragment_login_screen_linear_facebook));
            String customer = WishlistTest.signedIn(main, "buy-now-test@example.com");
            View page = openFromHome(main, "Wireless Headphones", "#HPH-211");
            View buyNow = page.findViewById(R.id.fragment_product_details_linear_buttons_direct_checkout);
            assertEquals("Buy Now |", describe(buyNow));
            click(buyNow);
            View express = top(main, FragmentExpressCheckout.class).getView();
            // Quantity 1 at $99.00 gives a grand total of $99.00.
            waitUntil("the express checkout", () -> describe(express).contains("Wireless Headphones Qty: 1   $99.00 | Grand total $99.00"));
            // The cart line is created under the signed-in customer's id, not a guest's.
            assertEquals(1.0, line(customer, "211", "").qty, 0);
        } finally {
            LoginManager.setStandInAccount(null);
        }
    }

    /**
     * Checks that chosen options travel in the add request, are stored on the line and appear in
     * the cart row. It also checks that a removed extra leaves no trace.
     */
    @Test
    public void aChosenOptionReachesTheCart() {
        MainActivity main = AppDriver.startToHome();
        String user = CartTest.emptyGuestCart(main);
        FragmentProductDetails cap = openFromSearch(main, "cap", "Baseball Cap #CAP-005");
        // The cap's second field opens a single-choice dialog, where Navy is picked.
        click(cap.mEditTextArrayList.get(1));
        ListingTest.find(AppDriver.dialogWith("Navy"), "Navy").performClick();
        click(cap.getView().findViewById(R.id.fragment_product_details_new_design_linear_add_to_cart));
        waitUntil("the cap added", () -> snack(main) != null);
        assertEquals("The product has been added to your cart", snack(main));
        // The request sends the choice as attribute 502 with value 5021, and the backend stores it
        // as {"502":"5021"}.
        assertEquals("[{\"attribute_id\":\"502\",\"value\":\"5021\"}]", AppDriver.backend().lastRequest("AddCartWebservice")
                .getAsJsonArray("products").get(0).getAsJsonObject().get("custom_option").toString());
        assertEquals("{\"502\":\"5021\"}", line(user, "105", "").options.toString());
        String row = describe(CartTest.row(CartTest.openCart(main), "Baseball Cap"));
        assertEquals("Baseball Cap | Cap colour: Navy | $15.00 | - | 1 | + | $15.00 | Remove |", row);

        // an extra ticked and taken off again: neither the page's price nor the line keeps it
        FragmentProductDetails phoneCase = openFromSearch(main, "phone case", "Phone Case #CAS-202");
        View addCase = phoneCase.getView().findViewById(R.id.fragment_product_details_new_design_linear_add_to_cart);
        // The first pass ticks gift wrap, taking the price from 19 to 22 (19 + 3). The second pass
        // unticks it, bringing the price back to $19.00.
        for (String shown : new String[]{"$22.00", "$19.00"}) {
            click(phoneCase.mEditTextArrayList.get(1));
            View extras = AppDriver.dialogWith("Gift wrap $3.00");
            ListingTest.find(extras, "Gift wrap $3.00").performClick();
            click(extras.findViewById(R.id.dialog_singleselection_textview_ok));
            assertTrue(describe(phoneCase.getView()).contains("Phone Case #CAS-202 | In stock | " + shown));
        }
        click(addCase);
        waitUntil("the case in the cart", () -> line(user, "202", "") != null && inCartShown(phoneCase.getView()));
        // After the extra was ticked and unticked, the stored line has no options at all.
        assertEquals("{}", line(user, "202", "").options.toString());

        // a typed engraving and both multiple-choice extras: the line is priced with them, the extras as the page shows them
        phoneCase.mEditTextArrayList.get(0).setText("For Ana");
        click(phoneCase.mEditTextArrayList.get(1));
        View extras = AppDriver.dialogWith("Gift wrap $3.00");
        ListingTest.find(extras, "Gift wrap $3.00").performClick();
        ListingTest.find(extras, "Screen protector $6.00").performClick();
        click(extras.findViewById(R.id.dialog_singleselection_textview_ok));
        assertTrue(describe(phoneCase.getView()).contains("Phone Case #CAS-202 | In stock | $28.00"));
        click(addCase);
        // This is the third line of the cart, after the cap and the plain case, so the wait is for
        // a cart of size 3 and index 2 is read.
        waitUntil("the engraved case in the cart", () -> AppDriver.backend().shop().cart(user).size() == 3 && inCartShown(phoneCase.getView()));
        // The multiple-choice option 602 holds both choice ids joined by a comma, and option 601
        // holds the typed text.
        assertEquals("{\"602\":\"6021,6022\",\"601\":\"For Ana\"}", AppDriver.backend().shop().cart(user).get(2).options.toString());
        View cart = CartTest.openCart(main);
        // The subtotal 66 minus 15 for the cap and 19 for the plain case leaves 32 for the
        // engraved case, $4.00 above the page's $28.00.
        waitUntil("both cases in the cart", () -> describe(cart).contains("Phone Case | $19.00 | - | 1 | + | $19.00 |")
                && describe(cart).contains("Subtotal | $66.00")); // 15 + 19 + 32
    }

    /** Opens the product the search finds and waits for its details. */
    private static FragmentProductDetails openFromSearch(MainActivity main, String query, String shown) {
        // Uses the search screen rather than the home page, so products not on the home page can
        // be reached.
        main.mImageViewSearch.performClick();
        View search = top(main, FragmentSearchScreen.class).getView();
        ((TextView) search.findViewById(R.id.fragment_search_screen_edittext_search)).setText(query);
        ListView results = search.findViewById(R.id.fragment_search_screen_listview_data_intelligent);
        // The query must match exactly one product, because the wait holds until the list shows
        // one row and then clicks it.
        waitUntil("the search of " + query, () -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        FragmentProductDetails details = top(main, FragmentProductDetails.class);
        waitUntil("the details of " + shown, () -> describe(details.getView()).contains(shown));
        // Returns the fragment rather than its view, because callers need mEditTextArrayList to
        // fill the product's option fields.
        return details;
    }

    /** Opens a product of the home page and waits for its details. */
    private static View openFromHome(MainActivity main, String name, String sku) {
        // The home page is whatever fragment sits in the main container. tapText finds the
        // product's tile in it by its visible name.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        tapText(home.getView(), name);
        View page = top(main, FragmentProductDetails.class).getView();
        // The page is ready once it shows the name followed by the sku, for example "Wireless
        // Headphones #HPH-211".
        waitUntil("the details of " + name, () -> describe(page).contains(name + " " + sku));
        return page;
    }

    /** The page's add button has become "Go to cart": the app has taken the backend's answer to the add. */
    private static boolean inCartShown(View page) {
        return "Go to cart".equals(((TextView) page.findViewById(R.id.fragment_product_details_new_design_textview_cart)).getText().toString());
    }

    /**
     * Matches product id and child id exactly, with an empty child id for a product without
     * variants. It returns null when there is no such line, which the waits use as "not yet
     * added".
     */
    private static Shop.CartLine line(String user, String productId, String childId) {
        for (Shop.CartLine line : AppDriver.backend().shop().cart(user)) {
            if (line.productId.equals(productId) && line.childId.equals(childId)) {
                return line;
            }
        }
        return null;
    }

    /** How often the app has called this endpoint of the (shared) backend so far. */
    private static int calls(String endpoint) {
        // Counts how many times the endpoint appears in the backend's call log. Callers compare
        // counts taken before and after an action.
        return java.util.Collections.frequency(AppDriver.backend().calls(), endpoint);
    }
}
