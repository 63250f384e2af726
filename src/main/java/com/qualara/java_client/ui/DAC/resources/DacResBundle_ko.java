/*
 * Supplies Korean dialog labels, mnemonic key codes and error texts for the Excel data-source
 * reading dialog as a ListResourceBundle, which gets its key table only through getContents.
 * Entries keyed IDS_ or ERR_ hold Strings, while IDK_ entries hold Integer KeyEvent codes, so
 * callers must read those with getObject, because getString would throw ClassCastException on
 * them. The two static helpers return the same folder and base name as the Polish and Brazilian
 * Portuguese classes.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Korean bundle, resolved for the ko locale by ResourceBundle lookup, with keys looked up from the
 * base name com.qualara.java_client.ui.DAC.resources.DacResBundle. A key missing here falls back to
 * the parent bundle in the lookup chain.
 */
public class DacResBundle_ko extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair whose key must be a non-null String spelled as in the other
     * locale bundles; a misspelled key resolves to a parent bundle's text if one has it, else
     * lookup throws MissingResourceException. The Latin letter in parentheses in a label, such as
     * (K) in the worksheet label, is the same letter as the VK constant in the IDK_ entry that
     * follows, so both must change together. The eight mnemonic letters are all different.
     */
    static Object[][] contents = new Object[][]{
        {"IDS_OPEN_XLS_TITLE", "Excel 데이터 소스 열기"},
        {"IDS_READ_VAR_NAMES", "데이터 첫 행에서 변수 이름 읽어오기"},
        {"IDS_WORKSHEET_COLON", "워크시트:"},
        {"IDS_RANGE_COLON", "범위:"},
        {"IDS_MAX_STRING_WIDTH", "문자 열의 최대 자리수:"},
        {"IDS_OK", "확인"},
        {"IDS_CANCEL", "취소"},
        {"IDS_HELP", "도움말"},
        {"IDS_READ_EXCEL_PLEASE_WAIT", "파일에서 데이터 미리보기 생성 중: "},
        {"IDS_READ_EXCEL_DATA_DIALOG_TITLE", "Excel 파일 읽기"},
        {"IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "파일:"},
        {"IDS_READ_EXCEL_DATA_WORKSHEET_CB", "워크시트(K):"},
        {"IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", Integer.valueOf(KeyEvent.VK_K)},
        {"IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "범위(N):"},
        {"IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "데이터 첫 행에서 변수 이름 읽어오기(V)"},
        {"IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "숨겨진 행과 열 무시(I)"},
        {"IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "문자열 값에서 선행 공백 제거(M)"},
        {"IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "문자열 값에서 후행 공백 제거(G)"},
        {"IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_G)},
        {"IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "데이터 유형을 결정하는 값의 퍼센트(E)"},
        {"IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "미리보기(W)"},
        {"IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_W)},
        {"IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "최종 데이터 유형은 모든 데이터를 기준으로 하므로, 처음 200개 데이터 행을 기준으로 하는 미리보기에서는 이와 다를 수 있습니다. 미리보기에는 처음 500개 열만 표시됩니다."},

        // Exception Messages
        {"ERR_MAX_WIDTH_ERROR_MSG", "최대 너비는 32767보다 크지 않은 양의 정수여야 합니다."},
        {"ERR_INVALID_CELL_RANGE_MSG", "잘못된 셀 범위, [%s], 지정됨"},
        {"ERR_BAD_CELL_RANGE_MSG", "범위 [%s]이(가) 시트의 셀 범위 안에 있지 않습니다."},
        {"ERR_BAD_FILE_ERROR_MSG", "Excel 파일에 액세스 오류가 발생했습니다. 파일이 비어 있거나 손상되었거나 올바른 형식이 아닙니다. 파일을 열 수 없습니다."},
        {"ERR_FILE_ACCESS_ERROR_MSG", "Excel 파일에 액세스 오류가 발생했습니다. 다른 애플리케이션에서 파일을 연 경우 닫고 다시 시도하십시오."},
        {"ERR_JVM_CREATE_ERROR_MSG", "Java Virtual Machine을 시작하는 중 오류가 발생했습니다. 파일을 열 수 없습니다:"},
        {"ERR_USES_STRICT_OOXML", "Microsoft Strict OOXML 스키마를 사용하여 Excel 파일이 작성되었으며 이는 지원되지 않습니다. 파일을 열 수 없습니다. "},

        // File Open Option Dialog Entries
        {"IDS_FILE_OPT_TITLE", "파일 열기 옵션"},
        {"IDS_OPT_READ_VAR_NAMES", "변수 이름 읽어오기"},
    };
    /**
     * Slash-separated and ending in a slash, so an image file name can be appended directly for a
     * class-loader resource lookup.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/DAC/resources/images/"; //$NON-NLS-1$

    /**
     *
     * @return the static image folder name for this locale
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     *
     * @return the static default resource bundle name for this locale.
     */
    public static String getDefaultResourceBundleName() {
        return "com.qualara.java_client.ui.DAC.resources.DacResBundle";
    }

    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself; ListResourceBundle reads it on first lookup and
        // caches the pairs, so later edits to contents do not reach an already-loaded bundle.
        return contents;
    }
}
