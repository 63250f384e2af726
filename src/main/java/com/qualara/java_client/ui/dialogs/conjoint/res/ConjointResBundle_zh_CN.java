/*
 * Supplies the Simplified Chinese texts and keyboard mnemonics for the conjoint orthogonal-design
 * dialogs through Java's ListResourceBundle mechanism. ResourceBundle reads the table from
 * getContents on the first lookup and builds its key map from it, so every pair must already be in
 * the array. IDS and ERR keys map to display strings. IDK keys map to key codes that match the
 * letter shown in parentheses in the paired label, such as "(N)" with VK_N. Two static helpers
 * give callers the image folder path and the base bundle name without a locale.
 */
package com.qualara.java_client.ui.dialogs.conjoint.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix on the class name is what lets ResourceBundle.getBundle pick this class for
 * the Chinese (China) locale when it is given the base name that getDefaultResourceBundleName
 * returns.
 */
public class ConjointResBundle_zh_CN extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair. IDK values are Integers boxed from KeyEvent int constants,
     * so they must be read with getObject and cast, because getString on them throws
     * ClassCastException. ERR_ORTHO_GREATER_VALUE_ERROR1 uses the positional specifiers %1$d and
     * %2$d, so it needs two integer arguments in that order: formatting it with 16 and 4 puts 16
     * in the minimum-case limit and 4 in the holdout limit. The default file path concatenates to
     * one backslash followed by ORTHO.sav.
     */
    private static final Object[][] contents = {

            // orthogonal design
            {"IDS_ORTHO_DESIGN_GENERATE_SYNTAX_TITLE", "生成正交设计"},
            {"IDS_ORTHO_DESIGN_GENERATE_TITLE", "生成正交设计"},
            {"IDS_ORTHO_NAME_LABEL", "因子名称(N)："},
            {"IDK_ORTHO_NAME_LABEL_KEY", KeyEvent.VK_N},
            {"IDS_ORTHO_FACTOR_LABEL", "因子标签(L)："},
            {"IDK_ORTHO_FACTOR_LABEL_KEY", KeyEvent.VK_L},
            {"IDS_ORTHO_DEFINE_BUTTON", "定义值(D)..."},
            {"IDK_ORTHO_DEFINE_BUTTON_KEY", KeyEvent.VK_D},
            {"IDS_ORTHO_CREATE_RATIO", "创建新数据文件(T)"},
            {"IDK_ORTHO_CREATE_RATIO_KEY", KeyEvent.VK_T},
            {"IDS_DATA_PANEL_TITLE", "数据文件"},
            {"IDS_ORTHO_CREATE_DATASET_RATIO", "创建新数据集(C)"},
            {"IDK_ORTHO_CREATE_DATASET_RATIO_KEY", KeyEvent.VK_C},
            {"IDS_ORTHO_DATASET_NAME_LABEL", "数据集名称(D)："},
            {"IDK_ORTHO_DATASET_NAME_LABEL_KEY", KeyEvent.VK_D},
            {"IDS_ORTHO_FILE_BUTTON", "文件(F)..."},
            {"IDK_ORTHO_FILE_BUTTON_KEY", KeyEvent.VK_F},
            {"IDS_ORTHO_RESET_RAN_CHECK", "将随机数种子重置为(S)"},
            {"IDK_ORTHO_RESET_RAN_CHECK_KEY", KeyEvent.VK_S},
            {"ERR_ORTHO_GREATER_VALUE_ERROR1",
                    "对于此设计而言，最小个案数的值不得超出 %1$d。坚持个案数也不得超出 %2$d。"},
            {"ERR_ORTHO_DUPLICATE_WARNING", "此变量名与另一个要创建的变量重复。"},
            {"IDS_ORTHO_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)"},
            {"IDS_ORTHO_FILE_EXTENSION", ".sav"},
            {"IDS_ORTHO_FILE_DIALOG_SAVE_TITLE", "生成正交设计：输出文件指定项"},
            {"IDS_ORTHO_GENERATE_DEFAULT_FILE_PATH", "\\" + "ORTHO.sav"},
            {"ERR_ORTHO_GENERATE_EXISTINGERROR1", "要替换现有的 %s 吗？"},

            // define values
            {"IDS_ORTHO_DEFINE_VAL_SUB_TITLE", "生成设计：定义值"},
            {"IDS_DEFINE_AUTO_FILL", "自动填充"},
            {"IDS_DEFINE_AUTO_LABEL", "从 1 到(M)"},
            {"IDK_DEFINE_AUTO_LABEL_KEY", KeyEvent.VK_M},
            {"IDS_DEFINE_FILL_BUTTON", "填充(F)"},
            {"IDK_DEFINE_FILL_BUTTON_KEY", KeyEvent.VK_F},
            {"IDS_DEFINE_LABEL_ONE", "1："},
            {"IDK_DEFINE_LABEL_ONE_KEY", KeyEvent.VK_1},
            {"IDS_DEFINE_LABEL_TWO", "2："},
            {"IDK_DEFINE_LABEL_TWO_KEY", KeyEvent.VK_2},
            {"IDS_DEFINE_LABEL_THREE", "3："},
            {"IDK_DEFINE_LABEL_THREE_KEY", KeyEvent.VK_3},
            {"IDS_DEFINE_LABEL_FOUR", "4："},
            {"IDK_DEFINE_LABEL_FOUR_KEY", KeyEvent.VK_4},
            {"IDS_DEFINE_LABEL_FIVE", "5："},
            {"IDK_DEFINE_LABEL_FIVE_KEY", KeyEvent.VK_5},
            {"IDS_DEFINE_LABEL_SIX", "6："},
            {"IDK_DEFINE_LABEL_SIX_KEY", KeyEvent.VK_6},
            {"IDS_DEFINE_LABEL_SEVEN", "7："},
            {"IDK_DEFINE_LABEL_SEVEN_KEY", KeyEvent.VK_7},
            {"IDS_DEFINE_LABEL_EIGHT", "8："},
            {"IDK_DEFINE_LABEL_EIGHT_KEY", KeyEvent.VK_8},
            {"IDS_DEFINE_LABEL_NINE", "9："},
            {"IDK_DEFINE_LABEL_NINE_KEY", KeyEvent.VK_9},
            {"IDS_DEFINE_VALUE_LABEL", "值(V)"},
            {"IDK_DEFINE_VALUE_LABEL_KEY", KeyEvent.VK_V},
            {"IDS_DEFINE_HEAD_LABEL", "值和标签"},
            {"IDS_DEFINE_LABEL", "标签"},
            {"ERR_DEFINE_CONFIRM_MESSAGE", "确定要替换所有值吗？"},
            {"ERR_DEFINE_DUPLICATE_ERROR", "值重复。"},
            {"ERR_DEFINE_NOT_KEY_ERROR", "标签必须具有相关联的值。"},

            // options
            {"IDS_ORTHO_OPTION_SUB_TITLE", "生成正交设计：选项"},
            {"IDS_OPTION_HOLD_CASE_CHECK", "坚持个案数(N)："},
            {"IDK_OPTION_HOLD_CASE_CHECK_KEY", KeyEvent.VK_N},
            {"IDS_OPTION_RANDOM_CHECK", "与其他个案随机混合(R)"},
            {"IDK_OPTION_RANDOM_CHECK_KEY", KeyEvent.VK_R},
            {"IDS_OPTION_HOLD_PANEL_TITLE", "坚持个案"},
            {"IDS_OPTION_MIN_LABEL", "要生成的最小个案数(M)："},
            {"IDK_OPTION_MIN_LABEL_KEY", KeyEvent.VK_M},

            // display design
            {"IDS_DISPLAY_DESIGN_TITLE", "显示设计"},
            {"IDS_BORDER", "格式"},
            {"IDS_LABEL_FACTORS", "因子(F)："},
            {"IDK_LABEL_FACTORS_KEY", KeyEvent.VK_F},
            {"IDS_LISTING_CHECK", "试验者列表(L)"},
            {"IDK_LISTING_CHECK_KEY", KeyEvent.VK_L},
            {"IDS_PROFILES_CHECK", "主体概要(O)"},
            {"IDK_PROFILES_CHECK_KEY", KeyEvent.VK_O},
    
            {"IDS_DISPLAY_DESIGN_SOURCE_LABEL", ""},
            {"IDK_DISPLAY_DESIGN_SOURCE_LABEL_KEY", 35},

            {"IDS_DISPLAY_DESIGN_TITLES_TITLE", "显示设计：标题"},
            {"IDS_LABEL_TITLE", "概要标题(T)："},
            {"IDK_LABEL_TITLE_KEY", KeyEvent.VK_T},
            {"IDS_LABEL_FOOTER", "概要脚注(F)："},
            {"IDK_LABEL_FOOTER_KEY", KeyEvent.VK_F},

            {"IDS_TITLE_AREA", "标题区域"},
            {"IDS_FOOTER_AREA", "脚注区域"},
            {"ERR_GENERATE_DISCARD_CHANGE_WARNING",
                    "存在未完成的更改。确定要将其废弃吗？"},
    };

    /**
     * A classpath-relative path with forward slashes and a trailing slash, so an image file name
     * can be appended directly.
     */
    private static final String IMAGES_DIR =
            "com/qualara/java_client/ui/dialogs/conjoint/res/images/";

    /**
     * Static, so callers can get the folder without loading a bundle instance.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Returns the base name with no locale suffix, which is the name to pass to
     * ResourceBundle.getBundle; the requested locale then decides whether this class or a sibling
     * class is used.
     */
    public static String getDefaultResourceBundleName() {
        String name = "com.qualara.java_client.ui.dialogs.conjoint.res.ConjointResBundle";
        return name;
    }

    /**
     * Returns the static array itself rather than a copy, so every instance shares one table,
     * which ListResourceBundle reads when it first builds its lookup map.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
