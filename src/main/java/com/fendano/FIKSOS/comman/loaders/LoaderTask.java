/*
 * Runs a TaskExecutor's executeTask on the loader's background thread and hands the executor
 * object itself back as the result. A modal progress dialog is shown only when a new load starts,
 * and it is dismissed on delivery, cancel or reset. The finished executor is cached in mResult, so
 * when the screen starts again it gets the cached executor back without running the task again,
 * unless content has changed.
 */
package com.fendano.FIKSOS.comman.loaders;

import android.app.Activity;
import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;

/**
 * Loader (androidx LoaderManager of fragments) running a {@link TaskExecutor} in the background
 * while the app's progress dialog is shown; delivers the executor itself when it is done.
 *
 * @param <T> type of the executor
 */
public class LoaderTask<T extends TaskExecutor> extends AsyncTaskLoader<T> {

    private final Context mContext;
    private final T mTaskExecutor;
    /**
     * The cached result. Cleared only by onReset; while it is set, starting the loader delivers it
     * again.
     */
    private T mResult;
    private TransparentProgressDialog mProgressDialog;

    /**
     * @param context      the screen's activity (the progress dialog is shown on it)
     * @param taskExecutor the work to run
     */
    public LoaderTask(Context context, T taskExecutor) {
        super(context);
        this.mContext = context;
        this.mTaskExecutor = taskExecutor;
    }

    @Override
    protected void onStartLoading() {
        // A cached executor is handed straight back. A new load then runs only if content has
        // changed.
        if (mResult != null) {
            deliverResult(mResult);
        }
        // takeContentChanged also clears the content-changed flag, so a single change triggers a
        // single reload.
        if (takeContentChanged() || mResult == null) {
            showProgressDialog();
            forceLoad();
        }
    }

    @Override
    public T loadInBackground() {
        try {
            // Any exception is logged and swallowed, and the executor is still returned. Callers
            // therefore have to judge success from the executor's own state, not from whether a
            // result arrived.
            mTaskExecutor.executeTask();
        } catch (Exception e) {
            Utility.debugger("jvs loader task failed..." + e);
            e.printStackTrace();
        }
        return mTaskExecutor;
    }

    @Override
    public void deliverResult(T data) {
        // The dialog is dismissed before the reset check, so it closes even when the result is
        // thrown away.
        dismissProgressDialog();
        if (isReset()) {
            return;
        }
        mResult = data;
        if (isStarted()) {
            // Results reach the callbacks only while the loader is started. A stopped loader just
            // keeps the result in mResult for its next start.
            super.deliverResult(data);
        }
    }

    @Override
    public void onCanceled(T data) {
        dismissProgressDialog();
    }

    @Override
    protected void onReset() {
        super.onReset();
        cancelLoad();
        dismissProgressDialog();
        mResult = null;
    }

    private void showProgressDialog() {
        // No dialog is shown on an activity that is finishing. Show errors are logged rather than
        // thrown, so the load still runs without a dialog.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new TransparentProgressDialog(mContext, 0, false);
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            Utility.debugger("jvs progress dialog not shown..." + e);
        }
    }

    private void dismissProgressDialog() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            Utility.debugger("jvs progress dialog not dismissed..." + e);
        }
        // The dialog is dropped after every dismiss, so each load builds a new one.
        mProgressDialog = null;
    }
}
