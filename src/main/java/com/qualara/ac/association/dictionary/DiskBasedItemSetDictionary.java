/*
 * Stores item sets and their counters in hashed temporary files, one file per set length, and
 * later moves the frequent sets into a memory-based SetDictionary. Each file has an 8-byte header
 * (the length and counterSize) followed by fixed-size slots: a use byte (free, in use or deleted),
 * the set's hash, its items, then counterSize ints, of which the first is the count and the second
 * an ordinal. seekPrimaryOffsetForSet probes these slots linearly from the hash position and
 * leaves the file pointer at the chosen slot; addSet, incrementCount, remove and getDescriptor
 * then read or write from there. A BitSet of hash positions screens lookups, and per-length totals
 * plus the average and maximum count are kept beside the files.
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

/**
 * Disk-based item set dictionary: one hashed temp file of fixed-size slots
 * per item set length.
 */

public class DiskBasedItemSetDictionary {
	private static final int HEADER_SIZE = 8; // 2 ints
	private static final int USE_CODE_SIZE = 1; // 1 byte
	private static final int HASH_CODE_SIZE = 4; // 1 int

	private static final int SLOT_FREE = 0;
	private static final int SLOT_IN_USE = 1;
	private static final int SLOT_DELETED = 2;

	/**
	 * Default slot count per file and the size of the hash signature; signature positions are hash
	 * values modulo this number.
	 */
	private static final int BITSET_SIZE = 737279;

	/**
	 * Bits are set when a set is added and are never cleared here, so a clear bit proves absence
	 * while a set bit still needs a probe.
	 */
	private BitSet dictSig; // hash signature of stored sets
	private RandomAccessFile[] dHPrimary; // primary file
	private String fDirName; // directory for temp files
	private File[] fTempFiles; // temp files behind dHPrimary
	private long[] slotsInPrimary; // number of slots per primary file
	private SetDictionary aDict; // our memory-based dict
	private int maxSetSize; 
	/**
	 * Indexed by set length n, while the file for that length is dHPrimary[n - 1].
	 */
	private int[] setCounts; // counts how many sets of each size there are
	/**
	 * Raised by addSet and incrementCount; deletions never lower it.
	 */
	private int maxCount; // maximum count of any set
	/**
	 * Fixed at 2 by the constructor, giving each slot a count and an ordinal; the header records
	 * this value.
	 */
	private int counterSize; // number of 4-byte ints per slot counter
	/**
	 * Grows on each addSet whose file is ready, even for a set already stored, and shrinks when a
	 * slot is deleted; avCount is the mean count over it.
	 */
	private int localCount; // # of itemsets (not unique ones)
	private double avCount; // average frequency of all itemsets

	/**
	 * Result of a probe: offsets above 7 are slot positions, because slots start after the 8-byte
	 * header, and smaller values are error codes, which is how ok and getErrorCode tell them
	 * apart.
	 */
	private class SeekReturn 
	{
		private long offset;
		private int useCode;

		public SeekReturn(long offset_, int useCode_)
		{
			this.offset = offset_;
			this.useCode = useCode_;
		}

		public long getOffset() 
		{
			return this.offset;
		}

		public int getUseCode() 
		{
			return this.useCode;
		}

		public void setOffset(long offset_) 
		{
			this.offset = offset_;
		}

		public void setUseCode(int useCode_) 
		{
			this.useCode = useCode_;
		}

		public boolean ok() 
		{
			return this.offset > 7;
		}

		public int getErrorCode() 
		{
			int result = (int) this.offset;
			if (this.offset > 7)
				result = 0;
			return result;
		}
	}

	/**
	 * One instance is shared by every probe, so a returned SeekReturn changes on the next call and
	 * must be read before then.
	 */
	private SeekReturn seekResult = new SeekReturn(0, 0);

