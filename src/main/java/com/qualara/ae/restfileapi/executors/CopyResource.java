/*
 * Handles a POST to /fs/copy/... by copying the resource at the URI path to the path named in the
 * destination header, through the user's FileApi. The overwrite flag is read from the overwrite
 * header, and the code falls back to a query parameter of the same name. Success returns OK.
 * Localized failures become JSON errors, and other failures are logged as UNKNOWN_ERROR.
 */
package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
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
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CopyResource implements DefaultRequestExecutor, CsrfPreventionExecutor {
	private static final CopyResource THIS = new CopyResource();
	private static final Logger log = Logger.getLogger(CopyResource.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// The 2 matches the two fixed segments fs/copy before the ? placeholder of the dispatch
		// rule.
		Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 2);
		// The header wins whenever it is present, even if it says false. The parameter is
		// consulted only when no header exists, and an empty string stands for neither.
		String overHeader = request.getHeader("overwrite") != null ? (String) request.getHeader("overwrite")
			: request.getParam("overwrite") != null ? (String) request.getParam("overwrite") : "";
		// Only "T" or "true", in any case, enable overwrite, so a header of "false" with a
		// parameter of "true" still gives false.
		boolean overwrite = !overHeader.isEmpty() && (overHeader.equalsIgnoreCase("T") || overHeader.equalsIgnoreCase("true"));
		// The destination is taken as a raw path from the header and is not passed through
		// resolveUri like the source.
		Path destination = new Path(request.getHeader("destination"));

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			FileApi local = serv.getClient(user, request.getLocale()).getFileApi();
			local.copy(source, destination, overwrite);
			return new ResponseOK();
		} catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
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
		return new DispatchRule[] { DispatchRule.rule("/fs/copy/?/*", HTTPMethod.POST) };
	}
}
