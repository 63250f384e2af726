/*
 * Sends one GET to a fixed URL and returns the status code with the whole body held in memory.
 */
package com.qualara.ae.mapservices.restclient.impl;

import com.qualara.ae.mapservices.restclient.exception.EsriClientRequestException;
import com.qualara.ae.mapservices.restclient.i18n.Messages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET request of a map service query URL.
 */
public class Get implements Call {

	private final String url;

	public Get(String url) {
		this.url = url;
	}

	/**
	 * The reply of any status; a service that cannot be reached fails with
	 * MAP_SERVICE_CANNOT_ACCESS.
	 */
	@Override
	public RestResponse apply() throws EsriClientRequestException {
		// MalformedURLException is also an IOException, so a bad URL also ends as
		// MAP_SERVICE_CANNOT_ACCESS.
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			try {
				int code = con.getResponseCode();
				// Statuses of 400 and up are read from the error stream, which may be null; the
				// body is then empty.
				InputStream in = code < 400 ? con.getInputStream() : con.getErrorStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				if (in != null) {
					try {
						byte[] buf = new byte[8192];
						for (int n; (n = in.read(buf)) > 0;) {
							body.write(buf, 0, n);
						}
					} finally {
						in.close();
					}
				}
				return new RestResponse(code, body.toByteArray());
			} finally {
				// Disconnects even if reading fails.
				con.disconnect();
			}
		} catch (IOException e) {
			throw new EsriClientRequestException(Messages.MAP_SERVICE_CANNOT_ACCESS, e, url);
		}
	}
}
