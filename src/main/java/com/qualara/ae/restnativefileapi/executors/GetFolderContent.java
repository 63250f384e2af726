/*
 * Lists a folder's entries for GET requests under /nfs/folder/ as a JSON array, one object per
 * entry. Paging values read from the request limit the listing, and the start, count and total of
 * the result go back in items- headers. A details flag, taken from a query parameter or else from
 * a header, adds size and modification time to each entry.
 */
package com.qualara.ae.restnativefileapi.executors;

import com.qualara.ae.client.NativeFileApi;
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
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetFolderContent implements DefaultRequestExecutor {

	private static final GetFolderContent THIS = new GetFolderContent();
	private static final Logger log = LogManager.getLogger(GetFolderContent.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// The requested start and count form the Page passed to the native file API; the response
		// headers report the values from the returned result rather than these requested ones.
		Pagination paging = Pagination.fromRequest(request);
		int itemsStart = paging.getItemsStart();
		int itemsCount = paging.getItemsCount();
		Page pageInfo = new Page(itemsStart, itemsCount);
		String paramDetails = request.getParam("details");
		// The query parameter takes precedence over the header. The flag is on only for an exact,
		// case-sensitive "true".
		if (paramDetails == null) {
			paramDetails = request.getHeader("details");
		}
		boolean details = paramDetails != null && paramDetails.equals("true");
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			NativeFileApi local = serv.getClient(user, request.getLocale()).getNativeFileApi();
			// With two or fewer URI segments, such as the bare folder route, the source stays the
			// root path "/" without the file scheme. Deeper URIs map to a file-scheme path built
			// from subPath(2).
			Path source = new Path("/");
			Path uriPath = new Path(request.getUriAsPath().asString());
			if (uriPath.size() > 2) {
				source = new Path("file", uriPath.subPath(2).asAbsolute().asString());
			}
			PagedResult<List<FolderContent>> result = local.getFolderContent(source, details, pageInfo);
			return createResponse(result, details);
		} catch (LocException e) {
			// Error responses here carry no deprecated header; only the success response sets it.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	/**
	 * Every entry gets name and mimeType, and size and modified are written only when details is
	 * true. This keeps the JSON in line with the details flag that was passed to the listing call.
	 */
	private HTTPResponse createResponse(PagedResult<List<FolderContent>> result, boolean details) {
		List<FolderContent> contentList = result.getItems();
		JsonWriter writer = new JsonWriter(true);
		writer.openArray();
		for (FolderContent content : contentList) {
			if (details) {
				writer.openObject().field("name", content.getName()).field("mimeType", content.getMimeType())
						.field("size", Long.valueOf(content.getSize())).field("modified", Long.valueOf(content.getLastModified()));
				writer.closeObject();
			} else {
				writer.openObject().field("name", content.getName()).field("mimeType", content.getMimeType());
				writer.closeObject();
			}
		}
		writer.closeArray();
		JsonResponse response = new JsonResponse(200, writer.toString());
		response.addHeader("items-start", Integer.toString(result.getStart()));
		response.addHeader("items-count", Integer.toString(result.getCount()));
		response.addHeader("items-total", Integer.toString(result.getTotal()));
		response.addHeader("deprecated", "true");
		return response;
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/nfs/folder/*", HTTPMethod.GET) };
	}
}
