/*
 * Supplies French key/value resources for a repository browsing, storing, retrieving and searching
 * interface by extending ListResourceBundle with one shared static table. Values come in three
 * kinds: image paths built on IMAGES_DIR, display strings, and Integer codes under the _KEY names,
 * where a char literal widens to its code, so 'S' gives 83. Many strings are
 * java.text.MessageFormat patterns, such as {0,number,integer} or {0,date,medium}, which callers
 * fill at run time. Under the standard getBundle suffix convention this class serves French
 * locales, and a key missing here falls back to any parent bundle in the chain.
 */
package com.qualara.pes.resource;

import com.qualara.repository.Copyright;

import java.util.ListResourceBundle;

/**
 * Callers must read each entry with the type it actually holds, because getString on an Integer
 * value throws ClassCastException. Every _KEY row holds an Integer, while rows ending in lowercase
 * _key, such as "F" or "Version", hold Strings. Keys are case-sensitive and must match the
 * callers' literals exactly, including spellings such as Calender, PESFoldeDialog and Repsoitory.
 * If a key appears in two rows, the later row silently replaces the earlier one when
 * ListResourceBundle builds its HashMap. Since contents is shared by every instance, adding a row
 * changes the output of every lookup that reads this table.
 */
@Copyright( "\r\n\r\n" + 
		"Licensed Materials - Property of Example Corp.\r\n\r\n" + 
		"Example Products: Collaboration and Deployment Services\r\n\r\n" + 
		"© Copyright Example Corp. 2000, 2016\r\n\r\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
		"Schedule Contract with Example Corp.\r\n\r\n" )
public class LabelsBundle_fr extends ListResourceBundle
{
	/**
	 * <p>The path to the images directory.</p>
	 */
    public static final String IMAGES_DIR = "com/qualara/pes/images/";
    
