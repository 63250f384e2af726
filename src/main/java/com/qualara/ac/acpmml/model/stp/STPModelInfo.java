package com.qualara.ac.acpmml.model.stp;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.model.stem.SpatialCovarianceStructure;
import com.qualara.ac.acpmml.model.stem.StemModelInfo;
import com.qualara.ac.acpmml.model.stem.TimerIndex;
import com.qualara.ac.acpmml.model.stem.TrainingInstances;
import com.qualara.ac.acpmml.util.InputStreamHelper;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.DenseSymSquareMatrix;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the parsed spatio-temporal model parts and copies them into a StemModelInfo for scoring.
 * Call setLocations and setSpatialCovST before fillModel, since fillModel reads both without a
 * null check.
 */
public class STPModelInfo implements Serializable {

    private TimerIndex timer              = null;
    private TrainingInstances  locations          = null;
    private SpatialCovarianceStructure spatialCovST  = null;
    
    private boolean           hasIntercept    = false;
    
    private List<Variable>    factors         = new ArrayList<Variable>();
    private List<Variable>    covariates      = new ArrayList<Variable>();
    
    private StemModelInfo     modelInfo       = new StemModelInfo();
    
    /**
     * @return the timer index
     */
    public TimerIndex getTimer() {
        return timer;
    }

    /**
     * @param timer the timer index to set
     */
    public void setTimer(TimerIndex timer) {
        this.timer = timer;
    }

    /**
     * @return the locations
     */
    public TrainingInstances getLocations() {
        return locations;
    }
    /**
     * @param locations the locations to set
     */
    public void setLocations(TrainingInstances locations) {
        // Setting locations also rebuilds the coordinate matrix in modelInfo. Replacing modelInfo
        // with setModelInfo afterwards drops those coordinates unless they are set again.
        this.locations = locations;
        //fill up locations matrix
        int nRows = this.locations.getNLocations();
        int nCols = this.locations.getDimension();
        // One row per location and one column per coordinate dimension. For example, 3 locations
        // in 2-D give a 3x2 matrix.
        DenseRectMatrix mat = new DenseRectMatrix(nRows, nCols);
        for(int i = 0; i < nRows; i ++){
            double[] point = this.locations.getPoint(i);
            // This loops over point.length rather than nCols. A point longer than the dimension
            // would write past the matrix width.
            for(int j = 0; j < point.length; j ++){
                mat.setElem(i, j, point[j]);
            }
        }
        this.modelInfo.setCoordinates(mat);
    }
    /**
     * @return the spatialCovST
     */
    public SpatialCovarianceStructure getSpatialCovST() {
        return spatialCovST;
    }
    /**
     * @param spatialCovST the spatialCovST to set
     */
    public void setSpatialCovST(SpatialCovarianceStructure spatialCovST) {
        this.spatialCovST = spatialCovST;
    }
    /**
     * @return true if the model has intercept, false otherwise
     */
    public boolean isHasIntercept() {
        return hasIntercept;
    }
    /**
     * @param hasIntercept the hasIntercept to set
     */
    public void setHasIntercept(boolean hasIntercept) {
        this.hasIntercept = hasIntercept;
    }

    /**
     * @return the factors
     */
    public List<Variable> getFactors() {
        return factors;
    }
    /**
     * @param factors the factors to set
     */
    public void setFactors(List<Variable> factors) {
        this.factors = factors;
    }
    /**
     * @return the covariates
     */
    public List<Variable> getCovariates() {
        return covariates;
    }
    /**
     * @param covariates the covariates to set
     */
    public void setCovariates(List<Variable> covariates) {
        this.covariates = covariates;
    }    
    
    /**
     * @return the modelInfo
     */
    public StemModelInfo getStemModelInfo() {
        return modelInfo;
    }

    /**
     * @param modelInfo the modelInfo to set
     */
    public void setModelInfo(StemModelInfo modelInfo) {
        this.modelInfo = modelInfo;
    }
    
