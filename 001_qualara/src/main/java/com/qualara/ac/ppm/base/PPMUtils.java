/*
 * Static helpers for the PPM regression steps. They decode ACSerializable results from opaque
 * records or from in-memory copies, fold map/reduce outputs into one object, and build index
 * arrays and design matrices from PPMSettings and a VarList. They also run OLS fits on ProvMeans
 * accumulations, derive the inverse cross-product matrix, and assemble Type III effect tests from
 * the fitted coefficients and their covariance. The only shared state is the static tolerance tol,
 * which setTol changes for every later getV call.
 */
package com.qualara.ac.ppm.base;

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
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.acregres.modeltests.ModelEffectTest;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.acstem.base.ModelTestIIIStats;
import com.qualara.ac.acstem.base.STOls;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.ppm.mr.fitregression.FitRegressionResult;
import com.qualara.ac.ppm.settings.PPMSettings;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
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
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PPMUtils {

    /**
     * Used by getV for debug output and by createRefitRegDesignMatrix before it throws.
     */
    private static final Logger log = LogManager.getLogger(PPMUtils.class);
    
    /**
     * Package-visible and mutable, so a setTol call affects every thread and caller; getV passes
     * it to cholInverse as the pivot tolerance.
     */
    static double tol = 1.0e-8;

    /**
     * Set tolerance of matrix V
     * 
     * @param v : tolerance
     */
    public static void setTol(double v) {
        tol = v;
    }
    
    /**
     * Builds the object with the class's no-arg constructor and then fills it from dataInput. It
     * never returns null: reflection and read failures are all rethrown as ACException with
     * SERIALIZATION_ERROR.
     */
    public static <T extends ACSerializable> T readObject(Class<T> clazz,
			DataInput dataInput) {

		T result = null;
		try {
			result = clazz.newInstance();
			result.readObject(dataInput);
		} catch (IllegalAccessException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		} catch (InstantiationException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}

		return result;
	}

    /**
     * Only field 0 is examined. The result is null when the record has no fields or field 0 is not
     * OPAQUE. The buffer must be array-backed because its backing array is read directly.
     */
    public static DataInput createDataInput(Record record) {
        DataInput result = null;

        int fields = record.getNumFields();
        if (fields > 0) {
            DataVal dataVal = record.getField(0);
            if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
                ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
                result = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
            }
        }
        return result;
    }
    
    /**
     * Writes the object to an in-memory buffer and hands those bytes back as a DataInput, so they
     * can be read into a fresh instance, for example with readObject.
     */
    public static DataInput createDataInput(ACSerializable object) {
        DataInput result = null;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(outputStream);
        try {
            object.writeObject(dataOutput);
            result = new DataInputStream(new ByteArrayInputStream(outputStream.toByteArray()));
        } catch (IOException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
        return result;
    }
    //get Task ID
    public static int getTaskId(Parameters parameters) {
        int result = 0;
        ParamParser parser = ParamParser.getParser(parameters);            
        if (parser.hasParam("taskID")) {
            result = parser.getInt("taskID");
        }
        return result;
    }
    
    //change the role of the location fields,time fields, area fields to input , it's for the regression common result box.
    public static void changeLocationTimeFieldsRoleToInput(VarList varList, PPMSettings settings){
        for(int i = 0; i<settings.getLocationFieldList().size(); i++){
            varList.getVar(settings.getLocationFieldList().get(i)).setRole(VariableRole.Input);
        }
        varList.getVar(settings.getTimeIndexField()).setRole(VariableRole.Input);
        varList.getVar(settings.getAreaSizeField()).setRole(VariableRole.Input);
    }

    
    /**
     * Stops at the first missing coordinate; a point of dimension 0 gives false.
     */
    public static boolean hasMissingValue(STPoint pt) {
        for (int i = 0; i < pt.dimension(); i++) {
            if (MissingValue.isMissing(pt.getCoordinate(i))) // missing value
                return true;
        }
        return false;
    }

    /**
     * 
     * @param record
     * @param indexes
     * @return true if at least one of records indexed by indexes is
     *         missing
     */
    public static boolean hasMissingValue(double[] record, int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            if (MissingValue.isMissing(record[indexes[i]])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the order of the array, one IntVal per element; an empty array gives an empty list.
     */
    public static List<DataVal> intsToDataVals(int[] values) {
        List<DataVal> ret = new ArrayList<DataVal>();
        for (int i = 0; i < values.length; i++) {
            ret.add(new IntVal(values[i]));
        }
        return ret;
    }
    
    /**
	 * Merge map/reduced results 
	 * 
	 * @param iterator
	 * @param clazz
	 * @return merged result
	 */
    public static <T extends ACSerializable> Mergeable<T> merge(RecordIterator iterator, Class<T> clazz) {
    	
    	Mergeable<T> mergedResult = null; 
        T mapOrReduceResult;
		
        RecordIterator newIterator = 
            RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
    
        if (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            mapOrReduceResult = ACSerializationUtils.readObject(clazz, record);
            mergedResult = (Mergeable<T>) mapOrReduceResult;

            while (newIterator.hasNext()) {
                record = (Record) newIterator.next();
                mapOrReduceResult = ACSerializationUtils.readObject(clazz,
                        record);
                mergedResult.merge(mapOrReduceResult);
            }
        }

        return mergedResult;
    }
    
    /**
     * Returns the input field indexes followed by the target as the last entry; inputs [3, 5] with
     * target 7 give [3, 5, 7].
     */
    public static int[] createTargetAndPredictorsIndexes(PPMSettings settings) {
		int[] ret = new int[settings.getInputFieldList().size()+1];
		int i = 0;
		for(; i < settings.getInputFieldList().size(); i++) {
			ret[i] = settings.getInputFieldList().get(i);
		}
		ret[i] = settings.getTargetField();
		
		return ret;
	}
	
	/**
	 * Clears the whole backing array first, so only the listed (row, column) pairs hold 1.0; pair
	 * (2, 0) sets row 2, column 0.
	 */
	public static void setIMissMatrix(List<Tuple2<Integer, Integer>> missingRecords, DenseRectMatrix imissMatrix) {
		Arrays.fill(imissMatrix.getMatrix(), 0.0);
		for(Tuple2<Integer, Integer> miss : missingRecords) {
			imissMatrix.setElem(miss._1(), miss._2(), 1.0);
		}
	}
	
	/**
	 * Count the number of parameters (including the intercept if requested)
	 * 
	 * @param varList
	 * @param predictorIndexes
	 * @param intercept
	 * @return parameter number
	 */
	public static int getParameterNumber(VarList varList, List<Integer> predictorIndexes, boolean intercept) {		
		int ret = 0;
		for(int i : predictorIndexes) {
			if(varList.getVar(i).isCategorical()) {
				ret += varList.getVar(i).getEncoder().getNumOfCategories();
			}else {
				ret++;
			}
		}
		if(intercept) {
			ret++;
		}
		return ret;
	}

    /**
     * With an intercept, STOls is set up by setupForInterceptRow on an empty instance; otherwise
     * it is built directly from provMeans. Both paths fit and return the coefficient vector.
     */
    public static double[] estimate(ProvMeans provMeans) {
    	STOls ols;

		if (provMeans.getHasIntercept() == true) {
			ols = new STOls();
			ols.setupForInterceptRow(provMeans);
		} else {
			ols = new STOls(provMeans);
		}

		ols.fit();

		// get parameter estimation beta
		return ols.getBeta();
    }
    
    /**
     * Fits the same way as the other estimate, but also appends the fit's redundancy bit set to
     * redun and fills ryyVy. The values reach the caller only when ryyVy already has length 2,
     * since any other length is replaced by a local array.
     */
    public static double[] estimate(ProvMeans provMeans, List<CCBitSet> redun, double[] ryyVy) {
    	STOls ols;

		if (provMeans.getHasIntercept() == true) {
			ols = new STOls();
			ols.setupForInterceptRow(provMeans);
		} else {
			ols = new STOls(provMeans);
		}

		ols.fit();
		redun.add(ols.getRedun());
		
		if(ryyVy.length != 2) ryyVy = new double[2];
		// Slot 0 takes the last entry of the swept matrix's stored array, and slot 1 the last of
		// the fit's variances.
		ryyVy[0] = ols.getSweptMat().getMatrix()[ols.getSweptMat().getMatrix().length - 1];
		ryyVy[1] = ols.getVariances()[ols.getVariances().length - 1];

		// get parameter estimation beta
		return ols.getBeta();
    }
    
    /**
	 * Calculate matrix V of V= (X'X)^(-1)
	 * 
	 * @param provM
	 * @param size : the size of matrix V
	 * @return the first size rows of V
	 */
	public static DenseSymMatrix getV(ProvMeans provM, int size) {
		DenseSymMatrix mXX = new DenseSymMatrix();
		if (STOls.xProdsToXX(provM, mXX) == false) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR); // xProdsToXX failed.
		}
		mXX = mXX.extractFirstNRows();
		DenseSymMatrix matV = new DenseSymMatrix(mXX.getNCols());
		double[] wDiag = new double[mXX.getNCols()];
		boolean result = mXX.getDiagonal(wDiag);
		if (result == false) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR); // getDiagonal failed.
		}
		log.debug("wDiag = " + Arrays.toString(wDiag) + ", matV =" + matV.toString());
		
		// A return of -1 marks a failed inversion; a larger tol makes near-singular pivots more
		// likely to be treated as zero.
		int iResult = mXX.cholInverse(wDiag, tol, matV);
		if(iResult == -1) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR); // cholInverse failed.
		}
		
		DenseSymMatrix matRes = new DenseSymMatrix(size);
		result = matV.extractFirstRows(size, matRes);
		if (result == false) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR); // extractFirstRows failed.
		}
		
		return matRes;
	}

    
    /**
     * Returns null if either argument is null. Inputs are split by their categorical flag into
     * factors and covariates, keeping their field indexes, with category counts collected in the
     * same order as factors. The target's field index is the dependent variable, so the data rows
     * must use the VarList's field layout.
     */
    public static LiteDesignMatrix createDesignMatrix(VarList varList, PPMSettings settings) {
    	
        LiteDesignMatrix designMat = null;
        
        if (varList != null && settings != null) {
            List<Integer> factors = new ArrayList<Integer>();
            List<Integer> factorCates = new ArrayList<Integer>();
            List<Integer> covariates = new ArrayList<Integer>();
            List<Integer> predictors = settings
                    .getInputFieldList();

            for (Integer index : predictors) {
                if (varList.getVar(index).isCategorical()) {
                    factors.add(index);
                    factorCates.add(varList.getVar(index)
                            .getEncoder().getNumOfCategories());
                } else {
                    covariates.add(index);
                }
            }

            designMat = new LiteDesignMatrix(factors, covariates);
            designMat.setDepVar(settings.getTargetField());

            if (designMat.createMainEffectsParams(predictors, factorCates, settings.isIntercept()) == -1)
                throw new ACException(ACMessages.INTERNAL_ERROR); 
        }
        return designMat;
    }
    
    /**
     * Unlike createDesignMatrix, this uses positions within the input list (0 to n-1) rather than
     * field indexes. It therefore matches rows laid out as inputs then target, the order that
     * createTargetAndPredictorsIndexes produces.
     */
    public static LiteDesignMatrix createRefitRegDesignMatrix(VarList varList, PPMSettings settings) {
    	
        LiteDesignMatrix designMat = null;
        
        if (varList != null && settings != null) {
        	List<Integer> factorsIndexList = new ArrayList<Integer>();
        	List<Integer> factorsCategoriesList = new ArrayList<Integer>();
        	List<Integer> covariatesIndexList = new ArrayList<Integer>();
        	List<Integer> tempInputList = new ArrayList<Integer>();
        	
            Integer varIndex = -1;

            for (int i = 0; i < settings.getInputFieldList().size(); i++) {
                varIndex = settings.getInputFieldList().get(i);
                if (varList == null) {
                    // factor or covariate uncertain.
                    covariatesIndexList.add(i);
                } else {
                    if (varList.getVar(varIndex).isCategorical()) {
                    	factorsIndexList.add(i);
                        factorsCategoriesList.add(varList.getVar(varIndex)
                                .getEncoder().getNumOfCategories());
                    } else {
                        covariatesIndexList.add(i);
                    }
                    tempInputList.add(i);
                }
            }
            designMat = new LiteDesignMatrix(factorsIndexList, covariatesIndexList);
            // With 3 inputs at positions 0 to 2, the target sits at position 3.
            designMat.setDepVar(tempInputList.size()); // the target follows the n inputs
            
            // A return of -1 from createMainEffectsParams means the parameters could not be built;
            // it is logged and raised as INTERNAL_ERROR.
            if (designMat.createMainEffectsParams(tempInputList, factorsCategoriesList, settings.isIntercept()) == -1){
            	log.error("failed to create main effects params.");
                throw new ACException(ACMessages.INTERNAL_ERROR); // Create design matrix failed
            }
        }
        return designMat;
    }
    
    //create symetric correlation matrix with 1 on diagonal, 1 is target's correlation with itself
    public static DenseSymMatrix createCorrelationMatrixByAddDiagonal(DenseSymMatrix corrNoDiag) {
        DenseSymMatrix corrMatrix = new DenseSymMatrix(corrNoDiag.getNRows() + 1);
        //diagonal
        for (int i = 0; i < corrMatrix.getNRows(); i++) {
            corrMatrix.setElem(i, i, 1);
        }
        // under diagonal
        for (int i = 0; i < corrNoDiag.getNRows(); i++) {
            for (int j = 0; j < (i + 1); j++) {
                corrMatrix.setElem(i + 1, j, corrNoDiag.getElem(i, j));
            }
        }
        return corrMatrix;
    }
    
    
	/**
	 * create output container channel to store analysis result
	 * 
	 * @param outputContainers
	 *            the containers the channel iterates over
	 * @return the output container channel
	 */
	public static ContainerChannel createOutContainerChannel(final List<ReadableContainer> outputContainers) {

		return new ContainerChannel() {
			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {

					private Iterator<ReadableContainer> iter = outputContainers
							.iterator();
					// Counts next() calls on this iterator only; getProgress reads it.
					private int contIterCount = 0;

					@Override
					public boolean hasNext() {
						return iter.hasNext();
					}

					@Override
					public ReadableContainer next() {
						contIterCount++;
						return iter.next();
					}

					// Progress depends only on how many containers were taken, not on the list
					// size: 0 before the first, 0.1 after one, 1.0 after two or more.
					public float getProgress() {
						switch (contIterCount) {
						case 0:
							return 0.0f;
						case 1:
							return 0.1f;
						default:
							return 1.0f;
						}
					}
				};
			}

			@Override
			public String getName() {
				return "PPM_OutputContainerChannel";
			}
		};
	}
    
    /**
	 * Merge the map/reduce results(FitRegressionResult) to a final result
	 * 
	 * @param reducerResultsIter
	 * @return Fit regression result
	 */
	public static ACSerializable mergeFitRegResults(RecordIterator reducerResultsIter) {

		Record record;
		FitRegressionResult mapResult;
		FitRegressionResult finalResult = null;
		
		RecordIterator newIterator = 
            RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResultsIter);
    
        while (newIterator.hasNext()) {
			record = (Record) newIterator.next();
			mapResult = ACSerializationUtils.readObject(
					FitRegressionResult.class, record);
			if (finalResult == null) {
				finalResult = mapResult;
			} else
				finalResult.merge(mapResult);
			
		}

		return finalResult;
	}
    
    /**
     * Builds one model effect per input, plus an intercept effect when enabled, and runs a Type
     * III F test against beta and its covariance. Returns one row for the whole model followed by
     * one row per effect test. The G-matrix lists give each effect's first column in beta and its
     * width. With an intercept, a 3-level factor and a covariate, starts are [0, 1, 4] and widths
     * [1, 3, 1].
     */
    public static List<ModelTestIIIStats> computeModelTestIIIStats(
    		int df, double[] beta, DenseSymMatrix matVbeta, 
    		PPMSettings settings, VarList varList,
    		ModelTestStats modelTestStats) {

		List<ModelTestIIIStats> testIII = new ArrayList<ModelTestIIIStats>();

		TestStats pStats = null;
		String testID = "";
		ModelTestIIIStats s = null;
		// Type III Tests of Fixed Effects
		RegSettings regSetting = new RegSettings();
		regSetting.setDistributionType(DistributionType.NORMAL);
		regSetting.setTestType(TestType.F_TEST);
		// When the settings ask for an intercept, it enters below as explicit covariate effect 0,
		// so the regression setting's own intercept flag stays off.
		regSetting.setInterceptUse(false);
		
		int nIncludedEffects = settings.getInputFieldList().size();
		List<ModelEffect> effects = new ArrayList<ModelEffect>(nIncludedEffects);
		List<Integer> indicesForGMatrix = new ArrayList<Integer>();
		List<Integer> numForGMatrix = new ArrayList<Integer>();
		
		int indexForG = 0;

		if (settings.isIntercept()) {
			ModelEffect efa = new ModelEffect();
			efa.addCovariate(0);
			regSetting.addModelEffect(efa);
			effects.add(efa);
			indicesForGMatrix.add(0);
			numForGMatrix.add(1); 		
			indexForG = 1;
		}
		for (int i = 0; i < nIncludedEffects; i++) {
			
			final int nLevels; // number of levels if the current element is
								// categorical
			Integer varIndex = settings.getInputFieldList().get(i);
			ModelEffect ef = new ModelEffect();

			if (varList.getVar(varIndex).isCategorical()) {
				nLevels = varList.getVar(varIndex).getEncoder()
						.getNumOfCategories();
				// Effect variables are numbered from 1 because slot 0 belongs to the intercept.
				ef.addNewFactor(i + 1);
				indicesForGMatrix.add(indexForG);
				indexForG = indexForG + nLevels;
				numForGMatrix.add(nLevels);
			} else {
				ef.addCovariate(i + 1);
				indicesForGMatrix.add(indexForG);
				indexForG++;
				numForGMatrix.add(1);
			}

			regSetting.addModelEffect(ef);
			effects.add(ef);
		}

		List<Double> paramEstim = new ArrayList<Double>(beta.length);
		for (int i = 0; i < beta.length; i++)
			paramEstim.add(beta[i]);
		// ModelEffectTest receives a clone rather than matVbeta itself, passed as both covariance
		// arguments.
		DenseSymMatrix covarMatrix = matVbeta.clone();
		
		ModelEffectTest modelEffectTest = new ModelEffectTest(
				regSetting, effects, paramEstim, indicesForGMatrix,
				numForGMatrix, EffectAnalysisType.TYPEIII, covarMatrix,
				covarMatrix, null, DistributionType.NORMAL, 2, null,
				df);
		// When the caller supplies modelTestStats, testModelEffect is skipped and those stats
		// provide the per-effect rows below.
		if (modelTestStats == null) {
			boolean result = modelEffectTest
					.testModelEffect();
			if (!result) {
				throw new ACException("testModelEffect", ACMessages.INTERNAL_ERROR); // post model failed.
			}
		}
		
		ModelTestStats modelTestStats_corre = modelEffectTest
				.getCorrectedModelTestStats(null);
		if (modelTestStats_corre == null) {
			throw new ACException("getCorrectedModelTestStats", ACMessages.INTERNAL_ERROR); // get corrected model failed.
		}

		pStats = modelTestStats_corre.getTestStats(0);

		// The model-level row is labelled by whether an intercept was fitted.
		if (settings.isIntercept()) {
			testID = "Corrected Model";
		} else {
			testID = "Model";
		}

		s = new ModelTestIIIStats(testID, pStats.getSig(),
				pStats.getWald(), (int) pStats.getDF(),
				(int) pStats.getDF2());
		testIII.add(s);

		/* Get Type III Tests */
		// add each effect
		if (modelTestStats == null) {
			modelTestStats = modelEffectTest
					.getTypeIIITestStats();
			if (modelTestStats == null) {
				throw new ACException("getTypeIIITestStats", ACMessages.INTERNAL_ERROR); // get Type III Test Stats failed.
			}
		}
		
		// With an intercept, test 0 is named Intercept and test eff maps to input eff - 1; without
		// one, test eff maps straight to input eff.
		for (int eff = 0; eff < modelTestStats
				.getNumberOfTests(); eff++) {

			if (settings.isIntercept()) {
				if (eff != 0) {
					testID = varList.getVar(
							settings.getInputFieldList().get(eff - 1)).getName();
				} else {
					testID = "Intercept";
				}
			} else {
				testID = varList.getVar(
						settings.getInputFieldList().get(eff)).getName();
			}

			pStats = modelTestStats.getTestStats(eff);

			s = new ModelTestIIIStats(testID, pStats.getSig(),
					pStats.getWald(), (int) pStats.getDF(),
					(int) pStats.getDF2());
			testIII.add(s);

		}
		return testIII;
	}
	
	/**
	 * Clamps every stored entry into [min, max] in place through the backing array; a null matrix
	 * is ignored, and NaN entries stay unchanged because both comparisons are false.
	 */
	public static void checkCorrelation(DenseSymMatrix mat, double max, double min) {
		if(mat != null) {
			double[] matArr = mat.getMatrix();
			int len = matArr.length;
			for(int i=0; i<len; i++) {
				if(matArr[i] > max) {
					matArr[i] = max;
				} else if(matArr[i] < min) {
					matArr[i] = min;
				}
			}
		}
	}
}
