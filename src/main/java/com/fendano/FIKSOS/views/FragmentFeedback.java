/*
 * Shows a feedback form whose name, email and message fields are prefilled from the stored login
 * when the user is active, and whose extra text fields and image-rating rows are built at runtime
 * from a form definition fetched through a loader. The loader's background task fills
 * arrayListProductDetails and mFeedbackFormResponseVO. onLoadFinished then turns each entry into
 * either an EditText, recording its key in arl_EdtKey at the same index as the view in
 * concernedEditTexts, or a row of option images with a default "0" in mRatingMap. Tapping an image
 * highlights it and stores its value in mRatingMap through DeselectButtons. Submit checks
 * connectivity and the required fields, then ContactUsProcess posts the fixed fields plus those
 * lists and the map in the background and leaves the screen when the status is "1".
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.FeedbackFormService;
import com.fendano.FIKSOS.comman.services.webservice.FetchContactInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.ActionEditText;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.FeedbackFormVO;
import com.fendano.FIKSOS.vos.ServerFeedbackResponseVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentFeedback extends NonCartFragment
{
	MainActivity mainActivity;
	
	private LinearLayout lnr_RatingDynamic;
	
	private LinearLayout lnr_Dynamic;
	
	public View fragmentView=null;
	
	/**
	 * First view id of the rating row last tapped, set by ImageClickLIstener and read by
	 * DeselectButtons.
	 */
	int StartValue;
	
	/**
	 * One past the last view id of that row, so DeselectButtons walks the half-open range from
	 * StartValue to EndValue.
	 */
	int EndValue;
	
	TextInputLayout mTextInputLayoutEmail,mTextInputLayoutName,mTextInputLayoutMsg;
	
	public TextView mTextViewSubmit;
	
	EditText mEditTextName,mEditTextEmail;

	ActionEditText mEditTextMessage;
	
	
	PostParseGet mPostParseGet;
	
	public GetLanguageData.GetLanguage mGetLanguage;
	
	ServerResponseVO mServerResponseVO;
	
	TransparentProgressDialog mProgressDialog;
	
	String mStringName="",mStringEmail="",mStringMessage="";
	
	GetLoginData mGetLoginData;
	
	CommonHelper mCommonHelper;
	
	RelativeLayout mRelativeLayout;

	/**
	 * Dynamic text fields in the order they were built; index i pairs with the key at index i of
	 * arl_EdtKey, and both lists are sent on submit.
	 */
	List<EditText> concernedEditTexts;

	List<String> arl_EdtKey;


	/**
	 * Form field definitions, refilled by FeedBackFormData in the background and read on the main
	 * thread in onLoadFinished.
	 */
	ArrayList<FeedbackFormVO> arrayListProductDetails;
	
	/**
	 * Set by the loader task; onLoadFinished builds fields only when its status is "1".
	 */
	ServerFeedbackResponseVO mFeedbackFormResponseVO;

	/**
	 * Maps each rating key to the chosen option value; every rating row starts at "0" and a tap
	 * overwrites it.
	 */
	HashMap<String, String> mRatingMap=new HashMap<String, String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity=(MainActivity) getActivity();
		mPostParseGet=new PostParseGet(mainActivity);
		mCommonHelper=new CommonHelper();
		mServerResponseVO=new ServerResponseVO();
		mGetLoginData=new GetLoginData();
		mGetLanguage=new GetLanguageData.GetLanguage();
		arrayListProductDetails=new ArrayList<>();
		concernedEditTexts=new ArrayList<>();
		arl_EdtKey=new ArrayList<>();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		fragmentView=inflater.inflate(R.layout.fragment_contact_us,container,false);
		// Language strings are reloaded here and supply the hints, the button label and the
		// snackbar texts used below.
		mGetLanguage=mPostParseGet.getLangDataObj(mainActivity);
		mRelativeLayout = fragmentView.findViewById(R.id.fragment_contact_us_relative_top);
		lnr_Dynamic = fragmentView.findViewById(R.id.edt_Dynamic);
		lnr_RatingDynamic = fragmentView.findViewById(R.id.lnr_Rating);
		mTextInputLayoutEmail=(TextInputLayout) fragmentView.findViewById(R.id.fragment_contact_us_input_layout_email);
		mTextInputLayoutEmail.setHint(mGetLanguage.getEmailmadatory());
		mTextInputLayoutName=(TextInputLayout) fragmentView.findViewById(R.id.fragment_contact_us_input_layout_name);
		mTextInputLayoutName.setHint(mGetLanguage.getNamemadatory());
		mTextInputLayoutMsg=(TextInputLayout) fragmentView.findViewById(R.id.fragment_contact_us_input_layout_message);
		mTextInputLayoutMsg.setHint(mGetLanguage.getWriteamessage());
		
		mEditTextName=(EditText) fragmentView.findViewById(R.id.fragment_contact_us_edittext_user_name);
		mEditTextEmail=(EditText) fragmentView.findViewById(R.id.fragment_contact_us_edittext_user_email);
		mEditTextMessage=(ActionEditText) fragmentView.findViewById(R.id.fragment_contact_us_edittext_suggestion);
		mTextViewSubmit=(TextView) fragmentView.findViewById(R.id.fragment_contact_us_textview_submit);
		mTextViewSubmit.setText(mGetLanguage.getSubmit());
		mGetLoginData=mPostParseGet.getUserDataObj(mainActivity);
		
		// Prefill runs only when the stored login has a user; is_active "1" fills the name as
		// first name, space, last name, and any other value clears both fields.
		if(mGetLoginData!=null&&mGetLoginData.getData()!=null&&mGetLoginData.getData().getUser()!=null)
		{
			if(mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1"))
			{
				mEditTextName.setText(mGetLoginData.getData().getUser().getApp_user_firstname()+" "+mGetLoginData.getData().getUser().getApp_user_lastname());
				mEditTextEmail.setText(mGetLoginData.getData().getUser().getApp_user_email());
			}
			else
			{
				mEditTextName.setText("");
				mEditTextEmail.setText("");
			}
			
		}
		
		mTextViewSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// Checks run in order: connectivity, name, email presence, email format, message.
				// The first failure shows its message and stops, and a bad email format shows its
				// error on the field instead of a snackbar.
				if (!mCommonHelper.check_Internet(getActivity())) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
				} else {

					mStringEmail = mEditTextEmail.getText().toString().trim();
					mStringMessage = mEditTextMessage.getText().toString().trim();
					mStringName = mEditTextName.getText().toString().trim();
					if (mStringName.equalsIgnoreCase("")) {
						Snackbar.with(mainActivity).text(mGetLanguage.getEntername()).show(mainActivity);

					} else if (mStringEmail.equalsIgnoreCase("")) {
						Snackbar.with(mainActivity).text(mGetLanguage.getEnteremail()).show(mainActivity);
					} else if (!validateEmail()) {

					} else if (mStringMessage.equalsIgnoreCase("")) {
						Snackbar.with(mainActivity).text(mGetLanguage.getPleaseentermessage()).show(mainActivity);
					} else {
						// The background task reads the trimmed values stored in the fields above,
						// so they must be set before this call.
						new ContactUsProcess().execute();
					}

				}

			}
		});
		ClickGuard.guard(mTextViewSubmit);
		// onCreateView already runs on the main thread, so runOnUiThread runs the form load at
		// once, where the LoaderManager is used.
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getFeedBackFormData();
			}
		});


		return fragmentView;
	}

	/**
	 * Returns false for an empty or malformed email after setting the error on the email layout,
	 * focusing the field and hiding the keyboard; on success it removes the error line.
	 */
	private boolean validateEmail() {
		String email = mEditTextEmail.getText().toString().trim();

		if (email.isEmpty() || !mCommonHelper.isValidEmail(email)) {
			mTextInputLayoutEmail.setError(mGetLanguage.getEntervalidname());
			requestFocus(mEditTextEmail);
			mCommonHelper.hideKeyboard(mainActivity);
			return false;
		} else {
			mTextInputLayoutEmail.setErrorEnabled(false);
		}

		return true;
	}
	private void requestFocus(View view) {
		// The soft input mode is changed only when the view actually took focus.
		if (view.requestFocus()) {
			mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	
	public static FragmentFeedback newInstance() {
		FragmentFeedback fragmentContact = new FragmentFeedback();
		return fragmentContact;

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void doWork() {
		super.doWork();
		onResumeData();
	}
	
	@Override
	public void setDrawerStatus() {
		mainActivity.enableDrawer();
	}
	
	public void onResumeData() {
		// Shows the options bar, the search icon and the toolbar, skipping any of them that is
		// null.
		if(mainActivity.mRelativeLayoutOptions!=null){
			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		}

		if(mainActivity.mImageViewSearch!=null){
			mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
		}
		if (mainActivity.toolbar != null) {
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		}

	}
	
	@Override
	public void onResume() {
		super.onResume();
		onResumeData();
	}
	
	/**
	 * Posts the form off the main thread, with a progress dialog shown from onPreExecute until
	 * onPostExecute dismisses it.
	 */
	public class ContactUsProcess extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			mProgressDialog=new TransparentProgressDialog(mainActivity,0, false);
			mProgressDialog.show();
			super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(Void... arg0) {
			
			FetchContactInfoService mFetchContactInfoService=new FetchContactInfoService();
			// Expects the stored login to hold a user, because its id is read here; the dynamic
			// keys and EditTexts go as parallel lists, together with the rating map.
			mServerResponseVO=mFetchContactInfoService.fetchContactUsInformation(mainActivity,AllURL.NEW_CRM1_URL+ Tags.ContactUsWebservice,mStringName,mStringEmail,mStringMessage,mGetLoginData.getData().getUser().getQes_app_user_id(),arl_EdtKey, concernedEditTexts,  mRatingMap);
			
			return null;
		}
		@Override
		protected void onPostExecute(Void result) 
		{
			// Skips all UI work if the fragment was detached while the request ran.
			if(isAdded())
			{
				if(mProgressDialog!=null)
					mProgressDialog.dismiss();

				// Connectivity is checked again after the call, so a dropped connection shows the
				// internet message instead of the server reply.
				if(!mCommonHelper.check_Internet(mainActivity))
				{
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
				}					
				else
				{

					if(mServerResponseVO!=null)
					{
						Utility.debugger("jvs mServerResponseVO status...."+mServerResponseVO.getStatus());
						Utility.debugger("jvs mServerResponseVO msgggg...."+mServerResponseVO.getMsg());
						// Status "1" means success: the server message is shown and the screen is
						// closed. Any other status shows the message and keeps the form open for
						// another try.
						if(mServerResponseVO.getStatus().equalsIgnoreCase("1"))
						{

							Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);	
							mainActivity.onBackPressed();
						}
						else
						{
							Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);

						}

					}	
				}
			}
			
			super.onPostExecute(result);
		}
	}
	/**
	 * restartLoader with id 0 replaces any earlier loader that has the same id, so each call
	 * fetches the form again.
	 */
	public void getFeedBackFormData() {
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
				FeedBackFormData mbFeedBackFormData= new FeedBackFormData(mainActivity,null);
				return new LoaderTask<>(mainActivity,mbFeedBackFormData);
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor loaderTask) {
				if(isAdded()){
					// Destroying loader 0 once its result arrives keeps the same result from being
					// delivered to this callback again.
					getLoaderManager().destroyLoader(0);

					// The error flags come from the shared PostParseGet; a network error is
					// reported before other errors, and fields are built only when neither flag is
					// set.
					if (mPostParseGet.isNetError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					} else if(mPostParseGet.isOtherError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
					} else {
						if(mFeedbackFormResponseVO !=null && mFeedbackFormResponseVO.getStr_Status()!=null && mFeedbackFormResponseVO.getStr_Status().equalsIgnoreCase("1"))
						{
							// Rating images get ids counting up from 800 across all rows, so each
							// row's images hold consecutive ids, which ImageClickLIstener and
							// DeselectButtons rely on.
							int id=800;

							for(int i=0; i<arrayListProductDetails.size();i++)
							{
								// "0" marks a free-text field; any other value builds an
								// image-rating row.
								if(arrayListProductDetails.get(i).getStr_Text_Or_Options().equalsIgnoreCase("0"))
								{
									EditText edittext= new EditText(getActivity());
									TextInputLayout t= new TextInputLayout(getActivity());
									t.setLayoutParams(new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT));
									LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									edittext.setLayoutParams(params);
									edittext.setTextSize(12);
									edittext.setTextColor(getResources().getColor(R.color.black));
									edittext.setHint(arrayListProductDetails.get(i).getFieldName());
									edittext.setHintTextColor(getResources().getColor(R.color.blue_color));
									lnr_Dynamic.setPadding(13,13,13,13);


									// The key is added at the same index as the EditText below,
									// which keeps the two lists aligned for submission.
									arl_EdtKey.add(arrayListProductDetails.get(i).getKey());
									// Add edittext
									t.addView(edittext, params);
									concernedEditTexts.add(edittext);
									// Add edittext to LinearLayout
									if (lnr_Dynamic != null) {
										lnr_Dynamic.addView(t);
									}

								}
								else
								{
									LayoutInflater layoutInflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View view = layoutInflater1.inflate(R.layout.custom_feedback_form, null);
									TextView textView=view.findViewById(R.id.txt_Title);
									LinearLayout lnr=view.findViewById(R.id.lnr_ImageDisplay);
									textView.setText(arrayListProductDetails.get(i).getFieldName());

									// The image side is the width from DeviceWidth divided among
									// the options, minus 20. For example, width 1080 with 5
									// options gives 1080/5-20 = 196, because the integer division
									// runs before the subtraction.
									int itemcount=new CommonClass().DeviceWidth(getActivity())/arrayListProductDetails.get(i).getOptions().size()-20;

									// Each rating key is submitted as "0" until the user taps one
									// of its images.
									mRatingMap.put(arrayListProductDetails.get(i).getKey(), "0");

									for (int j = 0; j < arrayListProductDetails.get(i).getOptions().size(); j++)
									{
										String url = arrayListProductDetails.get(i).getOptions().get(j).getImageURL();
										ImageView iv = new ImageView(getActivity());
										iv.setId(id);
										id=id+1;
										LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemcount, itemcount);
										try {
											// Load errors are caught and logged, so a failing
											// image does not stop the rest of the form from being
											// built.
											Glide.with(getActivity()).load(url).placeholder(R.drawable.bg_placeholder).into(iv);
										} catch (Exception e) {
											e.printStackTrace();
											Log.v("log_tag", "Error got " + e.getMessage());
										}

										// The listener captures the image's position in its row,
										// its id, the field key and the option value to store when
										// tapped.
										iv.setOnClickListener(new ImageClickLIstener(j,iv.getId(),arrayListProductDetails.get(i).getKey(), arrayListProductDetails.get(i).getOptions().get(j).getValue()));

										iv.setLayoutParams(params);
										lnr.addView(iv);
									}
									lnr_RatingDynamic.addView(view);
								}

							}
						}
					}

				}
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> loader) {

			}
		});
	}

	/**
	 * Runs in the loader's background. A status other than "0" replaces the field definitions,
	 * while "0", a null status or an exception keeps the previous list.
	 */
	public class FeedBackFormData extends TaskExecutor {
		protected FeedBackFormData(Context mContext, Bundle data) {
			super(mContext, data);
		}

		@Override
		protected Object executeTask() {
			FeedbackFormService mFeedbackFormService = new FeedbackFormService();
			try {
				mFeedbackFormResponseVO = mFeedbackFormService.FetchFeedbackForm(getActivity(), AllURL.NEW_CRM1_URL + Tags.GetFeedbackForm);
				if (mFeedbackFormResponseVO !=null && mFeedbackFormResponseVO.getStr_Status() !=null && !mFeedbackFormResponseVO.getStr_Status().equalsIgnoreCase("0")) {
					arrayListProductDetails.clear();
					arrayListProductDetails.addAll(mFeedbackFormResponseVO.getFeedbackFormVOS());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}


	/**
	 * Remembers one image's place in its rating row, so that a tap can find the id range of the
	 * whole row.
	 */
	class ImageClickLIstener implements View.OnClickListener
	{
		int position;
		int iMageID;
		String AllKey;
		String AllValue;
		ImageClickLIstener(int pos,int iMageID,String AllValueList,String ValueOfClick)
		{
			this.position=pos;
			this.iMageID=iMageID;
			this.AllKey=AllValueList;
			this.AllValue=ValueOfClick;
		}

		@Override
		public void onClick(View v) {

			Log.v("log_tag", "Click " + position+ " ID --> "+this.iMageID+" Value Click ==>  "+AllKey);

			// Images of one rating row have consecutive ids; find the id of the row's first image
			if(position==0)
			{
				StartValue=iMageID;
			}
			else if(position==1)
			{
				StartValue=iMageID-1;
			}
			else if(position==2)
			{
				StartValue=iMageID-2;
			}
			else if(position==3)
			{
				StartValue=iMageID-3;
			}
			else if(position==4)
			{
				StartValue=iMageID-4;
			}

			// The parent's child count gives the exclusive end. For example, the third image with
			// id 812 in a five-image row gives StartValue 810 and EndValue 815.
			EndValue=StartValue+((ViewGroup) v.getParent()).getChildCount();

			DeselectButtons(this.iMageID,this.AllKey,this.AllValue);


		}
	}

	/**
	 * Looks up each id from StartValue to EndValue-1 in the activity, gives the tapped image the
	 * bordered background and the others a transparent one, and records the tapped option's value
	 * under the row key.
	 */
	public void DeselectButtons(int ID,String AllKey,String AllValue)
	{

		for(int i=StartValue;i<EndValue;i++)
		{
			if(ID==i)
			{
				getActivity().findViewById(i).setBackgroundResource(R.drawable.img_feedback_border);
				//Setup Map
				mRatingMap.put(AllKey, AllValue);
			}
			else
			{
				getActivity().findViewById(i).setBackgroundResource(R.drawable.feedback_transperant);

			}
		}
	}
}
