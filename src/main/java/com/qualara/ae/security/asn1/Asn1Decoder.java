/*
 * Decodes BER/DER-encoded ASN.1 from byte arrays or streams by reading a tag byte, a length and
 * then the content. The public entry points check the outer tag and then pass the stream to the
 * Asn1 constructor. The package-level readDEREncoding, readAsn1 and readValue read one child
 * element after an iterator has already consumed its tag byte. When a parent Asn1 is given,
 * consumed bytes are reported through its increment methods. Only single-byte tags are read, and
 * stream failures are rethrown as Asn1Exception.
 */
package com.qualara.ae.security.asn1;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Asn1Decoder
{
	/**
	 * Only the class bits (0xC0) and the low five number bits are compared, and the constructed
	 * bit 0x20 is ignored, so 0x30 passes for class 0x00, number 0x10.
	 */
	private static int readTag(int class_, int number_, InputStream is) throws Asn1Exception
	{
		try
		{
			int tag = readTag(is);
	
			if (!((class_ == (tag & 0xC0)) && (number_ == (tag & 0x1F))))
				throw new Asn1Exception("Bad tag encountered: " + tag);
			
			return tag;
		}
		catch (IOException eIO)
		{
			throw new Asn1Exception("Decoding error: " + eIO.getMessage());
		}
	}

	private static Asn1 readAsn1(int class_, int number_, InputStream is)
		throws Asn1Exception
	{
		int tag = readTag(class_, number_, is);

		return readAsn1(null, tag, is);
	}

	public static Asn1 readSequence(byte[] encoding) throws Asn1Exception
	{
		return readSequence(new ByteArrayInputStream(encoding));
	}

	public static Asn1 readSequence(InputStream is) throws Asn1Exception
	{
		// Universal class 0x00 with number 0x10 is SEQUENCE. The tag byte is consumed here and
		// passed to Asn1 as a value, so Asn1 starts reading at the length.
		int tag = readTag(0x00, 0x10, is);
		
		return readAsn1(null, tag, is);
	}

	public static Asn1 readImplicitSequence(byte[] encoding, int class_, int number_) throws Asn1Exception
	{
		return readAsn1(class_, number_, new ByteArrayInputStream(encoding));
	}

	/**
	 * Returns the full tag-length-value bytes of one element, copying each byte as it is read, so
	 * a nested element can be decoded again on its own. With skipTag set, the caller has already
	 * read the tag and passes it in.
	 */
	static byte[] readDEREncoding(Asn1 parent, boolean skipTag, int tag,
			InputStream is)
		throws Asn1Exception	
	{
		try
		{
			ByteArrayOutputStream baOutputStream = new ByteArrayOutputStream();
			int n;

			if (!skipTag)
			{
				if ( (n = readTag(is)) == -1)
					throw new Asn1Exception("Unexpected end of stream encountered");
			}
			else
				n = tag;

			// The tag byte is counted against the parent even when an iterator read it earlier.
			baOutputStream.write(n);
			if (parent != null)
				parent.increment();

			if ( (n = is.read()) == -1)
				throw new Asn1Exception("Unexpected end of stream encountered");

			baOutputStream.write(n);
			if (parent != null)
				parent.increment();

			byte b = (byte)(n & 0xFF);
			// A lone 0x80 marks indefinite length, which DER forbids.
			if (b == (byte)0x80)
				throw new Asn1Exception("Not a DER encoding");
			int length = 0;

			if ( (b & 0x80) == 0x00)
			{
				length = b;
			}
			else
			{
				// In the long form, the low seven bits give the number of big-endian length bytes.
				// For example, 0x82 0x01 0x2C gives 2 bytes and a length of 0x012C = 300.
				int nBytesOfLength = b & (byte)0x7F;

				if (nBytesOfLength > 4)
					throw new Asn1Exception("Bad DER length encoding");
	
				for (int i = 0; i < nBytesOfLength; ++i)
				{
					if ( (n = is.read()) == -1)
						throw new Asn1Exception("Unexpected eof encountered");
					baOutputStream.write(n);
					length |= ( (n & 0xFF) << 8 *(nBytesOfLength - 1 - i));
				}

				// Four length bytes can set the sign bit, as with 0x84 0x80 0x00 0x00 0x00, so a
				// negative result is rejected.
				if (length < 0)
					throw new Asn1Exception("Bad DER length encoding");
				
				if (parent != null)
					parent.increment(nBytesOfLength);
			}

			for (int i = 0; i < length; ++i)
			{
				if ( (n = is.read()) == -1)
					throw new Asn1Exception("Unexpected eof encountered");

				baOutputStream.write(n);
			}
			if (parent != null)
				parent.increment(length);
			
			return baOutputStream.toByteArray();
		}
		catch (IOException eIO)
		{
			throw new Asn1Exception("Decoding error: " + eIO.toString());
		}
	}

	static Asn1 readAsn1(Asn1 parent, int tag, InputStream is) throws Asn1Exception
	{
		try
		{
		return new Asn1(tag, parent, is);
		}
		catch (IOException eIO)
		{
			throw new Asn1Exception("Decoding error: " + eIO.getMessage());
		}
	}

	/**
	 * Returns the content bytes of an element whose tag byte is already read. For a constructed
	 * tag, the nested segments are read as children with the same class and number, and their
	 * contents are concatenated. A primitive tag needs a definite length.
	 */
	static byte[] readValue(Asn1 parent, int tag, InputStream is)
		throws Asn1Exception
	{
		try
		{
			if (parent != null)
				parent.increment();

			int length = readLength(parent, is);
		
			if ( (tag & (byte)0x20) == 0x20)
			{
				IndefLengthAsn1Iterator itor;
	
				if (length == -1)
					itor = new IndefLengthAsn1Iterator(parent, is);
				else
				{
					Asn1 child = new Asn1(tag, length, parent, is);
			
					itor = (IndefLengthAsn1Iterator)child.iterator();
				}
				
				ByteArrayOutputStream baOutputStream = new ByteArrayOutputStream();

				while (itor.hasNext())
				{
					byte[] bytes = itor.readValue( (tag & 0xC0), (tag & 0x1F));
					
					baOutputStream.write(bytes);
				}

				if (parent != null)
					parent.end();

				return baOutputStream.toByteArray();
			}
			else
			{
				// A -1 from readLength means indefinite length, which only constructed encodings
				// may use.
				if (length < 0)
					throw new Asn1Exception("Bad DER encoding");
		
				byte[] value = readValue(is, length);
		
				if (parent != null)
					parent.increment(length);

				return value;
			}
		}
		catch (IOException eIO)
		{
			throw new Asn1Exception("Decoding error: " + eIO.getMessage());
		}
	}

	private static int readTag(InputStream is) throws IOException
	{
		int n;

		if ( (n = is.read()) == -1)
			throw new IOException("Unexpected end of stream encountered");

		return n;
	}
	
	/**
	 * Returns the length, or -1 for the indefinite form 0x80. A short-form byte below 0x80 is the
	 * length itself, so 0x05 gives 5. The long form follows readDEREncoding, allowing at most four
	 * bytes and a non-negative result.
	 */
	static int readLength(Asn1 parent, InputStream is)
		throws IOException
	{
		int n;

		if ( (n = is.read()) == -1)
			throw new IOException("Unexpected end of stream encountered");

		if (parent != null)
			parent.increment();

		byte b = (byte)(n & 0xFF);
		if (b == (byte)0x80)
			return -1;

		if ( (b & 0x80) == 0x00)
			return b;
		
		int nBytesOfLength = b & (byte)0x7F;
		int length = 0;

		if (nBytesOfLength > 4)
			throw new IOException("Bad length encoding");

		for (int i = 0; i < nBytesOfLength; ++i)
		{
			if ( (n = is.read()) == -1)
				throw new IOException("Unexpected eof encountered");
			length |= ( (n & 0xFF) << 8 *(nBytesOfLength - 1 - i));
		}

		if (length < 0)
			throw new IOException("Bad length encoding");
		
		if (parent != null)
			parent.increment(nBytesOfLength);

		return length;
	}

	/**
	 * Loops because InputStream.read may return fewer bytes than requested. The buffer is capped
	 * at 8192 bytes, so a large declared length is not allocated in one piece. An early end of
	 * stream throws.
	 */
	private static byte[] readValue(InputStream is, int length)
		throws IOException
	{
		if (length == 0)
			return new byte[0];

		int n = 0, nRead = 0;

		byte[] buffer = new byte[Math.min(length, 8192)];
		ByteArrayOutputStream baOutputStream = new ByteArrayOutputStream(buffer.length);

		do
		{
			n = is.read(buffer, 0, Math.min(buffer.length, length - nRead));

			if (n == -1)
				throw new IOException("Unexpected eof encountered");

			baOutputStream.write(buffer, 0, n);
			nRead += n;
		}
		while (nRead != length);
		
		return baOutputStream.toByteArray();
	}
}
