/*
 * Supplies Korean user interface text for the extension manager as a list resource bundle, a fixed
 * table of key and value pairs that ResourceBundle lookups read through getContents. Keys starting
 * with IDS map to display strings. Most keys starting with IDK map to Integer character codes used
 * as keyboard mnemonics, but the IDK_LAN entries hold language names as strings. The static
 * helpers give the base bundle name, the image folder path and a Mac OS check, and they share no
 * state with the table except constant fields.
 */
package com.qualara.shared.extensionmanager.res;

import java.util.ListResourceBundle;

/**
 * The class name is the base bundle name plus the "_ko" suffix, so ResourceBundle.getBundle
 * selects it for a Korean locale. Any key missing from this table is looked up in the parent
 * bundle along the locale fallback chain.
 */
public class EmResBundle_ko extends ListResourceBundle {
  /**
   * A slash-separated classpath path that ends in a slash, so a file name can be appended
   * directly. It is the package path of this class followed by "images/".
   */
  private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
  /**
   * A relative folder name that ends in a slash like IMAGES_DIR, so the two can be joined without
   * adding a separator.
   */
  private static final String TOOLBARS_DIR = "toolbars/";

  /**
   * ListResourceBundle calls this once, on the first key lookup, and copies the pairs into its own
   * lookup table. Changes made to sContents after that first lookup are not seen by an
   * already-loaded bundle instance.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // hands out the same rows.
    return sContents;
  }

  /**
   * Returns the name of the default resource bundle.
   */
  public static String getDefaultResourceBundleName() {
    // The name has no locale suffix. Passing it to ResourceBundle.getBundle lets the runtime
    // choose this Korean class or another locale variant by appending a suffix. The literal must
    // stay in step with the package and base class name, or the lookup fails with
    // MissingResourceException.
    return "com.qualara.shared.extensionmanager.res.EmResBundle";
  }

  /**
   * Decides the platform only from the os.name system property. It does not depend on the bundle
   * table and can be called without loading any resources.
   */
  static boolean isMacOS() {
    // If os.name is unset, the default "Windows" is used, so the check below returns false instead
    // of failing on a null.
    String osName = System.getProperty("os.name", "Windows");

    // Lowercasing makes the prefix test ignore case. For example, "Mac OS X" becomes "mac os x"
    // and matches, while "Linux" or the "Windows" default do not match.
    if (osName.toLowerCase().startsWith("mac os x"))
      return true;
    else
      return false;
  }

  /**
   * Gives callers the folder prefix for image resources, unchanged. A caller appends a file name
   * to it and resolves the result against the classpath.
   */
  public static String getImageFolder() {
    // The value is a constant, so every call returns the same String.
    return IMAGES_DIR;
  }

