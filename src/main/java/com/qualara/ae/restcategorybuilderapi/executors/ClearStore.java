/*
 * Passes the repository query parameter to RestCategoryBuilderHelpers.clearStore and returns the
 * CategoryInfo it yields as formatted JSON with status 200. An ApiException keeps its localized
 * message, and any other exception becomes UNKNOWN_ERROR in the request's locale.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles the REST request
 * /ta/categories/clearstore?repository={repositoryId}
 */
public class ClearStore implements DefaultRequestExecutor {

	/**
	 * newInstance returns this one shared instance.
	 */
	private static ClearStore THIS = new ClearStore();
	private static final Logger log = Logger.getLogger(ClearStore.class);

	@Override
	public RequestExecutor newInstance() {

		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		// The repository parameter is the only input. No body or other parameter is read.
		String repositoryId = request.getParam("repository");
        try {
        	CategoryInfo categoryInfo = RestCategoryBuilderHelpers.clearStore(repositoryId);
        	String categoryInfoJSON = categoryInfo.toJSON_Formatted();
        	// The level is checked so the JSON string is only concatenated when debug logging is
        	// on.
        	if( log.isEnabledFor(Level.DEBUG) )
        	{
        		log.debug("Returning categoryInfo: " + categoryInfoJSON);
        	}
        	return new JsonResponse(200, categoryInfoJSON);
        } catch (ApiException e) {
            // This handler is matched before the general one, so the helper's localized message is
            // preserved.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// The rule is registered for GET, so a plain GET on this path with a repository parameter
		// runs clearStore.
		return new DispatchRule[]{ 
				DispatchRule.rule("/ta/categories/clearstore", HTTPMethod.GET)
			};
	}
}
