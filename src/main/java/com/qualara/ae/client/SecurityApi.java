/*
 * Declares the administration calls for security: consumers and their principals, permissions and
 * roles held by principals and by roles, principal lookup and search, and security provider
 * configuration per consumer. Consumers, roles and users are named by string, while permission and
 * role grants key on a Principal. Grant and revoke calls come in pairs that return a Map<String,
 * String>. Most calls report failure as ApiException.
 */
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.meta.ConsumerPrincipalList;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalByKindAndAttributes;
import com.qualara.ae.client.meta.PrincipalFilter;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.RoleInfo;
import com.qualara.ae.security.provider.SecurityProviderConfiguration;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The users, groups, roles, permissions and consumers of the client API.
 */
public interface SecurityApi {

	/**
	 * addPrincipals and removePrincipals change one consumer with a whole collection at a time;
	 * updateConsumerPrincipals handles adds, removes and changes together in one call.
	 */
	Map<String, String> addPrincipals(String consumerName, Collection<Principal> principals) throws ApiException;

	Map<String, String> addPermissions(Principal principal, Collection<String> permissions) throws ApiException;

	Map<String, String> addRolePermissions(String roleName, Collection<String> permissions) throws ApiException;

	Map<String, String> addRoles(Principal principal, Collection<String> roles) throws ApiException;

	Map<String, String> createConsumer(ConsumerInfo consumerInfo) throws ApiException;

	void deleteConsumer(String consumerName) throws ApiException;

	void createRole(RoleInfo roleInfo) throws ApiException;

	void deleteRole(String roleName) throws ApiException;

	ConsumerInfo getConsumer(String consumerName) throws ApiException;

	Collection<ConsumerInfo> getConsumers() throws ApiException;

	Collection<ConsumerInfo> getDetailedConsumers() throws ApiException;

	Collection<ConsumerInfo> getDetailedConsumers(boolean excludePrincipals) throws ApiException;

	/**
	 * The getPrincipals overloads that take a consumer name add options in this order: display
	 * attributes, then a PrincipalFilter, then both, then roles as well. The Boolean forms take
	 * objects where the first form takes a primitive.
	 */
	Collection<Principal> getPrincipals(String consumerName) throws ApiException;

	Collection<Principal> getPrincipals(String consumerName, boolean displayAttributes) throws ApiException;

	Collection<Principal> getPrincipals(String consumerName, PrincipalFilter filter) throws ApiException;

	Collection<Principal> getPrincipals(String consumerName, PrincipalFilter filter, Boolean displayAttributes) throws ApiException;

	Collection<Principal> getPrincipals(String consumerName, PrincipalFilter filter, Boolean displayAttributes, Boolean includeRoles) throws ApiException;

	Principal getPrincipal(String principalName) throws ApiException;

	/**
	 * Kind-based paged lookup. With Page(20, 10), Page.inPage(29) is true because 29 - 20 = 9 is
	 * below 10, and inPage(30) is false. The PagedResult reports the start, the count returned and
	 * the listing's total.
	 */
	PagedResult<List<Principal>> getPrincipals(PrincipalKind kind, PrincipalFilter filter, Page page) throws ApiException;

	PagedResult<List<Principal>> getPrincipals(PrincipalKind kind, PrincipalFilter filter, Page page, Boolean displayAttributes) throws ApiException;

	Collection<String> getPermissions(Principal principal) throws ApiException;

	Collection<String> getRolePermissions(String roleName) throws ApiException;

	RoleInfo getRole(String roleName) throws ApiException;

	/**
	 * Roles are paged through the same Page and PagedResult pair, but they arrive as a Collection
	 * of RoleInfo rather than a List.
	 */
	PagedResult<Collection<RoleInfo>> getRoles(Page page) throws ApiException;

	Map<String, String> getUserAttributes(String userName) throws ApiException;

	/**
	 * Unlike the one-argument form, this form also takes a list of attribute names.
	 */
	Map<String, String> getUserAttributes(String userName, List<String> attributeList) throws ApiException;

	Collection<RoleInfo> getRoles(Principal principal) throws ApiException;

	Map<String, String> removePrincipals(String consumerName, Collection<Principal> principals) throws ApiException;

	Map<String, String> removePermissions(Principal principal, Collection<String> permissions) throws ApiException;

	Map<String, String> removeRolePermissions(String roleName, Collection<String> permissions) throws ApiException;

	Map<String, String> removeRoles(Principal principal, Collection<String> roles) throws ApiException;

	Collection<Principal> searchUsers(String filter) throws ApiException;

	Collection<Principal> searchUsers(String filter, String consumerName) throws ApiException;

	Collection<Principal> searchGroups(String filter) throws ApiException;

	Collection<Principal> searchGroups(String filter, String consumerName) throws ApiException;

	void updateConsumer(ConsumerInfo updatedInfo) throws ApiException;

	/**
	 * The ConsumerPrincipalList holds three lists parsed from JSON under add, remove and update,
	 * and each list is null when its key is absent. Its entries are ConsumerMember objects that
	 * carry a role and, for updates, the old role.
	 */
	void updateConsumerPrincipals(String consumerName, ConsumerPrincipalList principalList) throws ApiException;

	void renameConsumer(String oldConsumerName, String newConsumerName) throws ApiException;

	void updateRole(RoleInfo updatedInfo) throws ApiException;

	SecurityProviderConfiguration getSecurityProviderConfiguration(String consumerName) throws ApiException;

	SecurityProviderConfiguration getStoredSecurityProviderConfiguration(String consumerName) throws ApiException;

	/**
	 * Configuration is set per consumer name. testSecurityProviderConfiguration takes the same
	 * consumer and configuration pair and answers with a map from String keys to Boolean results.
	 */
	void setSecurityProviderConfiguration(SecurityProviderConfiguration securityProviderConfiguration, String consumerName) throws ApiException;

	Collection<SecurityProviderConfiguration> getAvailableSecurityProviderConfigurations() throws ApiException;

	void removeSecurityProviderConfiguration(String consumerName) throws ApiException;

	void updatePrincipalAttributes(Principal principal, Boolean replaceAll);

	List<Principal> findPrincipals(PrincipalByKindAndAttributes principalFilter);

	Map<String, Boolean> testSecurityProviderConfiguration(String consumerName, SecurityProviderConfiguration config) throws ApiException;

	Collection<String> getRealmList() throws ApiException;
}

