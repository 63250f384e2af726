package com.qualara.java_client.core.script.base.options.export;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.uitools.util.IExportOptionConstants;

import java.util.prefs.Preferences;

/**
 * Backend for setting and retrieving options saved to user preferences for the main panel of Export Output dialog
 */
public class ExportOutputMainOption
{
  // preferences node containing all options for export output dialog
  static Preferences mExportOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("export_options");

  /**
   * Retrieve objects selected in main export output dialog
   * @return String representation of objects to be exported
   */
  public static String getObjectToExport()
  {
    // get preference node for main export output dialog
    Preferences prefsNode = mExportOptionsPrefs.node("main_dlg_export_options");

    // grab object selection value
    return prefsNode.get("var_list_display", IExportOptionConstants.EXPORT_OBJECTS_VALUES[0]);
  }

  /**
   * Store objects selected in main export output dialog
   * @param iObjectToExport one of the first three export object values
   * @throws IllegalArgumentException When iObjectToExport is null or not one of the first three export object values
   */
  public static void setObjectToExport(String iObjectToExport) throws IllegalArgumentException
  {
    // only the first three export object values are supported
    if (iObjectToExport == null || !(iObjectToExport.equals(IExportOptionConstants.EXPORT_OBJECTS_VALUES[0]) ||
      iObjectToExport.equals(IExportOptionConstants.EXPORT_OBJECTS_VALUES[1]) ||
      iObjectToExport.equals(IExportOptionConstants.EXPORT_OBJECTS_VALUES[2])))
    {
      // Only indexes 0 to 2 of EXPORT_OBJECTS_VALUES are accepted even if the array holds more
      // entries; null is rejected before equals is called.
      throw new IllegalArgumentException();
    }

    // get preference node for main export output dialog
    Preferences prefsNode = mExportOptionsPrefs.node("main_dlg_export_options");

    // store object selection value
    prefsNode.put("var_list_display", iObjectToExport);
  }

  /**
   * Retrieve document export type selected in main export output dialog
   * @return String representation of document export type
   */
  public static String getDocumentExportType()
  {
    // get preference node for main export output dialog
    Preferences prefsNode = mExportOptionsPrefs.node("main_dlg_export_options");

    // grab the document element export type value
    return prefsNode.get("doc_combo_element_key", IExportOptionConstants.DOC_COMBO_ELEMENT_VALUES[6]);
  }

  /**
   * Store document export type selected in main export output dialog
   * @param iExportType one of the supported document export type values
   * @throws IllegalArgumentException When iExportType is not a supported value or is null
   */
  public static void setDocumentExportType(String iExportType) throws IllegalArgumentException
  {
    // validate that the value is one of the supported values
    if (iExportType != null)
    {
      // Any entry of DOC_COMBO_ELEMENT_VALUES is accepted, unlike setObjectToExport, which allows
      // only the first three.
      boolean bValidValue = false;

      for (int i = 0; i < IExportOptionConstants.DOC_COMBO_ELEMENT_VALUES.length; i++)
      {
        if (iExportType.equals(IExportOptionConstants.DOC_COMBO_ELEMENT_VALUES[i]))
        {
          bValidValue = true;
          break;
        }
      }

      if (!bValidValue)
      {
        throw new IllegalArgumentException();
      }
    }
    else
    {
      // A null export type is rejected here so that nothing is stored for it under
      // doc_combo_element_key.
      throw new IllegalArgumentException();
    }
    
    // get preference node for main export output dialog
    Preferences prefsNode = mExportOptionsPrefs.node("main_dlg_export_options");

    // store the document element export type value
    prefsNode.put("doc_combo_element_key", iExportType);
  }

  /**
   * Retrieve file path to export document to
   * @return String representation of file path to document location
   */
  public static String getDocumentFilePath()
  {
    // get preference node for main export output dialog
    Preferences prefsNode = mExportOptionsPrefs.node("main_dlg_export_options");

    // grab document path value
    return prefsNode.get("doc_file_path", "");
  }

  /**
   * Store file path to export document to
   * @param iFilePath file path to document location
   */
  public static void setDocumentFilePath(String iFilePath) throws IllegalArgumentException
  {
    // This compares references, so an empty string built at run time is not caught by this check
    // and can still be stored.
    if (iFilePath == null || iFilePath == "")
    {
      throw new IllegalArgumentException();
    }

    // get preference node for main export output dialog
    Preferences prefsNode = mExportOptionsPrefs.node("main_dlg_export_options");

    // store document path value
    prefsNode.put("doc_file_path", iFilePath);
  }

  /**
   * Retrieve graph export type selected in main export output dialog
   * @return String representation of graph export type
   */
  public static String getGraphExportType()
  {
    // get preference node for main export output dialog
    Preferences prefsNode = mExportOptionsPrefs.node("main_dlg_export_options");

    // grab the graph element export type value
    return prefsNode.get("graph_combo_element_key", IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[3]);
  }

  /**
   * Store graph export type selected in main export output dialog
   * @param iGraphExportType one of the supported graph export type values
   * @throws IllegalArgumentException When iGraphExportType is not a supported value or is null
   */
  public static void setGraphExportType(String iGraphExportType) throws IllegalArgumentException
  {
    // validate that the value is one of the supported values
    if (iGraphExportType != null)
    {
      // Any entry of GRAPH_COMBO_ELEMENT_VALUES is accepted, while the getter defaults to index 3
      // when nothing is stored.
      boolean bValidValue = false;

      for (int i = 0; i < IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES.length; i++)
      {
        if (iGraphExportType.equals(IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[i]))
        {
          bValidValue = true;
          break;
        }
      }

      if (!bValidValue)
      {
        throw new IllegalArgumentException();
      }
    }
    else
    {
      throw new IllegalArgumentException();
    }
    
    // get preference node for main export output dialog
    Preferences prefsNode = mExportOptionsPrefs.node("main_dlg_export_options");

    // store the graph element export type value
    prefsNode.put("graph_combo_element_key", iGraphExportType);
  }

  /**
   * Retrieve file path to export graph to
   * @return String representation of file path to graphics location
   */
  public static String getGraphFilePath()
  {
    // get preference node for main export output dialog
    Preferences prefsNode = mExportOptionsPrefs.node("main_dlg_export_options");

    // grab graph path value
    return prefsNode.get("graph_file_path", "");
  }

  /**
   * Store file path to export graph document to
   * @param iGraphFilePath file path to graphic location
   */
  public static void setGraphFilePath(String iGraphFilePath) throws IllegalArgumentException
  {
    // As with setDocumentFilePath, empty strings are compared by reference here, not by content.
    if (iGraphFilePath == null || iGraphFilePath == "")
    {
      throw new IllegalArgumentException();
    }

    // get preference node for main export output dialog
    Preferences prefsNode = mExportOptionsPrefs.node("main_dlg_export_options");

    // store graph path value
    prefsNode.put("graph_file_path", iGraphFilePath);
  }
}
