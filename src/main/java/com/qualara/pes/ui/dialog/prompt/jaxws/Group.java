/*
 * Builds a list of Variable models from a schema variable group and re-fires any change in one of
 * them as a value-change event to the group's listeners. For a cascading group, each variable's
 * cascade listener is registered on the variable before it, so a change flows down the list in
 * order. getValues and isEmpty read current values on demand.
 */
package com.qualara.pes.ui.dialog.prompt.jaxws;

import com.qualara.pes.ui.dialog.prompt.ModelChangeEvent;
import com.qualara.pes.ui.dialog.prompt.ModelChangeListener;
import com.qualara.reporting.schema.jaxb.CascadingVariableGroup;
import com.qualara.reporting.schema.jaxb.ReportVariable;
import com.qualara.reporting.schema.jaxb.VariableGroupType;

import java.util.LinkedList;
import java.util.List;

public class Group 
{
    private List<Variable> variables = new LinkedList<Variable>();    
    private String name;
    /**
     * Set only in the constructor, from the group's runtime type.
     */
    private boolean isCascading;
    
    private List<ModelChangeListener> modelChangeListeners = new LinkedList<ModelChangeListener>();
    
    public Group(VariableGroupType group, DynamicPromptUpdater promptUpdater)
    {        
        if (group instanceof CascadingVariableGroup)
        {
            isCascading = true;
        }
        
        Variable lastVariable = null;
        List<ReportVariable> reportVariables = group.getReportVariables();

        for (ReportVariable reportVariable : reportVariables)
        {
            Variable variable = new Variable(reportVariable, promptUpdater);            
            // Every event from a variable, whatever its kind, is re-fired to group listeners; this
            // listener is added before the next variable's cascade listener.
            variable.addModelChangeListener(new ModelChangeListener() 
            {
                public void modelChanged(ModelChangeEvent modelChangeEvent)
                {
                    fireModelChanged();
                }
            });
            
            // The first variable has no predecessor, so nothing in the group clears or reloads it.
            if (lastVariable != null)
            {
                if (isCascading)
                lastVariable.addModelChangeListener(variable.getCascadeListener());
            }
            
            this.variables.add(variable);
            lastVariable = variable;
        }
        
        this.name = group.getName();
    }
    
    /**
     * Returns the field itself, so callers see and can change the group's own list.
     */
    public List<Variable> getVariables()
    {
        return this.variables;
    }
    
    public boolean isCascading()
    {
        return this.isCascading;
    }

    public String getName() 
    {        
        return this.name;
    }

    /**
     * Builds the full value list on each call; true when every value is null, including when there
     * are no variables.
     */
    public boolean isEmpty() 
    {
        if (getValues().size() == 0)
            return true;
        
        return false;
    }

    /**
     * Null values are skipped, so positions here need not match positions in getVariables.
     */
    public List<String> getValues() 
    {
        List<String> list = new LinkedList<String>();
        
        for (Variable variable : this.variables) 
        {
            if (variable.getValue() != null)
            {
                list.add(variable.getValue().toString());
            }
        }
        
        return list;
    }
    
    public void addModelChangeListener(ModelChangeListener modelChangeListener)
    {
        this.modelChangeListeners.add(modelChangeListener);
    }
    
    /**
     * Always sends VALUE_CHANGE, so group listeners cannot tell a cascade from a plain edit.
     */
    private void fireModelChanged()
    {
        for (ModelChangeListener modelChangeListener : this.modelChangeListeners)
        {
            modelChangeListener.modelChanged(ModelChangeEvent.VALUE_CHANGE);
        }
    }
    
}
