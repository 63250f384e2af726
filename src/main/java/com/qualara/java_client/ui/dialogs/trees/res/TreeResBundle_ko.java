/*
 * Supplies Korean text for a set of decision-tree analysis dialogs through Java's ResourceBundle
 * lookup. Along with the text it holds keyboard mnemonic codes, image file names, file-filter
 * extensions and combo-box item lists. One static key/value table is handed by getContents to
 * ListResourceBundle, which reads it lazily on the first lookup and then answers getString,
 * getObject and getStringArray calls from it. Two static helpers give the classpath folder for the
 * table's image names and the base name under which ResourceBundle.getBundle finds this class for
 * a Korean locale. The shown code never changes the table after class initialization, so calls
 * need no particular order.
 */
package com.qualara.java_client.ui.dialogs.trees.res;

import java.util.ListResourceBundle;

/**
 * The _ko suffix on the class name is what ResourceBundle.getBundle matches. For the base name
 * ending in TreeResBundle and a locale whose language is ko, getBundle tries the candidate
 * TreeResBundle_ko and creates this class by reflection. That needs the class to be public with
 * its implicit public no-argument constructor. A key missing here falls through to any parent
 * bundle in the chain, and the lookup ends in MissingResourceException if no bundle in the chain
 * has it.
 */
public class TreeResBundle_ko extends ListResourceBundle {

    /**
     * This is a classpath-style resource path that uses slashes rather than dots and ends with a
     * slash, so a bare file name from the table can be appended directly. For example, IMAGES_DIR
     * + "normal_cat.png" gives com/qualara/java_client/ui/dialogs/trees/res/images/normal_cat.png.
     * There is no leading slash, which is the form ClassLoader.getResource takes for a path from
     * the classpath root.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/trees/res/images/";

    /**
     * This is static, so the folder can be read without creating or loading the bundle. The table
     * stores only bare image file names such as missing_cat.png, which are meant to be joined to
     * this prefix.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }
    /**
     * Returns the base name in dotted class form, without the _ko suffix, which is the form
     * ResourceBundle.getBundle takes as its first argument. Passing it with a Korean locale
     * resolves to this class. With other locales, getBundle searches the other candidate names
     * derived from the same base. The string is written out literally rather than taken from the
     * class, so moving or renaming the package means editing this value and IMAGES_DIR together.
     */
    public static String getDefaultResourceBundleName() {
        return "com.qualara.java_client.ui.dialogs.trees.res.TreeResBundle";
    }

