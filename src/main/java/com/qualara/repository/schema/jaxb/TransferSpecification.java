package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         The TransferSpecification consists of a source for the transfer
 *         operation and a target of the transfer operation.
 *
 *
 *
 * <p>Java class for TransferSpecification_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="TransferSpecification_Type">
 *      &lt;sequence>
 *      &lt;element ref="{http://www.qualara.com/repository}TransferSource"/>
 *      &lt;element ref="{http://www.qualara.com/repository}TransferTarget"/>
 *      &lt;/sequence>
 *      &lt;attribute ref="{http://www.qualara.com/repository}engineVersion"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}transferTiming"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}promotion"/>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransferSpecification", propOrder = {
    "transferSource",
    "transferTarget"
})
@XmlSeeAlso({
    // Listed so JAXB can bind PromotionSpecification through xsi:type wherever this type appears.
    PromotionSpecification.class
})
public class TransferSpecification
{

    // Source and target share the TransferSpecifier type; propOrder writes the source first.
    @XmlElement(name = "TransferSource", required = true)
    protected TransferSpecifier transferSource;
    @XmlElement(name = "TransferTarget", required = true)
    protected TransferSpecifier transferTarget;
    @XmlAttribute(name = "engineVersion")
    protected String engineVersion;
    @XmlAttribute(name = "transferTiming")
    protected TransferTiming transferTiming;
    @XmlAttribute(name = "promotion")
    protected Boolean promotion;

    /**
     * Gets the value of the transferSource property.
     *
     * @return
     *     possible object is
     *     {@link TransferSpecifier }
     *
     */
    public TransferSpecifier getTransferSource()
    {
	return transferSource;
    }

    /**
     * Sets the value of the transferSource property.
     *
     * @param value
     *     allowed object is
     *     {@link TransferSpecifier }
     *
     */
    public void setTransferSource(TransferSpecifier value)
    {
	this.transferSource = value;
    }

    /**
     * Gets the value of the transferTarget property.
     *
     * @return
     *     possible object is
     *     {@link TransferSpecifier }
     *
     */
    public TransferSpecifier getTransferTarget()
    {
	return transferTarget;
    }

    /**
     * Sets the value of the transferTarget property.
     *
     * @param value
     *     allowed object is
     *     {@link TransferSpecifier }
     *
     */
    public void setTransferTarget(TransferSpecifier value)
    {
	this.transferTarget = value;
    }

    /**
     * Gets the value of the engineVersion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEngineVersion()
    {
	// Missing engineVersion reads as "1.0"; the field stays null and is not written out.
	if (engineVersion == null) 
	{
	    return "1.0";
	} else 
	{
	    return engineVersion;
	}
    }

    /**
     * Sets the value of the engineVersion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEngineVersion(String value)
    {
	this.engineVersion = value;
    }

    /**
     * Gets the value of the transferTiming property.
     *
     * @return
     *     possible object is
     *     {@link TransferTiming }
     *
     */
    public TransferTiming getTransferTiming()
    {
	// A missing transferTiming reads as IMMEDIATE, so callers never see null from this getter.
	if (transferTiming == null) 
	{
	    return TransferTiming.IMMEDIATE;
	} else 
	{
	    return transferTiming;
	}
    }

    /**
     * Sets the value of the transferTiming property.
     *
     * @param value
     *     allowed object is
     *     {@link TransferTiming }
     *
     */
    public void setTransferTiming(TransferTiming value)
    {
	this.transferTiming = value;
    }

    /**
     * Gets the value of the promotion property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isPromotion()
    {
	// A missing promotion flag reads as false.
	if (promotion == null) 
	{
	    return false;
	} else 
	{
	    return promotion;
	}
    }

    /**
     * Sets the value of the promotion property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setPromotion(Boolean value)
    {
	this.promotion = value;
    }
}
