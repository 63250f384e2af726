/*
 * Keeps a combo box model in step with a Variable's choices. build() refills the items, led by
 * Value.NULL when the variable is optional, and reselects the current value. It runs once at
 * construction and again on each CASCADE event.
 */
package com.qualara.pes.ui.dialog.prompt;

import com.qualara.reporting.ws.schema.ValueDescription;
import com.qualara.repository.Copyright;

import javax.swing.DefaultComboBoxModel;

/**
 * A {@link javax.swing.ComboBoxModel} implementation used to influence behavior of the prompt
 * combo box based on state changes to the current variable.
 * 
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
class PromptComboBoxModel extends DefaultComboBoxModel {

    private Variable variable;

    /**
     * Creates a new {@link PromptComboBoxModel}.
     * 
     * @param variable The variable this model represents.
     */
    public PromptComboBoxModel(Variable variable) {
        this.variable = variable;
        variable.addModelChangeListener(new ModelChangeListener() {
            @Override
            public void modelChanged(ModelChangeEvent event) {
                // Plain value changes leave the items as they are; only a cascade refills them.
                if (event == ModelChangeEvent.CASCADE) {
                    build();
                }
            }
        });
        build();
    }

    private void build() {
        // Clearing also drops the old selection.
        removeAllElements();
        Object currentValue = variable.getValue();
        if (!variable.isRequired()) {
            addElement(Value.NULL);
            if (currentValue == null) {
                setSelectedItem(Value.NULL);
            }
        }
        if (variable.getSelectionValues() != null) {
            for (ValueDescription valueDescription : variable.getSelectionValues()) {
                Value value = new Value(valueDescription.getValue(), valueDescription.getValue());
                addElement(value);
                if (valueDescription.getValue().equals(currentValue)) {
                    setSelectedItem(value);
                }
            }
        }
        // An empty DefaultComboBoxModel selects the first element added. So for a required
        // variable with choices [A, B] and no value, A is selected here and written back as its
        // default.
        if (currentValue == null && variable.isRequired()) {
            variable.setValue(getSelectedItem());
        }
    }

}
