package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.pager.schema.jaxb.PageResult;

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
 *         &lt;element ref="{http://www.qualara.com/pes/pager}PageResult"/>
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
    "pageResult"
})
@XmlRootElement(name = "getTransferResultsResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetTransferResultsResponse {

    // PageResult lives in the pager namespace, not the repository one; its element name comes from
    // the field name, so renaming the field changes the XML.
    @XmlElement(namespace = "http://www.qualara.com/pes/pager", required = true)
    protected PageResult pageResult;

    /**
     * Gets the value of the pageResult property.
     * 
     * @return
     *     possible object is
     *     {@link PageResult }
     *     
     */
    public PageResult getPageResult() {
        // May be null when the input had no PageResult element.
        return pageResult;
    }

    /**
     * Sets the value of the pageResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link PageResult }
     *     
     */
    public void setPageResult(PageResult value) {
        this.pageResult = value;
    }

}
