/*
 * Supplies the Japanese text and keyboard shortcuts for the Excel import dialog, using the same
 * keys as the Italian bundle. Each labelled control has an IDS_ string that ends in its shortcut
 * letter in parentheses, and a matching IDK_ entry holding the KeyEvent code for that letter. For
 * example, ワークシート(K): pairs with VK_K, and 範囲(N): pairs with VK_N, so the letter shown always
 * agrees with the bound key. ERR_ strings containing [%s] expect a cell range to be substituted
 * in.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Resource bundle Japanese version.
 *
 */
public class DacResBundle_ja extends ListResourceBundle
{
	/*
	 *   Object[][] contents required by the ListResourceBundle class.
	 *
	 */
    static Object[][] contents = {
  		 {"IDS_OPEN_XLS_TITLE", "Excel データ ソースを開く"},
          {"IDS_READ_VAR_NAMES", "データの最初の行から変数名を読み込む"},
          {"IDS_WORKSHEET_COLON",   "ワークシート:" },
          {"IDS_RANGE_COLON",   "範囲:" },
          {"IDS_MAX_STRING_WIDTH", "文字型列の最大幅:" },
          {"IDS_OK", "OK" },
          {"IDS_CANCEL", "キャンセル" },
          {"IDS_HELP", "ヘルプ"},

          {"IDS_READ_EXCEL_PLEASE_WAIT", "次のファイルからプレビュー データを生成中です: "},
          {"IDS_READ_EXCEL_DATA_DIALOG_TITLE", "Excel ファイルの読み込み"},

          {"IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "ファイル:"},
          {"IDS_READ_EXCEL_DATA_WORKSHEET_CB", "ワークシート(K):"},
          {"IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", Integer.valueOf(KeyEvent.VK_K)},

          {"IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "範囲(N):"},
          {"IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", Integer.valueOf(KeyEvent.VK_N)},

          {"IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "データの最初の行から変数名を読み込む(V)"},
          {"IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_V)},

          {"IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "非表示の行と列を無視(I)"},
          {"IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_I)},

          {"IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "文字列値から先行スペースを削除(M)"},
          {"IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_M)},

          {"IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "文字列値から後続スペースを削除(G)"},
          {"IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_G)},

          {"IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "データ型を判定する値のパーセンテージ(E):"},
          {"IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", Integer.valueOf(KeyEvent.VK_E)},

          {"IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "プレビュー(W)"},
          {"IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_W)},

          {"IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "最終データ型はすべてのデータに基づくため、最初の 200 行のデータに基づくプレビューとは異なることがあります。 プレビューには最初の 500 列のみが表示されます。"},

          {"ERR_MAX_WIDTH_ERROR_MSG", "最大幅は32767 以下の正の整数である必要があります。"},
          {"ERR_INVALID_CELL_RANGE_MSG", "無効なセル範囲 [%s] を指定しました"},
          {"ERR_BAD_CELL_RANGE_MSG", "範囲 [%s] がシートのセル範囲に含まれていません。"},
          {"ERR_BAD_FILE_ERROR_MSG", "Excel ファイルへのアクセス時にエラーが発生しました。 ファイルが空であるか、破損しているか、正しい形式ではないため、ファイルを開けません。"},
          {"ERR_FILE_ACCESS_ERROR_MSG", "Excel ファイルへのアクセス時にエラーが発生しました。 別のアプリケーションでファイルが開いている場合は、ファイルを閉じてから再試行してください。"},
          {"ERR_JVM_CREATE_ERROR_MSG", "Java Virtual Machine の起動に失敗しました;ファイルを開けません:"},
          {"ERR_USES_STRICT_OOXML", "Excel ファイルが Microsoft Strict OOXML スキーマを使用して作成されましたが、これはサポートされていません。ファイルを開けません。"},
          
  		 {"IDS_FILE_OPT_TITLE", "ファイルを開く: オプション"},
          {"IDS_OPT_READ_VAR_NAMES", "変数名を読み込む"},
    };
    
    /** Name of folder in jar that stores the images */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/DAC/resources/images/";
    
    /**
     * Returns name of folder in the jar that contains the localized images.
     * @return Name of folder that contains the images 
     */
    public static String getImageFolder() {
    	// This is a resource path with slash separators and a trailing slash, so an image file
    	// name can be appended directly. It matches the Italian bundle's value.
    	return IMAGES_DIR;
    }
   

    /**
     * Returns the default resource bundle name this resource bundle. Example:
     * if <code>DacResBundle_<i>&lt;lang&gt;</i>_<i>&lt;country&gt;</i>.java</code>
     * is the file then the default resource bundle name is
     * <code>"com.qualara.java_client.ui.DAC.resources.DacResBundle"</code>
     */
    public static String getDefaultResourceBundleName() {
        // This is the base name with no _ja suffix. Given it and a Japanese Locale,
        // ResourceBundle.getBundle resolves to this class.
        String fileName = "com.qualara.java_client.ui.DAC.resources.DacResBundle";
        return fileName;
    }
    
    
    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // This is the same static array on every call. IDK_ values are Integers, so read them with
        // getObject and unbox them to an int key code; getString on those keys throws
        // ClassCastException.
        return contents;
    }
}
