/*
 * JAXB binding for the serviceRequest root element, which has no child content. It carries id,
 * type and priority only as namespace-qualified XML attributes.
 */
package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "serviceRequest", namespace = "http://xml.qualara.com/cop")
public class ServiceRequest {

    @XmlAttribute(name = "id", namespace = "http://xml.qualara.com/cop")
    protected String id;
    @XmlAttribute(name = "type", namespace = "http://xml.qualara.com/cop")
    protected String type;
    @XmlAttribute(name = "priority", namespace = "http://xml.qualara.com/cop")
    protected Integer priority;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    /**
     * Unboxes the stored Integer and returns 5 when the priority attribute was absent or cleared
     * with setPriority(null). Through this getter, an explicit priority of 5 looks the same as a
     * missing one.
     */
    public int getPriority() {
        if (priority == null) {
            return 5;
        } else {
            return priority;
        }
    }

    /**
     * Takes a boxed Integer so that passing null drops the attribute from marshalled XML;
     * getPriority then reports 5.
     */
    public void setPriority(Integer value) {
        this.priority = value;
    }

}