  /**
   * Each row is a two-element pair: a String key, then a value of type String or Integer.
   * ResourceBundle.getString casts the value to String, so reading an Integer mnemonic entry that
   * way throws ClassCastException; use getObject and unbox it instead. For example, (int) 'B' is
   * stored as Integer 66, and it matches the "(B)" shown in its label. Keys are matched exactly,
   * character for character, including any spaces or spelling, so a caller's key must be written
   * the same way. Some mnemonic letters, such as D, N, S and P, are reused across entries for
   * different dialogs.
   */
  static Object[][] sContents = {
      { "IDS_EXTENSION_MENU", "확장 번들(B)" }, { "IDK_EXTENSION_MENU_KEY", (int) 'B' }, { "IDS_MANAGE_MENU", "확장 관리(M)..." },
      { "IDK_MANAGE_MENU_KEY", (int) 'M' }, { "IDS_INSTALL_MENU", "로컬 확장 번들 설치(I)..." },
      { "IDK_INSTALL_MENU_KEY", (int) 'I' }, { "IDS_CREATE_MENU", "확장 번들 생성(C)..." }, { "IDK_CREATE_MENU_KEY", (int) 'C' },
      { "IDS_EDIT_MENU", "확장 번들 편집(E)..." }, { "IDK_EDIT_MENU_KEY", (int) 'E' }, { "IDS_BTN_CANCEL", "취소" },
      { "IDS_BTN_OK", "확인" }, { "IDS_PROGRESS_CONTENT", "GitHub의 IBM SPSS Predictive Analytics 컬렉션에 연결하는 중입니다." },
      { "IDS_MANAGE_EXTENSION", "확장 허브" }, { "IDS_NO_INTERNET", "인터넷 연결을 찾지 못했습니다. 인터넷 연결이 필요하지 않은\n기능만 표시됩니다." }, { "IDS_EXPLORE", "데이터 탐색" },
      { "IDS_INSTALLED", "설치됨" }, { "IDS_SETTINGS", "설정" }, { "IDS_SORT_BY", "정렬기준(O):" }, { "IDK_SORT_BY_KEY", (int) 'O' },
      { "IDS_NAME", "이름" }, { "IDS_MOST_RECENT", "최근" }, { "IDS_SELECT_ALL", "모두 선택(E)" }, { "IDK_SELECT_ALL_KEY", (int) 'E' },
      { "IDS_REFINE_BY", "세분화 기준" }, { "IDS_SEARCH", "검색(S):" }, { "IDK_SEARCH_KEY", (int) 'S' }, { "IDS_CATEGORY", "범주" },
      { "IDS_ANALYSIS", "분석" }, { "IDS_DATA_MANIPULATION", "데이터 조작" }, { "IDS_GEOSPATIAL", "지리 공간" },
      { "IDS_PRESENTATION", "프리젠테이션" }, { "IDS_UTILITY", "유틸리티" }, { "IDS_VISUALIZATION", "시각화" },
      { "IDS_WATSON", "Watson" }, { "IDS_LANGUAGE", "언어" }, { "IDS_LAN_NATIVE", "기본 제품" }, { "IDS_STATS_SYNTAX", "SPSS Statistics 명령문" },
      { "IDK_LAN_JAVA", "Java" }, { "IDK_LAN_PY2", "Python 2" }, { "IDK_LAN_PY3", "Python 3" }, { "IDK_LAN_R", "R" },
      { "IDS_PROVIDER", "개발자" }, { "IDS_BUSINESS_PARTNER", "비즈니스파트너" }, { "IDS_COMMUNITY", "커뮤니티" }, { "IDS_IBM", "IBM" },
      { "IDS_STATE", "상태" }, { "IDS_NOT_INSTALLED", "설치되지 않음" }, { "IDS_UPDATE_AVAILABLE", "업데이트 사용 가능" },
      { "IDS_APPLY", "적용" }, { "IDS_LATEST_VERSION", "최신 버전:" }, { "IDS_DATE", "날짜:" },
      { "IDS_INSTALLED_VERSION", "설치된 버전:" }, { "IDS_PREREQUISITES", "필수조건:" }, { "IDS_MORE_INFO", "자세한 정보..." },
      { "IDS_GET", "확장 가져오기" }, { "IDS_GET_UPDATE", "업데이트 가져오기" }, { "IDS_EXTENSIONS_TO_GET", "가져올 확장:" },
      { "IDS_UPDATES_TO_GET", "가져올 업데이트:" }, { "IDS_EXTENSIONS_TO_REMOVE", "제거할 확장:" }, { "IDS_SELECT_ALL_UPDATES", "모든 업데이트 선택" },
      { "IDS_SELECT", "선택" }, { "IDS_REMOVE", "확장 제거" }, { "IDS_SETTING_DOWNLOADS", "다운로드 설정" },
      { "IDS_DOWNLOAD_INSTALL", "선택한 확장 및 업데이트 다운로드 및 설치" }, { "IDS_DOWNLOAD_NOT_INSTALL", "선택한 확장 및 업데이트를 다운로드하되 설치 안함" },
      { "IDS_TARGET_FOLDER", "대상 폴더:" }, { "IDS_BROWSE", "찾아보기" }, { "IDS_PRIVATE_EXTENSION", "개인용 확장" },
      { "IDS_PRIVATE_ALERT", "제거할 개인용 확장을 한 개 이상 선택했습니다. 개인용 확장을 SPSS Predictive Analytics Community 웹 사이트에서 복원할 수 없습니다.\n\n계속하시겠습니까?" },
      { "IDS_NOT_SHOW", "이 경고를 다시 표시 안 함(D)" }, { "IDK_NOT_SHOW_KEY", (int) 'D' }, { "IDS_YES", "예(Y)" },
      { "IDK_YES_KEY", (int) 'Y' }, { "IDS_NO", "아니오(N)" }, { "IDK_NO_KEY", (int) 'N' }, { "IDS_REQUIRED", "필수" }, { "IDS_GET_R", "Integration Plug-In for R 가져오기:" },
      { "IDS_GET_PYTHON", "Integration Plug-In for Python 가져오기:" }, { "IDS_CLOSE", "닫기" }, { "IDS_HELP", "도움말" },
      { "IDS_GET_R_DETAIL1", "Essentials for R을 설치하십시오. Linux 사용자는 Essentials for R" },
      { "IDS_GET_R_DETAIL2", "설치 지시사항을 읽고 R 설치에 대한 중요한 정보를 확인해야 합니다." }, { "IDS_R_INSTALL", "Essentials for R 설치 지시사항" },
      { "IDS_R_DOWNLOAD", "Plug-in for R 설치" },
      { "IDS_GET_PYTHON_DETAIL", "IBM SPSS Statistics 설치 프로그램을 다시 실행하고 Essentials for Python 설치를 선택하십시오." },
      { "IDS_MODELER_R_INSTRUCTION",
          "* 이 확장을 실행하려면 Plug-In for R이 설치된 서버에 연결하거나 로컬 컴퓨터에 Plug-In for R을 설치해야 합니다." },
      { "IDS_CREATE_EXTENSION", "확장 번들 생성" }, { "IDS_OPTIONAL", "선택적" },
      { "IDS_CREATE_MESSAGE",
          "확장 번들을 사용하면 사용자 정의 구성요소를 다른 사용자에게 쉽게 배포할 수 있습니다. 이 대화 상자에서는 번들의 이름과 내용을 \n지정할 수 있습니다. 이 탭의 값은 필수입니다." },
      { "IDS_NAME_LABEL", "이름(N):" }, { "IDK_NAME_LABEL_KEY", (int) 'N' }, { "IDS_FILES", "파일(F):" }, { "IDK_FILES_KEY", (int) 'F' },
      { "IDS_SUMMARY", "요약(S):" }, { "IDK_SUMMARY_KEY", (int) 'S' }, { "IDS_DESCRIPTION", "설명(D):" },
      { "IDK_DESCRITPION_KEY", (int) 'D' }, { "IDS_AUTHOR", "저자(U):" }, { "IDK_AUTHOR_KEY", (int) 'U' },
      { "IDS_VERSION", "버전(V):" }, { "IDK_VERSION_KEY", (int) 'V' }, { "IDS_MINI_VERSION", "최소 SPSS Statistics 버전:" },
      { "IDK_MINI_VERSION_KEY", (int) 'P' }, { "IDS_TARGET_FILE", "확장 번들의 대상 파일(T)" },
      { "IDK_TARGET_FILE_KEY", (int) 'T' }, { "IDK_APPLY_KEY", (int) 'A' }, { "IDS_RESET", "재설정(R)" },
      { "IDK_RESET_KEY", (int) 'R' }, { "IDS_MAX_VERSION", "최대 SPSS Statistics 버전" }, { "IDS_INFO_FIELDS", "정보 필드" },
      { "IDS_DATE_LB", "날짜(D):" }, { "IDK_DATE_LB_KEY", (int) 'D' }, { "IDS_LINKS_LB", "연결(L):" }, { "IDK_LINKS_LB_KEY", (int) 'L' },
      { "IDS_KEYWORDS_LB", "키워드(K):" }, { "IDK_KEYWORDS_LB_KEY", (int) 'K' }, { "IDS_PLATFORMS_LB", "플랫폼:" },
      { "IDS_DEPENDENCIES", "종속성" }, { "IDS_PLUG_IN_PYTHON", "Integration Plug-In for Python 필요" },
      { "IDK_PLUG_IN_PYTHON_KEY", (int) 'P' }, { "IDS_PLUG_IN_R", "Integration Plug-In for R 필요" }, { "IDK_PLUG_IN_R_KEY", (int) 'U' },
      { "IDS_R_PACKAGES", "필수 R 패키지(Q):" }, { "IDK_R_PACKAGES_KEY", (int) 'Q' }, { "IDS_PYTHON_MODULES", "필수 Python 모듈(M):" },
      { "IDK_PYTHON_MODULES_KEY", (int) 'M' }, { "IDS_REQUIRED_BUNDLES", "필수 확장 번들:" },
      { "IDS_CATALOG_FOLDER", "변환 카탈로그 폴더:" }, { "IDS_EXTENSION_DETAILS", "확장 세부사항" }, { "IDS_DETAILS", "세부사항" },
      { "IDS_RELEASE_DATE", "릴리스 날짜:" }, { "IDS_COMPONENTS", "구성요소" }, { "IDS_CUSTOM_DIALOG", "사용자 정의 대화 상자:" },
      { "IDS_MENU_LOCATION", "메뉴 위치" }, { "IDS_EXTENSION_COMMANDS", "확장 명령문:" },
      { "IDS_PYTHON_REQUIRED", "Python 플러그인 필수:" }, { "IDS_PYTHON_VERSION", "Python 버전:" },
      { "IDS_R_REQUIRED", "R 플러그인 필수:" }, { "IDS_R_PACKAGE_LB", "R 패키지:" }, { "IDS_PYTHON_MODULES_LB", "Python 모듈:" },
      { "IDS_EXTENSION_BUNDLES_LB", "확장 번들:" },

      { "IDS_ERR_1", "업데이트 및 제거할 확장을 한 개 이상 선택했습니다." },
      { "IDS_ERR_2", "SPSS Statistics 버전은 최소 SPSS Statistics 버전보다 낮을 수 없습니다." },
      { "IDS_FILE_EXIST_WARNING_MESSAGE", "하나 이상의 파일이 이미 존재합니다. 파일을 대체하시겠습니까?" },

      { "IDS_VIEW_README", "Readme 보기..." }, { "IDS_TERM_USE_TITLE", "developerWorks 이용 약관" }, { "IDS_LICENSE_TITLE", "사용권" },
      { "IDS_TERM_USE_INTRODUCTION", "다음 이용 약관은 이 확장 번들에 적용됩니다." },
      { "IDS_LICENSE_INTRODUCTION", "이 확장 번들의 라이센스:" },

      // other settings dialog
      { " IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION",
          "위의 이용 약관은 IBM developerWorks의 SPSS Community에서 다운로드한 확장 번들 사용 시 엄격하게 적용됩니다." },
      { "IDS_README_TITLE", "확장 번들 세부사항: ReadMe" },

      // view extension bundle dialogs
      { "IDS_EXTENSION_README", "ReadMe 정보" },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "세부사항" },
      { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "요약:" },
      { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "설명:" },
      { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "저자:" },
      { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "릴리스 날짜:" },
      { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "버전:" },
      { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "최소 SPSS Statistics 버전:" },
      { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "최소 SPSS Modeler 버전:" },
      { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "최대 SPSS Modeler 버전:" },
      { "IDS_EXTENSION_CUSTOM_NODES", "사용자 정의 노드:" }, { "IDS_EXTENSION_MODELER_PALETTE", "팔레트" },
      { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "연결:" }, { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Readme 보기..." },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "이용 약관 보기..." },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "구성요소" },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "이름" },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "메뉴 위치" },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "사용자 정의 대화 상자:" },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "확장 명령문:" },
      { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "종속성" },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Python 플러그인 필수:" },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "R 플러그인 필수:" },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "R 패키지:" },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Python 모듈:" },
      { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "예" }, { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "아니오" },
      // extension bundle requirement dialog
      { "IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "확장 요구 사항" },
      { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO",
          "사용자 시스템이 {0} 확장을 실행하기 위한 요구 사항을 충족하지 못합니다." },
      { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT",
          "사용자 시스템이 {0} 확장을 실행하기 위한 요구 사항을 충족하지 못할 수 있습니다." },
      { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "사용자 시스템이 {0} 확장을 실행하기 위한 요구 사항을 충족합니다." },
      { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "필수" },
      { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "설치됨" },
      { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "SPSS Statistics 버전" },
      { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "SPSS Modeler 버전" },
      { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED", "Integration Plug-In for Python" },
      { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Integration Plug-In for R" },
      { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Integration Plug-in for Java" },
      { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "예" },
      { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "아니오" },

      // progress bar related
      { "IDS_EXTENSION_BUNDLES_DOWNLOADING", "{0} 확장 다운로드 중..." },
      { "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "{0} 확장 다운로드 및 설치..." },
      { "IDS_EXTENSION_BUNDLES_REMOVING", "{0} 확장 제거 중..." },
      { "IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "{0}개의 확장이 설치되고, {1}개의 확장이 업데이트되며 {3}개의 실패로 인해 {2}개의 확장이 제거되었습니다." },
      { "IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "{0}개의 확장이 다운로드되고, {2}개의 실패로 인해 {1}개의 확장이 제거되었습니다." },
      { "IDS_EXTENSION_BUNDLE_REMOVE", "{1}개의 실패로 인해 {0}개의 확장이 제거되었습니다." },
      { "IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "진행률" },
      { "IDS_NO_EXTENSION_MATCH", "지정된 기준에 맞는 확장이 없습니다." },

      // license agreement
      { "IDS_LICENSE_AGREEMENT_TITLE", "사용 동의서" },
      { "IDS_LICENSE_AGREEMENT_TOP_NOTE", "아래 나열된 확장을 다운로드하기 전에 다음 사용 동의서 검토 및 동의가 필요합니다." },
      { "IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "확장:" },
      { "IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "사용 동의서:" },
      { "IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "위 사용권은 IBM SPSS Predictive Analytics collection on GitHub에서 다운로드한 위에 나열된 확장 사용에 엄격히 적용됩니다." },
      { "IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "사용 동의서의 조항에 동의합니다." },
      { "IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "사용 동의서의 조항에 동의하지 않습니다. 위 확장이 다운로드되지 않습니다." },
      { "IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0}/{1} 사용권 그룹" }, { "IDS_LICENSE_AGREEMENT_BACK_BUTTON", "<  뒤로" },
      { "IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "다음  >" }, { "IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "마침" },
      { "IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "취소" }, { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", "" },
      { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "선택한 모든 확장 다운로드를 취소하시겠습니까?" }, { "IDS_VIEW_LICENSE", "사용권 보기..." },

      { "IDS_NO_EXTENSION_INSTALLED", "확장이 설치되지 않았습니다." }, { "IDS_SHOW_PRIVATE_EXTENSIONS", "개인용 확장 표시" },
      { "IDK_PRIVATE_EXTENSION_KEY", (int) 'P' }, { "IDS_PRIVATE_NOTICE1", "개인용 확장에 적용되지 않는" },
      { "IDS_PRIVATE_NOTICE2", "검색 및 필터" },

      { "IDS_R_PACKAGE_NOTICE", "참고: 선택한 확장에 필요한 R 패키지가 인터넷에서 다운로드됩니다." },
      { "IDS_MEET_TOOLTIP", "사용자 시스템이 확장을 실행하기 위한 요구 사항을 충족합니다." },
      { "IDS_NOT_MEET_TOOLTIP", "사용자 시스템이 확장을 실행하기 위한 요구 사항을 충족하지 못합니다." },
      { "IDS_MAYNOT_MEET_TOOLTIP", "사용자 시스템이 확장을 실행하기 위한 요구 사항을 충족하지 못할 수 있습니다." },

      { "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD",
          "SPSS Community 웹 사이트에서 확장 번들 {0}을(를) 다운로드할 수 없습니다. 나중에 다시 시도하십시오." },
      { "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "{0} 번들이 다음 위치에 다운로드되었습니다." },
      { "IDS_EXTENSION_DOWNLOADED_TO", "확장 파일이 다음 위치에 다운로드되었습니다.\n" },
      { "IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "{0} 번들을 설치하지 못했습니다. 지정된 위치에 설치할 수 없습니다." },
      { "IDS_EXTENSION_INSTALLED_TO", "확장 파일이 다음 위치에 설치되었습니다.\n" } };
}
