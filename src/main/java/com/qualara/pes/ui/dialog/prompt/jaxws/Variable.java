/*
 * Wraps one report variable's prompt settings for a prompt dialog and holds the answer as a typed
 * Java value. The constructor seeds that answer by converting the first selection text, or else
 * the first default text, using the variable's data type string. setValue stores a new answer and
 * notifies every registered ModelChangeListener. getFormattedValue turns the answer back into text
 * with the same date patterns used for parsing. Selection values come from the report variable, or
 * from DynamicPromptUpdater when it holds none, and the cascade listener refills them.
 */
package com.qualara.pes.ui.dialog.prompt.jaxws;

import com.qualara.pes.ui.dialog.prompt.ModelChangeEvent;
import com.qualara.pes.ui.dialog.prompt.ModelChangeListener;
import com.qualara.reporting.schema.jaxb.PromptProperties;
import com.qualara.reporting.schema.jaxb.ReportVariable;
import com.qualara.reporting.schema.jaxb.ValueDescription;
import com.qualara.reporting.schema.jaxb.VariableName;
import com.qualara.repository.Copyright;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@Copyright ( "\r\n" +
        "\r\n" +
        "Licensed Materials - Property of Example Corp\r\n" +
        "\r\n" +
        "Example Products: Collaboration and Deployment Services\r\n" +
        "\r\n" +
        "© Copyright Example Corp. 2000, 2016\r\n" +
        "\r\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
        "Schedule Contract with Example Corp.\r\n" +
        "\r\n" )

public class Variable {

    private static final String ISO_YYYY_MM_DD = "yyyy-MM-dd"; //$NON-NLS-1$
    private static final String ISO_HH_MM_SS = "HH:mm:ss"; //$NON-NLS-1$
    // The quoted space is a literal, so the combined pattern is yyyy-MM-dd' 'HH:mm:ss: a date, one
    // space, then a time.
    private static final String ISO_YYYY_MM_DD_HH_MM_SS = ISO_YYYY_MM_DD + "' '" + ISO_HH_MM_SS; //$NON-NLS-1$

    private ReportVariable reportVariable;
    private DynamicPromptUpdater dynamicPromptUpdater;
    private Object value;
    // Listeners are kept in the order they were added, and duplicates are allowed, so a listener
    // added twice is notified twice.
    private List<ModelChangeListener> modelChangeListeners = new LinkedList<ModelChangeListener>();

    public Variable( ReportVariable reportVariable, DynamicPromptUpdater dynamicPromptUpdater ) {
        this.reportVariable = reportVariable;
        this.dynamicPromptUpdater = dynamicPromptUpdater;

        // set initial value to the first selection value, otherwise to the first default value, if any
        List<ValueDescription> descriptions = this.reportVariable.getSelectionValues();
        List<ValueDescription> values = this.reportVariable.getPromptProperties().getDefaultValues();

        // Selection values win over defaults here, the reverse of getDefaultValue. A null first
        // selection text falls back to the first default, and with neither the value stays null.
        String text = (descriptions != null && descriptions.size() > 0) ? descriptions.get( 0 ).getValue() : null;
        text = (text == null && values != null && values.size() > 0) ? values.get( 0 ).getValue() : text;
        // A number that fails to parse gives null, while a date that fails to parse gives the
        // current time, as handled in convertValue and parseDate.
        this.value = convertValue( text );
    }

    public PromptProperties getPromptProperties() {
        return reportVariable.getPromptProperties();
    }

    public VariableName getVariableName() {
        return reportVariable.getVariableName();
    }

    public String getFormatPattern() {
        return getPromptProperties().getFormatPattern();
    }

    public List<ValueDescription> getSelectionValues() {
        List<ValueDescription> descriptions;
        descriptions = reportVariable.getSelectionValues();

        // Only null, not an empty list, triggers the dynamic lookup. The fetched list isn't
        // stored, so each call asks the updater again while the report variable has none.
        if ( descriptions == null ) {
            try {
                descriptions = dynamicPromptUpdater.getDynamicPrompts( this );
            } catch ( Exception e ) {
                return null; // done to display nothing on error
            }
        }

        return descriptions;
    }

