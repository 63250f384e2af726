package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.QueryCqlResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * run CQL query response.
 * <p>
 * 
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
 *         &lt;element ref="{http://xml.qualara.com/repository}QueryCqlResult"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queryCqlResult" })
@XmlRootElement(name = "runCqlQueryResponse", namespace = "http://xml.qualara.com/repository/remote")
public class RunCqlQueryResponse {

    // Binds the QueryCqlResult child in the repository namespace. It stays null if the response
    // omitted it.
    @XmlElement(name = "QueryCqlResult", namespace = "http://xml.qualara.com/repository", required = true)
    protected QueryCqlResult queryCqlResult;

    /**
     * Gets the value of the queryCqlResult property.
     * 
     * @return possible object is {@link QueryCqlResult }
     * 
     */
    public QueryCqlResult getQueryCqlResult() {
        // Returns the live result object, not a copy.
        return queryCqlResult;
    }

    /**
     * Sets the value of the queryCqlResult property.
     * 
     * @param value
     *            allowed object is {@link QueryCqlResult }
     * 
     */
    public void setQueryCqlResult(QueryCqlResult value) {
        // Replaces the result. A null value leaves the required element out when marshalled.
        this.queryCqlResult = value;
    }

}
