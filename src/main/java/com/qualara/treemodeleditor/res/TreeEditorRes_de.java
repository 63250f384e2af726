/*
 * Supplies the German user-interface text for the tree model editor as a ListResourceBundle, so
 * ResourceBundle.getBundle can select it for a German locale. Each row pairs a key with a value,
 * and the key's suffix sets the value's kind. Plain keys hold labels or titles, _TOOLTIP holds
 * hover text, _SPEECH holds text for screen readers, _KEY holds an Integer mnemonic code, and
 * _IMAGE or _LARGEIMAGE hold classpath icon paths built from IMAGES_DIR. The static contents array
 * is the single store, and getContents hands it to ListResourceBundle, which builds its key lookup
 * from it on first use.
 */
package com.qualara.treemodeleditor.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * A ListResourceBundle for German strings to be used by the tree model editor.
 * 
 */
public class TreeEditorRes_de extends ListResourceBundle
{

    /**
     * Path prefix for the icon entries, relative to the classpath root. It ends in a slash so that
     * IMAGES_DIR + "treemap.gif" becomes "com/qualara/treemodeleditor/images/treemap.gif". It is
     * public and static, so other classes can build icon paths the same way without loading this
     * bundle.
     */
    public static final String IMAGES_DIR = "com/qualara/treemodeleditor/images/";

