/*
 * A process-wide singleton mapping each URL to a merged key/value result, with every access
 * synchronized on the instance.
 */
package com.anythink.basead.image;

import java.util.HashMap;
import java.util.Map;

/**
 * What the image loaders have reported for each URL.
 */
public final class ImageLoadRegistry {
    private static final ImageLoadRegistry INSTANCE = new ImageLoadRegistry();
    private final Map<String, Map<String, String>> results = new HashMap<>();

    public static ImageLoadRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * The first result for a URL is copied; later ones are merged in, newer keys winning: {a=1}
     * then {a=2, b=3} gives {a=2, b=3}.
     */
    public synchronized void update(String url, Map<String, String> result) {
        Map<String, String> current = results.get(url);
        if (current == null) {
            results.put(url, new HashMap<>(result));
        } else {
            current.putAll(result);
        }
    }

    public synchronized Map<String, String> get(String url) {
        return results.get(url);
    }
}
