/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: only the members the app's
 * code calls, doing their plain work.
 */
package com.anythink.basead.common;

import java.util.HashMap;
import java.util.Map;

public class ResultBuilder {
    public static Map<String, String> build(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
