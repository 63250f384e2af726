/*
 * Reply to transferResource carrying a single TransferIdentifier element in the repository
 * namespace, bound through the field.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.TransferIdentifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"transferIdentifier"})
@XmlRootElement(name = "transferResourceResponse", namespace = "http://xml.qualara.com/repository/remote")
public class TransferResourceResponse {
    // Starts null on a new instance and stays null after unmarshalling a reply that lacks the
    // element, so callers reading it should expect null.
    @XmlElement(name = "TransferIdentifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferIdentifier transferIdentifier;

    public TransferResourceResponse() {
    }

    public TransferIdentifier getTransferIdentifier() {
        return this.transferIdentifier;
    }

    public void setTransferIdentifier(TransferIdentifier value) {
        this.transferIdentifier = value;
    }
}
