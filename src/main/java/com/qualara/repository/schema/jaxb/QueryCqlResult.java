/*
 * Holds an optional RowSetContent child element and a cql attribute; the two are set independently
 * and each is null when absent.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryCqlResult", propOrder = {
    "rowSetContent"
})
public class QueryCqlResult {

    @XmlElement(name = "RowSetContent")
    protected RowSetContent rowSetContent;
    // An attribute rather than an element, so the cql text sits in the start tag while
    // RowSetContent is the only child.
    @XmlAttribute(name = "cql")
    protected String cql;

    public RowSetContent getRowSetContent() {
        return this.rowSetContent;
    }

    public void setRowSetContent(final RowSetContent value) {
        this.rowSetContent = value;
    }

    public String getCql() {
        return this.cql;
    }

    public void setCql(final String value) {
        this.cql = value;
    }

}
