package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.QueryCqlSpecification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * run CQL query parameter.
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://xml.qualara.com/repository}QueryCqlSpecification"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queryCqlSpecification" })
@XmlRootElement(name = "runCqlQuery", namespace = "http://xml.qualara.com/repository/remote")
public class RunCqlQuery {

    // The qualified name must match the schema element, or the query specification is not bound on
    // read.
    @XmlElement(name = "QueryCqlSpecification", namespace = "http://xml.qualara.com/repository", required = true)
    protected QueryCqlSpecification queryCqlSpecification;

    /**
     * Gets the value of the queryCqlSpecification property.
     * 
     * @return possible object is {@link QueryCqlSpecification }
     * 
     */
    public QueryCqlSpecification getQueryCqlSpecification() {
        // Returns null when the request carried no QueryCqlSpecification.
        return queryCqlSpecification;
    }

    /**
     * Sets the value of the queryCqlSpecification property.
     * 
     * @param value
     *            allowed object is {@link QueryCqlSpecification }
     * 
     */
    public void setQueryCqlSpecification(QueryCqlSpecification value) {
        // Null is accepted here, though the schema requires the element on the wire.
        this.queryCqlSpecification = value;
    }

}
