/*
 * ResultFactory maps each MapReduceJob stage to the objects and record layout that stage uses. The
 * three generate methods return a new mapper, reducer or finalizer result from a switch on the
 * stage. PPMReducer calls generateReduceResult once at the start of each mergeMapperResults call.
 * The public createDataModel builds an ordered list of name and storage pairs for the stage and
 * passes it to the private overload, which wraps it in a DataModel. getSortingFields and
 * getSecondarySortingFields return ascending sort keys, and every name they return is a field that
 * createDataModel produces for the same stage.
 */
package com.qualara.ac.ppm.mr;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.ppm.mr.detectmissing.DetectingMissingFinalizerResult;
import com.qualara.ac.ppm.mr.detectmissing.DetectingMissingMapperResult;
import com.qualara.ac.ppm.mr.detectmissing.DetectingMissingReduceResult;
import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovFinalizerResult;
import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovMapResult;
import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovReduceResult;
import com.qualara.ac.ppm.mr.fitarmodel.AutoRegresiveFinalizerResult;
import com.qualara.ac.ppm.mr.fitarmodel.AutoRegresiveMapResult;
import com.qualara.ac.ppm.mr.fitarmodel.AutoRegresiveReduceResult;
import com.qualara.ac.ppm.mr.innerscore.InnerScoreFinalizerResult;
import com.qualara.ac.ppm.mr.innerscore.InnerScoreMapResult;
import com.qualara.ac.ppm.mr.innerscore.InnerScoreReduceResult;
import com.qualara.ac.ppm.mr.refitarmodel.RefitArModelFinalizerResult;
import com.qualara.ac.ppm.mr.refitarmodel.RefitArModelMapResult;
import com.qualara.ac.ppm.mr.refitarmodel.RefitArModelReduceResult;
import com.qualara.ac.ppm.mr.refitregression.RefitRegressionModelFinalizer;
import com.qualara.ac.ppm.mr.refitregression.RefitRegressionModelMapResult;
import com.qualara.ac.ppm.mr.refitregression.RefitRegressionModelReduceResult;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.ac.ppm.mr.results.PPMMapResult;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
import com.qualara.ac.ppm.mr.traininginst.TrainingInstFinalizer;
import com.qualara.ac.ppm.mr.traininginst.TrainingInstMapResult;
import com.qualara.ac.ppm.mr.traininginst.TrainingInstReduceResult;
import com.qualara.ac.ppm.settings.PPMSettings;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The ResultFactory class used to generate different job results respectively and dynamically generate corresponding
 * DataModel and mapper keys for each MR job, according to input variable list and algorithm parameter perportion.
 */
public class ResultFactory {

    /**
     * Field names shared by several stages' data models and sort keys, so a rename changes every
     * schema and sort that uses it at once.
     */
    public static final String FIELDNAME_PPM_LOCATION_INDEX = "PPM_LOCATION_INDEX";
    public static final String FIELDNAME_PPM_TIME = "PPM_TIME";
    public static final String FIELDNAME_PPM_Z = "Z";
    public static final String FIELDNAME_PPM_TIMEBLOCK_KEY = "TIME_BLOCK_KEY";
    public static final String FIELDNAME_TaskId = "taskId";
    public static final String FIELDNAME_ACSerial = "ACSerializable";
    public static final int AR_list1_size = 1;
    public static final int AR_list2_size = 1;
    public static final int FIRMODELCHEKC_list1_size = 1;
    public static final int FIRMODELCHEKC_list2_size = 2;

    /**
     * Each call returns a fresh instance, so no accumulated state is shared between mappers. A
     * stage without a case here gets null. A null mrJob throws NullPointerException from the enum
     * switch.
     */
    public static PPMMapResult generateMapResult(MapReduceJob mrJob){
        PPMMapResult result = null;
        switch (mrJob){
            case MISSING_DETECTING:
                result = new DetectingMissingMapperResult();
                break;
            case FIT_AR_MODEL:
                result = new AutoRegresiveMapResult();
                break;
            case ESTIMATE_COVARIANCE:
                result = new EstimateCovMapResult();
                break;
            case REFIT_AR_MODEL:
                result = new RefitArModelMapResult();
                break;
            case REFIT_REGRESSION:
                result = new RefitRegressionModelMapResult();
                break;
            case TRAINING_INST:
                result = new TrainingInstMapResult();
                break;
            case POST_ESTIMATION:
                result = new InnerScoreMapResult();
                break;
        }
        return result;
    }

    /**
     * PPMReducer calls init on this result straight away, so a stage missing from this switch
     * fails there with a NullPointerException rather than here.
     */
    public static PPMReduceResult generateReduceResult(MapReduceJob mrJob){
        PPMReduceResult result = null;
        switch (mrJob){
            case MISSING_DETECTING:
                result = new DetectingMissingReduceResult();
                break;
            case FIT_AR_MODEL:
                result = new AutoRegresiveReduceResult();
                break;
            case ESTIMATE_COVARIANCE:
                result = new EstimateCovReduceResult();
                break;
            case REFIT_AR_MODEL:
                result = new RefitArModelReduceResult();
                break;
            case REFIT_REGRESSION:
                result = new RefitRegressionModelReduceResult();
                break;
            case TRAINING_INST:
                result = new TrainingInstReduceResult();
                break;
            case POST_ESTIMATION:
                result = new InnerScoreReduceResult();
                break;
        }
        return result;
    }

