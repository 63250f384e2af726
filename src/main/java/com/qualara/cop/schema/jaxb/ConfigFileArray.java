package com.qualara.cop.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * GroupMANAGERconfigFiles.conf
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/cop}configFile" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 * @see ConfigFile
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "configFile"
})
@XmlRootElement(name = "configFileArray", namespace = "http://xml.qualara.com/cop")
public class ConfigFileArray {

    // This list is created only by its getter. With no entries, the field stays null until the
    // getter is called, and no configFile elements are written.
    protected List<ConfigFile> configFile;

    /**
     * Gets the value of the configFile property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the configFile property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConfigFile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConfigFile }
     * 
     * 
     */
    public List<ConfigFile> getConfigFile() {
        // Creating the list on first access lets callers add files straight to the returned live
        // list. The getter never returns null.
        if (configFile == null) {
            configFile = new ArrayList<ConfigFile>();
        }
        return this.configFile;
    }

}
