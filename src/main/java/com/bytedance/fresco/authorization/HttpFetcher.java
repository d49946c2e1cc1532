/*
 * Runs an HTTP GET on a background thread and hands a 2xx response body to a callback, or the
 * error to onFailure. fetch queues one job on the instance's single-thread executor and returns at
 * once. The job follows up to five redirects under the scheme rule below, then calls onSuccess
 * with the open stream. The stream is closed and the connection dropped after the callback
 * returns. Both callbacks run on the executor thread.
 */
package com.bytedance.fresco.authorization;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpFetcher {

    public interface ResponseCallback {
        /**
         * Receives the open body stream; an IOException thrown here is passed to onFailure of the
         * same callback.
         */
        public void onSuccess(InputStream responseStream) throws IOException;

        public void onFailure(Throwable error);
    }

    /**
     * Used only as the connect timeout of each request in the redirect chain.
     */
    public int timeoutMillis = 30000;
    private final ExecutorService executor;

    public HttpFetcher() {
        // One worker, so the fetches of one instance run one after another in the order they were
        // queued.
        this.executor = Executors.newFixedThreadPool(1);
    }

    /*
     * Helper to format a string
     */
    public static String formatUrl(String format, Object... args) {
        // Formats with the device's default locale.
        return String.format(Locale.getDefault(), format, args);
    }

    public static HttpURLConnection openConnection(Uri uri) throws IOException {
        URL url;
        try {
            url = new URL(uri.toString());
        } catch (MalformedURLException e) {
            // A malformed URI comes out as a RuntimeException, which fetch reports through
            // onFailure.
            throw new RuntimeException(e);
        }
        // Only creates the connection; the request goes out when the response code is first read.
        return (HttpURLConnection) url.openConnection();
    }

    public void fetch(
            final Uri startUri,
            final ResponseCallback callback
    ) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Follow at most 5 redirects
                int maxRedirects = 5;
                InputStream inputStream = null;
                HttpURLConnection urlConnection = null;

                // Holds the current hop and is replaced by each redirect's Location.
                Uri uri = startUri;

                try {
                    while (true) {
                        HttpURLConnection connection = HttpFetcher.openConnection(uri);
                        connection.setConnectTimeout(timeoutMillis);

                        // Blocks until the server answers or the connect timeout runs out.
                        int responseCode = connection.getResponseCode();

                        // Only getInputStream if HTTP status code is 2xx
                        if (responseCode >= 200 && responseCode < 300) {
                            // Kept open so the body can be read; connections with other status
                            // codes are disconnected inside the loop instead.
                            urlConnection = connection;
                            break;
                        }

                        // Handle redirects
                        boolean isRedirect;

                        // 300, 301, 302, 303, 307 and 308 count as redirects, and any other status
                        // fails the fetch.
                        switch (responseCode) {
                            case HttpURLConnection.HTTP_MULT_CHOICE:
                            case HttpURLConnection.HTTP_MOVED_PERM:
                            case HttpURLConnection.HTTP_MOVED_TEMP:
                            case HttpURLConnection.HTTP_SEE_OTHER:
                                isRedirect = true;
                                break;
                            case 307:
                            case 308:
                                isRedirect = true;
                                break;
                            default:
                                isRedirect = false;
                                break;
                        }

                        if (!isRedirect) {
                            connection.disconnect();
                            throw new IOException(
                                    String.format("URL %s returned HTTP code %d", uri.toString(), responseCode)
                            );
                        }

                        String location = connection.getHeaderField("Location");
                        connection.disconnect();

                        Uri prevUri = uri;
                        // A missing Location header gives a null uri, which the check below
                        // rejects.
                        uri = (location == null) ? null : Uri.parse(location);
                        String previousScheme = prevUri.getScheme();
                        // Only a redirect that changes the scheme, and does not leave https, is followed
                        if (maxRedirects <= 0 || uri == null || uri.getScheme() == null || uri.getScheme().equals(previousScheme)
                                || ("https".equalsIgnoreCase(previousScheme) && !"https".equalsIgnoreCase(uri.getScheme()))) {
                            // The count is checked before it is decremented, so starting from 5,
                            // five redirects are followed and the sixth throws here.
                            if (maxRedirects == 0) {
                                throw new IOException(formatUrl("URL %s follows too many redirects", prevUri.toString()));
                            }

                            throw new IOException(
                                    formatUrl("URL %s returned %d without a valid redirect", prevUri.toString(), responseCode)
                            );
                        }

                        maxRedirects -= 1;
                    }

                    inputStream = urlConnection.getInputStream();
                    // Runs while the stream is open; the callback must finish reading before it
                    // returns, because finally closes the stream.
                    callback.onSuccess(inputStream);
                } catch (IOException ioe) {
                    callback.onFailure(ioe);
                } catch (RuntimeException re) {
                    // RuntimeExceptions, including a malformed URL from openConnection, also reach
                    // onFailure instead of being lost in the Future that submit returns.
                    callback.onFailure(re);
                } finally {
                    // Runs after either callback, so neither callback can keep the stream or the
                    // connection.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        });
    }
}
