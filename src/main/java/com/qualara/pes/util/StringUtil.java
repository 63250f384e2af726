package com.qualara.pes.util;

import com.qualara.repository.Copyright;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * StringUtil class
 *
 * This class adds more operation on a String.
 */
@Copyright("\r\n" + 
    "\r\n" + 
    "Licensed Materials - Property of Example Corp.\r\n" +
    "\r\n" +
    "Example Products: Sample Services\r\n" + 
    "\r\n" +
    "© Copyright Example Corp. 2000, 2016\r\n" + 
    "\r\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
    "Schedule Contract with Example Corp.\r\n" + 
    "\r\n")
public class StringUtil 
{
    /**
     * Keywords and topics share the same ";" delimiter.
     */
    public static final char   KEYWORD_DELIMITER_CHAR = ';';
    public static final String KEYWORD_DELIMITER      = ";";
    public static final char TOPICS_DELIMITER_CHAR = ';';
    public static final String TOPICS_DELIMITER	= ";";
    
    /**
     * Join a list of Strings, each trimmed, separated by the given spacer.
     * @param stringList the Strings to join
     * @param spacer the separator
     * @return String of keywords with new spacing.
     * 
     */
    public static String formatKeywords(List stringList, String spacer)
    {
        StringBuffer buffer = new StringBuffer();
        // A null list throws NullPointerException; every element must be a String, and a null
        // element throws NullPointerException at trim.
        Iterator it = stringList.iterator();
        boolean first = true;
        while (it.hasNext())
        {
            if(!first)
            {
                buffer.append(spacer);
            }
            else
            {
                first = false;
            }
            // Example: [" a ", "b"] with ", " gives "a, b"; an empty list gives "".
            buffer.append(((String)it.next()).trim().toString());
        }
    
        return buffer.toString();
    }
    
    
    /**
     * getKeywordsAsVector
     * Convert keywords provided as a String of delimited
     * by semi-colons and/or carraige returns (new lines)
     * to a Vector
     * @param keywordsAsString
     * @return Vector of keywords
     */
    public static Vector getKeywordsAsVector(String keywordsAsString)
    {
        Vector rc = new Vector();
        
        // we'll interpret returns (new lines) as 
        // being the same as the keywords delimiter
        // so that it appears the may be delineated
        // by semi-colons and/or each on their own line
        keywordsAsString = keywordsAsString.replace('\n', KEYWORD_DELIMITER_CHAR);

        // now use the semi-colon to delimit the keywords
        // and add them to a vector
        StringTokenizer tokenizer = new StringTokenizer(keywordsAsString, KEYWORD_DELIMITER);
        while(tokenizer.hasMoreTokens())
        {
            String word = tokenizer.nextToken();
            rc.add(word);
        }
        return rc;
    }
    
    /**
     * If a String is longer than a specified length, this method 
     * truncate to that length and then add a "..." to it.
     * @param orgStr Original String
     * @param maxLength Maximum Length
     * @return String new String 
     * 
     */
    public static String getControlledLengthString(String orgStr, int maxLength)
    {
        String rc = orgStr;
        if (orgStr != null)
        {
            if (orgStr.length() > maxLength)
            {
                // The result can be three characters longer than maxLength. Example: "abcdef" with
                // 4 gives "abcd...". A negative maxLength throws StringIndexOutOfBoundsException.
                rc = orgStr.substring(0, maxLength) + "...";
            }
        }
        return rc;
    }
    
    /**
     * formFullMimeTypeString
     * 
     * Form a full mime type string by including the code page 
     * portion if appropriate.
     * @param baseMimeType
     * @param codePage
     * @return the mime type, with ";codepage=" and the code page appended if given
     */
    public static String formFullMimeTypeString(String baseMimeType, String codePage)
    {
        // code page is optional
        return baseMimeType + ((codePage != null && codePage.length() > 0) ? (";codepage=" + codePage) : "");
    }
    
    /**
     * process a URI String
     * @param uriStr
     * @return process String
     */
    public static String processURIStrToEndUserStr(String uriStr)
    {
        String rc = null;
        if (null != uriStr && uriStr.length() > 0)
        {
            // process a URI String to change it to an end user readable string            
            rc = uriStr.replaceFirst("///", "//"); // remove one "/" from the first "///" so that it looks better
            // Only encoded spaces are decoded; other percent escapes remain.
            rc = rc.replaceAll("%20", " "); // replace %20 with " "
        }
        return rc;
    }
    
    
    /**
     * process a String expected as a user String
     * @param userStr
     * @return process String
     */
    public static String processEndUserStrToValidURIStr(String userStr)
    {
        String rc = null;
        if (null != userStr && userStr.length() > 0)
        {
            // process an end user String to change it to a valid URI string           
            rc = userStr.replaceFirst("//", "/"); // collapse the first "//" into "/"
            rc = rc.replaceAll(" ", "%20"); // replace " " for %20 - Java will not accept " " as an accepted character
        }
        return rc;
    }
    
    
    /**
     * returns a new String where single quotes in the incoming String have
     * all been prepended with the provided String (usually a "\")
     * @param userStr incoming String
     * @param escapeStr string to use for escaping the single quotes
     * @return processed String
     */
    public static String escapeSingleQuotes(String userStr, String escapeStr)
    {
        StringBuffer buffer = null;
        // Null or empty input returns null, not "".
        if (null != userStr && userStr.length() > 0)
        {
            buffer = new StringBuffer();
            char c;
            for (int i = 0; i < userStr.length(); i++)
            {
                c = userStr.charAt(i);
                if ('\'' == c)
                {
                    // make char and String for it
                    buffer.append(escapeStr).append(c);
                }
                else
                {
                    // just append char
                    buffer.append(c);
                }
            }
        }
        
        return (buffer != null ? buffer.toString() : null);
    }	
    
	/**
     * formatTopics
     *
     * returns a delimited string of topics from a String Array.
     * @param topics
     * @param topics_delimiter
     * @return delimited string of topics
     */	
    public static String formatTopics(String[] topics, String topics_delimiter)
    {
    	StringBuffer buffer = null;
    	// Null or empty arrays return null. A null element is appended as "null".
    	if(topics != null && topics.length > 0)
    	{
    	    buffer = new StringBuffer(200);
    	    for(int i = 0; i < topics.length; ++i)
    	    {
    	    	buffer.append(topics[i]);
    	    	// The delimiter goes between elements only. Example: {"a","b"} with ";" gives
    	    	// "a;b".
    	    	if(i + 1 != topics.length)
    	    	{
    	    		buffer.append(topics_delimiter);
    	    	}
    	    }
    	}
        
    	return (buffer != null ? buffer.toString() : null);
    }
	
}
