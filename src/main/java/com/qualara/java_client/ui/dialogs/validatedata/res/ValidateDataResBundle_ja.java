/*
 * Supplies the Japanese-locale text for the data-validation and unusual-case dialogs as a
 * ListResourceBundle, so the JDK's ResourceBundle machinery can serve it whenever a Japanese
 * locale is requested under the base name that getDefaultResourceBundleName returns. All content
 * sits in one static two-column table that getContents hands to the superclass; the superclass
 * reads it on the first key lookup and answers every later lookup from its own map. Values come in
 * three kinds: display strings, Integer virtual-key codes from KeyEvent used as mnemonics, and
 * String arrays used as combo-box choices. getImageFolder exposes a separate classpath directory
 * string for the dialogs' images.
 */
package com.qualara.java_client.ui.dialogs.validatedata.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class only because its name is the base name plus the "_ja"
 * suffix in the same package. Renaming the class, or the base, breaks that match and the Japanese
 * lookup falls through to another candidate. When getBundle loads this class, it normally chains
 * the base-name bundle as its parent. A key absent from this table is then looked up there, and
 * MissingResourceException is thrown only if no bundle in the chain has it. Lookups return Object,
 * so the caller must know which of the three value kinds a key holds.
 */
public class ValidateDataResBundle_ja extends ListResourceBundle {

