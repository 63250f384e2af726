/*
 * Supplies the French text, image file names and a keyboard mnemonic for the direct marketing
 * dialogs through the standard ResourceBundle lookup. ResourceBundle.getBundle, given the base
 * name from getDefaultResourceBundleName and a French locale, picks this class by its "_fr"
 * suffix. It then calls getContents once to build its key map. Image entries hold bare file names
 * that callers join to the folder from getImageFolder. Keys absent here are resolved through a
 * parent bundle, if getBundle links one in.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ListResourceBundle needs only getContents; key lookup, key enumeration and parent fallback come
 * from the superclass.
 */
public class DirectMarketingResBundle_fr extends ListResourceBundle {
    /**
     * Each row is a {key, value} pair, and keys must match exactly what callers ask for, spelled
     * MARETING in most rows and MARKETING in SUB_TITLE3. Values are Strings except the last row,
     * where KeyEvent.VK_V is autoboxed to an Integer, so it must be read with getObject; getString
     * on that key throws ClassCastException. ListResourceBundle rejects a null key or value with
     * NullPointerException when it builds its map, and a repeated key keeps the later row.
     */
    static private final Object[][] contents = {
            // LOCALIZE THIS
            { "IDS_DIRECT_MARETING_TITLE", "Marketing direct" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_ANALYSIS_IMAGE", "RFMAnalysis.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SEGMENT_CONTACT_IMAGE", "segmentContact.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PROFILE_IMAGE", "profile.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_POSTAL_CODE_IMAGE", "postalcodes.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PURCHASE_IMAGE", "puchase.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_CONTROL_PACKAGE_IMAGE", "controlPackage.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SCORING_IMAGE", "scoring.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_ANALYSIS_LABEL", "Aide à l'identification de mes meilleurs contacts (Analyse RFM)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SEGMENT_CONTACT_LABEL", "Segmenter mes contacts en clusters" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PROFILE_LABEL", "Générer des profils pour les contacts qui ont répondu à une offre" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_POSTAL_CODE_LABEL", "Identifier les codes postaux avec les plus forts taux de réponse" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PURCHASE_LABEL", "Sélectionner les contacts les plus susceptibles d'acheter" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_CONTROL_PACKAGE_LABEL", "Comparer l'efficacité des campagnes (Test de pack de contrôle)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SCORING_LABEL", "Appliquer les scores à partir d'un fichier de modèle" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_DESCRIPTION", "Choisissez une des techniques suivantes :" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SUB_TITLE1", "Présentation de Mes Contacts" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SUB_TITLE2", "Améliorer les campagnes marketing" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARKETING_SUB_TITLE3", "Donner un score à Mes données" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TITLE", "Analyse RFM : format des données" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_MYDATA_LABEL", "Mes données sont :" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_IMAGE" , "RFMTransactionDataLarge.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_IMAGE" , "RFMCustomerDataLarge.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA" , "Données de transaction" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA_DESC" , "Chaque ligne contient des données pour une transaction. Les transactions seront agrégées par client pour l'analyse." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA" , "Données du client" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA_DESC" , "Chaque ligne contient les données d'un client. Les données ont déjà été combinées par client en fonction des transactions." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_TITLE", "Niveau de mesure" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_NOMINAL_IMAGE", "nominalField.png" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_ORDINAL_IMAGE", "ordinalField.png" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_SCALE_IMAGE", "scaleField.png" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_GENERAL_INFORMATION", "Pour des résultats optimaux, assurez-vous de configurer le niveau de mesure de chaque champ de votre analyse avant d'utiliser cette boîte de dialogue." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_NORMINAL_INFORMATION", "Le niveau de mesure nominal est destiné aux champs contenant des catégories non ordonnées, par exemple une région ou un code postal. Ces catégories peuvent être des chaînes ou des nombres." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_ORDIANL_INFORMATION", "Le niveau de mesure ordinal est destiné aux champs contenant des catégories ordonnées, par exemple des notes (1=faible, 2=moyen, 3=élevé). Les valeurs doivent être numériques." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_SCALE_INFORMATION", "Le niveau de mesure continu est destiné aux champs pour lesquels les comparaisons de distance entre les valeurs sont appropriées, par exemple l'age en années ou le salaire en dollars. Ces valeurs sont toujours numériques." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_REMINDER_INFO", "Cliquez sur le bouton Aide pour savoir comment définir des niveaux de mesure." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DONT_SHOW_DIALOG" , "Ne plus afficher cette boîte de dialogue." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DONT_SHOW_DIALOG_KEY" , KeyEvent.VK_V}, //$NON-NLS-1$
    };

    /**
     * A class-path-style folder with no leading slash and a trailing slash, so an image value from
     * contents appends directly, for example "scoring.png" becomes ".../res/images/scoring.png".
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/direct_marketing/res/images/"; //$NON-NLS-1$
    /**
     * @return The path to the directory containing images associated with this
     *         resource bundle
     */
    static public String getImageFolder() {
        // Static, so it is called on the class rather than on a bundle instance. The same path is
        // returned by each locale class, so image names resolve to one shared folder whichever
        // locale is active.
        return IMAGES_DIR;
    }

    /**
     * @return Fully-qualified resource bundle class name.
     */
    static public String getDefaultResourceBundleName() {
        // Returns the base name without the "_fr" suffix, so passing it to
        // ResourceBundle.getBundle lets the locale choose among this class and its siblings.
        // Naming this class directly would pin French.
        return "com.qualara.java_client.ui.dialogs.direct_marketing.res.DirectMarketingResBundle"; //$NON-NLS-1$
    }

    /**
     * Called by ListResourceBundle, not by dialog code, and the returned table feeds its internal
     * key map.
     */
    @Override
    public Object[][] getContents() {
        // The static array itself is returned, so all instances share one table.
        return contents;
    }
}
