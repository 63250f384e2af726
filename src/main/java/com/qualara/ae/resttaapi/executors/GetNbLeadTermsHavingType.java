/*
 * Counts lead terms of the requested types. execute splits the comma-separated types parameter
 * into a list and passes it, with the repository, to ResttaHelpers.getNbLeadTermsHavingType. It
 * returns the count as a JSON object with one nbLeadTerms field and status 200. Errors become
 * JsonErrorResponse values in the request's locale.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles GET /ta/leadterms/count and returns the number of lead terms of the given types.
 */
public class GetNbLeadTermsHavingType implements DefaultRequestExecutor
{
	/**
	 * Shared instance from newInstance; execute keeps its data in locals, so nothing carries
	 * between requests.
	 */
	private static GetNbLeadTermsHavingType THIS = new GetNbLeadTermsHavingType();
	private static final Logger log = Logger.getLogger(GetNbLeadTermsHavingType.class);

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
		String types = request.getParam("types");
		// For example, "a,b" becomes [a, b]; a missing or empty value yields an empty list.
		List<String> ltypes = new ArrayList<String>();
		// split keeps pieces as written, so spaces and inner empty pieces stay: "a, b" gives [a, "
		// b"] and "a,,b" gives [a, "", b]. Trailing empty pieces are dropped, so "a," gives [a].
		if(types != null && !types.isEmpty())
			ltypes.addAll(Arrays.asList(types.split(",")));

		try
		{
			// An empty list is passed on as is; this executor gives it no special meaning.
			int nbLeadTerms = ResttaHelpers.getNbLeadTermsHavingType(repositoryId, ltypes);
			JsonWriter writer = new JsonWriter(true);
			writer.openObject();
			// The cast to Object selects the Object overload of field, so the int count is passed
			// boxed.
			writer.field("nbLeadTerms", (Object) nbLeadTerms);
			writer.closeObject();
			String resultJSON = writer.toString();
			if(log.isEnabledFor(Level.DEBUG))
			{
				log.debug("Returning nbLeadTerms: "+resultJSON);
			}
			return new JsonResponse(200, resultJSON);
		}
		catch(ApiException e)
		{
			// An ApiException keeps its localized message for the client.
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e)
		{
			// Any other exception is printed to standard error and answered only as UNKNOWN_ERROR.
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{
		return new DispatchRule[] { DispatchRule.rule("/ta/leadterms/count", HTTPMethod.GET)};
	}

}
