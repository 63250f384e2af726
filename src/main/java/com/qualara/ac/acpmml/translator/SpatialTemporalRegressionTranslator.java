/*
 * Turns a PMML SpatialTemporalRegression element into a scoring model, either a PPM or an STP
 * model chosen by its modelName attribute. parseModel picks the model kind, records it in
 * isSTPmodel and hands the reader to one of two nearly identical pull-parsing loops. Each loop
 * dispatches child elements to helper parsers (predictor lists, parameter list, parameter
 * matrices, AR coefficients, training instances, spatial covariance structure), then copies their
 * results into the model info. The helpers share instance state: the parameter name-to-index map
 * built from ParameterList sizes and indexes later arrays, and isSTPmodel changes how timers and
 * covariance structures are built. Any XMLStreamException is logged and rethrown as an ACException
 * parse error.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.ppm.PPMModel;
import com.qualara.ac.acpmml.model.stem.SpatialCovarianceStructure;
import com.qualara.ac.acpmml.model.stem.TimerIndex;
import com.qualara.ac.acpmml.model.stem.TrainingInstances;
import com.qualara.ac.acpmml.model.stp.STPModel;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds per-parse state in instance fields, so one instance carries the flags and target from the
 * model it last parsed.
 */
public class SpatialTemporalRegressionTranslator extends PMMLTranslator implements ScoreTranslator {
  private static final Logger LOGGER = LogManager.getLogger(SpatialTemporalRegressionTranslator.class);

  /**
   * Last model built by parseModel; it is returned again when parseModel is called on a reader not
   * positioned at a SpatialTemporalRegression start tag.
   */
  private ScoreModel scoreModel = null;
  /**
   * Set by parseModel before either parse loop runs, because parseTrainingInstances passes it to
   * TimerIndex and parseSpatialCovarParams uses it to decide how to read the covariance model
   * type.
   */
  private boolean isSTPmodel = true;

  // temp fields
  private Variable target;
  /**
   * Continuous copy of the target made by makeScoreContTarget; null when the target is not
   * continuous.
   */
  private Variable scoreContTarget;
  /**
   * Set when a MiningSchema element is read; it is only read back by toString.
   */
  private boolean hasMiningSchema = false;
  /**
   * Becomes true once a non-null SpatialCovarianceStructure is parsed; the closing STPXML or
   * PPMXML tag throws NODE_NOT_FOUND_ERROR while it is still false.
   */
  private boolean hasRequiredElements = false;

