/*
 * Returns one page of a category's subcategories as full category records through a GET.
 * repository, catUID, pageNum and perPage come from request parameters, and a GetCategoriesConfig
 * is built from all request properties. RestCategoryBuilderHelpers.getSubCategories returns a
 * PagedResult of CategoryInfo, whose JSON is sent with status 200.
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

public class GetSubCategoriesPaged implements DefaultRequestExecutor
{

	/**
	 * newInstance returns this shared instance; per-request values stay in locals.
	 */
	private static GetSubCategoriesPaged THIS = new GetSubCategoriesPaged();
	private static final Logger log = Logger.getLogger(GetSubCategoriesPaged.class);
	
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
		int ipageNum;
		int iperPage;
		
		repositoryId = request.getParam("repository");
		catUID = request.getParam("catUID");
		// Both page values are parsed outside the try, so a parse failure propagates out of
		// execute instead of becoming a JSON error.
		ipageNum = Integer.parseInt(request.getParam("pageNum"));
		iperPage = Integer.parseInt(request.getParam("perPage"));
		
		try
		{
			final Properties props = Utils.requestToProperties(request);
			final CategoryBuilderAPI.GetCategoriesConfig config = new CategoryBuilderAPI.GetCategoriesConfig(props);
			
			// This overload takes config and page bounds, unlike the string-list overload used by
			// GetSubCategories.
			PagedResult<CategoryInfo> result = RestCategoryBuilderHelpers.getSubCategories(repositoryId, catUID, config, ipageNum, iperPage);
			String resultJSON = result.toJSON();

			if(log.isEnabledFor(Level.DEBUG))
			{	
				log.debug("Returning categoryInfo: "+resultJSON);
			}
			return new JsonResponse(200, resultJSON);
		}
		catch(ApiException e)
		{
			// ApiException carries a localized message; other exceptions are printed and reported
			// as UNKNOWN_ERROR.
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
		return new DispatchRule[] { DispatchRule.rule("/ta/categories/ID/subcategories", HTTPMethod.GET)};
	}

}
