/*
 * Supplies the French text, mnemonic key codes, keyboard shortcuts, string-array choices and image
 * paths for the dialog builder's user interface as one ListResourceBundle. Every entry lives in
 * the static sContents table, which is built once when the class is initialized. getContents hands
 * that table to the ResourceBundle machinery, which builds its own key lookup from it on first
 * use. The table's initializer reads the two path constants and calls isMacOS and the AWT Toolkit,
 * so all of them must work at class-load time. getDefaultResourceBundleName gives the base name
 * this class is the French variant of, and getImageFolder exposes the image root that the toolbar
 * paths start from.
 */
package com.qualara.shared.custom_gui.ui_builder.res;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * API for localized strings for Custom Builder Dialog User Interface
 */
public class BuilderResBundle_fr extends ListResourceBundle
{

    /**
     * Root folder of the builder's images, in slash-separated package-path form. It has no leading
     * slash and a trailing slash, so a file or subfolder name can be appended directly. As a
     * static final String set from a literal, Java treats it as a compile-time constant and
     * inlines it. That is why the sContents initializer can use it regardless of field order;
     * making it a computed value would make the declaration order matter. getImageFolder returns
     * this exact value.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/custom_gui/ui_builder/res/images/";
    /**
     * Toolbar image subfolder below IMAGES_DIR, and also a compile-time constant. Its trailing
     * slash lets the rows join the parts by plain concatenation: the file_save_IMAGE row, for
     * instance, evaluates to IMAGES_DIR + "barres d'outils/Save.png". The name contains a space
     * and an apostrophe, and any code that loads these paths receives them exactly as written
     * here. Only the toolbar image rows read it (file_close_LARGEIMAGE, file_save_IMAGE,
     * file_save_LARGEIMAGE, file_convert_IMAGE), and getImageFolder does not include it.
     */
    private static final String TOOLBARS_DIR = "barres d'outils/";

