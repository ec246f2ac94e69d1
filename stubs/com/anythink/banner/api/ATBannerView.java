/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: ads load at once from nothing,
 * show a plain placeholder and call the usual callbacks, so the app's ad flows run to their end.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATPlaceholder;

public class ATBannerView extends FrameLayout {
    private String placementId = "";
    private ATBannerListener listener;
    private ATAdRevenueListener revenueListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    /** Fills the banner with the placeholder. */
    public void loadAd() {
        ATPlaceholder.post(() -> {
            if (listener == null) {
                return;
            }
            removeAllViews();
            addView(ATPlaceholder.create(getContext(), "Ad"), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ATAdInfo info = new ATAdInfo(placementId);
            listener.onBannerLoaded();
            listener.onBannerShow(info);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(info);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
