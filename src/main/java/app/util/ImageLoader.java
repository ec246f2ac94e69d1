package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import transform.RoundCornerTransform;

/**
 * Static wrappers that each start one Glide request into the given ImageView. Glide.with(context)
 * ties the request to that context's lifecycle, so with an Activity context the load is cancelled
 * when the Activity is destroyed.
 */
public class ImageLoader {

    public static void showBitmap(Context context, Bitmap resource, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(resource).into(imageView);
    }

    public static void showRounded(Context context, int resourceId, ImageView imageView, float radius) {
        RoundCornerTransform transformation = new RoundCornerTransform(context, radius);
        // All four flags are true, so every corner gets the same radius.
        transformation.setCorners(true, true, true, true);
        g1.i_2 requestOptions = new g1.i_2().M0(transformation, true);
        com.bumptech.glide.Glide.with(context).s().o(resourceId).c(requestOptions).into(imageView);
    }

    public static void showResource(Context context, int resourceId, ImageView imageView) {
        g1.i_2 requestOptions = g1.i_2.V0();
        com.bumptech.glide.Glide.with(context).load(resourceId).c(requestOptions).into(imageView);
    }

    public static void showDrawable(Context context, Drawable drawable, ImageView imageView) {
        g1.i_2 requestOptions = g1.i_2.V0();
        com.bumptech.glide.Glide.with(context).load(drawable).c(requestOptions).into(imageView);
    }

    public static void showUriWithPlaceholder(Context context, Uri uri, int resourceId, ImageView imageView) {
        g1.i_2 requestOptions = g1.i_2.V0();
        // The nested request uses the same context, so both requests share one lifecycle and are
        // cleared together.
        com.bumptech.glide.Glide.with(context).load(uri).c(requestOptions)
                .D1(com.bumptech.glide.Glide.with(context).load(resourceId).c(g1.i_2.V0()))
                .into(imageView);
    }

    public static void showUrlWithPlaceholder(Context context, String url, int resourceId, ImageView imageView) {
        g1.i_2 requestOptions = g1.i_2.V0();
        com.bumptech.glide.Glide.with(context).load(url).c(requestOptions)
                .D1(com.bumptech.glide.Glide.with(context).load(resourceId).c(g1.i_2.V0()))
                .into(imageView);
    }

    public static void showResourceNoOptions(Context context, int resourceId, ImageView imageView) {
        // No request options are applied, so Glide's defaults hold, unlike showResource.
        com.bumptech.glide.Glide.with(context).load(resourceId).into(imageView);
    }

    public static void showDrawableNoOptions(Context context, Drawable drawable, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(drawable).into(imageView);
    }

    public static void showUri(Context context, Uri uri, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(uri).into(imageView);
    }

    /**
     * override takes pixel sizes, so the bitmap is decoded for width by height rather than for the
     * ImageView's measured size.
     */
    public static void showUrlSized(Context context, String url, int width, int height, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url)
                .override(width, height).into(imageView);
    }

    public static void showUrlRounded(Context context, String url, int resourceId, ImageView imageView) {
        g1.i_2 requestOptions = new g1.i_2()
                .w0(resourceId)
                .z(resourceId)
                .x(resourceId);
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .c(requestOptions)
                .into(imageView);
    }

    public static void showUrl(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    public static void showUrlWithCacheStrategy(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url)
                .r(p0.j_2.b)
                .into(imageView);
    }

    public static void showUrlThumbnailRgb565(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context)
                .T(new g1.i_2()
                        .D(0L)
                        .g())
                .load(url)
                .C(n0.b_2.PREFER_RGB_565)
                .s()
                .C1(0.01f)
                .into(imageView);
    }

}
