/*
 * Supplies Brazilian Portuguese text for the base view dialogs: the menu editor, toolbar list,
 * toolbar properties, toolbar customizing and new-tool dialogs, and a shared set of popup menu
 * labels. It does so as a Java resource bundle of key/value pairs. ResourceBundle.getBundle, given
 * the base name returned by getDefaultResourceBundleName and a pt_BR locale, picks this class by
 * its _pt_BR suffix. Any key absent here is then resolved from the parent bundles (the _pt
 * variant, then the base bundle). Values come in four kinds: IDS_ label strings, IDK_ mnemonic key
 * codes, String[] combo item lists, and ERR_/IDS_ message templates with format placeholders.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus _pt_BR, because ResourceBundle locates locale
 * variants by name alone. Renaming it makes pt_BR lookups silently fall back to the parent
 * bundle's text.
 */
public class ViewResBundle_pt_BR extends ListResourceBundle 
{
	/**
	 * Static, so callers can get the image path without loading any bundle. The path is
	 * classpath-relative with forward slashes and a trailing slash, so a file name can be appended
	 * straight to it.
	 */
	public static String getImageFolder(){ return IMAGES_DIR; }
   /**
    * Returns the unsuffixed base name shared by every locale variant of this bundle. Passing it to
    * ResourceBundle.getBundle lets the runtime choose this class or a sibling by locale. Passing
    * this class's own name would pin the Portuguese text regardless of locale.
    */
   public static String getDefaultResourceBundleName()
   {
      return "com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle";
   }

   /**
    * Kept as a package-style path rather than a file system path, so it works with class loader
    * resource lookups inside a jar.
    */
   static private final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/view/res/images/";

   /**
    * ListResourceBundle calls this once, on first lookup, and copies the pairs into its own key
    * map. handleGetObject then serves later getString, getStringArray and getObject calls from
    * that map.
    */
   public Object[][] getContents() { return contents; }

