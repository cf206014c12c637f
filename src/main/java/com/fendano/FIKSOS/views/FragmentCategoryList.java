/*
 * Reads the supplier id from shared preferences, falling back to Tags.SUPPLIER_ID, then fetches
 * that supplier's categories and shows them as an expandable tree. onCreateAnimation attaches a
 * listener so that loadData runs when the fragment's transition animation ends. The loader's task
 * stores the response in the shared field mServerResponseVO. onLoadFinished then builds the nodes
 * with the recursive getCategoryView, wraps them in an AndroidTreeView and adds it to
 * containerView. The progress bar is hidden and the container is shown whatever the outcome of the
 * request.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.FIKSOS.Library.TreeView.model.TreeNode;
import com.fendano.FIKSOS.Library.TreeView.view.AndroidTreeView;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.GetCategoriesService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.HeaderHolder;
import com.fendano.FIKSOS.comman.utils.IconTreeItemHolder;
import com.fendano.FIKSOS.comman.utils.ProfileHolder;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.CategoryVO;
import com.fendano.FIKSOS.vos.ResponseVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * Shows all categories as a tree, loaded once the enter animation ends.
 */
public class FragmentCategoryList extends NonCartFragment implements BundleInterface
{
	View rootView = null;
	private MainActivity mainActivity;
	private PostParseGet mPostParseGet;
	private ViewGroup containerView;
	private AndroidTreeView mainTreeView;
	private ProgressBar pgbCategoryList;
	/**
	 * Used as the page id of the request and as the prefix of its response id.
	 */
	public static final String FRAGMENT_ID = "21";
	SharedPreferences mSharedPreferencesSupplier,mSharedPreferencesTimeStamp;
	ServerResponseVO mServerResponseVO;
	ArrayList<CategoryVO> arrayListCategory;
	private GetLanguageData.GetLanguage mGetLanguage;
	private String mStringTimeStamp="";
	private String mStringSupplierId="";
	TreeNode root;

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		mPostParseGet = new PostParseGet(mainActivity);
		mServerResponseVO=new ServerResponseVO();
		arrayListCategory=new ArrayList<CategoryVO>();
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);


	}

	/**
	 * The enter flag is not checked, so whichever animation nextAnim names gets the listener that
	 * starts loadData.
	 */
	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		Animation animation = null;
		try {
			animation = AnimationUtils.loadAnimation(mainActivity, nextAnim);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The data load is started from here, only after the transition animation has
					// finished.
					loadData();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		return animation;
	}
	@Override
	public View onCreateView (LayoutInflater layoutInflater, ViewGroup viewGroup,
			Bundle savedInstanceState)
	{
		rootView = layoutInflater.inflate(R.layout.fragment_category, null);
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
		TextView labelTitle= (TextView)rootView.findViewById(R.id.fragment_category_textview_label);
		labelTitle.setText(mGetLanguage.getAllcategories());
		containerView = (ViewGroup) rootView.findViewById(R.id.group_item_container);
		pgbCategoryList = (ProgressBar) rootView.findViewById(R.id.pgbCategoryList);
		mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID,0);
		// When no supplier id has been stored yet, Tags.SUPPLIER_ID is used.
		mStringSupplierId= mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
		mSharedPreferencesTimeStamp = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_TIME_STAMP,0);
		mStringTimeStamp= mSharedPreferencesTimeStamp.getString(Tags.TAG_DATE_STAMP, "");



		return rootView;
	}
	
	public void loadData()
	{
		// The animation can end after the fragment has been detached, when the loader manager and
		// views can no longer be used.
		if(!isAdded())
			return;
		// Reusing loader id 0 with restartLoader sends a new request on each call.
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>()
		{
			@Override
			public Loader<TaskExecutor> onCreateLoader (int id, Bundle args)
			{
				GetGategoryList objGetCategoryList = new GetGategoryList (mainActivity, null);
				return new LoaderTaskWithoutProgressDialog<TaskExecutor> (mainActivity, objGetCategoryList);
			}
			@Override
			public void onLoadFinished (Loader<TaskExecutor> loader, TaskExecutor taskExecutor)
			{
				if(!isAdded())
					return;
				// Destroying the finished loader stops the same result from being delivered again.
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
						if(mServerResponseVO.getStatus().equalsIgnoreCase("1")){
							// The list is cleared and refilled in place, so the same ArrayList
							// instance is kept. getData must return CategoryVO items for the
							// unchecked cast.
							arrayListCategory.clear();
							arrayListCategory.addAll((ArrayList<CategoryVO>)mServerResponseVO.getData());
							// A new root is built for every successful load and filled recursively
							// before the tree view is created from it.
							root = TreeNode.root();
							getCategoryView(arrayListCategory,root);
							mainTreeView = new AndroidTreeView(getActivity(), root);
							mainTreeView.setDefaultAnimation(true);
							// The second argument is passed straight through to the tree view's
							// container style setting.
							mainTreeView.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true);
							containerView.addView(mainTreeView.getView());
							containerView.invalidate();
						}

					}
				}
				// Runs on error and success alike, so the spinner never stays visible after a
				// load.
				if(pgbCategoryList!=null)
					pgbCategoryList.setVisibility(View.GONE);
				containerView.setVisibility(View.VISIBLE);
			}
			@Override
			public void onLoaderReset (Loader<TaskExecutor> loader) {}
		});
	}

	/**
	 * Adds one child to tree per category in list order and returns the same tree it was given. A
	 * category with a non-empty sub-list gets a HeaderHolder, and this method recurses into its
	 * children. A category without one gets a ProfileHolder and becomes a leaf. Categories whose
	 * active flag is "1" or null are kept, and any other value drops the category and its whole
	 * subtree. Example: [A "1" with child B null, C "0"] gives root → A → B, and C is left out.
	 */
	public TreeNode getCategoryView(ArrayList<CategoryVO> arrayListCategory,TreeNode tree){
		for(int a=0;a<arrayListCategory.size();a++){
			if(arrayListCategory.get(a).getStringIsActive()!=null)
			{
				if(arrayListCategory.get(a).getStringIsActive().equalsIgnoreCase("1"))
				{
					TreeNode folder;
					CategoryVO cat = arrayListCategory.get(a);
					if(cat.getArrayListCategory()!=null &&  cat.getArrayListCategory().size()>0) {
						folder = new TreeNode(new IconTreeItemHolder.IconTreeItem(cat.getStringCategoryName(), cat.getImageURLIcon())).setViewHolder(new HeaderHolder(getActivity(), cat.getLevel(),cat));
						// Each node's view carries its CategoryVO as its tag.
						folder.getViewHolder().getNodeView().setTag(cat);
						folder=getCategoryView(cat.getArrayListCategory(),folder);
					}else {
						folder = new TreeNode(new IconTreeItemHolder.IconTreeItem(cat.getStringCategoryName(), cat.getImageURLIcon())).setViewHolder(new ProfileHolder(getActivity(), cat.getLevel(),cat));
						folder.getViewHolder().getNodeView().setTag(cat);
					}
					tree.addChild(folder);
				}
			}
			else
			{
				// A category with no active flag is treated as active and built in the same way.
				TreeNode folder;
				CategoryVO cat = arrayListCategory.get(a);
				if(cat.getArrayListCategory()!=null &&  cat.getArrayListCategory().size()>0) {
					folder = new TreeNode(new IconTreeItemHolder.IconTreeItem(cat.getStringCategoryName(), cat.getImageURLIcon())).setViewHolder(new HeaderHolder(getActivity(), cat.getLevel(),cat));
					folder.getViewHolder().getNodeView().setTag(cat);
					folder=getCategoryView(cat.getArrayListCategory(),folder);
				}else {
					folder = new TreeNode(new IconTreeItemHolder.IconTreeItem(cat.getStringCategoryName(), cat.getImageURLIcon())).setViewHolder(new ProfileHolder(getActivity(), cat.getLevel(),cat));
					folder.getViewHolder().getNodeView().setTag(cat);
				}
				tree.addChild(folder);
			}
		}
		return tree;
	}


	/**
	 * The work run by the loader; it writes its response into mServerResponseVO and always returns
	 * null.
	 */
	public class GetGategoryList extends TaskExecutor
	{
		protected GetGategoryList (Context context, Bundle b)
		{
			super(context, b);
		}

		@Override
		protected Object executeTask ()
		{
			GetCategoriesService objGetCategoriesService = new GetCategoriesService ();
			ResponseVO objResponseVO = new ResponseVO();
			objResponseVO.setRequestParams(mStringSupplierId);
			// With supplier id "7" this gives the response id "217", so each supplier gets its own
			// id.
			objResponseVO.setResponseId(FRAGMENT_ID+mStringSupplierId);
			objResponseVO.setPageId(FRAGMENT_ID);
			try
			{
				// If the call throws, the exception is only printed and mServerResponseVO keeps
				// its earlier value, so onLoadFinished sees the empty response made in onCreate.
				mServerResponseVO = objGetCategoriesService.getAllCategories(mainActivity, objResponseVO, AllURL.NEW_CRM1_URL+Tags.GetCategoryWebservice, true);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Sets no arguments; the screen needs only the supplier id read from preferences.
	 */
	public static FragmentCategoryList newInstance ()
	{
		FragmentCategoryList fragmentShipmentMethodList = new FragmentCategoryList();
		return fragmentShipmentMethodList;
	}

	/**
	 * The navigation drawer stays usable on this screen.
	 */
	@Override
	public void setDrawerStatus() {
		mainActivity.enableDrawer();
	}

	@Override
	public void doWork()
	{
		super.doWork();

		onResumeData();
	}
	/**
	 * Each view is null-checked because MainActivity may not have created it; this runs from both
	 * doWork and onResume.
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
		mainActivity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		onResumeData();
	}

	/**
	 * Gives no bundle to callers of BundleInterface.
	 */
	@Override
	public android.os.Bundle getBundle (Object o)
	{
		return null;
	}
}
