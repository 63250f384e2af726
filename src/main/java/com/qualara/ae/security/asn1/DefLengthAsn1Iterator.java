/*
 * Ends the children of a definite-length parent once the parent's counted bytes reach its declared
 * end. For example, a parent with encodingLength 2 and length 10 gives toReach 12.
 */
package com.qualara.ae.security.asn1;

import java.io.IOException;
import java.io.InputStream;

public class DefLengthAsn1Iterator extends Asn1Iterator
{
	private final int toReach;

	DefLengthAsn1Iterator(Asn1 parent, InputStream is)
	{
		super(parent, is);

		toReach = parent.encodingLength() + parent.getLength();
	}

	@Override
	protected void check() throws Asn1Exception
	{
		// Zero or fewer bytes left means the content is used up, which hasNext reports as false.
		int bytesLeft = toReach - parent.encodingLength();
		
		if (bytesLeft <= 0)
			throw new Asn1Exception("Bad DER constructed encoding");

		try
		{
			lastTag = is.read();
	
			if (lastTag == -1)
			{
				lastTag = NONE;
				throw new Asn1Exception("Unexpected eof");
			}
		}
		catch (IOException eIO)
		{
			throw new Asn1Exception(eIO.toString());
		}
	}
}
