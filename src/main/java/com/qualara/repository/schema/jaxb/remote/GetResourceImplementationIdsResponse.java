package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.ResourceImplementationId;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getResourceImplementationIdsResponse</code> is a wrapper for the implementation IDs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"resourceImplementationId"
})
@XmlRootElement(name = "getResourceImplementationIdsResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceImplementationIdsResponse
{

	// Each list entry becomes one ResourceImplementationId element.
	@XmlElement(name = "ResourceImplementationId", namespace = "http://xml.qualara.com/repository", required = true)
	protected List<ResourceImplementationId> resourceImplementationId;

	/**
	 * Gets the value of the resourceImplementationId property.
	 * <p/>
	 * <p/>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getResourceImplementationId().add(newItem);
	 * </pre>
	 * <p/>
	 * <p/>
	 * Objects of the following type(s) are allowed in the list {@link ResourceImplementationId }
	 */
	public List<ResourceImplementationId> getResourceImplementationId()
	{
		// Lazily created, so the returned list is never null. Changes made to it become part of
		// what is marshalled.
		if (resourceImplementationId == null) {
			resourceImplementationId = new ArrayList<>();
		}
		return this.resourceImplementationId;
	}

}
