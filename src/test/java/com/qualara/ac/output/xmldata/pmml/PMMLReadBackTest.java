/*
 * Each test parses PMML text with a fresh SAX parser from ParserFactory into a PMML object and
 * checks what its accessors give. The first test produces that text itself: it turns a data model
 * into a VarList, and PMMLHelper writes the dictionary through a StAX writer inside a PMML element
 * that carries the version. The second test parses a hand-written tree document. The tests share
 * no state.
 */
package com.qualara.ac.output.xmldata.pmml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;
import com.qualara.ac.output.xmldata.pmml.tree.CompoundPredicate;
import com.qualara.ac.output.xmldata.pmml.tree.Node;
import com.qualara.ac.output.xmldata.pmml.tree.Operator;
import com.qualara.ac.output.xmldata.pmml.tree.SimplePredicate;
import com.qualara.ac.output.xmldata.pmml.tree.SimpleSetPredicate;
import com.qualara.ac.output.xmldata.pmml.type.Optype_Type;
import com.qualara.ac.output.xmlhelper.ParserFactory;
import com.qualara.datamodel.DataModel;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Test;

/**
 * PMML documents read back through the output document classes: the data dictionary that the
 * components' PMML writer makes from a data model, and a tree model's nodes and predicates.
 */
public class PMMLReadBackTest {

	@Test
	public void dataDictionaryWrittenFromADataModel() throws Exception {
		DataModel model = new DataModel();
		// Field A has the value "a 2", whose space has to survive the write and the read; Y is
		// continuous, stored as real, and is the target.
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='a1'/><ValidValue value='a 2'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		// PMMLHelper writes the dictionary from this VarList, not from the DataModel.
		VarList varList = VarListHelper.createVarList(model);

		StringWriter text = new StringWriter();
		XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(text);
		// The dictionary has to sit under a PMML root, since the parser is asked for a PMML object
		// and the version is read from this element.
		writer.writeStartElement("PMML");
		writer.writeAttribute("version", "4.2");
		PMMLHelper.writeDataDictionaryElement(writer, varList);
		writer.writeEndElement();
		writer.close();

		PMML pmml = (PMML) ParserFactory.make().getSaxParser().process(new StringReader(text.toString()), PMML.class);
		assertEquals("4.2", pmml.getVersion());
		DataDictionary dictionary = pmml.getDataDictionary();
		// One data field for each field of the model: A and Y.
		assertEquals(2, dictionary.getNumberOfFields());
		DataField a = dictionary.getDataField("A");
		assertEquals(Optype_Type.categorical, a.getOptype());
		// The valid values come back in the model's order, and "a 2" stays one value.
		assertEquals(Arrays.asList("a1", "a 2"), a.getValues());
		assertTrue(dictionary.isFieldContinuous("Y"));
		assertTrue(dictionary.getDataField("Y").getDataType().isReal());
	}

	@Test
	public void treeNodesAndPredicates() throws Exception {
		// The root node has a True predicate and two children. Node 1 tests X <= 2.5 and has a
		// score distribution. Node 2 combines X > 2.5 with membership of C in a set whose first
		// entry is quoted because it holds a space.
		String doc = "<PMML version='4.2'><TreeModel><Targets><Target field='Y' optype='categorical'/></Targets>"
				+ "<Node id='0' score='no' recordCount='10'><True/>"
				+ "<Node id='1' score='yes' recordCount='4'><SimplePredicate field='X' operator='lessOrEqual' value='2.5'/>"
				+ "<ScoreDistribution value='yes' recordCount='3' confidence='0.75'/></Node>"
				+ "<Node id='2' score='no' recordCount='6'><CompoundPredicate booleanOperator='and'>"
				+ "<SimplePredicate field='X' operator='greaterThan' value='2.5'/>"
				+ "<SimpleSetPredicate field='C' booleanOperator='isIn'><Array n='2' type='string'>\"c 1\" c2</Array>"
				+ "</SimpleSetPredicate></CompoundPredicate></Node></Node></TreeModel></PMML>";
		PMML pmml = (PMML) ParserFactory.make().getSaxParser().process(new StringReader(doc), PMML.class);

		assertEquals("Y", pmml.getTreeModel().getTargets().getTargetList().get(0).getField());
		Node root = pmml.getTreeModel().getNode();
		assertEquals(10.0, root.getRecordCount(), 0.0);
		// The root's True element is not read as a simple predicate.
		assertFalse(root.getPredicate() instanceof SimplePredicate);
		assertEquals(2, root.getNodeList().size());

		Node left = root.getNodeList().get(0);
		SimplePredicate lessOrEqual = (SimplePredicate) left.getPredicate();
		assertEquals(Operator.lessOrEqual, lessOrEqual.getOperator());
		assertEquals("2.5", lessOrEqual.getValue());
		// The confidence is read from the ScoreDistribution's attribute: 0.75, which is 3 of the
		// node's 4 records.
		assertEquals(0.75, left.getScoreDistributionList().get(0).getConfidence(), 0.0);

		CompoundPredicate and = (CompoundPredicate) root.getNodeList().get(1).getPredicate();
		assertEquals(2, and.getPredicateList().size());
		// The predicates keep document order, so the set predicate is second.
		SimpleSetPredicate isIn = (SimpleSetPredicate) and.getPredicateList().get(1);
		// The quoted array entry comes back without its quotes and with its space, so it is one
		// value.
		assertEquals(Arrays.asList("c 1", "c2"), isIn.getArray());
	}
}
