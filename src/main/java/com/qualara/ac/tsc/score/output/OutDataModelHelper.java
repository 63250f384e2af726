/*
 * Builds an output DataModel from a VarList, with one field per variable in list order, and
 * records the name of the forecast value field. The variable named by the value field becomes a
 * continuous real list field, sized by its ListEncoder's element count. Every other variable goes
 * through createField, which replaces categorical variables with integer-coded fields carrying
 * their labels when the data are encoded. Call buildOutputDataModel before the getters, which
 * otherwise return null.
 */
package com.qualara.ac.tsc.score.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.IntVal;

import java.util.ArrayList;
import java.util.List;

public class OutDataModelHelper {

	/**
	 * 模型预测输出结果模型
	 */
	DataModel outputDataModel;

	/**
	 * 模型预测输出结果模型中序列类型字段
	 */
	List<String> dimFieldNameList;

	/**
	 * 模型预测输出结果模型中指标类型字段
	 */
	String metricFieldName;

	/**
	 * 模型预测输出结果模型中某个时刻的预测值字段
	 */
	String valuesFieldName;

	/**
	 * 根据输入信息构建数据模型
	 * 
	 * @param valueField 输出结果的指标名字
	 * @param isDataEncoded
	 * @param varList 用于编码变量的varlist，用于构建输出数据模型
	 */
	public void buildOutputDataModel(final String valueField, final boolean isDataEncoded, final VarList varList) {

		// The anonymous DataModel and Fields subclasses add their fields in instance initializer
		// blocks, so the model is complete as soon as it is created. The loop reads the final
		// method parameters.
		outputDataModel = new DataModel() {
			{
				fields = new Fields() {
					{
						for (int index = 0; index < varList.size(); ++index) {
							final Variable var = varList.getVar(index);

							// The matching variable's encoder must be a ListEncoder, or the cast
							// throws ClassCastException. valuesFieldName stays null if no variable
							// has this name.
							if (var.getName().equals(valueField)) {
								Field.Builder fieldBuilder = new Field.Builder();
								valuesFieldName = valueField;
								fieldBuilder.setName(valuesFieldName);
								fieldBuilder.setMeasure(Measure.CONTINUOUS);
								fieldBuilder.setRole(Role.NONE);
								fieldBuilder.setStorage(Storage.REAL);
								fieldBuilder.setStructure(Structure.LIST);
								fieldBuilder.setElementCount(((ListEncoder) var.getEncoder()).getElementCount());
								addField(fieldBuilder.build());
							} else
								addField(createField(var, isDataEncoded));
						}
					}
				};
			}
		};
	}

	/**
	 * 获得输出数据模型结构
	 * 
	 * @return DataModel 输出数据模型结构
	 */
	public DataModel getOutputDataModel() {
		return this.outputDataModel;
	}

	/**
	 * 获得输出数据模型中序列字段列表
	 * 
	 * @return List 序列字段列表
	 */
	public List<String> getDimFieldNameList() {
		return this.dimFieldNameList;
	}

	/**
	 * 获得输出数据模型中指标字段名字
	 * 
	 * @return String 指标字段名字
	 */
	public String getMetricFieldName() {
		return this.metricFieldName;
	}

	/**
	 * 获得输出数据模型中输出值字段名字
	 * 
	 * @return String 输出值字段名字
	 */
	public String getValuesFieldName() {
		return this.valuesFieldName;
	}

	private Field createField(Variable var, boolean isEncode) {

		Encoder orgEncoder = var.getEncoder();
		// Variables pass through unchanged unless encoding is requested and the encoder is
		// categorical.
		if (!isEncode || !(orgEncoder instanceof CategoricalEncoder)) {
			return VarListHelper.createField(var);
		} else {

			Variable newVar = var.clone();
			newVar.setStorage(VariableStorage.Integer);

			Encoder newEncoder = new CategoricalEncoder();

			// With 3 categories, codes 0, 1 and 2 are each passed to the new encoder, and labels
			// receives the original decoded values of codes 0 to 2 as strings. Integer code i
			// therefore carries the label of original category i.
			List<String> labels = new ArrayList<String>(orgEncoder.getNumOfCategories());
			for (int i = 0; i < orgEncoder.getNumOfCategories(); i++) {

				newEncoder.encode(new IntVal(i));
				labels.add(orgEncoder.decode(i).toString());
			}
			newEncoder.setValueLabels(labels);

			newVar.setEncoder(newEncoder);
			// Only a clone of the caller's variable gets role None.
			Variable orgVar = var.clone();
			orgVar.setRole(VariableRole.None);
			return VarListHelper.createField(newVar, orgVar);
		}

	}

}
