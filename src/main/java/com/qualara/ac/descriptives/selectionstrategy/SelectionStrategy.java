/*
 * Computes pairwise association statistics for chosen scale and categorical variables as a
 * map-reduce job, then ranks the pairs by an interest score. Mapper and reducer both parse the
 * same parameters and allocate statistic objects only for flagged pairs, in three matrices: scale
 * by scale, categorical by categorical, and scale by categorical. Each mapper updates its
 * statistics from weighted records and emits the matrices under one key. The reducer merges every
 * mapper result into its own matrices, turns each pair's derived statistics into a score, and
 * keeps the top N pairs with their variable names. Row and column positions in every matrix follow
 * the positions in the settings' scale and categorical index lists.
 */
package com.qualara.ac.descriptives.selectionstrategy;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.descriptives.base.DEDenseRectMatrix;
import com.qualara.ac.descriptives.base.DEDenseSymMatrix;
import com.qualara.ac.descriptives.base.DEMatrixFactory;
import com.qualara.ac.descriptives.base.DERecordIterator;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESymMatrix;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.settings.SelectionStrategySettings;
import com.qualara.ac.descriptives.statistics.bivariate.CatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBivStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.InterpolationAlgorithms;

import java.io.DataInput;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The class implements Selection Strategy algorithm
 */
public class SelectionStrategy implements Mapper, Reducer {
  private static Logger log = LogManager.getLogger(SelectionStrategy.class);

  private VarList varList = null; // used to look up variables and their names by index

  // SelectionStrategy settings.
  private SelectionStrategySettings selStrategySettings = new SelectionStrategySettings();

  private int numScaVar = 0; // number of scale variables
  private int numCatVar = 0; // number of categorical variables

  /**
   * Stays null unless setCancelInfo is called; while null, record processing never checks for
   * cancellation.
   */
  private CancelInfo cancelInfo = null;

  // Scale by Scale Bivariate matrix
  private DESymMatrix<MRScaBivStat> scaBivStatMatrix = null;

  // Scale by Cat Bivariate matrix
  private DERectMatrix<MRScaByCatBivStat> scaByCatBivStatMatrix = null;

  // Cat by Cat Bivariate matrix
  private DESymMatrix<MRCatBivStat> catBivStatMatrix = null;

  DEMatrixFactory matrixFactory = new DEMatrixFactory(); // factory for the matrices created in the reducer

