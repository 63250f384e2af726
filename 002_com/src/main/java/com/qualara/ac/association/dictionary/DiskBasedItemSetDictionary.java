/*
 * Keeps itemsets with their count and ordinal in one temporary random-access file per set length,
 * laid out as an open-addressed hash table with linear probing and tombstone slots. Each file is
 * created on the first addSet of its length: an 8-byte header, then every slot written free up
 * front. seekPrimaryOffsetForSet finds a set's slot or a place to insert it and leaves the file
 * pointer at that slot; the public methods that work on one set call it first, then read or write
 * at that position where needed. An in-memory bit signature of hash codes lets hasSet,
 * incrementCount and remove skip the file when a bit is clear. reduceDictionary empties one
 * length's file by dropping low-count sets and handing the rest to aDict.
 */
package com.qualara.ac.association.dictionary;

import com.qualara.ac.acpmml.model.associationmodel.AssociationContractConst;
import com.qualara.ac.association.contract.ContractAssert;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.BitSet;
import java.util.Enumeration;

public class DiskBasedItemSetDictionary {
    /**
     * The header is two ints, the set length and counterSize, as written by writeHeaderInit; slots
     * start right after it, so no real slot offset is below 8.
     */
    private static final int HEADER_SIZE=8;
    private static final int USE_CODE_SIZE=1;
    private static final int HASH_CODE_SIZE=4;
    private static final int SLOT_FREE=0;
    private static final int SLOT_IN_USE=1;
    /**
     * SLOT_DELETED marks a removed slot that probing must walk past rather than stop at, unlike
     * SLOT_FREE.
     */
    private static final int SLOT_DELETED=2;
    /**
     * Used both as the bit signature's size and as the default slot count of every length's file.
     */
    private static final int BITSET_SIZE=737279;    // about 700K

    /**
     * One bit per hash code modulo BITSET_SIZE, set on insert and never cleared here, so a clear
     * bit proves absence while a set bit only means a set may be present.
     */
    private BitSet dictSig;
    /**
     * Indexed by set length minus one; entries stay null until addSet first sees a set of that
     * length.
     */
    private RandomAccessFile[] dHPrimary;
    private String fDirName;
    /**
     * The temporary file behind each dHPrimary entry, with the same indexing, kept so cancel can
     * delete it.
     */
    private File[] fTempFiles;
    /**
     * Slot count per set length minus one; the probe modulus, the last-slot offset and the file
     * layout all use it.
     */
    private long[] slotsInPrimary;
    /**
     * Receives the sets that reduceDictionary keeps.
     */
    private SetDictionary aDict;
    private int maxSetSize;
    /**
     * Live sets per length, indexed by the length itself (unlike dHPrimary), which is why it has
     * maxSetSize+1 entries.
     */
    private int[] setCounts;
    private int maxCount;
    /**
     * Number of int counters stored after the items in each slot; a slot for length k is
     * 1+4+4k+4*counterSize bytes.
     */
    private int counterSize;
    /**
     * localCount and avCount keep a running mean of counts over inserts, increments and removals
     * without rescanning the files.
     */
    private int localCount;
    private double avCount;

    /**
     * Result of a slot search: offset is either a slot's byte position in its file or one of the
     * small error codes below, and useCode tells which kind of slot was found.
     */
    private class SeekReturn {
        private long offset;
        private int useCode;

        // When ok() is false, offset holds an error code:
        // 1 no file for this set size
        // 4 no free slot for the set
        // 5 corrupt slot (an IOException is thrown)
        // 6 search wrapped round to its start

        public SeekReturn(long offset_,int useCode_) {
            offset=offset_;
            useCode=useCode_;
        }
        public long getOffset() {
            return offset;
        }
        public int getUseCode() {
            return useCode;
        }
        public void setOffset(long offset_) {
            offset=offset_;
        }
        public void setUseCode(int useCode_) {
            useCode=useCode_;
        }
        /**
         * Every real slot offset is at least HEADER_SIZE while every error code is smaller, so one
         * field carries both.
         */
        public boolean ok() {
            return offset>HEADER_SIZE-1;
        }
        /**
         * Gives 0 for a real offset, so callers can return it as a success code.
         */
        public int getErrorCode() {
            int result=(int)offset;
            if (offset>HEADER_SIZE-1) {
                result=0;
            }
            return result;
        }
    }

