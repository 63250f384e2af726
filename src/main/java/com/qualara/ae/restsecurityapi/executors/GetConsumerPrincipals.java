/*
 * Serves GET requests listing all principals, users and groups alike, of a consumer named by the
 * last part of the request path. Three options are read through getParam. The displayAttributes
 * and includeRoles flags are passed on to getPrincipals and also shape the output. The roles
 * option is a JSON array of role names that becomes a PrincipalByRoleFilter. With neither flag set
 * the reply is an array of names; otherwise it is an array of objects carrying the name, the kind
 * and, as requested, attributes and roles. Localized failures return their own message; other
 * exceptions, including any raised while parsing roles, are logged and mapped to a generic
 * unknown-error code.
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
import com.qualara.json.JArray;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetConsumerPrincipals implements DefaultRequestExecutor {

	private static GetConsumerPrincipals THIS = new GetConsumerPrincipals();
	private static final Logger log = Logger.getLogger(GetConsumerPrincipals.class);

	@SuppressWarnings("resource")
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		String consumerName  = request.getUriAsPath().lastPartAsPath().toString();
		// Only the exact lowercase string true enables each flag; True or yes leave it off.
		boolean displayAttrVal = getParam(request, "displayAttributes", "false").equals("true");
		boolean includeRolesVal = getParam(request, "includeRoles", "false").equals("true");
		// Defaults to the empty string, which createPrincipalFilter turns into a null filter.
		String roles  = getParam(request, "roles", "");
		
		try 
		{
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			PrincipalFilter filter = createPrincipalFilter( roles );
			Collection<Principal> principals = localApi.getPrincipals( consumerName, filter, displayAttrVal, includeRolesVal );

			JsonWriter writer = new JsonWriter(true);
			if( !displayAttrVal && !includeRolesVal )
			{
				writer.openArray();
				for( Principal p: principals ) {
					writer.value(p.getName());
				}
				writer.closeArray();
			}	
			else
			{
				writer.openArray();
				for( Principal p: principals ) {
					writer.openObject();
					writer.field("name", p.getName());
					// Any kind other than GROUP is reported as user.
					String kindValue = p.getKind() != PrincipalKind.GROUP ? "user" : "group";
					writer.field("kind", kindValue);
					if( displayAttrVal )
					{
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
					// Roles are written only when requested and when the principal has a non-null
					// list; an empty list gives "roles":[].
					if( includeRolesVal && p.getRoles() != null )
					{
						writer.field("roles").openArray();
						for( String role: p.getRoles() ) {
							writer.value(role);
						}
						writer.closeArray();
					}
					writer.closeObject();
				}
				writer.closeArray();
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

	private PrincipalFilter createPrincipalFilter( String roles ) throws IOException 
	{
		PrincipalByRoleFilter filter = null;

		// Example: roles=["admin","viewer"] yields a filter over both names, while [] or an empty
		// value yields a null filter.
		if( roles != null && !roles.isEmpty())
		{
			JsonDeflater deflater = new JsonDeflater();
	        JArray res = deflater.deflateArray(new StringReader(roles));
			Collection<String> roleList = getRolesFromJson( res );
	        if( !roleList.isEmpty())
	        	filter = new PrincipalByRoleFilter( roleList );
		}
		return filter;
	}
	
	/**
	 * Collects each element with getString in array order; a null array gives an empty list.
	 */
	private List<String> getRolesFromJson(JArray jArray) 
	{
		List<String> roleList = new ArrayList<String>();
		if( jArray != null )
		{
			for (int i = 0; i < jArray.getSize(); i++) {
				roleList.add(jArray.getString(i));
			}
		}
		
	   return roleList;
	}

	/**
	 * Looks first at the header, then at the query parameter, and falls back to the default only
	 * when both are absent; an empty header still wins.
	 */
	private String getParam(HTTPRequest request, String name, String defaultValue) {
		
		return request.getHeader(name) != null ?  request.getHeader(name) : request.getParam(name) != null ? request.getParam(name) : defaultValue;
		
	}

	@Override
	public RequestExecutor newInstance() 
	{
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() 
	{
		return new DispatchRule[]{ DispatchRule.rule("/security/consumer/principals/?",HTTPMethod.GET)};
	}

}
