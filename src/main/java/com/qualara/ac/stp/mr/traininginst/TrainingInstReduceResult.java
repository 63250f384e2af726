package com.qualara.ac.stp.mr.traininginst;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.mr.Finishable;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.refitregressionmodel.RefitRegRedMatrixes;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.ac.stp.parameters.ParameterNames;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.matrix.DenseRectColOrderMatrix;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.IOException;

import org.apache.log4j.Logger;

public class TrainingInstReduceResult extends StpReduceResult implements
		Finishable {
    private static final Logger log = Logger.getLogger(TrainingInstReduceResult.class);
	private TrainingInstRedResult reducerResult = null;
	
	//a new block of qVars
	private transient RefitRegRedMatrixes matrix = null;
	
	//the training instances of the current time index
	private transient DenseRectMatrix trainingInst = null;

	//shared information between different blocks of qVars
	private transient TrainingInstRedShareData shareData = new TrainingInstRedShareData();

	private transient int maxTimeLag = 0;

	/**
	 * Number of real values per record: factors plus covariates plus one, e.g. 2 factors and 3
	 * covariates give 6.
	 */
	private transient int realValueSize = 0;

	private transient double[] designRowValues = null;

	@Override
	public void init(Parameters parameters, DataInput sharedData) {
		super.init(parameters, sharedData);
		ParamParser parser = ParamParser.getParser(parameters);
		maxTimeLag = parser.getInt(ParameterNames.AR_LAG);
		try {
			shareData.readObject(sharedData);
		} catch (IOException e) {
			e.printStackTrace();
		}
		realValueSize = shareData.getMatDesign().getFactors().size()
					+ shareData.getMatDesign().getCovariates().size() + 1;
		// One slot more than the design matrix's parameter count, reused for every update call
		// instead of allocating per record.
		designRowValues = new double[shareData.getMatDesign().getNParameters() + 1];
		reducerResult = new TrainingInstRedResult();
		log.debug("init RefitRegressionModelReduceResult");
	}

	@Override
	public void mergeResult(Record record) {

		MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 2,
				realValueSize, record, null);

		// The time index arrives as a RealVal and is truncated to int; the location index arrives
		// as an IntVal.
		int timeIndex = (int) ((RealVal) multiRecord.getSecondarySortingFields()
				.get(0)).getVal();
		int locIndex = (int) ((IntVal) multiRecord.getSecondarySortingFields()
				.get(1)).getVal();
		double[] realValue = new double[multiRecord.getRealValueList().size()];
		for (int i = 0; i < realValue.length; i++) {
			realValue[i] = ((RealVal) multiRecord.getRealValueList().get(i)).getVal();
		}
		// Created lazily and set back to null once a block is finished, so each block of qVars
		// gets a fresh accumulator.
		if (matrix == null) {
			matrix = new RefitRegRedMatrixes(shareData);
		}
		matrix.update(timeIndex, locIndex, realValue,designRowValues,
				shareData.getMatDesign(), shareData.getRecordsQ());
		
		// The key is the time index of the record that completed the block; if computeTrainingInst
		// returns false nothing is stored, and the accumulator is dropped either way.
		if (matrix.updateFinished()) {
			if (computeTrainingInst(shareData.getMatHInvTransHInv(),
					timeIndex, shareData.getStLocations(),shareData.getBetaArray())) {
					reducerResult.getMatrixes().put(timeIndex, trainingInst);
			}
			matrix = null;
		}
	}

	public boolean computeTrainingInst(DenseSymMatrix matHInvTransHInv, int curTimeIndex,
			STLocations locations, double[] fullBeta) {
		int nD = matrix.getMatX().getNCols();
		int nq = matrix.getMatI().getNCols();
		int nRows = matrix.getMatX().getNRows();
		int nDimension = locations.getDimension();
		// Row layout: column 0 time, then nDimension coordinates, nD transformed X values, and z
		// last; e.g. 2-D locations and nD=3 give 7 columns, z in column 6.
		int nColsInst = nDimension + nD + 2;

		// The shared matrix must match the block's row count; otherwise no instance is built for
		// this time index.
		if (matHInvTransHInv.getNCols() != nRows) {
			return false;
		}

    	DenseRectMatrix matX = matrix.getMatX();
		DenseRectMatrix matI = matrix.getMatI();
		DenseRectMatrix matY = matrix.getMatY();
		
		DenseRectMatrix finalX = new DenseRectMatrix(nRows, nD);
		DenseRectColOrderMatrix mat4STP = new DenseRectColOrderMatrix(matX);
		// computeSR fills finalX from X and the shared matrix; a false result abandons this time
		// index.
		if (false == mat4STP.computeSR(matHInvTransHInv, finalX)) {
			return false;
		}
        
		mat4STP = null;
		
        //format: time location(coordinates) transformedX(nD) z
        trainingInst = new DenseRectMatrix(nRows, nColsInst);
        for (int m = 0; m < nRows; m++) {

        	//the time and location
        	
            trainingInst.setElem(m, 0, curTimeIndex);
            // Row m takes the coordinates of location m, so block rows follow the location order
            // of STLocations.
            STPoint pnt = locations.getLocation(m);
            for (int n = 0; n < nDimension; n++) {
                trainingInst.setElem(m, n+1, pnt.getCoordinate(n));
            }
            for (int k = 0; k < finalX.getNCols(); k++) {                
                trainingInst.setElem(m, nDimension+1+k, finalX.getElem(m, k));
            }
        }
        finalX = null;
        
        //compute z: z(time,i) = y(time,i) - x(time,i)*beta - I(time,i)*alpha 
        //z = y - Xbeta - Ialpha
        DenseRectMatrix fullX = new DenseRectMatrix(nRows, nD+nq);
        double[] tempZ = new double[nRows];
        
        int nRowX = 0;
        int nColX = 0;
        for (nRowX = 0; nRowX < nRows; nRowX++)
        {
            for (nColX = 0; nColX < nD; nColX++)
            {
                fullX.setElem(nRowX, nColX, matX.getElem(nRowX, nColX));
            }
            for (; nColX < (nD+nq); nColX++)
            {
                fullX.setElem(nRowX, nColX, matI.getElem(nRowX, nColX-nD));
            }
        }

        // Safe to drop here because matX, matI and matY still hold the needed references;
        // mergeResult also resets the field afterwards.
        matrix = null;
        
        tempZ = fullX.computeRV(fullBeta);
        fullX = null;
        
        for (int n = 0; n < tempZ.length; n++) {
            // Element n of Y's backing array is taken as the observed value for row n, giving the
            // residual y - X*beta - I*alpha.
            tempZ[n] = matY.getMatrix()[n] - tempZ[n];
        }        
        
        double[] finalZ = new double[nRows];
        // The residual is transformed by the shared symmetric matrix; on failure the partially
        // filled trainingInst is not stored by mergeResult.
        if(false == matHInvTransHInv.computeSV(tempZ, finalZ))
        {
            return false;
        }        
        tempZ = null;
        
		for (int m = 0; m < nRows; m++) {
            double elementZ = finalZ[m];

            //the final Z value
            trainingInst.setElem(m,  nColsInst-1, elementZ);
        }     
        finalZ = null;
        return true;
	}
	
	@Override
	public ACSerializable getReduceResult() {
		log.debug("get RefitRegressionModelReduceResult");
		// Clears shareData and designRowValues, so no further mergeResult calls can follow this.
		matrix = null;
		shareData = null;
		designRowValues = null;
		return reducerResult;
	}
	
	public int getMaxTimeLag() {
		return maxTimeLag;
	}
	
	public void setMaxTimeLag(int maxTimeLag) {
		this.maxTimeLag = maxTimeLag;
	}

	@Override
	public boolean finish() {
		log.debug("finish()");
		matrix = null;
		shareData = null;
		designRowValues = null;
		return false;
	}
}
