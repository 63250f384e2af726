package com.qualara.ae.ldapsecurity.search;

import com.qualara.ae.ldapsecurity.config.GroupSearchFilter;
import com.qualara.ae.ldapsecurity.config.LDAPSecurityProviderConfiguration;
import com.qualara.ae.ldapsecurity.config.UserSearchFilter;
import com.qualara.ae.ldapsecurity.groups.GroupManager;
import com.qualara.ae.ldapsecurity.impl.LDAPUtils;
import com.qualara.ae.security.Group;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;
import javax.naming.ldap.LdapContext;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Resolves a user's groups from a membership attribute on the user's own entry, then expands
 * nested groups.
 */
public class GroupsByAttribute extends LDAPSearch {

	private static final Logger log;

	static {
		log = Logger.getLogger(GroupsByAttribute.class);
	}

	/**
	 * Static entry point for the group search by the user's membership
	 * attribute.
	 * 
	 * @param config
	 *            the current configuration
	 * @param userId
	 *            the user trying to log in
	 * @return the requested groups
	 */
	public static final List<Group> search(LDAPSecurityProviderConfiguration config, String userId)
	{
		GroupsByAttribute instance = new GroupsByAttribute();
		return instance.doSearch(config, userId);
	}

	/**
	 * Return a list of {@link Group} instances associated with the specified
	 * user. These are determined using the group membership attribute of the
	 * user filter as passed in the configuration.
	 * <p>
	 * Attribute values are retrieved using a {@link LDAPPagedQuery} instance.
	 * 
	 * @param config
	 *            the current configuration
	 * @param userId
	 *            the user trying to log in
	 * @return a list of groups or an empty list if the associated user has
	 *         no groups
	 */
	private final List<Group> doSearch(LDAPSecurityProviderConfiguration config, String userId) {

		List<Group> foundPrincipalsList = new ArrayList<Group>();
		UserSearchFilter usersConfig = config.getUserFilter();
		GroupSearchFilter groupsConfig = config.getGroupFilter();

		List<String> additionalAttribsList = new ArrayList<String>();
		final String searchBaseDN = usersConfig.getSearchFilterBaseDN();

		final String uniqueNameAttribute = groupsConfig.getAttribute();
		final String memberOfAttribute = usersConfig.getGroupUserFilter();

		// Checked before any context is opened, so a misconfiguration fails fast and leaks no
		// connection.
		if (memberOfAttribute == null) {
			throw new IllegalStateException("groupMembership attribute not set");
		}

		// Only this attribute and the unique name attribute are requested, keeping the user search
		// small.
		additionalAttribsList.add(memberOfAttribute);

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Getting group membership using attribute ["+memberOfAttribute+"]");
		}

		LdapContext ctx = null;

		try {
			ctx = createInitialLdapContext(config);

			Map<String, String> values = new HashMap<String, String>();

			// Escaped before substitution so the user id cannot alter the filter.
			values.put("ID", encodeRFC2254(userId));
			String filterStr = evaluate(usersConfig.buildSearchExpression(), values);

			//
			// search the LDAP directory which hopefully has a single unique
			// record that fits the provided filter expression then fetch the
			// membership DNs values to find the groups that the user belongs to
			//
			LDAPPagedQuery query = new LDAPPagedQuery(searchBaseDN, filterStr, uniqueNameAttribute, additionalAttribsList);
			query.fetchAllResults(ctx);

			Set<String> uniqueNames = query.getUniqueNames();

			// Zero or several matching entries are logged and treated as no groups, so an
			// ambiguous id never picks up another user's memberships.
			if (uniqueNames.size() == 0) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("user '"+userId+"' not found using search DN [" + searchBaseDN + "] filter [" + filterStr + "]" );
				}
			} else if (uniqueNames.size() > 1) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("user '"+userId+"' found multiple entries using search DN [" + searchBaseDN + "] filter [" + filterStr + "]" );
				}
			} else {
				// Exactly one name exists here; the array copy just extracts it from the set.
				String uniqueName = uniqueNames.toArray(new String[uniqueNames.size()])[0];
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Resolving nested groups for unique name ["+uniqueName+"]");
				}

				LDAPRecord record = query.getResultForUniqueName(uniqueName);
				Set<String> memberOfValues = record.getValues(memberOfAttribute);

				// A user with no membership values gets an empty list rather than an error.
				if ( memberOfValues ==null || memberOfValues.size() == 0) {
					if (log.isEnabledFor(Level.WARN)) {
						log.warn("No attribute ["+memberOfAttribute+"] found for user "+userId);
					}
				} else {
					GroupManager gmInstance = GroupManager.getInstance(config);
					// The directly listed groups are passed in and the expanded set replaces them,
					// so the result is taken wholly from resolveNestedGroups.
					Set<String> groupStrings = gmInstance.resolveNestedGroups(ctx, memberOfValues);
					for (String uniqueGroupName : groupStrings) {
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("Adding uniqueGroupName: ["+uniqueGroupName+"] to principals list");
						}
						Group addPrincipal = new Group(uniqueGroupName);
						foundPrincipalsList.add(addPrincipal);
					}
				}
			}

		} catch (NamingException e) {
			// Failures are logged only; the caller gets an empty or partly filled list.
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(e.getLocalizedMessage(), e);
			}
		} catch (IOException e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(e.getLocalizedMessage(), e);
			}
		} finally {
			LDAPUtils.closeContext(ctx);
		}

		return foundPrincipalsList;
	}
}
