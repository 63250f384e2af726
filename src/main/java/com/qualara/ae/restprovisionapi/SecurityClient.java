/*
 * Tenant and user provisioning runs through the local client service's APIs, acting as the user
 * and locale fixed at construction. Outcomes mostly come back as booleans, null or status maps
 * rather than exceptions: when createConsumer, addPrincipals, removePrincipals or addRoles returns
 * an empty collection, the call is treated as a success. The tenant name "*" makes demo population
 * and quota updates fan out to every consumer except "ibm". createUser adds the principal, then
 * grants the "User" role through an API scoped to the new tenant, and removes the principal again
 * if that grant fails.
 */
package com.qualara.ae.restprovisionapi;

import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ConsumerApiException;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.meta.ConsumerQuotas;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.persistence.ConsumersStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.EnumUtils;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds no per-call state besides the three fields set in the constructor, so one instance always
 * acts as the same user and locale.
 */
public class SecurityClient 
{
	private static final Logger log = LogManager.getLogger(SecurityClient.class);
	/**
	 * Resolved once in the constructor and used for consumer and principal calls; other methods
	 * fetch a fresh API from the registrar each time, but with the same ivUser and ivLocale.
	 */
	private SecurityApi ivLocalApi = null;
	private Locale      ivLocale = null;
	private User        ivUser = null;
	
	public SecurityClient(User user, Locale locale)
    {
		ivUser = user;
		ivLocale = locale;
		// The registrar must already hold a LocalClientService here, because construction fails if
		// the lookup or cast fails.
		ivLocalApi =  getSecurityApi(user, locale);
    }	
	
	private SecurityApi getSecurityApi(User user, Locale locale)
    {
        // The registrar lookup is repeated on every call; no client is cached by these helpers.
        final LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
        return serv.getClient(user, locale).getSecurityApi();
    }
	
	private FileApi getFileApi(User user, Locale locale)
    {
        final LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
        return serv.getClient(user, locale).getFileApi();
    }
	
	/**
     * Checks to see if file system exists for this tenant in HDFS.
     */
    public boolean tenantHDFSCheck(String tenant) throws ApiException
    {	
	    	try
			{
	    		// The tenant's folder is the caller's root path with the tenant name appended as
	    		// one more part.
	    		Path rootConsumerPath = this.ivUser.getRootPath().appendPart(tenant);
	    		FileApi serv = getFileApi(ivUser, ivLocale);
	    		// The listing is only a probe and its result is dropped; returning normally counts
	    		// as the folder being reachable.
	    		serv.getFolderContent(rootConsumerPath);
	    		return true;
			}
	    	catch (Exception e)
	    	{
	    		if (log.isEnabled(Level.INFO))
	    			log.info("Could not access HDFS for tenant: " + tenant);
	    		// Any exception from building the path or listing the folder ends up here, so this
	    		// method reports failure as false and does not rethrow.
	    		return false;
			}
    }

	
	/**
   	 * Checks to see if this tenant exists.
   	 */
	public boolean tenantExists(String tenant)  throws ApiException
	{
		
		try
		{
			ConsumerInfo consumerInfo = null;
			// A null result and a thrown exception both end in false, so callers cannot tell a
			// missing tenant from a failed lookup.
			consumerInfo = ivLocalApi.getConsumer( tenant);
			if (consumerInfo != null)
			{
				return true;
			}
		}
		catch(Exception e)
		
		{
			if (log.isEnabled(Level.INFO))
				log.info("Could not find valid tenant: " + tenant);
			return false;
		}
		return false;
	}
	
	
	/**
	 * Check to see if user exists in this tenant.
	 */
	public boolean userExists(String tenant, String userName)  throws ApiException
	{
		if (log.isEnabled(Level.DEBUG))
			log.debug("userExists " + tenant + "/" + userName);
		// True when getUser finds a principal with exactly this name; exceptions from
		// getPrincipals propagate.
		return (getUser(tenant,userName) != null);
	}
	
