package com.fendano.FIKSOS.views;

import androidx.fragment.app.Fragment;

/**
 * Base of every screen shown in MainActivity's container. MainActivity calls
 * {@link #setDrawerStatus()} and {@link #doWork()} on the fragment that comes on top of the
 * back stack, so a screen refreshes its data and the toolbar/drawer state when it is shown again.
 */
public abstract class ParentFragment extends Fragment {

    /**
     * Refreshes the screen when it comes back on top. Subclasses call super.doWork().
     */
    public void doWork() {
    }

    /**
     * Sets the drawer (locked or not) for this screen; the drawer keeps its state by default.
     */
    public void setDrawerStatus() {
    }
}
