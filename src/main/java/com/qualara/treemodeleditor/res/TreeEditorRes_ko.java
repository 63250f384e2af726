/*
 * Supplies the Korean-locale text, keyboard mnemonics and icon paths for the tree model editor's
 * menus, dialogs, palettes, toolbar and windows, as one static table of key/value pairs handed to
 * ListResourceBundle. Entries come in families that share a stem, such as File_Menu, with suffixes
 * marking each part: the bare stem is the visible label, _TOOLTIP the hover text, _KEY an Integer
 * mnemonic taken from a KeyEvent VK_ code, _IMAGE and _LARGEIMAGE resource paths built from
 * IMAGES_DIR, and _SPEECH text for spoken output. Callers look values up by key through the
 * ResourceBundle API rather than reading the table directly.
 */
package com.qualara.treemodeleditor.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

// This defines the Korean resources used by the tree
// model editor.
public class TreeEditorRes_ko extends ListResourceBundle
{
	/**
	 * Classpath-relative prefix for the icon entries below, which are built as IMAGES_DIR + file
	 * name, so the trailing slash is required; for example, IMAGES_DIR + "treemap.gif" gives
	 * "com/qualara/treemodeleditor/images/treemap.gif". It has no leading slash, so it reads as a
	 * resource path rather than a file-system path. Renaming the folder means changing only this
	 * constant, but every bundle that builds image paths the same way must point at the same
	 * folder or the icons will not be found.
	 */
	public static final String IMAGES_DIR = "com/qualara/treemodeleditor/images/";

