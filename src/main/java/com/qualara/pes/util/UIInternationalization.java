/*
 * Holds string keys, one for each piece of user-interface text, grouped by a leading prefix such
 * as "LoginDialog." or "SearchControlsPanel." that names a dialog, panel or table model. The class
 * has no methods and only stores these strings, so the string value, not the field name, is what
 * has to agree wherever a key is resolved. Every field is public and static but not final, so any
 * caller can reassign one, and all later readers see the new value. No field is assigned again
 * inside this class after its initializer runs.
 */
package com.qualara.pes.util;

import com.qualara.repository.Copyright;

@Copyright(
		"\r\n\r\n" + 
		"Licensed Materials - Property of IBM\r\n\r\n" + 
		"IBM SPSS Products: Collaboration and Deployment Services\r\n\r\n" + 
		"© Copyright IBM Corp. 2000, 2016\r\n\r\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
		"Schedule Contract with IBM Corp.\r\n\r\n"
)
public class UIInternationalization 
{
    /**
     * Login dialog keys all start with "LoginDialog.", followed by a suffix in lower camel case;
     * changing a suffix here changes the key every reader of the field receives.
     */
    public static String LOGINDIALOG_CURCONNECTION = "LoginDialog.curConnection";
    public static String LOGINDIALOG_TITLE = "LoginDialog.title";
    public static String LOGINDIALOG_USERID = "LoginDialog.userId";
    public static String LOGINDIALOG_PASSWORD = "LoginDialog.password";
    public static String LOGINDIALOG_INVALIDLOGIN = "LoginDialog.invalidLogin";
    /**
     * The suffix here starts with a capital letter ("NoneRepositoryValue"), unlike its neighbours;
     * Java strings compare case-sensitively, so the key text must be kept exactly as written.
     */
    public static String LOGINDIALOG_NONEREPOSITORYVALUE = "LoginDialog.NoneRepositoryValue";
    public static String LOGINDIALOG_DOMAIN = "LoginDialog.domain";
    public static String LOGINDIALOG_PORT = "LoginDialog.port";
    public static String LOGINDIALOG_PES = "LoginDialog.pes";
    public static String LOGINDIALOG_USESSL = "LoginDialog.useSSL";
    public static String LOGINDIALOG_SETASDEFAULT = "LoginDialog.setAsDefault";
    public static String LOGINDIALOG_INVALIDPORT = "LoginDialog.invalidPort";

    /**
     * Button panel keys, one for each action label, all under the "ButtonPanel." prefix.
     */
    public static String BUTTONPANEL_HELP = "ButtonPanel.help";
    public static String BUTTONPANEL_STORE = "ButtonPanel.store";
    public static String BUTTONPANEL_RETRIEVE = "ButtonPanel.retrieve";
    public static String BUTTONPANEL_CONTINUE = "ButtonPanel.continue";
    public static String BUTTONPANEL_PASTE = "ButtonPanel.paste";
    public static String BUTTONPANEL_INQUIRE = "ButtonPanel.inquire";

    /**
     * Browse panel keys share the "BrowsePanel." prefix with several store and search panel groups
     * that use the same suffix words, such as topics or security, yet the keys stay distinct
     * because their prefixes differ.
     */
    public static String BROWSEPANEL_LOCATION = "BrowsePanel.location";
    public static String BROWSEPANEL_INFORMATION = "BrowsePanel.information";
    public static String BROWSEPANEL_TOPICS = "BrowsePanel.topics";
    public static String BROWSEPANEL_SECURITY = "BrowsePanel.security";
    public static String BROWSEPANEL_SAVEIN = "BrowsePanel.saveIn";
    /**
     * The two tooltip keys carry an upper-case "_TOOLTIP" ending as part of the key text itself,
     * so it has to be matched literally.
     */
    public static String BROWSEPANEL_UPFOLDER_TOOLTIP = "BrowsePanel.upFolder_TOOLTIP";
    public static String BROWSEPANEL_NEWFOLDER_TOOLTIP = "BrowsePanel.newFolder_TOOLTIP";
    public static String BROWSEPANEL_REPOSITORY = "BrowsePanel.repository";
    public static String BROWSEPANEL_KEYWORD = "BrowsePanel.keyword";
    public static String BROWSEPANEL_VERSION = "BrowsePanel.version";
    public static String BROWSEPANEL_OBJECTTYPE = "BrowsePanel.objectType";
    public static String BROWSEPANEL_OBJECTNAME = "BrowsePanel.objectName";
    public static String BROWSEPANEL_DESC = "BrowsePanel.desc";
    /**
     * The suffix is spelled "embeded", with a single d before "ed"; the key text, not any other
     * spelling, is what a lookup must use.
     */
    public static String BROWSEPANEL_EMBEDED = "BrowsePanel.embeded";

