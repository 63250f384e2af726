package com.qualara.pes.ui.dialog.prompt;

import com.qualara.reporting.ws.schema.CascadingVariableGroup;
import com.qualara.reporting.ws.schema.ReportVariable;
import com.qualara.reporting.ws.schema.VariableGroupType;
import com.qualara.repository.Copyright;

import java.util.LinkedList;
import java.util.List;

/**
 * A collection of {@link Variable}s. This class recognizes {@link CascadingVariableGroup}, which
 * allows prior variables to influence future variables.
 * 
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
public class Group {

    private List<Variable> variables = new LinkedList<Variable>();

    private String name;

    private boolean isCascading;

    private List<ModelChangeListener> modelChangeListeners = new LinkedList<ModelChangeListener>();

    /**
     * Creates a new {@link Group}.
     * 
     * @param group The group to represent.
     * 
     * @param dynamicPromptUpdater Used by the variables to look up prompt values.
     */
    public Group(final VariableGroupType group, final DynamicPromptUpdater dynamicPromptUpdater) {
        // Only a CascadingVariableGroup links its variables; any other group type leaves
        // isCascading false.
        if (group instanceof CascadingVariableGroup) {
            isCascading = true;
        }
        Variable lastVariable = null;
        for (ReportVariable reportVariable : group.getReportVariables()) {
            Variable variable = new Variable(reportVariable, dynamicPromptUpdater);
            // Any variable's change is passed on as a group VALUE_CHANGE to the group's listeners.
            variable.addModelChangeListener(new ModelChangeListener() {
                @Override
                public void modelChanged(ModelChangeEvent event) {
                    fireModelChanged();
                }
            });
            // Each variable listens only to the one before it, in the order given by the report
            // variables, so variables 1, 2, 3 form the chain 1→2→3. A change to 1 reaches 3 only
            // through 2.
            if (lastVariable != null && isCascading) {
                lastVariable.addModelChangeListener(variable.getCascadeListener());
            }
            variables.add(variable);
            lastVariable = variable;

        }
        this.name = group.getName();
    }

    /**
     * {@link Variable}s in this {@link Group}.
     * 
     * @return The {@link Variable}s.
     */
    public List<Variable> getVariables() {
        return variables;
    }

    /**
     * Indicates if variables in this group have a cascading relationship.
     * 
     * @return <code>true</code> if variables in this group have a cascading relationship.
     */
    public boolean isCascading() {
        return isCascading;
    }

    /**
     * The name of the group.
     * 
     * @return The name of the group.
     */
    public String getName() {
        return name;
    }

    /**
     * Indicates if the group has no value.
     * 
     * @return <code>true</code> if no variable in the group has a value.
     */
    public boolean isEmpty() {
        // A group counts as empty when no variable has a non-null value, including a group with no
        // variables.
        if (getValues().length == 0) {
            return true;
        }
        return false;
    }

    public String[] getValues() {
        List<String> values = new LinkedList<String>();
        for (Variable variable : variables) {
            // getValue() is called twice; null values are skipped, so the array can be shorter
            // than the variable list.
            if (variable.getValue() != null) {
                values.add(variable.getValue().toString());
            }
        }
        return values.toArray(new String[values.size()]);
    }

    /**
     * Adds a model change listener.
     * 
     * @param modelChangeListener The model change listener.
     */
    public void addModelChangeListener(ModelChangeListener modelChangeListener) {
        modelChangeListeners.add(modelChangeListener);
    }

    private void fireModelChanged() {
        for (ModelChangeListener modelChangeListener : modelChangeListeners) {
            // Every variable change is reported as VALUE_CHANGE, never as CASCADE.
            modelChangeListener.modelChanged(ModelChangeEvent.VALUE_CHANGE);
        }
    }
}
