/*
 * Serves GET /security/groups, returning one page of groups that can be narrowed by role, group or
 * permission. execute builds a Page from the request's pagination, reads the displayAttributes
 * header, builds a filter with createPrincipalFilter and asks a user-bound security client for
 * GROUP principals. createResponse then turns the PagedResult into JSON and copies its start,
 * count and total into response headers. Without displayAttributes the body is a plain array of
 * names; with it, the body is an object keyed by group name holding attribute maps.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalByGroupFilter;
import com.qualara.ae.client.meta.PrincipalByPermissionFilter;
import com.qualara.ae.client.meta.PrincipalByRoleFilter;
import com.qualara.ae.client.meta.PrincipalFilter;
import com.qualara.ae.client.meta.PrincipalKind;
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

public class GetGroups implements DefaultRequestExecutor {

    private static GetGroups THIS = new GetGroups();
    private final static Logger log = Logger.getLogger(GetGroups.class);

    @Override
    public HTTPResponse execute() {

        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();

        Pagination paging = Pagination.fromRequest(request);
        // Page takes the start offset and item count that Pagination read from the request; the
        // response headers later echo the values from the result, not these.
        Page pageInfo = new Page(paging.getItemsStart(), paging.getItemsCount());
        String displayAttrStr = request.getHeader("displayAttributes");
        // Unlike the filter values, this flag is read only from the header, never from a query
        // parameter; any value other than case-insensitive "true", including a missing header,
        // gives false.
        boolean displayAttrVal = (displayAttrStr != null && displayAttrStr.toLowerCase().equals("true")) ? true : false;
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi local = serv.getClient(user, request.getLocale()).getSecurityApi();
            PrincipalFilter filter = createPrincipalFilter(request);
            // The same flag goes to the lookup and to createResponse, so attributes are written
            // out only when they were requested.
            PagedResult<List<Principal>> result = local.getPrincipals(PrincipalKind.GROUP, filter, pageInfo, displayAttrVal);
            return createResponse(result, displayAttrVal);
        } catch (LocException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                // Localized failures here are logged at error level with the stack trace, unlike
                // the debug-only logging in the other executors.
                log.error("Cannot retrieve users.", e);
            }
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    /**
     * Builds the JSON body and paging headers from a PagedResult, with displayAttrVal choosing the
     * body shape. E.g. groups a and b give ["a","b"] when false, and {"a":{...},"b":{...}} when
     * true. Each inner object holds attributes and systemAttributes only when those maps are
     * non-null.
     */
    private HTTPResponse createResponse(PagedResult<List<Principal>> result, boolean displayAttrVal) {
        List<Principal> pList = result.getItems();
        JsonWriter writer = new JsonWriter(true);
        if (!displayAttrVal) {
            writer.openArray();
            for (Principal p : pList) {
                writer.value(p.getName());
            }
            writer.closeArray();
        } else {
            writer.openObject();
            for (Principal p : pList) {
                writer.field(p.getName());
                writer.openObject();
                if (displayAttrVal) {
                    // A null map omits its field entirely, so a group with neither map is written
                    // as an empty object.
                    if (p.getAttributes() != null) {
                        writer.field("attributes").openObject();
                        for (String key : p.getAttributes().keySet()) {
                            writer.field(key, p.getAttributes().get(key));
                        }
                        writer.closeObject();
                    }
                    if (p.getSystemAttributes() != null) {
                        writer.field("systemAttributes").openObject();
                        for (String key : p.getSystemAttributes().keySet()) {
                            writer.field(key, p.getSystemAttributes().get(key));
                        }
                        writer.closeObject();
                    }
                }
                writer.closeObject();
            }
            writer.closeObject();
        }
        JsonResponse response = new JsonResponse(200, writer.toString());
        // The headers echo the result's start and count plus its total, which a client can compare
        // to work out whether more pages remain.
        response.addHeader("items-start", Integer.toString(result.getStart()));
        response.addHeader("items-count", Integer.toString(result.getCount()));
        response.addHeader("items-total", Integer.toString(result.getTotal()));
        return response;
    }

    /**
     * Picks at most one filter, reading each value from a header first and from a query parameter
     * otherwise. roles takes precedence over group, and group over permissions, so roles=admin
     * with group=staff gives a role filter on admin alone. With none present it returns null,
     * which is passed to getPrincipals as is.
     */
    private PrincipalFilter createPrincipalFilter(HTTPRequest request) {
        PrincipalFilter filter = null;

        String roleName = (request.getHeader("roles") == null) ? request.getParam("roles") : request.getHeader("roles");
        String groupName = (request.getHeader("group") == null) ? request.getParam("group") : request.getHeader("group");
        String permissionName = (request.getHeader("permissions") == null) ? request.getParam("permissions") : request.getHeader("permissions");
        if (roleName != null) {
            filter = new PrincipalByRoleFilter(roleName);
        } else {
            if (groupName != null) {
                filter = new PrincipalByGroupFilter(groupName);
            } else {
                if (permissionName != null) {
                    filter = new PrincipalByPermissionFilter(permissionName);
                }
            }
        }

        return filter;

    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/security/groups", HTTPMethod.GET)
        };
    }

}
