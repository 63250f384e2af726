/*
 * Supplies the German-locale strings, image paths and keyboard mnemonics for the repository
 * browse, store, retrieve, search, login and calendar screens, as one fixed table of key/value
 * rows. `ResourceBundle.getBundle` loads this class for German locales because of the `_de` suffix
 * on the class name. `ListResourceBundle` then calls `getContents` when the first key is looked up
 * and builds its lookup map from the rows. Values come in three kinds: plain or `MessageFormat`
 * pattern strings, classpath image paths built on `IMAGES_DIR`, and `Integer` mnemonic codes. A
 * caller must therefore read each key with the accessor that matches its value type.
 */
package com.qualara.pes.resource;

import com.qualara.repository.Copyright;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The annotation only attaches a notice string to the class; none of that text is among the
 * bundle's rows, so no lookup key can reach it.
 */
@Copyright("\r\n" +
            "\r\n" +
            "Licensed Materials - Property of Example Corp\r\n" +
            "\r\n" +
            "Example Corp SPSS Products: Collaboration and Deployment Services\r\n" +
            "\r\n" +
            "© Copyright Example Corp. 2000, 2016\r\n" +
            "\r\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
            "Schedule Contract with Example Corp.\r\n" +
            "\r\n"
            )
public class LabelsBundle_de extends ListResourceBundle {

    /**
     * Classpath-style prefix that ends in a slash, so concatenating a bare file name gives a full
     * resource path, for example `IMAGES_DIR+"syntax.gif"` gives
     * `"com/qualara/pes/images/syntax.gif"`. Both parts are compile-time constants, so each joined
     * path is folded into a single literal. The field is public, so code outside this bundle can
     * build paths on the same prefix.
     */
    public static final String IMAGES_DIR="com/qualara/pes/images/";


