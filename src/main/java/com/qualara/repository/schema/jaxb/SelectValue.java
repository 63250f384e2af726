package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the same shape as Select, but each entry is a SelectionValue object instead of a string.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectValue", propOrder = {
        "selectionValue"
})
public class SelectValue {

    @XmlElement(required = true)
    protected List<SelectionValue> selectionValue;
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
     * {@link SelectionValue }
     */
    public List<SelectionValue> getSelectionValue() {
        // The list is created lazily, so the getter never returns null, and entries are written in
        // list order.
        if (this.selectionValue == null) {
            this.selectionValue = new ArrayList<SelectionValue>();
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