    /**
     * Each row is {key, value}, and both must be non-null, or building the lookup map throws
     * NullPointerException. The prefixes are used consistently: IDS_ rows are labels, ERR_ rows
     * are messages, and IDK_..._KEY rows hold an Integer key code that pairs with the IDS_ row of
     * the same stem. For example, IDS_VLD_VD_VARIABLES_COLON is "変数(V):" and
     * IDK_VLD_VD_VARIABLES_COLON_KEY is VK_V, so the letter in parentheses and the key code must
     * be changed together. getString on an IDK_ row or a String-array row throws
     * ClassCastException; use getObject or getStringArray. IDS_SINGLE_VARIABLE_RULE_DATE_TYPE
     * appears twice, so lookup yields only one of its two identical values.
     */
    private static final Object [][] contents = {
    		
    		{"IDS_FORMAT_DATE_STRING1", "dd-mmm-yyyy"},
    		{"IDS_FORMAT_DATE_STRING2", "dd-mmm-yy"},
    		{"IDS_FORMAT_DATE_STRING3", "mm/dd/yyyy"},
    		{"IDS_FORMAT_DATE_STRING4", "mm/dd/yy"},
    		{"IDS_FORMAT_DATE_STRING5", "dd.mm.yyyy"},
    		{"IDS_FORMAT_DATE_STRING6", "dd.mm.yy"},
    		{"IDS_FORMAT_DATE_STRING7", "yyyy/mm/dd"},
    		{"IDS_FORMAT_DATE_STRING8", "yy/mm/dd"},
    		{"IDS_FORMAT_DATE_STRING9", "yyddd"},
    		{"IDS_FORMAT_DATE_STRING10", "yyyyddd"},
    		{"IDS_FORMAT_DATE_STRING11", "q Q yyyy"},
    		{"IDS_FORMAT_DATE_STRING12", "q Q yy"},
    		{"IDS_FORMAT_DATE_STRING13", "mmm yyyy"},
    		{"IDS_FORMAT_DATE_STRING14", "mmm yy"},
    		{"IDS_FORMAT_DATE_STRING15", "ww WK yyyy"},
    		{"IDS_FORMAT_DATE_STRING16", "ww WK yy"},
    		{"IDS_FORMAT_DATE_STRING17", "dd-mmm-yyyy hh:mm"},
    		{"IDS_FORMAT_DATE_STRING18", "dd-mmm-yyyy hh:mm:ss"},
    		{"IDS_FORMAT_DATE_STRING19", "dd-mmm-yyyy hh:mm:ss.ss"},
    		{"IDS_FORMAT_DATE_STRING20", "yyyy-mm-dd hh:mm"},
    		{"IDS_FORMAT_DATE_STRING21", "yyyy-mm-dd hh:mm:ss"},
    		{"IDS_FORMAT_DATE_STRING22", "yyyy-mm-dd hh:mm:ss.ss"},
    		{"IDS_FORMAT_DATE_STRING23", "mm:ss"},
    		{"IDS_FORMAT_DATE_STRING24", "mm:ss.ss"},
    		{"IDS_FORMAT_DATE_STRING25", "hh:mm"},
    		{"IDS_FORMAT_DATE_STRING26", "hh:mm:ss"},
    		{"IDS_FORMAT_DATE_STRING27", "hh:mm:ss.ss"},
    		{"IDS_FORMAT_DATE_STRING28", "ddd hh:mm"},
    		{"IDS_FORMAT_DATE_STRING29", "ddd hh:mm:ss"},
    		{"IDS_FORMAT_DATE_STRING30", "ddd hh:mm:ss.ss"},
    		{"IDS_FORMAT_DATE_STRING31", "Monday, Tuesday,..."},
    		{"IDS_FORMAT_DATE_STRING32", "Mon, Tue, Wed,..."},
    		{"IDS_FORMAT_DATE_STRING33", "January, February,..."},
    		{"IDS_FORMAT_DATE_STRING34", "Jan, Feb, Mar,..."},
    		     
            {"IDS_VLD_CAPTION",                    "データの検証"},
            {"IDS_VLD_VARIABLES_CAPTION",          "変数"},
            {"IDS_VLD_VD_VARIABLES_COLON"   ,      "変数(V):"},
            {"IDK_VLD_VD_VARIABLES_COLON_KEY",     new Integer(KeyEvent.VK_V)},
            {"IDS_VLD_VD_ANALYSIS_VARIABLES_COLON","分析変数(A):"},
            {"IDK_VLD_VD_ANALYSIS_VARIABLES_COLON_KEY",     new Integer(KeyEvent.VK_A)},
            {"IDS_VLD_VD_CASE_ID_VAR_COLON",        "ケース識別変数(C):"},
            {"IDK_VLD_VD_CASE_ID_VAR_COLON_KEY",          new Integer(KeyEvent.VK_C)},
            {"ERR_VLD_VD_MIN_SPEC_ALERT", "1 つ以上の分析変数、ケース ID 変数、またはデータに適用する規則を選択してください。"},

            {"IDS_VLD_BC_CAPTION",                    "基本チェック"},
            {"IDS_VLD_BC_ANALYSIS_VARS_CAPTION",          "分析変数"},
            {"IDS_VLD_BC_FLAG_VAR_CHECK",              "以下の項目に該当する変数をチェックする(F)"},
            {"IDK_VLD_BC_FLAG_VAR_CHECK_KEY",    new Integer(KeyEvent.VK_F)},
            {"IDS_VLD_BC_MAX_MIS_VAL_COLON",     "欠損値の最大パーセント(M):"},
            {"IDK_VLD_BC_MAX_MIS_VAL_COLON_KEY",          new Integer(KeyEvent.VK_M)},
            {"IDS_VLD_BC_ALL_VARS",                    "(すべての変数に適用)"},
            {"IDS_VLD_BC_MAX_CASES_SINGLE_CAT_COLON",     "1 つのカテゴリのケースの最大パーセント(C):"},
            {"IDK_VLD_BC_MAX_CASES_SINGLE_CAT_COLON_KEY",   new Integer(KeyEvent.VK_C)},
            {"IDS_VLD_BC_CAT_VARS_ONLY",                "(カテゴリ型変数のみに適用)"},
            {"IDS_VLD_BC_MAX_CAT_COUNTONE_COLON",        "度数が 1 のカテゴリのケースの最大パーセント(T):"},
            {"IDK_VLD_BC_MAX_CAT_COUNTONE_COLON_KEY",          new Integer(KeyEvent.VK_T)},
             {"IDS_VLD_BC_CAT_VARS_ONLY2",                "(カテゴリ型変数のみに適用)"},
            {"IDS_VLD_BC_MIN_COEF_VAR_COLON",        "最小変動係数(V):"},
            {"IDK_VLD_BC_MIN_COEF_VAR_COLON_KEY",         new Integer(KeyEvent.VK_V)},
            {"IDS_VLD_BC_SACALE_VARS_ONLY"  ,              "(スケール変数のみに適用)"},
            {"IDS_VLD_BC_MIN_STD_DEV_COLON"   ,    "最小標準偏差(S):"},
            {"IDK_VLD_BC_MIN_STD_DEV_COLON_KEY",       new Integer(KeyEvent.VK_S)},
            {"IDS_VLD_BC_SACALE_VARS_ONLY2",         "(スケール変数のみに適用)"},
            {"IDS_VLD_BC_CASE_ID_CAPTION",                    "ケース識別子"},
            {"IDS_VLD_BC_FLAG_INCOMLETE_CHECK",                    "不完全な ID をチェックする(I)"},
            {"IDK_VLD_BC_FLAG_INCOMLETE_CHECK_KEY",          new Integer(KeyEvent.VK_I)},
             {"IDS_VLD_BC_FLAG_EMPTY_CHECK",                    "空のケースをチェックする(E)"},
            {"IDK_VLD_BC_FLAG_EMPTY_CHECK_KEY",          new Integer(KeyEvent.VK_E)},
             {"IDS_VLD_BC_FLAG_DUPLICATE_CHECK",                    "重複した ID をチェックする(D)"},
            {"IDK_VLD_BC_FLAG_DUPLICATE_CHECK_KEY",          new Integer(KeyEvent.VK_D)},
            {"IDS_VLD_BC_DEFINE_CASES_COLON"   ,    "ケースを定義する基準(B):"},
            {"IDK_VLD_BC_DEFINE_CASES_COLON_KEY",       new Integer(KeyEvent.VK_B)},
	{"ERR_VLD_BC_EMPTY_CASE",  "関連するすべての変数が欠損しているか空白であるとき、ケースは空であると見なされます。"},
	{"ERR_VLD_BC_ENTER_VALUE",            "値を入力してください。"},
	{"ERR_VLD_BC_ENTER_WITHIN_100_VALUE", "100 以下の正の値を入力してください。"},

            {"IDS_VLD_SVR_DEFINE_CASES_COMBO_VALUES",     new String[]{"データセット内にある ID 変数を除くすべての変数",
            "すべての分析変数"}},
            {"IDS_VLD_SVR_CAPTION",              "単一変数規則"},
            {"IDS_VLD_SVR_APPLY_RULES",   "変数に規則を適用するには、変数を選択し、1 つ以上の規則をチェックにしてください。"},
            {"IDS_VLD_SVR_SHOWS", "「分析変数」リストには、データのスキャンに基づく非欠損値の分布が表示されます。"
                                            + " 「規則」リストには、選択された変数に適用できるすべての規則が表示されます。"},
            {"IDS_VLD_SVR_ANALYSIS_VARS_COLON", "分析変数(A):"},
            {"IDK_VLD_SVR_ANALYSIS_VARS_COLON_KEY", new Integer(KeyEvent.VK_A)},
            {"IDS_VLD_SVR_HEADER_VARIABLE", "変数"},
            {"IDS_VLD_SVR_HEADER_DISTRIBUTION", "分布"},
            {"IDS_VLD_SVR_HEADER_MINIMUM", "最小値"},
            {"IDS_VLD_SVR_HEADER_MAXIMUM", "最大値"},
            {"IDS_VLD_SVR_HEADER_RULES", "規則"},
            {"IDS_VLD_SVR_RULES_COLON", "規則(U):"},
            {"IDK_VLD_SVR_RULES_COLON_KEY", new Integer(KeyEvent.VK_U)},
            {"IDS_VLD_SVR_HEADER_APPLY", "適用"},
            {"IDS_VLD_SVR_HEADER_NAME", "名前"},
            {"IDS_VLD_SVR_DISPLAY_COLON", "表示(D):"},
            {"IDK_VLD_SVR_DISPLAY_COLON_KEY", new Integer(KeyEvent.VK_D)},
            {"IDS_VLD_SVR_CASES_SCANNED", "スキャンされたケース: n"},
            {"IDS_VLD_SVR_DEFINE_RULES_3DOT", "規則の定義(F)..."},
            {"IDK_VLD_SVR_DEFINE_RULES_3DOT_KEY", new Integer(KeyEvent.VK_F)},
            {"IDS_VLD_SVR_VAR_DISTRIBUTIONS", "変数の分布"},
            {"IDS_VLD_SVR_LIMIT_NUMBER", "スキャンするケースの数を制限(L)"},
            {"IDK_VLD_SVR_LIMIT_NUMBER_KEY", new Integer(KeyEvent.VK_L)},
            {"IDS_VLD_SVR_CASES_COLON", "ケース(C):"},
            {"IDK_VLD_SVR_CASES_COLON_KEY", new Integer(KeyEvent.VK_C)},
            {"IDS_VLD_SVR_RESCAN", "再スキャン(S)"},
            {"IDK_VLD_SVR_RESCAN_KEY", new Integer(KeyEvent.VK_S)},
            {"IDS_VLD_SVR_LIMIT_SCANNED", "スキャンするケース数を制限しても、検証されるケース数には影響しません。"},
            {"IDS_VLD_SVR_DELETE_EXISTING_LINKS","変数と規則の間の既存のリンクを削除する"},
	{"IDS_VLD_SVR_REDEFINE_LINKS_COMMENT","変数と規則の間のリンクを再定義する"},
	{"IDS_VLD_SVR_DELETE_SINGLE_VAR_RULES_COMMENT","既存の単一変数検証規則を削除する"},
	{"IDS_VLD_SVR_REDIFINE_SINGLE_RULES_COMMENT","単一変数検証規則を再定義する"},
	{"ERR_VLD_SVR_ENTER_POSITIVE","ケース数として正の数値を入力してください。"},
            {"IDS_VLD_SVR_DISPLAY_COMBO_VALUES", new String[]{"すべての変数", "数値型変数", "文字型変数", "日付変数"}},
            {"IDS_VLD_SVR_NO_RULES_SHOWN", "選択された変数が異なるデータ型であるため、規則は表示されません。"},
            {"ERR_VLD_SVR_ENTER_VALID_CASES_RANGE", "入力したケースの数は最大値より大きい必要があります。"
                                                 + " 最大値 (9223372036854775807) が代わりに使用されます。"},
            {"IDS_VLD_UNLABELED_VALUE_DESC","長い文字列変数には値のラベルがないため、そのような変数に対しては常にこのオプションをオンにしてください。"},

            {"IDS_VLD_CVR_CAPTION",             "クロス変数規則"},
            {"IDS_VLD_CVR_RULES_COLON", "規則(U):"},
            {"IDK_VLD_CVR_RULES_COLON_KEY", new Integer(KeyEvent.VK_U)},
            {"IDS_VLD_CVR_HEADER_APPLY", "適用"},
            {"IDS_VLD_CVR_HEADER_NAME", "名前"},
            {"IDS_VLD_CVR_HEADER_EXPRESSION", "式"},
            {"IDS_VLD_CVR_PRESS_DEFINE", "クロス変数規則を定義するには、「規則の定義」ボタンをクリックしてください。"},
            {"IDS_VLD_CVR_DEFINE_RULES_3DOT", "規則の定義(D)..."},
            {"IDK_VLD_CVR_DEFINE_RULES_3DOT_KEY", new Integer(KeyEvent.VK_D)},
	  {"IDS_VLD_CVR_EXISTING_CROSS_RULES_COMMENT","既存の変数間検証規則を削除する"},
	  {"IDS_VLD_CVR_REDEFINE_CROSS_RULES_COMMENT","変数間検証規則を再定義する"},

            {"IDS_VLD_OUT_CAPTION",           "出力"},
            {"IDS_VLD_OUT_REPORT_CAPTION",   "ケースごとの報告書"},
            {"IDS_VLD_OUT_LISTALL_CHECK", "ケースごとに検証規則違反をリストする(L)"},
            {"IDK_VLD_OUT_LISTALL_CHECK_KEY",     new Integer(KeyEvent.VK_L)},
            {"IDS_VLD_OUT_MIN_VIOL_COLON",   "含めるケースに対する違反の最小数(M):"},
            {"IDK_VLD_OUT_MIN_VIOL_COLON_KEY",     new Integer(KeyEvent.VK_M)},
	 {"IDS_VLD_OUT_MAXCASES_COLON",   "レポート内のケースの最大数(X):"},
	 {"IDK_VLD_OUT_MAXCASES_COLON_KEY",     new Integer(KeyEvent.VK_X)},
            {"IDS_VLD_OUT_SINGLE_VALIDATION_CAPTION",   "単一変数検証規則"},
            {"IDS_VLD_OUT_SUM_VIOL_VAR_CHECK",   "分析変数ごとに違反を要約する(A)"},
            {"IDK_VLD_OUT_SUM_VIOL_VAR_CHECK_KEY",     new Integer(KeyEvent.VK_A)},
            {"IDS_VLD_OUT_SUM_VIOL_RULE_CHECK",   "規則ごとに違反を要約する(R)"},
            {"IDK_VLD_OUT_SUM_VIOL_RULE_CHECK_KEY",     new Integer(KeyEvent.VK_R)},
            {"IDS_VLD_OUT_DISPLAY_CHECK", "分析変数に対する記述統計量を表示する(D)"},
            {"IDK_VLD_OUT_DISPLAY_CHECK_KEY",     new Integer(KeyEvent.VK_D)},
	  {"IDS_VLD_OUT_MOVE_CHECK",   "検証規則違反のあるケースをアクティブなデータセットの先頭に移動(V)"},
            {"IDK_VLD_OUT_MOVE_CHECK_KEY",     new Integer(KeyEvent.VK_V)},
	  {"IDS_VLD_MARK_RULE_OUT_COMMENT",   "SPSS Statistics データ辞書と同様に規則結果変数に印を付ける"},
	  {"IDS_VLD_LABEL_INVALID", "無効"},
	  {"IDS_VLD_LABEL_VALID", "有効"},
	  {"IDS_VLD_VALDATA_SYN_COMMENT", "データの検証"},
	  {"IDS_VLD_SUMCAT_COMMENT", "カテゴリ型分析変数の集計"},
	  {"IDS_VLD_SUMSCALE_COMMENT", "スケール分析変数の集計"},
	  {"ERR_VLD_OUT_ENTER_POSITIVE_INT","正の整数を入力してください。"},
	  {"ERR_VLD_OUT_ENTER_WITHIN_1000_VALUE","1000 以下の正の整数を入力してください。"},
	  {"IDS_VLD_SAVE_CAPTION","保存"},
	  {"IDS_VLD_SAVE_VARS_COLON","集計変数(S):"},
            {"IDK_VLD_SAVE_VARS_COLON_KEY",     new Integer(KeyEvent.VK_S)},
            {"IDS_VLD_SAVE_HEADER_DESC", "説明"},
            {"IDS_VLD_SAVE_HEADER_SAVE", "保存"},
            {"IDS_VLD_SAVE_HEADER_NAME", "名前"},
            {"IDS_VLD_SAVE_REPLACE", "既存の集計変数を置き換える(E)"},
            {"IDK_VLD_SAVE_REPLACE_KEY", new Integer(KeyEvent.VK_E)},
            {"IDS_VLD_SAVE_INDICATOR", "すべての検証規則違反を記録する指示変数を保存する(I)"},
            {"IDK_VLD_SAVE_INDICATOR_KEY", new Integer(KeyEvent.VK_I)},
            {"IDS_VLD_SAVE_VARS_TELL","これらの変数は、特定のデータの値または値の組み合わせが検証規則に違反したかどうかを知らせます。"},
            {"IDS_VLD_SAVE_FACILITATE", "これらの変数は、データのクリーニングと調査を容易にすることができます。"
                                            + " ただし、適用される規則の数によって、このオプションはアクティブなデータセットに多くの変数を追加する場合があります。"},
            {"IDS_VLD_SAVE_NUMBER_VARS", "保存される変数の総合数： "},
            {"IDS_VLD_SAVE_EMPTYCASE_DESC", "空ケースの指示変数"},
            {"IDS_VLD_SAVE_EMPTYCASE_NAME", "空ケース"},
            {"IDS_VLD_SAVE_DUP_ID_DESC", "重複 ID のグループ"},
            {"IDS_VLD_SAVE_DUP_ID_NAME", "重複IDのグループ"},

            {"IDS_VLD_SAVE_INCOMPL_ID_DESC", "不完全な ID 指示変数"},
            {"IDS_VLD_SAVE_INCOMPL_ID_NAME", "不完全なID"},

            {"IDS_VLD_SAVE_VIOLATIONS_DESC", "検証規則違反 (合計度数)"},
            {"IDS_VLD_SAVE_VIOLATIONS_NAME", "検証規則違反"},

            {"ERR_VLD_SAVE_REPLACE_VARS","既存の集計変数を置き換えますか?"},
	  {"IDS_VLD_SVAR_RULE_TITLE","データの検証: 検証規則の定義"},
	  {"IDS_VLD_SVAR_SINGLE_RUES_TAB_CAPTION","単一変数規則"},
            {"IDS_VLD_CVAR_RULE_TITLE","データの検証: 検証規則の定義"},
            {"IDS_VLD_CVAR_SINGLE_RUES_TAB_CAPTION","クロス変数規則"},
            {"IDS_LOAD_PREDEF_VALID_RULES_TITLE","事前定義の検証規則を読み込み(L)"},
            {"IDK_LOAD_PREDEF_VALID_RULES_TITLE_KEY",     new Integer(KeyEvent.VK_L)},
            {"IDS_PREDEF_RULES_EXIST_MESG_TEXT","検証ルールを SPSS Statistics インストール ディレクトリからロードします。\n\n"
            + "ファイル:  %s\n"
            + "\n"
            + "「データの検証」ダイアログを使用してルールをデータに適用するか、それらのルールを独自のルールを定義するための開始点とすることができます。\n"
            + "\n"
            + "アクティブ データセットの既存の単一変数検証ルールは置き換えられます。"},
	  {"ERR_PREDEF_RULES_DO_NOT_EXIST_MESG","SPSS Statistics のインストール ディレクトリに事前定義の規則が記入されたファイルが存在しないため、事前定義の規則を読み込めません。\n\nファイル:  %s"},
	  {"IDS_DEFINE_RULES_TITLE","検証規則の定義"},
	  {"IDS_DEFINE_RULES_COPY_OF_PART1","コピー"},
            {"IDS_DEFINE_RULES_COPY_OF_PART2","対象"},
            {"IDS_RULES_TABLE_TITLE", "規則(R):"},
            {"IDK_RULES_TABLE_TITLE_KEY", new Integer(KeyEvent.VK_R)},
            {"IDS_RULE_DEFINITION", "規則の定義"},
            {"IDS_RULE_NAME", "名前(M):"},
            {"IDK_RULE_NAME_KEY", new Integer(KeyEvent.VK_M)},
            {"IDS_RULE_TYPE", "型(T):"},
            {"IDK_RULE_TYPE_KEY", new Integer(KeyEvent.VK_T)},
            {"IDS_RULE_DATE_FORMAT", "書式(F):"},
            {"IDK_RULE_DATE_FORMAT_KEY", new Integer(KeyEvent.VK_F)},
            {"IDS_RULE_VALID_VALUES", "有効値(V):"},
            {"IDK_RULE_VALID_VALUES_KEY", new Integer(KeyEvent.VK_V)},
            {"IDS_RULE_MINIMUM", "最小(I):"},
            {"IDK_RULE_MINIMUM_KEY", new Integer(KeyEvent.VK_I)},
            {"IDS_RULE_MAXIMUM", "最大(X):"},
            {"IDK_RULE_MAXIMUM_KEY", new Integer(KeyEvent.VK_X)},
            {"IDS_RULE_VALID_VALUES_MESSAGE_TEXT", "最小値、最大値、または両方を指定してください。"
                                                  + " どちらかが指定されていない場合、すべての値は範囲内であると見なされます。"},
            {"IDS_ALLOW_UNLABELED_VALUES", "ラベルのない値を許可する(A)"},
            {"IDK_ALLOW_UNLABELED_VALUES_KEY", new Integer(KeyEvent.VK_A)},
            {"IDS_ALLOW_NONINTEGER_VALUES", "整数でない値を許可する(G)"},
            {"IDK_ALLOW_NONINTEGER_VALUES_KEY", new Integer(KeyEvent.VK_G)},
            {"IDS_VALID_VALUES_VALUES", "値(L):"},
            {"IDK_VALID_VALUES_VALUES_KEY", new Integer(KeyEvent.VK_L)},

            {"IDS_IGNORE_CASE_CHECKING_VALUES", "値のチェック時に大文字と小文字を区別しない(I)"},
            {"IDK_IGNORE_CASE_CHECKING_VALUES_KEY", new Integer(KeyEvent.VK_I)},
            {"IDS_ALLOW_USER_MISSING_VALUES", "ユーザー欠損値を許可する(W)"},
            {"IDK_ALLOW_USER_MISSING_VALUES_KEY", new Integer(KeyEvent.VK_W)},
            {"IDS_ALLOW_SYSTEM_MISSING_VALUES", "システム欠損値を許可する(Y)"},
            {"IDK_ALLOW_SYSTEM_MISSING_VALUES_KEY", new Integer(KeyEvent.VK_Y)},
            {"IDS_ALLOW_BLANK_VALUES", "空白値を許可する(B)"},
            {"IDK_ALLOW_BLANK_VALUES_KEY", new Integer(KeyEvent.VK_B)},
            {"IDS_SINGLE_NEW_RULE", "新規作成(N)"},
            {"IDK_SINGLE_NEW_RULE_KEY", new Integer(KeyEvent.VK_N)},
            {"IDS_SINGLE_DUPLICATE_RULE", "複製(U)"},
            {"IDK_SINGLE_DUPLICATE_RULE_KEY", new Integer(KeyEvent.VK_U)},
            {"IDS_SINGLE_DELETE_RULE", "削除(D)"},
            {"IDK_SINGLE_DELETE_RULE_KEY", new Integer(KeyEvent.VK_D)},
            {"IDS_SINGLE_VARIABLE_RULES_TAB_TITLE", "単一変数規則"},
            {"IDS_SINGLE_VARIABLE_RULE_DEFAULT_NAME", "SingleVarRule "},
            {"IDS_SINGLE_VARIABLE_RULE_NUMERIC_TYPE", "数値型"},
            {"IDS_SINGLE_VARIABLE_RULE_STRING_TYPE", "文字列"},
            {"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "日付"},
            {"IDS_VALID_VALUE_WITHIN_RANGE", "範囲"},
            {"IDS_VALID_VALUE_WITHIN_LIST", "リスト"},
            {"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "日付"},
            {"IDS_RULE_NAME_COLOUMN", "名前"},
            {"IDS_RULE_TYPE_COLOUMN", "型"},
            {"ERR_RULE_NAME_ERROR", "規則の一意の名前を入力してください。"},
            {"ERR_RULE_VALUE_ERROR", "値は、規則の種類と形式に一致している必要があります。"},
            {"ERR_GRID_EMPTY_ERROR", "グリッド内に少なくとも 1 つの値を定義する必要があります。"},
            {"ERR_MIN_MAX_ERROR", "最小値は、最大値を超えてはいけません。"},
            {"ERR_CLEAR_GRID_MESSAGE", "グリッド セルをクリアしますか?"},
            {"ERR_RULE_IS_LINKED", "規則は、1 つ以上の変数にリンクしています。 規則に関連するすべてのリンクはクリアされます。"},
	  {"IDS_DEFRULES_CVR_EXISTING_CROSS_RULES_COMMENT","既存の変数間検証規則を削除する"},
	  {"IDS_DEFRULES_CVR_REDEFINE_CROSS_RULES_COMMENT","変数間検証規則を再定義する"},
            {"IDS_DEFRULES_SVR_DELETE_SINGLE_VAR_RULES_COMMENT","既存の単一変数検証規則を削除する"},
            {"IDS_DEFRULES_SVR_REDIFINE_SINGLE_RULES_COMMENT","単一変数検証規則を再定義する"},
            {"IDS_DEFRULES_SVR_DELETE_EXISTING_LINKS","変数と規則の間の既存のリンクを削除する"},
            {"IDS_DEFRULES_SVR_REDEFINE_LINKS_COMMENT","変数と規則の間のリンクを再定義する"},
            {"IDS_CROSS_NEW_RULE", "新規作成(N)"},
            {"IDK_CROSS_NEW_RULE_KEY", new Integer(KeyEvent.VK_N)},
            {"IDS_CROSS_DUPLICATE_RULE", "複製(P)"},
            {"IDK_CROSS_DUPLICATE_RULE_KEY", new Integer(KeyEvent.VK_P)},
            {"IDS_CROSS_DELETE_RULE", "削除(D)"},
            {"IDK_CROSS_DELETE_RULE_KEY", new Integer(KeyEvent.VK_D)},
            {"IDS_CROSS_VARIABLE_RULES_TAB_TITLE", "クロス変数規則"},
            {"IDS_LOGICAL_EXPRESSION", "論理式 (無効なケースについては 1 と評価されます)(L):"},
            {"IDK_LOGICAL_EXPRESSION_KEY", new Integer(KeyEvent.VK_L)},
            {"IDS_SOURCE_VARIABLES", "変数(V):"},
            {"IDK_SOURCE_VARIABLES_KEY", new Integer(KeyEvent.VK_V)},
            {"IDS_INSERT_BUTTON_VARIABLES", "挿入(S)"},
            {"IDK_INSERT_BUTTON_VARIABLES_KEY", new Integer(KeyEvent.VK_S)},
            {"IDS_INSERT_BUTTON_FUNCTIONS", "挿入(T)"},
            {"IDK_INSERT_BUTTON_FUNCTIONS_KEY", new Integer(KeyEvent.VK_T)},
            {"IDS_FUNCTIONS_AND_SPECIAL_VARIABLES", "関数と特殊変数"},
            {"IDS_FUNCTIONS_TITLE", "関数(F):"},
            {"IDK_FUNCTIONS_TITLE_KEY", new Integer(KeyEvent.VK_F)},
            {"IDS_DISPLAY_GROUP", "表示(Y):"},
            {"IDK_DISPLAY_GROUP_KEY", new Integer(KeyEvent.VK_Y)},
            {"IDS_DESCRIPTION_TITLE", "説明(C)"},
            {"IDK_DESCRIPTION_TITLE_KEY", new Integer(KeyEvent.VK_C)},
            {"IDS_CROSS_VARIABLE_RULE_DEFAULT_NAME", "CrossVarRule "},
            
            /////////////
            // IdentifyUnusualCases keys
            /////////////
            {"IDS_IDENTIFY_UNUSUAL_CASES_SYNTAX_TITLE", "例外ケースの特定"},
            {"IDS_IDENTIFY_UNUSUAL_CASES",     "例外ケースの特定"},
            {"IDS_IDENTIFY_UNUSUAL_VARIABLES_CAPTION", "変数"},
            {"IDS_IDENTIFY_UNUSUAL_OUTPUT_CAPTION", "出力"},
            {"IDS_IDENTIFY_UNUSUAL_SAVE_CAPTION", "保存"},
            {"IDS_IDENTIFY_UNUSUAL_MIS_VAL_CAPTION", "欠損値"},
            {"IDS_IDENTIFY_UNUSUAL_OPTIONS_CAPTION", "オプション"},
            
            ///////////
            // Variables Tab
            ///////////
            {"IDS_ANALYSIS_VARIABLES", "分析変数(A):"},
            {"IDK_ANALYSIS_VARIABLES_KEY", new Integer(KeyEvent.VK_A)},
            {"IDS_VARIABLES", "変数(V):"},
            {"IDK_VARIABLES_KEY", new Integer(KeyEvent.VK_V)},
            {"IDS_CASE_IDENTIFIER_VARIABLES", "ケース識別子変数(C):"},
            {"IDK_CASE_IDENTIFIER_VARIABLES_KEY", new Integer(KeyEvent.VK_C)},
            {"IDS_MEASUREMENT_LABELS",  "変数の測定の尺度を変更するには、「変数」リストで右クリックします。"},
            
            ////////////
            // Output Tab
            ////////////
            {"IDS_LIST_UNUSUAL_CHECK", "異常なケースとそれらが異常と見なされる理由のリスト(L)"},
            {"IDK_LIST_UNUSUAL_CHECK_KEY", new Integer(KeyEvent.VK_L)},
            {"IDS_SUMMARIES", "要約"},
            {"IDS_PEER_GROUP_NORMS_CHECK", "同位グループのノルム(E)"},
            {"IDK_PEER_GROUP_NORMS_CHECK_KEY", new Integer(KeyEvent.VK_E)},
            {"IDS_ANOMALY_INDICES_CHECK", "異常指数(A)"},
            {"IDK_ANOMALY_INDICES_CHECK_KEY", new Integer(KeyEvent.VK_A)},
            {"IDS_REASON_OCCURENCE_CHECK", "各分析変数の理由度数(S)"},
            {"IDK_REASON_OCCURENCE_CHECK_KEY", new Integer(KeyEvent.VK_S)},
            {"IDS_CASE_PROCESSED_CHECK", "ケースが処理されました(C):"},
            {"IDK_CASE_PROCESSED_CHECK_KEY", new Integer(KeyEvent.VK_C)},
            {"IDS_PEER_GROUP_NORMS_LABEL", "同位グループは、分析変数に類似した値を持つケースのグループです。"
                                           + " このオプションは、同位グループごとの分析変数の分布を表示します。"},
	  {"IDS_ANOMALY_INDICES_LABEL", "異常指数は、同位グループに対してケースがどれくらい異常かを測ります。"
	                                 + " このオプションは、例外ケース間で異常指数値の分布を表示します。"},
            {"IDS_REASON_OCCURENCE_LABEL", "各分析変数が異常なケースと見なされる理由 (原因) の頻度を報告します。"},
            {"IDS_CASE_PROCESSED_LABEL", "分析から除外されたケースか含まれたケースかの分布を要約します。"},
            {"ERR_OUTPUT_ERROR", "出力が要求されませんでした、出力または保存のタブの 1 個以上を選択します。"},
            
            ///////////
            // Save Tab
            //////////
            {"IDS_SAVE_VARIABLES", "変数を保存"},
            {"IDS_ANOMALY_INDEX_CHECK", "異常指数(A)"},
            {"IDK_ANOMALY_INDEX_CHECK_KEY", new Integer(KeyEvent.VK_A)},
            {"IDS_PEER_GROUPS_CHECK", "同位グループ(E)"},
            {"IDK_PEER_GROUPS_CHECK_KEY", new Integer(KeyEvent.VK_E)},
            {"IDS_REASONS_CHECK", "理由(S)"},
            {"IDK_REASONS_CHECK_KEY", new Integer(KeyEvent.VK_S)},
            {"IDS_REPLACE_CHECK", "名前またはルート名が同一の既存の変数を置換する(C)"},
            {"IDK_REPLACE_CHECK_KEY", new Integer(KeyEvent.VK_C)},
            {"IDS_ANOMALY_INDEX_LABEL", "同位グループに対するそれぞれのケースの異常の度合いを測ります。"},
            {"IDS_PEER_GROUPS_LABEL", "同位グループごとに、ID、ケース数、および分析内のケースに対する割合としてのサイズの 3 つの変数が保存されます。"},
            {"IDS_REASONS_LABEL", "理由ごとに、理由変数の名前、理由変数の値、同位グループのノルム、理由変数の影響測度の 4 つの変数が保存されます。"},
            {"IDS_EXPORT_MODEL_FILE", "モデル ファイルをエクスポート"},
            {"IDS_FILE_LABEL", "ファイル(F):"},
            {"IDK_FILE_LABEL_KEY", new Integer(KeyEvent.VK_F)},
            {"IDS_BROWSE_BUTTON", "参照(B)..."},
            {"IDK_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_B)},
            {"IDS_ANOMALY_NAME_LABEL", "名前(N):"},
            {"IDK_ANOMALY_NAME_LABEL_KEY", new Integer(KeyEvent.VK_N)},
            {"IDS_PEER_ROOT_NAME_LABEL", "ルート名(O):"}, 
            {"IDK_PEER_ROOT_NAME_LABEL_KEY", new Integer(KeyEvent.VK_O)},
            {"IDS_REASONS_ROOT_NAME_LABEL", "ルート名(T):"},
            {"IDK_REASONS_ROOT_NAME_LABEL_KEY", new Integer(KeyEvent.VK_T)},
            {"ERR_UNUSUAL_INVALID_SPSSNAME", "有効な変数名を入力してください。"},
            {"IDS_FILE_CHOOSER_TITLE", "モデル ファイルの指定"},
            {"IDS_FILE_CHOOSER_FILE_DESC", "拡張マークアップ言語 (*.xml)"},
            {"IDS_FILE_CHOOSER_FILE_EXT", "xml"},
            {"IDS_UNUSUAL_REPLACE_DUP_VAR_LABEL", "次の変数が置換されます:"},
            
            ////////////
            // Missing Values tab
            ////////////
            {"IDS_EXCLUDE_MISSING_VAL", "分析から欠損値を除外する(E)"},
            {"IDK_EXCLUDE_MISSING_VAL_KEY", new Integer(KeyEvent.VK_E)},
            {"IDS_EXCLUDE_MISSING_VAL_LABEL", "ユーザー欠損値とシステム欠損値は除外されます。"},
            {"IDS_INCLUDE_MISSING_VAL", "分析に欠損値を含める(I)"},
            {"IDK_INCLUDE_MISSING_VAL_KEY", new Integer(KeyEvent.VK_I)},
            {"IDS_INCLUDE_MISSING_VAL_LABEL", "スケール変数では、ユーザー欠損値とシステム欠損値は変数の全平均値で置き換えられます。"
                                               + " カテゴリ変数では、ユーザー欠損値とシステム欠損値は、結合されたカテゴリとして分析に取り込まれます。"},
	  {"IDS_USE_PROPORTION_CHECK", "ケースごとの欠損値の比率を分析変数として使用する(U)"},
            {"IDK_USE_PROPORTION_CHECK_KEY", new Integer(KeyEvent.VK_U)},
            
            ////////////
            // Options tab
            ////////////
            {"IDS_UNUSUAL_OPTIONS_CRITERIA_CAPTION", "例外ケースを特定する基準"},
            {"IDS_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO", "異常指数の最も高いケースのパーセント(E)"},
            {"IDK_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO_KEY", new Integer(KeyEvent.VK_E)},
            {"IDS_UNUSUAL_OPTIONS_PERCENT_COLON","パーセント(G):"},
            {"IDK_UNUSUAL_OPTIONS_PERCENT_COLON_KEY", new Integer(KeyEvent.VK_G)},
            {"IDS_UNUSUAL_OPTIONS_FIXED_RADIO", "異常指数のケースの最大固定数(F)"},
            {"IDK_UNUSUAL_OPTIONS_FIXED_RADIO_KEY", new Integer(KeyEvent.VK_F)},
            {"IDS_UNUSUAL_OPTIONS_NUMBER", "数(B):"},
            {"IDK_UNUSUAL_OPTIONS_NUMBER_KEY", new Integer(KeyEvent.VK_B)},
            {"IDS_UNUSUAL_OPTIONS_IDENTIFY_CHECK",  "異常指数値が最小値以上のケースのみを特定する(I)"},
            {"IDK_UNUSUAL_OPTIONS_IDENTIFY_CHECK_KEY", new Integer(KeyEvent.VK_I)},
            {"IDS_UNUSUAL_OPTIONS_CUTOFF_COLON", "カットオフ(T):"},
            {"IDK_UNUSUAL_OPTIONS_CUTOFF_COLON_KEY", new Integer(KeyEvent.VK_T)},
            {"IDS_UNUSUAL_OPTIONS_MAX_REASONS_COLON", "理由の最大数(X):"},
            {"IDK_UNUSUAL_OPTIONS_MAX_REASONS_COLON_KEY", new Integer(KeyEvent.VK_X)},
            {"IDS_UNUSUAL_OPTIONS_SPECIFY_TEXT", "理由変数が保存された場合に出力され、アクティブなデータセットに追加される理由の数を指定してください。"
                                              + " この値が分析変数の数を超えた場合は、下方調整されます。"},
            {"IDS_UNUSUAL_OPTIONS_NUMBER_CAPTION", "同位グループの数"},
            {"IDS_UNUSUAL_OPTIONS_MIN_COLON", "最小(N):"},
            {"IDK_UNUSUAL_OPTIONS_MIN_COLON_KEY", new Integer(KeyEvent.VK_N)},
            {"IDS_UNUSUAL_OPTIONS_MAX_COLON", "最大(M):"},
            {"IDK_UNUSUAL_OPTIONS_MAX_COLON_KEY", new Integer(KeyEvent.VK_M)},
            
            //////////////
            // Error messages for Identify Unusual Cases
            //////////////
            {"ERR_UNUSUAL_OPTIONS_PERCENTAGE_ERROR", "100 以下の正の値を入力してください。"},
            {"ERR_UNUSUAL_OPTIONS_INTEGER_ERROR", "正の整数を入力してください。"},
            {"ERR_UNUSUAL_OPTIONS_MINMAX_ERROR", "最小値は、最大値を超えてはいけません。"},
            {"ERR_UNUSUAL_OPTIONS_MAX_REASON_ERROR", "100 以下の値を入力してください。"},
            {"ERR_UNUSUAL_OPTIONS_CUTOFF_ERROR", "正の値を入力してください。"},
            {"ERR_UNUSUAL_OPTIONS_REASON_ERROR", "値を入力してください。"},
            
        };

    /**
     * Returns the family name without any locale suffix, which is what ResourceBundle.getBundle
     * expects. With Locale.JAPAN, getBundle tries the candidates in this order: the name plus
     * "_ja_JP", then the name plus "_ja", which is this class, then the bare name. It is static,
     * so a caller can get the name without first loading any bundle. Other text in the table is
     * not filled in here. For example, IDS_PREDEF_RULES_EXIST_MESG_TEXT and
     * ERR_PREDEF_RULES_DO_NOT_EXIST_MESG each carry a %s placeholder and \n line breaks that the
     * caller must substitute and lay out. ERR_VLD_SVR_ENTER_VALID_CASES_RANGE spells out
     * Long.MAX_VALUE as literal text.
     */
    public static String getDefaultResourceBundleName() {
        // This must equal this class's package plus the class name without "_ja", character for
        // character. Otherwise getBundle looks for classes and property files that do not exist,
        // and throws MissingResourceException unless some other candidate for the locale matches.
        return "com.qualara.java_client.ui.dialogs.validatedata.res.ValidateDataResBundle";
    }

    /**
     * The path uses forward slashes with no leading slash and ends in a slash, so a file name can
     * be appended directly. As written, it resolves from the classpath root when given to
     * ClassLoader.getResource. If given unchanged to Class.getResource, it is resolved relative to
     * that class's package instead, because it has no leading slash.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/validatedata/res/images/";

    /**
     * Always returns the same constant, whatever the locale, so every language variant that calls
     * it points at one shared image directory. A caller builds a resource path by plain
     * concatenation. For example, getImageFolder() + "name.png" gives
     * "com/qualara/java_client/ui/dialogs/validatedata/res/images/name.png".
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

	/**
	 * ListResourceBundle calls this on the first key lookup and copies each row's key and value
	 * into its internal map. Edits to the table that are meant to show up at runtime must
	 * therefore be made in the static initializer, not by changing the array after a lookup has
	 * happened.
	 */
	@Override
	public Object[][] getContents() {
		// Hands back the shared static array itself, not a copy, so every call returns the same
		// rows in the same order.
		return contents;
	}
}