	/**
	 * Starts at slot floorMod(hash, slots) and walks forward, wrapping from the last slot to the
	 * first. A matching in-use slot returns SLOT_IN_USE. A free slot ends the search and is
	 * returned as SLOT_FREE, unless a deleted slot was passed first, which is then returned as
	 * SLOT_DELETED for reuse. After a full circle without a match, the result is the first deleted
	 * slot or error 4. A missing file gives 1, and an unknown use byte sets 5 and throws.
	 */
	private SeekReturn seekPrimaryOffsetForSet(ItemSet aSet) throws IOException
	{
		int nItems = aSet.length();
		// A 3-item set needs 1 + 4 + 12 = 17 key bytes plus 8 counter bytes, so each slot is 25
		// bytes.
		int setSizeInBytes = USE_CODE_SIZE + HASH_CODE_SIZE + 4 * nItems;
		int slotSizeInBytes = setSizeInBytes + 4 * this.counterSize;
		int useCode = SLOT_FREE;
		long firstDeletedInSeek = 0;

		if (this.dHPrimary[nItems - 1] != null)
		{
			// A negative remainder is shifted into range so the offset stays within the slots.
			long slotPosition = Math.floorMod(aSet.hashCode(), this.slotsInPrimary[nItems - 1]);
			long offset = HEADER_SIZE + slotPosition * slotSizeInBytes;
			if (offset<=0)
				aSet.displayAll();
			// Start of the last slot; stepping past it wraps back to the first slot at
			// HEADER_SIZE.
			long offsetToLastSlot = (this.slotsInPrimary[nItems - 1] - 1) * slotSizeInBytes + HEADER_SIZE;
			boolean rightPlaceFoundInPrimary = false;
			this.dHPrimary[nItems - 1].seek(offset);
			useCode = this.dHPrimary[nItems - 1].read();
			long originalOffset = offset;

			while (!rightPlaceFoundInPrimary) 
			{
				switch (useCode) 
				{
				case SLOT_FREE:
					this.seekResult.setOffset(offset);
					this.seekResult.setUseCode(SLOT_FREE);
					rightPlaceFoundInPrimary = true;
					if (firstDeletedInSeek != 0) 
					{
						this.seekResult.setOffset(firstDeletedInSeek);
						this.seekResult.setUseCode(SLOT_DELETED);
					}
					break;
				case SLOT_IN_USE:
					// The use byte was just read, so the pointer is at the hash; a hash match is
					// confirmed item by item because distinct sets can share a hash.
					int hashValue = this.dHPrimary[nItems - 1].readInt();
					if (hashValue == aSet.hashCode()) 
					{
						boolean brokeEarly = false;
						for (int i = 0; i < aSet.length(); i++)
						{
							int item =  this.dHPrimary[nItems - 1].readInt();
							if (item != aSet.getItemAt(i)) {
								brokeEarly = true;
								break;
							}
						}
						if (!brokeEarly) 
						{
							rightPlaceFoundInPrimary = true;
							this.seekResult.setOffset(offset);
							this.seekResult.setUseCode(SLOT_IN_USE);
						}
					}
					if (!rightPlaceFoundInPrimary) 
					{
						if (offset + slotSizeInBytes > offsetToLastSlot)
							offset = HEADER_SIZE;
						else
							offset += slotSizeInBytes;
						this.dHPrimary[nItems - 1].seek(offset);
						useCode = this.dHPrimary[nItems - 1].read();
					}
					break;
				case SLOT_DELETED:
					if (firstDeletedInSeek == 0)
						firstDeletedInSeek = offset;
					if (offset + slotSizeInBytes > offsetToLastSlot)
						offset = HEADER_SIZE;
					else
						offset += slotSizeInBytes;
					this.dHPrimary[nItems - 1].seek(offset);
					useCode = this.dHPrimary[nItems - 1].read();
					break;
				default:
					this.seekResult.setOffset(5L);
					throw new IOException();
				}
				// Returning to the start slot means every slot was visited; leaving here ends the
				// probe in a table with no free slot.
				if (offset == originalOffset && !rightPlaceFoundInPrimary) {
					this.seekResult.setOffset(6L);
					break;
				}
			}

			if (!rightPlaceFoundInPrimary && firstDeletedInSeek != 0) 
			{
				this.seekResult.setOffset(firstDeletedInSeek);
				this.seekResult.setUseCode(SLOT_DELETED);
			}
			if (!rightPlaceFoundInPrimary && !this.seekResult.ok())
				this.seekResult.setOffset(4L);
		} 
		else 
			this.seekResult.setOffset(1L);

		// Callers rely on the pointer sitting at the slot's use byte after a successful probe.
		if (this.seekResult.ok())
			this.dHPrimary[nItems - 1].seek(this.seekResult.getOffset());
		return this.seekResult;

	}

