/*
 * Shows one ordered item and collects a return request for it. The item, order id, policy text and
 * reason list arrive in the fragment arguments. The user sets a return quantity, which the plus
 * button caps at the ordered quantity, and picks a reason, package condition, resolution and
 * delivery status from list dialogs. Up to three photos can be attached: each goes through the
 * camera or the gallery, usually a crop app, then back to onActivityResult, which stores it as a
 * Base64 JPEG in a static string for its slot. The submit button checks the collected string
 * fields in a fixed order before SubmitReturnDataProcess posts them off the main thread. The
 * static image strings outlive any one instance, so they are cleared in onDestroy and after a
 * successful submit.
 */
package com.fendano.FIKSOS.views;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReasonData;
import com.fendano.FIKSOS.comman.services.webservice.FetchAddReturnInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.Common_Data;
import com.fendano.FIKSOS.comman.utils.ui.CropOption;
import com.fendano.FIKSOS.comman.utils.ui.CropOptionAdapter;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ImageVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form for submitting a return request for an ordered item.
 */
public class FragmentAddReturnForm extends NonCartFragment {
    public static final String FRAGMENT_ID = "1";
    public View fragmentView = null;
    public TextView mTextViewQtyValue, mTextViewPrice, mTextViewQtyMinus, mTextViewQtyPlus;
    public TextView mTextViewPolicy, mTextViewSubmit;
    public TextView mTextViewName, mTextViewReturPolicy;
    TextView mTextViewUploadImage;
    EditText mEditTextReason, mEditTextQty, mEditTextConsignmentNo, mEditTextPackageCondition, mEditTextResolution, mEditTextDeliveryStatus, mEditTextAdditionalInfo;
    ListView mListView;
    Bundle mBundle;
    /**
     * Form values filled by the dialogs and fields. Each starts as an empty string, and the submit
     * check treats an empty string as not yet chosen.
     */
    String mStringQty = "";
    String mStringReasonID = "";
    String mStringReasonName = "";
    String mStringConsignMentNo = "";
    String mStringInfo = "";
    String mStringPackageCondition = "";
    String mStringDeliveryStatus = "";
    /**
     * Set to "1" when the delivered option is chosen and "0" otherwise. It stays empty until the
     * delivery dialog is used, and the submit check reports that case.
     */
    String mStringDeliveryStatusID = "";
    String mStringResolutionType = "";
    /**
     * Holds "1" while the agree box is checked and "" otherwise, so submit can test it the same
     * way as the other strings.
     */
    String mStringAgree = "";
    /**
     * Value of the "skuenabled" preference; "1" makes the title show the SKU after the name.
     */
    String mStringSkuEnable = "";
    String mStringOrderID = "";
    String mStringPolicy = "";
    /**
     * Current return quantity, parsed again from the quantity field on every plus or minus tap.
     */
    int mIntQty = 1;
    /**
     * Quantity on the order line, parsed from the item. The plus button never sets the field above
     * it, and it stays 1 when no item was passed.
     */
    int orderedQty = 1;
    JSONArray customOptionJSONArraySingleNew;
    CheckBox mCheckBoxAgree;
    TextInputLayout mTextInputLayoutReason, mTextInputLayoutConsignmentNo, mTextInputLayoutPackage, mTextInputLayoutResolution, mTextInputLayoutDeliveryStatus, mTextInputLayoutAddInfo;
    Dialog popupView;
    ImageView mImageView1, mImageView2, mImageView3, mImageView1Delete, mImageView2Delete, mImageView3Delete, mImageViewMain;
    /**
     * Subfolder name appended to the app storage path wherever a capture or crop file is built.
     */
    String IMAGE_DIRECTORY_NAME = "/ImageDirectory";
    LinearLayout mLinearLayoutAttribute, mLinearLayoutConsignmentNo;
    Bitmap photo;
    String fileName;
    RelativeLayout mRelativeLayout1, mRelativeLayout2, mRelativeLayout3;
    /**
     * mServerResponseVOSubmit carries the submit result from doInBackground to onPostExecute.
     */
    ServerResponseVO mServerResponseVO, mServerResponseVOSubmit;
    TransparentProgressDialog mProgressDialog;
    ReturnAdapter mReturnAdapter;
    SharedPreferences mSharedPreferencesZopimKey;
    /**
     * Request codes come in three bands, one code per image slot: camera 100 to 102, gallery 200
     * to 202 and crop 300 to 302. This lets the single onActivityResult route each result to its
     * own slot.
     */
    private static final int RESULT_LOAD_IMAGE1 = 200;
    private static final int RESULT_LOAD_IMAGE2 = 201;
    private static final int RESULT_LOAD_IMAGE3 = 202;
    /**
     * Permission list passed to requestPermissions; it holds only the camera permission.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA
    };
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE2 = 101;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE3 = 102;
    /**
     * Each holds the capture target or the picked image for its slot. The crop step reads it, and
     * the crop handlers delete any file found at its path.
     */
    private Uri fileUri1, fileUri2, fileUri3; // file url to store image
    private static final int CROP_FROM_CAMERA1 = 300;
    private static final int CROP_FROM_CAMERA2 = 301;
    private static final int CROP_FROM_CAMERA3 = 302;
    /**
     * Static, so shared by every instance of this fragment and by createCustomOptionJsonSingleNew.
     * Each briefly holds a file path as a non-empty marker, then the Base64 JPEG of the slot
     * image, and "" while the slot is empty.
     */
    static String mStringImage1 = "";
    static String mStringImage2 = "";
    static String mStringImage3 = "";
    /**
     * Last file names for slots two and three; slot one uses the instance field fileName instead.
     */
    static String fileName2;
    static String fileName3;
    private CommonHelper mCommonHelper;
    GetLoginData mGetLoginData;
    GetOrderDetailsData.ItemList mItemList;
    private PostParseGet mPostParseGet;
    GetReasonData mGetReasonData;
    EditText mEditTextTitle;
    /**
     * Reasons copied from the argument data. The reason dialog lists them, and the reason field
     * shows a message instead of opening when the list is empty.
     */
    private ArrayList<GetReasonData.ReasonDetails> mProductDetailVOList;
    /**
     * Passed to the submit service as its image list argument.
     */
    private ArrayList<ImageVO> mImageVOArrayList;
    private GetLanguageData.GetLanguage mGetLanguage;
    TextView mTextViewDialogTitle;
    private MainActivity mainActivity;

    /**
     * Default Constructor
     */
    public FragmentAddReturnForm() {
    }

