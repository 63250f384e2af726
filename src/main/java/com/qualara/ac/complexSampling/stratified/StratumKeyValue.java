/*
 * Wraps one stratum's key as a list of DataVal values in key-field order. Equality, hashing and
 * ordering all come from that list, and compareTo sorts shorter keys first.
 */
package com.qualara.ac.complexSampling.stratified;

import com.qualara.datarecord.DataVal;

import java.util.List;

public class StratumKeyValue implements Comparable<StratumKeyValue>{

    private final List<DataVal> keyValue;

    public StratumKeyValue (List<DataVal> keyValue) {
        this.keyValue = keyValue;
    }

    public DataVal get(int position) {
        return keyValue.get(position);
    }

    public int size() {
        return keyValue.size();
    }

    @Override
    public boolean equals(Object rhs) {
        if (!(rhs instanceof StratumKeyValue)) {
            return false;
        }
        // Two keys are equal exactly when they have the same length and every value pair compares
        // as zero.
        return compareTo((StratumKeyValue)rhs) == 0;
    }

    @Override
    public int compareTo(StratumKeyValue rhs) {

        if (this.keyValue.size() < rhs.keyValue.size()) {
            return -1;
        }
        if (this.keyValue.size() > rhs.keyValue.size()) {
            return 1;
        }

        // Lengths match here, and the first position whose values differ decides the result, so
        // [a, z] sorts before [b, a].
        for (int idx = 0; idx < keyValue.size(); idx++) {

            if (!this.keyValue.get(idx).equals(rhs.keyValue.get(idx))) {
                int compareToValue = (this.keyValue.get(idx).compareTo(rhs.keyValue.get(idx)));
                if (compareToValue != 0) {
                    return compareToValue;
                }
            }
        }
        return 0;
    }

    @Override
    public int hashCode() {
        return keyValue.hashCode();
    }

    @Override
    public String toString() {
        // Values are joined without separators, and null values appear as <null>.
        String s = "[";
        for (DataVal v : keyValue) {
            if (v.isNull()) {
                s += "<null>";
            } else {
                s += v.toString();
            }
        }
        s += "]";
        return s;
    }
}
