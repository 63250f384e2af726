/*
 * Records the steps of a variable selection run as an ordered list of items. push turns effect
 * indices into clones of the model effects held in the settings. When the model has an intercept,
 * index 0 stands for the intercept and the other indices are shifted down by one to address the
 * settings' effect list.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection;

import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.VarSelectionCrit;

import java.util.ArrayList;
import java.util.Map;

public class VarSelectHistory {
    private GLESettings settings = null;
    public VarSelectHistory (GLESettings settings) {
        this.settings = settings;
    }
    private ArrayList<VarSelectHistoryItem> result = new ArrayList<VarSelectHistoryItem>();

    public void push(VarSelectAction action, VarSelectionCrit crit, int[] effectIdx, int actionEffectInd, Map<VarSelectStats, Double> stats) {
        ArrayList<ModelEffect> effects = new ArrayList<ModelEffect>();
        // An Init step with no indices records only a fresh intercept effect, or nothing when the
        // model has no intercept.
        if (action==VarSelectAction.Init && effectIdx.length==0){
            if(settings.isIntercept()) {
                effects.add(new ModelEffect());
            }
        }else {
            for(int i = 0; i < effectIdx.length; i++) {
                int effInd = effectIdx[i];
                if(settings.isIntercept()) {
                    if(effInd == 0){
                        continue;
                    }
                    // Example with an intercept: indices {0,2,3} skip the intercept and fetch
                    // settings effects 1 and 2.
                    effInd--;
                }
                effects.add(settings.getModelEffects().get(effInd).clone());
            }
        }

        ModelEffect actionEff = null;
        // A negative index records no action effect; with an intercept, index 0 (the intercept
        // itself) also leaves it null.
        if(actionEffectInd >= 0) {
            if(settings.isIntercept()){
                if(actionEffectInd > 0){
                    actionEff = settings.getModelEffects().get(actionEffectInd - 1).clone();
                }
            } else {
                actionEff = settings.getModelEffects().get(actionEffectInd).clone();
            }
        }

        result.add(new VarSelectHistoryItem(action, crit, effects, actionEff, stats));
    }

    public void push(VarSelectHistoryItem item) {
        result.add(item);
    }
    public int size() {
        return result.size();
    }
    public void clear(){ result.clear(); }
    public VarSelectHistoryItem get(int idx) {
        return result.get(idx);
    }
}