  @Override
  public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
    // The shared data is not read. This must run before processRecords, because it sets the
    // variable counts and allocates the matrices that processing updates.
    initialize(parameters, varList);
  }

  @Override
  public void processRecords(RecordIterator recordIterator) {
    // An empty input is an error here rather than an empty result.
    if (!recordIterator.hasNext()) {
      throw new ACException(ACMessages.RECORD_ITERATOR_ERROR);
    }

    // The buffers are allocated once and reused for every record. Each call to next writes the
    // current record into them, so position i in scaValues lines up with row i of the scale
    // matrices.
    double[] scaValues = new double[numScaVar];
    double[] catValues = new double[numCatVar];
    double frqWgtValue = 0d;

    DERecordIterator desRecordIterator = new DERecordIterator(selStrategySettings, varList, recordIterator);
    desRecordIterator.setUseEncodeConst(true);

    while (desRecordIterator.hasNext()) {
      log.trace(desRecordIterator.getProgress() + "has been precessed");
      // Cancellation is checked once per record, so a cancel takes effect before the next record
      // is read.
      if (cancelInfo != null && cancelInfo.isCanceled()) {
        log.debug("Process record canceled.");
        throw new ACException(ACMessages.CANCEL);
      }

      frqWgtValue = desRecordIterator.next(scaValues, catValues);
      if (log.isDebugEnabled()) {
        log.debug(ACUtils.toList(scaValues).toString() + ACUtils.toList(catValues).toString());
      }
      // Records whose weight is below 1 add nothing. A weight of 0.5 is skipped, while 1 or 2.5 is
      // passed on to every update.
      if (frqWgtValue < 1d) {
        continue;
      }
      // Only the strict lower triangle (j < i) is visited, so each unordered pair is updated once
      // and the diagonal never is. Null cells are pairs that were not flagged in the settings.
      if (this.scaBivStatMatrix != null) {
        for (int i = 1; i < this.numScaVar; i++) {
          for (int j = 0; j < i; j++) {
            if (this.scaBivStatMatrix.get(i, j) != null) {
              this.scaBivStatMatrix.get(i, j).update(scaValues[i], scaValues[j], frqWgtValue);
            }
          }
        }
      }

      if (this.catBivStatMatrix != null) {
        for (int i = 1; i < this.numCatVar; i++) {
          for (int j = 0; j < i; j++) {
            if (this.catBivStatMatrix.get(i, j) != null) {
              this.catBivStatMatrix.get(i, j).update(catValues[i], catValues[j], frqWgtValue);
            }
          }
        }
      }

      // The rectangular matrix covers every scale-by-categorical combination. The row is the scale
      // position and the column is the categorical position.
      if (this.scaByCatBivStatMatrix != null) {
        for (int i = 0; i < this.numScaVar; i++) {
          for (int j = 0; j < this.numCatVar; j++) {
            if (this.scaByCatBivStatMatrix.get(i, j) != null) {
              this.scaByCatBivStatMatrix.get(i, j).update(scaValues[i], catValues[j], frqWgtValue);
            }
          }
        }
      }
    }
  }

  @Override
  public Map<String, ACSerializable> getMapperResults() {
    // The result holds references to this mapper's matrices. Any matrix may be null when none of
    // its pairs were flagged.
    SelectionStrategyMapResult mapResult = new SelectionStrategyMapResult();

    mapResult.catBivStatMatrix = this.catBivStatMatrix;
    mapResult.scaBivStatMatrix = this.scaBivStatMatrix;
    mapResult.scaByCatBivStatMatrix = this.scaByCatBivStatMatrix;

    // The reducer reads the records built from this result and deserializes them as
    // SelectionStrategyMapResult.
    return DEUtility.createKeyedResult("mapResultsKey", mapResult);
  }

  @Override
  public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
    // The reducer builds the same empty statistics from the same parameters, so each mapper result
    // has a target of matching shape to merge into.
    initialize(parameters, varList);
  }

  @Override
  public void mergeMapperResults(RecordIterator iterator) {
    // Each record carries one serialized mapper result. Results are merged one at a time, in the
    // order the iterator yields them.
    while (iterator.hasNext()) {
      Record record = iterator.next();
      SelectionStrategyMapResult mapResult = DEUtility.readZipObject(SelectionStrategyMapResult.class, record);

      this.mergeObject(mapResult);
    }

  }

  @Override
  public Map<String, ACSerializable> getReduceResults() {
    // The index lists map a matrix position back to a position in varList, which is how each pair
    // gets its variable names.
    List<Integer> scaIndexList = selStrategySettings.getScaIndexList();
    List<Integer> catIndexList = selStrategySettings.getCatIndexList();

    SelectionStrategyRedResult redResult = new SelectionStrategyRedResult();

    // When the threshold is zero or negative, no pairs are scored and the result's topNPairKeeper
    // is left unset.
    int topN = this.selStrategySettings.getSelectionStrategyThreshold();
    if (topN > 0) {
      // One keeper is shared by all three kinds of pair, so scale, categorical and mixed pairs
      // compete in a single ranking. Each entry is the score paired with the two variable names.
      TopNKeeper<Tuple2<Double, Tuple2<String, String>>> topNKeeper = DEUtility.createTopNKeeper(topN);
      if (this.scaBivStatMatrix != null) {

        for (int i = 1; i < this.numScaVar; i++) {
          for (int j = 0; j < i; j++) {
            if (this.scaBivStatMatrix.get(i, j) != null) {
              double interest = this
                  .calcInterestScore(this.scaBivStatMatrix.get(i, j).getDerivedStatistics());
              Variable var_i = this.varList.getVar(scaIndexList.get(i));
              Variable var_j = this.varList.getVar(scaIndexList.get(j));
              // The name of the row variable comes first. Because i > j, the variable later in the
              // scale list is named first.
              Tuple2<String, String> pair = new Tuple2<>(var_i.getName(), var_j.getName());
              topNKeeper.update(new Tuple2<>(interest, pair));
            }
          }
        }
      }

      if (this.catBivStatMatrix != null) {

        for (int i = 1; i < this.numCatVar; i++) {
          for (int j = 0; j < i; j++) {
            if (this.catBivStatMatrix.get(i, j) != null) {
              double interest = this
                  .calcInterestScore(this.catBivStatMatrix.get(i, j).getDerivedStatistics());
              Variable var_i = this.varList.getVar(catIndexList.get(i));
              Variable var_j = this.varList.getVar(catIndexList.get(j));
              Tuple2<String, String> pair = new Tuple2<>(var_i.getName(), var_j.getName());
              topNKeeper.update(new Tuple2<>(interest, pair));
            }
          }
        }
      }

      if (this.scaByCatBivStatMatrix != null) {

        for (int i = 0; i < this.numScaVar; i++) {
          for (int j = 0; j < this.numCatVar; j++) {
            if (this.scaByCatBivStatMatrix.get(i, j) != null) {
              double interest = this.calcInterestScore(this.scaByCatBivStatMatrix.get(i, j).getDerivedStatistics());

              // Mixed pairs always name the scale variable first and the categorical variable
              // second.
              Variable var_i = this.varList.getVar(scaIndexList.get(i));
              Variable var_j = this.varList.getVar(catIndexList.get(j));
              Tuple2<String, String> pair = new Tuple2<>(var_i.getName(), var_j.getName());
              topNKeeper.update(new Tuple2<>(interest, pair));
            }
          }
        }
      }

      redResult.topNPairKeeper = topNKeeper;
    }

    return DEUtility.createKeyedResult("redResultsKey", redResult);
  }

  /**
   * processRecords reads this field on every record, so a value set during processing is still
   * seen.
   */
  public void setCancelInfo(CancelInfo cancelInfo) {
    this.cancelInfo = cancelInfo;
  }

  public void setMatrixFactory(DEMatrixFactory matrixFactory) {
    // Only initInReducer uses this factory. createStatistics builds dense matrices directly, so
    // the factory has to be set before initInReducer is called to take effect.
    this.matrixFactory = matrixFactory;
  }

  /**
   * Returns the selection strategy settings.
   *
   * @return the settings
   */
  SelectionStrategySettings getSelStrategySettings() {
    // This is the live settings object, so any change to it affects this instance.
    return selStrategySettings;
  }

  /**
   * Initializes variables of MR statistics
   * This method parses the parameters together with the given list of bivariate pairs
   *
   * @param parameters Parmeters given by Algorithm Framework
   * @param varList
   * @param bivPairList List of bivariate pairs
   */
  void initialize(Parameters parameters, VarList varList, List<Tuple2<Integer, Integer>> bivPairList) {
    // parse parmeters with the bivariate pairs
    selStrategySettings.parseParametersInMR(parameters, varList, bivPairList);

    // The counts and varList are assigned before createStatistics, because that method sizes the
    // matrices from the counts and looks up categorical variables in varList.
    this.numScaVar = selStrategySettings.getNumOfScaVars();
    this.numCatVar = selStrategySettings.getNumOfCatVars();
    this.varList = varList;
    this.createStatistics();
  }

  /**
   * Initializes variables of MR statistics
   *
   * @param parameters Parmeters given by Algorithm Framework
   * @param varList
   */
  private void initialize(Parameters parameters, VarList varList) {
    // Parsing fills the settings that the counts, flag matrices and index lists below are read
    // from, so it has to come first.
    this.selStrategySettings.parseParameters(parameters, varList);

    this.numScaVar = this.selStrategySettings.getNumOfScaVars();
    this.numCatVar = this.selStrategySettings.getNumOfCatVars();
    this.varList = varList;

    // This comes last because it depends on numScaVar, numCatVar and varList having already been
    // set above.
    this.createStatistics();
  }

  /**
   * Merges a SelectionStrategyMapResult into the current Selection Strategy
   *
   * @param mapResult the SelectionStrategy map result
   */
  void mergeObject(SelectionStrategyMapResult mapResult) {
    // This instance's matrices are the merge targets. Each call touches a different matrix, so the
    // order of the three merges does not change the outcome.
    DEUtility.mergeSymMatrix(this.scaBivStatMatrix, mapResult.scaBivStatMatrix);
    DEUtility.mergeRectMatrix(this.scaByCatBivStatMatrix, mapResult.scaByCatBivStatMatrix);
    DEUtility.mergeSymMatrix(this.catBivStatMatrix, mapResult.catBivStatMatrix);
  }

  /**
   * init SelectionStrategy in reducer.
   *
   * It uses the information of map output to reset inited matrix size. Only the pairs present in the map output
   * get a statistic, so the inited matrix may be sparse.
   *
   * @param settings the selection strategy settings
   * @param varList
   * @param mapResult
   */
  void initInReducer(SelectionStrategySettings settings, VarList varList, SelectionStrategyMapResult mapResult) {
    // The settings object replaces the current one. The counts taken from it are then overwritten
    // by any matrix dimensions found in the map result. For example, 5 scale variables in the
    // settings but a scale matrix of dimension 3 gives numScaVar 3.
    this.selStrategySettings = settings;
    this.numScaVar = this.selStrategySettings.getNumOfScaVars();
    this.numCatVar = this.selStrategySettings.getNumOfCatVars();
    this.varList = varList;

    if (mapResult.getScaBivStatMatrix() != null) {
      DESymMatrix<MRScaBivStat> mapBivMatrix = mapResult.getScaBivStatMatrix();
      this.numScaVar = mapBivMatrix.getDim();
      // The matrix comes from matrixFactory, unlike createStatistics, which builds a dense matrix
      // directly.
      this.scaBivStatMatrix = this.matrixFactory.createSymMatrix();
      this.scaBivStatMatrix.init(this.numScaVar);
      // Starting at i = 0 sets the same cells as starting at 1, because the inner loop is empty
      // when i is 0.
      for (int i = 0; i < this.numScaVar; i++) {
        for (int j = 0; j < i; j++) {
          // Only cells that hold a statistic in the map output get a fresh, empty statistic. The
          // values themselves are added later by merging.
          if (mapBivMatrix.get(i, j) != null) {
            scaBivStatMatrix.set(i, j, new MRScaBivStat());
          }
        }
      }
    }

    if (mapResult.getCatBivStatMatrix() != null) {
      DESymMatrix<MRCatBivStat> mapBivMatrix = mapResult.getCatBivStatMatrix();
      this.numCatVar = mapBivMatrix.getDim();
      this.catBivStatMatrix = this.matrixFactory.createSymMatrix();
      this.catBivStatMatrix.init(this.numCatVar);
      for (int i = 1; i < this.numCatVar; i++) {
        // The row variable is looked up once per row. The categorical index list must have at
        // least numCatVar entries, or get throws.
        Variable varA = this.varList.getVar(this.selStrategySettings.getCatIndexList().get(i));
        for (int j = 0; j < i; j++) {
          if (mapBivMatrix.get(i, j) != null) {
            Variable varB = this.varList.getVar(this.selStrategySettings.getCatIndexList().get(j));
            this.catBivStatMatrix.set(i, j, new MRCatBivStat(varA, varB));
          }
        }
      }
    }

    if (mapResult.getScaByCatBivStatMatrix() != null) {
      DERectMatrix<MRScaByCatBivStat> mapBivMatrix = mapResult.getScaByCatBivStatMatrix();
      // These dimensions override both counts again. If the map result also has symmetric matrices
      // whose dimensions differ from these, the values set here are the ones that remain.
      this.numScaVar = mapBivMatrix.getNumRows();
      this.numCatVar = mapBivMatrix.getNumCols();
      this.scaByCatBivStatMatrix = this.matrixFactory.createRectMatrix();
      this.scaByCatBivStatMatrix.init(this.numScaVar, this.numCatVar);
      for (int i = 0; i < this.numScaVar; i++) {
        for (int j = 0; j < this.numCatVar; j++) {
          Variable catVar = this.varList.getVar(this.selStrategySettings.getCatIndexList().get(j));
          if (mapBivMatrix.get(i, j) != null) {
            // The constructor arguments match those in createStatistics, so statistics built here
            // and in the mappers have the same setup when they are merged.
            this.scaByCatBivStatMatrix.set(i, j, new MRScaByCatBivStat(catVar, 3d));
          }

        }

      }

    }
  }

  /**
   * Create statistics needed by the algorithm
   */
  private void createStatistics() {

    // A kind of matrix is allocated only when its flag matrix holds at least one true value.
    // Otherwise the field is set to null, and the loops in processRecords and getReduceResults
    // skip that kind.
    DESymMatrix<Boolean> scaBivFlagMatrix = this.selStrategySettings.getScaBivFlagMatrix();
    if (DEUtility.hasTrueValue(scaBivFlagMatrix)) {
      this.scaBivStatMatrix = new DEDenseSymMatrix<>();
      this.scaBivStatMatrix.init(this.numScaVar);
      for (int i = 1; i < this.numScaVar; i++) {
        for (int j = 0; j < i; j++) {
          // Only flagged cells get a statistic; unflagged cells are not set. Every later loop
          // checks cells for null before using them.
          if (scaBivFlagMatrix.get(i, j)) {
            scaBivStatMatrix.set(i, j, new MRScaBivStat());
          }
        }
      }
    } else {
      this.scaBivStatMatrix = null;
    }

    DESymMatrix<Boolean> catBivFlagMatrix = this.selStrategySettings.getCatBivFlagMatrix();
    if (DEUtility.hasTrueValue(catBivFlagMatrix)) {
      this.catBivStatMatrix = new DEDenseSymMatrix<>();
      this.catBivStatMatrix.init(this.numCatVar);
      for (int i = 1; i < this.numCatVar; i++) {
        Variable varA = this.varList.getVar(this.selStrategySettings.getCatIndexList().get(i));
        for (int j = 0; j < i; j++) {
          if (catBivFlagMatrix.get(i, j)) {
            Variable varB = this.varList.getVar(this.selStrategySettings.getCatIndexList().get(j));
            catBivStatMatrix.set(i, j, new MRCatBivStat(varA, varB));
          }
        }
      }
    } else {
      this.catBivStatMatrix = null;
    }

    DERectMatrix<Boolean> scaByCatFlagMatrix = this.selStrategySettings.getScaByCatFlagMatrix();
    if (DEUtility.hasTrueValue(scaByCatFlagMatrix)) {
      this.scaByCatBivStatMatrix = new DEDenseRectMatrix<>();
      this.scaByCatBivStatMatrix.init(this.numScaVar, this.numCatVar);
      for (int i = 0; i < this.numScaVar; i++) {
        for (int j = 0; j < this.numCatVar; j++) {
          // The categorical variable is looked up for every cell, flagged or not. This needs the
          // index list to cover every column.
          Variable catVar = this.varList.getVar(this.selStrategySettings.getCatIndexList().get(j));
          if (scaByCatFlagMatrix.get(i, j)) {
            this.scaByCatBivStatMatrix.set(i, j, new MRScaByCatBivStat(catVar, 3d));
          }

        }

      }

    } else {
      this.scaByCatBivStatMatrix = null;
    }
  }

  /**
   * Calculates an interest score by the given SCA BIV STAT
   *
   * @param devStat a SCA BIV STAT object which contains the statistics of the pair of scale variables
   * @return the interest score between the pair of scale variables, which is missing if the devStat is null, or if
   * the pearsonR is missing, or if the p-value of the Fisher transformation test is missing or not below the
   * significance level.
   */
  protected double calcInterestScore(ScaBivStat devStat) {
    // The score stays missing unless the correlation and the Fisher test are both present and the
    // p-value is strictly below the significance level. For example, r = 0.5 gives an effect size
    // of 0.25; with p = 0.01 and a level of 0.05 it is interpolated, but p = 0.05 stays missing.
    double interest = MissingValue.getMissing();
    if (devStat != null) {
      double pearsonR = devStat.getPearsonR();
      if (!MissingValue.isMissing(pearsonR) && devStat.getFisherTransT() != null) {
        double effectSize = pearsonR * pearsonR;
        double pvalue = devStat.getFisherTransT().getpValue();
        double siglevel = this.selStrategySettings.getSigLevel();

        if (!MissingValue.isMissing(pvalue) && pvalue < siglevel) {
          // The effect size is mapped through a monotone cubic curve defined by the two
          // scale-association sequences in the settings.
          interest = InterpolationAlgorithms.monotoneCubicInterpolation(
              this.selStrategySettings.getBiContAssociationST(),
              this.selStrategySettings.getBiContAssociationIT(), effectSize);
        }
      }
    }

    return interest;
  }

  /**
   * Calculates an interest score by the given CAT BIV STAT
   *
   * @param devStat a CAT BIV STAT object which contains the statistics of the pair of categorical variables
   * @return the interest score of the pair of categorical variables, or missing
   */
  protected double calcInterestScore(CatBivStat devStat) {
    double interest = MissingValue.getMissing();
    if (devStat != null) {
      double cramerV = devStat.getCramerV();
      if (!MissingValue.isMissing(cramerV) && devStat.getPearsonChiTest() != null) {
        // Cramér's V is used as the effect size without squaring, unlike the other two scores. For
        // example, V = 0.3 is interpolated as 0.3.
        double effectSize = cramerV;
        double pvalue = devStat.getPearsonChiTest().getpValue();
        double siglevel = this.selStrategySettings.getSigLevel();
        // The p-value comes from the Pearson chi-square test and is compared strictly against the
        // same significance level used for the other pair kinds.
        if (!MissingValue.isMissing(pvalue) && pvalue < siglevel) {
          interest = InterpolationAlgorithms.monotoneCubicInterpolation(
              this.selStrategySettings.getBiCateAssociationST(),
              this.selStrategySettings.getBiCateAssociationIT(), effectSize);
        }
      }
    }

    return interest;
  }

  /**
   * Calculates an interest score by the given SCA BY CAT BIV STAT
   *
   * @param devStat a SCA BY CAT STAT object which contains the statistics of the pair of one scale variable and
   * one categorical variable
   * @return the interest score of the pair of SCA BY CAT, or missing
   */
  protected double calcInterestScore(ScaByCatBivStat devStat) {
    double interest = MissingValue.getMissing();
    if (devStat != null) {
      double eta = devStat.getEta();
      if (!MissingValue.isMissing(eta) && devStat.getOneWayFtest() != null) {
        // Eta is squared to get the effect size. For example, eta = 0.4 is interpolated as 0.16,
        // provided the one-way F test's p-value is below the significance level.
        double effectSize = eta * eta;
        double pvalue = devStat.getOneWayFtest().getpValue();
        double siglevel = this.selStrategySettings.getSigLevel();

        if (!MissingValue.isMissing(pvalue) && pvalue < siglevel) {
          // The mixed-association sequences in the settings define the curve for
          // scale-by-categorical pairs, so each kind of pair is scored on its own curve before all
          // pairs are ranked together.
          interest = InterpolationAlgorithms.monotoneCubicInterpolation(
              this.selStrategySettings.getBiMixedAssociationST(),
              this.selStrategySettings.getBiMixedAssociationIT(), effectSize);
        }
      }
    }

    return interest;
  }

}
