package com.qualara.pushback;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * ATTENTION: this code is not threadsafe.
 * repository of push back runners and push back generators, each containing a collection of specific implementations for each
 */
public class PushBackRegistrar
{
	/**
	 * Shared by all registrar instances; it is only used to report failures from generator lookup.
	 */
	private static final Logger log = Logger.getLogger(PushBackRegistrar.class);

	/**
	 * Plain lists, so a builder registered twice stays in twice and remove drops only its first
	 * entry.
	 */
	private List<PushBackRunnerBuilder> runners = new ArrayList<PushBackRunnerBuilder>();
	private List<PushBackGeneratorBuilder> generators = new ArrayList<PushBackGeneratorBuilder>();

	/**
	 * register a runner
	 * @param runner
	 */
	public void registerPushBackRunner(PushBackRunnerBuilder runner)
	{
		this.runners.add(runner);
	}

	/**
	 * unregister a runner
	 * @param runner
	 */
	public void unregisterPushBackRunner(PushBackRunnerBuilder runner)
	{
		this.runners.remove(runner);
	}

	/**
	 * register a push back generator
	 * @param generator
	 */
	public void registerPushBackGenerator(PushBackGeneratorBuilder generator)
	{
		this.generators.add(generator);
	}

	/**
	 * unregister a push back generator
	 * @param generator
	 */
	public void unregisterPushBackGenerator(PushBackGeneratorBuilder generator)
	{
		this.generators.remove(generator);
	}

	/**
	 * returns a fresh push back runner instance for the provided environment name
	 * @param name
	 * @return null if no such runner exists or new instance of the found runner
	 */
	public PushBackRunner getRunnerByEnvironmentName(String name)
	{
		// The first registered runner whose descriptor environment name matches wins, and each
		// call builds a fresh instance.
		for (PushBackRunnerBuilder r : runners)
		{
			// The descriptor and its environment name must be non-null, because equals is called
			// on the name and not on the argument.
			if (r.getDescriptor().getEnvironmentName().equals(name))
			{
				return r.build();
			}
		}
		return null;
	}

	/**
	 * returns a push back generator instance for the provided environment name
	 * @param name environment name
	 * @param clazz superclass required
	 * @return the found generator or null on error
	 */
	public <T extends PushBackGenerator> T getGeneratorByEnvironmentName(String name, Class<T> clazz)
	{
		try
		{
			for (PushBackGeneratorBuilder r : generators)
			{
				// The class check tests the builder's own class, not the class of the generator it
				// builds, so a builder that does not also implement the requested generator type
				// is skipped.
				if ((r.getEnvironmentName().equals(name)) && (clazz.isAssignableFrom(r.getClass())))
				{
					// Only the first match is built; a build that returns the wrong type makes
					// cast throw, which the catch below turns into null.
					return clazz.cast(r.build());
				}
			}
			return null;
		}
		catch (Exception e)
		{
			if (log.isEnabledFor(Level.WARN))
			{
				// Any failure, including a null environment name or a failing build, is logged
				// here and hidden from the caller as a plain null.
				log.warn("Error on getting generator", e);
			}
			return null;
		}
	}

	/**
	 * clear generators, primarily for unit tests
	 */
	public void clearGenerators()
	{
		this.generators.clear();
	}

	/**
	 * clear runners, primarily for unit tests
	 */
	public void clearRunners()
	{
		this.runners.clear();
	}
}