    /**
     * Finalizer counterpart of the two methods above, with the same stage-to-package pairing; a
     * stage without a case here returns null.
     */
    public static PPMFinalizerResult generateFinalizerResult(MapReduceJob mrJob){
        PPMFinalizerResult result = null;
        switch (mrJob){
            case MISSING_DETECTING:
                result = new DetectingMissingFinalizerResult();
                break;
            case FIT_AR_MODEL:
                result = new AutoRegresiveFinalizerResult();
                break;
            case ESTIMATE_COVARIANCE:
                result = new EstimateCovFinalizerResult();
                break;
            case REFIT_AR_MODEL:
                result = new RefitArModelFinalizerResult();
                break;
            case REFIT_REGRESSION:
                result = new RefitRegressionModelFinalizer();
                break;
            case TRAINING_INST:
                result = new TrainingInstFinalizer();
                break;
            case POST_ESTIMATION:
                result = new InnerScoreFinalizerResult();
                break;
        }
        return result;
    }

    /**
     * Builds the model with nested anonymous subclasses whose instance initializers fill in the
     * fields, because DataModel, Fields and Field are populated by assigning their fields
     * directly. Columns keep the list's order. An empty list returns null rather than an empty
     * model.
     */
    private static DataModel createDataModel(final List<Tuple2<String, Storage>> fieldList){
        DataModel result = null;
        if(fieldList.size() > 0) {
            result = new DataModel() {
                {
                    fields = new Fields() {
                        {
                            // The anonymous Field cannot read the loop index, so each pair's name
                            // and storage are copied into final locals before the Field's
                            // initializer assigns them.
                            for (int i = 0; i < fieldList.size(); i++) {
                                final String varName = fieldList.get(i)._1();
                                final Storage storageType = fieldList.get(i)._2();
                                addField(new Field() {
                                    {
                                        name = varName;
                                        storage = storageType;
                                    }
                                });
                            }
                        }
                    };
                }
            };
        }
        return result;
    }

