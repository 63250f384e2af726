package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getResourceImplementationIds</code> gets the IDs of the resource implementations for the given
 * identification specifiers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"identificationSpecifier"
})
@XmlRootElement(name = "getResourceImplementationIds", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceImplementationIds
{

	// A repeated element: each list entry becomes its own IdentificationSpecifier element. An
	// empty list writes no elements, even though the element is required.
	@XmlElement(name = "IdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
	protected List<IdentificationSpecifier> identificationSpecifier;

	/**
	 * Gets the value of the identificationSpecifier property.
	 * <p/>
	 * <p/>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getIdentificationSpecifier().add(newItem);
	 * </pre>
	 * <p/>
	 * <p/>
	 * Objects of the following type(s) are allowed in the list {@link IdentificationSpecifier }
	 */
	public List<IdentificationSpecifier> getIdentificationSpecifier()
	{
		// Created lazily, so callers never receive null and add to the live list. There is no
		// setter, and JAXB fills this list through the field.
		if (identificationSpecifier == null) {
			identificationSpecifier = new ArrayList<>();
		}
		return this.identificationSpecifier;
	}

}
