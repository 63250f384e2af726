/*
 * Iterates the records of an ORC location by computing its input splits once, under the caller's
 * security identity, and then walking the splits in order, each through its own record iterator.
 * The identity is a Subject that is found lazily and cached: first from the scoped user, then from
 * the current access-control context, else an empty Subject. Split computation runs under Hadoop's
 * UserGroupInformation when that Subject holds a Kerberos principal, and under Subject.doAs
 * otherwise. currentSplit and internalIterator are shared cursor state that only hasNext advances,
 * so next relies on hasNext to move past exhausted splits.
 */
package com.qualara.ae.orcinput.component;

import com.qualara.ae.hadoopcommon.ConfigUtils;
import com.qualara.ae.orcinput.ORCFileLocInfo;
import com.qualara.ae.orcinput.split.OrcInputSplitBuilder;
import com.qualara.ae.orcinput.split.OrcSplit;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.input.InputSplit;

import java.io.IOException;
import java.security.AccessController;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.util.Iterator;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosPrincipal;

import org.apache.hadoop.security.SaslRpcServer;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OrcFileParser implements java.util.Iterator<Record>
{

	private static Logger log = LogManager.getLogger(OrcFileParser.class);

	final ORCFileLocInfo path;
	final DataModel dataModel;
	/**
	 * Fixed for the parser's lifetime; when it is empty, hasNext always returns false.
	 */
	final InputSplit[] splits;

	/**
	 * Index of the split being read. It reaches splits.length once all splits are drained, which
	 * lets progress reach 1.
	 */
	int currentSplit = 0;
	Iterator<Record> internalIterator = null;
	/**
	 * Cache for getSubject; null until the first lookup.
	 */
	Subject subject = null;

	public OrcFileParser(ORCFileLocInfo path, DataModel dataModel)
	{
		this.path = path;
		this.dataModel = dataModel;
		// Splits are computed once at construction; a failure while computing them is thrown,
		// while a failure to set up the user context leaves an empty array and no records.
		splits = detectSplits();
	}

	public DataModel getDataModel()
	{
		return dataModel;
	}

	public int getTotalSplit()
	{
		return splits.length;
	}

	public int getCurrentSplit()
	{
		return currentSplit;
	}

	/**
	 * On the Kerberos path, the Subject is wrapped in a UserGroupInformation marked as
	 * Kerberos-authenticated before the split function runs, so Hadoop calls made while building
	 * splits carry that method. An IOException from this setup is logged and gives zero splits.
	 */
	private InputSplit[] detectSplits()
	{
		try
		{
			Subject subject = getSubject();
			if (isKerberos(subject))
			{
				UserGroupInformation ugi = UserGroupInformation.getUGIFromSubject(subject);
				ugi.setAuthenticationMethod(SaslRpcServer.AuthMethod.KERBEROS);
				return ugi.doAs(getSplitFunction());
			}
			else
			{
				return Subject.doAs(subject, getSplitFunction());
			}
		}
		catch (IOException ioException)
		{
			if (log.isEnabled(Level.ERROR))
				log.error(ioException);
			return new InputSplit[0];
		}
	}

	/**
	 * Any failure from the split builder is logged and rethrown as IllegalStateException, so it
	 * escapes the constructor instead of becoming an empty split array. A fresh configuration is
	 * built on each run.
	 */
	private PrivilegedAction<InputSplit[]> getSplitFunction()
	{
		return new PrivilegedAction<InputSplit[]>()
		{

			@Override
			public InputSplit[] run()
			{
				try
				{
					return OrcInputSplitBuilder.getDefault().getInputSplits(path, ConfigUtils.buildConfiguration())
							.toArray(new InputSplit[0]);
				}
				catch (Exception e)
				{
					if (log.isEnabled(Level.ERROR))
						log.error(e);
					throw new IllegalStateException("Failed to compute input splits", e);
				}
			}
		};
	}

	/**
	 * Returns true as soon as the current split's iterator has a record. Otherwise it advances to
	 * the next split and opens that split's iterator, until the splits run out. Repeated calls
	 * while records remain do not move the cursor.
	 */
	@Override
	public boolean hasNext()
	{
		return Subject.doAs(getSubject(), new PrivilegedAction<Boolean>()
		{

			@Override
			public Boolean run()
			{
				if (splits.length != 0 && currentSplit < splits.length)
				{
					if (internalIterator == null)
					{
						// internalIterator is null only before the first call, when currentSplit
						// is still 0, so splits[0] is the current split here.
						internalIterator = ((OrcSplit) (Object) splits[0]).iterator(dataModel);
					}
					do
					{
						if (internalIterator.hasNext())
							return true;
						// Example: three splits where the second is empty. Once the first is
						// drained, currentSplit becomes 1 and that split yields nothing; it then
						// becomes 2, and the result is true if the third split has records.
						currentSplit++;
						if (currentSplit < splits.length)
						{
							internalIterator = ((OrcSplit) (Object) splits[currentSplit]).iterator(dataModel);
						}
					}
					while (currentSplit < splits.length);
					return false;
				}
				else
				// no splits;
					return false;
			}
		});
	}

	/**
	 * Returns null rather than throwing once the records run out. The nested hasNext call advances
	 * past drained splits, which is why next works even without a hasNext call before it.
	 */
	@Override
	public Record next()
	{
		return Subject.doAs(getSubject(), new PrivilegedAction<Record>()
		{

			@Override
			public Record run()
			{
				return hasNext() ? internalIterator.next() : null;
			}
		});
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException("remove");
	}

	/**
	 * Tries, in order: the Subject of the user in UserScope, then the Subject of the current
	 * access-control context, then a new empty Subject. The result is cached, so later changes to
	 * the scope are not seen.
	 */
	private Subject getSubject()
	{
		if (subject == null)
		{
			User user = (User) UserScope.get().getValue();
			if (user != null)
				subject = user.getSubject();
			if (subject == null)
				subject = Subject.getSubject(AccessController.getContext());

			subject = subject == null ? new Subject() : subject;
		}
		return subject;
	}

	/**
	 * An empty Subject from getSubject has no principals, so it yields false and the plain
	 * Subject.doAs path.
	 */
	private boolean isKerberos(Subject subject)
	{
		for (Principal p : subject.getPrincipals())
		{
			if (p instanceof KerberosPrincipal)
			{
				return true;
			}
		}
		return false;
	}
}
