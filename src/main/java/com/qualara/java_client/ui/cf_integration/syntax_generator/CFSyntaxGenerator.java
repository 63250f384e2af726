/*
 * Turns a feature's syntax-generation definition and the dialog's current property values into one
 * command syntax string. The constructor reads the template, the SyntaxProperty and SyntaxItem
 * elements and an optional command element, and checks property references for cycles.
 * updateProperty must supply the values before generateSyntax, which otherwise returns an empty
 * string. generateSyntax passes the template to parse, which replaces escaped keywords
 * recursively, and then tidies periods, blank lines and newline escapes. Reading values also fills
 * tables (structure-list columns, subcommand pairs, enum translations, repository syntax) that
 * later steps of the same run read, and fetched dataset and temp-file names are reused on later
 * calls.
 */
package com.qualara.java_client.ui.cf_integration.syntax_generator;

import com.pasw.core.condition.ConditionOperators;
import com.pasw.core.extension.SpecificationElement;
import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.core.extension.runtime.FrameworkAction;
import com.pasw.core.extension.specification.AbstractSpecificationElement;
import com.pasw.core.property.PropertySetProvider;
import com.pasw.core.property.descriptor.DateProperty;
import com.pasw.core.property.descriptor.DefaultStructure;
import com.pasw.core.property.descriptor.DoubleProperty;
import com.pasw.core.property.descriptor.EncryptedStringProperty;
import com.pasw.core.property.descriptor.EnumProperty;
import com.pasw.core.property.descriptor.EnumSetProperty;
import com.pasw.core.property.descriptor.IntegerProperty;
import com.pasw.core.property.descriptor.StringProperty;
import com.pasw.core.property.descriptor.StructureListProperty;
import com.pasw.framework.common.container.Container;
import com.pasw.framework.common.core.CFEnum;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.core.ResourceProvider;
import com.pasw.framework.common.core.Structure;
import com.pasw.framework.common.core.StructureDefinition;
import com.pasw.framework.common.core.ValueDescriptor;
import com.pasw.framework.common.core.ValueType;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.common.extension.XMLElement;
import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.ui.common.FeatureUI;
import com.pasw.ui.common.FrameworkUISupportImpl;
import com.pasw.ui.common.control.Control;
import com.pasw.ui.swing.common.SimpleFileFilter;
import com.pasw.ui.swing.common.effect.EffectHelper;
import com.pasw.ui.swing.control.ClientFileChooserControl;
import com.pasw.ui.swing.control.ColorPickerButtonControl;
import com.pasw.ui.swing.control.ComboBoxEnumControl;
import com.pasw.ui.swing.control.CustomSwingControl;
import com.pasw.ui.swing.control.DatasetSelectorControl;
import com.pasw.ui.swing.control.ListBoxEnumSetControl;
import com.pasw.ui.swing.control.PasswordBoxControl;
import com.pasw.ui.swing.control.ServerFileChooserControl;
import com.pasw.ui.swing.control.SingleFieldValueChooserControl;
import com.pasw.ui.swing.control.StructureMapTableControl;
import com.pasw.ui.swing.control.TextBoxControl;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.comp_util.PES_Repository;
import com.qualara.java_client.core.comp_util.PassEncrypt;
import com.qualara.java_client.core.comp_util.PesFile;
import com.qualara.java_client.core.comp_util.SysFileProxy;
import com.qualara.java_client.core.comp_util.UtilityProxy;
import com.qualara.java_client.core.documents.data.DataDocument;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.ui.SpssMgr;
import com.qualara.java_client.ui.cf_integration.FrameworkMgr;
import com.qualara.java_client.ui.cf_integration.instance.CFSession;
import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.shared.core_tools.utils.Pair;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * Takes feature syntax template and data values, and creates syntax string.
 */
public class CFSyntaxGenerator
{
    /**
     * Start and end markers of a syntax that stands for a variable label; parse hands a result
     * carrying both markers to getVariableLabelReplacement, which reads the name from between
     * them.
     */
    static String sLabelEscapeStart = "%^";
    static String sLabelEscapeEnd = "^%";
    /**
     * Placeholders left in parsed text and resolved by replaceDataSetName once a parse pass has
     * substituted its keywords: the active dataset's name, a fresh unused dataset name, and a
     * temporary file path on the server.
     */
    static String sActiveDatasetName = "%+ACTIVE_DATASET+%";
    static String sUniqueDatasetName = "%@UNIQUE_DATASET_NAME@%";
    static String sTempFileName = "%+TEMPFILE+%";

    /**
     * Element and attribute names looked up in the feature's definition; every lookup is an exact
     * string match, so these must agree with the definition text.
     */
    static String sSyntaxGeneration = "SyntaxGeneration";
    static String sSyntaxTemplate = "syntaxTemplate";
    static String sSyntaxProperty = "SyntaxProperty";
    static String sSyntaxItem = "SyntaxItem";
    static String sSyntaxCondition = "SyntaxCondition";
    static String sProperty = "property";
    static String sCondition = "condition";
    static String sOperand = "operand";
    static String sName = "name";
    static String sDelimiter = "delimiter";
    static String sQuoteType = "quoteType";
    static String sExteriorQuote = "exteriorQuotes";
    static String sSyntax = "syntax";
    static String sSyntax_off = "syntax_off";
    static String sIsMeasureDiscrete = "isMeasureDiscrete";
    static String sIsMeasureContinuous = "isMeasureContinuous";
    static String sIsStorageString = "isStorageString";
    static String sIsStorageNumeric = "isStorageNumeric";
    /**
     * Child elements grouping several SyntaxCondition elements; isConditionTrue treats an Or group
     * as satisfied by any one condition and an And group only by all of them.
     */
    static String sOrCondition = "Or";
    static String sAndCondition = "And";
    /**
     * A syntax containing this suffix after its first character is a resource key; getResString
     * looks up the text before the suffix, so "cmd.properties" asks for the label "cmd".
     */
    static String sGetFromResource = ".properties";
    /**
     * Multiplication marker handled by doMath: "2", the marker and "3" together become "6.0".
     */
    static String sMathMultiply = "%@MULTIPLY@%";
    /**
     * A parsed buffer that begins and ends with this marker is expanded row by row by
     * handleStructureTable; getSyntaxValueFromSyntaxItems also looks for it inside item names.
     */
    static String sForEachVar = ".FOR_EACH_VAR";
    static String sSyntaxGenerationCommand = "SyntaxGenerationCommand";
    static String sInputContainer = "inputContainer";
    static String sFallbackAction = "fallbackAction";
    static String sEmptySyntaxError = "emptySyntaxError";
    /**
     * Warning text used when the back end returns empty syntax and the resource provider is not a
     * Swing resource provider; a Swing provider that lacks the label gives an empty message
     * instead.
     */
    static String sNoTransMesg = "No transformations or role changes were requested.";
    static String sNameDataset = "%+NAME_DATASET+%";
    /**
     * Put in place of the dataset-naming placeholder when the active dataset has no name; it
     * contains the active-dataset placeholder, which replaceDataSetName resolves later in the same
     * call.
     */
    static String sNameDatasetSyntax = "DATASET NAME " + sActiveDatasetName + ".\n";
    static String sRepeated = "@@REPEATED@@";
    /**
     * Marker pair enclosing the subcommand specification inside a repeated item's syntax;
     * setupSyntaxCommandAndProperyTable cuts out the text between the two markers.
     */
    static String sRepeatedSyntax = "@@REPEATED_COMMAND@@";
    /**
     * When this marker appears in a repeated command's prefix, handleRepeatedCommand writes the
     * text before it once and joins the rows with spaces instead of repeating the prefix on each
     * row.
     */
    static String sNoRepeat = "##NOREPEAT##";
    /**
     * Condition names understood by checkStructValueWithCondition when blanking cells of repeated
     * rows; any other condition name blanks nothing.
     */
    static String sEquals = "equals";
    static String sNotEquals = "notEquals";
    static String sPeer = "$$PEER$$";

    //holds all Syntax Property element objects
    private Vector<SpecificationElement> mSyntaxProperties;
    /**
     * Names of the SyntaxProperty elements in the same order as mSyntaxProperties; parse and the
     * condition checks use it for membership tests.
     */
    private Vector<String> mPropertyNames;

    //holds all Syntax Item element objects
    private Vector<SpecificationElement> mSyntaxItems;
    /**
     * Names of the SyntaxItem elements in definition order; duplicates are kept, and
     * getSyntaxValueFromSyntaxItems tries every item that has the requested name.
     */
    private Vector<String> mSyntaxItemNames;

    //holds values of properties 
    private Properties mPropertyValues;

    //The template is the out line of the syntax. It contains the keyword words 
    //which hold the place for control properties
    private String mSyntaxTemplate = "";

    //hold for real syntax command eg. SyntaxGenerationCommand PROPERTIES(backendanalyze) ...
    private AbstractSpecificationElement mSyntaxCommand;

    //status of property(template can handle circular references.) true means done.
    private Hashtable<String, Boolean> mPropertyStatus = new Hashtable<String, Boolean>();
    /**
     * Edges of the reference graph built by hasInfiniteReference: each property whose syntax names
     * other keywords maps to those names, while mPropertyStatus holds false until a node is known
     * to lead to no cycle.
     */
    private Hashtable<String, Vector<String>> mPropertyKeyValues = new Hashtable<String, Vector<String>>();

    //For file import dialogs only.
    private String mTempFileName = null; //temp file for file import syntax only

    /**
     * Gives access to the dialog's controls; many value conversions depend on which control class
     * shows a property.
     */
    private FeatureUI mFeatureUI;
    //track if the active dataset has name
    private String mActiveDatasetName = null; //active dataset was not named
    /**
     * Like mActiveDatasetName, filled on first need by replaceDataSetName and kept for the life of
     * this generator, so every placeholder in this and every later call gets the same name.
     */
    private String mNextUniqDatasetName = null; //next unique dataset name, not yet obtained
    /**
     * Source of value descriptors, extension ids and the session; getSyntaxFromBackend also uses
     * it to reach and refresh back-end containers.
     */
    private Feature mFeature;
    /**
     * Created lazily by getResourceProvider; getSyntaxFromBackend only reads it, so it is still
     * null there unless a resource-key syntax was looked up earlier.
     */
    private ResourceProvider mResourceProvider = null;
    // Format doubles with up to 15 fraction digits using US symbols
    private DecimalFormat mDoubleFormat = new DecimalFormat("###.###############", new DecimalFormatSymbols(Locale.US));
    /**
     * Reset to true at the start of each back-end request and cleared when that step fails;
     * generateSyntax then returns an empty string for the whole template.
     */
    private boolean mIsBackEndSyntaxOK;     
    /**
     * Set once in the constructor; when true generateSyntax returns an empty string without
     * parsing, since expanding a cyclic property reference would recurse without end.
     */
    private boolean mHasInifinite;
    /**
     * Per-property settings read from SyntaxProperty attributes and keyed by property name: the
     * list delimiter, the interior quote style, and the exterior quote character, which is always
     * a single or a double quote.
     */
    private Hashtable<String, String> mDelimiters = null;
    private Hashtable<String, String> mQuoteType = null;
    private Hashtable<String, String> mExteriorQuote = null;
    //hold syntax of attached repository files - key property name, value - per attributes syntax 
    private Hashtable<String, String> mRepositorySyntax = new Hashtable<String, String>();
    //hold attribute values for random effect structure
    private Hashtable<String, Hashtable<String, Vector<String>>> mRandomEffectSyntax = null;
    //hold repeated syntax commands. Vector contains Pair object(syntax item and Itme name)
    private Hashtable<String, Vector<Pair<String, String>>> mSubCommands = new Hashtable<String, Vector<Pair<String, String>>>();
    //hold special value for enum property in repeated syntax command
    private Hashtable<String, Hashtable<String, String>> mSyntaxPropertyValue = new Hashtable<String, Hashtable<String, String>>();
    //maps a repeated syntax keyword to its structure name
    private Hashtable<String, String> mSyntaxItemAndStructName = new Hashtable<String, String>();

    /**
     * Constructor
     * Generates Syntax Item's objects from feature dialog definition. These all needed for parsing process.
     * @param aFeature
     * @param aFeatureUI
     */
    public CFSyntaxGenerator( Feature aFeature, FeatureUI aFeatureUI )
    {
        // All collections exist before the definition is read, so the lookup methods work even
        // when the feature defines no syntax generation.
        mSyntaxProperties = new Vector<SpecificationElement>();
        mSyntaxItems = new Vector<SpecificationElement>();
        mPropertyNames = new Vector<String>();
        mSyntaxItemNames = new Vector<String>();
        mDelimiters = new Hashtable<String, String>();
        mQuoteType = new Hashtable<String, String>();
        mExteriorQuote = new Hashtable<String, String>();

        mFeatureUI = aFeatureUI;
        mFeature = aFeature;
        mSyntaxCommand = null;
        mSyntaxTemplate = "";
        mIsBackEndSyntaxOK = true;

        //Get all syntax generation stuff from feature def.
        Iterator lIt = aFeature.getSession().getApplication().getFrameworkApplicationSupport()
            .getExtensionManager().getExtensionObjectDescriptor( aFeature ).getAppDetails()
            .getChildElements( sSyntaxGeneration );

        Iterator lItChildren = null;
        Iterator lItItems = null;
        Iterator lItCommand = null;

        // lIt is null when the feature has no SyntaxGeneration element; the iterators below then
        // stay null and the loops after this block do nothing.
        if ( lIt != null )
        {
            XMLElement lSyntaxElem;

            while ( lIt.hasNext() )
            {
                lSyntaxElem = (XMLElement) lIt.next();

                // Only the first SyntaxGeneration element that carries properties is used; the
                // break below stops the search at it.
                if ( lSyntaxElem instanceof PropertySetProvider )
                {
                    //get template
                    Object lValue = ( (PropertySetProvider) lSyntaxElem ).getProperties()
                            .getProperty( sSyntaxTemplate );
                    // Without a template attribute mSyntaxTemplate stays empty and generateSyntax
                    // returns an empty string.
                    if ( null != lValue )
                    {
                        mSyntaxTemplate = lValue.toString();
                    }

                    //get property 
                    lItChildren = lSyntaxElem.getChildElements( sSyntaxProperty );
                    //get syntax item
                    lItItems = lSyntaxElem.getChildElements( sSyntaxItem );
                    //get syntax command if one exist
                    lItCommand = lSyntaxElem.getChildElements( sSyntaxGenerationCommand );

                    break;
                }
            }
        }

        // Each SyntaxProperty needs a name; nameless ones are skipped, so every entry of
        // mSyntaxProperties has one, which the later name lookups rely on.
        while ( ( null != lItChildren ) && ( lItChildren.hasNext() ) )
        {
            AbstractSpecificationElement lProperty = (AbstractSpecificationElement) lItChildren.next();
            Properties lProperties = lProperty.getProperties();
            Object lValue = lProperties.getProperty( sName );

            if ( lValue == null )
            {
                continue;
            }

            String lName = lValue.toString();
            mPropertyNames.add( lName );

            //Have delimiter?
            lValue = lProperties.getProperty( sDelimiter );

            // Each of the three optional attributes is stored only when present; the users of
            // these tables treat a missing entry as no delimiter, no quote type or no exterior
            // quote.
            if ( null != lValue )
            {
                mDelimiters.put( lName, lValue.toString() );
            }

            //Have quote type?
            lValue = lProperties.getProperty( sQuoteType );

            if ( null != lValue )
            {
                mQuoteType.put( lName, lValue.toString() );
            }

            //Have exterior quoto?
            lValue = lProperties.getProperty( sExteriorQuote );

            // The exterior quote is reduced to one character: "&apos;" or a single quote gives a
            // single quote, and any other value, for instance "x", gives a double quote.
            if ( null != lValue )
            {
                String lTmp = "\"";
                
                if ( ( lValue.toString().equals( "&apos;" ) || lValue.toString().equals("\'") ) )
                {
                    lTmp = "\'";
                }
                
                mExteriorQuote.put( lName, lTmp );
            }
            
            mSyntaxProperties.add( lProperty );
        }

        // Syntax items keep definition order, so when several share a name the first whose
        // conditions hold decides the result.
        while ( ( null != lItItems ) && ( lItItems.hasNext() ) )
        {
            AbstractSpecificationElement lSyntaxItem = (AbstractSpecificationElement) lItItems.next();
            Properties lProperties = lSyntaxItem.getProperties();
            Object lValue = lProperties.getProperty( sName );

            if ( lValue == null )
            {
                continue;
            }

            mSyntaxItemNames.add( lValue.toString() );
            mSyntaxItems.add( lSyntaxItem );
        }
        
        // Only the first SyntaxGenerationCommand is kept; items whose syntax is exactly the
        // command placeholder then take their text from the back end.
        if ( ( null != lItCommand ) && ( lItCommand.hasNext() ) )
        {
            mSyntaxCommand = (AbstractSpecificationElement) lItCommand.next();
        }
        //circular referencing will cause nasty loop in templating process
        //check it here and save time.
        mHasInifinite = hasInfiniteReference();
    }

    /**
     * Set properties references
     * @param aProperties
     */
    public void updateProperty( Properties aProperties )
    {
        // Keeps the reference, so values set on the same object after this call are seen by the
        // next generateSyntax.
        mPropertyValues = aProperties;
    }

