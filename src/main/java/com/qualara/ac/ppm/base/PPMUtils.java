/*
 * Static helpers for the PPM regression steps. They move ACSerializable objects in and out of
 * byte-backed records and fold map or reduce output into one result through merge. They also set
 * up design matrices and OLS fits from accumulated cross products, and turn estimates and their
 * covariance into Type III test rows. The static tol is shared state: setTol changes the
 * singularity tolerance that getV passes to every later Cholesky inversion. The index helpers
 * assume a compacted row layout with the predictors first and the target last, which
 * createRefitRegDesignMatrix relies on.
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

import org.apache.log4j.Logger;

public class PPMUtils {
  private final static Logger log = Logger.getLogger(PPMUtils.class);
  /**
   * Tolerance handed to cholInverse in getV; it is static and mutable, so a setTol call affects
   * every caller in the same JVM.
   */
  static double tol = 1e-8;

  public static void setTol(double tol) {
    PPMUtils.tol = tol;
  }

  /**
   * Needs an accessible no-arg constructor; reflection and read failures are all rethrown as
   * ACException with SERIALIZATION_ERROR.
   */
  public static <T extends ACSerializable> T readObject(Class<T> clazz,
      DataInput dataInput) {
    T result = null;
    try {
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
   * create a data input from a transfered record
   * @param record
   * @return
   */
  public static DataInput createDataInput(Record record) {
    DataInput result = null;

    // Only field 0 is read; a record with no fields or a non-opaque first field yields null rather
    // than an exception.
    int fields = record.getNumFields();
    if (fields > 0) {
      DataVal dataVal = record.getField(0);
      if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
        ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
        result = new DataInputStream(new ByteArrayInputStream(
            byteBuff.array()));
      }
    }

    return result;
  }

  /**
   * create a data input from an object
   * @param object
   * @return
   */
  public static DataInput createDataInput(ACSerializable object) {
    DataInput result = null;
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    DataOutput dataOutput = new DataOutputStream(outputStream);
    try {
      // Serializes the object into memory and hands back a reader over those bytes, so a separate
      // copy can be rebuilt with readObject.
      object.writeObject(dataOutput);
      result = new DataInputStream(new ByteArrayInputStream(
          outputStream.toByteArray()));
      return result;
    } catch (IOException e) {
      throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
    }
  }

  public static int getTaskId(Parameters parameters) {
    // An absent "taskID" parameter yields 0.
    int result = 0;
    ParamParser parser = ParamParser.getParser(parameters);
    if (parser.hasParam("taskID")) {
      result = parser.getInt("taskID");
    }
    return result;
  }

  public static void changeLocationTimeFieldsRoleToInput(VarList varList,
      PPMSettings settings) {
    for (int i = 0; i < settings.getLocationFieldList().size(); i++) {
      varList.getVar(settings.getLocationFieldList().get(i)).setRole(
          VariableRole.Input);
    }
    varList.getVar(settings.getTimeIndexField()).setRole(VariableRole.Input);
    varList.getVar(settings.getAreaSizeField()).setRole(VariableRole.Input);
  }

  public static boolean hasMissingValue(STPoint pt) {
    for (int i = 0; i < pt.dimension(); i++) {
      if (MissingValue.isMissing(pt.getCoordinate(i)))
        return true;
    }
    return false;
  }

  /**
   * Only the columns listed in indexes are checked, and any other NaN-like entries in record are
   * ignored.
   */
  public static boolean hasMissingValue(double[] record, int[] indexes) {
    for (int i = 0; i < indexes.length; i++) {
      if (MissingValue.isMissing(record[indexes[i]]))
        return true;
    }
    return false;

  }

  public static List<DataVal> intsToDataVals(int[] values) {
    List<DataVal> ret = new ArrayList<DataVal>();
    for (int i = 0; i < values.length; i++) {
      ret.add(new IntVal(values[i]));
    }
    return ret;
  }

  public static <T extends ACSerializable> Mergeable<T> merge(
      RecordIterator iterator, Class<T> clazz) {
    Mergeable<T> mergedResult = null;
    T mapOrReduceResult = null;
    // The first record's object becomes the accumulator and each later one is merged into it in
    // place; with no records the result is null. The cast throws ClassCastException if T does not
    // implement Mergeable.
    RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
    if(newIterator.hasNext()) {
      Record record = newIterator.next();
      mapOrReduceResult = ACSerializationUtils.readObject(clazz, record);
      mergedResult = (Mergeable<T>) mapOrReduceResult;
      while (newIterator.hasNext()) {
        record = newIterator.next();
        mapOrReduceResult = ACSerializationUtils.readObject(clazz, record);
        mergedResult.merge(mapOrReduceResult);
      }
    }
    return mergedResult;
  }

  public static int[] createTargetAndPredictorsIndexes(PPMSettings settings){
    // Predictor indexes come first in settings order and the target goes last, e.g. inputs [3, 5]
    // and target 1 give [3, 5, 1].
    int[] ret = new int[settings.getInputFieldList().size() + 1];
    int i;
    for(i=0; i < settings.getInputFieldList().size(); i ++){
      ret[i] = settings.getInputFieldList().get(i);
    }
    ret[i] = settings.getTargetField();

    return ret;
  }

  public static void setIMissMatrix(List<Tuple2<Integer, Integer>> missingRecords, DenseRectMatrix imissMatrix){
    // Clears every cell first, so only the listed (row, column) pairs end up as 1, and a pair
    // listed twice is still just 1.
    Arrays.fill(imissMatrix.getMatrix(), 0);
    for(Tuple2<Integer, Integer> miss : missingRecords){
      imissMatrix.setElem(miss._1(), miss._2(), 1);
    }
  }

  /**
   * A categorical predictor counts one parameter per category, a continuous one counts one, and
   * the intercept adds one. For example, a 3-category factor plus one covariate with intercept
   * gives 3 + 1 + 1 = 5.
   */
  public static int getParameterNumber(VarList varList, List<Integer> predictorIndexes, boolean intercept){
    int ret = 0;
    for(int i : predictorIndexes){
      if(varList.getVar(i).isCategorical()){
        ret += varList.getVar(i).getEncoder().getNumOfCategories();
      }else{
        ret ++;
      }
    }

    if(intercept){
      ret ++;
    }

    return ret;
  }

  public static double[] estimate(ProvMeans provMeans) {
    STOls ols;
    // With an intercept the solver is prepared through setupForInterceptRow; otherwise it is built
    // straight from the cross products.
    if (provMeans.getHasIntercept()) {
      ols = new STOls();
      ols.setupForInterceptRow(provMeans);
    } else {
      ols = new STOls(provMeans);
    }

    ols.fit();
    return ols.getBeta();

  }

  public static double[] estimate(ProvMeans provMeans, List<CCBitSet> redun,
      double[] ryyVy) {
    STOls ols;
    if (provMeans.getHasIntercept()) {
      ols = new STOls();
      ols.setupForInterceptRow(provMeans);
    } else {
      ols = new STOls(provMeans);
    }

    ols.fit();
    // Besides beta, appends the fit's redundancy bit set to redun and writes two scalars into
    // ryyVy.
    redun.add(ols.getRedun());
    if (ryyVy.length != 2) {
      ryyVy = new double[2];
    }
    // Slot 0 gets the last stored element of the swept matrix and slot 1 gets the last variance.
    ryyVy[0] = ols.getSweptMat().getMatrix()[ols.getSweptMat().getMatrix().length - 1];
    ryyVy[1] = ols.getVariances()[ols.getVariances().length - 1];
    return ols.getBeta();
  }

  /**
   * Returns the leading size x size block of the inverted cross-product matrix.
   * @param provM
   * @param size
   * @return
   */
  public static DenseSymMatrix getV(ProvMeans provM, int size){
    DenseSymMatrix mXX = new DenseSymMatrix();
    // Any failure in building, diagonal extraction, inversion or block extraction is rethrown as
    // REGR_INTERNAL_ERROR.
    if (!STOls.xProdsToXX(provM, mXX)) {
      throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
    }
    mXX = mXX.extractFirstNRows();

    DenseSymMatrix matV = new DenseSymMatrix(mXX.getNCols());
    double[] wDiag = new double[mXX.getNCols()];

    boolean result = mXX.getDiagonal(wDiag);
    if(!result){
      throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
    }
    log.debug("wDiag = " + Arrays.toString(wDiag) + ", matV =" + matV.toString());
    // The diagonal is passed alongside the shared tol for the inversion; a return of -1 marks
    // failure.
    int iResult = mXX.cholInverse(wDiag, tol, matV);
    if(iResult == -1){
      throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
    }

    //only need the first size * size
    DenseSymMatrix matRes = new DenseSymMatrix(size);
    if(!matV.extractFirstRows(size, matRes)){
      throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
    }

    return matRes;
  }

  public static LiteDesignMatrix createDesignMatrix(VarList varList, PPMSettings settings){
    LiteDesignMatrix designMat = null;
    // Predictors are split by their var list index into factors, each with its category count, and
    // covariates. The target field becomes the dependent variable. A null varList or settings
    // returns null.
    if(varList != null && settings != null){

      List<Integer> factors = new ArrayList<Integer>();
      List<Integer> factorCates = new ArrayList<Integer>();
      List<Integer> covariates = new ArrayList<Integer>();
      List<Integer> predictors = settings.getInputFieldList();

      for(Integer index : predictors){
        if(varList.getVar(index).isCategorical()){
          factors.add(index);
          factorCates.add(varList.getVar(index).getEncoder().getNumOfCategories());
        }else{
          covariates.add(index);
        }
      }

      designMat = new LiteDesignMatrix(factors, covariates);
      designMat.setDepVar(settings.getTargetField());

      if(designMat.createMainEffectsParams(predictors, factorCates, settings.isIntercept()) == -1){
        throw new ACException(ACMessages.INTERNAL_ERROR);
      }
    }

    return designMat;
  }

  public static LiteDesignMatrix createRefitRegDesignMatrix(VarList varList, PPMSettings settings){
    LiteDesignMatrix designMat = null;
    if(varList != null && settings != null){

      // Unlike createDesignMatrix, effects are identified by their position i in the input list
      // and not by the var list index, matching a compacted record.
      List<Integer> factorsIndexList = new ArrayList<Integer>();
      List<Integer> factorsCategoriesList = new ArrayList<Integer>();
      List<Integer> covariatesIndexList = new ArrayList<Integer>();
      List<Integer> tempInputList = new ArrayList<Integer>();

      for(int i=0; i < settings.getInputFieldList().size(); i++){
        Integer varIndex = settings.getInputFieldList().get(i);
        if(varList == null){
          covariatesIndexList.add(i);
        }else{
          if(varList.getVar(varIndex).isCategorical()){
            factorsIndexList.add(i);
            factorsCategoriesList.add(varList.getVar(varIndex).getEncoder().getNumOfCategories());
          }else{
            covariatesIndexList.add(i);
          }
          tempInputList.add(i);
        }
      }

      designMat = new LiteDesignMatrix(factorsIndexList, covariatesIndexList);
      // The dependent variable sits just after the predictors, e.g. 3 inputs use columns 0 to 2
      // and the target uses column 3, the layout built by createTargetAndPredictorsIndexes.
      designMat.setDepVar(tempInputList.size());

      if(designMat.createMainEffectsParams(tempInputList, factorsCategoriesList, settings.isIntercept()) == -1){
        log.error("failed to create main effects params.");
        throw new ACException(ACMessages.INTERNAL_ERROR);
      }
    }

    return designMat;
  }

  public static DenseSymMatrix createCorrelationMatrixByAddDiagonal(DenseSymMatrix corrNoDiag){
    // The result is one larger than the input and has a unit diagonal.
    DenseSymMatrix corrMatrix = new DenseSymMatrix(corrNoDiag.getNRows() + 1);
    for(int i=0; i<corrMatrix.getNRows();i++){
      corrMatrix.setElem(i, i, 1);
    }

    // Input element (i, j) with j <= i is shifted down one row to (i+1, j), so the input fills the
    // triangle below the new diagonal. A 1x1 input [r] becomes a 2x2 matrix with 1 on the diagonal
    // and r at (1, 0).
    for(int i=0; i < corrNoDiag.getNRows(); i++){
      for(int j=0; j < i+1; j++){
        corrMatrix.setElem(i+1, j, corrNoDiag.getElem(i, j));
      }
    }
    return corrMatrix;
  }

  public static ContainerChannel createOutContainerChannel(
      final List<ReadableContainer> outputContainers) {
    return new ContainerChannel() {
      @Override
      public ContainerIterator getContainerIterator() {
        return new ContainerIterator() {

          // Each getContainerIterator call starts a fresh pass over the same list.
          private Iterator<ReadableContainer> iter = outputContainers.iterator();
          private int contIterCount = 0;

          @Override
          public boolean hasNext() {
            return iter.hasNext();
          }

          @Override
          public ReadableContainer next() {
            contIterCount ++;
            return iter.next();
          }

          // Progress is 0 before any next call, 0.1 after the first, and 1 after two or more,
          // whatever the list size.
          public float getProgress() {
            switch (contIterCount) {
            case 0:
              return 0;
            case 1:
              return 0.1f;
            default: return 1;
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

  public static ACSerializable mergeFitRegResults(RecordIterator reducerResultsIter){
    FitRegressionResult finalResult = null;
    // Same fold as merge but fixed to FitRegressionResult; the first result absorbs the rest, and
    // an empty iterator gives null.
    RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResultsIter);
    while(newIterator.hasNext()){
      Record record = newIterator.next();
      FitRegressionResult mapResult = ACSerializationUtils.readObject(FitRegressionResult.class, record);
      if(finalResult == null){
        finalResult = mapResult;
      }else{
        finalResult.merge(mapResult);
      }
    }

    return finalResult;
  }

  /**
   * @param df
   * @param beta
   * @param matVbeta
   * @param settings
   * @param varList
   * @param modelTestStats
   * @return
   */
  public static List<ModelTestIIIStats> computeModelTestIIIStats(int df, double[] beta, DenseSymMatrix matVbeta,
      PPMSettings settings, VarList varList, ModelTestStats modelTestStats){
    List<ModelTestIIIStats> testIII = new ArrayList<ModelTestIIIStats>();
    TestStats pStats = null;
    String testID = "";
    ModelTestIIIStats s = null;
    RegSettings regSetting = new RegSettings();
    regSetting.setDistributionType(DistributionType.NORMAL);
    regSetting.setTestType(TestType.F_TEST);
    regSetting.setInterceptUse(false);
    regSetting.setTransformEffects(false);

    int nIncludedEffects = settings.getInputFieldList().size();

    // One effect per input, plus a leading intercept effect when enabled; indicesForGMatrix holds
    // each effect's first parameter offset in beta and numForGMatrix its width.
    List<ModelEffect> effects = new ArrayList<ModelEffect>(nIncludedEffects);
    List<Integer> indicesForGMatrix = new ArrayList<Integer>();
    List<Integer> numForGMatrix = new ArrayList<Integer>();

    int indexForG = 0;
    if(settings.isIntercept()){
      ModelEffect efa = new ModelEffect();
      efa.addCovariate(0);
      regSetting.addModelEffect(efa);
      effects.add(efa);
      indicesForGMatrix.add(0);
      numForGMatrix.add(1);
      indexForG = 1;
    }

    for (int i = 0; i < nIncludedEffects; i++) {
      Integer varIndex = settings.getInputFieldList().get(i);
      ModelEffect ef = new ModelEffect();
      if (varList.getVar(varIndex).isCategorical()) {
        int nLevels = varList.getVar(varIndex).getEncoder().getNumOfCategories();
        // Effect columns are numbered i+1 whether or not an intercept exists. Parameter offsets
        // advance by the level count, e.g. intercept, a 3-level factor and a covariate give
        // offsets [0, 1, 4] and widths [1, 3, 1].
        ef.addNewFactor(i+1);
        indicesForGMatrix.add(indexForG);
        indexForG += nLevels;
        numForGMatrix.add(nLevels);
      } else {
        ef.addCovariate(i+1);
        indicesForGMatrix.add(indexForG);
        indexForG ++;
        numForGMatrix.add(1);
      }
      regSetting.addModelEffect(ef);
      effects.add(ef);
    }

    List<Double> paramEstim = new ArrayList<Double>(beta.length);
    for(int i=0; i<beta.length;i++){
      paramEstim.add(beta[i]);
    }

    // The same cloned covariance is passed for both matrix arguments.
    DenseSymMatrix covarMatrix = matVbeta.clone();
    ModelEffectTest modelEffectTest = new ModelEffectTest(regSetting, effects, paramEstim,
        indicesForGMatrix, numForGMatrix, EffectAnalysisType.TYPEIII, covarMatrix,
        covarMatrix, null, DistributionType.NORMAL, 2, null, df);
    // When the caller supplies modelTestStats, testModelEffect is skipped and the supplied
    // per-effect stats are reported below.
    if(modelTestStats == null){
      boolean result = modelEffectTest.testModelEffect();
      if(!result){
        throw new ACException("testModelEffect", ACMessages.INTERNAL_ERROR);
      }
    }

    // The first output row is always the whole-model test, labelled "Corrected Model" with an
    // intercept and "Model" without one.
    ModelTestStats modelTestStats_corre = modelEffectTest.getCorrectedModelTestStats(null);
    if(modelTestStats_corre == null){
      throw new ACException("getCorrectedModelTestStats", ACMessages.INTERNAL_ERROR);
    }
    //result from corrected model
    pStats = modelTestStats_corre.getTestStats(0);
    if(settings.isIntercept()){
      testID = "Corrected Model";
    }else{
      testID = "Model";
    }
    s = new ModelTestIIIStats(testID, pStats.getSig(), pStats.getWald(),
        (int)pStats.getDF(), (int)pStats.getDF2());
    testIII.add(s);

    if(modelTestStats == null){
      modelTestStats = modelEffectTest.getTypeIIITestStats();
      if(modelTestStats == null){
        throw new ACException("getTypeIIITestStats", ACMessages.INTERNAL_ERROR);
      }
    }
    for(int eff=0; eff < modelTestStats.getNumberOfTests(); eff++){
      // With an intercept, test 0 is the intercept and test eff maps to input eff-1; without one,
      // tests map one-to-one onto the inputs.
      if(settings.isIntercept()){
        if(eff != 0){
          testID = varList.getVar(settings.getInputFieldList().get(eff - 1)).getName();
        }else{
          testID = "Intercept";
        }
      }else{
        testID = varList.getVar(settings.getInputFieldList().get(eff)).getName();
      }
      pStats = modelTestStats.getTestStats(eff);
      s = new ModelTestIIIStats(testID, pStats.getSig(), pStats.getWald(), (int)pStats.getDF(),
          (int)pStats.getDF2());
      testIII.add(s);
    }
    return testIII;
  }

  public static void checkCorrelation(DenseSymMatrix mat, double max, double min){
    if(mat != null){
      double[] matArr = mat.getMatrix();
      int len = matArr.length;
      // Clamps every stored element in place into [min, max], including the diagonal; a null
      // matrix is left alone.
      for(int i=0; i<len;i++){
        if(matArr[i] > max){
          matArr[i] = max;
        }else if(matArr[i] < min){
          matArr[i] = min;
        }
      }
    }
  }
}
