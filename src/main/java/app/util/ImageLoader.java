/*
 * Wraps Glide so each call starts one image load into an ImageView, with the request bound to the
 * given Context through Glide.with. The methods differ in the source type (Bitmap, resource id,
 * Drawable, Uri or URL) and in the options they add: center-crop, a rounded-corner transform, a
 * thumbnail request, a fixed size, placeholder images or disk caching. Each call returns at once
 * while Glide loads, decodes and sets the image later.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import transform.RoundCornerTransform;

public class ImageLoader {

    public static void showBitmap(Context context, Bitmap resource, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(resource).into(imageView);
    }

    public static void showRounded(Context context, int resourceId, ImageView imageView, float radius) {
        // Enables rounding on all four corners with the given radius, and asBitmap makes the
        // request decode to a Bitmap that the transform then receives.
        RoundCornerTransform transformation = new RoundCornerTransform(context, radius);
        transformation.setCorners(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions().transform(transformation);
        com.bumptech.glide.Glide.with(context).asBitmap().load(resourceId).apply(requestOptions).into(imageView);
    }

    public static void showResource(Context context, int resourceId, ImageView imageView) {
        // centerCropTransform scales the image to fill the view and crops the overflow, keeping
        // the aspect ratio.
        RequestOptions requestOptions = RequestOptions.centerCropTransform();
        com.bumptech.glide.Glide.with(context).load(resourceId).apply(requestOptions).into(imageView);
    }

    public static void showDrawable(Context context, Drawable drawable, ImageView imageView) {
        RequestOptions requestOptions = RequestOptions.centerCropTransform();
        com.bumptech.glide.Glide.with(context).load(drawable).apply(requestOptions).into(imageView);
    }

    public static void showUriWithPlaceholder(Context context, Uri uri, int resourceId, ImageView imageView) {
        RequestOptions requestOptions = RequestOptions.centerCropTransform();
        // The resource id load runs as a parallel thumbnail request and shows until the main image
        // is ready; if the main load finishes first the thumbnail is never shown.
        com.bumptech.glide.Glide.with(context).load(uri).apply(requestOptions)
                .thumbnail(com.bumptech.glide.Glide.with(context).load(resourceId).apply(RequestOptions.centerCropTransform()))
                .into(imageView);
    }

    public static void showUrlWithPlaceholder(Context context, String url, int resourceId, ImageView imageView) {
        RequestOptions requestOptions = RequestOptions.centerCropTransform();
        com.bumptech.glide.Glide.with(context).load(url).apply(requestOptions)
                .thumbnail(com.bumptech.glide.Glide.with(context).load(resourceId).apply(RequestOptions.centerCropTransform()))
                .into(imageView);
    }

    public static void showResourceNoOptions(Context context, int resourceId, ImageView imageView) {
        // No options are set, so Glide picks its default transform from the ImageView's scale
        // type.
        com.bumptech.glide.Glide.with(context).load(resourceId).into(imageView);
    }

    public static void showDrawableNoOptions(Context context, Drawable drawable, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(drawable).into(imageView);
    }

    public static void showUri(Context context, Uri uri, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(uri).into(imageView);
    }

    public static void showUrlSized(Context context, String url, int width, int height, ImageView imageView) {
        // override fixes the decode size to width by height pixels instead of the view's measured
        // size.
        com.bumptech.glide.Glide.with(context).load(url)
                .override(width, height).into(imageView);
    }

    public static void showUrlRounded(Context context, String url, int resourceId, ImageView imageView) {
        // The same resource serves as placeholder while loading, error image on failure and
        // fallback when the url is null; no corner transform is applied.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resourceId)
                .error(resourceId)
                .fallback(resourceId);
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void showUrl(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    public static void showUrlWithCacheStrategy(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void showUrlThumbnailRgb565(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions()
                        .frame(0L)
                        .centerCrop())
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .thumbnail(0.01f)
                .into(imageView);
    }

}
