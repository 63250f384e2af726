/*
 * Supplies the French text for the tree editor's user interface as one table of key and value
 * pairs that Java's ResourceBundle lookup reads when the requested locale is French. Each base key
 * such as "Zoom_Menu_Item" holds the visible label. Sibling keys built from it with a suffix hold
 * the tooltip (_TOOLTIP), the mnemonic character as an Integer (_KEY), small and large icon paths
 * (_IMAGE, _LARGEIMAGE) or screen-reader text (_SPEECH). The only state is the static table;
 * getContents hands it to ListResourceBundle, which loads it into its own map on first use.
 */
package com.qualara.treemodeleditor.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by name, as the base name plus the "_fr" suffix, so
 * renaming it or moving it out of this package stops French lookups from reaching it. If a key is
 * missing here, the lookup goes on to the parent bundle that getBundle linked, and throws
 * MissingResourceException only when no bundle in that chain has the key. A value of "" counts as
 * present, so it is returned as is rather than passed on to the parent.
 */
public class TreeEditorRes_fr extends ListResourceBundle {
	/**
	 * The value is a slash-separated package path ending in "/", so simple concatenation with a
	 * file name gives the full path; for example, IMAGES_DIR + "treemap.gif" yields
	 * "com/qualara/treemodeleditor/images/treemap.gif". Because both parts are compile-time
	 * constants, the joined strings are constants too. The _IMAGE and _LARGEIMAGE entries differ
	 * only by the "32" in the file name.
	 */
	public static final String IMAGES_DIR = "com/qualara/treemodeleditor/images/";

