/*
 * Reads a PMML GeneralRegressionModel element from a StAX XMLStreamReader and builds the matching
 * model subclass for scoring. parseModel first reads the element's attributes, which pick the
 * concrete model (multinomial logistic, ordinal, general linear, generalized linear, regression or
 * Cox) and set link, distribution, offset, trials and Cox variables. It then walks the child
 * elements up to the closing tag. ParameterList fills a parameter-name-to-index map that PPMatrix,
 * PCovMatrix and ParamMatrix parsing index into, so it must come first in the document. Cox
 * baseline hazard cells are kept sorted by time.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.generalregression.BaseCumHazardTables;
import com.qualara.ac.acpmml.model.generalregression.BaselineStratum;
import com.qualara.ac.acpmml.model.generalregression.CoxRegressionModel;
import com.qualara.ac.acpmml.model.generalregression.GeneralLinearModel;
import com.qualara.ac.acpmml.model.generalregression.GeneralRegressionModel;
import com.qualara.ac.acpmml.model.generalregression.GeneralRegressionModelType;
import com.qualara.ac.acpmml.model.generalregression.GeneralizedLinearModel;
import com.qualara.ac.acpmml.model.generalregression.MultinomialLogisticModel;
import com.qualara.ac.acpmml.model.generalregression.OrdinalMultinomialModel;
import com.qualara.ac.acpmml.model.generalregression.RegressionModel;
import com.qualara.ac.acpmml.model.generalregression.XBasisRow;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The instance fields carry state from one element handler to the next within a single parse:
 * model is created while the attributes are read, and regParams and param2PredictorMap are filled
 * during PPMatrix parsing and read again when a generalized linear ParamMatrix is filtered. The
 * static maps are filled once in the static block and are only read after that.
 */
public class GeneralRegressionModelTranslator extends PMMLTranslator {
  private final static Logger log = LogManager.getLogger(GeneralRegressionModelTranslator.class);
  /**
   * Lookups in these tables return null for a name that is not a key. Callers on the attribute
   * path treat null as an unsupported value and throw. The extension path maps null to UNKNOWN
   * instead.
   */
  private static Map<String, LinkFunctionType> linkFuncMapper = new HashMap<>();
  private static Map<String, LinkFunctionType> cumulativeLinkFuncMapper = new HashMap<>();
  private static Map<String, DistributionType> distributionMapper = new HashMap<>();
  private static HashMap<String, LinkFunctionType> spssLinkToDMGLinkMap = new HashMap<>();

  /**
   * Allocated only when a PPMatrix is parsed and the model has no factors. It holds one
   * RegrParameter per ParameterList index, so regParams[i] belongs to the parameter whose
   * nameToIndexMap value is i.
   */
  private RegrParameter[] regParams = null;
  /**
   * Filled by the covariates-only parsePPMatrix call. It is later looked up by parameter name, and
   * the result is compared with predictor names to find which predictor each surviving parameter
   * uses.
   */
  private Map<String, String> param2PredictorMap = new HashMap<>();
  /**
   * Stays null until handleAttributes picks a subclass from the modelType attribute. parseModel
   * returns this same object after the child elements have filled it in.
   */
  protected GeneralRegressionModel model = null;

  /*
   * handles one PCovCell of the parameter covariance matrix for a multinomialLogistic model
   */
  private static void handlePCovCell(int pRowIndex, int pColIndex, String tRow, String tCol, double value,
      MultinomialLogisticModel model) {
    // The covariance matrix is laid out in one block per target category, each block paramCount
    // wide. A cell's row is the target code times paramCount plus the parameter index. For
    // example, with paramCount 3, a tRow that encodes to 2 and a pRow at index 1 go to row 2*3+1 =
    // 7.
    int paramCount = model.getParameterCount();
    Variable target = model.getTarget();
    Encoder targetEncoder = target.getEncoder();
    DenseSymMatrix PCovMatrix = model.getPCovMatrix();
    double tRowIndex = -1d;
    double tColIndex = -1d;

    // With a value list the target codes are looked up with encodeConst, and otherwise with
    // encode. In both cases a missing code rejects the cell below, so tRow and tCol must name
    // known target categories.
    if (targetEncoder.hasValueList()) {// old situation for PV for nominal;
      tRowIndex = targetEncoder.encodeConst(target.toDataVal(tRow));
      tColIndex = targetEncoder.encodeConst(target.toDataVal(tCol));
    } else {// new situation for upgrade PV for nominal; Need to createcode if target is categorical; other,use
            // numeric encoder
      tRowIndex = targetEncoder.encode(target.toDataVal(tRow));
      tColIndex = targetEncoder.encode(target.toDataVal(tCol));
    }

    if (!MissingValue.isMissing(tRowIndex) && !MissingValue.isMissing(tColIndex)) {
      // The double codes are cast to int before the multiplication. The matrix was sized in
      // parsePCovMatrix to parameter count times category count, so any code below the category
      // count yields an index inside the matrix.
      int row = ((int) tRowIndex * paramCount) + pRowIndex;
      int col = ((int) tColIndex * paramCount) + pColIndex;
      PCovMatrix.setElem(row, col, value);
    } else {
      log.error("score parse: ordinalMultinomial Model, but in PCovCell tRow or tCol is invalid.");
      throw new ACException(Messages.INVALID_P_COV_CELL);
    }
  }

  /**
   * Ordinal covariance indices place the target thresholds, addressed by their target codes,
   * before the parameters. A parameter index p moves to p + categoryCount - 2 whenever no target
   * value names it. For example, with 4 target categories and a pRow at index 3 and no tRow, the
   * row is 3 + 4 - 2 = 5. parsePCovMatrix sizes the matrix as parameters plus categories, so every
   * such index stays in range.
   */
  private static void handlePCovCell(int pRowIndex, int pColIndex, String tRow, String tCol, double value,
      OrdinalMultinomialModel model) {
    DenseSymMatrix PCovMatrix = model.getPCovMatrix();
    int countOfTargetCategory = model.getTargetCategoryCount();
    Variable target = model.getTarget();
    Encoder targetEncoder = target.getEncoder();
    int row = 0;
    int col = 0;
    double tRowIndex = -1.0;
    double tColIndex = -1.0;
    DataVal dvTRow = null;
    DataVal dvTCol = null;

    // a tRow is only allowed together with the intercept pRow
    if (null != tRow && 0 != pRowIndex) {
      log.error(
          "Score parse: Both pRow and tRow are presented in PCovCell for ordinalMultinomial mode, but prow is not Itercept.");
      throw new ACException(Messages.PROW_NOT_INTERCEPT_FOR_ORDINAL_MULTINOMIAL_MODEL);
    }

    // 1. tRow and tCol is null
    if (null == tRow && null == tCol) {
      row = pRowIndex + countOfTargetCategory - 2;
      col = pColIndex + countOfTargetCategory - 2;
    }
    // 2, tRow and tCol is not null
    else if (null != tRow && null != tCol) {
      dvTRow = target.toDataVal(tRow);
      dvTCol = target.toDataVal(tCol);

      if (targetEncoder.hasValueList()) {
        tRowIndex = targetEncoder.encodeConst(dvTRow);
        tColIndex = targetEncoder.encode(dvTCol);
      } else {
        tRowIndex = targetEncoder.encode(dvTRow);
        tColIndex = targetEncoder.encode(dvTCol);
      }

      // A target value that does not encode gives a missing code, and the cell is rejected rather
      // than written at a cast NaN index.
      if (MissingValue.isMissing(tRowIndex) || MissingValue.isMissing(tColIndex)) {
        log.error("score parse: ordinalMultinomial Model, but in PCovCell tRow or tCol is invalid.");
        throw new ACException(Messages.INVALID_P_COV_CELL);
      }

      row = (int) tRowIndex;
      col = (int) tColIndex;
    }
    // 3, tRow is not null but tCol=null
    else if (null != tRow) {
      dvTRow = target.toDataVal(tRow);

      tRowIndex = targetEncoder.encodeConst(dvTRow);

      row = (int) tRowIndex;
      col = pColIndex + countOfTargetCategory - 2;
    }
    // 4, tRow is null but tCol is not null
    else {
      row = pRowIndex + countOfTargetCategory - 2;

      dvTCol = target.toDataVal(tCol);

      tColIndex = targetEncoder.encode(dvTCol);

      col = (int) tColIndex;

    }
    PCovMatrix.setElem(row, col, value);
  }

  /**
   * General linear models have a single covariance block indexed by parameter alone, so any target
   * attribute on a cell is treated as invalid PMML.
   */
  private static void handlePCovCell(int pRowIndex, int pColIndex, String tRow, String tCol, double value,
      GeneralLinearModel model) {
    DenseSymMatrix PCovMatrix;
    if (null == tRow && null == tCol) {
      PCovMatrix = model.getPCovMatrix();
      PCovMatrix.setElem(pRowIndex, pColIndex, value);
    } else {
      log.error("score parse: generalLinear Model, but in PCovCell tRow or tCol is presented.");
      throw new ACException(Messages.INVALID_P_COV_CELL);
    }
  }

  /**
   * Generalized linear cells are stored by parameter index only. A tRow or tCol on the cell is
   * ignored, not rejected as it is for general linear models.
   */
  private static void handlePCovCell(int pRowIndex, int pColIndex, String tRow, String tCol, double value,
      GeneralizedLinearModel model) {
    DenseSymMatrix PCovMatrix = model.getPCovMatrix();
    PCovMatrix.setElem(pRowIndex, pColIndex, value);
  }

  /**
   * Regression cells, like generalized linear ones, ignore any target attributes and use the
   * parameter indices as matrix coordinates.
   */
  private static void handlePCovCell(int pRowIndex, int pColIndex, String tRow, String tCol, double value,
      RegressionModel model) {
    DenseSymMatrix PCovMatrix = model.getPCovMatrix();
    PCovMatrix.setElem(pRowIndex, pColIndex, value);
  }

