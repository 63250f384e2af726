/*
 * Handles a DELETE routed by the /project/? rule: it takes the project name from the request
 * through ProjectHelpers and asks the requesting user's local project API to delete that project.
 * Success returns a plain OK response.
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
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restprojectapi.ProjectHelpers;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Delete a project
 *
 */

public class DeleteProject implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * A single shared instance serves every request, so execute holds no state in fields.
	 */
	private static DeleteProject THIS = new DeleteProject();
	private static final Logger log = LogManager.getLogger(DeleteProject.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// The name is read before the try block so that the debug message in the LocException
		// handler can include it.
		String projectName = ProjectHelpers.getProjectName(request);
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			// The delete returns nothing that is checked; any failure reaches the caller only as
			// an exception.
			localPrj.deleteProject(projectName);
			return new ResponseOK();

		} catch (LocException e) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Failed to delete project: " + projectName);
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
		// DELETE on /project/? routes here, while PUT on the same pattern goes to project
		// creation.
		return new DispatchRule[] { DispatchRule.rule("/project/?", HTTPMethod.DELETE) };
	}

}
