/*
 * Builds fixtures for the publishing-screen tests. image writes a tiny solid-colour PNG to the
 * cache dir and wraps it through media, and picked packs such media into a PictureSelector result
 * Intent. item forces a RecyclerView layout to reach one row's view. newestPosts calls the live
 * home-feed endpoint with a signed parameter map. fetch and bytes return the raw bytes of a URL
 * and of a picked file, and bytes can only read a file that image has already written.
 */
package com.fenvevia.tzz.ui.release;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helpers for the publishing screens: picked files, picker results, list clicks, the server's feed. */
final class ReleaseKit {
    private ReleaseKit() {
    }

    /** A small PNG under the app's cache dir, as the picker hands it back. */
    static LocalMedia image(Context context, String name, int color) throws IOException {
        // The same name maps to the same file, so a second call with that name overwrites the
        // first image.
        File file = new File(context.getCacheDir(), name + ".png");
        // The 4x3 size here must match the width and height that media hard-codes.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return media(file.getAbsolutePath());
    }

    /**
     * Sets both paths to the same string and fixes the mime type to PNG at 4x3, whatever file is
     * at path.
     */
    static LocalMedia media(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setAndroidQToPath(path);
        media.setMimeType("image/png");
        media.setWidth(4);
        media.setHeight(3);
        return media;
    }

    static LocalMedia image(Context context, String name) throws IOException {
        // Every image made through this overload is red, so give different colours when two files
        // must differ in content.
        return image(context, name, Color.RED);
    }

    /** The gallery picker's result as PictureSelector returns it. */
    static android.content.Intent picked(LocalMedia... media) {
        // The varargs are copied into a new ArrayList, so a call with no arguments yields a result
        // holding an empty list.
        return PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media)));
    }

    /** Lays the list out and returns the item view at position. */
    static View item(RecyclerView list, int position) {
        // scrollToPosition only records the target, and the exact 1080x4000 measure and layout
        // that follow make the list bind holders. A position that still isn't laid out gives a
        // null holder and a NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The newest posts of the server's home feed, asked for the way the app asks. */
    static List<DataInfo<?>> newestPosts() throws IOException {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("appId", "1");
        // The timestamp is sent in seconds, not milliseconds.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("page", 1);
        map.put("limit", 10);
        // The sign is computed last, from the map while it holds only the five entries above it.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        List<DataInfo<?>> posts = new ArrayList<>();
        // execute() is a blocking network call, and a response without a body makes getData()
        // throw a NullPointerException.
        for (DataInfo<?> post : APIService.serviceInstance.getHomeList(map).execute().body().getData()) {
            posts.add(post);
        }
        return posts;
    }

    static DataInfo<?> newestPost() throws IOException {
        // An empty feed makes this throw IndexOutOfBoundsException.
        return newestPosts().get(0);
    }

    static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop ends when read returns -1 at end of stream. With a 4096-byte buffer, read
            // otherwise returns at least 1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    static byte[] bytes(LocalMedia media) throws IOException {
        // Reads getPath, which equals the Android Q path for any media built by media().
        return java.nio.file.Files.readAllBytes(new File(media.getPath()).toPath());
    }
}
