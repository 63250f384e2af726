/*
 * Serves GET /ta/descriptors/remove. The repository, catUID and a list split from the
 * comma-separated descriptors parameter are passed to
 * RestCategoryBuilderHelpers.removeDescriptors, and the single CategoryInfo it returns is sent
 * back as formatted JSON. An ApiException becomes a localized error in the request locale; any
 * other exception inside the try is printed and answered with UNKNOWN_ERROR.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RemoveDescriptors implements DefaultRequestExecutor
{  
	private static RemoveDescriptors THIS = new RemoveDescriptors();

	private static final Logger log =	Logger.getLogger(RemoveDescriptors.class);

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
		String descriptors = request.getParam("descriptors");
		List<String> ldescriptors = new ArrayList<>();
		// A null or empty value leaves the list empty rather than holding one empty string.
		// Entries are not trimmed: "x,,y" gives [x, , y] and a trailing comma adds nothing.
		if (descriptors != null && !descriptors.isEmpty()) {ldescriptors.addAll(Arrays.asList(descriptors.split(",")));}
		
		try
		{
			//call the helper			
			CategoryInfo categoryInfo = RestCategoryBuilderHelpers.removeDescriptors(repositoryId, catUID, ldescriptors);
			// The helper's CategoryInfo is formatted once, and the same string is both logged and
			// returned.
			String categoryInfoJSON = categoryInfo.toJSON_Formatted();

			if (log.isEnabledFor(Level.DEBUG)) log.debug( "Returning categoryInfo: "+ categoryInfoJSON);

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
				DispatchRule.rule( "/ta/descriptors/remove" , HTTPMethod.GET )
		};
	}  
}
