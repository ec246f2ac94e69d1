/*
 * Converts a dp radius to pixels once, when constructed. Glide then calls transform, which rounds
 * each enabled corner by that radius and leaves the others square. updateDiskCacheKey folds the
 * radius and all four flags into the cache key, so differently rounded results of one image are
 * cached apart.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the chosen corners by a radius given in dp.
 */
public class RoundCornerTransform extends BitmapTransformation {
    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public RoundCornerTransform(Context context, float radiusDp) {
        // Pixels are dp times screen density; for example, 8 dp at density 2.75 gives 22 px.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // roundedCorners takes its corners in the order top-left, top-right, bottom-right,
        // bottom-left, so the last two flags are swapped relative to setCorners. outWidth and
        // outHeight are not used.
        return TransformationUtils.roundedCorners(pool, toTransform,
                topLeft ? radius : 0f, topRight ? radius : 0f, bottomRight ? radius : 0f, bottomLeft ? radius : 0f);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // With radius 22.0 and all corners on, the key is
        // RoundCornerTransform22.0truetruetruetrue.
        String key = "RoundCornerTransform" + radius + topLeft + topRight + bottomLeft + bottomRight;
        messageDigest.update(key.getBytes(Charset.forName("UTF-8")));
    }
}
