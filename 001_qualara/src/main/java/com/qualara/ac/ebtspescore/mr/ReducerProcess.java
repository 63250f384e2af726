/*
 * Finds patterns in an input record stream and exposes them as a pull-style record channel. init
 * wires the settings, variable list and parser into a PatternMatch that reads the input channel's
 * iterator. The result channel's iterator then calls processData lazily, one batch at a time, and
 * hands out that batch's records before asking for the next. The output data model pairs the input
 * ID variable with a pattern number and a score column, both named so they do not clash with input
 * variables.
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
import com.qualara.ac.ebtspescore.setting.Setting;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReducerProcess {
	private final static Logger log = LogManager.getLogger(ReducerProcess.class);
	protected VarList varList;
	protected PatternXMLParse xmlParser = null;
	private PatternMatch pm = null;

	protected Setting setting; // store input settings

	public ReducerProcess() {

	}

	/**
	 * Must run before processData or getResultChannel, since both read pm, varList and setting.
	 */
	public void init(RecordChannel recordChannel, VarList varList, Setting setting, PatternXMLParse xmlParser) {
		this.varList = varList;
		this.setting = setting;
		this.xmlParser = xmlParser;
		pm = new PatternMatch(setting, varList, recordChannel.getRecordIterator(), xmlParser);
	}

	public List<Record> processData() {
		return pm.findPatterns();
	}

	public RecordChannel getResultChannel() {
		return new RecordChannel() {
			// Holds the current batch; it belongs to the channel, so every iterator taken from
			// this channel shares it.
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
						// A fresh batch is fetched only when none is held or the held one is used
						// up; a null or empty batch leaves recRes as it was, so an exhausted
						// iterator then makes hasNext return false.
						if (recRes == null || recRes.hasNext() == false) {
							List<Record> tmpRes = processData();
							if (tmpRes != null && tmpRes.size() > 0) {
								recRes = tmpRes.iterator();
							}
						}
						if (recRes != null && recRes.hasNext()) {
							return true;
						}
						return false;
					}

					@Override
					public Record next() {
						// Never fetches a batch itself, so callers must call hasNext first,
						// otherwise null comes back once a batch is used up.
						if (recRes != null && recRes.hasNext()) {

							return recRes.next();
						}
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
				return createOutputDataModel();
			}

		};
	}

	private DataModel createOutputDataModel() {

		List<Variable> outVar = new ArrayList<Variable>();
		outVar.add(varList.getVar(setting.getIdInd()));
		
		outVar.add(new Variable() {
			{
				name = generateUniqueVarName(varList, "patternID");
				label = name;
				storage = VariableStorage.Integer;
				mLevel = MeasureLevel.Continuous;
			}
		});
		outVar.add(new Variable() {
			{
				name = generateUniqueVarName(varList,
						CompareMethod.CONFIDENCE.equals(setting.getMethod()) ? "confidence" : "verticalSupport");
				label = name;
				storage = VariableStorage.Real;
				mLevel = MeasureLevel.Continuous;
			}
		});

		return VarListHelper.createDataModel(new VarList(outVar));
	}

	private String generateUniqueVarName(VarList varList, String name) {
		String res = name;
		// Appends "_$" until the name is free, e.g. with patternID and patternID_$ both taken, the
		// result is patternID_$_$.
		while(varList.getVar(res)!=null) {
			res += "_$";
		}
		return res;
		
	}
}
