/*
 * Returns one page of the categories whose UIDs are listed in the comma-separated catUIDs
 * parameter, through a GET. The UID list, repository, page number, page size and a
 * GetCategoriesConfig built from the request's properties go to
 * RestCategoryBuilderHelpers.getCategories. The PagedResult's JSON is returned with status 200.
 * Failures map to localized JSON error responses.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetCategoriesWithUids implements DefaultRequestExecutor
{

	private static GetCategoriesWithUids THIS = new GetCategoriesWithUids();
	private static final Logger log = Logger.getLogger(GetCategoriesWithUids.class);
	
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
		int ipageNum;
		int iperPage;
		String catUIDs = null;
		
		repositoryId = request.getParam("repository");
		// Both page values are parsed outside the try, so a missing or non-numeric value escapes
		// the catch blocks instead of producing UNKNOWN_ERROR.
		ipageNum = Integer.parseInt(request.getParam("pageNum"));
		iperPage = Integer.parseInt(request.getParam("perPage"));
		catUIDs = request.getParam("catUIDs");
		List<String> lcatUIDs = new ArrayList<String>();
		// A missing or empty catUIDs leaves the list empty; "u1,u2" gives [u1, u2], and spaces
		// around commas stay part of each UID, so "u1, u2" gives " u2".
		if(catUIDs != null && !catUIDs.isEmpty())
			lcatUIDs.addAll(Arrays.asList(catUIDs.split(",")));
		
		try
		{
			Properties props = Utils.requestToProperties(request);
			CategoryBuilderAPI.GetCategoriesConfig config = new CategoryBuilderAPI.GetCategoriesConfig(props);
		
			PagedResult<CategoryInfo> result = RestCategoryBuilderHelpers.getCategories(repositoryId, lcatUIDs, config, ipageNum, iperPage);
			String resultJSON = result.toJSON();
			if(log.isEnabledFor(Level.DEBUG))
			{	
				log.debug("Returning categoryInfo: "+resultJSON);
			}
			return new JsonResponse(200, resultJSON);
		}
		catch(ApiException e)
		{
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e)
		{
			// The stack trace goes only to standard error; the client sees the generic
			// UNKNOWN_ERROR code localized to the request.
			e.printStackTrace();

			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{
		return new DispatchRule[] { DispatchRule.rule("/ta/categories/catuids", HTTPMethod.GET)};
	}

}
