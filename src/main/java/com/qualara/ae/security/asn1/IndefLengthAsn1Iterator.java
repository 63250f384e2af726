/*
 * Ends the children of an indefinite-length parent at the end-of-contents marker, which is two
 * 0x00 bytes in place of a tag and length.
 */
package com.qualara.ae.security.asn1;

import java.io.IOException;
import java.io.InputStream;

public class IndefLengthAsn1Iterator extends Asn1Iterator
{
	private boolean done = false;

	IndefLengthAsn1Iterator(Asn1 parent, InputStream is)
	{
		super(parent, is);
	}

	@Override
	protected void check() throws Asn1Exception
	{
		// Once the marker has been read, done makes later calls fail without reading more bytes.
		if (done)
			throw new Asn1Exception("End-of-content Octets reached");
		
		try
		{
			lastTag = is.read();
	
			// A 0x00 tag followed by a nonzero byte is not the marker and is rejected.
			if ( (byte)lastTag == (byte)0x00)
			{
				int nextByte = is.read();
	
				if (nextByte == -1)
				{
					lastTag = NONE;
					throw new Asn1Exception("Unexpected eof");
				}
	
				if (nextByte == 0x00)
				{
					lastTag = NONE;
					done = true;
					throw new Asn1Exception("End-of-octets reached");
				}
				else
					throw new Asn1Exception("Bad (tag, length) = (0, " + nextByte + ')');
			}
		}
		catch (IOException eIO)
		{
			throw new Asn1Exception(eIO.toString());
		}
	}
}
