/*
 * Scores a stream of event records against patterns from a parsed XML model, entity by entity. For
 * each entity it emits up to topN records holding the id, a matched pattern id and that pattern's
 * confidence or support. Records form one group only while consecutive records share an id; a
 * change of id closes the group. Each group's last maxPatternLength-1 records become Nodes of
 * event type, optional event-value code and discretized time gap, which are tested against
 * patterns sorted by the compare method.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("deprecation")
public class PatternMatch {
	private static Logger log = LogManager.getLogger(PatternMatch.class);
	
	protected PatternXMLParse xmlParser = null;
	protected RecordIterator recordIterator = null;
	protected int maxPatternLength = 0;
	protected List<Pattern> sortedPatterns = null;
	protected VarList varList = null;
	
	protected Encoder entityIDEncoder = null;
	protected Encoder eventTypeEncoder = null;
	protected Encoder eventValueEncoder = null;
	/**
	 * Code given to a missing event type: one past the largest event-type code in the model, so a
	 * largest code of 5 gives 6.
	 */
	private int et_cat_num = 0;
	
	private String tmpUid = null;
	private List<Record> tmpRecords = new ArrayList<Record>();
	protected Setting setting;
	private boolean isEventValueRealType = true;
	
	DiscreteRule timeDis = null;
	Map<Integer, DiscreteRule> eventValueDis = null;
	Transformer timeInterTrans =null;
	
	int caseId = 1;
	
	public PatternMatch(Setting setting, VarList varList, RecordIterator recordIterator, PatternXMLParse xmlParser){
		this.setting = setting;
		this.varList = varList;
		this.recordIterator = recordIterator;	
		this.xmlParser = xmlParser;
		// The model's transform method is applied to every time difference before it is cut into
		// intervals.
		this.timeInterTrans = Transformer.newInstance(this.xmlParser.getTransMethod());
		init();
	}
	
	private void init() {
		maxPatternLength = xmlParser.getMaxPatternLength();
		sortedPatterns = xmlParser.getSortedPatterns(setting.getMethod());
		entityIDEncoder = varList.getVar(setting.getIdInd()).getEncoder();
		eventTypeEncoder = varList.getVar(setting.getEtInd()).getEncoder();
		et_cat_num = xmlParser.getLargestETcode() + 1;
		// eventValueEncoder may be null
		if(setting.hasEVField())
			eventValueEncoder = varList.getVar(setting.getEvInd()).getEncoder();
		
		timeDis = new DiscreteRule(xmlParser.getTi_cutPoints());
		// Per-event-type rules for continuous event values, keyed by event-type code; the field
		// stays null for categorical or absent values.
		if(xmlParser.hasEvFields() && !xmlParser.isEVCategorical()){
			eventValueDis = new HashMap<Integer, DiscreteRule>();
			for(Map.Entry<Integer, double[]> oneEnt: xmlParser.getEv_cont().entrySet())
				eventValueDis.put(oneEnt.getKey(), new DiscreteRule(oneEnt.getValue(), oneEnt.getKey()));
		}
		if(setting.hasEVField()  && varList.getVar(setting.getEvInd()).getStorage().compareTo(VariableStorage.Real)!=0)
			isEventValueRealType = false;
	}
	
	public List<Record> findPatterns(){
		
		// With maxPatternLength of 1 or less the buffer could hold no records, so null is returned
		// without reading any input.
		if(maxPatternLength <= 1) return null;
		
		List<Record> res = null;
		
		while((res == null || res.size()==0) && recordIterator.hasNext()){
			Record rc = recordIterator.next();
			String uid = encodeEntityID(rc);
			if(tmpUid==null)
				tmpUid = uid;
			
			if(tmpUid.equals(uid)){//case results from the same user
				updateTmpRecord(rc);
				
			}else {//new user
					// The finished group is scored before the new entity's first record is
					// buffered. If it matched, the loop stops and that record waits in the buffer
					// for the next call.
					res = findPatterns4one();//if matched patterns for the tmpRecord are found, stop the execution
				
				tmpUid = uid;
				updateTmpRecord(rc);
			}
		}
		//when no more records, deal with the last user
		if((res == null || res.size()==0) && tmpUid != null && tmpRecords.size()>0){
			res = findPatterns4one();
			tmpUid = null;			
		}
		return res;
	}
	
	
	private List<Record> findPatterns4one(){
		List<Record> res = new ArrayList<Record>();
		//extract last events of the tmpRecords
		List<Node> lastNodeOfThisUid = userLastNodes();
		//find top N matched patterns
		List<Pattern> matches = findTopNMatchedPatterns(lastNodeOfThisUid, setting.getTopn());
		
		//create records for matched Patterns
		for(Pattern one: matches){
			final DataVal[] thisRec = new DataVal[3];
			// The id comes from the newest buffered record, which shares the group's id.
			thisRec[0] = tmpRecords.get(0).getField(setting.getIdInd());//uid
			thisRec[1] = new IntVal(one.getPatternId());//Pattern Id
			// The measure follows the compare method: confidence for CONFIDENCE, vsupport for any
			// other method.
			thisRec[2] = new RealVal(CompareMethod.CONFIDENCE.equals(setting.getMethod()) ? one.getConfidence() : one.getVsupport());//measure
			
			res.add(new Record(){
				DataVal[] oneRec = thisRec;

				@Override
				public DataVal getField(int pos) {
					return oneRec[pos];
				}

				@Override
				public int getNumFields() {
					return 3;
				}});
		}
		
		//clean up tmpRecord for next user
		tmpRecords.clear();
		
		return res;
	}

	
	private List<Pattern> findTopNMatchedPatterns(List<Node> oneNodes, int topN){
		List<Pattern> res = new ArrayList<Pattern>();
		for(Pattern one: sortedPatterns){
			if(one.isMatch(oneNodes)) res.add(one);
			// The result keeps the patterns' sorted order, and the scan stops as soon as topN
			// matches have been collected.
			if(res.size()>=topN) break;
		}
		return res;
	}

	
	private List<Node> userLastNodes(){
		List<Node> res = new ArrayList<Node>();
		double lastTI = Double.NaN;
		// The buffer holds the newest record first, so walking it from the end starts at the
		// earliest-arrived record. Its node gets no time gap, and its time becomes the base for
		// the other nodes.
		for(int i = tmpRecords.size()-1; i>=0; i--){
			Record one = tmpRecords.get(i);
			int et = Double.valueOf(encodeEventType(one)).intValue();
			// ev stays -1 when there is no event-value field or no discretization rule for this
			// event type.
			int ev = -1;
			if(setting.hasEVField()){
				double ev_encoded = getEventValue(one);
				if(xmlParser.isEVCategorical())
					ev = Double.valueOf(ev_encoded).intValue();
				else
					if(eventValueDis.get(et)!=null)
						ev = eventValueDis.get(et).discretize(ev_encoded);
			}
			if(i == tmpRecords.size()-1){ // first record
				res.add(new Node(et, ev));
				lastTI = getEventTime(one);
			}
			else{
				// Each later node carries the transformed, discretized gap from the base time; for
				// example, a base of 100 and an event time of 130 give a raw gap of 30.
				double ti_values = timeInterTrans.transform((getEventTime(one) - lastTI));
				int ti = timeDis.discretize(ti_values);
				res.add(new Node(et, ev, ti));
			}
		}
		
		
		return res;
	}
		
	
	private void updateTmpRecord(Record rc){
		// The newest record goes to the front. Once the size exceeds maxPatternLength-1, the last
		// and oldest entry is dropped; with maxPatternLength 4, a fourth record pushes out the
		// oldest so three remain.
		tmpRecords.add(0, rc);
		if(tmpRecords.size()> maxPatternLength - 1)
			tmpRecords.remove(maxPatternLength - 1);
	}

	private String encodeEntityID(Record record){
		if(varList.getVar(setting.getIdInd()).getStorage().equals(VariableStorage.Integer))
			return String.valueOf(((IntVal)record.getField(setting.getIdInd())).getVal());
		else
			return ((StringVal)record.getField(setting.getIdInd())).getVal();
	}
	
	private double getEventTime(Record record){
		return ((RealVal)record.getField(setting.getTimeInd())).getVal(); 
	}
	
	private double getEventValue(Record record){
		if(varList.getVar(setting.getEvInd()).isCategorical()){//categorical
			double evEnc = eventValueEncoder.encodeConst(record.getField(setting.getEvInd()));
			// A missing categorical value is mapped to the category count instead of a missing
			// marker.
			return MissingValue.isMissing(evEnc) ? eventValueEncoder.getNumOfCategories() : evEnc;
		}
		else if(isEventValueRealType) return ((RealVal)record.getField(setting.getEvInd())).getVal();
		else return ((IntVal)record.getField(setting.getEvInd())).getVal();
	}
	
	private double encodeEventType(Record record){
		double etEnc =  eventTypeEncoder.encodeConst(record.getField(setting.getEtInd()));
		return MissingValue.isMissing(etEnc) ? et_cat_num : etEnc;
	}
	
}