    /**
     * The store dialog has only its title key; its field labels live in the separate "StorePanel."
     * group below.
     */
    public static String STOREDIALOG_TITLE = "StoreDialog.title";

    /**
     * Store panel keys cover the permission table actions, author, expiration choices, topics,
     * security and version label.
     */
    public static String STOREPANEL_ADD = "StorePanel.add";
    public static String STOREPANEL_DELETE = "StorePanel.delete";
    public static String STOREPANEL_MODIFY = "StorePanel.modify";
    public static String STOREPANEL_PRINCIPAL = "StorePanel.principal";
    public static String STOREPANEL_PERMISSIONS = "StorePanel.permissions";
    public static String STOREPANEL_AUTHOR = "StorePanel.author";
    public static String STOREPANEL_EXPIRATION = "StorePanel.expiration";
    /**
     * Expiration has three keys: a heading, a no-expiry choice and a date choice, each with its
     * own suffix.
     */
    public static String STOREPANEL_EXPIRENONE = "StorePanel.expireNone";
    public static String STOREPANEL_EXPIREDATE = "StorePanel.expireDate";
    public static String STOREPANEL_TOPICS = "StorePanel.topics";
    public static String STOREPANEL_SECURITY = "StorePanel.security";
    public static String STOREPANEL_VERSIONLABEL = "StorePanel.versionLabel";

    /**
     * Like the store dialog, the retrieve dialog has only a title key, and its panel labels sit
     * under "RetrievePanel.".
     */
    public static String RETRIEVEDIALOG_TITLE = "RetrieveDialog.title";

    public static String RETRIEVEPANEL_LOOKIN = "RetrievePanel.lookIn";
    public static String RETRIEVEPANEL_FILETYPE = "RetrievePanel.fileType";
    /**
     * This suffix begins with a capital letter ("SelectVersion"), while the other keys in this
     * group use lower camel case.
     */
    public static String RETRIEVEPANEL_SELECTVERSION = "RetrievePanel.SelectVersion";
    public static String RETRIEVEPANEL_DATASETNAME = "RetrievePanel.datasetName";

    /**
     * Search dialog keys for the title, the two tabs and the four buttons.
     */
    public static String SEARCHDIALOG_TITLE = "SearchDialog.title";
    /**
     * The field name says FOLDERTAB but the key text is "foldersTab", plural; the string value is
     * what counts.
     */
    public static String SEARCHDIALOG_FOLDERTAB = "SearchDialog.foldersTab";
    public static String SEARCHDIALOG_SEARCHTAB = "SearchDialog.searchTab";
    public static String SEARCHDIALOG_RETRIEVEFILEBTN = "SearchDialog.retrieveFilebtn";
    public static String SEARCHDIALOG_RETRIEVEFILEVERSIONBTN = "SearchDialog.retrieveFileVersionbtn";
    public static String SEARCHDIALOG_CANCELBTN = "SearchDialog.cancelbtn";
    public static String SEARCHDIALOG_HELPBTN = "SearchDialog.helpbtn";

