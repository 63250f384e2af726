package com.qualara.ae.esri.metastore.http;

import com.qualara.ae.esri.metastore.i18n.Messages;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

import java.io.IOException;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.GetMethod;

/**
 * A GET request of a map service URL with a query string (such as "f=pjson"), sent with the
 * client of the connection that HttpCon.send binds to the query scope.
 */
public class Get implements Call {

	private final String url;
	private final String query;

	public Get(String url, String query) {
		this.url = url;
		this.query = query;
	}

	@Override
	public HttpResp apply() throws LocException {
		// The connection comes from the query scope, so apply has to run within HttpCon.send.
		HttpCon con = QueryScope.get().getValue();
		GetMethod get = new GetMethod(url);
		// A null query sends the URL as it stands.
		if (query != null) {
			get.setQueryString(query);
		}
		try {
			int code = con.httpClient.executeMethod(get);
			// Every status code is returned rather than thrown, and the body is read before the
			// connection is released.
			return new HttpResp(code, get.getResponseBody());
		} catch (HttpException e) {
			throw new LocException(new LocMsg(Messages.OCCUR_HTTP_EXCEPTION, new Object[] {e.getLocalizedMessage()}), e);
		} catch (IOException e) {
			throw new LocException(new LocMsg(Messages.OCCUR_IO_EXCEPTION, new Object[] {e.getLocalizedMessage()}), e);
		} finally {
			// Runs on every path, so the connection goes back to the client even after a failure.
			get.releaseConnection();
		}
	}
}
