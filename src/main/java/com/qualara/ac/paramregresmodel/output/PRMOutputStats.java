package com.qualara.ac.paramregresmodel.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class is for PRM output statistics
 */
public class PRMOutputStats {
    
    /** List of ActiveRegModelOutput and InactiveRegModelOutput*/
    private List<InactiveRegModelOutput> modelOutputs = new ArrayList<InactiveRegModelOutput>();
    private Map<Integer, List<DataVal>> index2Stratum;
 
    /**
     * Creates a new instance of inactive model output.
     * @param settings PRM settings
     * @param distType The distribution type
     * @return Returns a reference to a new instance of inactive regression model.
     */
    public InactiveRegModelOutput createInactiveModelOputput(PRMSettings settings, DistributionType distType){
        // Every created output is appended, so several inactive models can be held alongside the
        // active one.
        InactiveRegModelOutput modelOutput = new InactiveRegModelOutput(settings, distType);
        modelOutput.setActiveModel(false);
        modelOutputs.add(modelOutput);
        return modelOutput;
    }
    
    /**
     * Creates a new instance of active model output, replacing any previous active model output.
     * @param settings PRM settings
     * @param distType The distribution type
     * @param varList The variable list
     * @param designMatrix Designmatrix
     * @return Returns a reference to a new instance of active regression model.
     */
    public ActiveRegModelOutput createActiveModelOutput(PRMSettings settings, DistributionType distType, VarList varList, LiteDesignMatrix designMatrix){
        // The old active output is removed first so getActiveModelOutput finds at most one active
        // model.
        ActiveRegModelOutput oldActiveRegModelOutput = getActiveModelOutput();
        if (oldActiveRegModelOutput != null) {
            modelOutputs.remove(oldActiveRegModelOutput);
        }
        ActiveRegModelOutput activeModelOutput = new ActiveRegModelOutput(settings, distType, varList, designMatrix);
        activeModelOutput.setActiveModel(true);
        // designMatrix must be non-null; its parameters are copied into the active output here.
        activeModelOutput.setRegrParams(designMatrix.getParameters());
        modelOutputs.add(activeModelOutput);
        return activeModelOutput;
    }
    
    /**
     * getter of model outputs.
     * @return model outputs
     */
    public List<InactiveRegModelOutput> getModelOutputs(){
        return modelOutputs;
    }
    
    /**
     * getter of the active model output
     * @return active model output
     */
    public ActiveRegModelOutput getActiveModelOutput(){
        // If several were active the last one would be returned; the cast relies on only
        // ActiveRegModelOutput being marked active.
        ActiveRegModelOutput activeModelOutput = null;
        if (modelOutputs != null){
            for(InactiveRegModelOutput modelOutput : modelOutputs){
                if (modelOutput.isActiveModel()){
                    activeModelOutput = (ActiveRegModelOutput)modelOutput;
                }
            }
        }
        return activeModelOutput;
    }
    
    /**
     * getter of the strata map
     * @return index to stratum values map 
     * 
     */  
    public Map<Integer, List<DataVal>> getIndex2Stratum() {
        return index2Stratum;
    }
    
    /**
     * Set the strata information to index2Strata, fill index 2 Strata map
     * @param settings PRMSettings
     * @param varList the variable List
     * @param stratum2Index strata to index in integer
     */
    public void setIndex2Strata(PRMSettings settings, VarList varList, Map<ArrayList<DataVal>,Integer> stratum2Index){
        // With no strata fields the map stays null, which makes Inference treat the model as
        // unstratified.
        if(settings.getStrataFieldIndexes() == null || settings.getStrataFieldIndexes().length < 1)
            return;
        index2Stratum = new HashMap<Integer, List<DataVal>>();

        if (stratum2Index.size() > 0) {
            
            for (Map.Entry<ArrayList<DataVal>, Integer> entry : stratum2Index.entrySet()) {
                List<DataVal> temp = new ArrayList<>();
                // When a missing value was replaced the treated list is stored; otherwise the
                // original key list is stored as is.
                if (PRMXMLHelper.handleVarMissingValue(settings.getStrataMissingTreatment(), settings.getStrataFieldIndexes(),
                        varList, entry.getKey(), temp)) {
                    index2Stratum.put(entry.getValue(), temp);
                } else {
                    index2Stratum.put(entry.getValue(), entry.getKey());
                }

            }
        }
    }
}
