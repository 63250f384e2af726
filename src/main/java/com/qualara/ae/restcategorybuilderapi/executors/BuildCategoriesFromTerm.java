/*
 * Parses a JSON request body into Properties field by field, takes a term and a type from it, and
 * parses its categoryParams field a second time into a JSONObject for CategoryParams. These go,
 * with the repository query parameter, to the overload of
 * RestCategoryBuilderHelpers.buildCategories that takes a term and type. That overload returns a
 * single CategoryInfo, which is sent back through toJSON with status 200. Exceptions raised while
 * parsing or in the helper become JSON error responses.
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

import java.io.StringReader;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles the REST request
 * /ta/categories/build/fromTerm?repository={repositoryId}
 */
public class BuildCategoriesFromTerm implements DefaultRequestExecutor {

	/**
	 * newInstance returns this one shared instance. All parsed values stay local to execute.
	 */
	private static BuildCategoriesFromTerm THIS = new BuildCategoriesFromTerm();
	private static final Logger log = Logger.getLogger(BuildCategoriesFromTerm.class);

	@Override
	public RequestExecutor newInstance() {

		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        try {
            Properties props = new Properties();
            String body = request.getBodyAsString();
            // If the body is empty, term, type and categoryParams all stay absent from props.
            if( !body.isEmpty() )
            {
				JsonDeflater deflater = new JsonDeflater();
				JObject res = deflater.deflateObject(new StringReader(body));
				// Only top-level fields are copied, each converted to a string with getString.
				for (String key : res.getFields()) {
					String value = res.getString(key);
					props.setProperty(key, value);
				}
            }
			// Properties.getProperty returns null for a missing field, so an absent term or type
			// reaches the helper as null.
			String term = props.getProperty("term");
			String type = props.getProperty("type");
			String repositoryId = request.getParam("repository");
			// The categoryParams field must hold JSON object text. If it parses to anything else,
			// the cast throws ClassCastException, which ends as UNKNOWN_ERROR.
			CategoryBuilderAPI.CategoryParams params = new CategoryBuilderAPI.CategoryParams((JSONObject) JSON.parse(props.getProperty("categoryParams")));
        	// This overload returns a CategoryInfo rather than the BuildCategoriesResult that the
        	// build-without-term executor receives.
        	CategoryInfo rc = RestCategoryBuilderHelpers.buildCategories(repositoryId, params, term, type);
            // The result is serialized with toJSON, not toJSON_Formatted.
            String resultJSON = rc.toJSON();
        	if( log.isEnabledFor(Level.DEBUG) )
        	{
        		log.debug("Returning categoryInfo: " + resultJSON);
        	}
        	return new JsonResponse(200, resultJSON);
        } catch (ApiException e) {
            // The ApiException's localized message is returned in the request's locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception is printed to standard error and reported as UNKNOWN_ERROR.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// This rule matches POST on this path only.
		return new DispatchRule[]{ 
				DispatchRule.rule("/ta/categories/build/fromTerm", HTTPMethod.POST)
			};
	}
}
