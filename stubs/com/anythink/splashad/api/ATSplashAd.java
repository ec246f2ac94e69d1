/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: ads load at once from nothing,
 * show a plain placeholder and call the usual callbacks, so the app's ad flows run to their end.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATPlaceholder;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdEZListener listener;
    private ATAdRevenueListener revenueListener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdEZListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        ATPlaceholder.post(() -> {
            ready = true;
            listener.onAdLoaded();
        });
    }

    /** Shows the placeholder in container; it is dismissed on the next turn of the main loop. */
    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        View placeholder = ATPlaceholder.create(activity, "Ad");
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(info);
        }
        ATPlaceholder.post(() -> {
            container.removeView(placeholder);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
