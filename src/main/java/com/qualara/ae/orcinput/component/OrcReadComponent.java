/*
 * Producer component that emits one record channel reading ORC data from the location named by the
 * dataLocation parameter. init stores the parameters. setInputData then settles the data model and
 * creates the channel, which getRecordChannels hands out afterwards. The data model comes from the
 * first input channel when one is wired in, and otherwise from inline XML or from an XML file
 * named in the parameters.
 */
package com.qualara.ae.orcinput.component;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.orcinput.ORCFileLocInfo;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

public class OrcReadComponent implements AnalyticComponent, RecordProducer
{
	private Parameters parameters;
	/**
	 * Created by setInputData; null until then.
	 */
	private OrcReadRecordChannel recordChannel;

	@Override
	public ComponentDescriptor getDescriptor()
	{
		return new OrcReadComponentDescriptor();
	}

	@Override
	public void init(ComponentContext context, Parameters parameters)
	{
		this.parameters = parameters;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers)
	{
		// ignored
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData)
	{
		Traversable<RecordChannel> channels = inputData.build();

		DataModel dataModel = null;
		// Only the first input channel's data model is used; any further channels are not read.
		if (channels.hasNext())
		{
			dataModel = channels.next().getDataModel();
		}
		else
		{
			String dataModelXML = null;

			// Inline XML takes precedence: the file at dataModelLocation is read only when the
			// dataModel parameter is absent.
			Parameter dataModelParam = parameters.getParameter(OrcReadComponentDescriptor.DATA_MODEL);

			if (dataModelParam != null)
			{
				dataModelXML = (String) dataModelParam.getValue().getRawValue();
			}
			else
			{
				Parameter dataModelLocationParam = parameters.getParameter(OrcReadComponentDescriptor.DATA_MODEL_LOCATION);
				if (dataModelLocationParam != null)
				{
					FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(
							FileSystemProvider.class);
					dataModelXML = PropertyUtils.readFileProperty(
							new Path((String) dataModelLocationParam.getValue().getRawValue()), fs);
				}
			}

            // If neither parameter is given, the model stays null and the channel is built with a
            // null model.
            if (dataModelXML != null)
            {
                dataModel = new DataModel();
                dataModel.fromXMLString(dataModelXML);
            }
		}

		// Unlike the two model parameters, dataLocation has no fallback and is read
		// unconditionally.
		Parameter dataLocationParam = parameters.getParameter(OrcReadComponentDescriptor.DATA_LOCATION);

		String location = (String) dataLocationParam.getValue().getRawValue();

		recordChannel = new OrcReadRecordChannel(new ORCFileLocInfo(new Path(location)), dataModel);
	}

	/**
	 * Yields the single channel once; hasNext turns false after the first next. The channel is
	 * captured when this is called, so a call made before setInputData hands out null.
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels()
	{
		final OrcReadRecordChannel channel = recordChannel;
		return new Traversable<RecordChannel>()
		{
			private boolean more = true;

			@Override
			public boolean hasNext()
			{
				return more;
			}

			@Override
			public RecordChannel next()
			{
				more = false;
				return channel;
			}
		};
	}

	/**
	 * The component holds no running work or resources, since records are pulled lazily from the
	 * channel, so cancel and release have nothing to act on.
	 */
	@Override
	public void cancel()
	{
	}

	@Override
	public void release()
	{
	}

}
