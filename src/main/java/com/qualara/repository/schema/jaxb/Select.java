package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each selection value is a plain string, and multiple values may appear.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Select", propOrder = {
        "selectionValue"
})
public class Select {

    @XmlElement(required = true)
    protected List<String> selectionValue;
    @XmlAttribute(name = "multipleSelect")
    protected Boolean multipleSelect;

    /**
     * Gets the value of the selectionValue property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the selectionValue property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSelectionValue().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getSelectionValue() {
        // The list is created lazily, so the getter never returns null. An untouched list stays
        // null and writes no elements, even though the schema marks the element required.
        if (this.selectionValue == null) {
            this.selectionValue = new ArrayList<String>();
        }
        return this.selectionValue;
    }

    /**
     * Gets the value of the multipleSelect property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isMultipleSelect() {
        // An absent multipleSelect reads as false.
        if (multipleSelect == null) {
            return false;
        } else {
            return multipleSelect;
        }
    }

    /**
     * Sets the value of the multipleSelect property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setMultipleSelect(Boolean value) {
        this.multipleSelect = value;
    }

}
