/*
 * Supplies the Traditional Chinese (zh_TW) messages for the CPS error codes as a list resource
 * bundle. ResourceBundle.getBundle, given the base name from getDefaultResourceBundleName and a
 * zh_TW locale, finds this class by its name suffix and reads the key/message table through
 * getContents.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

public class CPSResBundle_zh_TW extends ListResourceBundle {
    /**
     * Each row is a {key, message} pair, and keys are matched exactly, case included. The Chinese
     * text is written as literal characters, so the source must be compiled with an encoding that
     * keeps them, such as UTF-8.
     */
    static Object[][] contents = {

        {"ERR_NoError","沒有錯誤。"},
        {"ERR_CPS_UIAgentUnpluged","使用者介面無法使用。"},
        {"ERR_CPS_IndexOutOfBounds","索引超出範圍。"},
        {"ERR_CPS_OperationNotSupported","現行物件不支援這個作業。"},
        {"ERR_CPS_InvalidArgument","不是有效的引數值。"},
        {"ERR_CPS_InvalidPassword","密碼必須至少為一個字元。"},
        {"ERR_CPS_NoPassword","檔案需要密碼。"},
        {"ERR_CPS_WrongPassword","密碼無效。"},
        {"ERR_CPS_NotAFile","不是檔案。"},
        {"ERR_CPS_FileNotFound","找不到檔案。"},
        {"ERR_CPS_FileNotReadable","檔案不可讀取。可能沒有權限。"},
        {"ERR_CPS_InvalidDirectoryPath","路徑規格無效。"},
        {"ERR_CPS_InvalidDatasetName","指定的資料集名稱包含無效字元或為空白。"},
        {"ERR_CPS_NotAConfiguredServer","指定的伺服器不是來自於配置的清單。"},
        {"ERR_CPS_Invalid_Menupath","功能表路徑不存在。"},
        {"ERR_CPS_UnableToInvokeDialog","無法呼叫指定的對話框。"},
        {"ERR_CPS_UnavailableHeaderItem","樹狀結構中不存在指定的標頭項目。"},
        {"ERR_CPS_ConnectionFailed","用戶端伺服器連線失敗。"},
        {"ERR_CPS_UnableToSetXML","無法設定 XML。"},
        {"ERR_CPS_InvalidExportFormatException","指定的匯出格式無效。"},
        {"ERR_CPS_OptionSetFailed","因為選項儲存失敗，因此無法儲存選項。"},
        {"ERR_CPS_OptionGetFailed","因為選項儲存失敗，因此無法擷取選項。"},
        {"ERR_CPS_PivotTableError","樞紐表中發生錯誤。"},
        {"ERR_CPS_SpssClientError","SPSS Statistics 用戶端中發生錯誤。"},
        {"ERR_CPS_ViewerError","SPSS Statistics 檢視器中發生錯誤。"},
        {"ERR_CPS_DocumentOpeningFailed","無法開啟文件。"},
        {"ERR_CPS_InvalidLevelValue","項目的層次輸入值無效。"},
        {"ERR_CPS_UnableCallRunSyntax","當 Script 由 SCRIPT 指令呼叫時，無法使用 RunSyntax API。"},
        {"ERR_CPS_PowerPointNotInstalled","為了匯出為 PowerPoint (PPT) 格式，必須安裝 PowerPoint。"},
        {"ERR_CPS_Python3RequiresUnicodeMode","Python 3 需要 UNICODE 模式。"}
    };

    /** Returns the base name of this resource bundle family */
    public static String getDefaultResourceBundleName(){
        // Gives the family name without the _zh_TW suffix, so getBundle(name, new Locale("zh",
        // "TW")) resolves back to this class.
        return "com.qualara.java_client.core.script.cps.res.CPSResBundle";
    }

    @Override
    public Object[][] getContents() {
        // Returns the static table itself, not a copy, so all instances share one array.
        return contents;
    }
}
