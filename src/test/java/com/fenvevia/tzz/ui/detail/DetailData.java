package com.fenvevia.tzz.ui.detail;


import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ImageXUploadAuth;
import com.fenvevia.tzz.constant.APIService;


import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** Items for the detail tests, made through the app's own API calls the way the release screens make them. */
public final class DetailData {
    /** A 1x1 PNG. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static int files;

    private DetailData() {
    }

    /** Uploads bytes into the server's file store as the uploader does; returns the store URI. */
    public static String upload(byte[] bytes) throws Exception {
        ImageXUploadAuth auth = APIService.serviceInstance.getUploadAuth(ReplacementServer.signed()).execute().body().getData();
        String storeUri = "detail/" + (++files) + "-" + System.nanoTime() + ".png";
        HttpURLConnection http = (HttpURLConnection) new URL(ReplacementServer.get().baseUrl() + "files/" + storeUri)
                .openConnection();
        http.setRequestMethod("PUT");
        http.setDoOutput(true);
        http.setRequestProperty("X-Access-Key", auth.getAccessKeyID());
        http.setRequestProperty("X-Session-Token", auth.getSessionToken());
        try (OutputStream out = http.getOutputStream()) {
            out.write(bytes);
        }
        if (http.getResponseCode() != 200) {
            throw new AssertionError("upload refused: " + http.getResponseCode());
        }
        return storeUri;
    }

    /** Publishes an item of the signed-in user with uploaded images; returns it as the server lists it. */
    public static DataInfo publish(String classId, String title, int images, Object... extra) throws Exception {
        String[] uris = new String[images];
        for (int i = 0; i < images; i++) {
            uris[i] = upload(PNG);
        }
        Object[] pairs = Arrays.copyOf(new Object[]{"classId", classId, "title", title, "images", Arrays.asList(uris)},
                6 + extra.length);
        System.arraycopy(extra, 0, pairs, 6, extra.length);
        if (APIService.serviceInstance.postCategory(ReplacementServer.signed(pairs)).execute().body().getCode() != 0) {
            throw new AssertionError("publish refused");
        }
        List<DataInfo> mine = APIService.serviceInstance.getCategoryList(ReplacementServer.signed("classId", classId, "page", 1, "limit", 1))
                .execute().body().getData();
        return mine.get(0);
    }
}
