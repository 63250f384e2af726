/*
 * Supplies the Italian texts, mnemonic keys and icon paths for the tree editor's menus, dialogs,
 * palettes and messages as a java.util.ListResourceBundle. ResourceBundle.getBundle selects this
 * class for an Italian locale. On the first lookup, ListResourceBundle calls getContents once and
 * loads every row of the static table into its own lookup map. Later getObject or getString calls
 * read that map. The table is built when the class initializes, and the public image-folder prefix
 * must already be set by then. All keys are fixed strings that the editor's other classes must
 * spell exactly as they appear here.
 */
package com.qualara.treemodeleditor.res;

import java.awt.event.KeyEvent;

//---------------------------------------------------------------------------------------
// Italian (Standard) Resource Bundle
//---------------------------------------------------------------------------------------
public class TreeEditorRes_it extends java.util.ListResourceBundle
{
	// used to get the image files
	public final static String IMAGES_DIR = "com/qualara/treemodeleditor/images/";

	static final Object[][] contents =
	{
		{ "File_Menu", "File" },
		{ "File_Menu_TOOLTIP", "Menu File" },
		{ "File_Menu_KEY", new Integer( KeyEvent.VK_C ) },

		{ "View_Menu", "Visualizza" },
		{ "View_Menu_TOOLTIP", "Menu Visualizza"  },
		{ "View_Menu_KEY", new Integer( KeyEvent.VK_V ) },

		{ "Options_Menu", "Opzioni" },
		{ "Options_Menu_TOOLTIP", "Menu Opzioni" },
		{ "Options_Menu_KEY", new Integer( KeyEvent.VK_P ) },

		{ "Help_Menu", "Guida" },
		{ "Help_Menu_TOOLTIP", "Guida per il programma" },
		{ "Help_Menu_KEY", new Integer( KeyEvent.VK_V ) },

		{ "Zoom_Menu_Item", "Scala..." },
		{ "Zoom_Menu_Item_TOOLTIP", "Imposta il fattore di scala dell'albero" },
		{ "Zoom_Menu_Item_KEY", new Integer( KeyEvent.VK_C ) },

		{ "Node_Contents_Menu", "Contenuto nodo" },
		{ "Node_Contents_Menu_TOOLTIP", "Imposta il contenuto del nodo dell'albero" },
		{ "Node_Contents_Menu_KEY", new Integer( KeyEvent.VK_N ) },

		{ "Orientation_Menu", "Orientamento" },
		{ "Orientation_Menu_TOOLTIP", "Imposta l'orientamento dell'albero" },
		{ "Orientation_Menu_KEY", new Integer( KeyEvent.VK_P ) },

		{ "Rules_Menu", "Regole" },
		{ "Rules_Menu_TOOLTIP", "Menu Regole" },
		{ "Rules_Menu_KEY", new Integer( KeyEvent.VK_R ) },

		{ "Export_Pmml_Menu_Item", "Esporta PMML..." },
		{ "Export_Pmml_Menu_Item_TOOLTIP", "Esporta il modello ad albero in formato PMML" },
		{ "Export_Pmml_Menu_Item_KEY", new Integer( KeyEvent.VK_M ) },

		{ "Exit_Menu_Item", "Chiudi" },
		{ "Exit_Menu_Item_TOOLTIP", "Chiude l'editor" },
		{ "Exit_Menu_Item_KEY", new Integer( KeyEvent.VK_C ) },

		{ "Toolbar_Menu_Item", "Barra degli strumenti" },
		{ "Toolbar_Menu_Item_TOOLTIP", "Visualizza la barra degli strumenti" },
		{ "Toolbar_Menu_Item_KEY", new Integer( KeyEvent.VK_O ) },

		{ "Status_Bar_Menu_Item", "Barra di stato" },
		{ "Status_Bar_Menu_Item_TOOLTIP", "Visualizza la barra di stato" },
		{ "Status_Bar_Menu_Item_KEY", new Integer( KeyEvent.VK_S ) },
	
		{ "TreeMap_Menu_Item", "Mappa dell'albero" },
		{ "TreeMap_Menu_Item_TOOLTIP", "Apre/chiude la finestra Mappa dell'albero" },
		{ "TreeMap_Menu_Item_KEY", new Integer( KeyEvent.VK_T ) },
		{ "TreeMap_Menu_Item_IMAGE", IMAGES_DIR + "treemap.gif" },
		{ "TreeMap_Menu_Item_LARGEIMAGE", IMAGES_DIR + "treemap32.gif" },

		{ "SummWin_Menu_Item", "Riepilogo" },
		{ "SummWin_Menu_Item_TOOLTIP", "Apre/chiude la finestra Riepilogo" },
		{ "SummWin_Menu_Item_KEY", new Integer( KeyEvent.VK_U ) },
		{ "SummWin_Menu_Item_IMAGE", IMAGES_DIR + "sumwin.gif" },
		{ "SummWin_Menu_Item_LARGEIMAGE", IMAGES_DIR + "sumwin32.gif" },

		{ "PropWin_Menu_Item", "Propriet\u00E0" },
		{ "PropWin_Menu_Item_TOOLTIP", "Apre/chiude la finestra Propriet\u00E0" },
		{ "PropWin_Menu_Item_KEY", new Integer( KeyEvent.VK_V ) },
		{ "PropWin_Menu_Item_IMAGE", IMAGES_DIR + "propwin.gif" },
		{ "PropWin_Menu_Item_LARGEIMAGE", IMAGES_DIR + "propwin32.gif" },

		{ "LargeIcon_Menu_Item", "Icone grandi" },
		{ "LargeIcon_Menu_Item_TOOLTIP", "Imposta le dimensioni delle icone della barra degli strumenti" },
		{ "LargeIcon_Menu_Item_KEY", new Integer( KeyEvent.VK_N ) },

		{ "Accessible_Menu_Item", "Finestra accessibile" },
		{ "Accessible_Menu_Item_TOOLTIP", "Visualizza la finestra accessibile" },
		{ "Accessible_Menu_Item_KEY", new Integer( KeyEvent.VK_I ) },

		{ "Fit_Window_Menu_Item", "Adatta a finestra" },
		{ "Fit_Window_Menu_Item_TOOLTIP", "Adatta  l'albero alle dimensioni della finestra corrente" },
		{ "Fit_Window_Menu_Item_KEY", new Integer( KeyEvent.VK_C ) },

		{ "Percent_25_Menu_Item", "25%" },
		{ "Percent_25_Menu_Item_TOOLTIP", "Applica una scala del 25% alla dimensione effettiva dell'albero" },
		{ "Percent_25_Menu_Item_KEY", new Integer( KeyEvent.VK_2 ) },

		{ "Percent_50_Menu_Item", "50%" },
		{ "Percent_50_Menu_Item_TOOLTIP", "Applica una scala del 50% alla dimensione effettiva dell'albero" },
		{ "Percent_50_Menu_Item_KEY", new Integer( KeyEvent.VK_5 ) },

		{ "Percent_100_Menu_Item", "100%" },
		{ "Percent_100_Menu_Item_TOOLTIP", "Applica una scala del 100% alla dimensione effettiva dell'albero" },
		{ "Percent_100_Menu_Item_KEY", new Integer( KeyEvent.VK_1 ) },

		{ "Percent_150_Menu_Item", "150%" },
		{ "Percent_150_Menu_Item_TOOLTIP", "Applica una scala del 150% alla dimensione effettiva dell'albero" },
	
		{ "Percent_200_Menu_Item", "200%" },
		{ "Percent_200_Menu_Item_TOOLTIP", "Applica una scala del 200% alla dimensione effettiva dell'albero" },
		{ "Percent_200_Menu_Item_KEY", new Integer( KeyEvent.VK_0 ) },

		{ "Custom_Zoom_Menu_Item", "Personalizzato" },
		{ "Custom_Zoom_Menu_Item_TOOLTIP", "Applica una dimensione personalizzata all'albero" },
		{ "Custom_Zoom_Menu_Item_KEY", new Integer( KeyEvent.VK_C ) },

		{ "Table_Only_Menu_Item", "Tabella" },
		{ "Table_Only_Menu_Item_TOOLTIP", "Visualizza le tabelle nei nodi dell'albero" },
		{ "Table_Only_Menu_Item_KEY", new Integer( KeyEvent.VK_T ) },
		{ "Table_Only_Menu_Item_IMAGE", IMAGES_DIR + "table.gif" },
		{ "Table_Only_Menu_Item_LARGEIMAGE", IMAGES_DIR + "table32.gif" },

		{ "Chart_Only_Menu_Item", "Grafico" },
		{ "Chart_Only_Menu_Item_TOOLTIP", "Visualizza i grafici nei nodi dell'albero" },
		{ "Chart_Only_Menu_Item_KEY", new Integer( KeyEvent.VK_C ) },
		{ "Chart_Only_Menu_Item_IMAGE", IMAGES_DIR + "chart.gif" },
		{ "Chart_Only_Menu_Item_LARGEIMAGE", IMAGES_DIR + "chart32.gif" },

		{ "Table_And_Chart_Menu_Item", "Tabelle e grafici" },
		{ "Table_And_Chart_Menu_Item_TOOLTIP", "Visualizza tabelle e grafici nei nodi dell'albero" },
		{ "Table_And_Chart_Menu_Item_KEY", new Integer( KeyEvent.VK_I ) },
		{ "Table_And_Chart_Menu_Item_IMAGE", IMAGES_DIR + "tablechart.gif" },
		{ "Table_And_Chart_Menu_Item_LARGEIMAGE", IMAGES_DIR + "tablechart32.gif" },

		{ "Top_Down_Menu_Item", "Dall'alto in basso" },
		{ "Top_Down_Menu_Item_TOOLTIP", "Orienta dall'alto al basso" },
		{ "Top_Down_Menu_Item_KEY", new Integer( KeyEvent.VK_T ) },
		{ "Top_Down_Menu_Item_IMAGE", IMAGES_DIR + "topdown.gif" },
		{ "Top_Down_Menu_Item_LARGEIMAGE", IMAGES_DIR + "topdown32.gif" },

		{ "Left_To_Right_Menu_Item", "Da sinistra a destra" },
		{ "Left_To_Right_Menu_Item_TOOLTIP", "Orienta da sinistra a destra" },
		{ "Left_To_Right_Menu_Item_KEY", new Integer( KeyEvent.VK_N ) },
		{ "Left_To_Right_Menu_Item_IMAGE", IMAGES_DIR + "leftright.gif" },
		{ "Left_To_Right_Menu_Item_LARGEIMAGE", IMAGES_DIR + "leftright32.gif" },

		{ "Right_To_Left_Menu_Item", "Da destra a sinistra" },
		{ "Right_To_Left_Menu_Item_TOOLTIP", "Orienta da destra a sinistra" },
		{ "Right_To_Left_Menu_Item_KEY", new Integer( KeyEvent.VK_R ) },
		{ "Right_To_Left_Menu_Item_IMAGE", IMAGES_DIR + "rightleft.gif" },
		{ "Right_To_Left_Menu_Item_LARGEIMAGE", IMAGES_DIR + "rightleft32.gif" },

		{ "Hilite_Predicted_Menu_Item", "Evidenzia previsti" },
		{ "Hilite_Predicted_Menu_Item_TOOLTIP", "Evidenzia previsti" },
		{ "Hilite_Predicted_Menu_Item_KEY", new Integer( KeyEvent.VK_V ) },

		{ "Show_Legend_Menu_Item", "Legenda" },
		{ "Show_Legend_Menu_Item_TOOLTIP", "Visualizza la legenda del nodo" },
		{ "Show_Legend_Menu_Item_KEY", new Integer( KeyEvent.VK_N ) },

		{ "Branch_Stats_Menu_Item", "Statistiche variabili indipendenti" },
		{ "Branch_Stats_Menu_Item_TOOLTIP", "Visualizza le statistiche delle variabili indipendenti" },
		{ "Branch_Stats_Menu_Item_KEY", new Integer( KeyEvent.VK_I ) },

		{ "Branch_Variable_Menu_Item", "Variabili indipendenti" },
		{ "Branch_Variable_Menu_Item_TOOLTIP", "Visualizza i nomi delle variabili indipendenti" },
		{ "Branch_Variable_Menu_Item_KEY", new Integer( KeyEvent.VK_V ) },

		{ "Text_Ranges_Menu_Item", "Intervalli come testo" },
		{ "Text_Ranges_Menu_Item_TOOLTIP", "Visualizza alternativamente gli intervalli delle variabili ordinali in formato testo o notazione matematica" },
		{ "Text_Ranges_Menu_Item_KEY", new Integer( KeyEvent.VK_T ) },

		{ "Pred_Ranges_Menu_Item", "Definizioni nodo" },
		{ "Pred_Ranges_Menu_Item_TOOLTIP", "Visualizza le definizioni del nodo" },
		{ "Pred_Ranges_Menu_Item_KEY", new Integer( KeyEvent.VK_E ) },

		{ "Help_Topics_Menu_Item", "Argomenti..." },
		{ "Help_Topics_Menu_Item_TOOLTIP", "Visualizza gli argomenti della guida" },
		{ "Help_Topics_Menu_Item_KEY", new Integer( KeyEvent.VK_T ) },

		{ "Sum_Help_Topics_Menu_Item", "Argomenti..." },
		{ "Sum_Help_Topics_Menu_Item_TOOLTIP", "Visualizza gli argomenti della guida della finestra di riepilogo" },
		{ "Sum_Help_Topics_Menu_Item_KEY", new Integer( KeyEvent.VK_T ) },

		{ "Table_Menu_Item", "Tabella" },
		{ "Table_Menu_Item_TOOLTIP", "Tabella" },
		{ "Table_Menu_Item_KEY", new Integer( KeyEvent.VK_T ) },

		{ "Chart_Menu_Item", "Grafico" },
		{ "Chart_Menu_Item_TOOLTIP", "Grafico" },
		{ "Chart_Menu_Item_KEY", new Integer( KeyEvent.VK_C ) },

		{ "Rules_Menu_Item", "Regole" },
		{ "Rules_Menu_Item_TOOLTIP", "Regole" },
		{ "Rules_Menu_Item_KEY", new Integer( KeyEvent.VK_R ) },

		{ "Apply_Rules_Menu_Item", "Filtra casi..." },
		{ "Apply_Rules_Menu_Item_TOOLTIP", "Filtra i casi nel dataset corrente" },
		{ "Apply_Rules_Menu_Item_KEY", new Integer( KeyEvent.VK_C ) },

		{ "Export_Rules_Menu_Item", "Esporta..." },
		{ "Export_Rules_Menu_Item_TOOLTIP", "Esporta le regole in un file" },
		{ "Export_Rules_Menu_Item_KEY", new Integer( KeyEvent.VK_M ) },

		{ "SPSS_Format_Menu_Item", "SPSS Statistics" },
		{ "SPSS_Format_Menu_Item_TOOLTIP", "Genera regole come sintassi" },
		{ "SPSS_Format_Menu_Item_KEY", new Integer( KeyEvent.VK_S ) },

		{ "SQL_Format_Menu_Item", "SQL" },
		{ "SQL_Format_Menu_Item_TOOLTIP", "Genera regole come SQL" },
		{ "SQL_Format_Menu_Item_KEY", new Integer( KeyEvent.VK_Q ) },

		{ "Generic_Format_Menu_Item", "Testo semplice" },
		{ "Generic_Format_Menu_Item_TOOLTIP", "Genera le regole decisionali in formato testo semplice" },
		{ "Generic_Format_Menu_Item_KEY", new Integer( KeyEvent.VK_C ) },

		{ "Select_Cases_Menu_Item", "Selezione di casi" },
		{ "Select_Cases_Menu_Item_TOOLTIP", "Genera regole per la selezione dei casi" },
		{ "Select_Cases_Menu_Item_KEY", new Integer( KeyEvent.VK_C ) },

		{ "Assign_Values_Menu_Item", "Assegnazione di valori" },
		{ "Assign_Values_Menu_Item_TOOLTIP", "Genera regole per l'assegnazione di valori" },
		{ "Assign_Values_Menu_Item_KEY", new Integer( KeyEvent.VK_I ) },

		{ "Use_Labels_Menu_Item", "Utilizza etichette" },
		{ "Use_Labels_Menu_Item_TOOLTIP", "Mostra le etichette o i valori" },
		{ "Use_Labels_Menu_Item_KEY", new Integer( KeyEvent.VK_N ) },

		{ "Apply_Rules_Var_Name", "Nome di variabile:" },
		{ "Apply_Rules_Var_Name_KEY", new Integer( KeyEvent.VK_V ) },
		{ "Apply_Rules_Help_Text", "Immettere di seguitoun nome per la nuova variabile filtro" },
		{ "Export_Rules_Syntax", "Sintassi" },
		{ "Export_Rules_For_Node", "Esporta regole per nodi: " },
		{ "Export_Rules_Type", "Tipo" },
		{ "Export_Rules_Name", "Nome:" },
		{ "Export_Rules_Name_KEY", new Integer( KeyEvent.VK_N ) },
		{ "Percent_Label", "Percentuale:" },

		{ "Insert_Filter_Var", "filter_$" },

		{ "Export_Rules_OK_Action", "OK" },
		{ "Export_Rules_OK_Action_TOOLTIP", "Esporta regole" },

		{ "Export_Rules_Cancel_Action", "Annulla" },
		{ "Export_Rules_Cancel_Action_TOOLTIP", "Annulla" },

		{ "Export_Rules_Help_Action", "Guida" },
		{ "Export_Rules_Help_Action_TOOLTIP", "Guida" },

		{ "Export_Rules_Browse_Action", "Sfoglia..." },
		{ "Export_Rules_Browse_Action_TOOLTIP", "Cerca l'ubicazione del file di output" },
		{ "Export_Rules_Browse_Action_KEY", new Integer( KeyEvent.VK_O ) },

		{ "Export_Rules_Spss_Action", "SPSS Statistics" },
		{ "Export_Rules_Spss_Action_TOOLTIP", "Genera sintassi" },
		{ "Export_Rules_Spss_Action_KEY", new Integer( KeyEvent.VK_S ) },

		{ "Export_Rules_Sql_Action", "SQL" },
		{ "Export_Rules_Sql_Action_TOOLTIP", "Genera regole SQL" },
		{ "Export_Rules_Sql_Action_KEY", new Integer( KeyEvent.VK_Q ) },

		{ "Export_Rules_Generic_Action", "Testo semplice" },
		{ "Export_Rules_Generic_Action_TOOLTIP", "Genera le regole in formato testo semplice" },
		{ "Export_Rules_Generic_Action_KEY", new Integer( KeyEvent.VK_C ) },

		{ "Export_Rules_Use_Labels_Action", "Utilizza etichette di variabili e di valori" },
		{ "Export_Rules_Use_Labels_Action_TOOLTIP", "Utilizza le etichette di variabili e di valori per le regole in testo semplice" },
		{ "Export_Rules_Use_Labels_Action_KEY", new Integer( KeyEvent.VK_U ) },

		{ "Export_Rules_Select_Cases_Action", "Selezione di casi" },
		{ "Export_Rules_Select_Cases_Action_TOOLTIP", "" },
		{ "Export_Rules_Select_Cases_Action_KEY", new Integer( KeyEvent.VK_C ) },

		{ "Export_Rules_Assign_Values_Action", "Assegnazione di valori previsti ai casi" },
		{ "Export_Rules_Assign_Values_Action_TOOLTIP", "" },
		{ "Export_Rules_Assign_Values_Action_KEY", new Integer( KeyEvent.VK_V ) },

		{ "Export_Rules_Include_Surrogates_Action", "Includi surrogati" },
		{ "Export_Rules_Include_Surrogates_Action_TOOLTIP", "" },
		{ "Export_Rules_Include_Surrogates_Action_KEY", new Integer( KeyEvent.VK_I ) },

		{ "Scale_Dlg_Ok_Action", "OK" },
		{ "Scale_Dlg_Ok_Action_TOOLTIP", "Applica le impostazioni e chiude la finestra" },

		{ "Scale_Dlg_Apply_Action", "Applica" },
		{ "Scale_Dlg_Apply_Action_TOOLTIP", "Applica la scala" },

		{ "Scale_Dlg_Help_Action", "Guida" },
		{ "Scale_Dlg_Help_Action_TOOLTIP", "Guida" },

        { "Palette_Apply_Action", "Applica" },
		{ "Palette_Apply_Action_KEY", new Integer( KeyEvent.VK_I ) },
		{ "Palette_Apply_Action_TOOLTIP", "Applica le modifiche della palette" },

		{ "Palette_Close_Action", "Chiudi" },
		{ "Palette_Close_Action_TOOLTIP", "Chiude la finestra della palette" },

		{ "Palette_Cancel_Action", "Annulla" },
		{ "Palette_Cancel_Action_KEY", new Integer( KeyEvent.VK_C ) },
		{ "Palette_Cancel_Action_TOOLTIP", "Annulla e scarta le modifiche della palette" },

		{ "Palette_Help_Action", "Guida" },
		{ "Palette_Help_Action_KEY", new Integer( KeyEvent.VK_V ) },
		{ "Palette_Help_Action_TOOLTIP", "Guida per la palette" },

		{ "TreeMap_Window_Title", "Mappa dell'albero" },
		{ "Summary_Window_Title", "Nodo" },
		{ "Summary_Plural_Window_Title", "Nodi" },
		{ "Apply_Rules_Dlg_Title", "Filtra casi" },
		{ "Export_Rules_Dlg_Title", "Esporta regole" },
		{ "File_Name_Title", "Seleziona file di output" },
		{ "Scale_Dialog_Title", "Scala" },
		{ "File_Browse_Save", "Salva" },
		{ "File_Browse_Title", "Salva regole su file" },
		{ "File_Exist_Title", "Il file esiste" },
		{ "Enter_Scale_Title", "Immetti valore di scala" },
		{ "Palette_Win_Title", "Propriet\u00E0" },
		{ "Colors_Tab_Title", "Colore" },
		{ "Text_Tab_Title", "Testo" },
		{ "Nodes_Tab_Title", "Grafici nodo" },
		{ "ACCESSIBLE_WINDOW_TITLE", "Mappa dell'albero accessibile" },
	
		// Messages

		{ "Save", "Salva" },
		{ "Filter_Feedback", "I dati sono stati filtrati in base ai nodi selezionati" },
		{ "Feedback_Title", "Regola applicata correttamente" },
		{ "Editor_Title", "Editor degli alberi" },
		{ "Invalid_File_Name", "Nome file non valido" },
		{ "Missing_File_Name", "Nome file mancante" },
		{ "File_Write_Error", "Errore durante la creazione del file" },
		{ "File_Exist_Msg", "Questo file gi\u00E0 esiste.\nSostituire il file esistente?" },
		{ "Invalid_Custom_Scale", "Valore di scala non valido. Immettere un intero compreso tra 10 e 200" },
		{ "MemoryWarningMessage", "La scala dell'albero \u00E8 troppo grande per la memoria disponibile.  Nel visualizzatore verr\u00E0 applicata la scala del {0}%." },
		{ "MemoryWarningTitle", "Avviso: memoria insufficiente" },


		// Node Palette Strings
		{ "Toolbar_Sample_Char", "A" },
        { "Toolbar_Format_Fill_Color", "Colore di sfondo del pannello" },
        { "NodeTextColor", "Colore del testo del nodo" },
        { "LinkTextColor", "Colore del testo del ramo" },
        { "Toolbar_Format_Node_Color", "Colore di sfondo del nodo" },
        { "ToolBar_Format_Font_Size", "Dimensione carattere dell'albero" },
		{ "ToolBar_Format_Zoom_Factor", "Fattore di zoom" },


		// NodeColorPalette Strings

		{ "ColorRadioButtonBlack", "Nero" },
		{ "ColorRadioButtonWhite", "Bianco" },
		{ "ColorRadioButtonNone", "Trasparente" },
		{ "ColorRadioButtonRed_SPEECH", "Rosso=" },
		{ "ColorRadioButtonGreen_SPEECH", "Verde=" },
		{ "ColorRadioButtonBlue_SPEECH", "Blu=" },

		{ "PDColorChooserTitleKey", "Scegli un colore" },
		{ "ColorWellPanelReset", "Reimposta" },
		{ "ColorWellPanelReset_KEY", new Integer( KeyEvent.VK_R ) },

		{ "ColorWellPanelEdit", "Modifica" },

		{ "ColorPaletteBorderPrompt", "Bordi" },
		{ "ColorPaletteBorderPrompt_KEY", new Integer( KeyEvent.VK_P ) },

		{ "ColorPaletteBranchPrompt", "Ramifi" },
		{ "ColorPaletteBranchPrompt_KEY", new Integer( KeyEvent.VK_O ) },

		{ "ColorPaletteNodeFillPrompt", "Sfondo nodo" },
		{ "ColorPaletteNodeFillPrompt_KEY", new Integer( KeyEvent.VK_N ) },

		{ "ColorPalettePredCatPrompt", "Categoria prevista" },
		{ "ColorPalettePredCatPrompt_KEY", new Integer( KeyEvent.VK_V ) },

		{ "ColorPaletteBkndFillPrompt", "Sfondo dell'albero" },
		{ "ColorPaletteBkndFillPrompt_KEY", new Integer( KeyEvent.VK_O ) },

		{ "ColorWellPanelEdit_KEY", new Integer( KeyEvent.VK_M ) },
		
		{ "ColorPaletteBranch_SPEECH", "Imposta il colore del collegamento del nodo" },
		{ "ColorPaletteBorder_SPEECH", "Imposta il colore del bordo del nodo" },
		{ "ColorPaletteNodes_SPEECH", "Imposta il colore di riempimento del nodo" },
		{ "ColorPalettePredCat_SPEECH", "Imposta il colore dell'evidenziazione della categoria prevista" },
		{ "ColorPaletteBknd_SPEECH", "Imposta il colore di sfondo dell'albero" },

		// TextPalette Strings
		{ "TextPaletteFont", "Carattere" },
		{ "TextPaletteFont_KEY", new Integer( KeyEvent.VK_C ) },
	
		{ "TextPaletteSize", "Dimensione" },
		{ "TextPaletteSize_KEY", new Integer( KeyEvent.VK_S ) },
	
		{ "TextPaletteStyle", "Stile" },
		{ "TextPaletteStyle_KEY", new Integer( KeyEvent.VK_S ) },
	
		{ "TextPaletteFace", "Nome stile" },
		{ "TextPaletteSize", "Dimensione" },
		{ "TextPaletteStyle", "Stile" },
		{ "TextPaletteNormal", "Normale" },
		{ "TextPaletteBold", "Grassetto" },
		{ "TextPaletteItalics", "Corsivo" },
		{ "TextPaletteBoldItalics", "Grassetto corsivo" },


		{ "TextPalettePrecision", "Posizioni decimali" },
		{ "TextPalettePrecision_KEY", new Integer( KeyEvent.VK_E ) },
	
		{ "TextPaletteNodes", "Testo nodo" },
		{ "TextPaletteNodes_KEY", new Integer( KeyEvent.VK_N ) },
	
		{ "TextPaletteLinks", "Testo ramo" },
		{ "TextPaletteLinks_KEY", new Integer( KeyEvent.VK_R ) },


		{ "TextSpeechStyle_SPEECH", "Imposta lo stile del testo. Lo stile corrente \u00E8 " },
		{ "TextSpeechFont_SPEECH", "Imposta il carattere del testo. Il carattere corrente \u00E8 " },
		{ "TextSpeechSize_SPEECH", "Imposta la dimensione del testo. La dimensione corrente \u00E8 " },
		
		{ "TextPaletteNodes_SPEECH", "Imposta il colore del testo all'interno dei nodi" },
		{ "TextPaletteLinks_SPEECH", "Imposta il colore del testo esterno ai nodi" },

		{ "NodesTabCatLabel", "Categorie" },
		{ "NodesTabCatLabel_KEY", new Integer( KeyEvent.VK_G ) },
	
		{ "NodesTabAverage", "Media" },

        // TreeMap Strings
        { "Show_Children", "Mostra elementi figlio" },
        { "Hide_Children", "Nascondi elementi figlio" },
    };

	/**
	 * ListResourceBundle calls this once per bundle instance, on the first lookup, and then keeps
	 * its own map. A later change to the returned array therefore does not reach that bundle's
	 * map. A caller must fetch a _KEY entry with getObject and cast it to Integer, because
	 * getString throws ClassCastException on a non-String value. A key missing from this table is
	 * looked up next in the parent bundle, if the lookup chain has one. If no bundle in the chain
	 * has it, MissingResourceException is thrown. Entries such as MemoryWarningMessage carry a {0}
	 * placeholder before a percent sign, so the caller must substitute the number before showing
	 * the text.
	 */
	public Object[][] getContents()
	{
		 // Returns the shared static array itself rather than a copy, so every instance of this
		 // bundle gets the same table object.
		 return contents;
	}
}
