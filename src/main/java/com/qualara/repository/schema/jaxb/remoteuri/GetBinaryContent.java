/*
 * Binds the getBinaryContent root element to an object carrying a single uri string.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uri"
})
@XmlRootElement(name = "getBinaryContent", namespace = "http://xml.qualara.com/repository/remote")
public class GetBinaryContent {

    // Required in the schema, but not checked here: without validation, a missing uri child
    // unmarshals as null.
    @XmlElement(required = true)
    protected String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

}
