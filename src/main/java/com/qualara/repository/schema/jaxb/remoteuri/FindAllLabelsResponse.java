package com.qualara.repository.schema.jaxb.remoteuri;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the response of FindAllLabels: the version labels, in the order the server sent them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "label" })
@XmlRootElement(name = "findAllLabelsResponse", namespace = "http://xml.qualara.com/repository/remote")
public class FindAllLabelsResponse {

    // The Label elements sit in the repository namespace, not in the remote namespace of the
    // wrapper element. Elements under another name or namespace are not bound here.
    @XmlElement(name = "Label", namespace = "http://xml.qualara.com/repository")
    protected List<String> label;

    /**
     * Gets the live list of the label property; never null.
     */
    public List<String> getLabel() {
        // Created on first access so callers can add to it. JAXB leaves the field null when no
        // Label element arrives.
        if (label == null) {
            label = new ArrayList<String>();
        }
        return this.label;
    }

}
