/*
 * ImageView that loads a picture from a URL through Glide, keeping the downloaded original in the
 * disk cache. request handles the empty URL and the default resource; the public load methods add
 * a scaling step, followed by any transformation a subclass supplies through getTransformation.
 */
package com.caldazo.pay.android.common.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * ImageView that loads its picture from a URL (Glide), showing the given resource while loading,
 * on failure, and for an empty URL.
 */
public class URLImageView extends ImageView {

    public URLImageView(Context context) {
        super(context);
    }

    public URLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadURL(String url) {
        // Passing 0 means no default resource: an empty URL clears the image and no placeholder is
        // set.
        loadURL(url, 0);
    }

    /**
     * Centre-cropped into the view.
     */
    public void loadURL(String url, int defaultRes) {
        DrawableRequestBuilder<String> request = request(url, defaultRes);
        if (request != null) {
            // bitmapTransform sets the given transformations, applied in order, in place of the
            // default ones.
            request.bitmapTransform(with(new CenterCrop(getContext()))).into(this);
        }
    }

    /**
     * Fitted whole into the view.
     */
    public void loadURLFitcenter(String url, int defaultRes) {
        DrawableRequestBuilder<String> request = request(url, defaultRes);
        if (request != null) {
            request.bitmapTransform(with(new FitCenter(getContext()))).into(this);
        }
    }

    /**
     * A transformation applied to every picture; none by default.
     */
    protected Transformation<Bitmap> getTransformation() {
        return null;
    }

    /**
     * For an empty URL it shows the default resource, or clears the view, and returns null so
     * callers skip loading. A defaultRes of 0 means none, so no placeholder or error image is set.
     */
    private DrawableRequestBuilder<String> request(String url, int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            if (defaultRes != 0) {
                setImageResource(defaultRes);
            } else {
                setImageDrawable(null);
            }
            return null;
        }
        DrawableRequestBuilder<String> request = Glide.with(getContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);
        if (defaultRes != 0) {
            request = request.placeholder(defaultRes).error(defaultRes);
        }
        return request;
    }

    @SuppressWarnings("unchecked")
    private Transformation<Bitmap>[] with(Transformation<Bitmap> scale) {
        Transformation<Bitmap> transformation = getTransformation();
        if (transformation == null) {
            return new Transformation[]{scale};
        }
        return new Transformation[]{scale, transformation};
    }
}
