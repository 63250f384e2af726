/*
 * Handles an HTTP GET on /security/consumer/groups/<name> and lists that consumer's group
 * principals as JSON. It gets a security client for the requesting user, optionally builds a role
 * filter from a roles header or parameter, fetches the principals, and keeps only those of kind
 * GROUP. A displayAttributes header switches the output from a plain array of names to an object
 * keyed by group name that holds the attributes and system attributes. LocException failures
 * return their localized message, and other exceptions return a generic unknown-error JSON
 * response.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * 
 * Rest API implementation of listing the groups of a consumer.
 * 
 */
public class GetConsumerGroups implements DefaultRequestExecutor {
	
	/**
	 * A single shared instance is returned by newInstance. All per-request data stays in locals
	 * inside execute.
	 */
	private static GetConsumerGroups THIS = new GetConsumerGroups();
	
	private static final Logger log = LogManager.getLogger(GetConsumerGroups.class);

	@Override
	public HTTPResponse execute() {

		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		User user = request.getUser();

		String consumerName = request.getUriAsPath().lastPartAsPath().toString();
		// displayAttributes is read only from headers, not query parameters, unlike roles in
		// createPrincipalFilter.
		String displayAttrStr = request.getHeader("displayAttributes");
		// The comparison ignores case, so TRUE or True enable attributes. A missing header or any
		// other value leaves them off.
		boolean displayAttrVal = (displayAttrStr != null) && (displayAttrStr.toLowerCase().equals("true"));
		try {
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			// The filter is null when no roles value is given, and that null is passed on to
			// getPrincipals as is.
			PrincipalFilter filter = createPrincipalFilter(request);
			Collection<Principal> principals = localApi.getPrincipals(consumerName, filter);
			JsonWriter writer = new JsonWriter(true);
			if ( ! displayAttrVal ) {
				writer.openArray();
				for ( Principal p : principals ) {
					// getPrincipals may return users as well as groups, so non-group principals
					// are skipped here in both output forms.
					if ( p.getKind() == PrincipalKind.GROUP) {
						writer.value(p.getName());
					}
				}
				writer.closeArray();
			} else {
				// Attribute mode writes one object per group, keyed by the group's name, for
				// example {"admins": {"attributes": {...}, "systemAttributes": {...}}}. Two groups
				// with the same name would write the same key twice.
				writer.openObject();
				for ( Principal p : principals ) {
					if ( p.getKind() == PrincipalKind.GROUP) {
						writer.field(p.getName());
						writer.openObject();
						// Each attribute section is written only when its map is non-null, so a
						// group with neither map becomes an empty object.
						if ( p.getAttributes() != null ) {
							writer.field("attributes").openObject();
							for ( String key : p.getAttributes().keySet())
								writer.field(key, p.getAttributes().get(key));
							writer.closeObject();
						}
						if ( p.getSystemAttributes() != null ) {
							writer.field("systemAttributes").openObject();
							for ( String key : p.getSystemAttributes().keySet())
								writer.field(key, p.getSystemAttributes().get(key));
							writer.closeObject();
						}
						writer.closeObject();
					}
				}
				writer.closeObject();
			}
			return new JsonResponse(200, writer.toString());
		}
		catch (LocException e) {
			// A localized failure is logged at debug level and its message is returned in the
			// request's locale.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get consumer information: " + consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch(Exception e) {
			// Unexpected exceptions are logged with their stack trace and reported as
			// UNKNOWN_ERROR.
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ",e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}
	
	/**
	 * Builds a role filter from a single role name and returns null when none is supplied.
	 */
	private PrincipalFilter createPrincipalFilter(HTTPRequest request) {
		PrincipalByRoleFilter filter = null;
		// The roles header takes precedence, and the request parameter is used only when the
		// header is absent. The whole value is passed as one role name, with no splitting.
		String roleName = (request.getHeader("roles") == null ? request.getParam("roles") : request.getHeader("roles"));
		if ( roleName != null ) {
			filter = new PrincipalByRoleFilter(roleName);
		}
		return filter;
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return (new DispatchRule[] {DispatchRule.rule("/security/consumer/groups/?", HTTPMethod.GET)});
	}

}
