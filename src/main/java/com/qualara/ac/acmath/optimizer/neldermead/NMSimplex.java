package com.qualara.ac.acmath.optimizer.neldermead;

import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds one Nelder-Mead simplex of nDims + 1 vertices with their objective function values.
 * Vertices stay in place and only vertexIndices is reordered, so arrays handed out by the getters
 * keep pointing at live vertex storage.
 */
public class NMSimplex {

  /**
   * Pairs an objective function value (first) with the unsorted vertex index it came from
   * (second), so a sort of values also yields the vertex order.
   */
  static class DIPair {

    public double first;
    public int second;

    public DIPair(double value, int index) {
      first = value;
      second = index;
    }

  }

  /**
   * Orders pairs by ascending value through Double.compare, which puts NaN after every number, so
   * a vertex with a NaN value sorts as the worst and never as the best.
   */
  static class DIPairLEComparator implements Comparator<DIPair> {

    @Override
    public int compare(DIPair object1, DIPair object2) {
      return Double.compare(object1.first, object2.first);
    }

  }

  /*
   * nDims : Number of estimated parameters (dimensions).
   */
  private int nDims = 3;

  /*
   * nVertices : Number of vertices 
   * (nDims + 1 for a linearly independent set of vectors).
   */
  private int nVertices = 4;

  /*
   * vertices : vertices of the current simplex. 
   * Each vertex typically contains values for the estimated parameters.
   */
  private ArrayList<double[]> vertices = new ArrayList<>();

  /*
   * objFunUnsorted and objFunSorted: corresponding objective function
   * values (objFunUnsorted[index of array] = value of objective function for the 
   * est. parameter array corresponding to the index j;
   * objFunSorted: objective function values sorted in order 
   * of increasing value of the function.
   */
  private ArrayList<Double> objFunUnsorted = new ArrayList<>();
  private ArrayList<Double> objFunSorted = new ArrayList<>();

  /*
   * vertexIndices: since the vertices are not physically sorted, 
   * the index for an element in sorted objFunSorted is the 
   * index of the corresponding vertex in objFunUnsorted. 
   * For example, consider vertexIndices = (3, 0, 1, 2),   
   * objFunUnsorted = (3.2, 4.9, 6.1, 2.7) and 
   * objFunSorted = (2.7, 3.2, 4.9, 6.1). This indicates 
   * that the best (index=0 in objFunSorted) vertex is 
   * at index 3 of the vertices list, the second best 
   * (index=1 in objFunSorted) vertex is at index 0 of 
   * the vertices list, the third best (index=2 in objFunSorted) vertex
   * is at index 1 of the vertices list, and the worst (index=nVertices-1 in objFunSorted) 
   * vertex is at index 2 of the vertices list.
   */
  private ArrayList<Integer> vertexIndices = new ArrayList<>();

  /*
   * Default Coefficients for various transformations:
   * reflect: used to define reflection operation.
   * expand: used to define expansion operation .
   * contract: used to define contraction operation.
   * reduce: used to define reduction operation.
   */
  private double reflect = 1.0;
  private double expand = 2.0;
  private double contract = 0.5;
  private double reduce = 0.5;

  /*
   * Special vertices / components
   */
  private double[] centerN = null; // center of simplex excluding the worst vertex
  private double[] reflectVec = null; // new vertex obtained by reflection of worst
  private double[] expandVec = null; // new vertex obtained by expansion of worst
  private double[] contractVec = null; // new vertex obtained by contraction of worst

  /*
   * objective function value at reflected vertex
   */
  private double objFunReflect = 0.0d;

  /*
   * Constructor.
   */
  public NMSimplex(int nDims) {
    // nVertices is always nDims + 1. With nDims = 2 the simplex is a triangle of 3 vertices.
    this.nDims = nDims;
    nVertices = this.nDims + 1;

    // All per-vertex lists are filled to nVertices here, so later code can use set() and never
    // add(). vertexIndices starts as the identity order 0..nVertices-1.
    for (int i = 0; i < nVertices; i++) {
      double[] vertex = new double[nDims];
      vertices.add(vertex);
      objFunUnsorted.add(0d);
      objFunSorted.add(0d);
      vertexIndices.add(i);
    }

    centerN = new double[nDims];
    reflectVec = new double[nDims];
    expandVec = new double[nDims];
    contractVec = new double[nDims];

    // pairList is filled once with nVertices entries and reused by every sort, so sorting creates
    // no new objects.
    for (int i = 0; i < nVertices; i++) {
      pairList.add(new DIPair(0d, i));
    }

  }

