/*
 * Background service that marks one notification as read for the logged-in user. onCreate builds
 * the helper objects once per service instance. onHandleIntent runs off the main thread for each
 * queued intent. It reads the stored login data and the "notification_id" extra, then calls
 * FetchReadNotificationService.readNotification.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetNotificationData;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.vos.ServerResponseVO;

public class UpdateNotificationStatus extends IntentService {
	private PostParseGet mPostParseGet;
	private GetLoginData mGetLoginData;
	private GetNotificationData mGetNotificationData;
	private ServerResponseVO serverResponseVO;
	String mStringNotificationId = "";
	
	public UpdateNotificationStatus()
	{
		super(UpdateNotificationStatus.class.getName());
	}
	
	
	int count = 0;
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		mPostParseGet = new PostParseGet(UpdateNotificationStatus.this);
		mGetLoginData = new GetLoginData();
		mGetNotificationData = new GetNotificationData();
		serverResponseVO = new ServerResponseVO();
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
        mGetLoginData = mPostParseGet.getUserDataObj(UpdateNotificationStatus.this);
        // If the extra is missing, this is null, and null is passed on as the notification id.
        mStringNotificationId = intent.getStringExtra("notification_id");
        Utility.debugger("jvs update notification id........."+mStringNotificationId);
        FetchReadNotificationService fetchReadNotificationService=new FetchReadNotificationService();
        try 
        {
        	// Any exception, including one from absent user data in the login object, is only
        	// printed, and the intent ends there.
        	serverResponseVO = fetchReadNotificationService.readNotification(UpdateNotificationStatus.this, AllURL.NEW_CRM1_URL+Tags.UpdateNotificationWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(), mStringNotificationId);
        	
        } catch (Exception e) 
        {
        	e.printStackTrace();
        }
        
     }
	
}
