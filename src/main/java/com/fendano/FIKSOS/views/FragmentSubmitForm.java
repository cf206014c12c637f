/*
 * Shows an inquiry form (first name, last name, email, phone, city, message) tied to an optional
 * product, and posts it to the server on a background task. onCreate reads the product id, SKU and
 * name from the arguments. onCreateView loads localized labels, pre-fills contact fields from
 * stored user data, and wires the submit button. The click handler copies the trimmed field text
 * into the mString fields and validates them in a fixed order, reporting only the first failure.
 * If all checks pass it starts SubmitFormProcess, which reads those same fields and the login
 * data, stores the reply in mServerResponseVO and shows its message on the UI thread.
 */
package com.fendano.FIKSOS.views;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.FetchSubmitFormService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.ActionEditText;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;

/**
 * Built on NonCartFragment, whose doWork hook is overridden below to make the main activity's
 * toolbar items visible again.
 */
public class FragmentSubmitForm extends
		NonCartFragment {

	/**
	 * Root view inflated in onCreateView; every widget field is looked up from it.
	 */
	private View fragmentView = null;

	/**
	 * mainActivity holds the hosting activity
	 * */
	MainActivity mainActivity;

	/**
	 * PostParseGet reads the stored language and user data
	 */
	PostParseGet mPostParseGet;

	/**
	 * CommonHelper for internet, email and phone checks
	 */
	CommonHelper mCommonHelper;

	/**
	 * Supplies every hint, button label and snackbar text; reassigned in onCreateView from the
	 * stored language data.
	 */
	private GetLanguageData.GetLanguage mGetLanguage;

	/**
	 * EditText for first name
	 */
	EditText mEditTextName;

	/**
	 * EditText for last name
	 */
	EditText mEditTextLastName;

	/**
	 * EditText for phone number
	 */
	EditText mEditTextPhone;

	/**
	 * EditText for email
	 */
	EditText mEditTextEmail;

	/**
	 * EditText for city
	 */
	EditText mEditTextCity;

	/**
	 * EditText for message
	 */
	ActionEditText mEditTextMessage;

	/**
	 * Created in onPreExecute and dismissed in onPostExecute, but only while the fragment is still
	 * added.
	 */
	TransparentProgressDialog mProgressDialog;

	/**
	 * mServerResponseVO for getting the data from server
	 */
	ServerResponseVO mServerResponseVO;

	/**
	 * Replaced in onCreateView by the stored user data, which may be null; the background task
	 * repeats the null checks before using it.
	 */
	GetLoginData mGetLoginData;

	/**
	 * mStringName for getting firstname in String
	 */
	String mStringName = "";

	/**
	 * mStringLastName for getting last name in String
	 */
	String mStringLastName = "";

	/**
	 * mStringPhone for getting phone number in String
	 */
	String mStringPhone = "";

	/**
	 * mStringEmail for getting email in String
	 */
	String mStringEmail = "";

	/**
	 * mStringCity for getting city in String
	 */
	String mStringCity = "";

	/**
	 * mStringMessage for getting message in String
	 */
	String mStringMessage = "";
	
	/**
	 * Null when the fragment is created without arguments, as newInstance does.
	 */
	Bundle mBundle;

	private TextView mTextViewSubmit;
	TextInputLayout mTextInputLayoutFirstName;
	TextInputLayout mTextInputLayoutLastName;
	TextInputLayout mTextInputLayoutCity;
	TextInputLayout mTextInputLayoutEmail;
	TextInputLayout mTextInputLayoutMobile;
	TextInputLayout mTextInputLayoutMsg;

	/**
	 * Default to "" but are overwritten from the arguments; Bundle.getString returns null for a
	 * missing key, so a bundle without one of these keys leaves that field null.
	 */
	String mStringProductID = "";
	String mStringProductSKU = "";
	String mStringProductName = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The cast requires the host to be MainActivity; any other activity throws
		// ClassCastException here.
		mainActivity = (MainActivity) getActivity();
		mPostParseGet = new PostParseGet(mainActivity);
		mCommonHelper = new CommonHelper();
		mServerResponseVO = new ServerResponseVO();
		mGetLoginData = new GetLoginData();
		mBundle = getArguments();
		mGetLanguage = new GetLanguageData.GetLanguage();

		if (mBundle != null) {
			mStringProductID = getArguments().getString("product_id");
			mStringProductSKU = getArguments().getString("product_sku");
			mStringProductName = getArguments().getString("product_name");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view itself; the
		// container only supplies layout params.
		fragmentView = inflater.inflate(R.layout.fragment_submit_form,
				container, false);

		// Read on every view creation, so labels follow the language stored at that moment.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

		mTextInputLayoutEmail = (TextInputLayout) fragmentView
				.findViewById(R.id.fragment_submit_form_input_layout_email);
		mTextInputLayoutEmail.setHint(mGetLanguage.getEmailmadatory());

		mTextInputLayoutFirstName = (TextInputLayout) fragmentView
				.findViewById(R.id.fragment_submit_form_input_layout_first_name);
		mTextInputLayoutFirstName.setHint(mGetLanguage.getFirstnamemandatory());

		mTextInputLayoutLastName = (TextInputLayout) fragmentView
				.findViewById(R.id.fragment_submit_form_input_layout_last_name);
		mTextInputLayoutLastName.setHint(mGetLanguage.getLastnamemandatory());

		mTextInputLayoutMobile = (TextInputLayout) fragmentView
				.findViewById(R.id.fragment_submit_form_input_layout_phone);
		mTextInputLayoutMobile.setHint(mGetLanguage.getMobilenumbermandatory());

		mTextInputLayoutCity = (TextInputLayout) fragmentView
				.findViewById(R.id.fragment_submit_form_input_layout_city);
		mTextInputLayoutCity.setHint(mGetLanguage.getCity());

		mTextInputLayoutMsg = (TextInputLayout) fragmentView
				.findViewById(R.id.fragment_submit_form_input_layout_message);
		mTextInputLayoutMsg.setHint(mGetLanguage.getWriteamessage());

		mEditTextName = (EditText) fragmentView
				.findViewById(R.id.fragment_submit_form_edittext_user_first_name);
		mEditTextLastName = (EditText) fragmentView
				.findViewById(R.id.fragment_submit_form_edittext_user_last_name);
		mEditTextCity = (EditText) fragmentView
				.findViewById(R.id.fragment_submit_form_edittext_city);
		mEditTextPhone = (EditText) fragmentView
				.findViewById(R.id.fragment_submit_form_edittext_phone);
		mEditTextEmail = (EditText) fragmentView
				.findViewById(R.id.fragment_submit_form_edittext_email);
		mEditTextMessage = (ActionEditText) fragmentView
				.findViewById(R.id.fragment_submit_form_edittext_suggestion);

		mTextViewSubmit = (TextView) fragmentView
				.findViewById(R.id.fragment_submit_form_textview_submit);
		mTextViewSubmit.setText(mGetLanguage.getSubmit());

		mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

		// If the login data or its data part is null, neither branch runs and the fields keep
		// whatever the layout gives them.
		if (mGetLoginData != null) {
			if (mGetLoginData.getData() != null) {

				if (mGetLoginData.getData().getUser() != null) {

					// Only an active user (flag "1", any case) pre-fills name, email, phone and
					// city; the message field is never pre-filled.
					if (mGetLoginData.getData().getUser().getIs_active()
							.equalsIgnoreCase("1")) {

						mEditTextName.setText(mGetLoginData.getData().getUser()
								.getApp_user_firstname());
						mEditTextLastName.setText(mGetLoginData.getData()
								.getUser().getApp_user_lastname());
						mEditTextEmail.setText(mGetLoginData.getData()
								.getUser().getApp_user_email());
						mEditTextPhone.setText(mGetLoginData.getData()
								.getUser().getApp_user_mobileno());
						mEditTextCity.setText(mGetLoginData.getData()
								.getUser().getCity_name());

					} else {
						// An inactive user gets the five contact fields blanked.
						mEditTextName.setText("");
						mEditTextLastName.setText("");
						mEditTextEmail.setText("");
						mEditTextPhone.setText("");
						mEditTextCity.setText("");
					}

				} else {
					mEditTextName.setText("");
					mEditTextLastName.setText("");
					mEditTextEmail.setText("");
					mEditTextPhone.setText("");
					mEditTextCity.setText("");
				}

			}
		}

		mTextViewSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Offline taps only show the internet message; no field is read or validated.
				if (!mCommonHelper.check_Internet(getActivity())) {

					Snackbar.with(mainActivity)
							.text(mGetLanguage.getCheckinternet())
							.show(mainActivity);

				} else {

					// These fields must be set before the task runs, since doInBackground reads
					// them rather than the views.
					mStringLastName = mEditTextLastName.getText().toString()
							.trim();
					mStringCity = mEditTextCity.getText().toString().trim();
					mStringPhone = mEditTextPhone.getText().toString().trim();
					mStringEmail = mEditTextEmail.getText().toString().trim();
					mStringMessage = mEditTextMessage.getText().toString()
							.trim();

					mStringName = mEditTextName.getText().toString().trim();

					// Checks run in order: first name, last name, email present, email format,
					// phone present, phone pattern, phone length, city, message. For example,
					// first name "Ana" with an empty last name shows only the last-name message
					// and checks nothing further.
					if (mStringName.equalsIgnoreCase("")) {

						Snackbar.with(mainActivity)
								.text(mGetLanguage.getEnterfirstname())
								.show(mainActivity);

					} else if (mStringLastName.equalsIgnoreCase("")) {

						Snackbar.with(mainActivity)
								.text(mGetLanguage.getEnterlastname())
								.show(mainActivity);

					} else if (mStringEmail.equalsIgnoreCase("")) {

						Snackbar.with(mainActivity)
								.text(mGetLanguage.getEnteremail())
								.show(mainActivity);

					} else if (!validateEmail()) {

						// validateEmail has already shown an inline error on the email layout,
						// focused the field and hidden the keyboard, so no snackbar is shown here.
						return;

					} else if (mStringPhone.equalsIgnoreCase("")) {

						Snackbar.with(mainActivity)
								.text(mGetLanguage.getEnterphoneno())
								.show(mainActivity);

					} else if (!mCommonHelper.checkPhoneNumber(mStringPhone)) {

						Snackbar.with(mainActivity)
								.text(mGetLanguage.getEntervalidmobilenumber())
								.show(mainActivity);

					}

					else if (mStringPhone.length() < 10) {

						// Reached only after checkPhoneNumber passes; a trimmed value like
						// "123456789" (9 characters) is still rejected here.
						Snackbar.with(mainActivity)
								.text(mGetLanguage.getEntervalidmobilenumber())
								.show(mainActivity);

					}

					else if (mStringCity.equalsIgnoreCase("")) {

						Snackbar.with(mainActivity)
								.text(mGetLanguage.getEntercityname())
								.show(mainActivity);

					} else if (mStringMessage.equalsIgnoreCase("")) {

						Snackbar.with(mainActivity)
								.text(mGetLanguage.getPleaseentermessage())
								.show(mainActivity);

					} else {
						// A new task instance is created on each valid tap, because an AsyncTask
						// instance can be executed only once.
						new SubmitFormProcess().execute();
					}

				}
			}
		});

		return fragmentView;
	}

	/**
	 * Method for validating the entered email
	 * */
	private boolean validateEmail() {
		// Reads the view again, but the text is trimmed the same way as mStringEmail, so both hold
		// the same value.
		String email = mEditTextEmail.getText().toString().trim();

		// Fails when the text is empty or the helper rejects its format; either case sets the
		// error and returns false.
		if (email.isEmpty() || !mCommonHelper.isValidEmail(email)) {

			mTextInputLayoutEmail.setError(mGetLanguage.getEntervalidname());
			requestFocus(mEditTextEmail);
			mCommonHelper
			.hideKeyboard(mainActivity);
			return false;

		} else {
			// Turning the error off removes a message left by an earlier failed attempt once the
			// email is accepted.
			mTextInputLayoutEmail.setErrorEnabled(false);
		}

		return true;
	}

	private void requestFocus(View view) {

		// requestFocus returns true only if the view actually took focus; only then is the window
		// told to keep the soft keyboard visible.
		if (view.requestFocus()) {

			mainActivity
					.getWindow()
					.setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		}

	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread;
	 * the result is passed through mServerResponseVO, not the return value.
	 */
	public class SubmitFormProcess extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			// Show a progress dialog while the form is submitted
			mProgressDialog = new TransparentProgressDialog(mainActivity,
					0, false);
			mProgressDialog.show();

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			FetchSubmitFormService fetchSubmitFormService = new FetchSubmitFormService();

			// The user id is sent only for a logged-in user whose active flag is "1"; every other
			// case sends "" in its place and the same form and product values.
			if (mGetLoginData != null && mGetLoginData.getData() != null
					&& mGetLoginData.getData().getUser() != null) {
				if (mGetLoginData.getData().getUser().getIs_active()
						.equalsIgnoreCase("1")) {

					mServerResponseVO = fetchSubmitFormService.fetchSubmitForm(
							mainActivity, AllURL.NEW_CRM1_URL + Tags.SubmitFormInquiryWebservice,
							mStringName, mStringLastName, mStringEmail,
							mStringCity, mStringPhone, mStringMessage,
							mGetLoginData.getData().getUser()
							.getQes_app_user_id(), mStringProductID, mStringProductSKU, mStringProductName);

				} else {

					mServerResponseVO = fetchSubmitFormService.fetchSubmitForm(
							mainActivity, AllURL.NEW_CRM1_URL + Tags.SubmitFormInquiryWebservice,
							mStringName, mStringLastName, mStringEmail,
							mStringCity, mStringPhone, mStringMessage, "", mStringProductID, mStringProductSKU, mStringProductName);
				}

			} else {

				mServerResponseVO = fetchSubmitFormService.fetchSubmitForm(
						mainActivity, AllURL.NEW_CRM1_URL + Tags.SubmitFormInquiryWebservice,
						mStringName, mStringLastName, mStringEmail,
						mStringCity, mStringPhone, mStringMessage, "", mStringProductID, mStringProductSKU, mStringProductName);

			}

			// Nothing is returned; onPostExecute reads mServerResponseVO instead.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Skips all UI work if the fragment was detached while the request ran, since the
			// views and context may be gone.
			if (isAdded()) {

				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}

				// Connectivity is checked again; when offline, the internet message is shown and
				// any response is ignored.
				if (!mCommonHelper.check_Internet(mainActivity)) {

					Snackbar.with(mainActivity)
							.text(mGetLanguage.getCheckinternet())
							.show(mainActivity);

				} else {

					// A null response shows nothing beyond the dismissed dialog.
					if (mServerResponseVO != null) {

						Utility.debugger("jvs mServerResponseVO status...."
								+ mServerResponseVO.getStatus());
						Utility.debugger("jvs mServerResponseVO msgggg...."
								+ mServerResponseVO.getMsg());

						// Status "1" means success. Both outcomes show the server's message, and
						// only success leaves the form.
						if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {

							Snackbar.with(mainActivity)
									.text(mServerResponseVO.getMsg())
									.show(mainActivity);
							
							// Runs the activity's back handling to close the form after a
							// successful submit.
							mainActivity.onBackPressed();

						} else {

							Snackbar.with(mainActivity)
									.text(mServerResponseVO.getMsg())
									.show(mainActivity);

						}

					}

				}

			}

			super.onPostExecute(result);
		}

	}


	/**
	 * Creates the fragment without arguments, so mBundle is null and the product fields stay "".
	 */
	public static FragmentSubmitForm newInstance() {
		FragmentSubmitForm fragment = new FragmentSubmitForm();

		return fragment;
	}

	/**
	 * Only calls through to the superclass; no task is cancelled here.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs the base class work first, then restores the toolbar items.
	 */
	@Override
	public void doWork() {
		super.doWork();
		onResumedata();

	}

	/**
	 * Shows the options layout, search icon and toolbar; each is null-checked because the activity
	 * may not have created it.
	 */
	public void onResumedata() {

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
	 * Reapplies the toolbar visibility each time the fragment resumes, e.g. after returning from
	 * another screen that hid them.
	 */
	@Override
	public void onResume() {
		super.onResume();

		onResumedata();
	}
}
