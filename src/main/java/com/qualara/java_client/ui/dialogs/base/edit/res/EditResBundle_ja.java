/*
 * Supplies Japanese text, keyboard mnemonics, file-name fragments and string arrays for an options
 * and editing dialog family, served through the standard ResourceBundle mechanism. All data sits
 * in one static two-column table whose first column is a lookup key and whose second is the value.
 * ListResourceBundle reads that table through getContents the first time a key is requested, then
 * answers later lookups from its own map. Two static helpers expose the image directory path and
 * the base bundle name without needing an instance. Values come in three types (String, Integer
 * key codes, String arrays), so each key has to be read with the getter that matches its type.
 */
package com.qualara.java_client.ui.dialogs.base.edit.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the "_ja" locale suffix to the base name
 * returned by getDefaultResourceBundleName, so the class name and that string must stay in step.
 * As a ListResourceBundle it needs only getContents. The superclass turns the table into a
 * key/value map lazily and caches it, throwing NullPointerException during that load if any row
 * has a null key or null value. Lookups for a key missing here fall through to the parent bundle
 * chain that getBundle sets up. If no bundle in the chain has the key, MissingResourceException is
 * thrown.
 */
public class EditResBundle_ja extends ListResourceBundle {
		
		/**
		 * The path is slash-separated and ends in "/", the form class-loader resource lookups
		 * expect, so a bare file name can be appended directly. For example, IMAGES_DIR +
		 * "Bold.png" gives "com/qualara/java_client/ui/dialogs/base/edit/res/images/Bold.png". It
		 * is a relative resource path with no leading slash, not a file-system path. Its package
		 * portion matches this class's package written with slashes, so moving the class without
		 * updating this string would point lookups at a different directory.
		 */
		private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/edit/res/images/";
		
	
		/**
		 * Static, so callers can build image paths without first loading the bundle through
		 * getBundle. The table's image entries (keys ending in _IMAGE or _IMG) hold only file
		 * names such as "NavTreeTableOpen32.png", and this folder supplies the directory part. The
		 * method adds no locale-specific logic and returns the same constant on every call.
		 */
		static public String getImageFolder()
		{
			// Returns the shared constant itself; because Java strings are immutable, callers
			// cannot alter the stored path through the returned reference.
			return IMAGES_DIR;
		}	
		
		/**
		 * Gives the base name, in dot-separated class-name form, that ResourceBundle.getBundle
		 * resolves to this class under a Japanese locale. This is in contrast to the slash form
		 * used by IMAGES_DIR. Being static, it can be called before any bundle exists, to obtain
		 * the name that is then passed to getBundle.
		 */
		static public String getDefaultResourceBundleName()
		{
			// The returned name must equal this class's fully qualified name without the "_ja"
			// suffix. If it is edited or the package is renamed without updating it, getBundle
			// would stop selecting this class for Japanese and fall back to other candidates or
			// fail with MissingResourceException.
			return "com.qualara.java_client.ui.dialogs.base.edit.res.EditResBundle";
		}
		
