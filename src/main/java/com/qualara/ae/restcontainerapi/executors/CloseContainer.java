/*
 * Closes the container addressed by the request URI through the container API of a client obtained
 * for the requesting user and locale, and answers with ResponseOK. API failures return their own
 * localized message. Any other exception is logged and reported as UNKNOWN_ERROR.
 */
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
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CloseContainer implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * newInstance returns this shared instance. execute reads everything from the current request,
	 * so no state is kept per call.
	 */
	private static final CloseContainer THIS = new CloseContainer();

	/** The logger for this class */
	private static final Logger log = LogManager.getLogger(CloseContainer.class);

	/**
	 * RestContainerExecutors creates its registered instance with this constructor, while
	 * newInstance still returns THIS.
	 */
	public CloseContainer() {
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
			Path p = request.getUriAsPath();
			// Segments 0 and 1 are the fixed "container" and "close", so the container path starts
			// at index 2: /container/close/a/b resolves from a/b.
			Path source = RestFileHelper.resolveUri(p, 2);
			local.closeContainer(source);
			return  new ResponseOK(); 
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
		// The trailing wildcard carries the container path that resolveUri reads.
		return new DispatchRule[]{
				DispatchRule.rule("/container/close/*", HTTPMethod.GET)
		};
	}
}
