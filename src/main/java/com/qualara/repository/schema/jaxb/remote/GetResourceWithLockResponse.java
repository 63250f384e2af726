package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *     Returns information about a resource and obtains a lock on behalf
 *     of the authenticated user.
 *
 *
 * <p>Java class for anonymous complex type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}ResourceSpecifier"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "resourceSpecifier"
})
@XmlRootElement(name = "getResourceWithLockResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceWithLockResponse {

    // Only the element name and namespace are declared here, so the field name is free to change,
    // but renaming the element breaks the wire format. Because required is true, the schema
    // generated from this class makes the element mandatory. Plain unmarshalling does not enforce
    // that, so the field can still be null.
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;

    /**
     * Gets the value of the resourceSpecifier property.
     *
     * @return
     *     possible object is
     *     {@link ResourceSpecifier }
     *
     */
    public ResourceSpecifier getResourceSpecifier() {
        // Null is returned when the response carried no specifier or the setter was never called.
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
        // No check is made, so null is accepted and the element is then left out of the marshalled
        // output.
        this.resourceSpecifier = value;
    }

}