    /**
     * ListResourceBundle calls this on the first lookup and copies the rows, in order, into a hash
     * map. Each row must have a String first element and a non-null second element. Otherwise
     * loading fails with ClassCastException or NullPointerException. If a key appeared twice, the
     * later row would replace the earlier one in that map, so the last occurrence would win.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, so every instance of this bundle reads the same rows.
        return contents;
    }

    /**
     * The value kind in each row decides which accessor works for it. Plain Strings, such as
     * labels, messages, file names and extensions like ".sps", are read with getString. Integer
     * mnemonic codes under the _KEY names are read with getObject and a cast; Integer.valueOf('D')
     * widens the char to its code point, 68. String[] lists, such as the three-item rows list, are
     * read with getStringArray. Calling getString on an Integer row throws ClassCastException. A
     * few _KEY rows use bare int literals, which autobox to Integer and read back the same way.
     * Messages containing %s carry one format placeholder. Keys are matched exactly, so renaming a
     * key means changing every caller.
     */
    private static final Object[][] contents = {

        {"IDS_TREE_DESCRIPTION",                                    "이 대화 상자를 사용하기 전에 분석에서 각 변수의 측정 수준이 올바르게 설정되어 있어야 합니다. 또한 범주형 종속변수인 경우, 각 범주의 값 레이블이 정의되어 있어야 합니다."},
        {"IDS_TREE_DEFINE_DESCRIPTION",                             "\n\n측정 수준을 설정하거나 모형 변수의 레이블을 정의하려면 변수특성정의를 누르십시오."},
        {"IDS_TREE_OK_DESCRIPTION",                                 "\n\n나무 모형을 정의하려면 확인을 누르십시오."},

        {"IDS_DONT_SHOW_DIALOG",                                    "이 대화 상자를 다시 표시 안 함"},
        {"IDK_TREE_DONT_SHOW_DIALOG_KEY",                           Integer.valueOf('D')},

        {"IDK_TREE_DEFINE_VAR_PROPERTIES_KEY",                      Integer.valueOf('V')},

        {"IDS_TREE_CATEGORIES_TABLW_IMAGE",                         "normal_cat.png"},
        {"IDS_TREE_CATEGORIES_TABLW_MISSING_IMAGE",                 "missing_cat.png"},

        {"IDS_TREE_TITLE",                                          "의사결정나무"},

        {"IDS_TREE_VARIABLES",                                      "변수(V):"},
        {"IDK_TREE_VARIABLES_KEY",                                  Integer.valueOf('V')},

        {"IDS_TREE_DEPENDENT_VARIABLES",                            "종속변수(D):"},
        {"IDK_TREE_DEPENDENT_VARIABLES_KEY",                        Integer.valueOf('D')},

        {"IDS_TREE_INDEPENDENT_VARIABLES",                          "독립변수(I):"},
        {"IDK_TREE_INDEPENDENT_VARIABLES_KEY",                      Integer.valueOf('I')},

        {"IDS_TREE_CATEGORIES",                                     "범주(C)..."},
        {"IDK_TREE_CATEGORIES_KEY",                                 Integer.valueOf('C')},

        {"IDS_TREE_FORCE_FIRST_VARIABLE",                           "첫 번째 변수 적용(F)"},
        {"IDK_TREE_FORCE_FIRST_VARIABLE_KEY",                       Integer.valueOf('F')},

        {"IDS_TREE_INFLUENCE_VARIABLES",                            "영향 변수(N):"},
        {"IDK_TREE_INFLUENCE_VARIABLES_KEY",                        Integer.valueOf('N')},

        {"IDS_TREE_GROWING_METHOD",                                 "성장 방법(W):"},
        {"IDK_TREE_GROWING_METHOD_KEY",                             Integer.valueOf('W')},



        {"IDS_TREE_SYNTAX_TITLE",                                   "의사결정나무"},

        {"IDS_TREE_VALIDATION_BUTTON",                              "검증(L)..."},
        {"IDK_TREE_VALIDATION_BUTTON_KEY",                          Integer.valueOf('L')},

        {"IDS_TREE_CRITERIA_BUTTON",                                "기준(T)..."},
        {"IDK_TREE_CRITERIA_BUTTON_KEY",                            Integer.valueOf('T')},

        {"IDS_TREE_GROWING_METHOD_CHAID_ITEM",                      "CHAID"},
        {"IDS_TREE_GROWING_METHOD_ECHAID_ITEM",                     "Exhaustive CHAID"},
        {"IDS_TREE_GROWING_METHOD_CRT_ITEM",                        "CRT"},
        {"IDS_TREE_GROWING_METHOD_QUEST_ITEM",                      "QUEST"},

        {"IDS_TREE_VAILDATION_CASES_LABEL",                         "값이 1인 케이스는 학습 표본에 지정됩니다. 모든 기타는 검정 표본에 사용됩니다."},

        {"IDS_TREE_SAVE_TITLE",                                     "의사결정나무: 저장"},

        {"ERR_TREE_SAVE_WRNING_MSG",                                "학습과 검정 모형의 파일 이름은 고유해야 합니다."},

        {"IDS_TREE_SAVE_FILE_TRAINING",                             "파일(F):"},
        {"IDK_TREE_SAVE_FILE_TRAINING_KEY",                         Integer.valueOf('F')},

        {"IDS_TREE_SAVE_FILE_TEST",                                 "파일(I):"},
        {"IDK_TREE_SAVE_FILE_TEST_KEY",                             Integer.valueOf('I')},

        {"IDS_TREE_SAVE_SAVED_VARIABLE",                            "저장 변수"},
        {"IDS_TREE_SAVE_EXPORT_TREE_MODEL_XML",                     "나무 모형을 XML로 내보내기"},

        {"IDS_TREE_SAVE_TERMINAL_NODE",                             "터미널 노드 번호(T)"},
        {"IDK_TREE_SAVE_TERMINAL_NODE_KEY",                         Integer.valueOf('T')},

        {"IDS_TREE_SAVE_PREDICTED_VALUE",                           "예측값(P)"},
        {"IDK_TREE_SAVE_PREDICTED_VALUE_KEY",                       Integer.valueOf('P')},

        {"IDS_TREE_SAVE_PREDICTED_PROBABILITIES",                   "예측 확률(R)"},
        {"IDK_TREE_SAVE_PREDICTED_PROBABILITIES_KEY",               Integer.valueOf('R')},

        {"IDS_TREE_SAVE_SAMPLE_ASSIGNMENT",                         "표본 할당(학습/검정)(S)"},
        {"IDK_TREE_SAVE_SAMPLE_ASSIGNMENT_KEY",                     Integer.valueOf('S')},

        {"IDS_TREE_SAVE_TRAINING_SAMPLE",                           "학습 표본(A)"},
        {"IDK_TREE_SAVE_TRAINING_SAMPLE_KEY",                       Integer.valueOf('A')},

        {"IDS_TREE_SAVE_IDS_TEST_SAMPLE",                           "검정 표본(M)"},
        {"IDK_TREE_SAVE_IDS_TEST_SAMPLE_KEY",                       Integer.valueOf('M')},

        {"IDS_TREE_SAVE_XML_FILE_FILTER",                           "확장 마크업 언어(*.xml)"},

        {"IDS_TREE_VALIDATION_INFORMATION",                         "자르기를 선택하는 경우 교차 검증을 CRT 및 탐색 방법에 사용할 수 없음"},

        {"IDS_TREE_VALIDATION_TITLE",                               "의사결정나무: 검증"},

        {"IDS_TREE_VALIDATION_CASE_ALLOCATION",                     "케이스 할당"},

        {"IDS_TREE_VALIDATION_NONE_RADIO",                          "지정않음(N)"},
        {"IDK_TREE_VALIDATION_NONE_RADIO_KEY",                      Integer.valueOf('N')},

        {"IDS_TREE_VALIDATION_CROSSVALIDATION_RADIO",               "교차 검증(C)"},
        {"IDK_TREE_VALIDATION_CROSSVALIDATION_RADIO_KEY",           Integer.valueOf('C')},

        {"IDS_TREE_VALIDATION_SPLIT_SAMPLE_RADIO",                  "분할 표본 검증(S)"},
        {"IDK_TREE_VALIDATION_SPLIT_SAMPLE_RADIO_KEY",              Integer.valueOf('S')},

        {"IDS_TREE_VALIDATION_USE_RANDOM_RADIO",                    "임의 할당 사용(R)"},
        {"IDK_TREE_VALIDATION_USE_RANDOM_RADIO_KEY",                Integer.valueOf('R')},

        {"IDS_TREE_VALIDATION_USE_VARIABLE_RADIO",                  "변수 사용(V)"},
        {"IDK_TREE_VALIDATION_USE_VARIABLE_RADIO_KEY",              Integer.valueOf('V')},

        {"IDS_TREE_VALIDATION_TRAINING_TEST_RADIO",                 "학습 및 검정 표본(A)"},
        {"IDK_TREE_VALIDATION_TRAINING_TEST_RADIO_KEY",             Integer.valueOf('A')},

        {"IDS_TREE_VALIDATIONTEST_SAMPLE_RADIO",                    "검정 표본만(E)"},
        {"IDK_TREE_VALIDATIONTEST_SAMPLE_RADIO_KEY",                Integer.valueOf('E')},

        {"IDS_TREE_VAILDATION_NUMBER_SAMPLE",                       "표본 중첩 수(U):"},
        {"IDK_TREE_VAILDATION_NUMBER_SAMPLE_KEY",                   Integer.valueOf('U')},

        {"IDS_TREE_VAILDATION_TRAINING_SAMPLE",                     "학습 표본(%)(G):"},

        {"IDS_TREE_VAILDATION_VARIABLE",                            "변수(B):"},
        {"IDK_TREE_VAILDATION_VARIABLE_KEY",                        Integer.valueOf('B')},

        {"IDS_TREE_VAILDATION_TEST_SAMPLE",                         "검정 표본: %s"},

        {"IDS_TREE_VAILDATION_SPLIT_SAMPLE",                        "표본 분할 기준(P):"},
        {"IDK_TREE_VAILDATION_SPLIT_SAMPLE_KEY",                    Integer.valueOf('P')},

        {"IDS_TREE_VALIDATION_DISPLAY_RESULT",                      "결과 표시"},

        {"ERR_TREE_VALIDATION_WARNNING_MESSAGE",                    "100보다 작은 양의 정수를 입력하십시오."},
        {"ERR_TREE_VALIDATION_SPLIT_WARNNING_MSG",                  "표본을 분할하는 값을 선택하십시오."},
        {"ERR_TREE_VALIDATION_SAMPLE_FOLD_WARNNING_MSG",            "2에서 25 사이의 값을 입력하십시오."},

        {"IDS_TREE_CATE_TITLE",                                     "의사결정나무: 범주"},

        {"IDS_TREE_CATE_DEP_VAR_CATE",                              "종속변수 범주"},

        {"IDS_TREE_CATE_VAR",                                       "변수:"},
        {"IDS_TREE_CATE_USE_IN",                                    "분석에 사용(U):"},
        {"IDK_TREE_CATE_USE_IN_KEY",                                Integer.valueOf('U')},

        {"IDS_TREE_CATE_CATEGORY",                                  "범주"},
        {"IDS_TREE_CATE_TARGET",                                    "목표"},
        {"IDS_TREE_CATE_EXCLUDE",                                   "제외(E):"},
        {"IDK_TREE_CATE_EXCLUDE_KEY",                               Integer.valueOf('E')},

        {"IDS_CRI_GLTAB_TITLE",                                     "확장 한계"},
        {"IDS_TREE_CRI_VARIABLE",                                   "변수2"}, 
        {"IDS_TREE_CRI_INTERVALS",                                  "구간"},

        {"IDS_TREE_CRI_TITLE",                                      "의사결정나무: 기준"},

        {"IDS_TREE_CRI_GL_MAX_DEPTH",                               "최대 나무 깊이"},
        {"IDS_TREE_CRI_GL_MIN_CASES",                               "최소 케이스 수"},

        {"IDS_TREE_CRI_GL_VALUE",                                   "값(V):"},
        {"IDK_TREE_CRI_GL_VALUE_KEY",                               Integer.valueOf('V')},

        {"IDS_TREE_CRI_GL_PARENT_NODE",                             "부모 노드(P):"},
        {"IDK_TREE_CRI_GL_PARENT_NODE_KEY",                         Integer.valueOf('P')},

        {"IDS_TREE_CRI_GL_CHILD_NODE",                              "자식 노드(H):"},
        {"IDK_TREE_CRI_GL_CHILD_NODE_KEY",                          Integer.valueOf('H')},

        {"IDS_TREE_CRI_GL_AUTOMATIC",                               "자동(A)"},
        {"IDK_TREE_CRI_GL_AUTOMATIC_KEY",                           Integer.valueOf('A')},

        {"IDS_TREE_CRI_GL_CUSTOM",                                  "사용자 정의(C)"},
        {"IDK_TREE_CRI_GL_CUSTOM_KEY",                              Integer.valueOf('C')},

        {"IDS_TREE_CRI_GL_MAX_CASES",                               "최소 케이스 수"},

        {"IDS_TREE_CRI_GL_MAX_NO",                                  "최대 수준 수는 CHAID의 경우 3이고 CRT 및 QUEST의 경우 5입니다."},

        {"ERR_TREE_CRI_GL_WRNING_MSG",                              "양의 정수를 입력하십시오."},

        {"ERR_TREE_CRI_GL_PARENT_CHILD_MSG",                        "부모 노드의 최소 케이스 수가 자식 노드의 최소 케이스 수보다 작을 수 없습니다."},

        {"IDS_CRI_CHAIDTAB_TITLE",                                  "CHAID"},

        {"ERR_TREE_CRI_CHAID_SPLIT_WRNING_MSG",                     "0보다 크고 1보다 작은 값을 입력하십시오."},

        {"ERR_TREE_CRI_CHAID_MERG_WRNING_MSG",                      "0보다 크고 1보다 작거나 같은 값을 입력하십시오."},

        {"ERR_TREE_CRI_GL_MAX_NO_WRN_MSG",                          "0보다 큰 정수를 입력하십시오."},

        {"IDS_TREE_CRI_CHAID_SIGN_LEVEL",                           "유의수준"},

        {"IDS_TREE_CRI_CHAID_SPLIT_NODE",                           "노드 분할(S):"},
        {"IDK_TREE_CRI_CHAID_SPLIT_NODE_KEY",                       Integer.valueOf('S')},

        {"IDS_TREE_CRI_CHAID_MERG_CATE",                            "범주 합치기(M):"},
        {"IDK_TREE_CRI_CHAID_MERG_CATE_KEY",                        Integer.valueOf('M')},

        {"IDS_TREE_CRI_CHAID_CHI_SQUARE",                           "카이제곱 통계량"},

        {"IDS_TREE_CATE_LABEL",                                     "주요 관심 대상 범주(또는 범주들)를 선택하려면 선택란을 사용하십시오. 예를 들어, 메일에 응답할 확률이 높은 사람의 특징을 식별하려는 경우 '응답'이 목표 범주입니다."},

        {"IDS_TREE_CRI_CHAID_PEARSON",                              "Pearson(P)"},
        {"IDK_TREE_CRI_CHAID_PEARSON_KEY",                          Integer.valueOf('P')},
        {"IDS_TREE_CRI_CHAID_LIKELIHOOD",                           "우도비(L)"},
        {"IDK_TREE_CRI_CHAID_LIKELIHOOD_KEY",                       Integer.valueOf('L')},
        {"IDS_TREE_CRI_CHAID_MAX_NO_ITERATION1",                    "최대반복수(X):"},
        {"IDK_TREE_CRI_CHAID_MAX_NO_ITERATION1_KEY",                Integer.valueOf('X')},
        
        {"IDS_TREE_CRI_CHAID_MIN_CHANGES1",                         "셀 기대빈도의 최소 변화량(N):"},
        {"IDK_TREE_CRI_CHAID_MIN_CHANGES1_KEY",                     Integer.valueOf('N')},

        {"IDS_TREE_CRI_CHAID_MODEL_ESTIMATION",                     "모형 추정"},
        {"IDS_TREE_CRI_CHAID_ADJUST_CHECK",                         "Bonferroni 방법을 사용하여 유의성 값 조정(A)"},
        {"IDK_TREE_CRI_CHAID_ADJUST_CHECK_KEY",                     Integer.valueOf('A')},

        {"IDS_TREE_CRI_CHAID_ALLOW_CHECK",                          "노드 내에서 합친 범주 재분할 허용(W)"},
        {"IDK_TREE_CRI_CHAID_ALLOW_CHECK_KEY",                      Integer.valueOf('W')},

        {"IDS_CRI_SGATETAB_TITLE",                                  "서로게이트"},
        {"IDS_TREE_CRI_SGATES_MAX_SGATES",                          "최대 서로게이트 수"},
        {"IDS_TREE_CRI_SGATES_VALUE_LABEL",                         "값(V):"},
        {"IDK_TREE_CRI_SGATES_VALUE_LABEL_KEY",                     Integer.valueOf('V')},

        {"IDS_TREE_CRI_SGATES_AUTOMATIC_RADIO",                     "자동으로(독립변수 수보다 하나 작음)(A)"},
        {"IDK_TREE_CRI_SGATES_AUTOMATIC_RADIO_KEY",                 Integer.valueOf('A')},

        {"IDS_TREE_CRI_SGATES_CUSTOM_RADIO",                        "사용자 정의(C):"},
        {"IDK_TREE_CRI_SGATES_CUSTOM_RADIO_KEY",                    Integer.valueOf('C')},

        {"IDS_TREE_CRI_SGATES_ARE_USED_LABEL",                      "서로게이트는 나무에 사용된 독립변수에 결측값이 있는 케이스를 분류하는 데 사용합니다. 각 분할에 계산되는 최대 서로게이트 수를 지정하십시오."},

        {"IDS_CRI_QUESTTAB_TITLE",                                  "QUEST"},
        {"IDS_TREE_CRI_QUEST_SIGN_LABEL",                           "노드 분할 유의수준(S):"},
        {"IDK_TREE_CRI_QUEST_SIGN_LABEL_KEY",                       Integer.valueOf('S')},

        {"IDS_CRI_PRUNETAB_TITLE",                                  "잘라내기"},

        {"ERR_TREE_CRI_PRUN_MAX_DIFF_WRNING_MSG",                   "표준오차에 값을 입력하십시오."},

        {"IDS_TREE_CRI_PRUN_MAX_DIFF_LABEL",                        "표준오차의 최대 위험차(M):"},
        {"IDK_TREE_CRI_PRUN_MAX_DIFF_LABEL_KEY",                    Integer.valueOf('M')},

        {"IDS_TREE_CRI_PRUN_PRUNE_TREE_CHECK",                      "과적합을 방지하기 위해 나무 가지치기(P)"},
        {"IDK_TREE_CRI_PRUN_PRUNE_TREE_CHECK_KEY",                  Integer.valueOf('P')},
        {"IDS_TREE_CRI_PRUN_TEXT",                                  "나무가 전체 깊이까지 확장된 후 가지치면 허용되는 위험도 값을 갖는 최소 하위 나무로 정리됩니다.\n\n가지친 나무와 최소 위험도를 갖는 하위 나무 사이에 허용되는 최대 위험도 차이를 입력하십시오.\n\n단순한 나무를 생성하려면 이 차이를 최대 수준으로 늘리십시오. 최소 위험도를 갖는 하위 나무를 선택하려면 0을 입력하십시오."},

        {"IDS_CRI_CRTTAB_TITLE",                                    "CRT"},

        {"ERR_TREE_CRI_CRT_MIN_CHNG_WRNING_MSG",                    "0보다 큰 값을 입력하십시오."},

        {"IDS_TREE_CRI_CRT_GINI_RADIO",                             "Gini"},
        {"IDK_TREE_CRI_CRT_GINI_RADIO_KEY",                         Integer.valueOf('G')},
        {"IDS_TREE_CRI_CRT_TWOING_RADIO",                           "투잉(T)"},
        {"IDK_TREE_CRI_CRT_TWOING_RADIO_KEY",                       Integer.valueOf('T')},

        {"IDS_TREE_CRI_CRT_SPLIT_LABEL",                            "목표변수 값에 따라 자식 노드의 동질성이 최대가 되도록 분할합니다."},

        {"IDS_TREE_CRI_CRT_CATE_LABEL",                             "종속변수 범주가 2개의 하위클래스로 그룹화됩니다. 두 그룹이 가장 잘 분리되도록 분할합니다."},

        {"IDS_TREE_CRI_CRT_SIMIALR_LABEL",                          "인접 범주만 그룹화할 수 있다는 점을 제외하고 투잉과 비슷합니다. 이 측도는 순서형 종속변수에만 사용할 수 있습니다."},

        {"IDS_TREE_CRI_ORDER_RADIO",                                "순서화 투잉(O)"},
        {"IDK_TREE_CRI_ORDER_RADIO_KEY",                            Integer.valueOf('O')},

        {"IDS_TREE_CRI_CRT_IMPURITY_TITLE",                         "불순도 측도"},
        {"IDS_TREE_CRI_CRT_MIN_CHANGE",                             "향상의 최소 변화량(M):"},
        {"IDK_TREE_CRI_CRT_MIN_CHANGE_KEY",                         Integer.valueOf('M')},

        {"IDS_TREE_CRI_CRT_LARGE_VAL",                              "값이 크면 더 작은 나무를 생성하는 경향이 있습니다."},

        {"IDS_CRI_INVALS_TAB_TITLE",                                "구간"},
        {"ERR_TREE_CRI_INVALS_RANGE_WRNING_MSG",                    "구간 수는 2에서 64 사이여야 합니다."},
        {"IDS_TREE_CRI_INVALS_FIXED",                               "고정 숫자(F)"},
        {"IDK_TREE_CRI_INVALS_FIXED_KEY",                           Integer.valueOf('F')},

        {"IDS_TREE_CRI_INVALS_CUSTOM",                              "사용자 정의(U)"},
        {"IDK_TREE_CRI_INVALS_CUSTOM_KEY",                          Integer.valueOf('C')},
        {"IDS_TREE_CRI_INVALS_VALUE",                               "값(V):"},
        {"IDK_TREE_CRI_INVALS_VALUE_KEY",                           Integer.valueOf('V')},
        {"IDS_TREE_CRI_INVALS_INTERVALS_TITLE",                     "척도 독립변수 구간"},
        {"IDS_TREE_CRI_INVALS_INTERVALS",                           "구간(I)"},
        {"IDK_TREE_CRI_INVALS_INTERVALS_KEY",                       Integer.valueOf('I')},

        {"IDS_TREE_CRI_QUEST_AN_INDEPENDENT",                       "독립변수의 유의수준 값이 지정한 수준보다 작거나 같아야 노드를 분할하는 데 독립변수를 사용할 수 있습니다."},

        {"IDS_TREE_OPT_TITLE",                                      "의사결정나무: 옵션"},

        {"IDS_TREE_OPT_USER_MISSING_TITLE",                         "명목 독립변수의 사용자 결측값"},
        {"IDS_TREE_OPT_TREAT_AS_MISSING",                           "결측값으로 처리(M)"},
        {"IDK_TREE_OPT_TREAT_AS_MISSING_KEY",                       Integer.valueOf('M')},
        {"IDS_TREE_OPT_TREAT_AS_VALID",                             "유효한 값으로 처리(V)"},
        {"IDK_TREE_OPT_TREAT_AS_VALID_KEY",                         Integer.valueOf('V')},
        {"IDS_TREE_OPT_TREATMENT",                                  "독립변수의 결측값이 있는 케이스 처리는 성장방법에 따라 다릅니다.\n\nCHAID의 경우, 결측값이 나무 노드의 다른 범주와 합칠 수 있는 부동 범주 형태로 나무 성장 프로세스에 포함됩니다.\n\nCRT 및 QUEST의 경우, 결측값이 나무 성장 프로세스에서 제외되지만 서로게이트를 사용하여 분류됩니다."},

        {"IDS_TREE_OPT_MIS_PREDICT",                                "예측 범주:"},
        {"IDS_TREE_OPT_MIS_ACTUAL",                                 "실제값(A)"},
        {"IDS_TREE_OPT_MIS_CATEGORY",                               "범주:"},

        {"IDS_TREE_OPT_EQUAL",                                      "모든 범주에서 동일(E)"},
        {"IDK_TREE_OPT_EQUAL_KEY",                                  Integer.valueOf('E')},

        {"IDS_TREE_OPT_DUP_LOWER",                                  "아래쪽 삼각형 중복(L)"},
        {"IDK_TREE_OPT_DUP_LOWER_KEY",                              Integer.valueOf('L')},

        {"IDS_TREE_OPT_DUP_UPPER",                                  "위쪽 삼각형 중복(U)"},
        {"IDK_TREE_OPT_DUP_UPPER_KEY",                              Integer.valueOf('U')},

        {"IDS_TREE_OPT_USE_USE",                                    "평균 셀 값 사용(S)"},
        {"IDK_TREE_OPT_USE_USE_KEY",                                Integer.valueOf('S')},

        {"ERR_TREE_OPT_REPLACE_VALS_UPPER_TRIANGLE",                "위쪽 삼각형의 값을 바꾸시겠습니까?"},
        {"ERR_TREE_OPT_REPLACE_VALS_LOWER_TRIANGLE",                "아래쪽 삼각형의 값을 바꾸시겠습니까?"},
        {"ERR_TREE_OPT_REPLACE_EXISTING_VALS",                      "기존 값을 바꾸시겠습니까?"},

        {"IS_TREE_OPT_FILL_MATRIX_TITLE",                           "행렬 채우기"},
        {"IDS_TREE_OPT_PROFIT_ENTER",                               "각 범주의 수입 및 비용 값을 입력하십시오. 이익은 자동으로 계산됩니다."},
        {"IDS_TREE_OPT_PROFIT_CUSTOM",                              "사용자 정의(C)"},
        {"IDK_TREE_OPT_PROFIT_CUSTOM_KEY",                          Integer.valueOf('C')},
        {"IDS_TREE_OPT_PROFIT_NONE",                                "지정않음(N)"},
        {"IDK_TREE_OPT_PROFIT_NONE_KEY",                            Integer.valueOf('N')},

        {"IDS_TREE_OPT_MIS_REVENUE",                                "수입 및 비용 값(R):"},
        {"IDK_TREE_OPT_MIS_REVENUE_KEY",                            Integer.valueOf('R')},

        {"IDS_TREE_OPT_PROFIT_REVENUE",                             "수입"},
        {"IDS_TREE_OPT_PROFIT_EXPENSE",                             "비용"},
        {"IDS_TREE_OPT_PROFIT",                                     "이익"},

        {"IDS_TREE_OPT_SCR_USE_ORDINAL",                            "각 범주의 순서 순위 사용(U)"},
        {"IDK_TREE_OPT_SCR_USE_ORDINAL_KEY",                        Integer.valueOf('U')},

        {"IDS_TREE_OPT_SCR_CATEGORY",                               "범주 점수(S)"},
        {"IDK_TREE_OPT_SCR_CATEGORY_KEY",                           Integer.valueOf('S')},

        {"IDS_TREE_OPT_PP_OBTAIN",                                  "학습 표본에서 가져오기(실제 사전확률)(O)"},
        {"IDK_TREE_OPT_PP_OBTAIN_KEY",                              Integer.valueOf('O')},
        {"IDS_TREE_OPT_PP_EQUAL",                                   "모든 범주에서 동일(E)"},
        {"IDK_TREE_OPT_PP_EQUAL_KEY",                               Integer.valueOf('E')},
        {"IDS_TREE_OPT_PP_CUSTOM",                                  "사용자 정의(C)"},
        {"IDK_TREE_OPT_PP_CUSTOM_KEY",                              Integer.valueOf('C')},
        {"IDS_TREE_OPT_PP_ADJUST",                                  "오분류 비용을 사용하여 사전확률 수정(A)"},
        {"IDK_TREE_OPT_PP_ADJUST_KEY",                              Integer.valueOf('A')},

        {"IDS_TREE_OPT_MISSINGVAL_TITLE",                           "결측값"},
        {"IDS_TREE_OPT_MISSCLASS_TITLE",                            "오분류 비용"},
        {"IDS_TREE_OPT_PROFITS_TITLE",                              "이익"},
        {"IDS_TREE_OPT_SCORES_TITLE",                               "점수"},
        {"IDS_TREE_OPT_PPT_TITLE",                                  "사전확률"},

        {"IDS_TREE_OPT_SCORES_VALUE",                               "값"},
        {"IDS_TREE_OPT_SCORES_LABEL",                               "점수는 전체 범주에서 고유해야 합니다."},


        {"IDS_BROWSE_3DOT",                                         "찾아보기(O)..."},
        {"IDK_BROWSE_3DOT_KEY",                                     Integer.valueOf('O')},

        {"IDS_BROWSE_3_DOT",                                        "찾아보기(B)..."},
        {"IDK_BROWSE_3_DOT_KEY",                                    Integer.valueOf('B')},


        {"IDS_TREE_OPT_PPT_PRIORS",                                 "사전확률(P):"},
        {"IDK_TREE_OPT_PPT_PRIORS_KEY",                             Integer.valueOf('P')},
        {"IDS_TREE_OPT_PPT_SUM",                                    "합계:"},
        {"IDS_TREE_OPT_PPT_VALUES",                                 "값이 자동으로 정규화됨"},
        {"IDS_TREE_POT_CUSTOM",                                     "사용자 정의(C)"},
        {"IDK_TREE_POT_CUSTOM_KEY",                                 Integer.valueOf('C')},

        {"IDS_TREE_OUTPUT_TITLE",                                   "의사결정나무: 출력결과"},

        {"ERR_TREE_WRNING_MSG",                                     "QUEST 방법에는 명목 종속변수만 사용할 수 있습니다."},

        {"IDS_TREE_GROWING_METHOD_ARRAY",        new String [] { "CHAID", "Exhaustive CHAID", "CRT", "QUEST" }},



        {"ERR_TREE_CRI_SGATE_WRNING_MSG",                           "최대 서로게이트 수가 독립변수의 수보다 하나 작습니다. 현재 케이스에서 허용되는 최대값은 %s입니다."},
        {"ERR_TREE_OPUT_TREE_WRNING_MSG",                           "10에서 200 사이의 퍼센트를 입력하십시오."},
        {"ERR_TREE_OPUT_RULES_NODES_MSG",                           "양의 정수를 입력하십시오."},
        {"ERR_TREE_OPUT_RULES_PTAGE_MSG",                           "100보다 작은 양의 정수를 입력하십시오."},
        {"ERR_TREE_OPUT_RULES_INDEX_MSG",                           "음수가 아닌 값을 입력하십시오."},
        {"ERR_TREE_CRI_QUEST_WRNING_MSG",                           "0보다 크고 1보다 작은 값을 입력하십시오."},

        {"ERR_TREE_QUEST_WRNING_MSG",                               "QUEST 방법에는 영향 변수를 사용할 수 없습니다. 영향 변수를 제거하시겠습니까?"},

        {"ERR_TREE_ENTER_NUMBER_MSG",                               "숫자를 입력하십시오."},
        {"ERR_TREE_NON_NEGATE_MSG",                                 "음수가 아닌 값을 입력하십시오."},
        {"ERR_TREE_UNIQUE_MSG",                                     "점수는 고유해야 합니다."},

        {"IDS_TREE_OUTPUT_STATISTICS",                              "통계량"},
        {"IDS_TREE_OUTPUT_MODEL",                                   "모형"},
        {"IDS_TREE_OUTPUT_SUMMARY",                                 "요약(S)"},
        {"IDK_TREE_OUTPUT_SUMMARY_KEY",                             Integer.valueOf('S')},

        {"IDS_TREE_OUTPUT_RISK",                                    "위험도(R)"},
        {"IDK_TREE_OUTPUT_RISK_KEY",                                Integer.valueOf('R')},
        {"IDS_TREE_OUTPUT_CLASSIFICATION_TABLE",                    "분류표(C)"},
        {"IDK_TREE_OUTPUT_CLASSIFICATION_TABLE_KEY",                Integer.valueOf('C')},

        {"IDS_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES",      "비용, 사전확률, 점수 및 이익 값(O)"},
        {"IDK_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES_KEY",  Integer.valueOf('O')},

        {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLES",                               "독립변수"},
        {"IDS_TREE_OUTPUT_IMPORTANCE_TO_MODEL",                                 "모형에 대한 중요도(I)"},
        {"IDK_TREE_OUTPUT_IMPORTANCE_TO_MODEL_KEY",                             Integer.valueOf('I')},
        {"IDS_TREE_OUTPUT_SURROGATES_BY_SPLIT",                                 "서로게이트에 의한 분리(U)"},
        {"IDK_TREE_OUTPUT_SURROGATES_BY_SPLIT_KEY",                             Integer.valueOf('U')},

        {"IDS_TREE_OUTPUT_SUMMARY_NP",                              "요약(M)"},
        {"IDK_TREE_OUTPUT_SUMMARY_NP_KEY",                          Integer.valueOf('M')},

        {"IDS_TREE_OUTPUT_BY_TARGET_CATEGORY",                      "목표 범주별(B)"},
        {"IDK_TREE_OUTPUT_BY_TARGET_CATEGORY_KEY",                  Integer.valueOf('B')},

        {"IDS_TREE_OUTPUT_ROWS",                                    "행(W):"},
        {"IDK_TREE_OUTPUT_ROWS_KEY",                                Integer.valueOf('W')},

        {"IDS_TREE_OUTPUT_SORT_ORDER",                              "정렬 순서(T):"},
        {"IDK_TREE_OUTPUT_SORT_ORDER_KEY",                          Integer.valueOf('T')},

        {"IDS_TREE_OUTPUT_PERCENTILE_INCREMENT",                    "백분위수 증가(P):"},
        {"IDK_TREE_OUTPUT_PERCENTILE_INCREMENT_KEY",                Integer.valueOf('P')},

        {"IDS_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS",           "누적 통계량 표시(D)"},
        {"IDK_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS_KEY",       Integer.valueOf('D')},

        {"IDS_TREE_OUTPUT_ROWS_COMBO_ITEMS",                        new String [] { "터미널 노드", "백분위수", "모두"}},
        {"IDS_TREE_OUTPUT_SORT_ORDER_COMBO_ITEMS",                 new String [] { "내림차순", "오름차순"}},

        {"IDS_TREE_OUTPUT_TREE",                                    "나무(T)"},
        {"IDK_TREE_OUTPUT_TREE_KEY",                                Integer.valueOf('T')},

        {"IDS_TREE_OUTPUT_DISPLAY",                                 "표시"},
        {"IDS_TREE_OUTPUT_ORIENTATION",                             "방향:"},
        {"IDS_TREE_OUTPUT_TOP_DOWN",                                "위에서 아래로(D)"},
        {"IDK_TREE_OUTPUT_TOP_DOWN_KEY",                            Integer.valueOf('D')},
        {"IDS_TREE_OUTPUT_LEFT_TO_RIGHT",                           "왼쪽에서 오른쪽으로(L)"},
        {"IDK_TREE_OUTPUT_LEFT_TO_RIGHT_KEY",                       Integer.valueOf('L')},

        {"IDS_TREE_OUTPUT_RIGHT_TO_LEFT",                           "오른쪽에서 왼쪽으로(R)"},
        {"IDK_TREE_OUTPUT_RIGHT_TO_LEFT_KEY",                       Integer.valueOf('R')},
        {"IDS_TREE_OUTPUT_NODE_CONTENTS",                           "노드 내용:"},
        {"IDS_TREE_OUTPUT_TABLE",                                   "표(B)"},
        {"IDK_TREE_OUTPUT_TABLE_KEY",                               Integer.valueOf('B')},
        {"IDS_TREE_OUTPUT_CHART",                                   "차트(C)"},
        {"IDK_TREE_OUTPUT_CHART_KEY",                               Integer.valueOf('C')},
        {"IDS_TREE_OUTPUT_TABLE_AND_CHART",                         "표 및 차트(A)"},
        {"IDK_TREE_OUTPUT_TABLE_AND_CHART_KEY",                     Integer.valueOf('A')},

        {"IDS_TREE_OUTPUT_SCALE",                                   "척도:"},
        {"IDS_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES", "자동으로(큰 나무의 척도 줄임)(O)"},
        {"IDK_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES_KEY", Integer.valueOf('O')},
        {"IDS_TREE_OUTPUT_CUSTOM",                                  "사용자 정의(U)"},
        {"IDK_TREE_OUTPUT_CUSTOM_KEY",                              Integer.valueOf('U')},
        {"IDS_TREE_OUTPUT_PERCENT",                                 "퍼센트(P):"},
        {"IDK_TREE_OUTPUT_PERCENT_KEY",                             Integer.valueOf('P')},
        {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS",         "독립변수 통계량(S)"},
        {"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS_KEY",     83},
        {"IDS_TREE_OUTPUT_NODE_DEFINITIONS",                        "노드 정의(N)"},
        {"IDK_TREE_OUTPUT_NODE_DEFINITIONS_KEY",                    Integer.valueOf('N')},
        {"IDS_TREE_OUTPUT_TREE_IN_TABLE_FORMAT",                    "표 형식의 나무(F)"},
        {"IDK_TREE_OUTPUT_TREE_IN_TABLE_FORMAT_KEY",                70},
        {"IDS_TREE_OUTPUT_PLOTS",                                   "도표"},
        {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL", "모형에 대한 독립변수 중요도(I)"},
        {"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL_KEY",Integer.valueOf('I')},
        {"IDS_TREE_OUTPUT_NODE_PERFORMANCE",                        "노드 성능"},
        {"IDS_TREE_OUTPUT_GAIN",                                    "이득(G)"},
        {"IDK_TREE_OUTPUT_GAIN_KEY",                                Integer.valueOf('G')},
        {"IDS_TREE_OUTPUT_INDEX",                                   "지수(N)"},
        {"IDK_TREE_OUTPUT_INDEX_KEY",                               Integer.valueOf('N')},
        {"IDS_TREE_OUTPUT_RESPONSE",                                "응답(E)"},
        {"IDK_TREE_OUTPUT_RESPONSE_KEY",                            Integer.valueOf('E')},
        {"IDS_TREE_OUTPUT_MEAN",                                    "평균(M)"},
        {"IDK_TREE_OUTPUT_MEAN_KEY",                                Integer.valueOf('M')},
        {"IDS_TREE_OUTPUT_AVERAGE_PROFIT",                          "평균 이익(V)"},
        {"IDK_TREE_OUTPUT_AVERAGE_PROFIT_KEY",                      Integer.valueOf('V')},
        {"IDS_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)",              "투자 수익률(ROI)(R)"},
        {"IDK_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)_KEY",          Integer.valueOf('R')},
        {"IDS_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT",              "백분위수 증가(P):"},
        {"IDK_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT_KEY",          Integer.valueOf('P')},
        {"IDS_TREE_OUTPUT_RULES",                                   "규칙"},
        {"IDS_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES",           "분류 규칙 생성(G)"},
        {"IDK_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES_KEY",       Integer.valueOf('G')},
        {"IDS_TREE_OUTPUT_SYNTAX",                                  "명령문"},
        {"IDS_TREE_OUTPUT_SPSS",                                    "SPSS Statistics"},
        {"IDK_TREE_OUTPUT_SPSS_KEY",                                Integer.valueOf('S')},
        {"IDS_TREE_OUTPUT_SQL",                                     "SQL"},
        {"IDK_TREE_OUTPUT_SQL_KEY",                                 Integer.valueOf('Q')},
        {"IDS_TREE_OUTPUT_SIMPLE_TEXT",                             "단순 텍스트(M)"},
        {"IDK_TREE_OUTPUT_SIMPLE_TEXT_KEY",                         Integer.valueOf('M')},
        {"IDS_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS",           "변수 및 값 레이블 사용(U)"},
        {"IDK_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS_KEY",       Integer.valueOf('U')},
        {"IDS_TREE_OUTPUT_TYPE",                                    "유형"},
        {"IDS_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES",                  "케이스에 값 할당(A)"},
        {"IDK_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES_KEY",              Integer.valueOf('A')},
        {"IDS_TREE_OUTPUT_SELECT_CASES",                            "케이스 선택(L)"},
        {"IDK_TREE_OUTPUT_SELECT_CASES_KEY",                        Integer.valueOf('L')},

        {"IDS_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES",    "SPSS Statistics 및 SQL 규칙에 서로게이트 포함(I)"},
        {"IDK_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES_KEY",Integer.valueOf('I')},

        {"IDS_TREE_OUTPUT_NODES",                                   "노드"},
        {"IDS_TREE_OUTPUT_ALL_TERMINAL_NODES",                      "모든 터미널 노드(T)"},
        {"IDK_TREE_OUTPUT_ALL_TERMINAL_NODES_KEY",                  Integer.valueOf('T')},

        {"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES",                     "가장 좋은 터미널 노드(B)"},
        {"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_KEY",                 Integer.valueOf('B')},

        {"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES",   "지정된 케이스 퍼센트까지의 가장 좋은 터미널 노드(E)"},
        {"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES_KEY",Integer.valueOf('E')},

        {"IDS_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE",    "지수 값이 분리점 값보다 크거나 같은 터미널 노드(R)"},
        {"IDK_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE_KEY",Integer.valueOf('R')},

        {"IDS_TREE_OUTPUT_ALL_NODES",                               "모든 노드(O)"},
        {"IDK_TREE_OUTPUT_ALL_NODES_KEY",                           Integer.valueOf('O')},
        {"IDS_TREE_OUTPUT_NUMBER_OF_NODES",                         "노드 수(N):"},
        {"IDK_TREE_OUTPUT_NUMBER_OF_NODES_KEY",                     Integer.valueOf('N')},
        {"IDS_TREE_OUTPUT_PERCENTAGE",                              "퍼센트(P):"},
        {"IDK_TREE_OUTPUT_PERCENTAGE_KEY",                          Integer.valueOf('P')},
        {"IDS_TREE_OUTPUT_MINIMUM_INDEX_VALUE",                     "최소 지수 값(V):"},
        {"IDK_TREE_OUTPUT_MINIMUM_INDEX_VALUE_KEY",                 Integer.valueOf('V')},
        {"IDS_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE",                  "파일에 규칙 내보내기(X)"},
        {"IDK_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE_KEY",              Integer.valueOf('X')},

        {"IDS_TREE_OUTPUT_FILE",                                    "파일(F):"},
        {"IDK_TREE_OUTPUT_FILE_KEY",                                Integer.valueOf('F')},

        {"IDS_TREE_OUTPUT_BROWSE",                                  "찾아보기(W)..."},
        {"IDK_TREE_OUTPUT_BROWSE_KEY",                              Integer.valueOf('W')},
        {"IDS_TREE_OUTPUT_RULES_FILE_DLG_TITLE",                    "분류 규칙 파일 지정"},

        {"IDS_TREE_OUTPUT_SYNTAX_FILTER",                           "명령문 파일(*.sps)"},
        {"IDS_TREE_OUTPUT_SYNTAX_FILTER_EXTN",                      ".sps"},
        {"IDS_TREE_OUTPUT_SQL_FILTER",                              "SQL 파일(*.sql)"},
        {"IDS_TREE_OUTPUT_SQL_FILTER_EXTN",                         ".sql"},
        {"IDS_TREE_OUTPUT_TEXT_FILE_FILTER",                        "텍스트 파일(*.txt)"},
        {"IDS_TREE_OUTPUT_TEXT_FILE_FILTER_EXTN",                   ".txt"},

        {"ERR_TREE_CATEGORIES_WRNING_MSG",                          "최대 64개의 범주를 분석에 사용할 수 있습니다. 일부 범주를 제외하십시오."},

        {"ERR_TREE_CRI_SGATE_WRNING_MSG1",                          "최대 서로게이트 수가 독립변수의 수보다 하나 작습니다. 현재 케이스에는 독립변수가 없습니다."},

        {"IDK_TREE_VAILDATION_TRAINING_SAMPLE_KEY",                 71},

        {"IDS_TREE_CONTEXT_MENU_DESC_LABEL",                        "변수를 마우스 오른쪽 단추로 클릭하여 변수 목록에서 측정 수준을 변경하십시오."},

        {"IDS_TREE_ORDINAL_STRING_NOT_ACCEPTED_WRNING_MSG",         "순서형 문자변수는 모형에 사용할 수 없습니다."},

        {"IDS_TREE_CATE_MAX_TITLE",                                 "최대 종속 범주"},
        {"ERR_TREE_CATE_MAX_MESSAGE",                               "분석 시 종속변수에 최대 64개 범주를 사용할 수 있습니다.\n\n일부 범주를 제외하려면 범주 정의를 누르십시오.\n\n기본 대화 상자로 돌아가려면 취소를 누르십시오.\n"},
        {"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES",                     "범주 정의(D)"},
        {"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_KEY",                 Integer.valueOf('D')},
        {"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL",              "취소"},
        {"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL_KEY",          Integer.valueOf('#')},

        {"ERR_TREE_CATE_MESSAGE",                                   "분석에 범주를 포함하면 %s 지정 사항이 불완전하게 됩니다."},
        {"IDS_TREE_CATE_MESSAGE_PART_COST",                         "비용"},
        {"IDS_TREE_CATE_MESSAGE_PART_PROFIT",                       "이익"},
        {"IDS_TREE_CATE_MESSAGE_PART_PPT",                          "사전확률"},
        {"IDS_TREE_CATE_MESSAGE_PART_SCORE",                        "점수"},
        {"IDS_TREE_CATE_MESSAGE_PART_AND",                          "및"},

        {"ERR_TREE_CUSTOM_CATE_DEP_VAR_LOST_MSG",                   "종속변수의 사용자 정의 범주 지정 사항이 손실됩니다. 여기에는 사용자 정의 비용, 사전확률, 점수, 이익이 포함됩니다. 해당 변수를 제거하시겠습니까?"},

        {"IDS_TREE_CRI_CHAID_BONFE_LABEL",                          "Bonferroni 방법"},
        {"IDS_TREE_CRI_CHAID_CATE_LABEL",                           "노드 내의 범주"},

        {"IDS_TREE_SAVE_FILE_TITLE",                                "모형 파일 지정"},

        {"ERR_TREE_RESET",                                          "나무 분석에 사용된 다음 변수가 더 이상 존재하지 않거나 해당 특성이 변경되었습니다. 이 변수를 나무에서 제거하거나 재설정을 누르고 나무 분석을 다시 지정하십시오.\n%s"},
        {"ERR_DIR_MISSING",                                         "디렉토리 %s이(가) 존재하지 않습니다. 새로 작성하시겠습니까?"},
        {"ERR_FILE_OVERWRITE",                                      "파일 %s이(가) 이미 있습니다.\n바꾸시겠습니까?"},
        {"ERR_FORCE_VARIABLE_CHECK",                                "예측자를 모형에 강제 실행하는 경우 교차 검증을 사용할 수 없습니다. 교차 검증을 비활성화하시겠습니까?"},
        {"IDK_TREE_OPT_MIS_ACTUAL_KEY",                             Integer.valueOf('A')},
        {"IDS_TREE_OPT_SCR_CUSTOM",                                 "사용자 정의(C)"},
        {"IDK_TREE_OPT_SCR_CUSTOM_KEY",                             Integer.valueOf('C')},
    };




}
