/*
 * Walks the child elements of a parent Asn1 one tag at a time, with one byte of lookahead held in
 * lastTag. Subclasses supply check, which reads the next tag byte or throws when the children end;
 * hasNext and nextTag turn that throw into false. The read methods clear lastTag and hand the tag
 * to Asn1Decoder, which reads the rest of the element.
 */
package com.qualara.ae.security.asn1;

import java.io.InputStream;

public abstract class Asn1Iterator
{
	/**
	 * This value lies outside the 0 to 255 range of a read byte, so it marks that no tag is
	 * pending.
	 */
	static final int NONE = 0xFF00;

	protected Asn1 parent;
	protected InputStream is;
	protected int lastTag = NONE;

	protected Asn1Iterator(Asn1 parent, InputStream is)
	{
		this.parent = parent;
		this.is = is;
	}

	protected abstract void check() throws Asn1Exception;

	/**
	 * When no tag is pending, this reads one into lastTag, so calling it advances the stream by a
	 * byte.
	 */
	boolean hasNext()
	{
		try
		{
			if (lastTag != NONE)
			{
				return true;
			}
			else
				check();

			return true;
		}
		catch (Asn1Exception eAsn1)
		{
			return false;
		}
	}

	boolean nextTag(int class_, int number_) throws Asn1Exception
	{
		if (lastTag == NONE)
		{
			try
			{
				check();
			}
			catch (Asn1Exception eAsn1)
			{
				return false;
			}
		}

		if (class_ == (lastTag & 0xC0) && number_ == (lastTag & 0x1F))
			return true;
		else
			return false;
	}

	byte[] readDEREncoding() throws Asn1Exception
	{
		if (lastTag == NONE)
			check();

		int tag = lastTag;
		lastTag = NONE;

		byte[] bytes = Asn1Decoder.readDEREncoding(parent, true, tag, is);
	
		return bytes;
	}

	Asn1 readAsn1(int class_, int number_) throws Asn1Exception
	{
		if (lastTag == NONE)
			check();

		int tag = lastTag;
		lastTag = NONE;

		Asn1 value = Asn1Decoder.readAsn1(parent, tag, is);

		return value;
	}

	byte[] readValue(int class_, int number_) throws Asn1Exception
	{
		if (lastTag == NONE)
			check();

		int tag = lastTag;
		lastTag = NONE;

		byte[] bytes = Asn1Decoder.readValue(parent, tag, is);
		
		return bytes;
	}
}
