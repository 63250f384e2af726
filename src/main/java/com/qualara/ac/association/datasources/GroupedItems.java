/*
 * Collects one record's items, each tagged with a group id, together with the record's frequency
 * weight, and turns them into FP transactions. createFPGroupedTransaction copies every current
 * item into a transaction labelled with the group of the last item, then removes that group's
 * items. Repeated calls therefore peel groups off from the end of the list until it is empty.
 */
package com.qualara.ac.association.datasources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupedItems {
    List<GroupedItem> items = new ArrayList<GroupedItem>();
    int frequencyWeight = 1;

    public boolean add(Integer iid, Integer gid) {
        return items.add(new GroupedItem(iid.intValue(), gid.intValue()));
    }

    public boolean add(GroupedItem item) {
        return items.add(item);
    }

    public int size() {
        return items.size();
    }

    /**
     * Returns -1 when empty; otherwise the group of the last item, which depends on the order in
     * which items were added.
     */
    public Integer getGroup() {
        if(items.size() == 0) {
            return -1;
        } else {
            return items.get(items.size() -1).getGid();
        }
    }

    /**
     * Removal goes through the iterator so the list can shrink while it is walked.
     */
    public void removeGroup(int gid) {
        Iterator<GroupedItem> it = items.iterator();
        while(it.hasNext()) {
            GroupedItem item = it.next();
            if(item.getGid() == gid) {
                it.remove();
            }
        }
    }

    /**
     * The transaction must hold at least items.size() slots, since setItemAt silently drops
     * anything past its capacity.
     */
    private void fillTransaction(FPTransaction transaction) {
        for(int i = 0; i < items.size(); i++) {
            GroupedItem item = items.get(i);
            transaction.setItemAt(i, item.getIid());
        }
        transaction.setSize(items.size());
        transaction.setFrequencyWeight(frequencyWeight);
    }

    /**
     * Null when there are no items; otherwise the capacity matches the item count exactly.
     */
    public FPTransaction createFPTransaction() {
        FPTransaction transaction = null;
        if(size() > 0) {
            List<Integer> added = new ArrayList<Integer>();
            transaction = new FPTransaction(items.size());
            fillTransaction(transaction);
        }
        return transaction;
    }

    /**
     * Example: items in groups [1, 2, 2] give a transaction with id 2 holding all three items,
     * leaving only the group-1 item. An empty list still yields a transaction, with no id set and
     * nothing filled.
     */
    public FPGroupedTransaction createFPGroupedTransaction(int id) {
        FPGroupedTransaction transaction = new FPGroupedTransaction(items.size());
        if(size() > 0) {
            List<Integer> added = new ArrayList<Integer>();
            int gid = getGroup();
            transaction.setId(gid);
            fillTransaction(transaction);
            removeGroup(gid);
        }
        return transaction;
    }

    public int getFreq() {
        return frequencyWeight;
    }

    public void setFrequencyWeight(int frequencyWeight) {
        this.frequencyWeight = frequencyWeight;
    }

    @Override
    public String toString() {
        return "GroupedItems{" +
                "items=" + items +
                ", frequencyWeight=" + frequencyWeight +
                '}';
    }
}
