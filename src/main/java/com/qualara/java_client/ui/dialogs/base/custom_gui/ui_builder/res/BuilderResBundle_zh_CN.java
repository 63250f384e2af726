/*
 * Supplies the Simplified Chinese resources for the custom dialog builder through the standard
 * ResourceBundle lookup. One static table pairs each key with a display string, an integer
 * mnemonic key code, a KeyStroke accelerator or an image resource path. ListResourceBundle reads
 * that table through getContents when the bundle is first queried. When the class is loaded by
 * ResourceBundle.getBundle with the base name from getDefaultResourceBundleName, keys absent here
 * fall back to parent bundles. The image entry and getImageFolder share one folder constant, so
 * both produce the same path prefix.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.res;

import java.awt.Toolkit;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * ResourceBundle.getBundle finds this class by adding the _zh_CN suffix to the base name, so the
 * class name must keep exactly that form. The class must also stay public with its default public
 * no-argument constructor, because the bundle is created by reflection. Lookups go through the
 * inherited handleGetObject, which reads a map built from getContents. A key not found there is
 * passed to the parent bundle. If no bundle in the chain has the key, getObject throws
 * MissingResourceException.
 */
public class BuilderResBundle_zh_CN extends ListResourceBundle {

    /**
     * Each row is a key and value pair; ListResourceBundle needs a String key and a non-null
     * value, and loading fails otherwise. IDS_ rows hold text, and IDK_ rows hold either an int
     * that autoboxes to Integer or a KeyStroke. Because the value types are mixed, calling
     * getString on an IDK_ row throws ClassCastException, so those rows are read with getObject
     * and cast. Each integer matches the letter in parentheses in its paired label: "(G)" pairs
     * with 71, which is KeyEvent.VK_G. VK_ codes for letters equal the uppercase ASCII codes.
     * Several strings are format patterns with %s; IDS_SYNTAX_DIAGRAM_DESC needs three arguments.
     */
    static Object[][] sContents = {
            /**
             * UI constants (text).
             */
            { "IDS_UIBUILDER_TITLE", "\u5B9A\u5236\u5BF9\u8BDD\u6846\u6784\u5EFA\u7A0B\u5E8F" },
            { "IDS_UNTITLED", "\uFF08\u65E0\u6807\u9898\uFF09" },
            { "IDS_EXT_NAME", "\u5BF9\u8BDD\u6846\u540D\u79F0" },
            { "IDS_SUBDLG_ID", "\u5B50\u5BF9\u8BDD\u6846\u540D\u79F0" },
            { "IDS_OK", "\u786E\u5B9A" },
            { "IDS_CANCEL", "\u53D6\u6D88" },
            { "IDS_PROPERTIES", "\u5C5E\u6027(P)" },
            { "IDS_TITLE", "\u6807\u9898" },
            { "IDS_TIP", "\u5DE5\u5177\u63D0\u793A" },
            { "IDS_NAME", "\u540D\u79F0" },
            { "IDS_SYNTAX", "\u8BED\u6CD5" },
            { "IDS_REQUIRED_ADD_ONS","\u5FC5\u9700\u7684\u9644\u52A0\u7EC4\u4EF6" },
            { "IDS_HELPFILE", "\u5E2E\u52A9\u6587\u4EF6" },
            { "IDS_WEBAPP_PROPERTIES", "Web \u90E8\u7F72\u5C5E\u6027" },
            { "IDS_DEFAULT", "\u7F3A\u7701" },
            { "IDS_OPEN_SPEC", "\u6253\u5F00\u5DF2\u4FDD\u5B58\u7684\u5BF9\u8BDD\u6846" },
            { "IDS_SAVE_SPEC", "\u4FDD\u5B58\u5F53\u524D\u5BF9\u8BDD\u6846" },
            { "IDS_SNAP_TO_GRID", "\u5BF9\u9F50\u7F51\u683C(G)" },
            { "IDK_SNAP_TO_GRID_KEY", 71 },
            { "IDS_SNAP_TO_GRID_TIP", "\u4F7F\u63A7\u4EF6\u5BF9\u9F50\u7F51\u683C" },
            { "IDS_AUTO_LAYOUT", "\u81EA\u52A8\u5E03\u5C40(A)" },
            { "IDK_AUTO_LAYOUT_KEY", 65 },
            { "IDS_AUTO_LAYOUT_TIP", "\u81EA\u52A8\u8FDB\u884C\u63A7\u4EF6\u5E03\u5C40" },
            { "IDS_DO_LAYOUT", "\u6267\u884C\u5E03\u5C40(L)" },
            { "IDK_DO_LAYOUT_KEY", 76 },
            { "IDS_DO_LAYOUT_TIP", "\u6267\u884C\u63A7\u4EF6\u5E03\u5C40" },
            { "IDS_OPEN_DEPLOYED_SPEC", "\u6253\u5F00\u5DF2\u5B89\u88C5\u7684\u5BF9\u8BDD\u6846(D)..." },
            { "IDK_OPEN_DEPLOYED_SPEC_KEY", 68 },
            { "IDS_OPEN_DEPLOYED_SPEC_TIP", "\u6253\u5F00\u5DF2\u5B89\u88C5\u7684\u5BF9\u8BDD\u6846" },
            { "IDS_SAVE_DEPLOYED_SPEC", "\u5B89\u88C5(I)" },
            { "IDK_SAVE_DEPLOYED_SPEC_KEY", 73 },
            { "IDS_SAVE_DEPLOYED_SPEC_TIP", "\u5B89\u88C5\u5F53\u524D\u5BF9\u8BDD\u6846" },
            { "IDS_UNDEPLOY_SPEC", "\u5378\u8F7D(U)..." },
            { "IDK_UNDEPLOY_SPEC_KEY", 85 },
            { "IDS_UNDEPLOY_SPEC_TIP", "\u9664\u53BB\u5DF2\u5B89\u88C5\u7684\u5BF9\u8BDD\u6846" },
            { "IDS_RESET", "\u91CD\u7F6E\u753B\u5E03(R)" },
            { "IDK_RESET_KEY", 82 },
            { "IDS_RESET_TIP", "\u6E05\u9664\u5F53\u524D\u6307\u5B9A\u9879" },
            { "IDS_TEST_DLG", "\u9884\u89C8\u5BF9\u8BDD\u6846(V)..." },
            { "IDK_TEST_DLG_KEY", 86 },
            { "IDS_TEST_DLG_TIP", "\u9884\u89C8\u5F53\u524D\u5BF9\u8BDD\u6846\u6307\u5B9A\u9879" },
            { "IDS_EDIT_LOCATION", "\u7F16\u8F91\u4F4D\u7F6E" },
            { "IDS_EDIT_SYNTAX_TEMPLATE", "\u7F16\u8F91\u6A21\u677F" },
            { "IDK_TOOLS_SHORTCUT", KeyStroke.getKeyStroke( 'T', Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
            { "IDS_VIEW_TOOLBOX", "\u5DE5\u5177\u9009\u7528\u677F(P)" },
            { "IDK_VIEW_TOOLBOX_KEY", 80 },
            { "IDS_VIEW_TOOLBOX_DESC", "\u67E5\u770B\u5DE5\u5177\u9009\u7528\u677F" },
            { "IDS_VIEW_TOOLBAR", "\u5DE5\u5177\u680F(T)" },
            { "IDK_VIEW_TOOLBAR_KEY", 84 },
            { "IDS_VIEW_TOOLBAR_DESC", "\u67E5\u770B\u5DE5\u5177\u680F" },
            { "UI_BUILDER_SAVE_QUERY", "\u8981\u5C06\u7528\u6237\u754C\u9762\u6784\u5EFA\u7A0B\u5E8F\u7684\u5185\u5BB9\u4FDD\u5B58\u81F3 %s \u5417\uFF1F" },
            { "IDS_RECENTLY_USED", "\u6700\u8FD1\u4F7F\u7528\u7684(R)" },
            { "IDK_RECENTLY_USED_KEY", 82 }, // VK_R
            { "IDS_DEPLOYED", "\u5DF2\u5B89\u88C5\u7684" },
            { "IDS_DIALOG_DEPLOYED", "\u4E0B\u6B21\u542F\u52A8 SPSS Statistics \u65F6\uFF0C\u6B64\u5BF9\u8BDD\u6846\u5C06\u51FA\u73B0\u5728\u83DC\u5355\u4E2D" },
            { "IDS_DIALOG_INSTALLED", "\u5BF9\u8BDD\u6846\u5DF2\u5B89\u88C5\u5230\uFF1A\n%s\u3002" },
            { "IDS_UNINSTALL_MSG", "\u60A8\u5FC5\u987B\u91CD\u65B0\u542F\u52A8 SPSS Statistics \u4EE5\u5B8C\u6210\u5378\u8F7D" },
            { "IDS_PROPERTY_LABEL", "\u5C5E\u6027" },
            { "IDS_VALUE_LABEL", "\u503C" },
            { "IDS_IDENTIFIER", "\u6807\u8BC6" },
            { "IDS_DEF_SRC_TITLE", "\u53D8\u91CF\uFF1A" },
            { "IDS_DEF_TGT_TITLE", "\u76EE\u6807\u5217\u8868\uFF1A" },
            { "IDS_DEF_BUTTON_TITLE", "\u6309\u94AE..." },
            { "IDS_DEF_BROWSE_TITLE", "\u6D4F\u89C8..." },
            { "IDS_DEF_FSB_TITLE", "\u6D4F\u89C8\u4EE5\u67E5\u627E\u6587\u4EF6\uFF1A" },
            { "IDS_DEF_CHKBOX_TITLE", "\u590D\u9009\u6846" },
            { "IDS_DEF_STATIC_TITLE", "\u9759\u6001\u6587\u672C" },
            { "IDS_DEF_RADIO_GROUP_TITLE", "\u7EC4\u6807\u9898" },
            { "IDS_DEF_CHECKBOX_GROUP_TITLE", "\u7EC4\u6807\u9898" },
            { "IDS_DEF_GROUP_TITLE", "\u7EC4\u6807\u9898" },
            { "IDS_DEF_COMBO_TITLE", "\u7EC4\u5408\u6846\uFF1A" },
            { "IDS_DEF_COMBO_ITEM", "\u7F3A\u7701\u9879 1" },
            { "IDS_DEF_LISTBOX_TITLE", "\u5217\u8868\u6846\uFF1A" },
            { "IDS_DEF_LISTBOX_ITEM", "\u7F3A\u7701\u9879 1" },
            { "IDS_RADIO1", "\u5355\u9009\u6309\u94AE 1" },
            { "IDS_RADIO1_TIP", "\u7B2C\u4E00\u4E2A\u5355\u9009\u6309\u94AE" },
            { "IDS_RADIO2", "\u5355\u9009\u6309\u94AE 2" },
            { "IDS_RADIO2_TIP", "\u7B2C\u4E8C\u4E2A\u5355\u9009\u6309\u94AE" },
            { "IDS_PROPERTY", "\u5C5E\u6027" },
            { "IDS_VALUE", "\u503C" },
            { "IDS_LIST_TYPE", "\u76EE\u6807\u5217\u8868\u7C7B\u578B" },
            { "IDS_SINGLE_ITEM", "\u5355\u9879\u5217\u8868" },
            { "IDS_MULTI_ITEM", "\u591A\u9879\u5217\u8868" },
            { "IDS_MULTI_ITEM_PROMPT", "\u5141\u8BB8\u591A\u4E2A\u76EE\u6807\u9879" },
            { "IDS_DEFAULT_VALUE", "\u7F3A\u7701\u503C" },
            { "IDS_DLG_PROPS", "\u5BF9\u8BDD\u6846\u5C5E\u6027" },
            { "IDS_CHECKBOX_PROPS", "\u590D\u9009\u6846\u5C5E\u6027" },
            { "IDS_CHECKBOX_GROUP_PROPS", "\u590D\u9009\u6846\u7EC4\u5C5E\u6027" },
            { "IDS_ITEM_GROUP_PROPS", "\u9879\u7EC4\u5C5E\u6027" },
            { "IDS_COMBO_PROPS", "\u7EC4\u5408\u6846\u5C5E\u6027" },
            { "IDS_LIST_PROPS", "\u5217\u8868\u6846\u5C5E\u6027" },
            { "IDS_EDIT_PROPS", "\u6587\u672C\u63A7\u4EF6\u5C5E\u6027" },
            { "IDS_NUMERIC_EDIT_PROPS", "\u6570\u5B57\u63A7\u4EF6\u5C5E\u6027" },
            { "IDS_STATIC_PROPS", "\u9759\u6001\u6587\u672C\u5C5E\u6027" },
            { "IDS_RADIO_GROUP_PROPS", "\u5355\u9009\u6309\u94AE\u7EC4\u5C5E\u6027" },
            { "IDS_SRC_LIST_PROPS", "\u6E90\u53D8\u91CF\u5217\u8868\u5C5E\u6027" },
            { "IDS_TGT_LIST_PROPS", "\u76EE\u6807\u53D8\u91CF\u5217\u8868\u5C5E\u6027" },
            { "IDS_SUB_DLG_PROPS", "\u5B50\u5BF9\u8BDD\u6846\u6309\u94AE\u5C5E\u6027" },
            { "IDS_FSB_PROPS", "\u6587\u4EF6\u7CFB\u7EDF\u6D4F\u89C8\u5668\u5C5E\u6027" },
            { "IDK_PROPERTIES_KEY", 80 },
            { "IDS_SUB_DIALOG", "\u5B50\u5BF9\u8BDD\u6846" },
            { "IDS_MNEMONIC_KEY", "\u52A9\u8BB0\u952E" },
            { "IDS_NESTED_GROUP", "\u5D4C\u5957\u7EC4" },
            { "IDS_SELECT_TO_EDIT", "\u9009\u62E9\u4EE5\u8FDB\u884C\u7F16\u8F91" },
            { "IDS_BUTTON_EDIT_ACTION", "..." },
            { "IDS_DEFINE_RADIOS", "\u5355\u9009\u6309\u94AE" },
            { "IDS_RADIO_DLG_TITLE", "\u5355\u9009\u6309\u94AE\u7EC4\u5C5E\u6027" },
            { "IDS_LIST_DLG_TITLE", "\u5217\u8868\u9879\u5C5E\u6027" },
            { "IDS_MANUAL_VALUES", "\u624B\u52A8\u5B9A\u4E49\u7684\u503C(M)" },
            { "IDK_MANUAL_VALUES_KEY", 77 },
            { "IDS_LIST_SRC_VALUES", "\u503C\u57FA\u4E8E\u67D0\u4E2A\u76EE\u6807\u5217\u8868\u63A7\u4EF6\u7684\u5185\u5BB9(V)" },
            { "IDK_LIST_SRC_VALUES_KEY", 86 },
            { "IDS_VAR_NAMES", "\u53D8\u91CF\u540D(N)" },
            { "IDK_VAR_NAMES_KEY", 78 },
            { "IDS_VALUE_LABELS", "\u503C\u6807\u7B7E(L)" },
            { "IDK_VALUE_LABELS_KEY", 76 },
            { "IDS_CUSTOM_ATTR", "\u5B9A\u5236\u5C5E\u6027(C)" },
            { "IDK_CUSTOM_ATTR_KEY", 67 },
            { "IDS_TARGET_LIST_LABEL", "\u76EE\u6807\u5217\u8868(T)\uFF1A" },
            { "IDK_TARGET_LIST_LABEL_KEY", 84 },
            { "IDS_VALUES_BASED_ON", "\u503C\u57FA\u4E8E\uFF1A" },
            { "IDS_SYNTAX_LABEL", "\u8BED\u6CD5(X)\uFF1A" },
            { "IDK_SYNTAX_LABEL_KEY", 88  }, // VK_X
            { "IDS_USE_VALUES_IN_SYNTAX", "\u5C06\u503C\uFF08\u800C\u4E0D\u662F\u6807\u7B7E\uFF09\u7F16\u5199\u5230\u8BED\u6CD5\u4E2D(W)" },
            { "IDK_USE_VALUES_IN_SYNTAX_KEY", 87  }, // VK_W
            { "IDS_NO_TARGET_WARNING", "\u5BF9\u8BDD\u6846\u4E2D\u4E0D\u5B58\u5728\u6807\u8BC6\u4E3A %s \u7684\u76EE\u6807\u5217\u8868\u3002" },
            { "IDS_SELECT_TO_EDIT", "\uFF08\u9009\u62E9\u4EE5\u8FDB\u884C\u7F16\u8F91...\uFF09" },
            { "IDS_DEFINE_LIST", "\u5217\u8868\u9879" },
            { "IDS_SELECT_TYPE", "\u5217\u8868\u6846\u7C7B\u578B" },
            { "IDS_SINGLE_SELECT", "\u5355\u9009" },
            { "IDS_MULTIPLE_SELECT", "\u591A\u9009" },
            { "IDS_CHECK_SELECT", "\u590D\u9009\u6846\u9009\u62E9" },
            { "IDS_BROWSE_HELP_TITLE", "\u67E5\u627E\u5E2E\u52A9\u6587\u4EF6" },
            { "IDS_BROWSE_PROP_TITLE", "\u67E5\u627E\u5C5E\u6027\u6587\u4EF6" },
            { "IDS_HTM_FILTER_TYPE", "HTML \u5E2E\u52A9\u6587\u4EF6" },
            { "IDS_TRANSFER_OP", "\u53D8\u91CF\u8F6C\u79FB" },
            { "IDS_MOVE_VARS", "\u79FB\u52A8\u53D8\u91CF" },
            { "IDS_COPY_VARS", "\u590D\u5236\u53D8\u91CF" },
            { "IDS_CHECKED", "\u9009\u4E2D" },
            { "IDS_UNCHECKED", "\u672A\u9009\u4E2D" },

            { "IDS_MENU_LOCATION", "\u83DC\u5355\u4F4D\u7F6E(M)" },
            { "IDS_MENU_LOCATION_TIP", "\u76EE\u6807\u83DC\u5355\u4F4D\u7F6E" },
            { "IDK_MENU_LOCATION_KEY", 77 },
            { "IDS_SYNTAX_DIAGRAM", "\u8BED\u6CD5\u6A21\u677F(T)" },
            { "IDS_SYNTAX_DIAGRAM_TIP", "\u5BF9\u8BDD\u6846\u8BED\u6CD5\u6A21\u677F" },
            { "IDK_SYNTAX_DIAGRAM_KEY", 84 },
            { "IDS_CHECKBOX_TITLE", "\u590D\u9009\u6846\u6807\u9898" },
            { "IDS_BUTTON_TITLE", "\u6309\u94AE\u6807\u9898" },
            { "IDS_BUTTON_TIP", "\u6309\u94AE\u5DE5\u5177\u63D0\u793A" },
            { "IDS_BUTTON_MNEMONIC_KEY", "\u6309\u94AE\u52A9\u8BB0\u952E" },
            { "IDS_TEXT_CONTENT_FIELD", "\u6587\u672C\u5185\u5BB9" },
            { "IDS_VARIABLE_NAME", "\u53D8\u91CF\u540D" },
            { "IDS_ANY", "\u4EFB\u610F" },
            { "IDS_NUMBER_TYPE_FIELD", "\u6570\u5B57\u7C7B\u578B" },
            { "IDS_INTEGER", "\u6574\u6570" },
            { "IDS_NUMBER", "\u5B9E\u6570" },
            { "IDS_MIN_VALUE", "\u6700\u5C0F\u503C" },
            { "IDS_MAX_VALUE", "\u6700\u5927\u503C" },
            { "IDS_BROWSER_TYPE", "\u6D4F\u89C8\u5668\u7C7B\u578B" },
            { "IDS_LOCATE_FILE", "\u67E5\u627E\u6587\u4EF6" },
            { "IDS_LOCATE_FOLDER", "\u67E5\u627E\u6587\u4EF6\u5939" },
            { "IDS_FILE_SYSTEM_OP", "\u6587\u4EF6\u7CFB\u7EDF\u64CD\u4F5C" },
            { "IDS_OPEN", "\u6253\u5F00" },
            { "IDS_SAVE", "\u4FDD\u5B58" },
            { "IDS_CHECKED_SYNTAX", "\u5DF2\u68C0\u67E5\u7684\u8BED\u6CD5" },
            { "IDS_UNCHECKED_SYNTAX", "\u672A\u68C0\u67E5\u7684\u8BED\u6CD5" },
            { "IDS_TRUE", "True" },
            { "IDS_FALSE", "False" },
            { "IDS_IS_REQUIRED", "\u6267\u884C\u6240\u5FC5\u9700" },
            { "IDS_VAR_FILTER", "\u53D8\u91CF\u8FC7\u6EE4\u5668" },
            { "IDS_SERVER", "\u670D\u52A1\u5668" },
            { "IDS_CLIENT", "\u5BA2\u6237\u7AEF" },
            { "IDS_FILE_SYSTEM_TYPE", "\u6587\u4EF6\u7CFB\u7EDF\u7C7B\u578B" },
            { "IDS_FILE_FILTER", "\u6587\u4EF6\u8FC7\u6EE4\u5668" },
            { "IDS_MODELESS", "\u975E\u6A21\u6001" },
            { "IDS_ITALIC_VALUE", "2" },
            { "IDS_DUPLICATE_ID_WARNING", "\u5143\u7D20\u6807\u8BC6\u91CD\u590D\u3002\u8BF7\u8F93\u5165\u552F\u4E00\u7684\u540D\u79F0\u3002" },
            { "IDS_INVALID_SYNTAX_WARNING", "\u6B64\u5BF9\u8BDD\u6846\u7684\u8BED\u6CD5\u53EF\u80FD\u4F1A\u7531\u4E8E\u67D0\u4E9B\u63A7\u5236\u5F15\u7528\u4E0D\u6B63\u786E\u800C\u65E0\u6CD5\u6B63\u786E\u8FD0\u884C\u3002\u4E00\u5B9A\u8981\u4FDD\u5B58\u5417\uFF1F" },
            { "IDS_MISSING_ID_WARNING", "\u7F3A\u5C11\u6269\u5C55\u6807\u8BC6\u3002\u8BF7\u8F93\u5165\u552F\u4E00\u7684\u540D\u79F0\u3002" },
            { "IDS_MISSING_EL_ID_WARNING", "\u7F3A\u5C11\u5143\u7D20\u6807\u8BC6\u3002\u8BF7\u8F93\u5165\u552F\u4E00\u7684\u540D\u79F0\u3002" },
            { "IDS_IDS_CANT_HAVE_SPACES", "\u5143\u7D20\u6807\u8BC6\u65E0\u6548\u3002\u5728\u6807\u8BC6\u540D\u79F0\u4E2D\u4E0D\u5141\u8BB8\u4F7F\u7528\u7A7A\u683C\u3002" },
            { "IDS_DISCARD_CHANGES_QUERY", "\u6B64\u64CD\u4F5C\u5C06\u5E9F\u5F03\u5DF2\u8FDB\u884C\u7684\u5BF9\u8BDD\u6846\u66F4\u6539\u3002\n\n\u786E\u5B9A\u8981\u7EE7\u7EED\u5417\uFF1F" },
            { "IDS_CLOSE_CHANGES_QUERY", "\u5173\u95ED\u5B9A\u5236\u5BF9\u8BDD\u6846\u6784\u5EFA\u7A0B\u5E8F\u5C06\u5E9F\u5F03\u5DF2\u8FDB\u884C\u7684\u5BF9\u8BDD\u6846\u66F4\u6539\u3002\n\n\u786E\u5B9A\u8981\u7EE7\u7EED\u5417\uFF1F" },
            { "IDS_ERROR_EXECUTING_DLG", "\u6267\u884C\u5BF9\u8BDD\u6846\u65F6\u51FA\u9519" },
            { "IDS_ERROR_OPENING_DLG", "\u6253\u5F00\u4EE5\u4E0B\u4F4D\u7F6E\u5904\u7684\u6307\u5B9A\u9879\u65F6\u51FA\u9519\uFF1A" },
            { "IDS_ERROR_SAVING_DLG", "\u4FDD\u5B58\u5BF9\u8BDD\u6846\u6307\u5B9A\u9879\u65F6\u51FA\u9519\u3002\u60A8\u5FC5\u987B\u5BF9\u90E8\u7F72\u76EE\u5F55\u5177\u6709\u5199\u8BB8\u53EF\u6743\u3002" },
            { "IDS_NO_MENU_WARNING", "\u6B64\u5BF9\u8BDD\u6846\u6CA1\u6709\u83DC\u5355\u4F4D\u7F6E\u3002\u6CA1\u6709\u83DC\u5355\u4F4D\u7F6E\u7684\u5BF9\u8BDD\u6846\u4E0D\u53EF\u5B89\u88C5\u3002" },
            { "IDS_NO_TEMPLATE_WARNING", "\u6CA1\u6709\u4E3A\u6B64\u5BF9\u8BDD\u6846\u5B9A\u4E49\u8BED\u6CD5\u6A21\u677F\u3002\u6CA1\u6709\u8BED\u6CD5\u6A21\u677F\u7684\u5BF9\u8BDD\u6846\u4E0D\u53EF\u5B89\u88C5\u3002" },
            { "IDS_OVERWRITE_SPEC_QUERY", "\u5DF2\u5B89\u88C5\u4E86\u4E00\u4E2A\u5177\u6709\u6B64\u540D\u79F0\u7684\u5BF9\u8BDD\u6846\u3002\n\n\u8981\u8986\u76D6\u4E0A\u4E00\u4E2A\u7248\u672C\u5417\uFF1F" },
            { "IDS_INVALID_MIN_MAX", "\u6700\u5C0F\u503C\u5FC5\u987B\u5C0F\u4E8E\u6700\u5927\u503C" },
            { "IDS_CANNOT_INSTALL_DIALOG", "\u65E0\u6CD5\u5B89\u88C5\u5BF9\u8BDD\u6846" },
            { "IDS_NO_SYNTAX_TEMPLATE_MSG", "%s \u4E0D\u5177\u6709\u6709\u6548\u7684\u8BED\u6CD5\u6A21\u677F\uFF0C\u56E0\u6B64\u4E0D\u53EF\u5B89\u88C5\u3002\n\n\u8981\u5728\u5B9A\u5236\u5BF9\u8BDD\u6846\u6784\u5EFA\u7A0B\u5E8F\u4E2D\u6253\u5F00\u6B64\u5BF9\u8BDD\u6846\u5417\uFF1F" },
            { "IDS_NO_MENU_LOCATION_MSG", "%s \u4E0D\u5177\u6709\u6709\u6548\u7684\u83DC\u5355\u4F4D\u7F6E\uFF0C\u56E0\u6B64\u4E0D\u53EF\u5B89\u88C5\u3002\n\n\u8981\u5728\u5B9A\u5236\u5BF9\u8BDD\u6846\u6784\u5EFA\u7A0B\u5E8F\u4E2D\u6253\u5F00\u6B64\u5BF9\u8BDD\u6846\u5417\uFF1F" },
            { "IDS_ICON_TOO_LARGE", "\u56FE\u50CF\u8FC7\u5927\u3002\u8BF7\u9009\u62E9\u5927\u5C0F\u4E3A 16x16 \u50CF\u7D20\u7684\u56FE\u50CF\u3002" },
            { "IDS_SAME_MENU_ITEM_WARNING", "\u5DF2\u6709\u4E00\u4E2A\u5177\u6709\u76F8\u540C\u4F4D\u7F6E\u548C\u83DC\u5355\u6807\u7B7E\u7684\u5BF9\u8BDD\u6846\u3002\n\n\u8981\u5378\u8F7D\u73B0\u6709\u5BF9\u8BDD\u6846\u5417\uFF1F" },
            { "IDS_INSTALL_SPEC_ERROR", "\u65E0\u6CD5\u5B89\u88C5\u5230\u6307\u5B9A\u4F4D\u7F6E\u3002\n\n\u8BF7\u53C2\u9605\u5E2E\u52A9" },
            { "IDS_INVALID_DEFAULT", "\u7F3A\u7701\u503C\u65E0\u6548" },
            { "IDS_MISSING_IMAGE_FILE", "\u627E\u4E0D\u5230\u56FE\u50CF\u6587\u4EF6\uFF1A\n%s" },
            { "IDS_BAD_PACKAGE_FILE", "\u65E0\u6CD5\u5B89\u88C5 %s\uFF1A\u7A0B\u5E8F\u5305\u6587\u4EF6\u65E0\u6548" },
            { "IDS_CANT_MAKE_TEMP_FOLDER", "\u65E0\u6CD5\u521B\u5EFA\u4E34\u65F6\u6587\u4EF6\u5939\uFF1A\n%s" },
            { "IDS_DELETE_LINKED", "\u5220\u9664\u7684\u76EE\u6807\u5217\u8868\u88AB\u53E6\u4E00\u4E2A\u63A7\u4EF6\u5F15\u7528\u3002\u662F\u5426\u8981\u6253\u5F00\u8FDB\u884C\u5F15\u7528\u7684\u63A7\u4EF6\u7684\u201C\u5217\u8868\u9879\u5C5E\u6027\u201D\u5BF9\u8BDD\u6846\uFF1F" },
            { "IDS_BAD_MENU_PATH", "\u83DC\u5355\u6807\u9898\u9519\u8BEF\uFF0C\u6807\u9898\u4E0D\u5F97\u5305\u542B\u5B57\u7B26\u201C>\u201D\u3002" },

            { "IDS_PALETTE_WIN_TITLE", "\u5DE5\u5177" },
            { "IDS_CHECKBOX_TOOL", "\u590D\u9009\u6846" },
            { "IDS_CHECKBOX_GROUP_TOOL", "\u590D\u9009\u6846\u7EC4" },
            { "IDS_COMBOBOX_TOOL", "\u7EC4\u5408\u6846" },
            { "IDS_DLG_TAB_TOOL", "\u9009\u9879\u5361\u63A7\u4EF6" },
            { "IDS_EDIT_TEXT_TOOL", "\u6587\u672C\u63A7\u4EF6" },
            { "IDS_NUMBER_EDIT_TOOL", "\u6570\u5B57\u63A7\u4EF6" },
            { "IDS_LISTBOX_TOOL", "\u5217\u8868\u6846" },
            { "IDS_RADIO_GROUP_TOOL", "\u5355\u9009\u6309\u94AE\u7EC4" },
            { "IDS_SRC_LIST_TOOL", "\u6E90\u5217\u8868" },
            { "IDS_STATIC_TEXT_TOOL", "\u9759\u6001\u6587\u672C" },
            { "IDS_SUB_DLG_TOOL", "\u5B50\u5BF9\u8BDD\u6846\u6309\u94AE" },
            { "IDS_TARGET_LIST_TOOL", "\u76EE\u6807\u5217\u8868" },
            { "IDS_FILE_SYSTEM_BROWSER_TOOL", "\u6587\u4EF6\u6D4F\u89C8\u5668" },
            { "IDS_ITEM_GROUP_TOOL", "\u9879\u7EC4" },
            { "IDS_CHECKBOX_TOOL_TIP", "\u590D\u9009\u6846\u63A7\u4EF6" },
            { "IDS_CHECKBOX_GROUP_TOOL_TIP", "\u7531\u590D\u9009\u6846\u63A7\u5236\u7684\u7EC4" },
            { "IDS_COMBOBOX_TOOL_TIP", "\u7EC4\u5408\u6846\u63A7\u4EF6" },
            { "IDS_DLG_TAB_TOOL_TIP", "\u5BF9\u8BDD\u6846\u9009\u9879\u5361\u63A7\u4EF6" },
            { "IDS_EDIT_TEXT_TOOL_TIP", "\u6587\u672C\u7F16\u8F91\u63A7\u4EF6" },
            { "IDS_NUMBER_EDIT_TOOL_TIP", "\u6570\u5B57\u7F16\u8F91\u63A7\u4EF6" },
            { "IDS_LISTBOX_TOOL_TIP", "\u5217\u8868\u6846\u63A7\u4EF6" },
            { "IDS_RADIO_GROUP_TOOL_TIP", "\u5355\u9009\u6309\u94AE\u7EC4" },
            { "IDS_SRC_LIST_TOOL_TIP", "\u6E90\u53D8\u91CF\u5217\u8868" },
            { "IDS_STATIC_TEXT_TOOL_TIP", "\u9759\u6001\u6587\u672C\u63A7\u4EF6" },
            { "IDS_SUB_DLG_TOOL_TIP", "\u5B50\u5BF9\u8BDD\u6846\u6309\u94AE\u63A7\u4EF6" },
            { "IDS_TARGET_LIST_TOOL_TIP", "\u76EE\u6807\u53D8\u91CF\u5217\u8868" },
            { "IDS_FILE_SYSTEM_BROWSER_TOOL_TIP", "\u6587\u4EF6\u7CFB\u7EDF\u6D4F\u89C8\u5668" },
            { "IDS_ITEM_GROUP_TOOL_TIP", "\u5728\u7EC4\u4E2D\u5173\u8054\u7684\u63A7\u4EF6" },

            { "IDK_CANVAS_SHORTCUT", KeyStroke.getKeyStroke( 'N', Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
            { "IDK_PROPS_SHORTCUT", KeyStroke.getKeyStroke( 'P', Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

            { "IDS_REQ_ADD_ONS_TITLE", "\u5FC5\u9700\u7684\u9644\u52A0\u7EC4\u4EF6" },
            { "IDS_CHECK_ALL_REQUIRED", "\u9009\u4E2D\u5168\u90E8\u5FC5\u9700\u7684\u9644\u52A0\u7EC4\u4EF6\uFF1A" },
            { "IDS_R_PROGRAMMABILITY", "Integration Plug-In for R" },
            { "IDS_PYTHON_PROGRAMMABILITY", "Integration Plug-In for Python" },
            { "IDS_NONE", "\u65E0" },
            { "IDS_MENU_ITEM_TITLE", "\u6807\u9898(T)\uFF1A" },
            { "IDK_MENU_ITEM_TITLE_KEY", 84 },
            { "IDS_LOCATE_MENU_DLG_TITLE", "\u83DC\u5355\u4F4D\u7F6E" },
            { "IDS_DISPLAY_DIVIDER", "\u663E\u793A\u5206\u9694\u7B26(D)\uFF1A" },
            { "IDK_DISPLAY_DIVIDER_KEY", 68 },
            { "IDS_MENU_LOCATION_INSTALL_TO_FRAME","\u5B89\u88C5\u5230(I)\uFF1A" },
            { "IDK_MENU_LOCATION_INSTALL_TO_FRAME_KEY", 73 },
            { "IDS_MENU_LOCATION_CUSTOM_LABEL", "*\u5B9A\u5236\u9879" },
            { "IDS_MENU_LOCATION_MOVE_UNDER_NEW_MENU_BUTTON", "\u79FB\u52A8\u5230\u65B0\u83DC\u5355\u4E0B(M)" },
            { "IDK_MENU_LOCATION_MOVE_UNDER_NEW_MENU_BUTTON_KEY", 77 },
            { "IDS_MENU_LOCATION_INSTALL_TO_ALL_FRAMES","\u6240\u6709\u7A97\u53E3" },
            { "IDS_MENU_LOCATION_INSTALL_TO_DATA_FRAME","\u6570\u636E\u7F16\u8F91\u5668" },
            { "IDS_MENU_LOCATION_INSTALL_TO_SYNTAX_FRAME", "\u8BED\u6CD5" },
            { "IDS_MENU_LOCATION_INSTALL_TO_VIEWER_FRAME", "\u67E5\u770B\u5668" },
            { "IDS_DISPLAY_SEPARATOR_ABOVE", "\u5728\u4E0A\u65B9\u663E\u793A\u5206\u9694\u7B26(P)" },
            { "IDK_DISPLAY_SEPARATOR_ABOVE_KEY", 80 },
            { "IDS_DISPLAY_SEPARATOR_BELOW", "\u5728\u4E0B\u65B9\u663E\u793A\u5206\u9694\u7B26(S)" },
            { "IDK_DISPLAY_SEPARATOR_BELOW_KEY", 83 },
            { "IDS_EDIT_MENU_ITEM", "\u7F16\u8F91(S)" },
            { "IDK_EDIT_MENU_ITEM_KEY", 83 },
            { "IDS_MENU_LOCATION_NEW_MENU_ITEM", "\u65B0\u83DC\u5355\u9879" },
            { "IDS_MENU_LOCATION_NEW_MENU", "\u65B0\u83DC\u5355" },
            { "IDS_SPSS_MENUS", "\u83DC\u5355(M)\uFF1A" },
            { "IDK_SPSS_MENUS_KEY", 77 },
            { "IDS_ABOVE", "\u4E0A" },
            { "IDS_BELOW", "\u4E0B" },
            { "IDS_BOTH", "\u4E24\u8005" },
            { "IDS_ADD", "\u6DFB\u52A0(A)" },
            { "IDK_ADD_KEY", 65 },
            { "IDS_MOVE_UP", "\u4E0A\u79FB(U)" },
            { "IDK_MOVE_UP_KEY", 85 },
            { "IDS_MOVE_DOWN", "\u4E0B\u79FB(O)" },
            { "IDK_MOVE_DOWN_KEY", 79 },
            { "IDS_DELETE", "\u5220\u9664(E)" },
            { "IDK_DELETE_KEY", 69 },
            { "IDS_IMAGE", "\u56FE\u50CF\uFF1A" },
            { "IDS_SAMPLE_VAR", "\u53D8\u91CF" },
            { "IDS_SAMPLE_VALUE_LABEL", "\u503C\u6807\u7B7E" },
            { "IDS_SAMPLE_ATTR", "\u5C5E\u6027" },
            { "IDS_SAVE_CLEF_DLG_TITLE", "\u4FDD\u5B58\u5BF9\u8BDD\u6846\u6307\u5B9A\u9879" },
            { "IDS_OPEN_CLEF_DLG_TITLE", "\u6253\u5F00\u5BF9\u8BDD\u6846\u6307\u5B9A\u9879" },
            { "IDS_PKG_FILE_DESC", "\u5B9A\u5236\u5BF9\u8BDD\u6846\u5305\u6587\u4EF6 (*.spd)" },
            { "IDS_BAD_CLEF_FILE_MSG", "\u8BFB\u53D6\u5B9A\u5236\u5BF9\u8BDD\u6846\u6307\u5B9A\u9879\u65F6\u51FA\u9519" },
            { "IDS_SYNTAX_DIAGRAM_DESC", "\u8BF7\u5728\u4E0B\u9762\u8F93\u5165\u8BED\u6CD5\u6A21\u677F\u3002\u8BED\u6CD5\u6A21\u677F\u7528\u4E8E\u751F\u6210\u5BF9\u8BDD\u6846\u7684\u8BED\u6CD5\u3002\u8BF7\u4F7F\u7528\u62EC\u5728\u201C%s\u201D\u7B26\u53F7\u5185\u7684\u76F8\u5E94\u63A7\u4EF6\u6807\u8BC6\u6765\u8F93\u5165\u53EF\u66FF\u6362\u7684\u503C\u3002\n\n\u4F8B\u5982\uFF0C\u8BED\u6CD5\u6A21\u677F\u7684\u4E00\u884C\u53EF\u4EE5\u5305\u542B\uFF1A\n  /VARIABLES %svar_list%s\n" },
            { "IDS_SYNTAX_DIAGRAM_DESC2", "\u63D0\u793A\uFF1A\u60A8\u53EF\u4EE5\u4ECE\u6240\u6709\u53EF\u7528\u63A7\u4EF6\u6807\u8BC6\u7684\u5217\u8868\u4E2D\u9009\u62E9\u8981\u63D2\u5165\u7684\u6807\u8BC6\uFF0C\u5C06\u6587\u672C\u63D2\u5165\u6807\u8BB0\u5B9A\u4F4D\u5230\u9700\u8981\u63D2\u5165\u8BE5\u6807\u8BC6\u7684\u4F4D\u7F6E\uFF0C\u7136\u540E\u6309\u4E0B <ALT></> \u952E\u5373\u53EF\u63D2\u5165\u8BE5\u6807\u8BC6\u3002\u6B64\u5217\u8868\u5305\u542B\u63A7\u4EF6\u6807\u8BC6\uFF0C\u540E\u8DDF\u5F53\u524D\u4E0A\u4E0B\u6587\u4E2D\u53EF\u7528\u7684\u547D\u4EE4\u8BED\u6CD5\u5143\u7D20\u3002" },
            { "IDS_FILTER_DLG_TITLE", "\u8FC7\u6EE4\u5668" },
            { "IDS_VAR_TYPE", "\u7C7B\u578B" },
            { "IDS_VAR_MEAS", "\u6D4B\u91CF\u7EA7\u522B" },
            { "IDS_VAR_SPECIAL", "\u7279\u6B8A" },
            { "IDS_NUMERIC", "\u6570\u5B57\uFF08\u4E0D\u5305\u62EC\u65E5\u671F/\u65F6\u95F4\uFF09(N)" },
            { "IDK_NUMERIC_KEY", 78},
            { "IDS_DATETIME", "\u65E5\u671F/\u65F6\u95F4(D)" },
            { "IDK_DATETIME_KEY", 68},
            { "IDS_STRING", "\u5B57\u7B26\u4E32(S)" },
            { "IDK_STRING_KEY", 83},
            { "IDS_NOMINAL", "\u540D\u4E49(M)" },
            { "IDK_NOMINAL_KEY", 77},
            { "IDS_ORDINAL", "\u6709\u5E8F(O)" },
            { "IDK_ORDINAL_KEY", 79},
            { "IDS_SCALE", "\u6807\u5EA6(C)" },
            { "IDK_SCALE_KEY", 67},
            { "IDS_MRVARS", "\u591A\u91CD\u54CD\u5E94\u96C6(R)" },
            { "IDK_MRVARS_KEY", 82},
            { "IDS_OPEN_DEPLOYED_DLG_TITLE", "\u6253\u5F00\u5DF2\u5B89\u88C5\u7684\u5BF9\u8BDD\u6846" },
            { "IDS_REMOVE_DEPLOYED_DLG_TITLE", "\u5378\u8F7D\u5BF9\u8BDD\u6846" },
            { "IDS_DEPLOYED_DIALOGS", "\u5DF2\u5B89\u88C5\u7684\u5BF9\u8BDD\u6846(I)\uFF1A" },
            { "IDK_DEPLOYED_DIALOGS_KEY", 73 },
            { "IDS_REMOVE_QUERY", "\u786E\u5B9A\u8981\u5378\u8F7D %s \u5BF9\u8BDD\u6846\u5417\uFF1F" },
            { "IDS_SAVE_AS_EXTERNAL", "\u5C06\u6B64\u5BF9\u8BDD\u6846\u4FDD\u5B58\u4E3A\u5916\u90E8\u6587\u4EF6" },
            { "IDS_OPEN_IMAGE_TITLE", "\u67E5\u627E\u56FE\u50CF" },
            { "IDS_IMAGE_FILE_DESC", "\u56FE\u50CF\u6587\u4EF6 (*.png;*.gif)" },
            { "IDS_FILE_FILTER_DLG_TITLE", "\u6587\u4EF6\u8FC7\u6EE4\u5668" },
            { "IDS_ALL_FILE_TYPES", "\u6240\u6709\u6587\u4EF6\u7C7B\u578B (*.*)(A)" },
            { "IDK_ALL_FILE_TYPES_KEY", 65 },
            { "IDS_DATA_FILE", "\u6570\u636E\u6587\u4EF6\uFF08*.sav\uFF1B*.zsav\uFF09(D)" },
            { "IDK_DATA_FILE_KEY", 68 },
            { "IDS_CS_PLAN", "\u590D\u6742\u6837\u672C\u8BA1\u5212 (*.csplan;*.csaplan)" },
            { "IDK_CS_PLAN_KEY", 67 },
            { "IDS_OTHER", "\u5176\u4ED6(O)" },
            { "IDK_OTHER_KEY", 79 },
            { "IDS_SUFFIX", "\u540E\u7F00" },
            { "IDS_BAD_FILTER_WARNING", "\u6587\u4EF6\u8FC7\u6EE4\u5668\u201C%s\u201D\u65E0\u6548\u3002\n\n\u6709\u6548\u7684\u6587\u4EF6\u8FC7\u6EE4\u5668\u5FC5\u987B\u4EE5\u201C*.\u201D\u5F00\u5934\u5E76\u5728\u53E5\u70B9\u540E\u81F3\u5C11\u5305\u542B\u4E00\u4E2A\u5B57\u7B26\u3002\n\n\u53EF\u4EE5\u6307\u5B9A\u591A\u4E2A\u4EE5\u5206\u53F7\u9694\u5F00\u7684\u8FC7\u6EE4\u5668\u3002" },
            { "IDS_ASTERISK_DESC", "* \u7531\u4E8E\u5B58\u5728\u547D\u540D\u51B2\u7A81\uFF0C\u6B64\u7248\u672C\u7684\u5BF9\u8BDD\u6846\u672A\u51FA\u73B0\u5728\u5E94\u7528\u7A0B\u5E8F\u83DC\u5355\u4E2D\u3002" },
            { "IDS_BROWSE_BUTTON_TEXT", "\u6D4F\u89C8(B)..." },
            { "IDK_BROWSE_BUTTON_TEXT_KEY", 66 },
            { "IDS_INSTALL_DIALOG", "\u5B89\u88C5\u5BF9\u8BDD\u6846" },

            { "IDS_ENHANCED_VERSION_ALERT_TITLE", "\u7528\u4E8E\u6269\u5C55\u7684\u5B9A\u5236\u5BF9\u8BDD\u6846\u6784\u5EFA\u7A0B\u5E8F" },
            { "IDS_ENHANCED_VERSION_ALERT_MESG", "\u60A8\u5DF2\u6253\u5F00\u7528\u4E8E\u6269\u5C55\u7684\u5B9A\u5236\u5BF9\u8BDD\u6846\u6784\u5EFA\u7A0B\u5E8F\u3002\u6B64\u7248\u672C\u5C06\u521B\u5EFA\u4E0E IBM SPSS Statistics R24 \u4E4B\u524D\u7684\u53D1\u884C\u7248\u4E0D\u517C\u5BB9\u7684\u5B9A\u5236\u5BF9\u8BDD\u6846\u3002\n\n\u8981\u521B\u5EFA\u4E0E R24 \u4E4B\u524D\u7684\u53D1\u884C\u7248\u517C\u5BB9\u7684\u5B9A\u5236\u5BF9\u8BDD\u6846\uFF0C\u8BF7\u5355\u51FB\u201C\u517C\u5BB9\u6027\u65B9\u5F0F\u201D\u3002\u60A8\u8FD8\u53EF\u4EE5\u901A\u8FC7\u9009\u62E9\u201C\u6269\u5C55\u201D>\u201C\u5B9E\u7528\u7A0B\u5E8F\u201D>\u201C\u5B9A\u5236\u5BF9\u8BDD\u6846\u6784\u5EFA\u7A0B\u5E8F\uFF08\u517C\u5BB9\u6027\u65B9\u5F0F\uFF09\u201D\u6765\u8FDB\u5165\u517C\u5BB9\u6027\u65B9\u5F0F\u3002\n" },
            { "IDS_DONOT_SHOW_ENHANCED", "\u4E0D\u518D\u663E\u793A\u6B64\u6D88\u606F(D)" },
            { "IDK_DONOT_SHOW_KEY", 68 },
            { "IDS_ENHANCED_BUTTON", "\u7EE7\u7EED(O)" },
            { "IDK_ENHANCED_BUTTON_KEY", 79 },
            { "IDS_COMPATIBLE_BUTTON", "\u517C\u5BB9\u6027\u65B9\u5F0F(C)" },
            { "IDK_COMPATIBLE_BUTTON_KEY", 67 },

            /**
             * UI images
             */
            { "CDBNewMenuItem_IMAGE", BuilderResBundle_zh_CN.IMAGES_DIR + "cdbNewMenuItem.png" },
    };


    //////////////////////////////////////////////////////////////////////
    // Optional Bundle Implementation
    //////////////////////////////////////////////////////////////////////
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy. ListResourceBundle calls this
        // once per bundle instance, lazily on the first lookup, and copies the pairs into its own
        // map. After that first lookup, later writes to sContents do not reach that instance. Any
        // caller of getContents gets the live array, so writing to it changes the table that
        // instances not yet loaded will read. The KeyStroke rows are built during class
        // initialization. There, 'T', 'N' and 'P' widen to int, which selects getKeyStroke(int
        // keyCode, int modifiers), so 'T' becomes key code 84, VK_T.
        return sContents;
    }

    /**
     * @return the name of our base property bundle.
     */
    public static String getDefaultResourceBundleName(){
        // Returns the base name without the _zh_CN suffix. Passed to ResourceBundle.getBundle with
        // a Simplified Chinese locale, it resolves to this class, and the base bundle becomes the
        // end of the parent chain that supplies missing keys. The string must stay equal to this
        // package plus the base class name BuilderResBundle, or getBundle throws
        // MissingResourceException. The menu shortcut mask used in the table comes from
        // Toolkit.getMenuShortcutKeyMask, which throws HeadlessException in a headless
        // environment, so this bundle can only be loaded where AWT has a display.
        return "com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.res.BuilderResBundle";
    }

    /**
     * The table above reads this field even though it is declared later. That works because a
     * static final String with a literal initializer is a compile-time constant and is inlined. So
     * CDBNewMenuItem_IMAGE becomes this folder plus "cdbNewMenuItem.png", ending in
     * res/images/cdbNewMenuItem.png. If the initializer were not a constant expression, the table
     * would be built while the field was still null, and the path would start with "null". The
     * trailing slash is needed because the file name is appended directly without a separator.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/custom_gui/ui_builder/res/images/";
    /**
     * Exposes the same constant the table uses, so image paths built from it agree with
     * CDBNewMenuItem_IMAGE. The path uses forward slashes and has no leading slash, which is the
     * form ClassLoader.getResource expects. Class.getResource would instead treat such a path as
     * relative to the calling class's package.
     */
    public static String getImageFolder() { return IMAGES_DIR; }

}