		/**
		 * Each row is {key, value}. Keys starting IDS_ or ERR_ mostly map to Strings, IDK_ keys
		 * map to Integer KeyEvent codes, and a few keys map to String[], so a caller must use
		 * getString, getObject or getStringArray to match, or a ClassCastException follows. An IDK
		 * entry usually follows the label whose parenthesised letter it matches, e.g.
		 * IDS_DISPLAY_LBLS ends in "(B)" and IDK_DISPLAY_LBLS_KEY is VK_B. Some letterless labels
		 * pair with VK_EXCLAMATION_MARK, VK_END or VK_PERIOD instead. When a key repeats, the
		 * later row's value replaces the earlier one in the loaded map.
		 */
		private static final Object[][] contents = { 
			
			{"IDS_TITLE","オプション"},
			{"IDS_TAB_GENERAL","全般"},
			{"IDS_TAB_LANGUAGE","言語"},
			{"IDS_TAB_VIEWER","ビューア"},
			{"IDS_TAB_DATA","データ"},
			{"IDS_TAB_CURRENCY","通貨"},
			{"IDS_TAB_OUTPUT_LABELS","出力"},
			{"IDS_TAB_CHARTS","図表"},
			{"IDS_TAB_PIVOT_TABLES","ピボット テーブル"},
			{"IDS_TAB_FILE_LOCATIONS","ファイルの場所"},
			{"IDS_TAB_SCRIPTS","スクリプト"},
			{"IDS_TAB_SYNTAX","シンタックス エディタ"},
			{"IDS_TAB_MULTIPLE_IMPUTATIONS","多重代入"},
			
			{"ERR_VARIBLE_LIST_CHANGED","変数リスト グループの任意のオプションを変更するとダイアログ ボックスのすべての設定がデフォルトに戻り、すべての開いているダイアログが閉じられます。"},
			{"ERR_COUNTER_CHANGED","最近使用されたファイル リストへの変更は、次のセッションまで有効となりません。"},
			{"ERR_CREATE_NEW_DIR","カテゴリの新規作成をしますか？"},
			{"ERR_DIR_INVALID_FOLDER",  "{0} に無効なフォルダが指定されています。"}, 
			{"ERR_DIR_NOT_EXISTS","ディレクトリが存在していません。"},
			{"ERR_ACCESS_DENIED","アクセス拒否。"},
			{"ERR_PYTHON_VERSION_NOT_MATCH","{0} が場所 {1} で見つかりませんでした。 別の場所を選択するか、このコンピューターに {0} をインストールしてこのパスを再度設定してください。"},
			{"ERR_UI_LANG_CHANGED","ユーザー インターフェイス言語を変更すると、ダイアログ ボックスの設定がすべてデフォルトに戻り、開いているダイアログがすべて閉じられます。"},
			{"ERR_HELP_FILE_MSG","選択されたインターフェース言語に対応するヘルプがインストールされていません。 Windows では、この言語のヘルプを追加するようにインストール済み環境を変更することができます。 Mac および Linux では、他の言語のヘルプを追加するためには、アンインストールして再インストールする必要があります。 "},
			{"ERR_STUDENT_HELP_FILE_MSG","選択されたインターフェース言語に対応するヘルプは提供されていません。 Student Version のヘルプは、英語のみで提供されています。"},
			{"INFO_ROLES_MSG","時間を短縮するために、一部のダイアログで事前定義されたフィールドの役割を使用して、変数 (フィールド) をダイアログのリストに自動的に割り当てることができます。"},
			
			{"IDS_VAR_LISTS","変数リスト"},
			{"IDS_DISPLAY_LBLS","ラベルを表示(B)"}, 
			{"IDK_DISPLAY_LBLS_KEY",Integer.valueOf(KeyEvent.VK_B)},
			
			{"IDS_DISPLAY_NAMES","名前を表示(N)"}, 
			{"IDK_DISPLAY_NAMES_KEY",Integer.valueOf(KeyEvent.VK_N)},
			
			{"IDS_ALPHA","アルファベット順(H)"}, 
			{"IDK_ALPHA_KEY",Integer.valueOf(KeyEvent.VK_H)},
			
			{"IDS_MEASUREMENT_LEVEL","測定の尺度(T)"},
			{"IDK_MEASUREMENT_LEVEL_KEY",Integer.valueOf(KeyEvent.VK_T)},
			
			{"IDS_FILE","ファイル(F)"}, 
			{"IDK_FILE_KEY",Integer.valueOf(KeyEvent.VK_F)},
			
			{"IDS_ROLES","役割"},
			
			{"IDS_USE_ROLES","定義済みの役割を使用(P)"},
			{"IDK_USE_ROLES_KEY",Integer.valueOf(KeyEvent.VK_P)},
			
			{"IDS_DONT_USE_ROLES","ユーザー設定の割り当てを使用"},
			{"IDS_THREADS","最大スレッド数"},
			{"IDS_THREADS_AUTO","自動"},
			
			{"IDS_THREADS_NUMBER","スレッド数:"},
			{"IDS_THREADS_WARN_ZERO","正の整数を入力してください。"},
			{"IDS_THREADS_WARN_ZERO1","スレッド数には正の整数を入力してください。"},
			{"IDS_THREADS_WARN_MAX","値が使用可能なコアの数を超えています。 これはパフォーマンス全体に影響を及ぼす可能性があります。"},
			{"IDS_THREADS_WARN_MAX1","スレッド数が使用可能なコアの数を超えています。 これはパフォーマンス全体に影響を及ぼす可能性があります。"},
			{"IDS_JRNL_FILE_FILTER","ジャーナル (*.jnl)"},
			{"IDS_SESS_JRNL","セッション ジャーナル"},
			{"IDS_RECORD_SYNTAX","ジャーナルにシンタックスを記録(Y)"},
			{"IDK_RECORD_SYNTAX_KEY",Integer.valueOf(KeyEvent.VK_Y)},
			
			{"IDS_APPEND","追加(P)"},
			{"IDK_APPEND_KEY",Integer.valueOf(KeyEvent.VK_P)},
			
			{"IDS_OVERWRITE","上書き(T)"},
			{"IDK_OVERWRITE_KEY",Integer.valueOf(KeyEvent.VK_T)},
			
			{"IDS_TEMPDIR","java.io.tmpdir"},{"IDS_SPSS_JRNL","statistics.jnl"},
			{"IDS_SESS_BROWSE","参照(W)..."},
			{"IDK_SESS_BROWSE_KEY",Integer.valueOf(KeyEvent.VK_W)},
			
			{"IDS_JNL",".jnl"},
			{"IDS_SAVE_AS_BUTTON","保存(S)"},
			{"IDK_SAVE_AS_BUTTON_KEY",Integer.valueOf(KeyEvent.VK_S)},
			
			{"IDS_SAVE_AS","名前を付けて保存"},
			{"ERR_ENTER_DIRECTORY","有効なディレクトリ名を入力してください。"},
			{"IDS_STARTUP_FOLDERS","「開く」と「保存」ダイアログのスタートアップ フォルダ"},
			{"IDS_SPECIFIED_FOLDER","指定したフォルダ(S)"},
			{"IDK_SPECIFIED_FOLDER_KEY", Integer.valueOf(KeyEvent.VK_S)},
			
			{"IDS_LAST_FOLDER","最後に使用したフォルダ(L)"},
			{"IDK_LAST_FOLDER_KEY",Integer.valueOf(KeyEvent.VK_L)},
			
			{"IDS_DATA_FILES","データ ファイル(D):"},
			{"IDK_DATA_FILES_KEY",Integer.valueOf(KeyEvent.VK_D)},
			
			{"IDS_OTHER_FILES","他のファイル(O):"},
			{"IDK_OTHER_FILES_KEY",Integer.valueOf(KeyEvent.VK_O)},
			
			{"IDS_DATA_BROWSE","参照(B)..."},
			{"IDK_DATA_BROWSE_KEY",Integer.valueOf(KeyEvent.VK_B)},
			
			{"IDS_OTHER_BROWSE","参照(R)..."},
			{"IDK_OTHER_BROWSE_KEY",Integer.valueOf(KeyEvent.VK_R)},
			
			{"IDS_TEMP_BROWSE","参照(E)..."},
			{"IDK_TEMP_BROWSE_KEY",Integer.valueOf(KeyEvent.VK_E)},
			
			{"IDS_PYTHON_BROWSE","参照(.)..."},
			{"IDK_PYTHON_BROWSE_KEY",Integer.valueOf(KeyEvent.VK_PERIOD)},
			
			{"IDS_PYTHON3_BROWSE","参照..."},
			{"IDK_PYTHON3_BROWSE_KEY",Integer.valueOf(KeyEvent.VK_PERIOD)},
			
			{"IDS_JOURNAL_FILE","ジャーナル ファイル(J):"},
			{"IDK_JOURNAL_FILE_KEY",Integer.valueOf(KeyEvent.VK_J)},
			
			{"IDS_DEFAULT_DATA_FOLDER_TITLE","デフォルトのデータ フォルダ"},
			{"IDS_DEFAULT_FOLDER_TITLE","デフォルト フォルダ"},
			{"IDS_TEMPORARY_FOLDER_TITLE","テンポラリ フォルダ"},
			{"IDS_PYTHON_FOLDER_TITLE","Python 2.7 ホーム ディレクトリ"},
			{"IDS_PYTHON3_FOLDER_TITLE","Python 3 ホーム ディレクトリ"},
			{"IDS_DIR_CHOOSER_APPROVE_BUTTON_TEXT","設定"},
			{"IDS_CUSTOM_COMP_LOCATIONS","カスタム コンポーネントの追加の場所"},
			
			{"IDS_IN_ADDITION_TO_LBL","追加:"},
			{"IDS_CUSTOM_DLG_SPEC_TITLE","カスタム ダイアログ指定フォルダ"},
			{"IDS_EXTENSIONS_CMD_FILES_TITLE","拡張コマンド ファイル フォルダ"},
			{"IDS_R_PKGS_TITLE","R パッケージ フォルダ"},
			
			{"IDS_CUSTOM_DLG_SPEC_FOLDER","カスタム ダイアログ指定フォルダ(C):"},
			{"IDK_CUSTOM_DLG_SPEC_FOLDER_KEY",Integer.valueOf(KeyEvent.VK_C)},
			
			{"IDS_EXTENSIONS_CMD_FILES_FOLDER","拡張コマンド ファイル フォルダ(X):"},
			{"IDK_EXTENSIONS_CMD_FILES_FOLDER_KEY",Integer.valueOf(KeyEvent.VK_X)},
			
			{"IDS_R_PKGS_FOLDER","R パッケージ フォルダ(F):"},
			{"IDK_R_PKGS_FOLDER_KEY",Integer.valueOf(KeyEvent.VK_F)},
			
			{"IDS_GENERIC_BROWSE","参照..."},
			{"IDS_OUTPUT","出力"},
			{"IDS_NO_SCI_NTN","テーブル表示で小さい数を科学的表記にしない(O)"},
			{"IDK_NO_SCI_NTN_KEY",Integer.valueOf(KeyEvent.VK_O)},
			
			{"IDS_DIGIT_GROUPING","ロケールの数値グループ形式を数値に適用する(L)"},
			{"IDK_DIGIT_GROUPING_KEY",Integer.valueOf(KeyEvent.VK_L)},
			
			{"IDS_DISPLAY_LEAD_ZERO","10 進値の先行ゼロを表示する(Z)"},
			{"IDK_DISPLAY_LEAD_ZERO_KEY",Integer.valueOf(KeyEvent.VK_Z)},
			
			{"IDS_VIWER_TYPE","起動時のビューア タイプ(V)"},
			{"IDK_VIWER_TYPE_KEY",Integer.valueOf(KeyEvent.VK_V)},
			
			{"IDS_REGULAR","通常"},
			{"IDK_REGULAR_KEY",Integer.valueOf(KeyEvent.VK_EXCLAMATION_MARK)},
			
			{"IDS_DRAFT","ドラフト(D)"},
			{"IDK_DRAFT_KEY",Integer.valueOf(KeyEvent.VK_D)},
			
			{"IDS_MEASURE_SYSTEM","測定システム(M):"},
			{"IDK_MEASURE_SYSTEM_KEY",Integer.valueOf(KeyEvent.VK_M)},
			
			{"IDS_MEASURE_POINTS","ポイント"},
			{"IDS_MEASURE_INCHES","インチ"},
			{"IDS_MEASURE_CENTIMETERS","センチメートル"},
			{"IDS_NOTIFICATION","通知:"},
			{"IDK_NOTIFICATION_KEY",Integer.valueOf(KeyEvent.VK_EXCLAMATION_MARK)},
			
			{"IDS_RAISE_VIEW","ビューア ウィンドウの起動(R)"},
			{"IDK_RAISE_VIEW_KEY",Integer.valueOf(KeyEvent.VK_R)},
			
			{"IDS_SCROLL_OUT","新しい出力に移動(C)"},
			{"IDK_SCROLL_OUT_KEY",Integer.valueOf(KeyEvent.VK_C)},
			
			{"IDS_SOUND","サウンド:"},
			{"IDK_SOUND_KEY",Integer.valueOf(KeyEvent.VK_EXCLAMATION_MARK)},
			
			{"IDS_NONE","なし(E)"},
			{"IDK_NONE_KEY",Integer.valueOf(KeyEvent.VK_E)},
			
			{"IDS_SYSTEM_BEEP","システム ビープ(S)"},
			{"IDK_SYSTEM_BEEP_KEY",Integer.valueOf(KeyEvent.VK_S)},
			
			{"IDS_SOUND_SELECTED","音(U)"},
			{"IDK_SOUND_SELECTED_KEY",Integer.valueOf(KeyEvent.VK_U)},
			
			{"IDS_SOUND_BROWSE","参照(W)..."},
			{"IDK_SOUND_BROWSE_KEY",Integer.valueOf(KeyEvent.VK_W)},
			
			{"IDS_SOUND_FILE_FILTER","サウンド ファイル (*.wav)"},
			{"IDS_WAV",".wav"},
			{"IDS_AUTO_CHECK_UPDATE","オプションの更新が使用可能な場合に始動時に通知(T)"},
			{"IDK_AUTO_CHECK_UPDATE_KEY",Integer.valueOf(KeyEvent.VK_T)},
			
			{"IDS_TEMP_DIR","テンポラリ フォルダ(M):"},
			{"IDK_TEMP_DIR_KEY",Integer.valueOf(KeyEvent.VK_M)},
			
			{"IDS_PYTHON_DIR","Python 2.7 ホーム ディレクトリ(H):"},
			{"IDK_PYTHON_DIR_KEY",Integer.valueOf(KeyEvent.VK_H)},
			
			{"IDS_PYTHON3_DIR","Python 3 ホーム ディレクトリ(C):"},
			{"IDK_PYTHON3_DIR_KEY",Integer.valueOf(KeyEvent.VK_C)},
			
			{"IDS_PYTHON_INSTALLED","IBM SPSS Statistics と共にインストール(N)"},
			{"IDK_PYTHON_INSTALLED_KEY",Integer.valueOf(KeyEvent.VK_N)},
			
			{"IDS_PYTHON_OTHER","Python 2.7 のその他のインストール(F)"},
			{"IDK_PYTHON_OTHER_KEY",Integer.valueOf(KeyEvent.VK_F)},
			
			{"IDS_PYTHON3_OTHER","Python 3 のその他のインストール(3)"},
			{"IDK_PYTHON3_OTHER_KEY",Integer.valueOf(KeyEvent.VK_3)},
			
			{"IDS_PYTHON_FOLDER","Python 2.7 の場所"},
			{"IDS_PYTHON3_FOLDER","Python 3 の場所"},
			
			{"IDS_CREATE_DIR","カテゴリの新規作成をしますか？"},
			{"IDS_DIR_DOESNOTEXIST","ディレクトリが存在していません。"},
			{"IDS_ACCESS_DENIED","アクセス拒否。"},
			{"IDS_FILE_LIST","最近使ったファイルの一覧(I):"},
			{"IDK_FILE_LIST_KEY",Integer.valueOf(KeyEvent.VK_I)},
			
			{"ERR_FILE_LIST","0 から 9 までの整数を入力してください"},
			{"IDS_WINDOWS_PANEL","Windows"},
			{"IDS_SYNTAX_WIN","起動時にシンタックス ウィンドウを開く(Y)"},
			{"IDK_SYNTAX_WIN_KEY",Integer.valueOf(KeyEvent.VK_Y)},
			
			{"IDS_ONLY_ONE_DATASET","一度に1つのデータセットのみ開く(D)"},
			{"IDK_ONLY_ONE_DATASET_KEY",Integer.valueOf(KeyEvent.VK_D)},
			
			{"IDS_LOOK_AND_FEEL","ルック & フィール(K):"},
			{"IDK_LOOK_AND_FEEL_KEY",Integer.valueOf(KeyEvent.VK_K)},
			
			{"IDS_LOOK_AND_FEEL_SPSSFASHION","SPSS Fashion" },
			{"IDS_LOOK_AND_FEEL_SPSS","SPSS Standard"},  
			{"IDS_LOOK_AND_FEEL_WINDOWS","Windows"},
			{"IDS_LOOK_AND_FEEL_LINUX","Linux"},
			{"IDS_LOOK_AND_FEEL_MACINTOSH","Macintosh"},
			{"IDS_LOOK_AND_FEEL_PLASTIC","SPSS Classic"},
			{"IDS_SORT_BY","並べ替え:"},
			{"IDS_PYTHON_HOME_WARNING","分散モードでは、Python の場所が Statistics Server 管理者によって制御されます。ここに表示される場所情報は適用されません。"},
			{"IDS_LANGUAGE","言語"},
			{"IDS_OUTPUT_LANG","出力言語"},
			{"IDS_OUTPUT_LANG2","出力:"},
			{"IDS_UI_LANG","ユーザー インターフェース言語:"},
			{"IDS_LANG","言語(G)"},
			{"IDK_LANG_KEY",Integer.valueOf(KeyEvent.VK_G)},
			
			{"IDS_LANG_ENGLISH","英語"},
			{"IDS_LANG_FRENCH","フランス語"},
			{"IDS_LANG_GERMAN","ドイツ語"},
			{"IDS_LANG_ITALIAN","イタリア語"},
			{"IDS_LANG_JAPANESE","日本語"},
 	        {"IDS_LANG_KOREAN","韓国語"},
 	        {"IDS_LANG_POLISH","ポーランド語"},
 	        {"IDS_LANG_PORTUGUESE_BRAZIL","ポルトガル語 (ブラジル)"},
 	        {"IDS_LANG_RUSSIAN","ロシア語"},
 	        {"IDS_LANG_SIMPLIFILED_CHINESE","中国語 (簡体字)"},
 	        {"IDS_LANG_SPANISH","スペイン語"},
 	        {"IDS_LANG_TRADITIONAL_CHINESE","中国語 (繁体字)"},

 	        {"IDS_CHAR_ENCODING_TITLE","データとシンタックスのエンコード"},
 	        
 	        {"IDS_CHAR_ENCODING_LOCALE","ロケールの書き込みシステム(I)" },
 	        
 	        {"IDK_CHAR_ENCODING_LOCALE_KEY", Integer.valueOf(KeyEvent.VK_I)},
 	        
 	        {"IDS_CHAR_ENCODING_UNICODE","Unicode (ユニバーサル文字設定)(V)"},
 	        
 	        {"IDK_CHAR_ENCODING_UNICODE_KEY",Integer.valueOf(KeyEvent.VK_V)},
 	        
 	        {"IDS_CHAR_ENCODING_MSG","空でないデータセットを開いていると、文字エンコードは変更できません。"},

 	        {"IDS_CHAR_ENCODING_LOCALE_LIST", "ロケール(C):"}, 
 	        
 	        {"IDK_CHAR_ENCODING_LOCALE_LIST_KEY",  Integer.valueOf(KeyEvent.VK_C)},
 	        
 	        {"IDS_CHAR_ENCODING_OS_WRITING_SYSTEM","OS 書き込みシステム"},
 	        
 	        {"IDS_USER_INTERFACE","ユーザー インターフェイス"},
 	        {"IDS_USER_INTERFACE2","ユーザー インターフェース:"}, 
 	        {"IDS_BIDI_TEXT","双方向テキスト"}, 
 	        {"IDS_BIDI_TEXT_DIRECTION","基本のテキスト方向(B):"},
 	        {"IDK_BIDI_TEXT_DIRECTION_KEY",Integer.valueOf(KeyEvent.VK_B)},
 	        {"IDS_CNTX_BTD","自動"},
 	        {"IDS_RTL_BTD","右から左"},
 	        
 	        {"IDS_LTR_BTD","左から右"},
 	        {"IDS_BTD_SEL_MSG","右から左の言語 (アラビア語やヘブライ語など) と左から右の言語 (英語など) を組み合わせて使用する場合は、テキストの方向を選択してください。"},
 	       
 	        {"IDS_BTD_CNTX_MSG", "個々の単語は、その言語の正しい方向で表示されます。 ここでの選択は、一続きのテキスト全体にのみ影響します。"},
 	        
 	        {"IDS_BTD_RESTART_MSG", "この設定は、次回 Statistics を開始したときに有効となります。"},
 	        
 	        {"IDS_BTD_SE_MSG", "「基本のテキスト方向」が「自動」に設定された状態でシンタックス エディターで右から左へのテキストを処理する場合、「シンタックス エディター」タブで「右から左に書く言語用に最適化」も選択してください。 これには再始動は必要ありません。"},
 	        
 	        {"IDS_SCRIPTS_DEFAULT_LANGUAGE_LABEL","デフォルト スクリプト言語(D)"},
 	        {"IDK_SCRIPTS_DEFAULT_LANGUAGE_LABEL_KEY",Integer.valueOf(KeyEvent.VK_D)},
 	        {"IDS_SCRIPTS_DEFAULT_LANGUAGE_DESCRIPTION","新規スクリプトを作成したときに使用する言語を選択します。"},
 	        
 	        {"IDS_SCRIPTS_GROUP_AUTOSCRIPTS_LABEL","オートスクリプト"},
 	        {"IDS_AUTOSCRIPTS_ENABLE_LABEL","オートスクリプトの使用(E)"},
 	        {"IDK_AUTOSCRIPTS_ENABLE_LABEL_KEY",Integer.valueOf(KeyEvent.VK_E)},
 	       
 	        {"IDS_AUTOSCRIPTS_GROUP_BASE_LABEL","基本オートスクリプト"},
 	        {"IDS_AUTOSCRIPTS_FILE_LABEL","ファイル(F):"},
 	        {"IDK_AUTOSCRIPTS_FILE_LABEL_KEY",Integer.valueOf(KeyEvent.VK_F)},
 	        {"IDS_AUTOSCRIPTS_BASE_BROWSE_LABEL","参照(B)..."},
 	        {"IDK_AUTOSCRIPTS_BASE_BROWSE_LABEL_KEY",Integer.valueOf(KeyEvent.VK_B)},
 	        {"IDS_AUTOSCRIPTS_LANGUAGE_LABEL","言語(L)"},
 	        {"IDK_AUTOSCRIPTS_LANGUAGE_LABEL_KEY",Integer.valueOf(KeyEvent.VK_L)},
 	        {"IDS_AUTOSCRIPTS_BASE_DESCRIPTION","他のオートスクリプトが適用される前にすべてのオブジェクトに基本スクリプトが適用されます。"},
 	       
 	        {"IDS_AUTOSCRIPTS_GROUP_AUTOSCRIPTS_LABEL","個々のオブジェクトのオートスクリプト"},
 	        {"IDS_AUTOSCRIPTS_COMMAND_ID_LABEL", "コマンド識別子(C):"},
 	        {"IDK_AUTOSCRIPTS_COMMAND_ID_LABEL_KEY",Integer.valueOf(KeyEvent.VK_C)},
 	        
 	        {"IDS_AUTOSCRIPTS_COMMAND_ID_HEADER","識別子"},
 	        {"IDS_AUTOSCRIPTS_COMMAND_SCRIPTS_HEADER","スクリプト"},
 	        {"IDS_AUTOSCRIPTS_OBJECTS_LABEL","オブジェクトとスクリプト(O):"},
 	        {"IDK_AUTOSCRIPTS_OBJECTS_LABEL_KEY",Integer.valueOf(KeyEvent.VK_O)},
 	        {"IDS_AUTOSCRIPTS_OBJECTS_HEADER","オブジェクト"},
 	        {"IDS_AUTOSCRIPTS_SCRIPT_HEADER","スクリプト"},
 	        {"IDS_AUTOSCRIPTS_LANGUAGE_HEADER","言語"},
 	        {"IDS_AUTOSCRIPTS_SCRIPTS_APPLIED_LABEL","適用されたスクリプト:"},
 	        {"IDS_AUTOSCRIPTS_OBJECTS_DESCRIPTION","オートスクリプトをオブジェクトに適用するには、コマンド識別子リストのコマンドを最初に選択してください。 そしてオブジェクトとスクリプト グリッドのスクリプトを入力するか、選択します。"},
 	        
 	        {"ERR_FILE_DOES_NOT_EXIST","ファイル名が無効か、見つかりませんでした。"},
 	        {"IDS_FILE_CHOOSER_SELECT_SCRIPT_TITLE","スクリプト選択"},
 	        
 	        {"IDS_TRANFORM_PANEL","変換と結合のオプション"},
 	        
 	        {"IDS_CALCULATE_LBLS","直ちに値を計算(M)"},
 	        {"IDK_CALCULATE_LBLS_KEY",Integer.valueOf(KeyEvent.VK_M)},
 	        
 	        {"IDS_CALCULATEB4_LBLS","使用する前に値を計算(B)"},
 	        {"IDK_CALCULATEB4_LBLS_KEY",Integer.valueOf(KeyEvent.VK_B)},
 	        
 	        {"IDS_RECORD_XFORMS_LABEL","属性の変換を記録(R)"},
 	        {"IDK_RECORD_XFORMS_LABEL_KEY",Integer.valueOf(KeyEvent.VK_R)},
 	        
 	        {"IDS_SETCENTURY_PANEL","2桁の年数をとる西暦範囲の設定"},
 	        {"IDS_AUTOMATIC_LBLS","自動(U)"},
 	        {"IDK_AUTOMATIC_LBLS_KEY",Integer.valueOf(KeyEvent.VK_U)},
 	        
 	        {"IDS_CUSTOM_LBLS","ユーザー指定(C)"},
 	        {"IDK_CUSTOM_LBLS_KEY",Integer.valueOf(KeyEvent.VK_C)},
 	        
 	        {"IDS_CUSTOM_BEGYEAR_LBLS","開始年:"},
 	        {"IDK_CUSTOM_BEGYEAR_LBLS_KEY",Integer.valueOf(KeyEvent.VK_EXCLAMATION_MARK)},
 	        
 	        {"IDS_CUSTOM_ENDYEAR_LBLS","終了年:"},
 	        {"IDK_CUSTOM_ENDYEAR_LBLS_KEY",Integer.valueOf(KeyEvent.VK_EXCLAMATION_MARK)},
 	       
 	        {"ERR_CUSTOM_BEGYEAR","1582 ～ 9900 の整数を入力してください。"},
 	        {"ERR_NUMBERFORMAT","整数を入力してください。"},
 	        {"IDS_AUTO_BEGYEAR_LBLS","開始年:"},
 	        {"IDK_AUTO_BEGYEAR_LBLS_KEY",Integer.valueOf(KeyEvent.VK_EXCLAMATION_MARK)},
 	        {"IDS_AUTO_ENDYEAR_LBLS","終了年:"},
 	        {"IDK_AUTO_ENDYEAR_LBLS_KEY",Integer.valueOf(KeyEvent.VK_EXCLAMATION_MARK)},
 	        
 	        {"IDS_RANDOM_PANEL","乱数ジェネレータ"},
 	        {"IDS_RANDOMCOMP_LBLS","SPSS 12 以前との互換性あり(O)"},
 	        {"IDK_RANDOMCOMP_LBLS_KEY",Integer.valueOf(KeyEvent.VK_O)},
 			
 	        {"IDS_CUSTOMIZE_VAR_VIEW","変数ビューをカスタマイズ(V)..."},
 	        {"IDK_CUSTOMIZE_VAR_VIEW_KEY",Integer.valueOf(KeyEvent.VK_V)},
 	        {"IDS_SPELLING_OPTIONS","辞書変更(E)..."}, 
 	        {"IDK_SPELLING_OPTIONS_KEY",Integer.valueOf(KeyEvent.VK_E)}, 
 	        {"IDS_RANDOMLONG_LBLS","長周期の Mersenne Twister(L)"},
 	        {"IDK_RANDOMLONG_LBLS_KEY",Integer.valueOf(KeyEvent.VK_L)},
 	        
 	        {"IDS_DISPLAY_PANEL","新しい数値型変数のための表示書式"},
 	        {"IDS_DISPWIDTH_LBLS","幅(W):"},
 	        {"IDK_DISPWIDTH_LBLS_KEY",Integer.valueOf(KeyEvent.VK_W)},
 	        {"ERR_DISPWIDTH","1 ～ 40 の整数を入力してください。"},
 	        
 	        {"IDS_DISPDECIMAL_LBLS","小数桁数(D):"},
 	        {"IDK_DISPDECIMAL_LBLS_KEY",Integer.valueOf(KeyEvent.VK_D)},
 	        {"ERR_DISPDECIMAL","0 ～ 15 の整数を入力してください。"},
 	        
 			{"IDS_EXAMPLE_LBLS","例:"},
 			{"IDK_EXAMPLE_LBLS_KEY",Integer.valueOf(KeyEvent.VK_EXCLAMATION_MARK)},

 			{"IDS_RND_TRUNC_PANEL","数値の丸めと切り捨て"},
 			{"IDS_RND_TRUNC_FUZZ_LBL","RND と TRUNC で使用するあいまい性ビット数(Z):"},
 			{"IDK_RND_TRUNC_FUZZ_LBL_KEY",Integer.valueOf(KeyEvent.VK_Z)},

 			{"ERR_RND_TRUNC_FUZZ_SPINNER","0 ～ 20 の整数を入力してください。"},
 			
 			{"IDS_CURRENCY_FORMATS","ユーザーの指定による書式"},
 			{"IDS_SAMPLE_OUTPUT_PANEL","サンプルの出力"},
 			{"IDS_SMPL_POS_LBLS","正の値:"},
 			{"IDK_SMPL_POS_LBLS_KEY",Integer.valueOf(KeyEvent.VK_EXCLAMATION_MARK)},
 			{"IDS_SMPL_NEG_LBLS","負の値:"},
 			{"IDK_SMPL_NEG_LBLS_KEY",Integer.valueOf(KeyEvent.VK_EXCLAMATION_MARK)},
 	        {"IDS_ALL_VALUES_PANEL","すべての値"},
 	        
 	        {"IDS_ALLVAL_PREF_LBLS","接頭辞(P):"},
 	        {"IDK_ALLVAL_PREF_LBLS_KEY",Integer.valueOf(KeyEvent.VK_P)},
 	        {"IDS_ALLVAL_SUFF_LBLS","接尾辞(S):"},
 	        {"IDK_ALLVAL_SUFF_LBLS_KEY",Integer.valueOf(KeyEvent.VK_S)},
 	        
 	        {"IDS_DEC_SEPARATOR_PANEL","小数点"},
 	        {"IDS_DECSEP_PERIOD_LBLS","ピリオド(D)"},
 	        {"IDK_DECSEP_PERIOD_LBLS_KEY",Integer.valueOf(KeyEvent.VK_D)},
 	        
 	        {"IDS_DECSEP_COMMA_LBLS","カンマ(C)"},
 	        {"IDK_DECSEP_COMMA_LBLS_KEY",Integer.valueOf(KeyEvent.VK_C)},
 	        
 	        {"IDS_NEG_VALUES_PANEL","負の値"},
 	        {"IDS_NEGVAL_PREF_LBLS","接頭辞(R):"},
 	        {"IDK_NEGVAL_PREF_LBLS_KEY",Integer.valueOf(KeyEvent.VK_R)},
 	        
 	        {"IDS_NEGVAL_SUFF_LBLS","接尾辞(U):"},
 	        {"IDK_NEGVAL_SUFF_LBLS_KEY",Integer.valueOf(KeyEvent.VK_U)},
 	        
 	        {"IDS_OUTLINE_PANEL","アウトラインのラベル付け"},
 	     
 	        {"IDS_OUTLINE_VARITEM","項目ラベル中の変数の表示(V):"},
 	        {"IDK_OUTLINE_VARITEM_KEY",Integer.valueOf(KeyEvent.VK_V)},
 	        
 	        {"IDS_VAR_LABELS","ラベル"},
 	        {"IDS_VAR_NAMES","名前"},
 	        {"IDS_VAR_NAMESLABELS","名前とラベル"},
 	        {"IDS_OUTLINE_VARVALITEM","項目ラベル中の変数値の表示(A):"},
 	        {"IDK_OUTLINE_VARVALITEM_KEY",Integer.valueOf(KeyEvent.VK_A)},
 	        
 	        {"IDS_VARVAL_LABELS","ラベル"},
 	        {"IDS_VARVAL_NAMES","値"},
 	        {"IDS_VARVAL_NAMESLABELS","値とラベル"},
 	        
 	        {"IDS_PIVOT_PANEL","ピボット テーブルのラベル付け"},
 	        {"IDS_PIVOT_VARITEM","ラベル中の変数の表示(B):"},
 	        {"IDK_PIVOT_VARITEM_KEY",Integer.valueOf(KeyEvent.VK_B)},
 	        
 	        {"IDS_PVAR_LABELS","ラベル"},
 	        {"IDS_PVAR_NAMES","名前"},
 	        {"IDS_PVAR_NAMESLABELS","名前とラベル"},
 	        {"IDS_PIVOT_VARVALITEM","ラベル中の変数値の表示(E):"},
 	        {"IDK_PIVOT_VARVALITEM_KEY",Integer.valueOf(KeyEvent.VK_E)},
 	        
 	        {"IDS_PVARVAL_LABELS","ラベル"},
 	        {"IDS_PVARVAL_NAMES","値"},
 	        {"IDS_PVARVAL_NAMESLABELS","値とラベル"},
 	        
 	        {"IDS_DESCRIPTIVES","ワンクリック記述統計"},
 	        
 	        {"IDS_DESC_SUPRESS_TABLES","カテゴリ数の多いテーブルを抑制(T)"},
 	        {"IDK_DESC_SUPRESS_TABLES_KEY",Integer.valueOf(KeyEvent.VK_T)},
 	        
 	        {"IDS_DESC_MAX_CATS","カテゴリの最大数(M):"},
 	        {"IDK_DESC_MAX_CATS_KEY",Integer.valueOf(KeyEvent.VK_M)},
 	        
 	        {"IDS_DESC_INCLUDE_CHART","出力にグラフを追加する(C)"},
 	        {"IDK_DESC_INCLUDE_CHART_KEY",Integer.valueOf(KeyEvent.VK_C)},
 	        
 	        {"IDS_READ_PANEL","測定の尺度の割り当て"},
 			{"IDS_READASSIGN_LBL","数値型フィールドの測定の尺度の指定に使用する一意の値の分割値(S) "},
 			{"IDK_READASSIGN_LBL_KEY",Integer.valueOf(KeyEvent.VK_S)},

 			
 			{"IDS_READASSIGN_INFO_TEXT","分割値はセッションで作成された新しい変数と外部ソースから読み込まれたデータの測定の尺度の割り当てに影響を与えます。 高い優先度のルールの条件が適用されない場合、一意の値の分割値以上の変数にスケール (連続型) の測定の尺度が割り当てられます。 それ以外の変数には名義型尺度が割り当てられます。 詳細はヘルプを参照してください。"},
 			{"IDK_READASSIGN_LBL_KEY",Integer.valueOf(KeyEvent.VK_S)},
 			{"ERR_READ_SPINNER","1 ～ 999 の整数を入力してください。"},
 			{"IDS_FIND","検索(D)"},
 			{"IDK_FIND_KEY",Integer.valueOf(KeyEvent.VK_D)},
 			
 			{"IDS_REPLACE","置換(E)"},
 			{"IDK_REPLACE_KEY",Integer.valueOf(KeyEvent.VK_E)},
 			{"IDS_FIND_WHAT","検索文字列(N):"},
 			{"IDK_FIND_WHAT_KEY",Integer.valueOf(KeyEvent.VK_N)},
 			{"IDS_REPLACE_WITH","置換文字列(P):"},
 			{"IDK_REPLACE_WITH_KEY",Integer.valueOf(KeyEvent.VK_P)},
 			{"IDS_FIND_NEXT","次を検索(F)"},
 			{"IDK_FIND_NEXT_KEY",Integer.valueOf(KeyEvent.VK_F)},
 			
 			{"IDS_REPLACE_BUTTON","置換(R)"},
 			{"IDK_REPLACE_BUTTON_KEY",Integer.valueOf(KeyEvent.VK_R)},
 			{"IDS_REPLACE_ALL","すべて置換(A)"},
 			{"IDK_REPLACE_ALL_KEY",Integer.valueOf(KeyEvent.VK_A)},
 			{"ERR_NOT_FOUND_MSG","検索文字列 %s がありません。"},
 			{"ERR_NUM_REPLACED","SPSS Statistics は検索を終了しました。\n\n%d の置き換えが実行されました。"},
 			{"ERR_NUM_SKIPPED","\n\n%d の置換が編集可能でないテーブルにあるためスキップされました。"},
 			{"ERR_NOTHING_REPLACED","SPSS Statistics は検索を終了しました。\n\n検索文字列が見つからないため、置き換えは行われませんでした。"},
 			{"IDS_STOP","停止(S)"},
 			{"IDK_STOP_KEY",Integer.valueOf(KeyEvent.VK_S)},
 			{"IDS_FIND_PROMPT","検索(N):"},
 			{"IDK_FIND_PROMPT_KEY",Integer.valueOf(KeyEvent.VK_N)},
 			{"IDS_SHOW_OPTIONS","オプションの表示(H)"},
 			{"IDK_SHOW_OPTIONS_KEY",Integer.valueOf(KeyEvent.VK_H)}, 
 			{"IDS_HIDE_OPTIONS","オプション非表示(H)"}, 
 			{"IDK_HIDE_OPTIONS_KEY",Integer.valueOf(KeyEvent.VK_H)}, 
 			{"IDS_SEARCH_AREA","検索領域"},
 			{"IDS_ITEMS_TO_SEARCH","検索項目"},
 			{"IDS_ALL","すべて(L)"},
 			{"IDK_ALL_KEY",Integer.valueOf(KeyEvent.VK_L)}, 
 			{"IDS_SELECTED","選択済み(S)"},
 			{"IDK_SELECTED_KEY",Integer.valueOf(KeyEvent.VK_S)},
 			{"IDS_DIRECTION","方向"},
 			{"IDS_DOWN","下(D)"},
 			{"IDK_DOWN_KEY",Integer.valueOf(KeyEvent.VK_D)},
 			{"IDS_UP","上(U)"},
 			{"IDK_UP_KEY",Integer.valueOf(KeyEvent.VK_U)},
 			{"IDS_BOTH_PANES","両方のウィンドウ(B)"},
 			{"IDK_BOTH_PANES_KEY",Integer.valueOf(KeyEvent.VK_B)}, 
 			{"IDS_CONTENTS_PANE","内容のウィンドウ(T)"},
 			{"IDK_CONTENTS_PANE_KEY",Integer.valueOf(KeyEvent.VK_T)},
 			
 			{"IDS_OUTLINE_PANE","アウトラインのウィンドウ(O)"},
 			{"IDK_OUTLINE_PANE_KEY",Integer.valueOf(KeyEvent.VK_O)}, 
 			{"IDS_INCLUDE_HIDDEN","非表示項目を含む(I)"},
 			{"IDK_INCLUDE_HIDDEN_KEY",Integer.valueOf(KeyEvent.VK_I)},
 			
 			{"IDS_CHARTS_WARNING","チャートとツリーは検索されません。"},
 			{"IDS_MATCH_CASE","大文字と小文字を区別する(C)"},
 			{"IDK_MATCH_CASE_KEY",Integer.valueOf(KeyEvent.VK_C)}, 
 			
 			{"IDS_MATCH_CELLS","テーブルのすべてのセルが一致(W)"},
 			{"IDK_MATCH_CELLS_KEY",Integer.valueOf(KeyEvent.VK_W)},
 			{"IDS_FIND_AND_REPLACE","検索と置換"},
 			{"IDS_TREAT_NEWLINE","\\n を改行として扱う(T)"},
 			{"IDK_TREAT_NEWLINE_KEY",Integer.valueOf(KeyEvent.VK_T)}, 
 			{"IDS_VIEWER_PANES","ビューア ウィンドウ"},
 			{"ERR_NOT_SEARCHABLE_MSG","検索領域に検索項目がありません。"},
 			{"ERR_EXPAND_SEARCH","検索を拡張しますか?"},
 			{"IDS_MATCH_TO","一致"},
 			{"IDS_CONTAINS","含む(O)"},
 			{"IDK_CONTAINS_KEY",Integer.valueOf(KeyEvent.VK_O)}, 
 			
 			{"IDS_EXACT","すべてのセル(L)"},
 			{"IDK_EXACT_KEY",Integer.valueOf(KeyEvent.VK_L)}, 
 			
 			{"IDS_BEGINS_WITH","開始(B)"},
 			{"IDK_BEGINS_WITH_KEY",Integer.valueOf(KeyEvent.VK_B)}, 
 			
 			{"IDS_ENDS_WITH","終了(W)"},
 			{"IDK_ENDS_WITH_KEY",Integer.valueOf(KeyEvent.VK_W)},
 			
 			{"IDS_COLUMN","列:"},
 			{"IDS_CHART_TEMPLATE_PANEL","図表テンプレート"},
 			{"IDS_USE_CURRENT","現在の設定を使用(U)"}, 
 			{"IDK_USE_CURRENT_KEY",Integer.valueOf(KeyEvent.VK_U)},
 			
 			{"IDS_USE_CHART","図表テンプレート ファイルを使用(E)"}, 
 			{"IDK_USE_CHART_KEY",Integer.valueOf(KeyEvent.VK_E)},

 			{"IDS_USE_BROWSE_3DOT","参照..."},
 			{"IDK_USE_BROWSE_KEY",Integer.valueOf(KeyEvent.VK_B)},
 			{"IDS_TEMPLATE_PATH", "     なし"},
 			{"IDK_TEMPLATE_PATH_KEY",Integer.valueOf(KeyEvent.VK_END)},
 	        {"IDS_CHARTS_FILE_FILTER","図表テンプレート (*.sgt)"},
 	        {"IDS_CHARTS_EXT","sgt"},
 	
 	        {"IDS_CHART_ASPECT_RATIO_PANEL","図表の縦横比(H):"},
 	        {"IDK_CHART_ASPECT_RATIO_PANEL_KEY",Integer.valueOf(KeyEvent.VK_H)},
 	        {"ERR_ASPECT_RATIO_MSG","0.1 から 10 までの数値を入力してください。"},
 	        {"ERR_ASPECT_RATIO_NUMBERFORMAT_MSG","数値を入力してください。"},
 	        
 	        {"IDS_CURRENT_SETTINGS_PANEL","現在の設定"},
 	        {"IDS_CS_FONT_PANEL","フォント(F)"},
 	        {"IDK_CS_FONT_PANEL_KEY",Integer.valueOf(KeyEvent.VK_F)},
 	        {"IDS_FRAME_PANEL","枠"},
 	        
 	        {"IDS_STYLE_CYCLE_PREF_PANEL","スタイル変更の参照(T):"}, 
 	        {"IDK_STYLE_CYCLE_PREF_PANEL_KEY",Integer.valueOf(KeyEvent.VK_T)},
 	        
 	        {"IDS_GRID_LINES_PANEL","格子線"},
 	        {"IDS_OUTER","外側(O)"},
 	        {"IDK_OUTER_KEY",Integer.valueOf(KeyEvent.VK_O)}, 
 	        
 	        {"IDS_INNER","内側(I)"},
 	        {"IDK_INNER_KEY",Integer.valueOf(KeyEvent.VK_I)}, 
 	        
 	        {"IDS_SCALE_AXIS","スケール軸(S)"}, 
 	        {"IDK_SCALE_AXIS_KEY",Integer.valueOf(KeyEvent.VK_S)},
 	        {"IDS_CATEG_AXIS","カテゴリ軸(C)"},
 	        {"IDK_CATEG_AXIS_KEY",Integer.valueOf(KeyEvent.VK_C)},
 	        
 	        {"IDS_CYCLE_COLORS","色のみを変更"},
 	        {"IDS_CYCLE_PATTERNS","模様のみを変更"},
 	        
 	        {"IDS_STYLE_CYCLES_PANEL","スタイルの変更"},
 	        {"IDS_COLORS","色(R)..."},
 	        {"IDK_COLORS_KEY",Integer.valueOf(KeyEvent.VK_R)},
 	        
 	        {"IDS_LINES","線(N)..."},
 	        {"IDK_LINES_KEY",Integer.valueOf(KeyEvent.VK_N)},
 	        
 	        {"IDS_MARKERS","マーカー(M)..."},
 	        {"IDK_MARKERS_KEY",Integer.valueOf(KeyEvent.VK_M)},
 	        
 	        {"IDS_FILLS","塗りつぶし(L)..."}, 
 	        {"IDK_FILLS_KEY",Integer.valueOf(KeyEvent.VK_L)}, 
 	      
 	        {"IDS_CHARTS_COLORS_TITLE","データ要素の色"},
 	        {"IDS_CHARTS_LINES_TITLE","データ要素の線"},
 	        {"IDS_CHARTS_MARKERS_TITLE","データ要素のマーカー"},
 	        {"IDS_CHARTS_FILLS_TITLE","データ要素の塗りつぶし"},  
 			{"IDS_CHARTS_STYLES_EDIT", "編集するスタイル"},
 			{"IDS_CHARTS_STYLES_SIMPLE", "単純なグラフ(M)"},
 			{"IDK_CHARTS_STYLES_SIMPLE_KEY", Integer.valueOf(KeyEvent.VK_M)},
 			{"IDS_CHARTS_STYLES_GROUP", "グループ化されたグラフ(G)"},
 			{"IDK_CHARTS_STYLES_GROUP_KEY", Integer.valueOf(KeyEvent.VK_G)},
 			{"IDS_CHARTS_STYLES_INSERT", "挿入(I)"},
 			{"IDK_CHARTS_STYLES_INSERT_KEY", Integer.valueOf(KeyEvent.VK_I)},
 			{"IDS_CHARTS_STYLES_REMOVE", "削除(V)"},
 			{"IDK_CHARTS_STYLES_REMOVE_KEY", Integer.valueOf(KeyEvent.VK_V)},
 			{"IDS_CHARTS_STYLES_RESET_SEQ", "順序のリセット(S)"},
 			{"IDK_CHARTS_STYLES_RESET_SEQ_KEY", Integer.valueOf(KeyEvent.VK_S)},
 			{"IDS_CHARTS_AVAIL_EDIT", "編集(D)"},
 			{"IDK_CHARTS_AVAIL_EDIT_KEY", Integer.valueOf(KeyEvent.VK_D)},
 			{"IDS_CHARTS_AVAIL_RESET", "戻す(E)"},
 			{"IDK_CHARTS_AVAIL_RESET_KEY", Integer.valueOf(KeyEvent.VK_E)},
 			{"IDS_CHARTS_AVAILABLE_COLORS", "使用可能な色(A):"},
 			{"IDK_CHARTS_AVAILABLE_COLORS_KEY", Integer.valueOf(KeyEvent.VK_A)},
 			{"IDS_CHARTS_AVAILABLE_LINES", "使用可能な線:"},
 			{"IDS_CHARTS_AVAILABLE_MARKERS", "使用可能なマーカー:"},
 			{"IDS_CHARTS_AVAILABLE_FILLS", "使用可能なファイル:"},
 			
 			{"IDS_CHARTS_TWO_ITEMS_WARNING", "シーケンス内の項目の最小値は 2 です"},
 			{"IDS_CHARTS_ALL_DATA","すべてのデータ要素"}, 
 			{"IDS_CHARTS_CAT","カテゴリ "},
 			{"ERR_CHARTS_RESET_DEFAULT_WARN","デフォルトの順序にリセットしますか?"},
 	
 			
 			{"IDS_NAV_TREE_LOG_OPEN32_IMAGE","NavTreeLogOpen32.png"},
 			{"IDS_NAV_TREE_LOG_CLOSED32_IMAGE","NavTreeLogClosed32.png"},
 			{"IDS_NAV_TREE_WARNING_OPEN32_IMAGE","NavTreeWarningOpen32.png"},
 			{"IDS_NAV_TREE_WARNING_CLOSED32_IMAGE","NavTreeWarningClosed32.png"},
 			{"IDS_NAV_TREE_NOTES_OPEN32_IMAGE","NavTreeNotesOpen32.png"},
 			{"IDS_NAV_TREE_NOTES_CLOSED32_IMAGE","NavTreeNotesClosed32.png"},
 			{"IDS_NAV_TREE_TITLE_OPEN32_IMAGE","NavTreeTitleOpen32.png"},
 			{"IDS_NAV_TREE_TITLE_CLOSED32_IMAGE","NavTreeTitleClosed32.png"},
 			{"IDS_NAV_TREE_PAGE_TITLE_OPEN32_IMAGE","NavTreePageTitleOpen32.png"},
 			{"IDS_NAV_TREE_PAGE_TITLE_CLOSED32_IMAGE","NavTreePageTitleClosed32.png"},
 			{"IDS_NAV_TREE_TABLE_OPEN32_IMAGE","NavTreeTableOpen32.png"},
 			{"IDS_NAV_TREE_TABLE_CLOSED32_IMAGE","NavTreeTableClosed32.png"},
 			{"IDS_NAV_TREE_CHART_OPEN32_IMAGE","NavTreeChartOpen32.png"},
 			
 			{"IDS_NAV_TREE_CHART_CLOSED32_IMAGE","NavTreeChartClosed32.png"},
 			{"IDS_NAV_TREE_TEXT_OPEN32_IMAGE","NavTreeTextOpen32.png"},
 			{"IDS_NAV_TREE_TEXT_CLOSED32_IMAGE","NavTreeTextClosed32.png"},
 			{"IDS_NAV_TREE_GRAPH_OPEN32_IMAGE","NavTreeGraphOpen.png"},
 			{"IDS_NAV_TREE_GRAPH_CLOSED32_IMAGE","NavTreeGraphClosed.png"},
 			{"IDS_NAV_TREE_TREE_MODEL_OPEN32_IMAGE","NavTreeTreeModelOpen32.png"},
 			{"IDS_NAV_TREE_TREE_MODEL_CLOSED32_IMAGE","NavTreeTreeModelClosed32.png"},
 			{"IDS_NAV_TREE_MODELVIEWER_OPEN32_IMAGE","NavTreeModelViewerOpen32.png"},
 			{"IDS_NAV_TREE_MODELVIEWER_CLOSED32_IMAGE","NavTreeModelViewerClosed32.png"},
 			{"IDS_NAV_TREE_UNKNOWN_OPEN32_IMAGE","NavTreeUnknownOpen32.png"},
 			{"IDS_NAV_TREE_UNKNOWN_CLOSED32_IMAGE","NavTreeUnknownClosed32.png"},
 			
 			{"IDS_BOLD_IMAGE","Bold.png"},
 			{"IDS_ITALIC_IMAGE","Italic.png"},
 			{"IDS_UNDERLINE_IMAGE","Underline.png"},

			{"IDS_VIEWER_INITIAL_OUTPUT_STATE_PANEL_TITLE","初期出力状態"},
			{"IDS_VIEWER_TEXT_OUTPUT_FONT_PANEL_TITLE","テキスト出力(O)"},
			{"IDK_VIEWER_TEXT_OUTPUT_FONT_PANEL_TITLE_KEY",Integer.valueOf(KeyEvent.VK_O)},
			{"IDS_VIEWER_OUTPUT_DISPLAY_PANEL_TITLE","出力表示"},
			{"IDS_VIEWER_METHOD_LABEL","表示方法:"},
			{"IDS_VIEWER_MODELVIEWER_RADIO","モデル ビューア(V)"},
			{"IDK_VIEWER_MODELVIEWER_RADIO_KEY",Integer.valueOf(KeyEvent.VK_V)},
			{"IDS_VIEWER_STAT_RADIO", "ピボット テーブルとグラフ(P)"},
			{"IDK_VIEWER_STAT_RADIO_KEY",Integer.valueOf(KeyEvent.VK_P)},
	        {"IDS_VIEWER_INFO_KEY","出力表示方法の適用対象:\n   一般化線型混合モデル\n   ノンパラメトリック検定"},
			{"IDS_VIEWER_ACCESSIBILITY_PANEL_TITLE","スクリーン リーダーのアクセシビリティ"},
			{"IDS_VIEWER_ACCESSIBILITY_VERBOSITY_ON_RADIO","ピボット テーブル内のセルごとに行と列のラベルをすべて読み上げる(R)"},
			{"IDK_VIEWER_ACCESSIBILITY_VERBOSITY_ON_RADIO_KEY",Integer.valueOf(KeyEvent.VK_R)},
			{"IDS_VIEWER_ACCESSIBILITY_VERBOSITY_OFF_RADIO","別のセルに移動するときにラベルが変わった行または列のラベルのみを読み上げる(O)"},
			{"IDK_VIEWER_ACCESSIBILITY_VERBOSITY_OFF_RADIO_KEY",Integer.valueOf(KeyEvent.VK_O)},
			
			{"IDS_VIEWER_ITEM_NAMES_WIN_OS", new String[]{"ログ","警告","メモ","タイトル","ページ タイトル","ピボット テーブル","図表","テキスト出力","ツリー モデル","モデル ビューア","不明のオブジェクト タイプ"}},
			{"IDS_VIEWER_ITEM_NAMES_OTHER_OS", new String[]{"ログ","警告","メモ","タイトル","ページ タイトル","ピボット テーブル","図表","テキスト出力","ツリー モデル","モデル ビューア","不明のオブジェクト タイプ"}},
			{"IDS_VIEWER_ITEM_LABEL","項目(T):"},
			{"IDK_VIEWER_ITEM_LABEL_KEY",Integer.valueOf(KeyEvent.VK_T)},
			{"IDS_VIEWER_FONT_LABEL","フォント(F)"},
			{"IDK_VIEWER_FONT_LABEL_KEY",Integer.valueOf(KeyEvent.VK_F)},
			{"IDK_VIEWER_PAGE_TITLE_FONT_LABEL_KEY",Integer.valueOf(KeyEvent.VK_O)},
			{"IDK_VIEWER_TEXT_OUTPUT_FONT_LABEL_KEY",Integer.valueOf(KeyEvent.VK_N)},
			{"IDS_VIEWER_SIZE_LABEL","サイズ(I):"},
			{"IDK_VIEWER_SIZE_LABEL_KEY",Integer.valueOf(KeyEvent.VK_I)},
			{"IDK_VIEWER_PAGE_TITLE_SIZE_LABEL_KEY",Integer.valueOf(KeyEvent.VK_Z)},
			{"IDK_VIEWER_TEXT_OUTPUT_SIZE_LABEL_KEY",Integer.valueOf(KeyEvent.VK_E)},
			{"IDS_VIEWER_CONTENTS_LABEL","内容を最初は:"},
			{"IDS_VIEWER_ITEM_ICON_LABEL","項目アイコン(M):"},
			{"IDK_VIEWER_ITEM_ICON_LABEL_KEY",Integer.valueOf(KeyEvent.VK_M)},
			{"IDS_VIEWER_SHOWN_RADIO","表示する(S)"},
			{"IDK_VIEWER_SHOWN_RADIO_KEY",Integer.valueOf(KeyEvent.VK_S)},
			{"IDS_VIEWER_HIDDEN_RADIO","隠す(H)"},
			{"IDK_VIEWER_HIDDEN_RADIO_KEY",Integer.valueOf(KeyEvent.VK_H)},
			{"IDS_VIEWER_JUSTIFICATION_LABEL","配置:"},
			{"IDS_VIEWER_ALIGN_LEFT_RADIO","左(G)"},
			{"IDK_VIEWER_ALIGN_LEFT_RADIO_KEY",Integer.valueOf(KeyEvent.VK_G)},
			{"IDS_VIEWER_ALIGN_CENTER_RADIO","中央(C)"},
			{"IDK_VIEWER_ALIGN_CENTER_RADIO_KEY",Integer.valueOf(KeyEvent.VK_C)},
			{"IDS_VIEWER_ALIGN_RIGHT_RADIO","右(R)"},
			{"IDK_VIEWER_ALIGN_RIGHT_RADIO_KEY",Integer.valueOf(KeyEvent.VK_R)},
			{"IDS_VIEWER_DISPLAY_CMD_CHECK_BOX","ログの中にコマンドを表示(D)"},
			{"IDK_VIEWER_DISPLAY_CMD_CHECK_BOX_KEY",Integer.valueOf(KeyEvent.VK_D)},
			{"IDS_VIEWER_FONT_TYPES_TITLE","表題"},
			{"IDS_VIEWER_FONT_TYPES_PAGE_TITLE","ページ表題"},
			{"IDS_VIEWER_WIDTH_LABEL","幅(W):"},
			{"IDK_VIEWER_WIDTH_LABEL_KEY",Integer.valueOf(KeyEvent.VK_W)},
			{"IDS_VIEWER_LENGTH_LABEL","長さ(L):"},
			{"IDK_VIEWER_LENGTH_LABEL_KEY",Integer.valueOf(KeyEvent.VK_L)},
			{"IDS_VIEWER_STD_WIDTH_RADIO","標準(80 文字)"},
			{"IDK_VIEWER_STD_WIDTH_RADIO_KEY",Integer.valueOf(KeyEvent.VK_END)},
			{"IDS_VIEWER_WIDE_WIDTH_RADIO","広い(132 文字)"},
			{"IDK_VIEWER_WIDE_WIDTH_RADIO_KEY",Integer.valueOf(KeyEvent.VK_END)},
			{"IDS_VIEWER_CUSTOM_WIDTH_RADIO","ユーザーの指定:"},
			{"IDK_VIEWER_CUSTOM_WIDTH_RADIO_KEY",Integer.valueOf(KeyEvent.VK_END)},
			{"IDS_VIEWER_STD_LENGTH_RADIO","標準(59 行)"},
			{"IDK_VIEWER_STD_LENGTH_RADIO_KEY",Integer.valueOf(KeyEvent.VK_END)},
			{"IDS_VIEWER_INFINITE_LENGTH_RADIO","無限"},
			{"IDK_VIEWER_INFINITE_LENGTH_RADIO_KEY",Integer.valueOf(KeyEvent.VK_END)},
			{"IDS_VIEWER_CUSTOM_LENGTH_RADIO","ユーザーの指定:"},
			{"IDK_VIEWER_CUSTOM_LENGTH_RADIO_KEY",Integer.valueOf(KeyEvent.VK_END)},
			{"IDS_VIEWER_COLOR_CHOOSER_TITLE","色"},
			{"IDS_VIEWER_COLOR_CHOOSER_OTHER_BUTTON","その他"},
			{"IDS_VIEWER_PAGE_SETUP_PANEL_TITLE","デフォルトのページ設定"},
			{"IDS_VIEWER_PAGE_SETUP_ORIENTATION_PANEL_TITLE","方向"},
			{"IDS_VIEWER_PAGE_ORIENTATION_PORTRAIT_RADIO","縦長(P)"},
			{"IDK_VIEWER_PAGE_ORIENTATION_PORTRAIT_RADIO_KEY",Integer.valueOf(KeyEvent.VK_P)},
			{"IDS_VIEWER_PAGE_ORIENTATION_LANDSCAPE_RADIO","横長(N)"},
			{"IDK_VIEWER_PAGE_ORIENTATION_LANDSCAPE_RADIO_KEY",Integer.valueOf(KeyEvent.VK_N)},
			{"IDS_VIEWER_PAGE_SETUP_MARGINS_PANEL_TITLE","余白 "},
			{"IDS_VIEWER_PAGE_MARGIN_LEFT_LABEL","左(L):"},
			{"IDK_VIEWER_PAGE_MARGIN_LEFT_LABEL_KEY",Integer.valueOf(KeyEvent.VK_L)},
			{"IDS_VIEWER_PAGE_MARGIN_RIGHT_LABEL","右(H):"},
			{"IDK_VIEWER_PAGE_MARGIN_RIGHT_LABEL_KEY",Integer.valueOf(KeyEvent.VK_H)},
			{"IDS_VIEWER_PAGE_MARGIN_TOP_LABEL","上:"},
			{"IDS_VIEWER_PAGE_MARGIN_BOTTOM_LABEL","下(B):"},
			{"IDK_VIEWER_PAGE_MARGIN_BOTTOM_LABEL_KEY",Integer.valueOf(KeyEvent.VK_B)},
			
			{"ERR_VIEWER_INVALID_FONT_VALUE_ERROR_MSG","1 から 99 までの整数を入力してください。"},
			{"ERR_VIEWER_EMPTY_VALUE_ERROR_MSG","整数を入力してください。"},
			{"ERR_VIEWER_INVALID_LENGTH_ERROR_MSG","24 から 9999 までの整数を入力してください。"},
			{"ERR_VIEWER_INVALID_WIDTH_ERROR_MSG","79 から 255 までの整数を入力してください。"},
			
			{"IDS_PIVOT_ADJUST_WIDTHS_PANEL","列幅"},
			{"IDS_PIVOT_LABELS_LBLS","ラベルのみを調整(A)"},
			{"IDK_PIVOT_LABELS_LBLS_KEY",Integer.valueOf(KeyEvent.VK_A)},
			{"IDS_PIVOT_LABELS_DATA_LBLS","すべてのテーブルについてラベルとデータを調整(U)"},
			{"IDK_PIVOT_LABELS_DATA_LBLS_KEY",Integer.valueOf(KeyEvent.VK_U)},
			{"IDS_PIVOT_TABLELOOK_FILE_FILTER","テーブル ルック (*.stt)"},
			{"IDS_PIVOT_TABLES_OPEN_FILE_TITLE","開く"},
			{"IDS_TABLELOOK_FILES",".stt"},
			{"IDS_PIVOT_DEFAULT_EDITING_MODE_PANEL","デフォルトの編集モード(M):"},
			{"IDK_PIVOT_DEFAULT_EDITING_MODE_PANEL_KEY",Integer.valueOf(KeyEvent.VK_M)},
			{"IDS_PIVOT_EDITING_MODE_COMBO_ITEMS",new String[] {"すべてのテーブルをビューアで表示","非常に大きいテーブルを除くすべてのテーブルをビューアで編集","すべてのテーブルを新しいウィンドウで開く"}},
			{"IDS_PIVOT_WTABLES_LBL","幅の広い表をリッチ テキスト形式でクリップボードにコピー(W):"},
			{"IDK_PIVOT_WTABLES_LBL_KEY",Integer.valueOf(KeyEvent.VK_W)},
			{"IDS_PIVOT_WTABLES_COMBO_ITEMS",new String[] {"幅は調整しない","幅が合うように縮小","表を折り返す"}},
			
			{"IDS_PIVOT_SAMPLE_PANEL","サンプル"},
			{"IDS_PIVOT_TABLE_LOOK_PANEL","テーブルルック(T)"},
			{"IDK_PIVOT_TABLE_LOOK_PANEL_KEY", Integer.valueOf(KeyEvent.VK_T)},
			{"IDS_PIVOT_TABLE_LOOK_SYSTEM_DEFAULT", "<システム デフォルト>"},
			{"IDS_PIVOT_TABLE_LOOK_CLASSIC_DEFAULT", "<クラシック デフォルト>"},
			{"IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE", "なし"},
			{"IDS_PIVOT_TABLE_LOOK_BROWSE", "参照(B)..."},
			{"IDK_PIVOT_TABLE_LOOK_BROWSE_KEY", Integer.valueOf(KeyEvent.VK_B)},
			{"IDS_PIVOT_TABLE_LOOK_SET_DIRECTORY", "デフォルトのディレクトリに設定(S)"},
			{"IDK_PIVOT_TABLE_LOOK_SET_DIRECTORY_KEY", Integer.valueOf(KeyEvent.VK_S)},
			
			{"IDS_PIVOT_TABLE_TABLE_COMMENT", "テーブルのコメント"},
			{"IDS_PIVOT_TABLE_INCLUDE_COMMENT", "すべてのテーブルにコメントを含める(C)"},
			{"IDK_PIVOT_TABLE_INCLUDE_COMMENT_KEY", Integer.valueOf(KeyEvent.VK_C)},
			
			{"IDS_PIVOT_TABLE_COMMENT_TEXT", "コメント テキスト(O)"},
			{"IDK_PIVOT_TABLE_COMMENT_TEXT_KEY", Integer.valueOf(KeyEvent.VK_O)},
			
			{"IDS_PIVOT_TABLE_TITLE", "タイトル(L)"},
			{"IDK_PIVOT_TABLE_TITLE_KEY", Integer.valueOf(KeyEvent.VK_L)},
			
			{"IDS_PIVOT_TABLE_PROCEDURE", "手順(P)"},
			{"IDK_PIVOT_TABLE_PROCEDURE_KEY", Integer.valueOf(KeyEvent.VK_P)},
			
			{"IDS_PIVOT_TABLE_DATE", "日付(D)"},
			{"IDS_PIVOT_TABLE_DATE_KEY", Integer.valueOf(KeyEvent.VK_D)},
			
			{"IDS_PIVOT_TABLE_DATASET", "データセット(E)"},
			{"IDS_PIVOT_TABLE_DATASET_KEY", Integer.valueOf(KeyEvent.VK_E)},
			
			{"IDS_PIVOT_TABLE_DATE_CREATED", "作成日"},
			
			{"IDS_PIVOT_TABLE_TITLE_UI", "&[現在のタイトル]"},
			{"IDS_PIVOT_TABLE_PROCEDURE_UI", "&[現在の手順]"},
			{"IDS_PIVOT_TABLE_DATE_UI", "&[現在の日付]"},
			{"IDS_PIVOT_TABLE_DATASET_UI", "&[現在のデータセット]"},

			{"IDS_PASTE_VARIABLES_TITLE", "変数の貼り付け"},
			{"IDS_PASTE_VARIABLES_NO_OF_VARIABLES", "新しい変数の数(N):"},
			{"IDK_PASTE_VARIABLES_NO_OF_VARIABLES_KEY", Integer.valueOf(KeyEvent.VK_N)},
			{"IDS_PASTE_VARIABLES_VARIABLE_NAME", "新しい変数名(V):"},
			{"IDK_PASTE_VARIABLES_VARIABLE_NAME_KEY", Integer.valueOf(KeyEvent.VK_V)},
			
			{"IDS_PST_SPECIAL_TITLE", "形式を選択して貼り付け"},
			{"IDS_PST_SPECIAL_PASTE_AS", "貼り付け(A)"},
			{"IDK_PST_SPECIAL_PASTE_AS_KEY", Integer.valueOf(KeyEvent.VK_A)},
			{"IDS_PST_SPECIAL_RESULT_TITLE", "結果"},
			{"IDS_PST_SPECIAL_INSERT_NATIVE","クリップボードの内容を SPSS Statistics ビューア オブジェクトとしてドキュメントに挿入"},
			{"IDS_PST_SPECIAL_INSERT_HTML","クリップボードの内容を HTML 形式でドキュメントに挿入"},
			{"IDS_PST_SPECIAL_INSERT_TEXT","クリップボードの内容を テキスト形式でドキュメントに挿入"},
			{"IDS_PST_SPECIAL_INSERT_IMAGE","クリップボードの内容を画像形式でドキュメントに挿入"},
			{"IDS_PST_SPECIAL_INSERT_NATIVE_IMG","SPSSOutput.png"},
			{"IDS_PST_SPECIAL_INSERT_HTML_IMG","HTML.png"},
			{"IDS_PST_SPECIAL_INSERT_TEXT_IMG","Text.png"},
			{"IDS_PST_SPECIAL_INSERT_IMAGE_IMG","Image.png"},
			{"IDS_PST_SPECIAL_INSERT_RTF_IMG","RTF.png"},
			{"IDS_PST_SPECIAL_INSERT_RTF","クリップボードの内容を文書に RTF として挿入"},
			
			{"IDS_COPY_SPECIAL_TITLE", "形式を選択してコピー"},
			{"IDS_COPY_PROMPT", "コピーする形式(F):"},
			{"IDK_COPY_PROMPT_KEY", Integer.valueOf(KeyEvent.VK_F)},
			{"IDS_PLAIN_TEXT", "プレーンテキスト"},
			{"IDS_RICH_TEXT", "リッチテキスト (RTF)"},
			{"IDS_IMAGE", "画像 (JPG、PNG)"},
			{"IDS_METAFILE", "メタファイル (WMF、EMF)"},
			{"IDS_BIFF", "Excel ワークシート (BIFF)"},
			{"IDS_MGO", "Microsoft Office グラフィックス オブジェクト"},
			{"IDS_MGO_NEEDS_OFFICE_16_OR_HIGHER", "*Office 16 以上が必要です"},
			
			{"IDS_MAKE_DEFAULT", "デフォルトとして保存(S)"},
			{"IDK_MAKE_DEFAULT_KEY", Integer.valueOf(KeyEvent.VK_S)},
			
			{"IDS_BOLD_IMAGE","Bold.png"},
 			{"IDS_ITALIC_IMAGE","Italic.png"},
 			{"IDS_UNDERLINE_IMAGE","Underline.png"},

			{"IDS_MI_APPEARANCE_OF_IMPUTED_DATA_PANEL_TITLE","代入データの印付け"},
			{"IDS_MI_ANALYIS_IS_OUTPUT_PANEL_TITLE","分析の出力"},
			{"IDS_MI_COLOR_CHOOSER_LABEL","セルの背景色(C):"},
			{"IDK_MI_COLOR_CHOOSER_LABEL_KEY",Integer.valueOf(KeyEvent.VK_C)},
			{"IDS_MI_FONT_LABEL","フォント(F)"},
			{"IDK_MI_FONT_LABEL_KEY",Integer.valueOf(KeyEvent.VK_F)},
			
			{"IDS_MI_RESULTS_BOTH_RADIO","観測データと代入データの両方の結果(B)"},
			{"IDK_MI_RESULTS_BOTH_RADIO_KEY",Integer.valueOf(KeyEvent.VK_B)},
			{"IDS_MI_RESULTS_OBSERVED_RADIO","観測データのみの結果(O)"},
			{"IDK_MI_RESULTS_OBSERVED_RADIO_KEY",Integer.valueOf(KeyEvent.VK_O)},
			{"IDS_MI_RESULTS_IMPUTED_RADIO","代入データのみの結果(M)"},
			{"IDK_MI_RESULTS_IMPUTED_RADIO_KEY",Integer.valueOf(KeyEvent.VK_M)},
			{"IDS_MI_POOLED_RESULTS_CHECK_BOX","プールされた結果(P)"},
			{"IDK_MI_POOLED_RESULTS_CHECK_BOX_KEY",Integer.valueOf(KeyEvent.VK_P)},
			{"IDS_MI_DIAGNOSTIC_STATISTICS_CHECK_BOX","診断統計量(D)"},
			{"IDK_MI_DIAGNOSTIC_STATISTICS_CHECK_BOX_KEY",Integer.valueOf(KeyEvent.VK_D)},
			
			{"IDS_GROUP_PES","リポジトリ"},
			{"IDS_SHOW_PES_ON_OPEN","ファイルを開く場合取得オプションを表示(S)"},
			{"IDK_SHOW_PES_ON_OPEN_KEY",Integer.valueOf(KeyEvent.VK_S)},
			{"IDS_CUT","切り取り(T)"},
			{"IDS_CUT_KEY",Integer.valueOf(KeyEvent.VK_T)},
			{"IDS_COPY","コピー(C)"},
			{"IDS_COPY_KEY",Integer.valueOf(KeyEvent.VK_C)},
			{"IDS_PASTE","貼り付け(P)"},
			{"IDS_PASTE_KEY",Integer.valueOf(KeyEvent.VK_P)},
			{"IDS_DELETE","削除(D)"},
			{"IDS_DELETE_KEY",Integer.valueOf(KeyEvent.VK_D)},
			{"IDS_EDIT_FIND","検索"},
			{"IDS_EDIT_REPLACE","置換"},
			{"IDS_EDIT_RANGE","範囲型"},
			{"IDS_FIND_FOOTNOTE_MARKERS","テーブルの脚注マーカーのみ(T)"},
			{"IDK_FIND_FOOTNOTE_MARKERS_KEY",Integer.valueOf(KeyEvent.VK_T)},
			{"IDS_FIND_VALUES","値を検索(N):"},
			{"IDK_FIND_VALUES_KEY",Integer.valueOf(KeyEvent.VK_N)},
			{"IDS_VALUE_ONE","値 1(V):"},
			{"IDK_VALUE_ONE_KEY",Integer.valueOf(KeyEvent.VK_V)},
			{"IDS_VALUE_TWO","値 2(U):"},
			{"IDK_VALUE_TWO_KEY",Integer.valueOf(KeyEvent.VK_U)},
			{"IDK_FIND_VALUES_COMBO",new String[]{"から", "以上", "以下"}},
			{"ERR_RANGE_NOT_FOUND_MSG", "検索値 %s が見つかりませんでした。"},
			{"IDS_RANGE_MSG",new String[]{"から", "および"}},
			{"IDS_PERCENT","パーセント"},
			{"IDS_UPPER","上限"},
			{"IDS_LOWER","下限"},
			{"IDS_CLUSTER_ON","クラスタ:"},
			{"IDS_CLUSTER_ITERATION","反復"},
			{"IDS_CLUSTER_CLUSTER_NUMBER","クラスタ数"},
			{"IDS_CLUSTER_CATEGORY","カテゴリ"},
			{"IDS_CLUSTER_TARGET","目標"},
			{"IDS_CHART_OPTIONS","「グラフ」オプション"},
			{"IDS_INFINITY","無限"},
			{"IDS_MEAN","平均値"},
			{"IDS_MEDIAN","中央値"},
			{"IDS_SIGMAS","シグマ:"},
			{"IDS_PERCENTILES","パーセンタイル"},
			{"IDS_CUSTOM_POSITIONS","ユーザー指定の位置"},
			{"IDS_CURVE","カーブ"},
			{"IDS_HISTOGRAM","ヒストグラム"},
			{"IDS_BOTTOM","下:"},
			{"IDS_TOP","上:"},
			{"IDS_VIEW","表示"},
			{"IDS_SLIDER_POSITIONS","スライダーの位置"},
			{"IDS_REFERENCE_LINES","参照線"},
			{"IDS_CONTINUE","続行"},
			{"IDS_MEAN","平均値"},
			{"IDS_MEDIAN","中央値"},
			{"IDS_SIGMA","シグマ"},
			{"IDS_LOEWER_TEXT_WARNING","「下限」テキスト ボックス内の値は「上限」テキスト ボックス内の値より小さくなければなりません。"},
			{"IDS_UPPER_TEXT_WARNING","「上限」テキストボックスの値は「下限」テキストボックスの値より小さくなければなりません。"},
			{"IDS_BOTTOM_PERCENT_WARNING","値は 50 より小さくなければなりません。"},
			{"IDS_NUMBER_WARNING","値は数値でなければなりません。"},
			{"IDS_ORDER","順序"},
			{"IDS_ASCENDING","昇順"},
			{"IDS_DESCENDING","降順"},
			{"IDS_LABEL_REF_LINES","ラベル参照線"},
			{"IDS_APPLY_LINES_TO_ITERATIONS","選択された反復に参照線を適用:"},
			{"IDS_APPLY_LINES_TO_TARGETS","選択した目標に参照線を適用:"},
			{"IDS_SELECT_LINES_TO_APPLY","適用する線の選択:"},
			{"IDS_APPLY","適用"},
			{"IDS_ITERATION","反復"},
			{"IDS_TARGET","目標"}
			
	};
		
		/**
		 * ListResourceBundle calls this once, on the first lookup, to build its cached map; after
		 * that, lookups never consult the array again. Messages use two placeholder styles, and
		 * each must go through the matching formatter. Entries such as ERR_DIR_INVALID_FOLDER use
		 * MessageFormat indexes, with ERR_PYTHON_VERSION_NOT_MATCH using {0} twice and {1} once.
		 * Entries such as ERR_NOT_FOUND_MSG and ERR_NUM_REPLACED use String.format codes %s and
		 * %d. Passing one style to the other formatter leaves the placeholder text unreplaced.
		 */
		public Object[][] getContents()
		{
			// Returns the static array itself rather than a copy, so every instance shares one
			// table. The String[] values are positional: the eleven viewer item names and the
			// three-entry combo lists are read by index, so reordering them changes which text
			// appears for each choice. Text escapes also differ by entry. ERR_NUM_REPLACED embeds
			// real line breaks through "\n\n", while IDS_TREAT_NEWLINE contains a literal
			// backslash followed by n so that the label displays those two characters.
			return contents;
		}
		
}
