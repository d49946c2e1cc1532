// Stand-in for the AppLog SDK's INetworkClient: posts a body and returns the answer, throwing on failure.
package com.bytedance.applog.network;

import java.io.IOException;
import java.util.Map;

public interface INetworkClient {
    String a(String url, byte[] body, Map<String, String> headers) throws IOException;
}
