package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Basic definition of the ConfigFile element
 *
 * <p>Java class for configFileBase complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="configFileBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://xml.qualara.com/cop}copElement">
 *       &lt;sequence>
 *         &lt;element name="Content" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{http://xml.qualara.com/cop}fileName use="required" />
 *       &lt;attribute ref="{http://xml.qualara.com/cop}timestamp use="required" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 * @see ConfigFileArray
 * @see ConfigFile
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configFileBase", propOrder = {
        "content"
})
@XmlSeeAlso({ConfigFile.class})
public abstract class ConfigFileBase
        extends CopElement {

    // The element name is Content with a capital C, which differs from the field name. JAXB reads
    // and writes the bytes as base64 text. The array is stored by reference, so later changes by
    // the caller are visible here.
    @XmlElement(name = "Content", required = true)
    protected byte[] content;
    // The fileName and timestamp attributes are both required, but neither setter enforces this.
    // The timestamp is kept as an unparsed String, so its format is not checked here.
    @XmlAttribute(name = "fileName", namespace = "http://xml.qualara.com/cop", required = true)
    protected String fileName;
    @XmlAttribute(name = "timestamp", namespace = "http://xml.qualara.com/cop", required = true)
    protected String timestamp;

    /**
     * Gets the value of the content property.
     *
     * @return possible object is
     * byte[]
     */
    public byte[] getContent() {
        // This returns the stored array itself, not a copy. Changing its contents alters what is
        // marshalled.
        return content;
    }

    /**
     * Sets the value of the content property.
     *
     * @param value allowed object is
     *              byte[]
     */
    public void setContent(byte[] value) {
        // The array is kept as given, so the caller and this object share one buffer.
        this.content = value;
    }

    /**
     * Gets the value of the fileName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the timestamp property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTimestamp(String value) {
        this.timestamp = value;
    }

}
