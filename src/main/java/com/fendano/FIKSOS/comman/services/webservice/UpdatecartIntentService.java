/*
 * Background service that takes a prepared cart-update JSON string from the "request_string" extra
 * and passes it to UpdateCartService.updateCart off the main thread, without keeping the returned
 * VO.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

public class UpdatecartIntentService extends IntentService
{
	
	String mStringUserID,mStringEmail;
	public static final String EXTRA_REQUEST_STRING      = "request_string";
		
	public 	UpdatecartIntentService()
	{
		super(UpdatecartIntentService.class.getName());
		
	}
	@Override
	protected void onHandleIntent(Intent intent)
	{
		UpdateCartService probject=new UpdateCartService();
		probject.updateCart(UpdatecartIntentService.this,intent.getStringExtra(EXTRA_REQUEST_STRING));
      
	}

}
