/*
 * Returns one page of documents matching a query. execute reads the repository, search kind, query
 * and paging numbers from the current request and asks ResttaHelpers.getDocs for that page. It
 * sends the page's toJSON text with status 200. Helper errors become JsonErrorResponse values in
 * the request's locale.
 */
package com.qualara.ae.resttaapi.executors;

import com.ibm.spss.textanalytics.DocInfo;
import com.ibm.spss.textanalytics.PagedResult;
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
import com.qualara.ae.resttaapi.ResttaHelpers;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles GET /ta/docs and returns one page of the documents that match the query as JSON.
 */
public class GetDocs implements DefaultRequestExecutor
{
	/**
	 * Shared instance from newInstance; execute reads everything from RequestState, so nothing is
	 * kept between requests.
	 */
	private static GetDocs THIS = new GetDocs();
	private static final Logger log = Logger.getLogger(GetDocs.class);

	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = RequestState.get().getValue();
		String repositoryId = request.getParam("repository");
		// searchKind is one of TERM, TYPE and TYPEPATTERN; an unknown one throws out of execute.
		DocInfo.DocSearchKind searchkind = DocInfo.DocSearchKind.valueOf(request.getParam("searchKind"));
		String query = request.getParam("query");
		// pageNum and perPage are parsed before the try, so a missing or non-numeric value throws
		// NumberFormatException out of execute.
		int ipageNum = Integer.parseInt(request.getParam("pageNum"));
		int iperPage = Integer.parseInt(request.getParam("perPage"));

		try
		{
			// perPage goes before pageNum here, the reverse of the order SearchCategories uses for
			// its helper.
			PagedResult<DocInfo> result = ResttaHelpers.getDocs(repositoryId, searchkind, iperPage, ipageNum, query);
			String resultJSON = result.toJSON();
			// The guard skips building the log string, which holds the whole page of JSON, when
			// debug logging is off.
			if(log.isEnabledFor(Level.DEBUG))
			{
				log.debug("Returning docs: "+resultJSON);
			}
			return new JsonResponse(200, resultJSON);
		}
		catch(ApiException e)
		{
			// An ApiException keeps its localized message; anything else is printed and answered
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
		return new DispatchRule[] { DispatchRule.rule("/ta/docs", HTTPMethod.GET)};
	}

}
