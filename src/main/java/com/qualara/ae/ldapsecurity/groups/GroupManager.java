/*
 * Builds and caches, for each provider configuration, an in-memory graph of LDAP groups from a
 * paged search, then turns a user's memberOf values into the unique names of every group they
 * belong to, directly or through nesting. getInstance returns one manager per configuration and
 * first drops any whose data has aged past the refresh period. resolveNestedGroups holds the tree
 * lock, reloads the graph when it is stale, then looks up each memberOf value by namespace name
 * and gathers the unique names across its memberships. Two maps share the same Group instances,
 * one keyed by namespace name and one by unique name, and each map is guarded by its own monitor.
 */
package com.qualara.ae.ldapsecurity.groups;

import com.qualara.ae.ldapsecurity.config.GroupSearchFilter;
import com.qualara.ae.ldapsecurity.config.LDAPSecurityProviderConfiguration;
import com.qualara.ae.ldapsecurity.config.UserSearchFilter;
import com.qualara.ae.ldapsecurity.search.LDAPPagedQuery;
import com.qualara.ae.ldapsecurity.search.LDAPRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.naming.ldap.LdapContext;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GroupManager {
	private static final Logger log = Logger.getLogger(GroupManager.class);
	/**
	 * Registry shared by all callers and guarded by synchronizing on the map itself. Lookup
	 * depends on the equals and hashCode of the configuration class.
	 */
	private static final Map<LDAPSecurityProviderConfiguration, GroupManager> m_connections = new HashMap<LDAPSecurityProviderConfiguration, GroupManager>();
	private final Map<String, Group> m_uniqueToGroupMap = new HashMap<String, Group>();
	private final Map<String, Group> m_namespaceToGroupMap = new HashMap<String, Group>();
	/**
	 * Null until the first load finishes. isStale treats null as stale, so a new manager loads on
	 * its first resolveNestedGroups call.
	 */
	private Long m_lastRefresh = null;
	private final LDAPSecurityProviderConfiguration m_ldapConnection;
	private final GroupSearchFilter m_groupsConfig;
	private final UserSearchFilter m_usersConfig;
	private final String m_uniqueNameAttribute;
	private final String m_membershipAttribute;
	private final String m_memberOfAttribute;
	/**
	 * Milliseconds, compared in isStale with differences of System.currentTimeMillis values.
	 */
	private final long m_refreshPeriod;
	/**
	 * Serializes resolveNestedGroups, so the stale check, the reload and the lookups run as one
	 * step per instance.
	 */
	private final Object m_treeLock = new Object();

	private GroupManager(LDAPSecurityProviderConfiguration configuration) {
		m_ldapConnection = configuration;
		m_groupsConfig = m_ldapConnection.getGroupFilter();
		m_uniqueNameAttribute = m_groupsConfig.getAttribute();
		m_membershipAttribute = m_groupsConfig.getMembershipAttribute();
		m_usersConfig = m_ldapConnection.getUserFilter();
		m_memberOfAttribute = m_usersConfig.getGroupUserFilter();
		m_refreshPeriod = m_groupsConfig.getRefreshInterval();

		if (log.isDebugEnabled()) {
			if (log.isEnabledFor(Level.DEBUG)) log.debug("New GroupManager instance");
			if (log.isEnabledFor(Level.DEBUG)) log.debug("  Unique name attribute: " + m_uniqueNameAttribute);
			if (log.isEnabledFor(Level.DEBUG)) log.debug("  Attribute name for 'member': " + m_membershipAttribute);
			if (log.isEnabledFor(Level.DEBUG)) log.debug("  Attribute name for 'memberOf': " + m_memberOfAttribute);
			if (log.isEnabledFor(Level.DEBUG)) log.debug("  Refresh period: " + m_refreshPeriod);
		}
	}

	/**
	 * Null, empty and whitespace-only strings are invalid. For example, "  " trims to length 0 and
	 * returns false.
	 */
	private boolean isValidString(String string) {
		boolean isValidFlag;
		if (string != null && string.trim().length() > 0) {
			isValidFlag = true;
		} else {
			isValidFlag = false;
		}
		return isValidFlag;
	}

	public static GroupManager getInstance(LDAPSecurityProviderConfiguration configuration) {
		GroupManager returnObject;
		synchronized(m_connections) {
			// Stale keys are collected first and removed afterwards, because removing from the map
			// while iterating its keySet would throw ConcurrentModificationException. A manager
			// that has never loaded counts as stale, so the next getInstance call for any
			// configuration drops it.
			Set<LDAPSecurityProviderConfiguration> toBeDeleted = new HashSet<LDAPSecurityProviderConfiguration>();
			for (LDAPSecurityProviderConfiguration key : m_connections.keySet()) {
				GroupManager gmInstance = m_connections.get(key);
				if (gmInstance.isStale()) {
					toBeDeleted.add(key);
				}
			}
			for (LDAPSecurityProviderConfiguration deleteKey : toBeDeleted) {
				if (log.isEnabledFor(Level.DEBUG)) log.debug("Removing stale GroupManager instance");
				m_connections.remove(deleteKey);
			}
			returnObject = m_connections.get(configuration);
			if (returnObject == null) {
				if (log.isEnabledFor(Level.DEBUG)) log.debug("Creating new group manager");
				returnObject = new GroupManager(configuration);
				m_connections.put(configuration, returnObject);
			} else {
				if (log.isEnabledFor(Level.DEBUG)) log.debug("Returning existing group manager");
			}
		}
		return returnObject;
	}

	/**
	 * Returns null for a name that no loaded group has claimed.
	 */
	public Group getGroupFromUniqueName(String uniqueName) {
		Group group;
		synchronized(m_uniqueToGroupMap) {
			group = m_uniqueToGroupMap.get(uniqueName);
		}
		return group;
	}

	public Group getGroupFromNamespaceName(String namespaceName) {
		Group group;
		synchronized(m_namespaceToGroupMap) {
			group = m_namespaceToGroupMap.get(namespaceName);
		}
		return group;
	}

	/**
	 * For example, memberOf {"cn=a"}, where group a has unique name "A" and parent b with "B",
	 * yields {"A","B"}. Values with no matching group, and groups with no unique name, add
	 * nothing. The TreeSet returns the names sorted.
	 */
	public Set<String> resolveNestedGroups(LdapContext ctx, Set<String> memberOfValues) {
		synchronized(m_treeLock) {
			buildGroupTree(ctx);
			Set<String> uniqueNames = new TreeSet<String>();
			for (String memberOfValue : memberOfValues) {
				Group baseGroup = getGroupFromNamespaceName(memberOfValue);
	    		if (baseGroup != null) {
	    			for (Group group : baseGroup.getGroupMemberships()) {
	    				String uniqueName = group.getUniqueName();
	    				if (uniqueName != null && uniqueName.length() > 0) {
	    					uniqueNames.add(uniqueName);
	    				}
	    			}
	    		}
			}
			return uniqueNames;
		}
	}

	private void buildGroupTree(LdapContext ctx) {
		// Reloads at most once per refresh period; callers hold m_treeLock, so the check and the
		// load are done under one lock.
		if (!isStale()) {
			if (log.isEnabledFor(Level.DEBUG)) log.debug("Skipping refresh of LDAP group heirarchy");
			return;
		}
		String searchBase = m_groupsConfig.getSearchFilterBaseDN();
		if (log.isEnabledFor(Level.DEBUG)) log.debug("searchBase: [" + searchBase + "]");
		String searchFilter = m_groupsConfig.getObjectFilterExpression();
		// Only one attribute is requested: memberOf when it is configured, and otherwise the
		// membership attribute.
		List<String> additionalAttribsList = new ArrayList<String>();
		if (isValidString(m_memberOfAttribute)) {
			additionalAttribsList.add(m_memberOfAttribute);
		} else {
			additionalAttribsList.add(m_membershipAttribute);
		}
		LDAPPagedQuery query = new LDAPPagedQuery(searchBase, searchFilter, m_uniqueNameAttribute, additionalAttribsList);
		query.fetchAllResults(ctx);
		if (log.isEnabledFor(Level.DEBUG)) log.debug("Processing unique name entries into group heirarchy");
		// The maps are not cleared before this loop, so groups and parent links from earlier loads
		// stay and new ones are added. A group that already has a unique name keeps it.
		for (String uniqueName : query.getUniqueNames()) {
			processResult(uniqueName, query.getResultForUniqueName(uniqueName));
		}
		// Set only after every record is processed, so if fetchAllResults throws the instance
		// stays stale and the next call tries again.
		m_lastRefresh = System.currentTimeMillis();
		if (log.isEnabledFor(Level.DEBUG)) log.debug("Refresh completed at " + m_lastRefresh);
	}

	/**
	 * Locks on this, not on m_treeLock, so getInstance can check freshness while a load is
	 * running.
	 */
	private synchronized boolean isStale() {
		boolean returnValue;
		long currentMillis = System.currentTimeMillis();
		if (log.isDebugEnabled()) {
			if (log.isEnabledFor(Level.DEBUG)) log.debug("Checking GroupManager freshness");
			if (log.isEnabledFor(Level.DEBUG)) log.debug("  currentTimeMillis: " + currentMillis);
			if (log.isEnabledFor(Level.DEBUG)) log.debug("  m_lastRefresh:     " + m_lastRefresh);
			if (log.isEnabledFor(Level.DEBUG)) log.debug("  m_refreshPeriod:   " + m_refreshPeriod);
		}
		// Stale if there was never a load, if the clock went backwards, or if the elapsed time
		// reaches the period. With m_lastRefresh 1000 and a period of 600000, time 600999 gives
		// 599999, not stale, and time 601000 gives exactly 600000, stale.
		if (m_lastRefresh == null || currentMillis < m_lastRefresh || currentMillis - m_lastRefresh >= m_refreshPeriod) {
			if (log.isEnabledFor(Level.DEBUG)) log.debug("This GroupManager instance is stale");
			returnValue = true;
		} else {
			if (log.isEnabledFor(Level.DEBUG)) log.debug("This GroupManager instance is not stale");
			returnValue = false;
		}
		return returnValue;
	}

	private void associateAccountToGroup(String uniqueName, Group group) {
		// The map is updated only when the group takes the name, so each group appears under at
		// most one unique name.
		if (group.setUniqueName(uniqueName)) {
			synchronized(m_uniqueToGroupMap) {
				m_uniqueToGroupMap.put(uniqueName, group);
			}
		}
	}

	/**
	 * Gets or creates under the namespace map's lock, so each namespace name maps to exactly one
	 * Group. The identity-based parent sets in Group depend on this.
	 */
	private Group defineGroup(String namespaceName) {
		Group returnGroup;
		synchronized(m_namespaceToGroupMap) {
			returnGroup = m_namespaceToGroupMap.get(namespaceName);
			if (returnGroup == null) {
				returnGroup = new Group(namespaceName);
				m_namespaceToGroupMap.put(namespaceName, returnGroup);
			}
		}
		return returnGroup;
	}

	private void processResult(String uniqueName, LDAPRecord result) {
		String distinguishedName = result.getNamespaceName();
		Group currentGroup = defineGroup(distinguishedName);
		associateAccountToGroup(uniqueName, currentGroup);
		// The membership attribute lists the members of the current group, so each member gets the
		// current group as a parent.
		if (isValidString(m_membershipAttribute)) {
			for (String membershipEntry : result.getValues(m_membershipAttribute)) {
				Group group = defineGroup(membershipEntry);
				group.addParent(currentGroup);
			}
		}
		// The memberOf attribute lists the groups that contain the current group, so each one
		// becomes a parent of the current group.
		if (isValidString(m_memberOfAttribute)) {
			for (String memberOfEntry : result.getValues(m_memberOfAttribute)) {
				Group group = defineGroup(memberOfEntry);
				currentGroup.addParent(group);
			}
		}
	}
}
