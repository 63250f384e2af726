/*
 * Serves a category search as one page of JSON. execute reads the repository and the paging
 * numbers from the current request, turns every request parameter into a SearchCategoriesConfig,
 * and asks RestCategoryBuilderHelpers for the page. The page's toJSON text becomes a 200 body. The
 * executor is a single shared instance, so each call reads its request from RequestState rather
 * than from fields. Failures become JsonErrorResponse values in the request's locale.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.ibm.spss.textanalytics.PagedResult;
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
import com.qualara.ae.resttaapis.utils.Utils;

import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles GET /ta/categories/search and returns one page of the categories that match the search
 * as JSON.
 */
public class SearchCategories implements DefaultRequestExecutor
{

	/**
	 * The one instance that newInstance hands out; execute keeps nothing in fields, so sharing it
	 * across requests carries no data from one call to the next.
	 */
	private static SearchCategories THIS = new SearchCategories();
	private static final Logger log = Logger.getLogger(SearchCategories.class);
	
	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = RequestState.get().getValue();
		String repositoryId = request.getParam("repository");
		// pageNum and perPage are parsed before the try, so a missing or non-numeric value throws
		// NumberFormatException out of execute instead of becoming a JsonErrorResponse.
		int ipageNum = Integer.parseInt(request.getParam("pageNum"));
		int iperPage = Integer.parseInt(request.getParam("perPage"));
		
		try
		{
			// All request parameters, including repository and paging, go into the config;
			// SearchCategoriesConfig picks what it uses.
			Properties props = Utils.requestToProperties(request);
			CategoryBuilderAPI.SearchCategoriesConfig config = new CategoryBuilderAPI.SearchCategoriesConfig(props);
		
			// pageNum goes before perPage in this call, the reverse of the order GetDocs uses for
			// ResttaHelpers.getDocs.
			PagedResult<CategoryInfo> result = RestCategoryBuilderHelpers.searchCategories(repositoryId, config, ipageNum, iperPage);
			String resultJSON = result.toJSON();
			// The guard skips building the log string, which holds the whole JSON page, when debug
			// logging is off.
			if(log.isEnabledFor(Level.DEBUG))
			{	
				log.debug("Returning categoryInfo: "+resultJSON);
			}
			return new JsonResponse(200, resultJSON);
		}
		catch(ApiException e)
		{
			// An ApiException already carries a localized message, so it is passed through as the
			// error body.
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e)
		{
			// Any other failure is printed to standard error and reported only as UNKNOWN_ERROR,
			// so its details reach the log, not the client.
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{
		return new DispatchRule[] { DispatchRule.rule("/ta/categories/search", HTTPMethod.GET)};
	}

}
