package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

/**
 * <p><b>Description:</b></p>
 * Horizontal support in EventBased model
 */
@Copyright
public class HorizontalSupport
{
	/**
	 * Entities keep the order of the list passed to the setter.
	 */
	private List<Entity> entities;

	/**
	 * get the entity list
	 * @return
	 */
	public List<Entity> getEntityList()
	{
		return entities;
	}

	/**
	 * set entity list
	 * @param entities
	 */
	public void setEntityList(final List<Entity> entities)
	{
		this.entities = entities;
	}
}
