/*
 * Keeps the modelling state across search rounds: all time-series data, the TCM models still being
 * built, the completed ones, AR models for predictors, and the top-2/top-3 tracker. The
 * constructor creates one incomplete model per configured target that has usable data, and warns
 * about the rest. Each round adds data and predictors, and updateModel moves finished models to
 * the completed map. After all are done, buildARModel adds an AR model for each selected predictor
 * that is not itself a target.
 */
package com.qualara.ac.tcm.modeling.model;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.modeling.mr.ArgMinParameter;
import com.qualara.ac.tcm.modeling.mr.ArgMinResult;
import com.qualara.ac.tcm.modeling.mr.Top23Keeper;
import com.qualara.ac.tcm.modeling.parameter.ComplexField;
import com.qualara.ac.tcm.modeling.parameter.ParameterParser;
import com.qualara.ac.tcm.modeling.parameter.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelManager
{
    private static final Logger log = LogManager.getLogger(ModelManager.class);

    private Settings setting = null;

    /**
     * Replaced by the constructor with the caller's map, which addData then writes into.
     */
    private Map <FieldID, TimeSeriesData>  allData = new HashMap<FieldID, TimeSeriesData>();  //including target and predictor
    private Map<FieldID, TCMModel> incompleteModelInfo = null;
    private Map<FieldID, TCMModel> completedModelInfo = new HashMap<FieldID, TCMModel>();

    private Map<FieldID, ARModel> predictorARModel = new HashMap<FieldID, ARModel>();

    private Top23Keeper top23Keeper = new Top23Keeper();


    public ModelManager(Settings setting, VarList varList, Map<FieldID, TimeSeriesData> data)
    {
        this.setting = setting;
        // Keeps the caller's map reference as it is, so later addData calls are visible through
        // that same map.
        allData = data;

        List<ComplexField> cfs = setting.getFieldList();
        incompleteModelInfo = new HashMap<FieldID, TCMModel>(cfs.size());
        for (ComplexField cf : cfs)
        {
            FieldID target = cf.getTarget();
            if (allData.containsKey(target))
            {
            	TimeSeriesData targetData = allData.get(target);
            	// A target whose SD check by Utility.hasZero or window check by Utility.isConstant
            	// (window maxLag + 1) fails gets a warning and no model.
            	if (Utility.hasZero(targetData.getSD()) || Utility.isConstant(targetData.toArray(), setting.getMaxLag() + 1))
            	{
            		ParameterParser.sendWarningMessage(setting.getMessageService(),
            		                                   Messages.TARGET_CONSTANT_LAG,
            		                                   Utility.getDimMetricFieldValue(varList, target, setting.getDimensionMetricFieldIndex()));
            		continue;
            	}

                ArgMinParameter parameter = new ArgMinParameter(cf);
                TCMModel model = new TCMModel(setting, varList, parameter, allData);
                // Two ComplexFields with the same target leave only the later model in the map.
                incompleteModelInfo.put(target, model);
            }
            else
            {
            	// Targets that came from a wildcard and are missing from the data are dropped
            	// silently; explicitly named ones get a warning.
            	if (target.isFromWildcard())
            		continue;

                ParameterParser.sendWarningMessage(setting.getMessageService(),
                                                   Messages.FIELD_NOT_FIND_IN_DATA,
                                                   Utility.getDimMetricFieldValue(varList, target, setting.getDimensionMetricFieldIndex()));
            }
        }
    }


    public void addData(TimeSeriesData data)
    {
        allData.put(data.getFieldID(), data);
    }


    /**
     * The target must still be incomplete; otherwise get returns null and the call throws
     * NullPointerException.
     */
    public void addPredictor(FieldID target, FieldID predictor)
    {
        incompleteModelInfo.get(target).addPredictor(predictor);
    }


    public void updateTop2Top3(ArgMinResult r)
    {
        top23Keeper.update(r);
    }


    public void setTop2Top3(Top23Keeper top23Keeper)
    {
    	this.top23Keeper = top23Keeper;
    }


    public void updateModel()
    {
        // Finished targets are gathered first and removed after the loop, because removing from
        // incompleteModelInfo while iterating its values() would throw
        // ConcurrentModificationException.
        List<FieldID> newCompletedModel = new ArrayList<FieldID>();
        for (TCMModel m : incompleteModelInfo.values())
        {
            m.updateModel();
            if (m.isModelComplete())
            {
            	FieldID t = m.getTarget();
                completedModelInfo.put(t, m);
                newCompletedModel.add(t);
            }
        }

        for (FieldID i : newCompletedModel)
        {
            incompleteModelInfo.remove(i);
        }
    }


    public boolean isIncompleteModel(FieldID target)
    {
        return incompleteModelInfo.containsKey(target);
    }


    public boolean isAllModelComplete()
    {
        return incompleteModelInfo.size() == 0;
    }


    /**
     * Parameters follow HashMap iteration order, so their order is not stable between runs; the
     * list is empty once all models are complete.
     */
    public List<ArgMinParameter> getModelParameters()
    {
        List<ArgMinParameter> args = new ArrayList<ArgMinParameter>(incompleteModelInfo.size());
        for (TCMModel m : incompleteModelInfo.values())
        {
            args.add(m.getModelParameter());
        }

        return args;
    }


    public ArgMinParameter getModelParameter(FieldID target)
    {
        return incompleteModelInfo.get(target).getModelParameter();
    }


    /**
     * build AR model for predictor which is not target
     */
    public void buildARModel()
    {
    	Set<FieldID> globalTarget = setting.getGlobalTargetList();
        Set<FieldID> allTarget = completedModelInfo.keySet();
        for (TCMModel m : completedModelInfo.values())
        {
            for (FieldID field : m.getSelectedPredictorList())
            {
                // Skips global targets, fields already having a completed TCM model, and fields
                // already given an AR model, so each predictor gets at most one ARModel even when
                // several models select it.
                if (globalTarget.contains(field) || allTarget.contains(field) || predictorARModel.containsKey(field))
                    continue;
                ARModel ar = new ARModel(setting, allData.get(field));
                predictorARModel.put(field, ar);
            }
        }

        log.debug("TCMModels: " + completedModelInfo.size());
        log.debug("ARModels: " + predictorARModel.size());
    }

    /**
     * Returns the live internal map, so callers see and can change the manager's state.
     */
    public Map<FieldID, TCMModel> getTCMModel()
    {
        return completedModelInfo;
    }

    public Map<FieldID, ARModel> getARModel()
    {
        return predictorARModel;
    }


    public Map <FieldID, TimeSeriesData> getAllUsedData()
    {
        return allData;
    }


    public Top23Keeper getTop23Keeper()
    {
        return top23Keeper;
    }
}
