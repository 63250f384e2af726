/*
 * Given a tree variable from a PMML document, works out whether that variable is binned and, when
 * a value is given, which bin that value is. A variable counts as binned when its name is missing
 * from the data dictionary. If the transformation dictionary holds a discretized derived field for
 * it, the first discretization supplies the source field name. With a value, the matching bin
 * supplies the interval margins and closure, and its position marks the bin as first or last. Both
 * constructors follow the same steps, but only the three-argument one looks up a bin. All results
 * are fixed at construction and read through the getters.
 */
package com.qualara.ac.output.tree.output;

import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.dictionary.DerivedField;
import com.qualara.ac.output.xmldata.pmml.dictionary.Discretize;
import com.qualara.ac.output.xmldata.pmml.dictionary.DiscretizeBin;
import com.qualara.ac.output.xmldata.pmml.dictionary.Interval;
import com.qualara.ac.output.xmldata.pmml.dictionary.TransformationDictionary;

import java.util.List;

/**
 * Helper class to encapsulate bin value and bin information.
 *
 */
public class BinValue {
    private PMML pmml;
    private boolean binned;
    private boolean first;
    private boolean last;
    private String variableName;
    /**
     * Margins keep their default of 0.0, and closure stays null, when no bin matched or the
     * matching bin had no interval.
     */
    double leftMargin;
    double rightMargin;
    Interval.ClosureType closure;
    
    public BinValue(PMML pmml, String variable, String value) {
        this.pmml = pmml;
        
        binned = false;
        first = false;
        last = false;
        
        // With no PMML every flag stays false, variableName stays null and the margins stay 0.0.
        if (pmml == null) {
            return;
        }

        DataDictionary dd = pmml.getDataDictionary();
        // binned depends only on the name being absent from the data dictionary. It is set even
        // when no derived field for the name exists below.
        if (dd.getDataField(variable) == null) {
            binned = true;
        }

        TransformationDictionary td = pmml.getTransformationDictionary();
        if (td == null) {
            return;
        }
        DerivedField df = td.get(variable);
        if (df == null) {
            return;
        }
        List<?> discretizeList = df.getDiscretizeList();
        if ((discretizeList != null) && (discretizeList.size() > 0)) {
            // Only the first discretization of the derived field is consulted; any others are
            // ignored.
            Discretize disc = (Discretize) discretizeList.get(0);
            variableName = disc.getField();
            
            // A null value still leaves variableName set, but no bin is searched.
            if (value == null) {
                return;
            }
            
            List<DiscretizeBin> dbList = disc.getDiscretizeBinList();
            if (dbList == null) {
                return;
            }
            
            for (int dbIdx = 0; dbIdx < dbList.size(); ++dbIdx) {
                DiscretizeBin db = dbList.get(dbIdx);
                // The first bin whose bin value equals the value wins, and the break stops the
                // search. A value that matches no bin leaves first, last, the margins and the
                // closure at their defaults.
                if (value.equals(db.getBinValue())) {
                    Interval inter = db.getInterval();
                    if (inter != null) {
                        // An open-ended interval copies its one known margin to both sides.
                        // Example: a bin with only a right margin of 10 gives leftMargin 10 and
                        // rightMargin 10, and isFirst or isLast shows which end is open.
                        leftMargin = 
                        		inter.getLeftMargin() == null? inter.getRightMargin() : inter.getLeftMargin();
                        rightMargin = 
                                inter.getRightMargin() == null? inter.getLeftMargin() : inter.getRightMargin();
                        closure = inter.getClosure();
                    }
                    
                    // A list with a single bin marks that bin as both first and last.
                    if (dbIdx == 0) {
                        first = true;
                    }
                    if (dbIdx == (dbList.size() - 1)) {
                        last = true;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Same lookup as the constructor above, without a value. Only binned and variableName can be
     * set, so first and last stay false.
     */
    public BinValue(PMML pmml, String variable) {
        this.pmml = pmml;
        
        binned = false;
        first = false;
        last = false;
        
        if (pmml == null) {
            return;
        }

        DataDictionary dd = pmml.getDataDictionary();
        if (dd.getDataField(variable) == null) {
            binned = true;
        }

        TransformationDictionary td = pmml.getTransformationDictionary();
        if (td == null) {
            return;
        }
        
        DerivedField df = td.get(variable);
        if (df == null) {
            return;
        }

        List<?> discretizeList = df.getDiscretizeList();
        if ((discretizeList != null) && (discretizeList.size() > 0)) {
            Discretize disc = (Discretize) discretizeList.get(0);
            variableName = disc.getField();
        }
    }

    /**
     * The source field of the first discretization, or null when the variable has no discretized
     * derived field.
     */
    public String getVariableName() {
        return variableName;
    }

    // Return true if the input variable (field) is not original field in the input data.
    public boolean isBinned() {
        return binned;
    }

    // Return true if the input value is the first bin for the discretized variableName. It 
    // is possible that the value for the input may not belong to any bins.
    public boolean isFirst() {
        return first;
    }

    // Return true if the input value is the last bin for the discretized variableName. It is 
    // possible that the input value may not belong to any bins.
    public boolean isLast() {
        return last;
    }

    public double getLeftMargin() {
        return leftMargin;
    }

    public double getRightMargin() {
        return rightMargin;
    }

    public Interval.ClosureType getClosure() {
        return closure;
    }
}
