/*
 * Builds the cross-product sums for a regression fit from streamed records, and can be merged with
 * partial results from other tasks. The DataInput constructor reads the shared setup: location
 * columns, target and area-size columns, the design matrix, invalid locations and a target
 * threshold. It then sizes either a dense or a sparse row buffer. updateForIterator screens each
 * record, rewrites the target as a log rate, expands the record into a design row and adds it to
 * ProvMeans. merge then combines partial results and their record counts. Only the ProvMeans is
 * serialized; counts and setup are not.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mergeable regression result that accumulates the cross-products of the expanded design rows.
 */
public class FitRegressionResult implements ACSerializable, IteratorUpdatable, Mergeable<FitRegressionResult> {
    private static final long serialVersionUID = 5729754679756481322L;
    private static final Logger log = LogManager.getLogger(FitRegressionResult.class);

    private List<Integer> indexesOfLocations = null;
    private int indexesOfTarget = -1;
    private int indexesOfAreaSize = -1;

    private int dimension = 2;

    private Set<STPoint> invalidPoints = null;

    private LiteDesignMatrix designMatrix = null;
    private boolean hasIntercept = false;
    private double[] designRowValues = null;
    private int[] designIndices = null;
    private double[] designNonZeroValues = null;

    private ProvMeans provMeans = new ProvMeans();
    private double nTotalRecs = 0.0;
    private double nValidRecs = 0.0;

    private int nResults = 1;

    private int targetThreshold = 10;

    /**
     * Leaves designMatrix and the buffers null, so an instance built this way is only fit for
     * readObject or as a merge target. It cannot process records.
     */
    public FitRegressionResult() {
    }

    /**
     * Constructor.
     *
     * @param input Serialized spatial regression share data input
     */
    public FitRegressionResult(DataInput input) {
        if (input != null) {
            FitRegressionSharedData frsd = new FitRegressionSharedData();

            try {
                frsd.readObject(input);
            } catch (IOException e) {
                throw new ACException(ACMessages.SERIALIZATION_ERROR);
            }

            this.indexesOfLocations = frsd.getIndexesOfLocations();
            this.indexesOfAreaSize = frsd.getIndexOfAreaSize();
            // Points checked against invalidPoints have as many coordinates as there are location
            // columns.
            this.dimension = this.indexesOfLocations.size();
            this.designMatrix = frsd.getDesignMatrix();
            this.invalidPoints = frsd.getInvalidLocations();
            this.indexesOfTarget = this.designMatrix.getDepVar();

            this.targetThreshold = frsd.getTargetThreshold();

            // The extra parameter slot holds the dependent variable, which is accumulated
            // alongside the design columns.
            int nParams = this.designMatrix.getNParameters() + 1;
            this.hasIntercept = this.designMatrix.hasIntercept();
            // With an intercept, a dense row of nParams values is used. Without one, the sparse
            // row stores only the nEffects nonzero entries plus the dependent variable, as
            // index/value pairs.
            if (this.hasIntercept) {
                designRowValues = new double[nParams];
            } else {
                int nEffects = this.designMatrix.getNEffects() + 1; // add dependent variables index
                designIndices = new int[nEffects];
                designNonZeroValues = new double[nEffects];
            }

            this.provMeans = new ProvMeans(nParams, this.hasIntercept);
            log.debug("Intercept : " + this.hasIntercept);
            log.debug("Parameters : " + nParams);
            // Integer division truncates the logged value. For example, 3 covariates out of 12
            // parameters gives 300 / 12 = 25.
            log.debug("Percent of Covariates : " + this.designMatrix.getNCovariates() * 100 / nParams);
        }
    }

    /**
     * Gets the linear desig matrix.
     *
     * @return the linear desig matrix.
     */
    public LiteDesignMatrix getDesignMatrix() {
        return this.designMatrix;
    }

    /**
     * Gets the set of invalid points.
     *
     * @return the set of invalid points.
     */
    public Set<STPoint> getInvalidPoints() {
        return this.invalidPoints;
    }

    /**
     * Gets cross-products.
     *
     * @return the means result which contains cross-products.
     */
    public ProvMeans getProvMeans() {
        return this.provMeans;
    }

    /**
     * Returns the number of total records.
     *
     * @return the number of total records.
     */
    public double getnTotalRecs() {
        return this.nTotalRecs;
    }

    /**
     * Returns the number of valid records.
     *
     * @return the number of valid records.
     */
    public double getnValidRecs() {
        return this.nValidRecs;
    }

