/*
 * Runs the reduce step: init builds a PatternMatch over the input channel's records, and
 * getResultChannel exposes its results as a record channel. The channel pulls results in batches.
 * It calls findPatterns again each time the current batch is used up and stops once a call returns
 * null or an empty list. Its data model has three fields: the input's id variable, an integer
 * pattern id, and a real value named after the compare method.
 */
package com.qualara.ac.ebtspescore.mr;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.ebtspescore.algorithm.PatternMatch;
import com.qualara.ac.ebtspescore.base.PatternXMLParse;
import com.qualara.ac.ebtspescore.setting.CompareMethod;
import com.qualara.ac.ebtspescore.setting.ParamName;
import com.qualara.ac.ebtspescore.setting.Setting;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ReducerProcess {
	private static final Logger log = Logger.getLogger(ReducerProcess.class);

	protected VarList varList;
	protected PatternXMLParse xmlParser = null;
	private PatternMatch pm = null;
	protected Setting setting;

	public void init(RecordChannel recordChannel, VarList varList,
			Setting setting, PatternXMLParse xmlParser) {
		this.varList = varList;
		this.setting = setting;
		this.xmlParser = xmlParser;

		// The iterator is taken from the channel only here, so PatternMatch consumes the same one
		// across all later findPatterns calls.
		pm = new PatternMatch(setting, varList, recordChannel
				.getRecordIterator(), xmlParser);
	}

	public List<Record> processData() {
		return pm.findPatterns();
	}

	public RecordChannel getResultChannel() {

		return new RecordChannel() {
			// Shared by every iterator this channel returns, so they all draw from one stream of
			// batches.
			Iterator<Record> recRes = null;

			@Override
			public String getName() {
				return "redResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					@Override
					public boolean hasNext() {
						// Fetches a new batch only when the current one is missing or exhausted. A
						// null or empty batch leaves recRes unchanged, so hasNext then returns
						// false.
						if (recRes == null || !recRes.hasNext()) {
							List<Record> tmpRes = processData();

							if (tmpRes != null && tmpRes.size() > 0)
								recRes = tmpRes.iterator();
						}
						if (recRes != null && recRes.hasNext())
							return true;
						else
							return false;
					}

					@Override
					public Record next() {
						// Returns null instead of throwing when nothing is left.
						if (recRes != null && recRes.hasNext())
							return recRes.next();
						else
							return null;
					}

					@Override
					public float getProgress() {
						return 0.1f;
					}
				};
			}

			@Override
			public DataModel getDataModel() {
				// Builds a new model on every call.
				return createOutputDataModel();
			}

		};
	}

	private DataModel createOutputDataModel() {
		List<Variable> outVar = new ArrayList<Variable>();
		// id field
		outVar.add(varList.getVar(setting.getIdInd()));

		// pattern id field
		outVar.add(new Variable() {
			{
				this.name = generateUniqueVarName(varList,
						ParamName.PATTERN_ID);
				this.label = this.name;
				this.storage = VariableStorage.Integer;
				this.mLevel = MeasureLevel.Continuous;
			}
		});

		String outputValName = ParamName.VS_OUTPUT;
		// Any method other than CONFIDENCE, including null, keeps the verticalSupport name.
		if (CompareMethod.CONFIDENCE.equals(setting.getMethod()))
			outputValName = ParamName.CON_OUTPUT;
		final String outputValn = outputValName;

		// value field
		outVar.add(new Variable() {
			{
				this.name = generateUniqueVarName(varList, outputValn);
				this.label = this.name;
				this.storage = VariableStorage.Real;
				this.mLevel = MeasureLevel.Continuous;
			}
		});

		return VarListHelper.createDataModel(new VarList(outVar));
	}

	private String generateUniqueVarName(VarList varList, String name) {
		String res = name;
		// Appends _$ until the name is unused: if patternID and patternID_$ already exist, the
		// result is patternID_$_$.
		while (varList.getVar(res) != null) {
			res += "_$";
		}
		return res;
	}
}
