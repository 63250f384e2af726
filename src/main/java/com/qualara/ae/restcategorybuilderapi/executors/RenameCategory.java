/*
 * Serves GET /ta/category/rename. The repository, catUID, name, label and annotation parameters
 * are passed to RestCategoryBuilderHelpers.renameCategory, and the single updated CategoryInfo it
 * returns is sent back as formatted JSON. An ApiException becomes a localized error in the request
 * locale; any other exception is printed and answered with UNKNOWN_ERROR.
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

public class RenameCategory implements DefaultRequestExecutor
{  
	/**
	 * Shared instance from newInstance; request data is read from RequestState on each call, so no
	 * field holds it.
	 */
	private static RenameCategory THIS = new RenameCategory();

	private static final Logger log =	Logger.getLogger(RenameCategory.class);

	public RequestExecutor newInstance()
	{
		return THIS;
	}

	public HTTPResponse execute()
	{
		HTTPRequest request = ((HTTPRequest)RequestState.get().getValue());

		//Get the input parameters
		String repositoryId = request.getParam("repository");
		String catUID = request.getParam("catUID");
		String name = request.getParam("name");
		String label = request.getParam("label");
		// None of these values is split, trimmed or checked here. Whatever getParam returns,
		// including for an absent parameter, reaches the helper as is.
		String annotation = request.getParam("annotation");

		try
		{
			//call the helper			
			CategoryInfo categoryInfo = RestCategoryBuilderHelpers.renameCategory(repositoryId, catUID, name, label, annotation);
			String categoryInfoJSON = categoryInfo.toJSON_Formatted();

			// The debug check avoids building the log string, which contains the full formatted
			// JSON, when debug logging is off.
			if (log.isEnabledFor(Level.DEBUG)) log.debug( "RenameCategory Returning categoryInfo: "+ categoryInfoJSON);
			return new JsonResponse(HttpURLConnection.HTTP_OK,  categoryInfoJSON);
		}catch (ApiException e)
		{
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
				DispatchRule.rule( "/ta/category/rename" , HTTPMethod.GET )
		};
	}  
}
