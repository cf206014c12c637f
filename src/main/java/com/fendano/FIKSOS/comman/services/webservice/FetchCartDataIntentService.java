/*
 * Refreshes the local cart from the server in the background. onCreate prepares the helper that
 * reads login data. Each onHandleIntent call reads the stored login, fetches that user's cart with
 * GetAllCartService, deletes the user's cart rows for Tags.SUPPLIER_ID, writes the fetched
 * products and broadcasts the cart_count action. Intents are handled one at a time on the
 * IntentService worker thread.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * An {@link IntentService} subclass that fetches the user's cart from the server
 * on a separate handler thread and stores it in the local database.
 */
public class FetchCartDataIntentService extends IntentService {
    GetLoginData mGetLoginData;
    ServerResponseVO mServerResponseVO;
    ArrayList<ProductDetailVO> mProductLists;
    PostParseGet mPostParseGet;

    public FetchCartDataIntentService() {
        // IntentService needs a name for its worker thread; the class name is used here.
        super(FetchCartDataIntentService.class.getName());
    }


    @Override
    public void onCreate() {

        super.onCreate();
        mGetLoginData = new GetLoginData();
        mPostParseGet = new PostParseGet(FetchCartDataIntentService.this);
        mProductLists = new ArrayList<>();
    }

    /**
     * Replaces the locally stored cart of the logged-in user with the server's
     * cart and broadcasts the cart count action.
     *
     * @param intent Current intent calling from application
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // The login data is reloaded on every intent, so a login or logout that happened after
        // onCreate is taken into account.
        mGetLoginData = mPostParseGet.getUserDataObj(FetchCartDataIntentService.this);
        GetAllCartService mGetAllCartService = new GetAllCartService();
        try {
            // Nothing is fetched or changed unless the stored login data holds a user.
            if (mGetLoginData != null) {
                if (mGetLoginData.getData() != null) {
                    if (mGetLoginData.getData().getUser() != null) {
                        mServerResponseVO = mGetAllCartService.getAllCart(FetchCartDataIntentService.this, AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());
                        mProductLists = (ArrayList<ProductDetailVO>) mServerResponseVO.getData();
                        DBService mDbService = new DBService();
                        // Deleting before adding leaves exactly the server's items, so products no
                        // longer on the server do not linger. If any earlier step throws, the
                        // delete is skipped and the old cart stays.
                        mDbService.deleteAllCartItem(FetchCartDataIntentService.this, mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
                        mDbService.addOrUpdateMultipleItemToCart(FetchCartDataIntentService.this, mProductLists);
                        Intent broadCastCartCount = new Intent();
                        broadCastCartCount.setAction(getString(R.string.cart_count));
                        // The broadcast is sent only after the database write, so receivers read
                        // the new cart.
                        sendBroadcast(broadCastCartCount);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
