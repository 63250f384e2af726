/*
 * Handles a POST whose last path segment names a tenant, and asks the registered storage-metrics
 * service to resynchronize that tenant's disk space usage. The caller must first pass the admin
 * permission check. The tenant name is then validated and checked for existence before the service
 * is looked up and called. Failures after the permission check come back as JSON error responses
 * rather than thrown exceptions.
 */
package com.qualara.ae.restprovisionapi.executors;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restprovisionapi.ProvisionHelper;
import com.qualara.ae.restprovisionapi.SecurityClient;
import com.qualara.ae.security.User;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Synchronizes the disk space usage of a tenant through the StorageMetricsProvider service.
 */
public class SynchronizeDiskspaceUsage implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * This single instance serves every request through newInstance, so each execute call builds
	 * its own local security client.
	 */
	private static SynchronizeDiskspaceUsage THIS = new SynchronizeDiskspaceUsage();

	private static final Logger log = Logger.getLogger(SynchronizeDiskspaceUsage.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();

		// get user to perform action
		User user = request.getUser();
		// A new client is built on every call, so nothing request-specific is kept on the shared
		// instance.
		SecurityClient ivClient = new SecurityClient(user, request.getLocale());

		// This check sits outside the try block, so its ApiException reaches the caller instead of
		// becoming a JsonErrorResponse below.
		if (!ivClient.userHasAdminPermissions(user)) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("User does not have provisioning permission: " + user.getName());
			}
			throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}

		// For a request to /provision/synchronizeDiskspaceUsage/acme, this yields "acme".
		String consumerName = request.getUriAsPath().lastPartAsPath().toString();
		try {
			// An invalid name throws an ApiException that is caught below and returned as an error
			// response.
			if (!LocalHelper.validateName(consumerName))
				throw new ApiException(ApplicationCode.SECURITY_ILLEGAL_NAME, "!\"#%()*+,/:;<=>?\\^{|}~'");

			if (!ivClient.tenantExists(consumerName))
				throw new ApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);

			// The lookup returns null when no provider is registered, which is answered with
			// UNKNOWN_ERROR rather than an exception.
			StorageMetricsProvider storageMetric = ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
			if (storageMetric == null) {
				return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
			}

			if (log.isEnabledFor(Level.INFO)) {
				log.info("...to sync disk space usage for tenant:" + consumerName);
			}
			storageMetric.synchronizeDiskSpaceUsage(consumerName);
			if (log.isEnabledFor(Level.INFO)) {
				log.info("...sync disk space usage ok");
			}
			HTTPResponse success = ProvisionHelper.createSuccessResponse();
			return success;
		} catch (ApiException e) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot Synchronize DiskspaceUsage for tenant " + consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			// Any other failure, such as one raised by the provider, is logged with its stack
			// trace.
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Unknown error encountered, tenant " + consumerName, e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule("/provision/synchronizeDiskspaceUsage/?", HTTPMethod.POST) };
	}

}
