/*
 * Drives the profile, business card, field checks, bank accounts and wallet payout screens under
 * Robolectric. Each test adds its own customer to the stub backend with a distinct email, signs in
 * through AppDriver.startSignedIn and opens the account menu. It then works the screens by view id
 * with AppDriver's click, type and pick. Results are checked both on screen, through text and
 * screen, and on the Shop.Customer object returned by addCustomer, whose fields show what the
 * backend now holds. A store setting changed for one test is reset in finally, so it does not
 * affect later tests even when an assertion fails.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.click;
import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.next;
import static com.fendano.FIKSOS.AppDriver.openAccountMenu;
import static com.fendano.FIKSOS.AppDriver.pick;
import static com.fendano.FIKSOS.AppDriver.shown;
import static com.fendano.FIKSOS.AppDriver.type;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.controllers.IntroductionScreen;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.controllers.StoreSelection;
import com.fendano.FIKSOS.stubs.backend.Shop;
import com.fendano.FIKSOS.views.FragmentMenu;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The profile (view, update, field checks), bank details and the wallet with its payout request. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * A saved edit must reach the backend, and the reopened profile must load the saved values
     * back.
     */
    @Test
    public void editTheProfileAndSeeItAfterReopening() {
        // The returned Customer is read after the save, so the assertions see the backend's stored
        // values rather than the screen's.
        Shop.Customer customer = AppDriver.backend().addCustomer("profile-edit@example.com", "edit1234", "Pat", "Profile", "1", "5558001001");
        MainActivity main = AppDriver.startSignedIn("profile-edit@example.com", "edit1234");
        openAccountMenu(main);
        click(main, R.id.fragment_menu_linear_profile);
        waitUntil("the profile shown", () -> text(main, R.id.fragment_add_address_profile_edittext_first_name).equals("Pat"));
        assertEquals("profile-edit@example.com", text(main, R.id.fragment_add_address_profile_edittext_email_id));
        assertEquals("5558001001", text(main, R.id.fragment_add_address_profile_edittext_mobile));

        type(main, R.id.fragment_add_address_profile_edittext_last_name, "Edited");
        // The country is chosen by its shown name, and the backend stores the code "US" for it in
        // the first address.
        pick(main, R.id.fragment_add_address_profile_textview_country, "United States");
        type(main, R.id.fragment_add_address_profile_edittext_mobile, "5558001999");
        type(main, R.id.fragment_add_address_profile_edittext_city, "Boston");
        type(main, R.id.fragment_signup_edittext_postcode_zip, "02101");
        click(main, R.id.fragment_add_address_profile_textview_save);
        SearchTest.top(main, FragmentMenu.class); // the app has the save's answer: back on the menu
        assertEquals("Edited", customer.lastname);
        assertEquals("5558001999", customer.mobile);
        // City and country are kept in the customer's first address, not on the customer itself.
        JsonObject address = customer.addresses.get(0);
        assertEquals("Boston", address.get("city").getAsString());
        assertEquals("US", address.get("country_id").getAsString());

        // the profile opened again shows what the backend now holds
        click(main, R.id.fragment_menu_linear_profile);
        // Waits for the saved last name before reading the other fields. The postcode comes back
        // as "02101" with its leading zero kept.
        waitUntil("the profile shown again", () -> text(main, R.id.fragment_add_address_profile_edittext_last_name).equals("Edited"));
        assertEquals("Boston", text(main, R.id.fragment_add_address_profile_edittext_city));
        assertEquals("United States", text(main, R.id.fragment_add_address_profile_textview_country));
        assertEquals("02101", text(main, R.id.fragment_signup_edittext_postcode_zip));
    }

    @Test
    public void businessCardChosenSentAndShownByItsName() throws Exception {
        // The business_card setting makes the profile show the card field. The finally block sets
        // it back to "0".
        AppDriver.backend().setting("business_card", "1");
        try {
            Shop.Customer customer = AppDriver.backend().addCustomer("profile-card@example.com", "card1234", "Cora", "Card", "1", "5558004001");
            MainActivity main = AppDriver.startSignedIn("profile-card@example.com", "card1234");
            // Storage permissions are granted up front, so choosing a file goes straight to the
            // picker.
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            openAccountMenu(main);
            click(main, R.id.fragment_menu_linear_profile);
            waitUntil("the profile shown", () -> text(main, R.id.fragment_add_address_profile_edittext_first_name).equals("Cora"));
            assertEquals("Business card", text(main, R.id.filenamestaring));
            assertEquals("Choose file", text(main, R.id.fragment_signup_textview_choosefile));

            // the chooser's PDF option; the document picker hands back a PDF
            click(main, R.id.fragment_signup_textview_choosefile);
            // Item 1, the second entry of the chooser, is the PDF option. The started picker
            // intent is captured so a result can be fed back to it.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
            File pdf = new File(main.getCacheDir(), "card.pdf");
            // The file is given known bytes, so the bytes the backend keeps can be compared with
            // the file.
            Files.write(pdf.toPath(), "%PDF-1.4 Cora Card".getBytes());
            // The picker's result is a file Uri to that cached PDF, and the profile then shows its
            // name, card.pdf.
            shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
            assertEquals("card.pdf", text(main, R.id.fragment_signup_textview_filename));
            pick(main, R.id.fragment_add_address_profile_textview_country, "United States");
            type(main, R.id.fragment_add_address_profile_edittext_mobile, "5558004001");
            click(main, R.id.fragment_add_address_profile_textview_save);
            // The backend keeps the upload under "business-card-" plus the customer id plus
            // ".pdf". The reopened profile shows that stored name, not card.pdf.
            String name = "business-card-" + customer.id + ".pdf";
            waitUntil("the card kept", () -> customer.files.containsKey(name));
            assertArrayEquals(Files.readAllBytes(pdf.toPath()), customer.files.get(name));
            SearchTest.top(main, FragmentMenu.class); // the app has the save's answer: back on the menu

            click(main, R.id.fragment_menu_linear_profile);
            waitUntil("the card shown by its name", () -> text(main, R.id.fragment_signup_textview_filename).equals(name));
        } finally {
            AppDriver.backend().setting("business_card", "0");
        }
    }

    /**
     * Checks three refusals in turn: an empty mandatory field, a too-short mobile, and a mobile
     * already used by another account.
     */
    @Test
    public void profileFieldChecks() {
        Shop.Customer customer = AppDriver.backend().addCustomer("profile-checks@example.com", "check1234", "Cal", "Checks", "1", "5558002001");
        MainActivity main = AppDriver.startSignedIn("profile-checks@example.com", "check1234");
        openAccountMenu(main);
        click(main, R.id.fragment_menu_linear_profile);
        waitUntil("the profile shown", () -> text(main, R.id.fragment_add_address_profile_edittext_first_name).equals("Cal"));
        pick(main, R.id.fragment_add_address_profile_textview_country, "United States");

        type(main, R.id.fragment_add_address_profile_edittext_first_name, "");
        type(main, R.id.fragment_add_address_profile_edittext_mobile, "5558002001");
        click(main, R.id.fragment_add_address_profile_textview_save);
        // The expected message is read from the app's language data, so the check follows whatever
        // wording that data holds.
        waitUntil("mandatory fields asked", () -> screen(main).contains(lang(main).getFillallmadatoryfields()));

        type(main, R.id.fragment_add_address_profile_edittext_first_name, "Cal");
        // Five digits are refused before saving, with the language data's valid-mobile message.
        type(main, R.id.fragment_add_address_profile_edittext_mobile, "55580");
        click(main, R.id.fragment_add_address_profile_textview_save);
        waitUntil("short mobile refused", () -> screen(main).contains(lang(main).getValidmobilenumber()));

        // the mobile number of another account: the backend refuses it
        type(main, R.id.fragment_add_address_profile_edittext_mobile, "5551234567");
        // This number belongs to another account, so the backend refuses it and the customer's
        // stored mobile stays 5558002001.
        click(main, R.id.fragment_add_address_profile_textview_save);
        waitUntil("taken mobile refused", () -> screen(main).contains("An account with this mobile number already exists"));
        assertEquals("5558002001", customer.mobile);
    }

    /**
     * Runs one bank account through add, edit, use as the payout target, and delete, checking
     * backend and screen at each step.
     */
    @Test
    public void bankAccountAddedUpdatedUsedForThePayoutAndDeleted() {
        Shop.Customer customer = AppDriver.backend().addCustomer("profile-wallet@example.com", "wallet1234", "Wes", "Wallet", "1", "5558003001");
        // The balance is set before sign-in, so the wallet shows $150.00 as soon as it loads.
        customer.wallet = 150;
        MainActivity main = AppDriver.startSignedIn("profile-wallet@example.com", "wallet1234");
        openAccountMenu(main);
        click(main, R.id.fragment_menu_linear_wallet);
        waitUntil("the balance shown", () -> text(main, R.id.fragment_wallet_textview_total_amount).equals("Total Amount: $150.00"));

        click(main, R.id.fragment_mywallet_bankDetails);
        click(main, R.id.fragment_bank_details_add_bank);
        Dialog add = ShadowDialog.getLatestDialog();
        // Saving the empty dialog asks for the bank name first.
        add.findViewById(R.id.popup_add_bank_textview_save_Details).performClick();
        waitUntil("bank name asked", () -> screen(main).contains("Please Enter Bank Name"));
        ((EditText) add.findViewById(R.id.popup_add_bank_edittext_Bank_name)).setText("First Bank");
        ((EditText) add.findViewById(R.id.popup_add_bank_edittext_account_no)).setText("12345678901234567");
        ((EditText) add.findViewById(R.id.popup_add_bank_edittext_ifsc_code)).setText("FBNK0001");
        // A 17-digit account number is refused. The 10-digit one typed next is accepted and listed
        // masked, with only its last four digits shown.
        add.findViewById(R.id.popup_add_bank_textview_save_Details).performClick();
        waitUntil("long account number refused", () -> screen(main).contains("Please Enter Valid Account No"));
        ((EditText) add.findViewById(R.id.popup_add_bank_edittext_account_no)).setText("1234567890");
        add.findViewById(R.id.popup_add_bank_textview_save_Details).performClick();
        waitUntil("the account listed", () -> screen(main).contains("******7890"));
        assertEquals(1, customer.bankDetails.size());

        click(main, R.id.row_bank_details_imageview_edit);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("1234567890", ((EditText) edit.findViewById(R.id.popup_add_bank_edittext_account_no)).getText().toString());
        // the edit is checked as the add is, and a refusal of the backend is told with the dialog still open
        ((EditText) edit.findViewById(R.id.popup_add_bank_edittext_ifsc_code)).setText("FBNK000100012");
        // A 13-character IFSC code is refused on edit, as on add. The 8-character code typed next
        // is accepted.
        edit.findViewById(R.id.popup_add_bank_textview_save_Details).performClick();
        waitUntil("long IFSC code refused", () -> screen(main).contains("Please Enter Valid IFSC Code"));
        ((EditText) edit.findViewById(R.id.popup_add_bank_edittext_ifsc_code)).setText("FBNK0001");
        ((EditText) edit.findViewById(R.id.popup_add_bank_edittext_account_no)).setText("12345");
        edit.findViewById(R.id.popup_add_bank_textview_save_Details).performClick();
        waitUntil("short account number refused", () -> screen(main).contains("Please enter a valid account number"));
        // The 5-digit account number is refused with the dialog still open, and the backend keeps
        // the old number.
        assertTrue(edit.isShowing());
        assertEquals("1234567890", customer.bankDetails.get(0).get("bank_account_number").getAsString());
        ((EditText) edit.findViewById(R.id.popup_add_bank_edittext_account_no)).setText("1234567890");
        ((EditText) edit.findViewById(R.id.popup_add_bank_edittext_Bank_name)).setText("Second Bank");
        edit.findViewById(R.id.popup_add_bank_textview_save_Details).performClick();
        waitUntil("the account renamed", () -> screen(main).contains("Second Bank"));
        assertEquals("Second Bank", customer.bankDetails.get(0).get("bank_name").getAsString());

        // the wallet opened again (it reads the bank accounts when it opens): the payout request to that account
        main.onBackPressed();
        main.onBackPressed();
        click(main, R.id.fragment_menu_linear_wallet);
        CheckoutTest.loaded(main);
        click(main, R.id.fragment_mywallet_withdraetobank);
        Dialog request = ShadowDialog.getLatestDialog();
        // Submitting without a bank asks for one. The bank picker then lists the single saved
        // account.
        request.findViewById(R.id.popup_zipcode_textview_submit).performClick();
        waitUntil("a bank asked", () -> screen(main).contains("Please Select Bank for Withdraw"));
        request.findViewById(R.id.popup_edittext_selectBank).performClick();
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_country_listview);
        waitUntil("banks listed", () -> banks.getChildCount() == 1);
        banks.getChildAt(0).performClick();
        request.findViewById(R.id.popup_zipcode_textview_submit).performClick();
        waitUntil("the payout in the transactions", () -> screen(main).contains("Withdrawal to Second Bank"));
        // The payout is the store's 100, so the balance goes from 150 to 50. The transaction shows
        // the amount as -$100.0.
        assertEquals("-$100.0", text(main, R.id.fragment_mywallet_textview_amount));
        // the store's wallet_max_withdrawal (100) is paid out; the app asks at least that much for a request
        assertEquals("Total Amount: $50.00", text(main, R.id.fragment_wallet_textview_total_amount));
        assertEquals(50.0, customer.wallet, 0.001);
        // With 50 left, below the 100 a request needs, a second request is refused.
        click(main, R.id.fragment_mywallet_withdraetobank);
        waitUntil("a small balance refused", () -> screen(main).contains("You can only request withdrawal if you have amount more than 100"));

        click(main, R.id.fragment_mywallet_bankDetails);
        // Deleting the only account empties the customer's bankDetails. The list on screen must
        // then have no rows.
        click(main, R.id.row_bank_details_imageview_delete);
        waitUntil("the account deleted", customer.bankDetails::isEmpty);
        ListView accounts = (ListView) shown(main, R.id.fragment_bank_details_listview);
        waitUntil("the list emptied", () -> accounts.getAdapter().getCount() == 0);
    }

    // ------------------------------------------------------------------ helpers

    private static String text(MainActivity main, int id) {
        // Reads the current text of the view that AppDriver.shown returns for the id.
        return ((TextView) shown(main, id)).getText().toString();
    }

    private static GetLanguageData.GetLanguage lang(MainActivity main) {
        // Reads the app's stored language strings, so expected messages match the app's own
        // wording.
        return new PostParseGet(main).getLangDataObj(main);
    }

    private static String screen(MainActivity main) {
        // Describes the activity's whole decor view, so a message is found wherever it appears in
        // the activity's window.
        return describe(main.getWindow().getDecorView());
    }
}
