/*
 * Acquires a Kerberos v5 credential for a named user through the supplied GSSManager, as a
 * privileged action whose run returns that credential.
 */
package com.qualara.ae.client.remote;

import java.security.PrivilegedExceptionAction;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

class KerberosAuthenticationAction implements PrivilegedExceptionAction {

  
    private String clientName;
    private  GSSManager manager ;

    public KerberosAuthenticationAction( GSSManager manager, String clientname) {
        this.clientName = clientname;
        this.manager = manager;

    }

    @Override
    public Object run() throws Exception, GSSException {
    	
    	try { 
	       
	       
	       Oid krb5Oid = new Oid("1.2.840.113554.1.2.2"); // Oid of Kerberos v5 MECH
		   // NT_USER_NAME makes the manager treat the client name as a user name rather than a
		   // service name.
		   GSSName        myClientName = this.manager.createName(clientName,GSSName.NT_USER_NAME);
		   // Integer.MAX_VALUE equals GSSCredential.INDEFINITE_LIFETIME, which asks for the
		   // longest lifetime. INITIATE_ONLY lets the credential start security contexts but not
		   // accept them.
		   GSSCredential  myCred = this.manager.createCredential(myClientName,
                                                Integer.MAX_VALUE,
                                                krb5Oid,
                                                GSSCredential.INITIATE_ONLY);
		  return myCred;
     } catch (GSSException ge ){
    	// Both handlers print the failure to standard output and rethrow the same exception
    	// unchanged.
    	System.out.println(">>> GSSClient... GSS Exception " + ge.getMessage() );
    	System.out.println(ge) ;
    	throw ge;
     }
     catch (Exception e) {
       	System.out.println(">>> GSSClient... Exception " + e.getMessage() );
       	System.out.println(e) ;
    	throw e;
     }
  
       
       
    }
   }
