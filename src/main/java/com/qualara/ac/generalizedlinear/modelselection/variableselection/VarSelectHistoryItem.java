/*
 * Holds one recorded step of variable selection: the action, the selection criterion, the list of
 * model effects, the effect acted on, and statistics keyed by VarSelectStats.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection;

import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.generalizedlinear.settings.VarSelectionCrit;

import java.util.ArrayList;
import java.util.Map;

public class VarSelectHistoryItem {
    private VarSelectAction action = null;
    private VarSelectionCrit method = null;
    private ArrayList<ModelEffect> effects = null;
    private Map<VarSelectStats,Double> stats = null;
    /**
     * Set to null by VarSelectHistory.push when the step's action index is negative or refers to
     * the intercept.
     */
    private ModelEffect opEffect = null;

    /**
     * Leaves every field null; the setters are expected to fill them in.
     */
    public VarSelectHistoryItem(){
    }
    public VarSelectHistoryItem(VarSelectAction action, VarSelectionCrit method, ArrayList<ModelEffect> effects, ModelEffect actionEffect, Map<VarSelectStats,Double> stats) {
        this.action = action;
        this.method = method;
        // The list and the stats map are kept as given, not copied, so later changes made through
        // the caller's references show up here.
        this.effects = effects;
        this.opEffect = actionEffect;
        this.stats = stats;
    }
    public void setAction(VarSelectAction action) {
        this.action = action;
    }
    public VarSelectAction getAction(){
        return this.action;
    }
    public void setMethod(VarSelectionCrit method) {
        this.method = method;
    }
    public VarSelectionCrit getMethod(){
        return this.method;
    }

    public void setEffects(ArrayList<ModelEffect> effects){
        this.effects = effects;
    }
    public ArrayList<ModelEffect> getEffects(){
        return this.effects;
    }
    public void setStats(Map<VarSelectStats,Double> stats){
        this.stats = stats;
    }
    public Map<VarSelectStats,Double> getStats(){
        return this.stats;
    }
    public void setActionEffect(ModelEffect opEffect) {
        this.opEffect = opEffect;
    }
    public ModelEffect getActionEffect() {
        return this.opEffect;
    }
}