    public String getVariableDataType() {
        return reportVariable.getVariableDataType();
    }

    public Object getValue() {
        return value;
    }

    public void setValue( Object value ) {
        this.value = value;

        // No comparison with the old value is made, so listeners get VALUE_CHANGE even when the
        // same value is set again.
        fireModelChanged( ModelChangeEvent.VALUE_CHANGE );
    }

    // Maps the data type name to a parser: type INTEGER with text "42" gives Integer 42, while
    // "4.2" throws NumberFormatException and gives null. Unknown or null types keep the text as a
    // String.
    private Object convertValue( String text ) {

        if ( text == null ) {
            return null;
        }

        String type = reportVariable.getVariableDataType();

        try {
            if ( "DECIMAL".equals( type ) ) { //$NON-NLS-1$
                return new BigDecimal( text );
            } else if ( "DOUBLE".equals( type ) ) { //$NON-NLS-1$
                return Double.parseDouble( text );
            } else if ( "FLOAT".equals( type ) ) { //$NON-NLS-1$
                return Float.parseFloat( text );
            } else if ( "NUMERIC".equals( type ) ) { //$NON-NLS-1$
                return Double.parseDouble( text );
            } else if ( "BIG_INTEGER".equals( type ) ) { //$NON-NLS-1$
                // BIG_INTEGER is held as a Long, so text beyond the long range fails and gives
                // null.
                return Long.parseLong( text );
            } else if ( "INTEGER".equals( type ) ) { //$NON-NLS-1$
                return Integer.parseInt( text );
            } else if ( "SMALL_INTEGER".equals( type ) ) { //$NON-NLS-1$
                return Short.parseShort( text );
            } else if ( "TINY_INTEGER".equals( type ) ) { //$NON-NLS-1$
                return Byte.parseByte( text );
            } else if ( "DATE".equals( type ) ) { //$NON-NLS-1$
                return parseDate( text, ISO_YYYY_MM_DD );
            } else if ( "TIME".equals( type ) ) { //$NON-NLS-1$
                return parseDate( text, ISO_HH_MM_SS );
            } else if ( "TIMESTAMP".equals( type ) ) { //$NON-NLS-1$
                return parseDate( text, ISO_YYYY_MM_DD_HH_MM_SS );
            } else if ( "BOOLEAN".equals( type ) ) { //$NON-NLS-1$
                // parseBoolean never throws: any text other than "true", in any letter case, gives
                // false.
                return Boolean.parseBoolean( text );
            } else if ( "FIXED_LENGTH_STRING".equals( type ) ) { //$NON-NLS-1$
                return text;
            } else if ( "VARIABLE_LENGTH_STRING".equals( type ) ) { //$NON-NLS-1$
                return text;
            } else {
                return text; // fall through to String return default
            }
        } catch ( NumberFormatException e ) {
            return null;
        }
    }

    // Text that doesn't fit the pattern gives the current time instead of null, so a date variable
    // with bad default text still has a non-null value and passes okToProceed.
    private Date parseDate( String defaultValue, String pattern ) {

        SimpleDateFormat dateFormat = new SimpleDateFormat( pattern );

        try {
            return dateFormat.parse( defaultValue );
        } catch ( ParseException e ) {
            return new Date();
        }
    }

    public String getHelpText() {
        return getPromptProperties().getHelpText();
    }

    public String getLabelText() {
        PromptProperties promptProperties = getPromptProperties();
        String varName = getVariableName().getName();
        String text = promptProperties.getText();

        // Empty prompt text counts as absent, so the label falls back to the variable name.
        if ( text != null && text.length() > 0 ) {
            return text;
        } else {
            return varName;
        }
    }

    public boolean isRequired() {
        PromptProperties promptProperties = getPromptProperties();

        // required unless the prompt explicitly accepts null
        if ( promptProperties.isNullCapable() != null && promptProperties.isNullCapable() ) {
            return false;
        } else {
            return true;
        }
    }

