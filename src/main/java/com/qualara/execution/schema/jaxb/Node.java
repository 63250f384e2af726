package com.qualara.execution.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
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
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="predictiveServer"/>
 *           &lt;element ref="jdbc"/>
 *           &lt;element ref="odbc"/>
 *           &lt;element ref="simple"/>
 *           &lt;element ref="password"/>
 *           &lt;element ref="choice"/>
 *           &lt;element ref="boolean"/>
 *           &lt;element ref="repositoryObject"/>
 *           &lt;element ref="input"/>
 *           &lt;element ref="output"/>
 *           &lt;element ref="node"/>
 *           &lt;element ref="keywords"/>
 *           &lt;element ref="topic"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="objectType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nodeItem"
})
@XmlRootElement(name = "node")
public class Node {

    // The element name of each child picks its Java type on unmarshalling, and the class of each
    // list entry picks its element name on marshalling.
    @XmlElements({
        // A list entry of a type not listed here cannot be marshalled.
        @XmlElement(name = "predictiveServer", type = PredictiveServer.class),
        @XmlElement(name = "jdbc", type = Jdbc.class),
        @XmlElement(name = "odbc", type = Odbc.class),
        @XmlElement(name = "simple", type = Simple.class),
        @XmlElement(name = "password", type = Password.class),
        @XmlElement(name = "choice", type = Choice.class),
        @XmlElement(name = "boolean", type = Boolean.class),
        @XmlElement(name = "repositoryObject", type = RepositoryObject.class),
        @XmlElement(name = "input", type = Input.class),
        @XmlElement(name = "output", type = Output.class),
        @XmlElement(name = "node", type = Node.class),
        @XmlElement(name = "keywords", type = Keywords.class),
        @XmlElement(name = "topic", type = Topic.class)
    })
    protected List<Object> nodeItem;
    // Required only for schema validation; the field may still be null.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "objectType")
    protected String objectType;

    /**
     * Gets the value of the nodeItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the nodeItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNodeItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PredictiveServer }
     * {@link Jdbc }
     * {@link Odbc }
     * {@link Simple }
     * {@link Password }
     * {@link Choice }
     * {@link Boolean }
     * {@link RepositoryObject }
     * {@link Input }
     * {@link Output }
     * {@link Node }
     * {@link Keywords }
     * {@link Topic }
     * 
     * 
     */
    public List<Object> getNodeItem() {
        // The list keeps the document order of mixed child elements, so the order of entries is
        // the order written back.
        if (nodeItem == null) {
            nodeItem = new ArrayList<Object>();
        }
        return this.nodeItem;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the objectType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjectType() {
        return objectType;
    }

    /**
     * Sets the value of the objectType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjectType(String value) {
        this.objectType = value;
    }

	/**
	 * Same list as {@link #getNodeItem()}.
	 */
	@Deprecated
    public List<Object> getPredictiveServerOrJdbcOrOdbc()
    {
        // Returns the same live list, so changes through either method are seen by both.
        return getNodeItem();
    }

}
