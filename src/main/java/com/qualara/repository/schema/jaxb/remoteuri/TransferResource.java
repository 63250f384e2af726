/*
 * Request payload for transferResource, wrapping a single TransferSpecification element from the
 * repository namespace. JAXB reads and writes the field directly.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.TransferSpecification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"transferSpecification"})
@XmlRootElement(name = "transferResource", namespace = "http://xml.qualara.com/repository/remote")
public class TransferResource {
    // Required in the schema but not checked here. Marshalling with it null produces an empty
    // transferResource element.
    @XmlElement(name = "TransferSpecification", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferSpecification transferSpecification;

    public TransferResource() {
    }

    public TransferSpecification getTransferSpecification() {
        return this.transferSpecification;
    }

    public void setTransferSpecification(TransferSpecification value) {
        this.transferSpecification = value;
    }
}