	/**
	 * Each row is a pair of key and value, and keys must be Strings for ListResourceBundle to
	 * accept them; row order does not matter for lookup. Values are Strings or Integers, so _KEY
	 * entries must be read with getObject and cast, since getString on an Integer value throws
	 * ClassCastException. Labels carry their mnemonic letter in parentheses that matches the
	 * paired _KEY entry; for example, File_Menu ends in "(F)" and File_Menu_KEY holds VK_F, so
	 * change both together when editing. The {0} in MemoryWarningMessage marks where a
	 * caller-supplied value is inserted.
	 */
	static final Object[][] contents =
	   {
    {"File_Menu",                         "파일(F)"	},
    {"File_Menu_TOOLTIP",                 "파일 메뉴"	},
    {"File_Menu_KEY",					  new Integer(KeyEvent.VK_F)},
    {"View_Menu",                         "보기(V)"	},
    {"View_Menu_TOOLTIP",                 "보기 메뉴"	},
    {"View_Menu_KEY",                     new Integer(KeyEvent.VK_V)},
	{"Options_Menu", 					  "옵션(O)"},
	{"Options_Menu_TOOLTIP", 			  "옵션 메뉴"},
	{"Options_Menu_KEY",				  new Integer(KeyEvent.VK_O)},
    {"Help_Menu",						  "도움말(H)"   },
    {"Help_Menu_TOOLTIP",                 "프로그램 도움말"},
    {"Help_Menu_KEY",					  new Integer(KeyEvent.VK_H)},

	{"Zoom_Menu_Item", 					  "척도(C)..."},
	{"Zoom_Menu_Item_TOOLTIP", 			  "나무 척도화 요인 설정"},
	{"Zoom_Menu_Item_KEY",				  new Integer(KeyEvent.VK_C)},

	{"Node_Contents_Menu", 					  "노드 내용(N)"},
	{"Node_Contents_Menu_TOOLTIP", 			  "나무 노드 내용 설정"},
	{"Node_Contents_Menu_KEY",				  new Integer(KeyEvent.VK_N)},

	{"Orientation_Menu", 					  "방향(O)"},
	{"Orientation_Menu_TOOLTIP", 			  "나무 방향 설정"},
	{"Orientation_Menu_KEY",				  new Integer(KeyEvent.VK_O)},

    {"Rules_Menu",							  "규칙(R)" },
    {"Rules_Menu_TOOLTIP",					  "규칙 메뉴" },
    {"Rules_Menu_KEY",						  new Integer(KeyEvent.VK_R) },

    {"Export_Pmml_Menu_Item",				  "PMML 내보내기(E)..." },
    {"Export_Pmml_Menu_Item_TOOLTIP",		  "나무 모형을 PMML로 내보내기" },
    {"Export_Pmml_Menu_Item_KEY",			  new Integer(KeyEvent.VK_E) },

    {"Exit_Menu_Item",                    "닫기(C)"	},
    {"Exit_Menu_Item_TOOLTIP",            "편집기 닫기"	},
    {"Exit_Menu_Item_KEY",                new Integer(KeyEvent.VK_C)},

	{"Toolbar_Menu_Item", 					  "도구 모음(B)"},
	{"Toolbar_Menu_Item_TOOLTIP", 			  "도구 모음 표시"},
	{"Toolbar_Menu_Item_KEY",				  new Integer(KeyEvent.VK_B)},

	{"Status_Bar_Menu_Item", 					  "상태 표시줄(S)"},
	{"Status_Bar_Menu_Item_TOOLTIP", 			  "상태 표시줄 표시"},
	{"Status_Bar_Menu_Item_KEY",				  new Integer(KeyEvent.VK_S)},

	{"TreeMap_Menu_Item", 					  "나무 지도(T)"},
	{"TreeMap_Menu_Item_TOOLTIP", 			  "나무 지도 창 열기/닫기"},
	{"TreeMap_Menu_Item_KEY",				  new Integer(KeyEvent.VK_T)},
	{"TreeMap_Menu_Item_IMAGE",				  IMAGES_DIR + "treemap.gif"},
	{"TreeMap_Menu_Item_LARGEIMAGE",		  IMAGES_DIR + "treemap32.gif"},

	{"SummWin_Menu_Item", 					  "요약(U)"},
	{"SummWin_Menu_Item_TOOLTIP", 			  "요약 창 열기/닫기"},
	{"SummWin_Menu_Item_KEY",				  new Integer(KeyEvent.VK_U)},
	{"SummWin_Menu_Item_IMAGE",				  IMAGES_DIR + "sumwin.gif"},
	{"SummWin_Menu_Item_LARGEIMAGE",		  IMAGES_DIR + "sumwin32.gif"},

	{"PropWin_Menu_Item", 					  "특성(P)"},
	{"PropWin_Menu_Item_TOOLTIP", 			  "특성 창 열기/닫기"},
	{"PropWin_Menu_Item_KEY",				  new Integer(KeyEvent.VK_P)},
	{"PropWin_Menu_Item_IMAGE",				  IMAGES_DIR + "propwin.gif"},
	{"PropWin_Menu_Item_LARGEIMAGE",		  IMAGES_DIR + "propwin32.gif"},

	{"LargeIcon_Menu_Item", 					  "큰 아이콘(L)"},
	{"LargeIcon_Menu_Item_TOOLTIP", 			  "도구 모음 아이콘 크기 설정"},
	{"LargeIcon_Menu_Item_KEY",				  new Integer(KeyEvent.VK_L)},

	{"Accessible_Menu_Item", 					  "액세스 가능 창(A)"},
	{"Accessible_Menu_Item_TOOLTIP",			  "액세스 가능 창 표시"},
	{"Accessible_Menu_Item_KEY",				   new Integer(KeyEvent.VK_A)},

	{"Fit_Window_Menu_Item", 				  "창에 맞추기(F)"},
	{"Fit_Window_Menu_Item_TOOLTIP",		  "현재 창 치수에 나무 맞추기"},
	{"Fit_Window_Menu_Item_KEY",			   new Integer(KeyEvent.VK_F)},

	{"Percent_25_Menu_Item", 				  "25%"},
	{"Percent_25_Menu_Item_TOOLTIP",		  "나무를 실제 크기의 25%로 척도 조정"},
	{"Percent_25_Menu_Item_KEY",			   new Integer(KeyEvent.VK_2)},

	{"Percent_50_Menu_Item", 				  "50%"},
	{"Percent_50_Menu_Item_TOOLTIP",		  "나무를 실제 크기의 50%로 척도 조정"},
	{"Percent_50_Menu_Item_KEY",			   new Integer(KeyEvent.VK_5)},

	{"Percent_100_Menu_Item", 				  "100%"},
	{"Percent_100_Menu_Item_TOOLTIP",		  "나무를 실제 크기의 100%로 척도 조정"},
	{"Percent_100_Menu_Item_KEY",			   new Integer(KeyEvent.VK_1)},

	{"Percent_150_Menu_Item", 				  "150%"},
	{"Percent_150_Menu_Item_TOOLTIP",		  "나무를 실제 크기의 150%로 척도 조정"},

	{"Percent_200_Menu_Item", 				  "200%"},
	{"Percent_200_Menu_Item_TOOLTIP",		  "나무를 실제 크기의 200%로 척도 조정"},
	{"Percent_200_Menu_Item_KEY",			   new Integer(KeyEvent.VK_0)},

	{"Custom_Zoom_Menu_Item", 				  "사용자 정의(C)"},
	{"Custom_Zoom_Menu_Item_TOOLTIP",		  "나무를 사용자 정의 크기로 척도 조정"},
	{"Custom_Zoom_Menu_Item_KEY",			   new Integer(KeyEvent.VK_C)},

	{"Table_Only_Menu_Item", 				  "표(T)"},
	{"Table_Only_Menu_Item_TOOLTIP",		  "나무 노드에 표 표시"},
	{"Table_Only_Menu_Item_KEY",			   new Integer(KeyEvent.VK_T)},
	{"Table_Only_Menu_Item_IMAGE",            IMAGES_DIR + "table.gif"},
	{"Table_Only_Menu_Item_LARGEIMAGE",       IMAGES_DIR + "table32.gif"},

	{"Chart_Only_Menu_Item", 				  "도표(C)"},
	{"Chart_Only_Menu_Item_TOOLTIP",		  "나무 노드로 도표 표시"},
	{"Chart_Only_Menu_Item_KEY",			   new Integer(KeyEvent.VK_C)},
	{"Chart_Only_Menu_Item_IMAGE",            IMAGES_DIR + "chart.gif"},
	{"Chart_Only_Menu_Item_LARGEIMAGE",       IMAGES_DIR + "chart32.gif"},

	{"Table_And_Chart_Menu_Item", 				  "표 및 도표(A)"},
	{"Table_And_Chart_Menu_Item_TOOLTIP",		  "나무 노드로 표 및 도표 표시"},
	{"Table_And_Chart_Menu_Item_KEY",			   new Integer(KeyEvent.VK_A)},
	{"Table_And_Chart_Menu_Item_IMAGE",            IMAGES_DIR + "tablechart.gif"},
	{"Table_And_Chart_Menu_Item_LARGEIMAGE",       IMAGES_DIR + "tablechart32.gif"},

	{"Top_Down_Menu_Item", 				  "위에서 아래로(T)"},
	{"Top_Down_Menu_Item_TOOLTIP",		  "방향을 위에서 아래로"},
	{"Top_Down_Menu_Item_KEY",			   new Integer(KeyEvent.VK_T)},
	{"Top_Down_Menu_Item_IMAGE",            IMAGES_DIR + "topdown.gif"},
	{"Top_Down_Menu_Item_LARGEIMAGE",       IMAGES_DIR + "topdown32.gif"},

	{"Left_To_Right_Menu_Item", 				  "왼쪽에서 오른쪽으로(L)"},
	{"Left_To_Right_Menu_Item_TOOLTIP",		  "방향을 왼쪽에서 오른쪽으로"},
	{"Left_To_Right_Menu_Item_KEY",			   new Integer(KeyEvent.VK_L)},
	{"Left_To_Right_Menu_Item_IMAGE",            IMAGES_DIR + "leftright.gif"},
	{"Left_To_Right_Menu_Item_LARGEIMAGE",       IMAGES_DIR + "leftright32.gif"},

	{"Right_To_Left_Menu_Item", 				  "오른쪽에서 왼쪽으로(R)"},
	{"Right_To_Left_Menu_Item_TOOLTIP",		  "방향을 오른쪽에서 왼쪽으로"},
	{"Right_To_Left_Menu_Item_KEY",			   new Integer(KeyEvent.VK_R)},
	{"Right_To_Left_Menu_Item_IMAGE",         IMAGES_DIR + "rightleft.gif"},
	{"Right_To_Left_Menu_Item_LARGEIMAGE",    IMAGES_DIR + "rightleft32.gif"},

	{"Hilite_Predicted_Menu_Item", 				  "예측값 강조 표시(H)"},
	{"Hilite_Predicted_Menu_Item_TOOLTIP",		  "예측값 강조 표시"},
	{"Hilite_Predicted_Menu_Item_KEY",			   new Integer(KeyEvent.VK_H)},

	{"Show_Legend_Menu_Item",					  "범례(L)"},
	{"Show_Legend_Menu_Item_TOOLTIP",			  "노드 범례 표시"},
	{"Show_Legend_Menu_Item_KEY",				   new Integer(KeyEvent.VK_L)},

	{"Branch_Stats_Menu_Item",					  "독립변수 통계량(I)"},
	{"Branch_Stats_Menu_Item_TOOLTIP",			  "독립변수에 대한 통계량 표시"},
	{"Branch_Stats_Menu_Item_KEY",				   new Integer(KeyEvent.VK_I)},

	{"Branch_Variable_Menu_Item",				  "독립변수(V)"},
	{"Branch_Variable_Menu_Item_TOOLTIP",		  "독립변수 이름 표시"},
	{"Branch_Variable_Menu_Item_KEY",			   new Integer(KeyEvent.VK_V)},

	{"Text_Ranges_Menu_Item",					  "텍스트로 범위(T)"},
	{"Text_Ranges_Menu_Item_TOOLTIP",			  "순서변수에 대한 범위 표시를 텍스트 또는 수학적 표기로 전환"},
	{"Text_Ranges_Menu_Item_KEY",			       new Integer(KeyEvent.VK_T)},

	{"Pred_Ranges_Menu_Item",					  "노드 정의(D)"},
	{"Pred_Ranges_Menu_Item_TOOLTIP",			  "노드 정의 표시"},
	{"Pred_Ranges_Menu_Item_KEY",			 new Integer(KeyEvent.VK_D)},

	{"Help_Topics_Menu_Item", 				  "항목(T)..."},
	{"Help_Topics_Menu_Item_TOOLTIP", 		  "도움말 항목 보기"},
	{"Help_Topics_Menu_Item_KEY",			   new Integer(KeyEvent.VK_T)},

	{"Sum_Help_Topics_Menu_Item", 				  "항목(T)..."},
	{"Sum_Help_Topics_Menu_Item_TOOLTIP", 			  "요약 창 도움말 항목 보기"},
	{"Sum_Help_Topics_Menu_Item_KEY",				new Integer(KeyEvent.VK_T)},

	{"Table_Menu_Item",                     "표(T)"	},
	{"Table_Menu_Item_TOOLTIP",             "표"},
	{"Table_Menu_Item_KEY",                 new Integer(KeyEvent.VK_T)},
	{"Chart_Menu_Item",                     "도표(C)"	},
	{"Chart_Menu_Item_TOOLTIP",             "도표"},
	{"Chart_Menu_Item_KEY",					new Integer(KeyEvent.VK_C)},

	{"Rules_Menu_Item", 				  "규칙(R)"},
	{"Rules_Menu_Item_TOOLTIP",		  "규칙"},
	{"Rules_Menu_Item_KEY",			   new Integer(KeyEvent.VK_R)},

    {"Apply_Rules_Menu_Item", 				  "케이스 필터(F)..."},
	{"Apply_Rules_Menu_Item_TOOLTIP",		  "현재 데이터 세트에서 케이스 필터"},
	{"Apply_Rules_Menu_Item_KEY",			   new Integer(KeyEvent.VK_F)},
    {"Export_Rules_Menu_Item", 				  "내보내기(E)..."},
	{"Export_Rules_Menu_Item_TOOLTIP",		  "규칙을 파일로 내보내기"},
	{"Export_Rules_Menu_Item_KEY",			   new Integer(KeyEvent.VK_E)},

    {"SPSS_Format_Menu_Item", 				  "SPSS Statistics"},
	{"SPSS_Format_Menu_Item_TOOLTIP",		  "규칙을 명령문으로 생성"},
	{"SPSS_Format_Menu_Item_KEY",			   new Integer(KeyEvent.VK_S)},

    {"SQL_Format_Menu_Item", 				  "SQL"},
	{"SQL_Format_Menu_Item_TOOLTIP",		  "규칙을 SQL로 생성"},
	{"SQL_Format_Menu_Item_KEY",			   new Integer(KeyEvent.VK_Q)},

    {"Generic_Format_Menu_Item", 				  "단순 텍스트(M)"},
	{"Generic_Format_Menu_Item_TOOLTIP",		  "단순 텍스트 결정 규칙 생성"},
	{"Generic_Format_Menu_Item_KEY",			   new Integer(KeyEvent.VK_M)},

    {"Select_Cases_Menu_Item", 				  "케이스 선택(C)"},
	{"Select_Cases_Menu_Item_TOOLTIP",		  "케이스 선택에 대한 규칙 생성"},
	{"Select_Cases_Menu_Item_KEY",			   new Integer(KeyEvent.VK_C)},

	{"Assign_Values_Menu_Item", 				  "값 할당(A)"},
	{"Assign_Values_Menu_Item_TOOLTIP",		  "값 할당에 대한 규칙 생성"},
	{"Assign_Values_Menu_Item_KEY",			   new Integer(KeyEvent.VK_A)},

	{"Use_Labels_Menu_Item", 				  "레이블 사용(L)"},
	{"Use_Labels_Menu_Item_TOOLTIP",		  "레이블 또는 값 표시"},
	{"Use_Labels_Menu_Item_KEY",			   new Integer(KeyEvent.VK_L)},

	{"Apply_Rules_Var_Name",			"변수 이름(V):"},
	{"Apply_Rules_Var_Name_KEY",		   new Integer(KeyEvent.VK_V)},
	{"Apply_Rules_Help_Text",			"아래에 새 필터변수의 이름을 입력합니다."},

	{"Export_Rules_Syntax",				"명령문"},
	{"Export_Rules_For_Node",			"노드에 대한 규칙 내보내기: "},
	{"Export_Rules_Type",				"유형"},
	{"Export_Rules_Name",				"이름(N):"},
	{"Export_Rules_Name_KEY",			   new Integer(KeyEvent.VK_N)},
	{"Percent_Label",					"퍼센트:"},
	{"Insert_Filter_Var",				"filter_$"},
	{"Export_Rules_OK_Action",          "확인"},
	{"Export_Rules_OK_Action_TOOLTIP",  "규칙 내보내기"},
	{"Export_Rules_Cancel_Action",      "취소"},
	{"Export_Rules_Cancel_Action_TOOLTIP",  "취소"},
	{"Export_Rules_Help_Action",        "도움말"},
	{"Export_Rules_Help_Action_TOOLTIP",    "도움말"},
	{"Export_Rules_Browse_Action",      "찾아보기(B)..."},
	{"Export_Rules_Browse_Action_TOOLTIP",  "출력 파일 위치 찾아보기"},
	{"Export_Rules_Browse_Action_KEY",  new Integer(KeyEvent.VK_B)},
	{"Export_Rules_Spss_Action",        "SPSS Statistics"},
	{"Export_Rules_Spss_Action_TOOLTIP",    "명령문 생성"},
	{"Export_Rules_Spss_Action_KEY",    new Integer(KeyEvent.VK_S)},
	{"Export_Rules_Sql_Action",         "SQL"},
	{"Export_Rules_Sql_Action_TOOLTIP", "SQL 규칙 생성"},
	{"Export_Rules_Sql_Action_KEY",     new Integer(KeyEvent.VK_Q)},
	{"Export_Rules_Generic_Action",     "단순 텍스트(M)"},
	{"Export_Rules_Generic_Action_TOOLTIP", "단순 텍스트 규칙 생성"},
	{"Export_Rules_Generic_Action_KEY", new Integer(KeyEvent.VK_M)},
	{"Export_Rules_Use_Labels_Action",         "변수 및 값 레이블 사용(U)"},
	{"Export_Rules_Use_Labels_Action_TOOLTIP", "단순 텍스트 규칙에 대한 변수 및 값 레이블 사용"},
	{"Export_Rules_Use_Labels_Action_KEY",     new Integer(KeyEvent.VK_U)},


	// These are appropriate rules
	{"Export_Rules_Select_Cases_Action",         "케이스 선택(C)"},
	{"Export_Rules_Select_Cases_Action_TOOLTIP", ""},
	{"Export_Rules_Select_Cases_Action_KEY",     new Integer(KeyEvent.VK_C)},
	{"Export_Rules_Assign_Values_Action",         "케이스에 예측값 할당(P)"},
	{"Export_Rules_Assign_Values_Action_TOOLTIP", ""},
	{"Export_Rules_Assign_Values_Action_KEY",     new Integer(KeyEvent.VK_P)},
	{"Export_Rules_Include_Surrogates_Action",  "서로게이트 포함(I)"},
	{"Export_Rules_Include_Surrogates_Action_TOOLTIP",  ""},
	{"Export_Rules_Include_Surrogates_Action_KEY",      new Integer(KeyEvent.VK_I)},

	{"Scale_Dlg_Ok_Action",             "확인"},
	{"Scale_Dlg_Ok_Action_TOOLTIP",     "설정 적용 및 해제"},
	{"Scale_Dlg_Apply_Action",          "적용"},
	{"Scale_Dlg_Apply_Action_TOOLTIP",  "척도 적용"},
	{"Scale_Dlg_Help_Action",           "도움말"},
	{"Scale_Dlg_Help_Action_TOOLTIP",   "도움말"},

	{"Palette_Apply_Action",           "적용(A)"},
	{"Palette_Apply_Action_KEY",	   new Integer(KeyEvent.VK_A)},
	{"Palette_Apply_Action_TOOLTIP",   "팔레트 변경사항 적용"},

	{"Palette_Close_Action",           "닫기"},
	{"Palette_Close_Action_TOOLTIP",   "팔레트 창 닫기"},

	{"Palette_Cancel_Action",          "취소(C)"},
	{"Palette_Cancel_Action_KEY",		new Integer(KeyEvent.VK_C)},
	{"Palette_Cancel_Action_TOOLTIP",  "팔레트 변경사항 취소 및 무시"},

	{"Palette_Help_Action",			  "도움말(H)"},
	{"Palette_Help_Action_KEY",      new Integer(KeyEvent.VK_H)},
	{"Palette_Help_Action_TOOLTIP",   "팔레트 도움말"},

	{"TreeMap_Window_Title",          "나무 지도"},
	{"Summary_Window_Title",		  "노드"},
	{"Summary_Plural_Window_Title",	  "노드"},

	{"Apply_Rules_Dlg_Title",       "케이스 필터"},
	{"Export_Rules_Dlg_Title",		"규칙 내보내기"},
	{"File_Name_Title",				"출력 파일 선택"},
	{"Scale_Dialog_Title",			"척도"},
	{"File_Browse_Save",            "저장"},
	{"File_Browse_Title",			"규칙을 파일로 저장"},
	{"File_Exist_Title",			"파일 있음"},
	{"Enter_Scale_Title",           "척도값 입력"},
	{"Palette_Win_Title",           "특성"},
	{"Colors_Tab_Title",            "색상"},
	{"Text_Tab_Title",              "텍스트"},
	{"Nodes_Tab_Title",             "노드 도표"},
	{"ACCESSIBLE_WINDOW_TITLE",     "액세스 가능 나무 지도"},
	{"Save",                        "저장"},

	{"Filter_Feedback",				"사용자의 데이터는 선택한 노드를 기준으로 필터링되었습니다."},
	{"Feedback_Title",				"성공적으로 규칙 적용"},

	{"Editor_Title",                "나무 편집기"},
	{"Invalid_File_Name",			"유효하지 않은 파일 이름"},
	{"Missing_File_Name",			"누락된 파일 이름"},
	{"File_Write_Error",			"파일 생성 오류"},
	{"File_Exist_Msg",				"이 파일은 이미 있습니다.\n기존 파일을 겹쳐쓰시겠습니까?"},

	{"Invalid_Custom_Scale",		"잘못된 척도값입니다. 10과 200 사이의 정수를 입력하십시오."},
	{"MemoryWarningMessage",			"나무의 척도가 메모리에 비해 너무 큽니다.뷰어에서 {0}%(으)로 척도 조정됩니다."},
	{"MemoryWarningTitle",				"메모리 부족 경고"},

	// Toolbar items.
	{"Toolbar_Sample_Char",              "A"},
	{"Toolbar_Format_Fill_Color",        "패널 배경색"},
	{"NodeTextColor",                    "노드 텍스트 색상"},
	{"LinkTextColor",                    "분기 텍스트 색상"},
	{"Toolbar_Format_Node_Color",        "노드 배경색"},
    {"ToolBar_Format_Font_Size",         "나무 글꼴 크기"},
	{"ToolBar_Format_Zoom_Factor",       "확대/축소 요인"},

	// Color choice palette
	{"ColorRadioButtonBlack",            "검은색"},
	{"ColorRadioButtonWhite",            "흰색"},
	{"ColorRadioButtonNone",             "투명"},
	{"ColorRadioButtonRed_SPEECH",       "빨강색="},
	{"ColorRadioButtonGreen_SPEECH",     "녹색="},
 	{"ColorRadioButtonBlue_SPEECH",      "파랑색="},

    {"PDColorChooserTitleKey",           "색상 선택"},
    {"ColorWellPanelReset",              "재설정(R)"},
    {"ColorWellPanelReset_KEY",          new Integer(KeyEvent.VK_R)},
    {"ColorWellPanelEdit",               "편집(E)"},
	{"ColorPaletteBorderPrompt",         "경계선(O)"},
	{"ColorPaletteBorderPrompt_KEY",     new Integer(KeyEvent.VK_O)},
	{"ColorPaletteBranchPrompt",         "분기(B)"},
	{"ColorPaletteBranchPrompt_KEY",     new Integer(KeyEvent.VK_B)},
	{"ColorPaletteNodeFillPrompt",       "노드 배경(N)"},
	{"ColorPaletteNodeFillPrompt_KEY",   new Integer(KeyEvent.VK_N)},
	{"ColorPalettePredCatPrompt",        "예측 범주(P)"},
	{"ColorPalettePredCatPrompt_KEY",    new Integer(KeyEvent.VK_P)},
	{"ColorPaletteBkndFillPrompt",       "나무 배경(B)"},
	{"ColorPaletteBkndFillPrompt_KEY",   new Integer(KeyEvent.VK_B)},
	{"ColorWellPanelEdit_KEY",           new Integer(KeyEvent.VK_E)},
	{"ColorPaletteBranch_SPEECH",        "노드 연결 색상 설정"},
	{"ColorPaletteBorder_SPEECH",        "노드 경계 색상 설정"},
	{"ColorPaletteNodes_SPEECH",         "노드 채움 색상 설정"},
	{"ColorPalettePredCat_SPEECH",      "예측 범주 강조 표시 색상 설정"},
	{"ColorPaletteBknd_SPEECH",          "나무 배경색 설정"},

	// Color/Text Palette
    {"TextPaletteFont",                   "글꼴(F)"},
    {"TextPaletteFont_KEY",               new Integer(KeyEvent.VK_F)},
    {"TextPaletteSize",                   "크기(S)"},
    {"TextPaletteSize_KEY",               new Integer(KeyEvent.VK_S)},
    {"TextPaletteStyle",                  "유형(Y)"},
    {"TextPaletteStyle_KEY",              new Integer(KeyEvent.VK_Y)},
	{"TextPaletteFace",                   "글꼴"},
	{"TextPaletteSize",                   "크기"},
	{"TextPaletteStyle",                  "유형"},
	{"TextPaletteNormal",                 "보통"},
	{"TextPaletteBold",                   "굵게"},
	{"TextPaletteItalics",                "기울임꼴"},
	{"TextPaletteBoldItalics",            "굵은 기울임꼴"},
	{"TextPalettePrecision" ,             "소수점이하자리수(D)"},
	{"TextPalettePrecision_KEY" ,         new Integer(KeyEvent.VK_D)},
	{"TextPaletteNodes",                  "노드 텍스트(N)"},
	{"TextPaletteNodes_KEY",              new Integer(KeyEvent.VK_N)},
	{"TextPaletteLinks",                  "분기 텍스트(R)"},
	{"TextPaletteLinks_KEY",              new Integer(KeyEvent.VK_R)},

	{"TextSpeechStyle_SPEECH",            "텍스트 유형 설정 현재 유형: "},
	{"TextSpeechFont_SPEECH",             "텍스트 글꼴 설정 현재 글꼴: "},
	{"TextSpeechSize_SPEECH",             "텍스트 크기 설정 현재 크기: "},
	{"TextPaletteNodes_SPEECH",           "노드 내 텍스트 색상 설정"},
	{"TextPaletteLinks_SPEECH",           "노드 외부 텍스트 색상 설정"},

	// Nodes tab of palette
	{"NodesTabCatLabel",               "범주(G)"},
	{"NodesTabCatLabel_KEY",			new Integer(KeyEvent.VK_G)},
	{"NodesTabAverage",               "평균"},

	// misc tree items
	{"Show_Children", "하위 항목 표시"},
	{"Hide_Children", "하위 항목 숨김"},


	};

	/**
	 * ListResourceBundle calls this to build its key lookup, so every key the editor asks for must
	 * appear as a row here. If a key has no row, the lookup moves on to any parent bundle that
	 * getBundle chose for the same base name. If no bundle in that chain has the key, getObject
	 * throws MissingResourceException.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy, so every instance hands out
		// the same rows, and a caller that writes into the returned array changes it for all of
		// them.
		return contents;
	}
}
