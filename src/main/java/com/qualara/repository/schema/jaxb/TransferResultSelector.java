package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         TransferResultSelector is used to return the status of a previous transfer
 *         operation: a regular transfer or a promotion operation.
 *
 *
 *
 * <p>Java class for TransferResultSelector_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="TransferResultSelector_Type">
 *      &lt;sequence>
 *      &lt;element ref="{http://www.qualara.com/repository}PageSelector"/>
 *      &lt;/sequence>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransferResultSelector", propOrder = {
    "pageSelector"
})
public class TransferResultSelector
{

    // Required in the schema, but null until it is set; getPageSelector may return null.
    @XmlElement(name = "PageSelector", required = true)
    protected PageSelector pageSelector;

    /**
     * Gets the value of the pageSelector property.
     *
     * @return
     *     possible object is
     *     {@link PageSelector }
     *
     */
    public PageSelector getPageSelector()
    {
	return pageSelector;
    }

    /**
     * Sets the value of the pageSelector property.
     *
     * @param value
     *     allowed object is
     *     {@link PageSelector }
     *
     */
    public void setPageSelector(PageSelector value)
    {
	this.pageSelector = value;
    }
}
