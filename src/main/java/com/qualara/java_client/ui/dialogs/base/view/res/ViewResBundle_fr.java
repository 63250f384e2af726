/*
 * Supplies the French texts, mnemonic key codes and drop-down item lists for a menu editor, a
 * toolbar display dialog, toolbar properties and edit dialogs, a new-tool dialog and an image-file
 * chooser, as one key/value table served through the standard ListResourceBundle lookup. The table
 * is a single static array that getContents hands to the base class, which then answers getObject,
 * getString and getStringArray calls by key. Two static helpers return constants for the rest of
 * the dialog code: the class-path folder of the dialog images and the base bundle name. Nothing
 * changes after class initialization, so lookups need no particular call order.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The "_fr" ending of the simple name is what makes ResourceBundle.getBundle choose this class for
 * a French locale when given the base name from getDefaultResourceBundleName; without that suffix
 * the lookup would fall back to another bundle. Values come in three types, and each key must be
 * fetched with the accessor that matches its value: every IDK_ key holds an Integer autoboxed from
 * a KeyEvent VK_ constant, every ERR_ key a String, and the IDS_ keys mostly Strings, with the
 * combo and option lists as String[]. The value's type, not the key's prefix, decides which
 * accessor works.
 */
public class ViewResBundle_fr extends ListResourceBundle {
    // the path of the images folder within the class path
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/view/res/images/";

    // name of the resource bundle file
    private static final String RESBUND_NAME =
        "com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle";

    // get the folder containing the images used within the dialog
    public static String getImageFolder()
        {
        // The path uses forward slashes, ends in a slash and has no leading slash, which is the
        // form ClassLoader.getResource expects, so a caller only appends a file name; appending
        // "open.png" gives ".../view/res/images/open.png". Passed to Class.getResource instead,
        // the missing leading slash would make the path relative to the calling class's package.
        return IMAGES_DIR;
        }

    /**
     * Returns the fully qualified base name, without any locale suffix, that
     * ResourceBundle.getBundle takes; the locale suffix is added by getBundle itself while it
     * searches for a matching bundle.
     */
    public static String getDefaultResourceBundleName()
        {
        // The name is dotted like a class name, unlike the slash path in IMAGES_DIR, because
        // getBundle takes binary names; getBundle(getDefaultResourceBundleName(), Locale.FRENCH)
        // tries "...view.res.ViewResBundle_fr" before the plain "...view.res.ViewResBundle".
        return RESBUND_NAME;
        }


    /**
     * ListResourceBundle reads this array to build its key lookup, so every row must be a
     * two-element Object[] whose first element is a String key. getString casts the stored value
     * to String, so calling it on an IDK_ key such as IDK_MENU_LABEL_KEY throws
     * ClassCastException, while getObject on the same key returns the Integer equal to
     * KeyEvent.VK_P; the combo lists likewise need getStringArray or getObject.
     */
    @Override
    public Object[][] getContents()
        {
        // A key absent from this table is looked up in the parent bundle that getBundle links in,
        // and only when no bundle in that chain has it does the lookup throw
        // MissingResourceException, so a key missing here can still resolve through a parent
        // bundle.
        return contents;
        }

