/*
 * Supplies French text for the error keys of the base CPSResBundle. ResourceBundle.getBundle loads
 * this class for locales whose language is fr, such as Locale.FRANCE or Locale.CANADA_FRENCH, once
 * no more specific class is found, and attaches the English base class as its parent. Lookups that
 * miss here move on to that parent. The rows come from the static contents array via getContents.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

/**
 * The fr resource bundle. Used automatically by via java.util.ResourceBundle
 *
 */
public class CPSResBundle_fr extends ListResourceBundle {

    /**
     * Returns the base family name that getBundle needs, not the name of this subclass; getBundle
     * adds the _fr suffix itself when the locale asks for French.
     */
    public static String getDefaultResourceBundleName() {

        return "com.qualara.java_client.core.script.cps.res.CPSResBundle";
    }

    /**
     * Every value is a String, which is what getString casts the stored object to; a value of
     * another type would make getString throw ClassCastException even though getObject would
     * return it. Keys must match the base table exactly, otherwise the English message stays in
     * use for that key.
     */
    static Object[][] contents = {
                { "ERR_NoError", "Aucune erreur." },
                { "ERR_CPS_UIAgentUnpluged", "L'IU n'est pas disponible." },
                { "ERR_CPS_IndexOutOfBounds", "L'index est en dehors des bornes." },
                { "ERR_CPS_OperationNotSupported", "Cette opération n'est pas prise en charge par l'objet en cours." },
                { "ERR_CPS_InvalidArgument", "Valeur d'argument non valide." },
                { "ERR_CPS_InvalidPassword", "Le mot de passe doit contenir au moins un caractère." },
                { "ERR_CPS_NoPassword", "Le fichier nécessite un mot de passe." },
                { "ERR_CPS_WrongPassword", "Mot de passe non valide." },
                { "ERR_CPS_NotAFile", "Il ne s'agit pas d'un fichier." },
                { "ERR_CPS_FileNotFound", "Fichier introuvable." },
                { "ERR_CPS_FileNotReadable", "Fichier illisible. Il ne dispose peut-être pas des autorisations." },
                { "ERR_CPS_InvalidDirectoryPath", "La spécification de chemin n'est pas valide." },
                { "ERR_CPS_InvalidDatasetName", "Le nom de jeu de données indiqué contient des caractères interdits ou est vide." },
                { "ERR_CPS_NotAConfiguredServer", "Le serveur indiqué n'appartient pas à la liste configurée." },
                { "ERR_CPS_Invalid_Menupath", "Le chemin de menu n'existe pas." },
                { "ERR_CPS_UnableToInvokeDialog", "Impossible d'appeler la boîte de dialogue indiquée." },
                { "ERR_CPS_UnavailableHeaderItem", "L'élément d'en-tête spécifié n'est pas présent dans l'arbre." },
                { "ERR_CPS_ConnectionFailed", "Echec de la connexion client/serveur." },
                { "ERR_CPS_UnableToSetXML", "Impossible de définir le langage XML." },
                { "ERR_CPS_InvalidExportFormatException", "Format d'exportation spécifié non valide." },
                { "ERR_CPS_OptionSetFailed", "Les options n'ont pas pu être enregistrées en raison d'une défaillance de stockage des options." },
                { "ERR_CPS_OptionGetFailed", "Les options n'ont pas pu être récupérées en raison d'une défaillance de stockage des options." },
                { "ERR_CPS_PivotTableError", "Une erreur s'est produite dans le tableau croisé dynamique." },
                { "ERR_CPS_SpssClientError", "Une erreur s'est produite dans le client SPSS Statistics." },
                { "ERR_CPS_ViewerError", "Une erreur s'est produite dans le visualiseur SPSS Statistics" },
                { "ERR_CPS_DocumentOpeningFailed", "Echec de l'ouverture du document." },
                { "ERR_CPS_InvalidLevelValue", "Valeur d'entrée pour le niveau non valide pour l'élément." },
                { "ERR_CPS_UnableCallRunSyntax", "Impossible d'utiliser l'api RunSyntax lorsqu'un script est invoqué par la commande SCRIPT." },
                { "ERR_CPS_PowerPointNotInstalled", "Pour pouvoir exporter au format Powerpoint (PPT), PowerPoint doit être installé." },
                { "ERR_CPS_Python3RequiresUnicodeMode", "Python 3 requiert le mode UNICODE." }
                // END OF MATERIAL TO LOCALIZE
                };

    /**
     * Supplies the static array directly; ListResourceBundle turns it into its lookup map on first
     * use and keeps that map for the life of the instance.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
