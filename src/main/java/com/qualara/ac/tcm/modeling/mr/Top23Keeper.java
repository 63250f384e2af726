/*
 * Keeps the two lowest-cost predictor results passed to update, across all targets, as top2
 * (lowest) and top3 (second lowest).
 */
package com.qualara.ac.tcm.modeling.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.util.Map;

public class Top23Keeper {

  private ArgMinResult top2 = null;
  private ArgMinResult top3 = null;

  public void update(ArgMinResult r) {
    update(r.getTargetFieldID(), r.getPredictorFieldID(), r.getCost());
  }

  public void update(FieldID target, FieldID predictor, double cost) {
    if (null == top2) {
      top2 = new ArgMinResult(target, predictor, cost, true);
    } else if (cost < top2.getCost()) {
      top3 = top2;
      top2 = new ArgMinResult(target, predictor, cost, true);
    } else if (null == top3 || cost < top3.getCost()) {
      top3 = new ArgMinResult(target, predictor, cost, true);
    }
  }

  public ArgMinResult getTop2() {
    return top2;
  }

  public ArgMinResult getTop3() {
    return top3;
  }

  public void export(Map<String, ACSerializable> result) {
    if (null != top2) {
      // Results are keyed by the map's size at insertion, so a map with 4 entries gains the keys
      // "4" and "5".
      result.put(Integer.toString(result.size()), top2);
    }
    if (null != top3) {
      result.put(Integer.toString(result.size()), top3);
    }
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Top23 [");
    if (null != top2) {
      sb.append(top2.getPredictorFieldID());
    }
    if (null != top3) {
      sb.append(", " + top3.getPredictorFieldID());
    }
    sb.append("]");
    return sb.toString();
  }

}
