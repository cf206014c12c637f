/*
 * Shows the signed-in user's notifications as a list and lets the user open, read or delete each
 * one. onResume first shows the copy stored through DBService. RefreshNotificationData, started
 * from onCreateView and from swipe-to-refresh, fetches the list from the server, refills the same
 * mArrayListNotification in place, recounts unread rows into count and broadcasts that number.
 * MyBaseAdapter draws the rows. Tapping a row marks it read and opens another screen chosen from
 * the row's category, product, theme and order-code fields; the delete icon runs
 * DeleteNotificationData. MyBroadcastReceiver is registered in onResume and unregistered in
 * onPause, and getReason loads the reason data that the order-details screen receives.
 */
package com.fendano.FIKSOS.views;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetNotificationData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReasonData;
import com.fendano.FIKSOS.comman.services.webservice.FetchDeleteNotificationService;
import com.fendano.FIKSOS.comman.services.webservice.FetchNotificationListService;
import com.fendano.FIKSOS.comman.services.webservice.FetchReasonDetailService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.UpdateNotificationStatus;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FragmentNotification extends NonCartFragment implements BundleInterface {

    public static final String FRAGMENT_ID = "8";
    /**
     * Last notification response. RefreshNotificationData and DeleteNotificationData write it on a
     * background thread, and MyBroadcastReceiver overwrites it, so it only holds the latest of
     * these results.
     */
    private GetNotificationData mGetNotificationData;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MainActivity mainActivity;
    private ListView mListViewNotification;
    /**
     * Backs every adapter this fragment creates. Refresh and the receiver use clear/addAll and
     * delete uses remove on the same object, so the adapter sees the change after
     * notifyDataSetChanged. onResume replaces the reference, which is why it builds a new adapter
     * right after.
     */
    private ArrayList<GetNotificationData.NotificationDetail> mArrayListNotification;
    private View fragmentView = null;
    private MyBaseAdapter mBaseAdapter;
    private GetLanguageData.GetLanguage mGetLanguage;
    private PostParseGet mPostParseGet;
    private GetLoginData mGetLoginData;
    private TransparentProgressDialog mProgressDialog;
    private TextView mTextViewNoData;
    DBService mDbService;
    Dialog mDialog;
    /**
     * Registered in onResume and unregistered in onPause, so list updates arrive only while the
     * fragment is resumed.
     */
    private MyBroadcastReceiver receiver = new MyBroadcastReceiver();
    private IntentFilter intentFilter = new IntentFilter("com.action.updatelist");
    /**
     * One Intent is reused for every unread-count broadcast. Each put overwrites the previous
     * extra under the same key, so each broadcast carries only the latest value.
     */
    private Intent mIntent1;
    /**
     * Unread count. RefreshNotificationData sets it by counting rows whose is_read is "0", and
     * DeleteNotificationData lowers it by one when an unread row is deleted. It never goes below
     * zero.
     */
    private int count = 0;

    GetReasonData mGetReasonData;
    /**
     * Stays empty until getReason's loader finishes with status "1". An order opened before then
     * receives the empty string.
     */
    private String mStringPolicy="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host activity is MainActivity; any other host fails this cast.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mDbService = new DBService();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mGetReasonData = new GetReasonData();
        mGetNotificationData = new GetNotificationData();
        mArrayListNotification = new ArrayList<>();
        mIntent1 = new Intent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_notifications_listview, container, false);
        // Loaded before any text is set, because the no-data text and every snackbar message come
        // from this object.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mSwipeRefreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(R.id.fragment_notifications_swipeToRefresh);
        mListViewNotification = (ListView) fragmentView.findViewById(R.id.fragment_notifications_listview_list);
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_notifications_textview_nodata);
        mTextViewNoData.setText(mGetLanguage.getNonotificationyet());

        // Must be set before RefreshNotificationData runs below. Its doInBackground dereferences
        // getData().getUser() directly, so it needs a logged-in user.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        if (mArrayListNotification != null) {
            mArrayListNotification.clear();
        }
        // Runs through the LoaderManager, in parallel with the list refresh started on the next
        // line.
        getReason();
        new RefreshNotificationData().execute();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color));
        // The value is passed in pixels as the pull distance needed before onRefresh fires.
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new RefreshNotificationData().execute();
            }
        });
        mListViewNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only redraws the rows. Opening a notification is handled by the click listener
                // that getView puts on each row view.
                mBaseAdapter.notifyDataSetChanged();
            }
        });
        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver field is never null. The try block absorbs the exception unregisterReceiver
        // throws when the receiver is not currently registered.
        if (receiver != null) {
            try {
                mainActivity.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static FragmentNotification newInstance() {
        FragmentNotification frag = new FragmentNotification();
        return frag;
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Each activity view is null-checked separately, so any that do not exist yet are skipped.
     */
    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null)
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        if (mainActivity.mImageViewSearch != null)
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver. The
        // matching unregister is in onPause.
        ContextCompat.registerReceiver(mainActivity, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        onResumeData();
        if (mArrayListNotification != null) {
            mArrayListNotification.clear();
        }
        // Shown and then dismissed later in this same method, in both branches of the size check.
        mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
        mProgressDialog.show();
        PostParseGet postParseGet = new PostParseGet(mainActivity);
        mGetLoginData = postParseGet.getUserDataObj(mainActivity);
        // The stored list is read only when a user is logged in. Otherwise, or when the read
        // throws, the list stays cleared and the no-data text is shown.
        if (mGetLoginData.getData() != null) {
            if (mGetLoginData.getData().getUser() != null) {
                try {
                    mArrayListNotification = mDbService.getNotificationData(mainActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (mArrayListNotification != null && mArrayListNotification.size() > 0) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            mTextViewNoData.setVisibility(View.GONE);
            mListViewNotification.setVisibility(View.VISIBLE);
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            mTextViewNoData.setVisibility(View.VISIBLE);
            mListViewNotification.setVisibility(View.GONE);
        }
        // A new adapter is bound to whatever list reference onResume ended with, so rows match the
        // stored copy until a refresh or broadcast replaces them.
        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_notification, mArrayListNotification);
        mListViewNotification.setAdapter(mBaseAdapter);

    }

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView mTextViewTitle, mTextViewTime, mTextViewDetails;
        ImageView mImageViewMain, mImageViewDelete, mImageViewDetail;
    }

    /**
     * Shares the list reference it is given with the fragment. The six mString fields are filled
     * from the last tapped row and are shared by all rows.
     */
    public class MyBaseAdapter extends ArrayAdapter<GetNotificationData.NotificationDetail> {
        ArrayList<GetNotificationData.NotificationDetail> mArrayList;
        CommonHelper mCommonHelper;
        String mStringCatId = "", mStringCatName = "", mStringProductId = "", mStringSku = "", mStringThemeID = "", mStringOrderCode = "";

        public MyBaseAdapter(Context context, int resource,
                             ArrayList<GetNotificationData.NotificationDetail> arrayList) {
            super(context, resource, arrayList);
            mArrayList = arrayList;
            mCommonHelper = new CommonHelper();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                convertView = layoutInflater.inflate(R.layout.row_notification, parent, false);
                holder = new ViewHolder();
                holder.mTextViewTitle = (TextView) convertView.findViewById(R.id.row_notification_textview_name);
                holder.mTextViewDetails = (TextView) convertView.findViewById(R.id.row_notification_textview_details);
                holder.mTextViewTime = (TextView) convertView.findViewById(R.id.row_notification_textview_date_time);
                holder.mImageViewMain = (ImageView) convertView.findViewById(R.id.row_notification_imageview_main);
                holder.mImageViewDelete = (ImageView) convertView.findViewById(R.id.row_notification_imageview_delete);
                holder.mImageViewDetail = (ImageView) convertView.findViewById(R.id.row_notification_imageview_info);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // An is_read of "0" means unread: bold text in black. Anything else is drawn normal in
            // dark grey. Both branches set every style property because convertView may be a
            // recycled row still styled for its previous item.
            if (mArrayList.get(position).getIs_read().equalsIgnoreCase("0")) {
                holder.mTextViewTime.setTypeface(null, Typeface.BOLD);
                holder.mTextViewTitle.setTypeface(null, Typeface.BOLD);
                holder.mTextViewDetails.setTypeface(null, Typeface.BOLD);

                holder.mTextViewTime.setTextColor(getResources().getColor(R.color.black_color));
                holder.mTextViewTitle.setTextColor(getResources().getColor(R.color.black_color));
                holder.mTextViewDetails.setTextColor(getResources().getColor(R.color.black_color));

                holder.mImageViewMain.setImageResource(R.drawable.ic_notification_hover);
            } else {
                holder.mTextViewTime.setTypeface(null, Typeface.NORMAL);
                holder.mTextViewTitle.setTypeface(null, Typeface.NORMAL);
                holder.mTextViewDetails.setTypeface(null, Typeface.NORMAL);

                holder.mTextViewTime.setTextColor(getResources().getColor(R.color.dark_grey));
                holder.mTextViewTitle.setTextColor(getResources().getColor(R.color.dark_grey));
                holder.mTextViewDetails.setTextColor(getResources().getColor(R.color.dark_grey));
                holder.mImageViewMain.setImageResource(R.drawable.ic_notification_hover);

            }
            // Both icons carry the notification id in their tag; the delete listener reads it back
            // from the view it was given.
            holder.mImageViewDelete.setTag(mArrayList.get(position).getNotification_id());
            holder.mImageViewDetail.setTag(mArrayList.get(position).getNotification_id());
            // Parses the stored created date and reformats it as weekday, month abbreviation, day,
            // year and time with an AM/PM marker. If parsing fails, the time text is not set for
            // this binding.
            SimpleDateFormat currentDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String dateSring = mArrayList.get(position).getCreated_date();
            try {
                Date date = currentDateFormat.parse(dateSring);
                currentDateFormat = new SimpleDateFormat("EEE MMM dd,yyyy hh:mm a");
                dateSring = currentDateFormat.format(date);
                holder.mTextViewTime.setText(dateSring);
                Utility.debugger("jvs date...." + dateSring);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.mTextViewTitle.setText(mArrayList.get(position).getTitle());
            holder.mTextViewDetails.setText(mArrayList.get(position).getMessage());
            // A new Dialog replaces mDialog on every tap and shows this row's title and message.
            holder.mImageViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog = new Dialog(mainActivity);
                    mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mDialog.setContentView(R.layout.popup_notification);
                    // Taps outside the dialog do not close it; the submit text dismisses it.
                    mDialog.setCanceledOnTouchOutside(false);

                    TextView mTextViewSubmit, mTextViewTitle, mTextViewMessage;

                    mTextViewSubmit = (TextView) mDialog.findViewById(R.id.popup_notification_textview_submit);
                    mTextViewTitle = (TextView) mDialog.findViewById(R.id.popup_notification_textview_title);
                    mTextViewMessage = (TextView) mDialog.findViewById(R.id.popup_notification_textview_message);
                    mTextViewTitle.setText(mArrayList.get(position).getTitle());
                    mTextViewMessage.setText(mArrayList.get(position).getMessage());

                    mTextViewSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.show();
                }
            });

            holder.mImageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion needs a connection; without one, only the snackbar is shown.
                    if (!mCommonHelper.check_Internet(getActivity())) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                    } else {
                        // The id comes from the tapped view's tag, set while this row was bound.
                        String mStringNotificationID = (String) v.getTag();
                        new DeleteNotificationData(mStringNotificationID).execute();
                    }
                }
            });

            // Opening a row copies its routing fields, marks it read and then picks a destination.
            // A copied field that must be an empty string to select a branch has to equal "",
            // because equalsIgnoreCase is called on each of them.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mCommonHelper.check_Internet(getActivity())) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                    } else {
                        mStringCatId = mArrayList.get(position).getCategory_id();
                        mStringCatName = mArrayList.get(position).getCategory_name();
                        mStringProductId = mArrayList.get(position).getProductid();
                        mStringSku = mArrayList.get(position).getSku();
                        mStringThemeID = mArrayList.get(position).getTheme_id();
                        mStringOrderCode = mArrayList.get(position).getOrder_code();
                        Log.v("log_tag", "Theme ID " + mStringThemeID);
                        Log.v("log_tag", "Category ID " + mStringCatId);
                        Log.v("log_tag", "SKU ID " + mStringSku);
                        Log.v("log_tag", "Product ID " + mStringProductId);
                        Log.v("log_tag", "Order code " + mStringOrderCode);
                        // Unread rows are set to "1" locally and redrawn before the server is
                        // told. The unread badge is then lowered through a broadcast. Already-read
                        // rows still start the status service.
                        if (!mArrayList.get(position).getIs_read().equalsIgnoreCase("1")) {
                            mArrayList.get(position).setIs_read("1");
                            notifyDataSetChanged();
                            Log.v("log_tag", "Not 1 ");

                            Intent intent = new Intent(mainActivity, UpdateNotificationStatus.class);
                            intent.putExtra("notification_id", mArrayList.get(position).getNotification_id());
                            mainActivity.startService(intent);

                            // The count comes from the activity, not from this fragment's count
                            // field. For example, an activity count of 3 is broadcast as 2, while
                            // the field count stays unchanged.
                            int count = mainActivity.getNotificationCount();
                            Utility.debugger("jvs count in list before...." + count);
                            Intent mIntent = new Intent();
                            mIntent.putExtra(getString(R.string.notification_count), count - 1);
                            mIntent.setAction(getString(R.string.notification_action));
                            Utility.debugger("jvs count in list after...." + count);
                            mainActivity.sendBroadcast(mIntent);
                        } else {
                            Log.v("log_tag", "Not 2 ");
                            Intent intent = new Intent(mainActivity, UpdateNotificationStatus.class);
                            intent.putExtra("notification_id", mArrayList.get(position).getNotification_id());
                            mainActivity.startService(intent);
                        }
                        // Routing order. If category, product and theme are all empty, a non-empty
                        // order code opens order details; otherwise home opens. If only category
                        // and theme are empty, the product page opens when sku is also set. A set
                        // theme opens the themed home. Otherwise a category row opens the product
                        // page when product and sku are both set, or the category listing if not.
                        if (mStringCatId.equalsIgnoreCase("") && mStringProductId.equalsIgnoreCase("") && mStringThemeID.equalsIgnoreCase("")) {
                            if (!mStringOrderCode.equalsIgnoreCase("")) {
                                Log.v("log_tag", "All Order Code");
                                FragmentMyOrderDetails fragmentMyOrderDetails = new FragmentMyOrderDetails();
                                Bundle bundle = new Bundle();
                                // The order screen gets the order code plus the reason data and
                                // policy that getReason loaded, or the defaults if it has not
                                // finished yet.
                                bundle.putString(Tags.MYORDER_INTENT, mStringOrderCode);
                                bundle.putParcelable("reason_data",mGetReasonData);
                                bundle.putString("policy",mStringPolicy);
                                fragmentMyOrderDetails.setArguments(bundle);
                                mainActivity.addFragment(fragmentMyOrderDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentMyOrderDetails.getClass().getName());
                            } else {
                                // When Tags.AppTheme is empty, tapping this row navigates nowhere.
                                if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                    Log.v("log_tag", "Not 3 ");
                                    // The back stack is cleared before home opens in this branch
                                    // only; the home branch below adds home without clearing.
                                    mainActivity.clearBackStackZero();
                                    FragmentHomeNewTheme fragmentHomeNewTheme = new FragmentHomeNewTheme();
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean(getString(R.string.app_name), false);
                                    fragmentHomeNewTheme.setArguments(bundle);
                                    mainActivity.addFragment(fragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                                }
                            }
                        } else if (mStringCatId.equalsIgnoreCase("") && mStringThemeID.equalsIgnoreCase("")) {
                            // Product id is non-empty on this path, so this is true only when sku
                            // is empty.
                            if (mStringProductId.equalsIgnoreCase("") || mStringSku.equalsIgnoreCase("")) {
                                if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                    Log.v("log_tag", "Not 8 ");
                                    FragmentHomeNewTheme fragmentHomeNewTheme = new FragmentHomeNewTheme();
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean(getString(R.string.app_name), false);
                                    fragmentHomeNewTheme.setArguments(bundle);
                                    mainActivity.addFragment(fragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                                }
                            } else {
                                Log.v("log_tag", "Not 6 ");
                                FragmentProductDetails fragmentProductDetails = new FragmentProductDetails();
                                Bundle bundle = new Bundle();
                                bundle.putString(Tags.Sku_id, mStringSku);
                                bundle.putString(Tags.Product_id, mStringProductId);
                                bundle.putBoolean(Tags.isFromOrder, true);
                                bundle.putBoolean(Tags.isForSearchHide, false);
                                fragmentProductDetails.setArguments(bundle);
                                mainActivity.addFragment(fragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductDetails.getClass().getName());
                            }
                        } else if (!mStringThemeID.equalsIgnoreCase("")) {
                            Log.v("log_tag", "Not 4 ");
                            Log.v("log_tag", "Theme ID In Condition " + mStringThemeID);
                            // The category id passed here may be empty, since this branch depends
                            // only on the theme id.
                            FragmentHomeNewTheme.HomePageWithMainCategory(mainActivity, mStringCatId, mStringThemeID, "");
                        } else if (!mStringProductId.equalsIgnoreCase("") && !mStringSku.equalsIgnoreCase("")) {
                            Log.v("log_tag", "Not 5 ");
                            FragmentProductDetails fragmentProductDetails = new FragmentProductDetails();
                            Bundle bundle = new Bundle();
                            bundle.putString(Tags.Sku_id, mStringSku);
                            bundle.putString(Tags.Product_id, mStringProductId);
                            bundle.putBoolean(Tags.isFromOrder, true);
                            bundle.putBoolean(Tags.isForSearchHide, false);
                            fragmentProductDetails.setArguments(bundle);
                            mainActivity.addFragment(fragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductDetails.getClass().getName());
                        } else {
                            Log.v("log_tag", "Not 5 with 1 ");
                            // Reached when the category id is set, the theme is empty and product
                            // or sku is empty. For example, category "c1" with no product opens
                            // the listing for "c1" titled with the category name.
                            FragmentProductListing fragmentProductListing = new FragmentProductListing();
                            Bundle bundle = new Bundle();
                            bundle.putString(Tags.PRODUCT_KEY, "");
                            bundle.putString(Tags.PRODUCT_NAME, mStringCatName);
                            bundle.putString(Tags.CATEGORY_KEY, mStringCatId);
                            fragmentProductListing.setArguments(bundle);
                            mainActivity.addFragment(fragmentProductListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductListing.getClass().getName());
                        }
                    }
                }
            });
            // Guarded again on every bind, for the row and both icons, because the views may be
            // reused rows.
            ClickGuard.guard(convertView);
            ClickGuard.guard(holder.mImageViewDetail);
            ClickGuard.guard(holder.mImageViewDelete);
            return convertView;
        }
    }

    /**
     * Deletes one notification on the server by id. On success it also removes the row locally,
     * keeps count in step and rebroadcasts it.
     */
    public class DeleteNotificationData extends AsyncTask<Void, Void, Void> {
        String mStringNotificationID;

        public DeleteNotificationData(String mStringNotificationID) {
            this.mStringNotificationID = mStringNotificationID;
        }

        @Override
        protected void onPreExecute() {
            // Replaces the shared progress dialog field, which a refresh finishing later may also
            // dismiss.
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchDeleteNotificationService fetchDeleteNotificationService = new FetchDeleteNotificationService();
            // Needs mGetLoginData to hold a user, because the id chain is dereferenced directly on
            // the background thread.
            mGetNotificationData = fetchDeleteNotificationService.deleteNotification(mainActivity, mGetLoginData.getData().getUser().getQes_app_user_id(), mStringNotificationID);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            // Skipped when the fragment is no longer attached, since getString and the views below
            // need an attached fragment.
            if (isAdded()) {
                // Network failure is checked first, then other server failure, and only then the
                // response itself.
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getNotabletocommunicatewithserver())
                            .show(mainActivity);
                } else {
                    if (mGetNotificationData != null && mGetNotificationData.getData() != null) {
                        // A status of "1" marks a successful delete; any other status shows the
                        // server's message and leaves the list unchanged.
                        if (mGetNotificationData.getData().getStatus().equalsIgnoreCase("1")) {
                            if (mBaseAdapter != null) {
                                // Linear search by id that removes only the first match. If that
                                // row was unread, count drops by one. For example, count 2 becomes
                                // 1, and count 0 stays 0.
                                for (int i = 0; i < mArrayListNotification.size(); i++) {
                                    if (mArrayListNotification.get(i).getNotification_id().equalsIgnoreCase(mStringNotificationID)) {
                                        if (mArrayListNotification.get(i).getIs_read().equalsIgnoreCase("0")) {
                                            if (count > 0) {
                                                count--;
                                            } else {
                                                count = 0;
                                            }
                                        }
                                        mArrayListNotification.remove(i);
                                        break;
                                    }
                                }
                                mBaseAdapter.notifyDataSetChanged();
                            }
                            // The count is broadcast even when no local row matched the id.
                            mIntent1.putExtra(getString(R.string.notification_count), count);
                            mIntent1.setAction(getString(R.string.notification_action));
                            mainActivity.sendBroadcast(mIntent1);
                            if (mArrayListNotification != null && mArrayListNotification.size() > 0) {
                                mTextViewNoData.setVisibility(View.GONE);
                                mListViewNotification.setVisibility(View.VISIBLE);
                            } else {
                                // When the last row is gone, the server's message is shown
                                // together with the no-data text.
                                Snackbar.with(mainActivity)
                                        .text(mGetNotificationData.getData().getMsg())
                                        .show(mainActivity);
                                mTextViewNoData.setVisibility(View.VISIBLE);
                                mListViewNotification.setVisibility(View.GONE);
                            }
                        } else {
                            Snackbar.with(mainActivity)
                                    .text(mGetNotificationData.getData().getMsg())
                                    .show(mainActivity);
                        }
                    } else {
                        // No response data to read a message from
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver())
                                .show(mainActivity);
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches the full list for the logged-in user. Started from onCreateView and from every swipe
     * refresh.
     */
    public class RefreshNotificationData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchNotificationListService fetchNotificationListService = new FetchNotificationListService();
            // Like delete, this reads the user id through an unchecked chain, so a logged-in user
            // is required.
            mGetNotificationData = fetchNotificationListService.listNotification(mainActivity, mGetLoginData.getData().getUser().getQes_app_user_id());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {
                // Also dismisses a dialog left by a delete, since both tasks use the same field.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // Stops the swipe spinner whether or not the request succeeded.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getNotabletocommunicatewithserver())
                            .show(mainActivity);
                } else {
                    if (mGetNotificationData != null) {
                        if (mGetNotificationData.getData() != null) {
                            if (mGetNotificationData.getData().getStatus().equalsIgnoreCase("1")) {
                                mTextViewNoData.setVisibility(View.GONE);
                                mListViewNotification.setVisibility(View.VISIBLE);
                                if (mGetNotificationData != null && mGetNotificationData.getData() != null) {
                                    // A non-empty result replaces the list contents and recounts
                                    // unread rows. For example, is_read values "0", "1", "0" give
                                    // count 2, which is broadcast. An empty result broadcasts an
                                    // empty string, and the list itself is not cleared.
                                    if (mGetNotificationData.getData().getDetails() != null && mGetNotificationData.getData().getDetails().size() > 0) {
                                        mArrayListNotification.clear();
                                        mArrayListNotification.addAll(mGetNotificationData.getData().getDetails());
                                        count = 0;
                                        for (int i = 0; i < mArrayListNotification.size(); i++) {
                                            if (mArrayListNotification.get(i).getIs_read().equalsIgnoreCase("0")) {
                                                count++;
                                            }
                                        }
                                        Utility.debugger("jvs notification count in fragment...." + count);
                                        mIntent1.putExtra(getString(R.string.notification_count), count);
                                        mIntent1.setAction(getString(R.string.notification_action));
                                        mainActivity.sendBroadcast(mIntent1);
                                    } else {
                                        mIntent1.putExtra(getString(R.string.notification_count), "");
                                        mIntent1.setAction(getString(R.string.notification_action));
                                        mainActivity.sendBroadcast(mIntent1);
                                    }
                                }
                                // A fresh adapter is bound to the refilled list even when the list
                                // was left as it was.
                                mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_notification, mArrayListNotification);
                                mListViewNotification.setAdapter(mBaseAdapter);
                            } else {
                                // On a non-success status the current count is broadcast
                                // unchanged, the server message is shown and the list is hidden.
                                mIntent1.putExtra(getString(R.string.notification_count), count);
                                mIntent1.setAction(getString(R.string.notification_action));
                                mainActivity.sendBroadcast(mIntent1);
                                Snackbar.with(mainActivity)
                                        .text(mGetNotificationData.getData().getMsg())
                                        .show(mainActivity);
                                mTextViewNoData.setVisibility(View.VISIBLE);
                                mListViewNotification.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Replaces the list contents from the parcelable extra of a "com.action.updatelist" broadcast.
     * A missing extra or an empty details list leaves the rows as they were. count and the view
     * visibility are not touched here.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Overwrites the shared response field, with null when the extra is absent.
            mGetNotificationData = intent.getParcelableExtra("com.action.updatelistdata");
            if (mGetNotificationData != null && mGetNotificationData.getData() != null) {
                if (mGetNotificationData.getData().getDetails() != null && mGetNotificationData.getData().getDetails().size() > 0) {
                    mArrayListNotification.clear();
                    mArrayListNotification.addAll(mGetNotificationData.getData().getDetails());
                    if (mBaseAdapter != null) {
                        mBaseAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public Bundle getBundle(Object object) {
        // Supplies no bundle for any object passed in.
        return null;
    }

    /**
     * Loads the order-return reasons and policy through loader 0. The result travels through the
     * mGetReasonData field that GetReasonDataProcess writes, not through the loader's return
     * value.
     */
    public void getReason() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                GetReasonDataProcess getReasonDataProcess = new GetReasonDataProcess(mainActivity, null);
                return new LoaderTask<>(mainActivity, getReasonDataProcess);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                if (isAdded()) {
                    // Loader 0 is destroyed after its delivery; the next getReason call builds a
                    // new one through restartLoader.
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver())
                                .show(mainActivity);
                    } else if (mGetReasonData != null && mGetReasonData.getData() != null) {
                        // The policy text is kept only for status "1". For any other status
                        // mStringPolicy stays empty.
                        if (mGetReasonData.getData().getStatus().equalsIgnoreCase("1")) {
                            mStringPolicy=mGetReasonData.getData().getPolicy();
                            Utility.debugger("jvs policy..."+mStringPolicy);
                            Utility.debugger("jvs reason size..."+mGetReasonData.getData().getReason().size());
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
     * Runs the reason request off the main thread using the user's email. It writes mGetReasonData
     * directly and returns null. If the request throws, the field keeps the value it had before,
     * first the empty object made in onCreate.
     */
    public class GetReasonDataProcess extends TaskExecutor {
        protected GetReasonDataProcess(Context activity, Bundle bundle) {
            super(activity, bundle);
        }
        @Override
        protected Object executeTask() {
            FetchReasonDetailService fetchReasonDetailService = new FetchReasonDetailService();
            try {
                mGetReasonData = fetchReasonDetailService.fetchReasonDetail(mainActivity,
                        mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
