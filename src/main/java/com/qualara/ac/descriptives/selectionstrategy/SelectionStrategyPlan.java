/*
 * An execution plan that carries separate mapper and reducer shared data and names the
 * descriptives module's mapper and reducer components as targets. Each getter serializes its
 * stored object into its own differently named channel, which keeps the two payloads apart.
 */
package com.qualara.ac.descriptives.selectionstrategy;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.base.DEPlan;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;

public class SelectionStrategyPlan  extends DEPlan implements ReducerSharedData, MapperSharedData {
  private ACSerializable redSharedData;
  private ACSerializable mapSharedData;

  /**
   * Builds a new anonymous ComponentId on each call, pointing at "descriptives_reducer" in the
   * "descriptives" module.
   */
  public ComponentId getReducerTargetComponent() {
    return new ComponentId() {
      public String getModuleId() {
        return "descriptives";
      }

      public String getComponentId() {
        return "descriptives_reducer";
      }
    };
  }

  /**
   * The parameters go to DEPlan, and both shared-data objects are kept as given for the getters
   * below.
   */
  public SelectionStrategyPlan(MutableParameters pars, ACSerializable mapSharedData, ACSerializable redSharedData) {
    super(pars);
    this.mapSharedData = mapSharedData;
    this.redSharedData = redSharedData;
  }

  /**
   * The data is generated from the stored object on each call.
   */
  public Tuple2<String, InputStream> getReducerSharedData() {
    return DEUtility.generateSharedData("redSharedDataChannel", redSharedData);
  }

  public Tuple2<String, InputStream> getMapperSharedData() {
    return DEUtility.generateSharedData("mapSharedDataChannel", mapSharedData);
  }

  public ComponentId getMapperTargetComponent() {
    return new ComponentId(){
      public String getModuleId() {
        return "descriptives";
      }

      public String getComponentId() {
        return "descriptives_mapper";
      }
    };
  }
}
