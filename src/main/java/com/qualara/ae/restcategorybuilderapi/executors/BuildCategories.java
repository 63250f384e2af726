/*
 * Reads a JSON request body and copies each of its top-level fields into Properties as a string.
 * The categoryParams property is then parsed as a JSON object to build CategoryParams. These are
 * passed, with the repository query parameter, to RestCategoryBuilderHelpers.buildCategories, and
 * the BuildCategoriesResult is returned through toJSON with status 200. The body is parsed inside
 * the try block, so an exception while parsing ends as a JSON error response.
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
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles the REST request
 * /ta/categories/build?repository={repositoryId}
 */
public class BuildCategories implements DefaultRequestExecutor {

	/**
	 * newInstance returns this one shared instance. props and the body are local to each call to
	 * execute.
	 */
	private static BuildCategories THIS = new BuildCategories();
	private static final Logger log = Logger.getLogger(BuildCategories.class);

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
            // If the body is empty, props stays empty, and the categoryParams property is then
            // absent when CategoryParams is built below.
            if( !body.isEmpty()	)
            {
				JsonDeflater deflater = new JsonDeflater();
				JObject res = deflater.deflateObject(new StringReader(body));
				// Each top-level field is read with getString. For a body {"categoryParams":
				// "{...}"}, props gets one entry whose value is the inner JSON text.
				for (String key : res.getFields()) {
					String value = res.getString(key);
					props.setProperty(key, value);
				}
            }
			// The repository comes from the query string, not from the body.
			String repositoryId = request.getParam("repository");
			// The categoryParams value must be JSON text for an object, because it is parsed a
			// second time and cast to JSONObject. Text that parses to an array or a scalar throws
			// ClassCastException, which the general handler reports as UNKNOWN_ERROR.
			CategoryBuilderAPI.CategoryParams params = new CategoryBuilderAPI.CategoryParams((JSONObject) JSON.parse(props.getProperty("categoryParams")));
        	CategoryBuilderAPI.BuildCategoriesResult rc = RestCategoryBuilderHelpers.buildCategories(repositoryId, params);
            // The result is serialized with toJSON, not the formatted variant used by the
            // descriptor executors.
            String resultJSON = rc.toJSON();
        	if( log.isEnabledFor(Level.DEBUG) )
        	{
        		log.debug("Returning BuildCategoriesResult: " + resultJSON);
        	}
        	return new JsonResponse(200, resultJSON);
        } catch (ApiException e) {
        	// The ApiException's localized message is returned in the request's locale.
        	return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
        	e.printStackTrace();
            // Any other exception, including a failure while parsing the body, is printed and
            // reported as UNKNOWN_ERROR.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// This rule is registered for POST, since the parameters arrive in the request body.
		return new DispatchRule[]{ 
				DispatchRule.rule("/ta/categories/build", HTTPMethod.POST)
			};
	}
}
