/*
 * Converts the request parameters into Properties through Utils.requestToProperties, builds a
 * CategorySortConfig from them, and calls RestCategoryBuilderHelpers.autogenerateCategoryCodes for
 * the repository. On success the response is status 200 with an empty body string. Failures map to
 * a localized ApiException message or to UNKNOWN_ERROR.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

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
import com.qualara.ae.resttaapis.utils.Utils;

import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles the REST request
 * /ta/categories/codes?repository={repositoryId}
 */
public class AutogenerateCodes implements DefaultRequestExecutor {

	/**
	 * newInstance returns this one shared instance.
	 */
	private static AutogenerateCodes THIS = new AutogenerateCodes();
	private static final Logger log = Logger.getLogger(AutogenerateCodes.class);

	@Override
	public RequestExecutor newInstance() {

		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		// This read happens outside the try block. The value is only used as the helper's target
		// repository.
		String repositoryId = request.getParam("repository");
        try {
            // The sort settings come from the request parameters as converted here, not from a
            // request body.
            Properties props = Utils.requestToProperties(request);
            CategoryBuilderAPI.CategorySortConfig sortConfig = new CategoryBuilderAPI.CategorySortConfig(props);

        	RestCategoryBuilderHelpers.autogenerateCategoryCodes(repositoryId, sortConfig); 
            // Success is signalled only by the 200 status, and the body carries no data.
            String resultJSON = "";		// no result returned
        	if( log.isEnabledFor(Level.DEBUG) )
        	{
        		log.debug("Returning autogenerateCategoryCodes");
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
		// This rule matches GET on this path only.
		return new DispatchRule[]{ 
				DispatchRule.rule("/ta/categories/codes", HTTPMethod.GET)
			};
	}
}
