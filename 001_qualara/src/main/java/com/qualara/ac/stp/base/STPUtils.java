package com.qualara.ac.stp.base;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.STOls;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility class for STP component and map/reduce
 */
public class STPUtils {
  /**
   * Logger
   */
  private static final Logger log = LogManager.getLogger(STPUtils.class);

	/**
	 * Shared static state: setTol changes the tolerance for every later getV call in the JVM.
	 */
	static 	double tol = 1.e-8;

	/**
	 * Set the tolerance used for the Cholesky inversion in getV
	 * 
	 * @param tol
	 */
	public static void setTol(double tol){
		STPUtils.tol = tol;
	}
  /**
   * Read an object of the given class from a DataInput
   * 
   * @param clazz class type of the object
   * @param dataInput
   * @return the object read
   */
  public static <T extends ACSerializable> T readObject(Class<T> clazz, DataInput dataInput) {
    T result = null;
    try {
      // Requires a public no-argument constructor; the new instance is filled in by reading from
      // the stream.
      result = clazz.newInstance();
      result.readObject(dataInput);
      return result;
    } catch (IllegalAccessException e) {
      throw new ACException(e, ACMessages.SERIALIZATION_ERROR);     
    } catch (InstantiationException e) {
      throw new ACException(e, ACMessages.SERIALIZATION_ERROR);     
    } catch (IOException e) {
      throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
    }
    
  }

