/*
 * Request payload for unlockResource naming one resource by targetURI. JAXB binds the field
 * directly, and the accessors serve Java callers.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"targetURI"})
@XmlRootElement(name = "unlockResource", namespace = "http://xml.qualara.com/repository/remote")
public class UnlockResource {
    // The only child element. It is declared required, though a null value is simply omitted when
    // marshalled.
    @XmlElement(required = true)
    protected String targetURI;

    public UnlockResource() {
    }

    public String getTargetURI() {
        return this.targetURI;
    }

    public void setTargetURI(String value) {
        this.targetURI = value;
    }
}
