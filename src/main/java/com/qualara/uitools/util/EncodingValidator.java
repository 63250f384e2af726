package com.qualara.uitools.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * Checks that text can be written in an encoding (the code page of a non-Unicode back end). The
 * result of the last check is UNDERFLOW where all of the text could be encoded, else the
 * unmappable or malformed result at the first character that could not.
 */
public class EncodingValidator
{
	private Charset mEncoding;
	private CoderResult mResult = CoderResult.UNDERFLOW;

	public EncodingValidator(Charset encoding)
	{
		mEncoding = encoding;
	}

	public void setEncoding(Charset encoding)
	{
		mEncoding = encoding;
	}

	public Charset getEncoding()
	{
		return mEncoding;
	}

	/**
	 * Whether all of text can be encoded; the result is kept for getResult.
	 */
	public boolean validateString(String text)
	{
		CharsetEncoder encoder = mEncoding.newEncoder();
		encoder.onMalformedInput(CodingErrorAction.REPORT);
		encoder.onUnmappableCharacter(CodingErrorAction.REPORT);
		// The worst case plus slack means the encoder never stops on OVERFLOW; 10 characters at up
		// to 3 bytes each give 30 + 16 = 46 bytes.
		ByteBuffer out = ByteBuffer.allocate((int) Math.ceil(text.length() * (double) encoder.maxBytesPerChar()) + 16);
		mResult = encoder.encode(CharBuffer.wrap(text), out, true);
		// Flushing runs only after a clean encode, so it can't overwrite an error result.
		if (mResult.isUnderflow())
			mResult = encoder.flush(out);
		return mResult.isUnderflow();
	}

	/** The result of the last check. */
	public CoderResult getResult()
	{
		return mResult;
	}
}
