package com.qualara.pes.resource;

import com.qualara.repository.Copyright;

import java.util.ListResourceBundle;

@Copyright("Copyright Example Corp.")
public class LabelsBundle_pl extends ListResourceBundle
{
  /**
   * Prefix that most image entries below join to a bare file name, giving values such as
   * "com/qualara/pes/images/syntax.gif". The prefix ends in a slash so each entry can append a file
   * name directly. Changing it moves every prefixed image at once. The python.png and wwd.gif
   * entries do not use it, so they are left unchanged and resolve differently from the rest.
   */
  public static final String IMAGES_DIR = "com/qualara/pes/images/";

  /**
   * ListResourceBundle calls this to get its key/value pairs and builds its lookup table from them
   * on first use. Each call returns the same shared static array, not a fresh copy. Every inner
   * array must hold exactly two elements, a String key followed by its value. A null key or null
   * value makes the bundle's loading throw NullPointerException when it builds its table.
   */
  public Object[][] getContents()
  {
    // The array is handed out directly, so anything that changes its elements changes what every
    // later reader of this array sees.
    return contents;
  }

  static final Object[][] contents =
  { { "DescriptorRendererHelper.spssSyntax_IMAGE", IMAGES_DIR + "syntax.gif" },
    { "DescriptorRendererHelper.spssData_IMAGE", IMAGES_DIR + "data.gif" },
    { "DescriptorRendererHelper.spssOutputViewer_IMAGE", IMAGES_DIR + "output.gif" },
    { "DescriptorRendererHelper.spssOutputDraft_IMAGE", IMAGES_DIR + "draft.gif" },
    { "DescriptorRendererHelper.spssCsplan_IMAGE", IMAGES_DIR + "csplan.gif" },
    { "DescriptorRendererHelper.spssCsaplan_IMAGE", IMAGES_DIR + "csaplan.gif" },
    { "DescriptorRendererHelper.spssXml_IMAGE", IMAGES_DIR + "xml.gif" },
    { "DescriptorRendererHelper.spssSgt_IMAGE", IMAGES_DIR + "sgt.gif" },
    { "DescriptorRendererHelper.spssSpv_IMAGE", IMAGES_DIR + "output.gif" },
    { "DescriptorRendererHelper.spssSpw_IMAGE", IMAGES_DIR + "publish.gif" },
    { "DescriptorRendererHelper.pythonScriptType_IMAGE", "python.png" },
    { "DescriptorRendererHelper.winWrapBasicType_IMAGE", "wwd.gif" },
    { "DescriptorRendererHelper.customDialogPackageType_IMAGE", IMAGES_DIR + "uibuilder16.gif" },
    { "DescriptorRendererHelper.extensionBundleType_IMAGE", IMAGES_DIR + "spe.gif" },
    { "DescriptorRendererHelper.zipType_IMAGE", IMAGES_DIR + "zip.gif" },
    { "DescriptorRendererHelper.VisualizationSpecification_IMAGE", IMAGES_DIR + "vis.gif" },
    { "DescriptorRendererHelper.VisualizationTemplate_IMAGE", IMAGES_DIR + "vistemplate.gif" },
    { "DescriptorRendererHelper.VisualizationStyle_IMAGE", IMAGES_DIR + "style.gif" },
    { "DescriptorRendererHelper.VisualizationMap_IMAGE", IMAGES_DIR + "map_small.png" },
    { "DescriptorRendererHelper.viewerFileType_IMAGE", IMAGES_DIR + "output.gif" },
    { "DescriptorRendererHelper.spssDataZ_IMAGE", IMAGES_DIR + "dataZ.gif" },

    // Icon image for generic repository objects
    { "ResourceView.object_IMAGE", IMAGES_DIR + "object.gif" },

    // Hidden icon
    { "PESBrowser.hiddenFrame_IMAGE", IMAGES_DIR + "spssmgr.gif" },

    // Calendar
    { "StorePanel.calendar_IMAGE", IMAGES_DIR + "calendar.gif" },

    { "BrowsePanel.repository", "Repozytorium:" },
    { "BrowsePanel.saveIn", "Zapisz w:" },
    { "BrowsePanel.saveIn_KEY", new Integer(90) },
    { "BrowsePanel.upFolder_TOOLTIP", "O folder w górę" },
    { "BrowsePanel.newFolder_TOOLTIP", "Nowy folder" },

    { "BrowsePanel.objectName", "Nazwa pliku:" },
    { "BrowsePanel.objectName_KEY", new Integer(78) },
    { "BrowsePanel.desc", "Opis:" },
    { "BrowsePanel.desc_KEY", new Integer(79) },
    { "BrowsePanel.keyword", "Słowa kluczowe:" },
    { "BrowsePanel.keyword_KEY", new Integer(76) },
    { "BrowsePanel.version", "Wersja:" },
    { "BrowsePanel.version_KEY", new Integer(87) },
    { "BrowsePanel.objectType", "Zapisz jako typ:" },
    { "BrowsePanel.objectType_KEY", new Integer(84) },

    { "ButtonPanel.ok", "OK" },
    { "ButtonPanel.cancel", "Anuluj" },
    { "ButtonPanel.help", "Pomoc" },
    { "ButtonPanel.store", "Przekaż" },
    { "ButtonPanel.retrieve", "Pobierz" },
    { "ButtonPanel.retrieve_KEY", new Integer(68) },
    { "ButtonPanel.continue", "Kontynuuj" },
    { "ButtonPanel.paste", "Wklej" },
    { "ButtonPanel.paste_KEY", new Integer(75) },
    { "ButtonPanel.open.locked", "Otwórz jako zablokowane" },
    { "ButtonPanel.store.locked", "Zapisz jako zablokowane" },
    { "ButtonPanel.inquire", "..." },
    { "BrowsePanel.location", "Lokalizacja" },
    { "BrowsePanel.information", "Informacja" },
    { "BrowsePanel.topics", "Tematy" },
    { "BrowsePanel.security", "Bezpieczeństwo" },
    { "BrowsePanel.embeded", "Zapisz z danymi osadzonymi" },

    { "ServerDialog.title", "Repozytorium: serwer" },
    { "CredentialsDialog.title", "Repozytorium: dane uwierzytelniające" },

    { "LoginDialog.title", "Repozytorium: połącz" },
    { "LoginDialog.pesURL", "Adres URL repozytorium:" },
    { "LoginDialog.pesURL_KEY", new Integer(85) },
    { "LoginDialog.port", "Port:" },
    { "LoginDialog.port_KEY", new Integer(80) },
    { "LoginDialog.pes", "Repozytorium:" },
    { "LoginDialog.pes_KEY", new Integer(82) },
    { "LoginDialog.userId", "Id. użytkownika:" },
    { "LoginDialog.userId_KEY", new Integer(85) },
    { "LoginDialog.password", "Hasło:" },
    { "LoginDialog.password_KEY", new Integer(72) },
    { "LoginDialog.domain", "Domena:" },
    { "LoginDialog.domain_KEY", new Integer(68) },
    { "LoginDialog.provider", "Dostawca:" },
    { "LoginDialog.useSSL", "Upewnij się, czy połączenie jest bezpieczne" },
    { "LoginDialog.useSSL_KEY", new Integer(66) },
    { "LoginDialog.setAsDefault", "Zapamiętaj repozytorium i id. użytkownika" },
    { "LoginDialog.setAsDefault_KEY", new Integer(77) },

    { "LoginDialog.invalidProtocal", "Zacznij od http lub https" },
    { "LoginDialog.hostMustBeSpecified", "Host musi być określony" },
    { "LoginDialog.invalidPort", "Niepoprawny numer portu" },
    { "LoginDialog.invalidServerURL", "Wprowadź adres URL serwera. Na przykład: \"http://host:9080\"" },
    { "LoginDialog.invalidLogin", "Nie można nawiązać połączenia z repozytorium. Sprawdź informacje logowania i spróbuj ponownie." },
    { "LoginDialog.curConnection", "Bieżące połączenie: {0}" },

    { "LoginDialog.NoneRepositoryValue", "Brak" },
    { "LoginDialog.forceCredentialsDialog", "Ustaw dane uwierzytelniające" },
    { "StoreDialog.title", "Repozytorium: zapisz {0}" },
    { "StorePanel.versionLabel", "Etykieta wersji:" },
    { "StorePanel.versionLabel_KEY", new Integer(69) },
    { "StorePanel.latest", "Najnowsze" },
    { "StorePanel.titleF", "Tytuł:" },
    { "StorePanel.titleF_KEY", new Integer(84) },
    { "StorePanel.author", "Autor:" },
    { "StorePanel.author_KEY", new Integer(65) },
    { "StorePanel.expiration", "Data ważności:" },
    { "StorePanel.expireNone", "Brak" },
    { "StorePanel.expireDate", "Data:" },
    { "StorePanel.topics", "Tematy:" },
    { "StorePanel.topics_KEY", new Integer(84) },
    { "StorePanel.add", "Dodaj..." },
    { "StorePanel.add_KEY", new Integer(68) },
    { "StorePanel.delete", "Usuń" },
    { "StorePanel.delete_KEY", new Integer(85) },
    { "StorePanel.modify", "Zmodyfikuj..." },
    { "StorePanel.modify_KEY", new Integer(77) },
    { "StorePanel.security", "Bezpieczeństwo:" },
    { "StorePanel.security_KEY", new Integer(66) },
    { "StorePanel.principal", "Nazwa użytkownika" },
    { "StorePanel.permissions", "Uprawnienia" },
    { "StorePanel.permissions.read", "Odczytaj" },
    { "StorePanel.permissions.write", "Zapisz" },
    { "StorePanel.permissions.delete", "Usuń" },
    { "StorePanel.permissions.modify", "Zmodyfikuj" },
    { "StorePanel.permissions.modifyPermissions", "Zmodyfikuj uprawnienia" },
    { "StorePanel.permissions.owner", "Właściciel" },

    { "AddLabelDialog.title", "Dodaj nową etykietę" },
    { "AddLabelDialog.label", "Wprowadź nową etykietę:" },
    { "TopicChooserDialog.title", "Dodaj temat" },
    { "TopicChooserDialog.selectATopic", "Wybierz temat do przypisania do pliku:" },

    { "TopicChooserDialog.topics", "Tematy" },
    { "SelectUserOrGroupDialog.title", "Wybierz użytkownika lub grupę" },
    { "SelectUserOrGroupDialog.select", "Wybierz dostawcę:" },
    { "SelectUserOrGroupDialog.find", "Wyszukaj:" },
    { "SelectUserOrGroupDialog.search", "Szukaj" },
    { "ModifyPermissionsDialog.title", "Bezpieczeństwo: modyfikuj uprawnienia" },
    { "ModifyPermissionsDialog.owner", "Właściciel" },
    { "ModifyPermissionsDialog.read", "Odczytaj" },
    { "ModifyPermissionsDialog.write", "Zapisz" },
    { "ModifyPermissionsDialog.delete", "Usuń" },
    { "ModifyPermissionsDialog.modify", "Zmodyfikuj uprawnienia" },

    { "RetrieveDialog.title", "Repozytorium: pobierz {0}" },
    { "RetrievePanel.lookIn", "Szukaj w:" },
    { "RetrievePanel.lookIn_KEY", new Integer(65) },
    { "RetrievePanel.fileType", "Pliki typu:" },
    { "RetrievePanel.fileType_KEY", new Integer(84) },
    { "RetrievePanel.SelectVersion", "Wersja..." },
    { "RetrievePanel.SelectVersion_KEY", new Integer(87) },
    { "RetrievePanel.datasetName", "Nazwa zestawu danych" },

    /*
     * @i18n.comment The SearchDialog string used as the
     * title for the Search dialog box. @i18n.end
     */
    { "SearchDialog.title", "Repozytorium: pobierz/szukaj" },

    { "SearchDialog.foldersTab", "Foldery" },
    { "SearchDialog.searchTab", "Szukaj" },
    { "SearchDialog.retrieveFilebtn", "Pobierz plik" },
    { "SearchDialog.retrieveFileVersionbtn", "Pobierz wersję pliku" },
    { "SearchDialog.cancelbtn", "Anuluj" },
    { "SearchDialog.helpbtn", "Pomoc" },

    /*
     * @i18n.comment The SearchControlsPanel contains prompts, labels and buttons for the
     * Search tab of the PES Search dialog box. @i18n.end
     */
    /*
     * @i18n.comment The SearchControlsPanel searchall string used as both
     * a label for the "Search all fields" checkbox box at the top of the
     * panel search the documents in the entire Repository index. @i18n.end
     */
    { "SearchControlsPanel.searchall", "Szukaj we wszystkich polach" },
    { "SearchControlsPanel.searchall_KEY", new Integer(85) },
    /*
     * @i18n.comment The SearchControlsPanel restrictsearch string used as a label
     * for the panel that appears when the "Search all fields" check box is not selected
     * at the top of the panel. @i18n.end
     */
    { "SearchControlsPanel.restrictsearch", "Ogranicz wyszukiwanie" },
    { "SearchControlsPanel.restrictsearch_KEY", new Integer(79) },
    { "SearchControlsPanel.containany", "Zawiera DOWOLNY termin" },
    { "SearchControlsPanel.containall", "Musi zawierać WSZYSTKIE terminy" },
    { "SearchControlsPanel.searchbtn", "Szukaj" },
    { "SearchControlsPanel.searchbtn_KEY", new Integer(83) },
    { "SearchControlsPanel.objectTypes", "Typy obiektów" },
    { "SearchControlsPanel.objectTypes_KEY", new Integer(79) },
    { "SearchControlsPanel.title", "Tytuł" },
    { "SearchControlsPanel.title_KEY", new Integer(84) },
    { "SearchControlsPanel.label", "Etykieta" },
    { "SearchControlsPanel.label_KEY", new Integer(69) },
    { "SearchControlsPanel.dates", "Daty" },
    { "SearchControlsPanel.dates_KEY", new Integer(68) },
    { "SearchControlsPanel.author", "Autor" },
    { "SearchControlsPanel.author_KEY", new Integer(85) },
    { "SearchControlsPanel.keywords", "Słowa kluczowe" },
    { "SearchControlsPanel.keywords_KEY", new Integer(76) },
    { "SearchControlsPanel.indexedContent", "Treść poindeksowana" },
    { "SearchControlsPanel.indexedContent_KEY", new Integer(82) },
    { "SearchControlsPanel.description", "Opis" },
    { "SearchControlsPanel.description_KEY", new Integer(73) },
    { "SearchControlsPanel.typeOptions", "Opcje typu" },
    { "SearchControlsPanel.dates.title", "Dokumenty utworzone lub zmodyfikowane" },
    { "SearchControlsPanel.dates.onOrBefore", "W dniu lub wcześniej" },
    { "SearchControlsPanel.dates.between", "Od do" },
    { "SearchControlsPanel.dates.onOrAfter", "W dniu lub później" },

    /*
     * @i18n.comment The SearchDetailsPanel contains prompts and marker for the
     * detailed information about each document displayed in the search results table
     * in the PES Search dialog box. @i18n.end
     */
    /*
     * @i18n.comment The SearchDetailsPanel.name string is used as the
     * label for the name of the document in the detailed view of the
     * results. @i18n.end
     */
    { "SearchDetailsPanel.name", "Nazwa: " },

    /*
     * @i18n.comment The SearchDetailsPanel.version string is used as the
     * label for the version of the document in the detailed view of the
     * results. @i18n.end
     */
    { "SearchDetailsPanel.version", "Wersja: " },

    /*
     * @i18n.comment The SearchDetailsPanel.label string is used as the
     * label for the document's "label" (if any) in the detailed view
     * of the results. @i18n.end
     */
    { "SearchDetailsPanel.label", "Etykieta: " },

    /*
     * @i18n.comment The SearchDetailsPanel.createdBy string is used as the
     * label for the name of the document's author in the detailed view
     * of the results. @i18n.end
     */
    { "SearchDetailsPanel.createdBy", "Utworzone przez: " },

    /*
     * @i18n.comment The SearchDetailsPanel.modifiedDate string is used as the
     * label for the date the document was last modified in the detailed view
     * of the results. @i18n.end
     */
    { "SearchDetailsPanel.modifiedDate", "Data modyfikacji: " },

    /*
     * @i18n.comment The SearchDetailsPanel.keywords string is used as the
     * label for the keyword(s), if any, for the document in the detailed view
     * of the results. @i18n.end
     */
    { "SearchDetailsPanel.keywords", "Słowa kluczowe: " },

    /*
     * @i18n.comment The SearchDetailsPanel.description string is used as the
     * label for the description, if any, for the document in the detailed view
     * of the results. @i18n.end
     */
    { "SearchDetailsPanel.description", "Opis: " },

    { "IDS_CALENDAR_SELECT_DATE", "Wybierz datę" },
    { "IDS_CALENDAR_JANUARY", "Styczeń" },
    { "IDS_CALENDAR_FEBRUARY", "Luty" },
    { "IDS_CALENDAR_MARCH", "Marzec" },
    { "IDS_CALENDAR_APRIL", "Kwiecień" },
    { "IDS_CALENDAR_MAY", "Maj" },
    { "IDS_CALENDAR_JUNE", "Czerwiec" },
    { "IDS_CALENDAR_JULY", "Lipiec" },
    { "IDS_CALENDAR_AUGUST", "Sierpień" },
    { "IDS_CALENDAR_SEPTEMBER", "Wrzesień" },
    { "IDS_CALENDAR_OCTOBER", "Październik" },
    { "IDS_CALENDAR_NOVEMBER", "Listopad" },
    { "IDS_CALENDAR_DECEMBER", "Grudzień" },
    { "IDS_CALENDAR_SUNDAY", "Nd" },
    { "IDS_CALENDAR_MONDAY", "Pn" },
    { "IDS_CALENDAR_TUESDAY", "Wt" },
    { "IDS_CALENDAR_WEDNESDAY", "Śr" },
    { "IDS_CALENDAR_THURSDAY", "Czw" },
    { "IDS_CALENDAR_FRIDAY", "Pt" },
    { "IDS_CALENDAR_SATURDAY", "So" },

    { "FileVersionSelectionDialog.title", "Repozytorium: wybierz wersję" },
    { "FileVersionsPanel.TableLabel", "Wersje plików" },
    { "FileVersionsPanel.ObjectSizeKB", "{0} kB" },
    { "FileVersionTableModel.Name", "Nazwa" },
    { "FileVersionTableModel.Type", "Typ" },
    { "FileVersionTableModel.Size", "Wielkość" },
    { "FileVersionTableModel.Label", "Etykieta" },
    { "FileVersionTableModel.Version", "Wersja" },
    { "FileVersionTableModel.LastModified", "Data ostatniej modyfikacji" },
    { "FileVersionTableModel.Author", "Autor" },
    { "FileVersionTableModel.Folder", "Folder" },
    { "FileVersionTableModel.Latest", "NAJNOWSZE" },

    { "FileObjectVersionsTableModel.Version", "Wersja" },
    { "FileObjectVersionsTableModel.Label", "Etykieta" },
    { "FileObjectVersionsTableModel.Size", "Wielkość" },
    { "FileObjectVersionsTableModel.CreationDate", "Data utworzenia" },
    { "FileObjectVersionsTableModel.CreatedBy", "Utworzone przez" },

    { "ObjectInformation.ObjectSelection_count", "(Wybrane elementy: {0})" },
    { "ObjectInformation.FileObjectHeader", "Informacje dot. wybranego pliku:" },
    { "ObjectInformation.FileVersionHeader", "Informacje dot. wybranej wersji:" },

    { "ObjectInformation.ObjectName_name", "Nazwa: {0}" },
    { "ObjectInformation.VersionsFound_count", "Znalezione wersje: {0,number,integer}" },
    { "ObjectInformation.VersionName_name", "Wersja: {0}" },
    { "ObjectInformation.VersionLabel_name", "Etykieta: {0}" },
    { "ObjectInformation.CreationDate_date", "Data utworzenia: {0,date,medium}" },
    { "ObjectInformation.CreatedBy_text", "Utworzone przez: {0}" },
    { "ObjectInformation.LastModifiedDate_date", "Data ostatniej modyfikacji: {0,date,medium}" },
    { "ObjectInformation.LastModifiedBy_text", "Ostatnio zmodyfikowane przez: {0}" },
    { "ObjectInformation.Description_text", "Opis: {0}" },
    { "ObjectInformation.Keywords_text", "Słowa kluczowe: {0}" },

    { "RepositoryFileType.anyType", "Wszystkie pliki" },
    { "RepositoryFileVersion.noLabel", "(brak)" },
    { "DescriptorRendererHelper.spssSyntax", "Komendy programu Statistics" },
    { "DescriptorRendererHelper.spssData", "Dane programu Statistics" },
    { "DescriptorRendererHelper.spssOutputViewer", "Dane starszej wersji programu Statistics" },
    { "DescriptorRendererHelper.spssOutputDraft", "Wersja robocza programu Statistics" },
    { "DescriptorRendererHelper.spssCsplan", "Plan prób złożonych" },
    { "DescriptorRendererHelper.spssCsaplan", "Plan analizy prób złożonych" },
    { "DescriptorRendererHelper.spssXml", "Extensible Markup Language" },
    { "DescriptorRendererHelper.spssSgt", "Szablon wykresu programu Statistics" },
    { "DescriptorRendererHelper.spssSpv", "Wyniki programu Statistics" },
    { "DescriptorRendererHelper.spssSpw", "Opublikowane wyniki programu Statistics" },
    { "DescriptorRendererHelper.modelFileType", "Model" },
    { "DescriptorRendererHelper.pythonScriptType", "Skrypt w języku Python" },
    { "DescriptorRendererHelper.saxScriptType", "Skrypt programu Statistics" },
    { "DescriptorRendererHelper.winWrapBasicType", "Winwrap Basic" },
    { "DescriptorRendererHelper.customDialogPackageType", "Pakiet okna dialogowego użytkownika" },
    { "DescriptorRendererHelper.productionJobType", "Zadanie produkcyjne Statistics" },
    { "DescriptorRendererHelper.extensionBundleType", "Pakiet rozszerzeń" },
    { "DescriptorRendererHelper.zipType", "Archiwum ZIP" },
    { "DescriptorRendererHelper.VisualizationSpecification", "Raport z wizualizacji" },
    { "DescriptorRendererHelper.VisualizationTemplate", "Szablon wizualizacji" },
    { "DescriptorRendererHelper.VisualizationStyle", "Arkusz stylów wizualizacji" },
    { "DescriptorRendererHelper.VisualizationMap", "Plik mapy SPSS" },
    { "DescriptorRendererHelper.viewerFileType", "Dane starszej wersji programu Statistics" },

    { "RepositoryFileType.outputTitle", "Wyniki" },

    { "RepositoryCommand.RenameFolder.LABEL", "Zmień nazwę folderu" },
    { "RepositoryCommand.NewFolder.newFolderName", "Nowy folder" },
    { "RepositoryCommand.NewFolder.LABEL", "Nowy folder" },
    { "RepositoryCommand.SelectVersion.SelectorTitle", "Wybierz wersję" },

    { "ErrorMessage", "Błąd" },
    { "Repository.CannotAccessRepository", "Nie można nawiązać połączenia z repozytorium" },
    { "Repository.CannotAccessRepository_name", "Nie można nawiązać połączenia z repozytorium pod adresem \"{0}\"" },
    { "Repository.ResourceNotFound", "Nie można znaleźć obiektu w repozytorium" },
    { "Repository.ResourceNotFound_name", "Nie można znaleźć \"{0}\" w repozytorium" },
    { "Repsoitory.ErrorAccessingRepository", "Podczas uzyskiwania dostępu do repozytorium wystąpił błąd" },
    { "Repository.ResourceAuthorizationException", "Brak uprawnień do wykonania tej operacji" },
    { "Repository.ResourceAuthorizationException_name", "Brak uprawnień do wykonania tej operacji na \"{0}\"" },
    { "Repository.DuplicateObjectNameException", "Obiekt z podaną nazwą już istnieje" },
    { "Repository.DuplicateObjectNameException_name", "Obiekt o nazwie \"{0}\" już istnieje" },
    { "Repository.accessError", "Nie można uzyskać dostępu do repozytorium" },
    { "Repository.GenericError", "Podczas operacji w repozytorium wystąpił błąd" },
    { "Repository.StoreRequiresFileOrName", "Wybierz istniejący plik lub wpisz nazwę pliku" },
    { "Repository.IllegalObjectName", "Nazwa obiektu nie może zawierać następujących znaków:\n< > / \\ : * ? \" |" },
    { "Repository.CannotOverwriteDifferentFileType_current_new", "Nie można zastąpić obiektu typu \"{0}\"\nobiektem typu \"{1}\"" },
    { "Repository.NoWritePermission", "Brak uprawnień do zapisu/składowania" },
    { "Repository.ErrorDuringStore", "Podczas próby zapisania obiektu wystąpił błąd" },
    { "Repository.ErrorDuringOpenFolder", "Podczas próby otwarcia folderu wystąpił błąd" },

    { "RepositoryCommand.StoreVersion.overwriteLaterVersion_name", "Zapisywana wersja \"{0}\" nie jest najnowszą wersją.\nCzy na pewno chcesz nadpisać nowszą wersję?" },
    { "RepositoryCommand.StoreVersion.overwriteLaterDate_name", "Po pobraniu \"{0}\" nastąpiła modyfikacja.\nCzy na pewno chcesz nadpisać nowsze zmiany?" },
    { "RepositoryCommand.RenameFolder.newFolderName_name", "Nowa nazwa folderu \"{0}\"" },
    { "Repository.InvalidName_name", "\"{0}\" nie jest poprawną nazwą" },
    { "Repository.IllegalFolderName", "Nazwa folderu nie może zawierać następujących znaków:\n< > / \\ : * ? \" |" },
    { "Repository.DuplicateFolderName_name", "Folder o nazwie \"{0}\" już istnieje" },
    { "Repository.ErrorDuringWritingToTempFile", "Podczas próby zapisu pliku w katalogu tymczasowym wystąpił błąd" },
    { "Repository.ErrorDuringRetrieve", "Podczas próby pobrania obiektu wystąpił błąd" },
    { "Repository.NoRetrieveObjectName", "Wprowadź obiekt do pobrania" },
    { "Repository.NoVersionObjectName", "Wprowadź obiekt, aby wyświetlić wersję" },
    { "Repository.NotSupportedType", "Obecnie można pobrać tylko plik składni/wyjściowy" },
    { "Repository.CannotFindObjectName_name", "Nie można znaleźć obiektu o nazwie \"{0}\"" },
    { "Repository.NoRetrieveVersionSelected", "Wybierz wersję do pobrania" },
    { "Repository.CannotRetrieveFileType_objectname", "Nie można pobrać \"{0}\", ponieważ jest to nieznany typ pliku" },
    { "Repository.OutofMemory", "Niewystarczająca ilość pamięci do zapisania lub pobrania obiektu." },
    { "Repository.MimetypeParseError", "Podczas analizowania typu MIME wystąpił błąd" },
    { "Repository.StoreFileIsLocked", "Plik jest zablokowany" },
    { "Repository.StoreFileIsLockedMsg", "Plik \"{0}\" został zablokowany przez innego użytkownika. Kliknij OK, aby powrócić do okna dialogowego Przekaż i zapisać plik pod inną nazwą." },
    { "Repository.NoRetrieveFolderName", "Wprowadź folder do pobrania" },
    { "Repository.StoreFileLabelExists", "Podaj etykietę wersji, która jeszcze nie istnieje." },

    /*
     * @i18n.comment The ResultsTableModel contains labels from the search results for the
     * PES Search dialog box. @i18n.end
     */
    /*
     * @i18n.comment The ResultsTableModel.NameColumn string is used as the
     * label for the column displaying the names of the documents. @i18n.end
     */
    { "ResultsTableModel.NameColumn", "Nazwa" },

    /*
     * @i18n.comment The ResultsTableModel.FolderColumn string is used as the
     * label for the column displaying the document's path
     * in the Repository. @i18n.end
     */
    { "ResultsTableModel.FolderColumn", "Folder" },

    /*
     * @i18n.comment The ResultsTableModel.MimeTypeColumn string is used as the
     * label for the column displaying the document type
     * in the Repository. @i18n.end
     */
    { "ResultsTableModel.MimeTypeColumn", "Typ" },

    /*
     * @i18n.comment The ResultsTableModel.AuthorColumn string is used as the
     * label for the column displaying the document's author.
     * @i18n.end
     */
    { "ResultsTableModel.AuthorColumn", "Autor" },

    /*
     * @i18n.comment The ResultsTableModel.ModifiedColumn string is used as the
     * label for the column displaying the date the document was last modified.
     * @i18n.end
     */
    { "ResultsTableModel.ModifiedColumn", "Zmodyfikowano" },

    /*
     * @i18n.comment The ResultsTableModel.VersionColumn string is used as the
     * label for the column displaying the version of the document
     * in the Repository. @i18n.end
     */
    { "ResultsTableModel.VersionColumn", "Wersja" },

    /*
     * @i18n.comment The ResultsTableModel.LabelColumn string is used as the
     * label for the column displaying the "label" (if any) of the document
     * in the Repository. @i18n.end
     */
    { "ResultsTableModel.LabelColumn", "Etykieta" },

    /*
     * @i18n.comment The ResultsTableModel.CreatedColumn string is used as the
     * label for the column displaying the date the document was created.
     * @i18n.end
     */
    { "ResultsTableModel.CreatedColumn", "Utworzono" },

    /*
     * @i18n.comment The FileTypeCollapsableModel contains labels for
     * the file types search options for the PES Search dialog box. @i18n.end
     */
    /*
     * @i18n.comment The FileTypeCollapsableModel.FileType string is used
     * as the title of the collapsable "File Types to Search" panel.
     * @i18n.end
     */
    { "FileTypeCollapsableModel.FileType", "Typ pliku" },

    /*
     * @i18n.comment The FileTypeCollapsableModel.FileType_key string is used
     * as the key to select the collapsable "File Types to Search" panel.
     * @i18n.end
     */
    { "FileTypeCollapsableModel.FileType_key", "P" },

    /*
     * @i18n.comment The FileTypeCollapsableModel.Restrict string is used
     * as the summary of the description in the collapsed "File Types to Search"
     * panel. @i18n.end
     */
    { "FileTypeCollapsableModel.Restrict", "Ogranicz do: {0}" },

    /*
     * @i18n.comment The FileTypeCollapsableModel.NoneSelected string is used
     * as the error message when the user has selected to search by file type
     * but has not selected any file types. @i18n.end
     */
    { "FileTypeCollapsableModel.NoneSelected", "Do przeprowadzenia tego typu wyszukiwania musi być wybrany co najmniej jeden typ pliku." },

    /*
     * @i18n.comment The MetaDataCollapsableModel contains labels for
     * the meta search options for the PES Search dialog box. @i18n.end
     */
    /*
     * @i18n.comment The MetaDataCollapsableModel.ToSearch string is used
     * as the title of the collapsable "Meta Data To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.ToSearch", "Metadane do wyszukiwania" },

    /*
     * @i18n.comment The MetaDataCollapsableModel.ToSearch_key string is used
     * as the key to select the collapsable "Meta Data To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.ToSearch_key", "M" },

    /*
     * @i18n.comment The MetaDataCollapsableModel.AllMetaData string is used
     * as the summary of the description in the collapsed "Meta Data To Search"
     * panel when the user has selected to search all fields. @i18n.end
     */
    { "MetaDataCollapsableModel.AllMetaData", "Wszystkie metadane" },

    /*
     * @i18n.comment The MetaDataCollapsableModel.FileName string is used
     * as label for the filename checkbox in the "Meta Data To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.FileName", "Nazwa pliku" },

    /*
     * @i18n.comment The MetaDataCollapsableModel.FileName_KEY integer is used
     * as the keyboard mnemonic key for the filename checkbox in the "Meta Data To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.FileName_KEY", 78 },

    /*
     * @i18n.comment The MetaDataCollapsableModel.Author string is used
     * as label for the author checkbox in the "Meta Data To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.Author", "Autor" },

    /*
     * @i18n.comment The MetaDataCollapsableModel.Author_KEY integer is used
     * as the keyboard mnemonic key for the author checkbox in the "Meta Data To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.Author_KEY", 65 },

    /*
     * @i18n.comment The MetaDataCollapsableModel.Keywords string is used
     * as label for the keywords checkbox in the "Meta Data To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.Keywords", "Słowa kluczowe" },

    /*
     * @i18n.comment The MetaDataCollapsableModel.Keywords_KEY integer is used
     * as the keyboard mnemonic key for the keywords checkbox in the "Meta Data To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.Keywords_KEY", 76 },

    /*
     * @i18n.comment The MetaDataCollapsableModel.Description string is used
     * as label for the description checkbox in the "Meta Data To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.Description", "Opis" },

    /*
     * @i18n.comment The MetaDataCollapsableModel.Description_KEY integer is used
     * as the keyboard mnemonic key for the description checkbox in the "Meta Data To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.Description_KEY", 80 },

    /*
     * @i18n.comment The following strings are labels for
     * the version search options for the
     * PES Search dialog box. @i18n.end
     */
    /*
     * @i18n.comment The Version string is used as title of the collapsable "Versions To Search"
     * panel when the user selects the versions to search options. @i18n.end
     */
    { "VersionCollapsableModel.Version", "Wersja" },

    /*
     * @i18n.comment The Version_key string is used as the key
     * to select the collapsable "Versions To Search" panel.
     * @i18n.end
     */
    { "VersionCollapsableModel.Version_key", "Wersja" },

    /*
     * @i18n.comment The Latest string is used as the summary of the description
     * in the collapsed "Versions To Search" panel when the user has selected
     * to search just the latest versions that match the search terms. @i18n.end
     */
    { "MetaDataCollapsableModel.Latest", "Najnowsze" },

    /*
     * @i18n.comment The Latest_KEY integer is used
     * as the keyboard mnemonic key for the radiobutton in the "Versions To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.Latest_KEY", 69 },

    /*
     * @i18n.comment The All string is used as the summary of the description
     * in the collapsed "Versions To Search" panel when the user has selected
     * to search all individual versions that match the search terms. @i18n.end
     */
    { "MetaDataCollapsableModel.All", "Wszystkie" },

    /*
     * @i18n.comment The All_KEY integer is used
     * as the keyboard mnemonic key for the radiobutton in the "Versions To Search" panel.
     * @i18n.end
     */
    { "MetaDataCollapsableModel.All_KEY", 87 },

    /*
     * @i18n.comment The ResultsPanel.DisplayMostRecent string is used
     * as the label for the "Display most recent version of files in search results"
     * checkbox in the results panel. @i18n.end
     */
    { "ResultsPanel.DisplayMostRecent", "Wyświetl najnowszą wersję" },

    /*
     * @i18n.comment The ResultsPanel.DisplayMostRecent_KEY integer is used
     * as the keyboard mnemonic key for "Display most recent version of files
     * in search results" checkbox in the results panel. @i18n.end
     */
    { "ResultsPanel.DisplayMostRecent_KEY", 76 },

    /*
     * @i18n.comment The SearchPanel.NoRepositoryName string is used as the
     * repository name for the "Connected to Repository" label in the right-hand
     * panel for the Search dialog box until the first successful search. @i18n.end
     */
    { "SearchPanel.NoRepositoryName", "brak" },

    /*
     * @i18n.comment The SearchTermsPanel contains the "Search Terms" label,
     * search field label, "Search" button and "Reset" button for the PES Search
     * dialog box. @i18n.end
     */
    /*
     * @i18n.comment The SearchTermsPanel.SearchTerms string is used as the
     * label for the text field used to enter the searh terms in the
     * PES Search dialog box. @i18n.end
     */
    { "SearchTermsPanel.SearchTerms", "Warunki wyszukiwania" },

    /*
     * @i18n.comment The SearchTermsPanel.SearchTerms_KEY integer is used
     * as the keyboard mnemonic key for the label for the text field used to enter
     * the searh terms in the PES Search dialog box. @i18n.end
     */
    { "SearchTermsPanel.SearchTerms_KEY", 82 },

    /*
     * @i18n.comment The SearchTermsPanel.SearchButton string is used as the
     * label for the "Search" button used to execute the search in the
     * PES Search dialog box. @i18n.end
     */
    { "SearchTermsPanel.SearchButton", "Szukaj" },

    /*
     * @i18n.comment The SearchTermsPanel.SearchButton_KEY integer is used
     * as the keyboard mnemonic key for the label for the "Search" button used to execute
     * the search in the PES Search dialog box. @i18n.end
     */
    { "SearchTermsPanel.SearchButton_KEY", 83 },

    /*
     * @i18n.comment The SearchTermsPanel.ResetButton string is used as the
     * label for the "Reset" button used to reset all the search options in the
     * PES Search dialog box. @i18n.end
     */
    { "SearchTermsPanel.ResetButton", "Resetuj" },

    /*
     * @i18n.comment The SearchTermsPanel.ResetButton_KEY integer is used
     * as the keyboard mnemonic key for the label for the "Reset" button used to reset
     * the searh terms in the PES Search dialog box. @i18n.end
     */
    { "SearchTermsPanel.ResetButton_KEY", 82 },

    /*
     * @i18n.comment The Calender strings are the "Select date" label,
     * month and day labels for the Date search field in the PES Search
     * dialog box. @i18n.end
     */
    /*
     * @i18n.comment The Calender.selectDate string is used as the
     * label for the Calendar panel used to enter the date range for
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.selectDate", "Wybierz datę" },

    /*
     * @i18n.comment The Calender.january string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.january", "Styczeń" },

    /*
     * @i18n.comment The Calender.february string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.february", "Luty" },

    /*
     * @i18n.comment The Calender.march string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.march", "Marzec" },

    /*
     * @i18n.comment The Calender.april string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.april", "Kwiecień" },

    /*
     * @i18n.comment The Calender.may string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.may", "Maj" },

    /*
     * @i18n.comment The Calender.june string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.june", "Czerwiec" },

    /*
     * @i18n.comment The Calender.july string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.july", "Lipiec" },

    /*
     * @i18n.comment The Calender.august string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.august", "Sierpień" },

    /*
     * @i18n.comment The Calender.september string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.september", "Wrzesień" },

    /*
     * @i18n.comment The Calender.october string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.october", "Październik" },

    /*
     * @i18n.comment The Calender.november string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.november", "Listopad" },

    /*
     * @i18n.comment The Calender.december string is used as the
     * label for the month label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.december", "Grudzień" },

    /*
     * @i18n.comment The Calender.sunday string is used as the
     * label for the day label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.sunday", "Nd" },

    /*
     * @i18n.comment The Calender.monday string is used as the
     * label for the day label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.monday", "Pn" },

    /*
     * @i18n.comment The Calender.tusday string is used as the
     * label for the day label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.tusday", "Wt" },

    /*
     * @i18n.comment The Calender.wednesday string is used as the
     * label for the day label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.wednesday", "Śr" },

    /*
     * @i18n.comment The Calender.thursday string is used as the
     * label for the day label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.thursday", "Czw" },

    /*
     * @i18n.comment The Calender.friday string is used as the
     * label for the day label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.friday", "Pt" },

    /*
     * @i18n.comment The Calender.saturday string is used as the
     * label for the day label in the Calendar panel used to enter the date range
     * for the "Dates" option in the PES Search dialog box. @i18n.end
     */
    { "Calender.saturday", "So" },
    /*
     * @i18n.comment The PESFoldeDialog strings are used in
     * the Repository folder selection dialog box. @i18n.end
     */
    { "PESFoldeDialog.Title", "Repozytorium: wybierz folder" }, { "PESFoldeDialog.Version.Tilte", "Wersja" }, { "PESFoldeDialog.Retieve", "Pobierz wersję:" }, { "PESFoldeDialog.StatusBar.Start", "Rozpocznij odczytywanie wszystkich folderów z serwera" }, { "PESFoldeDialog.StatusBar.End", "Zakończ odczytywanie wszystkich folderów z serwera" }, { "PESFoldeDialogLabelTilte", "Etykieta" }, { "PESFoldeDialogRetieveLabel", "Pobierz etykietę:" }, { "PESFoldeDialog.SelectFolderbtn", "Wybierz folder" },
    /*
     * @i18n.comment The SelectDialog strings are used in
     * the Select dialog box. @i18n.end
     */
    { "SelectDialog.LocalPath", "Komputer lokalny" }, { "SelectDialog.RemotePath", "Repozytorium" }, { "SelectDialog.Title", "Szablony i arkusze stylów" }, { "SelectDialog.LocalLabel", "Ustaw lokalizację szablonów i arkuszy stylów" }, { "SelectDialog.RemoteLabel", "Określ folder" }, { "SelectDialog.Import", "Importuj" }, { "SelectDialog.Folder", "Folder" },
    //Start of PE stuff
    { "startGet", "Uruchom operację GET: {0}" }, { "endGet", "Zakończ polecenie GET: {0}" }, { "infoMessage", "Komunikat informacyjny" }, { "notShowMessage", "Nie pokazuj tego komunikatu ponownie." }, { "showInfoForAddingElements", "Dodany element jest kopią istniejącego elementu i zawiera domyślnie takie same właściwości, jak element oryginalny." }, { "showInfoForExtractingTemplate", "Wyodrębniony szablon: {0}.\n\nSzablon jest teraz dostępny podczas tworzenia nowych wizualizacji lub podczas korzystania z narzędzia Szablony wizualizacji danych należącego do obsługiwanych produktów." }, { "showInfoForExtractingStylesheet", "Wyodrębniony arkusz stylów: {0}.\n\nArkusz stylów jest teraz dostępny podczas przełączania stylów." }, { "showInfoForGplPaneTurnsToEmpty", "Zmiany wprowadzone w interfejsie graficznym kasują GPL w palecie ViZml/GPL. Aby cofnąć ostatnią zmianę i przywrócić GPL, wybierz z menu opcje Edytuj > Cofnij." }, { "promptRequired", "<html>Parametry oznaczone symbolem <span style=\"color: red;\">*</span> są wymagane.</html>" }, { "promptDialogTitle", "Zapytania" }, { "promptNone", "(brak)" }, { "reportNoDataSetMessage", "Projekt raportu nie definiuje żadnych zestawów danych. Aby uzyskać informacje na temat definiowania zestawów danych w projektach raportów, zapoznaj się z \ndokumentacją narzędzia do projektowania." }, { "reportNoDataSetTitle", "Brak zestawów danych" }, };
}
