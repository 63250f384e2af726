/*
 * Defines the MapReduce plan of the transposition stage. Map output is sorted ascending on the
 * fields from TSDPUtils.createMapOutSortFields. The reducer hint is derived from how many series
 * the dimension categories and metrics can produce, and it is bounded by the reducer capacity when
 * that property is present.
 */
package com.qualara.ac.tsdp.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.PropertiesParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * MapReduce plan of transposition stage
 * 
 */
public class TransposeMRPlan extends TSDPPlan implements SortSpec, JobDimension, JobAware {
    private static final Logger log = Logger.getLogger(TransposeMRPlan.class);
    /**
     * This field hides the inherited propParser, and setProperties fills only this one.
     * getNumReducersHint reads it without a null check, so setProperties must run before the hint
     * is requested.
     */
    private PropertiesParser propParser;
    public TransposeMRPlan(MutableParameters parameters,
                           TSDPSettings settings,
                           VarList varList,
                           ContainerChannel inputContainer,
                           ACSerializable mapSharedData,
                           ACSerializable redSharedData) {
        super(parameters, settings, varList, inputContainer, mapSharedData, redSharedData);
    }

    @Override
    public void setProperties(Properties props) {
        propParser = new PropertiesParser(props);
    }

    @Override
    public Set<Tuple2<String, Direction>> getSortingFields() {
        List<String> sortFields = TSDPUtils.createMapOutSortFields(settings);
        // The LinkedHashSet keeps the order of the sort field list and drops a repeated name.
        Set<Tuple2<String, Direction>> set = new LinkedHashSet<Tuple2<String,Direction>>(sortFields.size());
        for(String name: sortFields){
            set.add(new Tuple2<String, Direction>(name, Direction.ASC));
        }
        return set;
    }

    @Override
    public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
        // No secondary sort is requested.
        return null;
    }

    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        long possibleSeriesCount = 1;
        // Each dimension with more than one category multiplies the count, while dimensions with
        // zero or one category leave it unchanged. For example, dimensions with 3, 1 and 4
        // categories and 2 metrics give 3 * 4 * 2 = 24 series.
        for(Integer index: settings.getDimFieldIndexList()){
            Variable var = varList.getVar(index);
            int numOfCats = var.getEncoder().getNumOfCategories();
            if(numOfCats > 1){
                possibleSeriesCount *= numOfCats;
            }
        }
        // With no metric fields the count becomes zero.
        possibleSeriesCount *= settings.getMetricFieldIndexList().size();
        log.debug("Number of possible series count: " + possibleSeriesCount);
        Integer reduceCapacity = propParser.getInt("max.reduce.parallel.tasks", null);
        if(reduceCapacity != null){
            int maxTSNumPerRed = settings.getNumSeriesPerReducer();
            int minTSNumPerRed = 200;
            // The division is done in long arithmetic, so a count beyond the int range does not
            // wrap. A zero capacity throws ArithmeticException.
            long avgTSNumPerRed = possibleSeriesCount / reduceCapacity;
            // When the average number of series per reducer exceeds the configured limit, the hint
            // uses every available reducer.
            if(avgTSNumPerRed > maxTSNumPerRed){
                return reduceCapacity;
            }else if(avgTSNumPerRed < minTSNumPerRed){
                // Fewer than 200 series per reducer means using just enough reducers for 200 each,
                // rounded up: 24 series with capacity 10 give an average of 2, so ceil(24 / 200) =
                // 1 reducer.
                int reqNumReducer = (int)(possibleSeriesCount / minTSNumPerRed +
                                          (possibleSeriesCount % minTSNumPerRed == 0? 0 : 1));
                return reqNumReducer;
            }else{
               // avg is the floored quotient count / capacity, so this ceiling is never below the
               // capacity and min returns the capacity. For example, 10999 series and capacity 10
               // give avg 1099, ceil(10999 / 1099) = 11, and min(10, 11) = 10.
               int reqNumReducer = (int)(possibleSeriesCount / avgTSNumPerRed +
                       (possibleSeriesCount % avgTSNumPerRed == 0? 0 : 1));
               return Math.min(reduceCapacity, reqNumReducer);
            }
        }else{
            // Without a capacity property, the count is divided by the configured series per
            // reducer and rounded up: 10000 series at 3000 per reducer give 3 + 1 = 4.
            int numPerRed = settings.getNumSeriesPerReducer();
            int reqNumReducer = (int)(possibleSeriesCount / numPerRed +
                    (possibleSeriesCount % numPerRed == 0? 0 : 1));
            return reqNumReducer;
        }
    }
}
