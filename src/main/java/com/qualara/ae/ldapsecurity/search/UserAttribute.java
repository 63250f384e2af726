package com.qualara.ae.ldapsecurity.search;

import com.qualara.ae.ldapsecurity.config.LDAPSecurityProviderConfiguration;
import com.qualara.ae.ldapsecurity.config.UserSearchFilter;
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
 * <p>Calls <a href="LDAPSearch">LDAPSearch</a> to lookup and fetch the
 * value(s) of the requested attribute(s) for the provided user.</p>
 *
 * <p>This class will perform a LDAP search using the user search filter
 * from the security provider's configuration.</p>
 */
public class UserAttribute extends LDAPSearch {

    private static final Logger log = Logger.getLogger(UserAttribute.class);

    /**
     * Performs a search query on the LDAP server for the provided user and returns the
     * corresponding records.
     *
     * @param config the provider configuration parameters.
     * @param userID the user id to search for.
     * @param attributeList list of attributes to return.
     * @param wildCard whether a trailing "*" of the user id is a wildcard.
     * @return map of unique name keys with the corresponding records.
     */
    public static final Map<String, LDAPRecord> search(
            LDAPSecurityProviderConfiguration config, String userID, List<String> attributeList, boolean wildCard)
                    throws Throwable {

        UserAttribute instance = new UserAttribute();
        return instance.doSearch(config, userID, attributeList, wildCard);
    }

    private final Map<String, LDAPRecord> doSearch(
            LDAPSecurityProviderConfiguration config, String userId, List<String> attributeList, boolean wildCard)
                    throws Throwable {

        // A TreeMap keeps the returned records sorted by unique name.
        Map<String, LDAPRecord> results = new TreeMap<String, LDAPRecord>();

        UserSearchFilter usersConfig = config.getUserFilter();

        String filterExp = usersConfig.buildSearchExpression();
        Map<String, String> values = new HashMap<String, String>();
        // The user ID is escaped before substitution so characters such as "*" or "(" cannot
        // change the filter's structure; in a wildcard search a trailing "*" (the provider's searches
        // append one to look users up by the start of their name) stays a wildcard.
        String id = encodeRFC2254(userId);
        values.put(ID_TOKEN, wildCard && id.endsWith("\\2a") ? id.substring(0, id.length() - 3) + "*" : id);
        String filterStr = evaluate(filterExp, values);

        LdapContext ctx = null;

        try {
            ctx = createInitialLdapContext(config);

            String userUniqueNameAttribute = usersConfig.getAttribute();
            String searchBaseDN = usersConfig.getSearchFilterBaseDN();

            // An empty attributeList asks for no extra attributes; the unique-name attribute is
            // still passed separately.
            LDAPPagedQuery query = new LDAPPagedQuery(searchBaseDN, filterStr, userUniqueNameAttribute, attributeList);
            query.fetchAllResults(ctx);

            Set<String> uniqueNames = query.getUniqueNames();
            for(String uniqueName : uniqueNames ) {
                results.put(uniqueName, query.getResultForUniqueName(uniqueName));
            }
        }
        catch (NamingException e) {
            if( log.isEnabledFor(Level.WARN) ) {
                log.warn(e.getLocalizedMessage(), e);
            }
        }
        catch (IOException e) {
            if( log.isEnabledFor(Level.WARN) ) {
                log.warn(e.getLocalizedMessage(), e);
            }
        }
        finally {
            // The context is closed on every path, including when creation failed and ctx is still
            // null.
            LDAPUtils.closeContext(ctx);
        }

        return results;
    }
}
