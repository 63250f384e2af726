/*
 * Holds an itemset, its lattice descriptor and an int index that stays 0 until setIndex changes
 * it.
 */
package com.qualara.ac.association.dictionary;

import java.io.Serializable;

/**
 * ILDITriple holds an itemset, its lattice set descriptor and an index.
 */
public final class ILDITriple implements Serializable {
    private final static long serialVersionUID = 1560297170139058124L;
    
    ItemSet aSet; 
    LatticeSetDescriptor aCounter;
    int index;

    // PRECONDITIONS:
    //   aSet!=null
    //   aCounter!=null
    public ILDITriple(ItemSet aSet_,LatticeSetDescriptor aCounter_) {
        aSet=aSet_;
        aCounter=aCounter_;
        index = 0;
    }
    public ItemSet getSet() { return aSet; }
    public LatticeSetDescriptor getCounter() { return aCounter; }
    public int getIndex() { return index; }
    public void setIndex(int newIndex) { index = newIndex; }
    /**
     * Drops both references but keeps the index.
     */
    public void clear() { aSet=null; aCounter=null; }
}
