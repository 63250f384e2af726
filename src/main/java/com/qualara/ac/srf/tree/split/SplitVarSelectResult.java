package com.qualara.ac.srf.tree.split;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.srf.base.TargetCategoricalDistribute;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.predictor.CategoricalSRFPredictor;
import com.qualara.ac.srf.tree.predictor.ContinuousSRFPredictor;
import com.qualara.ac.srf.tree.predictor.OrdinalSRFPredictor;
import com.qualara.ac.srf.tree.predictor.SRFPredictor;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * variable selection process output result, and updateRecordInMem of statistics and make variable selection according to the stats
 */
public class SplitVarSelectResult implements ACSerializable, Mergeable<SplitVarSelectResult> {
    private static final long serialVersionUID = 9097400959171741703L;
    private VarList varList;
    private SRFSettings setting;
    private int[] candidate;
    private SplitStatistics[] varStatistics;
    private SRFPredictor[] predictors;
    private double[] splitCriterion;
    
    private SplitRule[] splitRules;
    private SplitRule bestSplit;
    private int targetIndex = -1;
    private int regIndex = -1;
    private int merged = 0;
    private boolean isRegressionModel = false;

    
    private SplitStatistics bestStatistics = null;

    public SplitVarSelectResult() {

    }

    /**
     * constructor, and init all predictors's stats accumulator. 
     * @param varList  variable list information
     * @param setting  user settings
     * @param candidate canditate variables
     */
    public SplitVarSelectResult(VarList varList, SRFSettings setting, int[] candidate) {
        this.varList = varList;
        this.setting = setting;
        this.targetIndex = setting.getTargetFieldIndex();
        this.regIndex = setting.getRegressionWeightFieldsIndex();
        // One accumulator per candidate, in the same order as candidate, so varStatistics[i]
        // always describes variable candidate[i].
        this.varStatistics = new SplitStatistics[candidate.length];
        // The target's measure level decides for the whole object whether regression or
        // classification statistics are built; readObject relies on the same flag to rebuild the
        // right subclass.
        isRegressionModel = varList.getVar(targetIndex).isContinuous();
        for (int i = 0; i < candidate.length; i++) {
            Variable var = this.varList.getVar(candidate[i]);
            if (var.isContinuous()) {
                // Continuous candidates must carry a Binning encoder and all others a Categorical
                // one; any other encoder throws METADATA_ERROR before any statistics are built.
                if (var.getEncoder().getEncoderType() != EncoderType.Binning)
                    throw new ACException(ACMessages.METADATA_ERROR);
            }
            else {
                if (var.getEncoder().getEncoderType() != EncoderType.Categorical)
                    throw new ACException(ACMessages.METADATA_ERROR);
            }
            if (isRegressionModel) {
                varStatistics[i] = new RegSplitStatistics(this.varList, candidate[i], this.setting.isCorrectTheBiasTag());
            }
            else {
                varStatistics[i] = new ClsSplitStatistics(this.varList, candidate[i], this.setting.isCorrectTheBiasTag());
            }
        }
        // The array is copied, so later changes to the caller's array do not shift which record
        // columns are read.
        this.candidate = (int[]) candidate.clone();
    }

    /**
     * update current statistics with record
     * @param inputs  encoded values of the record
     * @param freqVal frequency of the record
     * @param targetVal value of the record in target variable
     * @param regVal regression weight value of the record
     * @param isValidation whether this record is a validation record
     */
    public void updateRecordInMem(short[] inputs, double freqVal, double targetVal, double regVal, boolean isValidation) {
        for (int i = 0; i < candidate.length; i++) {
            // A record is skipped for a variable if the target, that variable's code, the
            // frequency or the regression weight is missing; other variables still take the
            // record.
            if (!MissingValue.isMissing(targetVal) && !MissingValue.isMissing(inputs[candidate[i]]) && !MissingValue.isMissing(freqVal)&&!MissingValue.isMissing(regVal)) {
                this.varStatistics[i].update(targetVal, inputs[candidate[i]], freqVal, regVal, isValidation);
            }
        }
        // Marks this instance as holding data, so merge treats it as a real partial result rather
        // than an empty one.
        if (0 == merged)
            merged = 1;
    }
   

    /**
     * it like the last function, but takes the whole record and reads target and regression weight from it.
     * @param record input record information
     * @param freqVal record's frequency value
     * @param isValidation whether this record is a validation reocrd
     */
    public void updateRecord(double[] record, double freqVal, boolean isValidation) {
    	// Without a regression weight field every record gets weight 1.0.
    	double regVal = 1.0;
        for (int i = 0; i < candidate.length; i++) {
        	// Reading the weight inside the loop gives the same value on every pass; it depends
        	// only on the record.
        	if(regIndex>=0)
        		regVal = record[regIndex];
            if (!MissingValue.isMissing(record[targetIndex]) && !MissingValue.isMissing(record[candidate[i]]) && !MissingValue.isMissing(freqVal)&&!MissingValue.isMissing(regVal)) {
                this.varStatistics[i].update(record[targetIndex], record[candidate[i]], freqVal, regVal, isValidation);
            }
        }
        if (0 == merged)
            merged = 1;
    }

