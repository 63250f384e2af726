/*
 * Supplies the Traditional Chinese (Taiwan) texts, mnemonic key codes and option lists for the
 * data transformation dialogs and wizards, through the standard ResourceBundle lookup. The class
 * holds one static table of key/value rows. getContents hands that table to ListResourceBundle,
 * which turns it into a lookup map the first time any key is requested from a bundle instance.
 * getDefaultResourceBundleName gives the base name under which this locale variant is found.
 * getImageFolder gives a classpath-style folder path for images. The table is built once, when the
 * class is initialised, and nothing in it is computed per lookup.
 */
package com.qualara.java_client.ui.dialogs.base.transform.res;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix follows the ResourceBundle naming rule: ResourceBundle.getBundle with the base
 * name from getDefaultResourceBundleName and Locale zh_TW resolves to this class. Keys absent here
 * are then looked up in the parent bundles for zh and for the bare base name. ListResourceBundle
 * only needs getContents; handleGetObject and getKeys are inherited and read from the map built
 * out of that array. The typed getters cast the stored value, so getString on a key holding an
 * Integer, such as any IDK_ row, throws ClassCastException; those rows must be read with
 * getObject.
 */
public class TransformResBundle_zh_TW extends ListResourceBundle
{

    /**
     * Slash-separated path with no leading slash and a trailing slash, so a bare file name can be
     * appended directly. For example, appending the value stored under IDS_DNTW_INFO_DOT_IMAGE
     * gives com/qualara/java_client/ui/dialogs/base/transform/res/images/DE_icon_active.png.
     * Because it has no leading slash, ClassLoader.getResource reads it from the classpath root,
     * while Class.getResource would read it relative to the calling class's package. The trailing
     * marker keeps externalization tooling from treating the literal as translatable text.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/transform/res/images/"; //$NON-NLS-1$
    
    /**
     * Each row is a two-element {key, value} pair. On first lookup ListResourceBundle reads index
     * 0 as the String key and index 1 as the value, and throws NullPointerException if either is
     * null. The rows are put into a map in array order, so when a key appears twice the later row
     * wins. IDS_NAME therefore resolves to "名稱(N)：" and IDK_NAME_KEY to 'N', not to the earlier A
     * entries. The same holds for IDS_VARIABLES_COLON, IDK_VARIABLES_COLON_KEY,
     * IDS_DATE_AND_TIME_WIZARD, IDS_DNTW_UNITS_LABEL and IDK_DNTW_UNITS_LABEL_KEY, so editing only
     * the first copy of such a key changes nothing a caller sees.
     */
    private static final Object[][] contents = {
    
    //  Compute Dialog - Traditional Chinese strings

        // Compute Main Dialog
            // Title
            {"IDS_COMPUTE_DIALOG_TITLE", "計算變數"}, //$NON-NLS-1$  //$NON-NLS-2$
            
            // Labels...
            {"IDS_COMPUTE_TARGET_VARIABLE_LABEL", "目標變數(T)："},  //$NON-NLS-1$  //$NON-NLS-2$
            {"IDK_COMPUTE_TARGET_VARIABLE_LABEL_KEY", new Integer('T')}, //$NON-NLS-1$
            {"IDS_COMPUTE_NUMERIC_EXPRESSION_LABEL","數值表示式(E)："}, //$NON-NLS-1$  //$NON-NLS-2$
            {"IDK_COMPUTE_NUMERIC_EXPRESSION_LABEL_KEY", new Integer('E')}, //$NON-NLS-1$
            {"IDS_COMPUTE_TYPE_LABEL_BUTTON", "類型與標籤(L)..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDK_COMPUTE_TYPE_LABEL_BUTTON_KEY", new Integer('L')}, //$NON-NLS-1$
            {"IDS_COMPUTE_FUNCTION_GROUP_LABEL", "函數群組(G)："}, //$NON-NLS-1$
            {"IDK_COMPUTE_FUNCTION_GROUP_LABEL_KEY", new Integer('G')}, //$NON-NLS-1$
            {"IDS_COMPUTE_FUNCTIONS_SPECIAL_VARIABLES_LABEL","函數與特殊變數(F)："}, //$NON-NLS-1$
            {"IDK_COMPUTE_FUNCTIONS_SPECIAL_VARIABLES_LABEL_KEY", new Integer('F')},  //$NON-NLS-1$
            {"IDS_COMPUTE_OPTIONAL_CASE_SELECTION_LABEL", "（選用性觀察值選擇條件）"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_COMPUTE_CHANGE_VARIABLE_ERROR", "要變更現有變數嗎？"}, //$NON-NLS-1$
            {"IDS_COMPUTE_STRING_EXPRESSION_LABEL", "字串表示式(G)："}, //$NON-NLS-1$
            {"IDK_COMPUTE_STRING_EXPRESSION_LABEL_KEY", new Integer('G')},  //$NON-NLS-1$
            
        // Compute TypeLabel Dialog
            // Title
            {"IDS_COMPUTE_TYPELABEL_DIALOG_TITLE", "計算變數：類型與標籤"},  //$NON-NLS-1$ //$NON-NLS-2$
            
            // Panels & Subpanels...
            {"IDS_COMPUTE_TYPELABEL_LABEL_PANEL", "標籤"}, //$NON-NLS-1$
                {"IDS_COMPUTE_TYPELABEL_LABEL_RADIO", "標籤(L)："}, //$NON-NLS-1$
                    {"IDK_COMPUTE_TYPELABEL_LABEL_RADIO_KEY", new Integer('L')}, //$NON-NLS-1$
                {"IDS_COMPUTE_TYPELABEL_USE_EXPRESSION_RADIO", "使用表示式作為標籤(U)"}, //$NON-NLS-1$
                    {"IDK_COMPUTE_TYPELABEL_USE_EXPRESSION_RADIO_KEY", new Integer('U')}, //$NON-NLS-1$
            {"IDS_COMPUTE_TYPELABEL_TYPE_PANEL", "類型"}, //$NON-NLS-1$
                {"IDS_COMPUTE_TYPELABEL_NUMERIC_RADIO", "數值(N)"}, //$NON-NLS-1$
                    {"IDK_COMPUTE_TYPELABEL_NUMERIC_RADIO_KEY", new Integer('N')}, //$NON-NLS-1$
                {"IDS_COMPUTE_TYPELABEL_STRING_RADIO", "字串(S)"}, //$NON-NLS-1$
                    {"IDK_COMPUTE_TYPELABEL_STRING_RADIO_KEY", new Integer('S')}, //$NON-NLS-1$
                {"IDS_COMPUTE_TYPELABEL_WIDTH_LABEL", "寬度(W)："}, //$NON-NLS-1$
                    {"IDK_COMPUTE_TYPELABEL_WIDTH_LABEL_KEY", new Integer('W')}, //$NON-NLS-1$
                    
        // Select All Cases Subdialog
            {"IDS_TC_ALL_CASES", "包括所有觀察值(A)"}, //$NON-NLS-1$
                {"IDK_TC_ALL_CASES_KEY", new Integer('A')}, //$NON-NLS-1$
            
            {"IDS_TC_INCLUDE_IF", "包括滿足條件的觀察值(F)："}, //$NON-NLS-1$
                {"IDK_TC_INCLUDE_IF_KEY", new Integer('F')}, // $NON-NLS-1$
            {"IDS_TC_COMPUTEIF_TITLE", "計算變數：If 觀察值"}, //$NON-NLS-1$


        // Select All Cases Subdialog
            // Labels...
            {"IDS_TC_FUNCTION_GROUP_LABEL", "函數群組(G)："}, //$NON-NLS-1$
                {"IDK_TC_FUNCTION_GROUP_LABEL_KEY", new Integer('G')},  //$NON-NLS-1$
            {"IDS_TC_FUNCTION_SPECIAL_VARIBLES_LABEL", "函數與特殊變數(F)："}, //$NON-NLS-1$
                {"IDK_TC_FUNCTION_SPECIAL_VARIBLES_LABEL_KEY", new Integer('F')}, //$NON-NLS-1$

    // Create Time Series Syntax Dialog Strings.....
        
        {"IDS_CREATE_TIME_SERIES_SOURCE_LIST_LABEL", ""}, //$NON-NLS-1$
          {"IDK_CREATE_TIME_SERIES_SOURCE_LIST_LABEL_KEY", new  Integer('#')}, //$NON-NLS-1$
        {"IDS_CREATE_TIME_SERIES", "建立時間序列"}, //$NON-NLS-1$
        {"IDS_NAME_FUNCTION", "名稱與函數"}, //$NON-NLS-1$
        {"IDS_FUNCTION", "函數(F)："}, //$NON-NLS-1$
            {"IDK_FUNCTION_KEY", new  Integer('F')}, //$NON-NLS-1$
        {"IDS_NAME", "名稱(A)："}, //$NON-NLS-1$
            {"IDK_NAME_KEY", new  Integer('A')}, //$NON-NLS-1$
        {"IDS_ORDER", "順序(O)："}, //$NON-NLS-1$
            {"IDK_ORDER_KEY", new  Integer('O')}, //$NON-NLS-1$
        {"IDS_SPAN", "跨距(S)："}, //$NON-NLS-1$
            {"IDK_SPAN_KEY", new  Integer('S')}, //$NON-NLS-1$
        {"IDS_PERIODICITY", "現行週期性："}, //$NON-NLS-1$
        {"IDS_NONE", "無"}, //$NON-NLS-1$
        {"IDS_VARIABLES_COLON", "新變數(N)："}, //$NON-NLS-1$
            {"IDK_VARIABLES_COLON_KEY", new  Integer('N')}, //$NON-NLS-1$
        {"IDS_FUNC_DIFF", "差異"}, //$NON-NLS-1$
        {"IDS_FUNC_SDIFF", "週期性差異"}, //$NON-NLS-1$
        {"IDS_FUNC_MA", "置中移動平均"}, //$NON-NLS-1$
        {"IDS_FUNC_PMA", "在移動平均之前"}, //$NON-NLS-1$
        {"IDS_FUNC_RMED", "移動中位數"}, //$NON-NLS-1$
        {"IDS_FUNC_CSUM", "累積總和"}, //$NON-NLS-1$
        {"IDS_FUNC_LAG", "延遲"}, //$NON-NLS-1$
        {"IDS_FUNC_LEAD", "前導"}, //$NON-NLS-1$
        {"IDS_FUNC_SMOOTH", "平滑"}, //$NON-NLS-1$
        {"ERR_DUPLICATE_VARIABLE_MSG", "新變數重複。"},   //$NON-NLS-1$
        {"ERR_SAVE_CHANGES_WARNING", "任何擱置的 [變更] 操作都將遺失。"}, //$NON-NLS-1$
        {"ERR_EMPTY_ORDER_SPAN_MSG", "輸入值必須是介於 1 與 999 之間的數字。"},   //$NON-NLS-1$
        {"ERR_NO_PERIODICITY_WARNING_MSG", "已針對新變數指定「週期性差異」函數，但未針對工作資料檔定義週期性。使用「定義日期」來重新指定日期，或刪除新變數。"}, //$NON-NLS-1$
        {"IDS_SHIFT_VALUES_SOURCE_LIST_LABEL", ""}, //$NON-NLS-1$
          {"IDK_SHIFT_VALUES_SOURCE_LIST_LABEL_KEY", new  Integer('#')}, //$NON-NLS-1$
        {"IDS_SHIFT_VALUES", "偏移值"}, //$NON-NLS-1$
        {"IDS_NAME_METHOD", "名稱與方法"}, //$NON-NLS-1$
        {"IDS_METHOD", "方法(M)："}, //$NON-NLS-1$
            {"IDK_METHOD_KEY", new  Integer('M')}, //$NON-NLS-1$
        {"IDS_NAME", "名稱(N)："}, //$NON-NLS-1$
            {"IDK_NAME_KEY", new  Integer('N')}, //$NON-NLS-1$
        {"IDS_METHOD_LAG_RADIO", "從先前觀察值取得值（落階）(E)"}, //$NON-NLS-1$
            {"IDK_METHOD_LAG_RADIO_KEY", new  Integer('E')}, //$NON-NLS-1$
        {"IDS_METHOD_LEAD_RADIO", "從稍後觀察值取得值（前導）(T)"}, //$NON-NLS-1$
            {"IDK_METHOD_LEAD_RADIO_KEY", new  Integer('T')}, //$NON-NLS-1$
        {"IDS_NUM_CASES_SHIFT", "要移位的觀察值數目(U)："}, //$NON-NLS-1$
            {"IDK_NUM_CASES_SHIFT_KEY", new  Integer('U')}, //$NON-NLS-1$
        {"IDS_VARIABLES_COLON", "變數 -> 新名稱(A)"}, //$NON-NLS-1$
            {"IDK_VARIABLES_COLON_KEY", new  Integer('A')}, //$NON-NLS-1$
        {"IDS_METHOD_LAG", "延遲"}, //$NON-NLS-1$
        {"IDS_METHOD_LEAD", "前導"}, //$NON-NLS-1$
        {"ERR_DUPLICATE_VARIABLE_MSG", "新變數重複。"},   //$NON-NLS-1$
        {"ERR_DUPLICATE_SRC_VARIABLE_MSG", "此變數名稱會複製現有變數名稱。"},   //$NON-NLS-1$
        {"ERR_SAVE_CHANGES_WARNING", "任何擱置的 [變更] 操作都將遺失。"}, //$NON-NLS-1$
        {"ERR_EMPTY_CASES_TO_SHIFT_MSG", "輸入值必須是大於或等於 0 的數字。"},  //$NON-NLS-1$

    // Automatic Recode Transform Dialog Strings.....
        
        {"IDS_AUTOMATIC_RECODE_TRANSFORM", "自動重新編碼"}, //$NON-NLS-1$
        // LeftPanel...
        {"IDS_AUTOMATIC_RECODE_TRANSFORM_SOURCE_LABEL", ""}, //$NON-NLS-1$
          {"IDK_AUTOMATIC_RECODE_TRANSFORM_SOURCE_LABEL_KEY", new  Integer('#')}, //$NON-NLS-1$
        // RightPanel...
        {"IDS_VARIABLES_NEW_NAME", "變數 -> 新名稱(V)"}, //$NON-NLS-1$
          {"IDK_VARIABLES_NEW_NAME_KEY", new  Integer('V')}, //$NON-NLS-1$
        {"IDS_NEW_NAME_LABEL", "新名稱(N)："}, //$NON-NLS-1$
          {"IDK_NEW_NAME_LABEL_KEY", new  Integer('N')}, //$NON-NLS-1$
        {"IDS_LOWEST_VALUE_RADIO", "最低值(L)"}, //$NON-NLS-1$
        {"IDS_HIGHEST_VALUE_RADIO", "最高值(H)"}, //$NON-NLS-1$
          {"IDK_HIGHEST_VALUE_RADIO_KEY", new  Integer('H')}, //$NON-NLS-1$
          {"IDK_LOWEST_VALUE_RADIO_KEY", new  Integer('L')}, //$NON-NLS-1$
        {"IDS_RADIO", "重新編碼起始位置"}, //$NON-NLS-1$
        {"IDS_USE_SAME_CHECK", "針對所有變數都使用相同的重新編碼方法(U)"}, //$NON-NLS-1$
          {"IDK_USE_SAME_CHECK_KEY", new  Integer('U')}, //$NON-NLS-1$
        {"IDS_TREAT_BLANK_CHECK", "將空白字串值視為使用者遺漏值(B)"}, //$NON-NLS-1$
          {"IDK_TREAT_BLANK_CHECK_KEY", new  Integer('B')}, //$NON-NLS-1$
        {"IDS_APPLY_TEMPLATE_CHECK", "套用範本來源(T)："}, //$NON-NLS-1$
          {"IDK_APPLY_TEMPLATE_CHECK_KEY", new  Integer('T')}, //$NON-NLS-1$
        {"IDS_SAVE_TEMPLATE_CHECK", "將範本儲存為(S)："}, //$NON-NLS-1$
          {"IDK_SAVE_TEMPLATE_CHECK_KEY", new  Integer('S')}, //$NON-NLS-1$
        {"IDS_NEW_NAME_BUTTON", "新增名稱(A)"}, //$NON-NLS-1$
          {"IDK_NEW_NAME_BUTTON_KEY", new  Integer('A')}, //$NON-NLS-1$
        // Template File Selection subDialog...
        {"IDS_TEMPLATE", "範本"}, //$NON-NLS-1$
        {"IDS_FILE", "檔案(F)..."}, //$NON-NLS-1$
          {"IDK_FILE_KEY", new  Integer('F')}, //$NON-NLS-1$
        {"IDS_FILET", "檔案(I)..."}, //$NON-NLS-1$
          {"IDK_FILET_KEY", new  Integer('I')}, //$NON-NLS-1$
        {"IDS_FILTER_DESCRIPTION", "自動重新編碼範本 (*.sat)"}, //$NON-NLS-1$
        {"IDS_FILE_EXTENSION", ".sat"}, //$NON-NLS-1$
        {"IDS_SAV_FILE_EXTENSION", ".sav"}, //$NON-NLS-1$
        {"IDS_FILE_DIALOG_TITLE", "自動重新編碼：套用範本"}, //$NON-NLS-1$
        {"IDS_FILE_DIALOG_SAVE_TITLE", "自動重新編碼：儲存範本"}, //$NON-NLS-1$
        {"ERR_DUPLICATE_ERROR_MESSAGE", "此變數名稱會複製現有變數名稱。"},   //$NON-NLS-1$
        {"ERR_FILE_MESSAGE", "檔案 %s 不是 SPSS Statistics 資料檔"}, //$NON-NLS-1$

    // Rank Cases Dialog strings...
        {"IDS_RANKCASES", "秩觀察值"}, //$NON-NLS-1$
        {"IDS_RANKCASES_ASSIGNSMALLEST", "最小值(S)"}, //$NON-NLS-1$
            {"IDK_RANKCASES_ASSIGNSMALLEST_KEY", new Integer('S')}, //$NON-NLS-1$ 
        {"IDS_RANKCASES_ASSIGNLARGEST", "最大值(L)"}, //$NON-NLS-1$
            {"IDK_RANKCASES_ASSIGNLARGEST_KEY", new Integer('L')}, //$NON-NLS-1$ 
        {"IDS_RANKCASES_VARLIST_COLON", "變數(V)："}, //$NON-NLS-1$
            {"IDK_RANKCASES_VARLIST_COLON_KEY", new Integer('V')}, //$NON-NLS-1$ 
        {"IDS_RANKCASES_BY_COLON", "依據(B)："}, //$NON-NLS-1$
            {"IDK_RANKCASES_BY_COLON_KEY", new Integer('B')}, //$NON-NLS-1$ 
        {"IDS_RANKCASES_ASSIGN", "將秩 1 指派給"}, //$NON-NLS-1$
        {"IDS_RANKCASES_RANKTYPES_3DOTS", "秩類型(K)..."}, //$NON-NLS-1$
            {"IDK_RANKCASES_RANKTYPES_3DOTS_KEY", new Integer('K')}, //$NON-NLS-1$ 
        {"IDS_RANKCASES_TIES_3DOTS", "連結空間(T)..."}, //$NON-NLS-1$
            {"IDK_RANKCASES_TIES_3DOTS_KEY", new Integer('T')}, //$NON-NLS-1$ 
        {"IDS_RANKCASES_DISPSUMMARY", "顯示摘要表格(D)"}, //$NON-NLS-1$
            {"IDK_RANKCASES_DISPSUMMARY_KEY", new Integer('D')}, //$NON-NLS-1$
            
        //rank types dialog strings...
        {"IDS_RANKCASES_TYPES", "秩觀察值：類型"}, //$NON-NLS-1$
            {"IDS_RANKCASES_TYPES_PROPORTIONEST", "比例估計公式"}, //$NON-NLS-1$
                {"IDS_RANKCASES_TYPES_BLOM", "Blom"}, //$NON-NLS-1$
                    {"IDK_RANKCASES_TYPES_BLOM_KEY", new Integer('B')}, //$NON-NLS-1$  
                {"IDS_RANKCASES_TYPES_TUKEY", "Tukey"}, //$NON-NLS-1$ 
                    {"IDK_RANKCASES_TYPES_TUKEY_KEY", new Integer('T')}, //$NON-NLS-1$  
                {"IDS_RANKCASES_TYPES_RANKIT", "Rankit 法"}, //$NON-NLS-1$ 
                    {"IDK_RANKCASES_TYPES_RANKIT_KEY", new Integer('K')}, //$NON-NLS-1$  
                {"IDS_RANKCASES_TYPES_VANDERW", "Van der Waerden 法"}, //$NON-NLS-1$           
                    {"IDK_RANKCASES_TYPES_VANDERW_KEY", new Integer('V')}, //$NON-NLS-1$  
                {"IDS_RANKCASES_TYPES_RANK", "等級(R)"}, //$NON-NLS-1$ 
                    {"IDK_RANKCASES_TYPES_RANK_KEY", new Integer('R')}, //$NON-NLS-1$  
                {"IDS_RANKCASES_TYPES_SAVAGESCORE", "Savage 評分"}, //$NON-NLS-1$ 
                    {"IDK_RANKCASES_TYPES_SAVAGESCORE_KEY", new Integer('S')}, //$NON-NLS-1$  
            {"IDS_RANKCASES_TYPES_FRACTRANK", "分數等級(F)"}, //$NON-NLS-1$
                {"IDK_RANKCASES_TYPES_FRACTRANK_KEY", new Integer('F')}, //$NON-NLS-1$  
                {"IDS_RANKCASES_TYPES_FRACTRANKPERC", "分數秩以 % 表示"}, //$NON-NLS-1$  
                {"IDS_RANKCASES_TYPES_SUMOFCASE", "觀察值加權總和(C)"}, //$NON-NLS-1$ 
                    {"IDK_RANKCASES_TYPES_SUMOFCASE_KEY", new Integer('C')}, //$NON-NLS-1$  
            {"IDS_RANKCASES_TYPES_NTILES", "N 個並排："}, //$NON-NLS-1$  
                {"IDK_RANKCASES_TYPES_NTILES_KEY", new Integer('N')}, //$NON-NLS-1$  
            {"IDS_RANKCASES_TYPES_PROPEST", "比例估計值(E)"}, //$NON-NLS-1$ 
                {"IDK_RANKCASES_TYPES_PROPEST_KEY", new Integer('E')}, //$NON-NLS-1$  
            {"IDS_RANKCASES_TYPES_NORMALSCORES", "常態評分(O)"}, //$NON-NLS-1$ 
                {"IDK_RANKCASES_TYPES_NORMALSCORES_KEY", new Integer('O')}, //$NON-NLS-1$              
                
        //tie alternatives auxilliary dialog 
        {"IDS_RANKCASES_TIES", "秩觀察值：連結空間"}, //$NON-NLS-1$
            {"IDS_RANKCASES_TIES_RANKASSIGNED", "指派給連結空間的等級"}, //$NON-NLS-1$
            {"IDS_RANKCASES_TIES_MEAN", "平均值(M)"}, //$NON-NLS-1$
                {"IDK_RANKCASES_TIES_MEAN_KEY", new Integer('M')}, //$NON-NLS-1$
            {"IDS_RANKCASES_TIES_LOW", "低(L)"}, //$NON-NLS-1$
                {"IDK_RANKCASES_TIES_LOW_KEY", new Integer('L')}, //$NON-NLS-1$
            {"IDS_RANKCASES_TIES_HIGH", "高(H)"}, //$NON-NLS-1$
                {"IDK_RANKCASES_TIES_HIGH_KEY", new Integer('H')}, //$NON-NLS-1$
            {"IDS_RANKCASES_TIES_SEQUENTIAL", "唯一值的順序等級(S)"}, //$NON-NLS-1$
                {"IDK_RANKCASES_TIES_SEQUENTIAL_KEY", new Integer('S')}, //$NON-NLS-1$
                
    // RanNumGeneators Dialog strings..

        {"IDS_RANNUMGENEATORS", "亂數產生器"}, //$NON-NLS-1$

            //active generators frame
            {"IDS_RANNUMGENEATORS_ACTIVE", "作用中產生器"}, //$NON-NLS-1$
                 
                //checkboxes etc..
                {"IDS_RANNUMGENEATORS_ACTIVE_CHECK", "設定作用中產生器(G)"}, //$NON-NLS-1$
                    {"IDK_RANNUMGENEATORS_ACTIVE_CHECK_KEY", new Integer('G')}, //$NON-NLS-1$
                {"IDS_RANNUMGENEATORS_SPSS_RADIO", "SPSS 12 相容性"}, //$NON-NLS-1$
                    {"IDK_RANNUMGENEATORS_SPSS_RADIO_KEY", new Integer('S')}, //$NON-NLS-1$
                {"IDS_RANNUMGENEATORS_TWISTER_RADIO", "Mersenne Twister"}, //$NON-NLS-1$
                    {"IDK_RANNUMGENEATORS_TWISTER_RADIO_KEY", new Integer('M')}, //$NON-NLS-1$
                    
            //initialization group
            {"IDS_RANNUMGENEATORS_INITIALIZATION", "作用中產生器起始設定"}, //$NON-NLS-1$
            
                //checkboxes etc...
                {"IDS_RANNUMGENEATORS_INITIALIZATION_CHECK", "設定起點(E)"}, //$NON-NLS-1$
                    {"IDK_RANNUMGENEATORS_INITIALIZATION_CHECK_KEY", new Integer('E')}, //$NON-NLS-1$
                {"IDS_RANNUMGENEATORS_RANDOM_RADIO", "隨機(N)"}, //$NON-NLS-1$
                    {"IDK_RANNUMGENEATORS_RANDOM_RADIO_KEY", new Integer('N')}, //$NON-NLS-1$
                {"IDS_RANNUMGENEATORS_FIXED_RADIO", "固定值(F)"}, //$NON-NLS-1$
                    {"IDK_RANNUMGENEATORS_FIXED_RADIO_KEY", new Integer('F')}, //$NON-NLS-1$
                {"IDS_RANNUMGENERATORS_VAL_COLON",  "值(V)："}, //$NON-NLS-1$
                    {"IDK_RANNUMGENERATORS_VAL_COLON_KEY", new Integer('V')}, //$NON-NLS-1$
                    
             //statusbar      
            {"IDS_RANNUMGENERATORS_CURRENT_COLON", "現行使用中產生器："}, //$NON-NLS-1$

            
            {"IDS_RANNUMGENERATORS_LONGLABLE_COLON", "作用中產生器設定會立即套用至未來的階段作業。\n\n部分程序具有內部亂數產生器。請參閱說明，以取得完整清單。"}, //$NON-NLS-1$
            
    // RISV Dialog Strings
        {"IDS_RISV", "重新編碼成相同的變數"}, //$NON-NLS-1$
            {"IDS_RISV_SRCLIST_LABEL", ""}, //$NON-NLS-1$
                {"IDK_RISV_SRCLIST_LABEL_KEY", new Integer('#')}, //$NON-NLS-1$
            {"IDS_RISV_VARIABLES", "變數(V)："}, //$NON-NLS-1$
                {"IDK_RISV_VARIABLES_KEY", new Integer('V')}, //$NON-NLS-1$
            {"IDS_RISV_NUMERIC_VARIABLES", "數值變數："}, //$NON-NLS-1$       
            {"IDS_RISV_STRING_VARIABLES", "字串變數："}, //$NON-NLS-1$   
            {"IDS_RISV_OLD_AND_NEW_VALUES_BUTTON", "舊值與新值(O)..."}, //$NON-NLS-1$
                {"IDK_RISV_OLD_AND_NEW_VALUES_BUTTON_KEY", new Integer('O')}, //$NON-NLS-1$
            {"IDS_RISV_IF_CONDITION", "（選用性觀察值選擇條件）"}, //$NON-NLS-1$      
            {"IDS_RISV_CLEAR_OLD_NEW_WARNING", "清除舊值與新值。"}, //$NON-NLS-1$
            {"IDS_RISV_DIFF_LENGTH_WARNING", "警告：正在重新編碼的字串變數長度不同。重新編碼可能對部分變數不適用。"}, //$NON-NLS-1$
                                       
            
            {"IDS_RISV_PADDING_WARNING", "重新編碼指定要重新編碼的值，但該值的長度超過重新編碼中部分變數的長度。較短的值將被填上空白以進行比較。"}, //$NON-NLS-1$
            {"IDS_RISV_TRUNCATE_WARNING", "重新編碼指定要指派的值，但該值的長度超過重新編碼中部分變數的長度。這些值將會截斷。"}, //$NON-NLS-1$
            {"IDS_RISV_LIST_FILTER_INFO_MESSAGE", "清單接受數值或字串變數。"}, //$NON-NLS-1$
            
            // OldAndNeew Dialog
            {"IDS_RISV_OANV", "重新編碼成相同的變數：舊值與新值"}, //$NON-NLS-1$
            //old values pane
            {"IDS_RISV_OANV_OLD_VALUE", "舊值"}, //$NON-NLS-1$
                {"IDS_RISV_OANV_VALUE_OLD_RADIO", "值(V)："}, //$NON-NLS-1$
                    {"IDK_RISV_OANV_VALUE_OLD_RADIO_KEY", new Integer('V')}, //$NON-NLS-1$
                {"IDS_RISV_OANV_SYSTEM_MISSING_OLD_RADIO", "系統遺漏(S)"}, //$NON-NLS-1$
                    {"IDK_RISV_OANV_SYSTEM_MISSING_OLD_RADIO_KEY", new Integer('S')}, //$NON-NLS-1$
                {"IDS_RISV_OANV_SYSTEM_OR_USER_MISSING_RADIO", "系統或使用者遺漏(U)"}, //$NON-NLS-1$
                    {"IDK_RISV_OANV_SYSTEM_OR_USER_MISSING_RADIO_KEY", new Integer('U')}, //$NON-NLS-1$
                {"IDS_RISV_OANV_RANGE_RADIO", "範圍(N)："}, //$NON-NLS-1$
                    {"IDK_RISV_OANV_RANGE_RADIO_KEY", new Integer('N')}, //$NON-NLS-1$
                {"IDS_RISV_OANV_THROUGH", "至(T)"}, //$NON-NLS-1$
                    {"IDK_RISV_OANV_THROUGH_KEY", new Integer('T')}, //$NON-NLS-1$
                {"IDS_RISV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO", "範圍，從最低到值(G)："}, //$NON-NLS-1$
                    {"IDK_RISV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO_KEY", new Integer('G')}, //$NON-NLS-1$
                {"IDS_RISV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO", "範圍，從值到最高(E)："}, //$NON-NLS-1$
                    {"IDK_RISV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO_KEY", new Integer('E')}, //$NON-NLS-1$
                {"IDS_RISV_OANV_ALL_OTHER_VALUES_RADIO", "所有其他值(O)"}, //$NON-NLS-1$
                    {"IDK_RISV_OANV_ALL_OTHER_VALUES_RADIO_KEY", new Integer('O')}, //$NON-NLS-1$
            //new values pane
            {"IDS_RISV_OANV_NEW_VALUE", "新值"}, //$NON-NLS-1$
                {"IDS_RISV_OANV_VALUE_NEW_RADIO", "值(L)："}, //$NON-NLS-1$
                    {"IDK_RISV_OANV_VALUE_NEW_RADIO_KEY", new Integer('L')}, //$NON-NLS-1$
                {"IDS_RISV_OANV_SYSTEM_MISSING_NEW_RADIO", "系統遺漏(Y)"}, //$NON-NLS-1$
                    {"IDK_RISV_OANV_SYSTEM_MISSING_NEW_RADIO_KEY", new Integer('Y')}, //$NON-NLS-1$
                    {"IDS_RISV_OANV_OLD_NEW", "舊值 --> 新值(D)："}, //$NON-NLS-1$
                    {"IDK_RISV_OANV_OLD_NEW_KEY", new Integer('D')}, //$NON-NLS-1$
            {"ERR_RISV_OANV_VAL_EXIST_WARNING", "清單中已經存在此值。"},  //$NON-NLS-1$
            {"ERR_RISV_OANV_RANGE_WARNING", "文字框中的值必須小於與其相關聯之文字框中的值。"},   //$NON-NLS-1$
            
    // Recode Select Cases Dialog Strings
        {"IDS_RECODE_SAME_IF_CASES", "重新編碼成相同的變數：If 觀察值"}, //$NON-NLS-1$
        {"IDS_RECODE_DIFFERENT_IF_CASES", "重新編碼成不同的變數：If 觀察值"}, //$NON-NLS-1$
        {"IDS_IF_CASES_INCLUDE_ALL_CASES_RADIO", "包括所有觀察值(A)"}, //$NON-NLS-1$
            {"IDK_IF_CASES_INCLUDE_ALL_CASES_RADIO_KEY", new Integer('A')}, //$NON-NLS-1$
        {"IDS_IF_CASES_INCLUDE_IF_CASE_SATISFIES_CONDITION", "包括滿足條件的觀察值(I)："}, //$NON-NLS-1$
            {"IDK_IF_CASES_INCLUDE_IF_CASE_SATISFIES_CONDITION_KEY", new Integer('I')}, //$NON-NLS-1$
        {"IDS_IF_CASES_FUNCTION_LABEL", "函數(F)："}, //$NON-NLS-1$   
            {"IDK_IF_CASES_FUNCTION_LABEL_KEY", new Integer('F')}, //$NON-NLS-1$   
            
    // Count Occurrences Dialog Strings
        {"IDS_COUNT_OCCURRENCES_TITLE", "計數觀察值內值的出現次數"}, //$NON-NLS-1$
        {"IDS_COUNT_SRCLIST_LABEL", " "}, //$NON-NLS-1$
            {"IDK_COUNT_SRCLIST_LABEL_KEY", new Integer('#')}, //$NON-NLS-1$
        {"IDS_COUNT_TARGET_VARIABLE_LABEL", "目標變數(T)："}, //$NON-NLS-1$
            {"IDK_COUNT_TARGET_VARIABLE_LABEL_KEY", new Integer('T')}, //$NON-NLS-1$
        {"IDS_COUNT_TARGET_LABEL", "目標標籤(L)："}, //$NON-NLS-1$
            {"IDK_COUNT_TARGET_LABEL_KEY", new Integer('L')}, //$NON-NLS-1$
        {"IDS_COUNT_VARIABLES_LABEL", "變數(V)："}, //$NON-NLS-1$
            {"IDK_COUNT_VARIABLES_LABEL_KEY", new Integer('V')}, //$NON-NLS-1$
        {"IDS_COUNT_DEFINE_VALUES", "定義值(D)..."}, //$NON-NLS-1$
            {"IDK_COUNT_DEFINE_VALUES_KEY", new Integer('D')}, //$NON-NLS-1$
        {"IDS_COUNT_OPTIONAL_CASE_SELECTION", "（選用性觀察值選擇條件）"}, //$NON-NLS-1$
        {"IDS_COUNT_NUMERIC_VARIABLES", "數值變數："}, //$NON-NLS-1$       
        {"IDS_COUNT_STRING_VARIABLES", "字串變數："}, //$NON-NLS-1$   
        
        // COUNT direct dialog strings....
        {"ERR_COUNT_INFO_CLEARING_VALUES_TO_COUNT_LIST", "清除「要計數的值」清單"}, //$NON-NLS-1$
        {"ERR_COUNT_WARNING_CHANGE_EXISTING_VARIABLE", "要變更現有變數嗎？"}, //$NON-NLS-1$
        {"ERR_COUNT_LIST_FILTER_INFO_MESSAGE", "清單接受數值或字串變數。"}, //$NON-NLS-1$
        {"ERR_COUNT_LONG_VALUE_ERROR_MESSAGE", "計數指定要計數的值，但該值的長度超過計數中部分變數的長度。較短的值將被填上空白以進行比較。"}, //$NON-NLS-1$
        
        // COUNT DEFINE VALUES SUBDIALOG...
            {"IDS_COUNT_IF", "計數出現次數：If 觀察值"}, //$NON-NLS-1$
            {"IDS_COUNT_VALUES", "計數觀察值中的值：要計數的值"}, //$NON-NLS-1$
            
            // values pane
            {"IDS_COUNT_VALUE_PANEL", "值"}, //$NON-NLS-1$
                {"IDS_COUNT_VALUE", "值(V)："}, //$NON-NLS-1$
                    {"IDK_COUNT_VALUE_KEY", new Integer('V')}, //$NON-NLS-1$
                {"IDS_COUNT_SYSTEM_MISSING", "系統遺漏(S)"}, //$NON-NLS-1$
                    {"IDK_COUNT_SYSTEM_MISSING_KEY", new Integer('S')}, //$NON-NLS-1$
                {"IDS_COUNT_SYSTEM_OR_USER_MISSING", "系統或使用者遺漏(U)"}, //$NON-NLS-1$
                    {"IDK_COUNT_SYSTEM_OR_USER_MISSING_KEY", new Integer('U')}, //$NON-NLS-1$
                {"IDS_COUNT_RANGE", "範圍(N)："}, //$NON-NLS-1$
                    {"IDK_COUNT_RANGE_KEY", new Integer('N')}, //$NON-NLS-1$
                {"IDS_COUNT_RANGE_LOWEST", "範圍，從最低到值(G)："}, //$NON-NLS-1$
                    {"IDK_COUNT_RANGE_LOWEST_KEY", new Integer('G')}, //$NON-NLS-1$
                {"IDS_COUNT_RANGE_HIGHEST", "範圍，從值到最高(E)："}, //$NON-NLS-1$
                    {"IDK_COUNT_RANGE_HIGHEST_KEY", new Integer('E')}, //$NON-NLS-1$
                {"IDS_COUNT_THROUGH", "至(T)："}, //$NON-NLS-1$
                    {"IDK_COUNT_THROUGH_KEY", new Integer('T')}, //$NON-NLS-1$

            //values to count pane
            {"IDS_COUNT_VALUES_TO_COUNT", "要計數的值(O)："}, //$NON-NLS-1$
                {"IDK_COUNT_VALUES_TO_COUNT_KEY", new Integer('O')}, //$NON-NLS-1$

            //UI STRINGS
            {"ERR_COUNT_WARNING_VALUE_ALREADY_EXISTS", "清單中已經存在此值。"}, //$NON-NLS-1$
            {"ERR_COUNT_WARNING_INVALID_RANGE", "文字框中的值必須小於與其相關聯之文字框中的值。"}, //$NON-NLS-1$
            {"ERR_COUNT_WARNING_PENDING_OPERATION_LOST", "任何擱置的「新增」或「變更」作業都將遺失。"}, //$NON-NLS-1$


    // Date and Time Wizard Strings
        {"IDS_DATE_AND_TIME_WIZARD", "日期和時間精靈"}, //$NON-NLS-1$
        // START PAGE
        {"IDS_DNTW_LEARN","瞭解日期和時間在 SPSS Statistics 中如何呈現(L)"}, //$NON-NLS-1$
            {"IDK_DNTW_LEARN_KEY", new Integer('L')}, //$NON-NLS-1$
        {"IDS_DNTW_CRT_DATE_STR","透過包含日期或時間的字串，建立日期/時間變數(S)"}, //$NON-NLS-1$
            {"IDK_DNTW_CRT_DATE_STR_KEY", new Integer('S')}, //$NON-NLS-1$
        {"IDS_DNTW_CRT_PART","從保存部分日期或時間的變數建立日期/時間變數(V)"}, //$NON-NLS-1$
            {"IDK_DNTW_CRT_PART_KEY", new Integer('V')}, //$NON-NLS-1$
        {"IDS_DNTW_CAL_DATE","使用日期和時間進行計算(C)"}, //$NON-NLS-1$
            {"IDK_DNTW_CAL_DATE_KEY", new Integer('C')}, //$NON-NLS-1$
        {"IDS_EXTRACT_PART_DATE","擷取部分日期或時間變數(P)"}, //$NON-NLS-1$
            {"IDK_EXTRACT_PART_DATE_KEY", new Integer('P')}, //$NON-NLS-1$
        {"IDS_ASSIGN_TO_DATABASE","為資料集指派週期性（針對時間序列資料）。這會結束精靈，並開啟「定義日期」對話框(A)"}, //$NON-NLS-1$
            {"IDK_ASSIGN_TO_DATABASE_KEY", new Integer('A')}, //$NON-NLS-1$
        // WINDOW TITLE AND MESSAGES
        {"IDS_DATE_AND_TIME_WIZARD", "日期和時間精靈"},     //$NON-NLS-1$
        {"IDS_DNTW_WELCOME", "歡迎使用日期和時間精靈"}, //$NON-NLS-1$
        {"IDS_DNTW_LIKE", "您想執行什麼動作？"},    //$NON-NLS-1$  
        {"ERR_DNTW_INFO_MSG", "沒有適當類型的變數可供此作業使用。"},   //$NON-NLS-1$
        
    // Create Date/Time Variable from String Wizard Strings..
        // INTROPANEL 
            // Heading
            {"IDS_CDNTW_CREATE", "透過字串變數建立日期/時間變數\n\n選取要轉換之保存日期或時間的字串變數。\n\n選取適當的型樣，然後按「下一步」。如果沒有型樣適合字串，則精靈無法轉換此變數。"}, //$NON-NLS-1$
            
            // MACOSX-ish intro dialog
            {"IDS_CDNTW_CREATE_MAC", "透過字串變數建立日期/時間變數\n\n選取要轉換之保存日期或時間的字串變數。\n\n選取適當的型樣，然後按「繼續」。如果沒有型樣適合字串，則精靈無法轉換此變數。"}, //$NON-NLS-1$
       
            // Title
            {"IDS_CDNTW_CREATE_DATE_WITH_STRING", "透過字串變數建立日期/時間變數"}, //$NON-NLS-1$
            // Table
            {"IDS_CDNTW_VARIABLES_DOT", "變數(V)："}, //$NON-NLS-1$
                {"IDK_CDNTW_VARIABLES_DOT_KEY", new Integer('V')}, //$NON-NLS-1$
            {"IDS_CDNTW_SAMPLE_VALUE", "樣本值(S)："}, //$NON-NLS-1$
                {"IDK_CDNTW_SAMPLE_VALUE_KEY", new Integer('S')}, //$NON-NLS-1$
            {"IDS_CDNTW_PATTERNS", "型樣(P)："}, //$NON-NLS-1$
                {"IDK_CDNTW_PATTERNS_KEY", new Integer('P')}, //$NON-NLS-1$
                
        // WELCOMEPANEL
            // Title
            {"IDS_CDNTW_TITLE", "日期和時間精靈 - 第 1 步（共 2 步）"}, //$NON-NLS-1$
            // Information Text
            {"IDS_CDNTW_INFO_TEXT", "日期型樣未限制為所顯示的定界字元。橫線、句點、逗點、斜線或空格都可在日期輸入值中用作定界字元。"}, //$NON-NLS-1$
            //LIST ITEMS
            {"IDS_DD_DASH_MMM_DASH_YYYY", "dd-mmm-yyyy"}, //$NON-NLS-1$
            {"IDS_DD_DASH_MMM_DASH_YY", "dd-mmm-yy"}, //$NON-NLS-1$
            {"IDS_DD_DASH_MM_DASH_YYYY", "dd-mm-yyyy"}, //$NON-NLS-1$
            {"IDS_DD_DASH_MM_DASH_YY", "dd-mm-yy"}, //$NON-NLS-1$
            {"IDS_DD_SLASH_MM_SLASH_YYYY", "mm/dd/yyyy"}, //$NON-NLS-1$
            {"IDS_DD_SLASH_MM_SLASH_YY", "mm/dd/yy"}, //$NON-NLS-1$
            {"IDS_DD_DOT_MM_DOT_YYYY", "dd.mm.yyyy"}, //$NON-NLS-1$
            {"IDS_DD_DOT_MM_DOT_YY", "dd.mm.yy"}, //$NON-NLS-1$
            {"IDS_YYDDD", "yyddd"}, //$NON-NLS-1$
            {"IDS_YYYYDDD", "yyyyddd"}, //$NON-NLS-1$
            {"IDS_Q_Q_YYYY", "q Q yyyy"}, //$NON-NLS-1$
            {"IDS_Q_Q_YY", "q Q yy"}, //$NON-NLS-1$
            {"IDS_MMM_YYYY", "mmm yyyy"}, //$NON-NLS-1$
            {"IDS_MMM_YY", "mmm yy"}, //$NON-NLS-1$
            {"IDS_WW_WK_YYYY", "ww WK yyyy"}, //$NON-NLS-1$
            {"IDS_WW_WK_YY", "ww WK yy"}, //$NON-NLS-1$
            {"IDS_DD_DASH_MMM_DASH_YYYY_HH_COLON_MM", "dd-mmm-yyyy hh:mm"}, //$NON-NLS-1$
            {"IDS_DD_DASH_MMM_DASH_YYYY_HH_COLON_MM_COLON_SS", "dd-mmm-yyyy hh:mm:ss"}, //$NON-NLS-1$
            {"IDS_DD_DASH_MMM_DASH_YYYY_HH_COLON_MM_COLON_SS_DOT_S", "dd-mmm-yyyy hh:mm:ss.ss"}, //$NON-NLS-1$
            {"IDS_HH_COLON_MM", "hh:mm"}, //$NON-NLS-1$
            {"IDS_HH_COLON_MM_COLON_SS", "hh:mm:ss"}, //$NON-NLS-1$
            {"IDS_HH_COLON_MM_COLON_SS_DOT_S", "hh:mm:ss.s"}, //$NON-NLS-1$
            {"IDS_DDD_HH_COLON_MM", "ddd hh:mm"}, //$NON-NLS-1$
            {"IDS_DDD_HH_COLON_MM_COLON_SS", "ddd hh:mm:ss"}, //$NON-NLS-1$
            {"IDS_DDD_HH_COLON_MM_COLON_SS_DOT_S", "ddd hh:mm:ss.s"}, //$NON-NLS-1$
            {"IDS_YYYY_SLASH_MM_SLASH_DD", "yyyy/mm/dd"}, //$NON-NLS-1$
            {"IDS_YYYY_SLASH_MMM_SLASH_DD", "yyyy/mmm/dd"}, //$NON-NLS-1$
            {"IDS_YY_SLASH_MM_SLASH_DD", "yy/mm/dd"}, //$NON-NLS-1$
            {"IDS_YYYYMMDD", "yyyymmdd"}, //$NON-NLS-1$
            {"IDS_YYMMDD", "yymmdd"}, //$NON-NLS-1$
            {"IDS_DDMMYYYY", "ddmmyyyy"}, //$NON-NLS-1$
            {"IDS_DDMMYY", "ddmmyy"}, //$NON-NLS-1$
            {"IDS_MMDDYYYY", "mmddyyyy"}, //$NON-NLS-1$
            {"IDS_MMDDYY", "mmddyy"}, //$NON-NLS-1$
            {"IDS_HHMM", "hhmm"}, //$NON-NLS-1$
            {"IDS_HHMMSS", "hhmmss"}, //$NON-NLS-1$
            {"IDS_MTIME5", "mm:ss"}, //$NON-NLS-1$
            {"IDS_MTIME8_2", "mm:ss.ss"}, //$NON-NLS-1$
            {"IDS_YMDHMS16", "yyyy-mm-dd hh:mm"}, //$NON-NLS-1$
            {"IDS_YMDHMS19", "yyyy-mm-dd hh:mm.ss"}, //$NON-NLS-1$
            {"IDS_YMDHMS22_2", "yyyy-mm-dd hh:mm.ss.ss"}, //$NON-NLS-1$
            
            //Dialog strings...
            {"ERR_CDNTW_WRN_MSG", "您已選擇年份僅有兩位數的日期格式。年份將根據在「選項/資料」中指定的世紀範圍來進行解譯。現行設定為\n開始年份：{0}\n結束年份：{1}"}, //$NON-NLS-1$
            
    // Create Date/Time Variable from multi variable Wizard Strings..
        // WELCOMEPANEL
            // Title  
            {"IDS_CDNTW2_COMPLETE_STRING", "完成或編輯新變數的規格"}, //$NON-NLS-1$
            
            // Main options
            {"IDS_CDNTW2_INPUT_VAR", "輸入變數(V)："}, //$NON-NLS-1$
                {"IDK_CDNTW2_INPUT_VAR_KEY", new Integer('V')}, //$NON-NLS-1$
            {"IDS_CDNTW2_IN_FORMAT", "輸入格式(F)："}, //$NON-NLS-1$
                {"IDK_CDNTW2_IN_FORMAT_KEY", new Integer('F')}, //$NON-NLS-1$
            {"IDS_CDNTW2_RES_VAR", "結果變數(R)："}, //$NON-NLS-1$
                {"IDK_CDNTW2_RES_VAR_KEY", new Integer('R')}, //$NON-NLS-1$
            {"IDS_CDNTW2_OUT_FORMAT", "輸出格式(O)："}, //$NON-NLS-1$
                {"IDK_CDNTW2_OUT_FORMAT_KEY", new Integer('O')}, //$NON-NLS-1$
            {"IDS_CDNTW2_VAR_LABEL", "變數標籤(L)："}, //$NON-NLS-1$
                {"IDK_CDNTW2_VAR_LABEL_KEY", new Integer('L')}, //$NON-NLS-1$
           
           // Options at bottom
         {"IDS_CDNTW2_CRT_VAR", "立即建立變數(C)"}, //$NON-NLS-1$
            {"IDK_CDNTW2_CRT_VAR_KEY", new Integer('C')}, //$NON-NLS-1$
         {"IDS_CDNTW2_PASTE_SYNTAX", "將語法貼到語法視窗中(P)"}, //$NON-NLS-1$
            {"IDK_CDNTW2_PASTE_SYNTAX_KEY", new Integer('P')}, //$NON-NLS-1$

         // SECOND PAGE DIALOG STRINGS    
            {"IDS_CDNTW2_TITLE", "日期和時間精靈 - 第 2 步（共 2 步）"}, //$NON-NLS-1$ 
            {"IDS_CDNTW2_EXECUTION", "執行"},   //$NON-NLS-1$
            {"ERR_CDNTW2_SAME_NAME", "目的地變數名稱與其中一個輸入變數名稱相同。請輸入不同的變數名稱。"},    //$NON-NLS-1$
            {"ERR_CDNTW2_ALREADY_EXIST", "確定要取代現有變數嗎？"}, //$NON-NLS-1$
            {"ERR_CDNTW2_FORMAT_REQUIRED", "您必須選取輸出格式。"}, //$NON-NLS-1$

    // Create Date/Time from parts Wizard strings
        // PAGE ONE
            {"IDS_CDNTP1_VARIABLE_DOT", "變數(V)："},   //$NON-NLS-1$
                {"IDK_CDNTP1_VARIABLE_DOT_KEY", new Integer('V')}, //$NON-NLS-1$
            {"IDS_CDNTP1_YEAR_DOT", "年(Y)："}, //$NON-NLS-1$
                {"IDK_CDNTP1_YEAR_DOT_KEY", new Integer('Y')}, //$NON-NLS-1$
            {"IDS_CDNTP1_MONTH_DOT", "月(M)："}, //$NON-NLS-1$
                {"IDK_CDNTP1_MONTH_DOT_KEY", new Integer('M')}, //$NON-NLS-1$
            {"IDS_CDNTP1_DAY_OF_MONTH", "日期(D)："},   //$NON-NLS-1$
                {"IDK_CDNTP1_DAY_OF_MONTH_KEY", new Integer('D')}, //$NON-NLS-1$
            {"IDS_CDNTP1_DAY_OF_YEAR", "當年第幾天(E)："},  //$NON-NLS-1$
                {"IDK_CDNTP1_DAY_OF_YEAR_KEY", new Integer('E')}, //$NON-NLS-1$
            {"IDS_CDNTP1_DAYS", "日(A)："},  //$NON-NLS-1$
                {"IDK_CDNTP1_DAYS_KEY", new Integer('A')}, //$NON-NLS-1$
            {"IDS_CDNTP1_HOURS", "小時(H)："},   //$NON-NLS-1$
                {"IDK_CDNTP1_HOURS_KEY", new Integer('H')}, //$NON-NLS-1$
            {"IDS_CDNTP1_MINUTES", "分鐘(U)："}, //$NON-NLS-1$
                {"IDK_CDNTP1_MINUTES_KEY", new Integer('U')}, //$NON-NLS-1$
            {"IDS_CDNTP1_SECONDS", "秒(S)："},   //$NON-NLS-1$
                {"IDK_CDNTP1_SECONDS_KEY", new Integer('S')}, //$NON-NLS-1$
            
            {"IDS_CDNTP1_RES_VAR_TYPE_UNKWOWN", "結果變數類型：未知"}, //$NON-NLS-1$   
            {"IDS_CDNTP1_RES_VAR_TYPE_DATE", "結果變數類型：日期"},  //$NON-NLS-1$  
            {"IDS_CDNTP1_RES_VAR_TYPE_DTIME", "結果變數類型：日期時間"}, //$NON-NLS-1$
            {"IDS_CDNTP1_RES_VAR_TYPE_DURATION", "結果變數類型：持續時間"}, //$NON-NLS-1$
            
            {"IDS_CDNTP1_CRT_PART_LABEL", "您可以從包含年份、月份與小時等部分資訊的數值變數建立日期/時間或持續時間變數。這部分資訊（秒除外）不應已是日期/時間或持續時間變數。" }, //$NON-NLS-1$
            {"IDS_CDNTP1_SELECT_VAR", "在下方選取適當的變數，然後按 [下一步]" }, //$NON-NLS-1$
            {"IDS_CDNTP1_SELECT_MAC_VAR", "在下方選取適當的變數，然後按「繼續」" }, //$NON-NLS-1$
    
        // PAGE TWO
            {"IDS_CDNTP2_SELECT_VAR", "您可以命名和標註結果變數，並指定適當的格式" }, //$NON-NLS-1$
            {"ERR_CDNTP_RES_MSG", "變數名稱包含無效字元"}, //$NON-NLS-1$
            {"ERR_CDNTP_DAYS_MSG", "「日」只能由下列元素組合：\n- 小時\n- 分鐘\n- 秒"},  //$NON-NLS-1$
            {"ERR_CDNTP_DAY_OF_YEAR_MSG", "「一年的第幾天」不能由下列元素組合：\n- 月份\n- 一個月的第幾天"},  //$NON-NLS-1$
            
            
    // Learn Date and Time Wizard Strings
        {"IDS_DNTL_LEARN_TITLE", "日期和時間精靈 - 第 1 步（共 1 步）"},    //$NON-NLS-1$
        {"IDS_DNTL_LEARN", "SPSS Statistics 中的日期/時間變數代表日期、時間和持續時間。"},    //$NON-NLS-1$
        {"IDS_DNTL_LEARN_DESCRIPTION", "它們是具有特殊顯示格式的數值變數，您可以對其進行變更。\n\n日期或時間的數值是自 1582 年 10 月 14 日午夜之後的秒數。\n\n在轉換和程序中可以使用它們。\n\n$TIME 是可在轉換中使用的特殊變數，其保留現行日期和時間。\n\n您可以擷取部分日期（如年份或小時），並從行事曆單元建立日期。\n\n您可以在日期字串與數值資料值之間進行轉換。"}, //$NON-NLS-1$
       
    // Add or Subtract Duration from Date
        {"IDS_DNTW_ADD_OR_SUBTRACT", "從日期加上或減去持續時間（例如，在年齡加上一個月，或是在日期/時間變數加上時間變數）(A)"},   //$NON-NLS-1$
            {"IDK_DNTW_ADD_OR_SUBTRACT_KEY", new Integer('A')}, //$NON-NLS-1$
        {"IDS_DNTW_CALCULATE_THE_NUBER", "計算介於兩個日期之間的時間單位數（例如，透過出生日期和另一個日期計算年齡（歲））(C)"},    //$NON-NLS-1$
            {"IDK_DNTW_CALCULATE_THE_NUBER_KEY", new Integer('C')}, //$NON-NLS-1$
        {"IDS_DNTW_SUBSTRACT_TWO_DURATIONS", "減去兩段持續時間（例如，工作時間 - 通勤時間）(S)"},  //$NON-NLS-1$
            {"IDK_DNTW_SUBSTRACT_TWO_DURATIONS_KEY", new Integer('S')}, //$NON-NLS-1$
            
    // Add to or Subtract from Date or Time with Date or Time
        {"IDS_DNTW_INFO_DOT_IMAGE", "DE_icon_active.png"}, //$NON-NLS-1$
        {"IDS_DNTW_DO_CALCULATIONS_LABEL", " 計算日期\n\n選擇下列其中一項作業，然後按「下一步」"},  //$NON-NLS-1$
        {"IDS_DNTW_DO_CALCULATIONS_LABEL_MAC", " 計算日期\n\n選擇下列其中一項作業，然後按「繼續」"},  //$NON-NLS-1$
        {"IDS_DNTW_ADD_TO_LABEL","增加至日期或日期/時間變數或從中減去\n\n選擇日期或日期/時間變數。接著選擇持續時間變數或一般變數，或輸入常數；設定適當的持續時間單位與作業選項，然後按「下一步」。"}, //$NON-NLS-1$
        {"IDS_DNTW_ADD_TO_LABEL_MAC","增加至日期或日期/時間變數或從中減去\n\n選擇日期或日期/時間變數。接著選擇持續時間變數或一般變數，或輸入常數；設定適當的持續時間單位與作業選項，然後按「繼續」。"}, //$NON-NLS-1$
        {"IDS_DNTW_SOURCE_VARIABLES", "變數(V)："},  //$NON-NLS-1$
            {"IDK_DNTW_SOURCE_VARIABLES_KEY", new Integer('V')}, //$NON-NLS-1$
        {"IDS_DNTW_DATE_LABEL", "日期(D)："}, //$NON-NLS-1$
            {"IDK_DNTW_DATE_LABEL_KEY", new Integer('D')}, //$NON-NLS-1$
        {"IDS_DNTW_DURATION_LABEL", "持續時間變數(R)："},  //$NON-NLS-1$
            {"IDK_DNTW_DURATION_LABEL_KEY", new Integer('R')}, //$NON-NLS-1$
        {"IDS_DNTW_DURATION_CONSTANT_LABEL", "持續時間常數(C)："}, //$NON-NLS-1$
            {"IDK_DNTW_DURATION_CONSTANT_LABEL_KEY", new Integer('C')}, //$NON-NLS-1$
        {"IDS_DNTW_OPERATION_TITLE", "作業"},   //$NON-NLS-1$
        {"IDS_DNTW_OPERATION_SUBSTRACTION", "減法(S)"},   //$NON-NLS-1$
            {"IDK_DNTW_OPERATION_SUBSTRACTION_KEY", new Integer('S')}, //$NON-NLS-1$
        {"IDS_DNTW_OPERATION_ADDITION", "加法(A)"},   //$NON-NLS-1$
            {"IDK_DNTW_OPERATION_ADDITION_KEY", new Integer('A')}, //$NON-NLS-1$
        {"IDS_DNTW_UNITS_LABEL", "單位(U)："}, //$NON-NLS-1$
            {"IDK_DNTW_UNITS_LABEL_KEY", new Integer('U')}, //$NON-NLS-1$
        {"IDS_DNTW_TIME_LABEL", "$TIME 是目前的日期和時間。"}, //$NON-NLS-1$
        
    // Add or Subtract Duration from Date Wizard Step Three Strings
        {"IDS_DNTW_ADD_OR_SUBTRACT_STEP_THIRD_TITLE", "日期和時間精靈 - 第 3 步（共 3 步）"}, //$NON-NLS-1$
        {"IDS_DNTW_ENTER_NAME_LABEL", "輸入結果變數的名稱，也可以選擇輸入標籤。輸入日期/時間變數的格式將套用至結果變數。" },   //$NON-NLS-1$
        {"IDS_DNTW_CALCULATION_LABEL","計算："}, //$NON-NLS-1$
        {"IDS_DNTW_EXTRACT_CALCULATION_LABEL", "計算："},
        // leave four spaces before calculation
        {"IDS_DNTW_CALCULATION_SAME_LINE_LABEL", "    計算："},//$NON-NLS-1$
        {"IDS_DNTW_RESULT_VARIABLE_LABEL", "結果變數(R)："},   //$NON-NLS-1$
            {"IDK_DNTW_RESULT_VARIABLE_LABEL_KEY", new Integer('R')}, //$NON-NLS-1$
        {"IDS_DNTW_VARIABLE_LABEL", "變數標籤(L)："},  //$NON-NLS-1$
            {"IDK_DNTW_VARIABLE_LABEL_KEY", new Integer('L')}, //$NON-NLS-1$
        {"IDS_DNTW_EXECUTION_TITLE", "執行"},    //$NON-NLS-1$
        {"IDS_DNTW_CREATE_VARIABLE", "立即建立變數(C)" }, //$NON-NLS-1$
            {"IDK_DNTW_CREATE_VARIABLE_KEY", new Integer('C')}, //$NON-NLS-1$
        {"IDS_DNTW_PASTE_SYNTAX", "將語法貼到語法視窗中(P)" }, //$NON-NLS-1$
            {"IDK_DNTW_PASTE_SYNTAX_KEY", new Integer('P')}, //$NON-NLS-1$

    // Calculate number of Time Units between two Dates Wizard Strings
        {"IDS_DNTW_CALCULATE_THE_NUMBER_TITLE", "日期和時間精靈 - 第 2 步（共 3 步）"},   //$NON-NLS-1$
        {"IDS_DNTW_DATE1_LABEL", "日期 1(D)："},  //$NON-NLS-1$
            {"IDK_DNTW_DATE1_LABEL_KEY", new Integer('D')}, //$NON-NLS-1$
        {"IDS_DNTW_MINUS_DATE2_LABEL", "減去日期 2(M)："}, //$NON-NLS-1$
            {"IDK_DNTW_MINUS_DATE2_LABEL_KEY", new Integer('M')}, //$NON-NLS-1$
        {"IDS_DNTW_UNIT_LABEL", "單位(U)："} ,  //$NON-NLS-1$
            {"IDK_DNTW_UNIT_LABEL_KEY", new Integer('U')}, //$NON-NLS-1$
        {"IDS_DNTW_CALCULATE_THE_NUMBER", "計算介於兩個日期或日期/時間變數之間的時間單位數。\n\n結果將是整數變數。將會捨棄單位的任何小數部分。結果將是持續時間變數。只有持續時間變數會顯示在下方的變數清單中。"},   //$NON-NLS-1$
        {"IDS_DNTW_CALCULATE_DIFFRENCE_LABEL", "計算兩個持續時間變數之間的差異。\n\n結果將是持續時間變數。只有持續時間變數會顯示在下方的變數清單中。"}, //$NON-NLS-1$
        {"IDS_DNTW_DURATION1_LABEL", "持續時間 1(D)："},    //$NON-NLS-1$
            {"IDK_DNTW_DURATION1_LABEL_KEY", new Integer('D')}, //$NON-NLS-1$
        {"IDS_DNTW_MINUS_DURATION2_LABEL", "減去持續時間 2(U)："}, //$NON-NLS-1$
            {"IDK_DNTW_MINUS_DURATION2_LABEL_KEY", new Integer('U')}, //$NON-NLS-1$
        {"IDS_DNTW_OUTPUT_FORMAT_LABEL", "輸出格式(O)："}, //$NON-NLS-1$
            {"IDK_DNTW_OUTPUT_FORMAT_LABEL_KEY", new Integer('O')}, //$NON-NLS-1$
        {"IDS_DNTW_UNITS_LABEL", "單位(U)："}, //$NON-NLS-1$
            {"IDK_DNTW_UNITS_LABEL_KEY", new Integer('U')}, //$NON-NLS-1$
        
        // LANGUAGE INDEPENDENT
        // VALUES ALLOWED TO BE TRANSLATED IF LANGUAGE SEES IT FIT, BUT STILL ALLOWS
        // USER TO ENTER UNITS AN/OR METHODS IN ENGLISH
        
        {"IDS_DNTW_STEP_ONE_OF_THREE_TITLE", "日期與時間精靈 - 第 1 步（共 3 步）"},   //$NON-NLS-1$
        {"IDS_DNTW_STEP_TWO_OF_THREE_TITLE", "日期和時間精靈 - 第 2 步（共 3 步）"},   //$NON-NLS-1$
        {"IDS_DNTW_STEP_THREE_OF_THREE_TITLE", "日期和時間精靈 - 第 3 步（共 3 步）"}, //$NON-NLS-1$
        {"IDS_DNTW_STEP_ONE_OF_TWO_TITLE", "日期和時間精靈 - 第 1 步（共 2 步）"}, //$NON-NLS-1$
        {"IDS_DNTW_STEP_TWO_OF_TWO_TITLE", "日期和時間精靈 - 第 2 步（共 2 步）"}, //$NON-NLS-1$
        {"IDS_DNTW_OUTPUT_FORMAT_VALUES", new String[]{"hh:mm","hh:mm:ss","hh:mm:ss.s","ddd hh:mm","ddd hh:mm:ss","ddd hh:mm:ss.s"}},  //$NON-NLS-1$
        {"IDS_DNTW_UNITS_COMBO_VALUES", new String[] {"持續時間", "年", "月", "天", "小時", "分", "秒", "季", "週"}}, //$NON-NLS-1$
        {"IDS_DNTW_UNITS_TO_EXTRACT", new String[]{"年","月","天","小時","分","秒","季","週","日期部分","時間部分","星期幾","當年第幾天"}}, //$NON-NLS-1$
        {"IDS_DNTW_CALCULATE_THE_NUMBER_UNITS", new String[] {"年", "月", "週", "天", "小時", "分", "秒"}}, //$NON-NLS-1$
        
        {"IDS_DNTW_PATTERNS_OUTPUT_VALUES",
            new String[]{"dd-mmm-yyyy","dd-mmm-yy","mm/dd/yyyy","mm/dd/yy","dd.mm.yyyy","dd.mm.yy","yyddd",
                         "yyyyddd","q Q yyyy","q Q yy","mmm yyyy","mmm yy","ww WK yyyy","ww WK yy","dd-mmm-yyyy hh:mm","dd-mmm-yyyy hh:mm:ss","dd-mmm-yyyy hh:mm:ss.s",
                       "yyyy/mm/dd","yy/mm/dd"}},
        
      // PANEL STRINGS
      {"IDS_DNTW_GET_PART_LABEL","取得部分日期或時間作為一般數值變數。\n\n選擇一個變數以及要擷取的日期或時間成分。" }, //$NON-NLS-1$
      {"IDS_DNTW_DATE_OR_TIME_LABEL","日期或時間(D)：" }, //$NON-NLS-1$
        {"IDK_DNTW_DATE_OR_TIME_LABEL_KEY", new Integer('D')}, //$NON-NLS-1$
      {"IDS_DNTW_FORMAT_LABEL","格式：" },   //$NON-NLS-1$
      {"IDS_DNTW_UNKNOWN_LABEL","未知" },   //$NON-NLS-1$
      {"IDS_DNTW_UNITS_TO_EXTRACT_LABEL","要擷取的單位(U)：" }, //$NON-NLS-1$    
        {"IDK_DNTW_UNITS_TO_EXTRACT_LABEL_KEY", new Integer('U')}, //$NON-NLS-1$
      {"IDS_DNTW_INPUT_VARIABLE_LABEL","輸入變數："}, //$NON-NLS-1$ 
      {"IDS_DNTW_UNIT_EXTRACTED_LABEL","已擷取的單位："},   //$NON-NLS-1$               
      {"IDS_DNTW_EXTRACT_ENTER_NAME_LABEL","輸入結果變數的名稱，也可以選擇輸入標籤。"},   //$NON-NLS-1$
      
      // DDS MESSAGE STRINGS
      {"ERR_DNTW_UNITS_WARNNING_MESSAGE","持續時間變數應只應與持續時間單位搭配使用，而持續時間單位不應與其他類型變數搭配使用"}, //$NON-NLS-1$
      {"ERR_DNTW_ILLEGAL_MSG_WARNNING_MESSAGE","變數名稱包含無效字元"}, //$NON-NLS-1$
      {"IDS_DNTW_DATE_OR_TIME_FORMAT","未知"}, //$NON-NLS-1$
      {"ERR_DNTW_UNITS_WARNNING_MESSAGE_FOR_CONSTANT","常數的單位不可為持續時間"}, //$NON-NLS-1$
      {"ERR_DNTW_SAME_VARIABLE_WARNNING_MESSAGE","目的地變數名稱與其中一個輸入變數名稱相同。請輸入不同的變數名稱。"}, //$NON-NLS-1$         
      {"IDS_DNTW_SUBTRACT_DURATION_STEP_THREE", "減去兩個持續時間第 3 步"}, //$NON-NLS-1$
      {"ERR_DNTW_OK_TO_REPLACE_OPTION_MESSAGE","確定要取代現有變數嗎？"}, //$NON-NLS-1$
        
   {"IDS_DNTW_CURRENT_DATE_AND_TIME",  "目前的日期和時間"},   //$NON-NLS-1$   
   {"IDS_DNTW_TIME",  "$TIME"}, //$NON-NLS-1$
   {"IDS_DNTW_RESULT_TREATMENT", "結果處理"},   //$NON-NLS-1$
   {"IDS_DNTW_TRUNC_TO_INT", "截斷為整數(T)"},  //$NON-NLS-1$
      {"IDK_DNTW_TRUNC_TO_INT_KEY", new Integer('T')}, //$NON-NLS-1$
   {"IDS_DNTW_ROUND_TO_INT", "捨入為整數(R)"},   //$NON-NLS-1$
      {"IDK_DNTW_ROUND_TO_INT_KEY", new Integer('R')}, //$NON-NLS-1$
   {"IDS_DNTW_RETAIN_FRACTION", "保留小數部分(F)"}, //$NON-NLS-1$
      {"IDK_DNTW_RETAIN_FRACTION_KEY", new Integer('F')}, //$NON-NLS-1$
   {"IDS_DNTW_MONTH_YEAR_UNITS", "對於月份和年份單位，除非使用截斷功能，否則結果是基於平均單位長度。"},    //$NON-NLS-1$

    // Replace Missing Values strings
            {"IDS_RMV_TITLE", "取代遺漏值"},   //$NON-NLS-1$ 
            {"IDS_RMV_SRCLIST_LABEL", ""}, //$NON-NLS-1$ 
                {"IDK_RMV_SRCLIST_LABEL_KEY", new Integer('#')}, //$NON-NLS-1$ 
            {"IDS_RMV_NEW_VARIABLES_LABEL", "新變數(N)："}, //$NON-NLS-1$ 
                {"IDK_RMV_NEW_VARIABLES_LABEL_KEY", new Integer('N')}, //$NON-NLS-1$ 
            {"IDS_RMV_NAME_LABEL", "名稱(A)："}, //$NON-NLS-1$ 
                {"IDK_RMV_NAME_LABEL_KEY", new Integer('A')}, //$NON-NLS-1$ 
            {"IDS_RMV_METHOD_LABEL", "方法(M)："}, //$NON-NLS-1$ 
                {"IDK_RMV_METHOD_LABEL_KEY", new Integer('M')}, //$NON-NLS-1$ 
                {"IDS_RMV_SPAN_OF_NEARBY_PT_LABEL", "鄰近點的跨距："}, //$NON-NLS-1$ 
                {"IDS_RMV_NUMBER_RADIO", "數目(U)："}, //$NON-NLS-1$ 
                    {"IDK_RMV_NUMBER_RADIO_KEY", new Integer('U')}, //$NON-NLS-1$ 
                {"IDS_RMV_ALL_RADIO", "全部(L)"}, //$NON-NLS-1$ 
                    {"IDK_RMV_ALL_RADIO_KEY", new Integer('L')}, //$NON-NLS-1$ 
            {"IDS_RMV_NAME_AND_METHOD_PANEL_TITLE", "名稱與方法"},    
            {"IDS_RMV_METHOD_NAMES", new String[] { "系列平均值","鄰近點平均值","鄰近點中位數","線性插補","點上的線性趨勢" }},   
            
            // error messages
            {"ERR_RMV_DUPLICATE_NEW_VARIABLES", "新變數重複。"},  //$NON-NLS-1$
            {"ERR_RMV_VALUE_OUT_OF_RANGE", "文字框中的某個值超出範圍。"},  //$NON-NLS-1$
            {"ERR_RMV_WARNING_PENDING_OPERATION_LOST", "任何擱置的 [變更] 操作都將遺失。"},   //$NON-NLS-1$
            {"ERR_RMV_WARNING_CHANGE_EXISTING_VARIABLE", "要變更現有變數嗎？"}, //$NON-NLS-1$
            
    // RIDV STRINGS...
        {"IDS_RIDV", "重新編碼成不同變數"}, //$NON-NLS-1$
            {"IDS_RIDV_SRCLIST_LABEL", ""}, //$NON-NLS-1$
                {"IDK_RIDV_SRCLIST_LABEL_KEY", new Integer('#')}, //$NON-NLS-1$
      {"IDS_RIDV_INPUT_OUTPUT_VAR",  "輸入變數 -> 輸出變數(V)："}, //$NON-NLS-1$
            {"IDK_RIDV_INPUT_OUTPUT_VAR_KEY", new Integer('V')}, //$NON-NLS-1$
      {"IDS_RIDV_NUMERIC_OUTPUT_VAR", "數值變數 -> 輸出變數："}, //$NON-NLS-1$     
      {"IDS_RIDV_STRING_OUTPUT_VAR", "字串變數 -> 輸出變數："}, //$NON-NLS-1$
      {"IDS_RIDV_OLD_AND_NEW_VALUES_BUTTON", "舊值與新值(O)..."}, //$NON-NLS-1$
            {"IDK_RIDV_OLD_AND_NEW_VALUES_BUTTON_KEY", new Integer('O')}, //$NON-NLS-1$
      {"IDS_RIDV_IF_CONDITION", "（選用性觀察值選擇條件）"}, //$NON-NLS-1$
      
      {"IDS_RIDV_OUTPUT_VAR", "輸出變數"}, //$NON-NLS-1$  
                  
        
            {"IDS_RIDV_NAME_LABEL", "名稱(N)："}, //$NON-NLS-1$
                {"IDK_RIDV_NAME_LABEL_KEY", new Integer('N')}, //$NON-NLS-1$
            {"IDS_RIDV_LABEL_LABEL", "標籤(L)："}, //$NON-NLS-1$
                {"IDK_RIDV_LABEL_LABEL_KEY", new Integer('L')}, //$NON-NLS-1$
           {"ERR_RIDV_CLEAR_OLD_NEW_WARNING",  "清除舊值與新值。"}, //$NON-NLS-1$      
           {"ERR_RIDV_DIFF_LENGTH_WARNING", "警告：正在重新編碼的字串變數長度不同。重新編碼可能對部分變數不適用。"}, //$NON-NLS-1$
                                        
           {"ERR_RIDV_PADDING_WARNING", "重新編碼指定要重新編碼的值，但該值的長度超過重新編碼中部分變數的長度。較短的值將被填上空白以進行比較。"}, //$NON-NLS-1$
           {"ERR_RIDV_TRUNCATE_WARNING", "重新編碼所指定要指派的值，超過重新編碼中部分變數的長度。這些值將會截斷。"}, //$NON-NLS-1$
           {"ERR_RIDV_DUPLICATE_VARIABLE_CREATION_WARNING", "此變數名稱與其他已建立的變數名稱重複。"}, //$NON-NLS-1$
           {"ERR_RIDV_TYPE_MISMATCH_WARNING", "錯誤：重新編碼對現有輸出變數 (%s) 指定的類型與其目前的類型不同。"}, //$NON-NLS-1$
           {"ERR_RIDV_LIST_FILTER_INFO_MESSAGE", "清單接受數值或字串變數。"}, //$NON-NLS-1$
            
   // New OldAndNew Dialog
      {"IDS_RIDV_OANV", "重新編碼成不同的變數：舊值與新值"}, //$NON-NLS-1$
      // Old Value Specifications
      {"IDS_RIDV_OANV_OLD_VALUE", "舊值"}, //$NON-NLS-1$
            {"IDS_RIDV_OANV_VALUE_OLD_RADIO", "值(V)："},  //$NON-NLS-1$
                {"IDK_RIDV_OANV_VALUE_OLD_RADIO_KEY", new Integer('V')}, //$NON-NLS-1$ 
            {"IDS_RIDV_OANV_SYSTEM_MISSING_OLD_RADIO", "系統遺漏(S)"}, //$NON-NLS-1$
                {"IDK_RIDV_OANV_SYSTEM_MISSING_OLD_RADIO_KEY", new Integer('S')}, //$NON-NLS-1$ 
            {"IDS_RIDV_OANV_SYSTEM_OR_USER_MISSING_RADIO", "系統或使用者遺漏(U)"},  //$NON-NLS-1$
                {"IDK_RIDV_OANV_SYSTEM_OR_USER_MISSING_RADIO_KEY", new Integer('U')}, //$NON-NLS-1$ 
            {"IDS_RIDV_OANV_RANGE_RADIO", "範圍(N)："}, //$NON-NLS-1$
                {"IDK_RIDV_OANV_RANGE_RADIO_KEY", new Integer('N')}, //$NON-NLS-1$ 
            {"IDS_RIDV_OANV_THROUGH", "至(T)"}, //$NON-NLS-1$
                {"IDK_RIDV_OANV_THROUGH_KEY", new Integer('T')}, //$NON-NLS-1$ 
            {"IDS_RIDV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO", "範圍，從最低到值(G)："}, //$NON-NLS-1$
                {"IDK_RIDV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO_KEY", new Integer('G')}, //$NON-NLS-1$ 
            {"IDS_RIDV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO", "範圍，從值到最高(E)："},   //$NON-NLS-1$
                {"IDK_RIDV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO_KEY", new Integer('E')}, //$NON-NLS-1$ 
            {"IDS_RIDV_OANV_ALL_OTHER_VALUES_RADIO", "所有其他值(O)"}, //$NON-NLS-1$
                {"IDK_RIDV_OANV_ALL_OTHER_VALUES_RADIO_KEY", new Integer('O')}, //$NON-NLS-1$ 
      // New Value specifications
      {"IDS_RIDV_OANV_NEW_VALUE", "新值"}, //$NON-NLS-1$
            {"IDS_RIDV_OANV_VALUE_NEW_RADIO", "值(L)："}, //$NON-NLS-1$
                {"IDK_RIDV_OANV_VALUE_NEW_RADIO_KEY", new Integer('L')}, //$NON-NLS-1$ 
            {"IDS_RIDV_OANV_SYSTEM_MISSING_NEW_RADIO", "系統遺漏(Y)"}, //$NON-NLS-1$
                {"IDK_RIDV_OANV_SYSTEM_MISSING_NEW_RADIO_KEY", new Integer('Y')}, //$NON-NLS-1$ 
            {"IDS_RIDV_OANV_COPY_OLD_VALUE_RADIO", "複製舊值(P)"}, //$NON-NLS-1$
                {"IDK_RIDV_OANV_COPY_OLD_VALUE_RADIO_KEY", new Integer('P')}, //$NON-NLS-1$
            {"IDS_RIDV_OANV_OLD_NEW", "舊值 --> 新值(D)："}, //$NON-NLS-1$
                {"IDK_RIDV_OANV_OLD_NEW_KEY", new Integer('D')}, //$NON-NLS-1$ 
            {"IDS_RIDV_OANV_OUTPUT_VAR_STR_CHECK", "輸出變數為字串(B)"}, //$NON-NLS-1$
                {"IDK_RIDV_OANV_OUTPUT_VAR_STR_CHECK_KEY", new Integer('B')}, //$NON-NLS-1$ 
            {"IDS_RIDV_OANV_WIDTH_LABEL", "寬度(W)："}, //$NON-NLS-1$
                {"IDK_RIDV_OANV_WIDTH_LABEL_KEY", new Integer('W')}, //$NON-NLS-1$  
            {"IDS_RIDV_OANV_CONVERT_NUMSTRING_TO_NUM", "將數值字串轉換為數字 ('5'->5)(M)"},   //$NON-NLS-1$
                {"IDK_RIDV_OANV_CONVERT_NUMSTRING_TO_NUM_KEY", new Integer('M')}, //$NON-NLS-1$ 
      // Error Stuff...
            {"ERR_RIDV_OANV_VAL_EXIST_WARNING", "清單中已經存在此值。"},  //$NON-NLS-1$
            {"ERR_RIDV_OANV_PENDING_ADD_CHANGE_WARNING", "上一次「新增」或「變更」作業尚未完成，將被捨棄。按一下「取消」回到對話框來完成作業。"},  //$NON-NLS-1$
            {"ERR_RIDV_OANV_INAPPROPRIATE_OUTPUT_WARNING", "確定要清除不適當的輸出值嗎？"},  //$NON-NLS-1$
            {"ERR_RIDV_OANV_WIDTH_RANGE_WARNING", "文字框中的某個值超出範圍。"}, //$NON-NLS-1$
            
    // Visual Bander strings....
        
        {"IDS_VISUAL_BANDER_TITLE", "視覺化歸類"},  //$NON-NLS-1$
        
        {"IDS_VB_LABEL1", "選取值要分組到歸類空間中的變數。當您按一下「繼續」時，會掃描資料。"}, //$NON-NLS-1$
        {"IDS_VB_LABEL2", "下方的「變數」清單包含所有數值次序與比例變數。"}, //$NON-NLS-1$
        
        
        
        //button strings..
            {"IDS_VB_VARLIST_LABEL", "變數(V)："}, //$NON-NLS-1$
                {"IDK_VB_VARLIST_LABEL_KEY", new Integer('V')}, //$NON-NLS-1$
            {"IDS_VB_BANDLIST_LABEL", "要歸類的變數(B)："}, //$NON-NLS-1$
                {"IDK_VB_BANDLIST_LABEL_KEY", new Integer('B')}, //$NON-NLS-1$
            {"IDS_VB_LIMIT_CASES", "限制掃描的觀察值數目為(L)："}, //$NON-NLS-1$
                {"IDK_VB_LIMIT_CASES_KEY", new Integer('L')}, //$NON-NLS-1$
            
        {"IDS_VISUAL_BANDER_SYNTAX_TITLE", "視覺化歸類"}, //$NON-NLS-1$
        //grid description label
        {"IDS_VB_GRID_DESC", "輸入間隔截點，或按一下「製作截點」以取得自動間隔。例如，截點值 10 會定義從先前間隔之上開始，在 10 結束的間隔。"},  //$NON-NLS-1$
        
        {"IDS_SCANNING_CASES", "掃描觀察值" },  //$NON-NLS-1$
            {"IDS_VB_SCANNED_VARLIST_LABEL", "已掃描的變數清單(C)："},  //$NON-NLS-1$
                {"IDK_VB_SCANNED_VARLIST_LABEL_KEY", new Integer('C')}, //$NON-NLS-1$
            {"IDS_VB_COPY_BANDS", "複製歸類空間"},    //$NON-NLS-1$
                {"IDS_VB_FROM_ANOTHER_VAR_BUTTON", "從其他變數(F)..."}, //$NON-NLS-1$
                    {"IDK_VB_FROM_ANOTHER_VAR_BUTTON_KEY", new Integer('F')}, //$NON-NLS-1$
                {"IDS_VB_TO_OTHER_VAR_BUTTON", "至其他變數(T)..."},  //$NON-NLS-1$
                    {"IDK_VB_TO_OTHER_VAR_BUTTON_KEY", new Integer('T')}, //$NON-NLS-1$
            
            {"IDS_VB_CASES_SCANNED", "掃描的觀察值："},    //$NON-NLS-1$
            {"IDS_VB_MISSING_VALUES", "遺漏值："},    //$NON-NLS-1$
            {"IDS_VB_NAME", "名稱："},  //$NON-NLS-1$
            {"IDS_VB_LABEL","標籤："}, //$NON-NLS-1$
            {"IDS_VB_CURRENT_VAR", "目前變數："},    //$NON-NLS-1$
            {"IDS_VB_BANDED_VAR", "歸類的變數(B)："},    //$NON-NLS-1$
                {"IDK_VB_BANDED_VAR_KEY", new Integer('B')}, //$NON-NLS-1$
            {"IDS_VB_MINIMUM_VALUE", "最小值："}, //$NON-NLS-1$
            {"IDS_VB_MAXIMUM_VALUE", "最大值："}, //$NON-NLS-1$
            {"IDS_VB_NONMISSING_VALUE", "非遺漏值"},   //$NON-NLS-1$
            {"IDS_VB_GRID_LABEL", "網格(G)："},  //$NON-NLS-1$
                {"IDK_VB_GRID_LABEL_KEY", new Integer('G')},    //$NON-NLS-1$
            {"IDS_VB_UPPER_ENDPOINTS", "上端點"}, //$NON-NLS-1$
                    {"IDS_VB_ENDPOINTS_INCLUDED", "已併入 (<=)(I)"},    //$NON-NLS-1$
                        {"IDK_VB_ENDPOINTS_INCLUDED_KEY", new Integer('I')}, //$NON-NLS-1$
                    {"IDS_VB_ENDPOINTS_EXCLUDED", "已排除 (<)(E)"},    //$NON-NLS-1$
                        {"IDK_VB_ENDPOINTS_EXCLUDED_KEY", new Integer('E')}, //$NON-NLS-1$
            {"IDS_VB_MAKE_CUTPOINTS_BUTTON", "製作截點(M)..."},    //$NON-NLS-1$
                {"IDK_VB_MAKE_CUTPOINTS_BUTTON_KEY", new Integer('M')}, //$NON-NLS-1$
            {"IDS_VB_MAKE_LABELS_BUTTON", "製作標籤(A)"},    //$NON-NLS-1$
                {"IDK_VB_MAKE_LABELS_BUTTON_KEY", new Integer('A')}, //$NON-NLS-1$
            {"IDS_VB_REVERSE_SCALE_CHECK", "反轉比例(S)"},   //$NON-NLS-1$
                {"IDK_VB_REVERSE_SCALE_CHECK_KEY", new Integer('S')}, //$NON-NLS-1$

            //statics     
            {"IDS_VB_MAKE_CUTPOINTS", "製作截點"},   //$NON-NLS-1$
            {"IDS_VB_BRACKET_BINNED"," （已歸類）"},  //$NON-NLS-1$
            {"IDS_VB_CUTPOINT_OVERLAPED_MSG", "所有值必須不同。"},  //$NON-NLS-1$
            {"ERR_VB_CLEAR_LABELS_MSG","確定要清除標籤嗎？"},  //$NON-NLS-1$
            {"ERR_VB_CLEAR_VALUE_LABELS_MSG","確定要清除值及標籤嗎？"},  //$NON-NLS-1$
            {"IDS_VB_GRID_HIGH_VALUE", "高"},    //$NON-NLS-1$
            {"IDS_VB_APPLY_BUTTON", "套用(A)"}, //$NON-NLS-1$
                {"IDK_VB_APPLY_BUTTON_KEY", new Integer('A')},  //$NON-NLS-1$
                
            // VB symbols...
            {"IDS_VB_EQUAL_WIDTH_INTERVALS", "相等寬度區間(E)"}, //$NON-NLS-1$
                {"IDK_VB_EQUAL_WIDTH_INTERVALS_KEY", new Integer('E')}, //$NON-NLS-1$
            {"IDS_VB_EQUAL_PERCENTILES_BASED_ON_SCANNED_CASES", "基於掃描的觀察值的相等百分位數(U)"}, //$NON-NLS-1$
                {"IDK_VB_EQUAL_PERCENTILES_BASED_ON_SCANNED_CASES_KEY", new Integer('U')}, //$NON-NLS-1$ 
            {"IDS_VB_CUTPOINTS_AT_MEAN_AND_SELECTED_STANDARD_DEVIATIONS_BASED_ON_SCANNED_CASES", "基於掃描的觀察值的平均值與所選標準差的截點(C)"}, //$NON-NLS-1$
                {"IDK_VB_CUTPOINTS_AT_MEAN_AND_SELECTED_STANDARD_DEVIATIONS_BASED_ON_SCANNED_CASES_KEY", new Integer('C')}, //$NON-NLS-1$            
            
            {"IDS_VB_INTERVALS_FILL_IN_AT_LEAST_TWO_FIELDS", "區間 - 至少填寫兩個欄位"},    //$NON-NLS-1$
                {"IDS_VB_FIRST_CUTPOINT_LOCATION", "第一個截點位置(F)："},  //$NON-NLS-1$
                    {"IDK_VB_FIRST_CUTPOINT_LOCATION_KEY", new Integer('F')}, // $NON-NLS-1$
                {"IDS_VB_NUMBER_OF_CUTPOINTS", "截點數(N)："},   //$NON-NLS-1$
                    {"IDK_VB_NUMBER_OF_CUTPOINTS_KEY", new Integer('N')},// $NON-NLS-1$
                {"IDS_VB_WIDTH", "寬度(W)："}, //$NON-NLS-1$
                    {"IDK_VB_WIDTH_KEY", new Integer('W')}, // $NON-NLS-1$
                {"IDS_VB_LAST_CUTPOINT_LOCATION", "最後一個截點位置："}, //$NON-NLS-1$
            {"IDS_VB_INTERVALS_FILL_IN_EITHER_FIELD", "區間 - 填寫兩個欄位中的任一個"}, //$NON-NLS-1$
                {"IDS_VB_NUMBER_OF_CUTPOINTS(%)", "截點數(N)："},   //$NON-NLS-1$
                    {"IDK_VB_NUMBER_OF_CUTPOINTS(%)_KEY", new Integer('N')},  //$NON-NLS-1$
                {"IDS_VB_WIDTH(%)", "寬度(%)(W)："},    //$NON-NLS-1$
                    {"IDK_VB_WIDTH(%)_KEY", new Integer('W')},  //$NON-NLS-1$
            {"IDS_VB_+/-_1_STD_DEVIATION", "+/- 1 標準偏差"},   //$NON-NLS-1$
                {"IDK_VB_+/-_1_STD_DEVIATION_KEY", new Integer('1')},   //$NON-NLS-1$
            {"IDS_VB_+/-_2_STD_DEVIATION", "+/- 2 標準偏差"},   //$NON-NLS-1$
                {"IDK_VB_+/-_2_STD_DEVIATION_KEY", new Integer('2')},   //$NON-NLS-1$
            {"IDS_VB_+/-_3_STD_DEVIATION", "+/- 3 標準偏差"},   //$NON-NLS-1$
                {"IDK_VB_+/-_3_STD_DEVIATION_KEY", new Integer('3')},   //$NON-NLS-1$
            {"IDS_APPLY_DESC",  "「套用」會將現行截點定義取代為此規格。\n最終間隔將包括所有剩餘值：N 個截點會產生 N+1 個間隔。"},   //$NON-NLS-1$        
            
        // "copy from/to dialog strings...
            {"IDS_VB_LEVEL", "水準"}, //$NON-NLS-1$
            {"IDS_VB_VARIABLE", "變數"}, //$NON-NLS-1$
            {"IDS_VB_LABEL_TB", "標籤"}, //$NON-NLS-1$
            {"IDS_VB_VALUE", "值"}, //$NON-NLS-1$
            
            // messages
            {"ERR_VB_EXISTING_CUTPOINTS_REPLACED", "將取代現有截點定義。"},  //$NON-NLS-1$
            {"ERR_VB_WIDTH_TOO_SMALL", "指定的寬度暗示超過 500 個歸類空間。請選擇較大的寬度值。"},    //$NON-NLS-1$
            
            {"IDS_VB_COPY_TO_DESC", "選取要像目前變數一樣歸類的變數。"},  //$NON-NLS-1$
            {"IDS_VB_COPY_FROM_DESC", "選取其歸類對映將複製到目前變數的變數。"},    //$NON-NLS-1$
            {"ERR_VB_LESS_CUTPOINTS_GENERATED", "因為資料中的精度，僅會產生 %d 個截點。"},  //$NON-NLS-1$
            {"ERR_VB_KEY_DUPLICATE_MESSAGE", "所有值必須不同。"},  //$NON-NLS-1$
            // Context Menu Items...
            {"IDS_VB_DELETE_ROW_MENUITEM", "刪除列"},  //$NON-NLS-1$
            {"IDS_VB_DELETE_LABELS_MENUITEM", "刪除所有標籤"}, //$NON-NLS-1$
            {"IDS_VB_DELETE_CUTPOINTS_MENUITEM", "刪除所有截點"},  //$NON-NLS-1$

            // FROM/TO SUBDIALOG
                {"IDS_VB_COPY_BUTTON", "複製(C)"}, //$NON-NLS-1$
                    {"IDK_VB_COPY_BUTTON_KEY", new Integer('C')},   //$NON-NLS-1$
                {"IDS_VB_COPY_FROM_TITLE", "將歸類空間複製到目前"},  //$NON-NLS-1$
                {"IDS_VB_COPY_TO_TITLE", "從目前複製歸類空間"},    //$NON-NLS-1$
                {"IDS_VB_COPY_VARIABLE", "變數(V)："}, //$NON-NLS-1$
                    {"IDK_VB_COPY_VARIABLE_KEY", new Integer('V')},   //$NON-NLS-1$

            {"ERR_VB_DUPLICATED_BANDEDVAR_MESSAGE", "已針對兩個已歸類變數指定相同的名稱。請選擇其他名稱。"},   //$NON-NLS-1$
            {"ERR_VB_VARIABLE_WEIGHT_OR_FILTER", "變數正用作權重或過濾器。請選擇其他名稱。"},    //$NON-NLS-1$
            {"ERR_VB_VARIABLE_IN_SCAN_LIST", "輸出變數可能具有歸類規格。確定要取代現有變數並捨棄它們嗎？"},   //$NON-NLS-1$
            {"ERR_VB_VARIABLE_EXIST", "確定要取代現有變數嗎？"},    //$NON-NLS-1$
            {"ERR_VB_VARIABLE_SELECTED_NOT_VALID", "已選取一或多個不再存在的變數，或這些變數現在具有不適當的類型。將從清單中移除這些變數。"},    //$NON-NLS-1$
            {"ERR_VB_M_OF_N_LABELS_CREATED", "將建立 %1$d 個（共 %2$d 個）標籤。"}, //$NON-NLS-1$
            {"ERR_VB_MISSING_NAME_OR_CUTPT", "變數 (%s) 的歸類規格遺漏已歸類變數名稱或截點。確定要忽略嗎？"}, //$NON-NLS-1$
            {"ERR_VB_VARIABLE_CREATED_COUNT", "歸類規格將建立 %d 個變數。"}, //$NON-NLS-1$
            {"ERR_VB_DISCARD_CHANGES", "捨棄變更嗎？"}, //$NON-NLS-1$
            {"ERR_VB_DISCARD_ALL_CHANGES", "捨棄對所有變數的變更嗎？"}, //$NON-NLS-1$
            {"ERR_VB_MISSING_SPEC_CHANGED", "注意：部分輸出變數的遺漏值代碼和輸入代碼不同，以便將其與歸類值區分開。"}, //$NON-NLS-1$
            {"ERR_VB_ALL_VALUES_ARE_MISSING", "變數的所有值都定義為遺漏值。無法對其進行歸類。"}, //$NON-NLS-1$
            
            {"IDS_VB_NO_DATA_FOR_HISTOGRAM", "無資料或常數變數"}, //$NON-NLS-1$
            {"ERR_VB_NUMBER_TOO_SMALL_OR_MANY", "歸類數目必須是正數，且不能超過 500 個。"},    //$NON-NLS-1$
            {"ERR_VB_AUTO_LABEL_NO_LONGER_CORRECT", "自動產生的標籤可能不再正確"}, //$NON-NLS-1$
            {"ERR_VB_BIN_WIDTH_POSITIVE", "歸類空間的寬度必須是正數。"},   //$NON-NLS-1$
            {"ERR_VB_BIN_WIDTH_PTILE_POSITIVE", "歸類空間的寬度必須是正數，且不能超過 50。"},    //$NON-NLS-1$

    // Prepare Model for Deployment...
        // Load model dialog
        {"IDS_PREPAREMODEL_LOADMODEL", "準備模型：載入模型"}, //$NON-NLS-1$
        {"IDS_PREPAREMODEL_LOADMODEL_NAME", "名稱(N)："}, //$NON-NLS-1$
            {"IDK_PREPAREMODEL_LOADMODEL_NAME_KEY", new Integer('N')}, //$NON-NLS-1$
        {"IDS_PREPAREMODEL_LOADMODEL_FILE", "檔案(F)..."}, //$NON-NLS-1$
            {"IDK_PREPAREMODEL_LOADMODEL_FILE_KEY", new Integer('F')}, //$NON-NLS-1$
        {"IDS_PREPAREMODEL_LOADMODEL_MISSING", "遺漏值"}, //$NON-NLS-1$
        {"IDS_PREPAREMODEL_LOADMODEL_SUBSTITUTE", "使用值替代(V)"}, //$NON-NLS-1$
            {"IDK_PREPAREMODEL_LOADMODEL_SUBSTITUTE_KEY", new Integer('V')}, //$NON-NLS-1$
        {"IDS_PREPAREMODEL_LOADMODEL_SYSMISSING", "使用系統遺漏(S)"}, //$NON-NLS-1$
            {"IDK_PREPAREMODEL_LOADMODEL_SYSMISSING_KEY", new Integer('S')}, //$NON-NLS-1$
        {"IDS_PREPAREMODEL_LOADMODEL_LONGLABLE_COLON",  "若要套用此模型，請使用「僅適用於 SPSS Statistics 伺服器」的函數：位於 Compute Transform（計算轉換）中的 ApplyModel 或 StrApplyModel。"}, //$NON-NLS-1$
        
        {"IDS_PREPAREMODEL_LOADMODEL_OPEN_XML_FILE_DIALOG_TITLE", "開啟模型檔"}, //$NON-NLS-1$
        {"IDS_PREPAREMODEL_LOADMODEL_OPEN_XML_FILE_FILTER", "PMML 檔 (*.xml)"},   //$NON-NLS-1$
        {"IDS_PREPAREMODEL_LOADMODEL_OPEN_XML_FILE_EXTENSION", ".xml"},   //$NON-NLS-1$
        {"ERR_PREPAREMODEL_LOADMODEL_SCRATCH_VAR_NAME_MESSAGE", "名稱不能是塗銷變數名稱。"}, //$NON-NLS-1$
        {"ERR_PREPAREMODEL_LOADMODEL_VAR_NAME_MESSAGE", "模型控點名稱必須為 1 至 64 個位元組。"},  //$NON-NLS-1$
        {"ERR_PREPAREMODEL_LOADMODEL_RES_NAME_MESSAGE", "名稱不能包含保留的變數。"}, //$NON-NLS-1$
        {"ERR_PREPAREMODEL_LOADMODEL_DATASET_NAME_NOT_VALID_MESSAGE", "新模型控點的名稱無效。模型控點名稱必須遵循與變數名稱相同的規則。"},    //$NON-NLS-1$
        {"ERR_PREPAREMODEL_LOADMODEL_FIRST_BADCHAR_MESSAGE", "模型控點名稱包含的第一個字元無效。"}, //$NON-NLS-1$
        {"ERR_PREPAREMODEL_LOADMODEL_LAST_BADCHAR_MESSAGE", "模型控點名稱包含的最後一個字元無效。"},//$NON-NLS-1$
        {"ERR_PREPAREMODEL_LOADMODEL_SYSTEM_MESSAGE", "名稱不能是系統變數名稱。"},   //$NON-NLS-1$
        
        {"IDS_PREPAREMODEL_LOADMODEL_OPEN_MML_FILE_FILTER", "PMML 檔 (*.mml)"}, //$NON-NLS-1$
        {"IDS_PREPAREMODEL_LOADMODEL_OPEN_MML_FILE_EXTENSION", ".mml"},  //$NON-NLS-1$
        {"IDS_PREPAREMODEL_LOADMODEL_SYNTAX_TITLE", "載入模型"}, //$NON-NLS-1$

    // Optimal Binning ...
        {"IDS_OPTIMAL_BINNING_TITLE","最佳歸類"}, //$NON-NLS-1$
        
        {"ERR_OPTIMAL_BINNING_OUTPUT_SAVE_SELECTION_WARNING","選取「輸出」或「儲存」標籤中的一或多個項目。"}, //$NON-NLS-1$
        {"IDS_OPTIMAL_BINNING_VARIABLE_REPLACE_WARNING_LABEL","將取代下列變數(T)："}, //$NON-NLS-1$
            {"IDK_OPTIMAL_BINNING_VARIABLE_REPLACE_WARNING_LABEL_KEY", new Integer('T')}, //$NON-NLS-1$
            
        // title
        {"IDS_OPTIMAL_BINNING_SYNTAX_TITLE","最佳歸類"}, //$NON-NLS-1$
        
        // Variables tabbed panel...
        {"IDS_OPTIMAL_BINNING_VARIABLES_CAPTION","變數"}, //$NON-NLS-1$
        
            {"IDS_OPTIMAL_BINNING_VARIABLES_VAR_LABEL","變數(V)："}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_VARIABLES_VAR_LABEL_KEY", new Integer('V')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_VARIABLES_VARS_TO_BIN_LABEL","要歸類的變數(B)："}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_VARIABLES_VARS_TO_BIN_LABEL_KEY", new Integer('B')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_VARIABLES_OPTIMIZE_BINS_LABEL","最佳化與下列項目相關的歸類空間(O)："}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_VARIABLES_OPTIMIZE_BINS_LABEL_KEY", new Integer('O')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_VARIABLES_MULTILINE_ONE_MESSAGE","選擇一或多個要歸類的比例變數，以及名義最佳化工具變數。\n所選取的歸類空間會最大化已歸類變數與最佳化工具變數之間的關聯。"}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_VARIABLES_MULTILINE_TWO_MESSAGE","您可以在「儲存」標籤上儲存包含已歸類資料值和/或歸類規則的變數。"}, //$NON-NLS-1$
            
        // Output tabbed panel...
        {"IDS_OPTIMAL_BINNING_OUTPUT_CAPTION","輸出"}, //$NON-NLS-1$

        //display panel ...
        {"IDS_OPTIMAL_BINNING_OUTPUT_DISPLAY_PANEL","顯示"}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OUTPUT_ENDPOINTS_FOR_BINS_CHECK","歸類空間的端點(E)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OUTPUT_ENDPOINTS_FOR_BINS_CHECK_KEY", new Integer('E')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OUTPUT_DESCRIPTIVE_STATS_CHECK","已歸類變數的敘述統計量(D)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OUTPUT_DESCRIPTIVE_STATS_CHECK_KEY", new Integer('D')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OUTPUT_MODEL_ENTROPY_CHECK","已歸類變數的模型熵(M)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OUTPUT_MODEL_ENTROPY_CHECK_KEY", new Integer('M')}, //$NON-NLS-1$

        // options tabbed panel...
        {"IDS_OPTIMAL_BINNING_OPTIONS_CAPTION","選項"},
        //preprocessing
        {"IDS_OPTIMAL_BINNING_OPTIONS_PREPROCESSING_TITLE","前置處理"}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_PRE_BIN_CHECK","前置歸類變數以改善大型資料集的效能(P)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OPTIONS_PRE_BIN_CHECK_KEY", new Integer('P')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_MAX_BIN_LABEL","指定前置處理後，任一變數結束時應使用的最大歸類數目。"}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_MAX_BIN_TEXT","最大歸類數目(X)："}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OPTIONS_MAX_BIN_TEXT_KEY", new Integer('X')}, //$NON-NLS-1$
        //sparesly populated merge bins
        {"IDS_OPTIMAL_BINNING_OPTIONS_SPARSELY_TITLE","稀疏移入的歸類空間"}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_MERGE_BIN_CHECK","以較大的鄰法合併具有相對少量觀察值個數的 Bin(M)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OPTIONS_MERGE_BIN_CHECK_KEY", new Integer('M')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_THRESHOLD_RATIO_TEXT","臨界值（比率）(T)："}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OPTIONS_THRESHOLD_RATIO_TEXT_KEY", new Integer('T')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_MERGE_BIN_LABEL","如果歸類空間大小（觀察值數目）與鄰接歸類空間大小的比例小於指定的臨界值，則會合併歸類空間。臨界值越大越容易導致更多的合併。"}, //$NON-NLS-1$
        
        // Bin endpoints
        {"IDS_OPTIMAL_BINNING_OPTIONS_BIN_ENDPOINTS_TITLE","歸類空間端點"}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_LOWER_INCLUSIVE_RADIO","內含下端點，不含上端點（低值 <= x < 高值）(L)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OPTIONS_LOWER_INCLUSIVE_RADIO_KEY", new Integer('L')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_LOWER_EXLUSIVE_RADIO","不含下端點，內含上端點（低值 < x <= 高值）(W)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OPTIONS_LOWER_EXLUSIVE_RADIO_KEY", new Integer('W')}, //$NON-NLS-1$
        // FIRST BIN
        {"IDS_OPTIMAL_BINNING_OPTIONS_FIRST_BIN_TITLE","第一個（最低）歸類空間"}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_FIRST_UNBOUNDED_RADIO","無限（延伸為負無限大）(U)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OPTIONS_FIRST_UNBOUNDED_RADIO_KEY", new Integer('U')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_FIRST_BOUNDED_RADIO","下限為最低的資料值(B)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OPTIONS_FIRST_BOUNDED_RADIO_KEY", new Integer('B')}, //$NON-NLS-1$
        // LAST BIN
        {"IDS_OPTIMAL_BINNING_OPTIONS_LAST_BIN_TITLE","最後一個（最高）歸類空間"}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_LAST_UNBOUNDED_RADIO","無限（延伸為正無限大）(N)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OPTIONS_LAST_UNBOUNDED_RADIO_KEY", new Integer('N')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_OPTIONS_LAST_BOUNDED_RADIO","上限為最高的資料值(O)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_OPTIONS_LAST_BOUNDED_RADIO_KEY", new Integer('O')}, //$NON-NLS-1$
        
        // Missing Values
        {"IDS_OPTIMAL_BINNING_MISSING_VALUE_CAPTION","遺漏值"}, //$NON-NLS-1$
        {"IDS_OPTIMAL_BINNING_MISSING_VALUE_TITLE","排除含有遺漏值的觀察值"}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_MISSING_VALUE_PAIRWISE_RADIO","配對(A)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_MISSING_VALUE_PAIRWISE_RADIO_KEY", new Integer('A')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_MISSING_VALUE_LISTWISE_RADIO","整批(L)"}, //$NON-NLS-1$
                {"IDK_OPTIMAL_BINNING_MISSING_VALUE_LISTWISE_RADIO_KEY", new Integer('L')}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_MISSING_VALUE_PAIRWISE_LABEL","已歸類多個變數時，盡可能使用更多的觀察值。"}, //$NON-NLS-1$
            {"IDS_OPTIMAL_BINNING_MISSING_VALUE_LIKEWISE_LABEL","已歸類多個變數時，請確保使用的觀察值庫是一致的。"}, //$NON-NLS-1$
            
            {"IDS_OPTIMAL_BINNING_MISSING_VALUE_USERWISE_LABEL","一律將使用者遺漏值視為無效。"}, //$NON-NLS-1$
        
        // SAVE ...
        {"IDS_OPTIMAL_BINNING_SAVE_CAPTION","儲存"},
        {"IDS_OPTIMAL_BINNING_SAVE_ACTIVA_DATASHEET_TITLE","將變數儲存至作用中資料集"},
            {"IDS_OPTIMAL_BINNING_SAVE_BINNED_DATA_CHECK","建立包含已歸類資料值的變數(C)"},
                {"IDK_OPTIMAL_BINNING_SAVE_BINNED_DATA_CHECK_KEY", new Integer('C')},
            {"IDS_OPTIMAL_BINNING_SAVE_SUFFIX_TEXT","「輸出變數」的字尾(S)： "},
                {"IDK_OPTIMAL_BINNING_SAVE_SUFFIX_TEXT_KEY", new Integer('S')},
            {"IDS_OPTIMAL_BINNING_SAVE_ONE_LABEL","已針對歸類的每一個變數，建立一個變數。輸出變數的名稱透過在原始變數名稱後附加底線，並添加字尾來建立；例如，Age_bin。"},
            {"IDS_OPTIMAL_BINNING_SAVE_REPLACE_CHECK","取代名稱相同的現有變數(E)"},
                {"IDK_OPTIMAL_BINNING_SAVE_REPLACE_CHECK_KEY", new Integer('E')},
            {"IDS_OPTIMAL_BINNING_SAVE_RULE_TITLE","將歸類規則儲存為語法"},
            {"IDS_OPTIMAL_BINNING_SAVE_FILE_FILETEXT","檔案(F)："},
                {"IDK_OPTIMAL_BINNING_SAVE_FILE_FILETEXT_KEY", new Integer('F')},
            {"IDS_OPTIMAL_BINNING_SAVE_BROWSE_BUTTON","瀏覽(B)..."},
                {"IDK_OPTIMAL_BINNING_SAVE_BROWSE_BUTTON_KEY", new Integer('B')},   
            {"IDS_OPTIMAL_BINNING_SAVE_SPECIFY_FILE_LABEL","若要儲存歸類規則，請指定檔案。建立歸類空間時，您可以使用已儲存的語法，對無法使用的觀察值進行歸類。"},

            {"IDS_OPTIMAL_BINNING_SAVE_DIALOG_TITLE","指定規則檔"},
            {"IDS_OPTIMAL_BINNING_SAVE_SPSS_EXTENSION",".sps"},
            {"IDS_OPTIMAL_BINNING_SAVE_SPSS_FILTER","語法 (*.sps)"},
                
            {"ERR_OPTIMAL_BINNING_SAVE_WARNING","字尾必須是有效的變數名稱。"},
            {"ERR_OPTIMAL_BINNING_SAVE_EXCEED_VARIABLE_NAME_WARNING","變數名稱不能超過 64 個位元組。請輸入較短的字尾。"},
            
            {"IDS_OPTIMAL_BINNING_SAVE_BIN_VALUE","歸類空間"},
        
    // Backward Transformation Dialog strings...
        {"IDS_BF_SCORE_TITLE", "反向轉換分數"},  //$NON-NLS-1$ top of dialog
        // Labels
        {"IDS_BTS_SRC_VARLIST_LABEL", "欄位(F)："}, //$NON-NLS-1$
            {"IDK_BTS_SRC_VARLIST_LABEL_KEY", new Integer('F')}, //$NON-NLS-1$ 
        {"IDS_BTS_TARGET_VAR_LABEL", "要往回轉換的欄位(A)："}, //$NON-NLS-1$
            {"IDK_BTS_TARGET_VAR_LABEL_KEY", new Integer('A')}, //$NON-NLS-1$ 
        {"IDS_BTS_NEW_FIELD_SUFFIX_LABEL", "新欄位的字尾(S)："}, //$NON-NLS-1$
            {"IDK_BTS_NEW_FIELD_SUFFIX_LABEL_KEY", new Integer('S')}, //$NON-NLS-1$ 
        
        // Default Suffix String
        {"IDS_BTS_NEW_FIELD_SUFFIX_DEFAULT", "_backtransformed"},  //$NON-NLS-1$

        // XML File Chooser...
            // label
        {"IDS_BTS_XML_FILE_LABEL", "XML 檔："}, //$NON-NLS-1$
            {"IDK_BTS_XML_FILE_LABEL_KEY", new  Integer('X')}, //$NON-NLS-1$ 
            // filechooser strings...
            {"IDS_BTS_XML_FILE_FILTER", "可延伸標記語言 (*.xml)"},    //$NON-NLS-1$
            {"IDS_BTS_XML_FILE_EXT", "xml"},    //$NON-NLS-1$
            
        // Warm Strings...
        {"ERR_BTS_SUFFIX_WARNING1", "輸入有效的欄位名稱延伸。"},  //$NON-NLS-1$
        {"ERR_BTS_SUFFIX_WARNING2", "欄位名稱延伸不能超過 63 個字元。"},   //$NON-NLS-1$
        {"ERR_BTS_XML_FILE_NOT_EXISTS", "檔案不存在。"}, //$NON-NLS-1$
                    
        // MsgLabel
        {"IDS_BTS_MESG", "如果使用「互動式準備資料」或「自動準備資料」轉換資料，請在建模後使用此對話框將預測值轉換回其原始單位。"}, //$NON-NLS-1$
    };

    /**
     * Static, so callers can get the image path without loading or instantiating the bundle
     * through getBundle. It is not part of the ResourceBundle contract, so it is not inherited
     * through the parent chain. A caller that holds only a ResourceBundle reference cannot reach
     * it without naming this class.
     */
    public static String getImageFolder()
    {
        // Returns the same constant on every call, including the trailing slash that lets a file
        // name be concatenated without an added separator.
        return IMAGES_DIR;
    }

    /**
     * Gives the base name whose zh_TW variant this class is. Passing it to
     * ResourceBundle.getBundle together with a Locale picks the best-matching locale class,
     * falling back to the bare base bundle. Like getImageFolder it is static and outside the
     * ResourceBundle contract.
     */
    public static String getDefaultResourceBundleName()
    {
        // The literal is this class's package plus its simple name with the _zh_TW suffix removed.
        // If the package or class is renamed, this string must change with it, or getBundle will
        // not find this variant under the returned name.
        return "com.qualara.java_client.ui.dialogs.base.transform.res.TransformResBundle"; //$NON-NLS-1$ 
    }


    /**
     * Holds the rules the rows follow. Each IDK_ row pairs with an IDS_ row whose text ends in a
     * letter in parentheses, and stores that letter's char code boxed as an Integer: new
     * Integer('T') is 84, matching "目標變數(T)：". Rows whose IDS_ label is empty or a single space
     * use '#', code 35. Values such as "%s", "%d", "%1$d" and "%2$d" are java.util.Formatter
     * conversions, while "{0}" and "{1}" in ERR_CDNTW_WRN_MSG are MessageFormat arguments, in
     * which a single quote acts as an escape. A "\n" in a value is a real line break.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // reads the same rows, and a change made through the returned reference reaches later
        // lookups. String[] rows are read with getStringArray, and their order fixes which text
        // sits at each index. IDS_DNTW_UNITS_COMBO_VALUES has nine items,
        // IDS_DNTW_UNITS_TO_EXTRACT twelve, IDS_DNTW_CALCULATE_THE_NUMBER_UNITS seven,
        // IDS_DNTW_OUTPUT_FORMAT_VALUES six, IDS_DNTW_PATTERNS_OUTPUT_VALUES nineteen and
        // IDS_RMV_METHOD_NAMES five.
        return contents;
    }
 
}
