/*
 * Serves GET requests listing the groups of a consumer named by the last part of the request path.
 * An optional role filter is built from the roles header or query parameter. Principals are then
 * fetched through the security API of a local client for the calling user and locale, and only
 * those of kind GROUP are written out. The displayAttributes header switches the reply between a
 * plain array of group names and an object keyed by group name that holds each group's attributes
 * and system attributes. Localized failures return their own message; other exceptions are logged
 * and mapped to a generic unknown-error code.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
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
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetConsumerGroups implements DefaultRequestExecutor {

	private static GetConsumerGroups THIS = new GetConsumerGroups();
	private static final Logger log = Logger.getLogger(GetConsumerGroups.class);

	@SuppressWarnings("resource")
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		String consumerName  = request.getUriAsPath().lastPartAsPath().toString();
		String displayAttrStr = request.getHeader("displayAttributes");
		// Only the header is read, and true in any casing turns attributes on; a missing header or
		// any other value leaves them off.
		boolean displayAttrVal = displayAttrStr == null ? false : displayAttrStr.toLowerCase().equals("true");
		
		try 
		{
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			PrincipalFilter filter = createPrincipalFilter(request);
			// A null filter is passed as it is when no roles value was supplied.
			Collection<Principal> principals = localApi.getPrincipals( consumerName, filter );

			JsonWriter writer = new JsonWriter(true);
			// Plain form example: groups admins and staff give ["admins","staff"]; users are
			// skipped in both forms.
			if( !displayAttrVal )
			{
				writer.openArray();
				for( Principal p: principals ) {
					if (p.getKind() == PrincipalKind.GROUP) {
						writer.value(p.getName());
					}
				}
				writer.closeArray();
			}	
			else
			{
				writer.openObject();
				// Each group becomes a key, for example {"admins":{"attributes":{"dept":"ops"}}}.
				// A null map leaves its sub-object out, so a group with neither map gets an empty
				// object.
				for( Principal p: principals ) {
					if (p.getKind() == PrincipalKind.GROUP) {
						writer.field(p.getName());
						writer.openObject();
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
						writer.closeObject();
					}
				}
				writer.closeObject();
			}
			return new JsonResponse(200, writer.toString());
		} 
		catch (LocException e) 
		{
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot get consumer information: " + consumerName);
			}

			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} 
		catch (Exception e) 
		{			
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}

			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}	

	private PrincipalFilter createPrincipalFilter(HTTPRequest request) {
		PrincipalByRoleFilter filter = null;

		// The header wins over the query parameter, and the single value is handed to the filter
		// as one role name.
		String roleName = request.getHeader("roles") == null ?  request.getParam("roles") : request.getHeader("roles");
		if (roleName != null) {
			filter = new PrincipalByRoleFilter(roleName);
		}
		return filter;
	}

	@Override
	public RequestExecutor newInstance() 
	{
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() 
	{
		return new DispatchRule[]{ DispatchRule.rule("/security/consumer/groups/?",HTTPMethod.GET)};
	}

}
