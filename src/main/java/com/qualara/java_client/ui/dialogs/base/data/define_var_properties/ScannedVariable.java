package com.qualara.java_client.ui.dialogs.base.data.define_var_properties;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.OBS;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A variable whose values were read from the data: each value found (not missing) with the
 * number of cases holding it, in value order.
 */
public class ScannedVariable {

    private final ISpssVariable mVariable;
    private final TreeMap<OBS, Integer> mCounts = new TreeMap<OBS, Integer>();
    private long mCasesScanned = 0;

    public ScannedVariable(ISpssVariable variable) {
        mVariable = variable;
    }

    public ISpssVariable getVariable() {
        return mVariable;
    }

    /** Counts a value of a case (a missing or empty one only as a case scanned). */
    public void addValue(OBS value) {
        // Every call counts as a case scanned, including values skipped below.
        mCasesScanned++;
        if (value == null || value.isEmpty() || value.isMissing()
            || (!value.isString() && value.getNum() == OBS.SYSMIS)) {
            return;
        }
        // With no variable, values are never checked against user-missing.
        if (mVariable != null && mVariable.isMissing(value)) {
            return;
        }
        // Keys are kept in TreeMap order, so values that compare equal share one count.
        mCounts.merge(value.clone(), 1, Integer::sum);
    }

    public long getCasesScanned() {
        return mCasesScanned;
    }

    /** The values found, in order. */
    public List<OBS> getValues() {
        // A new list on each call; changing it does not touch the counts.
        return new ArrayList<OBS>(mCounts.keySet());
    }

    public int getCount(OBS value) {
        Integer n = mCounts.get(value);
        return n == null ? 0 : n.intValue();
    }

    /** The values found as text: whole numbers without decimals, strings trimmed of trailing blanks. */
    public List<String> getValueStrings() {
        List<String> out = new ArrayList<String>();
        for (Map.Entry<OBS, Integer> e : mCounts.entrySet()) {
            out.add(text(e.getKey()));
        }
        return out;
    }

    public static String text(OBS value) {
        if (value.isString()) {
            String s = value.getString();
            // Only trailing whitespace is cut: "  ab  " becomes "  ab".
            return s == null ? "" : s.replaceAll("\\s+$", "");
        }
        double d = value.getNum();
        // Whole numbers below 1e15 in size print without a decimal: 3.0 gives "3" and -2.0 gives
        // "-2". 2.5 gives "2.5" and 1e15 gives "1.0E15". NaN fails the first test and prints
        // "NaN"; infinities fail the size test and print "Infinity".
        if (d == Math.rint(d) && Math.abs(d) < 1e15) {
            return Long.toString((long) d);
        }
        return Double.toString(d);
    }
}
