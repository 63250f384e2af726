/*
 * Holds one scored output row as a DataVal array with one slot per ScoreResultDescriptor, and maps
 * each kind of result to its slot so scorers can write values by meaning instead of by position.
 * adjustIndexes walks the descriptors once, at construction and in setResultDescriptors, and
 * rebuilds the single-slot indexes and the per-category and per-group maps. Each typed setter then
 * looks up its slot and does nothing when the descriptors have no such result. clear refills slots
 * with typed nulls taken by position from the variable list, so variable i is expected to match
 * descriptor i.
 */
package com.qualara.ac.acpmml.record;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.List;

/**
 * Output record representation
 */
public class OutputRecord extends ScoreRecord implements Record, Cloneable {
  /**
   * Read only by clear, which builds the null for slot i from variable i, so it must have at least
   * as many variables as there are slots.
   */
  protected VarList varList;
  /**
   * Entry i describes value slot i; adjustIndexes derives every index and map below from this
   * list.
   */
  protected List<ScoreResultDescriptor> descriptors;
  
  /**
   * A value of -1 means no descriptor of that kind exists, and the matching setter then skips the
   * write.
   */
  protected int predictionIndex = -1;
  protected int confidenceIndex = -1;
  protected int stdDevIndex = -1;
  protected int probabilityIndex = -1;
  /**
   * Maps a target category to the slot holding that category's probability; it stays null unless
   * some Probability descriptor carries a category.
   */
  protected HashMap<DataVal, Integer> probabilitiesMap;
  /**
   * Set only by an EntityId descriptor tagged "tree-nodeid".
   */
  protected int treeNodeIdIndex = -1;
  /**
   * Set only by a Propensity descriptor tagged "rawpropensity".
   */
  protected int propensityIndex = -1;
  /**
   * Each association map goes from a rule group number, parsed from the descriptor's group string,
   * to a slot index; a map stays null until a matching descriptor is seen.
   */
  protected HashMap<Integer, Integer> associationRuleIdMap;
  protected HashMap<Integer, Integer> associationConfidenceMap;
  protected HashMap<Integer, Integer> associationLiftMap;
  protected HashMap<Integer, Integer> associationSupportMap;
  protected HashMap<Integer, Integer> associationLeverageMap;
  protected HashMap<Integer, Integer> associationAffinityMap;
  protected HashMap<Integer, Integer> associationDeployabilityMap;
  protected HashMap<Integer, Integer> associationAntecedentSupportMap;
  protected HashMap<Integer, Integer> associationConsequentMap;

  @Override
  public OutputRecord clone() {
    try {
      // ScoreRecord.clone gives the copy its own values array, with fresh empty values for int,
      // real, date, time and string slots, so writes to the clone do not reach this record's
      // values.
      OutputRecord result = (OutputRecord) super.clone();

      // the variable list, descriptors and index maps are shared with the clone
      result.varList = this.varList;

      result.descriptors = this.descriptors;

      result.predictionIndex = this.predictionIndex;
      result.confidenceIndex = this.confidenceIndex;
      result.stdDevIndex = this.stdDevIndex;
      result.probabilityIndex = this.probabilityIndex;
      result.probabilitiesMap = this.probabilitiesMap;
      result.treeNodeIdIndex = this.treeNodeIdIndex;
      result.associationRuleIdMap = this.associationRuleIdMap;
      result.associationLiftMap = this.associationLiftMap;
      result.associationSupportMap = this.associationSupportMap;
      result.associationLeverageMap = this.associationLeverageMap;
      result.associationAffinityMap = this.associationAffinityMap;
      result.associationDeployabilityMap = this.associationDeployabilityMap;
      result.associationAntecedentSupportMap =
        this.associationAntecedentSupportMap;
      result.associationConsequentMap = this.associationConsequentMap;
      return result;
    }
    catch (Exception e) {
      // Any failure while cloning is rethrown unchecked as an internal-error ACException.
      throw new ACException(e, ACMessages.INTERNAL_ERROR);
    }
  }

  /**
   * Creates specified size output record.
   * @param varList variable list used to build null values when clearing the record
   * @param        descriptor result descriptor describing values of output record
   */
  public OutputRecord(VarList varList, List<ScoreResultDescriptor> descriptor) {
    // The array gets one slot per descriptor, and every slot starts as null until it is set or
    // cleared.
    super(descriptor == null ? 0 : descriptor.size());
    this.varList = varList;
    this.descriptors = descriptor;
    // This call must follow the descriptors assignment, because it reads that list to fill the
    // indexes and maps.
    adjustIndexes();
  }

