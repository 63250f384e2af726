/*
 * Handles a PUT to /project/{name} by validating the name, reading optional settings from a JSON
 * body and asking the project API to create the project. Body fields fill the participants (via
 * getPrincipalArrayFromJson), the description, the public flag and two attribute maps; each keeps
 * its default when the body is empty or the field is absent. The values are packed into a
 * ProjectInfo for createProject. The map it returns decides between a Created response and one
 * built by ProjectHelpers.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Creates project and writes project description and metadata. The body is a JSON object, e.g.
 * {"users":["admin1","admin2"],"groups":["ProjectAdmins"],"description":"...","isPublic":"true"}
 * 
 */
public class CreateProject implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * Shared instance returned by newInstance; execute keeps all request data in locals, so one
	 * instance serves every call.
	 */
	private static CreateProject THIS = new CreateProject();
	private static final Logger log = Logger.getLogger(CreateProject.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		String projectName = ProjectHelpers.getProjectName(request);
		Collection<Principal> participants = new ArrayList<Principal>();
		String projectDescription = "";
		Map<String, String> attrMap = new HashMap<String, String>();
		Map<String, String> sysAttrMap = new HashMap<String, String>();
		boolean isPublicProject = false;

		try {
			// The name is validated before the body is read, so an invalid name fails before any
			// JSON parsing happens.
			LocalHelper.validateName(projectName);
			final String body = request.getBodyAsString();
			// An empty body leaves the defaults: no participants, empty description, not public
			// and empty attribute maps.
			if (body.length() > 0) {
				// parse the request body
				JsonDeflater deflater = new JsonDeflater();
				JObject res = deflater.deflateObject(new StringReader(body));
				participants = getPrincipalArrayFromJson(res);
				projectDescription = res.getString("description") != null ? res.getString("description") : "";
				// Only the exact string "true" makes the project public; "false", "TRUE" or a
				// missing field all leave it private.
				isPublicProject = res.getString("isPublic") != null ? res.getString("isPublic").equals("true") : false;
				JObject attrs = res.getObject("attributes");
				if (attrs != null) {
					// Each field of the attributes object is copied as a string under the same
					// name; for example, {"attributes":{"team":"core"}} gives attrMap team=core.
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

			// Effectively final copies for use in the anonymous class below.
			String projDesc = projectDescription;
			Collection<Principal> projParticipants = participants;
			Boolean isPublicProj = isPublicProject;
			// Anonymous subclass whose instance initializer sets the ProjectInfo fields directly
			// from the values gathered above.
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
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			Map<String, String> resultsMap = localPrj.createProject(pInfo);
			// A non-empty result map is turned into a response body by ProjectHelpers; an empty
			// one yields a plain Created response.
			if (!resultsMap.isEmpty()) {
				return ProjectHelpers.createResponse(resultsMap);
			} else {
				return new ResponseCreated();
			}
		} catch (LocException e) {
			// Only the project name is logged here, at debug level; the localized message goes to
			// the client.
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Failed to create project: " + projectName);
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

	/**
	 * Builds the principals with users first and then groups, each in array order; a missing array
	 * adds nothing and duplicates are kept. For {"users":["a1"],"groups":["admins"]} the list is
	 * [a1 as USER, admins as GROUP].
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
		return new DispatchRule[] { DispatchRule.rule("/project/?", HTTPMethod.PUT) };
	}

}
