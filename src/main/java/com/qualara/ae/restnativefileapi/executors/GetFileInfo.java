/*
 * Answers GET requests under /nfs/info/ with a JSON description of one file: its MIME type, size
 * and modification time, plus a sheetNames array when the file has attributes. The file is looked
 * up through the requesting user's native file API, and every response, including errors, carries
 * a deprecated header.
 */
package com.qualara.ae.restnativefileapi.executors;

import com.qualara.ae.client.NativeFileApi;
import com.qualara.ae.client.meta.FileInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetFileInfo implements DefaultRequestExecutor {

	private static GetFileInfo THIS = new GetFileInfo();
	private static final Logger log = LogManager.getLogger(GetFileInfo.class);

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			NativeFileApi local = serv.getClient(user, request.getLocale()).getNativeFileApi();
			Path p = request.getUriAsPath();
			// The file-scheme source is the part of the URI path that subPath(2) yields, made
			// absolute.
			Path source = new Path("file", p.subPath(2).asAbsolute().asString());
			FileInfo fileInfo = local.getFileInfo(source);
			return createResponse(fileInfo).addHeader("deprecated", "true");
		} catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale()).addHeader("deprecated", "true");
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale()).addHeader("deprecated", "true");
		}
	}

	/**
	 * Returns the shared instance; execute reads the request from RequestState rather than from
	 * fields.
	 */
	public RequestExecutor newInstance() {
		return THIS;
	}

	/**
	 * Writes a single JSON object. The sheetNames field appears only when the attribute set is
	 * non-null, and its entries are read from the list stored under that key and written in list
	 * order.
	 */
	private HTTPResponse createResponse(FileInfo fileInfo) throws IOException {
		JsonWriter writer = new JsonWriter(true);
		writer.openObject();
		writer.field("mimeType", getContentType(fileInfo.getMimeType()));
		writer.field("size", Long.valueOf(fileInfo.getSize()));
		writer.field("modified", Long.valueOf(fileInfo.getModifiedDate()));
		Properties attribute = fileInfo.getAttributes();
		if (attribute != null) {
			List<String> sheetNames = (List<String>) attribute.get("sheetNames");
			writer.field("sheetNames").openArray();
			for (int i = 0; i < sheetNames.size(); ++i) {
				String sheet = sheetNames.get(i);
				writer.value(sheet);
			}
			writer.closeArray();
		}
		writer.closeObject();
		JsonResponse response = new JsonResponse(200, writer.toString());
		return response.addHeader("deprecated", "true");
	}

	/**
	 * Appends a UTF-8 charset parameter only to types ending in +xml. For example,
	 * application/xhtml+xml becomes application/xhtml+xml;charset=utf-8, while text/plain and null
	 * come back unchanged.
	 */
	private String getContentType(String mimeType) {
		if (mimeType != null && mimeType.endsWith("+xml")) {
			return mimeType + ";charset=utf-8";
		}
		return mimeType;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/nfs/info/*", HTTPMethod.GET) };
	}
}
