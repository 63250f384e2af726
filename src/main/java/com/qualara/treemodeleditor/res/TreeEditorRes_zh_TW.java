package com.qualara.treemodeleditor.res;

import java.util.ListResourceBundle;

/**
 * Class for partitioning Resources on a per language basis.
 *
 */
// Traditional Chinese (zh_TW)
public class TreeEditorRes_zh_TW extends ListResourceBundle
{
  /**
   * Classpath-relative prefix for the toolbar and menu images, written with forward slashes and no
   * leading slash. The _IMAGE and _LARGEIMAGE entries in contents spell this prefix out literally
   * instead of building on this constant. Changing the value here therefore does not move those
   * paths; each entry has to be edited as well. Every image appears in two forms, a base name such
   * as treemap.gif and a 32 variant such as treemap32.gif, so a new image entry needs both files
   * under this directory.
   */
  public static final String IMAGES_DIR = "com/qualara/treemodeleditor/images/";
	
  /**
   * Returns the key/value table of this bundle.
   *
   *  @return the contents table.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Key/value pairs: localized strings, mnemonic key codes and image paths.
   *
   * static contents
   * unchangeable. No need to be synchronized
   */
  static final Object[][] contents = {
    // main menu
    { "File_Menu", "\u6A94\u6848(F)" }, // "File:"
	    { "File_Menu_TOOLTIP", "\u300C\u6A94\u6848\u300D\u529F\u80FD\u8868" }, // "File:"
	    { "File_Menu_KEY", new Integer(70)},
    { "View_Menu", "\u6AA2\u8996(V)" }, // "View:"
    { "View_Menu_TOOLTIP", "\u300C\u6AA2\u8996\u300D\u529F\u80FD\u8868" }, // "View:"
    { "View_Menu_KEY", new Integer(86)},
    { "Options_Menu", "\u9078\u9805(O)" }, // "Options:"
    { "Options_Menu_TOOLTIP", "\u300C\u9078\u9805\u300D\u529F\u80FD\u8868" }, // "Options:"
    { "Options_Menu_KEY", new Integer(79)},
    { "Help_Menu", "\u8AAA\u660E(H)" }, // "Help:"
    { "Help_Menu_TOOLTIP", "\u7A0B\u5F0F\u8AAA\u660E" }, // "Help"
    { "Help_Menu_KEY", new Integer(72)},
   	
    { "Zoom_Menu_Item", "\u8ABF\u6574\u5927\u5C0F(C)..." },
	    { "Zoom_Menu_Item_TOOLTIP", "\u8A2D\u5B9A\u6A39\u72C0\u7D50\u69CB\u8ABF\u6574\u56E0\u5B50" }, // "Adjust the zoom level for this view"
	    { "Zoom_Menu_Item_KEY", new Integer(67)},
    { "Node_Contents_Menu", "\u7BC0\u9EDE\u5167\u5BB9(N)" },
    { "Node_Contents_Menu_TOOLTIP", "\u8A2D\u5B9A\u6A39\u72C0\u7D50\u69CB\u7BC0\u9EDE\u5167\u5BB9" }, // "Set contents of nodes"
    { "Node_Contents_Menu_KEY", new Integer(78)},
    { "Orientation_Menu", "\u65B9\u5411(O)" },
	    { "Orientation_Menu_TOOLTIP", "\u8A2D\u5B9A\u6A39\u72C0\u7D50\u69CB\u65B9\u5411" }, // "Set orientation of tree"
	    { "Orientation_Menu_KEY", new Integer(79)},
    { "Rules_Menu", "\u898F\u5247(R)" },
    { "Rules_Menu_TOOLTIP", "\u300C\u898F\u5247\u300D\u529F\u80FD\u8868" }, // "Rules"
    { "Rules_Menu_KEY", new Integer(82)},


    // File Menu
    { "Export_Pmml_Menu_Item", "\u532F\u51FA PMML(E)..." },
    { "Export_Pmml_Menu_Item_TOOLTIP", "\u532F\u51FA\u6A39\u72C0\u7D50\u69CB\u6A21\u578B\u4F5C\u70BA PMML" }, // "Export Tree as PMML"
    { "Export_Pmml_Menu_Item_KEY", new Integer(69)},
    
    { "Exit_Menu_Item", "\u95DC\u9589(C)" },
    { "Exit_Menu_Item_TOOLTIP", "\u95DC\u9589\u7DE8\u8F2F\u5668" }, // "Exit"
    { "Exit_Menu_Item_KEY", new Integer(67)},
    
    { "Toolbar_Menu_Item", "\u5DE5\u5177\u5217(B)" },
    { "Toolbar_Menu_Item_TOOLTIP", "\u986F\u793A\u5DE5\u5177\u5217" },
    { "Toolbar_Menu_Item_KEY", new Integer(66)},
    
    { "Status_Bar_Menu_Item", "\u72C0\u614B\u5217(S)" },
    { "Status_Bar_Menu_Item_TOOLTIP", "\u986F\u793A\u72C0\u614B\u5217" },
    { "Status_Bar_Menu_Item_KEY", new Integer(83)},
    
    // Window Menu
    { "TreeMap_Menu_Item", "\u6A39\u72C0\u5C0D\u6620(T)" },
    { "TreeMap_Menu_Item_TOOLTIP", "\u958B\u555F/\u95DC\u9589\u6A39\u72C0\u5C0D\u6620\u8996\u7A97" }, // "Toggle display of Tree Map window"
    { "TreeMap_Menu_Item_KEY", new Integer(84)},
    { "TreeMap_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/treemap.gif" },
    { "TreeMap_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/treemap32.gif" },
    
    { "SummWin_Menu_Item", "\u6458\u8981(U)" },
    { "SummWin_Menu_Item_TOOLTIP", "\u958B\u555F/\u95DC\u9589\u6458\u8981\u8996\u7A97" }, // "Toggle display of Summary window"
    { "SummWin_Menu_Item_KEY", new Integer(85)},
    { "SummWin_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/sumwin.gif" },
    { "SummWin_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/sumwin32.gif" },
    
    { "PropWin_Menu_Item", "\u5167\u5BB9(P)" },
    { "PropWin_Menu_Item_TOOLTIP", "\u958B\u555F/\u95DC\u9589\u5167\u5BB9\u8996\u7A97" }, // "Toggle display of Properties window"
    { "PropWin_Menu_Item_KEY", new Integer(80)},
    { "PropWin_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/propwin.gif" },
    { "PropWin_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/propwin32.gif" },
    
    // Options Menu
    { "LargeIcon_Menu_Item", "\u5927\u5716\u793A(L)" },
    { "LargeIcon_Menu_Item_TOOLTIP", "\u8A2D\u5B9A\u5DE5\u5177\u5217\u5716\u793A\u5927\u5C0F" }, // "Set toolbar icon size"
    { "LargeIcon_Menu_Item_KEY", new Integer(76)},
    
    { "Accessible_Menu_Item", "\u53EF\u5B58\u53D6\u8996\u7A97(A)" },
    { "Accessible_Menu_Item_TOOLTIP", "\u986F\u793A\u53EF\u5B58\u53D6\u8996\u7A97" }, // "Selection of Accessible Versions of Windows"
    { "Accessible_Menu_Item_KEY", new Integer(65)},
    
    // Zoom Menu
    { "Fit_Window_Menu_Item", "\u8ABF\u6574\u6210\u8996\u7A97\u5927\u5C0F(F)" },
    { "Fit_Window_Menu_Item_TOOLTIP", "\u5C07\u6A39\u72C0\u7D50\u69CB\u8ABF\u6574\u81F3\u73FE\u884C\u8996\u7A97\u7DAD\u5EA6" }, // "Scale tree to current window dimensions"
    { "Fit_Window_Menu_Item_KEY", new Integer(70)},
    
    { "Percent_25_Menu_Item", "25%(2)" }, 
    { "Percent_25_Menu_Item_TOOLTIP", "\u5C07\u6A39\u72C0\u7D50\u69CB\u8ABF\u6574\u81F3\u5BE6\u969B\u5927\u5C0F\u7684 25%" }, // "Zoom up to 25% of actual size"
    { "Percent_25_Menu_Item_KEY", new Integer(50)},
    
    { "Percent_50_Menu_Item", "50%(5)" }, 
    { "Percent_50_Menu_Item_TOOLTIP", "\u5C07\u6A39\u72C0\u7D50\u69CB\u8ABF\u6574\u81F3\u5BE6\u969B\u5927\u5C0F\u7684 50%" }, // "Zoom up to 50% of actual size"
    { "Percent_50_Menu_Item_KEY", new Integer(53)},
    
    { "Percent_100_Menu_Item", "100%(1)" }, 
    { "Percent_100_Menu_Item_TOOLTIP", "\u5C07\u6A39\u72C0\u7D50\u69CB\u8ABF\u6574\u81F3\u5BE6\u969B\u5927\u5C0F\u7684 100%" }, // "Display 100% of actual size"
    { "Percent_100_Menu_Item_KEY", new Integer(49)},
    
    { "Percent_150_Menu_Item", "150%" },
    { "Percent_150_Menu_Item_TOOLTIP", "\u5C07\u6A39\u72C0\u7D50\u69CB\u8ABF\u6574\u81F3\u5BE6\u969B\u5927\u5C0F\u7684 150%" }, // "Zoom up to 150% of actual size"
    
    { "Percent_200_Menu_Item", "200%(0)" }, 
    { "Percent_200_Menu_Item_TOOLTIP", "\u5C07\u6A39\u72C0\u7D50\u69CB\u8ABF\u6574\u81F3\u5BE6\u969B\u5927\u5C0F\u7684 200%" }, // "Zoom up to 200% of actual size"
    { "Percent_200_Menu_Item_KEY", new Integer(48)},

    { "Custom_Zoom_Menu_Item", "\u81EA\u8A02(C)" }, // "Custom"
    { "Custom_Zoom_Menu_Item_TOOLTIP", "\u6A39\u72C0\u7D50\u69CB\u8ABF\u6574\u81F3\u81EA\u8A02\u5927\u5C0F" },
    { "Custom_Zoom_Menu_Item_KEY", new Integer(67)},
    
    
    // Node Contents Menu
    { "Table_Only_Menu_Item", "\u8868\u683C(T)" }, // "Tables"
    { "Table_Only_Menu_Item_TOOLTIP", "\u65BC\u6A39\u72C0\u7D50\u69CB\u7BC0\u9EDE\u4E2D\u986F\u793A\u8868\u683C" }, // Set node contents to tables only
    { "Table_Only_Menu_Item_KEY", new Integer(84)},
    { "Table_Only_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/table.gif" },
    { "Table_Only_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/table32.gif" },
    
    { "Chart_Only_Menu_Item", "\u5716\u8868(C)" }, // "Charts"
    { "Chart_Only_Menu_Item_TOOLTIP", "\u65BC\u6A39\u72C0\u7D50\u69CB\u7BC0\u9EDE\u4E2D\u986F\u793A\u5716\u8868" }, // "Set node contents to charts only"
    { "Chart_Only_Menu_Item_KEY", new Integer(67)},
    { "Chart_Only_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/chart.gif" },
    { "Chart_Only_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/chart32.gif" },
    
    { "Table_And_Chart_Menu_Item", "\u8868\u683C\u548C\u5716\u8868(A)" }, // "Both"
    { "Table_And_Chart_Menu_Item_TOOLTIP", "\u65BC\u6A39\u72C0\u7D50\u69CB\u7BC0\u9EDE\u4E2D\u986F\u793A\u8868\u683C\u548C\u5716\u8868" }, // "Set node contents to both tables and charts"
    { "Table_And_Chart_Menu_Item_KEY", new Integer(65)},
    { "Table_And_Chart_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/tablechart.gif" },
    { "Table_And_Chart_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/tablechart32.gif" },
    
    // Orientation Menu
    { "Top_Down_Menu_Item", "\u7531\u4E0A\u800C\u4E0B(T)" },
    { "Top_Down_Menu_Item_TOOLTIP", "\u65B9\u5411\u7531\u4E0A\u800C\u4E0B" },
    { "Top_Down_Menu_Item_KEY", new Integer(84)},
    { "Top_Down_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/topdown.gif" },
    { "Top_Down_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/topdown32.gif" },
    
    { "Left_To_Right_Menu_Item", "\u7531\u5DE6\u800C\u53F3(L)" },
    { "Left_To_Right_Menu_Item_TOOLTIP", "\u65B9\u5411\u7531\u5DE6\u800C\u53F3" },
    { "Left_To_Right_Menu_Item_KEY", new Integer(76)},
    { "Left_To_Right_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/leftright.gif" },
    { "Left_To_Right_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/leftright32.gif" },
    
    { "Right_To_Left_Menu_Item", "\u7531\u53F3\u800C\u5DE6(R)" },
    { "Right_To_Left_Menu_Item_TOOLTIP", "\u65B9\u5411\u7531\u53F3\u800C\u5DE6" }, // "Right To Left"
    { "Right_To_Left_Menu_Item_KEY", new Integer(82)},
    { "Right_To_Left_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/rightleft.gif" },
    { "Right_To_Left_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/rightleft32.gif" },
    
    { "Hilite_Predicted_Menu_Item", "\u5F37\u8ABF\u986F\u793A\u9810\u6E2C(H)" }, // "Cat Hilite"
    { "Hilite_Predicted_Menu_Item_TOOLTIP", "\u5F37\u8ABF\u986F\u793A\u9810\u6E2C" }, // "Node Hilite"
    { "Hilite_Predicted_Menu_Item_KEY", new Integer(72)},
    
    { "Show_Legend_Menu_Item", "\u5716\u8A3B(L)" }, // "Legend"
    { "Show_Legend_Menu_Item_TOOLTIP", "\u986F\u793A\u7BC0\u9EDE\u5716\u8A3B" }, // "Show Node Legend"
    { "Show_Legend_Menu_Item_KEY", new Integer(76)},
    
    { "Branch_Stats_Menu_Item", "\u81EA\u8B8A\u6578\u7D71\u8A08\u91CF(I)" }, // "Branch Stats"
    { "Branch_Stats_Menu_Item_TOOLTIP", "\u986F\u793A\u81EA\u8B8A\u6578\u7684\u7D71\u8A08\u91CF" }, // "Show Branch Statistics"
    { "Branch_Stats_Menu_Item_KEY", new Integer(73)},
    
    { "Branch_Variable_Menu_Item", "\u81EA\u8B8A\u6578(V)" }, // "Variable"
    { "Branch_Variable_Menu_Item_TOOLTIP", "\u986F\u793A\u81EA\u8B8A\u6578\u540D\u7A31" }, // "Show Branch Variable Names"
    { "Branch_Variable_Menu_Item_KEY", new Integer(86)},
    
    // Ranges menu
    { "Text_Ranges_Menu_Item", "\u7BC4\u570D\u70BA\u6587\u5B57(T)" },
    { "Text_Ranges_Menu_Item_TOOLTIP", "\u5728\u6B21\u5E8F\u8B8A\u6578\u70BA\u6587\u5B57\u6216\u70BA\u6578\u5B78\u8A18\u865F\u7684\u8868\u9054\u7BC4\u570D\u4E4B\u9593\u5207\u63DB" }, // "Toggle between Ordinal variables as text or as mathematical symbols"
    { "Text_Ranges_Menu_Item_KEY", new Integer(84)},
    { "Pred_Ranges_Menu_Item", "\u7BC0\u9EDE\u5B9A\u7FA9(D)" }, // "Node Definitions"
    { "Pred_Ranges_Menu_Item_TOOLTIP", "\u986F\u793A\u7BC0\u9EDE\u5B9A\u7FA9" }, // "Show information defining nodes"
    { "Pred_Ranges_Menu_Item_KEY", new Integer(68)},
 					

    // Help Menu
    { "Help_Topics_Menu_Item", "\u4E3B\u984C(T)..." }, // "Topics..." 
    { "Help_Topics_Menu_Item_TOOLTIP", "\u6AA2\u8996\u300C\u8AAA\u660E\u300D\u4E3B\u984C" }, // "View Help Topics"
    { "Help_Topics_Menu_Item_KEY", new Integer(84)},
    
    { "Sum_Help_Topics_Menu_Item", "\u4E3B\u984C(T)..." }, // "Topics..." 
    { "Sum_Help_Topics_Menu_Item_TOOLTIP", "\u6AA2\u8996\u6458\u8981\u8996\u7A97\u300C\u8AAA\u660E\u300D\u4E3B\u984C" }, // "View Help Topics"
    { "Sum_Help_Topics_Menu_Item_KEY", new Integer(84)},
    
    //Properties window
    //targets
    { "Table_Menu_Item", "\u8868\u683C(T)" }, // "Table::Table"
    { "Table_Menu_Item_TOOLTIP", "\u8868\u683C" },
    { "Table_Menu_Item_KEY", new Integer(84)},
    
    { "Chart_Menu_Item", "\u5716\u8868(C)" }, // "Charts::Chart"
    { "Chart_Menu_Item_TOOLTIP", "\u5716\u8868" },
    { "Chart_Menu_Item_KEY", new Integer(67)},
    
    { "Rules_Menu_Item", "\u898F\u5247(R)" }, // "Rules::Rules"
    { "Rules_Menu_Item_TOOLTIP", "\u898F\u5247" },
    { "Rules_Menu_Item_KEY", new Integer(82)},
    
    
    // rules menu prompts
    { "Apply_Rules_Menu_Item", "\u904E\u6FFE\u89C0\u5BDF\u503C(F)..." }, // "Apply Rules"
    { "Apply_Rules_Menu_Item_TOOLTIP", "\u5728\u73FE\u884C\u8CC7\u6599\u96C6\u4E2D\u904E\u6FFE\u89C0\u5BDF\u503C" }, // "Filter your data based on the selected nodes."
    { "Apply_Rules_Menu_Item_KEY", new Integer(70)},
    
    { "Export_Rules_Menu_Item", "\u532F\u51FA(E)..." }, // "Export Rules"
    { "Export_Rules_Menu_Item_TOOLTIP", "\u5C07\u898F\u5247\u532F\u51FA\u81F3\u6A94\u6848" },
    { "Export_Rules_Menu_Item_KEY", new Integer(69)},
    
    
    // submenus for 'Export...' under Rules Menu
    { "SPSS_Format_Menu_Item", "SPSS Statistics(S)" },
	    { "SPSS_Format_Menu_Item_TOOLTIP", "\u4EE5\u8A9E\u6CD5\u5F62\u5F0F\u7522\u751F\u898F\u5247" }, // "Output rules in SPSS Statistics format"
	    { "SPSS_Format_Menu_Item_KEY", new Integer(83)},
    { "SQL_Format_Menu_Item", "SQL(Q)" },
    { "SQL_Format_Menu_Item_TOOLTIP", "\u4EE5 SQL \u5F62\u5F0F\u7522\u751F\u898F\u5247" }, // "Output rules in SQL format"
    { "SQL_Format_Menu_Item_KEY", new Integer(81)},
    { "Generic_Format_Menu_Item", "\u7C21\u5F0F\u6587\u5B57(M)" },
    { "Generic_Format_Menu_Item_TOOLTIP", "\u7522\u751F\u7C21\u5F0F\u6587\u5B57\u6C7A\u7B56\u898F\u5247" }, // "Output decision rules as simple text"
    { "Generic_Format_Menu_Item_KEY", new Integer(77)},


    { "Select_Cases_Menu_Item", "\u9078\u53D6\u89C0\u5BDF\u503C(C)" },
	    { "Select_Cases_Menu_Item_TOOLTIP", "\u7522\u751F\u9078\u53D6\u89C0\u5BDF\u503C\u7684\u898F\u5247" }, // "Select Cases Submenu"
	    { "Select_Cases_Menu_Item_KEY", new Integer(67)},
    { "Assign_Values_Menu_Item", "\u6307\u6D3E\u503C(A)" },
	    { "Assign_Values_Menu_Item_TOOLTIP", "\u7522\u751F\u6307\u6D3E\u503C\u7684\u898F\u5247" }, // "Assign Values submenu"
	    { "Assign_Values_Menu_Item_KEY", new Integer(65)},
    { "Use_Labels_Menu_Item", "\u4F7F\u7528\u6A19\u7C64(L)" },
	    { "Use_Labels_Menu_Item_TOOLTIP", "\u986F\u793A\u6A19\u7C64\u6216\u503C" },
    { "Use_Labels_Menu_Item_KEY", new Integer(76)},

    
    // Apply
    { "Apply_Rules_Var_Name", "\u8B8A\u6578\u540D\u7A31(V)\uFF1A" }, 
    { "Apply_Rules_Var_Name_KEY", new Integer(86)},
    { "Apply_Rules_Help_Text", "\u8F38\u5165\u4E0B\u65B9\u65B0\u904E\u6FFE\u5668\u8B8A\u6578\u7684\u540D\u7A31" }, // "Enter a new filter name for the selected nodes" 
    
    // Export Syntax
    { "Export_Rules_Syntax", "\u8A9E\u6CD5" }, // "Syntax:" 
    { "Export_Rules_For_Node", "\u532F\u51FA\u7BC0\u9EDE\u7684\u898F\u5247\uFF1A" }, // "Rules For Node:"
    { "Export_Rules_Type", "\u985E\u578B" }, // "Type:" 
    { "Export_Rules_Name", "\u540D\u7A31(N)\uFF1A" }, 
    { "Export_Rules_Name_KEY", new Integer(78)},
    { "Percent_Label", "\u767E\u5206\u6BD4\uFF1A" }, // "%#:" 
    { "Insert_Filter_Var", "filter_$" }, 
    
    // Export_Rules_OK/Cancel buttons
    { "Export_Rules_OK_Action", "\u78BA\u5B9A" }, // "OK" 
    { "Export_Rules_OK_Action_TOOLTIP", "\u532F\u51FA\u898F\u5247" },
    { "Export_Rules_Cancel_Action", "\u53D6\u6D88" }, // "Cancel" 
    { "Export_Rules_Cancel_Action_TOOLTIP", "\u53D6\u6D88" },
    { "Export_Rules_Help_Action", "\u8AAA\u660E" }, // "Help" 
    { "Export_Rules_Help_Action_TOOLTIP", "\u8AAA\u660E" },
    
    { "Export_Rules_Browse_Action", "\u700F\u89BD(B)..." }, // "Browse..." 
    { "Export_Rules_Browse_Action_TOOLTIP", "\u700F\u89BD\u8F38\u51FA\u6A94\u4F4D\u7F6E" },
    { "Export_Rules_Browse_Action_KEY", new Integer(66)},
    { "Export_Rules_Spss_Action", "SPSS Statistics(S)" },
	    { "Export_Rules_Spss_Action_TOOLTIP", "\u7522\u751F\u8A9E\u6CD5" }, // "Produce Syntax"
	    { "Export_Rules_Spss_Action_KEY", new Integer(83)},
    { "Export_Rules_Sql_Action", "SQL(Q)" },
    { "Export_Rules_Sql_Action_TOOLTIP", "\u7522\u751F SQL \u898F\u5247" }, // "Produce SQL Rules"
    { "Export_Rules_Sql_Action_KEY", new Integer(81)},
    { "Export_Rules_Generic_Action", "\u7C21\u5F0F\u6587\u5B57(M)" },
    { "Export_Rules_Generic_Action_TOOLTIP", "\u7522\u751F\u7C21\u5F0F\u6587\u5B57\u898F\u5247" }, // "Produce simple text rules"
    { "Export_Rules_Generic_Action_KEY", new Integer(77)},
    { "Export_Rules_Use_Labels_Action", "\u4F7F\u7528\u8B8A\u6578\u548C\u503C\u6A19\u7C64(U)" },
	    { "Export_Rules_Use_Labels_Action_TOOLTIP", "\u5C07\u8B8A\u6578\u548C\u503C\u6A19\u7C64\u7528\u65BC\u7C21\u5F0F\u6587\u5B57\u898F\u5247" },
	    { "Export_Rules_Use_Labels_Action_KEY", new Integer(85)},
    { "Export_Rules_Select_Cases_Action", "\u9078\u53D6\u89C0\u5BDF\u503C(C)" },
    { "Export_Rules_Select_Cases_Action_TOOLTIP", "" },
    { "Export_Rules_Select_Cases_Action_KEY", new Integer(67)},
    { "Export_Rules_Assign_Values_Action", "\u5C07\u9810\u6E2C\u503C\u6307\u6D3E\u7D66\u89C0\u5BDF\u503C(P)" },
    { "Export_Rules_Assign_Values_Action_TOOLTIP", "" },
    { "Export_Rules_Assign_Values_Action_KEY", new Integer(80)},
    { "Export_Rules_Include_Surrogates_Action", "\u5305\u62EC\u4EE3\u7406(I)" }, 
	    { "Export_Rules_Include_Surrogates_Action_TOOLTIP", "" },
	    { "Export_Rules_Include_Surrogates_Action_KEY", new Integer(73)},

    // Scale Dialog
    { "Scale_Dlg_Ok_Action", "\u78BA\u5B9A" }, // "OK" 
    { "Scale_Dlg_Ok_Action_TOOLTIP", "\u5957\u7528\u8A2D\u5B9A\uFF0C\u7136\u5F8C\u8DF3\u51FA" }, // "Apply settings then exit"
    { "Scale_Dlg_Apply_Action", "\u5957\u7528" }, // "Apply" 
    { "Scale_Dlg_Apply_Action_TOOLTIP", "\u5957\u7528\u5C3A\u5EA6" },
    { "Scale_Dlg_Help_Action", "\u8AAA\u660E" }, // "Help" 
    { "Scale_Dlg_Help_Action_TOOLTIP", "\u8AAA\u660E" },
    
    // Palette window
    { "Palette_Apply_Action", "\u5957\u7528(A)" }, // "Apply" 
    { "Palette_Apply_Action_KEY", new Integer(65)},
	    { "Palette_Apply_Action_TOOLTIP", "\u5957\u7528\u9078\u7528\u5340\u8B8A\u66F4" }, // "Apply changes to the palette"
	    { "Palette_Close_Action", "\u95DC\u9589" }, // "Close" 
	    { "Palette_Close_Action_TOOLTIP", "\u95DC\u9589\u9078\u7528\u5340\u8996\u7A97" }, // "Close the palette's window"
	    { "Palette_Cancel_Action", "\u53D6\u6D88(C)" }, // "Cancel" 
	    { "Palette_Cancel_Action_KEY", new Integer(67)},
	    { "Palette_Cancel_Action_TOOLTIP", "\u53D6\u6D88\u4E26\u6368\u68C4\u9078\u7528\u5340\u8B8A\u66F4" }, // "Cancel all changes made since opening the palette"
	    { "Palette_Help_Action", "\u8AAA\u660E(H)" }, // "Help" 
	    { "Palette_Help_Action_KEY", new Integer(72)},
	    { "Palette_Help_Action_TOOLTIP", "\u9078\u7528\u5340\u8AAA\u660E" }, // "Show help for the color palette"
    
    // Titles
    { "TreeMap_Window_Title", "\u6A39\u72C0\u5C0D\u6620" }, // "Tree Map"
    { "Summary_Window_Title", "\u7BC0\u9EDE" }, // "Node"
    { "Summary_Plural_Window_Title", "\u7BC0\u9EDE" }, // "Nodes"
    { "Apply_Rules_Dlg_Title", "\u904E\u6FFE\u89C0\u5BDF\u503C" },
    { "Export_Rules_Dlg_Title", "\u532F\u51FA\u898F\u5247" },
    { "File_Name_Title", "\u9078\u53D6\u8F38\u51FA\u6A94" },
    { "Scale_Dialog_Title", "\u5C3A\u5EA6" }, // "Scale"
    { "File_Browse_Save", "\u5132\u5B58" },
    { "File_Browse_Title", "\u5C07\u898F\u5247\u5132\u5B58\u81F3\u6A94\u6848" },
    { "File_Exist_Title", "\u6A94\u6848\u5DF2\u5B58\u5728" },
    { "Enter_Scale_Title", "\u8F38\u5165\u5C3A\u5EA6\u503C" },
    { "Palette_Win_Title", "\u5167\u5BB9" }, // "Properties"
    { "Colors_Tab_Title", "\u984F\u8272" }, // "Colors"
    { "Text_Tab_Title", "\u6587\u5B57" }, // "Text"
    { "Nodes_Tab_Title", "\u7BC0\u9EDE\u5716\u8868" }, // "Node Charts"
    { "ACCESSIBLE_WINDOW_TITLE", "\u53EF\u5B58\u53D6\u6A39\u72C0\u5C0D\u6620" }, // "Accessible Tree Map"
    { "Save", "\u5132\u5B58"},
    { "Filter_Feedback", "\u5DF2\u6839\u64DA\u6240\u9078\u53D6\u7BC0\u9EDE\u904E\u6FFE\u60A8\u7684\u8CC7\u6599" }, // "Your data has been filtered according to chosen nodes"
    { "Feedback_Title", "\u5DF2\u9806\u5229\u5957\u7528\u898F\u5247" }, // "Applied Rules"
    { "Editor_Title", "\u6A39\u72C0\u7D50\u69CB\u7DE8\u8F2F\u5668" }, // "Tree Model Editor"
    // Errors
    { "Invalid_File_Name", "\u6A94\u540D\u7121\u6548" }, // Invalid File Name
    { "Missing_File_Name", "\u907A\u6F0F\u6A94\u540D" }, // File name missing
    { "File_Write_Error", "\u5EFA\u7ACB\u6A94\u6848\u6642\u767C\u751F\u932F\u8AA4" }, // Error Writing files			
    { "File_Exist_Msg", "\u6B64\u6A94\u6848\u5DF2\u5B58\u5728\u3002\n\u53D6\u4EE3\u73FE\u6709\u6A94\u6848\u55CE\uFF1F" },
    { "Invalid_Custom_Scale", "\u5C3A\u5EA6\u503C\u7121\u6548\u3002\u8F38\u5165 10 \u8207 200 \u4E4B\u9593\u7684\u6574\u6578" }, // "Invalid Scale Value \nPlease Enter a Whole Number between 10 and 200"
    
    { "MemoryWarningMessage", "\u6A39\u72C0\u7D50\u69CB\u7684\u5C3A\u5EA6\u592A\u5927\u4E0D\u9069\u5408\u8A18\u61B6\u9AD4\u3002\u5B83\u5C07\u5728\u6AA2\u8996\u5668\u4E2D\u8ABF\u6574\u81F3 {0}%\u3002" },
    { "MemoryWarningTitle", "\u8A18\u61B6\u9AD4\u4E0D\u8DB3\u8B66\u544A" },
    
    // Toolbar
    { "Toolbar_Sample_Char", "A" }, // "A"
    // Color Buttons 
    { "Toolbar_Format_Fill_Color", "\u756B\u9762\u80CC\u666F\u984F\u8272" }, // "Background Color"        
    { "NodeTextColor", "\u7BC0\u9EDE\u6587\u5B57\u984F\u8272" }, // "Text Color:" "Node Shape Color" 
    { "LinkTextColor", "\u5206\u652F\u6587\u5B57\u984F\u8272" }, // "Text Color:" "Branch Shape Color" 
    { "Toolbar_Format_Node_Color", "\u7BC0\u9EDE\u80CC\u666F\u984F\u8272" }, // "Node Color"
    // Labels
    { "ToolBar_Format_Font_Size", "\u6A39\u72C0\u7D50\u69CB\u5B57\u578B\u5927\u5C0F" }, // "Font Size for Tree"
    { "ToolBar_Format_Zoom_Factor", "\u7E2E\u653E\u4FC2\u6578" }, // "Zoom Percent"
    { "ColorRadioButtonBlack", "\u9ED1\u8272" }, // "Black" 
    { "ColorRadioButtonWhite", "\u767D\u8272" }, // "White" 
    { "ColorRadioButtonNone", "\u900F\u901A" }, // "None" 
    { "ColorRadioButtonRed_SPEECH", "\u7D05=" }, 
    { "ColorRadioButtonGreen_SPEECH", "\u7DA0=" }, 
    { "ColorRadioButtonBlue_SPEECH", "\u85CD=" }, 

    { "PDColorChooserTitleKey", "\u9078\u64C7\u984F\u8272" }, // "Select Color"
    { "ColorWellPanelReset", "\u91CD\u8A2D(R)" }, // "Reset"
    { "ColorWellPanelReset_KEY", new Integer(82)},
    { "ColorWellPanelEdit", "\u7DE8\u8F2F" }, // "Edit"
    
    { "ColorPaletteBorderPrompt", "\u908A\u6846(O)" }, // "Border Color"
    { "ColorPaletteBorderPrompt_KEY", new Integer(79)},
    { "ColorPaletteBranchPrompt", "\u5206\u652F(B)" }, // "Branch Color"
    { "ColorPaletteBranchPrompt_KEY", new Integer(66)},
    { "ColorPaletteNodeFillPrompt", "\u7BC0\u9EDE\u80CC\u666F(N)" }, // "Node Background"
    { "ColorPaletteNodeFillPrompt_KEY", new Integer(78)},
    { "ColorPalettePredCatPrompt", "\u9810\u6E2C\u7A2E\u985E(P)" }, // "Predicted Color"
    { "ColorPalettePredCatPrompt_KEY", new Integer(80)},
    { "ColorPaletteBkndFillPrompt", "\u6A39\u72C0\u7D50\u69CB\u80CC\u666F(B)" }, // "Tree Background"
    { "ColorPaletteBkndFillPrompt_KEY", new Integer(66)},
    { "ColorWellPanelEdit_KEY", new Integer(69)}, // "E"
    // colour palette dlg
    { "ColorPaletteBranch_SPEECH", "\u8A2D\u5B9A\u7BC0\u9EDE\u93C8\u7D50\u984F\u8272" }, // "Set color of node branches"
    { "ColorPaletteBorder_SPEECH", "\u8A2D\u5B9A\u7BC0\u9EDE\u908A\u6846\u984F\u8272" }, // "Set color of node borders"
    { "ColorPaletteNodes_SPEECH", "\u8A2D\u5B9A\u7BC0\u9EDE\u586B\u5165\u984F\u8272" }, // "Set background color of node shapes"
    { "ColorPalettePredCat_SPEECH", "\u8A2D\u5B9A\u9810\u6E2C\u7A2E\u985E\u9AD8\u4EAE\u5EA6\u8272\u5F69" }, // "Set color to highlight predicted category"
    { "ColorPaletteBknd_SPEECH", "\u8A2D\u5B9A\u6A39\u72C0\u7D50\u69CB\u80CC\u666F\u984F\u8272" }, // "Set background color of tree"
    
    // text dialog
    { "TextPaletteFont", "\u5B57\u578B(F)" }, // "Font:"
    { "TextPaletteFont_KEY", new Integer(70)},
    { "TextPaletteSize", "\u5927\u5C0F(S)" }, // "Size:"
    { "TextPaletteSize_KEY", new Integer(83)},
    { "TextPaletteStyle", "\u6A23\u5F0F(Y)" }, // "Style:"
    { "TextPaletteStyle_KEY", new Integer(89)},
    { "TextPaletteFace", "\u5B57\u5F62\u540D\u7A31" }, // "Font Name"
    { "TextPaletteSize", "\u5927\u5C0F" }, // "Size"
    { "TextPaletteStyle", "\u6A23\u5F0F" }, // "Style"
    { "TextPaletteNormal", "\u4E00\u822C" }, // "Normal"
    { "TextPaletteBold", "\u7C97\u9AD4" }, // "Bold"
    { "TextPaletteItalics", "\u659C\u9AD4" }, // "Italics"
    { "TextPaletteBoldItalics", "\u7C97\u659C\u9AD4" }, // "Bold Italics"
    { "TextPalettePrecision", "\u5C0F\u6578\u4F4D\u6578(D)" }, // "Decimal Places"
    { "TextPalettePrecision_KEY", new Integer(68)},
    
    { "TextPaletteNodes", "\u7BC0\u9EDE\u6587\u5B57(N)" }, // "Node Text"
    { "TextPaletteNodes_KEY", new Integer(78)},
    { "TextPaletteLinks", "\u5206\u652F\u6587\u5B57(R)" }, // "Link Text"
    { "TextPaletteLinks_KEY", new Integer(82)},

    // speech
    { "TextSpeechStyle_SPEECH", "\u8A2D\u5B9A\u6587\u5B57\u6A23\u5F0F\u3002\u73FE\u884C\u6A23\u5F0F\u70BA" }, // "Set text style. Current style is"
    { "TextSpeechFont_SPEECH", "\u8A2D\u5B9A\u6587\u5B57\u5B57\u578B\u3002\u73FE\u884C\u5B57\u578B\u70BA" }, // "Set text font. Current font is"
    { "TextSpeechSize_SPEECH", "\u8A2D\u5B9A\u6587\u5B57\u5927\u5C0F\u3002\u73FE\u884C\u5927\u5C0F\u70BA" }, // "Set text size. Current size is"
    { "TextPaletteNodes_SPEECH", "\u8A2D\u5B9A\u7BC0\u9EDE\u5167\u6587\u5B57\u7684\u984F\u8272" }, // "Set Text Color for within the nodes"
    { "TextPaletteLinks_SPEECH", "\u8A2D\u5B9A\u7BC0\u9EDE\u5916\u6587\u5B57\u7684\u984F\u8272" }, // "Set Text Color for outside the nodes"
    
    // Node Chart Prefs
    { "NodesTabCatLabel", "\u7A2E\u985E(G)" }, // "Category"
    { "NodesTabCatLabel_KEY", new Integer(71)},
    { "NodesTabAverage", "\u5E73\u5747" }, // "Average"
    
    { "Show_Children", "\u986F\u793A\u5B50\u9805" },
    { "Hide_Children", "\u96B1\u85CF\u5B50\u9805" },

        };
}
