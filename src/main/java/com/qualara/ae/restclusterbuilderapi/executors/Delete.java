/*
 * Handles GET /ta/clusters/delete: takes the "repository" parameter, asks
 * RestClusterBuilderHelpers.delete to remove the clusters in that repository, and answers 200 with
 * an empty body. ApiException maps to a localized JSON error. Any other exception, such as an id
 * that resolves outside the repository root, is printed and reported as UNKNOWN_ERROR.
 */
package com.qualara.ae.restclusterbuilderapi.executors;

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

import org.apache.log4j.Logger;

/**
 * Delete all clusters
 */
public class Delete implements DefaultRequestExecutor {

	/**
	 * Shared stateless instance that newInstance returns for every request.
	 */
	private static Delete THIS= new Delete();

	private static final Logger log = Logger.getLogger(Delete.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {

		HTTPRequest request= (HTTPRequest) RequestState.get().getValue();

		String repositoryId= request.getParam("repository");
		
		try {
			
			RestClusterBuilderHelpers.delete(repositoryId);

			// Success carries no payload, only the 200 status.
			return new JsonResponse(200, "");

		} catch (ApiException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[]{
				DispatchRule.rule("/ta/clusters/delete", HTTPMethod.GET)
				};
	}

}
