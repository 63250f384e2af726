/*
 * Supplies the simplified-Chinese (zh_CN) text for the base view dialogs: the menu editor, the
 * toolbar manager and editor, the new-tool dialog, editor popup menus and their error messages. It
 * does this through the standard ListResourceBundle mechanism, with one static key/value table
 * handed to the framework by getContents. Keys starting with IDS_ or ERR_ hold display text or
 * format patterns. IDK_ keys hold mnemonic key codes, and a few entries hold string arrays for
 * combo boxes. Two static helpers expose the classpath folder for images and the base bundle name,
 * so callers can find related resources without hard-coding paths.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.util.ListResourceBundle;

/**
 * The class name carries the _zh_CN suffix, so ResourceBundle.getBundle can pick this class for
 * that base name when the requested locale is zh_CN. Lookups for keys missing here fall back to
 * parent bundles that the framework chains in by name.
 */
public class ViewResBundle_zh_CN extends ListResourceBundle {

   private static final Object[][] contents = {
      // Modeless Dialog
      { "IDS_MENU_EDITOR_TITLE",            "菜单编辑器" },
      { "IDS_MENU_LABEL",                   "菜单(E)" },
      { "IDK_MENU_LABEL_KEY",               (Object)(int)'E' },

      { "IDS_APPLY_TO_LABEL",               "应用于(P)：" },
      { "IDK_APPLY_TO_LABEL_KEY",           (Object)(int)'P' },

      { "IDS_APPLY_TO_COMBO_ITEMS",         new String[] { "数据编辑器", "查看器", "语法" } },

      { "IDS_OK",                           "确定(I)" },
      { "IDK_OK_KEY",                       (Object)(int)'I' },

      { "IDS_CANCEL",                       "取消(I)" },
      { "IDK_CANCEL_KEY",                   (Object)(int)'I' },

      { "IDS_INSERT_ITEM",                  "插入项(I)" },
      { "IDK_INSERT_ITEM_KEY",              (Object)(int)'I' },

      { "IDS_INSERT_MENU",                  "插入菜单(M)" },
      { "IDK_INSERT_MENU_KEY",              (Object)(int)'M' },

      { "IDS_INSERT_SEPARATOR",             "插入分隔符(S)" },
      { "IDK_INSERT_SEPARATOR_KEY",         (Object)(int)'S' },

      { "IDS_DELETE",                       "删除(D)" },
      { "IDK_DELETE_KEY",                   (Object)(int)'D' },

      { "IDS_HELP",                         "帮助(H)" },
      { "IDK_HELP_KEY",                     (Object)(int)'H' },

      { "IDS_FILE_TYPE_PANEL_BORDER",       "文件类型" },

      { "IDS_SEND_DATA_TYPE_LABEL",         "数据的发送类型(T)：" },
      { "IDK_SEND_DATA_TYPE_LABEL_KEY",     (Object)(int)'T' },

      { "IDS_DATA_TYPE_COMBO_ITEMS",        new String[] { "无",
                                                           "SPSS Statistics 数据文件",
                                                           "XLS - Excel 文件",
                                                           "SYLK",
                                                           "Lotus 1-2-3 - R3",
                                                           "制表符定界",
                                                           "dBase - IV" } },

      { "IDS_APPLICATION",                  "应用程序(A)" },
      { "IDK_APPLICATION_KEY",              (Object)(int)'A' },

      { "IDS_SYNTAX",                       "语法(X)" },
      { "IDK_SYNTAX_KEY",                   (Object)(int)'X' },

      { "IDS_SCRIPT",                       "脚本(C)" },
      { "IDK_SCRIPT_KEY",                   (Object)(int)'C' },

      { "IDS_FILE_NAME_LABEL",              "文件名(F)：" },
      { "IDK_FILE_NAME_LABEL_KEY",          (Object)(int)'F' },
      
      { "IDS_BROWSE_BUTTON",                "浏览(W)..." },
      { "IDK_BROWSE_BUTTON_KEY",            (Object)(int)'W' },

      // Popup Menu
      { "IDS_POPUP_UNDO_MENU",              "撤销" },
      { "IDS_POPUP_CUT_MENU",               "剪切" },
      { "IDS_POPUP_COPY_MENU",              "复制" },
      { "IDS_POPUP_PASTE_MENU",             "粘贴" },
      { "IDS_POPUP_DELETE_MENU",            "删除" },
      { "IDS_POPUP_RENAME_MENU",            "重命名" },
      { "IDS_POPUP_SELECT_ALL_MENU",        "全部选中" },
      { "IDS_POPUP_CLEAR_ERROR_TABLE_MENU", "清除" },
      { "IDS_POPUP_RUN_ALL_MENU",           "全部运行" },
      { "IDS_POPUP_RUN_SELECTION_MENU",     "运行选定项" },
      { "IDS_POPUP_RUN_TO_END_MENU",        "运行到结束" },
      { "IDS_POPUP_RUN_STEP_THROUGH",       "单步调试" },
      { "IDS_POPUP_RUN_STEP_FROM_START",    "从起点" },
      { "IDS_POPUP_RUN_STEP_FROM_CURRENT",  "从当前位置" },
      { "IDS_POPUP_SYNTAX_HELP_MENU",       "帮助" },
      { "IDS_POPUP_RUN_CONTINUE_MENU",      "继续" },
      { "IDS_POPUP_SELECT_COMMAND_MENU",    "选择命令" },
      { "IDS_POPUP_BREAKPOINT_MENU",        "切换分界点" },
      { "IDS_POPUP_BOOKMARK_MENU",          "切换书签" },
      { "IDS_POPUP_RENAME_BOOKMARK_MENU",   "将书签重命名" },
      { "IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG", "语法键盘快捷键..." },

      // Messages
      { "ERR_DELETE_MENUITEM_MESSAGE_FORMAT",           "要删除项“%s”吗？" },
      { "ERR_DELETE_MENU_MESSAGE_FORMAT",               "要删除菜单“%s”及其所有菜单项吗？" },
      { "IDS_APPLICATION_FILE",                         "应用程序 (*.exe)" },
      { "IDS_APPLICATION_FILE_EXTENSION",               ".exe" },
      { "IDS_SYNTAX_FILE",                              "语法文件 (*.sps)" },
      { "IDS_SYNTAX_FILE_EXTENSION",                    ".sps" },
      { "ERR_NAME_CONFLICT_MESSAGE",                    "菜单文字说明已由另一个项使用。" },
      { "ERR_NO_FILENAME_SPECIFIED_MESSAGE",            "请为“%s”指定文件名以便执行。" },
      { "ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE",         "%2$s 菜单中的项“%1$s”必须至少包含一个可执行的菜单项。" },
      { "ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE",          "指定的文件名不存在。" },
      { "ERR_BAD_MENU_TITLE",                           "菜单标题错误，标题不得包含字符“>”。" },

      // Menu Editor
      { "IDS_MENU_EDITOR_NEW_MENU",                     "新建菜单" },
      { "IDS_MENU_EDITOR_NEW_MENU_ITEM",                "新建菜单项" },
      { "IDS_MENU_EDITOR_END_OF_MENU",                  "（%s 菜单结束）" },

      { "IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE", "加速键重复" },
      { "ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE",      "此文字说明中使用的加速键已在使用中" },
      { "IDS_TB_SHOW_TOOLBARS_TITLE",                   "显示工具栏" },
      { "IDS_TB_WINDOW",                                "窗口(W)：" },
      { "IDK_TB_WINDOW_KEY",                            (Object)(int)'W' },
      { "IDS_TB_WINDOW_OPTIONS",                        new String[] { "全部", "数据编辑器", "语法", "输出" } },
      { "IDS_TB_TOOLBARS",                              "工具栏(T)：" },
      { "IDK_TB_TOOLBARS_KEY",                          (Object)(int)'T' },
      { "IDS_TB_TOOLBARS_SHOW_HEADER",                  "显示" },
      { "IDS_TB_TOOLBARS_NAME_HEADER",                  "名称" },
      { "IDS_TB_SHOW_TOOLTIPS",                         "显示工具提示(S)" },
      { "IDK_TB_SHOW_TOOLTIPS_KEY",                     (Object)(int)'S' },
      { "IDS_TB_LARGE_BUTTONS",                         "大按钮(L)" },
      { "IDK_TB_LARGE_BUTTONS_KEY",                     (Object)(int)'L' },
      { "IDS_TB_NEW",                                   "新建(N)..." },
      { "IDK_TB_NEW_KEY",                               (Object)(int)'N' },
      { "IDS_TB_EDIT",                                  "编辑(E)..." },
      { "IDK_TB_EDIT_KEY",                              (Object)(int)'E' },
      { "IDS_TB_DELETE",                                "删除(L)" },
      { "IDS_TB_DELETE_KEY",                            (Object)(int)'L' },
      { "ERR_TB_WARNING_DELETE",                        "确定要删除工具栏“%s”吗？" },

      { "IDS_TOOLBAR_PROPERTIES_TITLE",                 "工具栏属性" },
      { "IDS_TOOLBAR_NAME_LABEL",                       "工具栏名称(T)：" },
      { "IDK_TOOLBAR_NAME_LABEL_KEY",                   (Object)(int)'T' },
      { "IDS_TOOLBAR_WINDOW_PANEL",                     "在下列窗口中显示" },
      { "IDS_TOOLBAR_DATA_EDITOR_CHECK",                "数据编辑器(D)" },
      { "IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY",            (Object)(int)'D' },
      { "IDS_TOOLBAR_VIEWER_CHECK",                     "查看器(V)" },
      { "IDK_TOOLBAR_VIEWER_CHECK_KEY",                 (Object)(int)'V' },
      { "IDS_TOOLBAR_SYNTAX_CHECK",                     "语法(S)" },
      { "IDK_TOOLBAR_SYNTAX_CHECK_KEY",                 (Object)(int)'S' },

      { "IDS_EDIT_TOOLBAR_TITLE",                       "编辑工具栏" },
      { "IDS_TB_NEW_TOOL",                              "新建工具(N)..." },
      { "IDK_TB_NEW_TOOL_KEY",                          (Object)(int)'N' },
      { "IDS_TB_REMOVE_TOOL_BUTTON",                    "除去工具(V)" },
      { "IDK_TB_REMOVE_TOOL_BUTTON_KEY",                (Object)(int)'V' },
      { "IDS_TB_CATEGORIES_LABEL",                      "类别(C)：" },
      { "IDK_TB_CATEGORIES_LABEL_KEY",                  (Object)(int)'C' },
      { "IDS_TB_TOOLS_LABEL",                           "工具(T)：" },
      { "IDK_TB_TOOLS_LABEL_KEY",                       (Object)(int)'T' },
      { "IDS_TB_CUSTOMIZE_TOOLBAR",                     "定制工具栏：" },
      { "ERR_TB_DUPLICATE_TB_NAME",                     "名为“%s”的工具栏已存在。" },
      { "ERR_TB_ITEM_ALREADY_EXISTS",                   "项在此工具栏上已存在。" },
      { "IDS_TB_CHANGE_IMAGE_BUTTON",                   "更改图像(H)..." },
      { "IDK_TB_CHANGE_IMAGE_BUTTON_KEY",               (Object)(int)'H' },
      { "IDS_TB_RESET_TOOLBAR_BUTTON",                  "重置工具栏(R)" },
      { "IDK_TB_RESET_TOOLBAR_BUTTON_KEY",              (Object)(int)'R' },
      { "IDS_TB_CLEAR_TOOLBAR_BUTTON",                  "清除工具栏(S)" },
      { "IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY",              (Object)(int)'S' },
      { "IDS_TB_PROPERTIES_BUTTON",                     "工具栏属性(P)..." },
      { "IDK_TB_PROPERTIES_BUTTON_KEY",                 (Object)(int)'P' },

      { "IDS_TB_USER_DEFINED_TOOL_CAT",                 "由用户定义" },
      { "IDS_TB_OTHERS_CAT",                            "其他" },
     
      { "IDS_TB_COPY_TOOL",                             "复制(C)" },
      { "IDK_TB_COPY_TOOL_KEY",                         (Object)(int)'C' },
      { "IDS_TB_ADD_TO_TOOLBAR",                        "添加到工具栏(A)" },
      { "IDK_TB_ADD_TO_TOOLBAR_KEY",                    (Object)(int)'A' },
      { "IDS_TB_CUT_TOOL",                              "剪切(C)" },
      { "IDK_TB_CUT_TOOL_KEY",                          (Object)(int)'C' },
      { "IDS_TB_PASTE_TOOL",                            "粘贴(P)" },
      { "IDK_TB_PASTE_TOOL_KEY",                        (Object)(int)'P' },
      { "IDS_TB_DELETE_TOOL",                           "删除(D)" },
      { "IDK_TB_DELETE_TOOL_KEY",                       (Object)(int)'D' },

      { "IDS_TB_OPEN_IMAGE_FILE",                       "打开图像文件" },

      { "IDS_TB_BMP_FILE",                              "位图 (*.bmp)" },
      { "IDS_TB_BMP_FILE_EXTENSION",                    ".bmp" },

      { "IDS_TB_PNG_FILE",                              "可移植网络图形 (*.png)" },
      { "IDS_TB_PNG_FILE_EXTENSION",                    ".png" },

      { "IDS_TB_GIF_FILE",                              "图形交换格式 (*.gif)" },
      { "IDS_TB_GIF_FILE_EXTENSION",                    ".gif" },

      { "IDS_TB_JPEG_FILE",                             "JPEG（*.jpg 和 *.jpeg）" },
      { "IDS_TB_JPEG_FILE_EXTENSION",                   ".jpg,.jpeg" },

      { "ERR_TB_FILE_DOES_NOT_EXIST_WARNING",           "指定的文件名不存在。" },
      { "ERR_TB_FILE_ERROR_READING_FILE",               "无法打开指定的文件。" },

      { "IDS_TB_NEW_TOOL_TITLE",                        "创建新工具" },

      { "IDS_TB_NEW_TOOL_DESCRIPTION_TITLE",            "描述" },
      { "IDS_TB_NEW_TOOL_LABEL_LABEL",                  "标签(L)：" },
      { "IDK_TB_NEW_TOOL_LABEL_LABEL_KEY",              (Object)(int)'L' },

      { "IDS_TB_NEW_TOOL_ACTION_TITLE",                 "操作" },
      { "IDS_TB_NEW_TOOL_APPPLICATION_RADIO",           "应用程序(A)" },
      { "IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY",       (Object)(int)'A' },

      { "IDS_TB_NEW_TOOL_SYNTAX_RADIO",                 "语法(X)" },
      { "IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY",             (Object)(int)'X' },

      { "IDS_TB_NEW_TOOL_SCRIPT_RADIO",                 "脚本(S)" },
      { "IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY",             (Object)(int)'S' },

      { "IDS_TB_NEW_TOOL_SEND_DATA_LABEL",              "数据发送类型(T)：" },
      { "IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY",          (Object)(int)'T' },

      { "IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS",        new String[] { "无",
                                                                        "SPSS Statistics 数据文件",
                                                                        "XLS - Excel 文件",
                                                                        "SYLK",
                                                                        "Lotus 1-2-3 - R3",
                                                                        "制表符定界",
                                                                        "dBase - IV" } },
      { "IDS_TB_NEW_TOOL_FILENAME_LABEL",               "文件名(F)：" },
      { "IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY",           (Object)(int)'F' },

      { "IDS_TB_NEW_TOOL_BROWSE_BUTTON",                "浏览(B)..." },
      { "IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY",            (Object)(int)'B' },

      { "IDS_TB_NEW_TOOL_APPLICATION_FILE",             "应用程序 (*.exe)" },
      { "IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION",   ".exe" },

      { "IDS_TB_NEW_TOOL_SYNTAX_FILE",                  "语法文件 (*.sps)" },
      { "IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION",        ".sps" },

      { "IDS_TB_NEW_TOOL_LANGUAGE_LABEL",               "语言(N)：" },
      { "IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY",           (Object)(int)'N' } };



