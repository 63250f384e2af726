/*
 * Reply to the query element: a list of ResourceSpecifier entries, each written as its own
 * repeated element in the repository namespace.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"resourceSpecifier"})
@XmlRootElement(name = "queryResponse", namespace = "http://xml.qualara.com/repository/remote")
public class QueryResponse {
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository")
    protected List<ResourceSpecifier> resourceSpecifier;

    public QueryResponse() {
    }

    // No setter exists, so callers add to the live list returned here. The list is created on
    // first access, so a reply with no entries yields an empty list rather than null.
    public List<ResourceSpecifier> getResourceSpecifier() {
        if (this.resourceSpecifier == null) {
            this.resourceSpecifier = new ArrayList();
        }

        return this.resourceSpecifier;
    }
}
