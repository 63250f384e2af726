/*
 * Obtains a Kerberos initial security-context token for a remote service through JAAS login and
 * the GSS-API. The constructor resolves configuration from the supplied properties and sets
 * JVM-wide system properties: the JAAS config location, krb5.conf and the debug flags. When no
 * JAAS file is given, it writes a temporary one. These properties must be in place before login(),
 * because LoginContext reads them. login() authenticates, then getKerberosSSOToken acquires
 * initiator credentials inside Subject.doAs and produces the first context token for the service
 * principal. logOff() undoes both steps. Login state lives in the static peerLC, shared across
 * instances, while gssContext belongs to each instance.
 */
package com.qualara.ae.client.remote;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.Principal;
import java.security.PrivilegedExceptionAction;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.login.LoginContext;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public class KerberosClient{

    private static final Logger log = LogManager.getLogger(KerberosClient.class);
    /**
     * Line terminator used for every line of the generated JAAS configuration file.
     */
    static String sep = System.getProperty("line.separator");
    /**
     * Kerberos v5 mechanism OID, turned into an Oid by getUniversalObjectId for both credential
     * and context creation.
     */
    private static final String OID = "1.2.840.113554.1.2.2";
    /**
     * Set by getKerberosSSOToken and disposed by logOff; it stays null until a token has been
     * produced.
     */
    private GSSContext gssContext = null;

    /**
     * Static, so every instance shares one login; each login() replaces it, and logOff() logs out
     * whichever context was stored last.
     */
    static LoginContext peerLC = null;
    private byte[] ssoToken = null;
    private Properties props;
    private String JAAS_CONFIG = null;
    private String KRB5_CONFIG = null;
    private String KRB5_SPN = null;

    /**
     * Names of the four JAAS entries written by createJaasConfigFile, all with identical options;
     * login() uses only LOGIN_AS_REMOTE_CLIENT.
     */
    private static final String LOGIN_AS_REMOTE_CLIENT = "AnalyticServerGssClient"; 
    private static final String LOGIN_MODELER_CLIENT = "ModelerSsoClient"; 
    private static final String LOGIN_REPOSITORY_CLIENT = "JGSSClient"; 
    private static final String LOGIN_JDBC_DRIVER = "JDBC_DRIVER_01";
    
    /**
     * debugMe is written verbatim as the JAAS "debug=" option and into the vendor debug system
     * properties. JAAS_CONFIG must be resolved before setJaaSConfigProperty runs, and KRB5_SPN
     * must be read before setKrb5ServicePrincipalName decides whether to default it.
     */
    public KerberosClient(Properties prop, String debugMe) {
        props = prop;
        setproperty_JAAS_CONFIG(); 
        setJaaSConfigProperty(debugMe); // JAAS_CONFIG/property java.security.auth.login.config
        
        KRB5_CONFIG = props.getProperty("kerberos-krb5-conf");
        setKrb5ConfigProperty();  // java.security.krb5.conf
        
        KRB5_SPN = props.getProperty("kerberos-krb5-spn");
        setKrb5ServicePrincipalName();
        setDebugProperties(debugMe);
    }    

    
    /**
     * Retrieve the location of the JAAS configuration file, if it is set, and then compare it to the predefined ignore value. If the values are equal, return null, otherwise, return the value itself.
     * 
     */
    private void setproperty_JAAS_CONFIG() {
        // A value of "ignore" (any case), an empty string or a missing property all leave
        // JAAS_CONFIG null, which later makes the constructor generate a temporary config file.
        String valueCheck = props.getProperty("kerberos-jaas-conf");
        if (valueCheck != null && valueCheck.equalsIgnoreCase("ignore")) {
            JAAS_CONFIG = null;
        }
        else if (valueCheck != null && valueCheck.length() == 0) {
            JAAS_CONFIG = null;
        }
        else {
            JAAS_CONFIG = valueCheck;
        }
    }


    /**
     * Returns the first GSS context token, or null when login or context creation fails for any
     * reason; failures are only logged here.
     */
    public byte[] login() {
        Subject subject;
        try {
            // The entry name is looked up in the configuration named by
            // java.security.auth.login.config, which the constructor set.
            peerLC = new LoginContext(LOGIN_AS_REMOTE_CLIENT);
            peerLC.login();
            subject = peerLC.getSubject();
            ssoToken = getKerberosSSOToken(subject);
            return ssoToken;
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Secure Context not be established.\n" + e.getMessage());
            }
        }
        return null;
    }


    /**
     * Logout and dispose happen only when both a login and a context exist, that is after a
     * successful getKerberosSSOToken. The cached token is cleared in every case.
     */
    public void logOff() {
        if (gssContext != null && peerLC != null) {
            try {
                // If logout throws, dispose is skipped, and the exception is only logged.
                peerLC.logout();
                gssContext.dispose();
            }
            catch (Exception e) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("logoff Exception " + e.getMessage());
                }
            }
        }
        ssoToken = null;
    }
    
    /**
     * 
     * A call back to the kerberos authentication
     *
     */
    class KerberosAuthenticationAction implements PrivilegedExceptionAction {
        private String clientName = null;
        private GSSManager manager = null;

        public KerberosAuthenticationAction(GSSManager manager, String clientname) {
            this.clientName = clientname;
            this.manager = manager;
        }

        @Override
        public Object run() throws Exception, GSSException {
            try {
                Oid krb5Oid = getUniversalObjectId();
                GSSName peerClientName = manager.createName(clientName, GSSName.NT_USER_NAME);

                // Create a GSSCredential representing the client's credentials
                GSSCredential peerCredentials = manager.createCredential(peerClientName, GSSCredential.INDEFINITE_LIFETIME, krb5Oid, GSSCredential.INITIATE_ONLY);

                return peerCredentials;
            }
            catch (GSSException ge) {
                // Both branches log and then rethrow, so Subject.doAs passes the failure on to
                // getKerberosSSOToken.
                if (log.isEnabled(Level.ERROR)) {log.error("GSS Exception " + ge.getMessage());}
                if (log.isEnabled(Level.ERROR)) {log.error(ge);}
                throw ge;    
            }
            catch (Exception e) {
                if (log.isEnabled(Level.ERROR)) {log.error("Exception " + e.getMessage());}
                if (log.isEnabled(Level.ERROR)) {log.error(e);}
                throw e;
            }
        }
    }
    
    /**
     * 
     * @param Subject that contains object like TGT
     * @return a token that was encoded to SSO
     */
    public byte[] getKerberosSSOToken(Subject subject) throws Exception {
        byte[] token = null;
        byte[] returnToken = null;
        try {
            // If the subject has several principals, the name of the last one iterated is used.
            String clientName = getSubjectUserName(subject);
            GSSManager manager = GSSManager.getInstance();
            
            Oid oid = getUniversalObjectId();
            GSSCredential clientCreds;
            clientCreds = (GSSCredential)Subject.doAs(subject, new KerberosAuthenticationAction(manager, clientName));
            
            // The SPN string, for example "HTTP/host1", is parsed with the user-name type, not a
            // host-based service name type.
            GSSName remotePeerName = manager.createName(KRB5_SPN, GSSName.NT_USER_NAME);
            gssContext = manager.createContext(remotePeerName, oid, clientCreds, GSSContext.INDEFINITE_LIFETIME);

            // Confidentiality and delegation must be requested before initSecContext is called.
            // The delegation check below only logs; it does not stop token creation.
            gssContext.requestConf(true);
            gssContext.requestCredDeleg(true);
            
            if (!gssContext.getCredDelegState()) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Unable to set credential delegation property");
                }
            }
            
            // An empty input token is passed because the initiator has received nothing from the
            // server yet; the returned bytes are the token to send.
            byte[] byteToken = new byte[0];
            returnToken = gssContext.initSecContext(byteToken, 0, byteToken.length);
            token = returnToken;
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Unable to establish secure Context not established");
            }
            // Rethrown after logging, so login() catches it and returns null.
            e.printStackTrace();
            throw e;
        }
        return token;
    }

    
    /**
     * Sets the location of the Kerberos configuration file.
     * 
     */
    private void setKrb5ConfigProperty() {
        // A krb5.conf path from the properties is applied only when the JVM property is unset, so
        // an existing setting wins. An error is logged only when neither source gives a value.
        if (KRB5_CONFIG != null && System.getProperty("java.security.krb5.conf") == null) {
            System.setProperty("java.security.krb5.conf", KRB5_CONFIG);
        }
        else {
            if (System.getProperty("java.security.krb5.conf") == null) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Unable to set \"java.security.krb5.conf\". Correct the error and try again.");
                }
            }

        }
    }

    
    /**
     * Sets the location of the JAAS configuration file.
     * 
     */
    private void setJaaSConfigProperty(String isDebug) {
        // A configured path is applied only when the system property is unset. If JAAS_CONFIG is
        // null, however, the generated temporary file overwrites any existing value; for example,
        // kerberos-jaas-conf="ignore" always replaces it with the generated file's path.
        if (JAAS_CONFIG != null && System.getProperty("java.security.auth.login.config") == null) {
            System.setProperty("java.security.auth.login.config", JAAS_CONFIG);
        }
        else if (JAAS_CONFIG == null) {
            final File config = this.createJaasConfigFile(isDebug);
            if (config != null) {
                JAAS_CONFIG = config.getAbsolutePath();
                System.setProperty("java.security.auth.login.config", JAAS_CONFIG);
            }
            else {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Unable to set \"java.security.auth.login.config\". Correct the error and try again.");
                }
            }
        }
    }

    
    /**
     * Assigns the string value to the <code>KRB5_SPN</code> variable for the service principal name of the REST service. If kerberos-krb5-spn is not defined, sets the value to "HTTP/" and then appends the REST service server name.
     * 
     */
    private void setKrb5ServicePrincipalName() {
        // An explicit kerberos-krb5-spn is kept as is. Otherwise server "host1" yields
        // "HTTP/host1", and a missing server property yields "HTTP/null".
        if (KRB5_SPN != null) {
            return;
        }
        final String server = props.getProperty("server");
        KRB5_SPN = "HTTP/" + server;
        if (log.isEnabled(Level.ERROR)) {
            log.error("Setting spn to default value=" + KRB5_SPN + " .You must specify correct value using \"ClientProperties.AS_KRB5_SPN\" property.");
        }
    }


    private void setDebugProperties(String isDebug) {
        // Checks java.vendor, whereas createJaasConfigFile checks java.vm.vendor, so the two
        // checks can choose differently.
        final String java_vendor = System.getProperty("java.vendor");
        if (java_vendor.contains("IBM")) {
            System.setProperty("com.ibm.security.jgss.debug", isDebug);
            System.setProperty("com.ibm.security.krb5.Krb5Debug", isDebug);
        }
        else {
            System.setProperty("sun.security.krb5.debug", isDebug);
        }    
    }
    
    /**
     * Creates a temporary JAAS configuration file for Sun/Oracle and IBM JDKs.
     * 
     * @return the created file, or null if an I/O error occurs.
     */
    private File createJaasConfigFile(String isDebug) {
        // Sun or Oracle VMs get the Sun Krb5LoginModule, which reads the ticket cache without
        // prompting. IBM VMs get the IBM module with the default credential cache. Any other
        // vendor gets an empty option body, so the four entries are written with no login module.
        final StringBuffer option = new StringBuffer();
        final String jvm_vendor = System.getProperty("java.vm.vendor");

        if (!(jvm_vendor.toUpperCase().contains("SUN") || jvm_vendor.toUpperCase().contains("ORACLE"))) {
            if (jvm_vendor.toUpperCase().contains("IBM")) {
                option.append("com.ibm.security.auth.module.Krb5LoginModule required" + sep);
                option.append("useDefaultCcache=true" + sep);
                option.append("debug="+isDebug+";" + sep);
            }
        }
        else {
            option.append("com.sun.security.auth.module.Krb5LoginModule required" + sep);
            option.append("doNotPrompt=true" + sep);
            option.append("useTicketCache=true" + sep);
            option.append("debug="+isDebug+";" + sep);
        }

        try {
            // The file gets a unique temporary name and is scheduled for deletion when the JVM
            // exits, so it lasts only for this process.
            final File jaasCfg = File.createTempFile("spss_jaas_config", ".conf");
            jaasCfg.deleteOnExit();
            final BufferedWriter writer = new BufferedWriter(new FileWriter(jaasCfg.getAbsolutePath()));
            
            // Each entry has the form name{ options };. The option text ends in ";", which closes
            // the module line inside each entry.
            writer.write(LOGIN_AS_REMOTE_CLIENT);
            writer.write("{" + sep);
            writer.write(option.toString());
            writer.write("};" + sep);

            writer.write(LOGIN_MODELER_CLIENT);
            writer.write("{" + sep);
            writer.write(option.toString());
            writer.write("};" + sep);

            writer.write(LOGIN_REPOSITORY_CLIENT);
            writer.write("{" + sep);
            writer.write(option.toString());
            writer.write("};" + sep);

            writer.write(LOGIN_JDBC_DRIVER);
            writer.write("{" + sep);
            writer.write(option.toString());
            writer.write("};" + sep);

            writer.close();
            return jaasCfg;
        }
        catch (final IOException io) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Unable to create JAAS login config file.");
            }
            io.printStackTrace();
            return null;
        }
    }


    /**
     * A Utility to retrieve the security credentials in a string format.
     * 
     * @param inSubject
     * @return security credentials in a string format about the subject
     */

    private static String getSubjectInformation(Subject inSubject) {
        // Lists only KerberosTicket private credentials. A server name starting with "krbtgt"
        // marks a ticket-granting ticket, and any other name is reported as a service ticket. No
        // newline follows the session key, so the next ticket's header continues on the same line.
        StringBuffer sb = new StringBuffer();

        sb.append("Displaying all Private Credentials:\n");
        Set<Object> creds = inSubject.getPrivateCredentials(Object.class);
        Iterator<Object> i = creds.iterator();
        while (i.hasNext()) {
            Object cred = i.next();
            if (cred instanceof KerberosTicket) {
                //  getting KerberosTicket
                KerberosTicket ticket = (KerberosTicket) cred;
                if (!ticket.getServer().getName().startsWith("krbtgt")) {
                    sb.append(">>>> AS ticket: \n");
                    sb.append("Principal Name=" + ticket.getServer().getName() + "\n");
                    sb.append("Domain=" + ticket.getServer().getRealm() + "\n");
                    sb.append("Authorized time=" + ticket.getAuthTime() + "\n");
                    sb.append("Expiration time=" + ticket.getEndTime() + "\n");
                    sb.append("Session Key = " + ticket.getSessionKey());
                }
                else {
                    sb.append(">>>>> TGT Principal=" + ticket.getServer().getName() + "\n");
                    sb.append("Domain=" + ticket.getServer().getRealm() + "\n");
                    sb.append("Authorized time=" + ticket.getAuthTime() + "\n");
                    sb.append("Expiration time=" + ticket.getEndTime() + "\n");
                    sb.append("Session Key = " + ticket.getSessionKey());
                }
            }
        }
        return sb.toString();

    }


    /**
     * A Utility to get  the name kerberos userName  from subject
     * 
     * @param Subject
     *            that contains object like TGT
     * @return userNAme user name of the subject
     */
    private String getSubjectUserName(Subject inSubject) {
        // Returns the empty string for a null subject or one with no principals. Otherwise it
        // returns the name of the last principal the iterator yields.
        String name = "";
        if (inSubject != null) {
            Iterator<Principal> iter = inSubject.getPrincipals().iterator();
            while (iter.hasNext()) {
                Principal p = (Principal) iter.next();
                name = p.getName();
            }
        }
        return name;
    }


    

    //  kerberos OID 1.2.840.113554.1.2.2
    private Oid getUniversalObjectId() {
        // Returns null only if the constant cannot be parsed as an Oid; callers pass the result on
        // without checking it.
        Oid kerberosOid = null;
        try {
            kerberosOid = new Oid(OID);
        }
        catch (GSSException g) {
            kerberosOid = null;
        }
        return kerberosOid;
    }


    public static void main(String[] args) throws Exception {
    }

}
