/*
 * Answers GET /provision/status with a plain success response and performs no checks of its own.
 */
package com.qualara.ae.restprovisionapi.executors;

import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restprovisionapi.ProvisionHelper;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HealthCheck implements DefaultRequestExecutor
{

	/**
	 * newInstance returns this one object for every request; the class keeps no per-request state,
	 * so a single instance serves all calls.
	 */
	private static HealthCheck	THIS	= new HealthCheck();
	private static final Logger	log		= LogManager.getLogger(HealthCheck.class);

	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}

	@Override
	public HTTPResponse execute()
	{
		if(log.isEnabled(Level.DEBUG)) {log.debug("HealthCheck");}
		
		return ProvisionHelper.createSuccessResponse();
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{
		return new DispatchRule[] { DispatchRule.rule("/provision/status", HTTPMethod.GET) };
	}

}
