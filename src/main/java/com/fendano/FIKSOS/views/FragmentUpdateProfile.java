/*
 * Lets the user view and edit their stored profile. onCreateView binds the form, reads field
 * switches from shared preferences and starts loadUserProfileData; that loader puts the server
 * reply in serverResponseVO, and onLoadFinished fills the form, starts the state lookup (and,
 * under Tags.bln_AlmanaValue, the city then zone lookups) and calls displayUserData. Country,
 * phone code, state, city, zone, gender, language and business type are chosen in Dialogs backed
 * by ArrayAdapters, and the country, phone-code and state lists filter through one TextWatcher on
 * the dialog's search box. The save button validates the inputs in onClick and calls
 * updateUserProfile, which reuses loader id 0 and, on success, copies the sent values into the
 * cached login data before going back. A picked image or PDF can be Base64-encoded into
 * mStringbusinescardValue for upload.
 */
package com.fendano.FIKSOS.views;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.Library.Permission.PermissionHandler;
import com.fendano.FIKSOS.Library.Permission.Permissions;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetCityData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetCountryData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetPhoneCodeData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetStateData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetZoneData;
import com.fendano.FIKSOS.comman.services.webservice.CityService;
import com.fendano.FIKSOS.comman.services.webservice.FetchStateService;
import com.fendano.FIKSOS.comman.services.webservice.FetchUpdateUserProfileService;
import com.fendano.FIKSOS.comman.services.webservice.FetchViewProfileService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.ZoneService;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.allcommon.FilePath;
import com.fendano.FIKSOS.comman.utils.ui.KeyboardUtils;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.BusinessType;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Fragment to edit user profile data.
 *
 */
public class FragmentUpdateProfile extends NonCartFragment implements OnClickListener,TextWatcher {

	private View fragmentView = null;
	public static final String FRAGMENT_ID = "15";

	RelativeLayout mRelativeLayoutMain;
	private Calendar mcalendar;

	private EditText mEditTextFirstName, mEditTextLastName,mEditTextCompanyName, mEditTextAddressOne,mEditTextAddressTwo,mEditTextZipcode,mEditTextMobile,mEditTextEmail,
			 mEditTextContact,mEditTextState,mEditTextCity,mEditTextResaleID,mEditTextSalesRep, mEditTextHelpUS,mEditTextPhoneCode;
	EditText mAutoCompleteTextView;
	public EditText mEditTextAlmanaCity,mEditTextAlmanaZone;
	private EditText mEditTextStateEditable;
	TextView mTextViewTitle,mTextViewSave;
	private EditText mTextViewCountry ;
	LinearLayout mLinearLayoutChooseFile;
	LinearLayout mLinearLayoutCertificate;

	/**
	 * Values that onClick collects from the form. UpdateUserProfileExecutor reads them on the
	 * loader's worker, so they must be set before updateUserProfile starts. mStringState,
	 * mStringStateID, the country id and ISO codes are not read from the form; the country and
	 * state pickers and the state lookup set them.
	 */
	private String mStringPhoneCode = "" ,mStringFirstName = "",mStringLastName = "",mStringCompanyName = "", mStringAddressOne = "",mStringAddressTwo = "",mStringZipcode = "",
			mStringMobile = "",mStringContact = "",mStringCountry = "",mStringCountryID = "",mStringCountryCode2 = "",mStringCountryStatus = "", mStringCountryCode3 = "",
			mStringState = "",mStringStateID = "",mStringCity = "" ;

	/**
	 * Switches read from shared preferences in onCreateView. displayUserData hides an input when
	 * its switch is empty or "0" and shows it for any other value.
	 */
	private String mStringEnableCompanyName = "",mStringEnableresaleID = "", mStringEnableResaleCerti = "", mStringEnableSalesRep = "", mStringEnableHelpUS = "";

	TextInputLayout mTextInputLayoutFirstName,mTextInputLayoutLastName,mTextInputLayoutCompanyName,mTextInputAddress1,mTextInputAddress2,mTextInputLayoutZipcode,mTextInputLayoutEmailid,
	mTextInputLayoutPostcodeZip,mTextInputLayoutGender,mTextInputLayoutDOB,mTextInputLayoutPostCode_Zone_Almana,mTextInputLayoutCityArea_Almana,mTextInputLayoutState,mTextInputLayoutdistrict,mTextInputLayoutTaxId,
	mTextInputLayoutPrefferdLanguage,mTextInputLayoutFax,mTextInputLayoutWebsite,mTextInputLayoutResaleID,mTextInputLayoutSalesRepresentative,mTextInputLayoutHelpUs,mTextInputAgentName,mTextInputAgentMobNo,
	mTextInputLayoutCode,mTextInputLayoutContactNo,mTextInputLayoutCountry,mTextInputLayoutStateEditable,mTextInputLayoutCity,mTextInputLayoutGstName,mTextInputLayoutAadharCard,mTextInputLayoutPancard,mTextInputLayoutBusinessType;

	private TextView mTextViewCerificatename,mTextViewFilename;
	private ImageView mImageViewDelete;
	TextView mTextInputLayoutResaleCerti;
	TextView mTextViewResaleCertiValue;

	private CommonHelper mCommonHelper;
	/**
	 * Holds the reply for both loaders. ViewUserProfileExecutor and UpdateUserProfileExecutor
	 * assign it during their background work, and the matching onLoadFinished reads it afterwards.
	 * Their executeTask returns null, so the TaskExecutor result passed to onLoadFinished carries
	 * no data.
	 */
	private ServerResponseVO serverResponseVO;
	private PostParseGet mPostParseGet;

	private GetLoginData mGetLoginData;
	private MainActivity mainActivity;
	private GetLanguageData.GetLanguage mGetLanguage ;

	DBService mDbService;

	GetStateData mGetStateData;
	ArrayList<GetStateData.StateDetail> mStateDetailsList;
	ArrayList<String> mStringArrayListState;
	StateAdapter mStateAdapter;
	ListView mListView,mListViewBusinessType,mListViewHelp;
	private MyBaseAdapter mBaseAdapter;
	/**
	 * popupView is rebuilt by the country, phone-code, state, city and zone pickers, so their row
	 * click handlers dismiss whichever of those dialogs was opened last. Gender, business type and
	 * language each use their own Dialog field.
	 */
	Dialog popupView,popupBusinessType,popupGender,popupViewSales;
	ArrayList<GetCountryData.CountryDetail> mGetCountryDatas;
	ArrayList<String> mStringArrayListCountry,mStringArrayListPhoneCode,mStringsGender,mStringsLanguage;
	private PhoneCodeAdapter mPhoneCodeAdapter;
	public SharedPreferences mSharedPreferencesZopimKey;
	SharedPreferences sharedPreferencesSlectedItem;

	/**
	 * Index of the last phone-code row the user picked. It is restored from and written back to
	 * the phone-code preferences file, and it counts rows in the list as filtered at the moment of
	 * the click.
	 */
	int selectedPosition = 0;
	private SharedPreferences.Editor mEditorSlecetedItem;

	ArrayList<GetPhoneCodeData.PhonecodeDetail> mGetPhonecodeDetails;
	String countryCode = "";
	/**
	 * Set from the picked country's getPhone_number_length and passed to
	 * CommonClass.MobileNoLength. It stays empty until a country is picked in this fragment.
	 */
	private String mStringPhoneNoLength = "";
	private EditText edt_Gender,edt_BirthDate,edt_AgentName,edt_AgentPhoneNo,edt_TaxNo,edt_GSTNo,edt_district,edt_language,edt_BusinessType,edt_Fax,edt_website,
			edt_Aadharcard,edt_Pancard,edt_telephone;
	private String mAgentName  = "",mAgentMobNo = "",mGender = "",mBirthdate = "",GST_Pancard = "",mStateName = "",mDisctrict = "",
			mResaleID = "",mBusinessType = "",mFax = "",mTelephone = "",mWebsite = "",mTaxID = "",mLanguage = "";
	MyBaseAdapterGender myBaseAdapterGender;
	MyBaseAdapterLanguage myBaseAdapterLanguage;
	/**
	 * Birth date in yyyy/MM/dd form for the server. The date picker sets it and onClick sets it
	 * again; it is null when the shown date cannot be parsed.
	 */
	String DateValue = "";
	/**
	 * Whole megabytes of the last file that getBase64FromPath encoded, found by integer division.
	 * The field is static, so every instance of this fragment shares it and it outlives the view
	 * until the delete icon sets it back to 0. onClick refuses to save while it is above 5.
	 */
	static long fileSizeInMB;


	/**
	 * Prefix put in front of a PDF certificate URL before the URL is passed to FragmentWebviewPDF.
	 */
	String googleDocs = "https://docs.google.com/viewer?url=";
	CityAdapter mCityAdapter;
	ZoneAdapter mZoneAdapter;
	/**
	 * More field switches read from shared preferences. displayUserData hides each matching input
	 * when its value is empty or "0", and the tax id also when it is "2". business_card decides
	 * whether the file row is shown and whether a picked file gets encoded.
	 */
	String mStringAddress1 = "",mStringAddress2 = "", mStringAgentName = "",mStringAgentMobNo = "",mStringGender = "",mStringDOB = "",mStringPostcode_Zip = "",mStringStateCheck = "",mStringTown_City = "",
			mStringsignup_district = "",mStringTaxId = "",mStringPreferedLanguage = "",mStringFax = "",mStringWebsite = "",mStringBusinessType = "",business_card = "";
	ArrayList<GetCityData.CityDetail> mCityDetailsList;
	GetCityData mGetCityData;
	GetZoneData mGetZoneData;
	ArrayList<GetZoneData.ZoneDetail> mZoneDetailsList;

	ArrayList<BusinessType> mBusinessTypesArrayList;
	MyBaseAdapterBusinessType myBaseAdapterBusinessType;
	TransparentProgressDialog mProgressDialog;

	/**
	 * Request codes that onActivityResult uses to tell an image pick (1) from a PDF pick (2).
	 */
	private int PICK_IMAGE_REQUEST = 1,PICK_PDF_REQUEST = 2;
	View mViewLast;
	/**
	 * mStringbusinescardValue holds the Base64 text of the picked file and is sent with the
	 * update. It stays empty unless business_card is "1" or "3" when the file is picked. imagename
	 * is the last path segment of the picked file.
	 */
	String mStringbusinescardValue = "",imagename = "";

	private LinearLayout lnr_Dynamic,lnr_VirtualAccount,lnr_VirtualAccount_Header;
	private TextInputLayout txt_Input_AccountNo,txt_Input_IFSCCode,txt_input_Bank,txt_input_Org,txt_input_Branch;
	private TextView txt_VirtaulAccount_Header;
	TextView txt_ChooseFile;
	private EditText edt_Input_AccountNo,edt_Input_IFSCCode,edt_input_Bank,edt_input_Org,edt_input_Branch;
	/**
	 * Lists filled in step by RegisterExtraField. Entry i of arl_EdtKey is the JSON key that
	 * onClick writes, and entry i of concernedEditTexts is the input whose trimmed text becomes
	 * that key's value.
	 */
	List<String> arl_EdtKey;
	List<EditText> concernedEditTexts;

	/**
	 * Extra-field JSON sent with the update. It starts as an empty object and onClick replaces it
	 * only when Tags.bln_ExtraField is set.
	 */
	JSONObject mRemarks = new JSONObject();
	/**
	 * Last picks from the city and zone dialogs. The save path reads the text of
	 * mEditTextAlmanaCity and mEditTextAlmanaZone, not these fields.
	 */
	String cityName = "",cityID = "", ZoneName = "",ZoneID = "";
	/**
	 * Today's date, captured in onCreateView and used as the date picker's starting selection;
	 * month is 0-based as Calendar returns it. The parameters of onDateSet share these names and
	 * shadow them, so a pick leaves them unchanged and the picker opens on today again.
	 */
	private int day,month,year;

