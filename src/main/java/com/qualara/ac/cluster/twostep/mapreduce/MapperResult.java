/*
 * Builds one mapper's CF tree from its records and tags it with the key that routes it to a
 * reducer group. init() parses the settings, overrides the variable indices and case count from
 * serialized MapperState, and creates an empty tree. updateForIterator() feeds every record into
 * the tree and then runs its finishing steps. getKey() picks the key, which writeObject() sends
 * along with the tree.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.IteratorUpdatableResult;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.base.MapReduceJob;
import com.qualara.ac.cluster.twostep.base.TwoStepUtils;
import com.qualara.ac.cluster.twostep.model.CFTree;
import com.qualara.ac.cluster.twostep.settings.SettingParser;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.random.MCRNGUTwister;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MapperResult implements IteratorUpdatableResult, KeyProducer, FeaturesProducer {
    private static final Logger log = LogManager.getLogger(MapperResult.class);
    
    private String resultKey;
    private CFTree tree;
    
    private transient Parameters parameters;
    /**
     * Not serialized, so an instance made by the no-arg constructor and filled by readObject has
     * no job and only its key and tree.
     */
    private transient MapReduceJob mrJob;
    
    public MapperResult() {
    }
    
    public MapperResult(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }
    
    @Override
    public void init(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        SettingParser parser = new SettingParser(varList, parameters);
        TwoStepSettings settings = parser.parse();
        
        // The state from shared data overrides the parsed indices only when present, and the case
        // count only when positive.
        if (sharedData != null) {
            MapperState state = ACSerializationUtils.readObjectDirect(MapperState.class, sharedData);
            if (state.getContVarIndex() != null) {
                settings.setContVarIndex(state.getContVarIndex());
            }
            
            if (state.getCatVarIndex() != null) {
                settings.setCatVarIndex(state.getCatVarIndex());
            }
            
            if (state.getnCases() > 0) {
                settings.setNumOfCases(state.getnCases());
            }
        }
        
        log.debug("continous vars: " + Arrays.toString(settings.getContVarIndex()));
        log.debug("categorical vars: " + Arrays.toString(settings.getCatVarIndex()));
        
        // The tree takes the adjusted settings, so any MapperState overrides must be applied
        // before this line.
        this.tree = new CFTree(settings, varList);
    }

    @Override
    public int getNMerged() {
        return 0;
    }

    @Override
    public void merge(MapReduceResult result) {
        // Mapper results are only produced and serialized; combining happens in FSReducerResult.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Restores only the key and the tree, which are the two fields FSReducerResult.merge
        // reads.
        resultKey = ACSerializationUtils.readString(dataInput);
        tree = ACSerializationUtils.readObject(CFTree.class, dataInput);
        
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeString(resultKey, dataOutput);
        ACSerializationUtils.writeObject(CFTree.class, tree, dataOutput);
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        while (iter.hasNext()) {
            double[] record = iter.next();
            tree.updateForRecord(record);
        }
        
        // process leftover cases
        tree.setCaseNum();
        // The finishing steps run after the last record, in this order, so that delayed splits,
        // outliers and delayed cases are resolved before the tree is cleaned up.
        tree.processDelayedSplitOption();
        tree.processOutliers();
        tree.consumeDelayedCases();
        
        // Outliers are produced only for the distribution clustering job.
        if (mrJob == MapReduceJob.DISTRIBUTION_CLUSTERING) {
            tree.produceOutliers();
        }
        
        tree.clearup();
        
        log.debug("The total number of cases of this mapper=" + tree.getNumCases() + " | excluded number=" + tree.getNumExcludedCases() + " | the number of rebuilds=");
    }

    @Override
    public String getKey() {
        String result = "";
        String taskId = TwoStepUtils.getTaskId(parameters);
        log.debug("taskId: " + taskId);
        
        // Under distribution clustering the key is a random bucket. The generator is seeded from
        // the settings, so a given task index always lands in the same bucket.
        if (mrJob == MapReduceJob.DISTRIBUTION_CLUSTERING) {
            TwoStepSettings settings = tree.getSettings();
            MCRNGUTwister randGen = new MCRNGUTwister(settings.getRandomSeed());
            
            int totalBlocks = Integer.parseInt(TwoStepUtils.getTotalBlocks(parameters));
            int taskIndex = Integer.parseInt(taskId);
            int q = settings.numOfReducers(totalBlocks);
            double span = 1d / q;
            double d;
            // The do-while draws at least once and draws taskIndex values in all for taskIndex of
            // 1 or more, so each task gets a different position in the same seeded sequence.
            do {
                d = randGen.nextDouble(); // key between 0 and 1, uniform distributed
            } while (--taskIndex > 0);
            
            // Bucket is d divided by 1/q, truncated: with q=4 and d=0.6 the span is 0.25 and
            // 0.6/0.25=2.4 gives key "2", so keys run from 0 to q-1.
            result = "" + (int) (d / span);
            
            log.debug("totalBlocks: " + totalBlocks);
            log.debug("the number of computing units: " + q);
        } else {
            result = taskId;
        }
        
        // The key is stored here because writeObject serializes resultKey, so getKey must be
        // called before the result is written.
        resultKey = result;
        log.debug("resultKey: " + resultKey);
        return result;
    }

    public String getResultKey() {
        return resultKey;
    }

    public CFTree getTree() {
        return tree;
    }

    @Override
    public int[] getFeaturesIndex() {
        return tree.getSettings().getFeaturesIndex();
    }

    @Override
    public String toString() {
        return "MapperResult [key=" + resultKey + ", tree=" + tree + "]";
    }
}
