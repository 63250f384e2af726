package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.rest.executor.StatelessExecutor;

/**
 * Handles GET /security/session/invalid: answers OK while the session the request names is held
 * by the server, and an invalid-session error once it has ended or was never made. Being stateless,
 * it neither makes nor touches a session of its own.
 */
public class CheckUserSessionInvalid implements RequestExecutor, StatelessExecutor {

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		// A null session means the server holds none for this request, either ended or never made.
		// This is the only case reported as invalid.
		if (request.getSession() == null) {
			return new JsonErrorResponse(ApplicationCode.HTTP_INVALID_SESSION, request.getLocale());
		}
		return new ResponseOK();
	}

	@Override
	public RequestExecutor newInstance() {
		// No per-request state is kept in fields, so the one registered instance serves every
		// request.
		return this;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/session/invalid", HTTPMethod.GET) };
	}

}
