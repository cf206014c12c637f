/*
 * Drives the account menu under Robolectric, opened through the toolbar's popup. Choosing a
 * currency or a language from the settings dialogs starts MainActivity again, so the test
 * continues on the instance that next returns. The guest menu is checked through its share, rate,
 * clear-history and login entries. The signed-in menu is checked by opening each account screen
 * and coming back. The @After method resets the statics that the settings change, so later tests
 * start in English with dollars.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.next;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.FragmentChangeAddress;
import com.fendano.FIKSOS.views.FragmentLoginScreen;
import com.fendano.FIKSOS.views.FragmentMenu;
import com.fendano.FIKSOS.views.FragmentMyOrders;
import com.fendano.FIKSOS.views.FragmentMyWallet;
import com.fendano.FIKSOS.views.FragmentReturnsList;
import com.fendano.FIKSOS.views.FragmentSettings;
import com.fendano.FIKSOS.views.FragmentUpdateProfile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account menu and its settings (language, currency), for a guest and a customer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void backToEnglishAndDollars() {
        // the app keeps the chosen language and currency symbol in statics, which outlive a test
        Tags.LANGUAGE_CODE = "en";
        Tags.LABEL_DOLLAR_SIGN = "$";
    }

    @Test
    public void languageAndCurrencyChosenInSettingsChangeTextsAndPrices() {
        MainActivity main = AppDriver.startToHome();
        openSettings(main);
        View settings = current(main).getView();
        // The exact match also fails on any extra row, so it pins the whole list of languages and
        // currencies.
        waitUntil("the store's languages and currencies", () -> describe(settings).equals(
                "Settings | Preferred language | English | Currency | USD ($) |"));

        tap(settings.findViewById(R.id.fragment_settings_linear_currency));
        // Position 1 is the second row, the euro. The returned string is the dialog's text before
        // the pick.
        assertEquals("Currency | USD ($) US Dollar | EUR (\u20ac) Euro |", choose(1));
        MainActivity euros = next(MainActivity.class); // the screens start again
        // Prices show in euros with the discount kept. For example, 43.20 is 80% of 54.00,
        // matching 20% OFF.
        waitUntil("prices in euros", () -> describe(euros.findViewById(R.id.activity_main_container))
                .contains("Wool Sweater | SKUSWT-003 | \u20ac43.20 | \u20ac54.00 | 20% OFF | Add"));

        openSettings(euros);
        View settingsAgain = current(euros).getView();
        // The new activity builds its settings again, so the test waits for the language row to be
        // shown before tapping it.
        waitUntil("the languages", () -> settingsAgain.findViewById(R.id.fragment_settings_linear_language).isShown());
        tap(settingsAgain.findViewById(R.id.fragment_settings_linear_language));
        // Position 1 now picks Français, and the activity starts once more.
        assertEquals("Preferred language | English | Fran\u00e7ais |", choose(1));
        MainActivity french = next(MainActivity.class);
        waitUntil("the French texts", () -> describe(french.findViewById(R.id.activity_main_container))
                .contains("Rupture de stock | Denim Jacket | SKUJKT-009 | \u20ac63.00 | Ajouter"));
        openSettings(french);
        // Only the heading and the chosen language change; the row labels and the currency match
        // as written here.
        waitUntil("the settings in French", () -> describe(current(french).getView()).equals(
                "Param\u00e8tres | Preferred language | Fran\u00e7ais | Currency | EUR (\u20ac) |"));
    }

    @Test
    public void aGuestsMenu() {
        MainActivity main = AppDriver.startToHome();
        main.findViewById(R.id.btn_addBag_quick).performClick(); // a product from the home's first slider
        TextView badge = main.findViewById(R.id.actionbar_title_textview_badge_cart);
        // The quick-add from the home screen puts one item in the cart, which the badge shows.
        waitUntil("the cart badge", () -> "1".contentEquals(badge.getText()));

        View menu = openMenu(main).getView();
        // A guest sees Login, and sees Clear history instead of the account entries and Logout.
        assertEquals("Login | Settings | Rate app | Share app | Clear history |", describe(menu));

        tap(menu.findViewById(R.id.fragment_menu_linear_share_app));
        // Share is started through a chooser that wraps the actual send intent, so the text is
        // read from its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));

        tap(menu.findViewById(R.id.fragment_menu_linear_rate_app));
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link is built from the app's package name kept in Tags.
        assertEquals("https://play.google.com/store/apps/details?id=" + Tags.PACKAGENAME, rate.getDataString());

        // clear history: the cart, wishlist and addresses kept on the device are emptied
        tap(menu.findViewById(R.id.fragment_menu_linear_clear_history));
        // The clear-history confirmation is the latest dialog, and its confirm button runs the
        // clearing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sweet_alert_button_confirm).performClick();
        waitUntil("the cart emptied", () -> badge.getVisibility() == View.GONE);
        // The device database's cart count is read for the user id kept in the app's stored user
        // data, which a guest also has here.
        assertEquals(0, new DBService().getTotalCartCount(main, Tags.SUPPLIER_ID,
                new PostParseGet(main).getUserDataObj(main).getData().getUser().getQes_app_user_id()));

        tap(menu.findViewById(R.id.fragment_menu_linear_login));
        waitUntil("the login screen", () -> current(main) instanceof FragmentLoginScreen);
    }

    @Test
    public void aSignedInCustomersMenu() {
        MainActivity main = AppDriver.startSignedIn("jane@example.com", "secret123");
        View menu = openMenu(main).getView();
        assertEquals("Profile | My orders | My addresses | Returns | Wallet | Settings | Rate app | Share app | Logout |",
                describe(menu));
        // entries and screens are parallel arrays: the menu row at each index must open the screen
        // at the same index.
        int[] entries = {R.id.fragment_menu_linear_profile, R.id.fragment_menu_linear_my_orders,
                R.id.fragment_menu_linear_my_address, R.id.fragment_menu_linear_returns, R.id.fragment_menu_linear_wallet};
        Class<?>[] screens = {FragmentUpdateProfile.class, FragmentMyOrders.class, FragmentChangeAddress.class,
                FragmentReturnsList.class, FragmentMyWallet.class};
        for (int i = 0; i < entries.length; i++) {
            tap(menu.findViewById(entries[i]));
            // The element is copied into a local because the lambda cannot capture the changing
            // loop index.
            Class<?> screen = screens[i];
            waitUntil(screen.getSimpleName(), () -> screen.isInstance(current(main)));
            // Back must return to the menu before the next entry is tapped, because each tap uses
            // the same menu view.
            main.onBackPressed();
            waitUntil("back to the menu", () -> current(main) instanceof FragmentMenu);
        }
    }

    /** Account menu, then Settings. */
    private static void openSettings(MainActivity main) {
        tap(openMenu(main).getView().findViewById(R.id.fragment_menu_linear_settings));
        waitUntil("the settings", () -> current(main) instanceof FragmentSettings);
    }

    /** Picks the item at that position of the choice dialog; returns what the dialog showed. */
    private static String choose(int position) {
        // The choice dialog is expected to be the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text is read before the pick, since the pick changes the settings and starts the
        // activity again.
        String shown = describe(dialog.getWindow().getDecorView());
        ListView list = dialog.findViewById(R.id.dialog_country_listview);
        // The clicked row's view, its position and an id equal to the position are passed, as a
        // real tap on that row would.
        list.performItemClick(list.getChildAt(position), position, position);
        return shown;
    }

    private static void tap(View view) {
        view.performClick();
        // The condition already holds, so the only effect is the single pass through waitUntil
        // that follows the click.
        waitUntil("the tap handled", () -> true);
    }

    /** The toolbar's menu, then Account: the account menu. */
    private static Fragment openMenu(MainActivity main) {
        main.findViewById(R.id.actionbar_title_relative_menu).performClick();
        // The popup appears asynchronously and is found through the application's shadow, so its
        // showing state is waited for.
        waitUntil("the toolbar's menu", () -> latestPopup() != null && latestPopup().isShowing());
        // The Account entry is looked up in the popup's own content view, not in the activity's
        // views.
        latestPopup().getContentView().findViewById(R.id.popup_menu_linear_account).performClick();
        waitUntil("the account menu", () -> current(main) instanceof FragmentMenu);
        return current(main);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Fragment current(MainActivity main) {
        // Unlike SearchTest.top, this neither waits nor checks the type, and gives null when the
        // container is empty.
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }
}
