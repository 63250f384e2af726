/*
 * Request body bound to the applyTransferPolicy root element in the remote namespace. It carries a
 * TransferIdentifier followed by a CompositeTransferPolicy, both in the repository namespace.
 * Field access means JAXB reads and writes the fields directly, so the getters and setters serve
 * only Java callers and add no checks.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.CompositeTransferPolicy;
import com.qualara.repository.schema.jaxb.TransferIdentifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"transferIdentifier", "compositeTransferPolicy"})
@XmlRootElement(name = "applyTransferPolicy", namespace = "http://xml.qualara.com/repository/remote")
public class ApplyTransferPolicy {

    // propOrder writes TransferIdentifier before CompositeTransferPolicy. required=true only maps
    // to minOccurs of one in a generated schema, and the setters still accept null.
    @XmlElement(name = "TransferIdentifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferIdentifier transferIdentifier;
    @XmlElement(name = "CompositeTransferPolicy", namespace = "http://xml.qualara.com/repository", required = true)
    protected CompositeTransferPolicy compositeTransferPolicy;

    public TransferIdentifier getTransferIdentifier() {
        return transferIdentifier;
    }

    public void setTransferIdentifier(TransferIdentifier value) {
        this.transferIdentifier = value;
    }

    public CompositeTransferPolicy getCompositeTransferPolicy() {
        return compositeTransferPolicy;
    }

    public void setCompositeTransferPolicy(CompositeTransferPolicy value) {
        this.compositeTransferPolicy = value;
    }

}
