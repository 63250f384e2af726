/*
 * Gives each MapReduceJob constant its own piece of configuration for the STP map-reduce pipeline.
 * Three methods create new result objects for the map, reduce and finalize phases. createDataModel
 * lays out the columns a job's records carry. getSortingFields and getSecondarySortingFields name
 * the ascending sort keys for the same job. Each sort key refers to a column that the same job's
 * data model declares, so a column renamed or dropped in one method must also change in the other.
 * Every method is static, and the class keeps no state between calls.
 */
package com.qualara.ac.stp.mr;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.stp.mr.detectmissing.DetectingMissingFinalizerResult;
import com.qualara.ac.stp.mr.detectmissing.DetectingMissingMapperResult;
import com.qualara.ac.stp.mr.detectmissing.DetectingMissingReduceResult;
import com.qualara.ac.stp.mr.fitautoregressive.AutoRegresiveFinalizerResult;
import com.qualara.ac.stp.mr.fitautoregressive.AutoRegresiveMapResult;
import com.qualara.ac.stp.mr.fitautoregressive.AutoRegresiveReduceResult;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckGoodnessFinalizerResult;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckGoodnessMapResult;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckGoodnessReduceResult;
import com.qualara.ac.stp.mr.fitregression.FitRegressionFinalizerResult;
import com.qualara.ac.stp.mr.fitregression.FitRegressionMapperResult;
import com.qualara.ac.stp.mr.fitregression.FitRegressionReducerResult;
import com.qualara.ac.stp.mr.innerscore.InnerScoreFinalizerResult;
import com.qualara.ac.stp.mr.innerscore.InnerScoreMapResult;
import com.qualara.ac.stp.mr.innerscore.InnerScoreReduceResult;
import com.qualara.ac.stp.mr.refitarmodel.RefitArModelFinalizerResult;
import com.qualara.ac.stp.mr.refitarmodel.RefitArModelMapResult;
import com.qualara.ac.stp.mr.refitarmodel.RefitArModelReduceResult;
import com.qualara.ac.stp.mr.refitregressionmodel.RefitRegressionModelFinalizer;
import com.qualara.ac.stp.mr.refitregressionmodel.RefitRegressionModelMapResult;
import com.qualara.ac.stp.mr.refitregressionmodel.RefitRegressionModelReduceResult;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.ac.stp.mr.results.StpMapResult;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.ac.stp.mr.traininginst.TrainingInstFinalizer;
import com.qualara.ac.stp.mr.traininginst.TrainingInstMapResult;
import com.qualara.ac.stp.mr.traininginst.TrainingInstReduceResult;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec.Direction;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ResultFactory {
    /**
     * Column names used by both createDataModel and the sort methods. Because both use the same
     * strings, each sort key matches a declared column.
     */
    public static final String FIELDNAME_STP_LOCATION_INDEX = "STP_LOCATION_INDEX";
    public static final String FIELDNAME_STP_TIME = "STP_TIME";
    public static final String FIELDNAME_STP_Z = "Z";
    public static final String FIELDNAME_STP_TIMEBLOCK_KEY = "TIME_BLOCK_KEY";
    public static final String FIELDNAME_TaskId = "taskId";
    public static final String FIELDNAME_ACSerial = "ACSerializable";
    
    public static final int AR_list1_size = 1;
    public static final int AR_list2_size = 1;
    public static final int FIRMODELCHEKC_list1_size = 1;
    public static final int FIRMODELCHEKC_list2_size = 2;
    
    
    /**
     * Returns a new map-phase result for the job, creating one instance per call. A constant with
     * no case leaves result null, so the caller gets null instead of an exception. A null mrJob
     * throws NullPointerException at the switch.
     */
    public static StpMapResult generateMapResult(MapReduceJob mrJob){
        StpMapResult result = null;
        switch (mrJob){
       
            case MISSING_VALUE_DETECTING:
                result = new DetectingMissingMapperResult();
                break;
         
            case FIT_REGRESSION_MODEL:
                result = new FitRegressionMapperResult();
                break;
       
            case FIT_AR_MODEL:
                result = new AutoRegresiveMapResult();
                break;
       
            case FIT_MODEL_CHECK_GOODNESS:
                result = new FitModelCheckGoodnessMapResult();
                break;
       
            case REFIT_AR_MODEL:
                result = new RefitArModelMapResult();
                break;
             
            case REFIT_REGRESSION_MODEL:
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
     * Uses the same job-to-package pairing as generateMapResult, but for the reduce phase. It
     * likewise returns null for a constant with no case.
     */
    public static StpReduceResult generateReduceResult(MapReduceJob mrJob){
        StpReduceResult result = null;
        switch (mrJob){
        case MISSING_VALUE_DETECTING:
            result = new DetectingMissingReduceResult();
            break;
     
        case FIT_REGRESSION_MODEL:
            result = new FitRegressionReducerResult();
            break;
      
        case FIT_AR_MODEL:
            result = new AutoRegresiveReduceResult();
            break;
         
        case FIT_MODEL_CHECK_GOODNESS:
            result = new FitModelCheckGoodnessReduceResult();
            break;
         
        case REFIT_AR_MODEL:
            result = new RefitArModelReduceResult();
            break;
           
        case REFIT_REGRESSION_MODEL:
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
     * Pairs each job with its finalizer result. For REFIT_REGRESSION_MODEL and TRAINING_INST the
     * class names lack the Result suffix, but the assignment requires them to be
     * StpFinalizerResult types. A constant with no case gives null.
     */
    public static StpFinalizerResult generateFinalizerResult(MapReduceJob mrJob){
        StpFinalizerResult result = null;
        switch (mrJob){
        case MISSING_VALUE_DETECTING:
            result = new DetectingMissingFinalizerResult();
            break;
     
        case FIT_REGRESSION_MODEL:
            result = new FitRegressionFinalizerResult();
            break;
      
        case FIT_AR_MODEL:
            result = new AutoRegresiveFinalizerResult();
            break;
         
        case FIT_MODEL_CHECK_GOODNESS:
            result = new FitModelCheckGoodnessFinalizerResult();
            break;
         
        case REFIT_AR_MODEL:
            result = new RefitArModelFinalizerResult();
            break;
           
        case REFIT_REGRESSION_MODEL:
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
    

    
    /*
     * Create a data model from the given field names and storage types.
     * Returns null when the field list is empty.
     */
    private static DataModel createDataModel(final List<Tuple2<String, Storage>> fieldList){
        DataModel result = null;
        // An empty list skips construction, so a job whose switch case added nothing produces no
        // model at all.
        if (fieldList.size()>0){
            // Uses double-brace initialization: each {{ }} is an anonymous subclass whose
            // initializer block assigns the inherited fields. Fields are added in list order, so
            // column order in the model matches fieldList. The anonymous initializers capture
            // fieldList, which is why the parameter is final.
            DataModel dataModel = new DataModel() {{
                fields = new Fields() {{
                    for (int i = 0; i < fieldList.size(); i++) {
                        // Name and storage are copied into locals before the innermost Field
                        // initializer runs. That initializer can capture these effectively final
                        // values, but it cannot capture the loop index i.
                        String varName = fieldList.get(i)._1();
                        Storage storageType = fieldList.get(i)._2();
                        addField(new Field() {{
                            name = varName;
                            storage = storageType;
                        }});
                    }
                }};
            }};
            result = dataModel;
        }
        return result;
    }
    
    /**
     * Collects (name, storage) pairs for the job and passes them to the private overload. A
     * constant with no case leaves the list empty, so the result is null.
     */
    public static DataModel createDataModel(MapReduceJob mrJob, VarList varList, STPSettings settings){
        List<Tuple2<String, Storage>> fieldList = new ArrayList<Tuple2<String, Storage>>();
        DataModel result = null;
        switch (mrJob){ 
        case MISSING_VALUE_DETECTING:
            // The location field list holds Integer indices into varList, and each index is
            // resolved to its variable's name. For example, two location fields give three
            // columns: the two variable names as REAL, then ACSerializable with UNKNOWN storage
            // last.
            for (int i = 0; i<settings.getLocationFieldList().size();i++){
                Variable var = varList.getVar(settings.getLocationFieldList().get(i));
                //only support DOUBLE type
                fieldList.add(new Tuple2<String, Storage>(var.getName(),Storage.REAL)); 
            }
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_ACSerial, Storage.UNKNOWN));
            break;
  
        case FIT_REGRESSION_MODEL:
            // Only two columns: an INT task id (also this job's only sort key) and the
            // UNKNOWN-storage serializable column.
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_TaskId, Storage.INT));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_ACSerial, Storage.UNKNOWN));
            break;
  
        case FIT_AR_MODEL:
            // Three columns: location index, time and Z. Location index is the primary sort key
            // and time the secondary one.
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_LOCATION_INDEX, Storage.INT));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_TIME, Storage.REAL));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_Z, Storage.REAL)); 
            break;
 
        case FIT_MODEL_CHECK_GOODNESS:
            // Five columns. Y is a literal name not among the class constants, so renaming it
            // touches only this line.
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_TIMEBLOCK_KEY, Storage.INT));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_TIME, Storage.REAL));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_LOCATION_INDEX, Storage.INT));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_Z, Storage.REAL)); 
            fieldList.add(new Tuple2<String, Storage>("Y", Storage.REAL)); 
            break;
 
        case REFIT_AR_MODEL:
            // Uses the same four leading columns as FIT_MODEL_CHECK_GOODNESS, without Y.
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_TIMEBLOCK_KEY, Storage.INT));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_TIME, Storage.REAL));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_LOCATION_INDEX, Storage.INT));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_Z, Storage.REAL)); 
            break;
           
        case REFIT_REGRESSION_MODEL:
            // Three key columns come first, then one REAL column per input field in settings
            // order, then the target field last. With two inputs the model has six columns:
            // TIME_BLOCK_KEY, STP_TIME, STP_LOCATION_INDEX, input 1, input 2 and the target.
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_TIMEBLOCK_KEY, Storage.INT));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_TIME, Storage.REAL));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_LOCATION_INDEX, Storage.INT));
            Variable varInRefitReg;
            for (int i = 0; i<settings.getInputFieldList().size();i++){
                varInRefitReg = varList.getVar(settings.getInputFieldList().get(i));
                //only support DOUBLE type
                fieldList.add(new Tuple2<String, Storage>(varInRefitReg.getName(),Storage.REAL)); 
            }
            //taregt field is also double type
            varInRefitReg = varList.getVar(settings.getTargetField());
            fieldList.add(new Tuple2<String, Storage>(varInRefitReg.getName(),Storage.REAL)); 
            break;
            
        case TRAINING_INST:
            // Builds exactly the same layout as REFIT_REGRESSION_MODEL: three key columns, the
            // inputs, then the target.
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_TIMEBLOCK_KEY, Storage.INT));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_TIME, Storage.REAL));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_LOCATION_INDEX, Storage.INT));
            Variable varTraining;
            for (int i = 0; i<settings.getInputFieldList().size();i++){
                varTraining = varList.getVar(settings.getInputFieldList().get(i));
                //only support DOUBLE type
                fieldList.add(new Tuple2<String, Storage>(varTraining.getName(),Storage.REAL)); 
            }
            //taregt field is also double type
            varTraining = varList.getVar(settings.getTargetField());
            fieldList.add(new Tuple2<String, Storage>(varTraining.getName(),Storage.REAL)); 
            break;
            
        case POST_ESTIMATION:
            // Four REAL or INT columns: location index and time, which the sort methods use, plus
            // two literal-named value columns.
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_LOCATION_INDEX, Storage.INT));
            fieldList.add(new Tuple2<String, Storage>(FIELDNAME_STP_TIME, Storage.REAL));
            fieldList.add(new Tuple2<String, Storage>("PredictY", Storage.REAL));
            fieldList.add(new Tuple2<String, Storage>("InitYsq", Storage.REAL));
            break;
        }
        result = createDataModel (fieldList);
        return result;
    } 
    
    public static Set<Tuple2<String, Direction>> getSortingFields(MapReduceJob mrJob, VarList varList, STPSettings settings){
        // LinkedHashSet keeps keys in the order they are added. For example,
        // MISSING_VALUE_DETECTING keys follow the location field list order. A constant with no
        // case returns an empty set.
        Set<Tuple2<String, Direction>>  result = new LinkedHashSet<Tuple2<String, Direction>>();
        switch (mrJob){ 
        case MISSING_VALUE_DETECTING:
            // Resolves each index to the same variable name that createDataModel gives that
            // location column. Every key is ascending.
            for (int i = 0; i < settings.getLocationFieldList().size(); i++) {
                Integer index = settings.getLocationFieldList().get(i);
                result.add(new Tuple2<String, Direction>(varList.getVar(index).getName(),Direction.ASC));
            }
            break;
        case FIT_REGRESSION_MODEL:
            result.add(new Tuple2<String, Direction>(FIELDNAME_TaskId,Direction.ASC));
            break; 
        case FIT_AR_MODEL:
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_LOCATION_INDEX,Direction.ASC));
            break; 
        case FIT_MODEL_CHECK_GOODNESS:
            // All four time-block jobs (FIT_MODEL_CHECK_GOODNESS, REFIT_AR_MODEL,
            // REFIT_REGRESSION_MODEL and TRAINING_INST) use TIME_BLOCK_KEY as their only primary
            // key.
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_TIMEBLOCK_KEY,Direction.ASC));
            break;
        case REFIT_AR_MODEL:
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_TIMEBLOCK_KEY,Direction.ASC));
            break;      
        case REFIT_REGRESSION_MODEL:
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_TIMEBLOCK_KEY,Direction.ASC));
            break;
        case TRAINING_INST:
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_TIMEBLOCK_KEY,Direction.ASC));
            break;
        case POST_ESTIMATION:
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_LOCATION_INDEX,Direction.ASC));
            break;
        }
        return result;
    }
    
    public static Set<Tuple2<String, Direction>> getSecondarySortingFields(MapReduceJob mrJob){
        // Needs only the job, since no secondary key depends on settings. The set is returned
        // empty for MISSING_VALUE_DETECTING, FIT_REGRESSION_MODEL and any constant without a case.
        Set<Tuple2<String, Direction>>  result = new LinkedHashSet<Tuple2<String, Direction>>();
        switch (mrJob){ 
        case MISSING_VALUE_DETECTING:
            break;
        case FIT_REGRESSION_MODEL:
            break; 
        case FIT_AR_MODEL:   
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_TIME,Direction.ASC));
            break; 
        case FIT_MODEL_CHECK_GOODNESS:         
            // In this job and the other time-block jobs, time is added before location index, and
            // the LinkedHashSet keeps that order.
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_TIME,Direction.ASC));
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_LOCATION_INDEX,Direction.ASC));
            break;
        case REFIT_AR_MODEL:
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_TIME,Direction.ASC));
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_LOCATION_INDEX,Direction.ASC));
            break;
        case REFIT_REGRESSION_MODEL:
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_TIME,Direction.ASC));
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_LOCATION_INDEX,Direction.ASC));
            break;
        case TRAINING_INST:
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_TIME,Direction.ASC));
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_LOCATION_INDEX,Direction.ASC));
            break;
        case POST_ESTIMATION:
            // Mirrors FIT_AR_MODEL: primary key location index, secondary key time.
            result.add(new Tuple2<String, Direction>(FIELDNAME_STP_TIME,Direction.ASC));
            break;
        }
        return result;
    }
}
