/*
 * Wraps a schema report variable as the editable model behind one prompt field. The constructor
 * seeds the value from the first selection value, or else the first default value, and converts it
 * to a Java type picked by the variable's data type string. getFormattedValue turns date, time and
 * timestamp values back into text with the same patterns. setValue notifies registered listeners
 * with a value-change event. getCascadeListener gives a listener that, once attached to another
 * variable, clears this value, reloads selection values through the dynamic prompt updater and
 * fires a cascade event.
 */
package com.qualara.pes.ui.dialog.prompt;

import com.qualara.reporting.ws.schema.PromptProperties;
import com.qualara.reporting.ws.schema.ReportVariable;
import com.qualara.reporting.ws.schema.ValueDescription;
import com.qualara.reporting.ws.schema.VariableName;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

@Deprecated
public class Variable
{   
    /**
     * parseDate and getFormattedValue share these patterns, so a converted date, time or timestamp
     * formats back to the same text shape.
     */
    private static final String ISO_YYYY_MM_DD = "yyyy-MM-dd";
    private static final String ISO_HH_MM_SS = "HH:mm:ss";
    /**
     * The quoted space is a literal, so a timestamp is the date part, one space, then the time
     * part.
     */
    private static final String ISO_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd\' \'HH:mm:ss";
    /**
     * Supplies all metadata; its selection values are replaced each time the cascade listener
     * runs.
     */
    private ReportVariable reportVariable;    
    private DynamicPromptUpdater dynamicPromptUpdater;
    /**
     * Holds null when there was no initial text, a numeric parse failed, or a cascade cleared it;
     * otherwise its class depends on the data type.
     */
    private Object value;    
    /**
     * Listeners are called in the order they were added.
     */
    private List<ModelChangeListener> modelChangeListeners = new LinkedList<ModelChangeListener>();
    
    public Variable(ReportVariable reportVariable, DynamicPromptUpdater dynamicPromptUpdater)
    {
        this.reportVariable = reportVariable;
        this.dynamicPromptUpdater = dynamicPromptUpdater;
        
        // Set initial value based on a) selection values if available. otherwise
        // b) default value if available
        ValueDescription[] selectionValues = this.reportVariable.getSelectionValues();
        ValueDescription[] defaultValues = this.reportVariable.getPromptProperties().getDefaultValues();
        String tmpDefault = null;

        // A selection value wins over a default here, the reverse of getDefaultValue; the raw
        // schema array is read, so the updater is never asked during construction.
        if (selectionValues != null && selectionValues.length > 0)
            tmpDefault = selectionValues[0].getValue();
        // Also falls back when the first selection value carries null text.
        if (tmpDefault == null && defaultValues != null && defaultValues.length > 0)
            tmpDefault = defaultValues[0].getValue();
        
        this.value = convertValue(tmpDefault);
    }
    
    public PromptProperties getPromptProperties()
    {
        return this.reportVariable.getPromptProperties();
    }
    
    public VariableName getVariableName()
    {
        return this.reportVariable.getVariableName();
    }
    
    public String getFormatPattern()
    {
        return getPromptProperties().getFormatPattern();
    }    
    
    /**
     * The updater is consulted only when the schema array is null; an empty array is returned as
     * is, and a failing updater yields null, so callers must handle null.
     */
    public ValueDescription[] getSelectionValues()
    {
        ValueDescription[] selectionValues = this.reportVariable.getSelectionValues();
        
        if (selectionValues == null)
        {
            try
            {
                selectionValues = this.dynamicPromptUpdater.getDynamicPrompts(this);
            }
            catch (Exception e)
            {                
                selectionValues = null;
            }
        }
        
        return selectionValues;
    }
    
    public String getVariableDataType()
    {
        return this.reportVariable.getVariableDataType();
    }
    
    public Object getValue()
    {
        return this.value;
    }
    
    /**
     * No conversion or type check is done, and listeners fire even when the value is unchanged or
     * null.
     */
    public void setValue(Object value) 
    {
        this.value = value;
        
        // Notify listeners
        fireModelChanged(ModelChangeEvent.VALUE_CHANGE);
    }
    
    /**
     * Returns null for null text; an unknown or null data type returns the text unchanged. For
     * example INTEGER with "42" gives Integer 42, while "abc" or an out-of-range number throws
     * NumberFormatException and gives null.
     */
    private Object convertValue(String defaultValue)
    {        
        if (defaultValue == null)
            return null;
        
        String dataType = this.reportVariable.getVariableDataType();
        
        try
        {            
            if ("DECIMAL".equals(dataType))
            {
                return new BigDecimal(defaultValue);
            }
            else if ("DOUBLE".equals(dataType))
            {
                return Double.parseDouble(defaultValue);
            }
            else if ("FLOAT".equals(dataType))
            {
                return Float.parseFloat(defaultValue);
            }
            else if ("NUMERIC".equals(dataType))
            {
                return Double.parseDouble(defaultValue);
            }
            else if ("BIG_INTEGER".equals(dataType))
            {
                return Long.parseLong(defaultValue);
            }
            else if ("INTEGER".equals(dataType))
            {
                return Integer.parseInt(defaultValue);
            }
            else if ("SMALL_INTEGER".equals(dataType))
            {
                return Short.parseShort(defaultValue);
            }
            else if ("TINY_INTEGER".equals(dataType))
            {
                return Byte.parseByte(defaultValue);
            }
            else if ("DATE".equals(dataType))
            {
                // Unlike the numeric types, a date that fails to parse does not give null;
                // parseDate substitutes the current time.
                return parseDate(defaultValue, Variable.ISO_YYYY_MM_DD);
            }
            else if ("TIME".equals(dataType))
            {
                return parseDate(defaultValue, Variable.ISO_HH_MM_SS);
            }
            else if ("TIMESTAMP".equals(dataType))
            {
                return parseDate(defaultValue, Variable.ISO_YYYY_MM_DD_HH_MM_SS);
            }            
            else if ("BOOLEAN".equals(dataType))
            {
                // Boolean.parseBoolean never throws; any text other than "true" in any case gives
                // false.
                return Boolean.parseBoolean(defaultValue);
            }
            else if ("FIXED_LENGTH_STRING".equals(dataType))
            {
                return defaultValue;
            }
            else if ("VARIABLE_LENGTH_STRING".equals(dataType))
            {
                return defaultValue;
            }
        }
        catch (NumberFormatException e)
        {
            return null;
        }
        
        return defaultValue;
    }
    
