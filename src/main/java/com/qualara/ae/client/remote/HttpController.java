/*
 * Holds one Apache HTTP client, with a pooled connection manager and a shared cookie store, for a
 * single remote client and server. Callers pass RestRequest objects to send, which runs them with
 * this controller's client in ClientScope; Get and Put find the client there, build their URL from
 * getBaseURL and call execute. The secure flag and root context are read each time a URL is built,
 * so changing them affects only later requests.
 */
package com.qualara.ae.client.remote;

import com.qualara.ae.client.remote.impl.ClientScope;
import com.qualara.utilities.thread.ThreadScope;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Sends the requests of one remote client to its server over a pool of HTTP connections; the
 * cookies the server sets are kept for the session.
 */
public class HttpController {

    private static final Logger log = LogManager.getLogger(HttpController.class);

    final String server;

    final int port;

    final BasicCookieStore cookieStore = new BasicCookieStore();

    private final RemoteClient client;

    private final CloseableHttpClient httpClient;

    private boolean secure = false;

    private String rootContext = "";

    /**
     * connectCount caps both the whole pool and each route; since every request goes to one server
     * and port, both limits come to the same number. connectionTimeout, in milliseconds, is used
     * for connecting and for waiting on socket reads.
     */
    public HttpController(String server, int port, int connectCount, int connectionTimeout, RemoteClient client) {
        this.server = server;
        this.port = port;
        this.client = client;
        PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager();
        connections.setMaxTotal(connectCount);
        connections.setDefaultMaxPerRoute(connectCount);
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(connectionTimeout)
                .setSocketTimeout(connectionTimeout)
                .build();
        httpClient = HttpClients.custom()
                .setConnectionManager(connections)
                .setDefaultRequestConfig(config)
                .setDefaultCookieStore(cookieStore)
                .build();
    }

    public void useSecureConnection(boolean secure) {
        this.secure = secure;
    }

    public boolean isSecureConnection() {
        return secure;
    }

    /**
     * The path under which the server's REST API is served, such as "/analytics".
     */
    public void setRootContext(String rootContext) {
        this.rootContext = rootContext;
    }

    public String getRootContext() {
        return rootContext;
    }

    /**
     * The URL the paths of the calls are appended to.
     */
    String getBaseURL() {
        String context = rootContext == null ? "" : rootContext;
        if (!context.isEmpty() && !context.startsWith("/")) {
            context = "/" + context;
        }
        if (context.endsWith("/")) {
            context = context.substring(0, context.length() - 1);
        }
        return (secure ? "https" : "http") + "://" + server + ":" + port + context;
    }

    /**
     * Runs the request on behalf of this controller's client.
     */
    public RestResponse send(final RestRequest request) throws RemoteException {
        // The request runs inside ClientScope's doWith with this controller's client, which is how
        // Get and Put reach the controller through ClientScope.get().getValue().
        return ClientScope.get().doWith(client, new ThreadScope.ScopeEx2<RestResponse, RemoteException, RuntimeException>() {
            @Override
            public RestResponse apply() throws RemoteException {
                return request.apply();
            }
        });
    }

    /**
     * Sends the request and, when it could not be made, sends it once more.
     */
    public RestResponse sendWithRetry(RestRequest request) throws RemoteException {
        // Only RemoteException leads to a second try; ApiException and other runtime exceptions
        // pass straight through. The second send is not caught, so its failure reaches the caller.
        // Get and Put rebuild their HTTP method in each apply, so the retry asks the client for
        // its reply nonce again.
        try {
            return send(request);
        } catch (RemoteException e) {
            if (log.isEnabled(Level.WARN)) {
                log.warn("Request failed, sending it again: " + e.getMessage());
            }
            return send(request);
        }
    }

    /**
     * Executes the method; the body is read into memory, or in stream mode left on the open
     * connection.
     */
    RestResponse execute(HttpRequestBase method, boolean streamMode) throws IOException {
        HttpClientContext context = HttpClientContext.create();
        // The shared cookie store is put on each request's context, so cookies set by one reply
        // are sent with later requests.
        context.setCookieStore(cookieStore);
        HttpResponse response = httpClient.execute(method, context);
        // When a header name repeats in the reply, the last value wins.
        Map<String, String> headers = new HashMap<String, String>();
        for (Header h : response.getAllHeaders()) {
            headers.put(h.getName(), h.getValue());
        }
        int code = response.getStatusLine().getStatusCode();
        // A reply without an entity yields null content in either mode.
        if (response.getEntity() == null) {
            return new RestResponse(code, (byte[]) null, headers);
        }
        if (streamMode) {
            // The content stream is handed over unread, so the connection stays in use until the
            // caller releases it through MethodBase.release().
            return new RestResponse(code, response.getEntity().getContent(), headers);
        }
        // The whole body is read into memory here, which lets the calling method release the
        // connection straight away.
        return new RestResponse(code, EntityUtils.toByteArray(response.getEntity()), headers);
    }
}
