package com.qualara.ac.tcm.score.base;

/**
 * 
 * <br>评分组件的错误码或提示信息编码定义
 * <br>用于定义评分组件自带的错误码或提示信息
 * 
 */
public interface TCMScoreCodes {
    /**
     * 
     * 	评分模型输入预测变量有缺失值或非法值，导致不能进行评分操作
     * 
     */
    public static final int INVALID_INPUT_DATA_FOR_SCORE = 1;
    
	/**
     *  xml的schema有问题，无法生成xml Document。
     */
    public static final int INVALID_TCM_XML = 2;
    
    /**
     * 无法将response-xml字符串写入xml流
     */
    public static final int XML_STREAM_EXCEPTION = 3;
    
    /**
     * 输入预测变量不足，导致无法进行评分
     */
    public static final int NOT_ENOUGH_PREDICTOR_DATA = 4;
}