	/**
	 * Gets the Principal object for this user if this tenant. 
	 */
	public Principal getUser(String tenant, String userName)  throws ApiException
	{
		if (log.isEnabled(Level.DEBUG))
			log.debug("getUser " + tenant + "/" + userName);
		
		// Fetches the whole principal list for the tenant and scans it here instead of asking for
		// one name.
		Collection<Principal> principals = getPrincipals(tenant);
		
		if (principals == null)
			return null;
		
		for (Principal principal: principals)
		{
		    // String.equals is case-sensitive, so "Bob" does not match "bob"; the first principal
		    // whose name matches is returned.
		    if (principal.getName().equals(userName))
		    {
		        return principal;
		    }
		}
		
		return null;
	}
	
	 /**
	  * Builds the ConsumerInfo through an anonymous subclass whose initializer sets the inherited
	  * name, description and status fields. A status that names no ConsumerStatus, in any case, or
	  * no status at all gives ACTIVE.
	  */
	 public ConsumerInfo createConsumerInfo(final String tenant, final String displayName, final String status)
	    {
	        final ConsumerInfo.ConsumerStatus consumerStatus = EnumUtils.getEnumIgnoreCase(ConsumerInfo.ConsumerStatus.class, status, ConsumerInfo.ConsumerStatus.ACTIVE);
	        return new ConsumerInfo()
	        {
	            {
	                name = tenant;
	                description = displayName;
	                this.status = consumerStatus;
	            }
	        };
	    }

	/**
	 * Gets the tenant information for this tenant.
	 */
	public ConsumerInfo getTenantInformation(String tenant) throws ApiException
	{
		if (log.isEnabled(Level.DEBUG))
			log.debug("getTenantInformation " + tenant);
		// Passes the lookup straight through, so a missing tenant yields whatever getConsumer
		// gives, including null or an ApiException.
		return ivLocalApi.getConsumer(tenant);		
	}
	
	/**
	 * Creates a tenant.
	 */
	public ConsumerInfo createTenant(String tenant, String displayName, String status) throws ApiException
	{   
        if (log.isEnabled(Level.DEBUG))
    		log.debug("createTenant ");
    	if (log.isEnabled(Level.DEBUG))
    		log.debug("    tenant: " + tenant);
    	if (log.isEnabled(Level.DEBUG))
    		log.debug("    displayName: " + displayName);
    	if (log.isEnabled(Level.DEBUG))
    		log.debug("    status: " + status);
		
		// Status text is normalised here, so for example "bogus" or null both create the tenant as
		// ACTIVE.
		ConsumerInfo consumerInfo = createConsumerInfo(tenant, displayName, status);
		
		// Demo data is populated only when creation reports no errors; otherwise null is returned
		// and nothing is populated. Because updateDemoData treats "*" specially, creating a tenant
		// named "*" would populate demos for every tenant except "ibm".
		if (ivLocalApi.createConsumer(consumerInfo).isEmpty())
		{
		    updateDemoData(tenant);
		    return consumerInfo;
		}
		
		return null;

	}
	
	
	/**
	 * Populates demo content for one tenant, or for every tenant except "ibm" when given "*". No
	 * exception is caught here, so a failure for one tenant stops the loop over the rest.
	 */
	public void updateDemoData(String consumerName)
	{
	    if (log.isEnabled(Level.DEBUG))
	        log.debug("updateDemoData " + consumerName);

	    if ("*".equals(consumerName))
	    {
	       
	   	 final LocalClientService serv = 
   	         (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);

	       SecurityApi localApi = serv.getClient(ivUser, ivLocale).getSecurityApi();
	       // The consumer list comes from a freshly obtained SecurityApi for the same user and
	       // locale as ivLocalApi.
	       Collection<ConsumerInfo> consumers = localApi.getConsumers(); 
	       for (ConsumerInfo consumer : consumers)
	       {
	           String tenantName = consumer.getName();
	           if (! ("ibm".equals(tenantName)))
	           {
	           if (log.isEnabled(Level.DEBUG))
	               log.debug("Populate demos for tenant " + tenantName);
	           
	          // A new PopulateDemos is created for each tenant, with the same false flag passed in
	          // both branches.
	          final PopulateDemos populateDemo = new PopulateDemos(); 
	          populateDemo.populateDemos(tenantName, false);
	       }
	    	}
	    }
	       else
	       {
	           if (log.isEnabled(Level.DEBUG))
	               log.debug("Populate demos for tenant " + consumerName);
	           final PopulateDemos populateDemo = new PopulateDemos(); 
	           populateDemo.populateDemos(consumerName, false);
	       }
	}

