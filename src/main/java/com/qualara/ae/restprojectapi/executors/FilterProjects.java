/*
 * Handles a GET on /projects/filter by turning query parameters into a ProjectFilter, asking the
 * requesting user's local project API for matching projects and writing them as a JSON array. Each
 * parameter value is URL-decoded and matched to a criterion by name prefix. Unknown or unparsable
 * parameters are logged at debug level and skipped, so a bad criterion does not fail the request.
 * Each project object carries its basic fields plus attributes and systemAttributes objects, in
 * which projectapi.numberofversions is always written as an integer. Unlike the other executors in
 * this package, it does not implement CsrfPreventionExecutor.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.ProjectFilter;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Request executor used in implementing the Project Server Restful API, for filtering projects by parameters
 */

public class FilterProjects implements DefaultRequestExecutor {
	/**
	 * Shared instance handed out by newInstance, so all filter state lives in locals.
	 */
	private static FilterProjects THIS = new FilterProjects();
	private static final Logger log = LogManager.getLogger(FilterProjects.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {

		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();

		// All criteria other than the temporary-display mode start as null or empty maps and
		// change only when a matching parameter is present.
		ProjectFilter.TemporaryDisplay tempDisplay = ProjectFilter.TemporaryDisplay.DEFAULT;
		String displayName = null;
		Long createdBefore = null;
		Long createdAfter = null;
		Long modifiedBefore = null;
		Long modifiedAfter = null;
		String createdBy = null;
		String modifiedBy = null;
		Map<String, String> attrMap = new HashMap<String, String>();
		Map<String, String> sysAttrMap = new HashMap<String, String>();

		// Only the first value of each parameter is used; later values for the same name are
		// ignored.
		for (Tuple2<String, List<String>> param : request.getParamList()) {

			String paramName = param._1();
			String paramValue = decodeValue(param._2().get(0));
			// This try covers one parameter at a time: createdBefore=abc makes parseLong throw,
			// the error is logged, createdBefore stays null and the loop moves on.
			try {
				// Names are matched by prefix, so "displayNameX" is treated as displayName.
				if (paramName.startsWith("temporaryDisplay")) {
					// Only values equal to the EXCLUDE or EXCLUSIVE names change the mode; any
					// other value leaves DEFAULT.
					if (paramValue.equals(ProjectFilter.TemporaryDisplay.EXCLUDE.toString())) {
						tempDisplay = ProjectFilter.TemporaryDisplay.EXCLUDE;
					}
					if (paramValue.equals(ProjectFilter.TemporaryDisplay.EXCLUSIVE.toString())) {
						tempDisplay = ProjectFilter.TemporaryDisplay.EXCLUSIVE;
					}
				} else if (paramName.startsWith("displayName")) {
					displayName = paramValue;
				} else if (paramName.startsWith("createdBefore")) {
					// The time bounds must parse as long integers; a non-numeric value is skipped
					// by the catch below.
					createdBefore = Long.parseLong(paramValue);
				} else if (paramName.startsWith("createdAfter")) {
					createdAfter = Long.parseLong(paramValue);
				} else if (paramName.startsWith("modifiedBefore")) {
					modifiedBefore = Long.parseLong(paramValue);
				} else if (paramName.startsWith("modifiedAfter")) {
					modifiedAfter = Long.parseLong(paramValue);
				} else if (paramName.startsWith("createdBy")) {
					createdBy = paramValue;
				} else if (paramName.startsWith("modifiedBy")) {
					modifiedBy = paramValue;
				} else if (paramName.startsWith("attr_")) {
					// Drops the five-character "attr_" prefix, so attr_team=qa puts team=qa into
					// attrMap; a repeated key keeps the last value.
					final String decodedParamName = paramName.substring(5);
					final String decodedParamValue = paramValue;
					attrMap.put(decodedParamName, decodedParamValue);
				} else if (paramName.startsWith("sysattr_")) {
					// Drops the eight-character "sysattr_" prefix, so sysattr_owner=ann puts
					// owner=ann into sysAttrMap.
					final String decodedParamName = paramName.substring(8);
					final String decodedParamValue = paramValue;
					sysAttrMap.put(decodedParamName, decodedParamValue);
				} else {
					if (log.isEnabled(Level.DEBUG)) {
						log.debug(paramName + ":" + paramValue + "  not understood.");
					}
				}
			} catch (Exception e) {
				if (log.isEnabled(Level.DEBUG)) {
					log.debug("Unknown error at filter projects", e);
				}
			}
		}

		ProjectFilter projFilter = new ProjectFilter(tempDisplay, displayName, createdBy, modifiedBy, createdBefore,
				createdAfter, modifiedBefore, modifiedAfter, attrMap, sysAttrMap);

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localApi = serv.getClient(user, request.getLocale()).getProjectApi();

			// The filter is applied by the project API; this method only serializes the list it
			// returns, and an empty list gives an empty array.
			List<ProjectInfo> filteredProjects = localApi.findProjects(projFilter);
			JsonWriter writer = new JsonWriter(true);
			writer.openArray();
			for (ProjectInfo pInfo : filteredProjects) {
				writer.openObject();
				writer.field("name", pInfo.getName());
				writer.field("description", pInfo.getDescription());
				// isPublic is written as the string "true" or "false", not as a JSON boolean.
				writer.field("isPublic", Boolean.toString(pInfo.isPublic()));
				writer.field("creationDate", pInfo.getCreationDate());
				writer.field("modifiedDate", pInfo.getModifiedDate());
				writer.field("createdBy", pInfo.getCreatedBy());
				writer.field("modifiedBy", pInfo.getModifiedBy());

				writer.field("attributes").openObject();
				for (Map.Entry<String, String> iter : pInfo.getAttributes().entrySet()) {
					writer.field(iter.getKey(), iter.getValue());
				}
				writer.closeObject();

				boolean numberVersionsSet = false;
				writer.field("systemAttributes").openObject();
				for (Map.Entry<String, String> iter : pInfo.getSystemAttributes().entrySet()) {
					// The version count is written as a number: "5" becomes 5, while null or "abc"
					// falls back to DEFAULT_NUMBER_OF_VERSIONS.
					if (iter.getKey().equals("projectapi.numberofversions")) {
						String val = iter.getValue();
						Integer intVal = ProjectInfo.DEFAULT_NUMBER_OF_VERSIONS;
						try {
							if (val != null) {
								intVal = Integer.parseInt(val);
							}
						} catch (Exception e) {
						}
						numberVersionsSet = true;
						writer.field(iter.getKey(), intVal);
						continue;
					} else {
						writer.field(iter.getKey(), iter.getValue());
					}
				}
				// When the project has no such entry, the default is added so every object carries
				// the field.
				if (!numberVersionsSet) {
					writer.field("projectapi.numberofversions", ProjectInfo.DEFAULT_NUMBER_OF_VERSIONS);
				}
				writer.closeObject();

				writer.closeObject();
			}

			writer.closeArray();

			return new JsonResponse(200, writer.toString());
		} catch (LocException e) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get project information: " + e.getMessage());
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

	}

	/**
	 * Decodes the value as UTF-8 URL encoding, so "a%20b" and "a+b" both become "a b". If decoding
	 * throws, for example on a malformed escape such as "%zz", the input is returned unchanged.
	 */
	public String decodeValue(String value) {
		String decodedVal = value;
		try {
			decodedVal = URLDecoder.decode(value, "UTF-8");
		} catch (Exception e) {

		}
		return decodedVal;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// Only GET on this exact path routes here.
		return new DispatchRule[] { DispatchRule.rule("/projects/filter", HTTPMethod.GET), };
	}

}
