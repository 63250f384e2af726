package com.qualara.repository.schema.jaxb.remoteuri;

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
 *         &lt;element name="targetURI" type="{http://www.w3.org/2001/XMLSchema}anyURI" maxOccurs="unbounded"/>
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
    "targetURI"
})
@XmlRootElement(name = "lockResources", namespace = "http://xml.qualara.com/repository/remote")
public class LockResources {

    // The schema requires at least one target, but nothing here checks that; an empty list
    // marshals to no targetURI elements at all.
    @XmlElement(required = true)
    protected List<String> targetURI;

    /**
     * Gets the value of the targetURI property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the targetURI property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTargetURI().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getTargetURI() {
        // The list is created lazily, so the getter never returns null.
        if (targetURI == null) {
            targetURI = new ArrayList<String>();
        }
        // Returns the live list, so callers add targets in place; duplicate entries are kept as
        // given.
        return this.targetURI;
    }

}
