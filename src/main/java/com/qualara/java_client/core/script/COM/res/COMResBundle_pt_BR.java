/*
 * Holds the Brazilian Portuguese text for the same message keys used by the COM scripting layer's
 * error reports, loaded through the standard ResourceBundle lookup. A caller passes the base name
 * from getDefaultResourceBundleName to ResourceBundle.getBundle together with a locale for
 * language "pt" and country "BR". getBundle then selects this class by its "_pt_BR" suffix. On the
 * first getString call, ListResourceBundle fetches the pairs from getContents and caches them for
 * every later lookup on that instance.
 */
package com.qualara.java_client.core.script.COM.res;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese messages for the COM scripting errors.
 *
 */
public class COMResBundle_pt_BR extends ListResourceBundle
{
  /*
   * Brazilian Portuguese key/message pairs.
   */
  static Object[][] contents =
  {
    {"IDS_OAE_BAD_MEASUREMENTSYSTEM", "Valor do sistema de medição inválido."},
    {"IDS_OAE_BAD_OUTPUT_BEEP", "Valor do bipe de saída inválido"},
    {"IDS_OAE_BAD_OUTPUT_SOUND_FILENAME", "O arquivo de som de saída especificado não existe."},
    {"IDS_OAE_BAD_OUTLINE_FONT", "Não é possível encontrar a fonte da estrutura de tópicos especificada."},
    {"IDS_OAE_BAD_CHART_ASPECT_RATIO", "Proporção de aspecto do gráfico inválida"},
    {"IDS_OAE_BAD_CHART_EXPORT_FORMAT", "Formato de exportação de gráfico inválido"},
    {"IDS_OAE_BAD_COPY_SPECIAL_FORMAT", "Formato especial de cópia inválido"},
    {"IDS_OAE_BAD_DEF_ITEM_JUSTIFICATION", "Valor de alinhamento do objeto padrão inválido"},
    {"IDS_OAE_BAD_ITEM_JUSTIFICATION", "Valor de alinhamento do objeto inválido."},
    {"IDS_OAE_VALUE_TRUE_FALSE", "O valor de entrada deve ser Verdadeiro ou Falso."},
    {"IDS_AUTO_UNKNOWN_ERROR", "Erro interno desconhecido"},
    {"IDS_AUTO_INVALID_MENUPATH", "O caminho do menu não existe"},
    {"ERR_COM_UIAgentUnpluged", "UI não está disponível"},
    {"ERR_COM_OptionGetFailed", "As opções não puderam ser recuperadas devido a uma falha do armazenamento de Opções."},
    {"ERR_COM_OptionSetFailed", "As opções não puderam ser salvas devido a uma falha do armazenamento de Opções."},
    {"ERR_COM_ToolBarStateSetFailed", "A visibilidade da barra de ferramentas não pode ser salva devido a uma falha de armazenamento da barra de ferramentas."},
    {"ERR_COM_IndexOutOfBound", "Índice fora dos limites."},
    {"ERR_COM_NullDataDocuemnt", "Documento de dados nulo em um determinado índice."},
    {"ERR_COM_NullVariable", "Variável nula em um determinado índice."},
    {"ERR_COM_InvalidDirectoryPath", "O caminho do diretório especificado é inválido."},
    {"ERR_COM_InvalidHeightValue", "Valor de entrada da altura da janela inválido."},
    {"ERR_COM_InvalidWidthValue", "Valor de entrada da largura da janela inválido."},
    {"ERR_COM_InvalidTopValue", "Valor da entrada superior da janela inválido."},
    {"ERR_COM_InvalidLeftValue", "Valor de entrada esquerda da janela inválido."},
    {"ERR_COM_DocumentOpeningFailed", "Falha ao abrir o documento."},
    {"ERR_COM_UnableToInvokeDialog", "Não foi possível chamar a caixa de diálogo especificada."},
    {"ERR_COM_InvalidVariableName", "Nome de variável inválido."},
    {"ERR_COM_InvalidRowNumber", "Número de linha inválido."},
    {"ERR_COM_RTFConversionError", "Erro de conversão de RTF:"},
    {"ERR_COM_UnableToActivateTableItem", "Não é possível ativar o objeto de tabela."},
    {"ERR_COM_InvalidObject", "Valor de alinhamento do objeto inválido!"},
    {"ERR_COM_InvalidOrientation", "Valor de orientação do papel inválido."},
    {"ERR_COM_InvalidWindowState", "Valor de entrada do estado da janela inválido."},
    {"ERR_COM_InvalidSplitterPositionValue", "Valor da posição do divisor inválido."},
    {"ERR_COM_ParseException", "Valor de opção inválido."},
    {"ERR_COM_InvalidChartSize", "Valor de tamanho de gráfico inválido."},
    {"ERR_COM_InvalidSpaceBetweenItemsValue", "Espaço inválido entre o valor de itens."},
    {"ERR_COM_InvalidStartingPageValue", "Valor do número de página inicial inválido."},
    {"ERR_COM_FailedToSave", "Falha ao salvar o documento."},
    {"ERR_COM_MethodNotSupported", "Método não suportado."},
    {"ERR_COM_InvalidExportTextColumnWidth", "Valor da largura da coluna de texto do exportação inválido."},
    {"ERR_COM_InvalidExportTextRowSeparator", "Valor do separador de linha de texto de exportação inválido."},
    {"ERR_COM_InvalidExportTextColumnSeparator", "Valor do separador de coluna de texto de exportação inválido."},
    {"ERR_COM_InvalidExportTextDelimiter", "Valor do delimitador de texto de exportação inválido."},
    {"ERR_COM_NotActivateObject", "O objeto não pode ser ativado ou não é um objeto OLE."},
    {"ERR_COM_NotGetObjectsDispatch", "Não é possível obter o envio dos objetos!"},
    {"ERR_COM_InvalidExportTextCellFormatting", "Valor de formatação da célula do texto de exportação inválido."},
    {"ERR_COM_InvalidPaperSize", "Valor de tamanho de papel inválido."},
    {"ERR_COM_InvalidValueForValueAt", "A variante atribuída à propriedade ValueAt deve ser BSTR."},
    {"ERR_COM_GenericError", "Ocorreu um erro na execução do método."},
    {"ERR_COM_InvalidTreeExportType", "Tipo de exportação de árvore inválido"},
    {"ERR_COM_PivotTableError", "Ocorreu um erro na biblioteca da tabela dinâmica."},
    {"ERR_COM_RtfError", "Ocorreu um erro na biblioteca rtf."},
    {"ERR_COM_SpsswinError", "Ocorreu um erro na biblioteca spsswin."},
    {"ERR_COM_TreeviewError", "Ocorreu um erro na biblioteca da visualização em árvore."},
    {"ERR_COM_VischartError", "Ocorreu um erro na biblioteca vischart."},
    {"ERR_COM_InvalidReturnValue", "Valor de retorno inválido."},
    {"ERR_COM_SpssScriptContextError", "Ocorreu um erro no SpssScriptContext."},
    {"ERR_COM_NotDeactivateObject", "Não é possível desativar o objeto ou o objeto não é um objeto OLE."},
    {"ERR_COM_UnableToActivateTextItem", "Não é possível ativar o objeto de texto."},
    {"ERR_COM_UnableToActivateChartItem", "Não é possível ativar o objeto de gráfico."},
    {"ERR_COM_Invalid_Margin_Value", "Valor de margem inválido! \nA área de impressão será muito pequena."},
    {"ERR_COM_Invalid_Width_Value", "Valor de entrada da largura inválido para o item."},
    {"ERR_COM_Invalid_Height_Value", "Valor de entrada da altura inválido para o item."},
    {"ERR_COM_Invalid_Level_Value", "Valor de entrada de nível inválido para o item."},
    {"ERR_COM_InvalidLowerMargin", "Valor de margem inferior inválido para a opção de impressão do papel."},
    {"ERR_COM_InvalidPaperSource", "Valor de origem do papel inválido."},
    {"ERR_COM_BadParameter", "A função recebeu um parâmetro inválido"},
    {"ERR_COM_PowerPointNotInstalled", "Para exportar para o formato PowerPoint (PPT), o PowerPoint precisa estar instalado."},
    {"ERR_COM_NoPassword", "O arquivo exige uma senha."},
    {"ERR_COM_WrongPassword", "Senha inválida."},
    {"ERR_COM_InvalidPassword", "A senha deve possuir pelo menos um caractere."}
  };
  
  
  /**
   * Returns the base name shared by every language variant, which is this class's own name without
   * the "_pt_BR" suffix. For new Locale("pt", "BR"), getBundle tries the names ending in _pt_BR,
   * then _pt, then the bare base name, and uses the first one found as the most specific bundle,
   * which here is this class. A locale of plain "pt" with no country never generates the _pt_BR
   * candidate, so it does not reach this class.
   */
  public static String getDefaultResourceBundleName() {
    // This is the same string that the other locale classes return, so any of them can give a
    // caller the name. If the package or the class prefix is renamed, this string must change with
    // them or lookups under it will no longer find this class.
    return "com.qualara.java_client.core.script.COM.res.COMResBundle";

  }
  
  
  /**
   * Returns the static contents array directly. ListResourceBundle calls this method once, when it
   * first needs a message, and copies each pair into its own map. Because each row is {key,
   * message}, a row with a missing element or a null entry makes that first load fail. A
   * duplicated key keeps only the message of its last row.
   */
  @Override
  public Object[][] getContents() {
    // Writes to contents made after the first lookup do not reach this loaded bundle, because its
    // map was already built. They do reach a new instance, since that instance reads the same
    // static array when it loads its map.
    return(contents);
  }
}
