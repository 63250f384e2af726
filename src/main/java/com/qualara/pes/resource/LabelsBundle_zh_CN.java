package com.qualara.pes.resource;

import com.qualara.repository.Copyright;

import java.util.ListResourceBundle;

@Copyright("\r\n\r\n" + //$NON-NLS-1$
"Licensed Materials - Property of Acme\r\n\r\n" + //$NON-NLS-1$
"Acme SPSS Products: Collaboration and Deployment Services\r\n\r\n" + //$NON-NLS-1$
"\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\n" + //$NON-NLS-1$
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + //$NON-NLS-1$
"Schedule Contract with Acme Corp.\r\n\r\n") //$NON-NLS-1$
public class LabelsBundle_zh_CN extends ListResourceBundle {

    /**
     * Image properties base directory
     */
    public static final String IMAGES_DIR = "com/qualara/pes/images/"; //$NON-NLS-1$

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // ListResourceBundle calls this once, on first lookup, and copies the key/value pairs into
        // its own map. After that, later changes to the returned array do not affect what the
        // bundle serves. Every pair must be exactly {String key, Object value}, because a row of
        // any other shape fails while that map is being built.
        return contents;
    }

    /**
     * All the strings are listed here.
     */
    static final Object[][] contents = {

        {"DescriptorRendererHelper.spssSyntax_IMAGE", IMAGES_DIR + "syntax.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssData_IMAGE", IMAGES_DIR + "data.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssOutputViewer_IMAGE", IMAGES_DIR + "output.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssOutputDraft_IMAGE", IMAGES_DIR + "draft.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssCsplan_IMAGE", IMAGES_DIR + "csplan.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssCsaplan_IMAGE", IMAGES_DIR + "csaplan.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssXml_IMAGE", IMAGES_DIR + "xml.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssSgt_IMAGE", IMAGES_DIR + "sgt.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssSpv_IMAGE", IMAGES_DIR + "output.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssSpw_IMAGE", IMAGES_DIR + "publish.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.pythonScriptType_IMAGE", "python.png"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.winWrapBasicType_IMAGE", "wwd.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.customDialogPackageType_IMAGE", IMAGES_DIR + "uibuilder16.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.extensionBundleType_IMAGE", IMAGES_DIR + "spe.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.zipType_IMAGE", IMAGES_DIR + "zip.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.VisualizationSpecification_IMAGE", IMAGES_DIR + "vis.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.VisualizationTemplate_IMAGE", IMAGES_DIR + "vistemplate.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.VisualizationStyle_IMAGE", IMAGES_DIR + "style.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.VisualizationMap_IMAGE", IMAGES_DIR + "map_small.png"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.viewerFileType_IMAGE", IMAGES_DIR + "output.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssDataZ_IMAGE", IMAGES_DIR + "dataZ.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ResourceView.object_IMAGE", IMAGES_DIR + "object.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"PESBrowser.hiddenFrame_IMAGE", IMAGES_DIR + "spssmgr.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.calendar_IMAGE", IMAGES_DIR + "calendar.gif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.repository", "存储库：凭证"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.saveIn", "保存到(S)："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.saveIn_KEY", new Integer('S')}, //$NON-NLS-1$
        {"BrowsePanel.upFolder_TOOLTIP", "上一层文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.newFolder_TOOLTIP", "新建文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.objectName", "文件名(N)："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.objectName_KEY", new Integer('N')}, //$NON-NLS-1$
        {"BrowsePanel.desc", "描述(D)："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.desc_KEY", new Integer('D')}, //$NON-NLS-1$
        {"BrowsePanel.keyword", "关键字(K)："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.keyword_KEY", new Integer('K')}, //$NON-NLS-1$
        {"BrowsePanel.version", "版本(V)："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.version_KEY", new Integer('V')}, //$NON-NLS-1$
        {"BrowsePanel.objectType", "保存类型(T)："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.objectType_KEY", new Integer('T')}, //$NON-NLS-1$
        {"ButtonPanel.ok", "确定"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ButtonPanel.cancel", "取消"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ButtonPanel.help", "帮助"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ButtonPanel.store", "存储"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ButtonPanel.retrieve", "检索(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ButtonPanel.retrieve_KEY", new Integer('R')}, //$NON-NLS-1$
        {"ButtonPanel.continue", "连续"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ButtonPanel.paste", "粘贴(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ButtonPanel.paste_KEY", new Integer('P')}, //$NON-NLS-1$
        {"ButtonPanel.open.locked", "打开为锁定"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ButtonPanel.store.locked", "存储为锁定"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ButtonPanel.inquire", "..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.location", "位置"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.information", "信息"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.topics", "话题"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.security", "安全"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"BrowsePanel.embeded", "使用内嵌数据存储"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ServerDialog.title", "存储库：服务器"}, {"CredentialsDialog.title", "存储库：凭证"}, {"LoginDialog.title", "存储库：连接"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.pesURL", "存储库 URL："}, {"LoginDialog.pesURL_KEY", new Integer('R')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.port", "端口(P)："}, {"LoginDialog.port_KEY", new Integer('P')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.pes", "存储库(R)："}, {"LoginDialog.pes_KEY", new Integer('R')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.userId", "用户标识(U)："}, {"LoginDialog.userId_KEY", new Integer('U')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.password", "密码(W)："}, {"LoginDialog.password_KEY", new Integer('W')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.domain", "域(D)："}, {"LoginDialog.domain_KEY", new Integer('D')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.provider", "提供者："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.useSSL", "确保安全连接(S)"}, {"LoginDialog.useSSL_KEY", new Integer('S')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.setAsDefault", "记住存储库和用户标识(M)"}, {"LoginDialog.setAsDefault_KEY", new Integer('M')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.invalidProtocal", "请以 http 或 https 开头"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.hostMustBeSpecified", "必须指定主机"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.invalidPort", "端口号无效"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.invalidServerURL", "请输入服务器 URL。例如：“http://host:9080”"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.invalidLogin", "无法建立与存储库的连接。请检查登录信息，然后重试。"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.curConnection", "当前连接：{0}"}, //$NON-NLS-1$
        {"LoginDialog.NoneRepositoryValue", "无"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"LoginDialog.forceCredentialsDialog", "设置凭证"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StoreDialog.title", "存储库：存储 {0}"}, //$NON-NLS-1$
        {"StorePanel.versionLabel", "版本标签(L)："}, {"StorePanel.versionLabel_KEY", new Integer('L')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.latest", "最新"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.titleF", "标题(T)："}, {"StorePanel.titleF_KEY", new Integer('T')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.author", "作者(A)："}, {"StorePanel.author_KEY", new Integer('A')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.expiration", "到期日期："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.expireNone", "无"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.expireDate", "日期："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.topics", "话题(T)："}, {"StorePanel.topics_KEY", new Integer('T')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.add", "添加(A)..."}, {"StorePanel.add_KEY", new Integer('A')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.delete", "删除(D)"}, {"StorePanel.delete_KEY", new Integer('D')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.modify", "修改(M)..."}, {"StorePanel.modify_KEY", new Integer('M')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.security", "安全(S)："}, {"StorePanel.security_KEY", new Integer('S')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.principal", "主体"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.permissions", "许可权"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.permissions.read", "读"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.permissions.write", "写"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.permissions.delete", "删除"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.permissions.modify", "修改"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.permissions.modifyPermissions", "修改许可权"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"StorePanel.permissions.owner", "所有者"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"AddLabelDialog.title", "添加新标签"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"AddLabelDialog.label", "输入您的新标签："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"TopicChooserDialog.title", "添加话题"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"TopicChooserDialog.selectATopic", "选择要分配给文件的主题："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"TopicChooserDialog.topics", "话题"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SelectUserOrGroupDialog.title", "选择用户或组"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SelectUserOrGroupDialog.select", "选择提供者："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SelectUserOrGroupDialog.find", "查找："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SelectUserOrGroupDialog.search", "搜索"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ModifyPermissionsDialog.title", "安全：修改许可权"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ModifyPermissionsDialog.owner", "所有者"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ModifyPermissionsDialog.read", "读"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ModifyPermissionsDialog.write", "写"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ModifyPermissionsDialog.delete", "删除"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ModifyPermissionsDialog.modify", "修改许可权"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"RetrieveDialog.title", "存储库：检索{0}"}, //$NON-NLS-1$
        {"RetrievePanel.lookIn", "查看(L)："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"RetrievePanel.lookIn_KEY", new Integer('L')}, //$NON-NLS-1$
        {"RetrievePanel.fileType", "文件类型(T)："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"RetrievePanel.fileType_KEY", new Integer('T')}, //$NON-NLS-1$
        {"RetrievePanel.SelectVersion", "版本(V)..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"RetrievePanel.SelectVersion_KEY", new Integer('V')}, //$NON-NLS-1$
        {"RetrievePanel.datasetName", "数据集名称"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"SearchDialog.title", "存储库：检索/搜索"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDialog.foldersTab", "文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDialog.searchTab", "搜索"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDialog.retrieveFilebtn", "检索文件"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDialog.retrieveFileVersionbtn", "检索文件版本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDialog.cancelbtn", "取消"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDialog.helpbtn", "帮助"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"SearchControlsPanel.searchall", "搜索所有字段(A)"}, {"SearchControlsPanel.searchall_KEY", new Integer('A')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.restrictsearch", "限制搜索(E)"}, {"SearchControlsPanel.restrictsearch_KEY", new Integer('E')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.containany", "包含“任何”搜索项"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.containall", "必须包含“全部”搜索项"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.searchbtn", "搜索(S)"}, {"SearchControlsPanel.searchbtn_KEY", new Integer('S')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.objectTypes", "对象类型(T)"}, {"SearchControlsPanel.objectTypes_KEY", new Integer('T')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.title", "标题(I)"}, {"SearchControlsPanel.title_KEY", new Integer('I')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.label", "标签(L)"}, {"SearchControlsPanel.label_KEY", new Integer('L')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.dates", "日期(D)"}, {"SearchControlsPanel.dates_KEY", new Integer('D')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.author", "作者(U)"}, {"SearchControlsPanel.author_KEY", new Integer('U')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.keywords", "关键字(K)"}, {"SearchControlsPanel.keywords_KEY", new Integer('K')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.indexedContent", "索引内容(C)"}, {"SearchControlsPanel.indexedContent_KEY", new Integer('C')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.description", "描述(N)"}, {"SearchControlsPanel.description_KEY", new Integer('N')}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.typeOptions", "类型选项"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.dates.title", "创建或修改的文档"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.dates.onOrBefore", "当时或早于"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.dates.between", "介于"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchControlsPanel.dates.onOrAfter", "当时或晚于"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"SearchDetailsPanel.name", "名称："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDetailsPanel.version", "版本："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDetailsPanel.label", "标签："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDetailsPanel.createdBy", "创建者："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDetailsPanel.modifiedDate", "修改日期: "}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDetailsPanel.keywords", "关键字："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchDetailsPanel.description", "描述："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_SELECT_DATE", "选择日期"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_JANUARY", "一月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_FEBRUARY", "二月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_MARCH", "三月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_APRIL", "四月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_MAY", "五月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_JUNE", "六月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_JULY", "七月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_AUGUST", "八月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_SEPTEMBER", "九月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_OCTOBER", "十月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_NOVEMBER", "十一月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_DECEMBER", "十二月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_SUNDAY", "星期天"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_MONDAY", "星期一"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_TUESDAY", "星期二"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_WEDNESDAY", "星期三"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_THURSDAY", "星期四"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_FRIDAY", "星期五"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CALENDAR_SATURDAY", "星期六"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"FileVersionSelectionDialog.title", "存储库：选择版本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileVersionsPanel.TableLabel", "文件版本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileVersionsPanel.ObjectSizeKB", "{0} KB"}, //$NON-NLS-1$

        {"FileVersionTableModel.Name", "名称"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileVersionTableModel.Type", "类型"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileVersionTableModel.Size", "大小"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileVersionTableModel.Label", "标签"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileVersionTableModel.Version", "版本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileVersionTableModel.LastModified", "最后修改日期"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileVersionTableModel.Author", "作者"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileVersionTableModel.Folder", "文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileVersionTableModel.Latest", "最新"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"FileObjectVersionsTableModel.Version", "版本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileObjectVersionsTableModel.Label", "标签"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileObjectVersionsTableModel.Size", "大小"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileObjectVersionsTableModel.CreationDate", "创建日期"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileObjectVersionsTableModel.CreatedBy", "创建者"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"ObjectInformation.ObjectSelection_count", "(已选定 {0} 项)"}, //$NON-NLS-1$
        {"ObjectInformation.FileObjectHeader", "所选文件的信息："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ObjectInformation.FileVersionHeader", "所选版本的信息："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ObjectInformation.ObjectName_name", "名称：{0}"}, //$NON-NLS-1$
        {"ObjectInformation.VersionsFound_count", "找到的版本：{0,number,integer}"}, //$NON-NLS-1$
        {"ObjectInformation.VersionName_name", "版本：{0}"}, //$NON-NLS-1$
        {"ObjectInformation.VersionLabel_name", "标签：{0}"}, //$NON-NLS-1$
        {"ObjectInformation.CreationDate_date", "创建日期：{0,date,medium}"}, //$NON-NLS-1$
        {"ObjectInformation.CreatedBy_text", "创建者：{0}"}, //$NON-NLS-1$
        {"ObjectInformation.LastModifiedDate_date", "上次修改日期：{0,date,medium}"}, //$NON-NLS-1$
        {"ObjectInformation.LastModifiedBy_text", "上次修改者：{0}"}, //$NON-NLS-1$
        {"ObjectInformation.Description_text", "描述：{0}"}, //$NON-NLS-1$
        {"ObjectInformation.Keywords_text", "关键字：{0}"}, //$NON-NLS-1$

        {"RepositoryFileType.anyType", "所有文件"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"RepositoryFileVersion.noLabel", "(无)"}, //$NON-NLS-1$

        {"DescriptorRendererHelper.spssSyntax", "Statistics 语法"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssData", "Statistics 数据"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssOutputViewer", "Statistics 遗存输出"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssOutputDraft", "Statistics 草稿"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssCsplan", "复杂样本计划"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssCsaplan", "复杂样本分析计划"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssXml", "可扩展标记语言"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssSgt", "Statistics 图表模板"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssSpv", "统计输出"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssSpw", "已发布的 Statistics 输出"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.modelFileType", "模型"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.pythonScriptType", "Python 脚本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.saxScriptType", "Statistics 脚本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.winWrapBasicType", "Winwrap Basic"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.customDialogPackageType", "定制对话框软件包"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.productionJobType", "Statistics 生产工作"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.extensionBundleType", "扩展束"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.zipType", "ZIP 归档"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.VisualizationSpecification", "可视化报告"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.VisualizationTemplate", "可视化模板"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.VisualizationStyle", "可视化样式表"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.VisualizationMap", "可视化映射"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.viewerFileType", "Statistics 遗存输出"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.splanFileType", "模拟计划"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spssDataZ", "统计信息压缩数据"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.webReportFileType", "Web 报告"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DescriptorRendererHelper.spsxFileType", "统计信息加密语法"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"RepositoryFileType.outputTitle", "输出"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"RepositoryCommand.RenameFolder.LABEL", "重命名文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"RepositoryCommand.NewFolder.newFolderName", "新建文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"RepositoryCommand.NewFolder.LABEL", "新建文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"RepositoryCommand.SelectVersion.SelectorTitle", "选择版本"}, //$NON-NLS-1$ //$NON-NLS-2$

        // Error messages.
        {"ErrorMessage", "错误"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.CannotAccessRepository", "无法连接到存储库"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.CannotAccessRepository_name", "无法连接到位于“{0}”上的存储库"}, //$NON-NLS-1$
        {"Repository.ResourceNotFound", "在存储库中找不到此对象"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.ResourceNotFound_name", "在存储库中找不到“{0}”"}, //$NON-NLS-1$
        {"Repsoitory.ErrorAccessingRepository", "访问存储库时出错"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.ResourceAuthorizationException", "您没有执行此操作的许可权"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.ResourceAuthorizationException_name", "您没有在“{0}”上执行此操作的许可权"}, //$NON-NLS-1$
        {"Repository.DuplicateObjectNameException", "已存在具有指定名称的对象"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.DuplicateObjectNameException_name", "已存在名称为“{0}”的对象"}, //$NON-NLS-1$ 
        {"Repository.accessError", "无法访问存储库"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.GenericError", "在存储库操作过程中出错"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.StoreRequiresFileOrName", "请选择一个现有文件或键入文件名"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.IllegalObjectName", "对象名称不能包含以下字符：\n< > / \\ : * ? \" |"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.CannotOverwriteDifferentFileType_current_new", "无法将对象类型“{0}”\n替换为对象类型“{1}”"}, //$NON-NLS-1$
        {"Repository.NoWritePermission", "没有写/存储许可权"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.ErrorDuringStore", "试图存储对象时出错"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.ErrorDuringOpenFolder", "试图打开文件夹时出错"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"RepositoryCommand.StoreVersion.overwriteLaterVersion_name", "您要存储的“{0}”的版本不是最新版本。\n确定要覆盖更新的版本？"}, //$NON-NLS-1$
        {"RepositoryCommand.StoreVersion.overwriteLaterDate_name", "“{0}”自您上次对其进行检索以来已经过修改。\n确定要覆盖更新的更改？"}, //$NON-NLS-1$
        {"RepositoryCommand.RenameFolder.newFolderName_name", "文件夹“{0}”的新名称"}, //$NON-NLS-1$
        {"Repository.InvalidName_name", "“{0}”不是有效名称"}, //$NON-NLS-1$
        {"Repository.IllegalFolderName", "文件夹名称不能包含以下字符：\n< > / \\: * ? \" |"}, //$NON-NLS-1$
        {"Repository.DuplicateFolderName_name", "已存在名称为“{0}”的文件夹"}, //$NON-NLS-1$
        {"Repository.ErrorDuringWritingToTempFile", "试图将文件写入临时目录时出错"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.ErrorDuringRetrieve", "试图检索对象时出错"}, //$NON-NLS-1$
        {"Repository.NoRetrieveObjectName", "请提供要检索的对象"}, //$NON-NLS-1$
        {"Repository.NoVersionObjectName", "请提供要显示版本的对象"}, //$NON-NLS-1$
        {"Repository.NotSupportedType", "当前仅可检索语法/输出文件"}, //$NON-NLS-1$
        {"Repository.CannotFindObjectName_name", "无法找到名称为“{0}”的对象"}, //$NON-NLS-1$
        {"Repository.NoRetrieveVersionSelected", "请选择要检索的版本"}, //$NON-NLS-1$
        {"Repository.CannotRetrieveFileType_objectname", "因为“{0}”是未知的文件类型，所以无法检索"}, //$NON-NLS-1$
        {"Repository.OutofMemory", "内存不足，无法存储或检索该对象。"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.MimetypeParseError", "分析 MIME 类型时出错"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.StoreFileIsLocked", "文件已锁定"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Repository.StoreFileIsLockedMsg", "文件“{0}”已被另一个用户锁定。单击“确定”返回“存储”对话框，将文件以不同名称保存。"}, //$NON-NLS-1$
        {"Repository.NoRetrieveFolderName", "请提供文件夹以进行检索"}, //$NON-NLS-1$
        {"Repository.StoreFileLabelExists", "请输入当前不存在的版本标签。"}, //$NON-NLS-1$ //$NON-NLS-2$

        // Results table column header names
        {"ResultsTableModel.NameColumn", "名称"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ResultsTableModel.FolderColumn", "文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ResultsTableModel.MimeTypeColumn", "类型"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ResultsTableModel.AuthorColumn", "作者"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ResultsTableModel.ModifiedColumn", "已修改"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ResultsTableModel.VersionColumn", "版本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ResultsTableModel.LabelColumn", "标签"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ResultsTableModel.CreatedColumn", "创建时间"}, //$NON-NLS-1$ //$NON-NLS-2$

        // collapsible panel names for search..
        {"FileTypeCollapsableModel.FileType", "文件类型(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileTypeCollapsableModel.FileType_key", "F"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileTypeCollapsableModel.Restrict", "限为： {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FileTypeCollapsableModel.NoneSelected", "您必须至少选择一种文件类型以执行此搜索。"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"MetaDataCollapsableModel.ToSearch", "搜索元数据(M)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.ToSearch_key", "M"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.AllMetaData", "所有元数据"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.FileName", "文件名(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.FileName_KEY", 78}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.Author", "作者(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.Author_KEY", 65}, //$NON-NLS-1$ //$NON-NLS-2$

        {"MetaDataCollapsableModel.Keywords", "关键字(K)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.Keywords_KEY", 75}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.Description", "描述(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.Description_KEY", 80}, //$NON-NLS-1$ //$NON-NLS-2$

        {"VersionCollapsableModel.Version", "版本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"VersionCollapsableModel.Version_key", "版本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.Latest", "最新(L)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.Latest_KEY", 76}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.All", "所有(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"MetaDataCollapsableModel.All_KEY", 65}, //$NON-NLS-1$ //$NON-NLS-2$

        {"ResultsPanel.DisplayMostRecent", "显示最新版本(L)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ResultsPanel.DisplayMostRecent_KEY", 76}, //$NON-NLS-1$ //$NON-NLS-2$


        {"SearchPanel.NoRepositoryName", "无"}, //$NON-NLS-1$ //$NON-NLS-2$

        // Search terms panel
        {"SearchTermsPanel.SearchTerms", "搜索项(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchTermsPanel.SearchTerms_KEY", 84}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchTermsPanel.SearchButton", "搜索(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchTermsPanel.SearchButton_KEY", 83}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchTermsPanel.ResetButton", "重置(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SearchTermsPanel.ResetButton_KEY", 82}, //$NON-NLS-1$ //$NON-NLS-2$

        //calender 
        {"Calender.selectDate", "选择日期"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.january", "一月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.february", "二月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.march", "三月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.april", "四月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.may", "五月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.june", "六月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.july", "七月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.august", "八月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.september", "九月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.october", "十月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.november", "十一月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.december", "十二月"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.sunday", "星期天"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.monday", "星期一"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.tusday", "星期二"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.wednesday", "星期三"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.thursday", "星期四"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.friday", "星期五"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Calender.saturday", "星期六"}, //$NON-NLS-1$ //$NON-NLS-2$

        // Folder selection dialog
        {"PESFoldeDialog.Title", "存储库：选择文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"PESFoldeDialog.Version.Tilte", "版本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"PESFoldeDialog.Retieve", "检索版本："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"PESFoldeDialog.StatusBar.Start", "开始从服务器读取所有文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"PESFoldeDialog.StatusBar.End", "完成从服务器读取所有文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"PESFoldeDialogLabelTilte", "标签"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"PESFoldeDialogRetieveLabel", "检索标签："}, //$NON-NLS-1$ //$NON-NLS-2$
        {"PESFoldeDialog.SelectFolderbtn", "选择文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$

        // template chooser dialog...
        {"SelectDialog.LocalPath", "本地计算机"},//$NON-NLS-1$ //$NON-NLS-2$ 
        {"SelectDialog.RemotePath", "存储库"},//$NON-NLS-1$ //$NON-NLS-2$ 
        {"SelectDialog.Title", "模板和样式表"},//$NON-NLS-1$ //$NON-NLS-2$ 
        {"SelectDialog.LocalLabel", "设置模板和样式表的位置"},//$NON-NLS-1$ //$NON-NLS-2$ 
        {"SelectDialog.RemoteLabel", "请指定一个文件夹"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SelectDialog.Import", "导入"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SelectDialog.Folder", "文件夹"},//$NON-NLS-1$ //$NON-NLS-2$

        {"startGet", "开始获取：{0}"},//$NON-NLS-1$ 
        {"endGet", "结束获取：{0}"},//$NON-NLS-1$ 
        {"infoMessage", "信息消息"},//$NON-NLS-1$ 
        {"notShowMessage", "不再显示此消息。"},//$NON-NLS-1$ 
        {"showInfoForAddingElements", "添加的元素是现有元素的副本，在缺失情况下包含初始元素的相同属性。"},//$NON-NLS-1$ 
        {"showInfoForExtractingTemplate", "抽取出的模板：{0}。\n\n现在，当创建新的可视化或从受支持的产品使用图板模板选择器时，该模板可用。"},//$NON-NLS-1$ 
        {"showInfoForExtractingStylesheet", "抽取出的样式表：{0}。\n\n现在，当切换样式时，该样式表可用。"},//$NON-NLS-1$ 
        {"showInfoForGplPaneTurnsToEmpty", "您在图形界面中进行的更改会清除 ViZml/GPL 调色板中的 GPL。要撤消上一次更改并恢复 GPL，请从菜单中选择“编辑 > 撤消”。"},//$NON-NLS-1$ 
    
        {"promptRequired", "<html>需要标有 <span style=\"color:red;\">*</span> 的参数。</html>"}, //$NON-NLS-1$ 
        {"promptDialogTitle", "提示"}, //$NON-NLS-1$ 
        {"promptNone", "(无)"}, //$NON-NLS-1$ 
        {"reportNoDataSetMessage","报告设计未定义任何数据集。请参阅\n设计者工具文档以获取有关在报告设计中定义数据集的信息。"}, //$NON-NLS-1$ 
        {"reportNoDataSetTitle","无数据集"},//$NON-NLS-1$ 
    };
}
