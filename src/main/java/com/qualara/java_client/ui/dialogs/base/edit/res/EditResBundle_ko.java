/*
 * Supplies Korean label and message text, keyboard mnemonic codes, string arrays and image file
 * names for a set of options, find-and-replace, chart-style and paste dialogs, all looked up by
 * identifier keys. The table reaches the standard ResourceBundle machinery through getContents,
 * which the library reads when a key is first requested. Two static helpers stand apart from that
 * lookup: one gives the classpath folder that the image file names in the table are relative to,
 * and one gives the base bundle name from which a locale-specific variant such as this one is
 * resolved.
 */
package com.qualara.java_client.ui.dialogs.base.edit.res;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so key lookup, key enumeration and fallback to a parent bundle come
 * from the library, and this class adds only the static table. The _ko suffix on the class name is
 * what the standard ResourceBundle.getBundle search matches for a Korean locale, given the base
 * name that getDefaultResourceBundleName returns. Values come in three types: String for labels
 * and messages, Integer for most keys ending in _KEY, and String[] for a few list entries such as
 * IDS_PIVOT_EDITING_MODE_COMBO_ITEMS. Callers must use getObject or getStringArray for the
 * non-String values, because getString casts to String and throws ClassCastException otherwise.
 */
public class EditResBundle_ko extends ListResourceBundle {
    /**
     * Relative classpath folder for the image file names stored in the table, such as "Bold.png"
     * or "NavTreeLogOpen32.png". It ends with a slash, so a name can be appended directly to give
     * ".../res/images/Bold.png". It has no leading slash, which is the form
     * ClassLoader.getResource takes; Class.getResource would instead resolve it relative to this
     * class's own package.
     */
    private static final String IMAGES_DIR =
            "com/qualara/java_client/ui/dialogs/base/edit/res/images/";

    /**
     * Static, so callers reach it by naming this class rather than through a bundle instance, and
     * it returns the same folder whatever locale was requested. Joining its result with an image
     * value from the table, such as the "HTML.png" stored under IDS_PST_SPECIAL_INSERT_HTML_IMG,
     * gives the full resource path of that image.
     */
    public static String getImageFolder() {
        // The field is a compile-time String constant, so every call returns the same interned
        // instance.
        return IMAGES_DIR;
    }

    /**
     * Returns the base name without a locale suffix, in the dotted form that
     * ResourceBundle.getBundle takes. For a Korean locale, getBundle tries candidate class names
     * built by appending language and country suffixes, so "...EditResBundle" plus "_ko" resolves
     * to this class. A key missing here is then looked up in the parent bundle found under the
     * plain base name, if such a bundle exists.
     */
    public static String getDefaultResourceBundleName() {
        // The string must match this class's package and its name without "_ko". Renaming or
        // moving the class without updating this string breaks the naming link that getBundle
        // follows to find it.
        return "com.qualara.java_client.ui.dialogs.base.edit.res.EditResBundle";
    }

