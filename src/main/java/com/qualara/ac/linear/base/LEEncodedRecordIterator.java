/*
 * Turns source records into encoded double rows for the linear engine, on top of the base encoded
 * iterator. When the source is a cached iterator, its rows already hold encoded numbers, so each
 * used field is copied straight across instead of being encoded again. Otherwise the target is
 * recomputed for count-style distributions, and each extra field is either kept as a raw number or
 * encoded with its own field encoder. The set of used field indexes is fixed once at construction
 * and reused for every row.
 */
package com.qualara.ac.linear.base;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acmetadata.record.EncodedRecordIterator;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The encoded record iterator.
 * 
 */
public class LEEncodedRecordIterator extends EncodedRecordIterator {
    private DistributionType distType;
    private DependentType dependType = DependentType.SINGLE;
    private List<Integer> usedFieldIndexes = new ArrayList<Integer>();
    private Integer[] allUsedFieldIndexs = null;
    private List<Encoder> usedFieldEncoders = new ArrayList<Encoder>();
    private VarList varList = null;
    /**
     * True when the source rows are cached doubles, which switches fillOtherFields to a plain
     * copy.
     */
    private boolean alreadyEncode = false; 

    /**
     * The Constructor.
     * @param source the source
     * @param varList the varList
     * @param settings The settings
     */
    public LEEncodedRecordIterator(RecordIterator source, VarList varList,
            LinearSettings settings) {
        super(source, varList);
        // Only the concrete cached iterator type triggers the copy path; any other source is
        // encoded field by field.
        if (source instanceof LECachedRecordIterator) {
            alreadyEncode = true;
        }
        this.distType = settings.getRegSettings().getDistributionType();
        this.varList = varList;
        int trailIndex = -1;
        if (trailIndex != -1) {
            usedFieldIndexes.add(Integer.valueOf(trailIndex));
            usedFieldEncoders.add(varList.getVar(trailIndex).getEncoder());
        }

        int offsetIndex = -1;
        if (offsetIndex != -1) {
            usedFieldIndexes.add(Integer.valueOf(offsetIndex));
            usedFieldEncoders.add(varList.getVar(offsetIndex).getEncoder());
        }
        
        // Snapshot of the used indexes, including the extra fields, taken once so the copy path
        // does not rebuild the list per row.
        int allSize = indexesOfUsedVars().size();
        allUsedFieldIndexs = new Integer[allSize];
        indexesOfUsedVars().toArray(allUsedFieldIndexs);
    }

    @Override
    public List<Integer> indexesOfUsedVars() {
        // The base indexes come first, followed by the extra fields of this class in the order
        // they were added.
        List<Integer> result = super.indexesOfUsedVars();
        result.addAll(usedFieldIndexes);
        return result;
    }

    @Override
    protected void fillOtherFields(Record record, double[] nextRec) {
        // Encoding path: the target slot is settled first, then each extra field is written at its
        // own index.
        if (!alreadyEncode) {
            nextRec[targetIndex] = getTargetValue(record, nextRec);
            for (int i = 0; i < usedFieldIndexes.size(); i++) {
                int index = usedFieldIndexes.get(i);
                Variable var = varList.getVar(i);
                // A categorical encoder on a numeric or date variable keeps the raw number if the
                // encoder accepts it, otherwise the slot becomes missing.
                if ((usedFieldEncoders.get(i)).getEncoderType() == EncoderType.Categorical
                        && (var.isNumeric() || var.isDateTime())) {
                    DataVal val = record.getField(index);
                    if (usedFieldEncoders.get(i).isValidValue(val)) {
                        nextRec[index] = ACUtils.doubleValue(val);
                    } else {
                        nextRec[index] = MissingValue.getMissing();
                    }
                } else {
                    // encode other variables with their field encoder
                    nextRec[index] = usedFieldEncoders.get(i).encodeConst(
                            record.getField(index));
                }
            }
        } else {
            // Cached rows hold numbers already, so each used field is converted straight to a
            // double without any encoder.
            for (int i = 0; i < allUsedFieldIndexs.length; i++) {
                nextRec[allUsedFieldIndexs[i]] = ACUtils.doubleValue(record.getField(allUsedFieldIndexs[i]));
            }
        }

    }

    private double getTargetValue(Record record, double[] nextRec) {
        // For these count-style distributions with a categorical target, the raw target number is
        // used when the encoder accepts it, e.g. a count of 3 stays 3.0 instead of its encoded
        // value, and an unaccepted value becomes missing.
        if (((this.distType == DistributionType.BINOMIAL && this.dependType != DependentType.SINGLE) || 
                this.distType == DistributionType.NEG_BINOMIAL || this.distType == DistributionType.POISSON) 
                && this.targetEncoder.getEncoderType() == EncoderType.Categorical) {
            DataVal targetVal = record.getField(targetIndex);
            double val = MissingValue.getMissing();
            if(targetEncoder.isValidValue(targetVal)) {
                val = ACUtils.doubleValue(targetVal);
            }            
            return val;
        } else {
            // Any other case keeps the target value already present in the row.
            return nextRec[targetIndex];
        }
    }

}
