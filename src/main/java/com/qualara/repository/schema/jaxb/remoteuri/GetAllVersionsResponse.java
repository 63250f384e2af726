/*
 * Binds the getAllVersionsResponse root element to repeated ResourceSpecifier elements from the
 * repository namespace, collected into one list in document order.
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
@XmlType(name = "", propOrder = {
    "resourceSpecifier"
})
@XmlRootElement(name = "getAllVersionsResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetAllVersionsResponse {

    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository")
    protected List<ResourceSpecifier> resourceSpecifier;

    // Lazily creates the list on first access and returns the live list, so additions go straight
    // into what is marshalled. An empty list writes no ResourceSpecifier elements.
    public List<ResourceSpecifier> getResourceSpecifier() {
        if (resourceSpecifier == null) {
            resourceSpecifier = new ArrayList<ResourceSpecifier>();
        }
        return this.resourceSpecifier;
    }

}
