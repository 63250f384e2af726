package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.QualifiedSpecificCustomPropertyValuesSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateCustomPropertyValuesInBulkSpecific complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateCustomPropertyValuesInBulkSpecific">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}QualifiedSpecificCustomPropertyValuesSpecifier" maxOccurs="unbounded"/>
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
    "qualifiedSpecificCustomPropertyValuesSpecifier"
})
@XmlRootElement(name = "updateCustomPropertyValuesInBulkSpecific", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateCustomPropertyValuesInBulkSpecific {

    // Like the non-specific bulk request, at least one specifier is expected. The element is
    // matched in the repository namespace, and an empty list is not rejected when marshalling.
    @XmlElement(name = "QualifiedSpecificCustomPropertyValuesSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<QualifiedSpecificCustomPropertyValuesSpecifier> qualifiedSpecificCustomPropertyValuesSpecifier;

    /**
     * Gets the value of the qualifiedSpecificCustomPropertyValuesSpecifier
     * property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is
     * not a <CODE>set</CODE> method for the
     * qualifiedSpecificCustomPropertyValuesSpecifier property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getQualifiedSpecificCustomPropertyValuesSpecifier().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QualifiedSpecificCustomPropertyValuesSpecifier }
     *
     *
     */
    public List<QualifiedSpecificCustomPropertyValuesSpecifier> getQualifiedSpecificCustomPropertyValuesSpecifier() {
        // The list is created on first access, so a freshly built request returns an empty list
        // that is ready for add calls instead of null.
        if (qualifiedSpecificCustomPropertyValuesSpecifier == null) {
            qualifiedSpecificCustomPropertyValuesSpecifier = new ArrayList<QualifiedSpecificCustomPropertyValuesSpecifier>();
        }
        // The backing list is returned directly. There is no setter, so adding to this list is the
        // only way to fill the request.
        return this.qualifiedSpecificCustomPropertyValuesSpecifier;
    }

}