    /**
     * Builds a new SimpleDateFormat per call. parse reads from the start and ignores trailing
     * text; a ParseException yields the current time.
     */
    private Date parseDate(String defaultValue, String format)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        
        try
        {
            return dateFormat.parse(defaultValue);
        }
        catch (ParseException e)
        {
            return new Date();
        }
    }
    
    public String getHelpText()
    {
        return getPromptProperties().getHelpText();
    }
    
    /**
     * Empty prompt text counts as absent, so the variable name is used as the label.
     */
    public String getLabelText()
    {
        PromptProperties props = getPromptProperties();
        String varName = getVariableName().getName();
        String text = props.getText();        
        
        if(text != null && text.length() > 0) {										           
            return text;
        }
        
        return varName;        
    }   
    
    /**
     * A variable is required unless nullCapable is explicitly true; a missing flag counts as
     * required.
     */
    public boolean isRequired()
    {
        PromptProperties props = getPromptProperties();

        if (props.getNullCapable() != null && props.getNullCapable() == true)
            return false;
        
        return true;
    }
    
    public void addModelChangeListener(ModelChangeListener modelChangeListener)
    {
        this.modelChangeListeners.add(modelChangeListener);
    }
    
    private void fireModelChanged(ModelChangeEvent modelChangeEvent)
    {
        for (ModelChangeListener modelChangeListener : modelChangeListeners)
        {
            modelChangeListener.modelChanged(modelChangeEvent);
        }
    }

    /**
     * Prefers the first default value, otherwise the first selection value; with neither, returns
     * null.
     */
    public String getDefaultValue() 
    {
        PromptProperties props = getPromptProperties();
        ValueDescription[] defaultValues = props.getDefaultValues();
        
        // try default value first...
        if (defaultValues != null && defaultValues.length > 0) 
            return defaultValues[0].getValue();
        
        // if no default value, return a selection value..
        ValueDescription[] selectionValues = getSelectionValues();
        if (selectionValues == null || selectionValues.length == 0)
            return null;
        return selectionValues[0].getValue();     
    }

    /**
     * Editable only when acceptAnswersOnlyFromList is explicitly false; a missing flag gives
     * false.
     */
    public boolean isEditable() 
    {
        PromptProperties props = getPromptProperties();
        Boolean editable = props.getAcceptAnswersOnlyFromList();
        
        if(editable != null && !editable)
            return true;
        else
            return false;
    }

    public boolean prerequisitesMet() {
        return true;
    }

    public String getType() {
        return getPromptProperties().getValueType(); 
    }

    public boolean getHasSelectionValues() {
        return getPromptProperties().getHasSelectionValues();
    }

    public String getPromptType() {        
        return getPromptProperties().getPromptType();
    }

    /**
     * Fails only for a required variable that has no value; an optional variable with null passes.
     */
    public boolean okToProceed() 
    {
        if(isRequired() && getValue() == null)
            return false;
        
        return true;        
    }

    /** 
     * @return formatted value or null if no value
     */
    public String getFormattedValue()
    {
        if (this.value == null)
        {             
            return null;
        }
        
        String dataType = this.reportVariable.getVariableDataType();
         
        // These branches format the stored Date back with the pattern it was parsed with; other
        // types use toString, so a BigDecimal keeps its scale, such as "1.50".
        if ("DATE".equals(dataType))
        {
            return new SimpleDateFormat(ISO_YYYY_MM_DD).format(this.value);
        }
        else if ("TIME".equals(dataType))
        {
            return new SimpleDateFormat(Variable.ISO_HH_MM_SS).format(this.value);
        }
        else if ("TIMESTAMP".equals(dataType))
        {
            return new SimpleDateFormat(ISO_YYYY_MM_DD_HH_MM_SS).format(this.value);
        }
         
         return this.value.toString();
    }
    public String getValueType()
    {
        return getPromptProperties().getValueType();
    }
    
    /**
     * Each call makes a new listener, meant to be registered on the variable before this one in a
     * cascade.
     */
    public ModelChangeListener getCascadeListener() 
    {        
        return new ModelChangeListener()
        {
            public void modelChanged(ModelChangeEvent modelChangeEvent) 
            {
                // Clear existing value
                setValue(null);
                
                // Update dynamic prompts
                try 
                {
                    // Storing the result in the schema object means later getSelectionValues calls
                    // return it without asking the updater, unless it is null.
                    reportVariable.setSelectionValues(dynamicPromptUpdater.getCascadingPrompts(Variable.this));

                    // Fired only after the selection values are replaced; if the updater throws,
                    // the value stays null, the old selection values remain and no cascade event
                    // is sent.
                    fireModelChanged(ModelChangeEvent.CASCADE);
                }
                catch (Exception e)
                {
                }
            }
        };        
    }
}
