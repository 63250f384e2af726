package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssociatedTopicList complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssociatedTopicList", propOrder = {
    "topicIdentifier"
})
public class AssociatedTopicList {

    // Element name defaults to "topicIdentifier"; items are typed as Identifier, not as
    // AssociatedTopic.
    protected List<Identifier> topicIdentifier;

    /**
     * Gets the value of the topicIdentifier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the topicIdentifier property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTopicIdentifier().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Identifier }
     * 
     * 
     */
    public List<Identifier> getTopicIdentifier() {
        // Created on first access, so an unmarshalled document without entries yields an empty
        // list.
        if (topicIdentifier == null) {
            topicIdentifier = new ArrayList<Identifier>();
        }
        return this.topicIdentifier;
    }

}
