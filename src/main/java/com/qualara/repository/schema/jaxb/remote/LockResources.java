package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         Lock multiple resources on behalf of the authenticated user.
 *
 *
 * <p>Java class for anonymous complex type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}TargetIdentificationSpecifier" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "targetIdentificationSpecifier"
})
@XmlRootElement(name = "lockResources", namespace = "http://xml.qualara.com/repository/remote")
public class LockResources {

    // The list maps to a repeated TargetIdentificationSpecifier element. The schema requires at
    // least one, but an empty list marshals to no elements at all.
    @XmlElement(name = "TargetIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<IdentificationSpecifier> targetIdentificationSpecifier;

    /**
     * Gets the value of the targetIdentificationSpecifier property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the targetIdentificationSpecifier property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTargetIdentificationSpecifier().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IdentificationSpecifier }
     *
     *
     */
    public List<IdentificationSpecifier> getTargetIdentificationSpecifier() {
        // The list is created lazily, so the getter never returns null. There is no setter, so
        // callers fill the list through the returned reference.
        if (targetIdentificationSpecifier == null) {
            // The new list is stored in the field, so later calls return the same instance.
            targetIdentificationSpecifier = new ArrayList<IdentificationSpecifier>();
        }
        return this.targetIdentificationSpecifier;
    }

}
