/*
 * Handles a PUT routed by the /project/? rule by building a ProjectInfo from the request's project
 * name and an optional JSON body, then passing it to the requesting user's local project API. The
 * body may hold "users" and "groups" name arrays, a "description", an "isPublic" flag and two
 * string maps, "attributes" and "systemAttributes". Anything absent keeps an empty or false
 * default. A non-empty result map from createProject is rendered by ProjectHelpers, and an empty
 * one yields a created response. Localized failures become a JSON error carrying their message,
 * and any other exception is logged and reported as an unknown error.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restprojectapi.ProjectHelpers;
import com.qualara.ae.security.User;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Request executor used in implementing the Project Server Restful API, for creating a project
 */

public class CreateProject implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * One shared instance is returned by newInstance for every request, so execute keeps all
	 * per-request data in locals and reads the request from RequestState rather than from fields.
	 */
	private static CreateProject THIS = new CreateProject();
	private static final Logger log = LogManager.getLogger(CreateProject.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		String projectName = ProjectHelpers.getProjectName(request);
		Collection<Principal> participants = new ArrayList<Principal>();
		String projectDescription = "";
		Map<String, String> attrMap = new HashMap<String, String>();
		Map<String, String> sysAttrMap = new HashMap<String, String>();
		boolean isPublicProject = false;
		try {
			// The name is checked before the body is read, so an invalid name raises a
			// LocException and createProject is never reached.
			LocalHelper.validateName(projectName);
			String body = request.getBodyAsString();
			// An empty body is accepted: the project then gets no participants, an empty
			// description, isPublic false and empty attribute maps.
			if (body.length() > 0) {
				JsonDeflater deflater = new JsonDeflater();
				JObject res = deflater.deflateObject(new StringReader(body));
				participants = getPrincipalArrayFromJson(res);
				// A missing "description" becomes an empty string rather than null.
				projectDescription = (res.getString("description") != null) ? res.getString("description") : "";
				// Only the exact string "true" makes the project public; a missing field, "TRUE"
				// or "yes" all leave it false.
				isPublicProject = (res.getString("isPublic") != null) && res.getString("isPublic").equals("true");
				JObject attrs = res.getObject("attributes");
				if (attrs != null) {
					// Each field of the attributes object is copied under its own name with its
					// string value, so {"attributes":{"team":"qa"}} puts team=qa into attrMap.
					for (String name : attrs.getFields()) {
						attrMap.put(name, attrs.getString(name));
					}
				}
				JObject sysAttrs = res.getObject("systemAttributes");
				if (sysAttrs != null) {
					for (String name : sysAttrs.getFields()) {
						sysAttrMap.put(name, sysAttrs.getString(name));
					}
				}
			}

			// These locals are reassigned above, so final copies are needed for the anonymous
			// ProjectInfo's initializer to capture them; projectName, attrMap and sysAttrMap are
			// never reassigned and are captured directly.
			final String projDesc = projectDescription;
			final Collection<Principal> projParticipants = participants;
			final Boolean isPublicProj = isPublicProject;

			// The anonymous subclass's instance initializer sets the inherited fields directly.
			ProjectInfo pInfo = new ProjectInfo() {
				{
					this.name = projectName;
					this.description = projDesc;
					this.isPublic = isPublicProj;
					this.participants = projParticipants;
					this.attributes = attrMap;
					this.systemAttributes = sysAttrMap;
				}
			};
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			Map<String, String> resultsMap = localPrj.createProject(pInfo);
			// A non-empty map returned by createProject is passed to ProjectHelpers to build the
			// response instead of the plain created response.
			if (!resultsMap.isEmpty()) {
				return ProjectHelpers.createResponse(resultsMap);
			} else {
				return new ResponseCreated();
			}

		} catch (LocException e) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Failed to create project: " + projectName);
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

	/**
	 * Users are added before groups, each wrapped with its kind, so
	 * {"users":["ann"],"groups":["dev"]} yields [ann as USER, dev as GROUP]. A missing array adds
	 * nothing, and duplicate names are kept as given.
	 */
	private List<Principal> getPrincipalArrayFromJson(JObject jObj) {
		List<Principal> principalArray = new ArrayList<Principal>();
		JArray users = jObj.getArray("users");
		JArray groups = jObj.getArray("groups");
		if (users != null) {
			for (int i = 0; i < users.getSize(); i++) {
				principalArray.add(new Principal(users.getString(i), PrincipalKind.USER));
			}
		}
		if (groups != null) {
			for (int i = 0; i < groups.getSize(); i++) {
				principalArray.add(new Principal(groups.getString(i), PrincipalKind.GROUP));
			}
		}

		return principalArray;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// Routes PUT requests on the single-segment /project/? pattern to this executor.
		return new DispatchRule[] { DispatchRule.rule("/project/?", HTTPMethod.PUT) };
	}

}
