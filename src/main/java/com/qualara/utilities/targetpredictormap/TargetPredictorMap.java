package com.qualara.utilities.targetpredictormap;

import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.io.RuntimeIOException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Which series predict which target series. Series are numbered by their place in seriesList; the
 * two maps hold the edges both ways (target to its predictors, predictor to its targets). The
 * n-th generation of a target's predictors are the predictors reached in n steps back.
 */
public class TargetPredictorMap {

  /**
   * A series' index is its place in this list; update only appends, so indexes never shift.
   */
  protected List<String> seriesList = new ArrayList<String>();

  /**
   * Only finalizeUpdate and fromJSON set this; calls to update alone leave it as it was.
   */
  protected int maxPredictorNum;

  /**
   * TreeMap keeps the keys in index order, which getAllTargetSeries returns; each LinkedHashSet
   * keeps its indexes in the order they were added.
   */
  protected Map<Integer, Set<Integer>> targetPredictorIndexMap = new TreeMap<Integer, Set<Integer>>();

  protected Map<Integer, Set<Integer>> predictorTargetIndexMap = new TreeMap<Integer, Set<Integer>>();

  private int indexOf(String series) {
    // A linear search; an unknown series is appended and takes the next index.
    int i = seriesList.indexOf(series);
    if (i < 0) {
      seriesList.add(series);
      i = seriesList.size() - 1;
    }
    return i;
  }

  private static void add(Map<Integer, Set<Integer>> m, Integer key, Integer value) {
    Set<Integer> s = m.get(key);
    if (s == null) {
      s = new LinkedHashSet<Integer>();
      m.put(key, s);
    }
    s.add(value);
  }

  /** Records that the predictors predict target. */
  public void update(String target, List<String> predictors) {
    final int t = indexOf(target);
    // A target given no predictors still gets an empty entry, so it counts for isTarget and
    // getAllTargetSeries.
    if (!targetPredictorIndexMap.containsKey(t)) {
      targetPredictorIndexMap.put(t, new LinkedHashSet<Integer>());
    }
    if (predictors != null) {
      for (final String p : predictors) {
        final int pi = indexOf(p);
        // Both directions are written together so the two maps mirror each other; a repeated pair
        // is stored only once.
        add(targetPredictorIndexMap, t, pi);
        add(predictorTargetIndexMap, pi, t);
      }
    }
  }

  /** Ends a run of updates: the predictor limit becomes the largest number of predictors of a target. */
  public void finalizeUpdate() {
    // Stays 0 when no target has been recorded.
    int max = 0;
    for (final Set<Integer> s : targetPredictorIndexMap.values()) {
      max = Math.max(max, s.size());
    }
    maxPredictorNum = max;
  }

  /** Reads the map from the json that TargetPredictorGraph.toJSON writes, replacing its content. */
  public void fromJSON(InputStream in) {
    final JObject o;
    try {
      // Read as UTF-8 whatever the platform's default encoding.
      o = new JsonDeflater().deflateObject(new InputStreamReader(in, "UTF-8"));
    } catch (final IOException e) {
      throw new RuntimeIOException(e);
    }
    // Everything is replaced; missing fields give an empty series list, 0 and empty maps.
    seriesList = new ArrayList<String>();
    final JArray ids = o.getArray("IDs");
    if (ids != null) {
      for (int i = 0; i < ids.getSize(); i++) {
        seriesList.add(ids.getString(i));
      }
    }
    final Integer max = o.getInt("maxPredictorNum");
    maxPredictorNum = max != null ? max : 0;
    targetPredictorIndexMap = readMap(o.getObject("targetPredictorIndexMap"));
    predictorTargetIndexMap = readMap(o.getObject("predictorTargetIndexMap"));
  }

  private static Map<Integer, Set<Integer>> readMap(JObject o) {
    final Map<Integer, Set<Integer>> m = new TreeMap<Integer, Set<Integer>>();
    if (o != null) {
      for (final String key : o.getFields()) {
        final Set<Integer> s = new LinkedHashSet<Integer>();
        final JArray a = o.getArray(key);
        if (a != null) {
          for (int i = 0; i < a.getSize(); i++) {
            s.add(a.getInt(i));
          }
        }
        // Json keys are strings; each must be a decimal index, or Integer.valueOf throws
        // NumberFormatException.
        m.put(Integer.valueOf(key), s);
      }
    }
    return m;
  }

  public String getSeries(int index) {
    return seriesList.get(index);
  }

  /** The index of the series, null if it is not in the map. */
  public Integer getSeriesIndex(String series) {
    final int i = seriesList.indexOf(series);
    return i < 0 ? null : i;
  }

