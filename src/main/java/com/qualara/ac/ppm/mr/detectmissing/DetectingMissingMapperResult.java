/*
 * Feeds each mapper input record into one Locations object, then emits the accumulated
 * per-location data as a list of MultiSortRecords. Before that, target values that should count as
 * missing are masked with NaN. init must run before any updateResult call, because it builds the
 * Locations from field indexes that the superclass init sets.
 */
package com.qualara.ac.ppm.mr.detectmissing;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.results.PPMMapResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.util.List;

public class DetectingMissingMapperResult extends PPMMapResult {
    
    /**
     * The content of the mapper result
     */
    private Locations locations;
        
    @Override
    public void init(Parameters parameters, VarList varList, DataInput sharedData) {
        super.init(parameters, varList, sharedData);
        locations = new Locations(indexesOfTargetAndPredictors, indexOfAreaSize);                
    }

    @Override
    public void updateResult(double[] record) {        
        STPoint pt = getLocationValue(record);
        double timeIndex = getTimeIndexValue(record);

        // A present target below the count threshold is overwritten with NaN in the caller's own
        // array, so later steps treat it as missing; for example, a threshold of 3 and a target of
        // 2 gives NaN.
        if (!MissingValue.isMissing(record[indexOfTarget]) && record[indexOfTarget] < settings.getTargetCountThreshold())
        {
            record[indexOfTarget] = Double.NaN;
        }
        else if (realTarget && !Power.isInteger(record[indexOfTarget]))
        {
            // With realTarget set, a target that is not an integer, such as 2.5, is also marked
            // missing.
            record[indexOfTarget] = Double.NaN;
        }

        updateResult(record, pt, timeIndex);
    }

    @Override
    public void updateResult(double[] record, STPoint pt, double time) {
        locations.parseRecord(varList, pt, time, record);        
    }

    @Override
    public List<MultiSortRecord> getResult() {
        // return a list of MultiSortRecord
        return locations.generateMultiSortRecordList();        
    }

}
