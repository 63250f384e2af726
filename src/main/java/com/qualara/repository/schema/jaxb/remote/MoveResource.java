package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.Source;
import com.qualara.repository.schema.jaxb.TargetParent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         Move the source resource to the target resource.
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
 *         &lt;element ref="{http://xml.qualara.com/repository}TargetParent"/&gt;
 *         &lt;element ref="{http://xml.qualara.com/repository}Source"/&gt;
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
    "targetParent",
    "source"
})
@XmlRootElement(name = "moveResource", namespace = "http://xml.qualara.com/repository/remote")
public class MoveResource {

    // Per propOrder, TargetParent is written before Source, matching the schema sequence. Swapping
    // the entries breaks schema order.
    @XmlElement(name = "TargetParent", namespace = "http://xml.qualara.com/repository", required = true)
    protected TargetParent targetParent;
    // Both elements are required by the schema, but either field can be null if it was never set
    // or was absent in the input.
    @XmlElement(name = "Source", namespace = "http://xml.qualara.com/repository", required = true)
    protected Source source;

    /**
     * Gets the value of the targetParent property.
     *
     * @return
     *     possible object is
     *     {@link TargetParent }
     *
     */
    public TargetParent getTargetParent() {
        // This may be null when no target parent was supplied.
        return targetParent;
    }

    /**
     * Sets the value of the targetParent property.
     *
     * @param value
     *     allowed object is
     *     {@link TargetParent }
     *
     */
    public void setTargetParent(TargetParent value) {
        // Null is stored without a check.
        this.targetParent = value;
    }

    /**
     * Gets the value of the source property.
     *
     * @return
     *     possible object is
     *     {@link Source }
     *
     */
    public Source getSource() {
        // This may be null when no source was supplied.
        return source;
    }

    /**
     * Sets the value of the source property.
     *
     * @param value
     *     allowed object is
     *     {@link Source }
     *
     */
    public void setSource(Source value) {
        // Null is accepted, and the element is then omitted when marshalling.
        this.source = value;
    }

}
