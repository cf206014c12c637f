/*
 * Runs the third sign-up screen, which shows only the fields that the store's settings switch on.
 * onCreateView decides which inputs are visible from a shared preference, the Tags flags and
 * NewLogin_First.isShown. Each choose button opens a document picker. onActivityResult then
 * encodes the picked file as base64 into a cache file and keeps that file's path and display name
 * in fields. next() checks the visible required inputs and the Aadhar length, then copies the
 * incoming arguments with this step's values added into a new NewLogin_Fourth. The static
 * readSavedBase64 turns a kept path back into base64 text.
 */
package com.fendano.FIKSOS.views.Login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.CartFragments;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sign-up, step 3 (only when the store asks for one of its fields): resale id, Aadhar number,
 * credit request and the documents (business card, resale certificate, PAN card) chosen from
 * the device and sent as base64.
 */
public class NewLogin_Third extends CartFragments implements View.OnClickListener {

    public static final String FRAGMENT_ID = "42";

    /**
     * Bundle keys under which next() hands this step's values onward; package visibility lets
     * other classes in this package read the same keys.
     */
    static final String KEY_RESALE_ID = "resale_id";
    static final String KEY_AADHAR_CARD = "aadhar_card";
    static final String KEY_IS_CREDIT = "is_credit";
    static final String KEY_BUSINESS_CARD = "business_card";
    static final String KEY_RESALE_CERTIFICATE = "resale_certificate";
    static final String KEY_PANCARD_COPY = "pancard_copy";
    /**
     * Appended to a document key to form the key of its display name, e.g. "business_card" +
     * "_name" gives "business_card_name".
     */
    static final String SUFFIX_FILE_NAME = "_name";

    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * decide which document slot the result fills.
     */
    private static final int PICK_BUSINESS_CARD = 11, PICK_RESALE_CERTIFICATE = 12, PICK_PANCARD_COPY = 13;
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, compared with the raw file size before encoding, so the
     * base64 file written for it can reach about 4/3 of that, roughly 6.99 MB.
     */
    private static final long MAX_DOCUMENT_SIZE = 5 * 1024 * 1024;

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    private Bundle mBundle;

    private TextInputLayout mTextInputLayoutResaleId, mTextInputLayoutAadharCard;
    private EditText mEditTextResaleId, mEditTextAadharCard;
    private CheckBox mCheckBoxIsCredit;
    private LinearLayout mLinearLayoutBusinessCard, mLinearLayoutResaleCertificate, mLinearLayoutPancardCopy;
    private TextView mTextViewBusinessCardName, mTextViewResaleCertificateName, mTextViewPancardCopyName, mTextViewNext, mTextViewStep;

