/*
 * Lists one page of a folder's entries as a JSON array for a GET. execute gathers the paging
 * window from Pagination, a details flag from a parameter or header, and an optional
 * regexFileMatch header. It resolves the folder path from the URI and passes all of these to
 * FileApi.getFolderContent. createResponse writes each entry as an object, adding size and
 * modified only in detail mode. It also copies the start, count and total of the returned
 * PagedResult into the items-start, items-count and items-total headers. Errors map to localized
 * JSON errors or, when unexpected, are logged and reported as UNKNOWN_ERROR.
 */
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

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetFolderContent implements DefaultRequestExecutor {

    private static final GetFolderContent THIS = new GetFolderContent();
    private static final Logger log = Logger.getLogger(GetFolderContent.class);

    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = RequestState.get().getValue();
        final User user = request.getUser();

        final Pagination paging = Pagination.fromRequest(request);
        final int itemsStart = paging.getItemsStart();
        final int itemsCount = paging.getItemsCount();
        // The requested window goes to the file layer; the response headers later report the
        // window from the result, not this one.
        final Page page = new Page(itemsStart, itemsCount);

        String paramDetails = request.getParam("details");

        // The query parameter wins; the header is read only when no details parameter was sent.
        if (paramDetails == null) {
            paramDetails = request.getHeader("details");
        }

        // Only the exact lowercase string true turns on detail mode, so True, TRUE, 1 or a missing
        // value all give false.
        final boolean details = paramDetails != null && paramDetails.equals("true") ? true : false;

        // Read only from the header, never from parameters, and passed on as null when absent.
        String regexFileMatch = request.getHeader("regexFileMatch");

        try {
            final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            final FileApi fa = serv.getClient(user, request.getLocale()).getFileApi();
            final Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 2);
            final PagedResult<List<FolderContent>> result = fa.getFolderContent(source, details, page, regexFileMatch);
            return createResponse(result, details);
        } catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    private HTTPResponse createResponse(PagedResult<List<FolderContent>> result, boolean details) {
        final List<FolderContent> contentList = result.getItems();
        final JsonWriter writer = new JsonWriter(true);
        writer.openArray();
        // An empty list still produces an empty JSON array, and the paging headers are still set.
        for (final FolderContent content : contentList) {
            if (details) {
                writer.openObject()
                        .field("name", content.getName())
                        .field("mimeType", content.getMimeType())
                        .field("size", content.getSize())
                        .field("modified", content.getLastModified());
                writer.closeObject();

            } else {
                writer.openObject()
                        .field("name", content.getName())
                        .field("mimeType", content.getMimeType());
                writer.closeObject();
            }
        }
        writer.closeArray();
        final JsonResponse response = new JsonResponse(200, writer.toString());
        // These values come from the PagedResult rather than the request's Pagination, so they
        // show what the file layer actually returned.
        response.addHeader("items-start", Integer.toString(result.getStart()));
        response.addHeader("items-count", Integer.toString(result.getCount()));
        response.addHeader("items-total", Integer.toString(result.getTotal()));
        return response;
    }

    @Override
    public RequestExecutor newInstance() {
        // Returns the shared instance; no data from one request is kept on it.
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
                DispatchRule.rule("/fs/folder/?/*", HTTPMethod.GET)
        };
    }

}
