/*
 * Carries out tenant and user administration on behalf of one acting User and Locale, fixed when
 * the object is built. Most calls go through a SecurityApi obtained once in the constructor.
 * Quota, file and demo-data work instead fetches a fresh client from the LocalClientService held
 * in the service registry. Tenant deletion at the storage level runs inside a store transaction.
 * Several methods catch every Exception and turn it into false, FALSE or a log entry, while others
 * let ApiException reach the caller. Creating a user is a two-step operation that removes the
 * added principal again if assigning the role fails.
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
import com.qualara.ae.security.Permission;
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
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SecurityClient {

	private static final Logger log = Logger
			.getLogger(SecurityClient.class);

	/**
	 * This API is resolved once, for the user and locale given to the constructor. Later calls
	 * reuse it rather than looking up the service again.
	 */
	private SecurityApi ivLocalApi = null;
	private Locale ivLocale = null;
	private User ivUser = null;

	public SecurityClient(User user, Locale locale) {
		ivUser = user;
		ivLocale = locale;
		ivLocalApi = getSecurityApi(user, locale);

	}

	/**
	 * Each call looks up LocalClientService in the registry and builds a client bound to the given
	 * user and locale. So the returned API acts with that user's identity.
	 */
	private SecurityApi getSecurityApi(final User user, final Locale locale) {
		LocalClientService serv = (LocalClientService) ServiceRegistrar.get()
				.getService(LocalClientService.class);
		return serv.getClient(user, locale).getSecurityApi();

	}

	private FileApi getFileApi(final User user, final Locale locale) {
		LocalClientService serv = (LocalClientService) ServiceRegistrar.get()
				.getService(LocalClientService.class);
		return serv.getClient(user, locale).getFileApi();

	}

	/**
	 * Returns true only if listing the tenant's folder, under the acting user's root path,
	 * completes. Any Exception in building the path or listing the folder is logged at INFO and
	 * gives false instead of propagating.
	 */
	public boolean tenantHDFSCheck(final String tenant) throws ApiException {

		try {

			final Path rootConsumerPath = ivUser.getRootPath().appendPart(
					tenant);
			getFileApi(ivUser, ivLocale).getFolderContent(rootConsumerPath);
			return true;

		} catch (Exception e) {
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Could not access HDFS for tenant: "
						+ tenant);
			}

		}
		return false;
	}

	/**
	 * A null ConsumerInfo and any Exception from the lookup both give false. So a lookup failure
	 * cannot be told apart from a missing tenant.
	 */
	public boolean tenantExists(final String tenant) throws ApiException {

		ConsumerInfo consumerInfo = null;
		try {
			consumerInfo = ivLocalApi.getConsumer(tenant);
			return (consumerInfo != null);
		} catch (Exception e) {
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Could not find valid tenant: "
						+ tenant);
			}
		}

		return false;
	}

	public boolean userExists(final String tenant, final String userName)
			throws ApiException {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("userExists " + tenant + "/" + userName);
		}

		return (getUser(tenant, userName) != null);
	}

	/**
	 * Scans every principal of the tenant and returns the first whose name equals userName
	 * exactly, so the match is case-sensitive. A null principal collection or no match gives null.
	 * Exceptions from getPrincipals reach the caller.
	 */
	public Principal getUser(final String tenant, final String userName)
			throws ApiException {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("getUser " + tenant + "/" + userName);
		}

		final Collection<Principal> principals = getPrincipals(tenant);
		if (principals == null) {
			return null;
		}
		for (final Principal principal : principals) {
			if (principal.getName().equals(userName)) {
				return principal;
			}

		}
		return null;
	}

	public ConsumerInfo createConsumerInfo(final String tenant,
			final String displayName, final String status) {
		// A status that names no ConsumerStatus, in any case, or no status at all gives ACTIVE.
		final ConsumerInfo.ConsumerStatus consumerStatus = EnumUtils.getEnumIgnoreCase(ConsumerInfo.ConsumerStatus.class, status, ConsumerInfo.ConsumerStatus.ACTIVE);
		// Builds the ConsumerInfo as an anonymous subclass whose initializer block assigns the
		// fields directly. For example, "Active", "active", an unknown word or null all give
		// ACTIVE.
		return new ConsumerInfo() {
			{

				this.name = tenant;
				this.description = displayName;
				this.status = consumerStatus;
			}
		};

	}

	public ConsumerInfo getTenantInformation(final String tenant)
			throws ApiException {

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("getTenantInformation " + tenant);
		}

		return ivLocalApi.getConsumer(tenant);
	}

	/**
	 * An empty result from createConsumer counts as success. Only then are demos populated and the
	 * new info returned. A non-empty result returns null and populates nothing.
	 */
	public ConsumerInfo createTenant(final String tenant,
			final String displayName, final String status) throws ApiException {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("createTenant ");
		}

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    tenant: " + tenant);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    displayName: " + displayName);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    status: " + status);
		}

		ConsumerInfo consumerInfo = createConsumerInfo(tenant, displayName,
				status);
		if (ivLocalApi.createConsumer(consumerInfo).isEmpty()) {
			updateDemoData(tenant);
			return consumerInfo;
		}
		return null;
	}

	/* Update demos on one or all tenants */
	public void updateDemoData(final String consumerName) {
		
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("updateDemoData "+consumerName);
		}

		// For "*", every consumer except one reserved name gets demos populated, with false passed
		// each time. Any other value, including null, is treated as a single tenant name.
		if ("*".equals(consumerName)) {
			LocalClientService serv = (LocalClientService) ServiceRegistrar
					.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(ivUser, ivLocale)
					.getSecurityApi();
			Collection<ConsumerInfo> consumers = localApi.getConsumers();
			for (ConsumerInfo consumer : consumers) {
				String tenantName = consumer.getName();
				if (!"ibm".equals(tenantName)) {
					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("Populate demos for tenant " + tenantName);
					}
					new PopulateDemos().populateDemos(tenantName, false);
				}
			}
		} else {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Populate demos for tenant " + consumerName);
			}
			new PopulateDemos().populateDemos(consumerName, false);
		}

	}

	// Updates the quotas of a single tenant, or of every tenant except "ibm"
	// when "*" is passed in; negative quota values are left unset
	public Map<String, Boolean> updateConsumerQuotas(final String consumerName,
			long diskspaceQuota, long diskSpaceWarningQuota,
			long maxFileUploadSize, long maxDatasourceFieldsNo,
			long maxDatasourceRecsNo) {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("updateConsumerQuotas");
		}

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    consumerName: " + consumerName);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    DiskspaceQuota: " + diskspaceQuota);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    DiskSpaceWarningQuota: " + diskSpaceWarningQuota);
		}

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    MaxFileUploadSize: " + maxFileUploadSize);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    MaxDatasourceFieldsNo: " + maxDatasourceFieldsNo);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    MaxDatasourceRecsNo: " + maxDatasourceRecsNo);
		}

		// Maps each tenant name to whether its update went through. A single tenant gives one
		// entry. With "*", one tenant failing does not stop the loop, because the per-tenant call
		// returns FALSE instead of throwing.
		Map<String, Boolean> statusMap = new HashMap<String, Boolean>();

		if ("*".equals(consumerName)) {
			LocalClientService serv = (LocalClientService) ServiceRegistrar
					.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(ivUser, ivLocale)
					.getSecurityApi();
			Collection<ConsumerInfo> consumers = localApi.getConsumers();
			for (ConsumerInfo consumer : consumers) {
				String tenantName = consumer.getName();
				if (!"ibm".equals(tenantName)) {
					statusMap.put(
							tenantName,
							updateConsumerQuotasForTenant(tenantName,
									diskspaceQuota, diskSpaceWarningQuota,
									maxFileUploadSize, maxDatasourceFieldsNo,
									maxDatasourceRecsNo));
				}
			}
		} else {
				statusMap.put(consumerName, updateConsumerQuotasForTenant(
						consumerName, diskspaceQuota, diskSpaceWarningQuota,
						maxFileUploadSize, maxDatasourceFieldsNo,
						maxDatasourceRecsNo));
		}

		return statusMap;
	}

	/**
	 * Reads the quotas from the tenant's metrics through a fresh ConsumerApi. Failures from the
	 * lookup reach the caller.
	 */
	public ConsumerQuotas getConsumerQuotasForTenant(
			final String consumerName) {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("getConsumerQuotasForTenant");
		}

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    consumerName: " + consumerName);
		}

		LocalClientService serv = (LocalClientService) ServiceRegistrar.get()
				.getService(LocalClientService.class);
		ConsumerApi localApi = serv.getClient(ivUser, ivLocale)
				.getConsumerApi();
		ConsumerQuotas quotas = localApi.getConsumerMetrics(consumerName)
				.getConsumerQuotas();
		return quotas;
	}

	/**
	 * Applies one tenant's quota set and reports the outcome as a Boolean. Every failure,
	 * including the check below, is caught, logged at ERROR and returned as FALSE.
	 */
	private Boolean updateConsumerQuotasForTenant(
			final String consumerName, long diskspaceQuota,
			long diskSpaceWarningQuota, long maxFileUploadSize,
			long maxDatasourceFieldsNo, long maxDatasourceRecsNo) {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("updateConsumerQuotasForTenant");
		}

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    consumerName: " + consumerName);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    diskspaceQuota: " + diskspaceQuota);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    diskSpaceWarningQuota: " + diskSpaceWarningQuota);
		}

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    maxFileUploadSize: " + maxFileUploadSize);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    maxDatasourceFieldsNo: " + maxDatasourceFieldsNo);
		}
		try {
			ConsumerQuotas.Builder quotaBuilder = new ConsumerQuotas.Builder();
			// Only values of -1 or lower are left out of the builder, while 0 is passed on as a
			// real quota. For example, (100, -1, 0, -1, -1) sets a disk space quota of 100 and an
			// upload size of 0.
			if (diskspaceQuota > -1) {
				quotaBuilder.addDiskSpaceQuota(diskspaceQuota);
			}
			if (diskSpaceWarningQuota > -1) {
				quotaBuilder.addDiskSpaceWarningQuota(diskSpaceWarningQuota);
			}
			if (maxFileUploadSize > -1) {
				quotaBuilder.addMaxFileUploadSize(maxFileUploadSize);
			}
			if (maxDatasourceFieldsNo > -1) {
				quotaBuilder.addMaxDatasourceFieldsNo(maxDatasourceFieldsNo);
			}
			if (maxDatasourceRecsNo > -1) {
				quotaBuilder.addMaxDatasourceRecordsNo(maxDatasourceRecsNo);
			}

			ConsumerQuotas consumerQuota = quotaBuilder.build();

			// The warning level may not exceed the quota when both are in this request. For
			// example, a quota of 100 with a warning of 120 is rejected, while 100 with 80 passes.
			// If only one of the two is supplied, nothing is compared.
			if (consumerQuota.getDiskSpaceWarningQuota() != null
					&& consumerQuota.getDiskSpaceQuota() != null
					&& consumerQuota.getDiskSpaceWarningQuota() > consumerQuota
							.getDiskSpaceQuota()) {
				throw new ConsumerApiException(
						ApplicationCode.INVALID_DISK_SPACE_WARNING_QUOTA);
			}

			LocalClientService serv = (LocalClientService) ServiceRegistrar
					.get().getService(LocalClientService.class);
			ConsumerApi localApi = serv.getClient(ivUser, ivLocale)
					.getConsumerApi();

			// The builder holds only the non-negative values, so the quota set sent here contains
			// only those.
			localApi.updateconsumerQuotas(consumerName, consumerQuota);

			return Boolean.TRUE;
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error(
						"Unable to update quotas for tenant " + consumerName,
						e);
			}
			return Boolean.FALSE;
		}
	}

	/**
	 * Works on a store created for this tenant and runs the lookup and delete in one transaction.
	 * A missing tenant is logged and not treated as an error. Any Exception, including one from
	 * the transaction, is logged and swallowed, so the caller gets no signal of failure.
	 */
	public void deleteTenantDB(final String tenant) {
		try {
			StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class))
					.createForConsumer(new Consumer(tenant));
			Transaction<Consumer> tx = storage.getTransaction();
			tx.run(new TxScope<Consumer>() {
				@Override
				public Consumer wrap(final Store store) {
					ConsumersStore consumerStorage = store.getConsumersStore();
					Consumer ret = consumerStorage.getConsumer(tenant);
					if (ret != null) {
						consumerStorage.deleteConsumer(tenant);
						if (log.isEnabledFor(Level.INFO)) {
							log.info("Cleanup - Successfully deleted tenant:"
									+ tenant);
						}
					} else {
						if (log.isEnabledFor(Level.INFO)) {
							log.info("Cleanup - Did not find tenant:"
									+ tenant);
						}
					}

					return ret;
				}
			});

		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Cleanup - Could not delete tenant: "
						+ tenant, e);
			}
		}

	}

	/**
	 * currentInfo is read only in the debug logging. The update sends a new ConsumerInfo built
	 * from the arguments, so the status rule of createConsumerInfo applies, and a bad or null
	 * status becomes ACTIVE.
	 */
	public ConsumerInfo updateTenant(final ConsumerInfo currentInfo,
			final String tenant, final String displayName, final String status)
			throws ApiException {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("updateTenant");
		}

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    currentInfo.getName(): " + currentInfo.getName());
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    currentInfo.getDescription(): "
					+ currentInfo.getDescription());
		}

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    tenant: " + tenant);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    displayName: " + displayName);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    status: " + status);
		}

		ConsumerInfo consumerInfo = createConsumerInfo(tenant, displayName,
				status);
		ivLocalApi.updateConsumer(consumerInfo);

		return consumerInfo;
	}

	/**
	 * Removes the user as a single USER principal. An empty result from removePrincipals means
	 * success.
	 */
	public boolean removeUser(final String tenant, final String userName)
			throws ApiException {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("removeUser " + userName + " in tenant " + tenant);
		}
		return ivLocalApi.removePrincipals(tenant,
				createUserPrincipalList(userName)).isEmpty();

	}

	/**
	 * The result is exactly that of removeUser for the same tenant and user.
	 */
	public boolean migrateUser(final String tenant, final String user,
			final String assignTo) throws ApiException {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("migrateUser " + user);
		}
		// need to add code to implement migrate to assignTo

		return this.removeUser(tenant, user);
	}

	/**
	 * Errors from deleteConsumer reach the caller as ApiException.
	 */
	public void removeTenant(final String tenant) throws ApiException {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("removeTenant " + tenant);
		}
		ivLocalApi.deleteConsumer(tenant);

	}

	public Collection<Principal> getPrincipals(final String tenant)
			throws ApiException {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("getPrincipals for tenant " + tenant);
		}

		return ivLocalApi.getPrincipals(tenant);

	}

	public boolean updateUser(final String tenant, final String userName,
			final String displayName) throws ApiException {
		return true;

	}

	/**
	 * Wraps the name as a single USER principal in a new mutable list, in the form the principal
	 * APIs expect.
	 */
	private Collection<Principal> createUserPrincipalList(final String userName) {
		Principal principal = new Principal(userName, PrincipalKind.USER);
		Collection<Principal> pList = new ArrayList<Principal>();
		pList.add(principal);
		return pList;
	}

	/**
	 * Adds the principal first and then assigns the "User" role. A failure at either step returns
	 * false, and a role failure also removes the principal added just before.
	 */
	public boolean createUser(final String tenant, final String userName,
			final String displayName) throws ApiException {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("createUser");
		}

		Principal principal = new Principal(userName, PrincipalKind.USER);

		Collection<Principal> pList = new ArrayList<Principal>();
		if (log.isEnabledFor(Level.INFO)) {
			log.info("Create user: " + principal.getName()
					+ " on tenant " + tenant);
		}
		pList.add(principal);

		// A non-empty result from addPrincipals means the principal was not added, so no role
		// assignment is tried.
		if (!ivLocalApi.addPrincipals(tenant, pList).isEmpty()) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Failed to add principal: "
						+ principal.getName() + " to tenant " + tenant);
			}
			return false;
		}

		Collection<String> roles = new ArrayList<String>();
		roles.add("User");

		// The roles must be added through an API acting as a user of the target tenant. So this
		// user keeps the caller's name, takes the caller's permissions, and belongs to the new
		// tenant.
		User user = new User(new Consumer(tenant), ivUser.getName());
		try {

			SecurityApi consumerApi = getSecurityApi(
					user.withPermissions(ivUser.getPermissions()), ivLocale);

			if (consumerApi.addRoles(principal, roles).isEmpty()) {
				return true;
			} else {

				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Error adding roles for user: "
							+ principal.getName() + " on tenant " + tenant);
				}
				// Removes the principal again so a failed role assignment leaves no user without a
				// role. The result of this removal is not checked.
				ivLocalApi.removePrincipals(tenant, pList);
				return false;

			}
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error adding roles for user: "
						+ principal.getName() + " on tenant " + tenant, e);
			}
			// Does the same cleanup when adding roles throws rather than returning a non-empty
			// result.
			ivLocalApi.removePrincipals(tenant, pList);
			return false;
		}

	}

	/**
	 * Returns true only when implies completes without throwing for the permission to manage any
	 * consumer. UnauthorizedException and every other Exception are logged at INFO and give false.
	 */
	public boolean userHasAdminPermissions(final User user) {

		try {
			user.implies(Permissions
					.of(new Permission[] { PermissionsDef.MANAGE_ANY_CONSUMER }));

			return true;
		} catch (UnauthorizedException ue) {
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Unauthorized exception thrown: " + ue);
			}
		} catch (Exception e) {
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Error checking permissions: " + e);
			}
		}

		return false;
	}

}