  /**
   * @return list of result descriptors
   */
  public List<ScoreResultDescriptor> getResultDescriptors() {
    return descriptors;
  }

  /**
   * Sets new result descriptors and resizes vector of result rows according to new descriptors
   * @param descriptors result descriptors
   */
  public void setResultDescriptors(List<ScoreResultDescriptor> descriptors) {
    this.descriptors = descriptors;
    // The old values are dropped and the new array is all nulls. varList is not replaced, so clear
    // still reads variables by their old positions.
    values = new DataVal[descriptors.size()];
    adjustIndexes();
  }

  /**
   * Sets value for DataVal field of the specified index.
   * @param descriptor is one of elements on the list returned by function getResultDescriptors()
   * @param v value to set
   */
  public void setField(ScoreResultDescriptor descriptor, DataVal v) {
    // Uses the index that adjustIndexes stored on the descriptor. The int overload ignores a
    // negative index, so a descriptor that was never indexed writes nothing.
    setField(descriptor.getIndex(), v);
  }

  /**
   * Four types answer from cached indexes and the rest by a linear search for the first match. A
   * Probability slot counts only when it has no category, so a record holding only per-category
   * probabilities returns -1 here.
   */
  public int indexOf(ScoreResultType rt) {
    int result = -1;
    switch (rt) {
      case PredictedValue: result = predictionIndex; break;
      case Probability: result = probabilityIndex; break;
      case Confidence: result = confidenceIndex; break;
      case StandardError: result = stdDevIndex; break;
      default:
        for (int i = 0; i < descriptors.size(); i++) {
          if (descriptors.get(i).getResultType() == rt) {
            result = i;
            break;
          }
        }
    }
    return result;
  }

  /**
   * This is true when indexOf finds a slot, with the same Probability rule: per-category slots
   * alone do not count.
   */
  public boolean contains(ScoreResultType rt) {
    return indexOf(rt) != -1;
  }

  /**
   * This is true when at least one Probability descriptor names a category, which is the case
   * where setProbability(DataVal, double) can store anything.
   */
  public boolean containsProbablityMap() {
    return probabilitiesMap != null;
  }

  /**
   * Set predicted DataVal value
   * @param prediction prediction value
   */
  public void setPrediction(DataVal prediction) {
    // The prediction is converted when its data type differs from the storage declared by the
    // first PredictedValue descriptor. For example, with Integer storage, "3.5" contains a dot, so
    // storage becomes Real and a Real value is built, while "3" is rebuilt as an Integer. A null
    // prediction is left unconverted.
    if (predictionIndex != -1) {
      VariableStorage vs = getStorageByResultType(ScoreResultType.PredictedValue);
      if (vs != null && vs != VariableStorage.Unknown && prediction.getDataType() != VarListHelper.toDataType(vs)) {
       String predidcted = null;
       if (!prediction.isNull()) {
         predidcted = prediction.toString();
       }
       if (predidcted != null && predidcted.contains(".") && vs == VariableStorage.Integer) {
         vs = VariableStorage.Real;
       }
       if (predidcted != null) {
         prediction = ScoreUtils.makeDataValFromString(vs, predidcted);
       }
      }

      // Target statistics, when present, post-process the value after any type conversion.
      ScoreResultDescriptor srd = descriptors.get(predictionIndex);
      if (srd !=null && srd.getTargetStats() !=null) {
        prediction = srd.getTargetStats().processPredictedVal(prediction);
      }

      setField(predictionIndex, prediction);
    }
  }

  /**
   * Returns the storage of the first descriptor with this result type, or Unknown when none
   * matches, which makes setPrediction skip conversion.
   */
  private VariableStorage getStorageByResultType(ScoreResultType rt) {
    List<ScoreResultDescriptor> list = getResultDescriptors();
    for (ScoreResultDescriptor srd : list) {
      if (srd.getResultType() == rt) {
        return srd.getStorage();
      }
    }
    return VariableStorage.Unknown;
  }

  /**
   * This returns null when there is no prediction slot, and the slot itself may also be null if it
   * was never set or cleared.
   */
  public DataVal getPrediction() {
    if (predictionIndex != -1) {
      return getField(predictionIndex);
    }
    return null;
  }

  /**
   * Sets confidence value
   * @param c confidence value
   */
  public void setConfidence(double c) {
    if (confidenceIndex != -1) {
      setField(confidenceIndex, c);
    }
  }

  /**
   * @return confidence value or NaN if such field isn't set
   */
  public double getConfidence() {
    // The result is NaN when the record has no confidence slot.
    if (confidenceIndex != -1) {
      return ScoreUtils.doubleValue(getField(confidenceIndex));
    }
    return Double.NaN;
  }

