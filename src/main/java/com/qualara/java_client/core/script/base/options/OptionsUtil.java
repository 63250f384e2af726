/*
 * Routes reads and writes of single preferences, named by a PreferenceOptions constant, to static
 * getters and setters on GeneralOptions, FileLocationsOptions, ViewerOptions, DataOptions,
 * CurrencyOptions, OutputLabelsOptions, ChartsOptions, PivotTableOptions and
 * MultipleImputationsOptions. checkPreference returns the matching getter's string through the
 * static field preferenceValue. changePreference calls the matching setter and, for settings that
 * need a follow-up step, builds an ExecStartupPreferences in the static field esp. Depending on
 * the start flag, that object is then either started or asked for syntax text, and esp is cleared
 * before a normal return. Both fields are static and shared by every call.
 */
package com.qualara.java_client.core.script.base.options;

import com.qualara.java_client.core.common.prefs.ExecStartupPreferences;

import java.util.prefs.BackingStoreException;

/**
 * Has only static members, so callers use it without creating an instance.
 */
public class OptionsUtil {

	/**
	 * Holds the last value read by checkPreference; each matched case overwrites it, and the
	 * method returns it from here.
	 */
	static String preferenceValue;
	/**
	 * Assigned by changePreference only for settings that need a follow-up step, and set back to
	 * null before that method returns normally. So, provided the previous call returned normally,
	 * a non-null value after the switch means the current call created it.
	 */
	static ExecStartupPreferences esp;
	