    /**
     * Rows are two-element {key, value} arrays that ListResourceBundle loads into a hash map, so
     * row order does not affect lookups. When a key appears twice, as TextPaletteSize and
     * TextPaletteStyle do, the later row wins; here both copies hold the same text. The _KEY
     * values are Integers holding KeyEvent virtual-key codes, which for letters and digits equal
     * the uppercase ASCII code, so VK_D is 68 and VK_2 is 50. Callers must read them with
     * getObject, because getString casts to String and throws ClassCastException.
     * MemoryWarningMessage is a MessageFormat pattern whose {0} takes the scale, so 50 yields "...
     * auf 50 % skaliert."
     */
    static final Object[][] contents = {
            // LOCALIZE THE TRANSLATED STRINGS
            // 1. menu items - File, View, Rules, Options, and Zoom menus
            { "File_Menu", "Datei" }, 
            {	"File_Menu_TOOLTIP", "Menü \"Datei\"" },
            {	"File_Menu_KEY", new Integer(KeyEvent.VK_D) },
            {	"View_Menu", "Ansicht" },
            {	"View_Menu_TOOLTIP", "Menü \"Ansicht\"" },
            {	"View_Menu_KEY", new Integer(KeyEvent.VK_A) },
            {	"Options_Menu", "Optionen" },
            {	"Options_Menu_TOOLTIP", "Menü \"Optionen\"" },
            {	"Options_Menu_KEY", new Integer(KeyEvent.VK_O) },
            {	"Help_Menu", "Hilfe" },
            {	"Help_Menu_TOOLTIP", "Öffnet die Hilfe zum Programm" },
            {	"Help_Menu_KEY", new Integer(KeyEvent.VK_H) },
            {	"Zoom_Menu_Item", "Skala..." },
            {	"Zoom_Menu_Item_TOOLTIP", "Legt den Baumskalierungsfaktor fest" },
            {	"Zoom_Menu_Item_KEY", new Integer(KeyEvent.VK_S) },
            { "Node_Contents_Menu", "Knoteninhalt" },
            {	"Node_Contents_Menu_TOOLTIP", "Legt den Baumknoteninhalt fest" },
            {	"Node_Contents_Menu_KEY", new Integer(KeyEvent.VK_N) },
            {	"Orientation_Menu", "Ausrichtung" },
            {	"Orientation_Menu_TOOLTIP", "Legt die Baumausrichtung fest" },
            {	"Orientation_Menu_KEY", new Integer(KeyEvent.VK_I) },
            { "Rules_Menu", "Regeln" },
            {	"Rules_Menu_TOOLTIP", "Menü \"Regeln\"" },
            {	"Rules_Menu_KEY", new Integer(KeyEvent.VK_R) },
            { "Export_Pmml_Menu_Item", "PMML exportieren..." },
            { "Export_Pmml_Menu_Item_TOOLTIP", "Exportiert das Baummodell im PMML-Format" },
            { "Export_Pmml_Menu_Item_KEY", new Integer(KeyEvent.VK_E) },
            { "Exit_Menu_Item", "Schließen" },
            { "Exit_Menu_Item_TOOLTIP", "Schließt den Editor" },
            { "Exit_Menu_Item_KEY", new Integer(KeyEvent.VK_C) },
            { "Toolbar_Menu_Item", "Symbolleiste" },
            { "Toolbar_Menu_Item_TOOLTIP", "Blendet die Symbolleiste ein" },
            { "Toolbar_Menu_Item_KEY", new Integer(KeyEvent.VK_Y) },
            { "Status_Bar_Menu_Item", "Statusleiste" },
            { "Status_Bar_Menu_Item_TOOLTIP", "Blendet die Statusleiste ein" },
            { "Status_Bar_Menu_Item_KEY", new Integer(KeyEvent.VK_S) },
            { "TreeMap_Menu_Item", "Baumstruktur" },
            { "TreeMap_Menu_Item_TOOLTIP", "Öffnet/schließt das Fenster \"Baumstruktur\"" },
            { "TreeMap_Menu_Item_KEY", new Integer(KeyEvent.VK_B) },
            { "TreeMap_Menu_Item_IMAGE", IMAGES_DIR+"treemap.gif" },
            { "TreeMap_Menu_Item_LARGEIMAGE", IMAGES_DIR+"treemap32.gif" },
            { "SummWin_Menu_Item", "Übersicht" },
            { "SummWin_Menu_Item_TOOLTIP", "Öffnet/schließt das Fenster \"Zusammenfassung\"" },
            { "SummWin_Menu_Item_KEY", new Integer(KeyEvent.VK_B) },
            { "SummWin_Menu_Item_IMAGE", IMAGES_DIR+"sumwin.gif" },
            { "SummWin_Menu_Item_LARGEIMAGE", IMAGES_DIR+"sumwin32.gif" },
            { "PropWin_Menu_Item", "Eigenschaften" },
            { "PropWin_Menu_Item_TOOLTIP", "Öffnet/schließt das Fenster \"Eigenschaften\""},
            { "PropWin_Menu_Item_KEY", new Integer(KeyEvent.VK_E) },
            { "PropWin_Menu_Item_IMAGE", IMAGES_DIR+"propwin.gif" },
            { "PropWin_Menu_Item_LARGEIMAGE", IMAGES_DIR+"propwin32.gif" },
            { "LargeIcon_Menu_Item", "Große Symbole" },
            { "LargeIcon_Menu_Item_TOOLTIP", "Legt die Größe der Symbole in der Symbolleiste fest" },
            { "LargeIcon_Menu_Item_KEY", new Integer(KeyEvent.VK_R) },
            { "Accessible_Menu_Item", "Eingabehilfen" },
            { "Accessible_Menu_Item_TOOLTIP", "Öffnet das Fenster \"Eingabehilfen\"" },
            { "Accessible_Menu_Item_KEY", new Integer(KeyEvent.VK_I) },
            {	"Fit_Window_Menu_Item", "An Fenster anpassen" },
            {	"Fit_Window_Menu_Item_TOOLTIP",	"Passt die Darstellung des Baums an die aktuellen Abmessungen des Fensters an" },
            {	"Fit_Window_Menu_Item_KEY", new Integer(KeyEvent.VK_A) },
            {	"Percent_25_Menu_Item", "25 %" }, 
            {	"Percent_25_Menu_Item_TOOLTIP",	"Skaliert den Baum auf 25 % der normalen Größe" },
            {	"Percent_25_Menu_Item_KEY", new Integer(KeyEvent.VK_2) },
            {	"Percent_50_Menu_Item", "50 %" },
            {	"Percent_50_Menu_Item_TOOLTIP",	"Skaliert den Baum auf 50 % der normalen Größe" },
            {	"Percent_50_Menu_Item_KEY", new Integer(KeyEvent.VK_5) },
            {	"Percent_100_Menu_Item", "100 %" },
            {	"Percent_100_Menu_Item_TOOLTIP", "Skaliert den Baum auf 100 % der normalen Größe" },
            {	"Percent_100_Menu_Item_KEY", new Integer(KeyEvent.VK_1) },
            {	"Percent_150_Menu_Item", "150 %" },
            {	"Percent_150_Menu_Item_TOOLTIP", "Skaliert den Baum auf 150 % der normalen Größe" },
            {	"Percent_200_Menu_Item", "200 %" },
            {	"Percent_200_Menu_Item_TOOLTIP", "Skaliert den Baum auf 200 % der normalen Größe" },
            {	"Percent_200_Menu_Item_KEY", new Integer(KeyEvent.VK_0) },
            {	"Custom_Zoom_Menu_Item", "Anpassen" },
            {	"Custom_Zoom_Menu_Item_TOOLTIP", "Skaliert den Baum auf eine benutzerdefinierte Größe" },
            {	"Custom_Zoom_Menu_Item_KEY", new Integer(KeyEvent.VK_P) },
            { "Table_Only_Menu_Item", "Tabelle" },
            { "Table_Only_Menu_Item_TOOLTIP", "Zeigt Tabellen in Baumknoten an" },
            { "Table_Only_Menu_Item_KEY", new Integer(KeyEvent.VK_T) },
            { "Table_Only_Menu_Item_IMAGE", IMAGES_DIR+"table.gif" },
            { "Table_Only_Menu_Item_LARGEIMAGE", IMAGES_DIR+"table32.gif" },
            { "Chart_Only_Menu_Item", "Diagramm" },
            { "Chart_Only_Menu_Item_TOOLTIP", "Zeigt Diagramme in Baumknoten an" },
            { "Chart_Only_Menu_Item_KEY", new Integer(KeyEvent.VK_B) },
            { "Chart_Only_Menu_Item_IMAGE", IMAGES_DIR+"chart.gif" },
            { "Chart_Only_Menu_Item_LARGEIMAGE", IMAGES_DIR+"chart32.gif" },
            { "Table_And_Chart_Menu_Item", "Tabelle und Diagramm" },
            { "Table_And_Chart_Menu_Item_TOOLTIP", "Zeigt Tabellen und Diagramme in Baumknoten an" },
            { "Table_And_Chart_Menu_Item_KEY", new Integer(KeyEvent.VK_A) },
            { "Table_And_Chart_Menu_Item_IMAGE", IMAGES_DIR+"tablechart.gif" },
            { "Table_And_Chart_Menu_Item_LARGEIMAGE", IMAGES_DIR+"tablechart32.gif" },
            { "Top_Down_Menu_Item", "Von oben nach unten" },
            { "Top_Down_Menu_Item_TOOLTIP", "Nimmt die Ausrichtung von oben nach unten vor" },
            { "Top_Down_Menu_Item_KEY", new Integer(KeyEvent. VK_T) },
            { "Top_Down_Menu_Item_IMAGE", IMAGES_DIR+"topdown.gif" },
            { "Top_Down_Menu_Item_LARGEIMAGE", IMAGES_DIR+"topdown32.gif" },
            { "Left_To_Right_Menu_Item", "Von links nach rechts" },
            { "Left_To_Right_Menu_Item_TOOLTIP", "Nimmt die Ausrichtung von links nach rechts vor" },
            { "Left_To_Right_Menu_Item_KEY", new Integer(KeyEvent. VK_L) },
            { "Left_To_Right_Menu_Item_IMAGE", IMAGES_DIR+"leftright.gif" },
            { "Left_To_Right_Menu_Item_LARGEIMAGE", IMAGES_DIR+"leftright32.gif" },
            { "Right_To_Left_Menu_Item", "Von rechts nach links" },
            { "Right_To_Left_Menu_Item_TOOLTIP", "Nimmt die Ausrichtung von rechts nach links vor" },
            { "Right_To_Left_Menu_Item_KEY", new Integer(KeyEvent. VK_R) },
            { "Right_To_Left_Menu_Item_IMAGE", IMAGES_DIR+"rightleft.gif" },
            { "Right_To_Left_Menu_Item_LARGEIMAGE", IMAGES_DIR+"rightleft32.gif" },
            {	"Hilite_Predicted_Menu_Item",
                "Vorhergesagten Wert hervorheben" },
            {	"Hilite_Predicted_Menu_Item_TOOLTIP",
                "Hebt den vorhergesagten Wert hervor" },
            {	"Hilite_Predicted_Menu_Item_KEY", new Integer(KeyEvent.VK_H) },
            {	"Show_Legend_Menu_Item", "Legende" },
            {	"Show_Legend_Menu_Item_TOOLTIP", "Zeigt die Knotenlegende an" },
            {	"Show_Legend_Menu_Item_KEY", new Integer(KeyEvent.VK_L) },
            {	"Branch_Stats_Menu_Item",
                "Statistik für unabhängige Variablen" },
            {	"Branch_Stats_Menu_Item_TOOLTIP",
                "Zeigt die Statistik für unabhängige Variablen an" },
            {	"Branch_Stats_Menu_Item_KEY", new Integer(KeyEvent.VK_I) },
            {	"Branch_Variable_Menu_Item", "Unabhängige Variablen" },
            {	"Branch_Variable_Menu_Item_TOOLTIP",
                "Zeigt den Namen der unabhängigen Variablen an" },
            {	"Branch_Variable_Menu_Item_KEY", new Integer(KeyEvent.VK_V) },
            {	"Text_Ranges_Menu_Item", "Bereiche als Text" },
            {	"Text_Ranges_Menu_Item_TOOLTIP",
                "Schaltet die Darstellung der Bereiche für Ordinalvariablen zwischen Text und mathematischer Notation um" },
            {	"Text_Ranges_Menu_Item_KEY", new Integer(KeyEvent.VK_T) },
            {	"Pred_Ranges_Menu_Item", "Knotendefinitionen" },
            {	"Pred_Ranges_Menu_Item_TOOLTIP", "Zeigt die Knotendefinitionen an" },
            {	"Pred_Ranges_Menu_Item_KEY", new Integer(KeyEvent.VK_D) },
            {	"Help_Topics_Menu_Item",	"Themen..." },
            {	"Help_Topics_Menu_Item_TOOLTIP", "Zeigt die Hilfethemen an" },
            {	"Help_Topics_Menu_Item_KEY", new Integer(KeyEvent.VK_T) },
            {	"Sum_Help_Topics_Menu_Item",	"Themen..." },
            {	"Sum_Help_Topics_Menu_Item_TOOLTIP",
                "Zeigt die Hilfethemen für das Fenster \"Zusammenfassung\" an" },
            {	"Sum_Help_Topics_Menu_Item_KEY", new Integer(KeyEvent.VK_T) },
            
            { "Table_Menu_Item", "Tabelle" },
            { "Table_Menu_Item_TOOLTIP", "Tabelle" },
            { "Table_Menu_Item_KEY", new Integer(KeyEvent.VK_T) },
            { "Chart_Menu_Item", "Diagramm" },
            { "Chart_Menu_Item_TOOLTIP", "Diagramm" },
            { "Chart_Menu_Item_KEY", new Integer(KeyEvent.VK_D) },

            { "Rules_Menu_Item", "Regeln" },
            { "Rules_Menu_Item_TOOLTIP", "Regeln" },
            { "Rules_Menu_Item_KEY", new Integer(KeyEvent.VK_R) },
            { "Apply_Rules_Menu_Item", "Fälle filtern..." },
            { "Apply_Rules_Menu_Item_TOOLTIP", "Filtert Fälle im aktuellen Dataset" },
            { "Apply_Rules_Menu_Item_KEY", new Integer(KeyEvent.VK_F) },
            { "Export_Rules_Menu_Item", "Exportieren..." },
            { "Export_Rules_Menu_Item_TOOLTIP", "Exportiert die Regeln in eine Datei" },
            { "Export_Rules_Menu_Item_KEY", new Integer(KeyEvent.VK_E) },
            { "SPSS_Format_Menu_Item", "SPSS Statistics" },
            { "SPSS_Format_Menu_Item_TOOLTIP", "Erzeugt Regeln als Syntax" },
            { "SPSS_Format_Menu_Item_KEY", new Integer(KeyEvent.VK_S) },
            { "SQL_Format_Menu_Item", "SQL" },
            { "SQL_Format_Menu_Item_TOOLTIP", "Erzeugt Regeln im SQL-Format" },
            { "SQL_Format_Menu_Item_KEY", new Integer(KeyEvent.VK_Q) },
            { "Generic_Format_Menu_Item", "Text" },
            { "Generic_Format_Menu_Item_TOOLTIP", "Erzeugt Entscheidungsregeln im Textformat" },
            { "Generic_Format_Menu_Item_KEY", new Integer(KeyEvent.VK_X) },
            { "Select_Cases_Menu_Item", "Fälle auswählen" },
            { "Select_Cases_Menu_Item_TOOLTIP", "Erzeugt Regeln für das Auswählen von Fällen" },
            { "Select_Cases_Menu_Item_KEY", new Integer(KeyEvent.VK_F) },
            { "Assign_Values_Menu_Item", "Werte zuweisen" },
            { "Assign_Values_Menu_Item_TOOLTIP", "Erzeugt Regeln für das Zuweisen von Werten" },
            { "Assign_Values_Menu_Item_KEY", new Integer(KeyEvent.VK_Z) },
            { "Use_Labels_Menu_Item", "Beschriftungen verwenden" },
            { "Use_Labels_Menu_Item_TOOLTIP", "Zeigt Beschriftungen oder Werte an" },
            { "Use_Labels_Menu_Item_KEY", new Integer(KeyEvent.VK_B) },

            // 2. Apply Rules Dialog
            { "Apply_Rules_Var_Name", "Variablenname:" },
            { "Apply_Rules_Var_Name_KEY", new Integer(KeyEvent.VK_V) },
            {	"Apply_Rules_Help_Text",
                "Geben Sie einen Namen für die neue Filtervariable im nachstehenden Feld ein." },

            // 3. Export Rules Dialog
            { "Export_Rules_Syntax", "Syntax" }, //$NON-NLS-1$
            { "Export_Rules_For_Node", "Exportiert die Regeln für Knoten: " }, //$NON-NLS-1$
            { "Export_Rules_Type", "Typ" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "Export_Rules_Name", "Name:" }, //$NON-NLS-1$
            { "Export_Rules_Name_KEY", new Integer(KeyEvent.VK_N) }, //$NON-NLS-1$
            { "Percent_Label", "Prozent:" }, //$NON-NLS-1$
            
            { "Insert_Filter_Var", "filter_$" }, //$NON-NLS-1$ //$NON-NLS-2$

            // 4. Buttons for Export Rules Dialog
            { "Export_Rules_OK_Action", "OK" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "Export_Rules_OK_Action_TOOLTIP", "Exportiert die Regeln" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Cancel_Action", "Abbrechen" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Cancel_Action_TOOLTIP", "Abbrechen" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Help_Action", "Hilfe" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Help_Action_TOOLTIP", "Hilfe" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Browse_Action", "Durchsuchen..." }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Browse_Action_TOOLTIP", "Wechselt zum Ausgabedateipfad" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Browse_Action_KEY", new Integer(KeyEvent.VK_D) }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Spss_Action", "SPSS Statistics" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Spss_Action_TOOLTIP", "Syntax erzeugen" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Spss_Action_KEY", new Integer(KeyEvent.VK_S) }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Sql_Action", "SQL" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Sql_Action_TOOLTIP", "Erzeugt SQL-Regeln" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Sql_Action_KEY", new Integer(KeyEvent.VK_Q) }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Generic_Action", "Text" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Generic_Action_TOOLTIP", "Erzeugt Regeln im Textformat" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Generic_Action_KEY", new Integer(KeyEvent.VK_X) }, //$NON-NLS-1$ //$NON-NLS-2$

