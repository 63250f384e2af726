/*
 * Scores a stream of event records against mined sequential patterns and emits, for each entity,
 * the top-N patterns its latest events match. Records are buffered per entity ID in a newest-first
 * window of at most maxPatternLength - 1 records. When the ID changes or input ends, the window
 * becomes a sequence of nodes, each holding an event type code, an optional event value code and a
 * discretized time interval. That sequence is compared with the patterns, which are sorted by the
 * chosen measure.
 */
package com.qualara.ac.ebtspescore.algorithm;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret.Transformer;
import com.qualara.ac.ebtspescore.base.Node;
import com.qualara.ac.ebtspescore.base.Pattern;
import com.qualara.ac.ebtspescore.base.PatternXMLParse;
import com.qualara.ac.ebtspescore.setting.CompareMethod;
import com.qualara.ac.ebtspescore.setting.Setting;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PatternMatch {

	private static Logger log = Logger.getLogger(PatternMatch.class);

	protected PatternXMLParse xmlParser = null;
	protected RecordIterator recordIterator = null;
	protected int maxPatternLength = 0;
	protected List<Pattern> sortedPatterns = null;
	protected VarList varList = null;
	protected Encoder entityIDEncoder = null;
	protected Encoder eventTypeEncoder = null;
	protected Encoder eventValueEncoder = null;
	/**
	 * Code for missing event types: one past the largest event type code from the parser, so a
	 * largest code of 7 gives 8.
	 */
	private int et_cat_num = 0;
	/**
	 * Entity ID of the buffered records; null before the first record and after the final flush.
	 */
	private String tmpUid = null;
	private List<Record> tmpRecords = new ArrayList<Record>();
	protected Setting setting;
	private boolean isEventValueRealType = true;
	// for rule-based discretization
	DiscreteRule timeDis = null;
	Map<Integer, DiscreteRule> eventValueDis = null;
	Transformer timeInterTrans = null;
	int caseId = 1;

	public PatternMatch(Setting setting, VarList varList,
			RecordIterator recordIterator, PatternXMLParse xmlParser) {
		this.setting = setting;
		this.varList = varList;
		this.recordIterator = recordIterator;
		this.xmlParser = xmlParser;
		this.timeInterTrans = Transformer.newInstance(xmlParser.getTransMethod());

		init();
	}

	private void init() {
		this.maxPatternLength = this.xmlParser.getMaxPatternLength();
		this.sortedPatterns = xmlParser.getSortedPatterns(setting.getMethod());
		this.entityIDEncoder = this.varList.getVar(this.setting.getIdInd())
				.getEncoder();
		this.eventTypeEncoder = this.varList.getVar(this.setting.getEtInd())
				.getEncoder();
		et_cat_num = this.xmlParser.getLargestETcode() + 1;
		if (this.setting.hasEVField()) {
			this.eventValueEncoder = this.varList
					.getVar(this.setting.getEvInd()).getEncoder();
		}
		this.timeDis = new DiscreteRule(xmlParser.getTi_cutPoints());

		// Per-event-type cut points for continuous event values; categorical values are used as
		// codes directly and need no rule.
		if (this.xmlParser.hasEvFields()
				&& !this.xmlParser.isEVCategorical()) {
			eventValueDis = new HashMap<Integer, DiscreteRule>();
			for (Map.Entry<Integer, double[]> oneEnt : this.xmlParser
					.getEv_cont().entrySet()) {
				eventValueDis.put(oneEnt.getKey(),
						new DiscreteRule(oneEnt.getValue(), oneEnt.getKey()
								.intValue()));
			}
		}

		if (setting.hasEVField()
				&& varList.getVar(setting.getEvInd()).getStorage().compareTo(
						VariableStorage.Real) != 0) {
			isEventValueRealType = false;
		}
	}

	/**
	 * Each call returns the scored records of one entity, or null when patterns are of length 1 or
	 * less or no input is left. An entity's records must arrive consecutively: a change of ID
	 * closes the current entity, and the record that caused it opens the next window and is
	 * carried into the following call. An entity with no match yields an empty list, so the loop
	 * moves on.
	 */
	public List<Record> findPatterns() {

		if (this.maxPatternLength <= 1) {
			return null;
		}

		List<Record> res = null;
		while ((res == null || res.size() == 0) && this.recordIterator.hasNext()) {
			// when recognized one pattern in one loop, it breaks the loops
			Record rc = (Record) this.recordIterator.next();
			String uid = encodeEntityID(rc);
			if (tmpUid == null) {
				tmpUid = uid;
			}

			if (tmpUid.equals(uid)) {
				updateTmpRecord(rc);
			} else {
				res = findPatterns4one();
				tmpUid = uid;
				updateTmpRecord(rc);
			}
		}
		// Once the iterator is exhausted, the last buffered entity is scored as well; tmpUid is
		// reset so that a further call returns null.
		if ((res == null || res.size() == 0) && tmpUid != null
				&& tmpRecords.size() > 0) {
			res = findPatterns4one();
			tmpUid = null;
		}
		return res;
	}

	private List<Record> findPatterns4one() {
		List<Record> res = new ArrayList<Record>();
		List<Node> lastNodeOfThisUid = userLastNodes();
		// find the top-n matched patterns
		List<Pattern> matches = findTopNMatchedPatterns(lastNodeOfThisUid,
				setting.getTopn());
		for (final Pattern one : matches) {
			final DataVal[] thisRec = new DataVal[3];
			thisRec[0] = tmpRecords.get(0).getField(setting.getIdInd());
			thisRec[1] = new IntVal(one.getPatternId());
			// The score is the pattern's confidence under the CONFIDENCE method and its vsupport
			// otherwise.
			thisRec[2] = new RealVal(CompareMethod.CONFIDENCE.equals(
					setting.getMethod()) ? one.getConfidence() : one
					.getVsupport());
			res.add(new Record() {
				DataVal[] oneRec = thisRec;

				public DataVal getField(int pos) {
					return this.oneRec[pos];
				}

				public int getNumFields() {
					return 3;
				}
			});
		}

		// clear the temp records
		tmpRecords.clear();
		return res;
	}

	/**
	 * The patterns are already sorted by the chosen measure, so the first matches found are the
	 * best ones, and the scan stops once topN have been collected.
	 */
	private List<Pattern> findTopNMatchedPatterns(List<Node> oneNodes, int topN) {
		List<Pattern> res = new ArrayList<Pattern>();
		for (Pattern one : this.sortedPatterns) {
			if (one.isMatch(oneNodes)) {
				res.add(one);
			}
			if (res.size() >= topN) {
				break;
			}
		}
		return res;
	}

	private List<Node> userLastNodes() {
		List<Node> res = new ArrayList<Node>();
		double lastTI = Double.NaN;
		// Walks the newest-first buffer backwards, so nodes run from oldest to newest. The oldest
		// event gets no interval, and each later one gets its distance to the oldest, not to its
		// predecessor: times 5, 20 and 30 give differences 15 and 25 before transforming and
		// discretizing.
		for (int i = this.tmpRecords.size() - 1; i >= 0; i--) {
			Record one = tmpRecords.get(i);
			int et = Integer.valueOf((int) encodeEventType(one));
			int ev = -1;
			if (this.setting.hasEVField()) {
				double ev_encoded = getEventValue(one);
				if (this.xmlParser.isEVCategorical()) {
					ev = Integer.valueOf((int) ev_encoded);
				} else if (this.eventValueDis.get(et) != null) {
					ev = this.eventValueDis.get(et).discretize(ev_encoded);
				}
			}

			if (i == tmpRecords.size() - 1) {
				res.add(new Node(et, ev));
				lastTI = getEventTime(one);
			} else {
				double ti_values = timeInterTrans.transform(getEventTime(one) - lastTI);
				int ti = timeDis.discretize(ti_values);
				res.add(new Node(et, ev, ti));
			}
		}
		return res;
	}

	private void updateTmpRecord(Record rc) {
		this.tmpRecords.add(0, rc);
		// Keeps at most maxPatternLength - 1 records by dropping the oldest; with a length of 4,
		// adding a fourth record removes index 3.
		if (this.tmpRecords.size() > (this.maxPatternLength - 1)) {
			this.tmpRecords.remove(this.maxPatternLength - 1);
		}
	}

	private String encodeEntityID(Record record) {
		// deal this as a nominal string variable
		if (this.varList.getVar(this.setting.getIdInd()).getStorage().equals(
				VariableStorage.Integer)) {
			// Integer IDs become strings so that both storages compare with equals; any other
			// storage is read as a StringVal.
			return String.valueOf(((IntVal) record.getField(this.setting
					.getIdInd())).getVal());
		} else {
			return ((StringVal) record.getField(this.setting.getIdInd()))
					.getVal();
		}
	}

	private double getEventTime(Record record) {
		return ((RealVal) record.getField(this.setting.getTimeInd())).getVal();
	}

	private double getEventValue(Record record) {
		if (this.varList.getVar(this.setting.getEvInd()).isCategorical()) {
			double evEnc = eventValueEncoder.encodeConst(record
					.getField(this.setting.getEvInd()));

			// A missing categorical value gets the number of categories, one past the last code,
			// so 5 categories give 5.
			return MissingValue.isMissing(evEnc) ? eventValueEncoder
					.getNumOfCategories() : evEnc;

		} else if (isEventValueRealType) {
			return ((RealVal) record.getField(this.setting.getEvInd())).getVal();
		} else {
			return ((IntVal) record.getField(this.setting.getEvInd())).getVal();
		}
	}

	private double encodeEventType(Record record) {

		double etEnc = this.eventTypeEncoder.encodeConst(record
				.getField(this.setting.getEtInd()));

		return MissingValue.isMissing(etEnc) ? this.et_cat_num : etEnc;
	}
}
