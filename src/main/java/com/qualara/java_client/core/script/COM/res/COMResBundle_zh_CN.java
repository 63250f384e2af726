/*
 * Supplies a fixed table of message keys paired with localized text through Java's
 * ListResourceBundle mechanism. ResourceBundle.getBundle, given the base name from
 * getDefaultResourceBundleName and a zh_CN locale, resolves to this class by its name suffix. It
 * then reads the key-text pairs through getContents. The static contents array is shared by every
 * instance and is the only source of text here. A key missing from it is looked up in whatever
 * parent bundle the ResourceBundle chain supplies.
 */
package com.qualara.java_client.core.script.COM.res;

import java.util.ListResourceBundle;

// Class Name:  COMResBundle_zh_CN
// Description: This class provides the translated text.
public class COMResBundle_zh_CN extends ListResourceBundle
{

      // This method is used to get the resource bundle name.
      // @return String - resource bundle name
    public static String getDefaultResourceBundleName(){
        // Returns the base name with no locale suffix, so callers can pass it to
        // ResourceBundle.getBundle and let the requested locale pick the variant; for a zh_CN
        // locale the loader appends "_zh_CN" and finds this class. The string must equal this
        // package plus the base class name, or lookups will fail with MissingResourceException
        // once the package or class is renamed.
        return "com.qualara.java_client.core.script.COM.res.COMResBundle";
    }
     // This method is used to overwrite ListResourceBundle's getContents
     // method to get the locale specific texts.
     // @return Object: Key-Value pair
    public Object[][] getContents(){
        // Hands back the shared static array itself rather than a copy. ListResourceBundle calls
        // this lazily on the first key lookup and copies the pairs into its own cached map, so
        // editing contents after that first lookup changes nothing the bundle returns. A null key
        // or null text in any row makes that first load throw NullPointerException. If a key
        // appears twice, the later row wins when the map is built.
        return contents;
    }

