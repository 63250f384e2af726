/*
 * Holds the Japanese labels, messages, single-letter key codes and image paths for a repository
 * browse, store, retrieve and search interface, all in one static key/value table. Java's
 * ResourceBundle lookup reaches the table through getContents, which returns the shared array, and
 * the library then indexes it by key. Image entries join the IMAGES_DIR prefix onto a file name;
 * text entries are literal strings. Several are java.text.MessageFormat patterns, so "見つかったバージョン:
 * {0,number,integer}" formatted with 12 gives "見つかったバージョン: 12". The class keeps no state beyond
 * its two static fields and needs no particular call order.
 */
package com.qualara.pes.resource;

import com.qualara.repository.Copyright;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Japanese locale because of the _ja suffix on the
 * base name com.qualara.pes.resource.LabelsBundle. A key that is not found here is looked up in
 * the parent bundle chain, and a MissingResourceException is thrown only when no bundle in that
 * chain has the key. The class is public and has an implicit public no-argument constructor, which
 * getBundle needs in order to create it reflectively. Callers should not construct it directly;
 * the ResourceBundle cache hands back one shared instance for each base name and locale.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00A9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class LabelsBundle_ja extends ListResourceBundle
{

    /**
     * Prefix joined onto image file names to form class-path resource paths. It ends in a slash so
     * that plain concatenation works, for example IMAGES_DIR + "data.gif" gives
     * "com/qualara/pes/images/data.gif". Because it is a compile-time constant, changing it requires
     * recompiling any class that uses it.
     */
    public static final String IMAGES_DIR = "com/qualara/pes/images/";

    /**
     * Implementation of the
     * <code>java.util.ListResourceBundle</code>.
     * 
     * @return resources
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy, so every instance reads the same table.
        // ListResourceBundle calls this method lazily, on the first lookup or key enumeration, and
        // copies the pairs into its own map. After that first load, changing array elements does
        // not alter what the bundle returns. On that load, a null key or value raises
        // NullPointerException and a key that is not a String raises ClassCastException. If a key
        // appeared twice, the later row would replace the earlier one, so order matters only for
        // repeated keys.
        return contents;
    }

    /**
     * Each row is a pair: a key, then its value. A key must match what callers pass character for
     * character, spellings such as Calender, Repsoitory and PESFoldeDialog included; renaming one
     * here sends its lookup to the parent chain. Values for keys ending _IMAGE are path strings;
     * for example, IMAGES_DIR + "zip.gif" gives "com/qualara/pes/images/zip.gif". Keys ending _KEY
     * hold Integer values made from a letter, so new Integer('S') stores 83. Calling getString on
     * those keys throws ClassCastException, so callers must use getObject. Keys ending in
     * lowercase _key hold Strings instead.
     */
    static final Object[][] contents =
    {

        { "DescriptorRendererHelper.spssSyntax_IMAGE",
          IMAGES_DIR + "syntax.gif" },

        { "DescriptorRendererHelper.spssData_IMAGE", IMAGES_DIR + "data.gif" },

        { "DescriptorRendererHelper.spssOutputViewer_IMAGE",
          IMAGES_DIR + "output.gif" },

        { "DescriptorRendererHelper.spssOutputDraft_IMAGE",
          IMAGES_DIR + "draft.gif" },

        { "DescriptorRendererHelper.spssCsplan_IMAGE", IMAGES_DIR
                                                       + "csplan.gif" },

        { "DescriptorRendererHelper.spssCsaplan_IMAGE", IMAGES_DIR
                                                        + "csaplan.gif" },

        { "DescriptorRendererHelper.spssXml_IMAGE", IMAGES_DIR + "xml.gif" },

        { "DescriptorRendererHelper.spssSgt_IMAGE", IMAGES_DIR + "sgt.gif" },

        { "DescriptorRendererHelper.spssSpv_IMAGE", IMAGES_DIR + "output.gif" },

        { "DescriptorRendererHelper.spssSpw_IMAGE", IMAGES_DIR + "publish.gif" }, 
        
        { "DescriptorRendererHelper.pythonScriptType_IMAGE", "python.png" },        
        
        { "DescriptorRendererHelper.winWrapBasicType_IMAGE", "wwd.gif" },

        { "DescriptorRendererHelper.customDialogPackageType_IMAGE",
          IMAGES_DIR + "uibuilder16.gif" },

        { "DescriptorRendererHelper.extensionBundleType_IMAGE", IMAGES_DIR
                                                                + "spe.gif" },

        { "DescriptorRendererHelper.zipType_IMAGE", IMAGES_DIR + "zip.gif" },

        { "DescriptorRendererHelper.VisualizationSpecification_IMAGE",
          IMAGES_DIR + "vis.gif" },

        { "DescriptorRendererHelper.VisualizationTemplate_IMAGE", IMAGES_DIR
                                                                  + "vistemplate.gif" },

        { "DescriptorRendererHelper.VisualizationStyle_IMAGE", IMAGES_DIR
                                                               + "style.gif" },

        { "DescriptorRendererHelper.VisualizationMap_IMAGE", IMAGES_DIR
                                                             + "map_small.png" },

        { "DescriptorRendererHelper.viewerFileType_IMAGE",
          IMAGES_DIR + "output.gif" },

        { "DescriptorRendererHelper.spssDataZ_IMAGE", IMAGES_DIR
                                                      + "dataZ.gif" },

        { "ResourceView.object_IMAGE", IMAGES_DIR + "object.gif" },

        { "PESBrowser.hiddenFrame_IMAGE", IMAGES_DIR + "spssmgr.gif" },

        { "StorePanel.calendar_IMAGE", IMAGES_DIR + "calendar.gif" },

        { "BrowsePanel.repository", "リポジトリー:" },
        { "BrowsePanel.saveIn", "保存先:" },
        { "BrowsePanel.saveIn_KEY", new Integer( 'S' ) },
        { "BrowsePanel.upFolder_TOOLTIP", "上位フォルダー" },
        { "BrowsePanel.newFolder_TOOLTIP", "新しいフォルダ" },
        { "BrowsePanel.objectName", "ファイル名:" },
        { "BrowsePanel.objectName_KEY", new Integer( 'N' ) },
        { "BrowsePanel.desc", "説明:" }, { "BrowsePanel.desc_KEY",
                                          new Integer( 'D' ) },
        { "BrowsePanel.keyword", "キーワード:" },
        { "BrowsePanel.keyword_KEY", new Integer( 'K' ) },
        { "BrowsePanel.version", "バージョン:" },
        { "BrowsePanel.version_KEY", new Integer( 'V' ) },
        { "BrowsePanel.objectType", "次のタイプで保存:" },
        { "BrowsePanel.objectType_KEY", new Integer( 'T' ) },

        { "ButtonPanel.ok", "OK" }, { "ButtonPanel.cancel", "キャンセル" },
        { "ButtonPanel.help", "ヘルプ" }, { "ButtonPanel.store", "保管" },
        { "ButtonPanel.retrieve", "取得" },
        { "ButtonPanel.retrieve_KEY", new Integer( 'R' ) },
        { "ButtonPanel.continue", "続行" },
        { "ButtonPanel.paste", "貼り付け" },
        { "ButtonPanel.paste_KEY", new Integer( 'P' ) },
        { "ButtonPanel.open.locked", "ロック状態で開く" },
        { "ButtonPanel.store.locked", "ロック状態で保管" },
        { "ButtonPanel.inquire", "..." },

        { "BrowsePanel.location", "場所" },
        { "BrowsePanel.information", "情報" },
        { "BrowsePanel.topics", "トピック" },
        { "BrowsePanel.security", "セキュリティー" },
        { "BrowsePanel.embeded", "埋め込みデータとともに格納" },

        { "ServerDialog.title", "リポジトリー: サーバー" },

        { "CredentialsDialog.title", "リポジトリー: 資格情報" },

        { "LoginDialog.title", "リポジトリー: 接続" },
        { "LoginDialog.pesURL", "リポジトリー URL:" },
        { "LoginDialog.pesURL_KEY", new Integer( 'R' ) },
        { "LoginDialog.port", "ポート:" },
        { "LoginDialog.port_KEY", new Integer( 'P' ) },
        { "LoginDialog.pes", "リポジトリー:" },
        { "LoginDialog.pes_KEY", new Integer( 'R' ) },
        { "LoginDialog.userId", "ユーザー ID:" },
        { "LoginDialog.userId_KEY", new Integer( 'U' ) },
        { "LoginDialog.password", "パスワード:" },
        { "LoginDialog.password_KEY", new Integer( 'W' ) },
        { "LoginDialog.domain", "ドメイン:" },
        { "LoginDialog.domain_KEY", new Integer( 'D' ) },
        { "LoginDialog.provider", "プロバイダ:" },
        { "LoginDialog.useSSL", "セキュア接続の使用" },
        { "LoginDialog.useSSL_KEY", new Integer( 'S' ) },
        { "LoginDialog.setAsDefault", "リポジトリーおよびユーザー ID を記憶させる" },
        { "LoginDialog.setAsDefault_KEY", new Integer( 'M' ) },
        { "LoginDialog.invalidProtocal", "http または https で開始してください" },
        { "LoginDialog.hostMustBeSpecified", "ホスト名を指定する必要があります" },
        { "LoginDialog.invalidPort", "ポート番号が無効です" },
        { "LoginDialog.invalidServerURL", "サーバー URL を入力してください (例: http://host:9080)。" },
        { "LoginDialog.invalidLogin",
          "リポジトリーへの接続を確立できませんでした。 ログオン情報を確認して再試行してください。" },
        { "LoginDialog.curConnection", "現在の接続: {0}" },
        { "LoginDialog.NoneRepositoryValue", "なし" },
        { "LoginDialog.forceCredentialsDialog", "資格情報の設定" },

        { "StoreDialog.title", "リポジトリー: {0} の保管" },
        { "StorePanel.versionLabel", "バージョン ラベル:" },
        { "StorePanel.versionLabel_KEY", new Integer( 'L' ) },
        { "StorePanel.latest", "最新" },
        { "StorePanel.titleF", "タイトル:" },
        { "StorePanel.titleF_KEY", new Integer( 'T' ) },
        { "StorePanel.author", "作成者:" },
        { "StorePanel.author_KEY", new Integer( 'A' ) },
        { "StorePanel.expiration", "有効期限:" },
        { "StorePanel.expireNone", "なし" },
        { "StorePanel.expireDate", "日付:" },
        { "StorePanel.topics", "トピック:" },
        { "StorePanel.topics_KEY", new Integer( 'T' ) },
        { "StorePanel.add", "追加..." },
        { "StorePanel.add_KEY", new Integer( 'A' ) },
        { "StorePanel.delete", "削除" },
        { "StorePanel.delete_KEY", new Integer( 'D' ) },
        { "StorePanel.modify", "変更..." },
        { "StorePanel.modify_KEY", new Integer( 'M' ) },
        { "StorePanel.security", "セキュリティー:" },
        { "StorePanel.security_KEY", new Integer( 'S' ) },
        { "StorePanel.principal", "プリンシパル" },
        { "StorePanel.permissions", "アクセス許可" },
        { "StorePanel.permissions.read", "読み取り" },
        { "StorePanel.permissions.write", "書き込み" },
        { "StorePanel.permissions.delete", "削除" },
        { "StorePanel.permissions.modify", "変更" },
        { "StorePanel.permissions.modifyPermissions", "アクセス許可の変更" },
        { "StorePanel.permissions.owner", "所有者" },

        { "AddLabelDialog.title", "新規ラベルの追加" },
        { "AddLabelDialog.label", "新規ラベルを入力してください:" },

        { "TopicChooserDialog.title", "トピックの追加" },
        { "TopicChooserDialog.selectATopic", "ファイルに割り当てるトピックを選択してください:" },
        { "TopicChooserDialog.topics", "トピック" },

        { "SelectUserOrGroupDialog.title", "ユーザーまたはグループの選択" },
        { "SelectUserOrGroupDialog.select", "プロバイダの選択:" },
        { "SelectUserOrGroupDialog.find", "検索:" },
        { "SelectUserOrGroupDialog.search", "検索" },

        { "ModifyPermissionsDialog.title", "セキュリティー: アクセス権の変更" },
        { "ModifyPermissionsDialog.owner", "所有者" },
        { "ModifyPermissionsDialog.read", "読み取り" },
        { "ModifyPermissionsDialog.write", "書き込み" },
        { "ModifyPermissionsDialog.delete", "削除" },
        { "ModifyPermissionsDialog.modify", "アクセス許可の変更" },

        { "RetrieveDialog.title", "リポジトリー: {0} の取得" },
        { "RetrievePanel.lookIn", "検索対象:" },
        { "RetrievePanel.lookIn_KEY", new Integer( 'L' ) },
        { "RetrievePanel.fileType", "ファイルの種類:" },
        { "RetrievePanel.fileType_KEY", new Integer( 'T' ) },
        { "RetrievePanel.SelectVersion", "バージョン..." },
        { "RetrievePanel.SelectVersion_KEY", new Integer( 'V' ) },
        { "RetrievePanel.datasetName", "データ・セット名" },

        { "SearchDialog.title", "リポジトリー: 取得/検索" },
        { "SearchDialog.foldersTab", "フォルダ" },
        { "SearchDialog.searchTab", "検索" },
        { "SearchDialog.retrieveFilebtn", "ファイルの取得" },
        { "SearchDialog.retrieveFileVersionbtn", "ファイル・バージョンの取得" },
        { "SearchDialog.cancelbtn", "キャンセル" }, { "SearchDialog.helpbtn",
                                                    "ヘルプ" },

        { "SearchControlsPanel.searchall", "すべてのフィールドを検索" },
        { "SearchControlsPanel.searchall_KEY", new Integer( 'A' ) },
        { "SearchControlsPanel.restrictsearch", "検索の制限" },
        { "SearchControlsPanel.restrictsearch_KEY", new Integer( 'E' ) },
        { "SearchControlsPanel.containany", "いずれかの語を含む" },
        { "SearchControlsPanel.containall", "すべての語を含む" },
        { "SearchControlsPanel.searchbtn", "検索" },
        { "SearchControlsPanel.searchbtn_KEY", new Integer( 'S' ) },
        { "SearchControlsPanel.objectTypes", "オブジェクト・タイプ" },
        { "SearchControlsPanel.objectTypes_KEY", new Integer( 'T' ) },
        { "SearchControlsPanel.title", "タイトル" },
        { "SearchControlsPanel.title_KEY", new Integer( 'I' ) },
        { "SearchControlsPanel.label", "ラベル" },
        { "SearchControlsPanel.label_KEY", new Integer( 'L' ) },
        { "SearchControlsPanel.dates", "日付" },
        { "SearchControlsPanel.dates_KEY", new Integer( 'D' ) },
        { "SearchControlsPanel.author", "作成者" },
        { "SearchControlsPanel.author_KEY", new Integer( 'U' ) },
        { "SearchControlsPanel.keywords", "キーワード" },
        { "SearchControlsPanel.keywords_KEY", new Integer( 'K' ) },
        { "SearchControlsPanel.indexedContent", "インデックス付きコンテンツ" },
        { "SearchControlsPanel.indexedContent_KEY", new Integer( 'C' ) },
        { "SearchControlsPanel.description", "説明" },
        { "SearchControlsPanel.description_KEY", new Integer( 'N' ) },
        { "SearchControlsPanel.typeOptions", "タイプ・オプション" },
        { "SearchControlsPanel.dates.title", "文書の作成日または変更日" },
        { "SearchControlsPanel.dates.onOrBefore", "これ以前" },
        { "SearchControlsPanel.dates.between", "範囲内" },
        { "SearchControlsPanel.dates.onOrAfter", "これ以後" },

        { "SearchDetailsPanel.name", "名前: " },
        { "SearchDetailsPanel.version", "バージョン: " },
        { "SearchDetailsPanel.label", "ラベル: " },
        { "SearchDetailsPanel.createdBy", "作成者: " },
        { "SearchDetailsPanel.modifiedDate", "変更日: " },
        { "SearchDetailsPanel.keywords", "キーワード: " },
        { "SearchDetailsPanel.description", "説明: " },

        { "IDS_CALENDAR_SELECT_DATE", "日付の選択" },
        { "IDS_CALENDAR_JANUARY", "1 月" }, { "IDS_CALENDAR_FEBRUARY", "2 月" },
        { "IDS_CALENDAR_MARCH", "3 月" }, { "IDS_CALENDAR_APRIL", "4 月" },
        { "IDS_CALENDAR_MAY", "5 月" }, { "IDS_CALENDAR_JUNE", "6 月" },
        { "IDS_CALENDAR_JULY", "7 月" }, { "IDS_CALENDAR_AUGUST", "8 月" },
        { "IDS_CALENDAR_SEPTEMBER", "9 月" },
        { "IDS_CALENDAR_OCTOBER", "10 月" },
        { "IDS_CALENDAR_NOVEMBER", "11 月" },
        { "IDS_CALENDAR_DECEMBER", "12 月" }, { "IDS_CALENDAR_SUNDAY", "日" },
        { "IDS_CALENDAR_MONDAY", "月" }, { "IDS_CALENDAR_TUESDAY", "火" },
        { "IDS_CALENDAR_WEDNESDAY", "水" }, { "IDS_CALENDAR_THURSDAY", "木" },
        { "IDS_CALENDAR_FRIDAY", "金" }, { "IDS_CALENDAR_SATURDAY", "土" },

        { "FileVersionSelectionDialog.title", "リポジトリー: バージョンの選択" },

        { "FileVersionsPanel.TableLabel", "ファイル・バージョン" },
        { "FileVersionsPanel.ObjectSizeKB", "{0} KB" },

        { "FileVersionTableModel.Name", "名前" },
        { "FileVersionTableModel.Type", "タイプ" },
        { "FileVersionTableModel.Size", "サイズ" },
        { "FileVersionTableModel.Label", "ラベル" },
        { "FileVersionTableModel.Version", "バージョン" },
        { "FileVersionTableModel.LastModified", "最終更新日" },
        { "FileVersionTableModel.Author", "作成者" },
        { "FileVersionTableModel.Folder", "フォルダ" },
        { "FileVersionTableModel.Latest", "最新" },

        { "FileObjectVersionsTableModel.Version", "バージョン" },
        { "FileObjectVersionsTableModel.Label", "ラベル" },
        { "FileObjectVersionsTableModel.Size", "サイズ" },
        { "FileObjectVersionsTableModel.CreationDate", "作成日" },
        { "FileObjectVersionsTableModel.CreatedBy", "作成者" },

        { "ObjectInformation.ObjectSelection_count", "({0} 項目が選択されています)" },
        { "ObjectInformation.FileObjectHeader", "選択されたファイルの情報:" },
        { "ObjectInformation.FileVersionHeader", "選択されたバージョンの情報:" },
        { "ObjectInformation.ObjectName_name", "名前: {0}" },
        { "ObjectInformation.VersionsFound_count", "見つかったバージョン: {0,number,integer}" },

        { "ObjectInformation.VersionName_name", "バージョン: {0}" },
        { "ObjectInformation.VersionLabel_name", "ラベル: {0}" },
        { "ObjectInformation.CreationDate_date", "作成日: {0,date,medium}" },
        { "ObjectInformation.CreatedBy_text", "作成者: {0}" },
        { "ObjectInformation.LastModifiedDate_date", "最終変更日: {0,date,medium}" },
        { "ObjectInformation.LastModifiedBy_text", "最終変更者: {0}" },
        { "ObjectInformation.Description_text", "説明: {0}" },
        { "ObjectInformation.Keywords_text", "キーワード: {0}" },

        { "RepositoryFileType.anyType", "すべてのファイル" },
        { "RepositoryFileVersion.noLabel", "(なし)" },

        { "DescriptorRendererHelper.spssSyntax", "Statistics シンタックス" },
        { "DescriptorRendererHelper.spssData", "Statistics データ" },
        { "DescriptorRendererHelper.spssOutputViewer", "Statistics 過去の出力" },
        { "DescriptorRendererHelper.spssOutputDraft", "Statistics ドラフト" },
        { "DescriptorRendererHelper.spssCsplan", "複雑なサンプル プラン" },
        { "DescriptorRendererHelper.spssCsaplan", "複雑なサンプル分析プラン" },
        { "DescriptorRendererHelper.spssXml", "XML (Extensible Markup Language)" },
        { "DescriptorRendererHelper.spssSgt", "Statistics グラフ テンプレート" },
        { "DescriptorRendererHelper.spssSpv", "Statistics 出力" },
        { "DescriptorRendererHelper.spssSpw", "公開された Statistics 出力" },
        { "DescriptorRendererHelper.modelFileType", "モデル" },
        { "DescriptorRendererHelper.pythonScriptType", "Python スクリプト" },
        { "DescriptorRendererHelper.saxScriptType", "Statistics スクリプト" },
        { "DescriptorRendererHelper.winWrapBasicType", "Winwrap Basic" },
        { "DescriptorRendererHelper.customDialogPackageType", "カスタム ダイアログ パッケージ" },
        { "DescriptorRendererHelper.productionJobType", "Statistics 実動ジョブ" },
        { "DescriptorRendererHelper.extensionBundleType", "拡張バンドル" },
        { "DescriptorRendererHelper.zipType", "ZIP アーカイブ" },
        { "DescriptorRendererHelper.VisualizationSpecification", "Visualization レポート" },
        { "DescriptorRendererHelper.VisualizationTemplate", "視覚化テンプレート" },
        { "DescriptorRendererHelper.VisualizationStyle", "視覚化スタイル シート" },
        { "DescriptorRendererHelper.VisualizationMap", "視覚化マップ" },
        { "DescriptorRendererHelper.viewerFileType", "Statistics 過去の出力" },
        { "DescriptorRendererHelper.splanFileType", "シミュレーション計画" },
        { "DescriptorRendererHelper.spssDataZ", "Statistics 圧縮データ" },
        { "DescriptorRendererHelper.webReportFileType", "Web レポート" },
        { "DescriptorRendererHelper.spsxFileType", "Statistics 暗号化構文" },

        // for RepositoryFileType.java
        {
          "RepositoryFileType.outputTitle",
          "出力" },

        // for RepositoryCommand.java
        {
          "RepositoryCommand.RenameFolder.LABEL",
          "フォルダーの名前変更" },

        {
          "RepositoryCommand.NewFolder.newFolderName",
          "新しいフォルダ" },

        {
          "RepositoryCommand.NewFolder.LABEL",
          "新しいフォルダ" },

        {
          "RepositoryCommand.SelectVersion.SelectorTitle",
          "バージョンの選択" },

        { "ErrorMessage",
          "エラー" },

        // for Repository.java
        {
          "Repository.CannotAccessRepository",
          "リポジトリーに接続できません" },

        {
          "Repository.CannotAccessRepository_name",
          "\"{0}\" のリポジトリーに接続できません" },

        {
          "Repository.ResourceNotFound",
          "オブジェクトはリポジトリー内に見つかりませんでした" },

        {
          "Repository.ResourceNotFound_name",
          "\"{0}\" はリポジトリー内に見つかりませんでした" },

        {
          "Repsoitory.ErrorAccessingRepository",
          "リポジトリーへのアクセス中にエラーが発生しました" },

        {
          "Repository.ResourceAuthorizationException",
          "この操作を実行する権限を持っていません" },

        {
          "Repository.ResourceAuthorizationException_name",
          "\"{0}\" に対してこの操作を実行する権限を持っていません" },

        {
          "Repository.DuplicateObjectNameException",
          "指定された名前のオブジェクトは既に存在します" },

        {
          "Repository.DuplicateObjectNameException_name",
          "オブジェクト \"{0}\" は既に存在します" },

        {
          "Repository.accessError",
          "リポジトリーにアクセスできません" },

        {
          "Repository.GenericError",
          "リポジトリー操作中にエラーが発生しました" },

        {
          "Repository.StoreRequiresFileOrName",
          "既存のファイルを選択するかファイル名を入力してください" },

        {
          "Repository.IllegalObjectName",
          "オブジェクト名に次の文字を使用することはできません。\n< > / \\ : * ? \" |" },

        {
          "Repository.CannotOverwriteDifferentFileType_current_new",
          "タイプ \"{0}\" のオブジェクトを\nタイプ \"{1}\" のオブジェクトで置き換えることはできません" },

        {
          "Repository.NoWritePermission",
          "書き込み/格納の権限がありません" },

        {
          "Repository.ErrorDuringStore",
          "オブジェクトの格納中にエラーが発生しました" },

        {
          "Repository.ErrorDuringOpenFolder",
          "フォルダーのオープン中にエラーが発生しました" },

        {
          "RepositoryCommand.StoreVersion.overwriteLaterVersion_name",
          "格納しようとしている \"{0}\" のバージョンは最新のバージョンではありません。\nより新しいバージョンを上書きしますか?" },

        {
          "RepositoryCommand.StoreVersion.overwriteLaterDate_name",
          "\"{0}\" は取得後に変更されています。\n最近の変更を上書きしますか?" },

        {
          "RepositoryCommand.RenameFolder.newFolderName_name",
          "フォルダー \"{0}\" の新しい名前" },

        {
          "Repository.InvalidName_name",
          "\"{0}\" は有効な名前ではありません" },

        {
          "Repository.IllegalFolderName",
          "フォルダー名に次の文字を使用することはできません。\n< > / \\ : * ? \" |" },

        {
          "Repository.DuplicateFolderName_name",
          "フォルダー \"{0}\" は既に存在します" },

        {
          "Repository.ErrorDuringWritingToTempFile",
          "一時ディレクトリーへのファイルの書き込み中にエラーが発生しました" },

        {
          "Repository.ErrorDuringRetrieve",
          "オブジェクトの取得中にエラーが発生しました" },

        {
          "Repository.NoRetrieveObjectName",
          "取得するオブジェクトを指定してください" },

        {
          "Repository.NoVersionObjectName",
          "バージョンを表示するオブジェクトを指定してください" },

        {
          "Repository.NotSupportedType",
          "現在取得できるのは構文/出力ファイルのみです" },

        {
          "Repository.CannotFindObjectName_name",
          "オブジェクト \"{0}\" が見つかりません" },

        {
          "Repository.NoRetrieveVersionSelected",
          "取得するバージョンを選択してください" },

        {
          "Repository.CannotRetrieveFileType_objectname",
          "\"{0}\" はファイル・タイプが不明であるため、取得できません" },

        {
          "Repository.OutofMemory",
          "オブジェクトを格納または取得するためのメモリーが不足しています。" },

        {
          "Repository.MimetypeParseError",
          "MIME タイプの構文解析中にエラーが発生しました" },

        {
          "Repository.StoreFileIsLocked",
          "ファイルはロックされています" },

        {
          "Repository.StoreFileIsLockedMsg",
          "ファイル \"{0}\" は別のユーザーによってロックされています。 「保管」ダイアログに戻って別の名前でファイルを保存するには「OK」をクリックしてください。" },

        {
          "Repository.NoRetrieveFolderName",
          "取得するフォルダーを指定してください" },

        {
          "Repository.StoreFileLabelExists",
          "現存しないバージョン・ラベルを入力してください。" },

        // for ResultsTableModel.java
        {
          "ResultsTableModel.NameColumn",
          "名前" },

        {
          "ResultsTableModel.FolderColumn",
          "フォルダ" },

        {
          "ResultsTableModel.MimeTypeColumn",
          "タイプ" },

        {
          "ResultsTableModel.AuthorColumn",
          "作成者" },

        {
          "ResultsTableModel.ModifiedColumn",
          "変更日" },

        {
          "ResultsTableModel.VersionColumn",
          "バージョン" },

        {
          "ResultsTableModel.LabelColumn",
          "ラベル" },

        {
          "ResultsTableModel.CreatedColumn",
          "作成日" },

        // for FileTypeCollapsableModel
        {
          "FileTypeCollapsableModel.FileType",
          "ファイル・タイプ(F)" },

        {
          "FileTypeCollapsableModel.FileType_key",
          "F" },

        { "FileTypeCollapsableModel.Restrict", "制限: {0}" },

        {
          "FileTypeCollapsableModel.NoneSelected",
          "この検索を実行するには、ファイル・タイプを少なくとも 1 つ選択する必要があります。" },

        // for MetaDataCollapsableModel
        {
          "MetaDataCollapsableModel.ToSearch", 
          "検索するメタデータ(M)"},

        {
          "MetaDataCollapsableModel.ToSearch_key",
          "M"},        
          
        {
          "MetaDataCollapsableModel.AllMetaData",
          "すべてのメタデータ"},
          
        {
          "MetaDataCollapsableModel.FileName",
          "ファイル名"},
          
        {
          "MetaDataCollapsableModel.FileName_KEY",
          new Integer('N')},
          
        {
          "MetaDataCollapsableModel.Author",
          "作成者"},
          
        {
          "MetaDataCollapsableModel.Author_KEY",
          new Integer('A')},
          
        {
          "MetaDataCollapsableModel.Keywords",
          "キーワード"},
          
        {
          "MetaDataCollapsableModel.Keywords_KEY",
          new Integer('K')},
          
        {
          "MetaDataCollapsableModel.Description",
          "説明"},
          
        {
          "MetaDataCollapsableModel.Description_KEY",
          new Integer('P')},

        // for VersionCollapsableModel
        {
          "VersionCollapsableModel.Version",
          "バージョン"},
          
        {
          "VersionCollapsableModel.Version_key",
          "バージョン"},
        
        {
          "MetaDataCollapsableModel.Latest",
          "最新"},
        
        {
          "MetaDataCollapsableModel.Latest_KEY",
          new Integer('L')},
        
        {
          "MetaDataCollapsableModel.All",
          "すべて"},
          
        {
          "MetaDataCollapsableModel.All_KEY",
          new Integer('A')},        
        
        // for ResultsPanel.java
        {
          "ResultsPanel.DisplayMostRecent",
          "最新のバージョンを表示"},
          
        {
          "ResultsPanel.DisplayMostRecent_KEY",
          new Integer('L')},
          
        // for SearchPanel.java
        {
          "SearchPanel.NoRepositoryName",
          "なし"},
                  
        // for SearchTermsPanel
        {
          "SearchTermsPanel.SearchTerms",
          "検索語"},
          
        {
          "SearchTermsPanel.SearchTerms_KEY",
          new Integer('T')},
        
        {
          "SearchTermsPanel.SearchButton",
          "検索"},
          
        {
          "SearchTermsPanel.SearchButton_KEY",
          new Integer('S')},
          
        {
          "SearchTermsPanel.ResetButton",
          "リセット"},
          
        {
          "SearchTermsPanel.ResetButton_KEY",
          new Integer('R')},
        
        // for Calender.java
        {
          "Calender.selectDate",
          "日付の選択"},
          
        {
          "Calender.january",
          "1 月"},
        
        {
          "Calender.february",
          "2 月"},
          
        {
          "Calender.march",
          "3 月"},
          
        {
          "Calender.april",
          "4 月"},
          
        {
          "Calender.may",
          "5 月"},
          
        {
          "Calender.june",
          "6 月"},
          
        {
          "Calender.july",
          "7 月"},
          
        {
          "Calender.august",
          "8 月"},
          
        {
          "Calender.september",
          "9 月"},
          
        {
          "Calender.october",
          "10 月"},
          
        {
          "Calender.november",
          "11 月"},
          
        {
          "Calender.december",
          "12 月"},
          
        {
          "Calender.sunday",
          "日"},
          
        {
          "Calender.monday",
          "月"},
          
        {
          "Calender.tusday",
          "火"},
          
        {
          "Calender.wednesday",
          "水"},
          
        {
          "Calender.thursday",
          "木"},
          
        {
          "Calender.friday",
          "金"},
          
        {
          "Calender.saturday",
          "土"},  

        {
          "PESFoldeDialog.Title",
          "リポジトリー: フォルダーの選択" },
        
        {
          "PESFoldeDialog.Version.Tilte",
          "バージョン" },
        
        {
          "PESFoldeDialog.Retieve",
          "バージョンの取得:" },
        
        {
          "PESFoldeDialog.StatusBar.Start",
          "サーバーからの全フォルダーの読み取りを開始します" },
        
        {
          "PESFoldeDialog.StatusBar.End",
          "サーバーからの全フォルダーの読み取りが完了しました" },
        
        //for PESFolderDialog.java            
        {
            "PESFoldeDialogLabelTilte",
            "ラベル"},
            
          {
            "PESFoldeDialogRetieveLabel",
            "ラベルの取得:" },
            
            {            
            "PESFoldeDialog.SelectFolderbtn",
            "フォルダーの選択" },
		  
	    // for SelectDialog.java
		{
		  "SelectDialog.LocalPath",
		  "ローカル・マシン" },

		{
		  "SelectDialog.RemotePath",
		  "Repository" },

        {
          "SelectDialog.Title",
          "テンプレートおよびスタイル・シート" },

        {
          "SelectDialog.LocalLabel",
          "テンプレートおよびスタイル・シートの場所の設定" },

        {
          "SelectDialog.RemoteLabel",
          "フォルダーを指定してください" },

        {
          "SelectDialog.Import",
          "インポート" },

		{
		  "SelectDialog.Folder",
		  "フォルダ" },

		  {
		  "startGet",
		  "取得開始: {0}" },

		{
		  "endGet",
		  "取得終了: {0}" },

        {
          "infoMessage",
          "情報メッセージ" },

        {
          "notShowMessage",
          "今後このメッセージを表示しない。" },

        {
          "showInfoForAddingElements",
          "追加される要素は既存要素のコピーであり、デフォルトでは元の要素と同じプロパティーを保持します。" },

        {
          "showInfoForExtractingTemplate",
          "抽出されたテンプレート: {0}。\n\n今後、新しいビジュアライゼーションを作成するとき、またはサポートされる製品から Graphboard Template Chooser を使用するときにこのテンプレートを使用できます。" },

        {
          "showInfoForExtractingStylesheet",
          "抽出されたスタイル・シート: {0}。\n\n今後、スタイルを切り替えるときにこのスタイル・シートを使用できます。" },

        {
          "showInfoForGplPaneTurnsToEmpty",
          "グラフィカル・インターフェースで変更を加えると、ViZml/GPL パレットの GPL が消去されます。 最後の変更を取り消して GPL を復元するには、メニューから「編集」 > 「元に戻す」を選択してください。" },

        {
          "promptRequired",
          "<html><span style=\"color: red;\">*</span> 印が付いたパラメーターは必須です。</html>" },

        {
          "promptDialogTitle",
          "プロンプト" },

        {
          "promptNone",
          "(なし)" },

        {
          "reportNoDataSetMessage",
          "レポートの設計でデータ・セットが定義されていません。 レポートの設計での\nデータ・セットの定義について詳しくは、デザイナー・ツールの資料を参照してください。" },

        {
          "reportNoDataSetTitle",
          "データ・セットがありません" },

    };

}
