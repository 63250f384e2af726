/*
 * Declares a serializable, mergeable holder whose fields parallel the reducer result. Its fields
 * are median/quartile, distribution and external continuous binnings, mean/variance accumulators,
 * per-model results keyed by model ID, and settings.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.efbining.EqualFreqBinning;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.ac.cme.stats.MeanVariance;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

public class MapperResult implements ACSerializable, Mergeable<MapperResult> {
    private static final long serialVersionUID = 5198970484486684931L;
    private VarList varList;
    /**
     * Transient, so Java serialization skips it.
     */
    private transient int numFields = 0;
    
    private EqualFreqBinning[] medianQuartiles = null;
    private EqualFreqBinning[] contDistribution = null;
    private MeanVariance[] contMeanVariance = null;
    private EqualFreqBinning[] externalContinuesBin = null;
    
    /**
     * Per-model results keyed by model ID, the same shape the reducer result keeps.
     */
    private Map<Integer, InterEvalDSOneModelResult> redResult;
    private Settings setting;
    
    @Override
    public void merge(MapperResult result) {
        
    }

    @Override
    public int getNMerged() {
        return 0;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        return null;
    }
    
}
