package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         Sort parameters to direct the sort order of results returned
 *         from the search service
 *
 *
 *
 * <p>Java class for SortParameters_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="SortParameters_Type">
 *      &lt;sequence>
 *      &lt;element ref="{http://www.qualara.com/repository}SortBy"/>
 *      &lt;/sequence>
 *      &lt;attribute ref="{http://www.qualara.com/repository}locale"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}order"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}entriesPerPage"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}lastPageEntry"/>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SortParameters", propOrder = {
    "sortBy"
})
public class SortParameters
{

    // Required in the schema, yet this field is null until it is set or unmarshalled.
    @XmlElement(required = true)
    protected MetadataBase sortBy;
    @XmlAttribute(name = "locale")
    protected String locale;
    @XmlAttribute(name = "order")
    protected String order;
    // Both paging values are Integers that may be null when absent; no default or range check is
    // applied here.
    @XmlAttribute(name = "entriesPerPage")
    protected Integer entriesPerPage;
    @XmlAttribute(name = "lastPageEntry")
    protected Integer lastPageEntry;

    /**
     * Gets the value of the sortBy property.
     *
     * @return
     *     possible object is
     *     {@link MetadataBase }
     *
     */
    public MetadataBase getSortBy()
    {
	return sortBy;
    }

    /**
     * Sets the value of the sortBy property.
     *
     * @param value
     *     allowed object is
     *     {@link MetadataBase }
     *
     */
    public void setSortBy(MetadataBase value)
    {
	this.sortBy = value;
    }

    /**
     * Gets the value of the locale property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLocale()
    {
	// A missing locale reads as "us"; the raw field stays null, so marshalling omits the
	// attribute.
	if (locale == null) 
	{
	    return "us";
	} else 
	{
	    return locale;
	}
    }

    /**
     * Sets the value of the locale property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLocale(String value)
    {
	this.locale = value;
    }

    /**
     * Gets the value of the order property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOrder()
    {
	// A missing order reads as "ascending". Any other string is passed through unchecked.
	if (order == null) 
	{
	    return "ascending";
	} else 
	{
	    return order;
	}
    }

    /**
     * Sets the value of the order property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOrder(String value)
    {
	this.order = value;
    }

    /**
     * Gets the value of the entriesPerPage property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getEntriesPerPage()
    {
	return entriesPerPage;
    }

    /**
     * Sets the value of the entriesPerPage property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setEntriesPerPage(Integer value)
    {
	this.entriesPerPage = value;
    }

    /**
     * Gets the value of the lastPageEntry property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getLastPageEntry()
    {
	return lastPageEntry;
    }

    /**
     * Sets the value of the lastPageEntry property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setLastPageEntry(Integer value)
    {
	this.lastPageEntry = value;
    }
}