  /**
   * Sets standard deviation value
   * @param stdDev standard deviation value
   */
  public void setStdDev(double stdDev) {
    // This is a no-op when no StandardError descriptor exists.
    if (stdDevIndex != -1) {
      setField(stdDevIndex, stdDev);
    }
  }

  /**
   * Sets probability for target class
   * @param probability probability value
   */
  public void setProbability(double probability) {
    // This writes only the slot of a Probability descriptor without a category; per-category slots
    // need the two-argument overload.
    if (probabilityIndex != -1) {
      setField(probabilityIndex, probability);
    }
  }

  /**
   * Sets probability for specified target category.
   * @param category target category
   * @param probability probability value
   */
  public void setProbability(DataVal category, double probability) {
    // A category with no slot is ignored, and there is no fallback to the uncategorized
    // probability slot.
    if (probabilitiesMap != null && probabilitiesMap.containsKey(category)) {
      setField(probabilitiesMap.get(category), probability);
    }
  }

  /**
   * The value is stored as a StringVal through the ScoreRecord overload.
   */
  public void setTreeNodeId(String value){
    if (treeNodeIdIndex!=-1) {
      setField(treeNodeIdIndex, value);
    }
  }

  /**
   * The value is stored as an IntVal through the ScoreRecord overload.
   */
  public void setTreeNodeId(int value){
    if (treeNodeIdIndex!=-1) {
      setField(treeNodeIdIndex, value);
    }
  }

  public void setPropensity(double value)
  {
    // A propensity with any tag other than "rawpropensity" leaves this at -1, so the write is
    // skipped.
    if (propensityIndex!=-1)
      setField(propensityIndex, value);
  }

  /**
   * This returns -1 when no raw-propensity descriptor exists.
   */
  public int getPropensityIndex()
  {
    return propensityIndex;
  }

  /**
   * Clears all data in the result record and sets null values built from the variable list.
   */
  public void clear() {
    // Overrides ScoreRecord.clear, which writes plain nulls, and instead writes typed null values
    // built from the variable at the same position.
    int size = values.length;
    for (int i = 0; i < size; i++) {
      values[i] = ScoreUtils.makeNullVal(varList.getVar(i));
    }
  }

  public void clear(int i) {
    // This clears one slot the same way, and it expects i to be a valid index into both the values
    // array and the variable list.
    values[i] = ScoreUtils.makeNullVal(varList.getVar(i));
  }

