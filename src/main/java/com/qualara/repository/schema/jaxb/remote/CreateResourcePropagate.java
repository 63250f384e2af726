package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
import com.qualara.repository.schema.jaxb.VersionSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}ParentIdentificationSpecifier"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}ResourceSpecifier"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}PropagateVersionSpecifier"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parentIdentificationSpecifier",
    "resourceSpecifier",
    "propagateVersionSpecifier"
})
@XmlRootElement(name = "createResourcePropagate", namespace = "http://xml.qualara.com/repository/remote")
public class CreateResourcePropagate {

    // The element lives in the repository namespace, not the remote namespace of the root element,
    // so both the name and the namespace must match what the peer sends or unmarshalling leaves
    // this field null.
    @XmlElement(name = "ParentIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier parentIdentificationSpecifier;
    // The field name differs in case from the element name; propOrder refers to the field name, so
    // renaming the field means updating propOrder too.
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;
    // This is the third element in the sequence; propOrder fixes the order in which the three
    // fields are written out.
    @XmlElement(name = "PropagateVersionSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected VersionSpecifier propagateVersionSpecifier;

    /**
     * Gets the value of the parentIdentificationSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link IdentificationSpecifier }
     *     
     */
    public IdentificationSpecifier getParentIdentificationSpecifier() {
        // This may be null when the incoming document lacked the element, since required only
        // shapes the schema and is not checked on a plain unmarshal.
        return parentIdentificationSpecifier;
    }

    /**
     * Sets the value of the parentIdentificationSpecifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentificationSpecifier }
     *     
     */
    public void setParentIdentificationSpecifier(IdentificationSpecifier value) {
        // A null value leaves the element out of the output, producing a request that does not
        // match the schema's required sequence.
        this.parentIdentificationSpecifier = value;
    }

    /**
     * Gets the value of the resourceSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceSpecifier }
     *     
     */
    public ResourceSpecifier getResourceSpecifier() {
        // This returns the stored instance, so changes made to it by the caller show up in this
        // request.
        return resourceSpecifier;
    }

    /**
     * Sets the value of the resourceSpecifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceSpecifier }
     *     
     */
    public void setResourceSpecifier(ResourceSpecifier value) {
        // Field access is used, so JAXB writes the field directly and any logic added here would
        // not run during unmarshalling.
        this.resourceSpecifier = value;
    }

    /**
     * Gets the value of the propagateVersionSpecifier property.
     * 
     * @return
     *     possible object is
     *     {@link VersionSpecifier }
     *     
     */
    public VersionSpecifier getPropagateVersionSpecifier() {
        // This is null until it is set or read from a document that carries
        // PropagateVersionSpecifier.
        return propagateVersionSpecifier;
    }

    /**
     * Sets the value of the propagateVersionSpecifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link VersionSpecifier }
     *     
     */
    public void setPropagateVersionSpecifier(VersionSpecifier value) {
        // The stored object is held by reference, so sharing one specifier between requests shares
        // later edits too.
        this.propagateVersionSpecifier = value;
    }

}
