/*
 * Handles a GET to /projects/filter by turning query parameters into a ProjectFilter, running
 * findProjects and writing every match into a JSON array. Parameters are decoded by decodeValue
 * and matched by name prefix; one that cannot be parsed is skipped rather than failing the
 * request. Each project object carries its basic fields plus attributes and systemAttributes, and
 * the version-count entry is always present, falling back to the default. Errors from the lookup
 * or the writing become a localized JSON error or the generic error code.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.ProjectFilter;
import com.qualara.ae.client.meta.ProjectFilter.TemporaryDisplay;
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Filter projects based on multiple criteria.
 * 
 */
public class FilterProjects implements DefaultRequestExecutor {
	private static FilterProjects THIS = new FilterProjects();
	private static final Logger log = Logger.getLogger(FilterProjects.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		// Filter defaults: DEFAULT display mode, no name, date or author limits, and empty
		// attribute maps; each is replaced only by a matching parameter.
		TemporaryDisplay tempDisplay = TemporaryDisplay.DEFAULT;
		String displayName = null;
		Long createdBefore = null;
		Long createdAfter = null;
		Long modifiedBefore = null;
		Long modifiedAfter = null;
		String createdBy = null;
		String modifiedBy = null;
		Map<String, String> attrMap = new HashMap<String, String>();
		Map<String, String> sysAttrMap = new HashMap<String, String>();

		for (Tuple2<String, List<String>> param : request.getParamList()) {
			final String paramName = param._1();
			// Only the first value of each parameter is used.
			final String paramValue = decodeValue(param._2().get(0));
			try {
				// Names are matched with startsWith, so displayNameX also sets displayName; a
				// temporaryDisplay value other than EXCLUDE or EXCLUSIVE keeps the current mode.
				if (paramName.startsWith("temporaryDisplay")) {
					if (paramValue.equals(TemporaryDisplay.EXCLUDE.toString())) {
						tempDisplay = TemporaryDisplay.EXCLUDE;
					}
					if (paramValue.equals(TemporaryDisplay.EXCLUSIVE.toString())) {
						tempDisplay = TemporaryDisplay.EXCLUSIVE;
					}
					continue;
				}
				if (paramName.startsWith("displayName")) {
					displayName = paramValue;
					continue;
				}
				if (paramName.startsWith("createdBefore")) {
					// Dates are parsed as longs; a non-numeric value such as
					// createdBefore=yesterday throws, is logged at debug level by the catch below,
					// and leaves that bound unchanged.
					createdBefore = Long.parseLong(paramValue);
					continue;
				}
				if (paramName.startsWith("createdAfter")) {
					createdAfter = Long.parseLong(paramValue);
					continue;
				}
				if (paramName.startsWith("modifiedBefore")) {
					modifiedBefore = Long.parseLong(paramValue);
					continue;
				}
				if (paramName.startsWith("modifiedAfter")) {
					modifiedAfter = Long.parseLong(paramValue);
					continue;
				}
				if (paramName.startsWith("createdBy")) {
					createdBy = paramValue;
					continue;
				}
				if (paramName.startsWith("modifiedBy")) {
					modifiedBy = paramValue;
					continue;
				}
				if (paramName.startsWith("attr_")) {
					// The five-character prefix is stripped, so attr_color=red puts color=red into
					// attrMap.
					String decodedParamName = paramName.substring(5);
					String decodedParamValue = paramValue;
					attrMap.put(decodedParamName, decodedParamValue);
					continue;
				}
				if (paramName.startsWith("sysattr_")) {
					// The eight-character sysattr_ prefix is stripped the same way; sysattr_ names
					// never reach the attr_ branch because they do not start with attr_.
					String decodedParamName = paramName.substring(8);
					String decodedParamValue = paramValue;
					sysAttrMap.put(decodedParamName, decodedParamValue);
					continue;
				}
				// A parameter that matches no prefix is ignored after a debug log.
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug(paramName + ":" + paramValue + "  not understood.");
				}
			} catch (Exception e) {
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Unknown error at filter projects", e);
				}
				continue;
			}
		}
		ProjectFilter projFilter = new ProjectFilter(tempDisplay, displayName, createdBy, modifiedBy, createdBefore, createdAfter, modifiedBefore, modifiedAfter, attrMap, sysAttrMap);
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localApi = serv.getClient(user, request.getLocale()).getProjectApi();
			List<ProjectInfo> filteredProjects = localApi.findProjects(projFilter);

			JsonWriter writer = new JsonWriter(true);
			writer.openArray();

			for (ProjectInfo pInfo : filteredProjects) {
				writer.openObject();
				writer.field("name", pInfo.getName());
				writer.field("description", pInfo.getDescription());
				// isPublic is written as the string "true" or "false", while the two dates go out
				// as numbers.
				writer.field("isPublic", Boolean.toString(pInfo.isPublic()));
				writer.field("creationDate", Long.valueOf(pInfo.getCreationDate()));
				writer.field("modifiedDate", Long.valueOf(pInfo.getModifiedDate()));
				writer.field("createdBy", pInfo.getCreatedBy());
				writer.field("modifiedBy", pInfo.getModifiedBy());
				writer.field("attributes").openObject();

				for (final Map.Entry<String, String> iter : pInfo.getAttributes().entrySet()) {
					writer.field(iter.getKey(), iter.getValue());
				}
				writer.closeObject();
				boolean numberVersionsSet = false;
				writer.field("systemAttributes").openObject();
				for (final Map.Entry<String, String> iter : pInfo.getSystemAttributes().entrySet()) {
					// The version count is stored as a string but written as an integer; a null or
					// non-numeric value such as "abc" falls back to
					// ProjectInfo.DEFAULT_NUMBER_OF_VERSIONS.
					if (iter.getKey().equals("projectapi.numberofversions")) {
						String val = iter.getValue();
						Integer intVal = ProjectInfo.DEFAULT_NUMBER_OF_VERSIONS;
						try {
							if (val != null) {
								intVal = Integer.parseInt(val);
							}
						} catch (Exception e) {
							// pass, use default number instead
						}
						numberVersionsSet = true;
						writer.field(iter.getKey(), intVal);
					} else {
						writer.field(iter.getKey(), iter.getValue());
					}
				}
				// A project without the entry still gets it with the default value, so the field
				// appears for every project.
				if (!numberVersionsSet) {
					writer.field("projectapi.numberofversions", ProjectInfo.DEFAULT_NUMBER_OF_VERSIONS);
				}
				writer.closeObject();
				// The first close ends systemAttributes and the second ends the project object.
				writer.closeObject();
			}
			writer.closeArray();
			return new JsonResponse(200, writer.toString());
		} catch (LocException e) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot get project information: " + e.getMessage());
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	/**
	 * URL-decodes the value as UTF-8, so "a%20b" and "a+b" both become "a b"; when decoding
	 * throws, as for a malformed escape like "%zz", the value is returned unchanged.
	 */
	public String decodeValue(String value) {
		String decodedVal = value;
		try {
			decodedVal = URLDecoder.decode(value, "UTF-8");
		} catch (Exception e) {
			// not encoded or not UTF-8 encoded
			// use the original value instead
		}
		return decodedVal;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/projects/filter", HTTPMethod.GET) };
	}

}
