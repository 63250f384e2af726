/*
 * Picks the FileSystemAuth used for HDFS calls, based on whether "hadoop.security.authentication"
 * is set to "kerberos" in a Properties or a Hadoop Configuration. When kerberized, the
 * FileSystemAuth service registered with ServiceRegistrar is returned. Otherwise a pass-through
 * authenticator runs each callback directly. A single shared instance is reached through
 * getInstance. The class also pulls the first KerberosTicket out of a Subject's private
 * credentials.
 */
package com.qualara.ae.hadoopcommon;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;

import org.apache.hadoop.conf.Configuration;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class HdfsAuthenticator {
    private static final String KERBEROS_SECURITY_AUTHENTICATION = "kerberos";
    private static final String HADOOP_AUTHENTICATION = "hadoop.security.authentication";
    private static final HdfsAuthenticator INSTANCE = new HdfsAuthenticator();
    private static final Logger log = Logger.getLogger(HdfsAuthenticator.class);

    private HdfsAuthenticator() {
    }

    public static HdfsAuthenticator getInstance() {
        return INSTANCE;
    }

    /**
     * Get the filesystem authenticator from the connection properties provided.
     *
     * @param properties the connection properties used to determine the right authenticator
     * @return the registered authenticator for kerberos, otherwise a pass-through authenticator.
     */
    public FileSystemAuth getFileSystemAuthenticator(Properties properties) {
        // For example, properties holding hadoop.security.authentication=kerberos yield the
        // registered service. Null properties, or a value such as "simple", yield the
        // pass-through.
        return getFileSystemAuthenticator(isKerberos(properties));
    }

    /**
     * Both public overloads end here once they have reduced their input to a boolean. The
     * non-Kerberos branch builds a new anonymous authenticator on every call.
     */
    private FileSystemAuth getFileSystemAuthenticator(boolean kerberos) {
        return kerberos
               ?
               ServiceRegistrar.get().getService(FileSystemAuth.class) :
               new FileSystemAuth() {
                   @Override
                   public <T> T auth(User user, FileSystemAuth.Callback<T> c) throws FileSystemException {
                       // The user and credential arguments are ignored in all four methods, so the
                       // callback runs in whatever security context the calling thread already
                       // has.
                       return c.call();
                   }

                   @Override
                   public <T> T auth(String username, String password, FileSystemAuth.Callback<T> c) throws FileSystemException {
                       return c.call();
                   }

                   @Override
                   public <T> T nonImpersonatedAuth(User user, FileSystemAuth.Callback<T> c) throws FileSystemException {
                       return c.call();
                   }

                   @Override
                   public <T> T nonImpersonatedAuth(String username, String password, FileSystemAuth.Callback<T> c) throws FileSystemException {
                       return c.call();
                   }

               };
    }

    /**
     * Whether the configuration is setup for kerberized connections or not
     *
     * @param configuration may be null, meaning not kerberized.
     * @return whether the configuration has kerberos enabled or not.
     */
    public boolean isKerberos(Configuration configuration) {
        String authentication = configuration != null ? configuration.get(HADOOP_AUTHENTICATION) : null;
        // The check is case-sensitive, and putting the constant first means a null or missing
        // value just gives false. So "Kerberos" in another case, "simple" or an absent key all
        // count as not kerberized.
        return KERBEROS_SECURITY_AUTHENTICATION.equals(authentication);
    }

    private boolean isKerberos(Properties properties) {
        // This follows the same rule as the Configuration overload, but reads a plain property
        // with no Hadoop defaults behind it.
        String authentication = properties != null ? properties.getProperty(HADOOP_AUTHENTICATION) : null;
        return KERBEROS_SECURITY_AUTHENTICATION.equals(authentication);
    }

    /**
     * @param configuration may be null, meaning not kerberized
     * @return FileSystemAuth object
     */
    public FileSystemAuth getFileSystemAuthenticator(Configuration configuration) {
        return getFileSystemAuthenticator(isKerberos(configuration));
    }

    public KerberosTicket getKerberosTicket(Subject subject) {
        KerberosTicket ticket = null;
        if (subject != null) {
            // All private credentials are fetched whatever their type, so a ticket can be found
            // among keys, passwords or other objects in the same set.
            Set<Object> creds = subject.getPrivateCredentials (Object.class);
            if (log.isEnabledFor(Level.DEBUG))
                log.debug("HdfsAuthenticator.getKerberosTicket: creds.size =" + creds.size() + ", subject = " + subject);
            Iterator<Object> credIterator = creds.iterator();
            while (credIterator.hasNext()) {
                Object cred = credIterator.next();
                if (log.isEnabledFor(Level.DEBUG))
                    log.debug("HdfsAuthenticator.getKerberosTicket: cred =" + cred);
                if (cred instanceof KerberosTicket) {
                    ticket = (KerberosTicket)cred;
                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("HdfsAuthenticator.getKerberosTicket: found ticket in creds");
                    // Stopping at the first match means that with several tickets, the one
                    // returned depends on the set's iteration order.
                    break;
                }
            }
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("HdfsAuthenticator.getKerberosTicket: returning ticket => " + ticket);
        }
        // The result is null when the subject is null or holds no KerberosTicket, so callers must
        // check it.
        return ticket;
    }
}
