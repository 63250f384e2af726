/*
 * Holds the Italian strings, image file names and mnemonic key for the direct marketing dialogs,
 * served through ResourceBundle. getBundle maps the base name from getDefaultResourceBundleName
 * plus an Italian locale to this class. It then reads getContents once into a lookup map. Image
 * rows carry file names only, and the caller joins them to the path from getImageFolder. The title
 * row keeps its English wording.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Only getContents is supplied; ListResourceBundle handles lookup by key, key enumeration and
 * fallback to any parent bundle.
 */
public class DirectMarketingResBundle_it extends ListResourceBundle {
    /**
     * Rows pair a key with a value, and the keys must match the ones callers use exactly, spelled
     * MARETING in most rows and MARKETING in SUB_TITLE3. The last row stores KeyEvent.VK_D as an
     * Integer, unlike the French bundle's VK_V, so a mnemonic read through getObject differs by
     * locale, and getString on that key fails with ClassCastException. Image file names are the
     * same as in the other locales, so one image set serves all of them.
     */
    static private final Object[][] contents = {
            // LOCALIZE THIS
            { "IDS_DIRECT_MARETING_TITLE", "Direct Marketing" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_ANALYSIS_IMAGE", "RFMAnalysis.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SEGMENT_CONTACT_IMAGE", "segmentContact.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PROFILE_IMAGE", "profile.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_POSTAL_CODE_IMAGE", "postalcodes.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PURCHASE_IMAGE", "puchase.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_CONTROL_PACKAGE_IMAGE", "controlPackage.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SCORING_IMAGE", "scoring.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_ANALYSIS_LABEL", "Aiuta a individuare i contatti migliori (Analisi RFM)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SEGMENT_CONTACT_LABEL", "Segmenta i contatti in cluster" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PROFILE_LABEL", "Genera profili dei contatti che hanno risposto a un'offerta" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_POSTAL_CODE_LABEL", "Identifica i codici postali con la risposta migliore" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PURCHASE_LABEL", "Seleziona contatti con maggiore probabilità di acquisto" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_CONTROL_PACKAGE_LABEL", "Confronta efficacia delle campagne (Test package di controllo)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SCORING_LABEL", "Applica punteggi da un file del modello" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_DESCRIPTION", "Scegliere una delle tecniche seguenti:" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SUB_TITLE1", "Ulteriori informazioni sui contatti" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SUB_TITLE2", "Migliora le campagne di marketing" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARKETING_SUB_TITLE3", "Calcola punteggio dei dati" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TITLE", "Analisi RFM: Formato dati" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_MYDATA_LABEL", "I dati personali sono:" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_IMAGE" , "RFMTransactionDataLarge.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_IMAGE" , "RFMCustomerDataLarge.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA" , "Dati della transazione" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA_DESC" , "Ogni riga contiene i dati per una transazione. Le transazioni verranno combinate in base agli identificativi cliente per l'analisi." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA" , "Dati clienti" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA_DESC" , "Ciascuna riga contiene i dati per un solo cliente. I dati sono già stati combinati per cliente in base alle transazioni." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_TITLE", "Livello di misurazione" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_NOMINAL_IMAGE", "nominalField.png" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_ORDINAL_IMAGE", "ordinalField.png" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_SCALE_IMAGE", "scaleField.png" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_GENERAL_INFORMATION", "Prima di utilizzare questa finestra di dialogo, impostare il livello di misurazione di ogni campo dell'analisi per ottenere risultati ottimali." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_NORMINAL_INFORMATION", "Il livello di misurazione nominale è per i campi che contengono categorie senza rango, ad esempio la regione o il codice postale. Tali campi possono essere di tipo stringa o numerici." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_ORDIANL_INFORMATION", "Il livello di misurazione ordinale è per i campi che contengono categorie con rango, ad esempio le valutazioni (1=scarso, 2=medio, 3=alto). Devono essere numerici." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_SCALE_INFORMATION", "Il livello di misurazione continuo è per i campi in cui sono appropriati i confronti tra le distanze dei valori, ad esempio l'età espressa in anni o il reddito in dollari. Sono sempre numerici." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_REMINDER_INFO", "Fare clic sul pulsante Guida per informazioni su come impostare i livelli di misurazione." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DONT_SHOW_DIALOG" , "Non mostrare più questa finestra di dialogo." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DONT_SHOW_DIALOG_KEY" , KeyEvent.VK_D}, //$NON-NLS-1$
    };

    /**
     * A relative resource path ending in a slash, so appending "profile.png" gives
     * ".../res/images/profile.png".
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/direct_marketing/res/images/"; //$NON-NLS-1$
    /**
     * @return The path to the directory containing images associated with this
     *         resource bundle
     */
    static public String getImageFolder() {
        // This is the same folder as the French and Japanese bundles use, so switching locale
        // changes the text but not where the images are found.
        return IMAGES_DIR;
    }

    /**
     * @return Fully-qualified resource bundle class name.
     */
    static public String getDefaultResourceBundleName() {
        // Returns the base name without "_it". ResourceBundle.getBundle adds the locale suffix
        // when it searches, which is how it reaches this class for Italian.
        return "com.qualara.java_client.ui.dialogs.direct_marketing.res.DirectMarketingResBundle"; //$NON-NLS-1$
    }

    /**
     * Invoked by the superclass on the first lookup, not by dialog code.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static table itself rather than a copy.
        return contents;
    }
}