	/**
	 * Creates the helpers and empty lists before any view exists, so that the adapters, filters
	 * and pickers wired in onCreateView have collections to fill. The host activity is cast to
	 * MainActivity, so this fragment must be attached to one.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		mPostParseGet = new PostParseGet(mainActivity);
		mCommonHelper = new CommonHelper();
		mGetLoginData = new GetLoginData();
		mDbService = new DBService();
		mGetStateData = new GetStateData();
		mStateDetailsList = new ArrayList<GetStateData.StateDetail>();
		mStringArrayListState = new ArrayList<String>();
		mGetCountryDatas = new ArrayList<GetCountryData.CountryDetail>();
		mStringArrayListCountry = new ArrayList<String>();
		mStringArrayListPhoneCode = new ArrayList<String>();
		mGetPhonecodeDetails = new ArrayList<GetPhoneCodeData.PhonecodeDetail>();

		mGetLanguage =new  GetLanguageData.GetLanguage();
		arl_EdtKey = new ArrayList<>();
		concernedEditTexts = new ArrayList<>();

		mGetCityData = new GetCityData();
		mGetZoneData = new GetZoneData();
		mCityDetailsList = new ArrayList<GetCityData.CityDetail>();
		mZoneDetailsList = new ArrayList<GetZoneData.ZoneDetail>();

		mBusinessTypesArrayList = new ArrayList<BusinessType>();
	}



	/**
	 * Inflates the form and wires every control, then returns the root view. The order matters.
	 * The language object is loaded first because every hint and dialog text comes from it. The
	 * preference switches are read before setUserData starts the profile load, because that load's
	 * callback ends in displayUserData, which reads them. The phone-code and country name lists
	 * are filled after that call.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_add_address_temp_profile, container, false);

		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

		mRelativeLayoutMain = (RelativeLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_linear_top);

		lnr_VirtualAccount = (LinearLayout) fragmentView.findViewById(R.id.fragment_virtual_account_details);
		txt_Input_AccountNo = (TextInputLayout)fragmentView.findViewById(R.id.fragment_textinput_accountno);
		txt_Input_AccountNo.setHint(mGetLanguage.getAccountno());
		txt_Input_IFSCCode = (TextInputLayout)fragmentView.findViewById(R.id.fragment_textinput_IFSCCode);
		txt_Input_IFSCCode.setHint(mGetLanguage.getIfsc_code());
		txt_input_Bank = (TextInputLayout)fragmentView.findViewById(R.id.fragment_textinput_bankName);
		txt_input_Bank.setHint(mGetLanguage.getBank_name());
		txt_input_Org = (TextInputLayout)fragmentView.findViewById(R.id.fragment_textinput_OrgName);
		txt_input_Org.setHint(mGetLanguage.getOrg_name());
		txt_input_Branch = (TextInputLayout)fragmentView.findViewById(R.id.fragment_textinput_BranchDetails);
		txt_input_Branch.setHint(mGetLanguage.getBrnch_details());
		lnr_VirtualAccount_Header = (LinearLayout)fragmentView.findViewById(R.id.lnr_Virtual_Account);
		txt_VirtaulAccount_Header = (TextView)fragmentView.findViewById(R.id.virtualaccount_Text);
		edt_Input_AccountNo = (EditText)fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_accountno);
		edt_Input_IFSCCode = (EditText)fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_IFSCCode);
		edt_input_Bank = (EditText)fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_bankName);
		edt_input_Org = (EditText)fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_OrgName);
		edt_input_Branch = (EditText)fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_BranchDetails);
		edt_Gender = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_Gender);
		edt_BirthDate = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_DoB);
		edt_AgentName = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_AgentName);

		edt_TaxNo = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_tax_id);
		edt_GSTNo = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_gstname);
		// Limits the GST input to 15 characters and upper-cases typed letters. setFilters replaces
		// any filters the layout declared.
		MaxLength_AllCaps(15, true, true, edt_GSTNo);
		edt_district = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_district);
		edt_telephone = (EditText)fragmentView.findViewById(R.id.edt_fragment_telephone);
		edt_language = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_preferred_language);
		edt_BusinessType = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_bussinessType);
		edt_Fax = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_fax);
		edt_website = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_website);

		txt_ChooseFile = (TextView)fragmentView.findViewById(R.id.fragment_signup_textview_choosefile);
		// The virtual account section is shown only when Tags.bln_CustomerVirtualAccount is set.
		// AllVirtualAccountDetails fills its fields after a successful load.
		if(Tags.bln_CustomerVirtualAccount){
			lnr_VirtualAccount.setVisibility(View.VISIBLE);
		}else{
			lnr_VirtualAccount.setVisibility(View.GONE);
		}

		// Takes the date picker's starting day, month and year from the current date.
		mcalendar = Calendar.getInstance();
		day = mcalendar.get(Calendar.DAY_OF_MONTH);
		year = mcalendar.get(Calendar.YEAR);
		month = mcalendar.get(Calendar.MONTH);
		mEditTextStateEditable = (EditText)fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_state_editable);
		mEditTextEmail = (EditText)fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_email_id);
		mTextInputLayoutEmailid = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_email);
		mTextInputLayoutEmailid.setHint(mGetLanguage.getEmail());
		mTextInputLayoutState = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_state);
		mTextInputLayoutFirstName = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_first_name);
		mTextInputLayoutFirstName.setHint(mGetLanguage.getFirstnamemandatory());
		mTextInputLayoutLastName = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_last_name);
		mTextInputLayoutLastName.setHint(mGetLanguage.getLastnamemandatory());
		mTextInputLayoutCode = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_textinput_phone_code);
		mTextInputLayoutCode.setHint(mGetLanguage.getCode());
		mTextInputLayoutContactNo = (TextInputLayout) fragmentView.findViewById(R.id.fragment_signup_input_phone_number);
		mTextInputLayoutContactNo.setHint(mGetLanguage.getContactnumbermandatory());
		mTextInputLayoutCompanyName = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_company_name);
		mTextInputLayoutCompanyName.setHint(mGetLanguage.getCompanyname());
		mTextInputLayoutCountry = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_country);
		mTextInputLayoutCountry.setHint(mGetLanguage.getCountry());
		mTextInputLayoutStateEditable = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_state_editable);
		mTextInputLayoutResaleID = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_resaleid);
		mTextInputLayoutResaleID.setHint(mGetLanguage.getResaleid());
		mTextInputLayoutSalesRepresentative = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_sales_representative);
		mTextInputLayoutSalesRepresentative.setHint(mGetLanguage.getSalesrepresentative());

		mTextInputLayoutHelpUs = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_helptoserve);
		mTextInputLayoutHelpUs.setHint(mGetLanguage.getHelpusserveyoubest());
		mTextInputAddress1 = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_address_line_one);
		mTextInputAddress2 = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_address_line_two);
		mTextInputLayoutCity = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_city);

		mTextInputAddress1.setHint(mGetLanguage.getAddress1());
		mTextInputAddress2.setHint(mGetLanguage.getAddress2());


		mTextInputLayoutPostCode_Zone_Almana = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_zone_down_almana);
		mTextInputLayoutCityArea_Almana = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_city_down_almana);
		mEditTextAlmanaCity = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_city_down_almana);
		mEditTextAlmanaZone = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_zone_down_almana);

		mTextInputAgentName = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_AgentName);
		mTextInputAgentName.setHint(mGetLanguage.getAgentname());
		mTextInputAgentMobNo = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_AgentMobNo);
		mTextInputAgentMobNo.setHint(mGetLanguage.getAgentmobno());
		mTextInputLayoutDOB = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_DoB);
		mTextInputLayoutDOB.setHint(mGetLanguage.getDob());
		mTextInputLayoutGender = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_Gender);
		mTextInputLayoutGender.setHint(mGetLanguage.getGender());
		mTextInputLayoutPostcodeZip = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_postcode_zip);
		mTextInputLayoutPostcodeZip.setHint(mGetLanguage.getPostcode_zip());
		mTextInputLayoutdistrict = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_district);
		mTextInputLayoutdistrict.setHint(mGetLanguage.getDistrict());
		mTextInputLayoutTaxId = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_tax_id);
		mTextInputLayoutTaxId.setHint(mGetLanguage.getTax_id());
		mTextInputLayoutPrefferdLanguage = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_prferred_language);
		mTextInputLayoutPrefferdLanguage.setHint(mGetLanguage.getPreferred_language());
		mTextInputLayoutFax = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_fax);
		mTextInputLayoutFax.setHint(mGetLanguage.getFax());
		mTextInputLayoutWebsite = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_website);
		mTextInputLayoutWebsite.setHint(mGetLanguage.getWebsite());
		mTextInputLayoutBusinessType = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_bussinessType);
		mTextInputLayoutBusinessType.setHint(mGetLanguage.getBusiness_type());

		mTextInputLayoutGstName = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_gstname);
		mTextInputLayoutGstName.setHint(mGetLanguage.getGst_number());
		mTextInputLayoutPancard = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_pancard);
		mTextInputLayoutPancard.setHint(mGetLanguage.getPancard());
		mTextInputLayoutAadharCard = (TextInputLayout)fragmentView.findViewById(R.id.fragment_signup_input_aadharcard);
		mTextInputLayoutAadharCard.setHint(mGetLanguage.getAadhar_card());



		mTextInputLayoutZipcode = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_zipcode);


		// When Tags.bln_AlmanaValue is set, the zip, state and city inputs are hidden and the
		// city-area and zone pickers are shown in their place. GetAlmanaCityDataProcess and
		// GetAlmanaZoneDataProcess fill the lists for those pickers, and the address hints switch
		// to their variants.
		if(Tags.bln_AlmanaValue){
			mTextInputLayoutZipcode.setVisibility(View.GONE);
			mTextInputLayoutState.setVisibility(View.GONE);
			mTextInputLayoutStateEditable.setVisibility(View.GONE);
			mTextInputLayoutCity.setVisibility(View.GONE);
			mTextInputLayoutCityArea_Almana.setVisibility(View.VISIBLE);
			mTextInputLayoutPostCode_Zone_Almana.setVisibility(View.VISIBLE);

			mTextInputLayoutCityArea_Almana.setHint(mGetLanguage.getCity_area());
			mTextInputLayoutPostCode_Zone_Almana.setHint(mGetLanguage.getPost_zone());
			mTextInputAddress1.setHint(mGetLanguage.getAddress1almana());
			mTextInputAddress2.setHint(mGetLanguage.getAddress2almana());

		}else{
			mTextInputAddress1.setHint(mGetLanguage.getAddress1());
			mTextInputAddress2.setHint(mGetLanguage.getAddress2());
			mTextInputLayoutCityArea_Almana.setVisibility(View.GONE);
			mTextInputLayoutPostCode_Zone_Almana.setVisibility(View.GONE);
		}



		// Rebuilds the fixed list of eight languages on every tap and then opens DialogLanguage,
		// whose adapter reads mStringsLanguage. Building a new list each time keeps entries from
		// piling up.
		edt_language.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				mStringsLanguage = new ArrayList<String>();
				mStringsLanguage.add("English");
				mStringsLanguage.add("Spanish");
				mStringsLanguage.add("Chinese");
				mStringsLanguage.add("French");
				mStringsLanguage.add("Arabic");
				mStringsLanguage.add("Italian");
				mStringsLanguage.add("Korean");
				mStringsLanguage.add("German");
				DialogLanguage();

			}
		});

		// Rebuilds mBusinessTypesArrayList from five fixed names; clearing it first keeps repeated
		// taps from adding duplicates. The soft keyboard is hidden before the dialog opens, and
		// the size check sends an empty list to a snackbar instead of DialogBusinessType.
		edt_BusinessType.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mBusinessTypesArrayList.clear();

				final ArrayList<String> stringArrayList = new ArrayList<>();
				stringArrayList.add("Retail");
				stringArrayList.add("Wholesale");
				stringArrayList.add("Ecommerce");
				stringArrayList.add("Flea Market");
				stringArrayList.add("Jobber");


				for (int i = 0; i < stringArrayList.size(); i++) {
					BusinessType businessType = new BusinessType();
					try {
						businessType.setName(stringArrayList.get(i));
					} catch (Exception e) {
						e.printStackTrace();
					}
					mBusinessTypesArrayList.add(businessType);
				}
				Log.v("log_tag","Busines " + mBusinessTypesArrayList.size());
				View v1 = mainActivity.getCurrentFocus();
				if (v1 != null) {
					InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
				}
				mCommonHelper.hideKeyboard(mainActivity);
				if (mBusinessTypesArrayList != null && mBusinessTypesArrayList.size() > 0) {
					DialogBusinessType();
				} else {
					Snackbar.with(mainActivity).text(mGetLanguage.getNodataavailable()).show(mainActivity);
				}
			}
		});



		// Offers image, PDF or cancel. Options 0 and 1 each ask for storage read and write
		// permissions through Permissions.check. The system content picker starts only in
		// onGranted, with PICK_IMAGE_REQUEST or PICK_PDF_REQUEST, so that onActivityResult can
		// route the result. The options dialog is dismissed in the same callback.
		txt_ChooseFile .setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				View v1 = mainActivity.getCurrentFocus();
				if (v1 != null) {
					InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
				}
				mCommonHelper.hideKeyboard(mainActivity);

				CharSequence options[] = new CharSequence[]{mGetLanguage.getSelectimage(), mGetLanguage.getSelectpdf(), mGetLanguage.getCancel()};
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
				builder.setTitle(mGetLanguage.getSelectoption());
				builder.setItems(options, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(which == 0){
							String[] permission={Manifest.permission.WRITE_EXTERNAL_STORAGE,
									Manifest.permission.READ_EXTERNAL_STORAGE};

							Permissions.check(getActivity(), permission, null, null, new PermissionHandler() {
								@Override
								public void onGranted() {
									Intent intent = new Intent();
									intent.setType("image/*");
									intent.setAction(Intent.ACTION_GET_CONTENT);
									startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
									dialog.dismiss();

								}

							});

						}else if(which == 1){

							String[] permission={Manifest.permission.WRITE_EXTERNAL_STORAGE,
									Manifest.permission.READ_EXTERNAL_STORAGE};

							Permissions.check(getActivity(), permission, null, null, new PermissionHandler() {
								@Override
								public void onGranted() {
									Intent intent = new Intent();
									intent.setType("application/pdf");
									intent.setAction(Intent.ACTION_GET_CONTENT);
									startActivityForResult(Intent.createChooser(intent, "Select PDF"), PICK_PDF_REQUEST);
									dialog.dismiss();


								}

							});


						}else if(which == 3){
							dialog.dismiss();
						}
					}
				});
				builder.show();



			}
		});


		mTextInputLayoutResaleCerti = (TextView) fragmentView.findViewById(R.id.fragment_add_address_profile_textview_certificate);
		// Underlines the localized view-certificate label by wrapping it in an HTML u tag before
		// Html.fromHtml renders it.
		mTextInputLayoutResaleCerti.setText(Html.fromHtml("<u>" +mGetLanguage.getViewresalecertificate() + "</u>"));
		mEditTextFirstName = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_first_name);
		mEditTextLastName = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_last_name);
		mEditTextCompanyName = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_company_name);
		mEditTextAddressOne = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_address_line_one);
		mEditTextAddressTwo = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_address_line_two);
		mEditTextZipcode = (EditText) fragmentView.findViewById(R.id.fragment_signup_edittext_postcode_zip);
		mEditTextMobile = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_mobile);
		mEditTextContact = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_contact);
		mTextViewCountry = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_textview_country);
		mEditTextState = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_state);
		mEditTextCity = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_city);
		mEditTextResaleID = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_resaleid);
		mEditTextSalesRep = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_sales_representative);
		mEditTextHelpUS = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_helptoserve);

		mLinearLayoutCertificate = (LinearLayout)fragmentView.findViewById(R.id.fragment_add_address_profile_linear_certificate);
		mLinearLayoutChooseFile = (LinearLayout)fragmentView.findViewById(R.id.fragment_update_choosefile);
		mTextViewCerificatename= (TextView) fragmentView.findViewById(R.id.filenamestaring);
		mTextViewFilename = (TextView)fragmentView.findViewById(R.id.fragment_signup_textview_filename);

		mImageViewDelete = (ImageView)fragmentView.findViewById(R.id.fragment_signup_imageview_delete);

		mTextViewResaleCertiValue = (TextView) fragmentView.findViewById(R.id.fragment_add_address_profile_textview_certificate_value);
		mTextViewSave= (TextView) fragmentView.findViewById(R.id.fragment_add_address_profile_textview_save);

		mEditTextPhoneCode = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_phone_code);

		edt_AgentPhoneNo = (EditText)fragmentView.findViewById(R.id.fragment_signup_edittext_AgentMobNo);

		lnr_Dynamic = (LinearLayout)fragmentView.findViewById(R.id.lnr_ExtraField);
		mViewLast = fragmentView.findViewById(R.id.fragment_add_address_profile_viewlast);

		mTextViewSave.setHint(mGetLanguage.getUpdate());
		mTextViewSave.setOnClickListener(this);
		// Reads the switches for optional inputs from the shared preferences file. A missing key
		// defaults to an empty string, which displayUserData treats like "0", so the input is
		// hidden.
		mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY,Activity.MODE_PRIVATE);

		mStringEnableCompanyName = mSharedPreferencesZopimKey.getString("enable_companyname","");
		mStringEnableSalesRep = mSharedPreferencesZopimKey.getString("enable_salesrepresentative","");
		mStringEnableHelpUS  = mSharedPreferencesZopimKey.getString("enable_helpus","");
		mStringEnableresaleID  = mSharedPreferencesZopimKey.getString("enable_resaleid","");
		mStringEnableResaleCerti = mSharedPreferencesZopimKey.getString("enable_resaleidcertificate","");

		mStringAddress1 = mSharedPreferencesZopimKey.getString("signup_address1","");
		mStringAddress2 = mSharedPreferencesZopimKey.getString("signup_address2","");
		Log.v("log_tag","Data " + mStringAddress1);

		mStringAgentName = mSharedPreferencesZopimKey.getString("AgentName","");
		mStringAgentMobNo = mSharedPreferencesZopimKey.getString("AgentMobNo","");
		mStringGender = mSharedPreferencesZopimKey.getString("signup_gender","");
		mStringDOB = mSharedPreferencesZopimKey.getString("signup_birth_date","");
		mStringPostcode_Zip = mSharedPreferencesZopimKey.getString("signup_postcode","");
		mStringStateCheck = mSharedPreferencesZopimKey.getString("signup_state","");
		mStringTown_City = mSharedPreferencesZopimKey.getString("signup_city","");
		mStringsignup_district = mSharedPreferencesZopimKey.getString("signup_district","");

		mStringTaxId = mSharedPreferencesZopimKey.getString("tax_id","");
		mStringPreferedLanguage = mSharedPreferencesZopimKey.getString("signup_language","");

		mStringFax = mSharedPreferencesZopimKey.getString("signup_fax","");
		mStringWebsite = mSharedPreferencesZopimKey.getString("signup_website","");
		mStringBusinessType = mSharedPreferencesZopimKey.getString("signup_business_type","");

		Log.v("log_tag","mStringBusinessType " + mStringBusinessType);

		business_card = mSharedPreferencesZopimKey.getString("business_card","");
		Log.v("log_tag","Value " + business_card);

		// Hides the choose-file row when business_card is empty, "2" or "0"; any other value shows
		// it with the business-card label. Only "1" and "3" later cause a picked file to be
		// Base64-encoded.
		if(business_card.equalsIgnoreCase("") || business_card.equalsIgnoreCase("2") || business_card.equalsIgnoreCase("0")){
			mLinearLayoutChooseFile.setVisibility(View.GONE);
		}else{
			mTextViewCerificatename.setText(mGetLanguage.getBusinnes_cart());
			mLinearLayoutChooseFile.setVisibility(View.VISIBLE);
		}

		// Removing the picked file clears the shown name, hides the icon and sets the size gate
		// back to 0, so a file that was too large no longer blocks saving in onClick.
		mImageViewDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mTextViewFilename.setText("");
				mImageViewDelete.setVisibility(View.INVISIBLE);
				fileSizeInMB = 0;
			}
		});


		// Loads the cached login data first because ViewUserProfileExecutor needs its user id. The
		// country list loaded next is what the country picker shows and what the profile callback
		// searches by name.
		mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

		mGetCountryDatas = CommonClass.GetCountryAllData(mainActivity);

		// Only starts the asynchronous profile fetch. The form is filled later, when its loader
		// finishes.
		setUserData();

		sharedPreferencesSlectedItem = mainActivity.getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", Context.MODE_PRIVATE);

		// Restores the last phone-code index from its own preferences file, or -1 when none was
		// stored.
		selectedPosition =  sharedPreferencesSlectedItem.getInt("",-1);
		mEditorSlecetedItem = sharedPreferencesSlectedItem.edit();

		// Phone codes come from the local database. Their names feed mStringArrayListPhoneCode,
		// and the full records back PhoneCodeAdapter and the SIM-country lookup in
		// displayUserData.
		mGetPhonecodeDetails = mDbService.getPhonecodes(mainActivity);

		if(mGetPhonecodeDetails!=null && mGetPhonecodeDetails.size()>0) {
			for(int i=0;i<mGetPhonecodeDetails.size();i++) {
				mStringArrayListPhoneCode.add(mGetPhonecodeDetails.get(i).getName());
			}
		}

		if(mGetCountryDatas!=null && mGetCountryDatas.size()>0) {
			for(int i=0;i<mGetCountryDatas.size();i++) {
				mStringArrayListCountry.add(mGetCountryDatas.get(i).getName());
			}
		}

		// The underlined label and the row around it both open the certificate through
		// getResaleCertificateClick.
		mTextInputLayoutResaleCerti.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				getResaleCertificateClick();
			}
		});

		mLinearLayoutCertificate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getResaleCertificateClick();
			}
		});


		// Opens a date picker that cannot go past today, because setMaxDate uses the current time.
		// The listener adds 1 to Calendar's 0-based month and zero-pads it. Picking 5 March 1990
		// arrives as (1990, 2, 5), shows "05/03/1990" and stores "1990/03/05" in DateValue.
		edt_BirthDate.setOnClickListener(view -> {
			mCommonHelper.hideKeyboard(mainActivity);
			DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener()
			{
				@Override
				public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
					month = month + 1;
					String mthofyear = month + "", dayofm = dayOfMonth + "";
					if (month < 10) {
						mthofyear = "0" + month;
					}
					if (dayOfMonth < 10) {
						dayofm = "0" + dayOfMonth;
					}
					edt_BirthDate.setText(dayofm + "/" + mthofyear + "/" + year);
					String DateConvert = parseDateToddMMyyyy( dayofm + "/" + mthofyear + "/" + year);
					DateValue = DateConvert;

				}
			};

			DatePickerDialog pickerDialog;

			pickerDialog = new DatePickerDialog(getActivity(), listener, year, month, day );
			pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
			pickerDialog.show();

		});



		if(Tags.bln_IsCreditRequired){
			mTextInputLayoutGstName.setVisibility(View.VISIBLE);
			mTextInputLayoutAadharCard.setVisibility(View.GONE);
			mTextInputLayoutPancard.setVisibility(View.GONE);
		} else {
			mTextInputLayoutGstName.setVisibility(View.VISIBLE);
			mTextInputLayoutAadharCard.setVisibility(View.GONE);
			mTextInputLayoutPancard.setVisibility(View.GONE);

		}


		edt_Gender.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				DialogGender();
			}
		});

		// The country and phone-code pickers open only when there is a connection. Without one, a
		// snackbar shows and no dialog is built.
		mTextViewCountry.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!mCommonHelper.check_Internet(getActivity())) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					return;
				}
				DialogCountry();
			}
		});

		mEditTextPhoneCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!mCommonHelper.check_Internet(getActivity())) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					return;
				}
				DialogPhoneCode();
			}
		});
		// Shows mViewLast while the soft keyboard is open and hides it when the keyboard closes.
		KeyboardUtils.addKeyboardToggleListener(mainActivity, new KeyboardUtils.SoftKeyboardToggleListener() {

			@Override
			public void onToggleSoftKeyboard(boolean isVisible) {
				if(isVisible){
					mViewLast.setVisibility(View.VISIBLE);
				}else{
					mViewLast.setVisibility(View.GONE);
				}

			}
		});

		ClickGuard.guard(mTextViewCountry);
		ClickGuard.guard(mEditTextPhoneCode);
		return fragmentView;
	}

	/**
	 * Turns day/month/year text into year/month/day: "05/03/1990" gives "1990/03/05".
	 * SimpleDateFormat is lenient by default, so "31/02/1990" rolls over to "1990/03/03" instead
	 * of failing. Text that cannot be parsed at all, such as an empty field, is caught, and the
	 * method returns null.
	 */
	public String parseDateToddMMyyyy(String time){
		String inputPattern = "dd/MM/yyyy";
		String outPattern = "yyyy/MM/dd";
		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
		SimpleDateFormat outputFormat = new SimpleDateFormat(outPattern);

		Date date = null;
		String str = null;

		try {
			date = inputFormat.parse(time);
			str = outputFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * Turns a server date such as "1990-03-05" into "05/03/1990" for display. It returns null when
	 * the text cannot be parsed.
	 */
	public String parseDate_DisplayOnly(String time){
		String inputPattern = "yyyy-MM-dd";
		String outPattern = "dd/MM/yyyy";
		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
		SimpleDateFormat outputFormat = new SimpleDateFormat(outPattern);

		Date date = null;
		String str = null;

		try {
			date = inputFormat.parse(time);
			str = outputFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str;
	}


	/**
	 * Needs a connection. An empty certificate value only logs. Otherwise getFileType on the value
	 * picks the viewer: "application/pdf" opens FragmentWebviewPDF with the googleDocs prefix
	 * under Tags.URL_GENERAL. Any other type, including null for an unknown extension, opens
	 * FragmentFormWebview with the raw value under the app-name string key.
	 */
	public void getResaleCertificateClick(){
		if(!mCommonHelper.check_Internet(getActivity())) {
			Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
			return;
		}

		Utility.debugger("jvs in clickkk....");
		if(!mGetLoginData.getData().getUser().getResale_certificate().equalsIgnoreCase("")){
			Utility.debugger("jvs in if....");
			if("application/pdf".equalsIgnoreCase(getFileType(mGetLoginData.getData().getUser().getResale_certificate()))){
				FragmentWebviewPDF fragment = new FragmentWebviewPDF();
				Bundle bundle = new Bundle();
				bundle.putString(Tags.URL_GENERAL, googleDocs + mGetLoginData.getData().getUser().getResale_certificate());
				fragment.setArguments(bundle);
				mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
			}else{
				FragmentFormWebview fragment = new FragmentFormWebview();
				Bundle bundle = new Bundle();
				bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getResale_certificate());
				fragment.setArguments(bundle);
				mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
			}
		}else{
			Utility.debugger("jvs in else....");
		}

	}

	/**
	 * Builds a new two-item gender list and reuses the country dialog layout with its search box
	 * hidden, so no filtering applies. Picking a row writes its text into edt_Gender.
	 */
	public void DialogGender() {
		mStringsGender = new ArrayList<String>();
		mStringsGender.add("Male");
		mStringsGender.add("Female");

		popupGender = new Dialog(mainActivity);
		popupGender.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupGender.setContentView(R.layout.dialog_country);
		popupGender.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		((EditText) popupGender.findViewById(R.id.dialog_country_autocomplettext)).setVisibility(View.GONE);

		((TextView) popupGender.findViewById(R.id.dialog_country_title)).setText("Gender");
		mListViewHelp = (ListView) popupGender.findViewById(R.id.dialog_country_listview);
		myBaseAdapterGender = new MyBaseAdapterGender(mainActivity, R.layout.row_title, mStringsGender);
		mListViewHelp.setAdapter(myBaseAdapterGender);
		popupGender.show();
	}

	/**
	 * Maps the URL's extension to a MIME type with MimeTypeMap, so a path ending in ".pdf" gives
	 * "application/pdf". It returns null when the map has no type for the extension.
	 */
	public static String getFileType(String url) {
		String type = null;
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (extension != null) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		return type;
	}

	/**
	 * Each call builds a new dialog and a new MyBaseAdapter over the full mGetCountryDatas. It
	 * also registers this fragment as the TextWatcher of the search box, so typing reaches
	 * onTextChanged.
	 */
	public void DialogCountry() {

		popupView = new Dialog(mainActivity);
		popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupView.setContentView(R.layout.dialog_country);
		popupView.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mAutoCompleteTextView = (EditText) popupView.findViewById(R.id.dialog_country_autocomplettext);
		mAutoCompleteTextView.addTextChangedListener(this);

		mTextViewTitle = (TextView) popupView.findViewById(R.id.dialog_country_title);
		mTextViewTitle.setText(mGetLanguage.getChoosecountry());
		mListView = (ListView) popupView.findViewById(R.id.dialog_country_listview);
		mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_title, mGetCountryDatas );
		mListView.setAdapter(mBaseAdapter);
		popupView.show();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	/**
	 * Sends the typed text to each of the country, phone-code and state adapters that has been
	 * created so far. The adapters stay in their fields after their dialogs close, so a query
	 * typed in one picker also refilters the others.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(mBaseAdapter!=null) {
			mBaseAdapter.getFilter().filter(s.toString());
		}
		if(mPhoneCodeAdapter!=null) {
			mPhoneCodeAdapter.getFilter().filter(s.toString());
		}
		if(mStateAdapter!=null) {
			mStateAdapter.getFilter().filter(s.toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * Matches country names that contain the typed text anywhere, ignoring case in the default
	 * locale; typing "an" keeps every name containing "an". A query that is blank after trimming
	 * returns a copy of the full list. performFiltering runs on the Filter's worker thread and
	 * publishResults on the UI thread, which swaps the adapter's visible list.
	 */
	private class CustomFilter extends Filter {

		MyBaseAdapter adapter;

		public CustomFilter(MyBaseAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			Utility.debugger(" filter called ");
			FilterResults results = new FilterResults();

			String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();

			if (prefix == null || prefix.length() == 0) {
				final ArrayList<GetCountryData.CountryDetail> list = new ArrayList<GetCountryData.CountryDetail>(adapter.getOriginalDataSet());
				results.values = list;
				results.count = list.size();
			} else {
				final ArrayList<GetCountryData.CountryDetail> list = new ArrayList<GetCountryData.CountryDetail>(adapter.getOriginalDataSet());
				final ArrayList<GetCountryData.CountryDetail> nlist = new ArrayList<GetCountryData.CountryDetail>();

				int count = list.size();
				for (int i = 0; i < count; i++) {
					final GetCountryData.CountryDetail countryDetail = list.get(i);
					final String value = countryDetail.getName().toLowerCase(Locale.getDefault());
					Utility.debugger("value: " + value + " prefix: " + prefix + " compare: " + value.contains(prefix));
					if (value.contains(prefix)) {
						nlist.add(countryDetail);
					}
				}
				results.values = nlist;
				results.count = nlist.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			adapter.setSearchDataSet((ArrayList<GetCountryData.CountryDetail>) results.values);
		}
	}

	/**
	 * Keeps two lists: mArrayList is the full source that every filter pass starts from, and
	 * searchList holds the rows shown. Both start as the same list object, and setSearchDataSet
	 * replaces searchList with a copy of the filter output. getCount and getView use searchList,
	 * so row positions count the filtered rows.
	 */
	public class MyBaseAdapter extends ArrayAdapter<GetCountryData.CountryDetail> {
		ArrayList<GetCountryData.CountryDetail> mArrayList;
		ArrayList<GetCountryData.CountryDetail> searchList;

		public MyBaseAdapter(Context context, int textViewResourceId, ArrayList<GetCountryData.CountryDetail> mArrayList) {
			super(context, textViewResourceId, mArrayList);

			this.mArrayList = mArrayList;
			this.searchList = mArrayList;
		}

		public ArrayList<GetCountryData.CountryDetail> getOriginalDataSet() {
			return mArrayList;
		}

		public ArrayList<GetCountryData.CountryDetail> getSearchDataSet() {
			return searchList;
		}

		public void setSearchDataSet(ArrayList<GetCountryData.CountryDetail> searchList) {
			this.searchList = new ArrayList<GetCountryData.CountryDetail>(searchList);
			notifyDataSetChanged();
		}

		private Filter filter;

		/**
		 * Created once per adapter on first use, so later queries reuse the same Filter.
		 */
		@Override
		public Filter getFilter() {
			if (filter == null)
				filter = new CustomFilter(this);
			return filter;
		}

		@Override
		public int getCount() {
			return searchList.size();
		}

		/**
		 * Reuses convertView and its ViewHolder when one is given. The click handler reads
		 * searchList when the row is clicked, so it picks the row as it is filtered at that
		 * moment.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
				holder = new ViewHolder();

				holder.mTextViewTitle = (TextView) convertView.findViewById(R.id.row_name_textview_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mTextViewTitle.setText(searchList.get(position).getName());

			// Picking a country copies its id, name, ISO codes and phone-number length into the
			// fields the update sends. It sets the phone code whose getCode equals the country id,
			// and when several match the last one wins. It then applies the length to the mobile
			// input and refreshes the city list (Tags.bln_AlmanaValue only) and the state list for
			// the new country.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					mStringCountryID = searchList.get(position).getCountry_id();
					mStringCountry = searchList.get(position).getName();
					mStringCountryCode2 = searchList.get(position).getIso2_code();
					mStringCountryCode3 = searchList.get(position).getIso3_code();
					mStringPhoneNoLength = searchList.get(position).getPhone_number_length();


					for(int i=0;i<mGetPhonecodeDetails.size();i++){

						if(mGetPhonecodeDetails.get(i).getCode().equalsIgnoreCase(mStringCountryID))
						{
							mEditTextPhoneCode.setText("+"+mGetPhonecodeDetails.get(i).getPhone_code());

						}
					}
					new CommonClass().MobileNoLength(mStringPhoneNoLength,mEditTextMobile,1);

					if(Tags.bln_AlmanaValue){
						/***Retrieve city, area *******/
						new GetAlmanaCityDataProcess().execute();
					}

					mTextViewCountry.setText(mStringCountry);

					popupView.dismiss();
					mCommonHelper.hideKeyboard(mainActivity);
					
					// The state fetch needs a country id. GetStateDataProcess reads
					// mStringCountryID on its background thread, so the id must be assigned before
					// execute.
					if (mStringCountryID != null) 
					{
						new GetStateDataProcess().execute();
					}

				}
			});

