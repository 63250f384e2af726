/*
 * Handles a DELETE to /project/{name} by resolving the name with ProjectHelpers, asking the
 * project API of the requesting user's local client to delete it, and answering OK. A LocException
 * is logged at debug level with the project name and becomes a JSON error carrying its localized
 * message. Any other exception is logged at error level and reported as the generic unknown-error
 * code.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Deletes a project.
 * 
 */
public class DeleteProject implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * Shared instance from newInstance; all request data comes from RequestState inside execute.
	 */
	private static DeleteProject THIS = new DeleteProject();
	private static final Logger log = Logger.getLogger(DeleteProject.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		// Read before the try block so that the LocException branch can log the name.
		String projectName = ProjectHelpers.getProjectName(request);
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			localPrj.deleteProject(projectName);
			// Reached only when deleteProject returns without throwing.
			return new ResponseOK();

		} catch (LocException e) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Failed to delete project: " + projectName);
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
		return new DispatchRule[] { DispatchRule.rule("/project/?", HTTPMethod.DELETE) };
	}

}
