/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: ads load at once from nothing,
 * show a plain placeholder and call the usual callbacks, so the app's ad flows run to their end.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATPlaceholder;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdRevenueListener revenueListener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        ATPlaceholder.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    /** Plays the placeholder through: start, reward, end and close, one per turn of the main loop. */
    public void show(Activity activity) {
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        ATPlaceholder.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(info);
            }
            ATPlaceholder.post(() -> {
                listener.onReward(info);
                listener.onRewardedVideoAdPlayEnd(info);
                ATPlaceholder.post(() -> listener.onRewardedVideoAdClosed(info));
            });
        });
    }
}
