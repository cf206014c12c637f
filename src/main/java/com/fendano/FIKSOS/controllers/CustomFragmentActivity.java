package com.fendano.FIKSOS.controllers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the activity that holds the app's screens: it declares how a screen is put into,
 * or taken out of, the activity's fragment container.
 */
public abstract class CustomFragmentActivity extends AppCompatActivity {

    /**
     * Replaces the screen in the container with the given fragment.
     */
    public abstract void replaceFragment(Fragment fragment, boolean addToBackStack, int TRANSIT, String tag);

    /**
     * Adds the given fragment on top of the container.
     */
    public abstract void addFragment(Fragment fragment, boolean addToBackStack, int TRANSIT, String tag);

    /**
     * Adds the given fragment on top of the container without the slide animation.
     */
    public abstract void addFragmentWithoutAnimation(Fragment fragment, boolean addToBackStack, int TRANSIT, String tag);

    /**
     * Removes the given fragment from the container.
     */
    public abstract void removeFragment(Fragment fragment, String tag);
}
