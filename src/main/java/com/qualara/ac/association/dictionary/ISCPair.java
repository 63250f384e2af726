/*
 * Pairs an itemset with its counter and serializes the pair as the itemset, then a one-char type
 * tag, then the counter, reading back in the same order.
 */
package com.qualara.ac.association.dictionary;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * ItemSetCounterPair is a pair of Itemset and Set Descriptor
 * Used as convenient class to pass around 
 */
public final class ISCPair implements ACSerializable {
    private final static long serialVersionUID = 1;

    ItemSet aSet; 
    SetCounter aCounter;

    // PRECONDITIONS:
    //   aSet!=null
    //   aCounter!=null
    public ISCPair(ItemSet aSet_,SetCounter aCounter_) {
        aSet=aSet_;
        aCounter=aCounter_;
    }
    
    public ISCPair() {
        aSet=null; aCounter=null; 
    }

    public ItemSet getSet() { return aSet; }
    public SetCounter getCounter() { return aCounter; }
    public void clear() { aSet=null; aCounter=null; }

    /* implements ACSerializable */
    public Object readObject(DataInput inf) throws IOException {
        aSet = new ItemSet();
        aSet.readObject(inf);
        // The tag picks the counter class, 'D' for SetDescriptor and 'L' for LatticeSetDescriptor;
        // any other char returns null with aSet already read and aCounter unchanged.
        char ch = inf.readChar();
        if (ch == 'D') {
            aCounter = new SetDescriptor();
        } else if (ch == 'L') {
            aCounter = new LatticeSetDescriptor();
        } else {
            System.err.print("Error in ISCPair::readObject: unknown descType\n");
            return null;
        }
        aCounter.readObject(inf);
        return this;
    }
    public void writeObject(DataOutput outf) throws IOException {
        aSet.writeObject(outf);
        // Any counter that isn't a LatticeSetDescriptor is tagged 'D' and so is read back as a
        // SetDescriptor.
        if (aCounter instanceof LatticeSetDescriptor)
            outf.writeChar('L');
        else
            outf.writeChar('D');
        aCounter.writeObject(outf);
    }
}