    /**
     * The first step in process.
     * @return parsed template
     */
    public String generateSyntax()
    {
        // Nothing can be generated without values or a template, so callers get an empty string
        // rather than an error.
        if ( mSyntaxProperties == null || mPropertyValues == null || mSyntaxTemplate == null || mSyntaxTemplate.length() == 0 )
        {
            return "";
        }

        if ( mHasInifinite )
        {
            return "";
        }

        //get parsed template
        StringBuffer lSyntaxSB = parse( "", mSyntaxTemplate );

        // A failed back-end step anywhere during parsing cancels the whole result.
        if ( !mIsBackEndSyntaxOK )
        {
            return "";
        }

        //avoid sending more than one period at the end sequentially such as ". ." or ".  ."
        //If last word separated by period has no any characters concatenate period to it, remove that word.
        //If last word has some characters add period.
        int lPeriodPos = lSyntaxSB.lastIndexOf( "." );
        // When only whitespace follows the last period and that period is not the first character,
        // the whitespace on both sides of it is removed: "A  .  " becomes "A.".
        if ( ( lPeriodPos > 0 )
            && ( ( CharacterUtil.rightTrim( lSyntaxSB.subSequence( lPeriodPos + 1, lSyntaxSB.length() ).toString() ).length() == 0 ) ) )
        {
            char lWhiteChar = lSyntaxSB.charAt( lPeriodPos -1 );
            //step back over whitespace before the last period
            while ( ( lPeriodPos > 0 ) && ( Character.isWhitespace( lWhiteChar ) ))
            {
                lPeriodPos--;
                
                if ( lPeriodPos == 0 )
                {
                    break;
                }
                lWhiteChar = lSyntaxSB.charAt( lPeriodPos -1 );
            }

            // Everything from the first whitespace before the period to the end of the buffer is
            // replaced by a single period.
            lSyntaxSB.replace( lPeriodPos, lSyntaxSB.length(), "." );
        }

        //remove empty lines
        String lBufferString = "";
        String lSyntax = lSyntaxSB.toString();
        // The result is rebuilt line by line so that blank or whitespace-only lines are dropped
        // and each kept line ends with a newline.
        String[] lArray = lSyntax.split( "\n" );

        //no real line breaks: split on escaped ones instead
        if ( lArray.length == 1 )
        {
            // Without any real line break the text is split on the two-character sequence
            // backslash-n instead, which removes those escapes; with real breaks present they stay
            // for replaceUnquotedNewlineEscapes.
            lArray = lSyntaxSB.toString().split( "\\\\n" );
        }

        // A line counts as blank when right-trimming leaves nothing, so a line of spaces is
        // dropped.
        for ( String lString : lArray )
        {
            if ( CharacterUtil.rightTrim( lString ).length() != 0 )
            {
                lBufferString += lString + "\n";
            }
        }

        //check if ends with period
        if ( !CharacterUtil.rightTrim( lBufferString ).endsWith( "." ) )
        {
            // A missing final period is added after right-trimming, so "FREQ x" becomes "FREQ
            // x.\n".
            lBufferString = CharacterUtil.rightTrim( lBufferString ) + "." + "\n";
        }

        //convert all \n (NOT escaped with quotes) to new lines returns
        String lResultString = replaceUnquotedNewlineEscapes( lBufferString );


        // Append per attributes syntax collected from repository files
        for ( String lAppend : mRepositorySyntax.values() )
        {
            // Repository per-attribute syntax, collected by getControlValue for server file
            // choosers, follows the command; Hashtable iteration order does not follow insertion
            // order.
            lResultString += lAppend;
        }

        return lResultString;
    }

    /**
     * Core parse
     * @param aPropertyName not null if starting interation is in reference parsing mode
     * @param aSyntax template
     * @return StringBuffer
     */
    private StringBuffer parse( String aPropertyName, String aSyntax )
    {
        // Scan position; it only moves forward, past each inserted value, so text put in by a
        // replacement is never scanned again at this level.
        int lPos = 0; // from this position searching for substring starts
        // The escape sequence delimits keywords, and the self value is compared with a whole
        // escaped keyword to detect a reference to the property's own value.
        String lEscape = DialogDefinition.getEscapeSequence();
        String lSelf = DialogDefinition.getSelfValue();
        int lEscapeLen = lEscape.length();
        // The template is edited in place: each keyword, together with its escapes, is replaced by
        // its expansion.
        StringBuffer lStringBuffer = new StringBuffer( aSyntax );
        // True only while the keyword being handled named a repeated command; it is reset at the
        // end of each pass.
        boolean lIsRepeatedMode = false;
        // Text before the first nested keyword of a repeated item's syntax; handleRepeatedCommand
        // writes it in front of each row.
        String lStrRepeat = "";

        // One keyword is handled per pass; the loop ends when no further escape is found after
        // lPos.
        while ( lPos > -1 )
        {
            boolean lHaveValue = false;
            boolean lHaveSyntaxItem = false;
            String lResultSyntax = "";
            String lReplacementForResultSyntax = "";

            //search from lPos position in lStringBuffer for substring "sEscape"
            lPos = lStringBuffer.indexOf( lEscape, lPos );

            if ( lPos > -1 )
            {
                //find closing escape; none means up to the end
                int lPosNextEscape = lStringBuffer.indexOf( lEscape, lPos + 1 );

                // An opening escape without a closing one takes the rest of the buffer as its
                // keyword.
                if ( lPosNextEscape == -1 )
                {
                    lPosNextEscape = lStringBuffer.length();
                }
                
                //if there is still something after first substring then it has to be ended
                //with sEscape sign. Algorithm stops if input invalid.
                if ( lPosNextEscape < lPos + lEscapeLen )
                {
                    // This happens only when the closing escape overlaps the opening one, which
                    // needs an escape longer than one character; the whole level then yields an
                    // empty buffer.
                    return new StringBuffer( "" );
                }
                
                //otherwise cut a substring
                String lKeyWord = lStringBuffer.subSequence( lPos + lEscapeLen, lPosNextEscape ).toString();
                
                // In a nested parse started for a property, the self keyword stands for that
                // property's own value, and an unset value gives empty text.
                if ( ( aPropertyName.length() > 0 )
                    && ( lSelf.equalsIgnoreCase( lEscape + lKeyWord + lEscape ) ) )
                {
                    Object lControlValue = getControlValue( aPropertyName );
                    
                    if ( null != lControlValue )
                    {
                        lReplacementForResultSyntax = propertyValueToString( aPropertyName, lControlValue );
                    }
                    else
                    {
                        lReplacementForResultSyntax = "";
                    }
                    
                    lHaveValue = true;
                }
                else
                {
                    // Getting control value for the keyword
                    Object lControlValue = getControlValue( lKeyWord );

                    // Keywords resolve in a fixed order: syntax item first, then syntax property,
                    // then repeated-command keyword, so a name defined both as item and as
                    // property is taken as the item.
                    if ( mSyntaxItemNames.contains( lKeyWord ) )
                    {
                        lResultSyntax = getSyntaxValueFromSyntaxItems( lKeyWord );

                        // Only for items backed by a plain string value shown by an unrecognized
                        // control: the item's syntax is dropped when it merely repeats the value.
                        if ( getCDBControlTypeForStringType( lKeyWord ) == CDBControlType.StringUnknown )
                        {
                            lResultSyntax = correctForEmptySyntax( lControlValue, lResultSyntax );
                        }

                        lHaveSyntaxItem = true;
                        lHaveValue = true;
                    }
                    else if ( mPropertyNames.contains( lKeyWord ) )
                    {
                        lResultSyntax = getSyntaxValueFromSyntaxProperties( lKeyWord, lControlValue );
                        lHaveValue = true;
                    }
                    else
                    {
                        // check if repeated syntax
                        String lItem = isRepeatedSyntax( lKeyWord );
                        
                        // A keyword such as "ITEM@@REPEATED@@" selects item ITEM; its syntax loses
                        // the subcommand specification, which is recorded for
                        // handleRepeatedCommand.
                        if ( !lItem.isEmpty() )
                        {
                            lResultSyntax = setupSyntaxCommandAndProperyTable( getSyntaxValueFromSyntaxItems( lItem ), lKeyWord );
                            lHaveSyntaxItem = true;
                            lHaveValue = true;
                            lIsRepeatedMode = true;
                        }
                    }
                    
                    // An unknown keyword is left in the text with its escapes, and scanning
                    // resumes after its closing escape.
                    if ( !lHaveValue )
                    {
                        lPos = lPosNextEscape + lEscapeLen;
                    }
                    else if ( lResultSyntax.startsWith( sLabelEscapeStart ) && lResultSyntax.endsWith( sLabelEscapeEnd ) )
                    {
                        // A syntax wholly enclosed in the label markers is replaced by a variable
                        // label, or kept as it is when no single variable can be found.
                        lReplacementForResultSyntax = getVariableLabelReplacement( lResultSyntax );
                    }
                    else if ( lSelf.equalsIgnoreCase( lResultSyntax ) )
                    {
                        // A syntax equal to the self value is replaced by the keyword's value as
                        // rendered by propertyValueToString.
                        lReplacementForResultSyntax = propertyValueToString( lKeyWord, lControlValue );
                    }
                    else
                    {
                        // check next level
                        int lSubPos = lResultSyntax.indexOf( lEscape );
                        
                        // A syntax that itself contains escapes is expanded by a recursive parse
                        // before insertion.
                        if ( lSubPos > -1 )
                        {
                            if ( lHaveSyntaxItem )
                            {
                                // For a repeated item the text before its first nested keyword
                                // becomes the per-row prefix.
                                if ( lIsRepeatedMode )
                                {
                                    lStrRepeat = lResultSyntax.substring( 0, lSubPos );
                                }
                                
                                //goto deeper
                                lReplacementForResultSyntax = parse( "", lResultSyntax ).toString();
                            }
                            else
                            { //goto deeper
                                // Passing the property name lets the nested level resolve self
                                // keywords to this property's value.
                                lReplacementForResultSyntax = parse( lKeyWord, lResultSyntax ).toString();
                            }
                        }
                        else
                        {
                            // Text without escapes is inserted unchanged.
                            lReplacementForResultSyntax = lResultSyntax;
                        }
                    }
                }
                
                if ( lHaveValue )
                {
                    String lTmpStr = "";
                    
                    // In repeated mode the nested parse result is not inserted;
                    // handleRepeatedCommand builds the rows from the structure-list columns that
                    // getControlValue cached while the nested keywords were read.
                    if ( lIsRepeatedMode )
                    {
                        String lStrItem = "";
                        
                        // set global repeat command
                        if ( ( null == mSyntaxItemAndStructName.get( lKeyWord ) )
                            || ( ( null != mSyntaxItemAndStructName.get( lKeyWord ) ) && ( mSyntaxItemAndStructName.get( lKeyWord ).length() == 0 ) ) )
                        {
                            // The structure name recorded for this keyword selects the cached
                            // columns; with none recorded, or an empty one, the keyword itself is
                            // used as the key.
                            lStrItem = lKeyWord;
                        }
                        else
                        {
                            lStrItem = mSyntaxItemAndStructName.get( lKeyWord );
                        }
                        
                        lTmpStr = handleRepeatedCommand( lStrItem, lStrRepeat );
                    }
                    else
                    { //no repeat then do math substitution
                        // Outside repeated mode the text may still be a multiplication such as
                        // "2", the marker and "3", which becomes "6.0".
                        lTmpStr = doMath( lReplacementForResultSyntax );
                    }
                    
                    // A replacement ending in '=' is dropped whole, so a keyword whose value came
                    // out empty, as in "WEIGHT=", leaves nothing behind.
                    if ( ( lTmpStr.length() > 0 ) && ( lTmpStr.charAt( lTmpStr.length() -1 ) == '=' ) )
                    {
                        lTmpStr = "";
                    }

                    // For file choosers, when the keyword sits between single quotes in the
                    // template and the value already starts with a single quote, the template's
                    // quotes are replaced together with the keyword so the quoting is not doubled.
                    if ( isFileChooserControl( lKeyWord ) )
                    {
                        if ( ( lPos - 1 >= 0 )
                            && ( lPosNextEscape + lEscapeLen < lStringBuffer.length() )
                            && ( lTmpStr.length() > 0 )
                            && ( '\'' == lTmpStr.charAt( 0 ) )
                            && ( '\'' == lStringBuffer.charAt( lPos - 1 ) )
                            && ( '\'' == lStringBuffer.charAt( lPosNextEscape + lEscapeLen ) ) )
                        {
                            // The replaced span runs from the quote before the opening escape
                            // through the quote after the closing escape.
                            lStringBuffer.replace( lPos - 1, lPosNextEscape + lEscapeLen + 1, lTmpStr );
                        }
                        else
                        {
                            if ( lTmpStr.length() <= 0 )
                            { // Need to replace with white space so we don't clean quotes
                                lTmpStr = " ";
                            }
                            lStringBuffer.replace( lPos, lPosNextEscape + lEscapeLen, lTmpStr );
                        }
                    }
                    else
                    {
                        lStringBuffer.replace( lPos, lPosNextEscape + lEscapeLen, lTmpStr );
                    }
                    
                    // Moving past the inserted text keeps escapes inside values from being read as
                    // keywords.
                    lPos += lTmpStr.length();

                    // An empty replacement takes one following space with it, so "A <k> B" with an
                    // empty <k> becomes "A B" rather than "A  B".
                    if ( ( lTmpStr.length() == 0 ) && ( lPos < lStringBuffer.length() ) && ( lStringBuffer.charAt( lPos ) == ' ' ) )
                    {
                        lStringBuffer.replace( lPos, lPos + 1, "" );
                    }
                }
            }
            
            lIsRepeatedMode = false;
        }

        //check if active dataset name needed
        if ( ( lStringBuffer.indexOf( sActiveDatasetName ) > -1 ) 
                || ( lStringBuffer.indexOf( sUniqueDatasetName ) > -1 )
                || ( lStringBuffer.indexOf( sTempFileName ) > - 1 ) )
        {
            // Placeholders are resolved at every parse level, nested ones included; the
            // structure-table expansion runs only when no placeholder is present and the buffer
            // starts with the table marker.
            lStringBuffer = new StringBuffer( replaceDataSetName( lStringBuffer ) );
        }
        // Handle syntax property structure table which formats with '\n' unquoted
        else if ( lStringBuffer.indexOf( sForEachVar ) == 0 )
        {
            lStringBuffer = new StringBuffer( handleStructureTable( lStringBuffer ) );
        }

        return lStringBuffer;
    }

    /**
     * Returns empty syntax if the syntax is just the control value
     * (with the self value removed), otherwise the syntax untouched.
     * @param aControlValue
     * @param aSyntaxValue
     * @return String
     */
    private String correctForEmptySyntax( Object aControlValue, String aSyntaxValue )
    {
        StringBuffer lStringBuffer = null;
        
        // The value is split on the self value, which String.split treats as a regular expression,
        // and the pieces are joined again, removing every occurrence of it.
        String[] lArray = aControlValue.toString().split( DialogDefinition.getSelfValue() );
        String lReturnSyntax = aSyntaxValue;
        
        if ( lArray != null )
        {
            lStringBuffer = new StringBuffer();
            
            for ( int i = 0; i < lArray.length; i++ )
            {
                lStringBuffer.append( lArray[i] );
            }
            
            // The comparison ignores case and surrounding whitespace: a value "abc" against the
            // syntax " ABC " gives an empty syntax.
            if ( lStringBuffer.toString().trim().equalsIgnoreCase( aSyntaxValue.trim() ) )
            {
                lReturnSyntax = "";
            }
        }
        
        return lReturnSyntax;
    }

    /**
     * True when the named control is a server or a client file chooser, so parse applies its quote
     * handling; a name without a control gives false.
     */
    boolean isFileChooserControl( String  aControlName)
    {
        Control lControl = mFeatureUI.getControlManager().getControl( aControlName );
        boolean lRes = false;
        
        if ( lControl != null ) 
        {
            if ( lControl instanceof ServerFileChooserControl ) 
            {
                lRes = true;
            }
            else if ( lControl instanceof ClientFileChooserControl ) 
            {
                lRes = true;
            }
        }
        
        return lRes;
    }

    /**
     * Handle structure table which formats with '\n' unquoted
     * Special case for structure table enclosed by .FOR_EACH_VAR at front and end,
     * where each [] contains comma separated values repeated once per table row.
     * @param aSyntax
     * @return
     */
    private String handleStructureTable( StringBuffer aSyntax )
    {   
        if ( ( aSyntax == null ) || ( aSyntax.length() == 0 ) )
        {
            return aSyntax.toString();
        }
        
        // The buffer is returned as it is unless it starts and ends with the table marker and
        // holds at least one non-empty bracket group.
        String lSyntax = aSyntax.toString();
        int lSForEachVarLen = sForEachVar.length(); // ".FOR_EACH_VAR"
        // syntax template contains FOR_EACH_VAR at front and end
        int lFirstIdx = aSyntax.indexOf( sForEachVar );
        int lLastIdx = aSyntax.lastIndexOf( sForEachVar );
        Vector<String>   lMasterTableNoBraces = new Vector<String>();
        Vector<StringBuffer> lMasterSB = new Vector<StringBuffer>();
        String sRepTag = "@@REPLACED@@";
        int nRepIdx = 1;
        int nTblIdx = 0;
        String sOrig = aSyntax.toString();
        Hashtable<String, Vector<String>> lHashFieldValues = new Hashtable<String, Vector<String>>();
        
        // Example: the marker, "/X=[a,b] Y=[c,d]" and the marker again lose both markers, the
        // groups become numbered tags with values [a,b] and [c,d], and the output is "/X=a Y=c
        // /X=b Y=d ".
        if ( ( lFirstIdx == 0 ) && ( ( lLastIdx + lSForEachVarLen ) == aSyntax.length() ) )
        { // First time, Read contents between ".FOR_EACH_VAR"
            // Removes the leading marker; the next two lines remove the trailing one.
            StringBuffer lSB = new StringBuffer( sOrig ).replace( 0, lSForEachVarLen, "" );
            //Find location of next ".FOR_EACH_VAR"
            int lLastOld = lSB.lastIndexOf( sForEachVar );
            StringBuffer sbLast = lSB.replace( lLastOld, lLastOld + lSForEachVarLen , "" );
            String sLast = sbLast.toString();
            // Each pass takes the first '[' and the first ']' in the current text; a replaced
            // group no longer has brackets, so the next pass finds the following group.
            int nOpenIdx = sLast.indexOf( '[' );
            int nCloseIdx = sLast.indexOf( ']' );
            
            while ( ( nOpenIdx != -1 ) && ( nCloseIdx != -1 ) )
            {
                String sTableRow = sbLast.substring( nOpenIdx + 1, nCloseIdx );
                
                if ( sTableRow.length() > 0 )
                {   
                    String sRepMarker = sRepTag + "_" + nRepIdx;

                    // Values are split at commas by StringTokenizer, so empty values between
                    // commas are dropped: "a,,b" gives [a, b].
                    lHashFieldValues.put( sRepMarker, getTokenValues( sTableRow, "," ) );
                    nRepIdx++;
                    
                    // The group, brackets included, is replaced by a tag numbered from 1 in the
                    // order the groups appear.
                    sbLast.replace( nOpenIdx, nCloseIdx + 1, sRepMarker );
                    sLast = sbLast.toString();
                }
                
                nOpenIdx = sLast.indexOf( '[' );
                nCloseIdx = sLast.indexOf( ']' );
            }
            
            if ( lHashFieldValues.size() > 0 )
            {
                lSyntax = "";
                //Use the Key tag which has first row's then get size
                //In case there are there are more columns per Row.
                Vector<String> lFirstCol = lHashFieldValues.get( sRepTag + "_" + 1 );
                // The first group's value count sets the number of rows; every later group needs
                // at least that many values.
                int lNumTblRows = lFirstCol.size();
                // The replaced span covers the tag, the underscore and one digit of its number.
                int lRepTagLen = sRepTag.length() + 2;
                
                for ( int nRow = 0; nRow < lNumTblRows; nRow++ )
                {   
                    // Each row starts from the tagged template and replaces every tag with that
                    // column's value for the row.
                    StringBuffer sbTable = new StringBuffer( sbLast );
                    
                    for ( int nCol = 1; nCol < nRepIdx; nCol++ )
                    {   
                        //Get field values for next repeated field
                        String sRepMarker = sRepTag + "_" + nCol;
                        Vector<String> lInnerCol = lHashFieldValues.get( sRepMarker );
                        //get location of "@@REPLACED@@_1"
                        int nIndex = sbTable.indexOf( sRepMarker );
                        //Replace the field value
                        sbTable = sbTable.replace( nIndex, nIndex + lRepTagLen , lInnerCol.get( nRow ) );
                    }
                    
                    // Rows are concatenated, each followed by one space.
                    lSyntax += sbTable + " ";
                }
            }
        }
        
        return lSyntax;
    }