  /**
   * Convert reconstruct DataInput from input record
   * 
   * @param record record to reconstruct DataInput from
   * @return DataInput
   */
  public static DataInput createDataInput(Record record) {
    DataInput result = null;
    int fields = record.getNumFields();
    if (fields > 0) {
      DataVal dataVal = record.getField(0);
      // Null is returned when there are no fields or field 0 is not opaque, and callers have to
      // cope with that.
      if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
        ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
        // array() returns the whole backing array, ignoring the buffer's position and limit; this
        // assumes the buffer wraps exactly the serialized bytes.
        result = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
      }
    }
    return result;
  }

  /**
   * Convert ACSerializable object to DataInput
   * 
   * @param object object of ACSerializable
   * @return DataInput; throws ACException if the object cannot be serialized
   */
  public static DataInput createDataInput(ACSerializable object) {
    DataInput result = null;
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    DataOutput dataOutput = new DataOutputStream(outputStream);
    try {      
      object.writeObject(dataOutput);
      // The whole object is serialized into memory first, and a fresh input stream is then opened
      // over those bytes.
      result = new DataInputStream(new ByteArrayInputStream(outputStream.toByteArray()));
    } catch (IOException e) {
      throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
    }
    
    return result;
  }

  /**
   * Get task id from the parameters
   * 
   * @param parameters paremeters of job
   * @return task id number
   */
  public static int getTaskId(Parameters parameters) {
    int result = 0;
    ParamParser parser = ParamParser.getParser(parameters);
    // When no taskID parameter is given, the task id is 0.
    if (parser.hasParam("taskID")) {
      result = parser.getInt("taskID");
    }
    return result;
  }

  /**
   * Set roles for Location and Time Index fields in varList to input type
   * 
   * @param varList varList to set roles
   * @param settings settings to use, it should provide Location and Time fields list
   */
  public static void changeLocationTimeFieldsRoleToInput(VarList varList, STPSettings settings) {
    for (int i = 0; i < settings.getLocationFieldList().size(); i++) {
      varList.getVar(settings.getLocationFieldList().get(i)).setRole(VariableRole.Input);
    }
    // Location fields and the time index are marked Input so they are carried along as predictors
    // and are not excluded by another role.
    varList.getVar(settings.getTimeIndexField()).setRole(VariableRole.Input);
  }

  /**
   * Check STPoint for missing value
   * 
   * @param pt the STPoint to check
   * @return true if has missing value, false if it doesn't have missing value
   */
  public static boolean hasMissingValue(STPoint pt) {
    for (int i = 0; i < pt.dimension(); i++) {
      if (MissingValue.isMissing(pt.getCoordinate(i))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Check array for missing values
   * 
   * @param record array to check for missing values
   * @param indexes indexes to check in the array
   * @return true if has missing value, false if it doesn't have missing value
   */
  public static boolean hasMissingValue(double[] record, int[] indexes) {
    for (int i = 0; i < indexes.length; i++) {
      // The indexes are positions in record, and each one has to be within record's length.
      if (MissingValue.isMissing(record[indexes[i]])) {
        return true;
      }
    }
    return false;
  }

  /**
   * Convert int array to list of IntVal
   * 
   * @param values int array to convert
   * @return list of IntVal
   */
  public static List<DataVal> intsToDataVals(int[] values) {
    List<DataVal> ret = new ArrayList<DataVal>();
    for (int i = 0; i < values.length; i++) {
      ret.add(new IntVal(values[i]));
    }
    return ret;
  }

  /**
   * Merge values in records from iterator, each do merge(other) with the first
   * 
   * @param iterator iterator to merge
   * @param clazz class type of the data to merge
   * @return one merged object
   */
  public static <T extends ACSerializable> Mergeable<T> Merge(RecordIterator iterator,
      Class<T> clazz) {
    Mergeable<T> mergedResult = null;
    T mapOrReduceResult = null;    
    // filter out DataTuples
    RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
    // Returns null when, after block filtering, no records are left; otherwise every later record
    // is merged into the first one.
    if (newIterator.hasNext()) {
      Record record = newIterator.next();
      mapOrReduceResult = ACSerializationUtils.readObject(clazz, record);
      // The cast is unchecked, so clazz has to implement Mergeable<T>; if it does not, the failure
      // shows up here as a ClassCastException.
      mergedResult = (Mergeable<T>) mapOrReduceResult;
      while (newIterator.hasNext()) {
        record = newIterator.next();
        mapOrReduceResult = ACSerializationUtils.readObject(clazz, record);
        mergedResult.merge( mapOrReduceResult);
      }

    }
    return mergedResult;
  }

  /**
   * Indexes of the input fields followed by the target field
   */
  public static int[] createTargetAndPredictorsIndexes(STPSettings settings){
  	int[] ret = new int[settings.getInputFieldList().size()+1];
  	
  	// i is declared outside the loop so that, after the loop, it equals the input count and the
  	// target goes in the last slot; for 3 inputs the layout is [in0,in1,in2,target].
  	int i; for (i = 0; i < settings.getInputFieldList().size(); i++){
  		ret[i] =  settings.getInputFieldList().get(i);
  	}
  	
  	ret[i] = settings.getTargetField();
  	
  	return ret;
  }
  
  
  /**
	 * Set up I_miss matrix from missing records
	 * 
	 * @param missingRecords list of identifiers for the I_miss rows
	 * @param imissMatrix I_miss matrix for ProvMeans
	 */
	public static void setIMissMatrix(
			List<Tuple2<Integer, Integer>> missingRecords,
			DenseRectMatrix imissMatrix) {
		// Clears every cell first, so only the listed (row, column) pairs are 1.0 and entries from
		// a previous call do not remain.
		Arrays.fill(imissMatrix.getMatrix(), 0.0);
		for (Tuple2<Integer, Integer> miss : missingRecords) {
			imissMatrix.setElem(miss._1(), miss._2(), 1.0);
		}
	}

	
	/**
	 * Count the model parameters: one per category of each categorical
	 * predictor, one per continuous predictor, plus one for the intercept
	 */
	public static int getParameterNumber(VarList varList, List<Integer> predictorIndexes, boolean intercept){
		int ret = 0;
		for (int i : predictorIndexes){
			if (varList.getVar(i).isCategorical()){
				// A categorical predictor adds one parameter for each category, with none dropped;
				// for example, 2 continuous predictors, one 4-category factor and an intercept
				// give 7.
				ret += varList.getVar(i).getEncoder().getNumOfCategories();			
			} else {
				ret++;
			}
		}
		// intercept
		if (intercept){
			ret++;
		}
		return ret;
	}
	
	/**
	 * Estimates beta from ProvMeans.
	 *
	 * @param provMeans    Estimates are based on the means in this object
	 *
	 * @return the estimated beta
	 *
	 */
	public static double[] estimate(ProvMeans provMeans)	{
		
		STOls ols;
		// A model with an intercept is set up through the intercept-row path; without one, the OLS
		// object is built straight from the means.
		if(provMeans.getHasIntercept()){
			ols = new STOls();
			ols.setupForInterceptRow(provMeans);
		}
		else{
			ols = new STOls( provMeans );
		}

		ols.fit();

		return ols.getBeta();
		
	}
	
	
	public static double[] estimate(ProvMeans provMeans, List<CCBitSet> redun, double[] ryyVy)	{
		
				
		STOls ols;
		if(provMeans.getHasIntercept()){
			ols = new STOls();
			ols.setupForInterceptRow(provMeans);
		}
		else{
			ols = new STOls( provMeans );
		}
		
		ols.fit();

		redun.add(ols.getRedun());
		
		// A caller's array of the wrong length is replaced by a local one, and the caller then
		// never sees the results; pass an array of length 2.
		if (ryyVy.length != 2) {
			ryyVy = new double[2];
		}
		// Element 0 receives the last entry of the swept matrix's storage, and element 1 the last
		// variance.
		ryyVy[0] = ols.getSweptMat().getMatrix()[ols.getSweptMat().getMatrix().length - 1];
		ryyVy[1] =ols.getVariances()[ols.getVariances().length - 1];

		return ols.getBeta();
		
	}
	
  /**
   * 
   * @param provM
   * @param size number of leading rows of the inverted X'X to return
   */
	public static DenseSymMatrix getV(ProvMeans provM, int size) {

					// create X'X
					DenseSymMatrix mXX = new DenseSymMatrix();
					if (!STOls.xProdsToXX(provM, mXX)) {
						throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
					}

					// create V
					mXX = mXX.extractFirstNRows();
					boolean result;
					final DenseSymMatrix matV = new DenseSymMatrix(mXX.getNCols());

					// invert this matrix
					double[] wDiag = new double[mXX.getNCols()];
					result = mXX.getDiagonal(wDiag);
					if (!result) {
						throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
					}
						
					if(log.isDebugEnabled()){
						log.debug("wDiag = " + java.util.Arrays.toString(wDiag) + ", matV =" + matV.toString());
					}
												
					// The Cholesky inversion uses the shared tolerance; -1 is the failure value
					// checked next.
					int iResult = mXX.cholInverse(wDiag, tol, matV);

	

					if (iResult == -1) {
						throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
					}

					
					// create the real V
					DenseSymMatrix matRes = new DenseSymMatrix(size);
					// size must not exceed the order of the inverted matrix, or the extraction
					// reports failure.
					if (!matV.extractFirstRows(
							size
							, matRes)) {
						throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
					}

					return matRes;

				}
	
	public static LiteDesignMatrix createDesignMatrix(VarList varList, STPSettings settings){
		LiteDesignMatrix designMat = null;
		// Returns null when either argument is null.
		if (varList != null && settings != null){
			List<Integer> factors = new ArrayList<Integer>();
			List<Integer> factorCates = new ArrayList<Integer>();
			List<Integer> covariates = new ArrayList<Integer>();
			
			
			List<Integer> predictors = settings.getInputFieldList();
			
			for (Integer index : predictors){
				if (varList.getVar(index).isCategorical()){
					factors.add(index);
					// Category counts are listed in the same order as the factors, because the
					// design matrix pairs them by position.
					factorCates.add(Integer.valueOf(varList.getVar(index).getEncoder().getNumOfCategories()));
				} else {
					covariates.add(index);
				}
			}
			
			designMat= new LiteDesignMatrix(factors, covariates);
			designMat.setDepVar(settings.getTargetField());
			
			
			if (designMat.createMainEffectsParams(predictors, factorCates, settings.isIntercept()) == -1){
				//invalid params error
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		
		}
		return designMat;
	}

	/**
	 * Add diagonal to the correlation matrix without diagonal
	 * @param corrNoDiag
	 * @return
	 */
	public static DenseSymMatrix createCorrelationMatrixByAddDiagonal(DenseSymMatrix corrNoDiag){

		// The input holds only the strictly lower triangle and is one order smaller; its element
		// (i,j) goes to (i+1,j). For a 2x2 input the result is 3x3 with a unit diagonal.
		DenseSymMatrix corrMatrix = new DenseSymMatrix(corrNoDiag.getNRows()+1);
		
		for (int i = 0; i < corrMatrix.getNRows(); i++) {			
			corrMatrix.setElem(i, i, 1.0);			
		}
		
		for (int i = 0; i < corrNoDiag.getNRows(); i++) {
			for (int j = 0; j < i + 1; j++) {
				corrMatrix.setElem(i + 1, j, corrNoDiag.getElem(i, j));
			}	
		}	

		return corrMatrix;

	}
	
	/**
	 * Truncate the correlation values beyond bounds (max and min)
	 */
	public static void checkCorrelation(DenseSymMatrix mat, double max,
			double min) {
		if (mat != null) {
			double[] matArr = mat.getMatrix();
			int len = matArr.length;
			// Clamps every stored element, including any diagonal entries, and changes the matrix
			// in place; a null matrix is ignored.
			for (int i = 0; i < len; i++) {
				if (matArr[i] > max) {
					matArr[i] = max;
				} else if (matArr[i] < min) {
					matArr[i] = min;
				}
			}
		}
	}
}
