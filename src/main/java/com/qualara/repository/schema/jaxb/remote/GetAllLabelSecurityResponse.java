package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.SecureLabel;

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
@XmlRootElement(name = "getAllLabelSecurityResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetAllLabelSecurityResponse {

    // SecureLabel may repeat or be absent; repeats appear in this list in document order.
    @XmlElement(name = "SecureLabel", namespace = "http://xml.qualara.com/repository")
    protected List<SecureLabel> secureLabel;

    /**
     * Gets the value of the secureLabel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the secureLabel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSecureLabel().add(newItem);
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
        // The list is created lazily, so callers always get a list and never null, even for an
        // empty reply.
        if (secureLabel == null) {
            // The first read of an empty response allocates this empty list.
            secureLabel = new ArrayList<SecureLabel>();
        }
        // The live list is returned, so callers populate it by adding to it directly.
        return this.secureLabel;
    }

}
