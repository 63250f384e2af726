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

import org.apache.log4j.Logger;

/**
 * Utility class for spatial and temporal algorithms.
 * 
 */
public class STPUtils {
    /**
     * Used only for debug output of the inputs to the Cholesky inversion in getV.
     */
    private static final Logger log = Logger.getLogger(STPUtils.class);

    /**
     * A single static value shared by every caller; setTol changes the singularity tolerance that
     * getV passes to cholInverse for all later calls.
     */
    static double tol = 1.0e-8;

    /**
     * Set the tolerance.
     * 
     * @param aTol
     *            the tolerance.
     */
    public static void setTol(double aTol) {
        tol = aTol;
    }

    /**
     * Construct and read an object from a datainput.
     * 
     * @param clazz
     *            the class is instantiated.
     * @param dataInput
     *            the data input.
     * @return the object.
     */

    public static <T extends ACSerializable> T readObject(Class<T> clazz, DataInput dataInput) {
        T result = null;
        try {
            // The class must have an accessible no-argument constructor; otherwise the reflective
            // failure is rethrown as a serialization error.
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
     * Create a DataInput from the opaque first field of a Record.
     * 
     * @param record
     *            a record from which the DataInput is created.
     * @return the DataInput, or <code>null</code> if the first field is missing or not opaque.
     */
    public static DataInput createDataInput(Record record) {
        DataInput result = null;
        int fields = record.getNumFields();

        // Returns null for a record with no fields or a non-opaque first field, so callers must
        // check for null.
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
     * Create DataInput from a seriaizable object.
     * 
     * @param object
     *            the serializable object.
     * @return the data input.
     */
    public static DataInput createDataInput(ACSerializable object) {
        DataInput result = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(outputStream);
        try {
            object.writeObject(dataOutput);
            // The input reads a snapshot of the bytes written so far; later changes to the object
            // are not seen.
            result = new DataInputStream(new ByteArrayInputStream(outputStream.toByteArray()));
        } catch (IOException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
        return result;
    }

    /**
     * Get task id from parameter.
     * 
     * @param parameters
     *            the parameter containing task id.
     * @return the value of task id in int, or 0 if it is not set.
     */
    public static int getTaskId(Parameters parameters) {
        int result = 0;
        ParamParser parser = ParamParser.getParser(parameters);
        // A missing taskID yields 0, so task 0 and "not set" cannot be told apart.
        if (parser.hasParam("taskID")) {
            result = parser.getInt("taskID");
        }
        return result;
    }

    /**
     * Change the roles of location and time fields to be input.
     * 
     * @param varList
     *            the VarList.
     * @param settings
     *            the STPSettings contains the time and location variables.
     */
    public static void changeLocationTimeFieldsRoleToInput(VarList varList, STPSettings settings) {
        // change varlist for locations and time to be input
        for (int i = 0; i < settings.getLocationFieldList().size(); i++) {
            varList.getVar(settings.getLocationFieldList().get(i)).setRole(VariableRole.Input);
        }
        varList.getVar(settings.getTimeIndexField()).setRole(VariableRole.Input);

    }

    /**
     * Test whether a STPoint has missing value.
     * 
     * @param pt
     *            the STPoint to test.
     * @return <code>true</code> if the STPoint has missing value(s).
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
     * Test whether a double array has missing value in provided positions.
     * 
     * @param record
     *            the array containing double values.
     * @param indexes
     *            the indexes of values to test.
     * @return <code>true</code> if record array has missing value at any specified postions.
     */
    public static boolean hasMissingValue(double[] record, int[] indexes) {

        // Each index must be within the record array; only the listed positions are checked.
        for (int i = 0; i < indexes.length; i++) {
            if (MissingValue.isMissing(record[indexes[i]])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Change an array of int values to a list of DataVal.
     * 
     * @param values
     *            an array of int values.
     * @return a list of DataVal.
     */
    public static List<DataVal> intsToDataVals(int[] values) {
        List<DataVal> ret = new ArrayList<DataVal>();
        for (int i = 0; i < values.length; i++) {
            ret.add(new IntVal(values[i]));
        }
        return ret;
    }

    /**
     * Merge all the object that can be merged in a RecordIterator.
     * 
     * @param iterator
     *            the RecordIterator which the objects to be merged reside.
     * @param clazz
     *            the Class which implements Mergeable that the objects are instances of.
     * @return a Mergeable for the merged result, or <code>null</code> if there are no records.
     */

    public static <T extends ACSerializable> Mergeable<T> Merge(RecordIterator iterator, Class<T> clazz) {
        Mergeable<T> mergedResult = null;
        T mapOrReduceResult = null;

        // Merging runs over the filtered iterator, not the one passed in.
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
        if (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            // The first record becomes the accumulator that every later record is merged into, so
            // clazz must also implement Mergeable or the cast fails.
            mapOrReduceResult = (T) ACSerializationUtils.readObject(clazz, record);
            mergedResult = (Mergeable<T>) mapOrReduceResult;
            // The merge order is the record order; with one record that record's object is
            // returned unmerged.
            while (newIterator.hasNext()) {
                record = (Record) newIterator.next();
                mapOrReduceResult = (T) ACSerializationUtils.readObject(clazz, record);
                mergedResult.merge(mapOrReduceResult);
            }
        }
        return mergedResult;
    }

    /**
     * Create an int[] containing all of the indexes of predictors in VarList and the target index in the end.
     * 
     * @param settings
     *            the settings.
     * @return an array containing the indexes.
     */
    public static int[] createTargetAndPredictorsIndexes(STPSettings settings) {
        // Predictors come first and the target is last, e.g. inputs [3, 5] and target 7 give [3,
        // 5, 7].
        int[] ret = new int[settings.getInputFieldList().size() + 1];
        int i;
        for (i = 0; i < settings.getInputFieldList().size(); i++) {
            ret[i] = settings.getInputFieldList().get(i);
        }

        ret[i] = settings.getTargetField();

        return ret;
    }

    /**
     * Set Imiss matrix.
     * 
     * @param missingRecords
     *            the missing records (case seq, field seq)
     * @param imissMatrix
     *            the imiss matrix.
     */
    public static void setIMissMatrix(List<Tuple2<Integer, Integer>> missingRecords, DenseRectMatrix imissMatrix) {
        // Clearing first leaves exactly the listed (case, field) cells at 1.0; duplicates simply
        // set the same cell again.
        Arrays.fill(imissMatrix.getMatrix(), 0.0);
        for (Tuple2<Integer, Integer> miss : missingRecords) {
            imissMatrix.setElem(miss._1(), miss._2(), 1.0);
        }
    }

    /**
     * Get the number of parameters.
     * 
     * @param varList
     *            the VarList.
     * @param predictorIndexes
     *            the predictors.
     * @param intercept
     *            if the model has a intercept.
     * @return the number of parameters.
     */
    public static int getParameterNumber(VarList varList, List<Integer> predictorIndexes, boolean intercept) {
        int ret = 0;
        for (int i : predictorIndexes) {
            // A categorical predictor counts one parameter per category and any other counts one.
            // For example, two covariates plus a 4-category factor plus an intercept give 7.
            if (varList.getVar(i).isCategorical()) {
                ret += varList.getVar(i).getEncoder().getNumOfCategories();
            }
            else {
                ret++;
            }
        }
        if (intercept) {
            ret++;
        }
        return ret;
    }

    /**
     * Estimate beta using ProMeans.
     * 
     * @param provMeans
     *            the ProMeans.
     * @return an array containing the estimated beta.
     */
    public static double[] estimate(ProvMeans provMeans) {
        // construct an STOls and set up matrix to get betas
        STOls ols;
        // With an intercept the solver is built empty and then loaded through the intercept-row
        // setup; otherwise it is built directly from the means.
        if (provMeans.getHasIntercept()) {
            ols = new STOls();
            ols.setupForInterceptRow(provMeans);
        }
        else {
            ols = new STOls(provMeans);
        }
        ols.fit();
        return ols.getBeta();
    }

    /**
     * Estimate beta using ProMeans.
     * 
     * @param provMeans
     *            the ProMeans.
     * @param redun
     *            the list to hold the array containing the degree of redundancy or singularity of the model that
     *            corresponding betas.
     * @param ryyVy
     *            a two-element array receiving the last swept matrix element and the last variance.
     * @return an array containing the estimated beta.
     */
    public static double[] estimate(ProvMeans provMeans, List<CCBitSet> redun, double[] ryyVy) {

        // construct an STOls and set up matrix to get betas
        STOls ols;
        if (provMeans.getHasIntercept()) {
            ols = new STOls();
            ols.setupForInterceptRow(provMeans);
        }
        else {
            ols = new STOls(provMeans);
        }
        ols.fit();
        // One redundancy set is appended on each call, so the list grows across calls.
        redun.add(ols.getRedun());
        if (ryyVy.length != 2) {
            ryyVy = new double[2];
        }
        // The last element of the packed swept matrix goes in slot 0 and the last variance in slot
        // 1.
        ryyVy[0] = ols.getSweptMat().getMatrix()[ols.getSweptMat().getMatrix().length - 1];
        ryyVy[1] = ols.getVariances()[ols.getVariances().length - 1];
        return ols.getBeta();
    }

    /**
     * Get V matrix.
     * 
     * @param provM
     *            the ProMeans.
     * @param size
     *            the size of matrix to be created, which is usually the same as predictor number
     * @return the v matrix.
     */

    public static DenseSymMatrix getV(ProvMeans provM, int size) {
        DenseSymMatrix mXX = new DenseSymMatrix();

        // Builds the cross-product matrix from the accumulated means; failure is reported as an
        // internal regression error.
        if (!STOls.xProdsToXX(provM, mXX)) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }

        // Only the leading rows are kept before the diagonal is taken and the matrix inverted.
        mXX = mXX.extractFirstNRows();

        DenseSymMatrix matV = new DenseSymMatrix(mXX.getNCols());

        double[] wDiag = new double[mXX.getNCols()];

        boolean result = mXX.getDiagonal(wDiag);

        if (!result) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }

        if (log.isDebugEnabled()) {
            log.debug("wDiag = " + Arrays.toString(wDiag) + ", matV =" + matV.toString());
        }

        // The shared tolerance decides which pivots count as singular; -1 signals failure.
        int iResult = mXX.cholInverse(wDiag, STPUtils.tol, matV);

        if (iResult == -1) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }

        // The result keeps only the leading size-by-size block of the inverse, so size must not
        // exceed its dimension.
        DenseSymMatrix matRes = new DenseSymMatrix(size);

        if (!matV.extractFirstRows(size, matRes)) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        return matRes;
    }

    /**
     * Create design matrix.
     * 
     * @param varList
     *            the VarList.
     * @param settings
     *            the STPSettings.
     * @return a design matrix for main effect.
     */
    public static LiteDesignMatrix createDesignMatrix(VarList varList, STPSettings settings) {

        LiteDesignMatrix designMat = null;
        // A null argument yields a null design matrix rather than an exception.
        if (null == varList || null == settings) {
            return designMat;
        }

        List<Integer> factors = new ArrayList<Integer>();
        List<Integer> factorCates = new ArrayList<Integer>();
        List<Integer> covariates = new ArrayList<Integer>();

        List<Integer> predictors = settings.getInputFieldList();

        // split predictors into factors and covariates
        for (Integer index : predictors) {
            // Factor indexes and their category counts stay in step, and the counts are passed in
            // that order below.
            if (varList.getVar(index).isCategorical()) {
                factors.add(index);
                factorCates.add(varList.getVar(index).getEncoder().getNumOfCategories());
            }
            else {
                covariates.add(index);
            }
        }

        designMat = new LiteDesignMatrix(factors, covariates);
        designMat.setDepVar(settings.getTargetField());

        // create the main effects parameters in DesignMatrix
        if (designMat.createMainEffectsParams(predictors, factorCates, settings.isIntercept()) == -1) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        return designMat;
    }

    /**
     * Create matrix from correlation matrix.
     * 
     * @param corrNoDiag
     *            the correlation matrix without diagonal.
     * @return the correlation matrix with diagonal being set to 1.0.
     */
    public static DenseSymMatrix createCorrelationMatrixByAddDiagonal(DenseSymMatrix corrNoDiag) {
        // The result is one row larger. Input row i fills result row i+1, columns 0..i, e.g. a 2x2
        // input gives a 3x3 matrix with 1.0 on the diagonal.
        DenseSymMatrix corrMatrix = new DenseSymMatrix(corrNoDiag.getNRows() + 1);
        //set diagonal values to 1.0;
        for (int i = 0; i < corrMatrix.getNRows(); i++) {
            corrMatrix.setElem(i, i, 1.0);
        }
        //fill correlation matrix
        for (int i = 0; i < corrNoDiag.getNRows(); i++) {
            for (int j = 0; j < i + 1; j++) {
                corrMatrix.setElem(i + 1, j, corrNoDiag.getElem(i, j));
            }
        }
        return corrMatrix;
    }

    /**
     * Make sure the correlation value are in a range.
     * 
     * @param mat
     *            the matrix containing the correlations.
     * @param max
     *            the max value of the correlation.
     * @param min
     *            the min value of the correlation.
     */
    public static void checkCorrelation(DenseSymMatrix mat, double max, double min) {
        if (null != mat) {
            // Clamps in place over the whole backing array, diagonal included; a null matrix is
            // ignored.
            double[] matArr = mat.getMatrix();
            int len = matArr.length;
            for (int i = 0; i < len; i++) {
                if (matArr[i] > max) {
                    matArr[i] = max;
                }
                else if (matArr[i] < min) {
                    matArr[i] = min;
                }
            }
        }
    }

}
