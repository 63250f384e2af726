/*
 * Handles a GET on /ta/categories/createroot. It asks
 * RestCategoryBuilderHelpers.createCategoryStore to create the category store for one repository
 * and returns the resulting CategoryInfo as formatted JSON.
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

public class CreateRootCategory implements DefaultRequestExecutor {

	private static CreateRootCategory THIS = new CreateRootCategory();
	private static final Logger log = Logger.getLogger(CreateRootCategory.class);

	public RequestExecutor newInstance() {
		return THIS;
	}

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

		// The repository parameter is the only input. It is passed on as read, with no null or
		// empty check here, so any validation is left to the helper.
		String repositoryId = request.getParam("repository");

		try {

			CategoryInfo categoryInfo = RestCategoryBuilderHelpers.createCategoryStore(repositoryId);
			String categoryInfoJSON = categoryInfo.toJSON_Formatted();

			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Returning categoryInfo: " + categoryInfoJSON);

			return new JsonResponse(HttpURLConnection.HTTP_OK, categoryInfoJSON);

		} catch (ApiException e) {
			// Known API failures keep their localized message. Unexpected exceptions are printed
			// to standard error and collapsed into UNKNOWN_ERROR, so the client does not receive
			// the underlying exception text.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule("/ta/categories/createroot", HTTPMethod.GET)
		};
	}
}