   static private final Object[][] contents = {
//		MenuEditorDialog
	{"IDS_MENU_EDITOR_TITLE", "Editor de menu"}
	, {"IDS_MENU_LABEL", "Menu"}
	, {"IDK_MENU_LABEL_KEY", new Integer(KeyEvent.VK_E)}
	, {"IDS_APPLY_TO_LABEL", "Aplicar a:"}
	, {"IDK_APPLY_TO_LABEL_KEY", new Integer(KeyEvent.VK_P)}
	, {"IDS_APPLY_TO_COMBO_ITEMS", new String[]{"Editor de dados", "Visualizador", "Sintaxe"}}
	, {"IDS_OK", "OK"}
	, {"IDK_OK_KEY", new Integer(KeyEvent.VK_I)}
	, {"IDS_CANCEL", "Cancelar"}
	, {"IDK_CANCEL_KEY", new Integer(KeyEvent.VK_I)}
	, {"IDS_INSERT_ITEM", "Inserir item"}
	, {"IDK_INSERT_ITEM_KEY", new Integer(KeyEvent.VK_I)}
	, {"IDS_INSERT_MENU", "Menu Inserir"}
	, {"IDK_INSERT_MENU_KEY", new Integer(KeyEvent.VK_M)}
	, {"IDS_INSERT_SEPARATOR", "Inserir separador"}
	, {"IDK_INSERT_SEPARATOR_KEY", new Integer(KeyEvent.VK_S)}
	, {"IDS_DELETE", "Excluir"}
	, {"IDK_DELETE_KEY", new Integer(KeyEvent.VK_D)}
	, {"IDS_HELP", "Ajuda"}
	, {"IDK_HELP_KEY", new Integer(KeyEvent.VK_H)}
	, {"IDS_FILE_TYPE_PANEL_BORDER", "Tipo de arquivo"}
	, {"IDS_SEND_DATA_TYPE_LABEL", "Enviar dados como tipo:"}
	, {"IDK_SEND_DATA_TYPE_LABEL_KEY", new Integer(KeyEvent.VK_T)}
	, {"IDS_DATA_TYPE_COMBO_ITEMS", new String[]{"Nenhum", "Arquivo de dados do SPSS Statistics", "XLS - Arquivos do Excel", "SYLK", "Lotus 1-2-3 - Release 3", "Delimitado por Tabulação", "dBase - IV"}}	
	, {"IDS_APPLICATION", "Aplicativo"}
	, {"IDK_APPLICATION_KEY", new Integer(KeyEvent.VK_A)}
	, {"IDS_SYNTAX", "Sintaxe"}
	, {"IDK_SYNTAX_KEY", new Integer(KeyEvent.VK_X)}
	, {"IDS_SCRIPT", "Script"}
	, {"IDK_SCRIPT_KEY", new Integer(KeyEvent.VK_C)}
	, {"IDS_FILE_NAME_LABEL", "Nome do arquivo:"}
	, {"IDK_FILE_NAME_LABEL_KEY", new Integer(KeyEvent.VK_F)}
	, {"IDS_BROWSE_BUTTON", "Procurar..."}
	, {"IDK_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_W)}
	, {"IDS_POPUP_UNDO_MENU", "Desfazer"}
	, {"IDS_POPUP_CUT_MENU", "Cortar"}
	, {"IDS_POPUP_COPY_MENU", "Copiar"}
	, {"IDS_POPUP_PASTE_MENU", "Colar"}
	, {"IDS_POPUP_DELETE_MENU", "Excluir"}
	, {"IDS_POPUP_RENAME_MENU", "Renomear"}
	, {"IDS_POPUP_SELECT_ALL_MENU", "Selecionar tudo"}
	, {"IDS_POPUP_CLEAR_ERROR_TABLE_MENU", "Eliminar"}
	, {"IDS_POPUP_RUN_ALL_MENU", "Executar tudo"}
	, {"IDS_POPUP_RUN_SELECTION_MENU", "Executar seleção"}
	, {"IDS_POPUP_RUN_TO_END_MENU", "Executar até o Término"}
	, {"IDS_POPUP_RUN_STEP_THROUGH", "Avançar"}
	, {"IDS_POPUP_RUN_STEP_FROM_START", "Do início"}
	, {"IDS_POPUP_RUN_STEP_FROM_CURRENT", "Do atual"}
	, {"IDS_POPUP_SYNTAX_HELP_MENU", "Ajuda"}
	, {"IDS_POPUP_RUN_CONTINUE_MENU", "Continuar"}
	, {"IDS_POPUP_SELECT_COMMAND_MENU", "Selecionar comando"}
	, {"IDS_POPUP_BREAKPOINT_MENU", "Alternar ponto de interrupção"}
	, {"IDS_POPUP_BOOKMARK_MENU", "Alternar marcador"}
	, {"IDS_POPUP_RENAME_BOOKMARK_MENU", "Renomear marcador"}
	, {"IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG", "Atalhos de teclado de sintaxe..."}
	, {"ERR_DELETE_MENUITEM_MESSAGE_FORMAT", "Excluir item '%s'?"}
	, {"ERR_DELETE_MENU_MESSAGE_FORMAT", "Excluir menu '%s' e todos os seus itens de menu?"}
	, {"IDS_APPLICATION_FILE", "Aplicativos (*.exe)"}
	, {"IDS_APPLICATION_FILE_EXTENSION", ".exe"}
	, {"IDS_SYNTAX_FILE", "Arquivos de sintaxe (*.sps)"}
	, {"IDS_SYNTAX_FILE_EXTENSION", ".sps"}
	, {"ERR_NAME_CONFLICT_MESSAGE", "A legenda do menu já está sendo usada por outro item."}
	, {"ERR_NO_FILENAME_SPECIFIED_MESSAGE", "Especifique um nome do arquivo para executar para '%s'."}
	, {"ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE", "O item '%1$s' no menu %2$s deve conter pelo menos um item de menu executável."}
	, {"ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE", "O nome do arquivo especificado não existe."}
	, {"ERR_BAD_MENU_TITLE", "Título de menu inválido, o título não pode conter o caractere '>'."}
	, {"IDS_MENU_EDITOR_NEW_MENU", "Novo menu"}
	, {"IDS_MENU_EDITOR_NEW_MENU_ITEM", "Novo item de menu"}
	, {"IDS_MENU_EDITOR_END_OF_MENU", "(Término do Menu %s)"}
	, {"IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE", "Chave do acelerador duplicada"}
	, {"ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE", "A chave do acelerador usada nesta legenda já está em uso"}
//		ToolBarDialog
	, {"IDS_TB_SHOW_TOOLBARS_TITLE", "Mostrar barras de ferramentas"}
	, {"IDS_TB_WINDOW", "Janela:"}
	, {"IDK_TB_WINDOW_KEY", new Integer(KeyEvent.VK_W)}
	, {"IDS_TB_WINDOW_OPTIONS", new String[]{"Todos", "Editor de dados", "Sintaxe", "Saída"}}
	, {"IDS_TB_TOOLBARS", "Barras de ferramentas:"}
	, {"IDK_TB_TOOLBARS_KEY", new Integer(KeyEvent.VK_T)}
	, {"IDS_TB_TOOLBARS_SHOW_HEADER", "Mostrar"}
	, {"IDS_TB_TOOLBARS_NAME_HEADER", "Nome"}
	, {"IDS_TB_SHOW_TOOLTIPS", "Mostrar dicas de ferramentas"}
	, {"IDK_TB_SHOW_TOOLTIPS_KEY", new Integer(KeyEvent.VK_S)}
	, {"IDS_TB_LARGE_BUTTONS", "Botões grandes"}
	, {"IDK_TB_LARGE_BUTTONS_KEY", new Integer(KeyEvent.VK_L)}
	, {"IDS_TB_NEW", "Novo..."}
	, {"IDK_TB_NEW_KEY", new Integer(KeyEvent.VK_N)}
	, {"IDS_TB_EDIT", "Editar..."}
	, {"IDK_TB_EDIT_KEY", new Integer(KeyEvent.VK_E)}
	, {"IDS_TB_DELETE", "Excluir"}
	, {"IDS_TB_DELETE_KEY", new Integer(KeyEvent.VK_L)}
	, {"ERR_TB_WARNING_DELETE", "Tem certeza de que deseja excluir '%s' da barra de ferramentas?"}
//		ToolBarPropertiesDialog
	, {"IDS_TOOLBAR_PROPERTIES_TITLE", "Propriedades da barra de ferramentas"}
	, {"IDS_TOOLBAR_NAME_LABEL", "Nome da barra de ferramentas:"}
	, {"IDK_TOOLBAR_NAME_LABEL_KEY", new Integer(KeyEvent.VK_T)}
	, {"IDS_TOOLBAR_WINDOW_PANEL", "Exibir nas seguintes janelas"}
	, {"IDS_TOOLBAR_DATA_EDITOR_CHECK", "Editor de dados"}
	, {"IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY", new Integer(KeyEvent.VK_D)}
	, {"IDS_TOOLBAR_VIEWER_CHECK", "Visualizador"}
	, {"IDK_TOOLBAR_VIEWER_CHECK_KEY", new Integer(KeyEvent.VK_V)}
	, {"IDS_TOOLBAR_SYNTAX_CHECK", "Sintaxe"}
	, {"IDK_TOOLBAR_SYNTAX_CHECK_KEY", new Integer(KeyEvent.VK_S)}
//		ToolBarConfigPanel
	, {"IDS_EDIT_TOOLBAR_TITLE", "Barra de ferramentas de edição"}
	, {"IDS_TB_NEW_TOOL", "Nova ferramenta..."}
	, {"IDK_TB_NEW_TOOL_KEY", new Integer(KeyEvent.VK_N)}
	, {"IDS_TB_REMOVE_TOOL_BUTTON", "Remover ferramenta"}
	, {"IDK_TB_REMOVE_TOOL_BUTTON_KEY", new Integer(KeyEvent.VK_V)}
	, {"IDS_TB_CATEGORIES_LABEL", "Categorias:"}
	, {"IDK_TB_CATEGORIES_LABEL_KEY", new Integer(KeyEvent.VK_C)}
	, {"IDS_TB_TOOLS_LABEL", "Ferramentas:"}
	, {"IDK_TB_TOOLS_LABEL_KEY", new Integer(KeyEvent.VK_T)}
	, {"IDS_TB_CUSTOMIZE_TOOLBAR", "Personalizando a barra de ferramentas:"}
	, {"ERR_TB_DUPLICATE_TB_NAME", "Uma barra de ferramentas chamada '%s' já existe."}
	, {"ERR_TB_ITEM_ALREADY_EXISTS", "O item já existe nesta barra de ferramentas."}
	, {"IDS_TB_CHANGE_IMAGE_BUTTON", "Alterar a imagem..."}
	, {"IDK_TB_CHANGE_IMAGE_BUTTON_KEY", new Integer(KeyEvent.VK_H)}
	, {"IDS_TB_RESET_TOOLBAR_BUTTON", "Redefinir barra de ferramentas"}
	, {"IDK_TB_RESET_TOOLBAR_BUTTON_KEY", new Integer(KeyEvent.VK_R)}
	, {"IDS_TB_CLEAR_TOOLBAR_BUTTON", "Limpar barra de ferramentas"}
	, {"IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY", new Integer(KeyEvent.VK_S)}
	, {"IDS_TB_PROPERTIES_BUTTON", "Propriedades da barra de ferramentas..."}
	, {"IDK_TB_PROPERTIES_BUTTON_KEY", new Integer(KeyEvent.VK_P)}
	, {"IDS_TB_USER_DEFINED_TOOL_CAT", "Definido pelo usuário"}
	, {"IDS_TB_OTHERS_CAT", "Outros"}
//		PopupMenuListener
	, {"IDS_TB_COPY_TOOL", "Copiar"}
	, {"IDK_TB_COPY_TOOL_KEY", new Integer(KeyEvent.VK_C)}
	, {"IDS_TB_ADD_TO_TOOLBAR", "Adicionar à barra de ferramentas"}
	, {"IDK_TB_ADD_TO_TOOLBAR_KEY", new Integer(KeyEvent.VK_A)}
	, {"IDS_TB_CUT_TOOL", "Cortar"}
	, {"IDK_TB_CUT_TOOL_KEY", new Integer(KeyEvent.VK_C)}
	, {"IDS_TB_PASTE_TOOL", "Colar"}
	, {"IDK_TB_PASTE_TOOL_KEY", new Integer(KeyEvent.VK_P)}
	, {"IDS_TB_DELETE_TOOL", "Excluir"}
	, {"IDK_TB_DELETE_TOOL_KEY", new Integer(KeyEvent.VK_D)}
//		NewToolDialog
	, {"IDS_TB_OPEN_IMAGE_FILE", "Abrir arquivo de imagem"}
	, {"IDS_TB_BMP_FILE", "Bitmap (*.bmp)"}
	, {"IDS_TB_BMP_FILE_EXTENSION", ".bmp"}
	, {"IDS_TB_PNG_FILE", "Gráficos de rede portáteis (*.png)"}
	, {"IDS_TB_PNG_FILE_EXTENSION", ".png"}
	, {"IDS_TB_GIF_FILE", "Formato para intercâmbio de gráficos (*.gif)"}
	, {"IDS_TB_GIF_FILE_EXTENSION", ".gif"}
	, {"IDS_TB_JPEG_FILE", "JPEG (*.jpg, *.jpeg)"}
	, {"IDS_TB_JPEG_FILE_EXTENSION", ".jpg,.jpeg"}
	, {"ERR_TB_FILE_DOES_NOT_EXIST_WARNING", "O nome do arquivo especificado não existe."}
	, {"ERR_TB_FILE_ERROR_READING_FILE", "O arquivo especificado não pode ser aberto."}
//		NewToolDialog
	, {"IDS_TB_NEW_TOOL_TITLE", "Criar nova ferramenta"}
	, {"IDS_TB_NEW_TOOL_DESCRIPTION_TITLE", "Descrição"}
	, {"IDS_TB_NEW_TOOL_LABEL_LABEL", "Rótulo:"}
	, {"IDK_TB_NEW_TOOL_LABEL_LABEL_KEY", new Integer(KeyEvent.VK_L)}
	, {"IDS_TB_NEW_TOOL_ACTION_TITLE", "Ação"}
	, {"IDS_TB_NEW_TOOL_APPPLICATION_RADIO", "Aplicativo"}
	, {"IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY", new Integer(KeyEvent.VK_A)}
	, {"IDS_TB_NEW_TOOL_SYNTAX_RADIO", "Sintaxe"}
	, {"IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY", new Integer(KeyEvent.VK_X)}
	, {"IDS_TB_NEW_TOOL_SCRIPT_RADIO", "Script"}
	, {"IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY", new Integer(KeyEvent.VK_S)}
	, {"IDS_TB_NEW_TOOL_SEND_DATA_LABEL", "Enviar dados como tipo:"}
	, {"IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY", new Integer(KeyEvent.VK_T)}
	, {"IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS", new String[]{"Nenhum", "Arquivo de dados do SPSS Statistics", "XLS - Arquivos do Excel", "SYLK", "Lotus 1-2-3 - Release 3", "Delimitado por Tabulação", "dBase - IV"}}	
	, {"IDS_TB_NEW_TOOL_FILENAME_LABEL", "Nome do arquivo:"}
	, {"IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY", new Integer(KeyEvent.VK_F)}
	, {"IDS_TB_NEW_TOOL_BROWSE_BUTTON", "Procurar..."}
	, {"IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_B)}
	, {"IDS_TB_NEW_TOOL_APPLICATION_FILE", "Aplicativo (*.exe)"}
	, {"IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION", ".exe"}
	, {"IDS_TB_NEW_TOOL_SYNTAX_FILE", "Arquivos de sintaxe (*.sps)"}
	, {"IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION", ".sps"}
	, {"IDS_TB_NEW_TOOL_LANGUAGE_LABEL", "Idioma:"}
	, {"IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY", new Integer(KeyEvent.VK_N)}
   };

}
