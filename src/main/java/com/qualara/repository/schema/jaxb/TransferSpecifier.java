package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         The TransferSpecifier_Type contains attributes defining a
 *         resource selector within a transfer operation.
 *
 *
 *
 * <p>Java class for TransferSpecifier_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="TransferSpecifier_Type">
 *      &lt;sequence>
 *      &lt;element ref="{http://www.qualara.com/repository}ResourcePath" minOccurs="0"/>
 *      &lt;element ref="{http://www.qualara.com/repository}SelectedMetadata" minOccurs="0"/>
 *      &lt;element ref="{http://www.qualara.com/repository}TransferPolicy" maxOccurs="unbounded" minOccurs="0"/>
 *      &lt;/sequence>
 *      &lt;attribute ref="{http://www.qualara.com/repository}endpoint"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}username"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}password"/>
 *      &lt;attribute ref="{http://www.qualara.com/repository}credentials"/>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransferSpecifier", propOrder = {
    "resourcePath",
    "selectedMetadata",
    "transferPolicy"
})
public class TransferSpecifier
{

    @XmlElement(name = "ResourcePath")
    protected ResourcePath resourcePath;
    // nillable means a null value may be written as an element with xsi:nil rather than left out,
    // depending on the JAXB runtime.
    @XmlElement(name = "SelectedMetadata", nillable = true)
    protected SelectedMetadata selectedMetadata;
    // Zero or more policies; the list may hold subclasses of TransferPolicy told apart by
    // xsi:type.
    @XmlElement(name = "TransferPolicy")
    protected List<TransferPolicy> transferPolicy;
    @XmlAttribute(name = "endpoint")
    protected String endpoint;
    @XmlAttribute(name = "username")
    protected String username;
    // Username and password are plain string attributes, marshalled as they are held.
    @XmlAttribute(name = "password")
    protected String password;
    // A separate attribute alongside username and password; nothing here relates the two forms.
    @XmlAttribute(name = "credentials")
    protected String credentials;

    /**
     * Gets the value of the resourcePath property.
     *
     * @return
     *     possible object is
     *     {@link ResourcePath }
     *
     */
    public ResourcePath getResourcePath()
    {
	return resourcePath;
    }

    /**
     * Sets the value of the resourcePath property.
     *
     * @param value
     *     allowed object is
     *     {@link ResourcePath }
     *
     */
    public void setResourcePath(ResourcePath value)
    {
	this.resourcePath = value;
    }

    /**
     * Gets the value of the selectedMetadata property.
     *
     * @return
     *     possible object is
     *     {@link SelectedMetadata }
     *
     */
    public SelectedMetadata getSelectedMetadata()
    {
	return selectedMetadata;
    }

    /**
     * Sets the value of the selectedMetadata property.
     *
     * @param value
     *     allowed object is
     *     {@link SelectedMetadata }
     *
     */
    public void setSelectedMetadata(SelectedMetadata value)
    {
	this.selectedMetadata = value;
    }

    /**
     * Gets the value of the transferPolicy property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the transferPolicy property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTransferPolicy().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TransferPolicy }
     *
     * @return
     *     The value of the transferPolicy property.
     */
    public List<TransferPolicy> getTransferPolicy()
    {
	// The list is created on first access and returned live, so additions change what is
	// marshalled.
	if(this.transferPolicy == null)
	{
	    transferPolicy = new ArrayList<TransferPolicy>();
	}
	return this.transferPolicy;
    }

    /**
     * Gets the value of the endpoint property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEndpoint()
    {
	return endpoint;
    }

    /**
     * Sets the value of the endpoint property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEndpoint(String value)
    {
	this.endpoint = value;
    }

    /**
     * Gets the value of the username property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getUsername()
    {
	return username;
    }

    /**
     * Sets the value of the username property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setUsername(String value)
    {
	this.username = value;
    }

    /**
     * Gets the value of the password property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPassword()
    {
	return password;
    }

    /**
     * Sets the value of the password property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPassword(String value)
    {
	this.password = value;
    }

    /**
     * Gets the value of the credentials property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredentials()
    {
	return credentials;
    }

    /**
     * Sets the value of the credentials property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredentials(String value)
    {
	this.credentials = value;
    }
}
