/*
 * Wraps Glide so that callers can load a URL into an ImageView in one call, optionally at a fixed
 * size and with a progress bar. with() builds a fresh loader bound to a context. Every sized load
 * goes through request(), which turns the size word into a Glide override. The loader variants
 * attach a listener that hides the bar and runs a callback once the load ends.
 */
package com.OBRERIO.traderonline.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images into views through Glide. The size word picks the loaded size: "small" for cards,
 * "medium" for previews, anything else the full image.
 */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * No override is set, so Glide sizes the image to fit the view.
     */
    public void load(ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public void load(ImageView imageView, String url, String size) {
        request(url, size).into(imageView);
    }

    /**
     * "full" matches no case in request(), so it falls to the original-size branch.
     */
    public void loadFull(ImageView imageView, String url) {
        load(imageView, url, "full");
    }

    public void loadImageWithLoader(ImageView imageView, String url, String size, ProgressBar loader) {
        loadImageWithLoader(imageView, url, size, loader, null);
    }

    /** Shows the loader while loading; when the load ends, either way, hides it and runs onDone. */
    public void loadImageWithLoader(ImageView imageView, String url, String size, ProgressBar loader, Runnable onDone) {
        // loader may be null; then only the image and the callback are handled.
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
        request(url, size).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                done(loader, onDone);
                // Returning false from both callbacks lets Glide go on to set the image, or its
                // error drawable, on the view itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                done(loader, onDone);
                return false;
            }
        }).into(imageView);
    }

    /** Floor plans are shown whole, never cropped. */
    public void loadFloorplan(ImageView imageView, String url, ProgressBar loader) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        loadImageWithLoader(imageView, url, "full", loader);
    }

    private static void done(ProgressBar loader, Runnable onDone) {
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    private RequestBuilder<Drawable> request(String url, String size) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        // A switch on a null String throws NullPointerException, so size must not be null.
        switch (size) {
            case "small":
                // Both fixed sizes keep a 4:3 ratio: 320x240 and 800x600.
                return request.override(320, 240);
            case "medium":
                return request.override(800, 600);
            default:
                // Target.SIZE_ORIGINAL asks Glide for the source's own pixel size, not the view's.
                return request.override(Target.SIZE_ORIGINAL);
        }
    }
}
