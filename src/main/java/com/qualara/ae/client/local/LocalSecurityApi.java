/*
 * Manages consumers, their user and group principals, roles and permissions by running each
 * operation as a TxScope callback in a Transaction taken from a StoreProvider scoped to one
 * consumer. Most public operations first run permission guards against the calling user, then use
 * a store scoped either to the caller's own consumer or to a named consumer. Names of users and
 * groups are checked, searched and re-spelled through the consumer's AuthenticationProvider, and
 * resolvePrincipalIfLDAP runs before most lookups so stored names match the provider's spelling.
 * Batch operations return a map from item name to ApplicationCode string for each item that
 * failed, so items absent from the map went through. Most methods send any Throwable through
 * wrapException, which passes ApiException on and wraps everything else in SecurityApiException.
 */
package com.qualara.ae.client.local;

import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.SecurityApiException;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.meta.ConsumerMember;
import com.qualara.ae.client.meta.ConsumerPrincipalList;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalByGroupFilter;
import com.qualara.ae.client.meta.PrincipalByKindAndAttributes;
import com.qualara.ae.client.meta.PrincipalByPermissionFilter;
import com.qualara.ae.client.meta.PrincipalByRoleFilter;
import com.qualara.ae.client.meta.PrincipalFilter;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.meta.RoleInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.persistence.ConsumersStore;
import com.qualara.ae.persistence.PermissionsStore;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.RolesStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.KerberosHelper;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.Role;
import com.qualara.ae.security.User;
import com.qualara.ae.security.provider.AuthenticationProvider;
import com.qualara.ae.security.provider.SecurityProviderConfiguration;
import com.qualara.ae.security.provider.manager.SecurityProviderManager;
import com.qualara.ae.storagemetricsdef.ConsumerMetricScope;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Local implementation for SecurityApi.
 *
 */
public class LocalSecurityApi implements SecurityApi {
	/**
	 * The calling user: its permissions feed every check* guard, and its consumer scopes the store
	 * used by most methods that take no consumer name.
	 */
	private User user;
	/**
	 * Used only when createConsumer builds a LocalProjectApi for the new consumer.
	 */
	private Locale locale;

	/**
	 * Every logging call below is guarded by isEnabled for its level, so message strings are built
	 * only when that level is on.
	 */
	private static final Logger log = LogManager.getLogger(LocalSecurityApi.class);

	/**
	 * Creates LocalSecurityApi object.
	 *
	 * @param user executing user
	 * @param locale user's locale
	 */
	public LocalSecurityApi(User user, Locale locale) {
		// Nothing is looked up here; permission checks and store creation happen on each call, so
		// one instance reflects the user as given at construction.
		this.user = user;
		this.locale = locale;
	}

