/*
 * Serves GET /security/roles as one page of role names. execute reads the paging window from the
 * request through Pagination, passes it as a Page to the caller's security API and writes the
 * returned roles' names as a JSON array. It also adds the start, count and total of the returned
 * page as items-start, items-count and items-total response headers. A LocException becomes a
 * localized JSON error, and any other exception becomes UNKNOWN_ERROR.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.RoleInfo;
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

import java.util.Collection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetRoles implements DefaultRequestExecutor
{
    private static GetRoles THIS = new GetRoles();

    private static final Logger log = Logger.getLogger(GetRoles.class);

    @Override
    public HTTPResponse execute()
    {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        // Pagination reads the start and count from the request, and they are repackaged as a Page
        // for the API call.
        Pagination paging = Pagination.fromRequest(request);
        int itemsStart = paging.getItemsStart();
        int itemsCount = paging.getItemsCount();

        Page pageInfo = new Page(itemsStart, itemsCount);

        try
        {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
            PagedResult<Collection<RoleInfo>> roles = localApi.getRoles(pageInfo);
            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            // Only each role's name is written, so the body is a flat array such as
            // ["admin","viewer"].
            for (RoleInfo role : roles.getItems())
            {
                writer.value(role.getName());
            }
            writer.closeArray();
            JsonResponse response = new JsonResponse(200, writer.toString());
            // These headers are taken from the returned result rather than from the requested
            // start and count. items-total is the result's total, separate from the size of this
            // page.
            response.addHeader("items-start", Integer.toString(roles.getStart()));
            response.addHeader("items-count", Integer.toString(roles.getCount()));
            response.addHeader("items-total", Integer.toString(roles.getTotal()));
            return response;
        }
        catch (LocException e)
        {
            if (log.isEnabledFor(Level.DEBUG))
                log.debug("Cannot get role informations.");
            // A localized security error is returned with its own message and no role data.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
                log.error("Error occurred at Rest API: ", e);
            // Failures that are not LocException are logged with their stack trace and reported as
            // UNKNOWN_ERROR.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[] { DispatchRule.rule("/security/roles", HTTPMethod.GET) };
    }
}
