/*
 * Holds univariate statistics for one field: counts, numeric info, discrete and continuous stats,
 * and ANOVA rows indexed by their type. Rows given to the annotated setter can then be fetched by
 * type, with null for an unknown type or when no rows were set.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public class UnivariateStats {
    private NumericInfo numbericInfo;

    private String field;

    /**
     * Starts false, and only setWeighted("1") changes it.
     */
    private boolean weighted = false;

    private Counts counts;

    private DiscrStats discrStats;

    private ContStats contStats;

    private Map<String, AnovaRow> anovaRowMap;

    /**
     * Builds a fresh map on each call, keyed by row type, so earlier rows are dropped and a later
     * row with the same type replaces an earlier one.
     */
    @Path(xpath = "Anova/AnovaRow")
    public void setAnovaRow(List<AnovaRow> anovaRows) {
        this.anovaRowMap = new HashMap<String, AnovaRow>();
        for (AnovaRow row : anovaRows) {
            this.anovaRowMap.put(row.getType(), row);
        }
    }

    public AnovaRow getAnovaRowByType(String type) {
        if (null != this.anovaRowMap && this.anovaRowMap.containsKey(type)) {
            return this.anovaRowMap.get(type);
        }
        return null;
    }

    public boolean isWeighted() {
        return weighted;
    }

    /**
     * Only the string "1" turns weighting on; any other value, null included, leaves the flag
     * unchanged.
     */
    public void setWeighted(String weighted) {
        if ("1".equals(weighted)) {
            this.weighted = true;
        }
    }

    public DiscrStats getDiscrStats() {
        return discrStats;
    }

    public void setDiscrStats(DiscrStats discrStats) {
        this.discrStats = discrStats;
    }

    public ContStats getContStats() {
        return contStats;
    }

    public void setContStats(ContStats contStats) {
        this.contStats = contStats;
    }

    public NumericInfo getNumbericInfo() {
        return numbericInfo;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setNumbericInfo(NumericInfo numbericInfo) {
        this.numbericInfo = numbericInfo;
    }

    public Counts getCounts() {
        return counts;
    }

    public void setCounts(Counts counts) {
        this.counts = counts;
    }
}
