/*
 * Counts the documents that hold one lead term. execute reads the repository and the lead term
 * from the current request and gets the count from ResttaHelpers.getNbDocs. It sends the count as
 * a JSON object with a single nbDocs field, shaped like {"nbDocs":12}, with status 200. Errors
 * become JsonErrorResponse values in the request's locale.
 */
package com.qualara.ae.resttaapi.executors;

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
 * Handles GET /ta/docs/count and returns the number of documents that hold the lead term.
 */
public class GetNbDocs implements DefaultRequestExecutor
{
	/**
	 * Shared instance from newInstance; per-call input comes only from RequestState.
	 */
	private static GetNbDocs THIS = new GetNbDocs();
	private static final Logger log = Logger.getLogger(GetNbDocs.class);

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
		// Nothing is parsed outside the try here, and a missing leadterm reaches the helper as
		// null.
		String leadterm = request.getParam("leadterm");

		try
		{
			int nbDocs = ResttaHelpers.getNbDocs(repositoryId, leadterm);
			JsonWriter writer = new JsonWriter(true);
			writer.openObject();
			// The cast to Object selects the Object overload of field, so the int count is passed
			// boxed.
			writer.field("nbDocs", (Object) nbDocs);
			writer.closeObject();
			String resultJSON = writer.toString();
			if(log.isEnabledFor(Level.DEBUG))
			{
				log.debug("Returning nbDocs: "+resultJSON);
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
		return new DispatchRule[] { DispatchRule.rule("/ta/docs/count", HTTPMethod.GET)};
	}

}
