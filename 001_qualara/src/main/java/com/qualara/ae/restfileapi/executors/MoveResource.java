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
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MoveResource implements DefaultRequestExecutor {
	private static final MoveResource THIS = new MoveResource();
	private static final Logger log = LogManager.getLogger(MoveResource.class);

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();

		// An absent or empty header yields a null destination, which is passed to move unchanged.
		Path destinationPath = (request.getHeader("destination") != null && !request.getHeader("destination").isEmpty()) ? new Path(
				request.getHeader("destination")) : null;
		// The header takes precedence over the query parameter; when both are absent the value is
		// "", which keeps the checks below free of null.
		String overHeader = (request.getHeader("overwrite") != null) ? request
				.getHeader("overwrite") : (request.getParam("overwrite") != null ? request
				.getParam("overwrite") : "");

		// Accepts "T" or "true" in any case, e.g. "t" and "TRUE" enable overwrite, while "1" and
		// "yes" do not.
		boolean overwrite = !overHeader.isEmpty()
				&& (overHeader.equalsIgnoreCase("T") || overHeader
						.equalsIgnoreCase("true"));

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar
					.get().getService(LocalClientService.class);
			FileApi local = serv.getClient(user, request.getLocale())
					.getFileApi();
			Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 2);

			local.move(source, destinationPath, overwrite);

			// The move result is not inspected; reaching this line without an exception is what
			// counts as success.
			return new ResponseOK();

		} catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if(log.isEnabled(Level.ERROR))
			{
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
		return new DispatchRule[] { DispatchRule.rule("/fs/move/?/*", HTTPMethod.POST) };
	}
}
