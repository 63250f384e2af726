/*
 * Pulls records from a RecordIterator and encodes the target, the predictors and an optional
 * frequency weight into a double array indexed by each variable's position in the VarList. Records
 * that fail the checks are skipped, and XMLCounts tallies totals, drops and weights. Two buffers
 * give one record of lookahead: the constructor reads until the first accepted record, and each
 * next call returns the current buffer, fills the other one with the following accepted record,
 * then swaps them. fillOtherFields lets subclasses write or reject extra fields.
 */
package com.qualara.ac.svm.base;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acmetadata.encoder.RoundEncoder;
import com.qualara.ac.acxml.variatedata.XMLCounts;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SVMEncRecordIterator implements Traversable<double[]>, Progressable {
    private static final Logger log = Logger.getLogger(SVMEncRecordIterator.class);
    
    protected RecordIterator recordIterator;
    
    protected VarList varList;
    /**
     * When true, a record is dropped if any predictor is missing; when false, only if every
     * predictor is missing.
     */
    protected boolean isListwiseDelete = false;

    /**
     * -1 means there is no target and it is not read.
     */
    protected int targetIndex = -1;
    protected Encoder targetEncoder = null;

    /**
     * Predictor variable indices; inputEncoders holds their encoders at the same positions.
     */
    protected Integer[] inputFields = null;
    protected Encoder[] inputEncoders = null;
    
    protected int freqWeightIndex = -1;
    protected Encoder freqWeightEncoder = null;
    
    /**
     * Both buffers span the whole VarList. Positions of unused variables are never written and
     * stay NaN.
     */
    protected double[] recValsCur = null;
    protected double[] recValsNext = null;
    /**
     * True while recValsCur holds an accepted record that has not yet been returned.
     */
    protected boolean hasNext = false;
    
    protected XMLCounts counts = new XMLCounts();
    
    public SVMEncRecordIterator(RecordIterator recordIterator, VarList varList, 
           int targetIndex, int freqWeightIndex,
            final Integer[] predictors, 
            boolean listwiseDelete,
            boolean useBinaryEncoder) {
        this.recordIterator = recordIterator;
        
        this.varList = varList;
        this.isListwiseDelete = listwiseDelete;

        this.recValsCur = ArrayUtils.newArray(varList.size(), Double.NaN);
        this.recValsNext = ArrayUtils.newArray(varList.size(), Double.NaN);
        
        this.targetIndex = targetIndex;
        // A target with no encoder is an error if it is categorical. A continuous target gets a
        // default ContinuousEncoder instead.
        if (targetIndex != -1) {
            targetEncoder = varList.getVar(targetIndex).getEncoder();
            if(targetEncoder == null){
                if(varList.getVar(targetIndex).isCategorical()){
                    log.error("SVM Record Iterator: no categories provided for target.");
                    throw new ACException(ACMessages.METADATA_VAR_WRONG_STATISTICS);
                }else{
                    targetEncoder = new ContinuousEncoder();
                }
            }
            // A two-category target is wrapped so that it encodes to -1 and +1 rather than its own
            // codes.
            if(useBinaryEncoder && (targetEncoder.getNumOfCategories() == 2)){
            	targetEncoder = new SmallPBinaryEncoder(targetEncoder);
            }
        }

        this.inputFields = predictors;
        this.inputEncoders = new Encoder[this.inputFields.length];
        int ii=0;
        // Same null-encoder rule as the target; ii keeps inputEncoders aligned with inputFields.
        for(int ind: this.inputFields) {
            Encoder enc = varList.getVar(ind).getEncoder();
            if (enc == null) {
                if(varList.getVar(ind).isCategorical()){
                    log.error("SVM Record Iterator: no categories provided.");
                    throw new ACException(ACMessages.METADATA_VAR_WRONG_STATISTICS);
                }else{
                    enc = new ContinuousEncoder();
                }
            }
            this.inputEncoders[ii++] = enc;
        }
        
        this.freqWeightIndex = freqWeightIndex;
        if (freqWeightIndex != -1) {
            freqWeightEncoder = varList.getVar(freqWeightIndex).getEncoder();
            // Any weight encoder that is not of Rounding type is replaced by a RoundEncoder.
            if (freqWeightEncoder == null || 
                    freqWeightEncoder.getEncoderType() != EncoderType.Rounding) {
                freqWeightEncoder = new RoundEncoder();
            }
        }
        
        // Loads the first accepted record. The loop ends when a record is accepted or the source
        // runs out, so empty or all-rejected input leaves hasNext false.
        while(!hasNext && recordIterator.hasNext()) {
            nextRecord(recValsCur);
        } // while 
    } // SVMEncRecordIterator

    public boolean hasNext() {
        return hasNext;
    } // hasNext
    
    /**
     * Returns null once exhausted. The returned array becomes the spare buffer, so the next call
     * overwrites it; callers must copy any values they keep.
     */
    public double[] next() {
        if (!hasNext) {
            return null;
        } // if 
    
        boolean ok = false;
        // Cleared first so it becomes true again only when nextRecord accepts a record.
        hasNext = false;
        double[] tmp = recValsCur;
        while(!ok && recordIterator.hasNext()) {
            ok = nextRecord(recValsNext);
        } // while 
        // Example: with current buffer A and spare B, this call returns A and fills B. Afterwards
        // B is current and the following call writes into A.
        recValsCur = recValsNext;
        recValsNext = tmp;
        return tmp;
    } // next

    public float getProgress() {
        return recordIterator.getProgress();
    } // getProgress

    /**
     * The target index is added first even when it is -1; the weight index is added only when
     * present.
     */
    public List<Integer> indicesOfUsedVars() {
        List<Integer> result = new ArrayList<Integer>(varList.size());
        result.add(targetIndex);
        for (int j = 0; j < inputFields.length; j++) {
            result.add(inputFields[j]);    
        } // for j 
        if (freqWeightIndex != -1) {
            result.add(freqWeightIndex);
        } // if 
        return result;
    } // indicesOfUsedVars

    public int getFreqWeightIndex() {
        return freqWeightIndex;
    } // getFreqWeightIndex
    
    /**
     * @return the isListwiseDelete
     */
    public boolean isListwiseDelete() {
        return isListwiseDelete;
    }
    
    /**
     * @return the counts
     */
    public XMLCounts getCounts() {
        return counts;
    } // getCounts
    
    public int size() {
        // Equals the VarList size, not the number of variables in use.
        return recValsCur.length;
    } // size
    
    /**
     * Reads one record into nextRec and returns whether it is accepted. Only acceptance sets
     * hasNext; a rejection leaves it unchanged. Every record read adds one to the total count.
     */
    protected boolean nextRecord(double[] nextRec) {
        Record record = recordIterator.next();
        
        boolean res = true;
        double freq = 1.0;
        if (freqWeightIndex != -1) {
            freq = freqWeightEncoder.encodeConst(record.getField(freqWeightIndex));
            // Example: a weight of 0 adds one to the dropped, bad-weight and total counts but
            // nothing to any frequency, then returns early.
            if (MissingValue.isMissing(freq) || freq <= 0) {
                counts.setDroppedCount(counts.getDroppedCount() + 1);
                counts.setBadWeightCount(counts.getBadWeightCount() + 1);
                counts.setTotalCount(counts.getTotalCount() + 1);
                return false;
            } // if 
            nextRec[freqWeightIndex] = freq;
        } // if 
        
        if (targetIndex != -1) {
            double targValue = targetEncoder.encodeConst(record.getField(targetIndex));
            if (MissingValue.isMissing(targValue)) {
                res = false;
            }
            nextRec[targetIndex] = targValue;
        } // if 
        // Listwise: stops at the first missing predictor and rejects the record.
        if (res && isListwiseDelete) {
            for(int i = 0; i < inputFields.length; ++i) {
                int index = inputFields[i];
                double value = inputEncoders[i].encodeConst(record.getField(index));
                if(MissingValue.isMissing(value)) {
                    res = false;
                    break;
                }
                nextRec[index] = value;
            } // for
        } else if (res) {
            // Otherwise missing predictor values are stored as they are. Example: with three
            // predictors and two missing, the record is kept.
            int nValidPredictors = 0;
            for(int i = 0; i < inputFields.length; ++i) {
                int index = inputFields[i];
                double value = inputEncoders[i].encodeConst(record.getField(index));
                if(!MissingValue.isMissing(value)) {
                    nValidPredictors += 1;
                }
                nextRec[index] = value;
            } // for i 
            if (nValidPredictors == 0) {
                res = false;
            } // if 
        } // if/else if 

        // Runs only for records that are still accepted, so subclasses see complete target and
        // predictor values.
        if (res) {
            res = fillOtherFields(record, nextRec);
        }
        
        if (res) {
            hasNext = true;
            counts.setTotalCount(counts.getTotalCount() + 1);
            counts.setTotalFreq(counts.getTotalFreq() + freq);
        } else {
            counts.setDroppedCount(counts.getDroppedCount() + 1);
            counts.setDroppedFreq(counts.getDroppedFreq() + freq);
            counts.setTotalCount(counts.getTotalCount() + 1);
            counts.setTotalFreq(counts.getTotalFreq() + freq);
        }
        return res;
    } // nextRecord
    
    /**
     * The default accepts every record; subclasses override it to fill extra positions or reject
     * records.
     */
    protected boolean fillOtherFields(Record record, double[] nextRec) {
        return true;
    } // fillOtherFields
} // SVMEncRecordIterator
