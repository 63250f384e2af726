/*
 * Request body for the cancelTransfer root element, holding one TransferIdentifier element in the
 * repository namespace while the wrapper itself sits in the remote namespace.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.TransferIdentifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"transferIdentifier"})
@XmlRootElement(name = "cancelTransfer", namespace = "http://xml.qualara.com/repository/remote")
public class CancelTransfer {

    // Marked required for schema generation, yet the setter accepts null, and JAXB leaves a null
    // non-nillable element out when marshalling.
    @XmlElement(name = "TransferIdentifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferIdentifier transferIdentifier;

    public TransferIdentifier getTransferIdentifier() {
        return transferIdentifier;
    }

    public void setTransferIdentifier(TransferIdentifier value) {
        this.transferIdentifier = value;
    }

}
