/*
 * Holds the Japanese message texts for COM script automation errors and option checks, as a
 * ListResourceBundle that maps each string key to its localized text. Client code passes the base
 * name from getDefaultResourceBundleName to ResourceBundle.getBundle, and for a Japanese locale
 * the loader appends the "_ja" suffix and picks this class. On the first lookup,
 * ListResourceBundle calls getContents and builds its key table from the shared static array. A
 * key that this array lacks makes getString fall back to the parent bundle and, failing that,
 * throw MissingResourceException.
 */
package com.qualara.java_client.core.script.COM.res;

import java.util.ListResourceBundle;

/**
 * This class depicts the resource strings for COM Script automation.
 * An array of Object's is used to hold key-value's for resources.
 */

public class COMResBundle_ja extends ListResourceBundle {

	/**
	 * Returns the base name without any locale suffix, so one name serves every language variant
	 * and ResourceBundle.getBundle chooses among them by locale.
	 */
	public static String getDefaultResourceBundleName() {
		// This must match the package and the base class name exactly, because getBundle loads
		// bundle classes by this name plus a locale suffix. For example, the Japanese locale gives
		// the candidate name ending in "COMResBundle_ja".
		return "com.qualara.java_client.core.script.COM.res.COMResBundle";
	}

	// resources ids for strings used in COM automation client code.


