/*
 * Handles a DELETE to /project/version/{name}[/{version}] by asking the project API to delete that
 * version and returning, as JSON, the identifier that deleteVersion gives back. The path is parsed
 * before the try block, while the API call and response building run inside it. Their failures
 * therefore map to a localized JSON error or, for any other exception, to the generic error code.
 */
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Deletes a specific version of a project.
 * 
 */
public class DeleteProjectVersion implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * Shared instance from newInstance; request data lives only in locals of execute.
	 */
	private static DeleteProjectVersion THIS = new DeleteProjectVersion();
	private static final Logger log = Logger.getLogger(DeleteProjectVersion.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		Path uriPath = request.getUriAsPath();
		String projectName = uriPath.getPart(2);
		String versionNumberNF = null;
		// A version segment exists only when the path has more than three parts; for
		// /project/version/demo the version stays null and is passed to deleteVersion as it is.
		if (uriPath.size() > 3) {
			versionNumberNF = uriPath.lastPartAsPath().restrictedPath().lastPart();
		}
		final String versionNumberS = versionNumberNF;
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			String vID = localPrj.deleteVersion(projectName, versionNumberS);
			return createResponse(vID);
		} catch (LocException e) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Failed to delete project version: " + projectName);
			}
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
		return new DispatchRule[] { DispatchRule.rule("/project/version/?/*", HTTPMethod.DELETE) };
	}

	/**
	 * For a null identifier no object is opened, but status 200 is still returned; otherwise the
	 * body is {"versionNumber": "<id>"}.
	 */
	private HTTPResponse createResponse(String projectVersion) {
		JsonWriter writer = new JsonWriter(true);
		if (projectVersion != null) {
			writer.openObject();
			writer.field("versionNumber", projectVersion);
			writer.closeObject();
		}
		return new JsonResponse(200, writer.toString());
	}

}
