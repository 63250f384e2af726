/*
 * Derives everything the map/reduce sort needs from the current job: which roles form the primary
 * and secondary sort keys, which input variables are output, which are validated, and the field
 * names and data model that go with them. Sort keys are held as role positions from
 * RecordFieldIndex and are turned into input variable names through the setting's role indexes.
 * The data model lists the optional constant field, the output variables, then optional
 * discretised event-value and time-interval fields. The sorting-field methods and the data model
 * reuse getSortConfig, so they agree with the channel built from the same setting.
 */
package com.qualara.ac.ebtspe.mr.mapper;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.ebtspe.base.MapReduceJob;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class OutputFactory {
	public static final String FIELDNAME_CONSTANT = "constant";
	
	private static final String FIELD_DISCRETE_EVENT_VALUE = "discreteEventValue";

	private static final String FIELD_DISCRETE_TIME_INTERVAL = "discreteTimeInterval";

	public static SortConfig getSortConfig(Setting setting, int varSize)
	{
		MapReduceJob currentJob = setting.getCurrentJob();
		boolean isKey1Const = false;
		// Any array left null means that part does not apply. For example, time discretisation has
		// no sortKey1 because its primary key is the constant field.
		int[] sortKey1 = null, sortKey2 = null, outIdx = null, checkIdx = null;
		if (currentJob.isTimeDiscretJob())
		{
			isKey1Const = true;
			sortKey2 = new int[] { RecordFieldIndex.entityIDIndex,
					RecordFieldIndex.eventTimeIndex };
		} else if (currentJob.isValueDiscretJob())
		{
			sortKey1 = new int[] { RecordFieldIndex.eventTypeIndex };
			sortKey2 = new int[] { RecordFieldIndex.entityIDIndex,
					RecordFieldIndex.eventTimeIndex };
		} else if (currentJob.isPatternMiningJob()
				|| currentJob.isDataOutputJob())
		{
			sortKey1 = new int[] { RecordFieldIndex.entityIDIndex };
			if (setting.hasEventValueField())
			{
				// A pattern-mining job with an event value field gets sortKey1 of entity and
				// sortKey2 of time, type and value. Records are grouped per entity and ordered by
				// time within each group.
				sortKey2 = new int[] { RecordFieldIndex.eventTimeIndex,
						RecordFieldIndex.eventTypeIndex,
						RecordFieldIndex.eventValueIndex };
			} else
			{
				sortKey2 = new int[] { RecordFieldIndex.eventTimeIndex,
						RecordFieldIndex.eventTypeIndex };
			}

		}

		if (currentJob.isDataOutputJob())
		{
			// Data output keeps every input variable in its original order. With 5 variables,
			// outIdx is 0, 1, 2, 3, 4, but only the role variables are validated.
			outIdx = new int[varSize];
			for (int i = 0; i < varSize; i++)
				outIdx[i] = i;

			if (setting.hasEventValueField())
			{
				checkIdx = new int[] { setting.getEntityIDVarIdx(),
						setting.getEventTimeVarIdx(),
						setting.getEventTypeVarIdx(),
						setting.getEventValueVarIdx() };
			} else
			{
				checkIdx = new int[] { setting.getEntityIDVarIdx(),
						setting.getEventTimeVarIdx(),
						setting.getEventTypeVarIdx()};
			}
		} else
		{
			if (setting.hasEventValueField())
			{
				outIdx = new int[] { setting.getEntityIDVarIdx(),
						setting.getEventTimeVarIdx(),
						setting.getEventTypeVarIdx(),
						setting.getEventValueVarIdx() };
			} else
			{
				outIdx = new int[] { setting.getEntityIDVarIdx(),
						setting.getEventTimeVarIdx(),
						setting.getEventTypeVarIdx() };
			}
			// The check array is a separate copy of the output indexes.
			checkIdx = outIdx.clone();
		}

		return new SortConfig(isKey1Const, sortKey1, sortKey2, outIdx, checkIdx);
	}
	
	/**
	 * Maps a role position to the setting's input variable index for that role. Any other position
	 * yields 0.
	 */
	private static int getInputVarlistIndex(Setting setting, int outInd)
	{
		int ret = 0;
		switch (outInd)
		{
		case RecordFieldIndex.entityIDIndex:
			ret = setting.getEntityIDVarIdx();
			break;
		case RecordFieldIndex.eventTimeIndex:
			ret = setting.getEventTimeVarIdx();
			break;
		case RecordFieldIndex.eventTypeIndex:
			ret = setting.getEventTypeVarIdx();
			break;
		case RecordFieldIndex.eventValueIndex:
			ret = setting.getEventValueVarIdx();
			break;
		default:
			break;
		}
		return ret;
	}
	
	public static Set<Tuple2<String, SortSpec.Direction>> getSortingFields(
			Setting setting, VarList varList) {
		Set<Tuple2<String, SortSpec.Direction>> result = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>();
		SortConfig sortConfig = getSortConfig(setting, varList.size());
		// A constant primary key replaces any sortKey1. Its field name is made unique in the same
		// way as in the data model, so the names match.
		if (sortConfig.isKey1Const())
		{
			result.add(new Tuple2<String, SortSpec.Direction>(generateUniqueVarName(
					varList, FIELDNAME_CONSTANT), SortSpec.Direction.ASC));
		} else if (sortConfig.getSortKey1() != null)
		{
			for (int ind : sortConfig.getSortKey1())
				result.add(new Tuple2<String, SortSpec.Direction>(varList
						.getVar(getInputVarlistIndex(setting, ind)).getName(),
						SortSpec.Direction.ASC));
		}
		return result;
	}

	public static Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields(
			Setting setting, VarList varList) {
		Set<Tuple2<String, SortSpec.Direction>> result = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>();
		SortConfig sortConfig = getSortConfig(setting, varList.size());
		if (sortConfig.getSortKey2() != null)
		{
			for (int ind : sortConfig.getSortKey2())
				result.add(new Tuple2<String, SortSpec.Direction>(varList
						.getVar(getInputVarlistIndex(setting, ind)).getName(),
						SortSpec.Direction.ASC));
		}
		return result;
	}

	public static DataModel createDataModel(SortConfig sortConfig,
			final VarList varList) {
		return createDataModel(sortConfig, varList, 0, 0);
	}

	public static DataModel createDataModel(SortConfig sortConfig,
			final VarList varList, int numEV, int numTime) {
		DataModel result = null;
		// Returns null when either the config or the variable list is null.
		if (sortConfig != null && varList != null) {
			List<Variable> vars = new ArrayList<Variable>();
			if (sortConfig.isKey1Const()) {
				vars.add(new Variable() {
					private static final long serialVersionUID = 2803791820944126469L;

					{
						// The anonymous subclass sets protected Variable fields in an instance
						// initializer, giving an Integer-stored constant field.
						this.bConstant = true;
						this.name = generateUniqueVarName(varList,
								FIELDNAME_CONSTANT);
						this.label = this.name;
						this.storage = VariableStorage.Integer;
					}
				});
			}
			if (sortConfig.getOutVarIndex() != null) {
				for (int ind : sortConfig.getOutVarIndex())
					vars.add(varList.getVar(ind));
			}

			if (numEV > 0) {
				final HashMap<DataVal, Integer> valMap = new HashMap<DataVal, Integer>();
				// With numEV 3, the categories are IntVal 0, 1 and 2, each mapped to its own
				// position, so code and value coincide.
				final ArrayList<DataVal> valuesEV = generateValues(numEV, valMap);
				Variable varEV = new Variable() {
					private static final long serialVersionUID = -1516232022210244387L;

					{
						this.name = generateUniqueVarName(varList,
								FIELD_DISCRETE_EVENT_VALUE);
						this.label = this.name;
						this.storage = VariableStorage.Integer;
						this.mLevel = MeasureLevel.Nominal;
						this.encoder = new CategoricalEncoder() {
							private static final long serialVersionUID = 8426514465857810138L;

							{
								values = valuesEV;
								maxCats = numEV;
								valuesMap = valMap;
							}

						};
					}
				};
				vars.add(varEV);
			}

			if (numTime > 0) {
				final HashMap<DataVal, Integer> valMap = new HashMap<DataVal, Integer>();
				final ArrayList<DataVal> valuesTI = generateValues(numTime, valMap);
				Variable varTime = new Variable() {
					private static final long serialVersionUID = 341779162420733329L;

					{
						this.name = generateUniqueVarName(varList,
								FIELD_DISCRETE_TIME_INTERVAL);
						this.label = this.name;
						this.storage = VariableStorage.Integer;
						this.mLevel = MeasureLevel.Nominal;
						this.encoder = new CategoricalEncoder() {
							private static final long serialVersionUID = -804174533940293902L;

							{
								values = valuesTI;
								maxCats = numTime;
								valuesMap = valMap;
							}

						};
					}
				};
				vars.add(varTime);
			}
			result = VarListHelper.createDataModel(new VarList(vars));
		}
		return result;
	}

	/**
	 * Fills the list with IntVal 0 to number-1 and records each value's position in the given map.
	 * A number of zero or less gives an empty list.
	 */
	private static ArrayList<DataVal> generateValues(int number,
			HashMap<DataVal, Integer> valuesMap) {
		ArrayList<DataVal> res = new ArrayList<DataVal>();
		for (int i = 0; i < number; i++) {
			res.add(new IntVal(i));
			valuesMap.put(res.get(i), i);
		}
		return res;
	}
	
	/**
	 * Returns the suffix itself if unused. Otherwise it tries suffix_1, suffix_2 and so on: with
	 * "constant" and "constant_1" both present, the result is "constant_2".
	 */
	private static String generateUniqueVarName(VarList varList, String suffix)
	{
		String ret = suffix;
		int i = 1;
		while(varList.getVar(ret)!=null)
			ret = suffix + "_" + (i++);
		return ret;
	}
}