	/**
	 * Returns 0 on success or 1 when the header cannot be written.
	 */
	private int writeHeaderInit(int k) 
	{
		int result = 0;

		try 
		{
			this.dHPrimary[k].writeInt(k + 1);
			this.dHPrimary[k].writeInt(this.counterSize);
		} 
		catch (IOException ioe) 
		{
			result = 1;
		}

		return result;
	}

	/**
	 * A free slot is the SLOT_FREE byte followed by zeroes for the hash, k + 1 items and the
	 * counters, matching the slot size the probe uses for length k + 1.
	 */
	private void writeOneSlotInit(int k) throws IOException 
	{
		byte[] anArray = new byte[HASH_CODE_SIZE + (k + 1) * 4 + this.counterSize * 4];
		this.dHPrimary[k].write(SLOT_FREE);
		this.dHPrimary[k].write(anArray);
	}

	// Writes out one slot at dHPrimary[aSet.length()-1].

	private void writeOneSlot(ItemSet aSet, SetCounter aCounter)
			throws IOException 
	{
		// Expects the pointer at a slot start from a successful probe; the count and ordinal fill
		// the two counter ints when counterSize is 2.
		this.dHPrimary[aSet.length() - 1].write(SLOT_IN_USE);
		this.dHPrimary[aSet.length() - 1].writeInt(aSet.hashCode());

		for (int i = 0; i < aSet.length(); i++) 
		{
			this.dHPrimary[aSet.length() - 1].writeInt(aSet.getItemAt(i));
		}

		this.dHPrimary[aSet.length() - 1].writeInt(aCounter.getCount());
		this.dHPrimary[aSet.length() - 1].writeInt(aCounter
				.getOrdinalOfEntry());
	}

	/**
	 * Creates the file for length k + 1 in fDirName and preallocates every slot as free, so probes
	 * can seek to any slot. With the default 737279 slots, a 2-item file takes 8 + 737279 · 21
	 * bytes, about 15.5 MB. Returns 1 on any I/O failure.
	 */
	private int initializePrimarySet(int k) 
	{
		int result = 0;

		try 
		{
			File fTempFile = File.createTempFile("tmp" + k, ".dat", new File(
					this.fDirName));
			this.fTempFiles[k] = fTempFile;
			this.dHPrimary[k] = new RandomAccessFile(fTempFile, "rw");
			result = this.writeHeaderInit(k);

			for (int i = 0; i < this.slotsInPrimary[k]; i++)
				this.writeOneSlotInit(k);
		} 
		catch (FileNotFoundException fnf) 
		{
			result = 1;
		} 
		catch (IOException ioe) 
		{
			result = 1;
		}

		return result;
	}

	/**
	 * Arrays have maxSetSize + 1 entries; files are created lazily by addSet, and every length
	 * starts with BITSET_SIZE slots.
	 */
	public DiskBasedItemSetDictionary(SetDictionary aDict_, String dirName, int maxSetSize_)
	{
		this.dictSig = new BitSet(BITSET_SIZE);
		this.aDict = aDict_;
		this.fDirName = dirName;
		this.maxSetSize = maxSetSize_;
		this.counterSize = 2;
		this.dHPrimary = new RandomAccessFile[this.maxSetSize + 1];
		this.fTempFiles = new File[this.maxSetSize + 1];
		this.slotsInPrimary = new long[this.maxSetSize + 1];
		this.maxCount = 0;
		this.setCounts = new int[this.maxSetSize + 1];

		for (int i = 0; i <= this.maxSetSize; i++) 
		{
			this.slotsInPrimary[i] = BITSET_SIZE;
			this.setCounts[i] = 0;
		}
		
		this.avCount = 0.0;
		this.localCount = 0;
	}

	/**
	 * Must be called before the first addSet of that length, since the same slot count both sizes
	 * the file and maps hashes to slots on every probe.
	 */
	public void setInitialSlots(int setLength,long numberOfSlots) 
	{
		if (AssociationContractConst.DICT_ENFORCE_PRE) 
		{
			ContractAssert.PreCondition(setLength > 0, "setLength>0");
			ContractAssert.PreCondition(numberOfSlots > 0,"numberOfSlots>0");
		}
				
		slotsInPrimary[setLength-1] = numberOfSlots;
	}

	public int getMaxCount() 
	{
		return this.maxCount;
	}

