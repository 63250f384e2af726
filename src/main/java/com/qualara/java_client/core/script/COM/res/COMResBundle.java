/*
 * Supplies the base-locale English message texts for script-automation errors as a
 * ListResourceBundle keyed by string identifiers. The static key/value table reaches the
 * ResourceBundle machinery through getContents. ListResourceBundle reads it once, on first lookup,
 * and caches it as a map, so getString and getObject look keys up in that map rather than scanning
 * the array. getDefaultResourceBundleName gives callers the base name to pass to
 * ResourceBundle.getBundle. getBundle then prefers a locale-specific subclass, such as the German
 * one, and falls back to these texts for keys that subclass does not hold.
 */
package com.qualara.java_client.core.script.COM.res;

import java.util.ListResourceBundle;

/**
 * Acts as the root of the parent chain for this base name. A lookup that misses here has no
 * further parent to consult, so getString ends in MissingResourceException.
 */
public class COMResBundle extends ListResourceBundle
{
  /**
   * Each row is a two-element pair of key then message. ListResourceBundle rejects a null key or
   * value with NullPointerException when it first loads the table. If a key appeared twice, the
   * later row would win, because rows are put into a hash map in order. Every value here is a
   * String, so getString returns it without a ClassCastException. The Javadoc-style blocks inside
   * the initializer only group rows and add nothing to the table.
   */
  static Object[][] contents =
  {
    /**
     * Constants
     */
       {"IDS_OAE_BAD_MEASUREMENTSYSTEM","Invalid measurement system value."},
       {"IDS_OAE_BAD_OUTPUT_BEEP","Invalid Output Beep value."},
       {"IDS_OAE_BAD_OUTPUT_SOUND_FILENAME","Specified output sound file does not exist."},
       {"IDS_OAE_BAD_OUTLINE_FONT","Cannot find specified outline font."},
       {"IDS_OAE_BAD_CHART_ASPECT_RATIO","Invalid chart aspect ratio"},
       {"IDS_OAE_BAD_CHART_EXPORT_FORMAT","Invalid chart export format"},
       {"IDS_OAE_BAD_COPY_SPECIAL_FORMAT","Invalid copy special format"},
       {"IDS_OAE_BAD_DEF_ITEM_JUSTIFICATION","Invalid default object justification value"},
       {"IDS_OAE_BAD_ITEM_JUSTIFICATION","Invalid object justification value"},
       {"IDS_OAE_VALUE_TRUE_FALSE","Input value muse be True or False."},
    
    
    /**
     * Other
     */
       {"IDS_AUTO_UNKNOWN_ERROR","Unknown internal Error"},
       {"IDS_AUTO_INVALID_MENUPATH","Menu path does not exist"},
        
    
      /**
    * Constants
    */
    {"ERR_COM_UIAgentUnpluged","UI is not available"}, 
    {"ERR_COM_OptionGetFailed","Options could not be retrieved due to Options store failure."}, 
    {"ERR_COM_OptionSetFailed","Options could not be saved due to Options store failure."}, 
    {"ERR_COM_ToolBarStateSetFailed","Toolbar visibility could not be saved due to Toolbar store failure."}, 
    {"ERR_COM_IndexOutOfBound","Index out of bounds."}, 
    {"ERR_COM_NullDataDocuemnt","Null data document at given index."}, 
    {"ERR_COM_NullVariable","Null variable at given index."},
    {"ERR_COM_InvalidDirectoryPath","The directory path specified is invalid."}, 
    {"ERR_COM_InvalidHeightValue","Invalid window height input value."}, 
    {"ERR_COM_InvalidWidthValue","Invalid window width input value."}, 
    {"ERR_COM_InvalidTopValue","Invalid window top input value."}, 
    {"ERR_COM_InvalidLeftValue","Invalid window left input value."}, 
    {"ERR_COM_DocumentOpeningFailed","Failed to open document."}, 
    {"ERR_COM_UnableToInvokeDialog","Unble to invoke the specified dialog."}, 
    {"ERR_COM_InvalidVariableName","Invalid variable name."}, 
    {"ERR_COM_InvalidRowNumber","Invalid row number."}, 
    {"ERR_COM_RTFConversionError","RTF Conversion Error."},
    {"ERR_COM_UnableToActivateTableItem","Can't activate the table object."},
    {"ERR_COM_InvalidObject","Invalid object justified value!"},
    {"ERR_COM_InvalidOrientation","Invalid paper orientation value."},
    {"ERR_COM_InvalidWindowState","Invalid window state input value."},
    {"ERR_COM_InvalidSplitterPositionValue","Invalid splitter position value."},
    {"ERR_COM_ParseException","Invalid option value."},
    {"ERR_COM_InvalidChartSize","Invalid chart size value."},
    {"ERR_COM_InvalidSpaceBetweenItemsValue","Invalid space between items value."},
    {"ERR_COM_InvalidStartingPageValue","Invalid starting page number value."},
    {"ERR_COM_FailedToSave","Failed to save document."},
    {"ERR_COM_MethodNotSupported","Method not supported."},
    {"ERR_COM_InvalidExportTextColumnWidth","Invalid export text column width value."},
    {"ERR_COM_InvalidExportTextRowSeparator","Invalid export text row separator value."},
    {"ERR_COM_InvalidExportTextColumnSeparator","Invalid export text column separator value."},
    {"ERR_COM_InvalidExportTextDelimiter","Invalid export text delimiter value."},
    {"ERR_COM_NotActivateObject","Can't activate object or the object is not an OLE object."},
    {"ERR_COM_NotGetObjectsDispatch","Can't get objects dispatch!"},
    {"ERR_COM_InvalidExportTextCellFormatting","Invalid export text cell formatting value."},
    {"ERR_COM_InvalidPaperSize","Invalid paper size value."},
    {"ERR_COM_InvalidValueForValueAt","The variant assigned to the property ValueAt must be a BSTR."},
    {"ERR_COM_GenericError","An error occured in method execution."},
    {"ERR_COM_InvalidTreeExportType","Invalid tree export type"},
    { "ERR_COM_PivotTableError" ,"An error occured in pivot table library." },
    { "ERR_COM_RtfError"        ,"An error occured in rtf library."        },
    { "ERR_COM_SpsswinError"    ,"An error occured in spsswin library."    },
    { "ERR_COM_TreeviewError"   ,"An error occured in treeview library."   },
    { "ERR_COM_VischartError"   ,"An error occured in vischart library."   },
    { "ERR_COM_InvalidReturnValue" ,"Invalid return value."},
    { "ERR_COM_SpssScriptContextError" ,"An error occured in SpssScriptContext." },
    {"ERR_COM_NotDeactivateObject","Can't deactivate object or the object is not an OLE object."},
    {"ERR_COM_UnableToActivateTextItem","Can't activate the text object."},
    {"ERR_COM_UnableToActivateChartItem","Can't activate the chart object."},
    {"ERR_COM_Invalid_Margin_Value","Invalid margin value! \nPrintable area will be too small."},
    {"ERR_COM_Invalid_Width_Value","Invalid width input value for item."},
    {"ERR_COM_Invalid_Height_Value","Invalid height input value for item."},
    {"ERR_COM_Invalid_Level_Value","Invalid level input value for item."},
    {"ERR_COM_InvalidLowerMargin","Invalid lower margin value for print option of paper."},
    {"ERR_COM_InvalidPaperSource","Invalid paper source value."},
    {"ERR_COM_BadParameter","Function was passed bad parameter."},
    {"ERR_COM_PowerPointNotInstalled","In order to export to PowerPoint (PPT) format, PowerPoint must be installed."},
    {"ERR_COM_NoPassword","File requires a password."},
    {"ERR_COM_WrongPassword","Invalid password."},
    {"ERR_COM_InvalidPassword","Password must be at least one character."}
  };
  
  /**
   * Returns the fully qualified class name without a locale suffix, which is the form getBundle
   * expects. For example, getBundle(getDefaultResourceBundleName(), Locale.GERMAN) resolves to the
   * _de subclass, and getString("ERR_COM_WrongPassword") then yields "Ungültiges Kennwort.". A
   * requested locale with no matching subclass is tried against the default locale and then this
   * class. Unless the default locale matches a subclass, that gives "Invalid password.".
   */
  public static String getDefaultResourceBundleName()
  {
    return "com.qualara.java_client.core.script.COM.res.COMResBundle";
  }
  /**
   * Returns the static array itself, so writes into contents made before the first lookup change
   * what the bundle serves. After that first lookup, this instance uses its cached map and no
   * longer sees later writes to the array.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
