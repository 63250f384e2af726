/*
 * Builds a map/reduce plan that draws a stratified sample in which each stratum is one category of
 * the target field. The constructor turns the per-category record counts into per-stratum sampling
 * counts using a single rate. It packs them with the key field, random seed, repeatable flag and
 * optional frequency field into one parameter list, which both the mapper and the reducer receive
 * through getParameters. The map stream filters records, cuts them down to the fields the model
 * uses and hands them to the sampling mapper. The reduce stream sends the sampler's output to the
 * application. The sort specs order records by the target field, with secondary keys chosen by
 * whether recordCount is missing and whether sampling is repeatable.
 */
package com.qualara.ac.generalizedlinear.modelselection.sample;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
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
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Stratified sampling plan on the target field, run as a map/reduce data parallel plan.
 *
 */
public class StratifiedSample implements DataParallelPlan,SortSpec {

    /**
     * Lets a list of parameter values be passed where an Iterable is expected, walking it by
     * index; removal through the iterator leaves the list unchanged.
     */
    private class IterParam implements Iterable<ParamValue> {
        private List<ParamValue> content = null;
        public IterParam(List<ParamValue> content) {
            this.content = content;
        }
        @Override
        public Iterator<ParamValue> iterator() {
            return new Iterator<ParamValue>(){
                private int ind = 0;
                @Override
                public boolean hasNext() {
                    // The size is read on every call, so values appended to the list after the
                    // iterator was created are still visited.
                    return ind < content.size();
                }

                @Override
                public ParamValue next() {
                    ParamValue val = content.get(ind);
                    ind++;
                    return val;
                }

                @Override
                public void remove() {

                }
            };
        }
    }

    /**
     * One stratum: its key values, the number of records to draw from it and the number of records
     * it holds, turned into a struct parameter by getParameValue.
     */
    private class StrataParam {
        private double samplingCount = 0.0d;
        private double recordCount = 0.0d;
        private List<ParamValue> keyVals = null;

        public StrataParam(DataVal[] keyVals, double samplingCount, double recordCount) {
            this.keyVals = new ArrayList<ParamValue>();
            // With no key values, keyVals stays null and getParamValue then returns null instead
            // of a struct.
            if (keyVals==null || keyVals.length==0) {
                this.keyVals = null;
            } else {
                // The type of the first key decides the conversion, and every key in the array is
                // cast to that same value class.
                if (keyVals[0].getDataType() == DataVal.DataType.INT) {
                    for (int i = 0; i < keyVals.length; i++) {
                        this.keyVals.add(new ExpectIntParam(((IntVal)keyVals[i]).getVal()));
                    }
                } else if (keyVals[0].getDataType() == DataVal.DataType.REAL ||
                        keyVals[0].getDataType() == DataVal.DataType.TIME ||
                        keyVals[0].getDataType() == DataVal.DataType.DATE ||
                        keyVals[0].getDataType() == DataVal.DataType.TIMESTAMP) {
                    // REAL, TIME, DATE and TIMESTAMP keys are all read as RealVal and passed as
                    // real-valued parameters.
                    for (int i=0; i<keyVals.length; i++) {
                        this.keyVals.add(new ExpectRealParam(((RealVal)keyVals[i]).getVal()));
                    }
                } else if (keyVals[0].getDataType() == DataVal.DataType.STRING) {
                    for (int i = 0; i < keyVals.length; i++) {
                        this.keyVals.add(new ExpectStringParam(((StringVal)keyVals[i]).getVal()));
                    }

                } else {
                    // Key types other than INT, the real-like types and STRING also leave keyVals
                    // null, so getParamValue yields null for them.
                    this.keyVals = null;
                }
            }
            this.samplingCount = samplingCount;
            this.recordCount = recordCount;
        }

        public ExpectStructParam getParamValue() {
            if (keyVals == null) {
                return null;
            }

            // Both counts are cast from double to long, so any fraction is dropped, e.g. 12.0
            // becomes 12.
            return  new ExpectStructParam(
                                    Parameter.makeIntParam("samplingCount", (long)samplingCount),
                                    Parameter.makeIntParam("recordCount", (long)recordCount),
                                    new Parameter("key", new ExpectListParam(new IterParam(keyVals)))
            );
        }
    }

    /**
     * Class logger; only debug messages naming the stream being built are written.
     */
    private static Logger log = Logger.getLogger(StratifiedSample.class);
    protected GLESettings settings = null;
    protected VarList varList = null;
    /**
     * Ordered parameter list shared by the mapper and the reducer: seed, repeatable, optional
     * frequencyField, then stratification.
     */
    private List<Parameter> sampleParam = null;
    /**
     * Names of the fields that form the stratum key; here it holds only the target field.
     */
    private List<ParamValue> keyFields = null;
    /**
     * One struct per target category, in the same order as the category arrays passed to the
     * constructor.
     */
    private List<ParamValue> strata = null;
    private String tgtField = null;
    private boolean repeatable = false;
    /**
     * Stays NaN unless the constructor sets it; when it is missing, getSecondarySortingFields adds
     * __record_type__ as the first secondary key.
     */
    private double recordCount = Double.NaN;
    /**
     * Field list given to the filterFields component; it is rebuilt on every getMapStream call.
     */
    protected Parameters filterFieldSettings = null;
    /**
     * Settings handed to the gleFilterRecords component; they are taken from the constructor's
     * pars argument.
     */
    protected Parameters gleSettings = null;

