/*
 * Reply to removeLabel carrying a single uri string, which JAXB reads and writes through the
 * field.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"uri"})
@XmlRootElement(name = "removeLabelResponse", namespace = "http://xml.qualara.com/repository/remote")
public class RemoveLabelResponse {
    // Declared required, yet it stays null until setUri is called, and a null value is not
    // marshalled.
    @XmlElement(required = true)
    protected String uri;

    public RemoveLabelResponse() {
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }
}
