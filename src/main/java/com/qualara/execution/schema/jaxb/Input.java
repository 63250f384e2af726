package com.qualara.execution.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *     &lt;extension base="baseparameterType">
 *       &lt;sequence>
 *         &lt;element ref="node" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="allowFolder" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="systemType" type="InputSystemTypeType" />
 *       &lt;attribute name="default" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "node"
})
@XmlRootElement(name = "input")
public class Input
    extends BaseparameterType
{

    // Unlike most attributes here, node is a repeated child element, kept as a lazily created
    // list.
    protected List<Node> node;
    @XmlAttribute(name = "allowFolder")
    protected java.lang.Boolean allowFolder;
    @XmlAttribute(name = "systemType")
    protected InputSystemTypeType systemType;
    @XmlAttribute(name = "default")
    protected String _default;
    @XmlAttribute(name = "value")
    protected String value;

    /**
     * Gets the value of the node property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the node property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Node }
     * 
     * 
     */
    public List<Node> getNode() {
        // getNode never returns null; the first call stores a new empty list in the field.
        if (node == null) {
            node = new ArrayList<Node>();
        }
        return this.node;
    }

    /**
     * Gets the value of the allowFolder property.
     * 
     */
    public boolean isAllowFolder() {
        // A missing allowFolder reads as false; setAllowFolder(null) therefore also makes this
        // return false.
        if (allowFolder == null) {
            return false;
        } else {
            return allowFolder;
        }
    }

    /**
     * Sets the value of the allowFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.Boolean }
     *     
     */
    public void setAllowFolder(java.lang.Boolean value) {
        this.allowFolder = value;
    }

    /**
     * Gets the value of the systemType property.
     * 
     * @return
     *     possible object is
     *     {@link InputSystemTypeType }
     *     
     */
    public InputSystemTypeType getSystemType() {
        // A missing systemType reads as ANY, so the getter never returns null even though the
        // field may be null.
        if (systemType == null) {
            // Only the getter applies this default; the field stays null, so no systemType
            // attribute is written on marshalling.
            return InputSystemTypeType.ANY;
        } else {
            return systemType;
        }
    }

    /**
     * Sets the value of the systemType property.
     * 
     * @param value
     *     allowed object is
     *     {@link InputSystemTypeType }
     *     
     */
    public void setSystemType(InputSystemTypeType value) {
        this.systemType = value;
    }

    /**
     * Gets the value of the default property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefault() {
        // Returns the raw attribute; null when absent, with no fallback to value.
        return _default;
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefault(String value) {
        this._default = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        // May be null; this class does not substitute the default for it.
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

}