    /**
     * The single instance every seek returns; its fields aren't reset at the start of a seek, so a
     * caller's reference changes on the next seek and a branch that sets only the offset keeps the
     * previous useCode.
     */
    private SeekReturn seekResult=new SeekReturn(0,0);

    /**
     * Probes the file for aSet's length from the hash-derived start slot and returns the matching
     * in-use slot, else the first tombstone passed, else the free slot that ended the probe.
     */
    private SeekReturn seekPrimaryOffsetForSet(ItemSet aSet) throws IOException {
        int nItems=aSet.length();
        int setSizeInBytes=USE_CODE_SIZE+HASH_CODE_SIZE+(4*nItems);
        // Example with k=2 and counterSize 2: 1+4+8 = 13 bytes of set data plus 8 bytes of
        // counters gives a 21-byte slot.
        int slotSizeInBytes=setSizeInBytes+(4*counterSize);
        int useCode=SLOT_FREE;
        boolean rightPlaceFoundInPrimary;
        // 0 stands for none found, which no slot offset can equal.
        long firstDeletedInSeek=0;

        if (dHPrimary[nItems-1]!=null) {
            // The floor modulus keeps the slot position non-negative for a negative hash code, so
            // the offset stays at or above the header; the offset is still checked next.
            long slotPosition=Math.floorMod(aSet.hashCode(),slotsInPrimary[nItems-1]);
            // Example: hash 100, 737279 slots and 21-byte slots give 8+100*21 = 2108.
            long offset=HEADER_SIZE+slotPosition*slotSizeInBytes;
            if (offset<=0) {
                System.out.println("BAD OFFSET "+offset);
                System.out.println("slotPosition "+slotPosition);
                aSet.displayAll();
            }
            // With 737279 slots of 21 bytes the last slot begins at 8+737278*21 = 15482846.
            long offsetToLastSlot=HEADER_SIZE+((slotsInPrimary[nItems-1]-1)*slotSizeInBytes);
            rightPlaceFoundInPrimary=false;
            dHPrimary[nItems-1].seek(offset);
            useCode=dHPrimary[nItems-1].read();
            // Kept to detect a probe that has come full circle.
            long originalOffset=offset;
            while (!rightPlaceFoundInPrimary){
                switch (useCode) {
                    case SLOT_FREE:
                        seekResult.setOffset(offset);
                        seekResult.setUseCode(SLOT_FREE);
                        rightPlaceFoundInPrimary=true;
                        // An insert reuses the first tombstone on the chain rather than this later
                        // free slot.
                        if (firstDeletedInSeek!=0) {
                            seekResult.setOffset(firstDeletedInSeek);
                            seekResult.setUseCode(SLOT_DELETED);
                        }
                        break;
                    case SLOT_DELETED:
                        if (firstDeletedInSeek==0) {
                            firstDeletedInSeek=offset;
                        }
                        // Stepping past the last slot wraps to the first one, just after the
                        // header.
                        if ((offset+slotSizeInBytes)>offsetToLastSlot) {
                            offset=HEADER_SIZE;
                        } else {
                            offset=offset+slotSizeInBytes;
                        }
                        dHPrimary[nItems-1].seek(offset);
                        useCode=dHPrimary[nItems-1].read();
                        break;
                    case SLOT_IN_USE:
                        // The hash follows the use-code byte; items are compared only when the
                        // hashes agree, each read in stored order.
                        int hashValue=dHPrimary[nItems-1].readInt();
                        if (hashValue==aSet.hashCode()) {
                            boolean brokeEarly=false;
                            for (int i=0;i<aSet.length();i++) {
                                int item=dHPrimary[nItems-1].readInt();
                                if (item!=aSet.getItemAt(i)) {
                                    // Something changed move on to next one
                                    brokeEarly=true;
                                    break;
                                }
                            }
                            if (!brokeEarly) {
                                rightPlaceFoundInPrimary=true;
                                seekResult.setOffset(offset);
                                seekResult.setUseCode(SLOT_IN_USE);
                            }
                        }
                        if (!rightPlaceFoundInPrimary) {
                            if ((offset+slotSizeInBytes)>offsetToLastSlot) {
                                offset=HEADER_SIZE;
                            } else {
                                offset=offset+slotSizeInBytes;
                            }
                            dHPrimary[nItems-1].seek(offset);
                            useCode=dHPrimary[nItems-1].read();
                        }
                        break;
                    // Any byte other than the three use codes means the slot holds no valid entry.
                    default:
                        System.out.println("Default Never Correct "+useCode);
                        seekResult.setOffset(5);
                        throw new IOException();
                }
                // Back at the start slot with no match, so every slot has been probed.
                if (offset==originalOffset && !rightPlaceFoundInPrimary) {
                    seekResult.setOffset(6);
                    break;
                }
            }
            // A full table with a tombstone on the way still yields an insert position.
            if (!rightPlaceFoundInPrimary && firstDeletedInSeek!=0) {
                seekResult.setOffset(firstDeletedInSeek);
                seekResult.setUseCode(SLOT_DELETED);
            }
            // Code 6 from a full circle with no tombstone is reported as 4.
            if (!rightPlaceFoundInPrimary && !seekResult.ok()) {
                seekResult.setOffset(4);
            }
        } else {
            seekResult.setOffset(1);
        }
        // Callers rely on the file pointer sitting at the start of the returned slot.
        if (seekResult.ok()) {
            dHPrimary[nItems-1].seek(seekResult.getOffset());
        }
        return seekResult;
    }