	/**
	 * Returns one entry per tenant touched, mapping its name to whether its quota update
	 * succeeded. With "*", each tenant except "ibm" is updated in turn, and a failure for one
	 * tenant does not stop the others because updateConsumerQuotasForTenant catches its own
	 * errors. Pass -1 for any quota that should not be set.
	 */
	public Map<String, Boolean> updateConsumerQuotas(String consumerName, long diskspaceQuota, long diskSpaceWarningQuota, long MaxFileUploadSize, long MaxDatasourceFieldsNo, long MaxDatasourceRecsNo)
	{
	    if (log.isEnabled(Level.DEBUG))
            log.debug("updateConsumerQuotas");
	    if (log.isEnabled(Level.DEBUG))
            log.debug("    consumerName: " + consumerName);
	    if (log.isEnabled(Level.DEBUG))
            log.debug("    DiskspaceQuota: " + diskspaceQuota);
	    if (log.isEnabled(Level.DEBUG))
            log.debug("    DiskSpaceWarningQuota: " + diskSpaceWarningQuota);
	    if (log.isEnabled(Level.DEBUG))
            log.debug("    MaxFileUploadSize: " + MaxFileUploadSize);
	    if (log.isEnabled(Level.DEBUG))
            log.debug("    MaxDatasourceFieldsNo: " + MaxDatasourceFieldsNo);
	    if (log.isEnabled(Level.DEBUG))
            log.debug("    MaxDatasourceRecsNo: " + MaxDatasourceRecsNo);
	    // The map stays empty only when "*" is given and every consumer is named "ibm" or there
	    // are none.
	    Map<String, Boolean> statusMap = new HashMap<String, Boolean>();
	    
	    if ("*".equals(consumerName))
        {
           
        final LocalClientService serv = 
            (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);

        SecurityApi localApi = serv.getClient(ivUser, ivLocale).getSecurityApi();
        Collection<ConsumerInfo> consumers = localApi.getConsumers(); 
        for (ConsumerInfo consumer : consumers)
        {
            String tenantName = consumer.getName();
            if (! ("ibm".equals(tenantName)))
            {
            	statusMap.put(tenantName, updateConsumerQuotasForTenant(tenantName, diskspaceQuota, diskSpaceWarningQuota, MaxFileUploadSize, MaxDatasourceFieldsNo, MaxDatasourceRecsNo));
            }
        }
        }
       else
       {
    	   statusMap.put(consumerName, updateConsumerQuotasForTenant(consumerName, diskspaceQuota, diskSpaceWarningQuota, MaxFileUploadSize, MaxDatasourceFieldsNo, MaxDatasourceRecsNo));
           
       }
	    
	    return statusMap;
	}
	
