package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomPropertyValue complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomPropertyValue", propOrder = {
    "freeform",
    "select"
})
public class CustomPropertyValue {

    // Unlike in Constraint, freeform comes before select in propOrder, so the output order differs
    // between the two types.
    protected FreeformValue freeform;
    protected SelectValue select;
    // Both attributes are required in the schema, unlike CustomProperty, where identifier is
    // optional.
    @XmlAttribute(name = "label", required = true)
    protected String label;
    @XmlAttribute(name = "identifier", required = true)
    protected String identifier;

    /**
     * Gets the value of the freeform property.
     * 
     * @return
     *     possible object is
     *     {@link FreeformValue }
     *     
     */
    public FreeformValue getFreeform() {
        return freeform;
    }

    /**
     * Sets the value of the freeform property.
     * 
     * @param value
     *     allowed object is
     *     {@link FreeformValue }
     *     
     */
    public void setFreeform(FreeformValue value) {
        this.freeform = value;
    }

    /**
     * Gets the value of the select property.
     * 
     * @return
     *     possible object is
     *     {@link SelectValue }
     *     
     */
    public SelectValue getSelect() {
        return select;
    }

    /**
     * Sets the value of the select property.
     * 
     * @param value
     *     allowed object is
     *     {@link SelectValue }
     *     
     */
    public void setSelect(SelectValue value) {
        this.select = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Gets the value of the identifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }

}
