/*
 * Supplies French text and mnemonic key codes for the Excel data dialogs under the same keys as
 * DacResBundle. ResourceBundle.getBundle loads it for a French locale, with DacResBundle as
 * parent, so lookups for keys missing here return the English text. The French strings put a space
 * before each colon, following French punctuation, and several long messages are built from
 * concatenated literals.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _fr suffix on the base class name binds this class to French locales during bundle lookup.
 */
public class DacResBundle_fr extends ListResourceBundle
{
    static Object[][] contents= {
        {"IDS_OPEN_XLS_TITLE", "Ouvrir la source de données Excel"},

        {"IDS_READ_VAR_NAMES", "Lire les noms de variable à partir de la première ligne de données"},
        {"IDS_WORKSHEET_COLON", "Feuille de calcul :"},
        {"IDS_RANGE_COLON", "Plage :"},
        {"IDS_MAX_STRING_WIDTH", "Largeur maximale pour les colonnes chaîne :"},

        {"IDS_OK",       "OK"},
        {"IDS_CANCEL",   "Annuler"},
        {"IDS_HELP",     "Aide"},

        {"IDS_READ_EXCEL_PLEASE_WAIT", "Génération des données d'aperçu depuis le fichier : "},
        {"IDS_READ_EXCEL_DATA_DIALOG_TITLE", "Lire le fichier Excel"},
        {"IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "Fichier :"},
        {"IDS_READ_EXCEL_DATA_WORKSHEET_CB", "Feuille de calcul :"},
        {"IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", KeyEvent.VK_R},
        {"IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "Plage :"},
        {"IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", KeyEvent.VK_A},
        {"IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "Lire les noms de variable à partir de la première ligne de données"},
        {"IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", KeyEvent.VK_C},
        {"IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "Ignorer les lignes et les colonnes masquées"},
        {"IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", KeyEvent.VK_D},
        {"IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "Retirer les espaces au début des valeurs de type chaîne"},
        {"IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", KeyEvent.VK_G},
        {"IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "Retirer les espaces à la fin des valeurs de type chaîne"},
        {"IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", KeyEvent.VK_O},
        {"IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "Pourcentage de valeurs qui détermine le type de données :"},
        {"IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", KeyEvent.VK_L},
        {"IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "Aperçu"},
        {"IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", KeyEvent.VK_A},
        {"IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "Le type de données final est basé sur toutes les données et peut être "
            + "différent de celui de l'aperçu, qui est basé sur les 200 premières lignes de données. "
            + "L'aperçu n'affiche que les 500 premières colonnes."},

       {"ERR_MAX_WIDTH_ERROR_MSG", "La largeur maximale doit être un entier positif inférieur ou égal à 32 767"},
       {"ERR_INVALID_CELL_RANGE_MSG", "Plage de cellules spécifiée ([%s]) non valide"},
       {"ERR_BAD_CELL_RANGE_MSG", "La plage ([%s]) n'est pas comprise dans la plage de cellules de la feuille"},
       {"ERR_BAD_FILE_ERROR_MSG", "Erreur lors de l'accès au fichier Excel. Le fichier est vide ou endommagé, ou son format "
           + "n'est pas valide. Impossible d'ouvrir le fichier :"},
       {"ERR_FILE_ACCESS_ERROR_MSG", "Erreur lors de l'accès au fichier Excel. Si le fichier est ouvert dans une autre "
           + "application, fermez-le et réessayez."},
       {"ERR_JVM_CREATE_ERROR_MSG", "Erreur lors du démarrage de Java Virtual Machine\u00a0; impossible d'ouvrir le fichier\u00a0:"},
       {"ERR_USES_STRICT_OOXML", "Le fichier Excel a été créé à l'aide du schéma Microsoft Strict OOXML, lequel n'est pas "
           + "pris en charge ; impossible d'ouvrir le fichier :"},

       //REad options file dialog...
       {"IDS_FILE_OPT_TITLE", "Ouvrir les options de fichier"},
       {"IDS_OPT_READ_VAR_NAMES", "Lire les noms de variable"},

    };

    /**
     * Returns the static array without copying; ListResourceBundle reads it into its lookup map
     * once, on first key access.
     */
    public Object[][] getContents() {return contents;}

    /**
     * Same folder as the base class, so images are shared across all languages.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/DAC/resources/images/";

    /**
     * Static, so it returns the same path whichever locale's bundle is in use, and can be called
     * without loading the bundle.
     */
    public static String getImageFolder()
    {
        return IMAGES_DIR;
    }

    /**
     * Returns the base name, not "DacResBundle_fr", because getBundle adds the locale suffix when
     * it forms candidate class names.
     */
    public static String getDefaultResourceBundleName()
    {
        return "com.qualara.java_client.ui.DAC.resources.DacResBundle";
    }
}
