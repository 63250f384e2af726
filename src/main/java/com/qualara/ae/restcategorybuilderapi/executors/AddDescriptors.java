/*
 * Reads a repository id, a category UID and a comma-separated descriptor list from the current
 * request, then passes them to RestCategoryBuilderHelpers.addDescriptors. The resulting
 * CategoryInfo is returned as formatted JSON with status 200. If a call fails, an ApiException
 * keeps its localized message and any other exception is reported as UNKNOWN_ERROR, both in the
 * request's locale.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles the REST request
 * /ta/descriptors/add?repository={repositoryId}&catUID={catUID}&descriptors={desc1},...
 */
public class AddDescriptors implements DefaultRequestExecutor {

	/**
	 * newInstance returns this one shared instance. The class holds no per-request fields, because
	 * execute reads all request data from RequestState.
	 */
	private static AddDescriptors THIS = new AddDescriptors();
	private static final Logger log = Logger.getLogger(AddDescriptors.class);

	@Override
	public RequestExecutor newInstance() {

		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		// execute depends on the current RequestState value being an HTTPRequest. This line runs
		// outside the try block, so a failure here is not turned into a JSON error.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		String repositoryId = request.getParam("repository");
		String catUID = request.getParam("catUID");

        // process request parameter
        String descriptors = request.getParam("descriptors");
        // A resizable ArrayList is filled here rather than passing on the fixed-size Arrays.asList
        // view. If the parameter is missing or empty, the list stays empty.
        List<String> ldescriptors = new ArrayList<String>();
        if (descriptors != null && !descriptors.isEmpty())
        {
        	// String.split trims nothing, keeps inner and leading empty pieces, and drops trailing
        	// ones. For example, "a,,b" gives "a", "", "b"; ",a" gives "", "a"; and "a, b," gives
        	// "a", " b".
        	ldescriptors.addAll(Arrays.asList(descriptors.split(",")));
        }
        try {
        	CategoryInfo categoryInfo = RestCategoryBuilderHelpers.addDescriptors(repositoryId, catUID, ldescriptors);
        	String categoryInfoJSON = categoryInfo.toJSON_Formatted();
        	// The level is checked first so the possibly large JSON string is only concatenated
        	// when debug logging is on.
        	if( log.isEnabledFor(Level.DEBUG) )
        	{
        		log.debug("Returning categoryInfo: " + categoryInfoJSON);
        	}
        	return new JsonResponse(200, categoryInfoJSON);
        } catch (ApiException e) {
        	// ApiException is matched before the general handler so its localized message reaches
        	// the client. Every other exception is printed to standard error and reported as
        	// UNKNOWN_ERROR.
        	return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
        	e.printStackTrace();
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// This rule binds the executor to GET requests on that path only.
		return new DispatchRule[]{ 
				DispatchRule.rule("/ta/descriptors/add", HTTPMethod.GET)
			};
	}
}