  /**
   * Updates the vertex coordinate within simplex 
   * 
   * @param iVertex vertex location (index) where point needs to be set
   * @param vertex point coordinates to be set
   * @return if coordinate set successfully
   */
  public boolean setVertex(int iVertex, double[] vertex) {
    // The array may be longer than nDims. Only the first nDims entries are copied into the
    // vertex's own array, so the caller's array is not kept.
    boolean result = ((iVertex >= 0) && (iVertex < nVertices)
            && (vertex.length >= nDims));
    if (result) {
      System.arraycopy(vertex, 0, vertices.get(iVertex), 0, nDims);
    }

    return (result);
  }

  /**
   * Updates the vertex objective function values within 
   * simplex
   * 
   * @param objFunValues vertex objective function values
   * @return if objective function values set successfully
   */
  public boolean setObjFunValues(double[] objFunValues) {
    // Only the unsorted values change. objFunSorted and vertexIndices stay stale until
    // sortObjFunValues runs.
    boolean result = (objFunValues.length >= nVertices);
    if (result) {
      for (int i = 0; i < nVertices; i++) {
        objFunUnsorted.set(i, objFunValues[i]);
      }
    }

    return (result);
  }

  /**
   * Updates the vertex coordinate objective function value
   * 
   * @param iVertex     vertex location (index) where objective function
   *                    value
   * @param objFunValue objective function value to be set
   * @return if objective function value set successfully
   */
  public boolean setObjFunValue(int iVertex, double objFunValue) {
    boolean result = ((iVertex >= 0) && (iVertex < nVertices));
    if (result) {
      objFunUnsorted.set(iVertex, objFunValue);
    }
    return (result);
  }

  /**
   * Set the coefficients which will be used for
   * Reflection, Expansion, Contraction and Reduction
   * 
   * @param reflect
   * @param expand
   * @param contract
   * @param reduce
   */
  public void setCoefficients(double reflect, double expand, double contract, double reduce) {
    this.reflect = reflect;
    this.expand = expand;
    this.contract = contract;
    this.reduce = reduce;
  }

  /**
   * These fields are initialised before the constructor body runs, so pairList already exists when
   * the constructor fills it.
   */
  Comparator<DIPair> comparator = new DIPairLEComparator();
  List<DIPair> pairList = new ArrayList<>();

  /**
   * In the simplex, sort the vertex objective function values and sort
   * vertexIndices accordingly.
   *
   * This method does not physically sort the vertices!
   */
  public void sortObjFunValues() {

    // Each pair is reset to (value, own index) before the sort, because the previous sort left the
    // pairs in a permuted order.
    for (int i = 0; i < nVertices; i++) {
      DIPair pair = pairList.get(i);
      pair.first = objFunUnsorted.get(i);
      pair.second = i;
      pairList.set(i, pair);
    }
    // Collections.sort is stable, so vertices with equal values keep their ascending index order.
    Collections.sort(pairList, comparator);

    // resort as pairList contains values and index of vertices
    for (int i = 0; i < nVertices; i++) {
      DIPair pair = pairList.get(i);
      objFunSorted.set(i, pair.first);
      vertexIndices.set(i, pair.second);
    }
  }

  /**
   * Compute the center (centerN) of all vertices but the worst (last in sorted
   * list).
   */
  public void computeCenterN() {
    // centerN is cleared first because daxpy adds into it.
    Arrays.fill(centerN, 0d);

    // Sums every vertex except the last one in sorted order, which is the worst. The vertex
    // indices must be sorted first.
    for (int i = 0; i < nVertices - 1; i++) {
      int index = vertexIndices.get(i);
      double[] vertex = vertices.get(index);
      MathFun.daxpy(nDims, 1d, vertex, 0, 1, centerN, 0, 1);
    }

    for (int i = 0; i < nDims; i++) {
      // Divides by nVertices - 1 = nDims. With nDims = 2, vertices (0,0) and (2,0) give a center
      // of (1,0).
      centerN[i] /= (double) (nVertices - 1);
    }
  }

