/*
 * Builds a JSON fragment that nests the JSON of child VMText values, in list order, under a
 * text.compositeText.children array. Callers add children one at a time and read the result
 * through toString.
 */
package com.qualara.ac.output.common.data.vm;

import java.util.ArrayList;
import java.util.List;
import com.qualara.ac.outputdeprecated.common.data.vm.VMText;

public class CompositeText implements VMText {
    private List<VMText> childrens;

    /**
     * The given list is kept, not copied, so addchildrens appends to the caller's list. Passing
     * null makes addchildrens throw.
     */
    public CompositeText(List<VMText> childrens) {
        this.childrens = childrens;
    }

    public CompositeText() {
        this.childrens = new ArrayList<VMText>();
    }

    @Override
    public String toString() {
        // With no children, or a null list, this returns null rather than an empty array.
        // Otherwise children are comma-joined, so two children A and B give {"text":
        // {"compositeText":{"children":[A,B]}}}.
        if (childrens != null && childrens.size() > 0) {
            String ret = "{\"text\": {\"compositeText\":{\"children\":[";
            boolean multiple = false;
            for (VMText child : childrens) {
                if (multiple) {
                    ret = ret + ",";
                }
                ret = ret + child.toString();

                multiple = true;
            }
            ret = ret + "]}}}";
            return ret;
        }

        return null;
    }

    public void addchildrens(VMText text) {
        childrens.add(text);
    }
}