    /**
     * get the best split among varStatistics
     * @param settings user settings
     * @param varList  variable list information
     * @param targetDist target categorical distribution 
     * @return always true
     */
    public boolean updateFinish(SRFSettings settings, VarList varList, TargetCategoricalDistribute targetDist) {
        this.varList = varList;
        this.setting = settings;
        for (int i = 0; i < varStatistics.length; i++) {
            // Continuous statistics must be finalised before predictors read them in
            // getBestSplitInEachVar.
            varStatistics[i].computeContinuousStatistics();
        }
        this.getBestSplitInEachVar(settings, varList, targetDist);
        return true;
    }

    /**
     * get the best split among all predictors's splitrules
     * @return SplitRule of the found split rule in this split
     */
    public SplitRule getBestSplit() {
        return this.bestSplit;
    }

    /**
     * serialize to output
     * @param dataOutput stream output
     * @throws IOException io error when write splitstat content in to value
     */
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Field order here must match readObject exactly: merged, isRegressionModel, presence
        // flag, count, then each statistics block.
        dataOutput.writeInt(merged);
        dataOutput.writeBoolean(isRegressionModel);
        boolean exist = varStatistics != null;
        dataOutput.writeBoolean(exist);
        if (exist) {
            dataOutput.writeInt(varStatistics.length);
            for (int i = 0; i < varStatistics.length; i++) {
                // Candidate indexes, settings and the variable list are not written; after
                // readObject they stay unset until updateFinish supplies settings and varList.
                varStatistics[i].writeObject(dataOutput);
            }
        }
    }

    /**
     * read in from distributed value
     * @param dataInput   input stream
     * @return  this object 
     * @throws IOException io error
     */
    public Object readObject(DataInput dataInput) throws IOException {
        merged = dataInput.readInt();
        isRegressionModel = dataInput.readBoolean();
        boolean exist = dataInput.readBoolean();
        if (exist) {
            int size = dataInput.readInt();
            varStatistics = new SplitStatistics[size];
            for (int i = 0; i < size; i++) {
                // Every element is rebuilt as the subclass chosen by the single isRegressionModel
                // flag, so a stream cannot mix regression and classification statistics.
                if (isRegressionModel) {
                    RegSplitStatistics reg = new RegSplitStatistics();
                    reg.readObject(dataInput);
                    varStatistics[i] = reg;
                }
                else {
                    ClsSplitStatistics cls = new ClsSplitStatistics();
                    cls.readObject(dataInput);
                    varStatistics[i] = cls;
                }
            }
        }
        return this;
    }

    /**
     * merge two splitvarselectresult 
     * @param result target split var select result to merge
     */
    public void merge(SplitVarSelectResult result) {
        // An instance that never saw data takes the other result's arrays by reference instead of
        // merging, so later merges also change the statistics held by that result.
        if (0 == merged) {
            this.isRegressionModel = result.isRegressionModel;
            this.varStatistics = result.varStatistics;
            this.merged = 1;
        }
        else {
            this.merged += result.merged;
            this.isRegressionModel = result.isRegressionModel;
            // Both sides must hold the same candidates in the same order; statistics are merged
            // pairwise by position, and a shorter incoming array throws.
            for (int i = 0; i < this.varStatistics.length; i++) {
                this.varStatistics[i].merge(result.varStatistics[i]);
            }
        }
    }

    /**
     * get merge accumulate for this statistics
     * @return number merged
     */
    public int getNMerged() {
        return this.merged;
    }

    /**
     * get best split result
     * @param settings user settings
     * @param varList  variable list information
     * @param targetDist target categorical distrbution
     */
    private void getBestSplitInEachVar(SRFSettings settings, VarList varList, TargetCategoricalDistribute targetDist) {
        predictors = new SRFPredictor[varStatistics.length];
        splitCriterion = new double[varStatistics.length];
        // Variables whose predictor yields no usable split keep the missing value as their
        // criterion.
        Arrays.fill(splitCriterion, MissingValue.getMissing());
        if (settings.isDebug())
            this.splitRules = new SplitRule[varStatistics.length];
        for (int i = 0; i < varStatistics.length; i++) {
            SplitStatistics stat = varStatistics[i];
            int varIndex = stat.getVariableIndex();
            if (stat.isContinuous()) {
                predictors[i] = new ContinuousSRFPredictor(settings, stat, targetDist);
            }
            else if (varList.getVar(varIndex).getMeasureLevel() == MeasureLevel.Ordinal) {
                predictors[i] = new OrdinalSRFPredictor(settings, stat, targetDist);
            }
            else {
                predictors[i] = new CategoricalSRFPredictor(settings, stat, targetDist);
            }
        }
        // Double.MIN_VALUE is the smallest positive double, not the most negative one; the first
        // valid criterion always takes over through the selectPred == -1 branch.
        double maxDelta = Double.MIN_VALUE;
        int selectPred = -1;
        for (int i = 0; i < predictors.length; i++) {
            predictors[i].findBestSplit();
            SplitRule split = predictors[i].getSplitRule();
            // Splits missing a side are never candidates and are left out of the debug rule list.
            if (split == null || split.getRight() == null || split.getLeft() == null) {
                continue;
            }
            if (settings.isDebug())
                splitRules[i] = split;
            splitCriterion[i] = predictors[i].getSplitCriterion();
            if (i == 0 && !MissingValue.isMissing(predictors[i].getSplitCriterion())) {
                maxDelta = predictors[i].getSplitCriterion();
                selectPred = i;
                bestSplit = split;
            }
            else if (!MissingValue.isMissing(predictors[i].getSplitCriterion())) {
                // The first non-missing criterion after index 0 is taken even if it is below
                // maxDelta, so a nonpositive criterion can still win.
                if (selectPred == -1) {
                    selectPred = i;
                    bestSplit = split;
                }
                if (maxDelta < predictors[i].getSplitCriterion()) {
                    maxDelta = predictors[i].getSplitCriterion();
                    selectPred = i;
                    bestSplit = split;
                }
                else if (maxDelta == predictors[i].getSplitCriterion() && bestSplit != null) {
                    // on a tie, prefer a split with cases on both sides, then the lower variable index
                    if (bestSplit.getLeftCaseCount() == 0 || bestSplit.getRightCaseCount() == 0) {
                        maxDelta = predictors[i].getSplitCriterion();
                        selectPred = i;
                        bestSplit = split;
                    }
                    else if (!(split.getLeftCaseCount() == 0 || split.getRightCaseCount() == 0)) {
                        if (split.getVariableIndex() < bestSplit.getVariableIndex()) {
                            maxDelta = predictors[i].getSplitCriterion();
                            selectPred = i;
                            bestSplit = split;
                        }
                    }
                }
            }
        }
        if (selectPred != -1) {
            // Re-reads the rule from the chosen predictor; it is the same split picked in the
            // loop.
            bestSplit = predictors[selectPred].getSplitRule();
            bestStatistics = varStatistics[selectPred];
        }
        else {
            // no valid split found: fall back to the variable with the lowest index
            selectPred = 0;
            // Assumes at least one candidate; an empty candidate list throws here. The fallback
            // rule may be null or one-sided.
            int mIndex = varStatistics[0].getVariableIndex();
            for (int i = 1; i < varStatistics.length; i++) {
                int index = varStatistics[i].getVariableIndex();
                if (index < mIndex) {
                    mIndex = index;
                    selectPred = i;
                }
            }
            bestSplit = predictors[selectPred].getSplitRule();
            bestStatistics = varStatistics[selectPred];
        }
    }
    
    /**
     * override the method toString
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        if (this.varStatistics != null && this.bestSplit != null) {
            buf.append("SplitVarSelectResult:{ \n");
            buf.append("best split:");{
            buf.append("variableName:");
            buf.append(varList.getVar(bestSplit.getVariableIndex()).getName());
            buf.append(",");
            buf.append(this.bestSplit.toString());
            buf.append(",\n Detail{");
            for (int i = 0; i < varStatistics.length; i++) {
                buf.append("Variable name:");
                buf.append(varList.getVar(varStatistics[i].getVariableIndex()).getName());
                if (this.splitCriterion != null) {
                    buf.append(",Split Criterion:");
                    buf.append(this.splitCriterion[i]);
                }
                buf.append(",Statsitics:{");
                buf.append(this.varStatistics[i].toString());
                // splitRules exists only when debug was on when updateFinish ran; this check uses
                // the setting held at call time.
                if (this.setting.isDebug()){
	                buf.append("},SplitRule:{");
	                if (this.splitRules[i] != null) {
	                    buf.append(this.splitRules[i].toString());
	                }
	                else {
	                    buf.append("null");
	                }
                }
                buf.append("};\n");
                if (predictors != null) {
                    buf.append("Variable name:");
                    buf.append(varList.getVar(varStatistics[i].getVariableIndex()).getName());
                    buf.append("History:{");
                    // Reads predictors[i] by position, so predictors must come from the same
                    // updateFinish run as varStatistics.
                    buf.append(predictors[i].history());
                    buf.append("}\n");
                }
            }
            buf.append("}}");
        }
        }
        return buf.toString();
    }

    /**
     * get statistics of all candidate variables
     * @return split statistics
     */
    public SplitStatistics[] getVarStatistics() {
        return this.varStatistics;
    }
    
    /**
     * get best's statistics
     * @return SplitStatistics of best split
     */
    public SplitStatistics getBestStatistics(){
    	return bestStatistics;
    }
}
