package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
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
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.HttpURLConnection;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetFolderContent implements
		DefaultRequestExecutor {
	private static final GetFolderContent THIS = new GetFolderContent();
	private static final Logger log = LogManager.getLogger(GetFolderContent.class);

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// Pagination parsing happens outside the try, so a failure here is not turned into a JSON
		// error by the handlers below.
		Pagination paging = Pagination.fromRequest(request);

		int itemsStart = paging.getItemsStart();
		int itemsCount = paging.getItemsCount();
		Page pageInfo = new Page(itemsStart, itemsCount);

		// Determine if only file names are required or details
		String paramDetails = request.getParam("details");
		if(paramDetails == null)
		{
			paramDetails = request.getHeader("details");
		}
		// Matching is exact and case-sensitive, so "True" leaves details false, unlike the
		// case-insensitive checks elsewhere in these executors.
		boolean details = (paramDetails != null) && paramDetails.equals("true");
		
		// May be null; it is passed to getFolderContent unchanged and the matching itself happens
		// in FileApi.
		String regexFileMatch = request.getHeader("regexFileMatch");

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar
					.get().getService(LocalClientService.class);
			FileApi local = serv.getClient(user, request.getLocale())
					.getFileApi();
			Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 2);

			PagedResult<List<FolderContent>> result = local
					.getFolderContent(source, details, pageInfo,regexFileMatch);
			return createResponse(result, details);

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
	 * Each entry becomes {"name", "mimeType"} or, with details, also "size" and "modified"; an
	 * empty page gives "[]".
	 */
	private HTTPResponse createResponse(PagedResult<List<FolderContent>> result, boolean details) {
		List<FolderContent> contentList = result.getItems();

		JsonWriter writer = new JsonWriter(true);

		writer.openArray();

		for (FolderContent content : contentList) {

			if (details) {
				writer.openObject().field("name", content.getName())
						.field("mimeType", content.getMimeType())
						.field("size", Long.valueOf(content.getSize()))
						.field("modified", Long.valueOf(content.getLastModified()));
				writer.closeObject();
			} else {
				writer.openObject().field("name", content.getName())
						.field("mimeType", content.getMimeType());
				writer.closeObject();
			}
		}

		writer.closeArray();

		JsonResponse response = new JsonResponse(HttpURLConnection.HTTP_OK,
				writer.toString());
		// Headers echo the result rather than the request, so the client sees what was actually
		// returned; e.g. start 0, count 20, total 45 leaves 25 items on later pages.
		response.addHeader("items-start", Integer.toString(result.getStart()));
		response.addHeader("items-count", Integer.toString(result.getCount()));
		response.addHeader("items-total", Integer.toString(result.getTotal()));

		return response;

	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		
			// Only GET requests matching this pattern are dispatched to execute.
			return new DispatchRule[] { DispatchRule.rule("/fs/folder/?/*", HTTPMethod.GET) };
		
	}

}
