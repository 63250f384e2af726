package com.qualara.java_client.core.documents.syntax;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.BitSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * The encoding marker of syntax files: a first line "* Encoding: NAME." that names the encoding
 * the file is written in.
 */
public class SyntaxEncodingMarkerUtils
{
	/** Bits of a marker check. */
	public static final int MARKER_PRESENT = 0;
	public static final int MARKER_CHARSET_KNOWN = 1;
	public static final int MARKER_NAMES_ENCODING = 2;
	public static final int CONTENTS_CHECKED = 3;
	public static final int CONTENTS_MATCH_ENCODING = 4;

	/**
	 * Matches, for example, "* Encoding: UTF-8." with group 1 "UTF-8", and also "*encoding:utf8",
	 * because case is ignored and the period is optional. A leading U+FEFF is allowed. A name that
	 * contains a period or whitespace makes the whole line fail to match.
	 */
	static final Pattern MARKER = Pattern.compile("^\\uFEFF?\\*\\s*Encoding\\s*:\\s*([^\\s.]+)\\s*\\.?\\s*$",
			Pattern.CASE_INSENSITIVE);

	private static String firstLine(Document doc) throws BadLocationException
	{
		String text = doc.getText(0, doc.getLength());
		// Only '\n' ends the line. A '\r' before it stays in the line, where the pattern's
		// trailing \s* absorbs it.
		int end = text.indexOf('\n');
		// A document with no newline is all one line.
		return (end < 0) ? text : text.substring(0, end);
	}

	/**
	 * Checks a document's marker against an encoding: whether it has a marker (bit 0), whether
	 * the marker names a known charset (1) and the given one (2), and, where contents are
	 * checked (3), whether the whole text can be written in the given encoding (4).
	 */
	public BitSet getDocumentEncodingMarkerValidation(Document doc, String encodingName, boolean checkContents)
	{
		BitSet bits = new BitSet();
		try
		{
			Matcher m = MARKER.matcher(firstLine(doc));
			if (m.matches())
			{
				bits.set(MARKER_PRESENT);
				String name = m.group(1);
				if (Charset.isSupported(name))
				{
					bits.set(MARKER_CHARSET_KNOWN);
					// Comparing the Charset objects, not the names, makes aliases match, so "utf8"
					// counts as naming UTF-8. encodingName is tested with isSupported first
					// because forName throws on an unknown name.
					if (Charset.isSupported(encodingName) && Charset.forName(name).equals(Charset.forName(encodingName)))
						bits.set(MARKER_NAMES_ENCODING);
				}
			}
			if (checkContents)
			{
				bits.set(CONTENTS_CHECKED);
				// Bit 3 is set even when encodingName is unknown. Bit 3 without bit 4 therefore
				// means the text cannot be encoded, or that the encoding is unknown.
				if (Charset.isSupported(encodingName)
						&& Charset.forName(encodingName).newEncoder().canEncode(doc.getText(0, doc.getLength())))
					bits.set(CONTENTS_MATCH_ENCODING);
			}
		}
		catch (BadLocationException e)
		{
			// The bits set before the failure are still returned.
			e.printStackTrace();
		}
		return bits;
	}

	/**
	 * Makes the document's marker name the encoding: an existing marker is rewritten; where there
	 * is none, one is put first on Save As.
	 */
	public void updateOrInsertEncodingMarker(Document doc, Charset encoding, boolean invokedBySaveAs)
	{
		// encoding.name() is the canonical name, so UTF-8 gives "* Encoding: UTF-8.".
		String marker = "* Encoding: " + encoding.name() + ".";
		try
		{
			String line = firstLine(doc);
			if (MARKER.matcher(line).matches())
			{
				// A marker that is already exactly right is left alone, so no edit is made to the
				// document.
				if (!line.equals(marker))
				{
					// Only the first line's characters are replaced; the newline after them stays
					// in place.
					doc.remove(0, line.length());
					doc.insertString(0, marker, null);
				}
			}
			else if (invokedBySaveAs)
			{
				// Inserted with its own newline, so the old first line becomes the second line.
				doc.insertString(0, marker + "\n", null);
			}
		}
		catch (BadLocationException e)
		{
			e.printStackTrace();
		}
	}

	/** The encoding a syntax file's marker names; null where it has none. */
	public String getDocumentEncodingMarkerValue(File syntaxFile)
	{
		// ISO-8859-1 maps every byte to one char, so any file reads without decoding errors. The
		// ASCII marker can be matched whatever the file's real encoding is.
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(syntaxFile), StandardCharsets.ISO_8859_1)))
		{
			String line = reader.readLine();
			if (line == null)
				return null;
			// A UTF-8 byte order mark read as ISO-8859-1 shows up as these three chars. They are
			// stripped so the pattern sees the "*" first.
			if (line.startsWith("\u00EF\u00BB\u00BF"))
				line = line.substring(3);
			Matcher m = MARKER.matcher(line);
			return m.matches() ? m.group(1) : null;
		}
		catch (IOException e)
		{
			// A missing or unreadable file is treated like a file with no marker.
			return null;
		}
	}
}
