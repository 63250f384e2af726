package com.qualara.ae.client.remote;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.remote.impl.ClientScope;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class Post extends MethodBase {

    private byte[] body;

    private InputStream content;

    private List<Tuple2<String, String>> multiparts;

    private boolean chunked = false;


    /**
     * Post constructor.
     *
     * @param uri URL to call
     * @param header headers to set
     * @param body body to send
     */
    public Post(final String uri, final Map<String, String> header, final byte[] body) {
        super(uri, header, null);

        this.body = body;
    }

    /**
     * Post constructor.
     *
     * @param uri URL to call
     * @param header headers to set
     * @param body body to send
     * @param chunked transfer in chunk mode
     */
    public Post(final String uri, final Map<String, String> header, final byte[] body, final boolean chunked) {
        super(uri, header, null);

        this.body = body;
        this.chunked = chunked;
    }

    /**
     * Post constructor.
     *
     * @param uri URL to call
     * @param header headers to set
     * @param content stream content to send to server
     */
    public Post(final String uri, final Map<String, String> header, final InputStream content) {
        super(uri, header, null);

        this.content = content;
    }

    /**
     * Post constructor.
     *
     * @param uri URL to call
     * @param header headers to set
     * @param multiparts list of multiparts
     */
    public Post(final String uri, final Map<String, String> header, final List<Tuple2<String, String>> multiparts) {
        super(uri, header, null);

        this.multiparts = multiparts;
    }

    /**
     * Entity precedence is stream, then byte array, then multiparts. Only when none is set are the
     * authentication headers added.
     */
    @Override
    public RestResponse apply() throws RemoteException {
        HttpPost method = null;

        try {
            final RemoteClient client = (RemoteClient) ClientScope.get().getValue();
            final HttpController controller = client.getHttpController();
            method = new HttpPost(makeURL(controller, uri));
            // The reply nonce is added only when a header map was given, and it is put into that
            // caller's map, changing it.
            if (header != null) {
                header.put("reply-nonce", client.getReplyNonce());
                setHeaders(method, header);
            }
            setContext(method, client);
            if (content != null) {
                method.setEntity(new InputStreamEntity(content));
            } else if (body != null) {
                method.setEntity(new ByteArrayEntity(body));
            } else if (multiparts != null) {
                final MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                // Every text part is sent as text/plain with UTF-8, so non-ASCII values keep their
                // encoding.
                final ContentType contentType = ContentType.create(ContentType.DEFAULT_TEXT.getMimeType(), "UTF-8");
                for (int i = 0; i < multiparts.size(); i++) {
                    final Tuple2<String, String> part = multiparts.get(i);
                    multipartEntityBuilder.addTextBody(part._1(), part._2(), contentType);
                }

                method.setEntity(multipartEntityBuilder.build());
            } else {
                setHeaders(method, client.getAuthenticationHeaders());
            }

            // Chunked mode needs an entity. The byte-array constructor is the only one that sets
            // it, and it also sets a body.
            if (chunked) {
                ((AbstractHttpEntity) method.getEntity()).setChunked(true);
            }

            return executeMethod(method, controller);
        }
        catch (final ApiException e) {
            throw e;
        }
        catch (final Exception e) {
            throw new RemoteException(e);
        }
        finally {
            // The method is released on every path, including failures before the request is sent.
            release(method);
        }
    }


}
