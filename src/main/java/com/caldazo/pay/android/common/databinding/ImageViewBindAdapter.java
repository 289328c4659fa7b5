/*
 * Data-binding adapters that load a URL into an ImageView through Glide, optionally cropping the
 * image to a circle, a square or a rounded rectangle. The two-attribute adapters pass through to
 * the fuller loaders, filling in a null error drawable, false, or an aspect ratio of 1f for any
 * attribute they lack. Each loader builds one request from the view's Context, applies the chosen
 * transformation, sets source disk caching and starts the load into the view. Every URL goes
 * through finalUrl first.
 */
package com.caldazo.pay.android.common.databinding;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldazo.pay.android.common.glide.CropCircleTransformation;
import com.caldazo.pay.android.common.glide.CropSquareTransformation;
import com.caldazo.pay.android.common.glide.RoundedCornersTransformation;
import com.talrirel.extension.glide.transformations.CropRectTransformation;

public class ImageViewBindAdapter {

    /**
     * Data binding by default requires every listed attribute, so a view with only imageUrl binds
     * here. Adding circle to imageUrl selects loadUrlImageCircle instead, and each other attribute
     * set picks its own adapter in the same way.
     */
    @BindingAdapter("imageUrl")
    public static void loadUrlImage(ImageView view, String url) {
        loadUrlImageWithErrorResCircle(view, url, null, false);
    }

    @BindingAdapter(value = {"imageUrl", "errorRes"})
    public static void loadUrlImageWithErrorRes(ImageView view, String url, Drawable error) {
        loadUrlImageWithErrorResCircle(view, url, error, false);
    }

    @BindingAdapter(value = {"imageUrl", "circle"})
    public static void loadUrlImageCircle(ImageView view, String url, boolean circle) {
        loadUrlImageWithErrorResCircle(view, url, null, circle);
    }

    @BindingAdapter(value = {"imageUrl", "square"})
    public static void loadImageSquare(ImageView view, String url, boolean square) {
        loadImageWithErrorResSquare(view, url, null, square);
    }

    @BindingAdapter(value = {"imageUrl", "corner"})
    public static void loadImageCorners(ImageView view, String url, int corner) {
        loadImageWithErrorResCorners(view, url, null, corner);
    }


    @BindingAdapter({"imageUrl", "errorRes", "circle"})
    public static void loadUrlImageWithErrorResCircle(ImageView view, String url, Drawable error, boolean circle) {
        Context context = view.getContext();
        final DrawableRequestBuilder<String> drawableTypeRequest =
                Glide.with(context)
                        .load(finalUrl(url))
                        .error(error);

        // With circle false the image loads untransformed. With circle true,
        // CropCircleTransformation is added before the cache and thumbnail settings.
        if (circle) {
            drawableTypeRequest.bitmapTransform(new CropCircleTransformation(context));
        }
        // SOURCE caches the downloaded original rather than the transformed result.
        // thumbnail(0.1f) first shows the same image at a tenth of its size while the full one
        // loads.
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.1f)
                .into(view);
    }

    @BindingAdapter({"imageUrl", "errorRes", "square"})
    public static void loadImageWithErrorResSquare(ImageView view, String url, Drawable error, boolean square) {
        Context context = view.getContext();
        final DrawableRequestBuilder<String> drawableTypeRequest =
                Glide.with(context)
                        .load(finalUrl(url))
                        .error(error);

        if (square) {
            drawableTypeRequest.bitmapTransform(new CropSquareTransformation(context));
        }
        // This loader requests no thumbnail pass, unlike the circle loader.
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);
    }


    @BindingAdapter({"imageUrl", "errorRes", "corner"})
    public static void loadImageWithErrorResCorners(ImageView view, String url, Drawable error, int radiusDp) {
        // Passes an aspectRatio of 1f to the five-parameter loader, so a plain corner attribute
        // still gets the CropRectTransformation step.
        loadImageWithErrorResCorners(view, url, error, radiusDp, 1f);
    }

    @BindingAdapter({"imageUrl", "errorRes", "corner", "aspectRatio"})
    public static void loadImageWithErrorResCorners(ImageView view, String url, Drawable error, int radiusDp, float aspectRatio) {
        Context context = view.getContext();
        final DrawableRequestBuilder<String> drawableTypeRequest =
                Glide.with(context)
                        .load(finalUrl(url))
                        .error(error);
        // The transformations run in the order given: the CropRectTransformation crop first, then
        // corner rounding with radiusDp. This means the corners are rounded on the already-cropped
        // image.
        drawableTypeRequest.bitmapTransform(new CropRectTransformation(context, aspectRatio),
                new RoundedCornersTransformation(context, radiusDp, 0));
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);
    }

    /**
     * Returns url unchanged. Every loader routes its URL through here before Glide sees it.
     */
    private static String finalUrl(String url) {
        return url;
    }

}