  /**
   * Dispatches on modelName: "PPM engine" builds a PPMModel, "STP engine" builds an STPModel, and
   * any other name is logged and thrown as an internal error. The comparison is exact and
   * case-sensitive.
   */
  @Override
  public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("SpatialTemporalRegression")) {
      LOGGER.debug("Score parses STPModel or PPMModel");

      String modelName = getAttribute(xmlReader, "modelName");

      // isSTPmodel must be assigned before the parse call, since the helpers read it while
      // parsing.
      if (modelName.compareTo("PPM engine") == 0) {
        isSTPmodel = false;
        PPMModel ppmModel = new PPMModel(parent);
        parsePPMModel(xmlReader, ppmModel);
        scoreModel = ppmModel;
      } else if (modelName.compareTo("STP engine") == 0) {
        isSTPmodel = true;
        STPModel stpModel = new STPModel(parent);
        parseSTPModel(xmlReader, stpModel);
        scoreModel = stpModel;
      } else {
        LOGGER.error("Error model name, model name should be STP engine or PPM engine");
        throw new ACException(ACMessages.INTERNAL_ERROR);
      }
    }
    return scoreModel;
  }

  /**
   * Reads children until the closing STPXML or PPMXML end tag, filling the STPModel's model info
   * as each known element arrives; unknown tags are passed over without being consumed.
   */
  private void parseSTPModel(XMLStreamReader xmlReader, STPModel scoreModel) {
    try {
      LOGGER.debug("Score parses STPModel");

      // Stays null until a ParameterList element is read, so PPMatrix and ParamMatrix rely on
      // ParameterList appearing before them in the stream.
      Map<String, Integer> parameterList = null;

      handleModelAttributes(xmlReader, scoreModel);

      boolean done = false;
      while (!done) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        if (event == XMLStreamConstants.END_ELEMENT
            && (tag.equals("STPXML") || tag.equals("PPMXML"))) {
          // Reaching the end tag without a usable SpatialCovarianceStructure aborts the parse,
          // with the closing tag name used for both message arguments.
          if (!hasRequiredElements) {
            LOGGER.error("Score error: Node element is required.");
            throw new ACException(Messages.NODE_NOT_FOUND_ERROR, tag, tag);
          }

          done = true;
          continue;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("Extension")) {
            // The model id is read from the Extension before the rest of the Extension subtree is
            // skipped.
            handleModelId(xmlReader, scoreModel);
            PMMLHelper.skipExtension(xmlReader);
          } else if (tag.equals("MiningSchema")) {
            hasMiningSchema = true;

            handleMiningSchema(xmlReader, scoreModel);
            // The target comes from the mining schema just read; a schema without one is rejected
            // here.
            target = scoreModel.getTarget();
            if (target == null) {
              throw new ACException(Messages.NO_TARGET);
            }

            scoreContTarget = makeScoreContTarget(target);

          } else if (tag.equals("Targets")) {
            handleTargets(xmlReader, scoreModel);
          } else if (tag.equals("LocalTransformations")) {
            // ignored
          } else if (tag.equals("FactorList")) {
            scoreModel.getModelInfo().setFactors(parsePredictorList(xmlReader, scoreModel.getVarList(), "FactorList"));
          } else if (tag.equals("CovariateList")) {
            scoreModel.getModelInfo().setCovariates(parsePredictorList(xmlReader, scoreModel.getVarList(), "CovariateList"));
          } else if (tag.equals("ParameterList")) {
            parameterList = parseParameterList(xmlReader);
          } else if (tag.equals("PPMatrix")) {
            List<Tuple2<String, String>> paramPairs = parsePPMatrix(xmlReader, parameterList);
            scoreModel.getModelInfo().getStemModelInfo().setParamPairs(paramPairs);
          } else if (tag.equals("ParamMatrix")) {
            // Counts the expected non-intercept columns: one per covariate plus one per category
            // of each factor.
            int dummyPredictors = scoreModel.getModelInfo().getCovariates().size();
            for (Variable var : scoreModel.getModelInfo().getFactors()) {
              dummyPredictors += var.getEncoder().getNumOfCategories();
            }

            // Array sizes come from the number of Parameter entries, so each PCell's parameter
            // index from the map lands inside these arrays.
            int count = parameterList.size();
            double[] beta = new double[count];
            int[] df = new int[count];

            parseParamMatrix(xmlReader, parameterList, beta, df);
            // One column more than the predictor count means the extra parameter is an intercept.
            // Example: 2 covariates and one factor with 3 categories give 5; with 6 parameters, 6
            // - 5 = 1 and hasIntercept is set.
            if ((beta.length - dummyPredictors) == 1) {
              scoreModel.getModelInfo().setHasIntercept(true);
            }

            // From here on the predictor count stored is the full parameter count, intercept
            // included (6 in the example above).
            dummyPredictors = beta.length;

            scoreModel.getModelInfo().getStemModelInfo().setNPredictors(dummyPredictors);
            scoreModel.getModelInfo().getStemModelInfo().setBeta(beta);
            scoreModel.getModelInfo().getStemModelInfo().setDf(df);
          } else if (tag.equals("ARModel")) {
            double[] alpha = parseARModel(xmlReader);
            // The autoregressive order is taken as the number of alpha coefficients read.
            scoreModel.getModelInfo().getStemModelInfo().setMaxLag(alpha.length);
            scoreModel.getModelInfo().getStemModelInfo().setAlpha(alpha);
          } else if (tag.equals("TrainingInstances")) {
            TrainingInstances locations = parseTrainingInstances(xmlReader, scoreModel.getVarList());
            scoreModel.getModelInfo().setTimer(locations.getTimer());
            scoreModel.getModelInfo().getStemModelInfo().setNRecsWithMiss(locations.getNumOfMissingRecords());
            // The time count comes from the TimerIndex built from the startTime and endTime
            // attributes.
            scoreModel.getModelInfo().getStemModelInfo().setNTimes(locations.getTimer().getTimerCount());
            scoreModel.getModelInfo().getStemModelInfo().setDimension(locations.getDimension());
            scoreModel.getModelInfo().getStemModelInfo().setNLocations(locations.getNLocations());
            scoreModel.getModelInfo().setLocations(locations);
          } else if (tag.equals("SpatialCovarianceStructure")) {
            SpatialCovarianceStructure spatialCovST = parseSpatialCovarParams(xmlReader);
            // A null result (an STP non-EOF structure with no VariogramParameters) leaves
            // hasRequiredElements unchanged.
            if (spatialCovST != null) {
              hasRequiredElements = true;
              boolean isEOF = spatialCovST.isEOF2FitTests();
              scoreModel.getModelInfo().getStemModelInfo().setCovarModelEOF(isEOF);
              if (!isEOF) {
                // Variogram parameters are packed in a fixed order: index 0 poweredExp, 1
                // sigmaSquare, 2 theta, 3 tauSquare; any statistic absent from the PMML holds the
                // MissingValue marker.
                double[] params = new double[4];
                int index = 0;
                params[index++] = spatialCovST.getPoweredExp();
                params[index++] = spatialCovST.getSigmaSquare();
                params[index++] = spatialCovST.getTheTa();
                params[index++] = spatialCovST.getTauSquare();
                scoreModel.getModelInfo().getStemModelInfo().setCovarParams(params);
              }
              scoreModel.getModelInfo().setSpatialCovST(spatialCovST);
            }
          }
        }
      }
    } catch (XMLStreamException e) {
      LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  /**
   * Same loop as parseSTPModel but for a PPMModel; the spatial covariance branch always marks the
   * model as EOF and stores no variogram parameter array.
   */
  private void parsePPMModel(XMLStreamReader xmlReader, PPMModel scoreModel) {
    try {
      LOGGER.debug("Score parses PPMModel");

      // Must be filled by a ParameterList element before PPMatrix or ParamMatrix are read.
      Map<String, Integer> parameterList = null;

      handleModelAttributes(xmlReader, scoreModel);

      boolean done = false;
      while (!done) {
        int event = XMLHelper.nextTag(xmlReader);
        String tag = xmlReader.getLocalName();

        if (event == XMLStreamConstants.END_ELEMENT
            && (tag.equals("STPXML") || tag.equals("PPMXML"))) {
          if (!hasRequiredElements) {
            LOGGER.error("Score error: Node element is required.");
            throw new ACException(Messages.NODE_NOT_FOUND_ERROR, tag, tag);
          }

          done = true;
          continue;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          if (tag.equals("Extension")) {
            handleModelId(xmlReader, scoreModel);
            PMMLHelper.skipExtension(xmlReader);
          } else if (tag.equals("MiningSchema")) {
            hasMiningSchema = true;

            handleMiningSchema(xmlReader, scoreModel);
            target = scoreModel.getTarget();
            if (target == null) {
              throw new ACException(Messages.NO_TARGET);
            }

            scoreContTarget = makeScoreContTarget(target);

          } else if (tag.equals("Targets")) {
            handleTargets(xmlReader, scoreModel);
          } else if (tag.equals("LocalTransformations")) {
            // ignored
          } else if (tag.equals("FactorList")) {
            scoreModel.getModelInfo().setFactors(parsePredictorList(xmlReader, scoreModel.getVarList(), "FactorList"));
          } else if (tag.equals("CovariateList")) {
            scoreModel.getModelInfo().setCovariates(parsePredictorList(xmlReader, scoreModel.getVarList(), "CovariateList"));
          } else if (tag.equals("ParameterList")) {
            parameterList = parseParameterList(xmlReader);
          } else if (tag.equals("PPMatrix")) {
            List<Tuple2<String, String>> paramPairs = parsePPMatrix(xmlReader, parameterList);
            scoreModel.getModelInfo().getStemModelInfo().setParamPairs(paramPairs);
          } else if (tag.equals("ParamMatrix")) {
            // Predictor count is covariates plus factor categories; one extra parameter beyond it
            // marks an intercept, and the stored count is then reset to the full parameter count.
            int dummyPredictors = scoreModel.getModelInfo().getCovariates().size();
            for (Variable var : scoreModel.getModelInfo().getFactors()) {
              dummyPredictors += var.getEncoder().getNumOfCategories();
            }

            int count = parameterList.size();
            double[] beta = new double[count];
            int[] df = new int[count];

            parseParamMatrix(xmlReader, parameterList, beta, df);
            if ((beta.length - dummyPredictors) == 1) {
              scoreModel.getModelInfo().setHasIntercept(true);
            }

            dummyPredictors = beta.length;

            scoreModel.getModelInfo().getStemModelInfo().setNPredictors(dummyPredictors);
            scoreModel.getModelInfo().getStemModelInfo().setBeta(beta);
            scoreModel.getModelInfo().getStemModelInfo().setDf(df);
          } else if (tag.equals("ARModel")) {
            double[] alpha = parseARModel(xmlReader);
            scoreModel.getModelInfo().getStemModelInfo().setMaxLag(alpha.length);
            scoreModel.getModelInfo().getStemModelInfo().setAlpha(alpha);
          } else if (tag.equals("TrainingInstances")) {
            TrainingInstances locations = parseTrainingInstances(xmlReader, scoreModel.getVarList());
            scoreModel.getModelInfo().setTimer(locations.getTimer());
            scoreModel.getModelInfo().getStemModelInfo().setNRecsWithMiss(locations.getNumOfMissingRecords());
            scoreModel.getModelInfo().getStemModelInfo().setNTimes(locations.getTimer().getTimerCount());
            scoreModel.getModelInfo().getStemModelInfo().setDimension(locations.getDimension());
            scoreModel.getModelInfo().getStemModelInfo().setNLocations(locations.getNLocations());
            scoreModel.getModelInfo().setLocations(locations);
          } else if (tag.equals("SpatialCovarianceStructure")) {
            SpatialCovarianceStructure spatialCovST = parseSpatialCovarParams(xmlReader);
            if (spatialCovST != null) {
              hasRequiredElements = true;
              // PPM models are always flagged EOF here, whatever the covariance structure holds.
              scoreModel.getModelInfo().getStemModelInfo().setCovarModelEOF(true);
              scoreModel.getModelInfo().setspatialCovar(spatialCovST);
            }
          }
        }
      }
    } catch (XMLStreamException e) {
      LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  @Override
  public String toString() {
    return "SpatialTemporalRegressionTranslator [scoreModel=" + scoreModel + ", target=" + target + ", scoreContTarget=" + scoreContTarget
        + ", hasMiningSchema=" + hasMiningSchema + ", hasRequiredElements=" + hasRequiredElements + "]";
  }

  @Override
  public String getModelName() {
    // Returned for both STP and PPM models, matching the closing tag the parse loops stop on.
    return "STPXML";
  }

  /**
   * Returns null for non-continuous targets. For a continuous target with Integer storage it
   * returns a clone switched to Real storage, so the schema's variable keeps its own storage; any
   * other continuous target is returned as is.
   */
  private Variable makeScoreContTarget(Variable targetVar) {
    // for integer targets, use a clone of the target column with real storage
    Variable scoreContTarget = null;
    if (targetVar.isContinuous()) {

      if (targetVar.getStorage() == VariableStorage.Integer) {
        scoreContTarget = targetVar.clone();
        scoreContTarget.setStorage(VariableStorage.Real);
      } else {
        scoreContTarget = targetVar;
      }
    }

    return scoreContTarget;
  }

  /**
   * Collects the Variable for each Predictor's name attribute, in document order, from the given
   * VarList. Returns an empty list if the reader is not on the named start tag. A missing name
   * attribute fails through getAttributeForced.
   */
  protected List<Variable> parsePredictorList(XMLStreamReader xmlReader, VarList varList, String element) {
    List<Variable> predictors = new ArrayList<>();

    // Reading stops on the matching end tag, leaving the reader on it for the caller's loop.
    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals(element)) {
      try {
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();

          if (event == XMLStreamConstants.END_ELEMENT && tag.equals(element)) {
            break;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("Extension")) {
              XMLHelper.skipTag(xmlReader, tag);
            } else if (tag.equals("Predictor")) {
              String name = getAttributeForced(xmlReader, "name");
              predictors.add(varList.getVar(name));
            }
          }
        }
      } catch (XMLStreamException e) {
        LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    }
    return predictors;
  }

  /**
   * Maps each Parameter name to its position among Parameter elements, counting from 0 in document
   * order; these positions index the beta, df and pair arrays built later.
   */
  protected Map<String, Integer> parseParameterList(XMLStreamReader xmlReader) {
    Map<String, Integer> parameterList = new HashMap<>();
    int index = 0;

    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("ParameterList")) {
      try {
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();

          if (event == XMLStreamConstants.END_ELEMENT && tag.equals("ParameterList")) {
            break;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("Extension")) {
              XMLHelper.skipTag(xmlReader, tag);
            } else if (tag.equals("Parameter")) {
              String name = getAttributeForced(xmlReader, "name");
              parameterList.put(name, index++);
            }
          }
        }
      } catch (XMLStreamException e) {
        LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    }

    return parameterList;
  }

  /**
   * Pre-fills one placeholder pair per parameter so each PPCell can be written straight into its
   * parameter's slot; parameters with no PPCell keep the placeholder pair.
   */
  protected List<Tuple2<String, String>> parsePPMatrix(XMLStreamReader xmlReader, Map<String, Integer> parameterList) {
    List<Tuple2<String, String>> paramPairs = new ArrayList<>(parameterList.size());
    for (int i = 0; i < parameterList.size(); i++) {
      paramPairs.add(new Tuple2<>("", ""));
    }

    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("PPMatrix")) {
      try {
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();

          if (event == XMLStreamConstants.END_ELEMENT && tag.equals("PPMatrix")) {
            break;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("Extension")) {
              XMLHelper.skipTag(xmlReader, tag);
            } else if (tag.equals("PPCell")) {
              String parameterName = getAttributeForced(xmlReader, "parameterName");
              String predictorName = getAttributeForced(xmlReader, "predictorName");
              String predictorValue = getAttributeForced(xmlReader, "value");

              // paramPairs: first for predictorName, second for predictorValue
              int paramIndex = parameterList.get(parameterName);
              paramPairs.get(paramIndex).first = predictorName;
              paramPairs.get(paramIndex).second = predictorValue;
            }
          }
        }
      } catch (XMLStreamException e) {
        LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    }
    return paramPairs;
  }

  /**
   * Fills the caller's beta and df arrays in place at the index the parameter list gives each
   * PCell's parameterName; slots with no PCell keep 0.0 and 0.
   */
  protected void parseParamMatrix(XMLStreamReader xmlReader, Map<String, Integer> parameterList, double[] betas, int[] dfs) {
    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("ParamMatrix")) {
      try {
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();

          if (event == XMLStreamConstants.END_ELEMENT && tag.equals("ParamMatrix")) {
            break;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("Extension")) {
              XMLHelper.skipTag(xmlReader, tag);
            } else if (tag.equals("PCell")) {
              String parameterName = getAttributeForced(xmlReader, "parameterName");
              double beta = PMMLTranslator.getDoubleAttributeForced(xmlReader, "beta");
              int df = PMMLTranslator.getIntAttributeForced(xmlReader, "df");

              int paramIndex = parameterList.get(parameterName);
              betas[paramIndex] = beta;
              dfs[paramIndex] = df;
            }
          }
        }
      } catch (XMLStreamException e) {
        LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    }
  }

  /**
   * Reads the alpha attribute of each PCell in document order into a double array; an ARModel with
   * no PCell yields an empty array and so a maximum lag of 0.
   */
  protected double[] parseARModel(XMLStreamReader xmlReader) {
    List<Double> arModel = new ArrayList<>();

    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("ARModel")) {
      try {
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();

          if (event == XMLStreamConstants.END_ELEMENT && tag.equals("ARModel")) {
            break;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("Extension")) {
              XMLHelper.skipTag(xmlReader, tag);
            } else if (tag.equals("PCell")) {
              double alphaValue = PMMLTranslator.getDoubleAttributeForced(xmlReader, "alpha");
              arModel.add(alphaValue);
            }
          }
        }
      } catch (XMLStreamException e) {
        LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    }

    return ACUtils.toDArray(arModel);
  }

  /**
   * Reads a space-separated real Array under Coordinates. Points are kept only when the token
   * count equals the n attribute, otherwise the result stays null; a later matching Array replaces
   * an earlier one.
   */
  protected double[] parseCoordinates(XMLStreamReader xmlReader) {
    double[] points = null;

    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Coordinates")) {
      try {
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();

          if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Coordinates")) {
            break;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("Array")
                && getAttribute(xmlReader, "type").compareTo("real") == 0) {
              int n = getIntAttributeForced(xmlReader, "n");

              // getElementText consumes the Array text and moves the reader to the Array end tag,
              // so the next nextTag continues after it.
              String text = xmlReader.getElementText();
              String[] subStrs = text.split("\\u0020"); // Split on space
              // characters

              if (n == subStrs.length) {
                points = new double[n];
                for (int i = 0; i < n; i++) {
                  points[i] = Double.valueOf(subStrs[i]);
                }
              }
            }
          } else if (event == XMLStreamConstants.CHARACTERS) {
            // Character events are only logged at debug level.
            String text = xmlReader.getText();
            if (LOGGER.isDebugEnabled()) {
              LOGGER.debug("text = " + text);
            }
          }
        }
      } catch (XMLStreamException e) {
        LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    }
    return points;
  }

  /**
   * Builds the TrainingInstances from the timer attributes and the Statistic, Coordinates, Records
   * and File children. The TimerIndex also receives isSTPmodel, so it reflects the model kind
   * chosen in parseModel.
   */
  protected TrainingInstances parseTrainingInstances(XMLStreamReader xmlReader, VarList varList) {
    TrainingInstances locations = new TrainingInstances();

    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("TrainingInstances")) {
      try {
        String timer = getAttribute(xmlReader, "timeField");

        int startTime = getIntAttributeForced(xmlReader, "startTime");
        int endTime = getIntAttributeForced(xmlReader, "endTime");
        locations.setTimer(new TimerIndex(timer, startTime, endTime, isSTPmodel));

        int dimension = 0;
        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();

          if (event == XMLStreamConstants.END_ELEMENT && tag.equals("TrainingInstances")) {
            break;
          }

          if (event == XMLStreamConstants.START_ELEMENT) {
            if (tag.equals("Statistic")) {
              String name = getAttribute(xmlReader, "name");
              if (name.compareTo("numOfMissingRecords") == 0) {
                int recordCount = getIntAttributeForced(xmlReader, "value");
                locations.setNumOfMissingRecords(recordCount);
              }
            }

            // Observed coordinates fill the U, V and W slots in arrival order; dimension counts
            // every observed Coordinates element, including any beyond the third, whose values are
            // not stored.
            if (tag.equals("Coordinates")) {
              String feature = getAttribute(xmlReader, "feature");
              if (feature.compareTo("observed") == 0) {
                dimension++;

                String field = getAttribute(xmlReader, "field");
                Variable locationVar = varList.getVar(field);

                // parseCoordinates can return null when the Array length check fails, and that
                // null is what gets stored for the slot.
                double[] coordinates = parseCoordinates(xmlReader);
                if (locations.getLocationU() == null) {
                  locations.addUCoordinates(locationVar, coordinates);
                } else {
                  if (locations.getLocationV() == null) {
                    locations.addVCoordinates(locationVar, coordinates);
                  } else {
                    if (locations.getLocationW() == null) {
                      locations.addWCoordinates(locationVar, coordinates);
                    }
                  }
                }
              } else if (feature.compareTo("areaSize") == 0) {
                // An areaSize Coordinates element only names the area-size variable; its child
                // elements are not read here.
                String field = getAttribute(xmlReader, "field");
                Variable areaSizeVar = varList.getVar(field);
                locations.setAreaSize(areaSizeVar);
              }
            }

            if (tag.equals("Records")) {
              String description = getAttribute(xmlReader, "description");
              if (description.compareTo("TrainingInstances") == 0) {
                int l = getIntAttributeForced(xmlReader, "L");
                int n = getIntAttributeForced(xmlReader, "N");
                int d = getIntAttributeForced(xmlReader, "D");
                // Record length is the product of the three sizes, e.g. L=10, N=5, D=2 gives 100.
                int length = (l * n * d);
                locations.setRecordsInfo(length, l, n, d);
              }
            }

            if (tag.equals("File")) {
              Tuple2<String, String> pair = parseFile(xmlReader); // pair: first->file name, second->file extension
              // parseFile returns the ".xml" literal only for type ".xml"; every other type,
              // including unrecognised ones, goes to the CSV setter.
              if (pair.second == ".xml") { // xml file
                locations.setExtXMLFile(pair.first);
              } else { // csv file
                locations.setExtCSVfile(pair.first);
              }
            }
          }
        }

        // Set after the loop so it counts every observed Coordinates element.
        locations.setDimension(dimension);

      } catch (XMLStreamException e) {
        LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    }

    return locations;
  }

  /**
   * Returns the name attribute with an extension of ".xml" or ".csv" copied from the type
   * attribute; any other type gives an empty extension. The reader is not advanced.
   */
  protected Tuple2<String, String> parseFile(XMLStreamReader xmlReader) {
    String extension = "";
    String name = getAttribute(xmlReader, "name");
    if (getAttribute(xmlReader, "type").compareTo(".xml") == 0) {
      extension = ".xml";
    } else if (getAttribute(xmlReader, "type").compareTo(".csv") == 0) {
      extension = ".csv";
    }
    return new Tuple2<>(name, extension);
  }

  private boolean isCovMat(String description)
  {
    return (description.compareTo("SpatialCovarianceMatrix") == 0);
  }

  private boolean isInverseCovMat(String description)
  {
    return (description.compareTo("InverseOfSpatialCovarianceMatrix") == 0);
  }

  private boolean isBetaCovMat(String description)
  {
    return (description.compareTo("BetaCovarianceMatrix") == 0);
  }

  /**
   * For PPM models and for STP models with modelType spatialCovType_EOF, an EOF structure is
   * created up front. For other STP models it is created only when VariogramParameters closes,
   * from whatever Statistic values were read before, so without that element the result is null.
   */
  protected SpatialCovarianceStructure parseSpatialCovarParams(XMLStreamReader xmlReader) {
    SpatialCovarianceStructure spatialCovarST = null;

    if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("SpatialCovarianceStructure")) {
      try {
        boolean isEOF = true;

        if (isSTPmodel) { // STP model
          if (getAttribute(xmlReader, "modelType").compareTo("spatialCovType_EOF") != 0) {
            isEOF = false;
          } else {
            spatialCovarST = new SpatialCovarianceStructure(isEOF);
          }
        } else { // PPM model
          spatialCovarST = new SpatialCovarianceStructure(true);
        }

        // Statistics not present in the PMML keep the MissingValue marker and are passed on in
        // that form.
        double poweredExp = MissingValue.getMissing();
        double sigmaSquare = MissingValue.getMissing();
        double theta = MissingValue.getMissing();
        double tauSquare = MissingValue.getMissing();

        // File names found under a Matrix are held here until that Matrix closes; they are not
        // reset between matrices, so a later Matrix lacking a file of one kind reuses the earlier
        // name.
        String csvFile = "";
        String xmlFile = "";

        int matRow = 0;
        int matCol = 0;

        boolean isCovMatrix = false;
        boolean isInverseCovMatrix = false;
        boolean isBetaCovMatrix = false;

        while (true) {
          int event = XMLHelper.nextTag(xmlReader);
          String tag = xmlReader.getLocalName();

          if (event == XMLStreamConstants.END_ELEMENT && tag.equals("SpatialCovarianceStructure")) {
            break;
          }

          if (event == XMLStreamConstants.END_ELEMENT && tag.equals("VariogramParameters")) {
            // For an EOF model this end tag replaces the structure created at the start with one
            // carrying the variogram values.
            spatialCovarST = new SpatialCovarianceStructure(isEOF, poweredExp, sigmaSquare, theta, tauSquare);
          } else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("Statistic")) {
            String name = getAttribute(xmlReader, "name");
            if (name.compareTo("poweredExp") == 0) {
              poweredExp = getDoubleAttributeForced(xmlReader, "value");
            } else if (name.compareTo("sigmaSquare") == 0) {
              sigmaSquare = getDoubleAttributeForced(xmlReader, "value");
            } else if (name.compareTo("theta") == 0) {
              theta = getDoubleAttributeForced(xmlReader, "value");
            } else if (name.compareTo("tauSquare") == 0) {
              tauSquare = getDoubleAttributeForced(xmlReader, "value");
            }
          }
          else if (tag.equals("Matrix")) {
            // The start tag records which of the three matrix kinds this is and its dimensions; a
            // description matching none of them means its end tag stores nothing.
            if (event == XMLStreamConstants.START_ELEMENT) {
              String description = getAttribute(xmlReader, "description");
              isCovMatrix = isCovMat(description);
              isInverseCovMatrix = isInverseCovMat(description);
              isBetaCovMatrix = isBetaCovMat(description);

              matRow = getIntAttributeForced(xmlReader, "nbRows");
              matCol = getIntAttributeForced(xmlReader, "nbCols");
            }
            else if (event == XMLStreamConstants.END_ELEMENT) {
              // The matrix file locations are attached to whichever structure exists when the
              // Matrix end tag is reached.
              if (isCovMatrix) {
                spatialCovarST.setSpatialCovMatrixFile(csvFile, xmlFile, matRow, matCol);
              }
              else if (isInverseCovMatrix) {
                spatialCovarST.setInverseOfSpatialCovMatrixFile(csvFile, xmlFile, matRow, matCol);
              }
              else if (isBetaCovMatrix) {
                spatialCovarST.setBetaCovMatrixFile(csvFile, xmlFile, matRow, matCol);
              }
            }
          }
          else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("File")) {
            Tuple2<String, String> pair = parseFile(xmlReader); // pair: first->file name, second->file extension
            // As in parseTrainingInstances, only type ".xml" fills the XML name; every other type
            // fills the CSV name.
            if (pair.second == ".xml") { // xml file
              xmlFile = pair.first;
            } else { // csv file
              csvFile = pair.first;
            }
          }
        }
      } catch (XMLStreamException e) {
        LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
        throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
      }
    }
    return spatialCovarST;
  }
}