    /**
     * Get Tokens for list which is separated by a separator 
     * @param aStr string to tokenize
     * @param aSeparator separator value
     * @return
     */
    private Vector<String> getTokenValues( String aStr, String aSeparator )
    {
        // Each character of aSeparator acts as a delimiter and empty tokens are skipped, so
        // ",a,,b," split on "," gives [a, b].
        Vector<String> lVec = new Vector<String>();
        
        StringTokenizer st = new StringTokenizer( aStr, aSeparator );
        
        while ( st.hasMoreTokens() )
        {
            lVec.add( st.nextToken() );
        }

        return lVec;
    }

    /**
     * find and replace occurrences of the dataset templates.
     * if dataset name was supplied by user use it, else generate syntax to name
     * the active data set.
     * @param aBuf data buffer to work with.
     * @return original buffer with substitutions made.
     */
    private String replaceDataSetName( StringBuffer aBuf )
    {
        // Replacements run in the order dataset-naming, active name, unique name, temp file; the
        // naming syntax contains the active-name placeholder, so it must come first to be resolved
        // in the same call.
        String lResultString = aBuf.toString();
        
        int lID = aBuf.indexOf( sNameDataset );
        
        // The naming syntax is put in only when the active dataset has no name; otherwise the
        // placeholder is simply removed.
        if ( lID > -1 )
        { //need to do replacement of NAME_DATASET
            String lVal = ""; //do nothing
            
            if ( !isCurrentDatasetNamed() )
            {
                //need to name active data
                lVal = sNameDatasetSyntax;
            }
            
            //do substitution
            lResultString = aBuf.replace( lID, lID + sNameDataset.length(), lVal ).toString();
            
            // In here just is case there is more than one instance of sNameDataset in
            // the command
            int lTmpID = lResultString.indexOf( sNameDataset );
            // Further occurrences are replaced on fresh copies of the current result until none is
            // left.
            StringBuffer tmpBuf = new StringBuffer ( lResultString );
            
            while ( lTmpID > -1 )
            {
                lResultString = tmpBuf.replace( lTmpID, lTmpID + sNameDataset.length(), lVal ).toString();
                lTmpID = lResultString.indexOf( sNameDataset );
                tmpBuf = new StringBuffer ( lResultString );
            }
        }
        
        lID = aBuf.indexOf( sActiveDatasetName );
        
        if ( lID > -1 )
        {
            //need to do replacement of active dataset name 
            //first get dataset name if none then create one.
            //do not name data set here.
            if ( mActiveDatasetName == null )
            {
                // The name is fetched on first use and reused afterwards; getActiveDatasetName
                // supplies a free name when the dataset has none.
                mActiveDatasetName = getActiveDatasetName();
            }
            
            //do substitution
            lResultString = aBuf.replace( lID, lID + sActiveDatasetName.length(), mActiveDatasetName ).toString();
            int lTmpID = lResultString.indexOf( sActiveDatasetName );
            StringBuffer tmpBuf = new StringBuffer ( lResultString );
            
            while ( lTmpID > -1 )
            {
                lResultString = tmpBuf.replace( lTmpID, lTmpID + sActiveDatasetName.length(), mActiveDatasetName ).toString();
                lTmpID = lResultString.indexOf( sActiveDatasetName );
                tmpBuf = new StringBuffer ( lResultString );
            }
        }
        
        //handle multiple instances of the unique dataset name in command
        // or command fragment.
        int lTmpID = lResultString.indexOf( sUniqueDatasetName );
        
        // A unique name is obtained once per generator, and every occurrence in this and later
        // calls gets that same name.
        if ( lTmpID > -1 )
        {
            //need to do replacement of NEXT UNIQUE DATASET NAME 
            //first get dataset name -- if none has been obtained.
            //do not name data set here.
            if ( mNextUniqDatasetName == null )
            {
                mNextUniqDatasetName = getNextUniqueDataSetName();
            }
            
            //do substitution
            StringBuffer tmpBuf = new StringBuffer ( lResultString );
            int lTmpID1;
            
            while ( lTmpID > -1 )
            {
                lResultString = tmpBuf.replace( lTmpID, lTmpID + sUniqueDatasetName.length(), mNextUniqDatasetName ).toString();
                lTmpID1 = lResultString.indexOf( sUniqueDatasetName );
                tmpBuf = new StringBuffer ( lResultString );
                lTmpID = lTmpID1;
            }
        }
        
        // temp file name substitution
        if ( lResultString.indexOf( sTempFileName ) > -1 )
        {
            if ( mTempFileName == null )
            {
                // The path is the server temporary directory followed by a fixed prefix, the
                // extension object id and ".tmp"; it is built once and reused.
                mTempFileName = getOutfileLocation() + "spss" + mFeature.getExtensionObjectID() + ".tmp";
            }
            
            int lTmpIDX = 0;
            StringBuffer tmpBuffer = new StringBuffer ( lResultString );
            // Each pass finds the next placeholder from the start of the current text until none
            // remains.
            while ( (lTmpIDX = tmpBuffer.indexOf(sTempFileName)) > -1 )
            {
                lResultString = tmpBuffer.replace( lTmpIDX, lTmpIDX + sTempFileName.length(), mTempFileName).toString();
                tmpBuffer = new StringBuffer ( lResultString );
            }
        }
        
        return lResultString;
    }

    /**
     * Get value from Property Syntax group(not SyntaxItem). For example, group(property="Svd" name="method" syntax = "..." )
     * @param aName
     * @param aValue
     * @return The result of parsing or just aName string
     */
    private String getSyntaxValueFromSyntaxProperties( String aName, Object aValue )
    {
        // Returned when no property of that name exists, so the keyword text itself is inserted.
        String lResultString = aName;
        
        // The first property with the name decides; a later one with the same name is never
        // reached.
        for ( SpecificationElement lSE : mSyntaxProperties )
        {
            Properties lProperties = ( (AbstractSpecificationElement) lSE ).getProperties();
            String lName = lProperties.getProperty( sName ).toString();
            
            if ( lName.equals( aName ) )
            {
                Iterator lIt = lSE.getChildElements( sSyntaxCondition );
                
                // A property with a SyntaxCondition child is handled by getSyntaxWithCondition
                // instead.
                if ( ( lIt != null ) && ( lIt.hasNext() ) )
                { //has syntax condition item
                    return getSyntaxWithCondition( aName, aValue );
                }
                
                //syntax only exist in syntax property group
                String lSyntax = lProperties.getProperty( sSyntax ).toString();
                
                // With no value the raw syntax is returned; parse may still expand escapes inside
                // it.
                if ( aValue == null )
                { // aName has no control
                    return lSyntax;
                }
                
                // For a Boolean, true keeps the syntax and false uses the syntax_off attribute, or
                // nothing when that is absent.
                if ( aValue instanceof Boolean )
                {
                    // use off syntax if boolean false
                    if ( !( (Boolean) aValue ) )
                    {
                        Object lOff = lProperties.getProperty( sSyntax_off );
                        
                        //if there not exist then use blank.
                        lSyntax = ( lOff != null ) ? lOff.toString() : "";
                    }
                }
                else if ( lSyntax.equals( DialogDefinition.getSelfValue() ) )
                { // check for self value
                    // A syntax equal to the self value becomes the value rendered by
                    // propertyValueToString.
                    return propertyValueToString( lName, aValue );
                }
                
                return lSyntax;
            }
        }
        
        return lResultString;
    }

    /**
     * Check the property name Field List type or structure
     * @param aName   name to look for
     * @return true if Field List type or structure
     */
    private boolean isPropertyTargetField( String aName )
    {
        // The descriptor is looked up from the feature by name.
        return isPropertyTargetField( aName, null );
    }

    /**
     * True for field-name and effect-structure properties and for structure properties whose
     * descriptor is a structure list; a supplied descriptor replaces the feature's, which lets
     * structure attributes be checked, and no descriptor gives false.
     */
    private boolean isPropertyTargetField( String aName, ValueDescriptor aVal )
    {
        ValueDescriptor lValDesc = aVal;
        
        if ( null == lValDesc )
        {
            //if not set then retrieve
            lValDesc = mFeature.getPropertyValueDescriptor( aName );
        }
        
        if ( lValDesc != null )
        {
            // Return true if column or structure
            if ( ( lValDesc.getValueType() == ValueType.FIELD_NAME ) || ( lValDesc.getValueType() == ValueType.EFFECT_STRUCTURE )
                || ( ( lValDesc.getValueType() == ValueType.STRUCTURE ) && ( lValDesc instanceof StructureListProperty ) ) )
            {
                return true;
            }
        }
        
        return false;
    }

    /**
     * get selection result from a multi-selection listbox
     * @param aItemName property item name
     * @param apropertyName property name
     * @return
     */
    private String getMultiSelectListBoxSyntax( String aItemName, String apropertyName )
    {
        // Builds the syntax for a listbox selection: every item named aItemName whose
        // SyntaxCondition refers to apropertyName contributes an operand-to-syntax pair, and the
        // selected values are then mapped through those pairs and joined.
        String lReturnResult = "";
        String lSelf = DialogDefinition.getSelfValue();
        
        // Without any items the item name is returned as text.
        if ( ( mSyntaxItems == null ) || ( mSyntaxItems.size() == 0 ) )
        {
            return aItemName;
        }
        
        // Maps each condition operand, an enum value, to the item syntax used when that value is
        // selected.
        Hashtable<String, String> lConditionalSyntax = new Hashtable<String, String>();
        
        for ( SpecificationElement lSE : mSyntaxItems )
        {
            Properties lProperties = ( (AbstractSpecificationElement) lSE ).getProperties();
            Object lValue = lProperties.getProperty( sName );
            
            if ( lProperties.getProperty( sName ) == null )
            {
                continue;
            }
            
            String lName = lValue.toString();
            //find specified syntax item
            if ( !lName.equals( aItemName ) )
            {
                continue;
            }
            
            //if there is none defined then return blank.
            Object lStrObj = lProperties.getProperty( sSyntax );
            
            if ( lStrObj == null )
            {
                return lReturnResult;
            }
            
            StringBuffer lStringBuffer = new StringBuffer( lStrObj.toString() );
            
            // A resource-key syntax ends the search and is looked up at once.
            if ( lStringBuffer.indexOf( sGetFromResource ) > 0 )
            {
                //get syntax from resource
                return getResString( lStringBuffer.toString() );
            }
            
            //just remove self value string
            int lStartPos = lStringBuffer.indexOf( lSelf );
            
            // Only the first self value is removed from the syntax.
            if ( lStartPos != -1 )
            {
                lStringBuffer.replace( lStartPos, lStartPos + lSelf.length(), "" );
            }
            
            // A satisfied And or Or group returns the syntax at once with dataset placeholders
            // resolved; an unsatisfied group does not exclude the item from the pairs.
            Iterator lIt = lSE.getChildElements( sAndCondition );
            
            if ( ( lIt != null ) && ( lIt.hasNext() ) )
            {
                //handle And condition
                if ( isConditionTrue( lIt, false ) )
                {
                    return replaceDataSetName( lStringBuffer );
                }
            }
            
            lIt = lSE.getChildElements( sOrCondition );
            
            if ( ( lIt != null ) && ( lIt.hasNext() ) )
            { //handle Or condition
            
                if ( isConditionTrue( lIt, true ) )
                {
                    return replaceDataSetName( lStringBuffer );
                }
            }           //end Or
            
            lIt = lSE.getChildElements( sSyntaxCondition );
            
            // An item with no SyntaxCondition adds nothing to the pairs.
            if ( ( lIt == null ) || ( !lIt.hasNext()  ) )
            {
                continue;
            }
            
            // handle syntax condition
            XMLElement lXE = (XMLElement) lIt.next();
            Properties lSynProps = ( (AbstractSpecificationElement) lXE ).getProperties();

            Object lSynCondition = lSynProps.getProperty( sCondition );
            Object lSynOperand = lSynProps.getProperty( sOperand );
            //assume single property is associate with Property.
            Object lSynProperty = lSynProps.getProperty( sProperty );
            
            //validates all data in syntax item
            if ( ( lSynProperty == null ) || ( lSynCondition == null ) || ( lSynOperand == null ) )
            {
                // An incomplete condition ends the whole lookup with empty syntax, as does one
                // naming an unknown property below.
                return ""; //error condition
            }
            
            //  handle only a few conditions. This can be expended if needed.
            if ( !mPropertyNames.contains( lSynProperty.toString() ) )
            {
                return ""; //has not property
            }
            
            // For isNotEmpty with operand true, a token between "%%" pairs names another item
            // whose listbox syntax, found by this same method, replaces the token: "/X %%SUB%%"
            // becomes "/X " followed by SUB's result.
            if ( ( lSynCondition.toString().equals( "isNotEmpty" ) ) &&
                 ( lSynOperand.toString().equals( "true" ) ) )
            {
                StringBuffer lTmpBuffer = new StringBuffer( lStrObj.toString() );
                
                int nFirstPos = lTmpBuffer.indexOf( "%%" );
                
                if ( nFirstPos >= 0 )
                {
                    int nSecondPos = lTmpBuffer.indexOf( "%%", nFirstPos + 1 );
                    
                    if ( nSecondPos > 0 )
                    {
                        //get Syntax Item in %% %%
                        //use this encapsulated token to
                        // call this method.
                        String lToken = lTmpBuffer.subSequence( nFirstPos + 2, nSecondPos ).toString();
                        String lSubRet = getMultiSelectListBoxSyntax( lTmpBuffer.subSequence( nFirstPos + 2, nSecondPos ).toString(),
                            apropertyName );
                        
                        // An empty result for the inner item makes the outer syntax empty as well.
                        if ( lSubRet.length() == 0 )
                        {
                            return "";
                        }

                        //plain (non-regex) replacement of the whole %%token%%
                        StringBuffer lRepStr = new StringBuffer();
                        lRepStr.append( "%%" ).append( lToken ).append( "%%" );

                        // String.replace is literal here, so characters in the token are not
                        // treated as a pattern.
                        return lTmpBuffer.toString().replace( lRepStr.toString(), lSubRet );
                    }
                }
            }
            
            // Pairs are recorded only for conditions on the requested property.
            if ( lSynProperty.equals( apropertyName ) )
            {
                //Collect all need pairs.
                lConditionalSyntax.put( lSynOperand.toString(), lStringBuffer.toString() );
            }
        }
        
        // The value is read directly from the property values, not through getControlValue.
        Object lValue = mPropertyValues.getProperty( apropertyName );
        
        //For multi-selection listbox   
        if ( lValue instanceof HashSet )
        {
            // The set is iterated in its own order, which decides the order of the output.
            HashSet lHS = (HashSet) lValue; //get HashSet
            
            if ( lHS.size() == 0 )
            {
                return ""; //do nothing
            }

            Object[] lOS = lHS.toArray();
            String lSyntaxStr = "";
            // Values are joined with the property's delimiter, or a space when none is defined.
            String lStrDelimiter = mDelimiters.get( apropertyName );
            int j = 0;
            
            if ( lStrDelimiter == null )
            {
                lStrDelimiter = " ";
            }
            
            for ( Object lItem : lOS )
            {
                // A selected value without a recorded syntax, or with an empty one, adds nothing.
                String lStr = lConditionalSyntax.get( lItem.toString() );
                
                if ( ( lStr != null ) && ( lStr.length() != 0 ) )
                {    //get syntax
                    lSyntaxStr += lStr;
                    j++;
                    
                    // j counts only the values that matched, while the test compares it with the
                    // full selection size.
                    if ( j < lOS.length )
                    { //get delimiter
                        lSyntaxStr += lStrDelimiter;
                    }
                }
            }
            
            // Interior quotes are escaped over the whole joined text.
            lValue = handleInteriorQuote( lSyntaxStr, apropertyName );
        }
        
        // A value that is not a set is returned as its text.
        return lValue.toString();
    }

