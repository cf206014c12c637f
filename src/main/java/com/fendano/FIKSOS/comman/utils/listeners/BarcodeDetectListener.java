package com.fendano.FIKSOS.comman.utils.listeners;

/**
 * Listener notified when a barcode has been detected
 * 
 */
public interface BarcodeDetectListener {

	/**
	 * Receives the text of each detected barcode as a string.
	 */
	public void onBarcodedetected(String barcode);
}
