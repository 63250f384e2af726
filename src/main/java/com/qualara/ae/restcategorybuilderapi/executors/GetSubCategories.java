/*
 * Lists the subcategories of one category, without paging, through a GET.
 * RestCategoryBuilderHelpers.getSubCategories returns a list of strings for the repository and
 * catUID parameters. execute serializes them as a flat JSON array with status 200.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.ibm.json.java.JSONArray;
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

import java.util.List;

import org.apache.log4j.Logger;

public class GetSubCategories implements DefaultRequestExecutor
{

	/**
	 * newInstance hands out this shared instance for every request.
	 */
	private static GetSubCategories THIS = new GetSubCategories();
	private static final Logger log = Logger.getLogger(GetSubCategories.class);
	
	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		String repositoryId;
		String catUID;
		
		repositoryId = request.getParam("repository");
		catUID = request.getParam("catUID");
		
		try
		{
			List<String> results = RestCategoryBuilderHelpers.getSubCategories(repositoryId, catUID);
			
			// Each string becomes one array element in the helper's order; an empty result yields
			// an empty array.
			JSONArray array = new JSONArray();
			for(String result : results)
				array.add (result);
			return new JsonResponse(200, array.serialize());
		}
		catch(ApiException e)
		{
			// ApiException gives its localized message; other exceptions are printed and mapped to
			// UNKNOWN_ERROR.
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
		// This path is separate from the paged subcategory route, which ends at /subcategories.
		return new DispatchRule[] { DispatchRule.rule("/ta/categories/ID/subcategories/catUID", HTTPMethod.GET)};
	}

}
