/*
 * Resolves a user ID to the distinguished name of the single LDAP entry matching the configured
 * user search filter. The static search method makes a fresh instance and delegates to doSearch.
 * doSearch escapes the ID with encodeRFC2254, substitutes it for $ID in the filter expression via
 * evaluate, and runs a paged query on a context from createInitialLdapContext. The matched
 * record's namespace name is returned as the DN. Zero or several matches, and any NamingException
 * or IOException, end in an IllegalStateException, and the context is closed in a finally block.
 */
package com.qualara.ae.ldapsecurity.search;

import com.qualara.ae.ldapsecurity.config.LDAPSecurityProviderConfiguration;
import com.qualara.ae.ldapsecurity.config.UserSearchFilter;
import com.qualara.ae.ldapsecurity.impl.LDAPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;
import javax.naming.ldap.LdapContext;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * <p>Calls <a href="LDAPSearch">LDAPSearch</a> to lookup and fetch
 * the distinguish name (DN) for a user from the LDAP server.</p>
 *
 * <p>Search config for the unique name within the LDAP server is taken from the user search filter
 * of the security provider's configuration.</p>
 *
 * @see <a href="LDAPSearch">LDAPSearch</a>
 */
public class UserDistinguishedName extends LDAPSearch  {

    private static final Logger log = Logger.getLogger(UserDistinguishedName.class);

    /**
     * Returns the user's distinguished name from the LDAP server.
     *
     * @param inConfig the provider configuration parameters.
     * @param inUserId the user id to search for.
     * @return the user's distinguished name.
     */
    public final static String search(
            LDAPSecurityProviderConfiguration inConfig, String inUserId)  {

        UserDistinguishedName instance = new UserDistinguishedName();
        return instance.doSearch(inConfig, inUserId);
    }

    private final String doSearch(LDAPSecurityProviderConfiguration inConfig, String inUserId) {

        LdapContext ctx = null;
        String dn = null;

        try {

            UserSearchFilter usersConfig = inConfig.getUserFilter();

            Map<String, String> values = new HashMap<String, String>();
            // The ID gets no wildcard handling, so a "*" always becomes \2a and matches only a
            // literal asterisk: "ab*" is substituted as "ab\2a", and no lookup by the start of a
            // name is possible here.
            values.put(ID_TOKEN, encodeRFC2254(inUserId));

            String filterStr = evaluate(usersConfig.buildSearchExpression(), values);

            ctx = createInitialLdapContext(inConfig);

            String usersBaseDN = usersConfig.getSearchFilterBaseDN();
            String uniqueNameAttribute = usersConfig.getAttribute();
            // The attribute list is empty because only the record's namespace name is read below.
            LDAPPagedQuery query = new LDAPPagedQuery(usersBaseDN, filterStr, uniqueNameAttribute, new ArrayList<String>());

            query.fetchAllResults(ctx);
            Set<String> uniqueNames = query.getUniqueNames();

            // validate results
            if( uniqueNames.size() == 0 ) {

                String msg = "User [" + inUserId + "] NOT found using DN ["
                        + usersBaseDN + "] filter [" + filterStr + "]";

                if( log.isEnabledFor(Level.ERROR) ) {
                    log.error(msg);
                }

                // This exception is neither a NamingException nor an IOException, so it skips both
                // catch blocks and propagates once finally has closed the context; the same holds
                // for the multiple-match case.
                throw new IllegalStateException(msg);
            }
            else if( uniqueNames.size() > 1 ) {

                String msg ="Multiple records found for user [" + inUserId + "] using DN [" + usersBaseDN
                        + "] filter [" + filterStr + "]";

                if( log.isEnabledFor(Level.ERROR) ) {
                    log.error(msg);
                }

                throw new IllegalStateException(msg);
            }

            // user found
            if( log.isEnabledFor(Level.DEBUG) ) {
                log.debug("Found record for user [" + inUserId + "] using DN [" + usersBaseDN
                        + "] filter [" + filterStr + "]");
            }

            // The size checks above leave exactly one element, so taking index 0 is deterministic
            // even though a Set has no defined order.
            String uniqueName = uniqueNames.toArray(new String[uniqueNames.size()])[0];
            if( log.isEnabledFor(Level.DEBUG) ) {
                log.debug("  Unique name [" + uniqueName + "]");
            }

            LDAPRecord record = query.getResultForUniqueName(uniqueName);
            dn = record.getNamespaceName();
        }
        catch (NamingException e) {
            if( log.isEnabledFor(Level.WARN) ) {
                log.warn(e.getLocalizedMessage(), e);
            }
            // Callers see the failure only as an unchecked IllegalStateException that carries the
            // original exception as its cause.
            throw new IllegalStateException("Lookup failed for user [" + inUserId + "]", e);
        }
        catch (IOException e) {
            if( log.isEnabledFor(Level.WARN) ) {
                log.warn(e.getLocalizedMessage(), e);
            }
            throw new IllegalStateException("Lookup failed for user [" + inUserId + "]", e);
        }
        finally {
            LDAPUtils.closeContext(ctx);
        }

        if( log.isEnabledFor(Level.DEBUG) ) {
            log.debug("Found DN [" + dn + "] for user [" + inUserId + "]");
        }

        // Every failure path throws, so reaching this line means dn holds the namespace name of
        // the one matched entry.
        return dn;
    }
}
