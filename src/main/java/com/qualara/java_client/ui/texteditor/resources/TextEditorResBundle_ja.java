package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * The Japanese Resource Bundle for Text Editor
 */
public class TextEditorResBundle_ja extends ListResourceBundle
{

    // This is a list of names (Object) with a corresponding text (Object)
    // When used in conjunction with our naming scheme (always <"name_TYPE",
    // "name text">) we can tell the widget this is a text item
    private static final Object[] [] contents = new Object[] [] {
            { "text_editor_title", "\u30C6\u30AD\u30B9\u30C8\u51FA\u529B" }, // main editor title

            { "File", "\u30D5\u30A1\u30A4\u30EB(F)" }, // main menu:file
            { "File_TOOLTIP", "\u30E1\u30CB\u30E5\u30FC \u30D5\u30A1\u30A4\u30EB" }, // main menu:file:tooltip
             { "File_KEY", KeyEvent.VK_F}, // main menu:file:mnemonic
            { "Edit", "\u7DE8\u96C6(E)" }, // main menu:edit
            { "Edit_TOOLTIP", "\u30E1\u30CB\u30E5\u30FC\u306E\u7DE8\u96C6..." }, // main menu:edit:tooltip
            { "Edit_KEY", KeyEvent.VK_E}, // main menu:edit:mnemonic
            { "View", "\u8868\u793A(V)" }, // main menu:view
            { "View_TOOLTIP", "\u30E1\u30CB\u30E5\u30FC\u306E\u8868\u793A" }, // main menu:view:tooltip
            { "View_KEY", KeyEvent.VK_V}, // main menu:View:mnemonic
            { "Insert", "\u633F\u5165(I)" }, // main menu:Insert
            { "Insert_TOOLTIP", "\u30E1\u30CB\u30E5\u30FC\u306E\u633F\u5165" }, // main menu:Insert:tooltip
            { "Insert_KEY", KeyEvent.VK_I}, // main menu:Insert:mnemonic
            { "Format", "\u5F62\u5F0F(O)" }, // main menu:Format
            { "Format_TOOLTIP", "\u30E1\u30CB\u30E5\u30FC\u306E\u66F8\u5F0F" }, // main menu:Format:tooltip
            { "Format_KEY", KeyEvent.VK_O}, // main menu:Format:mnemonic
            { "Help", "\u30D8\u30EB\u30D7(H)" }, // main menu:help
            { "Help_TOOLTIP", "\u30D8\u30EB\u30D7\u306E\u30E1\u30CB\u30E5\u30FC" }, // main menu:help:tooltip
            { "Help_KEY", KeyEvent.VK_H}, // main menu:help:mnemonic

            // menu items
            // main menu:file
            { "SaveText", "\u30C6\u30AD\u30B9\u30C8\u4FDD\u5B58(S)" }, // main menu:file:save text
            { "SaveText_KEY", KeyEvent.VK_S}, // main menu:file:save text:mnemonic
            { "Exit", "\u9589\u3058\u308B(C)" }, // main menu:file:exit
            { "Exit_KEY", KeyEvent.VK_C}, // main menu:file:exit:mnemonic
            {"Exit_SHORTCUT",KeyStroke.getKeyStroke(isMacOSX()?KeyEvent.VK_W:KeyEvent.VK_F4,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            // main menu:edit
            { "Undo", "\u5143\u306B\u623B\u3059(U)" }, // main menu:edit:undo
            { "Undo_KEY", KeyEvent.VK_U }, // main menu:edit:undo:mnemonic
            {"Undo_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_Z,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Redo", "\u3084\u308A\u76F4\u3057(E)" }, // main menu:edit:redo
            { "Redo_KEY", KeyEvent.VK_E }, // main menu:edit:redo:mnemonic
            {"Redo_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_Y,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Cut", "\u5207\u308A\u53D6\u308A(T)" }, // main menu:edit:cut
            { "Cut_KEY", KeyEvent.VK_T }, // main menu:edit:cut:mnemonic
            {"Cut_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_X,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Copy", "\u30B3\u30D4\u30FC(C)" }, // main menu:edit:copy
            { "Copy_KEY", KeyEvent.VK_C }, // main menu:edit:copy:mnemonic
            {"Copy_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_C,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Paste", "\u8CBC\u308A\u4ED8\u3051(P)" }, // main menu:edit:paste
            { "Paste_KEY", KeyEvent.VK_P }, // main menu:edit:paste:mnemonic
            {"Paste_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_V,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Find", "\u30C6\u30AD\u30B9\u30C8\u306E\u691C\u7D22(F)..." }, // main menu:edit:find
            { "Find_KEY", KeyEvent.VK_F }, // main menu:edit:find:mnemonic
            {"Find_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_F,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "FindNext", "\u6B21\u3092\u691C\u7D22(X)" }, // main menu:edit:find next
            { "FindNext_KEY", KeyEvent.VK_X }, // main menu:edit:find next:mnemonic
            {"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},

            { "Replace", "\u6587\u5B57\u5217\u306E\u7F6E\u63DB(R)..." }, // main menu:edit:replace
            { "Replace_KEY", KeyEvent.VK_R }, // main menu:edit:replace:mnemonic
            {"Replace_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_H,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "SelectAll", "\u3059\u3079\u3066\u9078\u629E(S)" }, // main menu:edit:selectall
            { "SelectAll_KEY", KeyEvent.VK_S }, // main menu:edit:selectall:mnemonic
            {"SelectAll_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_A,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            // main menu:view
            { "Toolbar", "\u30C4\u30FC\u30EB\u30D0\u30FC(T)" }, // main menu:view:toolbar
            { "Toolbar_KEY", KeyEvent.VK_T }, // main menu:view:toolbar:mnemonic
            { "FormatingToolbar", "\u66F8\u5F0F\u30C4\u30FC\u30EB\u30D0\u30FC(F)" }, // main menu:view:formatting toolbar
            { "FormatingToolbar_KEY", KeyEvent.VK_F }, // main menu:view:formatting toolbar:mnemonic
            { "StatusBar", "\u30B9\u30C6\u30FC\u30BF\u30B9 \u30D0\u30FC(S)" }, // main menu:view:status bar
            { "StatusBar_KEY", KeyEvent.VK_S }, // main menu:view:status bar:mnemonic

            // main menu:Insert
            { "InsertPageBreak", "\u30DA\u30FC\u30B8\u533A\u5207\u308A\u3092\u633F\u5165(I)" }, // main menu:Insert:Insert Page Break
            { "InsertPageBreak_KEY", KeyEvent.VK_I }, // main menu:Insert:Insert Page Break:mnemonic

            // main menu: format
            { "AlignLeft", "\u5DE6\u63C3\u3048(L)" }, // main menu:format:align left
            { "AlignLeft_KEY", KeyEvent.VK_L }, // main menu:format:align left:mnemonic
            {"AlignLeft_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_L,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "AlignCenter", "\u4E2D\u592E\u63C3\u3048(C)" }, // main menu:format:align center
            { "AlignCenter_KEY", KeyEvent.VK_C }, // main menu:format:align center:mnemonic
            {"AlignCenter_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_E,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "AlignRight", "\u53F3\u63C3\u3048(R)" }, // main menu:format:align right
            { "AlignRight_KEY", KeyEvent.VK_R }, // main menu:format:align right:mnemonic
            {"AlignRight_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_R,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Italic", "\u659C\u4F53(I)" }, // main menu:format:italic
            { "Italic_KEY", KeyEvent.VK_I }, // main menu:format:italic:mnemonic
            {"Italic_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_I,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Bold", "\u592A\u5B57(B)" }, // main menu:format:bold
            { "Bold_KEY", KeyEvent.VK_B }, // main menu:format:bold:mnemonic
            {"Bold_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_B,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Underline", "\u4E0B\u7DDA(U)" }, // main menu:format:underline
            { "Underline_KEY", KeyEvent.VK_U }, // main menu:format:underline:mnemonic
            {"Underline_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_U,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "Font", "\u30D5\u30A9\u30F3\u30C8(F)..." }, // main menu:format:font
            { "Font_KEY", KeyEvent.VK_F }, // main menu:format:font:mnemonic

            // main menu:Help
            { "Topics", "\u30C8\u30D4\u30C3\u30AF(P)" }, // main menu:help:topics
            { "Topics_KEY", KeyEvent.VK_P }, // main menu:help:topics:mnemonic
            { "Tutorial", "\u30C1\u30E5\u30FC\u30C8\u30EA\u30A2\u30EB(T)" }, // main menu:help:tutorial
            { "Tutorial_KEY", KeyEvent.VK_T }, // main menu:help:tutorial:mnemonic
            { "Technical Support", "\u30C6\u30AF\u30CB\u30AB\u30EB \u30B5\u30DD\u30FC\u30C8(S)" }, // main menu:help:technical support
            { "Technical Support_KEY", KeyEvent.VK_S }, // main menu:help:technical support:mnemonic

            // main menu: extensions
            { "DeleteEx", "\u524A\u9664(D)" }, // main menu:extensions:delete
            { "DeleteEx_KEY", KeyEvent.VK_D }, // main menu:extensions:delete:mnemonic
            { "CutEx", "\u5207\u308A\u53D6\u308A(T)" }, // main menu:extensions:cut
            { "CutEx_KEY", KeyEvent.VK_T }, // main menu:extensions:cut:mnemonic
            { "CopyEx", "\u30B3\u30D4\u30FC(C)" }, // main menu:extensions:copy
            { "CopyEx_KEY", KeyEvent.VK_C }, // main menu:extensions:copy:mnemonic
            { "PasteEx", "\u8CBC\u308A\u4ED8\u3051(P)" }, // main menu:extensions:paste
            { "PasteEx_KEY", KeyEvent.VK_P }, // main menu:extensions:paste:mnemonic

            // main toolbar
            { "FormatToolBarTitle", "\u30C4\u30FC\u30EB\u30D0\u30FC\u306E\u66F8\u5F0F\u8A2D\u5B9A"}, // format text toolbar title
            { "EditToolbarTitle", "\u30C4\u30FC\u30EB\u30D0\u30FC\u306E\u7DE8\u96C6"}, // edit  toolbar title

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

            { "ToolBarUndo_TOOLTIP", "\u5143\u306B\u623B\u3059" }, // toolbar  'Undo' button tooltip
            { "ToolBarRedo_TOOLTIP", "\u3084\u308A\u76F4\u3057" }, // toolbar 'Redo' button tooltip

            { "ToolBarPvCtrl_TOOLTIP", "\u30D4\u30DC\u30C3\u30C8\u5236\u5FA1" }, // toolbar 'Pivot Controls' button tooltip

            { "ToolBarBold_TOOLTIP", "\u592a\u5B57" }, // toolbar 'Bold' button tooltip
            { "ToolBarItalic_TOOLTIP", "\u659C\u4F53" }, // toolbar 'Italic' text style button tooltip
            { "ToolBarUnderline_TOOLTIP", "\u4E0B\u7DDA" }, // toolbar 'Underline' text style button tooltip

            { "ToolbarTextColorSampleChar", "A"}, // toolbar text color styles button sample image char

            { "ToolBarAlignMixed_TOOLTIP", "\u6DF7\u5408\u63C3\u3048" }, // toolbar 'Align Mixed' button tooltip
            { "ToolBarAlignLeft_TOOLTIP", "\u5DE6\u8A70\u3081" }, // toolbar 'Align Left' button tooltip
            { "ToolBarAlignCenter_TOOLTIP", "\u4E2D\u592E\u63C3\u3048" }, // toolbar 'Align Center' button tooltip
            { "ToolBarAlignRight_TOOLTIP", "\u53F3\u8A70\u3081" }, // toolbar 'Align Right' button tooltip

            { "ToolbarTextColorSampleChar", "A"}, // toolbar text color styles button sample image char

            { "ToolBarGlossary_TOOLTIP", "\u7528\u8A9E\u96C6" }, // toolbar 'Glossary' button tooltip

            { "ToolBarPageUp_TOOLTIP", "\u30DA\u30FC\u30B8 \u4E0A\u3078" }, // toolbar 'Page Up' button tooltip
            { "ToolBarPageDown_TOOLTIP", "\u30DA\u30FC\u30B8 \u4E0B\u3078" }, // toolbar 'Page Down' button tooltip

            { "ToolBarFind_TOOLTIP", "\u30C6\u30AD\u30B9\u30C8\u306E\u691C\u7D22..."}, // toolbar 'Find' button tooltip

            // TextStatusBar line
            { "TextStatusLine", "Ln " }, // text status bar line
            { "TextStatusLColumn", "\u5217 " }, // text status bar column
             };

    /**
     * Returns the list of resources
     * @return the list of available resources
     */
    @Override
    protected Object[] [] getContents()
    {
        // ListResourceBundle builds its lookup from these rows, so no key or value may be null.
        // Mnemonics are boxed Integer key codes and shortcuts are KeyStroke objects, so a caller
        // must pick the cast from the key suffix. The same array is returned on every call, with
        // no copy made.
        return contents;
    }

    /**
     * Returns the shared TextEditorResBundle instance
     * 
     * @return the shared instance
     */
    public static TextEditorResBundle getInstance()
    {
        // The shared instance is created lazily on the first call and reused afterwards.
        if (sResBundle == null)
        {
            // The object created here is the base TextEditorResBundle, not the Japanese subclass.
            sResBundle = new TextEditorResBundle();
        }
        // After the first call this is always the same non-null instance.
        return sResBundle;
    }

    /**
     * Returns the default resource bundle name for the Text Editor Panel
     * 
     * @return the Text Editor resource bundle name
     */
    public static String getDefaultResourceBundleName()
    {
        // This is the family name without a locale suffix. Locale-specific classes such as this
        // _ja bundle are found by appending the suffix to it, so it must match the base class's
        // fully qualified name exactly.
        return "com.qualara.java_client.ui.texteditor.resources.TextEditorResBundle";
    }

    /**
     * Returns the relative path for the text editor images
     * 
     * @return the Text Editor image resources folder path
     */
    public static String getImageResourceFullPath()
    {
        // Every _IMAGE row above concatenates a file name onto this value while the class
        // initialises. The value is classpath-relative with no leading slash, and its trailing
        // slash separates the folder from the name, for example "find.png" gives
        // ".../images/find.png".
        return "com/qualara/java_client/ui/texteditor/resources/images/";
    }

    /**
     * Checks whether current OS is a Mac OS X
     * 
     * @return true if running on Mac OS X, false otherwise
     */
    private static boolean isMacOSX()
    {
        // This is used during static initialisation to choose the Exit shortcut, W on Mac OS X and
        // F4 otherwise, combined with the platform menu shortcut mask.
        boolean isMac = false;
        // A missing os.name property falls back to "Windows", which never matches. Matching is
        // done on the lower-cased prefix, so "Mac OS X" matches but other Mac names without the "
        // x" do not.
        if (System.getProperty("os.name","Windows").toLowerCase().startsWith("mac os x"))
        {
            // This is set only when the lower-cased os.name starts with "mac os x".
            isMac = true;
        }
        // Because contents is static, the result affects the Exit shortcut only once, when this
        // class is first initialised.
        return isMac;
    }

    /** shared instance */
    private static TextEditorResBundle sResBundle = null;
}
