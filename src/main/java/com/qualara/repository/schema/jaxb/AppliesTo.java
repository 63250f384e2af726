package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AppliesTo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppliesTo", propOrder = {
    "fileApplicable",
    "jobApplicable",
    "folderApplicable",
    "fileVersionApplicable",
    "jobVersionApplicable"
})
public class AppliesTo {

    // Element names default to the field names, and elements are written in propOrder order.
    protected FileApplicable fileApplicable;
    // The defaultValue only affects how JAXB handles an empty element; the getter returns the raw
    // field, which can still be null.
    @XmlElement(defaultValue = "false")
    protected Boolean jobApplicable;
    @XmlElement(defaultValue = "false")
    protected Boolean folderApplicable;
    protected FileVersionApplicable fileVersionApplicable;
    protected JobVersionApplicable jobVersionApplicable;

    /**
     * Gets the value of the fileApplicable property.
     * 
     * @return
     *     possible object is
     *     {@link FileApplicable }
     *     
     */
    public FileApplicable getFileApplicable() {
        return fileApplicable;
    }

    /**
     * Sets the value of the fileApplicable property.
     * 
     * @param value
     *     allowed object is
     *     {@link FileApplicable }
     *     
     */
    public void setFileApplicable(FileApplicable value) {
        this.fileApplicable = value;
    }

    /**
     * Gets the value of the jobApplicable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isJobApplicable() {
        // Returns a Boolean rather than a boolean, unlike getters that apply a default, so callers
        // must handle null when the element is absent.
        return jobApplicable;
    }

    /**
     * Sets the value of the jobApplicable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setJobApplicable(Boolean value) {
        this.jobApplicable = value;
    }

    /**
     * Gets the value of the folderApplicable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFolderApplicable() {
        // Null when absent; the schema default of false is not applied by this getter.
        return folderApplicable;
    }

    /**
     * Sets the value of the folderApplicable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFolderApplicable(Boolean value) {
        this.folderApplicable = value;
    }

    /**
     * Gets the value of the fileVersionApplicable property.
     * 
     * @return
     *     possible object is
     *     {@link FileVersionApplicable }
     *     
     */
    public FileVersionApplicable getFileVersionApplicable() {
        return fileVersionApplicable;
    }

    /**
     * Sets the value of the fileVersionApplicable property.
     * 
     * @param value
     *     allowed object is
     *     {@link FileVersionApplicable }
     *     
     */
    public void setFileVersionApplicable(FileVersionApplicable value) {
        this.fileVersionApplicable = value;
    }

    /**
     * Gets the value of the jobVersionApplicable property.
     * 
     * @return
     *     possible object is
     *     {@link JobVersionApplicable }
     *     
     */
    public JobVersionApplicable getJobVersionApplicable() {
        return jobVersionApplicable;
    }

    /**
     * Sets the value of the jobVersionApplicable property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobVersionApplicable }
     *     
     */
    public void setJobVersionApplicable(JobVersionApplicable value) {
        this.jobVersionApplicable = value;
    }

}