	//@formatter:off
    //$NON-NLS-1-3$
    static final Object[][] contents = 
    {
    	// Items used by DescriptorRendererHelper
		{"DescriptorRendererHelper.spssSyntax_IMAGE", IMAGES_DIR + "syntax.gif"},
		{"DescriptorRendererHelper.spssData_IMAGE", IMAGES_DIR + "data.gif"},
		{"DescriptorRendererHelper.spssOutputViewer_IMAGE", IMAGES_DIR + "output.gif"},
		{"DescriptorRendererHelper.spssOutputDraft_IMAGE", IMAGES_DIR + "draft.gif"},
		{"DescriptorRendererHelper.spssCsplan_IMAGE", IMAGES_DIR + "csplan.gif"},
		{"DescriptorRendererHelper.spssCsaplan_IMAGE", IMAGES_DIR + "csaplan.gif"},
		{"DescriptorRendererHelper.spssXml_IMAGE", IMAGES_DIR + "xml.gif"},
		{"DescriptorRendererHelper.spssSgt_IMAGE", IMAGES_DIR + "sgt.gif"},
		{"DescriptorRendererHelper.spssSpv_IMAGE", IMAGES_DIR + "output.gif"},
		{"DescriptorRendererHelper.spssSpw_IMAGE", IMAGES_DIR + "publish.gif"},
		{"DescriptorRendererHelper.pythonScriptType_IMAGE", "python.png"},
		{"DescriptorRendererHelper.winWrapBasicType_IMAGE", "wwd.gif"},
		{"DescriptorRendererHelper.customDialogPackageType_IMAGE", IMAGES_DIR + "uibuilder16.gif"},
		{"DescriptorRendererHelper.extensionBundleType_IMAGE", IMAGES_DIR + "spe.gif"},
		{"DescriptorRendererHelper.zipType_IMAGE", IMAGES_DIR + "zip.gif"},
		{"DescriptorRendererHelper.VisualizationSpecification_IMAGE", IMAGES_DIR + "vis.gif"},
		{"DescriptorRendererHelper.VisualizationTemplate_IMAGE", IMAGES_DIR + "vistemplate.gif"},
		{"DescriptorRendererHelper.VisualizationStyle_IMAGE", IMAGES_DIR + "style.gif"},
		{"DescriptorRendererHelper.VisualizationMap_IMAGE", IMAGES_DIR + "map_small.png"},
		{"DescriptorRendererHelper.viewerFileType_IMAGE", IMAGES_DIR + "output.gif"}, 
		{"DescriptorRendererHelper.spssDataZ_IMAGE", IMAGES_DIR + "dataZ.gif"},
		
    	// Items used by ResourceView
        {"ResourceView.object_IMAGE", IMAGES_DIR + "object.gif"},
        
        // Items used by PESBrowser
        {"PESBrowser.hiddenFrame_IMAGE", IMAGES_DIR + "spssmgr.gif"},
        
       // Items used by StorePanel
        {"StorePanel.calendar_IMAGE", IMAGES_DIR + "calendar.gif"},
        
        // Items used by the BrowsePanel.
        {"BrowsePanel.repository", "Référentiel :"},
        {"BrowsePanel.saveIn", "Enregistrer dans :"},
        {"BrowsePanel.saveIn_KEY", new Integer('S')},
        {"BrowsePanel.upFolder_TOOLTIP", "Dossier supérieur"},
        {"BrowsePanel.newFolder_TOOLTIP", "Nouveau dossier"},
        {"BrowsePanel.objectName", "Nom du fichier :"},
        {"BrowsePanel.objectName_KEY", new Integer('N')},

        {"BrowsePanel.desc", "Description\u00a0:"},
        {"BrowsePanel.desc_KEY", new Integer('D')},
        
        {"BrowsePanel.keyword", "Mots clés :"},
        {"BrowsePanel.keyword_KEY", new Integer('K')},
        
        {"BrowsePanel.version", "Version\u00a0:"},
        {"BrowsePanel.version_KEY", new Integer('V')},
        
        {"BrowsePanel.objectType", "Enregistrer sous le type :"},
        {"BrowsePanel.objectType_KEY", new Integer('T')},
        
        // Items used by the ButtonPanel.
        {"ButtonPanel.ok", "OK"},
        {"ButtonPanel.cancel", "Annuler"},
        {"ButtonPanel.help", "Aide"},
        {"ButtonPanel.store", "Stocker"},
        {"ButtonPanel.retrieve", "Récupérer"},
        {"ButtonPanel.retrieve_KEY", new Integer('I')},
        {"ButtonPanel.continue", "Poursuivre"},
        {"ButtonPanel.paste", "Coller"},
        {"ButtonPanel.paste_KEY", new Integer('P')},
        {"ButtonPanel.open.locked", "Ouvrir comme verrouillé"},        
        {"ButtonPanel.store.locked", "Stocker comme verrouillé"},
        {"ButtonPanel.inquire", "..."},

        // Items used by BrowsePanel.
        {"BrowsePanel.location", "Emplacement"},
        {"BrowsePanel.information", "Informations"},
        {"BrowsePanel.topics", "Rubriques"},
        {"BrowsePanel.security", "Sécurité"},
        {"BrowsePanel.embeded", "Stocker avec les données intégrées"},
 
        // Items used by ServerDialog.
        {"ServerDialog.title", "Référentiel : serveur"},
 
        // Items used by CredentialsDialog.
        {"CredentialsDialog.title", "Référentiel : données d'identification"},

        // Items used by LoginDialog.
        {"LoginDialog.title", "Référentiel : Connect"},
        {"LoginDialog.pesURL", "URL référentiel :"},
        {"LoginDialog.pesURL_KEY", new Integer('I')},
        {"LoginDialog.port", "Port :"},
        {"LoginDialog.port_KEY", new Integer('P')},
        {"LoginDialog.pes", "Référentiel :"},
        {"LoginDialog.pes_KEY", new Integer('I')},
        {"LoginDialog.userId", "ID utilisateur :"},
        {"LoginDialog.userId_KEY", new Integer('N')},
        {"LoginDialog.password", "Mot de passe :"},
        {"LoginDialog.password_KEY", new Integer('W')},
        {"LoginDialog.domain", "Domaine :"},
        {"LoginDialog.domain_KEY", new Integer('D')},
        {"LoginDialog.provider", "Fournisseur :"},
        {"LoginDialog.useSSL", "Garantir une connexion sécurisée"},
        {"LoginDialog.useSSL_KEY", new Integer('S')},
        {"LoginDialog.setAsDefault", "Mémoriser le référentiel et l'ID utilisateur"},
        {"LoginDialog.setAsDefault_KEY", new Integer('M')},
        {"LoginDialog.invalidProtocal", "Commencez par http ou https"},
        {"LoginDialog.hostMustBeSpecified", "L'hôte doit être spécifié"},
        {"LoginDialog.invalidPort", "Numéro de port non valide"},
        {"LoginDialog.invalidServerURL", "Entrez l'URL du serveur. Par exemple : \"http://host:9080\""},
        {"LoginDialog.invalidLogin", "Aucune connexion au référentiel n'a pu être établie. Vérifiez les informations de connexion et réessayez."},
        {"LoginDialog.curConnection", "Connexion actuelle : {0}"},
        {"LoginDialog.NoneRepositoryValue", "Aucun"},
        {"LoginDialog.forceCredentialsDialog", "Définir les données d'identification"},
        
        // Items used by StoreDialog.
        {"StoreDialog.title", "Référentiel : Stocker {0}"},

        // Items used by StorePanel.
        {"StorePanel.versionLabel", "Libellé de version :"},
        {"StorePanel.versionLabel_KEY", new Integer('L')},
        {"StorePanel.latest", "Dernier"},
        {"StorePanel.titleF", "Titre :"},
        {"StorePanel.titleF_KEY", new Integer('T')},
        {"StorePanel.author", "Auteur :"},
        {"StorePanel.author_KEY", new Integer('A')},
        {"StorePanel.expiration", "Expiration :"},
        {"StorePanel.expireNone", "Aucun"},
        {"StorePanel.expireDate", "Date :"},
        {"StorePanel.topics", "Rubriques :"},
        {"StorePanel.topics_KEY", new Integer('T')},
        {"StorePanel.add", "Ajouter..."},
        {"StorePanel.add_KEY", new Integer('A')},
        {"StorePanel.delete", "Suppr"},
        {"StorePanel.delete_KEY", new Integer('D')},
        {"StorePanel.modify", "Modifier..."},
        {"StorePanel.modify_KEY", new Integer('M')},
        {"StorePanel.security", "Sécurité :"},
        {"StorePanel.security_KEY", new Integer('S')},
        {"StorePanel.principal", "Principale"},
        {"StorePanel.permissions", "Droits d'accès"},
        {"StorePanel.permissions.read", "Lire"},
        {"StorePanel.permissions.write", "Ecrire"},
        {"StorePanel.permissions.delete", "Suppr"},
        {"StorePanel.permissions.modify", "Modifier"},
        {"StorePanel.permissions.modifyPermissions", "Modifier les droits d'accès"},
        {"StorePanel.permissions.owner", "Propriétaire"},

        // Items used by AddLabelDialog.
        {"AddLabelDialog.title", "Ajouter un nouveau libellé"},
        {"AddLabelDialog.label", "Entrez votre nouveau libellé :"},
        
        // Items used by TopicChooserDialog.
        {"TopicChooserDialog.title", "Ajouter une rubrique"},
        {"TopicChooserDialog.selectATopic", "Sélectionner une rubrique à affecter au fichier :"},
        {"TopicChooserDialog.topics", "Rubriques"},

        // Items used by SelectUserOrGroupDialog.
        {"SelectUserOrGroupDialog.title", "Sélectionner un utilisateur ou un groupe"},
        {"SelectUserOrGroupDialog.select", "Sélectionner un fournisseur :"},
        {"SelectUserOrGroupDialog.find", "Rechercher :"},
        {"SelectUserOrGroupDialog.search", "Rechercher"},
        
        // Items used by ModifyPermissionsDialog.
        {"ModifyPermissionsDialog.title", "Sécurité : Modifier les droits d'accès"},
        {"ModifyPermissionsDialog.owner", "Propriétaire"},
        {"ModifyPermissionsDialog.read", "Lire"},
        {"ModifyPermissionsDialog.write", "Ecrire"},
        {"ModifyPermissionsDialog.delete", "Suppr"},
        {"ModifyPermissionsDialog.modify", "Modifier les droits d'accès"},
                
        // Items used by RetrieveDialog
        {"RetrieveDialog.title", "Référentiel : Récupérer {0}"},
        
        // Items used by RetrievePanel
        {"RetrievePanel.lookIn", "Chercher dans :"},
        {"RetrievePanel.lookIn_KEY", new Integer('L')},
        {"RetrievePanel.fileType", "Fichiers de type :"},
        {"RetrievePanel.fileType_KEY", new Integer('T')},
        {"RetrievePanel.SelectVersion", "Version..."},
        {"RetrievePanel.SelectVersion_KEY", new Integer('V')},
        {"RetrievePanel.datasetName", "Nom de jeu de données"},
        
        
        // Items used by SearchDialog
        {"SearchDialog.title", "Référentiel : Récupérer/Rechercher"},
        {"SearchDialog.foldersTab", "Dossiers"},
        {"SearchDialog.searchTab", "Rechercher"},
        {"SearchDialog.retrieveFilebtn", "Récupérer le fichier"},
       	{"SearchDialog.retrieveFileVersionbtn", "Récupérer la version du fichier"},
		{"SearchDialog.cancelbtn", "Annuler"},
		{"SearchDialog.helpbtn", "Aide"},

		// Items used by SearchDialog-SearchPanel
		// Items used by SearchControlsPanel
		{"SearchControlsPanel.searchall", "Rechercher tous les champs"},
        {"SearchControlsPanel.searchall_KEY", new Integer('A')},
        {"SearchControlsPanel.restrictsearch", "Restreindre la recherche"},
        {"SearchControlsPanel.restrictsearch_KEY", new Integer('E')},
        {"SearchControlsPanel.containany", "Contient UN des termes"},
        {"SearchControlsPanel.containall", "Doit contenir TOUS les termes"},
        {"SearchControlsPanel.searchbtn", "Rechercher"},
        {"SearchControlsPanel.searchbtn_KEY", new Integer('S')},
        {"SearchControlsPanel.objectTypes", "Types d'objet"},
        {"SearchControlsPanel.objectTypes_KEY", new Integer('T')},
        {"SearchControlsPanel.title", "Titre"},
        {"SearchControlsPanel.title_KEY", new Integer('I')},
        {"SearchControlsPanel.label", "Libellé"},
        {"SearchControlsPanel.label_KEY", new Integer('L')},
        {"SearchControlsPanel.dates", "Dates"},
        {"SearchControlsPanel.dates_KEY", new Integer('D')},
        {"SearchControlsPanel.author", "Auteur"},
        {"SearchControlsPanel.author_KEY", new Integer('N')},
        {"SearchControlsPanel.keywords", "Mots-clés"},
        {"SearchControlsPanel.keywords_KEY", new Integer('K')},
        {"SearchControlsPanel.indexedContent", "Contenu indexé"},
        {"SearchControlsPanel.indexedContent_KEY", new Integer('C')},
        {"SearchControlsPanel.description", "Description"},
        {"SearchControlsPanel.description_KEY", new Integer('N')},
        {"SearchControlsPanel.typeOptions", "Options de type"},
        {"SearchControlsPanel.dates.title", "Documents créés ou modifiés"},
        {"SearchControlsPanel.dates.onOrBefore", "Sur Ou Avant"},
        {"SearchControlsPanel.dates.between", "Entre"},
        {"SearchControlsPanel.dates.onOrAfter", "Sur Ou Après"},

        // Items used by SearchDialog-SearchPanel
		// Items used by SearchDetailsPanel
		{"SearchDetailsPanel.name", "Nom : "},
		{"SearchDetailsPanel.version", "Version : "},
		{"SearchDetailsPanel.label", "Libellé : "},
		{"SearchDetailsPanel.createdBy", "Auteur de la création : "},
		{"SearchDetailsPanel.modifiedDate", "Date de modification : "},
		{"SearchDetailsPanel.keywords", "Mots-clés : "},
		{"SearchDetailsPanel.description", "Description : "},		
 
        // Items used by CalendarDialog
        {"IDS_CALENDAR_SELECT_DATE", "Sélectionner la date"},
        {"IDS_CALENDAR_JANUARY", "Janvier"},
        {"IDS_CALENDAR_FEBRUARY", "Février"},
        {"IDS_CALENDAR_MARCH", "Mars"},
        {"IDS_CALENDAR_APRIL", "Avril"},
        {"IDS_CALENDAR_MAY", "Mai"},
        {"IDS_CALENDAR_JUNE", "Juin"},
        {"IDS_CALENDAR_JULY", "Juillet"},
        {"IDS_CALENDAR_AUGUST", "Août"},
        {"IDS_CALENDAR_SEPTEMBER", "Septembre"},
        {"IDS_CALENDAR_OCTOBER", "Octobre"},
        {"IDS_CALENDAR_NOVEMBER", "Novembre"},
        {"IDS_CALENDAR_DECEMBER", "Décembre"},
        {"IDS_CALENDAR_SUNDAY", "Dim"},
        {"IDS_CALENDAR_MONDAY", "Lun"},
        {"IDS_CALENDAR_TUESDAY", "Mar"},
        {"IDS_CALENDAR_WEDNESDAY", "Mer"},
        {"IDS_CALENDAR_THURSDAY", "Jeu"},
        {"IDS_CALENDAR_FRIDAY", "Ven"},
        {"IDS_CALENDAR_SATURDAY", "Sam"},
 
        // Items used by FileVersionSelectionDialog.
        {"FileVersionSelectionDialog.title", "Référentiel : Sélectionner une version"},
                
        // Items used by FileVersionsPanel.
        {"FileVersionsPanel.TableLabel", "Versions du fichier"},
        {"FileVersionsPanel.ObjectSizeKB", "{0} Ko"},

        // Items used by FileVersionTableModel.
        {"FileVersionTableModel.Name", "Nom"},
        {"FileVersionTableModel.Type", "Type"},
        {"FileVersionTableModel.Size", "Taille"},
        {"FileVersionTableModel.Label", "Libellé"},
        {"FileVersionTableModel.Version", "Version"},
        {"FileVersionTableModel.LastModified", "Dernière modification"},
        {"FileVersionTableModel.Author", "Auteur"},
        {"FileVersionTableModel.Folder", "Dossier"},
        {"FileVersionTableModel.Latest", "DERNIERE"},
        
        // Items used by FileObjectVersionsTableModel.
        {"FileObjectVersionsTableModel.Version", "Version"},
        {"FileObjectVersionsTableModel.Label", "Libellé"},
        {"FileObjectVersionsTableModel.Size", "Taille"},
        {"FileObjectVersionsTableModel.CreationDate", "Date de création"},
        {"FileObjectVersionsTableModel.CreatedBy", "Auteur de la création"},
        
        // Items used by ObjectInformation
        {"ObjectInformation.ObjectSelection_count", "({0} éléments sélectionnés)"},
        {"ObjectInformation.FileObjectHeader", "Informations concernant le fichier sélectionné :"},
        {"ObjectInformation.FileVersionHeader", "Informations concernant la version sélectionnée :"},
        {"ObjectInformation.ObjectName_name", "Nom : {0}"},
        {"ObjectInformation.VersionsFound_count", "Versions trouvées : {0,number,integer}"},
        {"ObjectInformation.VersionName_name", "Version : {0}"},
        {"ObjectInformation.VersionLabel_name", "Libellé : {0}"},
        {"ObjectInformation.CreationDate_date", "Date de création\u00a0: {0,date,medium}"},
        {"ObjectInformation.CreatedBy_text", "Auteur de la création : {0}"},        
        {"ObjectInformation.LastModifiedDate_date", "Date de dernière modification : {0,date,medium}"},
        {"ObjectInformation.LastModifiedBy_text", "Auteur de la dernière modification : {0}"},
        {"ObjectInformation.Description_text", "Description : {0}"},
        {"ObjectInformation.Keywords_text", "Mots-clés : {0}"},
        
        // Used by RepositoryFileType
        {"RepositoryFileType.anyType", "Tous les fichiers"},
        
        // Used by RepositoryFileVersion
        {"RepositoryFileVersion.noLabel", "(aucun)"},
        
        // Items used by DescriptorRendererHelper.
        {"DescriptorRendererHelper.spssSyntax", "Syntaxe Statistics"},
        {"DescriptorRendererHelper.spssData", "Données Statistics"},
        {"DescriptorRendererHelper.spssOutputViewer", "Résultats Statistics ancienne version"},
        {"DescriptorRendererHelper.spssOutputDraft", "Brouillon Statistics"},
        {"DescriptorRendererHelper.spssCsplan", "Plan d'échantillonnages complexes"},
        {"DescriptorRendererHelper.spssCsaplan", "Plan d'analyse des échantillons complexes"},
        {"DescriptorRendererHelper.spssXml", "Langage XML"},
        {"DescriptorRendererHelper.spssSgt", "Modèle de diagramme Statistics"},
        {"DescriptorRendererHelper.spssSpv", "Résultats Statistics"},
        {"DescriptorRendererHelper.spssSpw", "Résultats Statistics publiés"},     
        {"DescriptorRendererHelper.modelFileType", "Modèle"},         
        {"DescriptorRendererHelper.pythonScriptType", "Script Python"},
        {"DescriptorRendererHelper.saxScriptType", "Script Statistics"},
        {"DescriptorRendererHelper.winWrapBasicType", "Winwrap Basic"},
        {"DescriptorRendererHelper.customDialogPackageType", "Package de boîtes de dialogue personnalisées"},
        {"DescriptorRendererHelper.productionJobType", "Travail de production Statistics"},
        {"DescriptorRendererHelper.extensionBundleType", "Groupe d'extension"},
        {"DescriptorRendererHelper.zipType", "Archive ZIP"},
        {"DescriptorRendererHelper.VisualizationSpecification", "Rapport de visualisation"},
        {"DescriptorRendererHelper.VisualizationTemplate", "Modèle de visualisation"},
        {"DescriptorRendererHelper.VisualizationStyle", "Feuille de style de visualisation"},
        {"DescriptorRendererHelper.VisualizationMap", "Mappe de visualisation"},
        {"DescriptorRendererHelper.viewerFileType", "Résultats existants des statistiques"},
        {"DescriptorRendererHelper.splanFileType", "Plan de simulation"},
        {"DescriptorRendererHelper.spssDataZ", "Données compressées des statistiques"},
        {"DescriptorRendererHelper.webReportFileType","Rapport Web"},
        {"DescriptorRendererHelper.spsxFileType","Syntaxe chiffrée des statistiques"},
        
        // Used by RepositoryFileType
        {"RepositoryFileType.outputTitle", "Résultats"},
        
        // Items used by RepositoryCommand.
        {"RepositoryCommand.RenameFolder.LABEL", "Renommer le dossier"},
        {"RepositoryCommand.NewFolder.newFolderName", "Nouveau dossier"},
        {"RepositoryCommand.NewFolder.LABEL", "Nouveau dossier"},
        {"RepositoryCommand.SelectVersion.SelectorTitle", "Sélectionner une version"},

        // Items used by Repository.
        {"ErrorMessage", "Erreur"},
        {"Repository.CannotAccessRepository", "Impossible de se connecter au référentiel"},
        {"Repository.CannotAccessRepository_name", "Impossible de se connecter au référentiel à \"{0}\""},
        {"Repository.ResourceNotFound", "Objet introuvable dans le référentiel"},
        {"Repository.ResourceNotFound_name", "\"{0}\" introuvable dans le référentiel"},
        {"Repsoitory.ErrorAccessingRepository", "Une erreur s'est produite lors de l'accès au référentiel"},
        {"Repository.ResourceAuthorizationException", "Vous ne disposez pas des autorisations nécessaires pour procéder à cette opération"},
        {"Repository.ResourceAuthorizationException_name", "Vous ne disposez pas des autorisations nécessaires pour procéder à cette opération sur \"{0}\""},
        {"Repository.DuplicateObjectNameException", "Un objet portant le nom indiqué existe déjà"},
        {"Repository.DuplicateObjectNameException_name", "Un objet nommé \"{0}\" existe déjà"},
        {"Repository.accessError", "Impossible d'accéder au référentiel"},
        {"Repository.GenericError", "Une erreur s'est produite au cours d'une opération de référentiel"},
        {"Repository.StoreRequiresFileOrName", "Sélectionnez un fichier existant ou entrez le nom d'un fichier"},
        {"Repository.IllegalObjectName", "Un nom d'objet ne peut pas contenir les caractères suivants :\n< > / \\ : * ? \" |"},
        {"Repository.CannotOverwriteDifferentFileType_current_new", "Impossible de remplacer un objet de type \"{0}\"\npar un objet de type \"{1}\""},        
        {"Repository.NoWritePermission", "Aucun droit d'écriture/de stockage"},
        {"Repository.ErrorDuringStore", "Une erreur s'est produite lors de la tentative de stockage de l'objet"},
        {"Repository.ErrorDuringOpenFolder", "Une erreur s'est produite lors de la tentative d'ouverture du dossier"},
        {"RepositoryCommand.StoreVersion.overwriteLaterVersion_name", "La version de \"{0}\" que vous stockez n'est pas la dernière version.\nVoulez-vous vraiment écraser la version la plus récente ?"},
        {"RepositoryCommand.StoreVersion.overwriteLaterDate_name", "\"{0}\" a été modifié depuis que vous l'avez récupéré.\nVoulez-vous vraiment écraser les modifications les plus récentes ?"},
        {"RepositoryCommand.RenameFolder.newFolderName_name", "Nouveau nom du dossier \"{0}\""},
        {"Repository.InvalidName_name", "\"{0}\" n'est pas un nom valide"},
        {"Repository.IllegalFolderName", "Un nom de dossier ne peut pas contenir les caractères :\n< > / \\ : * ? \" |"},
        {"Repository.DuplicateFolderName_name", "Un dossier nommé \"{0}\" existe déjà"},
        {"Repository.ErrorDuringWritingToTempFile", "Une erreur s'est produite lors de la tentative d'écriture d'un fichier sur le répertoire temporaire"},
        {"Repository.ErrorDuringRetrieve", "Une erreur s'est produite lors de la tentative de récupération de l'objet"},
        {"Repository.NoRetrieveObjectName", "Indiquez l'objet à récupérer"},
        {"Repository.NoVersionObjectName", "Indiquez l'objet dont les versions doivent être affichées"},
        {"Repository.NotSupportedType", "Seul le fichier de syntaxe/résultats peut actuellement être récupéré"},
        {"Repository.CannotFindObjectName_name", "L''objet nommé \"{0}\" est introuvable"},
        {"Repository.NoRetrieveVersionSelected", "Sélectionnez la version à récupérer"},
        {"Repository.CannotRetrieveFileType_objectname", "Impossible de récupérer \"{0}\" car il s'agit d'un type de fichier inconnu"},
        {"Repository.OutofMemory", "La mémoire est insuffisante pour stocker ou récupérer l'objet."},
        {"Repository.MimetypeParseError", "Une erreur s'est produite lors de l'analyse du type MIME"},
        {"Repository.StoreFileIsLocked", "Le fichier est verrouillé"},
        {"Repository.StoreFileIsLockedMsg", "Le fichier \"{0}\" a été verrouillé par un autre utilisateur. Cliquez sur OK pour revenir à la boîte de dialogue Stock pour enregistrer le fichier sous un autre nom."},
        {"Repository.NoRetrieveFolderName", "Indiquez le dossier à récupérer"},
        {"Repository.StoreFileLabelExists", "Veuillez entrer un libellé de version qui n'existe pas actuellement."},
      
        // Items used by ResultsTableModel.
        {"ResultsTableModel.NameColumn", "Nom"},
        {"ResultsTableModel.FolderColumn", "Dossier"},
        {"ResultsTableModel.MimeTypeColumn", "Type"},
        {"ResultsTableModel.AuthorColumn", "Auteur"},
        {"ResultsTableModel.ModifiedColumn", "Modifié(e)"},
        {"ResultsTableModel.VersionColumn", "Version"},
        {"ResultsTableModel.LabelColumn", "Libellé"},
        {"ResultsTableModel.CreatedColumn", "Créé"},
        
        // Items used by FileTypeCollapsableModel.
        {"FileTypeCollapsableModel.FileType", "Type de fichier"},
        {"FileTypeCollapsableModel.FileType_key", "F"},
        {"FileTypeCollapsableModel.Restrict", "Restreindre à : {0}"},
        {"FileTypeCollapsableModel.NoneSelected", "Au moins un type de fichier doit être sélectionné pour procéder à cette recherche."},


        // Items used by MetaDataCollapsableModel.
        {"MetaDataCollapsableModel.ToSearch", "Métadonnées à rechercher"},
        {"MetaDataCollapsableModel.ToSearch_key", "M"},
        {"MetaDataCollapsableModel.AllMetaData", "Toutes les métadonnées"},
        {"MetaDataCollapsableModel.FileName", "Nom du fichier"},
        {"MetaDataCollapsableModel.FileName_KEY", 78},
        {"MetaDataCollapsableModel.Author", "Auteur"},
        {"MetaDataCollapsableModel.Author_KEY", 65},
        {"MetaDataCollapsableModel.Keywords", "Mots-clés"},
        {"MetaDataCollapsableModel.Keywords_KEY", 75},
        {"MetaDataCollapsableModel.Description", "Description"},
        {"MetaDataCollapsableModel.Description_KEY", 80},

        // Items used by VersionCollapsableModel.
        {"VersionCollapsableModel.Version", "Version"},
        {"VersionCollapsableModel.Version_key", "Version"},
        {"MetaDataCollapsableModel.Latest", "Dernier"},
        {"MetaDataCollapsableModel.Latest_KEY", 76},
        {"MetaDataCollapsableModel.All", "Tous"},
        {"MetaDataCollapsableModel.All_KEY", 65},
  
        // Items used by ResultsPanel.
        {"ResultsPanel.DisplayMostRecent", "Afficher la dernière version"},
        {"ResultsPanel.DisplayMostRecent_KEY", 76},

        // Items used by SearchPanel.
        {"SearchPanel.NoRepositoryName", "aucun"},
             
        // Items used by SearchTermsPanel.
        {"SearchTermsPanel.SearchTerms", "Rechercher des termes"},
        {"SearchTermsPanel.SearchTerms_KEY", 84},
        {"SearchTermsPanel.SearchButton", "Rechercher"},
        {"SearchTermsPanel.SearchButton_KEY", 83},
        {"SearchTermsPanel.ResetButton", "Réinitialiser"},
        {"SearchTermsPanel.ResetButton_KEY", 73},
        
        // Items used by Calendar.
        {"Calender.selectDate", "Sélectionner la date"},
        {"Calender.january", "Janvier"},
        {"Calender.february", "Février"},
        {"Calender.march", "Mars"},
        {"Calender.april", "Avril"},
        {"Calender.may", "Mai"},
        {"Calender.june", "Juin"},
        {"Calender.july", "Juillet"},
        {"Calender.august", "Août"},
        {"Calender.september", "Septembre"},
        {"Calender.october", "Octobre"},
        {"Calender.november", "Novembre"},
        {"Calender.december", "Décembre"},
        {"Calender.sunday", "Dim"},
        {"Calender.monday", "Lun"},
        {"Calender.tusday", "Mar"},
        {"Calender.wednesday", "Mer"},
        {"Calender.thursday", "Jeu"},
        {"Calender.friday", "Ven"},
        {"Calender.saturday", "Sam"},
        
        //Items used by PESFolderDialog.
        {"PESFoldeDialog.Title","Référentiel : Sélectionner un dossier"},
        {"PESFoldeDialog.Version.Tilte","Version"},
        {"PESFoldeDialog.Retieve","Récupérer la version\u00a0:"},
        {"PESFoldeDialog.StatusBar.Start","Commencer la lecture de tous les dossiers du serveur"},
        {"PESFoldeDialog.StatusBar.End","Terminer la lecture de tous les dossiers du serveur"},
        {"PESFoldeDialogLabelTilte","Libellé"},
        {"PESFoldeDialogRetieveLabel","Récupérer le libellé :"},
        {"PESFoldeDialog.SelectFolderbtn","Sélectionner un dossier"},
        
        //Items used by SelectDialog
        {"SelectDialog.LocalPath", "Ordinateur local"},
        {"SelectDialog.RemotePath", "Référentiel"},
        {"SelectDialog.Title", "Modèles et feuilles de style"},
        {"SelectDialog.LocalLabel", "Définir l'emplacement des modèles et des feuilles de style"},
        {"SelectDialog.RemoteLabel", "Spécifiez un dossier"},
        {"SelectDialog.Import", "Importer"},
        {"SelectDialog.Folder", "Dossier"},
        {"startGet", "Début : {0}"},
        {"endGet", "Fin : {0}"},
        {"infoMessage", "Message d'informations"},
        {"notShowMessage", "Ne plus afficher ce message."},
        {"showInfoForAddingElements", "L'élément ajouté est une copie de l'élément existant et contient les mêmes propriétés que l'élément initial par défaut."},
        {"showInfoForExtractingTemplate", "Modèle extrait : {0}.\n\nLe modèle est désormais disponible lors de la création d'une nouvelle visualisation ou lors de l'utilisation du sélecteur de modèle de représentation graphique à partir des produits pris en charge."},
        {"showInfoForExtractingStylesheet", "Feuille de style extraite : {0}.\n\nLa feuille de style est désormais disponible lors du changement de style."},
        {"showInfoForGplPaneTurnsToEmpty", "Les changements que vous apportez à l'interface graphique suppriment le GPL de la palette ViZml/GPL. Pour annuler le dernier changement et restaurer le GPL, sélectionnez à partir des menus Edition > Annuler."},
        
        {"promptRequired", "<html>Les paramètres marqués par <span style=\"color: red;\">*" + 
                          "</span> sont requis.</html>"},
        {"promptDialogTitle", "Invites"},
        {"promptNone", "(aucun)"},
                
        {"reportNoDataSetMessage", "La conception du rapport ne contient aucune définition " +
                                   "de jeu de données. Veuillez vous référer à la " +
                                   "documentation de l'outil \n" +
                                   "de conception pour obtenir des informations sur la définition " + 
                                   "de jeux de données dans les conceptions de rapports."},
        {"reportNoDataSetTitle", "Aucun jeu de données"}
        
    };
	//@formatter:on
	

	@Override
    public Object[][] getContents()
    {
        // The shared static array is handed back as it is, with no copy. ListResourceBundle calls
        // this method when the bundle first needs its lookup table and copies each key and value
        // into that table. Any later change to an element of contents is not seen by a bundle
        // instance that has already built its table, but it is seen by any instance that builds
        // its table afterwards, because every instance reads the same array. contents is
        // package-visible, so code in com.qualara.pes.resource can change it. Every row has to keep
        // exactly two elements: a non-null String key first and a non-null value second. A row of
        // any other shape, or a null key or value, will fail when ListResourceBundle builds the
        // table rather than when the row is written.
        return contents;
    }

}