  /**
   * All indexes and maps are reset first so that a replaced descriptor list leaves nothing stale.
   * When several descriptors share a kind, the later position wins, and a repeated group number
   * keeps its last slot.
   */
  protected void adjustIndexes() {
    predictionIndex = -1;
    confidenceIndex = -1;
    stdDevIndex = -1;
    probabilityIndex = -1;
    probabilitiesMap = null;
    treeNodeIdIndex = -1;
    propensityIndex = -1;
    associationRuleIdMap=null;
    associationConfidenceMap=null;
    associationLiftMap=null;
    associationSupportMap=null;
    associationLeverageMap=null;
    associationAffinityMap=null;
    associationDeployabilityMap=null;
    associationAntecedentSupportMap=null;
    associationConsequentMap=null;

    for (int i = 0; i < descriptors.size(); i++) {
      ScoreResultDescriptor descriptor = descriptors.get(i);
      // An index is assigned only when it is unset, so a descriptor that already carries an index
      // keeps it, and setField(descriptor, ...) writes there even if it differs from i.
      if (descriptor.getIndex() == -1) {
        descriptor.setIndex(i);
      }
      ScoreResultType resultType = descriptor.getResultType();
      String tag = descriptor.getTag();
      String group = descriptor.getGroup();

      switch (resultType) {
        case PredictedValue:
          predictionIndex = i;
          break;
        case Probability:
          DataVal category = descriptor.getCategory();
          if (category == null) {
            probabilityIndex = i;
          }
          else {
            if (probabilitiesMap == null) {
              probabilitiesMap = new HashMap<DataVal, Integer>();
            }
            probabilitiesMap.put(category, i);
          }
          break;
        case Confidence:
          confidenceIndex = i;
          // Every Confidence descriptor moves confidenceIndex, association ones included; a
          // descriptor tagged "association_confidence" is also recorded under its group.
          if(null!=tag && "association_confidence".equals(tag) ){
            if(null==associationConfidenceMap){
              associationConfidenceMap=new HashMap<Integer, Integer>();
            }
            // Integer.valueOf throws NumberFormatException for a null or non-numeric group; for
            // example, group "2" becomes key 2.
            int groupNum = Integer.valueOf(group);
            associationConfidenceMap.put(groupNum, i);
          }
          break;
        case StandardError:
          stdDevIndex = i;
          break;
        case Propensity:
        {
          if ("rawpropensity".equals(tag))
          {
            propensityIndex = i;
          }
          break;
        }
        // Lift, support, leverage and affinity are mapped by group whatever their tag is, so each
        // of these descriptors needs a numeric group.
        case lift:
          if (associationLiftMap == null) {
            associationLiftMap = new HashMap<Integer, Integer>();
          }
          int groupNum = Integer.valueOf(group);
          associationLiftMap.put(groupNum, i);
          break;
        case support:
          if (associationSupportMap == null) {
            associationSupportMap = new HashMap<Integer, Integer>();
          }
          groupNum = Integer.valueOf(group);
          associationSupportMap.put(groupNum, i);          
          break;
        case leverage:
          if(associationLeverageMap == null) {
            associationLeverageMap = new HashMap<Integer, Integer>();
          }
          groupNum = Integer.valueOf(group);
          associationLeverageMap.put(groupNum, i);           
          break;
        case affinity:
          if(associationAffinityMap == null) {
            associationAffinityMap = new HashMap<Integer, Integer>();
          }
          groupNum = Integer.valueOf(group);
          associationAffinityMap.put(groupNum, i);           
          break;
        case EntityId:
          // This reads the same tag as the local variable tag, so the two checks below test one
          // value.
          String strTag = descriptor.getTag();
          if ("tree-nodeid".equals(strTag))
          {
            treeNodeIdIndex = i;
          };
          if(null!=tag && "association_ruleid".equals(tag)){
            if(null==associationRuleIdMap){
              associationRuleIdMap=new HashMap<Integer, Integer>();
            }
            groupNum = Integer.valueOf(group);
            associationRuleIdMap.put(groupNum, i);
          }
          break;
        case EntityAffinity:
          if(null!=tag && "association_prediction".equals(tag)){
            if(null==associationConsequentMap){
              associationConsequentMap=new HashMap<Integer, Integer>();              
            }
            groupNum = Integer.valueOf(group);
            associationConsequentMap.put(groupNum, i);           
          }
          break;
        // Only the deployability and antecedent-support tags are mapped; other Extended
        // descriptors get no index.
        case Extended:
          if(null!=tag){
            if("association_deployability".equals(tag)){
              if(null==associationDeployabilityMap){              
                associationDeployabilityMap=new HashMap<Integer, Integer>();
              }
              groupNum = Integer.valueOf(group);
              associationDeployabilityMap.put(groupNum, i);          
            }else if("association_antecedentsupport".equals(tag)){
                if(null==associationAntecedentSupportMap){
                  associationAntecedentSupportMap=new HashMap<Integer, Integer>();  
                }
                groupNum = Integer.valueOf(group);
                associationAntecedentSupportMap.put(groupNum, i);           
            }
          }
          break;
      }
    }
  }

  /**
   * Lists each result type with its field value, one per line.
   */
  public String toString() {
    // Writes one "TypeName:value" line per descriptor, and a slot that was never set prints as
    // "null".
    StringBuffer retStr = new StringBuffer();
    for (int i=0;i < descriptors.size();i++) {
      ScoreResultDescriptor sd = descriptors.get(i);
      ScoreResultType rt = sd.getResultType();
      retStr.append(rt.name());
      retStr.append(":");
      retStr.append(getField(i));
      retStr.append("\n");
    }
    return retStr.toString();
  }

  /**
   * @param group rule set group
   * @param value rule id
   */
  public void setAssociationRuleId(int group, String value){
    // An unknown group is ignored, and a null rule id is stored as a String-typed null value.
    if(null!=associationRuleIdMap && associationRuleIdMap.containsKey(group)){
      if(null!=value){
        setField(associationRuleIdMap.get(group), value);
      }else{
        setField(associationRuleIdMap.get(group), VarListHelper.makeNullVal(VariableStorage.String));
      }
    }
  }

  public boolean containsAssociationRuleIdMap(){
    return null!=associationRuleIdMap;
  }

  public void setAssociationRuleConfidence(int group, double confidence){
    if(null!=associationConfidenceMap && associationConfidenceMap.containsKey(group)){
      // A value that MissingValue reports as missing is stored as a Real-typed null instead of as
      // a number.
      if(!MissingValue.isMissing(confidence)){
        setField(associationConfidenceMap.get(group), confidence);
      }else{
        setField(associationConfidenceMap.get(group), VarListHelper.makeNullVal(VariableStorage.Real));
      }
    }
  }

