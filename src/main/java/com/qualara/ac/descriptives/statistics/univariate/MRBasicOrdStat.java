/*
 * Collects an exact weighted value list per field and flags when the number of entries passes a
 * distinct-value threshold. In map, update adds each non-missing value to the bin list. In reduce,
 * merge starts from an empty list, adopts the first result's list and adds every bin of the other
 * results by its mean and weight. Serialization writes the bin list and then the flag, and
 * getDerivedStatistics exposes only the list.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.MRUnivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Basic implementation for MRUnivariateStatistics.
 * This class is not thread-safe.
 */
public class MRBasicOrdStat implements MRUnivariateStatistics, ACSerializable, Cloneable {

    // ********************** Constants ***********************
    private static final long serialVersionUID = 2947825815155566780L;

    // Configuration
    transient FieldSettings fieldSettings;

    // Inner Data
    protected ScaBinList binList;
    /**
     * Set once the bin list grows past the distinct-value threshold; only the init methods clear
     * it.
     */
    protected boolean isExceed;

    // ************* Construction Functions ******************
    public MRBasicOrdStat() {
        this.fieldSettings = new FieldSettings();
        initInMap();
    }

    public MRBasicOrdStat(FieldSettings fieldSettings) {
        this.fieldSettings = fieldSettings;
        initInMap();
    }

    // ************* Override from MRUnivariateStatistics ******************

    @Override
    public void update(double value, double weight) {
        if (!MissingValue.isMissing(value)) {
            binList.update(value, weight);
            // Values are still added after the threshold is passed; the flag only records that it
            // happened.
            if (binList.size() >fieldSettings.getDistinctValueThreshold()) {
                isExceed = true;
            }
        }
    }

    @Override
    public void merge(MRUnivariateStatistics other) {
        // The clone is shallow and shares this object's bin list; merge then resets this object's
        // field, and the clone hands the original list back as the first result, so this object
        // keeps its own bins and the other result's bins are added into them. If this list is
        // empty, the other result's list is adopted by reference instead.
        merge(Arrays.asList(this.clone(),other));
    }

    @Override
    public void merge(final List<? extends MRUnivariateStatistics> mapResults) {
        // Drops this object's current list and flag before the results are combined.
        initInRed();

        for (MRUnivariateStatistics mapResult : mapResults) {
            MRBasicOrdStat stat = (MRBasicOrdStat) mapResult;
            // A result that went over the distinct-value threshold marks the merged result as
            // exceeded. Its values are still merged in.
            if (stat.isExceed()) {
                isExceed = true;
            }
            if (binList.size() == 0) {
                // The first list is adopted by reference, not copied, so later updates change
                // that result's list too.
                binList = stat.getBinList();
            } else {
                for (ScaBin bin : stat.getBinList()) {
                    // Each bin of a later result is added as a single value at its mean with its
                    // full weight.
                    this.binList.update(bin.mean, bin.weight);
                }
            }
            if (binList.size() > fieldSettings.getDistinctValueThreshold()) {
                isExceed = true;
            }
        }
    }

    @Override
    public ScaOrdStat getDerivedStatistics() {
        ScaOrdStat ordStat = new ScaOrdStat();
        ordStat.binList = binList;
        return ordStat;
    }

    // ************* Override from Serializable ******************
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        DESerializationUtils.writeScaBinList(binList, dataOutput);
        dataOutput.writeBoolean(isExceed);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        binList = DESerializationUtils.readScaBinList(dataInput, new ScaBinListFactory());
        isExceed = dataInput.readBoolean();
        return this;
    }

    // ************* Override from Object ******************
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((binList == null) ? 0 : binList.hashCode());
        // 1231 and 1237 are the values that Boolean.hashCode returns for true and false.
        result = prime * result + (isExceed ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MRBasicOrdStat other = (MRBasicOrdStat) obj;
        if (binList == null) {
            if (other.binList != null)
                return false;
        } else if (!binList.equals(other.binList))
            return false;
        if (isExceed != other.isExceed)
            return false;
        return true;
    }

    @Override
    public MRBasicOrdStat clone() {
        // Object.clone copies fields shallowly, so the clone shares binList and fieldSettings with
        // this object.
        MRBasicOrdStat result = null;
        try {
            result = (MRBasicOrdStat) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, Messages.CLONE_NOT_SUPPORTED);
        }
        return result;
    }

    @Override
    public String toString() {
        return "MRApprOrdStat [binList=" + binList + ", isExceed="
                + isExceed + "]";
    }

    // ************* Getters and Setters ******************
    public void setBinList(ScaBinList binList) {
        this.binList = binList;
    }

    public ScaBinList getBinList() {
        return binList;
    }

    public boolean isExceed() {
        return isExceed;
    }

    // ************* Auxiliary Functions ******************

    /**
     * Common initialization which allocate/assign memory for 
     * members
     */
    private void initInMap() {
        // initialize the cluster list
        binList = new ScaBinListFactory().createBinList(this.fieldSettings.getDistinctValueThreshold());
        isExceed = false;
    }

    private void initInRed() {
        // Matches initInMap; the list capacity is taken from the distinct-value threshold.
        binList = new ScaBinListFactory().createBinList(this.fieldSettings.getDistinctValueThreshold());
        isExceed = false;
    }
}