            // 5. Export Rules Checkboxes
            {
                "Export_Rules_Use_Labels_Action", "Variablen- und Wertbeschriftungen verwenden" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Use_Labels_Action_TOOLTIP", "Verwendet Variablen- und Wertbeschriftungen für Regeln im Textformat" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Use_Labels_Action_KEY", new Integer(KeyEvent.VK_V) }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Select_Cases_Action", "Fälle auswählen" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Select_Cases_Action_TOOLTIP", "" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Select_Cases_Action_KEY", new Integer(KeyEvent.VK_F) }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Assign_Values_Action", "Vorhergesagte Werte zu Fällen zuweisen" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Assign_Values_Action_TOOLTIP", "" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Assign_Values_Action_KEY", new Integer(KeyEvent.VK_G) }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Include_Surrogates_Action", "Ersatzwerte berücksichtigen" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Include_Surrogates_Action_TOOLTIP", "" }, //$NON-NLS-1$ //$NON-NLS-2$
            {
                "Export_Rules_Include_Surrogates_Action_KEY", new Integer(KeyEvent.VK_I) }, //$NON-NLS-1$ //$NON-NLS-2$

            // 6. Scale Dialog
            {	"Scale_Dlg_Ok_Action", "OK" },
            {	"Scale_Dlg_Ok_Action_TOOLTIP",
                "Übernimmt die Einstellungen und schließt das Fenster" },
            {	"Scale_Dlg_Apply_Action", "Anwenden" },
            {	"Scale_Dlg_Apply_Action_TOOLTIP","Übernimmt die Skala" },
            {	"Scale_Dlg_Help_Action", "Hilfe" },
            {	"Scale_Dlg_Help_Action_TOOLTIP", "Hilfe" },
            
            {	"Palette_Apply_Action", "Anwenden" },
            {	"Palette_Apply_Action_KEY", new Integer(KeyEvent.VK_A) },
            {	"Palette_Apply_Action_TOOLTIP","Übernimmt die Änderungen an der Palette" },
            {	"Palette_Close_Action", "Schließen" },
            {	"Palette_Close_Action_TOOLTIP","Schließt das Palettenfenster" },
            {	"Palette_Cancel_Action", "Abbrechen" },
            {	"Palette_Cancel_Action_KEY", new Integer(KeyEvent.VK_C) },
            {	"Palette_Cancel_Action_TOOLTIP", "Bricht den Vorgang ab und verwirft die Änderungen an der Palette" },
            {	"Palette_Help_Action", "Hilfe" },
            {	"Palette_Help_Action_KEY", new Integer(KeyEvent.VK_H) },
            {	"Palette_Help_Action_TOOLTIP", "Öffnet die Hilfe zur Palette" },

            // 7. Misc child window titles
            {	"TreeMap_Window_Title", "Baumstruktur" },
            {	"Summary_Window_Title", "Knoten" },
            {	"Summary_Plural_Window_Title", "Knoten" }, // (plural)
            {	"Apply_Rules_Dlg_Title", "Fälle filtern" },
            {	"Export_Rules_Dlg_Title", "Exportiert die Regeln" },
            {	"File_Name_Title", "Ausgabedatei auswählen" },

            { "Scale_Dialog_Title", "Skala" },

            // 8. File Browser dialog labels
            { "File_Browse_Save", "Speichern" }, //$NON-NLS-1$ //$NON-NLS-2$; file browser save button
            {	"File_Browse_Title", "Regeln in Datei speichern" }, //$NON-NLS-1$; file name dialog title
            {	"File_Exist_Title", "Datei ist vorhanden" }, //$NON-NLS-1$; file exist warning msg box title
            { "Enter_Scale_Title", "Skalenwert eingeben" },
            
            { "Palette_Win_Title", "Eigenschaften" },
            { "Colors_Tab_Title", "Farbe" },
            { "Text_Tab_Title", "Text" },
            { "Nodes_Tab_Title", "Knotendiagramme" },

            // 9. Accessible Dialog
            { "ACCESSIBLE_WINDOW_TITLE", "Baumstruktur der Eingabehilfen" },

            // 10. Misc RULE labels
            { "Save", "Speichern" },
            { "Filter_Feedback", "Daten wurden auf der Grundlage des oder der ausgewählten Knoten gefiltert" },
            { "Feedback_Title", "Regel wurde übernommen" },

            // 11. File Browser dialog labels
            {
                "Editor_Title", "Baumeditor" }, //$NON-NLS-1$ //$NON-NLS-2$; file browser dialog title
            { "Invalid_File_Name", "Dateiname ungültig" }, //$NON-NLS-1$; File name not valid warning
            { "Missing_File_Name", "Dateiname fehlt" }, //$NON-NLS-1$; missing new file name msg
            { "File_Write_Error", "Fehler beim Erstellen der Datei" }, //$NON-NLS-1$; file write error msg
            {
                "File_Exist_Msg",
                "Datei ist bereits vorhanden.\nVorhandene Datei ersetzen?" }, //$NON-NLS-1$; file exist msg
            
            // 12. Scale Dialog Labels
            { "Invalid_Custom_Scale", "Ungültiger Skalenwert. Geben Sie eine ganze Zahl zwischen 10 und 200 ein" },
            
            // 13. Memory warning labels
            { "MemoryWarningMessage", "Skala des Baums ist zu groß für den vorhandenen Speicherplatz. Die Anzeige wird auf {0} % skaliert." },
            { "MemoryWarningTitle", "Warnung: Wenig Speicher" },
            
            // 14. Toolbar Buttons labels
            { "Toolbar_Sample_Char", "A" },
            { "Toolbar_Format_Fill_Color", "Hintergrundfarbe für Dialogfeld" },
            { "NodeTextColor", "Textfarbe für Knoten" },
            { "LinkTextColor", "Textfarbe für Verzweigung" },
            { "Toolbar_Format_Node_Color", "Hintergrundfarbe für Knoten" },
            { "ToolBar_Format_Font_Size", "Schriftgröße für Baum" },
            { "ToolBar_Format_Zoom_Factor", "Zoomfaktor" },

            // 15. PDColorMenuChooser Panel labels
            {"ColorRadioButtonBlack", "Schwarz"},
            {"ColorRadioButtonWhite", "Weiß"},
            {"ColorRadioButtonNone", "Transparent"},
            {"ColorRadioButtonRed_SPEECH",    "Rot="},
            {"ColorRadioButtonGreen_SPEECH",  "Grün="},
            {"ColorRadioButtonBlue_SPEECH",   "Blau="},
            {"PDColorChooserTitleKey", "Farbe auswählen"},
            {"ColorWellPanelReset",    "Zurücksetzen"},
            {"ColorWellPanelReset_KEY", new Integer(KeyEvent.VK_R)},
            {"ColorWellPanelEdit",     "Bearbeiten"},

            // 16. PDColorPalette (Colors tab) labels
            {"ColorPaletteBorderPrompt",      "Rahmen"},
            {"ColorPaletteBorderPrompt_KEY", new Integer(KeyEvent.VK_H)},
            {"ColorPaletteBranchPrompt",      "Verzweigungen"},
            {"ColorPaletteBranchPrompt_KEY",  new Integer(KeyEvent.VK_Z)},
            {"ColorPaletteNodeFillPrompt",    "Hintergrund für Knoten"},
            {"ColorPaletteNodeFillPrompt_KEY", new Integer(KeyEvent.VK_N)},
            {"ColorPalettePredCatPrompt",     "Vorhergesagte Kategorie"},
            {"ColorPalettePredCatPrompt_KEY", new Integer(KeyEvent.VK_V)},
            {"ColorPaletteBkndFillPrompt",     "Hintergrund für Baum"},
            {"ColorPaletteBkndFillPrompt_KEY", new Integer(KeyEvent.VK_B)},
            {"ColorWellPanelEdit_KEY", new Integer(KeyEvent.VK_E)},
            {"ColorPaletteBranch_SPEECH",      "Link-Farbe für Knoten festlegen"},
            {"ColorPaletteBorder_SPEECH",      "Rahmenfarbe für Knoten festlegen"},
            {"ColorPaletteNodes_SPEECH",       "Füllfarbe für Knoten festlegen"},
            {"ColorPalettePredCat_SPEECH",     "Hervorhebungsfarbe für vorhergesagte Kategorie festlegen"},
            {"ColorPaletteBknd_SPEECH",        "Hintergrundfarbe für Baum festlegen"},

            // 17 PDTextPalette (Text Tab) labels
            {"TextPaletteFont",       "Schriftart"},
            {"TextPaletteFont_KEY",   new Integer(KeyEvent.VK_F)},
            {"TextPaletteSize",       "Größe"},
            {"TextPaletteSize_KEY",   new Integer(KeyEvent.VK_G)},
            {"TextPaletteStyle",      "Muster"},
            {"TextPaletteStyle_KEY",  new Integer(KeyEvent.VK_M)},

            {"TextPaletteFace",         "Name der Schriftart"},
            {"TextPaletteSize",         "Größe"},
            {"TextPaletteStyle",        "Muster"},
            {"TextPaletteNormal",       "Normal"},
            {"TextPaletteBold",         "Fett"},
            {"TextPaletteItalics",      "Kursiv"},
            {"TextPaletteBoldItalics",  "Fett und Kursiv"},
            {"TextPalettePrecision",  "Dezimalstellen"},
            {"TextPalettePrecision_KEY",  new Integer(KeyEvent.VK_D)},
            {"TextPaletteNodes",         "Knotentext"},
            {"TextPaletteNodes_KEY",  new Integer(KeyEvent.VK_N)},
            {"TextPaletteLinks",       "Verzweigungstext"},
            {"TextPaletteLinks_KEY",  new Integer(KeyEvent.VK_R)},
            {"TextSpeechStyle_SPEECH",   "Textstil festlegen. Aktueller Stil ist "},
            {"TextSpeechFont_SPEECH",    "Schriftart festlegen. Aktuelle Schriftart ist "},
            {"TextSpeechSize_SPEECH",    "Textgröße festlegen. Aktuelle Größe ist "},
            {"TextPaletteNodes_SPEECH",  "Farbe für Text innerhalb von Knoten festlegen"},
            {"TextPaletteLinks_SPEECH",  "Farbe für Text außerhalb von Knoten festlegen"},

            // 18. Nodes tab
            {"NodesTabCatLabel", "Kategorien"},
            {"NodesTabCatLabel_KEY", new Integer(KeyEvent.VK_G)},
            {"NodesTabAverage", "Durchschnitt"},
            {"Show_Children", "Untergeordnete Elemente einblenden"},
            { "Hide_Children", "Untergeordnete Elemente ausblenden" }
    };

    /**
     * Returns already localized contents.
     * 
     * @return localized contents
     * 
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy. ListResourceBundle calls this
        // once per bundle instance, when it first builds its lookup table, so rows edited after
        // that point are not seen by that instance. A key not found here is looked up in the
        // parent bundle that getBundle attached. If no bundle in the chain has the key, getString
        // and getObject throw MissingResourceException.
        return contents;
    }
}
