package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * The Italian Resource Bundle for Text Editor
 */
public class TextEditorResBundle_it extends ListResourceBundle
{

    // This is a list of names (Object) with a corresponding text (Object)
    // When used in conjunction with our naming scheme (always <"name_TYPE",
    // "name text">) we can tell the widget this is a text item
    private static final Object[] [] contents = new Object[] [] {
            { "text_editor_title", "Output di testo" }, // main editor title

            { "File", "File" }, // main menu:file
            { "File_TOOLTIP", "Menu File" }, // main menu:file:tooltip
             { "File_KEY", KeyEvent.VK_F}, // main menu:file:mnemonic
            { "Edit", "Modifica" }, // main menu:edit
            { "Edit_TOOLTIP", "Menu Modifica" }, // main menu:edit:tooltip
            { "Edit_KEY", KeyEvent.VK_D}, // main menu:edit:mnemonic
            { "View", "Visualizza" }, // main menu:view
            { "View_TOOLTIP", "Menu Visualizza" }, // main menu:view:tooltip
            { "View_KEY", KeyEvent.VK_V}, // main menu:View:mnemonic
            { "Insert", "Inserisci" }, // main menu:Insert
            { "Insert_TOOLTIP", "Menu Inserisci" }, // main menu:Insert:tooltip
            { "Insert_KEY", KeyEvent.VK_I}, // main menu:Insert:mnemonic
            { "Format", "Formato" }, // main menu:Format
            { "Format_TOOLTIP", "Menu Formato" }, // main menu:Format:tooltip
            { "Format_KEY", KeyEvent.VK_O}, // main menu:Format:mnemonic
            { "Help", "Guida" }, // main menu:help
            { "Help_TOOLTIP", "Menu Guida" }, // main menu:help:tooltip
            { "Help_KEY", KeyEvent.VK_G}, // main menu:help:mnemonic

            // menu items
            // main menu:file
            { "SaveText", "Salva testo" }, // main menu:file:save text
            { "SaveText_KEY", KeyEvent.VK_T}, // main menu:file:save text:mnemonic
            { "Exit", "Chiudi" }, // main menu:file:exit
            { "Exit_KEY", KeyEvent.VK_C}, // main menu:file:exit:mnemonic
            {"Exit_SHORTCUT",KeyStroke.getKeyStroke(isMacOSX()?KeyEvent.VK_W:KeyEvent.VK_F4,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            // main menu:edit
            { "Undo", "Annulla" }, // main menu:edit:undo
            { "Undo_KEY", KeyEvent.VK_U }, // main menu:edit:undo:mnemonic
            {"Undo_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_Z,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Redo", "Ripeti" }, // main menu:edit:redo
            { "Redo_KEY", KeyEvent.VK_D }, // main menu:edit:redo:mnemonic
            {"Redo_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_Y,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Cut", "Taglia" }, // main menu:edit:cut
            { "Cut_KEY", KeyEvent.VK_T }, // main menu:edit:cut:mnemonic
            {"Cut_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_X,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Copy", "Copia" }, // main menu:edit:copy
            { "Copy_KEY", KeyEvent.VK_C }, // main menu:edit:copy:mnemonic
            {"Copy_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_C,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Paste", "Incolla" }, // main menu:edit:paste
            { "Paste_KEY", KeyEvent.VK_I }, // main menu:edit:paste:mnemonic
            {"Paste_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_V,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Find", "Trova nel testo..." }, // main menu:edit:find
            { "Find_KEY", KeyEvent.VK_R }, // main menu:edit:find:mnemonic
            {"Find_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_F,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "FindNext", "Trova successivo" }, // main menu:edit:find next
            { "FindNext_KEY", KeyEvent.VK_S }, // main menu:edit:find next:mnemonic
            {"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},

            { "Replace", "Sostituisci..." }, // main menu:edit:replace
            { "Replace_KEY", KeyEvent.VK_S }, // main menu:edit:replace:mnemonic
            {"Replace_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_H,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "SelectAll", "Seleziona tutto" }, // main menu:edit:selectall
            { "SelectAll_KEY", KeyEvent.VK_T }, // main menu:edit:selectall:mnemonic
            {"SelectAll_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_A,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            // main menu:view
            { "Toolbar", "Barra degli strumenti" }, // main menu:view:toolbar
            { "Toolbar_KEY", KeyEvent.VK_T }, // main menu:view:toolbar:mnemonic
            { "FormatingToolbar", "Barra degli strumenti di formattazione" }, // main menu:view:formatting toolbar
            { "FormatingToolbar_KEY", KeyEvent.VK_R }, // main menu:view:formatting toolbar:mnemonic
            { "StatusBar", "Barra di stato" }, // main menu:view:status bar
            { "StatusBar_KEY", KeyEvent.VK_T }, // main menu:view:status bar:mnemonic

            // main menu:Insert
            { "InsertPageBreak", "Inserisci interruzione di pagina" }, // main menu:Insert:Insert Page Break
            { "InsertPageBreak_KEY", KeyEvent.VK_I }, // main menu:Insert:Insert Page Break:mnemonic

            // main menu: format
            { "AlignLeft", "Allinea a sinistra" }, // main menu:format:align left
            { "AlignLeft_KEY", KeyEvent.VK_D }, // main menu:format:align left:mnemonic
            {"AlignLeft_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_L,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "AlignCenter", "Centro" }, // main menu:format:align center
            { "AlignCenter_KEY", KeyEvent.VK_C }, // main menu:format:align center:mnemonic
            {"AlignCenter_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_E,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "AlignRight", "Allinea a destra" }, // main menu:format:align right
            { "AlignRight_KEY", KeyEvent.VK_S }, // main menu:format:align right:mnemonic
            {"AlignRight_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_R,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Italic", "Corsivo" }, // main menu:format:italic
            { "Italic_KEY", KeyEvent.VK_I }, // main menu:format:italic:mnemonic
            {"Italic_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_I,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Bold", "Grassetto" }, // main menu:format:bold
            { "Bold_KEY", KeyEvent.VK_M }, // main menu:format:bold:mnemonic
            {"Bold_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_B,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Underline", "Sottolineato" }, // main menu:format:underline
            { "Underline_KEY", KeyEvent.VK_U }, // main menu:format:underline:mnemonic
            {"Underline_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_U,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Font", "Carattere..." }, // main menu:format:font
            { "Font_KEY", KeyEvent.VK_C }, // main menu:format:font:mnemonic

            // main menu:Help
            { "Topics", "Argomenti" }, // main menu:help:topics
            { "Topics_KEY", KeyEvent.VK_I }, // main menu:help:topics:mnemonic
            { "Tutorial", "Esercitazione" }, // main menu:help:tutorial
            { "Tutorial_KEY", KeyEvent.VK_T }, // main menu:help:tutorial:mnemonic
            { "Technical Support", "Supporto tecnico" }, // main menu:help:technical support
            { "Technical Support_KEY", KeyEvent.VK_T }, // main menu:help:technical support:mnemonic

            // main menu: extensions
            { "DeleteEx", "Elimina" }, // main menu:extensions:delete
            { "DeleteEx_KEY", KeyEvent.VK_I }, // main menu:extensions:delete:mnemonic
            { "CutEx", "Taglia" }, // main menu:extensions:cut
            { "CutEx_KEY", KeyEvent.VK_T }, // main menu:extensions:cut:mnemonic
            { "CopyEx", "Copia" }, // main menu:extensions:copy
            { "CopyEx_KEY", KeyEvent.VK_C }, // main menu:extensions:copy:mnemonic
            { "PasteEx", "Incolla" }, // main menu:extensions:paste
            { "PasteEx_KEY", KeyEvent.VK_I }, // main menu:extensions:paste:mnemonic

            // main toolbar
            { "FormatToolBarTitle", "Barra degli strumenti di formattazione"}, // format text toolbar title
            { "EditToolbarTitle", "Barra degli strumenti di modifica"}, // edit  toolbar title

            { "ToolBarUndo_IMAGE", getImageResourceFullPath() + "undo.png"}, // toolbar 'Undo' button image
            { "ToolBarRedo_IMAGE", getImageResourceFullPath() + "redo.png"}, // toolbar 'Redo' button image

            { "ToolBarPvCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png"}, // toolbar 'Pivot Controls' button image

            { "ToolBarBold_IMAGE", getImageResourceFullPath() + "bold.png"}, // toolbar 'Bold' button image
            { "ToolBarItalic_IMAGE", getImageResourceFullPath() + "italic.png"}, // toolbar 'Italic' text style button image
            { "ToolBarUnderline_IMAGE", getImageResourceFullPath() + "underline.png"}, // toolbar 'Underline' text style button image

            { "ToolBarAlignMixed_IMAGE", getImageResourceFullPath() + "alignMixed.png"}, // toolbar 'Align Mixed' button image
            { "ToolBarAlignLeft_IMAGE", getImageResourceFullPath() + "alignLeft.png"}, // toolbar 'Align Left' button image
            { "ToolBarAlignCenter_IMAGE", getImageResourceFullPath() + "alignCenter.png"}, // toolbar 'Align Center' button image
            { "ToolBarAlignRight_IMAGE", getImageResourceFullPath() + "alignRight.png"}, // toolbar 'Align Right' button image

            { "ToolBarGlossary_IMAGE", getImageResourceFullPath() + "glossary.png"}, // toolbar 'Glossary' button image

            { "ToolBarPageUp_IMAGE", getImageResourceFullPath() + "pageUp.png"}, // toolbar 'Page Up' button image
            { "ToolBarPageDown_IMAGE", getImageResourceFullPath() + "pageDown.png"}, // toolbar 'Page Down' button image

            { "ToolBarFind_IMAGE", getImageResourceFullPath() + "find.png"}, // toolbar 'Find' button image

            { "ToolBarUndo_TOOLTIP", "Annulla" }, // toolbar  'Undo' button tooltip
            { "ToolBarRedo_TOOLTIP", "Ripeti" }, // toolbar 'Redo' button tooltip

            { "ToolBarPvCtrl_TOOLTIP", "Controlli pivot" }, // toolbar 'Pivot Controls' button tooltip

            { "ToolBarBold_TOOLTIP", "Grassetto" }, // toolbar 'Bold' button tooltip
            { "ToolBarItalic_TOOLTIP", "Corsivo" }, // toolbar 'Italic' text style button tooltip
            { "ToolBarUnderline_TOOLTIP", "Sottolineato" }, // toolbar 'Underline' text style button tooltip

            { "ToolbarTextColorSampleChar", "A"}, // toolbar text color styles button sample image char

            { "ToolBarAlignMixed_TOOLTIP", "Allineamento misto" }, // toolbar 'Align Mixed' button tooltip
            { "ToolBarAlignLeft_TOOLTIP", "Allinea a sinistra" }, // toolbar 'Align Left' button tooltip
            { "ToolBarAlignCenter_TOOLTIP", "Centra" }, // toolbar 'Align Center' button tooltip
            { "ToolBarAlignRight_TOOLTIP", "Allinea a destra" }, // toolbar 'Align Right' button tooltip

            { "ToolbarTextColorSampleChar", "A"}, // toolbar text color styles button sample image char

            { "ToolBarGlossary_TOOLTIP", "Glossario" }, // toolbar 'Glossary' button tooltip

            { "ToolBarPageUp_TOOLTIP", "Pagina su" }, // toolbar 'Page Up' button tooltip
            { "ToolBarPageDown_TOOLTIP", "Pagina gi\u00f9" }, // toolbar 'Page Down' button tooltip

            { "ToolBarFind_TOOLTIP", "Trova nel testo..."}, // toolbar 'Find' button tooltip

            // TextStatusBar line
            { "TextStatusLine", "Ln " }, // text status bar line
            { "TextStatusLColumn", "Col " }, // text status bar column
             };

    /**
     * Returns the list of resources
     * @return the list of available resources
     */
    @Override
    protected Object[] [] getContents()
    {
        // ListResourceBundle reads this array to build its key lookup, so every key and value here
        // must be non-null or the lookup fails with a NullPointerException. Mnemonic rows hold
        // boxed Integer key codes and shortcut rows hold KeyStroke objects, so callers must cast
        // by the key suffix (_KEY, _SHORTCUT, _IMAGE, _TOOLTIP) rather than assume every value is
        // a String. The same array instance is returned on each call, so changes made to it are
        // visible to every later lookup.
        return contents;
    }

    /**
     * Returns the shared TextEditorResBundle instance
     * 
     * @return the shared instance
     */
    public static TextEditorResBundle getInstance()
    {
        // The shared instance is created on the first call only; later calls return the same
        // object.
        if (sResBundle == null)
        {
            // This builds the base TextEditorResBundle, not this Italian subclass, so the shared
            // instance is not tied to the Italian rows above.
            sResBundle = new TextEditorResBundle();
        }
        // After the first call this is never null, because nothing shown resets the field.
        return sResBundle;
    }

    /**
     * Returns the default resource bundle name for the Text Editor Panel
     * 
     * @return the Text Editor resource bundle name
     */
    public static String getDefaultResourceBundleName()
    {
        // This is the family name without a locale suffix. ResourceBundle lookup appends suffixes
        // such as _it or _ja to it, so renaming this class or its package breaks locale selection.
        return "com.qualara.java_client.ui.texteditor.resources.TextEditorResBundle";
    }

    /**
     * Returns the relative path for the text editor images
     * 
     * @return the Text Editor image resources folder path
     */
    public static String getImageResourceFullPath()
    {
        // This method runs while the static contents array is being initialised, so it must stay
        // static and depend on no instance state. The path has no leading slash, so it is resolved
        // from the classpath root. It must end with a slash because file names are appended
        // directly, for example + "undo.png" gives ".../resources/images/undo.png".
        return "com/qualara/java_client/ui/texteditor/resources/images/";
    }

    /**
     * Checks whether current OS is a Mac OS X
     * 
     * @return true if running on Mac OS X, false otherwise
     */
    private static boolean isMacOSX()
    {
        // This is also called during static initialisation of contents, to choose the Exit
        // shortcut. On Mac OS X that shortcut is W; elsewhere it is F4.
        boolean isMac = false;
        // If the os.name property is absent, the default "Windows" is used, so the result is
        // false. The check is a case-insensitive prefix match: "Mac OS X" gives true, but "Mac OS"
        // alone does not match.
        if (System.getProperty("os.name","Windows").toLowerCase().startsWith("mac os x"))
        {
            // This is reached only for os.name values that start with "mac os x" in lower case.
            isMac = true;
        }
        // The property is read on each call, but contents calls this only once, when the class is
        // initialised.
        return isMac;
    }

    /** shared instance */
    private static TextEditorResBundle sResBundle = null;
}
