/*
 * Holds the Brazilian Portuguese text for a decision-tree dialog and its sub-dialogs as a Java
 * ListResourceBundle. Each row of the static contents table pairs a key with a value, and
 * getContents hands that table to the ResourceBundle machinery for lookup. Keys starting IDS_ or
 * ERR_ map to Strings, and some of those Strings carry %s placeholders that the caller must fill.
 * Keys starting IDK_ map to Integer objects, and the combo-box keys map to String arrays.
 * getDefaultResourceBundleName gives the base name that ResourceBundle.getBundle needs in order to
 * reach this class. getImageFolder gives the class-path folder that the image names in the table
 * are resolved against.
 */
package com.qualara.java_client.ui.dialogs.trees.res;

import java.util.ListResourceBundle;

/**
 * This class contains the user interface and help strings of Tree
 */
public class TreeResBundle_pt_BR extends ListResourceBundle {
  /**
   * Folder containing the graphics.
   */
  private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/trees/res/images/";

  /**
   * Returns the folder containing the graphics.
   *
   * @return The folder containing the graphics.
   */
  public static String getImageFolder() {
    // The path uses slashes and no leading slash, the form that class-loader resource lookups
    // expect. It ends with a slash, so an image name from the table, such as "normal_cat.png"
    // under IDS_TREE_CATEGORIES_TABLW_IMAGE, can be appended directly to get
    // "com/qualara/java_client/ui/dialogs/trees/res/images/normal_cat.png". If the package or image
    // folder moves, this constant must change with it.
    return IMAGES_DIR;
  }

  /**
   * Returns the default resource name.
   *
   * @return The default resource name.
   */
  public static String getDefaultResourceBundleName() {
    // ResourceBundle.getBundle matches classes by appending a locale suffix to this base name, so
    // it resolves to this class only when the string equals the class's package plus the part of
    // its name before "_pt_BR". For example, getBundle(this name, new Locale("pt", "BR")) finds
    // TreeResBundle_pt_BR. Keys not found here are looked up in the parent bundles of the
    // candidate chain. If the package or class is renamed without updating this string, getBundle
    // throws MissingResourceException.
    return "com.qualara.java_client.ui.dialogs.trees.res.TreeResBundle";
  }

  /**
   * Returns the content list for the resource.
   *
   * @return The content list for the resource.
   */
  public Object[][] getContents() {
    // Returns the shared static table itself, not a copy. ListResourceBundle reads it once,
    // lazily, to build its key map, and it takes element 0 of each row as the key and element 1 as
    // the value. Every row therefore needs exactly two entries, with a String key and a value that
    // is not null; a null key or value raises NullPointerException when the map is built. If a key
    // appeared twice, the later row would replace the earlier one. Values are not all Strings:
    // IDK_ entries must be read with getObject, because getString on an Integer throws
    // ClassCastException. The array entries must be read with getStringArray or getObject.
    return contents;
  }

