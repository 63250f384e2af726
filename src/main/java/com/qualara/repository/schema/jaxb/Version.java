package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The Version_Type has zero or more labels associated with the Version.
 * 
 * 
 * 
 * 
 * <p>
 * Java class for Version_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Version_Type">
 *      &lt;complexContent>
 *      &lt;extension base="{http://www.qualara.com/repository}MutableMetadata_Type">
 *      &lt;sequence>
 *      &lt;element ref="{http://www.qualara.com/repository}Label" maxOccurs="unbounded" minOccurs="0"/>
 *      &lt;/sequence>
 *      &lt;attribute ref="{http://www.qualara.com/repository}marker"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}latest"/>
 *      &lt;/extension>
 *      &lt;/complexContent>
 *      &lt;/complexType>
 * </pre>
 * 
 * </p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Version", propOrder = { "label" })
public class Version extends MutableMetadata 
{

	// Labels are plain strings with no @XmlElement name, so they map to "label" elements;
	// duplicates are not checked.
	protected List<String> label;
	@XmlAttribute(name = "marker")
	protected String marker;
	@XmlAttribute(name = "latest")
	protected Boolean latest;

	/**
	 * Gets the value of the label property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the label property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getLabel().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * @return The value of the label property.
	 */
	public List<String> getLabel() 
	{
		// The list is created lazily and returned live; callers add labels to it directly.
		if (label == null) 
		{
			label = new ArrayList<String>();
		}
		return this.label;
	}

	/**
	 * Gets the value of the marker property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMarker() 
	{
		return marker;
	}

	/**
	 * Sets the value of the marker property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMarker(String value) 
	{
		this.marker = value;
	}

	/**
	 * Gets the value of the latest property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isLatest() 
	{
		// A missing latest attribute reads as false.
		if (latest == null) 
		{
			return false;
		} 
		else 
		{
			return latest;
		}
	}

	/**
	 * Sets the value of the latest property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setLatest(Boolean value) 
	{
		this.latest = value;
	}
}