			return convertView;
		}
	}

	/**
	 * Caches the row's title TextView on the row through setTag, so recycled rows skip
	 * findViewById.
	 */
	static class ViewHolder {
		TextView  mTextViewTitle;

	}

	/**
	 * Handles only successful picks that carry a data URI. Both paths pass the type "Other", which
	 * leads to the branch that shows the file name and may encode the file.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null )
		{
			String imageType = "Other";
			ImageChoosePancard_OtherData(data,imageType);
		}

		if(requestCode == PICK_PDF_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null )
		{
			String imageType = "Other";
			Pancard_Or_Other_PDF(data,imageType);
		}

	}

	/**
	 * Resolves the picked image to a file path with FilePath.getPath. A null path shows a toast
	 * and stores nothing. The shown name is the part after the last slash, so "/a/b/card.jpg"
	 * gives "card.jpg". The file is Base64-encoded only when business_card is "1" or "3", and
	 * encoding also updates fileSizeInMB for the size check in onClick.
	 */
	private  void  ImageChoosePancard_OtherData(Intent data,String ImageType){
		Uri selectedImage = data.getData();
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		Cursor cursor = mainActivity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
		cursor.moveToFirst();
		String picturePath = FilePath.getPath(mainActivity, selectedImage);
		cursor.close();
		Utility.debugger("jvs image picturePath1..." + picturePath);
		if (picturePath == null) {
			Toast.makeText(mainActivity, getString(R.string.PathNotGet), Toast.LENGTH_SHORT).show();
		} else {
			imagename = picturePath.substring(picturePath.lastIndexOf("/") + 1);
			if (!imagename.equalsIgnoreCase("") && imagename != null) {
				Utility.debugger("jvs image filename..." + imagename);

				if (ImageType.equalsIgnoreCase("Pancard") || ImageType.equalsIgnoreCase("MARGIN_CHEQUE")) {

				} else {
					mTextViewFilename.setText(imagename);
					mImageViewDelete.setVisibility(View.VISIBLE);
					if(business_card.equalsIgnoreCase("1") || business_card.equalsIgnoreCase("3"))
					{
						mStringbusinescardValue  = getBase64FromPath(picturePath);
					}

				}
			}


		}
	}

	/**
	 * Tries FilePath.getPath first. When it returns null, AllOtherData works from the URI itself.
	 * Otherwise the steps match the image path: show the last path segment, and encode the file
	 * when business_card is "1" or "3".
	 */
	private void Pancard_Or_Other_PDF(Intent data,String ImageType){
		Uri selectedImage = data.getData();

		String uriString = selectedImage.toString();
		File myFile = new File(uriString);
		String path = myFile.getAbsolutePath();
		String picturePath = FilePath.getPath(mainActivity, selectedImage);
		Utility.debugger("jvs pdf path..." + path);
		Utility.debugger("jvs pdf picturePath1..." + picturePath);
		if (picturePath == null) {
			AllOtherData(uriString,selectedImage,ImageType,myFile);
		} else {
			imagename = picturePath.substring(picturePath.lastIndexOf("/") + 1);
			if (!imagename.equalsIgnoreCase("") && imagename != null) {
				Utility.debugger("jvs pdf filename..." + imagename);

				if (ImageType.equalsIgnoreCase("Pancard") || ImageType.equalsIgnoreCase("MARGIN_CHEQUE")) {

				} else {

					mTextViewFilename.setText(imagename);
					mImageViewDelete.setVisibility(View.VISIBLE);
					if(business_card.equalsIgnoreCase("1") || business_card.equalsIgnoreCase("3"))
					{
						mStringbusinescardValue  = getBase64FromPath(picturePath);
					}

				}
			}


		}
	}

	private void AllOtherData(String uriString,Uri selectedImage, String ImageType,File myFile){
		String   displayName = null;
		if (uriString.startsWith("content://")) {
			Cursor cursor = null;
			try {
				cursor = getActivity().getContentResolver().query(selectedImage, null, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} else if (uriString.startsWith("file://")) {
			displayName = myFile.getName();
		}

		Log.v("log_tag","File Name " + displayName);

		String filename = FilePath.getMediaFilePathForN(selectedImage, mainActivity);


		if (ImageType.equalsIgnoreCase("Pancard") || ImageType.equalsIgnoreCase("MARGIN_CHEQUE")) {

		} else {
			mTextViewFilename.setText(displayName);
			mImageViewDelete.setVisibility(View.VISIBLE);
			if(business_card.equalsIgnoreCase("1") || business_card.equalsIgnoreCase("3"))
			{
				mStringbusinescardValue  = getBase64FromPath(filename);
			}

		}

	}




	/**
	 * Reads the whole file into one buffer sized to its length and Base64-encodes the bytes
	 * actually read; the DEFAULT flag inserts line breaks. As a side effect it records the size in
	 * whole megabytes. 6,291,456 bytes is 6144 KB, or 6 MB, so saving is blocked; 6,186,598 bytes
	 * is 6041 KB, or 5 MB, so it passes. On IOException the method returns an empty string.
	 */
	public String getBase64FromPath(String path) {
		String base64 = "";
		try {
			File file = new File(path);

			long length = file.length();
			  fileSizeInMB = (length / 1024)/1024;
			Utility.debugger("jvs fileSizeInMB..." + fileSizeInMB);

			byte[] buffer = new byte[(int) file.length()];
			@SuppressWarnings("resource")
			int length1 = new FileInputStream(file).read(buffer);
			base64 = Base64.encodeToString(buffer, 0, length1,
					Base64.DEFAULT);
		} catch (IOException e) {
			e.printStackTrace();
			Utility.debugger("jvs Error..." + e.getMessage());
		}
		return base64;
	}

	/**
	 * Shows the host's options bar, search icon and toolbar, each only if MainActivity holds it.
	 * It runs from onResume and from doWork.
	 */
	public void onResumeData(){
		if (mainActivity.mRelativeLayoutOptions != null) {
			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		}

		if (mainActivity.mImageViewSearch != null) {
			mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
		}

		if (mainActivity.toolbar != null) {
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Lets the base class do its work first, then shows the host's bars again.
	 */
	@Override
	public void doWork() {
		super.doWork();
		onResumeData();
	}

	@Override
	public void onResume() {
		super.onResume();
		onResumeData();
	}

	/**
	 * Called from onCreateView. It only starts the profile loader and touches no views.
	 */
	public void setUserData() {
		loadUserProfileData();
	}

	/**
	 * Runs after a successful profile load. It shows the form and applies the preference switches:
	 * an empty or "0" value hides an input, the tax id is also hidden on "2", and the certificate
	 * row also needs a non-empty certificate. It then fills the inputs from mGetLoginData, works
	 * out the phone code, and finally takes the country and state ids from the profile.
	 */
	public void displayUserData() {

		mRelativeLayoutMain.setVisibility(View.VISIBLE);
		if(mStringEnableCompanyName.equalsIgnoreCase("") || mStringEnableCompanyName.equalsIgnoreCase("0")){
			mTextInputLayoutCompanyName.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutCompanyName.setVisibility(View.VISIBLE);
		}
		if(mStringEnableresaleID.equalsIgnoreCase("") || mStringEnableresaleID.equalsIgnoreCase("0")){
			mTextInputLayoutResaleID.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutResaleID.setVisibility(View.VISIBLE);
		}


		if(mStringEnableResaleCerti.equalsIgnoreCase("") ||  mStringEnableResaleCerti.equalsIgnoreCase("0")){

			mLinearLayoutCertificate.setVisibility(View.GONE);
		}
		else {
			if(mGetLoginData.getData().getUser().getResale_certificate().equalsIgnoreCase(""))
			{
				mLinearLayoutCertificate.setVisibility(View.GONE);
			}else
			{
				mLinearLayoutCertificate.setVisibility(View.VISIBLE);
			}

		}

		if(mStringAgentName.equalsIgnoreCase("") || mStringAgentName.equalsIgnoreCase("0")){
			mTextInputAgentName.setVisibility(View.GONE);
		}
		else {
			mTextInputAgentName.setVisibility(View.VISIBLE);
		}

		if(mStringAgentMobNo.equalsIgnoreCase("") || mStringAgentMobNo.equalsIgnoreCase("0")){
			mTextInputAgentMobNo.setVisibility(View.GONE);
		}
		else {
			mTextInputAgentMobNo.setVisibility(View.VISIBLE);
		}

		if(mStringGender.equalsIgnoreCase("") || mStringGender.equalsIgnoreCase("0")){
			mTextInputLayoutGender.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutGender.setVisibility(View.VISIBLE);
		}

		if(mStringDOB.equalsIgnoreCase("") || mStringDOB.equalsIgnoreCase("0")){
			mTextInputLayoutDOB.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutDOB.setVisibility(View.VISIBLE);
		}

		if(mStringPostcode_Zip.equalsIgnoreCase("") ||mStringPostcode_Zip.equalsIgnoreCase("0")){
			mTextInputLayoutPostcodeZip.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutPostcodeZip.setVisibility(View.VISIBLE);
		}

		if(mStringStateCheck.equalsIgnoreCase("") || mStringStateCheck.equalsIgnoreCase("0") ){
			mTextInputLayoutState.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutState.setVisibility(View.VISIBLE);
		}

		if(mStringTown_City.equalsIgnoreCase("") || mStringTown_City.equalsIgnoreCase("0")){
			mTextInputLayoutCity.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutCity.setVisibility(View.VISIBLE);
		}

		if(mStringsignup_district.equalsIgnoreCase("") || mStringsignup_district.equalsIgnoreCase("0")){
			mTextInputLayoutdistrict.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutdistrict.setVisibility(View.VISIBLE);
		}

		if(mStringTaxId.equalsIgnoreCase("") || mStringTaxId.equalsIgnoreCase("0") || mStringTaxId.equalsIgnoreCase("2")){
			mTextInputLayoutTaxId.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutTaxId.setVisibility(View.VISIBLE);
		}

		if(mStringPreferedLanguage.equalsIgnoreCase("") || mStringPreferedLanguage.equalsIgnoreCase("0")){
			mTextInputLayoutPrefferdLanguage.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutPrefferdLanguage.setVisibility(View.VISIBLE);
		}

		if(mStringFax.equalsIgnoreCase("") || mStringFax.equalsIgnoreCase("0")){
			mTextInputLayoutFax.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutFax.setVisibility(View.VISIBLE);
		}

		if(mStringWebsite.equalsIgnoreCase("") || mStringWebsite.equalsIgnoreCase("0")){
			mTextInputLayoutWebsite.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutWebsite.setVisibility(View.VISIBLE);
		}


		if(mStringBusinessType.equalsIgnoreCase("") || mStringBusinessType.equalsIgnoreCase("0")){
			mTextInputLayoutBusinessType.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutBusinessType.setVisibility(View.VISIBLE);
		}






		if(mStringEnableHelpUS.equalsIgnoreCase("") || mStringEnableHelpUS.equalsIgnoreCase("0")){
			mTextInputLayoutHelpUs.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutHelpUs.setVisibility(View.VISIBLE);
		}
		if(mStringEnableSalesRep.equalsIgnoreCase("")  || mStringEnableSalesRep.equalsIgnoreCase("0")){
			mTextInputLayoutSalesRepresentative.setVisibility(View.GONE);
		}
		else {
			mTextInputLayoutSalesRepresentative.setVisibility(View.VISIBLE);
		}

		if(mStringAddress1.equalsIgnoreCase("") || mStringAddress1.equalsIgnoreCase("0")){
			mTextInputAddress1.setVisibility(View.GONE);
		}
		else {
			mTextInputAddress1.setVisibility(View.GONE);
		}

		if(mStringAddress2.equalsIgnoreCase("") || mStringAddress2.equalsIgnoreCase("0")){
			mTextInputAddress2.setVisibility(View.GONE);
		}
		else {
			mTextInputAddress2.setVisibility(View.GONE);
		}


		// Fills the inputs from the cached login data, which onLoadFinished has just refreshed.
		// The city inputs show getApp_user_city_id as text.
		mEditTextFirstName.setText(mGetLoginData.getData().getUser().getApp_user_firstname());
		mEditTextLastName.setText(mGetLoginData.getData().getUser().getApp_user_lastname());
		mEditTextEmail.setText(mGetLoginData.getData().getUser().getApp_user_email());
		mEditTextAddressOne.setText(mGetLoginData.getData().getUser().getApp_user_address1());
		mEditTextAddressTwo.setText(mGetLoginData.getData().getUser().getApp_user_address2());
		mEditTextMobile.setText(mGetLoginData.getData().getUser().getApp_user_mobileno());
		mEditTextContact.setText(mGetLoginData.getData().getUser().getApp_user_contactno());
		mEditTextCompanyName.setText(mGetLoginData.getData().getUser().getApp_user_company_name());
		mEditTextState.setText(mGetLoginData.getData().getUser().getApp_user_state_name());
		mEditTextStateEditable.setText(mGetLoginData.getData().getUser().getApp_user_state_name());
		mEditTextCity.setText(mGetLoginData.getData().getUser().getApp_user_city_id());
		mEditTextResaleID.setText(mGetLoginData.getData().getUser().getResale_id());
		mEditTextSalesRep.setText(mGetLoginData.getData().getUser().getSales_representative_title());
		mEditTextHelpUS.setText(mGetLoginData.getData().getUser().getHelp_us_title());

		mTextViewCountry.setText(mGetLoginData.getData().getUser().getCountry_name());
		// Puts city and zip into either the city-area and zone pickers or the plain city and zip
		// inputs, whichever pair onCreateView made visible.
		if(Tags.bln_AlmanaValue){
			mEditTextAlmanaCity.setText(mGetLoginData.getData().getUser().getApp_user_city_id());
			mEditTextAlmanaZone.setText(mGetLoginData.getData().getUser().getApp_user_zip_id());
		}else{
			mEditTextCity.setText(mGetLoginData.getData().getUser().getApp_user_city_id());
			mEditTextZipcode.setText(mGetLoginData.getData().getUser().getApp_user_zip_id());
		}



		// Shows a stored phone code with one leading "+": "44" becomes "+44" and "+44" stays as it
		// is. With no stored code the SIM is checked; only SIM_STATE_READY leads to a lookup, and
		// the other states only log.
		if(!mGetLoginData.getData().getUser().getPhone_code().equalsIgnoreCase(""))
		{

			if(mGetLoginData.getData().getUser().getPhone_code().startsWith("+")){
				mEditTextPhoneCode.setText(mGetLoginData.getData().getUser().getPhone_code());
			}
			else{
				mEditTextPhoneCode.setText("+"+mGetLoginData.getData().getUser().getPhone_code());
			}
		}
		else {
			TelephonyManager telephonyManager = ((TelephonyManager)mainActivity.getSystemService(Context.TELEPHONY_SERVICE));
			switch(telephonyManager.getSimState()){
				case TelephonyManager.SIM_STATE_ABSENT:
					Utility.debugger("jvs SIM_STATE_ABSENT");
					break;
				case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
					Utility.debugger("jvs SIM_STATE_NETWORK_LOCKED");
					break;
				case TelephonyManager.SIM_STATE_PIN_REQUIRED:
					Utility.debugger("jvs SIM_STATE_PIN_REQUIRED");
					break;
				case TelephonyManager.SIM_STATE_PUK_REQUIRED:
					Utility.debugger("jvs SIM_STATE_PUK_REQUIRED");
					break;
				case TelephonyManager.SIM_STATE_READY:
					Utility.debugger("jvs SIM_STATE_READY");

					// getSimCountryIso returns the SIM's ISO country code, which is compared
					// without case against each phone code's getCode. Every match sets the field,
					// so the last match wins. An empty code skips the search.
					countryCode = ((TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
					Utility.debugger("jvs >>> country code..." + countryCode);

					if (!countryCode.equalsIgnoreCase("")) {
						for(int i=0;i<mGetPhonecodeDetails.size();i++) {
							if(mGetPhonecodeDetails.get(i).getCode().equalsIgnoreCase(countryCode)) {
								mEditTextPhoneCode.setText("+"+mGetPhonecodeDetails.get(i).getPhone_code());
							}
						}
					}

					// When the profile has no country name, each pass overwrites the country
					// fields, so the last entry of mGetCountryDatas remains. The id is then
					// replaced from the profile right after the switch.
					for(int i = 0; i<mGetCountryDatas.size(); i++)
					{
						if(mGetLoginData.getData().getUser().getCountry_name().equalsIgnoreCase(""))
						{
							mTextViewCountry.setText(mGetCountryDatas.get(i).getName());
							mStringCountryID =  mGetCountryDatas.get(i).getCountry_id();
							mStringCountry =  mGetCountryDatas.get(i).getName();
							mStringCountryCode2 =  mGetCountryDatas.get(i).getIso2_code();
							mStringCountryCode3 =  mGetCountryDatas.get(i).getIso3_code();
						}
					}
					break;
				case TelephonyManager.SIM_STATE_UNKNOWN:
					Utility.debugger("jvs SIM_STATE_UNKNOWN");
					break;
			}
		}

		// These ids come from the profile whatever happened above, so a save without new picks
		// resends the stored country and state ids.
		mStringCountryID = mGetLoginData.getData().getUser().getApp_user_country_id();
		mStringStateID = mGetLoginData.getData().getUser().getApp_user_state_id();
		mTextInputLayoutEmailid.setVisibility(View.VISIBLE);
	}

	/**
	 * Handles the save button, the only view given this listener. It needs a connection, then
	 * collects and trims every input into the fields UpdateUserProfileExecutor reads. The checks
	 * run in order: first name, last name, mobile (present and at least 10 characters, so
	 * "987654321" fails), country, then the file size gate. The first failure shows a snackbar and
	 * returns before any request is made.
	 */
	@Override
	public void onClick(View v) {

		if(!mCommonHelper.check_Internet(mainActivity)) {
			Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
			return;
		}
		
		if(v.getId() == R.id.fragment_add_address_profile_textview_save)
		{

			mStringFirstName = mEditTextFirstName.getText().toString().trim();
			mStringLastName = mEditTextLastName.getText().toString().trim();
			mStringCompanyName = mEditTextCompanyName.getText().toString().trim();
			mStringAddressOne = mEditTextAddressOne.getText().toString().trim();
			mStringAddressTwo = mEditTextAddressTwo.getText().toString().trim();
			mStringMobile = mEditTextMobile.getText().toString().trim();
			mStringContact = mEditTextContact.getText().toString().trim();
			mStringCountry = mTextViewCountry.getText().toString().trim();
			mStringPhoneCode =   mEditTextPhoneCode.getText().toString().trim();

			mAgentName  = edt_AgentName.getText().toString().trim();
			mAgentMobNo  = edt_AgentPhoneNo.getText().toString().trim();
			mGender  = edt_Gender.getText().toString().trim();
			// Parses the shown dd/MM/yyyy text again into yyyy/MM/dd, so a date loaded from the
			// server is sent even if the picker was never used. An empty field makes both
			// DateValue and mBirthdate null.
			String alteredString  = DateValue = parseDateToddMMyyyy(edt_BirthDate.getText().toString().trim());

			mBirthdate  = alteredString;
			mStateName  = mEditTextState.getText().toString().trim();

			GST_Pancard  = edt_GSTNo.getText().toString().trim();
			mDisctrict  = edt_district.getText().toString().trim();
			mResaleID  = mEditTextResaleID.getText().toString().trim();
			mBusinessType  = edt_BusinessType.getText().toString().trim();
			mFax  = edt_Fax.getText().toString().trim();
			mTelephone  = edt_telephone.getText().toString().trim();
			mWebsite   = edt_website.getText().toString().trim();
			mTaxID   = edt_TaxNo.getText().toString().trim();
			mLanguage   = edt_language.getText().toString().trim();

			// Reads city and zip from whichever pair of inputs the Tags.bln_AlmanaValue layout
			// shows.
			if(Tags.bln_AlmanaValue){
				mStringZipcode  = mEditTextAlmanaZone.getText().toString().trim();
				mStringCity  = mEditTextAlmanaCity.getText().toString().trim();

			}else{
				mStringZipcode = mEditTextZipcode.getText().toString().trim();
				mStringCity = mEditTextCity.getText().toString().trim();
			}

			if(mStringFirstName.equalsIgnoreCase("")){
				Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
				return;
			}
			if(mStringLastName.equalsIgnoreCase("")){
				Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
				return;
			}
			if(mStringMobile.equalsIgnoreCase("")){
				Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
				return;
			} else if(mStringMobile.length()<10){
				Snackbar.with(mainActivity).text(mGetLanguage.getValidmobilenumber()).show(mainActivity);
				return;
			}

			if(mStringCountry.equalsIgnoreCase("")){
				Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
				return;
			}


			
			// fileSizeInMB counts whole megabytes, so a file just under 6 MB passes and a file of
			// 6 MB or more is rejected.
			if(fileSizeInMB >5)
			{
				Snackbar.with(mainActivity).text(mGetLanguage.getCertificatesnackbar()).show(mainActivity);
				return;
			}

			// Builds mRemarks from the dynamic inputs: key i comes from arl_EdtKey and its value
			// is the trimmed text of input i in concernedEditTexts. The outer loop repeats the
			// same puts, which overwrite the same keys, so there is one entry per key. If anything
			// fails, the error is printed and the previous mRemarks is kept.
			if(Tags.bln_ExtraField) {
				try {
					JSONObject mJsonObject = new JSONObject();
					for (EditText concernedEditText : concernedEditTexts) {
						for (int i = 0; i < arl_EdtKey.size(); i++) {

							mJsonObject.put(arl_EdtKey.get(i), concernedEditTexts.get(i).getText().toString().trim());
						}
					}
					mRemarks = mJsonObject;
					Log.v("log_tag","Data " + mJsonObject.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}



			// Reached only after every check passes. The request runs on a loader, and
			// updateUserProfile's callback handles the reply.
			updateUserProfile();
		}
	}

	/**
	 * Forces the soft keyboard visible only when the view actually took focus.
	 */
	private void requestFocus(View view) {
		if (view.requestFocus()) {
			mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}


	/**
	 * Fetches the profile through loader id 0, which updateUserProfile also uses, so restarting
	 * either one replaces a pending run of the other. ViewUserProfileExecutor stores the reply in
	 * serverResponseVO. onLoadFinished checks isAdded in case the fragment has been detached,
	 * destroys the loader so it is not delivered again, and reports a network error, another
	 * error, or a status other than "1" with the server message.
	 */
	public void loadUserProfileData() {
		getLoaderManager()
				.restartLoader(
						0,
						null,
						new LoaderManager.LoaderCallbacks<TaskExecutor>() {
							@Override
							public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
								@SuppressWarnings({ "unchecked", "rawtypes" })
								LoaderTask<TaskExecutor> task = new LoaderTask(
										mainActivity,
										new ViewUserProfileExecutor(mainActivity, null));
								return task;
							}

							@SuppressWarnings("deprecation")
							@Override
							public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor result) {
								if (isAdded()) {
									getLoaderManager().destroyLoader(0);

									if (mPostParseGet.isNetError) {
										Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(
												mainActivity);
									} else if (mPostParseGet.isOtherError) {
										Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(
												mainActivity);

									} else {
										// Status "1" means success. The reply's data replaces the
										// cached login data, which is read back at once so the
										// following steps use the new profile.
										if (serverResponseVO != null && serverResponseVO.getStatus() != null) {
											if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
												mPostParseGet.setUserDataObjs(mainActivity, serverResponseVO.getData());
												mGetLoginData =   mPostParseGet.getUserDataObj(mainActivity);

												/** display all virtual account details **/
												if(Tags.bln_CustomerVirtualAccount) {
													SpannableString content = new SpannableString(mGetLanguage.getCustomer_virtual_account());
													content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
													txt_VirtaulAccount_Header .setText(content);

													AllVirtualAccountDetails();
												}

												// Builds the extra inputs from the user remarks
												// JSON. Each load appends new inputs to lnr_Dynamic
												// and new entries to both lists.
												if(Tags.bln_ExtraField){
													RegisterExtraField(serverResponseVO.getUserRemarks().toString()) ;
												}


												// MobileNoLength receives mStringPhoneNoLength,
												// which is still empty unless a country was picked
												// earlier in this fragment.
												new CommonClass().MobileNoLength(mStringPhoneNoLength,mEditTextMobile,0);

												if(Tags.bln_AlmanaValue){
													/***Retrieve city, area *******/
													new GetAlmanaCityDataProcess().execute();
												}

												/**display data on view layout**/
												edt_Gender.setText(serverResponseVO.getGender());
												edt_AgentPhoneNo.setText(serverResponseVO.getAgentMobileno());
												// Server birth dates arrive as yyyy-MM-dd and are
												// shown as dd/MM/yyyy. A value that cannot be parsed
												// gives null, and the field shows as empty.
												String BirthdateValue = parseDate_DisplayOnly(serverResponseVO.getBirthdate());
												Log.v("log_tag","Birth Dispplay " + BirthdateValue);
												edt_BirthDate.setText(BirthdateValue);
												edt_AgentName.setText(serverResponseVO.getAgentName());
												edt_TaxNo.setText(serverResponseVO.getTaxNo());
												edt_GSTNo.setText(serverResponseVO.getGSTNo());
												edt_BusinessType.setText(serverResponseVO.getBusinessType());
												edt_Fax.setText(serverResponseVO.getFax());
												edt_website.setText(serverResponseVO.getWebsite());

												edt_district.setText(serverResponseVO.getDistrict());
												edt_telephone.setText(serverResponseVO.getTelephone());
												edt_language.setText(serverResponseVO.getLanguage());

												// Copies the server's zip code into the cached user
												// so that displayUserData fills the zip input with
												// it.
												mGetLoginData.getData().getUser().setApp_user_zip_id(serverResponseVO.getZipcode());



												Log.v("log_tag","Bus " + serverResponseVO.getBusinessCardFileName());
												// A business-card file name from the server is shown
												// with the delete icon. mStringbusinescardValue
												// stays empty, so a save without a new pick sends an
												// empty file value.
												if(!serverResponseVO.getBusinessCardFileName().equalsIgnoreCase("")){
													mTextViewFilename.setText(serverResponseVO.getBusinessCardFileName());
													mImageViewDelete.setVisibility(View.VISIBLE);
												}

												Log.v("log_tag","Country Name " + mGetLoginData.getData().getUser().getCountry_name());
												// Finds the country id by matching the profile's
												// country name against the country list without
												// case, then runs the state fetch for it.
												// displayUserData is called last and sets the id
												// from the profile again.
												for(int i = 0; i<mGetCountryDatas.size(); i++)
												{
													if(mGetLoginData.getData().getUser().getCountry_name().equalsIgnoreCase( mGetCountryDatas.get(i).getName()))
													{
														Log.v("log_tag","Country ID " + mGetCountryDatas.get(i).getCountry_id());
														mStringCountryID =  mGetCountryDatas.get(i).getCountry_id();

													}
												}
												if (mStringCountryID != null) {
													new GetStateDataProcess().execute();
												}

												displayUserData();

											} else {
												Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
											}
										}
									}
								}
							}

							@Override
							public void onLoaderReset(Loader<TaskExecutor> arg0) {

							}
						});
	}

	/**
	 * Sends the values collected by onClick through loader id 0. On status "1" it updates the
	 * cached login data from the sent fields, saves it with setUserDataObj, refreshes the header
	 * name, shows the server message and calls onBackPressed. Any other status only shows the
	 * message.
	 */
	public void updateUserProfile() {
		getLoaderManager()
				.restartLoader(
						0,
						null,
						new LoaderManager.LoaderCallbacks<TaskExecutor>() {
							@Override
							public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
								@SuppressWarnings({ "unchecked", "rawtypes" })
								LoaderTask<TaskExecutor> task = new LoaderTask(
										mainActivity,
										new UpdateUserProfileExecutor(
												mainActivity, null));
								return task;
							}

							@SuppressWarnings("deprecation")
							@Override
							public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor result) {
								if (isAdded()) {
									getLoaderManager().destroyLoader(0);

									if (mPostParseGet.isNetError) {
										Snackbar.with(mainActivity).text(
												mGetLanguage.getCheckinternet()).show(
												mainActivity);
									} else if (mPostParseGet.isOtherError) {
										Snackbar.with(mainActivity).text(
												mGetLanguage.getNotabletocommunicatewithserver()).show(
												mainActivity);

									} else {
										if (serverResponseVO != null && serverResponseVO.getStatus() != null) {
											if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
												// Both Handlers use the no-argument constructor on
												// the main thread, so each sendEmptyMessage(1) runs
												// its block on a later pass of the main looper
												// instead of inside the loader callback. The outer
												// one saves the data and the inner one shows the
												// message and goes back.
												new Handler() {
													public void handleMessage(Message msg) {
														if(msg.what == 1){
															mGetLoginData.getData().getUser().setApp_user_firstname(mStringFirstName);
															mGetLoginData.getData().getUser().setApp_user_lastname(mStringLastName);
															mGetLoginData.getData().getUser().setApp_user_address1(mStringAddressOne);
															mGetLoginData.getData().getUser().setApp_user_address2(mStringAddressTwo);
															mGetLoginData.getData().getUser().setApp_user_zip_id( mStringZipcode);

															mGetLoginData.getData().getUser().setApp_user_mobileno(mStringMobile);
															mGetLoginData.getData().getUser().setApp_user_contactno(mStringContact);
															mGetLoginData.getData().getUser().setApp_user_company_name(mStringCompanyName);
															mGetLoginData.getData().getUser().setCountry_name(mStringCountry);
															// mStringState and the ISO codes hold whatever the
															// state lookup or the pickers last set; onClick does
															// not read them from the form.
															mGetLoginData.getData().getUser().setApp_user_state_name(mStringState);

															mGetLoginData.getData().getUser().setApp_user_city_id(mStringCity);
															mGetLoginData.getData().getUser().setApp_user_country_id(mStringCountryID);
															mGetLoginData.getData().getUser().setCountry_code_iso_2(mStringCountryCode2);
															mGetLoginData.getData().getUser().setCountry_code_iso_3(mStringCountryCode3);
															mGetLoginData.getData().getUser().setCountry_status(mStringCountryStatus);
															mGetLoginData.getData().getUser().setApp_user_state_id( mStringStateID);
															mGetLoginData.getData().getUser().setPhone_code(mStringPhoneCode);



															mPostParseGet.setUserDataObj(mainActivity, mGetLoginData);

															mainActivity.mTextViewTitleName.setText(mGetLoginData.getData().getUser().getApp_user_firstname());
															new Handler() {
																public void handleMessage(Message msg) {
																	if(msg.what==1)
																	{
																		Snackbar.with(mainActivity).text(
																				serverResponseVO.getMsg()).show(
																				mainActivity);

																		mainActivity.onBackPressed();
																	}
																}
															}.sendEmptyMessage(1);
														}
													}
												}.sendEmptyMessage(1);
											} else {
												Snackbar.with(mainActivity).text(
														serverResponseVO.getMsg()).show(
														mainActivity);

											}
										}
									}
								}
							}

							@Override
							public void onLoaderReset(Loader<TaskExecutor> arg0) {

							}
						});
	}

	/**
	 *
	 * Loader task to send the updated user profile.
	 *
	 */
	public class UpdateUserProfileExecutor extends
			TaskExecutor {
		protected UpdateUserProfileExecutor(Context context, Bundle args) {
			super(context, args);
		}

		/**
		 * Runs on the loader's worker and writes serverResponseVO. An exception is printed and
		 * leaves the earlier reply in the field for onLoadFinished to inspect. It returns null
		 * because the reply travels through the field. The arguments must stay in the exact order
		 * of fetchUpdateUserProfileInfo's parameters, since most of them are plain Strings.
		 */
		@Override
		protected Object executeTask() {
			try {
				FetchUpdateUserProfileService service = new FetchUpdateUserProfileService();
				serverResponseVO = service.fetchUpdateUserProfileInfo(mainActivity,
						AllURL.NEW_CRM1_URL + Tags.UpdateUserProfileWebserviceNew,
						mGetLoginData.getData().getUser().getQes_app_user_id(),
						mStringFirstName,
						mStringLastName,
						mStringAddressOne,
						mStringAddressTwo,
						mStringMobile,
						mStringCountry,
						mStringCountryID,
						mStringState,
						mStringStateID,
						mStringCity,
						mStringZipcode,
						mStringCompanyName,
						mStringContact,
						mStringPhoneCode,
						mAgentName,
						mAgentMobNo,
						mGender,
						mBirthdate,
						mStringbusinescardValue,GST_Pancard,mDisctrict,mStateName,mResaleID,
						mTelephone,mFax,mWebsite,mTaxID,mBusinessType,mLanguage,mRemarks

						);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 *
	 * Loader task to get User Profile view Data.
	 *
	 */
	public class ViewUserProfileExecutor extends
			TaskExecutor {
		protected ViewUserProfileExecutor(Context context, Bundle args) {
			super(context, args);
		}

		/**
		 * Fetches the profile for the cached user's id into serverResponseVO. Like the update
		 * task, it returns null and only prints exceptions.
		 */
		@Override
		protected Object executeTask() {
			try {
				FetchViewProfileService service = new FetchViewProfileService();
				serverResponseVO = service.fetchViewProfileInfo(mainActivity,
						AllURL.NEW_CRM1_URL + Tags.ViewUserProfileWebservice,
						mGetLoginData.getData().getUser().getQes_app_user_id());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Uses the same dialog shell and title as the country picker, backed by a new PhoneCodeAdapter
	 * over the phone codes from the database. Its search box also feeds onTextChanged.
	 */
	public void DialogPhoneCode() {

		popupView = new Dialog(mainActivity);
		popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupView.setContentView(R.layout.dialog_country);
		popupView.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mAutoCompleteTextView = (EditText) popupView.findViewById(R.id.dialog_country_autocomplettext);
		mAutoCompleteTextView.addTextChangedListener(this);

		mListView = (ListView) popupView.findViewById(R.id.dialog_country_listview);

		mTextViewTitle = (TextView) popupView.findViewById(R.id.dialog_country_title);
		mTextViewTitle.setText(mGetLanguage.getChoosecountry());
		mPhoneCodeAdapter = new PhoneCodeAdapter(mainActivity, R.layout.row_title, mGetPhonecodeDetails );
		mListView.setAdapter(mPhoneCodeAdapter);
		popupView.show();
	}



	/**
	 * Uses the same two-list filtering as MyBaseAdapter, over phone-code records. Rows use
	 * FragmentLoginScreen's holder type, and the click handler reads the filtered list at click
	 * time.
	 */
	public class PhoneCodeAdapter extends ArrayAdapter<GetPhoneCodeData.PhonecodeDetail> {
		ArrayList<GetPhoneCodeData.PhonecodeDetail> mArrayList;
		ArrayList<GetPhoneCodeData.PhonecodeDetail> searchList;

		public PhoneCodeAdapter(Context context, int textViewResourceId, ArrayList<GetPhoneCodeData.PhonecodeDetail> mArrayList) {
			super(context, textViewResourceId, mArrayList);

			this.mArrayList = mArrayList;
			this.searchList = mArrayList;
		}

		public ArrayList<GetPhoneCodeData.PhonecodeDetail> getOriginalDataSet() {
			return mArrayList;
		}

		public ArrayList<GetPhoneCodeData.PhonecodeDetail> getSearchDataSet() {
			return searchList;
		}

		public void setSearchDataSet(ArrayList<GetPhoneCodeData.PhonecodeDetail> searchList) {
			this.searchList = new ArrayList<GetPhoneCodeData.PhonecodeDetail>(searchList);
			notifyDataSetChanged();
		}

		private Filter filter;

		@Override
		public Filter getFilter() {
			if (filter == null)
				filter = new CustomFilterPhone(this);
			return filter;
		}

		@Override
		public int getCount() {
			return searchList.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			FragmentLoginScreen.ViewHolder holder;
			if (convertView == null) {
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
				holder = new FragmentLoginScreen.ViewHolder();

				holder.mTextViewTitle = (TextView) convertView.findViewById(R.id.row_name_textview_name);
				convertView.setTag(holder);
			} else {
				holder = (FragmentLoginScreen.ViewHolder) convertView.getTag();
			}


			holder.mTextViewTitle.setText(searchList.get(position).getName());

			// Picking a row puts its code with a "+" in front into the input and saves the row
			// index with commit, which writes synchronously. It then closes popupView and hides
			// the keyboard.
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mStringPhoneCode = searchList.get(position).getPhone_code();
					mEditTextPhoneCode.setText("+"+mStringPhoneCode);
					selectedPosition = position;

					mEditorSlecetedItem.putInt("", selectedPosition);
					mEditorSlecetedItem.commit();

					popupView.dismiss();
					mCommonHelper.hideKeyboard(mainActivity);


				}
			});

			return convertView;
		}
	}

	/**
	 * Uses the same substring matching as CustomFilter, over phone-code names. A blank query gives
	 * back a copy of every code.
	 */
	private class CustomFilterPhone extends Filter {

		PhoneCodeAdapter adapter;

		public CustomFilterPhone(PhoneCodeAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			Utility.debugger(" filter called ");
			FilterResults results = new FilterResults();

			String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();

			if (prefix == null || prefix.length() == 0) {
				final ArrayList<GetPhoneCodeData.PhonecodeDetail> list = new ArrayList<GetPhoneCodeData.PhonecodeDetail>(adapter.getOriginalDataSet());
				results.values = list;
				results.count = list.size();
			} else {
				final ArrayList<GetPhoneCodeData.PhonecodeDetail> list = new ArrayList<GetPhoneCodeData.PhonecodeDetail>(adapter.getOriginalDataSet());
				final ArrayList<GetPhoneCodeData.PhonecodeDetail> nlist = new ArrayList<GetPhoneCodeData.PhonecodeDetail>();

				int count = list.size();
				for (int i = 0; i < count; i++) {
					final GetPhoneCodeData.PhonecodeDetail productDetails = list.get(i);
					final String value = productDetails.getName().toLowerCase(Locale.getDefault());
					Utility.debugger("value: " + value + " prefix: " + prefix + " compare: " + value.contains(prefix));
					if (value.contains(prefix)) {
						nlist.add(productDetails);
					}
				}
				results.values = nlist;
				results.count = nlist.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			adapter.setSearchDataSet((ArrayList<GetPhoneCodeData.PhonecodeDetail>) results.values);
		}
	}


	/**
	 * Builds one input for each comma-separated label in Tags.str_RegisterExtraField. Each input
	 * is filled from the remarks JSON using the key at the same index in Tags.arl_NewFiledTag, so
	 * the two lists must line up. For labels "A,B" and keys k1,k2, the first input shows hint A
	 * and the value at k1. getString throws for a missing key, which stops the loop at that field.
	 */
	private void  RegisterExtraField(String Remarks_Value){

		if(Tags.arl_NewFiledTag!=null){
			try {
				JSONObject obj = new JSONObject(Remarks_Value);

				String[] tags_array = Tags.str_RegisterExtraField.split(",");
				List<String> tag_list = new ArrayList<String>(Arrays.asList(tags_array));

				for (int i = 0; i < tag_list.size(); i++)
				{
					EditText  editText = new EditText(getActivity());
					TextInputLayout textInputLayout = new TextInputLayout(getActivity());
					textInputLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);

					editText.setLayoutParams(param);
					editText.setTextSize(14);
					editText.setTextColor(getResources().getColor(R.color.black));
					editText.setHint(tag_list.get(i).toString());


					editText.setHintTextColor(getResources().getColor(R.color.blue_color));
					lnr_Dynamic.setPadding(5,13,5,13);

					arl_EdtKey.add(tag_list.get(i).toString());

					textInputLayout.addView(editText,param);

					concernedEditTexts.add(editText);
					editText.setText(obj.getString(Tags.arl_NewFiledTag.get(i)));

					if(lnr_Dynamic!=null){
						lnr_Dynamic.addView(textInputLayout);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * City-area picker over mCityDetailsList, which GetAlmanaCityDataProcess fills. Like the other
	 * searchable pickers, it replaces popupView.
	 */
	public void DialogCityData() {

		popupView = new Dialog(mainActivity);
		popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupView.setContentView(R.layout.dialog_country);
		popupView.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mAutoCompleteTextView = (EditText) popupView.findViewById(R.id.dialog_country_autocomplettext);
		mAutoCompleteTextView.addTextChangedListener(this);

		mListView = (ListView) popupView.findViewById(R.id.dialog_country_listview);

		mTextViewTitle = (TextView) popupView.findViewById(R.id.dialog_country_title);
		mTextViewTitle.setText(mGetLanguage.getSelectcity_area());
		mCityAdapter = new CityAdapter(mainActivity, R.layout.row_title, mCityDetailsList );
		mListView.setAdapter(mCityAdapter);
		popupView.show();
	}

	/**
	 * Zone picker over mZoneDetailsList, which GetAlmanaZoneDataProcess fills. It also replaces
	 * popupView, so the zone row click closes this dialog.
	 */
	public void DialogZoneData() {

		popupView = new Dialog(mainActivity);
		popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupView.setContentView(R.layout.dialog_country);
		popupView.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mAutoCompleteTextView = (EditText) popupView.findViewById(R.id.dialog_country_autocomplettext);
		mAutoCompleteTextView.addTextChangedListener(this);

		mListView = (ListView) popupView.findViewById(R.id.dialog_country_listview);

		mTextViewTitle = (TextView) popupView.findViewById(R.id.dialog_country_title);
		mTextViewTitle.setText(mGetLanguage.getSelectpost_zone());
		mZoneAdapter = new ZoneAdapter(mainActivity, R.layout.row_title, mZoneDetailsList );
		mListView.setAdapter(mZoneAdapter);
		popupView.show();
	}

	/**
	 * Copies the bank details from the latest reply into the virtual account inputs. It is called
	 * only after a successful load when Tags.bln_CustomerVirtualAccount is set.
	 */
	private void  AllVirtualAccountDetails(){
		Log.v("log_tag","All Data " + serverResponseVO.getBranchDetails());
		edt_Input_AccountNo.setText(serverResponseVO.getAccountNo());
		edt_Input_IFSCCode.setText(serverResponseVO.getIFSCCode());
		edt_input_Bank.setText(serverResponseVO.getBankName());
		edt_input_Org.setText(serverResponseVO.getOrgName());
		edt_input_Branch.setText(serverResponseVO.getBranchDetails());
	}

	/**
	 * Fetches the states for mStringCountryID off the main thread and shows its own progress
	 * dialog meanwhile. onPostExecute does nothing once the fragment is detached and checks the
	 * connection again. On status "1" it enables the state input, loads the list and preselects
	 * the state whose name matches the profile. Any other status, or no data, clears and hides the
	 * state input.
	 */
	public class GetStateDataProcess extends AsyncTask<Void, Void, Void> {
		private TransparentProgressDialog mStateProgressDialog;

		@Override
		protected void onPreExecute() {
			mStateProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
			mStateProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			FetchStateService fetchStateService = new FetchStateService();
			mGetStateData = fetchStateService.fetchStateData(mainActivity, mStringCountryID);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (isAdded()) {
				if (mStateProgressDialog != null) {
					mStateProgressDialog.dismiss();
				}

				if(!mCommonHelper.check_Internet(mainActivity)) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					return;
				}

				if (mPostParseGet.isNetError) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);

				} else if (mPostParseGet.isOtherError) {
					Snackbar.with(mainActivity).text( mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);

				} else {
					String mStringStateName = "";
					if (mGetStateData != null && mGetStateData.getData() != null) {
						Utility.debugger("jvs status...." + mGetStateData.getData().getStatus());
						if (mGetStateData.getData().getStatus().equalsIgnoreCase("1")) {

							mEditTextState.setHint(mGetLanguage.getState());
							mTextInputLayoutState.setVisibility(View.VISIBLE);
							mEditTextState.setClickable(true);
							mEditTextState.setEnabled(true);

							mEditTextState.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									DialogState();
								}
							});

							if (mGetStateData.getData().getDetails() != null && mGetStateData.getData().getDetails().size() > 0) {
								mStateDetailsList.clear();
								mStateDetailsList.addAll(mGetStateData.getData().getDetails());
								mStringArrayListState.clear();
								for (int i = 0; i < mGetStateData.getData().getDetails().size(); i++) {
									mStringArrayListState.add(mGetStateData.getData().getDetails().get(i).getName());
								}

								// mStringStateName stays empty when no state matches the profile,
								// so the field is cleared. When several match, the last one is
								// kept, and its region id goes to mStringStateID.
								for (int i = 0; i < mGetStateData.getData().getDetails().size(); i++) {
									if (mGetStateData.getData().getDetails().get(i).getName().equalsIgnoreCase(mGetLoginData.getData().getUser().getApp_user_state_name()))
									{

										mStringStateName = mGetStateData.getData().getDetails().get(i).getName();
										mStringState = mGetStateData.getData().getDetails().get(i).getName();
										mStringStateID = mGetStateData.getData().getDetails().get(i).getRegion_id();
									}
								}
								mEditTextState.setText(mStringStateName);
							}
						} else {
							mEditTextState.setText("");
							mTextInputLayoutState.setVisibility(View.GONE);

						}
					} else {
						mEditTextState.setText("");
						mTextInputLayoutState.setVisibility(View.GONE);

					}
				}
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * State picker over mStateDetailsList, which GetStateDataProcess keeps filled. A new
	 * StateAdapter is made on each open, and onTextChanged filters it.
	 */
	public void DialogState() {

		popupView = new Dialog(mainActivity);
		popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupView.setContentView(R.layout.dialog_country);
		popupView.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mAutoCompleteTextView = (EditText) popupView.findViewById(R.id.dialog_country_autocomplettext);
		mAutoCompleteTextView.addTextChangedListener(this);

		mListView = (ListView) popupView.findViewById(R.id.dialog_country_listview);

		mTextViewTitle = (TextView) popupView.findViewById(R.id.dialog_country_title);
		mTextViewTitle.setText(mGetLanguage.getChoosestate());
		mStateAdapter = new StateAdapter(mainActivity, R.layout.row_title, mStateDetailsList );
		mListView.setAdapter(mStateAdapter);
		popupView.show();
	}

	/**
	 * Uses the same two-list filtering as MyBaseAdapter, over states. A row click stores the
	 * state's name and region id for the update and shows the name.
	 */
	public class StateAdapter extends ArrayAdapter<GetStateData.StateDetail> {
		ArrayList<GetStateData.StateDetail> mArrayList;
		ArrayList<GetStateData.StateDetail> searchList;

		public StateAdapter(Context context, int textViewResourceId, ArrayList<GetStateData.StateDetail> mArrayList) {
			super(context, textViewResourceId, mArrayList);

			this.mArrayList = mArrayList;
			this.searchList = mArrayList;
		}

		public ArrayList<GetStateData.StateDetail> getOriginalDataSet() {
			return mArrayList;
		}

		public ArrayList<GetStateData.StateDetail> getSearchDataSet() {
			return searchList;
		}

		public void setSearchDataSet(ArrayList<GetStateData.StateDetail> searchList) {
			this.searchList = new ArrayList<GetStateData.StateDetail>(searchList);
			notifyDataSetChanged();
		}

		private Filter filter;

		@Override
		public Filter getFilter() {
			if (filter == null)
				filter = new CustomFilterState(this);
			return filter;
		}

		@Override
		public int getCount() {
			return searchList.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			FragmentLoginScreen.ViewHolderState holder;
			if (convertView == null) {
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
				holder = new FragmentLoginScreen.ViewHolderState();

				holder.mTextViewTitle = (TextView) convertView.findViewById(R.id.row_name_textview_name);
				convertView.setTag(holder);
			} else {
				holder = (FragmentLoginScreen.ViewHolderState) convertView.getTag();
			}

			holder.mTextViewTitle.setText(searchList.get(position).getName());
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mStringState = searchList.get(position).getName();
					mStringStateID = searchList.get(position).getRegion_id();
					mEditTextState.setText(mStringState);
					popupView.dismiss();
					mCommonHelper.hideKeyboard(mainActivity);
				}
			});
			return convertView;
		}
	}

	static class ViewHolderState {
		TextView mTextViewTitle;

	}

	/**
	 * Uses the same substring matching as CustomFilter, over state names. A blank query gives back
	 * a copy of every state.
	 */
	private class CustomFilterState extends Filter {

		StateAdapter adapter;

		public CustomFilterState(StateAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			Utility.debugger(" filter called ");
			FilterResults results = new FilterResults();

			String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();

			if (prefix == null || prefix.length() == 0) {
				final ArrayList<GetStateData.StateDetail> list = new ArrayList<GetStateData.StateDetail>(adapter.getOriginalDataSet());
				results.values = list;
				results.count = list.size();
			} else {
				final ArrayList<GetStateData.StateDetail> list = new ArrayList<GetStateData.StateDetail>(adapter.getOriginalDataSet());
				final ArrayList<GetStateData.StateDetail> nlist = new ArrayList<GetStateData.StateDetail>();

				int count = list.size();
				for (int i = 0; i < count; i++) {
					final GetStateData.StateDetail stateDetail = list.get(i);
					final String value = stateDetail.getName().toLowerCase(Locale.getDefault());
					Utility.debugger("value: " + value + " prefix: " + prefix + " compare: " + value.contains(prefix));
					if (value.contains(prefix)) {
						nlist.add(stateDetail);
					}
				}
				results.values = nlist;
				results.count = nlist.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			adapter.setSearchDataSet((ArrayList<GetStateData.StateDetail>) results.values);
		}
	}

	/**
	 * Builds the filter array from the flags. With both flags false the array is empty, and
	 * setFilters removes every filter from the input.
	 */
	private void MaxLength_AllCaps(final int length, final boolean limitLength,
								   final boolean allCaps, EditText editText) {
		final List<InputFilter> filters = new ArrayList<InputFilter>();
		if (limitLength) {
			filters.add(new InputFilter.LengthFilter(length));

		}
		if (allCaps) {
			filters.add(new InputFilter.AllCaps());
		}
		editText.setFilters((InputFilter[]) filters.toArray(new InputFilter[filters.size()]));
	}

	/**
	 * Hides the search box, so business types are not filtered. The dialog shows only when the
	 * list has entries; otherwise a toast appears.
	 */
	public void DialogBusinessType() {

		popupBusinessType = new Dialog(mainActivity);
		popupBusinessType.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupBusinessType.setContentView(R.layout.dialog_country);
		popupBusinessType.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		((EditText) popupBusinessType.findViewById(R.id.dialog_country_autocomplettext)).setVisibility(View.GONE);

		((TextView) popupBusinessType.findViewById(R.id.dialog_country_title)).setText(mGetLanguage.getBusiness_type());
		mListViewBusinessType = (ListView) popupBusinessType.findViewById(R.id.dialog_country_listview);

		Utility.debugger("jvs Salesrepresentative size...." + mBusinessTypesArrayList.size());
		if (mBusinessTypesArrayList != null && mBusinessTypesArrayList.size() > 0) {
			myBaseAdapterBusinessType = new MyBaseAdapterBusinessType(mainActivity, R.layout.row_title, mBusinessTypesArrayList);
			mListViewBusinessType.setAdapter(myBaseAdapterBusinessType);
			popupBusinessType.show();
		} else {
			Toast.makeText(mainActivity, "No data", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Plain adapter over the business type list. A click closes the dialog and then writes the
	 * chosen name into edt_BusinessType.
	 */
	public class MyBaseAdapterBusinessType extends ArrayAdapter<BusinessType> {
		ArrayList<BusinessType> searchList;

		public MyBaseAdapterBusinessType(Context context, int textViewResourceId, ArrayList<BusinessType> searchList) {
			super(context, textViewResourceId, searchList);
			this.searchList = searchList;
		}

		@Override
		public int getCount() {
			return searchList.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			FragmentLoginScreen.ViewHolderBusinessType holder;
			if (convertView == null) {
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
				holder = new FragmentLoginScreen.ViewHolderBusinessType();

				holder.mTextViewBusinessType = (TextView) convertView.findViewById(R.id.row_name_textview_name);
				convertView.setTag(holder);
			} else {
				holder = (FragmentLoginScreen.ViewHolderBusinessType) convertView.getTag();
			}

			holder.mTextViewBusinessType.setText(searchList.get(position).getName());

			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupBusinessType.dismiss();
					edt_BusinessType.setText(searchList.get(position).getName());
				}
			});

			return convertView;
		}
	}

	static class ViewHolderBusinessType {
		TextView mTextViewBusinessType;
	}

	/**
	 * Reads mStringsLanguage, which the language field's click handler fills just before calling
	 * this. The search box is hidden, so there is no filtering.
	 */
	public void DialogLanguage() {
		popupViewSales = new Dialog(mainActivity);
		popupViewSales.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupViewSales.setContentView(R.layout.dialog_country);
		popupViewSales.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		((EditText) popupViewSales.findViewById(R.id.dialog_country_autocomplettext)).setVisibility(View.GONE);

		((TextView) popupViewSales.findViewById(R.id.dialog_country_title)).setText("Language");
		mListViewHelp = (ListView) popupViewSales.findViewById(R.id.dialog_country_listview);

		myBaseAdapterLanguage = new MyBaseAdapterLanguage(mainActivity, R.layout.row_title, mStringsLanguage);
		mListViewHelp.setAdapter(myBaseAdapterLanguage);
		popupViewSales.show();
	}

	/**
	 * Plain adapter over the language names. A click closes the language dialog and writes the
	 * chosen name into edt_language.
	 */
	public class MyBaseAdapterLanguage extends ArrayAdapter<String> {
		ArrayList<String> LanguageList;

		public MyBaseAdapterLanguage(Context context, int textViewResourceId, ArrayList<String> Languagelist) {
			super(context, textViewResourceId, Languagelist);
			this.LanguageList = Languagelist;
		}

		@Override
		public int getCount() {
			return LanguageList.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			FragmentLoginScreen.ViewHolderLanguage holder;
			if (convertView == null) {
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
				holder = new FragmentLoginScreen.ViewHolderLanguage();

				holder.mTextViewTitle = (TextView) convertView.findViewById(R.id.row_name_textview_name);
				convertView.setTag(holder);
			} else {
				holder = (FragmentLoginScreen.ViewHolderLanguage) convertView.getTag();
			}

			holder.mTextViewTitle.setText(LanguageList.get(position));

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					popupViewSales.dismiss();
					edt_language.setText(LanguageList.get(position));
				}
			});

			return convertView;
		}
	}

	static class ViewHolderLanguage {
		TextView mTextViewTitle;
	}

	/**
	 * Plain adapter over the gender names. A click closes popupGender and writes the choice into
	 * edt_Gender.
	 */
	public class MyBaseAdapterGender extends ArrayAdapter<String> {
		ArrayList<String> genderlist;

		public MyBaseAdapterGender(Context context, int textViewResourceId, ArrayList<String> genderlist) {
			super(context, textViewResourceId, genderlist);
			this.genderlist = genderlist;
		}

		@Override
		public int getCount() {
			return genderlist.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			FragmentLoginScreen.ViewHolderGender holder;
			if (convertView == null) {
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
				holder = new FragmentLoginScreen.ViewHolderGender();
				holder.mTextViewTitle = (TextView) convertView.findViewById(R.id.row_name_textview_name);
				convertView.setTag(holder);
			} else {
				holder = (FragmentLoginScreen.ViewHolderGender) convertView.getTag();
			}

			holder.mTextViewTitle.setText(genderlist.get(position));

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					popupGender.dismiss();
					edt_Gender.setText(genderlist.get(position));
				}
			});

			return convertView;
		}
	}

	static class ViewHolderGender {
		TextView mTextViewTitle;
	}

	/**
	 * Uses the same substring matching as CustomFilter, comparing getCity_name. A blank query
	 * gives back a copy of every city area.
	 */
	private class CustomFilterCity extends Filter {

		CityAdapter adapter;

		public CustomFilterCity(CityAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			Utility.debugger(" filter called ");
			FilterResults results = new FilterResults();

			String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();

			if (prefix == null || prefix.length() == 0) {
				final ArrayList<GetCityData.CityDetail> list = new ArrayList<GetCityData.CityDetail>(adapter.getOriginalDataSet());
				results.values = list;
				results.count = list.size();
			} else {
				final ArrayList<GetCityData.CityDetail> list = new ArrayList<GetCityData.CityDetail>(adapter.getOriginalDataSet());
				final ArrayList<GetCityData.CityDetail> nlist = new ArrayList<GetCityData.CityDetail>();

				int count = list.size();
				for (int i = 0; i < count; i++) {
					final GetCityData.CityDetail cityData = list.get(i);
					final String value = cityData.getCity_name().toLowerCase(Locale.getDefault());
					Utility.debugger("value: " + value + " prefix: " + prefix + " compare: " + value.contains(prefix));
					if (value.contains(prefix)) {
						nlist.add(cityData);
					}
				}
				results.values = nlist;
				results.count = nlist.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			adapter.setSearchDataSet((ArrayList<GetCityData.CityDetail>) results.values);
		}
	}

	/**
	 * Uses the same two-list filtering as MyBaseAdapter, over city areas. A click records cityName
	 * and cityID, shows the name in mEditTextAlmanaCity and closes popupView.
	 */
	public class CityAdapter extends ArrayAdapter<GetCityData.CityDetail> {
		ArrayList<GetCityData.CityDetail> mArrayList;
		ArrayList<GetCityData.CityDetail> searchList;

		public CityAdapter(Context context, int textViewResourceId, ArrayList<GetCityData.CityDetail> mArrayList) {
			super(context, textViewResourceId, mArrayList);

			this.mArrayList = mArrayList;
			this.searchList = mArrayList;
		}

		public ArrayList<GetCityData.CityDetail> getOriginalDataSet() {
			return mArrayList;
		}

		public ArrayList<GetCityData.CityDetail> getSearchDataSet() {
			return searchList;
		}

		public void setSearchDataSet(ArrayList<GetCityData.CityDetail> searchList) {
			this.searchList = new ArrayList<GetCityData.CityDetail>(searchList);
			notifyDataSetChanged();
		}

		private Filter filter;

		@Override
		public Filter getFilter() {
			if (filter == null)
				filter = new CustomFilterCity(this);
			return filter;
		}

		@Override
		public int getCount() {
			return searchList.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			FragmentLoginScreen.ViewHolderState holder;
			if (convertView == null) {
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
				holder = new FragmentLoginScreen.ViewHolderState();

				holder.mTextViewTitle = (TextView) convertView.findViewById(R.id.row_name_textview_name);
				convertView.setTag(holder);
			} else {
				holder = (FragmentLoginScreen.ViewHolderState) convertView.getTag();
			}

			holder.mTextViewTitle.setText(searchList.get(position).getCity_name());
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					cityName = searchList.get(position).getCity_name();
					cityID = searchList.get(position).getCity_id();

					mEditTextAlmanaCity.setText(cityName);
					popupView.dismiss();
					mCommonHelper.hideKeyboard(mainActivity);
				}
			});

			return convertView;
		}
	}

	/**
	 * Fetches the city areas for mStringCountryID and shares mProgressDialog with the zone task.
	 * On status "1" it makes the city field open DialogCityData and refills the list; any other
	 * status clears the list and the field. In both cases the zone task starts next, after this
	 * dialog has been dismissed, so that task's onPreExecute can reuse the field. With no data at
	 * all, the city-area input is hidden and no zone fetch starts.
	 */
	public class GetAlmanaCityDataProcess extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
			mProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			CityService fetchStateService = new CityService();
			mGetCityData = fetchStateService.fetchCityData(mainActivity, mStringCountryID);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (isAdded()) {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}

				if(!mCommonHelper.check_Internet(mainActivity)) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					return;
				}

				if (mPostParseGet.isNetError) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);

				} else if (mPostParseGet.isOtherError) {
					Snackbar.with(mainActivity).text( mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);

				} else {
					if (mGetCityData != null && mGetCityData.getData() != null) {
						Utility.debugger("jvs status...." + mGetCityData.getData().getStatus());
						if (mGetCityData.getData().getStatus().equalsIgnoreCase("1")) {

							mEditTextAlmanaCity.setClickable(true);
							mEditTextAlmanaCity.setEnabled(true);

							mEditTextAlmanaCity.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									DialogCityData();
								}
							});

							if (mGetCityData.getData().getDetails() != null && mGetCityData.getData().getDetails().size() > 0) {
								mCityDetailsList.clear();
								mCityDetailsList.addAll(mGetCityData.getData().getDetails());

							}
						} else {
							mCityDetailsList.clear();

							mEditTextAlmanaCity.setText("");
							mEditTextAlmanaCity.setClickable(false);
						}
						new GetAlmanaZoneDataProcess().execute();
					} else {

						mEditTextAlmanaCity.setText("");
						mTextInputLayoutCityArea_Almana.setVisibility(View.GONE);

					}
				}
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Runs after the city task and fetches the zones for the same country id. On status "1" it
	 * makes the zone field open DialogZoneData and refills the list; any other status clears the
	 * list and the field. With no data at all, the zone input is hidden.
	 */
	public class GetAlmanaZoneDataProcess extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
			mProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			ZoneService fetchStateService = new ZoneService();
			mGetZoneData = fetchStateService.fetchZoneData(mainActivity, mStringCountryID);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (isAdded()) {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}

				if(!mCommonHelper.check_Internet(mainActivity)) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					return;
				}

				if (mPostParseGet.isNetError) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);

				} else if (mPostParseGet.isOtherError) {
					Snackbar.with(mainActivity).text( mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);

				} else {
					if (mGetZoneData != null && mGetZoneData.getData() != null) {
						Utility.debugger("jvs status...." + mGetZoneData.getData().getStatus());
						if (mGetZoneData.getData().getStatus().equalsIgnoreCase("1")) {

							mEditTextAlmanaZone.setClickable(true);
							mEditTextAlmanaZone.setEnabled(true);

							mEditTextAlmanaZone.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									DialogZoneData();
								}
							});

							if (mGetZoneData.getData().getDetails() != null && mGetZoneData.getData().getDetails().size() > 0) {
								mZoneDetailsList.clear();
								mZoneDetailsList.addAll(mGetZoneData.getData().getDetails());

							}
						} else {
							mZoneDetailsList.clear();

							mEditTextAlmanaZone.setText("");

						}
					} else {

						mEditTextAlmanaZone.setText("");
						mTextInputLayoutPostCode_Zone_Almana.setVisibility(View.GONE);

					}
				}
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Uses the same substring matching as CustomFilter, comparing getZone_name. A blank query
	 * gives back a copy of every zone.
	 */
	private class CustomFilterZone extends Filter {

		ZoneAdapter adapter;

		public CustomFilterZone(ZoneAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			Utility.debugger(" filter called ");
			FilterResults results = new FilterResults();

			String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();

			if (prefix == null || prefix.length() == 0) {
				final ArrayList<GetZoneData.ZoneDetail> list = new ArrayList<GetZoneData.ZoneDetail>(adapter.getOriginalDataSet());
				results.values = list;
				results.count = list.size();
			} else {
				final ArrayList<GetZoneData.ZoneDetail> list = new ArrayList<GetZoneData.ZoneDetail>(adapter.getOriginalDataSet());
				final ArrayList<GetZoneData.ZoneDetail> nlist = new ArrayList<GetZoneData.ZoneDetail>();

				int count = list.size();
				for (int i = 0; i < count; i++) {
					final GetZoneData.ZoneDetail zoneData = list.get(i);
					final String value = zoneData.getZone_name().toLowerCase(Locale.getDefault());
					Utility.debugger("value: " + value + " prefix: " + prefix + " compare: " + value.contains(prefix));
					if (value.contains(prefix)) {
						nlist.add(zoneData);
					}
				}
				results.values = nlist;
				results.count = nlist.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			adapter.setSearchDataSet((ArrayList<GetZoneData.ZoneDetail>) results.values);
		}
	}

	/**
	 * Uses the same two-list filtering as MyBaseAdapter, over zones. A click records ZoneName and
	 * ZoneID, shows the name in mEditTextAlmanaZone and closes popupView.
	 */
	public class ZoneAdapter extends ArrayAdapter<GetZoneData.ZoneDetail> {
		ArrayList<GetZoneData.ZoneDetail> mArrayList;
		ArrayList<GetZoneData.ZoneDetail> searchList;

		public ZoneAdapter(Context context, int textViewResourceId, ArrayList<GetZoneData.ZoneDetail> mArrayList) {
			super(context, textViewResourceId, mArrayList);

			this.mArrayList = mArrayList;
			this.searchList = mArrayList;
		}

		public ArrayList<GetZoneData.ZoneDetail> getOriginalDataSet() {
			return mArrayList;
		}

		public ArrayList<GetZoneData.ZoneDetail> getSearchDataSet() {
			return searchList;
		}

		public void setSearchDataSet(ArrayList<GetZoneData.ZoneDetail> searchList) {
			this.searchList = new ArrayList<GetZoneData.ZoneDetail>(searchList);
			notifyDataSetChanged();
		}

		private Filter filter;

		@Override
		public Filter getFilter() {
			if (filter == null)
				filter = new CustomFilterZone(this);
			return filter;
		}

		@Override
		public int getCount() {
			return searchList.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			FragmentLoginScreen.ViewHolderState holder;
			if (convertView == null) {
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
				holder = new FragmentLoginScreen.ViewHolderState();

				holder.mTextViewTitle = (TextView) convertView.findViewById(R.id.row_name_textview_name);
				convertView.setTag(holder);
			} else {
				holder = (FragmentLoginScreen.ViewHolderState) convertView.getTag();
			}

			holder.mTextViewTitle.setText(searchList.get(position).getZone_name());
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					ZoneName = searchList.get(position).getZone_name();
					ZoneID = searchList.get(position).getZone_id();

					mEditTextAlmanaZone.setText(ZoneName);
					popupView.dismiss();
					mCommonHelper.hideKeyboard(mainActivity);
				}
			});

			return convertView;
		}
	}

}
