package com.qualara.ae.security.tokens;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;

import javax.security.auth.kerberos.KerberosTicket;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Objects of this class encapsulate the Kerberos ticket associated with a user.
 * 
 */
public class KerberosAuthenticationToken implements AuthenticationToken {

	private static final Logger log = Logger.getLogger(KerberosAuthenticationToken.class);

	private KerberosTicket kerberosTkt = null;
	private String         strKerberosTkt = null;
	
	/**
	 * Constructor  
	 * 
	 * @param kerberosTkt 		a Kerberos ticket
	 */
	public KerberosAuthenticationToken (KerberosTicket kerberosTkt) {
		this.kerberosTkt = kerberosTkt;
        // The string form is computed once here; later changes to the ticket do not update it.
        this.strKerberosTkt = this.setStringKerberosTicket(kerberosTkt);
	}
	
	/**
	 * Returns the Kerberos ticket associated with this token.
	 * 
	 * @return the Kerberos ticket for a user.
	 */
	public KerberosTicket getKerberosAuthenticationToken() {
		return kerberosTkt;
	}
	
	/**
	 * Returns the serialized, Base64 encoded form of the Kerberos ticket, or null if it could not be created.
	 * 
	 * @return a string representation of the Kerberos ticket for a user.
	 */
	public String getSerializedKerberosAuthenticationToken() {
		return strKerberosTkt;
	}
	
	
    /**
     * Returns null on any failure, which the getter passes straight to callers.
     */
    private String setStringKerberosTicket(Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        byte[] bytesKerberosTicket;
        String encodedStrKerberosTicket = null;
        try {
            oos = new ObjectOutputStream(baos);
            // Writes the ticket with Java serialization, so its class must be Serializable or an
            // IOException is logged and null returned.
            oos.writeObject(object);
        } catch (IOException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error writing KerberosTicket to an ObjectOutputStream", e);
            }
            return null;
        }
        // serialize to byte array
        bytesKerberosTicket = baos.toByteArray();
        Base64 base64 = new Base64(0);                  // passing 0 prevents a newline from getting added to the encoded string
        try {
            // the ticket is Base64 encoded twice
            encodedStrKerberosTicket = new String(Base64.encodeBase64(base64.encodeToString(bytesKerberosTicket).getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error creating serialized KerberosTicket", e);
            }
            return null;
        }
        return encodedStrKerberosTicket;
    }
}
