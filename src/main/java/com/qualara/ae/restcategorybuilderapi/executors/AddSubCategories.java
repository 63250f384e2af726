/*
 * Reads a repository id, a target category UID and a comma-separated list of subcategory ids, then
 * passes them to RestCategoryBuilderHelpers.addSubcategories. The CategoryInfo it returns is sent
 * back as formatted JSON with status 200. An ApiException becomes its localized message, and any
 * other exception becomes UNKNOWN_ERROR in the request's locale.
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
 * /ta/subcategories/add?repository={repositoryId}&catUID={catUID}&subcatIds={subcatId},...
 */
public class AddSubCategories implements DefaultRequestExecutor {

	/**
	 * newInstance returns this one shared instance, which keeps no per-request state.
	 */
	private static AddSubCategories THIS = new AddSubCategories();
	private static final Logger log = Logger.getLogger(AddSubCategories.class);

	@Override
	public RequestExecutor newInstance() {

		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		String repositoryId = request.getParam("repository");
		String catUID = request.getParam("catUID");

        // process request parameter
        String subcatIds = request.getParam("subcatIds");
        // The list stays empty when subcatIds is missing or empty, and that empty list is still
        // passed to the helper.
        List<String> lsubcatIds = new ArrayList<String>();
        if (subcatIds != null && !subcatIds.isEmpty())
        {
        	// With subcatIds=3,7 the list becomes "3", "7". The ids stay strings and are not
        	// checked for form here, and a trailing comma adds no entry.
        	lsubcatIds.addAll(Arrays.asList(subcatIds.split(",")));
        }
        try {
        	CategoryInfo categoryInfo = RestCategoryBuilderHelpers.addSubcategories(repositoryId, catUID, lsubcatIds);
        	String categoryInfoJSON = categoryInfo.toJSON_Formatted();
        	// The level is checked so the formatted JSON is only concatenated into a message when
        	// debug logging is on.
        	if( log.isEnabledFor(Level.DEBUG) )
        	{
        		log.debug("Returning categoryInfo: " + categoryInfoJSON);
        	}
        	return new JsonResponse(200, categoryInfoJSON);
        } catch (ApiException e) {
            // This handler is matched before the general one, so the helper's localized message
            // reaches the client unchanged.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// This rule matches GET on this path only.
		return new DispatchRule[]{ 
				DispatchRule.rule("/ta/subcategories/add", HTTPMethod.GET)
			};
	}
}
