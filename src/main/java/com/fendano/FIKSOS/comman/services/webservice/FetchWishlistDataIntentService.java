/*
 * Background IntentService that downloads the logged-in user's wishlist and stores it in the local
 * database. Each intent reloads the stored login data, calls GetAllWishlistService with the CRM
 * wishlist URL, the user id and the email, and passes a non-empty product list to DBService.
 * Errors are printed and dropped.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderData;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;

public class FetchWishlistDataIntentService extends IntentService {
    /**
     * Replaced on every intent by the login data PostParseGet reads for this service.
     */
    GetLoginData mGetLoginData;
    PostParseGet mPostParseGet;
    /**
     * Holds the last downloaded product list; it is overwritten on each intent.
     */
    ArrayList<GetOrderData.ProductList> mProductLists;
    ServerResponseVO mServerResponseVOWishlist;



    public FetchWishlistDataIntentService() {
        super(FetchWishlistDataIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mGetLoginData = new GetLoginData();
        // PostParseGet needs this service as its context, so it is created in onCreate rather than
        // at field declaration.
        mPostParseGet = new PostParseGet(FetchWishlistDataIntentService.this);
        mProductLists = new ArrayList<>();
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // Login data is read again per intent, so the user id and email reflect the current login
        // state. A null user inside it throws into the catch below.
        mGetLoginData = mPostParseGet.getUserDataObj(FetchWishlistDataIntentService.this);
        GetAllWishlistService getAllWishlistService = new GetAllWishlistService();
        try {
            mServerResponseVOWishlist = getAllWishlistService.getAllWishlist(FetchWishlistDataIntentService.this,
                    AllURL.NEW_CRM1_URL + Tags.GetWishlistWebservice,
                    mGetLoginData.getData().getUser().getQes_app_user_id(),
                    mGetLoginData.getData().getUser().getApp_user_email());
            // Unchecked cast: if getData holds anything other than an ArrayList, the
            // ClassCastException is caught below and nothing is stored.
            mProductLists = (ArrayList<GetOrderData.ProductList>) mServerResponseVOWishlist.getData();
            if (mProductLists != null) {
                // An empty or null list skips the database write, so existing stored entries are
                // not touched in that case.
                if (mProductLists.size() > 0) {
                    /******Insert wishlist in db********/
                    DBService dbService = new DBService();
                    dbService.insertAllWishlist(FetchWishlistDataIntentService.this, mProductLists,
                            mGetLoginData.getData().getUser().getQes_app_user_id());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
