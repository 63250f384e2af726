/*
 * Handles a GET that deletes a set of categories from a repository. The catUIDs query parameter is
 * split on commas into a list of IDs, and RestCategoryBuilderHelpers.deleteCategories removes
 * them. Success is reported as HTTP 200 with an empty body.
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

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class DeleteCategories implements DefaultRequestExecutor {

	private static DeleteCategories THIS = new DeleteCategories();
	private static final Logger log = Logger.getLogger(DeleteCategories.class);

	public RequestExecutor newInstance() {
		return THIS;
	}

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

		String repositoryId = request.getParam("repository");
		String catUIDs = request.getParam("catUIDs");

		List<String> lcatUIDs = new ArrayList<String>();
		// A missing or empty catUIDs still reaches the helper, as an empty list. "u1,u2" yields
		// ["u1", "u2"], and spaces around IDs are kept.
		if (catUIDs != null && !catUIDs.isEmpty())
			lcatUIDs.addAll(Arrays.asList(catUIDs.split(",")));

		try {
			RestCategoryBuilderHelpers.deleteCategories(repositoryId, lcatUIDs);

			// The body is empty because the helper returns nothing to report.
			return new JsonResponse(HttpURLConnection.HTTP_OK, "");

		} catch (ApiException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule("/ta/categories/delete", HTTPMethod.GET)
		};
	}
}
