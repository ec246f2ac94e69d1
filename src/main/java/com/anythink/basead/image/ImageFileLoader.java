/*
 * Loads an image from a url with no extra headers of its own, writes the downloaded stream to a
 * resource file keyed by that url, runs its work on the shared task manager, and records reported
 * parameters against the url.
 */
package com.anythink.basead.image;

import java.io.InputStream;
import java.util.Map;

public final class ImageFileLoader extends com.anythink.core.common.res.image.BaseImageLoader {

    public ImageFileLoader(String url) {
        super(url);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final boolean saveStream(InputStream stream) {
        com.anythink.basead.resource.ResourceFileManager.getInstance();
        return com.anythink.basead.resource.ResourceFileManager.writeToFile(url, stream, 3);
    }

    @Override
    public final void enqueue(com.anythink.core.common.thread.pool.WorkerTask task) {
        com.anythink.core.common.thread.pool.TaskManager.getInstance().execute(task, 5);
    }

    @Override
    public final void putParam(String key, String value) {
        // Each key/value pair is built into one result and passed to the registry's update for
        // this loader's url.
        ImageLoadRegistry.getInstance().update(url, com.anythink.basead.common.ResultBuilder.build(key, value));
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onFinish() {

    }
}
