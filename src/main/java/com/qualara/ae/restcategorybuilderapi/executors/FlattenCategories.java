/*
 * Handles a GET on /ta/categories/flatten/IDs that flattens the categories named in the
 * comma-separated catUIDs query parameter. It calls RestCategoryBuilderHelpers.flattenCategories
 * and writes each returned category into a JSON array of {"category": ...} objects. Errors become
 * localized JSON error responses.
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
import com.qualara.json.JsonWriter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class FlattenCategories implements DefaultRequestExecutor {

	private static FlattenCategories THIS = new FlattenCategories();
	private static final Logger log = Logger.getLogger(FlattenCategories.class);

	public RequestExecutor newInstance() {
		return THIS;
	}

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

		String repositoryId = request.getParam("repository");
		String catUIDs = request.getParam("catUIDs");

		List<String> lcatUIDs = new ArrayList<String>();
		// Splitting happens before the try block, and split cannot throw here because the null and
		// empty cases are excluded first. An absent parameter sends an empty list to the helper.
		if (catUIDs != null && !catUIDs.isEmpty())
			lcatUIDs.addAll(Arrays.asList(catUIDs.split(",")));

		try {
			List<CategoryInfo> lcategoryInfo = RestCategoryBuilderHelpers.flattenCategories(repositoryId, lcatUIDs);

			JsonWriter writer = new JsonWriter(true);
			writer.openArray();
			// The output keeps the order of the helper's list; with no results the body is just
			// [].
			for (CategoryInfo category : lcategoryInfo) {
				writer.openObject();
				writer.field("category", (Object) category.toJSONObject());
				writer.closeObject();
			}
			writer.closeArray();

			// The message reuses the text from the create endpoint, so log lines reading
			// createCategories may come from this flatten route.
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Returning createCategories : " + writer.toString());

			return new JsonResponse(HttpURLConnection.HTTP_OK, writer.toString());

		} catch (ApiException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

	}

	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule("/ta/categories/flatten/IDs", HTTPMethod.GET)
		};
	}
}
