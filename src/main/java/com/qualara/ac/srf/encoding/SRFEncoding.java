/*
 * Turns raw records into a numeric double array indexed like the variable list, using statistics
 * gathered from the training data. The constructor builds one encoder per input field, plus the
 * target when it is categorical, ordinal or flag: continuous fields get a binning encoder from
 * stored cut points, categorical ones a category-code encoder, and each gets a fill value for
 * missing entries. EncodRecord then writes the target, the frequency and regression weight fields
 * and every input into one shared array. EncodRecordnoCon does the same but keeps continuous
 * values as raw numbers.
 */
package com.qualara.ac.srf.encoding;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.srf.base.DataInformation;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SRFEncoding {
    /**
     * One buffer reused by every encoding call; each call overwrites the slots of the fields it
     * handles and returns this same array, so a caller must copy it before encoding the next
     * record.
     */
    private double[] value;//存放编码后的数据
    private DataInformation statsInfo = null;//存放训练数据集字段数据的统计信息，如：连续变量的分割点、离散变量的编码表等。
    private VarList varList = null;//存放所有输入字段和目标字段的信息
    private int targetIndex = -1;//目标字段的位置
    private List<Integer> inputsIndex = new ArrayList<Integer>();//输入字段和目标字段(如果是离散型)的位置
    private Map<Integer, Encoder> inputsEncoder = new HashMap<Integer, Encoder>();//存放输入字段和目标字段(如果是离散型)的编码器
    private int regressionIndex = -1;//权重字段的位置
    private int frequencyIndex = -1;//频数字段的位置
    private Map<String, List<DataVal>> varListCount = new HashMap<String, List<DataVal>>();//存放各离散变量编码表
    private Map<Integer, DataVal> varCountMean = new HashMap<Integer, DataVal>();//存放字段为空时的填充值
    private SRFSettings settings;
   
    /**
     * Leaves varList, settings and the buffer unset, so the encoding methods rely on the
     * three-argument constructor.
     */
    public SRFEncoding() {
    	
    }
    
    public SRFEncoding(DataInformation statsInfo,VarList varList,SRFSettings settings) {
    	 this.statsInfo = statsInfo;
         this.varList = varList;
         this.settings = settings;
        
         inputsIndex = new ArrayList<Integer>();
         inputsIndex.addAll(settings.getInputFieldsIndexes());
         targetIndex = settings.getTargetFieldIndex();
         // Only a non-continuous target joins inputsIndex and so gets its own categorical encoder
         // and fill value; a continuous target is encoded with the encoder already set on its
         // variable.
         if(targetIndex >= 0 && (varList.getVar(settings.getTargetFieldIndex()).isCategorical()
         		|| varList.getVar(settings.getTargetFieldIndex()).isOrdinal()
         		|| varList.getVar(settings.getTargetFieldIndex()).isFlag())) {
             inputsIndex.add(targetIndex);
         }
         regressionIndex = settings.getRegressionWeightFieldsIndex();
         frequencyIndex = settings.getFrequencyWeightFieldIndex();
         
         for(int index : inputsIndex) {
             Variable var = varList.getVar(index);
             // Any field that is neither continuous nor categorical stops construction with an
             // ACException.
             if(var.isContinuous()) {
                 double[]cutPoint = getCutPoint(var.getName());
                 BinningEncoder encoder = new BinningEncoder(cutPoint);
                 var.setEncoder(encoder);
                 inputsEncoder.put(index, encoder);
             } else if(var.isCategorical()) {
                 List<DataVal> categories = getCategories(var);
                 if(var.isOrdinal()) {
                     // Ordinal categories are sorted so their codes follow the natural order of
                     // the values.
                     categories = sortCategories(categories);
                 }
                 CategoricalEncoder encoder = new CategoricalEncoder(categories);
                 var.setEncoder(encoder);
                 inputsEncoder.put(index, encoder);
             } else {
                 throw new ACException(ACMessages.METADATA_ERROR);
             }
             setFillMissingValue(var,index);//设置缺失值
             // Puts the variable, now carrying its encoder, back into the list so later getVar
             // calls see it.
             this.varList.setVar(index, var);
         }
         
         value = new double[varList.size()];
    }
   
    private double[] getCutPoint(String name) {
        // The second element of the bin info pair holds the cut points; the first serves as the
        // fill value.
        double[]cutPoint = statsInfo.getBinInfos().get(name)._2();
        return cutPoint;
    }
    
    /**
     * encoder inputs record
     * 
     * @param record
     *            inputs record
     * @return encoded record
     */
    public double[]  EncodRecord(Record record ) {
    	
        // The target is read unconditionally, so targetIndex must be a valid field index here.
        Variable var = varList.getVar(targetIndex);
        DataVal dt = record.getField(targetIndex);
        if(var.isContinuous()) {
            value[targetIndex] = (double) var.getEncoder().encodeConst(dt);
        } else if(var.isCategorical() || var.isFlag() || var.isOrdinal()) {
            encodCategoryValue(record,targetIndex,true);
        }
       
        if(frequencyIndex >=0) {
            var = varList.getVar(frequencyIndex);
            dt = record.getField(frequencyIndex);
            value[frequencyIndex] = (double) var.getEncoder().encodeConst(dt);
        }
        
        if(regressionIndex >=0) {
            var = varList.getVar(regressionIndex);
            dt = record.getField(regressionIndex);
            value[regressionIndex] = (double) var.getEncoder().encodeConst(dt);
        }
        
        // Loops over the settings' input list rather than inputsIndex, so a categorical target
        // handled above is not encoded a second time.
        for(int index : settings.getInputFieldsIndexes()) {
            var = varList.getVar(index);
           
            if(var.isContinuous()) {//continuous value
                encodContinueValue(record, index);
            } else if(var.isCategorical() || var.isFlag() || var.isOrdinal()) {//category value
                encodCategoryValue(record,index,false);
            }
        }
       
        return  value;
    }
    
    /**
	 * encoder inputs record, keeping continuous inputs as raw values
	 * 
    * @param record
    *            inputs record
    * @return encoded record
    */
	public double[] EncodRecordnoCon(Record record) {
		Variable var = varList.getVar(targetIndex);
		DataVal dt = record.getField(targetIndex);
		if (var.isContinuous()) {
			// A continuous target goes in as its raw number instead of a bin code.
			value[targetIndex] = ACUtils.doubleValue(dt);
		} else if (var.isCategorical() || var.isFlag() || var.isOrdinal()) {
			encodCategoryValue(record, targetIndex, true);
		}

		if (frequencyIndex >= 0) {
			var = varList.getVar(frequencyIndex);
			dt = record.getField(frequencyIndex);
			value[frequencyIndex] = (double) var.getEncoder().encodeConst(dt);
		}

		if (regressionIndex >= 0) {
			var = varList.getVar(regressionIndex);
			dt = record.getField(regressionIndex);
			value[regressionIndex] = (double) var.getEncoder().encodeConst(dt);
		}

		for (int index : settings.getInputFieldsIndexes()) {
			var = varList.getVar(index);

			if (var.isContinuous()) {// continuous value
				dt = record.getField(index);
				// A missing continuous input gets the stored fill value itself, not its bin.
				if (dt.isNull() || MissingValue.isMissing(ACUtils.doubleValue(dt))) {
					value[index] = ACUtils.doubleValue(getFillMissingValue(index));
				} else {
					value[index] = ACUtils.doubleValue(dt);
				}

			} else if (var.isCategorical() || var.isFlag() || var.isOrdinal()) {// category
																				// value
				encodCategoryValue(record, index, false);
			}
		}

		return value;
	}
    
    private void encodContinueValue(Record record, int index) {
        DataVal dt = record.getField(index);
        // Both a null field and a numeric missing marker count as missing; the fill value is then
        // binned through the same encoder as real data.
        if (dt.isNull() || MissingValue.isMissing(ACUtils.doubleValue(dt))) {// 判断是否为空
            value[index] = (double) inputsEncoder.get(index).encodeConst(getFillMissingValue(index));
        } else {
            value[index] = (double) inputsEncoder.get(index).encodeConst(dt);
        }
    }
    
    private void encodCategoryValue(Record record, int index, boolean target) {
        DataVal dt = record.getField(index);
        // The value goes to text and back through the variable's toDataVal before lookup, so the
        // encoder sees the variable's own value type.
        String categoryValue = dt.toString();
        if (dt.isNull() || categoryValue == null) {// 判断是否为空
            // A missing target becomes NaN rather than a fill value, leaving the caller to spot
            // records without a label.
            if(target){
                value[index] = Double.NaN;
            }
            else{
                value[index] = (double) inputsEncoder.get(index).encodeConst(getFillMissingValue(index));
            }
            
        } else {
            value[index] = (double)inputsEncoder.get(index).encodeConst(varList.getVar(index).toDataVal(categoryValue));
        }
    }
    
    private DataVal getFillMissingValue(int index) {
        return varCountMean.get(index);
    }

    /**
     * 如果字段为连续变量，则填充该字段分箱信息中的中位数
     * 如果字段为离散变量，则填充该字段离散信息中的填充值
     */
    private void setFillMissingValue(Variable var, int index) {
    	// Zero is only a starting value: continuous fields replace it with the first element of
    	// their bin info, categorical, ordinal and flag fields with the first element of their
    	// category info.
    	DataVal value = new RealVal(0.0);
        if (var.isContinuous()) {
            Double median = statsInfo.getBinInfos().get(var.getName())._1();
            value = new RealVal(median.doubleValue());
        }
        if (var.isCategorical() || var.isOrdinal() || var.isFlag()) {
            value = statsInfo.getCatInfos().get(var.getName())._1();
        }
        varCountMean.put(index,value);
    }
    
    /**
     * Holds only the categorical fields registered during construction, keyed by name.
     */
    public Map<String,List<DataVal>> getCatVariablesCount() {
        return varListCount;
    }
    
    public VarList getVarList() {
        return varList;
    }
    
    /**
     * sorting members of categorical variables
     */
    protected List<DataVal> sortCategories(List<DataVal> categories) {
        // Sorts in place by the natural order of DataVal and returns the same list.
        Collections.sort(categories);
        return categories;
    }
    
    private List<DataVal> getCategories(Variable var) {
        // Copies the stored categories so sorting an ordinal list reorders only this copy;
        // varListCount keeps the unsorted list from the statistics.
        List<DataVal> catList = new ArrayList<DataVal>();
        for(DataVal val : statsInfo.getCatInfos().get(var.getName())._2()) {
            catList.add(val);
        }
        varListCount.put(var.getName(), statsInfo.getCatInfos().get(var.getName())._2());
        return catList;
    }

    public Map<Integer, Encoder> getInputsEncoder() {
        return inputsEncoder;
    }
}
