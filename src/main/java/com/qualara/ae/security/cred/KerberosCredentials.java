/*
 * Holds a Kerberos token for a consumer, either given directly or extracted from a GSS-API token
 * with the ASN.1 decoder. Extraction decodes the application-class [0] wrapper and checks its
 * mechanism OID. For SPNEGO, it requires Kerberos in the offered mechanism list before taking the
 * mechanism token bytes. A decoding failure leaves the ticket null.
 */
package com.qualara.ae.security.cred;

import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.asn1.Asn1;
import com.qualara.ae.security.asn1.Asn1Decoder;
import com.qualara.ae.security.asn1.Asn1Exception;

public class KerberosCredentials implements Credentials
{
	private Consumer consumer;
    private byte[] ticketGrantingTicket = null;
    private String trustedSource = null;
    private static final String SpnegoOidString = "1.3.6.1.5.5.2";
    private static final String KRB5OidString = "1.2.840.113554.1.2.2";
    private static final String preferredMech = KRB5OidString;

    public KerberosCredentials(Consumer consumer, byte[] ticketGrantingTicket) 
    {
    	this.consumer = consumer;
        this.ticketGrantingTicket = ticketGrantingTicket;
    }
    
	/**
	 * When genTicket is false, the ticket stays null.
	 */
	public KerberosCredentials(Consumer consumer, byte[] spegoToken, boolean genTicket) 
    {
		this.consumer = consumer;
		if( genTicket ) 
		{
			this.ticketGrantingTicket = getTgtFromSpengoToken(spegoToken);
		}
    }
	
	public String getEntityName() 
	{
		return null;
	}

	public Consumer getConsumer() 
	{
		return consumer;
	}
	public String getTrustedSource() 
	{
		return trustedSource;
	}
	
    public byte[] getKerberosTGT() 
    {
        return ticketGrantingTicket;
    }

    /**
     * An Asn1Exception is printed and turned into a null result instead of being thrown.
     */
    private byte[] getTgtFromSpengoToken(byte[] spegoToken) 
    {
    	byte[] ticketGrantingTicket = null;
    	try
        {
			ticketGrantingTicket = unwrapKerberosToken(spegoToken);
		}
		catch (Asn1Exception e)
		{
			e.printStackTrace();
		}
    	
    	return ticketGrantingTicket;
    }
    
    /**
     * Returns the Kerberos token bytes. It returns null when the OID is unknown, Kerberos is not
     * offered, or context tag [2] does not come next.
     */
    private static byte[] unwrapKerberosToken( byte[] arrayByte ) throws Asn1Exception
    {
    	Asn1 seqAsn1 = Asn1Decoder.readImplicitSequence(arrayByte, 0x40, 0x00);
    	
    	String theOid = seqAsn1.getOid();

    	boolean spengoEncapsulation =  theOid.equals(SpnegoOidString);
    	
    	// If it's not SPNEGO, accept it only as a bare Kerberos token
        if (!spengoEncapsulation) 
        {
            if (theOid.equals(KRB5OidString)) 
            {
                // A bare Kerberos token is returned unchanged, with its wrapper still included.
                return arrayByte;
            }

            // Cannot determine if it's Kerberos or not
            return null;
        }
    	
    	// Read in NegTokenInit
        seqAsn1 = seqAsn1.getSequence(0);
    	 
        boolean containsPreferredMech = false;
	    
	    // Read in (framed) sequence of mech types offered by client
        if (seqAsn1.nextTag(0x80,0x00) )
        {
			byte[] mechTokensBytes = seqAsn1.getDEREncoding(0);
			Asn1 mechTokens = Asn1Decoder.readSequence(mechTokensBytes);
	
			// Read in the sequence of mech oids
	
			String mechOid = null;
			while (mechTokens.hasNext())
			{
			    mechOid = mechTokens.getOid();
			    if (matchesPreferredMech(mechOid))
			    {
					containsPreferredMech = true;
					break;
			    }
			}
		}
        
        // If client does not offer preferred mech, return
		if( ! containsPreferredMech)
            return null;

		byte [] kerbTicket = null;

		// Only the next pending tag is checked, so the token is taken only when tag [2] comes
		// next.
		if (seqAsn1.nextTag(0x80,0x02) )
		{
			kerbTicket = seqAsn1.getOctetString(2);
		}
						
    	return kerbTicket;
    }

    /**
     * Returns true only for the Kerberos OID, because preferredMech is fixed to that constant.
     */
    private static boolean matchesPreferredMech(String oid)
    {
		return oid.equals(KRB5OidString) ||
			(preferredMech.equals(KRB5OidString) && (KRB5OidString.equals(oid)));
    }
}
