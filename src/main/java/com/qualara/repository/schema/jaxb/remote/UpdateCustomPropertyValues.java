package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.CustomPropertyValue;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * update custom property values parameter.
 * <p>
 * 
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}IdentificationSpecifierIn"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}CustomPropertyValue" maxOccurs="unbounded"/>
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
@XmlType(name = "", propOrder = { "identificationSpecifierIn", "customPropertyValue", "resourceSpecifier" })
@XmlRootElement(name = "updateCustomPropertyValues", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateCustomPropertyValues {

    // The element name IdentificationSpecifierIn differs from its Java type,
    // IdentificationSpecifier. It must come first, following propOrder.
    @XmlElement(name = "IdentificationSpecifierIn", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier identificationSpecifierIn;

    // One or more values are expected. They are written as repeated elements in list order,
    // between the specifier and the ResourceSpecifier.
    @XmlElement(name = "CustomPropertyValue", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<CustomPropertyValue> customPropertyValue;

    // Written last, after all CustomPropertyValue elements.
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected ResourceSpecifier resourceSpecifier;

    /**
     * Gets the value of the identificationSpecifierIn property.
     * 
     * @return possible object is {@link IdentificationSpecifier }
     * 
     */
    public IdentificationSpecifier getIdentificationSpecifierIn() {
        return identificationSpecifierIn;
    }

    /**
     * Sets the value of the identificationSpecifierIn property.
     * 
     * @param value
     *            allowed object is {@link IdentificationSpecifier }
     * 
     */
    public void setIdentificationSpecifierIn(IdentificationSpecifier value) {
        this.identificationSpecifierIn = value;
    }

    /**
     * Gets the value of the customPropertyValue property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present inside
     * the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * customPropertyValue property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCustomPropertyValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomPropertyValue }
     * 
     * 
     */
    public List<CustomPropertyValue> getCustomPropertyValue() {
        // Lazy creation means this getter never returns null, and values can only be supplied
        // through this list.
        if (customPropertyValue == null) {
            customPropertyValue = new ArrayList<CustomPropertyValue>();
        }
        // Returns the live list, so changes made by the caller are marshalled later.
        return this.customPropertyValue;
    }

    /**
     * Gets the value of the resourceSpecifier property.
     * 
     * @return possible object is {@link ResourceSpecifier }
     * 
     */
    public ResourceSpecifier getResourceSpecifier() {
        return resourceSpecifier;
    }

    /**
     * Sets the value of the resourceSpecifier property.
     * 
     * @param value
     *            allowed object is {@link ResourceSpecifier }
     * 
     */
    public void setResourceSpecifier(ResourceSpecifier value) {
        // Null is accepted, but the required ResourceSpecifier is then missing on output.
        this.resourceSpecifier = value;
    }

}
