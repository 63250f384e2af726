/*
 * Sends an HTTP GET on behalf of the client bound to the current thread's ClientScope, wraps
 * unexpected errors in RemoteException and releases the connection unless the reply is being
 * streamed.
 */
package com.qualara.ae.client.remote;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.remote.impl.ClientScope;

import java.util.Map;

import org.apache.http.client.methods.HttpGet;

public class Get extends MethodBase {

    public Get(String uri) {
        super(uri, null, null);
    }

    public Get(String uri, Map<String, String> header) {
        super(uri, header, null);
    }

    public Get(String uri, Map<String, String> header, String param) {
        super(uri, header, param);
    }

    @Override
    public RestResponse apply() throws RemoteException {
        HttpGet method = null;
        try {
            RemoteClient client = ClientScope.get().getValue();
            HttpController controller = client.getHttpController();
            method = new HttpGet(makeURL(controller, uri));
            // The reply nonce is added only when a header map was given, and it is written into
            // the caller's own map.
            if (header != null) {
                header.put("reply-nonce", client.getReplyNonce());
                setHeaders(method, header);
            }
            setContext(method, client);
            return executeMethod(method, controller);
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException(e);
        } finally {
            release(method);
        }
    }
}
