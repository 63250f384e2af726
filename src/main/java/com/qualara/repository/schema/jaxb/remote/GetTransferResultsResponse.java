package com.qualara.repository.schema.jaxb.remote;

import com.qualara.pager.schema.jaxb.PageResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         The paged results of a resource transfer tasks that is conforming to the page type "Result".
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
 *         &lt;element ref="{http://www.qualara.com/pes/pager}PageResult"/&gt;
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
    "pageResult"
})
@XmlRootElement(name = "getTransferResultsResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetTransferResultsResponse {

    // No name is given, so the element name comes from the field name, "pageResult". Renaming the
    // field therefore changes the XML element, unlike the other fields in this package, which name
    // their elements explicitly.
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
        // This may be null if the response lacked the element.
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
        // Null is accepted, and the element is then omitted when marshalling, even though the
        // schema requires it.
        this.pageResult = value;
    }

}
