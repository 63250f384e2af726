package com.qualara.ac.acxml.variatedata;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.StatXMLHelper;

import java.util.List;

import javax.xml.stream.XMLStreamWriter;

/**
 *
 * An XMLCoordinatesGroup is a group of XMLCoordinates and contains information from more than one XMLCoordinates.
 * 
 *
 */
public class XMLCoordinatesGroup implements Cloneable {

    /**
     * Optional label for the group; null when never set.
     */
    private String description;
    /**
     * Stored as given by setCoordinates, without copying.
     */
    private List<XMLCoordinates> coordinates;

    /**
     * Creates an empty XMLCoordinatesGroup
     */
    public XMLCoordinatesGroup() {

    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<XMLCoordinates> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<XMLCoordinates> coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Write this XMLCoordinatesGroup, i.e. each coordinate inside this group and its contents are written out to the
     * xml
     */
    public void writeCoordinatesGroup(XMLStreamWriter xmlWriter) {
        StatXMLHelper.writeCoordinatesGroupElement(xmlWriter, this);
    }

    @Override
    public String toString() {
        return "XMLCoordinatesGroup [description=" + description + ", coordinates=" + coordinates + "]";
    }

    /**
     * Shallow copy: the coordinates list and its XMLCoordinates elements are the same objects as
     * in the original, unlike VariateData.clone, which clones each element.
     */
    @Override
    public XMLCoordinatesGroup clone() {
        try {
            XMLCoordinatesGroup result = (XMLCoordinatesGroup) super.clone();
            // The null check changes nothing; the same list reference is kept.
            result.coordinates = coordinates != null ? coordinates : null;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }
}
