/*
 * Builds a tree of statistics: a group keeps the inherited description and numeric statistics plus
 * two child lists, filled by addUnivariate and addVariateData, and the second list may hold
 * further DataGroup instances.
 */
package com.qualara.ac.acxml.variatedata;

import com.qualara.ac.acbase.tuple.Tuple2;

import java.util.ArrayList;
import java.util.List;

/**
 * DataGroup is a specific type of VariateData that contains lists of univariate data and nested VariateData
 *
 */
public class DataGroup extends VariateData {

    private List<VariateData> univarData;
    private List<VariateData> varDataGroups;

    public DataGroup() {

    }

    /**
     * Each add method creates its list on first use, so the matching getter returns null, not an
     * empty list, until that add method has run once.
     */
    public void addUnivariate(VariateData vd) {
        if (univarData == null) {
            univarData = new ArrayList<>();
        }
        univarData.add(vd);
    }

    public void addVariateData(VariateData vd) {
        if (varDataGroups == null) {
            varDataGroups = new ArrayList<>();
        }
        varDataGroups.add(vd);
    }

    public List<VariateData> getUnivariateData() {
        return univarData;
    }

    public List<VariateData> getVariateData() {
        return varDataGroups;
    }

    @Override
    public String toString() {
        // For description age, one statistic mean 3.5 and no children, the result is a newline,
        // DataGroup [ strDescr= age, a newline, Statistic: mean = 3.5, then a space, ] and a
        // newline.
        StringBuffer buf = new StringBuffer();
        buf.append("\nDataGroup [ strDescr= ");
        buf.append(strDescr);
        if (numStatistics != null) {
            for (Tuple2<String, Double> pair : numStatistics) {
                buf.append("\nStatistic: " + pair.first + " = " + pair.second + ", ");
            }
        }
        if (univarData != null) {
            for (VariateData vd : univarData) {
                buf.append(vd.toString());
            }
        }
        if (varDataGroups != null) {
            for (VariateData vd : varDataGroups) {
                buf.append(vd.toString());
            }
        }
        String result = buf.toString() + " ]\n";
        return result;
    }
}
