/*
 * Serves scored output records to the framework through TAScoringRecordIterator instances that it
 * creates and tracks. init builds the first iterator eagerly, and the first getRecordIterator call
 * hands it out. Later calls create and initialise fresh iterators over the same input channel,
 * parameters, model container and data-model XML. The data model comes from the first iterator,
 * and cancel and release fan out to every iterator created.
 */
package com.qualara.ac.legacy.tascoringv2;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Cancelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance of this class represents a set of output records.
 */
public class TAScoringRecordChannel implements RecordChannel, Cancelable {

  private List<TAScoringRecordIterator> iteratorsList = new ArrayList<TAScoringRecordIterator>();
  private ComponentContext context = null;
  private RecordChannel inputRecordChannel = null;
  private Parameters inputParameters = null;
  private ReadableContainer inputContainer = null;
  /**
   * The input data model is converted to XML once, in the constructor, and passed to every
   * iterator.
   */
  private String inputDataModelStr = null;

  /**
   * Makes sure the iterator that init built is handed out only once; after that, each call builds
   * a new one.
   */
  boolean firstIteratorWasServed = false;

  /**
   * Constructs a new TAScoringRecordChannel.
   */
  public TAScoringRecordChannel(ComponentContext context,
      RecordChannel inputrecordChannel, Parameters parameters, ReadableContainer container) {
    this.context = context;
    this.inputRecordChannel = inputrecordChannel;
    this.inputParameters = parameters;
    this.inputContainer = container;
    
    final DataModel dataModel = inputrecordChannel.getDataModel();
    inputDataModelStr = BridgeHelpers.toCFDataModelXML(dataModel);
    
  }
  
  /**
   * Must run before getRecordIterator or getDataModel, which both read index 0 and would throw
   * IndexOutOfBoundsException on an empty list.
   */
  public void init() {
      TAScoringRecordIterator  srcIt = null;
      this.iteratorsList.add(srcIt = new TAScoringRecordIterator(
          this.context, this.inputRecordChannel, this.inputParameters, this.inputContainer, inputDataModelStr));
      srcIt.init();
  }

  @Override
  public String getName() {
    return TAScoringConstants.OutputChannel_ID;
  }

  @Override
  public RecordIterator getRecordIterator() {
    TAScoringRecordIterator  srcIt = null;
    if (!firstIteratorWasServed) {
        srcIt = this.iteratorsList.get(0);
        firstIteratorWasServed = true;
      } else {
        this.iteratorsList.add(
            srcIt = new TAScoringRecordIterator(this.context,
          this.inputRecordChannel, this.inputParameters, inputContainer, inputDataModelStr));
        srcIt.init();
      }
    return srcIt;
  }

  @Override
  public DataModel getDataModel() {
    // Taken from the first iterator, so it is available as soon as init has run, even before any
    // iterator is requested.
    return this.iteratorsList.get(0).getDataModel();
  }

  @Override
  public void cancel() {
    for (TAScoringRecordIterator it : iteratorsList) {
      it.cancel();
    }
  }

  public void release() {
    for (TAScoringRecordIterator it : iteratorsList) {
      it.release();
    }

    // After the list is cleared, getDataModel throws, and because firstIteratorWasServed stays
    // true, getRecordIterator builds a new iterator.
    this.iteratorsList.clear();
  }

  
}
