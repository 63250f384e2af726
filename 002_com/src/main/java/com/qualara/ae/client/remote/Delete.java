/*
 * Sends an HTTP DELETE on behalf of the remote client bound to the current ClientScope. It uses
 * that client's HttpController to build the URL and run the request, and releases the method
 * afterwards.
 */
package com.qualara.ae.client.remote;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.remote.impl.ClientScope;

import java.util.Map;

import org.apache.commons.httpclient.methods.DeleteMethod;

public class Delete extends MethodBase
{
    public Delete(final String uri, final Map<String, String> header)
    {
        super(uri, header, (String)null);
    }

    public Delete(final String uri, final Map<String, String> header, final String param)
    {
        super(uri, header, param);
    }

    @Override
    public RestResponse apply() throws RemoteException
    {
        DeleteMethod deleteMethod = null;
        try
        {
            // The scope must already hold a RemoteClient, and any failure from here on is wrapped
            // as RemoteException.
            RemoteClient current = (RemoteClient) ClientScope.get().getValue();
            HttpController control = current.getHttpController();
            deleteMethod = new DeleteMethod(makeURL(control, uri));

            if (null != header)
            {
                // add common reply nonce to header
                header.put("reply-nonce", current.getReplyNonce());
                setHeaders(deleteMethod, header);
            }
            setContext(deleteMethod, current);

            return executeMethod(deleteMethod, control);
        }
        catch (ApiException e)
        {
            // API errors pass through with their own type instead of being wrapped.
            throw e;
        }
        catch (Exception e)
        {
            throw new RemoteException(e);
        }
        finally
        {
            // Runs on every path, and deleteMethod is still null if the failure came before it was
            // built.
            release(deleteMethod);
        }
    }
}
