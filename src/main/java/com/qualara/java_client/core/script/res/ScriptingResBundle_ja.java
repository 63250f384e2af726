/*
 * Supplies the Japanese message texts of the scripting framework and its Classic and Advanced
 * script modules to Java's standard resource-bundle lookup. The class holds one static two-column
 * table whose rows each pair an error key with its Japanese text. ListResourceBundle calls
 * getContents when a key is first looked up and builds its key-to-message lookup from that table.
 * The static name method gives callers the base bundle name to pass to the lookup so that a
 * Japanese locale resolves to this class.
 */
package com.qualara.java_client.core.script.res;

import java.util.ListResourceBundle;

/**
 * The "_ja" suffix on the base name is what makes ResourceBundle.getBundle pick this class for a
 * Japanese locale. Keys missing from this table are then searched for in the parent bundles of the
 * lookup chain, such as the base ScriptingResBundle class if it exists. Each key should match a
 * key in the other locale bundles, or lookups for that locale will fall back to a parent text.
 */
public class ScriptingResBundle_ja extends ListResourceBundle
{
	
    /** Key/message pairs of framework and module resources 
     *  @note For non-framework resources, keep the same order as in the ScriptingResBundle_en for improved readability
     */
    static Object[][] contents = {
        
				// framework resources
				{ "ERR_noError", "エラーはありません。" },

				{ "ERR_SFW_MFCallForUnknownSession", 
						"コールの方法と機能は不明のセッションに属しています。" },

				{ "ERR_SFW_SessionTimeoutForCall", 
						"コールが処理されている間にコールの方法とまたは機能のセッションがタイムアウトになりました。" },

				{ "ERR_SFW_TargetObjNotFound", 
						"コール方法の対象オブジェクトが LifeCycleMgr 内に見つかりません。" },

				{ "ERR_SFW_ParamObjNotFound", 
						"コール方法のパラメータ オブジェクトが LifeCycleMgr 内に見つかりません。" },

				{ "ERR_SFW_RestrictedMethodAccess", 
						"このメソッドの起動は許可されていません。"},

				{ "ERR_SFW_MethodIdentificationFailed", 
						"呼び出す方法が識別できません。"},

				{ "ERR_SFW_MethodInvocationFailed", 
						"起動方法に失敗しました。" },

				{ "ERR_SFW_InvalidReturnType", 
						"コール方法により戻された対象タイプがサポートされていません。"},

				{ "ERR_SFW_UncheckedFrameworkException", 
						"スクリプト フレームワークに確認できない例外が発生しました。"},

				{ "ERR_SFW_JavaClientStartUpFailed", 
						"Java クライアントが正しく起動しませんでした。"},

				{ "ERR_SFW_ModuleNotAvailable", 
						"要求されたスクリプト モジュールは使用できません。"},

				{ "ERR_SFW_TypeEnumsNotAvailable", 
						"要求されたスクリプト モジュールのタイプ一覧表は使用できません。"},

				{ "ERR_SFW_RORTypeIsInvalid", 
						"リモートオブジェクト参照が関連オブジェクトの無効なタイプを指定しています。"},

				{ "ERR_SFW_ConfFileNotFound", 
						"スクリプト言語構成ファイル (clientscriptingcfg.ini) が見つかりませんでした。"},

				{ "ERR_SFW_NoDefaultLanguageSpecified", 
						"デフォルトスクリプト言語を設定できません。"},

				{ "ERR_SFW_NoLanguageConfigured", 
						"スクリプト言語構成ファイルは構成された言語を持っていません。"},

				{ "ERR_SFW_ScriptingInitFailed", 
						"スクリプトの初期化に失敗しました。"},

				{ "ERR_SFW_InvalidDefaultLanguage", 
						"デフォルト言語指定が無効です。"},

				{ "ERR_SFW_ScriptLangInitFailed", 
						"スクリプト言語の構成ができませんでした。"},

				{ "ERR_SFW_ScriptModulesInitFailed", 
						"スクリプト モジュールの構成ができませんでした。"},

				{ "ERR_SFW_AutoscriptsConfigFailed", 
						"オートスクリプトを構成できませんでした。"},

				{ "ERR_SFW_XMLRPCStartupFailed", 
						"スクリプト サーバーを開始できませんでした。"},

				{ "ERR_SFW_RestrictedAutoscriptMethodAccess", 
						"オートスクリプトではこのメソッドの起動は許可されていません。"},

				{ "ERR_SFW_Python3RequiresUnicodeMode",
						"Python 3 は UNICODE モードを必要とします。" },
				
				{ "ERR_STM_EnumNotAvailable", 
						"指定した一覧表タイプは使用できません。"},

				{ "ERR_STM_InvalidEnumType", 
						"パラメータとして渡された一覧表が IScriptEnum インターフェースを実装していません。"},

				{ "ERR_STM_InvalidEnumValue", 
						"無効な内部値が一覧表パラメータに渡されました。"},

				{ "ERR_STM_UnsupportedReturnType", 
						"戻された王ジェ区とのデータ型が無効です。"},
    	
    		// Module(s) resources - Classic (Winwrap)
    		{ "ERR_WWB_InvalidCommand", 
	    			"無効なコマンドがスクリプト実行に使用されました。" },

	    		{ "ERR_WWB_ScriptFileNotFound", 
	    			"スクリプト ファイルが見つかりません。" },

	    		{ "ERR_WWB_BadScriptFile", 
	    			"スクリプト ファイル読み込みエラー。" },

	    		{ "ERR_WWB_InitFailed", 
					"Winwrap 基本初期化に失敗しました。" },

	    		{ "ERR_WWB_AddExtFiled", 
	    			"拡張子追加に失敗しました。" },

	    		{ "ERR_WWB_ScriptPrologFailed", 
	    			"プロローグ スクリプト実行に失敗しました。" },

	    		{ "ERR_WWB_ScriptExecFailed", 
	    			"スクリプトを実行できませんでした。" },

	    		{ "ERR_WWB_ScriptEpilogFailed", 
	                "エピローグ スクリプト実行に失敗しました。" },

	    		{ "ERR_WWB_LoadModuleFailed", 
	                "スクリプト プロローグ モジュールのロードに失敗しました。" },
    	
    		// Module(s) resources - Advanced
    		{ "ERR_AFW_InvalidScriptFile", 
    			"スクリプト ファイル指定が無効です。" },

    		{ "ERR_AFW_ScriptFileNotReadable", 
    			"スクリプトファイルが読み込みできません。" },

    		{ "ERR_AFW_InvalidScriptLanguage", 
    			"スクリプト言語構成ファイルのエラー。 スクリプト言語が無効です。" },

    		{ "ERR_AFW_InvalidLanguageName", 
    			"スクリプト言語名が指定が空白です。" },

    		{ "ERR_AFW_InvalidLanguageEditor", 
    			"指定したエディタはファイルでないか、存在しません。" },

    		{ "ERR_AFW_InvalidLanguageInterpretor", 
    			"指定したインタープリターはファイルでないか、存在しません。" },

    		{ "ERR_AFW_InvalidScriptConfig", 
    			"指定したスクリプト設定が無効です。 スクリプトを実行できません。" },

    		{ "ERR_AFW_ScriptNotStarted", 
    			"スクリプトが開始されていません。" },

    		{ "ERR_AFW_ScriptStartupFailed", 
    			"スクリプトが開始できません。" },

    		{ "ERR_AFW_ScriptInterpreterNotSet", 
    			"スクリプトのインタープリターが設定できません。 スクリプトを実行できません。" },

    		{ "ERR_AFW_NoScriptLanguageConfigured", 
    			"スクリプトを実行するために構成された言語がありません。 スクリプトを実行できません。" },

    		{ "ERR_AFW_FailedToCollectScriptOutput", 
    			"スクリプト出力を収集できませんでした。" },

    		{ "ERR_AFW_ScriptExecutionFailed", 
    			"スクリプトを実行できませんでした。" },

    		{ "ERR_AFW_ScriptEditorNotSet", 
    			"スクリプトのエディタが設定されていません。 スクリプトを開くことができません。" },

    		{ "ERR_AFW_ScriptOpenFailed", 
    			"スクリプトを開けることができませんでした。" },

    		{ "ERR_AFW_NewScriptOpenFailed", 
    			"新規スクリプトを開けることができませんでした。" },

    		{ "ERR_AFW_FailedToCreateAutoscriptLogFile", 
    			"新規オートスクリプト ログ ファイルを作成できませんでした。" },

    		{ "ERR_AFW_FailedToClearAutoscriptLogFile", 
    			"オートスクリプト ログ ファイルを消去できませんでした。" },

    		{ "ERR_AFW_AutoscriptLogFileNotFound", 
    			"オートスクリプト ログ ファイルが見つかりませんでした。" },

				{ "ERR_AFW_AutoscriptRequiresUnicodeMode", 
					"オートスクリプト %s は UNICODE モードを必要とします。" }
    };

    /**
     * Get default resource bundle name of this class.
     * @return default resource bundle name
     */
    public static String getDefaultResourceBundleName()
    {
        // The name carries no locale suffix because getBundle adds one itself: with a Japanese
        // locale it appends "_ja" and finds this class. As a plain string literal it will not
        // follow a rename or package move, so it must be updated by hand. It is static so callers
        // can get it before any bundle instance exists.
        return "com.qualara.java_client.core.script.res.ScriptingResBundle";
    }

    /** {@inheritDoc} */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static table itself, not a copy, so any change made to it before the
        // first lookup would show in every bundle. ListResourceBundle reads the rows as key,
        // message pairs; a null key or value in any row makes that first load throw
        // NullPointerException. Texts are returned exactly as stored, so a placeholder such as the
        // %s in ERR_AFW_AutoscriptRequiresUnicodeMode is only filled in if the caller formats the
        // string.
        return ScriptingResBundle_ja.contents;
    }
}
