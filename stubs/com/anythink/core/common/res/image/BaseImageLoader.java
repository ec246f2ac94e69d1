/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: only the members the app's
 * code calls, doing their plain work.
 */
package com.anythink.core.common.res.image;

import com.anythink.core.common.thread.pool.WorkerTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Loads one image URL on a worker task and hands its stream to saveStream. */
public abstract class BaseImageLoader {
    protected final String url;

    public BaseImageLoader(String url) {
        this.url = url;
    }

    public abstract Map<String, String> getHeaders();

    public abstract boolean saveStream(InputStream stream);

    public abstract void enqueue(WorkerTask task);

    public abstract void putParam(String key, String value);

    public abstract void onStart();

    public abstract void onFinish();

    public void start() {
        enqueue(new WorkerTask() {
            @Override
            public void run() {
                onStart();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    Map<String, String> headers = getHeaders();
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    try (InputStream in = connection.getInputStream()) {
                        putParam("saved", String.valueOf(saveStream(in)));
                    }
                } catch (Exception e) {
                    putParam("error", e.toString());
                }
                onFinish();
            }
        });
    }
}
