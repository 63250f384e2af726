/*
 * Reply to runCqlQuery, wrapping a single QueryCqlResult element from the repository namespace and
 * bound through the field.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.QueryCqlResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"queryCqlResult"})
@XmlRootElement(name = "runCqlQueryResponse", namespace = "http://xml.qualara.com/repository/remote")
public class RunCqlQueryResponse {
    // Required in the schema. After unmarshalling it is null if the incoming document lacks the
    // element, because JAXB does not validate by default.
    @XmlElement(name = "QueryCqlResult", namespace = "http://xml.qualara.com/repository", required = true)
    protected QueryCqlResult queryCqlResult;

    public RunCqlQueryResponse() {
    }

    public QueryCqlResult getQueryCqlResult() {
        return this.queryCqlResult;
    }

    public void setQueryCqlResult(QueryCqlResult value) {
        this.queryCqlResult = value;
    }
}
