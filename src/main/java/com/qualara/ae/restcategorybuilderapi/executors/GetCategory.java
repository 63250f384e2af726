/*
 * Returns a single category through a GET. execute reads the repository and catUID parameters and
 * builds a GetCategoriesConfig from the request's properties. It fetches the CategoryInfo through
 * RestCategoryBuilderHelpers.getCategory and returns its formatted JSON with status 200.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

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

public class GetCategory implements DefaultRequestExecutor
{

	/**
	 * newInstance returns this shared instance for every request.
	 */
	private static GetCategory THIS = new GetCategory();
	private static final Logger log = Logger.getLogger(GetCategory.class);
	
	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		String repositoryId = request.getParam("repository");
		String catUID = request.getParam("catUID");
		
		try
		{
			Properties props = Utils.requestToProperties(request);
			// The config is built from all request properties, the same way the category list
			// executors build theirs.
			CategoryBuilderAPI.GetCategoriesConfig config = new CategoryBuilderAPI.GetCategoriesConfig(props);
		
			CategoryInfo categoryInfo = RestCategoryBuilderHelpers.getCategory(repositoryId, catUID, config);
			// There is no null check here, unlike GetRootCategory: a null result would throw and
			// be answered with UNKNOWN_ERROR by the catch below.
			String categoryInfoJSON = categoryInfo.toJSON_Formatted();
			if(log.isEnabledFor(Level.DEBUG))
			{	
				log.debug("Returning categoryInfo: "+categoryInfoJSON);
			}
			return new JsonResponse(200, categoryInfoJSON);
		}
		catch(ApiException e)
		{
			// ApiException's localized message is sent as is; anything else is printed and
			// reported as UNKNOWN_ERROR.
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{
		return new DispatchRule[] { DispatchRule.rule("/ta/categories/ID", HTTPMethod.GET)};
	}

}
