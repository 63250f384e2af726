/*
 * Supplies French message text for the same script-facing error keys, as a ListResourceBundle
 * variant of the same family. Its table of key and message pairs is handed to the superclass by
 * getContents and turned into a lookup map on first use. getDefaultResourceBundleName names the
 * locale-free family so that ResourceBundle.getBundle with a French locale picks this class by
 * adding "_fr". A key missing from this table falls through to the parent bundle. A key missing
 * everywhere makes getString throw MissingResourceException, so a new key needs a row here as well
 * as in its sibling tables.
 */
package com.qualara.java_client.core.script.COM.res;

import java.util.ListResourceBundle;

/**
 * COMResBundle
 */
public class COMResBundle_fr extends ListResourceBundle {
    /**
     * Rows are {key, message}, with the String key first and the text second. A null in either
     * slot makes the superclass throw NullPointerException when it loads the table, and a key
     * repeated in the table would keep only its last message. Accented letters are written as
     * Unicode escapes, which the compiler turns into characters before parsing, so the stored text
     * does not depend on the encoding the source file is read with. The margin message carries a
     * newline escape and so displays on two lines. Row order has no effect on lookup, since the
     * rows end up in a map.
     */
    static Object[][] contents = {
    	{"IDS_OAE_BAD_MEASUREMENTSYSTEM", "Valeur du syst\u00e8me de mesure non valide."},
	{"IDS_OAE_BAD_OUTPUT_BEEP", "Valeur du signal sonore de sortie non valide."},
	{"IDS_OAE_BAD_OUTPUT_SOUND_FILENAME", "Le fichier audio de sortie indiqu\u00e9 n'existe pas."},
	{"IDS_OAE_BAD_OUTLINE_FONT", "Police de l\u00e9gende indiqu\u00e9e introuvable."},
	{"IDS_OAE_BAD_CHART_ASPECT_RATIO", "Rapport d'aspect du graphique non valide"},
	{"IDS_OAE_BAD_CHART_EXPORT_FORMAT", "Format d'exportation de graphique non valide"},
	{"IDS_OAE_BAD_COPY_SPECIAL_FORMAT", "Format sp\u00e9cial de la copie non valide"},
	{"IDS_OAE_BAD_DEF_ITEM_JUSTIFICATION", "Valeur de justification d'objet par d\u00e9faut non valide"},
	{"IDS_OAE_BAD_ITEM_JUSTIFICATION", "Valeur de justification d'objet non valide"},
	{"IDS_OAE_VALUE_TRUE_FALSE", "La valeur d'entr\u00e9e doit \u00eatre true (vrai) ou false (faux)."},
    	{"IDS_AUTO_UNKNOWN_ERROR", 			"Erreur interne inconnue"},
	{"IDS_AUTO_INVALID_MENUPATH",			"Le chemin de menu n'existe pas"},

	/* remaining strings **/
	{"ERR_COM_UIAgentUnpluged",				"L'IU n'est pas disponible"},
    	{"ERR_COM_OptionGetFailed", "Les options n'ont pas pu \u00eatre r\u00e9cup\u00e9r\u00e9es en raison d'une d\u00e9faillance de stockage des options."},
	{"ERR_COM_OptionSetFailed", "Les options n'ont pas pu \u00eatre enregistr\u00e9es en raison d'une d\u00e9faillance de stockage des options."},
	{"ERR_COM_ToolBarStateSetFailed", "La visibilit\u00e9 de la barre d'outils n'a pas pu \u00eatre enregistr\u00e9e en raison d'une d\u00e9faillance de stockage de la barre d'outils."},
	{"ERR_COM_IndexOutOfBound", "Index hors des bornes."},
	{"ERR_COM_NullDataDocuemnt", "Document de donn\u00e9es nul \u00e0 l'index indiqu\u00e9."},
	{"ERR_COM_NullVariable", "Variable nulle \u00e0 l'index indiqu\u00e9."},
	{"ERR_COM_InvalidDirectoryPath", "Le chemin de r\u00e9pertoire sp\u00e9cifi\u00e9 n'est pas valide."},
	{"ERR_COM_InvalidHeightValue", "Valeur d'entr\u00e9e pour la hauteur de la fen\u00eatre non valide."},
	{"ERR_COM_InvalidWidthValue", "Valeur d'entr\u00e9e pour la largeur de la fen\u00eatre non valide."},
	{"ERR_COM_InvalidTopValue", "Valeur d'entr\u00e9e pour le haut de la fen\u00eatre non valide."},
	{"ERR_COM_InvalidLeftValue", "Valeur d'entr\u00e9e pour la gauche de la fen\u00eatre non valide."},
	{"ERR_COM_DocumentOpeningFailed", "Echec de l'ouverture du document."},
	{"ERR_COM_UnableToInvokeDialog", "Impossible d'appeler la bo\u00eete de dialogue indiqu\u00e9e."},
	{"ERR_COM_InvalidVariableName", "Nom de variable non valide."},
	{"ERR_COM_InvalidRowNumber", "Nombre de lignes non valide."},
	{"ERR_COM_RTFConversionError", "Erreur de conversion RTF."},
	{"ERR_COM_UnableToActivateTableItem", "Impossible d'activer l'objet tableau."},
	{"ERR_COM_InvalidObject", "Valeur de justification d'objet non valide"},
    	{"ERR_COM_InvalidOrientation", "Valeur d'orientation du papier non valide."},
	{"ERR_COM_InvalidWindowState", "Valeur d'entr\u00e9e pour l'\u00e9tat de la fen\u00eatre non valide."},
	{"ERR_COM_InvalidSplitterPositionValue", "Valeur de position de scission non valide."},
	{"ERR_COM_ParseException", "Valeur d'option non valide."},
	{"ERR_COM_InvalidChartSize", "Valeur de taille des graphiques non valide."},
	{"ERR_COM_InvalidSpaceBetweenItemsValue", "Valeur d'espace entre les \u00e9l\u00e9ments non valide."},
	{"ERR_COM_InvalidStartingPageValue", "Valeur de num\u00e9ro de premi\u00e8re page non valide."},
	{"ERR_COM_FailedToSave", "Echec de l'enregistrement du document."},
    	{"ERR_COM_MethodNotSupported", "M\u00e9thode non prise en charge."},
    	{"ERR_COM_InvalidExportTextColumnWidth", "Valeur de largeur de colonne du texte d'exportation non valide."},
    	{"ERR_COM_InvalidExportTextRowSeparator", "Valeur de s\u00e9parateur de ligne du texte d'exportation non valide."},
    	{"ERR_COM_InvalidExportTextColumnSeparator", "Valeur de s\u00e9parateur de colonne du texte d'exportation non valide."},
    	{"ERR_COM_InvalidExportTextDelimiter", "Valeur de d\u00e9limiteur de texte d'exportation non valide."},
	{"ERR_COM_NotActivateObject", "Impossible d'activer l'objet ou il ne s'agit pas d'un objet OLE."},
	{"ERR_COM_NotGetObjectsDispatch", "Impossible d'obtenir la r\u00e9partition des objets."},
	{"ERR_COM_InvalidExportTextCellFormatting",  "Valeur de formatage de cellule du texte d'exportation non valide."},
	{"ERR_COM_InvalidPaperSize", "Valeur de taille de papier non valide."},
	{"ERR_COM_InvalidValueForValueAt", "La variante affect\u00e9e \u00e0 la propri\u00e9t\u00e9 ValueAt doit \u00eatre un BSTR."},
	{"ERR_COM_GenericError", "Une erreur s'est produite lors de l'ex\u00e9cution de la m\u00e9thode."},
	{"ERR_COM_InvalidTreeExportType",  "Type d'exportation d'arbre non valide"},
	{"ERR_COM_PivotTableError", "Une erreur s'est produite dans la biblioth\u00e8que de tableau crois\u00e9 dynamique."},
	{"ERR_COM_RtfError", "Une erreur s'est produite dans la biblioth\u00e8que rtf."},
	{"ERR_COM_SpsswinError", "Une erreur s'est produite dans la biblioth\u00e8que spsswin."},
	{"ERR_COM_TreeviewError", "Une erreur s'est produite dans la biblioth\u00e8que treeview."},
	{"ERR_COM_VischartError", "Une erreur s'est produite dans la biblioth\u00e8que vischart."},
	{"ERR_COM_InvalidReturnValue", "Valeur de renvoi non valide."},
	{"ERR_COM_SpssScriptContextError", "Une erreur s'est produite dans SpssScriptContext."},
	{"ERR_COM_NotDeactivateObject", "Impossible d'activer l'objet ou il ne s'agit pas d'un objet OLE."},
	{"ERR_COM_UnableToActivateTextItem", "Impossible d'activer l'objet texte."},
    	{"ERR_COM_UnableToActivateChartItem", "Impossible d'activer l'objet graphique."},
	{"ERR_COM_Invalid_Margin_Value", "Valeur de marge non valide. \nLa zone imprimable est trop petite."},
	{"ERR_COM_Invalid_Width_Value", "Valeur d'entr\u00e9e pour la largeur non valide pour l'\u00e9l\u00e9ment."},
	{"ERR_COM_Invalid_Height_Value", "Valeur d'entr\u00e9e pour la hauteur non valide pour l'\u00e9l\u00e9ment."},
	{"ERR_COM_Invalid_Level_Value", "Valeur d'entr\u00e9e pour le niveau non valide pour l'\u00e9l\u00e9ment."},
	{"ERR_COM_InvalidLowerMargin", "Valeur de la marge inf\u00e9rieure non valide pour l'option d'impression du papier."},
	{"ERR_COM_InvalidPaperSource", "Valeur de la source du papier non valide."},
	{"ERR_COM_BadParameter", "Un param\u00e8tre incorrect a \u00e9t\u00e9 pass\u00e9 \u00e0 la fonction."},
	{"ERR_COM_PowerPointNotInstalled", "Pour pouvoir exporter au format Powerpoint (PPT), PowerPoint doit \u00eatre install\u00e9."},
	{"ERR_COM_NoPassword", "Le fichier n\u00e9cessite un mot de passe."},
	{"ERR_COM_WrongPassword", "Mot de passe non valide."},
	{"ERR_COM_InvalidPassword", "Le mot de passe doit contenir au moins un caract\u00e8re."}
    };

    /**
     * Returns the base name shared by the bundle family: the full class name without the "_fr"
     * suffix. Given this string and a French Locale, ResourceBundle.getBundle tries the
     * locale-suffixed names and resolves this class. The Spanish variant returns the identical
     * string, so code can take the base name from whichever class it holds. The method is static
     * and works without loading any bundle.
     */
    public static String getDefaultResourceBundleName() {
        // This literal has to stay in step with the package and class name; if either is renamed
        // without updating it, lookups by this name no longer reach this class.
        return "com.qualara.java_client.core.script.COM.res.COMResBundle";
    }

    /**
     * ListResourceBundle requires this override. The superclass uses its result to answer
     * handleGetObject and getKeys, so every key served by this bundle comes from the returned
     * table.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the static array directly, shared by every instance of this class. The
        // superclass copies its rows into a map on the first lookup of each instance and then
        // ignores the array. Any change made to the array after that point is invisible to an
        // already loaded bundle.
        return contents;
    }
}
