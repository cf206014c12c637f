package com.fendano.FIKSOS.comman.utils.ui;

/**
 * Thrown by the CenterLock horizontal scroll views when they have no child layout to put the
 * adapter's views in.
 */
public class ZeroChildException extends Exception {

    public ZeroChildException(String message) {
        super(message);
    }
}
