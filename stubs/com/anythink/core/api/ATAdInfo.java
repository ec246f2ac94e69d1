/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: ads load at once from nothing,
 * show a plain placeholder and call the usual callbacks, so the app's ad flows run to their end.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** The stand-in earns nothing. */
    public Double getPublisherRevenue() {
        return 0.0;
    }

    public String getCurrency() {
        return "USD";
    }

    public String getNetworkName() {
        return "placeholder";
    }
}
