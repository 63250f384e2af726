/*
 * Handles a POST that creates several categories at once. execute copies each top-level field of
 * the JSON body into a Properties map and builds one CategoryInfo for each entry of the
 * categoriesToCreate array. It passes the repository value and that list to
 * RestCategoryBuilderHelpers.createCategories, then writes the returned categories back as a JSON
 * array. Failures become localized JSON error responses.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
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
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CreateCategories implements DefaultRequestExecutor {

	/**
	 * A single shared instance serves all requests; it keeps no per-request fields, and each call
	 * reads its request from RequestState.
	 */
	private static CreateCategories THIS = new CreateCategories();
	private static final Logger log = Logger.getLogger(CreateCategories.class);

	public RequestExecutor newInstance() {
		return THIS;
	}

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

		List<CategoryInfo> categoriesToCreate = new ArrayList<CategoryInfo>();

		try {
			Properties props = new Properties();
			String body = request.getBodyAsString();
			// With an empty body the helper is still called, with a null repository and an empty
			// list.
			if (!body.isEmpty()) {
				JSONObject entries = (JSONObject) JSON.parse(body);
				for (Object key : entries.keySet()) {
					// Values are stored through toString, so nested values such as the
					// categoriesToCreate array also end up in props as JSON text.
					String value = entries.get(key).toString();
					props.setProperty((String) key, value);
				}

				if (entries.containsKey("categoriesToCreate")) {
					JSONArray array = (JSONArray) entries.get("categoriesToCreate");
					for (Object item : array) {
						// Each array element must be a string holding a JSON object: ["{...}"]
						// works, while an inline [{...}] fails the String cast and ends in the
						// UNKNOWN_ERROR branch.
						JSONObject jsonCat = (JSONObject) JSON.parse((String) item);
						categoriesToCreate.add(new CategoryInfo(jsonCat));
					}
				}
			}

			String repositoryId = props.getProperty("repository");

			List<CategoryInfo> lcategoryInfo = RestCategoryBuilderHelpers.createCategories(repositoryId, categoriesToCreate);

			JsonWriter writer = new JsonWriter(true);
			writer.openArray();
			for (CategoryInfo category : lcategoryInfo) {
				writer.openObject();
				// Each result is wrapped as {"category": ...}, and the array keeps the order the
				// helper returned.
				writer.field("category", (Object) category.toJSONObject());
				writer.closeObject();
			}
			writer.closeArray();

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
				DispatchRule.rule("/ta/categories/create", HTTPMethod.POST)
		};
	}
}
