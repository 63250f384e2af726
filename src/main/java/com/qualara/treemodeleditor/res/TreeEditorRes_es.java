/*
 * Supplies the Spanish text, menu mnemonics, tooltips and icon paths for the tree model editor's
 * menus, dialogs, palettes and accessibility labels as a java.util.ListResourceBundle. The whole
 * table sits in one static two-column array, and getContents hands that array to the
 * ListResourceBundle machinery, which turns it into a key-to-value lookup the first time any key
 * is requested. Callers fetch entries by key through the ResourceBundle API: display strings with
 * getString, mnemonic codes as Integer objects with getObject, and image locations as
 * classpath-relative path strings. The _es suffix follows the ResourceBundle naming convention, so
 * getBundle selects this class for Spanish locales.
 */
package com.qualara.treemodeleditor.res;

import java.util.ListResourceBundle;

// Contains all the resources used by the Tree Model Editor
// This is the Spanish version

// The first item in an entry is the resource key, the second is the resource itself.
// Keys with "_KEY" as a suffix are used to designate mnemonic keys (they are integers)
// Keys with "_TOOLTIP" as a suffix are for the menu items' tooltips

public class TreeEditorRes_es extends ListResourceBundle {

 /**
  * Each row is a two-element pair whose first element must be a String key and whose second is the
  * value, and ListResourceBundle rejects a null key or value when it builds its lookup. Values
  * come in three kinds: display text, Integer mnemonic codes under the "_KEY" suffix, and image
  * paths under "_IMAGE" and "_LARGEIMAGE". The mnemonic integers equal the uppercase character
  * codes named in the trailing comments, for example 70 for F and 50 for the digit 2, which match
  * the KeyEvent virtual key values for letters and digits. Because the _KEY values are Integer
  * objects, calling getString on one of those keys throws ClassCastException, so callers must use
  * getObject and cast. The entry whose text holds {0} is a MessageFormat pattern that needs an
  * argument when displayed.
  */
 static final Object[][] contents = {
  // Main menu items

  // File
  {"File_Menu", "Archivo"},                                                     // &File
  {"File_Menu_TOOLTIP", "Menú Archivo"},
  {"File_Menu_KEY", new Integer(70)},                                           // for F

  // View
  {"View_Menu", "Ver"},                                                         // &View
  {"View_Menu_TOOLTIP", "Menú Ver"},
  {"View_Menu_KEY", new Integer(86)},                                           // for V

  // Options
  {"Options_Menu", "Opciones"},                                                 // &Options
  {"Options_Menu_TOOLTIP", "Menú Opciones"},
  {"Options_Menu_KEY", new Integer(79)},                                        // for O

  // Help
  {"Help_Menu", "Ayuda"},                                                       // &Help
  {"Help_Menu_TOOLTIP", "Ayuda del programa"},
  {"Help_Menu_KEY", new Integer(72)},                                           // for H

  {"Zoom_Menu_Item", "Escala..."},                                              // Z&oom
  {"Zoom_Menu_Item_TOOLTIP", "Definir el factor de escala del árbol"},
  {"Zoom_Menu_Item_KEY", new Integer(67)},                                      // for C

  {"Node_Contents_Menu", "Contenidos de los nodos"},                            // Node Contents
  {"Node_Contents_Menu_TOOLTIP", "Definir los contenidos de los nodos del árbol"},
  {"Node_Contents_Menu_KEY", new Integer(78)},                                  // for N

  {"Orientation_Menu", "Orientación"},
  {"Orientation_Menu_TOOLTIP", "Definir la orientación del árbol"},
  {"Orientation_Menu_KEY", new Integer(79)},                                    // for O

  // Rules
  {"Rules_Menu", "Reglas"},
  {"Rules_Menu_TOOLTIP", "Menú Reglas"},
  {"Rules_Menu_KEY", new Integer(82)},                                          // for R

  {"Export_Pmml_Menu_Item", "Exportar PMML..."},                                // Export P&MML...
  {"Export_Pmml_Menu_Item_TOOLTIP", "Exportar el modelo de árbol como PMML"},
  {"Export_Pmml_Menu_Item_KEY", new Integer(69)},                               // for E

  {"Exit_Menu_Item", "Cerrar"},                                                 // Clo&se
  {"Exit_Menu_Item_TOOLTIP", "Cerrar el editor"},
  {"Exit_Menu_Item_KEY", new Integer(67)},                                      // for C

  {"Toolbar_Menu_Item", "Barra de herramientas"},                               // Toolbar
  {"Toolbar_Menu_Item_TOOLTIP", "Mostrar la barra de herramientas"},
  {"Toolbar_Menu_Item_KEY", new Integer(66)},                                   // for B

  {"Status_Bar_Menu_Item", "Barra de estado"},                                  // Status Bar
  {"Status_Bar_Menu_Item_TOOLTIP", "Mostrar la barra de estado"},
  {"Status_Bar_Menu_Item_KEY", new Integer(83)},                                // for S

  {"TreeMap_Menu_Item", "Mapa del árbol"},                                      // Tree Ma&p
  {"TreeMap_Menu_Item_TOOLTIP", "Abrir/cerrar la ventana del mapa del árbol"},
  {"TreeMap_Menu_Item_KEY", new Integer(84)},                                   // for T
  {"TreeMap_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/treemap.gif"},                           // Name of image

  {"TreeMap_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/treemap32.gif"},                           // Name of large image

  {"SummWin_Menu_Item", "Resumen"},                                             // Su&mmary
  {"SummWin_Menu_Item_TOOLTIP", "Abrir/cerrar la ventana de resumen"},
  {"SummWin_Menu_Item_KEY", new Integer(85)},                                   // for U
  {"SummWin_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/sumwin.gif"},                            // Name of image

  {"SummWin_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/sumwin32.gif"},                           // Name of large image

  {"PropWin_Menu_Item", "Propiedades"},                                         // Properties
  {"PropWin_Menu_Item_TOOLTIP", "Abrir/cerrar la ventana Propiedades"},
  {"PropWin_Menu_Item_KEY", new Integer(80)},                                   // for P
  {"PropWin_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/propwin.gif"},                            // Name of image

  {"PropWin_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/propwin32.gif"},                           // Name of large image

  {"LargeIcon_Menu_Item", "Iconos grandes"},                                    // &Large Icons
  {"LargeIcon_Menu_Item_TOOLTIP", "Definir el tamaño de los iconos de la barra de herramientas"},
  {"LargeIcon_Menu_Item_KEY", new Integer(76)},                                 // for L

  {"Accessible_Menu_Item", "Ventana Accesible"},                                // &Accessible Window
  {"Accessible_Menu_Item_TOOLTIP", "Mostrar la ventana Accesible"},
  {"Accessible_Menu_Item_KEY", new Integer(65)},                                // for A

  {"Fit_Window_Menu_Item", "Ajustar a ventana"},                                // &Fit to Window
  {"Fit_Window_Menu_Item_TOOLTIP", "Ajustar el árbol a las dimensiones actuales de la ventana"},
  {"Fit_Window_Menu_Item_KEY", new Integer(70)},                                // for F

  {"Percent_25_Menu_Item", "25%"},                                              // &25%
  {"Percent_25_Menu_Item_TOOLTIP", "Cambiar escala del árbol al 25% del tamaño real"},
  {"Percent_25_Menu_Item_KEY", new Integer(50)},                                // for 2

  {"Percent_50_Menu_Item", "50%"},                                              // 5&0%
  {"Percent_50_Menu_Item_TOOLTIP", "Cambiar escala del árbol al 50% del tamaño real"},
  {"Percent_50_Menu_Item_KEY", new Integer(53)},                                // for 5

  {"Percent_100_Menu_Item", "100%"},                                            // &100%
  {"Percent_100_Menu_Item_TOOLTIP", "Cambiar escala del árbol al 100% del tamaño real"},
  {"Percent_100_Menu_Item_KEY", new Integer(49)},                               // for 1

  {"Percent_150_Menu_Item", "150%"},                                            // 1&50%
  {"Percent_150_Menu_Item_TOOLTIP", "Cambiar escala del árbol al 150% del tamaño real."},

  {"Percent_200_Menu_Item", "200%"},                                            // &200%
  {"Percent_200_Menu_Item_TOOLTIP", "Cambiar escala del árbol al 200% del tamaño real"},
  {"Percent_200_Menu_Item_KEY", new Integer(48)},                               // for 0

  {"Custom_Zoom_Menu_Item", "Personalizado"},                                   // C&ustom
  {"Custom_Zoom_Menu_Item_TOOLTIP", "Cambiar escala el árbol a un tamaño personalizado"},
  {"Custom_Zoom_Menu_Item_KEY", new Integer(67)},                               // for C

  {"Table_Only_Menu_Item", "Tabla"},                                            // Ta&ble
  {"Table_Only_Menu_Item_TOOLTIP", "Mostrar tablas en los nodos del árbol"},
  {"Table_Only_Menu_Item_KEY", new Integer(84)},                                // for T
  {"Table_Only_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/table.gif"},                             // Name of image

  {"Table_Only_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/table32.gif"},                          // Name of large image

  {"Chart_Only_Menu_Item", "Diseño"},                                           // &Chart
  {"Chart_Only_Menu_Item_TOOLTIP", "Mostrar gráficos en los nodos del árbol"},
  {"Chart_Only_Menu_Item_KEY", new Integer(67)},                                // for C
  {"Chart_Only_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/chart.gif"},                             // Name of image

  {"Chart_Only_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/chart32.gif"},                          // Name of large image

  {"Table_And_Chart_Menu_Item", "Tabla y gráfico"},                             // Tab&le and Chart
  {"Table_And_Chart_Menu_Item_TOOLTIP", "Mostrar tablas y gráficos en los nodos del árbol"},
  {"Table_And_Chart_Menu_Item_KEY", new Integer(65)},                           // for A
  {"Table_And_Chart_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/tablechart.gif"},                   // Name of image

  {"Table_And_Chart_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/tablechart32.gif"},             // Name of large image

  {"Top_Down_Menu_Item", "De arriba abajo"},                                    // Top &Down
  {"Top_Down_Menu_Item_TOOLTIP", "Orientar de arriba abajo"},
  {"Top_Down_Menu_Item_KEY", new Integer(84)},                                  // for T
  {"Top_Down_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/topdown.gif"},                             // Name of image

  {"Top_Down_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/topdown32.gif"},                          // Name of large image

  {"Left_To_Right_Menu_Item", "De izquierda a derecha"},                        // Left to&Right
  {"Left_To_Right_Menu_Item_TOOLTIP", "Orientar de izquierda a derecha"},
  {"Left_To_Right_Menu_Item_KEY", new Integer(76)},                             // for L
  {"Left_To_Right_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/leftright.gif"},                        // Name of image

  {"Left_To_Right_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/leftright32.gif"},                     // Name of large image

  {"Right_To_Left_Menu_Item", "De derecha a izquierda"},                        // &Right to Left
  {"Right_To_Left_Menu_Item_TOOLTIP", "Orientar de derecha a izquierda"},
  {"Right_To_Left_Menu_Item_KEY", new Integer(82)},                             // for R
  {"Right_To_Left_Menu_Item_IMAGE", "com/qualara/treemodeleditor/images/rightleft.gif"},                        // Name of image

  {"Right_To_Left_Menu_Item_LARGEIMAGE", "com/qualara/treemodeleditor/images/rightleft32.gif"},                     // Name of large image

  {"Hilite_Predicted_Menu_Item", "Resaltar pronosticada"},                      // Highlight &Predicted
  {"Hilite_Predicted_Menu_Item_TOOLTIP", "Resaltar la categoría pronosticada"},
  {"Hilite_Predicted_Menu_Item_KEY", new Integer(72)},                          // for H

  {"Show_Legend_Menu_Item", "Leyenda"},                                         // Lege&nd
  {"Show_Legend_Menu_Item_TOOLTIP", "Mostrar la leyenda del nodo"},
  {"Show_Legend_Menu_Item_KEY", new Integer(76)},                               // for L

  {"Branch_Stats_Menu_Item", "Estadísticos de las variables independientes"},   // Var. &Statistics
  {"Branch_Stats_Menu_Item_TOOLTIP", "Mostrar los estadísticos para las variables independientes"},
  {"Branch_Stats_Menu_Item_KEY", new Integer(73)},                              // for I

  {"Branch_Variable_Menu_Item", "Variables independientes"},                    // Bra&nch Variables
  {"Branch_Variable_Menu_Item_TOOLTIP", "Mostrar los nombres de las variables independientes"},
  {"Branch_Variable_Menu_Item_KEY", new Integer(86)},                           // for V

  {"Text_Ranges_Menu_Item", "Rangos como texto"},                               // Ra&nges as Text
  {"Text_Ranges_Menu_Item_TOOLTIP", "Activar y desactivar la expresión de los rangos para variables ordinales como texto o notación matemática."},
  {"Text_Ranges_Menu_Item_KEY", new Integer(84)},                               // for T

  {"Pred_Ranges_Menu_Item", "Definiciones de los nodos"},                       // De&finitions
  {"Pred_Ranges_Menu_Item_TOOLTIP", "Mostrar las definiciones de los nodos"},
  {"Pred_Ranges_Menu_Item_KEY", new Integer(68)},                               // for D

  {"Help_Topics_Menu_Item", "Temas..."},                                        // to&pics
  {"Help_Topics_Menu_Item_TOOLTIP", "Mostrar los temas de la Ayuda"},
  {"Help_Topics_Menu_Item_KEY", new Integer(84)},                               // for T

  {"Sum_Help_Topics_Menu_Item", "Temas..."},                                    // to&pics
  {"Sum_Help_Topics_Menu_Item_TOOLTIP", "Mostrar los temas de la Ayuda de la ventana de resumen"},
  {"Sum_Help_Topics_Menu_Item_KEY", new Integer(84)},                           // for T

  {"Table_Menu_Item", "Tabla"},                                                 // Ta&ble
  {"Table_Menu_Item_TOOLTIP", "Tabla"},
  {"Table_Menu_Item_KEY", new Integer(84)},                                     // for T

  {"Chart_Menu_Item", "Diseño"},                                                // &Chart
  {"Chart_Menu_Item_TOOLTIP", "Diseño"},
  {"Chart_Menu_Item_KEY", new Integer(67)},                                     // for C

  {"Rules_Menu_Item", "Reglas"},                                                // &Rules
  {"Rules_Menu_Item_TOOLTIP", "Reglas"},
  {"Rules_Menu_Item_KEY", new Integer(82)},                                     // for R

  {"Apply_Rules_Menu_Item", "Filtrar casos..."},                                // Fil&ter Cases...
  {"Apply_Rules_Menu_Item_TOOLTIP", "Filtrar los casos en el conjunto de datos actual"},
  {"Apply_Rules_Menu_Item_KEY", new Integer(70)},                               // for F

  {"Export_Rules_Menu_Item", "Exportar..."},                                    // &Export...
  {"Export_Rules_Menu_Item_TOOLTIP", "Exportar reglas a un archivo"},
  {"Export_Rules_Menu_Item_KEY", new Integer(69)},                              // for E

  {"SPSS_Format_Menu_Item", "SPSS Statistics"},                                 // &SPSS Statistics
  {"SPSS_Format_Menu_Item_TOOLTIP", "Generar reglas como sintaxis"},
  {"SPSS_Format_Menu_Item_KEY", new Integer(83)},                               // for S

  {"SQL_Format_Menu_Item", "SQL"},                                              // S&QL
  {"SQL_Format_Menu_Item_TOOLTIP", "Generar reglas como SQL"},
  {"SQL_Format_Menu_Item_KEY", new Integer(81)},                                // for Q

  {"Generic_Format_Menu_Item", "Texto simple"},
  {"Generic_Format_Menu_Item_TOOLTIP", "Generar reglas de decisión de texto simple"},
  {"Generic_Format_Menu_Item_KEY", new Integer(77)},                            // for M

  {"Select_Cases_Menu_Item", "Selección de casos"},                             // &Select Cases
  {"Select_Cases_Menu_Item_TOOLTIP", "Generar reglas para la selección de casos"},
  {"Select_Cases_Menu_Item_KEY", new Integer(67)},                              // for C

  {"Assign_Values_Menu_Item", "Asignación de valores"},                         // Assign &Values
  {"Assign_Values_Menu_Item_TOOLTIP", "Generar reglas para la asignación de valores"},
  {"Assign_Values_Menu_Item_KEY", new Integer(65)},                             // for A

  {"Use_Labels_Menu_Item", "Utilizar etiquetas"},                               // Labe&ls
  {"Use_Labels_Menu_Item_TOOLTIP", "Mostrar etiquetas o valores"},
  {"Use_Labels_Menu_Item_KEY", new Integer(76)},                                // for L

  {"Apply_Rules_Var_Name", "Nombre de la variable:"},                           // &Variable Name:
  {"Apply_Rules_Var_Name_KEY", new Integer(86)},                                // for V
  {"Apply_Rules_Help_Text", "Introduzca un nombre para la nueva variable de filtro."},

  // Rules Export Dialog
   {"Export_Rules_Syntax", "Sintaxis"},                                         // Syntax
  {"Export_Rules_For_Node", "Exportar reglas para nodos: "},                    // Export Rules for Node:
  {"Export_Rules_Type", "Tipo"},                                                // Type:
  {"Export_Rules_Name", "Nombre:"},                                             // &Name:
  {"Export_Rules_Name_KEY", new Integer(78)},                                   // for N
  {"Percent_Label", "Porcentaje:"},                                             // Percent:
   {"Insert_Filter_Var", "filter_$"},

  {"Export_Rules_OK_Action", "Aceptar"},                                        // OK
  {"Export_Rules_OK_Action_TOOLTIP", "Exportar las reglas"},
  {"Export_Rules_Cancel_Action", "Cancelar"},                                   // Cancel
  {"Export_Rules_Cancel_Action_TOOLTIP", "Cancelar"},
  {"Export_Rules_Help_Action", "Ayuda"},                                        // Help
  {"Export_Rules_Help_Action_TOOLTIP", "Ayuda"},
  {"Export_Rules_Browse_Action", "Examinar..."},                                // &Browse...
  {"Export_Rules_Browse_Action_TOOLTIP", "Examinar la ubicación del archivo de resultados"},
  {"Export_Rules_Browse_Action_KEY", new Integer(66)},                          // for B

  {"Export_Rules_Spss_Action", "SPSS Statistics"},                                      // SPSS Statistics
  {"Export_Rules_Spss_Action_TOOLTIP", "Generar sintaxis"},
  {"Export_Rules_Spss_Action_KEY", new Integer(83)},                            // for S

  {"Export_Rules_Sql_Action", "SQL"},                                           // SQL
  {"Export_Rules_Sql_Action_TOOLTIP", "Generar reglas SQL"},
  {"Export_Rules_Sql_Action_KEY", new Integer(81)},                             // for Q

  {"Export_Rules_Generic_Action", "Texto simple"},                              // Generic
  {"Export_Rules_Generic_Action_TOOLTIP", "Generar reglas de texto simple"},
  {"Export_Rules_Generic_Action_KEY", new Integer(77)},                         // for M

  {"Export_Rules_Use_Labels_Action", "Utilizar las etiquetas de variable y de valor"},  // Use Variable and Value Labels
  {"Export_Rules_Use_Labels_Action_TOOLTIP", "Utilizar las etiquetas de variable y de valor para reglas de texto simple"},
  {"Export_Rules_Use_Labels_Action_KEY", new Integer(85)},                      // for U

  {"Export_Rules_Select_Cases_Action", "Selección de casos"},                   // Select Cases
  {"Export_Rules_Select_Cases_Action_TOOLTIP", ""},
  {"Export_Rules_Select_Cases_Action_KEY", new Integer(67)},                    // for C

  {"Export_Rules_Assign_Values_Action", "Asignación de valores pronosticados a los casos"},  // Assign Predicted Values to Cases
  {"Export_Rules_Assign_Values_Action_TOOLTIP", ""},
  {"Export_Rules_Assign_Values_Action_KEY", new Integer(80)},                   // for P

  {"Export_Rules_Include_Surrogates_Action", "Incluir sustitutos"},             // Include Surrogates
  {"Export_Rules_Include_Surrogates_Action_TOOLTIP", ""},
  {"Export_Rules_Include_Surrogates_Action_KEY", new Integer(73)},              // for I

  // Scale Dialog
  {"Scale_Dlg_Ok_Action", "Aceptar"},                                           // OK
  {"Scale_Dlg_Ok_Action_TOOLTIP", "Aplicar la configuración y cerrar"},
  {"Scale_Dlg_Apply_Action", "Aplicar"},                                        // Apply
  {"Scale_Dlg_Apply_Action_TOOLTIP", "Aplicar la escala"},
  {"Scale_Dlg_Help_Action", "Ayuda"},                                           // Help
  {"Scale_Dlg_Help_Action_TOOLTIP", "Ayuda"},

  // Format Palette - Buttons
  {"Palette_Apply_Action", "Aplicar"},                                          // Apply
  {"Palette_Apply_Action_KEY", new Integer(65)},                                // for A
  {"Palette_Apply_Action_TOOLTIP", "Aplicar los cambios de la paleta"},
  {"Palette_Close_Action", "Cerrar"},                                           // Close
  {"Palette_Close_Action_TOOLTIP", "Cerrar la ventana de la paleta"},
  {"Palette_Cancel_Action", "Cancelar"},                                        // Cancel
  {"Palette_Cancel_Action_KEY", new Integer(67)},                               // for C
  {"Palette_Cancel_Action_TOOLTIP", "Cancelar y descartar los cambios de la paleta"},
  {"Palette_Help_Action", "Ayuda"},                                             // Help
  {"Palette_Help_Action_KEY", new Integer(72)},                                 // for H
  {"Palette_Help_Action_TOOLTIP", "Ayuda de la paleta"},

  // Titles
  {"TreeMap_Window_Title", "Mapa del árbol"},
  {"Summary_Window_Title", "Nodo"},
  {"Summary_Plural_Window_Title", "Nodos"},

  {"Apply_Rules_Dlg_Title", "Filtrar casos"},
  {"Export_Rules_Dlg_Title", "Exportar reglas"},

  {"File_Name_Title", "Seleccionar archivo de resultados"},
  {"Scale_Dialog_Title", "Escala"},
  {"File_Browse_Save", "Guardar"},
  {"File_Browse_Title", "Guardar reglas en archivo"},
  {"File_Exist_Title", "Archivo existe"},
  {"Enter_Scale_Title", "Introducir valor de escala"},
  {"Palette_Win_Title", "Propiedades"},
  {"Colors_Tab_Title", "Color"},
  {"Text_Tab_Title", "Texto"},
  {"Nodes_Tab_Title", "Gráficos de nodos"},
  {"ACCESSIBLE_WINDOW_TITLE", "Mapa del árbol accesible"},

  // File Browse
  {"Save", "Guardar"},

  {"Filter_Feedback", "Los datos se han filtrado en función de los nodos seleccionados"},
  {"Feedback_Title", "Regla aplicada correctamente"},

  {"Editor_Title", "Editor del árbol"},
  {"Invalid_File_Name", "Nombre de archivo no válido"},
  {"Missing_File_Name", "Falta el nombre de archivo"},

  {"File_Write_Error", "Error al crear el archivo"},       // %1 and %2 are not used
  {"File_Exist_Msg", "Este archivo ya existe.\n¿Reemplazar el archivo existente?"},

  {"Invalid_Custom_Scale", "Valor de escala no válido. Introduzca un número entero entre 10 y 200."},

  {"MemoryWarningMessage", "La escala del árbol es demasiado grande para la memoria.  Se escalará al {0}% en el visor."},
  {"MemoryWarningTitle", "Advertencia de poca memoria"},

  // Coloring
  {"Toolbar_Sample_Char", "A"},

  {"Toolbar_Format_Fill_Color", "Color de fondo del panel"},
  {"NodeTextColor", "Color del texto de los nodos"},
  {"LinkTextColor", "Color del texto de las ramas"},
  {"Toolbar_Format_Node_Color", "Color del fondo de los nodos"},

  // Text size and Zoom
  {"ToolBar_Format_Font_Size", "Tamaño de fuente del árbol"},
  {"ToolBar_Format_Zoom_Factor", "Factor de zoom"},

  // Color Well
  {"ColorRadioButtonBlack", "Negro"},
  {"ColorRadioButtonWhite", "Blanco"},
  {"ColorRadioButtonNone", "Transparente"},
  {"ColorRadioButtonRed_SPEECH", "Rojo="},
  {"ColorRadioButtonGreen_SPEECH", "Verde="},
  {"ColorRadioButtonBlue_SPEECH", "Azul="},
  {"PDColorChooserTitleKey", "Elija un color"},
  {"ColorWellPanelReset", "Restablecer"},          // KEY
  {"ColorWellPanelReset_KEY", new Integer(82)},
  {"ColorWellPanelEdit", "Editar"},                // KEY
  {"ColorPaletteBorderPrompt", "Bordes"},          // VK_O
  {"ColorPaletteBorderPrompt_KEY", new Integer(79)},
  {"ColorPaletteBranchPrompt", "Ramas"},           // VK_B
  {"ColorPaletteBranchPrompt_KEY", new Integer(66)},
  {"ColorPaletteNodeFillPrompt", "Fondo de los nodos"},  // VK_N
  {"ColorPaletteNodeFillPrompt_KEY", new Integer(78)},
  {"ColorPalettePredCatPrompt", "Categoría pronosticada"}, // VK_P
  {"ColorPalettePredCatPrompt_KEY", new Integer(80)},
  {"ColorPaletteBkndFillPrompt", "Fondo del árbol"},    // VK_B
  {"ColorPaletteBkndFillPrompt_KEY", new Integer(66)},
  {"ColorWellPanelEdit_KEY", new Integer(69)},
  {"ColorPaletteBranch_SPEECH", "Define el color del enlace de los nodos"},
  {"ColorPaletteBorder_SPEECH", "Define el color del borde de los nodos"},
  {"ColorPaletteNodes_SPEECH", "Define el color del relleno de los nodos"},
  {"ColorPalettePredCat_SPEECH", "Define el color de resalte de las categorías pronosticadas"},
  {"ColorPaletteBknd_SPEECH", "Define el color del fondo del árbol"},

  // Text Palette
  {"TextPaletteFont", "Fuente"},                    // &F
  {"TextPaletteFont_KEY", new Integer(70)},
  {"TextPaletteSize", "Tamaño"},                    // &S
  {"TextPaletteSize_KEY", new Integer(83)},
  {"TextPaletteStyle", "Estilo"},                   // &Y
  {"TextPaletteStyle_KEY", new Integer(89)},
  {"TextPaletteFace", "Nombre de tipo de letra"},   // Font:
  {"TextPaletteSize", "Tamaño"},                    // Size:
  {"TextPaletteStyle", "Estilo"},                   // Style:
  {"TextPaletteNormal", "Normal"},
  {"TextPaletteBold", "Negrita"},
  {"TextPaletteItalics", "Cursiva"},
  {"TextPaletteBoldItalics", "Negrita cursiva"},
  {"TextPalettePrecision", "Posiciones decimales"},          // &Decimal Positions:
  {"TextPalettePrecision_KEY", new Integer(68)},
  {"TextPaletteNodes", "Texto de los nodos"},       // &Node text
  {"TextPaletteNodes_KEY", new Integer(78)},
  {"TextPaletteLinks", "Texto de las ramas"},       // Branch &Text
  {"TextPaletteLinks_KEY", new Integer(82)},

  {"TextSpeechStyle_SPEECH", "Establezca el estilo del texto. El estilo actual es "},
  {"TextSpeechFont_SPEECH", "Establezca la fuente del texto. La fuente actual es "},
  {"TextSpeechSize_SPEECH", "Establezca el tamaño del texto. El tamaño actual es "},
  {"TextPaletteNodes_SPEECH", "Establece el color del texto que se encuentra dentro de los nodos"},
  {"TextPaletteLinks_SPEECH", "Establece el color del texto que se encuentra fuera de los nodos"},

  // Node Contents
  {"NodesTabCatLabel", "Categorías"},              // Category labels
  {"NodesTabCatLabel_KEY", new Integer(71)},
  {"NodesTabAverage", "Media"},

  //accessibility

  {"Show_Children", "Mostrar hijos"},               // Show Children
 {"Hide_Children", "Ocultar hijos"},               // Hide Children
};

 /**
  * Called by ListResourceBundle when it needs the table, not normally by application code; the
  * rows it returns become the entries that handleGetObject and getKeys serve. Keys not found here
  * are looked up in the parent bundle that getBundle assigns in the locale fallback chain, so this
  * table only has to hold keys whose Spanish text is known.
  */
 public Object[][] getContents() {
  // Returns the shared static array itself, with no copy, so every instance of this bundle hands
  // back the same rows. ListResourceBundle reads these rows into its own lookup table once, on the
  // first key lookup, so a change made to the array after that point is not seen by later
  // getString or getObject calls on the same bundle.
  return contents;
  }

 /**
  * This is the common prefix of every "_IMAGE" and "_LARGEIMAGE" path in the table, for example
  * "com/qualara/treemodeleditor/images/treemap.gif". It is a classpath-relative path with forward
  * slashes and a trailing slash, so a file name can be appended directly. It is a plain constant
  * and not a bundle entry, so getString cannot look it up by name.
  */
 public static final String IMAGES_DIR = "com/qualara/treemodeleditor/images/";
}