	/**
	 * Close failures are ignored so that each file still gets a delete attempt.
	 */
	public void cancel() 
	{
		for (int i = 0; i < this.maxSetSize; i++)
		{
			if (this.dHPrimary[i] != null) 
			{
				try 
				{
					this.dHPrimary[i].close();
				} 
				catch (IOException ioe) 
				{
				}
			}
			if (this.fTempFiles[i] != null)
				this.fTempFiles[i].delete();
		}
	}

	/**
	 * Creates the file for this length on first use. The average and maximum are updated before
	 * the probe, so sets already stored also count: avCount 4 over 2 sets plus a count of 7 gives
	 * (4 · 2 + 7) / 3 = 5. A stored set is left untouched, not merged. Returns 0, or an error code
	 * from initialization or the probe.
	 */
	public int addSet(ItemSet aSet, SetCounter counter) throws IOException 
	{
		int result = 0;

		if (AssociationContractConst.DICT_ENFORCE_PRE)
		{
			ContractAssert.PreCondition(aSet.length() > 0,
					"aSet.length()>0");
			ContractAssert.PreCondition(counter != null,
					"counter!=null");
			ContractAssert.PreCondition(aSet.length() <= this.maxSetSize,
					"aSet.length()<=maxSetSize");
		}

		int nItems = aSet.length();

		if (this.dHPrimary[nItems - 1] == null)
			result = this.initializePrimarySet(nItems - 1);

		if (result == 0) 
		{
			this.avCount = (this.avCount * this.localCount++ + counter
					.getCount())
					/ this.localCount;

			if (counter.getCount() > this.maxCount)
				this.maxCount = counter.getCount();
		}

		SeekReturn ret = this.seekPrimaryOffsetForSet(aSet);

		if (ret.ok()) 
		{
			if (ret.getUseCode() != SLOT_IN_USE) 
			{
				this.writeOneSlot(aSet, counter);
				// Marks the hash position so later lookups for this set pass the BitSet screen.
				this.dictSig.set(Math.floorMod(aSet.hashCode(), BITSET_SIZE));
				this.setCounts[aSet.length()]++;
			} 
			else 
				ret = this.seekPrimaryOffsetForSet(aSet);
		}
		else
			result = ret.getErrorCode();

		return result;
	}

	/**
	 * Returns false without reading the file when the BitSet bit is clear; otherwise only a probe
	 * ending on an in-use slot confirms the set.
	 */
	public boolean hasSet(ItemSet aSet) throws IOException
	{
		boolean result = false;
		if (this.dHPrimary[aSet.length() - 1] != null)
		{
			result = this.dictSig.get(Math.floorMod(aSet.hashCode(), BITSET_SIZE));
			if (result)
			{
				SeekReturn ret = this.seekPrimaryOffsetForSet(aSet);
				if (ret.ok())
				{
					if (ret.getUseCode() == SLOT_IN_USE)
					{
						result = true;
					} 
					else 
					{
						result = false;
					}
				} 
				else 
				{
					aSet.display();
				}
			}
		}
		return result;
	}

	/**
	 * Adds freq to the stored count in place and returns a new descriptor with the ordinal and
	 * updated count, or null when the set is absent. No set is added, so the mean shifts by freq /
	 * localCount: 2 sets averaging 5 with freq 4 give (10 + 4) / 2 = 7.
	 */
	public SetCounter incrementCount(ItemSet aSet, int freq)
			throws IOException 
   {
		SetCounter result = null;

		if (this.dHPrimary[aSet.length() - 1] != null)
		{
			if (this.dictSig.get(Math.floorMod(aSet.hashCode(), BITSET_SIZE))) 
			{
				SeekReturn ret = this.seekPrimaryOffsetForSet(aSet);
				if (ret.ok()&& ret.getUseCode() == SLOT_IN_USE) 
				{
					// Skips the use byte, hash and items to reach the count; its position is kept
					// so the new count can be written back after both counter ints are read.
					this.dHPrimary[aSet.length() - 1].skipBytes(USE_CODE_SIZE + HASH_CODE_SIZE + 4 * aSet.length());
					long toCount = this.dHPrimary[aSet.length() - 1].getFilePointer();
					int count = this.dHPrimary[aSet.length() - 1].readInt();
					int tid = this.dHPrimary[aSet.length() - 1].readInt();
					result = new SetDescriptor(tid);

					result.setCount(count + freq);
					this.avCount = (this.avCount * this.localCount + freq)
							/ this.localCount;

					if (count + freq > this.maxCount)
						this.maxCount = count + freq;

					this.dHPrimary[aSet.length() - 1].seek(toCount);
					this.dHPrimary[aSet.length() - 1].writeInt(count + freq);
				}
			}
		}
		return result;
	}

