/*
 * Supplies the Japanese text and keyboard mnemonics for the conjoint orthogonal-design dialogs
 * through Java's ResourceBundle lookup. ResourceBundle.getBundle, given the base name from
 * getDefaultResourceBundleName and a Japanese locale, creates this class and builds its key map
 * from the table returned by getContents. Callers then fetch entries by key. The two static
 * methods are called directly on the class and take no part in that lookup.
 */
package com.qualara.java_client.ui.dialogs.conjoint.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Keys missing here are looked up in any parent bundle that getBundle links in, so this class only
 * has to hold the entries it translates.
 */
public class ConjointResBundle_ja extends ListResourceBundle
{

  private static final Object[][] contents = {
      {"IDS_ORTHO_DESIGN_GENERATE_SYNTAX_TITLE", "直交計画の生成"},
      {"IDS_ORTHO_DESIGN_GENERATE_TITLE", "直交計画の生成"},
      {"IDS_ORTHO_NAME_LABEL", "因子名(N):"},
	  {"IDK_ORTHO_NAME_LABEL_KEY", KeyEvent.VK_N},
      {"IDS_ORTHO_FACTOR_LABEL", "因子ラベル(L):"},
	  {"IDK_ORTHO_FACTOR_LABEL_KEY", KeyEvent.VK_L},
      {"IDS_ORTHO_DEFINE_BUTTON", "値の定義(D)..."},
	  {"IDK_ORTHO_DEFINE_BUTTON_KEY", KeyEvent.VK_D},
      {"IDS_ORTHO_CREATE_RATIO", "新しいデータ\u0020\u30d5\u30a1\u30a4\u30ebの作成(T)"},
	  {"IDK_ORTHO_CREATE_RATIO_KEY", KeyEvent.VK_T},
      {"IDS_DATA_PANEL_TITLE", "データ\u0020\u30d5\u30a1\u30a4\u30eb"},
      {"IDS_ORTHO_CREATE_DATASET_RATIO", "新しいデータセットを作成(C)"},
	  {"IDK_ORTHO_CREATE_DATASET_RATIO_KEY", KeyEvent.VK_C},
      {"IDS_ORTHO_DATASET_NAME_LABEL", "データセット名(D):"},
	  {"IDK_ORTHO_DATASET_NAME_LABEL_KEY", KeyEvent.VK_D},
      {"IDS_ORTHO_FILE_BUTTON", "ファイル(F)..."},
	  {"IDK_ORTHO_FILE_BUTTON_KEY", KeyEvent.VK_F},
      {"IDS_ORTHO_RESET_RAN_CHECK", "乱数のシードを再設定(S)"},
	  {"IDK_ORTHO_RESET_RAN_CHECK_KEY", KeyEvent.VK_S},
      {"ERR_ORTHO_GREATER_VALUE_ERROR1", "この計画ではケースの最小数が %1$d を超えることができません\u3002 ホールドアウト ケースの数も %2$d を超えることはできません\u3002"},
      {"ERR_ORTHO_DUPLICATE_WARNING", "この変数名は作成中の他の変数名と重複しています\u3002"},
      {"IDS_ORTHO_FILTER_DESCRIPTION", "SPSS\u0020Statistics\u0020(*.sav)"},
      {"IDS_ORTHO_FILE_EXTENSION", ".sav"},
      {"IDS_ORTHO_FILE_DIALOG_SAVE_TITLE", "直交計画の生成: 出力ファイルの指定"},
      {"IDS_ORTHO_GENERATE_DEFAULT_FILE_PATH", "\\ORTHO.sav"},
      {"ERR_ORTHO_GENERATE_EXISTINGERROR1", "既存の %s を置き換えますか?"},
      {"IDS_ORTHO_DEFINE_VAL_SUB_TITLE", "直交計画の生成: 値の定義"},
      {"IDS_DEFINE_AUTO_FILL", "自動補充"},
      {"IDS_DEFINE_AUTO_LABEL", "1 \u304b\u3089(M)"},
	  {"IDK_DEFINE_AUTO_LABEL_KEY", KeyEvent.VK_M },
      {"IDS_DEFINE_FILL_BUTTON", "補充(F)"},
	  {"IDK_DEFINE_FILL_BUTTON_KEY", KeyEvent.VK_F},
      {"IDS_DEFINE_LABEL_ONE", "1:"},
      {"IDK_DEFINE_LABEL_ONE_KEY", KeyEvent.VK_1},
      {"IDS_DEFINE_LABEL_TWO", "2:"},
      {"IDK_DEFINE_LABEL_TWO_KEY", KeyEvent.VK_2},
      {"IDS_DEFINE_LABEL_THREE", "3:"},
      {"IDK_DEFINE_LABEL_THREE_KEY", KeyEvent.VK_3},
      {"IDS_DEFINE_LABEL_FOUR", "4:"},
      {"IDK_DEFINE_LABEL_FOUR_KEY", KeyEvent.VK_4},
      {"IDS_DEFINE_LABEL_FIVE", "5:"},
      {"IDK_DEFINE_LABEL_FIVE_KEY", KeyEvent.VK_5},
      {"IDS_DEFINE_LABEL_SIX", "6:"},
      {"IDK_DEFINE_LABEL_SIX_KEY", KeyEvent.VK_6},
      {"IDS_DEFINE_LABEL_SEVEN", "7:"},
      {"IDK_DEFINE_LABEL_SEVEN_KEY", KeyEvent.VK_7},
      {"IDS_DEFINE_LABEL_EIGHT", "8:"},
      {"IDK_DEFINE_LABEL_EIGHT_KEY", KeyEvent.VK_8},
      {"IDS_DEFINE_LABEL_NINE", "9:"},
      {"IDK_DEFINE_LABEL_NINE_KEY", KeyEvent.VK_9},
      {"IDS_DEFINE_VALUE_LABEL", "値(V)"},
      {"IDK_DEFINE_VALUE_LABEL_KEY", KeyEvent.VK_V},
      {"IDS_DEFINE_HEAD_LABEL", "値とラベル"},
      {"IDS_DEFINE_LABEL", "ラベル"},
      {"ERR_DEFINE_CONFIRM_MESSAGE", "全ての値を置換しますか?"},
      {"ERR_DEFINE_DUPLICATE_ERROR", "値が重複しています\u3002"},
      {"ERR_DEFINE_NOT_KEY_ERROR", "ラベルには関連した値を付ける必要があります\u3002"},
      {"IDS_ORTHO_OPTION_SUB_TITLE", "直交計画の生成: オプション"},
      {"IDS_OPTION_HOLD_CASE_CHECK", "ホールドアウトケースの数(N):"},
	  {"IDK_OPTION_HOLD_CASE_CHECK_KEY", KeyEvent.VK_N},
      {"IDS_OPTION_RANDOM_CHECK", "他のケースと無作為に混合(R)"},
      {"IDK_OPTION_RANDOM_CHECK_KEY", KeyEvent.VK_R},
      {"IDS_OPTION_HOLD_PANEL_TITLE", "ホールドアウト\u0020ケース"},
      {"IDS_OPTION_MIN_LABEL", "生成するケースの最小数(M)\u003a"+"\u0020\u0020"},
	  {"IDK_OPTION_MIN_LABEL_KEY", KeyEvent.VK_M },
      {"IDS_DISPLAY_DESIGN_TITLE", "計画の表示"},
      {"IDS_BORDER", "形式"},
      {"IDS_LABEL_FACTORS", "因子(F):"},
	  {"IDK_LABEL_FACTORS_KEY", KeyEvent.VK_F},
      {"IDS_LISTING_CHECK", "実験計画のリスト(L)"},
	  {"IDK_LISTING_CHECK_KEY", KeyEvent.VK_L},
      {"IDS_PROFILES_CHECK", "被検者のプロファイル(O)"},
	  {"IDK_PROFILES_CHECK_KEY", KeyEvent.VK_O},
      {"IDS_DISPLAY_DESIGN_SOURCE_LABEL", ""},
      {"IDK_DISPLAY_DESIGN_SOURCE_LABEL_KEY", 35},
      {"IDS_DISPLAY_DESIGN_TITLES_TITLE", "計画の表示: 表題"},
      {"IDS_LABEL_TITLE", "プロファイルの表題(T):"},
      {"IDK_LABEL_TITLE_KEY", KeyEvent.VK_T},
      {"IDS_LABEL_FOOTER", "プロファイルの脚注(F):"},
	  {"IDK_LABEL_FOOTER_KEY", KeyEvent.VK_F},
      {"IDS_TITLE_AREA", "タイトル領域"},
      {"IDS_FOOTER_AREA", "フッター領域\u003a"},
      {"ERR_GENERATE_DISCARD_CHANGE_WARNING", "変更は保留されています\u3002 破棄するには「OK」をクリックしてください\u3002"},
  };
  
  /**
   * Slash-separated classpath path ending in a slash, so an image file name can be appended
   * directly before a resource lookup.
   */
  private static final String IMAGES_DIR =
      "com/qualara/java_client/ui/dialogs/conjoint/res/images/";

  /**
   * The public no-argument constructor is required because ResourceBundle.getBundle instantiates
   * bundle classes reflectively.
   */
  public ConjointResBundle_ja() {}

  /**
   * Reads the constant rather than the contents table, so the result does not depend on which
   * locale's bundle was loaded.
   */
  public static String getImageFolder() {
    return IMAGES_DIR;
  }

  /**
   * Base name without a locale suffix, and getBundle appends _ja to it for a Japanese locale to
   * reach this class.
   */
  public static String getDefaultResourceBundleName() {
    return "com.qualara.java_client.ui.dialogs.conjoint.res.ConjointResBundle";
  }

  /**
   * Hands over the static array itself rather than a copy. ListResourceBundle throws
   * NullPointerException when it builds its map if any key or value in it is null.
   */
  public Object[][] getContents() {
    return contents;
  }
}
