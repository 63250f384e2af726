/*
 * Turns a job name into the stage object for that MapReduceJob, and builds the map-side output
 * channel from freshly parsed settings.
 */
package com.qualara.ac.stp.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.ac.stp.parameters.SettingParser;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;

import java.io.DataInput;

public class STPMapReduceFactory {
    
    /**
     * Parses jobName with MapReduceJob.fromString and wraps the constant in a new StpMapper.
     * createReducer and createFinalizer below follow the same pattern.
     */
    public static StpMapper createMapper(String jobName){
        StpMapper result = null;
        MapReduceJob mrJob = MapReduceJob.fromString(jobName);
        result = new StpMapper(mrJob);
        return result; 
    }
    
    public static StpReducer createReducer(String jobName){
        StpReducer result = null;
        MapReduceJob mrJob = MapReduceJob.fromString(jobName);
        result = new StpReducer(mrJob);
        return result; 
    }
    
    public static StpFinalizer createFinalizer(String jobName){
        StpFinalizer result = null;
        MapReduceJob mrJob = MapReduceJob.fromString(jobName);
        result = new StpFinalizer(mrJob);
        return result; 
    }
    
    /*
     * The map output channel is created the same way for every job.
     */
    public static Traversable<? extends RecordChannel> createMapOutput (RecordIterator dataIter, DataInput sharedData, VarList varList, 
            MutableParameters parameters, MapReduceJob jobName){
        // Settings are parsed again from varList and parameters on every call. Nothing is cached
        // between calls.
        SettingParser sp = new SettingParser(varList, parameters, false);
        STPSettings settings = sp.parse();
        RecordChannel result = null;
        // Only one channel is built. jobName is passed through to it, and the channel is wrapped
        // in a one-element array for AFUtils.toTraversable.
        result = OutRecordChannelFactory.createRefitRegMapOutChannel(dataIter, sharedData, varList, settings, parameters, jobName);
        return AFUtils.toTraversable (new RecordChannel[]{result});
    }
}