    static Object[][] contents = {

    {"IDS_OAE_BAD_MEASUREMENTSYSTEM" ,"\u6d4b\u91cf\u7cfb\u7edf\u503c\u65e0\u6548\u3002"},
    {"IDS_OAE_BAD_OUTPUT_BEEP","\u8f93\u51fa\u8702\u9e23\u503c\u65e0\u6548\u3002"},
    {"IDS_OAE_BAD_OUTPUT_SOUND_FILENAME","\u6307\u5b9a\u7684\u8f93\u51fa\u58f0\u97f3\u6587\u4ef6\u4e0d\u5b58\u5728\u3002"},
    {"IDS_OAE_BAD_OUTLINE_FONT","\u627e\u4e0d\u5230\u6307\u5b9a\u7684\u5927\u7eb2\u5b57\u4f53\u3002"},
    {"IDS_OAE_BAD_CHART_ASPECT_RATIO","\u56fe\u8868\u5bbd\u9ad8\u6bd4\u65e0\u6548"},
    {"IDS_OAE_BAD_CHART_EXPORT_FORMAT","\u56fe\u8868\u5bfc\u51fa\u683c\u5f0f\u65e0\u6548"},
    {"IDS_OAE_BAD_COPY_SPECIAL_FORMAT","\u526f\u672c\u7279\u6b8a\u683c\u5f0f\u65e0\u6548"},
    {"IDS_OAE_BAD_DEF_ITEM_JUSTIFICATION","\u7f3a\u7701\u5bf9\u8c61\u5bf9\u9f50\u503c\u65e0\u6548"},
    {"IDS_OAE_BAD_ITEM_JUSTIFICATION","\u5bf9\u8c61\u5bf9\u9f50\u503c\u65e0\u6548"},
    {"IDS_OAE_VALUE_TRUE_FALSE","\u8f93\u5165\u503c\u5fc5\u987b\u4e3a True \u6216 False\u3002"},
    {"IDS_AUTO_UNKNOWN_ERROR","\u53d1\u751f\u4e86\u672a\u77e5\u7684\u5185\u90e8\u9519\u8bef"},
    {"IDS_AUTO_INVALID_MENUPATH","\u83dc\u5355\u8def\u5f84\u4e0d\u5b58\u5728"},
    {"ERR_COM_UIAgentUnpluged","\u7528\u6237\u754c\u9762\u4e0d\u53ef\u7528"},
    {"ERR_COM_OptionGetFailed","\u7531\u4e8e\u201c\u9009\u9879\u201d\u5b58\u50a8\u53d1\u751f\u6545\u969c\uff0c\u56e0\u6b64\u672a\u80fd\u68c0\u7d22\u9009\u9879\u3002"},
    {"ERR_COM_OptionSetFailed","\u7531\u4e8e\u201c\u9009\u9879\u201d\u5b58\u50a8\u53d1\u751f\u6545\u969c\uff0c\u56e0\u6b64\u672a\u80fd\u4fdd\u5b58\u9009\u9879\u3002"},
    {"ERR_COM_ToolBarStateSetFailed","\u7531\u4e8e\u201c\u5de5\u5177\u680f\u201d\u5b58\u50a8\u53d1\u751f\u6545\u969c\uff0c\u56e0\u6b64\u672a\u80fd\u4fdd\u5b58\u5de5\u5177\u680f\u53ef\u89c6\u6027\u3002"},
    {"ERR_COM_IndexOutOfBound","\u7d22\u5f15\u503c\u8d85\u51fa\u9650\u5236\u3002"},
    {"ERR_COM_NullDataDocuemnt","\u7ed9\u5b9a\u7d22\u5f15\u5904\u5b58\u5728\u7a7a\u6570\u636e\u6587\u6863\u3002"},
    {"ERR_COM_NullVariable","\u7ed9\u5b9a\u7d22\u5f15\u5904\u5b58\u5728\u7a7a\u53d8\u91cf\u3002"},
    {"ERR_COM_InvalidDirectoryPath","\u6307\u5b9a\u7684\u76ee\u5f55\u8def\u5f84\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidHeightValue","\u7a97\u53e3\u9ad8\u5ea6\u8f93\u5165\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidWidthValue","\u7a97\u53e3\u5bbd\u5ea6\u8f93\u5165\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidTopValue","\u7a97\u53e3\u9876\u7aef\u4f4d\u7f6e\u8f93\u5165\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidLeftValue","\u7a97\u53e3\u5de6\u4fa7\u4f4d\u7f6e\u8f93\u5165\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_DocumentOpeningFailed","\u6253\u5f00\u6587\u6863\u5931\u8d25\u3002"},
    {"ERR_COM_UnableToInvokeDialog", "\u65e0\u6cd5\u8c03\u7528\u6307\u5b9a\u7684\u5bf9\u8bdd\u6846\u3002"},
    {"ERR_COM_InvalidVariableName", "\u53d8\u91cf\u540d\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidRowNumber", "\u884c\u53f7\u65e0\u6548\u3002"},
    {"ERR_COM_RTFConversionError", "RTF \u8f6c\u6362\u51fa\u9519\u3002"},
    {"ERR_COM_UnableToActivateTableItem", "\u65e0\u6cd5\u6fc0\u6d3b\u8868\u5bf9\u8c61\u3002"},
    {"ERR_COM_InvalidObject", "\u5bf9\u8c61\u5bf9\u9f50\u503c\u65e0\u6548\uff01"},
    {"ERR_COM_InvalidOrientation", "\u7eb8\u5f20\u65b9\u5411\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidWindowState", "\u7a97\u53e3\u72b6\u6001\u8f93\u5165\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidSplitterPositionValue", "\u5207\u5206\u4f4d\u7f6e\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_ParseException", "\u9009\u9879\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidChartSize", "\u56fe\u8868\u5927\u5c0f\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidSpaceBetweenItemsValue", "\u9879\u95f4\u8ddd\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidStartingPageValue", "\u8d77\u59cb\u9875\u7801\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_FailedToSave", "\u4fdd\u5b58\u6587\u6863\u5931\u8d25\u3002"},
    {"ERR_COM_MethodNotSupported", "\u65b9\u6cd5\u4e0d\u53d7\u652f\u6301\u3002"},
    {"ERR_COM_InvalidExportTextColumnWidth", "\u5bfc\u51fa\u6587\u672c\u5217\u5bbd\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidExportTextRowSeparator", "\u5bfc\u51fa\u6587\u672c\u884c\u5206\u9694\u7b26\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidExportTextColumnSeparator", "\u5bfc\u51fa\u6587\u672c\u5217\u5206\u9694\u7b26\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidExportTextDelimiter", "\u5bfc\u51fa\u6587\u672c\u5b9a\u754c\u7b26\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_NotActivateObject", "\u65e0\u6cd5\u6fc0\u6d3b\u5bf9\u8c61\u6216\u8005\u5bf9\u8c61\u4e0d\u662f OLE \u5bf9\u8c61\u3002"},
    {"ERR_COM_NotGetObjectsDispatch", "\u65e0\u6cd5\u83b7\u53d6\u5bf9\u8c61\u5206\u6d3e\uff01"},
    {"ERR_COM_InvalidExportTextCellFormatting", "\u5bfc\u51fa\u6587\u672c\u5355\u5143\u683c\u683c\u5f0f\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidPaperSize", "\u7eb8\u5f20\u5c3a\u5bf8\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidValueForValueAt", "\u8d4b\u4e88\u5c5e\u6027 ValueAt \u7684\u53d8\u4f53\u5fc5\u987b\u662f BSTR\u3002"},
    {"ERR_COM_GenericError", "\u6267\u884c\u65b9\u6cd5\u65f6\u53d1\u751f\u9519\u8bef\u3002"},
    {"ERR_COM_InvalidTreeExportType", "\u6811\u5bfc\u51fa\u7c7b\u578b\u65e0\u6548"},
    {"ERR_COM_PivotTableError", "\u5728\u900f\u89c6\u8868\u5e93\u4e2d\u53d1\u751f\u9519\u8bef\u3002"},
    {"ERR_COM_RtfError", "\u5728 rtf \u5e93\u4e2d\u53d1\u751f\u9519\u8bef\u3002"},
    {"ERR_COM_SpsswinError", "\u5728 spsswin \u5e93\u4e2d\u53d1\u751f\u9519\u8bef\u3002"},
    {"ERR_COM_TreeviewError", "\u5728 treeview \u5e93\u4e2d\u53d1\u751f\u9519\u8bef\u3002"},
    {"ERR_COM_VischartError", "\u5728 vischart \u5e93\u4e2d\u53d1\u751f\u9519\u8bef\u3002"},
    {"ERR_COM_InvalidReturnValue", "\u8fd4\u56de\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_SpssScriptContextError", "\u5728 SpssScriptContext \u4e2d\u53d1\u751f\u9519\u8bef\u3002"},
    {"ERR_COM_NotDeactivateObject", "\u65e0\u6cd5\u53d6\u6d88\u6fc0\u6d3b\u5bf9\u8c61\u6216\u8005\u5bf9\u8c61\u4e0d\u662f OLE \u5bf9\u8c61\u3002"},
    {"ERR_COM_UnableToActivateTextItem", "\u65e0\u6cd5\u6fc0\u6d3b\u6587\u672c\u5bf9\u8c61\u3002"},
    {"ERR_COM_UnableToActivateChartItem", "\u65e0\u6cd5\u6fc0\u6d3b\u56fe\u8868\u5bf9\u8c61\u3002"},
    {"ERR_COM_Invalid_Margin_Value", "\u8fb9\u8ddd\u503c\u65e0\u6548\uff01\n\u53ef\u6253\u5370\u533a\u57df\u8fc7\u5c0f\u3002"},
    {"ERR_COM_Invalid_Width_Value", "\u9879\u5bbd\u5ea6\u8f93\u5165\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_Invalid_Height_Value", "\u9879\u9ad8\u5ea6\u8f93\u5165\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_Invalid_Level_Value", "\u9879\u7ea7\u522b\u8f93\u5165\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidLowerMargin", "\u7eb8\u5f20\u6253\u5370\u9009\u9879\u7684\u4e0b\u8fb9\u8ddd\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidPaperSource", "\u7eb8\u5f20\u6765\u6e90\u503c\u65e0\u6548\u3002"},
    {"ERR_COM_BadParameter", "\u5411\u51fd\u6570\u4f20\u9012\u4e86\u9519\u8bef\u7684\u53c2\u6570\u3002"},
    {"ERR_COM_PowerPointNotInstalled", "\u8981\u5bfc\u51fa\u4e3a PowerPoint (PPT) \u683c\u5f0f\uff0c\u5fc5\u987b\u5b89\u88c5 PowerPoint\u3002"},
    {"ERR_COM_NoPassword", "\u6587\u4ef6\u9700\u8981\u5bc6\u7801\u3002"},
    {"ERR_COM_WrongPassword", "\u5bc6\u7801\u65e0\u6548\u3002"},
    {"ERR_COM_InvalidPassword", "\u5bc6\u7801\u957f\u5ea6\u5fc5\u987b\u81f3\u5c11\u4e3a\u4e00\u4e2a\u5b57\u7b26\u3002"}

   };


  }//end of class
