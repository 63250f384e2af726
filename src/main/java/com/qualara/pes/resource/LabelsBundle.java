/*
 * Supplies the default text, image paths and keyboard mnemonic codes for the repository dialogs,
 * panels, tables, commands and error messages as one static key/value table. The table is handed
 * to the standard ListResourceBundle machinery. When the bundle is loaded through
 * ResourceBundle.getBundle with this class's name, ListResourceBundle calls getContents to build
 * its lookup map, and getString or getObject then return the value stored under an exact,
 * case-sensitive key. Values are of mixed types, so a caller must use the accessor that matches
 * the entry: Strings for labels, messages and paths, and Integers for mnemonic codes.
 */
package com.qualara.pes.resource;

import com.qualara.repository.Copyright;

import java.util.ListResourceBundle;

@Copyright("\r\n" + //$NON-NLS-1$
           "\r\n" + //$NON-NLS-1$
           "Licensed Materials - Property of Example Vendor\r\n" + //$NON-NLS-1$
           "\r\n" + //$NON-NLS-1$
           "Example Vendor Products: Collaboration and Deployment Services\r\n" + //$NON-NLS-1$
           "\r\n" + //$NON-NLS-1$
           "© Copyright Example Vendor Corp. 2000, 2016\r\n" + //$NON-NLS-1$
           "\r\n" + //$NON-NLS-1$
           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + //$NON-NLS-1$
           "Schedule Contract with Example Vendor Corp.\r\n" + //$NON-NLS-1$
           "\r\n") //$NON-NLS-1$

public class LabelsBundle extends ListResourceBundle {
	/**
	 * Prefix joined to most image file names below, giving paths such as
	 * "com/qualara/pes/images/syntax.gif". The trailing slash is required because the prefix is
	 * joined by plain concatenation with no separator added. The pythonScriptType and
	 * winWrapBasicType images are bare names without this prefix, so any code that resolves them
	 * must look somewhere other than this folder.
	 */
	public static final String IMAGES_DIR = "com/qualara/pes/images/";

	/**
	 * ListResourceBundle loads its key/value lookup once per bundle instance and caches it, so
	 * this method is normally called only on that first load, not on every getString. Every row it
	 * returns must be a two-element array whose first element is a String key and whose second
	 * element is a non-null value. Otherwise that first load fails, for example with a
	 * ClassCastException or a NullPointerException, and no key in the bundle can be resolved.
	 */
	@Override
	public Object[][] getContents() {
		// The shared static array is returned directly, not a copy, so every instance of this
		// bundle reads the same rows. For example, getString("LoginDialog.title") yields
		// "Repository: Connect", and getObject("BrowsePanel.saveIn_KEY") yields an Integer made by
		// widening the char 'S'. Calling getString on an Integer entry throws ClassCastException.
		// Asking for a key not present here, or in any parent bundle, throws
		// MissingResourceException.
		return contents;
	}