  /**
   * Transform using the worst vector with the supplied transform factor
   * (coefficient). Store result in supplied output vector.
   * 
   * @param coef factor (coefficient) to apply to the transform.
   * @param outVec vector where to store the output.
   */
  private void transform(double coef, double[] outVec) {
    int index = vertexIndices.get(nVertices - 1);
    double[] vertex = vertices.get(index);

    double center, curVert;
    for (int i = 0; i < nDims; i++) {
      center = centerN[i];
      curVert = vertex[i];
      // Computes center + coef * (center - worst). With center 1, worst 0 and coef 1 the result is
      // 2 (reflection). Coef 2 gives 3 (expansion), and coef 0.5 gives 1.5, a point beyond the
      // center. A negative coef would put the point between the center and the worst vertex.
      outVec[i] = center + coef * (center - curVert);
    }
  }

  /**
   * Compute the reflection of the worst vertex through the center.
   */
  public void computeReflection() {
    transform(reflect, reflectVec);
  }

  /**
   * Compute the expansion of the worst vertex through the center.
   */
  public void computeExpansion() {
    transform(expand, expandVec);
  }

  /**
   * Compute the contraction of the worst vertex through the center.
   */
  public void computeContraction() {
    transform(contract, contractVec);
  }

  /**
   * Set objective function value at reflected vertex
   * 
   * @param objFunReflect objective function value at reflected vertex
   */
  public void setObjFunReflect(double objFunReflect) {
    this.objFunReflect = objFunReflect;
  }

  /**
   * Get objective function value at reflected vertex
   * 
   * @return objective function value at reflected vertex
   */
  public double getObjFunReflect() {
    return (this.objFunReflect);
  }

  /**
   * Move each "non-best" vertex toward the "best" vertex.
   */
  public void performReduction() {

    // Needs sorted indices. The best vertex stays fixed while all others shrink toward it, and
    // their objective function values become stale until new ones are supplied.
    int indexOfBest = vertexIndices.get(0);
    double[] bestVertex = vertices.get(indexOfBest);

    for (int iVertex = 1; iVertex < nVertices; iVertex++) {
      int index = vertexIndices.get(iVertex);
      double[] vertex = vertices.get(index);

      // Compute (best_vertex + reduce * (this vertex's offset from the best vertex))
      for (int i = 0; i < nDims; i++) {
        double vertexCoordinate = vertex[i];
        double bestCoordinate = bestVertex[i];
        // With reduce 0.5, a best coordinate of 0 and a vertex coordinate of 4, the result is 2.
        vertex[i] = bestCoordinate + reduce * (vertexCoordinate - bestCoordinate);
      }

    }
  }

  /**
   * Replace the worst vertex with the reflection which was just computed.
   * 
   * @param funValue objective function value calculated at reflected point
   */
  public void replaceWorstWithReflection(double funValue) {
    // The codes 0, 1 and 2 select reflectVec, expandVec and contractVec in replaceWorst. Any other
    // code falls back to reflection.
    replaceWorst(0, funValue);
  }

  /**
   * Replace the worst vertex with the expansion which was just computed.
   *
   * @param funValue objective function value calculated at expanded point
   */
  public void replaceWorstWithExpansion(double funValue) {
    replaceWorst(1, funValue);
  }

  /**
   * Replace the worst vertex with the contraction which was just computed.
   * 
   * @param funValue objective function value calculated at contracted point
   */
  public void replaceWorstWithContraction(double funValue) {
    replaceWorst(2, funValue);
  }

