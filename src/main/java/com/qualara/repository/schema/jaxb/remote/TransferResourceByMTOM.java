package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.TransferSpecification;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Transfer resource contents to a resource referenced by transferSpecification.
 * <p>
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
 *         &lt;element ref="{http://xml.qualara.com/repository}TransferSpecification"/>
 *         &lt;element name="DataHandler" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "transferSpecification", "dataHandler" })
@XmlRootElement(name = "transferResourceByMTOM", namespace = "http://xml.qualara.com/repository/remote")
public class TransferResourceByMTOM {

    // Written before DataHandler, following propOrder.
    @XmlElement(name = "TransferSpecification", namespace = "http://xml.qualara.com/repository", required = true)
    protected TransferSpecification transferSpecification;

    // In the schema this is base64Binary. With @XmlMimeType and the DataHandler type, the content
    // can be sent as an MTOM attachment instead of being inlined in the XML. It has no namespace,
    // so it takes the package default.
    @XmlElement(name = "DataHandler", required = true)
    @XmlMimeType("application/octet-stream")
    protected DataHandler dataHandler;

    /**
     * Gets the value of the transferSpecification property.
     * 
     * @return possible object is {@link TransferSpecification }
     * 
     */
    public TransferSpecification getTransferSpecification() {
        return transferSpecification;
    }

    /**
     * Sets the value of the transferSpecification property.
     * 
     * @param value
     *            allowed object is {@link TransferSpecification }
     * 
     */
    public void setTransferSpecification(TransferSpecification value) {
        this.transferSpecification = value;
    }

    /**
     * Gets the value of the dataHandler property.
     * 
     * @return possible object is {@link DataHandler }
     * 
     */
    public DataHandler getDataHandler() {
        // Returns the handler itself. Reading its stream consumes the content, so it may not be
        // readable twice.
        return dataHandler;
    }

    /**
     * Sets the value of the dataHandler property.
     * 
     * @param value
     *            allowed object is {@link DataHandler }
     * 
     */
    public void setDataHandler(DataHandler value) {
        // Null is accepted, but the required content element is then missing on output.
        this.dataHandler = value;
    }

}
