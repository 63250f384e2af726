/*
 * Holds a Bayesian network's learned tables, keyed by node name: each node's parent names and its
 * CPT, plus a separate table of continuous distributions. A CPT maps a list of parent category
 * indexes to one probability per category of the node. The setters fill these maps, and
 * BayesNetModel reads the parent lists and discrete CPTs while scoring. getParentVarTable and
 * getALLNodes resolve names to model variables on their first call and cache the result, so later
 * additions do not show up in them.
 */
package com.qualara.ac.acpmml.model.bayesnet;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConditionalTables extends BaseNodeTable
{
  private static final Logger log = LogManager.getLogger( ConditionalTables.class );
  /**
   * parent table.
   */
  private Map< String, List<String> > parentTable = new HashMap< String, List<String> >();
  /**
   * parent var table.
   */
  private Map< Variable, List< Variable > > parentIndexTable = null;
  /**
   * Cached by the first getALLNodes call: discrete CPT nodes come first, then continuous ones,
   * each group in hash-map key order.
   */
  private List< Variable > allNodes = null;
  /**
   * CPTs.
   */
  private Map< String, Map<List<Integer>, List<Double> > > mCPTs = new HashMap< String, Map< List<Integer>, List<Double> > >();
  
  /**
   * mContinuousCPTS for continuous var.
   */
  private Map< String, Map<List<Integer>, ContinuousDistributionForBN > > mContinuousCPTS = new HashMap<String, Map<List<Integer>, ContinuousDistributionForBN> >();

  //
  // Methods
  //
  public void setParentTable( String key, List<String> list )
  {
    // A later call with the same key replaces the earlier parent list.
    parentTable.put( key, list );
  }
  
  public Map< String, List<String> > getParentTable()
  {
    return parentTable;
  }
  
  /**
   * Builds, on the first call only, a map from each node's variable to its parents' variables in
   * parent-list order. Any exception while resolving names is logged and rethrown as an
   * internal-error ACException.
   */
  public Map< Variable, List<Variable> > getParentVarTable( BaseModel model )
  {
    try{
      if ( parentIndexTable == null )
      {
        parentIndexTable = new HashMap<Variable, List<Variable> >();
        for( String node: parentTable.keySet() )
        {
          
          List<String> parents = parentTable.get( node );
          List<Variable> parentsVar = new ArrayList<Variable>();
          for( String parent: parents )
          {
            
              Variable var = model.getVar( parent );
              parentsVar.add( var );
            
          }
  
          Variable nodeVar = model.getVar(node);
          parentIndexTable.put( nodeVar, parentsVar );
        }
      }
    }
    catch (Exception e){
      log.error( "getParentIndexTable: " + e );
      throw new ACException(ACMessages.INTERNAL_ERROR);
    }
    return parentIndexTable;     
  }
  
  public List<Variable> getALLNodes( BaseModel model )
  {
    if( allNodes == null )
    {
      allNodes = new ArrayList<Variable>();
      Set<String> strNodes = mCPTs.keySet();
      for( String strNode: strNodes )
      {
        allNodes.add( model.getVar( strNode));
      }
      
      strNodes = mContinuousCPTS.keySet();
      for( String strNode: strNodes )
      {
        allNodes.add( model.getVar( strNode));
      }
    }
    return allNodes;
  }
  
  /**
   * Replaces any table already stored under the same name.
   */
  public void setCPTs( String key, Map< List<Integer>, List<Double> > CPT )
  {
    mCPTs.put( key, CPT );
  }

  public Map< String, Map< List<Integer>, List<Double > > > getCPTs()
  {
    return mCPTs;
  }
  
  
  /**
   * update the continuous CPT of a variable
   * 
   * @param varName
   * @param distri
   */
  public void updateContinuousCPTs(String varName, Map<List<Integer>, ContinuousDistributionForBN> distri)
  {
      // Replaces any distribution map already stored for varName.
      mContinuousCPTS.put(varName, distri);
  }
  
  public Map<List<Integer>, ContinuousDistributionForBN> getContinuousCPT(String varName)
  {
      // Returns null when no continuous table was stored under varName.
      return mContinuousCPTS.get(varName);
  }  
  
}
