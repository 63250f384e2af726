/*
 * Carries out the container operations over HTTP by turning each call into a REST request under a
 * /container/ path and mapping the reply back. Each public method builds locale headers through
 * RemoteHelpers, takes the HttpController from the shared RemoteClient, sends a Get or Put and
 * checks the status code. An unexpected status becomes a ContainerApiException carrying the
 * message and localized message read from the response. ApiExceptions pass through unchanged,
 * while other failures such as I/O, JSON parsing or casts are wrapped with an application code.
 * createURI is the one place where request paths are built from a prefix, an optional container
 * type and the target Path.
 */
package com.qualara.ae.client.remote;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ContainerApiException;
import com.qualara.ae.client.exception.FileApiException;
import com.qualara.ae.client.meta.ContainerContent;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public class RemoteContainerApi implements ContainerApi {

	/**
	 * Set once in the constructor; it supplies the locale for every header map and the
	 * HttpController that sends every request.
	 */
	private RemoteClient client;
	
	public RemoteContainerApi(RemoteClient remClient) {
		client = remClient;
	}

	@Override
	public void createContainer(Path uri, ContainerType containerType) throws ApiException {
		// Delegates with null properties, so the PUT is sent with no body.
		createContainer(uri, containerType, null);
	}
	
	@Override
	public void createContainer(Path uri, ContainerType containerType, Map<String, String> properties) throws ApiException {
		try {
			Map<String, String> headerMap = RemoteHelpers.headerMap(client.getLocale());
			// Content-Type is declared as JSON even when the properties are null and the body
			// stays null.
			headerMap.put("Content-Type", "application/json; charset=utf-8");
			HttpController http = client.getHttpController();
			byte content[] = null;
			// Properties are written as a flat JSON object of string fields, for example a map
			// with owner=x becomes an object with field owner set to x, encoded as UTF-8 bytes.
			if (properties != null) {
				JsonWriter writer = new JsonWriter(true);
				writer.openObject();
				for (String key : properties.keySet()) {
					writer.field(key, properties.get(key));
				}
				writer.closeObject();
				content = writer.toString().getBytes(Charset.forName("UTF-8"));
			}
			RestResponse response = http.send(new Put(createURI("/container/create/", uri, containerType), headerMap, content));
			// Creation accepts both 200 and 201; any other status is turned into an exception
			// built from the response's own messages.
			if (response.getCode() != HttpServletResponse.SC_OK && response.getCode() != HttpServletResponse.SC_CREATED) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ContainerApiException(msg, message, null);
			}
		} catch (ApiException c) {
			// Rethrown as is, so an exception raised for a bad status inside the try is not
			// rewrapped as UNKNOWN_ERROR by the generic catch below.
			throw c;
		} catch (Exception e) {
			throw new ContainerApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Builds the path as the prefix, then the type name and a slash if a type is given, then
	 * "~/scheme/" when the Path has a non-empty scheme, then the relative form of the Path; for
	 * example prefix "/container/create/", type T, scheme s and relative path a/b give
	 * "/container/create/T/~/s/a/b".
	 */
	private String createURI(String pre, Path uri, ContainerType type) {
		StringBuilder builder = new StringBuilder(pre);
		if (type != null) {
			builder.append(type.name()).append("/");
		}
		Path relative = uri.asRelative();
		String relPath = relative.asString();
		if (!uri.getScheme().isEmpty()) {
			builder.append("~/").append(uri.getScheme()).append("/");
		}
		builder.append(relPath);
		return builder.toString();
	}
	
	@Override
	public void openContainer(Path uri) throws ApiException {
		// The headers are built before the try, so an exception while building them is not wrapped
		// into a ContainerApiException.
		Map<String, String> headerMap = RemoteHelpers.headerMap(client.getLocale());
		try {
			HttpController http = client.getHttpController();
			// Opening and closing are plain GETs whose only result is the status, and only 200
			// counts as success.
			RestResponse response = http.send(new Get(createURI("/container/open/", uri, null), headerMap));
			if (response.getCode() != HttpServletResponse.SC_OK) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ContainerApiException(msg, message, null);
			}
		} catch (ApiException c) {
			throw c;
		} catch (Exception e) {
			throw new ContainerApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	@Override
	public void closeContainer(Path uri) throws ApiException {
		Map<String, String> headerMap = RemoteHelpers.headerMap(client.getLocale());
		try {
			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Get(createURI("/container/close/", uri, null), headerMap));
			if (response.getCode() != HttpServletResponse.SC_OK) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ContainerApiException(msg, message, null);
			}
		} catch (ApiException c) {
			throw c;
		} catch (Exception e) {
			throw new ContainerApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	@Override
	public ContainerContent getContainerItemContent(Path containerUri, String key) throws ApiException {
		Map<String, String> headerMap = RemoteHelpers.headerMap(client.getLocale());
		try {
			// getContainerResponse already throws for any status other than 200, so a returned
			// response here has status 200.
			RestResponse response = getContainerResponse(containerUri, key, headerMap);
			if (response.getCode() == HttpServletResponse.SC_OK) {
				// The body bytes are wrapped in memory, so the caller gets a stream that needs no
				// open connection.
				final InputStream content = new ByteArrayInputStream(response.getContent());
				final String mimeType = response.getHeader("Content-Type");
				long size = 0;
				try {
					String srssize = response.getHeader("Content-Length");
					// Long.valueOf throws NumberFormatException both for a missing header (null)
					// and for non-numeric text, which is why the single catch covers both cases.
					size = Long.valueOf(srssize);
				} catch (NumberFormatException e) {
					// size stays 0 when the length header is missing or invalid
				}
				// Copied into a final local so the anonymous class can capture it.
				final long contentSize = size;
				// The same stream instance is returned by every getInputStream call, so its
				// content can be read only once across callers.
				return new ContainerContent() {
					
					@Override
					public String getMimeType() {
						return mimeType;
					}
					
					@Override
					public InputStream getInputStream() {
						return content;
					}
					
					@Override
					public long getSize() {
						return contentSize;
					}
				};
				
			} else {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ContainerApiException(msg, message, null);
			}
		} catch (ApiException c) {
			throw c;
		} catch (Exception e) {
			// Failures other than ApiException on this path use FILESYSTEM_CANNOT_READ_CONTAINER
			// rather than UNKNOWN_ERROR.
			throw new ContainerApiException(ApplicationCode.FILESYSTEM_CANNOT_READ_CONTAINER, e);
		}
	}
	
	@Override
	public void putContainerItemContent(Path containerUri, String key, String mimeType, InputStream content) throws ApiException {
		try {
			// The whole input stream is read into memory first because Put takes the body as a
			// byte array.
			byte []data = IOUtils.toRawBytes(content);
			Map<String, String> headerMap = RemoteHelpers.headerMap(client.getLocale());
			headerMap.put("Content-Type", mimeType);
			// Accept-Language is set as language-country from the client locale, for example en
			// and US give "en-US"; a locale with no country gives "en-".
			headerMap.put("Accept-Language", client.getLocale().getLanguage() + "-" + client.getLocale().getCountry());
			HttpController http = client.getHttpController();
			// The key goes into the path before the container part, for example key k1 gives
			// "/container/add/k1/" followed by the container path.
			RestResponse response = http.send(new Put(createURI("/container/add/" + key + "/", containerUri, null), headerMap, data));
			if (response.getCode() != HttpServletResponse.SC_OK && response.getCode() != HttpServletResponse.SC_CREATED) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ContainerApiException(msg, message, null);
			}
		} catch (ApiException c) {
			throw c;
		} catch (Exception e) {
			throw new ContainerApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	@Override
	public Collection<String> getContainerKeys(Path containerUri) throws ApiException {
		Map<String, String> headerMap = RemoteHelpers.headerMap(client.getLocale());
		try {
			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Get(createURI("/container/keys/", containerUri, null), headerMap));
			if (response.getCode() != HttpServletResponse.SC_OK) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ContainerApiException(msg, message, null);
			}
			List<String> list = new ArrayList<>();
			// The body is decoded as UTF-8 and cast to a JSON array, and each element's text is
			// added in order, so a body holding "a" and "b" yields the list [a, b]; a body that is
			// not an array fails the cast and ends as UNKNOWN_ERROR.
			JSONArray array = (JSONArray) JSON.parse(new String(response.getContent(), "UTF-8"));
			for (int r = 0; r < array.size(); r++) {
				list.add(array.get(r).toString());
			}			
			return list;	
		} catch (ApiException c) {
			throw c;
		} catch (Exception e) {
			throw new ContainerApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	@Override 
	public int getContainerKeyCount(Path containerUri) throws ApiException {
		Map<String, String> headerMap = RemoteHelpers.headerMap(client.getLocale());
		try {
			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Get(createURI("/container/count/", containerUri, null), headerMap));
			if (response.getCode() != HttpServletResponse.SC_OK) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ContainerApiException(msg, message, null);
			}
			int count = 0;
			JSONObject object = (JSONObject) JSON.parse(new String(response.getContent(), "UTF-8"));
			// The reply must be an object with a count field, for example a count of 3 returns 3;
			// a missing field gives null, whose toString throws, which is wrapped as
			// UNKNOWN_ERROR.
			count = Integer.valueOf(object.get("count").toString());
			return count;	
		} catch (ApiException c) {
			throw c;
		} catch (Exception e) {
			throw new ContainerApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	@Override
	public Map<String, String> getContainerAttributes(Path containerUri) throws ApiException {
		Map<String, String> headerMap = RemoteHelpers.headerMap(client.getLocale());
		try {
			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Get(createURI("/container/attributes/", containerUri, null), headerMap));
			if (response.getCode() != HttpServletResponse.SC_OK) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ContainerApiException(msg, message, null);
			}
			Map<String, String> list = new HashMap<>();
			JSONObject array = (JSONObject) JSON.parse(new String(response.getContent(), "UTF-8"));
			// Every value is turned into its text, so numeric or boolean attributes come back as
			// strings; a JSON null value makes toString throw and ends as UNKNOWN_ERROR.
			for (Object key : array.keySet()) {
				list.put(key.toString(), array.get(key).toString());
			}			
			return list;	
		} catch (ApiException c) {
			throw c;
		} catch (Exception e) {
			throw new ContainerApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	@Override
	public void putContainerAttributes(Path containerUri, Map<String, String> attributes, boolean deleteExisting) throws ApiException {
		try {
			Map<String, String> headerMap = RemoteHelpers.headerMap(client.getLocale());
			headerMap.put("Content-Type", "application/json; charset=utf-8");
			// deleteExisting travels as the replaceAll header with the text "true" or "false"
			// rather than in the JSON body.
			headerMap.put("replaceAll", new Boolean(deleteExisting).toString());
			JsonWriter writer = new JsonWriter(true);
			writer.openObject();
			// attributes must not be null, since its keys are iterated without a check; an empty
			// map sends an empty JSON object.
			for (String key : attributes.keySet()) {
				writer.field(key, attributes.get(key));
			}
			writer.closeObject();
			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Put(createURI("/container/attributes/", containerUri, null), headerMap, writer.toString().getBytes(Charset.forName("UTF-8"))));
			// Unlike creation and adding items, which also accept 201, setting attributes accepts
			// only 200.
			if (response.getCode() != HttpServletResponse.SC_OK) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ContainerApiException(msg, message, null);
			}
		} catch (ApiException c) {
			throw c;
		} catch (Exception e) {
			throw new ContainerApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	/**
	 * Sends GET to "/container/item/<key>/" followed by the container path and returns the
	 * response only when the status is 200, throwing a ContainerApiException built from the
	 * response otherwise.
	 */
	private RestResponse getContainerResponse(Path containerUri, String key, Map<String, String> headerMap) throws FileApiException {
		try {
			HttpController http = client.getHttpController();
			RestResponse response = http.send(new Get(createURI("/container/item/" + key + "/",containerUri, null), headerMap));
			if (response.getCode() != HttpServletResponse.SC_OK) {
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ContainerApiException(msg, message, null);
			}
			return response;
		} catch (ApiException c) {
			throw c;
		} catch (Exception e) {
			throw new ContainerApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
}
