/*
 * Combines per-reducer feature-drop bitsets into one final dropped-feature set for TwoStep feature
 * selection. init parses the settings, merge collects each reducer's bitsets and case counts, and
 * finish marks a feature as dropped when the share of collected bitsets that drop it exceeds the
 * minimum frequency. Bits 0 to contNum-1 stand for continuous variables and the bits after them
 * for categorical ones. getContVarIndex and getCatVarIndex use that layout to return the surviving
 * variable indices.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.settings.SettingParser;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Combines the dropped-feature flags of the reducers into the final set of dropped features.
 */
public class FSFinalizerResult implements MapReduceResult, Finishable {

	private static final long serialVersionUID = 6259459812271027438L;
	private transient TwoStepSettings settings;
    private transient VarList varList;    
    /**
     * Every drop bitset received from the reducers; this list is not serialized.
     */
    private List<CCBitSet> feaDro = new ArrayList<CCBitSet>();
    /**
     * Built by finish; if it is already set, finish adds bits to it instead of starting fresh.
     */
    private CCBitSet finalFeatureDroped = null;
    private transient int nMerged;
    
    private long nCases=0;

    public FSFinalizerResult() {
    }

    @Override
    public void init(Parameters parameters, VarList varList, DataInput sharedData) {
        
        this.varList = varList;

        // When no variable list is passed, it is read from the shared data stream before the
        // settings are parsed.
        if (this.varList == null && sharedData != null) {
            this.varList = ACSerializationUtils.readObjectDirect(VarList.class, sharedData);
        }

        SettingParser parser = new SettingParser(this.varList, parameters);
        this.settings = parser.parse();
    }

    @Override
    public void merge(MapReduceResult result) {
        FSReducerResult r = (FSReducerResult) result;

        if (feaDro != null) {
            feaDro.addAll(r.getFeaDro());
        }
        
        nCases += r.getnCases();
        
        // Each merge overwrites the variable indices, so the indices of the last merged reducer
        // are the ones kept.
        settings.setContVarIndex(r.getContVarIndex());
        settings.setCatVarIndex(r.getCatVarIndex());

        nMerged++;
    }
    
    @Override
    public int getNMerged() {
        return nMerged;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Only the final bitset and the case count are serialized. Settings stay transient, so the
        // index getters need an instance that went through init and merge.
        ACSerializationUtils.writeCCBitSet(finalFeatureDroped, dataOutput);
        dataOutput.writeLong(nCases);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        finalFeatureDroped = ACSerializationUtils.readCCBitSet(dataInput);
        nCases = dataInput.readLong();
        return this;
    }

    @Override
    public boolean finish() {
        
        if (feaDro.size() != 0) {
            // The first bitset's size sets how many features are checked. An empty first bitset,
            // or no bitsets at all, yields an empty result.
            if (feaDro.get(0).size() != 0) {
                if (finalFeatureDroped == null) {
                    finalFeatureDroped = new CCBitSet(feaDro.get(0).size());
                }
                int mergedRedNum = feaDro.size();
                double stdMinFreq = settings.getMinFrequency();

                // a feature is dropped when the share of reducers dropping it exceeds the minimum frequency
                for (int i = 0; i < finalFeatureDroped.size(); i++) {
                    int tmpDropNum = 0;
                    for (CCBitSet oneFeaDrop : feaDro) {
                        if (oneFeaDrop.get(i)) {
                            tmpDropNum++;
                        }
                    }
                    // The test is strictly greater: with 4 bitsets and a minimum frequency of 0.5,
                    // 3 drops (0.75) drop the feature, but 2 drops (0.5) keep it.
                    if (((Double.valueOf(tmpDropNum)) / (Double.valueOf(mergedRedNum))) > stdMinFreq) {
                        finalFeatureDroped.set(i);
                    }

                }
            }else {
                finalFeatureDroped = new CCBitSet();
            }
        } else {
            finalFeatureDroped = new CCBitSet();
        }
        return true;
    }
    
    public CCBitSet getFinalFeatureDroped(){
        return finalFeatureDroped;
    }
    
    public int[] getContVarIndex(){
        
        int[] contVarOrigin = settings.getContVarIndex();
        int contNum = contVarOrigin.length;

        // The dropped count from inRangeS is clamped at zero and sizes the output array; surviving
        // indices keep their original order.
        int contDropNum = contNum > 0 ? finalFeatureDroped.inRangeS(0, contNum) : 0;
        if (contDropNum < 0) {
            contDropNum = 0;
        }
        int leftContNum = contNum - contDropNum;
        int[] contVar = new int[leftContNum];
        
        int contVarInd = 0;
        for (int i = 0; i < contNum; i++) {
            if (!finalFeatureDroped.get(i)) {
                contVar[contVarInd++] = contVarOrigin[i];
            }
        }
        
        return contVar;
    }
    
    public int[] getCatVarIndex(){
        int contNum = settings.getContVarIndex().length;
        int[] catVarOrigin = settings.getCatVarIndex();
        int catNum = catVarOrigin.length;

        // Categorical features start at bit contNum, so bit contNum + i belongs to categorical
        // index i.
        int catDropNum = catNum > 0 ? finalFeatureDroped.inRangeS(contNum, catNum) : 0;
        if (catDropNum < 0) {
            catDropNum = 0;
        }
        int leftCatNum = catNum - catDropNum;
        int[] catVar = new int[leftCatNum];
        
        int catVarInd = 0;
        for (int i = 0; i < catNum; i++) {
            if (!finalFeatureDroped.get(contNum+i)) {
                catVar[catVarInd++] = catVarOrigin[i];
            }
        }
       
        return catVar;
    }
    
    public long getnCases(){
    	return nCases;
    }
      
}
