/*
 * Provides the Traditional Chinese texts and mnemonics for the conjoint orthogonal-design,
 * define-values, options and display-design dialogs as a ListResourceBundle. ResourceBundle calls
 * getContents once, on the first lookup, to load the table. String keys carry labels and messages,
 * and IDK keys carry the key codes that go with the parenthesized letter in each label. Two static
 * methods expose the image folder and the locale-free base name that ResourceBundle.getBundle uses
 * to find this bundle.
 */
package com.qualara.java_client.ui.dialogs.conjoint.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix ties this class to the Chinese (Taiwan) locale when getBundle resolves the
 * shared base name.
 */
public class ConjointResBundle_zh_TW extends ListResourceBundle {
	
	/**
	 * Key codes such as KeyEvent.VK_N are ints that are boxed to Integer in this Object table, so
	 * they must be fetched with getObject and not getString. The %1$d and %2$d specifiers in
	 * ERR_ORTHO_GREATER_VALUE_ERROR1 expect two integers in that order. The %s in
	 * ERR_ORTHO_GENERATE_EXISTINGERROR1 takes one value, such as a file name.
	 */
	private static final Object[][] contents = { 
	
		//  orthogonal design 
		{ "IDS_ORTHO_DESIGN_GENERATE_SYNTAX_TITLE", "產生正交設計" },    
		{ "IDS_ORTHO_DESIGN_GENERATE_TITLE", "產生正交設計" },   
        { "IDS_ORTHO_NAME_LABEL", "因子名稱(N)：" },
		{"IDK_ORTHO_NAME_LABEL_KEY",  KeyEvent.VK_N},	
        { "IDS_ORTHO_FACTOR_LABEL", "因子標籤(L)：" },
		{"IDK_ORTHO_FACTOR_LABEL_KEY",  KeyEvent.VK_L},		
        { "IDS_ORTHO_DEFINE_BUTTON", "定義值(D)..." },
        {"IDK_ORTHO_DEFINE_BUTTON_KEY",  KeyEvent.VK_D},
		{ "IDS_ORTHO_CREATE_RATIO", "建新的資料檔(T)" },
		{"IDK_ORTHO_CREATE_RATIO_KEY",  KeyEvent.VK_T},
		{ "IDS_DATA_PANEL_TITLE", "資料檔" },		
		{ "IDS_ORTHO_CREATE_DATASET_RATIO" , "建立新資料集(C)" },
		{"IDK_ORTHO_CREATE_DATASET_RATIO_KEY",  KeyEvent.VK_C},
		{ "IDS_ORTHO_DATASET_NAME_LABEL", "資料集名稱(D)：" },
		{"IDK_ORTHO_DATASET_NAME_LABEL_KEY",  KeyEvent.VK_D},
		{ "IDS_ORTHO_FILE_BUTTON", "檔案(F)..." },
		{"IDK_ORTHO_FILE_BUTTON_KEY",  KeyEvent.VK_F},
		{ "IDS_ORTHO_RESET_RAN_CHECK", "將亂數初始值重設為(S)" },
		{"IDK_ORTHO_RESET_RAN_CHECK_KEY",  KeyEvent.VK_S},	
		{ "ERR_ORTHO_GREATER_VALUE_ERROR1", "針對此設計，觀察值數下限的值不能超過 %1$d。保留觀察值數目也不能超過 %2$d。" },        
        { "ERR_ORTHO_DUPLICATE_WARNING", "此變數名稱與其他已建立的變數名稱重複。" },
		{ "IDS_ORTHO_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)" },
		{ "IDS_ORTHO_FILE_EXTENSION", ".sav"},	
		{ "IDS_ORTHO_FILE_DIALOG_SAVE_TITLE", "產生正交設計：輸出檔指定" },	
		{ "IDS_ORTHO_GENERATE_DEFAULT_FILE_PATH", "\\" + "ORTHO.sav" }, 
		{ "ERR_ORTHO_GENERATE_EXISTINGERROR1", "取代現有的 %s 嗎？" },		

		//  define values 
		{ "IDS_ORTHO_DEFINE_VAL_SUB_TITLE", "產生設計：定義值" },    	
		{ "IDS_DEFINE_AUTO_FILL", "自動填滿" },
		{ "IDS_DEFINE_AUTO_LABEL", "從 1 到(M)" },
		{"IDK_DEFINE_AUTO_LABEL_KEY",  KeyEvent.VK_M},
		{ "IDS_DEFINE_FILL_BUTTON", "填入(F)" },
		{"IDK_DEFINE_FILL_BUTTON_KEY",  KeyEvent.VK_F},
		{ "IDS_DEFINE_LABEL_ONE", "1：" },
		{"IDK_DEFINE_LABEL_ONE_KEY",  KeyEvent.VK_1},		
		{ "IDS_DEFINE_LABEL_TWO", "2：" },
		{"IDK_DEFINE_LABEL_TWO_KEY",  KeyEvent.VK_2},		
		{ "IDS_DEFINE_LABEL_THREE", "3：" },
		{"IDK_DEFINE_LABEL_THREE_KEY",  KeyEvent.VK_3},		
		{ "IDS_DEFINE_LABEL_FOUR", "4：" },
		{"IDK_DEFINE_LABEL_FOUR_KEY",  KeyEvent.VK_4},	
		{ "IDS_DEFINE_LABEL_FIVE", "5：" },
		{"IDK_DEFINE_LABEL_FIVE_KEY",  KeyEvent.VK_5},	
		{ "IDS_DEFINE_LABEL_SIX", "6：" },
		{"IDK_DEFINE_LABEL_SIX_KEY",  KeyEvent.VK_6},	
		{ "IDS_DEFINE_LABEL_SEVEN", "7：" },	
		{"IDK_DEFINE_LABEL_SEVEN_KEY",  KeyEvent.VK_7},	
		{ "IDS_DEFINE_LABEL_EIGHT", "8：" },
		{"IDK_DEFINE_LABEL_EIGHT_KEY",  KeyEvent.VK_8},	
		{ "IDS_DEFINE_LABEL_NINE", "9：" },
		{"IDK_DEFINE_LABEL_NINE_KEY",  KeyEvent.VK_9},	
		{ "IDS_DEFINE_VALUE_LABEL", "值(V)" },
		{"IDK_DEFINE_VALUE_LABEL_KEY",  KeyEvent.VK_V},	
		{ "IDS_DEFINE_HEAD_LABEL", "適用於下列項目的值與標籤" },
		{ "IDS_DEFINE_LABEL", "標籤" },
		{ "ERR_DEFINE_CONFIRM_MESSAGE", "確定要取代所有值嗎？" },
		{ "ERR_DEFINE_DUPLICATE_ERROR", "值重複。" },		
		{ "ERR_DEFINE_NOT_KEY_ERROR", "標籤必須包含與其相關聯的值。" },
    
		//  options 
		{ "IDS_ORTHO_OPTION_SUB_TITLE", "產生正交設計：選項" },    						
		{ "IDS_OPTION_HOLD_CASE_CHECK", "保留觀察值的數目(N)：" },
		{"IDK_OPTION_HOLD_CASE_CHECK_KEY",  KeyEvent.VK_N},
		{ "IDS_OPTION_RANDOM_CHECK", "與其他觀察值隨機混合(R)" },	
		{"IDK_OPTION_RANDOM_CHECK_KEY",  KeyEvent.VK_R},
		{ "IDS_OPTION_HOLD_PANEL_TITLE", "保留觀察值" },
		{ "IDS_OPTION_MIN_LABEL", "要產生的觀察值數下限(M)：" },
		{"IDK_OPTION_MIN_LABEL_KEY",  KeyEvent.VK_M},	
	
		//  display design
		{ "IDS_DISPLAY_DESIGN_TITLE", "顯示設計" },
		{ "IDS_BORDER", "格式" },
		{ "IDS_LABEL_FACTORS", "因子(F)：" },
		{"IDK_LABEL_FACTORS_KEY",  KeyEvent.VK_F},
		{ "IDS_LISTING_CHECK", "實驗者的清單(L)" },
		{"IDK_LISTING_CHECK_KEY",  KeyEvent.VK_L},
		{ "IDS_PROFILES_CHECK", "受試者的設定檔(O)" },
		{"IDK_PROFILES_CHECK_KEY",  KeyEvent.VK_O},		
	
		{ "IDS_DISPLAY_DESIGN_SOURCE_LABEL", "" },
		{"IDK_DISPLAY_DESIGN_SOURCE_LABEL_KEY",  35},					

		{ "IDS_DISPLAY_DESIGN_TITLES_TITLE", "顯示設計：標題" },
		{ "IDS_LABEL_TITLE", "設定檔標題(T)：" },
		{"IDK_LABEL_TITLE_KEY",  KeyEvent.VK_T},		
		{ "IDS_LABEL_FOOTER", "設定檔標底(F)：" },
		{"IDK_LABEL_FOOTER_KEY",  KeyEvent.VK_F},		
		
		{ "IDS_TITLE_AREA", "標題區域" },
		{ "IDS_FOOTER_AREA", "標底區域" },
		{ "ERR_GENERATE_DISCARD_CHANGE_WARNING", "變更已擱置。確定要捨棄它們嗎？" },
		};
	
	/**
	 * The same classpath-relative image folder, with a trailing slash so a file name can be
	 * appended directly.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/conjoint/res/images/";	
	
	public static String getImageFolder(){	
		return IMAGES_DIR;
	}
	
	/**
	 * Gives the base name without the _zh_TW suffix; ResourceBundle appends locale suffixes itself
	 * when it searches for a matching class.
	 */
	public static String getDefaultResourceBundleName(){
		String name = "com.qualara.java_client.ui.dialogs.conjoint.res.ConjointResBundle";
		return name;
	}
	
	
	/**
	 * Hands back the shared static table directly, so all instances read the same array.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

}
