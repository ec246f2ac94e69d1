/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: ads load at once from nothing,
 * show a plain placeholder and call the usual callbacks, so the app's ad flows run to their end.
 */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code:" + code + ", desc:" + desc;
    }
}
