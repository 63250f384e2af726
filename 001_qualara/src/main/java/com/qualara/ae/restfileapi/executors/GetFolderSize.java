/*
 * Reports resource sizes as a JSON array for GET requests on the fixed route /fs/projects/size.
 * execute builds a Page from the request's pagination and calls getResourceSize on the user's
 * FileApi; no path is taken from the URI. createResponse writes one {"name", "size"} object per
 * returned FolderContent. Unlike GetFolderContent, no paging headers are added to the response.
 * Errors follow the same mapping: LocException to a localized JSON error, anything else logged and
 * reported as UNKNOWN_ERROR.
 */
package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.meta.FolderContent;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.Pagination;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.HttpURLConnection;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetFolderSize implements DefaultRequestExecutor {
	/**
	 * One shared instance returned by newInstance; the class keeps no per-request fields.
	 */
	private static GetFolderSize THIS = new GetFolderSize();
	private static final Logger log = LogManager.getLogger(GetFolderSize.class);
	
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		
			// Kept outside the try so the catch blocks can read the request's locale.
			HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
			
			try {
				// User and pagination are read inside the try, so any exception from them is also
				// returned as a JSON error.
				User user = request.getUser();
				Pagination paging = Pagination.fromRequest(request);
				
				int itemsStart = paging.getItemsStart();
				int itemsCount = paging.getItemsCount();
				Page pageInfo = new Page(itemsStart, itemsCount);
				
				LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
				FileApi local = serv.getClient(user, request.getLocale()).getFileApi();
				// The result depends only on the user's FileApi and the requested page, not on any
				// URI path.
				List<FolderContent> resultOfFolder = local.getResourceSize(pageInfo);
			
				return createResponse(resultOfFolder);
			
			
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
	

	/**
	 * Writes entries in list order, e.g. [{"name":"a","size":2048}]; an empty list gives "[]".
	 */
	private HTTPResponse createResponse(List<FolderContent> result) {
		
		
		JsonWriter writer = new JsonWriter(true);

		writer.openArray();

		for(FolderContent f: result)	
			{
			String folderName = f.getName(); 						
			long size = f.getSize();
			writer.openObject().field("name", folderName)
						.field("size", Long.valueOf(size));
				writer.closeObject();

		}

		writer.closeArray();

		// Success always answers 200, with no items-start, items-count or items-total headers.
		JsonResponse response = new JsonResponse(HttpURLConnection.HTTP_OK,
				writer.toString());

		return response;

	}

	@Override
	public DispatchRule[] getDispatchRules() {
		
			// A fixed route with no wildcard segments, so the whole path must match.
			return new DispatchRule[] { DispatchRule.rule("/fs/projects/size", HTTPMethod.GET) };
		
	}

}
