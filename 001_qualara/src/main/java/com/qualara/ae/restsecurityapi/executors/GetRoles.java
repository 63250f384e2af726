/*
 * Serves a paged GET of role names. Pagination.fromRequest derives a start and count from the
 * request, and these become the Page passed to SecurityApi.getRoles. The body is a JSON array of
 * the names on that page. Three response headers report the start, count and total carried by the
 * PagedResult. Errors become JSON error responses as in the other security executors.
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

import java.net.HttpURLConnection;
import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetRoles implements DefaultRequestExecutor {

	/**
	 * One shared instance serves all requests; paging values are therefore kept in locals, never
	 * in fields.
	 */
	private static GetRoles THIS = new GetRoles();
	private static final Logger log = LogManager.getLogger(GetRoles.class);

	@Override
	public HTTPResponse execute() {

		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		Pagination paging = Pagination.fromRequest(request);
		int itemsStart = paging.getItemsStart();
		int itemsCount = paging.getItemsCount();
		// Pagination is read before the try block, so an exception thrown by fromRequest is not
		// turned into a JSON error response by the handlers below.
		Page pageInfo = new Page(itemsStart, itemsCount);
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			PagedResult<Collection<RoleInfo>> roles = localApi.getRoles(pageInfo);
			JsonWriter writer = new JsonWriter(true);
			writer.openArray();
			for (RoleInfo role : roles.getItems()) {
				// Only names are written; a role's description is available through the
				// single-role lookup.
				writer.value(role.getName());
			}
			writer.closeArray();

			JsonResponse response = new JsonResponse(HttpURLConnection.HTTP_OK, writer.toString());
			// The headers report the start, count and total that getRoles returned rather than
			// echoing itemsStart and itemsCount. The client therefore sees the paging the service
			// applied.
			response.addHeader("items-start", Integer.toString(roles.getStart()));
			response.addHeader("items-count", Integer.toString(roles.getCount()));
			response.addHeader("items-total", Integer.toString(roles.getTotal()));
			return response;
		} catch (LocException e) {
			// A LocException is returned with its localized message and logged only at debug
			// level. Any other exception is logged with its stack trace and answered with
			// UNKNOWN_ERROR.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get role informations.");
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/roles", HTTPMethod.GET) };
	}

}
