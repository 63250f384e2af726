/*
 * Reports a name and size for each entry that FileApi.getResourceSize returns for one page,
 * written as a JSON array, on GET /fs/projects/size. execute builds the Page from the request's
 * Pagination, gets a FileApi for the request's user and locale, and hands the list to
 * createResponse. Unlike the folder listing, the route carries no path and the response sets no
 * paging headers, so the client gets no totals from it.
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

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetFolderSize implements DefaultRequestExecutor {
    /**
     * Shared instance returned by newInstance for every request; the class keeps no instance
     * fields.
     */
    private static GetFolderSize THIS = new GetFolderSize();
    private static final Logger log = Logger.getLogger(GetFolderSize.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        final HTTPRequest request = RequestState.get().getValue();
        try {
            final User user = request.getUser();
            // Paging is read inside the try block, so any exception it throws goes through the
            // same error handling as the file call.
            final Pagination paging = Pagination.fromRequest(request);
            final int itemsStart = paging.getItemsStart();
            final int itemsCount = paging.getItemsCount();
            final Page page = new Page(itemsStart, itemsCount);

            final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            final FileApi fa = serv.getClient(user, request.getLocale()).getFileApi();
            // Only the page is passed, so which resources are measured is left to the FileApi
            // obtained for this user.
            final List<FolderContent> resultOfFolder = fa.getResourceSize(page);
            return createResponse(resultOfFolder);
        } catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    private HTTPResponse createResponse(List<FolderContent> result) {
        final JsonWriter writer = new JsonWriter(true);
        writer.openArray();
        // Each entry becomes an object with name and size; an empty list yields an empty array.
        for (final FolderContent content : result) {
            String folderName = content.getName();
            long size = content.getSize();
            writer.openObject()
                    .field("name", folderName)
                    .field("size", size);
            writer.closeObject();
        }
        writer.closeArray();
        final JsonResponse response = new JsonResponse(200, writer.toString());
        return response;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
                DispatchRule.rule("/fs/projects/size", HTTPMethod.GET)
        };
    }
}
