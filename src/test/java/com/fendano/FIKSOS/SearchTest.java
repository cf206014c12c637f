/*
 * Drives the toolbar's search screen under Robolectric. Typing runs type-ahead queries against the
 * stub backend. Submitting from the keyboard or scanning a code opens a product listing. Opened
 * products and submitted terms are kept as recent searches in the device database, which the
 * search screen lists after going back. The shared helper top waits until a screen of a given type
 * is at the top of MainActivity's container with its view built; other tests also use it, since it
 * is package-visible.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.BarcodeCaptureFragment;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentProductListing;
import com.fendano.FIKSOS.views.FragmentSearchScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The toolbar's search, its type-ahead results, the recent searches and the barcode scan. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aTypedSearchOpensAProductAndIsKeptInTheHistory() {
        MainActivity main = AppDriver.startToHome();
        FragmentSearchScreen search = openSearch(main);
        field(search).setText("jeans");
        ListView results = search.getView().findViewById(R.id.fragment_search_screen_listview_data_intelligent);
        // Typing alone triggers the lookup. The result list is usable once it is visible and holds
        // exactly one row.
        waitUntil("type-ahead results", () -> results.getVisibility() == View.VISIBLE && results.getChildCount() == 1);
        // The backend stub records each request, and the typed text travels as its q parameter.
        assertEquals("jeans", AppDriver.backend().lastRequest("IntelligentSearchWebservice").get("q").getAsString());
        assertTrue(describe(results).contains("Slim Fit Jeans"));

        // Clicking the type-ahead row opens that product's details screen.
        results.getChildAt(0).performClick();
        FragmentProductDetails details = top(main, FragmentProductDetails.class);
        waitUntil("the product shown", () -> describe(details.getView()).contains("Slim Fit Jeans #JNS-002"));

        // Going back from the product shows the search screen, whose history list now holds the
        // product that was opened.
        main.onBackPressed();
        FragmentSearchScreen again = top(main, FragmentSearchScreen.class);
        ListView history = history(again);
        waitUntil("the recent search", () -> history.getChildCount() == 1);
        // Removing describe's " |" separators leaves just the entry's own text, the product name.
        assertEquals("Slim Fit Jeans", describe(history).replace(" |", ""));
        // a recent search of a product opens the product again
        history.getChildAt(0).performClick();
        FragmentProductDetails fromHistory = top(main, FragmentProductDetails.class);
        waitUntil("the product shown again", () -> describe(fromHistory.getView()).contains("#JNS-002"));
    }

    @Test
    public void noResultsASubmittedSearchAndRemovingItFromTheHistory() {
        MainActivity main = AppDriver.startToHome();
        FragmentSearchScreen search = openSearch(main);
        TextView noData = search.getView().findViewById(R.id.fragment_search_screen_textview_no_data);
        field(search).setText("zzqx");
        // The stub finds nothing for this text, so the screen shows its no-data label.
        waitUntil("no results", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals("No search result", noData.getText().toString());

        field(search).setText("phone");
        // The keyboard's search action submits the text, which runs a full product search rather
        // than a type-ahead query.
        field(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FragmentProductListing listing = top(main, FragmentProductListing.class);
        // The listing's text starts with the count of products the stub returned for the term.
        waitUntil("the listing of the search", () -> describe(listing.getView()).startsWith("4 Products"));
        assertEquals("phone", AppDriver.backend().lastRequest("NewGETProductSearchWebservice").get("q").getAsString());

        main.onBackPressed();
        FragmentSearchScreen again = top(main, FragmentSearchScreen.class);
        ListView history = history(again);
        waitUntil("the recent search", () -> history.getChildCount() == 1);
        // After a submitted search, the history keeps the typed term itself.
        assertEquals("phone", describe(history).replace(" |", ""));
        // Clicking the image in a history row removes that entry, not the row click.
        history.getChildAt(0).findViewById(R.id.row_suggestion_imageview_main).performClick();
        waitUntil("the search removed", () -> history.getChildCount() == 0);
        // The entry is also gone from the device database's recent searches for the store's
        // supplier id.
        assertTrue(new DBService().getSearchItemNames(main, Tags.SUPPLIER_ID).isEmpty());
    }

    @Test
    public void aScannedCodeIsSearched() {
        MainActivity main = AppDriver.startToHome();
        // The camera permission is granted before the barcode icon is tapped.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentSearchScreen search = openSearch(main);
        search.getView().findViewById(R.id.fragment_search_screen_imageview_barcode).performClick();
        // The scan screen is waited for before it starts the scanner intent read below.
        top(main, BarcodeCaptureFragment.class);

        // the scanner app answers the scan the screen started with the code it read
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        // Delivering RESULT_OK with the code in SCAN_RESULT, against the same intent, makes the
        // app search for that code.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SPK-212"));

        FragmentProductListing listing = top(main, FragmentProductListing.class);
        // The stub matches the scanned code to one product, so the listing's header uses the
        // singular form.
        waitUntil("the scanned product listed", () -> describe(listing.getView()).startsWith("1 Product | Sort | Filter | View | Bluetooth Speaker"));
    }

    private static FragmentSearchScreen openSearch(MainActivity main) {
        // Clicks the activity's search icon directly, the same as tapping it in the toolbar.
        main.mImageViewSearch.performClick();
        return top(main, FragmentSearchScreen.class);
    }

    private static TextView field(FragmentSearchScreen search) {
        return search.getView().findViewById(R.id.fragment_search_screen_edittext_search);
    }

    private static ListView history(FragmentSearchScreen search) {
        return search.getView().findViewById(R.id.fragment_search_screen_listview_data);
    }

    /** Waits until the screen of the given type is the top one of MainActivity's container. */
    static <T extends Fragment> T top(MainActivity main, Class<T> type) {
        // The view must also exist, so callers can look up child views as soon as this returns.
        waitUntil(type.getSimpleName() + " shown", () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
            return type.isInstance(f) && f.getView() != null;
        });
        // Reads the container again after the wait. The isInstance check above guarantees the cast
        // succeeds.
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container));
    }
}
