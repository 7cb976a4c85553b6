/*
 * Posts a byte array with the given headers to a URL on its own thread and tells a listener how it
 * went. run calls the listener once per upload, passing null as the exception on success or the
 * caught exception on failure; the getters return the constructor arguments.
 */
package optifine;

import java.util.Map;

public class FileUploadThread extends Thread {
    private String urlString;
    private IFileUploadListener listener;
    private byte[] content;
    private Map headers;

    public FileUploadThread(String urlString, Map headers, byte[] content, IFileUploadListener listener) {
        this.urlString = urlString;
        this.headers = headers;
        this.content = content;
        this.listener = listener;
    }

    public String getUrlString() {
        return this.urlString;
    }

    public IFileUploadListener getListener() {
        return this.listener;
    }

    public byte[] getContent() {
        return this.content;
    }

    @Override
    public void run() {
        try {
            HttpUtils.post(this.urlString, this.headers, this.content);
            this.listener.fileUploadFinished(this.urlString, this.content, null);
        } catch (Exception e) {
            this.listener.fileUploadFinished(this.urlString, this.content, e);
        }
    }
}
