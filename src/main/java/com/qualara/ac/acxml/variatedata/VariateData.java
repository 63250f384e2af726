/*
 * Holds the content of one univariate, bivariate or multivariate block: counts, numeric and string
 * statistics, coordinates, coordinate groups, record information and a description. Callers fill
 * it through the setters and the two add methods, then call one of the three write methods. All
 * three pass the same object to StatXMLHelper and differ only in the element name. Every list
 * field starts as null, so code reading the getters must handle null. clone builds a copy whose
 * counts and lists are new objects, so adding to or replacing entries in the copy leaves the
 * original unchanged.
 */
package com.qualara.ac.acxml.variatedata;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.StatXMLHelper;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamWriter;

/**
 * The VariateData contains univariate, bivariate and multivariate data contents, e.g. coordinates, statistics
 * information.
 *
 *
 */
public class VariateData implements Cloneable {

    protected XMLCounts counts;
    protected List<Tuple2<String, Double>> numStatistics; // contains name-value pairs for numeric statistics
    protected List<Tuple2<String, String>> strStatistics; // contains name-value pairs for string statistics
    private List<XMLCoordinates> coordinates;
    private List<XMLRecordInfo> recordInfo;
    protected String strDescr;
    private List<XMLCoordinatesGroup> coordinatesGroups;

    /**
     * Default VariateData constructor, fields to be set via the setters
     */
    public VariateData() {

    }

    public XMLCounts getCounts() {
        return counts;
    }

    public void setCounts(XMLCounts counts) {
        this.counts = counts;
    }

    public List<Tuple2<String, Double>> getNumStats() {
        return this.numStatistics;
    }

    /**
     * Appends without checking the name, so adding the same statistic twice keeps both pairs in
     * insertion order; the primitive value is boxed before it is stored.
     */
    public void addNumStat(String statName, double value) {
        if (numStatistics == null) {
            this.numStatistics = new ArrayList<>();
        }
        this.numStatistics.add(new Tuple2<>(statName, new Double(value)));
    }

    public List<Tuple2<String, String>> getStrStats() {
        return this.strStatistics;
    }

    public void addStrStat(String statName, String value) {
        if (strStatistics == null) {
            this.strStatistics = new ArrayList<>();
        }
        this.strStatistics.add(new Tuple2<>(statName, value));
    }

    public List<XMLCoordinates> getCoordinates() {
        return coordinates;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setCoordinates(List<XMLCoordinates> coordinates) {
        this.coordinates = coordinates;
    }

    public List<XMLRecordInfo> getRecordInfo() {
        return recordInfo;
    }

    public void setRecordInfo(List<XMLRecordInfo> recordInfo) {
        this.recordInfo = recordInfo;
    }

    public String getStrDescr() {
        return strDescr;
    }

    public void setStrDescr(String strDescr) {
        this.strDescr = strDescr;
    }

    public List<XMLCoordinatesGroup> getCoordinatesGroups() {
        return coordinatesGroups;
    }

    public void setCoordinatesGroups(List<XMLCoordinatesGroup> coordinatesGroups) {
        this.coordinatesGroups = coordinatesGroups;
    }

    /**
     * Write a univariate data element
     */
    public void writeUnivariateDataElem(XMLStreamWriter xmlWriter) {
        StatXMLHelper.writeVarDataElement(xmlWriter, "UnivariateData", strDescr, this);
    }

    /**
     * Write a bivariate data element
     */
    public void writeBivariateDataElem(XMLStreamWriter xmlWriter) {
        StatXMLHelper.writeVarDataElement(xmlWriter, "BivariateData", strDescr, this);
    }

    /**
     * Write a multivariate data element
     */
    public void writeMultiVariateDataElem(XMLStreamWriter xmlWriter) {
        StatXMLHelper.writeVarDataElement(xmlWriter, "MultivariateData", strDescr, this);
    }

    /**
     * Leaves out both statistics lists; DataGroup's own toString prints the numeric ones.
     */
    @Override
    public String toString() {
        return "VariateData [counts=" + counts + ", coordinates=" + coordinates + ", recordInfo=" + recordInfo
                + ", strDescr=" + strDescr + ", coordinatesGroups=" + coordinatesGroups + "]";
    }

    @Override
    public VariateData clone() {
        try {
            // Object.clone copies every field by reference, including strDescr, which can be
            // shared because strings are immutable; the steps below then replace each container
            // with a fresh copy.
            VariateData result = (VariateData) super.clone();
            result.counts = counts != null ? counts.clone() : null;
            result.coordinates = null;
            if (coordinates != null) {
                ArrayList<XMLCoordinates> temp = new ArrayList<>();
                // Each XMLCoordinates is cloned, but that clone still refers to the same value
                // lists, so the copy goes only one level deep here.
                for (XMLCoordinates a : coordinates) {
                    temp.add(a.clone());
                }
                result.coordinates = temp;
            }
            result.coordinatesGroups = null;
            if (coordinatesGroups != null) {
                ArrayList<XMLCoordinatesGroup> temp = new ArrayList<>();
                for (XMLCoordinatesGroup a : coordinatesGroups) {
                    temp.add(a.clone());
                }
                result.coordinatesGroups = temp;
            }
            // Each statistic pair is cloned through Tuple2.clone, so the copy's list can be
            // reordered or extended without touching the original.
            result.numStatistics = null;
            if (numStatistics != null) {
                ArrayList<Tuple2<String, Double>> temp = new ArrayList<>();
                for (Tuple2<String, Double> a : numStatistics) {
                    temp.add(a.clone());
                }
                result.numStatistics = temp;
            }
            result.recordInfo = null;
            if (recordInfo != null) {
                ArrayList<XMLRecordInfo> temp = new ArrayList<>();
                for (XMLRecordInfo a : recordInfo) {
                    temp.add(a.clone());
                }
                result.recordInfo = temp;
            }
            result.strStatistics = null;
            if (strStatistics != null) {
                ArrayList<Tuple2<String, String>> temp = new ArrayList<>();
                for (Tuple2<String, String> a : strStatistics) {
                    temp.add(a.clone());
                }
                result.strStatistics = temp;
            }
            return result;
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable; wrapping the checked
            // exception means callers need not declare it.
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }
}
