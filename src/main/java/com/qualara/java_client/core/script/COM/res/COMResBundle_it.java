/*
 * Supplies Italian text for error and validation messages by mapping fixed string keys to
 * translated sentences through the standard ListResourceBundle mechanism. The two-column table is
 * the only data, and getContents hands it to the base class. The base class builds its lookup map
 * from that table the first time any key is requested on an instance. A static method returns the
 * family base name, which is this class's qualified name without the _it suffix, so
 * ResourceBundle.getBundle can resolve this class for an Italian locale. Accented letters are
 * written as Unicode escapes, which the compiler turns into the real characters.
 */
package com.qualara.java_client.core.script.COM.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by name, adding the locale suffix to the base name.
 * Renaming or moving it would make Italian lookups fall back to a more general bundle of the same
 * family, if one exists.
 */
public class COMResBundle_it extends ListResourceBundle {

	/**
	 * Each row is a key followed by its message. When ListResourceBundle loads the table, it casts
	 * the first element to String and throws NullPointerException for a null key or value. Row
	 * order has no effect on lookup; if a key appears twice, the later row wins because rows are
	 * put into a hash map in sequence. Keys must match what callers pass character for character,
	 * since lookup compares equal strings. A key missing here is looked for in the parent bundle.
	 * The \n inside the margin message splits that text onto two lines.
	 */
	static Object[][] contents = {
			{ "IDS_OAE_BAD_MEASUREMENTSYSTEM", "Valore del sistema di misurazione non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{ "IDS_OAE_BAD_OUTPUT_BEEP", "Valore del suono di output non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"IDS_OAE_BAD_OUTPUT_SOUND_FILENAME", "Il file audio dell'output specificato non esiste." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"IDS_OAE_BAD_OUTLINE_FONT", "Impossibile trovare il carattere specificato per lo schema." }, //$NON-NLS-1$ $NON-NLS-2$
			{ "IDS_OAE_BAD_CHART_ASPECT_RATIO", "Rapporto delle proporzioni grafiche non valido" }, //$NON-NLS-1$ $NON-NLS-2$
			{ "IDS_OAE_BAD_CHART_EXPORT_FORMAT", "Formato di esportazione del grafico non valido" }, //$NON-NLS-1$ $NON-NLS-2$
			{ "IDS_OAE_BAD_COPY_SPECIAL_FORMAT", "Formato copia speciale non valido" }, //$NON-NLS-1$ $NON-NLS-2$
			{ "IDS_OAE_BAD_DEF_ITEM_JUSTIFICATION", "Valore di giustificazione oggetto predefinito non valido" }, //$NON-NLS-1$ $NON-NLS-2$
			{ "IDS_OAE_BAD_ITEM_JUSTIFICATION", "Valore di giustificazione oggetto non valido" }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"IDS_OAE_VALUE_TRUE_FALSE",
					"Il valore di input deve essere True o False" }, //$NON-NLS-1$ $NON-NLS-2$
			{ "IDS_AUTO_UNKNOWN_ERROR", "Errore interno sconosciuto" }, //$NON-NLS-1$ $NON-NLS-2$
			{ "IDS_AUTO_INVALID_MENUPATH", "Il percorso del menu non esiste" }, //$NON-NLS-1$ $NON-NLS-2$
			{ "ERR_COM_UIAgentUnpluged", "UI non disponibile" }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_OptionGetFailed", "Impossibile recuperare le opzioni a causa di un errore di archiviazione delle opzioni." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_OptionSetFailed", "Impossibile salvare le opzioni a causa di un errore di archiviazione delle opzioni." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_ToolBarStateSetFailed", "Impossibile salvare la visibilit\u00e0 della barra degli strumenti a causa di un errore di archiviazione della barra degli strumenti." }, //$NON-NLS-1$ $NON-NLS-2$
			{ "ERR_COM_IndexOutOfBound", "Indice non compreso nei limiti validi." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_NullDataDocuemnt", "Documento di dati nullo nell'indice specificato." }, //$NON-NLS-1$ $NON-NLS-2$
			{ "ERR_COM_NullVariable", "Variabile nulla nell'indice specificato." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidDirectoryPath", "Il percorso di cartella specificato non \u00e8 valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidHeightValue", "Valore di input di altezza finestra non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidWidthValue", "Valore di input di larghezza finestra non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidTopValue", "Valore di input parte superiore finestra non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidLeftValue", "Valore di input parte sinistra finestra non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_DocumentOpeningFailed", "Apertura del documento non riuscita." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_UnableToInvokeDialog", "Impossibile richiamare la finestra di dialogo specificata." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidVariableName", "Nome di variabile non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{ "ERR_COM_InvalidRowNumber", "Numero di riga non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_RTFConversionError", "Errore di conversione RTF." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_UnableToActivateTableItem", "Impossibile attivare l'oggetto della tabella." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidObject", "Valore giustificato dell'oggetto non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidOrientation", "Valore di orientamento carta non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidWindowState", "Valore di input di stato finestra non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidSplitterPositionValue", "Valore di posizione del frazionatore non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_ParseException", "Valore dell'opzione non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidChartSize", "Valore della dimensione del grafico non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidSpaceBetweenItemsValue", "Valore dello spazio tra elementi non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidStartingPageValue", "Valore del numero di pagina iniziale non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_FailedToSave", "Salvataggio del documento non riuscito." }, //$NON-NLS-1$ $NON-NLS-2$
			{ "ERR_COM_MethodNotSupported", "Metodo non supportato." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidExportTextColumnWidth", "Valore di larghezza colonna del testo di esportazione non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidExportTextRowSeparator", "Valore del separatore di riga del testo di esportazione non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidExportTextColumnSeparator", "Valore del separatore di colonna del testo di esportazione non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidExportTextDelimiter", "Valore del delimitatore del testo di esportazione non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_NotActivateObject", "Impossibile attivare l'oggetto oppure non si tratta di un oggetto OLE." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_NotGetObjectsDispatch", "Impossibile inviare gli oggetti." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidExportTextCellFormatting", "Valore di formattazione della cella del testo di esportazione non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidPaperSize", "Valore della dimensione della carta non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidValueForValueAt", "La variante assegnata alla propriet\u00e0 ValueAt deve essere una BSTR." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_GenericError", "Si \u00e8 verificato un errore nell'esecuzione del metodo." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidTreeExportType", "Tipo di esportazione dell'albero non valido" }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_PivotTableError", "Si \u00e8 verificato un errore nella libreria della tabella pivot." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_RtfError", "Si \u00e8 verificato un errore nella libreria rtf." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_SpsswinError", "Si \u00e8 verificato un errore nella libreria spsswin." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_TreeviewError", "Si \u00e8 verificato un errore nella libreria treeview." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_VischartError", "Si \u00e8 verificato un errore nella libreria vischart." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidReturnValue", "Valore di restituzione non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_SpssScriptContextError", "Si \u00e8 verificato un errore in SpssScriptContext." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_NotDeactivateObject", "Impossibile disattivare l'oggetto oppure non si tratta di un oggetto OLE." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_UnableToActivateTextItem", "Impossibile attivare l'oggetto del testo." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_UnableToActivateChartItem", "Impossibile attivare l'oggetto del grafico." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_Invalid_Margin_Value", "Valore del margine non valido.\nL'area stampabile sar\u00e0 troppo piccola." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_Invalid_Width_Value", "Valore di input di larghezza non valido per l'elemento." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_Invalid_Height_Value", "Valore di input di altezza non valido per l'elemento." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_Invalid_Level_Value", "Valore di input del livello non valido per l'elemento." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidLowerMargin", "Valore del margine inferiore non valido per l'opzione di stampa della carta." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_InvalidPaperSource", "Valore di origine carta non valido." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_BadParameter", "Alla funzione \u00e8 stato passato un parametro non corretto." }, //$NON-NLS-1$ $NON-NLS-2$
			{
					"ERR_COM_PowerPointNotInstalled", "Per eseguire l'esportazione in formato PPT (PowerPoint), \u00e8 necessario che PowerPoint sia installato." }, //$NON-NLS-1$
			{ "ERR_COM_NoPassword", "Il file richiede una password." }, //$NON-NLS-1$ $NON-NLS-2$
			{ "ERR_COM_WrongPassword", "Password non valida." }, //$NON-NLS-1$ $NON-NLS-2$
			{ "ERR_COM_InvalidPassword", "La Password deve contenere almeno un carattere." } //$NON-NLS-1$ $NON-NLS-2$

	};

	/**
	 * ListResourceBundle calls this, not client code, once per bundle instance when the first key
	 * is looked up. The result is copied into a cached map, so later changes to the array do not
	 * reach an instance that has already loaded it.
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a new one, so every instance of this
		// class reads the same table and nothing is rebuilt per call.
		return contents;
	}

	/**
	 * Being static, it can be called without creating a bundle. A caller can pass the result to
	 * ResourceBundle.getBundle with a Locale; for Italian, the lookup appends _it and reaches this
	 * class.
	 */
	public static String getDefaultResourceBundleName() {
		// The literal must stay in step with the package and base class name of the bundle family.
		// getBundle throws MissingResourceException when no class or properties file with this
		// base name exists for the requested locale or any of its fallbacks.
		return "com.qualara.java_client.core.script.COM.res.COMResBundle"; //$NON-NLS-1$
	}
}
