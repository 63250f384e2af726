/*
 * Handles a POST that asks the storage metrics service to synchronize the recorded disk space
 * usage of one tenant. execute checks that the caller has admin permissions, takes the tenant name
 * from the last path segment, validates it and confirms that the tenant exists. It then looks up
 * StorageMetricsProvider in the ServiceRegistrar and calls its synchronize method. Name, lookup
 * and service failures come back as JSON error responses in the request locale, while a permission
 * failure is thrown.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SynchronizeDiskspaceUsage implements DefaultRequestExecutor, CsrfPreventionExecutor {
   /**
    * newInstance always returns this single object, so each call builds its own local security
    * client.
    */
   private static SynchronizeDiskspaceUsage    THIS = new SynchronizeDiskspaceUsage();
   private static final Logger log = LogManager.getLogger(SynchronizeDiskspaceUsage.class);
   
   public SynchronizeDiskspaceUsage() {
   }

   @Override
   public RequestExecutor newInstance() {
      return THIS;
   }

   @Override
   public HTTPResponse execute() {
      final HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

      final User user = request.getUser();
      final SecurityClient ivClient = new SecurityClient(user, request.getLocale());
      if (!ivClient.userHasAdminPermissions(user)) {
         if (log.isEnabled(Level.ERROR)) {
            log.error("User does not have provisioning permission: "
                  + user.getName());
         }
         // This throw sits outside the try below, so it is not converted into a JsonErrorResponse.
         throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
      }
      String consumerName = null;
      // For /provision/synchronizeDiskspaceUsage/acme this gives the tenant name "acme".
      consumerName = request.getUriAsPath().lastPartAsPath().toString();
      try {
          if (!LocalHelper.validateName(consumerName)) {
            // The second argument is the set of characters reported to the caller as not allowed
            // in names.
            throw new ApiException(ApplicationCode.SECURITY_ILLEGAL_NAME,
                  "!\"#%()*+,/:;<=>?\\^{|}~'");
          }
          if (ivClient.tenantExists(consumerName)) {
             StorageMetricsProvider storageMetric = (StorageMetricsProvider) ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
             // If no provider is registered, the caller gets the generic unknown-error response
             // instead of the call failing on null.
             if (storageMetric == null) {
                return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
             }
             if (log.isEnabled(Level.INFO))
                log.info("...to sync disk space usage for tenant:"+consumerName);
             storageMetric.synchronizeDiskSpaceUsage(consumerName);
             if (log.isEnabled(Level.INFO))
                log.info("...sync disk space usage ok");
             HTTPResponse success = ProvisionHelper.createSuccessResponse();
             return success; 
          }
          else {
              // A missing tenant is thrown straight into the catch below, which returns it as a
              // JSON error carrying its localized message.
              throw new ApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);          
          }
       } catch (ApiException e) {
           // ApiExceptions are expected outcomes here, so they are logged only at debug level,
           // while other exceptions are logged as errors with their stack trace.
           if (log.isEnabled(Level.DEBUG))
              log.debug("Cannot Synchronize DiskspaceUsage for tenant "+ consumerName);
           return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
       } catch (Exception e) {
           if (log.isEnabled(Level.ERROR))
              log.error("Unknown error encountered, tenant "+consumerName, e);
           return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
       }      
   }

   @Override
   public DispatchRule[] getDispatchRules() {
     // The ? segment holds the tenant name, which execute reads as the last part of the path.
     return new DispatchRule[] { DispatchRule.rule("/provision/synchronizeDiskspaceUsage/?", HTTPMethod.POST) };
   }

}
