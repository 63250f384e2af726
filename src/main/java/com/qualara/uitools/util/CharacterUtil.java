package com.qualara.uitools.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.CharacterIterator;

/**
 * Text helpers: quoting strings for command syntax, trimming, and telling a file's encoding by
 * its byte order mark.
 */
public class CharacterUtil
{
	/**
	 * Quotes a string for command syntax: in double quotes, or in single quotes when the string
	 * holds double quotes but no single ones; a quote character inside is doubled.
	 */
	public static String smartQuote(String s)
	{
		if (s == null)
			s = "";
		// Single quotes are used only when double quotes appear and single ones don't: a"b becomes
		// 'a"b', it's becomes "it's", and a"b'c becomes "a""b'c".
		char quote = (s.indexOf('"') >= 0 && s.indexOf('\'') < 0) ? '\'' : '"';
		StringBuilder b = new StringBuilder(s.length() + 2);
		b.append(quote);
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// Doubling the chosen quote keeps it from ending the string early.
			if (c == quote)
				b.append(quote);
			b.append(c);
		}
		b.append(quote);
		return b.toString();
	}

	/**
	 * Undoes smartQuote: a string in matching single or double quotes loses them and its doubled
	 * quote characters; any other string comes back as it is.
	 */
	public static String unSmartQuote(String s)
	{
		if (s == null || s.length() < 2)
			return s;
		char quote = s.charAt(0);
		if ((quote != '"' && quote != '\'') || s.charAt(s.length() - 1) != quote)
			return s;
		String inner = s.substring(1, s.length() - 1);
		String q = String.valueOf(quote);
		return inner.replace(q + q, q);
	}

	/**
	 * The string without its trailing white space.
	 */
	public static String rightTrim(String s)
	{
		// s must not be null; an all-white-space string gives the empty string.
		int end = s.length();
		while (end > 0 && Character.isWhitespace(s.charAt(end - 1)))
			end--;
		return s.substring(0, end);
	}

	public static String characterIteratorToString(CharacterIterator it)
	{
		if (it == null)
			return "";
		StringBuilder b = new StringBuilder(it.getEndIndex() - it.getBeginIndex());
		for (char c = it.first(); c != CharacterIterator.DONE; c = it.next())
			b.append(c);
		return b.toString();
	}

	/**
	 * The encoding a file's byte order mark names; null without one or when it can't be read.
	 */
	public static String getEncoding(String fileName)
	{
		try (InputStream in = new FileInputStream(fileName))
		{
			return getEncoding(in);
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * The encoding the byte order mark at the start of the stream names (UTF-8, UTF-16BE,
	 * UTF-16LE); null without one. A stream that supports marks is left at its start.
	 */
	public static String getEncoding(InputStream in)
	{
		try
		{
			InputStream s = in.markSupported() ? in : new BufferedInputStream(in);
			s.mark(4);
			int b0 = s.read(), b1 = s.read(), b2 = s.read();
			// Only a stream that supports marks is put back; a wrapped one stays consumed.
			if (in.markSupported())
				s.reset();
			// read gives -1 past the end, so a stream shorter than a mark matches none.
			if (b0 == 0xEF && b1 == 0xBB && b2 == 0xBF)
				return "UTF-8";
			if (b0 == 0xFE && b1 == 0xFF)
				return "UTF-16BE";
			if (b0 == 0xFF && b1 == 0xFE)
				return "UTF-16LE";
		}
		catch (IOException e)
		{
			// no mark read
		}
		return null;
	}
}
