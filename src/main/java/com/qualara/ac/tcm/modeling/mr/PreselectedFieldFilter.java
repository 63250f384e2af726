/*
 * Decides which records to load in the first read by matching their field IDs against each
 * configured preselection list, taking the first element of a list as its target. A count per list
 * caps how many fields that list accepts. Once a list is full and its target has been seen, it is
 * swapped for an empty list so later fields no longer match it.
 */
package com.qualara.ac.tcm.modeling.mr;

import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.modeling.parameter.ComplexField;

import java.util.ArrayList;
import java.util.List;

public class PreselectedFieldFilter {

  private int maxNumberOfPredictor = -1;
  private List<List<FieldID>> preselectedPredictor = null;
  private int[] selectedPredictorCount = null;
  private boolean[] isTargetSelected = null;

  public PreselectedFieldFilter(List<ComplexField> complexFieldList, int maxNumberOfPredictor) {
    this.maxNumberOfPredictor = maxNumberOfPredictor;
    preselectedPredictor = new ArrayList<List<FieldID>>(complexFieldList.size());
    for (ComplexField cf : complexFieldList) {
      preselectedPredictor.add(cf.getPreselectedPredictorList());

    }
    int s = preselectedPredictor.size();
    this.selectedPredictorCount = new int[s];
    this.isTargetSelected = new boolean[s];
  }

  public boolean accept(FieldID field) {
    boolean ret = false;
    for (int i = 0; i < preselectedPredictor.size(); i++) {
      List<FieldID> ps = preselectedPredictor.get(i);
      // The target counts toward the limit too: with a limit of 2 and the list [T, A, B], reading
      // A, then B, then T accepts all three, but reading T and then A clears the list and rejects
      // B.
      if (ps.contains(field)) {// if false skip
        if (ps.get(0).equals(field)) {
          ret = true;
          selectedPredictorCount[i]++;
          isTargetSelected[i] = true;
        } else if (selectedPredictorCount[i] < maxNumberOfPredictor) {
          ret = true;
          selectedPredictorCount[i]++;
        }
        if (selectedPredictorCount[i] >= maxNumberOfPredictor && isTargetSelected[i]) {
          // clear status if no need to filter any more
          preselectedPredictor.remove(i);
          preselectedPredictor.add(i, new ArrayList<FieldID>(0));
        }
      }
    }
    return ret;

  }

}
