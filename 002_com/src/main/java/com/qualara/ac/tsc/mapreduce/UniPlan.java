/*
 * Describes a map-only job for the single-model case. One uni_mapper component from the tsc
 * module, with id "0", reads the application's input container, and there is no reduce stage. Both
 * count hints are null, so the framework chooses the number of mappers and reducers.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

import org.apache.log4j.Logger;

public class UniPlan implements DataParallelPlan, JobDimension,
    JobAware {

  private static Logger log = Logger.getLogger(UniPlan.class);
  
  /**
   * Also carries the model type that the constructor writes in.
   */
  protected MutableParameters parameters;
  
  // input
  private ContainerChannel containerChannel;

  public UniPlan(MutableParameters parameters,
      ContainerChannel containerChannel,
      Settings settings    
      ) {
    this.parameters = parameters;
    this.containerChannel = containerChannel;
    SettingUtils.addModelType2Param(settings, parameters);
  }


  @Override
  public ExecutionStream getMapStream() {
    ExecutionStream.Builder builder = new ExecutionStream.Builder();
    builder.setComponents(
        new Components(new StreamComponent[] { new StreamComponent() {
          {
            this.id = "0";
            this.componentId = "uni_mapper";
            this.moduleId = "tsc";
            // UniPlan.this is required here: inside the initializer, a plain this.parameters names
            // the StreamComponent's own field, so without the qualifier the field would be
            // assigned to itself.
            this.parameters = UniPlan.this.parameters;
          }
        } }));
    builder.setDataConnections(new DataConnections().connect("0", "application"));
    IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
          {
            this.mapId("0", containerChannel);         
          }
        };
    builder.setApplicationInputContainers(contMap);
    // Input data stays null, and only the container mapping above binds input to component "0".
    builder.setApplicationInputData(null);
  
    return builder.build();
  }

  @Override
  public ExecutionStream getReduceStream() {

    return null;
  }

 
  public Integer getNumMappersHint() {
    return null;
  }

  public Integer getNumReducersHint() {
    return null;
  }

  @Override
  public void setProperties(Properties props) {
    if(log.isDebugEnabled()) {
      log.debug("JobAware properties: " + props);
    }
    ACJobAware jobAware = new ACJobAware(props);
    
    jobAware.getMaxMapCapacity();
    
    
  }

  
}
