/*
 * Builds a custom-dialog feature from an inline syntax generation element and a dialog holding one
 * control, gives CFSyntaxGenerator a property value through updateProperty, and compares
 * generateSyntax with the expected command. The feature and the control manager are dynamic
 * proxies, so only the calls the generator makes on them answer anything. updateProperty runs
 * before generateSyntax so that the value reaches the template.
 */
package com.qualara.java_client.ui.cf_integration.syntax_generator;

import static org.junit.Assert.assertEquals;

import com.pasw.core.extension.feature.FeatureDescriptor;
import com.pasw.core.extension.specification.AppDetailsSpecification;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.extension.Feature;
import com.pasw.ui.common.FeatureUI;
import com.pasw.ui.common.control.Control;
import com.pasw.ui.common.control.ControlManager;
import com.pasw.ui.swing.control.ClientFileChooserControl;
import com.pasw.ui.swing.control.TextBoxControl;

import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

/** The syntax of a custom dialog is its template with each keyword replaced by its value. */
public class CFSyntaxGeneratorTest {

    /** A feature whose dialog definition holds the syntax generation element given. */
    private static Feature feature(String syntaxGeneration) throws Exception {
        // The element is wrapped in an AppDetails root and parsed with the JDK DOM parser, and the
        // specification takes the root element.
        final AppDetailsSpecification details = new AppDetailsSpecification(DocumentBuilderFactory.newInstance()
            .newDocumentBuilder().parse(new InputSource(new StringReader("<AppDetails>" + syntaxGeneration
                + "</AppDetails>"))).getDocumentElement());
        return (Feature) chain(Feature.class, details);
    }

    /**
     * Returns a proxy of the given interface. Each method that returns an interface hands back a
     * further proxy of that type, so a getter chain of any depth ends at
     * getExtensionObjectDescriptor; other methods answer null.
     */
    private static Object chain(Class<?> type, final AppDetailsSpecification details) {
        InvocationHandler h = (p, m, a) -> {
            if (m.getName().equals("getExtensionObjectDescriptor")) {
                // The descriptor carries the parsed details under the "dialog" name, and its first
                // argument is null here.
                return new FeatureDescriptor(null, "dialog", details);
            }
            return m.getReturnType().isInterface() ? chain(m.getReturnType(), details) : null;
        };
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, h);
    }

    /** A dialog with the one control given, for the property named. */
    private static FeatureUI dialog(final String property, final Control control) {
        // The control manager returns the control for any call whose first argument equals the
        // property name, and null for any other name.
        final ControlManager controls = (ControlManager) Proxy.newProxyInstance(ControlManager.class.getClassLoader(),
            new Class<?>[] { ControlManager.class }, (p, m, a) -> property.equals(a[0]) ? control : null);
        // FeatureUI is built from a lambda, so its one abstract method returns the control
        // manager.
        return () -> controls;
    }

    @Test
    public void emptyFileChooserValueLeavesTheRestOfTheTemplate() throws Exception {
        // The template holds the %%file%% keyword inside quotes, and the property's own syntax is
        // just %%ThisValue%%, which is the value itself.
        CFSyntaxGenerator generator = new CFSyntaxGenerator(
            feature("<SyntaxGeneration syntaxTemplate=\"GET DATA /FILE='%%file%%' /TYPE=TXT.\">"
                + "<SyntaxProperty name=\"file\" syntax=\"%%ThisValue%%\"/></SyntaxGeneration>"),
            dialog("file", new ClientFileChooserControl() {
            }));
        Properties values = new Properties();
        values.setProperty("file", "");
        // With an empty value, the expected output keeps the surrounding template and puts a
        // single space between the quotes.
        generator.updateProperty(values);

        assertEquals("GET DATA /FILE=' ' /TYPE=TXT.\n", generator.generateSyntax());
    }

    @Test
    public void quotedTextWithoutAQuoteTypeIsWrittenAsTyped() throws Exception {
        CFSyntaxGenerator generator = new CFSyntaxGenerator(
            feature("<SyntaxGeneration syntaxTemplate=\"TITLE '%%title%%'.\">"
                + "<SyntaxProperty name=\"title\" syntax=\"%%ThisValue%%\" exteriorQuotes=\"'\"/></SyntaxGeneration>"),
            dialog("title", new TextBoxControl() {
                // The text box reports the same value that is set in the properties below.
                public Object getControlValue() {
                    return "Ann's scores";
                }
            }));
        Properties values = new Properties();
        values.setProperty("title", "Ann's scores");
        generator.updateProperty(values);

        // exteriorQuotes is a single quote and no quote type is given, and the expected output
        // writes the apostrophe as typed, not doubled.
        assertEquals("TITLE 'Ann's scores'.\n", generator.generateSyntax());
    }
}
