/*
 * Handles a POST that exports categories one page at a time. The JSON body is read with
 * JsonDeflater, and each field is stored as a string property. execute then takes the repository,
 * an export configuration given as JSON text, the linguisticRessourcesSPSSML value and the page
 * number and size from those properties. It calls RestCategoryBuilderHelpers.exportCategories and
 * returns its string result unchanged as the response body.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONObject;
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

import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ExportCategories implements DefaultRequestExecutor {

	private static ExportCategories THIS = new ExportCategories();
	private static final Logger log = Logger.getLogger(ExportCategories.class);

	public RequestExecutor newInstance() {
		return THIS;
	}

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

		try {

			Properties props = new Properties();

			String body = request.getBodyAsString();
			// An empty body leaves props empty, so the later lookups return null and the request
			// ends in an error branch rather than an export.
			if (!body.isEmpty()) {
				JsonDeflater deflater = new JsonDeflater();

				JObject res = deflater.deflateObject(new StringReader(body));
				for (String key : res.getFields()) {
					String value = res.getString(key);
					props.setProperty(key, value);
				}
			}

			String repositoryId = props.getProperty("repository");
			// exportCategoriesConfig must be a JSON object encoded as a string field, because it
			// is parsed again here before being wrapped in ExportCategoriesConfig.
			CategoryBuilderAPI.ExportCategoriesConfig exportCategoriesConfig = new CategoryBuilderAPI.ExportCategoriesConfig((JSONObject) JSON.parse(props.getProperty("exportCategoriesConfig")));
			String linguisticRessourcesSPSSML = props.getProperty("linguisticRessourcesSPSSML");
			// pageNum and perPage must be decimal integers in string form, such as "2" and "50". A
			// missing, blank or non-numeric value makes parseInt throw NumberFormatException,
			// which the generic catch turns into UNKNOWN_ERROR.
			int ipageNum = Integer.parseInt(props.getProperty("pageNum"));
			int iperPage = Integer.parseInt(props.getProperty("perPage"));

			String result = RestCategoryBuilderHelpers.exportCategories(repositoryId, exportCategoriesConfig, linguisticRessourcesSPSSML, ipageNum,
					iperPage);

			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Returning exportCategories : " + result);

			return new JsonResponse(HttpURLConnection.HTTP_OK, result);

		} catch (ApiException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule("/ta/categories/export", HTTPMethod.POST)
		};
	}
}
