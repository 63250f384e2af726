/*
 * Holds the regression accumulation for one partition of the records. The DataInput constructor
 * reads the shared data and allocates the design row buffers. updateForIterator then expands each
 * record not at an invalid location and adds the row to a provisional-means cross-products
 * accumulator, recording the iterator's record counts. Partial results are combined with merge,
 * which sums the counts and tallies how many were merged. Only provMeans is written and read
 * during serialization, so counts, design matrix and invalid points stay with the object that owns
 * them.
 */
package com.qualara.ac.stp.mr.fitregression2;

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

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FitRegressionResult implements 
    ACSerializable, IteratorUpdatable, Mergeable<FitRegressionResult> {
    
    private static final long serialVersionUID = 5729754679756481322L;
    
    private static final Logger log = LogManager.getLogger(FitRegressionResult.class);
    
    /** The location indexes, invalid points and design matrix holder. */
    private List<Integer> indexesOfLocations = null;
    /**
     * Defaults to two coordinates; replaced by the number of location indexes when shared data is
     * read.
     */
    private int dimension = 2;
    private Set<STPoint> invalidPoints = null;
    private LiteDesignMatrix designMatrix = null;
    private boolean hasIntercept = false;
    
    private double[] designRowValues = null;
    private int[] designIndices = null;
    private double[] designNonZeroValues = null;
    
    // The cross-products matrix.
    private ProvMeans provMeans = new ProvMeans();
    
    /**
     * Assigned from the iterator in updateForIterator and summed across results in merge.
     */
    private double nTotalRecs = 0.0;
    private double nValidRecs = 0.0;
    /**
     * Starts at one because the object counts itself. Each successful merge adds one, so merging
     * two other results into it gives 3.
     */
    private int nResults = 1;
    
    public FitRegressionResult(){
        
    }

    public FitRegressionResult(DataInput input){
        // A null input leaves every field at its default, as the no-argument constructor does.
        if (input != null){
            FitRegressionSharedData sharedData = new FitRegressionSharedData();
            try {
                sharedData.readObject(input);
            } catch (IOException e) {
                // The IOException is replaced by an unchecked ACException carrying the
                // serialization message.
                throw new ACException(ACMessages.SERIALIZATION_ERROR);
            }

            indexesOfLocations = sharedData.getIndexesOfLocations();
            dimension = indexesOfLocations.size();
            
            designMatrix = sharedData.getDesignMatrix();
            
            invalidPoints = sharedData.getInvalidLocations();
            
            // Counts the design parameters plus one; the same size is given to the ProvMeans
            // accumulator.
            int nParams = designMatrix.getNParameters() + 1;
            hasIntercept = designMatrix.hasIntercept();
            // With an intercept the dense row buffer is allocated; without one, only the sparse
            // pair of index and non-zero value buffers, sized to the effect count plus one.
            if (hasIntercept){
                designRowValues = new double[nParams];
            } else {
                int nEffects = designMatrix.getNEffects() + 1;
                designIndices = new int[nEffects];
                designNonZeroValues = new double[nEffects];
            }
                
            provMeans = new ProvMeans(nParams, hasIntercept);
            
            if (log.isDebugEnabled()) {
                log.debug("Intercept : " + hasIntercept);
                log.debug("Parameters : " + nParams);
                // Integer division: 3 covariates over 10 slots logs 30.
                log.debug("Percent of Covariates : " + designMatrix.getNCovariates() * 100 / nParams);
            }
        }
    }

    public LiteDesignMatrix getDesignMatrix() {
        return designMatrix;
    }

    public Set<STPoint> getInvalidPoints() {
        return invalidPoints;
    }

    public ProvMeans getProvMeans() {
        return provMeans;
    }

    public double getnTotalRecs() {
        return nTotalRecs;
    }

    public double getnValidRecs() {
        return nValidRecs;
    }

    public double getyMean() {
        // Returns 1 while no means exist yet; otherwise returns the last element of the means
        // array.
        double res = 1;
        if (provMeans.getMeans() != null) {
            int pos = provMeans.getMeans().length - 1;
            res = provMeans.getMeans()[pos];
        }
        return res;
    }
    
    protected boolean isInvalidPoint(double[] record){
        boolean invalid = false;
        // With a null or empty invalid set, every record passes without building a point.
        if (invalidPoints != null && invalidPoints.size() > 0){
            STPoint pt = new STPoint(dimension);
            for (int i = 0; i < dimension; i++){
                // Coordinates are taken in the order of indexesOfLocations, so membership depends
                // on STPoint equality with the set's points built the same way.
                pt.setCoordinate(i, record[indexesOfLocations.get(i)]);
            }
            
            invalid = invalidPoints.contains(pt);
            pt = null;
        }
        
        return invalid;
    }
    
    protected void processRecord(double[] record){
        // Records at invalid locations are skipped silently. Only a failed expansion or update
        // raises an error, and that aborts the whole pass.
        if(!isInvalidPoint(record)){
            boolean result = false;
            if (hasIntercept) {
                result = designMatrix.expandRowXY(record, designRowValues);
                // The update runs only if the expansion succeeded, so result reports failure from
                // either step.
                if (result) 
                    result = provMeans.update(designRowValues, 1.0);
            } else {
                result = designMatrix.expandRowXY(record, designIndices, designNonZeroValues);
                if (result) 
                    result = provMeans.update(designNonZeroValues, designIndices, 1.0);
            }
            
            if (!result) {
                log.error("Failed to update cross-products matrix.");
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }            
        }
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        while (iter.hasNext()){
            processRecord(iter.next());
        }
        // The iterator must be a FilterRecordIterator. Its counts overwrite the fields rather than
        // add to them, while provMeans keeps accumulating across calls.
        nTotalRecs = ((FilterRecordIterator) iter).getNTotalRecords();
        nValidRecs = ((FilterRecordIterator) iter).getNValidRecords();
    }

    @Override
    public void merge(FitRegressionResult result) {
        // A null result, or one without provMeans, is ignored and leaves the counts and nResults
        // unchanged.
        if (result != null && result.getProvMeans() != null) {
            // When the cross-products merge fails, the exception is thrown before any count is
            // added.
            if (!provMeans.merge(result.getProvMeans())){
                log.error("Error occured on merging cross-products.");
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
                        
            nTotalRecs += result.getnTotalRecs();
            nValidRecs += result.getnValidRecs();
            
            ++nResults;
        }
    }

    @Override
    public int getNMerged() {
        if (log.isDebugEnabled()) {
            log.debug("nTotalRecs = " + nTotalRecs);
            log.debug("nValidRecs = " + nValidRecs);
            log.debug("getNMerged() = " + nResults);
        }
        
        return nResults;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Counts, nResults, design matrix and invalid points are not written.
        ACSerializationUtils.writeObject(ProvMeans.class, provMeans, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Replaces the accumulator and returns this, leaving the other fields as they were.
        provMeans = ACSerializationUtils.readObject(ProvMeans.class, dataInput);
        return this;
    }

    @Override
    public String toString() {
        return "FitRegressionResult [designMatrix=" + designMatrix 
            + ", hasIntercept=" + hasIntercept 
            + ", designRowValues=" + Arrays.toString(designRowValues) 
            + ", designIndices=" + Arrays.toString(designIndices)
            + ", designNonZeroValues=" + Arrays.toString(designNonZeroValues) 
            + ", provMeans=" + provMeans 
            + ", nTotalRecs=" + nTotalRecs + ", nValidRecs="
            + nValidRecs 
            + ", nResults=" + nResults 
            + "]";
    }
}