    public StratifiedSample(MutableParameters pars, GLESettings settings, VarList varList,
                            String tgtField, String freqField,
                            DataVal[] tgtCatValues, double[] tgtCatCounts,
                            long randomSeed, boolean repeatable, double samplingCount, double recordCount) {
        // The category values and counts must both be present and of equal length, one count per
        // value; otherwise an internal error is raised.
        if (tgtCatValues==null || tgtCatCounts==null || tgtCatCounts.length!=tgtCatValues.length) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        this.gleSettings = pars;
        this.settings = settings;
        this.varList = varList;
        this.tgtField = tgtField;
        this.repeatable = repeatable;
        this.recordCount = recordCount;
        sampleParam = new ArrayList<Parameter>();
        keyFields = new ArrayList<ParamValue>();
        // Stratifying on the target alone means each distinct target value becomes its own
        // stratum.
        keyFields.add(new ExpectStringParam(tgtField));
        strata = new ArrayList<ParamValue>();
        // Uniform sampling rate applied to every category. When recordCount is missing or not
        // positive, the total of the category counts is used instead.
        double totalCount = recordCount;
        if (MissingValue.isMissing(totalCount) || totalCount <= 0.0d) {
            totalCount = ArrayUtils.sum(tgtCatCounts);
        }
        // Example: samplingCount 100 over a total of 1000 records gives rate 0.1, so a category of
        // 250 records gets 25 draws.
        double rate = samplingCount/totalCount;
        for (int i=0; i<tgtCatCounts.length; i++) {
            DataVal[] tgtICatVal = new DataVal[1];
            tgtICatVal[0] = tgtCatValues[i];
            double iSamplingCount = tgtCatCounts[i] * rate;
            // Rounding down and then raising to at least 1 keeps every category in the sample.
            // Example: 5 records at rate 0.1 give 0.5, then 0, then 1. As a result, the strata
            // totals can differ from samplingCount.
            iSamplingCount = Math.floor(iSamplingCount);
            if (iSamplingCount < 1.0d) {
                iSamplingCount = 1.0d;
            }
            // For a category value of a type StrataParam does not convert, getParamValue returns
            // null and that null is what goes into strata.
            strata.add(new StrataParam(tgtICatVal, iSamplingCount, tgtCatCounts[i]).getParamValue());
        }


        // The stratification struct pairs the key field names with the per-category strata.
        ExpectStructParam stratiPara = new ExpectStructParam(new Parameter[] {
                                                new Parameter("keyFields", new ExpectListParam(new IterParam(keyFields))),
                                                new Parameter("strata", new ExpectListParam(strata))
                                            });
        sampleParam.add(Parameter.makeIntParam("randomSeed", randomSeed));
        sampleParam.add(Parameter.makeBoolParam("repeatable", repeatable));
        // freqField must not be null, since equals is called on it; an empty string means no
        // frequency field parameter is sent.
        if (!freqField.equals("")) {
            sampleParam.add(Parameter.makeStringParam("frequencyField", freqField));
        }
        sampleParam.add(new Parameter("stratification", stratiPara));
    }

    /**
     * Stratified sample MAP stream
     * @see com.qualara.analyticframework.api.parameters.Parameters
     * @see com.qualara.analyticframework.api.parameters.Parameter
     * @see com.qualara.analyticframework.api.stream.Components
     * @see com.qualara.analyticframework.api.stream.StreamComponent
     * @return ExecutionStream
     */
    @Override
    public ExecutionStream getMapStream() {
        log.debug("getMapStream");
        // This must be set before the stream below is built, because component "1" reads
        // filterFieldSettings when it is initialised.
        filterFieldSettings = new Parameters(
                new Parameter[]{
                               new Parameter("fieldList",
                                             new ListParamValue(getUsedFields()))
                               }
        );
        // Chain 0 -> 1 -> 2: drop records according to the GLE settings, keep only the used
        // fields, then run the complexSampling mapper.
        return new ExecutionStream(
                      "MAP",
                      new Components(new StreamComponent[]{
                              new StreamComponent(){
                                  {
                                      this.id = "0";
                                      this.componentId = "gleFilterRecords";
                                      this.moduleId = "gleFilterRecords";
                                      this.parameters = gleSettings;
                                  }
                              },
                              new StreamComponent() {
                                  {
                                      this.id = "1";
                                      this.componentId = "filterFields";
                                      this.moduleId = "filterFields";
                                      this.parameters = filterFieldSettings;
                                  }
                              },
                              new StreamComponent(){
                                  {
                                      this.id = "2";
                                      this.componentId = "mapper";
                                      this.moduleId = "complexSampling";
                                      // The mapper and the reducer both get the same sampleParam
                                      // contents through getParameters.
                                      this.parameters = getParameters();
                                  }
                              }

                      }),
                      new DataConnections()
                      .connect("0", "1")
                      .connect("1", "2"),
                      null
              );
    }

