package com.fendano.FIKSOS.views;

import android.os.Bundle;

/**
 * Implemented by the screens that can hand a ready argument bundle for a given object
 * (an order, an address, a product ...) to the screen they open next.
 */
public interface BundleInterface {

    Bundle getBundle(Object o);
}
