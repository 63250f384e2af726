/*
 * Describes one record for the statistics XML: an ID, a label, three nested value lists of
 * integer, double and string type, and an integer type code. Every field is filled through setters
 * and starts as null or zero. The setters keep the caller's lists rather than copies.
 */
package com.qualara.ac.acxml.variatedata;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.List;

/**
 * 
 * Record information contains information in regard to each case, such as record ID, record label and the case's
 * value lists.
 * 
 * 
 */
public class XMLRecordInfo implements Cloneable {

    private String recordID;
    private String recordlabel;
    private List<List<Integer>> intVals;
    private List<List<Double>> doubleVals;
    private List<List<String>> stringVals;
    /**
     * This field is package-private like its counterpart in XMLCoordinates, so code in this
     * package can set it without calling setType.
     */
    int type;

    /**
     * Constructor for XMLRecordInfo class
     */
    public XMLRecordInfo() {

    }

    public String getRecordID() {
        return recordID;
    }

    public void setRecordID(String recordID) {
        this.recordID = recordID;
    }

    public String getRecordlabel() {
        return recordlabel;
    }

    public void setRecordlabel(String recordlabel) {
        this.recordlabel = recordlabel;
    }

    public List<List<Integer>> getIntVals() {
        return intVals;
    }

    public void setIntVals(List<List<Integer>> intVals) {
        this.intVals = intVals;
    }

    public List<List<Double>> getDoubleVals() {
        return doubleVals;
    }

    public void setDoubleVals(List<List<Double>> doubleVals) {
        this.doubleVals = doubleVals;
    }

    public List<List<String>> getStringVals() {
        return stringVals;
    }

    public void setStringVals(List<List<String>> stringVals) {
        this.stringVals = stringVals;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "XMLRecordInfo [recordID=" + recordID + ", recordlabel=" + recordlabel + ", intVals=" + intVals
                + ", doubleVals=" + doubleVals + ", stringVals=" + stringVals + ", type=" + type + "]";
    }

    @Override
    public XMLRecordInfo clone() {
        try {
            // The copy gets its own ID, label and type fields, but its outer and inner value lists
            // are the same objects as the original's, so changing any list through either object
            // is seen by both.
            XMLRecordInfo result = (XMLRecordInfo) super.clone();
            result.doubleVals = doubleVals != null ? doubleVals : null;
            result.intVals = intVals != null ? intVals : null;
            result.stringVals = stringVals != null ? stringVals : null;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }
}
