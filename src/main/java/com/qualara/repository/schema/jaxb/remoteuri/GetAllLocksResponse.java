/*
 * Binds the getAllLocksResponse root element to a single RowSetContent child from the repository
 * namespace.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.RowSetContent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rowSetContent"
})
@XmlRootElement(name = "getAllLocksResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetAllLocksResponse {

    // Required only in the generated schema; if left null, the element is omitted when
    // marshalling, and unvalidated input lacking it leaves this null.
    @XmlElement(name = "RowSetContent", namespace = "http://xml.qualara.com/repository", required = true)
    protected RowSetContent rowSetContent;

    public RowSetContent getRowSetContent() {
        return rowSetContent;
    }

    public void setRowSetContent(RowSetContent value) {
        this.rowSetContent = value;
    }

}
