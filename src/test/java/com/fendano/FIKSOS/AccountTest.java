/*
 * Drives the app through its account flows under Robolectric against the stub store backend that
 * AppDriver starts once and shares across the run. Each test starts from the launcher through
 * AppDriver, types and taps on the shown screens, then checks both the screen and the backend's
 * customer record (active flag, sessions, addresses, stored files, password). Backend calls answer
 * in the background, so results are awaited with waitUntil, which idles the main looper until a
 * condition holds or twenty seconds pass. Tests that raise a backend setting set it back once it
 * has done its work. Three helpers at the end read the app's language strings, the visible screen
 * text and a field's error.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.click;
import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.firstShown;
import static com.fendano.FIKSOS.AppDriver.next;
import static com.fendano.FIKSOS.AppDriver.openAccountMenu;
import static com.fendano.FIKSOS.AppDriver.pick;
import static com.fendano.FIKSOS.AppDriver.shown;
import static com.fendano.FIKSOS.AppDriver.startToLogin;
import static com.fendano.FIKSOS.AppDriver.type;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.IntroductionScreen;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.controllers.StoreSelection;
import com.fendano.FIKSOS.stubs.backend.Shop;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Sign-up, login by password and by code, social login, forgot and reset password, guest checkout, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Signs up across the pages with a business card PDF, checks the inactive account and its
     * stored card, activates it by the sent code, logs out, then logs in again by password and
     * opens the profile.
     */
    @Test
    public void signUpVerifyLogoutThenLoginByPassword() throws Exception {
        // Raised to "1" only while startToLogin runs and set back to "0" at once, so the backend,
        // shared by every test in the run, does not ask other starts for a card; this start still
        // shows the card page below.
        AppDriver.backend().setting("business_card", "1"); // the sign-up's third page asks for a business card
        MainActivity main = startToLogin();
        AppDriver.backend().setting("business_card", "0");
        click(main, R.id.fragment_login_screen_textview_signup);

        type(main, R.id.fragment_new_login_first_edittext_first_name, "Sam");
        type(main, R.id.fragment_new_login_first_edittext_last_name, "Signup");
        click(main, R.id.fragment_new_login_first_textview_next);

        type(main, R.id.fragment_new_login_second_edittext_email, "account-signup@example.com");
        type(main, R.id.fragment_new_login_second_edittext_phone_code, "+1");
        type(main, R.id.fragment_new_login_second_edittext_mobile, "5557001001");
        type(main, R.id.fragment_new_login_second_edittext_city, "Springfield");
        click(main, R.id.fragment_new_login_second_textview_next);

        // the card chosen on the third page: the document picker hands back a PDF
        click(main, R.id.fragment_new_login_third_textview_business_card_choose);
        // The picker's intent has to be taken before receiveResult, which routes the result back
        // to the activity that started it by that same intent.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        File pdf = new File(main.getCacheDir(), "signup-card.pdf");
        // These bytes are what the backend must store as the card; the test compares them byte for
        // byte before opening the profile.
        Files.write(pdf.toPath(), "%PDF-1.4 Sam Signup".getBytes());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The label shows the picked file's name alone, not its path.
        assertEquals("signup-card.pdf", ((TextView) shown(main, R.id.fragment_new_login_third_textview_business_card_filename)).getText().toString());
        click(main, R.id.fragment_new_login_third_textview_next);

        type(main, R.id.fragment_new_login_fourth_edittext_password, "signup123");
        type(main, R.id.fragment_new_login_fourth_edittext_confirm_password, "signup123");
        type(main, R.id.fragment_new_login_fourth_edittext_telephone, "5557001002");
        click(main, R.id.fragment_new_login_fourth_textview_register);

        // Waiting for the code screen also waits for the registration call, so the backend record
        // read next exists.
        shown(main, R.id.fragment_verification_textview_submit);
        Shop.Customer customer = AppDriver.backend().shop().customer("account-signup@example.com");
        // "0" until the code is entered; after verification the same record must read "1".
        assertEquals("0", customer.isActive);
        assertEquals("Springfield", customer.addresses.get(0).get("city").getAsString());
        // The stored file's key joins the backend's customer id: for id 42 it is
        // "business-card-42.pdf", and its bytes must equal the PDF text written above.
        assertEquals("%PDF-1.4 Sam Signup", new String(customer.files.get("business-card-" + customer.id + ".pdf")));
        // lastCode gives the code the backend last sent to this email, so no mail is needed.
        type(main, R.id.fragment_verification_edittext_verification_code, AppDriver.backend().lastCode("account-signup@example.com"));
        click(main, R.id.fragment_verification_textview_submit);

        // The home page is recognised by its "Best sellers" text, the same sign startToHome waits
        // for.
        waitUntil("home shown signed in", () -> screen(main).contains("Best sellers"));
        assertEquals("1", customer.isActive);
        assertEquals("Sam Signup", main.mTextViewTitleName.getText().toString());

        // a product in the cart, then logout from the account menu: the local cart is emptied
        firstShown(main.getWindow().getDecorView(), R.id.btn_addBag_quick).performClick();
        // One quick add makes the count 1 for this supplier and customer; after logout the same
        // count must drop to 0.
        waitUntil("added to the cart", () -> new DBService().getTotalCartCount(main, Tags.SUPPLIER_ID, customer.id) == 1);
        openAccountMenu(main);
        click(main, R.id.fragment_menu_linear_logout);
        // Logout asks for confirmation first; the latest dialog is tapped only once it is showing.
        waitUntil("logout asked", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sweet_alert_button_confirm).performClick();
        // customer.sessions is the backend's own list, so this proves the logout reached the
        // server, not just the screen.
        waitUntil("logged out", customer.sessions::isEmpty);
        waitUntil("local cart emptied", () -> new DBService().getTotalCartCount(main, Tags.SUPPLIER_ID, customer.id) == 0);
        // Saved addresses are cleared along with the cart: none remain on the device.
        assertEquals(0, new DBService().getAddressData(main).size());

        // the menu now offers the login, by email and password
        openAccountMenu(main);
        click(main, R.id.fragment_menu_linear_login);
        type(main, R.id.fragment_login_screen_edittext_email, "account-signup@example.com");
        type(main, R.id.fragment_login_screen_edittext_password, "signup123");
        click(main, R.id.fragment_login_screen_textview_login);
        // Both must hold: one new backend session, and the user the app stored on the device
        // carries this customer's email, read through the same PostParseGet store the app uses.
        waitUntil("signed in again", () -> customer.sessions.size() == 1
                && customer.email.equals(new PostParseGet(main).getUserDataObj(main).getData().getUser().getApp_user_email()));
        // The remembered-login preference must not hold the password in plain text; a missing key
        // reads as "" and passes.
        assertFalse(main.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, 0).getString(Tags.TAG_PASSWORD, "").contains("signup123"));
        openAccountMenu(main);
        shown(main, R.id.fragment_menu_linear_logout);
        assertTrue(screen(main).contains("Welcome Sam"));

        // the card sent with the sign-up is kept as a file: the profile shows its name
        String card = "business-card-" + customer.id + ".pdf";
        // The profile check below relies on the card kept since sign-up, so its bytes are first
        // compared with the picked file.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), customer.files.get(card));
        click(main, R.id.fragment_menu_linear_profile);
        // Awaited because the profile loads in the background; the label must show the stored
        // name, for example "business-card-42.pdf".
        waitUntil("the card shown by its name", () -> card.equals(((TextView) shown(main, R.id.fragment_signup_textview_filename)).getText().toString()));
    }

    /**
     * Logs in by a one-time code: a wrong code is refused, a resent code signs in, and only that
     * sign-in opens a session.
     */
    @Test
    public void loginWithCodeRefusesAWrongCodeAndTakesTheResentOne() {
        Shop.Customer customer = AppDriver.backend().addCustomer("account-otp@example.com", "otp12345", "Olga", "Otp", "1", "5557002001");
        MainActivity main = startToLogin();
        type(main, R.id.fragment_login_screen_edittext_email, "account-otp@example.com");
        click(main, R.id.fragment_login_screen_textview_login_otp);

        shown(main, R.id.fragment_verification_textview_submit);
        String first = AppDriver.backend().lastCode("account-otp@example.com");
        // The typed code always differs from the sent one: "9999" unless that was sent, then
        // "8888".
        type(main, R.id.fragment_verification_edittext_verification_code, first.equals("9999") ? "8888" : "9999");
        click(main, R.id.fragment_verification_textview_submit);
        // The refusal comes back from the backend, so the error is awaited rather than read at
        // once; it must equal the app's language string.
        waitUntil("wrong code refused", () -> error(main, R.id.input_layout_verification).equals(lang(main).getEntervalidcode()));

        click(main, R.id.fragment_verification_textview_resend_code);
        // Times out after twenty seconds if the resent code equals the first, so the backend has
        // to send a fresh code each time.
        waitUntil("a new code sent", () -> !first.equals(AppDriver.backend().lastCode("account-otp@example.com")));
        type(main, R.id.fragment_verification_edittext_verification_code, AppDriver.backend().lastCode("account-otp@example.com"));
        click(main, R.id.fragment_verification_textview_submit);
        waitUntil("signed in", () -> main.mTextViewTitleName.getText().toString().equals("Olga Otp"));
        // Exactly one session shows the refused code opened none.
        assertEquals(1, customer.sessions.size());
    }

    /**
     * The Facebook login is cancelled while no account is set for it, then signs in once one is,
     * creating a social customer on the backend.
     */
    @Test
    public void facebookLoginIsCancelledUnlessTheStandInHasAnAccount() throws Exception {
        MainActivity main = startToLogin();
        click(main, R.id.fragment_login_screen_linear_facebook);
        // With no account set for the Facebook login, the tap ends in the cancelled message.
        waitUntil("cancelled", () -> screen(main).contains(main.getString(R.string.account_social_cancelled)));

        // The account set here is what the Facebook login hands back, so the same tap now signs in
        // as Fay Book.
        LoginManager.setStandInAccount(new JSONObject().put("id", "fb-501").put("email", "account-facebook@example.com")
                .put("first_name", "Fay").put("last_name", "Book"));
        try {
            click(main, R.id.fragment_login_screen_linear_facebook);
            waitUntil("signed in", () -> main.mTextViewTitleName.getText().toString().equals("Fay Book"));
        } finally {
            // Cleared in finally so other tests get the cancelled path again, even if this sign-in
            // times out.
            LoginManager.setStandInAccount(null);
        }
        Shop.Customer customer = AppDriver.backend().shop().customer("account-facebook@example.com");
        // A social sign-in creates the backend customer marked with its provider and an empty
        // password.
        assertEquals("facebook", customer.socialProvider);
        assertEquals("", customer.password);
    }

    /**
     * Forgot password: the code screen for an account without a mobile, then a local code check,
     * the reset's length and match checks, and sign-in with the new password.
     */
    @Test
    public void forgotPasswordCodeThenResetSignsIn() {
        Shop.Customer customer = AppDriver.backend().addCustomer("account-forgot@example.com", "old12345", "Fred", "Forgot", "1", "5557003001");
        MainActivity main = startToLogin();

        // an account without a mobile number: its code screen names the email alone
        AppDriver.backend().addCustomer("account-nomobile@example.com", "old12345", "Nina", "Nomobile", "", "");
        // This account was created with empty mobile fields.
        type(main, R.id.fragment_login_screen_edittext_email, "account-nomobile@example.com");
        click(main, R.id.fragment_login_screen_textview_forgot_password);
        // The exact masked text the code screen shows when the account has no mobile number.
        assertEquals("We have sent a verification code on acc xxxx@xx.com",
                ((TextView) shown(main, R.id.fragment_verification_textview_verification_lable)).getText().toString());
        // Back returns to the login screen, whose email field is reused below.
        main.onBackPressed();

        type(main, R.id.fragment_login_screen_edittext_email, "account-forgot@example.com");
        click(main, R.id.fragment_login_screen_textview_forgot_password);

        shown(main, R.id.fragment_verification_textview_submit);
        // Two digits fail the length check on the device, so the error is read at once without
        // waiting.
        type(main, R.id.fragment_verification_edittext_verification_code, "12");
        click(main, R.id.fragment_verification_textview_submit);
        assertEquals(lang(main).getEnter4digitcode(), error(main, R.id.input_layout_verification));
        type(main, R.id.fragment_verification_edittext_verification_code, AppDriver.backend().lastCode("account-forgot@example.com"));
        click(main, R.id.fragment_verification_textview_submit);

        // "new1" has four characters, under the minimum of 6 passed to the message.
        type(main, R.id.fragment_reset_password_edittext_password, "new1");
        click(main, R.id.fragment_reset_password_textview_submit);
        assertEquals(main.getString(R.string.account_password_short, 6), error(main, R.id.fragment_reset_password_input_layout_password));
        type(main, R.id.fragment_reset_password_edittext_password, "new12345");
        // The confirmation differs in its digits, so the mismatch error shows on the confirm
        // field.
        type(main, R.id.fragment_reset_password_edittext_confirm_password, "new54321");
        click(main, R.id.fragment_reset_password_textview_submit);
        assertEquals(lang(main).getPasswordnotmatch(), error(main, R.id.fragment_reset_password_input_layout_confirm_password));
        type(main, R.id.fragment_reset_password_edittext_confirm_password, "new12345");
        click(main, R.id.fragment_reset_password_textview_submit);

        // A valid reset signs in directly, with no separate login step.
        waitUntil("signed in with the new password", () -> main.mTextViewTitleName.getText().toString().equals("Fred Forgot"));
        // The backend record now holds the new password.
        assertEquals("new12345", customer.password);
    }

    /**
     * Registers through the guest checkout form from the account menu, activates the guest by the
     * sent code and checks the stored address.
     */
    @Test
    public void guestCheckoutRegistrationWithItsCode() {
        MainActivity main = AppDriver.startToHome();
        openAccountMenu(main);
        click(main, R.id.fragment_menu_linear_login);
        click(main, R.id.fragment_login_screen_textview_guest_checkout);

        // Submitting the empty form stops at the first name check.
        click(main, R.id.guest_checkout_register_textview_submit);
        assertEquals(lang(main).getEnterfirstname(), error(main, R.id.guest_checkout_register_input_first_name));
        type(main, R.id.guest_checkout_register_edittext_first_name, "Gina");
        type(main, R.id.guest_checkout_register_edittext_last_name, "Guest");
        type(main, R.id.guest_checkout_register_edittext_email, "account-guest@example.com");
        type(main, R.id.guest_checkout_register_edittext_mobile, "5557004001");
        type(main, R.id.guest_checkout_register_edittext_address1, "1 Guest Lane");
        // pick taps the field, waits for the picker dialog listing the entry, taps its row and
        // waits until the field shows it.
        pick(main, R.id.guest_checkout_register_edittext_country, "United States");
        // the country's states load in the background; the field then opens their picker
        CheckoutTest.loaded(main);
        // The state picker can list California only after the country's states have loaded, which
        // is awaited just above.
        pick(main, R.id.guest_checkout_register_edittext_state, "California");
        type(main, R.id.guest_checkout_register_edittext_city, "Los Angeles");
        type(main, R.id.guest_checkout_register_edittext_postcode, "90001");
        click(main, R.id.guest_checkout_register_textview_submit);

        shown(main, R.id.fragment_verification_textview_submit);
        Shop.Customer guest = AppDriver.backend().shop().customer("account-guest@example.com");
        assertEquals("0", guest.isActive);
        type(main, R.id.fragment_verification_edittext_verification_code, AppDriver.backend().lastCode("account-guest@example.com"));
        click(main, R.id.fragment_verification_textview_submit);
        // Leaving the verification screen is the sign that the activation finished; a shown submit
        // button means it is still open.
        waitUntil("back from the login screens", () -> firstShown(main.getWindow().getDecorView(), R.id.fragment_verification_textview_submit) == null);
        assertEquals("1", guest.isActive);
        assertEquals("Los Angeles", guest.addresses.get(0).get("city").getAsString());
        // The picked state reaches the backend as a region id, not as its name.
        assertEquals("1", guest.addresses.get(0).get("region_id").getAsString());
        assertEquals("Gina Guest", main.mTextViewTitleName.getText().toString());
    }

    /**
     * With app_autologout set, a signed-in user is logged out after a minute without a tap and
     * left as a guest on the home page.
     */
    @Test
    public void autoLogoutWhenTheSettingsGiveATimeout() {
        Shop.Customer customer = AppDriver.backend().addCustomer("account-idle@example.com", "idle1234", "Ida", "Idle", "1", "5557005001");
        // Reset in finally because the backend is shared by every test in the run.
        AppDriver.backend().setting("app_autologout", "1");
        try {
            MainActivity main = startToLogin();
            type(main, R.id.fragment_login_screen_edittext_email, "account-idle@example.com");
            type(main, R.id.fragment_login_screen_edittext_password, "idle1234");
            click(main, R.id.fragment_login_screen_textview_login);
            // Both the backend session and the title are awaited, so the idle minute starts from a
            // signed-in app.
            waitUntil("signed in", () -> customer.sessions.size() == 1 && "Ida Idle".equals(main.mTextViewTitleName.getText().toString()));

            // a minute without a tap (the clock moved on at once, the due tasks then run)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
            // waitUntil idles the looper, which runs the logout task that fell due when the clock
            // moved 61 seconds on.
            waitUntil("logged out after a minute", customer.sessions::isEmpty);
            SearchTest.top(main, FragmentHomeNewTheme.class); // the app has the logout's answer: a guest again, on the home page
            // The user stored on the device is now the one the logout's answer gave, not Ida's
            // record.
            assertEquals("2", new PostParseGet(main).getUserDataObj(main).getData().getUser().getIs_active());
        } finally {
            AppDriver.backend().setting("app_autologout", "");
        }
    }

    /**
     * Each login and sign-up field check shows its message, and failed sign-up checks send nothing
     * to the backend.
     */
    @Test
    public void fieldChecksShowTheCodesMessages() {
        MainActivity main = startToLogin();
        // An empty email fails on the device before any call.
        type(main, R.id.fragment_login_screen_edittext_email, "");
        click(main, R.id.fragment_login_screen_textview_login);
        assertEquals(lang(main).getEnteremail(), error(main, R.id.fragment_login_screen_input_layout_email));
        // Without "@" the format check refuses the email on the code login path too.
        type(main, R.id.fragment_login_screen_edittext_email, "jane.example.com");
        click(main, R.id.fragment_login_screen_textview_login_otp);
        assertEquals(main.getString(R.string.account_invalid_email), error(main, R.id.fragment_login_screen_input_layout_email));
        type(main, R.id.fragment_login_screen_edittext_email, "jane@example.com");
        click(main, R.id.fragment_login_screen_textview_login);
        // With a valid email the password check comes next.
        assertEquals(lang(main).getPleaseenterpassword(), error(main, R.id.fragment_login_screen_input_layout_password));
        type(main, R.id.fragment_login_screen_edittext_password, "wrong-password");
        click(main, R.id.fragment_login_screen_textview_login);
        // A wrong password passes the device's checks and reaches the backend, whose refusal text
        // is awaited on screen.
        waitUntil("the backend's refusal shown", () -> screen(main).contains("The email address or the password is wrong"));

        click(main, R.id.fragment_login_screen_textview_signup);
        // Next on an empty first page shows the first name error.
        click(main, R.id.fragment_new_login_first_textview_next);
        assertEquals(lang(main).getEnterfirstname(), error(main, R.id.fragment_new_login_first_input_first_name));
        type(main, R.id.fragment_new_login_first_edittext_first_name, "Ann");
        type(main, R.id.fragment_new_login_first_edittext_last_name, "Checks");
        click(main, R.id.fragment_new_login_first_textview_next);
        type(main, R.id.fragment_new_login_second_edittext_email, "account-checks@example.com");
        type(main, R.id.fragment_new_login_second_edittext_phone_code, "+1");
        type(main, R.id.fragment_new_login_second_edittext_mobile, "5557006001");
        // The fourth page follows the second directly: no card page, as business_card is not
        // raised to "1" for this start.
        click(main, R.id.fragment_new_login_second_textview_next);
        type(main, R.id.fragment_new_login_fourth_edittext_password, "abc");
        click(main, R.id.fragment_new_login_fourth_textview_register);
        // Three characters, under the minimum of 6.
        assertEquals(main.getString(R.string.account_password_short, 6), error(main, R.id.fragment_new_login_fourth_input_password));
        type(main, R.id.fragment_new_login_fourth_edittext_password, "abcdef");
        type(main, R.id.fragment_new_login_fourth_edittext_confirm_password, "abcdeg");
        click(main, R.id.fragment_new_login_fourth_textview_register);
        assertEquals(lang(main).getPasswordnotmatch(), error(main, R.id.fragment_new_login_fourth_input_confirm_password));
        // No customer record means the failed checks never sent the registration.
        assertEquals(null, AppDriver.backend().shop().customer("account-checks@example.com"));
    }

    // ------------------------------------------------------------------ helpers

    private static GetLanguageData.GetLanguage lang(MainActivity main) {
        // A new PostParseGet per call reads the language data the app stored, so expected messages
        // match what the app shows in its current language.
        return new PostParseGet(main).getLangDataObj(main);
    }

    private static String screen(MainActivity main) {
        // Covers the activity's own window; dialogs have windows of their own and are not
        // included.
        return describe(main.getWindow().getDecorView());
    }

    /**
     * Waits for the layout to show, then turns no error into "" so assertEquals compares strings,
     * never null.
     */
    private static String error(MainActivity main, int layoutId) {
        CharSequence error = ((TextInputLayout) shown(main, layoutId)).getError();
        return error == null ? "" : error.toString();
    }
}
