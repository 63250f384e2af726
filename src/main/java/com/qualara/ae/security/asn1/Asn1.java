package com.qualara.ae.security.asn1;

import java.io.IOException;
import java.io.InputStream;

/**
 * One element of a BER/DER encoding, read from a stream as its content is asked for. The element
 * counts the bytes read for it, and hands the count on to the element that holds it, so that a
 * definite-length element knows where its content ends.
 */
public class Asn1
{
	private final int tag;
	private final int length;
	private final Asn1 parent;
	private final InputStream is;
	private int count = 0;
	private Asn1Iterator iterator;

	/**
	 * An element whose tag has just been read from the stream; its length is read next.
	 */
	Asn1(int tag, Asn1 parent, InputStream is) throws IOException
	{
		this.tag = tag;
		this.parent = parent;
		this.is = is;
		// Counts the tag byte already read, before the length, so this element and its parents
		// include it.
		increment();
		this.length = Asn1Decoder.readLength(this, is);
	}

	/**
	 * An element whose tag and length have already been read and counted.
	 */
	Asn1(int tag, int length, Asn1 parent, InputStream is)
	{
		this.tag = tag;
		this.length = length;
		this.parent = parent;
		this.is = is;
	}

	int getTag()
	{
		return tag;
	}

	/**
	 * The length of the content, -1 for an indefinite length.
	 */
	int getLength()
	{
		return length;
	}

	/**
	 * The bytes of this element read so far.
	 */
	int encodingLength()
	{
		return count;
	}

	void increment()
	{
		increment(1);
	}

	void increment(int n)
	{
		// Each byte is counted in this element and in every element above it, so a parent's count
		// covers its nested encodings.
		count += n;
		if (parent != null)
			parent.increment(n);
	}

	/**
	 * Counts the end-of-contents octets that close an indefinite-length content.
	 */
	void end()
	{
		// The end-of-contents marker is two zero octets.
		increment(2);
	}

	Asn1Iterator iterator()
	{
		// Made once and kept, so each read goes on where the last one stopped in the content.
		if (iterator == null)
		{
			// A negative length means the content length is indefinite.
			if (length < 0)
				iterator = new IndefLengthAsn1Iterator(this, is);
			else
				iterator = new DefLengthAsn1Iterator(this, is);
		}
		return iterator;
	}

	public boolean hasNext()
	{
		return iterator().hasNext();
	}

	/**
	 * Whether the next element of the content has the given class and number.
	 */
	public boolean nextTag(int class_, int number_) throws Asn1Exception
	{
		return iterator().nextTag(class_, number_);
	}

	/**
	 * Reads the next element of the content as an OBJECT IDENTIFIER, in dotted form.
	 */
	public String getOid() throws Asn1Exception
	{
		// Universal class 0x00, tag number 6.
		byte[] value = iterator().readValue(0x00, 0x06);
		if (value.length == 0)
			throw new Asn1Exception("Empty object identifier");

		StringBuilder sb = new StringBuilder();
		int first = value[0] & 0xFF;
		// The first octet holds the first two arcs as 40 * X + Y, with X at most 2: 42 gives 1.2
		// and 85 gives 2.5.
		sb.append(Math.min(first / 40, 2)).append('.').append(first - 40 * Math.min(first / 40, 2));
		long sub = 0;
		for (int i = 1; i < value.length; ++i)
		{
			int b = value[i] & 0xFF;
			// Base 128, where a set high bit means more bytes follow: 0x86 0x48 gives 6 * 128 + 72
			// = 840.
			sub = (sub << 7) | (b & 0x7F);
			if ( (b & 0x80) == 0)
			{
				sb.append('.').append(sub);
				sub = 0;
			}
		}
		return sb.toString();
	}

	/**
	 * Reads the next element, explicitly tagged [number], and returns the SEQUENCE it holds.
	 */
	public Asn1 getSequence(int number) throws Asn1Exception
	{
		// 0x10 is the universal tag number of SEQUENCE.
		return explicit(number).iterator().readAsn1(0x00, 0x10);
	}

	/**
	 * Reads the next element, explicitly tagged [number], and returns the DER encoding of the
	 * element it holds.
	 */
	public byte[] getDEREncoding(int number) throws Asn1Exception
	{
		return explicit(number).iterator().readDEREncoding();
	}

	/**
	 * Reads the next element, explicitly tagged [number], and returns the value of the OCTET
	 * STRING it holds.
	 */
	public byte[] getOctetString(int number) throws Asn1Exception
	{
		// 0x04 is the universal tag number of OCTET STRING.
		return explicit(number).iterator().readValue(0x00, 0x04);
	}

	private Asn1 explicit(int number) throws Asn1Exception
	{
		// 0x80 is the context-specific class, so this reads the element tagged [number].
		return iterator().readAsn1(0x80, number);
	}
}
