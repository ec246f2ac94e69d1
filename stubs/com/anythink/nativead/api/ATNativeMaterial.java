/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: ads load at once from nothing,
 * show a plain placeholder and call the usual callbacks, so the app's ad flows run to their end.
 */
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

/** The placeholder's texts; it has no images or media views. */
public class ATNativeMaterial {
    public interface AdvertiserInfoOperate {
        void showAdvertiserInfoDialog(View anchor, boolean isFullScreen);
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescriptionText() {
        return "Placeholder ad";
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getCallToActionText() {
        return "Open";
    }

    public View getAdMediaView(ViewGroup parent) {
        return null;
    }

    public int getMainImageHeight() {
        return 0;
    }

    public int getMainImageWidth() {
        return 0;
    }

    public String getMainImageUrl() {
        return null;
    }

    public View getAdLogoView() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdFrom() {
        return "placeholder";
    }

    public AdvertiserInfoOperate getAdvertiserInfoOperate() {
        return null;
    }

    public String getDomain() {
        return null;
    }

    public String getWarning() {
        return null;
    }
}
