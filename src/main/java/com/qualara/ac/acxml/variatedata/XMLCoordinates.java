/*
 * Holds one coordinate entry for the statistics XML: feature, field and statistic names, three
 * typed value lists and an integer type code. writeCoordinates hands the whole object to
 * StatXMLHelper, so any field the helper reads must be set before the call. All fields start as
 * null or zero.
 */
package com.qualara.ac.acxml.variatedata;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.StatXMLHelper;

import java.util.ArrayList;

import javax.xml.stream.XMLStreamWriter;

/**
 * This class represents a coordinate element in an XML document. Each coordinate may contain int vals, double vals,
 * or string vals, stored in the respective intVals, doubleVals, stringVals, depending on which value type is required.
 * 
 *
 */
public class XMLCoordinates implements Cloneable {

    private String feature;
    private String field;
    private String statistic;
    private ArrayList<Integer> intVals;
    private ArrayList<Double> doubleVals;
    private ArrayList<String> stringVals;
    /**
     * This field is package-private, so classes in this package can set it directly as well as
     * through setType; it defaults to 0.
     */
    int type;

    /**
     * Coordinates constructor
     */
    public XMLCoordinates() {

    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getStatistic() {
        return statistic;
    }

    public void setStatistic(String statistic) {
        this.statistic = statistic;
    }

    public ArrayList<Integer> getIntVals() {
        return intVals;
    }

    /**
     * Keeps the caller's list rather than a copy, so the caller and this object share it.
     */
    public void setIntVals(ArrayList<Integer> intVals) {
        this.intVals = intVals;
    }

    public ArrayList<Double> getDoubleVals() {
        return doubleVals;
    }

    public void setDoubleVals(ArrayList<Double> doubleVals) {
        this.doubleVals = doubleVals;
    }

    public ArrayList<String> getStringVals() {
        return stringVals;
    }

    public void setStringVals(ArrayList<String> stringVals) {
        this.stringVals = stringVals;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Write this XMLCoordinates to XML
     */
    public void writeCoordinates(XMLStreamWriter xmlWriter) {
        StatXMLHelper.writeCoordinatesElement(xmlWriter, this);
    }

    @Override
    public String toString() {
        return "XMLCoordinates [feature=" + feature + ", field=" + field + ", statistic=" + statistic + ", intVals="
                + intVals + ", doubleVals=" + doubleVals + ", stringVals=" + stringVals + ", type=" + type + "]";
    }

    @Override
    public XMLCoordinates clone() {
        try {
            // Object.clone already copies every field, so the copy shares the three value lists
            // with the original, and the lines below assign those same references again; adding a
            // value through either object is therefore seen by both.
            XMLCoordinates result = (XMLCoordinates) super.clone();
            result.doubleVals = doubleVals != null ? doubleVals : null;
            result.intVals = intVals != null ? intVals : null;
            result.stringVals = stringVals != null ? stringVals : null;
            return result;
        } catch (CloneNotSupportedException e) {
            // Wraps the checked exception in ACException with the internal-error message; it does
            // not occur while the class implements Cloneable.
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }
}
