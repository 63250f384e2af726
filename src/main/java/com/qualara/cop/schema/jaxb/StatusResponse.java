/*
 * JAXB binding for the statusResponse root element, which reports an outcome through four
 * namespace-qualified attributes and has no child content. No getter supplies a default, so each
 * returns null when its attribute was absent.
 */
package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "statusResponse", namespace = "http://xml.qualara.com/cop")
public class StatusResponse {

    @XmlAttribute(name = "id", namespace = "http://xml.qualara.com/cop")
    protected String id;
    @XmlAttribute(name = "name", namespace = "http://xml.qualara.com/cop")
    protected String name;
    @XmlAttribute(name = "errorCode", namespace = "http://xml.qualara.com/cop")
    protected Integer errorCode;
    @XmlAttribute(name = "errorMsg", namespace = "http://xml.qualara.com/cop")
    protected String errorMsg;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Kept boxed, so a null error code means the attribute was missing. Callers must check for
     * null before unboxing it to an int, or they get a NullPointerException.
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer value) {
        this.errorCode = value;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String value) {
        this.errorMsg = value;
    }

}
