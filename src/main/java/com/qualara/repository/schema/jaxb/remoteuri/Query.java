/*
 * Request payload for the remote query element, wrapping a single QuerySpecification bound in the
 * repository namespace. JAXB reads the field directly; the getter and setter serve Java code only.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.QuerySpecification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"querySpecification"})
@XmlRootElement(name = "query", namespace = "http://xml.qualara.com/repository/remote")
public class Query {
    // Declared required, but nothing here checks it: a null value is simply left out when
    // marshalled.
    @XmlElement(name = "QuerySpecification", namespace = "http://xml.qualara.com/repository", required = true)
    protected QuerySpecification querySpecification;

    public Query() {
    }

    public QuerySpecification getQuerySpecification() {
        return this.querySpecification;
    }

    public void setQuerySpecification(QuerySpecification value) {
        this.querySpecification = value;
    }
}
