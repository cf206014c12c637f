package com.fendano.FIKSOS.comman.loaders;

import android.content.Context;
import android.os.Bundle;

/**
 * A piece of background work (usually a web service call) run by one of the loaders of this
 * package: the loader calls {@link #executeTask()} on its worker thread and hands the executor
 * itself to onLoadFinished, where the screen reads what executeTask() stored in its fields.
 * <p>
 * Executors are inner classes of the screens that start them and reach their screen's fields
 * directly, so this base keeps no state of its own (a field here would hide theirs).
 */
public abstract class TaskExecutor {

    /**
     * @param context context of the screen that starts the work
     * @param bundle  arguments of the work, may be null
     */
    protected TaskExecutor(Context context, Bundle bundle) {
    }

    /**
     * Does the work; runs on the loader's worker thread.
     *
     * @return the result of the work, or null when the work keeps its result in the screen
     */
    protected abstract Object executeTask();
}
