/*
 * Supplies the Polish text for the error and option-checking messages of the COM scripting layer,
 * as a java.util.ListResourceBundle. ResourceBundle.getBundle, given the base name from
 * getDefaultResourceBundleName and a Polish locale, finds this class by its "_pl" suffix, creates
 * it through its implicit public no-argument constructor, and on the first lookup calls
 * getContents to build its key-to-message map. Callers then fetch a message by key with getString.
 * Keys missing here are looked up in the parent bundles that getBundle chains from less specific
 * locales.
 */
package com.qualara.java_client.core.script.COM.res;

import java.util.ListResourceBundle;

/**
 * Keys are exact, case-sensitive strings shared with the other language bundles of the same base
 * name, so a caller must use them exactly as spelled here, for example ERR_COM_NullDataDocuemnt.
 * The values are plain text with no MessageFormat placeholders. ERR_COM_Invalid_Margin_Value holds
 * an embedded newline, so it shows as two lines wherever the text is displayed as it is.
 */
public class COMResBundle_pl extends ListResourceBundle
{
  /*
   * Polish key/message pairs for the COM scripting errors.
   */
  static Object[][] contents =
  {
    {"IDS_OAE_BAD_MEASUREMENTSYSTEM", "Nieprawidłowa wartość systemu pomiarowego."},
    {"IDS_OAE_BAD_OUTPUT_BEEP", "Nieprawidłowa wartość sygnału dźwiękowego wyniku."},
    {"IDS_OAE_BAD_OUTPUT_SOUND_FILENAME", "Określony plik dźwiękowy nie istnieje."},
    {"IDS_OAE_BAD_OUTLINE_FONT", "Nie można znaleźć określonego fontu zarysu."},
    {"IDS_OAE_BAD_CHART_ASPECT_RATIO", "Nieprawidłowe proporcje wykresu"},
    {"IDS_OAE_BAD_CHART_EXPORT_FORMAT", "Nieprawidłowy format eksportu wykresu"},
    {"IDS_OAE_BAD_COPY_SPECIAL_FORMAT", "Nieprawidłowa kopia, format specjalny"},
    {"IDS_OAE_BAD_DEF_ITEM_JUSTIFICATION", "Nieprawidłowa domyślna wartość wyrównania obiektu"},
    {"IDS_OAE_BAD_ITEM_JUSTIFICATION", "Nieprawidłowa wartość wyrównania obiektu"},
    {"IDS_OAE_VALUE_TRUE_FALSE", "Wprowadzona wartość musi zostać określona jako Prawda lub Fałsz."},
    {"IDS_AUTO_UNKNOWN_ERROR", "Nieznany błąd wewnętrzny"},
    {"IDS_AUTO_INVALID_MENUPATH", "Określone menu nie istnieje"},
    {"ERR_COM_UIAgentUnpluged", "Interfejs użytkownika nie jest dostępny"},
    {"ERR_COM_OptionGetFailed", "Nie można uzyskać dostępu do opcji z powodu błędu składowania."},
    {"ERR_COM_OptionSetFailed", "Nie można zapisać opcji z powodu błędu składowania."},
    {"ERR_COM_ToolBarStateSetFailed", "Nie można zapisać widoczności paska narzędzi z powodu błędu składowania."},
    {"ERR_COM_IndexOutOfBound", "Indeks przekroczył dopuszczalną wartość."},
    {"ERR_COM_NullDataDocuemnt", "Zerowe dane zerowe dokumentu dla podanego indeksu."},
    {"ERR_COM_NullVariable", "Zerowa zmienna dla podanego indeksu."},
    {"ERR_COM_InvalidDirectoryPath", "Określona ścieżka katalogu jest nieprawidłowa."},
    {"ERR_COM_InvalidHeightValue", "Nieprawidłowa wprowadzona wartość wysokości okna."},
    {"ERR_COM_InvalidWidthValue", "Nieprawidłowa wprowadzona wartość szerokości okna."},
    {"ERR_COM_InvalidTopValue", "Nieprawidłowa wprowadzona wartość górnej krawędzi okna."},
    {"ERR_COM_InvalidLeftValue", "Nieprawidłowa wprowadzona wartość lewej krawędzi okna."},
    {"ERR_COM_DocumentOpeningFailed", "Otwarcie dokumentu nie powiodło się."},
    {"ERR_COM_UnableToInvokeDialog", "Nie można wywołać określonego okna dialogowego."},
    {"ERR_COM_InvalidVariableName", "Niepoprawna nazwa zmiennej."},
    {"ERR_COM_InvalidRowNumber", "Nieprawidłowy numer rzędu."},
    {"ERR_COM_RTFConversionError", "Błąd konwersji pliku RTF."},
    {"ERR_COM_UnableToActivateTableItem", "Nie można aktywować obiektu tabeli."},
    {"ERR_COM_InvalidObject", "Nieprawidłowa wartość wyrównania obiektu!"},
    {"ERR_COM_InvalidOrientation", "Niepoprawna wartość orientacji papieru."},
    {"ERR_COM_InvalidWindowState", "Nieprawidłowa wprowadzona wartość stanu okna."},
    {"ERR_COM_InvalidSplitterPositionValue", "Nieprawidłowa wartość podziału."},
    {"ERR_COM_ParseException", "Nieprawidłowa wartość opcji."},
    {"ERR_COM_InvalidChartSize", "Niepoprawna wartość wielkości wykresu."},
    {"ERR_COM_InvalidSpaceBetweenItemsValue", "Nieprawidłowa wartość odstępu między elementami."},
    {"ERR_COM_InvalidStartingPageValue", "Nieprawidłowa wartość numeru strony początkowej."},
    {"ERR_COM_FailedToSave", "Zapisanie dokumentu nie powiodło się."},
    {"ERR_COM_MethodNotSupported", "Metoda nie jest obsługiwana."},
    {"ERR_COM_InvalidExportTextColumnWidth", "Nieprawidłowa wartość szerokości kolumny eksportowanego tekstu."},
    {"ERR_COM_InvalidExportTextRowSeparator", "Nieprawidłowa wartość separatora rzędów eksportowanego tekstu."},
    {"ERR_COM_InvalidExportTextColumnSeparator", "Nieprawidłowa wartość separatora kolumn eksportowanego tekstu."},
    {"ERR_COM_InvalidExportTextDelimiter", "Nieprawidłowa wartość ogranicznika eksportowanego tekstu."},
    {"ERR_COM_NotActivateObject", "Nie można aktywować obiektu lub obiekt nie jest obiektem OLE."},
    {"ERR_COM_NotGetObjectsDispatch", "Nie można odebrać przesłanych obiektów!"},
    {"ERR_COM_InvalidExportTextCellFormatting", "Nieprawidłowa wartość formatowania komórek eksportowanego tekstu."},
    {"ERR_COM_InvalidPaperSize", "Niepoprawna wartość rozmiaru papieru."},
    {"ERR_COM_InvalidValueForValueAt", "Wariant przypisany do właściwości ValueAt musi mieć wartość BSTR."},
    {"ERR_COM_GenericError", "Podczas wykonywania metody wystąpił błąd."},
    {"ERR_COM_InvalidTreeExportType", "Nieprawidłowy typ eksportu drzewa"},
    {"ERR_COM_PivotTableError", "Wystąpił błąd w bibliotece pivot table."},
    {"ERR_COM_RtfError", "Wystąpił błąd w bibliotece plików rtf."},
    {"ERR_COM_SpsswinError", "Wystąpił błąd w bibliotece spsswin."},
    {"ERR_COM_TreeviewError", "Wystąpił błąd w bibliotece treeview."},
    {"ERR_COM_VischartError", "Wystąpił błąd w bibliotece vischart."},
    {"ERR_COM_InvalidReturnValue", "Nieprawidłowa wartość zwrotna."},
    {"ERR_COM_SpssScriptContextError", "Wystąpił błąd w elemencie SpssScriptContext."},
    {"ERR_COM_NotDeactivateObject", "Nie można dezaktywować obiektu lub obiekt nie jest obiektem OLE."},
    {"ERR_COM_UnableToActivateTextItem", "Nie można aktywować obiektu tekstowego."},
    {"ERR_COM_UnableToActivateChartItem", "Nie można aktywować obiektu wykresu."},
    {"ERR_COM_Invalid_Margin_Value", "Nieprawidłowa wartość marginesu! \nDrukowany obszar będzie zbyt mały."},
    {"ERR_COM_Invalid_Width_Value", "Nieprawidłowa wprowadzona wartość szerokości elementu."},
    {"ERR_COM_Invalid_Height_Value", "Nieprawidłowa wprowadzona wartość wysokości elementu."},
    {"ERR_COM_Invalid_Level_Value", "Nieprawidłowy poziom wartości wejściowej dla elementu."},
    {"ERR_COM_InvalidLowerMargin", "Nieprawidłowa wartość dolnego marginesu opcji drukowania."},
    {"ERR_COM_InvalidPaperSource", "Niepoprawna wartość dla źródła papieru."},
    {"ERR_COM_BadParameter", "Funkcji podano zły parametr."},
    {"ERR_COM_PowerPointNotInstalled", "Aby możliwy był eksport do formatu programu PowerPoint (PPT), program PowerPoint musi być zainstalowany."},
    {"ERR_COM_NoPassword", "Plik wymaga hasła."},
    {"ERR_COM_WrongPassword", "Niepoprawne hasło."},
    {"ERR_COM_InvalidPassword", "Hasło musi mieć przynajmniej jeden znak."}
  };
  
  
  /**
   * Returns the base name that ResourceBundle.getBundle expects, which is this class's fully
   * qualified name without the "_pl" locale suffix. It is static, so callers can get the name
   * before any bundle exists. For example, getBundle(getDefaultResourceBundleName(), new
   * Locale("pl")) builds the candidate name ending in COMResBundle_pl and loads this class.
   */
  public static String getDefaultResourceBundleName() {
    // The string must stay in step with the package and with the class-name prefix. If either is
    // renamed and this string is not, getBundle finds no class under the old name. When no
    // candidate bundle at all can be found, it throws MissingResourceException.
    return "com.qualara.java_client.core.script.COM.res.COMResBundle";
  }
  
  
  /**
   * Hands ListResourceBundle the shared static array itself, not a copy. The superclass reads it
   * into a HashMap once, on the first lookup. At that point a later pair with the same key
   * replaces an earlier one, and a null key or value throws NullPointerException. Any change made
   * to the array afterwards is not seen by a bundle that is already loaded.
   */
  @Override
  public Object[][] getContents() {
    return(contents);
  }
}
