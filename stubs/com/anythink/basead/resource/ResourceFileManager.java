/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: only the members the app's
 * code calls, doing their plain work.
 */
package com.anythink.basead.resource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Keeps downloaded ad resources as files, one folder per resource type. */
public class ResourceFileManager {
    private static final ResourceFileManager INSTANCE = new ResourceFileManager();
    private static File root = new File(System.getProperty("java.io.tmpdir"), "anythink");

    public static ResourceFileManager getInstance() {
        return INSTANCE;
    }

    public static File fileOf(String url, int type) {
        return new File(new File(root, String.valueOf(type)), Integer.toHexString(url.hashCode()));
    }

    public static boolean writeToFile(String url, InputStream stream, int type) {
        File file = fileOf(url, type);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
