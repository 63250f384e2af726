/*
 * Holds the default English labels, mnemonics, shortcuts, tooltips and icon names for a text
 * output window's menus, toolbars and status bar, served through the standard ListResourceBundle
 * lookup. Each command has a base key holding its label plus suffixed keys: _KEY holds an Integer
 * mnemonic, _SHORTCUT a KeyStroke, and _TOOLTIP and _IMAGE hold toolbar text and a class-path icon
 * name. The table is built once when the class initializes, so os.name and the AWT toolkit's menu
 * shortcut mask are read at that moment. Callers either use getInstance or pass
 * getDefaultResourceBundleName to ResourceBundle.getBundle to get locale selection.
 */
package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Mnemonic values are int KeyEvent codes autoboxed to Integer, so getObject on a _KEY entry
 * returns an Integer. Shortcuts use the toolkit's menu shortcut mask, which is Command on macOS
 * and Control elsewhere. For example, Exit_SHORTCUT is Command+W on macOS and Control+F4 on other
 * systems, while FindNext_SHORTCUT is F3 with modifier 0. Icon entries are resource names, not
 * URLs: undo.png becomes "com/qualara/java_client/ui/texteditor/resources/images/undo.png". The
 * key map keeps the last value for a repeated key, and both copies of ToolbarTextColorSampleChar
 * hold "A".
 */
public class TextEditorResBundle extends ListResourceBundle {
    