   /**
    * Called by ListResourceBundle when it first needs a lookup. It returns the shared static table
    * itself, not a copy, so writing into the returned array would change what every later call
    * sees.
    */
   @Override
   public Object[][] getContents() {
      // The same array instance is returned on every call. No per-call allocation happens, and the
      // contents cannot differ between calls unless a caller changes the array.
      return contents;
   }

   /**
    * Gives callers a classpath-relative directory for dialog images. The path has no leading slash
    * and ends in a slash, so a caller appends a file name directly. A typical use is passing the
    * result to ClassLoader.getResource, which resolves names from the classpath root.
    */
   public static String getImageFolder() {
      // IMAGES_DIR is declared further down, but the reference is legal here. It sits inside a
      // method body and is a compile-time constant, so the value is fixed before any call can run.
      return IMAGES_DIR;
   }

   
   /**
    * A slash-separated resource path that mirrors this class's package. Because the path is built
    * from the package, moving the class or the images folder means updating this string too.
    * Otherwise image lookups built from it would return null instead of failing at compile time.
    */
   private static final String IMAGES_DIR="com/qualara/java_client/ui/dialogs/base/view/res/images/"; 
   /**
    * @return the base name of the default resource bundle
    */
   public static String getDefaultResourceBundleName() {
      // This is the dotted class-name form that ResourceBundle.getBundle expects, with no locale
      // suffix. Passing it with Locale zh_CN, for example, resolves to this class by appending
      // _zh_CN to the name. Any other locale falls back along the framework's candidate list
      // toward the unsuffixed bundle.
      return "com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle";
   }
}
