/*
 * Maps each input record to one output record for the auto-regressive fit. init reads the shared
 * model data (design matrix, coefficients and known locations) and sizes reusable sparse-row
 * buffers. updateResult then keys each record by its location index and its time. It stores either
 * a null or the value generateZ derives from the record's target, its design row and the
 * coefficients. init must run before updateResult, because the locations and buffers it sets are
 * used for every record.
 */
package com.qualara.ac.ppm.mr.fitarmodel;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.STCompUtils;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.results.PPMMapResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.List;

/**
 * Results of auto regressive estimation per record
 */
public class AutoRegresiveMapResult extends PPMMapResult {

    /**
     * Model data read in init. When nothing is read it stays null, and init then leaves the
     * buffers and locations unset.
     */
    protected AutoRegresiveShareData autoRegShareData;
    /**
     * Scratch buffers sized to the design matrix's effect count. expandRowX overwrites them for
     * every record, so no allocation happens per row.
     */
    private int[] designIndices;
    private double[] designNonZeroValues;

    // derived from the share data
    protected PPMLocations locations;


    @Override
    public void init(Parameters parameters, VarList varList, DataInput sharedData) {
        super.init(parameters, varList, sharedData);
        // setShareData reads from the inherited sharedData stream, so it runs after super.init.
        setShareData();

        if (autoRegShareData != null) {
            final LiteDesignMatrix designMatrix = autoRegShareData.getDesignMatrix();
            this.designIndices = new int[designMatrix.getNEffects()];
            this.designNonZeroValues = new double[designMatrix.getNEffects()];

            this.locations = autoRegShareData.getStLocations();
        }
    }

    /**
     * Overridable so a subclass can fill autoRegShareData from the shared stream in its own way.
     */
    protected void setShareData() {
        autoRegShareData = PPMUtils.readObject(AutoRegresiveShareData.class, sharedData);
    }


    @Override
    public void updateResult(double[] record, STPoint pt, double time) {
        // A negative index means the point matches none of the shared locations, and the record
        // produces no output.
        final int locationIndex = locations.searchLocationIndex(pt);
        if (locationIndex < 0) {
            return;
        }
        // The primary key is the location index and the secondary key is the time. The reduce side
        // reads them back as a point index and a time index.
        final List<DataVal> listSort1 = new ArrayList<>();
        listSort1.add(new IntVal(locationIndex));
        final List<DataVal> listSort2 = new ArrayList<>();
        listSort2.add(new RealVal(time));
        final List<RealVal> realValueList = new ArrayList<>();
        // A missing target or predictor still emits a record, with a null value, so that time slot
        // is present downstream.
        if (PPMUtils.hasMissingValue(record, this.indexesOfTargetAndPredictors)) {
            realValueList.add(RealVal.makeNull());
            result.add(new MultiSortRecord(listSort1, listSort2, realValueList, null));
        } else {
            realValueList.add(new RealVal(generateZ(record)));
            result.add(new MultiSortRecord(listSort1, listSort2, realValueList, null));
        }
    }

    /**
     * Generate Z
     * 
     * @param record
     *            1 line of data
     */
    protected double generateZ(double[] record) {
        final LiteDesignMatrix designMatrix = autoRegShareData.getDesignMatrix();
        // create sparsed array
        designMatrix.expandRowX(record, designIndices, designNonZeroValues);
        final double target = record[indexOfTarget];
        final double z = STCompUtils.computeResid(
                target,
                designIndices,
                designNonZeroValues,
                this.autoRegShareData.getBeta());
        return z;
    }

    @Override
    public List<MultiSortRecord> getResult() {
        return result;
    }

    protected RealVal generateMissingValue() {
        return RealVal.makeNull();
    }


    public AutoRegresiveShareData getAutoRegShareData() {
        return autoRegShareData;
    }

}
