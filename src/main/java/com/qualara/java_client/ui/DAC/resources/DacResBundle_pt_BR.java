/*
 * Provides Brazilian Portuguese labels, mnemonic codes and error texts for the Excel reading
 * dialog through the ListResourceBundle contract, which reads the key/value array from
 * getContents. Lookups for a pt_BR locale try this class first, then a pt bundle if one exists,
 * then the base DacResBundle, so any key left out here shows the text found further along that
 * chain. The static helpers return the image folder and base name shared with the other locale
 * classes, letting callers locate images and the bundle family without loading a bundle.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix matches the language-and-country candidate name getBundle builds, and the
 * class must remain public with its implicit public no-argument constructor so the lookup can
 * instantiate it.
 */
public class DacResBundle_pt_BR extends ListResourceBundle {

    /**
     * Keys must match the other locale bundles exactly; IDK_ rows hold Integer codes, not Strings.
     * VK_K, VK_N, VK_I, VK_M and VK_W match the Korean bundle's codes for the same keys, while the
     * variable-name, trailing-space and percent mnemonics differ, and the eight codes here are
     * distinct so no two controls share one. The range messages must keep their %s token.
     */
    static Object[][] contents = new Object[][]{
        {"IDS_OPEN_XLS_TITLE", "Abrindo origem de dados do Excel"},
        {"IDS_READ_VAR_NAMES", "Ler nomes de variáveis a partir da primeira linha de dados"},
        {"IDS_WORKSHEET_COLON", "Planilha:"},
        {"IDS_RANGE_COLON", "Amplitude:"},
        {"IDS_MAX_STRING_WIDTH", "Largura máxima para colunas de sequência de caracteres:"},
        {"IDS_OK", "OK"},
        {"IDS_CANCEL", "Cancelar"},
        {"IDS_HELP", "Ajuda"},
        {"IDS_READ_EXCEL_PLEASE_WAIT", "Gerando dados de visualização a partir do arquivo: "},
        {"IDS_READ_EXCEL_DATA_DIALOG_TITLE", "Ler arquivo Excel"},
        {"IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "Arquivo:"},
        {"IDS_READ_EXCEL_DATA_WORKSHEET_CB", "Planilha:"},
        {"IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", Integer.valueOf(KeyEvent.VK_K)},
        {"IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "Amplitude:"},
        {"IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "Ler nomes de variáveis a partir da primeira linha de dados"},
        {"IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "Ignorar linhas e colunas ocultas"},
        {"IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "Remover espaços extras de valores de sequência"},
        {"IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "Remover espaços à direita de valores de sequência"},
        {"IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_U)},
        {"IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "Porcentagem de valores que determinam o tipo de dados:"},
        {"IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "Visualização"},
        {"IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_W)},
        {"IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "O tipo de dados final é baseado em todos os dados e pode ser diferente da visualização, que é baseada nas primeiras 200 linhas de dados. A visualização exibe apenas as primeiras 500 colunas."},

        // Exception Messages
        {"ERR_MAX_WIDTH_ERROR_MSG", "A largura máxima deve ser um número inteiro positivo que não seja superior a 32767"},
        {"ERR_INVALID_CELL_RANGE_MSG", "Amplitude de célula inválida, [%s], foi especificada"},
        {"ERR_BAD_CELL_RANGE_MSG", "A amplitude, [%s], não está dentro da amplitude de células da planilha"},
        {"ERR_BAD_FILE_ERROR_MSG", "Erro ao acessar o arquivo Excel. O arquivo estava vazio, corrompido ou não do formato correto; não é possível abrir o arquivo:"},
        {"ERR_FILE_ACCESS_ERROR_MSG", "Erro ao acessar o arquivo Excel. Se o arquivo estiver aberto em outro aplicativo, feche-o e tente novamente."},
        {"ERR_JVM_CREATE_ERROR_MSG", "Erro ao iniciar a Java Virtual Machine; não é possível abrir o arquivo:"},
        {"ERR_USES_STRICT_OOXML", "O arquivo do Excel foi criado usando o esquema OOXML do Microsoft Strict, que não é suportado; não foi possível abrir o arquivo:"},

        // File Open Option Dialog Entries
        {"IDS_FILE_OPT_TITLE", "Abrindo opções de arquivo"},
        {"IDS_OPT_READ_VAR_NAMES", "Ler nomes de variáveis"},
    };
    /**
     * Slash-separated and ending in a slash, so an image file name can be appended directly for a
     * class-loader resource lookup; it is identical in every locale class.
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
        // Dotted form that ResourceBundle.getBundle expects, naming the shared family rather than
        // this pt_BR class.
        return "com.qualara.java_client.ui.DAC.resources.DacResBundle";
    }

    @Override
    public Object[][] getContents() {
        // Returns the static array itself, and ListResourceBundle caches its pairs on first
        // lookup, so editing contents afterwards does not affect a bundle already loaded.
        return contents;
    }
}
