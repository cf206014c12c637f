/*
 * Shows the signed-in user's wishlist as a list and lets the user open a product or remove it.
 * doWork runs GetWishlistList on loader 0. Its background task stores the server reply in a
 * fragment field. onLoadFinished then reads that field, fills mProductLists, mirrors the items
 * into DBService and builds MyBaseAdapter. A row's delete icon asks for confirmation, then runs
 * DeleteWishlistExecutor on the same loader id 0. Its result likewise comes back through a field
 * and is applied to the adapter's list, the local database and the navigation count.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderData;
import com.fendano.FIKSOS.comman.services.webservice.DeleteWishlistService;
import com.fendano.FIKSOS.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.fendano.FIKSOS.comman.services.webservice.GetAllWishlistService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Uses loader id 0 for both the fetch and the delete task, so starting one with restartLoader
 * replaces whichever loader is current.
 */
public class FragmentWishList extends NonCartFragment implements BundleInterface {
    public static final String FRAGMENT_ID = "11";
    GetLoginData mGetLoginData;

    private MainActivity mainActivity;

    /**
     * Preferences file opened under Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY; it holds the "skuname"
     * label and the "skuenabled" flag that control the SKU text in each row.
     */
    SharedPreferences mSharedPreferencesZopimKey;

    private DBService mDBService;

    private CommonHelper mCommonHelper;

    private PostParseGet mPostParseGet;

    private GetLanguageData.GetLanguage mGetLanguage;

    private ListView mListView;

    private TextView mTextViewNoData, mTextViewContinueShopping;

    LinearLayout mLinearLayoutEmpty;

    private View fragmentView = null;

    /**
     * Background tasks write the server replies here, and the matching onLoadFinished reads them;
     * executeTask itself returns null.
     */
    ServerResponseVO mServerResponseVOWishlist,mServerResponseVOWishlistDelete;

    ServerResponseVO serverResponseVO;

    /**
     * Starts empty; after a fetch it is replaced by the list from the server reply (or a new empty
     * list), and that same object is passed to MyBaseAdapter.
     */
    private ArrayList<GetOrderData.ProductList> mProductLists;

    private MyBaseAdapter mBaseAdapter;

    /**
     * Both default to "", so a missing preference gives no SKU prefix and leaves the SKU view's
     * visibility unchanged.
     */
    String mStringSkuName = "", mStringSkuEnable = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();

        mPostParseGet = new PostParseGet(mainActivity);

        mCommonHelper = new CommonHelper();

        mDBService = new DBService();

        mProductLists = new ArrayList<GetOrderData.ProductList>();