    // --------------------------------------------------------------------
    // private members

    
    private static final Object[][] contents = {

        {"text_editor_title", "Text Output"},
        {"File", "File"},
                {"File_TOOLTIP", "File menu"},
                {"File_KEY", KeyEvent.VK_F},
        {"Edit", "Edit"},
                {"Edit_TOOLTIP", "Edit menu"},
                {"Edit_KEY", KeyEvent.VK_E},
        {"View", "View"},
                {"View_TOOLTIP", "View menu"},
                {"View_KEY", KeyEvent.VK_V},
        {"Insert", "Insert"},
                {"Insert_TOOLTIP", "Insert menu"},
                {"Insert_KEY", KeyEvent.VK_I},
        {"Format", "Format"},
                {"Format_TOOLTIP", "Format menu"},
                {"Format_KEY", KeyEvent.VK_O},
        {"Help", "Help"},
                {"Help_TOOLTIP", "Help menu"},
                {"Help_KEY", KeyEvent.VK_H},
		{"SaveText", "Save Text"},
		        {"SaveText_KEY",KeyEvent.VK_S},
        {"Exit","Close"},
                {"Exit_KEY",KeyEvent.VK_C},
                {"Exit_SHORTCUT",KeyStroke.getKeyStroke(isMacOSX() ? KeyEvent.VK_W : KeyEvent.VK_F4,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        {"Undo", "Undo"},
                {"Undo_KEY", KeyEvent.VK_U},
                {"Undo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Z,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        {"Redo","Redo"},
                {"Redo_KEY",KeyEvent.VK_E},
                {"Redo_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_Y,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Cut","Cut"},
    			{"Cut_KEY",KeyEvent.VK_T},
    			{"Cut_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_X,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Copy","Copy"},
    			{"Copy_KEY",KeyEvent.VK_C},
    			{"Copy_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_C,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Paste","Paste"},
    			{"Paste_KEY",KeyEvent.VK_P},
    			{"Paste_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_V,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Find","Find in Text..."},
    			{"Find_KEY",KeyEvent.VK_F},
    			{"Find_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_F,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"FindNext","Find Next"},	
    			{"FindNext_KEY",KeyEvent.VK_X},
    			{"FindNext_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_F3,0)},
    	{"Replace","Replace..."},
    			{"Replace_KEY",KeyEvent.VK_R},
    			{"Replace_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_H,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        {"SelectAll","Select All"},
    			{"SelectAll_KEY",KeyEvent.VK_S},
    			{"SelectAll_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_A,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Toolbar","Toolbar"},
    			{"Toolbar_KEY",KeyEvent.VK_T},
    	{"FormatingToolbar","Formatting Toolbar"},
    			{"FormatingToolbar_KEY",KeyEvent.VK_F},			
    	{"StatusBar","Status Bar"},
    			{"StatusBar_KEY",KeyEvent.VK_S},
    	{"InsertPageBreak","Insert Page Break"},
    			{"InsertPageBreak_KEY", KeyEvent.VK_I},
    	{"AlignLeft","Align Left"},
    			{"AlignLeft_KEY", KeyEvent.VK_L},
    			{"AlignLeft_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_L,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"AlignCenter","Align Center"},	
    			{"AlignCenter_KEY", KeyEvent.VK_C},
    			{"AlignCenter_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_E,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"AlignRight","Align Right"},
    			{"AlignRight_KEY", KeyEvent.VK_R},
    			{"AlignRight_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_R,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Italic","Italic"},
    			{"Italic_KEY", KeyEvent.VK_I},
    			{"Italic_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_I,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Bold","Bold"},
    			{"Bold_KEY", KeyEvent.VK_B},
    			{"Bold_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_B,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Underline","Underline"},
    			{"Underline_KEY", KeyEvent.VK_U},
    			{"Underline_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_U,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Font","Font..."},
    			{"Font_KEY", KeyEvent.VK_F},

        {"Topics","Topics"},
                {"Topics_KEY",KeyEvent.VK_P},
        {"Tutorial","Tutorial"},
                {"Tutorial_KEY",KeyEvent.VK_T},
        {"Technical Support","Technical Support"},
                {"Technical Support_KEY",KeyEvent.VK_S},

        {"DeleteEx", "Delete"},
                {"DeleteEx_KEY", KeyEvent.VK_D},
        {"CutEx", "Cut"},
                {"CutEx_KEY", KeyEvent.VK_T},
        {"CopyEx", "Copy"},
                {"CopyEx_KEY", KeyEvent.VK_C},
        {"PasteEx", "Paste"},
                {"PasteEx_KEY", KeyEvent.VK_P},

        // for toolbar icons
        //      - Names
        {"FormatToolBarTitle","Formatting toolbar"},
        {"EditToolbarTitle", "Edit toolbar"},
        //      - Icon paths
        {"ToolBarUndo_IMAGE", getImageResourceFullPath() + "undo.png"},
        {"ToolBarRedo_IMAGE", getImageResourceFullPath() + "redo.png"},
        {"ToolBarPvCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png"},
        {"ToolBarBold_IMAGE", getImageResourceFullPath() + "bold.png"},
        {"ToolBarItalic_IMAGE", getImageResourceFullPath() + "italic.png"},
        {"ToolBarUnderline_IMAGE", getImageResourceFullPath() + "underline.png"},
        {"ToolBarAlignMixed_IMAGE", getImageResourceFullPath() + "alignMixed.png"},
        {"ToolBarAlignLeft_IMAGE", getImageResourceFullPath() + "alignLeft.png"},
        {"ToolBarAlignCenter_IMAGE", getImageResourceFullPath() + "alignCenter.png"},
        {"ToolBarAlignRight_IMAGE", getImageResourceFullPath() + "alignRight.png"},
        {"ToolBarGlossary_IMAGE", getImageResourceFullPath() + "glossary.png"},
        {"ToolBarPageUp_IMAGE", getImageResourceFullPath() + "pageUp.png"},
        {"ToolBarPageDown_IMAGE", getImageResourceFullPath() + "pageDown.png"},
        {"ToolBarFind_IMAGE", getImageResourceFullPath() + "find.png"},
        //      - Tooltips
        {"ToolBarUndo_TOOLTIP", "Undo"},        
        {"ToolBarRedo_TOOLTIP", "Redo"},
        {"ToolBarPvCtrl_TOOLTIP", "Pivot Controls"}, 
        {"ToolBarBold_TOOLTIP", "Bold"}, 
        {"ToolBarItalic_TOOLTIP", "Italic"},
        {"ToolBarUnderline_TOOLTIP", "Underline"}, 
        {"ToolbarTextColorSampleChar", "A"},

        {"ToolBarAlignMixed_TOOLTIP", "Align Mixed"},
        {"ToolBarAlignLeft_TOOLTIP", "Align Left"},
        {"ToolBarAlignCenter_TOOLTIP", "Align Center"},
        {"ToolBarAlignRight_TOOLTIP", "Align Right"},

        {"ToolbarTextColorSampleChar", "A"}, 

        {"ToolBarGlossary_TOOLTIP", "Glossary"}, 
        {"ToolBarPageUp_TOOLTIP", "Page Up"}, 
        {"ToolBarPageDown_TOOLTIP", "Page Down"}, 
        {"ToolBarFind_TOOLTIP", "Find in Text..."},

        // status bar
        {"TextStatusLine","Ln "},
        {"TextStatusLColumn","Col "}
                
    };
    
    /**
     * Stays null until the first getInstance call, then holds the one instance that every later
     * call returns.
     */
    private static TextEditorResBundle sResBundle = null;
    
    // --------------------------------------------------------------------

    @Override
    protected Object[][] getContents() {        
        // The base class builds its key-to-value map from this array. The shared static array
        // itself is returned, so no per-instance copy is made.
        return contents;
    }

    // --------------------------------------------------------------------
    // static methods

    public static TextEditorResBundle getInstance() {
        // The instance is built with new rather than through getBundle, so it always holds these
        // English entries, has no parent bundle and ignores the default locale.
        if (sResBundle == null) {
            sResBundle = new TextEditorResBundle();
        }
        return (sResBundle);
    }

    //for the default resources get the name of the default resource bundle
    public static String getDefaultResourceBundleName () {
        // This is the base name, so ResourceBundle.getBundle with a German locale looks for this
        // name plus "_de" and falls back to this class otherwise. It must match this class's
        // package and name exactly, or the lookup throws MissingResourceException.
        return "com.qualara.java_client.ui.texteditor.resources.TextEditorResBundle";
    }

    // the path of the images resources in the jar.
    public static String getImageResourceFullPath () {
        // The path has no leading slash because ClassLoader.getResource expects one, and it ends
        // in "/" so a file name can be appended directly. The static array initializer calls it,
        // which works during class initialization because it only returns a constant.
        return ("com/qualara/java_client/ui/texteditor/resources/images/");
    }     
    
    private static boolean isMacOSX(){
        boolean isMac = false;
        // If os.name is unset the value defaults to "Windows", so an unknown system counts as
        // non-Mac.
        String os = System.getProperty("os.name","Windows");
        // The test is a lowercase prefix match: "Mac OS X" gives true, while "Windows 10" or
        // "Linux" give false.
        if (os.toLowerCase().startsWith("mac os x")) {
            isMac = true;
        }
        return isMac;
    }
}
