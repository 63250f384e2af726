package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.DeliveryType;
import com.qualara.repository.schema.jaxb.ResourceRetrievalOptions;
import com.qualara.repository.schema.jaxb.SelectedMetadata;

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
 *         &lt;element name="uri" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}DeliveryType"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}SelectedMetadata" nillable="true"/>
 *         &lt;element ref="{http://xml.qualara.com/repository}ResourceRetrievalOptions" minOccurs="0"/>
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
    "uri",
    "deliveryType",
    "selectedMetadata",
    "resourceRetrievalOptions"
})
@XmlRootElement(name = "getFile", namespace = "http://xml.qualara.com/repository/remote")
public class GetFile {

    // The element is named uri in no namespace of its own; required means the marshaller writes it
    // even when null, and a missing element leaves this null after reading.
    @XmlElement(required = true)
    protected String uri;
    // DeliveryType and SelectedMetadata use the shared repository namespace, so the element name
    // and namespace must both stay in step with the schema.
    @XmlElement(name = "DeliveryType", namespace = "http://xml.qualara.com/repository", required = true)
    protected DeliveryType deliveryType;
    // Nillable and required together mean a null value is written as an element marked xsi:nil
    // rather than being left out, so the element is always present.
    @XmlElement(name = "SelectedMetadata", namespace = "http://xml.qualara.com/repository", nillable = true, required = true)
    protected SelectedMetadata selectedMetadata;
    // Optional element: when null it is left out of the output entirely.
    @XmlElement(name = "ResourceRetrievalOptions", namespace = "http://xml.qualara.com/repository")
    protected ResourceRetrievalOptions resourceRetrievalOptions;

    /**
     * Gets the value of the uri property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUri() {
        // May be null if the request was built without a uri or read from input that lacked one.
        return uri;
    }

    /**
     * Sets the value of the uri property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUri(String value) {
        this.uri = value;
    }

    /**
     * Gets the value of the deliveryType property.
     * 
     * @return
     *     possible object is
     *     {@link DeliveryType }
     *     
     */
    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    /**
     * Sets the value of the deliveryType property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeliveryType }
     *     
     */
    public void setDeliveryType(DeliveryType value) {
        this.deliveryType = value;
    }

    /**
     * Gets the value of the selectedMetadata property.
     * 
     * @return
     *     possible object is
     *     {@link SelectedMetadata }
     *     
     */
    public SelectedMetadata getSelectedMetadata() {
        return selectedMetadata;
    }

    /**
     * Sets the value of the selectedMetadata property.
     * 
     * @param value
     *     allowed object is
     *     {@link SelectedMetadata }
     *     
     */
    public void setSelectedMetadata(SelectedMetadata value) {
        // Passing null keeps the element in the output, written as nil.
        this.selectedMetadata = value;
    }

    /**
     * Gets the value of the resourceRetrievalOptions property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceRetrievalOptions }
     *     
     */
    public ResourceRetrievalOptions getResourceRetrievalOptions() {
        return resourceRetrievalOptions;
    }

    /**
     * Sets the value of the resourceRetrievalOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceRetrievalOptions }
     *     
     */
    public void setResourceRetrievalOptions(ResourceRetrievalOptions value) {
        // Null leaves out the retrieval options element, since it is optional.
        this.resourceRetrievalOptions = value;
    }

}
