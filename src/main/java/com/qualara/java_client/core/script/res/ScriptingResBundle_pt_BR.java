/*
 * Supplies Polish texts for the scripting error keys as a ListResourceBundle.
 * ResourceBundle.getBundle loads this class when asked for the base name from
 * getDefaultResourceBundleName with a Polish locale. It then calls getContents once to build its
 * key lookup, and a key missing here falls through to the base bundle. The table is a static array
 * shared by every instance and read through getContents.
 */
package com.qualara.java_client.core.script.res;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix (language, then country) is how Java matches this class to a Brazilian
 * Portuguese locale. A locale with only the language pt does not reach it, and renaming the class
 * breaks the match.
 */
public class ScriptingResBundle_pt_BR extends ListResourceBundle
{
	/**
	 * Gives the base name that getBundle expects. getBundle builds candidates such as
	 * ScriptingResBundle_pt_BR and ScriptingResBundle_pt from it, so this string must match the
	 * package and base class name exactly.
	 */
	public static String getDefaultResourceBundleName()
	{
		return "com.qualara.java_client.core.script.res.ScriptingResBundle";
    }

	/**
	 * Pairs of key and text, and ListResourceBundle needs both to be non-null. The keys repeat
	 * those of the base bundle. A key spelled differently here is never found, and the parent's
	 * text appears in its place. Prefixes group the rows only for reading, and lookup ignores row
	 * order. The last row keeps a %s format specifier, so its text needs formatting with one
	 * argument before display. The translation must keep that single specifier for the formatted
	 * result to stay the same.
	 */
	static Object[][] contents = { { "ERR_noError", "Nenhum erro." },

        { "ERR_SFW_MFCallForUnknownSession", "A chamada de método ou função pertence a uma sessão desconhecida." },
        { "ERR_SFW_SessionTimeoutForCall", "A sessão de chamada do Método ou Função alcançou o tempo limite enquanto a chamada estava sendo processada." }, 
        { "ERR_SFW_TargetObjNotFound", "O objeto de destino para a chamada do método não foi encontrado no LifeCycleMgr." }, 
        { "ERR_SFW_ParamObjNotFound", "O objeto do parâmetro para a chamada do método não foi encontrado no LifeCycleMgr." }, 
        { "ERR_SFW_RestrictedMethodAccess", "A chamada de método não é permitida." }, 
        { "ERR_SFW_MethodIdentificationFailed", "O método para chamar não pode ser identificado." }, 
        { "ERR_SFW_MethodInvocationFailed", "A chamada de método falhou." }, 
        { "ERR_SFW_InvalidReturnType", "Não há suporte para o tipo de objeto retornado pela chamada do método." }, 
        { "ERR_SFW_UncheckedFrameworkException", "Ocorreu uma exceção não marcada na estrutura de script." }, 
        { "ERR_SFW_JavaClientStartUpFailed", "O Cliente Java falhou em inicializar adequadamente." }, 
        { "ERR_SFW_ModuleNotAvailable", "O módulo de script solicitado não está disponível." }, 
        { "ERR_SFW_TypeEnumsNotAvailable", "A Enumeração de tipos para o módulo de script solicitado não está disponível." }, 
        { "ERR_SFW_RORTypeIsInvalid", "A Referência de objeto remoto especifica um tipo inválido para o objeto de referência." }, 

        { "ERR_SFW_ConfFileNotFound", "O arquivo de config. da linguagem de script (clientscriptingcfg.ini) não foi encontrado." }, 
        { "ERR_SFW_NoDefaultLanguageSpecified", "Não foi possível definir a linguagem de script padrão." }, 
        { "ERR_SFW_NoLanguageConfigured", "O arquivo config. de linguagem de script não possui linguagem configurada." }, 
        { "ERR_SFW_ScriptingInitFailed", "Falha na inicialização do script." }, 
        { "ERR_SFW_InvalidDefaultLanguage", "A especificação do idioma padrão é inválida." }, 
        { "ERR_SFW_ScriptLangInitFailed", "Falha ao configurar linguagens de script." }, 
        { "ERR_SFW_ScriptModulesInitFailed", "Falha ao configurar módulos de script." }, 
        { "ERR_SFW_AutoscriptsConfigFailed", "Falha ao configurar scripts automáticos." }, 
        { "ERR_SFW_XMLRPCStartupFailed", "Falha ao iniciar o servidor de script." }, 
        { "ERR_SFW_RestrictedAutoscriptMethodAccess", "A chamada de método não é permitida em script automáticos." }, 

        { "ERR_SFW_Python3RequiresUnicodeMode", "O Python 3 requer o modo UNICODE." }, 

        { "ERR_STM_EnumNotAvailable", "O tipo de Enum. especificado não está disponível." }, 
        { "ERR_STM_InvalidEnumType", "Enum. passado como parâmetro não implementa a interface IScriptEnum." }, 
        { "ERR_STM_InvalidEnumValue", "Valor int. inválido para o Parâmetro Enum." }, 
        { "ERR_STM_UnsupportedReturnType", "Tipo de dados inválidos de objeto retornado." }, 

        { "ERR_WWB_InvalidCommand", "Comando inválido usado para executar o script." }, 
        { "ERR_WWB_ScriptFileNotFound", "Arquivo de script não encontrado." }, 
        { "ERR_WWB_BadScriptFile", "Erro ao ler arquivo de script." }, 
        { "ERR_WWB_InitFailed", "Falha na inicialização do Winwrap Basic." }, 
        { "ERR_WWB_AddExtFiled", "Falha ao adicionar a extensão." }, 
        { "ERR_WWB_ScriptPrologFailed", "Falha ao executar o script de prólogo." }, 
        { "ERR_WWB_ScriptExecFailed", "Falha ao executar o script." }, 
        { "ERR_WWB_ScriptEpilogFailed", "Falha ao executar o script de epílogo." }, 
        { "ERR_WWB_LoadModuleFailed", "Falha ao carregar o módulo do script de prólogo." }, 

        { "ERR_AFW_InvalidScriptFile", "A especificação do arquivo de script é inválida." }, 
        { "ERR_AFW_ScriptFileNotReadable", "O arquivo de script não é legível." }, 
        { "ERR_AFW_InvalidScriptLanguage", "Erro no arquivo de configuração de linguagem de script. A especificação de linguagem de script é inválida." }, 
        { "ERR_AFW_InvalidLanguageName", "O nome da linguagem de script está em branco." }, 
        { "ERR_AFW_InvalidLanguageEditor", "O Editor especificado não é um arquivo ou não existe." }, 
        { "ERR_AFW_InvalidLanguageInterpretor", "O Interpretador especificado não é um arquivo ou não existe." }, 
        { "ERR_AFW_InvalidScriptConfig", "A configuração de script especificada é inválida. Não é possível executar o script." }, 
        { "ERR_AFW_ScriptNotStarted", "O script não foi iniciado." }, 
        { "ERR_AFW_ScriptStartupFailed", "O script não pode ser iniciado." }, 
        { "ERR_AFW_ScriptInterpreterNotSet", "O interpretador do script não está configurado. Não é possível executar o script." }, 
        { "ERR_AFW_NoScriptLanguageConfigured", "Nenhuma linguagem está configurada para executar este script. Não é possível executar o script." }, 
        { "ERR_AFW_FailedToCollectScriptOutput", "Falha ao coletar a saída de script." }, 
        { "ERR_AFW_ScriptExecutionFailed", "Falha ao executar o script." }, 
        { "ERR_AFW_ScriptEditorNotSet", "O editor do script não está configurado. Não é possível abrir o script." }, 
        { "ERR_AFW_ScriptOpenFailed", "Falha ao abrir o script." }, 
        { "ERR_AFW_NewScriptOpenFailed", "Falha ao abrir um novo script." }, 
        { "ERR_AFW_FailedToCreateAutoscriptLogFile", "Falha ao criar um novo arquivo de log de script automático." }, 
        { "ERR_AFW_FailedToClearAutoscriptLogFile", "Falha ao limpar o arquivo de log de script automático." }, 
        { "ERR_AFW_AutoscriptLogFileNotFound", "Arquivo de log de script automático não encontrado." }, 
        { "ERR_AFW_AutoscriptRequiresUnicodeMode", "Autoscript %s requer o modo UNICODE." }, 
	};

	/**
	 * Called by ListResourceBundle when it fills its lookup map, which makes this array the only
	 * place this class's texts come from.
	 */
	@Override
	public Object[][] getContents()
	{
		// The static array is returned directly, not copied, so changing an element through the
		// result alters the texts for every instance of this class.
		return contents;
	}
}
