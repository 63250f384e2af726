/*
 * Request payload for the remote runCqlQuery element, holding one QueryCqlSpecification in the
 * repository namespace. JAXB accesses the field directly, and the accessors are for Java callers.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.QueryCqlSpecification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"queryCqlSpecification"})
@XmlRootElement(name = "runCqlQuery", namespace = "http://xml.qualara.com/repository/remote")
public class RunCqlQuery {
    // The only child element. It is required in the schema, but a new instance leaves it null
    // until setQueryCqlSpecification is called.
    @XmlElement(name = "QueryCqlSpecification", namespace = "http://xml.qualara.com/repository", required = true)
    protected QueryCqlSpecification queryCqlSpecification;

    public RunCqlQuery() {
    }

    public QueryCqlSpecification getQueryCqlSpecification() {
        return this.queryCqlSpecification;
    }

    public void setQueryCqlSpecification(QueryCqlSpecification value) {
        this.queryCqlSpecification = value;
    }
}
