package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.SecureLabel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateLabels complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateLabels">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}SecureLabel" maxOccurs="unbounded" minOccurs="0"/>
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
    "secureLabel"
})
@XmlRootElement(name = "updateLabels", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateLabels {

    // Zero or more labels are allowed, so a request with an empty list is valid.
    @XmlElement(name = "SecureLabel", namespace = "http://xml.qualara.com/repository")
    protected List<SecureLabel> secureLabel;

    /**
     * Gets the value of the secureLabel property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is
     * not a <CODE>set</CODE> method for the secureLabel property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSecureLabel().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SecureLabel }
     *
     *
     */
    public List<SecureLabel> getSecureLabel() {
        // The list is built on first use, so an empty request yields an empty list rather than
        // null.
        if (secureLabel == null) {
            secureLabel = new ArrayList<SecureLabel>();
        }
        // The live list is returned, and adding to it is the only way to populate the request.
        return this.secureLabel;
    }

}
