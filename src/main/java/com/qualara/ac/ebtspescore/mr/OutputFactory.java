/*
 * Builds the sort keys and record channels for the mapper and reducer stages of a pattern-scoring
 * job. On the mapper side, getSortingFields sorts by the id field and getSecondSortingFields by
 * the time field, both ascending. Both look up field names in the VarList using indices from
 * Setting. buildMapperOutput wraps an input channel so that only records whose fields from
 * Setting.getAllFieldInds are all non-null pass through. buildReducerOutput gives the input
 * channel to a ReducerProcess and returns that process's result channel.
 */
package com.qualara.ac.ebtspescore.mr;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.ebtspescore.base.PatternXMLParse;
import com.qualara.ac.ebtspescore.setting.Setting;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Tuple2;

import java.util.LinkedHashSet;
import java.util.Set;

public class OutputFactory {
	// for mapper
	public static Set<Tuple2<String, SortSpec.Direction>> getSortingFields(
			VarList varList, Setting setting) {
		// LinkedHashSet keeps insertion order, so sort keys are applied in the order they are
		// added; here there is just one.
		Set<Tuple2<String, SortSpec.Direction>> result = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>();

		String idFieldName = varList.getVar(setting.getIdInd()).getName();
		result.add(new Tuple2<String, SortSpec.Direction>(idFieldName,
				SortSpec.Direction.ASC));
		return result;
	}

	public static Set<Tuple2<String, SortSpec.Direction>> getSecondSortingFields(
			VarList varList, Setting setting) {
		Set<Tuple2<String, SortSpec.Direction>> result = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>();

		String tiFieldName = varList.getVar(setting.getTimeInd()).getName();
		result.add(new Tuple2<String, SortSpec.Direction>(tiFieldName,
				SortSpec.Direction.ASC));
		return result;
	}

	public static RecordChannel buildMapperOutput(final RecordChannel input,
			final VarList varList, Setting setting) {

		// The indices are read once when the channel is built, and the filter uses them for every
		// record.
		final int[] useful = setting.getAllFieldInds();

		return new RecordChannel() {
			Record rec = null;
			// This is created once per channel, so every iterator from getRecordIterator shares
			// this input cursor and the buffered rec.
			RecordIterator it = input.getRecordIterator();

			@Override
			public String getName() {
				return "mapResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					@Override
					public float getProgress() {
						return 0.1f;
					}

					@Override
					public boolean hasNext() {
						// Buffers the next accepted record so that repeated hasNext calls don't
						// consume input. Call next only after hasNext; otherwise it returns
						// whatever is buffered, which may be null.
						if (rec == null)
							rec = precessRecord(it, varList, useful);
						return rec != null;
					}

					@Override
					public Record next() {
						Record res = rec;
						rec = null;
						return res;
					}
				};
			}

			@Override
			public DataModel getDataModel() {
				return input.getDataModel();
			}
		};
	}

	/**
	 * Advances it until a record has no null field at any of inds, drops the rejected records, and
	 * returns the first accepted one. Returns null when the input runs out or it is null. With
	 * inds {0, 2, 5}, a record whose field 2 is null is skipped.
	 */
	private static Record precessRecord(RecordIterator it,
			VarList varList, int[] inds) {
		Record res = null;

		while (it != null && it.hasNext()) {
			boolean flag = true;
			Record one = it.next();

			for (int ind : inds) {
				if (one.getField(ind).isNull()) {
					flag = false;
					break;
				}
			}

			if (flag) {
				res = one;
				break;
			}
		}
		return res;
	}

	// for reducer
	public static RecordChannel buildReducerOutput(Setting setting,
			RecordChannel inputChannel, VarList varList,
			PatternXMLParse xmlParser) {
		ReducerProcess res = new ReducerProcess();

		// init must run before getResultChannel, because the channel pulls from the PatternMatch
		// that init creates.
		res.init(inputChannel, varList, setting, xmlParser);

		return res.getResultChannel();
	}
}
