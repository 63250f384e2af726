package com.qualara.ae.restcontainerapi.executors;

import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.exception.ApiException;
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
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reports how many keys the container at the URI path holds, as a JSON object with a single count
 * field. The count comes from the container API of a client for the requesting user and locale.
 * API failures keep their localized message; other exceptions are logged and reported as
 * UNKNOWN_ERROR.
 */
public class GetContainerKeyCount implements DefaultRequestExecutor {

	/**
	 * newInstance returns this shared instance; execute keeps nothing in fields.
	 */
	private static final GetContainerKeyCount THIS = new GetContainerKeyCount();

	/** The logger for this class */
	private static final Logger log = LogManager.getLogger(GetContainerKeyCount.class);

	public GetContainerKeyCount() {
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
			Path p = request.getUriAsPath();
			// The fixed "container" and "count" segments are skipped, so /container/count/a/b
			// resolves from index 2, giving a/b.
			Path source = RestFileHelper.resolveUri(p, 2);
			int count = local.getContainerKeyCount(source);
			JsonWriter writer = new JsonWriter(false);
			writer.openObject();
			// A container with 3 keys yields an object whose count is 3. A count of 0 is written
			// the same way, not as an error.
			writer.field("count", Integer.valueOf(count));
			writer.closeObject();
	
			return new JsonResponse(writer.toString());
		} catch (ApiException e) {
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,request.getLocale());
		}

	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// The wildcard carries the container path that resolveUri reads after /container/count.
		return new DispatchRule[]{
				DispatchRule.rule("/container/count/*", HTTPMethod.GET)
		};
	}
}
