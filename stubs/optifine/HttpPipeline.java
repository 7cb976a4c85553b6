/* Stand-in for OptiFine's HttpPipeline: a GET through java.net; the body when the status is 200. */
package optifine;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public final class HttpPipeline {
    private HttpPipeline() {
    }

    public static byte[] get(String url, Proxy proxy) throws IOException {
        // Each call opens its own connection here; OptiFine pipelines requests over shared
        // per-host sockets.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP response: " + connection.getResponseCode());
            }
            return Config.readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }
}
