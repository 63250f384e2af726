/*
 * Reads filtered records once, gathering time and target statistics, every distinct (x, y)
 * location with its first non-null label, and pairs of differing labels seen at one location.
 * initMapper must run before process, because it builds the record iterator that process consumes.
 * getMapperResults then reads the filled maps and packs them into PrepareResult objects under the
 * keys "stat", "loc" and, when any location has a label, "label".
 */
package com.qualara.ac.stc.prepare;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stc.settings.STCSettings;
import com.qualara.ac.stc.utils.LocationsUtils;
import com.qualara.ac.stc.utils.STCFilterRecordIterator;
import com.qualara.ac.stc.utils.XYComparator;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PrepareMapper {

	private static final Logger log = LogManager.getLogger(PrepareMapper.class);

	private TimeTargetStats tStats;
	/**
	 * Each distinct location seen so far, mapped to its label; the value stays null while no label
	 * has been seen for that location or when the data has no label column.
	 */
	private HashMap<STPoint, DataVal> locLabels;
	/**
	 * Pairs of (later label, stored label) for a location whose records disagree; being a set, a
	 * repeated pair is kept once.
	 */
	private HashSet<Tuple2<DataVal, DataVal>> labelConflicts;
	private boolean hasLocLabels;

	private STCFilterRecordIterator iterator;

	public PrepareMapper() {
		tStats = new TimeTargetStats();
		locLabels = new HashMap<STPoint, DataVal>();
		labelConflicts = new HashSet<>();
		iterator = null;
		hasLocLabels = false;
	}

	public void initMapper(Parameters parameters, DataModel dataModel, RecordIterator dataIter) {
		STCSettings settings = new STCSettings();
		VarList varList = VarListHelper.createVarList(dataModel, parameters);
		settings.parseAndValidation(parameters, varList, dataModel);
		// A negative label index means no label column, so field 4 is never read and every
		// location keeps a null label.
		hasLocLabels = settings.getLocationLabelIndex() >= 0;
		// Note: Filters out bad cases.
		iterator = new STCFilterRecordIterator(dataIter, dataModel, settings);
	}

	public void process() {
		log.debug("STC PrepareMapper start processing records");
		double x, y;
		// One buffer and one probe point are reused across records; point is swapped for a fresh
		// STPoint right after it becomes a map key, so the next setLocation call works on a
		// different object from the stored key.
		double[] xy = new double[2];
		STPoint point = new STPoint(xy);
		double target;
		double time;
		while (iterator.hasNext()) {
			Record rec = iterator.next();
			// Field layout relied on here: 0 = x, 1 = y, 2 = time, 3 = target, and 4 = label when
			// labels are enabled.
			x = ACUtils.doubleValue(rec.getField(0));
			y = ACUtils.doubleValue(rec.getField(1));
			target = ACUtils.doubleValue(rec.getField(3));
			time = ACUtils.doubleValue(rec.getField(2));

			// Process times and targets:
			tStats.update(time, target);
			// Process location
			xy[0] = x;
			xy[1] = y;
			point.setLocation(xy);
			// The first record at a location creates its entry, even when its label is null.
			boolean bNewPoint = !locLabels.containsKey(point);
			DataVal label = null;
			if (hasLocLabels)
				label = rec.getField(4);
			if (bNewPoint) {
				locLabels.put(point, label);
				point = new STPoint(xy);
				continue;
			}
			// A repeated location with a null label changes nothing.
			if (label == null)
				continue;

			// Handle possible label conflicts
			DataVal oldLabel = locLabels.get(point);
			// A stored null is replaced by the first non-null label that arrives later.
			if (oldLabel == null) {
				locLabels.put(point, label); // Put this label, over null
				point = new STPoint(xy);
				continue;
			} else if (!oldLabel.equals(label)) { // Possible Conflict Pair:
				labelConflicts.add(new Tuple2<DataVal, DataVal>(label, oldLabel));
			}
		}
		log.debug("STC PrepareMapper end processing records");
	}

	public Map<String, ACSerializable> getMapperResults() {
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();

		log.debug("STC PrepareMapper: getMapperResults()");

		// Set bad cases number
		long nBadCases = iterator.getMissingRecord();
		// The count of records the filter iterator dropped is stored in the stats, so it travels
		// with the "stat" result.
		tStats.setNBadCases(nBadCases);

		// Send out times and targets stats:
		PrepareResult statResult = new PrepareResult();
		statResult.setInfo(tStats);
		result.put("stat", statResult);

		// Prepare and send out locations (Random / Unordered)
		STLocations locations = new STLocations(2);
		HashMap<STPoint, DataVal> theLabels = new HashMap<STPoint, DataVal>();
		PrepareResult locResult = new PrepareResult();
		// Every location goes into the list, but only labelled ones go into the label map.
		for (Map.Entry<STPoint, DataVal> pair : locLabels.entrySet()) {
			locations.addLocation(pair.getKey());
			if (pair.getValue() != null)
				theLabels.put(pair.getKey(), pair.getValue());
		}
		// Sort and send out locations & labels and label conflicts:
		locations = LocationsUtils.sort(locations, new XYComparator());
		locResult.setLocationsLU(locations);
		result.put("loc", locResult);
		if (!theLabels.isEmpty()) {
			PrepareResult labelResult = new PrepareResult();
			labelResult.setLocLabels(theLabels);
			// Conflicts are attached only when the label result is sent and at least one pair was
			// recorded.
			if (labelConflicts != null && !labelConflicts.isEmpty())
				labelResult.setConflicts(labelConflicts);
			result.put("label", labelResult);
		}

		log.debug("STC PrepareMapper end getMapperResults. Sent out " + result.size() + " result objects");
		return result;
	}

	public long getNCases() {
		return tStats.getNCases();
	}

	public long getNBadCases() {
		return iterator.getMissingRecord();
	}

	/**
	 * Counts distinct locations, labelled or not.
	 */
	public int getNLocations() {
		return locLabels.size();
	}

}
