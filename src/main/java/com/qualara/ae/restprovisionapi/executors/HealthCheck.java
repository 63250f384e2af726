package com.qualara.ae.restprovisionapi.executors;

import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restprovisionapi.ProvisionHelper;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Answers GET /provision/status with a plain success response, which allows a caller to see that
 * the provisioning API is reachable.
 */
public class HealthCheck implements DefaultRequestExecutor {
	
	/**
    * The singleton instance.
    **/
	private static HealthCheck THIS = new HealthCheck();	
	
	/**
    * Log (Log4J) the webapp for debug, warning and error level messages.
    **/
    private final static Logger log = Logger.getLogger(HealthCheck.class);

	/**
	* Return the singleton instace of this executor.
	**/
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	/**
	* Executes the request, returning the generated response.
	**/
	@Override
	public HTTPResponse execute() {
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("HealthCheck");	
		
		// No permission check or external call is made, so this only shows that the request
		// reached this executor.
		return ProvisionHelper.createSuccessResponse();
	}

	/**
	* Return the list of rules which describe how to disptach the executor.
	**/
	@Override
	public DispatchRule[] getDispatchRules() {
		DispatchRule r =  DispatchRule.rule("/provision/status", HTTPMethod.GET);
		return new DispatchRule[]{r};
	}
}
