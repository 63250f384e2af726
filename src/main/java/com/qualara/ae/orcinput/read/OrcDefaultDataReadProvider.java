/*
 * Picks the ORC locations out of a set of input locations and, if there are any, builds the read
 * component for them. It does this by passing a ReadData of type "orc" to
 * OrcDataReadProvider.createComponentCode. With no ORC location it returns null.
 */
package com.qualara.ae.orcinput.read;

import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.orchestrator.engine.DefaultInputLocInfoReader;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.orcinput.ORCFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Default reader for orc input data.<br>
 *
 */
public class OrcDefaultDataReadProvider implements DefaultInputLocInfoReader.DefaultDataReadProvider
{

  public InputDataComponent getReader(final DataModel dm, final Collection<? extends LocInfo> input)
  {
    final List<LocInfo> locations = new LinkedList<LocInfo>();
    for (final LocInfo locInfo : input)
    {
      if (locInfo instanceof ORCFileLocInfo)
      {
        locations.add(locInfo);
      }
    }

    // The empty check matters because OrcDataReadProvider.buildParameters casts and reads the
    // first input location, which an empty list does not have.
    if (!locations.isEmpty())
    {
      final DataReadProvider drp = new OrcDataReadProvider();
      final ReadData readData = new ReadData.Builder().setDataModel(dm).setType("orc").setInputLocations(locations).build();
      // The cast holds because OrcDataReadProvider.createComponentCode returns an
      // InputDataComponent.
      return (InputDataComponent) drp.createComponentCode(readData);
    }
    return null;
  }

}
