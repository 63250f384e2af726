/*
 * Turns sorted reduce records into one training-instance matrix per time index. init must run
 * first: it reads the "arLag" parameter and the shared design data, and sizes the per-record
 * buffers. Each mergeResult call parses a record into a time index, a location index and real
 * values, then feeds them to a lazily created RefitRegRedMatrixes accumulator. When the
 * accumulator reports it is finished, computeTrainingInst builds one row per location, holding the
 * time index, the coordinates, the S*R-transformed X columns and a transformed residual, and
 * stores it under that time index. getReduceResult and finish drop the working state.
 */
package com.qualara.ac.ppm.mr.traininginst;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acstem.mr.Finishable;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.refitregression.RefitRegRedMatrixes;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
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

/**
 * Reduce result that computes the final training instance per time index.
 */
@SuppressWarnings("unused")
public class TrainingInstReduceResult extends PPMReduceResult implements
		Finishable {

	private static final Logger log = Logger
			.getLogger(TrainingInstReduceResult.class);

	/**
	 * Collects the finished training instances keyed by time index; getReduceResult returns this
	 * object.
	 */
	private TrainingInstRedResult reducerResult = null;

	/**
	 * Created on the first record after init, and again on the first record after each
	 * computeTrainingInst call, because that method clears this field.
	 */
	private transient RefitRegRedMatrixes matrix = null;
	private transient DenseRectMatrix trainingInst = null;

	/**
	 * Filled from the shared stream in init, and cleared by getReduceResult and finish.
	 */
	private transient TrainingInstRedShareData shareData = new TrainingInstRedShareData();

	private transient int maxTimeLag = 0;

	/**
	 * One value per factor, one per covariate, plus one. For example, 2 factors and 3 covariates
	 * give 6 real values per record.
	 */
	private transient int realValueSize = 0;

	/**
	 * Scratch row of NParameters + 1 entries, handed unchanged to every matrix.update call.
	 */
	private transient double[] designRowValues = null;

	@Override
	public void init(Parameters params, DataInput sharedStm) {
		super.init(params, sharedStm);

		final ParamParser parser = ParamParser.getParser(params);

		// Within this class, maxTimeLag is only stored here and exposed through the getter and
		// setter.
		this.maxTimeLag = parser.getInt("arLag");

		// read shared data
		try {
			shareData.readObject(sharedStm);

		} catch (IOException e) {
			e.printStackTrace();
		}

		realValueSize = shareData.getMatDesign().getFactors().size()
				+ shareData.getMatDesign().getCovariates().size() + 1;

		designRowValues = new double[shareData.getMatDesign().getNParameters() + 1];

		reducerResult = new TrainingInstRedResult();

		log.debug("init RefitRegressionModelReduceResult");
	}

	@Override
	public void mergeResult(Record value) {

		// The record's two secondary sorting fields are the time index, stored as a RealVal, and
		// the location index, stored as an IntVal.
		MultiSortRecord rec = MultiSortRecord.readMultiSortRecord(1, 2,
				realValueSize, value, null);

		// The cast truncates the real value, so 3.0 and 3.7 both give time index 3.
		int curTimeIndex = (int) ((RealVal) rec.getSecondarySortingFields()
				.get(0)).getVal();
		int curLocIndex = (int) ((IntVal) rec.getSecondarySortingFields().get(
				1)).getVal();

		double[] realValue = new double[rec.getRealValueList().size()];
		for (int i = 0; i < realValue.length; i++) {

			realValue[i] = ((RealVal) rec.getRealValueList().get(i)).getVal();

		}

		if (matrix == null) {

			matrix = new RefitRegRedMatrixes(shareData);
		}

		matrix.update(curTimeIndex, curLocIndex, realValue, designRowValues,
				shareData.getMatDesign(), shareData.getRecordsQ());

		// A result is stored only when computeTrainingInst succeeds. On a false return, nothing is
		// added for this time index.
		if (matrix.updateFinished()) {

			if (computeTrainingInst(shareData.getMatHInvTransHInv(),
					curTimeIndex, shareData.getStLocations(),
					shareData.getBetaArray())) {
				reducerResult.getMatrixes().put(curTimeIndex, trainingInst);
			}
		}
	}

	/**
	 * Compute the final training instance for the given time index.
	 * 
	 * @return false if the dimensions do not match or a matrix computation fails
	 */
	public boolean computeTrainingInst(DenseSymMatrix matHInvTransHInv,
			int curTimeIndex, PPMLocations locations, double[] fullBeta) {

		int nD = matrix.getMatX().getNCols();
		int nq = matrix.getMatI().getNCols();
		int nRows = matrix.getMatX().getNRows();
		int nDimension = locations.getDimension();

		// Column layout: column 0 holds the time index, the next nDimension columns hold the
		// coordinates, the next nD hold S*R, and the last holds the residual. For 2-D locations
		// and nD = 3, that is 2 + 3 + 2 = 7 columns.
		int nColsInst = nDimension + nD + 2;

		// The symmetric matrix must be nRows wide to multiply the nRows-row X and Y. Otherwise the
		// method returns before allocating anything.
		if (matHInvTransHInv.getNCols() != nRows) {

			return false;

		}

		Runtime rt = Runtime.getRuntime();
		log.debug("-before computing:");
		log.debug("---Max Memory  = " + rt.maxMemory());
		log.debug("---Total Memory= " + rt.totalMemory());
		log.debug("---Free Memory = " + rt.freeMemory());

		DenseRectMatrix matX = matrix.getMatX();
		DenseRectMatrix matI = matrix.getMatI();
		DenseRectMatrix matY = matrix.getMatY();

		// compute S*R
		DenseRectMatrix finalX = new DenseRectMatrix(nRows, nD);
		DenseRectColOrderMatrix mat4PPM = new DenseRectColOrderMatrix(matX);
		if (!mat4PPM.computeSR(matHInvTransHInv, finalX)) {
			return false;
		}

		// References are dropped step by step so the garbage collector can reclaim large matrices.
		// The memory figures logged around each step trace this.
		mat4PPM = null;
		log.debug("-after DenseRectColOrderMatrix:");
		log.debug("---Max Memory  = " + rt.maxMemory());
		log.debug("---Total Memory= " + rt.totalMemory());
		log.debug("---Free Memory = " + rt.freeMemory());

		// fill SR into output trainingInst
		trainingInst = new DenseRectMatrix(nRows, nColsInst);
		for (int m = 0; m < nRows; m++) {

			trainingInst.setElem(m, 0, curTimeIndex);

			// Row m takes the coordinates of location m, so the rows of X must follow the location
			// order of PPMLocations.
			STPoint pnt = locations.getLocation(m);
			for (int n = 0; n < nDimension; n++) {
				trainingInst.setElem(m, n + 1, pnt.getCoordinate(n));
			}

			for (int k = 0; k < finalX.getNCols(); k++) {

				trainingInst.setElem(m, nDimension + 1 + k, finalX.getElem(m, k));
			}
		}

		finalX = null;
		log.debug("-after release finalX");
		log.debug("---Max Memory  = " + rt.maxMemory());
		log.debug("---Total Memory= " + rt.totalMemory());
		log.debug("---Free Memory = " + rt.freeMemory());

		// X's nD columns come first and I's nq columns after them. fullBeta is multiplied against
		// this layout, so its entries line up in the same order.
		DenseRectMatrix fullX = new DenseRectMatrix(nRows, nD + nq);
		double[] tempZ = new double[nRows];
		// combine the columns of X and I into fullX
		for (int nRowX = 0; nRowX < nRows; nRowX++) {

			for (int nColX = 0; nColX < nD; nColX++) {
				fullX.setElem(nRowX, nColX, matX.getElem(nRowX, nColX));
			}

			for (int nColX = nD; nColX < nD + nq; nColX++) {
				fullX.setElem(nRowX, nColX, matI.getElem(nRowX, nColX - nD));
			}

		}
		log.debug("-new fullX");
		log.debug("---Max Memory  = " + rt.maxMemory());
		log.debug("---Total Memory= " + rt.totalMemory());
		log.debug("---Free Memory = " + rt.freeMemory());

		// Clearing the accumulator here makes the next mergeResult start a fresh one. matX, matI
		// and matY stay reachable through the locals until the method ends.
		matrix = null;
		log.debug("-release matrix");
		log.debug("---Max Memory  = " + rt.maxMemory());
		log.debug("---Total Memory= " + rt.totalMemory());
		log.debug("---Free Memory = " + rt.freeMemory());

		tempZ = fullX.computeRV(fullBeta);

		fullX = null;
		log.debug("-release fullX");
		log.debug("---Max Memory  = " + rt.maxMemory());
		log.debug("---Total Memory= " + rt.totalMemory());
		log.debug("---Free Memory = " + rt.freeMemory());

		// Forms the residual y - fullX*beta, reading Y's backing array by position. Y's first
		// nRows entries therefore match the rows of X.
		for (int n = 0; n < tempZ.length; n++) {
			tempZ[n] = matY.getMatrix()[n] - tempZ[n];
		}

		double[] finalZ = new double[nRows];

		// computeSV writes its product into finalZ. A false return leaves trainingInst built but
		// unstored.
		if (!matHInvTransHInv.computeSV(tempZ, finalZ)) {
			return false;
		}

		tempZ = null;
		log.debug("-release tempZ");
		log.debug("---Max Memory  = " + rt.maxMemory());
		log.debug("---Total Memory= " + rt.totalMemory());
		log.debug("---Free Memory = " + rt.freeMemory());

		// fill SV into the last column
		for (int m = 0; m < nRows; m++) {

			trainingInst.setElem(m, nColsInst - 1, finalZ[m]);

		}

		finalZ = null;
		log.debug("-release finalZ");
		log.debug("---Max Memory  = " + rt.maxMemory());
		log.debug("---Total Memory= " + rt.totalMemory());
		log.debug("---Free Memory = " + rt.freeMemory());

		return true;
	}

	@Override
	public ACSerializable getReduceResult() {
		// Working state is released, but the stored training instances stay in reducerResult and
		// are returned.
		log.info("get RefitRegressionModelReduceResult");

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

	/**
	 * Releases the working data and always returns false.
	 */
	@Override
	public boolean finish() {

		log.debug("finish()");
		log.debug("********************************************************");

		// reducerResult is not touched, so instances collected before finish stay in it.
		matrix = null;

		shareData = null;

		designRowValues = null;

		Runtime rt = Runtime.getRuntime();
		log.debug("-Finish() Memory Info:");
		log.debug("---Max Memory  = " + rt.maxMemory());
		log.debug("---Total Memory= " + rt.totalMemory());
		log.debug("---Free Memory = " + rt.freeMemory());

		return false;
	}

}
