/*
 * Handles an HTTP GET on /security/consumer/principals/<name> and lists all principals of that
 * consumer as JSON. Three settings are read from a header, then a request parameter, then a
 * default: displayAttributes, includeRoles, and roles, which is a JSON array of role names. A
 * non-empty roles list becomes a role filter, and both flags are passed on to getPrincipals. With
 * neither flag set, the output is an array of names. Otherwise it is an array of objects with
 * name, kind, and, when requested, attributes and roles. LocException failures return their
 * localized message, and other exceptions return a generic unknown-error JSON response.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * 
 * Rest API implementation of listing the principals of a consumer.
 * 
 */
public class GetConsumerPrincipals implements DefaultRequestExecutor {
	
	/**
	 * One shared instance is returned for all requests. Execute holds request data only in locals.
	 */
	private static GetConsumerPrincipals THIS = new GetConsumerPrincipals();
	
	private static final Logger log = LogManager.getLogger(GetConsumerPrincipals.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		User user = request.getUser();

		String consumerName = request.getUriAsPath().lastPartAsPath().toString();

		// The match is exact and case-sensitive, so only true enables a flag. TRUE or yes count as
		// false.
		boolean displayAttrVal = getParam(request,"displayAttributes", "false").equals("true");
		boolean includeRolesVal = getParam(request, "includeRoles", "false").equals("true");
		// The default is an empty string, which createPrincipalFilter treats as no filter.
		String roles = getParam(request, "roles", "");
		
		try {
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			// Parsing happens inside the try block. Malformed JSON in roles throws and ends in the
			// generic UNKNOWN_ERROR branch.
			PrincipalFilter filter = createPrincipalFilter(roles);
			// The flags are also passed to getPrincipals, so the service can decide whether to
			// load attributes and roles.
			Collection<Principal> principals = localApi.getPrincipals(consumerName, filter,
				Boolean.valueOf(displayAttrVal), Boolean.valueOf(includeRolesVal));
			
			JsonWriter writer = new JsonWriter(true);
			// With both flags off, the output is a flat name array such as ["alice","admins"].
			// Users and groups are both included, unlike GetConsumerGroups.
			if (!displayAttrVal && !includeRolesVal) {
				writer.openArray();
				for (Principal p: principals)
					writer.value(p.getName());
				writer.closeArray();
			} else {
				// With either flag on, each principal becomes an object. For example,
				// includeRoles=true alone gives {"name":"alice","kind":"user","roles":[...]}.
				writer.openArray();
				for (Principal p: principals) {
					writer.openObject();
					writer.field("name", p.getName());
					// Any kind other than GROUP is reported as user.
					String kindValue = (p.getKind() == PrincipalKind.GROUP) ? "group" : "user";
					writer.field("kind", kindValue);
					// Attribute sections are written only when displayAttributes is true and the
					// map is non-null.
					if (displayAttrVal) {
						if (p.getAttributes() != null) {
							writer.field("attributes").openObject();
							for (String key : p.getAttributes().keySet())
								writer.field(key, p.getAttributes().get(key));
							writer.closeObject();
						}
						if (p.getSystemAttributes() != null) {
							writer.field("systemAttributes").openObject();
							for (String key : p.getSystemAttributes().keySet())
								writer.field(key, p.getSystemAttributes().get(key));
							writer.closeObject();
						}
					}
					
					// The roles array is omitted when roles were not requested or the principal's
					// role list is null.
					if (includeRolesVal && p.getRoles() != null) {
						writer.field("roles").openArray();
						for (String role : p.getRoles())
							writer.value(role);
						writer.closeArray();
					}
					writer.closeObject();
				}
				writer.closeArray();
			}
			return new JsonResponse(200, writer.toString());
		} catch (LocException e) {
			// A localized failure is logged at debug level and its message is returned to the
			// caller.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get consumer information: " + consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch(Exception e) {
			// Unexpected exceptions, including JSON parse errors from createPrincipalFilter, are
			// logged and reported as UNKNOWN_ERROR.
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ",e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}
	
	/**
	 * Parses the roles text as a JSON array of role names and returns a filter, or null when the
	 * text is empty or the array has no entries.
	 */
	private PrincipalFilter createPrincipalFilter(String roles) throws IOException {
		PrincipalByRoleFilter filter = null;
		if ( roles != null && !roles.isEmpty()) {
			JsonDeflater deflater = new JsonDeflater();
			// The text must be a JSON array, for example ["admin","viewer"], which yields a filter
			// on those two roles. A bare name such as admin is not valid input here.
			JArray res = deflater.deflateArray(new StringReader(roles));
			Collection<String> roleList = getRolesFromJson(res);
			// An empty array such as [] leaves the filter null, so all principals are returned.
			if (!roleList.isEmpty())
				filter = new PrincipalByRoleFilter(roleList);
		}
		return filter;
	}
	
	/**
	 * Copies each array element as a string, in order. A null array gives an empty list.
	 */
	private List<String> getRolesFromJson(JArray jArray) {
		List<String> roleList = new ArrayList<String>();
		if (jArray != null) {
			for (int i = 0; i < jArray.getSize(); i++)
				roleList.add(jArray.getString(i));
		}
		return roleList;
	}
	
	/**
	 * Lookup order is header, then request parameter, then the given default. A header wins even
	 * when a parameter with the same name is present.
	 */
	private String getParam(HTTPRequest request, String name, String defaultValue) {
		return ((request.getHeader(name) != null) ? request.getHeader(name) : (request.getParam(name) != null ? request.getParam(name) : defaultValue));
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return (new DispatchRule[] {DispatchRule.rule("/security/consumer/principals/?", HTTPMethod.GET)});
	}

}
