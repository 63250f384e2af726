/*
 * Returns one page of a category's descriptor strings through a GET. repository, catUID, pageNum
 * and perPage come from request parameters, and RestCategoryBuilderHelpers.getDescriptors returns
 * a PagedResult of DescriptionString whose JSON is sent with status 200. No config is built from
 * the request's other properties here.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.ibm.spss.textanalytics.PagedResult;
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetDescriptors implements DefaultRequestExecutor
{

	private static GetDescriptors THIS = new GetDescriptors();
	private static final Logger log = Logger.getLogger(GetDescriptors.class);
	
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
		// These values are parsed before the try, so absent or non-numeric values are not caught
		// by the handlers below.
		int ipageNum = Integer.parseInt(request.getParam("pageNum"));
		int iperPage = Integer.parseInt(request.getParam("perPage"));
		
		try
		{
			PagedResult<CategoryBuilderAPI.DescriptionString> result = RestCategoryBuilderHelpers.getDescriptors(repositoryId, catUID, ipageNum, iperPage);
			String resultJSON = result.toJSON();
			// The guard builds the concatenated JSON only when debug logging is enabled.
			if(log.isEnabledFor(Level.DEBUG))
			{	
				log.debug("Returning getDescriptors: "+resultJSON);
			}
			return new JsonResponse(200, resultJSON);
		}
		catch(ApiException e)
		{
			// Known API errors return their localized message; other exceptions are printed and
			// mapped to UNKNOWN_ERROR.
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
		return new DispatchRule[] { DispatchRule.rule("/ta/categories/ID/descriptors", HTTPMethod.GET)};
	}

}
