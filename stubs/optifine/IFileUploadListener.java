/* Stand-in for OptiFine's IFileUploadListener: told when an upload ends. */
package optifine;

public interface IFileUploadListener {
    void fileUploadFinished(String url, byte[] content, Throwable exception);
}
