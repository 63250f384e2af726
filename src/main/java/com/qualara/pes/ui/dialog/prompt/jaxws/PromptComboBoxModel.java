/*
 * Swing combo box model that lists a variable's selection values as Value items and keeps the
 * selected item in step with the variable's current value. It rebuilds at construction and
 * whenever the variable fires a cascade event; plain value changes do not rebuild it.
 */
package com.qualara.pes.ui.dialog.prompt.jaxws;

import com.qualara.pes.ui.dialog.prompt.ModelChangeEvent;
import com.qualara.pes.ui.dialog.prompt.ModelChangeListener;
import com.qualara.pes.ui.dialog.prompt.Value;
import com.qualara.reporting.schema.jaxb.ValueDescription;

import javax.swing.DefaultComboBoxModel;

class PromptComboBoxModel extends DefaultComboBoxModel
{
    private Variable variable;
    
    public PromptComboBoxModel(Variable variable)
    {
        this.variable = variable;        
        this.variable.addModelChangeListener(new ModelChangeListener() 
        {            
            public void modelChanged(ModelChangeEvent modelChangeEvent) 
            {
                if (modelChangeEvent == ModelChangeEvent.CASCADE)
                    build();
            }
        });
        
        build();       
    }
    
    /**
     * Clears the items, which also clears the selection, then adds the optional null entry, then
     * one item per selection value.
     */
    private void build()
    {  
        removeAllElements();        
        Object currentValue = this.variable.getValue();
        
        if (!this.variable.isRequired()) 
        {
            // Only optional variables get the null entry, and it is selected when there is no
            // value.
            addElement(Value.NULL);            
            
            if (currentValue == null)
                setSelectedItem(Value.NULL);
        }
        
        if (this.variable.getSelectionValues() != null)
        {
            for (ValueDescription selectionValue : this.variable.getSelectionValues())
            {
                Value value = new Value(selectionValue.getValue(), selectionValue.getValue());        
                addElement(value);
                
                // Matches by equals between the item text and the current value, so a later match
                // overrides an earlier one.
                if (selectionValue.getValue().equals(currentValue))
                {
                    setSelectedItem(value);
                }
            }
        }
        
        // DefaultComboBoxModel selects the first element added, so a required variable with no
        // value takes the first item, or null when the list is empty; setValue stores the Value
        // object and fires a value change, which can cascade further.
        if (currentValue == null && this.variable.isRequired())
        {
            this.variable.setValue(getSelectedItem());
        }
    }

}
