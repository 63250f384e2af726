package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * <p><b>Description:</b></p>
 * Pattern in EventBasedPattern model
 */
@Copyright
public class Pattern
{

	private Array array;

	private String id;

	private Double vsupport;

	private Double confidence;

	/**
	 * get array
	 * @return
	 */
	public Array getArray()
	{
		return array;
	}

    /**
     * set array
     * @param array
     */
	public void setArray(final Array array)
	{
		this.array = array;
	}

	/**
	 * get id
	 * @return
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * set id
	 * @param id
	 */
	public void setId(final String id)
	{
		this.id = id;
	}

	/**
	 * get vsupport
	 * @return
	 */
	public Double getVsupport()
	{
		return vsupport;
	}

	/**
	 * set vsupport
	 * @param vsupport
	 */
	public void setVsupport(final String vsupport)
	{
		// A value that is not a number is ignored and the previous support value stays, null if
		// none was set.
		try
		{
			this.vsupport = Double.parseDouble( vsupport );
		}
		catch ( NumberFormatException e )
		{

		}
	}

	/**
	 * get confidence
	 * @return
	 */
	public Double getConfidence()
	{
		return confidence;
	}

	/**
	 * set confidence
	 * @param confidence
	 */
	public void setConfidence(final String confidence)
	{
		// A value that is not a number is ignored and the previous confidence stays.
		try
		{
			this.confidence = Double.parseDouble( confidence );
		}
		catch ( NumberFormatException e )
		{

		}
	}

}
