/*
 * Runs the initial-value pass over one data split. initMapper must run first: it parses the
 * settings from the variable list and parameters, then adjusts the encoders. processRecords wraps
 * the incoming records in an encoding, filtering iterator over the dependent, frequency weight and
 * predictor columns. It feeds that iterator to a result object the factory builds for the
 * initial-value job, then copies the iterator's dropped-record totals onto the result.
 * getMapperResults returns the map that holds that single result.
 */
package com.qualara.ac.svm.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acxml.variatedata.XMLCounts;
import com.qualara.ac.svm.base.MapReduceJob;
import com.qualara.ac.svm.base.SVMDataModelHelper;
import com.qualara.ac.svm.base.SVMEncRecordIterator;
import com.qualara.ac.svm.base.SVMUtility;
import com.qualara.ac.svm.mr.SVMMRInitResult;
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

public class SVMInitMapper implements Mapper {
    
    protected Parameters parameters;
    protected VarList varList;
    protected SVMSettings settings;
    /**
     * Holds at most one entry per task key; a later processRecords call on the same mapper
     * replaces the earlier result.
     */
    private Map<String, ACSerializable> mapResMap = new HashMap<String, ACSerializable>();
    int taskId = 0;
    
    public SVMInitMapper(int id){
        taskId = id;
    }

    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        this.varList = varList;
        SVMSettingParser parser = new SVMSettingParser(this.varList, this.parameters);
        // settings is first assigned here, so processRecords depends on this call having happened.
        settings = parser.parse();
        
        SVMDataModelHelper dataModelHelper = new SVMDataModelHelper(settings);
        dataModelHelper.adjustEncodersForVarList(varList);
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {
        // Filter iterator
        ArrayList<Integer> predictors = new ArrayList<Integer>();
        // Predictor indexes are the covariates followed by the factors; a null list adds nothing.
        if (settings.getRegSettings().getCovariates() != null)
            predictors.addAll(settings.getRegSettings().getCovariates());
        if (settings.getRegSettings().getFactors() != null)
            predictors.addAll(settings.getRegSettings().getFactors());        
        SVMEncRecordIterator filterIterator = new SVMEncRecordIterator(recordIterator, varList, 
                settings.getRegSettings().getDependent(), settings.getRegSettings().getFrequencyWeightVar(), 
                SVMUtility.ToIntArray(predictors.toArray()), settings.isListwiseDelete(), !settings.isLargeP());

        // The factory picks the concrete result class for the COMPUTE_INITIAL_VALUE job from the
        // variable list and settings.
        SVMMRResult result = SVMMapReduceFactory.createMapperResultObject(MapReduceJob.COMPUTE_INITIAL_VALUE, varList, settings, null);
        result.updateForIterator(filterIterator);
        XMLCounts counts = filterIterator.getCounts();
        // The dropped totals are read only after updateForIterator has drained the iterator. In
        // both result classes shown, the setters below assign rather than add, so any excluded
        // count built up inside updateForIterator is replaced by these totals.
        double excluded = counts.getDroppedCount();
        double excludedW = counts.getDroppedFreq();
        
        ((SVMMRInitResult)result).setExcluded((long) excluded);
        ((SVMMRInitResult)result).setExcludedW(excludedW);
        // taskId % 1 is 0 for every int, so the key is always "0".
        mapResMap.put(Integer.toString(taskId % 1), new SVMResultContainer(result));
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        return mapResMap;
    }

}
