package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ResourceSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}ResourceSpecifier" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "resourceSpecifier"
})
@XmlRootElement(name = "getChildrenResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetChildrenResponse {

    // Elements are written and read in the shared repository namespace, not in the remote
    // namespace of the root element; changing either name or namespace breaks matching against the
    // schema.
    @XmlElement(name = "ResourceSpecifier", namespace = "http://xml.qualara.com/repository")
    protected List<ResourceSpecifier> resourceSpecifier;

    /**
     * Gets the value of the resourceSpecifier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resourceSpecifier property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResourceSpecifier().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResourceSpecifier }
     * 
     * 
     */
    public List<ResourceSpecifier> getResourceSpecifier() {
        // The list is created lazily, so the getter never returns null, and an absent or empty
        // response yields an empty list rather than null.
        if (resourceSpecifier == null) {
            resourceSpecifier = new ArrayList<ResourceSpecifier>();
        }
        // Returns the live list, so callers add, remove or clear entries in place; JAXB fills this
        // same list while unmarshalling.
        return this.resourceSpecifier;
    }

}