    /**
     * Writes the header and returns 1 on an I/O failure, 0 otherwise; k is the set length minus
     * one.
     */
    private int writeHeaderInit(int k) {
        int result=0;
        try{
            dHPrimary[k].writeInt(k+1);
            dHPrimary[k].writeInt(counterSize);
        } catch( IOException ioe) {
            result=1;
        }
        return result;
    }

    private void writeOneSlotInit(int k) throws IOException {
        // Zero bytes for the hash, k+1 items and the counters, so the slot matches the size the
        // probe steps by.
        byte[] anArray=new byte[HASH_CODE_SIZE+((k+1)*4)+(counterSize*4)];
        dHPrimary[k].write(SLOT_FREE);
        dHPrimary[k].write(anArray);
    }

    /**
     * Fills the slot at the current file pointer, so it must follow a seek that left the pointer
     * at a free or deleted slot; exactly two counter ints are written, count then ordinal.
     */
    private void writeOneSlot(ItemSet aSet,SetCounter aCounter) throws IOException {

        dHPrimary[aSet.length()-1].write(SLOT_IN_USE);
        dHPrimary[aSet.length()-1].writeInt(aSet.hashCode());
        for (int i=0;i<aSet.length();i++) {
            dHPrimary[aSet.length()-1].writeInt(aSet.getItemAt(i));
        }
        dHPrimary[aSet.length()-1].writeInt(aCounter.getCount());
        dHPrimary[aSet.length()-1].writeInt(aCounter.getOrdinalOfEntry());
    }

    /**
     * Creates the temporary file for sets of length k+1 and writes every slot free up front; with
     * 737279 slots and k=0 that is 8+737279*17 = 12533751 bytes. Returns 1 on any I/O failure.
     */
    private int initializePrimarySet(int k) {
        int result=0;
        try{
            File fTempFile=File.createTempFile("tmp"+k,".dat",new File(fDirName));
            fTempFiles[k]=fTempFile;
            dHPrimary[k]=new RandomAccessFile(fTempFile,"rw");
            result=writeHeaderInit(k);
            for (int i=0;i<slotsInPrimary[k];i++) {
                writeOneSlotInit(k);
            }
        } catch (FileNotFoundException fnf) {
            result=1;
        } catch (IOException ioe) {
            result=1;
        }
        return result;
    }

    /**
     * Only sizes the per-length arrays; no file is created until addSet meets a set of that
     * length.
     */
    public DiskBasedItemSetDictionary(SetDictionary aDict_,String dirName,int maxSetSize_) {
        dictSig=new BitSet(BITSET_SIZE);
        aDict=aDict_;
        fDirName=dirName;
        maxSetSize=maxSetSize_;
        counterSize=2;  // Initially Two Values Fixed Count and Ordinal into Array
        dHPrimary=new RandomAccessFile[maxSetSize+1];
        fTempFiles=new File[maxSetSize+1];
        slotsInPrimary=new long[maxSetSize+1];
        maxCount=0;
        setCounts=new int[maxSetSize+1];
        for (int i=0;i<=maxSetSize;i++) {
            slotsInPrimary[i]=BITSET_SIZE;
            setCounts[i]=0;
        }
        avCount=0;
        localCount=0;
    }

