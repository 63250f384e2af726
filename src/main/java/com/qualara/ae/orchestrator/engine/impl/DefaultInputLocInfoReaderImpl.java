/*
 * Picks how default input is read from the exact LocInfo class of the locations: the provider
 * registered for that class builds the input data component. ReadWriteInjectorDataReadProvider
 * adapts a read-write builder into such a provider.
 */
package com.qualara.ae.orchestrator.engine.impl;

import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.orchestrator.engine.DefaultInputLocInfoReader;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DefaultInputLocInfoReaderImpl implements DefaultInputLocInfoReader
{
	Map<Class<? extends LocInfo>,DefaultDataReadProvider> builders = new HashMap<>();

	@Override
	public void registerDefaultReader(Class<? extends LocInfo> cls, DefaultDataReadProvider builder)
	{
		builders.put(cls, builder);
	}

	@Override
	public InputDataComponent getDefaultInputDataComponent(Class<? extends LocInfo> cls, DataModel dm, Collection<? extends LocInfo> input)
	{
		// The lookup matches the exact class, not a superclass; with nothing registered for cls,
		// builder is null and the call below throws NullPointerException.
		DefaultDataReadProvider builder = builders.get(cls);
		return builder.getReader(dm, input);
	}

	public static class ReadWriteInjectorDataReadProvider implements DefaultDataReadProvider
	{
		private ReadWriteInjector.ReadWriteBuilder rwBuilder;
		
		public ReadWriteInjectorDataReadProvider(ReadWriteInjector.ReadWriteBuilder rwBuilder)
		{
			this.rwBuilder = rwBuilder;
		}

		@Override
		public InputDataComponent getReader(DataModel dm, Collection<? extends LocInfo> input)
		{
			return rwBuilder.buildReader(dm, input);
		}
		
	}
}