    /**
     * Sets up helpers and reads the arguments before any view exists, so onCreateView can rely on
     * mItemList, mGetReasonData and the policy text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a MainActivity, or this cast throws ClassCastException; many later
        // steps use it for dialogs, messages and navigation.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mImageVOArrayList = new ArrayList<>();
        mGetLoginData = new GetLoginData();
        mItemList = new GetOrderDetailsData.ItemList();
        // Without arguments, the defaults created above stay in place: an empty item and an empty
        // reason holder.
        mBundle = getArguments();
        customOptionJSONArraySingleNew = new JSONArray();
        mGetReasonData = new GetReasonData();
        mProductDetailVOList = new ArrayList<>();
        mGetLanguage = new GetLanguageData.GetLanguage();

        if (mBundle != null) {
            // The item is stored under the app-name string as its key, so whoever builds the
            // bundle must use the same resource string. getParcelable gives null when the key is
            // absent, which skips the item block in onCreateView.
            mItemList = mBundle.getParcelable(getString(R.string.app_name));
            mStringOrderID = mBundle.getString("orderid");
            mStringPolicy = mBundle.getString("policy");
            mGetReasonData = mBundle.getParcelable("reason_data");
        }
        // Asks for the camera permission up front. The camera menu options check it again and only
        // show a message if it is still missing.
        int permissionCheck = ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            verifyStoragePermissions(mainActivity);
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_return_form, container, false);
        // Label texts come from the stored language object, replacing the empty one made in
        // onCreate, so every hint and label below must be set after this call.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewReturPolicy = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_returnpolicy);
        mTextViewReturPolicy.setText(mGetLanguage.getReturnpolicy());
        mTextViewName = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_name);
        mTextViewQtyValue = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_qty_value);
        mLinearLayoutAttribute = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_form_linear_price);
        mTextViewPrice = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_price_value);
        mTextViewQtyMinus = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_qty_minus);
        mEditTextQty = (EditText) fragmentView.findViewById(R.id.fragment_return_form_textview_total_qty);
        mTextViewQtyPlus = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_qty_plus);

        mEditTextReason = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_reason);
        mTextInputLayoutReason = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_reason);
        // The hint is the only label on each selector field; the field text is later set to the
        // chosen option.
        mTextInputLayoutReason.setHint(mGetLanguage.getSelectreasonmandatory());

        mEditTextPackageCondition = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_package);
        mTextInputLayoutPackage = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_package);
        mTextInputLayoutPackage.setHint(mGetLanguage.getSelectpakagecondition());

        mEditTextResolution = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_resolutiontype);
        mTextInputLayoutResolution = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_resolutiontype);
        mTextInputLayoutResolution.setHint(mGetLanguage.getSelectresolutiontype());

        mEditTextDeliveryStatus = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_delivery_status);
        mTextInputLayoutDeliveryStatus = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_delivery_status);
        mTextInputLayoutDeliveryStatus.setHint(mGetLanguage.getProductdeliverystatus());

        mEditTextConsignmentNo = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_consignment_number_status);
        mTextInputLayoutConsignmentNo = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_consignment_number);
        mTextInputLayoutConsignmentNo.setHint(mGetLanguage.getEnterconsignmentmandatory());

        mEditTextAdditionalInfo = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_information);
        mTextInputLayoutAddInfo = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_information);
        mTextInputLayoutAddInfo.setHint(mGetLanguage.getAdditionalinformationmandatory());

        mImageView1 = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview1);
        mImageView2 = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview2);
        mImageView3 = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview3);

        mImageView1Delete = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview1_delete);
        mImageView2Delete = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview2_delete);
        mImageView3Delete = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview3_delete);

        mRelativeLayout1 = (RelativeLayout) fragmentView.findViewById(R.id.fragment_return_form_img1);
        mRelativeLayout2 = (RelativeLayout) fragmentView.findViewById(R.id.fragment_return_form_img2);
        mRelativeLayout3 = (RelativeLayout) fragmentView.findViewById(R.id.fragment_return_form_img3);

        mTextViewUploadImage = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_upload_image);
        mTextViewUploadImage.setText(mGetLanguage.getUploadimages());
        // Same id as mTextViewReturPolicy, so both fields refer to one view, and this setText
        // repeats the earlier one.
        mTextViewPolicy = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_returnpolicy);
        mTextViewPolicy.setText(mGetLanguage.getReturnpolicy());
        mCheckBoxAgree = (CheckBox) fragmentView.findViewById(R.id.fragment_return_form_checkbox_agree);
        mCheckBoxAgree.setText(mGetLanguage.getIagree());
        mTextViewSubmit = (TextView) fragmentView.findViewById(R.id.fragment_return_form_textview_submit_request);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());
        // Same id as the consignment TextInputLayout, which extends LinearLayout. The delivery
        // dialog shows or hides the whole field through this reference.
        mLinearLayoutConsignmentNo = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_consignment_number);
        mImageViewMain = (ImageView) fragmentView.findViewById(R.id.fragment_return_form_imageview_main);

        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        // A missing preference reads as "", which falls through to showing the name alone.
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");

        // The field starts at 1, matching mIntQty, so the first plus or minus tap parses a valid
        // number.
        mEditTextQty.setText("1");

        // Copies the reason list from the arguments; the reason field checks this list's size
        // before opening its dialog.
        mProductDetailVOList.addAll(mGetReasonData.getData().getReason());
        Utility.debugger("jvs size...." + mProductDetailVOList.size());

        // mItemList is null when the bundle lacked the item key. The title, quantity, image and
        // attribute then stay as in the layout, and orderedQty stays 1.
        if (mItemList != null) {

            // The item quantity must be a plain integer string, since Integer.parseInt throws
            // NumberFormatException otherwise.
            orderedQty = Integer.parseInt(mItemList.getQty());
            Utility.debugger("jvs orderedQty..." + orderedQty);

            // With the flag "1" and, for example, name Shirt and SKU AB12, the title reads "Shirt
            // #AB12". Any other non-empty value, or an empty or missing one, shows only the name.
            if (mStringSkuEnable != null && !mStringSkuEnable.equalsIgnoreCase("")) {
                if (!mStringSkuEnable.equalsIgnoreCase("")) {
                    if (mStringSkuEnable.equalsIgnoreCase("1")) {
                        mTextViewName.setText(mItemList.getName() + " #" + mItemList.getSku());
                    } else {
                        mTextViewName.setText(mItemList.getName());
                    }
                }
            } else {
                mTextViewName.setText(mItemList.getName());
            }

            // Shows the ordered quantity as fixed text; the editable return quantity is the
            // separate mEditTextQty field.
            mTextViewQtyValue.setText(mItemList.getQty());


            // A null or empty image URL loads the placeholder drawable in place of a remote image.
            if (mItemList.getImage() != null && !mItemList.getImage().equalsIgnoreCase("")) {
                try {
                    Glide.with(getActivity()).load(mItemList.getImage())
                            .placeholder(R.drawable.bg_placeholder)
                            .into(mImageViewMain);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                Glide.with(getActivity()).load(R.drawable.bg_placeholder)
                        .placeholder(R.drawable.bg_placeholder)
                        .into(mImageViewMain);
            }
            // The attribute row is hidden when the attribute string is null or empty; otherwise
            // that string fills the price text view.
            if (mItemList.getAttribute_string() != null) {
                if (!mItemList.getAttribute_string().equalsIgnoreCase("")) {
                    mTextViewPrice.setText(mItemList.getAttribute_string());
                } else {
                    mLinearLayoutAttribute.setVisibility(View.GONE);
                }
            } else {
                mLinearLayoutAttribute.setVisibility(View.GONE);
            }
        }
        // Login data supplies the user id and email that SubmitReturnDataProcess sends.
        // getData().getUser() must be non-null by submit time.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        // Each selector field opens a list dialog instead of taking typed text. The chosen label
        // itself is stored and sent, so the value follows the current language strings.
        mEditTextPackageCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonHelper.hideKeyboard(mainActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(mGetLanguage.getSelectpakagecondition());
                // The tapped index picks from this local array; index 0 is open, 1 packed and 2
                // damaged.
                final String[] items = {mGetLanguage.getOpen(), mGetLanguage.getPacked(), mGetLanguage.getDamaged()};
                builder.setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        mStringPackageCondition = items[item];
                        mEditTextPackageCondition.setText(mStringPackageCondition);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        mEditTextResolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonHelper.hideKeyboard(mainActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(mGetLanguage.getSelectresolutiontype());
                // Two choices only: refund at index 0 and exchange at index 1. The chosen label
                // goes into mStringResolutionType.
                final String[] items = {mGetLanguage.getRefund(), mGetLanguage.getExchange()};
                builder.setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        mStringResolutionType = items[item];
                        mEditTextResolution.setText(mStringResolutionType);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        mEditTextDeliveryStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonHelper.hideKeyboard(mainActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(mGetLanguage.getSelectdeliverystatus());
                // Choosing an item fixes both the label and the numeric id sent to the server.
                final String[] items = {mGetLanguage.getNotdeliveredyet(), mGetLanguage.getDelivered()};
                builder.setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        mStringDeliveryStatus = items[item];
                        mEditTextDeliveryStatus.setText(mStringDeliveryStatus);

                        // Delivered shows the consignment field and sets id "1", which makes a
                        // consignment number mandatory at submit. Not delivered hides the field
                        // and sets "0", which blanks any typed number at submit.
                        if (mStringDeliveryStatus.equalsIgnoreCase(mGetLanguage.getDelivered())) {
                            mLinearLayoutConsignmentNo.setVisibility(View.VISIBLE);
                            mStringDeliveryStatusID = "1";
                        } else {
                            mLinearLayoutConsignmentNo.setVisibility(View.GONE);
                            mStringDeliveryStatusID = "0";
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });


        mEditTextReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reasons loaded, a message is shown and no dialog opens. mStringReasonID
                // then stays empty, and submit stops at the reason check.
                if (!(mProductDetailVOList != null && mProductDetailVOList.size() > 0)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getReturnreasonnotavilable()).show(mainActivity);
                    return;
                }
                dialogReason();
            }
        });

        mTextViewQtyMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity taps show the offline message and change nothing when check_Internet
                // reports no connection.
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                // Reads whatever is in the field, including typed values; text that is not a plain
                // integer makes parseInt throw.
                mIntQty = Integer.parseInt(mEditTextQty.getText().toString().trim());
                Utility.debugger("jvs mIntQty minus...." + mIntQty);
                Utility.debugger("jvs morderedQty minus...." + orderedQty);
                // Decrements only when the value is above 1 and not above orderedQty. With
                // orderedQty 5, a value of 3 becomes 2, a value of 1 stays 1, and a typed 7 stays
                // 7.
                if (mIntQty > 1) {
                    if (orderedQty >= mIntQty) {
                        mIntQty = mIntQty - 1;
                    }
                } else {
                    mIntQty = mIntQty;
                }
                mEditTextQty.setText(String.valueOf(mIntQty));
            }
        });

        mTextViewQtyPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                mIntQty = Integer.parseInt(mEditTextQty.getText().toString().trim());
                Utility.debugger("jvs mIntQty plus...." + mIntQty);
                Utility.debugger("jvs morderedQty plus...." + orderedQty);
                // Increments below the ordered quantity and otherwise sets the value to it. With
                // orderedQty 3, a value of 2 becomes 3, a value of 3 stays 3, and a typed 9 drops
                // to 3.
                if (mIntQty < orderedQty) {
                    mIntQty = mIntQty + 1;
                } else {
                    mIntQty = orderedQty;
                }
                mEditTextQty.setText(String.valueOf(mIntQty));
            }
        });

        // Mirrors the checkbox in a string so the submit check can compare it like the other
        // fields.
        mCheckBoxAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mStringAgree = "1";
                } else {
                    mStringAgree = "";
                }
            }
        });

        // Validation reports only the first failing rule, in this order: consignment number when
        // delivered, reason, package condition, resolution, delivery status, additional info, then
        // agreement. The background submit starts only when all of them pass.
        mTextViewSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }

                // Text fields are read at tap time; the dialog choices were already stored by
                // their own listeners.
                mStringQty = mEditTextQty.getText().toString().trim();
                mStringConsignMentNo = mEditTextConsignmentNo.getText().toString().trim();
                mStringInfo = mEditTextAdditionalInfo.getText().toString().trim();
                // A typed consignment number is discarded when the item was marked not delivered.
                if (mStringDeliveryStatusID.equalsIgnoreCase("0")) {
                    mStringConsignMentNo = "";
                }

                // While delivery status is still unset, this check is skipped, and the unset
                // status is reported further down by its own branch.
                if (mStringDeliveryStatusID.equalsIgnoreCase("1") && mStringConsignMentNo.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getEnterconsignment()).show(mainActivity);
                } else if (mStringReasonID.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectreason()).show(mainActivity);
                } else if (mStringPackageCondition.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectpakagecondition()).show(mainActivity);
                } else if (mStringResolutionType.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectresolutiontype()).show(mainActivity);
                } else if (mStringDeliveryStatusID.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectdeliverystatus()).show(mainActivity);
                } else if (mStringInfo.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getAddadditionalinfo()).show(mainActivity);
                } else if (mStringAgree.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectagreetocontinue()).show(mainActivity);
                } else {
                    // A new task is made per submit, since an AsyncTask instance can execute only
                    // once.
                    SubmitReturnDataProcess mSubmitReturnDataProcess = new SubmitReturnDataProcess();
                    mSubmitReturnDataProcess.execute();
                }
            }
        });

        mTextViewReturPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the policy text in a description screen, passing it under the same
                // app-name key used for this fragment's arguments.
                FragmentCommonDescription mFragmentCommonDescription = new FragmentCommonDescription();
                Bundle mBundle = new Bundle();
                mBundle.putString(getString(R.string.app_name), mStringPolicy);
                mFragmentCommonDescription.setArguments(mBundle);
                mainActivity.addFragment(mFragmentCommonDescription, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentCommonDescription.getClass().getName());
            }
        });

        // Clearing a slot hides its frame, empties its static string and shows the upload text
        // again, so the next upload tap refills the first empty slot.
        mImageView1Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRelativeLayout1.setVisibility(View.GONE);
                mStringImage1 = "";
                mImageView1Delete.setVisibility(View.GONE);
                mImageView1.setImageResource(R.drawable.bg_placeholder);
                mTextViewUploadImage.setVisibility(View.VISIBLE);
            }
        });

        mImageView2Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRelativeLayout2.setVisibility(View.GONE);
                mStringImage2 = "";
                mImageView2Delete.setVisibility(View.GONE);
                mImageView2.setImageResource(R.drawable.bg_placeholder);
                mTextViewUploadImage.setVisibility(View.VISIBLE);
            }
        });

        mImageView3Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRelativeLayout3.setVisibility(View.GONE);
                mStringImage3 = "";
                mImageView3Delete.setVisibility(View.GONE);
                mImageView3.setImageResource(R.drawable.bg_placeholder);
                mTextViewUploadImage.setVisibility(View.VISIBLE);
            }
        });

        mImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mTextViewUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utility.debugger("jvs mStringImage1...." + mStringImage1);
                Utility.debugger("jvs mStringImage2...." + mStringImage2);
                Utility.debugger("jvs mStringImage3...." + mStringImage3);

                // Picks the first empty slot in order one, two, three; with all three filled, the
                // tap does nothing.
                if (mStringImage1.equalsIgnoreCase("")) {
                    selectDialouge1();
                } else if (mStringImage2.equalsIgnoreCase("")) {
                    selectDialouge2();
                } else if (mStringImage3.equalsIgnoreCase("")) {
                    selectDialouge3();
                }
            }
        });

        ClickGuard.guard(mTextViewSubmit);
        ClickGuard.guard(mEditTextReason);
        ClickGuard.guard(mEditTextDeliveryStatus);
        ClickGuard.guard(mEditTextResolution);
        ClickGuard.guard(mEditTextPackageCondition);
        ClickGuard.guard(mTextViewUploadImage);
        ClickGuard.guard(mImageView3Delete);
        ClickGuard.guard(mImageView2Delete);
        ClickGuard.guard(mImageView1Delete);
        ClickGuard.guard(mTextViewReturPolicy);
        return fragmentView;
    }

    /*
     * returning a timestamped image file in the public pictures directory
     */
    private static File getOutputMediaFile() {

        // Builds the folder under the shared Pictures directory in a CameraDemo subfolder, not the
        // app folder used by the selection dialogs.
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "CameraDemo");