    /**
     * Must be called before the first addSet of setLength: the file is laid out with this count
     * when it is created, and later probes of an existing file would use a different modulus and
     * last slot.
     */
    public void setInitialSlots(int setLength,long numberOfSlots) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(setLength>0, "setLength>0");
            ContractAssert.PreCondition(numberOfSlots>0, "numberOfSlots>0");
        }

        slotsInPrimary[setLength-1]=numberOfSlots;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Closes and deletes every file made so far; a close failure is ignored so that the delete is
     * still tried.
     */
    public void cancel() {
        for (int i=0;i<maxSetSize;i++) {
            if (dHPrimary[i]!=null) {
                try {
                    dHPrimary[i].close();
                } catch (IOException ioe) {

                }
            }
            if (fTempFiles[i]!=null) {
                fTempFiles[i].delete();
            }
        }
    }

    /**
     * Returns 0 on success or when the set is already present, leaving an existing slot and its
     * count unchanged; otherwise returns a nonzero code from file creation or from the seek.
     */
    public int addSet(ItemSet aSet,SetCounter counter)
        throws IOException {
        int result=0;
                
        // PRE-CONDITIONS
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(aSet.length()>0, "aSet.length()>0");
            ContractAssert.PreCondition(counter!=null, "counter!=null");
            ContractAssert.PreCondition(aSet.length()<=maxSetSize, "aSet.length()<=maxSetSize");
        }

        int nItems=aSet.length();
        if (dHPrimary[nItems-1]==null) {
            result=initializePrimarySet(nItems-1);
        }
        // The mean and maximum are updated before the seek, so they also count a set that turns
        // out to be present already. Example: a mean of 4 over 2 counts plus a count of 10 gives
        // (4*2+10)/3 = 6, since localCount++ yields the old value and the division sees the new
        // one.
        if (result==0) {    // Keep the AVERAGE Count Alive
            avCount=((avCount*localCount++)+counter.getCount())/localCount;
            if (counter.getCount()>maxCount) {
                maxCount=counter.getCount();
            }
        }
        SeekReturn ret=seekPrimaryOffsetForSet(aSet);
        if (ret.ok()) {
            if (ret.getUseCode()==SLOT_IN_USE) {
                ret=seekPrimaryOffsetForSet(aSet);
            } else {
                writeOneSlot(aSet,counter);
                // Sets the signature bit that hasSet and the other lookups test; setCounts is
                // indexed by length.
                dictSig.set(Math.floorMod(aSet.hashCode(),BITSET_SIZE));
                setCounts[aSet.length()]++;
            }
        } else {
            result=ret.getErrorCode();
        }
        return result;
    }

    /**
     * False at once when no file exists or the signature bit is clear; a set bit may come from
     * another hash or from a removed set, so the file is probed to confirm.
     */
    public boolean hasSet(ItemSet aSet)
        throws IOException {
        boolean result=false;

        if (dHPrimary[aSet.length()-1]!=null) {
            result=dictSig.get(Math.floorMod(aSet.hashCode(),BITSET_SIZE));
            if (result) {  // Possible hash clash we must check the Primary
                SeekReturn ret=seekPrimaryOffsetForSet(aSet);
                if (ret.ok()) {
                    if (ret.getUseCode()==SLOT_IN_USE) {
                        result= true;
                    } else {
                        result= false;
                    }
                } else {
                    System.out.println("Not found "+ret.getErrorCode());
                    aSet.display();
                }
            }
        }
        return result;
    }

    // Returns null if the set is not in the dictionary
    public SetCounter incrementCount(ItemSet aSet,int freq)
        throws IOException {
        SetCounter result=null;
        int count;
        int tid;
        long toCount;
        
        // Adds freq to the stored count in place and returns a fresh descriptor with the slot's
        // ordinal and the new count; for example, a stored 3 with freq 2 writes 5.
        if (dHPrimary[aSet.length()-1]!=null&&
                dictSig.get(Math.floorMod(aSet.hashCode(),BITSET_SIZE))) {
            SeekReturn ret=seekPrimaryOffsetForSet(aSet);
            if (ret.ok()) {
                if (ret.getUseCode()==SLOT_IN_USE) {
                    // Skips the use code, hash and items to reach the count; the position is kept
                    // so the count can be rewritten after both ints are read.
                    dHPrimary[aSet.length()-1].skipBytes(USE_CODE_SIZE+HASH_CODE_SIZE+(4*aSet.length()));
                    toCount=dHPrimary[aSet.length()-1].getFilePointer();
                    count=dHPrimary[aSet.length()-1].readInt();
                    tid=dHPrimary[aSet.length()-1].readInt();
                    result=new SetDescriptor(tid);
                    result.setCount(count+freq);
                    // The mean absorbs freq without changing localCount, since no set is added.
                    avCount=((avCount*localCount)+freq)/localCount;
                    if (count+freq>maxCount) {
                        maxCount=count+freq;
                    }
                    dHPrimary[aSet.length()-1].seek(toCount);
                    dHPrimary[aSet.length()-1].writeInt(count+freq);
                }
            } else {
                System.out.println("Seek Failed to find place");
            }
        }
        return result;
    }

    /**
     * k is the set length, matching setCounts' indexing; the result is 0 for k<=0 or for a length
     * with no file.
     */
    public int countSetsOfSize(int k) {
        int result=0;
        if (k>0 && dHPrimary[k-1]!=null) {
            result=result+setCounts[k];
        }
        return result;
    }
    public Enumeration<ItemSet> listSetsOfSize(int k) {
        Enumeration<ItemSet> result=null;
        if (dHPrimary[k-1]!=null) {
        }
        return result;
    }
    public void remove(ItemSet aSet)
        throws IOException {
        // A missing set, a failed seek or an I/O error while marking the slot is printed rather
        // than reported to the caller.
        if (dHPrimary[aSet.length()-1]!=null) {
            if (dictSig.get(Math.floorMod(aSet.hashCode(),BITSET_SIZE))) {
                SeekReturn ret=seekPrimaryOffsetForSet(aSet);
                if (ret.ok()) {
                    try {
                        if (ret.getUseCode()==SLOT_IN_USE) {
                            // Marked deleted rather than free so that probes for sets further
                            // along the same chain keep going past this slot.
                            dHPrimary[aSet.length()-1].write(SLOT_DELETED);
                            setCounts[aSet.length()]--;
                            // The use-code write already moved past the first byte, so only the
                            // hash and items are skipped to reach the count.
                            dHPrimary[aSet.length()-1].skipBytes(HASH_CODE_SIZE+(4*aSet.length()));
                            int count=dHPrimary[aSet.length()-1].readInt();
                            if(localCount>1) {
                                // Takes the removed count out of the mean: a mean of 6 over 3
                                // counts less 10 gives (18-10)/2 = 4.
                                avCount=((avCount*(localCount--))-count)/localCount;
                            } else {
                                localCount=0;
                                avCount=0;
                            }
                        } else {
                            System.out.println("NOT IN USE "+setCounts[aSet.length()]);
                        }
                    } catch (IOException ioe) {
                        System.out.println("REMOVE FAILED");
                    }
                } else {
                    System.out.println("Error seeking Set");
                    aSet.display();
                }
            } else {
                System.out.println("NOT THERE TO DELETE");
                aSet.display();
            }
        }
    }

    /**
     * Returns how many sets were dropped for counts below minCount over all lengths; sets moved to
     * aDict aren't counted.
     */
    public int reduceAll(double minCount) 
        throws IOException, DictionaryFailure{
        int result=0;
        for (int k=1;k<=maxSetSize;k++) {
            result=result+reduceDictionary(k,minCount);
        }
        return result;
    }

    /**
     * Gives the highest length with a nonzero count, or 0 when the dictionary is empty.
     */
    public int longestSet() {
        int result=0;
        for (int i=0;i<=maxSetSize;i++) {
             if (setCounts[i]!=0) {
                 result=i;
             }
        }
        return result;
    }

    /**
     * Adds setCounts[i+1] because dHPrimary index i holds sets of length i+1.
     */
    public int numberOfSets() {
        int result=0;
        for (int i=0;i<maxSetSize;i++) {
            if (dHPrimary[i]!=null) {
                result=result+setCounts[i+1];
            }
        }
        return result;
    }

    /**
     * Works like incrementCount without the write or the signature check; returns null when the
     * set is absent, the seek fails or reading the counters throws.
     */
    public SetCounter getDescriptor(ItemSet aSet)
        throws IOException {
        SetCounter result=null;
        if (dHPrimary[aSet.length()-1]!=null) {
            SeekReturn ret=seekPrimaryOffsetForSet(aSet);
            if (ret.ok()) {
                try {
                    if (ret.getUseCode()==SLOT_IN_USE) {
                        dHPrimary[aSet.length()-1].skipBytes(USE_CODE_SIZE+HASH_CODE_SIZE+(4*aSet.length()));
                        int count=dHPrimary[aSet.length()-1].readInt();
                        int tid=dHPrimary[aSet.length()-1].readInt();
                        result=new SetDescriptor(tid);
                        result.setCount(count);
                    }
                } catch (IOException ioe) {}
            } else {
                System.out.println("Failure to Seek "+ret.getErrorCode());
                aSet.display();
            }
        }
        return result;
    }

    /**
     * Expects the pointer at a slot start: it skips the use code and hash (5 bytes), reads k items
     * and leaves the pointer on the counters, which createCounter reads next.
     */
    private ItemSet createItemSet(int k)
        throws IOException {
        int[] anArray=new int[k];
        dHPrimary[k-1].skipBytes(5);
        for (int i=0;i<k;i++) {
            anArray[i]=dHPrimary[k-1].readInt();
        }
        return new ItemSet(anArray);
    }

    /**
     * Reads count then ordinal from the current position.
     */
    private SetCounter createCounter(int k)
        throws IOException {
            SetCounter result=null;
            int count=dHPrimary[k-1].readInt();
            int tid=dHPrimary[k-1].readInt();
            result=new SetDescriptor(tid);
            result.setCount(count);
            return result;
    }

    /**
     * Scans every slot of length k's file in order and empties it: sets under minCount are
     * dropped, and the rest are copied to aDict and then freed here too. Returns the number
     * dropped.
     */
    public int reduceDictionary(int k,double minCount) 
           throws IOException,DictionaryFailure {
        int result=0;
       if (dHPrimary[k-1]!=null) {
           dHPrimary[k-1].seek(HEADER_SIZE);
           for(int i=0;i<slotsInPrimary[k-1];i++) {
               // Each branch ends with the pointer at the next slot's start, so the offset read
               // here is always a slot boundary.
               long offset=dHPrimary[k-1].getFilePointer();
               int useCode=dHPrimary[k-1].read();
               // Stops once no live set of this length is left, skipping the remaining slots.
               if (setCounts[k]<=0) {
                   break;
               }
               if (useCode==SLOT_IN_USE) {
                    dHPrimary[k-1].skipBytes(HASH_CODE_SIZE+(4*k));
                    int count=dHPrimary[k-1].readInt();
                    // With more than two counters, the third int is added to the count and the
                    // second (the ordinal) is skipped.
                    if(counterSize>2) {
                        dHPrimary[k-1].skipBytes(4);
                        count=count+dHPrimary[k-1].readInt();
                    }
                    if(count<minCount) {
                        dHPrimary[k-1].seek(offset);
                        dHPrimary[k-1].write(SLOT_DELETED);
                        setCounts[k]--;
                        if (localCount>1) {
                            // Example: a mean of 5 over 4 counts less 1 gives (20-1)/3, about
                            // 6.33; localCount is decremented before the division.
                            avCount=((avCount*localCount)-count)/--localCount;
                        } else {
                            avCount=0;
                        }
                        result++;
                        // The use-code byte was just written, so skipping the rest lands on the
                        // next slot.
                        dHPrimary[k-1].skipBytes(HASH_CODE_SIZE+(4*k)+(counterSize*4));
                    } else {
                        dHPrimary[k-1].seek(offset);
                        // Rewinding lets createItemSet and createCounter read the whole slot.
                        ItemSet aSet=createItemSet(k);
                        SetCounter aCounter=createCounter(k);
                        // A failed move stops the scan with this slot still in use, while the
                        // slots already handled stay freed.
                        int res=aDict.moveSetToStore(aSet,aCounter);
                        if (res!=0) {
                            // The set was not stored
                            throw new DictionaryFailure();
                        }
                        // The set now lives in aDict, so free its slot here
                        dHPrimary[k-1].seek(offset);
                        dHPrimary[k-1].write(SLOT_DELETED);
                        setCounts[k]--;
                        if (localCount>1) {
                            avCount=((avCount*localCount)-count)/--localCount;
                        } else {
                            avCount=0;
                        }
                        dHPrimary[k-1].skipBytes(HASH_CODE_SIZE+(4*k)+(counterSize*4));
                    }
               } else {
                   // Free and deleted slots are skipped past after their use code.
                   dHPrimary[k-1].skipBytes(HASH_CODE_SIZE+(4*k)+(counterSize*4));
               }
           }
       }
        return result;
    }
}
