/*
 * Lists users page by page, optionally with their attributes. Paging is read from the request, and
 * an optional filter is built from roles, group or permissions, each taken from a header or a
 * parameter. The calling user's local security API returns one page of USER principals.
 * createResponse writes either a plain name array or a name-keyed object with attribute maps, and
 * adds paging headers. Localized failures return their own message, while any other exception maps
 * to the unknown-error code. Both kinds are logged at error level.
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

public class GetUsers implements DefaultRequestExecutor {  

    private static GetUsers THIS = new GetUsers();
    private static final Logger log = LogManager.getLogger(GetUsers.class);

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        // Pagination.fromRequest supplies the start index and count, which are copied into the
        // Page passed to getPrincipals.
        Pagination paging = Pagination.fromRequest(request);
        int itemsStart = paging.getItemsStart();
        int itemsCount = paging.getItemsCount();
        Page pageInfo = new Page(itemsStart, itemsCount);
        
        String displayAttrStr = request.getHeader("displayAttributes");
        // The header is compared case-insensitively to "true". "TRUE" and "True" enable
        // attributes, while "yes", an empty value or a missing header leave them off.
        boolean displayAttrVal = (displayAttrStr != null && displayAttrStr.toLowerCase().equals("true")) ? true: false ; 
         
        
        try {
            LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            SecurityApi local = serv.getClient(user, request.getLocale()).getSecurityApi();
            // The filter may be null when none of roles, group or permissions is given;
            // getPrincipals receives that null as is.
            PrincipalFilter filter = createPrincipalFilter(request);
			// The same flag both asks the API to include attributes and picks the response shape,
			// so the two always agree.
			PagedResult<List<Principal>> result = local.getPrincipals(PrincipalKind.USER, filter, pageInfo, displayAttrVal);
            return createResponse(result, displayAttrVal);
            
        } catch (LocException e) {
            // Unlike the single-user executors, a localized failure here is logged at error level
            // with its stack trace.
            if (log.isEnabled(Level.ERROR)) {
                log.error("Cannot retrieve users.", e);
            }
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }
    
    /**
     * Turns one result page into JSON. Without attributes, users u1 and u2 give ["u1","u2"]. With
     * attributes, they give {"u1":{"attributes":{...},"systemAttributes":{...}},"u2":{}}. The
     * paging headers are added in both cases.
     */
    private HTTPResponse createResponse(PagedResult<List<Principal>> result, boolean displayAttrVal) {
	    List<Principal> pList = result.getItems();
	    JsonWriter writer = new JsonWriter(true);
	
	    if (displayAttrVal==false) {
	        writer.openArray();
	        for (Principal p : pList) {
	        	writer.value(p.getName());
	        }
	        writer.closeArray();
	    }
	    else {
	        writer.openObject();
	    	for (Principal p : pList) {
	    		writer.field(p.getName());
	            writer.openObject();
	            if (displayAttrVal) {
	                // Each section is written only when its map is non-null, so a user with
	                // neither map appears as an empty object.
	                if (p.getAttributes()!=null) {
	                    writer.field("attributes").openObject();
	                    for (String key : p.getAttributes().keySet()) {
	                        writer.field(key, p.getAttributes().get(key));
	                    }
	                    writer.closeObject();
	                }
	                if (p.getSystemAttributes()!=null) {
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
	    // These headers report start, count and total from the returned result, which may differ
	    // from the requested paging.
	    response.addHeader("items-start", Integer.toString(result.getStart()));
	    response.addHeader("items-count", Integer.toString(result.getCount()));
	    response.addHeader("items-total", Integer.toString(result.getTotal()));
	
	    return response;
	}

    /**
     * Picks at most one filter, in the fixed order roles, group, permissions. For each name, a
     * header wins over a query parameter of the same name. For example, the header roles=admin
     * together with the parameter group=g1 filters by role admin only, and g1 is ignored.
     */
    private PrincipalFilter createPrincipalFilter(HTTPRequest request) {
        Object principalFilter = null;
        String roleName = request.getHeader("roles") == null ? request.getParam("roles") : request.getHeader("roles");
        String groupName = request.getHeader("group") == null ? request.getParam("group") : request.getHeader("group");
        String permissionName = request.getHeader("permissions") == null ? request.getParam("permissions") : request.getHeader("permissions");
        if (roleName != null)
            principalFilter =  new PrincipalByRoleFilter(roleName);
        else if (groupName != null)
            principalFilter =  new PrincipalByGroupFilter(groupName);
        else if (permissionName != null)
            principalFilter =  new PrincipalByPermissionFilter(permissionName);
        // Stays null when no filter name is present, which leaves the user list unfiltered as far
        // as this code is concerned.
        return (PrincipalFilter) principalFilter;

    }

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // Unlike the single-user rules, this pattern has no optional trailing part.
        return new DispatchRule[] {DispatchRule.rule("/security/users", HTTPMethod.GET)};
    }
}
