/*
 * Binds the promoteResourceResponse element to a single TransferIdentifier child, which JAXB
 * accesses through the field rather than the accessors.
 */
package com.qualara.repository.schema.jaxb.remote;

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
@XmlRootElement(name = "promoteResourceResponse", namespace = "http://xml.qualara.com/repository/remote")
public class PromoteResourceResponse {

    // The identifier lives in the base repository namespace, unlike the remote-namespace root. A
    // fresh instance holds null here until unmarshalling or the setter fills it.
    @XmlElement(name = "TransferIdentifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferIdentifier transferIdentifier;

    public TransferIdentifier getTransferIdentifier() {
        return transferIdentifier;
    }

    public void setTransferIdentifier(TransferIdentifier value) {
        this.transferIdentifier = value;
    }

}
