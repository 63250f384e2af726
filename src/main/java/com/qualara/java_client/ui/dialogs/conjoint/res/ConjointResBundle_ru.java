/*
 * Supplies the Russian text and keyboard mnemonics for the dialogs that generate and display an
 * orthogonal design, as a ListResourceBundle key/value table. Each IDS_ or ERR_ key maps to a
 * String. Each IDK_ key maps to an Integer key code, taken from a Cyrillic letter through
 * KeyEvent.getExtendedKeyCodeForChar, from a VK_ constant or, in one entry, from a plain literal.
 * The standard ResourceBundle lookup reads the table through getContents. The two static helpers
 * give callers the image folder and the base bundle name. Some messages are format patterns, so
 * the arguments passed to them must match their specifiers in count and type.
 */
package com.qualara.java_client.ui.dialogs.conjoint.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Resources used by the dialogs.
 */
public class ConjointResBundle_ru extends ListResourceBundle {

    // contents of ResourceBundle
    private static final Object[][] contents =
            {
                    {"IDS_ORTHO_DESIGN_GENERATE_SYNTAX_TITLE", "Генерировать ортогональный план"},
                    {"IDS_ORTHO_DESIGN_GENERATE_TITLE", "Генерировать ортогональный план"},
                    {"IDS_ORTHO_NAME_LABEL", "Имя фактора:"},
                    {"IDK_ORTHO_NAME_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Н')},
                    {"IDS_ORTHO_FACTOR_LABEL", "Метка:"},
                    {"IDK_ORTHO_FACTOR_LABEL_KEY",KeyEvent.getExtendedKeyCodeForChar('И')},
                    {"IDS_ORTHO_DEFINE_BUTTON", "Задать значения..."},
                    {"IDK_ORTHO_DEFINE_BUTTON_KEY",KeyEvent.getExtendedKeyCodeForChar('Т')},
                    {"IDS_ORTHO_CREATE_RATIO", "Создать новый"},
                    {"IDK_ORTHO_CREATE_RATIO_KEY",KeyEvent.getExtendedKeyCodeForChar('Д')},
                    {"IDS_DATA_PANEL_TITLE", "Файл данных"},
                    {"IDS_ORTHO_CREATE_DATASET_RATIO", "Создать новый набор данных"},
                    {"IDK_ORTHO_CREATE_DATASET_RATIO_KEY",KeyEvent.getExtendedKeyCodeForChar('Х')},
                    {"IDS_ORTHO_DATASET_NAME_LABEL", "Имя набора данных:"},
                    {"IDK_ORTHO_DATASET_NAME_LABEL_KEY",KeyEvent.getExtendedKeyCodeForChar('Т')},
                    {"IDS_ORTHO_FILE_BUTTON", "Файл..."},
                    {"IDK_ORTHO_FILE_BUTTON_KEY",KeyEvent.VK_F},
                    {"IDS_ORTHO_RESET_RAN_CHECK", "Начальное значение генератора случайных чисел:"},
                    {"IDK_ORTHO_RESET_RAN_CHECK_KEY",KeyEvent.getExtendedKeyCodeForChar('С')},
                    {"ERR_ORTHO_GREATER_VALUE_ERROR1", "В этой схеме минимальное количество наблюдений не может превышать %1$d. Количество контрольных наблюдений также не может превышать %2$d."},
                    {"ERR_ORTHO_DUPLICATE_WARNING", "Это имя повторяет имя другой создаваемой переменной."},
                    {"IDS_ORTHO_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)"},
                    {"IDS_ORTHO_FILE_EXTENSION", ".sav"},
                    {"IDS_ORTHO_FILE_DIALOG_SAVE_TITLE", "Генерировать ортогональный план: Спецификации выходного файла"},
                    {"IDS_ORTHO_GENERATE_DEFAULT_FILE_PATH", "\\ORTHO.sav"},
                    {"ERR_ORTHO_GENERATE_EXISTINGERROR1", "Заменить существующее значение %s?"},
                    {"IDS_ORTHO_DEFINE_VAL_SUB_TITLE", "Генерация плана: Задать значения"},
                    {"IDS_DEFINE_AUTO_FILL", "Сгенерировать"},
                    {"IDS_DEFINE_AUTO_LABEL", "От 1 до"},
                    {"IDK_DEFINE_AUTO_LABEL_KEY",KeyEvent.getExtendedKeyCodeForChar('У')},
                    {"IDS_DEFINE_FILL_BUTTON", "Заполнить"},
                    {"IDK_DEFINE_FILL_BUTTON_KEY",KeyEvent.VK_F},
                    {"IDS_DEFINE_LABEL_ONE", "1:"},
                    {"IDK_DEFINE_LABEL_ONE_KEY",KeyEvent.VK_1},
                    {"IDS_DEFINE_LABEL_TWO", "2:"},
                    {"IDK_DEFINE_LABEL_TWO_KEY",KeyEvent.VK_2},
                    {"IDS_DEFINE_LABEL_THREE", "3:"},
                    {"IDK_DEFINE_LABEL_THREE_KEY",KeyEvent.VK_3},
                    {"IDS_DEFINE_LABEL_FOUR", "4:"},
                    {"IDK_DEFINE_LABEL_FOUR_KEY",KeyEvent.VK_4},
                    {"IDS_DEFINE_LABEL_FIVE", "5:"},
                    {"IDK_DEFINE_LABEL_FIVE_KEY",KeyEvent.VK_5},
                    {"IDS_DEFINE_LABEL_SIX", "6:"},
                    {"IDK_DEFINE_LABEL_SIX_KEY",KeyEvent.VK_6},
                    {"IDS_DEFINE_LABEL_SEVEN", "7:"},
                    {"IDK_DEFINE_LABEL_SEVEN_KEY",KeyEvent.VK_7},
                    {"IDS_DEFINE_LABEL_EIGHT", "8:"},
                    {"IDK_DEFINE_LABEL_EIGHT_KEY",KeyEvent.VK_8},
                    {"IDS_DEFINE_LABEL_NINE", "9:"},
                    {"IDK_DEFINE_LABEL_NINE_KEY",KeyEvent.VK_9},
                    {"IDS_DEFINE_VALUE_LABEL", "Значение"},
                    {"IDK_DEFINE_VALUE_LABEL_KEY",KeyEvent.getExtendedKeyCodeForChar('В')},
                    {"IDS_DEFINE_HEAD_LABEL", "Значения и метки для"},
                    {"IDS_DEFINE_LABEL", "Метка"},
                    {"ERR_DEFINE_CONFIRM_MESSAGE", "Заменить все значения?"},
                    {"ERR_DEFINE_DUPLICATE_ERROR", "Повторяющееся значение."},
                    {"ERR_DEFINE_NOT_KEY_ERROR", "Метка должна быть связана со значением."},
                    {"IDS_ORTHO_OPTION_SUB_TITLE", "Генерировать ортогональный план: Параметры"},
                    {"IDS_OPTION_HOLD_CASE_CHECK", "Количество отложенных наблюдений:"},
                    {"IDK_OPTION_HOLD_CASE_CHECK_KEY",KeyEvent.getExtendedKeyCodeForChar('Н')},
                    {"IDS_OPTION_RANDOM_CHECK","Смешать с другими наблюдениями"},
                    {"IDK_OPTION_RANDOM_CHECK_KEY",KeyEvent.getExtendedKeyCodeForChar('О')},
                    {"IDS_OPTION_HOLD_PANEL_TITLE", "Контрольные наблюдения"},
                    {"IDS_OPTION_MIN_LABEL", "Минимальное число наблюдений:  "},
                    {"IDK_OPTION_MIN_LABEL_KEY",KeyEvent.getExtendedKeyCodeForChar('У')},
                    {"IDS_DISPLAY_DESIGN_TITLE", "Вывести план"},
                    {"IDS_BORDER", "Формат"},
                    {"IDS_LABEL_FACTORS", "Факторы:"},
                    {"IDK_LABEL_FACTORS_KEY",KeyEvent.VK_F},
                    {"IDS_LISTING_CHECK", "Листинг для экспериментатора"},
                    {"IDK_LISTING_CHECK_KEY",KeyEvent.getExtendedKeyCodeForChar('И')},
                    {"IDS_PROFILES_CHECK", "Карточки для респондентов"},
                    {"IDK_PROFILES_CHECK_KEY",KeyEvent.getExtendedKeyCodeForChar('О')},
                    {"IDS_DISPLAY_DESIGN_SOURCE_LABEL",""},
                    {"IDK_DISPLAY_DESIGN_SOURCE_LABEL_KEY",35},
                    {"IDS_DISPLAY_DESIGN_TITLES_TITLE", "Вывести план: Заголовки"},
                    {"IDS_LABEL_TITLE", "Заголовок профиля:"},
                    {"IDK_LABEL_TITLE_KEY",KeyEvent.getExtendedKeyCodeForChar('Д')},
                    {"IDS_LABEL_FOOTER", "Нижний колонтитул карточки:"},
                    {"IDK_LABEL_FOOTER_KEY",KeyEvent.VK_F},
                    {"IDS_TITLE_AREA", "Область заголовка"},
                    {"IDS_FOOTER_AREA", "Область сносок"},
                    {"ERR_GENERATE_DISCARD_CHANGE_WARNING", "Изменения отложены. Отменить их?"}
            };

    /**
     * The path mirrors this class's package with slashes instead of dots and ends with a slash, so
     * a caller can append an image file name directly to build a resource name.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/conjoint/res/images/";

    /** Get the root for images. */
    public static String getImageFolder()
    {
        // This is static and returns a constant, so callers can reach the image root without
        // obtaining a bundle instance, and every call returns the same string.
        return IMAGES_DIR;
    }

    /** get the Resource bundle path */
    public static String getDefaultResourceBundleName()
    {
        // The name carries no locale suffix. ResourceBundle.getBundle with this base name and a
        // Russian locale finds this class by appending "_ru" to it. Keys absent here are then
        // looked up in the parent bundle for the base name, if one exists.
        return "com.qualara.java_client.ui.dialogs.conjoint.res.ConjointResBundle";
    }

    // return contents
    @Override
    public Object[][] getContents() {
        // The static array itself is returned rather than a copy, and ListResourceBundle builds
        // its lookup map from it on first access. Values under IDK_ keys are Integer objects, so
        // callers must read them with getObject and unbox them, because getString on such a key
        // throws ClassCastException. ERR_ORTHO_GREATER_VALUE_ERROR1 expects two integer arguments
        // in order, for %1$d and %2$d. ERR_ORTHO_GENERATE_EXISTINGERROR1 expects one argument for
        // %s.
        return contents;
    }
}
