/*
 * Holds the German version of the text output window's table, using the same keys and value types
 * as TextEditorResBundle. ResourceBundle.getBundle, given that base name and a German locale,
 * returns this class with the English bundle as its parent. Labels, tooltips and mnemonic letters
 * are translated, while shortcut keystrokes and icon paths use the same expressions as the English
 * table. As there, the table is built at class initialization, reading os.name and the toolkit's
 * shortcut mask once. The static getInstance and name helpers here return the English class and
 * its base name, not this class.
 */
package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

public class TextEditorResBundle_de extends ListResourceBundle {
    
    // --------------------------------------------------------------------
    // private members

    
    private static final Object[][] contents = {

        {"text_editor_title", "Textausgabe"},
        {"File", "Datei"},
                {"File_TOOLTIP", "Men\u00fc \"Datei\""},
                {"File_KEY", KeyEvent.VK_D},
        {"Edit", "Bearbeiten"},
                {"Edit_TOOLTIP", "Men\u00fc \"Bearbeiten\""},
                {"Edit_KEY", KeyEvent.VK_E},
        {"View", "Ansicht"},
                {"View_TOOLTIP", "Men\u00fc \"Ansicht\""},
                {"View_KEY", KeyEvent.VK_I},
        {"Insert", "Einf\u00fcgen"},
                {"Insert_TOOLTIP", "Men\u00fc \"Einf\u00fcgen\""},
                {"Insert_KEY", KeyEvent.VK_I},
        {"Format", "Format"},
                {"Format_TOOLTIP", "Men\u00fc \"Format\""},
                {"Format_KEY", KeyEvent.VK_O},
        {"Help", "Hilfe"},
                {"Help_TOOLTIP", "Men\u00fc \"Hilfe\""},
                {"Help_KEY", KeyEvent.VK_H},
    	{"SaveText", "Text speichern"},
    			{"SaveText_KEY",KeyEvent.VK_S},
    	{"Exit","Schlie\u00dfen"},
                {"Exit_KEY",KeyEvent.VK_C},
                {"Exit_SHORTCUT",KeyStroke.getKeyStroke(isMacOSX() ? KeyEvent.VK_W : KeyEvent.VK_F4,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        {"Undo", "R\u00fcckg\u00e4ngig"},
                {"Undo_KEY", KeyEvent.VK_C},
                {"Undo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Z,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        {"Redo","Wiederholen"},
                {"Redo_KEY",KeyEvent.VK_E},
                {"Redo_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_Y,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Cut","Ausschneiden"},
    			{"Cut_KEY",KeyEvent.VK_S},
    			{"Cut_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_X,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Copy","Kopieren"},
    			{"Copy_KEY",KeyEvent.VK_K},
    			{"Copy_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_C,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Paste","Einf\u00fcgen"},
    			{"Paste_KEY",KeyEvent.VK_E},
    			{"Paste_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_V,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Find","In Text suchen..."},
    			{"Find_KEY",KeyEvent.VK_S},
    			{"Find_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_F,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"FindNext","Weitersuchen"},	
    			{"FindNext_KEY",KeyEvent.VK_W},
    			{"FindNext_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_F3,0)},
    	{"Replace","Ersetzen..."},
    			{"Replace_KEY",KeyEvent.VK_R},
    			{"Replace_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_H,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
        {"SelectAll","Alles ausw\u00e4hlen"},
    			{"SelectAll_KEY",KeyEvent.VK_S},
    			{"SelectAll_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_A,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Toolbar","Symbolleiste"},
    			{"Toolbar_KEY",KeyEvent.VK_Y},
    	{"FormatingToolbar","Formatierungssymbolleiste"},
                {"FormatingToolbar_KEY",KeyEvent.VK_F},			
    	{"StatusBar","Statusleiste"},
    			{"StatusBar_KEY",KeyEvent.VK_S},
        {"InsertPageBreak","Seitenumbruch einf\u00fcgen"},
                {"InsertPageBreak_KEY", KeyEvent.VK_I},
    	{"AlignLeft","Linksb\u00fcndig"},
    			{"AlignLeft_KEY", KeyEvent.VK_L},
    			{"AlignLeft_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_L,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"AlignCenter","Zentriert"},	
    			{"AlignCenter_KEY", KeyEvent.VK_Z},
    			{"AlignCenter_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_E,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"AlignRight","Rechtsb\u00fcndig"},
    			{"AlignRight_KEY", KeyEvent.VK_R},
    			{"AlignRight_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_R,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Italic","Kursiv"},
    			{"Italic_KEY", KeyEvent.VK_I},
    			{"Italic_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_I,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Bold","Fett"},
    			{"Bold_KEY", KeyEvent.VK_F},
    			{"Bold_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_B,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Underline","Unterstrichen"},
    			{"Underline_KEY", KeyEvent.VK_U},
    			{"Underline_SHORTCUT",KeyStroke.getKeyStroke(KeyEvent.VK_U,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
    	{"Font","Schriftart..."},
    			{"Font_KEY", KeyEvent.VK_F},

        {"Topics","Themen"},
                {"Topics_KEY",KeyEvent.VK_T},
        {"Tutorial","Lernprogramm"},
                {"Tutorial_KEY",KeyEvent.VK_L},
        {"Technical Support","Technischer Support"},
                {"Technical Support_KEY",KeyEvent.VK_S},

        {"DeleteEx", "L\u00f6schen"},
                {"DeleteEx_KEY", KeyEvent.VK_L},
        {"CutEx", "Ausschneiden"},
                {"CutEx_KEY", KeyEvent.VK_U},
        {"CopyEx", "Kopieren"},
                {"CopyEx_KEY", KeyEvent.VK_K},
        {"PasteEx", "Einf\u00fcgen"},
                {"PasteEx_KEY", KeyEvent.VK_F},

        // for toolbar icons
        //      - Names
        {"FormatToolBarTitle","Formatierungssymbolleiste"},
        {"EditToolbarTitle", "Symbolleiste bearbeiten"},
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
        {"ToolBarUndo_TOOLTIP", "R\u00fcckg\u00e4ngig"},        
        {"ToolBarRedo_TOOLTIP", "Wiederholen"},
        {"ToolBarPvCtrl_TOOLTIP", "Pivot-Steuerelemente"}, 
        {"ToolBarBold_TOOLTIP", "Fett"}, 
        {"ToolBarItalic_TOOLTIP", "Kursiv"},
        {"ToolBarUnderline_TOOLTIP", "Unterstrichen"}, 
        {"ToolbarTextColorSampleChar", "A"}, 
        {"ToolBarAlignMixed_TOOLTIP", "Gemischt"},
        {"ToolBarAlignLeft_TOOLTIP", "Linksb\u00fcndig"},
        {"ToolBarAlignCenter_TOOLTIP", "Zentriert"},
        {"ToolBarAlignRight_TOOLTIP", "Rechtsb\u00fcndig"},
        {"ToolbarTextColorSampleChar", "A"}, 
        {"ToolBarGlossary_TOOLTIP", "Glossar"}, 
        {"ToolBarPageUp_TOOLTIP", "Seite nach oben"}, 
        {"ToolBarPageDown_TOOLTIP", "Seite nach unten"}, 
        {"ToolBarFind_TOOLTIP", "Im Text suchen..."},
        
        // status bar
        {"TextStatusLine","Z. "},
        {"TextStatusLColumn","Sp. "}
         
    };
    
    /**
     * The field is typed as the English class and is separate from that class's own field of the
     * same name.
     */
    private static TextEditorResBundle sResBundle = null;
    
    // --------------------------------------------------------------------

    @Override
    protected Object[][] getContents() {        
        // The base class builds its lookup map from this array, exactly as in the English bundle.
        return contents;
    }

    // --------------------------------------------------------------------
    // static methods

    public static TextEditorResBundle getInstance() {
        // This creates an English TextEditorResBundle, not this class, so getInstance here returns
        // English entries. The instance is stored in this class's own field, distinct from the one
        // the English getInstance fills.
        if (sResBundle == null) {
            sResBundle = new TextEditorResBundle();
        }
        return (sResBundle);
    }

    //for the default resources get the name of the default resource bundle
    public static String getDefaultResourceBundleName () {
        // Returns the same suffix-free base name as the English class. getBundle appends "_de"
        // itself for a German locale, so adding the suffix here would make it look for a class
        // named with "_de" twice.
        return "com.qualara.java_client.ui.texteditor.resources.TextEditorResBundle";
    }

    // the path of the images resources in the jar.
    public static String getImageResourceFullPath () {
        // Points at the same folder as the English bundle, so both languages load the same icon
        // files.
        return ("com/qualara/java_client/ui/texteditor/resources/images/");
    }  
   
    /**
     * The English class's isMacOSX is private and cannot be called from here, so this copy applies
     * the same test during this class's static initialization.
     */
    private static boolean isMacOSX(){
        boolean isMac = false;
        // An unset os.name defaults to "Windows" and so counts as non-Mac. The lowercase prefix
        // check makes "Mac OS X" true and "Linux" false.
        String os = System.getProperty("os.name","Windows");
        if (os.toLowerCase().startsWith("mac os x")) {
            isMac = true;
        }
        return isMac;
    }
    
}
