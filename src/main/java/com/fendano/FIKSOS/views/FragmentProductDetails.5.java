package com.fendano.FIKSOS.views;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderData;
import com.fendano.FIKSOS.comman.services.webservice.AddWishlistService;
import com.fendano.FIKSOS.comman.services.webservice.DeleteWishlistService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.StoreProduct;
import java.util.ArrayList;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener,
        AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

    /*Member variables*/

    /**
     * To Hold Instance of MainActivity
     */
    public MainActivity mainActivity;
    /**
     * To Hold Bundle
     */
    public Bundle mBundle;
    /* data */
    public ProductDetailVO mProductDetailVO;
    /**
     * To Hold Instance of User Login Data
     */
    public GetLoginData mGetLoginData;

    /**
     * To Get Common Objects
     */
    public CommonHelper mCommonHelper;
    /**
     * To Get the post parse get objects
     */
    public PostParseGet mPostParseGet;

    boolean isAlreadyFavorite = false;
    public ImageView mImageViewFavorite, mImageViewFavoriteCall;
    ArrayList<ProductVO> productVOArrayList;


    public ServerResponseVO serverResponseVOWishlist, mServerResponseVODelete;


    private GetLanguageData.GetLanguage mGetLanguage;

    public String mStringSupplierId;
    public String mStringProductId;
    public String mStringCurrency;
    /***
     * To Get the executor for wishlist delete
     */
    public class DeleteWishlistExecutor extends TaskExecutor {

        String stringProductID;

        /**
         * Parameterized constructor to initialize variables
         *
         * @param context - The application's environment.
         * @param data    - Any data to load the loader.
         */
        protected DeleteWishlistExecutor(Context context, Bundle data) {
            super(context, data);
            stringProductID = data.getString(getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {
            DeleteWishlistService deleteWishlistService = null;
            try {
                deleteWishlistService = new DeleteWishlistService();
                mServerResponseVODelete = deleteWishlistService.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice, mGetLoginData.getData().getUser().getApp_user_email(),
                        mGetLoginData.getData().getUser().getQes_app_user_id(), stringProductID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    /***
     * To Get the executor for wishlist
     */
    public class AddWishlistData extends TaskExecutor {
        /**
         * Parameterized constructor to initialize variables
         *
         * @param context - The application's environment.
         * @param data    - Any data to load the loader.
         */
        protected AddWishlistData(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            AddWishlistService AddWishlistService = new AddWishlistService();
            serverResponseVOWishlist = AddWishlistService.addWishlist(mainActivity, productVOArrayList, mGetLoginData.getData().getUser().getApp_user_email(),
                    mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

    public void resetFavorite() {
        Utility.debugger("jvs mStringSku..." + mProductDetailVO.getSku());
        if (isAlreadyFavorite) {
            /*if product is already wishlisted*/
            final Bundle mBundle = new Bundle();
            mBundle.putString(getString(R.string.app_name), mProductDetailVO.getProductId());

            getLoaderManager().restartLoader(0, mBundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                    DeleteWishlistExecutor deleteWishlistExecutor = new DeleteWishlistExecutor(mainActivity, mBundle);
                    return new LoaderTask<>(mainActivity, deleteWishlistExecutor);
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                    if (isAdded()) {

                        getLoaderManager().destroyLoader(0);
                        if (mPostParseGet.isNetError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            if (mServerResponseVODelete != null) {
                                if (mServerResponseVODelete.getStatus() != null) {
                                    if (mServerResponseVODelete.getStatus().equalsIgnoreCase("1")) {
                                        /*Remove Product From Database*/

                                        DBService dbService = new DBService();
                                        ProductVO productVO = new ProductVO();
                                        productVO.setSku(mProductDetailVO.getSku());
                                        productVO.setProduct_id(mProductDetailVO.getProductId());
                                        productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());
                                        productVO.setIsAvailable(false);
                                        new StoreProduct().setInOrderList(false);


                                        dbService.deleteSingleItem(mainActivity, new GetOrderData.ProductList(productVO));
                                        mImageViewFavorite.setImageResource(R.drawable.ic_wishilist_blue);
                                        mImageViewFavoriteCall.setImageResource(R.drawable.ic_wishilist_blue);

                                        mainActivity.updateWishListCountNavigation();
                                        Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                    } else {
                                        Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                    }
                                } else {
                                    Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                }
                            }


                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });

        } else {
            ProductVO productVO = new ProductVO();
            productVO.setSku(mProductDetailVO.getSku());
            productVO.setName(mProductDetailVO.getProduct_name());
            productVO.setImage(mProductDetailVO.getSmallImageUrl());
            productVO.setSupplier_id(mStringSupplierId);
            productVO.setProduct_id(mStringProductId);
            productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());
            productVO.setIsAvailable(true);

            new StoreProduct().setInOrderList(true);
            productVOArrayList.clear();
            productVOArrayList.add(productVO);
            getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    AddWishlistData addWishlistData = new AddWishlistData(mainActivity, null);
                    return new LoaderTask<>(mainActivity, addWishlistData);
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                    if (isAdded()) {
                        getLoaderManager().destroyLoader(0);
                        if (mPostParseGet.isNetError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            if (serverResponseVOWishlist != null) {
                                if (serverResponseVOWishlist.getStatus() != null) {
                                    if (serverResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                                        mCommonHelper.logAddedToWishlistEvent(mainActivity, mProductDetailVO.getSku(), "Product", mStringCurrency, mProductDetailVO.getEachPrice());
                                        /*Add Product in Database*/

                                        DBService dbService = new DBService();
                                        dbService.insertSingleOrderItem(mainActivity, productVO, mGetLoginData.getData().getUser().getQes_app_user_id());

                                        mImageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
                                        mImageViewFavoriteCall.setImageResource(R.drawable.ic_wish_list_red);
                                        mainActivity.updateWishListCountNavigation();
                                        Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
                                    } else {
                                        Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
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
        isAlreadyFavorite = !isAlreadyFavorite;
    }

    public void resetFavoriteWishlistCall() {

        if (isAlreadyFavorite) {
            /*if product is already wishlisted*/
            final Bundle mBundle = new Bundle();
            mBundle.putString(getString(R.string.app_name), mProductDetailVO.getProductId());

            getLoaderManager().restartLoader(0, mBundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                    DeleteWishlistExecutor deleteWishlistExecutor = new DeleteWishlistExecutor(mainActivity, mBundle);
                    return new LoaderTask<>(mainActivity, deleteWishlistExecutor);
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                    if (isAdded()) {

                        getLoaderManager().destroyLoader(0);
                        if (mPostParseGet.isNetError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            if (mServerResponseVODelete != null) {
                                if (mServerResponseVODelete.getStatus() != null) {
                                    if (mServerResponseVODelete.getStatus().equalsIgnoreCase("1")) {
                                        /*Remove Product From Database*/

                                        DBService dbService = new DBService();
                                        ProductVO productVO = new ProductVO();
                                        productVO.setSku(mProductDetailVO.getSku());
                                        productVO.setProduct_id(mProductDetailVO.getProductId());
                                        productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());
                                        productVO.setIsAvailable(false);
                                        new StoreProduct().setInOrderList(false);

                                        dbService.deleteSingleItem(mainActivity, new GetOrderData.ProductList(productVO));
                                        mImageViewFavorite.setImageResource(R.drawable.ic_wishilist_blue);
                                        mImageViewFavoriteCall.setImageResource(R.drawable.ic_wishilist_blue);
                                        mainActivity.updateWishListCountNavigation();
                                        Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                    } else {
                                        Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                    }
                                } else {
                                    Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });

        } else {
            ProductVO productVO = new ProductVO();
            productVO.setSku(mProductDetailVO.getSku());
            productVO.setName(mProductDetailVO.getProduct_name());
            productVO.setImage(mProductDetailVO.getSmallImageUrl());
            productVO.setSupplier_id(mStringSupplierId);
            productVO.setProduct_id(mStringProductId);
            productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());
            productVO.setIsAvailable(true);

            new StoreProduct().setInOrderList(true);
            productVOArrayList.clear();
            productVOArrayList.add(productVO);
            getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    AddWishlistData addWishlistData = new AddWishlistData(mainActivity, null);
                    return new LoaderTask<>(mainActivity, addWishlistData);
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                    if (isAdded()) {
                        getLoaderManager().destroyLoader(0);
                        if (mPostParseGet.isNetError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            if (serverResponseVOWishlist != null) {
                                if (serverResponseVOWishlist.getStatus() != null) {
                                    if (serverResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                                        mCommonHelper.logAddedToWishlistEvent(mainActivity, mProductDetailVO.getSku(), "Product", mStringCurrency, mProductDetailVO.getEachPrice());
                                        /*Add Product in Database*/

                                        DBService dbService = new DBService();
                                        dbService.insertSingleOrderItem(mainActivity, productVO, mGetLoginData.getData().getUser().getQes_app_user_id());

                                        mImageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
                                        mImageViewFavoriteCall.setImageResource(R.drawable.ic_wish_list_red);
                                        mainActivity.updateWishListCountNavigation();
                                        Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
                                    } else {
                                        Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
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
        isAlreadyFavorite = !isAlreadyFavorite;
    }

    /***
     * Runs the base work, then reloads the screen data
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Called when the Fragment is visible to the user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mainActivity.mRelativeLayoutOptions!=null){
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
    }

        if (mainActivity.mImageViewSearch!=null){
            mainActivity.mImageViewSearch.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar!=null){
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }
}