  public Set<String> getSeriesSet(Set<Integer> indexes) {
    final Set<String> res = new LinkedHashSet<String>();
    for (final Integer i : indexes) {
      // Every index must be below the size of seriesList, or get throws.
      res.add(seriesList.get(i));
    }
    return res;
  }

  public List<String> getAllSeries() {
    return new ArrayList<String>(seriesList);
  }

  /** The series that have predictors, in series order. */
  public List<String> getAllTargetSeries() {
    final List<String> res = new ArrayList<String>();
    for (final Integer t : targetPredictorIndexMap.keySet()) {
      res.add(seriesList.get(t));
    }
    return res;
  }

  public boolean isTarget(String series) {
    final Integer i = getSeriesIndex(series);
    return i != null && targetPredictorIndexMap.containsKey(i);
  }

  /** The direct predictors of target. */
  public Set<Integer> getPredictorIndexSet(String target) {
    return getPredictorIndexSet(target, 1);
  }

  /** The predictors of target of the first generation up to generation (none for generation < 1). */
  public Set<Integer> getPredictorIndexSet(String target, int generation) {
    final Set<Integer> res = new LinkedHashSet<Integer>();
    for (final Set<Integer> level : getPredictorIndexSetList(target, generation)) {
      res.addAll(level);
    }
    return res;
  }

  /**
   * The predictors of target generation by generation, up to span generations; the list ends early
   * at the first generation that is empty.
   */
  public List<Set<Integer>> getPredictorIndexSetList(String target, int span) {
    // An unknown target gives an empty list.
    return levels(getSeriesIndex(target), span, targetPredictorIndexMap);
  }

  /** The targets that root predicts, rank by rank (directly, through one target, ...), up to distance. */
  public List<Set<Integer>> getTargetIndexSetList(String root, int distance) {
    return levels(getSeriesIndex(root), distance, predictorTargetIndexMap);
  }

  /**
   * Levels are not deduplicated across steps, so along a cycle a series comes back. With a
   * predicted by b and b by a, start a and depth 3 give [{b}, {a}, {b}], and the union then holds
   * a itself.
   */
  private static List<Set<Integer>> levels(Integer start, int depth, Map<Integer, Set<Integer>> edges) {
    final List<Set<Integer>> res = new ArrayList<Set<Integer>>();
    if (start == null) {
      return res;
    }
    Set<Integer> current = new LinkedHashSet<Integer>();
    current.add(start);
    for (int d = 0; d < depth; d++) {
      final Set<Integer> next = new LinkedHashSet<Integer>();
      for (final Integer n : current) {
        final Set<Integer> s = edges.get(n);
        if (s != null) {
          next.addAll(s);
        }
      }
      // An empty level ends the walk, so no level in the result is empty and the list can be
      // shorter than depth.
      if (next.isEmpty()) {
        break;
      }
      res.add(next);
      current = next;
    }
    return res;
  }

  /**
   * The routes by which root reaches target in at most distance steps. A route lists its series
   * from target back to the one that root predicts, root itself left out; no series repeats in a
   * route. Empty when target is root.
   */
  public Set<List<Integer>> getRouteSet(String target, String root, int distance) {
    final Set<List<Integer>> res = new LinkedHashSet<List<Integer>>();
    final Integer t = getSeriesIndex(target);
    final Integer r = getSeriesIndex(root);
    if (t == null || r == null || t.equals(r)) {
      return res;
    }
    final List<Integer> path = new ArrayList<Integer>();
    // path holds the series stepped through from target; its size is the number of steps a route
    // found at that point takes, counting the last step from root.
    path.add(t);
    routes(t, r, distance, path, res);
    return res;
  }

  private void routes(Integer node, Integer root, int distance, List<Integer> path, Set<List<Integer>> res) {
    final Set<Integer> preds = targetPredictorIndexMap.get(node);
    // A distance below 1 gives no route, since path already holds target.
    if (preds == null || path.size() > distance) {
      return;
    }
    if (preds.contains(root)) {
      // Copied because path goes on changing after this.
      res.add(new ArrayList<Integer>(path));
    }
    if (path.size() == distance) {
      return;
    }
    for (final Integer p : preds) {
      // Not stepping through root keeps root out of every route; the path check stops cycles. E.g.
      // root r predicting p and t, p predicting t, distance 2: {[t], [t, p]}.
      if (!p.equals(root) && !path.contains(p)) {
        path.add(p);
        routes(p, root, distance, path, res);
        // Backtracks so that the next predictor starts from the same path.
        path.remove(path.size() - 1);
      }
    }
  }

  /** True when root reaches target in at most distance steps. */
  public boolean hasRoute(String target, String root, int distance) {
    return !getRouteSet(target, root, distance).isEmpty();
  }
}
