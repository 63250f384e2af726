/*
 * Handles an HTTP DELETE on /security/consumer/securityprovider/stored/<name>. The last URI
 * segment is passed to the security client's removeSecurityProviderConfiguration, and a plain OK
 * response is returned on success. The client comes from the registered LocalClientService, bound
 * to the requesting user and locale. LocException failures return their localized message, and
 * other exceptions return a generic unknown-error JSON response.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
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
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DeleteStoredSecurityProvider implements DefaultRequestExecutor, CsrfPreventionExecutor {
	
	/**
	 * A single shared instance is returned for every request. Per-request data comes from
	 * RequestState inside execute, so no instance state is needed.
	 */
	private static DeleteStoredSecurityProvider THIS = new DeleteStoredSecurityProvider();
	
	private static final Logger log = LogManager.getLogger(DeleteStoredSecurityProvider.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		User user = request.getUser();

		// This takes the last URI segment, so .../stored/ldap1 gives ldap1, and that value is
		// passed straight to the removal call.
		String consumerName = request.getUriAsPath().lastPartAsPath().toString();

		try {
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			// Nothing else is updated here, and no sessions are touched. Success depends only on
			// this call not throwing.
			localApi.removeSecurityProviderConfiguration(consumerName);
			return new ResponseOK();
		}
		catch (LocException e) {
			// A localized failure is logged at debug level and its message is returned in the
			// caller's locale.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get security provider information for: " + consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch(Exception e) {
			// Any other exception is logged at error level with its stack trace and answered with
			// UNKNOWN_ERROR.
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ",e);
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
		return (new DispatchRule[] {DispatchRule.rule("/security/consumer/securityprovider/stored/?", HTTPMethod.DELETE)});
	}

}