  /**
   * This follows the same rules as confidence: the write is skipped for an unknown group, and a
   * missing value becomes a Real null.
   */
  public void setAssociationRuleDeployability(int group, double deployability){
    if(null!=associationDeployabilityMap && associationDeployabilityMap.containsKey(group)){
      if(!MissingValue.isMissing(deployability)){
        setField(associationDeployabilityMap.get(group), deployability);
      }else{
        setField(associationDeployabilityMap.get(group), VarListHelper.makeNullVal(VariableStorage.Real));
      }
    }
  }

  /**
   * This follows the same rules as confidence, but uses the antecedent-support map.
   */
  public void setAssociationRuleAntecedentSupport(int group, double support){
    if(null!=associationAntecedentSupportMap && associationAntecedentSupportMap.containsKey(group)){
      if(!MissingValue.isMissing(support)){
        setField(associationAntecedentSupportMap.get(group), support);
      }else{
        setField(associationAntecedentSupportMap.get(group), VarListHelper.makeNullVal(VariableStorage.Real));
      }
    }
  }
  
  /**
   * This follows the same rules as confidence, but uses the lift map.
   */
  public void setAssociationRuleLift(int group, double lift) {
    if(null!=associationLiftMap && associationLiftMap.containsKey(group)){
      if(!MissingValue.isMissing(lift)){
        setField(associationLiftMap.get(group), lift);
      }else{
        setField(associationLiftMap.get(group), VarListHelper.makeNullVal(VariableStorage.Real));
      }
    }
  }

  /**
   * This follows the same rules as confidence, but uses the support map.
   */
  public void setAssociationRuleSupport(int group, double support) {
    if(null!=associationSupportMap && associationSupportMap.containsKey(group)){
      if(!MissingValue.isMissing(support)){
        setField(associationSupportMap.get(group), support);
      }else{
        setField(associationSupportMap.get(group), VarListHelper.makeNullVal(VariableStorage.Real));
      }
    }    
  }

  /**
   * This follows the same rules as confidence, but uses the leverage map.
   */
  public void setAssociationRuleLeverage(int group, double leverage) {
    if(null!=associationLeverageMap && associationLeverageMap.containsKey(group)){
      if(!MissingValue.isMissing(leverage)){
        setField(associationLeverageMap.get(group), leverage);
      }else{
        setField(associationLeverageMap.get(group), VarListHelper.makeNullVal(VariableStorage.Real));
      }
    }
  }

  /**
   * This follows the same rules as confidence, but uses the affinity map.
   */
  public void setAssociationRuleAffinity(int group, double affinity) {
    if(null!=associationAffinityMap && associationAffinityMap.containsKey(group)){
      if(!MissingValue.isMissing(affinity)){
        setField(associationAffinityMap.get(group), affinity);
      }else{
        setField(associationAffinityMap.get(group), VarListHelper.makeNullVal(VariableStorage.Real));
      }
    }    
  }
  
  /**
   * This and the checks below report only whether any descriptor of that kind was seen, not
   * whether a given group has a slot.
   */
  public boolean containsAssociationRuleConfidenceMap(){
    return null!=associationConfidenceMap;
  }

  public boolean containsAssociationRuleAntecedentSupportMap(){
    return null!=associationAntecedentSupportMap;
  }

  public boolean containsAssociationRuleDeployabilityMap(){
    return null!=associationDeployabilityMap;
  }

  public boolean containsAssociationRuleLiftMap() {
    return null != associationLiftMap;
  }
  
  public boolean containsAssociationRuleSupportMap() {
    return null != associationSupportMap;
  }

  public boolean containsAssociationRuleLeverageMap() {
    return null != associationLeverageMap;
  }

  public boolean containsAssociationRuleAffinityMap() {
    return null != associationAffinityMap;
  }
  
  /**
   * @param group rule set group
   * @param consequent consequent
   */
  public void setAssociationRuleConsequent(int group, String consequent){
    // This follows the same rules as the rule id: the write is skipped for an unknown group, and a
    // null consequent becomes a String-typed null.
    if(null!=associationConsequentMap && associationConsequentMap.containsKey(group)){
      if(null!=consequent){
        setField(associationConsequentMap.get(group), consequent);
      }else{
        setField(associationConsequentMap.get(group), VarListHelper.makeNullVal(VariableStorage.String));
      }
    }
  }

  public boolean containsAssociationRuleConsequentMap(){
    return null!=associationConsequentMap;
  }
}
