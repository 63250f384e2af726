/*
 * Handles a GET that creates one named category from query parameters. execute gathers the
 * repository, name, parent, label, code, annotation and a comma-separated descriptor list and
 * hands them to RestCategoryBuilderHelpers.createCategory. It returns the created category's
 * formatted JSON, or a localized error response.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.qualara.ae.client.exception.ApiException;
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
import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CreateCategory implements DefaultRequestExecutor {

	private static CreateCategory THIS = new CreateCategory();
	private static final Logger log = Logger.getLogger(CreateCategory.class);

	public RequestExecutor newInstance() {
		return THIS;
	}

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

		String repositoryId = request.getParam("repository");
		String name = request.getParam("name");
		String parentId = request.getParam("parentId");
		String label = request.getParam("label");
		String code = request.getParam("code");
		String annotation = request.getParam("annotation");
		String descriptors = request.getParam("descriptors");

		List<String> ldescriptors = new ArrayList<String>();
		// Descriptors are split on commas without trimming: "a, b" gives ["a", " b"], and "a,b,"
		// gives ["a", "b"] because split drops trailing empty strings. A missing or empty
		// parameter leaves the list empty rather than null.
		if (descriptors != null && !descriptors.isEmpty())
			ldescriptors.addAll(Arrays.asList(descriptors.split(",")));

		try {
			CategoryInfo categoryInfo = RestCategoryBuilderHelpers.createCategory(repositoryId, name, parentId, label, code, annotation,
					ldescriptors);
			String categoryInfoJSON = categoryInfo.toJSON_Formatted();

			// The guard skips building the concatenated log string when debug logging is off.
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Returning categoryInfo: " + categoryInfoJSON);

			return new JsonResponse(HttpURLConnection.HTTP_OK, categoryInfoJSON);

		} catch (ApiException e) {
			// ApiException carries its own localized message, rendered in the request's locale;
			// any other exception is printed and reported as UNKNOWN_ERROR.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

	}

	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule("/ta/categories/name", HTTPMethod.GET)
		};
	}
}
