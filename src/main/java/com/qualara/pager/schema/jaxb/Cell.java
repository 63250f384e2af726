package com.qualara.pager.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A cell of a result row: the values of one column, in order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cell", propOrder = {
    "value"
})
public class Cell {

    // Read this through getValue, so a cell without values gives an empty list instead of null.
    @XmlElement(name = "Value")
    protected List<Value> value;

    /**
     * The live list of the cell's values; add to it to add values.
     */
    public List<Value> getValue() {
        if (this.value == null) {
            this.value = new ArrayList<Value>();
        }
        return this.value;
    }
}