    public double getyMean() {
        // Returns 1 when ProvMeans holds no means; otherwise it returns the last entry of the
        // means.
        double res = 1;
        if (this.provMeans.getMeans() != null) {
            int pos = this.provMeans.getMeans().length - 1;
            res = this.provMeans.getMeans()[pos];
        }
        return res;
    }

    /**
     * Returns whether the record is invalid. For a valid record the target is replaced by the log of the target per
     * area size.
     *
     * @return true if the record is invalid.
     */
    protected boolean isInvalidRecord(double[] record) {
        boolean invalid = false;
        // Checking against the set of invalid points.
        if (this.invalidPoints != null && this.invalidPoints.size() > 0) {
            // Builds a point from the record's location columns and checks it against the invalid
            // set; an empty or null set skips this check.
            STPoint pt = new STPoint(this.dimension);
            for (int i = 0; i < this.dimension; i++) {
                pt.setCoordinate(i, record[this.indexesOfLocations.get(i).intValue()]);
            }

            invalid = this.invalidPoints.contains(pt);
            pt = null;
        }

        // Checking the target.
        if (!invalid) {
            // The target must be a whole number at or above the threshold. With threshold 10, 9.0
            // and 12.5 both mark the record invalid. A valid target of 50 with area size 2.5 is
            // overwritten in place with log(20), about 3.0, so the same array must not be screened
            // twice.
            if ((Power.isInteger(record[indexesOfTarget])) && (record[indexesOfTarget] >= this.targetThreshold)) {
                record[indexesOfTarget] = Math.log(record[this.indexesOfTarget] / record[this.indexesOfAreaSize]);
            } else {
                invalid = true;
            }
        }

        return invalid;
    }

    /**
     * Expands a valid record into a design row and adds it to the cross-products, using the dense row when the
     * design has an intercept and the sparse row otherwise.
     *
     * @param record the record values
     */
    protected void processRecord(double[] record) {
        // Invalid records are skipped silently and do not reach the cross-products.
        if (!isInvalidRecord(record)) {
            boolean result = false;
            if (hasIntercept) {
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
            // If expanding the row or updating ProvMeans reports failure, an ACException is thrown
            // rather than the record being dropped.
            if (!result) {
                log.error("Failed to update cross-products matrix.");
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        while (iter.hasNext()) {
            processRecord(iter.next());
        }
        // The iterator must be a FilterRecordIterator. The counts are assigned from it rather than
        // added, so a second call keeps only the last iterator's totals while ProvMeans keeps
        // accumulating.
        nTotalRecs = ((FilterRecordIterator) iter).getNTotalRecords();
        nValidRecs = ((FilterRecordIterator) iter).getNValidRecords();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void merge(FitRegressionResult result) {
        // A null result, or one without ProvMeans, is ignored and changes no counts.
        if (result != null && result.getProvMeans() != null) {
            if (provMeans.merge(result.getProvMeans())) {
                nTotalRecs += result.getnTotalRecs();
                nValidRecs += result.getnValidRecs();
                // nResults starts at 1 for this instance, so merging two other results gives 3.
                // The counts change only after ProvMeans merges successfully.
                nResults++;
            } else {
                log.error("Error occured on merging cross-products.");
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Returns nResults.
     */
    @Override
    public int getNMerged() {
        log.debug("nTotalRecs = " + nTotalRecs);
        log.debug("nValidRecs = " + nValidRecs);
        log.debug("getNMerged() = " + nResults);
        return nResults;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Only ProvMeans is written. A copy restored through readObject therefore has zero record
        // counts, nResults of 1 and no design matrix, unless these are set another way.
        ACSerializationUtils.writeObject(ProvMeans.class, provMeans, dataOutput);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        provMeans = ACSerializationUtils.readObject(ProvMeans.class, dataInput);
        return this;
    }

    @Override
    public String toString() {
        return "FitRegressionResult [designMatrix=" + designMatrix + ", hasIntercept=" + hasIntercept
                + ", designRowValues=" + Arrays.toString(designRowValues) + ", designIndices="
                + Arrays.toString(designIndices) + ", designNonZeroValues=" + Arrays.toString(designNonZeroValues)
                + ", provMeans=" + provMeans + ", nTotalRecs=" + nTotalRecs + ", nValidRecs=" + nValidRecs
                + ", nResults=" + nResults + "]";
    }
}
