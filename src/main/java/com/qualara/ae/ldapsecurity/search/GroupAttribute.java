package com.qualara.ae.ldapsecurity.search;

import com.qualara.ae.ldapsecurity.config.GroupSearchFilter;
import com.qualara.ae.ldapsecurity.config.LDAPSecurityProviderConfiguration;
import com.qualara.ae.ldapsecurity.impl.LDAPUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.naming.NamingException;
import javax.naming.ldap.LdapContext;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Looks up the groups matching one group id and returns the requested attributes for each, keyed
 * by unique name.
 */
public class GroupAttribute extends LDAPSearch {

	private static final Logger log;

	static {
		log = Logger.getLogger(GroupAttribute.class);
	}

	/**
	 * Static entry point for the group attribute search.
	 * 
	 * @param config
	 *            the current configuration
	 * @param groupID
	 *            the group to look up
	 * @param attributeList
	 *            a list of attributes to retrieve
	 * @return a map of unique names to the matching {@link LDAPRecord} entries
	 * @throws Throwable
	 */
	public static final Map<String, LDAPRecord> search(
			LDAPSecurityProviderConfiguration config, String groupID,
			List<String> attributeList) throws Throwable
	{
		// A fresh instance per call keeps no state between searches.
		GroupAttribute instance = new GroupAttribute();
		return instance.doSearch(config, groupID, attributeList);
	}

	/**
	 * Return the requested attribute values from the LDAP directory for the
	 * groups matching the specified group id.
	 * 
	 * @param config
	 *            the current configuration
	 * @param groupId
	 *            the group to look up
	 * @param attributeList
	 *            a list attribute names to retrieve
	 * @return a map of unique names to the matching {@link LDAPRecord} entries
	 */
	private final Map<String, LDAPRecord> doSearch(
			LDAPSecurityProviderConfiguration config, String groupId,
			List<String> attributeList) throws Throwable {

		// TreeMap keeps the returned entries sorted by unique name.
		Map<String, LDAPRecord> results = new TreeMap<String, LDAPRecord>();
		GroupSearchFilter groupConfig = config.getGroupFilter();
		final String filterExp = groupConfig.buildSearchExpression();

		Map<String, String> values = new HashMap<String, String>();
		// The id is escaped for RFC 2254 before substitution so filter metacharacters in it cannot
		// change the filter's structure; a trailing "*" (the provider's group search appends one)
		// stays a wildcard.
		String id = encodeRFC2254(groupId);
		values.put("ID", id.endsWith("\\2a") ? id.substring(0, id.length() - 3) + "*" : id);
		final String filterStr = evaluate(filterExp, values);

		LdapContext ctx = null;
		try {

			ctx = createInitialLdapContext(config);

			final String userUniqueNameAttribute = groupConfig
					.getAttribute();
			final String searchBaseDN = groupConfig
					.getSearchFilterBaseDN();
			LDAPPagedQuery query = new LDAPPagedQuery(searchBaseDN, filterStr,
					userUniqueNameAttribute, attributeList);
			// Directory errors inside the query are logged there, so a failed fetch yields an
			// empty result set rather than an exception here.
			query.fetchAllResults(ctx);

			Set<String> uniqueNames = query.getUniqueNames();

			for (String uniqueName : uniqueNames) {
				// Every name comes from the query's own index, so each lookup finds a stored
				// record.
				results.put(uniqueName, query.getResultForUniqueName(uniqueName));
			}

		} catch (NamingException e) {
			// Directory and I/O failures are logged only; the caller then receives whatever was
			// collected, possibly an empty map.
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(e.getLocalizedMessage(), e);
			}
		} catch (IOException e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn(e.getLocalizedMessage(), e);
			}
		} finally {
			// Runs on every path so the context opened above is always handed back, even when
			// creation failed and ctx is still null.
			LDAPUtils.closeContext(ctx);
		}

		return results;
	}
}
