/*
 * Answers GET /security/groups with one page of group principals. execute turns the request's
 * paging into a Page and builds an optional filter by role, group or permission. It then calls
 * SecurityApi.getPrincipals for kind GROUP. createResponse writes either an array of names or an
 * object keyed by group name with attribute maps, depending on the displayAttributes header. It
 * also returns the page's start, count and total in response headers. A LocException gives its
 * localized message, and other exceptions give the unknown-error code.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetGroups implements DefaultRequestExecutor
{
    /**
     * Shared instance returned by newInstance; execute keeps all per-request values in local
     * variables.
     */
    private static GetGroups THIS = new GetGroups ();
    private static final Logger log = LogManager.getLogger (GetGroups.class);

    @Override
    public HTTPResponse execute ()
    {
        HTTPRequest request = (HTTPRequest) RequestState.get ().getValue ();
        User user = request.getUser ();
        // Pagination takes the start and count from the request, and the Page carries them to the
        // API call.
        Pagination paging = Pagination.fromRequest (request);
        Page pageInfo = new Page (paging.getItemsStart (), paging.getItemsCount ());

        String displayAttrStr = request.getHeader ("displayAttributes");
        // Read from the header only; "true" in any case turns attributes on, and anything else,
        // including absence, turns them off.
        boolean displayAttrVal = displayAttrStr != null && displayAttrStr.toLowerCase().equals("true");
        
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get ()
                    .getService (LocalClientService.class);
            SecurityApi local = serv.getClient (user, request.getLocale ())
                    .getSecurityApi ();
            
            PrincipalFilter filter = createPrincipalFilter (request);
            
            // The result holds this page's items together with the start, count and total reported
            // later in headers.
            PagedResult<List<Principal>> result =  local.getPrincipals(PrincipalKind.GROUP, filter,
                pageInfo, displayAttrVal);
            return createResponse(result, displayAttrVal);
        }
        catch (LocException e2)
        {
            // Logged at error level with the exception here, while the other executors log this
            // exception type only at debug.
            if (log.isEnabled (Level.ERROR)) {
                log.error ("Cannot retrieve users.", e2);
            }

            return new JsonErrorResponse (e2.getLocMsg (), request.getLocale ());
        }
        catch (Exception e)
        {
            if (log.isEnabled (Level.ERROR)) {
                log.error ("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse (
                ApplicationCode.UNKNOWN_ERROR,
                request.getLocale ());
         
        }
    }

    /**
     * Builds the body from result.getItems, which holds only the returned page. If the API returns
     * two groups out of five, two entries are written, and the items-total header still reports 5.
     */
    private HTTPResponse createResponse (PagedResult<List<Principal>> result, boolean displayAttrVal)
    {
        List<Principal> pList = result.getItems ();
        JsonWriter writer = new JsonWriter (true);
        
        if (!displayAttrVal){
        	writer.openArray ();
        
        	for (Principal p : pList) {
        		writer.value (p.getName ());
        }
        writer.closeArray ();
        }
        else {
        	writer.openObject();

        	for (Principal p : pList){

        		// Each group becomes a field named after it, holding an object that is empty when
        		// the group has neither map.
        		writer.field(p.getName());
        		writer.openObject();
                    if (displayAttrVal) {
                    	
                        // Each map section is written only when its map is non-null; an empty map
                        // gives an empty nested object.
                        if (p.getAttributes() != null){
                        	writer.field("attributes").openObject();
	                        for (String key : p.getAttributes().keySet()) {
	                        	writer.field(key, p.getAttributes().get(key));
	                        }
	                        writer.closeObject();
                        }

                        if (p.getSystemAttributes() != null){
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

        JsonResponse response = new JsonResponse (200, writer.toString ());
        
        // All three headers come from the PagedResult the API returned, not from the requested
        // Pagination values.
        response.addHeader ("items-start", Integer.toString (result.getStart ()));
        response.addHeader ("items-count", Integer.toString (result.getCount ()));
        response.addHeader ("items-total", Integer.toString (result.getTotal ()));
        
        return response;
    }
    
    /**
     * Applies at most one filter, with roles taking precedence over group and group over
     * permissions. For each value the header wins over the query parameter. For example, no roles,
     * group=admins and permissions=read gives a group filter on admins, and the permission is
     * ignored. With none set the result is null and no filtering is requested.
     */
    private PrincipalFilter createPrincipalFilter (HTTPRequest request)
    {
        PrincipalFilter filter = null;
        
        String roleName = (request.getHeader ("roles") == null ? request.getParam ("roles") : request.getHeader ("roles"));
        String groupName = (request.getHeader ("group") == null ? request.getParam ("group") : request.getHeader ("group"));
        String permissionName = (request.getHeader ("permissions") == null ? request.getParam ("permissions") : request.getHeader ("permissions"));
        
        if (roleName != null) {
            filter = new PrincipalByRoleFilter (roleName);
        }
        else if (groupName != null) {
            filter = new PrincipalByGroupFilter (groupName);
        }
        else if (permissionName != null) {
            filter = new PrincipalByPermissionFilter (permissionName);
        }
        
        return filter;
    }
    
    @Override
    public RequestExecutor newInstance ()
    {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules ()
    {
        // Registered for GET on the collection path only, with no trailing segment.
        return new DispatchRule[] {
                DispatchRule.rule ("/security/groups", HTTPMethod.GET),
        };
        
    }

}
