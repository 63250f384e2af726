/*
 * Declares one query that returns health entries for the server's components as
 * ServiceComponentHealthInfo objects, with failure reported as ApiException.
 */
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ServiceComponentHealthInfo;

import java.util.Collection;

/**
 * The health of the server's components.
 */
public interface HealthApi {

	Collection<ServiceComponentHealthInfo> getServicesHealth() throws ApiException;
}

