package com.ss.union.game.sdk.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import f.e.a.a.a.a.e.ExecutorHolder;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

/**
 * Loads an image from a URL into an ImageView: the download runs on a pool thread and the bitmap is
 * set on the main thread. If the image cannot be loaded the view keeps what it shows.
 */
public class Glide {
    private String url;

    /**
     * The context is not needed by this loader; it is taken for the caller's form.
     */
    public static Glide with(Context context) {
        // A fresh instance per call, so the url of one load is never shared with another.
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public void into(final ImageView imageView) {
        // The url is copied now, so a later load() on this instance does not change this download.
        final String source = url;
        ExecutorHolder.executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(source);
                // A failed download or an undecodable image leaves the view unchanged, and nothing
                // is reported.
                if (bitmap == null) {
                    return;
                }
                // Views may only be touched on the main thread.
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private static Bitmap download(String source) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            try {
                InputStream in = connection.getInputStream();
                // decodeStream returns null when the bytes are not an image.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                return bitmap;
            } finally {
                // Disconnects even when reading throws.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
