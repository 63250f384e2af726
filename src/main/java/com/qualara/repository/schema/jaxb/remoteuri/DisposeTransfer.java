/*
 * Binds the disposeTransfer root element to an object whose only content is one
 * TransferIdentifier, taken from the repository namespace rather than the remote namespace of the
 * root.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.TransferIdentifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "transferIdentifier"
})
@XmlRootElement(name = "disposeTransfer", namespace = "http://xml.qualara.com/repository/remote")
public class DisposeTransfer {

    // Declared required, so the generated schema demands it, but without validation a null value
    // is simply omitted when marshalling.
    @XmlElement(name = "TransferIdentifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferIdentifier transferIdentifier;

    public TransferIdentifier getTransferIdentifier() {
        return transferIdentifier;
    }

    public void setTransferIdentifier(TransferIdentifier value) {
        this.transferIdentifier = value;
    }

}
