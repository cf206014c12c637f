/*
 * Drives the app's side drawer under Robolectric from the home screen that AppDriver.startToHome
 * reaches, and checks what each entry opens against the stub backend's shop and its recorded
 * requests. drawerEntry opens the drawer and waits for an entry by its text. shown searches a view
 * tree depth-first for a visible text view. tap climbs to the nearest clickable ancestor before
 * clicking. current reads the fragment in the main container, which the tests poll to learn which
 * screen a tap led to; openedAddress builds on it to get the URL a new web view screen loaded. A
 * setting changed for one test is put back in a finally block.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.next;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.controllers.StoreSelection;
import com.fendano.FIKSOS.views.FragmentBrand;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.fendano.FIKSOS.views.FragmentProductDetailFullDescription;
import com.fendano.FIKSOS.views.FragmentProductListing;
import com.fendano.FIKSOS.views.FragmentYoutubeWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer's entries (category tree, newsletter, store change...) from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void drawerCategoriesOpenTheirListingOrHomePage() {
        MainActivity main = AppDriver.startToHome();
        // The "Categories" entry swaps its tree into the main container, so the tree is read from
        // there and not from the navigation view.
        tap(drawerEntry(main, "Categories"));
        View screen = main.findViewById(R.id.activity_main_container);
        waitUntil("the category tree", () -> shown(screen, "Clothing") != null);
        // Only top-level categories are listed at first; tapping "Clothing" expands its children
        // in place, right after it and before the next top-level entry.
        assertTrue(describe(screen).endsWith("All categories | Clothing | Electronics | Home & Kitchen |"));

        tap(shown(screen, "Clothing"));
        assertTrue(describe(screen).endsWith("All categories | Clothing | Men | Women | Electronics | Home & Kitchen |"));
        tap(shown(screen, "Women"));

        // Both the fragment type and its content are polled for, since the listing fragment can be
        // in place before its products are shown.
        waitUntil("the listing of Women", () -> current(main) instanceof FragmentProductListing
                && describe(current(main).getView()).contains("Summer Dress"));
        assertTrue(describe(current(main).getView()).contains("4 Products"));
        // The search request names the category by id, so this checks that the tap mapped "Women"
        // to the backend's id and not just to its label.
        assertEquals("12", AppDriver.backend().lastRequest("NewGETProductSearchWebservice").get("categoryid").getAsString());

        // the drawer's own categories open their home page
        tap(drawerEntry(main, "Electronics"));
        // A top-level category in the drawer opens a FragmentHomeNewTheme for that category, not a
        // listing; checking both ends of the description pins the first and last products shown.
        waitUntil("the home page of Electronics", () -> current(main) instanceof FragmentHomeNewTheme
                && describe(current(main).getView()).startsWith("Electronics | Electronics | New | Wireless Headphones"));
        assertTrue(describe(current(main).getView()).endsWith("USB-C Charger | SKUCHG-203 | $25.00 |"));
    }

    @Test
    public void newsletterRefusesEmptyAndMalformedEmailsAndKeepsAGoodOne() {
        MainActivity main = AppDriver.startToHome();
        tap(drawerEntry(main, "Subscribe for news"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.popup_news_edittext_email);
        TextView alert = dialog.findViewById(R.id.popup_news_textview_alert);
        // An empty address and one with nothing after the "@" get the same "Enter email" alert,
        // and the dialog stays open for another try.
        for (String wrong : new String[]{"", "news-drawer@"}) {
            email.setText(wrong);
            tap(dialog.findViewById(R.id.popup_news_textview_subscribe));
            assertEquals("Enter email", alert.getText().toString());
            assertTrue(dialog.isShowing());
        }
        // The rejected attempts sent nothing to the backend.
        assertFalse(AppDriver.backend().shop().newsletterSubscribers().contains("news-drawer@"));

        email.setText("news-drawer@example.com");
        tap(dialog.findViewById(R.id.popup_news_textview_subscribe));
        // The dialog closes only once the subscription has gone through, so its closing is the
        // signal to check the backend.
        waitUntil("the subscription sent", () -> !dialog.isShowing());
        assertTrue(AppDriver.backend().shop().newsletterSubscribers().contains("news-drawer@example.com"));
        // The thanks message is read from the whole window, not from the closed dialog.
        assertTrue(describe(main.getWindow().getDecorView()).endsWith("Thank you for subscribing to our newsletter |"));
    }

    @Test
    public void storeChangeGoesBackToTheStoresThenShowsTheNewStoresHome() {
        MainActivity main = AppDriver.startToHome();
        // This product is sold by the first store only, so it tells the two stores' homes apart
        // below.
        assertTrue(describe(main.findViewById(R.id.activity_main_container)).contains("Fendano Phone X"));
        tap(drawerEntry(main, "Categories"));
        waitUntil("the category tree", () -> shown(main.findViewById(R.id.activity_main_container), "Clothing") != null);
        // The entry's text comes from the string resource, so the lookup follows the app's own
        // wording.
        tap(drawerEntry(main, main.getString(R.string.ChangeStore)));

        // next returns the StoreSelection the entry started; its list is polled until both stores'
        // rows are bound.
        StoreSelection stores = next(StoreSelection.class);
        RecyclerView list = stores.findViewById(R.id.activity_store_selection_recyclerview);
        waitUntil("stores listed", () -> list.getChildCount() == 2);
        assertEquals("Select your store | FIKSOS | FIKSOS Outlet |", describe(list.getRootView()));
        // The second row is the outlet; clicking it starts a new MainActivity for that store.
        list.getChildAt(1).performClick();

        // the guest session ended with the old store: the new one starts at the login screen
        MainActivity outlet = next(MainActivity.class);
        waitUntil("login screen shown", () -> outlet.findViewById(R.id.fragment_login_screen_textview_skip) != null);
        // Skipping the login continues as a guest of the new store.
        outlet.findViewById(R.id.fragment_login_screen_textview_skip).performClick();
        View home = outlet.findViewById(R.id.activity_main_container);
        waitUntil("the outlet's home", () -> describe(home).contains("Best sellers"));
        assertTrue(describe(home).contains("Wireless Headphones"));
        assertFalse("sold by the first store only", describe(home).contains("Fendano Phone X"));

        // the outlet's categories, which aren't stored yet though the first store's timestamp is
        tap(drawerEntry(outlet, "Categories"));
        waitUntil("the outlet's category tree", () -> shown(home, "Clothing") != null);
    }

    @Test
    public void aboutPagesAndSocialLinks() {
        MainActivity main = AppDriver.startToHome();
        View nav = main.findViewById(R.id.activity_main_navigation_view);
        View about = drawerEntry(main, "About us");
        // The footer is checked while the drawer is still open, before the tap moves to another
        // screen.
        assertTrue(describe(nav).endsWith("Version 1.0 | Powered by FIKSOS |"));
        tap(about);

        // a page with content is shown in the app, one with an address in the web view
        waitUntil("the About us page", () -> current(main) instanceof FragmentProductDetailFullDescription);
        // The page's content is loaded with loadDataWithBaseURL, so the shadow's last data holds
        // its HTML rather than a URL.
        WebView page = current(main).getView().findViewById(R.id.fragment_full_description_webview);
        assertEquals("<p>FIKSOS sells clothing, electronics and kitchenware.</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        // The privacy page has an address instead, so it opens in the separate web view screen
        // that openedAddress waits for.
        assertEquals("https://fiksos.example/privacy", openedAddress(main, () -> tap(drawerEntry(main, "Privacy policy"))));

        // the social links the store gives (Google+ it does not)
        assertEquals(View.GONE, main.findViewById(R.id.nav_header_test_imageview_google).getVisibility());
        assertEquals("https://facebook.com/fiksos",
                openedAddress(main, () -> tap(main.findViewById(R.id.nav_header_test_imageview_facebook))));

        // The powered-by line leaves the app with an ACTION_VIEW intent rather than opening a
        // screen in it.
        tap(shown(nav, "Powered by FIKSOS"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void brandsManufacturersWhatsAppAndLiveChat() {
        // The setting must be in place when startup reads it; the finally restores it even if the
        // start fails, so later tests get the default.
        AppDriver.backend().setting("Show_chat_Home", "1"); // chat in the drawer, not on the home
        MainActivity main;
        try {
            main = AppDriver.startToHome();
        } finally {
            AppDriver.backend().setting("Show_chat_Home", "0");
        }
        tap(drawerEntry(main, "Brands"));
        // equals on the whole description means exactly these two brands are listed, in this
        // order.
        waitUntil("the brands", () -> current(main) instanceof FragmentBrand
                && describe(current(main).getView()).equals("Northwind | Fendano |"));
        // A brand opens a product listing; its description starts with the count of that brand's
        // products, 6 here.
        tap(shown(current(main).getView(), "Northwind"));
        waitUntil("the brand's listing", () -> current(main) instanceof FragmentProductListing
                && describe(current(main).getView()).startsWith("6 Products"));

        tap(drawerEntry(main, "Manufacturers"));
        // Manufacturers reuse FragmentBrand with their own list of one.
        waitUntil("the manufacturers", () -> current(main) instanceof FragmentBrand
                && describe(current(main).getView()).equals("Acme Audio |"));

        // no WhatsApp on the device: the app offers it from the Play Store
        tap(drawerEntry(main, "WhatsApp"));
        Dialog install = ShadowDialog.getLatestDialog();
        assertEquals("Install from the Play Store | Cancel | Install now |", describe(install.getWindow().getDecorView()));
        // Confirming the install dialog starts an activity whose data is a market URI for the
        // package.
        install.findViewById(R.id.dialog_sweet_alert_button_confirm).performClick();
        assertEquals("market://details?id=com.whatsapp", shadowOf(main).getNextStartedActivity().getDataString());

        tap(drawerEntry(main, "Live chat"));
        // With no agent available, the live chat entry only shows a toast and opens no screen.
        assertEquals("FIKSOS: chat is offline, no agent is available.", ShadowToast.getTextOfLatestToast());
    }

    /** The address a new web view screen loads after the action. */
    private static String openedAddress(MainActivity main, Runnable action) {
        // The screen before the action is kept so the wait ends only on a new web view fragment,
        // not on one left by an earlier page.
        Fragment before = current(main);
        action.run();
        waitUntil("a web page", () -> current(main) != before && current(main) instanceof FragmentYoutubeWebview);
        return shadowOf((WebView) current(main).getView().findViewById(R.id.fragment_youtube_webview_webview)).getLastLoadedUrl();
    }

    private static Fragment current(MainActivity main) {
        // The fragment in the main container is the screen the user sees; null when none has been
        // added.
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }

    /** Opens the drawer (as its toolbar button does) and returns its entry with that text. */
    private static View drawerEntry(MainActivity main, String text) {
        DrawerLayout drawer = main.findViewById(R.id.activity_main_drawer_layout);
        // Passing false opens the drawer without animation, so it is open at once and no animation
        // has to finish first.
        drawer.openDrawer(GravityCompat.START, false);
        View nav = main.findViewById(R.id.activity_main_navigation_view);
        // The entry is polled for because it may not be visible yet; shown runs once more to
        // return it, since the condition only gives a boolean.
        waitUntil("the drawer's " + text, () -> shown(nav, text) != null);
        return shown(nav, text);
    }

    /** The visible text view with that text. */
    private static View shown(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not searched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares with the CharSequence directly, so styled text needs no toString;
        // the whole text must match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order, first match returned: when two views share a text, the
            // one earlier in the layout wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the view: the click goes to it or to the first clickable view around it. */
    private static void tap(View view) {
        // Text views inside a row are often not clickable themselves; the loop climbs to the first
        // clickable ancestor and stops at the root, whose parent is not a View, which then gets
        // the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // A condition that is true at once lets whatever waitUntil does before its first check run
        // after the click.
        waitUntil("the tap handled", () -> true);
    }
}
