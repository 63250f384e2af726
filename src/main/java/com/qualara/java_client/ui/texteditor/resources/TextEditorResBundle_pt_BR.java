/*
 * Supplies the Brazilian Portuguese key-value table for the text editor: menu and item labels,
 * tooltips, mnemonic key codes, keyboard shortcuts, toolbar image paths and status-line prefixes.
 * The table is built once, when the class initializes. It calls isMacOSX to choose the close
 * shortcut and getImageResourceFullPath to prefix each image name, and ListResourceBundle reads
 * the table through getContents. Key suffixes tell the entry kinds apart: _KEY, _SHORTCUT,
 * _TOOLTIP and _IMAGE. The static helpers give callers the base bundle name and a lazily created,
 * cached TextEditorResBundle.
 */
package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Brazilian Portuguese texts, mnemonics, shortcuts and toolbar images
 * for the text editor.
 */
public class TextEditorResBundle_pt_BR extends ListResourceBundle {
    /**
     * Key-value rows read by ListResourceBundle, where the value type follows the key suffix.
     * Plain and _TOOLTIP keys hold display Strings, _IMAGE keys hold resource paths, _KEY keys
     * hold an Integer mnemonic and _SHORTCUT keys hold a KeyStroke. For example,
     * Integer.valueOf('F').intValue() widens 'F' to 70 and is boxed back to an Integer; this
     * equals KeyEvent.VK_F, since VK_A to VK_Z are the uppercase ASCII codes. Most shortcuts pair
     * a key with the toolkit's menu shortcut mask, which is Ctrl on Windows and Command on macOS.
     * FindNext instead uses F3 with modifiers 0, so it has no modifier key.
     */
    private final static Object[][] contents = { 
        {"text_editor_title","Sa\u00edda de texto"},

        // =======================================
        // Menus
        // =======================================
        //  // ------------------------------------
        //  // File Menu
        //  // ------------------------------------
        {"File","Arquivo"},
        {"File_TOOLTIP", "Menu Arquivo"},
        {"File_KEY", Integer.valueOf('F').intValue()},
        //  // ------------------------------------
        //  // Edit Menu
        //  // ------------------------------------
        {"Edit","Editar"},
        {"Edit_TOOLTIP", "Menu Editar"},
        {"Edit_KEY", Integer.valueOf('E').intValue()},
        //  // ------------------------------------
        //  // View Menu
        //  // ------------------------------------
        {"View","Visualizar"},
        {"View_TOOLTIP", "Menu Visualizar"},
        {"View_KEY", Integer.valueOf('V').intValue()},
        //  // ------------------------------------
        //  // Insert Menu
        //  // ------------------------------------
        {"Insert","Inserir"},
        {"Insert_TOOLTIP", "Menu Inserir"},
        {"Insert_KEY", Integer.valueOf('I').intValue()},
        //  // ------------------------------------
        //  // Format Menu
        //  // ------------------------------------
        {"Format","Formato"},
        {"Format_TOOLTIP", "Menu Formatar"},
        {"Format_KEY", Integer.valueOf('O').intValue()},
        //  // ------------------------------------
        //  // Help Menu
        //  // ------------------------------------
        {"Help","Ajuda"},
        {"Help_TOOLTIP", "Menu Ajuda"},
        {"Help_KEY", Integer.valueOf('H').intValue()},
        // =======================================
        // File Menu
        // =======================================
        //  // ------------------------------------
        //  // SaveText
        //  // ------------------------------------
        {"SaveText","Salvar texto"},
        {"SaveText_KEY",  Integer.valueOf('S').intValue()},
        //  // ------------------------------------
        //  // Close Menu
        //  // ------------------------------------
        {"Exit","Fechar"},
        {"Exit_KEY",Integer.valueOf('C').intValue()},
        {"Exit_SHORTCUT", (KeyStroke.getKeyStroke((isMacOSX() ? KeyEvent.VK_W : KeyEvent.VK_F4), Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))},
        // =======================================
        // Edit Menu
        // =======================================
        //  // ------------------------------------
        //  // Undo
        //  // ------------------------------------
        {"Undo","Desfazer"},
        {"Undo_KEY", Integer.valueOf('U').intValue()},
        {"Undo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Redo
        //  // ------------------------------------
        {"Redo","Refazer"},
        {"Redo_KEY", Integer.valueOf('E').intValue()},
        {"Redo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Y, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Cut
        //  // ------------------------------------
        {"Cut","Cortar"},
        {"Cut_KEY", Integer.valueOf('T').intValue()},
        {"Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Copy
        //  // ------------------------------------
        {"Copy","Copiar"},
        {"Copy_KEY", Integer.valueOf('C').intValue()},
        {"Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Paste
        //  // ------------------------------------
        {"Paste","Colar"},
        {"Paste_KEY", Integer.valueOf('P').intValue()},
        {"Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Find
        //  // ------------------------------------
        {"Find","Localizar no texto..."},
        {"Find_KEY", Integer.valueOf('F').intValue()},
        {"Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Find Next
        //  // ------------------------------------
        {"FindNext","Localizar pr\u00f3ximo"},
        {"FindNext_KEY", Integer.valueOf('C').intValue()},
        {"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},
        //  // ------------------------------------
        //  // Replace
        //  // ------------------------------------
        {"Replace","Substituir..."},
        {"Replace_KEY", Integer.valueOf('R').intValue()},
        {"Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Select All
        //  // ------------------------------------
        {"SelectAll","Selecionar todos"},
        {"SelectAll_KEY", Integer.valueOf('S').intValue()},
        {"SelectAll_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_A,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        // =======================================
        // View Menu
        // =======================================
        //  // ------------------------------------
        //  // Toolbar
        //  // ------------------------------------
        {"Toolbar","Barra de ferramentas"},
        {"Toolbar_KEY", Integer.valueOf('T').intValue()},
        //  // ------------------------------------
        //  // Formatting Toolbar
        //  // ------------------------------------
        {"FormatingToolbar","Barra de ferramentas de formata\u00e7\u00e3o"},
        {"FormatingToolbar_KEY", Integer.valueOf('F').intValue()},
        //  // ------------------------------------
        //  // Status Bar
        //  // ------------------------------------
        {"StatusBar","Barra de status"},
        {"StatusBar_KEY", Integer.valueOf('S').intValue()},
        // =======================================
        // Insert Menu
        // =======================================
        //  // ------------------------------------
        //  // Page Break
        //  // ------------------------------------
        {"InsertPageBreak","Inserir quebra de p\u00e1gina"},
        {"InsertPageBreak_KEY", Integer.valueOf('I').intValue()},
        // =======================================
        // Format Menu
        // =======================================
        //  // ------------------------------------
        //  // Align Left
        //  // ------------------------------------
        {"AlignLeft","Alinhar \u00e0 esquerda"},
        {"AlignLeft_KEY", Integer.valueOf('L').intValue()},
        {"AlignLeft_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Align Center
        //  // ------------------------------------
        {"AlignCenter","Alinhar ao centro"},
        {"AlignCenter_KEY", Integer.valueOf('C').intValue()},
        {"AlignCenter_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Align Right
        //  // ------------------------------------
        {"AlignRight","Alinhar \u00e0 direita"},
        {"AlignRight_KEY", Integer.valueOf('R').intValue()},
        {"AlignRight_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Italic
        //  // ------------------------------------
        {"Italic","Itálico"},
        {"Italic_KEY", Integer.valueOf('I').intValue()},
        {"Italic_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Bold
        //  // ------------------------------------
        {"Bold","Negrito"},
        {"Bold_KEY", Integer.valueOf('B').intValue()},
        {"Bold_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Underline
        //  // ------------------------------------
        {"Underline","Sublinhar"},
        {"Underline_KEY", Integer.valueOf('U').intValue()},
        {"Underline_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        //  // ------------------------------------
        //  // Fonts Menu
        //  // ------------------------------------
        {"Font","Fonte..."},
        {"Font_KEY", Integer.valueOf('F').intValue()},
        // =======================================
        // Help Menu
        // =======================================
        //  // ------------------------------------
        //  // Help Topics
        //  // ------------------------------------
        {"Topics","T\u00f3picos"},
        {"Topics_KEY", Integer.valueOf('P').intValue()},
        //  // ------------------------------------
        //  // Tutorial
        //  // ------------------------------------
        {"Tutorial","Tutorial"},
        {"Tutorial_KEY", Integer.valueOf('T').intValue()},
        //  // ------------------------------------
        //  // Technical Support
        //  // ------------------------------------
        {"Technical Support","Suporte técnico"},
        {"Technical Support_KEY", Integer.valueOf('S').intValue()},
        // =======================================
        // Context/Popup Menu
        // =======================================
        {"DeleteEx","Excluir"},
        {"DeleteEx_KEY", Integer.valueOf('D').intValue()},
        {"CutEx","Cortar"},
        {"CutEx_KEY", Integer.valueOf('T').intValue()},
        {"CopyEx","Copiar"},
        {"CopyEx_KEY", Integer.valueOf('C').intValue()},
        {"PasteEx","Colar"},
        {"PasteEx_KEY", Integer.valueOf('P').intValue()},
        {"FormatToolBarTitle","Barra de ferramentas de formatação"},
        {"EditToolbarTitle","Barra de ferramentas de edição"},
        // =======================================
        // TOOLBAR
        // =======================================
        // ------------------------------------
        // Undo
        // ------------------------------------
        {"ToolBarUndo_IMAGE", getImageResourceFullPath() + "undo.png"},
        // Redo
        {"ToolBarRedo_IMAGE", getImageResourceFullPath() + "redo.png"},
        // Pivot Controls
        {"ToolBarPvCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png"},
        // Bold
        {"ToolBarBold_IMAGE", getImageResourceFullPath() + "bold.png"},
        // Italic
        {"ToolBarItalic_IMAGE", getImageResourceFullPath() + "italic.png"},
        // Underline
        {"ToolBarUnderline_IMAGE", getImageResourceFullPath() + "underline.png"},
        // ToolBarAlignMixed
        {"ToolBarAlignMixed_IMAGE", getImageResourceFullPath() + "alignMixed.png"},
        // ToolBarAlignLeft
        {"ToolBarAlignLeft_IMAGE", getImageResourceFullPath() + "alignLeft.png"},
        // ToolBarAlignCenter
        {"ToolBarAlignCenter_IMAGE", getImageResourceFullPath() + "alignCenter.png"},
        // ToolBarAlignRight
        {"ToolBarAlignRight_IMAGE", getImageResourceFullPath() + "alignRight.png"},        
        // Glossary
        {"ToolBarGlossary_IMAGE", getImageResourceFullPath() + "glossary.png"},        
        // Page Up
        {"ToolBarPageUp_IMAGE", getImageResourceFullPath() + "pageUp.png"},
        // Page Down
        {"ToolBarPageDown_IMAGE", getImageResourceFullPath() + "pageDown.png"},
        // Find
        {"ToolBarFind_IMAGE", getImageResourceFullPath() + "find.png"},
        {"ToolBarUndo_TOOLTIP", "Desfazer"},
        {"ToolBarRedo_TOOLTIP", "Refazer"},
        {"ToolBarPvCtrl_TOOLTIP", "Controles de tabela din\u00e2mica"},
        {"ToolBarBold_TOOLTIP", "Negrito"},
        {"ToolBarItalic_TOOLTIP", "Itálico"},
        {"ToolBarUnderline_TOOLTIP", "Sublinhar"},
        {"ToolbarTextColorSampleChar", "A"},
        {"ToolBarAlignMixed_TOOLTIP", "Alinhamento misto"},
        {"ToolBarAlignLeft_TOOLTIP", "Alinhar à esquerda"},
        {"ToolBarAlignCenter_TOOLTIP", "Alinhar ao centro"},
        {"ToolBarAlignRight_TOOLTIP", "Alinhar à direita"},
        {"ToolbarTextColorSampleChar", "A"},        
        {"ToolBarGlossary_TOOLTIP", "Glossário"},
        {"ToolBarPageUp_TOOLTIP", "P\u00e1gina para cima"},
        {"ToolBarPageDown_TOOLTIP", "P\u00e1gina para baixo"},
        {"ToolBarFind_TOOLTIP", "Localizar no texto..."},

        {"TextStatusLine", "Ln "},
        {"TextStatusLColumn", "Col "},
    };

    /**
     * ListResourceBundle calls this on the first lookup and loads the rows into its own key map.
     * Every row needs a non-null key and value, because ListResourceBundle rejects nulls while
     * loading. The Toolkit calls in the rows run when the class initializes, so loading this class
     * in a headless JVM throws HeadlessException before any lookup happens.
     */
    @Override
    protected Object[][] getContents() {
        // Hands back the static array itself rather than a copy, so it holds exactly the values
        // built at class initialization, including the shortcut chosen for the current OS.
        return contents;
    }

    /**
     * Cache used by getInstance. It stays null until the first call, and after that it holds the
     * single object created there. Its type is TextEditorResBundle, not this class.
     */
    private static TextEditorResBundle sResBundle = null;

    /**
     * Returns the cached TextEditorResBundle and creates it on the first call, so each later call
     * gets that same object back. The object returned is a TextEditorResBundle, not an instance of
     * this Brazilian Portuguese class.
     */
    public static TextEditorResBundle getInstance() {
        // The null test is the only thing that decides whether to construct. The first call builds
        // the object and stores it, and later calls skip construction.
        if (sResBundle == null)
            sResBundle = new TextEditorResBundle();

        return sResBundle;
    }

    /**
     * @return  Default resource bundle name.
     */
    public static String getDefaultResourceBundleName() {
        // Base name that ResourceBundle.getBundle takes. By the standard naming convention, a
        // lookup of this base name with a pt_BR locale finds this class, because its name is the
        // base name plus "_pt_BR". Other locales find other suffixed classes or the base class.
        return "com.qualara.java_client.ui.texteditor.resources.TextEditorResBundle";
    }

    /**
     * Prefix for every toolbar image entry in the table. For example, "undo.png" becomes
     * "com/qualara/java_client/ui/texteditor/resources/images/undo.png".
     */
    public static String getImageResourceFullPath() {
        // The path has no leading slash and ends in a slash, so image file names append directly.
        // The contents initializer calls this during class initialization, which is why it returns
        // a literal and does not read any static field declared later in the class.
        return "com/qualara/java_client/ui/texteditor/resources/images/";
    }
    
    /***********************************
     * Is this Mac OSX?
     * 
     */
    private static boolean isMacOSX() {
        // Called while contents is being built, to choose Exit_SHORTCUT. On macOS the close
        // shortcut is the menu mask plus W (Command+W), and on every other system it is the menu
        // mask plus F4 (Ctrl+F4 on Windows).
        boolean isMac = false;
        // When os.name is not set, the fallback "Windows" is used, so the check below fails and
        // the F4 shortcut is chosen.
        String osName = System.getProperty("os.name", "Windows");
        
        // Lowercasing makes the prefix test ignore case, so "Mac OS X" becomes "mac os x" and
        // matches. "Windows 10" and "Linux" do not match and leave isMac false.
        if (osName.toLowerCase().startsWith("mac os x")) {
            isMac = true;
        }
        
        return isMac;
    }
    
}
