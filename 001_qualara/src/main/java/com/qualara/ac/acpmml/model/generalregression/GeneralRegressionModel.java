/*
 * Scores records against a general regression model whose parameters come from a design
 * description (ppMatrix) and optional per-factor contrast matrices. finishSetup derives the target
 * from the output's predicted-value field, adjusts predictor encoders, sets the missing-value
 * flags and completes ppMatrix, which the scoring helpers read afterwards.
 * convertRecordToPredictor turns a record into one encoded value per predictor, or null when the
 * record cannot be scored. getXVector or expandRowX expands those values into a sparse design row
 * of parallel index and value arrays, and XMultiplyBeta dots that row with a coefficient vector.
 * The offset, link, trials and distribution accessors here ignore their arguments and return fixed
 * defaults.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmath.util.HashKey;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GeneralRegressionModel extends BaseModel {
	private static final Logger LOGGER = LogManager
			.getLogger(GeneralRegressionModel.class);

	/**
	 * Number of design parameters that the contrast branch of getXVector fills, one slot per
	 * parameter.
	 */
	protected int parameterCount = 0;
	/**
	 * Positions, within getPossiblePredictors, of the predictors treated as factors; also decides
	 * whether factor-missing handling is switched on.
	 */
	protected ArrayList<Integer> factorList = null;
	/**
	 * Contrast matrix per factor position; when the whole map is null, getXVector builds the row
	 * with expandRowX instead.
	 */
	protected HashMap<Integer,DenseRectMatrix> contrastMatricesMap = null;
	/**
	 * Per factor position, maps a decoded category value to its 1-based row and column in that
	 * factor's contrast matrix; getXVector subtracts 1 before indexing.
	 */
	protected HashMap<Integer,HashMap<DataVal,Integer>> factorToCategoryIndicesMap = null;
	protected ArrayList<Integer> covariateList;

	/**
	 * Design description giving the parameters, effects and lookup tables that the row-building
	 * methods read.
	 */
	protected LiteDesignMatrix ppMatrix;
	protected DenseSymMatrix PCovMatrix;
	double[][] betaArray;
	protected int targetVariableIndex;
	protected GeneralRegressionModelType type;

	/**
	 * Target reference category as raw text; finishSetup converts it to the target's storage type
	 * and encodes it.
	 */
	protected String targetReferenceStr;

	protected double modelDF;

	protected boolean isAllowMissingFactors = false;
	protected boolean isOnlyCovars = false;

	public static String transformedValueStr = "transformedValue";
	/**
	 * Starts as the missing marker, so no cutoff applies until one is set.
	 */
	protected double cutoff = MissingValue.getMissing();
	/**
	 * When non-empty, replaces the possible predictors both in convertRecordToPredictor and in
	 * getRealPredictors.
	 */
	protected List<Variable> realPredictorList = new ArrayList<Variable>();

	protected int nEffectSize;
	protected boolean isPredctionOnly = false;

	public GeneralRegressionModel(ScoreModel parent) {
		super(parent);

	}

	public void setModelType(GeneralRegressionModelType type) {
		this.type = type;

	}

	public GeneralRegressionModelType getModelType() {
		return type;
	}

	public void setModelDF(double modelDF) {
		this.modelDF = modelDF;
	}

	public double getModelDF() {
		return modelDF;
	}

	public void setAllowMissingFactors(boolean allowMissingFactors) {
		this.isAllowMissingFactors = allowMissingFactors;
	}

	public boolean isAllowMissingFactors() {
		return isAllowMissingFactors;
	}

	public void setTargetVariableIndex(int index) {
		targetVariableIndex = index;

	}

	public int getTargetVariableIndex() {
		return targetVariableIndex;

	}

	public void setFactorList(ArrayList<Integer> factorList) {
		this.factorList = factorList;
	}

	public ArrayList<Integer> getFactorList() {
		return factorList;
	}

	public LiteDesignMatrix getPPMatrix() {
		return ppMatrix;
	}

	public void setPPMatrix(LiteDesignMatrix PPMatrix) {
		this.ppMatrix = PPMatrix;
	}

	public DenseSymMatrix getPCovMatrix() {
		return PCovMatrix;
	}

	public void setPCovMatrix(DenseSymMatrix PCovMatrix) {
		this.PCovMatrix = PCovMatrix;
	}

	public void setBetaArray(double[][] betaArray) {
		this.betaArray = betaArray;
	}

	/**
	 * Target setup runs before super.finishSetup so the base setup sees the target built from the
	 * first predicted-value output field. ppMatrix is completed even when the base setup returns
	 * false, and the method itself always returns true.
	 */
	@Override
	public boolean finishSetup() {
		Output output = getOutput();
		if(null!=output){
			List<OutputField> outputField = output.getFieldsByResultFeature(ScoreResultType.PredictedValue);
			if(null!=outputField){
				OutputField target = outputField.get(0);
				makeUpTarget(target.getName(),target.getMeasureLevel(),target.getStorage());
			}
		}
		if (super.finishSetup()) {
			boolean isHandleMissing = false;
			for (Variable variable : getPredictors()) {
				Encoder varEncoder = variable.getEncoder();
				// An ordinal predictor stored as real whose categorical encoder has no valid
				// values gets a continuous encoder instead, keeping the same missing replacement,
				// so its values are scored as numbers.
				if(variable.isOrdinal()&&VariableStorage.Real==variable.getStorage()&&varEncoder instanceof CategoricalEncoder){
					CategoricalEncoder categoricalEncoder = (CategoricalEncoder)varEncoder;
					if(categoricalEncoder.isValidValuesEmpty()){
						Encoder encoder = new ContinuousEncoder();
						encoder.setMissingValueReplacement(categoricalEncoder.getMissingValueReplacement());
						variable.setEncoder(encoder);
					}
				}
				// Any single predictor with a missing-value replacement is enough to turn missing
				// handling on.
				DataVal dataVal = variable.getEncoder().getMissingValueReplacement();
				if (dataVal != null) {
					isHandleMissing = true;
				}
			}
			boolean isHandelFactorMissing = false;
			// Factor-missing handling needs both at least one factor and the allow-missing-factors
			// flag.
			if(null!=factorList&&factorList.size()>0&&this.isAllowMissingFactors){
				isHandelFactorMissing = true;
			}
			this.isHandleMissing = isHandleMissing;
			isHandleOutlier = false;
			isHandleFactorMissing = isHandelFactorMissing;
			// The encoded reference is passed on only when the target uses a categorical encoder;
			// in this class setTargetReferenceCategory discards it.
			if (null != targetReferenceStr) {
				Variable target = getTarget();
				if (null != target) {
					Encoder encoder = target.getEncoder();
					if (encoder instanceof CategoricalEncoder) {
						DataVal dv = VarListHelper.toDataVal(
								targetReferenceStr, target.getStorage());
						int encodedTargetReference = (int) encoder
								.encodeConst(dv);
						setTargetReferenceCategory(encodedTargetReference);
					}
				}
			}
		}
		if (null != ppMatrix) {
			ppMatrix.completeMatrix();
		}
		return true;

	}

	/**
	 * Sparse dot product: indexes and values are parallel arrays, and each value is multiplied by
	 * the beta entry its index names. Example: indexes {0,3}, values {1, 2.5}, beta[0]=0.5,
	 * beta[3]=2 gives 0.5 + 5 = 5.5.
	 */
	public static double XMultiplyBeta(int[] indexes, double[] values,
			double[] beta) {
		double sum = 0.0;
		for (int i = 0; i < indexes.length; i++) {
			sum += beta[indexes[i]] * values[i];
		}
		return sum;
	}

	public HashMap<Integer, DenseRectMatrix> getContrastMatricesMap() {
		return contrastMatricesMap;
	}

	public void setContrastMatricesMap(
			HashMap<Integer, DenseRectMatrix> contrastMatrices) {
		this.contrastMatricesMap = contrastMatrices;
	}

	/**
	 * The reference category is not stored here, and getTargetReferenceCategory reports -1.
	 */
	public void setTargetReferenceCategory(int targetReferenceCategory) {
		
	}

	public int getTargetReferenceCategory() {
		return -1;
	}

	/**
	 * Offsets and trials report as unused here, so isRedundentPredictor never excludes an offset
	 * or trials variable in this class.
	 */
	public boolean isUseOffsetVariable() {
		return false;
	}

	public boolean isUseOffsetVal() {
		return false;
	}

	public void setUseOffsetVariable(boolean useOffsetCol) {
				
	}

	public void setOffsetVariableIndex(int offsetColumnIndex) {
				
	}

	public int getOffsetVariableIndex() {
		return 0;
	}
	public void setUseOffsetValue(boolean useOffsetValue) {
		
	}
	public void setOffsetValue(double offsetValue) {
		
	}
	public double getOffsetValue() {
		return 0.0d;
	}
	/**
	 * Link and distribution settings are dropped; the getters return null, zero or the missing
	 * marker.
	 */
	public LinkFunctionType getLinkFuncType() {
		return null;
	}
	public void setLinkFuncType(LinkFunctionType linkFuncType) {
		
	}
	public void setLinkParameter(double linkParameter) {
		
	}
	public double getLinkParameter() {
		return 0.0d;
	}
	public void setTrialsVariableIndex(int trialsVariableIndex) {
		
	}
	public int getTrialsVariableIndex() {
		return -1;
	}
	public void setTrialsValue(int trialsValue) {
		
	}
	public int getTrialsValue() {
		return 0;
	}
	public DistributionType getDistributionType() {
		return null;
	}
	public void setDistributionType(DistributionType  distributionType) {
		
	}
	public void setDistributionParameter(double distributionParameter) {
		
	}
	public double getDistributionParameter(){
		return MissingValue.getMissing();
	}
	public void setCumulativeLinkFunctonType(LinkFunctionType cumulativeLinkFunctionType) {
		
	}
	public LinkFunctionType getCumulativeLinkFunctonType() {
		return null;
	}
	public boolean isUseTrialsVariable() {
		return false;
	}
	public void  setUseTrialsVariable(boolean useTrialsVariable) {
		
	}
	public boolean isUseTrialsValue() {
		return false;
	}
	public void  setUseTrialsValue(boolean useTrialsValue) {
		
	}

	/**
	 * The array is sized from the possible predictors, and the position counter also advances past
	 * null entries, which keep 0.0. Returns null when a predictor has no value index, or when its
	 * value is missing and it is a factor, covariate, offset or trials variable.
	 */
	protected double[] convertRecordToPredictor(Record inputRecord,
			Boolean hasTransformedValue, double[] encodedRecord) {
		List<Variable> predictorList = getPossiblePredictors();
		double[] predictors = new double[predictorList.size()];
		if(!realPredictorList.isEmpty()){
			predictorList = realPredictorList;
		}
		int i = 0;
		for (Variable pred : predictorList ) {
			if(null!=pred){
				int index = pred.getValueIndex();
				if(index<0){
					return null;
				} else {
					double value = MissingValue.getMissing();
					DataVal dataVal = inputRecord.getField(index);
					if (dataVal != null && !dataVal.isNull()) {
						// Integer input for a predictor stored as real is converted to a real
						// value before encoding.
						if(dataVal.getDataType()==DataVal.DataType.INT&&pred.getStorage()==VariableStorage.Real){
							dataVal = new RealVal(ACUtils.doubleValue(dataVal));
						}
						Encoder encoder = pred.getEncoder();
						if (encoder instanceof CategoricalEncoder) {
							CategoricalEncoder categoricalEncoder = (CategoricalEncoder) encoder;
							// Categorical predictors with a value list and a treatment other than
							// asIs use encodeConst; the others use encode.
							if(categoricalEncoder.hasValueList()&&encoder.getInvalidValueTreatment()!= InvalidValueTreatmentMethod.asIs){
								value = encoder.encodeConst(dataVal);
							}else{
								value = encoder.encode(dataVal);
							}
						} else {
							// A continuous predictor under asIs treatment takes the raw numeric
							// value without encoding.
							if(encoder.getInvalidValueTreatment()==InvalidValueTreatmentMethod.asIs){
								value = ACUtils.doubleValue(dataVal);
							}else{
								value = encoder.encodeConst(dataVal);
							}
						}
					}
					// A missing factor becomes -1 so that expandRowX treats it as an absent level
					// instead of rejecting the record.
					if(pred.isCategorical()&&isHandleFactorMissing&&MissingValue.isMissing(value)){
						value = -1.0;
					}
					// For derived predictors not yet transformed, the value is recomputed from the
					// transformation and replaces anything encoded above.
					if (pred.isDerived()&&!hasTransformedValue) {
						TransformVar transformVar = (TransformVar) pred;
						DataVal transformedDataVal = transformVar.getValue(inputRecord);
						Encoder encoder = transformVar.getEncoder();
						double encodedVal = encoder.encodeConst(transformedDataVal);
						value = encodedVal;
					} 
					// A missing value is kept only for predictors that play no part in the model.
					if (MissingValue.isMissing(value) && !isRedundentPredictor(pred)) {
						return null;
					} else {
						predictors[i] = value;
					}
				}
			}
			i++;
		}
		return predictors;
	}

	public void setRealPredictor(List<Variable> variables) {
		this.realPredictorList = variables;
	}
	public List<Variable> getRealPredictorList(){
		return realPredictorList;
	}
	/**
	 * Reads each predictor's value from the already encoded record at the predictor's value index.
	 * TransformVar predictors are evaluated from the raw record unless hasTransformedValue is set.
	 * Returns null under the same missing-value rule as convertRecordToPredictor.
	 */
	protected double[] convertRecordToPredictorOld(Record inputRecord,
			Boolean hasTransformedValue, double[] encodedRecord) {
		List<Variable> predictorList = getPossiblePredictors();
		double[] predictors = new double[predictorList.size()];
		int i = 0;
		for (Variable pred : predictorList) {
			int index = pred.getValueIndex();
			double value = MissingValue.getMissing();
			
			if (pred instanceof TransformVar) {
				if (hasTransformedValue) {
					value = encodedRecord[index];
				} else {
					TransformVar transformVar = (TransformVar) pred;
					DataVal transformedDataVal = transformVar
							.getValue(inputRecord);
					Encoder encoder = transformVar.getEncoder();
					double encodedVal = encoder.encodeConst(transformedDataVal);
					value = encodedVal;
				}
			} else {
				value = encodedRecord[index];
			}
			if (MissingValue.isMissing(value) && !isRedundentPredictor(pred)) {
				return null;
			} else {
				predictors[i] = value;
			}
			i++;
		}
		return predictors;
	}
	public HashMap<Integer, HashMap<DataVal, Integer>> getFactorToCategoryIndicesMap() {
		return factorToCategoryIndicesMap;
	}

	public void setFactorToCategoryIndicesMap(
			HashMap<Integer, HashMap<DataVal, Integer>> factorToCategoryIndicesMap) {
		this.factorToCategoryIndicesMap = factorToCategoryIndicesMap;
	}

	public void setParameterCount(int parameterCount) {
		this.parameterCount = parameterCount;
	}

	public int getParameterCount() {
		return parameterCount;
	}

	@Override
	public ModelType getType() {
		return ModelType.GeneralRegressionModel;
	}

	/**
	 * The shared output record is cleared and returned, so earlier results held in that instance
	 * are lost.
	 */
	@Override
	public Record getOutputRecordWihtMissingValue() {
		OutputRecord outputRecord = getOutputRecord();
		outputRecord.clear();
		return outputRecord;
	}
	public Output getOutput() {
		return output;
	}

	public void setOutput(Output output) {
		this.output = output;
	}


	/**
	 * Without contrast matrices the row comes from expandRowX, and a false result is logged and
	 * returned. Otherwise every parameter i below parameterCount gets index i and a value that
	 * starts at 1.0. Each of its factors multiplies in one contrast element, and each covariate
	 * multiplies in its value raised to its multiplicity.
	 */
	protected boolean getXVector(double[] inputpredictors, int[] indexes_X,
			double[] values_X) {
		if (null == contrastMatricesMap) {
			if (!expandRowX(inputpredictors, indexes_X, values_X)) {
				LOGGER.error("Scoring for multinomialLogisticModel : ExpandRowX() return false!");
				return false;
			}
		} else {
			List<Variable> predictors = getPossiblePredictors();

			ArrayList<RegrParameter> regParamVec = ppMatrix.getParameters();
			for (int i = 0; i < parameterCount; i++) {
				RegrParameter regParam = regParamVec.get(i);
				ArrayList<Integer> factors = regParam.getFactors();
				ArrayList<Integer> covariates = regParam.getCovariates();

				indexes_X[i] = i;
				values_X[i] = 1.0;
				if (null != factors && 0 < factors.size()) {
					for (int j = 0; j < factors.size(); j++) {
						int factorIndex = factors.get(j);

						HashMap<DataVal, Integer> categoryToIndecesMap = null;
						// If no category map exists, the factors leave the value at 1.0.
						if (null != factorToCategoryIndicesMap) {
							categoryToIndecesMap = factorToCategoryIndicesMap
									.get(factorIndex);

							// The row comes from the record's category and the column from the
							// parameter's category, both mapped to 1-based indices. Example:
							// record level mapped to 2 and parameter level mapped to 3 read
							// contrast element (1,2).
							double v = inputpredictors[factorIndex];
							Variable factor = predictors.get(factorIndex);
							DataVal decodedV = factor.getEncoder()
									.decode((int) v);
							int row = categoryToIndecesMap.get(decodedV) - 1;
							v = ((Integer) regParam.getFactorCategories().get(j)).intValue();
							decodedV = factor.getEncoder()
									.decode((int) v);
							int col = categoryToIndecesMap.get(decodedV) - 1;
							DenseRectMatrix contrastMatrix = contrastMatricesMap
									.get(factorIndex);
							values_X[i] *= contrastMatrix.getElem(row, col);
						}
					}
				}

				if (null != covariates && 0 < covariates.size()) {
					for (int j = 0; j < covariates.size(); j++) {
						int covariatesIndex = covariates.get(j);
						double c = inputpredictors[covariatesIndex];
						int r = (Integer) regParam.getCovMultiplicities().get(j);
						indexes_X[i] = i;
						// Example: covariate value 3 with multiplicity 2 multiplies the value by
						// 9.
						values_X[i] *= Math.pow(c, r);
					}
				}
			}
		}
		return true;

	}
	
	
	/**
	 * With categorical variables used and missing factors allowed, the row holds one slot per
	 * model effect, filled with the parameter index of the record's factor-level combination.
	 * Otherwise it holds one slot per parameter. Each filled value is 1.0 times each covariate
	 * raised to its multiplicity. The result is true on every path that returns.
	 */
	public boolean expandRowX(double[] record, int[] vIndices1,
			double[] vValues) throws ACException {

		boolean[] result = new boolean[] { false };
		if (ppMatrix.isAreCatVarsUsed() && ppMatrix.isAllowMissingFactors()) {
			Arrays.fill(vValues, 0.0);

			int[] vFacValues = new int[ppMatrix.getNFactors()];
			ArrayList<Integer> factors = ppMatrix.getFactors();
			for (int iFac = 0; iFac < factors.size(); iFac++) {
				double val = record[factors.get(iFac)];
				// Factor codes are rounded to the nearest integer, for example 2.7 to 3; negative
				// codes, such as the -1 set for missing factors, mark an absent level.
				if (val >= 0.0) {
					vFacValues[iFac] = (int) (val + 0.5);
				} else {
					vFacValues[iFac] = -1;
				}
			}

			// Running cursor into the flattened per-effect factor list, shared across all effects,
			// so it must advance by exactly numFactors for each effect that has a table.
			int facInd = 0;
			ArrayList<ModelEffect> modelEffects = ppMatrix.getModelEffects();
			ArrayList<HashMap<HashKey, Integer>> vHashtables = ppMatrix
					.getvHashtables();
			for (int iEff = 0; iEff < modelEffects.size(); iEff++) {
				HashMap<HashKey, Integer> table = vHashtables.get(iEff);

				// An effect without a lookup table maps directly to its first parameter, in the
				// other branch below.
				if (table != null) {

					int[] vBeginEffectParams = ppMatrix.getvBeginEffectParams();
					ArrayList<Integer> vNEffectFactors = ppMatrix
							.getvNEffectFactors();
					int numFactors = vNEffectFactors.get(iEff);
					ArrayList<HashKey> vEffectKeys = ppMatrix
							.getvEffectKeys();
					// The stored key is copied so that filling in this record's levels does not
					// change ppMatrix's own key.
					HashKey effectKey = new HashKey(
							vEffectKeys.get(iEff)
									.getTheArray());
					boolean hasNegative = false;

					ArrayList<Integer> vEffectsFactors = ppMatrix
							.getvEffectsFactors();

					for (int iFac = 0; iFac < numFactors; iFac++) {
						int facPos = vEffectsFactors.get(facInd++);
						int factorValue = vFacValues[facPos];
						if (factorValue < 0) {
							hasNegative = true;
							// Skips the rest of this effect's factors to keep the cursor aligned.
							// Example: numFactors 3 with a missing level at iFac 0 advances facInd
							// by 1 and then 2, which is 3 in total.
							facInd += numFactors - iFac - 1;
							break;
						} else {
							effectKey.updateHashKey(iFac, factorValue);
						}
					}

					if (!hasNegative) {
						// The hash is recomputed after all levels are written, since the table
						// lookup depends on it.
						effectKey.updateHashCode();

						int index = 0;
						Integer integerValue = table.get(effectKey);
						// A level combination absent from the table is handled like a missing
						// factor.
						if (integerValue == null) {
							index = -1;
						} else {
							index = integerValue;

						}

						vIndices1[iEff] = index;
						if (index == -1) {
							hasNegative = true;
						} else {
							vValues[iEff] = 1.0;
							ArrayList<RegrParameter> parameters = ppMatrix
									.getParameters();
							RegrParameter parameter = parameters.get(index);
							if (parameter.getNCovariates() > 0) {
								ArrayList<Integer> paramCovars = parameter
										.getCovariates();
								for (int j = 0; j < paramCovars.size(); j++) {
									int covar = paramCovars.get(j);
									double recordValue = record[covar];
									int multiplicity = (Integer) parameter
											.getCovMultiplicities().get(j);
									for (int k = 0; k < multiplicity; k++) {
										vValues[iEff] *= recordValue;
									}
								}
							}
						}
					}
					// A missing or unknown combination points at the effect's first parameter but
					// keeps the zero value from the earlier fill, so it adds nothing to the score.
					if (hasNegative) {
						vIndices1[iEff] = vBeginEffectParams[iEff];
					}
				} else {

					int[] vBeginEffectParams = ppMatrix.getvBeginEffectParams();
					int index = vBeginEffectParams[iEff];
					vIndices1[iEff] = index;

					ArrayList<RegrParameter> parameters = ppMatrix
							.getParameters();
					vValues[iEff] = 1.0;

					RegrParameter parameter = parameters.get(index);
					if (parameter.getNCovariates() > 0) {
						ArrayList<Integer> paramCovars = parameter
								.getCovariates();
						for (int j = 0; j < paramCovars.size(); j++) {
							int covar = paramCovars.get(j);
							double recordValue = record[covar];
							int multiplicity = (Integer) parameter.getCovMultiplicities()
									.get(j);
							for (int k = 0; k < multiplicity; k++) {
								vValues[iEff] *= recordValue;
							}
						}
					}
				}
			}
			result[0] = true;
		} else {
			//要清零
			Arrays.fill(vValues, 0.0);
			// Factor-only parameters get 1.0 whatever the record holds; only covariate powers
			// vary. Example: value 2 with multiplicity 3 gives 8.
			ArrayList<RegrParameter> parameters = ppMatrix.getParameters();
			for (int i = 0; i < parameters.size(); i++) {
				vIndices1[i] = i;
				vValues[i] = 1.0;
				RegrParameter parameter = parameters.get(i);
				if (parameter.getNCovariates() > 0) {
					ArrayList<Integer> paramCovars = parameter.getCovariates();
					for (int j = 0; j < paramCovars.size(); j++) {
						int covar = paramCovars.get(j);
						double recordValue = record[covar];
						int multiplicity = (Integer) parameter.getCovMultiplicities()
								.get(j);
						for (int k = 0; k < multiplicity; k++) {
							vValues[i] *= recordValue;
						}
					}
				}
			}
			result[0] = true;
		}
		return result[0];
	}
	
	
	/**
	 * True only for a categorical target whose categorical encoder defines a true value, and only
	 * when the settings ask for propensity or for all outputs.
	 */
	protected boolean outputPropesity(){
		if(!target.isCategorical()){
			return false;
		}
		Encoder targetEncoder = target.getEncoder();
		CategoricalEncoder cateEncoder = (CategoricalEncoder)targetEncoder;
		DataVal trueValue = cateEncoder.getTrueValue();
		return null!=trueValue&&(settings.isOutputPropensity()||settings.isOutputAll());
	}

	public ArrayList<Integer> getCovariateList() {
		return covariateList;
	}

	public void setCovariateList(ArrayList<Integer> covariateList) {
		this.covariateList = covariateList;
	}
	
	/**
	 * The variable's position is looked up by name in the possible predictors. It counts as
	 * redundant unless it is a factor, a covariate, or the active offset or trials variable.
	 */
	protected boolean isRedundentPredictor(Variable var){
		ArrayList<Integer> factors = getFactorList();
		ArrayList<Integer> covariates = getCovariateList();
		int varIndex = PMMLTranslator.getIndex(getPossiblePredictors(), var.getName());
		if(null!=factors&&factors.contains(varIndex)){
			return false;
		}
		if(null!=covariates&&covariates.contains(varIndex)){
			return false;
		}
		if(isUseOffsetVariable()&&getOffsetVariableIndex()==varIndex){
			return false;
		}
		if(isUseTrialsVariable()&&getTrialsVariableIndex()==varIndex){
			return false;
		}
		return true;
	}
	
	/**
	 * Sorts the caller's array in place and returns the gap between the two largest probabilities.
	 * Example: {0.2, 0.5, 0.3} sorts to {0.2, 0.3, 0.5} and gives 0.2. One element returns itself;
	 * an empty array returns the missing marker.
	 */
	protected static double getConfidenceOnIncrease(double[] outProbabilities) {
		int size = outProbabilities.length;
		if (size >= 2) {
			Arrays.sort(outProbabilities); 
			double confidence = outProbabilities[size - 1] - outProbabilities[size - 2];
			return confidence;
		} else if (size == 1) {
			return outProbabilities[0];
		}
		return MissingValue.getMissing();
	}
	public double getCutoff() {
		return this.cutoff;
	}
	public void setCutoff(double cutoff){
		this.cutoff = cutoff;
	}
	public void setTargetReferenceStr(String targetReferenceStr) {
		this.targetReferenceStr = targetReferenceStr;
	}
	public String getTargetReferenceStr(){
		return this.targetReferenceStr;
	}
	/**
	 * Every variable in the local transformation dictionary is given the Input role.
	 */
	public void setLocalTransformations(Transformations localTransDict) {
		this.localTransDict = localTransDict;
		for (Variable var : this.localTransDict) {
			var.setRole(VariableRole.Input);
		}
	}

	public void setOnlyCovars(boolean onlyCovars) {
		isOnlyCovars = onlyCovars;
	}
	@Override
	public List<Variable> getRealPredictors() {
		if(realPredictorList!=null&&!realPredictorList.isEmpty()){
			return realPredictorList;
		}
		return super.getRealPredictors();
	}
}