    private static final Object[][] contents =
    {
        // View resource bundle contents
            { "IDS_MENU_EDITOR_TITLE", "Editeur de menu" },
            { "IDS_MENU_LABEL", "Menu" },
            { "IDK_MENU_LABEL_KEY", KeyEvent.VK_P},
            { "IDS_APPLY_TO_LABEL", "Appliquer \u00e0 :" },
            { "IDK_APPLY_TO_LABEL_KEY", KeyEvent.VK_X},
            { "IDS_APPLY_TO_COMBO_ITEMS",
                        new String[]{ "Editeur de donn\u00e9es",
                                      "R\u00e9sultats",
                                      "Syntaxe"
                                    }
            },
            { "IDS_OK", "OK" },
            { "IDK_OK_KEY", KeyEvent.VK_F},
            { "IDS_CANCEL", "Annuler" },
            { "IDK_CANCEL_KEY", KeyEvent.VK_F},
            // popup menu strings
            { "IDS_INSERT_ITEM", "Ins\u00e9rer un \u00e9l\u00e9ment" },
            { "IDK_INSERT_ITEM_KEY", KeyEvent.VK_F},
            { "IDS_INSERT_MENU", "Menu Ins\u00e9rer" },
            { "IDK_INSERT_MENU_KEY", KeyEvent.VK_S},
            { "IDS_INSERT_SEPARATOR", "Ins\u00e9rer un s\u00e9parateur" },
            { "IDK_INSERT_SEPARATOR_KEY", KeyEvent.VK_E},
            { "IDS_DELETE", "Suppr" },
            { "IDK_DELETE_KEY", KeyEvent.VK_V},
            { "IDS_HELP", "Aide" },
            { "IDK_HELP_KEY", KeyEvent.VK_R},
            { "IDS_FILE_TYPE_PANEL_BORDER", "Type de fichier" },
            { "IDS_SEND_DATA_TYPE_LABEL", "Exporter donn\u00e9es au format :" },
            { "IDK_SEND_DATA_TYPE_LABEL_KEY", KeyEvent.VK_I},
            { "IDS_DATA_TYPE_COMBO_ITEMS",
                        new String[]{ "Aucun",
                                      "Fichier de donn\u00e9es SPSS Statistics",
                                      "XLS - Fichiers Excel",
                                      "SYLK",
                                      "Lotus 1-2-3 - Version 3",
                                      "D\u00e9limit\u00e9 par des tabulations",
                                      "dBase - IV"
                                    }
            },
            { "IDS_APPLICATION", "application" },
            { "IDK_APPLICATION_KEY", KeyEvent.VK_G},
            { "IDS_SYNTAX", "Syntaxe" },
            { "IDK_SYNTAX_KEY", KeyEvent.VK_Y},
            { "IDS_SCRIPT", "Script" },
            { "IDK_SCRIPT_KEY", KeyEvent.VK_X},
            { "IDS_FILE_NAME_LABEL", "Nom du fichier :" },
            { "IDK_FILE_NAME_LABEL_KEY", KeyEvent.VK_N},
            { "IDS_BROWSE_BUTTON", "Parcourir..." },
            { "IDK_BROWSE_BUTTON_KEY", KeyEvent.VK_T},
            { "IDS_POPUP_UNDO_MENU", "Annuler" },
            { "IDS_POPUP_CUT_MENU", "Couper" },
            { "IDS_POPUP_COPY_MENU", "Copier" },
            { "IDS_POPUP_PASTE_MENU", "Coller" },
            { "IDS_POPUP_DELETE_MENU", "Suppr" },
            { "IDS_POPUP_RENAME_MENU", "Renommer" },
            { "IDS_POPUP_SELECT_ALL_MENU", "S\u00e9lectionner tout" },
            { "IDS_POPUP_CLEAR_ERROR_TABLE_MENU", "Effacer" },
            { "IDS_POPUP_RUN_ALL_MENU", "Ex\u00e9cuter tout" },
            { "IDS_POPUP_RUN_SELECTION_MENU", "Ex\u00e9cuter la s\u00e9lection" },
            { "IDS_POPUP_RUN_TO_END_MENU", "Ex\u00e9cuter jusqu'au bout" },
            { "IDS_POPUP_RUN_STEP_THROUGH", "Parcourir" },
            { "IDS_POPUP_RUN_STEP_FROM_START", "Depuis le d\u00e9but" },
            { "IDS_POPUP_RUN_STEP_FROM_CURRENT", "Depuis l'\u00e9l\u00e9ment actif" },
            { "IDS_POPUP_SYNTAX_HELP_MENU", "Aide" },
            { "IDS_POPUP_RUN_CONTINUE_MENU", "Poursuivre" },
            { "IDS_POPUP_SELECT_COMMAND_MENU", "S\u00e9lectionner la commande" },
            { "IDS_POPUP_BREAKPOINT_MENU", "Activer le point de rupture" },
            { "IDS_POPUP_BOOKMARK_MENU", "Activer le Signet" },
            { "IDS_POPUP_RENAME_BOOKMARK_MENU", "Renommer le Signet" },
            { "IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG", "Raccourcis clavier pour la syntaxe..." },
            { "ERR_DELETE_MENUITEM_MESSAGE_FORMAT", "Supprimer l'\u00e9l\u00e9ment '%s' ?" },
            { "ERR_DELETE_MENU_MESSAGE_FORMAT", "Supprimer le menu '%s' et tout ce qu'il contient ?" },
            { "IDS_APPLICATION_FILE", "Applications (*.exe)" },
            { "IDS_APPLICATION_FILE_EXTENSION", ".exe" },
            { "IDS_SYNTAX_FILE", "Fichiers de syntaxe (*.sps)" },
            { "IDS_SYNTAX_FILE_EXTENSION", ".sps" },
            { "ERR_NAME_CONFLICT_MESSAGE", "Cette l\u00e9gende de menu est d\u00e9j\u00e0 "
                                           + "utilis\u00e9e par un autre \u00e9l\u00e9ment." },
            { "ERR_NO_FILENAME_SPECIFIED_MESSAGE", "Indiquez un nom de fichier "
                                           + "\u00e0 ex\u00e9cuter pour '%s'." },
            { "ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE", "L'\u00e9l\u00e9ment '%1$s' du menu %2$s "
                                                      + "doit contenir au moins un \u00e9l\u00e9ment "
                                                      + "de menu ex\u00e9cutable." },
            { "ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE", "Le nom de fichier "
                                                      + "sp\u00e9cifi\u00e9 n'existe pas." },
            { "ERR_BAD_MENU_TITLE", "Titre de menu incorrect, le titre ne peut pas "
                                    + "contenir le caract\u00e8re '>'." },
            { "IDS_MENU_EDITOR_NEW_MENU", "Nouveau menu" },
            { "IDS_MENU_EDITOR_NEW_MENU_ITEM", "Nouvel \u00e9l\u00e9ment de menu" },
            { "IDS_MENU_EDITOR_END_OF_MENU", "(Fin du menu %s)" },
            { "IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE",
                                                "Touche acc\u00e9l\u00e9ratrice dupliqu\u00e9e" },
            { "ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE",
                                                "La touche acc\u00e9l\u00e9ratrice indiqu\u00e9e "
                                                + "dans cette l\u00e9gende est d\u00e9j\u00e0 utilis\u00e9e" },

            // Show Toolbar dialog resources
            { "IDS_TB_SHOW_TOOLBARS_TITLE", "Montrer barres d'outils" },
            { "IDS_TB_WINDOW", "Fen\u00eatre :" },
            { "IDK_TB_WINDOW_KEY", KeyEvent.VK_T },
            { "IDS_TB_WINDOW_OPTIONS",
                        new String[]{ "Tous",
                                      "Editeur de donn\u00e9es",
                                      "Syntaxe",
                                      "Sortie"
                                    }
            },
            { "IDS_TB_TOOLBARS", "Barres d'outils :" },
            { "IDK_TB_TOOLBARS_KEY", KeyEvent.VK_I },
            { "IDS_TB_TOOLBARS_SHOW_HEADER", "Afficher" },
            { "IDS_TB_TOOLBARS_NAME_HEADER", "Nom" },
            { "IDS_TB_SHOW_TOOLTIPS", "Afficher les infobulles" },
            { "IDK_TB_SHOW_TOOLTIPS_KEY", KeyEvent.VK_E },
            { "IDS_TB_LARGE_BUTTONS", "Gros boutons" },
            { "IDK_TB_LARGE_BUTTONS_KEY", KeyEvent.VK_F },
            { "IDS_TB_NEW", "Nouveau..." },
            { "IDK_TB_NEW_KEY", KeyEvent.VK_I },
            { "IDS_TB_EDIT", "Modifier..." },
            { "IDK_TB_EDIT_KEY", KeyEvent.VK_P },
            { "IDS_TB_DELETE", "Suppr" },
            { "IDS_TB_DELETE_KEY", KeyEvent.VK_F },
            { "ERR_TB_WARNING_DELETE",
                    "Voulez-vous vraiment supprimer la barre d'outils '%s' ?" },

            // Properties Dialog resources
            { "IDS_TOOLBAR_PROPERTIES_TITLE", "Propri\u00e9t\u00e9s barre d'outils" },
            { "IDS_TOOLBAR_NAME_LABEL", "Nom de la barre d'outils :" },
            { "IDK_TOOLBAR_NAME_LABEL_KEY", KeyEvent.VK_I },
            { "IDS_TOOLBAR_WINDOW_PANEL", "Afficher sur les fen\u00eatres suivantes" },
            { "IDS_TOOLBAR_DATA_EDITOR_CHECK", "Editeur de donn\u00e9es" },
            { "IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY", KeyEvent.VK_V },
            { "IDS_TOOLBAR_VIEWER_CHECK", "R\u00e9sultats" },
            { "IDK_TOOLBAR_VIEWER_CHECK_KEY", KeyEvent.VK_E },
            { "IDS_TOOLBAR_SYNTAX_CHECK", "Syntaxe" },
            { "IDK_TOOLBAR_SYNTAX_CHECK_KEY", KeyEvent.VK_E },

            // Edit Dialog resources
            { "IDS_EDIT_TOOLBAR_TITLE", "Barre d'outils Modifier" },
            { "IDS_TB_NEW_TOOL", "Nouvel outil..." },
            { "IDK_TB_NEW_TOOL_KEY", KeyEvent.VK_I },
            { "IDS_TB_REMOVE_TOOL_BUTTON", "Supprimer un outil" },
            { "IDK_TB_REMOVE_TOOL_BUTTON_KEY", KeyEvent.VK_E },
            { "IDS_TB_CATEGORIES_LABEL", "Cat\u00e9gories :" },
            { "IDK_TB_CATEGORIES_LABEL_KEY", KeyEvent.VK_X },
            { "IDS_TB_TOOLS_LABEL", "Outils :" },
            { "IDK_TB_TOOLS_LABEL_KEY", KeyEvent.VK_I },
            { "IDS_TB_CUSTOMIZE_TOOLBAR", "Personnalisation de la barre d'outils :" },
            { "ERR_TB_DUPLICATE_TB_NAME", "Une barre d'outils nomm\u00e9e '%s' existe d\u00e9j\u00e0." },
            { "ERR_TB_ITEM_ALREADY_EXISTS", "L'\u00e9l\u00e9ment existe d\u00e9j\u00e0 dans cette "
                        + "barre d'outils." },
            { "IDS_TB_CHANGE_IMAGE_BUTTON", "Modifier l'image..." },
            { "IDK_TB_CHANGE_IMAGE_BUTTON_KEY", KeyEvent.VK_R },
            { "IDS_TB_RESET_TOOLBAR_BUTTON", "R\u00e9initialiser la barre d'outils" },
            { "IDK_TB_RESET_TOOLBAR_BUTTON_KEY", KeyEvent.VK_T },
            { "IDS_TB_CLEAR_TOOLBAR_BUTTON", "Effacer la barre d'outils" },
            { "IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY", KeyEvent.VK_E },
            { "IDS_TB_PROPERTIES_BUTTON", "Propri\u00e9t\u00e9s de la barre d'outils..." },
            { "IDK_TB_PROPERTIES_BUTTON_KEY", KeyEvent.VK_X },
            { "IDS_TB_USER_DEFINED_TOOL_CAT", "D\u00e9fini par l'utilisateur" },
            { "IDS_TB_OTHERS_CAT", "Autres" },

            // pop up menu items for edit dialog
            { "IDS_TB_COPY_TOOL", "Copier" },
            { "IDK_TB_COPY_TOOL_KEY", KeyEvent.VK_X },
            { "IDS_TB_ADD_TO_TOOLBAR", "Ajouter \u00e0 la barre d'outils" },
            { "IDK_TB_ADD_TO_TOOLBAR_KEY", KeyEvent.VK_G },
            { "IDS_TB_CUT_TOOL", "Couper" },
            { "IDK_TB_CUT_TOOL_KEY", KeyEvent.VK_X },
            { "IDS_TB_PASTE_TOOL", "Coller" },
            { "IDK_TB_PASTE_TOOL_KEY", KeyEvent.VK_X },
            { "IDS_TB_DELETE_TOOL", "Suppr" },
            { "IDK_TB_DELETE_TOOL_KEY", KeyEvent.VK_V },

            // open image file dialog resources
            { "IDS_TB_OPEN_IMAGE_FILE", "Ouvrir le fichier image" },
            { "IDS_TB_BMP_FILE", "Bitmap (*.bmp)" },
            { "IDS_TB_BMP_FILE_EXTENSION", ".bmp" },
            { "IDS_TB_PNG_FILE", "Portable Network Graphics (*.png)" },
            { "IDS_TB_PNG_FILE_EXTENSION", ".png" },
            { "IDS_TB_GIF_FILE", "Graphics Interchange Format (*.gif)" },
            { "IDS_TB_GIF_FILE_EXTENSION", ".gif" },
            { "IDS_TB_JPEG_FILE", "JPEG (*.jpg, *.jpeg)" },
            { "IDS_TB_JPEG_FILE_EXTENSION", ".jpg,.jpeg" },
            { "ERR_TB_FILE_DOES_NOT_EXIST_WARNING", "Le nom de fichier "
                        + "sp\u00e9cifi\u00e9 n'existe pas." },
            { "ERR_TB_FILE_ERROR_READING_FILE", "Le fichier indiqu\u00e9 ne peut pas \u00eatre ouvert." },

            // New Tools dialog resources
            { "IDS_TB_NEW_TOOL_TITLE", "Cr\u00e9er nouvel outil" },
            { "IDS_TB_NEW_TOOL_DESCRIPTION_TITLE", "Description" },
            { "IDS_TB_NEW_TOOL_LABEL_LABEL", "Libell\u00e9 :" },
            { "IDK_TB_NEW_TOOL_LABEL_LABEL_KEY", KeyEvent.VK_F },
            { "IDS_TB_NEW_TOOL_ACTION_TITLE", "Action" },
            { "IDS_TB_NEW_TOOL_APPPLICATION_RADIO", "application" },
            { "IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY", KeyEvent.VK_G },
            { "IDS_TB_NEW_TOOL_SYNTAX_RADIO", "Syntaxe" },
            { "IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY", KeyEvent.VK_Y },
            { "IDS_TB_NEW_TOOL_SCRIPT_RADIO", "Script" },
            { "IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY", KeyEvent.VK_E },
            { "IDS_TB_NEW_TOOL_SEND_DATA_LABEL", "Exporter donn\u00e9es au format :" },
            { "IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY", KeyEvent.VK_I },
            { "IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS",
                        new String[]{ "Aucun",
                                      "Fichier de donn\u00e9es SPSS Statistics",
                                      "XLS - Fichiers Excel",
                                      "SYLK",
                                      "Lotus 1-2-3 - Version 3",
                                      "D\u00e9limit\u00e9 par des tabulations",
                                      "dBase - IV"
                                    }
            },
            { "IDS_TB_NEW_TOOL_FILENAME_LABEL", "Nom du fichier :" },
            { "IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY", KeyEvent.VK_N },
            { "IDS_TB_NEW_TOOL_BROWSE_BUTTON", "Parcourir..." },
            { "IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY", KeyEvent.VK_I },
            { "IDS_TB_NEW_TOOL_APPLICATION_FILE", "Application (*.exe)" },
            { "IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION", ".exe" },
            { "IDS_TB_NEW_TOOL_SYNTAX_FILE", "Fichiers de syntaxe (*.sps)" },
            { "IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION", ".sps" },
            { "IDS_TB_NEW_TOOL_LANGUAGE_LABEL", "Langue :" },
            { "IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY", KeyEvent.VK_I }

    };
}