	/**
	 * Calls the getter matching pref on every invocation and returns its string unchanged. A null
	 * pref makes the enum switch throw NullPointerException, and the declared
	 * BackingStoreException lets getter failures reach the caller.
	 */
	public static String checkPreference(PreferenceOptions pref) throws BackingStoreException {

		// Each case calls exactly one getter and breaks, so nothing falls through here, unlike the
		// write path below.
		switch (pref)
		{
    		// General settings come from GeneralOptions; VariableListDisplay and VariableListSort
    		// map to getDisplayList and getListOrder, whose names differ from the constants.
    		case MeasurementSystem:
    			preferenceValue = GeneralOptions.getMeasurementSystem();
    			break;
    		case Language:
    			preferenceValue = GeneralOptions.getLanguage();
    			break;
    		case AutoRaise:
    			preferenceValue = GeneralOptions.getAutoRaise();
    			break;
    		case OutputScroll:
    			preferenceValue = GeneralOptions.getOutputScroll();
    			break;
    		case OutputSound:
    			preferenceValue = GeneralOptions.getOutputSound();
    			break;
    		case OutputSoundFile:
    			preferenceValue = GeneralOptions.getOutputSoundFile();
    			break;
    		case ScientificNotation:
    			preferenceValue = GeneralOptions.getScientificNotation();
    			break;
    		case OpenSyntaxAtStartup:
    			preferenceValue = GeneralOptions.getOpenSyntaxAtStartup();
    			break;
    		case OnlyOneDataset:
    			preferenceValue = GeneralOptions.getOnlyOneDataset();
    			break;
    		case DigitGrouping:
    			preferenceValue = GeneralOptions.getDigitGrouping();
    			break;
    		case LeadZero:
    			preferenceValue = GeneralOptions.getLeadZero();
    			break;
    		case OXMLVersion:
    			preferenceValue = GeneralOptions.getOXMLVersion();
    			break;
    		case OutputAttributes:
    			preferenceValue = GeneralOptions.getOutputAttributes();
    			break;
    		case VariableListDisplay:
    			preferenceValue = GeneralOptions.getDisplayList();
    			break;
    		case VariableListSort:
    			preferenceValue = GeneralOptions.getListOrder();
    			break;
    		// File location settings come from FileLocationsOptions; RecentFiles yields the recent
    		// file list as one string.
    		case RecordSyntax:
    			preferenceValue = FileLocationsOptions.getRecordSyntax();
    			break;
    		case RecordMode:
    			preferenceValue = FileLocationsOptions.getRecordMode();
    			break;
    		case TempDir:
    			preferenceValue = FileLocationsOptions.getTempDir();
    			break;
    		case RecentFiles:
    			preferenceValue = FileLocationsOptions.getRecentFileList();
    			break;
    		case SessionJournalFile:
    			preferenceValue = FileLocationsOptions.getSessionJournalFile();
    			break;
    		case DataFiles:
    			preferenceValue = FileLocationsOptions.getDataFilePath();
    			break;
    		case OtherFiles:
    			preferenceValue = FileLocationsOptions.getOtherFilePath();
    			break;
    		case SpecifiedAndLastFolder:
    			preferenceValue = FileLocationsOptions.getSpecifiedAndLastFolder();
    			break;
    		// ViewerOptions answers everything from TitleFont through PageTopMargin: fonts,
    		// contents, justification, the model viewer flag and page setup; PageOrientation maps
    		// to getOrientation.
    		case TitleFont:
    			preferenceValue = ViewerOptions.getTitleFont();
    			break;
    		case TitleFontSize:
    			preferenceValue = ViewerOptions.getTitleFontSize();
    			break;
    		case TitleFontBold:
    			preferenceValue = ViewerOptions.getTitleFontBold();
    			break;
    		case TitleFontItalic:
    			preferenceValue = ViewerOptions.getTitleFontItalic();
    			break;
    		case TitleFontUnderline:
    			preferenceValue = ViewerOptions.getTitleFontUnderline();
    			break;
    		case TitleFontColor:
    			preferenceValue = ViewerOptions.getTitleFontColor();
    			break;
    		case PageTitleFont:
    			preferenceValue = ViewerOptions.getPageTitleFont();
    			break;
    		case PageTitleFontSize:
    			preferenceValue = ViewerOptions.getPageTitleFontSize();
    			break;
    		case PageTitleFontBold:
      			preferenceValue = ViewerOptions.getPageTitleFontBold();
      			break;
    		case PageTitleFontItalic:
    			preferenceValue = ViewerOptions.getPageTitleFontItalic();
    			break;
    		case PageTitleFontUnderline:
      			preferenceValue = ViewerOptions.getPageTitleFontUnderline();
      			break;
    		case PageTitleFontColor:
    			preferenceValue = ViewerOptions.getPageTitleFontColor();
    			break;
    		case TextOutputFont:
    			preferenceValue = ViewerOptions.getTextOutputFont();
    			break;
    		case TextOutputFontSize:
    			preferenceValue = ViewerOptions.getTextOutputFontSize();
    			break;
    		case TextOutputFontBold:
      			preferenceValue = ViewerOptions.getTextOutputFontBold();
      			break;
    		case TextOutputFontItalic:
    			preferenceValue = ViewerOptions.getTextOutputFontItalic();
    			break;
    		case TextOutputFontUnderline:
      			preferenceValue = ViewerOptions.getTextOutputFontUnderline();
      			break;
    		case TextOutputFontColor:
    			preferenceValue = ViewerOptions.getTextOutputFontColor();
    			break;
			case DisplayCommandsLog:
				preferenceValue = ViewerOptions.getDisplayCommandsLog();
				break;
    		case LogContents:
    			preferenceValue = ViewerOptions.getLogContents();
    			break;
    		case WarningsContents:
    			preferenceValue = ViewerOptions.getWarningsContents();
    			break;
    		case WarningsJustification:
    			preferenceValue = ViewerOptions.getWarningsJustification();
    			break;
    		case NotesContents:
    			preferenceValue = ViewerOptions.getNotesContents();
    			break;
    		case NotesJustification:
    			preferenceValue = ViewerOptions.getNotesJustification();
    			break;
    		case TitleContents:
    			preferenceValue = ViewerOptions.getTitleContents();
    			break;
    		case TitleJustification:
    			preferenceValue = ViewerOptions.getTitleJustification();
    			break;
    		case PageTitleContents:
    			preferenceValue = ViewerOptions.getPageTitleContents();
    			break;
    		case PageTitleJustification:
    			preferenceValue = ViewerOptions.getPageTitleJustification();
    			break;
    		case PivotTableContents:
    			preferenceValue = ViewerOptions.getPivotTableContents();
    			break;
    		case PivotTableJustification:
    			preferenceValue = ViewerOptions.getPivotTableJustification();
    			break;
    		case ChartContents:
    			preferenceValue = ViewerOptions.getChartContents();
    			break;
    		case ChartJustification:
    			preferenceValue = ViewerOptions.getChartJustification();
    			break;
			case TextOutputContents:
				preferenceValue = ViewerOptions.getTextOutputContents();
				break;
			case TreeModelContents:
				preferenceValue = ViewerOptions.getTreeModelContents();
				break;
			case GenericJustification:
				preferenceValue = ViewerOptions.getGenericJustification();
				break;
			case DisplayModelViewer:
				preferenceValue = ViewerOptions.getDisplayModelViewer();
				break;
			case PageOrientation:
				preferenceValue = ViewerOptions.getOrientation();
				break;
			case PageBottomMargin:
				preferenceValue = ViewerOptions.getPageBottomMargin();
				break;
			case PageLeftMargin:
				preferenceValue = ViewerOptions.getPageLeftMargin();
				break;
			case PageRightMargin:
				preferenceValue = ViewerOptions.getPageRightMargin();
				break;
			case PageTopMargin:
				preferenceValue = ViewerOptions.getPageTopMargin();
				break;
    		// DataOptions settings; ReadingExternalData maps to getReadExternalData.
    		case TransformationMergeOptions:
    			preferenceValue = DataOptions.getTransformationMergeOptions();
    			break;
    		case RandomNumberGenerator:
    			preferenceValue = DataOptions.getRandomNumberGenerator();
    			break;
    		case DisplayFormatWidth:
    			preferenceValue = DataOptions.getDisplayFormatWidth();
    			break;
    		case DisplayFormatDecimal:
    			preferenceValue = DataOptions.getDisplayFormatDecimal();
    			break;
    		case ReadingExternalData:
    			preferenceValue = DataOptions.getReadExternalData();
    			break;
			case CenturyRangeValue:
				preferenceValue = DataOptions.getCenturyRangeValue();
				break;
			case CenturyRangeBeginYear:
				preferenceValue = DataOptions.getCenturyRangeBeginYear();
				break;
			case RndTruncNumericValuesNumFuzzBits:
				preferenceValue = DataOptions.getRndTruncNumericValuesNumFuzzBits();
				break;
    		// Currency formatting parts are read from CurrencyOptions, one getter per prefix,
    		// suffix or separator.
    		case CustomOutputFormat:
    			preferenceValue = CurrencyOptions.getCustomOutputFormat();
    			break;
			case AllValuesPrefix:
				preferenceValue = CurrencyOptions.getAllValuesPrefix();
				break;
			case AllValuesSuffix:
				preferenceValue = CurrencyOptions.getAllValuesSuffix();
				break;
			case NegativeValuesPrefix:
				preferenceValue = CurrencyOptions.getNegativeValuesPrefix();
				break;
			case NegativeValuesSuffix:
				preferenceValue = CurrencyOptions.getNegativeValuesSuffix();
				break;
      		case DecimalSeparator:
      			preferenceValue = CurrencyOptions.getDecimalSeparator();
      			break;
      		// OutputLabelsOptions serves these four label settings and also OutputDisplay near the
      		// end of the switch.
      		case OutlineVariables:
      			preferenceValue = OutputLabelsOptions.getOutlineVariables();
      			break;
      		case OutlineVariableValues:
      			preferenceValue = OutputLabelsOptions.getOutlineVariableValues();
      			break;
			case PivotTableVariables:
				preferenceValue = OutputLabelsOptions.getPivotTableVariables();
				break;
			case PivotTableVariableValues:
				preferenceValue = OutputLabelsOptions.getPivotTableVariableValues();
				break;
			// ChartsOptions settings; ChartAspectRatio, ChartFont, the two frame constants and
			// StyleCyclePref map to getters with shorter names.
			case ChartTemplate:
				preferenceValue = ChartsOptions.getChartTemplate();
				break;
			case ChartTemplateFile:
				preferenceValue = ChartsOptions.getChartTemplateFile();
				break;
			case ChartAspectRatio:
      			preferenceValue = ChartsOptions.getAspectRatio();
      			break;
			case ChartFont:
      			preferenceValue = ChartsOptions.getFont();
      			break;
			case ChartFrameInner:
      			preferenceValue = ChartsOptions.getFrameInner();
      			break;
			case ChartFrameOuter:
      			preferenceValue = ChartsOptions.getFrameOuter();
      			break;
			case GridLineScale:
      			preferenceValue = ChartsOptions.getGridLineScale();
      			break;
			case GridLineCategory:
      			preferenceValue = ChartsOptions.getGridLineCategory();
      			break;
			case StyleCyclePref:
      			preferenceValue = ChartsOptions.getStylePref();
      			break;
    		// Pivot table settings from PivotTableOptions.
    		case ColumnWidth:
    			preferenceValue = PivotTableOptions.getColumnWidth();
    			break;
    		case EditingMode:
    			preferenceValue = PivotTableOptions.getEditingMode();
    			break;
    		case TableRender:		
    			preferenceValue = PivotTableOptions.getTableRender();
    			break;
    		case MIOutput:
    			preferenceValue = MultipleImputationsOptions.getMIOutput();
    			break;
    		// Read from OutputLabelsOptions, like the outline and pivot-table label settings
    		// above.
    		case OutputDisplay:		
    			preferenceValue = OutputLabelsOptions.getOutputDisplay();
    			break;

               
		}
		// Returns the field rather than a local, so the value also stays readable through
		// preferenceValue by other code in this package.
		return preferenceValue;		
	}
	
