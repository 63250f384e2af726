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

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Lists the key names of the container at the URI path as a JSON array of strings. The names are
 * read through the container API of a client for the requesting user and locale. API failures keep
 * their localized message; other exceptions are logged and reported as UNKNOWN_ERROR.
 */
public class GetContainerKeys implements DefaultRequestExecutor {

	/**
	 * newInstance returns this shared instance; execute keeps no state between calls.
	 */
	private static final GetContainerKeys THIS = new GetContainerKeys();

	/** The logger for this class */
	private static final Logger log = LogManager.getLogger(GetContainerKeys.class);

	public GetContainerKeys() {
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
			Path p = request.getUriAsPath();
			// Index 2 skips the fixed "container" and "keys" segments, so /container/keys/a/b
			// resolves from a/b.
			Path source = RestFileHelper.resolveUri(p, 2);
			Collection<String> keys = local.getContainerKeys(source);
			JsonWriter writer = new JsonWriter(false);
			writer.openArray();
			// Keys are written in the collection's iteration order: keys k1 and k2 give the array
			// ["k1","k2"], and an empty collection gives [].
			for (String key : keys) {
				writer.value(key);
			}
			writer.closeArray();
			return  new JsonResponse(writer.toString());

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
		// The wildcard carries the container path that resolveUri reads after /container/keys.
		return new DispatchRule[]{
				DispatchRule.rule("/container/keys/*", HTTPMethod.GET)		};
	}
}
