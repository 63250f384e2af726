/*
 * Builds an FP tree from one split of the records and splits it into conditional trees that leave
 * the mapper as keyed records. initMapper must run first, because it reads the shared data from
 * the counting pass and takes the frequency table, transaction total and item encode map that the
 * record helper needs. processRecords then inserts every record into a single tree and derives the
 * conditional trees with the minimum support count. It also sets the shared iterator that the
 * record channel drains, so the channel is only usable after processRecords.
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.datasources.FPRecordHelper;
import com.qualara.ac.association.datasources.FPTransaction;
import com.qualara.ac.association.datasources.GroupedItems;
import com.qualara.ac.association.fpgrowth.FPTree;
import com.qualara.ac.association.fpgrowth.FrequencyTable;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.FPGrowthSettings;
import com.qualara.ac.association.util.Utils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FPGrowthMapper extends DataRecordProducer implements Mapper {

  private static final Logger log = LogManager
      .getLogger(FPGrowthMapper.class);
  
  /** The settings. */
  protected FPGrowthSettings settings = null;

  /** The output record iterator. */
  private RecordIterator recordIterator;

  /** The grouped items. */
  private GroupedItems groupedItems = null;

  /** The transaction. */
  private FPTransaction transaction = null;
  
  private FrequencyTable frequencyTable = null;  

  /** The data record helper. */
  private FPRecordHelper rh = null;
  
  /** The FP tree. */
  private FPTree fpTree = null;

  /** FP trees. */
  private Map<Integer, FPTree> fpTrees = null;
  
  private Integer[] fpIds = null;
  
  /**
   * Shared cursor over the conditional trees; every iterator from createKeyedRecordIterator
   * advances this same object, so the trees can be read only once.
   */
  private Iterator<java.util.Map.Entry<Integer, FPTree>> it = null;

  /**
   * Replaced by the constructor's argument; the record helper is built from this list, not from
   * the one passed to initMapper.
   */
  private VarList varList = new VarList();

  /**
   * Total transaction count read from the shared data, used to turn minimum support into a count.
   */
  private Long transactions = 0L;
  
  int index = -1;
  
  /**
   * Mapper constructor.
   * 
   */
  public FPGrowthMapper(VarList varList, AssociationAlgorithmSettings settings) {
    this.varList = varList;
    this.settings = (FPGrowthSettings) settings;
  }

  /* (non-Javadoc)
   * @see com.qualara.ac.acmapreduce.Mapper#initMapper(com.qualara.analyticframework.api.parameters.Parameters, com.qualara.ac.acmetadata.VarList, java.io.DataInput)
   */
  @Override
  public void initMapper(Parameters parameters, VarList varList, DataInput sharedData){
    
    FPShareData fpSharedData = new FPShareData();
    try {
      // An IOException while reading is rethrown as ACException with the serialization message.
      fpSharedData.readObject(sharedData);
    } catch (IOException e) {
      throw new ACException(ACMessages.SERIALIZATION_ERROR);
    }
    
    frequencyTable = fpSharedData.getFList();
    transactions = fpSharedData.getTransactions();
    
    rh = new FPRecordHelper(this.varList, settings, null, fpSharedData.getEncodeMap());
  }
  
  /**
   * Processes the records.
   *
   * @param iterator the records
   */
  @Override
  public void processRecords(RecordIterator iterator) {

    if (log.isInfoEnabled()) {
      log.info("[star FPGrowthMapper] ProcessRecords enter ");
    }
    
    long t1 = System.currentTimeMillis();
    // A new tree is built on each call, so every record of the split goes into one tree ordered by
    // the shared frequency table.
    fpTree = new FPTree(-1, 0L, frequencyTable);
    
    while (iterator.hasNext()) {

      final Record record = iterator.next();
      
      rh.addRecord2FPTree(fpTree, record);
    }
    
    if (log.isInfoEnabled()) {
      long t2 = System.currentTimeMillis();
      
      log.info("[star FPGrowthMapper] ProcessRecords time: " + (t2 - t1));
    }

    //Generate condition trees
    fpTrees= new HashMap<Integer, FPTree>();

    double minSupport = settings.getMinRuleSupport();
    // The cast truncates: support 0.05 over 130 transactions gives 6.5, so minCount is 6.
    long minCount = ((long) (minSupport * transactions));
    
    // generateConditionTree fills fpTrees, which afterwards holds every conditional tree keyed by
    // its id.
    fpTree.generateConditionTree(minCount, fpTrees);
    
    it = fpTrees.entrySet().iterator();
  }

  /* (non-Javadoc)
   * @see com.qualara.ac.acmapreduce.Mapper#getMapperResults()
   */
  @Override
  public Map<String, ACSerializable> getMapperResults() {
    // No result map is produced; the conditional trees leave only through getRecordChannel.
    return null;

  }

  /**
   * Creates an iterator returning the whole FP tree as a single record.
   *
   * @return the keyed record iterator
   */
  public KeyedRecordIterator createRecordIterator() {
    // One-shot iterator: hasNext turns false on the first next, giving a single record with an
    // empty key and the whole fpTree as its only field.
    return new KeyedRecordIterator() {

      boolean hasNext = true;

      @Override
      public boolean hasNext() {

        return hasNext;
      }

      @Override
      public float getProgress() {
        return 0;
      }

      @Override
      public KeyedRecord next() {
        
        hasNext = false;
        return new KeyedRecord("", new Record() {
          
          // The value is built when next creates the record, so it reflects fpTree at that moment.
          OpaqueVal v = Utils.buildValue(fpTree);
         
          @Override
          public DataVal getField(int pos) {
            // Every position returns the same value, matching the single field reported.
            return v;
          }

          @Override
          public int getNumFields() {
            return 1;
          }
        });
      }
    };
  }

  @Override
  public RecordChannel getRecordChannel(int index) {
    // The index argument is ignored; each call gives a channel over the same shared condition tree
    // cursor.
    return new RecordChannel() {

      @Override
      public DataModel getDataModel() {
        return new DataModel() {
          {
            // Declares an empty field list for the channel's records.
            fields = new Fields();
          }
        };
      }

      @Override
      public String getName() {
        return "mapResultsChannel";
      }

      @Override
      public RecordIterator getRecordIterator() {
        return createKeyedRecordIterator();
      }
      
    };
  }

  /**
   * Creates an iterator returning one record per condition tree, keyed by tree id.
   *
   * @return the keyed record iterator
   */
  public RecordIterator createKeyedRecordIterator() {
    return new KeyedRecordIterator() {

      @Override
      public boolean hasNext() {

        return it.hasNext();
      }

      @Override
      public float getProgress() {
        return 0;
      }

      @Override
      public KeyedRecord next() {
        
        // Each record's key is the tree id as text, and its single field is the tree wrapped by
        // Utils.buildValue, so trees with distinct ids land under distinct keys.
        Map.Entry<Integer, FPTree> entry = it.next();
        FPTree tree = entry.getValue();
        
        return new KeyedRecord (Integer.toString(tree.getId()), new Record() {
          
          OpaqueVal v = Utils.buildValue(tree);
         
          @Override
          public DataVal getField(int pos) {
            return v;
          }

          @Override
          public int getNumFields() {
            return 1;
          }
        });
      }
    };
  }
}
