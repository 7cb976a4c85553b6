/* Stand-in for OptiFine's HttpPipelineConnection: one host's queue of requests and its socket. */
package optifine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class HttpPipelineConnection {
    private final String host;
    private final int port;
    private final Proxy proxy;
    private final BlockingQueue<HttpPipelineRequest> toSend = new LinkedBlockingQueue<>();
    private final List<HttpPipelineRequest> sent = new ArrayList<>();
    private Socket socket;
    private Exception lastException;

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

    public void addRequest(HttpPipelineRequest request) {
        toSend.add(request);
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

    public synchronized void onRequestSent(HttpPipelineRequest request) {
        sent.add(request);
    }

    public synchronized void onExceptionSend(HttpPipelineRequest request, Exception exception) {
        lastException = exception;
    }

    public synchronized List<HttpPipelineRequest> getSentRequests() {
        return sent;
    }

    public synchronized Exception getLastException() {
        return lastException;
    }
}
