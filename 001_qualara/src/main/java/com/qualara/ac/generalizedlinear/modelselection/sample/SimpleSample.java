/*
 * Builds a simple random-sampling job. In the map stream, records pass from the GLE record filter
 * (component 0) to a field filter that keeps only the fields the model uses (component 1), then to
 * the sampling mapper (component 2), and then to "application". The reduce stream runs the
 * sampling reducer with the same sampling parameters. The constructor sets the ratio to the
 * configured sample size divided by the total case count. getMapStream builds samplingSettings, so
 * it must run before getReduceStream, or the reducer gets null parameters.
 */
package com.qualara.ac.generalizedlinear.modelselection.sample;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A Simple Sampling plan for processing the Pre-Sample map/reduce phase.
 *
 */
public class SimpleSample implements DataParallelPlan {

  /**
   * Set in the constructor to the sample size over the total case count: a size of 1000 with 50000
   * cases gives 0.02.
   */
  double  samplingRatio;
  int     simpleSampleSize;
  /**
   * Fixed at 12345 by the constructor for every instance and passed to the sampler as
   * "randomSeed".
   */
  int     randomSeed;
  private static Logger log = LogManager.getLogger(SimpleSample.class);
  protected GLESettings settings  = null;
  protected VarList varList = null;
  /**
   * Both parameter sets stay null until getMapStream builds them, and each call to getMapStream
   * builds them again.
   */
  protected Parameters filterFieldSettings = null;
  protected Parameters samplingSettings = null;
  protected Parameters gleSettings = null;

  /**
   * Constructs a SimpleSample object.
   * @param pars Parameter settings.
   */
  public SimpleSample(MutableParameters pars, GLESettings settings, VarList varList, double totCasecount) {
    // The caller's parameters go unchanged to the record filter, component 0.
    this.gleSettings = pars;
    this.settings = settings;
    this.varList = varList;
    this.simpleSampleSize = settings.getVarSelectSettings().getSimpleSampleSize();
    // An int divided by a double gives floating-point division, so 1000 / 50000.0 is 0.02. A case
    // count of zero gives Infinity, or NaN if the size is also zero.
    this.samplingRatio = simpleSampleSize / totCasecount;
    randomSeed = 12345;
  }

  /** Creates the simple sampling map execution stream. */
  @Override
  public ExecutionStream getMapStream() {
    log.debug("getMapStream");

    /* Store the forward connections for component 0 (gleFilterRecords) */
    Set<String> dataConnectionDests = new HashSet<String>();
    // Filtered records from component 0 go to the field filter, then the sampler, then the
    // application.
    dataConnectionDests.add("1");

    filterFieldSettings = new Parameters(new Parameter[]{
      new Parameter("fieldList", new ListParamValue(getUsedFields()))
    });

    // The sampler gets both the ratio and the absolute size, with "discard" turned off.
    samplingSettings = new Parameters(new Parameter[]{
      Parameter.makeRealParam("samplingRatio", samplingRatio),
      Parameter.makeIntParam("randomSeed", randomSeed),
      Parameter.makeIntParam("maximumSample", simpleSampleSize),
      Parameter.makeBoolParam("discard", false)
    });
    return new ExecutionStream("MAP",
      new Components(new StreamComponent[]{
        new StreamComponent() {{
          id                 = "0";
          componentId        = "gleFilterRecords";
          moduleId           = "gleFilterRecords";
          parameters         = SimpleSample.this.gleSettings;
        }},
        new StreamComponent() {{
          id                 = "1";
          componentId        = "filterFields";
          moduleId           = "filterFields";
          parameters         = SimpleSample.this.filterFieldSettings;
        }},
        new StreamComponent() {{
          id                 = "2";
          componentId        = "mapper";
          moduleId           = "mrsampling";
          parameters         = SimpleSample.this.samplingSettings;
        }}}),
      new DataConnections().connect("0", dataConnectionDests).connect("1", "2")
        .connect("2", "application"), null);
  }

  /** Creates the simple sampling reduce execution stream. */
  @Override
  public ExecutionStream getReduceStream() {
    log.debug("getReduceStream");
    return new ExecutionStream("REDUCE",
        new Components(new StreamComponent[]{new StreamComponent() {
          {
                            id                 = "0";
                            componentId        = "reducer";
                            moduleId           = "mrsampling";
                            // Reuses the samplingSettings built in getMapStream, so the reducer
                            // sees the same ratio, seed and size as the mapper.
                            parameters         = SimpleSample.this.samplingSettings;
                          }
                        }}),
        new DataConnections().connect("0", "application"), null);
  }

  /**
   * Collects field names in a fixed order: target, frequency weight, regression weight, inputs,
   * offset, trials, record ID. An optional field whose index is -1 is skipped. Names are not
   * deduplicated, so a variable that fills two roles appears twice.
   */
  private List<ParamValue> getUsedFields(){
    List<ParamValue> usedVarList = new ArrayList<ParamValue>();

    // target
    usedVarList.add(new StringParamValue(varList.getTarget().getName()));

    // frequency
    int freqVar = settings.getFrequencyWeightVar();
    if (freqVar != -1){
      // The settings index is resolved to a name through varList.getVar, and the same lookup is
      // used for every optional field below.
      usedVarList.add(new StringParamValue(varList.getVar(freqVar).getName()));
    }

    // regression weight
    int regVar = settings.getRegrWeightVar();
    if (regVar != -1){
      usedVarList.add(new StringParamValue(varList.getVar(regVar).getName()));
    }

    // inputs
    List<Variable> inputList = varList.getInputs();
    // Inputs are added in the order varList.getInputs returns them.
    for (Variable var: inputList){
      usedVarList.add(new StringParamValue(var.getName()));
    }

    // offset
    int offsetVar = settings.getOffsetField();
    if (offsetVar != -1){
      usedVarList.add(new StringParamValue(varList.getVar(offsetVar).getName()));
    }

    // trials
    int trialsVar = settings.getTrialsField();
    if (trialsVar != -1){
      usedVarList.add(new StringParamValue(varList.getVar(trialsVar).getName()));
    }

    // record ID
    int recordIdVar = settings.getRecordIdField();
    if (recordIdVar != -1){
      usedVarList.add(new StringParamValue(varList.getVar(recordIdVar).getName()));
    }

    // Becomes the "fieldList" parameter of the field filter in getMapStream.
    return usedVarList;
  }

}