    public void addModelChangeListener( ModelChangeListener modelChangeListener ) {
        modelChangeListeners.add( modelChangeListener );
    }

    // Listeners run one after another on the caller's thread, in the order they were added.
    private void fireModelChanged( ModelChangeEvent event ) {
        Iterator<ModelChangeListener> iter = modelChangeListeners.iterator();
        while ( iter.hasNext() ) {
            iter.next().modelChanged( event );
        }
    }

    // Defaults come before selection values here. The second lookup goes through
    // getSelectionValues, so it may call the dynamic updater. With neither, the result is an empty
    // string rather than null.
    public String getDefaultValue() {
        PromptProperties promptProperties = getPromptProperties();
        List<ValueDescription> values = promptProperties.getDefaultValues();
        if ( values != null && values.size() > 0 ) {
            return values.get( 0 ).getValue();
        }

        values = getSelectionValues();
        if ( values != null && values.size() > 0 ) {
            return values.get( 0 ).getValue();
        }
        return ""; //$NON-NLS-1$
    }

    public boolean isEditable() {
        PromptProperties promptProperties = getPromptProperties();

        Boolean acceptAnswersOnlyFromList = promptProperties.isAcceptAnswersOnlyFromList();

        // Only an explicit false makes the field editable. A null flag is treated like true and
        // limits answers to the list.
        if ( acceptAnswersOnlyFromList != null && acceptAnswersOnlyFromList == false ) {
            return true;
        } else {
            return false;
        }
    }

    public boolean prerequisitesMet() {
        return true;
    }

    public String getType() {
        return getPromptProperties().getValueType();
    }

    public boolean getHasSelectionValues() {
        Boolean hasSelectionValues = getPromptProperties().isHasSelectionValues();

        // A null flag reads as no selection values.
        if ( hasSelectionValues != null && hasSelectionValues ) {
            return true;
        } else {
            return false;
        }
    }

    public String getPromptType() {
        return getPromptProperties().getPromptType();
    }

    public boolean okToProceed() {

        if ( isRequired() && getValue() == null ) {
            return false;
        } else {
            return true;
        }
    }

    // For date types the value goes through DateFormat.format, which accepts a Date or a Number
    // and throws IllegalArgumentException for anything else. Other types use toString, so
    // BigDecimal 1.50 prints as "1.50".
    public String getFormattedValue() {
        if ( value == null ) {
            return null;
        }

        String type = reportVariable.getVariableDataType();

        if ( "DATE".equals( type ) ) { //$NON-NLS-1$
            return new SimpleDateFormat( ISO_YYYY_MM_DD ).format( value );
        } else if ( "TIME".equals( type ) ) { //$NON-NLS-1$
            return new SimpleDateFormat( ISO_HH_MM_SS ).format( value );
        } else if ( "TIMESTAMP".equals( type ) ) { //$NON-NLS-1$
            return new SimpleDateFormat( ISO_YYYY_MM_DD_HH_MM_SS ).format( value );
        } else {
            return value.toString();
        }
    }

    public String getValueType() {
        return getPromptProperties().getValueType();
    }

    // The returned listener ignores the event kind. It first clears this variable's value, which
    // fires VALUE_CHANGE to this variable's own listeners. It then replaces the report variable's
    // selection list in place with the updater's cascading prompts and fires CASCADE. If anything
    // throws, the value stays cleared, the list may be left empty, and no CASCADE event is sent.
    public ModelChangeListener getCascadeListener() {
        return new ModelChangeListener() {

            @Override
            public void modelChanged( ModelChangeEvent event ) {
                setValue( null );
                try {
                    reportVariable.getSelectionValues().clear();
                    reportVariable.getSelectionValues().addAll(
                        dynamicPromptUpdater.getCascadingPrompts( Variable.this ) );

                    fireModelChanged( ModelChangeEvent.CASCADE );
                } catch ( Exception e ) {
                    // exceptions are deliberately ignored here
                }
            }
        };
    }

}
