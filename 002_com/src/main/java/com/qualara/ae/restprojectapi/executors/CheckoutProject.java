/*
 * Handles a PUT to /project/lock/{name}[/{version}] by locking that project for the requesting
 * user and answering with the version identifier that the lock call returns. The request, its user
 * and its locale are read from the per-request RequestState, and the project API comes from the
 * registered LocalClientService. createResponse writes the result as JSON. A localized failure is
 * returned with its message; any other exception is logged and reported as a generic error.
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

import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Checks out (locks) a project.
 * 
 */
public class CheckoutProject implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * Single shared instance handed out by newInstance; it keeps no per-request fields, since
	 * execute reads everything from RequestState.
	 */
	private static final CheckoutProject THIS = new CheckoutProject();
	private static final Logger log = Logger.getLogger(CheckoutProject.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		Properties props = new Properties();
		props.put("username", user.getName());
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			Path uriPath = request.getUriAsPath();
			String projectName = uriPath.getPart(2);
			String versionNumberNF = null;
			// A version is taken only when a segment follows the name: /project/lock/demo has
			// three parts and passes a null version to lockProject, while /project/lock/demo/4 has
			// four and the version comes from the last segment.
			if (uriPath.size() > 3) {
				versionNumberNF = uriPath.lastPartAsPath().restrictedPath().lastPart();
			}
			String versionNumberS = versionNumberNF;
			String versionID = localPrj.lockProject(projectName, versionNumberS);
			return createResponse(versionID);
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
		return new DispatchRule[] { DispatchRule.rule("/project/lock/?/*", HTTPMethod.PUT) };
	}

	/**
	 * If lockProject returns null, no JSON object is written but the response still carries status
	 * 200; otherwise the body is {"versionNumber": ...}.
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