    /**
     * Get value from Syntax Item group. For example, group(property="Svd.method" name="ONE_FACTOR" syntax = "..." ).
     * @param aName
     * @return
     */
    private String getSyntaxValueFromSyntaxItems( String aName )
    {
        // Returned when no item has the name, so the keyword itself becomes the text; also the
        // result when items of that name exist but none applied and none recorded a failed
        // condition.
        String lResultString = aName;
        String lSelf = DialogDefinition.getSelfValue();
        
        if ( ( mSyntaxItems == null ) || ( mSyntaxItems.size() == 0 ) )
        {
            return aName;
        }
        
        //false once a condition of a matching item was not satisfied
        boolean lRulesMet = true;
        
        // Items sharing the name are tried in definition order; the first that applies returns its
        // syntax, some paths with dataset placeholders resolved and others as raw text.
        for ( SpecificationElement lSE : mSyntaxItems )
        {
            //true while the item has no And/Or condition
            boolean lNoGroupCond = true;
            Properties lProperties = ( (AbstractSpecificationElement) lSE ).getProperties();
            Object lValue = lProperties.getProperty( sName );
            
            if ( lProperties.getProperty( sName ) == null )
            {
                continue;
            }
            
            String lName = lValue.toString();
            //find specified syntax item
            if ( !lName.equals( aName ) )
            {
                continue;
            }
            
            //if there is none defined then return blank.
            Object lStrObj = lProperties.getProperty( sSyntax );
            
            // An item without a syntax attribute ends the lookup with empty text.
            if ( lStrObj == null )
            {
                return "";
            }
            
            StringBuffer lStringBuffer = new StringBuffer( lStrObj.toString() );
            
            if ( null != mSyntaxCommand )
            {
                String lTmp = "%+" + sSyntaxGenerationCommand +"+%";
                
                // An item whose syntax is exactly the command placeholder takes its text from the
                // back end.
                if ( lTmp.equals( lStrObj.toString() ) )
                {
                    //get reference to back end object
                    lResultString = getSyntaxFromBackend();
                    
                    return lResultString;
                }
            }
            
            if ( lStringBuffer.indexOf( sGetFromResource ) > 0 )
            {
                //get syntax from resource
                return getResString( lStringBuffer.toString() );
            }
            
            //just remove self value string
            int lStartPos = lStringBuffer.indexOf( lSelf );
            
            // Only the first self value is removed.
            if ( lStartPos != -1 )
            {
                lStringBuffer.replace( lStartPos, lStartPos + lSelf.length(), "" );
            }
            
            Iterator lIt = lSE.getChildElements( sAndCondition );
            
            if ( ( lIt != null ) && ( lIt.hasNext() ) )
            {
                // Once an item has a group condition it can no longer apply unconditionally
                // further down.
                lNoGroupCond = false;
                //handle And condition
                if ( isConditionTrue( lIt, false ) )
                {
                    return replaceDataSetName( lStringBuffer );
                }
                else
                {
                    // A failed group marks the lookup as failed, but a later item of the same name
                    // can still apply and return.
                    lRulesMet = false;
                }
            }
            
            lIt = lSE.getChildElements( sOrCondition );
            
            if ( ( lIt != null ) && ( lIt.hasNext() ) )
            { //handle Or condition
                lNoGroupCond = false;
            
                if ( isConditionTrue( lIt, true ) )
                {
                    return replaceDataSetName( lStringBuffer );
                }
                else
                {
                    lRulesMet = false;
                }
            }           //end Or
            
            lIt = lSE.getChildElements( sSyntaxCondition );
            
            // Without a SyntaxCondition the item applies when it had no group condition; otherwise
            // the next item is tried.
            if ( ( lIt == null ) || ( !lIt.hasNext() ) )
            {
                //no syntax condition: item applies unless an And/Or condition was given
                if ( lNoGroupCond )
                {
                    return replaceDataSetName( lStringBuffer );
                }
                
                continue;
            }
            
            // handle syntax condition
            XMLElement lXE = (XMLElement) lIt.next();
            Properties lSynProps = ( (AbstractSpecificationElement) lXE ).getProperties();
            Object lSynCondition = lSynProps.getProperty( sCondition );
            Object lSynOperand = lSynProps.getProperty( sOperand );
            //assume single property is associate with Property.
            Object lSynProperty = lSynProps.getProperty( sProperty );
            
            //validates all data in syntax item
            if ( ( lSynProperty == null ) || ( lSynCondition == null ) || ( lSynOperand == null ) )
            {
                // An incomplete condition, or one naming a property that is not a syntax property,
                // ends the lookup with empty text.
                return ""; //error condition
            }
            
            //  handle only a few conditions. This can be expended if needed.
            if ( !mPropertyNames.contains( lSynProperty.toString() ) )
            {
                return ""; //has not property
            }
            
            String lEscape = DialogDefinition.getEscapeSequence();
            int lEscapeLen = lEscape.length();
            
            //Determine location of the first escaped keyword
            int lSelfIdx = lStringBuffer.indexOf( lEscape, 0 );
            // lSelfIdx and lSelfIdxEnd bound the first escaped keyword of the syntax, and are -1
            // when there is none.
            int lSelfIdxEnd = -1;
            
            if ( lSelfIdx > -1 )
            {
                lSelfIdxEnd = lStringBuffer.indexOf( lEscape, lSelfIdx +1 );
            }
            
            ValueDescriptor lDescriptor = mFeature.getPropertyValueDescriptor( lSynProperty.toString() );
            // The condition property's value, converted by its control, drives the checks below.
            Object lFValue = getControlValue( lSynProperty.toString() );
            
            // For a listbox with more than one selection, conditions other than isNotEmpty go
            // straight to getMultiSelectListBoxSyntax; isNotEmpty does so only when the value has
            // text, and otherwise the checks below still run.
            if ( isMultiSelectListBox( lSynProperty.toString() ) )
            {
                if ( !lSynCondition.equals( "isNotEmpty" ) )
                {
                    return getMultiSelectListBoxSyntax( aName, lSynProperty.toString() );
                }
                else
                {
                    //do condition check.
                    if ( ( null != lFValue ) && ( lFValue.toString().length() > 0 ) )
                    {
                        return getMultiSelectListBoxSyntax( aName, lSynProperty.toString() );
                    }
                    else
                    {
                        lRulesMet = false;
                    }
                }
            }
            
            // Field-list, effect and structure-list properties are checked by field content.
            if ( isPropertyTargetField( lSynProperty.toString() ) )
            {
                // isNotEmpty on an empty field list ends the lookup with empty text, without
                // trying later items.
                if ( lSynCondition.equals( "isNotEmpty" ) )
                {
                    if ( !isFieldListNotEmpty( lDescriptor, lFValue ) )
                    {
                        return "";
                    }
                }
                else if ( lSynCondition.equals( "isEmpty" ) )
                {
                    // isEmpty returns the syntax unchanged when the field list is empty, and empty
                    // text otherwise.
                    if ( isFieldListNotEmpty( lDescriptor, lFValue ) )
                    {
                        return "";
                    }
                    else
                    {
                        return lStringBuffer.toString();
                    }
                }
                
                //Check for matched self references per template
                boolean lHasMatchingSelf = lStringBuffer.indexOf(
                    lEscape + lSynProperty.toString() + lEscape ) >= 0;
                
                // The measurement and storage checks apply only when the syntax does not embed the
                // condition property; one selected variable of the wanted kind returns the syntax
                // as it is.
                if ( ( !lHasMatchingSelf ) && ( lSynCondition.equals( sIsMeasureContinuous ) ) )
                {
                    if ( isTargetVarScale( lFValue ) )
                    {
                        return lStringBuffer.toString();
                    }
                    else
                    {
                        lRulesMet = false;
                    }
                }
                else if ( ( !lHasMatchingSelf ) && ( lSynCondition.equals( sIsMeasureDiscrete ) ) )
                {
                    if ( isTargetVarNominal( lFValue ) )
                    {
                        return lStringBuffer.toString();
                    }
                    else
                    {
                        lRulesMet = false;
                    }
                }
                else if ( ( !lHasMatchingSelf ) && ( lSynCondition.equals( sIsStorageString ) ) )
                {
                    if ( isTargetVarString( lFValue ) )
                    {
                        return lStringBuffer.toString();
                    }
                    else
                    {
                        lRulesMet = false;
                    }
                }
                else
                {
                    //otherwise do property condition
                    Vector<String> lTmpVec = new Vector<String>();
                    // Other conditions, and the measurement ones when the syntax embeds the
                    // property, collect the matching variable names, with the condition name as
                    // filter and lTmpVec receiving each name taken.
                    String lRepValue = getTargetVarNames( lSynCondition.toString(), lSynProperty.toString(), lFValue, lTmpVec );
                    
                    // No matching variable means no syntax.
                    if ( lRepValue.trim().length() == 0 )
                    { //special case for lRepValue is " " then would be '  '
                        return "";
                    }
                    
                    lResultString = lStringBuffer.toString();
                    //Determine if using .FOR_EACH_VAR
                    int lForEachVar = aName.indexOf( sForEachVar );
                    
                    // Only when the first escaped keyword is the condition property is it
                    // replaced; otherwise the syntax is returned without substitution.
                    if ( ( lSelfIdx > -1 ) && ( lSelfIdxEnd > -1 )
                        && ( lSynProperty.toString().equalsIgnoreCase( lStringBuffer.subSequence( lSelfIdx + lEscapeLen, lSelfIdxEnd ).toString() ) ) )
                    {
                        // With the table marker in the item name after its first character and
                        // several names collected, the syntax is repeated once per name: names a
                        // and b with "/V=" plus the escaped property give "/V=a/V=b".
                        if ( lForEachVar > 0 )
                        { //Yes handle the Self property replacement for multiple var names
                        
                            if ( lTmpVec.size() > 1 )
                            {
                                String lSyntax = lResultString;
                                lResultString = "";
                                
                                for ( String lColName : lTmpVec )
                                {
                                    StringBuffer lTmpBuffer = new StringBuffer( lSyntax );
                                    lResultString += lTmpBuffer.replace( lSelfIdx, lSelfIdxEnd + lEscapeLen, lColName ).toString();
                                }
                            }
                            else
                            {
                                // With one name, or without the marker, the keyword is replaced by
                                // the delimiter-joined names.
                                lResultString = lStringBuffer.replace( lSelfIdx, lSelfIdxEnd + lEscapeLen, lRepValue ).toString();
                            }
                        }
                        else
                        {
                            lResultString = lStringBuffer.replace( lSelfIdx, lSelfIdxEnd + lEscapeLen, lRepValue ).toString();
                        }
                    }
                    
                    return lResultString;
                }
            }
            else if ( isRandomEffectAttribute( lSynProperty.toString() ) )
            {
                //if fixed effect then add lprperty to accept enum value differently.
                setupEnumTableForRepeatedProperty( aName, lSynProperty.toString() );
                // For a cached structure-list column, the enum translation table is prepared for
                // handleRepeatedCommand and the raw syntax returned.
                return lStringBuffer.toString();
            }
            else
            {
                // equals compares the value's rendered text with the operand, ignoring case.
                if ( ( lSynCondition.equals( "equals" ) ) && ( null != lFValue )
                    && ( propertyValueToString( lSynProperty.toString(), lFValue ).equalsIgnoreCase( lSynOperand.toString() ) ) )
                {
                    return replaceDataSetName( lStringBuffer );
                }
                
                // The countGreaterThan operator is evaluated whatever the condition name is, and a
                // true result applies the item.
                if ( ConditionOperators.getInstance().getConditionOperator( "countGreaterThan" ).
                    evaluate( lFValue, lSynOperand, null, null ) )
                {
                    return replaceDataSetName( lStringBuffer );
                }
                
                // isNotEmpty fails for a missing or empty value; for string and numeric
                // descriptors the first escaped keyword takes the value text.
                if ( lSynCondition.equals( "isNotEmpty" ) )
                {
                    if ( ( null == lFValue ) || ( lFValue.toString().length() <= 0 ) )
                    {
                        lRulesMet = false;
                    }
                    else if ( ( lDescriptor instanceof StringProperty )
                        || ( lDescriptor instanceof DoubleProperty )
                        || ( lDescriptor instanceof IntegerProperty ) )
                    {
                        // The first escaped keyword is replaced by the value; a syntax without one
                        // is returned as it is.
                        return ( lSelfIdxEnd < 0 ) ? lStringBuffer.toString()
                            : lStringBuffer.replace( lSelfIdx, lSelfIdxEnd + lEscapeLen, lFValue.toString() ).toString();
                    }
                    else if ( lDescriptor instanceof EnumSetProperty )
                    {
                        // For an enum set shown in a listbox enum-set control, the listbox syntax
                        // is used.
                        Control lControl = mFeatureUI.getControlManager().getControl( lSynProperty.toString() );
                        
                        if ( lControl instanceof ListBoxEnumSetControl )
                        {
                            return getMultiSelectListBoxSyntax( aName, lSynProperty.toString() );
                        }
                    }
                }
                else if ( ( lSynCondition.equals( "notEquals" ) )
                    && ( ( lFValue != null ) && !lFValue.toString().equals( lSynOperand.toString() ) ) )
                {
                    // notEquals holds when the value text differs from the operand, case included;
                    // only enum properties then apply the item.
                    if ( lDescriptor instanceof EnumProperty )
                    {
                        return lStringBuffer.replace( lSelfIdx, lSelfIdxEnd + lEscapeLen, lStrObj.toString() ).toString();
                    }
                    else
                    {
                        lRulesMet = false;
                    }
                }
                else
                {
                    // Any other condition that did not apply marks the lookup as failed.
                    lRulesMet = false;
                }
            }
        }
        
        // Reached when no item returned; a failed condition anywhere makes the result empty.
        if ( !lRulesMet )
        {
            //a condition was not satisfied
            return "";
        }
        
        return lResultString;
    }