    /**
     * Search controls keys name the scope choices, the match mode, the fields a search can be
     * restricted to and the date range options.
     */
    public static String SEARCHCONTROLSPANEL_SEARCHALL = "SearchControlsPanel.searchall";
    public static String SEARCHCONTROLSPANEL_RESTRICTSEARCH = "SearchControlsPanel.restrictsearch";
    public static String SEARCHCONTROLSPANEL_CONTAINANY = "SearchControlsPanel.containany";
    /**
     * The field name is spelled CONATAINALL while its key is "containall"; likewise SEACHBUTTON
     * below holds "searchbtn", so search by the key text when tracing uses.
     */
    public static String SEARCHCONTROLSPANEL_CONATAINALL = "SearchControlsPanel.containall";
    public static String SEARCHCONTROLSPANEL_SEACHBUTTON = "SearchControlsPanel.searchbtn";
    public static String SEARCHCONTROLSPANEL_OBJECTTYPES = "SearchControlsPanel.objectTypes";
    public static String SEARCHCONTROLSPANEL_TITLE = "SearchControlsPanel.title";
    public static String SEARCHCONTROLSPANEL_LABEL = "SearchControlsPanel.label";
    public static String SEARCHCONTROLSPANEL_DATES = "SearchControlsPanel.dates";
    public static String SEARCHCONTROLSPANEL_AUTHOR = "SearchControlsPanel.author";
    public static String SEARCHCONTROLSPANEL_KEYWORDS = "SearchControlsPanel.keywords";
    public static String SEARCHCONTROLSPANEL_INDEXEDCONTENT = "SearchControlsPanel.indexedContent";
    public static String SEARCHCONTROLSPANEL_DESCRIPTION = "SearchControlsPanel.description";
    public static String SEARCHCONTROLSPANEL_TYPEOPTIONS = "SearchControlsPanel.typeOptions";
    /**
     * The date group nests a second dot, as in "SearchControlsPanel.dates.title", giving one title
     * key and three range choices under the "dates" key above.
     */
    public static String SEARCHCONTROLSPANEL_DATES_TITLE = "SearchControlsPanel.dates.title";
    public static String SEARCHCONTROLSPANEL_DATES_ONORBEFORE = "SearchControlsPanel.dates.onOrBefore";
    public static String SEARCHCONTROLSPANEL_DATES_BETWEEN = "SearchControlsPanel.dates.between";
    public static String SEARCHCONTROLSPANEL_DATES_ONORAFTER = "SearchControlsPanel.dates.onOrAfter";

    /**
     * Detail panel keys for the fields shown for a selected search result.
     */
    public static String SEARCHDETAILSPANEL_NAME = "SearchDetailsPanel.name";
    public static String SEARCHDETAILSPANEL_VERSION = "SearchDetailsPanel.version";
    public static String SEARCHDETAILSPANEL_LABEL = "SearchDetailsPanel.label";
    public static String SEARCHDETAILSPANEL_CREATEDBY = "SearchDetailsPanel.createdBy";
    public static String SEARCHDETAILSPANEL_MODIFIEDDATE = "SearchDetailsPanel.modifiedDate";
    public static String SEARCHDETAILSPANEL_KEYWORDS = "SearchDetailsPanel.keywords";
    public static String SEARCHDETAILSPANEL_DESCRIPTION = "SearchDetailsPanel.description";

    /**
     * Field names begin with REULTSTABLEMODEL, yet every key in this group begins with
     * "ResultsTableModel." and ends in "Column", one for each result table column.
     */
    public static String REULTSTABLEMODEL_NAME = "ResultsTableModel.NameColumn";
    public static String REULTSTABLEMODEL_FOLDER = "ResultsTableModel.FolderColumn";
    public static String REULTSTABLEMODEL_MIMETYPE = "ResultsTableModel.MimeTypeColumn";
    public static String REULTSTABLEMODEL_AUTHOR = "ResultsTableModel.AuthorColumn";
    public static String REULTSTABLEMODEL_MODIFIED = "ResultsTableModel.ModifiedColumn";
    public static String REULTSTABLEMODEL_VERSION = "ResultsTableModel.VersionColumn";
    public static String REULTSTABLEMODEL_LABEL = "ResultsTableModel.LabelColumn";
    public static String REULTSTABLEMODEL_CREATED = "ResultsTableModel.CreatedColumn";

    /**
     * Topic chooser dialog keys: a title, a selection prompt and a topics label.
     */
    public static String TOPICCHOOSERDIALOG_TITLE = "TopicChooserDialog.title";
    public static String TOPICCHOOSERDIALOG_SELECTATOPIC = "TopicChooserDialog.selectATopic";
    public static String TOPICCHOOSERDIALOG_TOPICS = "TopicChooserDialog.topics";

    /**
     * Keys for the dialog that picks a user or group: title, select, find and search.
     */
    public static String SELECTUSERORGROUPDIALOG_TITLE = "SelectUserOrGroupDialog.title";
    public static String SELECTUSERORGROUPDIALOG_SELECT = "SelectUserOrGroupDialog.select";
    public static String SELECTUSERORGROUPDIALOG_FIND = "SelectUserOrGroupDialog.find";
    public static String SELECTUSERORGROUPDIALOG_SEARCH = "SelectUserOrGroupDialog.search";

