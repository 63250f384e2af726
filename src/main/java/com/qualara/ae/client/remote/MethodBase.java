package com.qualara.ae.client.remote;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Base of the HTTP methods: the path of the call, its headers and its query ("?a=b", or null).
 * In stream mode the reply body is left on the connection, which stays open until release() is
 * called.
 */
public abstract class MethodBase implements RestRequest {

    protected String uri;

    protected Map<String, String> header;

    /**
     * Appended to the URL verbatim, so it must carry its own "?".
     */
    protected String param;

    private boolean streamMode = false;

    /**
     * The method whose connection stays open for a streamed reply; release(method) skips it.
     */
    private HttpRequestBase streamed;

    protected MethodBase(String uri, Map<String, String> header, String param) {
        this.uri = uri;
        this.header = header;
        this.param = param;
    }

    /**
     * Must be called before apply() to have any effect on that call.
     */
    public void setStreamMode() {
        streamMode = true;
    }

    /**
     * The full URL of the call: the controller's base URL, the path and the query.
     */
    protected String makeURL(HttpController controller, String uri) {
        return controller.getBaseURL() + uri + (param != null ? param : "");
    }

    protected void setHeaders(HttpRequestBase method, Map<String, String> header) {
        if (header != null) {
            for (Map.Entry<String, String> e : header.entrySet()) {
                // Headers with null values are skipped, not sent empty.
                if (e.getValue() != null) {
                    method.setHeader(e.getKey(), e.getValue());
                }
            }
        }
    }

    /**
     * Adds the session of the client (its request token) and its supplementary headers.
     */
    protected void setContext(HttpRequestBase method, RemoteClient client) {
        if (client.getRequestToken() != null) {
            method.setHeader(RemoteClient.REQUEST_TOKEN, client.getRequestToken());
        }
        setHeaders(method, client.getSupplementaryHeaders());
    }

    protected RestResponse executeMethod(HttpRequestBase method, HttpController controller) throws IOException {
        RestResponse response = controller.execute(method, streamMode);
        if (streamMode) {
            // Remembered so that the finally block in apply() leaves this connection open.
            streamed = method;
        }
        return response;
    }

    /**
     * Releases the connection of the method, unless its reply is being streamed.
     */
    protected void release(HttpRequestBase method) {
        if (method != null && method != streamed) {
            method.releaseConnection();
        }
    }

    /**
     * Releases the connection of a streamed reply.
     */
    public void release() {
        // Safe to call more than once; after the first call it does nothing.
        if (streamed != null) {
            streamed.releaseConnection();
            streamed = null;
        }
    }
}