    /**
     * Stratified sample REDUCE stream
     * @see com.qualara.analyticframework.api.parameters.Parameters
     * @see com.qualara.analyticframework.api.parameters.Parameter
     * @see com.qualara.analyticframework.api.stream.Components
     * @see com.qualara.analyticframework.api.stream.StreamComponent
     * @return ExecutionStream
     */
    @Override
    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");
        // A single complexSampling reducer whose output is connected to "application".
        return new ExecutionStream(
                      "REDUCE",
                      new Components(new StreamComponent[]{
                              new StreamComponent(){
                                  {
                                      this.id = "0";
                                      this.componentId = "reducer";
                                      this.moduleId = "complexSampling";
                                      this.parameters = getParameters();
                                  }
                              }
                      }),
                      new DataConnections().connect("0", "application"),
                      null
              );
    }

    /**
     * Wraps sampleParam in an Iterable that reads it by index; each new iterator starts again from
     * the first parameter.
     */
    private Parameters getParameters() {
        return new Parameters(
                new Iterable<Parameter>() {
                    @Override
                    public Iterator<Parameter> iterator() {
                        return new Iterator<Parameter>() {
                            private int ind = 0;
                            @Override
                            public boolean hasNext() {
                                return ind < sampleParam.size();
                            }

                            @Override
                            public Parameter next() {
                                Parameter param = sampleParam.get(ind);
                                ind++;
                                return param;
                            }

                            @Override
                            public void remove() {

                            }
                        };
                    }
                });
    }

    /**
     * get Sort fields
     * @see com.qualara.analyticframework.directorapi.plans.mixins.SortSpec
     * @return Set<Tuple2<String, Direction>>
     */
    @Override
    public Set<Tuple2<String, Direction>>getSortingFields() {
        LinkedHashSet<Tuple2<String, SortSpec.Direction>> sortFields = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>();
        // Sorting ascending on the target field places records with the same target value next to
        // each other.
        sortFields.add(new Tuple2<String, SortSpec.Direction>(tgtField, SortSpec.Direction.ASC));

        return sortFields;
    }

    @Override
    public Set<Tuple2<String, Direction>>getSecondarySortingFields() {
        LinkedHashSet<Tuple2<String, SortSpec.Direction>> sortFields = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>();
        // LinkedHashSet keeps insertion order, so when recordCount is missing __record_type__
        // comes before the split and record id keys.
        if (MissingValue.isMissing(recordCount)) {
            sortFields.add(new Tuple2<String, SortSpec.Direction>("__record_type__", SortSpec.Direction.ASC));
        }

        // For repeatable sampling, records within a key are further ordered by split id and then
        // record id, giving a fixed order.
        if (repeatable) {
            sortFields.add(new Tuple2<String, SortSpec.Direction>("__split_id__", SortSpec.Direction.ASC));
            sortFields.add(new Tuple2<String, SortSpec.Direction>("__record_id__", SortSpec.Direction.ASC));
        }

        return sortFields;
    }

    /**
     * Lists the field names the map stream keeps, in this order: target, frequency weight,
     * regression weight, inputs, offset, trials, record id. Optional fields are left out when the
     * settings index is -1.
     */
    private List<ParamValue> getUsedFields() {
        List<ParamValue> usedVarList = new ArrayList<ParamValue>();
        usedVarList.add(new StringParamValue(varList.getTarget().getName()));
        //frequency weight
        int freqVar = settings.getFrequencyWeightVar();
        if (freqVar != -1) {
            usedVarList.add(new StringParamValue(varList.getVar(freqVar).getName()));
        }
        //regression weight
        int regVar = settings.getRegrWeightVar();
        if (regVar != -1) {
            usedVarList.add(new StringParamValue(varList.getVar(regVar).getName()));
        }
        //input fields
        List<Variable> inputList = varList.getInputs();
        for (Variable var : inputList) {
            usedVarList.add(new StringParamValue(var.getName()));
        }
        //offset field
        int offsetVar = settings.getOffsetField();
        if (offsetVar != -1) {
            usedVarList.add(new StringParamValue(varList.getVar(offsetVar).getName()));
        }
        //trials field
        int trialsVar = settings.getTrialsField();
        if (trialsVar != -1) {
            usedVarList.add(new StringParamValue(varList.getVar(trialsVar).getName()));
        }
        //recordIDField field
        int recordIdVar = settings.getRecordIdField();
        if (recordIdVar != -1) {
            usedVarList.add(new StringParamValue(varList.getVar(recordIdVar).getName()));
        }
        return usedVarList;
    }
}
