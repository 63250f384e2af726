/*
 * Builds the default database reader for a set of locations. The first location supplies the
 * connection attributes, and it must be a SqlLocInfo. Every location is passed on as input to a
 * DatabaseDataReadProvider. An empty collection yields null.
 */
package com.qualara.ae.transform.sql.reader;

import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.orchestrator.engine.DefaultInputLocInfoReader;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * extracts the stream component required for input data retrieval from a DB data source.
 */
public class DatabaseDefaultDataReadProvider implements DefaultInputLocInfoReader.DefaultDataReadProvider {

  public InputDataComponent getReader(DataModel dm, Collection<? extends LocInfo> input) {
    Iterator<? extends LocInfo> locInfoIt = input.iterator();

    List<LocInfo> inputLocations = new ArrayList<>();
    inputLocations.addAll(input);
    if (locInfoIt.hasNext()) {
      // A first element of another LocInfo type makes this cast throw ClassCastException.
      SqlLocInfo sqlLocInfo = (SqlLocInfo) locInfoIt.next();
      DataReadProvider drp = new DatabaseDataReadProvider();
      ReadData readData = new ReadData.Builder()
              .setDataModel(dm)
              .setAttributes(new HashMap<String, String>(0))
              .setType("sql")
              .setAttributes(sqlLocInfo.getAttributes())
              .setInputLocations(inputLocations).build();
      // The cast holds because DatabaseDataReadProvider.createComponentCode returns an
      // InputDataComponent.
      return (InputDataComponent) drp.createComponentCode(readData);
    } else {
      return null;
    }
  }

}
