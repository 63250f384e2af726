/*
 * Supplies Brazilian Portuguese text for the direct-marketing dialogs through the standard
 * ListResourceBundle mechanism. getContents hands a key/value table to the base class, which looks
 * entries up by key. Most values are display text. Keys ending in _IMAGE hold bare .png file names
 * that resolve against the folder from getImageFolder, and one footer entry holds an Integer
 * instead of text. getDefaultResourceBundleName gives the base name that ResourceBundle.getBundle
 * expects; for the pt_BR locale it resolves to this class by appending the _pt_BR suffix.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing.res;

import java.util.ListResourceBundle;

/**
 * Every key is looked up exactly as written, so a renamed key here must also be renamed wherever
 * the dialogs ask for it, or that lookup fails with MissingResourceException.
 */
public class DirectMarketingResBundle_pt_BR extends ListResourceBundle{

  /**
   * Each row is a {String key, Object value} pair. Values are Object, so the Integer in the footer
   * must be read with getObject. Calling getString on it throws ClassCastException because the
   * value is not a String.
   */
  private static final Object[][] contents = {

    // Main
    { "IDS_DIRECT_MARETING_TITLE", "Marketing direto" },
    { "IDS_DIRECT_MARETING_RFM_ANALYSIS_IMAGE", "RFMAnalysis.png" },
    { "IDS_DIRECT_MARETING_SEGMENT_CONTACT_IMAGE", "segmentContact.png" },
    { "IDS_DIRECT_MARETING_PROFILE_IMAGE", "profile.png" },
    { "IDS_DIRECT_MARETING_POSTAL_CODE_IMAGE", "postalcodes.png" },
    { "IDS_DIRECT_MARETING_PURCHASE_IMAGE", "puchase.png" },
    { "IDS_DIRECT_MARETING_CONTROL_PACKAGE_IMAGE", "controlPackage.png" },
    { "IDS_DIRECT_MARETING_SCORING_IMAGE", "scoring.png" },
    { "IDS_DIRECT_MARETING_RFM_ANALYSIS_LABEL", "Ajudar a identificar meus melhores contatos (Análise RFM)" },
    { "IDS_DIRECT_MARETING_SEGMENT_CONTACT_LABEL", "Segmentar meus contatos em agrupamentos" },
    { "IDS_DIRECT_MARETING_PROFILE_LABEL", "Gerar perfis dos meus contatos que responderam a uma oferta" },
    { "IDS_DIRECT_MARETING_POSTAL_CODE_LABEL", "Identificar os códigos postais de resposta superiores" },
    { "IDS_DIRECT_MARETING_PURCHASE_LABEL", "Selecionar contatos com mais probabilidade de compra" },
    { "IDS_DIRECT_MARETING_CONTROL_PACKAGE_LABEL", "Comparar a eficácia de campanhas (Teste de Pacote de Controle)" },
    { "IDS_DIRECT_MARETING_SCORING_LABEL", "Aplicar pontuações de um arquivo de modelo" },
    { "IDS_DIRECT_MARETING_DESCRIPTION", "Escolha uma das seguintes técnicas:" },
    { "IDS_DIRECT_MARETING_SUB_TITLE1", "Entender Meus contatos" },
    { "IDS_DIRECT_MARETING_SUB_TITLE2", "Melhorar minhas campanhas de marketing" },
    { "IDS_DIRECT_MARKETING_SUB_TITLE3", "Estabelecer escore para meus dados" },
    
     // RFM format 
    { "IDS_DIRECT_MARETING_RFM_FORMAT_TITLE", "Análise RFM: formato de dados" },
    { "IDS_DIRECT_MARETING_RFM_FORMAT_MYDATA_LABEL", "Meus dados são:" },
    { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_IMAGE", "RFMTransactionDataLarge.png" },
    { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_IMAGE", "RFMCustomerDataLarge.png" },
    { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA", "Dados de transação" },
    { "IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA_DESC",
      "Cada linha contém dados para uma transação. Para a análise, as transações serão combinadas por identificadores do cliente." },
    { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA", "Dados do cliente" },
    { "IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA_DESC", 
      "Cada linha contém dados para um cliente. Os dados já foram combinados pelo cliente sobre as transações." },
    
    // Measurement level
    { "IDS_DIRECT_MARETING_MLEVEL_TITLE", "Nível de medição" },
    { "IDS_DIRECT_MARETING_MLEVEL_NOMINAL_IMAGE", "nominalField.png" },
    { "IDS_DIRECT_MARETING_MLEVEL_ORDINAL_IMAGE", "ordinalField.png" },
    { "IDS_DIRECT_MARETING_MLEVEL_SCALE_IMAGE", "scaleField.png" },
    { "IDS_DIRECT_MARETING_MLEVEL_GENERAL_INFORMATION", 
      "Para resultados ideais, certifique-se de definir o nível de medição de cada campo na sua análise antes de usar esta caixa de diálogo." },
    { "IDS_DIRECT_MARETING_MLEVEL_NORMINAL_INFORMATION", 
      "O nível de medição de nominal é para campos contendo categorias sem classificações, por exemplo, região ou código postal. Eles podem ser de sequência de caracteres ou numérica." },
    { "IDS_DIRECT_MARETING_MLEVEL_ORDIANL_INFORMATION", 
      "O nível de medição ordinal é para campos contendo categorias de classificações, por exemplo, classificações (1=baixo, 2=médio, 3=alto). Eles devem ser numéricos." },
    { "IDS_DIRECT_MARETING_MLEVEL_SCALE_INFORMATION", 
      "O nível de medição contínua é para campos em que comparações de distância entre valores são adequadas, por exemplo, a idade em anos ou a renda em dólares. Eles são sempre numéricos." },
    { "IDS_DIRECT_MARETING_MLEVEL_REMINDER_INFO", 
      "Clique no botão Ajuda para saber como definir níveis de medição." },
    
    // Footer
    { "IDS_DONT_SHOW_DIALOG", "Não mostrar esta caixa de diálogo novamente." },
    { "IDS_DONT_SHOW_DIALOG_KEY", Integer.valueOf(68)},
    
  };
  
  /**
   * Uses slash separators, no leading slash and a trailing slash, so appending a value gives a
   * classpath resource name directly. For example, IMAGES_DIR plus "scoring.png" names scoring.png
   * inside the images folder.
   */
  private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/direct_marketing/res/images/"; //$NON-NLS-1$
  
  /**
   * Static, so callers can build image paths without first loading the bundle.
   */
  public static String getImageFolder() {
    return IMAGES_DIR;
  }
  
  /**
   * Returns the base name without any locale suffix. Passing it to ResourceBundle.getBundle with a
   * pt_BR locale selects this class, and other locales fall back along the usual locale chain.
   */
  public static String getDefaultResourceBundleName() {
    return "com.qualara.java_client.ui.dialogs.direct_marketing.res.DirectMarketingResBundle"; //$NON-NLS-1$
  }
  
  /**
   * ListResourceBundle calls this when it first builds its lookup table from the pairs above.
   */
  public Object [][]getContents() {
    return contents;
  } 
}