  /**
   * Replace the worst vertex with the most recently computed vertex (either
   * reflection, expansion or contraction)
   * 
   * @param transform type of operation applied
   * @param         funValue objective function value calculated at reflected,
   *                expanded or contracted point.
   */
  private void replaceWorst(int transform, double funValue) {
    // default is reflection
    double[] replaceBy = reflectVec;

    // expansion
    if (transform == 1) {
      replaceBy = expandVec;

      // contraction of the worst (compared to center)
    } else if (transform == 2) {
      replaceBy = contractVec;

    }

    // The target is the vertex that is currently worst. The transform vector it is overwritten
    // with must have been computed from this same sorted order.
    int index = vertexIndices.get(nVertices - 1);
    double[] vertex = vertices.get(index);

    System.arraycopy(replaceBy, 0, vertex, 0, nDims);
    objFunUnsorted.set(index, funValue);
    // The sorted slot is patched and then fully re-sorted, so the new value moves to its rank.
    objFunSorted.set(nVertices - 1, funValue);

    sortObjFunValues();
  }

  /**
   * Get the best (lowest) objective function value
   * 
   * @return best (lowest) objective function value
   */
  public double getBestObjFun() {
    return objFunSorted.get(0);
  }

  /**
   * Get the worst (highest) objective function value
   * 
   * @return worst (highest) objective function value
   */
  public double getWorstObjFun() {
    return objFunSorted.get(nVertices - 1);
  }

  /**
   * Get the second worst objective function value
   * 
   * @return second worst objective function value
   */
  public double getSecondWorstObjFun() {
    // Requires nVertices >= 2, so nDims >= 1.
    return objFunSorted.get(nVertices - 2);
  }

  /**
   * @param denomIncr 
   * @return Current convergence as a ratio:
   * 
   * best = lowest obj. function value in simplex
   * worst = largest obj. function value in simplex
   * conver = (worst-best) / (abs(best)+denomIncr)
   */
  public double getRelConver(double denomIncr) {

    double best = objFunSorted.get(0);
    double worst = objFunSorted.get(nVertices - 1);
    // With best -4, worst -3 and denomIncr 1, the result is 1 / 5 = 0.2. denomIncr keeps the ratio
    // finite when best is 0.
    return (worst - best) / (Math.abs(best) + denomIncr);
  }

  /**
   * @return Current convergence as an absolute:
   * 
   * best = lowest obj. function value in simplex
   * worst = largest obj. function value in simplex
   * conver = worst-best
   */
  public double getAbsConver() {

    double best = objFunSorted.get(0);
    double worst = objFunSorted.get(nVertices - 1);
    return (worst - best);
  }

  /**
   * @return Number of estimated parameters
   */
  public int getNDimensions() {
    return nDims;
  }

  /**
   * @return current center of the simplex
   */
  public double[] getCenterN() {
    return centerN;
  }

  /**
   * @return the last computed reflection vector
   */
  public double[] getReflection() {
    return reflectVec;
  }

  /**
   * @return the last computed expansion vector
   */
  public double[] getExpansion() {
    return expandVec;
  }

  /**
   * @return the last computed contraction vector
   */
  public double[] getContraction() {
    return contractVec;
  }

  /**
   * Return current vertices
   * 
   * @return current vertices.
   */
  public ArrayList<double[]> getVertices() {
    return vertices;
  }

  /**
   * Get the best vertex
   * 
   * @return best vertex
   */
  public double[] getBestVertex() {
    int index = vertexIndices.get(0);
    double[] result = vertices.get(index);
    return (result);
  }

  /**
   * Get the index of the best vertex
   * 
   * @return index of best vertex
   */
  public int getBestVertexIndex() {
    return (vertexIndices.get(0));
  }

  /**
   * Copy current vertices to another location.
   * 
   * @return if vertices were copied successfully.
   */
  public boolean copyVertices(ArrayList<double[]> outVertices) {
    // The target list must already hold nDims + 1 arrays. The copy stops at the first dCopy that
    // fails, and earlier vertices stay copied.
    boolean result = ((outVertices != null) && ((nDims + 1) == outVertices.size()));
    if (result) {
      int i = 0;
      double[] from;
      double[] to;

      while (result && (i <= nDims)) {
        // Copies in physical vertex order, not in sorted order.
        from = vertices.get(i);
        to = outVertices.get(i);
        result = MathFun.dCopy(from, to);
        i++;
      }
    }
    return (result);
  }
}
