package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

/**
 * <p><b>Description:</b></p>
 * patterns model
 */
@Copyright
public class Patterns
{
	/**
	 * The list is stored as given; it is null until the setter is called.
	 */
	private List<Pattern> patterns;

	/**
	 * get patternlist
	 * @return
	 */
	public List<Pattern> getPatternList()
	{
		return patterns;
	}

	/**
	 * set pattern list
	 * @param patterns
	 */
	public void setPatternList(List<Pattern> patterns)
	{
		this.patterns = patterns;
	}

}
