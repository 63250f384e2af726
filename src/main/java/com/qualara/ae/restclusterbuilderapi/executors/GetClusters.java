/*
 * Handles GET /ta/clusters by returning, as JSON with status 200, one page of the clusters stored
 * for the "repository" parameter. The page number and page size come from "pageNum" and "perPage".
 * The request is also converted to Properties, from which ClusterSortConfig is built for the sort
 * settings. The lookup goes through RestClusterBuilderHelpers.getClusters; ApiException becomes a
 * localized JSON error and other exceptions become UNKNOWN_ERROR.
 */
package com.qualara.ae.restclusterbuilderapi.executors;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.clusterbuilder.ClusterInfo;
import com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI;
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

/**
 * Get clusters
 */
public class GetClusters implements DefaultRequestExecutor {

	/**
	 * Single instance reused for all requests through newInstance.
	 */
	private static GetClusters THIS= new GetClusters();

	private static final Logger log = Logger.getLogger(GetClusters.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {

		HTTPRequest request= (HTTPRequest) RequestState.get().getValue();

		String repositoryId= request.getParam("repository");

		// Both paging parameters must be decimal integer strings; they are parsed before the try
		// block, outside its error mapping.
		int ipageNum= Integer.parseInt( request.getParam("pageNum"));
		int iperPage= Integer.parseInt(request.getParam("perPage"));
		
		try {
			
			Properties props= Utils.requestToProperties(request);
			
			ClusterBuilderAPI.ClusterSortConfig config= new ClusterBuilderAPI.ClusterSortConfig(props);
			
			PagedResult<ClusterInfo> result= RestClusterBuilderHelpers.getClusters(repositoryId, config, ipageNum, iperPage);

			String resultJSON= result.toJSON();

			// Checked first so the result JSON is concatenated into a message only when debug
			// logging is on.
			if(log.isEnabledFor(Level.DEBUG)) {
				log.debug("Returning ClusterInfo: " + resultJSON);
			}

			return new JsonResponse(200, resultJSON);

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
				DispatchRule.rule("/ta/clusters", HTTPMethod.GET)
				};
	}

}