	/**
	 * setCounts is indexed by length, so k is used directly here while the file index is k - 1.
	 */
	public int countSetsOfSize(int k) 
	{
		int result = 0;
		if (k > 0 && this.dHPrimary[k - 1] != null)
			result += this.setCounts[k];

		return result;
	}

	public Enumeration<ItemSet> listSetsOfSize(int k) 
	{
		Enumeration<ItemSet> result = null;

		if (dHPrimary[k - 1] != null) 
		{

		}
		return result;
	}

	/**
	 * Marks the slot deleted rather than free, so probes for other sets still walk past it; the
	 * BitSet bit stays set.
	 */
	public void remove(ItemSet aSet) throws IOException 
	{
		if (dHPrimary[aSet.length() - 1] != null)
		{
			// passes first bloom filter
			if (dictSig.get(Math.floorMod(aSet.hashCode(), BITSET_SIZE))) 
			{
				SeekReturn ret = this.seekPrimaryOffsetForSet(aSet);
				if (ret.ok()) 
				{
					try 
					{
						if (ret.getUseCode() == SLOT_IN_USE) 
						{
							// Writing the use byte advances the pointer by one, so only the hash
							// and items are skipped to reach the count.
							dHPrimary[aSet.length() - 1].write(SLOT_DELETED);
							setCounts[aSet.length()]--;
							dHPrimary[aSet.length() - 1].skipBytes(HASH_CODE_SIZE + 4 * aSet.length());
							int count = dHPrimary[aSet.length() - 1].readInt();
							
							// Removes the count from the mean: 3 sets averaging 5, less a count of
							// 7, give (15 - 7) / 2 = 4.
							if (this.localCount > 1)
								this.avCount = (this.avCount * this.localCount-- - count) / this.localCount;
							else
							{
								this.localCount = 0;
								this.avCount = 0.0;
							}
						}
					} 
					catch (IOException ioe) 
					{
					}
				} 
				else 
				{
					aSet.display();
				}
			} 
			else 
			{
				aSet.display();
			}
		}
	}

	/**
	 * Returns the number of sets dropped below minCount over all lengths; sets moved to the memory
	 * dictionary are not counted.
	 */
	public int reduceAll(double minCount) throws IOException,DictionaryFailure 
	{
		int result = 0;

		for (int k = 1; k <= this.maxSetSize; k++)
			result += this.reduceDictionary(k, minCount);

		return result;
	}

	/**
	 * Largest length with a nonzero count, or 0 when there is none.
	 */
	public int longestSet() 
	{
		int result = 0;

		for (int i = 0; i <= this.maxSetSize; i++)
			if (this.setCounts[i] != 0)
				result = i;

		return result;
	}

	/**
	 * Adds up the per-length counts only for lengths whose file exists.
	 */
	public int numberOfSets() 
	{
		int result = 0;

		for (int i = 0; i < this.maxSetSize; i++)
			if (this.dHPrimary[i] != null)
				result += this.setCounts[i + 1];

		return result;
	}

	/**
	 * Unlike hasSet and incrementCount, this probes without the BitSet screen; it returns a new
	 * descriptor or null.
	 */
	public SetCounter getDescriptor(ItemSet aSet) throws IOException 
	{
		SetCounter result = null;

		if (this.dHPrimary[aSet.length() - 1] != null) 
		{
			SeekReturn ret = this.seekPrimaryOffsetForSet(aSet);

			if (ret.ok())
			{
				try
				{
					if (ret.getUseCode() == SLOT_IN_USE)
					{
						this.dHPrimary[aSet.length() - 1].skipBytes(USE_CODE_SIZE + HASH_CODE_SIZE + 4 * aSet.length());
						int count = this.dHPrimary[aSet.length() - 1].readInt();
						int tid = this.dHPrimary[aSet.length() - 1].readInt();
						result = new SetDescriptor(tid);
						result.setCount(count);
					}
				} 
				catch (IOException ioe) 
				{
				}
			} 
			else
				aSet.display();
		}
		return result;
	}

