/*
 * Maps the scheduleParameters element, which does not extend BaseparameterType. It holds a list of
 * node children, an optional executable child after them, and a contentType attribute.
 */
package com.qualara.execution.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "node",
    "executable"
})
@XmlRootElement(name = "scheduleParameters")
public class ScheduleParameters {

    // The required flag asks for at least one node in schema terms, but the list itself accepts
    // being empty. In that case no node elements are written.
    @XmlElement(required = true)
    protected List<Node> node;
    protected Executable executable;
    @XmlAttribute(name = "contentType")
    protected String contentType;

    // Creates the list on the first call and returns the same live list afterwards, so nodes are
    // added through the returned list.
    public List<Node> getNode() {
        if (node == null) {
            node = new ArrayList<Node>();
        }
        return this.node;
    }

    public Executable getExecutable() {
        return executable;
    }

    public void setExecutable(Executable value) {
        this.executable = value;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String value) {
        this.contentType = value;
    }

}
