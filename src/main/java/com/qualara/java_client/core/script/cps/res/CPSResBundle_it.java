/*
 * Supplies Italian text for the error keys defined in the base CPSResBundle. getBundle picks this
 * class for locales whose language is it and places the English base class behind it as parent.
 * The parent answers any key missing here. Because getBundle caches the bundles it loads, this
 * table is normally loaded once per class loader and then reused.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

/**
 * The it resource bundle. Used automatically by via java.util.ResourceBundle
 *
 */
public class CPSResBundle_it extends ListResourceBundle {

    /**
     * Returns the base name shared by the whole family; getBundle with this string and
     * Locale.ITALIAN resolves to this class by appending the _it suffix.
     */
    public static String getDefaultResourceBundleName() {

        return "com.qualara.java_client.core.script.cps.res.CPSResBundle";
    }

    /**
     * keySet on a bundle of this class reports these keys together with those inherited from the
     * parent, so a key found only in the English table is still listed. A row with a null key or
     * value fails with NullPointerException at the first lookup, and for a repeated key the last
     * row wins.
     */
    static Object[][] contents = {
                { "ERR_NoError", "Nessun errore." },
                { "ERR_CPS_UIAgentUnpluged", "UI non disponibile." },
                { "ERR_CPS_IndexOutOfBounds", "Indice non compreso nei limiti validi." },
                { "ERR_CPS_OperationNotSupported", "Questa operazione non è supportata dall'oggetto corrente." },
                { "ERR_CPS_InvalidArgument", "Non è un valore di argomento valido." },
                { "ERR_CPS_InvalidPassword", "La Password deve contenere almeno un carattere." },
                { "ERR_CPS_NoPassword", "Il file richiede una password." },
                { "ERR_CPS_WrongPassword", "Password non valida." },
                { "ERR_CPS_NotAFile", "Non è un file." },
                { "ERR_CPS_FileNotFound", "File non trovato." },
                { "ERR_CPS_FileNotReadable", "File non leggibile. Potrebbe non disporre delle autorizzazioni." },
                { "ERR_CPS_InvalidDirectoryPath", "La specifica del percorso non è valida." },
                { "ERR_CPS_InvalidDatasetName", "Il nome del dataset specificato contiene caratteri non consentiti o è vuoto." },
                { "ERR_CPS_NotAConfiguredServer", "Il server specificato non deriva dall'elenco configurato." },
                { "ERR_CPS_Invalid_Menupath", "Il percorso del menu non esiste." },
                { "ERR_CPS_UnableToInvokeDialog", "Impossibile richiamare la finestra di dialogo specificata." },
                { "ERR_CPS_UnavailableHeaderItem", "L'elemento di intestazione specificato non è presente nell'albero." },
                { "ERR_CPS_ConnectionFailed", "Connessione server client non riuscita." },
                { "ERR_CPS_UnableToSetXML", "Impossibile impostare l'XML." },
                { "ERR_CPS_InvalidExportFormatException", "È stato specificato un formato di esportazione non valido." },
                { "ERR_CPS_OptionSetFailed", "Impossibile salvare le opzioni a causa di un errore di archiviazione delle opzioni." },
                { "ERR_CPS_OptionGetFailed", "Impossibile recuperare le opzioni a causa di un errore di archiviazione delle opzioni." },
                { "ERR_CPS_PivotTableError", "Si è verificato un errore nella tabella pivot." },
                { "ERR_CPS_SpssClientError", "Si è verificato un errore nel client SPSS Statistics." },
                { "ERR_CPS_ViewerError", "Si è verificato un errore nel Visualizzatore SPSS Statistics." },
                { "ERR_CPS_DocumentOpeningFailed", "Apertura del documento non riuscita." },
                { "ERR_CPS_InvalidLevelValue", "Valore di input del livello non valido per l'elemento." },
                { "ERR_CPS_UnableCallRunSyntax", "L'API RunSyntax non può essere utilizzata quando viene richiamato uno script dal comando SCRIPT." },
                { "ERR_CPS_PowerPointNotInstalled", "Per eseguire l'esportazione in formato PPT (PowerPoint), è necessario che PowerPoint sia installato." },
                { "ERR_CPS_Python3RequiresUnicodeMode", "Python 3 richiede la modalità UNICODE." }
                // END OF MATERIAL TO LOCALIZE
                };

    /**
     * Passes out the static array itself; ListResourceBundle copies its rows into an internal map
     * on the first lookup and does not consult the array afterwards.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
