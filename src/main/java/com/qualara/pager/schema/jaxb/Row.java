package com.qualara.pager.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A top-level row of a result page, with the child rows (for example the versions of a file) under it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Row", propOrder = {
    "childRow"
})
public class Row extends RowType {

    // Child rows are RowType, not Row, so they cannot hold child rows of their own.
    @XmlElement(name = "ChildRow")
    protected List<RowType> childRow;

    /**
     * The live list of the child rows; add to it to add child rows.
     */
    public List<RowType> getChildRow() {
        // A row read without child rows still returns an empty list rather than null.
        if (this.childRow == null) {
            this.childRow = new ArrayList<RowType>();
        }
        return this.childRow;
    }
}
