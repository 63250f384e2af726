/*
 * Supplies the zh_TW message texts as a ListResourceBundle, pairing each string key with a
 * Unicode-escaped message. The Java ResourceBundle lookup finds this class by appending the locale
 * suffix to the base name that getDefaultResourceBundleName returns. It then calls getContents to
 * build its key-to-value table from the static contents array. Keys not found here are resolved
 * through the parent bundle chain, falling back toward the base bundle. Every instance shares the
 * one static array.
 */
package com.qualara.java_client.core.script.COM.res;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle, only getContents has to be written here. handleGetObject
 * and getKeys come from the superclass, which turns the array into a map on the first lookup.
 */
public class COMResBundle_zh_TW extends ListResourceBundle {

  /**
   * Returns the base bundle name, which is this class's fully qualified name without the _zh_TW
   * suffix. Passing it to ResourceBundle.getBundle with a zh_TW locale resolves to this class.
   * Other locales resolve to sibling classes with their own suffix, or to the unsuffixed base
   * class. The method is static, so it can be called without creating or loading a bundle.
   */
  public static String getDefaultResourceBundleName() {
    return "com.qualara.java_client.core.script.COM.res.COMResBundle";
  }

  /**
   * Each row is a two-element pair: index 0 is the lookup key and index 1 is the message object
   * returned for it. ListResourceBundle throws NullPointerException while building its table if
   * either element of any row is null. If a key appears twice, the later row wins, because rows
   * are put into the map in order. Keys are matched exactly and case-sensitively, so renaming one
   * here breaks callers that still use the old key. For such a key, getString throws
   * MissingResourceException unless a parent bundle supplies it. Messages are written as
   * backslash-u escapes, which the compiler turns into characters, so the source stays ASCII
   * whatever file encoding the build uses. ASCII words inside a message, such as True, RTF, OLE,
   * BSTR or PowerPoint, stay literal.
   */
  static Object[][] contents = {
      {"IDS_OAE_BAD_MEASUREMENTSYSTEM", "\u6e2c\u91cf\u7cfb\u7d71\u503c\u7121\u6548\u3002"},
      {"IDS_OAE_BAD_OUTPUT_BEEP", "\u8f38\u51fa\u55f6\u8072\u503c\u7121\u6548\u3002"},
      {"IDS_OAE_BAD_OUTPUT_SOUND_FILENAME",
          "\u6307\u5b9a\u7684\u8f38\u51fa\u97f3\u6548\u6a94\u4e0d\u5b58\u5728\u3002"},
      {"IDS_OAE_BAD_OUTLINE_FONT", "\u627e\u4e0d\u5230\u6307\u5b9a\u7684\u63cf\u908a\u5b57\u3002"},
      {"IDS_OAE_BAD_CHART_ASPECT_RATIO", "\u5716\u8868\u9577\u5bec\u6bd4\u7121\u6548"},
      {"IDS_OAE_BAD_CHART_EXPORT_FORMAT", "\u5716\u8868\u532f\u51fa\u683c\u5f0f\u7121\u6548"},
      {"IDS_OAE_BAD_COPY_SPECIAL_FORMAT", "\u526f\u672c\u7279\u6b8a\u683c\u5f0f\u7121\u6548"},
      {"IDS_OAE_BAD_DEF_ITEM_JUSTIFICATION",
          "\u9810\u8a2d\u7269\u4ef6\u5c0d\u9f4a\u503c\u7121\u6548"},
      {"IDS_OAE_BAD_ITEM_JUSTIFICATION", "\u7269\u4ef6\u5c0d\u9f4a\u503c\u7121\u6548"},
      {"IDS_OAE_VALUE_TRUE_FALSE",
          "\u8f38\u5165\u503c\u5fc5\u9808\u70ba True \u6216 False\u3002"},
      {"IDS_AUTO_UNKNOWN_ERROR", "\u4e0d\u660e\u5167\u90e8\u932f\u8aa4"},
      {"IDS_AUTO_INVALID_MENUPATH", "\u529f\u80fd\u8868\u8def\u5f91\u4e0d\u5b58\u5728\u3002"},
      {"ERR_COM_UIAgentUnpluged", "UI \u7121\u6cd5\u4f7f\u7528"},
      {"ERR_COM_OptionGetFailed",
          "\u56e0\u9078\u9805\u5132\u5b58\u5eab\u6545\u969c\u800c\u7121\u6cd5\u64f7\u53d6\u9078\u9805\u3002"},
      {"ERR_COM_OptionSetFailed",
          "\u56e0\u9078\u9805\u5132\u5b58\u5eab\u6545\u969c\u800c\u7121\u6cd5\u5132\u5b58\u9078\u9805\u3002"},
      {"ERR_COM_ToolBarStateSetFailed",
          "\u56e0\u5de5\u5177\u5217\u5132\u5b58\u5eab\u6545\u969c\u800c\u7121\u6cd5\u5132\u5b58\u5de5\u5177\u5217\u53ef\u898b\u5ea6\u3002"},
      {"ERR_COM_IndexOutOfBound", "\u7d22\u5f15\u8d85\u51fa\u7bc4\u570d\u3002"},
      {"ERR_COM_NullDataDocuemnt",
          "\u5728\u7d66\u5b9a\u7684\u7d22\u5f15\u8655\u662f Null \u8cc7\u6599\u6587\u4ef6\u3002"},
      {"ERR_COM_NullVariable",
          "\u5728\u7d66\u5b9a\u7684\u7d22\u5f15\u8655\u662f Null \u8b8a\u6578\u3002"},
      {"ERR_COM_InvalidDirectoryPath",
          "\u6307\u5b9a\u7684\u76ee\u9304\u8def\u5f91\u7121\u6548\u3002"},
      {"ERR_COM_InvalidHeightValue",
          "\u8996\u7a97\u9ad8\u5ea6\u8f38\u5165\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidWidthValue",
          "\u8996\u7a97\u5bec\u5ea6\u8f38\u5165\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidTopValue", "\u8996\u7a97\u9802\u7aef\u8f38\u5165\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidLeftValue",
          "\u8996\u7a97\u5de6\u5074\u8f38\u5165\u503c\u7121\u6548\u3002"},
      {"ERR_COM_DocumentOpeningFailed", "\u7121\u6cd5\u958b\u555f\u6587\u4ef6\u3002"},
      {"ERR_COM_UnableToInvokeDialog",
          "\u7121\u6cd5\u547c\u53eb\u6307\u5b9a\u7684\u5c0d\u8a71\u6846\u3002"},
      {"ERR_COM_InvalidVariableName",
          "\u8b8a\u6578\u540d\u7a31\u7121\u6548\u3002"},
      {"ERR_COM_InvalidRowNumber", "\u5217\u865f\u7121\u6548\u3002"},
      {"ERR_COM_RTFConversionError", "RTF \u8f49\u63db\u932f\u8aa4\u3002"},
      {"ERR_COM_UnableToActivateTableItem",
          "\u7121\u6cd5\u555f\u7528\u8868\u683c\u7269\u4ef6\u3002"},
      {"ERR_COM_InvalidObject", "\u7269\u4ef6\u5c0d\u9f4a\u503c\u7121\u6548\uff01"},
      {"ERR_COM_InvalidOrientation",
          "\u7d19\u5f35\u65b9\u5411\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidWindowState",
          "\u8996\u7a97\u72c0\u614b\u8f38\u5165\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidSplitterPositionValue",
          "\u5206\u5272\u5668\u4f4d\u7f6e\u503c\u7121\u6548\u3002"},
      {"ERR_COM_ParseException", "\u9078\u9805\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidChartSize", "\u5716\u8868\u5927\u5c0f\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidSpaceBetweenItemsValue",
          "\u9805\u76ee\u503c\u4e4b\u9593\u7684\u7a7a\u683c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidStartingPageValue",
          "\u8d77\u59cb\u9801\u78bc\u503c\u7121\u6548\u3002"},
      {"ERR_COM_FailedToSave", "\u7121\u6cd5\u5132\u5b58\u6587\u4ef6\u3002"},
      {"ERR_COM_MethodNotSupported", "\u4e0d\u652f\u63f4\u6b64\u65b9\u6cd5\u3002"},
      {"ERR_COM_InvalidExportTextColumnWidth",
          "\u532f\u51fa\u6587\u5b57\u6b04\u5bec\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidExportTextRowSeparator",
          "\u532f\u51fa\u6587\u5b57\u5217\u5206\u9694\u5b57\u5143\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidExportTextColumnSeparator",
          "\u532f\u51fa\u6587\u5b57\u6b04\u5206\u9694\u5b57\u5143\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidExportTextDelimiter",
          "\u532f\u51fa\u6587\u5b57\u5b9a\u754c\u5b57\u5143\u503c\u7121\u6548\u3002"},
      {"ERR_COM_NotActivateObject",
          "\u7121\u6cd5\u555f\u7528\u7269\u4ef6\uff0c\u6216\u7269\u4ef6\u4e0d\u662f OLE \u7269\u4ef6\u3002"},
      {"ERR_COM_NotGetObjectsDispatch",
          "\u7121\u6cd5\u53d6\u5f97\u7269\u4ef6\u5206\u6d3e\uff01"},
      {"ERR_COM_InvalidExportTextCellFormatting",
          "\u532f\u51fa\u6587\u5b57\u8cc7\u6599\u683c\u683c\u5f0f\u5316\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidPaperSize", "\u7d19\u5f35\u5927\u5c0f\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidValueForValueAt",
          "\u6307\u6d3e\u7d66\u5167\u5bb9 ValueAt \u7684\u8b8a\u5f0f\u5fc5\u9808\u662f BSTR\u3002"},
      {"ERR_COM_GenericError", "\u57f7\u884c\u65b9\u6cd5\u6642\u767c\u751f\u932f\u8aa4\u3002"},
      {"ERR_COM_InvalidTreeExportType",
          "\u6a39\u72c0\u7d50\u69cb\u532f\u51fa\u985e\u578b\u7121\u6548\u3002"},
      {"ERR_COM_PivotTableError",
          "\u6a1e\u7d10\u8868\u6a94\u6848\u5eab\u4e2d\u767c\u751f\u932f\u8aa4\u3002"},
      {"ERR_COM_RtfError", "RTF \u6863\u6848\u5eab\u4e2d\u767c\u751f\u932f\u8aa4\u3002"},
      {"ERR_COM_SpsswinError",
          "Spsswin \u6a94\u6848\u5eab\u4e2d\u767c\u751f\u932f\u8aa4\u3002"},
      {"ERR_COM_TreeviewError",
          "Treeview \u6a94\u6848\u5eab\u4e2d\u767c\u751f\u932f\u8aa4\u3002"},
      {"ERR_COM_VischartError",
          "Vischart \u6a94\u6848\u5eab\u4e2d\u767c\u751f\u932f\u8aa4\u3002"},
      {"ERR_COM_InvalidReturnValue", "\u56de\u8986\u503c\u7121\u6548\u3002"},
      {"ERR_COM_SpssScriptContextError",
          "SpssScriptContext \u4e2d\u767c\u751f\u932f\u8aa4\u3002"},
      {"ERR_COM_NotDeactivateObject",
          "\u7121\u6cd5\u505c\u7528\u7269\u4ef6\uff0c\u6216\u7269\u4ef6\u4e0d\u662f OLE \u7269\u4ef6\u3002"},
      {"ERR_COM_UnableToActivateTextItem",
          "\u7121\u6cd5\u555f\u7528\u6587\u5b57\u7269\u4ef6\u3002"},
      {"ERR_COM_UnableToActivateChartItem",
          "\u7121\u6cd5\u555f\u7528\u5716\u8868\u7269\u4ef6\u3002"},
      {"ERR_COM_Invalid_Margin_Value",
          "\u908a\u8ddd\u503c\u7121\u6548\uff01\u53ef\u5217\u5370\u5340\u57df\u5c07\u6703\u592a\u5c0f\u3002"},
      {"ERR_COM_Invalid_Width_Value",
          "\u9805\u76ee\u7684\u5bec\u5ea6\u8f38\u5165\u503c\u7121\u6548\u3002"},
      {"ERR_COM_Invalid_Height_Value",
          "\u9805\u76ee\u7684\u9ad8\u5ea6\u8f38\u5165\u503c\u7121\u6548\u3002"},
      {"ERR_COM_Invalid_Level_Value",
          "\u9805\u76ee\u7684\u5c64\u6b21\u8f38\u5165\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidLowerMargin",
          "\u7d19\u5f35\u5217\u5370\u9078\u9805\u7684\u4e0b\u908a\u8ddd\u503c\u7121\u6548\u3002"},
      {"ERR_COM_InvalidPaperSource", "\u7d19\u5f35\u4f86\u6e90\u503c\u7121\u6548\u3002"},
      {"ERR_COM_BadParameter",
          "\u5411\u51fd\u6578\u50b3\u905e\u4e86\u4e0d\u6b63\u78ba\u7684\u53c3\u6578\u3002"},
      {"ERR_COM_PowerPointNotInstalled",
          "\u70ba\u4e86\u532f\u51fa\u70ba PowerPoint (PPT) \u683c\u5f0f\uff0c\u5fc5\u9808\u5b89\u88dd PowerPoint\u3002"},
      {"ERR_COM_NoPassword",
          "\u6a94\u6848\u9700\u8981\u5bc6\u78bc\u3002"},
      {"ERR_COM_WrongPassword",
          "\u5bc6\u78bc\u7121\u6548\u3002"},
      {"ERR_COM_InvalidPassword",
          "\u5bc6\u78bc\u5fc5\u9808\u81f3\u5c11\u70ba 1 \u500b\u5b57\u5143\u3002"},
  };

  @Override
  public Object[][] getContents() {
    // Hands back the shared static array itself, not a copy. ListResourceBundle reads it once per
    // bundle instance, when that instance first needs its lookup table, and keeps the resulting
    // map. Changes made to the array after that point are therefore not seen by a bundle that has
    // already loaded. Since getBundle normally caches bundle instances, most callers see the table
    // as it stood at first use.
    return contents;
  }
}
