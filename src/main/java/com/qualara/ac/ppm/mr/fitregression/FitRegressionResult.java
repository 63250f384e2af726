/*
 * Accumulates regression cross-product statistics over data records and merges partial
 * accumulations. The shared-data constructor reads location columns, an area-size column, the
 * design matrix, invalid locations and a target threshold, and sizes the buffers. Each record
 * first passes isInvalidRecord. That method drops points at invalid locations and targets that are
 * not integers at or above the threshold, and rewrites a kept target in place as log(target / area
 * size). A kept record is expanded through the design matrix into a dense row when there is an
 * intercept, or a sparse row otherwise, and added to ProvMeans. Only ProvMeans is serialized.
 */
package com.qualara.ac.ppm.mr.fitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The class FitRegressionResult is an accumulator of mapper tasks.
 * It also supports merging.
 */
public class FitRegressionResult implements ACSerializable, IteratorUpdatable, Mergeable<FitRegressionResult> {

    private static final long serialVersionUID = 5729754679756481322L;
    private static final Logger log = Logger.getLogger(FitRegressionResult.class);

    // metadata
    private List<Integer> indexesOfLocations = null;
    /**
     * Stays -1 until shared data sets it to the design matrix's dependent variable column.
     */
    private int indexesOfTarget = -1;
    private int indexesOfAreaSize = -1;
    /**
     * Replaced by the number of location columns when shared data is read.
     */
    private int dimension = 2;
    private Set<STPoint> invalidPoints = null;
    private LiteDesignMatrix designMatrix = null;
    private boolean hasIntercept = false;
    /**
     * Only one form is allocated: the dense row when there is an intercept, or the sparse indices
     * and values otherwise.
     */
    private double designRowValues[] = null;
    private int designIndices[] = null;
    private double designNonZeroValues[] = null;

    // accumulation
    private ProvMeans provMeans = new ProvMeans();
    /**
     * Counts come from the iterator and are summed by merge.
     */
    private double nTotalRecs = 0;
    private double nValidRecs = 0;
    /**
     * Starts at 1 to count this result itself; each successful merge adds one.
     */
    private int nResults = 1;
    private int targetThreshold = 10;

    public FitRegressionResult() {
    }

    /**
     * @param sharedData share data from plan
     */
    public FitRegressionResult(DataInput sharedData) {
        if (sharedData != null) {
            FitRegressionSharedData inputParams = new FitRegressionSharedData();
            try {
                // An I/O failure while reading shared data surfaces as a serialization
                // ACException.
                inputParams.readObject(sharedData);
            } catch (IOException e) {
                throw new ACException(ACMessages.SERIALIZATION_ERROR);
            }

            indexesOfLocations = inputParams.getIndexesOfLocations();
            indexesOfAreaSize = inputParams.getIndexOfAreaSize();
            dimension = indexesOfLocations.size();
            designMatrix = inputParams.getDesignMatrix();
            invalidPoints = inputParams.getInvalidLocations();
            indexesOfTarget = designMatrix.getDepVar();
            targetThreshold = inputParams.getTargetThreshold();

            // One column is added for the target. For example, 4 design parameters give 5
            // accumulated columns.
            int nParams = designMatrix.getNParameters() + 1; // + target
            hasIntercept = designMatrix.hasIntercept();
            if (hasIntercept) {
                designRowValues = new double[nParams];
            } else {
                // The sparse buffers also reserve one slot for the target.
                int nEffects = designMatrix.getNEffects() + 1; // + target
                designIndices = new int[nEffects];
                designNonZeroValues = new double[nEffects];
            }
            provMeans = new ProvMeans(nParams, hasIntercept);

            log.debug("Intercept : " + hasIntercept);
            log.debug("Parameters : " + nParams);
            // Integer division, so 2 covariates out of 5 columns logs 40.
            log.debug("Percent of Covariates : " + designMatrix.getNCovariates() * 100 / nParams);
        }
    }

    /**
     * @return LiteDesignMatrix
     */
    public LiteDesignMatrix getDesignMatrix() {
        return designMatrix;
    }

    /**
     * @return invalid points
     */
    public Set<STPoint> getInvalidPoints() {
        return invalidPoints;
    }

    /**
     * @return the provMeans
     */
    public ProvMeans getProvMeans() {
        return provMeans;
    }

