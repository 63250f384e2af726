package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         The SpecificResourceSpecifier specifies the actual
 *         container (<i>i.e.</i> resource, file, folder) or
 *         context (<i>i.e.</i> topic or domain) for the operation
 *         to occur.
 *
 *
 *
 *
 * <p>Java class for SpecificResourceSpecifier_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="SpecificResourceSpecifier_Type">
 *      &lt;choice>
 *      &lt;element ref="{http://www.qualara.com/repository}Resource"/>
 *      &lt;element ref="{http://www.qualara.com/repository}File"/>
 *      &lt;element ref="{http://www.qualara.com/repository}Folder"/>
 *      &lt;element ref="{http://www.qualara.com/repository}Topic"/>
 *      &lt;element ref="{http://www.qualara.com/repository}Domain"/>
 *      &lt;/choice>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecificResourceSpecifier", propOrder = {
    "resource",
    "file",
    "folder",
    "topic",
    "domain"
})
public class SpecificResourceSpecifier
{

    // The schema allows only one of these five elements, but the class holds five independent
    // fields and does not stop several being set at once. Readers should check each getter for
    // null.
    @XmlElement(name = "Resource")
    protected Resource resource;
    // Same choice group: null when another alternative was chosen.
    @XmlElement(name = "File")
    protected File file;
    @XmlElement(name = "Folder")
    protected Folder folder;
    @XmlElement(name = "Topic")
    protected Topic topic;
    // propOrder fixes the order of these elements when more than one is set.
    @XmlElement(name = "Domain")
    protected Domain domain;

    /**
     * Gets the value of the resource property.
     *
     * @return
     *     possible object is
     *     {@link Resource }
     *
     */
    public Resource getResource()
    {
	return resource;
    }

    /**
     * Sets the value of the resource property.
     *
     * @param value
     *     allowed object is
     *     {@link Resource }
     *
     */
    public void setResource(Resource value)
    {
	this.resource = value;
    }

    /**
     * Gets the value of the file property.
     *
     * @return
     *     possible object is
     *     {@link File }
     *
     */
    public File getFile()
    {
	return file;
    }

    /**
     * Sets the value of the file property.
     *
     * @param value
     *     allowed object is
     *     {@link File }
     *
     */
    public void setFile(File value)
    {
	this.file = value;
    }

    /**
     * Gets the value of the folder property.
     *
     * @return
     *     possible object is
     *     {@link Folder }
     *
     */
    public Folder getFolder()
    {
	return folder;
    }

    /**
     * Sets the value of the folder property.
     *
     * @param value
     *     allowed object is
     *     {@link Folder }
     *
     */
    public void setFolder(Folder value)
    {
	this.folder = value;
    }

    /**
     * Gets the value of the topic property.
     *
     * @return
     *     possible object is
     *     {@link Topic }
     *
     */
    public Topic getTopic()
    {
	return topic;
    }

    /**
     * Sets the value of the topic property.
     *
     * @param value
     *     allowed object is
     *     {@link Topic }
     *
     */
    public void setTopic(Topic value)
    {
	this.topic = value;
    }

    /**
     * Gets the value of the domain property.
     *
     * @return
     *     possible object is
     *     {@link Domain }
     *
     */
    public Domain getDomain()
    {
	return domain;
    }

    /**
     * Sets the value of the domain property.
     *
     * @param value
     *     allowed object is
     *     {@link Domain }
     *
     */
    public void setDomain(Domain value)
    {
	this.domain = value;
    }
}
