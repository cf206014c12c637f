/*
 * Shows the message thread of one return request and lets the user post a new message, optionally
 * reopening the return or marking it as solved. onCreate reads the return record and consignment
 * number from the fragment arguments. onCreateView lists the record's existing comments, labels
 * the checkbox from the return's status and wires the submit button. Submit restarts a loader
 * whose FetchReturnMessage task posts the message and stores the reply in mServerResponseVO.
 * onLoadFinished then reads that field to relabel the checkbox and to show the returned comments
 * through a second adapter.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReturnDetailsData;
import com.fendano.FIKSOS.comman.services.webservice.FetchReturnMessageService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.CommentVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FragmentReturnsMessageList  extends NonCartFragment {

	public static final String FRAGMENT_ID = "1";
	private View fragmentView = null;

	/**
	 * Filled by casting getActivity() in onCreate. onResume and the adapters reach the host's
	 * toolbar, option views and layout inflater through it.
	 */
	private MainActivity mainActivity;

	/**
	 * SHARED PREFERENCES FOR SUPPLIER ID.
	 */

	private SharedPreferences mSharedPreferencesSupplier;

	/**
	 * HELPER CLASS OBJECT FOR COMMON QES CLASS.
	 */
	private CommonHelper mCommonHelper;

	/**
	 * FRAGMENT ARGUMENTS.
	 */
	Bundle mBundle;

	/**
	 * STRING CLASS OBJECTS.
	 */
	/*
	 * STRING VARIABLE FOR SUPPLIER_ID.
	 */
	String mStringSupplierId = "";

	/*
	 * STRING VARIABLE FOR CHAT MESSAGE.
	 */
	String mStringChat = "";

	/*
	 * CURRENT CHECKBOX LABEL.
	 */
	String mStringMessage = "";


	/*
	 * REOPEN FLAG: "0" UNCHANGED, "1" REOPEN, "2" MARK AS SOLVED.
	 */
	String mStringReopenId = "";

	/*
	 * CONSIGNMENT NUMBER.
	 */
	String mStringConsignmentNo = "";

	/*
	 * STRING VARIABLE FOR RETURN STATUS.
	 */
	String mStringStatus = "";
	/**
	 * POSTPARSEGET.
	 */
	private PostParseGet mPostParseGet;

	/*
	 * CHAT EDITTEXT.
	 */
	EditText mEditTextMessage;


	/**
	 * Built only after a successful post, over mArrayListCommentVOs. It then replaces mBaseAdapter
	 * on the list view.
	 */
	private MyBaseAdapterNew mBaseAdapterNew;


	/*
	 * TEXVIEW COUNT AND SUBMIT.
	 */
	private TextView mTextViewTotalItems, mTextViewSubmit, mTextViewCartEmpty;
	
	/*
	 * LANGUAGE STRINGS.
	 */
	private GetLanguageData.GetLanguage mGetLanguage;

	/*
	 * LISTVIEW CART.
	 */
	private ListView mListViewCart;
	
	
	/**
	 * Comments copied from the return record passed in the arguments, shown by mBaseAdapter until
	 * a post succeeds.
	 */
	ArrayList<GetReturnDetailsData.Comments> mArrayListCommentsArrayList;
	/**
	 * Holds exactly one entry, the return record, added in onCreateView. Every reader takes
	 * get(0).
	 */
	ArrayList<GetReturnDetailsData.ReturnDetail> mArrayListReturnDetailsDatas;

	

	/**
	 * Starts as an empty record and is replaced by the parcelable under "returndata" when
	 * arguments exist. Its delivery status decides whether the consignment number is sent.
	 */
	private GetReturnDetailsData.ReturnDetail mGetOrderDetailsData;


	private MyBaseAdapter mBaseAdapter;
	/**
	 * SERVERRESPONSE VO.
	 */

	ServerResponseVO mServerResponseVO;
	
	/*
	 * MESSAGE INPUT LAYOUT.
	 */
	TextInputLayout mTextInputLayoutMsg;

	/**
	 * Its meaning depends on mStringMessage: checking it means reopen when the label is the
	 * check-to-open text, and mark as solved when it is the mark-as-solved text.
	 */
	CheckBox mCheckBox;
	
	/**
	 * LOGGED-IN USER DATA.
	 */
	GetLoginData mGetLoginData;
	/**
	 * Comments returned by the server after a successful post, shown by mBaseAdapterNew.
	 */
	ArrayList<CommentVO> mArrayListCommentVOs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the host is MainActivity; any other host throws ClassCastException here.
		mainActivity = (MainActivity) getActivity();
		mPostParseGet = new PostParseGet(mainActivity);
		mCommonHelper = new CommonHelper();
		mArrayListReturnDetailsDatas = new ArrayList<>();
		mArrayListCommentsArrayList = new ArrayList<>();
		mArrayListCommentVOs = new ArrayList<>();
		mGetOrderDetailsData = new GetReturnDetailsData.ReturnDetail();
		mGetLoginData = new GetLoginData();
		mBundle = this.getArguments();
		mGetLanguage = new GetLanguageData.GetLanguage();

		if (mBundle!=null){
			mGetOrderDetailsData = mBundle.getParcelable("returndata");
			mStringConsignmentNo = mBundle.getString("consignment");
			Utility.debugger("dbg mGetOrderDetailsData..."+mGetOrderDetailsData);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		fragmentView = inflater.inflate(R.layout.fragment_return_message, container, false);

		// Replaces the empty language object from onCreate, so it must run before any label below
		// reads a string from it.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
		/*
		 * CARTEMPTY TEXTVIEW.
		 */
		mTextViewCartEmpty = (TextView) fragmentView.findViewById(R.id.fragment_return_message_textview_nodata);
		mTextViewCartEmpty.setText(mGetLanguage.getNomessageyet());
		/*
		 * LISTVIEW CART.
		 */
		mListViewCart = (ListView) fragmentView.findViewById(R.id.fragment_return_message_listview);
		/*
		 * TOTAL TEXTVIEW.
		 */
		mTextViewTotalItems = (TextView) fragmentView.findViewById(R.id.fragment_return_message_total_message);
		/*
		 * SUBMIT TEXTVIEW.
		 */
		mTextViewSubmit = (TextView) fragmentView.findViewById(R.id.fragment_return_message_textview_submit_request);
		mTextViewSubmit.setText(mGetLanguage.getSubmitrequest());
		/*
		 * MESSAGE.
		 */
		mEditTextMessage = (EditText) fragmentView.findViewById(R.id.fragment_return_message_edittext_suggestion);

		mTextInputLayoutMsg = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_message_relative_reason);
		mTextInputLayoutMsg.setHint(mGetLanguage.getWriteamessage());

		mCheckBox = (CheckBox) fragmentView.findViewById(R.id.fragment_return_message_checkboxreopen);
		mCheckBox.setText(mGetLanguage.getMarkassolved());

		/*
		 * GETTING OBJECTS FOR SUPPLIER .
		 */
		mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, 0);
		// Falls back to Tags.SUPPLIER_ID when the preference holds no value.
		mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);

		// GETTING USER DATA.
		mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
		
		// onCreateView can run again on the same fragment instance, for example when it comes back
		// from the back stack. Clearing first keeps the record and its comments from being added
		// twice.
		mArrayListReturnDetailsDatas.clear();
		mArrayListCommentsArrayList.clear();
		mArrayListReturnDetailsDatas.add(mGetOrderDetailsData);


		// The label is chosen by comparing the status with the localized "solved" text. A solved
		// return gets the check-to-open label, and any other status gets the mark-as-solved label.
		// The label is kept in mStringMessage because the listener and the task both derive the
		// reopen flag by comparing against it.
		if(mArrayListReturnDetailsDatas!=null&&mArrayListReturnDetailsDatas.size()>0) {
			if (mArrayListReturnDetailsDatas.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getSolved())) {
				mStringMessage = mGetLanguage.getChecktoopen();
				mCheckBox.setText(mStringMessage);
			} else {
				mStringMessage = mGetLanguage.getCheckmarkassolved();
				mCheckBox.setText(mStringMessage);
			}

			if (mArrayListReturnDetailsDatas.get(0).getComments()!=null && mArrayListReturnDetailsDatas.get(0).getComments().size()>0){
				mArrayListCommentsArrayList.addAll(mArrayListReturnDetailsDatas.get(0).getComments());
			}
		}

		mCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				// Example: the status equals the solved text, so the label is check-to-open;
				// checking gives "1" and unchecking gives "0". If the label matches neither text,
				// checking leaves the flag at its previous value.
				if (isChecked) {
					if (mStringMessage.equalsIgnoreCase(mGetLanguage.getChecktoopen())) {
						mStringReopenId = "1";
					}else if (mStringMessage.equalsIgnoreCase(mGetLanguage.getCheckmarkassolved())) {
						mStringReopenId = "2";
					}

				} else {
					mStringReopenId = "0";
				}

			}
		});
		
		// With no comments, the list and counter are hidden and the empty-thread text is shown
		// instead.
		if (mArrayListCommentsArrayList != null && mArrayListCommentsArrayList.size() > 0) {

			mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_chat, mArrayListCommentsArrayList);
			mListViewCart.setAdapter(mBaseAdapter);
			// The count is joined directly to getItems(), so any space between the number and the
			// word must come from that string.
			mTextViewTotalItems.setText(mArrayListCommentsArrayList.size() +""+mGetLanguage.getItems());
		} else {
			mListViewCart.setVisibility(View.GONE);
			mTextViewTotalItems.setVisibility(View.GONE);
			mTextViewCartEmpty.setVisibility(View.VISIBLE);
		}

		/*
		 * SUBMIT CLICK LISTENER.
		 */
		mTextViewSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The connection check runs before the message is read, so an offline tap only
				// shows a snackbar.
				boolean wifiAvailable = mCommonHelper.check_Internet(getActivity());
				if (!wifiAvailable) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
				} else {
					mStringChat = mEditTextMessage.getText().toString().trim();
					// The text was trimmed above, so a message of only whitespace counts as empty
					// and is not sent.
					if (mStringChat.equalsIgnoreCase("")) {
						Snackbar.with(mainActivity).text(mGetLanguage.getPleaseentermessage()).show(mainActivity);
					} else {
						Utility.debugger("dbg mStringConsignmentNo..."+mStringConsignmentNo);

						// Restarting loader id 0 drops any earlier loader with that id. Each tap
						// therefore runs a new task that reads the current field values.
						getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

							@Override
							public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
								// No bundle is passed. The task reads the message, flags and
								// return record straight from the fragment's fields.
								FetchReturnMessage mPostLogin = new FetchReturnMessage(mainActivity, null);
								Loader<TaskExecutor> loaderTask = new LoaderTask<>(mainActivity, mPostLogin);

								return loaderTask;
							}

							@Override
							public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor executor) {

								// The result can arrive after the fragment has been detached. The
								// loader manager and views are touched only while it is still
								// added.
								if (FragmentReturnsMessageList.this.isAdded()) {
									// Destroying the loader stops LoaderManager from delivering
									// this same result again when the fragment is reattached.
									getLoaderManager().destroyLoader(0);
									// The error flags are read from the fragment's PostParseGet
									// instance. A network error is checked first and hides any
									// other error.
									if (mPostParseGet.isNetError) {
										Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
									} else if (mPostParseGet.isOtherError) {
										Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
									} else {
										// A null response, such as the one the task leaves after
										// an exception, shows no message at all.
										if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
											
											// Only status "1" counts as success. Any other status
											// shows the server's message and leaves the thread
											// unchanged.
											if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
												Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);												
												mEditTextMessage.setText("");
												mStringChat = "";
												
												// The returned status relabels the checkbox: the
												// solved text gives check-to-open and the pending
												// text gives mark-as-solved. Any other value keeps
												// the current label.
												mStringStatus = mServerResponseVO.getRstatus();

												if (mStringStatus.equalsIgnoreCase(mGetLanguage.getSolved())){
													mStringMessage = mGetLanguage.getChecktoopen();
													mCheckBox.setText(mStringMessage);
												}else if (mStringStatus.equalsIgnoreCase(mGetLanguage.getPendingsmall())){
													mStringMessage = mGetLanguage.getCheckmarkassolved();
													mCheckBox.setText(mStringMessage);
												}
												// Unchecking fires the listener above, which resets
												// mStringReopenId to "0" for the next post.
												mCheckBox.setChecked(false);


												// The thread is replaced by whatever the server
												// returned, not appended to. The raw cast relies on
												// getData() holding CommentVO items.
												mArrayListCommentVOs.clear();

												if (mServerResponseVO.getData() != null) {
													mArrayListCommentVOs.addAll((ArrayList) mServerResponseVO.getData());
												}
												if (mArrayListCommentVOs!=null && mArrayListCommentVOs.size()>0){
													mListViewCart.setVisibility(View.VISIBLE);
													mTextViewCartEmpty.setVisibility(View.GONE);
													mTextViewTotalItems.setVisibility(View.VISIBLE);
													// The new adapter replaces the one over the original
													// comments, so those are no longer shown.
													mBaseAdapterNew = new MyBaseAdapterNew(mainActivity, R.layout.row_chat, mArrayListCommentVOs);
													mListViewCart.setAdapter(mBaseAdapterNew);
													mTextViewTotalItems.setText(mArrayListCommentVOs.size() +""+mGetLanguage.getItems());
												}else {
													mListViewCart.setVisibility(View.GONE);
													mTextViewTotalItems.setVisibility(View.GONE);
													mTextViewCartEmpty.setVisibility(View.VISIBLE);
												}
												
											} else {
												Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);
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
				}
			}

		});

		return fragmentView;
	}

	/**
	 * POSTS THE CHAT MESSAGE AND REOPEN FLAG TO THE RETURN WEBSERVICE.
	 */
	public class FetchReturnMessage extends TaskExecutor {

		protected FetchReturnMessage(Context mContext, Bundle bundle) {
			super(mContext, bundle);

		}

		/**
		 * Always returns null. Its real output is mServerResponseVO, which onLoadFinished reads
		 * once the loader finishes.
		 */
		@Override
		protected Object executeTask() {
			FetchReturnMessageService fetchReturnMessageService = new FetchReturnMessageService();
			try {

				// The reopen flag is derived again from the checkbox state at send time, with the
				// same rule as the listener. The value sent therefore matches what the user sees.
				if (mCheckBox.isChecked()) {
					if (mStringMessage.equalsIgnoreCase(mGetLanguage.getChecktoopen())) {
						mStringReopenId = "1";
					}else if (mStringMessage.equalsIgnoreCase(mGetLanguage.getCheckmarkassolved())) {
						mStringReopenId = "2";
					}

				} else {
					mStringReopenId = "0";
				}

				// When the delivery status is "0", an empty consignment is sent. Otherwise the
				// consignment number from the arguments goes with the message.
				if(mGetOrderDetailsData.getDelivery_status().equalsIgnoreCase("0")){
					mServerResponseVO = fetchReturnMessageService.getMessageData(mainActivity,
							AllURL.NEW_CRM1_URL + Tags.AddReturnWebservice, mArrayListReturnDetailsDatas.get(0).getReturn_id(), mStringReopenId, "",
							mGetLoginData.getData().getUser().getQes_app_user_id(), mStringChat, mGetLoginData.getData().getUser().getApp_user_email());
				}else {
					mServerResponseVO = fetchReturnMessageService.getMessageData(mainActivity,
							AllURL.NEW_CRM1_URL + Tags.AddReturnWebservice, mArrayListReturnDetailsDatas.get(0).getReturn_id(), mStringReopenId, mStringConsignmentNo,
							mGetLoginData.getData().getUser().getQes_app_user_id(), mStringChat, mGetLoginData.getData().getUser().getApp_user_email());
				}



			} catch (Exception e) {
				// Any failure, including a null user or return record, leaves the response null.
				// onLoadFinished then shows only what the error flags report.
				mServerResponseVO = null;
				e.printStackTrace();
			}
			return null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Called through NonCartFragment; it reuses the same keyboard-hiding step as onResume.
	 */
	@Override
	public void doWork() {
		onResumeData();
	}

	public void onResumeData() {
		mCommonHelper.hideKeyboard(mainActivity);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each visible view of the host is shown again only when it exists, so a host without one
		// of them does not fail here.
		if (mainActivity.mRelativeLayoutOptions != null)
			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		if (mainActivity.mImageViewSearch != null)
			mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
		if (mainActivity.toolbar != null)
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		onResumeData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	/**
	 * Renders the comments that came with the return record. Messages from the admin get a green
	 * background, and all others a blue one.
	 */
	public class MyBaseAdapter extends ArrayAdapter<GetReturnDetailsData.Comments> {
		ArrayList<GetReturnDetailsData.Comments> mArrayList;

		/**
		 * Constructor
		 *
		 * @param context  The current context.
		 * @param resource The resource ID for a layout file containing a TextView to use when
		 *                 instantiating views.
		 * @param objects  The objects to represent in the ListView.
		 */
		public MyBaseAdapter(Context context, int resource, ArrayList<GetReturnDetailsData.Comments> objects) {
			super(context, resource, objects);
			// Keeps the same list the ArrayAdapter was given, and getCount and getView read it
			// directly.
			this.mArrayList = objects;
		}

		@Override
		public int getCount() {
			return mArrayList.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are recycled. A new row stores its views in a ViewHolder tag, and a reused row
			// reads them back instead of searching the layout again.
			if (convertView == null) {
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_chat, parent, false);
				holder = new ViewHolder();
				holder.mTextViewDate = (TextView) convertView.findViewById(R.id.row_chat_textview_date);
				holder.mTextViewMessage = (TextView) convertView.findViewById(R.id.row_chat_textview_message);
				holder.mTextViewName = (TextView) convertView.findViewById(R.id.row_chat_textview_name);
				holder.mRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.row_chat_relative_order);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.mTextViewMessage.setText(mArrayList.get(position).getComment());
			// For admin messages the two text views swap roles: the formatted date goes into
			// mTextViewName and the sender into mTextViewDate. Other senders get the date in
			// mTextViewDate and the name in mTextViewName.
			if (mArrayList.get(position).getMsg_name().equalsIgnoreCase(mGetLanguage.getAdmin())){
				holder.mRelativeLayout.setBackgroundColor(getResources().getColor(R.color.chat_green_color));
				String createdDate =mArrayList.get(position).getDate();
				// The stored date is parsed with the first pattern and rewritten with the weekday
				// and month name. If parsing throws, this row's date text is not set.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
				SimpleDateFormat dateFormat3 = new SimpleDateFormat("EEE, MMM, d, yyyy  hh:mm:ss");
				try {
					createdDate = dateFormat3.format(dateFormat.parse(createdDate));
					holder.mTextViewName.setText(createdDate);
					holder.mTextViewName.setTextColor(Color.WHITE);
					holder.mTextViewDate.setTextColor(Color.WHITE);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				holder.mTextViewDate.setText(mArrayList.get(position).getMsg_name());
			}else {
				holder.mRelativeLayout.setBackgroundColor(getResources().getColor(R.color.blue_color));
				String createdDate =mArrayList.get(position).getDate();
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
				SimpleDateFormat dateFormat3 = new SimpleDateFormat("EEE, MMM, d, yyyy  hh:mm:ss");
				try {
					createdDate = dateFormat3.format(dateFormat.parse(createdDate));
					holder.mTextViewDate.setText(createdDate);
					holder.mTextViewDate.setTextColor(Color.WHITE);
					holder.mTextViewName.setTextColor(Color.WHITE);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				holder.mTextViewName.setText(mArrayList.get(position).getMsg_name());
			}
			return convertView;
		}
	}

	/**
	 * CHAT ROW VIEWHOLDER CLASS.
	 *
	 */
	static class ViewHolder {
		/**
		 * HOLDER FOR CHAT ROW LAYOUT.
		 */
		TextView mTextViewName, mTextViewDate, mTextViewMessage;
		RelativeLayout mRelativeLayout;
	}


	/**
	 * Renders the comments returned by the server after a post. The layout and colouring are the
	 * same as MyBaseAdapter, but the items are CommentVO.
	 */
	public class MyBaseAdapterNew extends ArrayAdapter<CommentVO> {
		ArrayList<CommentVO> mArrayList;

		/**
		 * Constructor
		 *
		 * @param context  The current context.
		 * @param resource The resource ID for a layout file containing a TextView to use when
		 *                 instantiating views.
		 * @param objects  The objects to represent in the ListView.
		 */
		public MyBaseAdapterNew(Context context, int resource, ArrayList<CommentVO> objects) {
			super(context, resource, objects);
			// Holds the fragment's mArrayListCommentVOs itself, so clearing that list before the
			// next reply empties this adapter's data too.
			this.mArrayList = objects;
		}

		@Override
		public int getCount() {
			return mArrayList.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_chat, parent, false);
				holder = new ViewHolder();
				holder.mTextViewDate = (TextView) convertView.findViewById(R.id.row_chat_textview_date);
				holder.mTextViewMessage = (TextView) convertView.findViewById(R.id.row_chat_textview_message);
				holder.mTextViewName = (TextView) convertView.findViewById(R.id.row_chat_textview_name);
				holder.mRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.row_chat_relative_order);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.mTextViewMessage.setText(mArrayList.get(position).getComment());
			// Same rule as the first adapter: an admin sender gets a green row with the date shown
			// in the name view. Everyone else gets a blue row with the date in the date view.
			if (mArrayList.get(position).getMsg_name().equalsIgnoreCase(mGetLanguage.getAdmin())){
				holder.mRelativeLayout.setBackgroundColor(getResources().getColor(R.color.chat_green_color));
				String createdDate =mArrayList.get(position).getDate();
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
				SimpleDateFormat dateFormat3 = new SimpleDateFormat("EEE, MMM, d, yyyy  hh:mm:ss");
				try {
					createdDate = dateFormat3.format(dateFormat.parse(createdDate));
					holder.mTextViewName.setText(createdDate);
					holder.mTextViewName.setTextColor(Color.WHITE);
					holder.mTextViewDate.setTextColor(Color.WHITE);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				holder.mTextViewDate.setText(mArrayList.get(position).getMsg_name());
			}else {
				holder.mRelativeLayout.setBackgroundColor(getResources().getColor(R.color.blue_color));
				String createdDate =mArrayList.get(position).getDate();
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
				SimpleDateFormat dateFormat3 = new SimpleDateFormat("EEE, MMM, d, yyyy  hh:mm:ss");
				try {
					// A date that does not match the parse pattern leaves the date view without
					// new text for this row. The sender name is still set below.
					createdDate = dateFormat3.format(dateFormat.parse(createdDate));
					holder.mTextViewDate.setText(createdDate);
					holder.mTextViewDate.setTextColor(Color.WHITE);
					holder.mTextViewName.setTextColor(Color.WHITE);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				holder.mTextViewName.setText(mArrayList.get(position).getMsg_name());
			}
			return convertView;
		}
	}
}