        // Returns null when the folder is absent and cannot be created, so a caller must check for
        // null.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Second-precision stamp in the default locale, giving names of IMG_ plus eight date
        // digits, an underscore and six time digits.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");

        return mediaFile;
    }

    /**
     * Offers camera, gallery or cancel for slot one. Both real choices return to onActivityResult
     * with a slot-one request code, and the later crop and save steps write into slot one's
     * fields.
     */
    public void selectDialouge1() {

        // Index 0 is the camera, index 1 the gallery and index 2 cancel.
        final CharSequence[] options = {mGetLanguage.getCamera(), mGetLanguage.getGallery(), mGetLanguage.getCancel()};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(mGetLanguage.getSelectoption());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    // Without camera permission, only a message is shown and no capture starts.
                    if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnablecamerapermission()).show(mainActivity);
                        return;
                    }
                    // capture picture
                    String directory_path = Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + IMAGE_DIRECTORY_NAME;
                    // Capture files go in the folder built from Common_Data.Filedata,
                    // Tags.FOLDERPATH, the app name and IMAGE_DIRECTORY_NAME; the crop handlers
                    // rebuild the same folder.
                    File mediaStorageDir = new File(directory_path);

                    // Create the storage directory if it does not exist
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }

                    // Create a media file name
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault()).format(new Date());

                    // With minute precision, two files made in the same minute in this folder get
                    // the same name, and the later one replaces the earlier.
                    File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
                    // onActivityResult and doCrop read the capture target back from this field
                    // rather than from the result intent.
                    fileUri1 = Uri.fromFile(mediaFile);
                    Utility.debugger("jvs directory_path " + mediaFile.getAbsolutePath());
                    // start the image capture Intent
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri1);
                    startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

                } else if (item == 1) {
                    // select from gallery
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // On Lollipop and later the media store picker is used, and its result URI
                        // replaces fileUri1 in onActivityResult.
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickPhoto, RESULT_LOAD_IMAGE1);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        try {
                            intent.putExtra("return-data", true);
                            // Older versions use a GET_CONTENT chooser; an
                            // ActivityNotFoundException is caught and only logged.
                            startActivityForResult(Intent.createChooser(intent, mGetLanguage.getCompleteactionusing()), RESULT_LOAD_IMAGE1);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (item == 3) {
                    dialog.dismiss();

                }
            }
        });
        builder.show();
    }

    /**
     * Same flow as selectDialouge1, but bound to slot two through fileUri2,
     * CAMERA_CAPTURE_IMAGE_REQUEST_CODE2 and RESULT_LOAD_IMAGE2.
     */
    public void selectDialouge2() {

        final CharSequence[] options = {mGetLanguage.getCamera(), mGetLanguage.getGallery(), mGetLanguage.getCancel()};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(mGetLanguage.getSelectoption());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnablecamerapermission()).show(mainActivity);
                        return;
                    }
                    // capture picture
                    String directory_path = Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + IMAGE_DIRECTORY_NAME;
                    File mediaStorageDir = new File(directory_path);

                    // Create the storage directory if it does not exist
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }

                    // Create a media file name
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault()).format(new Date());

                    File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
                    // Prints the capture path to standard output, which Android sends to the log.
                    System.out.println("directory_path222 " + mediaFile.getAbsolutePath());
                    fileUri2 = Uri.fromFile(mediaFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri2);
                    startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE2); // specify the request code
                } else if (item == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickPhoto, RESULT_LOAD_IMAGE2);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);

                        try {
                            intent.putExtra("return-data", true);
                            startActivityForResult(Intent.createChooser(intent, mGetLanguage.getCompleteactionusing()),
                                    RESULT_LOAD_IMAGE2);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (item == 3) {
                    dialog.dismiss();

                }
            }
        });
        builder.show();
    }

    /**
     * Same flow as selectDialouge1, but bound to slot three through fileUri3,
     * CAMERA_CAPTURE_IMAGE_REQUEST_CODE3 and RESULT_LOAD_IMAGE3.
     */
    public void selectDialouge3() {
        final CharSequence[] options = {mGetLanguage.getCamera(), mGetLanguage.getGallery(), mGetLanguage.getCancel()};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(mGetLanguage.getSelectoption());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnablecamerapermission()).show(mainActivity);
                        return;
                    }
                    // capture picture
                    String directory_path = Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + IMAGE_DIRECTORY_NAME;
                    File mediaStorageDir = new File(directory_path);

                    // Create the storage directory if it does not exist
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }

                    // Create a media file name
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault()).format(new Date());

                    File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
                    fileUri3 = Uri.fromFile(mediaFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri3);
                    startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE3); // specify the request code
                } else if (item == 1) {
                    // select from gallery
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickPhoto, RESULT_LOAD_IMAGE3);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);

                        try {
                            intent.putExtra("return-data", true);
                            startActivityForResult(Intent.createChooser(intent, mGetLanguage.getCompleteactionusing()),
                                    RESULT_LOAD_IMAGE3);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (item == 3) {
                    dialog.dismiss();

                }
            }
        });
        builder.show();
    }

    /**
     * Routes every result by request code, and each branch writes only its own slot. Gallery codes
     * store the picked URI and start cropping. Camera codes either crop, before Lollipop, or
     * decode the capture directly. Crop codes save the returned bitmap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("directory_path444 " + requestCode + "--" + resultCode + "---" + data);
        // image picked from the gallery
        if (requestCode == RESULT_LOAD_IMAGE1 && resultCode == Activity.RESULT_OK && null != data) {
            fileUri1 = data.getData();
            doCrop();
        }

        if (requestCode == RESULT_LOAD_IMAGE2 && resultCode == Activity.RESULT_OK && null != data) {
            fileUri2 = data.getData();
            doCrop2();
        }

        if (requestCode == RESULT_LOAD_IMAGE3 && resultCode == Activity.RESULT_OK && null != data) {
            fileUri3 = data.getData();
            doCrop3();
        }
        // Camera results return to the slot whose fileUri was set before launch, so fileUri1 must
        // still hold the capture path here.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Before Lollipop the capture goes through the crop flow; from Lollipop on it is
                // decoded and shown without cropping.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    doCrop();
                } else {
                    // successfully captured the image
                    // display it in image view
                    String file = fileUri1.getPath();
                    // The path goes into mStringImage1 first, so the any-slot-empty check below
                    // already sees this slot as filled. The Base64 text replaces it at the end.
                    fileName = file;
                    mStringImage1 = file;
                    // Keeps only the part after the last slash, so /a/b/IMG_x.jpg gives IMG_x.jpg.
                    fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
                    File file1 = new File(file);
                    String at_image_path_org = file1.getAbsolutePath();
                    // Decodes a sampled-down copy near 100 by 100 and turns it 90 degrees. The
                    // stored and shown image is this small version, not the full capture.
                    Bitmap bm = ShrinkBitmap(at_image_path_org, 100, 100);
                    Bitmap rotatedBitmap = RotateBitmap(bm, 90);
                    mImageView1.setImageBitmap(rotatedBitmap);
                    mImageView1Delete.setVisibility(View.VISIBLE);
                    // Showing the next frame reveals slot two as the place for the next image.
                    mRelativeLayout1.setVisibility(View.VISIBLE);
                    mRelativeLayout2.setVisibility(View.VISIBLE);

                    // The upload text stays while any of the three strings is empty and hides once
                    // all three hold data.
                    if (mStringImage1.equalsIgnoreCase("") || mStringImage2.equalsIgnoreCase("") || mStringImage3.equalsIgnoreCase("")) {
                        mTextViewUploadImage.setVisibility(View.VISIBLE);

                    } else {
                        mTextViewUploadImage.setVisibility(View.GONE);
                    }

                    ByteArrayOutputStream b = new ByteArrayOutputStream();

                    // Slot one is encoded at JPEG quality 100 and slots two and three at 70;
                    // NO_WRAP keeps the Base64 text on one line.
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
                    mStringImage1 = Base64.encodeToString(b.toByteArray(), Base64.NO_WRAP);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getContext(), mGetLanguage.getCancelledimagecapture(), Toast.LENGTH_SHORT)
                        .show();
            } else {
                // failed to capture image
                Toast.makeText(getContext(), mGetLanguage.getFailedtocaptureimage(), Toast.LENGTH_SHORT)
                        .show();
            }
        }
        // Slot two version of the camera branch: same marker-then-Base64 order, quality 70, and it
        // reveals slot three's frame.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE2) {
            if (resultCode == Activity.RESULT_OK) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    doCrop2();
                } else {
                    // successfully captured the image
                    // display it in image view
                    String file = fileUri2.getPath();
                    mStringImage2 = file;
                    fileName2 = file.substring(file.lastIndexOf('/') + 1);
                    File file1 = new File(file);
                    String at_image_path_org = file1.getAbsolutePath();
                    Bitmap bm = ShrinkBitmap(at_image_path_org, 100, 100);
                    Bitmap rotatedBitmap = RotateBitmap(bm, 90);
                    mImageView2.setImageBitmap(rotatedBitmap);
                    mImageView2Delete.setVisibility(View.VISIBLE);
                    mRelativeLayout2.setVisibility(View.VISIBLE);
                    mRelativeLayout3.setVisibility(View.VISIBLE);

                    if (mStringImage1.equalsIgnoreCase("") || mStringImage2.equalsIgnoreCase("") || mStringImage3.equalsIgnoreCase("")) {
                        mTextViewUploadImage.setVisibility(View.VISIBLE);
                    } else {
                        mTextViewUploadImage.setVisibility(View.GONE);
                    }

                    ByteArrayOutputStream b = new ByteArrayOutputStream();

                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, b);
                    mStringImage2 = Base64.encodeToString(b.toByteArray(), Base64.NO_WRAP);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getContext(), mGetLanguage.getCancelledimagecapture(), Toast.LENGTH_SHORT)
                        .show();
            } else {
                // failed to capture image
                Toast.makeText(getContext(), mGetLanguage.getFailedtocaptureimage(), Toast.LENGTH_SHORT)
                        .show();
            }
        }
        // Slot three shows and encodes the sampled bitmap without rotation, and reveals no further
        // frame.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE3) {
            if (resultCode == Activity.RESULT_OK) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    doCrop3();
                } else {
                    // successfully captured the image
                    // display it in image view
                    String file = fileUri3.getPath();
                    mStringImage3 = file;
                    fileName3 = file.substring(file.lastIndexOf('/') + 1);
                    File file1 = new File(file);
                    String at_image_path_org = file1.getAbsolutePath();
                    Bitmap bm = ShrinkBitmap(at_image_path_org, 100, 100);
                    mImageView3.setImageBitmap(bm);
                    mImageView3Delete.setVisibility(View.VISIBLE);
                    mRelativeLayout3.setVisibility(View.VISIBLE);

                    if (mStringImage1.equalsIgnoreCase("") || mStringImage2.equalsIgnoreCase("") || mStringImage3.equalsIgnoreCase("")) {
                        mTextViewUploadImage.setVisibility(View.VISIBLE);
                    } else {
                        mTextViewUploadImage.setVisibility(View.GONE);
                    }

                    ByteArrayOutputStream b = new ByteArrayOutputStream();


                    bm.compress(Bitmap.CompressFormat.JPEG, 70, b);
                    mStringImage3 = Base64.encodeToString(b.toByteArray(), Base64.NO_WRAP);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getContext(), mGetLanguage.getCancelledimagecapture(), Toast.LENGTH_SHORT)
                        .show();
            } else {
                // failed to capture image
                Toast.makeText(getContext(), mGetLanguage.getFailedtocaptureimage(), Toast.LENGTH_SHORT)
                        .show();
            }
        }
        // Crop results carry the bitmap in the "data" extra, either from a crop app or from
        // usePickedImageUncropped. A null intent throws inside the try and is only logged.
        if (requestCode == CROP_FROM_CAMERA1) {
            try {

                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The bitmap was requested at 200 by 200 through the crop extras set in
                    // doCrop.
                    photo = (Bitmap) extras.get("data");
                    String mImagePath = "";

                    // Saves the cropped bitmap as a new file in the app folder, named by the
                    // minute stamp.
                    String directory_path = Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + IMAGE_DIRECTORY_NAME;
                    File mediaStorageDir1 = new File(directory_path);
                    // Create the storage directory if it does not exist
                    if (!mediaStorageDir1.exists()) {
                        mediaStorageDir1.mkdirs();
                    }
                    // Create a media file name
                    String timeStamp2 = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault()).format(new Date());
                    File mediaFile2 = new File(mediaStorageDir1.getPath() + File.separator + "IMG_" + timeStamp2 + ".jpg");
                    mImagePath = mediaFile2.getAbsolutePath();
                    fileName = mImagePath;
                    // As in the camera branch, the path marks the slot as filled until the Base64
                    // text replaces it.
                    mStringImage1 = mImagePath;
                    fileName = fileName.substring(fileName.lastIndexOf('/') + 1);

                    try {
                        FileOutputStream stream = new FileOutputStream(mediaFile2);
                        // Writes PNG data to a file named with .jpg; PNG is lossless, so the
                        // quality value 70 has no effect here.
                        photo.compress(Bitmap.CompressFormat.PNG, 70, stream);
                        mImageView1.setVisibility(View.VISIBLE);
                        mImageView1.setImageBitmap(photo);
                        mImageView1Delete.setVisibility(View.VISIBLE);
                        mRelativeLayout1.setVisibility(View.VISIBLE);
                        mRelativeLayout2.setVisibility(View.VISIBLE);

                        if (mStringImage1.equalsIgnoreCase("") || mStringImage2.equalsIgnoreCase("") || mStringImage3.equalsIgnoreCase("")) {
                            mTextViewUploadImage.setVisibility(View.VISIBLE);

                        } else {
                            mTextViewUploadImage.setVisibility(View.GONE);
                        }

                        ByteArrayOutputStream b = new ByteArrayOutputStream();

                        // The stored upload value is a separate JPEG encoding at quality 70, made
                        // independently of the file written above.
                        photo.compress(Bitmap.CompressFormat.JPEG, 70, b);
                        mStringImage1 = Base64.encodeToString(b.toByteArray(), Base64.NO_WRAP);
                        stream.flush();
                        stream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Removes the source behind fileUri1 if a file exists at its path, such as the
                // camera capture the crop was made from.
                File mediaFile = new File(fileUri1.getPath());
                if (mediaFile.exists()) {
                    mediaFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Slot two version of the crop save, writing slot two's fields and revealing slot three's
        // frame.
        if (requestCode == CROP_FROM_CAMERA2) {
            try {

                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    String mImagePath = "";

                    String directory_path = Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + IMAGE_DIRECTORY_NAME;
                    File mediaStorageDir1 = new File(directory_path);
                    // Create the storage directory if it does not exist
                    if (!mediaStorageDir1.exists()) {
                        mediaStorageDir1.mkdirs();
                    }
                    // Create a media file name
                    String timeStamp2 = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault()).format(new Date());
                    File mediaFile2 = new File(mediaStorageDir1.getPath() + File.separator + "IMG_" + timeStamp2 + ".jpg");
                    mImagePath = mediaFile2.getAbsolutePath();
                    mStringImage2 = mImagePath;
                    fileName2 = mImagePath.substring(mImagePath.lastIndexOf('/') + 1);

                    try {
                        FileOutputStream stream = new FileOutputStream(mediaFile2);
                        photo.compress(Bitmap.CompressFormat.PNG, 70, stream);
                        mImageView2Delete.setVisibility(View.VISIBLE);
                        mImageView2.setImageBitmap(photo);
                        mRelativeLayout2.setVisibility(View.VISIBLE);
                        mRelativeLayout3.setVisibility(View.VISIBLE);

                        if (mStringImage1.equalsIgnoreCase("") || mStringImage2.equalsIgnoreCase("") || mStringImage3.equalsIgnoreCase("")) {
                            mTextViewUploadImage.setVisibility(View.VISIBLE);
                        } else {
                            mTextViewUploadImage.setVisibility(View.GONE);
                        }

                        ByteArrayOutputStream b = new ByteArrayOutputStream();

                        photo.compress(Bitmap.CompressFormat.JPEG, 70, b);
                        mStringImage2 = Base64.encodeToString(b.toByteArray(), Base64.NO_WRAP);

                        stream.flush();
                        stream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                File mediaFile = new File(fileUri2.getPath());
                if (mediaFile.exists()) {
                    mediaFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Slot three version of the crop save; there is no further frame to reveal.
        if (requestCode == CROP_FROM_CAMERA3) {
            try {

                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    String mImagePath = "";

                    String directory_path = Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + IMAGE_DIRECTORY_NAME;
                    File mediaStorageDir1 = new File(directory_path);
                    // Create the storage directory if it does not exist
                    if (!mediaStorageDir1.exists()) {
                        mediaStorageDir1.mkdirs();
                    }
                    // Create a media file name
                    String timeStamp2 = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault()).format(new Date());
                    File mediaFile2 = new File(mediaStorageDir1.getPath() + File.separator + "IMG_" + timeStamp2 + ".jpg");
                    mImagePath = mediaFile2.getAbsolutePath();
                    mStringImage3 = mImagePath;
                    fileName3 = mImagePath.substring(mImagePath.lastIndexOf('/') + 1);

                    try {
                        FileOutputStream stream = new FileOutputStream(mediaFile2);
                        photo.compress(Bitmap.CompressFormat.PNG, 70, stream);
                        mImageView3Delete.setVisibility(View.VISIBLE);
                        mImageView3.setImageBitmap(photo);
                        mRelativeLayout3.setVisibility(View.VISIBLE);

                        if (mStringImage1.equalsIgnoreCase("") || mStringImage2.equalsIgnoreCase("") || mStringImage3.equalsIgnoreCase("")) {
                            mTextViewUploadImage.setVisibility(View.VISIBLE);
                        } else {
                            mTextViewUploadImage.setVisibility(View.GONE);
                        }
                        ByteArrayOutputStream b = new ByteArrayOutputStream();

                        photo.compress(Bitmap.CompressFormat.JPEG, 70, b);
                        mStringImage3 = Base64.encodeToString(b.toByteArray(), Base64.NO_WRAP);

                        stream.flush();
                        stream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                File mediaFile = new File(fileUri3.getPath());
                if (mediaFile.exists()) {
                    mediaFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // No crop app: the picked image itself goes through the crop's result, at the size the crop would give
    private void usePickedImageUncropped(Uri uri, int cropRequestCode) {
        try {
            // Reads the whole image through the content resolver, which opens both content and
            // file URIs.
            Bitmap mBitmapPicked = BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(uri));
            // Scales to exactly 200 by 200, as the crop extras request, so a 400 by 300 picture is
            // stretched to a square. It then hands the bitmap to onActivityResult as if a crop app
            // had returned it in the "data" extra.
            onActivityResult(cropRequestCode, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createScaledBitmap(mBitmapPicked, 200, 200, true)));
        } catch (Exception e) {
            // Any failure, such as a URI that cannot be opened, is logged and leaves the slot
            // unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Sends fileUri1 to a crop app for slot one, with the result returning under
     * CROP_FROM_CAMERA1. With no crop activity found, the image is scaled and used directly.
     */
    private void doCrop() {

        ArrayList<CropOption> cropOptions = new ArrayList<>();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");

        // Finds the apps declaring the crop action for image data; their count selects one of the
        // three paths below.
        List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(intent, 0);

        int size = list.size();

        // With zero handlers, the picked image is used uncropped through the same result path.
        if (size == 0) {
            usePickedImageUncropped(fileUri1, CROP_FROM_CAMERA1);
            return;
        } else {
            intent.setData(fileUri1);
            // Asks for a square 200 by 200 result, returned as a bitmap in the "data" extra
            // because return-data is true.
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", true);

            // A single handler is launched directly with an explicit component, skipping the
            // chooser.
            if (size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = list.get(0);

                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                startActivityForResult(i, CROP_FROM_CAMERA1);
            } else {
                // Several handlers become CropOption rows with the app label and icon, each
                // holding a copy of the intent aimed at that one app.
                for (ResolveInfo res : list) {
                    final CropOption co = new CropOption();

                    co.title = getContext().getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                    co.icon = getContext().getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);

                    co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                    cropOptions.add(co);
                }

                CropOptionAdapter adapter = new CropOptionAdapter(getContext(), cropOptions);

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(mGetLanguage.getChoosecropapp());
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // The chosen row's intent is started with the slot's crop request code.
                        startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA1);
                    }
                });

                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        // Cancelling the chooser deletes a file-scheme source, such as a camera
                        // capture, and clears fileUri1; content URIs are left alone.
                        if (fileUri1 != null) {
                            if ("file".equals(fileUri1.getScheme())) {
                                new File(fileUri1.getPath()).delete();
                            }
                            fileUri1 = null;
                        }
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Slot two version of doCrop, using fileUri2 and CROP_FROM_CAMERA2.
     */
    private void doCrop2() {

        ArrayList<CropOption> cropOptions = new ArrayList<>();

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");

        List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(intent, 0);

        int size = list.size();

        if (size == 0) {
            usePickedImageUncropped(fileUri2, CROP_FROM_CAMERA2);
            return;
        } else {
            intent.setData(fileUri2);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", true);

            if (size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = list.get(0);

                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                startActivityForResult(i, CROP_FROM_CAMERA2);
            } else {
                for (ResolveInfo res : list) {
                    final CropOption co = new CropOption();

                    co.title = getContext().getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                    co.icon = getContext().getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);

                    co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                    cropOptions.add(co);
                }

                CropOptionAdapter adapter = new CropOptionAdapter(getContext(), cropOptions);

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(mGetLanguage.getChoosecropapp());
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA2);
                    }
                });

                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        if (fileUri2 != null) {
                            if ("file".equals(fileUri2.getScheme())) {
                                new File(fileUri2.getPath()).delete();
                            }
                            fileUri2 = null;
                        }
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Slot three version of doCrop, using fileUri3 and CROP_FROM_CAMERA3.
     */
    private void doCrop3() {

        ArrayList<CropOption> cropOptions = new ArrayList<>();

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");

        List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(intent, 0);

        int size = list.size();

        if (size == 0) {
            usePickedImageUncropped(fileUri3, CROP_FROM_CAMERA3);
            return;
        } else {
            intent.setData(fileUri3);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", true);

            if (size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = list.get(0);

                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                startActivityForResult(i, CROP_FROM_CAMERA3);
            } else {
                for (ResolveInfo res : list) {
                    final CropOption co = new CropOption();

                    co.title = getContext().getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                    co.icon = getContext().getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);

                    co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                    cropOptions.add(co);
                }

                CropOptionAdapter adapter = new CropOptionAdapter(getContext(), cropOptions);

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(mGetLanguage.getChoosecropapp());
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA3);
                    }
                });

                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        if (fileUri3 != null) {
                            if ("file".equals(fileUri3.getScheme())) {
                                new File(fileUri3.getPath()).delete();
                            }
                            fileUri3 = null;
                        }
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Decodes an image file at reduced resolution so its sides land near width by height. A
     * bounds-only pass reads the size, then the larger side ratio becomes the sample size.
     */
    public static Bitmap ShrinkBitmap(String file, int width, int height) {
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, bmpFactoryOptions);

        // Example: a 4000 by 3000 photo with a 100 by 100 target gives heightRatio 30 and
        // widthRatio 40, so inSampleSize is 40. The decoder rounds that down to the power of two
        // 32, giving roughly 125 by 94.
        int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight / (float) height);
        int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth / (float) width);

        // Images already within the target keep the default sample size of 1 and decode at full
        // size. An unreadable file leaves the sizes at -1, so no sample size is set and the second
        // decode returns null.
        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                bmpFactoryOptions.inSampleSize = heightRatio;
            } else {
                bmpFactoryOptions.inSampleSize = widthRatio;
            }
        }

        // Must be reset before the real decode, or decodeFile would again fill only the bounds and
        // return null.
        bmpFactoryOptions.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);
        return bitmap;
    }

    /**
     * Returns a new filtered bitmap rotated by angle degrees, so 90 turns a 125 by 94 bitmap into
     * 94 by 125. The source must be non-null, since its size is read directly.
     */
    public static Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }


    /**
     * Builds a title-less dialog from the country-picker layout, hides its search field and lists
     * the return reasons. A row tap, handled in ReturnAdapter, stores the choice and dismisses the
     * dialog through popupView.
     */
    public void dialogReason() {
        popupView = new Dialog(mainActivity);
        popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        popupView.setContentView(R.layout.dialog_country);
        // The transparent window background leaves only the layout's own drawing visible.
        popupView.getWindow().setBackgroundDrawable(cd);
        mTextViewDialogTitle = (TextView) popupView.findViewById(R.id.dialog_country_title);
        mEditTextTitle = (EditText) popupView.findViewById(R.id.dialog_country_autocomplettext);
        mEditTextTitle.setVisibility(View.GONE);
        mTextViewDialogTitle.setText(mGetLanguage.getSelectreason());
        mListView = (ListView) popupView.findViewById(R.id.dialog_country_listview);
        // The adapter gets the same list object as mProductDetailVOList, so both see the same
        // reasons.
        mReturnAdapter = new ReturnAdapter(mainActivity, R.layout.row_title, mProductDetailVOList);
        mListView.setAdapter(mReturnAdapter);
        popupView.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reruns the same toolbar and keyboard setup that onResume performs.
     */
    @Override
    public void doWork() {
        onResumeData();
    }

    /**
     * Shows the activity's options area, search icon and toolbar when each exists, then hides the
     * keyboard. It reads mainActivity, so it must not run before onCreate.
     */
    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
        mCommonHelper.hideKeyboard(mainActivity);

    }

    @Override
    public void onResume() {
        super.onResume();
        // ALWAYS_HIDDEN keeps the soft keyboard hidden when this window gains focus.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The image strings are static, so without this reset the next form's upload tap would
        // skip slots that still look filled.
        mStringImage1 = "";
        mStringImage2 = "";
        mStringImage3 = "";
    }

    /**
     * Packs the three static image strings into one JSON object under img1, img2 and img3, with
     * empty slots as empty strings. Being static, it reads whatever the last active form stored.
     */
    public static JSONObject createCustomOptionJsonSingleNew() {
        JSONObject mJsonObjectSingle = new JSONObject();
        try {
            mJsonObjectSingle.put("img1", mStringImage1);
            mJsonObjectSingle.put("img2", mStringImage2);
            mJsonObjectSingle.put("img3", mStringImage3);

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return mJsonObjectSingle;
    }

    /*
    * Asynctask that submits the return request
    * */
    public class SubmitReturnDataProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the request starts; onPostExecute dismisses it.
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // new Connection to connect with webservice
            FetchAddReturnInfoService mFetchAddReturnInfoService = new FetchAddReturnInfoService();
            // Runs on a worker thread and only writes mServerResponseVOSubmit, which onPostExecute
            // reads on the main thread. The login data must hold a user, or the getUser() chains
            // throw here.
            mServerResponseVOSubmit = mFetchAddReturnInfoService.fetchAddReturnInfo(mainActivity,
                    AllURL.NEW_CRM1_URL + Tags.AddOrderReturnWebservice, mStringOrderID,
                    mItemList.getItem_id(), mStringQty, mStringReasonID, mGetLoginData.getData().getUser().getQes_app_user_id(),
                    mStringConsignMentNo, mStringInfo, mStringPackageCondition, mStringDeliveryStatusID,
                    mStringResolutionType, mGetLoginData.getData().getUser().getApp_user_email(), mImageVOArrayList);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Dismissed before the isAdded check, so the dialog closes even if the fragment was
            // detached during the request.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            // A detached fragment returns here, skipping the messages and back navigation that
            // need a live screen.
            if (!isAdded()) {
                return;
            }

            // Rechecks connectivity; if it dropped during the request, only the offline message is
            // shown, whatever response arrived.
            if (!mCommonHelper.check_Internet(mainActivity)) {
                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                return;
            }
            // A null response shows nothing. Status "1" clears the static images, shows the server
            // message and pops this screen. Any other status shows the message and keeps the form.
            if (mServerResponseVOSubmit != null) {
                Utility.debugger("jvs mServerResponseVOSubmit status..." + mServerResponseVOSubmit.getStatus());
                Utility.debugger("jvs mServerResponseVOSubmit msgggg..." + mServerResponseVOSubmit.getMsg());
                if (mServerResponseVOSubmit.getStatus().equalsIgnoreCase("1")) {
                    mStringImage1 = "";
                    mStringImage2 = "";
                    mStringImage3 = "";
                    Snackbar.with(mainActivity).text(mServerResponseVOSubmit.getMsg()).show(mainActivity);
                    mainActivity.onBackPressed();
                } else {
                    Snackbar.with(mainActivity).text(mServerResponseVOSubmit.getMsg()).show(mainActivity);
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Lists the reasons in the reason dialog and handles row taps itself, instead of relying on an
     * item click listener on the ListView.
     */
    public class ReturnAdapter extends ArrayAdapter<GetReasonData.ReasonDetails> {
        ArrayList<GetReasonData.ReasonDetails> searchList;

        public ReturnAdapter(Context context, int resource, ArrayList<GetReasonData.ReasonDetails> title) {
            super(context, resource, title);
            // searchList is the same list passed in, and getCount and getView read it directly.
            searchList = title;
        }

        @Override
        public int getCount() {
            return searchList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolderState viewHolderState;
            // Recycled rows reuse the ViewHolderState tag, so findViewById runs only when a row is
            // first inflated.
            if (convertView == null) {
                LayoutInflater inflater = mainActivity.getLayoutInflater();
                view = inflater.inflate(R.layout.row_title, parent, false);
                viewHolderState = new ViewHolderState();
                viewHolderState.mTextViewTitle = (TextView) view.findViewById(R.id.row_name_textview_name);
                view.setTag(viewHolderState);
            } else {
                viewHolderState = (ViewHolderState) view.getTag();
            }
            viewHolderState.mTextViewTitle.setText(searchList.get(position).getReturn_reason());

            // The listener is set on every bind so it captures the current position, since a
            // recycled row may show a different reason.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the reason id sent on submit, shows the reason text in the reason
                    // field, then closes the dialog held in popupView.
                    mStringReasonID = searchList.get(position).getReason_id();
                    mStringReasonName = searchList.get(position).getReturn_reason();
                    mEditTextReason.setText(searchList.get(position).getReturn_reason());
                    popupView.dismiss();
                    mCommonHelper.hideKeyboard(mainActivity);
                }
            });

            ClickGuard.guard(view);
            return view;

        }
    }

    /**
     * Row view cache, stored as each row's tag.
     */
    static class ViewHolderState {
        TextView mTextViewTitle;
    }

    /**
     * Requests the camera permission with request code 1 only when it is not yet granted. The
     * answer arrives later, so the camera options check the permission again before use.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