	/**
	 * Expects the pointer at a slot start and leaves it at the count, so createCounter must follow
	 * to end at the next slot.
	 */
	private ItemSet createItemSet(int k) throws IOException
	{
		int[] anArray = new int[k];
		this.dHPrimary[k - 1].skipBytes(USE_CODE_SIZE + HASH_CODE_SIZE);
		for (int i = 0; i < k; i++)
			anArray[i] = this.dHPrimary[k - 1].readInt();

		return new ItemSet(anArray);
	}

	private SetCounter createCounter(int k) throws IOException
	{
		SetCounter result = null;
		int count = this.dHPrimary[k - 1].readInt();
		int tid = this.dHPrimary[k - 1].readInt();
		result = new SetDescriptor(tid);
		result.setCount(count);
		return result;
	}

	/**
	 * Scans every slot of length k in file order. Sets whose count is below minCount are deleted
	 * and counted in the result; the rest are copied to aDict and then deleted too, so after a
	 * full pass no set of length k stays on disk. Each branch must leave the pointer at the next
	 * slot's use byte. A nonzero move result throws DictionaryFailure.
	 */
	public int reduceDictionary(int k, double minCount) throws IOException,DictionaryFailure
	{
		int result = 0;

		if (this.dHPrimary[k - 1] != null) 
		{
			this.dHPrimary[k - 1].seek(HEADER_SIZE);

			for (int i = 0; i < this.slotsInPrimary[k - 1]; i++)
			{
				long offset = this.dHPrimary[k - 1].getFilePointer();
				int useCode = this.dHPrimary[k - 1].read();

				// Stops as soon as no sets of this length remain, without reading the rest of the
				// file.
				if (this.setCounts[k] <= 0)
					return result;

				if (useCode == SLOT_IN_USE)
				{
					this.dHPrimary[k - 1].skipBytes(HASH_CODE_SIZE + 4 * k);
					
					int count = this.dHPrimary[k - 1].readInt();
					
					// A second count, stored past the ordinal, is added only when there are more
					// than two counter ints; with the constructor's counterSize of 2 this branch
					// is skipped.
					if (this.counterSize > 2) 
					{
						this.dHPrimary[k - 1].skipBytes(4);
						count += this.dHPrimary[k - 1].readInt();
					}

					if (count < minCount) 
					{
						this.dHPrimary[k - 1].seek(offset);
						this.dHPrimary[k - 1].write(SLOT_DELETED);
						this.setCounts[k]--;
						// Computes (avCount · n - count) / (n - 1), decrementing localCount first;
						// with one set left the average is set to zero.
						if (this.localCount > 1)
							this.avCount = (this.avCount * this.localCount - count)/ --this.localCount;
						else
							this.avCount = 0.0;
						result++;
						// After the one-byte write, skipping the hash, items and counters lands on
						// the next slot.
						this.dHPrimary[k - 1].skipBytes(HASH_CODE_SIZE + 4 * k + this.counterSize * 4);
					} 
					else 
					{
						// frequent set: move it to the memory-based dictionary
						this.dHPrimary[k - 1].seek(offset);
						ItemSet aSet = this.createItemSet(k);
						SetCounter aCounter = this.createCounter(k);
						int res = this.aDict.moveSetToStore(aSet, aCounter);
						
						if (res != 0)
							throw new DictionaryFailure();

						// createCounter left the pointer at the next slot, so this seeks back to
						// mark the moved slot deleted.
						this.dHPrimary[k - 1].seek(offset);
						this.dHPrimary[k - 1].write(SLOT_DELETED);
						this.setCounts[k]--;
						
						if (this.localCount > 1)
							this.avCount = (this.avCount * this.localCount - count)/ --this.localCount;
						else
							this.avCount = 0.0;
						this.dHPrimary[k - 1].skipBytes(HASH_CODE_SIZE + 4 * k + this.counterSize * 4);
					}
				} 
				else 
				{
					// Free or deleted slot: skips everything after the use byte.
					this.dHPrimary[k - 1].skipBytes(HASH_CODE_SIZE + 4 * k + this.counterSize * 4);
				}
			}
		}
		return result;
	}
}