    /**
     * ListResourceBundle calls this on the first key lookup, walks the returned rows once, copies
     * each pair into its own map, and answers later requests from that map. Each row must be a
     * two-element array with a String key first and a non-null value second; a null key or value
     * makes the load throw NullPointerException. When a key appears in more than one row, the row
     * read last wins. IDS_MEAN, IDS_MEDIAN, IDS_BOLD_IMAGE, IDS_ITALIC_IMAGE, IDS_UNDERLINE_IMAGE
     * and IDK_READASSIGN_LBL_KEY each appear twice with equal values, so editing only the earlier
     * copy changes nothing at lookup.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every call and every instance
        // shares one table, and anything that writes into the returned rows alters what later
        // loads read.
        return contents;
    }

    /**
     * Each row is a {key, value} pair. A mnemonic row pairs an IDK_..._KEY with the Latin letter
     * shown in parentheses in its label, cast to int: "레이블 표시(B)" goes with (int) 'B', which is
     * 66. Some mnemonic rows hold '#', '.', '3' or the bare number 517 instead of a letter.
     * Message placeholders follow two notations, "{0}" for MessageFormat and "%s" or "%d" for
     * Formatter, and a translation must keep each one. A "\n" escape gives a real line break,
     * while the "\\n" in IDS_TREAT_NEWLINE shows the two characters backslash and n.
     */
    private static final Object[][] contents =
            {
                    {"IDS_TITLE", "옵션"},
                    {"IDS_TAB_GENERAL", "일반"},
                    {"IDS_TAB_LANGUAGE", "언어"},
                    {"IDS_TAB_VIEWER", "뷰어"},
                    {"IDS_TAB_DATA", "데이터"},
                    {"IDS_TAB_CURRENCY", "통화"},
                    {"IDS_TAB_OUTPUT_LABELS", "출력결과"},
                    {"IDS_TAB_CHARTS", "차트"},
                    {"IDS_TAB_PIVOT_TABLES", "피벗표"},
                    {"IDS_TAB_FILE_LOCATIONS", "파일 위치"},
                    {"IDS_TAB_SCRIPTS", "스크립트"},
                    {"IDS_TAB_SYNTAX", "명령문 편집기"},
                    {"IDS_TAB_MULTIPLE_IMPUTATIONS", "다중대체"},

                    {"ERR_VARIBLE_LIST_CHANGED",
                            "변수 목록 집단의 옵션을 변경하면 모든 대화 상자의 설정이 기본값으로 재설정되고 열린 대화 상자가 모두 닫힙니다."},
                    {"ERR_COUNTER_CHANGED",
                            "가장 최근에 사용한 파일 목록을 변경한 것은 다음 세션 때 적용됩니다."},
                    {"ERR_CREATE_NEW_DIR", "새 디렉토리를 만드시겠습니까?"},
                    {"ERR_DIR_INVALID_FOLDER",
                            "{0}에 대해 지정한 폴더가 잘못되었습니다."},
                    {"ERR_DIR_NOT_EXISTS", "디렉토리가 없습니다."},
                    {"ERR_ACCESS_DENIED", "액세스가 거부되었습니다."},
                    {"ERR_PYTHON_VERSION_NOT_MATCH",
                            "{0}을(를) 다음 위치에서 찾지 못했습니다. {1}. 다른 위치를 선택하거나 이 컴퓨터에 {0}을(를) 설치하고 이 경로를 다시 설정하십시오."},
                    {"ERR_UI_LANG_CHANGED",
                            "사용자 인터페이스 언어를 변경하면 모든 대화 상자 설정이 기본값으로 재설정되고 열려 있는 모든 대화 상자가 닫힙니다."},
                    {"ERR_HELP_FILE_MSG",
                            "선택한 인터페이스 언어에 대한 도움말이 설치되지 않았습니다. Windows에서는 설치를 수정하여 이 언어의 도움말을 추가할 수 있습니다. Mac과 Linux에서는 다른 언어의 도움말을 추가하려면 제거했다가 다시 설치해야 합니다. "},
                    {"ERR_STUDENT_HELP_FILE_MSG",
                            "선택한 인터페이스 언어로 도움말이 제공되지 않습니다. 학생용 버전 도움말은 영어로만 제공됩니다."},
                    {"INFO_ROLES_MSG",
                            "일부 대화 상자에서 사전 정의된 필드 역할을 사용하면 대화 상자의 목록에 변수(필드)가 자동으로 할당되므로 시간을 절약할 수 있습니다."},

                    // General tab
                    {"IDS_VAR_LISTS", "변수 목록"},
                    {"IDS_DISPLAY_LBLS", "레이블 표시(B)"},
                    {"IDK_DISPLAY_LBLS_KEY", (int) 'B'},
                    {"IDS_DISPLAY_NAMES", "이름 표시(N)"},
                    {"IDK_DISPLAY_NAMES_KEY", (int) 'N'},
                    {"IDS_ALPHA", "문자순(H)"},
                    {"IDK_ALPHA_KEY", (int) 'H'},
                    {"IDS_MEASUREMENT_LEVEL", "측정 수준(T)"},
                    {"IDK_MEASUREMENT_LEVEL_KEY", (int) 'T'},
                    {"IDS_FILE", "파일(F)"},
                    {"IDK_FILE_KEY", (int) 'F'},

                    {"IDS_ROLES", "역할"},
                    {"IDS_USE_ROLES", "사전 정의된 역할 사용(P)"},
                    {"IDK_USE_ROLES_KEY", (int) 'P'},
                    {"IDS_DONT_USE_ROLES", "사용자 정의 할당 사용"},

                    {"IDS_THREADS", "최대 스레드 수"},
                    {"IDS_THREADS_AUTO", "자동"},
                    {"IDS_THREADS_NUMBER", "스레드 수:"},
                    {"IDS_THREADS_WARN_ZERO", "양의 정수를 입력하십시오."},
                    {"IDS_THREADS_WARN_ZERO1",
                            "스레드 번호로 양의 정수를 입력하십시오."},
                    {"IDS_THREADS_WARN_MAX",
                            "값이 사용 가능한 코어 수를 초과합니다. 전반적인 성능에 영향을 줄 수 있습니다."},
                    {"IDS_THREADS_WARN_MAX1",
                            "스레드 수가 사용 가능한 코어 수를 초과합니다. 전반적인 성능에 영향을 줄 수 있습니다."},

                    {"IDS_JRNL_FILE_FILTER", "저널 (*.jnl)"},

                    {"IDS_SESS_JRNL", "세션 기록"},
                    {"IDS_RECORD_SYNTAX", "저널 파일에 명령문 기록(Y)"},
                    {"IDK_RECORD_SYNTAX_KEY", (int) 'Y'},
                    {"IDS_APPEND", "붙여쓰기(P)"},
                    {"IDK_APPEND_KEY", (int) 'P'},
                    {"IDS_OVERWRITE", "덮어쓰기(T)"},
                    {"IDK_OVERWRITE_KEY", (int) 'T'},
                    {"IDS_TEMPDIR", "java.io.tmpdir"},
                    {"IDS_SPSS_JRNL", "statistics.jnl"},
                    {"IDS_SESS_BROWSE", "찾아보기(W)..."},
                    {"IDK_SESS_BROWSE_KEY", (int) 'W'},
                    {"IDS_JNL", ".jnl"},

                    {"IDS_SAVE_AS_BUTTON", "저장(S)"},
                    {"IDK_SAVE_AS_BUTTON_KEY", (int) 'S'},
                    {"IDS_SAVE_AS", "다른 이름으로 저장"},
                    {"ERR_ENTER_DIRECTORY",
                            "유효한 디렉토리 이름을 입력하십시오."},

                    {"IDS_STARTUP_FOLDERS",
                            "열기 및 저장 대화 상자를 위한 시작 폴더"},
                    {"IDS_SPECIFIED_FOLDER", "지정한 폴더(S)"},
                    {"IDK_SPECIFIED_FOLDER_KEY", (int) 'S'},
                    {"IDS_LAST_FOLDER", "마지막으로 사용된 폴더(L)"},
                    {"IDK_LAST_FOLDER_KEY", (int) 'L'},
                    {"IDS_DATA_FILES", "데이터 파일(D):"},
                    {"IDK_DATA_FILES_KEY", (int) 'D'},
                    {"IDS_OTHER_FILES", "기타 파일(O):"},
                    {"IDK_OTHER_FILES_KEY", (int) 'O'},
                    {"IDS_DATA_BROWSE", "찾아보기(B)..."},
                    {"IDK_DATA_BROWSE_KEY", (int) 'B'},
                    {"IDS_OTHER_BROWSE", "찾아보기(R)..."},
                    {"IDK_OTHER_BROWSE_KEY", (int) 'R'},

                    {"IDS_TEMP_BROWSE", "찾아보기(E)..."},
                    {"IDK_TEMP_BROWSE_KEY", (int) 'E'},

                    {"IDS_PYTHON_BROWSE", "찾아보기..."},
                    {"IDK_PYTHON_BROWSE_KEY", (int) '.'},

                    {"IDS_PYTHON3_BROWSE", "찾아보기..."},
                    {"IDK_PYTHON3_BROWSE_KEY", (int) '.'},

                    {"IDS_JOURNAL_FILE", "저널 파일(J):"},
                    {"IDK_JOURNAL_FILE_KEY", (int) 'J'},

                    {"IDS_DEFAULT_DATA_FOLDER_TITLE", "기본 데이터 폴더"},
                    {"IDS_DEFAULT_FOLDER_TITLE", "기본 폴더"},
                    {"IDS_TEMPORARY_FOLDER_TITLE", "임시 폴더"},

                    {"IDS_PYTHON_FOLDER_TITLE", "Python 2.7 홈 디렉토리"},
                    {"IDS_PYTHON3_FOLDER_TITLE", "Python 3 홈 디렉토리"},

                    {"IDS_DIR_CHOOSER_APPROVE_BUTTON_TEXT", "설정"},

                    {"IDS_CUSTOM_COMP_LOCATIONS",
                            "사용자 정의 구성요소의 추가 위치"},
                    {"IDS_IN_ADDITION_TO_LBL", "추가 대상:"},

                    {"IDS_CUSTOM_DLG_SPEC_TITLE",
                            "사용자 정의 대화 상자 지정 폴더"},
                    {"IDS_EXTENSIONS_CMD_FILES_TITLE", "확장 명령문 파일 폴더"},
                    {"IDS_R_PKGS_TITLE", "R 패키지 폴더"},

                    {"IDS_CUSTOM_DLG_SPEC_FOLDER",
                            "사용자 정의 대화 상자 지정 폴더(C):"},
                    {"IDK_CUSTOM_DLG_SPEC_FOLDER_KEY", (int) 'C'},
                    {"IDS_EXTENSIONS_CMD_FILES_FOLDER",
                            "확장 명령문 파일 폴더(X):"},
                    {"IDK_EXTENSIONS_CMD_FILES_FOLDER_KEY", (int) 'X'},
                    {"IDS_R_PKGS_FOLDER", "R 패키지 폴더(F):"},
                    {"IDK_R_PKGS_FOLDER_KEY", (int) 'F'},

                    {"IDS_GENERIC_BROWSE", "찾아보기..."},

                    // Viewer tab
                    {"IDS_OUTPUT", "출력결과"},
                    {"IDS_NO_SCI_NTN", "표에 소수에 대한 지수표기 없음(O)"},
                    {"IDK_NO_SCI_NTN_KEY", (int) 'O'},
                    {"IDS_DIGIT_GROUPING",
                            "로케일의 숫자 그룹화 형식을 숫자 값에 적용(L)"},
                    {"IDK_DIGIT_GROUPING_KEY", (int) 'L'},
                    {"IDS_DISPLAY_LEAD_ZERO",
                            "소수점 값의 선행 0 표시(Z)"},
                    {"IDK_DISPLAY_LEAD_ZERO_KEY", (int) 'Z'},
                    {"IDS_VIWER_TYPE", "시작시 뷰어 유형(V):"},
                    {"IDK_VIWER_TYPE_KEY", (int) 'V'},
                    {"IDS_REGULAR", "보통"},
                    {"IDK_REGULAR_KEY", 517},
                    {"IDS_DRAFT", "드래프트(D)"},
                    {"IDK_DRAFT_KEY", (int) 'D'},
                    {"IDS_MEASURE_SYSTEM", "측정 시스템(M):"},
                    {"IDK_MEASURE_SYSTEM_KEY", (int) 'M'},
                    {"IDS_MEASURE_POINTS", "포인트"},
                    {"IDS_MEASURE_INCHES", "인치"},
                    {"IDS_MEASURE_CENTIMETERS", "센티미터"},
                    {"IDS_NOTIFICATION", "알림:"},
                    {"IDK_NOTIFICATION_KEY", 517},
                    {"IDS_RAISE_VIEW", "뷰어 창 전면에 올리기(R)"},
                    {"IDK_RAISE_VIEW_KEY", (int) 'R'},
                    {"IDS_SCROLL_OUT", "새로운 출력결과에 스크롤하기(C)"},
                    {"IDK_SCROLL_OUT_KEY", (int) 'C'},

                    {"IDS_SOUND", "소리:"},
                    {"IDK_SOUND_KEY", 517},
                    {"IDS_NONE", "없음(E)"},
                    {"IDK_NONE_KEY", (int) 'E'},
                    {"IDS_SYSTEM_BEEP", "시스템 비프음(S)"},
                    {"IDK_SYSTEM_BEEP_KEY", (int) 'S'},
                    {"IDS_SOUND_SELECTED", "소리(U)"},
                    {"IDK_SOUND_SELECTED_KEY", (int) 'U'},
                    {"IDS_SOUND_BROWSE", "찾아보기(W)..."},
                    {"IDK_SOUND_BROWSE_KEY", (int) 'W'},
                    {"IDS_SOUND_FILE_FILTER", "사운드 파일 (*.wav)"},
                    {"IDS_WAV", ".wav"},

                    {"IDS_AUTO_CHECK_UPDATE",
                            "선택적 업데이트가 사용 가능한 경우 시작 시 알림(T)"},
                    {"IDK_AUTO_CHECK_UPDATE_KEY", (int) 'T'},

                    {"IDS_TEMP_DIR", "임시 폴더(M):"},
                    {"IDK_TEMP_DIR_KEY", (int) 'M'},

                    {"IDS_PYTHON_DIR", "Python 2.7 홈 디렉토리:"},
                    {"IDK_PYTHON_DIR_KEY", (int) 'H'},

                    {"IDS_PYTHON3_DIR", "Python 3 홈 디렉토리(C):"},
                    {"IDK_PYTHON3_DIR_KEY", (int) 'C'},

                    {"IDS_PYTHON_INSTALLED", "IBM SPSS Statistics와 함께 설치됨(N)"},
                    {"IDK_PYTHON_INSTALLED_KEY", (int) 'N'},

                    {"IDS_PYTHON_OTHER", "Python 2.7의 기타 설치(F)"},
                    {"IDK_PYTHON_OTHER_KEY", (int) 'F'},

                    {"IDS_PYTHON3_OTHER", "Python 3의 기타 설치"},
                    {"IDK_PYTHON3_OTHER_KEY", (int) '3'},

                    {"IDS_PYTHON_FOLDER", "Python 2.7 위치"},
                    {"IDS_PYTHON3_FOLDER", "Python 3 위치"},

                    {"IDS_CREATE_DIR", "새 디렉토리를 만드시겠습니까?"},
                    {"IDS_DIR_DOESNOTEXIST", "디렉토리가 없습니다."},
                    {"IDS_ACCESS_DENIED", "액세스가 거부되었습니다."},

                    {"IDS_FILE_LIST", "최근에 사용한 파일의 수 목록(I):"},
                    {"IDK_FILE_LIST_KEY", (int) 'I'},
                    {"ERR_FILE_LIST", "0과 9 사이의 정수를 입력하십시오."},

                    // Data tab
                    {"IDS_WINDOWS_PANEL", "Windows"},
                    {"IDS_SYNTAX_WIN", "시작할 때 명령문 창 열기(Y)"},
                    {"IDK_SYNTAX_WIN_KEY", (int) 'Y'},
                    {"IDS_ONLY_ONE_DATASET", "한 번에 한 데이터 세트만 열기(D)"},
                    {"IDK_ONLY_ONE_DATASET_KEY", (int) 'D'},

                    {"IDS_LOOK_AND_FEEL", "모양과 느낌(K):"},
                    {"IDK_LOOK_AND_FEEL_KEY", (int) 'K'},
                    {"IDS_LOOK_AND_FEEL_SPSSFASHION", "SPSS Fashion"},
                    {"IDS_LOOK_AND_FEEL_SPSS", "SPSS Standard"},
                    {"IDS_LOOK_AND_FEEL_WINDOWS", "Windows"},
                    {"IDS_LOOK_AND_FEEL_LINUX", "Linux"},
                    {"IDS_LOOK_AND_FEEL_MACINTOSH", "Macintosh"},
                    {"IDS_LOOK_AND_FEEL_PLASTIC", "SPSS Classic"},

                    {"IDS_SORT_BY", "정렬기준:"},
                    {"IDS_PYTHON_HOME_WARNING",
                            "분산 모드에서는 Python 위치가 통계 서버 관리자를 통해 제어되며 여기에 표시된 위치 정보가 적용되지 않습니다."},

                    // Language tab
                    {"IDS_LANGUAGE", "언어"},
                    {"IDS_OUTPUT_LANG", "출력 언어"},
                    {"IDS_OUTPUT_LANG2", "출력:"},
                    {"IDS_UI_LANG", "사용자 인터페이스 언어:"},
                    {"IDS_LANG", "언어(G):"},
                    {"IDK_LANG_KEY", (int) 'G'},

                    // Language names
                    {"IDS_LANG_ENGLISH", "영어(E)"},
                    {"IDS_LANG_FRENCH", "프랑스어(F)"},
                    {"IDS_LANG_GERMAN", "독일어(G)"},
                    {"IDS_LANG_ITALIAN", "이탈리아어(I)"},
                    {"IDS_LANG_JAPANESE", "일본어(J)"},
                    {"IDS_LANG_KOREAN", "한국어(K)"},
                    {"IDS_LANG_POLISH", "폴란드어(P)"},
                    {"IDS_LANG_PORTUGUESE_BRAZIL", "포르투갈어(브라질)(B)"},
                    {"IDS_LANG_RUSSIAN", "러시아어(R)"},
                    {"IDS_LANG_SIMPLIFILED_CHINESE", "중국어(간체)(C)"},
                    {"IDS_LANG_SPANISH", "스페인어(S)"},
                    {"IDS_LANG_TRADITIONAL_CHINESE", "중국어(번체)(T)"},

                    {"IDS_CHAR_ENCODING_TITLE",
                            "데이터 및 명령문을 위한 문자 인코딩"},
                    {"IDS_CHAR_ENCODING_LOCALE", "로케일의 쓰기 시스템(I)"},
                    {"IDK_CHAR_ENCODING_LOCALE_KEY", (int) 'I'},
                    {"IDS_CHAR_ENCODING_UNICODE",
                            "유니코드(범용 문자 집합)(V)"},
                    {"IDK_CHAR_ENCODING_UNICODE_KEY", (int) 'V'},
                    {"IDS_CHAR_ENCODING_MSG",
                            "비어 있지 않은 데이터 세트를 열 때는 문자 인코딩을 변경할 수 없습니다."},
                    {"IDS_CHAR_ENCODING_LOCALE_LIST", "로케일(C):"},
                    {"IDK_CHAR_ENCODING_LOCALE_LIST_KEY", (int) 'C'},
                    {"IDS_CHAR_ENCODING_OS_WRITING_SYSTEM", "OS 쓰기 시스템"},

                    {"IDS_USER_INTERFACE", "사용자 인터페이스"},
                    {"IDS_USER_INTERFACE2", "사용자 인터페이스"},

                    // Bidi text
                    {"IDS_BIDI_TEXT", "양방향 텍스트"},

                    // Bidi text direction combo box
                    {"IDS_BIDI_TEXT_DIRECTION", "기본 텍스트 방향(B):"},
                    {"IDK_BIDI_TEXT_DIRECTION_KEY", (int) 'B'},
                    {"IDS_CNTX_BTD", "자동"},
                    {"IDS_RTL_BTD", "오른쪽에서 왼쪽"},
                    {"IDS_LTR_BTD", "왼쪽에서 오른쪽"},
                    {"IDS_BTD_SEL_MSG",
                            "오른쪽에서 왼쪽으로 진행되는 언어(예: 아랍어 또는 히브리어)와 왼쪽에서 오른쪽으로 진행되는 언어(예: 영어)의 조합을 사용할 경우, 텍스트의 방향을 선택하십시오."},
                    {"IDS_BTD_CNTX_MSG",
                            "개별 단어는 언어에 따라 올바른 방향으로 진행됩니다. 전체 텍스트 실행만 이 선택에 의해 영향을 받습니다."},
                    {"IDS_BTD_RESTART_MSG",
                            "이 설정은 다음에 Statistics가 시작될 때 적용됩니다."},
                    {"IDS_BTD_SE_MSG",
                            "기본 텍스트 방향이 자동으로 설정된 명령문 편집기에서 오른쪽에서 왼쪽으로 진행되는 언어로 작업할 경우 명령문 편집기 탭에서 '오른쪽에서 왼쪽으로 진행되는 언어로 최적화'를 선택하십시오. 다시 시작이 필요하지 않습니다."},

                    // Scripts tab
                    {"IDS_SCRIPTS_DEFAULT_LANGUAGE_LABEL",
                            "기본 스크립트 언어(D):"},
                    {"IDK_SCRIPTS_DEFAULT_LANGUAGE_LABEL_KEY", (int) 'D'},
                    {"IDS_SCRIPTS_DEFAULT_LANGUAGE_DESCRIPTION",
                            "새 스크립트를 만들 때 사용할 언어를 선택하십시오."},
                    {"IDS_SCRIPTS_GROUP_AUTOSCRIPTS_LABEL", "자동스크립트"},
                    {"IDS_AUTOSCRIPTS_ENABLE_LABEL", "자동스크립트 가능(E)"},
                    {"IDK_AUTOSCRIPTS_ENABLE_LABEL_KEY", (int) 'E'},

                    {"IDS_AUTOSCRIPTS_GROUP_BASE_LABEL",
                            "기본 자동 스크립트"},
                    {"IDS_AUTOSCRIPTS_FILE_LABEL", "파일(F):"},
                    {"IDK_AUTOSCRIPTS_FILE_LABEL_KEY", (int) 'F'},
                    {"IDS_AUTOSCRIPTS_BASE_BROWSE_LABEL", "찾아보기(B)..."},
                    {"IDK_AUTOSCRIPTS_BASE_BROWSE_LABEL_KEY", (int) 'B'},
                    {"IDS_AUTOSCRIPTS_LANGUAGE_LABEL", "언어(L):"},
                    {"IDK_AUTOSCRIPTS_LANGUAGE_LABEL_KEY", (int) 'L'},
                    {"IDS_AUTOSCRIPTS_BASE_DESCRIPTION",
                            "기본 스크립트는 다른 자동 스크립트가 적용되기 전에 모든 개체에 적용됩니다."},

                    {"IDS_AUTOSCRIPTS_GROUP_AUTOSCRIPTS_LABEL",
                            "개별 개체에 대한 자동 스크립트"},
                    {"IDS_AUTOSCRIPTS_COMMAND_ID_LABEL", "명령문 식별자(C):"},
                    {"IDK_AUTOSCRIPTS_COMMAND_ID_LABEL_KEY", (int) 'C'},
                    {"IDS_AUTOSCRIPTS_COMMAND_ID_HEADER", "식별자"},
                    {"IDS_AUTOSCRIPTS_COMMAND_SCRIPTS_HEADER", "스크립트"},
                    {"IDS_AUTOSCRIPTS_OBJECTS_LABEL", "개체 및 스크립트(O):"},
                    {"IDK_AUTOSCRIPTS_OBJECTS_LABEL_KEY", (int) 'O'},
                    {"IDS_AUTOSCRIPTS_OBJECTS_HEADER", "개체"},
                    {"IDS_AUTOSCRIPTS_SCRIPT_HEADER", "스크립트"},
                    {"IDS_AUTOSCRIPTS_LANGUAGE_HEADER", "언어"},
                    {"IDS_AUTOSCRIPTS_SCRIPTS_APPLIED_LABEL", "적용된 스크립트:"},
                    {"IDS_AUTOSCRIPTS_OBJECTS_DESCRIPTION",
                            "자동 스크립트를 개체에 적용하려면 먼저 명령 식별자 목록에서 명령을 선택하십시오. 그런 다음 개체 및 스크립트 그리드에 스크립트를 입력하거나 선택하십시오."},

                    {"ERR_FILE_DOES_NOT_EXIST",
                            "파일 이름이 잘못되었거나 찾을 수 없습니다."},
                    {"IDS_FILE_CHOOSER_SELECT_SCRIPT_TITLE", "스크립트 선택"},

                    // ---------------Data, Transforms, Merge

                    // ------------------------- Transforms
                    {"IDS_TRANFORM_PANEL", "변환 및 병합 옵션"},
                    {"IDS_CALCULATE_LBLS", "즉시 값들을 계산함(M)"},
                    {"IDK_CALCULATE_LBLS_KEY", (int) 'M'},
                    {"IDS_CALCULATEB4_LBLS",
                            "사용되기 직전에 값들을 계산함(B)"},
                    {"IDK_CALCULATEB4_LBLS_KEY", (int) 'B'},
                    {"IDS_RECORD_XFORMS_LABEL", "속성의 레코드 변환(R)"},
                    {"IDK_RECORD_XFORMS_LABEL_KEY", (int) 'R'},

                    {"IDS_SETCENTURY_PANEL", "두자리 수 연도에 대한 세기 범위 설정"},
                    {"IDS_AUTOMATIC_LBLS", "자동(U)"},
                    {"IDK_AUTOMATIC_LBLS_KEY", (int) 'U'},
                    {"IDS_CUSTOM_LBLS", "사용자 정의(C)"},
                    {"IDK_CUSTOM_LBLS_KEY", (int) 'C'},
                    {"IDS_CUSTOM_BEGYEAR_LBLS", "시작 연도:"},
                    {"IDK_CUSTOM_BEGYEAR_LBLS_KEY", 517},
                    {"IDS_CUSTOM_ENDYEAR_LBLS", "종료 연도:"},
                    {"IDK_CUSTOM_ENDYEAR_LBLS_KEY", 517},
                    {"ERR_CUSTOM_BEGYEAR",
                            "1582와 9900 사이의 정수를 입력하십시오."},
                    {"ERR_NUMBERFORMAT", "정수를 입력하십시오."},
                    {"IDS_AUTO_BEGYEAR_LBLS", "시작 연도:"},
                    {"IDK_AUTO_BEGYEAR_LBLS_KEY", 517},
                    {"IDS_AUTO_ENDYEAR_LBLS", "종료 연도:"},
                    {"IDK_AUTO_ENDYEAR_LBLS_KEY", 517},

                    // ------------------------- Random Generator
                    {"IDS_RANDOM_PANEL", "난수 생성기"},
                    {"IDS_RANDOMCOMP_LBLS",
                            "SPSS 12 이전 버전과 호환(O)"},
                    {"IDK_RANDOMCOMP_LBLS_KEY", (int) 'O'},
                    {"IDS_CUSTOMIZE_VAR_VIEW", "변수 보기 사용자 정의(V)..."},
                    {"IDK_CUSTOMIZE_VAR_VIEW_KEY", (int) 'V'},

                    // Data Spelling Options

                    {"IDS_SPELLING_OPTIONS", "사전 변경(E)..."},
                    {"IDK_SPELLING_OPTIONS_KEY", (int) 'E'},

                    // ------------------------- Random Generator
                    {"IDS_RANDOMLONG_LBLS", "긴 주기 Mersenne Twister(L)"},
                    {"IDK_RANDOMLONG_LBLS_KEY", (int) 'L'},

                    // ------------------------- Display format for new
                    // variables
                    {"IDS_DISPLAY_PANEL", "새 숫자변수에 대한 표시 형식"},
                    {"IDS_DISPWIDTH_LBLS", "너비(W):"},
                    {"IDK_DISPWIDTH_LBLS_KEY", (int) 'W'},
                    {"ERR_DISPWIDTH",
                            "1과 40 사이의 정수를 입력하십시오."},
                    {"IDS_DISPDECIMAL_LBLS", "소수점이하자리수(D):"},
                    {"IDK_DISPDECIMAL_LBLS_KEY", (int) 'D'},
                    {"ERR_DISPDECIMAL",
                            "0과 15 사이의 정수를 입력하십시오."},
                    {"IDS_EXAMPLE_LBLS", "예:"},
                    {"IDK_EXAMPLE_LBLS_KEY", 517},

                    // ------------------------- RND & TRUNC fuzz
                    {"IDS_RND_TRUNC_PANEL", "숫자 값의 반올림 및 잘라내기"},
                    {"IDS_RND_TRUNC_FUZZ_LBL",
                            "RND 및 TRUNC에 사용되는 퍼즈 비트 수(Z):"},
                    {"IDK_RND_TRUNC_FUZZ_LBL_KEY", (int) 'Z'},
                    {"ERR_RND_TRUNC_FUZZ_SPINNER",
                            "0과 20 사이의 정수를 입력하십시오."},

                    // ------------------------- Custom currency formats panel
                    {"IDS_CURRENCY_FORMATS", "사용자 정의 출력 형식"},

                    // ------------------------- Sample Outputs panel
                    {"IDS_SAMPLE_OUTPUT_PANEL", "출력결과 보기"},
                    {"IDS_SMPL_POS_LBLS", "양수값:"},
                    {"IDK_SMPL_POS_LBLS_KEY", 517},
                    {"IDS_SMPL_NEG_LBLS", "음수값:"},
                    {"IDK_SMPL_NEG_LBLS_KEY", 517},

                    // ------------------------- All Values panel
                    {"IDS_ALL_VALUES_PANEL", "모든 값"},
                    {"IDS_ALLVAL_PREF_LBLS", "접두문자(P):"},
                    {"IDK_ALLVAL_PREF_LBLS_KEY", (int) 'P'},
                    {"IDS_ALLVAL_SUFF_LBLS", "접미문자(S):"},
                    {"IDK_ALLVAL_SUFF_LBLS_KEY", (int) 'S'},

                    // ------------------------- Decimal Separators panel
                    {"IDS_DEC_SEPARATOR_PANEL", "소수점 구분자"},
                    {"IDS_DECSEP_PERIOD_LBLS", "점(D)"},
                    {"IDK_DECSEP_PERIOD_LBLS_KEY", (int) 'D'},
                    {"IDS_DECSEP_COMMA_LBLS", "콤마(C)"},
                    {"IDK_DECSEP_COMMA_LBLS_KEY", (int) 'C'},

                    // ------------------------- Negative Values panel
                    {"IDS_NEG_VALUES_PANEL", "음수값"},
                    {"IDS_NEGVAL_PREF_LBLS", "접두문자(R):"},
                    {"IDK_NEGVAL_PREF_LBLS_KEY", (int) 'R'},
                    {"IDS_NEGVAL_SUFF_LBLS", "접미문자(U):"},
                    {"IDK_NEGVAL_SUFF_LBLS_KEY", (int) 'U'},

                    // -------------------------Outline Label Panel
                    {"IDS_OUTLINE_PANEL", "개요 레이블 붙이기"},
                    {"IDS_OUTLINE_VARITEM",
                            "변수의 항목레이블은 다음과 같이 나타냄(V):"},
                    {"IDK_OUTLINE_VARITEM_KEY", (int) 'V'},
                    {"IDS_VAR_LABELS", "레이블"},
                    {"IDS_VAR_NAMES", "이름"},
                    {"IDS_VAR_NAMESLABELS", "이름과 레이블"},

                    {"IDS_OUTLINE_VARVALITEM",
                            "변수값의 항목레이블은 다음과 같이 나타냄(A):"},
                    {"IDK_OUTLINE_VARVALITEM_KEY", (int) 'A'},
                    {"IDS_VARVAL_LABELS", "레이블"},
                    {"IDS_VARVAL_NAMES", "값"},
                    {"IDS_VARVAL_NAMESLABELS", "값과 레이블"},

                    // -------------------------Pivot Table Label Panel
                    {"IDS_PIVOT_PANEL", "피벗표 레이블 붙이기"},
                    {"IDS_PIVOT_VARITEM",
                            "변수의 레이블 표시는 다음과 같이 나타냄(B):"},
                    {"IDK_PIVOT_VARITEM_KEY", (int) 'B'},
                    {"IDS_PVAR_LABELS", "레이블"},
                    {"IDS_PVAR_NAMES", "이름"},
                    {"IDS_PVAR_NAMESLABELS", "이름과 레이블"},

                    {"IDS_PIVOT_VARVALITEM",
                            "변수값의 레이블 표시는 다음과 같이 나타냄(E):"},
                    {"IDK_PIVOT_VARVALITEM_KEY", (int) 'E'},
                    {"IDS_PVARVAL_LABELS", "레이블"},
                    {"IDS_PVARVAL_NAMES", "값"},
                    {"IDS_PVARVAL_NAMESLABELS", "값과 레이블"},

                    // -------------------------One-click Descriptives
                    // Panel
                    {"IDS_DESCRIPTIVES", "원 클릭 기술통계"},
                    {"IDS_DESC_SUPRESS_TABLES",
                            "범주가 많은 표는 출력하지 않음(T)"},
                    {"IDK_DESC_SUPRESS_TABLES_KEY", (int) 'T'},
                    {"IDS_DESC_MAX_CATS", "최대 범주 수(M):"},
                    {"IDK_DESC_MAX_CATS_KEY", (int) 'M'},

                    {"IDS_DESC_INCLUDE_CHART", "출력결과에 차트 포함(C)"},
                    {"IDK_DESC_INCLUDE_CHART_KEY", (int) 'C'},

                    // -------------------------Read Assign Panel
                    {"IDS_READ_PANEL", "측정 수준 할당"},
                    {"IDS_READASSIGN_LBL",
                            "숫자 필드의 측정 수준을 결정하는 데 사용되는 고유값의 분리점 수(S) "},
                    {"IDK_READASSIGN_LBL_KEY", (int) 'S'},
                    {"IDS_READASSIGN_INFO_TEXT",
                            "분리점 값은 세션 중에 만들어진 새 변수와 외부 소스에서 읽은 데이터에 대한 측정 수준 할당에 영향을 줍니다. 더 높은 우선 순위 규칙 조건이 적용되지 않을 경우, 고유값의 분리점 수를 충족하거나 초과하는 변수가 척도(연속형) 측정 수준에 할당됩니다. 그렇지 않은 변수가 명목형 측정 수준에 할당됩니다. 자세한 내용은 도움말을 참조하십시오."},
                    {"IDK_READASSIGN_LBL_KEY", (int) 'S'},
                    {"ERR_READ_SPINNER",
                            "1과 999 사이의 정수를 입력하십시오."},

                    // ------------Find/Replace------------
                    // dialog Find/Replace
                    {"IDS_FIND", "찾기(D)"},
                    {"IDK_FIND_KEY", (int) 'D'},
                    {"IDS_REPLACE", "바꾸기(E)"},
                    {"IDK_REPLACE_KEY", (int) 'E'},

                    // group Find/Replace
                    {"IDS_FIND_WHAT", "찾을 문자열(N):"},
                    {"IDK_FIND_WHAT_KEY", (int) 'N'},
                    {"IDS_REPLACE_WITH", "바꿀 문자열(P):"},
                    {"IDK_REPLACE_WITH_KEY", (int) 'P'},

                    // buttons of Find Replace
                    {"IDS_FIND_NEXT", "다음 찾기(F)"},
                    {"IDK_FIND_NEXT_KEY", (int) 'F'},
                    {"IDS_REPLACE_BUTTON", "바꾸기(R)"},
                    {"IDK_REPLACE_BUTTON_KEY", (int) 'R'},
                    {"IDS_REPLACE_ALL", "모두 바꾸기(A)"},
                    {"IDK_REPLACE_ALL_KEY", (int) 'A'},

                    // Find & Replace messages and stop button
                    {"ERR_NOT_FOUND_MSG",
                            "검색 문자 '%s'을(를) 찾지 못했습니다."},
                    {"ERR_NUM_REPLACED",
                            "SPSS Statistics가 검색을 완료했습니다.\n\n%d이(가) 대체되었습니다."},
                    {"ERR_NUM_SKIPPED",
                            "\n\n%d 복원이 편집할 수 없는 표에 있으므로 건너뛰었습니다."},
                    {"ERR_NOTHING_REPLACED",
                            "SPSS Statistics가 검색을 완료했습니다.\n\n검색 문자를 찾지 못했고 대체되지 않았습니다."},
                    {"IDS_STOP", "중단(S)"},
                    {"IDK_STOP_KEY", (int) 'S'},

                    // label Search for specify for Find Replace
                    {"IDS_FIND_PROMPT", "찾기(N):"},
                    {"IDK_FIND_PROMPT_KEY", (int) 'N'},

                    // buttons of Advanced Find Replace
                    {"IDS_SHOW_OPTIONS", "옵션 표시(H)"},
                    {"IDK_SHOW_OPTIONS_KEY", (int) 'H'},
                    {"IDS_HIDE_OPTIONS", "옵션 숨김(H)"},
                    {"IDK_HIDE_OPTIONS_KEY", (int) 'H'},

                    // group Search Area
                    {"IDS_SEARCH_AREA", "검색 영역"},
                    {"IDS_ITEMS_TO_SEARCH", "검색할 항목"},
                    {"IDS_ALL", "모두(L)"},
                    {"IDK_ALL_KEY", (int) 'L'},
                    {"IDS_SELECTED", "선택(S)"},
                    {"IDK_SELECTED_KEY", (int) 'S'},

                    // group Direction
                    {"IDS_DIRECTION", "방향"},
                    {"IDS_DOWN", "아래로(D)"},
                    {"IDK_DOWN_KEY", (int) 'D'},
                    {"IDS_UP", "위로(U)"},
                    {"IDK_UP_KEY", (int) 'U'},

                    // group View Panes (valid only in the Viewer)
                    {"IDS_BOTH_PANES", "두 창 모두(B)"},
                    {"IDK_BOTH_PANES_KEY", (int) 'B'},
                    {"IDS_CONTENTS_PANE", "내용 창(T)"},
                    {"IDK_CONTENTS_PANE_KEY", (int) 'T'},
                    {"IDS_OUTLINE_PANE", "개요 영역(O)"},
                    {"IDK_OUTLINE_PANE_KEY", (int) 'O'},

                    // check box of Advanced Find Replace
                    {"IDS_INCLUDE_HIDDEN", "숨겨진 항목 포함(I)"},
                    {"IDK_INCLUDE_HIDDEN_KEY", (int) 'I'},

                    {"IDS_CHARTS_WARNING",
                            "차트와 나무는 검색되지 않습니다."},

                    {"IDS_MATCH_CASE", "대소문자 구분(C)"},
                    {"IDK_MATCH_CASE_KEY", (int) 'C'},

                    {"IDS_MATCH_CELLS", "표의 전체 셀 매치(W)"},
                    {"IDK_MATCH_CELLS_KEY", (int) 'W'},
                    // group Find and Replace
                    {"IDS_FIND_AND_REPLACE", "찾기 및 바꾸기"},

                    // ------- CheckBox in Find/Replace Dialog -------
                    {"IDS_TREAT_NEWLINE", "줄 바꾸기로 \\n 처리(T)"},
                    {"IDK_TREAT_NEWLINE_KEY", (int) 'T'},

                    // ViewPane
                    {"IDS_VIEWER_PANES", "뷰어 창"},

                    // Search area messages
                    {"ERR_NOT_SEARCHABLE_MSG",
                            "검색 영역에 검색할 수 없는 항목이 포함되어 있습니다."},
                    {"ERR_EXPAND_SEARCH", "검색을 확장하시겠습니까?"},

                    {"IDS_MATCH_TO", "매치"},
                    {"IDS_CONTAINS", "포함(O)"},
                    {"IDK_CONTAINS_KEY", (int) 'O'},
                    {"IDS_EXACT", "전체 셀(L)"},
                    {"IDK_EXACT_KEY", (int) 'L'},
                    {"IDS_BEGINS_WITH", "시작 문자(B)"},
                    {"IDK_BEGINS_WITH_KEY", (int) 'B'},
                    {"IDS_ENDS_WITH", "끝 문자(W)"},
                    {"IDK_ENDS_WITH_KEY", (int) 'W'},
                    {"IDS_COLUMN", "열:"},

                    // Chart templates panel

                    {"IDS_CHART_TEMPLATE_PANEL", "차트 양식"},

                    {"IDS_USE_CURRENT", "현재설정 사용(U)"},
                    {"IDK_USE_CURRENT_KEY", (int) 'U'},
                    {"IDS_USE_CHART", "차트 양식 파일 사용(E)"},
                    {"IDK_USE_CHART_KEY", (int) 'E'},
                    {"IDS_USE_BROWSE_3DOT", "찾아보기(B)..."},
                    {"IDK_USE_BROWSE_KEY", (int) 'B'},

                    {"IDS_TEMPLATE_PATH", "없음"},
                    {"IDK_TEMPLATE_PATH_KEY", (int) '#'},

                    {"IDS_CHARTS_FILE_FILTER", "차트 양식(*.sgt)"},
                    {"IDS_CHARTS_EXT", "sgt"},

                    {"IDS_CHART_ASPECT_RATIO_PANEL", "차트 인쇄 비율(H):"},
                    {"IDK_CHART_ASPECT_RATIO_PANEL_KEY", (int) 'H'},
                    {"ERR_ASPECT_RATIO_MSG",
                            "0.1과 10 사이의 숫자를 입력하십시오."},
                    {"ERR_ASPECT_RATIO_NUMBERFORMAT_MSG",
                            "숫자를 입력하십시오."},

                    // Current settings panel
                    {"IDS_CURRENT_SETTINGS_PANEL", "현재 설정"},
                    {"IDS_CS_FONT_PANEL", "글꼴(F):"},
                    {"IDK_CS_FONT_PANEL_KEY", (int) 'F'},
                    {"IDS_FRAME_PANEL", "틀"},

                    {"IDS_STYLE_CYCLE_PREF_PANEL",
                            "유형 순환 기본 설정(T):"},
                    {"IDK_STYLE_CYCLE_PREF_PANEL_KEY", (int) 'T'},

                    {"IDS_GRID_LINES_PANEL", "격자선"},
                    {"IDS_OUTER", "외부(O)"},
                    {"IDK_OUTER_KEY", (int) 'O'},
                    {"IDS_INNER", "내부(I)"},
                    {"IDK_INNER_KEY", (int) 'I'},
                    {"IDS_SCALE_AXIS", "척도축(S)"},
                    {"IDK_SCALE_AXIS_KEY", (int) 'S'},
                    {"IDS_CATEG_AXIS", "범주축(C)"},
                    {"IDK_CATEG_AXIS_KEY", (int) 'C'},

                    {"IDS_CYCLE_COLORS", "색상구분만 적용"},
                    {"IDS_CYCLE_PATTERNS", "패턴구분만 적용"},

                    {"IDS_STYLE_CYCLES_PANEL", "유형 구분"},
                    {"IDS_COLORS", "색상(R)..."},
                    {"IDK_COLORS_KEY", (int) 'R'},
                    {"IDS_LINES", "선(N)..."},
                    {"IDK_LINES_KEY", (int) 'N'},
                    {"IDS_MARKERS", "표식(M)..."},
                    {"IDK_MARKERS_KEY", (int) 'M'},
                    {"IDS_FILLS", "채우기(L)..."},
                    {"IDK_FILLS_KEY", (int) 'L'},

                    // Current settings-> colors, lines, markers, fills
                    {"IDS_CHARTS_COLORS_TITLE", "데이터 요소 색상"},
                    {"IDS_CHARTS_LINES_TITLE", "데이터 요소 줄"},
                    {"IDS_CHARTS_MARKERS_TITLE", "데이터 요소 표식"},
                    {"IDS_CHARTS_FILLS_TITLE", "데이터 요소 채우기"},
                    {"IDS_CHARTS_STYLES_EDIT", "편집할 유형"},
                    {"IDS_CHARTS_STYLES_SIMPLE", "단순 차트(M)"},
                    {"IDK_CHARTS_STYLES_SIMPLE_KEY", (int) 'M'},
                    {"IDS_CHARTS_STYLES_GROUP", "집단화 차트(G)"},
                    {"IDK_CHARTS_STYLES_GROUP_KEY", (int) 'G'},
                    {"IDS_CHARTS_STYLES_INSERT", "삽입(I)"},
                    {"IDK_CHARTS_STYLES_INSERT_KEY", (int) 'I'},
                    {"IDS_CHARTS_STYLES_REMOVE", "제거(V)"},
                    {"IDK_CHARTS_STYLES_REMOVE_KEY", (int) 'V'},
                    {"IDS_CHARTS_STYLES_RESET_SEQ", "순서 재설정(S)"},
                    {"IDK_CHARTS_STYLES_RESET_SEQ_KEY", (int) 'S'},
                    {"IDS_CHARTS_AVAIL_EDIT", "편집(D)"},
                    {"IDK_CHARTS_AVAIL_EDIT_KEY", (int) 'D'},
                    {"IDS_CHARTS_AVAIL_RESET", "재설정(E)"},
                    {"IDK_CHARTS_AVAIL_RESET_KEY", (int) 'E'},
                    {"IDS_CHARTS_AVAILABLE_COLORS", "사용 가능한 색상(A):"},
                    {"IDK_CHARTS_AVAILABLE_COLORS_KEY", (int) 'A'},
                    {"IDS_CHARTS_AVAILABLE_LINES", "사용 가능한 선:"},
                    {"IDS_CHARTS_AVAILABLE_MARKERS", "사용 가능한 표식:"},
                    {"IDS_CHARTS_AVAILABLE_FILLS", "사용 가능한 채우기:"},
                    {"IDS_CHARTS_TWO_ITEMS_WARNING",
                            "연속되는 항목의 최소 수는 2개입니다."},
                    {"IDS_CHARTS_ALL_DATA", "모든 데이터 요소"},
                    {"IDS_CHARTS_CAT", "범주 "},
                    {"ERR_CHARTS_RESET_DEFAULT_WARN",
                            "기본 순서로 재설정하시겠습니까?"},
                    /* Document icons */
                    /* Node types in the outline.node icons */

                    /** log,warning,note,title,page_title,table,chart */
                    {"IDS_NAV_TREE_LOG_OPEN32_IMAGE", "NavTreeLogOpen32.png"},
                    {"IDS_NAV_TREE_LOG_CLOSED32_IMAGE",
                            "NavTreeLogClosed32.png"},
                    {"IDS_NAV_TREE_WARNING_OPEN32_IMAGE",
                            "NavTreeWarningOpen32.png"},
                    {"IDS_NAV_TREE_WARNING_CLOSED32_IMAGE",
                            "NavTreeWarningClosed32.png"},
                    {"IDS_NAV_TREE_NOTES_OPEN32_IMAGE",
                            "NavTreeNotesOpen32.png"},
                    {"IDS_NAV_TREE_NOTES_CLOSED32_IMAGE",
                            "NavTreeNotesClosed32.png"},
                    {"IDS_NAV_TREE_TITLE_OPEN32_IMAGE",
                            "NavTreeTitleOpen32.png"},
                    {"IDS_NAV_TREE_TITLE_CLOSED32_IMAGE",
                            "NavTreeTitleClosed32.png"},
                    {"IDS_NAV_TREE_PAGE_TITLE_OPEN32_IMAGE",
                            "NavTreePageTitleOpen32.png"},
                    {"IDS_NAV_TREE_PAGE_TITLE_CLOSED32_IMAGE",
                            "NavTreePageTitleClosed32.png"},
                    {"IDS_NAV_TREE_TABLE_OPEN32_IMAGE",
                            "NavTreeTableOpen32.png"},
                    {"IDS_NAV_TREE_TABLE_CLOSED32_IMAGE",
                            "NavTreeTableClosed32.png"},
                    {"IDS_NAV_TREE_CHART_OPEN32_IMAGE",
                            "NavTreeChartOpen32.png"},
                    {"IDS_NAV_TREE_CHART_CLOSED32_IMAGE",
                            "NavTreeChartClosed32.png"},

                    /** text, graph, model */
                    {"IDS_NAV_TREE_TEXT_OPEN32_IMAGE", "NavTreeTextOpen32.png"},
                    {"IDS_NAV_TREE_TEXT_CLOSED32_IMAGE",
                            "NavTreeTextClosed32.png"},
                    {"IDS_NAV_TREE_GRAPH_OPEN32_IMAGE",
                            "NavTreeGraphOpen.png"},
                    {"IDS_NAV_TREE_GRAPH_CLOSED32_IMAGE",
                            "NavTreeGraphClosed.png"},
                    {"IDS_NAV_TREE_TREE_MODEL_OPEN32_IMAGE",
                            "NavTreeTreeModelOpen32.png"},
                    {"IDS_NAV_TREE_TREE_MODEL_CLOSED32_IMAGE",
                            "NavTreeTreeModelClosed32.png"},
                    {"IDS_NAV_TREE_MODELVIEWER_OPEN32_IMAGE",
                            "NavTreeModelViewerOpen32.png"},
                    {"IDS_NAV_TREE_MODELVIEWER_CLOSED32_IMAGE",
                            "NavTreeModelViewerClosed32.png"},

                    /** other */
                    {"IDS_NAV_TREE_UNKNOWN_OPEN32_IMAGE",
                            "NavTreeUnknownOpen32.png"},
                    {"IDS_NAV_TREE_UNKNOWN_CLOSED32_IMAGE",
                            "NavTreeUnknownClosed32.png"},
                    {"IDS_BOLD_IMAGE", "Bold.png"},
                    {"IDS_ITALIC_IMAGE", "Italic.png"},
                    {"IDS_UNDERLINE_IMAGE", "Underline.png"},

                    // Viewer Preferences

                    {"IDS_VIEWER_INITIAL_OUTPUT_STATE_PANEL_TITLE",
                            "초기 출력결과 상태"},
                    {"IDS_VIEWER_TEXT_OUTPUT_FONT_PANEL_TITLE", "텍스트 출력(O)"},
                    {"IDK_VIEWER_TEXT_OUTPUT_FONT_PANEL_TITLE_KEY", (int) 'O'},
                    {"IDS_VIEWER_OUTPUT_DISPLAY_PANEL_TITLE",
                            "출력결과 표시"},

                    {"IDS_VIEWER_METHOD_LABEL", "표시 방법:"},
                    {"IDS_VIEWER_MODELVIEWER_RADIO", "모형 뷰어(V)"},
                    {"IDK_VIEWER_MODELVIEWER_RADIO_KEY", (int) 'V'},
                    {"IDS_VIEWER_STAT_RADIO", "피벗표 및 차트(P)"},
                    {"IDK_VIEWER_STAT_RADIO_KEY", (int) 'P'},
                    {"IDS_VIEWER_INFO_KEY",
                            "출력결과 표시 방법은 다음에 적용됩니다."
                                    + "\n" + "   일반화 선형 혼합 모형"
                                    + "\n" + "   비모수 검정"},

                    {"IDS_VIEWER_ACCESSIBILITY_PANEL_TITLE",
                            "스크린 리더 내게 필요한 옵션"},
                    {"IDS_VIEWER_ACCESSIBILITY_VERBOSITY_ON_RADIO",
                            "피벗표에서 각 셀에 대한 전체 행 및 열 레이블 읽기(R)"},
                    {"IDK_VIEWER_ACCESSIBILITY_VERBOSITY_ON_RADIO_KEY",
                            (int) 'R'},
                    {"IDS_VIEWER_ACCESSIBILITY_VERBOSITY_OFF_RADIO",
                            "다른 셀로 이동할 때 변경하는 행 또는 열 레이블만 읽기(O)"},
                    {"IDK_VIEWER_ACCESSIBILITY_VERBOSITY_OFF_RADIO_KEY",
                            (int) 'O'},
                    // Item list for the outline tree
                    // For the Windows OS
                    {"IDS_VIEWER_ITEM_NAMES_WIN_OS", new String[] {"로그", "경고",
                            "참고", "제목", "페이지 제목", "피벗표", "차트", "텍스트 출력",
                            "나무 모형", "모형 뷰어", "알 수 없는 개체 유형"}},

                    // For the other OS'
                    {"IDS_VIEWER_ITEM_NAMES_OTHER_OS", new String[] {"로그",
                            "경고", "참고", "제목", "페이지 제목", "피벗표", "차트", "텍스트 출력",
                            "나무 모형", "모형 뷰어", "알 수 없는 개체 유형"}},
                    {"IDS_VIEWER_ITEM_LABEL", "항목(T):"},
                    {"IDK_VIEWER_ITEM_LABEL_KEY", (int) 'T'},

                    {"IDS_VIEWER_FONT_LABEL", "글꼴(F):"},
                    {"IDK_VIEWER_FONT_LABEL_KEY", (int) 'F'},

                    {"IDK_VIEWER_PAGE_TITLE_FONT_LABEL_KEY", (int) 'O'},
                    {"IDK_VIEWER_TEXT_OUTPUT_FONT_LABEL_KEY", (int) 'N'},

                    {"IDS_VIEWER_SIZE_LABEL", "크기(I):"},
                    {"IDK_VIEWER_SIZE_LABEL_KEY", (int) 'I'},

                    {"IDK_VIEWER_PAGE_TITLE_SIZE_LABEL_KEY", (int) 'Z'},
                    {"IDK_VIEWER_TEXT_OUTPUT_SIZE_LABEL_KEY", (int) 'E'},

                    {"IDS_VIEWER_CONTENTS_LABEL", "초기 내용:"},
                    {"IDS_VIEWER_ITEM_ICON_LABEL", "항목 아이콘(M):"},
                    {"IDK_VIEWER_ITEM_ICON_LABEL_KEY", (int) 'M'},
                    {"IDS_VIEWER_SHOWN_RADIO", "표시(S)"},
                    {"IDK_VIEWER_SHOWN_RADIO_KEY", (int) 'S'},
                    {"IDS_VIEWER_HIDDEN_RADIO", "숨김(H)"},
                    {"IDK_VIEWER_HIDDEN_RADIO_KEY", (int) 'H'},
                    {"IDS_VIEWER_JUSTIFICATION_LABEL", "맞춤:"},
                    {"IDS_VIEWER_ALIGN_LEFT_RADIO", "왼쪽 맞춤(G)"},
                    {"IDK_VIEWER_ALIGN_LEFT_RADIO_KEY", (int) 'G'},
                    {"IDS_VIEWER_ALIGN_CENTER_RADIO", "가운데(C)"},
                    {"IDK_VIEWER_ALIGN_CENTER_RADIO_KEY", (int) 'C'},
                    {"IDS_VIEWER_ALIGN_RIGHT_RADIO", "오른쪽 맞춤(R)"},
                    {"IDK_VIEWER_ALIGN_RIGHT_RADIO_KEY", (int) 'R'},

                    {"IDS_VIEWER_DISPLAY_CMD_CHECK_BOX",
                            "로그창에 명령문 표시(D)"},
                    {"IDK_VIEWER_DISPLAY_CMD_CHECK_BOX_KEY", (int) 'D'},

                    {"IDS_VIEWER_FONT_TYPES_TITLE", "제목"},
                    {"IDS_VIEWER_FONT_TYPES_PAGE_TITLE", "페이지 제목"},

                    {"IDS_VIEWER_WIDTH_LABEL", "너비(W):"},
                    {"IDK_VIEWER_WIDTH_LABEL_KEY", (int) 'W'},
                    {"IDS_VIEWER_LENGTH_LABEL", "길이(L):"},
                    {"IDK_VIEWER_LENGTH_LABEL_KEY", (int) 'L'},
                    {"IDS_VIEWER_STD_WIDTH_RADIO", "표준(80 열)"},
                    {"IDK_VIEWER_STD_WIDTH_RADIO_KEY", (int) '#'},
                    {"IDS_VIEWER_WIDE_WIDTH_RADIO", "넓게(132 열)"},
                    {"IDK_VIEWER_WIDE_WIDTH_RADIO_KEY", (int) '#'},
                    {"IDS_VIEWER_CUSTOM_WIDTH_RADIO", "사용자 정의:"},
                    {"IDK_VIEWER_CUSTOM_WIDTH_RADIO_KEY", (int) '#'},
                    {"IDS_VIEWER_STD_LENGTH_RADIO", "표준(59 줄)"},
                    {"IDK_VIEWER_STD_LENGTH_RADIO_KEY", (int) '#'},
                    {"IDS_VIEWER_INFINITE_LENGTH_RADIO", "제한없음"},
                    {"IDK_VIEWER_INFINITE_LENGTH_RADIO_KEY", (int) '#'},
                    {"IDS_VIEWER_CUSTOM_LENGTH_RADIO", "사용자 정의:"},
                    {"IDK_VIEWER_CUSTOM_LENGTH_RADIO_KEY", (int) '#'},

                    {"IDS_VIEWER_COLOR_CHOOSER_TITLE", "색상"},
                    {"IDS_VIEWER_COLOR_CHOOSER_OTHER_BUTTON", "기타"},
                    {"IDS_VIEWER_PAGE_SETUP_PANEL_TITLE", "기본 페이지 설정"},
                    {"IDS_VIEWER_PAGE_SETUP_ORIENTATION_PANEL_TITLE", "방향"},
                    {"IDS_VIEWER_PAGE_ORIENTATION_PORTRAIT_RADIO", "세로(P)"},
                    {"IDK_VIEWER_PAGE_ORIENTATION_PORTRAIT_RADIO_KEY",
                            (int) 'P'},
                    {"IDS_VIEWER_PAGE_ORIENTATION_LANDSCAPE_RADIO", "가로(N)"},
                    {"IDK_VIEWER_PAGE_ORIENTATION_LANDSCAPE_RADIO_KEY",
                            (int) 'N'},
                    {"IDS_VIEWER_PAGE_SETUP_MARGINS_PANEL_TITLE", "여백 "},
                    {"IDS_VIEWER_PAGE_MARGIN_LEFT_LABEL", "왼쪽(L):"},
                    {"IDK_VIEWER_PAGE_MARGIN_LEFT_LABEL_KEY", (int) 'L'},
                    {"IDS_VIEWER_PAGE_MARGIN_RIGHT_LABEL", "오른쪽(H):"},
                    {"IDK_VIEWER_PAGE_MARGIN_RIGHT_LABEL_KEY", (int) 'H'},
                    {"IDS_VIEWER_PAGE_MARGIN_TOP_LABEL", "위쪽:"},
                    {"IDS_VIEWER_PAGE_MARGIN_BOTTOM_LABEL", "아래쪽(B):"},
                    {"IDK_VIEWER_PAGE_MARGIN_BOTTOM_LABEL_KEY", (int) 'B'},

                    {"ERR_VIEWER_INVALID_FONT_VALUE_ERROR_MSG",
                            "1과 99 사이의 정수를 입력하십시오."},
                    {"ERR_VIEWER_EMPTY_VALUE_ERROR_MSG", "정수를 입력하십시오."},
                    {"ERR_VIEWER_INVALID_LENGTH_ERROR_MSG",
                            "24와 9999 사이의 정수를 입력하십시오."},
                    {"ERR_VIEWER_INVALID_WIDTH_ERROR_MSG",
                            "79와 255 사이의 정수를 입력하십시오."},

                    // Pivot tables

                    {"IDS_PIVOT_ADJUST_WIDTHS_PANEL", "열 너비"},
                    {"IDS_PIVOT_LABELS_LBLS", "레이블만 수정(A)"},
                    {"IDK_PIVOT_LABELS_LBLS_KEY", (int) 'A'},
                    {"IDS_PIVOT_LABELS_DATA_LBLS",
                            "모든 표에 대해 레이블과 데이터 수정(U)"},
                    {"IDK_PIVOT_LABELS_DATA_LBLS_KEY", (int) 'U'},

                    {"IDS_PIVOT_TABLELOOK_FILE_FILTER", "표 보기 (*.stt)"},
                    {"IDS_PIVOT_TABLES_OPEN_FILE_TITLE", "열기"},
                    {"IDS_TABLELOOK_FILES", ".stt"},

                    {"IDS_PIVOT_DEFAULT_EDITING_MODE_PANEL",
                            "기본 편집 모드(M):"},
                    {"IDK_PIVOT_DEFAULT_EDITING_MODE_PANEL_KEY", (int) 'M'},
                    {"IDS_PIVOT_EDITING_MODE_COMBO_ITEMS", new String[] {
                            "뷰어에서 모든 표 편집", "뷰어에서 매우 큰 표를 제외한 모든 표 편집",
                            "개별 창에서 모든 표 열기"}},

                    {"IDS_PIVOT_WTABLES_LBL",
                            "서식 있는 텍스트에서 넓은 표를 클립보드로 복사(W):"},
                    {"IDK_PIVOT_WTABLES_LBL_KEY", (int) 'W'},
                    {"IDS_PIVOT_WTABLES_COMBO_ITEMS", new String[] {
                            "너비 수정하지 않음", "맞출 너비 축소", "표 둘러싸기"}},

                    {"IDS_PIVOT_SAMPLE_PANEL", "보기"},

                    {"IDS_PIVOT_TABLE_LOOK_PANEL", "표모양(T)"},
                    {"IDK_PIVOT_TABLE_LOOK_PANEL_KEY", (int) 'T'},
                    {"IDS_PIVOT_TABLE_LOOK_SYSTEM_DEFAULT",
                            "<시스템 기본값>"},
                    {"IDS_PIVOT_TABLE_LOOK_CLASSIC_DEFAULT",
                            "<클래식 기본값>"},
                    {"IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE", "없음"},
                    {"IDS_PIVOT_TABLE_LOOK_BROWSE",
                            "찾아보기(B)..."},
                    {"IDK_PIVOT_TABLE_LOOK_BROWSE_KEY", (int) 'B'},
                    {"IDS_PIVOT_TABLE_LOOK_SET_DIRECTORY",
                            "표모양 디렉토리 설정(S)"},
                    {"IDK_PIVOT_TABLE_LOOK_SET_DIRECTORY_KEY", (int) 'S'},

                    {"IDS_PIVOT_TABLE_TABLE_COMMENT", "표 주석"},
                    {"IDS_PIVOT_TABLE_INCLUDE_COMMENT",
                            "모든 표와 함께 주석 포함(C)"},
                    {"IDK_PIVOT_TABLE_INCLUDE_COMMENT_KEY", (int) 'C'},
                    {"IDS_PIVOT_TABLE_COMMENT_TEXT", "주석 텍스트(O)"},
                    {"IDK_PIVOT_TABLE_COMMENT_TEXT_KEY", (int) 'O'},

                    {"IDS_PIVOT_TABLE_TITLE", "제목(L)"},
                    {"IDK_PIVOT_TABLE_TITLE_KEY", (int) 'L'},
                    {"IDS_PIVOT_TABLE_PROCEDURE", "프로시저(P)"},
                    {"IDK_PIVOT_TABLE_PROCEDURE_KEY", (int) 'P'},
                    {"IDS_PIVOT_TABLE_DATE", "날짜(D)"},
                    {"IDS_PIVOT_TABLE_DATE_KEY", (int) 'D'},
                    {"IDS_PIVOT_TABLE_DATASET", "데이터 세트(E)"},
                    {"IDS_PIVOT_TABLE_DATASET_KEY", (int) 'E'},
                    {"IDS_PIVOT_TABLE_DATE_CREATED", "작성한 날짜"},
                    {"IDS_PIVOT_TABLE_TITLE_UI", "&[현재 제목]"},
                    {"IDS_PIVOT_TABLE_PROCEDURE_UI", "&[현재 프로시저]"},
                    {"IDS_PIVOT_TABLE_DATE_UI", "&[현재 날짜]"},
                    {"IDS_PIVOT_TABLE_DATASET_UI", "&[현재 데이터 세트]"},

                    {"IDS_PASTE_VARIABLES_TITLE", "변수 붙여넣기"},
                    {"IDS_PASTE_VARIABLES_NO_OF_VARIABLES",
                            "새로운 변수 번호(N):"},
                    {"IDK_PASTE_VARIABLES_NO_OF_VARIABLES_KEY", (int) 'N'},
                    {"IDS_PASTE_VARIABLES_VARIABLE_NAME",
                            "새로운 변수 이름(V):"},
                    {"IDK_PASTE_VARIABLES_VARIABLE_NAME_KEY", (int) 'V'},

                    // PASTE Special (Clipboard copy)
                    {"IDS_PST_SPECIAL_TITLE", "선택하여 붙여넣기"},
                    {"IDS_PST_SPECIAL_PASTE_AS", "붙여넣기(A)"},
                    {"IDK_PST_SPECIAL_PASTE_AS_KEY", (int) 'A'},
                    {"IDS_PST_SPECIAL_RESULT_TITLE", "결과"},
                    {"IDS_PST_SPECIAL_INSERT_NATIVE",
                            "클립보드의 내용을 SPSS Statistics 뷰어 개체로 문서에 삽입"},
                    {"IDS_PST_SPECIAL_INSERT_HTML",
                            "클립보드의 내용을 HTML로 문서에 삽입"},
                    {"IDS_PST_SPECIAL_INSERT_TEXT",
                            "클립보드의 내용을 텍스트로 문서에 삽입"},
                    {"IDS_PST_SPECIAL_INSERT_IMAGE",
                            "클립보드의 내용을 이미지로 문서에 삽입"},
                    {"IDS_PST_SPECIAL_INSERT_NATIVE_IMG",
                            "SPSSOutput.png"},
                    {"IDS_PST_SPECIAL_INSERT_HTML_IMG", "HTML.png"},
                    {"IDS_PST_SPECIAL_INSERT_TEXT_IMG", "Text.png"},
                    {"IDS_PST_SPECIAL_INSERT_IMAGE_IMG", "Image.png"},
                    {"IDS_PST_SPECIAL_INSERT_RTF_IMG", "RTF.png"},
                    {"IDS_PST_SPECIAL_INSERT_RTF",
                            "클립보드의 내용을 RTF로 문서에 삽입"},

                    // COPY Special (Clipboard copy)
                    {"IDS_COPY_SPECIAL_TITLE", "선택하여 복사"},
                    {"IDS_COPY_PROMPT", "복사할 형식(F):"},
                    {"IDK_COPY_PROMPT_KEY", (int) 'F'},
                    {"IDS_PLAIN_TEXT", "일반 텍스트"},
                    {"IDS_RICH_TEXT", "서식 있는 텍스트(RTF)"},
                    {"IDS_IMAGE", "이미지(JPG, PNG)"},
                    {"IDS_METAFILE", "메타 파일(WMF, EMF)"},
                    {"IDS_BIFF", "Excel 워크시트(BIFF)"},
                    {"IDS_MGO", "Microsoft Office 그래픽 개체"},
                    {"IDS_MGO_NEEDS_OFFICE_16_OR_HIGHER",
                            "*Office 16 이상이 필요함"},

                    // "Make Default" button
                    {"IDS_MAKE_DEFAULT", "기본값으로 저장(S)"},
                    {"IDK_MAKE_DEFAULT_KEY", (int) 'S'},

                    // for ControlBarAction - text
                    {"IDS_BOLD_IMAGE", "Bold.png"},
                    {"IDS_ITALIC_IMAGE", "Italic.png"},
                    {"IDS_UNDERLINE_IMAGE", "Underline.png"},

                    // Imputed Missing Values Viewer Preferences
                    {"IDS_MI_APPEARANCE_OF_IMPUTED_DATA_PANEL_TITLE",
                            "대체한 데이터 표시"},
                    {"IDS_MI_ANALYIS_IS_OUTPUT_PANEL_TITLE", "분석 출력"},
                    {"IDS_MI_COLOR_CHOOSER_LABEL", "셀 배경 색상(C):"},
                    {"IDK_MI_COLOR_CHOOSER_LABEL_KEY", (int) 'C'},
                    {"IDS_MI_FONT_LABEL", "글꼴(F):"},
                    {"IDK_MI_FONT_LABEL_KEY", (int) 'F'},
                    {"IDS_MI_RESULTS_BOTH_RADIO",
                            "관측 데이터 및 대체한 데이터 모두에 대한 결과(B)"},
                    {"IDK_MI_RESULTS_BOTH_RADIO_KEY", (int) 'B'},
                    {"IDS_MI_RESULTS_OBSERVED_RADIO",
                            "관측 데이터만의 결과(O)"},
                    {"IDK_MI_RESULTS_OBSERVED_RADIO_KEY", (int) 'O'},
                    {"IDS_MI_RESULTS_IMPUTED_RADIO",
                            "대체한 데이터만의 결과(M)"},
                    {"IDK_MI_RESULTS_IMPUTED_RADIO_KEY", (int) 'M'},
                    {"IDS_MI_POOLED_RESULTS_CHECK_BOX", "통합 결과(P)"},
                    {"IDK_MI_POOLED_RESULTS_CHECK_BOX_KEY", (int) 'P'},
                    {"IDS_MI_DIAGNOSTIC_STATISTICS_CHECK_BOX",
                            "진단 통계량(D)"},
                    {"IDK_MI_DIAGNOSTIC_STATISTICS_CHECK_BOX_KEY", (int) 'D'},

                    // ------------ PES
                    {"IDS_GROUP_PES", "리포지토리"},
                    {"IDS_SHOW_PES_ON_OPEN", "파일을 열 때 검색 옵션 표시(S)"},
                    {"IDK_SHOW_PES_ON_OPEN_KEY", (int) 'S'},

                    // ------------ Find/Replace, ChartCanvas controls,
                    // Properties Window, PES
                    // Cut, Copy, Paste, Delete for Find/Replace, Drag/Drop,
                    // PES and Copy for output item
                    {"IDS_CUT", "잘라내기(T)"},
                    {"IDS_CUT_KEY", (int) 'T'},
                    {"IDS_COPY", "복사(C)"},
                    {"IDS_COPY_KEY", (int) 'C'},
                    {"IDS_PASTE", "붙여넣기(P)"},
                    {"IDS_PASTE_KEY", (int) 'P'},
                    {"IDS_DELETE", "삭제(D)"},
                    {"IDS_DELETE_KEY", (int) 'D'},

                    // Copy title for replace and find
                    {"IDS_EDIT_FIND", "찾기"},
                    {"IDS_EDIT_REPLACE", "바꾸기"},
                    {"IDS_EDIT_RANGE", "범위"},

                    {"IDS_FIND_FOOTNOTE_MARKERS", "표의 꼬리말 표식만(T)"},
                    {"IDK_FIND_FOOTNOTE_MARKERS_KEY", (int) 'T'},

                    // ------------ Find Values Dialog
                    // Find Values for group box
                    {"IDS_FIND_VALUES", "값 검색(N):"},
                    {"IDK_FIND_VALUES_KEY", (int) 'N'},

                    // labels for Find Values
                    {"IDS_VALUE_ONE", "값 1(V):"},
                    {"IDK_VALUE_ONE_KEY", (int) 'V'},
                    {"IDS_VALUE_TWO", "값 2(U):"},
                    {"IDK_VALUE_TWO_KEY", (int) 'U'},

                    // -------- Array
                    // combo box of topVars frame for Find Values
                    {"IDK_FIND_VALUES_COMBO",
                            new String[] {"사이", "이상", "이하"}},

                    // messages label for Find Values
                    {"ERR_RANGE_NOT_FOUND_MSG",
                            "검색 값 %s을(를) 찾지 못했습니다."},

                    // Array
                    {"IDS_RANGE_MSG", new String[] {"사이", "및"}},

                    // ------------ Cluster dialog
                    {"IDS_PERCENT", "퍼센트"},
                    {"IDS_UPPER", "상한"},
                    {"IDS_LOWER", "하한"},
                    {"IDS_CLUSTER_ON", "군집 위치:"},

                    {"IDS_CLUSTER_ITERATION", "반복"},
                    {"IDS_CLUSTER_CLUSTER_NUMBER", "군집 수"},
                    {"IDS_CLUSTER_CATEGORY", "범주"},
                    {"IDS_CLUSTER_TARGET", "목표"},
                    {"IDS_CHART_OPTIONS", "차트 옵션"},

                    // ------------ Summarize dialog
                    {"IDS_INFINITY", "무한"},
                    {"IDS_MEAN", "평균"},
                    {"IDS_MEDIAN", "중위수"},

                    // ------------ Iterations dialog
                    {"IDS_SIGMAS", "시그마:"},

                    // ------------ Param Estimates dialog
                    {"IDS_PERCENTILES", "백분위수"},
                    {"IDS_CUSTOM_POSITIONS", "사용자 정의 위치"},

                    // ------------ Distribution dialog
                    {"IDS_CURVE", "곡선"},
                    {"IDS_HISTOGRAM", "히스토그램"},

                    // ------------ Slider Range dialog
                    {"IDS_BOTTOM", "아래쪽:"},
                    {"IDS_TOP", "위쪽:"},

                    // ------------ Slider Positions dialog
                    {"IDS_VIEW", "보기"},
                    {"IDS_SLIDER_POSITIONS", "슬라이더 위치"},

                    // Reference Lines dialog
                    {"IDS_REFERENCE_LINES", "참조선"},
                    {"IDS_CONTINUE", "계속"},

                    // Reference Lines Menu
                    {"IDS_MEAN", "평균"},
                    {"IDS_MEDIAN", "중위수"},
                    {"IDS_SIGMA", "시그마"},

                    // Reference Lines Failure Messages
                    {"IDS_LOEWER_TEXT_WARNING",
                            "하단 텍스트 상자의 값은 상단 텍스트 상자의 값보다 작아야 합니다."},
                    {"IDS_UPPER_TEXT_WARNING",
                            "상단 텍스트 상자의 값은 하단 텍스트 상자의 값보다 작아야 합니다."},
                    {"IDS_BOTTOM_PERCENT_WARNING", "값은 50보다 작아야 합니다."},
                    {"IDS_NUMBER_WARNING", "값은 숫자여야 합니다."},

                    // Reference Lines Dialog Strings
                    {"IDS_ORDER", "순서"},
                    {"IDS_ASCENDING", "오름차순"},
                    {"IDS_DESCENDING", "내림차순"},

                    {"IDS_LABEL_REF_LINES", "레이블 참조선"},
                    {"IDS_APPLY_LINES_TO_ITERATIONS",
                            "선택된 반복에 참조선 적용:"},
                    {"IDS_APPLY_LINES_TO_TARGETS",
                            "선택된 목표에 참조선 적용"},
                    {"IDS_SELECT_LINES_TO_APPLY", "적용할 선 선택:"},
                    {"IDS_APPLY", "적용"},
                    {"IDS_ITERATION", "반복"},
                    {"IDS_TARGET", "목표"}

            };
}
