package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * remove label parameters.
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
 *         &lt;element ref="{http://xml.qualara.com/repository}TargetIdentificationSpecifier"/>
 *         &lt;element name="label" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "targetIdentificationSpecifier", "label" })
@XmlRootElement(name = "removeLabel", namespace = "http://xml.qualara.com/repository/remote")
public class RemoveLabel {

    // Element name and namespace must match the schema exactly, since JAXB binds by qualified name
    // and a mismatch leaves the field null on read. Required is only declared here and nothing in
    // this class enforces it.
    @XmlElement(name = "TargetIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier targetIdentificationSpecifier;

    // No namespace is given, so the element takes the package default rather than the repository
    // namespace used by the specifier above. Its position after the specifier follows propOrder.
    @XmlElement(required = true)
    protected String label;

    /**
     * Gets the value of the targetIdentificationSpecifier property.
     * 
     * @return possible object is {@link IdentificationSpecifier }
     * 
     */
    public IdentificationSpecifier getTargetIdentificationSpecifier() {
        // Returns null when the element was absent from the input or never set.
        return targetIdentificationSpecifier;
    }

    /**
     * Sets the value of the targetIdentificationSpecifier property.
     * 
     * @param value
     *            allowed object is {@link IdentificationSpecifier }
     * 
     */
    public void setTargetIdentificationSpecifier(IdentificationSpecifier value) {
        this.targetIdentificationSpecifier = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLabel(String value) {
        // Null is accepted here, but a marshalled request then lacks the required label element.
        this.label = value;
    }

}