  /**
   * The content list
   */
  private static final Object[][] contents = {
      {"IDS_TREE_DESCRIPTION",         "Antes de usar este di\u00e1logo, o n\u00edvel de medi\u00e7\u00e3o deve ser configurado apropriadamente para cada vari\u00e1vel em sua an\u00e1lise. Al\u00e9m disso, se sua vari\u00e1vel dependente for categ\u00f3rica, os r\u00f3tulos de valor devem ser definidos para cada categoria."},
      {"IDS_TREE_DEFINE_DESCRIPTION",  "\n\nPressione Definir Propriedades da Vari\u00e1vel para configurar o n\u00edvel de medi\u00e7\u00e3o ou definir r\u00f3tulos para vari\u00e1veis de modelo."},
      {"IDS_TREE_OK_DESCRIPTION",      "\n\nPressione OK para definir seu modelo de \u00e1rvore."},
      {"IDS_DONT_SHOW_DIALOG",         "N\u00e3o mostrar este di\u00e1logo novamente"},
      {"IDK_TREE_DONT_SHOW_DIALOG_KEY", new Integer(78) },
      {"IDK_TREE_DEFINE_VAR_PROPERTIES_KEY", new Integer(70) },
      {"IDS_TREE_CATEGORIES_TABLW_IMAGE",  "normal_cat.png" },
      {"IDS_TREE_CATEGORIES_TABLW_MISSING_IMAGE",  "missing_cat.png" },
 	  //DIALOG STRINGS
	  {"IDS_TREE_TITLE",                    "\u00c1rvore de Decis\u00e3o"},
	  {"IDS_TREE_VARIABLES",                "Vari\u00e1veis:"},
	  {"IDK_TREE_VARIABLES_KEY",             new Integer(70) },
	  {"IDS_TREE_DEPENDENT_VARIABLES",     "Vari\u00e1vel dependente:"},
	  {"IDK_TREE_DEPENDENT_VARIABLES_KEY",    new Integer(78) },
	  {"IDS_TREE_INDEPENDENT_VARIABLES",    "Vari\u00e1veis independentes:"},
	  {"IDK_TREE_INDEPENDENT_VARIABLES_KEY",   new Integer(73) },
	  {"IDS_TREE_CATEGORIES",               "Categorias..."},
	  {"IDK_TREE_CATEGORIES_KEY",            new Integer(65) },
	  {"IDS_TREE_FORCE_FIRST_VARIABLE",     "For\u00e7ar primeira vari\u00e1vel"},
	  {"IDK_TREE_FORCE_FIRST_VARIABLE_KEY",    new Integer(70) },
	  {"IDS_TREE_INFLUENCE_VARIABLES",      "Vari\u00e1vel de Influ\u00eancia:"},
	  {"IDK_TREE_INFLUENCE_VARIABLES_KEY",   new Integer(78) },
	  {"IDS_TREE_GROWING_METHOD",           "M\u00e9todo Crescente:"},
	  {"IDK_TREE_GROWING_METHOD_KEY",         new Integer(87) },
	  {"IDS_TREE_SYNTAX_TITLE",				"\u00c1rvore de Decis\u00e3o"},
	  {"IDS_TREE_VALIDATION_BUTTON",         "Valida\u00e7\u00e3o..."},
	  {"IDK_TREE_VALIDATION_BUTTON_KEY",          new Integer(76) },
	  {"IDS_TREE_CRITERIA_BUTTON",              "Crit\u00e9rios..."},
	  {"IDK_TREE_CRITERIA_BUTTON_KEY",                    new Integer(84) },
	  {"IDS_TREE_GROWING_METHOD_CHAID_ITEM",   "CHAID"},
	  {"IDS_TREE_GROWING_METHOD_ECHAID_ITEM",  "CHAID exaustivo"},
	  {"IDS_TREE_GROWING_METHOD_CRT_ITEM",     "CRT"},
	  {"IDS_TREE_GROWING_METHOD_QUEST_ITEM",   "QUEST"},
	  
	  //VALIDATION DIALOG
	  {"IDS_TREE_VAILDATION_CASES_LABEL",       "Casos com um valor de 1 s\u00e3o designados \u00e0 amostra de treinamento. Todos os outros s\u00e3o usados na amostra de teste."},

	  //SAVE DIALOG
	  {"IDS_TREE_SAVE_TITLE",               "\u00c1rvore de Decis\u00e3o: salvar"},
	  {"ERR_TREE_SAVE_WRNING_MSG",          "Nomes de arquivos para modelos de treinamento e teste devem ser exclusivos."},
	  {"IDS_TREE_SAVE_FILE_TRAINING",       "Arquivo:"},
	  {"IDK_TREE_SAVE_FILE_TRAINING_KEY",      new Integer(70) },
	  {"IDS_TREE_SAVE_FILE_TEST",           "Arquivo:"},
	  {"IDK_TREE_SAVE_FILE_TEST_KEY",          new Integer(73) },
	  {"IDS_TREE_SAVE_SAVED_VARIABLE",      "Vari\u00e1veis Salvas"},
	  {"IDS_TREE_SAVE_EXPORT_TREE_MODEL_XML",  "Exportar Modelo de \u00c1rvore como XML"},
	  {"IDS_TREE_SAVE_TERMINAL_NODE",       "N\u00famero do n\u00f3 terminal"},
	  {"IDK_TREE_SAVE_TERMINAL_NODE_KEY",     new Integer(84) },
	  {"IDS_TREE_SAVE_PREDICTED_VALUE",     "Valor predito"},
	  {"IDK_TREE_SAVE_PREDICTED_VALUE_KEY",   new Integer(80) },
	  {"IDS_TREE_SAVE_PREDICTED_PROBABILITIES",   "Probabilidades preditas"},
	  {"IDK_TREE_SAVE_PREDICTED_PROBABILITIES_KEY", new Integer(82) },
	  {"IDS_TREE_SAVE_SAMPLE_ASSIGNMENT",     "Designa\u00e7\u00e3o da amostra (treinamento/teste)"},
	  {"IDK_TREE_SAVE_SAMPLE_ASSIGNMENT_KEY",   new Integer(69) },
	  {"IDS_TREE_SAVE_TRAINING_SAMPLE",       "Amostra de treinamento"},
	  {"IDK_TREE_SAVE_TRAINING_SAMPLE_KEY",      new Integer(73) },
	  {"IDS_TREE_SAVE_IDS_TEST_SAMPLE",       "Amostra de teste"},
	  {"IDK_TREE_SAVE_IDS_TEST_SAMPLE_KEY",      new Integer(77) },
	  {"IDS_TREE_SAVE_XML_FILE_FILTER",       "Linguagem de marca\u00e7\u00e3o extens\u00edvel (*.xml)"},

	  //VALIDATION DIALOG
	  {"IDS_TREE_VALIDATION_INFORMATION",       "A valida\u00e7\u00e3o cruzada n\u00e3o estar\u00e1 dispon\u00edvel para os m\u00e9todos CRT e Quest se a remo\u00e7\u00e3o estiver selecionada"},
	  {"IDS_TREE_VALIDATION_TITLE",                   "\u00c1rvore de Decis\u00e3o: valida\u00e7\u00e3o"},
	  {"IDS_TREE_VALIDATION_CASE_ALLOCATION",         "Aloca\u00e7\u00e3o de Caso"},
	  {"IDS_TREE_VALIDATION_NONE_RADIO",              "Nenhuma"},
	  {"IDK_TREE_VALIDATION_NONE_RADIO_KEY",             new Integer(78) },
	  {"IDS_TREE_VALIDATION_CROSSVALIDATION_RADIO",        "Valida\u00e7\u00e3o cruzada"},
	  {"IDK_TREE_VALIDATION_CROSSVALIDATION_RADIO_KEY",      new Integer(65) },
	  {"IDS_TREE_VALIDATION_SPLIT_SAMPLE_RADIO",             "Valida\u00e7\u00e3o de amostra de divis\u00e3o"},
	  {"IDK_TREE_VALIDATION_SPLIT_SAMPLE_RADIO_KEY",     new Integer(69) },
	  {"IDS_TREE_VALIDATION_USE_RANDOM_RADIO",             "Usar designa\u00e7\u00e3o aleat\u00f3ria"},
	  {"IDK_TREE_VALIDATION_USE_RANDOM_RADIO_KEY",     new Integer(82) },
	  {"IDS_TREE_VALIDATION_USE_VARIABLE_RADIO",             "Usar vari\u00e1vel"},
	  {"IDK_TREE_VALIDATION_USE_VARIABLE_RADIO_KEY",     new Integer(70) },
	  {"IDS_TREE_VALIDATION_TRAINING_TEST_RADIO",             "Amostras de treinamento e teste"},
	  {"IDK_TREE_VALIDATION_TRAINING_TEST_RADIO_KEY",     new Integer(73) },
	  {"IDS_TREE_VALIDATIONTEST_SAMPLE_RADIO",             "Apenas amostra de teste"},
	  {"IDK_TREE_VALIDATIONTEST_SAMPLE_RADIO_KEY",     new Integer(86) },
	  {"IDS_TREE_VAILDATION_NUMBER_SAMPLE",                "N\u00famero de Dobras de Amostra:"},
	  {"IDK_TREE_VAILDATION_NUMBER_SAMPLE_KEY",     new Integer(67) },
	  {"IDS_TREE_VAILDATION_TRAINING_SAMPLE",             "Amostra de Treinamento (%):"},
	  {"IDS_TREE_VAILDATION_VARIABLE",                "Vari\u00e1veis:"},
	  {"IDK_TREE_VAILDATION_VARIABLE_KEY",     new Integer(66) },
	  {"IDS_TREE_VAILDATION_TEST_SAMPLE",             "Amostra de Teste: %s"},
	  {"IDS_TREE_VAILDATION_SPLIT_SAMPLE",            "Dividir Amostra por:"},
	  {"IDK_TREE_VAILDATION_SPLIT_SAMPLE_KEY",     new Integer(80) },
	  {"IDS_TREE_VALIDATION_DISPLAY_RESULT",             "Exibir Resultados para"},
      {"ERR_TREE_VALIDATION_WARNNING_MESSAGE",  "Insira um valor positivo menor que 100."},
      {"ERR_TREE_VALIDATION_SPLIT_WARNNING_MSG",  "Selecione uma vari\u00e1vel para dividir a amostra."},
      {"ERR_TREE_VALIDATION_SAMPLE_FOLD_WARNNING_MSG",   "Insira um valor entre 2 e 25."},
      
	  //CATEGORIES DIALOG
	  {"IDS_TREE_CATE_TITLE",               "\u00c1rvore de Decis\u00e3o: categorias"},
	  {"IDS_TREE_CATE_DEP_VAR_CATE",        "Categorias de Vari\u00e1vel Dependente"},
	  {"IDS_TREE_CATE_VAR",                 "Vari\u00e1vel:"},
	  {"IDS_TREE_CATE_USE_IN",              "Usar na An\u00e1lise:"},
	  {"IDK_TREE_CATE_USE_IN_KEY",             new Integer(67) },
	  {"IDS_TREE_CATE_CATEGORY",            "Categoria"},
	  {"IDS_TREE_CATE_TARGET",              "Resposta"},
	  {"IDS_TREE_CATE_EXCLUDE",             "Excluir:"},
	  {"IDK_TREE_CATE_EXCLUDE_KEY",            new Integer(86) },
	  
	  //CRITERIA DIALOG
	  {"IDS_CRI_GLTAB_TITLE",               "Limites de Crescimento"},
	  {"IDS_TREE_CRI_VARIABLE",             "Vari\u00e1vel"},
	  {"IDS_TREE_CRI_INTERVALS",            "Intervalos"},
	  {"IDS_TREE_CRI_TITLE",                "\u00c1rvore de Decis\u00e3o: crit\u00e9rios"},
	  {"IDS_TREE_CRI_GL_MAX_DEPTH",         "Profundidade M\u00e1xima da \u00c1rvore"},
	  {"IDS_TREE_CRI_GL_MIN_CASES",         "N\u00famero M\u00ednimo de Casos"},
	  {"IDS_TREE_CRI_GL_VALUE",             "Valor:"},
	  {"IDK_TREE_CRI_GL_VALUE_KEY",            new Integer(70) },
	  {"IDS_TREE_CRI_GL_PARENT_NODE",       "N\u00f3 Pai:"},
	  {"IDK_TREE_CRI_GL_PARENT_NODE_KEY",      new Integer(80) },
	  {"IDS_TREE_CRI_GL_CHILD_NODE",        "N\u00f3 Filho:"},
	  {"IDK_TREE_CRI_GL_CHILD_NODE_KEY",       new Integer(76) },
	  {"IDS_TREE_CRI_GL_AUTOMATIC",         "Autom\u00e1tico"},
	  {"IDK_TREE_CRI_GL_AUTOMATIC_KEY",        new Integer(73) },
	  {"IDS_TREE_CRI_GL_CUSTOM",            "Customizado"},
	  {"IDK_TREE_CRI_GL_CUSTOM_KEY",           new Integer(65) },
	  {"IDS_TREE_CRI_GL_MAX_CASES",         "N\u00famero M\u00ednimo de Casos"},
      {"ERR_TREE_CRI_GL_MAX_NO_WRN_MSG",  "Insira um n\u00famero inteiro maior que zero."},
	  {"IDS_TREE_CRI_GL_MAX_NO",            "O n\u00famero m\u00e1ximo de n\u00edveis \u00e9 3 para CHAID; 5 para CRT e QUEST."},
      {"ERR_TREE_CRI_GL_WRNING_MSG",        "Insira um n\u00famero inteiro positivo."},
      {"ERR_TREE_CRI_GL_PARENT_CHILD_MSG",  "O n\u00famero m\u00ednimo de casos para o n\u00f3 pai n\u00e3o pode ser menor do que o n\u00famero m\u00ednimo para n\u00f3s filhos."},

	  {"IDS_CRI_CHAIDTAB_TITLE",            "CHAID"},
      {"ERR_TREE_CRI_CHAID_SPLIT_WRNING_MSG",  "Insira um valor maior que zero e menor que um."},
      {"ERR_TREE_CRI_CHAID_MERG_WRNING_MSG",  "Insira um valor maior que zero e menor ou igual a um."},

	  {"IDS_TREE_CRI_CHAID_SIGN_LEVEL",     "N\u00edvel de Signific\u00e2ncia para"},
	  {"IDS_TREE_CRI_CHAID_SPLIT_NODE",     "Dividindo N\u00f3s:"},
	  {"IDK_TREE_CRI_CHAID_SPLIT_NODE_KEY",    new Integer(69) },
	  {"IDS_TREE_CRI_CHAID_MERG_CATE",      "Mesclando Categorias:"},
	  {"IDK_TREE_CRI_CHAID_MERG_CATE_KEY",     new Integer(77) },
	  {"IDS_TREE_CRI_CHAID_CHI_SQUARE",     "Estat\u00edstica qui-quadrado"},
      {"IDS_TREE_CATE_LABEL",               "Use as caixas de sele\u00e7\u00e3o para selecionar uma categoria (ou categorias) de interesse prim\u00e1rio. Por exemplo, se voc\u00ea estiver tentando identificar caracter\u00edsticas de pessoas com probabilidade de responder a uma correspond\u00eancia, a 'resposta' seria a categoria de destino."},
      {"IDS_TREE_CRI_CHAID_PEARSON",         "Pearson"},
      {"IDK_TREE_CRI_CHAID_PEARSON_KEY",        new Integer(80) },
      {"IDS_TREE_CRI_CHAID_LIKELIHOOD",       "Raz\u00e3o de verossimilhan\u00e7a"},
      {"IDK_TREE_CRI_CHAID_LIKELIHOOD_KEY",      new Integer(76) },
      {"IDS_TREE_CRI_CHAID_MAX_NO_ITERATION1",       "N\u00famero m\u00e1ximo de itera\u00e7\u00f5es:"},
      {"IDK_TREE_CRI_CHAID_MAX_NO_ITERATION1_KEY",      new Integer(88) },
      {"IDS_TREE_CRI_CHAID_MIN_CHANGES1",       "Mudan\u00e7a M\u00ednima nas Frequ\u00eancias de C\u00e9lula Esperadas:"},
      {"IDK_TREE_CRI_CHAID_MIN_CHANGES1_KEY",      new Integer(78) },
      {"IDS_TREE_CRI_CHAID_MODEL_ESTIMATION",       "Estima\u00e7\u00e3o de Modelo"},
      {"IDS_TREE_CRI_CHAID_ADJUST_CHECK",       "Ajustar valores de signific\u00e2ncia usando o m\u00e9todo Bonferroni"},
      {"IDK_TREE_CRI_CHAID_ADJUST_CHECK_KEY",      new Integer(73) },
      {"IDS_TREE_CRI_CHAID_ALLOW_CHECK",       "Permitir nova divis\u00e3o de categorias mescladas dentro de um n\u00f3"},
      {"IDK_TREE_CRI_CHAID_ALLOW_CHECK_KEY",      new Integer(87) },
      
	  {"IDS_CRI_SGATETAB_TITLE",             "Substitutos"},
	  {"IDS_TREE_CRI_SGATES_MAX_SGATES",        "N\u00famero M\u00e1ximo de Substitutos"},
	  {"IDS_TREE_CRI_SGATES_VALUE_LABEL",       "Valor:"},
	  {"IDK_TREE_CRI_SGATES_VALUE_LABEL_KEY",      new Integer(70) },
	  {"IDS_TREE_CRI_SGATES_AUTOMATIC_RADIO",      "Autom\u00e1tico (um a menos do que o n\u00famero de vari\u00e1veis independentes)"},
	  {"IDK_TREE_CRI_SGATES_AUTOMATIC_RADIO_KEY",     new Integer(73) },
	  {"IDS_TREE_CRI_SGATES_CUSTOM_RADIO", "Customizado:"},
	  {"IDK_TREE_CRI_SGATES_CUSTOM_RADIO_KEY", new Integer(65) },
	  {"IDS_TREE_CRI_SGATES_ARE_USED_LABEL", "Substitutos s\u00e3o usados para classificar casos que possuem valores omissos em vari\u00e1veis independentes usadas na \u00e1rvore. Especifique o n\u00famero m\u00e1ximo de substitutos a calcular para cada divis\u00e3o."},

	  {"IDS_CRI_QUESTTAB_TITLE",            "QUEST"},
	  {"IDS_TREE_CRI_QUEST_SIGN_LABEL",     "N\u00edvel de Signific\u00e2ncia para Divis\u00e3o de N\u00f3s:"},
	  {"IDK_TREE_CRI_QUEST_SIGN_LABEL_KEY",    new Integer(69) },
	 
	  {"IDS_CRI_PRUNETAB_TITLE",             "Podando"},
      {"ERR_TREE_CRI_PRUN_MAX_DIFF_WRNING_MSG", "Insira um valor nos erros padr\u00e3o."},
	  {"IDS_TREE_CRI_PRUN_MAX_DIFF_LABEL",   "Diferen\u00e7a M\u00e1xima no Risco (em Erros Padr\u00e3o):"},
	  {"IDK_TREE_CRI_PRUN_MAX_DIFF_LABEL_KEY",  new Integer(77) },
	  {"IDS_TREE_CRI_PRUN_PRUNE_TREE_CHECK",  "Podar a \u00e1rvore para evitar super ajuste"},
	  {"IDK_TREE_CRI_PRUN_PRUNE_TREE_CHECK_KEY",   new Integer(80) },
	  {"IDS_TREE_CRI_PRUN_TEXT",               "Ap\u00f3s a \u00e1rvore crescer at\u00e9 sua profundidade total, a poda apara a \u00e1rvore at\u00e9 a menor sub\u00e1rvore que possui um valor de risco aceit\u00e1vel.\n\nInsira a diferen\u00e7a m\u00e1xima aceit\u00e1vel em risco entre a \u00e1rvore podada e a sub\u00e1rvores com o menor risco.\n\nPara produzir uma \u00e1rvore mais simples, aumente a diferen\u00e7a m\u00e1xima. Para selecionar a sub\u00e1rvore com o menor risco, insira 0."},
	 
	  {"IDS_CRI_CRTTAB_TITLE",             "CRT"},
      {"ERR_TREE_CRI_CRT_MIN_CHNG_WRNING_MSG",  "Insira um valor maior que zero."},
	  {"IDS_TREE_CRI_CRT_GINI_RADIO",             "Gini"},
	  {"IDK_TREE_CRI_CRT_GINI_RADIO_KEY",     new Integer(85) },
	  {"IDS_TREE_CRI_CRT_TWOING_RADIO",            "Twoing"},
	  {"IDK_TREE_CRI_CRT_TWOING_RADIO_KEY",    new Integer(84) },
	  {"IDS_TREE_CRI_CRT_SPLIT_LABEL",             "Foram localizadas divis\u00f5es que maximizam a homogeneidade dos n\u00f3s filhos com rela\u00e7\u00e3o ao valor da vari\u00e1vel de destino."},
	  {"IDS_TREE_CRI_CRT_CATE_LABEL",             "Categorias da vari\u00e1vel dependente s\u00e3o agrupadas em duas subclasses. S\u00e3o localizadas divis\u00f5es que melhor separam os dois grupos."},
	  {"IDS_TREE_CRI_CRT_SIMIALR_LABEL",             "Semelhante a Twoing, exceto que apenas as categorias adjacentes podem ser agrupadas. Esta medida est\u00e1 dispon\u00edvel apenas para vari\u00e1veis dependentes ordinais."},
	  {"IDS_TREE_CRI_ORDER_RADIO",  "Twoing Ordenado"},
	  {"IDK_TREE_CRI_ORDER_RADIO_KEY",  new Integer(79) },
	  {"IDS_TREE_CRI_CRT_IMPURITY_TITLE",  "Medida de impureza"},
	  {"IDS_TREE_CRI_CRT_MIN_CHANGE",  "Mudan\u00e7a M\u00ednima na Melhoria:"},
	  {"IDK_TREE_CRI_CRT_MIN_CHANGE_KEY",  new Integer(77) },
	  {"IDS_TREE_CRI_CRT_LARGE_VAL",  "Valores grandes tendem a produzir \u00e1rvores menores."},

	  {"IDS_CRI_INVALS_TAB_TITLE",             "Intervalos"},
      {"ERR_TREE_CRI_INVALS_RANGE_WRNING_MSG",  "O n\u00famero de intervalos deve estar entre 2 e 64."},
	  {"IDS_TREE_CRI_INVALS_FIXED",             "N\u00famero Fixo"},
	  {"IDK_TREE_CRI_INVALS_FIXED_KEY",            new Integer(70) },
	  {"IDS_TREE_CRI_INVALS_CUSTOM",             "Customizado"},
	  {"IDK_TREE_CRI_INVALS_CUSTOM_KEY",            new Integer(65) },
	  {"IDS_TREE_CRI_INVALS_VALUE",             "Valor:"},
	  {"IDK_TREE_CRI_INVALS_VALUE_KEY",            new Integer(70) },
	  {"IDS_TREE_CRI_INVALS_INTERVALS_TITLE",             "Intervalos para Vari\u00e1veis Independentes de Escala"},
	  {"IDS_TREE_CRI_INVALS_INTERVALS",             "Intervalos"},
	  {"IDK_TREE_CRI_INVALS_INTERVALS_KEY",            new Integer(73) },

	  {"IDS_TREE_CRI_QUEST_AN_INDEPENDENT",      "Uma vari\u00e1vel independente n\u00e3o pode ser usada para dividir um n\u00f3, a menos que seu valor de signific\u00e2ncia seja menor ou igual ao n\u00edvel que voc\u00ea especificar."},
      
	  //OPTIONS DIALOG
	  {"IDS_TREE_OPT_TITLE",                 "\u00c1rvore de Decis\u00e3o: op\u00e7\u00f5es"},
	  {"IDS_TREE_OPT_USER_MISSING_TITLE",   "Valores Omissos de Usu\u00e1rio de Vari\u00e1veis Independentes Nominais"},
	  {"IDS_TREE_OPT_TREAT_AS_MISSING",     "Tratar como valores omissos"},
	  {"IDK_TREE_OPT_TREAT_AS_MISSING_KEY",    new Integer(77) },
	  {"IDS_TREE_OPT_TREAT_AS_VALID",       "Tratar como valores v\u00e1lidos"},
	  {"IDK_TREE_OPT_TREAT_AS_VALID_KEY",      new Integer(70) },
	  {"IDS_TREE_OPT_TREATMENT",
       "O tratamento de casos com valores omissos de vari\u00e1veis independentes depende do m\u00e9todo crescente.\n\n"+
       "Para CHAID, valores omissos s\u00e3o inclu\u00eddos no processo de crescimento da \u00e1rvore como uma categoria flutuante "+
       "que \u00e9 permitida para mesclagem com outras categorias nos n\u00f3s da \u00e1rvore.\n\n"+
       "Para CRT e QUEST, os valores omissos exclu\u00eddos do processo de crescimento da \u00e1rvore, mas s\u00e3o "+
       "classificados usando substitutos."},
     {"IDS_TREE_OPT_MIS_PREDICT",         "Categoria Predita:"},
     {"IDS_TREE_OPT_MIS_ACTUAL",           "Real"},
     {"IDS_TREE_OPT_MIS_CATEGORY",         "Categoria:"},
     {"IDS_TREE_OPT_EQUAL",                "Igual entre as categorias"},
     {"IDK_TREE_OPT_EQUAL_KEY",               new Integer(86) },
	  {"IDS_TREE_OPT_DUP_LOWER",             "Duplicar Tri\u00e2ngulo Inferior"},
	  {"IDK_TREE_OPT_DUP_LOWER_KEY",            new Integer(76) },
	  {"IDS_TREE_OPT_DUP_UPPER",             "Duplicar Tri\u00e2ngulo Superior"},
     {"IDK_TREE_OPT_DUP_UPPER_KEY",	         new Integer(67) },
     {"IDS_TREE_OPT_USE_USE",	             "Usar Valores M\u00e9dios da C\u00e9lula"},
     {"IDK_TREE_OPT_USE_USE_KEY",              new Integer(69) },
     {"ERR_TREE_OPT_REPLACE_VALS_UPPER_TRIANGLE",   "Substituir valores no tri\u00e2ngulo superior?"},
     {"ERR_TREE_OPT_REPLACE_VALS_LOWER_TRIANGLE",   "Substituir valores no tri\u00e2ngulo inferior?"},
     {"ERR_TREE_OPT_REPLACE_EXISTING_VALS",         "Substituir valores existentes?"},
     {"IS_TREE_OPT_FILL_MATRIX_TITLE",         "Matriz de Preenchimento"},
     {"IDS_TREE_OPT_PROFIT_ENTER",             "Insira valores de renda e despesa para cada categoria. Os lucros s\u00e3o calculados automaticamente"},
     {"IDS_TREE_OPT_PROFIT_CUSTOM",             "Customizado"},
     {"IDK_TREE_OPT_PROFIT_CUSTOM_KEY",            new Integer(65) },
     {"IDS_TREE_OPT_PROFIT_NONE",             "Nenhuma"},
     {"IDK_TREE_OPT_PROFIT_NONE_KEY",            new Integer(78) },
     {"IDS_TREE_OPT_MIS_REVENUE",             "Valores de Renda e Despesa:"},
     {"IDK_TREE_OPT_MIS_REVENUE_KEY",            new Integer(82) },
     {"IDS_TREE_OPT_PROFIT_REVENUE",             "Receita"},
     {"IDS_TREE_OPT_PROFIT_EXPENSE",         "Despesa"},
     {"IDS_TREE_OPT_PROFIT",                     "Lucro"},
     {"IDS_TREE_OPT_SCR_USE_ORDINAL",            "Use o ranqueamento ordinal para cada categoria"},
     {"IDK_TREE_OPT_SCR_USE_ORDINAL_KEY",           new Integer(67) },
     {"IDS_TREE_OPT_SCR_CATEGORY",                "Escores de Categoria"},
     {"IDK_TREE_OPT_SCR_CATEGORY_KEY",               new Integer( 69 ) },
     {"IDS_TREE_OPT_PP_OBTAIN",            "Obter da amostra de treinamento (par\u00e2metros a priori emp\u00edricas)"},
     {"IDK_TREE_OPT_PP_OBTAIN_KEY",                   new Integer(79) },
     {"IDS_TREE_OPT_PP_EQUAL",                        "Igual entre as categorias"},
     {"IDK_TREE_OPT_PP_EQUAL_KEY",                    new Integer(86) },
     {"IDS_TREE_OPT_PP_CUSTOM",                        "Customizado"},
     {"IDK_TREE_OPT_PP_CUSTOM_KEY",                   new Integer(65) },
     {"IDS_TREE_OPT_PP_ADJUST",      "Ajustar par\u00e2metros a priori usando custos de classifica\u00e7\u00e3o errada"},
     {"IDK_TREE_OPT_PP_ADJUST_KEY",                    new Integer(73) },
     {"IDS_TREE_OPT_MISSINGVAL_TITLE",      "Valores omissos"},
     {"IDS_TREE_OPT_MISSCLASS_TITLE",      "Custos de classifica\u00e7\u00e3o errada"},
     {"IDS_TREE_OPT_PROFITS_TITLE",      "Lucros"},
     {"IDS_TREE_OPT_SCORES_TITLE",      "Escores"},
     {"IDS_TREE_OPT_PPT_TITLE",      "Probabilidades a priori"},
     {"IDS_TREE_OPT_SCORES_VALUE",      "Valor"},
     {"IDS_TREE_OPT_SCORES_LABEL",      "Os escores devem ser exclusivos entre as categorias."},
     {"IDS_BROWSE_3DOT",                "Procurar..."},
     {"IDK_BROWSE_3DOT_KEY",        	   new Integer(79) },
     {"IDS_BROWSE_3_DOT",                "Procurar..."},
     {"IDK_BROWSE_3_DOT_KEY",           new Integer(66) },
     {"IDS_TREE_OPT_PPT_PRIORS",        "Par\u00e2metros a priori:"},
     {"IDK_TREE_OPT_PPT_PRIORS_KEY",           new Integer(80) },
     {"IDS_TREE_OPT_PPT_SUM",           "Soma de Valores:"},
     {"IDS_TREE_OPT_PPT_VALUES",           "Os valores s\u00e3o normalizados automaticamente"},
     {"IDS_TREE_POT_CUSTOM",                "Customizado"},
     {"IDK_TREE_POT_CUSTOM_KEY",           new Integer(65) },
     
	  //OUTPUT DIALOG
	  {"IDS_TREE_OUTPUT_TITLE",                "\u00c1rvore de Decis\u00e3o: sa\u00edda"},
      {"ERR_TREE_WRNING_MSG",                "O m\u00e9todo QUEST aceita apenas vari\u00e1veis dependentes nominais."},
      
      
	  {"IDS_TREE_GROWING_METHOD_ARRAY",   new String[]{"CHAID",
					             	                  "CHAID exaustivo",
 					             	                  "CRT",
 					             	                  "QUEST"
 					             	                 } },
 	  
 	  {"ERR_TREE_CRI_SGATE_WRNING_MSG",  "O n\u00famero m\u00e1ximo de substitutos \u00e9 um a menos do que o n\u00famero de vari\u00e1veis independentes. No caso atual, o valor m\u00e1ximo permitido \u00e9 %s"},
      
      {"ERR_TREE_OPUT_TREE_WRNING_MSG",  "Insira uma porcentagem entre 10 e 200."},
      {"ERR_TREE_OPUT_RULES_NODES_MSG",  "Insira um n\u00famero inteiro positivo."},
      {"ERR_TREE_OPUT_RULES_PTAGE_MSG",  "Insira um valor positivo menor que 100."},
      {"ERR_TREE_OPUT_RULES_INDEX_MSG",  "Insira um valor que n\u00e3o seja negativo."},
      
      {"ERR_TREE_CRI_QUEST_WRNING_MSG",  "Insira um valor maior que zero e menor que um."},
      {"ERR_TREE_QUEST_WRNING_MSG",      "O m\u00e9todo QUEST n\u00e3o aceita vari\u00e1veis de influ\u00eancia. Remover a vari\u00e1vel de influ\u00eancia?"},
      
      {"IDK_TREE_OPT_MIS_ACTUAL_KEY"	,new Integer(73) },
      {"IDS_TREE_OPT_SCR_CUSTOM"	,"Customizado" },
      {"IDK_TREE_OPT_SCR_CUSTOM_KEY"  ,new Integer(65)},
      {"ERR_TREE_ENTER_NUMBER_MSG"    ,  "Insira um n\u00famero."},
      {"ERR_TREE_NON_NEGATE_MSG"    ,    "Insira um valor que n\u00e3o seja negativo."},
      {"ERR_TREE_UNIQUE_MSG"   ,      "Os escores devem ser exclusivos."},
           
	  {"IDS_TREE_OUTPUT_STATISTICS",            "Estat\u00edsticas"},
	  {"IDS_TREE_OUTPUT_MODEL",                 "Modelo"},
	  {"IDS_TREE_OUTPUT_SUMMARY",               "Sumariza\u00e7\u00e3o"},
	  {"IDK_TREE_OUTPUT_SUMMARY_KEY",              new Integer(69) },
	  {"IDS_TREE_OUTPUT_RISK",                  "Risco"},
	  {"IDK_TREE_OUTPUT_RISK_KEY",                 new Integer(82) },
	  {"IDS_TREE_OUTPUT_CLASSIFICATION_TABLE",  "Tabela de classifica\u00e7\u00e3o"},
	  {"IDK_TREE_OUTPUT_CLASSIFICATION_TABLE_KEY", new Integer(65) },
	  {"IDS_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES",  "Valores de custo, probabilidade a priori, escore e lucro"},
	  {"IDK_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES_KEY", new Integer(79) },
	  {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLES",  "Vari\u00e1veis independentes"},
	  {"IDS_TREE_OUTPUT_IMPORTANCE_TO_MODEL",    "Import\u00e2ncia para o modelo"},
	  {"IDK_TREE_OUTPUT_IMPORTANCE_TO_MODEL_KEY", new Integer(73) },
	  {"IDS_TREE_OUTPUT_SURROGATES_BY_SPLIT",    "Substitutos por divis\u00e3o"},
	  {"IDK_TREE_OUTPUT_SURROGATES_BY_SPLIT_KEY",   new Integer(67) },
	  {"IDS_TREE_OUTPUT_SUMMARY_NP",    "Sumariza\u00e7\u00e3o"},
	  {"IDK_TREE_OUTPUT_SUMMARY_NP_KEY",   new Integer(77) },
	  {"IDS_TREE_OUTPUT_BY_TARGET_CATEGORY",    "Por categoria de resposta"},
	  {"IDK_TREE_OUTPUT_BY_TARGET_CATEGORY_KEY",   new Integer(66) },
	  {"IDS_TREE_OUTPUT_ROWS",                   "Linhas:"},
	  {"IDK_TREE_OUTPUT_ROWS_KEY",                      new Integer(87) },
	  {"IDS_TREE_OUTPUT_SORT_ORDER",     "Ordem de Classifica\u00e7\u00e3o:"},
	  {"IDK_TREE_OUTPUT_SORT_ORDER_KEY",   new Integer(84) },
	  {"IDS_TREE_OUTPUT_PERCENTILE_INCREMENT",     "Incremento Percentil:"},
	  {"IDK_TREE_OUTPUT_PERCENTILE_INCREMENT_KEY",   new Integer(80) },
	  {"IDS_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS",     "Exibir estat\u00edsticas acumulativas"},
	  {"IDK_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS_KEY",   new Integer(78) },
	  {"IDS_TREE_OUTPUT_ROWS_COMBO_ITEMS",           new String[]{"N\u00f3s Terminais", "Percentis", "Ambos"} },
	  {"IDS_TREE_OUTPUT_SORT_ORDER_COMBO_ITEMS",     new String[]{"Descendente", "Ascendente"} },
	  {"IDS_TREE_OUTPUT_TREE",     "\u00c1rvore"},
	  {"IDK_TREE_OUTPUT_TREE_KEY",   new Integer(84) },
	  {"IDS_TREE_OUTPUT_DISPLAY",     "Exibir"},
	  {"IDS_TREE_OUTPUT_ORIENTATION",     "Orienta\u00e7\u00e3o:"},
	  {"IDS_TREE_OUTPUT_TOP_DOWN",     "Decrescente"},
	  {"IDK_TREE_OUTPUT_TOP_DOWN_KEY",     new Integer(78) },
	  {"IDS_TREE_OUTPUT_LEFT_TO_RIGHT",     "Esquerda para a direita"},
	  {"IDK_TREE_OUTPUT_LEFT_TO_RIGHT_KEY",     new Integer(76) },
	  {"IDS_TREE_OUTPUT_RIGHT_TO_LEFT",     "Direita para a esquerda"},
	  {"IDK_TREE_OUTPUT_RIGHT_TO_LEFT_KEY",     new Integer(82) },
	  {"IDS_TREE_OUTPUT_NODE_CONTENTS",     "Conte\u00fados do N\u00f3:"},
	  {"IDS_TREE_OUTPUT_TABLE",     "Tabela"},
	  {"IDK_TREE_OUTPUT_TABLE_KEY",          new Integer( 66 ) },
	  {"IDS_TREE_OUTPUT_CHART",     "Gr\u00e1fico"},
	  {"IDK_TREE_OUTPUT_CHART_KEY",          new Integer( 65 ) },
	  {"IDS_TREE_OUTPUT_TABLE_AND_CHART",     "Tabela e gr\u00e1fico"},
	  {"IDK_TREE_OUTPUT_TABLE_AND_CHART_KEY",          new Integer( 73 ) },
	  {"IDS_TREE_OUTPUT_SCALE",     "Escala:"},
	  {"IDS_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES",     "Autom\u00e1tico (reduz a escala para \u00e1rvores grandes)"},
	  {"IDK_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES_KEY",		new Integer(79)},
	  {"IDS_TREE_OUTPUT_CUSTOM",     "Customizado"},
	  {"IDK_TREE_OUTPUT_CUSTOM_KEY",          new Integer( 67 ) },
	  {"IDS_TREE_OUTPUT_PERCENT",     "Percentual:"},
	  {"IDK_TREE_OUTPUT_PERCENT_KEY",          new Integer( 80 ) },
	  {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS",     "Estat\u00edsticas de vari\u00e1vel independente"},
	  {"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS_KEY",          new Integer( 69 ) },
	  {"IDS_TREE_OUTPUT_NODE_DEFINITIONS",     "Defini\u00e7\u00f5es de n\u00f3"},
	  {"IDK_TREE_OUTPUT_NODE_DEFINITIONS_KEY",          new Integer( 78 ) },
	  {"IDS_TREE_OUTPUT_TREE_IN_TABLE_FORMAT",     "\u00c1rvore no formato de tabela"},
	  {"IDK_TREE_OUTPUT_TREE_IN_TABLE_FORMAT_KEY",		 new Integer(70)},
	  {"IDS_TREE_OUTPUT_PLOTS",     "Gr\u00e1ficos"},
	  {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL",     "Import\u00e2ncia da vari\u00e1vel independente para o modelo"},
	  {"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL_KEY",          new Integer(73)},
	  {"IDS_TREE_OUTPUT_NODE_PERFORMANCE",     "Desempenho do N\u00f3"},
	  {"IDS_TREE_OUTPUT_GAIN",     "Ganho"},
	  {"IDK_TREE_OUTPUT_GAIN_KEY",          new Integer( 85 ) },
	  {"IDS_TREE_OUTPUT_INDEX",     "\u00cdndice"},
	  {"IDK_TREE_OUTPUT_INDEX_KEY",          new Integer( 78 ) },
	  {"IDS_TREE_OUTPUT_RESPONSE",     "Resposta"},
	  {"IDK_TREE_OUTPUT_RESPONSE_KEY",          new Integer( 86 ) },
	  {"IDS_TREE_OUTPUT_MEAN",     "M\u00e9dia"},
	  {"IDK_TREE_OUTPUT_MEAN_KEY",          new Integer( 77 ) },
	  {"IDS_TREE_OUTPUT_AVERAGE_PROFIT",     "Lucro m\u00e9dio"},
	  {"IDK_TREE_OUTPUT_AVERAGE_PROFIT_KEY",          new Integer( 70 ) },
	  {"IDS_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)",     "Retorno sobre Investimento (ROI)"},
	  {"IDK_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)_KEY",          new Integer( 82 ) },
	  {"IDS_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT",     "Incremento Percentil:"},
	  {"IDK_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT_KEY",          new Integer(80)},
	  {"IDS_TREE_OUTPUT_RULES",     "Regras"},
	  {"IDS_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES",     "Gerar regras de classifica\u00e7\u00e3o"},
	  {"IDK_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES_KEY",          new Integer( 85 ) },
	  {"IDS_TREE_OUTPUT_SYNTAX",     "Sintaxe"},
	  {"IDS_TREE_OUTPUT_SPSS",     "SPSS Statistics"},
	  {"IDK_TREE_OUTPUT_SPSS_KEY",          new Integer( 69 ) },
	  {"IDS_TREE_OUTPUT_SQL",     "SQL"},
	  {"IDK_TREE_OUTPUT_SQL_KEY",          new Integer( 81 ) },
	  {"IDS_TREE_OUTPUT_SIMPLE_TEXT",     "Texto Simples"},
	  {"IDK_TREE_OUTPUT_SIMPLE_TEXT_KEY",          new Integer( 77 ) },
	  {"IDS_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS",     "Usar r\u00f3tulos de vari\u00e1vel e valor"},
	  {"IDK_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS_KEY",          new Integer( 67 ) },
	  {"IDS_TREE_OUTPUT_TYPE",     "Tipo"},
	  {"IDS_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES",     "Designar valores para os casos"},
	  {"IDK_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES_KEY",          new Integer(73)},
	  {"IDS_TREE_OUTPUT_SELECT_CASES",     "Selecionar casos"},
	  {"IDK_TREE_OUTPUT_SELECT_CASES_KEY",          new Integer( 76 ) },
	  {"IDS_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES",     "Incluir substitutos no SPSS Statistics e nas regras SQL"},
	  {"IDK_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES_KEY",          new Integer(73)},
	  {"IDS_TREE_OUTPUT_NODES",     "N\u00f3s"},
	  {"IDS_TREE_OUTPUT_ALL_TERMINAL_NODES",     "Todos os n\u00f3s terminais"},
	  {"IDK_TREE_OUTPUT_ALL_TERMINAL_NODES_KEY",          new Integer( 84 ) },
	  {"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES",     "Melhores n\u00f3s terminais"},
	  {"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_KEY",          new Integer( 66 ) },
	  {"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES",     "Melhores n\u00f3s terminais at\u00e9 uma porcentagem especificada de casos"},
	  {"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES_KEY",          new Integer( 86 ) },
	  {"IDS_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE",     "N\u00f3s terminais cujo valor de \u00edndice atende ou excede um valor de corte"},
	  {"IDK_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE_KEY",          new Integer(82)},
	  {"IDS_TREE_OUTPUT_ALL_NODES",     "Todos os n\u00f3s"},
	  {"IDK_TREE_OUTPUT_ALL_NODES_KEY",          new Integer( 79 ) },
	  {"IDS_TREE_OUTPUT_NUMBER_OF_NODES",     "N\u00famero de N\u00f3s:"},
	  {"IDK_TREE_OUTPUT_NUMBER_OF_NODES_KEY",          new Integer( 78 ) },
	  {"IDS_TREE_OUTPUT_PERCENTAGE",     "Porcentagem:"},
	  {"IDK_TREE_OUTPUT_PERCENTAGE_KEY",          new Integer( 80 ) },
	  {"IDS_TREE_OUTPUT_MINIMUM_INDEX_VALUE",     "Valor M\u00ednimo de \u00cdndice:"},
	  {"IDK_TREE_OUTPUT_MINIMUM_INDEX_VALUE_KEY",          new Integer( 70 ) },
	  {"IDS_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE",     "Regras de exporta\u00e7\u00e3o para um arquivo"},
	  {"IDK_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE_KEY",          new Integer( 88 ) },
	  {"IDS_TREE_OUTPUT_FILE",     "Arquivo:"},
	  {"IDK_TREE_OUTPUT_FILE_KEY",          new Integer( 70 ) },
	  {"IDS_TREE_OUTPUT_BROWSE",     "Procurar..."},
	  {"IDK_TREE_OUTPUT_BROWSE_KEY",          new Integer( 87 ) },
      {"IDS_TREE_OUTPUT_RULES_FILE_DLG_TITLE", "Especifique o Arquivo de Regras de Classifica\u00e7\u00e3o"},
	  {"IDS_TREE_OUTPUT_SYNTAX_FILTER", "Arquivos de Sintaxe (*.sps)"},
	  {"IDS_TREE_OUTPUT_SYNTAX_FILTER_EXTN", ".sps"},
	  {"IDS_TREE_OUTPUT_SQL_FILTER", "Arquivos SQL (*.sql)"},
	  {"IDS_TREE_OUTPUT_SQL_FILTER_EXTN", ".sql"},
	  {"IDS_TREE_OUTPUT_TEXT_FILE_FILTER", "Arquivos de texto (*.txt)"},
	  {"IDS_TREE_OUTPUT_TEXT_FILE_FILTER_EXTN", ".txt"},

      {"ERR_TREE_CATEGORIES_WRNING_MSG",   "Um m\u00e1ximo de 64 categorias pode ser usado na an\u00e1lise. Exclua algumas categorias."},
      {"ERR_TREE_CRI_SGATE_WRNING_MSG1",  "O n\u00famero m\u00e1ximo de substitutos \u00e9 um a menos do que o n\u00famero de vari\u00e1veis independentes. No caso atual, n\u00e3o h\u00e1 vari\u00e1veis independentes."},      
      {"IDK_TREE_VAILDATION_TRAINING_SAMPLE_KEY",          new Integer( 85 ) },
      {"IDS_TREE_CONTEXT_MENU_DESC_LABEL", "Clique com o bot\u00e3o direito em uma vari\u00e1vel para mudar seu n\u00edvel de medi\u00e7\u00e3o na lista Vari\u00e1veis" },
      {"IDS_TREE_ORDINAL_STRING_NOT_ACCEPTED_WRNING_MSG",  "Uma vari\u00e1vel de sequ\u00eancia ordinal n\u00e3o pode ser usada no modelo."},
      
      {"IDS_TREE_CATE_MAX_TITLE",    "M\u00e1ximo de Categorias Dependentes"},
      {"ERR_TREE_CATE_MAX_MESSAGE",    "A an\u00e1lise permite um m\u00e1ximo de 64 categorias para a vari\u00e1vel dependente.\n\n"
    	  												+ "Pressione Definir Categorias para excluir algumas categorias.\n\n"
    	  												+ "Pressione Cancelar para retornar para o di\u00e1logo principal.\n" 
    	  												+ ""},
      {"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES",   "Definir Categorias"},
      {"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_KEY",          new Integer( 78 ) },
      {"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL", "Cancelar"},
      {"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL_KEY",          new Integer( 35 ) },
      {"ERR_TREE_CATE_MESSAGE",    "Se voc\u00ea incluir as categorias na an\u00e1lise, suas especifica\u00e7\u00f5es %s estar\u00e3o incompletas."},
      {"IDS_TREE_CATE_MESSAGE_PART_COST", "Custo"},
      {"IDS_TREE_CATE_MESSAGE_PART_PROFIT", "Lucro"},
      {"IDS_TREE_CATE_MESSAGE_PART_PPT", "Probabilidade a Priori"},
      {"IDS_TREE_CATE_MESSAGE_PART_SCORE", "Escore"},
      {"IDS_TREE_CATE_MESSAGE_PART_AND", "e"},
      {"ERR_TREE_CUSTOM_CATE_DEP_VAR_LOST_MSG",    "As especifica\u00e7\u00f5es da categoria customizada para a vari\u00e1vel dependente ser\u00e3o perdidas. "
    		  + "Isto inclui quaisquer custos, par\u00e2metros a priori, escores e lucros customizados. Remover a vari\u00e1vel?"},
      
      {"IDS_TREE_CRI_CHAID_BONFE_LABEL",   "M\u00e9todo Bonferroni"},
      {"IDS_TREE_CRI_CHAID_CATE_LABEL",   "categorias em um n\u00f3"},
      
      {"IDS_TREE_SAVE_FILE_TITLE", "Especificar arquivo do modelo"},
      {"ERR_TREE_RESET", "As vari\u00e1veis a seguir, usadas na an\u00e1lise de \u00e1rvore, n\u00e3o existem mais ou suas propriedades foram mudadas. Remova estas vari\u00e1veis da \u00e1rvore ou pressione Reconfigurar e especifique a an\u00e1lise de \u00e1rvore.\n%s"},
      {"ERR_DIR_MISSING",     "O diret\u00f3rio %s n\u00e3o existe. Ele deve ser criado?" },
      {"ERR_FILE_OVERWRITE", "O arquivo %s j\u00e1 existe.\nDeseja substitu\u00ed-lo?"},
      {"ERR_FORCE_VARIABLE_CHECK", "A valida\u00e7\u00e3o cruzada n\u00e3o est\u00e1 dispon\u00edvel quando um preditor \u00e9 for\u00e7ado no modelo. Desligar a valida\u00e7\u00e3o cruzada?"}
      
      };

}