	public ConsumerQuotas getConsumerQuotasForTenant(String consumerName)
	{
		  if (log.isEnabled(Level.DEBUG))
	            log.debug("getConsumerQuotasForTenant");
		    if (log.isEnabled(Level.DEBUG))
	            log.debug("    consumerName: " + consumerName);

	    	final LocalClientService serv = 
    	         (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
	    	ConsumerApi localApi = serv.getClient(ivUser, ivLocale).getConsumerApi();
	    	// The quotas come from the consumer's metrics object rather than from a dedicated
	    	// quota lookup.
	    	ConsumerQuotas quotas = localApi.getConsumerMetrics(consumerName).getConsumerQuotas();
	    	return quotas;
	  
	}
	
	
	/**
	 * Builds a quota object from the non-negative arguments, checks the disk warning against the
	 * disk quota, and sends the result. Every exception, including the validation failure below,
	 * is logged and turned into FALSE, so this method never throws.
	 */
	private Boolean updateConsumerQuotasForTenant(String consumerName, long diskspaceQuota, long diskSpaceWarningQuota, long MaxFileUploadSize, long MaxDatasourceFieldsNo, long MaxDatasourceRecsNo)
    {
        if (log.isEnabled(Level.DEBUG))
            log.debug("updateConsumerQuotasForTenant");
        if (log.isEnabled(Level.DEBUG))
            log.debug("    consumerName: " + consumerName);
        if (log.isEnabled(Level.DEBUG))
            log.debug("    diskspaceQuota: " + diskspaceQuota);
        if (log.isEnabled(Level.DEBUG))
            log.debug("    diskSpaceWarningQuota: " + diskSpaceWarningQuota);
        if (log.isEnabled(Level.DEBUG))
            log.debug("    maxFileUploadSize: " + MaxFileUploadSize);
        if (log.isEnabled(Level.DEBUG))
            log.debug("    maxDatasourceFieldsNo: " + MaxDatasourceFieldsNo);
        try
        {
        	// Only quotas with a value above -1 are set.
        	 ConsumerQuotas.Builder quotaBuilder = new ConsumerQuotas.Builder();
        	    	
        	    	// The test is "> -1", so 0 is sent as a real quota while -1 or any lower value
        	    	// leaves that quota out.
        	    	if (diskspaceQuota > -1)
        	    	{
        	    		quotaBuilder.addDiskSpaceQuota(diskspaceQuota);
        	    	}
        	    	
        	    	if (diskSpaceWarningQuota > -1)
        	    	{
        	    		quotaBuilder.addDiskSpaceWarningQuota(diskSpaceWarningQuota);
        	    	}
        	    
        	
        	if (MaxFileUploadSize > - 1)
        	{
        		quotaBuilder.addMaxFileUploadSize(MaxFileUploadSize);
        	}
        	if (MaxDatasourceFieldsNo > - 1)
        		quotaBuilder.addMaxDatasourceFieldsNo(MaxDatasourceFieldsNo);
        	if (MaxDatasourceRecsNo > - 1)
        		quotaBuilder.addMaxDatasourceRecordsNo(MaxDatasourceRecsNo);
        	
        	ConsumerQuotas consumerQuota = quotaBuilder.build();
        	
        	// The comparison runs only when both disk values were supplied in this call. For
        	// example, quota 100 with warning 120 is rejected, quota 100 with warning 100 passes,
        	// and warning 120 with quota -1 is not checked here at all.
        	if (consumerQuota.getDiskSpaceWarningQuota() != null && consumerQuota.getDiskSpaceQuota() != null)
        	{
	        	/*
	        	 * Warning space quota must not exceed the total quota 
	        	 */
	        	if (consumerQuota.getDiskSpaceWarningQuota() > consumerQuota.getDiskSpaceQuota())
	        	{
	        		// Caught by the handler below, so the caller sees FALSE together with an error
	        		// log carrying this application code.
	        		throw (new ConsumerApiException(ApplicationCode.INVALID_DISK_SPACE_WARNING_QUOTA));
	        	}
        	}
        	final LocalClientService serv = 
   	         (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);

        	ConsumerApi localApi = serv.getClient(ivUser, ivLocale).getConsumerApi();
        	// The quota object holds only the quotas set above.
        	localApi.updateconsumerQuotas(consumerName, consumerQuota);
        		
            return Boolean.TRUE;
        }
        catch (Exception e)
        {
           if (log.isEnabled(Level.ERROR))
               log.error("Unable to update quotas for tenant " + consumerName, e);
           
           return Boolean.FALSE;
        }
    }

	/**
	 * Delete tenant tables for this consumer.
	 * Used for cleanup script if something fails.
	 */
	public void deleteTenantDB(String tenant)
	{
		StoreProvider storage;
		try
		{
		 // The store provider is created for a Consumer built from the tenant name, so the
		 // transaction runs against that tenant's storage.
		 storage = ((StoreProvider)ServiceRegistrar.get().getService(
                    StoreProvider.class)).createForConsumer(new Consumer(tenant));
		Transaction<Consumer> tx = storage.getTransaction();

        // The lookup and the delete run inside one transaction scope, so a tenant that is not
        // found is only logged and no delete is attempted.
        tx.run(new TxScope<Consumer>() 
        {
            @Override
            public Consumer wrap(Store store) 
            {
                ConsumersStore consumerStorage = store.getConsumersStore();
                Consumer ret = consumerStorage.getConsumer(tenant);
                if (ret != null)
                {
                	consumerStorage.deleteConsumer(tenant);
                	  if (log.isEnabled(Level.INFO))
                          log.info("Cleanup - Successfully deleted tenant:" + tenant);
                }
                else
                {
                	  if (log.isEnabled(Level.INFO))
                          log.info("Cleanup - Did not find tenant:" + tenant);
                }
                
                // The consumer found before the delete, or null, is returned to the transaction
                // run; its result is not used further.
                return ret;
            }
        });
        
		}
		catch (Exception e)
		{
			 // Failures are logged and swallowed, so a cleanup caller gets no signal that the
			 // delete did not happen.
			 if (log.isEnabled(Level.ERROR))
		            log.error("Cleanup - Could not delete tenant: " + tenant, e);
		}
		
	}
	
	/**
	 * Updates a tenant.
	 */
	public ConsumerInfo updateTenant(ConsumerInfo currentInfo, String tenant, String displayName, String status) throws ApiException
	{	
        if (log.isEnabled(Level.DEBUG))
    		log.debug("updateTenant");
        // With DEBUG enabled, currentInfo is dereferenced here, so it must not be null in that
        // case.
        if (log.isEnabled(Level.DEBUG))
    		log.debug("    currentInfo.getName(): " + currentInfo.getName());
        if (log.isEnabled(Level.DEBUG))
    		log.debug("    currentInfo.getDescription(): " + currentInfo.getDescription());
    	if (log.isEnabled(Level.DEBUG))
    		log.debug("    tenant: " + tenant);
    	if (log.isEnabled(Level.DEBUG))
    		log.debug("    displayName: " + displayName);
    	if (log.isEnabled(Level.DEBUG))
    		log.debug("    status: " + status);
    	
    	// currentInfo is only logged. The update is built fresh from tenant, displayName and status.
    	ConsumerInfo consumerInfo = createConsumerInfo(tenant, displayName, status);
		// The return value of updateConsumer is not checked, and the locally built info is
		// returned whatever the API stored.
		ivLocalApi.updateConsumer(consumerInfo);
	
		return consumerInfo;
	}
	
	/**
	 * Removes a user from this tenant.
	 */
	public boolean removeUser(String tenant, String userName) throws ApiException 
	{
		if (log.isEnabled(Level.DEBUG))
			log.debug("removeUser " + userName + " in tenant " + tenant);
		// Success means removePrincipals reported no failures for the single USER principal built
		// from the name.
		return ivLocalApi.removePrincipals(tenant, createUserPrincipalList(userName)).isEmpty();		
	}
	
	/**
	 * Remove the user from the tenant ...for now.
	 * TODO Migrate ownership of artifacts (objects, scripts...) to assignTo consumer.
	 */
	public boolean migrateUser(String tenant, String user, String assignTo) throws ApiException
	{
		if (log.isEnabled(Level.DEBUG))
			log.debug("migrateUser " + user);		
		// Delegates to removeUser, so the result is exactly removeUser's; assignTo is not passed
		// on.
		return removeUser(tenant, user);
	}
	

	/**
	 * Removes a whole tenant.
	 */
	public void removeTenant(String tenant) throws ApiException
	{
		if (log.isEnabled(Level.DEBUG))
			log.debug("removeTenant " + tenant);
		ivLocalApi.deleteConsumer(tenant);			
	}
	
	/**
	 * Gets collection of Principals for this tenant.
	 */
	public Collection<Principal> getPrincipals(String tenant) throws ApiException
	{
		if (log.isEnabled(Level.DEBUG))
			log.debug("getPrincipals for tenant " + tenant);
		// Callers such as getUser treat a null result as "no users".
		return ivLocalApi.getPrincipals(tenant);
	}
	
	/**
	 * Updates a user in this tenant.
	 * For now ... noop.
	 */
	public boolean updateUser(String tenant, String userName, String displayName) throws ApiException
	{
		return true;		
	}
	
	/**
	 * creates List<Principal> from user name.
	 */
	private Collection<Principal> createUserPrincipalList(String userName)
	{
		// Always builds a one-element list of kind USER, as removeUser expects.
		Principal principal = new Principal(userName, PrincipalKind.USER);
		final Collection<Principal> pList = new ArrayList<Principal>();
		pList.add(principal);
		return pList;
	}
	
	/**
	 * 
	 * Creates a user in this consumer.
	 * 
	 * It adds the user principal.
	 * If the user principal was added successfully then the roles are set for the user.
	 * If the roles were set successfully then the user is considered valid.
	 * If something failed then the user principal is removed.
	 */
	public boolean createUser(String tenant, String userName, String displayName) 
			throws ApiException
	{
		if (log.isEnabled(Level.DEBUG))
			log.debug("createUser");
		Principal principal = new Principal(userName, PrincipalKind.USER);
        Collection<Principal> pList = new ArrayList<Principal>();
        
        if (log.isEnabled(Level.INFO))
        	log.info("Create user: " + principal.getName() + " on tenant " + tenant);
        	
        pList.add(principal);
        //Add the principal
		if (!(ivLocalApi.addPrincipals(tenant, pList).isEmpty()))
		{
			if (log.isEnabled(Level.ERROR))
				log.error("Failed to add principal: " + principal.getName() + " to tenant " + tenant);
			return false;
		}
		
		// Only the single role "User" is granted to the new principal.
		Collection<String> roles = new ArrayList<String>();
	    roles.add("User");
	    
        // A User bound to the target tenant, carrying the calling user's name and permissions, so
        // that addRoles runs inside that tenant and not the caller's own consumer.
        final User user = new User(new Consumer(tenant),ivUser.getName());
        
        SecurityApi consumerApi;
		try 
		{
			consumerApi = getSecurityApi(user.withPermissions(ivUser.getPermissions()), ivLocale);
			// An empty result means every role was added, which is the only path that returns
			// true.
			if (consumerApi.addRoles(principal, roles).isEmpty())
			{
				return true;
			}
			else
			{
				if (log.isEnabled(Level.ERROR))
					log.error("Error adding roles for user: " + principal.getName() + " on tenant " + tenant);
			}
			
			//Roll back the added principal.
			ivLocalApi.removePrincipals(tenant,pList);
		} 
		catch (Exception e) 
		{
			if (log.isEnabled(Level.ERROR))
				log.error("Error adding roles for user: " + principal.getName() + " on tenant " + tenant, e);
			
			//Roll back the added principal.
			ivLocalApi.removePrincipals(tenant,pList);
			// After the rollback in the catch block, the result of removePrincipals is not
			// checked, and an exception it throws would propagate.
			return false;
		}
		
		// Reached only when addRoles reported errors and the principal has already been removed.
		return false;
	}
	
	/**
	 * Checks of the user has "manage any consumer" permissions.
	 */
	public boolean userHasAdminPermissions(User user)
	{
		 try
         {
                  // The call is used for its exception alone: returning normally counts as having
                  // the permission, whatever it returns.
                  user.implies(Permissions.of(PermissionsDef.MANAGE_ANY_CONSUMER));
                  return true;
         }
         catch (UnauthorizedException ue)
         {
             if (log.isEnabled(Level.INFO))
                 log.info("Unauthorized exception thrown: " + ue);
         }
         catch (Exception e)
         {
             if (log.isEnabled(Level.INFO))
                 log.info("Error checking permissions: " + e);
         }
		
		// Any exception from the permission check, whether an UnauthorizedException or not, gives
		// false after an INFO log.
		return false;
	}
}