    /**
     * Field names use MODIFYPERMISSION in the singular, but the keys use the plural prefix
     * "ModifyPermissionsDialog."; the last four keys name the individual permission kinds.
     */
    public static String MODIFYPERMISSIONDIALOG_TITLE = "ModifyPermissionsDialog.title";
    public static String MODIFYPERMISSIONDIALOG_OWNER = "ModifyPermissionsDialog.owner";
    public static String MODIFYPERMISSIONDIALOG_READ = "ModifyPermissionsDialog.read";
    public static String MODIFYPERMISSIONDIALOG_WRITE = "ModifyPermissionsDialog.write";
    public static String MODIFYPERMISSIONDIALOG_DELETE = "ModifyPermissionsDialog.delete";
    public static String MODIFYPERMISSIONDIALOG_MODIFY = "ModifyPermissionsDialog.modify";

    /**
     * Calendar keys use the prefix "Calender." (spelled with an e), one key for each month and
     * weekday plus a date-selection prompt.
     */
    public static String CALENDAR_SELECTDATE = "Calender.selectDate";
    public static String CALENDAR_JANUARY = "Calender.january";
    public static String CALENDAR_FEBRUARY = "Calender.february";
    public static String CALENDAR_MARCH = "Calender.march";
    public static String CALENDAR_APRIL = "Calender.april";
    public static String CALENDAR_MAY = "Calender.may";
    public static String CALENDAR_JUNE = "Calender.june";
    public static String CALENDAR_JULY = "Calender.july";
    public static String CALENDAR_AUGUST = "Calender.august";
    public static String CALENDAR_SEPTEMBER = "Calender.september";
    public static String CALENDAR_OCTOBER = "Calender.october";
    public static String CALENDAR_NOVEMBER = "Calender.november";
    public static String CALENDAR_DECEMBER = "Calender.december";
    public static String CALENDAR_SUNDAY = "Calender.sunday";
    public static String CALENDAR_MONDAY = "Calender.monday";
    /**
     * The key for CALENDAR_TUESDAY is "Calender.tusday", so a lookup has to use that exact text,
     * not the spelling of the field name.
     */
    public static String CALENDAR_TUESDAY = "Calender.tusday";
    public static String CALENDAR_WEDNESDAY = "Calender.wednesday";
    public static String CALENDAR_THURSDAY = "Calender.thursday";
    public static String CALENDAR_FRIDAY = "Calender.friday";
    public static String CALENDAR_SATURDAY = "Calender.saturday";

    /**
     * The dialog title key starts with "FileVersionSelectionDialog." even though the field name
     * reads FILEVERSIONSECLECTION.
     */
    public static String FILEVERSIONSECLECTIONDIALOG_TITLE = "FileVersionSelectionDialog.title";
    /**
     * Both panel keys use the plural prefix "FileVersionsPanel.", and the suffix "TableLabel"
     * differs from the field's TABELLABEL.
     */
    public static String FILEVERSIONPANEL_TABELLABEL = "FileVersionsPanel.TableLabel";
    public static String FILEVERSIONPANEL_OBJECTSIZEKB = "FileVersionsPanel.ObjectSizeKB";
    public static String FILEVERSIONTABLEMODEL_NAME = "FileVersionTableModel.Name";
    public static String FILEVERSIONTABLEMODEL_TYPE = "FileVersionTableModel.Type";
    public static String FILEVERSIONTABLEMODEL_SIZE = "FileVersionTableModel.Size";
    public static String FILEVERSIONTABLEMODEL_LABEL = "FileVersionTableModel.Label";
    public static String FILEVERSIONTABLEMODEL_VERSION = "FileVersionTableModel.Version";
    public static String FILEVERSIONTABLEMODEL_LASTMODIFIED = "FileVersionTableModel.LastModified";
    public static String FILEVERSIONTABLEMODEL_AUTHOR = "FileVersionTableModel.Author";
    public static String FILEVERSIONTABLEMODEL_FOLDER = "FileVersionTableModel.Folder";
    /**
     * This second version table group uses the prefix "FileObjectVersionsTableModel.", which is
     * distinct from the "FileVersionTableModel." keys above even where the suffixes match, such as
     * Version, Label or Size.
     */
    public static String FILEOBJECTVERSIONTABLEMODEL_VERSION = "FileObjectVersionsTableModel.Version";
    public static String FILEOBJECTVERSIONTABLEMODEL_LABEL = "FileObjectVersionsTableModel.Label";
    public static String FILEOBJECTVERSIONTABLEMODEL_SIZE = "FileObjectVersionsTableModel.Size";
    public static String FILEOBJECTVERSIONTABLEMODEL_CREATIONDATE = "FileObjectVersionsTableModel.CreationDate";
    public static String FILEOBJECTVERSIONTABLEMODEL_CREATEDBY = "FileObjectVersionsTableModel.CreatedBy";

