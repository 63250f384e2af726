/*
 * Writes one JSON container entry that describes the time points in a chosen index window of an
 * input time series. The framework calls init first and then setInputContainers.
 * setInputContainers takes the first input channel, parses the parameters into
 * ConvertorApiSettings and writes the output at once. getContainerChannel later serves the
 * finished containers. The JSON echoes the parameters and gives, for each index in the window, its
 * time value, whether it lies after the observed data, and its offset from the last observation.
 */
package com.qualara.ac.tsdp.acapi.convertor;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.json.JsonParamConvertor;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.DateTimeNormalizer;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConvertorApiComponent implements AnalyticComponent, ContainerProducer {

  /**
   * Only the first channel offered to setInputContainers is kept here.
   */
  protected ContainerChannel inputContainerChannel;
  protected ComponentContext context;
  protected MutableParameters parameters;
  protected ConvertorApiSettings settings;
  /**
   * Filled by buildOutputContainer and read lazily by the channel that getContainerChannel
   * returns.
   */
  protected List<ReadableContainer> outputs = new ArrayList<>(1);

  @Override
  public void init(final ComponentContext _context, final Parameters _parameters) {
    this.context = _context;
    this.parameters = new MutableParameters(_parameters);
  }

  @Override
  public void setInputContainers(final TraversableBuilder<ContainerChannel> inputContainers) {
    // Any channels after the first are ignored; an empty builder on the first call leaves the
    // field null and triggers the error below.
    final Traversable<ContainerChannel> iter = inputContainers.build();

    if ( iter.hasNext() ) {
      final ContainerChannel channel = iter.next();
      this.inputContainerChannel = channel;
    }

    if ( inputContainerChannel == null ) {
      throw new ACException(ACMessages.JSON_NOT_EXISTING);
    }

    // Invalid parameters throw ACException from here, before any output container is built.
    settings = new ConvertorApiSettings();
    settings.parseAndValidateParams(parameters, inputContainerChannel);
    buildOutputContainer();
  }

  @Override
  public void setInputData(final TraversableBuilder<RecordChannel> inputData) {

  }

  @Override
  public void cancel() {

  }

  @Override
  public void release() {

  }

  private void buildOutputContainer() {
    // The container and its single entry share the same mime-type metadata.
    final MetaData meta = new MetaData(new Tuple2("mime-type", MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
    final WritableContainer writableContainer = context.getContainerService().buildContainer(
            ConvertorApiConstants.CONVERTOR_API_CONTAINER_NAME, meta);
    writableContainer.open();

    final OutputStream os = writableContainer.createEntry(new ContainerEntry(ConvertorApiConstants.CONVERTOR_API_JSON, meta));
    try {
      // The JSON is encoded as UTF-8.
      final Writer writer = new OutputStreamWriter(os, "UTF-8");

      final JsonWriter jsonWriter = new JsonWriter(writer, false);
      jsonWriter.openObject(); // begin json

      writeJson(jsonWriter, settings);

      jsonWriter.closeObject(); // end json
      writer.flush();
      writer.close();
      // The writer is flushed and closed before the container is closed. Any failure while writing
      // is rethrown as INTERNAL_ERROR, and in that case nothing is added to outputs.
      writableContainer.close();

    } catch (Exception e) {
      throw new ACException(e, ACMessages.INTERNAL_ERROR);
    }

    outputs.add(writableContainer.asReadableContainer());
  }

  @SuppressWarnings("unchecked")
  private void writeJson(final JsonWriter jsonWriter, final ConvertorApiSettings settings) {
    // The "settings" field is built from the full parameter set held by this component, not only
    // the values that ConvertorApiSettings used.
    JSONObject jsonSettings = JsonParamConvertor.params2Json(parameters);
    jsonWriter.field("settings", jsonSettings);
    final DateTimeConvertor convertor = settings.getDateTimeConvertor();
    writeJsonTimePoints(jsonWriter, convertor, settings.getStartIndex(), settings.getEndIndex());
  }

  private void writeJsonTimePoints(final JsonWriter jsonWriter,
          final DateTimeConvertor convertor, int start, int end) {
    final ConvertorSettings convertorSettings = convertor.getConvertorSettings();
    // For standard intervals each index yields one time value. For other intervals each time is
    // turned back into its cyclic parts and written as an array, with the cast to long dropping
    // any fraction.
    if (TimeInterval.isStdDateTime(convertorSettings.getTimeInterval())) {
      jsonWriter.field("timePoints");
      jsonWriter.openArray();
      // Both ends of the window are inclusive, so start 3 and end 5 give three entries; every
      // array below follows the same range and order.
      for (int i = start; i <= end; ++i) {
        jsonWriter.value(convertor.mapIndex2Time(i));
      }
      jsonWriter.closeArray();
    } else {
      final DateTimeNormalizer normalizer = new DateTimeNormalizer(convertorSettings, VariableStorage.Integer);
      jsonWriter.field("timePoints");
      jsonWriter.openArray();
      for (int i = start; i <= end; ++i) {
        double[] nonStdTime = normalizer.back2NonStdDateTime(convertor.mapIndex2Time(i));
        jsonWriter.openArray();
        for (double d : nonStdTime) {
          jsonWriter.value((long)d);
        }
        jsonWriter.closeArray();
      }
      jsonWriter.closeArray();
    }

    jsonWriter.field("futureFlags");
    jsonWriter.openArray();
    // An index at or beyond numOfPoints lies past the data; with 10 points, index 9 gives false
    // and index 10 gives true.
    for (int i = start; i <= end; ++i) {
      if (i < convertor.getNumOfPoints()) {
        jsonWriter.value(Boolean.valueOf(false));
      } else {
        jsonWriter.value(Boolean.valueOf(true));
      }
    }
    jsonWriter.closeArray();

    jsonWriter.field("referIndexFromLastObservation");
    jsonWriter.openArray();
    for (int i = start; i <= end; ++i) {
      // The offset is taken from the last observed index, numOfPoints - 1. With 10 points, index 7
      // gives -2, index 9 gives 0 and index 12 gives 3.
      jsonWriter.value(i - (convertor.getNumOfPoints() - 1));
    }
    jsonWriter.closeArray();
  }

  @Override
  public ContainerChannel getContainerChannel() {
    return asContainerChannel(this.outputs, "outputContainerChannel");
  }

  /**
   * Each getContainerIterator call returns a fresh iterator over the current outputs list.
   * Progress is reported as complete because the output was already written in setInputContainers.
   */
  private ContainerChannel asContainerChannel(final List<ReadableContainer> outputs, final String name) {
    return new ContainerChannel() {

      @Override
      public ContainerIterator getContainerIterator() {
        return new ContainerIterator() {

          final Iterator<ReadableContainer> itc = outputs.iterator();

          public float getProgress() {
            return 1.0f;
          }

          @Override
          public ReadableContainer next() {
            return itc.next();
          }

          @Override
          public boolean hasNext() {
            return itc.hasNext();
          }
        };
      }

      @Override
      public String getName() {
        return name;
      }
    };
  }

  @Override
  public ComponentDescriptor getDescriptor() {
    // The descriptor publishes the parameter set declared in ConvertorApiSupportedParams.
    return new ACComponentDescriptor("tsdp", "convertor", "Convertor component of TSDP engine", ConvertorApiSupportedParams.getSupportedParameters());
  }

}