    /**
     * Returns false if the training instances cannot be read, and true otherwise. A failed matrix
     * read throws ACException.
     */
    public boolean fillModel(Map<String, InputStream> inputStreams){
        
        int L = this.locations.getL();
        // n and D come from modelInfo, not from locations. modelInfo must already carry these
        // counts before this call.
        int n = this.modelInfo.getNLocations();
        int D = this.modelInfo.getNPredictors();
        int dimension = this.locations.getDimension();
        ArrayList<DenseRectMatrix> transPredictors = new ArrayList<DenseRectMatrix>(L);
        ArrayList<double[]> transResids = new ArrayList<double[]>(L);
        
        //fill up transformed predictors and transformed residuals
        if(InputStreamHelper.readTrainingInstances(inputStreams.get(this.locations.getExtCSVfile()), dimension, L, n, D, this.hasIntercept, transPredictors, transResids)){
            this.modelInfo.setTransPredictors(transPredictors);
            this.modelInfo.setTransResids(transResids);
        } else {
            return false;
        }
        
        //fill up spatial covariance matrix
        this.modelInfo.setCovarMatSigmaS(readSpatialCovMat(inputStreams));
        //fill up the inverse of spatial covariance matrix
        this.modelInfo.setInvCholSigmaS(readInverseOfSpatialCovMat( inputStreams));
        //fill up beta covariance matrix
        this.modelInfo.setCovarMatBeta(readBetaCovMatrix(inputStreams));
        
        return true;
    }
    
    /**
     * @param nRows, the number of rows of the dense symmetric matrix
     * @param csvFile,  the corresponding input csv file
     * @return a symmetric matrix
     */
    private DenseSymMatrix fillDenseSymMatrix(int nRows, InputStream csvFile){
        DenseSymMatrix mat = new DenseSymMatrix(nRows);
        if(!InputStreamHelper.readDenseMatrix(csvFile, mat.getMatrix()))
            throw new ACException(ACMessages.INTERNAL_ERROR);
        return mat;
    }
    
    /**
     * Same contract as fillDenseSymMatrix, but it fills a DenseSymSquareMatrix.
     */
    private DenseSymSquareMatrix fillDenseSymSquareMatrix(int nRows, InputStream csvFile){
        DenseSymSquareMatrix mat = new DenseSymSquareMatrix(nRows);
        if(!InputStreamHelper.readDenseSymSquareMatrix(csvFile, mat))
            throw new ACException(ACMessages.INTERNAL_ERROR);
        return mat;
    }
        
    /**
     * read the spatial covariance matrix
     * @return a DenseSymMatrix
     */
    private DenseSymMatrix readSpatialCovMat(Map<String, InputStream> inputStreams){
        int rows = this.spatialCovST.getSpatialCovMatrixRow();
        InputStream csvFile = inputStreams.get(this.spatialCovST.getSpatialCovMatrixCSVFile());
        return fillDenseSymMatrix(rows, csvFile);
    }
    
    /**
     * read the inverse of the spatial covariance matrix
     * @return a DenseSymMatrix
     */
    private DenseSymMatrix readInverseOfSpatialCovMat(Map<String, InputStream> inputStreams){
        int rows = this.spatialCovST.getInverseOfSpatialCovMatrixRow();
        InputStream csvFile = inputStreams.get(this.spatialCovST.getInverseOfSpatialCovMatrixCSVFile());
        return fillDenseSymMatrix(rows, csvFile);
    }
    
    /**
     * read beta covariance matrix
     * @return a DenseSymSquareMatrix
     */
    private DenseSymSquareMatrix readBetaCovMatrix(Map<String, InputStream> inputStreams){
        int rows = this.spatialCovST.getBetaCovMatrixRow();
        InputStream csvFile = inputStreams.get(this.spatialCovST.getBetaCovMatrixCSVFile());
        return fillDenseSymSquareMatrix(rows, csvFile);
    }
}