	static Object[][] contents = {

		{"IDS_OAE_BAD_MEASUREMENTSYSTEM","測定システム値が無効です。"},
		{"IDS_OAE_BAD_OUTPUT_BEEP","出力ビープ音の値が無効です。"},
		{"IDS_OAE_BAD_OUTPUT_SOUND_FILENAME","指定された出力音ファイルがありません。"},
		{"IDS_OAE_BAD_OUTLINE_FONT","指定されたアウトライン フォントが見つかりません。"},
		{"IDS_OAE_BAD_CHART_ASPECT_RATIO","図表アスペクト比が無効です"},
		{"IDS_OAE_BAD_CHART_EXPORT_FORMAT","図表のエクスポート形式が無効です"},
		{"IDS_OAE_BAD_COPY_SPECIAL_FORMAT","コピーの特殊形式が無効"},
		{"IDS_OAE_BAD_DEF_ITEM_JUSTIFICATION","デフォルトのオブジェクト位置合わせの値が無効です"},
		{"IDS_OAE_BAD_ITEM_JUSTIFICATION","オブジェクト位置合わせの値が無効です"},
		{"IDS_OAE_VALUE_TRUE_FALSE","入力値は、True または False でなければなりません"},


		
		{"IDS_AUTO_UNKNOWN_ERROR","不明な内部エラー"},
		{"IDS_AUTO_INVALID_MENUPATH","メニュー パスがありません。"},

		{"ERR_COM_UIAgentUnpluged","UI は使用できません"},
		{"ERR_COM_OptionGetFailed","オプション保存失敗によりオプションが取り出せませんでした。"},
		{"ERR_COM_OptionSetFailed","オプション保存失敗によりオプションが保存できませんでした。"},
		{"ERR_COM_ToolBarStateSetFailed","ツールバーの保存失敗によりツールバーの表示/非表示オプションが保存できませんでした。"},
		{"ERR_COM_IndexOutOfBound","インデックスが制限を越えています。"},
		{"ERR_COM_NullDataDocuemnt","与えられたインデックスでのヌル データ ドキュメント。"},
		{"ERR_COM_NullVariable","与えられたインデックスでのヌル変数。"},
		{"ERR_COM_InvalidDirectoryPath","指定したディレクトリ パスが無効です。"},
		{"ERR_COM_InvalidHeightValue","ウィンドウ高さの入力値が無効です。"},
		{"ERR_COM_InvalidWidthValue","ウィンドウ幅の入力値が無効です。"},
		{"ERR_COM_InvalidTopValue","ウィンドウ上部の入力値が無効です。"},
		{"ERR_COM_InvalidLeftValue","ウィンドウ左側の入力値が無効です。"},
		{"ERR_COM_DocumentOpeningFailed","ドキュメントを開けませんでした。"},
		{"ERR_COM_UnableToInvokeDialog","指定したダイアログを呼び出せません。"},
		{"ERR_COM_InvalidVariableName","変数名が無効です。"},
		{"ERR_COM_InvalidRowNumber","行番号が無効です。"},
		{"ERR_COM_RTFConversionError","RTF 変換エラー。"},
		{"ERR_COM_UnableToActivateTableItem","テーブルオブジェクトを有効にできません。"},
		{"ERR_COM_InvalidObject","無効なオブジェクト表示値!"},
		{"ERR_COM_InvalidOrientation","無効な紙方向値。"},
		{"ERR_COM_InvalidWindowState","無効なウィンドウ ステート入力値。"},
		{"ERR_COM_InvalidSplitterPositionValue","無効なスプリッタ位置値。"},
		{"ERR_COM_ParseException","無効なオプション値。"},
		{"ERR_COM_InvalidChartSize","無効なグラフ サイズ値。"},
		{"ERR_COM_InvalidSpaceBetweenItemsValue","無効な項目値間のスペース。"},
		{"ERR_COM_InvalidStartingPageValue","無効な開始ページ数値。"},
		{"ERR_COM_FailedToSave","ドキュメントの保存に失敗しました。"},
		{"ERR_COM_MethodNotSupported","サポートされなかった方法。"},
		{"ERR_COM_InvalidExportTextColumnWidth","無効なテキスト列幅値をエクスポート。"},
		{"ERR_COM_InvalidExportTextRowSeparator","無効なテキスト行区切り値をエクスポート。"},
		{"ERR_COM_InvalidExportTextColumnSeparator","無効なテキスト列区切り値をエクスポート。"},
		{"ERR_COM_InvalidExportTextDelimiter","無効なテキスト区切り文字値をエクスポート。"},
		{"ERR_COM_NotActivateObject","オブジェクトをアクティブにできないか、OLE オブジェクトではありません。"},
		{"ERR_COM_NotGetObjectsDispatch","オブジェクトのデョスパッチを得ることができません!"},
		{"ERR_COM_InvalidExportTextCellFormatting","無効なテキスト セル フォーマット値をエクスポート。"},
		{"ERR_COM_InvalidPaperSize","無効な紙サイズ値。"},
		{"ERR_COM_InvalidValueForValueAt","プロパティ ValueAt に割り当てられたバリアント型は BSTR でなければなりません。"},
		{"ERR_COM_GenericError","実行中の方法でエラーが発生しました。"},
		{"ERR_COM_InvalidTreeExportType","無効なツリー エクスポート型"},
		{"ERR_COM_PivotTableError","ピボット テーブル ライブラリ内でエラーが発生しました。"},
		{"ERR_COM_RtfError","rtf ライブラリ内でエラーが発生しました。"},
		{"ERR_COM_SpsswinError","spsswin ライブラリ内でエラーが発生しました。"},
		{"ERR_COM_TreeviewError","treeview ライブラリ内でエラーが発生しました。"},
		{"ERR_COM_VischartError","vischart ライブラリ内でエラーが発生しました。"},
		{"ERR_COM_InvalidReturnValue","無効な戻り値。"},
		{"ERR_COM_SpssScriptContextError","SpssScriptContext でエラーが発生しました。"},
		{"ERR_COM_NotDeactivateObject","オブジェクトを非アクティブにできないか、OLE オブジェクトではありません。"},
		{"ERR_COM_UnableToActivateTextItem","テキスト オブジェクトをアクティブにできません。"},
		{"ERR_COM_UnableToActivateChartItem","図表オブジェクトをアクティブにできません。"},
		{"ERR_COM_Invalid_Margin_Value","余白の値が無効です。\n印刷可能範囲が小さすぎます。"},
		{"ERR_COM_Invalid_Width_Value","項目の幅の入力値が無効です。"},
		{"ERR_COM_Invalid_Height_Value","項目の高さの入力値が無効です。"},
		{"ERR_COM_Invalid_Level_Value","項目の水準の入力値が無効です。"},
		{"ERR_COM_InvalidLowerMargin","用紙の印刷オプションの下の余白の値が無効です。"},
		{"ERR_COM_InvalidPaperSource","用紙ソース値が無効です。"},
		
		{"ERR_COM_BadParameter","関数に不正なパラメータが渡されました。"},
		{"ERR_COM_PowerPointNotInstalled","PowerPoint (PPT) 形式にエクスポートするには、PowerPoint をインストールする必要があります。"},
		{"ERR_COM_NoPassword","ファイルにはパスワードは必要です。"},
		{"ERR_COM_WrongPassword","パスワードが無効です。"},
		{"ERR_COM_InvalidPassword","パスワードは 1 文字以上でなければなりません。"},

	};

	/**
	 * ListResourceBundle calls this lazily, the first time a key is looked up, and copies the
	 * pairs into its own map. Each inner array must hold exactly a key and then its value, and
	 * neither entry may be null, or the load throws NullPointerException.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself, so every instance of this bundle reads the same pairs.
		return contents;
	}
}
