/*
 * Supplies the tree editor's user-interface text as a ListResourceBundle, mapping string keys to
 * menu labels, tooltips, dialog and window titles, messages, mnemonic key codes and icon paths.
 * Related entries share a base key plus a suffix: _TOOLTIP for hover text, _KEY for an Integer
 * holding a KeyEvent virtual-key code, _IMAGE and _LARGEIMAGE for small and 32-pixel icon paths
 * built from IMAGES_DIR, and _SPEECH for text aimed at accessibility output. The ResourceBundle
 * lookup methods reach the static contents table only through getContents, so any new string is
 * added as another key/value pair in that table.
 */
package com.qualara.treemodeleditor.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * <code>TreeEditorRes</code> is a 
 * resource bundle for the user interface strings of the tree editor.  
 * <p>The user interface is displayed in US English.
 */

public class TreeEditorRes extends ListResourceBundle
{

    /**
     * Folder prefix for the icon entries below, used as a path relative to the classpath root.
     * Image entries are built by plain string joining, so the trailing slash is required. For
     * example, IMAGES_DIR + "treemap.gif" gives "com/qualara/treemodeleditor/images/treemap.gif".
     * Without the slash the result would be "imagestreemap.gif" and the icon would not be found.
     * Any folder put here also applies to every _IMAGE and _LARGEIMAGE entry at once.
     */
    public static final String IMAGES_DIR = "com/qualara/treemodeleditor/images/";

/**
 * Gets the contents of the resource bundle
 *
 * @return  The Object[][] containing the contents of this<br>
 *          resource bundle
 */

@Override
public Object[][] getContents()
{
    // The static table itself is handed back; ListResourceBundle reads it once, on the first
    // lookup, and copies each pair into its own key map, which throws a NullPointerException if
    // any key or value is null. Because values mix String and Integer, callers must match the
    // accessor to the entry: getObject("File_Menu_KEY") yields the Integer for KeyEvent.VK_F,
    // while getString on that same key throws ClassCastException. A key absent from this table and
    // from any parent bundle makes getString throw MissingResourceException.
    return contents ;
}

/****************************************************************************\
*     Static Data Members
\****************************************************************************/


static final Object [][] contents =
{
    {"File_Menu",  "File"},
    {"File_Menu_TOOLTIP",  "File menu"},
    {"File_Menu_KEY",  new Integer (KeyEvent.VK_F)},
    {"View_Menu",  "View"},
    {"View_Menu_TOOLTIP",  "View menu"},
    {"View_Menu_KEY",  new Integer (KeyEvent.VK_V)},
    {"Options_Menu",  "Options"},
    {"Options_Menu_TOOLTIP",  "Options menu"},
    {"Options_Menu_KEY",  new Integer (KeyEvent.VK_O)},
    {"Help_Menu",  "Help"},
    {"Help_Menu_TOOLTIP",  "Program help"},
    {"Help_Menu_KEY",  new Integer (KeyEvent.VK_H)},
    
    {"Zoom_Menu_Item",  "Scale..."},
    {"Zoom_Menu_Item_TOOLTIP",  "Set the tree scaling factor"},
    {"Zoom_Menu_Item_KEY",  new Integer (KeyEvent.VK_C)},
    {"Node_Contents_Menu",  "Node Contents"},
    {"Node_Contents_Menu_TOOLTIP",  "Set the tree node contents"},
    {"Node_Contents_Menu_KEY",  new Integer (KeyEvent.VK_N)},
    {"Orientation_Menu",  "Orientation"},
    {"Orientation_Menu_TOOLTIP",  "Set the tree orientation"},
    {"Orientation_Menu_KEY",  new Integer (KeyEvent.VK_O)},

    {"Rules_Menu",  "Rules"},
    {"Rules_Menu_TOOLTIP",  "Rules menu"},
    {"Rules_Menu_KEY",  new Integer (KeyEvent.VK_R)},
    
    
    {"Export_Pmml_Menu_Item", "Export PMML..."},
    {"Export_Pmml_Menu_Item_TOOLTIP", "Export the tree model as PMML"},
    {"Export_Pmml_Menu_Item_KEY",  new Integer (KeyEvent.VK_E)},
    {"Exit_Menu_Item",  "Close"},
    {"Exit_Menu_Item_TOOLTIP",  "Close the editor"},
    {"Exit_Menu_Item_KEY",  new Integer (KeyEvent.VK_C)},
    
    {"Toolbar_Menu_Item",  "Toolbar"},
    {"Toolbar_Menu_Item_TOOLTIP",  "Show the toolbar"},
    {"Toolbar_Menu_Item_KEY",  new Integer (KeyEvent.VK_B)},
    {"Status_Bar_Menu_Item",  "Status Bar"},
    {"Status_Bar_Menu_Item_TOOLTIP",  "Show the status bar"},
    {"Status_Bar_Menu_Item_KEY",  new Integer (KeyEvent.VK_S)},

    {"TreeMap_Menu_Item",  "Tree Map"},
    {"TreeMap_Menu_Item_TOOLTIP",  "Open/Close Tree Map Window"},
    {"TreeMap_Menu_Item_KEY",  new Integer (KeyEvent.VK_T)},
    {"TreeMap_Menu_Item_IMAGE",  IMAGES_DIR+"treemap.gif"},
    {"TreeMap_Menu_Item_LARGEIMAGE",  IMAGES_DIR+"treemap32.gif"},
    {"SummWin_Menu_Item",  "Summary"},
    {"SummWin_Menu_Item_TOOLTIP",  "Open/Close Summary Window"},
    {"SummWin_Menu_Item_KEY",  new Integer (KeyEvent.VK_U)},
    {"SummWin_Menu_Item_IMAGE",  IMAGES_DIR+"sumwin.gif"},
    {"SummWin_Menu_Item_LARGEIMAGE",  IMAGES_DIR+"sumwin32.gif"},
    {"PropWin_Menu_Item",  "Properties"},
    {"PropWin_Menu_Item_TOOLTIP",  "Open/Close Properties Window"},
    {"PropWin_Menu_Item_KEY",  new Integer (KeyEvent.VK_P)},
    {"PropWin_Menu_Item_IMAGE",  IMAGES_DIR+"propwin.gif"},
    {"PropWin_Menu_Item_LARGEIMAGE",  IMAGES_DIR+"propwin32.gif"},
    
    {"LargeIcon_Menu_Item",  "Large Icons"},
    {"LargeIcon_Menu_Item_TOOLTIP",  "Set the toolbar icon size"},
    {"LargeIcon_Menu_Item_KEY",  new Integer (KeyEvent.VK_L)},
    {"Accessible_Menu_Item",  "Accessible Window"},
    {"Accessible_Menu_Item_TOOLTIP",  "Show the Accessible window"},
    {"Accessible_Menu_Item_KEY",  new Integer (KeyEvent.VK_A)},
    
    {"Fit_Window_Menu_Item",  "Fit to Window"},
    {"Fit_Window_Menu_Item_TOOLTIP",  "Fit the tree to the current window dimensions"},
    {"Fit_Window_Menu_Item_KEY",  new Integer (KeyEvent.VK_F)},
    {"Percent_25_Menu_Item",  "25%"},
    {"Percent_25_Menu_Item_TOOLTIP",  "Scale the tree to 25% of the actual size"},
    {"Percent_25_Menu_Item_KEY",  new Integer (KeyEvent.VK_2)},
    {"Percent_50_Menu_Item",  "50%"},
    {"Percent_50_Menu_Item_TOOLTIP",  "Scale the tree to 50% of the actual size"},
    {"Percent_50_Menu_Item_KEY",  new Integer (KeyEvent.VK_5)},
    {"Percent_100_Menu_Item",  "100%"},
    {"Percent_100_Menu_Item_TOOLTIP",  "Scale the tree to 100% of the actual size"},
    {"Percent_100_Menu_Item_KEY",  new Integer (KeyEvent.VK_1)},
    {"Percent_150_Menu_Item",  "150%"},
    {"Percent_150_Menu_Item_TOOLTIP",  "Scale the tree to 150% of the actual size"},
    {"Percent_200_Menu_Item",  "200%"},
    {"Percent_200_Menu_Item_TOOLTIP",  "Scale the tree to 200% of the actual size"},
    {"Percent_200_Menu_Item_KEY",  new Integer (KeyEvent.VK_0)},
    {"Custom_Zoom_Menu_Item",  "Custom"},
    {"Custom_Zoom_Menu_Item_TOOLTIP",  "Scale the tree to a custom size"},
    {"Custom_Zoom_Menu_Item_KEY",  new Integer (KeyEvent.VK_C)},
    
    {"Table_Only_Menu_Item",  "Table"},
    {"Table_Only_Menu_Item_TOOLTIP",  "Show tables in tree nodes"},
    {"Table_Only_Menu_Item_KEY",  new Integer (KeyEvent.VK_T)},
    {"Table_Only_Menu_Item_IMAGE",  IMAGES_DIR+"table.gif"},
    {"Table_Only_Menu_Item_LARGEIMAGE",  IMAGES_DIR+"table32.gif"},
    {"Chart_Only_Menu_Item",  "Chart"},
    {"Chart_Only_Menu_Item_TOOLTIP",  "Show charts in tree nodes"},
    {"Chart_Only_Menu_Item_KEY",  new Integer (KeyEvent.VK_C)},
    {"Chart_Only_Menu_Item_IMAGE",  IMAGES_DIR+"chart.gif"},
    {"Chart_Only_Menu_Item_LARGEIMAGE",  IMAGES_DIR+"chart32.gif"},
    {"Table_And_Chart_Menu_Item",  "Table and Chart"},
    {"Table_And_Chart_Menu_Item_TOOLTIP",  "Show tables and charts in tree nodes"},
    {"Table_And_Chart_Menu_Item_KEY",  new Integer (KeyEvent.VK_A)},
    {"Table_And_Chart_Menu_Item_IMAGE",  IMAGES_DIR+"tablechart.gif"},
    {"Table_And_Chart_Menu_Item_LARGEIMAGE",  IMAGES_DIR+"tablechart32.gif"},

    {"Top_Down_Menu_Item",  "Top Down"},
    {"Top_Down_Menu_Item_TOOLTIP",  "Orient top down"},
    {"Top_Down_Menu_Item_KEY",  new Integer (KeyEvent.VK_T)},
    {"Top_Down_Menu_Item_IMAGE",  IMAGES_DIR+"topdown.gif"},
    {"Top_Down_Menu_Item_LARGEIMAGE",  IMAGES_DIR+"topdown32.gif"},
    {"Left_To_Right_Menu_Item",  "Left to Right"},
    {"Left_To_Right_Menu_Item_TOOLTIP",  "Orient left to right"},
    {"Left_To_Right_Menu_Item_KEY",  new Integer (KeyEvent.VK_L)},
    {"Left_To_Right_Menu_Item_IMAGE",  IMAGES_DIR+"leftright.gif"},
    {"Left_To_Right_Menu_Item_LARGEIMAGE",  IMAGES_DIR+"leftright32.gif"},
    {"Right_To_Left_Menu_Item",  "Right to Left"},
    {"Right_To_Left_Menu_Item_TOOLTIP",  "Orient right to left"},
    {"Right_To_Left_Menu_Item_KEY",  new Integer (KeyEvent.VK_R)},
    {"Right_To_Left_Menu_Item_IMAGE",  IMAGES_DIR+"rightleft.gif"},
    {"Right_To_Left_Menu_Item_LARGEIMAGE",  IMAGES_DIR+"rightleft32.gif"},
    
    {"Hilite_Predicted_Menu_Item",  "Highlight Predicted"},
    {"Hilite_Predicted_Menu_Item_TOOLTIP",  "Highlight predicted"},
    {"Hilite_Predicted_Menu_Item_KEY",  new Integer (KeyEvent.VK_H)},
    {"Show_Legend_Menu_Item",  "Legend"},
    {"Show_Legend_Menu_Item_TOOLTIP",  "Show the node legend"},
    {"Show_Legend_Menu_Item_KEY",  new Integer (KeyEvent.VK_L)},
    {"Branch_Stats_Menu_Item",  "Independent Variable Statistics"},
    {"Branch_Stats_Menu_Item_TOOLTIP",  "Show statistics for independent variables"},
    {"Branch_Stats_Menu_Item_KEY",  new Integer (KeyEvent.VK_I)},
    {"Branch_Variable_Menu_Item",  "Independent Variables"},
    {"Branch_Variable_Menu_Item_TOOLTIP",  "Show independent variable names"},
    {"Branch_Variable_Menu_Item_KEY",  new Integer (KeyEvent.VK_V)},
    {"Text_Ranges_Menu_Item",  "Ranges as Text"},
    {"Text_Ranges_Menu_Item_TOOLTIP",  "Toggles between expressing ranges for ordinal variables as text or as mathematical notation"},
    {"Text_Ranges_Menu_Item_KEY",  new Integer (KeyEvent.VK_T)},
    {"Pred_Ranges_Menu_Item",  "Node Definitions"},
    {"Pred_Ranges_Menu_Item_TOOLTIP",  "Show node definitions"},
    {"Pred_Ranges_Menu_Item_KEY",  new Integer (KeyEvent.VK_D)},
    
    {"Help_Topics_Menu_Item",  "Topics..."},
    {"Help_Topics_Menu_Item_TOOLTIP",  "View Help topics"},
    {"Help_Topics_Menu_Item_KEY",  new Integer (KeyEvent.VK_T)},
    
    {"Sum_Help_Topics_Menu_Item",  "Topics..."},
    {"Sum_Help_Topics_Menu_Item_TOOLTIP",  "View summary window Help topics"},
    {"Sum_Help_Topics_Menu_Item_KEY",  new Integer (KeyEvent.VK_T)},
    
    {"Table_Menu_Item",  "Table"},
    {"Table_Menu_Item_TOOLTIP",  "Table"},
    {"Table_Menu_Item_KEY",  new Integer (KeyEvent.VK_T)},
    {"Chart_Menu_Item",  "Chart"},
    {"Chart_Menu_Item_TOOLTIP",  "Chart"},
    {"Chart_Menu_Item_KEY",  new Integer (KeyEvent.VK_C)},


    {"Rules_Menu_Item",  "Rules"},
    {"Rules_Menu_Item_TOOLTIP",  "Rules"},
    {"Rules_Menu_Item_KEY",  new Integer (KeyEvent.VK_R)},
    
    {"Apply_Rules_Menu_Item",  "Filter Cases..."},
    {"Apply_Rules_Menu_Item_TOOLTIP",  "Filter cases in the current data set"},
    {"Apply_Rules_Menu_Item_KEY",  new Integer (KeyEvent.VK_F)},
    
    {"Export_Rules_Menu_Item",  "Export..."},
    {"Export_Rules_Menu_Item_TOOLTIP",  "Export rules to file"},
    {"Export_Rules_Menu_Item_KEY",  new Integer (KeyEvent.VK_E)},
    
    {"SPSS_Format_Menu_Item",  "SPSS Statistics"},
    {"SPSS_Format_Menu_Item_TOOLTIP",  "Generate rules as syntax"},
    {"SPSS_Format_Menu_Item_KEY",  new Integer (KeyEvent.VK_S)},
    
    {"SQL_Format_Menu_Item",  "SQL"},
    {"SQL_Format_Menu_Item_TOOLTIP",  "Generate rules as SQL"},
    {"SQL_Format_Menu_Item_KEY",  new Integer (KeyEvent.VK_Q)},
    
    {"Generic_Format_Menu_Item",  "Simple Text"},
    {"Generic_Format_Menu_Item_TOOLTIP",  "Generate simple text decision rules"},
    {"Generic_Format_Menu_Item_KEY",  new Integer (KeyEvent.VK_M)},
    
    {"Select_Cases_Menu_Item",  "Selecting Cases"},
    {"Select_Cases_Menu_Item_TOOLTIP",  "Generates rules for selecting cases"},
    {"Select_Cases_Menu_Item_KEY",  new Integer (KeyEvent.VK_C)},

    
    {"Assign_Values_Menu_Item",  "Assigning Values"},
    {"Assign_Values_Menu_Item_TOOLTIP",  "Generates rules for assigning values"},
    {"Assign_Values_Menu_Item_KEY",  new Integer (KeyEvent.VK_A)},
    
    {"Use_Labels_Menu_Item",  "Use Labels"},
    {"Use_Labels_Menu_Item_TOOLTIP",  "Show labels or values"},
    {"Use_Labels_Menu_Item_KEY",  new Integer (KeyEvent.VK_L)},
    
    {"Apply_Rules_Var_Name",  "Variable Name:"},
    {"Apply_Rules_Var_Name_KEY",  new Integer (KeyEvent.VK_V)},
    
    {"Apply_Rules_Help_Text",  "Enter a name for the new filter variable below"},
    {"Export_Rules_Syntax",  "Syntax"},

    {"Export_Rules_For_Node", "Export rules for node(s): "},
    {"Export_Rules_Type",  "Type"},
    {"Export_Rules_Name",  "Name:"},
    {"Export_Rules_Name_KEY",  new Integer (KeyEvent.VK_N)},

    {"Percent_Label",  "Percent:"},
    
    {"Insert_Filter_Var",  "filter_$"},

    
    {"Export_Rules_OK_Action" ,"OK"},
    {"Export_Rules_OK_Action_TOOLTIP" ,"Export rules"},
    {"Export_Rules_Cancel_Action" ,"Cancel"},
    {"Export_Rules_Cancel_Action_TOOLTIP" ,"Cancel"},
    {"Export_Rules_Help_Action" ,"Help"},
    {"Export_Rules_Help_Action_TOOLTIP" ,"Help"},
    {"Export_Rules_Browse_Action","Browse..."},
    {"Export_Rules_Browse_Action_TOOLTIP" ,"Browse for output file location"},
    {"Export_Rules_Browse_Action_KEY",  new Integer (KeyEvent.VK_B)},
    {"Export_Rules_Spss_Action","SPSS Statistics"},
    {"Export_Rules_Spss_Action_TOOLTIP" ,"Generate syntax"},
    {"Export_Rules_Spss_Action_KEY",  new Integer (KeyEvent.VK_S)},
    {"Export_Rules_Sql_Action","SQL"},
    {"Export_Rules_Sql_Action_TOOLTIP" ,"Generate SQL rules"},
    {"Export_Rules_Sql_Action_KEY",  new Integer (KeyEvent.VK_Q)},
    {"Export_Rules_Generic_Action","Simple Text"},
    {"Export_Rules_Generic_Action_TOOLTIP" ,"Generate simple text rules"},
    {"Export_Rules_Generic_Action_KEY",  new Integer (KeyEvent.VK_M)},
    {"Export_Rules_Use_Labels_Action","Use variable and value labels"},
    {"Export_Rules_Use_Labels_Action_TOOLTIP" ,"Use variable and value labels for simple text rules"},
    {"Export_Rules_Use_Labels_Action_KEY",  new Integer (KeyEvent.VK_U)},
    {"Export_Rules_Select_Cases_Action","Selecting cases"},
    {"Export_Rules_Select_Cases_Action_TOOLTIP" ,""},
    {"Export_Rules_Select_Cases_Action_KEY",  new Integer (KeyEvent.VK_C)},
    {"Export_Rules_Assign_Values_Action","Assigning predicted values to cases"},
    {"Export_Rules_Assign_Values_Action_TOOLTIP" ,""},
    {"Export_Rules_Assign_Values_Action_KEY",  new Integer (KeyEvent.VK_P)},
    {"Export_Rules_Include_Surrogates_Action","Include surrogates"},
    {"Export_Rules_Include_Surrogates_Action_TOOLTIP" ,""},
    {"Export_Rules_Include_Surrogates_Action_KEY",  new Integer (KeyEvent.VK_I)},

    {"Scale_Dlg_Ok_Action","OK"},
    {"Scale_Dlg_Ok_Action_TOOLTIP","Apply settings and dismiss"},
    {"Scale_Dlg_Apply_Action","Apply"},
    {"Scale_Dlg_Apply_Action_TOOLTIP","Apply scale"},
    {"Scale_Dlg_Help_Action","Help"},
    {"Scale_Dlg_Help_Action_TOOLTIP","Help"},
    
    {"Palette_Apply_Action","Apply"},
    {"Palette_Apply_Action_KEY",  new Integer (KeyEvent.VK_A)},
    {"Palette_Apply_Action_TOOLTIP","Apply palette changes"},
    
    {"Palette_Close_Action","Close"},
    {"Palette_Close_Action_TOOLTIP","Close the palette window"},
    {"Palette_Cancel_Action","Cancel"},
    {"Palette_Cancel_Action_KEY",  new Integer (KeyEvent.VK_C)},
    {"Palette_Cancel_Action_TOOLTIP","Cancel and discard palette changes"},
    
    {"Palette_Help_Action","Help"},
    {"Palette_Help_Action_KEY",  new Integer (KeyEvent.VK_H)},
    {"Palette_Help_Action_TOOLTIP","Palette help"},
 
    {"TreeMap_Window_Title", "Tree Map"}, 
    {"Summary_Window_Title", "Node"},
    {"Summary_Plural_Window_Title", "Nodes"},
    {"Apply_Rules_Dlg_Title", "Filter Cases"},
    {"Export_Rules_Dlg_Title", "Export Rules"},
    {"File_Name_Title", "Select an Output File"},
    
    {"Scale_Dialog_Title",  "Scale"},  

    {"File_Browse_Save", "Save"},
    {"File_Browse_Title", "Save Rules to File"},
    {"File_Exist_Title", "File Exists"},
    {"Enter_Scale_Title", "Enter a Scale Value"},
    
    {"Palette_Win_Title", "Properties"},
    {"Colors_Tab_Title", "Color"},
    {"Text_Tab_Title", "Text"},
    {"Nodes_Tab_Title", "Node Charts"},
    
    {"ACCESSIBLE_WINDOW_TITLE", "Accessible TreeMap"},
    
    {"Save",  "Save"},
    {"Filter_Feedback", "Your data has been filtered based on the selected node(s)"},
    {"Feedback_Title", "Rule successfully applied"},
     
    {"Editor_Title", "Tree Editor"},
     
    {"Invalid_File_Name", "Invalid file name"},
    {"Missing_File_Name", "Missing file name"},
    {"File_Write_Error", "Error creating file"},
    {"File_Exist_Msg", "This file already exists.\nReplace existing file?"},
    {"Invalid_Custom_Scale",	"Invalid scale value. Enter an integer between 10 and 200"},
    {"MemoryWarningMessage", "The scale of your tree is too large for memory.  It will be scaled to {0}% in the viewer."},
    {"MemoryWarningTitle", "Low Memory Warning"},


    {"Toolbar_Sample_Char",  "A"},
    
    {"Toolbar_Format_Fill_Color", "Panel background color"},
    {"NodeTextColor", "Node text color"},
    {"LinkTextColor", "Branch text color"},
    {"Toolbar_Format_Node_Color", "Node background color"},
    

    {"ToolBar_Format_Font_Size", "Tree font size"},
    
    {"ToolBar_Format_Zoom_Factor", "Zoom factor"},
    

    {"ColorRadioButtonBlack", "Black"},
    {"ColorRadioButtonWhite", "White"},
    {"ColorRadioButtonNone", "Transparent"},
    {"ColorRadioButtonRed_SPEECH", "Red="},
    {"ColorRadioButtonGreen_SPEECH", "Green="},
    {"ColorRadioButtonBlue_SPEECH", "Blue="},
    
    {"PDColorChooserTitleKey", "Choose a Color"},
     
    {"ColorWellPanelReset", "Reset"},
    {"ColorWellPanelReset_KEY",  new Integer (KeyEvent.VK_R)},
    {"ColorWellPanelEdit", "Edit"},
    {"ColorPaletteBorderPrompt", "Borders"},
    {"ColorPaletteBorderPrompt_KEY",  new Integer (KeyEvent.VK_O)},
    {"ColorPaletteBranchPrompt", "Branches"},
    {"ColorPaletteBranchPrompt_KEY",  new Integer (KeyEvent.VK_B)},
    {"ColorPaletteNodeFillPrompt", "Node Background"},
    {"ColorPaletteNodeFillPrompt_KEY",  new Integer (KeyEvent.VK_N)},
    {"ColorPalettePredCatPrompt", "Predicted Category"},
    {"ColorPalettePredCatPrompt_KEY",  new Integer (KeyEvent.VK_P)},
    {"ColorPaletteBkndFillPrompt", "Tree Background"},
    {"ColorPaletteBkndFillPrompt_KEY",  new Integer (KeyEvent.VK_B)},
    
    {"ColorWellPanelEdit_KEY",  new Integer (KeyEvent.VK_E)},
    {"ColorPaletteBranch_SPEECH", "Sets the node link color"},
    {"ColorPaletteBorder_SPEECH", "Sets the node border color"},
    {"ColorPaletteNodes_SPEECH", "Sets the node fill color"},
    {"ColorPalettePredCat_SPEECH", "Sets the predicted category highlight color"},
    {"ColorPaletteBknd_SPEECH", "Sets the tree background color"},
    
    {"TextPaletteFont", "Font"},
    {"TextPaletteFont_KEY",  new Integer (KeyEvent.VK_F)},
    {"TextPaletteSize", "Size"},
    {"TextPaletteSize_KEY",  new Integer (KeyEvent.VK_S)},
    {"TextPaletteStyle", "Style"},
    {"TextPaletteStyle_KEY",  new Integer (KeyEvent.VK_Y)},
    {"TextPaletteFace", "Face Name"},
    {"TextPaletteSize", "Size"},
    {"TextPaletteStyle", "Style"},
    {"TextPaletteNormal", "Normal"},
    {"TextPaletteBold", "Bold"},
    {"TextPaletteItalics", "Italic"},
    {"TextPaletteBoldItalics", "Bold Italic"},
    {"TextPalettePrecision", "Decimal Places"},
    {"TextPalettePrecision_KEY",  new Integer (KeyEvent.VK_D)},
    {"TextPaletteNodes", "Node Text"},
    {"TextPaletteNodes_KEY",  new Integer (KeyEvent.VK_N)},
    {"TextPaletteLinks", "Branch Text"},
    {"TextPaletteLinks_KEY",  new Integer (KeyEvent.VK_R)},
    {"TextSpeechStyle_SPEECH", "Set the text style. The current style is "},
    {"TextSpeechFont_SPEECH", "Set the text font. The current font is "},
    {"TextSpeechSize_SPEECH", "Set the text size. The current size is "},
    {"TextPaletteNodes_SPEECH", "Set the color of the text within nodes"},
    {"TextPaletteLinks_SPEECH", "Set the color of the text outside of the nodes"},
    
    {"NodesTabCatLabel", "Categories"},
    {"NodesTabCatLabel_KEY",  new Integer (KeyEvent.VK_G)},
    {"NodesTabAverage", "Average"},
    
    {"Show_Children", "Show Children"},
    {"Hide_Children", "Hide Children"},
};


} // end TreeEditorRes class
