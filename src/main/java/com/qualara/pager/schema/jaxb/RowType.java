package com.qualara.pager.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A row of a result page: the resource it stands for (URI and MIME type), its number and its cells.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowType", propOrder = {
    "cell"
})
@XmlSeeAlso({
    // This lets a JAXB context built from RowType also know Row.
    Row.class
})
public class RowType {

    @XmlElement(name = "Cell")
    protected List<Cell> cell;
    // uri and mimetype are null when the XML omits them.
    @XmlAttribute(name = "uri")
    protected String uri;
    @XmlAttribute(name = "mimetype")
    protected String mimetype;
    // rowNumber is a primitive int, so an absent rowNumber reads as 0.
    @XmlAttribute(name = "rowNumber")
    protected int rowNumber;

    /**
     * The live list of the row's cells, in column order; add to it to add cells.
     */
    public List<Cell> getCell() {
        // A row without cells gives an empty list rather than null.
        if (this.cell == null) {
            this.cell = new ArrayList<Cell>();
        }
        return this.cell;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(final String value) {
        this.uri = value;
    }

    public String getMimetype() {
        return this.mimetype;
    }

    public void setMimetype(final String value) {
        this.mimetype = value;
    }

    public int getRowNumber() {
        return this.rowNumber;
    }

    public void setRowNumber(final int value) {
        this.rowNumber = value;
    }
}
