package com.qualara.ac.tcm.score.base;

/**
 * 
 * <br>评分组件相关的常量定义，包括组件名称、描述、分组组件通信内容等
 * <br>用于存储评分组件相关的常量
 * 
 */
public interface TCMScoreConstants {
    
    //ScoreDirector
    /**
     * 
     * 评分director的名称
     * 
     */
    public static final String SCORE_DIRECTOR = "score";
    /**
     * 
     * 评分模块名称
     * 
     */
    public static final String SCORE_MUDULE = "tcm";
    /**
     * 
     * 评分director的描述
     * 
     */
    public static final String SCORE_DIRECTOR_DESCRIPTION = "tcm score component";
    
    //ScoreMapper
    /**
     * 
     * 评分mapper的名称
     * 
     */
    public static final String SCORE_MAPPER = "tcm_score_mapper";
    /**
     * 
     * 
     * 数据并行后候选评分mapper的名称
     * 
     */
    public static final String SCORE_DATA_PARALLEL_MAPPER = "tcm_score_dataParallel_mapper";
    /**
     * 
     * 数据并行后候选评分mapper的描述
     * 
     */
    public static final String SCORE_DATA_PARALLEL_MAPPER_DESCRIPTION = "tcm score data parallel mapper component";
    /**
     * 
     * 评分mapper的描述
     * 
     */
    public static final String SCORE_MAPPER_DESCRIPTION = "tcm score mapper component";
    
    //ScoreReducer
    /**
     * 
     * 评分reducer的名称
     * 
     */
    public static final String SCORE_REDUCER = "tcm_score_reducer";
    /**
     * 
     * 评分reducer的描述
     * 
     */
    public static final String SCORE_REDUCER_DESCRIPTION = "tcm score reducer component";
    
    //ScorePrescore
    /**
     * 
     * 评分prescore的名称
     * 
     */
    public static final String SCORE_PRESCORE = "tcm_score_prescore";
    /**
     * 
     * 评分prescore的描述
     * 
     */
    public static final String SCORE_PRESCORE_DESCRIPTION = "tcm score pre-score component";
    
    /**
     * 
     * 评分组件的ID前缀
     * 
     */
    public static final String SCORE_COMPONENT_ID = "score_";
    
    /**
     * 在Mapper中进行维度匹配后存储到SharedData中的名字
     */
    public static final String MAPPER_SHAREDDATE_NAME = "mapSharedData";   
	/**
	 * 
	 * 数据并行模式下，评分有关的Mapper Shared Data的名称
	 * 
	 */
	public final static String DATA_PARALLEL_MAPPER_SHAREDDATA_NAME = "DataParallelMapSharedData";
	/**
     * 在Mapper中读取InstructionItem模型数据存储到SharedData中的名字
     */
    public static final String MAPPER_INSTRUCTIONS_NAME = "mapInstructions";   
	/**
     * 在Mapper中读取InputContainerItem模型数据存储到SharedData中的名字
     */
    public static final String MAPPER_INPUTCONTAINER_NAME = "mapInputContainer";   
	/**
	 * 
	 * 数据并行模式下，拟合的Reducer Shared Data的名称
	 * 
	 */
	public final static String DATA_PARALLEL_REDUCER_SHAREDDATA_NAME = "DataParallelReduceSharedData";
	/**
	 * 
	 * 用于传递fit过程中，每次循环模型的评分结果
	 * 
	 */
	public static final String SCORED_OUTPUT_RECORD_CHANNEL = "scoredOutputRecordChannel";
	/**
     * 
     * Fit状态数据通道名称
     * 
     */
    public static final String FIT_STATUS_RECORD_CHANNEL = "fitStatusRecordChannle";
	/**
	 * 
	 * 用于在每次循环迭代后，重新估计分段修正最新公式的状态
	 * 
	 */
	public static final String REESTIMATE_STATUS_RECORD_CHANNEL = "reestimateStatusRecordChannle";
	
	/**
	 * 
	 * 评分PreScore输入数据流
	 * 
	 */
	public static final String PRE_SCORE_INPUT_RECORED_CHANNEL = "preScoreInputRecordChannel";
	
	/**
	 * 
	 * 评分PreScore输出数据流
	 * 
	 */
	public static final String PRE_SCORE_OUTPUT_RECORD_CHANNEL = "preScoreOutputRecordChannel";
}
