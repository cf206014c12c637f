/*
 * Holds one image entry for sharing: its URL text, a selection flag and a Uri, with plain getters
 * and setters and no logic.
 */
package com.fendano.FIKSOS.vos;

import android.net.Uri;

public class ShareImageVO {
    private String ImageURL;
    /**
     * Starts false, so a new entry reads as unselected until setChecked(true) is called.
     */
    private boolean isChecked = false;
    private Uri imageSelectionURI;

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Uri getImageSelectionURI() {
        return imageSelectionURI;
    }

    public void setImageSelectionURI(Uri imageSelectionURI) {
        this.imageSelectionURI = imageSelectionURI;
    }
}
