/*
 * Binds the queryReturnSpecific request element to one QuerySpecification child. It has the same
 * shape as Query but a different root element name.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.QuerySpecification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "querySpecification"
})
@XmlRootElement(name = "queryReturnSpecific", namespace = "http://xml.qualara.com/repository/remote")
public class QueryReturnSpecific {

    // Like Query, the child is in the base repository namespace and is required by the schema, yet
    // it stays null until set.
    @XmlElement(name = "QuerySpecification", namespace = "http://xml.qualara.com/repository", required = true)
    protected QuerySpecification querySpecification;

    public QuerySpecification getQuerySpecification() {
        return querySpecification;
    }

    public void setQuerySpecification(QuerySpecification value) {
        this.querySpecification = value;
    }

}