	/**
	 * Each row pairs a key of the form Component.item with its value. The _IMAGE rows hold
	 * resource paths, and the _KEY rows hold Integer mnemonic codes, written either as a boxed
	 * char or as an int literal. Rows with suffixes such as _name, _count, _date or _text hold
	 * messages with MessageFormat-style placeholders like {0} or {0,date,medium}, which the caller
	 * fills. The lowercase _key rows hold Strings, not Integers, so they need getString. Split
	 * literals joined with + are compile-time constants, so the spaces at each join are what
	 * separate the words. Embedded \n characters start new lines in multi-line messages.
	 */
	static final Object[][] contents = {

			{ "DescriptorRendererHelper.spssSyntax_IMAGE", IMAGES_DIR + "syntax.gif" }, { "DescriptorRendererHelper.spssData_IMAGE", IMAGES_DIR + "data.gif" },
			{ "DescriptorRendererHelper.spssOutputViewer_IMAGE", IMAGES_DIR + "output.gif" }, { "DescriptorRendererHelper.spssOutputDraft_IMAGE", IMAGES_DIR + "draft.gif" },
			{ "DescriptorRendererHelper.spssCsplan_IMAGE", IMAGES_DIR + "csplan.gif" }, { "DescriptorRendererHelper.spssCsaplan_IMAGE", IMAGES_DIR + "csaplan.gif" },
			{ "DescriptorRendererHelper.spssXml_IMAGE", IMAGES_DIR + "xml.gif" }, { "DescriptorRendererHelper.spssSgt_IMAGE", IMAGES_DIR + "sgt.gif" },
			{ "DescriptorRendererHelper.spssSpv_IMAGE", IMAGES_DIR + "output.gif" }, { "DescriptorRendererHelper.spssSpw_IMAGE", IMAGES_DIR + "publish.gif" },
			{ "DescriptorRendererHelper.pythonScriptType_IMAGE", "python.png" }, { "DescriptorRendererHelper.winWrapBasicType_IMAGE", "wwd.gif" },
			{ "DescriptorRendererHelper.customDialogPackageType_IMAGE", IMAGES_DIR + "uibuilder16.gif" }, { "DescriptorRendererHelper.extensionBundleType_IMAGE", IMAGES_DIR + "spe.gif" },
			{ "DescriptorRendererHelper.zipType_IMAGE", IMAGES_DIR + "zip.gif" }, { "DescriptorRendererHelper.VisualizationSpecification_IMAGE", IMAGES_DIR + "vis.gif" },
			{ "DescriptorRendererHelper.VisualizationTemplate_IMAGE", IMAGES_DIR + "vistemplate.gif" }, { "DescriptorRendererHelper.VisualizationStyle_IMAGE", IMAGES_DIR + "style.gif" },
			{ "DescriptorRendererHelper.VisualizationMap_IMAGE", IMAGES_DIR + "map_small.png" }, { "DescriptorRendererHelper.viewerFileType_IMAGE", IMAGES_DIR + "output.gif" },
			{ "DescriptorRendererHelper.spssDataZ_IMAGE", IMAGES_DIR + "dataZ.gif" },

			{ "ResourceView.object_IMAGE", IMAGES_DIR + "object.gif" },

			{ "PESBrowser.hiddenFrame_IMAGE", IMAGES_DIR + "spssmgr.gif" },

			{ "StorePanel.calendar_IMAGE", IMAGES_DIR + "calendar.gif" },

			{ "BrowsePanel.repository", "Repository:" }, { "BrowsePanel.saveIn", "Save in:" }, { "BrowsePanel.saveIn_KEY", new Integer('S') }, { "BrowsePanel.upFolder_TOOLTIP", "Up Folder" },
			{ "BrowsePanel.newFolder_TOOLTIP", "New Folder" }, { "BrowsePanel.objectName", "File name:" }, { "BrowsePanel.objectName_KEY", new Integer('N') },
			{ "BrowsePanel.desc", "Description:" }, { "BrowsePanel.desc_KEY", new Integer('D') }, { "BrowsePanel.keyword", "Keywords:" }, { "BrowsePanel.keyword_KEY", new Integer('K') },
			{ "BrowsePanel.version", "Version:" }, { "BrowsePanel.version_KEY", new Integer('V') }, { "BrowsePanel.objectType", "Save as type:" },
			{ "BrowsePanel.objectType_KEY", new Integer('T') }, { "ButtonPanel.ok", "OK" }, { "ButtonPanel.cancel", "Cancel" }, { "ButtonPanel.help", "Help" }, { "ButtonPanel.store", "Store" },
			{ "ButtonPanel.retrieve", "Retrieve" }, { "ButtonPanel.retrieve_KEY", new Integer('R') }, { "ButtonPanel.continue", "Continue" }, { "ButtonPanel.paste", "Paste" },
			{ "ButtonPanel.paste_KEY", new Integer('P') }, { "ButtonPanel.open.locked", "Open as locked" }, { "ButtonPanel.store.locked", "Store as locked" }, { "ButtonPanel.inquire", "..." },

			{ "BrowsePanel.location", "Location" }, { "BrowsePanel.information", "Information" }, { "BrowsePanel.topics", "Topics" }, { "BrowsePanel.security", "Security" },
			{ "BrowsePanel.embeded", "Store with Embedded Data" },

			{ "ServerDialog.title", "Repository: Server" }, { "CredentialsDialog.title", "Repository: Credentials" },
			// Login Dialog
			{ "LoginDialog.title", "Repository: Connect" }, { "LoginDialog.pesURL", "RepositoryURL:" }, { "LoginDialog.pesURL_KEY", new Integer('R') }, { "LoginDialog.port", "Port:" },
			{ "LoginDialog.port_KEY", new Integer('P') }, { "LoginDialog.pes", "Repository:" }, { "LoginDialog.pes_KEY", new Integer('R') }, { "LoginDialog.userId", "User ID:" },
			{ "LoginDialog.userId_KEY", new Integer('U') }, { "LoginDialog.password", "Password:" }, { "LoginDialog.password_KEY", new Integer('W') }, { "LoginDialog.domain", "Domain:" },
			{ "LoginDialog.domain_KEY", new Integer('D') }, { "LoginDialog.provider", "Provider:" }, { "LoginDialog.useSSL", "Ensure secure connection" },
			{ "LoginDialog.useSSL_KEY", new Integer('S') }, { "LoginDialog.setAsDefault", "Remember repository and user ID" }, { "LoginDialog.setAsDefault_KEY", new Integer('M') },

			{ "LoginDialog.invalidProtocal", "Please start with http or https" }, { "LoginDialog.hostMustBeSpecified", "Host must be specified" }, { "LoginDialog.invalidPort", "Invalid port number" },
			{ "LoginDialog.invalidServerURL", "Please input server URL. For Example: \"http://host:9080\"" },
			{ "LoginDialog.invalidLogin", "A connection to the repository could not be established. Please check login information and try again." },
			{ "LoginDialog.curConnection", "Current Connection: {0}" }, { "LoginDialog.NoneRepositoryValue", "None" }, { "LoginDialog.forceCredentialsDialog", "Set Credentials" },

			// Store Dialog
			{ "StoreDialog.title", "Repository: Store {0}" },
			// Description of the Store panel
			{ "StorePanel.versionLabel", "Version Label:" }, { "StorePanel.versionLabel_KEY", new Integer('L') }, { "StorePanel.latest", "Latest" }, { "StorePanel.titleF", "Title:" },
			{ "StorePanel.titleF_KEY", new Integer('T') }, { "StorePanel.author", "Author:" }, { "StorePanel.author_KEY", new Integer('A') }, { "StorePanel.expiration", "Expiration:" },
			{ "StorePanel.expireNone", "None" }, { "StorePanel.expireDate", "Date:" }, { "StorePanel.topics", "Topics:" }, { "StorePanel.topics_KEY", new Integer('T') }, { "StorePanel.add", "Add..." },
			{ "StorePanel.add_KEY", new Integer('A') }, { "StorePanel.delete", "Delete" }, { "StorePanel.delete_KEY", new Integer('D') }, { "StorePanel.modify", "Modify..." },
			{ "StorePanel.modify_KEY", new Integer('M') }, { "StorePanel.security", "Security:" }, { "StorePanel.security_KEY", new Integer('S') }, { "StorePanel.principal", "Principal" },
			{ "StorePanel.permissions", "Permissions" }, { "StorePanel.permissions.read", "Read" }, { "StorePanel.permissions.write", "Write" }, { "StorePanel.permissions.delete", "Delete" },
			{ "StorePanel.permissions.modify", "Modify" }, { "StorePanel.permissions.modifyPermissions", "Modify Permissions" }, { "StorePanel.permissions.owner", "Owner" },

			{ "AddLabelDialog.title", "Add New Label" }, { "AddLabelDialog.label", "Enter your new label:" },

			{ "TopicChooserDialog.title", "Add Topic" }, { "TopicChooserDialog.selectATopic", "Select a Topic to assign to the File:" }, { "TopicChooserDialog.topics", "Topics" },

			{ "SelectUserOrGroupDialog.title", "Select User or Group" }, { "SelectUserOrGroupDialog.select", "Select provider:" }, { "SelectUserOrGroupDialog.find", "Find:" },
			{ "SelectUserOrGroupDialog.search", "Search" },

			{ "ModifyPermissionsDialog.title", "Security: Modify Permissions" }, { "ModifyPermissionsDialog.owner", "Owner" }, { "ModifyPermissionsDialog.read", "Read" },
			{ "ModifyPermissionsDialog.write", "Write" }, { "ModifyPermissionsDialog.delete", "Delete" }, { "ModifyPermissionsDialog.modify", "Modify Permissions" },

			// Retrieve Dialog
			{ "RetrieveDialog.title", "Repository: Retrieve {0}" },

			{ "RetrievePanel.lookIn", "Look in:" }, { "RetrievePanel.lookIn_KEY", new Integer('L') }, { "RetrievePanel.fileType", "Files of type:" },
			{ "RetrievePanel.fileType_KEY", new Integer('T') }, { "RetrievePanel.SelectVersion", "Version..." }, { "RetrievePanel.SelectVersion_KEY", new Integer('V') },

			{ "RetrievePanel.datasetName", "Dataset Name" },

			{ "SearchDialog.title", "Repository: Retrieve/Search" },

			{ "SearchDialog.foldersTab", "Folders" }, { "SearchDialog.searchTab", "Search" }, { "SearchDialog.retrieveFilebtn", "Retrieve File" }, { "SearchDialog.retrieveFileVersionbtn",
					"Retrieve FileVersion" }, { "SearchDialog.cancelbtn", "Cancel" }, { "SearchDialog.helpbtn", "Help" },

			{ "SearchControlsPanel.searchall", "Search all fields" }, { "SearchControlsPanel.searchall_KEY", new Integer('A') }, { "SearchControlsPanel.restrictsearch", "Restrict search" },
			{ "SearchControlsPanel.restrictsearch_KEY", new Integer('E') }, { "SearchControlsPanel.containany", "Contains ANY of the terms" }, { "SearchControlsPanel.containall",
					"Must contain ALL of the terms" }, { "SearchControlsPanel.searchbtn", "Search" }, { "SearchControlsPanel.searchbtn_KEY", new Integer('S') }, { "SearchControlsPanel.objectTypes",
					"Object Types" }, { "SearchControlsPanel.objectTypes_KEY", new Integer('T') }, { "SearchControlsPanel.title", "Title" }, { "SearchControlsPanel.title_KEY", new Integer('I') },
			{ "SearchControlsPanel.label", "Label" }, { "SearchControlsPanel.label_KEY", new Integer('L') }, { "SearchControlsPanel.dates", "Dates" }, { "SearchControlsPanel.dates_KEY", new Integer('D') },
			{ "SearchControlsPanel.author", "Author" }, { "SearchControlsPanel.author_KEY", new Integer('U') }, { "SearchControlsPanel.keywords", "Keywords" },
			{ "SearchControlsPanel.keywords_KEY", new Integer('K') }, { "SearchControlsPanel.indexedContent", "Indexed Content" }, { "SearchControlsPanel.indexedContent_KEY", new Integer('C') },
			{ "SearchControlsPanel.description", "Description" }, { "SearchControlsPanel.description_KEY", new Integer('N') }, { "SearchControlsPanel.typeOptions", "Type Options" },

			{ "SearchControlsPanel.dates.title", "Documents created or modified" }, { "SearchControlsPanel.dates.onOrBefore", "On Or Before" }, { "SearchControlsPanel.dates.between", "Between" },
			{ "SearchControlsPanel.dates.onOrAfter", "On Or After" },

			{ "SearchDetailsPanel.name", "Name: " }, { "SearchDetailsPanel.version", "Version: " }, { "SearchDetailsPanel.label", "Label: " }, { "SearchDetailsPanel.createdBy", "Created By: " },
			{ "SearchDetailsPanel.modifiedDate", "Modified Date: " }, { "SearchDetailsPanel.keywords", "Keywords: " }, { "SearchDetailsPanel.description", "Description: " },

			// Calendar
			{ "IDS_CALENDAR_SELECT_DATE", "Select Date" },

			{ "IDS_CALENDAR_JANUARY", "January" }, { "IDS_CALENDAR_FEBRUARY", "February" }, { "IDS_CALENDAR_MARCH", "March" }, { "IDS_CALENDAR_APRIL", "April" },
			{ "IDS_CALENDAR_MAY", "May" }, { "IDS_CALENDAR_JUNE", "June" }, { "IDS_CALENDAR_JULY", "July" }, { "IDS_CALENDAR_AUGUST", "August" }, { "IDS_CALENDAR_SEPTEMBER", "September" },
			{ "IDS_CALENDAR_OCTOBER", "October" }, { "IDS_CALENDAR_NOVEMBER", "November" }, { "IDS_CALENDAR_DECEMBER", "December" },

			{ "IDS_CALENDAR_SUNDAY", "Sun" }, { "IDS_CALENDAR_MONDAY", "Mon" }, { "IDS_CALENDAR_TUESDAY", "Tue" }, { "IDS_CALENDAR_WEDNESDAY", "Wed" }, { "IDS_CALENDAR_THURSDAY", "Thu" },
			{ "IDS_CALENDAR_FRIDAY", "Fri" }, { "IDS_CALENDAR_SATURDAY", "Sat" },

			// FileVersionSelectionDialog
			{ "FileVersionSelectionDialog.title", "Repository: Select Version" },

			// FileVersionsPanel
			{ "FileVersionsPanel.TableLabel", "File Versions" }, { "FileVersionsPanel.ObjectSizeKB", "{0} KB" },

			// FileVersionTableModel
			{ "FileVersionTableModel.Name", "Name" }, { "FileVersionTableModel.Type", "Type" }, { "FileVersionTableModel.Size", "Size" }, { "FileVersionTableModel.Label", "Label" },
			{ "FileVersionTableModel.Version", "Version" }, { "FileVersionTableModel.LastModified", "Last Modified" }, { "FileVersionTableModel.Author", "Author" },
			{ "FileVersionTableModel.Folder", "Folder" }, { "FileVersionTableModel.Latest", "LATEST" },

			// FileObjectVersionsTableModel
			{ "FileObjectVersionsTableModel.Version", "Version" }, { "FileObjectVersionsTableModel.Label", "Label" }, { "FileObjectVersionsTableModel.Size", "Size" },
			{ "FileObjectVersionsTableModel.CreationDate", "Creation Date" }, { "FileObjectVersionsTableModel.CreatedBy", "Created By" },

			// ObjectInformation
			{ "ObjectInformation.ObjectSelection_count", "({0} items selected)" }, { "ObjectInformation.FileObjectHeader", "Information for selected file:" },
			{ "ObjectInformation.FileVersionHeader", "Information for selected version:" }, { "ObjectInformation.ObjectName_name", "Name: {0}" },
			{ "ObjectInformation.VersionsFound_count", "Versions Found: {0,number,integer}" }, { "ObjectInformation.VersionName_name", "Version: {0}" },
			{ "ObjectInformation.VersionLabel_name", "Label: {0}" }, { "ObjectInformation.CreationDate_date", "Creation Date: {0,date,medium}" },
			{ "ObjectInformation.CreatedBy_text", "Created By: {0}" }, { "ObjectInformation.LastModifiedDate_date", "Last Modified Date: {0,date,medium}" },
			{ "ObjectInformation.LastModifiedBy_text", "Last Modified By: {0}" }, { "ObjectInformation.Description_text", "Description: {0}" },
			{ "ObjectInformation.Keywords_text", "Keywords: {0}" },

			// RepositoryFileType
			{ "RepositoryFileType.anyType", "All files" },

			// RepositoryFileVersion
			{ "RepositoryFileVersion.noLabel", "(none)" },

			{ "DescriptorRendererHelper.spssSyntax", "Statistics Syntax" }, { "DescriptorRendererHelper.spssData", "Statistics Data" },
			{ "DescriptorRendererHelper.spssOutputViewer", "Statistics Legacy Output" }, { "DescriptorRendererHelper.spssOutputDraft", "Statistics Draft" },
			{ "DescriptorRendererHelper.spssCsplan", "Complex Samples Plan" }, { "DescriptorRendererHelper.spssCsaplan", "Complex Samples Analysis Plan" },
			{ "DescriptorRendererHelper.spssXml", "Extensible Markup Language" }, { "DescriptorRendererHelper.spssSgt", "Statistics Chart Template" },
			{ "DescriptorRendererHelper.spssSpv", "Statistics Output" }, { "DescriptorRendererHelper.spssSpw", "Published Statistics Output" },
			{ "DescriptorRendererHelper.modelFileType", "Model" }, { "DescriptorRendererHelper.pythonScriptType", "Python Script" },
			{ "DescriptorRendererHelper.saxScriptType", "Statistics Script" }, { "DescriptorRendererHelper.winWrapBasicType", "Winwrap Basic" },
			{ "DescriptorRendererHelper.customDialogPackageType", "Custom Dialog Package" }, { "DescriptorRendererHelper.productionJobType", "Statistics Production Job" },
			{ "DescriptorRendererHelper.extensionBundleType", "Extension Bundle" }, { "DescriptorRendererHelper.zipType", "ZIP Archive" },
			{ "DescriptorRendererHelper.VisualizationSpecification", "Visualization Report" },
			{ "DescriptorRendererHelper.VisualizationTemplate", "Visualization Template" }, { "DescriptorRendererHelper.VisualizationStyle", "Visualization Style Sheet" },
			{ "DescriptorRendererHelper.VisualizationMap", "Visualization Map" }, { "DescriptorRendererHelper.viewerFileType", "Statistics Legacy Output" },
			{ "DescriptorRendererHelper.splanFileType", "Simulation Plan" }, { "DescriptorRendererHelper.spssDataZ", "Statistics Compressed Data" },
			{ "DescriptorRendererHelper.webReportFileType", "Web Report" }, { "DescriptorRendererHelper.spsxFileType", "Statistics Encrypted Syntax" },
			{ "RepositoryFileType.outputTitle", "Output" },

			// RenameFolderCommand 
			{ "RepositoryCommand.RenameFolder.LABEL", "Rename Folder" },

			// NewFolderCommand
			{ "RepositoryCommand.NewFolder.newFolderName", "New Folder" }, { "RepositoryCommand.NewFolder.LABEL", "New Folder" },

			// SelectVersionCommand
			{ "RepositoryCommand.SelectVersion.SelectorTitle", "Select Version" },

			{ "ErrorMessage", "Error" },

			{ "Repository.CannotAccessRepository", "Unable to connect to the repository" },
			{ "Repository.CannotAccessRepository_name", "Unable to connect to the repository at \"{0}\"" },

			{ "Repository.ResourceNotFound", "The object could not be found in the repository" },
			{ "Repository.ResourceNotFound_name", "Could not find \"{0}\" in the repository" },

			{ "Repsoitory.ErrorAccessingRepository", "An error occurred while accessing the repository" },

			{ "Repository.ResourceAuthorizationException", "You do not have permission to perform "
					+ "this operation" },
			{ "Repository.ResourceAuthorizationException_name", "You do not have permission to perform "
					+ "this operation on \"{0}\"" },

			{ "Repository.DuplicateObjectNameException", "An object with the specified name already "
					+ "exists" },
			{ "Repository.DuplicateObjectNameException_name", "An object called \"{0}\" already "
					+ "exists" },
			{ "Repository.accessError", "Cannot Access the repository" },
			{ "Repository.GenericError", "An error occurred during a repository operation" },

			{ "Repository.StoreRequiresFileOrName", "Please select an existing file or type a file name" },
			{ "Repository.IllegalObjectName", "An object name cannot contain the characters:\n"
					+ "< > / \\ : * ? \" |" },
			{ "Repository.CannotOverwriteDifferentFileType_current_new", "Cannot replace on object of "
					+ "type \"{0}\"\nwith an object of type \"{1}\"" },
			{ "Repository.NoWritePermission", "No permission for writing/storing" },
			{ "Repository.ErrorDuringStore", "An error occurred while attempting to store the object" },
			{ "Repository.ErrorDuringOpenFolder", "An error occurred while attempting to open the folder" },

			// StoreVersionCommand
			{ "RepositoryCommand.StoreVersion.overwriteLaterVersion_name", "The version of "
					+ "\"{0}\" you are storing is not the latest version.\n" + "Are you sure you want to overwrite the more recent version?" },
			{ "RepositoryCommand.StoreVersion.overwriteLaterDate_name", "\"{0}\" has been "
					+ "modified since you retrieved it.\n" + "Are you sure you want to overwrite more recent changes?" },

			// RenameFolderCommand
			{ "RepositoryCommand.RenameFolder.newFolderName_name", "New name for folder " + "\"{0}\"" },

			{ "Repository.InvalidName_name", "\"{0}\" is not a valid name" },
			{ "Repository.IllegalFolderName", "A folder name cannot contain the characters:\n"
					+ "< > / \\ : * ? \" |" },
			{ "Repository.DuplicateFolderName_name", "A folder called \"{0}\" already exists" },
			{ "Repository.ErrorDuringWritingToTempFile", "An error occurred while attempting to write a" + " file to temporary directory" },

			{ "Repository.ErrorDuringRetrieve", "An error occurred while attempting to " + "retrieve the object" }, { "Repository.NoRetrieveObjectName", "Please supply an object to retrieve" },

			{ "Repository.NoVersionObjectName", "Please supply an object to display versions" },

			{ "Repository.NotSupportedType", "Only syntax/output file can be retrieved at " + "present" }, { "Repository.CannotFindObjectName_name", "Cannot find an object called " + "\"{0}\"" },
			{ "Repository.NoRetrieveVersionSelected", "Please select a version to retrieve" },
			{ "Repository.CannotRetrieveFileType_objectname", "Cannot retrieve \"{0}\" as it is an " + "unknown file type" },
			{ "Repository.OutofMemory", "There is not enough memory to store or" + " retrieve the object." }, { "Repository.MimetypeParseError", "An error occurred while" + " parsing the MIME type" },
			{ "Repository.StoreFileIsLocked", "File is Locked" },
			{ "Repository.StoreFileIsLockedMsg", "The file \"{0}\" has been locked by " + "another user. click OK to return to the Store " + "dialog to save the file under a different name." },

			{ "Repository.NoRetrieveFolderName", "Please supply an folder to retrieve" },
			{ "Repository.StoreFileLabelExists", "Please input a version label that does not currently" + " exist." }, { "ResultsTableModel.NameColumn", "Name" },
			{ "ResultsTableModel.FolderColumn", "Folder" }, { "ResultsTableModel.MimeTypeColumn", "Type" }, { "ResultsTableModel.AuthorColumn", "Author" },
			{ "ResultsTableModel.ModifiedColumn", "Modified" }, { "ResultsTableModel.VersionColumn", "Version" }, { "ResultsTableModel.LabelColumn", "Label" },
			{ "ResultsTableModel.CreatedColumn", "Created" },

			{ "FileTypeCollapsableModel.FileType", "File Type" }, { "FileTypeCollapsableModel.FileType_key", "F" }, { "FileTypeCollapsableModel.Restrict", "Restrict to: {0}" },
			{ "FileTypeCollapsableModel.NoneSelected", "You must have ate least one file type selected to perform this search." },

			{ "MetaDataCollapsableModel.ToSearch", "Metadata to Search" }, { "MetaDataCollapsableModel.ToSearch_key", "M" }, { "MetaDataCollapsableModel.AllMetaData", "All metadata" },
			{ "MetaDataCollapsableModel.FileName", "File Name" }, { "MetaDataCollapsableModel.FileName_KEY", 78 }, { "MetaDataCollapsableModel.Author", "Author" },
			{ "MetaDataCollapsableModel.Author_KEY", 65 }, { "MetaDataCollapsableModel.Keywords", "Keywords" }, { "MetaDataCollapsableModel.Keywords_KEY", 75 },
			{ "MetaDataCollapsableModel.Description", "Description" }, { "MetaDataCollapsableModel.Description_KEY", 80 },

			{ "VersionCollapsableModel.Version", "Version" }, { "VersionCollapsableModel.Version_key", "Version" }, { "MetaDataCollapsableModel.Latest", "Latest" },
			{ "MetaDataCollapsableModel.Latest_KEY", 76 }, { "MetaDataCollapsableModel.All", "All" }, { "MetaDataCollapsableModel.All_KEY", 65 },

			{ "ResultsPanel.DisplayMostRecent", "Display the most recent version" }, { "ResultsPanel.DisplayMostRecent_KEY", 76 },

			// SearchPanel
			{ "SearchPanel.NoRepositoryName", "none" },

			// SearchTermsPanel
			{ "SearchTermsPanel.SearchTerms", "Search Terms" }, { "SearchTermsPanel.SearchTerms_KEY", 84 }, { "SearchTermsPanel.SearchButton", "Search" }, { "SearchTermsPanel.SearchButton_KEY", 83 },
			{ "SearchTermsPanel.ResetButton", "Reset" }, { "SearchTermsPanel.ResetButton_KEY", 82 },

			// calendar chooser
			{ "Calender.selectDate", "Select Date" }, { "Calender.january", "January" }, { "Calender.february", "February" }, { "Calender.march", "March" }, { "Calender.april", "April" },
			{ "Calender.may", "May" }, { "Calender.june", "June" }, { "Calender.july", "July" }, { "Calender.august", "August" }, { "Calender.september", "September" },
			{ "Calender.october", "October" }, { "Calender.november", "November" }, { "Calender.december", "December" },

			{ "Calender.sunday", "Sun" }, { "Calender.monday", "Mon" }, { "Calender.tusday", "Tue" }, { "Calender.wednesday", "Wed" }, { "Calender.thursday", "Thu" }, { "Calender.friday", "Fri" },
			{ "Calender.saturday", "Sat" },

			{ "PESFoldeDialog.Title", "Repository: Select Folder" }, { "PESFoldeDialog.Version.Tilte", "Version" }, { "PESFoldeDialog.Retieve", "Retrieve Version:" },
			{ "PESFoldeDialog.StatusBar.Start", "Start reading the all folders from the server" },
			{ "PESFoldeDialog.StatusBar.End", "Finish reading the all folders from the server" },

			{ "PESFoldeDialogLabelTilte", "Label" }, { "PESFoldeDialogRetieveLabel", "Retrieve Label:" },

			{ "PESFoldeDialog.SelectFolderbtn", "Select Folder" },

			{ "SelectDialog.LocalPath", "Local Machine" }, { "SelectDialog.RemotePath", "Repository" }, { "SelectDialog.Title", "Templates And Stylesheets" },
			{ "SelectDialog.LocalLabel", "Set location of templates and stylesheets" }, { "SelectDialog.RemoteLabel", "Please specify a folder" }, { "SelectDialog.Import", "Import" },
			{ "SelectDialog.Folder", "Folder" },

			{ "startGet", "Start Get: {0}" }, { "endGet", "End Get: {0}" }, { "infoMessage", "Information Message" }, { "notShowMessage", "Do not show this message again." },
			{ "showInfoForAddingElements", "The added element is a copy of the existing element and contains the same properties of the original element by default." },
			{ "showInfoForExtractingTemplate",
					"Extracted template: {0}.\n\nThe template is now available when creating a new visualization, or when using the Graphboard Template Chooser from supported products." },
			{ "showInfoForExtractingStylesheet",
					"Extracted stylesheet: {0}.\n\nThe stylesheet is now available when switching styles." },
			{ "showInfoForGplPaneTurnsToEmpty", "Changes that you make in the graphical interface erase the GPL in the ViZml/GPL palette. To undo the last change and restore the GPL, choose Edit > Undo from the menus." },

			{ "promptRequired", "<html>Parameters marked with a <span style=\"color: red;\">*</span> are required.</html>" }, { "promptDialogTitle", "Prompts" }, { "promptNone", "(none)" },

			{ "reportNoDataSetMessage", "The report design does not define any data sets. Please refer to the \n"
					+ "designer tool documentation for information about defining data sets in report designs." },
			{ "reportNoDataSetTitle", "No Dataset" }, };
}
