package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Delete a project version
 *
 */

public class DeleteProjectVersion implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * Shared instance returned by newInstance, so per-request values stay in locals.
	 */
	private static DeleteProjectVersion THIS = new DeleteProjectVersion();
	private static final Logger log = LogManager.getLogger(DeleteProjectVersion.class);

	@Override
	public HTTPResponse execute() {

		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Path uriPath = request.getUriAsPath();
		// The project name is read from a fixed path position, so it relies on the segment order
		// of the dispatch pattern.
		String projectName = uriPath.getPart(2);
		String versionNumberNF = null;
		// A version segment is read only when the path has more than three parts; otherwise null
		// is passed to deleteVersion, and its handling is left to the project API.
		if (uriPath.size() > 3) {
			// The version is taken as the final segment of the path.
			versionNumberNF = uriPath.lastPartAsPath().restrictedPath().lastPart();
		}
		final String versionNumberS = versionNumberNF;

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			// The returned identifier may be null, which createResponse handles by writing no
			// object.
			String vID = localPrj.deleteVersion(projectName, versionNumberS);
			return createResponse(vID);

		} catch (LocException e) {
			// Logged only at debug level, naming the project, before returning the localized
			// message.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Failed to delete project version: " + projectName);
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
		// The trailing wildcard lets the version segment follow the project name.
		return new DispatchRule[] { DispatchRule.rule("/project/version/?/*", HTTPMethod.DELETE) };
	}

	/**
	 * Creates the HTTP response
	 * 
	 * @param projectVersion the version number returned by the delete, or null
	 * @return HTTP Response
	 */
	private HTTPResponse createResponse(String projectVersion) {
		// The writer's constructor flag is passed through as is.
		JsonWriter writer = new JsonWriter(true);
		// For "3" the body is an object with versionNumber "3". For null no object is written, but
		// the status stays 200.
		if (projectVersion != null) {
			writer.openObject();
			writer.field("versionNumber", projectVersion);
			writer.closeObject();
		}
		return new JsonResponse(200, writer.toString());
	}

}
