/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: ads load at once from nothing,
 * show a plain placeholder and call the usual callbacks, so the app's ad flows run to their end.
 */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;

public class NativeAd {
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATAdRevenueListener revenueListener;

    NativeAd(String placementId) {
        adInfo = new ATAdInfo(placementId);
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    /** Self-rendered: the app's own views are used as they are. */
    public void renderAdContainer(ATNativeView view, View selfRenderView) {
    }

    public void prepare(ATNativeView view, ATNativePrepareInfo info) {
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(adInfo);
        }
    }

    public void onResume() {
    }

    public void destroy() {
    }
}
