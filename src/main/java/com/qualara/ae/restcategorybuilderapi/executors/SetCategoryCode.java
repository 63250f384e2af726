/*
 * Sets the code of one category. execute reads the repository, the category UID and the code from
 * the current request, passes them to RestCategoryBuilderHelpers.setCategoryCode, and returns the
 * updated CategoryInfo as formatted JSON with HTTP 200. Helper failures become JsonErrorResponse
 * values in the request's locale.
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

import java.net.HttpURLConnection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * REST executor for GET /ta/category/code; sets a category's code and returns the category as
 * formatted JSON.
 */
public class SetCategoryCode implements DefaultRequestExecutor
{  
	/**
	 * Shared instance returned by newInstance; execute takes all its input from RequestState, so
	 * nothing is kept between requests.
	 */
	private static SetCategoryCode THIS = new SetCategoryCode();

	private static final Logger log =	Logger.getLogger(SetCategoryCode.class);

	public RequestExecutor newInstance()
	{
		return THIS;
	}

	public HTTPResponse execute()
	{
		HTTPRequest request = RequestState.get().getValue();

		//Get the input parameters
		String repositoryId = request.getParam("repository");
		// repository and catUID are passed on unchecked as well, so any validation of them happens
		// in the helper.
		String catUID = request.getParam("catUID");
		// A code absent from the query reaches the helper as null.
		String code = request.getParam("code");

		try
		{
			//call the helper			
			CategoryInfo categoryInfo = RestCategoryBuilderHelpers.setCategoryCode(repositoryId, catUID, code);
			// The reply uses the formatted JSON form, unlike SearchCategories, which sends toJSON.
			String categoryInfoJSON = categoryInfo.toJSON_Formatted();

			if (log.isEnabledFor(Level.DEBUG)) log.debug( "SetCategoryCode Returning categoryInfo: "+ categoryInfoJSON);
			return new JsonResponse(HttpURLConnection.HTTP_OK,  categoryInfoJSON);
		}catch (ApiException e)
		{
			// ApiException keeps its localized message; anything else is printed to standard error
			// and reported as UNKNOWN_ERROR in the request's locale.
			return new JsonErrorResponse (e.getLocMsg(),request.getLocale());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());  
		}
	}

	public DispatchRule [] getDispatchRules()
	{
		return new DispatchRule[]{
				DispatchRule.rule( "/ta/category/code" , HTTPMethod.GET )
		};
	}  
}