    /**
     * Object information keys end with a marker such as "_count", "_name", "_date" or "_text" that
     * is part of the key string and must be kept when the key is referenced elsewhere.
     */
    public static String OBJECTINFORMATION_OBJECTSELECTIONCOUNT = "ObjectInformation.ObjectSelection_count";
    public static String OBJECTINFORMATION_FILEOBJECTHEADER = "ObjectInformation.FileObjectHeader";
    public static String OBJECTINFORMATION_FILEVERSIONHEADER = "ObjectInformation.FileVersionHeader";
    public static String OBJECTINFORMATION_OBJECTNAME = "ObjectInformation.ObjectName_name";
    public static String OBJECTINFORMATION_VERSIONFOUNDCOUNT = "ObjectInformation.VersionsFound_count";
    public static String OBJECTINFORMATION_VERSIONNAME = "ObjectInformation.VersionName_name";
    public static String OBJECTINFORMATION_VERSIONLABELNAME = "ObjectInformation.VersionLabel_name";
    public static String OBJECTINFORMATION_CREATIONDATE = "ObjectInformation.CreationDate_date";
    public static String OBJECTINFORMATION_CREATEDBY = "ObjectInformation.CreatedBy_text";
    public static String OBJECTINFORMATION_LASTMODIFIEDDATE = "ObjectInformation.LastModifiedDate_date";
    public static String OBJECTINFORMATION_LASTMODIFIEDTEXT = "ObjectInformation.LastModifiedBy_text";
    public static String OBJECTINFORMATION_DESCRIPTIONTEXT = "ObjectInformation.Description_text";
    /**
     * The field is named KEYWORKDSTEXT, but its key is "ObjectInformation.Keywords_text".
     */
    public static String OBJECTINFORMATION_KEYWORKDSTEXT = "ObjectInformation.Keywords_text";

    /**
     * Repository message keys, mostly under "Repository.", covering missing names, permissions,
     * parse, store and memory failures; the first key uses the longer prefix
     * "RepositoryFileVersion.".
     */
    public static String REPOSITORYFILEVERSION_NOLABEL = "RepositoryFileVersion.noLabel";
    public static String REPOSITORY_NOVERSIONOBJECTNAME = "Repository.NoVersionObjectName";
    public static String REPOSITORY_NOWRITEPERMISSION = "Repository.NoWritePermission";
    public static String REPOSITORY_NORETRIEVEOBJECT = "Repository.NoRetrieveObjectName";
    /**
     * The field name ends in RETRIEFOLDER, while its key is "Repository.NoRetrieveFolderName".
     */
    public static String REPOSITORY_NORETRIEFOLDER = "Repository.NoRetrieveFolderName";
    public static String REPOSITORY_MIMETYPEPARSEERROR = "Repository.MimetypeParseError";
    public static String REPOSITORY_ERRORDURINGSTORE = "Repository.ErrorDuringStore";
    public static String REPOSITORY_OUTOFMEMORY = "Repository.OutofMemory";
    public static String REPOSITORY_CANNOTFINDOBJECTNAME_NAME = "Repository.CannotFindObjectName_name";
    public static String REPOSITORY_NORETRIEVEVERSIONSELECTED = "Repository.NoRetrieveVersionSelected";

    /**
     * "RepositoryCommand." keys nest the command name as a second dot level, as in
     * "RepositoryCommand.NewFolder.LABEL"; "LABEL" is upper case here.
     */
    public static String REPOSITORYCOMMAND_NEWFOLDER_NEWFOLDERNAME = "RepositoryCommand.NewFolder.newFolderName";
    public static String REPOSITORYCOMMAND_NEWFOLDER_LABEL = "RepositoryCommand.NewFolder.LABEL";
    public static String REPOSITORYCOMMAND_RENAMEFOLDER_LABEL = "RepositoryCommand.RenameFolder.LABEL";
    public static String REPOSITORYCOMMAND_SELECTVERSION_SELECTORTITLE = "RepositoryCommand.SelectVersion.SelectorTitle";
    /**
     * From here the plain "Repository." error keys resume within the same block, so both prefixes
     * appear in this group.
     */
    public static String REPOSITORY_ACCESSERROR = "Repository.accessError";
    public static String REPOSITORY_GENERICERROR = "Repository.GenericError";
    public static String REPOSITORY_ILLEGALFOLDERNAME = "Repository.IllegalFolderName";
    public static String REPOSITORY_ERRORDURINGWRITINGTOTEMPFILE = "Repository.ErrorDuringWritingToTempFile";
    public static String REPOSITORY_ERRORDURINGRETRIEVE = "Repository.ErrorDuringRetrieve";
    public static String REPOSITORY_STOREREQUIRESFILEORNAME = "Repository.StoreRequiresFileOrName";
    public static String REPOSITORY_ILLEGALOBJECTNAME = "Repository.IllegalObjectName";
    public static String REPOSITORY_INVALIDNAME = "Repository.InvalidName_name";
    /**
     * The key "ErrorMessage" has no dotted prefix at all, so it does not belong to any dialog or
     * panel group.
     */
    public static String ERRORMESSAGE  = "ErrorMessage";
    