    /**
     * These hold cache-file paths and display names, not the base64 itself; an empty string means
     * nothing was chosen, which next() treats as missing.
     */
    private String mStringBusinessCard = "", mStringBusinessCardName = "", mStringResaleCertificate = "",
            mStringResaleCertificateName = "", mStringPancardCopy = "", mStringPancardCopyName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // An empty Bundle stands in for absent arguments, so the copy made in next() needs no null
        // check.
        mBundle = getArguments() == null ? new Bundle() : getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_new_login_third, container, false);
        // Replaces the empty language object created in onCreate with the loaded language data,
        // which the hints and labels below read.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewStep = (TextView) fragmentView.findViewById(R.id.fragment_new_login_third_textview_step);
        // Shows this screen as step 3 out of the total that NewLogin_First.totalSteps works out.
        mTextViewStep.setText(getString(R.string.account_step, 3, NewLogin_First.totalSteps(mainActivity)));

        mTextInputLayoutResaleId = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_third_input_resale_id);
        mTextInputLayoutResaleId.setHint(mGetLanguage.getResaleid());
        mTextInputLayoutAadharCard = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_third_input_aadhar_card);
        mTextInputLayoutAadharCard.setHint(mGetLanguage.getAadhar_card());
        mEditTextResaleId = (EditText) fragmentView.findViewById(R.id.fragment_new_login_third_edittext_resale_id);
        mEditTextAadharCard = (EditText) fragmentView.findViewById(R.id.fragment_new_login_third_edittext_aadhar_card);
        mCheckBoxIsCredit = (CheckBox) fragmentView.findViewById(R.id.fragment_new_login_third_checkbox_is_credit);

        mLinearLayoutBusinessCard = (LinearLayout) fragmentView.findViewById(R.id.fragment_new_login_third_linear_business_card);
        mLinearLayoutResaleCertificate = (LinearLayout) fragmentView.findViewById(R.id.fragment_new_login_third_linear_resale_certificate);
        mLinearLayoutPancardCopy = (LinearLayout) fragmentView.findViewById(R.id.fragment_new_login_third_linear_pancard_copy);
        ((TextView) fragmentView.findViewById(R.id.fragment_new_login_third_textview_business_card_label)).setText(mGetLanguage.getBusinnes_cart());
        ((TextView) fragmentView.findViewById(R.id.fragment_new_login_third_textview_resale_certificate_label)).setText(mGetLanguage.getViewresalecertificate());
        ((TextView) fragmentView.findViewById(R.id.fragment_new_login_third_textview_pancard_copy_label)).setText(mGetLanguage.getPancard());
        mTextViewBusinessCardName = (TextView) fragmentView.findViewById(R.id.fragment_new_login_third_textview_business_card_filename);
        mTextViewResaleCertificateName = (TextView) fragmentView.findViewById(R.id.fragment_new_login_third_textview_resale_certificate_filename);
        mTextViewPancardCopyName = (TextView) fragmentView.findViewById(R.id.fragment_new_login_third_textview_pancard_copy_filename);
        mTextViewNext = (TextView) fragmentView.findViewById(R.id.fragment_new_login_third_textview_next);

        // The stored value must equal "1", ignoring case; a missing key yields "" and keeps the
        // resale id field hidden.
        boolean isResaleIdEnabled = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE)
                .getString("enable_resaleid", "").equalsIgnoreCase("1");
        mTextInputLayoutResaleId.setVisibility(isResaleIdEnabled ? View.VISIBLE : View.GONE);
        mTextInputLayoutAadharCard.setVisibility(Tags.bln_AadharCard ? View.VISIBLE : View.GONE);
        // The checkbox and the three document rows are shown according to entries in
        // Tags.mGlobalThirdPage, tested by NewLogin_First.isShown.
        mCheckBoxIsCredit.setVisibility(NewLogin_First.isShown(Tags.mGlobalThirdPage, "IsCredit") ? View.VISIBLE : View.GONE);
        mLinearLayoutBusinessCard.setVisibility(NewLogin_First.isShown(Tags.mGlobalThirdPage, "business_card") ? View.VISIBLE : View.GONE);
        mLinearLayoutResaleCertificate.setVisibility(NewLogin_First.isShown(Tags.mGlobalThirdPage, "enable_resaleidcertificate") ? View.VISIBLE : View.GONE);
        mLinearLayoutPancardCopy.setVisibility(NewLogin_First.isShown(Tags.mGlobalThirdPage, "AgentPancardChoose") ? View.VISIBLE : View.GONE);

        fragmentView.findViewById(R.id.fragment_new_login_third_textview_business_card_choose).setOnClickListener(this);
        fragmentView.findViewById(R.id.fragment_new_login_third_textview_resale_certificate_choose).setOnClickListener(this);
        fragmentView.findViewById(R.id.fragment_new_login_third_textview_pancard_copy_choose).setOnClickListener(this);
        mTextViewNext.setOnClickListener(this);
        ClickGuard.guard(mTextViewNext);
        return fragmentView;
    }

    /**
     * Hides the toolbar; it is run from both onResume and doWork so the toolbar is hidden on
     * either path.
     */
    public void onResumeData() {
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void doWork() {
        onResumeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fragment_new_login_third_textview_business_card_choose) {
            chooseDocument(PICK_BUSINESS_CARD);
        } else if (id == R.id.fragment_new_login_third_textview_resale_certificate_choose) {
            chooseDocument(PICK_RESALE_CERTIFICATE);
        } else if (id == R.id.fragment_new_login_third_textview_pancard_copy_choose) {
            chooseDocument(PICK_PANCARD_COPY);
        } else if (id == R.id.fragment_new_login_third_textview_next) {
            next();
        }
    }

    /**
     * Lets the customer pick an image or a PDF.
     */
    private void chooseDocument(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The request code comes back unchanged in onActivityResult and selects the slot to fill.
        startActivityForResult(Intent.createChooser(intent, mGetLanguage.getSelectoption()), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick returns here and leaves any earlier choice and its label as
        // they were.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri mUri = data.getData();
        String mStringName = getDisplayName(mUri);
        // When saving fails, the slot keeps its previous document and a snackbar is shown instead.
        String mStringDocumentPath = saveBase64(mUri);
        if (mStringDocumentPath == null) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCertificatesnackbar()).show(mainActivity);
            return;
        }
        // The new path and name replace any earlier choice for the same slot, and the label shows
        // the new name.
        if (requestCode == PICK_BUSINESS_CARD) {
            mStringBusinessCard = mStringDocumentPath;
            mStringBusinessCardName = mStringName;
            mTextViewBusinessCardName.setText(mStringName);
        } else if (requestCode == PICK_RESALE_CERTIFICATE) {
            mStringResaleCertificate = mStringDocumentPath;
            mStringResaleCertificateName = mStringName;
            mTextViewResaleCertificateName.setText(mStringName);
        } else if (requestCode == PICK_PANCARD_COPY) {
            mStringPancardCopy = mStringDocumentPath;
            mStringPancardCopyName = mStringName;
            mTextViewPancardCopyName.setText(mStringName);
        }
    }

    private String getDisplayName(Uri uri) {
        // The last path segment is the fallback name; it is kept when the provider gives no
        // display name or the query throws.
        String mStringName = uri.getLastPathSegment();
        Cursor mCursor = null;
        try {
            mCursor = mainActivity.getContentResolver().query(uri, null, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                int index = mCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // getColumnIndex returns -1 when the provider has no DISPLAY_NAME column, so the
                // fallback is kept.
                if (index >= 0) {
                    mStringName = mCursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return mStringName;
    }

    /**
     * Keeps the chosen document, base64, in a file of the cache folder and gives the file's path: a
     * document of megabytes doesn't fit in the arguments that are saved with the screens. Null when it
     * can't be read or is larger than 5 MB.
     */
    private String saveBase64(Uri uri) {
        InputStream mInputStream = null;
        try {
            mInputStream = mainActivity.getContentResolver().openInputStream(uri);
            if (mInputStream == null) {
                return null;
            }
            ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // The size is checked after each 8 KB chunk, so a 6 MB file stops after just over 5 MB
            // has been read; a file of exactly 5,242,880 bytes passes because the test is strictly
            // greater.
            while ((read = mInputStream.read(buffer)) != -1) {
                mByteArrayOutputStream.write(buffer, 0, read);
                if (mByteArrayOutputStream.size() > MAX_DOCUMENT_SIZE) {
                    return null;
                }
            }
            // createTempFile picks a unique name in the cache folder, so each pick writes its own
            // file and a new pick doesn't overwrite the one kept earlier.
            File mFile = File.createTempFile("signup_document", ".txt", mainActivity.getCacheDir());
            FileOutputStream mFileOutputStream = new FileOutputStream(mFile);
            // NO_WRAP leaves out line breaks, so the file holds one line of base64 ASCII
            // characters that readSavedBase64 returns as is.
            mFileOutputStream.write(Base64.encode(mByteArrayOutputStream.toByteArray(), Base64.NO_WRAP));
            mFileOutputStream.close();
            return mFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            Utility.debugger("jvs sign-up document error..." + e.getMessage());
            return null;
        } finally {
            // Runs on every exit, including the early returns for the size limit and the null
            // stream, so the input stream is closed each time.
            try {
                if (mInputStream != null) {
                    mInputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The base64 content of a document that saveBase64 kept, for the registration request.
     */
    static String readSavedBase64(String path) throws IOException {
        File mFile = new File(path);
        // The buffer is sized from the file length; readFully then fills exactly that many bytes
        // or throws EOFException if the file is shorter.
        byte[] bytes = new byte[(int) mFile.length()];
        DataInputStream mDataInputStream = new DataInputStream(new FileInputStream(mFile));
        mDataInputStream.readFully(bytes);
        mDataInputStream.close();
        // Base64 output uses only ASCII characters, so decoding as US-ASCII returns the text
        // exactly as written.
        return new String(bytes, "US-ASCII");
    }

    private void next() {
        String mStringResaleId = mEditTextResaleId.getText().toString().trim();
        String mStringAadharCard = mEditTextAadharCard.getText().toString().trim();
        // An input counts as missing only when it is visible, empty after trimming, and its
        // preference marks it required; hidden inputs are never required, and an optional empty
        // one passes.
        boolean isMissing = (mTextInputLayoutResaleId.getVisibility() == View.VISIBLE && mStringResaleId.equalsIgnoreCase("")
                && NewLogin_First.isRequired(mainActivity, "enable_resaleid_required"))
                || (mTextInputLayoutAadharCard.getVisibility() == View.VISIBLE && mStringAadharCard.equalsIgnoreCase("")
                && NewLogin_First.isRequired(mainActivity, "signup_aadhar_required"))
                || (mLinearLayoutBusinessCard.getVisibility() == View.VISIBLE && mStringBusinessCard.equalsIgnoreCase("")
                && NewLogin_First.isRequired(mainActivity, "business_card_required"))
                || (mLinearLayoutResaleCertificate.getVisibility() == View.VISIBLE && mStringResaleCertificate.equalsIgnoreCase("")
                && NewLogin_First.isRequired(mainActivity, "enable_resaleidcertificate_required"))
                || (mLinearLayoutPancardCopy.getVisibility() == View.VISIBLE && mStringPancardCopy.equalsIgnoreCase("")
                && NewLogin_First.isRequired(mainActivity, "AgentPancardChooseRequire"));
        if (isMissing) {
            Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
            return;
        }
        // Applies only when the Aadhar field is visible and filled in. It checks the character
        // count, not digits: "123456789012" passes, while "1234 5678 9012" has 14 characters and
        // shows the error.
        if (mTextInputLayoutAadharCard.getVisibility() == View.VISIBLE && !mStringAadharCard.equalsIgnoreCase("") && mStringAadharCard.length() != 12) {
            mTextInputLayoutAadharCard.setError(getString(R.string.account_invalid_aadhar));
            return;
        }
        mCommonHelper.hideKeyboard(mainActivity);

        // Copying the incoming arguments keeps earlier steps' values and leaves mBundle unchanged,
        // so going back and pressing next again starts from the same data.
        Bundle bundle = new Bundle(mBundle);
        bundle.putString(KEY_RESALE_ID, mStringResaleId);
        bundle.putString(KEY_AADHAR_CARD, mStringAadharCard);
        // "1" only when the checkbox is both visible and checked; a hidden checkbox always sends
        // "0".
        bundle.putString(KEY_IS_CREDIT, mCheckBoxIsCredit.getVisibility() == View.VISIBLE && mCheckBoxIsCredit.isChecked() ? "1" : "0");
        // Cache-file paths go into the bundle rather than the base64 text; readSavedBase64 turns a
        // path back into the content.
        bundle.putString(KEY_BUSINESS_CARD, mStringBusinessCard);
        bundle.putString(KEY_BUSINESS_CARD + SUFFIX_FILE_NAME, mStringBusinessCardName);
        bundle.putString(KEY_RESALE_CERTIFICATE, mStringResaleCertificate);
        bundle.putString(KEY_RESALE_CERTIFICATE + SUFFIX_FILE_NAME, mStringResaleCertificateName);
        bundle.putString(KEY_PANCARD_COPY, mStringPancardCopy);
        bundle.putString(KEY_PANCARD_COPY + SUFFIX_FILE_NAME, mStringPancardCopyName);

        NewLogin_Fourth mNewLoginFourth = new NewLogin_Fourth();
        mNewLoginFourth.setArguments(bundle);
        mainActivity.addFragment(mNewLoginFourth, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mNewLoginFourth.getClass().getName());
    }
}
