package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The section's choice determines whether we
 * will use free-form constraints or select
 * lists.
 * 
 * <p>Java class for Constraint complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Constraint", propOrder = {
    "select",
    "freeform"
})
public class Constraint {

    // Both fields may be set at once here; nothing in this class enforces the one-of choice
    // described above.
    protected Select select;
    protected Freeform freeform;

    /**
     * Gets the value of the select property.
     * 
     * @return
     *     possible object is
     *     {@link Select }
     *     
     */
    public Select getSelect() {
        return select;
    }

    /**
     * Sets the value of the select property.
     * 
     * @param value
     *     allowed object is
     *     {@link Select }
     *     
     */
    public void setSelect(Select value) {
        this.select = value;
    }

    /**
     * Gets the value of the freeform property.
     * 
     * @return
     *     possible object is
     *     {@link Freeform }
     *     
     */
    public Freeform getFreeform() {
        return freeform;
    }

    /**
     * Sets the value of the freeform property.
     * 
     * @param value
     *     allowed object is
     *     {@link Freeform }
     *     
     */
    public void setFreeform(Freeform value) {
        this.freeform = value;
    }

}