    /**
     * Folder dialog keys use the prefix "PESFoldeDialog."; several suffixes, such as "Tilte" and
     * "Retieve", are spelled differently from common words and have to be matched exactly as
     * written.
     */
    public static String PESFOLDEDIALOG_TITLE = "PESFoldeDialog.Title";
    public static String PESFOLDEDIALOG_VERSION_TILTE = "PESFoldeDialog.Version.Tilte";
    public static String PESFOLDEDIALOG_RETIEVE = "PESFoldeDialog.Retieve";
    /**
     * The field name reads SATRT, but the key ends in "StatusBar.Start".
     */
    public static String PESFOLDEDIALOG_STATUSBAR_SATRT = "PESFoldeDialog.StatusBar.Start";
    public static String PESFOLDEDIALOG_STATUSBAR_END = "PESFoldeDialog.StatusBar.End";
    /**
     * These two keys have no dot between prefix and suffix ("PESFoldeDialogLabelTilte"), unlike
     * the rest of this group.
     */
    public static String PESFOLDEDIALOG_LABEL_TILTE = "PESFoldeDialogLabelTilte";
    public static String PESFOLDEDIALOG_RETIEVE_LABEL = "PESFoldeDialogRetieveLabel";
    public static String PESFOLDEDIALOG_SELCETFOLDERBTN = "PESFoldeDialog.SelectFolderbtn";
    
    /**
     * Select dialog keys for local and remote path labels, the title, import and folder.
     */
    public static String SELECTDIALOG_LOCALPATH = "SelectDialog.LocalPath";
    public static String SELECTDIALOG_REMOTEPATH = "SelectDialog.RemotePath";
    public static String SELECTDIALOG_TITLE = "SelectDialog.Title";
    public static String SELECTDIALOG_LOCALLABEL = "SelectDialog.LocalLabel";
    public static String SELECTDIALOG_REMOTELABEL = "SelectDialog.RemoteLabel";
    public static String SELECTDIALOG_IMPORT = "SelectDialog.Import";
    public static String SELECTDIALOG_FOLDER = "SelectDialog.Folder";
    /**
     * Although it sits among the select dialog fields, this key belongs to the
     * "RepositoryCommand.RenameFolder." group and ends in "_name".
     */
    public static String RENAME_FOLDER_DESCRIPTION = "RepositoryCommand.RenameFolder.newFolderName_name";
    /**
     * The remaining keys are bare lower camel case words with no dotted prefix, covering progress,
     * prompt, information and report messages.
     */
    public static String START_GET = "startGet";
    public static String END_GET = "endGet";
    public static String PROMPT_REQUIRED_MSG = "promptRequired";
    public static String PROMPT_DIALOG_TITLE = "promptDialogTitle";
    public static String INFO_MESSAGE = "infoMessage";
    public static String NOT_SHOW_MESSAGE = "notShowMessage";
    public static String SHOW_INFO_ADDING_ELEMENT = "showInfoForAddingElements";
    public static String SHOW_INFO_EXTRACTING_TEMPLATE = "showInfoForExtractingTemplate";
    public static String SHOW_INFO_EXTRACTING_STYLESHEET = "showInfoForExtractingStylesheet";
    public static String PROMPT_NONE = "promptNone";
    public static String REPORT_NO_DATASET_MESSAGE = "reportNoDataSetMessage";
    /**
     * Like the key above it, this one has no prefix, so its text must not collide with any other
     * bare key in this group.
     */
    public static String REPORT_NO_DATASET_TITLE = "reportNoDataSetTitle";
}
