package com.qualara.java_client.ui.dialogs.direct_marketing.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Japanese variant of DirectMarketingResBundle, selected by getBundle for Japanese locales. Keys
 * not defined here fall back to the parent bundle.
 */
public class DirectMarketingResBundle_ja extends ListResourceBundle {
    /**
     * Keys must match the other bundles and callers character for character. Image names are
     * relative to IMAGES_DIR and shared across locales. The "(D)" at the end of the don't-show
     * text matches the KeyEvent.VK_D mnemonic in the last entry. That entry is a boxed Integer, so
     * it needs getObject rather than getString.
     */
    static private final Object[][] contents = {
            // LOCALIZE THIS
            { "IDS_DIRECT_MARETING_TITLE", "ダイレクト マーケティング" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_ANALYSIS_IMAGE", "RFMAnalysis.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SEGMENT_CONTACT_IMAGE", "segmentContact.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PROFILE_IMAGE", "profile.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_POSTAL_CODE_IMAGE", "postalcodes.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PURCHASE_IMAGE", "puchase.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_CONTROL_PACKAGE_IMAGE", "controlPackage.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SCORING_IMAGE", "scoring.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_ANALYSIS_LABEL", "最良の連絡先を特定する (RFM分析)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SEGMENT_CONTACT_LABEL", "連絡先をクラスタにセ グメント化する" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PROFILE_LABEL", "オファーに回答した連絡 先のプロファイルを生成" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_POSTAL_CODE_LABEL", "上位の回答郵便番号を特 定する" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_PURCHASE_LABEL", "購入の可能性が高い連 絡先を選択する" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_CONTROL_PACKAGE_LABEL", "キャンペ ーンの 有効 性の比較" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SCORING_LABEL", "モデル ファイルのスコア を適用" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_DESCRIPTION", "次の手法のいずれかを選択してください:" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SUB_TITLE1", "連絡先について" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_SUB_TITLE2", "マーケティング キャンペーンを改善する" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARKETING_SUB_TITLE3", "マイ データをコピー" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TITLE", "RFM 分析: データ形式" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_MYDATA_LABEL", "マイ データ:" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_IMAGE" , "RFMTransactionDataLarge.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_IMAGE" , "RFMCustomerDataLarge.png" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA" , "トランザクション データ" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA_DESC" , "各行に 1 トランザクションのデータが含まれます。 トランザクションは分析対象の顧客別に集計されます。" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA" , "顧客データ" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA_DESC" , "各行に 1 顧客のデータが含まれます。 データはすでにトランザクションで結合されています。" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_TITLE", "測定の尺度" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_NOMINAL_IMAGE", "nominalField.png" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_ORDINAL_IMAGE", "ordinalField.png" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_SCALE_IMAGE", "scaleField.png" },//$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_GENERAL_INFORMATION", "最適な結果を生成するために、個のダイアログを使用する前に分析の各フィールドの測定の尺度を設定してください。" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_NORMINAL_INFORMATION", "名義型の測定の尺度は、地域または郵便番号など、順位が着いていないカテゴリを含むフィールド向けのものです。 文字列または数値型を指定できます。" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_ORDIANL_INFORMATION", "順序型の測定の尺度は、評価 (1=低、2=中、3=高) など、順位の付いたカテゴリを含むフィールド向けのものです。 値は常に数値型です。" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_SCALE_INFORMATION", "連続型の測定の尺度は、年齢(単位: 才)や収入(単位: 円)など、値間の距離の比較が適しているフィールド向けのものです。 値は常に数値型です。" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DIRECT_MARETING_MLEVEL_REMINDER_INFO", "「ヘルプ」ボタンをクリックして、測定の尺度の設定方法を学習します。" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DONT_SHOW_DIALOG" , "このダイアログを今後表示しない。(D)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_DONT_SHOW_DIALOG_KEY" , KeyEvent.VK_D}, //$NON-NLS-1$
    };

    /**
     * Class-path folder without a leading slash. The image file names from contents are appended
     * to it.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/direct_marketing/res/images/"; //$NON-NLS-1$
    /**
     * @return The path to the directory containing images associated with this
     *         resource bundle
     */
    static public String getImageFolder() {
        // This is the same folder the other locale bundles return.
        return IMAGES_DIR;
    }

    /**
     * @return Fully-qualified resource bundle class name.
     */
    static public String getDefaultResourceBundleName() {
        // Base name without a locale suffix, because getBundle adds "_ja" when it chooses this
        // variant.
        return "com.qualara.java_client.ui.dialogs.direct_marketing.res.DirectMarketingResBundle"; //$NON-NLS-1$
    }

    /**
     * ListResourceBundle reads this once into its map. A duplicate key keeps the later value.
     */
    @Override
    public Object[][] getContents() {
        // Every call returns the same shared static array.
        return contents;
    }
}
