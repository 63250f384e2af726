/*
 * Returns the root category of a repository through a GET. A GetCategoriesConfig is built from the
 * request's properties and passed to RestCategoryBuilderHelpers.getRootCategory. The
 * CategoryInfo's formatted JSON is returned with status 200.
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

public class GetRootCategory implements DefaultRequestExecutor
{

	/**
	 * newInstance returns this single shared instance.
	 */
	private static GetRootCategory THIS = new GetRootCategory();
	private static final Logger log = Logger.getLogger(GetRootCategory.class);
	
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
		
		try
		{
			// All request properties feed the config, as in the other category executors.
			Properties props = Utils.requestToProperties(request);
			CategoryBuilderAPI.GetCategoriesConfig config = new CategoryBuilderAPI.GetCategoriesConfig(props);
			
			CategoryInfo categoryInfo = RestCategoryBuilderHelpers.getRootCategory(repositoryId, config);
			// When the helper returns null, the response is still 200, but its body is an empty
			// string rather than a JSON object, so callers must accept both.
			if(categoryInfo != null)
			{
				String categoryInfoJSON = categoryInfo.toJSON_Formatted();
				if(log.isEnabledFor(Level.DEBUG))
				{	
					log.debug("Returning categoryInfo: "+categoryInfoJSON);
				}
				return new JsonResponse(200, categoryInfoJSON);
			}
			else
				return new JsonResponse(200, "");
		}
		catch(ApiException e)
		{
			// ApiException becomes its localized message; any other exception is printed and
			// reported as UNKNOWN_ERROR in the request locale.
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
		return new DispatchRule[] { DispatchRule.rule("/ta/categories/root", HTTPMethod.GET)};
	}

}
