/* Stand-in for OptiFine's HttpPipelineConnection: one host's queue of requests and its socket. */
package optifine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class HttpPipelineConnection {
    private final String host;
    private final int port;
    private final Proxy proxy;
    private final BlockingQueue<HttpPipelineRequest> toSend = new LinkedBlockingQueue<>();
    private Socket socket;

    public HttpPipelineConnection(String host, int port, Proxy proxy) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setSocket(Socket socket) {
        this.socket = socket;
    }

    public HttpPipelineRequest getNextRequestSend() throws InterruptedException {
        return toSend.take();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    /**
     * Both send callbacks do nothing in this stub, unlike OptiFine, where they update the
     * connection's request bookkeeping.
     */
    public void onRequestSent(HttpPipelineRequest request) {
    }

    public void onExceptionSend(HttpPipelineRequest request, Exception exception) {
    }
}
