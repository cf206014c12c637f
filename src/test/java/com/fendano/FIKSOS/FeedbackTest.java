/*
 * Exercises the app's forms under Robolectric: the drawer's feedback form for a signed-in
 * customer, its field checks and its refusal of guests, and a product's form link and price
 * inquiry form. Each test reaches a form through MainActivity's views, fills its EditTexts and
 * submits. It then reads the result from the message bar found by snackbar and from the backend's
 * recorded forms, where lastForm picks the newest of one kind. signIn is package-visible and goes
 * through the toolbar's account menu to the login screen. tap waits just over a second first, so
 * repeated submits on one form register. A setting changed for a test is restored in a finally
 * block.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.FragmentFeedback;
import com.fendano.FIKSOS.views.FragmentProductDetailFullImage;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentSubmitForm;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The feedback / contact form of the drawer and its checks; a product's form link and inquiry form. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void customerRatesAndWritesFeedbackFromTheDrawerAndTheStoreKeepsIt() {
        String email = "feedback-form@example.com";
        // The customer exists before the app starts, with the password "secret123" that signIn
        // always types.
        AppDriver.backend().addCustomer(email, "secret123", "Fay", "Back");
        MainActivity main = AppDriver.startToHome();
        signIn(main, email);

        // The feedback entry is clicked through MainActivity's field, without opening the drawer
        // first.
        main.mLinearLayoutFeedback.performClick();
        waitUntil("feedback form", () -> current(main) instanceof FragmentFeedback);
        View form = current(main).getView();
        ViewGroup ratings = form.findViewById(R.id.lnr_Rating);
        // The store's rating questions are added as rows in lnr_Rating after the form appears; one
        // row means one question.
        waitUntil("the store's form", () -> ratings.getChildCount() == 1);
        // Name and email are already filled in from the signed-in customer's account.
        assertEquals("Fay Back | feedback-form@example.com | How was the delivery? | Submit |", describe(form));
        ViewGroup faces = ratings.findViewById(R.id.lnr_ImageDisplay);
        assertEquals(5, faces.getChildCount());
        // Five faces, picked by index: the fourth (index 3) is sent as "Good", as asserted below.
        faces.getChildAt(3).performClick();
        // The remarks field is built at run time as the first child of edt_Dynamic, its hint
        // coming from the store's form.
        TextInputLayout remarksField = (TextInputLayout) ((ViewGroup) form.findViewById(R.id.edt_Dynamic)).getChildAt(0);
        assertEquals("Anything else to tell us?", remarksField.getHint().toString());
        EditText remarks = remarksField.getEditText();
        remarks.setText("Friendly driver");
        ((EditText) form.findViewById(R.id.fragment_contact_us_edittext_suggestion)).setText("Great shop");
        form.findViewById(R.id.fragment_contact_us_textview_submit).performClick();

        // On success the form closes itself, so leaving FragmentFeedback marks the end of the
        // send.
        waitUntil("sent and closed", () -> !(current(main) instanceof FragmentFeedback));
        assertEquals("Thank you, we will get back to you soon", snackbar(main));
        // lastForm takes the newest ContactUsWebservice entry, so forms sent by earlier tests do
        // not interfere.
        JsonObject sent = lastForm("ContactUsWebservice");
        assertEquals("Fay Back", sent.get("name").getAsString());
        assertEquals(email, sent.get("email").getAsString());
        assertEquals("Great shop", sent.get("message").getAsString());
        assertEquals("Good", sent.get("delivery").getAsString());
        assertEquals("Friendly driver", sent.get("remarks").getAsString());
    }

    @Test
    public void feedbackNeedsACustomerAndNameEmailAndMessage() {
        MainActivity main = AppDriver.startToHome();
        // As a guest the entry only shows a message and leaves the current screen in place.
        main.mLinearLayoutFeedback.performClick();
        waitUntil("the guest is told", () -> "Please login to give feedback".equals(snackbar(main)));
        assertFalse(current(main) instanceof FragmentFeedback);

        String email = "feedback-checks@example.com";
        AppDriver.backend().addCustomer(email, "secret123", "Fred", "Checks");
        signIn(main, email);
        main.mLinearLayoutFeedback.performClick();
        waitUntil("feedback form", () -> current(main) instanceof FragmentFeedback);
        View form = current(main).getView();
        EditText name = form.findViewById(R.id.fragment_contact_us_edittext_user_name);
        EditText mail = form.findViewById(R.id.fragment_contact_us_edittext_user_email);
        View submit = form.findViewById(R.id.fragment_contact_us_textview_submit);
        // The number of forms held before the attempts; it is compared at the end to show that no
        // failing submit sent one.
        int sent = AppDriver.backend().shop().forms().size();

        // The checks report one problem at a time, name first, then email, then message; each step
        // fixes the field the previous one reported.
        name.setText("");
        tap(submit);
        assertEquals("Enter name", snackbar(main));
        name.setText("Fred");
        mail.setText("fred-at-example");
        tap(submit);
        // The email error shows on its TextInputLayout, not in the message bar; String.valueOf
        // turns a missing error into "null", so the assertion fails instead of throwing.
        TextInputLayout mailLayout = form.findViewById(R.id.fragment_contact_us_input_layout_email);
        assertEquals("Please enter a valid name", String.valueOf(mailLayout.getError()));
        mail.setText(email);
        tap(submit);
        assertEquals("Please enter a message", snackbar(main));
        assertEquals(sent, AppDriver.backend().shop().forms().size());
        assertTrue(current(main) instanceof FragmentFeedback);
    }

    @Test
    public void productFormLinkOpensItsPageAndInquiryFormChecksItsFieldsAndSendsTheInquiry() {
        // With wishlist_price at "0" the product page offers "Request for price", which the wait
        // below looks for; the finally puts back "1".
        AppDriver.backend().setting("wishlist_price", "0");
        try {
            MainActivity main = AppDriver.startToHome();
            // clickOn finds the product by its name anywhere in the window and clicks the
            // clickable view that holds it.
            clickOn(main.getWindow().getDecorView(), "Non-stick Frying Pan");
            waitUntil("product details", () -> current(main) instanceof FragmentProductDetails
                    && describe(current(main).getView()).contains("Request for price"));
            // the product's form link opens its page (a picture here)
            TextView link = current(main).getView().findViewById(R.id.form_link_textview_measurement);
            assertEquals("Care guide", link.getText().toString());
            // This form's page is a picture, so the link opens the full-image screen; back returns
            // to the product.
            link.performClick();
            waitUntil("the form's page", () -> current(main) instanceof FragmentProductDetailFullImage);
            main.onBackPressed();
            waitUntil("product details again", () -> current(main) instanceof FragmentProductDetails);

            // The call text view on the product page opens the inquiry form.
            current(main).getView().findViewById(R.id.fragment_product_details_new_design_textview_call).performClick();
            waitUntil("inquiry form", () -> current(main) instanceof FragmentSubmitForm);
            View form = current(main).getView();
            ((EditText) form.findViewById(R.id.fragment_submit_form_edittext_user_first_name)).setText("Ivy");
            ((EditText) form.findViewById(R.id.fragment_submit_form_edittext_user_last_name)).setText("Inquirer");
            ((EditText) form.findViewById(R.id.fragment_submit_form_edittext_email)).setText("ivy@example.com");
            EditText phone = form.findViewById(R.id.fragment_submit_form_edittext_phone);
            // Five digits are refused as a mobile number; the ten-digit number below passes.
            phone.setText("55512");
            View submit = form.findViewById(R.id.fragment_submit_form_textview_submit);
            submit.performClick();
            assertEquals("Please enter a valid mobile number", snackbar(main));
            phone.setText("5551234567");
            submit.performClick();
            // The city is checked after the phone, so its message only shows once the number is
            // valid.
            assertEquals("Enter city name", snackbar(main));
            ((EditText) form.findViewById(R.id.fragment_submit_form_edittext_city)).setText("Springfield");
            ((EditText) form.findViewById(R.id.fragment_submit_form_edittext_suggestion)).setText("Price for 20 pans?");
            submit.performClick();

            // On success the form closes and the product details are shown again.
            waitUntil("sent and back on the product", () -> current(main) instanceof FragmentProductDetails);
            assertEquals("Thank you for your inquiry: we will contact you soon", snackbar(main));
            JsonObject sent = lastForm("SubmitFormInquiryWebservice");
            assertEquals("ivy@example.com", sent.get("email").getAsString());
            assertEquals("5551234567", sent.get("telephone").getAsString());
            assertEquals("Price for 20 pans?", sent.get("message").getAsString());
            // The inquiry carries the id and name of the product it was opened from.
            assertEquals("301", sent.get("product_id").getAsString());
            assertEquals("Non-stick Frying Pan", sent.get("product_name").getAsString());
        } finally {
            AppDriver.backend().setting("wishlist_price", "1");
        }
    }

    /** Signs in from the account menu of the toolbar's options. */
    static void signIn(MainActivity main, String email) {
        // The toolbar's more button opens its options, and the account entry puts the account menu
        // in place, whose login item leads to the login screen.
        main.mRelativeLayoutMore.performClick();
        main.mLinearLayoutAccount.performClick();
        waitUntil("account menu", () -> main.findViewById(R.id.fragment_menu_linear_login) != null);
        main.findViewById(R.id.fragment_menu_linear_login).performClick();
        waitUntil("login screen", () -> main.findViewById(R.id.fragment_login_screen_edittext_email) != null);
        ((EditText) main.findViewById(R.id.fragment_login_screen_edittext_email)).setText(email);
        ((EditText) main.findViewById(R.id.fragment_login_screen_edittext_password)).setText("secret123");
        main.findViewById(R.id.fragment_login_screen_textview_login).performClick();
        // The login fields leave the view tree once sign-in succeeds; a failed login keeps them,
        // so the wait is never met.
        waitUntil("signed in", () -> main.findViewById(R.id.fragment_login_screen_edittext_email) == null);
    }

    /** Clicks the view a user taps to open what shows this text. */
    private static void clickOn(View root, String text) {
        // Throws AssertionError rather than returning quietly, so a missing text fails the test at
        // this point.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // Climbs from the text to the row or card that holds the click listener.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree; the search is depth-first, the first
        // whole-text match is returned, and null means no match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap after a pause, as the submit button ignores a second tap within a second (ClickGuard). */
    private static void tap(View view) {
        // Runs the main looper 1100 ms ahead, doing whatever falls due, so the one-second window
        // has passed before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    /** The message bar the screen shows ("" if none). */
    private static String snackbar(MainActivity main) {
        // The bar is found by its tag under the content view; a missing bar gives "", so tests
        // compare strings instead of checking for null.
        View bar = main.findViewById(android.R.id.content).findViewWithTag("fiksos_snackbar");
        return bar == null ? "" : ((TextView) bar).getText().toString();
    }

    private static JsonObject lastForm(String name) {
        List<JsonObject> forms = AppDriver.backend().shop().forms();
        // Walks from the end so the newest form of that kind wins; each recorded form names its
        // kind under "form".
        for (int i = forms.size() - 1; i >= 0; i--) {
            if (forms.get(i).get("form").getAsString().equals(name)) {
                return forms.get(i);
            }
        }
        throw new AssertionError("no " + name + " sent");
    }

    private static Fragment current(MainActivity main) {
        // The fragment in the main container is the screen in view; null when none has been added.
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }
}
