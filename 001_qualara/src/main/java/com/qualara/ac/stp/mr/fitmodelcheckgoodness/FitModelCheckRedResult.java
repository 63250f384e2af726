package com.qualara.ac.stp.mr.fitmodelcheckgoodness;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.stp.base.SpatialCovarStructure;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.ac.stp.parameters.SpatialCovarianceMatrixMethod;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @ClassName: FitModelCheckRedResult
 * @Package com.qualara.ac.stp.mr.fitmodelcheckgoodness
 * @Description: the result information of FitModelCheckGoodnessReductor after reduce phase, which can be serialized and sent to finisher task 
 */
public class FitModelCheckRedResult implements ACSerializable, Mergeable<FitModelCheckRedResult>{

    /**
     * Sums of residual products for each location pair, with per-element counts, and a perfect-fit
     * flag ANDed over every merge.
     */
    private static final long serialVersionUID = 5877659012577483615L;
    private static final Logger log = LogManager.getLogger(FitModelCheckRedResult.class);
    
    //Sum of epsilon_{it} \times epsilon_{js}
    private DenseSymMatrix sMatrix = null;
    //Count of terms accumulated into each element of sMatrix
    private DenseSymMatrix tMatrix = null;
    private boolean arPerfectFit = true;
    /**
     * Not serialized, so the count resets when the object is read back.
     */
    private transient int nMerged = 0;
    
    /**
     * Create an empty FitModelCheckRedResult
     */
    public FitModelCheckRedResult() {
        
    }
    
    /**
     * Create an FitModelCheckRedResult
     */
    public FitModelCheckRedResult(DenseSymMatrix sMat, DenseSymMatrix tMat) {
        this.sMatrix = sMat;
        this.tMatrix = tMat;
    }
    
    /* (non-Javadoc)
     * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Both matrices must be set before writing; the field order here must match readObject.
        this.sMatrix.writeObject(dataOutput);
        this.tMatrix.writeObject(dataOutput);
        dataOutput.writeBoolean(this.arPerfectFit);

    }

    /* (non-Javadoc)
     * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.sMatrix = new DenseSymMatrix();
        this.tMatrix = new DenseSymMatrix();
        this.sMatrix.readObject(dataInput);
        this.tMatrix.readObject(dataInput);
        this.arPerfectFit = dataInput.readBoolean();
        return this;
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.acmapreduce.Mergeable#merge(com.qualara.ac.acbase.serialization.ACSerializable)
     */
    @Override
    public void merge(FitModelCheckRedResult result) {
        // merge s and t matrices
        if(this.sMatrix == null) {
            // An empty result takes the other's matrices as they are, with no copy.
            this.sMatrix = result.getsMatrix();
            this.tMatrix = result.gettMatrix();
        }else {
            int numRows = this.sMatrix.getNRows();
            // Both results must have the same number of locations; elements are summed in packed
            // order.
            for (int i = 0; i < numRows * (numRows + 1) / 2; ++i) {
                
                this.sMatrix.getMatrix()[i] += result.getsMatrix().getMatrix()[i];
                this.tMatrix.getMatrix()[i] += result.gettMatrix().getMatrix()[i];
            }
        }
        //merge fit information
        this.arPerfectFit = this.arPerfectFit && result.isArPerfectFit();
        
        this.nMerged ++;
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.acmapreduce.Mergeable#getNMerged()
     */
    @Override
    public int getNMerged() {
        return this.nMerged;
    }

    

    /**
     * Getter of sMatrix
     * @return the sMatrix
     */
    public DenseSymMatrix getsMatrix() {
        return sMatrix;
    }

    /**
     * Setter of sMatrix
     * @param sMatrix the sMatrix to set
     */
    public void setsMatrix(DenseSymMatrix sMatrix) {
        this.sMatrix = sMatrix;
    }

    /**
     * Getter of tMatrix
     * @return the tMatrix
     */
    public DenseSymMatrix gettMatrix() {
        return tMatrix;
    }

    /**
     * Setter of tMatrix
     * @param tMatrix the tMatrix to set
     */
    public void settMatrix(DenseSymMatrix tMatrix) {
        this.tMatrix = tMatrix;
    }

    /**
     * Getter of arPerfectFit
     * @return the arPerfectFit
     */
    public boolean isArPerfectFit() {
        return arPerfectFit;
    }

    /**
     * Setter of arPerfectFit
     * @param arPerfectFit the arPerfectFit to set
     */
    public void setArPerfectFit(boolean arPerfectFit) {
        this.arPerfectFit = arPerfectFit;
    }
    
    //the method to compute the variogram model parameters after checking space-time covariance structure
    public SpatialCovarStructure handleFinRes(int nLocations, DenseSymMatrix distMat,STPSettings settings) {
        if(log.isDebugEnabled()){
            log.debug("Input of compute SpatialCovarStructure: nLocations = "+nLocations);
            log.debug("Distances matrix = "+distMat.toString());
            log.debug("s matrix = "+this.sMatrix.toString());
            log.debug("t matrix = "+this.tMatrix.toString());
        }
                
        // T holds the counts and S the product sums used for the fit.
        SpatialCovarStructure spaCovStru = new SpatialCovarStructure(nLocations, distMat, tMatrix, sMatrix);
        
        if (settings.getSpatialCovarianceMaxtrixMethod() == SpatialCovarianceMatrixMethod.EOF_BASED) {
            // The goodness-of-fit test is disabled for the EOF-based method.
            spaCovStru.disableGOF();
            log.debug("spaCovStru.disableGOF() ");
        }
        spaCovStru.setOrder(settings.getVariogramModelOrder());
        spaCovStru.setSigLevel1(settings.getSignificanceLevel());
        spaCovStru.setSigLevel2(settings.getSignificanceLevel());
        spaCovStru.setTol(settings.getComputeTolerance());
        if(log.isDebugEnabled()){
            log.debug("VariogramModelOrder = "+settings.getVariogramModelOrder()+", SigLevel1 = "+settings.getSignificanceLevel()+", SigLevel2 = "+settings.getSignificanceLevel()+", Tol = "+settings.getComputeTolerance());
        }
        
        spaCovStru.fitParamModel();
                
        return spaCovStru;
    }
                
   

}
