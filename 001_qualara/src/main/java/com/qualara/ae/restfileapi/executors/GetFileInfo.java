package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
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
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetFileInfo implements DefaultRequestExecutor {
	private static GetFileInfo THIS = new GetFileInfo();
	private static final Logger log = LogManager.getLogger(GetFileInfo.class);
	
	public HTTPResponse execute() {
		// Like the other executors, the request is read from RequestState rather than passed in.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar
					.get().getService(LocalClientService.class);
			FileApi local = serv.getClient(user, request.getLocale())
					.getFileApi();
			Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 2);

			FileInfo fileInfo = local.getFileInfo(source);

			// createResponse runs inside the try, so a failure while writing the JSON is also
			// turned into an error response.
			return createResponse(fileInfo);

		} catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if(log.isEnabled(Level.ERROR))
			{
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/fs/info/?/*", HTTPMethod.GET) };
	}

	/**
	 * Output has the form {"mimeType":..., "size":..., "modified":...} with an optional
	 * "sheetNames" array; size and modified are written as longs.
	 */
	private HTTPResponse createResponse(FileInfo fileInfo) throws IOException {
		JsonWriter writer = new JsonWriter(true);

		writer.openObject();
		// The mime type is passed through getContentType, so an "+xml" type gets a charset suffix
		// here as well.
		writer.field("mimeType", getContentType(fileInfo.getMimeType()));
		writer.field("size", Long.valueOf(fileInfo.getSize()));
		writer.field("modified", Long.valueOf(fileInfo.getModifiedDate()));
		
		Properties attribute = fileInfo.getAttributes();
		
		// The key is written only when attributes exist, and then the "sheetNames" property is
		// cast to List<String>, so a non-null attributes object is expected to hold that list.
		if (attribute != null)
		{
			@SuppressWarnings("unchecked")
			List<String> sheetNames = (List<String>) attribute
					.get("sheetNames");
			writer.field("sheetNames").openArray();

			int sheetCount = sheetNames.size();
			// Names are written in list order; an empty list gives "sheetNames":[].
			for (int i = 0; i < sheetCount; i++) {
				String sheet = sheetNames.get(i);
				writer.value(sheet);
			}
			writer.closeArray();
	
		}
		
		writer.closeObject();

		// Success always answers 200 with the JSON text.
		JsonResponse response = new JsonResponse(HttpURLConnection.HTTP_OK,
				writer.toString());

		return response;
	}
	/**
	 * Unlike GetFileContent, only "+xml" types get the suffix here; "text/plain" is returned
	 * unchanged, e.g. "image/svg+xml" becomes "image/svg+xml;charset=utf-8".
	 */
	private String getContentType(String mimeType)
	{
		if ( mimeType != null && mimeType.endsWith("+xml"))
		{
			/*
			 * Always add a charset parameter to mimetypes that require UTF-8.
			 * Otherwise the HTTP content-type header will render the data according to default character encoding 
			 * for the browser.
			 */
			return mimeType + ";charset=utf-8";
		}
		else
		{
			return mimeType;
		}
	}
}
