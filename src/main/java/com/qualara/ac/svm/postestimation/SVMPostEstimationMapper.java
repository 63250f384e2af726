/*
 * Mapper side of an SVM post-estimation pass. initMapper stores the inputs, parses the settings
 * and adjusts the variable encoders; processRecords depends on those settings. processRecords
 * wraps the raw records in an encoded, filtered iterator over the dependent, weight and predictor
 * columns. It then builds the job's result object from the shared data through the factory and
 * feeds every record to it. The single result is exposed through getMapperResults.
 */
package com.qualara.ac.svm.postestimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.svm.base.MapReduceJob;
import com.qualara.ac.svm.base.SVMDataModelHelper;
import com.qualara.ac.svm.base.SVMEncRecordIterator;
import com.qualara.ac.svm.base.SVMUtility;
import com.qualara.ac.svm.mr.SVMMRResult;
import com.qualara.ac.svm.mr.SVMMapReduceFactory;
import com.qualara.ac.svm.mr.SVMResultContainer;
import com.qualara.ac.svm.settings.SVMSettingParser;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SVMPostEstimationMapper implements Mapper{
    
    protected Parameters parameters;
    protected VarList varList;
    protected SVMSettings settings;
    protected DataInput sharedData;
    private Map<String, ACSerializable> mapResMap = new HashMap<String, ACSerializable>();
    /**
     * Task id and job type are fixed by the constructor; the job type decides which result class
     * the factory builds.
     */
    int taskId = 0;
    MapReduceJob jobType = MapReduceJob.POST_ESTIMATION_FIRST;

    public SVMPostEstimationMapper(int taskId, MapReduceJob jobType) {
        this.taskId = taskId;
        this.jobType = jobType;
    }  
    
    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        this.varList = varList;
        this.sharedData = sharedData;

        /*parse settings*/
        SVMSettingParser parser = new SVMSettingParser(this.varList, this.parameters);
        this.settings = parser.parse();
        
        SVMDataModelHelper dataModelHelper = new SVMDataModelHelper(this.settings);        
        // Must run before processRecords, which reads the adjusted variable list.
        dataModelHelper.adjustEncodersForVarList(this.varList);
        
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {
        SVMEncRecordIterator filterIterator = null;
       
        // The predictor list is covariates followed by factors; either set may be absent.
        ArrayList<Integer> predictors  = new ArrayList<Integer>();
        if (this.settings.getRegSettings().getCovariates() != null) predictors.addAll(this.settings.getRegSettings().getCovariates());
        if (this.settings.getRegSettings().getFactors() != null) predictors.addAll(this.settings.getRegSettings().getFactors());
        
        // The listwise-delete setting is passed through, and the last argument is fixed to false.
        filterIterator  = new SVMEncRecordIterator(recordIterator,this.varList,
                                                 this.settings.getRegSettings().getDependent(),
                                                 this.settings.getRegSettings().getFrequencyWeightVar(),
                                                  SVMUtility.ToIntArray(predictors.toArray()), 
                                                  this.settings.isListwiseDelete(),
                                                  false);

        /*Create Map/Reduce result object*/
        SVMMRResult result = SVMMapReduceFactory.createMapperResultObject(jobType, this.varList, this.settings, this.sharedData);      
     
        // The iterator is consumed fully here, so each call processes its records exactly once.
        result.updateForIterator(filterIterator);

        // taskId % 1 is 0 for every task id, so the result is always stored under key "0", and a
        // second call would replace it.
        mapResMap.put(Integer.toString(taskId % 1), new SVMResultContainer(result));
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        return mapResMap;
    }
    
}
