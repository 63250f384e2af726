package com.qualara.execution.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element ref="jobStepCustomProperty" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "jobStepCustomProperty"
})
@XmlRootElement(name = "jobStepCustomProperties")
public class JobStepCustomProperties
    extends BaseparameterType
{

    // Can hold any subclass of JobStepCustomProperty, since the base class lists its subclasses
    // for JAXB.
    protected List<JobStepCustomProperty> jobStepCustomProperty;

    /**
     * Gets the value of the jobStepCustomProperty property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the jobStepCustomProperty property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJobStepCustomProperty().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JobStepCustomProperty }
     * 
     * 
     */
    public List<JobStepCustomProperty> getJobStepCustomProperty() {
        // Created on first access, so the getter never returns null and additions to the returned
        // list stay with this object.
        if (jobStepCustomProperty == null) {
            jobStepCustomProperty = new ArrayList<JobStepCustomProperty>();
        }
        return this.jobStepCustomProperty;
    }

}
