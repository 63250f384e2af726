package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.RowSetContent;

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
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}RowSetContent"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "rowSetContent" })
@XmlRootElement(name = "getAllLocksResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetAllLocksResponse {

    // Marked required, so schema validation rejects a response without a RowSetContent element,
    // but JAXB itself does not stop this field from being null after unmarshalling or before
    // marshalling. The element lives in the repository namespace, not the remote namespace of the
    // root element, so both namespaces appear in the XML.
    @XmlElement(name = "RowSetContent", namespace = "http://xml.qualara.com/repository", required = true)
    protected RowSetContent rowSetContent;

    /**
     * Gets the value of the rowSetContent property.
     * 
     * @return
     *     possible object is
     *     {@link RowSetContent }
     *     
     */
    public RowSetContent getRowSetContent() {
        // Returns null when no RowSetContent was read or set.
        return rowSetContent;
    }

    /**
     * Sets the value of the rowSetContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link RowSetContent }
     *     
     */
    public void setRowSetContent(RowSetContent value) {
        // Null is accepted here, so a marshalled response would then omit the required element.
        this.rowSetContent = value;
    }

}
