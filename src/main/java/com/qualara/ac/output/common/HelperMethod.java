package com.qualara.ac.output.common;

import com.qualara.ac.outputdeprecated.common.data.vm.CompositeText;
import com.qualara.ac.outputdeprecated.common.data.vm.VMText;
import com.qualara.output.format.IndexGenerator;

import java.util.List;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.outputdeprecated.common.TableHelpID;

/**
 * Methods called from Velocity templates. Each one hands the work to the localization processor
 * passed in.
 */
public class HelperMethod {

    private LocalizationProcessorBase LocalizationProcessor;

    /**
     * The %s value is not escaped, so a variable name with a quote breaks the json.
     */
    static final String VARIABLE_TEXT = "{\"variableText\":{\"variable\":\"%s\"}}";

    /**
     * helper method for Velocity template
     * 
     * @param LocalizationProcessor
     */
    public HelperMethod( LocalizationProcessorBase LocalizationProcessor ) {
        super();
        this.LocalizationProcessor = LocalizationProcessor;
    }

    /**
     * Process translator .
     * 
     * @param value
     * @return the translated word.
     */
    public String process( String value ) {
        return LocalizationProcessor.process( value );
    }

    /**
     * Process translator with parameters .
     * 
     * @param value
     * @return the translated word.
     */
    public String process( String value, String... parameters ) {
        return LocalizationProcessor.process( value, parameters );
    }
    
    /**
     * Process translator with composite text parameters .
     * 
     * @param pKey
     * @return the translated composite text.
     */
    public CompositeText process(String pKey, VMText... parameters){
    	return LocalizationProcessor.process(pKey, parameters);
    }

    public String processVMTitleAsCompositeText( String value, String... parameters ) {
        return LocalizationProcessor.processVMTitleAsCompositeText( value, parameters );
    }
    
    public String processVMTitleAsOutputText( String value, String... parameters ) {
        return LocalizationProcessor.processVMTitleAsOutputText( value, parameters );
    }
    
    public String processVMTitleAsVMTextList( String value, String... parameters ) {
        return LocalizationProcessor.processVMTitle( value, parameters );
    }

    // Translates each key and joins the results with ", ".
    public String process( List<String> pKeyList ) {
        // An empty list throws IndexOutOfBoundsException. Keys ["a","b"] give "A, B" after
        // translation.
        String ret = LocalizationProcessor.process( pKeyList.get( 0 ) );
        for( int i = 1; i < pKeyList.size(); i++ ) {
            ret += ", ";
            ret += LocalizationProcessor.process( pKeyList.get( i ) );
        }
        return ret;
    }

    public String processFormatIndex( Integer size, Integer index ) {

        return IndexGenerator.getIndexString( index, IndexGenerator.getIndexWidth( size ) );

    }

    public String processHelpID( String helpID ) {
        // helpID must be the exact name of a TableHelpID constant; otherwise valueOf throws
        // IllegalArgumentException.
        return TableHelpID.valueOf( helpID ).getKey();

    }

    // returns a string of '*' as wide as the index width for the given size
    public String processFormatIndex( Integer indentNumber ) {
        String formatString = "***********************";
        return formatString.substring( 0, IndexGenerator.getIndexWidth( indentNumber ) );

    }
    
    public String processVariableName( String variableName ) {
        // Gives {"variableText":{"variable":"age"}} for "age".
        return String.format( VARIABLE_TEXT, variableName );

    }

}
