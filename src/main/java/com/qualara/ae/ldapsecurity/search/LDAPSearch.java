package com.qualara.ae.ldapsecurity.search;

import com.qualara.ae.ldapsecurity.config.LDAPSecurityProviderConfiguration;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.PagedResultsControl;

/**
 * <p>Base class for performing searches on the LDAP server. This class should be extended by all implementing
 * LDAPSearch classes.</p>
 */
public class LDAPSearch {

    // the supported search tokens
    protected static final String ID_TOKEN  = "ID";
    protected static final String DN_TOKEN  = "DN";
    protected static final String PASSWORD_TOKEN  = "userPassword";

    protected static final int PAGE_SIZE = 1000;

    protected LDAPSearch() {
    }

    /**
     * Evaluates the <code>inTemplate</code> using the keys provided in <code>inValues</code>
     * @param inTemplate a string template in which every <code>$key</code> is replaced by its value.
     * @param inValues name value pairs used in the search.
     * @return the string representation of the query.
     */
    protected String evaluate(String inTemplate, Map<String, String> inValues) {

        String template = inTemplate;
        StringWriter result = null;
        for(String key : inValues.keySet()) {
            String value = inValues.get(key);
            result = new StringWriter();
            int start = 0;

            int keyIndex = 0;
            while( keyIndex >= 0 ) {

                String searchKey = "$" + key;

                keyIndex = template.indexOf(searchKey, start);
                if( keyIndex > -1 ) {
                    result.write(template.substring(start, keyIndex));
                    result.write(value);
                    start = keyIndex + searchKey.length();
                }
                else {
                    if( start < template.length() ) {
                        result.write(template.substring(start));
                    }
                }
            }

            template = result.toString();
        }

        return template;
    }

    /**
     * Creates a new Ldap Context using the settings provided in the config object.
     */
    protected final LdapContext createInitialLdapContext(LDAPSecurityProviderConfiguration config)
            throws NamingException, IOException {

        Hashtable<String, String> env = config.getContextEnviroment();
        if( env == null ) {
            // no cached context environment, build a new one
            env = config.createDirContextEnvironment();
        }

        LdapContext ctx = new InitialLdapContext(env, null);

        if( config.isUsePageSearchResult() ) {
            // Activate paged results
            Control[] resultCtls = new Control[]{new PagedResultsControl(PAGE_SIZE, true)};
            ctx.setRequestControls(resultCtls);
        }

        return ctx;
    }

    /**
     * <p>Encodes the string so it can be used in an LDAP query by escaping the special characters
     * defined in RFC 2254.</p>
     *
     * <p>Supported escaped characters:</p>
     * <ul>
     *    <li><code>"("</code> ---&gt; <code>\28</code></li>
     *    <li><code>")"</code> ---&gt; <code>\29</code></li>
     *    <li><code>"*"</code> ---&gt; <code>\2a</code></li>
     *    <li><code>\</code>  ---&gt; <code>\5c</code></li>
     *    <li>NUL character ---&gt; <code>\00</code></li>
     * </ul>
     *
     * @param inSearchStr string to be encoded before be used in a LDAP query.
     * @return the encoded string.
     */
    public static String encodeRFC2254(String inSearchStr) {

        StringBuilder sb = new StringBuilder(inSearchStr.length());

        // each character is examined once, so nothing is escaped twice.
        for (int i = 0; i < inSearchStr.length(); i++) {
            char c = inSearchStr.charAt(i);

            switch (c) {
                case '\\':
                    sb.append("\\5c");
                    break;
                case '*':
                    sb.append("\\2a");
                    break;
                case '(':
                    sb.append("\\28");
                    break;
                case ')':
                    sb.append("\\29");
                    break;
                case '\u0000':
                    sb.append("\\00");
                    break;

                default:
                    sb.append(c);
            }
        }

        return sb.toString();
    }
}