  /**
   * Sizes a symmetric covariance matrix from the ParameterList count and attaches it to the model
   * before any cell is read, because the per-type handlers fetch it back from the model.
   * Multinomial logistic needs params × categories rows, and ordinal needs params + categories
   * rows. For example, 5 parameters and 3 categories give 15 and 8 rows. Other types use the
   * parameter count alone. Reading stops at the closing PCovMatrix tag, and Extension children are
   * skipped.
   */
  public static void parsePCovMatrix(XMLStreamReader xmlReader, GeneralRegressionModel model,
      HashMap<String, Integer> nameToIndexMap) {
    Variable target = model.getTarget();
    Encoder targetEncoder = target.getEncoder();
    GeneralRegressionModelType modelType = model.getModelType();

    int rowCount = nameToIndexMap.size();
    int numberOfCategories;
    if (GeneralRegressionModelType.multinomialLogistic == modelType) {
      // for multi-logistic regression
      // PCovMatrix has rowCount = numberOfParams * (numberOfCategories);
      numberOfCategories = targetEncoder.getNumOfCategories();
      // One full parameter block per target category, matching the target-code × paramCount +
      // parameter layout used by the multinomial handler.
      rowCount = rowCount * numberOfCategories;
    } else if (GeneralRegressionModelType.ordinalMultinomial == modelType) {
      // for ordinal regression
      // PCovMatrix has rowCount = numberOfParams + numberOfCategories;
      numberOfCategories = targetEncoder.getNumOfCategories();
      // Room for the threshold indices placed ahead of the shifted parameter indices by the
      // ordinal handler.
      rowCount = rowCount + numberOfCategories;
    }

    // create symmetric matrix
    DenseSymMatrix PCovMatrix = new DenseSymMatrix(rowCount);
    // Setting the matrix first means it replaces any matrix from an earlier PCovMatrix element,
    // even when the new element holds no cells.
    model.setPCovMatrix(PCovMatrix);

    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("PCovMatrix"))) {
          return;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("Extension")) {
            XMLHelper.skipTag(xmlReader, tag);
          } else if (tag.equals("PCovCell")) {
            // value, pRow and pCol are required, while tRow and tCol are optional and stay null
            // when absent. Each handler decides whether a target attribute is allowed.
            double value = getDoubleAttributeForced(xmlReader, "value");
            String pRow = getAttributeForced(xmlReader, "pRow");
            String pCol = getAttributeForced(xmlReader, "pCol");
            String tRow = getAttribute(xmlReader, "tRow");
            String tCol = getAttribute(xmlReader, "tCol");

            // get pRow and pCol indexes
            int pRowIndex = nameToIndexMap.get(pRow);
            // pRow and pCol must be parameter names from the ParameterList. An unknown name gives
            // null, and unboxing it into an int throws NullPointerException, which the
            // XMLStreamException catch below does not handle.
            int pColIndex = nameToIndexMap.get(pCol);

            // deal according to model type
            switch (modelType) {
              // Each model type has its own handlePCovCell overload. CoxRegression reaches the
              // default branch, so its cells are read but never stored.
              case multinomialLogistic:
                handlePCovCell(pRowIndex, pColIndex, tRow, tCol, value, (MultinomialLogisticModel) model);
                break;
              case ordinalMultinomial: {
                handlePCovCell(pRowIndex, pColIndex, tRow, tCol, value, (OrdinalMultinomialModel) model);
                break;
              }
              case generalLinear:
                handlePCovCell(pRowIndex, pColIndex, tRow, tCol, value, (GeneralLinearModel) model);
                break;
              case generalizedLinear:
                handlePCovCell(pRowIndex, pColIndex, tRow, tCol, value, (GeneralizedLinearModel) model);
                break;
              case regression:
                handlePCovCell(pRowIndex, pColIndex, tRow, tCol, value, (RegressionModel) model);
                break;
              default:
                break;
            } // end-of-switch
          } // end-of-else-if
        } // end-of-if
      }
    } catch (XMLStreamException e) {
      // Every XML stream failure in this loop is logged and rethrown as an ACException carrying
      // the PMML parse-error message.
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  /**
   * The order of the two calls matters: handleAttributes creates the model object that
   * handleElements then fills from the child elements. The returned model is the one in the
   * instance field.
   */
  @Override
  public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
    handleAttributes(xmlReader, parent);
    handleElements(xmlReader);

    return model;
  }

  /**
   * Reads the GeneralRegressionModel attributes in a fixed order. The model object is created from
   * modelType and modelName before anything is stored on it. The settings that follow depend on
   * values set earlier: linkParameter checks the link type, and the final consistency checks use
   * the type after a generalLinear or generalizedLinear model has been turned into generalized
   * linear or Cox. Any invalid or missing required value throws ACException at once.
   */
  private void handleAttributes(XMLStreamReader xmlReader, ScoreModel parent) {
    int targetVariableIndex;
    String strTargetVariableName;
    VarList varList = parent.getVarList();

    // 1,targetVariableName -- optional attribute, required for versions 2.1 and earlier
    strTargetVariableName = getAttribute(xmlReader, "targetVariableName");
    // The target name is only checked against the parent's data dictionary here; the index itself
    // is not kept, since the target comes from the mining schema later.
    if (null != strTargetVariableName) {
      targetVariableIndex = varList.indexOf(strTargetVariableName);
      if (-1 == targetVariableIndex) {
        log.error("score parse: targetVariableName is not in the data dictionary.");
        throw new ACException(Messages.INVALID_TARGET_VARIABLE_NAME);
      }
    } else {// null == strTargetVariableName
      String ver = parent.getVersion();
      // Only the exact strings 2.1, 2.0 and 1.1 require targetVariableName. Any other version
      // string accepts its absence.
      if (ver.equals("2.1") || ver.equals("2.0") || ver.equals("1.1")) {
        log.error("score parse: targetVariableName is not presented in version:" + ver);
        throw new ACException(Messages.TARGET_VARIABLE_NAME_NOT_PRESENTED);
      }
    }

    // 2, modelType--string -- required attribute
    String strModelType = getAttribute(xmlReader, "modelType");

    // 3, modelName--string -- optional attribute
    String strModelName = getAttribute(xmlReader, "modelName");

    // An unknown or unsupported modelType string maps to null and is rejected, so the switch below
    // only sees known types.
    GeneralRegressionModelType modelType = GeneralRegressionModelType.fromString(strModelType);

    if (null == modelType) {
      log.error("Score parse: Model(" + strModelType + ") is nor supported!");
      throw new ACException(Messages.NOT_SUPPORTED_MODEL_TYPE);
    }

    // The PMML version is parsed as a double so it can be compared with 3.0 when modelName is
    // allowed to change the model class.
    double version = Double.valueOf(parent.getVersion());

    // For a generalLinear type with version above 3.0, modelName decides the class. COXREG or
    // CSCOX in any letter case gives a Cox model, and GZLM, GEE or GLMM, matched with exact case,
    // give a generalized linear model. For example, version 4.1 with modelName gzlm stays a
    // general linear model, because the generalized-linear names are compared case-sensitively.
    switch (modelType) {
      case multinomialLogistic:
        model = new MultinomialLogisticModel(parent);
        model.setModelType(GeneralRegressionModelType.multinomialLogistic);
        break;
      case ordinalMultinomial:
        model = new OrdinalMultinomialModel(parent);
        model.setModelType(GeneralRegressionModelType.ordinalMultinomial);
        break;
      case generalLinear:

        if ((version > 3.0) && (null != strModelName)
            && ((strModelName.equalsIgnoreCase("COXREG") || strModelName.equalsIgnoreCase("CSCOX")))) {
          model = new CoxRegressionModel(parent);
          model.setModelType(GeneralRegressionModelType.CoxRegression);
        } else if ((version > 3.0) && (null != strModelName)
            && ((strModelName.equals("GZLM") || strModelName.equals("GEE") || (strModelName.equals("GLMM"))))) {
          model = new GeneralizedLinearModel(parent);
          model.setModelType(GeneralRegressionModelType.generalizedLinear);
        } else {
          model = new GeneralLinearModel(parent);
          model.setModelType(GeneralRegressionModelType.generalLinear);
        }
        break;
      case generalizedLinear:
        // A generalizedLinear type only becomes Cox when modelName is exactly COXREG
        // (case-sensitive) and the version is above 3.0.
        if ((version > 3.0) && (null != strModelName) && (strModelName.equals("COXREG"))) {
          model = new CoxRegressionModel(parent);
          model.setModelType(GeneralRegressionModelType.CoxRegression);
        } else {
          model = new GeneralizedLinearModel(parent);
          model.setModelType(GeneralRegressionModelType.generalizedLinear);
        }
        break;
      case regression:
        model = new RegressionModel(parent);
        model.setModelType(GeneralRegressionModelType.regression);
        break;
      case CoxRegression:
        model = new CoxRegressionModel(parent);
        model.setModelType(GeneralRegressionModelType.CoxRegression);
        break;
      default:
        break;
    }
    // From here on, variable names are resolved against the created model's own VarList rather
    // than the parent's.
    varList = model.getVarList();

    // 4, handle the common model attributes
    handleModelAttributes(xmlReader, model);

    // This test uses the parsed modelType attribute, not the model's possibly changed type. For
    // ordinal models named GZLM or GLMM the sign flag is set to false, and the ordinal ParamMatrix
    // handler then negates every non-intercept beta.
    if (GeneralRegressionModelType.ordinalMultinomial == modelType) {
      String name = model.getModelName();
      if ("GZLM".equals(name) || "GLMM".equals(name)) {
        OrdinalMultinomialModel orModel = ((OrdinalMultinomialModel) model);
        orModel.setOrdinalSignChanged(false);
      }
    }

    // 5, targetReferenceCategory--string -- optional attribute
    String strCategory = getAttribute(xmlReader, "targetReferenceCategory");
    // The reference category is stored as the raw string, or null when the attribute is absent.
    model.setTargetReferenceStr(strCategory);

    // 6, cumulativeLink--string -- optional attribute
    String cumulativeLink = getAttribute(xmlReader, "cumulativeLink");
    // The cumulative link is looked up in its own table. For example, cloglog becomes
    // CUMUL_COMPL_LOG_LOG here, while the same name as linkFunction maps to COMPL_LOG_LOG. An
    // unknown name throws.
    if (null != cumulativeLink) {
      LinkFunctionType cumulativeLinkFuncType = toACRegressCumulativeLinkFuncType(cumulativeLink);
      if (null == cumulativeLinkFuncType) {
        log.error("Score parse: cumulativeLink(" + cumulativeLinkFuncType + ") is not supported!");
        throw new ACException(Messages.NOT_SUPPORTED_CUMULATIVE_FUNC);
      }
      model.setCumulativeLinkFunctonType(cumulativeLinkFuncType);
    }

    // 7, linkFunction-- link function name (i.e. log, logc) -- optional attribute
    String linkFunction = getAttribute(xmlReader, "linkFunction");
    // A link function is optional except when the modelType attribute is generalizedLinear. An
    // unknown name is always rejected.
    if (null != linkFunction) {
      LinkFunctionType linkFuncType = toACRegressLinkFuncType(linkFunction);
      if (null == linkFuncType) {
        log.error("Score parse: linkfunction(" + linkFuncType + ") is not supported!");
        throw new ACException(Messages.NOT_SUPPORTED_LINK_FUNC);
      }
      model.setLinkFuncType(linkFuncType);
    } else {
      if (GeneralRegressionModelType.generalizedLinear == modelType) {
        log.error("Score parse: link function is not presented for generalizedLinear Model!");
        throw new ACException(Messages.MISSING_LINK_FUNC_FOR_GENERALIZED_LINEAR);
      }
    }

    // 8, linkParameter-- numberic -- optional attribute
    String linkParameter = getAttribute(xmlReader, "linkParameter");
    // This runs after linkFunction, so getLinkFuncType already holds the parsed link. The power
    // and oddspower links cannot be used without a linkParameter.
    if (null == linkParameter) {
      LinkFunctionType linkFunc = model.getLinkFuncType();
      if (LinkFunctionType.ODDS_POWER == linkFunc || LinkFunctionType.POWER == linkFunc) {
        log.error("Score parse: missing linkParameter!");
        throw new ACException(Messages.MISSING_LINK_PARAMETER);
      }
    } else {
      model.setLinkParameter(Double.valueOf(linkParameter));
    }

    // 9, trialsVariable -- optional attribute refers to a data field
    String trialsVariable = getAttribute(xmlReader, "trialsVariable");
    // The trials variable is first stored as an index into the model's VarList. After the
    // MiningSchema has been read, handleElements converts it to a predictor index for generalized
    // linear models.
    if (null != trialsVariable) {
      int index = varList.indexOf(trialsVariable);
      if (-1 == index) {
        log.error("Score parse: invalid trialsVariable!");
        throw new ACException(Messages.INVALID_TRIALS_VARIABLE);
      } else {
        model.setTrialsVariableIndex(index);
        model.setUseTrialsVariable(true);
      }
    }

    // 10, trialsValue -- optional attribute which represents a constant
    String trialsValue = getAttribute(xmlReader, "trialsValue");
    // Integer.valueOf accepts only whole numbers, so a trialsValue such as 2.5 fails with
    // NumberFormatException. The trialsValue extension, by contrast, parses a double and truncates
    // it.
    if (null != trialsValue) {
      model.setTrialsValue(Integer.valueOf(trialsValue));
      model.setUseTrialsValue(true);
    }

    // 11, distribution -- optional, only used for generalizedLinear models
    String distribution = getAttribute(xmlReader, "distribution");
    // The distribution only applies when the model's type, after any change made by the modelName,
    // is generalized linear. For other types the attribute is read and ignored.
    if (null != distribution && GeneralRegressionModelType.generalizedLinear == model.getModelType()) {
      DistributionType disType = toACRegressDistributionType(distribution);
      if (null == disType) {
        // null if the distribution name is not supported
        log.error("Score parse: missing distribution for generalizedLinear model!");
        throw new ACException(Messages.INVALID_DISTRIBUTION_FOR_GENERALIZED_LINEAR_MODEL);
      } else {
        model.setDistributionType(disType);
      }
    }

    // 12, distParameter -- optional
    String distParameter = getAttribute(xmlReader, "distParameter");
    // distParameter is stored for any model type, unlike distribution. The negative binomial check
    // below relies on it.
    if (null != distParameter) {
      model.setDistributionParameter(Double.valueOf(distParameter));
    }

    // 13, offsetVariable-- optional attribure
    String offsetVariable = getAttribute(xmlReader, "offsetVariable");
    // Same lookup and index convention as trialsVariable: a VarList index now, converted to a
    // predictor index after the MiningSchema for generalized linear models.
    if (null != offsetVariable) {

      int index = varList.indexOf(offsetVariable);
      if (-1 == index) {
        log.error("Score parse: invalid offsetVariable!");
        throw new ACException(Messages.INVALID_OFFSET_VARIABLE);
      } else {
        model.setOffsetVariableIndex(index);
        model.setUseOffsetVariable(true);
      }
    }

    // 14, offsetValue
    String offsetValue = getAttribute(xmlReader, "offsetValue");
    if (null != offsetValue) {
      model.setOffsetValue(Double.valueOf(offsetValue));
      model.setUseOffsetValue(true);
    }

    // 14_1, only one of offsetVariable and offsetValue may be used
    if (model.isUseOffsetVariable() && model.isUseOffsetVal()) {
      // An offset can come from a field or from a constant, not both; having both attributes is
      // rejected.
      throw new ACException(Messages.ONLY_ON_OFFSETVAR_OFFSETVAL);
    }

    // 15, modelDF-- floting number
    String modelDF = getAttribute(xmlReader, "modelDF");
    if (null != modelDF) {
      model.setModelDF(Double.valueOf(modelDF));
    }

    // 16, Cox regression variables, looked up in the data dictionary first, then in the transformations
    if (GeneralRegressionModelType.CoxRegression == modelType) {
      // Each Cox variable is looked up first in the VarList and then in the transformations. The
      // matching boolean records which list the stored index points into, and tag is reset after
      // each variable so one lookup cannot mark the next as transformed.
      CoxRegressionModel coxModel = (CoxRegressionModel) model;
      Transformations trans = model.getTransformations();
      int index = 0;
      boolean tag = false;
      // endTimeVariable
      String endTimeVaraibleStr = getAttributeForced(xmlReader, "endTimeVariable");
      // endTimeVariable is required, and a name missing from both lists throws with that name.
      index = varList.indexOf(endTimeVaraibleStr);
      if (0 > index) {
        index = trans.indexOf(endTimeVaraibleStr);
        if (0 > index) {
          throw new ACException(Messages.INVALID_ENDTIME_VARIABLE, endTimeVaraibleStr);
        } else {
          tag = true;
        }
      }
      coxModel.setEndTimeVariableIndex(index);
      coxModel.setEndTimeVariableIndexTransformed(tag);
      tag = false;

      // startTimeVariable-- optional
      String startTimeVariableStr = getAttribute(xmlReader, "startTimeVariable");
      // The optional Cox variables (startTime, subjectID, baselineStrata) are only resolved and
      // stored when the attribute is present.
      if (null != startTimeVariableStr) {
        index = varList.indexOf(startTimeVariableStr);
        if (0 > index) {
          index = trans.indexOf(startTimeVariableStr);
          if (0 > index) {
            throw new ACException(Messages.INVALID_STARTTIME_VARIABLE, startTimeVariableStr);
          } else {
            tag = true;
          }
        }
        coxModel.setStartTimeVariableIndex(index);
        coxModel.setStartTimeVariableIndexTransformed(tag);
        tag = false;

      }

      // subjectIDVarible -- optional
      String subjectIDVariableStr = getAttribute(xmlReader, "subjectIDVariable");
      if (null != subjectIDVariableStr) {
        index = varList.indexOf(subjectIDVariableStr);
        if (0 > index) {
          index = trans.indexOf(subjectIDVariableStr);
          if (0 > index) {
            ACException exception = new ACException(Messages.INVALID_SUBJECTID_VARIABLE, subjectIDVariableStr);
            throw exception;
          } else {
            tag = true;
          }
        }
        coxModel.setSubjectIDVarialeIndex(index);
        coxModel.setSubjectIDvarialeIndexTransformed(tag);
        tag = false;
      }

      // statusVariable
      String statusVariableStr = getAttribute(xmlReader, "statusVariable");
      // statusVariable is read as optional but resolved without a null check. Its index and
      // transformed flag are stored just like endTimeVariable's.
      index = varList.indexOf(statusVariableStr);
      if (0 > index) {
        index = trans.indexOf(statusVariableStr);
        if (0 > index) {
          throw new ACException(Messages.INVALID_STATUS_VARIABLE, statusVariableStr);
        } else {
          tag = true;
        }
      }
      coxModel.setStatusVariableIndex(index);
      coxModel.setStatusVariableIndexTransformed(tag);
      tag = false;

      // baseLineStrataVariable -- optional
      String baselineStrataVariableStr = getAttribute(xmlReader, "baselineStrataVariable");
      if (null != baselineStrataVariableStr) {
        index = varList.indexOf(baselineStrataVariableStr);
        if (0 > index) {
          index = trans.indexOf(baselineStrataVariableStr);
          if (0 > index) {
            throw new ACException(Messages.INVALID_BASE_LINE_STRATA_VARIABLE, baselineStrataVariableStr);
          } else {
            tag = true;
          }
        }
        coxModel.setBaselineStrataVariableIndex(index);
        coxModel.setBaselineStrataVariableIndexTransformed(tag);
        tag = false;
      }
    }

    DistributionType disType = model.getDistributionType();
    LinkFunctionType linkType = model.getLinkFuncType();
    modelType = model.getModelType();
    // These cross-attribute checks use the final model type. A negbin link needs a non-missing
    // distParameter and the negbin distribution, and the power and oddspower links need a
    // non-missing linkParameter. Either failure throws with the generic invalid-PMML message.
    if (GeneralRegressionModelType.generalizedLinear == modelType) {
      if (linkType == LinkFunctionType.NEG_BINOMIAL) {
        if (MissingValue.isMissing(model.getDistributionParameter()) || disType != DistributionType.NEG_BINOMIAL) {
          log.error("Attribute distParameter is missing!");
          throw new ACException(Messages.INVALID_PMML);
        }
      }
      if ((linkType == LinkFunctionType.POWER) || (linkType == LinkFunctionType.ODDS_POWER)) {
        if (MissingValue.isMissing(model.getLinkParameter())) {
          log.error("Attribute linkParameter is missing!");
          throw new ACException(Messages.INVALID_PMML);
        }
      }
    }

    // 17, isScoreable
    String isScorable = getAttribute(xmlReader, "isScorable");
    // Only the value false, after trimming, blocks scoring. An absent attribute or any other
    // value, including FALSE, is accepted.
    if (null != isScorable && "false".equals(isScorable.trim())) {
      throw new ACException(Messages.NOT_SCORABLE);
    }

  }

  /**
   * Exact string matching against six version strings. Any other string, including 4.0 or 3.2.1,
   * returns false, so those versions get the rule that a non-Cox model needs a non-empty
   * ParameterList.
   */
  private static boolean isVersionEarlierThan4_0_1(String version) {
    if ("3.2".equals(version) || "3.1".equals(version) || "3.0".equals(version) || "2.1".equals(version)
        || "2.0".equals(version) || "1.1".equals(version)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Numbers the factor's Category values from 1 in document order and returns a map from each
   * value to its number. For an encoder without a value list, encode is called for each value and
   * its result is ignored. A repeated value is overwritten with its later number while the counter
   * still advances, so the values A, B, A give A→3 and B→2.
   */
  private HashMap<DataVal, Integer> parseCategories(XMLStreamReader xmlReader, int factorIndex) {
    Variable factor = model.getPossiblePredictors().get(factorIndex);
    Encoder encoder = factor.getEncoder();

    int index = 1;
    HashMap<DataVal, Integer> map = new HashMap<>();
    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();
        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("Categories"))) {
          return map;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("Category")) {
            String value = getAttribute(xmlReader, "value");
            DataVal dv = factor.toDataVal(value);

            if (!encoder.hasValueList()) {
              encoder.encode(dv);
            }

            map.put(dv, Integer.valueOf(index));

            index++;
          }
        }
      }
    } catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  /*
   * parseMatrix is to parse Custom Coding Matrix
   */
  private void handleMatrix(XMLStreamReader xmlReader, int factorIndex) {
    // When no Categories element was parsed for this factor, the category numbering is rebuilt
    // from the encoder's value list: decoded code i gets number i+1, the same 1-based scheme as
    // parseCategories. Without a value list there is nothing to number, and the factor is
    // rejected.
    Variable factor = model.getPossiblePredictors().get(factorIndex);
    Encoder encoder = factor.getEncoder();
    HashMap<Integer, HashMap<DataVal, Integer>> factorToCategoryIndecesMap = model.getFactorToCategoryIndicesMap();

    // first try to get map which map DataVal to categoryIndex
    HashMap<DataVal, Integer> categoryIndecesMap = factorToCategoryIndecesMap.get(factorIndex);

    // if map is null, create one
    if (null == categoryIndecesMap) {
      if (!encoder.hasValueList()) {
        // custom coding, but with no values
        throw new ACException(Messages.NO_CATEGORY_FOR_FACTOR, factor.getName());
      }

      int count = encoder.getNumOfCategories();
      categoryIndecesMap = new HashMap<>();

      for (int i = 0; i < count; i++) {
        categoryIndecesMap.put(encoder.decode(i), Integer.valueOf(i + 1));
      }

      factorToCategoryIndecesMap.put(factorIndex, categoryIndecesMap);
    }

    int categoryCount = categoryIndecesMap.size();

    try {
      String strNbRows = getAttribute(xmlReader, "nbRows");
      // nbRows and nbCols are read as optional, but an absent value reaches Integer.valueOf(null),
      // which throws NumberFormatException.
      int nbRows = Integer.valueOf(strNbRows);

      String strNbCols = getAttribute(xmlReader, "nbCols");
      int nbCols = Integer.valueOf(strNbCols);

      // create DenseRectMatrix
      DenseRectMatrix contrastMatrix = new DenseRectMatrix(nbRows, nbCols);

      // The matrix must have exactly one row per category. For example, a factor with 3 categories
      // needs nbRows 3 and three Array children, which fill rows 0 to 2 in document order.
      if (nbRows != categoryCount) {
        throw new ACException(Messages.CATEGORY_COUNT_DOSE_NOT_MATH_NBROW, factor.getName());

      }

      int row = 0;
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();
        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("Matrix"))) {
          break;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("Array")) {
            String type = getAttribute(xmlReader, "type");

            // Each Array row must be typed real or int. Its values are parsed as doubles, and row
            // i takes the i-th Array.
            if (!"real".equals(type) && !"int".equals(type)) {
              throw new ACException(Messages.ARRAY_TYPE_NOT_REAL_NOR_INT_FOR_FACTOR, factor.getName());
            }

            String[] strValues = parseArray(xmlReader);

            for (int col = 0; col < strValues.length; col++) {
              double value = Double.valueOf(strValues[col]);
              contrastMatrix.setElem(row, col, value);
            }

            row++;
          }
        }
      }

      // put contrastMatrix to hashmap
      HashMap<Integer, DenseRectMatrix> map = model.getContrastMatricesMap();
      // The contrast-matrix map is created on first use. The new matrix replaces any earlier one
      // for the same factor.
      if (null == map) {
        map = new HashMap<>();
        model.setContrastMatricesMap(map);
      }

      map.put(factorIndex, contrastMatrix);
    } catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  /*
   * whether is numerical covariate can be handled for both categorical and numerical covariate
   */
  public static ArrayList<Integer> parseCovariateList(XMLStreamReader xmlReader, ScoreModel model) {
    // Only acts when the reader is on a CovariateList start tag; in any other position an empty
    // list comes back. Each Predictor name becomes its index in the model's possible predictors,
    // kept in document order, duplicates included. Extension children are skipped.
    List<Variable> predictorList = model.getPossiblePredictors();
    ArrayList<Integer> covaraiates = new ArrayList<Integer>();

    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("CovariateList")) {
      try {
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();

          if (event == XMLStreamConstants.END_ELEMENT && tag.equals("CovariateList")) {
            return covaraiates;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("Extension")) {
              XMLHelper.skipTag(xmlReader, tag);
            } else {
              if (tag.equals("Predictor")) {
                String name = getAttributeForced(xmlReader, "name");
                int index;

                index = getIndex(predictorList, name);

                if (index >= 0) {
                  covaraiates.add(Integer.valueOf(index));
                } else {
                  String version = model.getVersion();
                  // compare pmml version
                  double ver = Double.valueOf(version);
                  // An unknown covariate in PMML before 3.0 is reported as too old a version. From
                  // 3.0 on it is reported as an invalid covariate name.
                  if (ver < 3.0) {
                    throw new ACException(Messages.TOO_OLD_PMML, version);
                  }
                  log.error("Score parse: invalid covariate predictor " + name);
                  throw new ACException(Messages.INVALID_COVARIATE_PREDICTOR_NAME, name);
                }
              } // end-of-if
            }
          } // end-of-if
        } // end-of-while
      } catch (XMLStreamException e) {
        log.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    } // end-of-if (CovariateList)

    return covaraiates;
  }

  /**
   * Reads one X-Basis row: the required value attribute names the category, and the text content
   * holds the row entries. Entries are split on spaces and newlines only, so tabs stay inside an
   * entry. A double-quoted entry may hold spaces, and a backslash before a quote escapes it. For
   * example, the text 1 -1 "a b" gives the entries 1, -1 and a b. The event after the start tag
   * must be text; otherwise the row is rejected.
   */
  private static XBasisRow handleXBasisRow(XMLStreamReader xmlReader) {
    XBasisRow xBasisRow = new XBasisRow();
    String[] result = null;
    // 1, value
    String value = getAttributeForced(xmlReader, "value");
    xBasisRow.setValue(value);

    ArrayList<String> arrayValues = new ArrayList<>();

    try {
      // 2, parse xbasis row elment
      // values are list of x strings, separated by space char
      xmlReader.next();
      // The row entries must arrive as the very first text event after the start tag; an empty row
      // element has none and fails here.
      if (xmlReader.hasText()) {
        String allValues = xmlReader.getText();

        int startIndex = -1;
        int endIndex = -1;
        for (int i = 0; i < allValues.length(); i++) {
          // startIndex and endIndex mark the current entry, and -1 means none is open. Leading
          // newlines are skipped until an entry starts.
          if ((allValues.charAt(i) == '\n') && (startIndex < 0))
            continue;
          else if ((allValues.charAt(i) == '\\') && (allValues.charAt(i + 1) == '"')) {
            i++;
          } else if ((allValues.charAt(i) == '\"')) {
            startIndex = i + 1;
            endIndex = startIndex;
            while (true) {
              endIndex = allValues.indexOf('\"', endIndex);
              if (allValues.charAt(endIndex - 1) != '\\')
                break;
              else
                endIndex++;
            }
            endIndex--;
            i = endIndex + 1;
          } else if (allValues.charAt(i) == ' ' || allValues.charAt(i) == '\n') {
            if (startIndex >= 0) {
              endIndex = i - 1;
            }
          } else {
            if (startIndex < 0) {
              startIndex = i;
            }
            // An unquoted entry that runs to the end of the text has no separator after it, so it
            // is closed at the last character.
            if (i == allValues.length() - 1) {
              endIndex = i;
            }
          }
          // As soon as an entry has both ends it is cut out and the markers reset. For example, in
          // 12 3 the space at position 2 closes 12 at positions 0 to 1.
          if (startIndex >= 0 && endIndex >= 0) {
            String val = allValues.substring(startIndex, endIndex + 1);
            arrayValues.add(val);
            startIndex = -1;
            endIndex = -1;
          }
        }

        result = arrayValues.toArray(new String[arrayValues.size()]);

        xBasisRow.setRowElments(result);
      } else {
        log.error("Score error: CHARACTERS of Array node is required.");
        throw new ACException(Messages.SEMANTIC_ERROR, xmlReader.getLocalName());
      }

      XMLHelper.skipTag(xmlReader);
    } catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }

    return xBasisRow;
  }

  /*
   * for parse categorical: XBasis for contrastMatrix
   */
  private void handleXBasis(XMLStreamReader xmlReader, int factorIndex) {
    // Fills this factor's contrast matrix from X-Basis rows and numbers each row's category value
    // from 1, the same scheme as parseCategories. It needs the factor's category map and the
    // contrast-matrix map to exist already; handleExtensionContrastMatrix creates both before
    // calling. An existing matrix for the factor is reused, so its size attributes are then
    // ignored.
    Variable factor = model.getPossiblePredictors().get(factorIndex);
    Encoder factorEncoder = factor.getEncoder();
    HashMap<DataVal, Integer> map = model.getFactorToCategoryIndicesMap().get(factorIndex);
    // 1, nRow and nCol
    String strRow = getAttributeForced(xmlReader, "nRow");

    String strCol = getAttributeForced(xmlReader, "nCol");
    int nRow = Integer.valueOf(strRow);
    int nCol = Integer.valueOf(strCol);

    HashMap<Integer, DenseRectMatrix> contrastMatrixMap = model.getContrastMatricesMap();
    DenseRectMatrix contrastMatrix = contrastMatrixMap.get(factorIndex);
    if (null == contrastMatrix) {
      contrastMatrix = new DenseRectMatrix(nRow, nCol);
      contrastMatrixMap.put(factorIndex, contrastMatrix);
    }

    int row = 0;
    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();
        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("X-Basis"))) {
          return;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("X-BasisRow")) {
            XBasisRow xBasisRow = handleXBasisRow(xmlReader);

            String[] elements = xBasisRow.getRowElments();
            // A row with more entries than nCol, or a row beyond nRow, stops the parse. For
            // example, with nRow 2 a third X-BasisRow is rejected.
            if (elements.length > nCol || row >= nRow) {
              throw new XMLStreamException();
            }
            DataVal dv = factor.toDataVal(xBasisRow.getValue());
            if (!factorEncoder.hasValueList()) {
              factorEncoder.encode(dv);
            }

            // Row r belongs to category number r+1, so the first row is category 1, which the
            // factor-list notes call the reference category.
            map.put(dv, Integer.valueOf(row + 1));

            for (int col = 0; col < elements.length; col++) {
              double val = Double.valueOf(elements[col]);
              contrastMatrix.setElem(row, col, val);
            }

            row++;
          }
        } // end of if(event)
      } // end of while(true)
    } catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  /**
   * Prepares the factor's category map and the contrast-matrix map, then reads X-Basis or x-Basis
   * children until the Extension closes. An Extension with another name returns at once, without
   * reading its children.
   */
  private void handleExtensionContrastMatrix(XMLStreamReader xmlReader, int factorIndex) {
    HashMap<Integer, HashMap<DataVal, Integer>> factorToCategoryIndicesMap = model.getFactorToCategoryIndicesMap();

    HashMap<DataVal, Integer> map = factorToCategoryIndicesMap.get(factorIndex);
    if (null == map) {
      map = new HashMap<>();
      factorToCategoryIndicesMap.put(factorIndex, map);
    }
    HashMap<Integer, DenseRectMatrix> factorToContrastMatrixMap = model.getContrastMatricesMap();
    if (null == factorToContrastMatrixMap) {
      factorToContrastMatrixMap = new HashMap<>();
      model.setContrastMatricesMap(factorToContrastMatrixMap);
    }

    String name = getAttributeForced(xmlReader, "name");

    if (!name.equals("contrastMatrix")) {
      if (log.isDebugEnabled()) {
        log.debug("Score parse: Extension dose not contains a contrast matrix.");
      }
      return;
    }

    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();
        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("Extension"))) {
          return;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("X-Basis")) {
            handleXBasis(xmlReader, factorIndex);
          } else if (tag.equals("x-Basis")) {
            handleExtension_xBasis(xmlReader, factorIndex);
          }
        } // end of if(event)
        else if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Predictor")) {
          // The loop returns at the closing Extension tag, so only a Predictor closing tag met
          // inside the Extension would reset the local factor index here.
          factorIndex = -1;
        }
      } // end of while
    } catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  /*
   * for parse categorical: x_Basis for contrastMatrix
   */
  protected void handleExtension_xBasis(XMLStreamReader xmlReader, int factorIndex) {
    // Does the same work as handleXBasis for the lower-case x-Basis form, but creates the factor's
    // category map itself when missing. The contrast-matrix map must already exist; both callers
    // create it first. It does nothing unless the reader is on an x-Basis start tag.
    String localName = xmlReader.getLocalName();
    boolean isStartElement = xmlReader.isStartElement();
    if (isStartElement && localName.equals("x-Basis")) {
      Variable factor = model.getPossiblePredictors().get(factorIndex);
      Encoder factorEncoder = factor.getEncoder();
      HashMap<Integer, HashMap<DataVal, Integer>> factorToCategoryIndicesMap = model.getFactorToCategoryIndicesMap();

      HashMap<DataVal, Integer> factorMap = factorToCategoryIndicesMap.get(factorIndex);
      if (null == factorMap) {
        factorMap = new HashMap<>();
        factorToCategoryIndicesMap.put(factorIndex, factorMap);
      }

      // 1, nRow and nCol
      String strRow = getAttributeForced(xmlReader, "nRow");

      String strCol = getAttributeForced(xmlReader, "nCol");
      int nRow = Integer.valueOf(strRow);
      int nCol = Integer.valueOf(strCol);

      HashMap<Integer, DenseRectMatrix> contrastMatrixMap = model.getContrastMatricesMap();
      DenseRectMatrix contrastMatrix = contrastMatrixMap.get(factorIndex);
      if (null == contrastMatrix) {
        contrastMatrix = new DenseRectMatrix(nRow, nCol);
        contrastMatrixMap.put(factorIndex, contrastMatrix);
      }

      int row = 0;
      try {
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();
          if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("x-Basis"))) {
            return;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("x-BasisRow")) {
              XBasisRow xBasisRow = handleXBasisRow(xmlReader);
              String[] elements = xBasisRow.getRowElments();
              // The same size limits apply as for X-Basis: at most nCol entries per row and at
              // most nRow rows, or the whole parse fails.
              if (elements.length > nCol || row >= nRow) {
                throw new XMLStreamException();
              }
              DataVal dv = factor.toDataVal(xBasisRow.getValue());
              if (!factorEncoder.hasValueList()) {
                factorEncoder.encode(dv);
              }

              factorMap.put(dv, Integer.valueOf(row + 1));

              for (int col = 0; col < elements.length; col++) {
                double val = Double.valueOf(elements[col]);
                contrastMatrix.setElem(row, col, val);
              }

              row++;
            }
          } // end of if(event)
        } // end of while(true)
      } catch (XMLStreamException e) {
        log.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    } // end of if(starttag=="x-Basis")
  }

  /*
   * All factors in FactorList are categorical. Category indices start from 1, the first row is for the reference
   * category.
   */
  protected void handlePredictor(XMLStreamReader xmlReader) {
    // Registers one factor predictor and reads its coding children until the Predictor closes. The
    // factor list must already be set, which handleFactorList does. The name must be both a model
    // variable and one of the possible predictors. A Categories element replaces the factor's
    // category map, so if a Matrix uses it, Categories must come first. A Matrix with no
    // Categories before it numbers the categories from the encoder's value list.
    List<Variable> predictors = model.getPossiblePredictors();
    ArrayList<Integer> factors = model.getFactorList();
    String localName = xmlReader.getLocalName();
    boolean isStartElement = xmlReader.isStartElement();
    if (isStartElement && localName.equals("Predictor")) {
      HashMap<Integer, HashMap<DataVal, Integer>> factorToCategoryIndicesMap = model.getFactorToCategoryIndicesMap();
      if (null == factorToCategoryIndicesMap) {
        factorToCategoryIndicesMap = new HashMap<>();
        model.setFactorToCategoryIndicesMap(factorToCategoryIndicesMap);
      }

      int factorIndex = -1;

      String predictorName = getAttributeForced(xmlReader, "name");
      Variable var = model.getVar(predictorName);
      if (null == var) {
        throw new ACException(Messages.INVALID_PREDICTOR_NAME, predictorName);
      } else {
        factorIndex = getIndex(predictors, predictorName);
      }
      if (-1 == factorIndex) {
        throw new ACException(Messages.INVALID_PMML);
      }
      // The factor's predictor index is added even before its children are read, so a failure
      // later leaves the factor counted.
      factors.add(Integer.valueOf(factorIndex));

      try {
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();
          if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("Predictor"))) {
            break;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("Extension")) {
              String extender = getAttributeForced(xmlReader, "extender");
              String name = getAttributeForced(xmlReader, "name");
              // Only a contrastMatrix extension from the qualara.com extender is parsed. Other
              // Extension elements are not skipped, so their child tags flow through this same
              // loop.
              if ("qualara.com".equals(extender) && "contrastMatrix".equals(name)) {
                handleExtensionContrastMatrix(xmlReader, factorIndex);
              }
            } // end of if(extension)
            else if (tag.equals("x-Basis")) {
              // A direct x-Basis child needs the contrast-matrix map before handleExtension_xBasis
              // runs, so the map is created here when absent.
              HashMap<Integer, DenseRectMatrix> factorToContrastMatrixMap = model.getContrastMatricesMap();
              if (null == factorToContrastMatrixMap) {
                factorToContrastMatrixMap = new HashMap<>();
                model.setContrastMatricesMap(factorToContrastMatrixMap);
              }
              handleExtension_xBasis(xmlReader, factorIndex);
            } // end of if(x-Basis)
            else if (tag.equals("Categories")) {
              HashMap<DataVal, Integer> map = parseCategories(xmlReader, factorIndex);
              factorToCategoryIndicesMap.put(factorIndex, map);
            } // end of if(Category)
            else if (tag.equals("Matrix")) {
              handleMatrix(xmlReader, factorIndex);
            }
          } // end of if event==start
          else if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Predictor")) {
            factorIndex = -1;
          }
        } // end of while
      } // end of try
      catch (XMLStreamException e) {
        log.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    } // end of if starttag=="Predictor"
    model.setFactorList(factors);
  }

  protected void handleFactorList(XMLStreamReader xmlReader) {
    String localName = xmlReader.getLocalName();
    // A FactorList resets the model's factor list to a new empty list each time it is seen, then
    // adds each Predictor in order. The shared category map is kept, and created if missing.
    // Nothing happens unless the reader is on a FactorList start tag.
    if (xmlReader.isStartElement() && localName.equals("FactorList")) {
      ArrayList<Integer> nullFactors = new ArrayList<>();
      model.setFactorList(nullFactors);
      HashMap<Integer, HashMap<DataVal, Integer>> factorToCategoryIndicesMap = model.getFactorToCategoryIndicesMap();
      if (null == factorToCategoryIndicesMap) {
        factorToCategoryIndicesMap = new HashMap<>();
        model.setFactorToCategoryIndicesMap(factorToCategoryIndicesMap);
      }

      try {
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();
          if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("FactorList"))) {
            return;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("Extension")) {
              PMMLHelper.skipExtension(xmlReader);
            } // end of if(extension)
            else if (tag.equals("Predictor")) {
              handlePredictor(xmlReader);
            }
          } // end of if event==start
        } // end of while
      } // end of try
      catch (XMLStreamException e) {
        log.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    } // end of if (FactorList)
  }

  /**
   * Only a qualara.com Extension named ordinalSignChanged with the value true changes the flag,
   * and it sets it to false. Any other value leaves the flag as it was. A false flag makes the
   * ordinal ParamMatrix handler negate the non-intercept betas.
   */
  private void handleOrdinalSignChanged(XMLStreamReader xmlReader, OrdinalMultinomialModel model) {
    String extender = getAttribute(xmlReader, "extender");
    String name = getAttribute(xmlReader, "name");
    String value = getAttribute(xmlReader, "value");
    if (null != extender && null != name && null != value) {
      if ("qualara.com".equals(extender)) {
        if ("ordinalSignChanged".equals(name)) {
          if ("true".equals(value)) {
            model.setOrdinalSignChanged(false);
          }
        }
      }
    }
  }

  /**
   * Dispatches each child element of the model to its handler until the closing tag. State shared
   * between elements is held in local variables: nameToIndexMap and parameterNameList from
   * ParameterList, and covariates from CovariateList. These are read by PPMatrix, PCovMatrix and
   * ParamMatrix, so the document order matters. An unrecognised element ends the method at once,
   * leaving the reader on that element's start tag.
   */
  private void handleElements(XMLStreamReader xmlReader) {
    GeneralRegressionModelType modelType = model.getModelType();

    HashMap<String, Integer> nameToIndexMap = new HashMap<>();
    List<String> parameterNameList = new ArrayList<String>();
    ArrayList<Integer> covariates = null;

    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        // The closing tag is matched with endsWith, so any end tag whose name ends in
        // GeneralRegressionModel finishes the parse.
        if (XMLStreamConstants.END_ELEMENT == event && tag.endsWith("GeneralRegressionModel")) {
          return;
        }

        if (XMLStreamConstants.START_ELEMENT == event) {
          if (tag.equals("Extension")) {
            // One Extension element passes through several checks in turn, each keyed on its own
            // name attribute: model id, allowMissingFactors, the ordinal sign flag, general-linear
            // sigma and percentile, and then the vendor extensions.
            PMMLTranslator.handleModelId(xmlReader, model);

            // allowMissingFactors
            if ("allowMissingFactors".equals(getAttribute(xmlReader, "name"))) {
              // Boolean.valueOf yields true only for the text true in any letter case; every other
              // value sets false.
              String extValue = getAttribute(xmlReader, "value");
              if (null != extValue) {
                model.setAllowMissingFactors(Boolean.valueOf(extValue));
              } // end of if (null!=extValue)
            }

            if (GeneralRegressionModelType.ordinalMultinomial == modelType) {
              handleOrdinalSignChanged(xmlReader, (OrdinalMultinomialModel) model);
            }

            // handle sigma and percentile
            if (GeneralRegressionModelType.generalLinear == modelType) {
              String extender = getAttribute(xmlReader, "extender");
              String extenderName = getAttribute(xmlReader, "name");
              String extenderValue = getAttribute(xmlReader, "value");

              if (null != extender && null != extenderName && null != extenderValue) {
                if ("qualara.com".equals(extender)) {
                  // sigma and percentile are parsed as doubles and stored only on general linear
                  // models, and only for the qualara.com extender.
                  if ("sigma".equals(extenderName)) {
                    ((GeneralLinearModel) model).setSigmaValue(Double.valueOf(extenderValue));

                  } else {
                    if ("percentile".equals(extenderName)) {
                      ((GeneralLinearModel) model).setPercentileValue(Double.valueOf(extenderValue));
                    }
                  }
                }
              } else {
                PMMLHelper.skipExtension(xmlReader);
              }
            }
            // handle spss extension
            handleSPSSExtension(xmlReader, model);
          } // end of parse extension
          else if (tag.equals("MiningSchema")) {
            // 1, mining schema
            PMMLTranslator.handleMiningSchema(xmlReader, model);

            // if checking function name, it must check after miningScheme(), this is why not in
            // the function handleModelAttributes
            // only for regression Model when function Name is not regression, or target is not
            // continuous, we check here
            Variable target = model.getTarget();
            // A regression-type model must use the regression mining function and have a
            // continuous target. A multinomial logistic model declared for classification must
            // have a categorical target. With no target from the schema these checks are skipped.
            if (null != target) {
              MiningFunction function = model.getFunctionName();
              if (model instanceof RegressionModel) {
                if (function != MiningFunction.regression) {
                  throw new ACException(Messages.NOT_SUPPORTED, "The model", function.toString());
                } else if (!target.isContinuous()) {
                  throw new ACException(Messages.REGRESSION_WITH_NON_CONTINUOUS_TARGET);
                }
              }
              if (GeneralRegressionModelType.multinomialLogistic == model.getModelType()) {
                if (!target.isCategorical() && MiningFunction.classification == model.getFunctionName()) {
                  throw new ACException(Messages.CLASSIFICATION_WITH_NON_CATEGORICAL_TARGET);
                }
              }
            } // end of if(null!=target)
            // For generalized linear models, the offset and trials indices stored from the
            // attributes refer to the VarList. Here they are mapped by name to positions among the
            // possible predictors. For example, a variable at VarList index 7 that is the second
            // predictor becomes index 1. A variable that is not a predictor is rejected.
            if (GeneralRegressionModelType.generalizedLinear == modelType) {
              if (model.isUseOffsetVariable() == true) {
                int index = model.getOffsetVariableIndex();
                Variable offsetVariable = model.getVarList().getVar(index);

                List<Variable> predictors = model.getPossiblePredictors();
                index = getIndex(predictors, offsetVariable.getName());
                if (index == -1) {
                  throw new ACException(Messages.INVALID_PMML);
                }
                model.setOffsetVariableIndex(index);

              }

              if (model.isUseTrialsVariable() == true) {
                int index = model.getTrialsVariableIndex();
                Variable trialsVariable = model.getVarList().getVar(index);
                List<Variable> predictors = model.getPossiblePredictors();
                index = getIndex(predictors, trialsVariable.getName());
                if (index == -1) {
                  throw new ACException(Messages.INVALID_PMML);
                }
                model.setTrialsVariableIndex(index);

              }
            }
          } else if (tag.equals("Output")) {
            PMMLTranslator.handleOutput(xmlReader, model);
          } else if (tag.equals("ModelStats")) {
            XMLHelper.skipTag(xmlReader, "ModelStats");
          } else if (tag.equals("ModelExplanation")) {
            XMLHelper.skipTag(xmlReader, "ModelExplanation");
          } else if (tag.equals("Targets")) {
            XMLHelper.skipTag(xmlReader, "Targets");
          } else if (tag.equals("LocalTransformations")) {
            model.setLocalTransformations(PMMLTranslator.parseTransformations(xmlReader, model));
          }
          /*
           * parameterMap is to get parameters's name and link to it's beta value
           */
          else if (tag.equals("ParameterList")) {
            // Parameters are numbered from 0 in document order. An empty list is allowed only for
            // Cox models or for versions matched by isVersionEarlierThan4_0_1. The parameter count
            // is taken from the map, so duplicate names count once.
            handleParameterList(xmlReader, nameToIndexMap, parameterNameList, model);

            String version = model.getVersion();
            int n = nameToIndexMap.size();
            if ((0 >= n) && (!isVersionEarlierThan4_0_1(version))
                && (GeneralRegressionModelType.CoxRegression != model.getModelType())) {
              log.error("Score parse: No parameterList is presented for non-CoxRegression model!");
              throw new ACException(Messages.EMPTY_PARAM_LIST_FOR_NONE_COXREG);
            }
            // get number of parameters
            model.setParameterCount(nameToIndexMap.size());
          } else if (tag.equals("FactorList")) {
            handleFactorList(xmlReader);
          } else if (tag.equals("CovariateList")) {
            // The covariate list is kept in a local variable as well, because the PPMatrix branch
            // passes it on; a CovariateList after the PPMatrix leaves that call with null.
            covariates = parseCovariateList(xmlReader, model);
            model.setCovariateList(covariates);
          } else if (tag.equals("PPMatrix")) {
            // With no factors, one RegrParameter is allocated per parameter, and the longer
            // parsePPMatrix overload records each parameter's covariates and predictor names for
            // later filtering. With factors, the shorter overload builds the design matrix alone.
            // Missing factors are allowed on the design matrix in both cases.
            if (null == model.getFactorList() || model.getFactorList().isEmpty()) {
              int mapSize = nameToIndexMap.size();
              regParams = new RegrParameter[mapSize];
              for (int i = 0; i < mapSize; i++) {
                regParams[i] = new RegrParameter();
              }

              LiteDesignMatrix liteDesignMatrix = PMMLTranslator.parsePPMatrix(xmlReader, model.getFactorList(),
                  covariates, model.getPossiblePredictors(), nameToIndexMap, regParams, param2PredictorMap);
              liteDesignMatrix.setAllowMissingFactors(true);
              model.setPPMatrix(liteDesignMatrix);
            } else {
              LiteDesignMatrix liteDesignMatrix = PMMLTranslator.parsePPMatrix(xmlReader, model.getFactorList(),
                  covariates, model.getPossiblePredictors(), nameToIndexMap);
              liteDesignMatrix.setAllowMissingFactors(true);
              model.setPPMatrix(liteDesignMatrix);
            }
          } else if (tag.equals("PCovMatrix")) {
            parsePCovMatrix(xmlReader, model, nameToIndexMap);
          } else if (tag.equals("ParamMatrix")) {

            if (GeneralRegressionModelType.generalizedLinear == modelType) {
              // The generalized linear handler may drop zero-beta parameters from nameToIndexMap
              // and parameterNameList before the filtering below runs. Filtering of the predictors
              // is turned off when any output field asks for the transformed value.
              handleParamMatrix(xmlReader, (GeneralizedLinearModel) model, nameToIndexMap, parameterNameList);
              boolean bFilterPredictors = true;

              Output output = model.getOutput();
              if (output != null) {
                List<Variable> variables = output.getInputs();
                if (variables != null) {
                  for (int i = 0; i < variables.size(); i++) {
                    if (ScoreResultType.transformedValue == ((OutputField) variables.get(i)).getResultFeature()) {
                      bFilterPredictors = false;
                      break;
                    }
                  }
                }
              }

              // Predictor filtering runs only for covariates-only models whose PPMatrix was parsed
              // before this ParamMatrix, so regParams exists, and only when some parameters
              // survived the beta filtering.
              if ((model.getFactorList() == null || model.getFactorList().isEmpty()) && regParams != null
                  && !parameterNameList.isEmpty()) {
                /**
                 * If there are only covariates in the model, parameters which are not in the Parameterlist
                 * element will be filtered. We have to filter the corresponding PMML predictors.
                 */
                model.setOnlyCovars(true);
                /* filter out parameter that not in ParameterList */
                RegrParameter[] tmpRegParams = new RegrParameter[parameterNameList.size()];
                // The surviving parameters are taken in ParameterList order. Each is looked up by
                // its original nameToIndexMap index, which the beta filtering leaves unchanged for
                // the names it keeps.
                List<Variable> possiblePredictors = model.getPossiblePredictors();
                List<Variable> realPredictors = new ArrayList<Variable>(possiblePredictors.size());
                // A slot per possible predictor keeps the predictors in their original order. For
                // example, with predictors [x, y, z] and surviving parameters using z and x, the
                // slots become [x, null, z], and dropping the nulls gives [x, z].
                for (int i = 0; i < possiblePredictors.size(); i++) {
                  realPredictors.add(null);
                }

                int realRegParamsIndex = 0;
                for (int k = 0; k < parameterNameList.size(); k++) {
                  String name = parameterNameList.get(k);
                  int index = nameToIndexMap.get(name).intValue();
                  tmpRegParams[realRegParamsIndex++] = regParams[index];
                  // find index of matched predictor
                  for (int i = 0; i < possiblePredictors.size(); i++) {
                    Variable var = possiblePredictors.get(i);
                    // Only the first predictor whose name matches the parameter's recorded
                    // predictor is marked, and the search stops there.
                    if (var.getName().equals(param2PredictorMap.get(name))) {
                      if (realPredictors.get(i) == null)
                        realPredictors.set(i, var);
                      break;
                    }
                  }
                }

                List<Variable> realPredictorListWithNoNull = new ArrayList<Variable>();
                if (realPredictors != null) {
                  for (int i = 0; i < realPredictors.size(); i++) {
                    if (realPredictors.get(i) != null)
                      realPredictorListWithNoNull.add(realPredictors.get(i));
                  }
                }

                if (!bFilterPredictors) {
                  // keep all predictors when transformed values are output
                  model.setRealPredictor(possiblePredictors);
                } else {
                  model.setRealPredictor(realPredictorListWithNoNull);
                }

                // update localTransformations
                model.getTransformations();
                Transformations localTransformations = model.getLocalTransformations();
                // The local transformations are rebuilt from the kept predictors that are
                // TransformVar instances. They replace the old ones only if every one of them
                // depends only on original fields. An empty rebuilt set passes that test, so the
                // local transformations then become empty.
                if (null != localTransformations) {
                  // Revise local transformations
                  Transformations newTrans = new Transformations();

                  for (int i = 0; i < realPredictorListWithNoNull.size(); i++) {
                    Variable variable = realPredictorListWithNoNull.get(i);
                    if (variable instanceof TransformVar) {
                      newTrans.addVar(variable);
                    }
                  }

                  boolean allIsDepOriField = true;
                  for (int i = 0; i < newTrans.size(); i++) {
                    Variable variable = newTrans.getVar(i);
                    if (!((TransformVar) variable).isOnlyDepOrgFeild()) {
                      allIsDepOriField = false;
                      break;
                    }
                  }

                  if (allIsDepOriField) {
                    model.setLocalTransformations(newTrans);
                  }
                }

                // Revise PPMatrix
                LiteDesignMatrix liteDesignMatrix = new LiteDesignMatrix(model.getFactorList(), covariates);
                // A new design matrix replaces the parsed PPMatrix. It holds one entry per
                // surviving parameter, in the same order as the filtered betas.
                liteDesignMatrix.setAllowMissingFactors(true);
                for (int i = 0; i < tmpRegParams.length; i++) {
                  RegrParameter regrParameter = tmpRegParams[i];
                  ArrayList<Integer> covars = regrParameter.getCovariates();
                  ArrayList<Integer> values = regrParameter.getCovMultiplicities();
                  // When covariate and multiplicity lists match in length, the parameter is copied
                  // with its covariate indices renumbered into the filtered predictor list. For
                  // example, with possible [x, y, z] and filtered [x, z], index 2 (z) becomes 1.
                  // Without filtering, indices are kept. Indices beyond the possible predictors
                  // are dropped. Parameters whose lists do not match go in unchanged.
                  if (covars != null && values != null && covars.size() == values.size()) {
                    regrParameter = new RegrParameter();
                    for (int j = 0; j < covars.size(); j++) {
                      Integer index = covars.get(j);
                      if (index.intValue() < possiblePredictors.size()) {
                        // Covariate indexes are renumbered from the full predictor list to the
                        // filtered one when the predictors are filtered.
                        int newIndex = bFilterPredictors
                            ? getIndex(realPredictorListWithNoNull, possiblePredictors.get(index).getName())
                            : index.intValue();
                        regrParameter.addCovariate(newIndex, values.get(j).intValue());
                      }
                    }
                  }
                  liteDesignMatrix.addRegrParameter(regrParameter);
                }
                model.setPPMatrix(liteDesignMatrix);
              }
            } else if (GeneralRegressionModelType.generalLinear == modelType) {
              // Every other model type has its own ParamMatrix overload; only the generalized
              // linear one also receives parameterNameList.
              handleParamMatrix(xmlReader, (GeneralLinearModel) model, nameToIndexMap);
            } else if (GeneralRegressionModelType.ordinalMultinomial == modelType) {
              handleParamMatrix(xmlReader, (OrdinalMultinomialModel) model, nameToIndexMap);
            } else if (GeneralRegressionModelType.multinomialLogistic == modelType) {
              handleParamMatrix(xmlReader, (MultinomialLogisticModel) model, nameToIndexMap);
            } else if (GeneralRegressionModelType.CoxRegression == modelType) {
              handleParamMatrix(xmlReader, (CoxRegressionModel) model, nameToIndexMap);
            } else if (GeneralRegressionModelType.regression == modelType) {
              handleParamMatrix(xmlReader, (RegressionModel) model, nameToIndexMap);
            }
          } else if (tag.equals("EventValues")) {
            // pmml cox-raression model
            XMLHelper.skipTag(xmlReader, "EventValues");
          } else if (tag.equals("BaseCumHazardTables")) {
            GeneralRegressionModelType type = model.getModelType();
            // Standard base cumulative hazard tables are only parsed for Cox models and are
            // skipped for every other type.
            if (GeneralRegressionModelType.CoxRegression == type) {
              this.handleBaseCumHazardTables(xmlReader, (CoxRegressionModel) model);
            } else {
              XMLHelper.skipTag(xmlReader, "BaseCumHazardTables");
            }
          } else if (tag.equals("ModelVerification")) {
            XMLHelper.skipTag(xmlReader, "ModelVerification");
          } else {
            // unsupported element ends parsing of the model
            return;
          }
        } // end-of-if START_ELEMENT)
      } // end-of-while
    } catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  /*
   * add one baseline cell into baseline cell sored list, it will be sorted by time ascendly.
   */
  private static void addBaselineCellToOrderCellList(Tuple2<Double, Double> cell,
      LinkedList<Tuple2<Double, Double>> list) {
    // Inserts before the first cell whose time is strictly greater, so cells with equal times keep
    // their arrival order. For example, inserting time 2 into times [1, 3, 3] goes to position 1,
    // while inserting 3 goes at the end.
    double cellTime = cell.first.doubleValue();
    // get the index, where to insert
    int index = -1;
    for (int i = 0; i < list.size(); i++) {
      Tuple2<Double, Double> element = list.get(i);
      double time = element.first.doubleValue();
      if (cellTime < time) {
        index = i;
        break;
      }
    }
    if (index < 0) {
      list.add(cell);
    } else {
      list.add(index, cell);
    }
  }

  /**
   * Reads the model's existing tables object, sets maxTime when given, and collects top-level
   * BaselineCell entries in time order. Those entries are copied into a list that is stored only
   * if at least one cell was read. BaselineStratum children go to the per-stratum map instead. Any
   * exception, including one from a nested handler, is rethrown as a PMML parse error.
   */
  private void handleBaseCumHazardTables(XMLStreamReader xmlReader, CoxRegressionModel coxModel) {
    String maxTimeStr = getAttribute(xmlReader, "maxTime");

    BaseCumHazardTables baseCumHazardTables = coxModel.getBaseCumHazardTables();

    if (null != maxTimeStr) {
      double maxTime = Double.valueOf(maxTimeStr);
      baseCumHazardTables.setMaxTime(maxTime);
    }

    LinkedList<Tuple2<Double, Double>> baselineCellLinkedList = new LinkedList<>(); // stores incoming baseline cells

    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("BaseCumHazardTables"))) {
          List<Tuple2<Double, Double>> baselineCells = new ArrayList<>();
          int size = baselineCellLinkedList.size();
          for (int i = 0; i < size; i++) {
            baselineCells.add(baselineCellLinkedList.get(i));
          }

          if (0 < size) {
            baseCumHazardTables.setBaselineCellSortedList(baselineCells);
          }
          return;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("BaselineCell")) {
            Tuple2<Double, Double> timeAndCumHazard = handleBaselineCell(xmlReader);
            addBaselineCellToOrderCellList(timeAndCumHazard, baselineCellLinkedList);
          } else if (tag.equals("BaselineStratum")) {
            handleBaseLineStratum(xmlReader, coxModel);
          }
        } // end of if START_ELEMENT
      } // end of while
    } catch (Exception e) {
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  private Tuple2<Double, Double> handleBaselineCell(XMLStreamReader xmlReader) {
    String tag = xmlReader.getLocalName();
    // time and cumHazard are both required and parsed as doubles. A reader that is not on a
    // BaselineCell gives null, though the callers here only call it on that tag.
    if (tag.equals("BaselineCell")) {
      try {
        String timeStr = getAttributeForced(xmlReader, "time");
        String cumHazardStr = getAttributeForced(xmlReader, "cumHazard");
        double time = Double.valueOf(timeStr);
        double cumHazard = Double.valueOf(cumHazardStr);
        return new Tuple2<Double, Double>(time, cumHazard);
      } catch (Exception e) {
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    }
    return null;
  }

  // strata-specific table, one DataVal strata will map to one
  // BaselineStratum.
  private void handleBaseLineStratum(XMLStreamReader xmlReader, CoxRegressionModel coxModel) {
    // Builds one stratum from its required value and maxTime and its BaselineCell children sorted
    // by time. The value is converted with the baseline strata variable, which the
    // baselineStrataVariable attribute must already have set. The stratum is stored under that
    // converted key, so a repeated value replaces the earlier stratum.
    String tag = xmlReader.getLocalName();

    try {
      String valStr = getAttributeForced(xmlReader, "value");
      String maxTimeStr = getAttributeForced(xmlReader, "maxTime");
      double maxTime = Double.valueOf(maxTimeStr);
      BaselineStratum baselineStratum = new BaselineStratum();
      baselineStratum.setValue(valStr);
      baselineStratum.setMaxTime(maxTime);

      Variable baselineStrataVar = coxModel.getBaselineStatraVariable();
      DataVal val = baselineStrataVar.toDataVal(valStr);

      LinkedList<Tuple2<Double, Double>> baselineCellLinkedList = new LinkedList<>();

      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        tag = xmlReader.getLocalName();

        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("BaselineStratum"))) {
          break;
        }

        if (event == XMLStreamConstants.START_ELEMENT && tag.equals("BaselineCell")) {
          Tuple2<Double, Double> timeAndCumHazard = handleBaselineCell(xmlReader);
          addBaselineCellToOrderCellList(timeAndCumHazard, baselineCellLinkedList);
        }
      } // end of while

      List<Tuple2<Double, Double>> baselineCells = new ArrayList<>();
      int size = baselineCellLinkedList.size();
      for (int i = 0; i < size; i++) {
        baselineCells.add(baselineCellLinkedList.get(i));
      }

      baselineStratum.setBaselineCellSortedList(baselineCells);
      BaseCumHazardTables table = coxModel.getBaseCumHazardTables();
      Map<DataVal, BaselineStratum> map = table.getBaselineStratumMap();
      map.put(val, baselineStratum);
    } catch (Exception e) {
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  /**
   * The same name is returned whatever concrete model type the parse produced.
   */
  @Override
  public String getModelName() {
    return "generalLinear";
  }

  static {

    // Standard PMML cumulative link names, used only for the cumulativeLink attribute of ordinal
    // models.
    cumulativeLinkFuncMapper.put("logit", LinkFunctionType.CUMUL_LOGIT);
    cumulativeLinkFuncMapper.put("probit", LinkFunctionType.CUMUL_PROBIT);
    cumulativeLinkFuncMapper.put("cloglog", LinkFunctionType.CUMUL_COMPL_LOG_LOG);
    cumulativeLinkFuncMapper.put("loglog", LinkFunctionType.CUMUL_NEG_LOG_LOG);
    cumulativeLinkFuncMapper.put("cauchit", LinkFunctionType.CUMUL_CAUCHIT);
    // map ordinary link function
    linkFuncMapper.put("cloglog", LinkFunctionType.COMPL_LOG_LOG);
    // Both loglog and nloglog map to NEG_LOG_LOG, and negbin appears here as a link as well as in
    // the distribution table.
    linkFuncMapper.put("identity", LinkFunctionType.IDENTITY);
    linkFuncMapper.put("log", LinkFunctionType.LOG);
    linkFuncMapper.put("logc", LinkFunctionType.LOG_COMPL);
    linkFuncMapper.put("logit", LinkFunctionType.LOGIT);
    linkFuncMapper.put("loglog", LinkFunctionType.NEG_LOG_LOG);
    linkFuncMapper.put("negbin", LinkFunctionType.NEG_BINOMIAL);
    linkFuncMapper.put("oddspower", LinkFunctionType.ODDS_POWER);
    linkFuncMapper.put("power", LinkFunctionType.POWER);
    linkFuncMapper.put("probit", LinkFunctionType.PROBIT);
    linkFuncMapper.put("nloglog", LinkFunctionType.NEG_LOG_LOG);

    // Distribution names accepted by the distribution attribute and by the distribution extension;
    // any other name is reported as unsupported or becomes UNKNOWN.
    distributionMapper.put("binomial", DistributionType.BINOMIAL);
    distributionMapper.put("gamma", DistributionType.GAMMA);
    distributionMapper.put("igauss", DistributionType.INVERSE_GAUSS);
    distributionMapper.put("negbin", DistributionType.NEG_BINOMIAL);
    distributionMapper.put("normal", DistributionType.NORMAL);
    distributionMapper.put("poisson", DistributionType.POISSON);
    distributionMapper.put("tweedie", DistributionType.TWEEDIE);

    // map SPSS extension link names
    spssLinkToDMGLinkMap.put("cumcauchit", LinkFunctionType.CUMUL_CAUCHIT);
    // Extension link names, consulted only after the standard table has no match. For example,
    // cumlogit is not a standard name, so it resolves here to CUMUL_LOGIT.
    spssLinkToDMGLinkMap.put("cumprobit", LinkFunctionType.CUMUL_PROBIT);
    spssLinkToDMGLinkMap.put("cumlogit", LinkFunctionType.CUMUL_LOGIT);
    spssLinkToDMGLinkMap.put("cumnloglog", LinkFunctionType.CUMUL_NEG_LOG_LOG);
    spssLinkToDMGLinkMap.put("cumcloglog", LinkFunctionType.CUMUL_COMPL_LOG_LOG);
    spssLinkToDMGLinkMap.put("negbin", LinkFunctionType.NEG_BINOMIAL);
  }

  /**
   * Plain HashMap lookups: an unknown name, or null, returns null rather than throwing.
   */
  public static LinkFunctionType toACRegressCumulativeLinkFuncType(String PMMLCumulativeLinkFunc) {
    return cumulativeLinkFuncMapper.get(PMMLCumulativeLinkFunc);
  }

  public static LinkFunctionType toACRegressLinkFuncType(String PMMLLinkFunc) {
    return linkFuncMapper.get(PMMLLinkFunc);
  }

  public static DistributionType toACRegressDistributionType(String PMMLDistribution) {
    return distributionMapper.get(PMMLDistribution);
  }

  /**
   * Builds two rows. Row 0 holds the intercept thresholds indexed by target code, with one extra
   * slot and any code not seen left as NaN. Row 1 holds the remaining parameter betas indexed by
   * parameter. For example, thresholds for codes 0 and 1 give [b0, b1, NaN]. Every cell with a
   * targetCategory must use the same parameter, which becomes the intercept index. That
   * parameter's slot in row 1 stays 0.0.
   */
  private static void handleParamMatrix(XMLStreamReader xmlReader, OrdinalMultinomialModel model,
      Map<String, Integer> paramNameMap) {
    int interceptIndex = -1;
    Variable target = model.getTarget();
    Encoder encoder = target.getEncoder();
    double[][] betaArray = new double[2][];
    HashMap<Integer, Double> targetCategoryToInterceptBetaMap = new HashMap<>();

    betaArray[1] = new double[paramNameMap.size()];

    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        if ((event == XMLStreamConstants.END_ELEMENT) && tag.equals("ParamMatrix")) {
          // assemble the beta array
          {
            int size = targetCategoryToInterceptBetaMap.size();

            betaArray[0] = new double[size + 1];

            for (int i = 0; i < (size + 1); i++)
              betaArray[0][i] = Double.NaN;

            Iterator it = targetCategoryToInterceptBetaMap.entrySet().iterator();
            while (it.hasNext()) {
              @SuppressWarnings("unchecked")
              Entry<Integer, Double> entry = (Entry<Integer, Double>) it.next();
              Integer targetCategory = entry.getKey();
              Double beta = entry.getValue();
              betaArray[0][targetCategory.intValue()] = beta.doubleValue();
            }
          }

          break;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("Extension")) {
            XMLHelper.skipTag(xmlReader, tag);
          } else if (tag.equals("PCell")) {
            String parameterName = getAttributeForced(xmlReader, "parameterName");
            Double betaValue = getDoubleAttributeForced(xmlReader, "beta");
            String targetCategory = getAttribute(xmlReader, "targetCategory");
            Integer paramIndexInteger = paramNameMap.get(parameterName);

            // A parameterName missing from the ParameterList is turned into an XMLStreamException,
            // which ends up as a PMML parse error.
            if (null == paramIndexInteger) {
              XMLStreamException exception = new XMLStreamException("parameterName:" + parameterName + "is not valid!");
              throw exception;
            } else {
              int paramIndex = paramIndexInteger.intValue();

              if (null != targetCategory) {
                if (-1 == interceptIndex) {
                  interceptIndex = paramIndex;
                } else if (interceptIndex != paramIndex) {
                  throw new XMLStreamException("parameterName:" + parameterName + "is not valid!");
                }

                DataVal dataVal = target.toDataVal(targetCategory);
                // Unlike the multinomial handler, encode is used here whether or not the encoder
                // has a value list. A code that comes back missing is rejected.
                double encodedVal = encoder.encode(dataVal);
                if (MissingValue.isMissing(encodedVal)) {
                  String error = "PMML parsing error: targetCategory=" + targetCategory + " is MissingValue!";
                  log.error(error);
                  throw new XMLStreamException(error);
                }

                targetCategoryToInterceptBetaMap.put(Integer.valueOf((int) encodedVal), betaValue);
              } else {
                if (!model.isOrdinalSignChanged())
                  betaValue = -1 * betaValue;
                // With the sign flag false each non-intercept beta is stored negated; for example,
                // a beta of 0.4 is kept as -0.4.
                betaArray[1][paramIndex] = betaValue.doubleValue();
              }
            }
          }
        } // end of if(START_ELEMENT)
      } // end of while(true)
    } // end of try
    catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }

    model.setBetaArray(betaArray);
    model.setInterceptIndex(interceptIndex);
  }

  /**
   * Collects one beta vector per target code, each as long as the ParameterList, and places it at
   * the row equal to that code. The array gets one row more than the number of codes seen, so one
   * row stays null. For example, cells for codes 0 and 1 with 3 categories give rows [β0, β1,
   * null]. For the linearSVM algorithm with more than one code, no extra row is added. Every cell
   * must name a targetCategory.
   */
  private static void handleParamMatrix(XMLStreamReader xmlReader, MultinomialLogisticModel model,
      Map<String, Integer> paramNameMap) {
    Variable target = model.getTarget();
    Encoder encoder = target.getEncoder();

    HashMap<Integer, double[]> betaArrayMap = new HashMap<>();
    double[][] betaArray = null;
    double[] beta = null;
    int numberOfParams = paramNameMap.size();

    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("ParamMatrix"))) {
          // assemble multidemisonal arrays
          {
            int size = betaArrayMap.size();
            if (GeneralRegressionModelType.multinomialLogistic == model.getModelType()) {
              if ((null != model.getAlgorithmName()) && model.getAlgorithmName().equals("linearSVM")
                  && (size > 1)) {
                betaArray = new double[size][];
              } else {
                betaArray = new double[size + 1][];
              }
            } else
              betaArray = new double[size + 1][];
            Iterator it = betaArrayMap.entrySet().iterator();

            while (it.hasNext()) {
              @SuppressWarnings("unchecked")
              Entry<Integer, double[]> entry = (Entry<Integer, double[]>) it.next();
              double[] value = entry.getValue();

              betaArray[entry.getKey()] = value;
            }
          }

          break;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("Extension")) {
            XMLHelper.skipTag(xmlReader, tag);
          } else if (tag.equals("PCell")) {
            String parameterName = getAttributeForced(xmlReader, "parameterName");
            Double b = getDoubleAttributeForced(xmlReader, "beta");
            String targetCategory = getAttribute(xmlReader, "targetCategory");
            Integer paramIndexInteger = paramNameMap.get(parameterName);

            if (null == paramIndexInteger) {
              XMLStreamException exception = new XMLStreamException("parameterName:" + parameterName + "is not valid!");
              throw exception;
            } else {
              int paramIndex = paramIndexInteger.intValue();

              if (null != targetCategory) {
                DataVal dataVal = target.toDataVal(targetCategory);

                double encodedVal = -1.0;
                // encode is used when the target encoder has no value list and encodeConst when it
                // has one. A code that comes back missing is rejected.
                if (!encoder.hasValueList()) {
                  encodedVal = encoder.encode(dataVal);
                } else {
                  encodedVal = encoder.encodeConst(dataVal);
                }

                if (MissingValue.isMissing(encodedVal)) {
                  String error = "PMML parsing error: targetCategory=" + targetCategory + " is MissingValue!";
                  log.error(error);
                  throw new XMLStreamException(error);
                }

                Integer key = new Integer((int) encodedVal);
                // The vector for a target code is created on its first cell and filled by later
                // ones. Parameters with no cell for that code stay 0.0.
                beta = betaArrayMap.get(key);
                if (null == beta) {
                  beta = new double[numberOfParams];
                  betaArrayMap.put(key, beta);
                }

                beta[paramIndex] = b;
              } else {
                throw new XMLStreamException("targetCategory:" + targetCategory + "is not valid!");
              }
            }
          }
        } // end of if(START_ELEMENT)
      } // end of while(true)
    } catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }

    model.setBetaArray(betaArray);
  }

  /**
   * A single beta row indexed by parameter. The parameterName is not checked against the map, so
   * an unknown name fails with NullPointerException when unboxed, outside the XMLStreamException
   * catch. The general linear and regression handlers below look it up the same way.
   */
  private static void handleParamMatrix(XMLStreamReader xmlReader, CoxRegressionModel model,
      Map<String, Integer> paramNameMap) {
    double[] beta = new double[paramNameMap.size()];

    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("ParamMatrix"))) {
          break;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("Extension")) {
            XMLHelper.skipTag(xmlReader, tag);
          } else if (tag.equals("PCell")) {
            String parameterName = getAttributeForced(xmlReader, "parameterName");
            Double b = getDoubleAttributeForced(xmlReader, "beta");

            int paramIndex = paramNameMap.get(parameterName).intValue();
            beta[paramIndex] = b;
          }
        } // end of if(START_ELEMENT)
      } // end of while(true)
    } catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
    double[][] betaArray = new double[1][];

    betaArray[0] = beta;

    model.setBetaArray(betaArray);
  }

  /**
   * Fills a single beta row by parameter index. For classification each cell must name a
   * targetCategory. For a categorical target that category must encode to 0 or 1, and the last
   * cell read decides the stored tag. With no factors, zero betas are removed from the row, from
   * paramNameMap and from parameterNameList afterwards. The remaining names keep their original
   * map indices, which handleElements relies on when it picks regParams entries.
   */
  private static void handleParamMatrix(XMLStreamReader xmlReader, GeneralizedLinearModel model,
      Map<String, Integer> paramNameMap, List<String> parameterNameList) {
    double[] beta = new double[paramNameMap.size()];

    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();
        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("ParamMatrix"))) {
          break;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("Extension")) {
            XMLHelper.skipTag(xmlReader, tag);

          } else if (tag.equals("PCell")) {
            String parameterName = getAttributeForced(xmlReader, "parameterName");
            Double b = getDoubleAttributeForced(xmlReader, "beta");
            String targetCategory = getAttribute(xmlReader, "targetCategory");

            MiningFunction function = model.getFunctionName();

            // for classification a targetCategory is required and must encode to 0 or 1
            if (MiningFunction.classification == function) { // binomial logistic regression
              if (null == targetCategory) {
                log.error(Messages.NO_TARGET_CATEGORY_FOR_BINOMIAL);
                throw new ACException(Messages.NO_TARGET_CATEGORY_FOR_BINOMIAL);
              }

              Variable target = model.getTarget();
              Encoder targetEncoder = target.getEncoder();
              if (target.isCategorical()) {
                CategoricalEncoder categoricalEncoder = (CategoricalEncoder) targetEncoder;
                DataVal dv = target.toDataVal(targetCategory);
                // encodeConst is used for the target category, so a category that is not already
                // known gives a missing code and is rejected.
                double code = categoricalEncoder.encodeConst(dv);

                if (MissingValue.isMissing(code)) {
                  log.error(Messages.INVALID_TARGET_CATEGORY_FOR_BINOMIAL);
                  throw new ACException(Messages.INVALID_TARGET_CATEGORY_FOR_BINOMIAL);
                }

                // For example, a category coded 1 stores true and one coded 0 stores false, while
                // a code of 2 is rejected as not binomial.
                int targetCat = Double.valueOf(code).intValue();
                if (1 != targetCat && 0 != targetCat) {
                  log.error(Messages.INVALID_TARGET_CATEGORY_FOR_BINOMIAL);
                  throw new ACException(Messages.INVALID_TARGET_CATEGORY_FOR_BINOMIAL);
                }

                model.setTargetCategoryTag(Boolean.valueOf(1 == targetCat ? true : false));
              }
            }

            int paramIndex = paramNameMap.get(parameterName).intValue();
            beta[paramIndex] = b.doubleValue();
          }
        } // end of if(START_ELEMENT)
      } // end of while(true)
    } catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }

    if (model.getFactorList() == null || model.getFactorList().isEmpty()) {
      // find out the original name of each parameter
      Map<Integer, String> paramIndexMap = new HashMap<Integer, String>();
      // The name-to-index map is inverted so each zero beta can be traced back to its parameter
      // name.
      for (Map.Entry<String, Integer> entry : paramNameMap.entrySet()) {
        paramIndexMap.put(entry.getValue(), entry.getKey());
      }

      // filter out the parameters that are not in beta
      List<Double> betaList = new ArrayList<Double>();
      // A parameter with no PCell keeps the default 0.0 and so counts as a zero beta too. For
      // example, betas [0.5, 0, 1.2] for names a, b and c remove b and give [0.5, 1.2], while c
      // keeps index 2 in the map.
      for (int i = 0; i < beta.length; i++) {
        if (beta[i] == 0) {
          String name = paramIndexMap.get(i);
          if (name != null) {
            paramNameMap.remove(name);
            parameterNameList.remove(name);
          }
        } else {
          betaList.add(Double.valueOf(beta[i]));
        }
      }
      // If every beta was zero, the name list is empty and the full unfiltered row is stored below
      // instead.
      if (!parameterNameList.isEmpty()) {
        double[] newBeta = new double[betaList.size()];
        for (int i = 0; i < betaList.size(); i++) {
          newBeta[i] = betaList.get(i);
        }
        double[][] betaArray = new double[1][];
        betaArray[0] = newBeta;

        model.setBetaArray(betaArray);
        return;
      }
    }

    double[][] betaArray = new double[1][];

    betaArray[0] = beta;

    model.setBetaArray(betaArray);
  }

  /**
   * A single beta row indexed by parameter; parameters with no PCell keep 0.0, and Extension
   * children are skipped.
   */
  private static void handleParamMatrix(XMLStreamReader xmlReader, GeneralLinearModel model,
      Map<String, Integer> paramNameMap) {
    double[] beta = new double[paramNameMap.size()];

    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("ParamMatrix"))) {
          break;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("Extension")) {
            XMLHelper.skipTag(xmlReader, tag);

          } else if (tag.equals("PCell")) {
            String parameterName = getAttributeForced(xmlReader, "parameterName");
            Double b = getDoubleAttributeForced(xmlReader, "beta");

            int paramIndex = paramNameMap.get(parameterName).intValue();
            beta[paramIndex] = b.doubleValue();
          }
        } // end of if(START_ELEMENT)
      } // end of while(true)
    } catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
    double[][] betaArray = new double[1][];

    betaArray[0] = beta;

    model.setBetaArray(betaArray);
  }

  /**
   * Same single-row layout as the general linear handler; a PCell may name any ParameterList
   * parameter, in any order.
   */
  private static void handleParamMatrix(XMLStreamReader xmlReader, RegressionModel model,
      Map<String, Integer> paramNameMap) {
    int paramCount = paramNameMap.size();

    double[] beta = new double[paramCount];

    try {
      while (true) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("ParamMatrix"))) {
          break;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("Extension")) {
            XMLHelper.skipTag(xmlReader, tag);

          } else if (tag.equals("PCell")) {
            String parameterName = getAttributeForced(xmlReader, "parameterName");
            Double b = getDoubleAttributeForced(xmlReader, "beta");

            int paramIndex = paramNameMap.get(parameterName).intValue();

            beta[paramIndex] = b.doubleValue();
          }
        } // end of if(START_ELEMENT)
      } // end of while(true)
    } catch (XMLStreamException e) {
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
    double[][] betaArray = new double[1][];

    betaArray[0] = beta;

    model.setBetaArray(betaArray);
  }

  /**
   * Numbers the parameters from 0 in document order, filling the name map and the ordered name
   * list together. A repeated name takes the later index in the map but appears twice in the list.
   * For Cox models each parameter's reference point is read, and the non-zero ones are kept in two
   * parallel arrays. For example, a (0), b (2.5) and c (-1) give x0 [2.5, -1] and indexes [1, 2].
   */
  public static void handleParameterList(XMLStreamReader xmlReader, Map<String, Integer> nameToIndexesMap,
      List<String> parameterNameList, ScoreModel model) {
    List<Double> x0 = new ArrayList<>();
    List<Integer> indexes = new ArrayList<>();
    CoxRegressionModel coxModel = null;

    int index = 0;

    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("ParameterList")) {
      try {
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();
          if (event == XMLStreamConstants.END_ELEMENT && tag.equals("ParameterList")) {
            // The Cox reference arrays are stored only when at least one non-zero reference point
            // was found. Otherwise the model keeps whatever it had before.
            if (null != coxModel) {
              int size = x0.size();
              if (size > 0) {
                double[] x0_cox = new double[size];
                int[] indexes_cox = new int[size];
                for (int i = 0; i < size; i++) {
                  x0_cox[i] = x0.get(i);
                  indexes_cox[i] = indexes.get(i);
                }
                coxModel.setX0(x0_cox);
                coxModel.setX0_indexes(indexes_cox);
              }
            }
            return;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("Extension")) {
              XMLHelper.skipTag(xmlReader, tag);
            } else if (tag.equals("Parameter")) {
              String name = getAttributeForced(xmlReader, "name");
              nameToIndexesMap.put(name, Integer.valueOf(index));

              parameterNameList.add(name);
              if (model instanceof CoxRegressionModel) {
                double version = Double.valueOf(model.getVersion());
                coxModel = (CoxRegressionModel) model;
                String referencePointStr = null;
                double refPoint = 0.0d;
                // Above version 3.2 the reference point comes from the Parameter attribute,
                // defaulting to 0. Earlier versions read it from the referencePoint extension map,
                // which must have been parsed before the ParameterList and must hold every
                // parameter name.
                if (version > 3.2) {
                  referencePointStr = getAttribute(xmlReader, "referencePoint");
                  refPoint = (null == referencePointStr) ? 0.0d : Double.valueOf(referencePointStr);
                } else {
                  HashMap<String, Double> refPointMap = coxModel.getRefrencePointExtension();
                  refPoint = refPointMap.get(name).doubleValue();
                }

                // only non-zero reference points are kept
                if (0 != Double.compare(0.0d, refPoint)) {
                  // Double.compare treats -0.0 as different from 0.0, so a reference point written
                  // as -0.0 is kept as well.
                  x0.add(refPoint);
                  indexes.add(index);
                }
              }
              index++;
            }
          } // end of if start_element
        } // end of while
      } catch (XMLStreamException e) {
        log.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    }
  }

  /**
   * Handles one vendor Extension on the model, chosen by extender and name: Cox end time,
   * reference points and baseline tables, trials, link, distribution, offset and link parameter
   * from qualara.com, and cutoff from spss. Anything else is passed to PMMLHelper.skipExtensions.
   * Unlike the attribute path, an unknown link or distribution name is stored as UNKNOWN rather
   * than rejected.
   */
  public static void handleSPSSExtension(XMLStreamReader xmlReader, ScoreModel model) {
    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Extension")) {
      try {
        GeneralRegressionModel grModel = (GeneralRegressionModel) model;
        String name = getAttribute(xmlReader, "name");
        String extender = getAttribute(xmlReader, "extender");
        if ("qualara.com".equals(extender) && name.equals("endTimeVariable")) {
          // only for CoxRegression model, endTimeVariable will be handled correctly
          String endTimeVariableStr = getAttributeForced(xmlReader, "value");
          // The end-time extension only has an effect for Cox models. A name missing from both the
          // VarList and the transformations is rejected.
          if (model instanceof CoxRegressionModel) {
            CoxRegressionModel coxregModel = (CoxRegressionModel) model;
            int endTimeVariableIndex = model.getVarList().indexOf(endTimeVariableStr);
            boolean transformedEndTimeVariable = false;
            if (-1 == endTimeVariableIndex) {
              endTimeVariableIndex = model.getTransformations().indexOf(endTimeVariableStr);
              transformedEndTimeVariable = true;
            }

            if (0 > endTimeVariableIndex) {
              throw new ACException(Messages.INVALID_ENDTIME_VARIABLE, endTimeVariableStr);
            }
            coxregModel.setEndTimeVariableIndex(endTimeVariableIndex);
            coxregModel.setEndTimeVariableIndexTransformed(transformedEndTimeVariable);
          }
        } else if ("qualara.com".equals(extender) && name.equals("referencePoint")) {
          // only for CoxRegression Model
          handleSPSSExtensionReferencePoint(xmlReader, model);
        } else if ("qualara.com".equals(extender) && name.equals("X-BaseCumHazardTables")) {
          // only for CoxRegression Model
          handleSPSSExtensionXBaseCumHazardTables(xmlReader, model);
        } else if ("qualara.com".equals(extender) && name.equals("trialsValue")) {
          // The trials value is parsed as a double and cast to int, so 3.9 is stored as 3.
          String trialsValue = getAttributeForced(xmlReader, "value");
          double trials = Double.valueOf(trialsValue);
          grModel.setTrialsValue((int) trials);
          grModel.setUseTrialsValue(true);
        } else if ("qualara.com".equals(extender) && name.equals("link")) {
          String linkValue = getAttributeForced(xmlReader, "value");
          LinkFunctionType linkType = linkTypeFromSPSSExtesionValue(linkValue);
          grModel.setLinkFuncType(linkType);
        } else if ("qualara.com".equals(extender) && name.equals("distribution")) {
          String disValue = getAttributeForced(xmlReader, "value");
          DistributionType disType = distributionTypeFromSPSSExtensionValue(disValue);
          grModel.setDistributionType(disType);
        } else if ("qualara.com".equals(extender) && name.equals("distParameter")) {
          String disParStr = getAttributeForced(xmlReader, "value");
          double disPar = Double.valueOf(disParStr);
          grModel.setDistributionParameter(disPar);
        } else if ("qualara.com".equals(extender) && name.equals("offsetVariable")) {
          // for the offsetVariable, value is the offset variable name
          String offsetVariable = getAttributeForced(xmlReader, "value");
          // The offset index here refers to the VarList, like the offsetVariable attribute, and is
          // converted to a predictor index once the MiningSchema has been read.
          VarList varList = grModel.getVarList();
          if (null != offsetVariable) {
            int index = varList.indexOf(offsetVariable);
            if (-1 == index) {
              log.error("Score parse: invalid offsetVariable!");
              throw new ACException(Messages.INVALID_OFFSET_VARIABLE);
            } else {
              grModel.setOffsetVariableIndex(index);
              grModel.setUseOffsetVariable(true);
            }
          }
        } else if ("qualara.com".equals(extender) && name.equals("linkParameter")) {
          String linkParameter = getAttributeForced(xmlReader, "value");
          if (null != linkParameter) {
            grModel.setLinkParameter(Double.valueOf(linkParameter));
          }
        } else if ("qualara.com".equals(extender) && name.equals("trialsVariable")) {
          // This extension reads its name from an attribute called trialsVariable rather than
          // value, and stores the indexOf result as it comes back.
          String trialsVariableName = getAttributeForced(xmlReader, "trialsVariable");
          VarList vars = grModel.getVarList();
          int trialsVariableIndex = vars.indexOf(trialsVariableName);

          grModel.setUseTrialsVariable(true);
          grModel.setTrialsVariableIndex(trialsVariableIndex);
        } else if ("spss".equals(extender) && name.equals("cutoff")) {
          String cutoffStr = getAttributeForced(xmlReader, "value");
          double cutoff = Double.valueOf(cutoffStr);
          grModel.setCutoff(cutoff);
        } else {
          // not handled extennsion, ignore it.
          PMMLHelper.skipExtensions(xmlReader);
        }
      } catch (XMLStreamException e) {
        log.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    }
  }

  /**
   * The standard link table is tried first and then the extension table. For example, negbin
   * resolves in the first table and cumprobit in the second, and an unknown name gives UNKNOWN.
   */
  private static LinkFunctionType linkTypeFromSPSSExtesionValue(String linkTypeStr) {
    LinkFunctionType type = GeneralRegressionModelTranslator.toACRegressLinkFuncType(linkTypeStr);
    if (null == type) {
      type = spssLinkToDMGLinkMap.get(linkTypeStr); // try to search map for spss type
    }
    if (null == type) {
      return LinkFunctionType.UNKNOWN;
    }

    return type;
  }

  /**
   * Only the standard distribution table is consulted; any unknown name becomes UNKNOWN rather
   * than null.
   */
  private static DistributionType distributionTypeFromSPSSExtensionValue(String disTypeVal) {
    DistributionType type = GeneralRegressionModelTranslator.toACRegressDistributionType(disTypeVal);
    if (null == type)
      return DistributionType.UNKNOWN;
    return type;
  }

  /**
   * Creates a stratum for the given value and registers it in the stratum map before its cells are
   * read. The key is the value converted with the baseline strata variable's storage, so that
   * variable must already be set, as handleSPSSExtensionXStratum does. X-Baseline cells are
   * collected in time order until the table closes. The stratum is returned so its caller can add
   * the maximum time.
   */
  public static BaselineStratum handleSPSSExtensionXBaseCumHazardTable(XMLStreamReader xmlReader, ScoreModel model,
      String value) { // only for CoxRegression model
    BaselineStratum stratum = null;
    if (model instanceof CoxRegressionModel) {
      try {
        // get strata variable, and all baseline strata will be mapped to strata variable
        CoxRegressionModel coxregModel = (CoxRegressionModel) model;

        BaseCumHazardTables tables = coxregModel.getBaseCumHazardTables();
        Map<DataVal, BaselineStratum> baselineStratumMap = tables.getBaselineStratumMap();
        stratum = new BaselineStratum();
        stratum.setValue(value);
        DataVal key = VarListHelper.toDataVal(value, coxregModel.getBaselineStatraVariable().getStorage());
        baselineStratumMap.put(key, stratum);

        LinkedList<Tuple2<Double, Double>> baselineCellLinkedList = new LinkedList<>(); // stores incoming baseline
                                                                                        // cells
        boolean done = false;
        // cumHazard is required while time is read as optional, but both are parsed as doubles.
        while (!done) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();

          if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("X-BaseCumHazardTable"))) {
            done = true;
          } else if ((event == XMLStreamConstants.START_ELEMENT) && (tag.equals("X-Baseline"))) {
            String cumHazardStr = getAttributeForced(xmlReader, "cumHazard");
            String timeStr = getAttribute(xmlReader, "time");

            double cumHazard = Double.valueOf(cumHazardStr);
            double time = Double.valueOf(timeStr);

            Tuple2<Double, Double> timeAndCumHazard = new Tuple2<Double, Double>(time, cumHazard);
            addBaselineCellToOrderCellList(timeAndCumHazard, baselineCellLinkedList);
          }

        }
        // end of while

        List<Tuple2<Double, Double>> baselineCells = new ArrayList<>();
        int size = baselineCellLinkedList.size();
        for (int i = 0; i < size; i++) {
          baselineCells.add(baselineCellLinkedList.get(i));
        }

        stratum.setBaselineCellSortedList(baselineCells);
      } catch (XMLStreamException e) {
        e.printStackTrace();
        log.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    } else { // model is not CoxRegressionModel
      throw new ACException(ACMessages.INTERNAL_ERROR);
    }
    return stratum;
  }

  /**
   * Resolves the baseline strata variable from varName in the VarList, falling back to the
   * transformations and marking the index as transformed. It then reads the stratum's table and
   * maximum time. X-BaseMaxTime writes to the stratum created by X-BaseCumHazardTable, so the
   * table must come first inside the X-Stratum.
   */
  public static void handleSPSSExtensionXStratum(XMLStreamReader xmlReader, ScoreModel model) { // only for
    // CoxRegression model
    if (model instanceof CoxRegressionModel) {
      CoxRegressionModel coxregModel = (CoxRegressionModel) model;

      String value = getAttributeForced(xmlReader, "value");
      String baselineStrataVariableName = getAttributeForced(xmlReader, "varName");
      int index = coxregModel.getVarList().indexOf(baselineStrataVariableName);
      boolean transformed = false;
      if (0 > index) {
        index = coxregModel.getTransformations().indexOf(baselineStrataVariableName);
        transformed = true;
      }
      if (0 > index) {
        throw new ACException(Messages.INVALID_BASE_LINE_STRATA_VARIABLE, baselineStrataVariableName);
      }
      coxregModel.setBaselineStrataVariableIndex(index);
      coxregModel.setBaselineStrataVariableIndexTransformed(transformed);

      boolean done = false;
      BaselineStratum stratum = null;
      try {
        while (!done) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();

          if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("X-Stratum"))) {
            done = true;
          } else if ((event == XMLStreamConstants.START_ELEMENT) && (tag.equals("X-BaseCumHazardTable"))) {
            stratum = handleSPSSExtensionXBaseCumHazardTable(xmlReader, model, value);
          } else if ((event == XMLStreamConstants.START_ELEMENT) && (tag.equals("X-BaseMaxTime"))) {
            String valStr = getAttributeForced(xmlReader, "value");
            double maxTime = Double.valueOf(valStr);
            stratum.setMaxTime(maxTime);
          }
        }
        // end of while

      } catch (XMLStreamException e) {
        e.printStackTrace();
        log.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    } else { // model is not CoxRegressionModel
      throw new ACException(ACMessages.INTERNAL_ERROR);
    }
  }

  /**
   * Installs a new, empty tables object on the Cox model, replacing any earlier one, then reads
   * children until the enclosing Extension closes. X-Stratum children give stratified tables. A
   * direct X-BaseCumHazardTable gives the unstratified cell list, and X-BaseMaxTime gives the
   * overall maximum time.
   */
  public static void handleSPSSExtensionXBaseCumHazardTables(XMLStreamReader xmlReader, ScoreModel model) {
    try {
      CoxRegressionModel coxModel = (CoxRegressionModel) model;

      BaseCumHazardTables tables = new BaseCumHazardTables();
      coxModel.setBaseCumHazardTables(tables);

      boolean done = false;
      while (!done) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("Extension"))) {
          done = true;
        } else if ((event == XMLStreamConstants.START_ELEMENT) && (tag.equals("X-Stratum"))) {
          handleSPSSExtensionXStratum(xmlReader, model);
        } else if ((event == XMLStreamConstants.START_ELEMENT) && (tag.equals("X-BaseCumHazardTable"))) {
          handleSPSSExtensionXBaseCumHazardTable(xmlReader, model);
        } else if ((event == XMLStreamConstants.START_ELEMENT) && (tag.equals("X-BaseMaxTime"))) {
          String maxTimeStr = getAttributeForced(xmlReader, "value");
          double maxTime = Double.valueOf(maxTimeStr);
          tables.setMaxTime(maxTime);
        }
      }
      // end of while
    } catch (XMLStreamException e) {
      e.printStackTrace();
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  /**
   * Unstratified form: the time-sorted cell list is handed to the tables before any cell is read,
   * and is then filled in place from the X-Baseline children until the table closes.
   */
  public static void handleSPSSExtensionXBaseCumHazardTable(XMLStreamReader xmlReader, ScoreModel model) {
    try {
      boolean done = false;
      CoxRegressionModel coxModel = (CoxRegressionModel) model;
      BaseCumHazardTables tables = coxModel.getBaseCumHazardTables();

      LinkedList<Tuple2<Double, Double>> baselineCells = new LinkedList<>();

      tables.setBaselineCellSortedList(baselineCells);

      while (!done) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("X-BaseCumHazardTable"))) {
          done = true;
        } else if ((event == XMLStreamConstants.START_ELEMENT) && (tag.equals("X-Baseline"))) {
          String cumHazardStr = getAttributeForced(xmlReader, "cumHazard");
          String timeStr = getAttribute(xmlReader, "time");
          double cumHazard = Double.valueOf(cumHazardStr);
          double time = Double.valueOf(timeStr);

          Tuple2<Double, Double> timeAndCumHazard = new Tuple2<Double, Double>(time, cumHazard);
          addBaselineCellToOrderCellList(timeAndCumHazard, baselineCells);
        }

      }
    } catch (XMLStreamException e) {
      e.printStackTrace();
      log.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  /**
   * Collects X-BasePoint reference points by parameter name and stores them on the Cox model.
   * handleParameterList reads this map for versions up to 3.2, so the extension must appear before
   * the ParameterList. A non-Cox model reaching here is an internal error.
   */
  public static void handleSPSSExtensionReferencePoint(XMLStreamReader xmlReader, ScoreModel model) {
    // STEP-1: get it's cox regression model
    if (model instanceof CoxRegressionModel) {
      try {
        CoxRegressionModel coxregModel = (CoxRegressionModel) model;
        HashMap<String, Double> refPointMap = new HashMap<>();
        boolean done = false;
        while (!done) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();
          if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("Extension"))) {
            done = true;
          } else if ((event == XMLStreamConstants.START_ELEMENT) && (tag.equals("X-BasePoint"))) {
            String parmName = getAttributeForced(xmlReader, "parameterName");
            String refPointStr = getAttributeForced(xmlReader, "value");
            Double refPoint = Double.valueOf(refPointStr);

            // reference points from the extension, used when the Parameter has no referencePoint attribute
            refPointMap.put(parmName, refPoint);
          }
        } // end of while

        coxregModel.setRefrencePointExtension(refPointMap);
      } catch (XMLStreamException e) {
        log.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    } else { // model is not CoxRegressionModel
      throw new ACException(ACMessages.INTERNAL_ERROR);
    }
  }

}