    /**
     * Chooses the columns of the stage's records in a fixed order. For example, REFIT_REGRESSION
     * with input fields a and b and target t yields TIME_BLOCK_KEY (INT), PPM_TIME (REAL),
     * PPM_LOCATION_INDEX (INT), then a, b and t (REAL), which is six columns.
     */
    public static DataModel createDataModel(MapReduceJob mrJob, VarList varList, PPMSettings settings){
        List<Tuple2<String, Storage>> fieldList = new ArrayList<Tuple2<String, Storage>>();
        switch (mrJob){
            case MISSING_DETECTING:
                // Location fields are variable indices into varList (see getSortingFields), not
                // names. Each becomes a REAL column named after its variable, whatever the
                // variable's own type.
                for(int i = 0; i < settings.getLocationFieldList().size(); i++){
                    Variable var = varList.getVar(settings.getLocationFieldList().get(i));
                    fieldList.add(new Tuple2<String, Storage>(var.getName(), Storage.REAL));
                }
                // Serialized payload column, placed after all location columns and given UNKNOWN
                // storage because it holds an object rather than a number.
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_ACSerial, Storage.UNKNOWN));
                break;
            case FIT_AR_MODEL:
                // Three columns: location index, time and the Z value.
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_LOCATION_INDEX, Storage.INT));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_TIME, Storage.REAL));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_Z, Storage.REAL));
                break;
            case ESTIMATE_COVARIANCE:
                // Adds the time-block key in front of the FIT_AR_MODEL columns and appends a "Y"
                // column, which is a literal name and not one of the class constants.
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_TIMEBLOCK_KEY, Storage.INT));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_TIME, Storage.REAL));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_LOCATION_INDEX, Storage.INT));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_Z, Storage.REAL));
                fieldList.add(new Tuple2<String, Storage>("Y", Storage.REAL));
                break;
            case REFIT_AR_MODEL:
                // Same layout as ESTIMATE_COVARIANCE without the "Y" column.
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_TIMEBLOCK_KEY, Storage.INT));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_TIME, Storage.REAL));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_LOCATION_INDEX, Storage.INT));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_Z, Storage.REAL));
                break;
            case REFIT_REGRESSION:
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_TIMEBLOCK_KEY, Storage.INT));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_TIME, Storage.REAL));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_LOCATION_INDEX, Storage.INT));
                // Input variables are added in settings order and looked up by index, and each is
                // stored as REAL.
                for(int i = 0; i < settings.getInputFieldList().size(); i++){
                    Variable var = varList.getVar(settings.getInputFieldList().get(i));
                    fieldList.add(new Tuple2<String, Storage>(var.getName(), Storage.REAL));
                }
                // The target variable is always the last column.
                Variable var = varList.getVar(settings.getTargetField());
                fieldList.add(new Tuple2<String, Storage>(var.getName(), Storage.REAL));
                break;
            case TRAINING_INST:
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_TIMEBLOCK_KEY, Storage.INT));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_TIME, Storage.REAL));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_LOCATION_INDEX, Storage.INT));
                for(int i = 0; i < settings.getInputFieldList().size(); i++){
                    Variable varTraining = varList.getVar(settings.getInputFieldList().get(i));
                    fieldList.add(new Tuple2<String, Storage>(varTraining.getName(), Storage.REAL));
                }
                // Named differently from var in the REFIT_REGRESSION case because all case labels
                // share the switch block's scope, so a second declaration of var would not
                // compile. The resulting layout matches REFIT_REGRESSION exactly.
                Variable varTraining = varList.getVar(settings.getTargetField());
                fieldList.add(new Tuple2<String, Storage>(varTraining.getName(), Storage.REAL));
                break;
            case POST_ESTIMATION:
                // Four columns: location index, time, "PredictY" and "InitYsq", the last two being
                // literal names.
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_LOCATION_INDEX, Storage.INT));
                fieldList.add(new Tuple2<String, Storage>(FIELDNAME_PPM_TIME, Storage.REAL));
                fieldList.add(new Tuple2<String, Storage>("PredictY", Storage.REAL));
                fieldList.add(new Tuple2<String, Storage>("InitYsq", Storage.REAL));
                break;
            // Any other stage leaves the list empty, so the method returns null.
            default:
                break;
        }
        DataModel result = createDataModel(fieldList);
        return result;
    }


    /**
     * Primary sort keys, all ascending. LinkedHashSet keeps insertion order, so the first key
     * added is the first one listed. A stage without a case gets an empty set.
     */
    public static Set<Tuple2<String, SortSpec.Direction>> getSortingFields(MapReduceJob mrJob, VarList varList, PPMSettings settings){
        Set<Tuple2<String, SortSpec.Direction>> result = new LinkedHashSet<>();

        switch (mrJob){
            case MISSING_DETECTING:
                // Sorts by the location variables' names in settings order, which are the same
                // names as the leading columns of this stage's data model.
                for(int i = 0; i < settings.getLocationFieldList().size(); i++){
                    Integer index = settings.getLocationFieldList().get(i);
                    result.add(new Tuple2<String, SortSpec.Direction>(varList.getVar(index).getName(), SortSpec.Direction.ASC));
                }
                break;
            case FIT_AR_MODEL:
                // FIT_AR_MODEL and POST_ESTIMATION sort by location, and the four time-block
                // stages below sort by TIME_BLOCK_KEY.
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_LOCATION_INDEX, SortSpec.Direction.ASC));
                break;
            case ESTIMATE_COVARIANCE:
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_TIMEBLOCK_KEY, SortSpec.Direction.ASC));
                break;
            case REFIT_AR_MODEL:
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_TIMEBLOCK_KEY, SortSpec.Direction.ASC));
                break;
            case REFIT_REGRESSION:
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_TIMEBLOCK_KEY, SortSpec.Direction.ASC));
                break;
            case TRAINING_INST:
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_TIMEBLOCK_KEY, SortSpec.Direction.ASC));
                break;
            case POST_ESTIMATION:
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_LOCATION_INDEX, SortSpec.Direction.ASC));
                break;
        }

        return result;
    }

    /**
     * Keys listed after the primary ones, again in insertion order and all ascending. For
     * ESTIMATE_COVARIANCE, two records with equal TIME_BLOCK_KEY are ordered by PPM_TIME, and if
     * those are also equal, by PPM_LOCATION_INDEX. MISSING_DETECTING has no case, so it gets an
     * empty set.
     */
    public static Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields(MapReduceJob mrJob) {
        Set<Tuple2<String, SortSpec.Direction>> result = new LinkedHashSet<>();
        switch (mrJob){
            case FIT_AR_MODEL:
                // Stages whose primary key is the location index only add time, since location is
                // already the primary key.
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_TIME, SortSpec.Direction.ASC));
                break;
            case ESTIMATE_COVARIANCE:
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_TIME, SortSpec.Direction.ASC));
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_LOCATION_INDEX, SortSpec.Direction.ASC));
                break;
            case REFIT_AR_MODEL:
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_TIME, SortSpec.Direction.ASC));
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_LOCATION_INDEX, SortSpec.Direction.ASC));
                break;
            case REFIT_REGRESSION:
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_TIME, SortSpec.Direction.ASC));
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_LOCATION_INDEX, SortSpec.Direction.ASC));
                break;
            case TRAINING_INST:
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_TIME, SortSpec.Direction.ASC));
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_LOCATION_INDEX, SortSpec.Direction.ASC));
                break;
            case POST_ESTIMATION:
                result.add(new Tuple2<String, SortSpec.Direction>(FIELDNAME_PPM_TIME, SortSpec.Direction.ASC));
                break;
        }
        return result;
    }
}
