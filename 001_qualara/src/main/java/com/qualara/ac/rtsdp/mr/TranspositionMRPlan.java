/*
 * Describes a data-parallel map/reduce job for RTSDP transposition. The director asks it for the
 * map and reduce execution streams, the sort fields and the mapper and reducer count hints. Both
 * streams hold one component with id "0", built from the same parameters and connected to
 * "application". They differ only in the component name and in which shared-data record is fed in.
 * setProperties must run before getNumReducersHint, which reads the reduce capacity through the
 * parser that setProperties creates.
 */
package com.qualara.ac.rtsdp.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.PropertiesParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.ac.rtsdp.settings.RTSDPSettings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * MRJob plan for RTSDP transposition
 */
public class TranspositionMRPlan implements DataParallelPlan, SortSpec, JobAware, JobDimension {

   private static final Logger log = LogManager.getLogger(TranspositionMRPlan.class);

   protected MutableParameters parameters;
   protected RTSDPSettings settings;
   protected VarList varList;
   /**
    * Shared data for the map side; when null, the map stream gets no application input data.
    */
   protected ACSerializable mapSharedData;
   /**
    * Shared data for the reduce side, handled the same way as mapSharedData but only in
    * getReduceStream.
    */
   protected ACSerializable redSharedData;
   /**
    * Container channel given to both streams under id "0"; when null, neither stream gets input
    * containers.
    */
   protected ContainerChannel inputContainerChannel;
   /**
    * Assigned only in setProperties and read by getNumReducersHint.
    */
   protected PropertiesParser propParser;

   public TranspositionMRPlan(MutableParameters parameters, RTSDPSettings settings, VarList varList,
                              ACSerializable mapSharedData, ACSerializable redSharedData,
                              ContainerChannel inputContainerChannel) {
      this.parameters = parameters;
      this.settings = settings;
      this.varList = varList;
      this.mapSharedData = mapSharedData;
      this.redSharedData = redSharedData;
      this.inputContainerChannel = inputContainerChannel;
   }

   /** {@inheritDoc} */
   @Override
   public ExecutionStream getMapStream() {
      ExecutionStream.Builder builder = new ExecutionStream.Builder();

      // Single component with id "0"; that id ties together the data connection, the shared data
      // and the container mapping set below.
      builder.setComponents(new Components(new StreamComponent[]{ComponentUtils.createStreamComponent(
              "0", "rtsdp_mapper", "rtsdp", parameters)}));

      builder.setDataConnections(new DataConnections().connect("0", "application"));

      if (mapSharedData != null) {
         // The shared data is wrapped as a one-element record channel named sharedDataChannel and
         // mapped to component "0".
         IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<>("0",
                 AFUtils.toTraversableBuilder(new RecordChannel[]{
                         ComponentUtils.asRecordChannel("sharedDataChannel", mapSharedData)}));
         builder.setApplicationInputData(sharedData);
      }

      if (inputContainerChannel != null) {
         // Double-brace initializer: an anonymous IdMapping subclass whose instance block maps id
         // "0" to the input container.
         IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {{
            mapId("0", inputContainerChannel);
         }};
         builder.setApplicationInputContainers(contMap);
      }

      return builder.build();
   }

   /** {@inheritDoc} */
   @Override
   public ExecutionStream getReduceStream() {
      ExecutionStream.Builder builder = new ExecutionStream.Builder();

      // Mirrors getMapStream, but uses the rtsdp_reducer component and redSharedData.
      builder.setComponents(new Components(new StreamComponent[]{ComponentUtils.createStreamComponent(
              "0", "rtsdp_reducer", "rtsdp", parameters)}));

      builder.setDataConnections(new DataConnections().connect("0", "application"));

      if (redSharedData != null) {
         IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<>("0",
                 AFUtils.toTraversableBuilder(new RecordChannel[]{
                         ComponentUtils.asRecordChannel("sharedDataChannel", redSharedData)}));
         builder.setApplicationInputData(sharedData);
      }

      if (inputContainerChannel != null) {
         IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {{
            mapId("0", inputContainerChannel);
         }};
         builder.setApplicationInputContainers(contMap);
      }

      return builder.build();
   }