    /**
     * Each row is a {key, value} pair; ListResourceBundle needs a String key and a non-null value,
     * and throws NullPointerException otherwise when it builds its lookup. Values are Strings,
     * Integer KeyEvent codes used as mnemonics, KeyStrokes, String[] choice lists and image paths,
     * so callers must use the matching accessor: getString on an Integer or KeyStroke row throws
     * ClassCastException. Rows with {0}-style placeholders double their apostrophes, since
     * MessageFormat reads '' as one apostrophe, while %s rows keep single ones. If a key repeats,
     * as IDS_RESET does, the later row's value is returned. KeyStroke rows are evaluated once, at
     * class load.
     */
    static Object[][] sContents = {

        // Used in BuilderMainWindow
        {"IDS_EXTENSION_UIBUILDER_TITLE", "Générateur de boîtes de dialogue personnalisées pour les extensions"},
        {"IDS_UIBUILDER_TITLE", "Générateur de boîtes de dialogue personnalisées"},

        // Used in BuilderRes
        {"IDS_UNTITLED", "(Sans titre)"},
        {"IDS_COMPATIBILITY_MODE", "[Mode compatibilité]"},

        // Used in DialogProperties
        {"IDS_EXT_NAME", "Nom de la boîte de dialogue"},
        {"IDS_SUBDLG_ID", "Nom de sous-boîte de dialogue"},

        // Used in TransferOrderDlg
        {"IDS_OK", "OK"},
        {"IDS_CANCEL", "Annuler"},

        // Used in ItemPropertiesDialog
        {"IDS_CONTINUE", "Poursuivre"},
        {"IDS_CONTINUE_KEY", Integer.valueOf(KeyEvent.VK_C)},

        // Used in CfeFileDialog (subclass of JFileChooser)
        {"IDS_FILE_FOLDER_FILTER", "Afficher les dossiers uniquement"},

        //File dialog related lables
        {"IDS_MOVE_TO_NEW_WINDOW", "Déplacer vers une nouvelle fenêtre"},
        {"IDS_RESTORE_TO_MAIN", "Restaurer dans la fenêtre principale"},

        // Property editor column names and other labels
        {"IDS_PROPERTIES", "Propriétés"},
        {"IDS_TITLE", "Titre"},
        {"IDS_TIP", "Infobulle"},
        {"IDS_NAME", "Nom"},
        {"IDS_TYPE", "Type"},
        {"IDS_COL_NAME", "Nom de colonne"},
        {"IDS_SYNTAX", "Syntaxe"},
        {"IDS_CONTENTS", "Contenu"},
        {"IDS_TABLE_COL_QUOTED", "Entre guillemets"},
        {"IDS_TABLE_COL_QUOTE_HANGDLE", "Traitement des guillemets"},
        {"IDS_WIDTH", "Largeur"},
        {"IDS_TABLE_COL_WIDTH", "Largeur(car.)"},
        {"IDS_WIDTH_DEAULT", "Auto"},
        {"IDS_QUOTE_SINGLE", "Simple"},
        {"IDS_QUOTE_DOUBLE", "Double"},
        {"IDS_SYNTAX_SCRIPT", "Script de syntaxe"},
        {"IDS_SYNTAX_R_PYTHON", "Script"},
        {"IDS_SYNTAX_UNDEFINED", "Script"},
        {"IDS_REQUIRED_ADD_ONS", "Modules complémentaires nécessaires"},
        {"IDS_CHOOSER_TYPE", "Type de sélecteur"},
        {"IDS_CHOOSER_TYPE_SINGLE", "Simple"},
        {"IDS_CHOOSER_TYPE_MULTIP", "Multiple"},
        {"IDS_SEPARATOR_TYPE", "Type de séparateur"},
        {"IDS_SEPARATOR_TYPE_COMMA", ","},
        {"IDS_SEPARATOR_TYPE_BLANK", "Vide"},
        {"IDS_SEPARATOR_TYPE_PLUS", "+"},
        {"IDS_QUOTATION_MARK_TYPE", "Type de guillemet"},
        {"IDS_QUOTATION_MARK_TYPE_NONE", "Aucune"},
        {"IDS_QUOTATION_MARK_TYPE_SINGLE", "'"},
        {"IDS_QUOTATION_MARK_TYPE_DOUBLE", "\""},

        // Used in DialogProperties dialog
        {"IDS_HELPFILE", "Fichier d'aide"},
        {"IDS_HELP", "Aide"},
        {"IDS_WEBAPP_PROPERTIES", "Propriétés de déploiement Web"},
        {"IDS_DEFAULT", "par défaut"},

        // Toolbar labels
        {"IDS_OPEN_SPEC", "Ouvrir une boîte de dialogue enregistrée"},
        {"IDS_OPEN_EXTENSION", "Ouvrir une extension enregistrée"},
        {"IDS_SAVE_SPEC", "Enregistrer la boîte de dialogue active"},
        {"IDS_SAVE_EXTENSION", "Enregistrer l'extension active"},
        {"IDS_CONVERT_TO_ENHANCED", "Convertir en amélioré"},
        {"IDS_CONVERT_TO_ENHANCED_TOOLBAR", "Convertir"},
        {"IDS_SNAP_TO_GRID", "Aligner sur la grille"},
        {"IDK_SNAP_TO_GRID_KEY", Integer.valueOf(KeyEvent.VK_G)},
        {"IDS_SNAP_TO_GRID_TIP", "Aligner les contrôles sur la grille"},
        {"IDS_AUTO_LAYOUT", "Disposition automatique"},
        {"IDK_AUTO_LAYOUT_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_AUTO_LAYOUT_TIP", "Disposition automatique des contrôles"},
        {"IDS_DO_LAYOUT", "Appliquer la disposition"},
        {"IDK_DO_LAYOUT_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_DO_LAYOUT_TIP", "Appliquer la disposition des contrôles"},
        {"IDS_OPEN_DEPLOYED_SPEC", "Ouvrir installé"},
        {"IDK_OPEN_DEPLOYED_SPEC_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_OPEN_DEPLOYED_SPEC_TIP", "Ouvrir une boîte de dialogue installée"},
        {"IDS_OPEN_DEPLOYED_EXTENSION_TIP", "Ouvrir une extension installée"},
        {"IDS_SAVE_DEPLOYED_SPEC", "Installer"},
        {"IDK_SAVE_DEPLOYED_SPEC_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_SAVE_DEPLOYED_SPEC_TIP", "Installer la boîte de dialogue active"},
        {"IDS_SAVE_DEPLOYED_EXTENSION_TIP", "Installer l'extension active"},
        {"IDS_UNDEPLOY_SPEC", "Désinstaller..."},
        {"IDK_UNDEPLOY_SPEC_KEY", Integer.valueOf(KeyEvent.VK_U)},
        {"IDS_UNDEPLOY_SPEC_TIP", "Supprimer une boîte de dialogue installée"},
        {"IDS_RESET", "Réinitialiser le canevas"},
        {"IDK_RESET_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_RESET_TIP", "Effacer la spécification en cours"},
        {"IDS_RESET_SCRIPT", "Passer en type de script entraînera l'annulation des modifications apportées au modèle de script.\n\nVoulez-vous continuer ?"},
        {"IDS_TEST_DLG_TOOLBAR", "Aperçu"},
        {"IDS_TEST_DLG", "Aperçu de la boîte de dialogue"},
        {"IDK_TEST_DLG_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_TEST_DLG_TIP", "Aperçu des spécifications de la boîte de dialogue active"},

        // Popup menu
        {"IDS_EDIT_LOCATION", "Modifier l'emplacement"},
        {"IDS_EDIT_TITLE", "Modifier le titre"},
        {"IDS_EDIT_SYNTAX_TEMPLATE", "Modifier le modèle"},

        // Canvas adapter
        {"IDK_TOOLS_SHORTCUT", KeyStroke.getKeyStroke(
            KeyEvent.VK_T, (Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))},
        {"IDS_VIEW_TOOLBOX", "Palette d'outils"},
        {"IDK_VIEW_TOOLBOX_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_VIEW_TOOLBOX_DESC", "Afficher la palette d'outils"},
        {"IDS_VIEW_TOOLBAR", "Barre d'outils"},
        {"IDK_VIEW_TOOLBAR_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_VIEW_TOOLBAR_DESC", "Afficher la barre d'outils"},
        {"IDS_VIEW_HADER_FOOTER", "En-tête et pied de page"},
        {"IDK_VIEW_HADER_FOOTER_KEY", Integer.valueOf(KeyEvent.VK_H)},
        {"IDS_VIEW_HADER_FOOTER_DESC", "Afficher l'en-tête et le pied de page"},
        {"UI_BUILDER_SAVE_QUERY", "Enregistrer le contenu du générateur de l'interface utilisateur dans %s ?"},
        {"IDS_RECENTLY_USED", "Récemment utilisé"},
        {"IDK_RECENTLY_USED_KEY", Integer.valueOf(KeyEvent.VK_R)},

        // Used for text: "" is deployed ...
        {"IDS_DEPLOYED", "installé"},
        {"IDS_DIALOG_DEPLOYED", "La boîte de dialogue apparaîtra dans le menu au prochain démarrage de SPSS Statistics"},
        {"IDS_DIALOG_INSTALLED", "Fichiers de boîte de dialogue installés dans :\n%s."},
        {"IDS_UNINSTALL_MSG", "Vous devez redémarrer SPSS Statistics pour terminer la procédure de désinstallation."},
        {"IDS_FILE_CHOOSER_STORE_FILE_TO_PES_KEY", Integer.valueOf(KeyEvent.VK_F)},

        // Property editor
        {"IDS_PROPERTY_LABEL", "Propriété"},
        {"IDS_VALUE_LABEL", "Valeur"},
        {"IDS_IDENTIFIER", "Identificateur"},

        {"IDS_DEF_SRC_TITLE", "Variables :"},
        {"IDS_DEF_FIELD_TITLE", "Sélecteur de champs"},
        {"IDS_DEF_TGT_TITLE", "Liste cible :"},
        {"IDS_DEF_BUTTON_TITLE", "Bouton..."},
        {"IDS_DEF_BROWSE_TITLE", "Parcourir..."},
        {"IDS_DEF_FSB_TITLE", "Rechercher un fichier"},
        {"IDS_DEF_CHKBOX_TITLE", "Case à cocher"},
        {"IDS_DEF_STATIC_TITLE", "Texte statique"},
        {"IDS_DEF_TABLE_TITLE", "Tableau"},
        {"IDS_DEF_STATIC_IMAGE_TITLE", "Image statique"},
        {"IDS_DEF_RADIO_GROUP_TITLE", "Titre de groupe"},
        {"IDS_DEF_CHECKBOX_GROUP_TITLE", "Titre de groupe"},
        {"IDS_DEF_GROUP_TITLE", "Titre de groupe"},
        {"IDS_DEF_COMBO_TITLE", "Zone combinée"},
        {"IDS_DEF_SPINNER_TITLE", "Date"},
        {"IDS_DEF_COMBO_ITEM", "Elément par défaut 1"},
        {"IDS_DEF_LISTBOX_TITLE", "Zone de liste"},
        {"IDS_DEF_LISTBOX_ITEM", "Elément par défaut 1"},
        {"IDS_DEF_DATASET_SELECTOR_TITLE", "Sélectionner un jeu de données :"},

        {"IDS_RADIO", "Bouton radio"},
        {"IDS_RADIO1", "Bouton radio 1"},
        {"IDS_RADIO1_TIP", "Premier bouton radio"},
        {"IDS_RADIO2", "Bouton radio 2"},
        {"IDS_RADIO2_TIP", "Deuxième bouton radio"},

        //PropertyEditors

        {"IDS_PROPERTY", "Propriété"},
        {"IDS_VALUE", "Valeur"},
        {"IDS_LIST_TYPE", "Type de liste cible"},
        {"IDS_SINGLE_ITEM", "Liste d'éléments unique"},
        {"IDS_MULTI_ITEM", "Liste d'éléments multiples"},
        {"IDS_MULTI_ITEM_PROMPT", "Autoriser les éléments cible multiples"},
        {"IDS_DEFAULT_VALUE", "Valeur par défaut"},

        {"IDS_DLG_PROPS", "Propriétés des boîtes de dialogue"},
        {"IDS_FIELD_CHOOSER_PROPS", "Propriétés du sélecteur de champ"},
        {"IDS_CHECKBOX_PROPS", "Propriétés des cases à cocher"},
        {"IDS_CHECKBOX_GROUP_PROPS", "Propriétés des groupes de cases à cocher"},
        {"IDS_ITEM_GROUP_PROPS", "Propriétés du Groupe d'éléments"},
        {"IDS_COMBO_PROPS", "Propriétés de zone combinée"},
        {"IDS_SPINNER_PROPS", "Propriétés du contrôle de date"},
        {"IDS_LIST_PROPS", "Propriétés de Zone de liste"},
        {"IDS_EDIT_PROPS", "Propriétés du Contrôle du texte"},
        {"IDS_EDIT_SECURED_PROPS", "Propriétés du texte sécurisé"},
        {"IDS_NUMERIC_EDIT_PROPS", "Propriétés du Contrôle des nombres"},
        {"IDS_STATIC_PROPS", "Propriétés de texte statique"},
        {"IDS_RADIO_GROUP_PROPS", "Propriétés des groupes de boutons radio"},
        {"IDS_SRC_LIST_PROPS", "Propriétés de la liste des variables source"},
        {"IDS_TGT_LIST_PROPS", "Propriétés de la liste des variables cible"},
        {"IDS_SUB_DLG_PROPS", "Propriétés des boutons de la sous-boîte de dialogue"},
        {"IDS_FSB_PROPS", "Propriétés du navigateur de fichiers système"},
        {"IDS_TAB_PROPS", "Propriétés de l'onglet"},
        {"IDS_TABLE_PROPS", "Propriétés du contrôle de tableau"},
        {"IDS_COLOR_PICKER_PROPS", "Propriétés du sélecteur de couleur"},
        {"IDS_DATASET_SELECTOR_PROPS", "Propriétés du sélecteur de jeu de données"},
        {"IDK_PROPERTIES_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_SUB_DIALOG", "Sous-boîte de dialogue"},

        {"IDS_MNEMONIC_KEY", "Touche mnémonique"},
        {"IDS_NESTED_GROUP", "Groupe imbriqué"},
        {"IDS_SELECT_TO_EDIT", "Sélectionner pour modifier"},

        {"IDS_FIELD_SOURCE_IN", "Champs dans "},
        {"IDS_FIELD_SOURCE_NOT_IN", "Champs qui ne sont pas dans "},
        {"IDS_DIALOG_FIELD_SOURCE", "Jeu de données sélectionné dans "},
        {"IDS_ACTIVE_DATASET_TO_EDIT", "Jeu de données actif"},
        {"IDS_CURRENT_DATE_TIME", "Date actuelle"},
        {"IDS_BUTTON_EDIT_ACTION", "..."}, // for DataTablePropEditor
        // DataNumWidthTypeRowsPropDialog
        {"IDS_DEFINE_RADIOS", "Boutons radio"},
        {"IDS_RADIO_DLG_TITLE", "Propriétés du groupe de boutons radio"},
        {"IDS_GRID_COL_DLG_TITLE", "Colonnes du tableau"},
        // DataOtherPropsDialog
        {"IDS_LIST_DLG_TITLE", "Propriétés des éléments de la liste"},
        {"IDS_MANUAL_VALUES", "Valeurs définies manuellement"},
        {"IDK_MANUAL_VALUES_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_LIST_SRC_VALUES", "Valeurs basées sur le contenu d'un contrôle de liste cible ou de sélecteur de champ"},
        {"IDK_LIST_SRC_VALUES_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_VAR_NAMES", "Noms des variables"},
        {"IDK_VAR_NAMES_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_VALUE_LABELS", "Libellés de valeurs"},
        {"IDK_VALUE_LABELS_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_CUSTOM_ATTR", "Attribut personnalisé"},
        {"IDK_CUSTOM_ATTR_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_TARGET_LIST_LABEL", "Liste cible ou sélecteur de champ :"},
        {"IDK_TARGET_LIST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_VALUES_BASED_ON", "Valeurs basées sur :"},
        {"IDS_SYNTAX_LABEL", "Syntaxe :"},
        {"IDK_SYNTAX_LABEL_KEY", Integer.valueOf(KeyEvent.VK_X)},
        {"IDS_SCRIPT_LABEL", "Script R :"},
        {"IDK_SCRIPT_LABEL_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_USE_VALUES_IN_SYNTAX", "Ecrire la valeur (pas le libellé) dans la syntaxe"},
        {"IDK_USE_VALUES_IN_SYNTAX_KEY", Integer.valueOf(KeyEvent.VK_W)},
        {"IDS_NO_TARGET_WARNING", "Il n'existe pas de Liste cible de l'identificateur %s dans votre boîte de dialogue."},
        {"IDS_SELECT_TO_EDIT", "(Sélectionner pour modifier...)"},

        // DataGridPropDialog
        {"IDS_DEFINE_LIST", "Définir les éléments de liste"},
        {"IDS_GRID_ACTIONS", "Boutons de réorganisation"},
        {"IDS_GRID_COLUMNS", "Colonnes du tableau"},
        {"IDS_GRID_LINK", "Liaisons"},
        {"IDS_GRID_LINK_EDIT", "(Aucun)"},
        {"IDS_GRID_LAYOUT_COLS", "Colonnes de présentation"},
        // DataListBoxPropDialog
        {"IDS_SELECT_TYPE", "Type de Zone de liste"},
        {"IDS_SINGLE_SELECT", "Sélection unique"},
        {"IDS_MULTIPLE_SELECT", "Sélections multiples"},
        {"IDS_CHECK_SELECT", "Case à cocher Sélectionner"},

        // DataRBRC, Radio button, Check Box
        {"IDS_BROWSE_HELP_TITLE", "Localiser le fichier d'aide"},
        {"IDS_BROWSE_ICON_TITLE", "Localiser le fichier d'icônes"},
        {"IDS_BROWSE_PROP_TITLE", "Localiser le fichier de propriétés"},
        {"IDS_HTM_FILTER_TYPE", "Fichiers d'aide HTML"},
        {"IDS_GIF_FILTER_TYPE", "Fichier d'icônes GIF"},

        // FSelectPropDialog
        {"IDS_TRANSFER_OP", "Transferts de variables"},
        {"IDS_MOVE_VARS", "Plus de variables"},
        {"IDS_COPY_VARS", "Copier les variables"},
        // UITransFerPropDialog
        {"IDS_CHECKED", "Coché"},
        {"IDS_UNCHECKED", "Décoché"},

        // DsbbRunSpssPropDialog
        {"IDS_MENU_LOCATION", "Emplacement du menu"},
        {"IDS_MENU_LOCATION_TIP", "Emplacement du menu cible"},
        {"IDK_MENU_LOCATION_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_ID_TABLE_LABEL", "Identificateurs de contrôle"},
        {"IDK_ID_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_SYNTAX_DIAGRAM", "Modèle de syntaxe"},
        {"IDS_UNNAMED_CDB_DIALOG_TITLE", "(Sans titre)"},
        {"IDS_SCRIPT_DIAGRAM", "Modèle de script"},
        {"IDS_SYNTAX_DIAGRAM_PROPERTY", "Propriété de la syntaxe"},
        {"IDS_SCRIPT_DIAGRAM_PROPERTY", "Propriété du script"},
        {"IDS_SYNTAX_DIAGRAM_TIP", "Modèle de syntaxe de boîte de dialogue"},
        {"IDS_SCRIPT_DIAGRAM_TIP", "Modèle de script de boîte de dialogue"},
        {"IDK_SYNTAX_DIAGRAM_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_SCRIPT_DIAGRAM_KEY", Integer.valueOf(KeyEvent.VK_S)},

        //Checkbox/Table labels    
        {"IDS_CHECKBOX_TITLE", "Titre de la case à cocher"},
        {"IDS_BUTTON_TITLE", "Titre du bouton"},
        {"IDS_BUTTON_TIP", "Infobulle du bouton"},
        {"IDS_BUTTON_MNEMONIC_KEY", "Touche mnémonique du bouton"},

        {"IDS_TEXT_CONTENT_FIELD", "Contenu de texte"},
        {"IDS_VARIABLE_NAME", "Nom de variable"},
        {"IDS_ANY", "Tout"},
        {"IDS_NEW_DATASET_NAME", "Nom du nouveau jeu de données"},
        {"IDS_NUMBER_TYPE_FIELD", "Type numérique"},
        {"IDS_SPINNER_TYPE_FIELD", "Type"},
        {"IDS_INTEGER", "Entier"},
        {"IDS_NUMBER", "Réel"},
        {"IDS_DATE", "Date"},
        {"IDS_TIME", "Heure"},
        {"IDS_TIMESTAMP", "Date/Heure"},
        {"IDS_DISPLAY_TYPE", "Entrée rotation"},
        {"IDS_DISPLAY_TYPE_BOX", "Zone de texte"},
        {"IDS_DISPLAY_TYPE_SPIINER", "Entrée rotation"},
        {"IDS_INCLIDE_ACTIVE_DATASET", "Inclure le jeu de données actif"},
        {"IDS_MIN_VALUE", "Valeur minimale"},
        {"IDS_MAX_VALUE", "Valeur maximale"},
        {"IDS_MIN_ROW_VALUE", "Minimum de lignes"},
        {"IDS_MAX_ROW_VALUE", "Maximum de lignes"},
        {"IDS_MIN_NUM_FIELDS", "Minimum de zones"},
        {"IDS_MAX_NUM_FIELDS", "Maximum de zones"},
        {"IDS_TARGET_DEFAULT_VISIBLE_ITEMS", "Eléments visibles par défaut"},
        {"IDS_FIELD_CHOOSER_SOURCE", "Source de la zone"},
        {"IDS_DLG_DATA_SOURCE", "Source de données"},
        {"IDS_MIN_LIST_SELECTED", "Minimum sélectionné"},
        {"IDS_MAX_LIST_SELECTED", "Maximum sélectionné"},
        {"IDS_STEP_SIZE_VALUE", "Incrément"},
        {"IDS_BROWSER_TYPE", "Type de navigateur"},
        {"IDS_LOCATE_FILE", "Localiser le fichier"},
        {"IDS_LOCATE_FOLDER", "Localiser le dossier"},
        {"IDS_FILE_SYSTEM_OP", "Opération d'un fichier système"},
        {"IDS_OPEN", "Ouvrir"},
        {"IDS_SAVE", "Enregistrer"},
        {"IDS_CHECKED_SYNTAX", "Syntaxe vérifiée"},
        {"IDS_UNCHECKED_SYNTAX", "Syntaxe non vérifiée"},
        {"IDS_CHECKED_R", "Script vérifié"},
        {"IDS_UNCHECKED_R", "Script non vérifié"},

        {"IDS_TRUE", "Vrai"},
        {"IDS_FALSE", "Faux"},

        {"IDS_IS_REQUIRED", "Requis pour l'exécution"},
        {"IDS_IS_ENCRYPT_PASTED", "Valeur chiffrée transmise"},
        {"IDS_VAR_FILTER", "Filtre de variable"},
        {"IDS_SERVER", "Serveur"},
        {"IDS_CLIENT", "Client"},
        {"IDS_FILE_SYSTEM_TYPE", "Type de fichier système"},
        {"IDS_FILE_FILTER", "Filtre de fichier"},
        {"IDS_MODELESS", "Sans mode"},
        {"IDS_TAB_POSITION", "Position"},
        {"IDS_SCORE_FROM_MODEL", "Score issu du modèle"},
        {"IDS_SCRIPT_TYPE", "Type de script"},
        {"IDS_NODE_TYPE", "Type de noeud"},
        {"IDS_SCRIPT_SYNTAX", "Syntaxe (SPSS Statistics uniquement)"},
        {"IDS_SCRIPT_R", "R"},
        {"IDS_SCRIPT_PYTHON", "Python"},
        {"IDS_SCRIPT_PYSPARK", "Python for Spark"},


        {"IDS_PROPERTY_HEADER_S", "Propriétés des statistiques"},
        {"IDS_PROPERTY_HEADER_M", "Propriétés du modélisateur"},

        {"IDS_R_SCORING_SCRIPT", "Script d'évaluation R"},
        {"IDS_NODE_MODEL", "Modèle"},
        {"IDS_NODE_PROCESS", "Processus"},
        {"IDS_NODE_OUTPUT", "Sortie"},
        {"IDS_NODE_IMPORT", "Importer"},
        {"IDS_NODE_EXPORT", "Exporter"},
        {"IDS_NODE_ICON", "Icône du noeud"},
        {"IDS_NODE_PALETTE", "Palette"},
        {"IDS_NODE_PALETTE_SOURCES", "Sources"},
        {"IDS_NODE_PALETTE_RECORDOPS", "Ops sur enregistrement"},
        {"IDS_NODE_PALETTE_FIELDOPS", "Ops sur champs"},
        {"IDS_NODE_PALETTE_GRAPHS", "Graphiques"},
        {"IDS_NODE_PALETTE_MODELING", "Modélisation"},
        {"IDS_NODE_PALETTE_MODELINGAUTO", "Modélisation (Automatique)"},
        {"IDS_NODE_PALETTE_MODELINGANS", "Modélisation (Analytic Server)"},
        {"IDS_NODE_PALETTE_MODELINGCLA", "Modélisation (Classification)"},
        {"IDS_NODE_PALETTE_MODELINGAS", "Modélisation (Association)"},
        {"IDS_NODE_PALETTE_MODELINGSE", "Modélisation (Segmentation)"},
        {"IDS_NODE_PALETTE_OUTPUT", "Sortie"},
        {"IDS_NODE_PALETTE_EXPORT", "Exporter"},
        {"IDS_NODE_PALETTE_SPSSSTATS", "IBM SPSS Statistics"},

        // New dialog control strings
        {"IDS_DEFINE_IMAGE_PATH", "Chemin de l'image"},
        {"IDS_DEFINE_IMAGE", "Sélectionner pour parcourir"},

        {"IDS_TITLE_POSITION", "Position du titre"},
        {"IDS_TITLE_POSITION_TOP", "Haut"},
        {"IDS_TITLE_POSITION_LEFT", "Gauche"},

        {"IDS_COMBOBOX_EDITABLE", "Editable"},

        // New strings for control title
        {"IDS_TITLE_PROPERTY", "Propriété du titre"},
        {"IDS_SYNTAX_TEMPLATE_TIPS", "Astuces"},

        // Field source
        {"IDS_FIELD_SOURCE_TITLE", "Source de la zone"},
        {"IDS_FS_ACTIVE_DATASET", "Jeu de données actif"},
        {"IDK_FS_ACTIVE_DATASET_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_FS_TARGET_LIST", "Listes cibles ou sélecteurs de champ"},
        {"IDK_FS_TARGET_LIST_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_FS_SELECTOR", "Jeu de données sélectionné du sélecteur de jeu de données indiqué"},
        {"IDK_FS_SELECTOR_KEY", Integer.valueOf(KeyEvent.VK_S)},

        {"IDS_FS_TARGET_LIST_LABEL", "Listes cibles et sélecteurs de champ :"},
        {"IDK_FS_TARGET_LIST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_A)},

        {"IDS_FS_SELECTED_TARGET_LIST_LABEL", "Contrôle spécifié :"},
        {"IDK_FS_SELECTED_TARGET_LIST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_FS_INCLUDE_PANEL_TITLE", "Champs inclus"},
        {"IDS_FS_INCLUDE_RADIO", "Champs dans le contrôle indiqué"},
        {"IDK_FS_INCLUDE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_FS_NOT_INCLUDE_RADIO", "Champs qui ne sont pas dans le contrôle indiqué"},
        {"IDK_FS_NOT_INCLUDE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_I)},

        {"IDS_FS_SELECTOR_LIST_LABEL", "Sélecteurs de jeu de données :"},
        {"IDK_FS_SELECTOR_LIST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},

        {"IDS_FS_SELECTED_SELECTOR_LIST_LABEL", "Sélecteur de jeu de données indiqué :"},
        {"IDK_FS_SELECTED_SELECTOR_LIST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_P)},

        {"IDS_ITALIC_VALUE", "2"},

        // Enhanced dialog
        // added for syntax scripting
        {"IDS_MODEL_TITLE", "Script de modèle"},
        {"IDK_MODEL_TITLE_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_SCORE_TITLE", "Script de score"},
        {"IDK_SCORE_TITLE_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_SCRIPT_TITLE", "Script"},
        {"IDS_SCRIPT_TITLE_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_DM_SCRIPT_TITLE", "Script de modèle de données"},
        {"IDS_DM_SCRIPT_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_MODEL_LABEL", "Script R du modèle :"},
        {"IDS_SCORE_LABEL", "Script d'évaluation R :"},
        {"IDS_SCRIPT_LABEL", "Script R :"},
        {"IDS_DM_SCRIPT_LABEL", "Script R du modèle de données :"},
        // for R Template Dialog
        {"IDS_R_TEMPLATE_DIALOG_TITLE", "Editeur de script R"},
        {"IDS_SYNTAX_QUOTE_HANDLING", "Traitement des guillemets"},
        {"IDS_SYNTAX_QUOTE_HANDLING_SYNTAX", "Syntaxe"},
        {"IDS_SYNTAX_QUOTE_HANDLING_PYTHON", "Python"},
        {"IDS_SYNTAX_QUOTE_HANDLING_R", "R"},
        {"IDS_SYNTAX_QUOTE_HANDLING_NONE", "Aucune"},

        // ControlUtil for control ID
        {"IDS_DUPLICATE_ID_WARNING", "Identificateur d'élément en double. Entrez un nom unique."},
        {"IDS_REFERENCE_SELF", "Référence d'élément elle-même, directement ou indirectement."},
        {"IDS_INVALID_SCRIPT_WARNING", "Le script de cette boîte de dialogue risque de ne pas fonctionner correctement, car certaines des références de contrôle ne sont pas correctes.  Poursuivre l'enregistrement ?"},
        {"IDS_INVALID_SYNTAX_WARNING", "La syntaxe de cette boîte de dialogue risque de ne pas fonctionner correctement, car certaines des références de contrôle ne sont pas correctes.  Poursuivre l'enregistrement ?"},
        {"IDS_INVALID_SYNTAX_INSTALL_WARNING", "La syntaxe de cette boîte de dialogue risque de ne pas fonctionner correctement, car certaines des références de contrôle ne sont pas correctes.  Poursuivre l'installation ?"},

        // ExprRegisterDlg
        {"IDS_MISSING_ID_WARNING", "Identificateur d'extension manquant. Entrez un nom unique."},
        {"IDS_MISSING_EL_ID_WARNING", "Identificateur d'élément manquant. Entrez un nom unique."},
        {"IDS_IDS_CANT_HAVE_SPACES", "Identificateur d'élément non valide. Les espaces ne sont pas autorisés dans les noms d'identificateur."},

        // BuilderCanvasWindow
        {"IDS_DISCARD_CHANGES_QUERY", "Cette action ignorera les modifications de la boîte de dialogue.\n\nVoulez-vous continuer ?"},
        {"IDS_CLOSE_CHANGES_QUERY", "La fermeture de la fenêtre du Générateur de boîtes de dialogue personnalisées entraînera l'annulation des modifications de la boîte de dialogue.\n\nVoulez-vous continuer ?",},
        {"IDS_CLOSE_EXTENSION_QUERY", "La fermeture de la fenêtre du Générateur de boîtes de dialogue personnalisées entraînera l'annulation des modifications de l'extension.\n\nVoulez-vous continuer ?",},
        {"IDS_CLOSE_DIALOG_QUERY", "Voulez-vous enregistrer les modifications de la boîte de dialogue en cours ?"},

        // BuilderMainWindow
        {"IDS_ERROR_EXECUTING_DLG", "Erreur lors de l'exécution de la boîte de dialogue"},
        {"IDS_ERROR_OPENING_DLG", "Erreur lors de l'ouverture de la spécification à : "},
        {"IDS_ERROR_SAVING_DLG", "Erreur lors de l'enregistrement de la spécification des boîtes de dialogue. Vous devez avoir une autorisation en écriture pour le répertoire de déploiement."},
        {"IDS_NO_MENU_WARNING_1", "Puisqu'acun emplacement de menu n'a été indiqué pour cette boîte de dialogue, celle-ci sera installée dans :"},
        {"IDS_NO_TITLE_WARNING",
            "Il n'existe aucun titre valide pour cette boîte de dialogue. Les boîtes de dialogue ne peuvent pas être installées sans un titre valide.\n"
                + "Les caractères suivants ne sont pas autorisés dans un titre : espace, \", *, \\, /, ?, :, >, <, et | ."},
        {"IDS_NO_TEMPLATE_WARNING", "Il n'existe aucun Modèle de syntaxe défini pour cette boîte de dialogue. Impossible d'installer les boîtes de dialogue sans un Modèle de syntaxe."},
        {"IDS_NO_TEMPLATE_WARNING_STATS", "%s ne peut pas être installé car il/elle n'a pas de modèle de syntaxe valide."},
        {"IDS_NO_TEMPLATE_WARNING_BUNDLE", "L'extension ne peut pas être installée car la boîte de dialogue %s n'a pas de modèle de syntaxe valide."},
        {"IDS_NO_MENU_LOC_WARNING_BUNDLE", "L'extension ne peut pas être installée car la boîte de dialogue %s n'a pas d'emplacement de menu valide."},

        {"IDS_OVERWRITE_SPEC_QUERY", "Une boîte de dialogue du même nom est déjà installée.\n\nSouhaitez-vous remplacer la version précédente ?"},
        {"IDS_INVALID_MIN_MAX", "La valeur minimale doit être inférieure ou égale à la valeur maximale."},
        {"IDS_CANNOT_INSTALL_DIALOG", "Impossible d'installer la boîte de dialogue"},
        {"IDS_NO_SYNTAX_TEMPLATE_MSG", "%s ne peut pas être installée car elle ne dispose pas d'un modèle de syntaxe valide.\n\nVoulez-vous ouvrir cette boîte de dialogue dans le Générateur de boîtes de dialogue personnalisées ?"},
        {"IDS_NO_MENU_LOCATION_MSG", "%s ne peut pas être installé car il/elle n'a pas d'emplacement de menu valide."},
        {"IDS_ICON_TOO_LARGE", "L'image est trop grande. Sélectionnez une image de taille 16x16 pixels."},
        {"IDS_SAME_MENU_ITEM_WARNING", "Une boîte de dialogue avec le même emplacement et libellé de menu existe déjà.\n\nSouhaitez-vous désinstaller la boîte de dialogue existante ?"},
        {"IDS_INSTALL_SPEC_ERROR", "Impossible d'installer dans les emplacements spécifiés. \n\nVeuillez consulter l'Aide"},

        {"IDS_INVALID_DEFAULT", "Valeur par défaut non valide"},
        {"IDS_OUT_OF_RANGE_VALUE", "La valeur d'entrée dot être un nombre compris entre %s et %s."},

        // FileUtil util class for copy/download/install extension bundle
        {"IDS_MISSING_IMAGE_FILE", "Impossible de localiser le fichier image\u00a0:\n%s"},
        {"IDS_BAD_PACKAGE_FILE", "Impossible d'installer %s : fichier de pack non valide"},
        {"IDS_CANT_MAKE_TEMP_FOLDER", "Impossible de créer le dossier temporaire : \n%s"},
        {"IDS_DELETE_LINKED", "La liste cible supprimée a été référencée par un autre contrôle.  Souhaitez-vous ouvrir la boîte de dialogue Propriétés des éléments de liste pour la commande de référencement ?"},
        {"IDS_BAD_MENU_PATH", "Titre de menu incorrect, le titre ne peut pas contenir le caractère '>'."},
        {"ERR_READ_ONLY_NO_ACCESS",
            "Impossible d'écrire dans le fichier ou le répertoire spécifié car il est en lecture seule ou n'existe pas.\n"
                + "Enregistrez le fichier sous un autre nom ou sous un autre emplacement, ou bien modifiez d'abord les droits d'accès."},

        {"IDS_PREVIEW_ERROR", "Erreur lors de la génération de l'aperçu de la boîte de dialogue"},
        {"IDS_CONVERT_TO_ENHANCED_WARNING", "Cette action entraîne des modifications qui ne peuvent pas être annulées.\n\nVoulez-vous continuer ?\n\n"},
        {"IDS_FIELD_CHOOSER_CIRCULAR", "Le sélecteur de champ indiqué génère une référence circulaire. Veuillez en sélectionner un autre."},
        {"IDS_TABLE_WIDTH_EMPTY", "La largeur est requise"},

        // BuilderMainWindow CFE_NO_MENU_LOCATION
        {"IDS_CFE_NO_MENU_LOCATION_1", "L'emplacement de menu de cette boîte de dialogue n'a pas été défini. L'emplacement suivant sera défini :"},
        {"IDS_CFE_NO_MENU_LOCATION_2", "\nExtensions>%s"},
        {"IDS_CFE_NO_MENU_LOCATION_3", "\nVoulez-vous modifier l'emplacement de menu ?"},

        {"IDS_REMOVE_ACTIVE_DLG_EXT_PROP", "Impossible de supprimer la boîte de dialogue active."},

        // ExtensionModel
        {"IDS_DUPLICATE_DLG_ID_WARNING", "Le nom de boîte dialogue indiqué est identique à celui d'une boîte de dialogue existante de cette extension."},
        {"IDS_DUPLICATE_DLG_MENU_LOCATION_WARNING", "L'emplacement de menu est identique à celui d'une autre boîte de dialogue de cette extension."},
        {"IDS_NO_TRANSLATION_FILE_WARNING", "Le dossier indiqué ne contient pas de fichiers de traduction"},
        {"IDS_DONOT_SHOW_ENHANCED", "Ne plus afficher cette alerte"},
        {"IDS_DUPLICATE_DLG_ID_CONVERT_WARNING", "Impossible de convertir la boîte de dialogue compatible. Le nom de boîte dialogue serait identique à celui d'une boîte de dialogue existante de cette extension."},

        // Text label for dialog save
        {"IDK_DONOT_SHOW_ENHANCED_KEY", Integer.valueOf(KeyEvent.VK_D)},

        //ExtensionPropertiesDialog
        {"IDS_EXTENSION_PROPERTY_TITLE_BASIC", "Propriétés de l'extension : De base"},
        {"IDS_EXTENSION_PROPERTY_TITLE", "Propriétés de l'extension"},
        {"IDS_EXTENSION_PROPERTY_WARNING_1", "Cette boîte de dialogue est en construction. Elle vous permet de vous familiariser avec l'installation de boîtes de dialogue personnalisées."},
        {"IDS_EXTENSION_PROPERTY_WARNING_2", "A partir de la version 24 incluse, les boîtes de dialogue personnalisées doivent faire partie d'une extension. Dans le cas d'une extension qui ne contient qu'une boîte de dialogue personnalisée, seules les propriétés affichées ici sont requises.\n\nLes valeurs de cette boîte de dialogue sont actuellement facultatives et ne sont pas conservées. "},
        {"IDS_EXTENSION_PROPERTY_BASIC_TITLE", "Propriétés de base"},
        {"IDS_EXTENSION_PROPERTY_BASIC_NAME", "Nom :"},
        {"IDK_EXTENSION_PROPERTY_BASIC_NAME_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_EXTENSION_PROPERTY_BASIC_SUMMARY", "Récapitulatif :"},
        {"IDK_EXTENSION_PROPERTY_BASIC_SUMMARY_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_EXTENSION_PROPERTY_BASIC_VERSION", "Version :"},
        {"IDK_EXTENSION_PROPERTY_BASIC_VERSION_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON", "Toutes les propriétés..."},
        {"IDK_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_EXTENSION_PROPERTY_ALL_PROPERTY_WARNING", "Cette boîte de dialogue est en construction."},
        {"IDS_DONOT_SHOW_EXT_PROP_DLG", "Ne plus afficher cette boîte de dialogue"},
        {"IDK_DONOT_SHOW_EXT_PROP_DLG_KEY", Integer.valueOf(KeyEvent.VK_D)},
        // BuilderToggleAction
        {"IDS_PALETTE_WIN_TITLE", "Outils"},
        // Used in BuilderTransferHandler
        {"IDS_CHECKBOX_TOOL", "Case à cocher"},
        {"IDS_CHECKBOX_GROUP_TOOL", "Groupes de cases à cocher"},
        {"IDS_COMBOBOX_TOOL", "Zone combinée"},
        {"IDS_DLG_TAB_TOOL", "Tab"},
        {"IDS_DFLT_TAB_NAME", "Options de modèle"},
        {"IDS_TAB_NAME", "Tab"},
        {"IDS_FIELD_CHOOSER_TOOL", "Sélecteur de champs"},
        {"IDS_EDIT_TEXT_TOOL", "Contrôle du texte"},
        {"IDS_NUMBER_EDIT_TOOL", "Contrôle des nombres"},
        {"IDS_SPINNER_TOOL", "Contrôle de date"},
        {"IDS_TABLE_TOOL", "Contrôle de tableau"},
        {"IDS_PASSWORD_TOOL", "Texte sécurisé"},
        {"IDS_COLOR_PICKER_TOOL", "Sélecteur de couleur"},
        {"IDS_LISTBOX_TOOL", "Zone de liste"},
        {"IDS_RADIO_GROUP_TOOL", "Groupe de boutons radio"},
        {"IDS_SRC_LIST_TOOL", "Liste source"},
        {"IDS_STATIC_TEXT_TOOL", "Texte statique"},
        {"IDS_SUB_DLG_TOOL", "Bouton de la sous-boîte de dialogue"},
        {"IDS_TARGET_LIST_TOOL", "Liste cible"},
        {"IDS_FILE_SYSTEM_BROWSER_TOOL", "Navigateur de fichiers"},
        {"IDS_ITEM_GROUP_TOOL", "Groupe d'éléments"},
        {"IDS_STATIC_IMAGE_TOOL", "Image statique"},
        {"IDS_CHECKBOX_TOOL_TIP", "Contrôle des cases à cocher"},
        {"IDS_DATASET_SELECTOR_TOOL", "Sélecteur de jeu de données" },
        {"IDS_CHECKBOX_GROUP_TOOL_TIP", "Un groupe contrôlé par une case à cocher"},
        {"IDS_COMBOBOX_TOOL_TIP", "Contrôle de zone combinée"},
        {"IDS_DLG_TAB_TOOL_TIP", "Contrôle des onglets des boîtes de dialogue"},
        {"IDS_FIELD_CHOOSER_TOOL_TIP", "Contrôle du sélecteur de champ"},
        {"IDS_EDIT_TEXT_TOOL_TIP", "Contrôle de modification de texte"},
        {"IDS_NUMBER_EDIT_TOOL_TIP", "Contrôle de modification numérique"},
        {"IDS_DATASET_SELECTOR_TOOL_TIP", "Contrôle de sélecteur de jeu de données" },
        {"IDS_SPINNER_TOOL_TIP", "Vous pouvez modifier un composant de la date ou de l'heure en le sélectionnant et en cliquant sur les flèches Haut ou Bas"},
        {"IDS_TABLE_TOOL_TIP", "Contrôle de tableau"},
        {"IDS_LISTBOX_TOOL_TIP", "Contrôle de Zone de liste"},
        {"IDS_RADIO_GROUP_TOOL_TIP", "Groupe de boutons radio"},
        {"IDS_SRC_LIST_TOOL_TIP", "Liste des variables source"},
        {"IDS_STATIC_TEXT_TOOL_TIP", "Contrôle de texte statique"},
        {"IDS_SUB_DLG_TOOL_TIP", "Contrôle des boutons de la sous-boîte de dialogue"},
        {"IDS_TARGET_LIST_TOOL_TIP", "Liste des variables cible"},
        {"IDS_FILE_SYSTEM_BROWSER_TOOL_TIP", "Navigateur de fichiers système"},
        {"IDS_STATIC_IMAGE_TOOL_TIP", "Image statique"},
        {"IDS_ITEM_GROUP_TOOL_TIP", "Contrôles associés dans un groupe"},
        {"IDK_CANVAS_SHORTCUT", KeyStroke.getKeyStroke(
            KeyEvent.VK_N, (Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))},
        {"IDK_PROPS_SHORTCUT", KeyStroke.getKeyStroke(
            KeyEvent.VK_P, (Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))},

        // Used in BuilderRequiredAddonsDialog
        {"IDS_REQ_ADD_ONS_TITLE", "Modules complémentaires nécessaires"},
        {"IDS_CHECK_ALL_REQUIRED", "Vérifier tous les modules complémentaires obligatoires :"},
        {"IDS_R_PROGRAMMABILITY", "Plug-in d'intégration R"},
        {"IDS_PYTHON_PROGRAMMABILITY", "Plug-in d'intégration Python"},
        {"IDS_PYSPARK_PROGRAMMABILITY", "Plug-in d'intégration Python for Spark"},

        {"IDS_NONE", "Aucun"},
        //BuilderMenuItemDialog
        {"IDS_MENU_ITEM_TITLE", "Titre :"},
        {"IDK_MENU_ITEM_TITLE_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_LOCATE_MENU_DLG_TITLE", "Emplacement du menu"},
        {"IDS_DISPLAY_DIVIDER", "Afficher un séparateur :"},
        {"IDK_DISPLAY_DIVIDER_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_SPSS_MENUS", "Menus :"},
        {"IDK_SPSS_MENUS_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_ABOVE", "Au-dessus"},
        {"IDS_BELOW", "Au-dessous"},
        {"IDS_BOTH", "Les deux"},
        //MenuItemEditPanel
        {"IDS_ADD", "Ajouter"},
        {"IDK_ADD_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_MOVE_UP", "Monter"},
        {"IDK_MOVE_UP_KEY", Integer.valueOf(KeyEvent.VK_U)},
        {"IDS_MOVE_DOWN", "Descendre"},
        {"IDK_MOVE_DOWN_KEY", Integer.valueOf(KeyEvent.VK_O)},
        {"IDS_DELETE", "Suppr"},
        {"IDK_DELETE_KEY", Integer.valueOf(KeyEvent.VK_E)},
        // MenuItemEditPanel
        {"IDS_IMAGE", "Image :"},
        {"IDS_SAMPLE_VAR", "Variable"},
        {"IDS_SAMPLE_VALUE_LABEL", "Libellé de valeur"},
        {"IDS_SAMPLE_ATTR", "Attribut"},

        // Date spinner defaults
        {"IDS_DATE_DEFAULT_DATE_TITLE", "Date par défaut"},
        {"IDS_DATE_SPINNER_DEFAULT_CURRENT", "Date actuelle"},
        {"IDK_DATE_SPINNER_DEFAULT_CURRENT_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_DATE_SPINNER_DEFAULT_SPECIFY", "Spécifiez une date"},
        {"IDK_DATE_SPINNER_DEFAULT_SPECIFY_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_DATE_SPINNER_DEFAULT_DATE_VALUE", "Date :"},
        {"IDK_DATE_SPINNER_DEFAULT_DATE_VALUE_KEY", Integer.valueOf(KeyEvent.VK_D)},

        {"IDS_CONTROL_TITLE_PANEL_TITLE", "Titre :"},
        {"IDK_CONTROL_TITLE_PANEL_TITLE_KEY", Integer.valueOf(KeyEvent.VK_T)},

        // custom builder toolbar new button
        {"IDS_SAVE_SPE_DLG_TITLE", "Enregistrer un bundle d'extension"},
        {"IDS_SAVE_CLEF_DLG_TITLE", "Enregistrer une spécification de la boîte de dialogue"},
        {"IDS_OPEN_SPE_DLG_TITLE", "Ouvrir un bundle d'extension"},
        {"IDS_OPEN_CLEF_DLG_TITLE", "Ouvrir une spécification de la boîte de dialogue"},
        {"IDS_PKG_FILE_DESC", "Fichiers de pack de boîte de dialogue compatibles (*.spd)"},
        {"IDS_CFD_FILE_DESC", "Fichiers de pack de boîte de dialogue CF personnalisée (*.cfd)"},
        {"IDS_SPDX_FILE_DESC", "Fichiers de pack de boîte de dialogue améliorés (*.spdx)"},
        {"IDS_SPE_FILE_DESC_STATS", "Fichiers de bundle d'extension (*.spe)"},
        {"IDS_SPE_FILE_DESC_MODELER", "Fichiers de bundle d'extension (*.mpe)"},
        {"IDS_BAD_CLEF_FILE_MSG", "Erreur lors de la lecture des spécifications des boîtes de dialogue personnalisées"},

        {"IDS_SYNTAX_DIAGRAM_DESC", "Entrez votre modèle de syntaxe ci-dessous. Le modèle de syntaxe est utilisé pour générer une syntaxe pour votre boîte de dialogue. "
            + "Entrez des valeurs remplaçables à l'aide de l'identificateur de contrôle correspondant situé entre les symboles '%s'.\n"
            + "\nPar exemple, une ligne d'un modèle de syntaxe peut contenir :\n /VARIABLES %svar_list%s\n"},
        {"IDS_SYNTAX_DIAGRAM_DESC2", "Astuce : La sélection peut être effectuée parmi une liste de tous les identificateurs de contrôle disponibles à insérer en positionnant le "
            + "curseur là ou vous souhaitez insérer un identificateur, et en appuyant simultanément sur les touches <Ctrl> et <Barre d'espace>. "
            + "La liste contient les identificateurs de contrôle suivis par les éléments de syntaxe de commande disponibles pour le contexte actuel."},
        {"IDS_SCRIPT_DIAGRAM_DESC", "Entrez votre modèle de script ci-dessous. Le modèle de script est utilisé pour générer une syntaxe pour votre boîte de dialogue. "
            + "Entrez des valeurs remplaçables à l'aide de l'identificateur de contrôle correspondant situé entre les symboles '%s'.\n"
            + "\nPar exemple, une ligne d'un modèle de script peut contenir :\n /VARIABLES %svar_list%s\n"},
        {"IDS_FILTER_DLG_TITLE", "Filtre"},
        {"IDS_CONTROL_SYNTAX_DESC", "Entrez la syntaxe. Appuyez simultanément sur les touches <Ctrl> et <Barre d'espace> pour afficher les éléments de syntaxe de la commande pour le contexte en cours."},
        {"IDS_CONTROL_SCRIPT_DESC", "Entrez le script. Appuyez simultanément sur les touches <Ctrl> et <Barre d'espace> pour afficher les éléments de syntaxe de la commande pour le contexte en cours."},

        {"IDS_SYNTAX_DIALOG_TIP_DESC_1", "Ajoutez des valeurs au format %%Control_Identifier%% à chaque emplacement auquel vous voulez insérer la syntaxe générée par un contrôle. "
            + "Par exemple, la valeur %%var_list%% est remplacée au cours de l'exécution par la syntaxe générée par le contrôle dont l'identificateur est var_list"},
        {"IDS_SYNTAX_DIALOG_TIP_DESC_2", "Vous pouvez insérer un identificateur de contrôle dans le modèle de syntaxe en sélectionnant une ligne dans la table des identificateurs, "
            + "en cliquant avec le bouton droit et en sélectionnant \"Ajouter au modèle de syntaxe\". "
            + "Vous pouvez également insérer un identificateur de contrôle en cliquant avec le bouton droit sur un contrôle du canevas et en sélectionnant "
            + "\"Ajouter au modèle de syntaxe\""},
        {"IDS_SYNTAX_DIALOG_TIP_DESC_3", "La sélection peut être effectuée parmi une liste de tous les identificateurs de contrôle à insérer en positionnant le curseur là ou vous souhaitez insérer un identificateur, "
            + "et en appuyant simultanément sur les touches <Ctrl> et <Barre d'espace>. La liste contient les identificateurs de contrôle et les éléments de syntaxe de commande disponibles pour le contexte en cours."},

        {"IDS_SCRIPT_DIALOG_TIP_DESC_1", "Ajoutez des valeurs au format %%Control_Identifier%% à chaque emplacement auquel vous voulez insérer le script généré par un contrôle. "
            + "Par exemple, la valeur %%var_list%% est remplacée au cours de l'exécution par le script généré par le contrôle dont l'identificateur est var_list"},
        {"IDS_SCRIPT_DIALOG_TIP_DESC_2", "Vous pouvez insérer un identificateur de contrôle dans le modèle de script en sélectionnant une ligne dans la table des identificateurs, "
            + "en cliquant avec le bouton droit et en sélectionnant \"Ajouter au modèle de script\". "
            + "Vous pouvez également insérer un identificateur de contrôle en cliquant avec le bouton droit sur un contrôle du canevas et en sélectionnant "
            + "\"Ajouter au modèle de script\""},
        {"IDS_SCRIPT_DIALOG_TIP_DESC_3", "La sélection peut être effectuée parmi une liste de tous les identificateurs de contrôle à insérer en positionnant le curseur là ou vous souhaitez insérer un identificateur, "
            + "et en appuyant simultanément sur les touches <Ctrl> et <Barre d'espace>. La liste contient les identificateurs de contrôle disponibles pour le contexte en cours."},

        {"IDS_VAR_TYPE", "Type"},
        {"IDS_VAR_MEAS", "Niveau de mesure"},
        {"IDS_VAR_SPECIAL", "Spécial"},
        {"IDS_NUMERIC", "Numérique (sauf Date/Heure)"},
        {"IDK_NUMERIC_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_DATETIME", "Date/Heure"},
        {"IDK_DATETIME_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STRING", "Chaîne"},
        {"IDK_STRING_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_NOMINAL", "Nominales"},
        {"IDK_NOMINAL_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_ORDINAL", "Ordinales"},
        {"IDK_ORDINAL_KEY", Integer.valueOf(KeyEvent.VK_O)},
        {"IDS_SCALE", "Echelle"},
        {"IDK_SCALE_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_CATEGORICAL", "Catégoriel"},
        {"IDK_CATEGORICAL_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_FLAG", "Indicateur"},
        {"IDK_FLAG_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_TYPELESS", "Sans type"},
        {"IDK_TYPELESS_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_MRVARS", "Jeux de réponses multiples"},
        {"IDK_MRVARS_KEY", Integer.valueOf(KeyEvent.VK_R)},

        //DataTablePropEditor for StaticGridControlModel
        {"IDS_TABLE_ACTION_BUTTON_DLG_TITLE", "Lier au contrôle"},
        {"IDS_LEFT_ARROW_IMAGE", "left_arrow.png"},
        {"IDS_RIGHT_ARROW_IMAGE", "right_arrow.png"},
        {"IDS_LEFT_ARROW_DISABLED_IMAGE", "left_arrow_disabled.png"},
        {"IDS_RIGHT_ARROW_DISABLED_IMAGE", "right_arrow_disabled.png"},
        //Accessibility
        {"TXT_ADD_MESSAGE", "Bouton fléché Ajouter à {0}"},
        {"TXT_REMOVE_MESSAGE", "Bouton fléché Supprimer de {0}"},
        //DataTablePropEditor
        {"IDS_FIELD_CHOOSER_LIST", "Contrôles disponibles"},
        {"IDK_FIELD_CHOOSER_LIST_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_SELECTED_LIST", "Lier à :"},
        {"IDK_SELECTED_LIST_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_LINKED_COLUMN", "Colonne liée :"},
        {"IDK_LINKED_COLUMN_KEY", Integer.valueOf(KeyEvent.VK_C)},

        // Installed dialogs and extensions
        {"IDS_OPEN_DEPLOYED_DLG_TITLE", "Ouvrir la boîte de dialogue installée"},
        {"IDS_REMOVE_DEPLOYED_DLG_TITLE", "Désinstaller une boîte de dialogue"},
        {"IDS_OPEN_DEPLOYED_BUNDLE_TITLE", "Ouvrir l'extension installée"},
        {"IDS_REMOVE_DEPLOYED_BUNDLE_TITLE", "Désinstaller une extension"},
        {"IDS_DEPLOYED_DIALOGS", "Boîtes de dialogue installées :"},
        {"IDK_DEPLOYED_DIALOGS_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_DEPLOYED_EXTENSIONS", "Extensions installées :"},
        {"IDK_DEPLOYED_EXTENSIONS_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_REMOVE_QUERY", "Voulez-vous vraiment désinstaller la boîte de dialogue %s ?"},
        {"IDS_REMOVE_EXTENSION_QUERY", "Voulez-vous vraiment désinstaller l'extension %s ?"},

        {"IDS_SAVE_AS_EXTERNAL", "Enregistrer cette boîte de dialogue comme fichier externe"},
        {"IDS_SAVE_AS_EXTENSION_EXTERNAL", "Enregistrer cette extension comme fichier externe"},
        {"IDS_OPEN_IMAGE_TITLE", "Localiser une image"},
        {"IDS_IMAGE_FILE_DESC", "Fichiers image (*.png;*.gif)"},

        {"IDS_FILE_FILTER_DLG_TITLE", "Filtre de fichier"},
        {"IDS_ALL_FILE_TYPES", "Tous les fichiers (*.*)"},
        {"IDK_ALL_FILE_TYPES_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_DATA_FILE", "Fichier de données (*.sav)"},
        {"IDK_DATA_FILE_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_CS_PLAN", "Plan d'échantillon complexe (*.csplan;*.csaplan)"},
        {"IDK_CS_PLAN_KEY", Integer.valueOf(KeyEvent.VK_C)},

        {"IDS_OTHER", "Autre"},
        {"IDK_OTHER_KEY", Integer.valueOf(KeyEvent.VK_O)},

        {"IDS_SUFFIX", "Suffixe"},
        {"IDS_BAD_FILTER_WARNING", "Filtre de fichier non valide : '%s'.\n\nLes filtres de fichier valides doivent commencer par \"*.\" et contenir au moins un caractère après le point.\n\nVous pouvez spécifier plusieurs filtres en les séparant par des points-virgules."},

        {"IDS_ASTERISK_DESC", "* Cette version de la boîte de dialogue n'apparaît pas dans le menu de l'application en raison d'un conflit dans les noms."},

        {"IDS_MISSING_ADD_ONS_TITLE", "Module complémentaire requis manquant"},
        {"IDS_MISSING_ADD_ONS_MSG1", "Les modules complémentaires suivants sont requis mais ne sont pas installés :"},
        {"IDS_MISSING_ADD_ONS_MSG2", "Appuyez sur \"Poursuivre\" pour poursuivre quand même l'opération en cours."},

        {"IDS_BROWSE_BUTTON_TEXT", "Parcourir..."},
        {"IDK_BROWSE_BUTTON_TEXT_KEY", Integer.valueOf(KeyEvent.VK_P)},

        {"IDS_INSTALL_DIALOG", "Installer une boîte de dialogue"},

        // Menus
        {"File", "Fichier"},
        {"File_TOOLTIP", "Menu Fichier"},
        {"File_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"Edit", "Edition"},
        {"Edit_TOOLTIP", "Menu Edition"},
        {"Edit_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"View", "Affichage"},
        {"View_TOOLTIP", "Menu Affichage"},
        {"View_KEY", Integer.valueOf(KeyEvent.VK_H)},
        {"Window", "Fenêtre"},
        {"Window_TOOLTIP", "Menu Fenêtre"},
        {"Window_KEY", Integer.valueOf(KeyEvent.VK_W)},

        {"Help", "Aide"},
        {"Help_TOOLTIP", "Menu Aide"},
        {"Help_KEY", Integer.valueOf(KeyEvent.VK_H)},

        // toolbar
        
        {"file_new", "Nouveau"},
        {"file_new_TOOLTIP", "Nouveau document"},
        {"file_new_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"file_open", "Ouvrir"},
        {"file_open_TOOLTIP", "Ouvrir un document"},
        {"file_open_KEY", Integer.valueOf(KeyEvent.VK_O)},
        {"file_import", "Importer"},
        {"file_import_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"file_open_database", "Ouvrir la base de données"},
        {"file_open_database_TOOLTIP", "Ouvrir une base de données"},
        {"file_open_database_KEY", Integer.valueOf(KeyEvent.VK_B)},
        {"file_close", "Fermer"},
        {"file_close_TOOLTIP", "Fermer ce document"},
        {"file_close_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"file_close_SHORTCUT", KeyStroke.getKeyStroke(
            isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())}, // Mac uses W instead of F4
        {"file_close_LARGEIMAGE", IMAGES_DIR + TOOLBARS_DIR + "FileCloseLarge.png"},
        {"file_save", "Enregistrer"},
        {"file_save_TOOLTIP", "Enregistrer ce document"},
        {"file_save_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"file_save_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        {"file_save_IMAGE", IMAGES_DIR + TOOLBARS_DIR + "Save.png"},
        {"file_save_LARGEIMAGE", IMAGES_DIR + TOOLBARS_DIR + "SaveLarge.png"},
        {"file_save_as", "Enregistrer sous"},
        {"file_save_as_TOOLTIP", "Enregistrer ce document sous"},
        {"file_save_as_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"file_convert", "Convertir en amélioré"},
        {"file_convert_TOOLTIP", "Convertir en amélioré"},
        {"file_convert_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"file_convert_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        {"file_convert_IMAGE", IMAGES_DIR + TOOLBARS_DIR + "convert_enhanced.png"},
        {"edit_extension_property", "Propriétés de l'extension"},
        {"edit_extension_property_TOOLTIP", "Propriétés de l'extension"},
        {"edit_extension_property_KEY", Integer.valueOf(KeyEvent.VK_X)},
        {"edit_extension_property_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        {"tab_close_TOOLTIP", "Fermer cet onglet"},
        {"window_min_all", "Réduire toutes les fenêtres"},
        {"window_min_all_TOOLTIP", "Réduire toutes les fenêtres ouvertes"},
        {"window_min_all_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"help_topics", "Rubriques"},
        {"help_topics_KEY", Integer.valueOf(KeyEvent.VK_Y)},
        {"Add_to_syntax_template", "Ajouter au modèle de syntaxe"},
        {"Add_to_script_template", "Ajouter au modèle de script"},
        {"help_tutorial", "Didacticiel"},
        {"help_tutorial_TOOLTIP", "Didacticiel"},
        {"help_tutorial_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"Extension", "Extension"},
        {"Extension_TOOLTIP", "Menu Extension"},
        {"Extension_KEY", Integer.valueOf(KeyEvent.VK_E)},

        {"extension_property", "Propriétés"},
        {"extension_property_TOOLTIP", "Menu Propriétés de l'extension"},
        {"extension_property_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"extension_new", "Nouvelle boîte de dialogue"},
        {"extension_new_TOOLTIP", "Menu Nouvelle boîte de dialogue de l'extension"},
        {"extension_new_KEY", Integer.valueOf(KeyEvent.VK_N)},

        {"extension_edit", "Editer la boîte de dialogue"},
        {"extension_edit_TOOLTIP", "Menu Editer la boîte de dialogue"},
        {"extension_edit_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"extension_convert", "Convertir une boîte de dialogue compatible"},
        {"extension_convert_TOOLTIP", "Menu Convertir une boîte de dialogue compatible de l'extension"},
        {"extension_convert_KEY", Integer.valueOf(KeyEvent.VK_C)},
        // BuilderResources CDB_SYNTAX_DLG_EXEC_BUTTON
        {"IDS_RUN", "Exécuter"},

        // ExpressionButton
        {"IDS_PASTE", "Coller"},
        {"IDK_PASTE_KEY", Integer.valueOf(KeyEvent.VK_L)},

        {"IDS_RESET", "Réinitialiser"},
        {"IDK_RESET_KEY", Integer.valueOf(KeyEvent.VK_R)},

        {"IDS_CONTINUE", "Poursuivre"},
        {"IDK_CONTINUE_KEY", Integer.valueOf(KeyEvent.VK_P)},

        {"IDS_RETURN_TO_DIALOG", "Revenir à la boîte de dialogue"},

        {"IDS_APPLY", "Appliquer"},
        {"IDK_APPLY_KEY", Integer.valueOf(KeyEvent.VK_A)},

        {"IDS_CLOSE", "Fermer"},

        {"IDS_BACK", "< Précédent"},
        {"IDS_BACK_MAC", "Revenir"},
        {"IDK_BACK_KEY", Integer.valueOf(KeyEvent.VK_R)},

        {"IDS_NEXT", "Suivant >"},
        {"IDS_NEXT_MAC", "Poursuivre"},
        {"IDK_NEXT_KEY", Integer.valueOf(KeyEvent.VK_N)},

        {"IDS_FINISH", "Terminer"},
        {"IDS_FINISH_MAC", "Terminer"},
        {"IDK_FINISH_KEY", Integer.valueOf(KeyEvent.VK_END)},

        {"IDS_STOP", "Arrêter"},
        {"IDK_STOP_KEY", Integer.valueOf(KeyEvent.VK_S)},

        {"IDS_DEFINE", "Définir"},

        {"IDS_COPY", "Copier"},

        {"IDS_HOME_PAGE_BUTTON", "Page d'accueil..."},
        {"IDK_HOME_PAGE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_C)},

        {"IDS_YES", "Oui"},
        {"IDK_YES_KEY", Integer.valueOf(KeyEvent.VK_Y)},

        {"IDS_NO", "Non"},
        {"IDK_NO_KEY", Integer.valueOf(KeyEvent.VK_N)},

        {"IDS_ADDITIONAL_DETAILS", "Détails supplémentaires"},

        {"IDS_YES_TO_ALL", "Oui à tout"},
        {"IDK_YES_TO_ALL_KEY", Integer.valueOf(KeyEvent.VK_A)},
        // for DataTablePropEditor
        {"IDS_BUTTON_EDIT_ACTION", "..."},
        {"IDK_BUTTON_EDIT_ACTION_KEY", Integer.valueOf(KeyEvent.VK_F2)},
        {"IDS_BUTTON_EDIT_ACTION_TOOLTIP", "Accéder aux informations sur les cellules"},
        {"IDS_BUTTON_EDIT_TYPE_TOOLTIP", "Définir le type de variable"},
        {"IDS_BUTTON_EDIT_VALUES_TOOLTIP", "Modifier les libellés de valeurs"},
        {"IDS_BUTTON_EDIT_MISSING_TOOLTIP", "Modifier les valeurs manquantes"},

        {"IDS_FILE_CHOOSER_HELP_BUTTON", "Aide"},
        {"IDK_FILE_CHOOSER_HELP_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_A)},
        // for BuilderFileChooser PES action
        {"IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES", "Récupérer le fichier du Référentiel..."},
        {"IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES_KEY", Integer.valueOf(KeyEvent.VK_R)},

        {"IDS_FILE_CHOOSER_STORE_FILE_TO_PES", "Stocker le fichier dans le Référentiel..."},
        {"IDK_FILE_CHOOSER_STORE_FILE_TO_PES_KEY", Integer.valueOf(KeyEvent.VK_F)},

        {"IDS_FILE_CHOOSER_LOCATE_PES_FOLDER", "Localiser le dossier du référentiel..."},
        {"IDK_FILE_CHOOSER_LOCATE_PES_FOLDER_KEY", Integer.valueOf(KeyEvent.VK_R)},
        // Last tab alert
        {"IDS_LAST_TAB_ALERT_MESG", "Que voulez-vous faire ?"},
        {"IDS_LAST_TAB_ALERT_DELETE_BUTTON", "Supprimer l'onglet et ses contrôles"},
        {"IDK_LAST_TAB_ALERT_DELETE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_LAST_TAB_ALERT_CONVERT_BUTTON", "Convertir en boîte de dialogue sans onglets "},
        {"IDK_LAST_TAB_ALERT_CONVERT_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_F)},

        {"TXT_LEFT_ARROW_MESSAGE", "Rubrique précédente"},
        {"TXT_RIGHT_ARROW_MESSAGE", "Rubrique suivante"},
        // added for enabling rule
        {"IDS_ENABLING_RULE_TITLE", "Règle d'activation"},
        {"IDS_ENABLING_RULE_MESG", "Sélectionnez l'identificateur du contrôle qui détermine la règle d'activation, et définissez la règle."},
        {"IDS_ENABLING_RULE_IDENTIFIER_LIST", "Identificateurs :"},
        {"IDK_ENABLING_RULE_IDENTIFIER_LIST_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_ENABLING_RULE_SELECTED_IDENTIFIER_LIST", "Identificateurs sélectionnés :"},
        {"IDK_ENABLING_RULE_SELECTED_IDENTIFIER_LIST_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_ENABLING_RULE_ENABLE_CONDITION", "Condition d'activation :"},
        {"IDK_ENABLING_RULE_ENABLE_CONDITION_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_ENABLING_RULE_ENABLE_VALUE", "Valeur d'activation :"},
        {"IDK_ENABLING_RULE_ENABLE_VALUE_KEY", Integer.valueOf(KeyEvent.VK_H)},

        {"IDS_ENABLING_RULE_FILED_LIST_CONDITION", new String[]{"Vide", "Non vide"}},
        {"IDS_ENABLING_RULE_CHECKBOX_CONDITION", new String[]{"Coché", "Décoché"}},
        {"IDS_ENABLING_RULE_LISTBOX_CONDITION", new String[]{"Egal à", "Non égal à"}},
        {"IDS_ENABLING_RULE_MULTI_LISTBOX_CONDITION", new String[]{"Inclus dans les valeurs sélectionnées", "Non inclus dans les valeurs sélectionnées"}},
        {"IDS_ENABLING_RULE_RADIO_CONDITION", new String[]{"Sélectionné", "Non sélectionné"}},

        //added for C-FE adapter help information
        {"IDS_CDB_HELP_INFORMATION", "Procédure de base :\n\n"
                                     + "-Faites glisser les contrôles depuis la palette d'outils pour créer votre boîte de dialogue\n\n"
                                     + "-Définissez la syntaxe de la boîte de dialogue dans le panneau modèle de syntaxe\n\n"},
        {"IDS_CDB_HELP_INFORMATION_MODELER", "Procédure de base :\n\n"
                                     + "-Faites glisser les contrôles depuis la palette d'outils pour créer votre boîte de dialogue\n\n"
                                     + "-Définissez le script de la boîte de dialogue dans le panneau Modèle de script\n\n"},
        {"IDS_CDB_HELP_INFORMATION_BUNDLE", "-Spécifiez les propriétés de l'extension qui contient votre boîte de dialogue\n"
                                            + "  (Extension>Propriétés)\n\n-Installez ou enregistrez l'extension"},
        {"IDS_CDB_HELP_INFORMATION_DIALOG", "-Installez ou enregistrez la boîte de dialogue"},
        {"IDS_CDB_HEADER_FOOTER_HELP_INFORMATION", "(Les contrôles de cette région s'étendent à toutes les colonnes de présentation)"},
        {"IDS_ID_TABLE_FOOTER_TEXT", "*La syntaxe affichée pour les contrôles Case à cocher ou Groupe de cases à cocher est Syntaxe vérifié"},
        
        //C-FE adapter extension installer messages
        {"IDS_EXTENSION_STATS_MENU", "Extensions"},
        {"IDS_EXTENSION_BUNDLE_TITLE", "Propriétés de l'extension"},
        {"IDS_EXTENSION_BUNDLE_EDIT_TITLE", "Modifier le bundle d'extension"},
        
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE", "Facultatif"},
        {"IDS_EXTENSION_BUNDLE_RUN", "Exécuter le travail"},
        {"IDK_EXTENSION_BUNDLE_RUN_KEY", Integer.valueOf(KeyEvent.VK_J)},
        {"IDS_SAVE", "Enregistrer"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SIDEBAR_LABEL", "Sélectionner un élément :"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_GENERAL_TITLE", "Général"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCY_TITLE", "Dépendances"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LOCALIZATION_TITLE", "Localisation"},
        
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TITLE", "Requis"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FIRST_INFO_TEXT", "Les boîtes de dialogues sont installées ou partagées en les conditionnant dans une extension. Les valeurs de cet onglet sont requises."},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SECOND_INFO_TEXT", "Ajoutez les composants personnalisés supplémentaires, tels que les fichiers de code d'implémentation, qui font partie de l'extension. Une extension peut aussi être constituée d'une simple boîte de dialogue personnalisée."},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_INFO_TEXT", "Les bundles d'extension facilitent la distribution de composants personnalisés à d'autres utilisateurs. Cette boîte de dialogue vous permet de spécifier le nom et le contenu de votre bundle. Les valeurs de cet onglet sont requises."},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_NAME", "Nom :"},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FILES", "Fichiers :"},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_FILES_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_ADD", "Ajouter..."},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_ADD_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE", "Eliminer"},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT", "Extraire"},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Récapitulatif :"},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Description :"},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Version :"},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Version minimale de SPSS Statistics :"},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Version minimale de SPSS Modeler :"},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE", "Fichier cible pour le bundle d'extension"},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE", "Parcourir..."},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES", "Catégories :"},
        {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_NUMBERS", "18,19,20,21,22,23"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_FILTER", "Tous les fichiers (*.*)"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_EXTENSION", ""},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_TITLE", "Sélectionner un fichier"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_DIALOG_TITLE", "Extraire dans le dossier sélectionné"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_FILTER", "Fichiers de bundle d'extension (*.spe)"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_EXTENSION", ".spe"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_TITLE", "Enregistrer un bundle d'extension"},
        {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_THREE_WORDS_LIMIT", "Le nom est limité à trois mots composés de caractères ascii 7 bits."},
        {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_SPD_FILE_DUPLICATION", "Un bundle ne peut inclure qu'un seul fichier de spécification de boîtes de dialogue personnalisées (.spd)."},
        {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_DUPLICATION", "Le fichier spécifié a déjà été ajouté au bundle."},
        {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_FILES", "Un bundle doit contenir un fichier de spécification de boîtes de dialogue (.spd) personnalisées, \n"
            + "un fichier de spécification XML pour une commande d'extension, ou les deux."},
        {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_SUB_FILES", "Un bundle qui inclut un fichier de spécification XML doit également inclure \n"
            + "au moins un fichier de type .py, .pyc, .pyp, .class, .jar ou .R."},
        {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "La version doit être au format x, x.x, ou x.x.x."},
        {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_NOT_FOUND_MSG", "Fichier introuvable."},
        {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ACCESS_DENIED", "Accès refusé."},
        {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ENTER_FILE", "Emplacement cible non valide."},
        
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE", "Facultatif"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_INFORMATIONAL_FIELDS", "Champs d'informations"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Date :"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR", "Auteur :"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR_KEY", Integer.valueOf(KeyEvent.VK_U)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Liens :"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD", "Mots clés :"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD_KEY", Integer.valueOf(KeyEvent.VK_K)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM", "Plateforme :"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION", "Version maximale de SPSS Statistics :"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION", "Version maximale de SPSS Modeler :"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLUG_INS", "Plug-ins"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX", "Integration Plug-In for Python requis"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX", "Integration Plug-In for R requis"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_U)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST", "Packs R nécessaires :"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST_KEY", Integer.valueOf(KeyEvent.VK_Q)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST", "Modules Python nécessaires :"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST","Extensions requises"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_TITLE", "Version Python"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2", "Python 2"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2_KEY", Integer.valueOf(KeyEvent.VK_2)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3", "Python 3"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3_KEY", Integer.valueOf(KeyEvent.VK_3)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES", "Boîtes de dialogue personnalisées"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES_MODELER", "Noeuds personnalisés"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_COMMAND_FILES", "Commandes d'extension"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTENSION_FILES", "Extension"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES", "Ajouter des traductions"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER", "Dossier des catalogues de traduction :"},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE", "Parcourir..."},
        {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_TITLE", "Sélectionner un dossier"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_FILTER", "Afficher les dossiers uniquement"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_EXTENSION", ""},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_TITLE", "Parcourir le dossier de catalogues de traduction"},
        
        {"IDS_EXTENSION_PROPERTY_SELECT_DLG_TITLE", "Sélectionner une boîte de dialogue"},
        {"IDS_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL", "Boîtes de dialogue :"},
        {"IDK_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_EXTENSION_PROPERTY_SELECT_DLG_MESG", "Cette extension contient plusieurs boîtes de dialogue personnalisées. Sélectionnez la boîte de dialogue à ouvrir. Vous pouvez passer d'une boîte de dialogue à l'autre dans Extension>Editer la boîte de dialogue"},
        
        {"IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_TITLE", "Convertir une boîte de dialogue compatible"},
        {"IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_MESG", "Cette extension ne contient qu'une boîte de dialogue compatible. Pour l'ouvrir, vous devez la convertir en boîte de dialogue améliorée. Voulez-vous convertir la boîte de dialogue maintenant ? La version compatible de la boîte de dialogue sera conservée dans l'extension."},
  
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_TITLE", "Bundles d'extension installés"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT1", "Les bundles d'extension suivants sont installés :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT2", "Les boîtes de dialogue et les commandes d'extension qui n'ont pas été installés dans le cadre d'un bundle d'extension ne sont pas affichées."},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT3", "Visitez la communauté SPSS sur IBM developerWorks pour télécharger gratuitement des bundles d'extension supplémentaires ou mis à jour. Vous pouvez accéder à la communauté via le menu Aide > Communauté SPSS ou directement via l'adresse www.devcommunity.example/extensions."},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG2_TITLE", "Détails du bundle d'extension"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Nom"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_SUMMARY", "Récapitulatif"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_RESTART_REQ", "(Redémarrer SPSS Statistics pour voir)"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Détails"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Composants"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Boîte de dialogue personnalisée :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Commande(s) d'extension :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Emplacement du menu"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Plug-in Python requis :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "Plug-in R requis :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Modules de Python :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "Packs R :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Afficher Lisez-moi..."},
        {"IDK_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Oui"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "Non"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG3_TITLE", ": Lisez-moi"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_README", "Informations Lisez-moi"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "Afficher les conditions d'utilisation..."},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_INTRODUCTION", "Les conditions d'utilisation suivantes s'appliquent pour ce bundle d'extension :"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_CLOSE_BUTTON", "Fermer"},
        
        // C-FE Extension Installation/Configuration Dialog
        
        {"ERR_DATE_CURRENT_DATE_FORMAT", "Le format requis pour les valeurs de date est AAAA-MM-JJ."},
        {"ERR_ENABLING_CIRCULAR_REF", "L'identificateur sélectionné génère une référence circulaire. Veuillez en sélectionner un autre."},
        {"ERR_FILE_EXIST_WARNING_MESSAGE", "existe déjà. Voulez-vous le remplacer\u00a0?"},
        {"ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE", "Fichier introuvable. Vérifiez que le nom de fichier fourni est correct."},
        {"ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE", "Dossier introuvable. Vérifiez que le nom de dossier fourni est correct."},
        {"ERR_PEER_DOESNT_EXIST_WARNING_MESSAGE", "Impossible de trouver la classe homologue."},
        {"ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE", "Impossible de créer ce fichier. Vérifiez que le nom de fichier fourni est correct."},
        {"ERR_DIR_READ_ONLY_ERROR_MESSAGE", "Vous ne disposez pas des autorisations nécessaires pour effectuer un enregistrement dans ce répertoire."},
        {"ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER", "Vous ne pouvez procéder à aucun enregistrement dans le dossier indiqué.\nChoisissez un autre emplacement."},
        {"ERR_SECURITY_PRIVILEGES_OVER_NETWORK", "Impossible d'accéder à ce fichier.\nVérifiez les privilèges de sécurité sur le lecteur réseau."},
        {"ERR_FILE_READ_ONLY_MESSAGE", "%s est en lecture seule.\nChoisissez un autre emplacement."},
        {"ERR_FILE_READ_ONLY_FILE_MESSAGE", "Le fichier spécifié %s est en lecture seule."},
        {"ERR_FILE_EXISTS_WARNING", "%s existe déjà.\nVoulez-vous le remplacer\u00a0?"},
        {"ERR_FILE_EXISTS_OVERWRITE_WARNING", "Le fichier suivant existe déjà : %s \nEcraser le fichier existant ?"},
        {"ERR_FILE_NOT_FOUND_MESSAGE", "Fichier introuvable :\n%s\n"},
        {"IDS_FILE_IN_USE_STRING", "Fichier en cours d'utilisation"},
        {"ERR_FILE_IN_USE_WARNING_MESSAGE", "Le document {0} est déjà en cours d''utilisation par un autre utilisateur ou processus.  Si vous apportez des modifications au document, elles risquent d''écraser les modifications des autres utilisateurs, ou vos modifications risquent d''être écrasées par celles d''autres utilisateurs.\n\nVoulez-vous continuer ?\n"},
        {"ERR_FILE_PES_EXIST_WARNING_MESSAGE", "existe déjà dans le référentiel. Désirez-vous créer une nouvelle version de cet objet dans le référentiel ?\n"},
        {"ERR_SAVE_EXTENSION_MISSING_NAME_WARNING", "Les propriétés de cette extension sont requises, mais elles sont manquantes. L'extension ne peut pas être installée tant que les propriétés requises ne sont pas définies. Voulez-vous définir les propriétés maintenant ?"},
        {"IDS_INSTALL_ERROR_DIALOG_HAVE_NO_MENU_LOCATION", "L'extension ne peut pas être installée car au moins une boîte de dialogue n'a pas d'emplacement de menu."},
        {"IDS_INSTALL_CONFIRMATION_SAME_MENU_LOCATION_OVERWRITE", "Les composants de cette extension sont déjà présents, ou l'extension contient des boîtes de dialogue dont l'emplacement de menu est identique à celui des boîtes installées. \nVoulez-vous écraser les composants existants ?"},
        {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG", "Impossible d''installer le bundle d''extension sélectionné. \nSPSS Statistics version {0} ou version ultérieure est requis."},
        {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2", "Impossible d''installer le bundle d''extension sélectionné. \nUne version SPSS Statistics entre {0} et {1} est requise."},
        {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3", "Impossible d''installer le bundle d''extension sélectionné. \nSPSS Statistics version {0} est requis."},
        {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MODELER_MSG", "Impossible d''installer le bundle d''extension sélectionné. \nSPSS Modeler {0} ou une version supérieure est requis."},
        {"IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG", "Impossible d'installer le bundle d'extension sélectionné. Vous devez installer le \nplug-in d'intégration R avant d'installer ce bundle d'extension."},
        {"IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG", "Des composants de ce bundle d'extension sont déjà présents. \nVoulez-vous remplacer la version précédente ?"},
        {"IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG", "Le bundle d'extension a bien été installé."},
        {"IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "Impossible d'installer le bundle d'extension sélectionné. Espace disque saturé."},
        {"IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT", "Les plug-in suivants sont requis pour ce bundle d'extension mais ne sont pas installés :"},
        {"IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT", "Appuyer sur \"Poursuivre\" pour installer quand même le bundle d'extension."},
        {"IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT", "Impossible d'installer le bundle d'extension dans un des emplacements spécifiés :"},
        {"IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT",  "Impossible d'installer la boîte de dialogue personnalisée dans aucun des emplacements spécifiés :"},
        {"IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT", "Impossible d'installer les packs R requis suivants :"},
        {"IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT", "Veuillez consulter l'Aide."},
        {"IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT", "Impossible de mettre à jour le bundle d''extension dans l''emplacement indiqué : {0}. Veuillez redémarrer SPSS Statistics avec \"Exécuter en tant qu''administrateur\" et réessayez."},
        {"IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT", "Plug-in requis manquant"},
        {"IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT", "Impossible d'installer la boîte de dialogue"},
        {"IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY", "Plug-in d'intégration R"},
        {"IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY", "Plug-in d'intégration Python"},
        {"IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG", "L'extension ne peut pas être installée car des propriétés requises sont manquantes."},
        {"IDS_INSTALL_EXTENSION_BUNDLE_SPD_NOT_INSTALLED_MSG", "L'extension contient à la fois des boîtes de dialogue compatibles et améliorées. Seules les boîtes de dialogue améliorées sont installées."},
        {"IDS_INSTALL_CUSTOM_DIALOG_FOR_EXTENSION_SUCCESSFULLY", "Les boîtes de dialogue de l''extension {0} sont installées dans :\n{1}"},  
        {"IDS_EXTENSION_BUNDLE_OUTPUT_ITEM_DESCRIPITION", "Journal de téléchargement des bundles d'extension"},
        {"IDS_EXTENSION_FILES_INSTALLED_TO", "Les fichiers d''extension sont installés dans :\n{0}"},
        {"IDS_DIALOG_FILES_INSTALLED_TO", "Les fichiers de boîte de dialogue sont installés dans :\n{0}"},
        // Command line installation of extension bundles
        {"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG", "Bundle {0} correctement installé."},        
        {"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG", "L'installation du bundle d'extension a réussi."},
        {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG", "Echec de l''installation du bundle {0}. SPSS Statistics version {1} ou version ultérieure est requis."},
        {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2", "Echec de l''installation du bundle {0}. Une version SPSS Statistics entre {1} et {2} est requise."},        
        {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3", "Echec de l''installation du bundle {0}. SPSS Statistics version {1} est requis."},
        {"IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG", "Echec de l''installation du bundle {0}. Le plug-in d''intégration R est requis."},
        {"IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Echec de l''installation du bundle {0}. Impossible d''effectuer l''installation aux emplacements spécifiés."},
        {"IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG", "La version {1} du bundle d''extension {0} est déjà installée et est plus récente que la version {2} présente dans ce groupe de correctifs. La version installée va être conservée."},
        {"IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG", "Echec de l''installation du bundle {0}. Erreur pendant la lecture du fichier de pack dans le bundle d''extension."},
        {"IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "Echec de l''installation du bundle {0}. Espace disque saturé."},
        {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG", "Echec de l''installation du bundle {0}. Les packs R requis suivants n''ont pas été trouvés sur cet ordinateur : "},
        {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG", ". Exécutez à nouveau cet utilitaire avec l'option -download pour les télécharger depuis Internet ou installez-les manuellement, puis réexécutez cet utilitaire."},
        {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG", "Echec de l''installation du bundle {0}. Les packs R requis suivants n''ont pas pu être installés : "},
        {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG", ". Installez-les manuellement, puis exécutez à nouveau cet utilitaire."},
        {"IDS_REMOVE_EXTENSION_SUCCESS_MSG", "Bundle {0} retiré."}
    };
    
    /**
     * ListResourceBundle calls this the first time it needs a key and builds its own key-to-value
     * map from the rows. getObject, getString and getStringArray on this bundle therefore all
     * resolve through this one table. The shared static array is returned as is, not a copy, so
     * every instance of this bundle reads the same rows.
     */
    @Override
    public Object[][] getContents()
    {
        // No per-instance work is done here. Class initialization finishes building sContents,
        // including its KeyStroke and platform-dependent rows, before any instance can be created,
        // so the table handed back is already complete.
        return sContents;
    }
    /**
     * Gives the fully qualified base name for ResourceBundle.getBundle. With a French locale, the
     * standard candidate lookup appends "_fr" to this name and so reaches this class. Being
     * static, it can be called without an instance, but calling it still initializes this class
     * and therefore builds sContents, including the Toolkit calls for the shortcut rows.
     */
    public static String getDefaultResourceBundleName()
    {
        // The literal is this class's package plus the suffix-free class name. It is resolved by
        // name at lookup time, so moving or renaming the bundle classes means updating this string
        // as well.
        return "com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle";
    }
    /**
     * Exposes the image root so other code can build image paths from the same prefix the rows
     * use. Toolbar images such as the one in file_save_IMAGE lie one folder further down, under
     * TOOLBARS_DIR, which this value does not include.
     */
    public static String getImageFolder()
    {
        // The value ends in a slash, so a caller appends a bare file name directly, for example
        // getImageFolder() + "left_arrow.png" for the name stored under IDS_LEFT_ARROW_IMAGE.
        return IMAGES_DIR;
    }
    /**
     * Chooses between platform-specific keys in sContents, where it picks the key for
     * file_close_SHORTCUT. It is static and callable from the static initializer while the class
     * is still being initialized. That works because it reads only a system property and no static
     * field of this class.
     */
    static boolean isMacOS() {
        // When os.name is unset, the fallback "Windows" makes the test below false, so a missing
        // property is treated like a non-Mac system and the F4 shortcut is used.
        final String osName = System.getProperty("os.name", "Windows");
        // Lower-cases the name and tests for the prefix "mac os x". For example, "Mac OS X"
        // becomes "mac os x" and matches, so file_close_SHORTCUT becomes the menu shortcut mask
        // plus W. "Windows 10" does not match, giving the mask plus F4. Because the result feeds a
        // static row, it is computed once per class load and never rechecked.
        return osName.toLowerCase().startsWith("mac os x");
    }
}
