/*
 * Fetches the text of one matching document. execute reads the repository, search kind, query,
 * document index and a highlight flag from the current request, then calls ResttaHelpers.getDoc.
 * It wraps the returned string in a JSON object with a single doc field and sends it with status
 * 200. Helper errors become JsonErrorResponse values in the request's locale.
 */
package com.qualara.ae.resttaapi.executors;

import com.ibm.spss.textanalytics.DocInfo;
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
import com.qualara.json.JsonWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles GET /ta/doc and returns the tagged text of the nth document that matches the query.
 */
public class GetDoc implements DefaultRequestExecutor
{
	/**
	 * Shared instance from newInstance; all per-call input comes from RequestState, so no state
	 * lives on it.
	 */
	private static GetDoc THIS = new GetDoc();
	private static final Logger log = Logger.getLogger(GetDoc.class);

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
		// idoc is parsed outside the try, so a missing or non-numeric value throws
		// NumberFormatException out of execute.
		int idoc = Integer.parseInt(request.getParam("idoc"));
		// parseBoolean yields true only for "true" in any letter case; a missing or other value
		// means false, with no error.
		boolean besthl = Boolean.parseBoolean(request.getParam("besthl"));

		try
		{
			// idoc comes before query in this call, though execute reads them from the request the
			// other way round.
			String doc = ResttaHelpers.getDoc(repositoryId, searchkind, idoc, query, besthl);
			JsonWriter writer = new JsonWriter(true);
			writer.openObject();
			writer.field("doc", doc);
			writer.closeObject();
			String resultJSON = writer.toString();
			if(log.isEnabledFor(Level.DEBUG))
			{
				log.debug("Returning doc: "+resultJSON);
			}
			return new JsonResponse(200, resultJSON);
		}
		catch(ApiException e)
		{
			// An ApiException keeps its localized message; any other exception is printed and
			// reported as UNKNOWN_ERROR.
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
		return new DispatchRule[] { DispatchRule.rule("/ta/doc", HTTPMethod.GET)};
	}

}
