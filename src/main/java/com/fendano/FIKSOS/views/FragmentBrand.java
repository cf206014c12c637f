/*
 * Shows a grid of brands returned by a web service for the category id and brand type passed in
 * the fragment arguments. onCreate copies the arguments into fields, and onCreateView binds the
 * views and starts the load. The loader's task writes its result into the shared field
 * mServerResponseVO instead of returning it, and onLoadFinished reads that field after checking
 * the error flags on mPostParseGet. A status of "1" with data fills the grid, an empty list shows
 * the server message, and any other status shows the message and then navigates back. onResume and
 * doWork both make the activity's options bar, search icon and toolbar visible.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.BrandResultNew;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.ui.BrandAdapter;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.BrandVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;

public class FragmentBrand extends NonCartFragment implements BundleInterface
{

	public View fragmentView = null;
	private MainActivity mainActivity;
	private PostParseGet mPostParseGet;
	private GetLanguageData.GetLanguage mGetLanguage;

	private BrandAdapter mGridViewAdapter;
	private GridView mGridViewMain;
	private ServerResponseVO mServerResponseVO;
	private ArrayList<BrandVO> arrayListBrandDetails;
	private RelativeLayout mRelativeLayoutGrid;
    TextView mTextViewNoData;
	private String mStringType = "";
	private String mStringCategoryId = "";
	/**
	 * bundle object used to get data from other fragment
	 */
	Bundle mBundle;
	public static final String FRAGMENT_ID = "30";
	private String mStringCategoryType="";
	CommonHelper commonHelper;
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The host activity must be a MainActivity, or this cast throws ClassCastException.
		mainActivity = (MainActivity) getActivity();
		mPostParseGet = new PostParseGet(mainActivity);
		mGetLanguage = new GetLanguageData.GetLanguage();
		commonHelper=new CommonHelper(mainActivity);
		mServerResponseVO=new ServerResponseVO();
		mBundle=getArguments();
		arrayListBrandDetails=new ArrayList<BrandVO>();
		// Arguments are optional; without them the type, category id and category type stay empty
		// strings.
		if(mBundle!=null)
		{
			mStringType=mBundle.getString(Tags.BRAND_TYPE);
			mStringCategoryId=mBundle.getString(Tags.CATEGORY_KEY);
			mStringCategoryType=mBundle.getString("cattype");
		}
		// Bundle.getString returns null for a missing key, so the category id falls back to an
		// empty string. The type and category type get no such fallback and can be null here.
		if(mStringCategoryId==null)
		{
			mStringCategoryId="";
		}

	}
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		fragmentView = inflater.inflate(R.layout.fragment_brand, container,
				false);

		// Replaces the empty GetLanguage made in onCreate with the localized labels from
		// mPostParseGet, which onLoadFinished also uses for its messages.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
		mGridViewMain = (GridView) fragmentView.findViewById(R.id.fragment_brand_gridview);
		mRelativeLayoutGrid = (RelativeLayout) fragmentView.findViewById(R.id.fragment_brand_viewFlipper);
		mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_brand_textview_no_data);
        mTextViewNoData.setText(mGetLanguage.getNodataavailable());
		// The request is sent again each time the view is recreated.
		getBrandData();
		return fragmentView;

	}

	/**
	 * Sets no arguments, so an instance made here requests brands with an empty category id and an
	 * empty type.
	 */
	public static FragmentBrand newInstance()
	{
		FragmentBrand fragmentSample = new FragmentBrand();
		return fragmentSample;
	}

	@Override
	public void onDestroyView ()
	{
		super.onDestroyView();
	}

	@Override
	public void doWork()
	{
		super.doWork();
		onResumeData();
	}

	/**
	 * Each view is null-checked because MainActivity may not have created it yet; this runs from
	 * both onResume and doWork.
	 */
	public void onResumeData()
	{
		if(mainActivity.mRelativeLayoutOptions!=null){
			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		}
		if(mainActivity.mImageViewSearch!=null){
			mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
		}
		if(mainActivity.toolbar!=null){
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Keeps the soft keyboard hidden while this screen is shown.
		mainActivity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		onResumeData();
	}

	/**
	 * The work run by the LoaderTask. Its result reaches onLoadFinished only through
	 * mServerResponseVO; executeTask always returns null.
	 */
	public class GetBrandData extends TaskExecutor
	{

		protected GetBrandData (Context context, Bundle b)
		{
			super(context, b);
		}

		@Override
		protected Object executeTask ()
		{
			BrandResultNew brn=null;
			try
			{
				brn=new BrandResultNew();
				// Sends the category id, the brand type, the device's Android ID, the device_type
				// string resource and Tags.mStringGCMID. If this throws, the exception is only
				// printed and mServerResponseVO keeps its earlier value, which at first is the
				// empty ServerResponseVO from onCreate.
				mServerResponseVO=brn.fetchBrandResult(mainActivity, AllURL.NEW_CRM1_URL+Tags.GetBrandsWebservice,mStringCategoryId,mStringType,
																Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID), getString(R.string.device_type), Tags.mStringGCMID);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}
	}

	public void getBrandData()
	{
		// Loader id 0 is restarted rather than reused, so each call builds a new GetBrandData and
		// sends a new request.
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>()
		{
			@Override
			public Loader<TaskExecutor> onCreateLoader (int id, Bundle args)
			{
				GetBrandData objGetBrandData = new GetBrandData (mainActivity, null);
				return new LoaderTask<TaskExecutor> (mainActivity, objGetBrandData);
			}

			@Override
			public void onLoadFinished (Loader<TaskExecutor> loader, TaskExecutor taskExecutor)
			{
				// After the fragment is detached its views and strings cannot be used, so the
				// result is dropped.
				if(!isAdded())
					return;
				// Destroying the finished loader means the same result is not delivered again, and
				// the next getBrandData starts fresh.
				getLoaderManager().destroyLoader(0);
				if (mPostParseGet.isNetError)
				{
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
				}
				else if (mPostParseGet.isOtherError)
				{
					Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
				}
				else
				{
					if(mServerResponseVO!=null && mServerResponseVO.getStatus()!=null){
								// Only status "1", compared without regard to case, counts as
								// success.
								if(mServerResponseVO.getStatus().equalsIgnoreCase("1")){
										mRelativeLayoutGrid.setVisibility(View.VISIBLE);
										// The clear acts on the previous list object. The
										// reference is then replaced by the server's list, so
										// getData must return an ArrayList of BrandVO or the cast
										// fails.
										if(arrayListBrandDetails!=null)
											arrayListBrandDetails.clear();
										arrayListBrandDetails=(ArrayList<BrandVO>)mServerResponseVO.getData();
										if(arrayListBrandDetails!=null && arrayListBrandDetails.size()>0){

											// A new adapter is built on every successful load, and
											// mStringCategoryType is handed through to it.
											mGridViewAdapter=new BrandAdapter(mainActivity,arrayListBrandDetails,R.layout.row_product_brand,true,mStringCategoryType);
											mGridViewMain.setAdapter(mGridViewAdapter);
									}
									else
									{
										// Success with no brands hides the grid, shows the
										// server's message and a no-data snackbar, and the screen
										// stays open.
										mRelativeLayoutGrid.setVisibility(View.GONE);
										mTextViewNoData.setText(mServerResponseVO.getMsg());
										mTextViewNoData.setVisibility(View.VISIBLE);
										Snackbar.with(mainActivity).text(mGetLanguage.getNodatafound()).show(mainActivity);
									}
								}else{
									// A non-"1" status does the same as an empty list, but it also
									// hides the keyboard and then leaves the screen.
									commonHelper.hideKeyboard(mainActivity);
									mRelativeLayoutGrid.setVisibility(View.GONE);
									mTextViewNoData.setText(mServerResponseVO.getMsg());
									mTextViewNoData.setVisibility(View.VISIBLE);
									Snackbar.with(mainActivity).text(mGetLanguage.getNodatafound()).show(mainActivity);
									// Message 1 is handled on the looper of the current thread. It
									// posts a second runnable that calls onBackPressed 800 ms
									// later, so the snackbar shows briefly before the screen
									// closes.
									Handler h=new Handler(){
										@Override
										public void handleMessage (Message msg)
										{

											if(msg.what==1){
												new Handler().postDelayed(new Runnable() {
													@Override
													public void run() {

														mainActivity.onBackPressed();

													}
												},800);

											}
										}
									};
									h.sendEmptyMessage(1);
								}
					}
				}
			}

			@Override
			public void onLoaderReset (Loader<TaskExecutor> loader)
			{
			}
		});
	}

	/**
	 * Gives no bundle to callers of BundleInterface.
	 */
	@Override
	public Bundle getBundle (Object o)
	{
		return null;
	}

}
