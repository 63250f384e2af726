package com.qualara.util;

/**
 * Class used to get encoding information from an xml file header string.
 */
public class XMLEncoding
{
	// Default encoding used when the header names none.
	public static final String EXCEL_DEFAULT_XML_ENCODING = "UTF-8";

	
	/**
	 * Extracts the encoding named in an xml header string.
	 *
	 * @param pXMLHeader The part of the file, usually the header one
	 *                   line contained inside an xml tag that contains
	 *                   the encoding information.
	 */
	public static String getEncodingFromXMLString(String pXMLHeader)
	{
		// Example: encoding="UTF-16" yields UTF-16; the 10 skips the nine characters of encoding=
		// and the opening quote.
		String szRetEncoding;
		int attribute = pXMLHeader.indexOf("encoding="); //$NON-NLS-1$
		
		// See if there is an encoding in the file...
		if (attribute > -1)
		{
			// Get out the encoding value after the "encoding=" delimeter
			// First find the next quote matching the opening one after the start index,
			// this will be the end of the encoding string.
			int start = attribute + 10;
			szRetEncoding = pXMLHeader.substring(start, pXMLHeader.indexOf(pXMLHeader.charAt(start - 1), start));
		}
		else
		{
			szRetEncoding = EXCEL_DEFAULT_XML_ENCODING;
		}
		
		return szRetEncoding;
	}

}
