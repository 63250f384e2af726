package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceSpecifier", propOrder = {
        "resource"
})
public class ResourceSpecifier {

    @XmlElement(name = "Resource", required = true)
    protected Resource resource;

    /**
     * Gets the value of the resource property.
     *
     * @return possible object is
     * {@link Resource }
     */
    public Resource getResource() {
        return this.resource;
    }

    /**
     * Sets the value of the resource property.
     *
     * @param value allowed object is
     *              {@link Resource }
     */
    public void setResource(Resource value) {
        this.resource = value;
    }

}
