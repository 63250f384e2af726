/*
 * Picks the execution plan for a scoring run. With no known last valid target position it returns
 * a SearchLastValidTimePlan. Otherwise it writes that position, and per-split positions when
 * splits exist, into the shared parameters, then returns a DataParallePlan when data-parallel mode
 * is on and either some requested target has an ARIMA model or the model is a mining model, and a
 * TaskPlan in all other cases.
 */
package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ExecutionPlanFactory {

  public static ExecutionPlan createExecutionPlan(MutableParameters parameters, TSScoreSettings settings, VarList inputVarList,
          ContainerParser conParser, ContainerChannel inputContainerChannel) {
    ExecutionPlan plan = null;
    
    boolean isUseDataPlan = false;

    // -1 means the last valid target position is not yet known, so a plan that searches for it is
    // built instead.
    if (settings.getLastTargetValidPos() == -1) {
      plan = new SearchLastValidTimePlan(parameters, settings, inputContainerChannel, settings.getTargetList(), inputVarList, conParser);
      
    } else {
      // The same parameters object goes into the plan, so the position reaches the components the
      // plan starts.
      parameters.setParameter(Parameter.makeIntParam("lastValidPointPositionOfTaget", settings.getLastTargetValidPos()));
      if (settings.hasSplits()) {
        // One struct per split, pairing the split name with that split's own last valid position.
        List<ParamValue> lastTargetValidPos = new ArrayList<>();
        Set<String> splits = settings.getSplits();
        for (String split : splits) {
          lastTargetValidPos
                  .add(new ExpectStructParam(new Parameter[] { new ExpectParam("split", new ExpectStringParam(split)),
                          new ExpectParam("lastValidPointPositionOfTaget", new ExpectIntParam(settings.getLastTargetValidPos(split))) }));
        }

        parameters.setParameter(new Parameter("lastValidPointPositionOfTagetSplit", new ExpectListParam(lastTargetValidPos)));
        
      }
      //check is has multi-var arima target
      List<String> MultivariteARIMATargetList = getMultivariteARIMATargetList(settings.getTargetList(), conParser);
      // Data-parallel mode alone is not enough; the plan is data-parallel only with ARIMA targets
      // or a mining model.
      if(MultivariteARIMATargetList.size() != 0  || conParser.isMiningModel()) {
        if(settings.isDataParallelMode()) {
          isUseDataPlan = true;
        } 
      }
      if(isUseDataPlan) {
        plan = new DataParallePlan(parameters, settings, inputContainerChannel, settings.getTargetList(), inputVarList, conParser);
      }else {
        plan = new TaskPlan(parameters, settings, settings.getTargetList(), conParser, inputContainerChannel);
      }
       
      

    }
    return plan;
  }
  
  /**
   * Keeps requested targets whose names appear in the model's ARIMA target list, in request order;
   * returns an empty list when the model has no such list.
   */
  private static  List<String>  getMultivariteARIMATargetList(List<FieldID> targetList, ContainerParser conParser){
    List<String> selectedTargetList = new ArrayList<>();
    List<String> modelTargetList = conParser.getArimaModelTargetList();
    if(modelTargetList == null || modelTargetList.size() == 0) {
      return selectedTargetList;
    }
    
    for(FieldID target : targetList) {
      String strTarget = target.toString();
      if(modelTargetList.contains(strTarget)) {
        selectedTargetList.add(strTarget);
      }
      
    }
    
    return selectedTargetList;
  }
}
