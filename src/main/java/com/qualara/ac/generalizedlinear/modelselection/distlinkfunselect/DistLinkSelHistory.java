/*
 * Pairs a list of model effects with an ordered list of history items, each holding a
 * distribution-link combination and its ASE. The size, clear, get and push methods forward
 * directly to the history list.
 */
package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

import com.qualara.ac.acregres.ModelEffect;

import java.util.List;

public class DistLinkSelHistory {
    protected List<ModelEffect> effects = null;

    protected List<DistLinkSelHistoryItem> history = null;

    /**
     * Both lists start null, so a history list must be set before size, clear, get or push is
     * called, since each of them dereferences it.
     */
    public DistLinkSelHistory() {
        this.effects = null;
        this.history = null;
    }

    public DistLinkSelHistory(List<ModelEffect> effects, List<DistLinkSelHistoryItem> history) {
        this.effects = effects;
        this.history = history;
    }

    public List<ModelEffect> getEffects() {
        return this.effects;
    }

    public void setEffects(List<ModelEffect> effects) {
        this.effects = effects;
    }

    public List<DistLinkSelHistoryItem> getHistory() {
        return this.history;
    }

    public void setHistory(List<DistLinkSelHistoryItem> history) {
        this.history = history;
    }

    public int size() {
        return this.history.size();
    }

    public void clear() {
        this.history.clear();
    }

    public DistLinkSelHistoryItem get(int idx) {
        return this.history.get(idx);
    }

    /**
     * Items are appended at the end, so get(0) returns the earliest pushed item.
     */
    public void push(DistLinkSelHistoryItem item) {
        this.history.add(item);
    }
}
