/*
 * Supplies German translations of the script-automation error messages, keyed by the same
 * identifiers as the base bundle. ResourceBundle.getBundle substitutes them when the requested
 * locale, or as a fallback the default locale, has the German language. getBundle finds this class
 * by appending "_de" to the base name and links it to the base bundle as its parent. getString
 * first checks this table and only on a miss consults the parent. getContents hands the static
 * table to ListResourceBundle, which turns it into a map on first use.
 */
package com.qualara.java_client.core.script.COM.res;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class reflectively by name, so it needs a public no-argument constructor,
 * here the implicit one. The "_de" suffix of the class name, not any field, is what ties these
 * texts to German.
 */
public class COMResBundle_de extends ListResourceBundle
{
  /**
   * Keys must match the base table exactly, including case and underscores. A key that differs is
   * simply another entry, and German lookups of the base key fall back to the English text.
   * Escaped \" yields literal quotation marks, and \n a line break, so the margin message comes
   * back as two lines. Umlauts are written directly in the source, so the build must read the file
   * in the encoding it is saved in, or characters such as ü come out wrong.
   */
  static Object[][] contents =
  {
  /**
   * Constants
   */
     {"IDS_OAE_BAD_MEASUREMENTSYSTEM","Ungültiger Wert für das Maßeinheitensystem."},
     {"IDS_OAE_BAD_OUTPUT_BEEP","Ungültiger Wert für den Ausgabesignalton."},
     {"IDS_OAE_BAD_OUTPUT_SOUND_FILENAME","Die angegebene Audiodatei für den Ausgabeklang ist nicht vorhanden."},
     {"IDS_OAE_BAD_OUTLINE_FONT","Die angegebene Schriftart für die Gliederung wurde nicht gefunden."},
     {"IDS_OAE_BAD_CHART_ASPECT_RATIO","Ungültiges Seitenverhältnis für das Diagramm"},
     {"IDS_OAE_BAD_CHART_EXPORT_FORMAT","Ungültiges Exportformat für das Diagramm"},
     {"IDS_OAE_BAD_COPY_SPECIAL_FORMAT","Ungültiges Format für \"Kopieren spezial\""},
     {"IDS_OAE_BAD_DEF_ITEM_JUSTIFICATION","Ungültiger Standardwert für die Ausrichtung des Objekts"},
     {"IDS_OAE_BAD_ITEM_JUSTIFICATION","Ungültiger Wert für die Ausrichtung des Objektes"},
     {"IDS_OAE_VALUE_TRUE_FALSE","Der Eingabewert muss entweder \"True\" (wahr) oder \"False\" (falsch) sein."},
  
  
  /**
   * Other
   */
     {"IDS_AUTO_UNKNOWN_ERROR","Unbekannter interner Fehler"},
     {"IDS_AUTO_INVALID_MENUPATH","Menüpfad ist nicht vorhanden"},
  
      /**
      * Constants
      */
      {"ERR_COM_UIAgentUnpluged","UI ist nicht verfügbar"}, 
      {"ERR_COM_OptionGetFailed","Aufgrund eines Speicherfehlers konnten die Optionen nicht eingelesen werden."}, 
      {"ERR_COM_OptionSetFailed","Aufgrund eines Speicherfehlers konnten die Optionen nicht gespeichert werden."}, 
      {"ERR_COM_ToolBarStateSetFailed","Aufgrund eines Speicherfehlers bei der Symbolleiste konnte die Symbolleistensichtbarkeit nicht gespeichert werden."}, 
      {"ERR_COM_IndexOutOfBound","Der Index liegt außerhalb des zulässigen Bereichs."}, 
      {"ERR_COM_NullDataDocuemnt","Nulldatendokument an angegebenem Index."}, 
      {"ERR_COM_NullVariable","Nullvariable an angegebenem Index."}, 
      {"ERR_COM_InvalidDirectoryPath","Der angegebene Verzeichnispfad ist ungültig."}, 
      {"ERR_COM_InvalidHeightValue","Ungültiger Eingabewert für die Fensterhöhe."}, 
      {"ERR_COM_InvalidWidthValue","Ungültiger Eingabewert für die Fensterbreite."}, 
      {"ERR_COM_InvalidTopValue","Ungültiger Eingabewert für den oberen Fensterrand."}, 
      {"ERR_COM_InvalidLeftValue","Ungültiger Eingabewert für den linken Fensterrand."}, 
      {"ERR_COM_DocumentOpeningFailed","Fehler beim Öffnen des Dokuments."}, 
      {"ERR_COM_UnableToInvokeDialog","Das angegebene Dialogfeld konnte nicht aufgerufen werden."}, 
      {"ERR_COM_InvalidVariableName","Ungültiger Variablenname."}, 
      {"ERR_COM_InvalidRowNumber","Ungültige Zeilennummer."}, 
      {"ERR_COM_RTFConversionError","Fehler bei der RTF-Konvertierung."},
      {"ERR_COM_UnableToActivateTableItem","Das Tabellenobjekt kann nicht aktiviert werden."},
      {"ERR_COM_InvalidObject","Ungültiger Wert für Objektausrichtung!"},
      {"ERR_COM_InvalidOrientation","Ungültiger Wert für Papierausrichtung."},
      {"ERR_COM_InvalidWindowState","Ungültiger Eingabewert für den Fensterstatus."},
      {"ERR_COM_InvalidSplitterPositionValue","Ungültiger Wert für Position der Teiler."},
      {"ERR_COM_ParseException","Ungültiger Wert für Option."},
      {"ERR_COM_InvalidChartSize","Ungültiger Wert für Größe des Diagramms."},
      {"ERR_COM_InvalidSpaceBetweenItemsValue","Ungültiger Wert für Abstand zwischen Elementwerten."},
      {"ERR_COM_InvalidStartingPageValue","Ungültiger Wert für Seitenzahl auf erster Seite."},
      {"ERR_COM_FailedToSave","Fehler beim Speichern des Dokuments."},
      {"ERR_COM_MethodNotSupported","Methode wird nicht unterstützt."},
      {"ERR_COM_InvalidExportTextColumnWidth","Ungültiger Wert für Spaltenbreite für Exporttext."},
      {"ERR_COM_InvalidExportTextRowSeparator","Ungültiger Wert für Zeilentrennzeichen für Exporttext."},
      {"ERR_COM_InvalidExportTextColumnSeparator","Ungültiger Wert für Spaltentrennzeichen für Exporttext."},
      {"ERR_COM_InvalidExportTextDelimiter","Ungültiger Wert für Trennzeichen für Exporttext."},
      {"ERR_COM_NotActivateObject","Das Objekt kann nicht aktiviert werden oder das Objekt ist kein OLE-Objekt."},
      {"ERR_COM_NotGetObjectsDispatch","Auf \"Dispatch\" für Objekt kann nicht zugegriffen werden."},
      {"ERR_COM_InvalidExportTextCellFormatting","Ungültiger Wert für Zellenformatierung für Exporttext."},
      {"ERR_COM_InvalidPaperSize","Ungültiger Wert für Papiergröße."},
      {"ERR_COM_InvalidValueForValueAt","Die der Eigenschaft \"ValueAt\" zugewiesene Variante muss ein BSTR sein."},
      {"ERR_COM_GenericError","Fehler beim Ausführen der Methode."},
      {"ERR_COM_InvalidTreeExportType","Ungültiger Baumexporttyp"},
      { "ERR_COM_PivotTableError" ,"Fehler in der Pivot-Tabellenbibliothek." },
      { "ERR_COM_RtfError"        ,"Fehler in der rtf-Bibliothek."        },
      { "ERR_COM_SpsswinError"    ,"Fehler in der spsswin-Bibliothek."    },
      { "ERR_COM_TreeviewError"   ,"Fehler in der Baumansicht-Bibliothek."   },
      { "ERR_COM_VischartError"   ,"Fehler in der Vischart-Bibliothek."   },
      { "ERR_COM_InvalidReturnValue" ,"Ungültiger Wert für Eingabe."},
      { "ERR_COM_SpssScriptContextError" ,"Fehler in SpssScriptContext." },
      {"ERR_COM_NotDeactivateObject","Das Objekt kann nicht aktiviert werden oder das Objekt ist kein OLE-Objekt."},
      {"ERR_COM_UnableToActivateTextItem","Das Textobjekt kann nicht aktiviert werden."},
      {"ERR_COM_UnableToActivateChartItem","Das Diagrammobjekt kann nicht aktiviert werden."},
      {"ERR_COM_Invalid_Margin_Value","Ungültiger Wert für Rand.\nBedruckbare Fläche ist zu klein."},
      {"ERR_COM_Invalid_Width_Value","Ungültiger Eingabewert für Breite des Elements."},
      {"ERR_COM_Invalid_Height_Value","Ungültiger Eingabewert für Höhe des Elements."},
      {"ERR_COM_Invalid_Level_Value","Ungültiger Eingabewert für Niveau des Elements."},
      {"ERR_COM_InvalidLowerMargin","Wert für unteren Rand ungültig für Druckoption des Papiers."},
      {"ERR_COM_InvalidPaperSource","Ungültiger Wert für Papierquelle."},
      {"ERR_COM_BadParameter","Der Funktion wurden ungültige Parameter übergeben."},
      {"ERR_COM_PowerPointNotInstalled","Um das Format PowerPoint (PPT) exportieren zu können, muss PowerPoint installiert sein."},
      {"ERR_COM_NoPassword","Für die Datei ist ein Kennwort erforderlich."},
      {"ERR_COM_WrongPassword","Ungültiges Kennwort."},
      {"ERR_COM_InvalidPassword","Kennwort muss mindestens ein Zeichen lang sein."}
  };
  
  /**
   * Returns the base name, not this class's own name. Passing it to getBundle with Locale.GERMAN
   * selects this class with the English bundle as parent. Passing the _de class name instead would
   * make "_de" part of the base name. getBundle would then still load this class as that name's
   * root bundle, but with no English parent, so keys missing here would throw
   * MissingResourceException.
   */
  public static String getDefaultResourceBundleName()
  {
    return "com.qualara.java_client.core.script.COM.res.COMResBundle";
  }
  /**
   * The same contract as the base bundle applies: ListResourceBundle reads the returned static
   * array once and caches it as a map. A key found here shadows the parent's entry, so
   * "ERR_COM_FailedToSave" returns "Fehler beim Speichern des Dokuments." rather than "Failed to
   * save document." under a German locale.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
