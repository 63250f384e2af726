/*
 * Keeps compact in-memory copies of encoded records in two lists, one for training rows and one
 * for validation rows. Each row holds only the input columns, then the target, then a frequency
 * slot, then a regression weight when one is configured. updateRecord builds these rows, and
 * iterater and validIterater walk them. writeObject and readObject stream both lists, and merge
 * moves rows in from another instance. The static helpers build a VarList and settings whose
 * indexes match this row layout. adjustNodeToCorrect uses that layout to map tree split indexes
 * back to the original VarList by variable name.
 */
package com.qualara.ac.srf.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.analyticframework.api.Traversable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MemoryCachedData implements ACSerializable, Mergeable<MemoryCachedData> {

    private static final long serialVersionUID = 7570372700304239199L;
    
    /**
     * Training rows; each has useFields.size() doubles in useFields order.
     */
    private List<double[]> data;
    /**
     * Validation rows, with the same layout as data.
     */
    private List<double[]> validData;
    /**
     * Running estimate of 8 bytes per stored double, counting both lists; readObject takes it from
     * the stream and merge leaves it unchanged.
     */
    private long sizeBytes = 0;
    
    private int target = -1;
    private int freqWeight = -1;
    private int regWeight = -1;
    
    // all inputs, do not include target, frequency weights and regression 
    // weights
    private List<Integer> inputs;
    
    /**
     * Original record indexes in row order: inputs, target, frequency weight, then regression
     * weight only when it is 0 or more.
     */
    private List<Integer> useFields;
    
    /**
     * True once the regression weight column is appended, which moves the frequency slot from last
     * to second last in each row.
     */
    private boolean regSet = false;
    
    /**
     * Leaves useFields null, so this instance can only be filled by readObject or merge;
     * updateRecord needs the other constructor.
     */
    public MemoryCachedData(){
        this.data = new ArrayList<double[]>();
        this.validData = new ArrayList<double[]>();
    }
    
    /**
     * The frequency index is added even when it is -1, because updateRecord always fills that slot
     * from freqVal and never reads it from the record. Example: inputs [3,5], target 7, frequency
     * -1, regression 9 gives useFields [3,5,7,-1,9] and regSet true.
     */
    public MemoryCachedData(List<Integer> inputs, int target, int frequencyWeight, int regressionWeight) {
        this.inputs = inputs;
        this.target = target;
        this.freqWeight = frequencyWeight;
        this.regWeight = regressionWeight;
        
        this.useFields = new ArrayList<Integer>();
        this.useFields.addAll(this.inputs);
        this.useFields.add(this.target);
        this.useFields.add(this.freqWeight);
        if (this.regWeight >= 0){
            this.useFields.add(this.regWeight);
            this.regSet = true;
        }
        
        this.data = new ArrayList<double[]>();
        this.validData = new ArrayList<double[]>();
    }
    
    /**
     * The returned traversal hands out the stored arrays themselves and checks data.size() on each
     * call, so rows added during a walk are visited too.
     */
    public Traversable<double[]> iterater(){
        
        return new Traversable<double[]>(){
            
            int curCount = 0;
            
            @Override
            public boolean hasNext() {
                return this.curCount < data.size();
            }
            
            @Override
            public double[] next() {
                double[] rec = MemoryCachedData.this.data.get(this.curCount);
                this.curCount++;
                return rec;
            }
        };
    }
    
    public Traversable<double[]> validIterater(){

        return new Traversable<double[]>(){

            int curCount = 0;

            @Override
            public boolean hasNext() {
                return this.curCount < validData.size();
            }

            @Override
            public double[] next() {
                double[] rec = MemoryCachedData.this.validData.get(this.curCount);
                this.curCount++;
                return rec;
            }
        };
    }
    
    /**
     * Each slot i copies record[useFields.get(i)], except the frequency slot, which takes freqVal.
     * Example: with useFields [3,5,7,-1,9] the row is [r[3], r[5], r[7], freqVal, r[9]]; without a
     * regression weight the last slot takes freqVal.
     */
    public void updateRecord(final double[] record, double freqVal, boolean isValidation){
        double[] nRecord = new double[this.useFields.size()];
        
        for (int i = 0; i < this.useFields.size(); i++ ){
            if (!regSet){
                if (i == this.useFields.size() - 1){
                    nRecord[i] = freqVal;
                }else{
                    nRecord[i] = record[this.useFields.get(i)];
                }
            }else {
                if (i == this.useFields.size() - 2){
                    nRecord[i] = freqVal;
                }else{
                    nRecord[i] = record[this.useFields.get(i)];
                }
            }
        }
        if (isValidation){
            this.validData.add(nRecord);
        }else{
            this.data.add(nRecord);
        }
        // Grows for validation rows as well, so sizeBytes covers both lists while count() reports
        // training rows only.
        this.sizeBytes = this.sizeBytes + this.useFields.size() * 8;
    }

    public long sizeBytes(){
        return this.sizeBytes;
    }
    
    public double sizeKBytes(){
        return this.sizeBytes / 1024.0;
    }
    
    public int count(){
        return this.data.size();
    }
    
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeLong(this.sizeBytes);
        boolean exist = (this.data != null);
        dataOutput.writeBoolean(exist);
        if (exist){
            dataOutput.writeInt(this.data.size());

            int recSize = 0;
            if (this.data.size() > 0){
                recSize = this.data.get(0).length;
            }
            dataOutput.writeInt(recSize);
            for (int i = 0; i < this.data.size(); i++){
                for (int j = 0; j < recSize; j++){
                    dataOutput.writeDouble(this.data.get(i)[j]);
                }
            }
        }
        
        exist = (this.validData != null);
        dataOutput.writeBoolean(exist);
        if (exist){
            dataOutput.writeInt(this.validData.size());

            int recSize = 0;
            if (this.validData.size() > 0){
                recSize = this.validData.get(0).length;
            }
            dataOutput.writeInt(recSize);
            for (int i = 0; i < this.validData.size(); i++){
                for (int j = 0; j < recSize; j++){
                    dataOutput.writeDouble(this.validData.get(i)[j]);
                }
            }
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.sizeBytes = dataInput.readLong();
        boolean exist = dataInput.readBoolean();
        if (exist){
            if (this.data == null){
                this.data = new ArrayList<double[]>();
            }

            int size = dataInput.readInt();
            int recSize = dataInput.readInt();
            for (int i = 0; i < size; i++){
                double[] record = new double[recSize];
                for (int j = 0; j < recSize; j++){
                    record[j] = dataInput.readDouble();
                }
                this.data.add(record);
            }
        }
        exist = dataInput.readBoolean();
        if (exist){
            if (this.validData == null){
                this.validData = new ArrayList<double[]>();
            }

            int size = dataInput.readInt();
            int recSize = dataInput.readInt();
            for (int i = 0; i < size; i++){
                double[] record = new double[recSize];
                for (int j = 0; j < recSize; j++){
                    record[j] = dataInput.readDouble();
                }
                this.validData.add(record);
            }
        }
        return this;
    }

    /**
     * Lays out the compact VarList as inputs at 0..n-1, target at n, frequency at n+1 and
     * regression weight at n+2 when set. This matches the useFields order. Example: 3 inputs give
     * target 3, frequency 4 and regression 5.
     */
    public static Tuple2<VarList, SRFSettings> getCoordianteVarListASetting(VarList originalVarList, SRFSettings originalSetting){
        VarList varList = new VarList();
        SRFSettings setting = originalSetting.clone();
        List<Integer> nInput = new ArrayList<Integer>();
         for (int i = 0; i < originalSetting.getInputFieldsIndexes().size(); i++){
            int origInd = originalSetting.getInputFieldsIndexes().get(i);
            varList.addVar(originalVarList.getVar(origInd));
            nInput.add(i);
        }
        setting.setInputFieldsIndexes(nInput);

        varList.addVar(originalVarList.getVar(originalSetting.getTargetFieldIndex()));
        setting.setTargetFieldIndex(nInput.size());

        if (originalSetting.getFrequencyWeightFieldIndex() == -1){
            Variable freqVal = new Variable("$RFGEN__Freq__$", "Auto generated variable, please ignore it", MeasureLevel.Continuous);
            freqVal.setStorage(VariableStorage.Real);
            varList.addVar(freqVal);
        }else{
            varList.addVar(originalVarList.getVar(originalSetting.getFrequencyWeightFieldIndex()));
        }
        // Set unconditionally because every compact row has a frequency slot.
        setting.setFrequencyWeightFieldIndex(nInput.size() + 1);

        if (originalSetting.getRegressionWeightFieldsIndex() != -1){
            varList.addVar(originalVarList.getVar(originalSetting.getRegressionWeightFieldsIndex()));
            setting.setRegressionWeightFieldsIndex(nInput.size() + 2);
        }
        
        return new Tuple2<VarList, SRFSettings>(varList, setting);
    }

    /**
     * Rebuilds the compact VarList from the original settings and discards the returned settings,
     * so only variable positions drive the remapping.
     */
    public static void adjustNodeToCorrect(RFTreeNode node, VarList originalVarList, SRFSettings orignalSetting){
        Tuple2<VarList, SRFSettings> changedVarAndSetting = getCoordianteVarListASetting(originalVarList, orignalSetting);
        VarList varList = changedVarAndSetting.first;
        adjustNodeToCorrect(node, originalVarList, varList);
    }
    
    /**
     * Walks the tree recursively and stops at nodes without a split rule. Each split index is
     * resolved to a variable in the compact list, then replaced by that variable's index in the
     * original list, found by name.
     */
    public static void adjustNodeToCorrect(RFTreeNode node, VarList originalVarList, VarList varList){
        if (node.getSplitRule() != null) {
            int ide = node.getSplitRule().getVariableIndex();
            Variable var = varList.getVar(ide);
            int index = originalVarList.indexOf(var.getName());
            node.getSplitRule().setVariableIndex(index);

            adjustNodeToCorrect(node.getLeftChild(), originalVarList, varList);
            adjustNodeToCorrect(node.getRightChild(), originalVarList, varList);
        }
    }

    @Override
    public void merge(MemoryCachedData result) {
        if (this.data == null){
            this.data = new ArrayList<double[]>();
        }
        this.data.addAll(result.data);
        result.data.clear();
        if (this.validData == null){
            this.validData = new ArrayList<double[]>();
        }
        this.validData.addAll(result.validData);
        result.validData.clear();
    }

    @Override
    public int getNMerged() {
        return 0;
    }
}
