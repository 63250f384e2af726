/*
 * Wraps map-side result containers as ContainerChannel objects. The re-estimate factory reads a
 * MapInstruction from the instructions channel, runs TCMReestimateMapper over its entry list at
 * once, and exposes the mapper's single output container; the other two methods wrap an existing
 * mapper's container or nothing. Each channel reports progress 1.0 and makes a fresh iterator on
 * every getContainerIterator call, so its contents can be walked more than once.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tcm.score.mapper.TCMReestimateMapper;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OutContainerChannelFactory {

	public static ContainerChannel createReestimateMapContainChannelOutput(TCMScoreSettings settings, ComponentContext context, VarList inputDataVarList, VarList builtModelVarList, RecordChannel inputRecordChannel, RecordChannel instructions, ReadableContainer tcmxmlCon, ReadableContainer tsdpCon) {
		
		// Only the entry list of the decoded instruction reaches the mapper; any selected targets
		// in it are not passed on.
		MapInstruction instruction = ComponentUtils.readObject(MapInstruction.class, instructions);
		TCMReestimateMapper reestimateMapper = new TCMReestimateMapper(settings, context,inputDataVarList, builtModelVarList, instruction.getEntryList(), tcmxmlCon, tsdpCon,inputRecordChannel);
		// Re-estimation finishes before the channel exists, so an exception from it escapes this
		// factory call rather than surfacing during iteration.
		reestimateMapper.reEstimate();
		
		final List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>(1);
		outputContainers.add( reestimateMapper.getOutputContainer());
		return new ContainerChannel() {

			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {

					final Iterator<ReadableContainer> it = outputContainers.iterator();

					public float getProgress() {
						return 1.0f;
					}

					@Override
					public ReadableContainer next() {
						return it.next();
					}

					@Override
					public boolean hasNext() {
						return it.hasNext();
					}
				};
			}

			@Override
			public String getName() {
				return "TCM_Reestimate_OutputContainerChannel";
			}
		};
	}

	public static ContainerChannel outputReestimateContainer( final TCMReestimateMapper mapper) {

		// The container reference is taken once, at call time, so the channel holds whatever
		// getOutputContainer returns at that moment.
		final List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>(1);
		outputContainers.add(mapper.getOutputContainer());
		return new ContainerChannel() {

			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {

					final Iterator<ReadableContainer> it = outputContainers.iterator();

					public float getProgress() {
						return 1.0f;
					}

					@Override
					public ReadableContainer next() {
						return it.next();
					}

					@Override
					public boolean hasNext() {
						return it.hasNext();
					}
				};
			}

			@Override
			public String getName() {
				return "TCM_Reestimate_OutputContainerChannel";
			}
		};
	}
	

	public static ContainerChannel outputEmptyContainer() {

		final List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
		return new ContainerChannel() {

			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {

					final Iterator<ReadableContainer> it = outputContainers.iterator();

					public float getProgress() {
						return 1.0f;
					}

					@Override
					public ReadableContainer next() {
						return it.next();
					}

					@Override
					public boolean hasNext() {
						// Always false; calling next would throw NoSuchElementException from the
						// empty list's iterator.
						return false;
					}
				};
			}

			@Override
			public String getName() {
				return "TCM_Empty_OutputContainerChannel";
			}
		};
	}
	

}
