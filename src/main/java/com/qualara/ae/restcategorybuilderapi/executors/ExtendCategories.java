/*
 * Handles a POST that extends existing categories. JsonDeflater flattens the JSON body into string
 * properties, from which execute takes the repository, a comma-separated catUIDs list and a
 * categoryParams JSON string. It calls RestCategoryBuilderHelpers.extendCategories with the ID
 * list and a CategoryParams built from that JSON. The categories it returns are written out as a
 * JSON array.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONObject;
import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;
import com.ibm.spss.textanalytics.catbuilder.api.CategoryBuilderAPI;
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
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;

import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ExtendCategories implements DefaultRequestExecutor {

	private static ExtendCategories THIS = new ExtendCategories();
	private static final Logger log = Logger.getLogger(ExtendCategories.class);

	public RequestExecutor newInstance() {
		return THIS;
	}

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

		try {

			Properties props = new Properties();

			String body = request.getBodyAsString();
			if (!body.isEmpty()) {
				JsonDeflater deflater = new JsonDeflater();

				JObject res = deflater.deflateObject(new StringReader(body));
				for (String key : res.getFields()) {
					String value = res.getString(key);
					props.setProperty(key, value);
				}
			}

			String repositoryId = props.getProperty("repository");
			String catUIDs = props.getProperty("catUIDs");
			// Unlike the executors that read catUIDs from query parameters, this one takes the
			// list from the body. "c1,c2" gives ["c1", "c2"], and a missing or empty value gives
			// an empty list.
			List<String> lcatUIDs = new ArrayList<String>();
			if (catUIDs != null && !catUIDs.isEmpty())
				lcatUIDs.addAll(Arrays.asList(catUIDs.split(",")));

			// categoryParams is parsed as JSON text here, so the body must carry it as a string
			// holding a JSON object. Parse failures end in one of the catch branches below.
			CategoryBuilderAPI.CategoryParams params = new CategoryBuilderAPI.CategoryParams((JSONObject) JSON.parse(props.getProperty("categoryParams")));

			List<CategoryInfo> lcategoryInfo = RestCategoryBuilderHelpers.extendCategories(repositoryId, lcatUIDs, params);

			JsonWriter writer = new JsonWriter(true);
			writer.openArray();
			// Each category is wrapped in its own object under the key category. Two results give
			// [{"category":{...}},{"category":{...}}], and an empty result gives [].
			for (CategoryInfo category : lcategoryInfo) {
				writer.openObject();
				writer.field("category", (Object) category.toJSONObject());
				writer.closeObject();
			}
			writer.closeArray();

			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Returning extendCategories : " + writer.toString());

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
				DispatchRule.rule("/ta/categories/extend", HTTPMethod.POST)
		};
	}
}
