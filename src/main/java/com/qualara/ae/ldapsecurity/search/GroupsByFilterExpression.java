package com.qualara.ae.ldapsecurity.search;

import com.qualara.ae.ldapsecurity.config.GroupSearchFilter;
import com.qualara.ae.ldapsecurity.config.LDAPSecurityProviderConfiguration;
import com.qualara.ae.ldapsecurity.config.UserSearchFilter;
import com.qualara.ae.ldapsecurity.groups.GroupManager;
import com.qualara.ae.ldapsecurity.impl.LDAPUtils;
import com.qualara.ae.security.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.ldap.LdapContext;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Finds the user's groups by searching the group tree with a filter built from the user's id and
 * DN, then adds nested groups.
 */
public class GroupsByFilterExpression extends LDAPSearch {

	private static final Logger log;

	static {
		log = Logger.getLogger(GroupsByFilterExpression.class);
	}

	/**
	 * Static entry point for the group search by filter expression.
	 * 
	 * @param config
	 *            the current configuration
	 * @param userId
	 *            the user trying to log in
	 * @return A list of groups the user is a member of or an empty list if not
	 *         a member of any groups.
	 */
	public static final List<Group> search(LDAPSecurityProviderConfiguration config, String userId)
	{
		GroupsByFilterExpression instance = new GroupsByFilterExpression();
		return instance.doSearch(config, userId);
	}

	/**
	 * Return a list of {@link Group} instances associated with the specified
	 * user. These are determined using the group filter expression of the user
	 * filter and the group search parameters as passed in the configuration.
	 * <p>
	 * Attribute values are retrieved using a {@link LDAPPagedQuery} instance.
	 * This query class supports range searching, where additional values are
	 * fetched using the range specifier as part of the attribute name.
	 * Example: member;Range=0-*
	 * 
	 * @param config
	 *            the current configuration
	 * @param userId
	 *            the user trying to log in
	 * @return a list of groups or an empty list if the associated user has
	 *         no groups
	 */
	private List<Group> doSearch(LDAPSecurityProviderConfiguration config, String userId) {

		UserSearchFilter usersConfig = config.getUserFilter();
		GroupSearchFilter groupsConfig = config.getGroupFilter();
		
		//
		// Retrieve the user's record DN attribute
		//
		String dn = UserDistinguishedName.search(config, userId);

		Map<String, String> values = new HashMap<String, String>();

		values.put("ID", encodeRFC2254(userId));
		// Both the id and the DN are escaped so either can be used as a placeholder in the filter.
		values.put("DN", encodeRFC2254(dn));
		String filterStr = evaluate(usersConfig.getGroupUserFilter(), values);

		List<Group> foundPrincipalsList =  new ArrayList<Group>();

    	LdapContext ctx = null;
		String membershipAttribute = groupsConfig.getMembershipAttribute();

		// This check comes before the try, so the exception reaches the caller instead of being
		// logged and swallowed.
		if (membershipAttribute == null) {
			throw new IllegalStateException("groupMembership attribute not set");
		}

		try {
			ctx = createInitialLdapContext(config);
			
			String uniqueNameAttribute = groupsConfig.getAttribute();
			String searchBaseDN = groupsConfig.getSearchFilterBaseDN();
			// An empty list requests only the unique name attribute, since nothing else of the
			// groups is read.
			LDAPPagedQuery query = new LDAPPagedQuery(searchBaseDN, filterStr, uniqueNameAttribute, new ArrayList<String>());
			query.fetchAllResults(ctx);

	
			//
			// Unique names of the groups matching the user's filter expression
			//
			Set<String> membershipUniqueNames = query.getUniqueNames();
			
			Set<String> membershipNamespaceNames = new HashSet<String>();
			
			for (String membershipUniqueName : membershipUniqueNames) {
				
				LDAPRecord result = query.getResultForUniqueName(membershipUniqueName);
				// Namespace names, not unique names, are collected because nested group resolution
				// works from directory names.
				membershipNamespaceNames.add(result.getNamespaceName());
				
				Group addPrincipal = new Group(membershipUniqueName);
				// Direct groups go in first; nested groups are appended after, so a group may
				// appear twice in the list.
				foundPrincipalsList.add(addPrincipal);
				
			}
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Resolving nested groups for unique name ["+userId+"]");
			}


			GroupManager gmInstance = GroupManager.getInstance(config);
			Set<String> groupStrings = gmInstance.resolveNestedGroups(ctx, membershipNamespaceNames);
			for (String uniqueGroupName : groupStrings) {
				Group addPrincipal = new Group(uniqueGroupName);
				foundPrincipalsList.add(addPrincipal);
			}

		} catch (Throwable eT) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(eT.getLocalizedMessage(), eT);
			}
		} finally {
			LDAPUtils.closeContext(ctx);
		}
		
		return foundPrincipalsList;
	}
}
