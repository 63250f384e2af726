/*
 * Binds the getChildrenOptions root element to a parentURI string followed by one
 * ChildrenSpecification from the repository namespace, in the order given by propOrder.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ChildrenSpecification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parentURI",
    "childrenSpecification"
})
@XmlRootElement(name = "getChildrenOptions", namespace = "http://xml.qualara.com/repository/remote")
public class GetChildrenOptions {

    // Required by the schema, but unenforced without validation; a missing parentURI element
    // unmarshals as null.
    @XmlElement(required = true)
    protected String parentURI;
    // Required and not nillable, so unlike the SelectedMetadata element in the sibling requests, a
    // null value is simply omitted when marshalling.
    @XmlElement(name = "ChildrenSpecification", namespace = "http://xml.qualara.com/repository", required = true)
    protected ChildrenSpecification childrenSpecification;

    public String getParentURI() {
        return parentURI;
    }

    public void setParentURI(String value) {
        this.parentURI = value;
    }

    public ChildrenSpecification getChildrenSpecification() {
        return childrenSpecification;
    }

    public void setChildrenSpecification(ChildrenSpecification value) {
        this.childrenSpecification = value;
    }

}
