/*
 * Carries two required XML attributes, clientKey and startingRow, which JAXB reads and writes
 * through the fields directly because of FIELD access; the accessors only expose them.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PageRequest")
public class PageRequest {

    @XmlAttribute(name = "clientKey", required = true)
    protected String clientKey;
    /**
     * A primitive int, so an instance whose value was never set reports 0 rather than null.
     */
    @XmlAttribute(name = "startingRow", required = true)
    protected int startingRow;

    public String getClientKey() {
        return this.clientKey;
    }

    public void setClientKey(final String value) {
        this.clientKey = value;
    }

    public int getStartingRow() {
        return this.startingRow;
    }

    public void setStartingRow(final int value) {
        this.startingRow = value;
    }

}
