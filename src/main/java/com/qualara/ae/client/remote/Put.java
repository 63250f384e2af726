/*
 * Sends an HTTP PUT on behalf of the client bound to the current thread's ClientScope, with an
 * optional body given either as a byte array or as an input stream.
 */
package com.qualara.ae.client.remote;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.remote.impl.ClientScope;

import java.io.InputStream;
import java.util.Map;

import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.InputStreamEntity;

public class Put extends MethodBase {

    private byte[] body;

    private InputStream content;

    public Put(String uri, Map<String, String> header) {
        super(uri, header, null);
    }

    public Put(String uri, Map<String, String> header, byte[] body) {
        super(uri, header, null);
        this.body = body;
    }

    public Put(String uri, Map<String, String> header, InputStream content) {
        super(uri, header, null);
        this.content = content;
    }

    @Override
    public RestResponse apply() throws RemoteException {
        HttpPut method = null;
        try {
            RemoteClient client = ClientScope.get().getValue();
            HttpController controller = client.getHttpController();
            method = new HttpPut(makeURL(controller, uri));
            if (header != null) {
                // The reply nonce goes into the caller's header map, and only when a map was
                // given.
                header.put("reply-nonce", client.getReplyNonce());
                setHeaders(method, header);
            }
            setContext(method, client);
            // Each constructor sets at most one of content and body; if both were somehow set, the
            // stream would win. With neither, the PUT is sent without an entity. An
            // InputStreamEntity built without a length reports an unknown length and reads the
            // stream while it is sent.
            if (content != null) {
                method.setEntity(new InputStreamEntity(content));
            } else if (body != null) {
                method.setEntity(new ByteArrayEntity(body));
            }
            return executeMethod(method, controller);
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException(e);
        } finally {
            // The connection is released once the reply has been read, except for a streamed
            // reply, which the caller releases later through release().
            release(method);
        }
    }
}
