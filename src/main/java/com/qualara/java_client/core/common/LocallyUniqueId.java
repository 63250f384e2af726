package com.qualara.java_client.core.common;

/**
 * An id unique within this client: the originator that made it and a sequence number of that
 * originator's own. Data sets, variables and cache columns are known by these ids.
 */
public class LocallyUniqueId
{
	/**
	 * Makes the ids of one originator, numbering them from 1 on.
	 */
	public static class LocallyUniqueIDGenerator
	{
		private final ORIGINATOR_ID mOriginator;
		/**
		 * The first id is 1, so sequence 0 is left for the null id.
		 */
		private int mLastSequence = 0;

		public LocallyUniqueIDGenerator(ORIGINATOR_ID originator)
		{
			mOriginator = originator;
		}

		public synchronized LocallyUniqueId next()
		{
			// Synchronized, so concurrent callers never get the same sequence.
			return new LocallyUniqueId(mOriginator, ++mLastSequence);
		}
	}

	private final ORIGINATOR_ID mOriginator;
	private final int mSequence;

	/**
	 * The null id: no originator, sequence 0.
	 */
	public LocallyUniqueId()
	{
		this(ORIGINATOR_ID.NULL_ORIGINATOR, 0);
	}

	public LocallyUniqueId(ORIGINATOR_ID originator, int sequence)
	{
		mOriginator = originator;
		mSequence = sequence;
	}

	/** Whether this is the null id (no originator, sequence 0). */
	public boolean isNull()
	{
		return mOriginator == ORIGINATOR_ID.NULL_ORIGINATOR && mSequence == 0;
	}

	public ORIGINATOR_ID getOriginator()
	{
		return mOriginator;
	}

	public int getSequence()
	{
		return mSequence;
	}

	/**
	 * The id packed in one int, as maps keyed by int hold it: the originator in the top byte, the
	 * sequence in the lower three bytes.
	 */
	public int asInt()
	{
		// With originator ordinal 2 and sequence 5 this gives 0x02000005. Only the low 24 bits of
		// the sequence are kept.
		return (mOriginator.ordinal() << 24) | (mSequence & 0x00FFFFFF);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof LocallyUniqueId))
			return false;
		LocallyUniqueId other = (LocallyUniqueId) o;
		return mOriginator == other.mOriginator && mSequence == other.mSequence;
	}

	@Override
	public int hashCode()
	{
		// Built from the same two fields as equals, so equal ids hash alike.
		return mOriginator.ordinal() * 31 + mSequence;
	}

	@Override
	public String toString()
	{
		return mOriginator + ":" + mSequence;
	}
}