	static final Object[][] contents = {
		{ "File_Menu",                            "Fichier"                     },
		{ "File_Menu_TOOLTIP",                     "Menu Fichier"                 },
		{ "File_Menu_KEY",                         new Integer('F')		            }, //$NON-NLS-1$
		{ "View_Menu",                            "Affichage"                    }, //$NON-NLS-1$
		{ "View_Menu_TOOLTIP",                     "Menu Affichage"                }, //$NON-NLS-1$
		{ "View_Menu_KEY",                         new Integer('H')                }, //$NON-NLS-1$
		{ "Options_Menu",                          "Options"                      }, //$NON-NLS-1$
		{ "Options_Menu_TOOLTIP",                  "Menu Options"                  }, //$NON-NLS-1$
		{ "Options_Menu_KEY",                      new Integer('O')                }, //$NON-NLS-1$
		{ "Help_Menu",                             "Aide"                         }, //$NON-NLS-1$
		{ "Help_Menu_TOOLTIP",                     "Aide du programme"                 }, //$NON-NLS-1$
		{ "Help_Menu_KEY",                         new Integer('A')                }, //$NON-NLS-1$

		{ "Zoom_Menu_Item",                        "Echelle..."                 }, //$NON-NLS-1$
		{ "Zoom_Menu_Item_TOOLTIP",                "D\u00e9finir le facteur d'\u00e9chelle de l'arbre"      }, //$NON-NLS-1$
		{ "Zoom_Menu_Item_KEY",                    new Integer('C')                }, //$NON-NLS-1$

		{ "Node_Contents_Menu",                    "Contenu du noeud"            }, //$NON-NLS-1$
		{ "Node_Contents_Menu_TOOLTIP",            "D\u00e9finir le contenu du noeud d'arbre"   }, //$NON-NLS-1$
		{ "Node_Contents_Menu_KEY",                new Integer('N')                }, //$NON-NLS-1$

		{ "Orientation_Menu",                      "Orientation"                  }, //$NON-NLS-1$
		{ "Orientation_Menu_TOOLTIP",              "D\u00e9finir l'orientation de l'arbre"  }, //$NON-NLS-1$
		{ "Orientation_Menu_KEY",                  new Integer('O')                }, //$NON-NLS-1$

		{ "Rules_Menu",                            "R\u00e8gles"                  }, //$NON-NLS-1$
		{ "Rules_Menu_TOOLTIP",                    "Menu R\u00e8gles"              }, //$NON-NLS-1$
		{ "Rules_Menu_KEY",                        new Integer('R')                }, //$NON-NLS-1$

		{ "Export_Pmml_Menu_Item",                   "Exporter PMML..."             }, //$NON-NLS-1$
		{ "Export_Pmml_Menu_Item_TOOLTIP",           "Exporter le mod\u00e8le d'arbre comme PMML"  }, //$NON-NLS-1$
		{ "Export_Pmml_Menu_Item_KEY",               new Integer('E')                }, //$NON-NLS-1$

		{ "Exit_Menu_Item",                        "Fermer"                 }, //$NON-NLS-1$
		{ "Exit_Menu_Item_TOOLTIP",                "Fermer l'\u00e9diteur"            }, //$NON-NLS-1$
		{ "Exit_Menu_Item_KEY",                    new Integer('C')         }, //$NON-NLS-1$

		{ "Toolbar_Menu_Item",                     "Barre d'outils"                }, //$NON-NLS-1$
		{ "Toolbar_Menu_Item_TOOLTIP",             "Afficher la barre d'outils"        }, //$NON-NLS-1$
		{ "Toolbar_Menu_Item_KEY",                 new Integer('B')                }, //$NON-NLS-1$


		{ "Status_Bar_Menu_Item",                  "Barre de statut"             }, //$NON-NLS-1$
		{ "Status_Bar_Menu_Item_TOOLTIP",          "Afficher la barre de statut"     }, //$NON-NLS-1$
		{ "Status_Bar_Menu_Item_KEY",              new Integer('S')                }, //$NON-NLS-1$


		{ "TreeMap_Menu_Item",                     "Carte d'arbre"                }, //$NON-NLS-1$
		{ "TreeMap_Menu_Item_TOOLTIP",             "Ouvrir/Fermer la fen\u00eatre de la carte d'arbre" }, //$NON-NLS-1$
		{ "TreeMap_Menu_Item_KEY",                 new Integer('T')                }, //$NON-NLS-1$
		{ "TreeMap_Menu_Item_IMAGE",	IMAGES_DIR + "treemap.gif"		}, //$NON-NLS-1$
		{ "TreeMap_Menu_Item_LARGEIMAGE",	IMAGES_DIR + "treemap32.gif"		}, //$NON-NLS-1$

		{ "SummWin_Menu_Item",                     "R\u00e9capitulatif"               }, //$NON-NLS-1$
		{ "SummWin_Menu_Item_TOOLTIP",             "Ouvrir/Fermer la fen\u00eatre R\u00e9capitulatif"   }, //$NON-NLS-1$
		{ "SummWin_Menu_Item_KEY",                 new Integer('U')                }, //$NON-NLS-1$
		{ "SummWin_Menu_Item_IMAGE",	IMAGES_DIR + "sumwin.gif"		}, //$NON-NLS-1$
		{ "SummWin_Menu_Item_LARGEIMAGE",	IMAGES_DIR + "sumwin32.gif"	}, //$NON-NLS-1$

		{ "PropWin_Menu_Item",                     "Propri\u00e9t\u00e9s"                 }, //$NON-NLS-1$
		{ "PropWin_Menu_Item_TOOLTIP",             "Ouvrir/Fermer la fen\u00eatre des propri\u00e9t\u00e9s"  }, //$NON-NLS-1$
		{ "PropWin_Menu_Item_KEY",                 new Integer('P')                }, //$NON-NLS-1$
		{ "PropWin_Menu_Item_IMAGE",	IMAGES_DIR + "propwin.gif"		}, //$NON-NLS-1$
		{ "PropWin_Menu_Item_LARGEIMAGE",	IMAGES_DIR + "propwin32.gif"		}, //$NON-NLS-1$

		{ "LargeIcon_Menu_Item",                   "Grandes ic\u00f4nes"               }, //$NON-NLS-1$
		{ "LargeIcon_Menu_Item_TOOLTIP",           "D\u00e9finir la taille des ic\u00f4nes de la barre d'outils"   }, //$NON-NLS-1$
		{ "LargeIcon_Menu_Item_KEY",               new Integer('L')                }, //$NON-NLS-1$

		{ "Accessible_Menu_Item",                   "Fen\u00eatre d'accessibilit\u00e9"               }, //$NON-NLS-1$
		{ "Accessible_Menu_Item_TOOLTIP",           "Afficher la fen\u00eatre d'accessibilit\u00e9"   }, //$NON-NLS-1$
		{ "Accessible_Menu_Item_KEY",               new Integer('A')                }, //$NON-NLS-1$

		{ "Fit_Window_Menu_Item",                  "Ajuster \u00e0 la taille de la fen\u00eatre"        }, //$NON-NLS-1$
		{ "Fit_Window_Menu_Item_TOOLTIP",          "Ajuster l'arbre aux dimensions actuelles de la fen\u00eatre"  }, //$NON-NLS-1$
		{ "Fit_Window_Menu_Item_KEY",              new Integer('F')                }, //$NON-NLS-1$

		{ "Percent_25_Menu_Item",                  "25 %"                       }, //$NON-NLS-1$
		{ "Percent_25_Menu_Item_TOOLTIP",          "Agrandir l'arbre \u00e0 25 % de la taille r\u00e9elle"     }, //$NON-NLS-1$
		{ "Percent_25_Menu_Item_KEY",              new Integer('2')                }, //$NON-NLS-1$

		{ "Percent_50_Menu_Item",                  "50 %"                       }, //$NON-NLS-1$
		{ "Percent_50_Menu_Item_TOOLTIP",          "Agrandir l'arbre \u00e0 50 % de la taille r\u00e9elle"     }, //$NON-NLS-1$
		{ "Percent_50_Menu_Item_KEY",              new Integer('5')                }, //$NON-NLS-1$

		{ "Percent_100_Menu_Item",                  "100 %"                    }, //$NON-NLS-1$
		{ "Percent_100_Menu_Item_TOOLTIP",          "Agrandir l'arbre \u00e0 100 % de la taille r\u00e9elle"   }, //$NON-NLS-1$
		{ "Percent_100_Menu_Item_KEY",              new Integer('1')                }, //$NON-NLS-1$

		{ "Percent_150_Menu_Item",                  "150 %"                  }, //$NON-NLS-1$
		{ "Percent_150_Menu_Item_TOOLTIP",          "Agrandir l'arbre \u00e0 150 % de la taille r\u00e9elle" }, //$NON-NLS-1$

		{ "Percent_200_Menu_Item",                  "200 %"                 }, //$NON-NLS-1$
		{ "Percent_200_Menu_Item_TOOLTIP",             "Agrandir l'arbre \u00e0 200 % de la taille r\u00e9elle"     }, //$NON-NLS-1$
		{ "Percent_200_Menu_Item_KEY",              new Integer('0')                }, //$NON-NLS-1$

		{ "Custom_Zoom_Menu_Item",                  "Personnalis\u00e9"          }, //$NON-NLS-1$
		{ "Custom_Zoom_Menu_Item_TOOLTIP",          "Personnaliser la taille de l'arbre"  }, //$NON-NLS-1$
		{ "Custom_Zoom_Menu_Item_KEY",              new Integer('C')             }, //$NON-NLS-1$

		{ "Table_Only_Menu_Item",                  "Tableau"                  }, //$NON-NLS-1$
		{ "Table_Only_Menu_Item_TOOLTIP",          "Afficher les tableaux en trois noeuds"  }, //$NON-NLS-1$
		{ "Table_Only_Menu_Item_KEY",              new Integer('T')           }, //$NON-NLS-1$
		{ "Table_Only_Menu_Item_IMAGE", 	IMAGES_DIR + "table.gif"	}, //$NON-NLS-1$
		{ "Table_Only_Menu_Item_LARGEIMAGE", 	IMAGES_DIR + "table32.gif"	}, //$NON-NLS-1$

		{ "Chart_Only_Menu_Item",                  "Graphique"                  }, //$NON-NLS-1$
		{ "Chart_Only_Menu_Item_TOOLTIP",          "Afficher les graphiques en trois noeuds"  }, //$NON-NLS-1$
		{ "Chart_Only_Menu_Item_KEY",              new Integer('C')           }, //$NON-NLS-1$
		{ "Chart_Only_Menu_Item_IMAGE",	IMAGES_DIR + "chart.gif"		}, //$NON-NLS-1$
		{ "Chart_Only_Menu_Item_LARGEIMAGE",	IMAGES_DIR + "chart32.gif"	}, //$NON-NLS-1$

		{ "Table_And_Chart_Menu_Item",          "Tableau et graphique"             }, //$NON-NLS-1$
		{ "Table_And_Chart_Menu_Item_TOOLTIP",  "Afficher les tableaux et graphiques en trois noeuds" }, //$NON-NLS-1$
		{ "Table_And_Chart_Menu_Item_KEY",      new Integer('A')                }, //$NON-NLS-1$
		{ "Table_And_Chart_Menu_Item_IMAGE",	IMAGES_DIR + "tablechart.gif"		}, //$NON-NLS-1$
		{ "Table_And_Chart_Menu_Item_LARGEIMAGE",	IMAGES_DIR + "tablechart32.gif"	}, //$NON-NLS-1$

		{ "Top_Down_Menu_Item",                  "De haut en bas"           }, //$NON-NLS-1$
		{ "Top_Down_Menu_Item_TOOLTIP",          "Orienter de haut en bas"  }, //$NON-NLS-1$
		{ "Top_Down_Menu_Item_KEY",              new Integer('T')           }, //$NON-NLS-1$
		{ "Top_Down_Menu_Item_IMAGE",	IMAGES_DIR + "topdown.gif"		}, //$NON-NLS-1$
		{ "Top_Down_Menu_Item_LARGEIMAGE",	IMAGES_DIR + "topdown32.gif"		}, //$NON-NLS-1$

		{ "Left_To_Right_Menu_Item",                  "De gauche \u00e0 droite"           }, //$NON-NLS-1$
		{ "Left_To_Right_Menu_Item_TOOLTIP",          "Orienter de gauche \u00e0 droite"  }, //$NON-NLS-1$
		{ "Left_To_Right_Menu_Item_KEY",              new Integer('L')           }, //$NON-NLS-1$
		{ "Left_To_Right_Menu_Item_IMAGE",	IMAGES_DIR + "leftright.gif"		}, //$NON-NLS-1$
		{ "Left_To_Right_Menu_Item_LARGEIMAGE",	IMAGES_DIR + "leftright32.gif"	}, //$NON-NLS-1$

		{ "Right_To_Left_Menu_Item",                  "De droite \u00e0 gauche"           }, //$NON-NLS-1$
		{ "Right_To_Left_Menu_Item_TOOLTIP",          "Orienter de droite \u00e0 gauche"  }, //$NON-NLS-1$
		{ "Right_To_Left_Menu_Item_KEY",              new Integer('R')          }, //$NON-NLS-1$
		{ "Right_To_Left_Menu_Item_IMAGE",	IMAGES_DIR + "rightleft.gif"		}, //$NON-NLS-1$
		{ "Right_To_Left_Menu_Item_LARGEIMAGE",	IMAGES_DIR + "rightleft32.gif"	}, //$NON-NLS-1$

		{ "Hilite_Predicted_Menu_Item",             "S\u00e9lectionner les pr\u00e9visions"	    }, //$NON-NLS-1$
		{ "Hilite_Predicted_Menu_Item_TOOLTIP",     "S\u00e9lectionner les pr\u00e9visions"      }, //$NON-NLS-1$
		{ "Hilite_Predicted_Menu_Item_KEY",         new Integer('H')              }, //$NON-NLS-1$

		{ "Show_Legend_Menu_Item",             	"L\u00e9gende"          }, //$NON-NLS-1$
		{ "Show_Legend_Menu_Item_TOOLTIP",     	"Afficher la l\u00e9gende du noeud" }, //$NON-NLS-1$
		{ "Show_Legend_Menu_Item_KEY",         	new Integer('L')         }, //$NON-NLS-1$

		{ "Branch_Stats_Menu_Item",             	"Statistiques des variables ind\u00e9pendantes"          }, //$NON-NLS-1$
		{ "Branch_Stats_Menu_Item_TOOLTIP",     	"Afficher les statistiques pour les variables ind\u00e9pendantes" }, //$NON-NLS-1$
		{ "Branch_Stats_Menu_Item_KEY",         	new Integer('I')         }, //$NON-NLS-1$

		{ "Branch_Variable_Menu_Item",             	"Variables ind\u00e9pendantes"          }, //$NON-NLS-1$
		{ "Branch_Variable_Menu_Item_TOOLTIP",     	"Affichage des noms de variable ind\u00e9pendante" }, //$NON-NLS-1$
		{ "Branch_Variable_Menu_Item_KEY",         	new Integer('V')         }, //$NON-NLS-1$

		{ "Text_Ranges_Menu_Item",             	"Classe en tant que texte"          }, //$NON-NLS-1$
		{ "Text_Ranges_Menu_Item_TOOLTIP",     	"Bascule entre l'expression de plages pour les variables ordinales en texte ou en \u00e9criture math\u00e9matique" }, //$NON-NLS-1$
		{ "Text_Ranges_Menu_Item_KEY",         	new Integer('T')         }, //$NON-NLS-1$

		{ "Pred_Ranges_Menu_Item",             	"D\u00e9finitions de noeud"          }, //$NON-NLS-1$
		{ "Pred_Ranges_Menu_Item_TOOLTIP",     	"Afficher les d\u00e9finitions de noeud" }, //$NON-NLS-1$
		{ "Pred_Ranges_Menu_Item_KEY",         	new Integer('D')         }, //$NON-NLS-1$

		{ "Help_Topics_Menu_Item",                  "Rubriques..."          }, //$NON-NLS-1$
		{ "Help_Topics_Menu_Item_TOOLTIP",          "Afficher les rubriques d'aide"  }, //$NON-NLS-1$
		{ "Help_Topics_Menu_Item_KEY",              new Integer('T')         }, //$NON-NLS-1$

		{ "Sum_Help_Topics_Menu_Item",              "Rubriques..."          }, //$NON-NLS-1$
		{ "Sum_Help_Topics_Menu_Item_TOOLTIP",      "Afficher la fen\u00eatre r\u00e9capitulative des rubriques d'aide" }, //$NON-NLS-1$
		{ "Sum_Help_Topics_Menu_Item_KEY",          new Integer('T')         }, //$NON-NLS-1$

		{ "Table_Menu_Item",                       "Tableau"                  }, //$NON-NLS-1$
		{ "Table_Menu_Item_TOOLTIP",               "Tableau"                  }, //$NON-NLS-1$
		{ "Table_Menu_Item_KEY",                   new Integer('T')           }, //$NON-NLS-1$

		{ "Chart_Menu_Item",                       "Graphique"                  }, //$NON-NLS-1$
		{ "Chart_Menu_Item_TOOLTIP",               "Graphique"                  }, //$NON-NLS-1$
		{ "Chart_Menu_Item_KEY",                   new Integer('C')           }, //$NON-NLS-1$

		{ "Rules_Menu_Item",                   	  "R\u00e8gles"                  }, //$NON-NLS-1$
		{ "Rules_Menu_Item_TOOLTIP",           	  "R\u00e8gles"                  }, //$NON-NLS-1$
		{ "Rules_Menu_Item_KEY",               	  new Integer('R')           }, //$NON-NLS-1$

		{ "Apply_Rules_Menu_Item",             	  "Filtrer les observations..."            }, //$NON-NLS-1$
		{ "Apply_Rules_Menu_Item_TOOLTIP",     	  "Filtrer les observations dans le jeu de donn\u00e9es actuel"                  }, //$NON-NLS-1$
		{ "Apply_Rules_Menu_Item_KEY",         	  new Integer('F')          }, //$NON-NLS-1$

		{ "Export_Rules_Menu_Item",             	  "Exporter..."            }, //$NON-NLS-1$
		{ "Export_Rules_Menu_Item_TOOLTIP",     	  "Exporter les r\u00e8gles dans un fichier"             }, //$NON-NLS-1$
		{ "Export_Rules_Menu_Item_KEY",         	  new Integer('E')           }, //$NON-NLS-1$

		{ "SPSS_Format_Menu_Item",             	  "SPSS Statistics"        }, //$NON-NLS-1$
		{ "SPSS_Format_Menu_Item_TOOLTIP",     	  "G\u00e9n\u00e9rer des r\u00e8gles en tant que syntaxe"          }, //$NON-NLS-1$
		{ "SPSS_Format_Menu_Item_KEY",         	  new Integer('S')          }, //$NON-NLS-1$

		{ "SQL_Format_Menu_Item",             	  "SQL"        }, //$NON-NLS-1$
		{ "SQL_Format_Menu_Item_TOOLTIP",     	  "G\u00e9n\u00e9rer des r\u00e8gles en tant que langage SQL"            }, //$NON-NLS-1$
		{ "SQL_Format_Menu_Item_KEY",         	  new Integer('Q')          }, //$NON-NLS-1$

		{ "Generic_Format_Menu_Item",             "Texte simple"       }, //$NON-NLS-1$
		{ "Generic_Format_Menu_Item_TOOLTIP",     "G\u00e9n\u00e9rer des r\u00e8gles de d\u00e9cision de texte simple"             }, //$NON-NLS-1$
		{ "Generic_Format_Menu_Item_KEY",         new Integer('M')          }, //$NON-NLS-1$

		{ "Select_Cases_Menu_Item",             	  "S\u00e9lectionner des observations"        }, //$NON-NLS-1$
		{ "Select_Cases_Menu_Item_TOOLTIP",     	  "G\u00e9n\u00e9rer des r\u00e8gles pour la s\u00e9lection d'observations"          }, //$NON-NLS-1$
		{ "Select_Cases_Menu_Item_KEY",         	  new Integer('C')          }, //$NON-NLS-1$

		{ "Assign_Values_Menu_Item",             	  "Assignation de valeurs"        }, //$NON-NLS-1$
		{ "Assign_Values_Menu_Item_TOOLTIP",     	  "G\u00e9n\u00e8re des r\u00e8gles pour l'affectation de valeurs"            }, //$NON-NLS-1$
		{ "Assign_Values_Menu_Item_KEY",         	  new Integer('A')          }, //$NON-NLS-1$

		{ "Use_Labels_Menu_Item",           	"Utiliser des libell\u00e9s"                 }, //$NON-NLS-1$
		{ "Use_Labels_Menu_Item_TOOLTIP",   	"Afficher les libell\u00e9s ou les valeurs"        }, //$NON-NLS-1$
		{ "Use_Labels_Menu_Item_KEY",       	new Integer('L')            }, //$NON-NLS-1$

		{ "Apply_Rules_Var_Name",                 "Nom de variable :"          }, //$NON-NLS-1$
		{ "Apply_Rules_Var_Name_KEY",             new Integer('V')          }, //$NON-NLS-1$

		{ "Apply_Rules_Help_Text",               "Entrez le nom de la nouvelle variable de filtre ci-dessous"  }, //$NON-NLS-1$

		{ "Export_Rules_Syntax",                  "Syntaxe"                    }, //$NON-NLS-1$

		{ "Export_Rules_For_Node",                "Exporter les r\u00e8gles pour les noeuds : "      }, //$NON-NLS-1$

		{ "Export_Rules_Type",                    "Type"                       }, //$NON-NLS-1$

		{ "Export_Rules_Name",                    "Nom :"                     }, //$NON-NLS-1$
		{ "Export_Rules_Name_KEY",                new Integer('N')            }, //$NON-NLS-1$

		{ "Percent_Label",		   "Pourcentage :"			}, //$NON-NLS-1$

		{ "Insert_Filter_Var", 	"filter_$"			}, //$NON-NLS-1$

		{ "Export_Rules_OK_Action",                 "OK"                  }, //$NON-NLS-1$
		{ "Export_Rules_OK_Action_TOOLTIP",         "Exporter des r\u00e8gles"           }, //$NON-NLS-1$

		{ "Export_Rules_Cancel_Action",           "Annuler"                }, //$NON-NLS-1$
		{ "Export_Rules_Cancel_Action_TOOLTIP",   "Annuler"                }, //$NON-NLS-1$

		{ "Export_Rules_Help_Action",             "Aide"                   }, //$NON-NLS-1$
		{ "Export_Rules_Help_Action_TOOLTIP",     "Aide"                   }, //$NON-NLS-1$

		{ "Export_Rules_Browse_Action",           "Parcourir..."             }, //$NON-NLS-1$
		{ "Export_Rules_Browse_Action_TOOLTIP",   "Rechercher l'emplacement du fichier de sortie"     }, //$NON-NLS-1$
		{ "Export_Rules_Browse_Action_KEY",       new Integer('B')         }, //$NON-NLS-1$

		{ "Export_Rules_Spss_Action",                 "SPSS Statistics"            }, //$NON-NLS-1$
		{ "Export_Rules_Spss_Action_TOOLTIP",     "G\u00e9n\u00e9rer la syntaxe"              }, //$NON-NLS-1$
		{ "Export_Rules_Spss_Action_KEY",         new Integer('S')          }, //$NON-NLS-1$

		{ "Export_Rules_Sql_Action",                 "SQL"                }, //$NON-NLS-1$
		{ "Export_Rules_Sql_Action_TOOLTIP",     	"G\u00e9n\u00e9rer des r\u00e8gles SQL"    }, //$NON-NLS-1$
		{ "Export_Rules_Sql_Action_KEY",             new Integer('Q')    }, //$NON-NLS-1$

		{ "Export_Rules_Generic_Action",             "Texte simple"       		}, //$NON-NLS-1$
		{ "Export_Rules_Generic_Action_TOOLTIP",     "G\u00e9n\u00e9rer des r\u00e8gles de texte simple"    }, //$NON-NLS-1$
		{ "Export_Rules_Generic_Action_KEY",         new Integer('M')          	}, //$NON-NLS-1$

		{ "Export_Rules_Use_Labels_Action",            "Utiliser des libell\u00e9s de variable et de valeur"          }, //$NON-NLS-1$
		{ "Export_Rules_Use_Labels_Action_TOOLTIP",    "Utiliser des libell\u00e9s de variables et de valeurs pour des r\u00e8gles de texte simple"  }, //$NON-NLS-1$
		{ "Export_Rules_Use_Labels_Action_KEY",        new Integer('U')            }, //$NON-NLS-1$

		{ "Export_Rules_Select_Cases_Action",          "S\u00e9lection d'observations"     		}, //$NON-NLS-1$
		{ "Export_Rules_Select_Cases_Action_TOOLTIP",  ""  				}, //$NON-NLS-1$
		{ "Export_Rules_Select_Cases_Action_KEY",      new Integer('C')      }, //$NON-NLS-1$

		{ "Export_Rules_Assign_Values_Action",          "Attribution de valeurs pr\u00e9vues aux observations"     		}, //$NON-NLS-1$
		{ "Export_Rules_Assign_Values_Action_TOOLTIP",  ""  				}, //$NON-NLS-1$
		{ "Export_Rules_Assign_Values_Action_KEY",      new Integer('P')      }, //$NON-NLS-1$

		{ "Export_Rules_Include_Surrogates_Action",     "Inclure les \u00e9l\u00e9ments auxiliaires"		}, //$NON-NLS-1$
		{ "Export_Rules_Include_Surrogates_Action_TOOLTIP",    ""  	}, //$NON-NLS-1$
		{ "Export_Rules_Include_Surrogates_Action_KEY",        new Integer('I') }, //$NON-NLS-1$

		{ "Scale_Dlg_Ok_Action",                             "OK"                   }, //$NON-NLS-1$
		{ "Scale_Dlg_Ok_Action_TOOLTIP",                     "Appliquer les param\u00e8tres et quitter"            }, //$NON-NLS-1$

		{ "Scale_Dlg_Apply_Action",                          "Appliquer"                  }, //$NON-NLS-1$
		{ "Scale_Dlg_Apply_Action_TOOLTIP",                 	  "Appliquer l'\u00e9chelle"                 }, //$NON-NLS-1$

		{ "Scale_Dlg_Help_Action",                          "Aide"                  }, //$NON-NLS-1$
		{ "Scale_Dlg_Help_Action_TOOLTIP",                 	  "Aide"                 }, //$NON-NLS-1$

		{ "Palette_Apply_Action",                        "Appliquer"                }, //$NON-NLS-1$
		{ "Palette_Apply_Action_KEY",                    new Integer('A')         }, //$NON-NLS-1$
		{ "Palette_Apply_Action_TOOLTIP",      	"Appliquer les changements de palette" }, //$NON-NLS-1$

		{ "Palette_Close_Action",                         "Fermer"                 }, //$NON-NLS-1$
		{ "Palette_Close_Action_TOOLTIP",            	"Fermer la fen\u00eatre d'aide"              }, //$NON-NLS-1$

		{ "Palette_Cancel_Action",                         "Annuler"             }, //$NON-NLS-1$
		{ "Palette_Cancel_Action_KEY",                   new Integer('C')         }, //$NON-NLS-1$
		{ "Palette_Cancel_Action_TOOLTIP",            	 "Annuler et supprimer les changements de palette"   }, //$NON-NLS-1$

		{ "Palette_Help_Action",                           "Aide"             }, //$NON-NLS-1$
		{ "Palette_Help_Action_KEY",                       new Integer('A')   }, //$NON-NLS-1$
		{ "Palette_Help_Action_TOOLTIP",                 	"Aide de la Palette"  }, //$NON-NLS-1$

		{ "TreeMap_Window_Title",                  "Carte d'arbre"                 }, //$NON-NLS-1$
		{ "Summary_Window_Title",                  "Noeud"                     }, //$NON-NLS-1$
		{ "Summary_Plural_Window_Title",           "Noeuds"                     }, //$NON-NLS-1$
		{ "Apply_Rules_Dlg_Title",              	  "Filtrer les observations"                   }, //$NON-NLS-1$
		{ "Export_Rules_Dlg_Title",                "R\u00e8gles d'exportation"                 }, //$NON-NLS-1$
		{ "File_Name_Title",                       "S\u00e9lectionner un fichier de sortie"                      }, //$NON-NLS-1$
		{ "Scale_Dialog_Title",                    "Echelle"                      }, //$NON-NLS-1$
		{ "File_Browse_Save",                      "Enregistrer"                      }, //$NON-NLS-1$
		{ "File_Browse_Title",                     "Enregistrer les r\u00e8gles dans un fichier"                      }, //$NON-NLS-1$
		{ "File_Exist_Title",                      "Fichier existant"             }, //$NON-NLS-1$
		{ "Enter_Scale_Title",                      "Entrer une valeur d'\u00e9chelle"             }, //$NON-NLS-1$
		{ "Palette_Win_Title",                      "Propri\u00e9t\u00e9s"             }, //$NON-NLS-1$
		{ "Colors_Tab_Title",                      "Couleur"             					}, //$NON-NLS-1$
		{ "Text_Tab_Title",                      "Texte"             					}, //$NON-NLS-1$
		{ "Nodes_Tab_Title",                       "Graphiques de noeuds"             			}, //$NON-NLS-1$
		{ "ACCESSIBLE_WINDOW_TITLE",              "arbre de noeud accessible"               }, //$NON-NLS-1$

		{ "Save",                        "Enregistrer"                      },     		//$NON-NLS-1$
		{ "Filter_Feedback",             "Vos donn\u00e9es ont \u00e9t\u00e9 filtr\u00e9es en fonction des noeuds s\u00e9lectionn\u00e9s" },     		//$NON-NLS-1$
		{ "Feedback_Title",              "R\u00e8gle correctement appliqu\u00e9e"                      },     		//$NON-NLS-1$
		{ "Editor_Title",                "Editeur d'arbre"                      },     		//$NON-NLS-1$
		{ "Invalid_File_Name",           "Nom de fichier non valide"                      },     		//$NON-NLS-1$
		{ "Missing_File_Name",           "Nom de fichier manquant"                      },     		//$NON-NLS-1$
		{ "File_Write_Error",            "Erreur lors de la cr\u00e9ation du fichier"                      },     		//$NON-NLS-1$
		{ "File_Exist_Msg",              "Ce fichier existe d\u00e9j\u00e0. \nVoulez-vous remplacer le fichier existant ?" },     		//$NON-NLS-1$
		{ "Invalid_Custom_Scale",        "Valeur d'\u00e9chelle non valide. Entrez un nombre entier compris entre 10 et 200."    			    },     		//$NON-NLS-1$
		{ "MemoryWarningMessage",        "L'\u00e9chelle de votre arbre est trop \u00e9lev\u00e9e pour la m\u00e9moire. Elle sera affich\u00e9e \u00e0 {0} % dans le visualiseur." },     		//$NON-NLS-1$
		{ "MemoryWarningTitle",          "Avertissement m\u00e9moire insuffisante"                      },     		//$NON-NLS-1$
		{ "Toolbar_Sample_Char",              "A"},
		{ "Toolbar_Format_Fill_Color",            "Couleur d'arri\u00e8re-plan du panel"       }, 			//$NON-NLS-1$
		{ "NodeTextColor",                "Couleur du texte du noeud"       }, 			//$NON-NLS-1$
		{ "LinkTextColor",                "Couleur du texte des branches"       }, 							//$NON-NLS-1$
		{ "Toolbar_Format_Node_Color",            "Couleur d'arri\u00e8re-plan du noeud"       }, 							//$NON-NLS-1$
		{ "ToolBar_Format_Font_Size",            "Taille de police de l'arbre"                }, 		//$NON-NLS-1$
		{ "ToolBar_Format_Zoom_Factor",          "Facteur de zoom"               }, 							//$NON-NLS-1$
		{ "ColorRadioButtonBlack",	 "Noir"},
		{ "ColorRadioButtonWhite",	 "Blanc"},
		{ "ColorRadioButtonNone",	 "Transparent"},
		{ "ColorRadioButtonRed_SPEECH",	 "Rouge="},
		{ "ColorRadioButtonGreen_SPEECH",	 "Vert="},
		{ "ColorRadioButtonBlue_SPEECH",	 "Bleu="},
		{ "PDColorChooserTitleKey",           "Choisir une couleur"             },
		{ "ColorWellPanelReset",             "R\u00e9initialiser"             },
		{ "ColorWellPanelReset_KEY",         new Integer('R')               },
		{ "ColorWellPanelEdit",               "Edition"                },
        { "ColorPaletteBorderPrompt", "Bordures"},
        { "ColorPaletteBorderPrompt_KEY", new Integer('O')},
        { "ColorPaletteBranchPrompt", "Branches"},
        { "ColorPaletteBranchPrompt_KEY", new Integer('B')},
        { "ColorPaletteNodeFillPrompt", "Arri\u00e8re-plan du noeud"},
        { "ColorPaletteNodeFillPrompt_KEY", new Integer('N')},
        { "ColorPalettePredCatPrompt", "Cat\u00e9gorie estim\u00e9e"},
        { "ColorPalettePredCatPrompt_KEY", new Integer('P')},
        { "ColorPaletteBkndFillPrompt", "Arri\u00e8re-plan de l'arbre"},
        { "ColorPaletteBkndFillPrompt_KEY", new Integer('B')},
		{ "ColorWellPanelEdit_KEY",          new Integer('E')},
		{ "ColorPaletteBranch_SPEECH",    "D\u00e9finit la couleur de lien du noeud" },
		{ "ColorPaletteBorder_SPEECH",    "D\u00e9finit la couleur de bordure du noeud" },
		{ "ColorPaletteNodes_SPEECH",    "D\u00e9finit la couleur de remplissage du noeud" },
		{ "ColorPalettePredCat_SPEECH",    "D\u00e9finit la couleur de surlignage de la cat\u00e9gorie pr\u00e9vue" },
		{ "ColorPaletteBknd_SPEECH",    "D\u00e9finit la couleur d'arri\u00e8re-plan de l'arbre" },
		{ "TextPaletteFont", "Polices"},
		{ "TextPaletteFont_KEY", new Integer('F')},
		{ "TextPaletteSize", "Taille"},
		{ "TextPaletteSize_KEY", new Integer('S')},
		{ "TextPaletteStyle", "Style"},
		{ "TextPaletteStyle_KEY", new Integer('Y')},
		{ "TextPaletteFace",          "Nom de la police"},
		{ "TextPaletteSize",          "Taille"},
		{ "TextPaletteStyle",         "Style"},
		{ "TextPaletteNormal",        "Normal"},
		{ "TextPaletteBold",          "Gras"},
		{ "TextPaletteItalics",       "Italique"},
		{ "TextPaletteBoldItalics",   "Gras italique"},
		{ "TextPalettePrecision",     "Positions d\u00e9cimales"},
		{ "TextPalettePrecision_KEY", new Integer('D')},
		{ "TextPaletteNodes",   "Texte du noeud"},
		{ "TextPaletteNodes_KEY", new Integer('N')},
		{ "TextPaletteLinks",   "Texte de la branche"},
		{ "TextPaletteLinks_KEY", new Integer('R')},
		{ "TextSpeechStyle_SPEECH",          "D\u00e9finissez le style du texte. Le style en cours est "},
		{ "TextSpeechFont_SPEECH",          "D\u00e9finissez la police du texte. La police en cours est "},
		{ "TextSpeechSize_SPEECH",          "D\u00e9finissez la taille du texte. La taille en cours est "},
		{ "TextPaletteNodes_SPEECH",         "D\u00e9finissez la couleur du texte dans les noeuds"},
		{ "TextPaletteLinks_SPEECH",         "D\u00e9finissez la couleur du texte en dehors des noeuds"},
		{ "NodesTabCatLabel",        "Cat\u00e9gories"},
		{ "NodesTabCatLabel_KEY",        new Integer('G')},
		{ "NodesTabAverage",        "Moyenne"},
        { "Show_Children", "Afficher les enfants"},
        { "Hide_Children", "Masquer les enfants"}
	};
	
    /**
     * The same static array is returned on every call, not a copy. ListResourceBundle calls this
     * method once per bundle instance, when it builds its lookup map on the first getObject or
     * getKeys, so changes made to the array after that point are not seen by that instance.
     */
    public Object[][] getContents() {
		return contents;
	}	    
}
