/*
 * Runs Robolectric tests on a phone-sized screen that have a signed-in customer place a
 * bank-transfer order, set it to Complete in the stub backend, and open the order's return form.
 * The tests then submit returns and follow them through the returns list, the return's details,
 * its messages and its cancellation. Each step acts through AppDriver's tap and dialogWith and
 * then checks the shown fragment, the snackbar text, or the return stored by the stub shop, which
 * myReturn finds by customer id. The helpers depend on one another's screens: returnForm leaves
 * the order's details beneath the form, and openReturn expects two back presses from there to
 * reach home.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.backend;
import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.dialogWith;
import static com.fendano.FIKSOS.AppDriver.shown;
import static com.fendano.FIKSOS.AppDriver.snackbar;
import static com.fendano.FIKSOS.AppDriver.tap;
import static com.fendano.FIKSOS.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.stubs.backend.Shop;
import com.fendano.FIKSOS.views.FragmentAddReturnForm;
import com.fendano.FIKSOS.views.FragmentMyOrderDetails;
import com.fendano.FIKSOS.views.FragmentReturnDetails;
import com.fendano.FIKSOS.views.FragmentReturnsList;
import com.fendano.FIKSOS.views.FragmentReturnsMessageList;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A return requested from a delivered order, the returns list, a return's details and
 * messages, cancel. A phone-sized screen: the order's details show their lines above the totals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReturnsTest {

    @Test
    public void requestAReturnAndSendAMessage() {
        // Each test signs in with its own address, so myReturn, which takes the first return of
        // the customer, sees only that test's return.
        MainActivity main = CheckoutTest.signedInCheckout("returns-message@example.com");
        Shop.Customer me = backend().shop().customer("returns-message@example.com");
        View form = returnForm(main, me);
        fill(form);

        // a photo from the gallery, on a device without a crop app: it is shown as picked
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40x30 PNG is encoded and registered with the shadow content resolver under the photo's
        // Uri, so the app can open that Uri as if the gallery had returned it.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(main.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        tap(form.findViewById(R.id.fragment_return_form_textview_upload_image));
        tap(dialogWith("Gallery"), "Gallery");
        // The gallery result is delivered for the very intent the app started, with the photo's
        // Uri as its data.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        Drawable shownPhoto = ((ImageView) form.findViewById(R.id.fragment_return_form_imageview1)).getDrawable();
        // The 40-pixel-wide image is shown as a 200-pixel-wide bitmap; a drawable that is not a
        // BitmapDrawable gives 0 and fails.
        assertEquals(200, shownPhoto instanceof BitmapDrawable ? ((BitmapDrawable) shownPhoto).getBitmap().getWidth() : 0);

        tap(form.findViewById(R.id.fragment_return_form_textview_submit_request));
        // Submitting returns the user to the order's details.
        waitUntil("back at the order", () -> shown(main) instanceof FragmentMyOrderDetails);
        assertEquals("Your return request has been sent", snackbar(main));
        JsonObject request = myReturn(me);
        assertEquals("Wrong size", request.get("reason_name").getAsString());
        // A newly stored return starts with the status Pending.
        assertEquals("Pending", request.get("status").getAsString());

        // the returns list of the menu, the return's details
        View details = openReturn(main);
        String shown = describe(details);
        // Passing the described text as the message prints the whole screen if the assertion
        // fails.
        assertTrue(shown, shown.contains("Status | Pending"));
        assertTrue(shown, shown.contains("Package condition | Packed | Resolution type | Refund | Add additional information | Too small"));
        assertTrue(shown, shown.contains("Wool Sweater #SWT-003 | Price | $48.00 | Qty | 1 | Reason | Wrong size"));

        // a message: an empty one is refused, a written one is added
        tap(details.findViewById(R.id.fragment_return_detail_linear_sendmessage));
        waitUntil("the messages", () -> shown(main) instanceof FragmentReturnsMessageList);
        View messages = shown(main).getView();
        assertTrue(describe(messages).contains("No message yet"));
        // Submitting with the field still empty is refused before anything is sent.
        tap(messages, "Submit request");
        assertEquals("Please enter a message", snackbar(main));
        ((TextView) messages.findViewById(R.id.fragment_return_message_edittext_suggestion)).setText("When will you collect it?");
        tap(messages, "Submit request");
        waitUntil("the message listed", () -> !describe(messages).contains("No message yet"));
        assertTrue(describe(messages), describe(messages).contains("When will you collect it?"));
        // The stored return now holds exactly one comment.
        assertEquals(1, myReturn(me).getAsJsonArray("comments").size());
    }

    @Test
    public void theFormsChecksThenTheReturnCancelled() {
        MainActivity main = CheckoutTest.signedInCheckout("returns-cancel@example.com");
        Shop.Customer me = backend().shop().customer("returns-cancel@example.com");
        View form = returnForm(main, me);

        // each choice the form asks for, in its order; delivered parcels need their consignment number
        assertEquals("Select reason", refusal(main, form));
        tap(form.findViewById(R.id.fragment_return_form_edittext_reason));
        tap(dialogWith("Wrong size"), "Wrong size");
        assertEquals("Select package condition", refusal(main, form));
        tap(form.findViewById(R.id.fragment_return_form_edittext_package));
        tap(dialogWith("Packed"), "Packed");
        assertEquals("Select resolution type", refusal(main, form));
        tap(form.findViewById(R.id.fragment_return_form_edittext_resolutiontype));
        tap(dialogWith("Exchange"), "Exchange");
        assertEquals("Select delivery status", refusal(main, form));
        tap(form.findViewById(R.id.fragment_return_form_edittext_delivery_status));
        tap(dialogWith("Delivered"), "Delivered");
        // Picking Delivered makes the consignment number required before the form goes on to the
        // other fields.
        assertEquals("Enter consignment number", refusal(main, form));
        ((TextView) form.findViewById(R.id.fragment_return_form_edittext_consignment_number_status)).setText("CN77");
        assertEquals("Add additional information", refusal(main, form));
        ((TextView) form.findViewById(R.id.fragment_return_form_edittext_information)).setText("Colour differs");
        assertEquals("Please agree to the terms to continue", refusal(main, form));
        // Nothing has been stored while any check still fails.
        assertEquals(null, myReturn(me));
        ((CheckBox) form.findViewById(R.id.fragment_return_form_checkbox_agree)).setChecked(true);
        tap(form.findViewById(R.id.fragment_return_form_textview_submit_request));
        waitUntil("back at the order", () -> shown(main) instanceof FragmentMyOrderDetails);
        assertEquals("Exchange", myReturn(me).get("resolution_type").getAsString());

        // cancelled from its details
        View details = openReturn(main);
        tap(details, "Cancel return");
        tap(dialogWith("Do you want to cancel this return?"), "Yes");
        // The cancel goes through the backend first, so the test waits for its confirming
        // snackbar.
        waitUntil("the return cancelled", () -> "Your return has been canceled".equals(snackbar(main)));
        // The stub stores "Canceled" while the details screen shows "Cancelled"; each spelling is
        // checked where it appears.
        assertEquals("Canceled", myReturn(me).get("status").getAsString());
        assertTrue(describe(details), describe(details).contains("Status | Cancelled"));
        // Once cancelled, the cancel row is no longer shown.
        assertTrue(!details.findViewById(R.id.fragment_return_detail_linear_cancel).isShown());
    }

    /** Taps Submit on the return form and gives the message it shows. */
    private static String refusal(MainActivity main, View form) {
        tap(form.findViewById(R.id.fragment_return_form_textview_submit_request));
        // The snackbar is read right after the tap; the refusals tested here show it at once.
        return snackbar(main);
    }

    /** A bank-transfer order of the signed-in customer, delivered by the store: the form to return its sweater. */
    private static View returnForm(MainActivity main, Shop.Customer me) {
        // Uses the OrdersTest helpers to place the order, find its code and open it.
        OrdersTest.placeByBankTransfer(main);
        String number = OrdersTest.lastOrder(me).data.get("order_code").getAsString();
        // Marking the order Complete in the backend is what lets the details offer Return.
        backend().setOrderStatus(number, "Complete");
        View details = OrdersTest.openOrder(main, number, "Complete");
        tap(details, "Return");
        waitUntil("the return form", () -> shown(main) instanceof FragmentAddReturnForm);
        return shown(main).getView();
    }

    /** Fills the return form: reason, package, refund, delivered with its consignment number, a note, agreed. */
    private static void fill(View form) {
        tap(form.findViewById(R.id.fragment_return_form_edittext_reason));
        tap(dialogWith("Wrong size"), "Wrong size");
        tap(form.findViewById(R.id.fragment_return_form_edittext_package));
        tap(dialogWith("Packed"), "Packed");
        tap(form.findViewById(R.id.fragment_return_form_edittext_resolutiontype));
        tap(dialogWith("Refund"), "Refund");
        tap(form.findViewById(R.id.fragment_return_form_edittext_delivery_status));
        tap(dialogWith("Delivered"), "Delivered");
        ((TextView) form.findViewById(R.id.fragment_return_form_edittext_consignment_number_status)).setText("CN123");
        ((TextView) form.findViewById(R.id.fragment_return_form_edittext_information)).setText("Too small");
        ((CheckBox) form.findViewById(R.id.fragment_return_form_checkbox_agree)).setChecked(true);
    }

    /** Back home, the account menu's Returns, the only return of this customer: its details' view. */
    private static View openReturn(MainActivity main) {
        // Two back presses lead from the order's details to home, as the menu entry is opened from
        // there.
        main.onBackPressed();
        main.onBackPressed();
        OrdersTest.openMenuEntry(main, "Returns");
        waitUntil("the return listed", () -> shown(main) instanceof FragmentReturnsList
                && describe(shown(main).getView()).contains("Wool Sweater"));
        // The customer has one return, so the first row with the product's name is the return.
        tap(shown(main).getView(), "Wool Sweater");
        waitUntil("its details", () -> shown(main) instanceof FragmentReturnDetails
                && describe(shown(main).getView()).contains("Wrong size"));
        return shown(main).getView();
    }

    private static JsonObject myReturn(Shop.Customer me) {
        for (JsonObject r : backend().shop().returns()) {
            // The stub's returns list is searched in order; the first return whose userid matches
            // is used, and null means none is stored.
            if (r.get("userid").getAsString().equals(me.id)) {
                return r;
            }
        }
        return null;
    }
}
