/*
 * Handles a GET that creates a category under a given parent. It uses only the repository and
 * parentId query parameters, calls the two-argument RestCategoryBuilderHelpers.createCategory
 * overload, and returns the new category as formatted JSON.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CreateEmptyCategory implements DefaultRequestExecutor {

	/**
	 * newInstance hands out this single instance, which holds no request data between calls.
	 */
	private static CreateEmptyCategory THIS = new CreateEmptyCategory();
	private static final Logger log = Logger.getLogger(CreateEmptyCategory.class);

	public RequestExecutor newInstance() {
		return THIS;
	}

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

		String repositoryId = request.getParam("repository");
		String parentId = request.getParam("parentId");

		try {

			// No name, label or descriptors are passed here, so any values the new category
			// carries come from the helper. Exceptions from the helper or from serialization fall
			// into the catch branches below and are turned into JSON error responses.
			CategoryInfo categoryInfo = RestCategoryBuilderHelpers.createCategory(repositoryId, parentId);
			String categoryInfoJSON = categoryInfo.toJSON_Formatted();

			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Returning categoryInfo: " + categoryInfoJSON);

			return new JsonResponse(HttpURLConnection.HTTP_OK, categoryInfoJSON);

		} catch (ApiException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule("/ta/categories/parentID", HTTPMethod.GET)
		};
	}
}