   /** {@inheritDoc} */
   @Override
   public Set<Tuple2<String, Direction>> getSortingFields() {
      // Sort fields are derived from the settings and VarList passed to the constructor.
      return RTSDPUtils.createMapSortFields(settings, varList);
   }

   /** {@inheritDoc} */
   @Override
   public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
      return null;
   }

   /** {@inheritDoc} */
   @Override
   public void setProperties(Properties props) {
      log.debug("Properties: " + props);
      propParser = new PropertiesParser(props);
   }

   /** {@inheritDoc} */
   public Integer getNumMappersHint() {
      return null; // let director do the default thing
   }

   /** {@inheritDoc} */
   public Integer getNumReducersHint() {
      // calculate the possible maximum number of series (unique DIM+metric combinations)
      long possibleSeriesCount = 1;
      // Multiplies the category counts of every dimension field, skipping counts of 0 or 1 so they
      // cannot zero out the product. Example: dimensions with 3 and 1 categories and a metric with
      // 4 give 3*4 = 12 series.
      for (Integer index : settings.getDimFieldIndexList()) {
         Variable var = varList.getVar(index);
         int numOfCats = var.getEncoder().getNumOfCategories();
         if (numOfCats > 1) {
            possibleSeriesCount *= numOfCats;
         }
      }
      Variable metricVar = varList.getVar(settings.getMetricFieldIndex());
      int numOfCats = metricVar.getEncoder().getNumOfCategories();
      if (numOfCats > 1) {
         possibleSeriesCount *= numOfCats;
      }

      log.debug("Number of possible series count: " + possibleSeriesCount);

      // get the current reducer capacity count
      Integer reduceCapacity = propParser.getInt("max.reduce.parallel.tasks", null);
      // Without max.reduce.parallel.tasks the capacity is unknown, so the else branch sizes
      // reducers from the per-reducer setting alone.
      if (reduceCapacity != null) {
         log.debug("Reduce capacity:  " + reduceCapacity);

         int maxTSNumPerRed = settings.getNumSeriesPerReducer();
         // Lower bound on series per reducer; below it, fewer reducers than the capacity are
         // requested.
         int minTSNumPerRed = 200;

         // The division is done in long arithmetic, so a count above Integer.MAX_VALUE is not
         // truncated. Example: with 5000 series, a capacity of 10 and a maximum of 1000, the
         // average is 500, which falls in the middle range and gives ceil(5000/500) = 10 reducers.
         long avgTSNumPerRed = possibleSeriesCount / reduceCapacity;
         // Example: 50000 series over a capacity of 10 averages 5000, above a maximum of 1000, so
         // all 10 reducers are used.
         if (avgTSNumPerRed > maxTSNumPerRed) { // too big, need to set to the max reduce count
            return reduceCapacity;
         }
         else if (avgTSNumPerRed < minTSNumPerRed) { // too small, but no need for many reduces
            // Ceiling division, adding one when a remainder exists. Example: 1000 series with a
            // capacity of 10 averages 100, below 200, so ceil(1000/200) = 5 and min(10, 5) = 5.
            int reqNumReducer = (int) (possibleSeriesCount / minTSNumPerRed +
                    ((possibleSeriesCount % minTSNumPerRed == 0)? 0 : 1));
            return Math.min(reduceCapacity, reqNumReducer);
         }
         else { // OK, use this number
            // Here the average is at least 200, so the divisor is never zero.
            int reqNumReducer = (int) (possibleSeriesCount / avgTSNumPerRed +
                    ((possibleSeriesCount % avgTSNumPerRed == 0)? 0 : 1));
            return Math.min(reduceCapacity, reqNumReducer);
         }
      }
      else {
         // Example: 2500 series with 1000 per reducer give 2 plus 1 for the remainder, so 3
         // reducers.
         int numPerRed = settings.getNumSeriesPerReducer();
         int reqNumReducer = (int) (possibleSeriesCount / numPerRed +
                 ((possibleSeriesCount % numPerRed == 0)? 0 : 1));
         return reqNumReducer;
      }
   }
}
