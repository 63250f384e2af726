package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateResource complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateResource">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}TargetIdentificationSpecifier"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}ResourceSpecifier"/>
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
    "targetIdentificationSpecifier",
    "resourceSpecifier"
})
@XmlRootElement(name = "updateResource", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateResource {

    // The element name TargetIdentificationSpecifier differs from the field's type name. propOrder
    // requires it to come before ResourceSpecifier.
    @XmlElement(name = "TargetIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier targetIdentificationSpecifier;
    // This is required and is carried as a single value.
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;

    /**
     * Gets the value of the targetIdentificationSpecifier property.
     *
     * @return possible object is {@link IdentificationSpecifier }
     *
     */
    public IdentificationSpecifier getTargetIdentificationSpecifier() {
        // This returns null until it is set or unmarshalled.
        return targetIdentificationSpecifier;
    }

    /**
     * Sets the value of the targetIdentificationSpecifier property.
     *
     * @param value allowed object is {@link IdentificationSpecifier }
     *
     */
    public void setTargetIdentificationSpecifier(IdentificationSpecifier value) {
        // The target identifier is stored as given, with no null check.
        this.targetIdentificationSpecifier = value;
    }

    /**
     * Gets the value of the resourceSpecifier property.
     *
     * @return possible object is {@link ResourceSpecifier }
     *
     */
    public ResourceSpecifier getResourceSpecifier() {
        // This can be null if the request was built without setting it.
        return resourceSpecifier;
    }

    /**
     * Sets the value of the resourceSpecifier property.
     *
     * @param value allowed object is {@link ResourceSpecifier }
     *
     */
    public void setResourceSpecifier(ResourceSpecifier value) {
        // The reference is stored as given.
        this.resourceSpecifier = value;
    }

}
