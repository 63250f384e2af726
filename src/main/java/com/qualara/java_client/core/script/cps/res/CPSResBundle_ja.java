/*
 * Supplies the Japanese messages for the script error keys as a ListResourceBundle.
 * ResourceBundle.getBundle loads this class when it is given the base name from
 * getDefaultResourceBundleName and a Japanese locale. Its keys must match those of the other
 * language bundles in the same family, since each bundle maps the same keys to its own
 * translation.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

public class CPSResBundle_ja extends ListResourceBundle
{
	/**
	 * Each row holds a key and then its message. ListResourceBundle builds its key lookup from
	 * this array through getContents. A key missing here is searched for in the parent bundles of
	 * the family, and getString throws MissingResourceException if no bundle holds it.
	 */
	static Object[][] contents = { 
    	{ "ERR_NoError" , "エラーはありません。" },
    	{ "ERR_CPS_UIAgentUnpluged" , "UI は使用できません。" },
    	{ "ERR_CPS_IndexOutOfBounds" , "インデックスが制限を超えています。" },
    	{ "ERR_CPS_OperationNotSupported" , "この操作は現在のオブジェクトではサポートされていません。" },
    	{ "ERR_CPS_InvalidArgument" , "有効な引数値ではありません。" },
    	{ "ERR_CPS_InvalidPassword" , "パスワードは 1 文字以上でなければなりません。" },
    	{ "ERR_CPS_NoPassword" , "ファイルにはパスワードは必要です。" },
    	{ "ERR_CPS_WrongPassword" , "パスワードが無効です。" },
    	{ "ERR_CPS_NotAFile" , "ファイルではありません。" },
    	{ "ERR_CPS_FileNotFound" , "ファイルが見つかりません。" },
    	{ "ERR_CPS_FileNotReadable" , "ファイルが読み込めません。 許可がない可能性があります。" },
    	{ "ERR_CPS_InvalidDirectoryPath" , "パス指定が無効です。" },
    	{ "ERR_CPS_InvalidDatasetName" , "指定したデータセット名が無効な文字を含んでいるか、空白です。" },
    	{ "ERR_CPS_NotAConfiguredServer" , "指定したサーバーは構成リストからではありません。" },
    	{ "ERR_CPS_Invalid_Menupath" , "メニュー パスが存在しません。" },
    	{ "ERR_CPS_UnableToInvokeDialog" , "指定したダイアログを呼び出せません。" },
    	{ "ERR_CPS_UnavailableHeaderItem" , "指定したヘッダーがツリー内にありません。" },
    	{ "ERR_CPS_ConnectionFailed" , "クライアント サーバー接続に失敗しました。" },
    	{ "ERR_CPS_UnableToSetXML" , "XML. を設定できません" },
		{ "ERR_CPS_InvalidExportFormatException" , "無効なエクスポート フォーマットが指定されました。" },
		{ "ERR_CPS_OptionSetFailed" , "オプション保存失敗によりオプションが保存できませんでした。" },
		{ "ERR_CPS_OptionGetFailed" , "オプション保存失敗によりオプションが取り出せませんでした。" },
		{ "ERR_CPS_PivotTableError" , "ピボット テーブル内でエラーが発生しました。" },
		{ "ERR_CPS_SpssClientError" , "SPSS Statistics クライアント内でエラーが発生しました。" },
		{ "ERR_CPS_ViewerError" , "SPSS Statistics ビューアでエラーが発生しました。" },
		{ "ERR_CPS_DocumentOpeningFailed" , "ドキュメントを開けませんでした。"},
		{ "ERR_CPS_InvalidLevelValue" , "項目の水準の入力値が無効です。"},
		{ "ERR_CPS_UnableCallRunSyntax" , "SCRIPT コマンドによりスクリプトが呼び出されたときには、RunSyntax api は使用できません。"},
		{ "ERR_CPS_PowerPointNotInstalled" , "PowerPoint (PPT) 形式にエクスポートするには、PowerPoint をインストールする必要があります。"},
		{ "ERR_CPS_Python3RequiresUnicodeMode" , "Python 3 は UNICODE モードを必要とします。"}
	};



	/**
	 * Returns the Default resourceBundle name
	 * @return	default reource bundle name
	 */
	public static String getDefaultResourceBundleName ()
	{
		// The base name has no locale suffix; getBundle adds _ja, _ko or _pl from the locale to
		// reach a class such as this one.
		return "com.qualara.java_client.core.script.cps.res.CPSResBundle";
	}



	/**
	 * Returns content, required by ListResourceBundle.
	 */
	@Override
	public Object[][] getContents()
	{
		// The same array object is returned on every call, so every instance of this class shares
		// it.
		return contents;
	}
}