        mGetLanguage = new GetLanguageData.GetLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_wishlist, container, false);

        // Replaces the empty GetLanguage made in onCreate with the loaded language strings, so
        // every label and Snackbar text below comes from this object.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mListView = (ListView) fragmentView.findViewById(R.id.fragment_order_listview);
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_order_textview_nodata);
        mTextViewNoData.setText(mGetLanguage.getNoproductinwishlist());
        mLinearLayoutEmpty = (LinearLayout) fragmentView.findViewById(R.id.fragment_order_linear_empty);
        mTextViewContinueShopping = (TextView) fragmentView.findViewById(R.id.fragment_order_textview_cart_shopping);
        mTextViewContinueShopping.setText(mGetLanguage.getContinueshopping());

        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);

        // Read once per view creation; the adapter reads these fields for every row.
        mStringSkuName = mSharedPreferencesZopimKey.getString("skuname", "");
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");


        // Both background tasks read the user id and email through getData().getUser(), so this
        // object and that chain must be non-null when a task runs.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mTextViewContinueShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentHomeNewTheme fragmentHomeNewTheme = new FragmentHomeNewTheme();
                Bundle mBundle = new Bundle();
                // Passes false under the app name key as the home fragment's argument.
                mBundle.putBoolean(mainActivity.getString(R.string.app_name), false);
                fragmentHomeNewTheme.setArguments(mBundle);
                mainActivity.addFragment(fragmentHomeNewTheme, false, 4097, Tags.TAG_FRAGMENT_HOME_NEW_THEME);

            }
        });

        ClickGuard.guard(mTextViewContinueShopping);


        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop any pending push notification payload once the screen is gone
        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE).edit().clear().commit();
    }


    /**
     * Makes the activity's options bar, search icon and toolbar visible again, each only if the
     * activity has created it. It is called from both onResume and doWork.
     */
    public void onResumeData() {
        mCommonHelper.hideKeyboard(mainActivity);
        if (mainActivity.mRelativeLayoutOptions != null)
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        if (mainActivity.mImageViewSearch != null)
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);

    }

    @Override
    public void doWork() {
        super.doWork();

        onResumeData();

        // restartLoader drops any loader 0 still running, such as an unfinished delete, and starts
        // a fresh fetch; the null bundle works because GetWishlistList does not read it.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetWishlistList getWishlistList = new GetWishlistList(mainActivity, null);
                return new LoaderTask<TaskExecutor>(mainActivity, getWishlistList);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // Skips all UI work if the fragment was detached while the request ran, because
                // the views and getString would not be usable.
                if (isAdded()) {
                    // The error flags are read from the shared PostParseGet instance; network
                    // errors are checked before other errors, and either one stops processing and
                    // leaves the list as it was.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        return;
                    }

                    if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        return;
                    }

                    // A null reply or null status, for example after executeTask caught an
                    // exception, falls through silently with no message.
                    if (mServerResponseVOWishlist != null && mServerResponseVOWishlist.getStatus() != null) {
                        if (mServerResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                            if (mServerResponseVOWishlist.getData() != null) {
                                mProductLists.clear();
                                // The server's data object is cast straight to the product list
                                // type; status "1" with null data changes nothing on screen.
                                mProductLists = (ArrayList<GetOrderData.ProductList>) mServerResponseVOWishlist.getData();

                                if (mProductLists != null && mProductLists.size() > 0) {
                                    mLinearLayoutEmpty.setVisibility(View.GONE);
                                    mListView.setVisibility(View.VISIBLE);
                                    // Stores the fetched items in the local wishlist table for
                                    // this user, so the navigation count update below reads
                                    // current data.
                                    mDBService.insertAllWishlist(mainActivity, mProductLists, mGetLoginData.getData().getUser().getQes_app_user_id());
                                } else {
                                    mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                                    mListView.setVisibility(View.GONE);
                                    // A fresh empty list lets the adapter below be built with zero
                                    // rows, with no null check needed.
                                    mProductLists = new ArrayList<GetOrderData.ProductList>(0);
                                }
                                mainActivity.updateWishListCountNavigation();
                                // A new adapter is set on every successful fetch; the adapter and
                                // mProductLists share the same list object.
                                mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_order_list, mProductLists);
                                mListView.setAdapter(mBaseAdapter);
                            }
                        } else {
                            // Any status other than "1" counts as an empty wishlist: it shows the
                            // server message, clears the local table and refreshes the count.
                            Snackbar.with(mainActivity).text(mServerResponseVOWishlist.getMsg()).show(mainActivity);
                            mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            mProductLists = new ArrayList<GetOrderData.ProductList>(0);
                            mDBService.deleteAllWishlistItem(mainActivity);
                            mainActivity.updateWishListCountNavigation();
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        mCommonHelper.hideKeyboard(mainActivity);
        // Keeps the soft keyboard hidden whenever this screen returns to the foreground.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    public boolean isCameraAvailable() {
        return getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Runs inside the loader. It uses the user id and email to call the wishlist service at
     * NEW_CRM1_URL plus the wishlist path, and leaves the reply in mServerResponseVOWishlist.
     * Exceptions are printed and swallowed, so the field keeps its previous value.
     */
    public class GetWishlistList extends TaskExecutor {

        protected GetWishlistList(Context context, Bundle mBundle) {
            super(context, mBundle);
        }

        @Override
        protected Object executeTask() {
            try {

                GetAllWishlistService mGetAllWishlistService = new GetAllWishlistService();
                mServerResponseVOWishlist = mGetAllWishlistService.getAllWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetWishlistWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public class DeleteWishlistExecutor extends TaskExecutor {

        String stringProductID;

        protected DeleteWishlistExecutor(Context context, Bundle mBundle) {
            super(context, mBundle);
            // Reads the product id from the bundle under the app name key, the same key the delete
            // dialog uses when it builds the bundle.
            stringProductID = mBundle.getString(FragmentWishList.this.getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {
            try {

                DeleteWishlistService mDeleteWishlistService = new DeleteWishlistService();
                // The delete service takes the email before the user id, which is the reverse of
                // the fetch call's order; the reply goes to mServerResponseVOWishlistDelete.
                mServerResponseVOWishlistDelete = mDeleteWishlistService.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), stringProductID);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Sorts the given list in place by SKU text; a null list is ignored.
     */
    public void sortByOrderName(final List<GetOrderData.ProductList> list) {


        if (list != null) {
            Collections.sort(list, new Comparator<GetOrderData.ProductList>() {
                @Override
                public int compare(GetOrderData.ProductList o1, GetOrderData.ProductList o2) {
                    // String.valueOf turns a null SKU into "null" instead of throwing. The
                    // comparison is by text, so "A10" sorts before "A9".
                    return String.valueOf(o1.getSku()).compareTo(String.valueOf(o2.getSku()));
                }
            });

        }
    }

    /**
     * Swaps the adapter's contents for arrayListTemp. The badge and the empty-state check below
     * both use mProductLists, not arrayListTemp.
     */
    public void updateListView(ArrayList<GetOrderData.ProductList> arrayListTemp) {
        // mBaseAdapter must already exist, meaning a successful fetch has run; otherwise this
        // throws NullPointerException.
        mBaseAdapter.getArrayList().clear();
        mBaseAdapter.getArrayList().addAll(arrayListTemp);
        setBadge();
        mBaseAdapter.notifyDataSetChanged();
        if (mProductLists != null && mProductLists.size() > 0) {
            mLinearLayoutEmpty.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutEmpty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the activity's wishlist badge and sets it to "0" when the list is empty; otherwise
     * shows the item count, for example "3" for three items.
     */
    public void setBadge() {
        if (mProductLists.size() == 0) {
            mainActivity.mTextViewWishlistBadge.setVisibility(View.GONE);
            mainActivity.mTextViewWishlistBadge.setText("0");
        } else {
            mainActivity.mTextViewWishlistBadge.setVisibility(View.VISIBLE);
            mainActivity.mTextViewWishlistBadge.setText(String.valueOf(mProductLists.size()));
        }

    }


    /**
     * Caches the four row views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView mTextViewOrderTitle, mTextViewSkuNumber;
        ImageView mImageViewIcon, mImageViewDelete;
    }

    /**
     * Row adapter over the wishlist. Each row loads an image, shows the name and an optional SKU,
     * opens a delete confirmation from its icon and opens product details when tapped.
     */
    public class MyBaseAdapter extends ArrayAdapter<GetOrderData.ProductList> {

        ArrayList<GetOrderData.ProductList> mArrayList;

        public ArrayList<GetOrderData.ProductList> getArrayList() {
            return mArrayList;
        }

        public MyBaseAdapter(Context context, int textViewResourceId,
                             ArrayList<GetOrderData.ProductList> arrayList) {
            super(context, textViewResourceId, arrayList);
            // Keeps its own reference to the list given to ArrayAdapter, so changes made through
            // getArrayList or remove are seen by both.
            this.mArrayList = arrayList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View row = convertView;
            // Inflates row_wishlist only when there is no recycled row; otherwise it reuses the
            // holder stored in the row's tag.
            if (row == null) {
                LayoutInflater inflater = mainActivity.getLayoutInflater();
                row = inflater.inflate(R.layout.row_wishlist, parent, false);
                holder = new ViewHolder();

                holder.mTextViewOrderTitle = (TextView) row
                        .findViewById(R.id.row_order_list_textview_name);
                holder.mTextViewSkuNumber = (TextView) row.findViewById(R.id.row_order_list_textview_item_number);
                holder.mImageViewIcon = (ImageView) row
                        .findViewById(R.id.row_order_list_imageview_main);
                holder.mImageViewDelete = (ImageView) row.findViewById(R.id.row_order_list_imageview_delete);

                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            // A null or empty image URL loads the placeholder drawable itself, so a recycled row
            // never keeps another product's image.
            if (mArrayList.get(position).getImage() != null && !mArrayList.get(position).getImage().equalsIgnoreCase("")) {
                Glide.with(mainActivity).load(mArrayList.get(position).getImage()).placeholder(R.drawable.bg_placeholder).into(holder.mImageViewIcon);
            } else {
                Glide.with(mainActivity).load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).into(holder.mImageViewIcon);
            }

            holder.mTextViewOrderTitle.setText(mArrayList.get(position).getName());

            // The SKU label read from preferences is put in front of the SKU, for example "SKU: "
            // + "A9" gives "SKU: A9".
            holder.mTextViewSkuNumber.setText(mStringSkuName + mArrayList.get(position).getSku());

            // Only "1" (any case) shows the SKU and any other non-empty value hides it. An empty
            // flag leaves the row's current visibility unchanged.
            if (mStringSkuEnable != null) {
                if (!mStringSkuEnable.equalsIgnoreCase("")) {
                    if (mStringSkuEnable.equalsIgnoreCase("1")) {

                        holder.mTextViewSkuNumber.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTextViewSkuNumber.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.mTextViewSkuNumber.setVisibility(View.GONE);
            }

            holder.mImageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The product name is formatted through R.string.dynamic_val, and the result
                    // replaces the "%1$s" placeholder in the localized remove-from-wishlist
                    // message.
                    new SweetAlertDialog(mainActivity)
                            .setContentText(mGetLanguage.getRemovefromwishlist().replace("%1$s", (getString(R.string.dynamic_val, mArrayList.get(position).getName()))))
                            .setConfirmText(mGetLanguage.getYes())
                            .setCancelText(mGetLanguage.getNo())
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    final Bundle mBundle = new Bundle();
                                    // The product id goes in under the app name key, which
                                    // DeleteWishlistExecutor reads back in its constructor.
                                    mBundle.putString(getString(R.string.app_name), mArrayList.get(position).getProductid());
                                    // Uses loader id 0 again, so a fetch still running from doWork
                                    // is replaced by this delete.
                                    getLoaderManager().restartLoader(0, mBundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                                        @Override
                                        public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                                            DeleteWishlistExecutor confirmLoginLoader = new DeleteWishlistExecutor(mainActivity, mBundle);
                                            return new LoaderTask<TaskExecutor>(mainActivity, confirmLoginLoader);
                                        }

                                        @Override
                                        public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                                            if (isAdded()) {
                                                // Destroying loader 0 once it has delivered keeps
                                                // the finished delete from being redelivered to this
                                                // callback later, for example when the fragment is
                                                // recreated.
                                                getLoaderManager().destroyLoader(0);
                                                if (mPostParseGet.isNetError) {
                                                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                                                    return;
                                                }

                                                if (mPostParseGet.isOtherError) {
                                                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                                                    return;
                                                }

                                                if (mServerResponseVOWishlistDelete != null && mServerResponseVOWishlistDelete.getStatus() != null) {
                                                    if (mServerResponseVOWishlistDelete.getStatus().equalsIgnoreCase("1")) {
                                                        // The item is removed from the local table before it
                                                        // leaves the list, because both calls use the item
                                                        // at position.
                                                        mDBService.deleteSingleItem(mainActivity,mArrayList.get(position));
                                                        // Removing from mArrayList also changes the
                                                        // adapter's contents, because the adapter wraps this
                                                        // same list; notifyDataSetChanged then redraws the
                                                        // rows.
                                                        mArrayList.remove(mArrayList.get(position));
                                                        mainActivity.updateWishListCountNavigation();
                                                        mBaseAdapter.notifyDataSetChanged();

                                                        // Starts FetchHomeScreenDataIntentService after a
                                                        // successful removal.
                                                        Intent intent = new Intent(mainActivity, FetchHomeScreenDataIntentService.class);
                                                        mainActivity.startService(intent);


                                                        if (mArrayList != null && mArrayList.size() > 0) {
                                                            mLinearLayoutEmpty.setVisibility(View.GONE);
                                                            mListView.setVisibility(View.VISIBLE);

                                                        } else {
                                                            mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                                                            mListView.setVisibility(View.GONE);
                                                        }
                                                        Snackbar.with(mainActivity).text(mServerResponseVOWishlistDelete.getMsg()).show(mainActivity);
                                                    } else {
                                                        // A status other than "1" switches to the empty
                                                        // state and shows the server's message, even though
                                                        // the list itself is left unchanged.
                                                        mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                                                        mListView.setVisibility(View.GONE);
                                                        Snackbar.with(mainActivity).text(mServerResponseVOWishlistDelete.getMsg()).show(mainActivity);
                                                    }
                                                } else if (mServerResponseVOWishlistDelete != null) {
                                                    // A reply with no status only shows its message, and
                                                    // the list view is left as it was.
                                                    Snackbar.with(mainActivity).text(mServerResponseVOWishlistDelete.getMsg()).show(mainActivity);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onLoaderReset(Loader<TaskExecutor> loader) {

                                        }
                                    });

                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();

                                }
                            })
                            .show();
                }
            });

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FragmentProductDetails mFragmentProductDetails = new FragmentProductDetails();
                    Bundle mBundle = new Bundle();
                    // Passes the SKU and product id to the details screen. isFromOrder is set to
                    // true and isForSearchHide to false.
                    mBundle.putString(Tags.Sku_id, mArrayList.get(position).getSku());
                    mBundle.putString(Tags.Product_id, mArrayList.get(position).getProduct_id());
                    mBundle.putBoolean(Tags.isFromOrder, true);
                    mBundle.putBoolean(Tags.isForSearchHide, false);
                    mFragmentProductDetails.setArguments(mBundle);
                    mainActivity.addFragment(mFragmentProductDetails, true, 4097, mFragmentProductDetails.getClass().getName());
                }
            });
            // Each row gets the same ClickGuard wrapping as the continue-shopping label.
            ClickGuard.guard(row);
            return row;

        }
    }
}
