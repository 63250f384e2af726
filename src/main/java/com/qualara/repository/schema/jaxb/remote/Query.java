/*
 * Binds the query request element of the remote namespace to a single QuerySpecification child,
 * which JAXB reads and writes through the field.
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
@XmlRootElement(name = "query", namespace = "http://xml.qualara.com/repository/remote")
public class Query {

    // The child is named in the base repository namespace. The value is null on a new object,
    // although the schema marks the element required.
    @XmlElement(name = "QuerySpecification", namespace = "http://xml.qualara.com/repository", required = true)
    protected QuerySpecification querySpecification;

    public QuerySpecification getQuerySpecification() {
        return querySpecification;
    }

    public void setQuerySpecification(QuerySpecification value) {
        this.querySpecification = value;
    }

}
