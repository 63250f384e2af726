/*
 * Holds the settings of a point process model: timer, training locations, spatial covariance
 * structure, intercept flag, factor and covariate lists, and a StemModelInfo that collects the
 * numeric data. setLocations copies every location point into a coordinate matrix on the
 * StemModelInfo. fillModel then reads the training instances and three covariance matrices from
 * named streams into the same object. So setLocations and setspatialCovar must be called before
 * fillModel, and calling setModelInfo after setLocations replaces the object that holds the
 * coordinates.
 */
package com.qualara.ac.acpmml.model.ppm;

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

public class PPMModelInfo implements Serializable
{
    //objects for Point Process Model
    private TimerIndex timer = null;
    /**
     * Both fillModel and getAreaSize dereference this without a check, so it must be set before
     * either is called.
     */
    private TrainingInstances locations = null;
    /**
     * Gives the row counts and CSV file names of the covariance matrices, and fillModel reads all
     * three through it.
     */
    private SpatialCovarianceStructure spatialCovar = null;
    private boolean hasIntercept = false;   

    //Fixed factors and fixed covariates describing the Point Process Model
    private List<Variable> factors = new ArrayList<Variable>();
    /**
     * Both lists start empty, and the setters store the caller's list itself, so later changes by
     * the caller show up here.
     */
    private List<Variable> covariates = new ArrayList<Variable>();
    
    //necessary information and information extracted from STEM model
    private StemModelInfo modelInfo = new StemModelInfo();
    
    
    public TimerIndex getTimer()
    {
        return this.timer;
    }

    public void setTimer(TimerIndex timer)
    {
        this.timer = timer;
    }
    
    public TrainingInstances getLocations()
    {
        return this.locations;
    }

    public void setLocations(TrainingInstances locations)
    {
        this.locations = locations;
        int nRows = this.locations.getNLocations();
        int nCols = this.locations.getDimension();
        // One row per location and one column per coordinate dimension, so 3 locations in 2-D give
        // a 3x2 matrix.
        DenseRectMatrix mat = new DenseRectMatrix(nRows, nCols);
        for(int i = 0; i < nRows; i++)
        {
            double[] point = this.locations.getPoint(i);
            // The columns come from the length of each point rather than from nCols.
            for(int j = 0; j < point.length; j++)
                mat.setElem(i, j, point[j]);
        }
        // This writes into whichever StemModelInfo is current at the time of the call.
        this.modelInfo.setCoordinates(mat);
    }

    public SpatialCovarianceStructure getspatialCovar()
    {
        return this.spatialCovar;
    }

    public void setspatialCovar(SpatialCovarianceStructure spatialCovar)
    {
        this.spatialCovar = spatialCovar;
    }
    
    public boolean hasIntercept()
    {
        return this.hasIntercept;
    }
    
    public void setHasIntercept(boolean hasIntercept)
    {
        this.hasIntercept = hasIntercept;
    }

    
    public List<Variable> getFactors()
    {
        return this.factors;
    }

    public void setFactors(List<Variable> factors)
    {
        this.factors = factors;
    }

    
    public List<Variable> getCovariates()
    {
        return this.covariates;
    }

    public void setCovariates(List<Variable> covariates)
    {
        this.covariates = covariates;
    }
    
    
    public Variable getAreaSize()
    {
        return this.locations.getAreaSize();
    }
    
    
    public StemModelInfo getStemModelInfo()
    {
        return this.modelInfo;
    }
    
    
    /**
     * The replacement does not get the coordinates from setLocations unless setLocations is called
     * again.
     */
    public void setModelInfo(StemModelInfo modelInfo)
    {
        this.modelInfo = modelInfo;
    }
    
    
    /**
     * Reads the training instances and the three covariance matrices from the streams keyed by the
     * CSV file names the model gives. Returns false if the training instances cannot be read; a
     * failed matrix read surfaces as ACException instead.
     */
    public boolean fillModel(Map<String, InputStream> inputStreams)
    {
        boolean isFitted = true;
        
        // L and Dim come from the locations, while N and D come from modelInfo, so modelInfo must
        // already know its location and predictor counts.
        int L = this.locations.getL();
        int N = this.modelInfo.getNLocations();
        int D = this.modelInfo.getNPredictors();
        int Dim = this.locations.getDimension();

        // The training-instance reader fills these lists, sized for L entries.
        ArrayList<DenseRectMatrix> transPredictors = new ArrayList<DenseRectMatrix>(L);
        ArrayList<double[]> transResids = new ArrayList<double[]>(L);
        // If the training-instance read fails, the predictors and residuals are left unset on the
        // StemModelInfo and false is returned.
        if(InputStreamHelper.readTrainingInstances(inputStreams.get(this.locations.getExtCSVfile()), Dim, L, N, D, this.hasIntercept, transPredictors, transResids))
        {
            this.modelInfo.setTransPredictors(transPredictors);
            this.modelInfo.setTransResids(transResids);
        }
        else
        {
            isFitted = false;
        }
        // These three reads run even when the read above failed, and each throws ACException on a
        // bad stream, so a false return only ever signals the training-instance failure.
        this.modelInfo.setCovarMatSigmaS(readSpatialCovMat(inputStreams));
        this.modelInfo.setInvCholSigmaS(readInverseOfSpatialCovMat(inputStreams));
        this.modelInfo.setCovarMatBeta(readBetaCovMatrix(inputStreams));
        
        return isFitted;
    }
    
    private DenseSymMatrix fillDenseSymMatrix(int nRows, InputStream csvFile)
    {
        DenseSymMatrix mat = new DenseSymMatrix(nRows);
        // The reader parses the stream into the backing storage from getMatrix, and a false result
        // becomes ACException with INTERNAL_ERROR.
        if(!InputStreamHelper.readDenseMatrix(csvFile, mat.getMatrix()))
            throw new ACException(ACMessages.INTERNAL_ERROR);
        return mat;
    }
    
    private DenseSymSquareMatrix fillDenseSymSquareMatrix(int nRows, InputStream csvFile)
    {
        DenseSymSquareMatrix mat = new DenseSymSquareMatrix(nRows);
        // Unlike fillDenseSymMatrix, this passes the matrix object itself to the reader.
        if(!InputStreamHelper.readDenseSymSquareMatrix(csvFile, mat))
            throw new ACException(ACMessages.INTERNAL_ERROR);
        return mat;
    }
    
    private DenseSymMatrix readSpatialCovMat(Map<String, InputStream> inputStreams)
    {
        int rows = this.spatialCovar.getSpatialCovMatrixRow();
        InputStream csvFile = inputStreams.get(this.spatialCovar.getSpatialCovMatrixCSVFile());
        return fillDenseSymMatrix(rows, csvFile);
    }
    
    private DenseSymMatrix readInverseOfSpatialCovMat(Map<String, InputStream> inputStreams)
    {
        int rows = this.spatialCovar.getSpatialCovMatrixRow();
        // The inverse uses the same row count as the spatial covariance matrix but is read from
        // its own file.
        InputStream csvFile = inputStreams.get(this.spatialCovar.getInverseOfSpatialCovMatrixCSVFile());
        return fillDenseSymMatrix(rows, csvFile);        
    }
    
    private DenseSymSquareMatrix readBetaCovMatrix(Map<String, InputStream> inputStreams)
    {
        // The beta covariance takes its size from a separate row count.
        int rows = this.spatialCovar.getBetaCovMatrixRow();
        InputStream csvFile = inputStreams.get(this.spatialCovar.getBetaCovMatrixCSVFile());
        return fillDenseSymSquareMatrix(rows, csvFile);        
    }

}
