/*
 * Supplies the Brazilian Portuguese texts for a syntax editor through the standard Java resource
 * bundle mechanism: preference dialog labels, gutter and context menu items, error pane messages
 * and keyboard shortcut descriptions, plus image file names and integer entries under the _KEY
 * names. ResourceBundle reads the key/value table through getContents the first time a lookup
 * needs it. Two static helpers give callers the classpath folder that holds the listed images and
 * the dotted base name used to load the bundle family. Keys absent here are looked up in the
 * parent bundle that ResourceBundle.getBundle assigns, ending at the base bundle.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix on the class name is what makes ResourceBundle.getBundle choose this class
 * when the requested locale is Brazilian Portuguese, as in new Locale("pt", "BR"). It overrides
 * getContents and no other lookup method, so all key resolution is done by ListResourceBundle.
 */
public class SyntaxEditorResourceBundle_pt_BR extends ListResourceBundle {

	/**
	 * Each row is a {key, value} pair. Most values are Strings, but the rows whose keys end in
	 * _KEY hold int literals that autobox to Integer, so callers must read them with getObject,
	 * because getString casts to String and would throw ClassCastException. Texts containing {0}
	 * or {1} are MessageFormat patterns and need their arguments filled in by the caller. If a key
	 * appears more than once, the lookup map is filled in array order, so the later row's value is
	 * the one served.
	 */
	static Object[][] contents = {
        {"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},
        {"IDS_BOLD_IMAGE","Bold.png"},
        {"IDS_ITALIC_IMAGE","Italic.png"},
        {"IDS_UNDERLINE_IMAGE","Underline.png"},	
        
        //Common Dialog
        {"IDS_FONT_BOLD", "Negrito"},
        {"IDS_FONT_ITALIC", "Itálico"},
        {"IDS_FONT_UNDERLINE", "Sublinhar"},
        
        //Prefernce Dialog Labels
        {"IDS_SYNTAX_COLOR_CODING_TITLE", "Codificação por cores da sintaxe"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING", "Exibir codificação por cores de sintaxe"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", 89},       
     
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Comandos"}, 		
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", 67}, 

        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Subcomandos"}, 
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", 83}, 

        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Palavras-chave"}, 
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", 75}, 
      
        {"IDS_SYNTAX_COLOR_VALUES_TITLE", "Valores"}, 
        {"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", 86}, 
      
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Comentários"}, 
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", 79}, 
      
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE", "Aspas"}, 
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", 81}, 
      
        {"IDS_ERROR_COLOR_CODING_TITLE", "Erro na codificação por cor"}, 
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Exibir codificação por cores de validação"}, 
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", 68}, 
      
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Comandos"}, 
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", 77}, 
      
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Dentro de comandos"},   
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", 87},     
        
        {"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Configurações de preenchimento automático"},
        {"IDS_AUTO_DISPLAY_CONTROL", "Exibir automaticamente o controle de preenchimento automático"},
        {"IDS_AUTO_DISPLAY_CONTROL_KEY", 84},
  
        {"IDS_INDENT_SIZE", "Tamanho da Indentação (espaços):"},
        {"IDS_INDENT_SIZE_KEY", 73},
        {"IDS_INDENT_SIZE_MIN_MAX_WARNING", "O tamanho da Indentação deve estar entre 1 e 10"},
        {"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "O tamanho da Indentação deve ser um número inteiro (entre 1 e 10)"},
        
        {"IDS_GUTTER_TITLE", "Medianiz"},  
        {"IDS_DISPLAY_LINE_NUMS", "Exibir numeração de linha"},
        {"IDS_DISPLAY_LINE_NUMS_KEY", 85},
        {"IDS_DISPLAY_COMMAND_SPANS", "Exibir alcances de comando"},
        {"IDS_DISPLAY_COMMAND_SPANS_KEY", 80},
       
        {"IDS_PANELS_TITLE", "Painéis"},
        {"IDS_DISPLAY_NAVIGATION_PANE", "Exibir a área de janela de navegação"},
        {"IDS_DISPLAY_NAVIGATION_PANE_KEY", 78},  
 
        {"IDS_AUTO_DISLAY_ERRORPANE", "Abrir automaticamente a área de janela Trilhamento de erro quando erros forem encontrados"},
        {"IDS_AUTO_DISLAY_ERRORPANE_KEY", 69}, 

         //bidi related text       
        {"IDS_OPTIMIZE_RTOL", "Otimizar para idiomas da direita para a esquerda."},
        {"IDS_OPTIMIZE_RTOL_KEY", 82}, 
    
        //paste syntax options
        {"IDS_PASTE_AT_LABEL","Colar sintaxe de caixas de diálogo"},
        {"IDS_PASTE_AT_LABEL_KEY",88},
        {"IDS_PASTE_AFTER_LAST_COMMAND","Após o último comando"},
        {"IDS_PASTE_AT_CURSOR","No cursor ou seleção"},
        
        //error pane
        {"IDS_ERRORPANE_LINE","Linha"},
        {"IDS_ERRORPANE_COMMAND","Comando"},
        {"IDS_ERRORPANE_INFO","Informações"},  
        {"IDS_ERRORPANE_EXCEED_WARN","Mais de 50 erros encontrados no arquivo de sintaxe"},
        
        //gutter menu
        {"IDS_GUTTER_LINENUMS_MENU", "Números de linha"},
        {"IDS_GUTTER_COMMANDSPANS_MENU", "Alcances de comando"},
        {"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Alternar ponto de interrupção"},
        {"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU","Eliminar todos os pontos de interrupção"},
        {"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Alternar marcador"},
        {"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU","Eliminar todos os marcadores"},
        {"IDS_GUTTER_RENAME_BOOKMARK_MENU","Renomear marcador"},

        //directive pane context menu
        {"IDS_HIDE_NAV_PANE", "Ocultar a área de janela de navegação"},
        {"IDS_SELECT_COMMAND", "Selecionar comando"},
        
        //Bookmark related
        {"IDS_MAX_BOOKMARKS","Pode haver apenas um máximo de nove (9) marcadores em um arquivo de sintaxe."},

        //Error messages/descriptions for the Error ruler/panel
        {"IDS_UNKNOWD_COMMAND","Comando desconhecido"},
        {"IDS_EQUAL_REQUIRED","Sinal de igual omisso"},
        {"IDS_NOEQUAL_REQUIRED","Sinal de igual inválido"},
        {"IDS_MISSING_CLOSING_BRAKET","Colchete de fechamento omisso"},
        {"IDS_MISSING_CLOSING_PERIOD","O bloco de sintaxe está sem um ponto final"},
        {"IDS_COMMAND_REQUIRES_ENDCOMMAND","O comando {0} requer a palavra-chave {1}"},
        {"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND","O comando {0} requer um {1} correspondente"},
        {"IDS_COMMAND_REQUIRES_ENDCOMMAND","O comando {0} requer um {1} correspondente"},
        {"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND","O comando {0} requer seu comando inicial correspondente"},
        {"IDS_LINE_TOO_LONG","Para a sintaxe que é compatível com todos os modos de execução, restrinja os comprimentos de linha a 251 bytes."},  
        {"IDS_MISSING_END_QUOTE","Aspas finais omissos"},
        {"IDS_MISSING_END_BRAKET","Colchete término omisso"},  
        {"IDS_MISSING_OPENING_BRAKET","Colchete de abertura omisso"},
        {"IDS_MISSING_END_BRAKET","Colchete término omisso"},  
        {"IDS_COMMAND_UNSUPPORTED", "Nenhuma licença foi localizada para o comando {0}."},     
 
         
        //Editor Sensitive area
        {"IDS_GUTTER_LINE_NUMS", "Números de linha"},
        {"IDS_GUTTER_BREAKPOINT","Ponto de interrupção"},
        {"IDS_GUTTER_BREAKPOINTCOLUMN","Coluna do ponto de interrupção"},
        {"IDS_GUTTER_BOOKMARK","Marcador"},
        {"IDS_GUTTER_BOOKMARKCOLUMN","Coluna do marcador"},
        {"IDS_GUTTER_ARROW_COL","Coluna da seta de acento circunflexo"},  
        {"IDS_GUTTER_COMMAND_SPANS","Alcances de comando"},
        
        //Keyboard Shortcuts
        {"IDS_SYNTAX_KEYSTROKE_NEW_LABEL", "Novos atalhos:"},
        {"IDS_SYNTAX_KEYSTROKE_NEW_LABEL_KEY", 78},
        {"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL", "Atalhos existentes:"},
        {"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL_KEY", 69},
        {"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Pressionamento de tecla"},
        {"IDS_SYNTAX_ACTION_COLUMN_NAME", "Ação"},
        
        {"IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Juntar linhas (remove quebras de linha, criando uma linha única)"},
        {"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Duplicar a linha atual ou a seleção"},    
        {"IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Excluir a linha atual ou as linhas selecionadas"},
        {"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Remover qualquer linha vazia dentro da seleção"},
        {"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Ativar o modo de edição de coluna em linhas selecionadas"},
        {"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Desativar o modo de edição de coluna"},
        {"IDS_SYNTAX_SHORTCUT_MOVE_UP", "Mover o texto selecionado para cima"},
        {"IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Mover o texto selecionado para baixo"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Aparar espaços iniciais"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Aparar espaços à direita"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Aparar espaços iniciais e à direita"},
        {"IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Executar seleção"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Indentar automaticamente o texto selecionado"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Indentar o texto selecionado"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Desfazer indentação do texto selecionado"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Acessar o próximo erro"},
        {"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Abrir a lista de preenchimento automático"},
        {"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Incluir o número de atalho de favorito"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Acessar o número de atalho de favorito"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Acessar o próximo favorito"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Acessar o favorito anterior"},
        {"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Acesso a parte superior da área de janela de conteúdo"},
        {"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Alternar modo sobrescrever"},
        {"IDS_SYNTAX_SHORTCUT_COPY", "Copiar para área de transferência"},
        {"IDS_SYNTAX_SHORTCUT_CUT", "Cortar para a área de transferência"},
        {"IDS_SYNTAX_SHORTCUT_PASTE", "Colar da área de transferência"},
        };
        
	/**
	 * The path uses slashes and ends with one, so an image value from the table can be appended
	 * directly; for example, this folder plus "Bold.png" gives
	 * "com/qualara/shared/syntaxeditor/resources/images/Bold.png". It has no leading slash, which
	 * is the form ClassLoader resource lookups take.
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

	/**
	 * Static, so callers can find the image folder without loading the bundle. It returns the same
	 * constant for every locale variant defined in this class.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	/**
	 * The name is dotted, not slash-separated, because ResourceBundle.getBundle expects a base
	 * name in that form. Passing it with a pt-BR locale resolves to this class, since this class's
	 * fully qualified name is that base name followed by "_pt_BR". Any key missing here falls back
	 * to the bundle of that base name.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
	}

   
    /**
     * Gets the contents.
     *
     * @return Object[][]
     */
    @Override
    public Object[][] getContents() {
    	// The static array is returned as is, without a copy, so every instance shares it.
    	// ListResourceBundle builds its lookup table from this array once, on first use, and later
    	// changes to the array are not seen by an instance that has already built that table.
    	return contents;
    }
}
