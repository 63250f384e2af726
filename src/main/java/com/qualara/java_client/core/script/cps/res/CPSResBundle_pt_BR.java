/*
 * Supplies Brazilian Portuguese messages for a set of error keys, found through
 * java.util.ResourceBundle. ResourceBundle.getBundle, given the base name from
 * getDefaultResourceBundleName and a pt_BR locale, appends the locale suffix to find this class.
 * ListResourceBundle then reads the table once through getContents and answers getString from a
 * cached map. Keys missing here fall back to the parent bundle.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

/**
 * Needs a public no-argument constructor, here the implicit one, because ResourceBundle.getBundle
 * creates the class by reflection from its name.
 */
public class CPSResBundle_pt_BR extends ListResourceBundle
{
/**
 * Each row pairs a key with its message. A null key or value makes ListResourceBundle throw when
 * it builds its lookup map. The comma after the last row is legal Java.
 */
static Object[][] contents = 
{
	{"ERR_NoError",                "Nenhum erro."},
    {"ERR_CPS_UIAgentUnpluged", "UI não está disponível."},
	{"ERR_CPS_IndexOutOfBounds",                "O índice está fora dos limites."},
    {"ERR_CPS_OperationNotSupported", "Esta operação não é suportada pelo objeto atual."},
    {"ERR_CPS_InvalidArgument", "Não é um valor de argumento válido."},
    {"ERR_CPS_InvalidPassword", "A senha deve possuir pelo menos um caractere."},
    {"ERR_CPS_NoPassword", "O arquivo exige uma senha."},
	{"ERR_CPS_WrongPassword", "Senha inválida."},
	{"ERR_CPS_NotAFile", "Não é um arquivo."},
	{"ERR_CPS_FileNotFound", "Arquivo não encontrado."},
	{"ERR_CPS_FileNotReadable", "Arquivo não legível. Pode não ter as permissões."},
	{"ERR_CPS_InvalidDirectoryPath", "A especificação do caminho é inválida."},
	{"ERR_CPS_InvalidDatasetName", "O nome do conjunto de dados especificado contém caracteres inválidos ou está em branco."},
	{"ERR_CPS_NotAConfiguredServer", "O servidor especificado não pertence à lista configurada."},
	{"ERR_CPS_Invalid_Menupath", "O caminho do menu não existe."},
	{"ERR_CPS_UnableToInvokeDialog", "Não foi possível chamar a caixa de diálogo especificada."},
	{"ERR_CPS_UnavailableHeaderItem", "O item de cabeçalho especificado não está presente na árvore."},
	{"ERR_CPS_ConnectionFailed", "A conexão do servidor cliente falhou."},
	{"ERR_CPS_UnableToSetXML", "Não foi possível definir o XML."},
	{"ERR_CPS_InvalidExportFormatException", "Um formato de exportação inválido está especificado."},
	{"ERR_CPS_OptionSetFailed", "As opções não puderam ser salvas devido a uma falha do armazenamento de Opções."},
	{"ERR_CPS_OptionGetFailed", "As opções não puderam ser recuperadas devido a uma falha do armazenamento de Opções."},
	{"ERR_CPS_PivotTableError", "Ocorreu um erro na Tabela dinâmica."},
	{"ERR_CPS_SpssClientError", "Ocorreu um erro no cliente do SPSS Statistics."},
	{"ERR_CPS_ViewerError", "Ocorreu um erro no Visualizador do SPSS Statistics."},
	{"ERR_CPS_DocumentOpeningFailed", "Falha ao abrir o documento."},
	{"ERR_CPS_InvalidLevelValue", "Valor de entrada de nível inválido para o item."},
	{"ERR_CPS_UnableCallRunSyntax", "A API RunSyntax não pode ser usada quando um script é chamado pelo comando SCRIPT."},
	{"ERR_CPS_PowerPointNotInstalled", "Para exportar para o formato PowerPoint (PPT), o PowerPoint precisa estar instalado."},
	{"ERR_CPS_Python3RequiresUnicodeMode", "O Python 3 requer o modo UNICODE."},

};



/**
 * Returns the family base name with no locale suffix, so "CPSResBundle" plus "_pt_BR" gives this
 * class's name.
 */
public static String getDefaultResourceBundleName() { return "com.qualara.java_client.core.script.cps.res.CPSResBundle"; }

/**
 * Returns the static table itself, not a copy, and ListResourceBundle reads it only when it first
 * builds its lookup map.
 */
public Object[][] getContents() { return contents; }
}
