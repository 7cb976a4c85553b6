/* Stand-in for OptiFine's HttpPipelineRequest: a request waiting in a pipeline. */
package optifine;

public class HttpPipelineRequest {
    private final HttpRequest httpRequest;

    public HttpPipelineRequest(HttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    public HttpRequest getHttpRequest() {
        return httpRequest;
    }
}
