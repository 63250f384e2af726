/*
 * Creates the mapper, reducer and finalizer for a job named by a string, and builds the mapper
 * output as a one-channel traversable. For two job kinds the whole input is mapped up front and
 * the collected records are replayed. For five others the channel maps input lazily as it is read.
 */
package com.qualara.ac.ppm.mr;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.ppm.base.MapperEnhanceHelper;
import com.qualara.ac.ppm.settings.PPMSettings;
import com.qualara.ac.ppm.settings.SettingParser;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;

import java.io.DataInput;
import java.util.List;
import java.util.Map;

/**
 * Generates Traversables with requested components (mapper, reducer or finalizer), depending
 * on given type. Accepts MapReduceJob enum type as job type.
 */
public class PPMMapReduceFactory {
	public static PPMMapper createMapper(String jobName) {
		PPMMapper result = null;

		// An unknown name yields a null job, which is passed into the new component unchanged.
		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		result = new PPMMapper(mrJob);	

		return result;
	}

	public static PPMReducer createReducer(String jobName) {
		PPMReducer result = null;

		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		result = new PPMReducer(mrJob);		

		return result;
	}

	public static PPMFinalizer createFinalizer(String jobName) {
		PPMFinalizer result = null;

		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		result = new PPMFinalizer(mrJob);

		return result;
	}

	public static Traversable<? extends RecordChannel> createMapOutput(final RecordIterator dataIter, final DataInput sharedData,
            final VarList varList, final MutableParameters parameters, final MapReduceJob jobName){
	    
	    // Settings are parsed once here and used for the data model of either channel kind.
	    SettingParser sp = new SettingParser(varList, parameters, false);
        final PPMSettings settings = sp.parse();
        
	    RecordChannel result = null;
	    switch(jobName){
	    // Eager path: processRecords consumes all of dataIter before any channel exists, holding
	    // every mapper record in a list.
	    case MISSING_DETECTING: 
	    case FIT_AR_MODEL:
	    {
	        // toString on this enum gives the constant name, so fromString maps it back to the
	        // same job.
	        final PPMMapper mapper = PPMMapReduceFactory.createMapper(jobName.toString());
	        mapper.initMapper(parameters, varList, sharedData);
	        
	        mapper.processRecords(dataIter);
            final List<MultiSortRecord> mapResults = mapper.getMapperResults();

            // Yields exactly one channel; after the first next, hasNext reports false.
            return new Traversable<RecordChannel>() {
                boolean hasNext = true;
                
                @Override
                public boolean hasNext() {
                    return hasNext;
                }

                @Override
                public RecordChannel next() {
                    hasNext = false;
                    return MapperEnhanceHelper.generateRecordChannel("mapResultsChannel", ResultFactory.createDataModel(jobName, varList, settings), mapResults.iterator());
                }
            };
	    }
	    // Lazy path: no input is read until the returned channel's iterator is used.
	    case ESTIMATE_COVARIANCE:
	    case REFIT_AR_MODEL:
	    case REFIT_REGRESSION:
	    case TRAINING_INST:
	    case POST_ESTIMATION:
	    {
	        result = OutRecordChannelFactory.createMapOutChannel(dataIter, sharedData, 
                varList, settings, parameters, jobName);   
	    }
	    break;
	    // Job kinds not listed leave result null, which is still wrapped as a one-element array.
	    default:
	    break;
	    }
        return AFUtils.toTraversable(new RecordChannel[]{result});
	}
	
	/**
	 * Wraps already computed named results into one multi-chunk channel, which is returned once.
	 */
	public static Traversable<? extends RecordChannel> createFitRegMapOutput(final Map<String,ACSerializable> mapResults){
	    return new Traversable<RecordChannel>() {
            boolean hasNext = true;
            
            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel", mapResults);
            }
        };
	}
}
