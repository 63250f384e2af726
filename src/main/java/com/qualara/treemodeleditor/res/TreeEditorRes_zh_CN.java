/*
 * Supplies the zh_CN values for the tree editor's menus, toolbar, dialogs, palettes, tooltips and
 * spoken prompts as one static table of key/value pairs, which ListResourceBundle reads through
 * getContents. Each row pairs a key with one of three kinds of value: a String label or message,
 * an Integer mnemonic, or an icon path joined from IMAGES_DIR and a file name. Related rows sit
 * together in a fixed pattern, such as a label followed by its _TOOLTIP, _KEY and, for toolbar
 * actions, _IMAGE and _LARGEIMAGE. Some messages keep a MessageFormat-style {0} placeholder or an
 * embedded line break, and both must survive any change to the text.
 */
package com.qualara.treemodeleditor.res;

import java.util.ListResourceBundle;

/**
 * Chinese (China) strings for the tree editor. ResourceBundle picks this class by its _zh_CN
 * suffix on the base name com.qualara.treemodeleditor.res.TreeEditorRes. A key missing from this
 * table is looked up in the parent bundles, ending at the base-named class. Keys must match the
 * base bundle's keys exactly; only values are localized. Entries ending in _KEY hold an Integer
 * mnemonic, not a String. Read them with getObject, because getString throws ClassCastException on
 * a non-String value. Each mnemonic is the character shown in parentheses in its label, so
 * changing one means changing the other. For example, 'F' goes with the "(F)" in the file menu
 * label. Mnemonics must be upper-case letters or digits because they are cast from char, e.g.
 * (int) 'F' is 70. A lower-case letter would give a different int.
 */
public class TreeEditorRes_zh_CN extends ListResourceBundle {

	/**
	 * Shared prefix for every _IMAGE and _LARGEIMAGE value below. The file name is appended
	 * straight after it, so the trailing slash is required. For example, "treemap.gif" becomes
	 * "com/qualara/treemodeleditor/images/treemap.gif". Being public and static, it is a compile-time
	 * constant that other classes can also use.
	 */
	public static final String IMAGES_DIR = "com/qualara/treemodeleditor/images/"; //$NON-NLS-1$

	/** Resource strings for the Tree Editor broken down by context.
	 * Menu items will be followed by the context for that menu item. (e.g. "_KEY"
	 * means that this resource is the keyboard shortcut for the preceding
	 * menu item).
	 * Buttons will be followed by "_Action" and then the context. Context
	 * help text for buttons will be followed by "_TOOLTIP". Tooltips
	 * for getting to dialogs off of menus also followed by "_TOOLTIP". Tooltips
	 * associated with speech will be followed by "_SPEECH". Titles for dialogs
	 * and message boxes will be followed by "_Title".
	 */

