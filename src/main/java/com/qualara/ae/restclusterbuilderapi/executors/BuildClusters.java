/*
 * Handles POST /ta/clusters/build by flattening the JSON request body into Properties, one string
 * per top-level field. The "repository" entry picks the target, and "clusterParams", itself JSON
 * text, is parsed into ClusterParams. RestClusterBuilderHelpers.buildClusters runs the build, and
 * its result is returned as JSON with status 200. ApiException maps to a localized JSON error, and
 * every other exception, including a rejected repository id, maps to UNKNOWN_ERROR.
 */
package com.qualara.ae.restclusterbuilderapi.executors;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONObject;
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
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;

import java.io.StringReader;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Builds clusters
 */
public class BuildClusters implements DefaultRequestExecutor {

	/**
	 * Single instance returned by newInstance; execute reads all request data from RequestState,
	 * so no state is kept here.
	 */
	private static BuildClusters THIS= new BuildClusters();

	private static final Logger log = Logger.getLogger(BuildClusters.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {

		HTTPRequest request= (HTTPRequest) RequestState.get().getValue();

		try {
			Properties props= new Properties();

			String body= request.getBodyAsString();
			// An empty body skips parsing and leaves props empty, so both lookups below return
			// null.
			if (!body.isEmpty()) {
				JsonDeflater deflater= new JsonDeflater();
				JObject res= deflater.deflateObject(new StringReader(body));
	
				for (String key:res.getFields()) {
					String value= res.getString(key);
					props.setProperty(key, value);
				}
			}

			String repositoryId= props.getProperty("repository");
			// The clusterParams value is JSON text nested inside the body and is parsed again
			// here. A value that is not a JSON object fails the cast and falls to the generic
			// catch.
			ClusterBuilderAPI.ClusterParams params= new ClusterBuilderAPI.ClusterParams( (JSONObject) JSON.parse(props.getProperty("clusterParams")) );

			ClusterBuilderAPI.BuildClustersResult result= RestClusterBuilderHelpers.buildClusters(repositoryId, params);
			String resultJSON= result.toJSON();

			if(log.isEnabledFor(Level.DEBUG)) {
				log.debug("Returning BuildClusterResult: " + resultJSON);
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
				DispatchRule.rule("/ta/clusters/build", HTTPMethod.POST)
				};
	}

}