    /**
     * `ListResourceBundle` calls this to fill its lookup map and reads it once per bundle instance
     * rather than on every `getString` or `getObject` call. Any row with a null key or null value
     * makes that load fail with a `NullPointerException`. The order of the rows has no effect on
     * lookups.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy, so every instance of this
        // bundle sees the same rows. Callers must treat the array as read-only.
        return contents;
    }

    /**
     * Each row is a two-element `{key, value}` pair, and the key must be a `String`. Mnemonic
     * values are `Integer`: `new Integer(KeyEvent.VK_S)` and an autoboxed `(int)'N'` are
     * equivalent, because `VK_` codes for letters equal their uppercase ASCII values, so
     * `(int)'N'` is 78, the same as `VK_N`. Those entries must be read with `getObject` and cast,
     * since `getString` on them throws `ClassCastException`. The `_key` rows hold `String` values
     * such as `"F"`, so they are read with `getString`. Values with `{0}` or `{0,date,medium}` are
     * `MessageFormat` patterns that the caller fills with arguments.
     */
    static final Object[][] contents = {



        {"DescriptorRendererHelper.spssSyntax_IMAGE", IMAGES_DIR+"syntax.gif"},
        {"DescriptorRendererHelper.spssData_IMAGE", IMAGES_DIR+"data.gif"},
        {"DescriptorRendererHelper.spssOutputViewer_IMAGE", IMAGES_DIR+"output.gif"},
        {"DescriptorRendererHelper.spssOutputDraft_IMAGE", IMAGES_DIR+"draft.gif"},
        {"DescriptorRendererHelper.spssCsplan_IMAGE", IMAGES_DIR+"csplan.gif"},
        {"DescriptorRendererHelper.spssCsaplan_IMAGE", IMAGES_DIR+"csaplan.gif"},
        {"DescriptorRendererHelper.spssXml_IMAGE", IMAGES_DIR+"xml.gif"},
        {"DescriptorRendererHelper.spssSgt_IMAGE", IMAGES_DIR+"sgt.gif"},
        {"DescriptorRendererHelper.spssSpv_IMAGE", IMAGES_DIR+"output.gif"},
        {"DescriptorRendererHelper.spssSpw_IMAGE", IMAGES_DIR+"publish.gif"},
        {"DescriptorRendererHelper.pythonScriptType_IMAGE", "python.png"},
        {"DescriptorRendererHelper.winWrapBasicType_IMAGE", "wwd.gif"},
        {"DescriptorRendererHelper.customDialogPackageType_IMAGE", IMAGES_DIR+"uibuilder16.gif"},
        {"DescriptorRendererHelper.extensionBundleType_IMAGE", IMAGES_DIR+"spe.gif"},
        {"DescriptorRendererHelper.zipType_IMAGE", IMAGES_DIR+"zip.gif"},
        {"DescriptorRendererHelper.VisualizationSpecification_IMAGE", IMAGES_DIR+"vis.gif"},
        {"DescriptorRendererHelper.VisualizationTemplate_IMAGE", IMAGES_DIR+"vistemplate.gif"},
        {"DescriptorRendererHelper.VisualizationStyle_IMAGE", IMAGES_DIR+"style.gif"},
        {"DescriptorRendererHelper.VisualizationMap_IMAGE", IMAGES_DIR + "map_small.png"},
        {"DescriptorRendererHelper.viewerFileType_IMAGE", IMAGES_DIR + "output.gif"},
        {"DescriptorRendererHelper.spssDataZ_IMAGE", IMAGES_DIR + "dataZ.gif"},

        {"ResourceView.object_IMAGE", IMAGES_DIR+"object.gif"},

        {"PESBrowser.hiddenFrame_IMAGE",IMAGES_DIR + "spssmgr.gif"},

        {"StorePanel.calendar_IMAGE",IMAGES_DIR + "calendar.gif"},

        {"BrowsePanel.repository","Repository:"},
        {"BrowsePanel.saveIn","Speichern in:"},
        {"BrowsePanel.saveIn_KEY", new Integer(KeyEvent.VK_S)},
        {"BrowsePanel.upFolder_TOOLTIP","Ordner nach oben"},
        {"BrowsePanel.newFolder_TOOLTIP","Neuer Ordner"},
        {"BrowsePanel.objectName","Dateiname:"},
        {"BrowsePanel.objectName_KEY", new Integer(KeyEvent.VK_N)},
        {"BrowsePanel.desc","Beschreibung:"},
        {"BrowsePanel.desc_KEY", new Integer(KeyEvent.VK_H)},
        {"BrowsePanel.keyword","Schlüsselwörter:"},
        {"BrowsePanel.keyword_KEY", new Integer(KeyEvent.VK_W)},
        {"BrowsePanel.version","Version:"},
        {"BrowsePanel.version_KEY", new Integer(KeyEvent.VK_V)},
        {"BrowsePanel.objectType","Speichern als Typ:"},
        {"BrowsePanel.objectType_KEY", new Integer(KeyEvent.VK_T)},

        {"ButtonPanel.ok","OK"},
        {"ButtonPanel.cancel","Abbrechen"},
        {"ButtonPanel.help","Hilfe"},
        {"ButtonPanel.store","Speichern"},
        {"ButtonPanel.retrieve","Abrufen"},
        {"ButtonPanel.retrieve_KEY", new Integer(KeyEvent.VK_B)},
        {"ButtonPanel.continue","Weiter"},
        {"ButtonPanel.paste", "Einfügen"},
        {"ButtonPanel.paste_KEY", new Integer(KeyEvent.VK_E)},
        {"ButtonPanel.open.locked", "Gesperrt öffnen"},
        {"ButtonPanel.store.locked", "Gesperrt speichern"},
        {"ButtonPanel.inquire","..."},


        {"BrowsePanel.location","Position"},
        {"BrowsePanel.information","Informationen"},
        {"BrowsePanel.topics","Themen"},
        {"BrowsePanel.security","Sicherheit"},

        {"BrowsePanel.embeded","Mit eingebetteten Daten speichern"},
        {"ServerDialog.title","Repository: Server"},

        {"CredentialsDialog.title","Repository: Berechtigungsnachweise"},

        {"LoginDialog.title","Repository: Verbinden"},
        {"LoginDialog.pesURL","Repository-URL:"},
        {"LoginDialog.pesURL_KEY", new Integer(KeyEvent.VK_U)},
        {"LoginDialog.port","Port:"},
        {"LoginDialog.port_KEY", new Integer(KeyEvent.VK_P)},
        {"LoginDialog.pes","Repository:"},
        {"LoginDialog.pes_KEY", new Integer(KeyEvent.VK_R)},
        {"LoginDialog.userId","Benutzer-ID:"},
        {"LoginDialog.userId_KEY", new Integer(KeyEvent.VK_B)},
        {"LoginDialog.password","Kennwort:"},
        {"LoginDialog.password_KEY", new Integer(KeyEvent.VK_K)},
        {"LoginDialog.domain","Domäne:"},
        {"LoginDialog.domain_KEY", new Integer(KeyEvent.VK_D)},
        {"LoginDialog.provider","Provider:"},
        {"LoginDialog.useSSL","Sichere Verbindung gewährleisten"},
        {"LoginDialog.useSSL_KEY", new Integer(KeyEvent.VK_S)},
        {"LoginDialog.setAsDefault", "Repository und Benutzername merken"},
        {"LoginDialog.setAsDefault_KEY", new Integer(KeyEvent.VK_M)},
        {"LoginDialog.invalidProtocal","Die ersten Zeichen müssen http oder https sein"},
        {"LoginDialog.hostMustBeSpecified","Host muss angegeben werden"},
        {"LoginDialog.invalidPort","Ungültige Portnummer"},
        {"LoginDialog.invalidServerURL","Geben Sie die Server-URL ein. Beispiel: \"http://Host:9080\""},
        {"LoginDialog.invalidLogin","Es konnte keine Verbindung zum Repository hergestellt werden. Überprüfen Sie die Anmeldeinformationen und versuchen Sie es erneut."},
        {"LoginDialog.curConnection","Aktuelle Verbindung: {0}"},
        {"LoginDialog.NoneRepositoryValue", "Keine"},
        {"LoginDialog.forceCredentialsDialog", "Berechtigungsnachweise festlegen"},

        {"StoreDialog.title","Repository: {0} speichern"},

        {"StorePanel.versionLabel", "Versionsbeschriftung:"},
        {"StorePanel.versionLabel_KEY", new Integer(KeyEvent.VK_B)},
        {"StorePanel.latest", "Neueste"},
        {"StorePanel.titleF","Titel:"},
        {"StorePanel.titleF_KEY", new Integer(KeyEvent.VK_T)},
        {"StorePanel.author","Autor:"},
        {"StorePanel.author_KEY", new Integer(KeyEvent.VK_A)},
        {"StorePanel.expiration","Ablaufdatum:"},
        {"StorePanel.expireNone","Keine"},
        {"StorePanel.expireDate","Datum:"},
        {"StorePanel.topics","Themen:"},
        {"StorePanel.topics_KEY", new Integer(KeyEvent.VK_M)},
        {"StorePanel.add","Hinzufügen..."},
        {"StorePanel.add_KEY", new Integer(KeyEvent.VK_H)},
        {"StorePanel.delete","Löschen"},
        {"StorePanel.delete_KEY", new Integer(KeyEvent.VK_L)},
        {"StorePanel.modify","Ändern..."},
        {"StorePanel.modify_KEY", new Integer(KeyEvent.VK_N)},
        {"StorePanel.security","Sicherheit:"},
        {"StorePanel.security_KEY", new Integer(KeyEvent.VK_S)},
        {"StorePanel.principal","Principal"},
        {"StorePanel.permissions","Berechtigungen"},
        {"StorePanel.permissions.read","Lesen"},
        {"StorePanel.permissions.write","Schreiben"},
        {"StorePanel.permissions.delete","Löschen"},
        {"StorePanel.permissions.modify","Ändern"},
        {"StorePanel.permissions.modifyPermissions","Berechtigungen ändern"},
        {"StorePanel.permissions.owner","Eigentümer"},

        {"AddLabelDialog.title","Neue Beschriftung hinzufügen"},
        {"AddLabelDialog.label","Neue Beschriftung eingeben:"},

        {"TopicChooserDialog.title","Thema hinzufügen"},
        {"TopicChooserDialog.selectATopic","Wählen Sie ein Thema aus, das der Datei zugewiesen werden soll:"},
        {"TopicChooserDialog.topics","Themen"},

        {"SelectUserOrGroupDialog.title","Benutzer oder Gruppe auswählen"},
        {"SelectUserOrGroupDialog.select","Provider auswählen:"},
        {"SelectUserOrGroupDialog.find","Suchen:"},
        {"SelectUserOrGroupDialog.search","Suchen"},

        {"ModifyPermissionsDialog.title","Sicherheit: Berechtigungen ändern"},
        {"ModifyPermissionsDialog.owner","Eigentümer"},
        {"ModifyPermissionsDialog.read","Lesen"},
        {"ModifyPermissionsDialog.write","Schreiben"},
        {"ModifyPermissionsDialog.delete","Löschen"},
        {"ModifyPermissionsDialog.modify","Berechtigungen ändern"},

        {"RetrieveDialog.title","Repository: {0} abrufen"},

        {"RetrievePanel.lookIn","Suchen in:"},
        {"RetrievePanel.lookIn_KEY", new Integer(KeyEvent.VK_S)},
        {"RetrievePanel.fileType","Dateien vom Typ:"},
        {"RetrievePanel.fileType_KEY", new Integer(KeyEvent.VK_T)},
        {"RetrievePanel.SelectVersion", "Version..."},
        {"RetrievePanel.SelectVersion_KEY", new Integer(KeyEvent.VK_V)},
        {"RetrievePanel.datasetName", "Dataset-Name"},




        {"SearchDialog.title","Repository: Abrufen/Suchen"},
        {"SearchDialog.foldersTab","Ordner"},
        {"SearchDialog.searchTab","Suchen"},
        {"SearchDialog.retrieveFilebtn", "Datei abrufen"},
        {"SearchDialog.retrieveFileVersionbtn", "Dateiversion abrufen"},
        {"SearchDialog.cancelbtn", "Abbrechen"},
        {"SearchDialog.helpbtn", "Hilfe"},


        {"SearchControlsPanel.searchall","Alle Felder durchsuchen"},
        {"SearchControlsPanel.searchall_KEY", new Integer(KeyEvent.VK_A)},
        {"SearchControlsPanel.restrictsearch","Suche einschränken"},
        {"SearchControlsPanel.restrictsearch_KEY", new Integer(KeyEvent.VK_B)},
        {"SearchControlsPanel.containany","Enthält EINEN der Begriffe"},
        {"SearchControlsPanel.containall","Enthält ALLE der Begriffe"},
        {"SearchControlsPanel.searchbtn","Suchen"},
        {"SearchControlsPanel.searchbtn_KEY", new Integer(KeyEvent.VK_S)},
        {"SearchControlsPanel.objectTypes","Objekttypen"},
        {"SearchControlsPanel.objectTypes_KEY", new Integer(KeyEvent.VK_Y)},
        {"SearchControlsPanel.title","Titel"},
        {"SearchControlsPanel.title_KEY", new Integer(KeyEvent.VK_T)},
        {"SearchControlsPanel.label","Beschriftung"},
        {"SearchControlsPanel.label_KEY", new Integer(KeyEvent.VK_B)},
        {"SearchControlsPanel.dates","Daten"},
        {"SearchControlsPanel.dates_KEY", new Integer(KeyEvent.VK_D)},
        {"SearchControlsPanel.author","Autor"},
        {"SearchControlsPanel.author_KEY", new Integer(KeyEvent.VK_U)},
        {"SearchControlsPanel.keywords","Schlüsselwörter"},
        {"SearchControlsPanel.keywords_KEY", new Integer(KeyEvent.VK_W)},
        {"SearchControlsPanel.indexedContent","Indizierter Inhalt"},
        {"SearchControlsPanel.indexedContent_KEY", new Integer(KeyEvent.VK_I)},
        {"SearchControlsPanel.description","Beschreibung"},
        {"SearchControlsPanel.description_KEY", new Integer(KeyEvent.VK_N)},
        {"SearchControlsPanel.typeOptions","Typoptionen"},
        {"SearchControlsPanel.dates.title","Dokumente erstellt oder geändert"},
        {"SearchControlsPanel.dates.onOrBefore","am oder vor dem"},
        {"SearchControlsPanel.dates.between","zwischen"},
        {"SearchControlsPanel.dates.onOrAfter","am oder nach dem"},

        {"SearchDetailsPanel.name", "Name: "},
        {"SearchDetailsPanel.version", "Version: "},
        {"SearchDetailsPanel.label", "Beschriftung: "},
        {"SearchDetailsPanel.createdBy", "Erstellt von: "},
        {"SearchDetailsPanel.modifiedDate", "Änderungsdatum: "},
        {"SearchDetailsPanel.keywords", "Schlüsselwörter: "},
        {"SearchDetailsPanel.description", "Beschreibung: "},

        {"IDS_CALENDAR_SELECT_DATE", "Datum auswählen"},
        {"IDS_CALENDAR_JANUARY", "Januar"},
        {"IDS_CALENDAR_FEBRUARY", "Februar"},
        {"IDS_CALENDAR_MARCH", "März"},
        {"IDS_CALENDAR_APRIL", "April"},
        {"IDS_CALENDAR_MAY", "Mai"},
        {"IDS_CALENDAR_JUNE", "Juni"},
        {"IDS_CALENDAR_JULY", "Juli"},
        {"IDS_CALENDAR_AUGUST", "August"},
        {"IDS_CALENDAR_SEPTEMBER", "September"},
        {"IDS_CALENDAR_OCTOBER", "Oktober"},
        {"IDS_CALENDAR_NOVEMBER", "November"},
        {"IDS_CALENDAR_DECEMBER", "Dezember"},
        {"IDS_CALENDAR_SUNDAY", "So"},
        {"IDS_CALENDAR_MONDAY", "Mo"},
        {"IDS_CALENDAR_TUESDAY", "Di"},
        {"IDS_CALENDAR_WEDNESDAY", "Mi"},
        {"IDS_CALENDAR_THURSDAY", "Do"},
        {"IDS_CALENDAR_FRIDAY", "Fr"},
        {"IDS_CALENDAR_SATURDAY", "Sa"},




        {"FileVersionSelectionDialog.title","Repository: Version auswählen"},
        {"FileVersionsPanel.TableLabel","Dateiversionen"},
        {"FileVersionsPanel.ObjectSizeKB","{0} KB"},
        {"FileVersionTableModel.Name","Name"},
        {"FileVersionTableModel.Type","Typ"},
        {"FileVersionTableModel.Size","Größe"},
        {"FileVersionTableModel.Label","Beschriftung"},
        {"FileVersionTableModel.Version","Version"},
        {"FileVersionTableModel.LastModified","Letzte Änderung"},
        {"FileVersionTableModel.Author","Autor"},
        {"FileVersionTableModel.Folder","Ordner"},
        {"FileVersionTableModel.Latest","NEUESTE"},
        {"FileObjectVersionsTableModel.Version","Version"},
        {"FileObjectVersionsTableModel.Label","Beschriftung"},
        {"FileObjectVersionsTableModel.Size","Größe"},
        {"FileObjectVersionsTableModel.CreationDate","Erstellungsdatum"},
        {"FileObjectVersionsTableModel.CreatedBy","Erstellt von"},
        {"ObjectInformation.ObjectSelection_count","({0} Elemente ausgewählt)"},

        {"ObjectInformation.FileObjectHeader","Informationen für ausgewählte Datei:"},
        {"ObjectInformation.FileVersionHeader","Informationen für ausgewählte Version:"},

        {"ObjectInformation.ObjectName_name","Name: {0}"},
        {"ObjectInformation.VersionsFound_count","Gefundene Versionen: {0,number,integer}"},
        {"ObjectInformation.VersionName_name","Version: {0}"},
        {"ObjectInformation.VersionLabel_name","Beschriftung: {0}"},
        {"ObjectInformation.CreationDate_date", "Erstellungsdatum: {0,date,medium}"},
        {"ObjectInformation.CreatedBy_text", "Erstellt von: {0}"},
        {"ObjectInformation.LastModifiedDate_date", "Datum der letzten Änderung: {0,date,medium}"},
        {"ObjectInformation.LastModifiedBy_text", "Zuletzt geändert von: {0}"},
        {"ObjectInformation.Description_text", "Beschreibung: {0}"},
        {"ObjectInformation.Keywords_text", "Schlüsselwörter: {0}"},

        {"RepositoryFileType.anyType","Alle Dateien"},
        {"RepositoryFileVersion.noLabel","(ohne)"},
        {"DescriptorRendererHelper.spssSyntax", "Statistiksyntax"},
        {"DescriptorRendererHelper.spssData", "Statistikdaten"},
        {"DescriptorRendererHelper.spssOutputViewer","Ausgabe veralteter Statistiken"},
        {"DescriptorRendererHelper.spssOutputDraft", "Statistikentwurf"},
        {"DescriptorRendererHelper.spssCsplan", "Plan für komplexe Stichproben"},
        {"DescriptorRendererHelper.spssCsaplan", "Analyseplan für komplexe Stichproben"},
        {"DescriptorRendererHelper.spssXml", "Extensible Markup Language"},
        {"DescriptorRendererHelper.spssSgt", "Statistikdiagrammvorlage"},
        {"DescriptorRendererHelper.spssSpv", "Statistikausgabe"},
        {"DescriptorRendererHelper.spssSpw", "Ausgabe veröffentlichter Statistiken"},
        {"DescriptorRendererHelper.modelFileType","Modell"},
        {"DescriptorRendererHelper.pythonScriptType", "Python-Script"},
        {"DescriptorRendererHelper.saxScriptType", "Statistikscript"},
        {"DescriptorRendererHelper.winWrapBasicType", "Winwrap Basic"},
        {"DescriptorRendererHelper.customDialogPackageType", "Benutzerdef. Dialogpaket"},
        {"DescriptorRendererHelper.productionJobType", "Statistikproduktionsjob"},
        {"DescriptorRendererHelper.extensionBundleType", "Erweiterungsbundle"},
        {"DescriptorRendererHelper.zipType", "ZIP-Archiv"},
        {"DescriptorRendererHelper.VisualizationSpecification", "Visualisierungsbericht"},
        {"DescriptorRendererHelper.VisualizationTemplate", "Visualisierungsvorlage"},
        {"DescriptorRendererHelper.VisualizationStyle", "Visualisierungs-Style-Sheet"},
        {"DescriptorRendererHelper.VisualizationMap", "Visualisierungskarte"},
        {"DescriptorRendererHelper.viewerFileType","Ausgabe veralteter Statistiken"},
        {"DescriptorRendererHelper.splanFileType","Simulationsplan"},
        {"DescriptorRendererHelper.spssDataZ", "Statistics: komprimierte Daten"},
        {"DescriptorRendererHelper.webReportFileType","Webbericht"},
        {"DescriptorRendererHelper.spsxFileType", "Statistics: verschlüsselte Syntax"},



        {"RepositoryFileType.outputTitle","Ausgabe"},

        {"RepositoryCommand.RenameFolder.LABEL", "Ordner umbenennen"},
        {"RepositoryCommand.NewFolder.newFolderName", "Neuer Ordner"},
        {"RepositoryCommand.NewFolder.LABEL", "Neuer Ordner"},
        {"RepositoryCommand.SelectVersion.SelectorTitle", "Version auswählen"},

        {"ErrorMessage", "Fehler"},
        {"Repository.CannotAccessRepository", "Verbindung zum Repository nicht möglich"},
        {"Repository.CannotAccessRepository_name", "Verbindung zum Repository bei \"{0}\" nicht möglich"},
        {"Repository.ResourceNotFound", "Das Objekt wurde im Repository nicht gefunden"},
        {"Repository.ResourceNotFound_name", "\"{0}\" im Repository nicht gefunden"},
        {"Repsoitory.ErrorAccessingRepository", "Beim Zugriff auf das Repository ist ein Fehler aufgetreten."},
        {"Repository.ResourceAuthorizationException", "Sie verfügen nicht über die Berechtigung, diesen Vorgang durchzuführen"},
        {"Repository.ResourceAuthorizationException_name", "Sie verfügen nicht über die Berechtigung, diesen Vorgang auf \"{0}\" durchzuführen"},
        {"Repository.DuplicateObjectNameException", "Ein Objekt mit dem angegebenen Namen ist bereits vorhanden"},
        {"Repository.DuplicateObjectNameException_name", "Ein Objekt mit der Bezeichnung \"{0}\" ist bereits vorhanden"},
        {"Repository.accessError", "Zugriff auf das Repository nicht möglich"},
        {"Repository.GenericError", "Während eines Repository-Vorgangs ist ein Fehler aufgetreten"},
        {"Repository.StoreRequiresFileOrName", "Wählen Sie eine bestehende Datei aus oder geben Sie einen Dateinamen ein"},
        {"Repository.IllegalObjectName", "Folgende Zeichen dürfen nicht in Objektnamen enthalten sein:\n< > / \\ : * ? \" |"},
        {"Repository.CannotOverwriteDifferentFileType_current_new", "Ein Objekt vom Typ \"{0}\"\nkann nicht durch ein Objekt vom Typ \"{1}\" ersetzt werden"},
        {"Repository.NoWritePermission", "Keine Berechtigung zum Schreiben/Speichern"},
        {"Repository.ErrorDuringStore", "Fehler beim Versuch, das Objekt zu speichern"},
        {"Repository.ErrorDuringOpenFolder", "Fehler beim Versuch, den Ordner zu öffnen"},

        {"RepositoryCommand.StoreVersion.overwriteLaterVersion_name", "Die Version von \"{0}\", die Sie im Begriff sind zu speichern, ist nicht die neueste Version.\nMöchten Sie die neuere Version wirklich überschreiben?"},
        {"RepositoryCommand.StoreVersion.overwriteLaterDate_name", "\"{0}\" wurde seit Ihrem Abruf geändert.\nMöchten Sie die letzten Änderungen wirklich überschreiben?"},
        {"RepositoryCommand.RenameFolder.newFolderName_name", "Neuer Name für Ordner \"{0}\""},
        {"Repository.InvalidName_name", "\"{0}\" ist kein gültiger Name"},
        {"Repository.IllegalFolderName", "Folgende Zeichen dürfen nicht in Ordnernamen enthalten sein:\n< > / \\ : * ? \" |"},
        {"Repository.DuplicateFolderName_name", "Ein Ordner mit der Bezeichnung \"{0}\" ist bereits vorhanden"},
        {"Repository.ErrorDuringWritingToTempFile", "Fehler beim Versuch, eine Datei in das temporäre Verzeichnis zu schreiben"},
        {"Repository.ErrorDuringRetrieve", "Fehler beim Versuch, das Objekt abzurufen"},
        {"Repository.NoRetrieveObjectName", "Bitte geben Sie ein Objekt an, das abgerufen werden soll"},
        {"Repository.NoVersionObjectName", "Bitte geben Sie ein Objekt  an, für das Versionen angezeigt werden sollen"},
        {"Repository.NotSupportedType", "Derzeit kann nur die Syntax-/Ausgabedatei abgerufen werden"},
        {"Repository.CannotFindObjectName_name", "Kein Objekt mit der Bezeichnung \"{0}\" gefunden"},
        {"Repository.NoRetrieveVersionSelected", "Wählen Sie eine Version aus, die abgerufen werden sollen"},
        {"Repository.CannotRetrieveFileType_objectname", " \"{0}\" kann nicht abgerufen werden - Dateityp unbekannt"},
        {"Repository.OutofMemory", "Nicht genügend Arbeitsspeicher zum Speichern bzw. Abrufen des Objekts."},
        {"Repository.MimetypeParseError", "Fehler beim Parsen des MIME-Typs"},
        {"Repository.StoreFileIsLocked", "Die Datei ist gesperrt."},
        {"Repository.StoreFileIsLockedMsg", "Die Datei \"{0}\" wurde von einem anderen Benutzer gesperrt. Klicken Sie auf 'OK', um in das Dialogfeld 'Speichern' zurückzukehren und die Datei unter einem anderen Namen zu speichern."},
        {"Repository.NoRetrieveFolderName", "Geben Sie einen Ordner zum Abruf an."},
        {"Repository.StoreFileLabelExists", "Geben Sie eine Versionsbeschriftung ein, die aktuell nicht vorhanden ist."},


        {"ResultsTableModel.NameColumn", "Name"},

        {"ResultsTableModel.FolderColumn", "Ordner"},

        {"ResultsTableModel.MimeTypeColumn", "Typ"},

        {"ResultsTableModel.AuthorColumn", "Autor"},

        {"ResultsTableModel.ModifiedColumn", "Geändert"},

        {"ResultsTableModel.VersionColumn", "Version"},

        {"ResultsTableModel.LabelColumn", "Beschriftung"},

        {"ResultsTableModel.CreatedColumn", "Erstellt"},

        {"FileTypeCollapsableModel.FileType","Dateityp"},
        {"FileTypeCollapsableModel.FileType_key","F"},
        {"FileTypeCollapsableModel.Restrict","Beschränken auf: {0}"},
        {"FileTypeCollapsableModel.NoneSelected","Um diese Suche durchzuführen, muss mindestens ein Dateityp ausgewählt sein."},
        {"MetaDataCollapsableModel.ToSearch","Zu suchenden Metadaten"},
        {"MetaDataCollapsableModel.ToSearch_key","M"},
        {"MetaDataCollapsableModel.AllMetaData","Alle Metadaten"},
        {"MetaDataCollapsableModel.FileName","Dateiname"},
        {"MetaDataCollapsableModel.FileName_KEY",(int)'N'},
        {"MetaDataCollapsableModel.Author","Autor"},
        {"MetaDataCollapsableModel.Author_KEY",(int)'U'},
        {"MetaDataCollapsableModel.Keywords","Schlüsselwörter"},
        {"MetaDataCollapsableModel.Keywords_KEY",(int)'W'},
        {"MetaDataCollapsableModel.Description","Beschreibung"},
        {"MetaDataCollapsableModel.Description_KEY",(int)'B'},
        {"VersionCollapsableModel.Version","Version"},
        {"VersionCollapsableModel.Version_key","Version"},
        {"MetaDataCollapsableModel.Latest","Neueste"},
        {"MetaDataCollapsableModel.Latest_KEY", (int) 'N'},
        {"MetaDataCollapsableModel.All", "Alle"},
        {"MetaDataCollapsableModel.All_KEY", (int) 'A'},
        {"ResultsPanel.DisplayMostRecent","Aktuellste Version anzeigen"},
        {"ResultsPanel.DisplayMostRecent_KEY",(int)'K'},
        {"SearchPanel.NoRepositoryName","Keine"},

        {"SearchTermsPanel.SearchTerms", "Suchbegriffe"},
        {"SearchTermsPanel.SearchTerms_KEY", (int) 'F'},
        {"SearchTermsPanel.SearchButton", "Suchen"},
        {"SearchTermsPanel.SearchButton_KEY", (int) 'S'},
        {"SearchTermsPanel.ResetButton", "Zurücksetzen"},
        {"SearchTermsPanel.ResetButton_KEY", (int) 'B'},


        {"Calender.selectDate","Datum auswählen"},
        {"Calender.january","Januar"},
        {"Calender.february","Februar"},
        {"Calender.march","März"},
        {"Calender.april","April"},
        {"Calender.may","Mai"},
        {"Calender.june","Juni"},
        {"Calender.july","Juli"},
        {"Calender.august","August"},
        {"Calender.september","September"},
        {"Calender.october","Oktober"},
        {"Calender.november","November"},
        {"Calender.december","Dezember"},
        {"Calender.sunday","So"},
        {"Calender.monday","Mo"},
        {"Calender.tusday","Di"},
        {"Calender.wednesday","Mi"},
        {"Calender.thursday","Do"},
        {"Calender.friday","Fr"},
        {"Calender.saturday","Sa"},

        {"PESFoldeDialog.Title", "Repository: Ordner wählen"},
        {"PESFoldeDialog.Version.Tilte", "Version"},
        {"PESFoldeDialog.Retieve", "Version abrufen:"},
        {"PESFoldeDialog.StatusBar.Start", "Lesen aller Ordner vom Server begonnen"},
        {"PESFoldeDialog.StatusBar.End", "Lesen aller Ordner vom Server abgeschlossen"},
        {"PESFoldeDialogLabelTilte", "Beschriftung"},
        {"PESFoldeDialogRetieveLabel", "Beschriftung abrufen:"},
        {"PESFoldeDialog.SelectFolderbtn", "Ordner auswählen"},


        {"SelectDialog.LocalPath", "Lokaler Rechner"},
        {"SelectDialog.RemotePath", "Repository"},
        {"SelectDialog.Title", "Vorlagen und Style-Sheets"},
        {"SelectDialog.LocalLabel", "Speicherposition der Vorlagen und Style-Sheets festlegen"},
        {"SelectDialog.RemoteLabel", "Geben Sie einen Ordner an"},
        {"SelectDialog.Import", "Importieren"},
        {"SelectDialog.Folder", "Ordner"},
        {"startGet", "Abruf beginnen: {0}"},
        {"endGet", "Abruf beenden: {0}"},


        {"infoMessage", "Informationsmeldung"},
        {"notShowMessage", "Diese Nachricht nicht mehr anzeigen."},
        {"showInfoForAddingElements", "Das hinzugefügte Element ist die Kopie des bestehenden Elements und enthält standardmäßig die gleichen Eigenschaften wie das Originalelement."},
        {"showInfoForExtractingTemplate", "Extrahierte Vorlage: {0}.\n\nDie Vorlage ist jetzt verfügbar, wenn Sie eine neue Visualisierung erstellen oder die Funktion zum Auswählen von Grafiktafelvorlagen in unterstützten Produkten verwenden."},
        {"showInfoForExtractingStylesheet", "Extrahiertes Style-Sheet: {0}.\n\nDas Style-Sheet ist jetzt beim Wechseln von Stilen verfügbar."},
        {"showInfoForGplPaneTurnsToEmpty", "Änderungen an der grafischen Oberfläche löschen die GPL in der ViZml/GPL-Palette. Um die letzten Änderungen rückgängig zu machen und die GPL wiederherzustellen, wählen Sie Bearbeiten > Rückgängig aus dem Menü."},

        {"promptRequired", "<html>Mit <span style=\"color: red;\">*</span> markierte Parameter sind erforderlich.</html>"},
        {"promptDialogTitle", "Eingabeaufforderungen"},
        {"promptNone", "(ohne)"},
        {"reportNoDataSetMessage", "Das Berichtdesign definiert keine Datasets. Die \nDokumentation zum Designer-Tool enthält Informationen zur Definition von Datasets in Berichtdesigns"},
        {"reportNoDataSetTitle", "Kein Dataset"}




};
}
