/*
 * Sends an HTTP DELETE through the client bound to the current scope and returns the executed
 * response.
 */
package com.qualara.ae.client.remote;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.remote.impl.ClientScope;

import java.util.Map;

import org.apache.http.client.methods.HttpDelete;

public class Delete extends MethodBase {

	public Delete(String uri, Map<String, String> header) {
		super(uri, header, null);
	}

	public Delete(String uri, Map<String, String> header, String param) {
		super(uri, header, param);
	}


	@Override
	public RestResponse apply() throws RemoteException {

		HttpDelete method = null;
		try {
			// apply must run where a RemoteClient is in the current ClientScope, or the cast fails
			// and the error is wrapped in RemoteException.
			RemoteClient client = (RemoteClient) ClientScope.get().getValue();
			HttpController controller = client.getHttpController();

			// prepare method
			method = new HttpDelete(makeURL(controller, uri));
			// With a null header map, no headers and no nonce are sent. Otherwise the caller's map
			// gains reply-nonce, so that map must be mutable.
			if ( header != null ) {
				header.put("reply-nonce", client.getReplyNonce());
				setHeaders(method, header);
			}
			setContext(method, client);
			return executeMethod(method, controller);

		}  catch (ApiException e)    {    
            throw e; 
        }  catch (Exception e) {
			throw new RemoteException(e);
		} finally {
			// Runs after both success and failure, so the request is released either way.
			release(method);
		}

	}
}
