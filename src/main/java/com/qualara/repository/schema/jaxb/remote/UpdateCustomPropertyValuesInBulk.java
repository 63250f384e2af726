package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.QualifiedCustomPropertyValuesSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for updateCustomPropertyValuesInBulk complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="updateCustomPropertyValuesInBulk">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}QualifiedCustomPropertyValuesSpecifier" maxOccurs="unbounded"/>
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
    "qualifiedCustomPropertyValuesSpecifier"
})
@XmlRootElement(name = "updateCustomPropertyValuesInBulk", namespace = "http://xml.qualara.com/repository/remote")
public class UpdateCustomPropertyValuesInBulk {

    // The element lives in the repository namespace, not the remote namespace of the root element,
    // so a payload using the remote namespace for it would not bind here. required is set because
    // the schema allows one or more entries. Marshalling does not enforce that, though, so an
    // empty list still writes out a wrapper with no children.
    @XmlElement(name = "QualifiedCustomPropertyValuesSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected List<QualifiedCustomPropertyValuesSpecifier> qualifiedCustomPropertyValuesSpecifier;

    /**
     * Gets the value of the qualifiedCustomPropertyValuesSpecifier property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is
     * not a <CODE>set</CODE> method for the
     * qualifiedCustomPropertyValuesSpecifier property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getQualifiedCustomPropertyValuesSpecifier().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QualifiedCustomPropertyValuesSpecifier }
     *
     *
     */
    public List<QualifiedCustomPropertyValuesSpecifier> getQualifiedCustomPropertyValuesSpecifier() {
        // The field stays null until first read or until unmarshalling fills it. Creating the list
        // lazily means callers never see null and can add entries straight away.
        if (qualifiedCustomPropertyValuesSpecifier == null) {
            qualifiedCustomPropertyValuesSpecifier = new ArrayList<QualifiedCustomPropertyValuesSpecifier>();
        }
        // The live list is returned, so edits made by the caller are what get marshalled.
        return this.qualifiedCustomPropertyValuesSpecifier;
    }

}
