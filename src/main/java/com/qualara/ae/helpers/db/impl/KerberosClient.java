/*
 * Sets JVM-wide Kerberos system properties and performs a JAAS login. The constructor writes a
 * temporary JAAS configuration with a DbGssClient entry and points java.security.auth.login.config
 * at it. It then sets the krb5 and vendor-specific debug properties. login must come after
 * construction, since LoginContext reads that entry. Because these are system properties, all code
 * in the same JVM sees them. KerberosAuthenticationAction builds an initiating GSS credential for
 * a named user.
 */
package com.qualara.ae.helpers.db.impl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public class KerberosClient
{
    private static final Logger log=Logger.getLogger(KerberosClient.class);
    static String sep = System.getProperty("line.separator");
    /**
     * Identifier text that getUniversalObjectId turns into the Oid used as the credential
     * mechanism.
     */
    private static final String OID = "1.2.840.113554.1.2.2";
    private GSSContext gssContext = null;
    /**
     * Static, so each login call replaces the LoginContext shared by all instances.
     */
    static LoginContext peerLC = null;
    private byte[] ssoToken = null;
    private String JAAS_CONFIG = null;
    private String KRB5_CONFIG = null;
    /**
     * Name of the entry that createConfigFile writes and login looks up; the two must match.
     */
    private final String JAAS_APP_NAME = "DbGssClient";
    
    /**
     * debugMe is used verbatim in the JAAS file and the debug system properties, for example true
     * or false.
     */
    public KerberosClient(String debugMe) {
      setJAASConfigProperty(debugMe);
      setKrb5ConfigProperty();
      setDebugProperties(debugMe);
    }
    
    /**
     * Returns the authenticated Subject, or logs and returns null when login fails for any reason,
     * such as a missing configuration entry.
     */
    public Subject login() {
      try {          
          peerLC = new LoginContext(JAAS_APP_NAME);
          peerLC.login();
          return peerLC.getSubject();
      }
      catch(Exception e) {
          if(log.isEnabledFor(Level.ERROR)) {
            log.error("Unable to login\n"+e);
          }

          return null;
      }
      
    }
    
    private void setKrb5ConfigProperty() {
      // An already set krb5.conf property is left untouched; when neither KRB5_CONFIG nor the
      // property is set, only an error is logged.
      if((KRB5_CONFIG != null) && (System.getProperty("java.security.krb5.conf") == null)) {
        System.setProperty("java.security.krb5.conf", KRB5_CONFIG);
      } else if(System.getProperty("java.security.krb5.conf") == null) {
        if(log.isEnabledFor(Level.ERROR)) {
            log.error("Unable to set java.security.krb5.conf");
          }        
      }
    }
    
    private void setJAASConfigProperty(String isDebug) {
      // When called from the constructor JAAS_CONFIG is still null, so the second branch runs: the
      // temp file is created and the login-config property is set to its path whether or not it
      // was already set.
      if((JAAS_CONFIG != null) && (System.getProperty("java.security.auth.login.config")== null)) {
        System.setProperty("java.security.auth.login.config",JAAS_CONFIG);
      }
      else if(JAAS_CONFIG == null) {
        File config = createConfigFile(isDebug);

        String configFile = null;
        if(config != null) {
          configFile = config.getAbsolutePath();
          JAAS_CONFIG = configFile;
          System.setProperty("java.security.auth.login.config",configFile);
        } else {
          if(log.isEnabledFor(Level.ERROR)) {
              log.error("Unable to set java.security.auth.login");
            }        
        }
      }
    }
    
    private void setDebugProperties(String isDebug) {
      String java_vendor = System.getProperty("java.vendor");
  
      // The vendor text picks which debug properties are set; a JVM whose java.vendor lacks IBM
      // gets only sun.security.krb5.debug.
      if (java_vendor.contains("IBM"))
      {
        System.setProperty("com.ibm.security.jgss.debug", isDebug);
        System.setProperty("com.ibm.security.krb5.Krb5Debug", isDebug);
      }
      else
      {
        System.setProperty("sun.security.krb5.debug", isDebug);
      }
    } 
   
    private File createConfigFile(String isDebug) {
      File tempFile  = null;
      
      try {      
          String Java_vendor = System.getProperty("java.vendor");
          
          tempFile = File.createTempFile("spss_config", ".conf");
          // The file is deleted only at JVM exit, so the login-config property points at an
          // existing file for the life of the process.
          tempFile.deleteOnExit();
          BufferedWriter out = new BufferedWriter(new FileWriter(tempFile.getAbsolutePath()));
          // Example entry on a non-IBM JVM with debug true: DbGssClient {, the Krb5LoginModule
          // required line, useTicketCache=true, debug=true;, a blank line and };. The IBM branch
          // differs only in module class and the useDefaultCcache option.
          if (Java_vendor.contains("IBM"))
            {
            out.write(JAAS_APP_NAME + " {" + sep);
            out.write("com.ibm.security.auth.module.Krb5LoginModule " + " required" + sep);
            out.write("useDefaultCcache=true" + sep);
            out.write("debug="+isDebug + ";" + sep);
            out.write(sep +"};");
            }
          else
          {
            out.write(JAAS_APP_NAME + " {" + sep);
            out.write("com.sun.security.auth.module.Krb5LoginModule required" + sep);
            out.write("useTicketCache=true" + sep);
            out.write("debug="+isDebug + ";" + sep);
            out.write(sep +"};");
          }
          out.close();
          return tempFile;  
      }
      catch(IOException io) {
          
          // On any IOException this logs, prints the stack trace and returns null, which
          // setJAASConfigProperty then reports as an error.
          if(log.isEnabledFor(Level.ERROR)) {
              log.error("Unable to create JAAS login config file. You must specify property \"ClientProperties.AS_JAAS_CONFIG_FILE\"");
              }
          
          io.printStackTrace();
          return null;
      }
      
    }
    
    
    /**
     * Returns null if the identifier text cannot be parsed, so createCredential then receives a
     * null mechanism.
     */
    private Oid getUniversalObjectId() {
      Oid kerberosOid;
      try {
          kerberosOid = new Oid(OID);
      } catch (GSSException g) {
          kerberosOid = null;
      }

      return kerberosOid;
    }

    /**
     * Implements PrivilegedExceptionAction so it can run under Subject.doAs; run resolves
     * clientName as a user name and asks the manager for an initiate-only credential with
     * indefinite lifetime for the mechanism from getUniversalObjectId.
     */
    class KerberosAuthenticationAction implements PrivilegedExceptionAction {
        private String clientName;
        private GSSManager manager;
        
        public KerberosAuthenticationAction(GSSManager manager, String clientname) {
            clientName = clientname;
            this.manager = manager;
        }
        @Override
        public Object run() throws Exception, GSSException {
            try {	
                Oid krb5Oid = getUniversalObjectId();	
                GSSName peerClientName = manager.createName(clientName,
                                                GSSName.NT_USER_NAME);
                GSSCredential peerCredentials = manager.createCredential(
					peerClientName,
					GSSCredential.INDEFINITE_LIFETIME,
					krb5Oid, GSSCredential.INITIATE_ONLY);
                return peerCredentials;
            }
            catch (GSSException ge) {
            	// GSS and other exceptions are each logged twice at error, once as message text
            	// and once as the exception, then rethrown unchanged.
            	if(log.isEnabledFor(Level.ERROR)) {
            	  log.error("GSS Exception " + ge.getMessage());
            	}
            	if(log.isEnabledFor(Level.ERROR)) {
              log.error(ge);
            	}            	
            	throw ge;
            }
            catch (Exception e) {
            	if(log.isEnabledFor(Level.ERROR)) {
                log.error("Exception " + e.getMessage());
            	}
            	if(log.isEnabledFor(Level.ERROR)) {
                log.error(e);
            	}            	
            	throw e;
            }
        }	
    }	
    
   
    public static void main(String args[]) throws Exception
    {
    }

}
