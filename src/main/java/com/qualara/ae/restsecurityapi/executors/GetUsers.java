/*
 * Serves GET /security/users, returning a page of user principals optionally narrowed by role,
 * group or permission. execute derives paging from the request, reads the displayAttributes
 * header, builds a filter through createPrincipalFilter and passes all of it to
 * SecurityApi.getPrincipals. createResponse then renders either a plain array of names or an
 * object of names with their attribute maps, and echoes the page bounds in response headers. A
 * LocException returns its localized message, anything else UNKNOWN_ERROR.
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

public class GetUsers implements DefaultRequestExecutor {

	/**
	 * Singleton returned by newInstance; all request data lives in locals of execute, so the
	 * instance holds no request state.
	 */
	private static GetUsers THIS = new GetUsers();
	private static final Logger log = Logger.getLogger(GetUsers.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();

		Pagination paging = Pagination.fromRequest(request);
		int itemsStart = paging.getItemsStart();
		int itemsCount = paging.getItemsCount();
		Page pageInfo = new Page(itemsStart, itemsCount);
		String displayAttrStr = request.getHeader("displayAttributes");
		// Only the text true in any letter case enables attributes, so TRUE gives true while yes,
		// 1 or a missing header give false; the flag both asks the API for attributes and picks
		// the response shape.
		boolean displayAttrVal = displayAttrStr != null && displayAttrStr.toLowerCase().equals("true");
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);

			//get SecurityAPI
			SecurityApi local = serv.getClient(user, request.getLocale()).getSecurityApi();

			// create PrincipalFilter
			PrincipalFilter filter = createPrincipalFilter(request);

			PagedResult<List<Principal>> result = local.getPrincipals(PrincipalKind.USER, filter, pageInfo,
					Boolean.valueOf(displayAttrVal));
			return createResponse(result, displayAttrVal);

		} catch (LocException e) {
			// Unlike the other executors here, a LocException is logged at error level with its
			// stack trace before its localized message is returned.
			if (log.isEnabledFor(Level.ERROR)) {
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
	 * With displayAttrVal false the body is like ["u1","u2"]; with it true it is like
	 * {"u1":{"attributes":{...},"systemAttributes":{...}}}, where either inner object is left out
	 * when its map is null, so a user with neither map gets an empty object.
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
		}
		else {
			writer.openObject();
			for (Principal p : pList) {
				writer.field(p.getName());
				writer.openObject();
				if (displayAttrVal) {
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
		// These values come from the PagedResult, not from the Pagination that was requested.
		response.addHeader("items-start", Integer.toString(result.getStart()));
		response.addHeader("items-count", Integer.toString(result.getCount()));
		response.addHeader("items-total", Integer.toString(result.getTotal()));
		return response;
	}

	/**
	 * Each criterion is read from a header first and falls back to the same-named query parameter,
	 * so a present header wins over a differing parameter. Only one filter is built, with
	 * precedence roles, then group, then permissions: roles=r1 with group=g1 filters by role r1
	 * alone. With none supplied the method returns null and getPrincipals receives no filter.
	 */
	private PrincipalFilter createPrincipalFilter(HTTPRequest request) {

		PrincipalFilter filter = null;
		String roleName = request.getHeader("roles") == null ? request.getParam("roles") : request.getHeader("roles");
		String groupName = request.getHeader("group") == null ? request.getParam("group") : request.getHeader("group");
		String permissionName = request.getHeader("permissions") == null ? request.getParam("permissions") : request.getHeader("permissions");

		if (roleName != null) {
			filter = new PrincipalByRoleFilter(roleName);
		} else if (groupName != null) {
			filter = new PrincipalByGroupFilter(groupName);
		} else if (permissionName != null) {
			filter = new PrincipalByPermissionFilter(permissionName);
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
				DispatchRule.rule("/security/users", HTTPMethod.GET)
		};
	}
}
