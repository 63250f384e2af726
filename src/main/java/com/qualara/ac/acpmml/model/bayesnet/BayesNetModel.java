/*
 * Scores a record against a discrete Bayesian network classifier. The record is encoded first.
 * Then, for each target category, the target's own conditional-probability entry is multiplied by
 * the entries of every child of the target, and the products are normalised into per-category
 * probabilities. Structure comes from two collaborators that must be set before scoring: the
 * ConditionalTables supply each node's parent list and CPT, and the LinkSource adjacency table
 * picks out the target's children by arc direction. finishSetup must run first so that categories
 * is filled for categorical targets. When the model has several targets, an input is missing or
 * every category scores zero, confidence and probabilities are missing and the prediction is null.
 */
package com.qualara.ac.acpmml.model.bayesnet;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BayesNetModel extends BaseModel
{
  /**
   * Log.
   */
  private static final Logger log = LogManager.getLogger( BayesNetModel.class );
  
  //
  // Members
  //
  protected LinkSource linkSource = null;
  /**
   * Parent lists and CPTs per node name, read through getParents and getCPTTable; set by
   * setConditionalTables before score is called.
   */
  protected ConditionalTables conTables = null;
  /**
   * Filled by getPossibleResultDescriptors from getFunctionName, then used there to decide whether
   * confidence and probability descriptors are added.
   */
  protected MiningFunction function = null;
  public BayesNetModel( String modelName, MiningFunction functionName, String algorithmName, ScoreModel parent )
  {
    super(parent);
    this.modelName = modelName;
    this.functionName = functionName;
    this.algorithmName = algorithmName;
    // paramLearnMethod decides what computeLocalScore returns for a node whose CPT has no row for
    // the parent key: a uniform value under bayes4smallcount, otherwise 0.
    paramLearnMethod = getParamLearnMethod();

  }
  public Record score( Record inputRecord, boolean isEncoded )
  {
    // One-element arrays act as out-parameters so the four-argument overload can report
    // computability and the encoded record; this overload discards both.
    boolean[] isComputable = new boolean[ 1 ];
    double[][] record = new double[ 1 ][];

    return score( inputRecord, isEncoded, isComputable, record );
  }

  public Record score( Record inputRecord, boolean isEncoded, boolean[] isComputable, double[][] record )
  {
    // Built fresh on each call from the current handling flags, which finishSetup forces on; the
    // encoder is created with it before super.score, and it is queried afterwards for invalid
    // values.
    MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler( inputVars, derivedVars, isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue );
    EncodedRecord encodedRecord = createEncoder( missingOutlierHandler );
    
    inputRecord = super.score(inputRecord, isEncoded);
    // An invalid value returns the all-missing output without changing isComputable.
    if ( missingOutlierHandler.isHasInvalidValues() )
        return getOutputRecordWihtMissingValue();
    
    // record[0] is filled before the predictor check, so the caller still receives the encoded
    // values when scoring stops early.
    record[ 0 ] = encodedRecord.encode( inputRecord, isEncoded );
    double[] predictors = convertRecordToPredictor( record[ 0 ]);
    if( null == predictors )
    {
        isComputable[ 0 ] = false;
        return getOutputRecordWihtMissingValue();
    }	
    OutputRecord outputRecord = getOutputRecord();
    // Only non-negative encoded slots count as valid, and every input plus derived input must be
    // valid: with 5 inputs and 2 derived inputs, all 7 slots must be zero or above.
    int nValid = countValidValue(record[ 0 ]);
    int nInputVars = inputVars.size();
    if( transDict != null )
    {
      nInputVars += transDict.getDerivedInputs().size();
    }
    boolean bMissing = nValid != nInputVars;
    boolean bAllScoreZero = false;
    boolean bMultiTarget = getTargets().size() > 1;
    // Real scoring needs target categories, a single target, no invalid slot and at least one
    // input; otherwise isComputable is cleared and the block at the end may blank the output.
    if( categories != null && !bMultiTarget && !bMissing && nInputVars > 0 )
    {
        int numOutputs = getNumOfCategories();
        double[] outProbabilities = new double[ numOutputs ];
        int catID;
        double score;
        List<String> children = new ArrayList<String> ();
        this.getTargetChildren( target.getName(), children );
        double scoreTotal = 0.0;
        for( catID = 0; catID < numOutputs; ++catID )
        {
            score = 0.0;
            // The score for category c is P(target=c | its parents) times the product over all
            // children of P(child | its parents); a child's parent key uses c wherever the target
            // appears.
            score = computeLocalScore( target.getName(), record[ 0 ], catID );
            log.debug(target.getName() + "-----" + score  );
            // A zero target term leaves the children unevaluated, since the product would stay
            // zero.
            if ( score != 0.0 )
            {
                double value = 0.0;
                for ( int i = 0; i< children.size(); i++ )
                {
                    value = computeLocalScore( children.get(i), record[ 0 ], catID );
                    log.debug(children.get(i) + "-----" + value  );                    
                    score = score * value;
                }
            }
            outProbabilities[ catID ] =  score;
            scoreTotal += score;
        }
        // Example: raw scores 0.02 and 0.06 total 0.08, normalise to 0.25 and 0.75, and category 1
        // wins; on a tie the lower index wins, because only a strictly greater value replaces the
        // winner.
        bAllScoreZero = !( scoreTotal > 0.0 );
        if ( !bAllScoreZero )
        {
          for ( int i = 0; i < outProbabilities.length; i++ )
          {
              outProbabilities[ i ] /= scoreTotal;
          }
          double maxValue = outProbabilities[ 0 ];
          int winner = 0;
          for ( int i = 1; i < outProbabilities.length; i++ )
          {
              if ( outProbabilities[i] > maxValue )
              {
                 maxValue = outProbabilities[i];
                 winner = i;
              }
          }
          
          // confidence
          ConfidencePolicy confidencePolicy = settings.getConfidencePolicy();
          // With onIncrease, confidence is the gap between the two largest probabilities (0.75 and
          // 0.25 give 0.5), and a single category gives its own probability; any other policy
          // reports the winner's probability.
          if ( confidencePolicy == ConfidencePolicy.onIncrease )
          {
              int size = outProbabilities.length;
              if ( size >= 2 )
              {
                  // This sorts a copy, so the probabilities written below stay in category
                  // order.
                  double[] sortedProbabilities = outProbabilities.clone();
                  Arrays.sort( sortedProbabilities );
                  double confidence = sortedProbabilities[ size - 1 ] - sortedProbabilities[ size - 2 ];
                  outputRecord.setConfidence( confidence );
              }
              else if ( size == 1 )
              {
                  outputRecord.setConfidence( outProbabilities[ 0 ] );
              }
          }
          else
          {
              outputRecord.setConfidence( outProbabilities[ winner ] );
          }
          
          // category probability
          if ( categories != null && categories.length > 0 )
          {
              for ( int ic = 0; ic < outProbabilities.length; ic++ )
              {
                  outputRecord.setProbability( categories[ ic ], outProbabilities[ ic ] );
              }
          }
          // The winning category index is decoded back into the target's value.
          DataVal predicted = target.getEncoder().decode( winner );
          outputRecord.setPrediction( predicted );

        }
    }
    else
    {
        isComputable[ 0 ] = false;
    }
    
    // This covers every case where the scoring block produced no result, except a null categories
    // array with one target and no missing slot, which returns the record as getOutputRecord built
    // it.
    if ( bMultiTarget || bMissing || bAllScoreZero )
    {
      outputRecord.setConfidence( MissingValue.getMissing() );
      if ( categories != null && categories.length > 0 )
      {
          for ( int ic = 0; ic < categories.length; ic++ )
          {
              outputRecord.setProbability( categories[ ic ], MissingValue.getMissing() );
          }
      }
      // The null prediction matches the target's type: string for categorical, real otherwise.
      if ( target.isCategorical() )
      {
          outputRecord.setPrediction( StringVal.makeNull() );
      }
      else
      {
          outputRecord.setPrediction( RealVal.makeNull() );
      }
    }
    return outputRecord;
  }
  
  /**
   * Counts slots that are zero or above; negative slots fail the test and are not counted, and so
   * do NaN slots, because any comparison with NaN is false.
   */
  protected int countValidValue( double[] record )
  {
    int count = 0;
    for ( int i = 0; i < record.length; i++ )
    {
      if ( record[ i ] >= 0 )
      {
        count++;
      }
    }
    return count;
  }
  
  /**
   * Looks up P(node = its category | parents' categories) in the node's CPT. The node's value is
   * tarCateID for the target, or else its encoded record slot. That value is rounded to the
   * nearest integer, so 2.4 gives 2 and 2.6 gives 3. If no CPT row exists, the result is the
   * bayes4smallcount fallback or 0; an out-of-range category or an unreadable parent gives 0.
   */
  protected double computeLocalScore( String strName, double[] record, int tarCateID )
  {
    double result = 0.0;
    Map<List<Integer>, List<Double>> cpt = this.getCPTTable( strName );
    boolean bMatching = true;
    List<String> parents  = getParents( strName );
    double varValue = 0.0;
    boolean state = true;
    if ( isTarget( strName ) )
    {
      varValue = tarCateID;
    }
    else
    {
      int varIndex = getInputIndex( strName );
      if ( varIndex >= 0 && varIndex < record.length )
      {
        varValue = record[ varIndex ];
      }
      else
      {
        varValue = MissingValue.getMissing();
      }
    }
    int varCate = (int) ( varValue + 0.5 );
    
    // A root node has a single CPT row, so the first entry's probability list is used whatever its
    // key.
    if ( parents.size() == 0 )
    {
      if ( !MissingValue.isMissing( varValue) )
      {
        List<Double> value = null;
        Set< Map.Entry< List<Integer>, List<Double>>> entries = cpt.entrySet();
        Iterator< Map.Entry< List<Integer>, List<Double>>> iter = entries.iterator();
        if ( iter != null )
        {
          value = iter.next().getValue();
          if ( value != null )
          {
            if ( varCate >= 0 && varCate < value.size() )
            {
              result = value.get(varCate );
            }
            else
            {
              state = false;
            }
          }
          else
          {
            bMatching = false;
          }
          
        }
        else
        {
          bMatching = false;
        }
      }
      else
      {
        state = false;
      }
    }
    else
    {

      List<Integer> cptKey = new ArrayList<Integer>();
      // The loop stops at the first parent whose slot cannot be read; state is then false and the
      // result becomes 0.
      for ( int iElem = 0; iElem < parents.size() && state ; iElem++ )
      {
        String parent = parents.get( iElem );              
        if ( isTarget( parent )  )
        {
          cptKey.add( iElem, tarCateID );
        }
        else
        {
          int varIndex = getInputIndex( parent );
          if ( varIndex >= 0 && varIndex < record.length && record[ varIndex ] != Double.NaN )
          {
            cptKey.add( iElem, (int) ( record[ varIndex ] + 0.5 ) );
          }
          else
          {
            state = false;
          }
        }
      }
      if( state )
      {
        if ( varValue != Double.NaN  )
        {
          // List keys compare element by element, so this freshly built key matches a stored key
          // holding the same parent categories in the same order.
          List<Double> value = cpt.get(cptKey);
          if ( value != null )
          {
            if ( varCate >= 0 && varCate < value.size() )
            {
              result = value.get( varCate );
            }
            else
            {
              state = false;
            }
          }
          else
          {
            bMatching = false;
          }
        }
        else
        {
          state = false;
        }

      }
    }
    
    // No CPT row matched. Under bayes4smallcount the node gets 1/k, for example 0.25 for 4
    // categories, with k taken from the encoder or from getNumberOfCats, and 1.0 when k is 0.
    if ( !bMatching )
    {
      if ( paramLearnMethod == ParamLearnMethod.bayes4smallcount )
      {
        Encoder encoder = null;
        encoder = getEncoder( strName );
        int varCateNum = 0;
        if ( encoder != null )
        {
          varCateNum = encoder.getNumOfCategories();
        }
        else
        {
          varCateNum = getNumberOfCats( strName );
        }
        
        if ( varCateNum > 0 )
        {
          result = (double)( 1.0 / (double) varCateNum );
        }
        else
        {
          result = 1.0;
        }
      }
      else
      {
        result = 0.0;
      }
    }
    else
    {
      // A row was found, but the category was out of range or the node value was unusable.
      if ( !state )
      {
        result = 0.0;
      }
    }
    return result;
  }
  
  /**
   * Searches inputs first, then derived fields, then the target, and returns null when the name
   * matches none of them.
   */
  protected Encoder getEncoder( String strName )
  {
    Encoder encoder = null;
    for ( Variable var: varList.getInputs() )
    {
      if ( var.getName().equals( strName ) )
      {
        encoder = var.getEncoder();
        break;
      }
    }
    if ( encoder == null && transDict != null )
    {
      // Derived fields are searched only when a transformation dictionary is present.
      TransformVar var = transDict.getVar( strName );
      if ( var != null )
      {
        encoder = var.getEncoder();
      }
    }
    if ( encoder == null )
    {
      if ( strName.equals( target.getName() ) )
      {
        encoder = target.getEncoder();
      }
    }
    return encoder;
  }
  
  /**
   * Searches all model variables before derived fields. A continuous variable counts as one
   * category and a categorical one counts its encoder's value labels; 0 is returned when no
   * variable, encoder or label list is found.
   */
  protected int getNumberOfCats( String strName  )
  {
    Variable varibale = null;
    for ( Variable var: varList )
    {
      if ( var.getName().equals( strName ) )
      {
        varibale = var;
        break;
      }
    }
    if ( varibale == null )
    {
      varibale = transDict.getVar( strName );
    }
    if( varibale != null )
    {
      if (varibale.getMeasureLevel() == MeasureLevel.Continuous)
      {
        return 1;
      }
      
      Encoder encoder = varibale.getEncoder();
      if( encoder != null )
      {
        List<String> labels = encoder.getValueLabels();
        if( labels != null )
        {
          return labels.size();
        }
      }
    }

    return 0;
  }
  
  /**
   * Returns the position of the named value in the encoded record, checking inputs before derived
   * fields; -1 means the name was found in neither.
   */
  protected int getInputIndex( String strName )
  {
    int nIndex = -1;
    for ( Variable var: inputVars )
    {
      if ( var.getName().equals( strName ) )
      {
        nIndex = var.getValueIndex();
        break;
      }
    }
    if ( nIndex == -1 )
    {
      TransformVar var = transDict.getVar( strName );
      if ( var != null )
      {
        nIndex = var.getValueIndex();
      }
    }
    return nIndex;
  }
  
  /**
   * This is a plain map lookup, so an unknown node name returns null.
   */
  protected Map<List<Integer>, List<Double> > getCPTTable( String strName )
  {
    return (Map<List<Integer>, List<Double> >) conTables.getCPTs().get( strName );
  }
  
  protected List<String> getParents( String strName )
  {
    return (List<String>) conTables.getParentTable().get( strName );
  }
  
  /**
   * Appends each neighbour whose arc from the target is marked pointto, meaning the target points
   * to it; the target needs an entry in the adjacency table.
   */
  protected void getTargetChildren( String targetName, List<String> children )
  {
    Map<String, ArcOrient> adjTable = linkSource.getAdjTable().get( targetName );
    Set< Map.Entry<String, ArcOrient>> entries = adjTable.entrySet();
    for (Map.Entry< String, ArcOrient> entry: entries )
    {
      if ( entry.getValue() == ArcOrient.pointto )
      {
        children.add( entry.getKey() );
      }
    }
  }
  
  protected int getNumOfCategories()
  {
    return categories.length;
  }
  /**
   * Copies predictor values in getPredictors order from their value indexes, and returns null at
   * the first missing value.
   */
  protected double[] convertRecordToPredictor( double[] record )
  {
    int i = 0;
    List<Variable> predictorList = getPredictors();
    double[] predictors = new double [ predictorList.size() ];
    Iterator<Variable> it = predictorList.iterator();
    while ( it.hasNext() )
    {
      Variable pred = it.next();
      int index = pred.getValueIndex();
      if( MissingValue.isMissing( record[ index ]) )
        return null;
      predictors[ i ] = record[ index ];
      i++;
    }
    return predictors;
  }
  
  /**
   * Returns the result of super.finishSetup. Missing, outlier and factor-missing
   * handling are forced on every time.
   */
  public boolean finishSetup()
	{
		// categories is filled only when setup succeeds and the target is categorical; score
		// depends on it being set.
		boolean result = super.finishSetup();
		if ( result &&  target != null && target.isCategorical() )
			categories = ScoreUtils.getCategories( target );
		isHandleMissing = true;
		isHandleOutlier = true;
		isHandleFactorMissing = true;

		return result;
	}

  public com.qualara.ac.acpmml.common.ModelType getType() { 
    return com.qualara.ac.acpmml.common.ModelType.BayesNetModel;
  }

  public String getSubType() {
    String result = "BAYESNET";
    return result;
  }
  
  /**
   * With no base descriptors, the list is built from the settings: the predicted value (real
   * storage under regression) and, for classification, confidence and one probability per target
   * category. Otherwise the base list is filtered to those three kinds and stored with
   * setResultDescriptors, while the unfiltered list is returned.
   */
  protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {

    // basic method
    List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
    if ( null == descriptors ) {
      descriptors = new ArrayList<ScoreResultDescriptor>();
      Encoder targetEncoder = target.getEncoder();
      VariableStorage targetStorage = target.getStorage();
      if (settings.isOutputPrediction() || settings.isOutputAll()) {
        MiningFunction function = getFunctionName();
        if( function == MiningFunction.regression )
          descriptors.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), VariableStorage.Real));
        else
          descriptors.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), targetStorage));
      }
      this.function = getFunctionName();
      if ((settings.isOutputConfidence() || settings.isOutputAll()) && MiningFunction.classification == function) {
        descriptors.add(new ScoreResultDescriptor(ScoreResultType.Confidence, target.getName(), targetStorage));
      }
      if ((settings.isOutputProbability() || settings.isOutputAll()) && MiningFunction.classification == function) {
        String targetName = target.getName();
        int count = targetEncoder.getNumOfCategories();
        for (int i = 0; i < count ; i++)
          descriptors.add(new ScoreResultDescriptor(ScoreResultType.Probability, targetName, targetStorage, targetEncoder.decode(i)));
      }
    }
    else
    {
      List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList <ScoreResultDescriptor>();
      for (ScoreResultDescriptor descriptor: descriptors)
      {
        ScoreResultType type = descriptor.getResultType();
        if ( type == ScoreResultType.PredictedValue || type == ScoreResultType.Probability || type == ScoreResultType.Confidence )
        {
          possibleResultDescriptors.add(descriptor);
        }
      }
      setResultDescriptors(possibleResultDescriptors);
    }
    return descriptors;
  }
  
  public void setConditionalTables( ConditionalTables conTables )
  {
    this.conTables = conTables;
  }

  public ConditionalTables getConditionalTables()
  {
    return conTables;
  }
  
  public void setLinkSource( LinkSource linkSource )
  {
    this.linkSource = linkSource;
  }

  public LinkSource getLinkSource()
  {
    return linkSource;
  }
  
  protected boolean isTarget( String name )
  {
    // The identity test comes before equals, so a null name matches only when the target's name is
    // also null.
    return name == target.getName() || ( name != null && name.equals( target.getName() ) );
  }
}