	static final Object[][] contents = {

	{ "File_Menu", "\u6587\u4EF6(F)" }, //$NON-NLS-1$
			{
					"File_Menu_TOOLTIP",
					"\u201C\u6587\u4EF6\u201D\u83DC\u5355" }, //$NON-NLS-1$ 
			{
					"File_Menu_KEY",
					new Integer((int) 'F') },

			{
					"View_Menu",
					"\u67E5\u770B(V)" }, //$NON-NLS-1$
			{
					"View_Menu_TOOLTIP",
					"\u201C\u67E5\u770B\u201D\u83DC\u5355" }, //$NON-NLS-1$ 
			{
					"View_Menu_KEY",
					new Integer((int) 'V') },

			{
					"Options_Menu",
					"\u9009\u9879(O)" }, //$NON-NLS-1$
			{
					"Options_Menu_TOOLTIP",
					"\u201C\u9009\u9879\u201D\u83DC\u5355" }, //$NON-NLS-1$ 
			{
					"Options_Menu_KEY",
					new Integer((int) 'O') },

			{
					"Help_Menu",
					"\u5E2E\u52A9(H)" }, //$NON-NLS-1$ 
			{
					"Help_Menu_TOOLTIP",
					"\u7A0B\u5E8F\u5E2E\u52A9" }, //$NON-NLS-1$ 
			{
					"Help_Menu_KEY",
					new Integer((int) 'H') },

			{
					"Zoom_Menu_Item",
					"\u7F29\u653E\u6BD4\u4F8B(C)..." }, //$NON-NLS-1$
			{
					"Zoom_Menu_Item_TOOLTIP",
					"\u8BBE\u7F6E\u6811\u7F29\u653E\u56E0\u5B50" }, //$NON-NLS-1$ 
			{
					"Zoom_Menu_Item_KEY",
					new Integer((int) 'C') },

			{
					"Node_Contents_Menu",
					"\u8282\u70B9\u5185\u5BB9(N)" }, //$NON-NLS-1$
			{
					"Node_Contents_Menu_TOOLTIP",
					"\u8BBE\u7F6E\u6811\u8282\u70B9\u5185\u5BB9" }, //$NON-NLS-1$ 
			{
					"Node_Contents_Menu_KEY",
					new Integer((int) 'N') },

			{
					"Orientation_Menu",
					"\u65B9\u5411(O)" }, //$NON-NLS-1$
			{
					"Orientation_Menu_TOOLTIP",
					"\u8BBE\u7F6E\u6811\u65B9\u5411" }, //$NON-NLS-1$ 
			{
					"Orientation_Menu_KEY",
					new Integer((int) 'O') },

			{
					"Rules_Menu",
					"\u89C4\u5219(R)" }, //$NON-NLS-1$
			{
					"Rules_Menu_TOOLTIP",
					"\u201C\u89C4\u5219\u201D\u83DC\u5355" }, //$NON-NLS-1$ 
			{
					"Rules_Menu_KEY",
					new Integer((int) 'R') },

			{
					"Export_Pmml_Menu_Item",
					"\u5BFC\u51FA PMML(E)..." }, //$NON-NLS-1$
			{
					"Export_Pmml_Menu_Item_TOOLTIP",
					"\u5C06\u6811\u6A21\u578B\u5BFC\u51FA\u4E3A PMML" }, //$NON-NLS-1$ 
			{
					"Export_Pmml_Menu_Item_KEY",
					new Integer((int) 'E') },

			{
					"Exit_Menu_Item",
					"\u5173\u95ED(C)" }, //$NON-NLS-1$
			{
					"Exit_Menu_Item_TOOLTIP",
					"\u5173\u95ED\u7F16\u8F91\u5668" }, //$NON-NLS-1$ 
			{
					"Exit_Menu_Item_KEY",
					new Integer((int) 'C') },

			{
					"Toolbar_Menu_Item",
					"\u5DE5\u5177\u680F(B)" }, //$NON-NLS-1$
			{
					"Toolbar_Menu_Item_TOOLTIP",
					"\u663E\u793A\u5DE5\u5177\u680F" }, //$NON-NLS-1$ 
			{
					"Toolbar_Menu_Item_KEY",
					new Integer((int) 'B') },

			{
					"Status_Bar_Menu_Item",
					"\u72B6\u6001\u680F(S)" }, //$NON-NLS-1$
			{
					"Status_Bar_Menu_Item_TOOLTIP",
					"\u663E\u793A\u72B6\u6001\u680F" }, //$NON-NLS-1$ 
			{
					"Status_Bar_Menu_Item_KEY",
					new Integer((int) 'S') },

			{
					"TreeMap_Menu_Item",
					"\u6811\u72B6\u56FE(T)" }, //$NON-NLS-1$ 
			{
					"TreeMap_Menu_Item_TOOLTIP",
					"\u6253\u5F00/\u5173\u95ED\u6811\u72B6\u56FE\u7A97\u53E3" }, //$NON-NLS-1$ 
			{
					"TreeMap_Menu_Item_KEY",
					new Integer((int) 'T') },
			{
					"TreeMap_Menu_Item_IMAGE",
					IMAGES_DIR + "treemap.gif" }, //$NON-NLS-1_TOOLTIP
			{
					"TreeMap_Menu_Item_LARGEIMAGE",
					IMAGES_DIR + "treemap32.gif" }, //$NON-NLS-1$

			{
					"SummWin_Menu_Item",
					"\u6458\u8981(U)" }, //$NON-NLS-1$
			{
					"SummWin_Menu_Item_TOOLTIP",
					"\u6253\u5F00/\u5173\u95ED\u6458\u8981\u7A97\u53E3" }, //$NON-NLS-1$ 
			{
					"SummWin_Menu_Item_KEY",
					new Integer((int) 'U') },
			{
					"SummWin_Menu_Item_IMAGE",
					IMAGES_DIR + "sumwin.gif" }, //$NON-NLS-1_TOOLTIP
			{
					"SummWin_Menu_Item_LARGEIMAGE",
					IMAGES_DIR + "sumwin32.gif" }, //$NON-NLS-1$

			{
					"PropWin_Menu_Item",
					"\u5C5E\u6027(P)" }, //$NON-NLS-1$
			{
					"PropWin_Menu_Item_TOOLTIP",
					"\u6253\u5F00/\u5173\u95ED\u5C5E\u6027\u7A97\u53E3" }, //$NON-NLS-1$
			{
					"PropWin_Menu_Item_KEY",
					new Integer((int) 'P') },
			{
					"PropWin_Menu_Item_IMAGE",
					IMAGES_DIR + "propwin.gif" }, //$NON-NLS-1_TOOLTIP
			{
					"PropWin_Menu_Item_LARGEIMAGE",
					IMAGES_DIR + "propwin32.gif" }, //$NON-NLS-1$ 

			{
					"LargeIcon_Menu_Item",
					"\u5927\u56FE\u6807(L)" }, //$NON-NLS-1$
			{
					"LargeIcon_Menu_Item_TOOLTIP",
					"\u8BBE\u7F6E\u5DE5\u5177\u680F\u56FE\u6807\u5927\u5C0F" }, //$NON-NLS-1$ 
			{
					"LargeIcon_Menu_Item_KEY",
					new Integer((int) 'L') },

			{
					"Accessible_Menu_Item",
					"\u201C\u53EF\u8BBF\u95EE\u201D\u7A97\u53E3(A)" }, //$NON-NLS-1$
			{
					"Accessible_Menu_Item_TOOLTIP",
					"\u663E\u793A\u201C\u53EF\u8BBF\u95EE\u201D\u7A97\u53E3" }, //$NON-NLS-1$ 
			{
					"Accessible_Menu_Item_KEY",
					new Integer((int) 'A') },

			{
					"Fit_Window_Menu_Item",
					"\u9002\u5408\u7A97\u53E3(F)" }, //$NON-NLS-1$
			{
					"Fit_Window_Menu_Item_TOOLTIP",
					"\u4F7F\u6811\u9002\u5408\u5F53\u524D\u7A97\u53E3\u5927\u5C0F" }, //$NON-NLS-1$
			{
					"Fit_Window_Menu_Item_KEY",
					new Integer((int) 'F') },

			{
					"Percent_25_Menu_Item",
					"25%" }, //$NON-NLS-1$ 
			{
					"Percent_25_Menu_Item_TOOLTIP",
					"\u5C06\u6811\u7F29\u653E\u4E3A\u5B9E\u9645\u5927\u5C0F\u7684 25%" }, //$NON-NLS-1$ 
			{
					"Percent_25_Menu_Item_KEY",
					new Integer((int) '2') },

			{
					"Percent_50_Menu_Item",
					"50%" }, //$NON-NLS-1$ 
			{
					"Percent_50_Menu_Item_TOOLTIP",
					"\u5C06\u6811\u7F29\u653E\u4E3A\u5B9E\u9645\u5927\u5C0F\u7684 50%" }, //$NON-NLS-1$ 
			{
					"Percent_50_Menu_Item_KEY",
					new Integer((int) '5') },

			{
					"Percent_100_Menu_Item",
					"100%" }, //$NON-NLS-1$ 
			{
					"Percent_100_Menu_Item_TOOLTIP",
					"\u5C06\u6811\u7F29\u653E\u4E3A\u5B9E\u9645\u5927\u5C0F\u7684 100%" }, //$NON-NLS-1$ 
			{
					"Percent_100_Menu_Item_KEY",
					new Integer((int) '1') },

			{
					"Percent_150_Menu_Item",
					"150%" }, //$NON-NLS-1$ 
			{
					"Percent_150_Menu_Item_TOOLTIP",
					"\u5C06\u6811\u7F29\u653E\u4E3A\u5B9E\u9645\u5927\u5C0F\u7684 150%" }, //$NON-NLS-1$ 

			{
					"Percent_200_Menu_Item",
					"200%" }, //$NON-NLS-1$ 
			{
					"Percent_200_Menu_Item_TOOLTIP",
					"\u5C06\u6811\u7F29\u653E\u4E3A\u5B9E\u9645\u5927\u5C0F\u7684 200%" }, //$NON-NLS-1$ 
			{
					"Percent_200_Menu_Item_KEY",
					new Integer((int) '0') },

			{
					"Custom_Zoom_Menu_Item",
					"\u5B9A\u5236(C)" }, //$NON-NLS-1$
			{
					"Custom_Zoom_Menu_Item_TOOLTIP",
					"\u5C06\u6811\u7F29\u653E\u4E3A\u5B9A\u5236\u5927\u5C0F" }, //$NON-NLS-1$ 
			{
					"Custom_Zoom_Menu_Item_KEY",
					new Integer((int) 'C') },

			{
					"Table_Only_Menu_Item",
					"\u8868(T)" }, //$NON-NLS-1$
			{
					"Table_Only_Menu_Item_TOOLTIP",
					"\u5728\u6811\u8282\u70B9\u4E2D\u663E\u793A\u8868" }, //$NON-NLS-1$
			{
					"Table_Only_Menu_Item_KEY",
					new Integer((int) 'T') },
			{
					"Table_Only_Menu_Item_IMAGE",
					IMAGES_DIR + "table.gif" }, //$NON-NLS-1_TOOLTIP
			{
					"Table_Only_Menu_Item_LARGEIMAGE",
					IMAGES_DIR + "table32.gif" }, //$NON-NLS-1$

			{
					"Chart_Only_Menu_Item",
					"\u56FE\u8868(C)" }, //$NON-NLS-1$
			{
					"Chart_Only_Menu_Item_TOOLTIP",
					"\u5728\u6811\u8282\u70B9\u4E2D\u663E\u793A\u56FE\u8868" }, //$NON-NLS-1$
			{
					"Chart_Only_Menu_Item_KEY",
					new Integer((int) 'C') },
			{
					"Chart_Only_Menu_Item_IMAGE",
					IMAGES_DIR + "chart.gif" }, //$NON-NLS-1_TOOLTIP
			{
					"Chart_Only_Menu_Item_LARGEIMAGE",
					IMAGES_DIR + "chart32.gif" }, //$NON-NLS-1$

			{
					"Table_And_Chart_Menu_Item",
					"\u8868\u548C\u56FE\u8868(A)" }, //$NON-NLS-1$
			{
					"Table_And_Chart_Menu_Item_TOOLTIP",
					"\u5728\u6811\u8282\u70B9\u4E2D\u663E\u793A\u8868\u548C\u56FE\u8868" }, //$NON-NLS-1$
			{
					"Table_And_Chart_Menu_Item_KEY",
					new Integer((int) 'A') },
			{
					"Table_And_Chart_Menu_Item_IMAGE",
					IMAGES_DIR + "tablechart.gif" }, //$NON-NLS-1_TOOLTIP
			{
					"Table_And_Chart_Menu_Item_LARGEIMAGE",
					IMAGES_DIR + "tablechart32.gif" }, //$NON-NLS-1$

			{
					"Top_Down_Menu_Item",
					"\u4ECE\u4E0A\u5230\u4E0B(T)" }, //$NON-NLS-1$
			{
					"Top_Down_Menu_Item_TOOLTIP",
					"\u65B9\u5411\u4E3A\u4ECE\u4E0A\u5230\u4E0B" }, //$NON-NLS-1$ 
			{
					"Top_Down_Menu_Item_KEY",
					new Integer((int) 'T') },
			{
					"Top_Down_Menu_Item_IMAGE",
					IMAGES_DIR + "topdown.gif" }, //$NON-NLS-1_TOOLTIP
			{
					"Top_Down_Menu_Item_LARGEIMAGE",
					IMAGES_DIR + "topdown32.gif" }, //$NON-NLS-1$

			{
					"Left_To_Right_Menu_Item",
					"\u4ECE\u5DE6\u5230\u53F3(L)" }, //$NON-NLS-1$
			{
					"Left_To_Right_Menu_Item_TOOLTIP",
					"\u65B9\u5411\u4E3A\u4ECE\u5DE6\u5230\u53F3" }, //$NON-NLS-1$ 
			{
					"Left_To_Right_Menu_Item_KEY",
					new Integer((int) 'L') },
			{
					"Left_To_Right_Menu_Item_IMAGE",
					IMAGES_DIR + "leftright.gif" }, //$NON-NLS-1_TOOLTIP
			{
					"Left_To_Right_Menu_Item_LARGEIMAGE",
					IMAGES_DIR + "leftright32.gif" }, //$NON-NLS-1$

			{
					"Right_To_Left_Menu_Item",
					"\u4ECE\u53F3\u5230\u5DE6(R)" }, //$NON-NLS-1$
			{
					"Right_To_Left_Menu_Item_TOOLTIP",
					"\u65B9\u5411\u4E3A\u4ECE\u53F3\u5230\u5DE6" }, //$NON-NLS-1$ 
			{
					"Right_To_Left_Menu_Item_KEY",
					new Integer((int) 'R') },
			{
					"Right_To_Left_Menu_Item_IMAGE",
					IMAGES_DIR + "rightleft.gif" }, //$NON-NLS-1_TOOLTIP
			{
					"Right_To_Left_Menu_Item_LARGEIMAGE",
					IMAGES_DIR + "rightleft32.gif" }, //$NON-NLS-1$

			{
					"Hilite_Predicted_Menu_Item",
					"\u7A81\u51FA\u663E\u793A\u9884\u6D4B\u503C(H)" }, //$NON-NLS-1$
			{
					"Hilite_Predicted_Menu_Item_TOOLTIP",
					"\u7A81\u51FA\u663E\u793A\u9884\u6D4B\u503C" }, //$NON-NLS-1$
			{
					"Hilite_Predicted_Menu_Item_KEY",
					new Integer((int) 'H') },

			{
					"Show_Legend_Menu_Item",
					"\u56FE\u6CE8(L)" }, //$NON-NLS-1$
			{
					"Show_Legend_Menu_Item_TOOLTIP",
					"\u663E\u793A\u8282\u70B9\u56FE\u6CE8" }, //$NON-NLS-1$
			{
					"Show_Legend_Menu_Item_KEY",
					new Integer((int) 'L') },

			{
					"Branch_Stats_Menu_Item",
					"\u81EA\u53D8\u91CF\u7EDF\u8BA1(I)" }, //$NON-NLS-1$
			{
					"Branch_Stats_Menu_Item_TOOLTIP",
					"\u663E\u793A\u81EA\u53D8\u91CF\u7EDF\u8BA1" }, //$NON-NLS-1$
			{
					"Branch_Stats_Menu_Item_KEY",
					new Integer((int) 'I') },

			{
					"Branch_Variable_Menu_Item",
					"\u81EA\u53D8\u91CF(V)" }, //$NON-NLS-1$
			{
					"Branch_Variable_Menu_Item_TOOLTIP",
					"\u663E\u793A\u81EA\u53D8\u91CF\u540D" }, //$NON-NLS-1$
			{
					"Branch_Variable_Menu_Item_KEY",
					new Integer((int) 'V') },

			{
					"Text_Ranges_Menu_Item",
					"\u8303\u56F4\u4E3A\u6587\u672C(T)" }, //$NON-NLS-1$
			{
					"Text_Ranges_Menu_Item_TOOLTIP",
					"\u5728\u4EE5\u6587\u672C\u6216\u8005\u6570\u5B66\u6CD5\u8868\u793A\u6709\u5E8F\u53D8\u91CF\u8303\u56F4\u4E4B\u95F4\u5207\u6362" }, //$NON-NLS-1$
			{
					"Text_Ranges_Menu_Item_KEY",
					new Integer((int) 'T') },

			{
					"Pred_Ranges_Menu_Item",
					"\u8282\u70B9\u5B9A\u4E49(D)" }, //$NON-NLS-1$
			{
					"Pred_Ranges_Menu_Item_TOOLTIP",
					"\u663E\u793A\u8282\u70B9\u5B9A\u4E49" }, //$NON-NLS-1$
			{
					"Pred_Ranges_Menu_Item_KEY",
					new Integer((int) 'D') },

			{
					"Help_Topics_Menu_Item",
					"\u4E3B\u9898(T)..." }, //$NON-NLS-1$
			{
					"Help_Topics_Menu_Item_TOOLTIP",
					"\u67E5\u770B\u5E2E\u52A9\u4E3B\u9898" }, //$NON-NLS-1$ 
			{
					"Help_Topics_Menu_Item_KEY",
					new Integer((int) 'T') },

			{
					"Sum_Help_Topics_Menu_Item",
					"\u4E3B\u9898(T)..." }, //$NON-NLS-1$ 
			{
					"Sum_Help_Topics_Menu_Item_TOOLTIP",
					"\u67E5\u770B\u6458\u8981\u7A97\u53E3\u5E2E\u52A9\u4E3B\u9898" }, //$NON-NLS-1$ 
			{
					"Sum_Help_Topics_Menu_Item_KEY",
					new Integer((int) 'T') },

			{
					"Table_Menu_Item",
					"\u8868(T)" }, //$NON-NLS-1$
			{
					"Table_Menu_Item_TOOLTIP",
					"\u8868" }, //$NON-NLS-1$
			{
					"Table_Menu_Item_KEY",
					new Integer((int) 'T') },

			{
					"Chart_Menu_Item",
					"\u56FE\u8868(C)" }, //$NON-NLS-1$
			{
					"Chart_Menu_Item_TOOLTIP",
					"\u56FE\u8868" }, //$NON-NLS-1$
			{
					"Chart_Menu_Item_KEY",
					new Integer((int) 'C') },

			{
					"Rules_Menu_Item",
					"\u89C4\u5219(R)" }, //$NON-NLS-1$
			{
					"Rules_Menu_Item_TOOLTIP",
					"\u89C4\u5219" }, //$NON-NLS-1$
			{
					"Rules_Menu_Item_KEY",
					new Integer((int) 'R') },

			{
					"Apply_Rules_Menu_Item",
					"\u8FC7\u6EE4\u4E2A\u6848(F)..." }, //$NON-NLS-1$
			{
					"Apply_Rules_Menu_Item_TOOLTIP",
					"\u8FC7\u6EE4\u5F53\u524D\u6570\u636E\u96C6\u4E2D\u7684\u4E2A\u6848" }, //$NON-NLS-1$
			{
					"Apply_Rules_Menu_Item_KEY",
					new Integer((int) 'F') },

			{
					"Export_Rules_Menu_Item",
					"\u5BFC\u51FA(E)..." }, //$NON-NLS-1$
			{
					"Export_Rules_Menu_Item_TOOLTIP",
					"\u5C06\u89C4\u5219\u5BFC\u51FA\u5230\u6587\u4EF6" }, //$NON-NLS-1$
			{
					"Export_Rules_Menu_Item_KEY",
					new Integer((int) 'E') },

			{
					"SPSS_Format_Menu_Item",
					"SPSS Statistics" }, //$NON-NLS-1$
			{
					"SPSS_Format_Menu_Item_TOOLTIP",
					"\u4EE5\u8BED\u6CD5\u5F62\u5F0F\u751F\u6210\u89C4\u5219" }, //$NON-NLS-1$
			{
					"SPSS_Format_Menu_Item_KEY",
					new Integer((int) 'S') },

			{
					"SQL_Format_Menu_Item",
					"SQL" }, //$NON-NLS-1$
			{
					"SQL_Format_Menu_Item_TOOLTIP",
					"\u4EE5 SQL \u5F62\u5F0F\u751F\u6210\u89C4\u5219" }, //$NON-NLS-1$
			{
					"SQL_Format_Menu_Item_KEY",
					new Integer((int) 'Q') },

			{
					"Generic_Format_Menu_Item",
					"\u7B80\u5355\u6587\u672C(M)" }, //$NON-NLS-1$
			{
					"Generic_Format_Menu_Item_TOOLTIP",
					"\u751F\u6210\u7B80\u5355\u6587\u672C\u51B3\u7B56\u89C4\u5219" }, //$NON-NLS-1$
			{
					"Generic_Format_Menu_Item_KEY",
					new Integer((int) 'M') },

			{
					"Select_Cases_Menu_Item",
					"\u9009\u62E9\u4E2A\u6848(C)" }, //$NON-NLS-1$
			{
					"Select_Cases_Menu_Item_TOOLTIP",
					"\u751F\u6210\u7528\u4E8E\u9009\u62E9\u4E2A\u6848\u7684\u89C4\u5219" }, //$NON-NLS-1$
			{
					"Select_Cases_Menu_Item_KEY",
					new Integer((int) 'C') },

			{
					"Assign_Values_Menu_Item",
					"\u8D4B\u503C(A)" }, //$NON-NLS-1$
			{
					"Assign_Values_Menu_Item_TOOLTIP",
					"\u751F\u6210\u7528\u4E8E\u8FDB\u884C\u8D4B\u503C\u7684\u89C4\u5219" }, //$NON-NLS-1$
			{
					"Assign_Values_Menu_Item_KEY",
					new Integer((int) 'A') },

			{
					"Use_Labels_Menu_Item",
					"\u4F7F\u7528\u6807\u7B7E(L)" }, //$NON-NLS-1$
			{
					"Use_Labels_Menu_Item_TOOLTIP",
					"\u663E\u793A\u6807\u7B7E\u6216\u503C" }, //$NON-NLS-1$
			{
					"Use_Labels_Menu_Item_KEY",
					new Integer((int) 'L') },

			{
					"Apply_Rules_Var_Name",
					"\u53D8\u91CF\u540D(V)\uFF1A" }, //$NON-NLS-1$
			{
					"Apply_Rules_Var_Name_KEY",
					new Integer((int) 'V') },

			{
					"Apply_Rules_Help_Text",
					"\u8BF7\u5728\u4E0B\u9762\u8F93\u5165\u65B0\u8FC7\u6EE4\u53D8\u91CF\u7684\u540D\u79F0" }, //$NON-NLS-1$

			{
					"Export_Rules_Syntax",
					"\u8BED\u6CD5" }, //$NON-NLS-1$
			{
					"Export_Rules_For_Node",
					"\u8282\u70B9\u7684\u5BFC\u51FA\u89C4\u5219\uFF1A" }, //$NON-NLS-1$
			{
					"Export_Rules_Type",
					"\u7C7B\u578B" }, //$NON-NLS-1$
			{
					"Export_Rules_Name",
					"\u540D\u79F0(N)\uFF1A" }, //$NON-NLS-1$
			{
					"Export_Rules_Name_KEY",
					new Integer((int) 'N') },

			{
					"Percent_Label",
					"\u767E\u5206\u6BD4\uFF1A" }, //$NON-NLS-1$

			{
					"Insert_Filter_Var",
					"filter_$" }, //$NON-NLS-1$

			{
					"Export_Rules_OK_Action",
					"\u786E\u5B9A" }, //$NON-NLS-1$
			{
					"Export_Rules_OK_Action_TOOLTIP",
					"\u5BFC\u51FA\u89C4\u5219" }, //$NON-NLS-1$
			{
					"Export_Rules_Cancel_Action",
					"\u53D6\u6D88" }, //$NON-NLS-1$
			{
					"Export_Rules_Cancel_Action_TOOLTIP",
					"\u53D6\u6D88" }, //$NON-NLS-1$
			{
					"Export_Rules_Help_Action",
					"\u5E2E\u52A9" }, //$NON-NLS-1$
			{
					"Export_Rules_Help_Action_TOOLTIP",
					"\u5E2E\u52A9" }, //$NON-NLS-1$
			{
					"Export_Rules_Browse_Action",
					"\u6D4F\u89C8(B)..." }, //$NON-NLS-1$
			{
					"Export_Rules_Browse_Action_TOOLTIP",
					"\u8FDB\u884C\u6D4F\u89C8\u4EE5\u67E5\u627E\u8F93\u51FA\u6587\u4EF6\u4F4D\u7F6E" }, //$NON-NLS-1$
			{
					"Export_Rules_Browse_Action_KEY",
					new Integer((int) 'B') },
			{
					"Export_Rules_Spss_Action",
					"SPSS Statistics" }, //$NON-NLS-1$
			{
					"Export_Rules_Spss_Action_TOOLTIP",
					"\u751F\u6210\u8BED\u6CD5" }, //$NON-NLS-1$
			{
					"Export_Rules_Spss_Action_KEY",
					new Integer((int) 'S') },
			{
					"Export_Rules_Sql_Action",
					"SQL" }, //$NON-NLS-1$
			{
					"Export_Rules_Sql_Action_TOOLTIP",
					"\u751F\u6210 SQL \u89C4\u5219" }, //$NON-NLS-1$
			{
					"Export_Rules_Sql_Action_KEY",
					new Integer((int) 'Q') },
			{
					"Export_Rules_Generic_Action",
					"\u7B80\u5355\u6587\u672C(M)" }, //$NON-NLS-1$
			{
					"Export_Rules_Generic_Action_TOOLTIP",
					"\u751F\u6210\u7B80\u5355\u6587\u672C\u89C4\u5219" }, //$NON-NLS-1$
			{
					"Export_Rules_Generic_Action_KEY",
					new Integer((int) 'M') },

			{
					"Export_Rules_Use_Labels_Action",
					"\u4F7F\u7528\u53D8\u91CF\u6807\u7B7E\u548C\u503C\u6807\u7B7E(U)" }, //$NON-NLS-1$
			{
					"Export_Rules_Use_Labels_Action_TOOLTIP",
					"\u5BF9\u7B80\u5355\u6587\u672C\u89C4\u5219\u4F7F\u7528\u53D8\u91CF\u6807\u7B7E\u548C\u503C\u6807\u7B7E" }, //$NON-NLS-1$
			{
					"Export_Rules_Use_Labels_Action_KEY",
					new Integer((int) 'U') },

			{
					"Export_Rules_Select_Cases_Action",
					"\u9009\u62E9\u4E2A\u6848(C)" }, //$NON-NLS-1$
			{
					"Export_Rules_Select_Cases_Action_TOOLTIP",
					"" }, //$NON-NLS-1$
			{
					"Export_Rules_Select_Cases_Action_KEY",
					new Integer((int) 'C') },

			{
					"Export_Rules_Assign_Values_Action",
					"\u5BF9\u4E2A\u6848\u6307\u5B9A\u9884\u6D4B\u503C(P)" }, //$NON-NLS-1$
			{
					"Export_Rules_Assign_Values_Action_TOOLTIP",
					"" }, //$NON-NLS-1$
			{
					"Export_Rules_Assign_Values_Action_KEY",
					new Integer((int) 'P') },

			{
					"Export_Rules_Include_Surrogates_Action",
					"\u5305\u62EC\u66FF\u4EE3\u53D8\u91CF(I)" }, //$NON-NLS-1$
			{
					"Export_Rules_Include_Surrogates_Action_TOOLTIP",
					"" }, //$NON-NLS-1$
			{
					"Export_Rules_Include_Surrogates_Action_KEY",
					new Integer((int) 'I') },

			{
					"Scale_Dlg_Ok_Action",
					"\u786E\u5B9A" }, //$NON-NLS-1$
			{
					"Scale_Dlg_Ok_Action_TOOLTIP",
					"\u5E94\u7528\u8BBE\u7F6E\u5E76\u9000\u51FA" }, //$NON-NLS-1$ 
			{
					"Scale_Dlg_Apply_Action",
					"\u5E94\u7528" }, //$NON-NLS-1$
			{
					"Scale_Dlg_Apply_Action_TOOLTIP",
					"\u5E94\u7528\u7F29\u653E\u6BD4\u4F8B" }, //$NON-NLS-1$
			{
					"Scale_Dlg_Help_Action",
					"\u5E2E\u52A9" }, //$NON-NLS-1$
			{
					"Scale_Dlg_Help_Action_TOOLTIP",
					"\u5E2E\u52A9" }, //$NON-NLS-1$

			{
					"Palette_Apply_Action",
					"\u5E94\u7528(A)" }, //$NON-NLS-1$
			{
					"Palette_Apply_Action_KEY",
					new Integer((int) 'A') },
			{
					"Palette_Apply_Action_TOOLTIP",
					"\u5E94\u7528\u9009\u7528\u677F\u66F4\u6539" }, //$NON-NLS-1$
			{
					"Palette_Close_Action",
					"\u5173\u95ED" }, //$NON-NLS-1$
			{
					"Palette_Close_Action_TOOLTIP",
					"\u5173\u95ED\u9009\u7528\u677F\u7A97\u53E3" }, //$NON-NLS-1$
			{
					"Palette_Cancel_Action",
					"\u53D6\u6D88(C)" }, //$NON-NLS-1$
			{
					"Palette_Cancel_Action_KEY",
					new Integer((int) 'C') },
			{
					"Palette_Cancel_Action_TOOLTIP",
					"\u53D6\u6D88\u5E76\u5E9F\u5F03\u9009\u7528\u677F\u66F4\u6539" }, //$NON-NLS-1$
			{
					"Palette_Help_Action",
					"\u5E2E\u52A9(H)" }, //$NON-NLS-1$
			{
					"Palette_Help_Action_KEY",
					new Integer((int) 'H') },
			{
					"Palette_Help_Action_TOOLTIP",
					"\u9009\u7528\u677F\u5E2E\u52A9" }, //$NON-NLS-1$

			{
					"TreeMap_Window_Title",
					"\u6811\u72B6\u56FE" }, //$NON-NLS-1$
			{
					"Summary_Window_Title",
					"\u8282\u70B9" }, //$NON-NLS-1$
			{
					"Summary_Plural_Window_Title",
					"\u8282\u70B9" }, //$NON-NLS-1$
			{
					"Apply_Rules_Dlg_Title",
					"\u8FC7\u6EE4\u4E2A\u6848" }, //$NON-NLS-1$
			{
					"Export_Rules_Dlg_Title",
					"\u5BFC\u51FA\u89C4\u5219" }, //$NON-NLS-1$
			{
					"File_Name_Title",
					"\u9009\u62E9\u8F93\u51FA\u6587\u4EF6" }, //$NON-NLS-1$
			{
					"Scale_Dialog_Title",
					"\u7F29\u653E\u6BD4\u4F8B" }, //$NON-NLS-1$
			{
					"File_Browse_Save",
					"\u4FDD\u5B58" }, //$NON-NLS-1$
			{
					"File_Browse_Title",
					"\u5C06\u89C4\u5219\u4FDD\u5B58\u5230\u6587\u4EF6" }, //$NON-NLS-1$
			{
					"File_Exist_Title",
					"\u6587\u4EF6\u5DF2\u5B58\u5728" }, //$NON-NLS-1$
			{
					"Enter_Scale_Title",
					"\u8F93\u5165\u7F29\u653E\u6BD4\u4F8B\u503C" }, //$NON-NLS-1$
			{
					"Palette_Win_Title",
					"\u5C5E\u6027" }, //$NON-NLS-1$
			{
					"Colors_Tab_Title",
					"\u989C\u8272" }, //$NON-NLS-1$
			{
					"Text_Tab_Title",
					"\u6587\u672C" }, //$NON-NLS-1$
			{
					"Nodes_Tab_Title",
					"\u8282\u70B9\u56FE\u8868" }, //$NON-NLS-1$

			{
					"ACCESSIBLE_WINDOW_TITLE",
					"\u53EF\u8BBF\u95EE\u7684\u6811\u72B6\u56FE" }, //$NON-NLS-1$
			{
					"Save",
					"\u4FDD\u5B58" }, //$NON-NLS-1$
			{
					"Filter_Feedback",
					"\u6570\u636E\u5DF2\u6839\u636E\u9009\u5B9A\u8282\u70B9\u8FDB\u884C\u8FC7\u6EE4" }, //$NON-NLS-1$
			{
					"Feedback_Title",
					"\u5E94\u7528\u89C4\u5219\u6210\u529F" }, //$NON-NLS-1$
			{
					"Editor_Title",
					"\u6811\u7F16\u8F91\u5668" }, //$NON-NLS-1$

			{
					"Invalid_File_Name",
					"\u6587\u4EF6\u540D\u65E0\u6548" }, //$NON-NLS-1$
			{
					"Missing_File_Name",
					"\u7F3A\u5C11\u6587\u4EF6\u540D" }, //$NON-NLS-1$
			{
					"File_Write_Error",
					"\u521B\u5EFA\u6587\u4EF6\u65F6\u51FA\u9519" }, //$NON-NLS-1$
			{
					"File_Exist_Msg",
					"\u6B64\u6587\u4EF6\u5DF2\u5B58\u5728\u3002\n\u8981\u66FF\u6362\u73B0\u6709\u6587\u4EF6\u5417\uFF1F" }, //$NON-NLS-1$
			{
					"Invalid_Custom_Scale",
					"\u7F29\u653E\u6BD4\u4F8B\u503C\u65E0\u6548\u3002\u8BF7\u8F93\u5165\u4ECB\u4E8E 10 \u4E0E 200 \u4E4B\u95F4\u7684\u6574\u6570" }, //$NON-NLS-1$
			{
					"MemoryWarningMessage",
					"\u6811\u7684\u7F29\u653E\u6BD4\u4F8B\u5BF9\u4E8E\u5185\u5B58\u800C\u8A00\u8FC7\u5927\u3002\u5728\u67E5\u770B\u5668\u4E2D\uFF0C\u5B83\u5C06\u7F29\u653E\u4E3A {0}%\u3002" }, //$NON-NLS-1$
			{
					"MemoryWarningTitle",
					"\u5185\u5B58\u4E0D\u8DB3\u8B66\u544A" }, //$NON-NLS-1$

			{
					"Toolbar_Sample_Char",
					"A" }, //$NON-NLS-1$
			{
					"Toolbar_Format_Fill_Color",
					"\u9762\u677F\u80CC\u666F\u8272" }, //$NON-NLS-1$
			{
					"NodeTextColor",
					"\u8282\u70B9\u6587\u672C\u989C\u8272" }, //$NON-NLS-1$
			{
					"LinkTextColor",
					"\u5206\u652F\u6587\u672C\u989C\u8272" }, //$NON-NLS-1$
			{
					"Toolbar_Format_Node_Color",
					"\u8282\u70B9\u80CC\u666F\u8272" }, //$NON-NLS-1$
			{
					"ToolBar_Format_Font_Size",
					"\u6811\u5B57\u4F53\u5927\u5C0F" }, //$NON-NLS-1$
			{
					"ToolBar_Format_Zoom_Factor",
					"\u7F29\u653E\u56E0\u5B50" }, //$NON-NLS-1$

			{
					"ColorRadioButtonBlack",
					"\u9ED1\u8272" }, //$NON-NLS-1$
			{
					"ColorRadioButtonWhite",
					"\u767D\u8272" }, //$NON-NLS-1$
			{
					"ColorRadioButtonNone",
					"\u900F\u660E" }, //$NON-NLS-1$

			{
					"ColorRadioButtonRed_SPEECH",
					"\u7EA2 =" }, //$NON-NLS-1$
			{
					"ColorRadioButtonGreen_SPEECH",
					"\u7EFF =" }, //$NON-NLS-1$
			{
					"ColorRadioButtonBlue_SPEECH",
					"\u84DD =" }, //$NON-NLS-1$

			{
					"PDColorChooserTitleKey",
					"\u9009\u62E9\u989C\u8272" }, //$NON-NLS-1$

			{
					"ColorWellPanelReset",
					"\u91CD\u7F6E(R)" }, //$NON-NLS-1$
			{
					"ColorWellPanelReset_KEY",
					new Integer((int) 'R') },
			{
					"ColorWellPanelEdit",
					"\u7F16\u8F91" }, //$NON-NLS-1$
			{
					"ColorPaletteBorderPrompt",
					"\u8FB9\u6846(O)" }, //$NON-NLS-1$
			{
					"ColorPaletteBorderPrompt_KEY",
					new Integer((int) 'O') },
			{
					"ColorPaletteBranchPrompt",
					"\u5206\u652F(B)" }, //$NON-NLS-1$
			{
					"ColorPaletteBranchPrompt_KEY",
					new Integer((int) 'B') },
			{
					"ColorPaletteNodeFillPrompt",
					"\u8282\u70B9\u80CC\u666F(N)" }, //$NON-NLS-1$
			{
					"ColorPaletteNodeFillPrompt_KEY",
					new Integer((int) 'N') },
			{
					"ColorPalettePredCatPrompt",
					"\u9884\u6D4B\u7C7B\u522B(P)" }, //$NON-NLS-1$
			{
					"ColorPalettePredCatPrompt_KEY",
					new Integer((int) 'P') },
			{
					"ColorPaletteBkndFillPrompt",
					"\u6811\u80CC\u666F(B)" }, //$NON-NLS-1$
			{
					"ColorPaletteBkndFillPrompt_KEY",
					new Integer((int) 'B') },

			{
					"ColorWellPanelEdit_KEY",
					new Integer((int) 'E') },
			{
					"ColorPaletteBranch_SPEECH",
					"\u8BBE\u7F6E\u8282\u70B9\u94FE\u63A5\u989C\u8272" }, //$NON-NLS-1$
			{
					"ColorPaletteBorder_SPEECH",
					"\u8BBE\u7F6E\u8282\u70B9\u8FB9\u6846\u989C\u8272" }, //$NON-NLS-1$
			{
					"ColorPaletteNodes_SPEECH",
					"\u8BBE\u7F6E\u8282\u70B9\u586B\u5145\u989C\u8272" }, //$NON-NLS-1$
			{
					"ColorPalettePredCat_SPEECH",
					"\u8BBE\u7F6E\u9884\u6D4B\u7C7B\u522B\u7A81\u51FA\u663E\u793A\u989C\u8272" }, //$NON-NLS-1$
			{
					"ColorPaletteBknd_SPEECH",
					"\u8BBE\u7F6E\u6811\u80CC\u666F\u8272" }, //$NON-NLS-1$

			{
					"TextPaletteFont",
					"\u5B57\u4F53(F)" }, //$NON-NLS-1$
			{
					"TextPaletteFont_KEY",
					new Integer((int) 'F') },
			{
					"TextPaletteSize",
					"\u5927\u5C0F(S)" }, //$NON-NLS-1$
			{
					"TextPaletteSize_KEY",
					new Integer((int) 'S') },
			{
					"TextPaletteStyle",
					"\u6837\u5F0F(Y)" }, //$NON-NLS-1$
			{
					"TextPaletteStyle_KEY",
					new Integer((int) 'Y') },

			{
					"TextPaletteFace",
					"\u5B57\u4F53\u540D" }, //$NON-NLS-1$
			{
					"TextPaletteSize",
					"\u5927\u5C0F" }, //$NON-NLS-1$
			{
					"TextPaletteStyle",
					"\u6837\u5F0F" }, //$NON-NLS-1$

			{
					"TextPaletteNormal",
					"\u6B63\u5E38" }, //$NON-NLS-1$
			{
					"TextPaletteBold",
					"\u7C97\u4F53" }, //$NON-NLS-1$
			{
					"TextPaletteItalics",
					"\u659C\u4F53" }, //$NON-NLS-1$
			{
					"TextPaletteBoldItalics",
					"\u7C97\u659C\u4F53" }, //$NON-NLS-1$

			{
					"TextPalettePrecision",
					"\u5C0F\u6570\u4F4D\u6570(D)" }, //$NON-NLS-1$
			{
					"TextPalettePrecision_KEY",
					new Integer((int) 'D') },
			{
					"TextPaletteNodes",
					"\u8282\u70B9\u6587\u672C(N)" }, //$NON-NLS-1$
			{
					"TextPaletteNodes_KEY",
					new Integer((int) 'N') },
			{
					"TextPaletteLinks",
					"\u5206\u652F\u6587\u672C(R)" }, //$NON-NLS-1$
			{
					"TextPaletteLinks_KEY",
					new Integer((int) 'R') },

			{
					"TextSpeechStyle_SPEECH",
					"\u8BBE\u7F6E\u6587\u672C\u6837\u5F0F\u3002\u5F53\u524D\u6837\u5F0F\u4E3A" }, //$NON-NLS-1$
			{
					"TextSpeechFont_SPEECH",
					"\u8BBE\u7F6E\u6587\u672C\u5B57\u4F53\u3002\u5F53\u524D\u5B57\u4F53\u4E3A" }, //$NON-NLS-1$
			{
					"TextSpeechSize_SPEECH",
					"\u8BBE\u7F6E\u6587\u672C\u5927\u5C0F\u3002\u5F53\u524D\u5927\u5C0F\u4E3A" }, //$NON-NLS-1$
			{
					"TextPaletteNodes_SPEECH",
					"\u8BBE\u7F6E\u8282\u70B9\u5185\u7684\u6587\u672C\u989C\u8272" }, //$NON-NLS-1$
			{
					"TextPaletteLinks_SPEECH",
					"\u8BBE\u7F6E\u8282\u70B9\u5916\u7684\u6587\u672C\u989C\u8272" }, //$NON-NLS-1$

			{
					"NodesTabCatLabel",
					"\u7C7B\u522B(G)" }, //$NON-NLS-1$
			{
					"NodesTabCatLabel_KEY",
					new Integer((int) 'G') },
			{
					"NodesTabAverage",
					"\u5E73\u5747" }, //$NON-NLS-1$

			{
					"Show_Children",
					"\u663E\u793A\u5B50\u4EE3" }, //$NON-NLS-1$
			{
					"Hide_Children",
					"\u9690\u85CF\u5B50\u4EE3" }, //$NON-NLS-1$
	};

	/** This method is called from the superclass to
	 * get the strings associated with this resource
	 * bundle.
	 * This must be written for each localization.
	 * This class illustrates how the Tree Editor is localized.
	 */
	@Override
	public Object[][] getContents() {
		// The shared static array itself is returned, not a copy. ListResourceBundle calls this
		// once, when a lookup first needs the table, and puts the rows into its own map in array
		// order. Edits to the array after that are not seen by an already loaded bundle. Every key
		// and value must be non-null, because a null in any row makes that load throw
		// NullPointerException. When a key appears in more than one row, the later row's value
		// replaces the earlier one in the map, so only the last value for that key can be looked
		// up.
		return contents;
	}
}
