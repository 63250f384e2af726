/*
 * Collects the conditional FP trees sent by the growth reducers, keyed by tree id, and publishes
 * that map in the shared data for the next pass. If no trees arrive, the model is marked finished,
 * which ends growth.
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.fpgrowth.FPTree;
import com.qualara.ac.association.rule.FrequencyTree;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.FPGrowthSettings;
import com.qualara.ac.association.util.Utils;
import com.qualara.ac.association.wrapper.BaseModel;
import com.qualara.ac.association.wrapper.FPGrowthModel;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

public class FPGrowthFinalizer implements Finalizer {

  protected FPGrowthSettings settings = null;

  private FPGrowthModel model = null;
  private ACSerializable result;

  private FrequencyTree fTree = new FrequencyTree();

  /**
   * Keyed by FPTree.getId(); a later tree with the same id replaces the earlier one.
   */
  private Map<Integer, FPTree> conditionTrees = new HashMap<Integer, FPTree>();
  
  private FPShareData fpShareData = null;

  public FPGrowthFinalizer(BaseModel model, AssociationAlgorithmSettings settings, ACSerializable shareData) {

    this.model = (FPGrowthModel) model;
    this.settings = (FPGrowthSettings) settings;
    fpShareData = (FPShareData) shareData;
  }

  @Override
  public void initFinalizer(Parameters parameters, VarList varList,
      DataInput sharedData) {
  }

  @Override
  public void mergeReducerResults(RecordIterator reducerResults) {
    if (reducerResults != null) {
      while (reducerResults.hasNext()) {
        FPTree fpTree = Utils.createResultObject(FPTree.class, reducerResults);
        conditionTrees.put(fpTree.getId(), fpTree);
      }
      fpShareData.setConditionTrees(conditionTrees);
    }
    
    // This is also true when reducerResults is null, since the map starts empty.
    if (conditionTrees.isEmpty())
    {  
      model.setFinished(true);
    }
  }

  @Override
  public ACSerializable getFinalizerResult() {
    return result;
  }

}