	/**
	 * Adds users and groups to a named consumer in one transaction on a store scoped to that
	 * consumer. The caller needs MANAGE_CONSUMER, plus MANAGE_ANY_CONSUMER when the target differs
	 * from its own consumer. A missing consumer fails the whole call; per-principal problems are
	 * recorded in a TreeMap sorted by principal name and the loop moves on, so only principals
	 * missing from the map were created.
	 */
	@Override
	public Map<String, String> addPrincipals(final String consumerName, final Collection<Principal> principals) throws ApiException {
		checkManageConsumer();
		checkManageAnyConsumer(consumerName);
		// Final copies let the anonymous TxScope capture the arguments.
		final String currConsumerName = consumerName;
		final Collection<Principal> pList = principals;
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumerName));
			Transaction<Map<String, String>> tx = storage.getTransaction();
			return tx.run(new TxScope<Map<String, String>>() {
				@Override
				public Map<String, String> wrap(Store store) {
					Map<String, String> resultsMap = new TreeMap<>();
					ConsumersStore consumerStorage = store.getConsumersStore();
					Consumer c = consumerStorage.getConsumer(currConsumerName);
					// Checked inside the transaction so the consumer lookup and the principal
					// writes see the same store.
					if (c == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
					}
					for (Principal p : pList) {
						// On a consumer with a stored LDAP configuration the provider's spelling
						// replaces the given one, e.g. JSmith becomes jsmith if that is what the
						// provider returns, so the existence checks and the stored record use the
						// provider's spelling.
						p = resolvePrincipalIfLDAP(currConsumerName, p);
						// Duplicate checks run before the provider lookups, so a principal already
						// in the consumer is reported as PRINCIPAL_ALREADY_EXISTS even if the
						// provider no longer finds it; the stored-name comparison is
						// case-sensitive.
						if (p.getKind().equals(PrincipalKind.USER) && userExistsInConsumer(consumerStorage, currConsumerName, p.getName())) {
							resultsMap.put(p.getName(), ApplicationCode.PRINCIPAL_ALREADY_EXISTS.getCode());
							continue;
						}
						if (p.getKind().equals(PrincipalKind.GROUP) && groupExistsInConsumer(consumerStorage, currConsumerName, p.getName())) {
							resultsMap.put(p.getName(), ApplicationCode.PRINCIPAL_ALREADY_EXISTS.getCode());
							continue;
						}
						// hasUser answers true without querying the provider when
						// trust.authentication.source is all; groups always go through hasGroup
						// and the provider.
						if (p.getKind().equals(PrincipalKind.USER) && !hasUser(p.getName(), currConsumerName)) {
							resultsMap.put(p.getName(), ApplicationCode.SECURITY_USER_NOT_FOUND.getCode());
							continue;
						}
						if (p.getKind().equals(PrincipalKind.GROUP) && !hasGroup(p.getName(), currConsumerName)) {
							resultsMap.put(p.getName(), ApplicationCode.SECURITY_GROUP_NOT_FOUND.getCode());
							continue;
						}
						PrincipalsStore pStore = store.getPrincipalStore();
						// Any kind other than USER is stored as a GROUP record, tied to the
						// consumer read above.
						com.qualara.ae.persistence.data.Principal principal = new com.qualara.ae.persistence.data.Principal(p.getName(), p.getKind() == PrincipalKind.USER ? com.qualara.ae.persistence.data.Principal.Type.USER : com.qualara.ae.persistence.data.Principal.Type.GROUP, c);
						pStore.createPrincipal(principal);
					}
					// Failures are logged but not thrown, so the call returns normally with the
					// map and the principals created in this pass.
					if (!resultsMap.isEmpty()) {
						if (log.isEnabled(Level.ERROR)) {
							log.error("Error in adding the following principals");
						}
						for (String princErrorKey : resultsMap.keySet()) {
							if (!log.isEnabled(Level.ERROR)) {
								continue;
							}
							log.error(princErrorKey + ": " + resultsMap.get(princErrorKey));
						}
					}
					return resultsMap;
				}
			});

		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Grants named permissions directly to a principal of the caller's consumer, in one
	 * transaction, and needs only MANAGE_PERMISSION. The principal name is LDAP-resolved before
	 * the transaction; a missing principal or a stored type that differs from the requested kind
	 * fails the whole call, while unknown or already held permissions are reported per name.
	 */
	@Override
	public Map<String, String> addPermissions(final Principal principal, final Collection<String> permissions) throws ApiException {
		checkManagePermission();
		final Principal targetPrincipal = resolvePrincipalIfLDAP(user.getConsumer().getName(), principal);
		final Collection<String> permissionNames = permissions;
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Map<String, String>> tx = storage.getTransaction();
			return tx.run(new TxScope<Map<String, String>>() {
				@Override
				public Map<String, String> wrap(Store store) {
					Map<String, String> result = new TreeMap<>();
					PrincipalsStore pStorage = store.getPrincipalStore();
					com.qualara.ae.persistence.data.Principal p = pStorage.getPrincipal(targetPrincipal.getName());
					if (p == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, targetPrincipal.getName());
					}
					// A stored user requested as GROUP, or a stored group requested as USER, is
					// rejected with a type error rather than treated as not found.
					if (p.isUser() && targetPrincipal.getKind() != PrincipalKind.USER) {
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_USER);
					}
					if (p.isGroup() && targetPrincipal.getKind() != PrincipalKind.GROUP) {
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_GROUP);
					}
					PermissionsStore permStorage = store.getPermissionsStore();
					for (final String permissionName : permissionNames) {
						Permission permission = permStorage.getPermission(permissionName);
						// Fetched anew on each pass, so it is read after any permission this loop
						// has already added.
						Permissions userPerms = pStorage.getPrincipalPermissions(p);
						// Unknown names are reported before the duplicate check, so an unknown
						// permission never reaches hasPermission.
						if (permission == null) {
							result.put(permissionName, ApplicationCode.SECURITY_PERMISSION_NOT_FOUND.getCode());
							continue;
						}
						if (userPerms.hasPermission(permission)) {
							result.put(permissionName, ApplicationCode.SECURITY_PRINCIPAL_PERMISSION_ALREADY_EXISTS.getCode());
							continue;
						}
						// A PersistenceException leaves the loop and fails the whole call through
						// wrapException, unlike the per-name codes recorded above.
						try {
							pStorage.addPrincipalPermission(p, permission);
						} catch (PersistenceException e) {
							throw e;
						}
					}
					return result;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Adds permissions to a role of the caller's consumer and needs MANAGE_PERMISSION and
	 * MANAGE_ROLE. The role is read in its own transaction, then each permission is added in a
	 * separate transaction, so a PersistenceException for one name is recorded under that name and
	 * the remaining names are still tried.
	 */
	@Override
	public Map<String, String> addRolePermissions(final String roleName, final Collection<String> permissions) throws ApiException {
		checkManagePermission();
		checkManageRole();
		final String targetRoleName = roleName;
		final Collection<String> permissionNames = permissions;
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Role> tx = storage.getTransaction();
			Map<String, String> resultMap = new TreeMap<>();
			Role role = tx.run(new TxScope<Role>() {
				@Override
				public Role wrap(Store store) {
					RolesStore roleStorage = store.getRolesStore();
					return roleStorage.getRolesByName(targetRoleName);
				}
			});
			// An unknown role is not thrown: the result holds one entry keyed by the role name
			// with the SECURITY_ROLE_NOT_FOUND code, and no permission is tried.
			if (role == null) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Cannot get role: " + targetRoleName);
				}
				resultMap.put(targetRoleName, ApplicationCode.SECURITY_ROLE_NOT_FOUND.getCode());
			} else {
				for (final String permissionName : permissionNames) {
					Transaction<String> permissionTx = storage.getTransaction();
					try {
						// The callback returns null on success and an error code otherwise, so
						// only failures reach resultMap.
						String errorCode = permissionTx.run(new TxScope<String>() {
							@Override
							public String wrap(Store store) {
								PermissionsStore permStorage = store.getPermissionsStore();
								Permission permission = permStorage.getPermission(permissionName);
								if (permission == null) {
									return ApplicationCode.SECURITY_PERMISSION_NOT_FOUND.getCode();
								}
								RolesStore roleStorage = store.getRolesStore();
								roleStorage.addPermission(targetRoleName, permission);
								return null;
							}
						});
						if (errorCode != null) {
							resultMap.put(permissionName, errorCode);
						}
					} catch (PersistenceException e) {
						// Records the persistence error's own code, so the map can carry codes
						// other than the ones named in this class.
						resultMap.put(permissionName, e.getError().getCode());
					}
				}
			}
			return resultMap;
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Assigns roles within the caller's own consumer.
	 */
	@Override
	public Map<String, String> addRoles(Principal principal, Collection<String> roles) throws ApiException {
		return addRoles(principal, roles, user.getConsumer());
	}

	/**
	 * Assigns roles to a principal in the given consumer. The principal is checked once in a first
	 * transaction and that record is reused by one transaction per role name, so a missing role or
	 * a PersistenceException for one role is recorded and the other roles are still assigned. A
	 * missing principal or a kind mismatch fails the whole call before any role is touched.
	 */
	private Map<String, String> addRoles(final Principal principal, final Collection<String> roles,
	                                     Consumer consumer) throws ApiException {
		checkManageRole();
		// Passing the target consumer's name means MANAGE_ANY_CONSUMER is also required whenever
		// it differs from the caller's consumer.
		checkManageAnyConsumer(consumer.getName());
		final Principal targetPrincipal = resolvePrincipalIfLDAP(consumer.getName(), principal);
		final String principalName = targetPrincipal.getName();
		final Collection<String> roleNames = roles;
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
			Transaction<com.qualara.ae.persistence.data.Principal> tx = storage.getTransaction();
			final com.qualara.ae.persistence.data.Principal p = tx.run(new TxScope<com.qualara.ae.persistence.data.Principal>() {
				@Override
				public com.qualara.ae.persistence.data.Principal wrap(Store store) {
					PrincipalsStore pStorage = store.getPrincipalStore();
					com.qualara.ae.persistence.data.Principal p = pStorage.getPrincipal(principalName);
					if (p == null) {
						if (log.isEnabled(Level.WARN)) {
							log.warn("Cannot get principal: " + principalName);
						}
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, principalName);
					}
					if (p.isUser() && targetPrincipal.getKind() != PrincipalKind.USER) {
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_USER);
					}
					if (p.isGroup() && targetPrincipal.getKind() != PrincipalKind.GROUP) {
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_GROUP);
					}
					return p;
				}
			});

			// Keys are role names; only failed roles are added, so an empty map means every role
			// was assigned.
			Map<String, String> result = new TreeMap<>();
			for (final String roleName : roleNames) {
				Transaction<String> roleTx = storage.getTransaction();
				try {
					String errorCode = roleTx.run(new TxScope<String>() {
						@Override
						public String wrap(Store store) {
							PrincipalsStore pStorage = store.getPrincipalStore();
							RolesStore rStorage = store.getRolesStore();
							Role role = rStorage.getRolesByName(roleName);
							if (role == null) {
								return ApplicationCode.SECURITY_ROLE_NOT_FOUND.getCode();
							}
							pStorage.addPrincipalRole(p, role, false);
							return null;
						}
					});
					if (errorCode != null) {
						if (log.isEnabled(Level.ERROR)) {
							// The log shows the principal as passed in, not the LDAP-resolved one
							// used for the lookup.
							log.error("Error in adding role: " + roleName + " to principal: " + principal + " with error code: " + errorCode);
						}
						result.put(roleName, errorCode);
					}
				} catch (PersistenceException e) {
					if (log.isEnabled(Level.ERROR)) {
						log.error("Error in adding role: " + roleName + " to principal: " + principal + " with error code: " + e.getError().getCode());
					}
					result.put(roleName, e.getError().getCode());
				}
			}
			return result;
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Creates a consumer and seeds it with members, a public project and four default roles. Only
	 * MANAGE_ANY_CONSUMER is checked up front; the role creation later also runs checkManageRole.
	 * The returned map merges the per-principal codes of the member additions and is an unsorted
	 * HashMap.
	 */
	@Override
	public Map<String, String> createConsumer(final ConsumerInfo consumerInfo) throws ApiException {
		// equalsIgnoreCase(null) is false, so passing null always demands MANAGE_ANY_CONSUMER.
		checkManageAnyConsumer(null);

		final String consumerName = consumerInfo.getName();
		final String description = consumerInfo.getDescription();
		final ConsumerInfo.ConsumerStatus status = consumerInfo.getStatus();
		ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
		// The name is validated before any store is opened, so an invalid name changes nothing.
		if (!val.getNameValidator().validateName(consumerName)) {
			throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_INVALID_NAME);
		}
		try {
			Map<String, String> result = new HashMap<>();
			// The consumer record is written through a store scoped to the caller's consumer.
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Consumer> tx = storage.getTransaction();
			Consumer newConsumer = tx.run(new TxScope<Consumer>() {

				@Override
				public Consumer wrap(Store store) {
					ConsumersStore consumerStorage = store.getConsumersStore();

					// Status crosses from the API enum to the security enum by its string form; a
					// value with no matching ConsumerStatus constant makes valueOf throw
					// IllegalArgumentException, and a null status throws NullPointerException.
					Consumer newConsumer = new Consumer.Builder().setName(consumerName).setDescription(description).setStatus(com.qualara.ae.security.ConsumerStatus.valueOf(status.toString())).build();
					consumerStorage.createConsumer(newConsumer);

					return newConsumer;
				}

			});

			// The creating user is added first, then the admin.username user unless the creator
			// already has that name; each call's codes are merged into the result.
			Principal principal = new Principal(user.getName(), PrincipalKind.USER);
			result.putAll(addPrincipals(consumerName, Arrays.asList(new Principal[]{principal})));
			if (!user.getName().equals(Config.getString("admin.username"))) {
				Principal adminPrincipal = new Principal(Config.getString("admin.username"), PrincipalKind.USER);
				result.putAll(addPrincipals(consumerName, Arrays.asList(new Principal[]{adminPrincipal})));
			}

			// Runs with the new consumer as the ConsumerMetricScope. The public project is created
			// by a LocalProjectApi acting as the admin.username user of the new consumer with the
			// default admin permissions, not as the caller.
			ConsumerMetricScope.get().doWith(newConsumer, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					ProjectApi localPrj = new LocalProjectApi(new User(newConsumer, Config.getString("admin.username")).withPermissions(Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS)), locale);
					// An anonymous ProjectInfo subclass filled in its instance initializer;
					// this.description names the ProjectInfo field, apart from the description
					// local of this method.
					ProjectInfo publicProject = new ProjectInfo() {{
						name = "public";
						this.description = "Public project";
						isPublic = true;
						participants = new ArrayList<>();
					}};
					localPrj.createProject(publicProject);

					// Four roles with fixed names and permission sets from PermissionsDef; each
					// call re-runs the role and consumer checks and throws
					// SECURITY_ROLE_ALREADY_EXISTS if that name already exists in the new
					// consumer.
					createRoleForConsumer(newConsumer, "Administrator", "", PermissionsDef.DEFAULT_TENANT_ADMIN_PERMISSIONS);
					createRoleForConsumer(newConsumer, "ADMIN", "", PermissionsDef.DEFAULT_ADMIN_PERMISSIONS);
					createRoleForConsumer(newConsumer, "User", "", PermissionsDef.DEFAULT_USER_PERMISSIONS);
					createRoleForConsumer(newConsumer, "Reader", "", PermissionsDef.DEFAULT_READER_PERMISSIONS);
					return null;
				}
			});

			// Only principal results come back; this method does not remove the consumer record if
			// the project or role steps throw.
			return result;
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Deletes a consumer record and then its folders. MANAGE_ANY_CONSUMER is required whatever the
	 * target because null is passed. One reserved consumer name is refused with
	 * SECURITY_CONSUMER_CANNOT_DELETE.
	 */
	@Override
	public void deleteConsumer(final String consumerName) throws ApiException {
		checkManageAnyConsumer(null);
		// This comparison is case-sensitive, unlike the reserved-name test in
		// setSecurityProviderConfiguration, which ignores case.
		if (consumerName.equals("ibm")) {
			throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_CANNOT_DELETE);
		}
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Consumer> tx = storage.getTransaction();
			// The record is read and deleted in one transaction; a missing consumer throws before
			// any folder is touched.
			Consumer consumerDel = tx.run(new TxScope<Consumer>() {
				@Override
				public Consumer wrap(Store store) {
					ConsumersStore consumerStorage = store.getConsumersStore();
					Consumer ret = consumerStorage.getConsumer(consumerName);
					if (ret != null) {
						consumerStorage.deleteConsumer(consumerName);
						return ret;
					}
					throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
				}
			});
			if (consumerDel != null) {
				FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
				// The consumer's main folder is root.folder.path with the consumer name appended;
				// it is deleted without an exists check, while the three folders below are checked
				// first.
				Path consumerPath = new Path(Config.getString("root.folder.path")).concat(new Path(consumerName));
				fs.delete(consumerPath);
				// The history folder is built by appending the executions.history.path part and
				// then the consumer name to the root path.
				Path historyFolder = new Path(Config.getString("root.folder.path")).appendPart(Config.getString("executions.history.path")).appendPart(consumerName);
				if (fs.exists(historyFolder)) {
					fs.delete(historyFolder);
				}
				// A User in the deleted consumer, carrying the caller's name, lets
				// DataSourceHelpers compute that consumer's regex folder paths.
				User deleteUser = new User(new Consumer(consumerName), user.getName());
				Path regexGroupsFolder = DataSourceHelpers.getRegexCaptureGroupFolderPath(deleteUser, false);
				if (fs.exists(regexGroupsFolder)) {
					fs.delete(regexGroupsFolder);
				}
				Path regexRulesFolder = DataSourceHelpers.getRegexRulesSetFolderPath(deleteUser, false);
				if (fs.exists(regexRulesFolder)) {
					fs.delete(regexRulesFolder);
				}
			}
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Creates an empty role in the caller's consumer; needs MANAGE_ROLE and a name accepted by the
	 * name validator, checked before any store access.
	 */
	@Override
	public void createRole(final RoleInfo roleInfo) throws ApiException {
		checkManageRole();

		final String roleName = roleInfo.getName();
		final String roleDescription = roleInfo.getDescription();
		ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
		if (!val.getNameValidator().validateName(roleName)) {
			throw new SecurityApiException(ApplicationCode.SECURITY_ROLE_INVALID_NAME);
		}
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Boolean> tx = storage.getTransaction();
			tx.run(new TxScope<Boolean>() {
				@Override
				public Boolean wrap(Store store) {
					RolesStore roleStorage = store.getRolesStore();

					// The existence check and the insert share one transaction; an existing name
					// throws SECURITY_ROLE_ALREADY_EXISTS instead of updating the description.
					Role existingRole = roleStorage.getRolesByName(roleName);
					if (existingRole == null) {
						roleStorage.createRole(new Role(roleName, roleDescription));
						return true;
					} else {
						throw new SecurityApiException(ApplicationCode.SECURITY_ROLE_ALREADY_EXISTS);
					}
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Creates a role with a permission set in the given consumer's store and is how createConsumer
	 * seeds default roles. Checks MANAGE_ROLE and, for a consumer other than the caller's,
	 * MANAGE_ANY_CONSUMER, then validates the name. The role and all its permissions are added in
	 * one transaction, and an existing role name throws.
	 */
	private void createRoleForConsumer(Consumer consumer, final String roleName, final String roleDescription,
	                                   final Permission[] permissionList) throws ApiException {
		checkManageRole();
		checkManageAnyConsumer(consumer.getName());

		ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
		if (!val.getNameValidator().validateName(roleName)) {
			throw new SecurityApiException(ApplicationCode.SECURITY_ROLE_INVALID_NAME);
		}
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
			Transaction<Boolean> tx = storage.getTransaction();
			tx.run(new TxScope<Boolean>() {

				@Override
				public Boolean wrap(Store store) {
					RolesStore roleStorage = store.getRolesStore();

					Role r = roleStorage.getRolesByName(roleName);
					if (r == null) {
						roleStorage.createRole(new Role(roleName, roleDescription));
						// Adds each permission of the array by role name; an empty array leaves
						// the role with no permissions.
						for (Permission p : permissionList) {
							roleStorage.addPermission(roleName, p);
						}

						return true;
					} else {
						throw new SecurityApiException(ApplicationCode.SECURITY_ROLE_ALREADY_EXISTS);
					}
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Deletes a role of the caller's consumer by name after MANAGE_ROLE; an unknown name throws
	 * SECURITY_ROLE_NOT_FOUND.
	 */
	@Override
	public void deleteRole(String roleName) throws ApiException {
		checkManageRole();

		final String rName = roleName;
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Boolean> tx = storage.getTransaction();
			tx.run(new TxScope<Boolean>() {
				@Override
				public Boolean wrap(Store store) {
					RolesStore roleStorage = store.getRolesStore();

					if (roleStorage.getRolesByName(rName) != null) {
						roleStorage.deleteRole(rName);
						return true;
					} else {
						throw new SecurityApiException(ApplicationCode.SECURITY_ROLE_NOT_FOUND);
					}
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Returns name, description and status of one consumer; needs MANAGE_CONSUMER, plus
	 * MANAGE_ANY_CONSUMER for a consumer other than the caller's. The read goes through the
	 * caller's consumer store.
	 */
	@Override
	public ConsumerInfo getConsumer(String consumerName) throws ApiException {
		checkManageConsumer();
		checkManageAnyConsumer(consumerName);
		final String cName = consumerName;
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<ConsumerInfo> tx = storage.getTransaction();
			return tx.run(new TxScope<ConsumerInfo>() {
				@Override
				public ConsumerInfo wrap(Store store) {
					ConsumersStore consumersStore = store.getConsumersStore();
					Consumer consumer = consumersStore.getConsumer(cName);
					if (consumer == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
					}
					final String currentConsumerName = consumer.getName();
					final String currentConsumerDesc = consumer.getDescription();
					// Status is mapped by string form back into the API enum, the reverse of the
					// mapping in createConsumer.
					final ConsumerInfo.ConsumerStatus currentConsumerStatus = ConsumerInfo.ConsumerStatus.valueOf(consumer.getStatus().toString());

					// Double-brace initialization: an anonymous ConsumerInfo subclass whose
					// initializer sets the inherited fields; the same pattern builds the RoleInfo
					// and ConsumerInfo values throughout this class.
					ConsumerInfo result = new ConsumerInfo() {{
						name = currentConsumerName;
						description = currentConsumerDesc;
						status = currentConsumerStatus;
					}};
					return result;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Lists every consumer with only its name and principals; description and status are left
	 * unset. It checks MANAGE_CONSUMER only.
	 */
	@Override
	public Collection<ConsumerInfo> getConsumers() throws ApiException {
		checkManageConsumer();
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Collection<ConsumerInfo>> tx = storage.getTransaction();
			return tx.run(new TxScope<Collection<ConsumerInfo>>() {
				@Override
				public Collection<ConsumerInfo> wrap(Store store) {
					Collection<ConsumerInfo> infoList = new ArrayList<>();
					ConsumersStore pStorage = store.getConsumersStore();

					Collection<Consumer> consumers = pStorage.getConsumers();
					if (!consumers.isEmpty()) {
						for (Consumer aConsumer : consumers) {
							final String cName = aConsumer.getName();
							try {
								// Principals are read per consumer; a PersistenceException drops
								// that consumer from the list, logged when ERROR is on, and the
								// loop goes on to the next one.
								Collection<com.qualara.ae.persistence.data.Principal> pricipals = pStorage.getPrincipals(cName);
								ArrayList<Principal> pLists = new ArrayList<>();
								for (com.qualara.ae.persistence.data.Principal p : pricipals) {
									// Persistence type USER maps to PrincipalKind.USER and every
									// other type to GROUP.
									Principal cp = new Principal(p.getName(), p.getType() == com.qualara.ae.persistence.data.Principal.Type.USER ? PrincipalKind.USER : PrincipalKind.GROUP);
									pLists.add(cp);
								}
								final Collection<Principal> cPrincipals = pLists;

								ConsumerInfo info = new ConsumerInfo() {{
									name = cName;
									principals = cPrincipals;
								}};
								infoList.add(info);
							} catch (PersistenceException ex) {
								if (!log.isEnabled(Level.ERROR)) {
									continue;
								}
								log.error("Fail getting consumer " + cName + " information ", ex);
							}

						}
					}
					return infoList;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	@Override
	public Collection<ConsumerInfo> getDetailedConsumers() throws ApiException {
		// Defaults to including principals.
		return getDetailedConsumers(false);
	}

	/**
	 * Like getConsumers, but also fills description and status. With excludePrincipals the
	 * principal query is skipped and principals is set to null, not an empty collection, so
	 * callers must handle null.
	 */
	@Override
	public Collection<ConsumerInfo> getDetailedConsumers(final boolean excludePrincipals) throws ApiException {
		checkManageConsumer();
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Collection<ConsumerInfo>> tx = storage.getTransaction();
			return tx.run(new TxScope<Collection<ConsumerInfo>>() {
				@Override
				public Collection<ConsumerInfo> wrap(Store store) {
					Collection<ConsumerInfo> infoList = new ArrayList<>();
					ConsumersStore pStorage = store.getConsumersStore();

					Collection<Consumer> consumers = pStorage.getConsumers();
					if (!consumers.isEmpty()) {
						for (Consumer aConsumer : consumers) {
							final String cName = aConsumer.getName();
							final String cDescription = aConsumer.getDescription();
							final com.qualara.ae.security.ConsumerStatus cStatus = aConsumer.getStatus();
							try {
								ConsumerInfo info;
								if (excludePrincipals) {
									info = new ConsumerInfo() {{
										name = cName;
										description = cDescription;
										status = ConsumerInfo.ConsumerStatus.valueOf(cStatus.toString());
										this.principals = null;
									}};
								} else {
									Collection<com.qualara.ae.persistence.data.Principal> principals = pStorage.getPrincipals(cName);
									ArrayList<Principal> pLists = new ArrayList<>();
									for (com.qualara.ae.persistence.data.Principal p : principals) {
										Principal cp = new Principal(p.getName(), p.getType() == com.qualara.ae.persistence.data.Principal.Type.USER ? PrincipalKind.USER : PrincipalKind.GROUP);
										pLists.add(cp);
									}
									final Collection<Principal> cPrincipals = pLists;

									info = new ConsumerInfo() {{
										name = cName;
										description = cDescription;
										status = ConsumerInfo.ConsumerStatus.valueOf(cStatus.toString());
										this.principals = cPrincipals;
									}};
								}

								infoList.add(info);
							} catch (PersistenceException ex) {
								if (!log.isEnabled(Level.ERROR)) {
									continue;
								}
								log.error("Fail getting consumer " + cName + " information ", ex);
							}

						}
					}
					return infoList;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * The getPrincipals overloads by consumer name narrow to the four-argument form with defaults:
	 * no filter, no attributes and no roles.
	 */
	@Override
	public Collection<Principal> getPrincipals(String consumerName) throws ApiException {
		return getPrincipals(consumerName, null);
	}

	@Override
	public Collection<Principal> getPrincipals(String consumerName, boolean displayAttributes) throws ApiException {
		return getPrincipals(consumerName, null, displayAttributes);
	}

	@Override
	public Collection<Principal> getPrincipals(String consumerName, PrincipalFilter filter) throws ApiException {
		return getPrincipals(consumerName, filter, false);
	}

	/**
	 * displayAttributes is a Boolean that the four-argument form unboxes, so null throws
	 * NullPointerException.
	 */
	@Override
	public Collection<Principal> getPrincipals(String consumerName, PrincipalFilter filter, Boolean displayAttributes) throws ApiException {
		return getPrincipals(consumerName, filter, displayAttributes, false);
	}

	/**
	 * Lists the principals stored for a named consumer, in the order the consumers store returns
	 * them, keeping those that pass the filter. Requires MANAGE_CONSUMER, plus MANAGE_ANY_CONSUMER
	 * for another consumer. Attributes are copied only when displayAttributes is true, and role
	 * names are attached only when includeRoles is true.
	 */
	@Override
	public Collection<Principal> getPrincipals(String consumerName,
	                                           final PrincipalFilter filter,
	                                           final Boolean displayAttributes,
	                                           final Boolean includeRoles) throws ApiException {
		checkManageConsumer();
		checkManageAnyConsumer(consumerName);
		final String cName = consumerName;
		final PrincipalFilter appliedFilter = filter;
		// Both flags are unboxed here, so a null displayAttributes or includeRoles throws
		// NullPointerException before any store is opened.
		final boolean displayAttributesVal = displayAttributes;
		final boolean includeRolesVal = includeRoles;
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumerName));
			Transaction<Collection<Principal>> tx = storage.getTransaction();
			return tx.run(new TxScope<Collection<Principal>>() {
				@Override
				public Collection<Principal> wrap(Store store) {
					Collection<Principal> pList = new ArrayList<>();
					ConsumersStore consumerStorage = store.getConsumersStore();
					Consumer c = consumerStorage.getConsumer(cName);
					if (c == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
					}

					Collection<com.qualara.ae.persistence.data.Principal> principals = consumerStorage.getPrincipals(cName);

					if (!principals.isEmpty()) {
						PrincipalsStore pStorage = store.getPrincipalStore();
						RolesStore rStore = store.getRolesStore();

						for (com.qualara.ae.persistence.data.Principal aUser : principals) {
							// applyFilter may throw, e.g. for a role filter naming a role that
							// does not exist, which ends the whole listing rather than skipping
							// one principal.
							if (!applyFilter(appliedFilter, cName, aUser, pStorage, rStore)) {
								continue;
							}
							Principal currentP = null;
							if (aUser.isUser()) {
								if (!displayAttributesVal) {
									currentP = new Principal(aUser.getName(), PrincipalKind.USER);
								} else {
									currentP = new Principal(aUser.getName(), PrincipalKind.USER, aUser.getAttributes(), aUser.getSystemAttributes());
								}
							} else {
								if (!displayAttributesVal) {
									currentP = new Principal(aUser.getName(), PrincipalKind.GROUP);
								} else {
									currentP = new Principal(aUser.getName(), PrincipalKind.GROUP, aUser.getAttributes(), aUser.getSystemAttributes());
								}
							}
							if (includeRolesVal) {
								// Roles are read through this same principals store, so the role
								// lookup shares this transaction; getRoles re-resolves the name
								// through LDAP first.
								Collection<RoleInfo> rInfo = getRoles(pStorage, currentP,
								                                      new Consumer(cName));
								for (RoleInfo role : rInfo) {
									currentP.addRole(role.getName());
								}
							}
							pList.add(currentP);
						}
					}
					return pList;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Looks up one principal in the caller's consumer and returns it with attributes, or null when
	 * no principal of that name is stored. The name is not LDAP-resolved, so it must match the
	 * stored spelling.
	 */
	@Override
	public Principal getPrincipal(String principalName) throws ApiException {
		try {
			final String currPrincipalName = principalName;
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Principal> tx = storage.getTransaction();
			return tx.run(new TxScope<Principal>() {
				@Override
				public Principal wrap(Store store) {
					PrincipalsStore pStorage = store.getPrincipalStore();
					if (log.isEnabled(Level.DEBUG)) {
						log.debug("Trying to get p " + currPrincipalName);
					}
					com.qualara.ae.persistence.data.Principal p = pStorage.getPrincipal(currPrincipalName);
					if (p == null) {
						return null;
					}
					Principal currentP = new Principal(p.getName(), (p.isUser() ? PrincipalKind.USER : PrincipalKind.GROUP), p.getAttributes(), p.getSystemAttributes());
					return currentP;
				}
			});

		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Scans the given store's user, group and consumer principal lists in that order and stops at
	 * the first exact, case-sensitive name match; an empty store gives false.
	 */
	public boolean containsPrincipal(PrincipalsStore pStore, String principalName) {
		for (com.qualara.ae.persistence.data.Principal userPrincipal : pStore.getUserPrincipals()) {
			if (userPrincipal.getName().equals(principalName)) {
				return true;
			}
		}
		for (com.qualara.ae.persistence.data.Principal groupPrincipal : pStore.getGroupPrincipals()) {
			if (groupPrincipal.getName().equals(principalName)) {
				return true;
			}
		}
		for (com.qualara.ae.persistence.data.Principal consPrincipal : pStore.getConsumerPrincipals()) {
			if (consPrincipal.getName().equals(principalName)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public PagedResult<List<Principal>> getPrincipals(PrincipalKind kind, PrincipalFilter filter, Page page) throws ApiException {
		// Defaults to leaving attributes out.
		return getPrincipals(kind, filter, page, false);
	}

	/**
	 * Returns one page of the caller's consumer principals of a single kind. Every principal is
	 * still scanned so totalCount counts all filter-passing principals of that kind, while only
	 * those at match positions start through start+count-1 are kept. Returns null, not an empty
	 * page, when the consumer has no principals or start is not below the unfiltered principal
	 * count.
	 */
	@Override
	public PagedResult<List<Principal>> getPrincipals(PrincipalKind kind, final PrincipalFilter filter, Page page, Boolean displayAttributes) throws ApiException {
		final Page pageInfo = page;
		final PrincipalKind pKind = kind;
		final PrincipalFilter appliedFilter = filter;
		// Unboxed, so a null displayAttributes throws NullPointerException.
		final boolean displayAttributesVal = displayAttributes;
		page = LocalHelper.validatePageInfo(page);
		try {

			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<PagedResult<List<Principal>>> tx = storage.getTransaction();
			return tx.run(new TxScope<PagedResult<List<Principal>>>() {
				@Override
				public PagedResult<List<Principal>> wrap(Store store) {
					PagedResult<List<Principal>> result = null;
					List<Principal> principals = new ArrayList<>();
					PrincipalsStore pStorage = store.getPrincipalStore();
					RolesStore rStore = store.getRolesStore();
					Collection<com.qualara.ae.persistence.data.Principal> pList = pStorage.getConsumerPrincipals();

					// Without page info the whole list is one page: start 0 and count equal to the
					// list size. A negative count from page info means no upper limit, per the
					// checks below.
					int start = pageInfo == null ? 0 : pageInfo.getStart();
					int count = pageInfo == null ? pList.size() : pageInfo.getCount();
					if (!pList.isEmpty() && pList.size() > start) {
						int totalCount = 0;
						for (com.qualara.ae.persistence.data.Principal p : pList) {
							if (!applyFilter(appliedFilter, user.getConsumer().getName(), p, pStorage, rStore)) {
								continue;
							}
							String principalName = null;
							// We must iterate over all Principals even if the page is complete
							// so we can find total count as well as filter by selected type.
							if (p.isUser() && pKind == PrincipalKind.USER) {
								// Example with start 2 and count 2 over users u1 to u5 that all
								// pass the filter: u1 and u2 only raise totalCount, u3 and u4 are
								// added, u5 is skipped because the page is full, and the result is
								// PagedResult of [u3, u4] with start 2, count 2 and total 5.
								if (totalCount >= start && (count < 0 || principals.size() < count)) {
									principalName = p.getName();
								}
								totalCount++;
							}
							// Principals of the other kind pass through neither block, so they are
							// neither returned nor counted.
							if (p.isGroup() && pKind == PrincipalKind.GROUP) {
								if (totalCount >= start && (count < 0 || principals.size() < count)) {
									principalName = p.getName();
								}
								totalCount++;
							}

							if (principalName != null) {
								if (!displayAttributesVal) {
									principals.add(new Principal(principalName, pKind));
								} else {
									principals.add(new Principal(principalName, pKind, p.getAttributes(), p.getSystemAttributes()));
								}
							}
						}
						// Arguments are the page list, the requested start, the number returned
						// and the total number of matches.
						result = new PagedResult<>(principals, start, principals.size(), totalCount);
					}
					return result;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Returns the names of permissions held directly by a principal of the caller's consumer,
	 * after LDAP resolution. A missing principal or a kind that differs from the stored type
	 * throws.
	 */
	@Override
	public Collection<String> getPermissions(final Principal principal) throws ApiException {
		final Consumer consumer = user.getConsumer();
		final Principal targetPrincipal = resolvePrincipalIfLDAP(user.getConsumer().getName(), principal);
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
			Transaction<Collection<String>> tx = storage.getTransaction();
			return tx.run(new TxScope<Collection<String>>() {
				@Override
				public Collection<String> wrap(Store store) {
					Collection<String> permissionResult = new ArrayList<>();
					PrincipalsStore principalsStore = store.getPrincipalStore();
					com.qualara.ae.persistence.data.Principal principal = principalsStore.getPrincipal(targetPrincipal.getName());
					if (principal == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, targetPrincipal.getName());
					}
					if (principal.isUser() && targetPrincipal.getKind() != PrincipalKind.USER) {
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_USER);
					}
					if (principal.isGroup() && targetPrincipal.getKind() != PrincipalKind.GROUP) {
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_GROUP);
					}
					Permissions permissions = principalsStore.getPrincipalPermissions(principal);
					for (Permission permission : permissions) {
						permissionResult.add(permission.getName());
					}
					return permissionResult;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Lists a role's permission names in the caller's consumer; an unknown role throws
	 * SECURITY_ROLE_NOT_FOUND. The StoreProvider is created before the try, so an exception from
	 * that line reaches the caller without passing through wrapException.
	 */
	@Override
	public Collection<String> getRolePermissions(final String roleName) throws ApiException {
		final Consumer consumer = user.getConsumer();
		final String targetRoleName = roleName;
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
		try {
			Transaction<Collection<String>> tx = storage.getTransaction();
			return tx.run(new TxScope<Collection<String>>() {
				@Override
				public Collection<String> wrap(Store store) {
					Collection<String> permissionNames = new ArrayList<>();
					RolesStore rolesStore = store.getRolesStore();
					Role role = rolesStore.getRolesByName(targetRoleName);
					if (role == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_ROLE_NOT_FOUND);
					}
					Permissions permissions = rolesStore.getRolePermissions(targetRoleName);

					for (Permission permission : permissions) {
						permissionNames.add(permission.getName());
					}
					return permissionNames;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Returns name and description of one role of the caller's consumer; an unknown name throws
	 * SECURITY_ROLE_NOT_FOUND.
	 */
	@Override
	public RoleInfo getRole(final String roleName) throws ApiException {
		final String targetRoleName = roleName;
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<RoleInfo> tx = storage.getTransaction();
			return tx.run(new TxScope<RoleInfo>() {
				@Override
				public RoleInfo wrap(Store store) {
					RolesStore rolesStore = store.getRolesStore();
					Role role = rolesStore.getRolesByName(targetRoleName);
					if (role == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_ROLE_NOT_FOUND);
					}
					final String roleDescripion = role.getDescription();

					return new RoleInfo() {{
						name = targetRoleName;
						description = roleDescripion;
					}};
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Reads all roles in one transaction, then pages in memory. pageInfo.inPage is asked about
	 * each role's zero-based position; the result's total is the full role count and its count is
	 * the number of roles kept.
	 */
	@Override
	public PagedResult<Collection<RoleInfo>> getRoles(Page page) throws ApiException {
		final Page pageInfo = page;
		page = LocalHelper.validatePageInfo(page);
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Collection<Role>> tx = storage.getTransaction();
			Collection<Role> roles = tx.run(new TxScope<Collection<Role>>() {
				@Override
				public Collection<Role> wrap(Store store) {
					RolesStore pStorage = store.getRolesStore();
					return pStorage.getRoles();
				}
			});

			Collection<RoleInfo> roleInfoList = new ArrayList<>();

			// With five roles and start 5 the loop is skipped and the result is an empty list with
			// start 5, count 0 and total 5; an empty page is returned rather than null, unlike the
			// principal paging above.
			int start = pageInfo == null ? 0 : pageInfo.getStart();
			int totalCount = 0;
			if (roles.size() > start) {
				for (Role aRole : roles) {
					if (pageInfo == null || pageInfo.inPage(totalCount)) {
						final String rName = aRole.getName();
						final String rDescription = aRole.getDescription();
						RoleInfo rInfo = new RoleInfo() {{
							name = rName;
							description = rDescription;
						}};
						roleInfoList.add(rInfo);
					}
					totalCount++;
				}
			}

			return new PagedResult<>(roleInfoList, start, roleInfoList.size(), roles.size());
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	@Override
	public Map<String, String> getUserAttributes(final String userName) throws ApiException {
		// A null attribute list is handed to the provider's search as is.
		return getUserAttributes(userName, null);
	}

	/**
	 * Asks the caller's consumer authentication provider for the user with the listed attributes
	 * and returns the attributes of the first result whose name equals userName exactly, case
	 * included. No such result throws SECURITY_PRINCIPAL_NOT_FOUND.
	 */
	@Override
	public Map<String, String> getUserAttributes(final String userName,
	                                             final List<String> attributeList) throws ApiException {
		try {
			AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(user.getConsumer());
			Iterator<User> iter = sp.search(userName, attributeList);

			boolean userFound = false;
			Map<String, String> attributes = new TreeMap<>();

			while (iter.hasNext()) {
				User currentUser = iter.next();
				if (userName.equals(currentUser.getName())) {
					userFound = true;
					attributes = currentUser.getAttributes();
					break;
				}
			}
			if (!userFound) {
				throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, userName);
			}

			return attributes;
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Roles are read in the caller's own consumer.
	 */
	@Override
	public Collection<RoleInfo> getRoles(Principal principal) throws ApiException {
		return getRoles(principal, user.getConsumer());
	}

	/**
	 * Removes users and groups from a named consumer in one transaction. Each principal is
	 * LDAP-resolved, then deleted by name and type; when deletePrincipal returns false the name is
	 * recorded with SECURITY_PRINCIPAL_NOT_FOUND and the loop continues.
	 */
	@Override
	public Map<String, String> removePrincipals(final String consumerName, final Collection<Principal> principals) throws ApiException {
		checkManageConsumer();
		checkManageAnyConsumer(consumerName);
		final Collection<Principal> pricipalsToAdd = principals;
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumerName));
			Transaction<Map<String, String>> tx = storage.getTransaction();
			final String currConsumerName = consumerName;
			return tx.run(new TxScope<Map<String, String>>() {
				@Override
				public Map<String, String> wrap(Store store) {
					Map<String, String> results = new TreeMap<>();
					PrincipalsStore pStorage = store.getPrincipalStore();

					for (Principal p : pricipalsToAdd) {
						p = resolvePrincipalIfLDAP(currConsumerName, p);
						// Any kind other than USER is deleted as a GROUP record, matching how
						// addPrincipals stores them.
						com.qualara.ae.persistence.data.Principal.Type pType = p.getKind() == PrincipalKind.USER ? com.qualara.ae.persistence.data.Principal.Type.USER
						                                                                                      : com.qualara.ae.persistence.data.Principal.Type.GROUP;
						boolean wasDeleted = pStorage.deletePrincipal(new com.qualara.ae.persistence.data.Principal(p.getName(), pType));
						if (!wasDeleted) {
							results.put(p.getName(), ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND.getCode());
						}
					}
					return results;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Revokes permissions held directly by a principal of the caller's consumer; needs
	 * MANAGE_PERMISSION. The principal and its kind are checked first and fail the whole call.
	 * Each name then gets SECURITY_PERMISSION_NOT_FOUND if unknown, or
	 * SECURITY_PRINCIPAL_PERMISSION_DOES_NOT_EXIST if the principal does not hold it.
	 */
	@Override
	public Map<String, String> removePermissions(final Principal principal, final Collection<String> permissions) throws ApiException {
		checkManagePermission();
		final Principal targetPrincipal = resolvePrincipalIfLDAP(user.getConsumer().getName(), principal);
		final Collection<String> permissionsToRemove = permissions;
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Map<String, String>> tx = storage.getTransaction();
			return tx.run(new TxScope<Map<String, String>>() {
				@Override
				public Map<String, String> wrap(Store store) {
					Map<String, String> resultMap = new TreeMap<>();
					PrincipalsStore pStorage = store.getPrincipalStore();
					com.qualara.ae.persistence.data.Principal p = pStorage.getPrincipal(targetPrincipal.getName());
					if (p == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, targetPrincipal.getName());
					}
					if (p.isUser() && targetPrincipal.getKind() != PrincipalKind.USER) {
						if (log.isEnabled(Level.WARN)) {
							log.warn("Principal is not of type USER: " + targetPrincipal.getName());
						}
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_USER);
					}
					if (p.isGroup() && targetPrincipal.getKind() != PrincipalKind.GROUP) {
						if (log.isEnabled(Level.WARN)) {
							log.warn("Principal is not of type GROUP: " + targetPrincipal.getName());
						}
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_GROUP);
					}

					// Read once before the loop, whereas addPermissions reads the principal's
					// permissions on every pass.
					Permissions userPerms = pStorage.getPrincipalPermissions(p);
					PermissionsStore permStorage = store.getPermissionsStore();
					for (String permissionName : permissionsToRemove) {
						Permission permission = permStorage.getPermission(permissionName);
						if (permission == null) {
							resultMap.put(permissionName, ApplicationCode.SECURITY_PERMISSION_NOT_FOUND.getCode());
							continue;
						}
						if (userPerms.hasPermission(permission)) {
							pStorage.removePrincipalPermission(p, permission);
						} else {
							resultMap.put(permissionName, ApplicationCode.SECURITY_PRINCIPAL_PERMISSION_DOES_NOT_EXIST.getCode());
						}
					}

					return resultMap;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Removes permissions from a role of the caller's consumer; needs MANAGE_PERMISSION and
	 * MANAGE_ROLE. An unknown role fails the whole call, while each unknown or unassigned
	 * permission is recorded by name with its code.
	 */
	@Override
	public Map<String, String> removeRolePermissions(final String roleName, final Collection<String> permissions) throws ApiException {
		checkManagePermission();
		checkManageRole();
		final String targetRoleName = roleName;
		final Collection<String> permissionNames = permissions;
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Map<String, String>> tx = storage.getTransaction();
			return tx.run(new TxScope<Map<String, String>>() {
				@Override
				public Map<String, String> wrap(Store store) {
					Map<String, String> resultMap = new TreeMap<>();
					RolesStore roleStorage = store.getRolesStore();
					Role role = roleStorage.getRolesByName(targetRoleName);
					if (role == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_ROLE_NOT_FOUND);
					}
					// Read once before the loop and used for every name in it.
					Permissions rolePerms = roleStorage.getRolePermissions(targetRoleName);
					PermissionsStore permStorage = store.getPermissionsStore();
					for (String permissionName : permissionNames) {
						Permission permission = permStorage.getPermission(permissionName);
						if (permission == null) {
							resultMap.put(permissionName, ApplicationCode.SECURITY_PERMISSION_NOT_FOUND.getCode());
							continue;
						}

						if (rolePerms.hasPermission(permission)) {
							roleStorage.removePermissions(targetRoleName, permission);
						} else {
							resultMap.put(permissionName, ApplicationCode.SECURITY_ROLE_PERMISSION_DOES_NOT_EXIST.getCode());
						}
					}
					return resultMap;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	@Override
	public Map<String, String> removeRoles(Principal principal, Collection<String> roles) throws ApiException {
		// Removes roles within the caller's own consumer.
		return removeRoles(principal, roles, user.getConsumer());
	}

	/**
	 * Removes roles from a principal in the given consumer within one transaction. Each role must
	 * exist and appear among the principal's current roles, compared case-sensitively; otherwise
	 * SECURITY_ROLE_NOT_FOUND or SECURITY_PRINCIPAL_ROLE_DOES_NOT_EXIST is recorded, the first
	 * taking priority when both apply.
	 */
	public Map<String, String> removeRoles(final Principal principal, final Collection<String> roles,
	                                       Consumer consumer) throws ApiException {
		checkManageRole();
		checkManageAnyConsumer(consumer.getName());
		final Collection<String> rolesToRemove = roles;
		final Principal targetPrincipal = resolvePrincipalIfLDAP(
				consumer.getName(),
				principal
		);
		final Consumer principalConsumer = consumer;

		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
			Transaction<Map<String, String>> tx = storage.getTransaction();
			return tx.run(new TxScope<Map<String, String>>() {
				@Override
				public Map<String, String> wrap(Store store) {
					Map<String, String> resultMap = new TreeMap<>();
					PrincipalsStore pStorage = store.getPrincipalStore();
					RolesStore rStorage = store.getRolesStore();
					com.qualara.ae.persistence.data.Principal principal = pStorage.getPrincipal(targetPrincipal.getName());
					if (principal == null) {
						if (log.isEnabled(Level.WARN)) {
							log.warn("Cannot get principal: " + targetPrincipal.getName());
						}
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, targetPrincipal.getName());
					}
					if (principal.isUser() && targetPrincipal.getKind() != PrincipalKind.USER) {
						if (log.isEnabled(Level.WARN)) {
							log.warn("Principal is not of type USER: " + targetPrincipal.getName());
						}
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_USER);
					}
					if (principal.isGroup() && targetPrincipal.getKind() != PrincipalKind.GROUP) {
						if (log.isEnabled(Level.WARN)) {
							log.warn("Principal is not of type GROUP: " + targetPrincipal.getName());
						}
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_GROUP);
					}
					for (String roleName : rolesToRemove) {
						Role role = rStorage.getRolesByName(roleName);
						// Current roles are re-read for every role name through the same store, so
						// the read comes after any removal made earlier in this loop.
						Collection<RoleInfo> rInfos = getRoles(pStorage, targetPrincipal, principalConsumer);
						boolean isRoleInUserRoleList = false;
						for (RoleInfo info : rInfos) {
							if (info.getName().equals(roleName)) {
								isRoleInUserRoleList = true;
							}

						}
						if (role == null) {
							resultMap.put(roleName, ApplicationCode.SECURITY_ROLE_NOT_FOUND.getCode());
						} else if (!isRoleInUserRoleList) {
							resultMap.put(roleName, ApplicationCode.SECURITY_PRINCIPAL_ROLE_DOES_NOT_EXIST.getCode());
						} else {
							pStorage.removePrincipalRole(principal, role);
						}
					}
					return resultMap;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Searches the caller's consumer provider and returns one USER principal per distinct name, in
	 * the provider's order. Duplicates are found by exact string match in a list, so each name
	 * costs a linear scan over the names already kept.
	 */
	@Override
	public Collection<Principal> searchUsers(String filter) throws ApiException {
		try {
			AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(user.getConsumer());
			Iterator<String> iter = sp.searchUsers(filter);
			ArrayList<String> userNames = new ArrayList<>();
			Collection<Principal> searchResults = new ArrayList<>();

			while (iter.hasNext()) {
				String userName = iter.next();

				// Keep only one entry per user name returned by the provider.
				if (!userNames.contains(userName)) {
					searchResults.add(new Principal(userName, PrincipalKind.USER));
					userNames.add(userName);
				}
			}
			return searchResults;
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Searches a named consumer's provider. A null consumer name, or a provider whose
	 * getConfiguration returns null, falls back to searching the caller's own consumer.
	 */
	@Override
	public Collection<Principal> searchUsers(String filter, String consumerName) throws ApiException {
		try {
			if (consumerName == null) {
				return searchUsers(filter);
			}

			AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(new Consumer(consumerName));

			if (sp.getConfiguration() == null) {
				return searchUsers(filter);
			}

			Iterator<String> iter = sp.searchUsers(filter);
			ArrayList<String> userNames = new ArrayList<>();
			Collection<Principal> searchResults = new ArrayList<>();

			while (iter.hasNext()) {
				String userName = iter.next();

				if (!userNames.contains(userName)) {
					searchResults.add(new Principal(userName, PrincipalKind.USER));
					userNames.add(userName);
				}
			}
			return searchResults;
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Searches the caller's consumer provider for groups and returns one GROUP principal per
	 * distinct name, in the provider's order.
	 */
	@Override
	public Collection<Principal> searchGroups(String filter) throws ApiException {
		try {
			final AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(user.getConsumer());
			Iterator<Group> iter = sp.searchGroups(filter);
			ArrayList<String> names = new ArrayList<>();
			Collection<Principal> searchResults = new ArrayList<>();

			while (iter.hasNext()) {
				String name = iter.next().getName();
				if (!names.contains(name)) {
					searchResults.add(new Principal(name, PrincipalKind.GROUP));
					names.add(name);
				}
			}

			return searchResults;
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Same search against a named consumer's provider; unlike searchUsers there is no fallback
	 * when the provider has no configuration, only when the name is null.
	 */
	@Override
	public Collection<Principal> searchGroups(String filter, String consumerName) throws ApiException {
		if (consumerName == null) {
			return searchGroups(filter);
		}

		try {
			final AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(new Consumer(consumerName));
			Iterator<Group> iter = sp.searchGroups(filter);
			ArrayList<String> names = new ArrayList<>();
			Collection<Principal> searchResults = new ArrayList<>();

			while (iter.hasNext()) {
				String name = iter.next().getName();
				if (!names.contains(name)) {
					searchResults.add(new Principal(name, PrincipalKind.GROUP));
					names.add(name);
				}
			}

			return searchResults;
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Rewrites a consumer's description and status while keeping its name; needs MANAGE_CONSUMER
	 * and, for another consumer, MANAGE_ANY_CONSUMER. The reserved consumer name cannot be set to
	 * INACTIVE; the status is compared by its string form, so it must not be null.
	 */
	@Override
	public void updateConsumer(final ConsumerInfo updatedInfo) throws ApiException {
		checkManageConsumer();
		checkManageAnyConsumer(updatedInfo.getName());
		if (updatedInfo.getName().equals("ibm") && updatedInfo.getStatus().toString().equals(com.qualara.ae.security.ConsumerStatus.INACTIVE.toString())) {
			throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_CANNOT_UPDATE);
		}
		final String description = updatedInfo.getDescription();
		final String consumerName = updatedInfo.getName();
		final ConsumerInfo.ConsumerStatus status = updatedInfo.getStatus();
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Boolean> tx = storage.getTransaction();
			tx.run(new TxScope<Boolean>() {
				@Override
				public Boolean wrap(Store store) {
					ConsumersStore consumerStore = store.getConsumersStore();

					Consumer consumer = consumerStore.getConsumer(consumerName);
					if (consumer == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
					}
					// A null description is stored as an empty string, so omitting the description
					// clears it rather than keeping the old text.
					consumerStore.updateConsumer(consumer.getName(), new Consumer.Builder().setName(consumer.getName()).setDescription(description == null ? "" : description)
					                                                                        .setStatus(com.qualara.ae.security.ConsumerStatus.valueOf(status.toString())).build());
					return true;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateConsumerPrincipals(String consumerName, ConsumerPrincipalList principalList) throws ApiException {
		// Applies adds, removes and role changes in three phases through the operations above, so
		// each runs its own permission checks and transactions and an exception in one phase stops
		// the later ones. Principals in the add and update lists are cast to ConsumerMember to
		// read roles, so any other Principal type throws ClassCastException.
		checkManageConsumer();
		Consumer consumer = new Consumer(consumerName);
		// adding
		Collection<Principal> addList = principalList.getAddList();
		if (addList != null) {
			// The per-principal error map is ignored; a principal that was rejected and not stored
			// then makes addRoles throw SECURITY_PRINCIPAL_NOT_FOUND, which stops the remaining
			// work.
			addPrincipals(consumerName, addList);
			Iterator<Principal> itr = addList.iterator();
			while (itr.hasNext()) {
				Principal principal = itr.next();
				ArrayList<String> roles = new ArrayList<>();
				// Each added member gets exactly its one role from ConsumerMember.getRole.
				roles.add(((ConsumerMember) principal).getRole());
				addRoles(principal, roles, consumer);
			}
		}

		// removing
		Collection<Principal> removeList = principalList.getRemoveList();
		if (removeList != null) {
			removePrincipals(consumerName, removeList);
		}

		// updating
		Collection<Principal> updateList = principalList.getUpdateList();
		if (updateList != null) {
			Iterator<Principal> itr = updateList.iterator();
			while (itr.hasNext()) {
				Principal principal = itr.next();
				ArrayList<String> oldRoles = new ArrayList<>();
				// Updating swaps one role: the old role is removed first, then the new one added.
				// removeRoles records a missing old role in its map instead of throwing, so the
				// new role is still added.
				oldRoles.add(((ConsumerMember) principal).getOldRole());
				removeRoles(principal, oldRoles, consumer);
				ArrayList<String> roles = new ArrayList<>();
				roles.add(((ConsumerMember) principal).getRole());
				addRoles(principal, roles, consumer);
			}
		}
	}

	/**
	 * Renames a consumer record and then its folder under root.folder.path; needs MANAGE_CONSUMER
	 * and, for another consumer, MANAGE_ANY_CONSUMER. The new record starts from the existing
	 * consumer through Consumer.Builder and only its name is set.
	 */
	@Override
	public void renameConsumer(final String oldConsumerName, final String newConsumerName) throws ApiException {
		checkManageConsumer();
		checkManageAnyConsumer(oldConsumerName);
		ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
		// A null new name skips validation and leaves the record unchanged.
		if (newConsumerName != null && !val.getNameValidator().validateName(newConsumerName)) {
			throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_INVALID_NAME);
		}
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Boolean> tx = storage.getTransaction();
			boolean bDBrename = tx.run(new TxScope<Boolean>() {
				@Override
				public Boolean wrap(Store store) {
					ConsumersStore consumerStore = store.getConsumersStore();

					Consumer consumer = consumerStore.getConsumer(oldConsumerName);
					if (consumer == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
					}
					if (newConsumerName != null) {
						consumerStore.updateConsumer(consumer.getName(), new Consumer.Builder(consumer).setName(newConsumerName).build());
					}
					return true;
				}
			});

			// The folder rename runs after the record transaction has returned; this method does
			// not undo the record change if the rename throws.
			if (bDBrename) {
				FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
				Path consumerPath = new Path(Config.getString("root.folder.path")).concat(new Path(oldConsumerName));
				fs.rename(consumerPath, newConsumerName, false);
			}
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Changes a role's description in the caller's consumer; the role must exist, and a null
	 * description leaves the role unchanged after that check.
	 */
	@Override
	public void updateRole(final RoleInfo updatedInfo) throws ApiException {
		checkManageRole();
		final String roleName = updatedInfo.getName();
		final String description = updatedInfo.getDescription();
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Boolean> tx = storage.getTransaction();
			tx.run(new TxScope<Boolean>() {
				@Override
				public Boolean wrap(Store store) {
					RolesStore rolesStore = store.getRolesStore();

					Role role = rolesStore.getRolesByName(roleName);
					if (role == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_ROLE_NOT_FOUND);
					}
					if (description != null) {
						rolesStore.updateRole(roleName, new Role(roleName, description));
					}
					return true;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Any exception from user.implies is reported as SECURITY_PERMISSION_REQUIRED, so callers see
	 * the same code for every guard.
	 */
	private void checkManageConsumer() {
		try {
			user.implies(Permissions.of(new Permission[]{PermissionsDef.MANAGE_CONSUMER}));
		} catch (Exception e) {
			throw new SecurityApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
	}

	/**
	 * Skips the extra check when the target equals the caller's consumer ignoring case, e.g.
	 * caller acme and target ACME; any other name, or null, requires MANAGE_ANY_CONSUMER.
	 */
	private void checkManageAnyConsumer(String consumerName) {
		try {
			if (!user.getConsumer().getName().equalsIgnoreCase(consumerName)) {
				user.implies(Permissions.of(new Permission[]{PermissionsDef.MANAGE_ANY_CONSUMER}));
			}
		} catch (Exception e) {
			throw new SecurityApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
	}

	/**
	 * Guard for role management; failures become SECURITY_PERMISSION_REQUIRED.
	 */
	private void checkManageRole() {
		try {
			user.implies(Permissions.of(new Permission[]{PermissionsDef.MANAGE_ROLE}));
		} catch (Exception e) {
			throw new SecurityApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
	}

	/**
	 * Guard for permission management; failures become SECURITY_PERMISSION_REQUIRED.
	 */
	private void checkManagePermission() {
		try {
			user.implies(Permissions.of(new Permission[]{PermissionsDef.MANAGE_PERMISSION}));
		} catch (Exception e) {
			throw new SecurityApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
	}

	/**
	 * Scans the consumer's stored principals for a user with exactly this name; stored names
	 * compare case-sensitively, whereas the provider checks in hasUser ignore case.
	 */
	private boolean userExistsInConsumer(ConsumersStore consumerStorage, String consumerName, String userName) {
		for (com.qualara.ae.persistence.data.Principal p : consumerStorage.getPrincipals(consumerName)) {
			if (p.isUser() && p.getName().equals(userName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Resolves the principal to the name known by the consumer's LDAP provider, if one is stored.
	 *
	 * @param consumerName consumer name
	 * @param principal principal to resolve
	 * @return the resolved principal, or the given one if it could not be resolved
	 */
	public Principal resolvePrincipalIfLDAP(String consumerName, Principal principal) {
		// The stored configuration is read for the consumer, so an unknown consumer name makes
		// this throw SECURITY_CONSUMER_NOT_FOUND; callers that resolve before their own consumer
		// check report that error first.
		if (isStoredLDAPSecurityProvider(consumerName)) {
			if (principal.getKind() == PrincipalKind.USER) {
				// Example: given JSmith when the provider lists jsmith, the search matches
				// ignoring case and the returned principal is named jsmith; if nothing matches,
				// the given principal is returned unchanged.
				String userName = getUniqueUserName(principal.getName(), consumerName);
				if (userName == null) {
					return principal;
				} else {
					// A new principal is built so the caller's object is untouched, carrying over
					// attributes and system attributes.
					return new Principal(userName, PrincipalKind.USER, principal.getAttributes(), principal.getSystemAttributes());
				}
			} else {
				String groupName = getUniqueGroupName(principal.getName(), consumerName);
				if (groupName == null) {
					return principal;
				} else {
					return new Principal(groupName, PrincipalKind.GROUP, principal.getAttributes(), principal.getSystemAttributes());
				}
			}
		}
		return principal;
	}

	/**
	 * Scans the consumer's stored principals for a group with exactly this name.
	 */
	private boolean groupExistsInConsumer(ConsumersStore consumerStorage, String consumerName, String groupName) {
		for (com.qualara.ae.persistence.data.Principal p : consumerStorage.getPrincipals(consumerName)) {
			if (p.isGroup() && p.getName().equals(groupName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares the stored provider class name, ignoring case, with one fixed LDAP provider class
	 * name; a consumer with no stored configuration counts as not LDAP.
	 */
	private boolean isStoredLDAPSecurityProvider(String consumerName) {
		SecurityProviderConfiguration spc = getStoredSecurityProviderConfigurationInternal(consumerName);
		if (spc == null) {
			return false;
		}
		String providerClass = spc.getProviderClass();
		if (providerClass.equalsIgnoreCase("com.qualara.ae.ldapsecurity.impl.LDAPAuthenticationProvider")) {
			return true;
		}
		return false;
	}

	/**
	 * Searches the consumer's provider with the name as the filter and returns the provider's
	 * spelling of the first result equal to it ignoring case, or null if none.
	 */
	private String getUniqueUserName(String userName, String consumerName) {
		AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(new Consumer(consumerName));
		Iterator<String> iter = sp.searchUsers(userName);
		while (iter.hasNext()) {
			String nextName = iter.next();
			if (userName.equalsIgnoreCase(nextName)) {
				return nextName;
			}
		}
		return null;
	}

	/**
	 * userName here carries a group name; returns the provider's spelling of the first group equal
	 * to it ignoring case, or null.
	 */
	private String getUniqueGroupName(String userName, String consumerName) {
		AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(new Consumer(consumerName));
		Iterator<Group> iter = sp.searchGroups(userName);
		while (iter.hasNext()) {
			Group nextGroup = iter.next();
			if (userName.equalsIgnoreCase(nextGroup.getName())) {
				return nextGroup.getName();
			}
		}
		return null;
	}

	/**
	 * Checks the caller's consumer provider for a user equal to the name ignoring case.
	 */
	private boolean hasUser(String userName) {
		AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(user.getConsumer());
		Iterator<String> iter = sp.searchUsers(userName);
		while (iter.hasNext()) {
			if (userName.equalsIgnoreCase(iter.next())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * True only when trust.authentication.source equals all in any case; an unset key defaults to
	 * an empty string and gives false.
	 */
	private boolean isTrustedSource() {
		return "all".equalsIgnoreCase(Config.getString("trust.authentication.source", ""));
	}

	/**
	 * When trust.authentication.source is all this returns true without asking the provider, so
	 * any user name is accepted; otherwise the named consumer's provider must list a user equal to
	 * it ignoring case.
	 */
	private boolean hasUser(String userName, String consumerName) {

		if (isTrustedSource()) {
			return true;
		}

		AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(new Consumer(consumerName));
		Iterator<String> iter = sp.searchUsers(userName);
		while (iter.hasNext()) {
			if (userName.equalsIgnoreCase(iter.next())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks the caller's consumer provider for a group equal to the name ignoring case.
	 */
	private boolean hasGroup(String groupName) {
		AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(user.getConsumer());
		Iterator<Group> iter = sp.searchGroups(groupName);
		while (iter.hasNext()) {
			if (groupName.equalsIgnoreCase(iter.next().getName())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks the named consumer's provider for a group equal to the name ignoring case; there is
	 * no configuration-based shortcut here, unlike hasUser.
	 */
	private boolean hasGroup(String groupName, String consumerName) {
		AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(new Consumer(consumerName));
		Iterator<Group> iter = sp.searchGroups(groupName);
		while (iter.hasNext()) {
			if (groupName.equalsIgnoreCase(iter.next().getName())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * True if any role's name equals roleName ignoring case; an empty collection gives false.
	 */
	private boolean roleInList(String roleName, Collection<Role> principalRoles) {
		for (Role role : principalRoles) {
			if (role.getName().equalsIgnoreCase(roleName)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * True only if every name in roleNames has an exact match among principalRoles. Example: names
	 * [A, B] against roles [A] stops at B with false; an empty roleNames leaves the flag at its
	 * initial false.
	 */
	private boolean rolesInList(Collection<String> roleNames, Collection<RoleInfo> principalRoles) {
		boolean rolesInList = false;
		//For each role, looking for a matching entry in principalRoles
		for (String roleName : roleNames) {
			rolesInList = false;
			for (RoleInfo role : principalRoles) {
				if (role.getName().equals(roleName)) {
					rolesInList = true;
				}
			}
			// if none is found, then returns false
			if (!rolesInList) {
				break;
			}
		}
		return rolesInList;
	}

	/**
	 * Searches the caller's consumer provider by user name and returns true as soon as any result
	 * named exactly userName has a group named exactly groupName.
	 */
	private boolean isUserInGroup(String groupName, String userName) {
		AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(user.getConsumer());
		Iterator<User> iter = sp.search(userName);
		boolean isUserInGroup = false;
		while (iter.hasNext()) {
			User currentUser = iter.next();
			Set<Group> userGroup = currentUser.getGroups();
			if (userName.equals(currentUser.getName())) {
				if (hasGroup(userGroup, groupName)) {
					isUserInGroup = true;
					break;
				}
			}
		}
		return isUserInGroup;
	}

	/**
	 * Exact, case-sensitive group name match.
	 */
	private boolean hasGroup(Set<Group> groups, String group) {
		for (Group item : groups) {
			if (item.getName().equals(group)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Splits on commas without trimming, so "read, write" yields a permission named " write" with
	 * its leading space, builds a Permissions set from the parts and returns whether the
	 * principal's permissions imply that set.
	 */
	private boolean isPermissionInList(String permissionNames, Permissions permissions) {
		String[] perms = permissionNames.split(",");
		Set<Permission> pms = new HashSet<>();
		for (int i = 0; i < perms.length; i++) {
			pms.add(new Permission(perms[i]));
		}
		Permissions principalPerms = Permissions.of(pms);

		return permissions.implies(principalPerms);
	}

	/**
	 * Decides whether one stored principal passes a filter; a null filter, or a filter type not
	 * handled here, passes every principal. Role and group filters first check that the named
	 * roles or group exist and throw otherwise, so one bad filter value fails the whole listing.
	 */
	private boolean applyFilter(PrincipalFilter filter,
	                            String consumerName,
	                            com.qualara.ae.persistence.data.Principal p,
	                            PrincipalsStore pStorage,
	                            RolesStore rStore) {
		boolean meetCriteria = true;

		if (filter != null) {
			if (filter instanceof PrincipalByRoleFilter) {
				Collection<String> filterRoleNames = new ArrayList<>();
				String roleName = ((PrincipalByRoleFilter) filter).getRole();
				// A single role takes precedence over the role list when both are set.
				if (roleName != null) {
					filterRoleNames.add(roleName);
				} else {
					filterRoleNames = ((PrincipalByRoleFilter) filter).getRoles();
				}
				// Make sure the role in filter is valid
				boolean exist = false;
				Collection<Role> roles = rStore.getRoles();
				for (String filterRoleName : filterRoleNames) {
					for (Role role : roles) {
						if (role.getName().equals(filterRoleName)) {
							exist = true;
						}
					}
					if (!exist) {
						throw new SecurityApiException(ApplicationCode.SECURITY_ROLE_NOT_FOUND);
					} else {
						exist = false;
					}
				}
				Principal currentP = new Principal(p.getName(), p.isUser() ? PrincipalKind.USER
				                                                           : PrincipalKind.GROUP);
				Collection<RoleInfo> currentPrincipalRoleInfo = getRoles(pStorage, currentP, new Consumer(consumerName));
				// The principal passes only if it holds every filter role.
				meetCriteria = rolesInList(filterRoleNames, currentPrincipalRoleInfo);

			} else if (filter instanceof PrincipalByGroupFilter) {
				String group = ((PrincipalByGroupFilter) filter).getGroup();
				com.qualara.ae.persistence.data.Principal gp = pStorage.getPrincipal(group);
				if (gp == null) {
					throw new SecurityApiException(ApplicationCode.SECURITY_GROUP_NOT_FOUND);
				}
				// Membership comes from the caller's consumer provider; the stored group only has
				// to exist in this consumer.
				meetCriteria = isUserInGroup(group, p.getName());
			} else if (filter instanceof PrincipalByPermissionFilter) {
				String permissions = ((PrincipalByPermissionFilter) filter).getPermissions();
				// The permission filter is a comma-separated string checked against the
				// principal's direct permissions.
				meetCriteria = isPermissionInList(permissions, pStorage.getPrincipalPermissions(p));
			}
		}
		return meetCriteria;
	}

	/**
	 * Returns the configuration SecurityProviderManager reports for the named consumer after
	 * confirming the consumer exists in a store scoped to it. Exceptions here are not passed
	 * through wrapException.
	 */
	public SecurityProviderConfiguration getSecurityProviderConfiguration(final String consumerName) throws ApiException {
		checkManageConsumer();
		checkManageAnyConsumer(consumerName);
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumerName));
		Transaction<SecurityProviderConfiguration> tx = storage.getTransaction();
		return tx.run(new TxScope<SecurityProviderConfiguration>() {

			@Override
			public SecurityProviderConfiguration wrap(Store store) {
				ConsumersStore consumerStorage = store.getConsumersStore();
				Consumer consumer = consumerStorage.getConsumer(consumerName);
				if (consumer == null) {
					throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
				}
				return SecurityProviderManager.getInstance().getConfiguration(consumer);
			}
		});
	}

	/**
	 * Same guards as the live lookup, then the stored configuration read through the internal
	 * helper.
	 */
	@Override
	public SecurityProviderConfiguration getStoredSecurityProviderConfiguration(String consumerName) throws ApiException {
		checkManageConsumer();
		checkManageAnyConsumer(consumerName);
		return getStoredSecurityProviderConfigurationInternal(consumerName);
	}

	// Looks up the stored configuration without a privilege check
	private SecurityProviderConfiguration getStoredSecurityProviderConfigurationInternal(final String consumerName) throws ApiException {
		// Reads through the caller's consumer store, not the target's; a missing consumer throws
		// SECURITY_CONSUMER_NOT_FOUND after the transaction has returned.
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		Transaction<Consumer> tx = storage.getTransaction();
		Consumer consumer = tx.run(new TxScope<Consumer>() {

			@Override
			public Consumer wrap(Store store) {
				ConsumersStore consumerStorage = store.getConsumersStore();
				return consumerStorage.getConsumer(consumerName);
			}
		});
		if (consumer == null) {
			throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
		}
		return SecurityProviderManager.getInstance().getStoredConfiguration(consumer);
	}

	/**
	 * Stores a provider configuration for an existing consumer. The reserved consumer name,
	 * compared ignoring case, is refused with SECURITY_PERMISSION_REQUIRED; the configuration is
	 * set inside the transaction after the consumer lookup, and exceptions are not passed through
	 * wrapException.
	 */
	public void setSecurityProviderConfiguration(final SecurityProviderConfiguration securityProviderConfiguration, final String consumerName) throws ApiException {
		checkManageConsumer();
		checkManageAnyConsumer(consumerName);
		if ("ibm".equalsIgnoreCase(consumerName)) {
			throw new SecurityApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumerName));
		Transaction<Boolean> tx = storage.getTransaction();
		tx.run(new TxScope<Boolean>() {

			@Override
			public Boolean wrap(Store store) {
				ConsumersStore consumerStorage = store.getConsumersStore();
				Consumer consumer = consumerStorage.getConsumer(consumerName);
				if (consumer == null) {
					throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
				}
				SecurityProviderManager.getInstance().setConfiguration(securityProviderConfiguration, consumer);

				return Boolean.TRUE;
			}
		});
	}

	public Collection<SecurityProviderConfiguration> getAvailableSecurityProviderConfigurations() throws ApiException {
		// Returns the configurations registered with SecurityProviderManager; no consumer is
		// involved.
		return SecurityProviderManager.getInstance().getRegisteredConfigurations();
	}

	/**
	 * Removes a consumer's provider configuration inside a transaction after confirming the
	 * consumer exists; exceptions propagate without wrapException.
	 */
	@Override
	public void removeSecurityProviderConfiguration(String consumerName) throws ApiException {
		checkManageConsumer();
		checkManageAnyConsumer(consumerName);
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumerName));
		Transaction<Boolean> tx = storage.getTransaction();
		tx.run(new TxScope<Boolean>() {

			@Override
			public Boolean wrap(Store store) {
				ConsumersStore consumerStorage = store.getConsumersStore();
				Consumer consumer = consumerStorage.getConsumer(consumerName);
				if (consumer == null) {
					throw new SecurityApiException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
				}
				SecurityProviderManager.getInstance().removeConfiguration(consumer);
				return Boolean.TRUE;
			}
		});
	}

	/**
	 * Wraps any Exception object into the ApiException object
	 *
	 * @param t Exception to wrap
	 * @return ApiException object created from t
	 */
	private ApiException wrapException(Throwable t) throws ApiException {
		// An ApiException is returned as it is after logging, so a code set deeper down survives
		// the nested wrapException calls made by helpers such as getRoles.
		if (t instanceof ApiException) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error at LocalSecurityApi: " + t);
			}
			return (ApiException) t;
		} else if (t instanceof LocException) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error at LocalSecurityApi: " + t);
			}
			LocException locCause = (LocException) t;
			return new SecurityApiException(locCause.getLocMsg(), t);
		}

		if (log.isEnabled(Level.ERROR)) {
			log.error("Unknown error occurred with root cause: " + ExceptionUtils.getRootCause(t), t);
		}

		//try to get reason from error message
		String reason = t.getLocalizedMessage();
		// Reason falls back from localized message to plain message to toString, which for an
		// exception with no message still gives its class name.
		if (reason == null || reason.isEmpty()) {
			reason = t.getMessage();
		}
		if (reason == null || reason.isEmpty()) {
			//if no message and nothing to get, at least toString to get reason
			reason = t.toString();
		}

		// Anything else becomes UNKNOWN_ERROR_WITH_REASON carrying that reason, with the original
		// as cause.
		return new SecurityApiException(new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, reason), t);
	}

	/**
	 * Returns the roles of the given principal from the given principals store.
	 */
	private Collection<RoleInfo> getRoles(final PrincipalsStore pStorage,
	                                      Principal principal,
	                                      Consumer consumer) throws ApiException {
		// Works inside a transaction the caller already has open, through the store passed in, so
		// applyFilter, getPrincipals and removeRoles read roles without starting another
		// transaction. The name is LDAP-resolved on each call, and a missing principal or a kind
		// mismatch throws.
		final Principal targetPrincipal = resolvePrincipalIfLDAP(consumer.getName(), principal);
		final String principalName = targetPrincipal.getName();
		try {
			Collection<RoleInfo> roleInfoList = new ArrayList<>();
			com.qualara.ae.persistence.data.Principal p = pStorage.getPrincipal(principalName);
			if (p == null) {
				throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, principalName);
			}
			if (p.isUser() && targetPrincipal.getKind() != PrincipalKind.USER) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Principal is not of type USER: " + principalName);
				}
				throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_USER);
			}
			if (p.isGroup() && targetPrincipal.getKind() != PrincipalKind.GROUP) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Principal is not of type GROUP: " + principalName);
				}
				throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_GROUP);
			}
			Collection<Role> roles = pStorage.getPrincipalRoles(p);
			for (Role aRole : roles) {
				final String rName = aRole.getName();
				final String rDescription = aRole.getDescription();
				RoleInfo rInfo = new RoleInfo() {{
					name = rName;
					description = rDescription;
				}};
				roleInfoList.add(rInfo);
			}

			return roleInfoList;
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Same checks and result as the store-based overload, but opens its own transaction on a store
	 * scoped to the given consumer.
	 */
	private Collection<RoleInfo> getRoles(final Principal principal, Consumer consumer) throws ApiException {
		final Principal targetPrincipal = resolvePrincipalIfLDAP(consumer.getName(), principal);
		final String principalName = targetPrincipal.getName();
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
			Transaction<Collection<RoleInfo>> tx = storage.getTransaction();
			return tx.run(new TxScope<Collection<RoleInfo>>() {
				@Override
				public Collection<RoleInfo> wrap(Store store) {
					Collection<RoleInfo> roleInfoList = new ArrayList<>();
					PrincipalsStore pStorage = store.getPrincipalStore();

					com.qualara.ae.persistence.data.Principal p = pStorage.getPrincipal(principalName);
					if (p == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, principalName);
					}

					if (p.isUser() && targetPrincipal.getKind() != PrincipalKind.USER) {
						if (log.isEnabled(Level.WARN)) {
							log.warn("Principal is not of type USER: " + principalName);
						}
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_USER);
					}
					if (p.isGroup() && targetPrincipal.getKind() != PrincipalKind.GROUP) {
						if (log.isEnabled(Level.WARN)) {
							log.warn("Principal is not of type GROUP: " + principalName);
						}
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_NOT_GROUP);
					}
					Collection<Role> roles = pStorage.getPrincipalRoles(p);
					for (Role aRole : roles) {
						final String rName = aRole.getName();
						final String rDescription = aRole.getDescription();
						RoleInfo rInfo = new RoleInfo() {{
							name = rName;
							description = rDescription;
						}};
						roleInfoList.add(rInfo);
					}

					return roleInfoList;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Updates a principal's attributes and system attributes in the caller's consumer. With
	 * replaceAll false the new values are merged over the current ones; with true the given maps
	 * replace them, and a null or empty map clears that set. Example: current {a=1, b=2} with new
	 * {b=3} gives {a=1, b=3} when merging and {b=3} when replacing.
	 */
	@Override
	public void updatePrincipalAttributes(Principal principal, Boolean replaceAll) {
		try {
			if (principal == null) {
				throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_INVALID_NAME);
			}
			if (principal.getName() == null) {
				throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_INVALID_NAME);
			}

			final Principal principalToUpdate = principal;
			final String principalName = principal.getName();
			final Map<String, String> attrs = principal.getAttributes();
			final Map<String, String> sysAttrs = principal.getSystemAttributes();
			// replaceAll is unboxed here, so null throws NullPointerException, which then goes
			// through wrapException.
			final boolean replaceAllAttributes = replaceAll;
			final Map<String, String> finalAttrs = new HashMap<>();
			final Map<String, String> finalSysAttrs = new HashMap<>();

			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Boolean> tx = storage.getTransaction();
			tx.run(new TxScope<Boolean>() {

				@Override
				public Boolean wrap(Store store) {
					PrincipalsStore principalStorage = store.getPrincipalStore();
					com.qualara.ae.persistence.data.Principal currentPrincipal = principalStorage.getPrincipal(principalName);
					if (currentPrincipal == null) {
						throw new SecurityApiException(ApplicationCode.SECURITY_PRINCIPAL_CANNOT_GET, principalToUpdate);
					}
					//current+new
					if (!replaceAllAttributes) {
						// Current values go in first and new ones overwrite them key by key; in
						// this mode a null attrs or sysAttrs makes HashMap.putAll throw
						// NullPointerException.
						finalAttrs.putAll(currentPrincipal.getAttributes());
						finalAttrs.putAll(attrs);
						finalSysAttrs.putAll(currentPrincipal.getSystemAttributes());
						finalSysAttrs.putAll(sysAttrs);
					}
					//new
					else {
						// The maps start empty, so clear only confirms that nothing is kept.
						if (!(attrs == null || attrs.isEmpty())) {
							finalAttrs.putAll(attrs);
						} else {
							finalAttrs.clear();
						}
						if (!(sysAttrs == null || sysAttrs.isEmpty())) {
							finalSysAttrs.putAll(sysAttrs);

						} else {
							finalSysAttrs.clear();
						}
					}

					currentPrincipal.setAttributes(finalAttrs);
					currentPrincipal.setSystemAttributes(finalSysAttrs);

					if (log.isEnabled(Level.DEBUG)) {
						log.debug("Updating attributes for principal: " + currentPrincipal.getName());
					}

					// The principal's full attribute maps are written back in one update,
					// replacing what was stored.
					principalStorage.updatePrincipalAttributes(currentPrincipal);
					return true;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Turns the API filter into a persistence PrincipalFilter built from kinds, attributes and
	 * system attributes, lets the principals store select matches in the caller's consumer, and
	 * returns them with attributes in store order.
	 */
	@Override
	public List<Principal> findPrincipals(PrincipalByKindAndAttributes principalFilter) {
		try {
			final com.qualara.ae.persistence.data.PrincipalFilter princFilter
					= new com.qualara.ae.persistence.data.PrincipalFilter(
					principalFilter.getKinds(),
					principalFilter.getAttributes(),
					principalFilter.getSystemAttributes());
			final List<Principal> principalResults = new ArrayList<>();
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<List<Principal>> tx = storage.getTransaction();
			return tx.run(new TxScope<List<Principal>>() {
				@Override
				public List<Principal> wrap(Store store) {
					PrincipalsStore principalStorage = store.getPrincipalStore();
					Collection<com.qualara.ae.persistence.data.Principal> currentPrincipals = principalStorage.getPrincipals(princFilter);

					for (com.qualara.ae.persistence.data.Principal p : currentPrincipals) {
						principalResults.add(new Principal(p.getName(), (p.isUser() ? PrincipalKind.USER : PrincipalKind.GROUP), p.getAttributes(), p.getSystemAttributes()));
					}
					if (log.isEnabled(Level.DEBUG)) {
						log.debug("Finding principals based upon filter: " + princFilter.toString());
					}
					return principalResults;
				}
			});


		} catch (Throwable e) {
			throw wrapException(e);
		}
	}


	/**
	 * Validates either the consumer's current provider configuration, when config is null, or the
	 * supplied one with a provider obtained for it, and returns the provider's map of check
	 * results. Needs MANAGE_CONSUMER and, for another consumer, MANAGE_ANY_CONSUMER; exceptions
	 * propagate without wrapException.
	 */
	@Override
	public Map<String, Boolean> testSecurityProviderConfiguration(final String consumerName, final SecurityProviderConfiguration config) throws ApiException {
		checkManageConsumer();
		checkManageAnyConsumer(consumerName);
		AuthenticationProvider sp = null;
		SecurityProviderConfiguration conf = null;
		if (config == null) {
			sp = SecurityProviderManager.getInstance().getAuthenticationProvider(new Consumer(consumerName));
			conf = sp.getConfiguration();
		} else {
			sp = SecurityProviderManager.getInstance().getAuthenticationProvider(config, new Consumer(consumerName));
			conf = config;
		}
		Map<String, Boolean> results = sp.validateSecurityProviderConfiguration(conf);
		return results;
	}

	/**
	 * Returns the Kerberos realms from KerberosHelper when the default file system reports
	 * Kerberos enabled, otherwise an empty list. Exceptions do not escape: a LocException is
	 * logged at DEBUG and any other Exception at ERROR, and both give an empty list.
	 */
	@Override
	public Collection<String> getRealmList() throws ApiException {
		try {
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance();
			if(fs.isKerberosEnabled()){
				Collection<String> result = KerberosHelper.getRealms();

				if (log.isEnabled(Level.DEBUG)) {
					log.debug("LocalSecurityApi.getRealmList: Will return " + "result=" + result.toString());
				}

				return result;
			} else {
				return new ArrayList<String>();
			}
		} catch (LocException e) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get realm list", e);
			}
			return new ArrayList<String>();
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at getRealmList Local API: ", e);
			}
			return new ArrayList<String>();
		}
	}
}
