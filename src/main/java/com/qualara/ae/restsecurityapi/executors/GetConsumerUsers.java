/*
 * Serves GET requests listing the users of a consumer named by the last part of the request path.
 * Principals are fetched through the security API of a local client for the calling user and
 * locale, optionally narrowed by a role filter taken from the roles header or query parameter, and
 * only those of kind USER are written. The displayAttributes header switches the reply between a
 * plain array of user names and an object keyed by user name that holds attributes and system
 * attributes. That flag is also passed to getPrincipals. Localized failures return their own
 * message; other exceptions are logged and mapped to a generic unknown-error code.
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

public class GetConsumerUsers implements DefaultRequestExecutor {

	private static GetConsumerUsers THIS = new GetConsumerUsers();
	private static final Logger log = Logger.getLogger(GetConsumerUsers.class);

	@SuppressWarnings("resource")
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		String consumerName  = request.getUriAsPath().lastPartAsPath().toString();
		String displayAttrStr = request.getHeader("displayAttributes");
		// Only the header is consulted; true in any casing enables attributes, while a missing
		// header or any other value disables them.
		boolean displayAttrVal = displayAttrStr == null ? false : displayAttrStr.toLowerCase().equals("true");
		try 
		{
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			
			PrincipalFilter filter = createPrincipalFilter(request);
			// The flag is forwarded together with the filter, which is null when no roles value
			// was given.
			Collection<Principal> principals = localApi.getPrincipals( consumerName, filter, displayAttrVal );

			JsonWriter writer = new JsonWriter(true);
			if( !displayAttrVal )
			{
				writer.openArray();
				for( Principal p: principals ) {
					// Groups and any other kinds are skipped; for example, users alice and bob
					// give ["alice","bob"].
					if (p.getKind() == PrincipalKind.USER) {
						writer.value(p.getName());
					}
				}
				writer.closeArray();
			}	
			else
			{
				writer.openObject();
				for( Principal p: principals ) {
					if (p.getKind() == PrincipalKind.USER) {
						writer.field(p.getName());
						// Each user's value object holds attributes and systemAttributes
						// sub-objects only for maps that are non-null; with neither map, the
						// object is empty.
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

		// The header takes precedence over the query parameter, and its whole value is used as one
		// role name.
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
		return new DispatchRule[]{ DispatchRule.rule("/security/consumer/users/?",HTTPMethod.GET)};
	}

}
