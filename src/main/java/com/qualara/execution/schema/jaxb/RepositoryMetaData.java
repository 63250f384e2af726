/*
 * Maps the repositoryMetaData element. It has two repeatable children, kept as lists created on
 * first access, followed by four single children marked required, in the order fixed by propOrder.
 * The required flag does not stop an unmarshalled object from holding null in those fields unless
 * schema validation is switched on, so callers should check before use.
 */
package com.qualara.execution.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "simple",
    "node",
    "descriptionList",
    "keywords",
    "expirationDate",
    "jobStepCustomProperties"
})
@XmlRootElement(name = "repositoryMetaData")
public class RepositoryMetaData
    extends BaseparameterType
{

    // Repeated simple children. getSimple creates the list on first access and returns the same
    // live list afterwards.
    protected List<Simple> simple;
    protected List<Node> node;
    // Nothing in this class stops this field from being null. If it is null, the element is left
    // out when marshalling.
    @XmlElement(required = true)
    protected DescriptionList descriptionList;
    @XmlElement(required = true)
    protected Keywords keywords;
    @XmlElement(required = true)
    protected ExpirationDate expirationDate;
    @XmlElement(required = true)
    protected JobStepCustomProperties jobStepCustomProperties;

    // Never returns null. There is no setter, so change the returned list in place.
    public List<Simple> getSimple() {
        if (simple == null) {
            simple = new ArrayList<Simple>();
        }
        return this.simple;
    }

    // Works like getSimple: the list is created once, then the same instance is returned and
    // edited in place.
    public List<Node> getNode() {
        if (node == null) {
            node = new ArrayList<Node>();
        }
        return this.node;
    }

    public DescriptionList getDescriptionList() {
        return descriptionList;
    }

    public void setDescriptionList(DescriptionList value) {
        this.descriptionList = value;
    }

    public Keywords getKeywords() {
        return keywords;
    }

    public void setKeywords(Keywords value) {
        this.keywords = value;
    }

    public ExpirationDate getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(ExpirationDate value) {
        this.expirationDate = value;
    }

    public JobStepCustomProperties getJobStepCustomProperties() {
        return jobStepCustomProperties;
    }

    public void setJobStepCustomProperties(JobStepCustomProperties value) {
        this.jobStepCustomProperties = value;
    }

}
