package com.qualara.java_client.ui.dialogs.STEM.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Resource Bundle for STEM
 * Supports Japanese locale
 *
 */
public class STEMResBundle_ja extends ListResourceBundle {

    /** The contents */
    static private final Object[][] contents = {
    
        {"IDS_STEM_DATA_PREP_TITLE", "空間および時間モデリング用のマップの準備"},
        {"IDS_STEM_MAPS_TAB_TITLE", "マップ"},
        {"IDS_STEM_FIELDS_TAB_TITLE", "フィールド"},
        {"IDS_STEMP_SETTTINGS_TAB_TITLE", "設定"},
        
        {"IDS_STEM_MAPS_MAP_TABLE_LABEL", "マップ(M):"},
        {"IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_STEM_MAPS_MAP_TABLE_HEADER_ARRARY", new String[]{"マップ名", "属性","コメント"}},
        
        {"IDS_STEM_FIELDS_DATA_TABLE_LABEL", "次の中のフィールド(F):"},
        {"IDK_STEM_FIELDS_DATA_TABLE_LABEL_KEY", KeyEvent.VK_F},        
        {"IDS_STEM_FIELDS_DATA_TABLE_HEADER_ARRARY", new String[]{"保持", "フィールド","値"}}, 
               
        {"IDS_STEM_FIELDS_DATA_FILE_FILTER_ARRY", new String[]{"(*.csv)","(*.dbf)","(*.proj)","(*.sav)"}},
        {"IDS_STEM_FIELDS_DATA_FILE_EXT_ARRY", new String[]{".csv",".dbf",".proj",".sav"}},

        {"IDS_STEM_FIELDS_OPEN_DATA_FILE_TITLE", "データ属性ファイルを開く"},
        
        {"IDS_STEM_WIZARD_DLG_TITLE", "幹ウィザード"},
        
        {"IDS_STEM_STEP_ONE_TITLE", "地理空間モデリング ウィザード"},
        {"IDS_STEM_STEP_ONE_INFO", "地理空間モデリング ウィザードにようこそ\n\nこのウィザードでは、地理空間 (マップ) 情報をアソシエーション モデルおよび時系列モデルに組み込むモデルを作成できます。"},        
        {"IDS_STEM_STEP_ONE_IMAGE", "wizardLogo.png"},
        {"IDS_STEM_STEP_ONE_WHAT_TO_DO", "実行する作業"},
        
        {"IDS_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL", "イベントおよび地理空間データ (地理空間アソシエーション ルール) に基づいてアソシエーションを検索(R)"},
        {"IDK_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL_KEY", KeyEvent.VK_R},
        {"IDS_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL", "地理空間データ (空間的時間的予測) で時系列モデルを作成(P)"},
        {"IDK_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL_KEY", KeyEvent.VK_P},        
        {"IDS_STEM_STEP_ONE_SCORE_BUTTON_LABEL", "既存の地理空間モデル ファイルでスコアを作成または予測(D)"},
        {"IDK_STEM_STEP_ONE_SCORE_BUTTON_LABEL_KEY", KeyEvent.VK_D},            
        
        {"IDS_STEM_STEP_ONE_NOT_USE_MAP_CHECK", "モデル内で別個のマップを使用しない (データ内の座標系フィールドのみを使用する)(D)"},
        {"IDK_STEM_STEP_ONE_NOT_USE_MAP_CHECK_KEY", KeyEvent.VK_D},                
        
        {"IDS_STEM_STEP_ONE_SCORE_PATH_LABEL", "ファイル(F):"},
        {"IDK_STEM_STEP_ONE_SCORE_PATH_LABEL_KEY", KeyEvent.VK_F},
        
        {"IDS_STEM_STEP_ONE_SCORE_BUTTON", "参照(R)"},
        {"IDK_STEM_STEP_ONE_SCORE_BUTTON_KEY", KeyEvent.VK_R},  
        
        {"IDS_STEM_STEP_ONE_XML_FILE_FILTER_ARRY", new String[]{"拡張マークアップ言語 (*.xml)","拡張マークアップ言語 (*.pmml)","圧縮ファイル(*.zip)"}},
        {"IDS_STEM_STEP_ONE_XML_FILE_EXT_ARRY", new String[]{".xml",".pmml",".zip"}},
         
        {"IDS_STEM_STEP_TWO_TITLE", "幹 2 - GSAR フィールド"},
        {"IDS_STEM_STEP_TWO_INFOR_TEXT", "アソシエーション モデル内のデータ ソースからフィールドを割り当てます。  条件は、ルールの事前定義値または入力です。  予測は、ルールの結果または期待される結果です。"},        
        {"IDS_STEM_STEP_TWO_EVENT_DATA_INFOR_TEXT", "イベント データはアクティブなデータセットにあります。 イベント データ内の各レコードはイベントまたはケースを表します。"},                
        {"IDS_STEM_STEP_TWO_PREDEFINED_CHECK", "定義済みの役割を使用(P)"},
        {"IDK_STEM_STEP_TWO_PREDEFINED_CHECK_KEY", KeyEvent.VK_P},
        {"IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO", "データ ソース(D)"}, 
        {"IDK_STEM_STEP_TWO_DATA_SOURCE_COMBO_KEY", KeyEvent.VK_D},
        {"IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO_ARRY", new String[]{"すべてのデータ ソース","イベント データ"}},
        {"IDS_STEM_STEP_TWO_DATA_SOURCE_STP_COMBO_ARRY", new String[]{"すべてのデータ ソース",  "点の密度"}},
        {"IDS_STEM_STEP_TWO_EVENT_DATA_TAB", "イベント データ(E)"},
        {"IDK_STEM_STEP_TWO_EVENT_DATA_TAB_KEY", KeyEvent.VK_E},    
        
        {"IDS_STEM_STEP_TWO_GTT_CHECK", "このデータセットは GTT です(G)"},
        {"IDK_STEM_STEP_TWO_GTT_CHECK_KEY", KeyEvent.VK_G},                
        
        {"IDS_STEM_STEP_TWO_SOURCE_LIST", "フィールド(F):"},
        {"IDK_STEM_STEP_TWO_SOURCE_LIST_KEY", KeyEvent.VK_F},        
        
        {"IDS_STEM_STEP_TWO_BOTH_LIST", "両方 (条件および予測)(T):"},
        {"IDK_STEM_STEP_TWO_BOTH_LIST_KEY", KeyEvent.VK_T},            
        
        {"IDS_STEM_STEP_TWO_CONSEQUENT_LIST", "条件のみ(O):"},
        {"IDK_STEM_STEP_TWO_CONSEQUENT_LIST_KEY", KeyEvent.VK_O},              
        
        {"IDS_STEM_STEP_TWO_ANTECEDENT_LIST", "予測のみ(E):"},
        {"IDK_STEM_STEP_TWO_ANTECEDENT_LIST_KEY", KeyEvent.VK_E},          
        
        {"IDS_STEM_STEP_TWO_PREDEFINED_ROLE", "定義済みの役割を使用(P)"},
        {"IDK_STEM_STEP_TWO_PREDEFINED_ROLE_KEY", KeyEvent.VK_P},        
        {"IDS_STEM_STEP_TWO_CUSTOM_ROLE", "ユーザー指定の役割を使用(C)"},
        {"IDK_STEM_STEP_TWO_CUSTOM_ROLE_KEY", KeyEvent.VK_C},                
        
        {"IDS_STEM_STP_DEFINE_ROLE_INFOR_TEXT", "時系列モデル内のデータ ソースからフィールドを割り当てます。  モデル内の各データ ソースから時刻フィールドを割り当てる必要があります。"},            
        {"IDS_STEM_STP_DEFINE_ROLE_TARGET_LIST", "対象(T):"},
        {"IDK_STEM_STP_DEFINE_ROLE_TARGET_LIST_KEY", KeyEvent.VK_T}, 
        
        {"IDS_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST", "予測(P):"},
        {"IDK_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST_KEY", KeyEvent.VK_P},           
        
        {"IDS_STEM_STP_DEFINE_ROLE_TIME_PANEL_TITLE", "時刻フィールド"},
        {"IDS_STEM_STP_DEFINE_ROLE_TIME_LIST", "時刻フィールド(I):"},
        {"IDK_STEM_STP_DEFINE_ROLE_TIME_LIST_KEY", KeyEvent.VK_I},        
        {"IDS_STEM_STP_DEFINE_ROLE_TIME_INFOR_TEXT", "異なるソースの時刻フィールドが、同じ間隔を表す必要があります。"},                   
        
        {"IDS_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO", "タイムスタンプ データ(S)"},
        {"IDK_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO_KEY", KeyEvent.VK_S},             
            
        {"IDS_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO", "周期的な期間(C)"},
        {"IDK_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO_KEY", KeyEvent.VK_C},            
        
        {"IDS_STEM_STEP_THREE_TITLE", "幹 3 - マップの選択"},
        {"IDS_STEM_STEP_THREE_INFOR_TEXT_1", "モデルにマップを追加します。"},
        {"IDS_STEM_STEP_THREE_INFOR_TEXT_2", "マップは、シェープ (shp) ファイルであり、かつ関連付けられているデータベース (dbf) ファイルを持っている必要があります。  データ内に地理空間データが組み込まれているか、モデル内で地理空間データを使用しない場合は、マップの追加をスキップしてかまいません。  (関係値は、アソシエーション モデルにのみ使用されます。)"},
        
        {"IDS_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON", "マップ仕様のロード(L)"},
        {"IDK_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON_KEY", KeyEvent.VK_L},            
        
        {"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER", "SPSS マップ仕様ファイル (*.mplan)"},
        {"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER_EXTN", ".mplan"},
        {"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_TITLE", " マップ仕様ファイルを開く"},   
        
        {"IDS_STEM_XML_FILE_FILTER", "圧縮ファイル(*.zip)"},
        {"IDS_STEM_XML_FILE_FILTER_EXT", ".zip"},
        {"IDS_STEM_XML_FILE_CHHOOSER_TITLE", "モデル ファイルの指定"},
        
        {"IDS_STEM_SHP_FILE_INFO", "マップには、.shp ファイルと .dbf ファイルの両方が必要です。  これらのファイルは、同じルート名を持ち、同じフォルダまたは zip ファイルに格納されている必要があります。"}, 
        
        {"IDS_STEM_LOAD_MAP_PROGRESS_DLG_TEXT", "プレビュー マップのロード..."},
        
        {"IDS_STEM_MAPS_MAP_TABLE_LABEL", "マップ(M):"},
        {"IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY", KeyEvent.VK_M},        
        {"IDS_STEM_STEP_THREE_MAP_TABLE_HEADER_ARRARY", new String[]{"マップ", "関係"}},          
        
        {"IDS_STEM_MAPS_ADD_FILE_BUTTON_LABEL", "マップ ファイルの追加(A)"},
        {"IDK_STEM_MAPS_ADD_FILE_BUTTON_LABEL_KEY", KeyEvent.VK_A},              
        
        {"IDS_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL", "サービスの追加(S)"},  
        {"IDK_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL_KEY", KeyEvent.VK_S},         
        
        {"IDS_STEM_MAPS_RELATION_BUTTON_LABEL", "関係(R)"},
        {"IDK_STEM_MAPS_RELATION_BUTTON_LABEL_KEY", KeyEvent.VK_R},        
        {"IDS_STEM_STEP_THREE_MAP_RELATIONSHIP_ARRARY", new String[]{"内部","近い","含む","クロス","交差","北方", "南方","東方","西方"}},  
        
        {"IDS_STEM_MAPS_UP_BUTTON_LABEL", "上へ移動(U)"},
        {"IDK_STEM_MAPS_UP_BUTTON_LABEL_KEY", KeyEvent.VK_U},         
        
        {"IDS_STEM_MAPS_DOWN_BUTTON_LABEL", "下へ移動(D)"},
        {"IDK_STEM_MAPS_DOWN_BUTTON_LABEL_KEY", KeyEvent.VK_D},          
        
        {"IDS_STEM_MAPS_DELETE_BUTTON_LABEL", "削除(E)"},
        {"IDK_STEM_MAPS_DELETE_BUTTON_LABEL_KEY", KeyEvent.VK_E},               
        
        {"IDS_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL", "すべてプレビュー(V)"},
        {"IDK_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL_KEY", KeyEvent.VK_V},  
        
        {"IDS_STEM_MAPS_PREVIEW_PANEL_LABEL", "プレビュー(P)"},  
        {"IDK_STEM_MAPS_PREVIEW_PANEL_LABEL_KEY", KeyEvent.VK_P},               
        
        
        {"IDS_STEM_MAPS_SHP_FILE_FILTER_ARRY", new String[]{"ESRI(*.shp)","圧縮ファイル(*.zip)"}},         
        {"IDS_STEM_MAPS_SHP_FILE_EXT_ARRY", new String[]{".shp",".zip"}},  
        {"IDS_STEM_MAPS_OPEN_SHP_FILE_TITLE", "シェープファイルを開く"},                
        
        {"IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT1", "イベント データ フィールドの定義\n\nイベント データとして定義されるすべてのデータ ソースは、役割を定義するために単一のデータ ソースに結合されます。  下のコントロールを使用して、結合したデータ ソース内に表示するフィールドを選択してください。 "},
        {"IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT2", "フィールドは名前によって自動的に照合されるため、共通フィールドはすべて同じデータ型および測定の尺度を持つ必要があります。"},        
        {"IDS_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL", "すべて保持(K)"},  
        {"IDK_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL_KEY", KeyEvent.VK_K},            
        {"IDS_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL", "すべて除外(E)"},  
        {"IDK_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL_KEY", KeyEvent.VK_E},                
        {"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL", "フィルタ(F)"},  
        {"IDK_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL_KEY", KeyEvent.VK_F},                      
        {"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_COMMON", "共通フィールドのみ"}, 
        {"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_ALL", "すべてのデータ ソース"},         
        {"IDS_STEM_FIELDS_MERGE_EVENT_TABLE_HEADER_ARRARY", new String[]{"データ ソース", "フィールド","データ型","測定の尺度","保持"}},           
        {"IDS_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL", "使用可能なフィールド(A)"},       
        {"IDK_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL_KEY", KeyEvent.VK_A},
        {"IDS_STEM_FIELDS_MERGE_EVENT_TYPE_STRING", "文字型"},                
        {"IDS_STEM_FIELDS_MERGE_EVENT_TYPE_NUMERIC", "数値型"},         
        
        {"IDS_STEM_STEP_FOUR_TITLE", "幹 4 - コンテキスト データの追加"},
        {"IDS_STEM_STEM_HELP_INFOR_TEXT", "データ ソース\n\nモデルにデータセットを追加します。  すべてのマップ ファイルのアクティブなデータセットおよびデータは、下のリストに自動的に追加されます。  任意の開いているデータセットまたはデータ ファイルをリストに追加することもできます。  すべてのデータ ソースは、座標またはキーを使用してマップに関連付ける必要があります。"},
        {"IDS_STEM_GSAR_CONTEXT_INFOR_TEXT", "(コンテキスト データとは、マップに関するデータのことです。  少なくとも 1 つのコンテキスト データセットが存在する必要があります)"},
        {"IDS_STEM_GSAR_EVNET_INFOR_TEXT",  "(イベント データは、マップで発生したイベントを表し、点として表示されます。  少なくとも 1 つのイベント データ ソースが存在する必要があり、すべてのイベント データが同じアソシエーションを持っている必要があります。)"}, 
        {"IDS_STEM_STP_CONTEXT_INFOR_TEXT", "(コンテキスト データとは、マップに関するデータのことです。  コンテキスト・データセットが必要です。)"},
        {"IDS_STEM_STP_POINT_DENSITY_INFOR_TEXT", "(点の密度データ ソースはオプションです。  これは、カーネル密度の推定 (KDE) の計算時にのみ使用します。)"},        
        {"IDS_STEM_FIELDS_SOURCE_TABLE_LABEL", "コンテキスト データ(C):"},
        {"IDK_STEM_FIELDS_SOURCE_TABLE_LABEL_KEY", KeyEvent.VK_C}, 
        {"IDS_STEM_FIELDS_SOURCE_TABLE_HEADER_ARRARY", new String[]{"ソース", "名前", "状態","空間的アソシエーション"}},     
        {"IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_ARRARY", new String[]{"イベント", "コンテキスト", "除外"}}, 
        
        {"IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_STP_ARRARY", new String[]{"点の密度", "コンテキスト", "除外"}},  
        
        {"IDS_STEM_FIELDS_ADD_BUTTON_LABEL", "追加(A)"},
        {"IDK_STEM_FIELDS_ADD_BUTTON_LABEL_KEY", KeyEvent.VK_A},             
        
        {"IDS_STEM_FIELDS_VALIDATE_BUTTON_LABEL", "キーの検証(V)"},            
        {"IDK_STEM_FIELDS_VALIDATE_BUTTON_LABEL_KEY", KeyEvent.VK_V}, 
        
        {"IDS_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL", "関連付け(S)..."},            
        {"IDK_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL_KEY", KeyEvent.VK_S},         
        
        {"IDS_STEM_FIELDS_DELETE_BUTTON_LABEL", "削除(R)"},            
        {"IDK_STEM_FIELDS_DELETE_BUTTON_LABEL_KEY", KeyEvent.VK_R},                 
        
        {"IDS_STEM_FIELDS_SOURCE_CONTEXT_ID", "コンテキスト"},   
        {"IDS_STEM_FIELDS_SOURCE_EVENT_DATA_ID", "イベント データ"},  
        {"IDS_STEM_FIELDS_SOURCE_PINT_DENSITY_ID", "点の密度"},        
        
        {"IDS_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL", "イベント データ(E):"},
        {"IDK_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL_KEY", KeyEvent.VK_E},   
        
        {"IDS_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL", "点の密度(E):"},
        {"IDK_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL_KEY", KeyEvent.VK_E},     
        
        {"IDS_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL", "追加(D)"},
        {"IDK_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL_KEY", KeyEvent.VK_D},             
        
        {"IDS_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL", "キーの検証(K)"},            
        {"IDK_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL_KEY", KeyEvent.VK_K},    
        
        {"IDS_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL", "関連付け(I)..."},            
        {"IDK_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL_KEY", KeyEvent.VK_I},    
        
        {"IDS_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL", "削除(M)"},            
        {"IDK_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL_KEY", KeyEvent.VK_M},          

        {"IDS_STEM_CONTEXT_DATA_MAP_ASSOC_DEFAULT", "アソシエーションが必要です"},              
        {"IDS_STEM_CONTEXT_DATA_MAP_ASSOC_SET", "アソシエーション セット"},      
        {"IDS_STEM_CONTEXT_DATA_SOURCE_DEFAULT", "アクティブ データセット"},
        {"IDS_STEM_CONTEXT_DATA_DEFAULT_KEY", "デフォルトの識別子"},
        {"IDS_STEM_CONTEXT_DATA_DUPLICATE_ID", "この名前はすでに存在しています。"},
        {"IDS_STEM_CONTEXT_DATA_GSAR_ASSOC_NOT_SAME", "すべてのイベント データ ソースは同じアソシエーション方法 (座標とキーのいずれか) を持つ必要があります。  選択したイベント データ ソースを変更するか、アソシエーション方法を一致させてください。"},
        {"IDS_STEM_CONTEXT_DATA_GSAR_MAP_GEO_TYPE_NOT_SAME", "複数のイベント データ ソースに対してキーを使用するときは、それらのデータ ソースに関連付けられているマップが、同じ機能タイプを持つ必要があります。  選択したイベント データ ソースを変更するか、異なるマップを選択してください。"},
        
        {"IDS_STEM_CONTEXT_DATA_STP_TOO_FEW_CONT_FIELDS", "すべてのデータ ソースには、分析で時間増分に使用するフィールドが少なくとも 1 つ必要です"},
                
        {"IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_IMAGE", "NotSet.png"},
        {"IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_SMALL_IMAGE", "NotSetSmall.png"},
        {"IDS_STEM_CONTEXT_DATA_STATUS_SET_IMAGE", "AssocSet.png"},
        {"IDS_STEM_CONTEXT_DATA_STATUS_SET_SMALL_IMAGE", "AssocSetSmall.png"},
  
        {"IDS_STEM_STEP_FIVE_TITLE", "幹 5 - GSAR コンテキスト フィールド"},
        {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_LABEL", "コンテキスト フィールド(C)"},
        {"IDK_STEM_STEP_FIVE_FIELDS_TABLE_LABEL_KEY", KeyEvent.VK_C},          
        {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_HEADER_ARRARY", new String[]{"名前", "ラベル", "役割", "集計"}},   

        
        {"IDS_STEM_STEP_FIVE_FIELDS_ROLE_ARRARY", new String[]{"目標", "予測", "両方"}},    
        {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGREGATION_ARRARY", new String[]{ "デフォルトを使用", "平均値", "中央値", "合計"}},
        {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGR_ORDINAL_ARRARY", new String[]{ "デフォルトを使用", "中央値", "最頻値", "最大値", "最小値"}},   
        
        {"IDS_STEM_STEP_FIVE_FIELDS_AGGREGATION_ARRARY", new String[]{ "平均値", "中央値", "合計"}},  
        {"IDS_STEM_STEP_FIVE_FIELDS_AGGR_ORDINAL_ARRARY", new String[]{ "中央値", "最頻値", "最大値", "最小値"}},          
        
        {"IDS_STEM_BIN_AGGRE_DEFAULT", "デフォルトを使用"},
        {"IDS_STEM_BIN_AGGRE_MEAN", "平均値"},
        {"IDS_STEM_BIN_AGGRE_MEDIAN", "中央値"},
        {"IDS_STEM_BIN_AGGRE_MODE", "最頻値"},
        {"IDS_STEM_BIN_AGGRE_SUM", "合計"},
        {"IDS_STEM_BIN_AGGRE_HIGH", "最大値"},
        {"IDS_STEM_BIN_AGGRE_LOW", "最小値"},
                              
        
        {"IDS_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK", "マップをグループ集計(M)"},
        {"IDK_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK_KEY", KeyEvent.VK_M},             
        
        {"IDS_STEM_STEP_SIX_TITLE", "幹 6 - データをマップに関連付け"},        
        {"IDS_STEM_STEP_SIX_EVENT_LABEL", "イベント データ(E)"},      
        {"IDK_STEM_STEP_SIX_EVENT_LABEL_KEY", KeyEvent.VK_E},           
        
        {"IDS_STEM_STEP_SIX_COORDINATES_RADIO", "座標(C)"},
        {"IDK_STEM_STEP_SIX_COORDINATES_RADIO_KEY", KeyEvent.VK_C},    
        {"IDS_STEM_STEP_SIX_COORDINATES_X", "X(経度)(X):"},
        {"IDK_STEM_STEP_SIX_COORDINATES_X_KEY", KeyEvent.VK_X},
        {"IDS_STEM_STEP_SIX_COORDINATES_Y", "Y(緯度)(Y):"},
        {"IDK_STEM_STEP_SIX_COORDINATES_Y_KEY", KeyEvent.VK_Y},    
        
        {"IDS_STEM_STEP_SIX_MAP", "マップ(M):"},
        {"IDK_STEM_STEP_SIX_MAP_KEY",  KeyEvent.VK_M},   
        
        {"IDS_STEM_STEP_SIX_MAP_KEY", "マップ キー(A):"},
        {"IDK_STEM_STEP_SIX_MAP_KEY_KEY", KeyEvent.VK_A},          
        
        {"IDS_STEM_STEP_SIX_DATA_KEY", "データ キー(D):"},
        {"IDK_STEM_STEP_SIX_DATA_KEY_KEY", KeyEvent.VK_D},    
        
        {"IDS_STEM_STEP_SIX_KEY_RADIO", "キー(K)"},
        {"IDK_STEM_STEP_SIX_KEY_RADIO_KEY", KeyEvent.VK_K},         
        
        {"IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL", "コンテキスト データ(C)"},
        {"IDK_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL_KEY", KeyEvent.VK_C},          
        {"IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_HEADER_ARRARY", new String[]{"名前", "マップ", "マップ キー", "データ キー"}},   
        
        {"IDS_STEM_STEP_SIX_VALIDATE_BUTTON", "キーのペアを検証(V)"},
        {"IDK_STEM_STEP_SIX_VALIDATE_BUTTON_KEY", KeyEvent.VK_V},     
        
        {"IDS_STEM_STEP_SEVEN_TITLE", "幹 7 - モデルのパラメータおよびオプション"},                
        {"IDS_STEM_STEP_SEVEN_INFO_TEXT", "モデルおよび出力を作成するための設定を選択します。"},  
        {"IDS_STEM_STEP_SEVEN_SIDEBAR_LABEL", "項目の選択(S):"},
        {"IDK_STEM_STEP_SEVEN_SIDEBAR_LABEL_KEY", KeyEvent.VK_S},           
        
        {"IDS_STEM_STEP_SEVEN_OUTPUT_SETTIMG_INFO", "作成する出力の設定"},
        
        {"IDS_STEM_STEP_SEVEN_RULE_BUIDING_TITLE", "ルールの作成"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_TITLE", "出力"},
        {"IDS_STEM_STEP_SEVEN_SAVE_TITLE", "保存"},
        {"IDS_STEM_STEP_SEVEN_AGGREGATION_TITLE", "ビン分割と集計"},
        
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TABLE_TITLE", "ルール表"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_TABLE_LABEL", "次の内容の表を作成します:"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_CONF", "確信度(C)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_CONF_KEY", KeyEvent.VK_C},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT", "ルール サポート(R)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT_KEY", KeyEvent.VK_R}, 
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT", "リフト(L)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT_KEY", KeyEvent.VK_L}, 
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE", "条件サポート(O)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE_KEY", KeyEvent.VK_O},           
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY", "展開(D)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY_KEY", KeyEvent.VK_D},      
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TO_SHOW_LABEL", "表示するルール"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO", "最大(U)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO_KEY", KeyEvent.VK_U},              
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ALL", "すべて(L)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ALL_KEY", KeyEvent.VK_L},             
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_NUM", "数(N):"},  
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_NUM_KEY", KeyEvent.VK_N},        
        {"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_TITLE", "マップ"},  
        {"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_LABEL", "次の内容のマップを作成します:"},   
          
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_CONF", "確信度(F)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_CONF_KEY", KeyEvent.VK_F},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT", "ルール サポート(E)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT_KEY", KeyEvent.VK_E}, 
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT", "リフト(T)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT_KEY", KeyEvent.VK_T}, 
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE", "条件サポート(P)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE_KEY", KeyEvent.VK_P},           
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY", "展開(Y)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY_KEY", KeyEvent.VK_Y},         
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_NUM", "表示するルールの最大数(X):"},  
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_NUM_KEY", KeyEvent.VK_X},          
        
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_TITLE", "ルールのソート可能なワード クラウド"},   
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK", "ソート可能なワード クラウドの作成(W)"}, 
        {"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK_KEY", KeyEvent.VK_W},         
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT", "デフォルトの並べ替え(R):"},  
        {"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_KEY", KeyEvent.VK_R},           
        
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[]{ "確信度", "サポート", "リフト", "条件サポート", "デプロイアビリティ" }}, 
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES", "表示するルールの最大数(A):"},  
        {"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES_KEY", KeyEvent.VK_A}, 
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TITLE", "モデル情報テーブル"},  
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS", "フィールド変換(T)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS_KEY", KeyEvent.VK_T},         
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY", "レコード要約(M)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY_KEY", KeyEvent.VK_M},               
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS", "ルール統計(C)"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS_KEY", KeyEvent.VK_C},  
        
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM", "最頻出項目(I)"},              
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM_KEY", KeyEvent.VK_I},     
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS", "最頻出フィールド(Q)"},              
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS_KEY",KeyEvent.VK_Q},     
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT", "除外された入力(X)"},              
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT_KEY", KeyEvent.VK_X},                    
        {"IDS_STEM_STEP_SEVEN_SAVE_SETTIMG_INFO", "新しいフィールドおよびファイルを保存するための設定"}, 
        {"IDS_STEM_STEP_SEVEN_SAVE_PMML_CHECK", "モデルの PMML を保存(S)"},
        {"IDK_STEM_STEP_SEVEN_SAVE_PMML_CHECK_KEY", KeyEvent.VK_S},   
        {"IDS_STEM_STEP_SEVEN_SAVE_PMML_FILED", "ファイル(T):"},
        {"IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY", KeyEvent.VK_F},          
        
        {"IDS_STEM_STEP_SEVEN_SAVE_PMML_BUTTON", "参照(B)..."},
        {"IDK_STEM_STEP_SEVEN_SAVE_PMML_BUTTON_KEY", KeyEvent.VK_B},        
        {"IDS_STEM_STEP_SEVEN_SAVE_MAP_CHECK", "マップおよびコンテキスト データをマップ仕様として保存する(M)"},  
        {"IDK_STEM_STEP_SEVEN_SAVE_MAP_CHECK_KEY", KeyEvent.VK_M},          
        
        {"IDS_STEM_STEP_SEVEN_SAVE_MAP_TITLE", "マップ仕様の保存"},  
        {"IDS_STEM_STEP_SEVEN_SAVE_MAP_FIELD", "ファイル(I):"},   
        {"IDK_STEM_STEP_SEVEN_SAVE_MAP_FIELD_KEY", KeyEvent.VK_I}, 
        {"IDS_STEM_STEP_SEVEN_SAVE_MAP_BUTTON", "参照(R)..."}, 
        {"IDK_STEM_STEP_SEVEN_SAVE_MAP_BUTTON_KEY", KeyEvent.VK_R},    
        {"IDS_STEM_STEP_SEVEN_SAVE_COPY_MAP", "すべてのマップおよびファイルを仕様にコピー(S)"},  
        {"IDK_STEM_STEP_SEVEN_SAVE_COPY_MAP_KEY", KeyEvent.VK_S},    
        {"IDS_STEM_STEP_SEVEN_SAVE_TARGET_TITLE", "目標値"},   
        {"IDS_STEM_STEP_SEVEN_SAVE_TARGET_INFO", "選択した結果フィールドの予測値"},   
        
        {"IDS_STEM_STEP_SEVEN_SAVE_TARGET_LABEL", "目標:"},  
        {"IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY", KeyEvent.VK_T},           
        {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_TITLE", "最適なルール フィールド"},         
        {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_INFO", "データ内の各ケースについて最適なルールを格納するフィールド。"},        
        {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL", "最適なルールの数(U):"},    
        {"IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL_KEY", KeyEvent.VK_U},              
        {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL", "名前の接頭辞(P):"}, 
        {"IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL_KEY", KeyEvent.VK_P}, 
        
        {"IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_TITLE", "スコアリング"},         
        {"IDS_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL", "スコアを作成するデータ ソース(D):"},   
        {"IDK_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL_KEY", KeyEvent.VK_D},                
        {"IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_MESSAGE", "開かれていないデータ ソースは、スコア作成のために新しいデータセットとして開かれます。"},           
        
        {"IDS_STEM_STEP_SEVEN_BUIDING_INFO", "ルールの作成方法の設定"},          
        {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_TITLE", "ルールごとの項目"},  
        {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_INFO", "最大値の合計が 10 を超えないようにする必要があります"},        
        {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ", "最大予測値(M):"},        
        {"IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ_KEY", KeyEvent.VK_M},           
        {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE", "最大条件(A):"},             
        {"IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE_KEY", KeyEvent.VK_A},   
        
        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_TITLE", "ルール基準"}, 
        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_INFO", "ルールが考慮されるためには、次の基準値を満たす必要があります"}, 
        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF", "確信度(C):"},                   
        {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF_KEY", KeyEvent.VK_C},        
        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT", "ルール サポート(S):"},         
        {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT_KEY", KeyEvent.VK_S},              
        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT", "リフト(L):"},         
        {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT_KEY", KeyEvent.VK_L},     
        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE", "条件サポート(O):"},         
        {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE_KEY", KeyEvent.VK_O},        
        {"IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TITLE", "ペアの除外"},   
        {"IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL", "これらのペアのルールを無視(I):"},     
        {"IDK_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL_KEY", KeyEvent.VK_I},               
        
        {"IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TITLE", "同じものとして扱う"},   
        {"IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL", "次のフィールドを同じものとして扱う(T):"},     
        {"IDK_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL_KEY", KeyEvent.VK_T},                
        {"IDS_STEM_STEP_SEVEN_BINNING_INFO", "デフォルトの集計およびビン分割"},  
        {"IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION", "連続(C):"},
        {"IDK_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_KEY", KeyEvent.VK_C},               
        {"IDS_STEM_STEP_SEVEN_DEFAULT_ORDINAL", "順序(O):"},
        {"IDK_STEM_STEP_SEVEN_DEFAULT_ORDINAL_KEY", KeyEvent.VK_O},             
        {"IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_ARRARY", new String[]{ "平均値", "中央値", "最頻値", "合計" }}, 
        {"IDS_STEM_STEP_SEVEN_BINNING_AUTO_BIN", "ビン数(U):"},     
        {"IDK_STEM_STEP_SEVEN_BINNING_AUTO_BIN_KEY", KeyEvent.VK_U},                
        {"IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE", "特定のフィールドのユーザー指定の設定(T):"}, 
        {"IDK_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_KEY", KeyEvent.VK_T}, 
        {"IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_HEADER", new String[]{ "ソース", "フィールド", "集計", "ビン" }},         
        
        {"IDS_STEM_FINISH_TITLE", "地理空間モデリング ウィザード"},
        
        {"IDS_STEM_FINISH_PREVIEW_LABEL", "プレビュー(P)"},      
        {"IDK_STEM_FINISH_PREVIEW_LABEL_KEY", KeyEvent.VK_P}, 
        {"IDS_STEM_FINISH_RUN_RADIO", "モデルを実行(R)"},
        {"IDK_STEM_FINISH_RUN_RADIO_KEY", KeyEvent.VK_R}, 
        {"IDS_STEM_FINISH_PASTE_RADIO", "シンタックスを貼り付け(P)"},
        {"IDK_STEM_FINISH_PASTE_RADIO_KEY", KeyEvent.VK_P}, 
        {"IDS_STEM_ADD_CONTEXT_SUB_TITLE", "データ・ソースの追加"},
        {"IDS_STEM_ADD_CONTEXT_SUB_INFO", "データ ソースをモデルに追加します。  異なるフィールドで異なる空間的アソシエーションを使用する場合は、同じデータ ソースを複数回追加できます。"},
        {"IDS_STEM_ADD_CONTEXT_SUB_OPEN_RADIO", "開いているデータセット(O)"},
        {"IDK_STEM_ADD_CONTEXT_SUB_OPEN_RADIO_KEY", KeyEvent.VK_O},         
        {"IDS_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO", "いずれか 1 つのマップのデータ(D)"},
        {"IDK_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO_KEY", KeyEvent.VK_D},                 
        {"IDS_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO", "SPSS Statistics データ ファイル (.sav)(S)"},  
        {"IDK_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO_KEY", KeyEvent.VK_S},             
        {"IDS_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON", "参照(B)..."},   
        {"IDK_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON_KEY", KeyEvent.VK_B},           
        {"IDS_STEM_ADD_CONTEXT_SUB_INFO1", "データベースおよび他のファイル形式は、まずデータ エディタで開く必要があります。"}, 
        {"IDS_STEM_ADD_CONTEXT_SUB_BROWSE_FILE_TITLE", "ファイルを開く"}, 
        {"IDS_STEM_ADD_CONTEXT_SUB_FILE_FILTER", new String[]{ "SPSS Statistics (*.sav)"}},
        {"IDS_STEM_ADD_CONTEXT_SUB_FILE_EXTENSION", new String[]{ ".sav"}},   
        {"IDS_STEM_ADD_CONTEXT_SUB_ERROR_MESG", "このデータセットには、尺度が未定義のフィールドがあります。  それらのフィールドは、モデルで使用できません。  それでもこのデータ ファイルをロードしますか?"},
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_TITLE", "地理空間関係"},
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_INFO", "地理空間関係は、モデルがイベントとマップの機能との関連を判別するために使用します。  (この関係は、時系列モデリングには使用されませんが、アソシエーション モデルに同じマップ仕様を使用する予定の場合は、定義する必要があります。)"}, 
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL", "マップ(M):"},  
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL_KEY",KeyEvent.VK_M},              
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL", "層(L):"},  
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL_KEY", KeyEvent.VK_L},          
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL", "関係(R):"},  
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL_KEY", KeyEvent.VK_R},                
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL", "奥行き(D):"},  
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL_KEY", KeyEvent.VK_D},                   
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL", "増分(I):"},  
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL_KEY", KeyEvent.VK_I},          
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION", "最大アソシエーション(A):"},  
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION_KEY", KeyEvent.VK_A},        
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_INCREMENT_VALUES", new String[]{"マイル", "フィート", "キロメートル", "メートル"}},
        {"IDS_STEM_PROJECTION_SUB_TITLE", "投影法と座標系"}, 
        {"IDS_STEM_PROJECTION_SUB_INFO", "追加するマップの投影法と座標系が整合していません。  モデル内で一緒に使用するには、すべてのマップが同じ投影法および座標系を持つ必要があります。  モデルの投影法および座標系の基底にするマップを選択してください。"},
        {"IDS_STEM_PROJECTION_SUB_RADIO_GROUP_LABEL", "投影法および座標系の基底として使用するマップを選択:"},  
        {"IDS_STEM_PROJECTION_SUB_PROJECTON_LABEL", "投影法:"},
        {"IDS_STEM_PROJECTION_SUB_COORDINATE_LABEL", "座標系:"},  
        {"IDS_STEM_PROJECTION_SUB_USE_CHECK", "モデルに追加するすべてのマップに対してこの選択を使用する(U)"},
        {"IDK_STEM_PROJECTION_SUB_USE_CHECK_KEY", KeyEvent.VK_U},             
        {"IDS_STEM_SELECT_COORDINATE_SUB_TITLE", "座標系の設定"},
        {"IDS_STEM_SELECT_COORDINATE_SUB_INFO", "選択したマップまたは指定した座標系に、事前定義された座標系がありません。  座標系がないと、マップは作図およびレンダリングを適切に実行できません。" },    
        {"IDS_STEM_SELECT_COORDINATE_SUB_RADIO_GROUP_LABEL", "座標系を選択:"},  
        {"IDS_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO", "デフォルトの地理 (経度と緯度)(G)"},                
        {"IDK_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO_KEY", KeyEvent.VK_G},        
        {"IDS_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN", "単純なデカルト (X と Y)(S)"},                
        {"IDK_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN_KEY", KeyEvent.VK_S},                
        {"IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID", "ウェルノウン ID を使用(K)"},                
        {"IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_KEY", KeyEvent.VK_K},    
        {"IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD", "WKID (W):"},
        {"IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD_KEY", KeyEvent.VK_W},         
        {"IDS_STEM_SELECT_COORDINATE_SUB_COORDINATE", "座標系の名前を使用(C)"},                
        {"IDK_STEM_SELECT_COORDINATE_SUB_COORDINATE_KEY", KeyEvent.VK_C},          
        {"IDS_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD", "CS 名(N):"},
        {"IDK_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD_KEY", KeyEvent.VK_N},       
        {"IDS_STEM_SELECT_COORDINATE_SUB_WRONG_WKID_MESG", "入力されたウェルノウン ID は無効です"},
        {"IDS_STEM_SELECT_COORDINATE_SUB_WRONG_CSNAME_MESG", "入力された CS 名は無効です"},        
        {"IDS_STEM_SELECT_PROJECTION_SUB_TITLE", "投影法の設定"},
        {"IDS_STEM_SELECT_PROJECTION_SUB_INFO", "選択されたマップには、正しく表示するために必要となる重要な情報 (投影座標システム) が欠落しています。  マップに最も適したオプションを以下から選択してください。"}, 
        {"IDS_STEM_SELECT_PROJECTION_SUB_RADIO_GROUP_LABEL", "投影法:"},  
        {"IDS_STEM_SELECT_PROJECTION_SUB_MERCATOR", "都市、地域、または国 (メルカトル図法)(M)"},                
        {"IDK_STEM_SELECT_PROJECTION_SUB_MERCATOR_KEY", KeyEvent.VK_M},  
        {"IDS_STEM_SELECT_PROJECTION_SUB_WINKEL", "大きな国、複数の国、または大陸 (ヴィンケル図法)(W)"},                
        {"IDK_STEM_SELECT_PROJECTION_SUB_WINKEL_KEY", KeyEvent.VK_W},          
        {"IDS_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR", "赤道に非常に近い領域 (メルカトル図法)(A)"},                
        {"IDK_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR_KEY", KeyEvent.VK_A},            
        {"IDS_STEM_SELECT_PROJECTION_SUB_STEREO", "北極または南極に近い領域 (心射図法)(S)"},                
        {"IDK_STEM_SELECT_PROJECTION_SUB_STEREO_KEY", KeyEvent.VK_S},  
        
        {"IDS_STEM_BINNING_SUB_TITLE", "ビン"},
        {"IDS_STEM_BINNING_SUB_INFO", "選択した連続型フィールドをビン分割するための分割点を設定"},        
        
        {"IDS_STEM_BINNING_SUB_SELECTED_FIELD_LABEL", "選択されたフィールド:"},          
        {"IDS_STEM_BINNING_SUB_RADIO_GROUP_LABEL", "使用する方式:"},    
        
        {"IDS_STEM_BINNING_SUB_AUTO_BIN", "自動ビン分割(A)"},
        {"IDK_STEM_BINNING_SUB_AUTO_BIN_KEY", KeyEvent.VK_A},          
        {"IDS_STEM_BINNING_SUB_MANUAL_BIN", "手動で分割点を設定(M)"},
        {"IDK_STEM_BINNING_SUB_MANUAL_BIN_KEY", KeyEvent.VK_M},          
        {"IDS_STEM_BINNING_SUB_CUT_TABLE", "分割点"},    
        {"IDS_STEM_BINNING_SUB_AUTO_BIN_VALUE", "自動"},
        
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_TITLE", "データとマップのアソシエーション"},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_LABEL", "アソシエーション"},      
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL", "データ ソース(D):"},  
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL_KEY", KeyEvent.VK_D},                  
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL", "マップ(M):"},  
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL_KEY", KeyEvent.VK_M},                       
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_KEY", "キー値(K)"},  
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_KEY_KEY", KeyEvent.VK_K},                 
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE", "座標(C)"},  
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_KEY", KeyEvent.VK_C},                  
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS", "座標系(S):"},  
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_KEY", KeyEvent.VK_S},                  
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID", "WKID(W):"}, 
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID_KEY", KeyEvent.VK_W},          
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME", "名前(N):"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME_KEY", KeyEvent.VK_N},                  
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_KEY_PANEL_TITLE", "キーの選択"},       
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL", "データセット フィールド(F):"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL_KEY", KeyEvent.VK_F},        
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL", "データ キー(A):"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL_KEY", KeyEvent.VK_A},        
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL", "使用可能なマップ キー(V):"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL_KEY", KeyEvent.VK_V},        
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL", "マップ キー(P):"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL_KEY", KeyEvent.VK_P},                
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X", "X (経度)(X):"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X_KEY", KeyEvent.VK_X},        
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y", "Y (緯度)(Y):"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y_KEY", KeyEvent.VK_Y},          
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z", "Z(Z):"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z_KEY", KeyEvent.VK_Z},                  
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_VALUES", new String[]{"経度および緯度", "単純な X と Y", "ウェルノウン ID を指定", "座標系の名前を指定"}},         
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_TABLE_HEADER", new String[]{"データ キー", "マップ キー"}},         
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_SAME_VAR_ERROR", "X、Y、および Z の各座標は異なるフィールドを使用する必要があります"}, 
        {"IDS_STEM_ASSOC_DISPLAY_KEY", "キー:"},
        {"IDS_STEM_VALIDATE_KEYS_SUB_TITLE", "キーの検証"},    
        {"IDS_STEM_VALIDATE_KEYS_SUB_DATA_LABEL", "データ キー(D):"},
        {"IDK_STEM_VALIDATE_KEYS_SUB_DATA_LABEL_KEY", KeyEvent.VK_D},       
        
        {"IDS_STEM_VALIDATE_KEYS_SUB_MAP_LABEL", "マップ キー(M):"},
        {"IDK_STEM_VALIDATE_KEYS_SUB_MAP_LABEL_KEY", KeyEvent.VK_M}, 
        {"IDS_STEM_VALIDATE_KEYS_SUB_RESULT", "検証結果(V):"},
        {"IDK_STEM_VALIDATE_KEYS_SUB_RESULT_KEY", KeyEvent.VK_V}, 
        {"IDS_STEM_VALIDATE_KEYS_NUM_DATA_KEYS", "データ キー:"},
        {"IDS_STEM_VALIDATE_KEYS_NUM_MAP_KEYS", "マップ キー:"},     
        {"IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE", "不一致レコード(R):"},     
        {"IDK_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_KEY", KeyEvent.VK_R},   
        {"IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_HEADER", new String[]{"データ キー値", "一致"}},         
        {"IDS_STEM_VALIDATE_KEYS_SUB_DATA_SOURCE_LABEL", "コピー元:"},
        {"IDS_STEM_VALIDATE_KEYS_SUB_MAP_SOURCE_LABEL", "マップ:"},  
        {"IDS_STEM_VALIDATE_KEYS_SUB_KEY_NAME_LABEL", "キー名:"},     
        {"IDS_STEM_VALIDATE_KEYS_SUB_NUM_KEYS_LABEL", "値の数:"},         
        {"IDS_STEM_VALIDATE_KEYS_SUB_MATCH_LABEL", "一致する値:"},           
        {"IDS_STEM_VALIDATE_KEYS_SUB_UN_MATCH_LABEL", "一致しない値:"},    
        {"IDS_STEM_VALIDATE_KEYS_TOO_MANY_UNMATCHED", "大量の一致しないキー値が存在します。検証を続行しますか?"},
        
        {"IDS_STEM_MAP_SERVICE_SUB_TITLE", "マップ サービスへの接続"},  
        {"IDS_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL", "マップ サービス URL(M):"},  
        {"IDK_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON", "更新(R)"},  
        {"IDK_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON_KEY", KeyEvent.VK_R},
        {"IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL", "使用可能なマップ(A):"},  
        {"IDK_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL_KEY", KeyEvent.VK_A},        
        {"IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_ROOT", "マップ"},  
        {"IDS_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL", "情報(I):"}, 
        {"IDK_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL_KEY", KeyEvent.VK_I},         
        
        {"IDS_STP_SETTING_INFO", "モデルおよび出力を作成するための設定を選択します。"},  
        {"IDS_STP_SETTING_PANLE_LABEL", "項目の選択(S):"},  
        {"IDK_STP_SETTING_PANLE_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_STP_SETTING_TIME_INTERVAL_TITLE", "時間区分"},  
        {"IDS_STP_SETTING_TIME_INTERVAL_INFO", "時間間隔および一定期間の集計を設定するための設定"},   
        
        {"IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL", "選択された時間フィールド(S):"},  
        {"IDK_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL_KEY", KeyEvent.VK_S},              
        {"IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_HEADER", new String[]{ "ソース", "時間フィールド", "間隔" }},       
        
        {"IDS_STP_SETTING_TIME_INTERVAL_AGGREGATION_PANEL_TITLE", "集計"},   
        {"IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL", "指定されたフィールドのカスタム設定(C):"},  
        {"IDK_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL_KEY", KeyEvent.VK_C},            
        {"IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_HEADER", new String[]{ "サービス", "フィールド", "集計" }},        
        
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_INFO", "デフォルト設定:"},   
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT", "連続:"},
        {"IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO", "時間間隔(T):"}, 
        {"IDK_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_KEY", KeyEvent.VK_T},           
        {"IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_VALUES", new String[]{ "", "年", "四半期", "月", "週", "日", "時", "分", "秒",  "期間 (時間)", "期間 (分)", "期間 (秒)", "期間" }},             
        {"IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_PERIOD", new String[]{ "期間" }},        
        {"IDS_STP_SETTING_TIME_INTERVAL_START_VALUE", "開始値(V):"},   
        {"IDK_STP_SETTING_TIME_INTERVAL_START_VALUE_KEY", KeyEvent.VK_V},            
        {"IDS_STP_SETTING_TIME_INTERVAL_INCREMENT_BY", "増分(I):"},   
        {"IDK_STP_SETTING_TIME_INTERVAL_INCREMENT_BY_KEY", KeyEvent.VK_I},         
        {"IDS_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK", "週あたりの日数(N):"},   
        {"IDK_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK_KEY", KeyEvent.VK_N},             
        {"IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO", "週の最初の曜日(W):"},  
        {"IDK_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_KEY", KeyEvent.VK_W},    
        {"IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_VALUES", new String[]{ "日曜日", "月曜日", "火曜日", "水曜日", "木曜日", "金曜日",  "土曜日" }}, 
        {"IDS_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY", "1 日の時間数(H):"},   
        {"IDK_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY_KEY", KeyEvent.VK_H},            
        {"IDS_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR", "1 日の開始時刻(B):"},   
        {"IDK_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR_KEY", KeyEvent.VK_B},   
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_INFO", "サイクル フィールドを持つ各データ ソースはフィールド数が同じである必要があります。  サイクル フィールドは最大から最小の順序で定義する必要があります (例えば、最初に日、次に時間、次に分)"},            
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_HEADER", new String[]{ "ソース", "フィールド"}},        
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HAS_TIME_VAR", new String[]{ "はい", "いいえ"}},                
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TITLE", "最初のサイクル フィールド"},   
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_LABEL", "最初のサイクル フィールド:"},    
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH", "最初のサイクルの長さ(L):"},   
        {"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH_KEY", KeyEvent.VK_L},                
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE", "増分(I):"},   
        {"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE_KEY", KeyEvent.VK_I},                          
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TITLE", "2 番目のサイクル フィールド"},   
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HEADER", new String[]{ "ソース", "フィールド"}},        
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TABLE_LABEL", "2 番目のサイクル フィールド:"},    
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH", "2 番目のサイクルの長さ(C):"},   
        {"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH_KEY", KeyEvent.VK_C},      
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE", "2 番目の開始値(E):"},        
        {"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE_KEY", KeyEvent.VK_E},         
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TITLE", "3 番目のサイクル フィールド"},   
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TABLE_LABEL", "3 番目のサイクル フィールド:"},    
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE", "3 番目の開始値(S):"},   
        {"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE_KEY", KeyEvent.VK_S},        
        
        {"IDS_STP_SETTING_AGGREGATION_TITLE", "集計"},
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT_VALUES", new String[]{ "平均値", "中央値", "合計" }},
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL", "名義(N):"}, 
        {"IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_KEY", KeyEvent.VK_N},                  
        
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_VALUES", new String[]{ "最頻値", "最初", "最後" }},
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL", "順序(O):"}, 
        {"IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_KEY", KeyEvent.VK_O},                  
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_VALUES", new String[]{ "中央値", "最頻値", "最大値", "最小値" }},                
        {"IDS_STP_SETTING_OUTPUT_TITLE", "出力"},   
        {"IDS_STP_SETTING_OUTPUT_INFO", "出力設定"},    
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_PANEL_TITLE", "マップ"},    
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK", "対象(T)"},            
        {"IDK_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK_KEY", KeyEvent.VK_T},   
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK", "相関(S)"},     
        {"IDK_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK_KEY", KeyEvent.VK_S},           
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK", "クラスタ(S)"},      
        {"IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK_KEY", KeyEvent.VK_S},     
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER", "位置類似度のしきい値(L):"},      
        {"IDK_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER_KEY", KeyEvent.VK_L},    
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER", "最大クラスタ数の指定(M):"},           
        {"IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER_KEY", KeyEvent.VK_M},   
        {"IDS_STP_SETTING_OUTPUT_SAVE_PANEL_TITLE", "保存"},      
        {"IDS_STP_SETTING_OUTPUT_SAVE_XML_CHECK", "モデルの XML を保存(S)"},                
        {"IDK_STP_SETTING_OUTPUT_SAVE_XML_CHECK_KEY", KeyEvent.VK_S},    
        {"IDS_STP_SETTING_OUTPUT_SAVE_XML_FILED", "ファイル(F):"}, 
        {"IDK_STP_SETTING_OUTPUT_SAVE_XML_FILED_KEY", KeyEvent.VK_F},    
        {"IDS_STP_SETTING_OUTPUT_SAVE_XML_BUTTON", "参照(B)..."}, 
        {"IDK_STP_SETTING_OUTPUT_SAVE_XML_BUTTON_KEY", KeyEvent.VK_B},                         
        {"IDS_STP_SETTING_OUTPUT_SAVE_MAP_CHECK", "マップおよびコンテキスト データをマップ仕様として保存する(M)"},   
        {"IDK_STP_SETTING_OUTPUT_SAVE_MAP_CHECK_KEY", KeyEvent.VK_M}, 
        {"IDS_STP_SETTING_OUTPUT_SAVE_MAP_FIELD", "ファイル(I):"}, 
        {"IDK_STP_SETTING_OUTPUT_SAVE_MAP_FIELD_KEY", KeyEvent.VK_I},         
        {"IDS_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON", "参照(R)..."}, 
        {"IDK_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON_KEY", KeyEvent.VK_R},           
        {"IDS_STP_SETTING_OUTPUT_SAVE_COPY_MAP", "すべてのマップおよびコンテキスト データ ファイルを仕様にコピー(S)"},  
        {"IDK_STP_SETTING_OUTPUT_SAVE_COPY_MAP_KEY", KeyEvent.VK_S},         
        {"IDS_STP_SETTING_OUTPUT_MODEL_PANEL_TITLE", "モデル評価テーブルと図表"},  
        {"IDS_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK", "モデル指定(M)"},  
        {"IDK_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK_KEY", KeyEvent.VK_M},            
        {"IDS_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK", "時間的情報の要約(T)"},  
        {"IDK_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK_KEY", KeyEvent.VK_T},         
        {"IDS_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK", "位置の要約(L)"},  
        {"IDK_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK_KEY", KeyEvent.VK_L},           
        {"IDS_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK", "モデル品質(O)"},  
        {"IDK_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK_KEY", KeyEvent.VK_O},                    
        {"IDS_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK", "平均構造での効果のテスト(E)"},  
        {"IDK_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK_KEY", KeyEvent.VK_E},       
        {"IDS_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK", "モデル係数の平均構造(S)"},  
        {"IDK_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK_KEY", KeyEvent.VK_S},         
        {"IDS_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK", "自己回帰係数(A)"},  
        {"IDK_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK_KEY", KeyEvent.VK_A},                        
        {"IDS_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK", "空間共分散のテスト(C)"},  
        {"IDK_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK_KEY", KeyEvent.VK_C},                     
        {"IDS_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK", "パラメトリック空間共分散(P)"},  
        {"IDK_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK_KEY", KeyEvent.VK_P},             
        {"IDS_STP_SETTING_MODEL_OPTION_TITLE", "モデル オプション"},  
        {"IDS_STP_SETTING_MODEL_OPTION_INFO", "時間間隔および一定期間の集計を設定するための設定。"},
        {"IDS_STP_SETTING_MODEL_OPTION_SETTING_TITLE", "モデルの設定"}, 
        {"IDS_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT", "定数項を自動的に含める(A)"},     
        {"IDK_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT_KEY", KeyEvent.VK_A},              
        {"IDS_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG", "自動回帰の最大ラグ(M):"},      
        {"IDK_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG_KEY", KeyEvent.VK_M}, 
        {"IDS_STP_SETTING_MODEL_OPTION_CONF_INTERVAL", "信頼区間(F):"},    
        {"IDK_STP_SETTING_MODEL_OPTION_CONF_INTERVAL_KEY", KeyEvent.VK_F},         
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_TITLE", "空間共分散"},  
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_INFO", "推定方法:"},
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM", "パラメトリック(P)"},      
        {"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_KEY", KeyEvent.VK_P},                 
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL", "ノンパラメトリック(E)"},     
        {"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL_KEY", KeyEvent.VK_E},          
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE", "位置クラスターの計算(C)"},
        {"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE_KEY", KeyEvent.VK_C},         
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER", "モデル(V):"},
        {"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_KEY", KeyEvent.VK_V},         
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_VALUES", new String[]{ "指数", "べき乗指数", "ガウス" }},
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER", "べき乗(P):"},
        {"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER_KEY", KeyEvent.VK_P},                  
        {"IDS_STP_SETTING_ADVANCED_TITLE", "アドバンス"},   
        {"IDS_STP_SETTING_ADVANCED_INFO", "時間間隔および一定期間の集計の設定"},  
        {"IDS_STP_SETTING_ADVANCED_DATA_PANEL_TITLE", "データ スクリーニング"},  
        {"IDS_STP_SETTING_ADVANCED_MISSING_PERCENT", "欠損値のある最大ケース数 (%)(M):"},
        {"IDK_STP_SETTING_ADVANCED_MISSING_PERCENT_KEY", KeyEvent.VK_M}, 
        {"IDS_STP_SETTING_ADVANCED_SIG_LEVEL", "有意水準(N):"},
        {"IDK_STP_SETTING_ADVANCED_SIG_LEVEL_KEY", KeyEvent.VK_N},              
        {"IDS_STP_SETTING_ADVANCED_SCORING_PANEL_TITLE", "スコアリング オプション"},
        {"IDS_STP_SETTING_ADVANCED_SCORING_INFO", "不確実性因子とは、将来を予測する際の不確実性の増加を表すパーセント値です。 将来に向けたステップごとに、このパーセンテージ分だけ、予測の不確実性の上限と下限が増加します。"}, 
        {"IDS_STP_SETTING_ADVANCED_SCORING_FACTOR", "不確実性因子 (%)(U):"},
        {"IDK_STP_SETTING_ADVANCED_SCORING_FACTOR_KEY", KeyEvent.VK_U},                         
        {"IDS_STP_SETTING_SAVE_TITLE", "保存"},    
        {"IDS_STP_SETTING_SAVE_INFO", "新しいフィールドおよびファイルを保存するための設定"},
        {"IDS_STP_SETTING_SAVE_SCORING_TITLE", "スコアリング"},    
        {"IDS_STP_SETTING_SAVE_SCORING_NO_SCORE", "スコアリングなし(N)"},  
        {"IDK_STP_SETTING_SAVE_SCORING_NO_SCORE_KEY", KeyEvent.VK_N},
        {"IDS_STP_SETTING_SAVE_SCORING_SCORE_OPEN", "開いているデータセットのスコア(O)"},  
        {"IDK_STP_SETTING_SAVE_SCORING_SCORE_OPEN_KEY", KeyEvent.VK_O},                     
        {"IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS", "SPSS データ ファイルのスコア(C)"},  
        {"IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_KEY", KeyEvent.VK_C},             
        {"IDS_STP_SETTING_SAVE_SCORING_SCORE_BROWSE", "参照(R)..."},
        {"IDK_STP_SETTING_SAVE_SCORING_SCORE_BROWSE_KEY", KeyEvent.VK_R}, 
        {"IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL", "ファイル(I):"},
        {"IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL_KEY", KeyEvent.VK_I},             
        {"IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE", "参照(E)..."},
        {"IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_KEY", KeyEvent.VK_E},         
        {"IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL", "新規スコア済みファイル(W):"},
        {"IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL_KEY", KeyEvent.VK_W},                     
        {"IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_FILE_TITLE", "ファイル保存"},         
        
        {"IDS_STP_KED_SUB_TITLE", "カーネル密度の推定"}, 
        {"IDS_STP_KDE_SUB_HELP_INFO", "イベント データが座標を基準としている場合、データ内のフィールドの代わりに、目標または予測値としてポイントの密度 (KDE) を使用することができます。"}, 
        {"IDS_STP_KDE_SUB_RADIO_GROUP_TITLE", "密度を使用しますか?"}, 
        {"IDS_STP_KDE_SUB_USE_EXISTING", "データのフィールドを使用(F)"}, 
        {"IDK_STP_KDE_SUB_USE_EXISTING_KEY", KeyEvent.VK_F},               
        {"IDS_STP_KDE_SUB_CALCULATE", "座標の KDE を計算(K)"}, 
        {"IDK_STP_KDE_SUB_CALCULATE_KEY", KeyEvent.VK_K},         
        {"IDS_STP_KDE_SUB_ROLE_FOR_KDE", "KDE の役割(R):"}, 
        {"IDK_STP_KDE_SUB_ROLE_FOR_KDE_KEY", KeyEvent.VK_R},        
        {"IDS_STP_KDE_SUB_ROLE_VALUES", new String[] { "目標", "予測値" }},
        {"IDS_STP_KDE_SUB_TIME_FIELD", "時刻フィールド(T):"}, 
        {"IDK_STP_KDE_SUB_TIME_FIELD_KEY", KeyEvent.VK_T},      
        {"IDS_STP_SELECT_MAP_SUB_TITLE", "マップの選択"},
        {"IDS_STP_SELECT_MAP_SUB_HELP_INFO", "空間および時間の手順では、分析で 1 つのマップのみ使用できます。 ロードされたマップ指定には複数のマップが含まれています。 この分析で使用するマップを選択してください。"},
        {"IDS_STP_SELECT_MAP_LIST_LABEL", "マップの選択(S):"},
        {"IDK_STP_SELECT_MAP_LIST_LABEL_KEY", KeyEvent.VK_S},
        
        {"IDS_STEM_MULTI_FIELD_CHOOSER_TITLE", "フィールド ピッカー"},
        {"IDS_STEM_MAP_SPEC_ERROR", "マップ仕様ファイルが無効です。"},
        {"IDS_STEM_MAP_FILE_ERROR", "マップ ファイルが無効です。"},
        {"IDS_STEM_MAP_SETTING_SAME_FIELD", "同一行で同じフィールドを 2 回選択することはできません。"},
        {"IDS_STEM_MAP_SETTING_UNMATCH_MEASUR", "単一フィールドとして処理するためには、これらのフィールドの測定の尺度が同じである必要があります。"},
        {"IDS_STEM_OUT_OF_RANGE_VALUE", "入力値は %s と %s の間の数にする必要があります。"},
        {"IDS_STEM_EXISTING_DATA_SOURCE_ROLE", "%s 役割を設定できるソースは 1 つだけです。  %s の役割を「除外」に変更しますか?"},
        {"IDS_STEM_VALIDATE_SAME_TYPE_ERROR", "選択したマップ キーとデータ キーの型は同じである必要があります (連続型または文字列型)。"},
        {"IDS_STEM_MAP_SPEC_FILE_ERROR", "ファイル %s は使用できません。"},
        {"IDS_STEM_MAP_SPEC_DATASET_ERROR", "データセット %s は使用できません。"},
        {"IDS_STP_SCORE_FILE_IN_USE_ERROR", "ファイル %s は既に使用されています。"},
        {"IDS_STP_SCORE_FILE_ALREADY_EXIST_ERROR", "そのファイル名は既に存在しています。 別の名前を選択してください。"},
        {"IDS_STP_TIME_INTERVAL_DETECTION_ERROR", "選択された時間フィールド %s の増分を検出できません。  このフィールドには、増分を判別するために十分な間隔がない可能性があります。  別のフィールドを選択してください。"},        
        {"IDS_STP_TIME_INTERVAL_UNMATCH_DATE_FORMAT_ERROR", "これらの時間フィールドは同じ形式 (両方が日付/時刻であるか、両方が数値のみである) でなければなりません。"},               
    };
    
    /**
     * Classpath-style resource path with slash separators, no leading slash and a trailing slash.
     * Because of the trailing slash, a file name can be appended directly: IMAGES_DIR +
     * "NotSet.png" gives the full path ending in images/NotSet.png. Image-name entries such as
     * IDS_STEM_STEP_ONE_IMAGE hold only the bare file name, so this folder path has to be added in
     * front of it to locate the file.
     */
    static private final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/STEM/res/images/";

    /**
     * @return the name of the folder that contains the images
     * for this resource bundle
     */
    static public String getImageFolder() {
        // Returns the shared constant unchanged. It does not depend on the locale, so every caller
        // gets the same folder whatever locale is active.
        return IMAGES_DIR;
    }

    /**
     * @return resource bundle name
     */
    static public String getDefaultResourceBundleName() {
        // The base name uses dot separators in class-name form, unlike the slash-separated image
        // path, because ResourceBundle.getBundle expects a fully qualified base name. When this
        // base name is requested with a Japanese locale, the standard lookup appends the _ja
        // suffix and resolves to this class. A key missing here is then looked up in the parent
        // bundle for the base name.
        return "com.qualara.java_client.ui.dialogs.STEM.res.STEMResBundle";
    }

    /**
     * Returns the contents
     */
    @Override
    public Object[][] getContents() {
        // Hands back the static array itself rather than a copy, so every instance of this bundle
        // shares the same rows and the same String arrays inside them. ListResourceBundle reads
        // these key/value pairs to build its lookup table, so each row must stay a two-element
        // array with a String key first.
        return contents;
    }
}
