package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * <p><b>Description:</b></p>
 * Array in Horizontal model.
 */
@Copyright
public class Array
{
    /**
     * A token equal to this marker becomes null in every numeric conversion instead of being
     * parsed.
     */
    public final static String MISSING = ".";

	private Integer n;

	private Array_Type type;

	private String arrayContent;

	/**
	 * type of Array
	 */
	public enum Array_Type
	{
        _int,
        real,
        string;
	}

	@Path(xpath = "text()")
	public String getArrayContent()
	{
		return arrayContent;
	}

    @Path(xpath = "text()")
	public void setTextContent(final String arrayContent)
	{
		// Leading and trailing whitespace is trimmed here; a null content throws.
		this.arrayContent = arrayContent.trim();
	}

	/**
	 * get n
	 * @return
	 */
	public Integer getN()
	{
		return n;
	}

	/**
	 * set n
	 * @param n
	 */
	public void setN(final Integer n)
	{
		this.n = n;
	}

	/**
	 * get array type
	 * @return
	 */
	public Array_Type getType()
	{
		return type;
	}

	/**
	 * set array type
	 * @param type
	 */
	public void setType(final Array_Type type)
	{
		this.type = type;
	}

	/**
	 * as the aray of string
	 * @return
	 */
	public String[] asStringArray()
	{
	    // Returns null when the content was never set and an empty array when it is blank.
	    final String[] ret = getArrayFromSpaceSeparatedString(arrayContent);
	    return ret;
	}

	/**
	 * as the array of double
	 * @return
	 */
	public Double[] asDoubleArray()
	{
	    final String[] asStringArray = asStringArray();
	    Double[] doubleArray = new Double[asStringArray.length];
	    for (int i = 0; i < asStringArray.length; i++) {
	    	if (MISSING.equals(asStringArray[i])) {
	    		doubleArray[i] = null;
	    	} else {
	    		// A token that is neither the missing marker nor a number throws
	    		// NumberFormatException.
	    		doubleArray[i] = Double.parseDouble(asStringArray[i]);
	    	}
	    }
	    return doubleArray;
	}

	/**
	 * as the list/array of Double
	 * @return
	 */
	public List<Double> asDoubleListArray()
	{
	  final String[] asStringArray = asStringArray();
	  List<Double> doubleArray = new ArrayList<Double>();
	  for (int i = 0; i < asStringArray.length; i++) {
	    if (MISSING.equals(asStringArray[i])) {
	      doubleArray.add(null);
	    } else {
	      doubleArray.add(Double.parseDouble(asStringArray[i]));
	    }
	  }
	  return doubleArray;
	}

	/**
	 * as the array of integer
	 * @return
	 */
	public Integer[] asIntArray()
	{
        final String[] asStringArray = asStringArray();
        Integer[] intArray = new Integer[asStringArray.length];
        for (int i = 0; i < asStringArray.length; i++) {
        	if (MISSING.equals(asStringArray[i])) {
        		intArray[i] = null;
        	} else {
        		// A token like "1.5" or one outside the int range throws NumberFormatException, so
        		// this only suits integer content.
        		intArray[i] = Integer.parseInt(asStringArray[i]);
        	}
        }
        return intArray;
	}


	/**
	 * as the array of integer
	 * @return
	 */
	public List<Integer> asIntListArray()
	{
		final String[] asStringArray = asStringArray();
		List<Integer> intArray = new ArrayList<Integer>();
		for (int i = 0; i < asStringArray.length; i++) {
			if (MISSING.equals(asStringArray[i])) {
				intArray.add(null);
			} else {
				intArray.add(Integer.parseInt(asStringArray[i]));
			}
		}
		return intArray;
	}

	/**
	 * as the array of long
	 * @return
	 */
	public Long[] asLongArray()
	{
	    final String[] asStringArray = asStringArray();
	    Long[] intArray = new Long[asStringArray.length];
	    for (int i = 0; i < asStringArray.length; i++) {
	    	if (MISSING.equals(asStringArray[i])) {
	    		intArray[i] = null;
	    	} else {
	    		intArray[i] = Long.parseLong(asStringArray[i]);
	    	}
	    }
	    return intArray;
	}


	public List<Long> asLongListArray()
	{
		final String[] asStringArray = asStringArray();
		List<Long> intArray = new ArrayList<Long>();
		for (int i = 0; i < asStringArray.length; i++) {
			if (MISSING.equals(asStringArray[i])) {
				intArray.add(null);
			} else {
				intArray.add(Long.parseLong(asStringArray[i]));
			}
		}
		return intArray;
	}

    /**
     * Constructs a string array by splitting up given string
     * on spaces, except when there's a '"' in the string, in
     * which case each quoted item is one element, so something like
     * <tt>"Even Start" "End"</tt> becomes
     * <code>{@link String}[] ascii = {"Even Start", "End"};</code>
     * @param str the string to be split up into array of string
     * @return a String array categorized by spaces
     */
    private static String[] getArrayFromSpaceSeparatedString(String str)
    {
        if (null == str)
        {
            return null;
        }

        str = str.trim();

        if (str.length() == 0)
        {
            return new String[0];
        }

        // Without quotes, tokens split on any run of whitespace, so "1  2\t3" gives {"1","2","3"}.
        if (!str.contains("\""))
        {
            return str.split("\\s+");
        }

        // Quoted content must both start and end with a quote; anything else reaches the exception
        // below.
        if (str.startsWith("\"") && str.endsWith("\""))
        {
            final List<String> items = new ArrayList<String>();
            StringBuilder aItem = null;

            for (int index = 0; index < str.length(); ++index)
            {
                final char c = str.charAt(index);
                final char next = index == str.length() - 1 ? '\0' : str
                        .charAt(index + 1);

                // A quote opens an item when none is open and closes it otherwise; the final
                // character is handled the same way, so it must be the closing quote.
                if (c == '"' || next == '\0')
                {
                    if (aItem == null)
                    {
                        aItem = new StringBuilder();
                    }
                    else
                    {
                        items.add(aItem.toString());
                        aItem = null;
                    }
                }
                else
                {
                    boolean skip = false;
                    // A backslash is consumed together with the next character; only \\ and \" add
                    // a character, and any other escaped character is dropped.
                    if (c == '\\')
                    {
                        skip = true;
                        if (next == '\\')
                        {
                            aItem.append('\\');
                        }
                        else if (next == '"')
                        {
                            aItem.append('"');
                        }
                        ++index;
                    }

                    // Whitespace between quoted items is skipped; inside an item every character
                    // is kept.
                    if (!skip && (!(Character.isSpaceChar(c) || c == '\n') || aItem != null))
                    {
                        aItem.append(c);
                    }
                }
            }

            return items.toArray(new String[items.size()]);

        }

        throw new IllegalArgumentException("faile to parse string: " + str);
    }
}
