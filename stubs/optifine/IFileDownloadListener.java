/* Stand-in for OptiFine's IFileDownloadListener: told when a download ends. */
package optifine;

public interface IFileDownloadListener {
    void fileDownloadFinished(String url, byte[] bytes, Throwable exception);
}
