/*
 * Downloads one URL on its own thread through HttpPipeline, using the client's proxy. It then
 * reports either the bytes or the caught exception to the listener.
 */
package optifine;

import net.minecraft.client.Minecraft;

public class FileDownloadThread extends Thread {
    private IFileDownloadListener listener = null;
    private String urlString = null;

    public FileDownloadThread(String urlString, IFileDownloadListener listener) {
        this.listener = null;
        this.urlString = urlString;
        this.listener = listener;
    }

    public String getUrlString() {
        return this.urlString;
    }

    @Override
    public void run() {
        try {
            final byte[] abyte = HttpPipeline.get(this.urlString, Minecraft.getMinecraft().getProxy());
            // The listener is called on this download thread, so it must hand results to other
            // threads itself; success passes a null exception.
            this.listener.fileDownloadFinished(this.urlString, abyte, null);
        } catch (Exception exception) {
            // Failure passes null data with the exception.
            this.listener.fileDownloadFinished(this.urlString, null, exception);
        }
    }

    public IFileDownloadListener getListener() {
        return this.listener;
    }
}
