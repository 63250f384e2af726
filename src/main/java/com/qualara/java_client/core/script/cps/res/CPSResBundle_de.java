/*
 * Supplies German text for the same error keys that the base CPSResBundle defines.
 * ResourceBundle.getBundle loads this class when the requested locale, or the default locale it
 * falls back to, has language de, and sets the base class as its parent. A key absent from the
 * table below is then resolved from the English table. The table is read once through getContents
 * and cached by ListResourceBundle.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

/**
 * The de resource bundle. Used automatically by via java.util.ResourceBundle
 *
 */
public class CPSResBundle_de extends ListResourceBundle {

    /**
     * Returns the family base name rather than this class's own name, because getBundle expects
     * the base name and appends the locale suffix itself; passing this string with Locale.GERMAN
     * yields an instance of this class.
     */
    public static String getDefaultResourceBundleName() {

        return "com.qualara.java_client.core.script.cps.res.CPSResBundle";
    }

    /**
     * A row only takes effect if its key matches, character for character, a key that callers ask
     * for; a key spelled differently from the base table leaves the English message in force for
     * the real key. Characters such as ü and ß are compiled into the class, so the source has to
     * be compiled with the encoding it was saved in.
     */
    static Object[][] contents = {
                { "ERR_NoError", "Kein Fehler." },
                { "ERR_CPS_UIAgentUnpluged", "UI ist nicht verfügbar." },
                { "ERR_CPS_IndexOutOfBounds", "Der Index liegt außerhalb des zulässigen Bereichs." },
                { "ERR_CPS_OperationNotSupported", "Dieser Vorgang wird vom aktuellen Objekt nicht unterstützt." },
                { "ERR_CPS_InvalidArgument", "Kein gültiger Argumentwert." },
                { "ERR_CPS_InvalidPassword", "Kennwort muss mindestens ein Zeichen lang sein." },
                { "ERR_CPS_NoPassword", "Für die Datei ist ein Kennwort erforderlich." },
                { "ERR_CPS_WrongPassword", "Ungültiges Kennwort." },
                { "ERR_CPS_NotAFile", "Keine Datei." },
                { "ERR_CPS_FileNotFound", "Datei nicht gefunden." },
                { "ERR_CPS_FileNotReadable", "Datei nicht lesbar. Eventuell fehlt Berechtigung." },
                { "ERR_CPS_InvalidDirectoryPath", "Die Pfadspezifikation ist ungültig." },
                { "ERR_CPS_InvalidDatasetName", "Der spezifizierte Name des Datasets enthält entweder nicht zulässige Zeichen oder ist leer." },
                { "ERR_CPS_NotAConfiguredServer", "Der spezifizierte Server stammt nicht aus der konfigurierten Liste." },
                { "ERR_CPS_Invalid_Menupath", "Menüpfad ist nicht vorhanden." },
                { "ERR_CPS_UnableToInvokeDialog", "Das angegebene Dialogfeld konnte nicht aufgerufen werden." },
                { "ERR_CPS_UnavailableHeaderItem", "Das spezifizierte Element der Kopfzeile ist im Baum nicht vorhanden." },
                { "ERR_CPS_ConnectionFailed", "Client/Server-Verbindung fehlgeschlagen." },
                { "ERR_CPS_UnableToSetXML", "Die XML kann nicht eingerichtet werden." },
                { "ERR_CPS_InvalidExportFormatException", "Ungültiges Exportformat festgelegt." },
                { "ERR_CPS_OptionSetFailed", "Aufgrund eines Speicherfehlers konnten die Optionen nicht gespeichert werden." },
                { "ERR_CPS_OptionGetFailed", "Aufgrund eines Speicherfehlers konnten die Optionen nicht eingelesen werden." },
                { "ERR_CPS_PivotTableError", "Fehler in der Pivot-Tabelle." },
                { "ERR_CPS_SpssClientError", "Fehler in SPSS Statistics-Client." },
                { "ERR_CPS_ViewerError", "Fehler in SPSS Statistics Viewer." },
                { "ERR_CPS_DocumentOpeningFailed", "Fehler beim Öffnen des Dokuments." },
                { "ERR_CPS_InvalidLevelValue", "Ungültiger Eingabewert für Niveau des Elements." },
                { "ERR_CPS_UnableCallRunSyntax", "RunSyntax API kann nicht verwendet werden, wenn ein Script durch den SCRIPT-Befehl aufgerufen wird." },
                { "ERR_CPS_PowerPointNotInstalled", "Um das Format PowerPoint (PPT) exportieren zu können, muss PowerPoint installiert sein." },
                { "ERR_CPS_Python3RequiresUnicodeMode", "Für Python 3 ist der Unicode-Modus erforderlich." }
                // END OF MATERIAL TO LOCALIZE
                };

    /**
     * Returns the shared static array; ListResourceBundle builds its lookup map from it on first
     * use and does not call this again for that instance.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
