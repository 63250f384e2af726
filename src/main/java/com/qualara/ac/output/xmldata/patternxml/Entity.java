package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

/**
 * <p><b>Description:</b></p>
 * Entity in Horizantal model.
 */
@Copyright
public class Entity
{

	/**
	 * Each array is one parsed sequence for this entity.
	 */
	private List<Array> arrays;

	private String id;

	/**
	 * get the array list
	 * @return
	 */
	public List<Array> getArrayList()
	{
		return this.arrays;
	}

	/**
	 * set the array list
	 * @param arrays
	 */
	public void setArrayList(final List<Array> arrays)
	{
		this.arrays = arrays;
	}

	/**
	 * get id
	 * @return
	 */
	public String getId()
	{
		return this.id;
	}

	/**
	 * set id
	 * @param id
	 */
	public void setId(final String id)
	{
		this.id = id;
	}

}
