package com.qualara.ac.descriptives.datadescriptive;

import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.descriptives.base.DEMatrixFactory;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESymMatrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A helper to assist in joining Data Descriptive results together
 *
 */
public class MultikeyDataDescriptiveHelper {
    /**
     * Accumulated result; null until the first join, after which it is the first joined instance
     * itself, mutated in place by later joins.
     */
    private DataDescriptiveRedResult result;
    
    /** Factory for creating DESymMatrixes and DERectMatrixes */
    private DEMatrixFactory matrixFactory;

    /**
     * Constructor.
     * 
     * @param matrixFactory
     *            factory for creating matrices
     */
    public MultikeyDataDescriptiveHelper(DEMatrixFactory matrixFactory) {
        this.matrixFactory = matrixFactory;
        result = null;
    }

    /**
     * Joins another DataDescriptiveRedResult instance into this one
     * 
     * @param redResult
     *            result to join
     */
    public void join(DataDescriptiveRedResult redResult) {
        // The first joined result is adopted by reference, not copied, so later joins change the
        // caller's object too.
        if (result == null) {
            result = redResult;
        } else {
            // Each part is merged with the newer result as source, so its non-null entries
            // overwrite those already held; null entries in the newer result keep the older
            // values.
            result.scaCountStatList = fillList(redResult.scaCountStatList,
                    result.scaCountStatList);
            result.catCountStatList = fillList(redResult.catCountStatList,
                    result.catCountStatList);
            result.scaByIDExtremeOutliersList = fillList(
                    redResult.scaByIDExtremeOutliersList,
                    result.scaByIDExtremeOutliersList);
            result.scaOrdStatList = fillList(redResult.scaOrdStatList,
                    result.scaOrdStatList);
            // Map merges let the newer result win on any duplicate key, including a null value
            // replacing an existing one.
            result.selectedScaOrdStatMap = fillMap(
                    redResult.selectedScaOrdStatMap,
                    result.selectedScaOrdStatMap);
            result.selectedScaUniStatMap = fillMap(
                    redResult.selectedScaUniStatMap,
                    result.selectedScaUniStatMap);
            result.selectedCatUniStatMap = fillMap(
                    redResult.selectedCatUniStatMap,
                    result.selectedCatUniStatMap);
            // The factory is needed only when the accumulated matrix is still null and must be
            // created at the source's size.
            result.scaBivStatMatrix = fillSymMatrix(redResult.scaBivStatMatrix,
                    result.scaBivStatMatrix, matrixFactory);
            result.scaByScaScatterPlotMatrix = fillSymMatrix(
                    redResult.scaByScaScatterPlotMatrix,
                    result.scaByScaScatterPlotMatrix, matrixFactory);
            result.scaByCatBivStatMatrix = fillRectMatrix(
                    redResult.scaByCatBivStatMatrix,
                    result.scaByCatBivStatMatrix, matrixFactory);
            result.scaByCatScatterPlotMatrix = fillRectMatrix(
                    redResult.scaByCatScatterPlotMatrix,
                    result.scaByCatScatterPlotMatrix, matrixFactory);
            result.catBivStatMatrix = fillSymMatrix(redResult.catBivStatMatrix,
                    result.catBivStatMatrix, matrixFactory);
        }
    }

    /**
     * @return the joined results
     */
    public DataDescriptiveRedResult getResult() {
        return result;
    }
    
    /**
     * Fills an empty List with null values
     * 
     * @param list
     *            list to fill with null values
     * @param size
     *            amount of null values to be added to the list
     */
    private <T> void fillEmptyList(List<T> list, int size) {
        // Clearing first makes the list hold exactly size nulls, so positional set calls in
        // fillList have slots to write into.
        list.clear();
        // fill with null-value
        for (int i = 0; i < size; i++) {
            list.add(null);
        }
    }