	/**
	 * Always applies the change at once by passing start as true. The discarded return value of
	 * the three-argument form is always an empty string on that path.
	 */
	public static void changePreference(PreferenceOptions pref, String newValue) throws BackingStoreException {	
		changePreference(pref, newValue, true);	
	}
	
	/**
	 * Stores newValue through the matching setter whatever start is, then handles the follow-up
	 * object. With start true, any ExecStartupPreferences created is started and "" is returned;
	 * with start false, nothing is started and the text from generateSyntax is returned, or ""
	 * when pref has no follow-up. Example: (DecimalSeparator, v, false) stores v, creates
	 * ExecStartupPreferences(32) and returns its syntax; (EditingMode, v, false) stores v and
	 * returns "".
	 */
	public static String changePreference(PreferenceOptions pref, String newValue, boolean start) throws BackingStoreException {	
		
		// Unlike checkPreference, many cases also assign esp. The integer passed to the
		// constructor is shared within families of settings, for example 2 for most DataOptions
		// settings and 32 for all currency settings.
		switch (pref)
		{
    		case MeasurementSystem:
    			GeneralOptions.setMeasurementSystem(newValue);
    			break;
    		case Language:
    			GeneralOptions.setLanguage(newValue);
    			// Language, ScientificNotation, DigitGrouping and LeadZero are the only general
    			// settings that create a follow-up object, all with argument 1; the other general
    			// settings are only stored.
    			esp = new ExecStartupPreferences(1);
    			break;
    		case AutoRaise:
    			GeneralOptions.setAutoRaise(newValue);
    			break;
    		case OutputScroll:
    			GeneralOptions.setOutputScroll(newValue);
    			break;
    		case OutputSound:
    			GeneralOptions.setOutputSound(newValue);
    			break;
    		case OutputSoundFile:
    			GeneralOptions.setOutputSoundFile(newValue);
    			break;
    		case ScientificNotation:
    			GeneralOptions.setScientificNotation(newValue);
    			esp = new ExecStartupPreferences(1);
    			break;
    		case OpenSyntaxAtStartup:
    			GeneralOptions.setOpenSyntaxAtStartup(newValue);
    			break;
    		case OnlyOneDataset:
    			GeneralOptions.setOnlyOneDataset(newValue);
    			break;
    		case DigitGrouping:
    			GeneralOptions.setDigitGrouping(newValue);
    			esp = new ExecStartupPreferences(1);
    			break;
    		case LeadZero:
    			GeneralOptions.setLeadZero(newValue);
    			esp = new ExecStartupPreferences(1);
    			break;
    		case OXMLVersion:
    			GeneralOptions.setOXMLVersion(newValue);
    			break;
    		case OutputAttributes:
    			GeneralOptions.setOutputAttributes(newValue);
    	        break;
    		case VariableListDisplay:
    			GeneralOptions.setDisplayList(newValue);
    			break;
    		case VariableListSort:
    			GeneralOptions.setListOrder(newValue);
    			break;
    		// No file location setting creates a follow-up object, so these calls only store the
    		// value and, with start false, return "".
    		case RecordSyntax:
    			FileLocationsOptions.setRecordSyntax(newValue);
    			break;
    		case RecordMode:
    			FileLocationsOptions.setRecordMode(newValue);
    			break;
    		case TempDir:
    			FileLocationsOptions.setTempDir(newValue);
    			break;
    		case RecentFiles:
    			FileLocationsOptions.setRecentFileList(newValue);
    			break;
    		case SessionJournalFile:
    			FileLocationsOptions.setSessionJournalFile(newValue);
    			break;
    		case DataFiles:
    			FileLocationsOptions.setDataFilePath(newValue);
    			break;
    		case OtherFiles:
    			FileLocationsOptions.setOtherFilePath(newValue);
    			break;
    		case SpecifiedAndLastFolder:
    			FileLocationsOptions.setSpecifiedAndLastFolder(newValue);
    	        break;
    		// Among the ViewerOptions settings only DisplayCommandsLog creates a follow-up object;
    		// font, contents, justification and page setup changes are only stored.
    		case TitleFont:
    			ViewerOptions.setTitleFont(newValue);
    			break;
    		case TitleFontSize:
    			ViewerOptions.setTitleFontSize(newValue);
    			break;
    		case TitleFontBold:
    			ViewerOptions.setTitleFontBold(newValue);
    			break;
    		case TitleFontItalic:
    			ViewerOptions.setTitleFontItalic(newValue);
    			break;
    		case TitleFontUnderline:
    			ViewerOptions.setTitleFontUnderline(newValue);
    			break;
    		case TitleFontColor:
    			ViewerOptions.setTitleFontColor(newValue);
    	        break;
    		case PageTitleFont:
    			ViewerOptions.setPageTitleFont(newValue);
    			break;
    		case PageTitleFontSize:
    			ViewerOptions.setPageTitleFontSize(newValue);
    			break;
    		case PageTitleFontBold:
      			ViewerOptions.setPageTitleFontBold(newValue);
      			break;
    		case PageTitleFontItalic:
    			ViewerOptions.setPageTitleFontItalic(newValue);
    			break;
    		case PageTitleFontUnderline:
      			ViewerOptions.setPageTitleFontUnderline(newValue);
      			break;
    		case PageTitleFontColor:
    			ViewerOptions.setPageTitleFontColor(newValue);
    			break;
    		case TextOutputFont:
    			ViewerOptions.setTextOutputFont(newValue);
    			break;
    		case TextOutputFontSize:
    			ViewerOptions.setTextOutputFontSize(newValue);
    			break;
    		case TextOutputFontBold:
    			ViewerOptions.setTextOutputFontBold(newValue);
    			break;
    		case TextOutputFontItalic:
    			ViewerOptions.setTextOutputFontItalic(newValue);
    			break;
    		case TextOutputFontUnderline:
    			ViewerOptions.setTextOutputFontUnderline(newValue);
    			break;
    		case TextOutputFontColor:
    			ViewerOptions.setTextOutputFontColor(newValue);
    	        break;
			case DisplayCommandsLog:
				ViewerOptions.setDisplayCommandsLog(newValue);
				// Argument 8 is used by this case alone.
				esp = new ExecStartupPreferences(8);
				break;
    		case LogContents:		
    			ViewerOptions.setLogContents(newValue);
    			break;
    		case WarningsContents:
    			ViewerOptions.setWarningsContents(newValue);
    			break;
    		case WarningsJustification:
    			ViewerOptions.setWarningsJustification(newValue);
    			break;
    		case NotesContents:
    			ViewerOptions.setNotesContents(newValue);
    			break;
    		case NotesJustification:
    			ViewerOptions.setNotesJustification(newValue);
    			break;
    		case TitleContents:
    			ViewerOptions.setTitleContents(newValue);
    			break;
    		case TitleJustification:
    			ViewerOptions.setTitleJustification(newValue);
    			break;
    		case PageTitleContents:
    			ViewerOptions.setPageTitleContents(newValue);
    			break;
    		case PageTitleJustification:
    			ViewerOptions.setPageTitleJustification(newValue);
    			break;
    		case PivotTableContents:
    			ViewerOptions.setPivotTableContents(newValue);
    			break;
    		case PivotTableJustification:
    			ViewerOptions.setPivotTableJustification(newValue);
    			break;
    		case ChartContents:
    			ViewerOptions.setChartContents(newValue);
    			break;
    		case ChartJustification:
    			ViewerOptions.setChartJustification(newValue);
    			break;
			case TextOutputContents:
				ViewerOptions.setTextOutputContents(newValue);
				break;
			case TreeModelContents:
				ViewerOptions.setTreeModelContents(newValue);
				break;
			case GenericJustification:
				ViewerOptions.setGenericJustification(newValue);
				break;
			case DisplayModelViewer:
				ViewerOptions.setDisplayModelViewer(newValue);
				break;
			case PageOrientation:
				ViewerOptions.setOrientation(newValue);
				break;
			case PageBottomMargin:
				ViewerOptions.setPageBottomMargin(newValue);
				break;
			case PageLeftMargin:
				ViewerOptions.setPageLeftMargin(newValue);
				break;
			case PageRightMargin:
				ViewerOptions.setPageRightMargin(newValue);
				break;
			case PageTopMargin:
				ViewerOptions.setPageTopMargin(newValue);
				break;
    		// TransformationMergeOptions is the one DataOptions setting stored without a follow-up
    		// object; the rest use argument 2.
    		case TransformationMergeOptions:
    			DataOptions.setTransformationMergeOptions(newValue);
    			break;
    		case RandomNumberGenerator:
    			DataOptions.setRandomNumberGenerator(newValue);	
    			esp = new ExecStartupPreferences(2);
    			break;
    		case DisplayFormatWidth:
    			DataOptions.setDisplayFormatWidth(newValue);
    			esp = new ExecStartupPreferences(2);
    			break;
    		case DisplayFormatDecimal:
    			DataOptions.setDisplayFormatDecimal(newValue);
    			esp = new ExecStartupPreferences(2);
    			break;
    		case ReadingExternalData:
    			DataOptions.setReadExternalData(newValue);
    			esp = new ExecStartupPreferences(2);
    			// when only generating syntax, falls through to CenturyRangeValue
    			if(start)
    				break;
    		// When reached by fall-through, the ReadingExternalData value is also stored as the
    		// century range value. The ExecStartupPreferences(2) built here then replaces the one
    		// just created, so generateSyntax runs on this second instance.
    		case CenturyRangeValue:
				DataOptions.setCenturyRangeValue(newValue);
				esp = new ExecStartupPreferences(2);
				break;
			// This case and RndTruncNumericValuesNumFuzzBits are reached only by their own
			// constants, because the case before each ends in an unconditional break.
			case CenturyRangeBeginYear:
				DataOptions.setCenturyRangeBeginYear(newValue);
				esp = new ExecStartupPreferences(2);
				break;
			case RndTruncNumericValuesNumFuzzBits:
				DataOptions.setRndTruncNumericValuesNumFuzzBits(newValue);
				esp = new ExecStartupPreferences(2);
				break;
    		// Every currency setting uses argument 32.
    		case CustomOutputFormat:
    			CurrencyOptions.setCustomOutputFormat(newValue);
    			esp = new ExecStartupPreferences(32);
    			break;
    		case AllValuesPrefix:
    			CurrencyOptions.setAllValuesPrefix(newValue);
    			esp = new ExecStartupPreferences(32);
    			break;
    		case AllValuesSuffix:
    			CurrencyOptions.setAllValuesSuffix(newValue);
    			esp = new ExecStartupPreferences(32);
    			break;
    		case NegativeValuesPrefix:
    			CurrencyOptions.setNegativeValuesPrefix(newValue);
    			esp = new ExecStartupPreferences(32);
    			break;
    		case NegativeValuesSuffix:
    			CurrencyOptions.setNegativeValuesSuffix(newValue);
    			esp = new ExecStartupPreferences(32);
    			break;
    		case DecimalSeparator:
    			CurrencyOptions.setDecimalSeparator(newValue);
    			esp = new ExecStartupPreferences(32);
    			break;
    		// Label settings, including OutputDisplay further down, use argument 128.
    		case OutlineVariables:
    			OutputLabelsOptions.setOutlineVariables(newValue);
    	        esp = new ExecStartupPreferences(128);
    	        break;
    		case OutlineVariableValues:
    			OutputLabelsOptions.setOutlineVariableValues(newValue);
    	        esp = new ExecStartupPreferences(128);
    			break;
			case PivotTableVariables:
				OutputLabelsOptions.setPivotTableVariables(newValue);
				esp = new ExecStartupPreferences(128);
				break;
			case PivotTableVariableValues:
				OutputLabelsOptions.setPivotTableVariableValues(newValue);
				esp = new ExecStartupPreferences(128);
				break;
			// ChartTemplate is only stored, while ChartTemplateFile creates a follow-up object
			// with argument 64; the remaining chart settings are only stored.
			case ChartTemplate:
				ChartsOptions.setChartTemplate(newValue);
				break;
			case ChartTemplateFile:
				ChartsOptions.setChartTemplateFile(newValue);
				esp = new ExecStartupPreferences(64);
				break;
			case ChartAspectRatio:
      			ChartsOptions.setAspectRatio(newValue);
      			break;
			case ChartFont:
      			ChartsOptions.setFont(newValue);
      			break;
			case ChartFrameInner:
      			ChartsOptions.setFrameInner(newValue);
      			break;
			case ChartFrameOuter:
      			ChartsOptions.setFrameOuter(newValue);
      			break;
			case GridLineScale:
      			ChartsOptions.setGridLineScale(newValue);
      			break;
			case GridLineCategory:
      			ChartsOptions.setGridLineCategory(newValue);
      			break;
			case StyleCyclePref:
      			ChartsOptions.setStylePref(newValue);
      			break;
    		// ColumnWidth and TableRender use argument 4; EditingMode is only stored.
    		case ColumnWidth:
    			PivotTableOptions.setColumnWidth(newValue);
    			esp = new ExecStartupPreferences(4);
    			break;
    		case EditingMode:
    			PivotTableOptions.setEditingMode(newValue);
    			break;
    		case TableRender:
    			PivotTableOptions.setTableRender(newValue);
    			esp = new ExecStartupPreferences(4);
    			break;
    		case MIOutput:
    			MultipleImputationsOptions.setMIOutput(newValue);
    			// Argument 4096 is used by this case alone.
    			esp = new ExecStartupPreferences(4096);
    			break;
    		case OutputDisplay:
    			OutputLabelsOptions.setOutputDisplay(newValue);
    			esp = new ExecStartupPreferences(128);
    			break;

    			
		}
		// Starts empty and changes only when syntax is generated, so callers get "" both for
		// immediate changes and for settings with no follow-up object.
		String genSyntax = "";
		 // Starting happens only on the immediate path; a setting that created no object leaves
		 // esp null and skips it.
		 if(start && (esp != null)){    
			esp.start();	
		 }
		// The syntax path returns the generated text and never calls start.
		if((start == false) && (esp != null))
		{
			genSyntax = esp.generateSyntax();
			// Clearing esp before returning stops this call's object from being started or used
			// for syntax by a later call whose case does not assign esp.
			esp = null;
			return genSyntax;
		}
		// Reached on the start path or when no object was created; clearing esp after start serves
		// the same purpose as above.
		esp = null;
		return genSyntax;		
	}
}
