/*
 * Supplies the Traditional Chinese (Taiwan) text, icon paths and keyboard mnemonics that the
 * repository dialogs, panels and tables look up by key through Java's ResourceBundle mechanism.
 * The class extends ListResourceBundle and gives it one static key/value array, which the base
 * class reads through getContents and turns into a lookup table on first use. Entries come in
 * three kinds: icon paths, most built by prefixing IMAGES_DIR to a file name; display strings,
 * some holding MessageFormat placeholders such as {0} or {0,date,medium}; and Integer mnemonic
 * codes whose keys end in _KEY. A caller asks with the same key for every locale, so keys here
 * must match exactly, case included.
 */
package com.qualara.pes.resource;

import com.qualara.repository.Copyright;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class when the base name is
 * com.qualara.pes.resource.LabelsBundle and the requested locale is Traditional Chinese for
 * Taiwan, because the class name adds the _zh_TW suffix. A key missing here is handed to the
 * parent bundle in the standard fallback chain. If no bundle in that chain has the key, getObject
 * throws MissingResourceException. Because keys are case sensitive,
 * "FileTypeCollapsableModel.FileType_key" and a key ending in "_KEY" are different entries.
 */
@Copyright(
"\r\n\r\n" +
"Licensed Materials - Property of Example Corp.\r\n\r\n" +
"Example Corp. SPSS Products: Collaboration and Deployment Services\r\n\r\n" +
"\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\n" +
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Example Corp.\r\n\r\n")
public class LabelsBundle_zh_TW extends ListResourceBundle
{

	/**
	 * Locale specific string used for including images
	 */
    public static final String IMAGES_DIR = "com/qualara/pes/images/";

	/**
	 * ResourceBundle.getBundle builds bundle classes by reflection through a public no-argument
	 * constructor, so this constructor must stay public and take no parameters. All state sits in
	 * the static contents array, so the constructor has nothing to set up.
	 */
	public LabelsBundle_zh_TW()
	{
	}

	/**
		 * Returns the contents of this <code>ListResourceBundle</code>.
	  */
	@Override
	public Object[][] getContents() { return contents; }

	static final Object[][] contents =
	{
/*
		DescriptorRendererHelper	 */
		 { "DescriptorRendererHelper.spssSyntax_IMAGE", IMAGES_DIR + "syntax.gif" }
		 ,{ "DescriptorRendererHelper.spssData_IMAGE", IMAGES_DIR + "data.gif" }
		 ,{ "DescriptorRendererHelper.spssOutputViewer_IMAGE", IMAGES_DIR + "output.gif" }
		 ,{ "DescriptorRendererHelper.spssOutputDraft_IMAGE", IMAGES_DIR + "draft.gif" }
		 ,{ "DescriptorRendererHelper.spssCsplan_IMAGE", IMAGES_DIR + "csplan.gif" }
		 ,{ "DescriptorRendererHelper.spssCsaplan_IMAGE", IMAGES_DIR + "csaplan.gif" }
		 ,{ "DescriptorRendererHelper.spssXml_IMAGE", IMAGES_DIR + "xml.gif" }
		 ,{ "DescriptorRendererHelper.spssSgt_IMAGE", IMAGES_DIR + "sgt.gif" }
		 ,{ "DescriptorRendererHelper.spssSpv_IMAGE", IMAGES_DIR + "output.gif" }
		 ,{ "DescriptorRendererHelper.spssSpw_IMAGE", IMAGES_DIR + "publish.gif" }
		 ,{ "DescriptorRendererHelper.pythonScriptType_IMAGE", "python.png" }
		 ,{ "DescriptorRendererHelper.winWrapBasicType_IMAGE", "wwd.gif" }
		 ,{ "DescriptorRendererHelper.customDialogPackageType_IMAGE", IMAGES_DIR + "uibuilder16.gif" }
		 ,{ "DescriptorRendererHelper.extensionBundleType_IMAGE", IMAGES_DIR + "spe.gif" }
		 ,{ "DescriptorRendererHelper.zipType_IMAGE", IMAGES_DIR + "zip.gif" }
		 ,{ "DescriptorRendererHelper.VisualizationSpecification_IMAGE", IMAGES_DIR + "vis.gif" }
		 ,{ "DescriptorRendererHelper.VisualizationTemplate_IMAGE", IMAGES_DIR + "vistemplate.gif" }
		 ,{ "DescriptorRendererHelper.VisualizationStyle_IMAGE", IMAGES_DIR + "style.gif" }
		 ,{ "DescriptorRendererHelper.VisualizationMap_IMAGE", IMAGES_DIR + "map_small.png" }
		 ,{ "DescriptorRendererHelper.viewerFileType_IMAGE", IMAGES_DIR + "output.gif" }
		 ,{ "DescriptorRendererHelper.spssDataZ_IMAGE", IMAGES_DIR + "dataZ.gif" }
/*
		ResourceView	 */
		 ,{ "ResourceView.object_IMAGE", IMAGES_DIR + "object.gif" }
/*
		PESBrowser	 */
		 ,{ "PESBrowser.hiddenFrame_IMAGE", IMAGES_DIR + "spssmgr.gif" }
/*
		StorePanel	 */
		 ,{ "StorePanel.calendar_IMAGE", IMAGES_DIR + "calendar.gif" }
/*
		BrowsePanel	 */
		 ,{ "BrowsePanel.repository", "儲存庫：" }
	 	 ,{ "BrowsePanel.saveIn", "儲存位置(S)：" }
	 	 ,{ "BrowsePanel.saveIn_KEY", new Integer('S') }
	 	 ,{ "BrowsePanel.upFolder_TOOLTIP", "上資料夾" }
	 	 ,{ "BrowsePanel.newFolder_TOOLTIP", "新資料夾" }
	 	 ,{ "BrowsePanel.objectName", "檔案名稱(N)：" }
	 	 ,{ "BrowsePanel.objectName_KEY", new Integer('N') }
	 	 ,{ "BrowsePanel.desc", "說明(D)：" }
	 	 ,{ "BrowsePanel.desc_KEY", new Integer('D') }
	 	 ,{ "BrowsePanel.keyword", "關鍵字(K)：" }
	 	 ,{ "BrowsePanel.keyword_KEY", new Integer('K') }
	 	 ,{ "BrowsePanel.version", "版本(V)：" }
	 	 ,{ "BrowsePanel.version_KEY", new Integer('V') }
	 	 ,{ "BrowsePanel.objectType", "儲存類型(T)：" }
	 	 ,{ "BrowsePanel.objectType_KEY", new Integer('T') }
	/**
	  * Buttons
	 */
	 	 ,{ "ButtonPanel.ok", "確定" }
		 ,{ "ButtonPanel.cancel", "取消" }
	 	 ,{ "ButtonPanel.help", "說明" }
	 	 ,{ "ButtonPanel.store", "儲存" }
	 	 ,{ "ButtonPanel.retrieve", "擷取(R)" }
	 	 ,{ "ButtonPanel.retrieve_KEY", new Integer('R') }
	 	 ,{ "ButtonPanel.continue", "繼續" }
	 	 ,{ "ButtonPanel.paste", "貼上(P)" }
	 	 ,{ "ButtonPanel.paste_KEY", new Integer('P') }
	 	 ,{ "ButtonPanel.open.locked", "鎖定時開啟" }
	 	 ,{ "ButtonPanel.store.locked", "儲存為已鎖定" }
	 	 ,{ "ButtonPanel.inquire", "..." }
	/**
	  * Tab Names
	 */
	 	 ,{ "BrowsePanel.location", "位置" }
	 	 ,{ "BrowsePanel.information", "資訊" }
	 	 ,{ "BrowsePanel.topics", "主題" }
	 	 ,{ "BrowsePanel.security", "安全性" }
		 ,{ "BrowsePanel.embeded", "與內嵌的資料一起儲存" }
/*
		ServerDialog	 */
		 ,{ "ServerDialog.title", "儲存庫：伺服器" }
/*
		CredentialsDialog	 */
		 ,{ "CredentialsDialog.title", "儲存庫：認證" }
/*
		LoginDialog	 */
		 ,{ "LoginDialog.title", "儲存庫： 連接" }
		 ,{ "LoginDialog.pesURL", "儲存庫 URL：" }
		 ,{ "LoginDialog.pesURL_KEY", new Integer('R') }
		 ,{ "LoginDialog.port", "連接埠(P)：" }
		 ,{ "LoginDialog.port_KEY", new Integer('P') }
		 ,{ "LoginDialog.pes", "儲存庫(R)：" }
		 ,{ "LoginDialog.pes_KEY", new Integer('R') }
		 ,{ "LoginDialog.userId", "使用者 ID(U)：" }
		 ,{ "LoginDialog.userId_KEY", new Integer('U') }
		 ,{ "LoginDialog.password", "密碼(W)：" }
		 ,{ "LoginDialog.password_KEY", new Integer('W') }
		 ,{ "LoginDialog.domain", "網域(D)：" }
		 ,{ "LoginDialog.domain_KEY", new Integer('D') }
		 ,{ "LoginDialog.provider", "提供者：" }
		 ,{ "LoginDialog.useSSL", "確保連線安全(S)" }
		 ,{ "LoginDialog.useSSL_KEY", new Integer('S') }
		 ,{ "LoginDialog.setAsDefault", "記住儲存庫和使用者 ID(M)" }
		 ,{ "LoginDialog.setAsDefault_KEY", new Integer('M') }
		 ,{ "LoginDialog.invalidProtocal", "請以 http 或 https 開頭" }
		 ,{ "LoginDialog.hostMustBeSpecified", "必須指定主機" }
		 ,{ "LoginDialog.invalidPort", "無效的埠號" }
		 ,{ "LoginDialog.invalidServerURL", "請輸入伺服器 URL。例如：\"http://host:9080\"" }
		 ,{ "LoginDialog.invalidLogin", "無法建立與儲存庫的連線。 請檢查登入資訊，然後重試一次。" }
		 ,{ "LoginDialog.curConnection", "並行連線：{0}" }
		 ,{ "LoginDialog.NoneRepositoryValue", "無" }
		 ,{ "LoginDialog.forceCredentialsDialog", "設定認證" }

		/**
		  * Add new keys below
		 */
		 ,{ "StoreDialog.title", "儲存庫：儲存 {0}" }
		 ,{ "StorePanel.versionLabel", "版本標記(L)：" }
		 ,{ "StorePanel.versionLabel_KEY", new Integer('L') }
		 ,{ "StorePanel.latest", "最新的" }
		 ,{ "StorePanel.titleF", "標題(T)：" }
		 ,{ "StorePanel.titleF_KEY", new Integer('T') }
		 ,{ "StorePanel.author", "作者(A)：" }
		 ,{ "StorePanel.author_KEY", new Integer('A') }
		 ,{ "StorePanel.expiration", "到期日：" }
		 ,{ "StorePanel.expireNone", "無" }
		 ,{ "StorePanel.expireDate", "日期：" }
		 ,{ "StorePanel.topics", "主題(T)：" }
		 ,{ "StorePanel.topics_KEY", new Integer('T') }
		 ,{ "StorePanel.add", "新增(A)..." }
		 ,{ "StorePanel.add_KEY", new Integer('A') }
		 ,{ "StorePanel.delete", "刪除(D)" }
		 ,{ "StorePanel.delete_KEY", new Integer('D') }
		 ,{ "StorePanel.modify", "修改(M)..." }
		 ,{ "StorePanel.modify_KEY", new Integer('M') }
		 ,{ "StorePanel.security", "安全性(S)：" }
		 ,{ "StorePanel.security_KEY", new Integer('S') }
		 ,{ "StorePanel.principal", "主體" }
		 ,{ "StorePanel.permissions", "許可權" }
		 ,{ "StorePanel.permissions.read", "讀取" }
		 ,{ "StorePanel.permissions.write", "寫入" }
		 ,{ "StorePanel.permissions.delete", "刪除" }
		 ,{ "StorePanel.permissions.modify", "修改" }
		 ,{ "StorePanel.permissions.modifyPermissions", "修改許可權" }
		 ,{ "StorePanel.permissions.owner", "擁有人" }
/*
		AddLabelDialog	 */
		 ,{ "AddLabelDialog.title", "新增標記" }
		 ,{ "AddLabelDialog.label", "輸入新標記：" }
/*
		TopicChooserDialog	 */
		 ,{ "TopicChooserDialog.title", "新增主題" }
		 ,{ "TopicChooserDialog.selectATopic", "選取要指派至檔案的主題：" }
		 ,{ "TopicChooserDialog.topics", "主題" }
/*
		SelectUserOrGroupDialog	 */
		 ,{ "SelectUserOrGroupDialog.title", "選取使用者或群組" }
		 ,{ "SelectUserOrGroupDialog.select", "選取提供者：" }
		 ,{ "SelectUserOrGroupDialog.find", "尋找：" }
		 ,{ "SelectUserOrGroupDialog.search", "搜尋" }
/*
		ModifyPermissionsDialog	 */
		 ,{ "ModifyPermissionsDialog.title", "安全性： 修改許可權" }
		 ,{ "ModifyPermissionsDialog.owner", "擁有人" }
		 ,{ "ModifyPermissionsDialog.read", "讀取" }
		 ,{ "ModifyPermissionsDialog.write", "寫入" }
		 ,{ "ModifyPermissionsDialog.delete", "刪除" }
		 ,{ "ModifyPermissionsDialog.modify", "修改許可權" }
/*
		RetrieveDialog	 */
		 ,{ "RetrieveDialog.title", "儲存庫：擷取 {0}" }
		 ,{ "RetrievePanel.lookIn", "搜尋位置(L)：" }
		 ,{ "RetrievePanel.lookIn_KEY", new Integer('L') }
		 ,{ "RetrievePanel.fileType", "檔案類型(T)：" }
		 ,{ "RetrievePanel.fileType_KEY", new Integer('T') }
		 ,{ "RetrievePanel.SelectVersion", "版本(V)..." }
		 ,{ "RetrievePanel.SelectVersion_KEY", new Integer('V') }
		 ,{ "RetrievePanel.datasetName", "資料集名稱" }
/*
		SearchDialog	 */
		 ,{ "SearchDialog.title", "儲存庫：擷取/搜尋" }
		 ,{ "SearchDialog.foldersTab", "資料夾" }
		 ,{ "SearchDialog.searchTab", "搜尋" }
		 ,{ "SearchDialog.retrieveFilebtn", "擷取檔案" }
		 ,{ "SearchDialog.retrieveFileVersionbtn", "擷取 FileVersion" }
		 ,{ "SearchDialog.cancelbtn", "取消" }
		 ,{ "SearchDialog.helpbtn", "說明" }
		 ,{ "SearchControlsPanel.searchall", "搜尋所有欄位(A)" }
		 ,{ "SearchControlsPanel.searchall_KEY", new Integer('A') }
		 ,{ "SearchControlsPanel.restrictsearch", "限制搜尋(E)" }
		 ,{ "SearchControlsPanel.restrictsearch_KEY", new Integer('E') }
		 ,{ "SearchControlsPanel.containany", "包含「任何」項目" }
		 ,{ "SearchControlsPanel.containall", "必須包含「所有」項目" }
		 ,{ "SearchControlsPanel.searchbtn", "搜尋(S)" }
		 ,{ "SearchControlsPanel.searchbtn_KEY", new Integer('S') }
		 ,{ "SearchControlsPanel.objectTypes", "物件類型(T)" }
		 ,{ "SearchControlsPanel.objectTypes_KEY", new Integer('T') }
		 ,{ "SearchControlsPanel.title", "標題(I)" }
		 ,{ "SearchControlsPanel.title_KEY", new Integer('I') }
		 ,{ "SearchControlsPanel.label", "標記(L)" }
		 ,{ "SearchControlsPanel.label_KEY", new Integer('L') }
		 ,{ "SearchControlsPanel.dates", "日期(D)" }
		 ,{ "SearchControlsPanel.dates_KEY", new Integer('D') }
		 ,{ "SearchControlsPanel.author", "作者(U)" }
		 ,{ "SearchControlsPanel.author_KEY", new Integer('U') }
		 ,{ "SearchControlsPanel.keywords", "關鍵字(K)" }
		 ,{ "SearchControlsPanel.keywords_KEY", new Integer('K') }
		 ,{ "SearchControlsPanel.indexedContent", "完成索引的內容(C)" }
		 ,{ "SearchControlsPanel.indexedContent_KEY", new Integer('C') }
		 ,{ "SearchControlsPanel.description", "說明(N)" }
		 ,{ "SearchControlsPanel.description_KEY", new Integer('N') }
		 ,{ "SearchControlsPanel.typeOptions", "類型選項" }
		 ,{ "SearchControlsPanel.dates.title", "建立或修改文件" }
		 ,{ "SearchControlsPanel.dates.onOrBefore", "位於或早於" }
		 ,{ "SearchControlsPanel.dates.between", "介於" }
		 ,{ "SearchControlsPanel.dates.onOrAfter", "位於或晚於" }
		 ,{ "SearchDetailsPanel.name", "名稱： " }
		 ,{ "SearchDetailsPanel.version", "版本：" }
		 ,{ "SearchDetailsPanel.label", "標記： " }
		 ,{ "SearchDetailsPanel.createdBy", "建立者： " }
		 ,{ "SearchDetailsPanel.modifiedDate", "修改日期： " }
		 ,{ "SearchDetailsPanel.keywords", "關鍵字：" }
		 ,{ "SearchDetailsPanel.description", "說明：" }

		/**
		 * Calendar Panel
		*/
		 ,{ "IDS_CALENDAR_SELECT_DATE", "請選取日期" }
		 ,{ "IDS_CALENDAR_JANUARY", "一月" }
		 ,{ "IDS_CALENDAR_FEBRUARY", "二月" }
		 ,{ "IDS_CALENDAR_MARCH", "三月" }
		 ,{ "IDS_CALENDAR_APRIL", "四月" }
		 ,{ "IDS_CALENDAR_MAY", "五月" }
		 ,{ "IDS_CALENDAR_JUNE", "六月" }
		 ,{ "IDS_CALENDAR_JULY", "七月" }
		 ,{ "IDS_CALENDAR_AUGUST", "八月" }
		 ,{ "IDS_CALENDAR_SEPTEMBER", "九月" }
		 ,{ "IDS_CALENDAR_OCTOBER", "十月" }
		 ,{ "IDS_CALENDAR_NOVEMBER", "十一月" }
		 ,{ "IDS_CALENDAR_DECEMBER", "十二月" }
		 ,{ "IDS_CALENDAR_SUNDAY", "週日" }
		 ,{ "IDS_CALENDAR_MONDAY", "週一" }
		 ,{ "IDS_CALENDAR_TUESDAY", "週二" }
		 ,{ "IDS_CALENDAR_WEDNESDAY", "週三" }
		 ,{ "IDS_CALENDAR_THURSDAY", "週四" }
		 ,{ "IDS_CALENDAR_FRIDAY", "週五" }
		 ,{ "IDS_CALENDAR_SATURDAY", "週六" }
/*
		FileVersionSelectionDialog	 */
		 ,{ "FileVersionSelectionDialog.title", "儲存庫：選取版本" }
/*
		FileVersionsPanel	 */
		 ,{ "FileVersionsPanel.TableLabel", "檔案版本" }
		 ,{ "FileVersionsPanel.ObjectSizeKB", "{0} KB" }
/*
		FileVersionTableModel	 */
		 ,{ "FileVersionTableModel.Name", "名稱" }
		 ,{ "FileVersionTableModel.Type", "類型" }
		 ,{ "FileVersionTableModel.Size", "大小" }
		 ,{ "FileVersionTableModel.Label", "標記" }
		 ,{ "FileVersionTableModel.Version", "版本" }
		 ,{ "FileVersionTableModel.LastModified", "前次修改時間" }
		 ,{ "FileVersionTableModel.Author", "作者" }
		 ,{ "FileVersionTableModel.Folder", "資料夾" }
		 ,{ "FileVersionTableModel.Latest", "最新" }
/*
		FileObjectVersionsTableModel	 */
		 ,{ "FileObjectVersionsTableModel.Version", "版本" }
		 ,{ "FileObjectVersionsTableModel.Label", "標記" }
		 ,{ "FileObjectVersionsTableModel.Size", "大小" }
		 ,{ "FileObjectVersionsTableModel.CreationDate", "建立日期" }
		 ,{ "FileObjectVersionsTableModel.CreatedBy", "建立者" }
/*
		ObjectInformation	 */
		 ,{ "ObjectInformation.ObjectSelection_count", "(已選取 {0} 個項目)" }
		 ,{ "ObjectInformation.FileObjectHeader", "所選檔案的資訊：" }
		 ,{ "ObjectInformation.FileVersionHeader", "所選版本的資訊：" }
		 ,{ "ObjectInformation.ObjectName_name", "名稱： {0}" }
		 ,{ "ObjectInformation.VersionsFound_count", "Versions Found: {0,number,integer}" }
		 ,{ "ObjectInformation.VersionName_name", "版本： {0}" }
		 ,{ "ObjectInformation.VersionLabel_name", "標記： {0}" }
		 ,{ "ObjectInformation.CreationDate_date", "建立日期: {0,date,medium}" }
		 ,{ "ObjectInformation.CreatedBy_text", "建立者： {0}" }
		 ,{ "ObjectInformation.LastModifiedDate_date", "最後修改日期： {0,date,medium}" }
		 ,{ "ObjectInformation.LastModifiedBy_text", "最後修改者： {0}" }
		 ,{ "ObjectInformation.Description_text", "說明： {0}" }
		 ,{ "ObjectInformation.Keywords_text", "關鍵字： {0}" }
/*
		RepositoryFileType	 */
		 ,{ "RepositoryFileType.anyType", "所有檔案" }
/*
		RepositoryFileVersion	 */
		 ,{ "RepositoryFileVersion.noLabel", "(無)" }
/*
		DescriptorRendererHelper	 */
		 ,{ "DescriptorRendererHelper.spssSyntax", "Statistics 語法" }
		 ,{ "DescriptorRendererHelper.spssData", "Statistics 資料" }
		 ,{ "DescriptorRendererHelper.spssOutputViewer", "Statistics 原有輸出" }
		 ,{ "DescriptorRendererHelper.spssOutputDraft", "Statistics 草稿" }
		 ,{ "DescriptorRendererHelper.spssCsplan", "複合樣本計劃" }
		 ,{ "DescriptorRendererHelper.spssCsaplan", "複合樣本分析計劃" }
		 ,{ "DescriptorRendererHelper.spssXml", "可延伸標記語言" }
		 ,{ "DescriptorRendererHelper.spssSgt", "Statistics 圖表範本" }
		 ,{ "DescriptorRendererHelper.spssSpv", "Statistics 輸出" }
		 ,{ "DescriptorRendererHelper.spssSpw", "已發行 Statistics 輸出" }
		 ,{ "DescriptorRendererHelper.modelFileType", "模式" }
		 ,{ "DescriptorRendererHelper.pythonScriptType", "Python Script" }
		 ,{ "DescriptorRendererHelper.saxScriptType", "Statistics Script" }
		 ,{ "DescriptorRendererHelper.winWrapBasicType", "Winwrap 基本" }
		 ,{ "DescriptorRendererHelper.customDialogPackageType", "自訂對話框套件" }
		 ,{ "DescriptorRendererHelper.productionJobType", "Statistics 製作模式作業" }
		 ,{ "DescriptorRendererHelper.extensionBundleType", "延伸組合" }
		 ,{ "DescriptorRendererHelper.zipType", "ZIP 封存" }
		 ,{ "DescriptorRendererHelper.VisualizationSpecification", "視覺化報告" }
		 ,{ "DescriptorRendererHelper.VisualizationTemplate", "視覺化範本" }
		 ,{ "DescriptorRendererHelper.VisualizationStyle", "視覺化樣式表" }
		 ,{ "DescriptorRendererHelper.VisualizationMap", "視覺化對映" }
		 ,{ "DescriptorRendererHelper.viewerFileType", "Statistics 原有輸出" }
		 ,{ "DescriptorRendererHelper.splanFileType", "模擬計劃" }
		 ,{ "DescriptorRendererHelper.spssDataZ", "Statistics 壓縮資料" }
		 ,{ "DescriptorRendererHelper.webReportFileType", "Web 報告" }
		 ,{ "DescriptorRendererHelper.spsxFileType", "Statistics 加密語法" }
/*
		RepositoryFileType	 */
		 ,{ "RepositoryFileType.outputTitle", "輸出" }
/*
		RepositoryCommand	 */
		 ,{ "RepositoryCommand.RenameFolder.LABEL", "重新命名資料夾" }
		 ,{ "RepositoryCommand.NewFolder.newFolderName", "新資料夾" }
		 ,{ "RepositoryCommand.NewFolder.LABEL", "新資料夾" }
		 ,{ "RepositoryCommand.SelectVersion.SelectorTitle", "選取版本" }
		 ,{ "ErrorMessage", "錯誤" }
/*
		Repository	 */
		 ,{ "Repository.CannotAccessRepository", "無法連接至儲存庫" }
		 ,{ "Repository.CannotAccessRepository_name", "無法在 \"{0}\" 中連接至儲存庫" }
		 ,{ "Repository.ResourceNotFound", "無法在儲存庫中找到物件" }
		 ,{ "Repository.ResourceNotFound_name", "無法在儲存庫中找到 \"{0}\"" }
		 ,{ "Repsoitory.ErrorAccessingRepository", "存取儲存庫時發生錯誤" }
		 ,{ "Repository.ResourceAuthorizationException", "您沒有執行這項作業的許可權" }
		 ,{ "Repository.ResourceAuthorizationException_name", "您沒有在 \"{0}\" 執行這項作業的許可權" }
		 ,{ "Repository.DuplicateObjectNameException", "包含指定名稱的物件已經存在" }
		 ,{ "Repository.DuplicateObjectNameException_name", "名稱為 \"{0}\" 的物件已經存在" }
		 ,{ "Repository.accessError", "無法存取儲存庫" }
		 ,{ "Repository.GenericError", "儲存庫作業期間發生錯誤" }
		 ,{ "Repository.StoreRequiresFileOrName", "請選取現有的檔案，或是輸入檔案名稱" }
		 ,{ "Repository.IllegalObjectName", "物件名稱不可以包含下列字元：\n< > / \\ : * ? \" |" }
		 ,{ "Repository.CannotOverwriteDifferentFileType_current_new", "無法將類型為 \"{0}\" 的物件\n取代為類型為 \"{1}\" 的物件" }
		 ,{ "Repository.NoWritePermission", "沒有任何寫入/儲存的許可權" }
		 ,{ "Repository.ErrorDuringStore", "嘗試儲存物件時發生錯誤" }
		 ,{ "Repository.ErrorDuringOpenFolder", "嘗試開啟資料夾時發生錯誤" }
		 ,{ "RepositoryCommand.StoreVersion.overwriteLaterVersion_name", "您儲存的 \"{0}\" 版本不是最新的版本。\n您確定要改寫最近的版本嗎？" }
		 ,{ "RepositoryCommand.StoreVersion.overwriteLaterDate_name", "\"{0}\" 已在您擷取後遭到修改。\n您確定要改寫最近的版本嗎？" }
		 ,{ "RepositoryCommand.RenameFolder.newFolderName_name", "「{0}」資料夾的新名稱" }
		 ,{ "Repository.InvalidName_name", "\"{0}\" 不是有效的名稱" }
		 ,{ "Repository.IllegalFolderName", "資料夾名稱不可以包含下列字元：\n< > / \\ : * ? \" |" }
		 ,{ "Repository.DuplicateFolderName_name", "名稱為「{0}」的資料夾已經存在" }
		 ,{ "Repository.ErrorDuringWritingToTempFile", "嘗試將檔案寫入暫存目錄時發生錯誤" }
		 ,{ "Repository.ErrorDuringRetrieve", "嘗試擷取物件時發生錯誤" }
		 ,{ "Repository.NoRetrieveObjectName", "請提供要擷取的物件" }
		 ,{ "Repository.NoVersionObjectName", "請提供可顯示版本的物件" }
		 ,{ "Repository.NotSupportedType", "目前只能擷取語法/輸出檔" }
		 ,{ "Repository.CannotFindObjectName_name", "找不到名稱為「{0}」的物件" }
		 ,{ "Repository.NoRetrieveVersionSelected", "請選取要擷取的版本" }
		 ,{ "Repository.CannotRetrieveFileType_objectname", "無法擷取「{0}」，包含未知的檔案類型" }
		 ,{ "Repository.OutofMemory", "記憶體不足，無法儲存或擷取物件。" }
		 ,{ "Repository.MimetypeParseError", "剖析 MIME 類型時發生錯誤" }
		 ,{ "Repository.StoreFileIsLocked", "檔案已鎖定" }
		 ,{ "Repository.StoreFileIsLockedMsg", "檔案「{0}」已由其他使用者鎖定。請按一下「確定」回到「儲存」對話框，並以不同的名稱來儲存檔案。" }
		 ,{ "Repository.NoRetrieveFolderName", "請提供要擷取的資料夾" }
		 ,{ "Repository.StoreFileLabelExists", "請輸入目前不存在的版本標記。" }
/*
		ResultsTableModel	 */
		 ,{ "ResultsTableModel.NameColumn", "名稱" }
		 ,{ "ResultsTableModel.FolderColumn", "資料夾" }
		 ,{ "ResultsTableModel.MimeTypeColumn", "類型" }
		 ,{ "ResultsTableModel.AuthorColumn", "作者" }
		 ,{ "ResultsTableModel.ModifiedColumn", "已修改" }
		 ,{ "ResultsTableModel.VersionColumn", "版本" }
		 ,{ "ResultsTableModel.LabelColumn", "標記" }
		 ,{ "ResultsTableModel.CreatedColumn", "已建立" }
/*
		FileTypeCollapsableModel	 */
		 ,{ "FileTypeCollapsableModel.FileType", "檔案類型(F)" }
		 ,{ "FileTypeCollapsableModel.FileType_key", "F" }
		 ,{ "FileTypeCollapsableModel.Restrict", "限制為： {0}" }
		 ,{ "FileTypeCollapsableModel.NoneSelected", "您必須選取至少一個檔案以執行這項搜尋。" }
/*
		MetaDataCollapsableModel	 */
		 ,{ "MetaDataCollapsableModel.ToSearch", "要搜尋的 meta 資料" }
		 ,{ "MetaDataCollapsableModel.ToSearch_key", "M" }
		 ,{ "MetaDataCollapsableModel.AllMetaData", "所有 meta 資料" }
		 ,{ "MetaDataCollapsableModel.FileName", "檔案名稱(N)" }
		 ,{ "MetaDataCollapsableModel.FileName_KEY", 78 }
		 ,{ "MetaDataCollapsableModel.Author", "作者(A)" }
		 ,{ "MetaDataCollapsableModel.Author_KEY", 65 }
		 ,{ "MetaDataCollapsableModel.Keywords", "關鍵字(K)" }
		 ,{ "MetaDataCollapsableModel.Keywords_KEY", 75 }
		 ,{ "MetaDataCollapsableModel.Description", "說明(P)" }
		 ,{ "MetaDataCollapsableModel.Description_KEY", 80 }
/*
		VersionCollapsableModel	 */
		 ,{ "VersionCollapsableModel.Version", "版本" }
		 ,{ "VersionCollapsableModel.Version_key", "版本" }
		 ,{ "MetaDataCollapsableModel.Latest", "最新的(L)" }
		 ,{ "MetaDataCollapsableModel.Latest_KEY", 76 }
		 ,{ "MetaDataCollapsableModel.All", "全部(A)" }
		 ,{ "MetaDataCollapsableModel.All_KEY", 65 }
/*
		ResultsPanel	 */
		 ,{ "ResultsPanel.DisplayMostRecent", "顯示最新的版本(L)" }
		 ,{ "ResultsPanel.DisplayMostRecent_KEY", 76 }
/*
		SearchPanel	 */
		 ,{ "SearchPanel.NoRepositoryName", "無" }
/*
		SearchTermsPanel	 */
		 ,{ "SearchTermsPanel.SearchTerms", "搜尋條件(T)" }
		 ,{ "SearchTermsPanel.SearchTerms_KEY", 84 }
		 ,{ "SearchTermsPanel.SearchButton", "搜尋(S)" }
		 ,{ "SearchTermsPanel.SearchButton_KEY", 83 }
		 ,{ "SearchTermsPanel.ResetButton", "重設(R)" }
		 ,{ "SearchTermsPanel.ResetButton_KEY", 82 }
		/*
		Calender Panel
		*/
		 ,{ "Calender.selectDate", "請選取日期" }
		 ,{ "Calender.january", "一月" }
		 ,{ "Calender.february", "二月" }
		 ,{ "Calender.march", "三月" }
		 ,{ "Calender.april", "四月" }
		 ,{ "Calender.may", "五月" }
		 ,{ "Calender.june", "六月" }
		 ,{ "Calender.july", "七月" }
		 ,{ "Calender.august", "八月" }
		 ,{ "Calender.september", "九月" }
		 ,{ "Calender.october", "十月" }
		 ,{ "Calender.november", "十一月" }
		 ,{ "Calender.december", "十二月" }
		 ,{ "Calender.sunday", "週日" }
		 ,{ "Calender.monday", "週一" }
		 ,{ "Calender.tusday", "週二" }
		 ,{ "Calender.wednesday", "週三" }
		 ,{ "Calender.thursday", "週四" }
		 ,{ "Calender.friday", "週五" }
		 ,{ "Calender.saturday", "週六" }
		/*PESFoldeDialog*/
		 ,{ "PESFoldeDialog.Title", "儲存庫：選擇資料夾" }
		 ,{ "PESFoldeDialog.Version.Tilte", "版本" }
		 ,{ "PESFoldeDialog.Retieve", "擷取版本：" }
		 ,{ "PESFoldeDialog.StatusBar.Start", "開始從伺服器讀取所有資料夾" }
		 ,{ "PESFoldeDialog.StatusBar.End", "完成從伺服器讀取所有資料夾" }
		 ,{ "PESFoldeDialogLabelTilte", "標記" }
		 ,{ "PESFoldeDialogRetieveLabel", "擷取標記：" }
		 ,{ "PESFoldeDialog.SelectFolderbtn", "選擇資料夾" }
		 ,{ "SelectDialog.LocalPath", "本機電腦" }
		 ,{ "SelectDialog.RemotePath", "儲存庫" }
		 ,{ "SelectDialog.Title", "範本與樣式表" }
		 ,{ "SelectDialog.LocalLabel", "設定範本與樣式表的位置" }
		 ,{ "SelectDialog.RemoteLabel", "請指定資料夾" }
		 ,{ "SelectDialog.Import", "匯入" }
		 ,{ "SelectDialog.Folder", "資料夾" },
		 /* Accessbility */
		 { "startGet", "開始取得： {0}"},
		 { "endGet", "結束取得： {0}"},
		/**
		 * Elements Panel.
		 */
		{ "infoMessage", "資訊訊息" },
		{ "notShowMessage", "不要再顯示此訊息。" },
		{ "showInfoForAddingElements", "已新增的元素是現有元素的複本，依照預設會與原始元素具備相同內容。" },
		{ "showInfoForExtractingTemplate", "已擷取的範本：{0}。\n\n在建立新的視覺化時，或者從支援的產品使用「圖板範本選擇器」時，現在可以使用該範本。" },
		{ "showInfoForExtractingStylesheet", "已擷取的樣式表：{0}。\n\n在切換樣式時，現在可以使用該樣式表。" },
		{ "showInfoForGplPaneTurnsToEmpty", "您在圖形介面中所做的變更會清除 ViZml/GPL 選用區中的 GPL。為了復原上次的變更並還原 GPL，請在功能表中選擇「編輯」>「復原」。"},
		{ "promptRequired", "<html>參數必須標有 <span style=\"color: red;\">*</span>。</html>"},
		{ "promptDialogTitle", "提示" },
		{ "promptNone", "(無)"},

        { "reportNoDataSetMessage","報告設計不會定義任何資料集。如需在報告設計中定義資料集的相關資訊，\n請參閱設計程式工具說明文件。" },
		{ "reportNoDataSetTitle","沒有資料集" }

	};
}