    /**
     * @return the nTotalRecs
     */
    public double getnTotalRecs() {
        return nTotalRecs;
    }

    /**
     * @return the nValidRecs
     */
    public double getnValidRecs() {
        return nValidRecs;
    }

    /**
     * @return Y mean
     */
    public double getyMean() {
        // Returns 1.0 before anything is accumulated; otherwise it returns the mean of the last
        // column.
        double res = 1.0;
        if (provMeans.getMeans() != null) {
            int pos = provMeans.getMeans().length - 1;
            res = provMeans.getMeans()[pos];
        }

        return res;
    }

    /**
     * Has a side effect: for a kept record the target cell is overwritten with its log rate. With
     * a threshold of 10, a target of 20 and an area size of 4 become log(5). A target of 7 or 12.5
     * marks the record invalid.
     */
    protected boolean isInvalidRecord(double[] record) {
        boolean invalid = false;

        if (invalidPoints != null && invalidPoints.size() > 0) {
            // Builds the point from the record's location columns so it can be looked up in the
            // invalid set.
            STPoint pt = new STPoint(dimension);
            for (int i = 0; i < dimension; i++) {
                pt.setCoordinate(i, record[indexesOfLocations.get(i)]);
            }
            invalid = invalidPoints.contains(pt);
            pt = null;
        }

        if (!invalid) {
            if (Power.isInteger(record[indexesOfTarget])
                    && record[indexesOfTarget] >= targetThreshold) {
                record[indexesOfTarget] = Math.log(record[indexesOfTarget] / record[indexesOfAreaSize]);
            } else {
                invalid = true;
            }
        }

        return invalid;
    }

    protected void processRecord(double[] record) {
        if (isInvalidRecord(record)) {
            return;
        }

        boolean result = false;

        if (hasIntercept) {
            // Expansion can report failure, in which case the accumulator is not updated.
            result = designMatrix.expandRowXY(record, designRowValues);
            if (result) {
                result = provMeans.update(designRowValues, 1.0);
            }
        } else {
            result = designMatrix.expandRowXY(record, designIndices, designNonZeroValues);
            if (result) {
                result = provMeans.update(designNonZeroValues, designIndices, 1.0);
            }
        }

        // Any expansion or update failure aborts processing with an internal error instead of
        // skipping the record.
        if (!result) {
            log.error("Failed to update cross-products matrix.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        while (iter.hasNext()) {
            processRecord(iter.next());
        }

        // The iterator must be a FilterRecordIterator. The counts are assigned, not added, so they
        // reflect only the last call.
        nTotalRecs = ((FilterRecordIterator) iter).getNTotalRecords();
        nValidRecs = ((FilterRecordIterator) iter).getNValidRecords();
    }

    @Override
    public void merge(FitRegressionResult result) {
        // A null input or one without ProvMeans is ignored and not counted in nResults.
        if (result == null || result.getProvMeans() == null) {
            return;
        }

        if (!provMeans.merge(result.getProvMeans())) {
            log.error("Error occured on merging cross-products.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        nTotalRecs += result.getnTotalRecs();
        nValidRecs += result.getnValidRecs();
        nResults++;
    }

    @Override
    public int getNMerged() {
        log.debug("nTotalRecs = " + nTotalRecs);
        log.debug("nValidRecs = " + nValidRecs);
        log.debug("getNMerged() = " + nResults);
        return nResults;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Counts, nResults and metadata are not written, so a deserialized instance keeps its
        // default values for them.
        ACSerializationUtils.writeObject(ProvMeans.class, provMeans, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        provMeans = ACSerializationUtils.readObject(ProvMeans.class, dataInput);
        return this;
    }

    @Override
    public String toString() {
        return "FitRegressionResult ["
                + "designMatrix=" + designMatrix
                + ", hasIntercept=" + hasIntercept
                + ", designRowValues=" + Arrays.toString(designRowValues)
                + ", designIndices=" + Arrays.toString(designIndices)
                + ", designNonZeroValues=" + Arrays.toString(designNonZeroValues)
                + ", provMeans=" + provMeans
                + ", nTotalRecs=" + nTotalRecs
                + ", nValidRecs=" + nValidRecs
                + ", nResults=" + nResults + "]";
    }

}
