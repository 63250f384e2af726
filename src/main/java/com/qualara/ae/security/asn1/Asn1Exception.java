/*
 * Checked exception carrying the message of an ASN.1 decoding failure.
 */
package com.qualara.ae.security.asn1;

public class Asn1Exception extends Exception
{
	private static final long serialVersionUID = -3058636561394537883L;
	
	public Asn1Exception(String what)
	{
		super(what);
	}
}