    /**
     * Substitute all non-null values from the srcList in the desList and return
     * the result. If no destination list is passed, a new list will be
     * returned.
     * 
     * @param srcList
     *            source list
     * @param desList
     *            destination list
     * @return the joined list
     */
    private <T> List<T> fillList(List<T> srcList, List<T> desList) {
        if (srcList != null) {
            if (desList == null) {
                // A fresh destination is pre-filled with nulls because List.set needs existing
                // indices; capacity alone would not allow set.
                desList = new ArrayList<T>(srcList.size());
                fillEmptyList(desList, srcList.size());
            }
            // Merge is by position: entry i of the source overwrites entry i of the destination. A
            // destination shorter than the source makes set throw an IndexOutOfBoundsException.
            int i = 0;
            for (T t : srcList) {
                // Null source entries are skipped, so a partial result, e.g. [a, null] joined onto
                // [x, y], gives [a, y].
                if (t != null) {
                    desList.set(i, t);
                }
                i += 1;
            }
        }
        return desList;
    }

    /**
     * Put all values from the srcMap in the desMap and return the result. If no
     * destination map is passed, a new map will be returned.
     * 
     * @param srcMap
     *            source map
     * @param desMap
     *            destination map
     * @return the joined map
     */
    private <K, V> Map<K, V> fillMap(Map<K, V> srcMap, Map<K, V> desMap) {
        // A null source leaves the destination unchanged and may return null if both are null.
        if (srcMap != null) {
            if (desMap == null) {
                desMap = new HashMap<K, V>();
            }
            for (Map.Entry<K, V> entry : srcMap.entrySet()) {
                desMap.put(entry.getKey(), entry.getValue());
            }
        }
        return desMap;
    }

    /**
     * Substitute all non-null values from the srcMatrix in the desMatrix and
     * return the result. If no destination matrix is passed, a new DESymMatrix
     * will be returned.
     * 
     * @param srcMatrix
     *            source DESymMatrix
     * @param desMatrix
     *            destination DESymMatrix
     * @param matrixFactory
     *            factory to create new DESymMatrixes
     * @return the joined DESymMatrix
     */
    private <T> DESymMatrix<T> fillSymMatrix(DESymMatrix<T> srcMatrix,
            DESymMatrix<T> desMatrix, DEMatrixFactory matrixFactory) {
        if (srcMatrix != null) {
            // The source dimension is used only to size a newly created destination; an existing
            // destination keeps its own size.
            int dim = srcMatrix.getDim();
            if (desMatrix == null) {
                desMatrix = matrixFactory.createSymMatrix();
                desMatrix.init(dim);
            }
            Iterator iterator = srcMatrix.iterator();
            while (iterator.hasNext()) {
                // The iterator is raw, so each element is cast to a Tuple3 of row, column and
                // value; a null value marks a cell the source left unset.
                Tuple3<Integer, Integer, T> tup3 = (Tuple3) iterator.next();
                if (tup3.third != null) {
                    desMatrix.set(tup3.first, tup3.second, tup3.third);
                }
            }
        }

        return desMatrix;
    }

    /**
     * Substitute all non-null values from the srcMatrix in the desMatrix and
     * return the result. If no destination matrix is passed, a new DERectMatrix
     * will be returned.
     * 
     * @param srcMatrix
     *            source DERectMatrix
     * @param desMatrix
     *            destination DERectMatrix
     * @param matrixFactory
     *            factory to create new RectMatrixes
     * @return the joined Matrix
     */
    private <T> DERectMatrix<T> fillRectMatrix(DERectMatrix<T> srcMatrix,
            DERectMatrix<T> desMatrix, DEMatrixFactory matrixFactory) {
        if (srcMatrix != null) {
            // Rows and columns of the source size a newly created destination only; source cells
            // outside an existing destination's bounds depend on DERectMatrix.set.
            int numRows = srcMatrix.getNumRows();
            int numCols = srcMatrix.getNumCols();
            if (desMatrix == null) {
                desMatrix = matrixFactory.createRectMatrix();
                desMatrix.init(numRows, numCols);
            }
            Iterator iterator = srcMatrix.iterator();
            while (iterator.hasNext()) {
                Tuple3<Integer, Integer, T> tup3 = (Tuple3) iterator.next();
                if (tup3.third != null) {
                    desMatrix.set(tup3.first, tup3.second, tup3.third);
                }
            }
        }
        return desMatrix;
    }

}
