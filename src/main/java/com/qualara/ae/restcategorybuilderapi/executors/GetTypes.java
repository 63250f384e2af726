/*
 * Looks up types for a set of lead terms in a repository through a GET. The comma-separated
 * leadTerms parameter is split into a list and passed with the repository to
 * RestCategoryBuilderHelpers.getTypes. The returned strings are sent as a JSON array with status
 * 200.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class GetTypes implements DefaultRequestExecutor
{

	private static GetTypes THIS = new GetTypes();
	private static final Logger log = Logger.getLogger(GetTypes.class);
	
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
		String leadTerms = null;
		
		repositoryId = request.getParam("repository");
		leadTerms = request.getParam("leadTerms");
		List<String> lleadTerms = new ArrayList<String>();
		// A missing or empty leadTerms gives an empty list; "a,b" gives [a, b], with no trimming
		// of spaces around commas.
		if(leadTerms != null && !leadTerms.isEmpty())
			lleadTerms.addAll(Arrays.asList(leadTerms.split(",")));
	
		try
		{
			List<String> results = RestCategoryBuilderHelpers.getTypes(repositoryId, lleadTerms);
			JSONArray array = new JSONArray();
			// Each returned string becomes one array element, in the helper's order.
			for(String result : results)
				array.add (result);
			return new JsonResponse(200, array.serialize());
		}
		catch(ApiException e)
		{
			// ApiException gives its localized message; any other exception is printed and
			// answered with UNKNOWN_ERROR.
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
		return new DispatchRule[] { DispatchRule.rule("/ta/categories/gettypes", HTTPMethod.GET)};
	}

}
