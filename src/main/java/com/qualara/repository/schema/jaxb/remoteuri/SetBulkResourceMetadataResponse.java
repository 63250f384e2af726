/*
 * Reply to setBulkResourceMetadata listing uri strings, one repeated uri element per entry, bound
 * through the field.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"uri"})
@XmlRootElement(name = "setBulkResourceMetadataResponse", namespace = "http://xml.qualara.com/repository/remote")
public class SetBulkResourceMetadataResponse {
    protected List<String> uri;

    public SetBulkResourceMetadataResponse() {
    }

    // Returns the live list, creating an empty one on first use, so a reply with no uri elements
    // yields an empty list, not null.
    public List<String> getUri() {
        if (this.uri == null) {
            this.uri = new ArrayList();
        }

        return this.uri;
    }
}