    /**
     * True for a listbox enum-set control whose value is a set with two or more entries; a single
     * selection is not treated as multi-selection.
     */
    private boolean isMultiSelectListBox( String aName )
    {
        Control lControl = mFeatureUI.getControlManager().getControl( aName );
        
        if ( lControl instanceof ListBoxEnumSetControl )
        {
            //is it multi-selection listbox
            Object lValue = mPropertyValues.getProperty( aName );
            
            if ( ( lValue instanceof HashSet ) && ( ( (HashSet) lValue ).size() > 1 ) )
            {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Evaluates the syntax conditions of the next And/Or group.
     * @param aIt group iterator
     * @param aInd true if any condition suffices (Or), false if all are required (And)
     * @return
     */
    private boolean isConditionTrue( Iterator<XMLElement> aIt, boolean aInd )
    {
        // Starts true, so a group without conditions counts as satisfied for both And and Or.
        boolean lCond = true;
        // Only the next group element from the iterator is evaluated; further groups of the same
        // kind are ignored.
        Iterator lSynCond = aIt.next().getChildElements( sSyntaxCondition );
        
        while ( ( lSynCond != null ) && ( lSynCond.hasNext() ) )
        {
            XMLElement lXKid = (XMLElement) lSynCond.next();
            Properties lProperties = ( (AbstractSpecificationElement) lXKid ).getProperties();
            Object lCondition = lProperties.getProperty( sCondition );
            Object lOperand = lProperties.getProperty( sOperand );
            Object lProp = lProperties.getProperty( sProperty );
            Object lValue = getControlValue( lProp.toString() );
            // An unset value makes the condition false, even for isEmpty.
            boolean lTmp = ( lValue != null ) ? true : false;
            
            if ( lTmp )
            {
                // Emptiness follows isControlEmpty, so field lists and structures count as empty
                // when they hold no fields.
                if ( lCondition.equals( "isNotEmpty" ) )
                {
                    if ( isControlEmpty( lProp.toString() ) )
                    {
                        lTmp = false;
                    }
                    else
                    {
                        lTmp = true;
                    }
                }
                else if ( lCondition.equals( "isEmpty" ) )
                {
                    if ( !isControlEmpty( lProp.toString() ) )
                    {
                        lTmp = false;
                    }
                    else
                    {
                        lTmp = true;
                    }
                }
                else if ( lCondition.equals( "notEquals" ) )
                {
                    // notEquals and the default branch compare the rendered value with the operand
                    // ignoring case; any unknown condition name is treated as equals.
                    lTmp = !( propertyValueToString( lProp.toString(), lValue )
                        .equalsIgnoreCase( lOperand.toString() ) );
                }
                else
                { //end if empty check    
                    lTmp = ( propertyValueToString( lProp.toString(), lValue )
                        .equalsIgnoreCase( lOperand.toString() ) );
                }
            }

            // Or returns on the first true condition and And on the first false one.
            if ( aInd && lTmp )
            {
                return true;
            }
            
            if ( !aInd && !lTmp )
            {
                return false;
            }
            
            lCond = lCond && lTmp;
        }
        
        // An Or group whose conditions all failed ends with false here, since each failed one
        // cleared lCond.
        return lCond;
    }

    /**
     * Empty when the property has no descriptor or no value; field-name, effect-structure and
     * structure values use isFieldListNotEmpty, and all others their text length.
     */
    private boolean isControlEmpty( String aName )
    {
        boolean lRetVal = true; //assume empty
        Object lValue = getControlValue( aName );
        
        //Get field list and structure objects  
        ValueDescriptor lValDesc = mFeature.getPropertyValueDescriptor( aName );
        
        if ( lValDesc != null )
        {
            if ( lValue != null )
            {
                if ( lValDesc.getValueType() == ValueType.FIELD_NAME || lValDesc.getValueType() == ValueType.EFFECT_STRUCTURE
                    || lValDesc.getValueType() == ValueType.STRUCTURE )
                {
                    lRetVal = !isFieldListNotEmpty( lValDesc, lValue );
                }               
                else
                {
                    lRetVal = ( lValue.toString().length() <= 0 );
                }
            }
        }
        
        return lRetVal;
    }

    /**
     * Renders with the feature's descriptor for the name.
     */
    private String propertyValueToString( String aName, Object aValue )
    {
        return propertyValueToString( aName, aValue, null );
    }

    /***
     * controlProperyValueToString
     * @param aName control name
     * @param aValue object control value
     * @param aDescriptor value descriptor could be null 
     * @return retrieved string
     */
    private String propertyValueToString( String aName, Object aValue, ValueDescriptor aDescriptor )
    {
        String lResultString = ""; // return empty if null one
        //delimiter on multi-select listbox
        String lSyntaxStr = " ";
        
        // A null value gives an empty string; field-list, effect and structure-list properties are
        // then rendered by getTargetVarNames without a filter, becoming delimiter-joined variable
        // names.
        if ( aValue == null )
        {
            return lResultString;
        }
        
        //Check against the property name for Column Target Types
        if ( isPropertyTargetField( aName, aDescriptor ) )
        {
            // If column type target then handle list of selections
            return getTargetVarNames( "", aName, aValue, new Vector<String>() );
        }
        
        StringBuffer lStringBuffer = null;
        
        // A plain list is joined with the property's delimiter or a space: [a, b, c] with
        // delimiter "," gives "a,b,c".
        if ( aValue instanceof ArrayList )
        { //multi-selection ArrayList
            ArrayList lList = (ArrayList) aValue;
            int lSize = lList.size();
            int lCnt = 0;
            String lStrDelimiter = mDelimiters.get( aName );
            
            if ( lStrDelimiter != null )
            {
                lSyntaxStr = lStrDelimiter;
            }
            
            for ( Object lObject : lList )
            {
                lCnt++;
                lResultString += lObject.toString();
                
                if ( lCnt < lSize )
                {
                    lResultString += lSyntaxStr;
                }
            }
            
            return lResultString;
        }
        
        // Doubles use US symbols and at most 15 fraction digits without trailing zeros, so 2.50
        // gives "2.5" and 3.0 gives "3".
        if ( aValue instanceof Double )
        {
            return UIToolResUtil.removeLocale( mDoubleFormat.format( ( (Double) aValue ).doubleValue() ) );
        }
        // A single effect structure becomes its effect string.
        if ( ( aValue instanceof DefaultStructure ) 
            && ( ( (DefaultStructure)aValue ).getStructureValueType() == ValueType.EFFECT_STRUCTURE ) )
        {
            return EffectHelper.getEffectString( (DefaultStructure)aValue );
        }
        // Booleans become "TRUE" or "FALSE".
        if ( aValue instanceof Boolean )
        {
            return aValue.toString().toUpperCase();
        }
        return aValue.toString();
    }

    /***
     * If in variable name significant percent chars
     * then try to get the label for one variable only
     * @param aStrSyntax of the form %^ var name ^%
     * @return
     */
    private String getVariableLabelReplacement( String aStrSyntax )
    {
        // A label is returned only when the name between the markers is a syntax property whose
        // value is a list of exactly one variable found in the active dataset.
        int lStartPos = aStrSyntax.indexOf( sLabelEscapeStart );
        int lEndPos = aStrSyntax.indexOf( sLabelEscapeEnd );
        
        if ( ( lStartPos > -1 ) && ( lEndPos > 0 ) )
        {
            //Lookup variable in datasource
            LocallyUniqueId lID = SpssMgr.getSpssMgr().getActiveClientDatasetId();
            ISpssDataSrc lDataSource = DataMgr.getDataMgr().getDataSource( lID );
            StringBuffer lTmpBuffer = new StringBuffer( aStrSyntax );
            // The offset 2 is the length of the start marker.
            String lName = lTmpBuffer.subSequence( lStartPos + 2, lEndPos ).toString();
            
            for ( SpecificationElement specificationElement : mSyntaxProperties )
            {
                Properties lProps = ( (AbstractSpecificationElement) specificationElement ).getProperties();
                
                if ( ( lProps.getProperty( "name" ) != null ) 
                    && ( lProps.getProperty( "name" ).toString().equals( lName ) ) )
                {
                    Object lValue = getControlValue( lName );
                    
                    // With any count other than one the syntax is returned unchanged, as it is in
                    // every other unmatched case at the end.
                    if ( ( lValue != null ) && ( lValue instanceof ArrayList ) )
                    {
                        if ( ( (ArrayList) lValue ).size() == 1 )
                        {
                            int lIdx = lDataSource.findVarIndex( propertyValueToString( lName, lValue ) );
                            
                            if ( lIdx > -1 )
                            {
                                return lDataSource.getVariable( lIdx ).getLabel();
                            }
                        }
                        else
                        {
                            //ignore label if there are many instance.
                            return aStrSyntax;
                        }
                    }
                }
            }
        }
        return aStrSyntax;
    }


    /***
     * Check each line for unquoted escape new line
     * @param aStrSyntax
     * @return
     */
    private String replaceUnquotedNewlineEscapes( String aStrSyntax )
    {
        String lRetVal = "";
        
        // Works line by line, so quote tracking restarts on each line.
        for ( String lLine : aStrSyntax.split( "\n" ) )
        {
            int lPos = lLine.indexOf( "\\n", 0 );
            
            while ( lPos > -1 )
            {
                // A backslash-n outside quotes becomes a real line break: in "A\nB 'x\ny'" only
                // the first one does.
                if ( !inQuote( lLine, lPos ) )
                {
                    lLine = lLine.substring( 0, lPos ) + "\n" + lLine.substring( lPos + 2 );
                }
                else
                {
                    // Inside quotes the escape stays and the search moves on by one character.
                    lPos++;
                }
                lPos = lLine.indexOf( "\\n", lPos );
            }
            
            // Every line, the last included, gets a trailing newline.
            lRetVal += lLine + "\n";
        }
        
        return lRetVal;
    }

    /***
     * check if position is in quote of either single or double quotes
     * ignoring escaping
     * @param aStrSyntax
     * @param aPos
     * @return
     */
    private boolean inQuote( String aStrSyntax, int aPos )
    {
        // Quotes left of aPos toggle an open state; a quote of one kind inside an open quote of
        // the other kind does not count, so after "'a\"b" the position is still inside single
        // quotes, and backslashes escape nothing.
        int lOpenDQuote = 0;
        int lOpenSQuote = 0;
        
        for ( int i = 0; i < aPos; i++ )
        {
            if ( ( aStrSyntax.charAt( i ) == '\"' ) && ( lOpenSQuote == 0 ) )
            {
                lOpenDQuote = ( lOpenDQuote == 0 ) ? 1 : 0;
            }
            else if ( ( aStrSyntax.charAt( i ) == '\'' ) && ( lOpenDQuote == 0 ) )
            {
                lOpenSQuote = ( lOpenSQuote == 0 ) ? 1 : 0;
            }
        }
        
        return ( lOpenDQuote != 0 ) || ( lOpenSQuote != 0 );
    }

    /**
     * For syntax properties with a SyntaxCondition, only the first condition of each same-named
     * property is read, and the first one that holds gives the syntax.
     */
    private String getSyntaxWithCondition( String aName, Object aValue )
    {
        String lResultString = "";
        
        for ( SpecificationElement lSE : mSyntaxProperties )
        {
            boolean lCond = true;
            Properties lProperties = ( (AbstractSpecificationElement) lSE ).getProperties();
            //find specified syntax property
            String lName = lProperties.getProperty( sName ).toString();
            
            if ( !lName.equals( aName ) )
            {
                continue;
            }
            
            Iterator lIt = lSE.getChildElements( sSyntaxCondition );
            
            //handle syntax condition
            if ( ( lIt != null ) && ( lIt.hasNext() ) )
            {
                //but expect only one
                XMLElement lXE = (XMLElement) lIt.next();
                Properties lSynProps = ( (AbstractSpecificationElement) lXE ).getProperties();
                Object lSynCondition = lSynProps.getProperty( sCondition );
                Object lSynOperand = lSynProps.getProperty( sOperand );
                Object lSynProperty = lSynProps.getProperty( sProperty );
                
                // An incomplete condition skips to the next property of that name.
                if ( ( lSynCondition == null ) || ( lSynOperand == null ) || ( lSynProperty == null ) )
                {
                    continue;
                }
                
                ValueDescriptor lValDesc = mFeature.getPropertyValueDescriptor( lSynProperty.toString() );
                
                // When the condition property is a field-name collection, aValue, the value of
                // aName rather than of the condition property, is rendered as variable names
                // filtered by the condition name.
                if ( ( lValDesc != null )
                    && ( lValDesc.getValueType() == ValueType.FIELD_NAME )
                    && ( lValDesc.isCollection() ) )
                {
                    Vector<String> lTmpVec = new Vector<String>();
                    return getTargetVarNames( lSynCondition.toString(), lSynProperty.toString(), aValue, lTmpVec );
                }
                else
                {
                    // Otherwise the value text must equal the operand, ignoring case, for the
                    // property's syntax to be returned.
                    lCond = ( ( ( aValue != null ) && ( propertyValueToString( aName, aValue ).equalsIgnoreCase( lSynOperand.toString() ) ) ) ) ? true : false;
                    
                    if ( lCond )
                    {
                        Object lTmpObj = lProperties.getProperty( sSyntax );
                        
                        return lTmpObj.toString();
                    }
                }
            }
        }
        
        // Empty when no condition holds.
        return lResultString;
    }

    /**
     * Structure string with space separated attribute names
     * @param aStruct structure to stringify
     * @return
     */
    private String getStructureString( Structure aStruct )
    {   
        // Collects the structure's attribute names, not their values, each followed by a space:
        // attributes "a" and "b" give "a b ".
        String lStrOut = "";
        int nAttrCnt = aStruct.getAttributeCount();
        StructureDefinition lDefinition = aStruct.getStructureDefinition();
        
        for ( int i = 0; i < nAttrCnt; i++ )
        {
            Object lValue = aStruct.getAttributeValue( i );
            
            lStrOut += lDefinition.getAttributeName( i ) + " ";
        }
        
        return lStrOut;
    }

    /**
     * get variable name from control
     * @param aFilterCond conditions
     * @param aFilterConditionProperty
     * @param aValue
     * @param lColNames collects the names taken
     * @return variable name(s) seperated by space.
     */
    private String getTargetVarNames( String aFilterCond, String aFilterConditionProperty, Object aValue, Vector<String> lColNames )
    {
        //Lookup variable in datasource
        LocallyUniqueId lID = SpssMgr.getSpssMgr().getActiveClientDatasetId();
        // The active dataset's data source is used to filter variables by measurement level and
        // storage.
        ISpssDataSrc lDataSource = DataMgr.getDataMgr().getDataSource( lID );
        
        if ( aValue == null )
        {
            return "";
        }
        
        // If not ArrayList then we just return string value
        if ( ( !( aValue instanceof ArrayList ) ) && ( ( aValue instanceof String ) ) )
        {
            // A string value is returned as it is, unfiltered.
            return (String) aValue;
        }
        
        // Check for StructureList
        if ( ( aValue instanceof DefaultStructure ) )
        {
            // A single effect structure becomes its effect string and a plain structure its
            // attribute names.
            ValueType vt = ( (DefaultStructure) aValue ).getStructureValueType();
            
            if ( vt == ValueType.EFFECT_STRUCTURE )
            {
                return EffectHelper.getEffectString( (DefaultStructure)aValue );
            }
            else if ( vt == ValueType.STRUCTURE )
            {
                return getStructureString( (DefaultStructure) aValue );
            }
        }
        
        boolean lCondDiscrete = false;
        boolean lCondContinuous = false;
        boolean lCondNumeric = false;
        boolean lCondString = false;
        
        // The filter is chosen from the condition name, ignoring case.
        if ( aFilterCond.equalsIgnoreCase( sIsMeasureDiscrete ) )
        { // Take Discrete targets
            lCondDiscrete = true;
        }
        else if ( aFilterCond.equalsIgnoreCase( sIsMeasureContinuous ) )
        { //Take Continuous
            lCondContinuous = true;
        }
        else if ( aFilterCond.equalsIgnoreCase( sIsStorageNumeric ) )
        {
            lCondNumeric = true;
        }
        else if ( aFilterCond.equalsIgnoreCase( sIsStorageString ) )
        {
            lCondString = true;
        }
        else
        { //take anything none of above
            // Any other condition, an empty one included, accepts every variable.
            lCondString = true;
            lCondNumeric = true;
            lCondContinuous = true;
            lCondDiscrete = true;
        }
        
        //Get the delimiter to use in output string
        String lDelimiter = " "; //default
        // The output delimiter is the one configured for the condition property, or a space.
        String lDelimterTmp = mDelimiters.get( aFilterConditionProperty );
        
        if ( lDelimterTmp != null )
        {
            lDelimiter = lDelimterTmp;
        }

        // Else we have ArrayList and will have column here
        String lStrTargets = ""; //field list of column list string
        ArrayList lList = (ArrayList) aValue;
        
        for ( Object lObject : lList )
        {
            // Delimiters are placed only between entries that add text, so skipped and
            // filtered-out entries leave none behind.
            int lLenBefore = lStrTargets.length();
            
            // Null entries add nothing.
            if ( lObject == null )
            {
                continue;
            }
            
            boolean lDoIt = false;
            
            // Rebuild structure here   
            if ( lObject instanceof DefaultStructure )
            {
                // Structures in the list are not filtered; effect structures are also recorded in
                // lColNames, plain structures only in the text.
                DefaultStructure struct = (DefaultStructure) lObject;
                ValueType vt = struct.getStructureValueType();
                if (vt == ValueType.EFFECT_STRUCTURE )
                {
                    String varAndInteraction = EffectHelper.getEffectString( struct );
                    lStrTargets += varAndInteraction;
                    lColNames.add( varAndInteraction );
                }
                else if ( vt == ValueType.STRUCTURE )
                {
                    lStrTargets += getStructureString( (DefaultStructure) lObject );
                }
            }
            else
            {
                String lVarName = lObject.toString();
                int lVarIdx = lDataSource.findVarIndex( lVarName );
                // When no variable is returned for the name, the name is taken unchanged and
                // unfiltered.
                ISpssVariable lVar = lDataSource.getVariable( lVarIdx );
                
                if ( lVar != null )
                {
                    MeasurementLevel lML = lVar.getMeasurementLevel();
                    // A type of 0 counts as numeric storage and a positive type as string storage.
                    short lSSVarType = lVar.getType();
                    
                    // A variable is taken when it meets any enabled filter: nominal or ordinal for
                    // discrete, scale for continuous, or the matching storage.
                    if ( ( ( lCondDiscrete && ( ( lML == MeasurementLevel.nominal ) || ( lML == MeasurementLevel.ordinal ) ) )
                        || ( lCondContinuous && ( lML == MeasurementLevel.scale ) ) 
                        || (  lCondNumeric && ( lSSVarType == 0 ) ) || 
                        ( ( lCondString ) && ( lSSVarType > 0 ) ) ) )
                    {
                        lDoIt = true;
                    }
                    
                    if ( lDoIt )
                    {
                        //Add it to Columns
                        lStrTargets += lObject.toString();
                        
                        // Save column name here   
                        lColNames.add( lObject.toString() );
                    }
                }
                else
                {
                    //unknown variable: take the name as it is
                    lStrTargets += lObject.toString();
                    // Save column name here   
                    lColNames.add( lObject.toString() );
                }
            }

            // The delimiter goes before an entry only when text came earlier and the entry added
            // text: entries a, filtered-out b and c with "," give "a,c".
            if ( ( lLenBefore > 0 ) && ( lStrTargets.length() > lLenBefore ) )
            {
                lStrTargets = lStrTargets.substring( 0, lLenBefore ) + lDelimiter + lStrTargets.substring( lLenBefore );
            }
        }
        
        return lStrTargets;
    }

    /***
     * Search if circular reference in template
     * Ex. property A refered B and property B refered A will be caught here.
     * This is also handle the circular references that are in serval nodes.
     * ex. A->B->C->A
     * Use construction pattern for finding cycles in directed graph
     * 1. Build GRAPH
     */
    private boolean hasInfiniteReference()
    {
        //Vector mSyntaxProperties collected all nodes. we have build a GRAPH
        boolean lHasInfinite = false;
        
        // key(name from property) value (vector of property names referenced in its syntax)
        for ( SpecificationElement lSE : mSyntaxProperties )
        {
            // Builds a graph with one node per syntax property whose syntax names other keywords,
            // then searches it depth first for a cycle.
            Properties lProperties = ( (AbstractSpecificationElement) lSE ).getProperties();
            String lPropertyName = lProperties.getProperty( sName ).toString();
            String lNodeValue = lProperties.getProperty( sSyntax ).toString();
            //list of refered keywords
            Vector<String> lKeyValues = getReferencedPropertyNames( lNodeValue );
            
            // Properties that reference nothing get no node, so names without a node, such as
            // items or plain words, never take part in a cycle check.
            if ( lKeyValues.size() > 0 )
            {
                mPropertyKeyValues.put( lPropertyName, lKeyValues );
                mPropertyStatus.put( lPropertyName, false );
            }
        }
        
        //2 find cycle in directed graph
        if ( mPropertyKeyValues.size() > 0 )
        {
            // Each node is a starting point; status true marks a node already shown to reach no
            // cycle, so it is not searched again.
            Enumeration keys = mPropertyKeyValues.keys();
            Vector<String> lVisitedList = new Vector<String>();
            
            while ( keys.hasMoreElements() )
            {
                String lPropertyName = (String) keys.nextElement();
                
                // lVisitedList is shared by all starting nodes and only grows.
                if ( !isVectorContains( lPropertyName, lVisitedList ) )
                {
                    lVisitedList.add( lPropertyName );  //first time add vertex and check from here
                }
                
                if ( !mPropertyStatus.get( lPropertyName ) )
                {
                    Vector<String> lAdjVertex = mPropertyKeyValues.get( lPropertyName ); //get edges having
                    
                    for ( String lItem : lAdjVertex )
                    {
                        //check adjust verteces
                        if ( ( mPropertyStatus.get( lItem ) != null )
                            && ( !mPropertyStatus.get( lItem ) ) )
                        {
                            // A property that names itself is a cycle at once.
                            if ( lPropertyName.equalsIgnoreCase( lItem ) )
                            {
                                return true;
                            }
                            
                            // Otherwise the search continues depth first from the neighbour.
                            if ( hasDirectedCycle( lVisitedList, lItem ) )
                            {
                                return true;
                            }
                            
                            // A neighbour that led to no cycle is marked done.
                            mPropertyStatus.put( lItem, true );
                        }
                    }
                    
                    mPropertyStatus.put( lPropertyName, true );
                }
            }
        }
        
        return lHasInfinite;
    }

    /*** 
     * extract properties which are referenced in the syntax
     * ignoring self values and handling label syntax.
     * */
    private Vector<String> getReferencedPropertyNames( String aPropertyValue )
    {
        Vector<String> lRes = new Vector<String>();
        String lEscapeSeq = DialogDefinition.getEscapeSequence();
        String lSelfValue = DialogDefinition.getSelfValue();
        int lEscapeLen = lEscapeSeq.length();
        int lIdx = aPropertyValue.indexOf( lEscapeSeq );
        
        // A syntax that is entirely the self value or a label reference names no properties.
        if ( aPropertyValue.equalsIgnoreCase( DialogDefinition.getSelfValue() )
            || ( aPropertyValue.startsWith( sLabelEscapeStart ) 
                    && aPropertyValue.endsWith( sLabelEscapeEnd ) ) )
        {
            return lRes;  //self value not counted.
        }
        
        // search keywords eg %fkme%... ,%mineigen%
        while ( lIdx > -1 )
        {
            String lItem;
            int lNextIdx = aPropertyValue.indexOf( lEscapeSeq, lIdx + 1 );

            // An opening escape with no closing one ends the scan.
            if ( lNextIdx <= -1 )
            {
                break;
            }

            //property name is the text between the two escapes
            lItem = aPropertyValue.substring( lIdx + lEscapeLen, lNextIdx );
            
            //self value references are not property names
            if ( ( !lSelfValue.equalsIgnoreCase( lEscapeSeq + lItem + lEscapeSeq ) ) 
                )
            {
                // Names are collected in order, duplicates included: "/A=" with escaped x and "
                // /B=" with escaped y give [x, y].
                lRes.add( lItem );
            }
            
            //goto next position
            lIdx = aPropertyValue.indexOf( lEscapeSeq, lNextIdx + lEscapeLen );
        }
        
        return lRes;
    }

    /**
     * depth first search(DFS) algorithm to track cycles.
     * @param aVisitedList list has been checked for cycles 
     * @param aPropertyName node 
     * @return true if cycle found
     */
    private boolean hasDirectedCycle( Vector<String> aVisitedList, String aPropertyName )
    {
        // A node without edges or already marked done has no cycle; otherwise an unchecked
        // neighbour already on the visited list closes one, as when A references B and B
        // references A.
        boolean hasDirectedCycle = false;
        //if no refered properties or already checked for cycles then get out
        if ( ( mPropertyKeyValues.get( aPropertyName ) == null )
            || ( ( mPropertyStatus.get( aPropertyName ) != null ) && mPropertyStatus.get( aPropertyName ) ) )
        {
            return hasDirectedCycle;
        }
        
        //set current node as candidate for cycle check.
        if ( !isVectorContains( aPropertyName, aVisitedList ) )
        {
            aVisitedList.add( aPropertyName );
        }
        
        Vector<String> lAdjVertex = mPropertyKeyValues.get( aPropertyName );
        
        for ( String lItem : lAdjVertex )
        {
            if ( ( mPropertyStatus.get( lItem ) != null ) && !mPropertyStatus.get( lItem ) ) //not been checked yet.
            {
                // The neighbour was met earlier in the search without being cleared, which counts
                // as a cycle.
                if ( isVectorContains( lItem, aVisitedList ) )
                {
                    //infinite is found
                    return true;
                }
                
                if ( !hasDirectedCycle( aVisitedList, lItem ) )
                {
                    // A subtree without cycles is marked so later searches skip it.
                    mPropertyStatus.put( lItem, true ); //marks that aItem is free of cycles
                }
                else
                {
                    return true; //has cycle down in aItem hull
                }
            }
        }
        
        return hasDirectedCycle;
    }

    /**
     * Membership test ignoring case, matching the case-insensitive name checks of the cycle
     * search.
     */
    private boolean isVectorContains( String aValue, Vector<String> aVector )
    {
        boolean lFlag = false;
        
        for ( String lItem : aVector )
        {
            if ( aValue.equalsIgnoreCase( lItem ) )
            {
                return true;
            }
        }

        return lFlag;
    }
    
    /**
     * Asks the data documents for the next free dataset name, passing true; used for the
     * unique-name placeholder.
     */
    private String getNextUniqueDataSetName()
    {
        return DataDocument.getNextFreeDatasetName( true );
    }

    /**
     * Returns the active dataset's name, or a generated free name when it has none.
     */
    private String getActiveDatasetName()
    {
        LocallyUniqueId lID = SpssMgr.getSpssMgr().getActiveClientDatasetId();
        ISpssDataSrc lDataSource = DataMgr.getDataMgr().getDataSource( lID );
        
        String lRet = lDataSource.getDatasetName();
        
        if ( ( lRet == null ) || ( lRet.length() == 0 ) )
        {
            //create one by using a "standard" format for next data set name
            lRet = DataDocument.getNextFreeDatasetName();
        }
        
        return lRet;
    }
    
    /**
     * True when the active dataset has a non-empty name.
     */
    private boolean isCurrentDatasetNamed()
    {
        LocallyUniqueId lID = SpssMgr.getSpssMgr().getActiveClientDatasetId();
        ISpssDataSrc lDataSource = DataMgr.getDataMgr().getDataSource( lID );
        String lRet = lDataSource.getDatasetName();
        
        if ( ( lRet == null ) || ( lRet.length() == 0 ) )
        {
            return false;
        }
        
        return true;
    }

    /**
     * Formats one column of a structure table only when the property has both a quote type and a
     * delimiter: each value is wrapped in the exterior quote (or nothing) with interior quotes
     * escaped, and values are joined, so [a, b] with quote ' and "," gives "'a','b'"; otherwise
     * the result is empty.
     */
    private String getColValueFromTable( String aPropertyName, Vector<String> aColValues )
    {
        String lRetStr = "";
        
        String lQuoteType = mQuoteType.get( aPropertyName );
        String lDelimiter = mDelimiters.get( aPropertyName );
        String lQuote = mExteriorQuote.get( aPropertyName );

        if ( null == lQuote )
        {
             lQuote = "";
        }
        
        if ( ( lQuoteType != null ) && ( lDelimiter != null ) )
        {
            for ( int i = 0 ; i < aColValues.size() ; i++ )
            {
                String lTmp = lQuote 
                                + handleInteriorQuote( aColValues.get( i ).toString(), aPropertyName )
                                + lQuote;
    
                lRetStr += lTmp;
                
                if ( i != ( aColValues.size() -1 ) )
                {
                    lRetStr += lDelimiter;
                }
            }
        }
        
        return lRetStr;  
    }
    
    /**
     * Get template syntax
     * @param aName control name or structure:property name
     * @return
     */
    private Object getControlValue( String aName )
    {
        // Reads a keyword's value and converts it for syntax according to the control that shows
        // it; a name with a colon after its first character is "property:attribute", possibly with
        // further levels, and is read inside structures.
        boolean bIsStructure = false;
        int lPos = aName.indexOf( ":" );
        
        // A colon at position 0 does not count, so such a name is read as a plain property.
        if ( lPos > 0 )
        {
            bIsStructure = true;
            String lPropName = aName.substring( 0, lPos );
            String aPrefName = aName.substring( lPos + 1, aName.length() );
            //get Structure object
            Object lObject = mPropertyValues.getProperty( lPropName );
            
            // A missing property gives null.
            if ( lObject == null )
            {
                return lObject;
            }
            
            // For a single structure the attribute is read; when it is missing and the attribute
            // part holds another colon, the part before that colon is read as a list of
            // structures.
            if ( lObject instanceof Structure )
            {
                //For single structure
                Structure lStructure = (Structure) lObject;
                lObject = lStructure.getAttributeValue( aPrefName );
                
                if ( lObject == null )
                {
                    int nSubPos = aPrefName.indexOf( ":" );
                    
                    if ( nSubPos >= 0 )
                    {
                        //drill down to potential structure list
                        lObject = lStructure.getAttributeValue( aPrefName.substring( 0, nSubPos ) );
                        // Now search list of Structures
                        if ( ( lObject != null ) && ( lObject instanceof ArrayList ) && ( ( (ArrayList) lObject ).size() > 0 ) )
                        {
                            ArrayList<Structure> lStrStructList = (ArrayList<Structure>) lObject;
                            String lValue = "";
                            
                            // Get values for leading list of structures
                            for ( int k = 0; ( k < lStrStructList.size() ) && ( lStrStructList.get( k ) instanceof Structure ); k++ )
                            {
                                // Values of the leading structures are joined, each followed by a
                                // space, and the loop stops at the first element that is not a
                                // structure: "items:name" over structures named n1 and n2 gives
                                // "n1 n2 "; deeper paths go through getStructureValue.
                                Structure lTmpStruct = (Structure) lStrStructList.get( k );
                                
                                String aTmpPrefName = aPrefName.substring( nSubPos + 1, aPrefName.length() );
                                
                                if ( aTmpPrefName.indexOf( ":" ) > 0 )
                                {
                                    Object tmpVal = getStructureValue( lTmpStruct, aTmpPrefName );
                                    lValue += tmpVal;
                                }
                                else
                                {
                                    lValue += lTmpStruct.getAttributeValue( aTmpPrefName ) + " ";
                                }
                            }
                            
                            // When nothing was collected, the value found for the part before the
                            // colon is returned.
                            if ( lValue.length() > 0 )
                            {
                                return lValue;
                            }
                        }
                    }
                }
                else
                {
                    // An encrypted string attribute is encrypted before it goes into the syntax.
                    ValueDescriptor lPropDescriptor = lStructure.getStructureDefinition().getAttributeDescriptor( aPrefName );
                    
                    if ( ( lPropDescriptor instanceof EncryptedStringProperty ) && ( lObject instanceof String ) )
                    {
                        //encrypt for syntax
                        lObject = ( new PassEncrypt() ).encryptString( (String) lObject, "'" );
                    }
                }

                return lObject;
            }
            else if ( ( lObject instanceof ArrayList )
                && ( ( (ArrayList) lObject ).size() > 0 ) 
                && ( ( (ArrayList) lObject ).get( 0 ) instanceof DefaultStructure ) )
            {
                //finally need access repetitive structure values
                if ( mRandomEffectSyntax == null )
                {
                    // For a list of structures the attribute column is read from every structure
                    // and cached in mRandomEffectSyntax under the property and the full name;
                    // handleRepeatedCommand and isRandomEffectAttribute read this cache, so a
                    // column must be read here before its repeated command is built.
                    mRandomEffectSyntax = new Hashtable<String, Hashtable<String, Vector<String>>>();
                }
                
                Hashtable<String, Vector<String>> lRenmomEffectHS = mRandomEffectSyntax.get( lPropName );
                
                if ( lRenmomEffectHS == null )
                { //not been initializes - do initialize
                    lRenmomEffectHS = new Hashtable<String, Vector<String>>();
                }
                
                // The column values are read again on every access, so the cache always holds the
                // current values.
                Vector<String> lRenmomVS = getAttrValueFromRandomEffect( (ArrayList) lObject, aPrefName, aName );
                lRenmomEffectHS.put( aName, lRenmomVS );
                mRandomEffectSyntax.put( lPropName, lRenmomEffectHS );
                //Move table (non-quoted ) columns here
                String lTableValue = getColValueFromTable( aName, lRenmomVS );
                
                // A formatted table string is preferred; without quote type and delimiter the
                // column vector's text, such as "[a, b]", is returned.
                if ( ( lRenmomVS.size() > 0 ) && ( lTableValue.length() > 0 ) )
                {
                    return lTableValue;
                }
                
                // otherwise return the collected column values
                return lRenmomVS.toString();
            }
            else if ( ( lObject instanceof HashMap )
                && ( ( (HashMap) lObject ).size() > 0 ) 
                && ( mFeatureUI.getControlManager().getControl( lPropName ) instanceof StructureMapTableControl ) )
            {
                // A non-empty map shown in a structure map table becomes a list of its structure
                // values in the map's iteration order, formatted as a table column; a map with no
                // structures gives null.
                HashMap lStructMap = (HashMap) lObject;
                Iterator lKeyIter = lStructMap.keySet().iterator();
                ArrayList<DefaultStructure> lStructList = new ArrayList<DefaultStructure>();
                
                while ( lKeyIter.hasNext() )
                {
                    Object lKey = lKeyIter.next();
                    Object lVal = lStructMap.get( lKey );
                    
                    if ( ( lVal != null ) && ( lVal instanceof DefaultStructure ) )
                    {
                        //Collect structures
                        lStructList.add( (DefaultStructure) lVal );
                    }
                }
                
                if ( lStructList.size() == 0 )
                {
                    return null;
                }
                
                Vector<String> lRenmomVS = getAttrValueFromRandomEffect( lStructList, aPrefName, aName );
                //Do return here as we know this to be a table
                return getColValueFromTable( aName, lRenmomVS );
            }
        }
        else
        {
            bIsStructure = false;
        }

        // A "property:attribute" name whose property is none of the structure forms above ends
        // with null at the end of the method.
        if ( !bIsStructure )
        {
            //Get property object value
            Object lObject = mPropertyValues.getProperty( aName );
            
            // A missing property gives null.
            if ( null == lObject )
            {
                return lObject;
            }
            
            //if Date object convert it to required type.
            if ( lObject instanceof Date )
            {
                //use proper format pattern
                Date lDate = (Date) lObject;
                // Dates are formatted by the value type of the property's descriptor: date, time,
                // or date and time.
                ValueType vt = (mFeature.getPropertyValueDescriptor( aName )).getValueType();
                
                if ( vt == ValueType.DATE )
                {
                    return DateProperty.DATE_FORMATTER.format( lDate );
                }
                else if ( vt == ValueType.TIME )
                {
                    return DateProperty.TIME_FORMATTER.format( lDate );
                }
                else
                {
                    return DateProperty.DATE_TIME_FORMATTER.format( lDate );
                }
            }
            
            if ( lObject instanceof String )
            {
                Control lControl = mFeatureUI.getControlManager().getControl( aName );
                
                // For a single-field value chooser, single quotes are doubled.
                if ( lControl instanceof SingleFieldValueChooserControl )
                {
                    return makeSmartString( (String) lObject );
                }
                else if ( lControl instanceof CustomSwingControl )
                {
                    // For custom controls only the three listed property names are quoted with
                    // smartQuote; other custom-control strings pass through unchanged.
                    if ( ( aName.equals( "cognosReportImporter.reportPath" ) )
                        || ( aName.equals( "cognosReportImporter.reportDirectory" ) )
                        || ( aName.equals( "cognosImporter.packagePath" ) ) )
                    {
                        //by adding quotes handled special character backslash
                        return CharacterUtil.smartQuote( (String) lObject );
                    }
                }
                else if ( lControl instanceof ServerFileChooserControl )
                {   
                    // For server file chooser paths, repository per-attribute syntax is recorded
                    // once per property for generateSyntax to append, and the first filter's first
                    // suffix is added when the path lacks it, so "data/x" with suffix ".ext"
                    // becomes "data/x.ext".
                    String lPath = (String) lObject;
                    
                    PesFile lPFile = PES_Repository.getPesFile( lPath );
                    String lPerAttrSyntax = null;
                    
                    if ( lPFile != null )
                    {
                        lPerAttrSyntax = lPFile.getPerAttributesSyntax();
                        
                        if ( ( lPerAttrSyntax != null ) && ( mRepositorySyntax.get( aName ) == null ) )
                        {
                            mRepositorySyntax.put( aName, lPerAttrSyntax );
                        }
                    }

                    //append first filter suffix if the path does not contain it
                    ServerFileChooserControl lFCC = (ServerFileChooserControl) lControl;
                    List lList = lFCC.getFileFilters();
                    
                    if ( ( ( lList != null ) && ( lList.size() > 0 ) ) )
                    {
                        FileFilter lFileFilter = (FileFilter) lList.get( 0 );
                        
                        if ( (Object) lFileFilter instanceof SimpleFileFilter )
                        {
                            String[] suffixes = ( (SimpleFileFilter) (Object) lFileFilter ).getSuffixes();
                            
                            if ( ( null != suffixes ) && ( lPath.indexOf( suffixes[0] ) < 0 ) )
                            {
                                lObject = lPath.concat( suffixes[0] );
                            }
                        }
                    }

                    // When the chooser supplies encrypted syntax, the path is put in single quotes
                    // and that syntax follows it.
                    String lStrEncrypted = lFCC.getEntryptedSyntax();
                    
                    if ( ( null != lStrEncrypted ) && ( lStrEncrypted.trim().length() > 0 ) )
                    {
                        lObject = "'" + lObject.toString() + "'" + lStrEncrypted;
                    }
                }
                else if ( lControl instanceof PasswordBoxControl )
                {
                    String lString = lObject.toString();

                    // Passwords are encrypted when the control asks for it; otherwise only
                    // interior quotes are escaped.
                    if ( ( (PasswordBoxControl) lControl ).encryptSyntax() )
                    {
                        lString = ( new PassEncrypt() ).encryptString( lString, "'" );
                    }
                    else
                    {
                        lString = handleInteriorQuote( lString, aName );
                    }
                    
                    return lString;
                }
                else if ( lControl instanceof TextBoxControl )
                {
                    // The text box value is taken from the control, not from the property value,
                    // and the encoded line feed entity becomes a real newline before quotes are
                    // escaped.
                    TextBoxControl lTextBoxCtr = ( (TextBoxControl) lControl );
                    String lString = lTextBoxCtr.getControlValue().toString();
                    // Convert encoded line feeds to new lines
                    lString = lString.replaceAll( "&#10;", "\n" );
                    lObject = handleInteriorQuote( lString, aName );
                }
                else if ( lControl instanceof ComboBoxEnumControl )
                {
                    // The combo box value is also taken from the control, with interior quotes
                    // escaped.
                    ComboBoxEnumControl lCobboBoxCtr = ( (ComboBoxEnumControl) lControl );

                    String lString = lCobboBoxCtr.getControlValue().toString();
                    lObject = handleInteriorQuote( lString, aName );
                }
            }
            else if ( lObject instanceof Color )
            { //get color, from specific control
                Control lControl = mFeatureUI.getControlManager().getControl( aName );
                
                // A colour yields the colour picker's own syntax; under any other control the
                // Color object itself is returned.
                if ( lControl instanceof ColorPickerButtonControl )
                {
                    return ( (ColorPickerButtonControl) lControl ).getControlSyntax();
                }
            }
            else if ( lObject instanceof HashSet )
            {
                // An empty set gives empty text.
                HashSet lHS = (HashSet) lObject; //get HashSet
                if ( lHS.size() == 0 )
                {
                    return ""; //do nothing
                }

                Object[] lOS = lHS.toArray();
                if ( mFeatureUI.getControlManager().getControl( aName ) instanceof DatasetSelectorControl )
                {
                    // A dataset selector holds one enum whose label carries the name between the
                    // first '[' and the first ']': "name [abc]" gives "abc", and a label without
                    // both brackets leaves the set as the value.
                    CFEnum lCFEnum = (CFEnum) lOS[0]; //only has 1
                    String lDatasetName = lCFEnum.getLabel();
                    //get pure name
                    int lIndex1 = lDatasetName.indexOf( "[" );
                    int lIndex2 = lDatasetName.indexOf( "]" );
                    if ( ( lIndex1 >= 0 ) && ( lIndex2 >= 0 ) )
                    {
                        lObject = lDatasetName.substring( lIndex1 + 1, lIndex2 );
                    }
                }
                else if ( mFeatureUI.getControlManager().getControl( aName ) instanceof ListBoxEnumSetControl )
                {
                    // A listbox selection is joined in set order with the property's delimiter or
                    // a space, then interior quotes are escaped.
                    String lSyntaxStr = "";
                    String lStrDelimiter = mDelimiters.get( aName );
                    int j = 0;
                    
                    if ( lStrDelimiter == null )
                    {
                        lStrDelimiter = " ";
                    }
                    
                    for ( Object lItem : lOS )
                    {
                        //get syntax
                        lSyntaxStr += lItem.toString();
                        j++;
                        
                        if ( j < lOS.length )  //get delimiter
                        {
                            lSyntaxStr += lStrDelimiter;
                        }
                    }
                    
                    //Handle interior quotes here
                    lObject = handleInteriorQuote( lSyntaxStr, aName );
                }
            }
            // Values of other types, and sets under other controls, are returned unchanged.
            return lObject;
        }

        return null;
    }

    /**
     * Classifies the control type behind a non structure property value
     * @param aListName
     * @return
     */
    private CDBControlType getCDBControlTypeForStringType( String aListName )
    {
        // Classifies a plain property's value by its Java type and control, following the string
        // branches of getControlValue; parse checks only for StringUnknown, and structure names,
        // missing values, other types and non-empty sets under other controls give null.
        CDBControlType lType = null;
        int lPos = aListName.indexOf( ":" );
        
        if ( lPos > 0 )
        {
            //don't need 
        }
        else
        {
            //get value
            Object lObject = mPropertyValues.getProperty( aListName );
            
            if ( null == lObject )
            {
                return null;
            }
            
            //if Date Date
            if ( lObject instanceof Date )
            {
                lType = CDBControlType.Date;
            }
            else if ( lObject instanceof String )
            {
                CDBControlType lTypeDate = CDBControlType.Date;
                Control lControl = mFeatureUI.getControlManager().getControl( aListName );
                
                if ( lControl instanceof SingleFieldValueChooserControl )
                {
                    lType = CDBControlType.String_SingleFieldValueChooserControl;
                }
                else if ( lControl instanceof CustomSwingControl )
                {
                    lType = CDBControlType.String_CustomSwingControl;
                }
                else if ( lControl instanceof ServerFileChooserControl )
                {
                    lType = CDBControlType.String_ServerFileChooserControl;
                }
                else if ( lControl instanceof PasswordBoxControl )
                {
                    lType = CDBControlType.String_PasswordBoxControl;
                }
                else if ( lControl instanceof TextBoxControl )
                {
                    lType = CDBControlType.String_TextBoxControl;
                }
                else if ( lControl instanceof ComboBoxEnumControl )
                {
                    lType = CDBControlType.String_ComboBoxEnumControl;
                }
                else
                {
                    lType = CDBControlType.StringUnknown;
                }
            }
            else if ( lObject instanceof Color )
            { //get color, from specific control
                lType = CDBControlType.Color;
            }
            else if ( lObject instanceof HashSet )
            {
                HashSet lHS = (HashSet) lObject; //get HashSet
                if ( lHS.size() == 0 )
                {
                    lType = CDBControlType.HashSetEmpty; //do nothing
                }
                else
                {
                    Object[] lOS = lHS.toArray();
                    
                    if ( mFeatureUI.getControlManager().getControl( aListName ) instanceof DatasetSelectorControl )
                    {
                        lType = CDBControlType.HashSet_DatasetSelectorControl;
                    }
                    else if ( mFeatureUI.getControlManager().getControl( aListName ) instanceof ListBoxEnumSetControl )
                    {
                        lType = CDBControlType.HashSet_ListBoxEnumSetControl;
                    }
                }
            }            
        }

        return lType;
    }
    
    /**
     * Result of getCDBControlTypeForStringType: the kind of value combined with the control class
     * that shows it.
     */
    enum CDBControlType
    {
        Date,
        String_SingleFieldValueChooserControl,
        String_CustomSwingControl,
        String_ServerFileChooserControl,
        String_PasswordBoxControl,
        String_TextBoxControl,
        String_ComboBoxEnumControl,
        StringUnknown,
        Color,
        HashSetEmpty,
        HashSet_DatasetSelectorControl,
        HashSet_ListBoxEnumSetControl
    }
    
    /**
     * Handle interior quote with any quote type in string if quote type is specified for this property.
     * If there is no interior quote with quote type specified or no quote type specified then return string untouched.
     * @param aContent object
     * @param aName property name
     * @return str with interior quote handled or untouched
     */
    private String handleInteriorQuote( Object aContent, String aName )
    {    
        // Escaping happens only when the property has an exterior quote, the text contains it, and
        // the quote type is Python, R or Syntax, ignoring case; otherwise the text is returned
        // unchanged.
        String lValue = aContent.toString();
        String lQuote = mExteriorQuote.get( aName );
        String lQuoteType = "";
        
        if ( ( null != lQuote ) && ( lValue.indexOf( lQuote ) >= 0 ) )
        {
            lQuoteType = mQuoteType.getOrDefault( aName, "" );
        }
        
        if ( lQuoteType.equalsIgnoreCase( "Python" ) 
                || lQuoteType.equalsIgnoreCase( "R" ) 
                || lQuoteType.equalsIgnoreCase( "Syntax" ) )
        {   
            // The quote characters are counted first so the output array has exactly one extra
            // slot per quote.
            char[] lArray = aContent.toString().toCharArray();
            char lChar = lQuote.charAt( 0 );
            int i = 0;
            
            for ( char lC : lArray )
            {
                if ( lC == lChar )
                {
                    i++;
                }
            }
            
            char[] lResultArray = new char[lArray.length + i];
            i = 0;
            
            for ( char lC : lArray )
            {   
                // Python and R put a backslash before each quote and Syntax doubles it: with quote
                // ' the text it's becomes it\'s or it''s.
                if ( lC == lChar )
                {   
                    //For Python add a "\" to internal quote
                    if ( lQuoteType.equalsIgnoreCase( "Python" ) 
                            || lQuoteType.equalsIgnoreCase( "R" ) )
                    {
                        lResultArray[i++] = (char)'\\';
                        lResultArray[i++] = (char)lChar;
                    }
                    else
                    {
                        lResultArray[i++] = (char)lChar;
                        lResultArray[i++] = (char)lChar;
                    }
                }
                else
                {
                    lResultArray[i++] = (char)lC; 
                }
            }
        
            lValue = new String( lResultArray );
        }
        
        return lValue;
    }

    /**
     * Get value from
     * @param aStruct parameter
     * @param aName name represents parent:child:child...:child format.
     *      example: field:structure1:structure2:field2.
     * @return field value, could be array or a vector in structrue or null
     */
    private Object getStructureValue( Structure aStruct, String aName )
    {
        // The name must contain a colon; the part before it names an attribute of aStruct, and
        // when that attribute is a structure the rest of the path is read from it.
        int lPos = aName.indexOf( ":" );
        String lPropName = aName.substring( 0, lPos );
        //get Structure object
        Object lObject = aStruct.getAttributeValue( lPropName );

        if ( lObject instanceof Structure )
        {
            lObject = ( (Structure) lObject ).getAttributeValue( aName.substring( lPos + 1, aName.length() ) );
        }
        
        // A non-empty list is turned into the joined values of its leading structures for the rest
        // of the path, each followed by a space, recursing while the rest still holds a colon.
        if ( ( lObject != null ) && ( lObject instanceof ArrayList ) && ( ( (ArrayList) lObject ).size() > 0 ) )
        {
            ArrayList<Structure> lStrStructList = (ArrayList<Structure>) lObject;
            String lValue = "";
            // Get values for leading list of structures
            for ( int k = 0; ( k < lStrStructList.size() ) && ( lStrStructList.get( k ) instanceof Structure ); k++ )
            {
                Structure lTmpStruct = (Structure) lStrStructList.get( k );
                // Now search list of Structures
                if ( aName.substring( lPos + 1 ).indexOf( ":" ) > 0 )
                {
                    Object tmpVal = getStructureValue( lTmpStruct, aName.substring( lPos + 1 ) );
                    
                    lValue += tmpVal;
                }
                else
                {
                    lValue += lTmpStruct.getAttributeValue( aName.substring( lPos + 1, aName.length() ) ) + " ";
                }
            }
            
            if ( lValue.length() > 0 )
            {
                // An empty join leaves the list itself as the result.
                lObject = lValue;
            }
        }
        
        return lObject;
    }

    /***
     * double single quotes in string for syntax.
     * @param aValue
     * @return
     */
    private String makeSmartString( String aValue )
    {
        // Single quotes are doubled for use inside quoted syntax: it's becomes it''s.
        String lValue = aValue;
        
        if ( lValue.indexOf( "'" ) >= 0 )
        {
            //escape "'" by doubling it
            lValue = lValue.replaceAll( "'", "''" );
        }
        
        return lValue;
    }

    /**
     * Server temporary directory used for the temp file placeholder.
     */
    private String getOutfileLocation()
    {
        return UtilityProxy.getUtilProxy().getServerTemporaryPath();
    }

    /***
     * check only single type fields lists and structures for empty list
     * @param aDescriptor value descriptor
     * @param aValue to check
     */
    private boolean isFieldListNotEmpty( ValueDescriptor aDescriptor, Object aValue )
    {        
        // Starts true, so values of types not checked below count as non-empty; null, an empty
        // string for a non-collection, an empty list, or a structure with no fields count as
        // empty.
        boolean lRet = true;
        
        if ( aValue == null )
        { // Empty
            return false;
        }
        else if ( !aDescriptor.isCollection()  && ( aValue instanceof String ) )
        { // Handle as one field and AF structure definition
            if ( aValue.toString().length() == 0 )
            { //empty string
                return false;
            }
        }
        else if ( ( aValue instanceof ArrayList )
            && ( ( (ArrayList) aValue ).size() == 0 ) )
        {
            return false;
        }
        else if ( aValue instanceof DefaultStructure )
        { // for Structure Types    
            List lList = ConditionOperators.getFieldsInStructure( (DefaultStructure) aValue );

            if ( ( lList == null )
                || ( ( lList != null ) && ( lList.size() == 0 ) ) )
            {
                return false;
            }
        }
        
        return lRet;
    }

    /*** check one column only and scale types*/
    private boolean isTargetVarScale( Object aValue)
    {
        //Lookup variable in datasource
        LocallyUniqueId lID = SpssMgr.getSpssMgr().getActiveClientDatasetId();
        // True only for a list holding exactly one variable of the active dataset whose
        // measurement level is scale; a name not found gives false.
        ISpssDataSrc lDataSource = DataMgr.getDataMgr().getDataSource( lID );
        
        //If column field option exists and the attached value is a column
        if ( ( aValue != null )
            && ( aValue instanceof ArrayList )
            && ( ( (ArrayList) aValue ).size() == 1 ) ) //one unique column?
        {
            //get original name to lookup variable
            String lVarName = ( (ArrayList) aValue ).get( 0 ).toString();
            int lVarIdx = lDataSource.findVarIndex( lVarName );
            
            if ( lVarIdx < 0 )
            {
                return false;
            }
            
            ISpssVariable lVar = lDataSource.getVariable( lVarIdx );
            MeasurementLevel lML = lVar.getMeasurementLevel();
            
            return lML == MeasurementLevel.scale;
        }
        
        return false; //default to false in all negative cases
    }   

    /*** check one column only and discrete types*/
    private boolean isTargetVarNominal( Object aValue)
    {
        //Lookup variable in datasource
        LocallyUniqueId lID = SpssMgr.getSpssMgr().getActiveClientDatasetId();
        // True only for a list holding exactly one variable of the active dataset whose level is
        // nominal or ordinal.
        ISpssDataSrc lDataSource = DataMgr.getDataMgr().getDataSource( lID );
        //If column field option exists and the attached value is a column
        if ( ( aValue != null )
            && ( aValue instanceof ArrayList )
            && ( ( (ArrayList) aValue ).size() == 1 ) ) //one unique column?
        {
            //get original name to lookup variable
            String lVarName = ( (ArrayList) aValue ).get( 0 ).toString();
            int lVarIdx = lDataSource.findVarIndex( lVarName );
            
            if ( lVarIdx < 0 )
            {
                return false;
            }
            
            ISpssVariable lVar = lDataSource.getVariable( lVarIdx );
            MeasurementLevel lML = lVar.getMeasurementLevel();
            
            return ( ( lML == MeasurementLevel.nominal ) ||
                ( lML == MeasurementLevel.ordinal ) );
        }
        
        return false; //default to false in all negative cases
    }   

    /*** check one column only and string storage*/
    private boolean isTargetVarString( Object aValue)
    {
        //Lookup variable in datasource
        LocallyUniqueId lID = SpssMgr.getSpssMgr().getActiveClientDatasetId();
        // Accepts a plain name or a one-entry list; true when the variable's format type is a
        // string format, and false for unknown names or other values.
        ISpssDataSrc lDataSource = DataMgr.getDataMgr().getDataSource( lID );
        int lVarIdx = -1;
        
        if ( aValue == null )
        { // No prop attached
            return false;
        }
        else if  ( aValue instanceof String )
        { // Handle as one field No list or structure 
            String lVarName = aValue.toString();
            lVarIdx = lDataSource.findVarIndex( lVarName );
        }
        else if ( ( aValue instanceof ArrayList ) && ( ( ( ArrayList )aValue ).size() == 1 ) )
        { // One in the list case
            String lVarName = ( (ArrayList) aValue ).get( 0 ).toString();
            lVarIdx = lDataSource.findVarIndex( lVarName );
        }
        
        if ( lVarIdx < 0 )
        { //not in list
            return false;
        }
        
        ISpssVariable lVar = lDataSource.getVariable( lVarIdx );
        
        return lVar.getFormat().getFormatType().isStringFormat();
   }   

    /**
     * getResourceProvider
     * @return boolean if success
     */
    private boolean getResourceProvider()
    {
        // Created once from the session's Swing support for this feature's extension id; the
        // session must be a CFSession.
        if ( null == mResourceProvider )
        {
            mResourceProvider = ( (CFSession) mFeature.getSession() ).
                getFrameworkSwingSupport().newSwingResourceProvider( mFeature.getExtensionID() );
        }
        
        return ( null != mResourceProvider );
    }

    /**
     * Look up syntax preferences from resource file
     * @param aStr key for prefs value
     * @return string value from preferences if it exist or same input string otherwise
     */
    private String getResString( String aStr )
    {   
        // "key.properties" is looked up as label "key" when the provider is a Swing resource
        // provider; a missing label gives the key, and the input is returned unchanged when there
        // is no provider or the suffix is at position 0.
        if ( ( null == mResourceProvider ) && ( !getResourceProvider() ) )
        {
            return aStr;
        }
        
        String result = aStr;
        
        int lPos = aStr.indexOf( sGetFromResource );
        
        if ( ( lPos > 0 ) && ( mResourceProvider instanceof SwingResourceProvider ) )
        { //replace with string from resource file
            String lStr = aStr.substring( 0, lPos );
            result = ( (SwingResourceProvider) mResourceProvider ).getLabel( lStr );
            
            if ( result == null )
            { // default for not define syntax 
                result = lStr;
            }
        }
        
        return result;
    }

    /**
     * 
     * @param aStr string which could contain multiplication term
     * @return input string with multiplicated values if applicable
     */
    private String doMath( String aStr )
    {
        // Only a marker after the first character is handled, and both sides must parse as
        // doubles: "2", marker, "3" gives "6.0", while "a", marker, "3" stays unchanged.
        String result = aStr;
        
        int lPos = aStr.indexOf( sMathMultiply );
        
        if ( lPos > 0 )
        {
            String lStrA = aStr.substring( 0, lPos );
            String lStrB = aStr.substring( lPos + sMathMultiply.length(), aStr.length() );
            
            try
            {
                double lA = Double.parseDouble( lStrA );
                double lB = Double.parseDouble( lStrB );
                
                result = String.valueOf( lA * lB );
            }
            catch ( Exception e )
            {
                // not numeric: leave input as it is
            }
        }
        
        return result;
    }

    /**
     * Get syntax produced by the back end for the syntax generation command
     * @return
     */
    private String getSyntaxFromBackend()
    {
        // Only a command with fallbackAction "analyze" produces syntax; every other setup returns
        // empty text with the flag still true.
        mIsBackEndSyntaxOK = true; //default is no problems

        //get inputcontainer and exec
        Properties lProps = mSyntaxCommand.getProperties();
        
        // The command must name an input container.
        Object lObj = lProps.getProperty( sInputContainer );
        
        if ( lObj == null )
        {
            return ""; //nothing to do return.
        }
        
        String lContainName = lObj.toString();
        
        //check fallback next.
        String lValue = "";
        lObj = lProps.getProperty( sFallbackAction );
        
        if ( ( lObj != null ) && ( lObj.toString().equalsIgnoreCase( "analyze" ) ) )
        {
            //get property
            lObj = lProps.getProperty( sProperty );
            
            //if no property then return.
            if ( ( lObj == null ) 
                || ( !mPropertyNames.contains( lObj.toString() ) )
                || ( mPropertyValues.getProperty( lObj.toString() ) == null ) 
                || ( !( mPropertyValues.getProperty( lObj.toString() ) instanceof Boolean ) ) )
            {
                // The controlling property must be a known syntax property holding a Boolean.
                return ""; // fail.
            }
            else
            { //property has value
                // lValue stays "." unless the Boolean is true, in which case it becomes that
                // property's syntax.
                lValue = ".";
                Boolean lCheckValue = (Boolean) mPropertyValues.getProperty( lObj.toString() );
                
                if ( lCheckValue )
                {
                    lValue = getSyntaxValueFromSyntaxProperties( lObj.toString(), lCheckValue );
                }
                else
                {
                    // When the main Boolean is false, a Boolean in the property named by the
                    // "property2" attribute decides instead.
                    lObj = lProps.getProperty( "property2" );
                    
                    if ( ( lObj != null ) && ( lObj instanceof String ) )
                    {
                        lObj = mPropertyValues.getProperty( lObj.toString() );
                        if ( ( lObj != null ) && ( lObj instanceof Boolean ) )
                        {
                            lCheckValue = (Boolean) lObj;
                        }
                    }
                }
                
                //check if property 
                boolean lKeyWordAnalyze = false;
                // lKeyWordAnalyze is true when the deciding Boolean is true and lValue is not
                // empty; the converter receives its negation.
                if ( ( lValue.length() > 0 ) && ( lCheckValue == true ) )
                {
                    lKeyWordAnalyze = true;
                }
                
                //do back end processing 
                Container lContainer = null;
                
                // An existing container is refreshed; otherwise the feature is executed as a
                // back-end action and the container fetched again afterwards.
                if ( mFeature.containsContainer( lContainName ) )
                {
                    //prepopulated back end container exists      
                    lContainer = mFeature.getContainer( lContainName );   
                }
                
                if ( lContainer != null )
                { 
                    //prepopulated back end container exists            
                    ( (FeatureImpl) mFeature ).updateContainer( lContainName ); 
                }
                else
                {
                    //handle as like other back end action
                    ( (FrameworkUISupportImpl) ( FrameworkMgr.get().getSession().getFrameworkUISupport() ) )
                        .handleFeatureAction( (FeatureImpl)mFeature, mFeatureUI.getControlManager(),
                        FrameworkAction.executeFeature, lContainName );
                }
                
                if ( null == lContainer )
                {   
                    //maybe in prepopulation case now available? Re Get actual back end container
                    lContainer = mFeature.getContainer( lContainName );
                }
                
                // Parse and store results of back end if available
                if ( lContainer != null )
                {
                    String lPmmlStr = "";
                    
                    try
                    {
                        // The container content is read as UTF-8 in chunks of up to 4096
                        // characters.
                        InputStream lInputStream = lContainer.getContentFromInputStream();
                        Reader lReader = new InputStreamReader( lInputStream, "UTF-8" );
                        StringBuffer sb = new StringBuffer();
                        char[] cb = new char[4096];
                        int len;
                        
                        while ( ( len = lReader.read( cb ) ) != -1 )
                        {
                            sb.append( new String( cb, 0, len ) );
                        }
                        
                        lReader.close();
                        lPmmlStr = sb.toString();
                    }
                    catch ( IOException lE )
                    {
                        lE.printStackTrace();
                        // A read failure, empty content, a null conversion result or a missing
                        // container sets the failure flag, which makes generateSyntax return empty
                        // text.
                        mIsBackEndSyntaxOK = false; // Do not proceed here
                        return "";
                    }
                    
                    if ( lPmmlStr.length() == 0 )
                    {
                        // There is no PMML content to use here
                        mIsBackEndSyntaxOK = false; // Do not proceed here
                        return "";
                    }
                    
                    //have back end syntax and results
                    String lSyntax = SysFileProxy.getSysFileProxy().convertPmmlToSyntax( lPmmlStr, lKeyWordAnalyze == false );
                    
                    if ( lSyntax == null )
                    {
                        mIsBackEndSyntaxOK = false;    // Do not proceed here
                        return ""; 
                    }
                    
                    // An empty conversion result is reported to the user in a warning dialog and
                    // also sets the failure flag.
                    if ( lSyntax.length() == 0 )
                    {
                        //error condition to apply rules to backend.
                        String lTmpStr = sNoTransMesg;
                        
                        if ( mResourceProvider instanceof SwingResourceProvider )
                        {
                            lTmpStr = ( (SwingResourceProvider) mResourceProvider ).getLabel( sEmptySyntaxError );
                            if ( lTmpStr == null )
                            {
                                lTmpStr = "";
                            }
                        }
                    
                        //error mesg to user
                        SpssAlertOptionPane.showWarningMessageDialog(
                            ProcedureDlgMgr.getMgr().getLastDialog().getOwner(), lTmpStr, VersionInfo.getAppVersionString() );
                        mIsBackEndSyntaxOK = false;    // Do not proceed here
                    }
                    
                    return lSyntax;
                }
                else
                {
                    // no back end container
                    mIsBackEndSyntaxOK = false;
                }
            }
        }
        
        return "";
    }

    /**
     * create syntax for repeated items from repeated property 
     * @param aItem
     * @param aRepeat
     * @return
     */
    private String handleRepeatedCommand( String aItem, String aRepeat )
    {
        // Builds one output row per structure of the list: cells come from the columns cached by
        // getControlValue in subcommand order, and each row is written after the repeat prefix.
        String lBuf = "";
        String lOut = "";
        Boolean lEqual = false;
        
        // Returns empty when no column was cached or no subcommands were recorded for this
        // structure.
        if ( mRandomEffectSyntax == null )
        {
            return lBuf; //raw but no syntax;
        }
        
        //get property hashtable from that group
        Hashtable<String, Vector<String>> lMap = mRandomEffectSyntax.get( aItem );
        //get pairs
        Vector<Pair<String, String>> lSubCmd = mSubCommands.get( aItem );
        
        if ( ( null == lMap ) || ( null == lSubCmd ) || ( lSubCmd.size() == 0 ) )
        {
            return lBuf; //none?
        }
        
        int row = 0;
        int col = 0;
        // The table has a column slot for each cached column of the structure and as many rows as
        // the first subcommand's column has values.
        int colSize = lMap.size();
        int rowSize = 0;
        
        int i = 0;
        Vector<String> lTmpVec = lMap.get( lSubCmd.get( 0 ).getSecond() );
        rowSize = lTmpVec.size(); //get row size
        //create work table
        String[][] lTable = new String[rowSize][colSize];
        
        for ( Pair lPair : lSubCmd )
        {
            String lDelimitor = "";
            String lName = lPair.getSecond().toString();
            Vector<String> lVec = lMap.get( lPair.getSecond() );
            //For each internal structure(with equivalent subcommand) adjust rows
            Hashtable<String, Vector<Properties>> lRowMap = getRepeatedPropertyControlCondition( lName );
            
            // Conditions on other columns of the same structure blank cells of this column in the
            // cached vector itself.
            if ( lRowMap.size() > 0 )
            {
                Enumeration keys = lRowMap.keys();
                
                while ( keys.hasMoreElements() )
                {
                    String lStr = (String) keys.nextElement();
                    Vector<Properties> lRowVec = lRowMap.get( lStr );
                    //get column values of the conditioned property
                    Vector<String> lColVec = lMap.get( lStr );
                    //check element values for condition
                    checkStructValueWithCondition( lColVec, lRowVec, lVec );
                }
            }

            String lStrDelimiter = mDelimiters.get( lName );
            
            if ( lStrDelimiter != null )
            {   
                // A delimiter "'='" switches every row to joined, quoted output.
                if ( lStrDelimiter.equals( "'='" ) )
                {   
                    lEqual = true;
                }
                
                lDelimitor = lStrDelimiter;
            }
            
            row = 0;
            
            for ( String lSyntaxItem : lVec )
            {
                // An enum column with a translation table gives the item syntax for the value, or
                // an empty cell when the value has no translation; other columns use the value
                // text.
                Hashtable<String, String> lHT = mSyntaxPropertyValue.get( lName );
                
                if ( lHT != null )
                {
                    String lSyn = lHT.get( lSyntaxItem );
                    
                    if ( lSyn != null )
                    {
                        lTable[row][col] = lSyn;
                    }
                    else
                    {
                        lTable[row][col] = "";
                    }
                }
                else
                { //no translation required for value
                    lTable[row][col] = lSyntaxItem;
                }
                
                // Only the delimiters ")" and "'='" are appended to non-empty cells.
                if ( ( lTable[row][col].length() > 0 ) && ( ( lDelimitor.equals( ")" ) || lDelimitor.equals( "'='" ) ) ) )
                {   
                    lTable[row][col] += lDelimitor;
                }
                
                row++;
            }
            
            col++;
        }

        //Do output here
        int nCounter = 0;
        String lOutRowDelim = "";
        // Position of the no-repeat marker in the prefix, -1 when absent.
        int lIdx = aRepeat.indexOf( sNoRepeat );
        
        boolean bIsContent = false;
        
        for ( nCounter = 0; nCounter < rowSize; nCounter++ )
        {
            boolean lRowIsContent = false;
            lBuf = "";
            
            for ( int n = 0; n < colSize; n++ )
            {
                // Blank cells are skipped, so a row of blank cells produces nothing.
                if ( ( lTable[nCounter][n] == null ) || ( CharacterUtil.rightTrim( lTable[nCounter][n] ).length() <= 0 ) )
                {
                    continue;
                }
                
                if ( lEqual )
                {
                    // In '=' mode cells are joined without names; otherwise each cell is written
                    // as its subcommand name, the value and a space.
                    lBuf += lTable[nCounter][n];
                }
                else
                {
                    lBuf += lSubCmd.get( n ).getFirst() + lTable[nCounter][n] + " ";
                }
                
                lRowIsContent = true;
                bIsContent = true;
            }
            
            if ( ( lRowIsContent ) && ( lEqual ) )
            {
                lBuf = "'" + lBuf + "'";
            }
            
            lOutRowDelim = "";
            
            // Rows are separated by a newline and a space only when the prefix repeats per row.
            if ( ( nCounter < rowSize - 1 ) && ( lRowIsContent ) && ( lIdx < 0 ) )
            {
                lOutRowDelim = "\n ";
            }
            
            // Example: subcommands "/A=" and "/B=" with columns [1, 2] and [3, 4] and prefix "CMD"
            // give "CMD/A=1 /B=3 \n CMD/A=2 /B=4 ".
            if ( ( lRowIsContent ) && ( lIdx < 0 ) )
            {
                lBuf = lOut += aRepeat + lBuf;
            }
            else if ( lRowIsContent )
            {
                lBuf = lOut += lBuf + " ";
            }
            
            lOut += lOutRowDelim;
            lBuf = "";
        }
        
        // In no-repeat mode the text before the marker is written once in front of all rows; with
        // no non-empty cell at all the result is empty.
        if ( ( lIdx > 0 ) && ( lOut.length() > 0 ) )
        {
            lOut = aRepeat.substring( 0, lIdx ) + lOut;
        }
        else if ( !bIsContent )
        {     
            return ""; //there was no content
        }
        
        return lOut;
    }

    /**
     * Get values from property(mostly RandomEffect - atrruibute property
     * but not RandomEffectStructure group). For example, group(property="gributeStructures" name="isFactor" syntax = "..." ).
     * But, process getting those value.
     * @param aList
     * @param aAttrName
     * @param aName structure name:property name
     * @return
     */
    private Vector<String> getAttrValueFromRandomEffect( ArrayList<DefaultStructure> aList, String aAttrName, String aName )
    {
        // One string per structure in list order: the attribute rendered by propertyValueToString
        // with the attribute's own descriptor, with an empty list or a missing value giving "".
        Vector<String> lStrVector = new Vector<String>();

        for ( DefaultStructure lSAttr : aList )
        {
            Object lObject = lSAttr.getAttributeValue( aAttrName );
            ValueDescriptor lDescriptor = lSAttr.getStructureDefinition().getAttributeDescriptor( aAttrName );
            
            if ( ( lObject != null )
                && ( lObject instanceof ArrayList ) 
                && ( ( (ArrayList) lObject ).size() == 0 ) )
            {
                lStrVector.add( "" );
                continue;
            }
            
            lStrVector.add( propertyValueToString( aName, lObject, lDescriptor ) );
        }
        
        return lStrVector;
    }

    /**
     * True only when getControlValue has already cached a column under this exact
     * "property:attribute" name.
     */
    private boolean isRandomEffectAttribute( String aName )
    {
        int lPos = aName.indexOf( ":" );
        
        if ( lPos < 0 )
        {
            return false;
        }
        
        if ( mRandomEffectSyntax == null )
        {
            return false;
        }
        
        if ( lPos > 0 )
        {
            String lPropName = aName.substring( 0, lPos );
            String aPrefName = aName.substring( lPos + 1, aName.length() );
            
            if ( ( mRandomEffectSyntax.get( lPropName ) != null )
                && ( mRandomEffectSyntax.get( lPropName ).get( aName ) != null ) )
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 
     * @param aStr to test for string sequence
     * @return syntax item name or empty string
     */
    private String isRepeatedSyntax( String aStr )
    {
        // Gives the text before the repeat marker; a keyword without the marker, or with it at
        // position 0, gives an empty string and is not treated as repeated.
        String lResult = "";
        int lFstPos = aStr.indexOf( sRepeated );
        
        if ( lFstPos >= 0 )
        {
            lResult = aStr.substring( 0, lFstPos );
        }
        
        return lResult;
    }

    /**
     * setup subcommand processing
     * @param aSyntax to process
     * @param aItemName 
     * @return template without subcommand
     */
    private String setupSyntaxCommandAndProperyTable( String aSyntax, String aItemName )
    {
        //template without subcommand
        String lTmpStr = aSyntax;
        // The specification between two repeat-command markers is cut from the syntax and turned
        // into (subcommand name, "structure:attribute") pairs.
        int lFstPos = lTmpStr.indexOf( sRepeatedSyntax );
        int lSndPos = -1;
        String lStruct = "";
        int lThrdPos = 0;
        
        // The second marker is searched only when the first lies after position 0, so a
        // specification at the very start is left in place.
        if ( lFstPos > 0 )
        { //may still be valid.
            lSndPos = aSyntax.indexOf( sRepeatedSyntax, lFstPos + sRepeatedSyntax.length() );
        }
        
        if ( ( lFstPos >= 0 ) && ( lSndPos > 0 ) )
        { //we have repeating. remove subcommand temple and add to mSubCommands table
            Vector<Pair<String, String>> lVec = new Vector<Pair<String, String>>();
            
            if ( lFstPos > 0 )
            {
                lTmpStr = aSyntax.substring( 0, lFstPos ) + aSyntax.substring( lSndPos + sRepeatedSyntax.length() );
            }
            else
            {
                lTmpStr = aSyntax.substring( lSndPos + sRepeatedSyntax.length() );
            }
            
            //create subcommand pairs
            String lSyntaxItem = " "; //Name part
            String lDelimiter = "";  //property part
            String lPropName = aSyntax.substring( lFstPos + sRepeatedSyntax.length(), lSndPos );
            
            {
                String escSeq = DialogDefinition.getEscapeSequence();
                //each token is [name]<escape>structure:property<escape>
                StringTokenizer lTok = new StringTokenizer( lPropName );
                int lLen = 0;
                
                while ( lTok.hasMoreTokens() )
                {
                    String lTokStr = lTok.nextToken();
                    // Tokens are separated by whitespace and each is split at the escape
                    // characters: two parts give a name and a property, one part a property with a
                    // space as name, so "/A=" followed by escaped "s:x" gives ("/A=", "s:x").
                    StringTokenizer lSubTok = new StringTokenizer( lTokStr, escSeq );
                    lLen = lSubTok.countTokens();
                    lSyntaxItem = " ";
                    lDelimiter = "";
                    
                    if ( lLen == 2 )
                    {
                        lSyntaxItem = lSubTok.nextToken();
                        lDelimiter = lSubTok.nextToken();
                    }
                    else if ( lLen == 1 )
                    {
                        lDelimiter = lSubTok.nextToken();
                    }
                    
                    if ( lDelimiter.length() > 0 ) 
                    {   
                        // The structure name is the part before the colon of the first property
                        // that has one.
                        lVec.add( new Pair<String,String>( lSyntaxItem, lDelimiter ) );
                        //create structure property name
                        if ( ( lStruct.length() == 0 ) && ( ( lThrdPos = lDelimiter.indexOf( ":" ) ) > 0 ) )
                        {
                            lStruct = lDelimiter.substring( 0, lThrdPos );
                        }
                    }
                }
            }
            
            //update group table
            mSyntaxItemAndStructName.put( aItemName, lStruct );
            
            // The pairs are filed under the structure name, the key parse reaches through
            // mSyntaxItemAndStructName and handleRepeatedCommand uses for the cached columns.
            if ( lVec.size() > 0 )
            {
                mSubCommands.put( lStruct, lVec );
            }
        }
        
        return lTmpStr;
    }

    /**
     * setup hashtable design for Fixed Effect(enum property)
     * @param aItemName
     * @param aPropertyName
     */
    private void setupEnumTableForRepeatedProperty( String aItemName, String aPropertyName )
    {
        // Builds, once per property, a table from enum value to item syntax: each item named
        // aItemName whose first SyntaxCondition is on the property adds its operand and syntax;
        // non-enum properties get no table.
        Hashtable<String,String> lPropertyHash = null;
        //check for entry
        if ( ( mSyntaxPropertyValue.get( aPropertyName ) != null ) ) 
        {
            return;
        }
        
        //Check for Enum properties
        if ( !isEnumProperty( aPropertyName ) )
        {   // Not an enum property
            return;
        }
        
        //go syntax item. This CODE should be with syntax items with condition which has the particular property.
        //otherwise not.
        for ( SpecificationElement lSE : mSyntaxItems )
        {
            Properties lProperties = ( (AbstractSpecificationElement) lSE ).getProperties();
            Object lValue = lProperties.getProperty( sName );
            
            if ( lProperties.getProperty( sName ) == null )
            {
                continue;
            }
            
            String lName = lValue.toString();
            
            //find specified syntax item
            if ( !lName.equals( aItemName ) )
            {
                continue;
            }
            
            Object lSyntaxFromProperty = lProperties.getProperty( sSyntax );
            //have property of fixed effeect?
            Iterator lSynCond = lSE.getChildElements( sSyntaxCondition );
            
            //handle syntax condition
            if ( ( lSynCond != null ) && ( lSynCond.hasNext() ) )
            { //have fixed effect
                XMLElement lXE = (XMLElement) lSynCond.next();
                Properties lSynProps = ( (AbstractSpecificationElement) lXE ).getProperties();
                String lPropName = lSynProps.getProperty( sProperty ).toString();
                
                //add to hash table
                if ( aPropertyName.equalsIgnoreCase( lPropName ) )
                {
                    if ( lPropertyHash == null )
                    {
                        lPropertyHash = new Hashtable<String,String>();
                    }
                        
                    lPropertyHash.put( lSynProps.getProperty( sOperand ).toString(), lSyntaxFromProperty.toString() );
                }
            }
        }   
        
        // The table is stored only when at least one item contributed.
        if ( ( lPropertyHash != null ) && ( lPropertyHash.size() > 0 ) )
        {
            mSyntaxPropertyValue.put(  aPropertyName, lPropertyHash );
        }
    }

    /**
     * True when the first structure of the named structure list declares the attribute as an enum;
     * plain names and other values give false.
     */
    private boolean isEnumProperty( String aName )
    {
        boolean lRetVal = false;
        int lIdx = aName.indexOf( ":" );
        
        if ( lIdx < 0 )
        { //must be structure item at this point
            return lRetVal;
        }
        
        if ( lIdx > 0 )
        {
            String lPropName = aName.substring( 0, lIdx );
            String aPrefName = aName.substring( lIdx + 1, aName.length() );
            //get Structure object
            Object lObject = mPropertyValues.getProperty( lPropName );
            
            if ( lObject == null )
            {
                return lRetVal;
            }
            
            if ( ( lObject instanceof ArrayList )
                && ( ( (ArrayList) lObject ).size() > 0 ) 
                && ( ( (ArrayList) lObject ).get( 0 ) instanceof DefaultStructure ) )
            {
                //finally need access repetitive structure values
                ValueDescriptor lDescriptor = ( (ArrayList<DefaultStructure>) lObject ).get( 0 ).getStructureDefinition().getAttributeDescriptor( aPrefName );
                
                if ( lDescriptor instanceof EnumProperty )
                {
                    lRetVal = true;
                }
            }
        }
        
        return lRetVal;
    }

    /** 
     * Returns repeated SyntaxCondition property for Repeated property
     * @param aName parent proerty 
     * @return 
     */
    private Hashtable<String, Vector<Properties>> getRepeatedPropertyControlCondition( String aName )
    {
        //The values in Hashtable are Vectors of Properties which has SyntaxCondition value
        //like field1=value, field2 not empty...; the conditioned property name is the key.
        Hashtable<String, Vector<Properties>> lHTColumnCond = new Hashtable<String, Vector<Properties>>();
        //verify proerty location
        int lIdx = aName.indexOf( ":" );
        
        // For the syntax property with the full "structure:attribute" name, conditions come from
        // its first And group, else its first Or group, else its own SyntaxCondition children; a
        // name without a colon gives an empty table.
        if ( lIdx < 0 )
        { //must be structure item at this point
            return lHTColumnCond;
        }
        
        String lName = aName.substring( 0, lIdx );
        
        for ( SpecificationElement lSE : mSyntaxProperties )
        {
            Properties lProperties = ( (AbstractSpecificationElement) lSE ).getProperties();
            //find specified syntax item
            String lPropName = lProperties.getProperty( sName ).toString();
            
            if ( !lPropName.equals( aName ) )
            {
                continue;
            }
            
            Iterator lIt = lSE.getChildElements( sAndCondition );
            
            if ( ( lIt == null ) || ( !lIt.hasNext() ) )
            {
                lIt = lSE.getChildElements( sOrCondition );
            }
            
            if ( ( lIt != null && lIt.hasNext() ) )
            { //handle And/Or condition
                XMLElement lXKid = (XMLElement) lIt.next();
                lIt = lXKid.getChildElements( sSyntaxCondition );
            }
            else
            {
                lIt = lSE.getChildElements( sSyntaxCondition );
            }
            
            //handle syntax condition
            if ( ( lIt != null ) && ( lIt.hasNext() ) )
            { // have condition
                HandleStructureConditions( lName, lIt, lHTColumnCond );
            }
            
            // Only the first property with the name is read.
            break;
        }
        
        return lHTColumnCond;
    }

    /***
     * Blanks removed values whose column value fails a condition
     * @param aColVec column values to check
     * @param aPropVec conditions
     * @param aRemoved values to blank
     */
    private void checkStructValueWithCondition( Vector<String> aColVec, Vector<Properties> aPropVec, Vector<String> aRemoved )
    {
        // Walks rows from last to first and blanks a cell of aRemoved when the condition column's
        // value at that row fails any equals or notEquals condition, ignoring case: column [m, f]
        // with "equals m" blanks row 1.
        int i = aColVec.size();
        
        while ( i > 0 )
        { //Iterate through structure values
            --i;
            boolean lDoIt = true;
            
            for ( Properties lProps : aPropVec )
            {   //Inner loop for multiconditions
                String lCondition = lProps.getProperty( sCondition ).toString();
                String lOperant = lProps.getProperty( sOperand ).toString();
                
                // only current case at this time
                if ( ( lCondition.equalsIgnoreCase( sEquals ) )
                    && ( !aColVec.get( i ).equalsIgnoreCase( lOperant ) ) )
                {
                    lDoIt = false;
                }
                else if ( ( lCondition.equalsIgnoreCase( sNotEquals ) )
                    && ( aColVec.get( i ).equalsIgnoreCase( lOperant ) ) )
                {
                    lDoIt = false;
                }

                if ( !lDoIt )
                {
                    break;
                }
            }

            if ( !lDoIt )
            {
                aRemoved.setElementAt( "", i );
            }
        }
    }

    /**
     * Files each condition under its property name when that name contains the structure name as a
     * substring; several conditions on one property accumulate in one vector.
     */
    private void HandleStructureConditions( String aName, Iterator<XMLElement> aIt, Hashtable<String, Vector<Properties>> aHTColumnCond )
    {
        while ( aIt.hasNext() )
        {
            XMLElement lXE = aIt.next();
            Properties lSynProps = ( (AbstractSpecificationElement) lXE ).getProperties();
            Object lProp = lSynProps.getProperty( sProperty );
            
            //Must be equal structure name
            if ( lProp.toString().indexOf( aName ) >= 0 )
            {
                //syntaxCondtion supported are Equal and notEqual
                Vector<Properties> lVector = aHTColumnCond.get( lProp );
                
                if ( lVector == null )
                {
                    lVector = new Vector<Properties>();
                }
                
                lVector.add( lSynProps );
                aHTColumnCond.put( lProp.toString(), lVector );
            }
        }
    }
}
