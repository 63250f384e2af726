package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.SelectedMetadata;
import com.qualara.repository.schema.jaxb.SpecificResourceSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Set metadata for specific resources.
 * 
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}TargetIdentificationSpecifier" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}SpecificResourceSpecifier"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}SelectedMetadata" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "targetIdentificationSpecifier", "specificResourceSpecifier", "selectedMetadata" })
@XmlRootElement(name = "setBulkResourceMetadataSpecific", namespace = "http://xml.qualara.com/repository/remote")
public class SetBulkResourceMetadataSpecific {

    // The XML element is TargetIdentificationSpecifier, but the Java element type is
    // IdentificationSpecifier. One or more entries are expected, each written as a repeated
    // element in list order.
    @XmlElement(name = "TargetIdentificationSpecifier", namespace = "http://xml.qualara.com/repository",
                required = true)
    protected List<IdentificationSpecifier> targetIdentificationSpecifier;

    // A single SpecificResourceSpecifier applies to every target listed before it, and it must
    // appear after them, following propOrder.
    @XmlElement(name = "SpecificResourceSpecifier", namespace = "http://xml.qualara.com/repository",
                required = true)
    protected SpecificResourceSpecifier specificResourceSpecifier;

    // Nillable, so null is marshalled as an explicit xsi:nil element and the required position
    // stays filled.
    @XmlElement(name = "SelectedMetadata", namespace = "http://xml.qualara.com/repository", required = true,
                nillable = true)
    protected SelectedMetadata selectedMetadata;

    /**
     * Gets the value of the targetIdentificationSpecifier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the targetIdentificationSpecifier property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTargetIdentificationSpecifier().add(newItem);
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
        // Lazy creation keeps this getter non-null. Since no setter exists, this list is the only
        // way to supply targets.
        if (targetIdentificationSpecifier == null) {
            targetIdentificationSpecifier = new ArrayList<IdentificationSpecifier>();
        }
        // Returns the live list, so additions here go straight into the request.
        return this.targetIdentificationSpecifier;
    }

    /**
     * Gets the value of the specificResourceSpecifier property.
     * 
     * @return possible object is {@link SpecificResourceSpecifier }
     * 
     */
    public SpecificResourceSpecifier getSpecificResourceSpecifier() {
        return specificResourceSpecifier;
    }

    /**
     * Sets the value of the specificResourceSpecifier property.
     * 
     * @param value
     *            allowed object is {@link SpecificResourceSpecifier }
     * 
     */
    public void setSpecificResourceSpecifier(SpecificResourceSpecifier value) {
        this.specificResourceSpecifier = value;
    }

    /**
     * Gets the value of the selectedMetadata property.
     * 
     * @return possible object is {@link SelectedMetadata }
     * 
     */
    public SelectedMetadata getSelectedMetadata() {
        return selectedMetadata;
    }

    /**
     * Sets the value of the selectedMetadata property.
     * 
     * @param value
     *            allowed object is {@link SelectedMetadata }
     * 
     */
    public void setSelectedMetadata(SelectedMetadata value) {
        // Null does not remove the element: it produces a nil SelectedMetadata.
        this.selectedMetadata = value;
    }

}
