package com.fendano.FIKSOS.comman.loaders;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.fendano.FIKSOS.comman.utils.Utility;

/**
 * Loader (framework android.app.LoaderManager of activities) running a {@link TaskExecutor} in the background
 * without any progress dialog (the screen shows its own progress); delivers the executor itself
 * when it is done.
 *
 * @param <T> type of the executor
 */
public class LoaderTaskAndroidWithoutProgressDialog<T extends TaskExecutor> extends AsyncTaskLoader<T> {

    private final T mTaskExecutor;
    private T mResult;

    /**
     * @param context      context of the screen
     * @param taskExecutor the work to run
     */
    public LoaderTaskAndroidWithoutProgressDialog(Context context, T taskExecutor) {
        super(context);
        this.mTaskExecutor = taskExecutor;
    }

    @Override
    protected void onStartLoading() {
        if (mResult != null) {
            deliverResult(mResult);
        }
        if (takeContentChanged() || mResult == null) {
            forceLoad();
        }
    }

    @Override
    public T loadInBackground() {
        try {
            mTaskExecutor.executeTask();
        } catch (Exception e) {
            Utility.debugger("jvs loader task failed..." + e);
            e.printStackTrace();
        }
        return mTaskExecutor;
    }

    @Override
    public void deliverResult(T data) {
        if (isReset()) {
            return;
        }
        mResult = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        cancelLoad();
        mResult = null;
    }
}
