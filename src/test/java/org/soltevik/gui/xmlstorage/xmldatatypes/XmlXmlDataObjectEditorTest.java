/*
 * Drives an XmlXmlDataObjectEditor through the jobs the example gives it and checks its labels,
 * border and bound object. Each test gets a fresh object, editor and label references, because
 * JUnit builds a new instance per test. The two load tests click the editor's first button on the
 * event thread while a helper thread polls for showing dialogs and answers each one. The handler
 * counts dialogs in dialogs and keeps the last option pane's text in message.
 */
package org.soltevik.gui.xmlstorage.xmldatatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.soltevik.core.xmlstorage.xmldatatypes.XmlXmlDataObject;
import org.w3c.dom.Document;

/**
 * Tests the editor's jobs as the example joins it: show an object, align the caption, load a file
 *
 */
public class XmlXmlDataObjectEditorTest {

    /**
     * Each test gets its own folder, which JUnit deletes afterwards; write creates its files
     * there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private XmlXmlDataObject object = new XmlXmlDataObject("Note", "An XML note");
    private XmlXmlDataObjectEditor editor = new XmlXmlDataObjectEditor();
    /**
     * find returns components depth-first, so indexes 0 and 1 rely on the order in which the
     * editor adds its labels.
     */
    private JLabel nameLabel = find(editor, JLabel.class).get(0);
    private JLabel valueField = find(editor, JLabel.class).get(1);
    private String message;
    private int dialogs = 0;

    @Test
    public void setObjectShowsNameXmlAndDescription() throws Exception {
        editor.setObject(object);
        // An object that holds no document converts to an empty string, and the value field is
        // expected to show exactly that.
        assertEquals("", valueField.getText());
        object.readXmlFromFile(write("<note><to>Ann</to></note>"));
        editor.setObject(object);
        String shown = valueField.getText();
        // Unbinding with null is expected to leave the shown value, name and description as they
        // were.
        editor.setObject(null);
        // The check uses endsWith because the default transformer may put an XML declaration
        // before the element text.
        assertTrue(shown, shown.endsWith("<note><to>Ann</to></note>"));
        assertEquals(shown, valueField.getText());
        assertEquals("Note", nameLabel.getText());
        assertEquals("An XML note", ((TitledBorder) editor.getBorder()).getTitle());
    }

    @Test
    public void setCaptionWidthSetsPreferredWidthAtOnce() {
        editor.setCaptionWidth(120);
        // The width follows the argument, while the height is expected to stay at 20.
        assertEquals(new Dimension(120, 20), nameLabel.getPreferredSize());
    }

    @Test(timeout = 20000)
    public void loadReadsApprovedFileIntoObject() throws Exception {
        editor.setObject(object);
        click(write("<note><to>Ann</to></note>"), true);
        assertEquals("note", object.xmlDocumentValue().getDocumentElement().getTagName());
        assertTrue(valueField.getText().endsWith("<note><to>Ann</to></note>"));
    }

    @Test(timeout = 20000)
    public void loadLeavesObjectWhenUnboundCancelledOrMalformed() throws Exception {
        // With no object bound, the click should open no dialog, so the helper finds nothing and
        // dialogs stays 0.
        click(null, false);
        assertEquals(0, dialogs);
        object.readXmlFromFile(write("<note/>"));
        Document document = object.xmlDocumentValue();
        editor.setObject(object);
        String shown = valueField.getText();
        click(write("<other/>"), false);
        // The parse of this malformed file throws. readXmlFromFile assigns only after a successful
        // parse, so the previous document must survive, and the error pane's text is captured.
        click(write("<note><to></note>"), true);
        assertTrue(message, message.startsWith("Error importing XML file: "));
        assertSame(document, object.xmlDocumentValue());
        assertEquals(shown, valueField.getText());
    }

    /** Clicks the load button while a helper thread handles each modal dialog that opens */
    private void click(File file, boolean approve) throws Exception {
        // A modal dialog blocks doClick until it closes, but it keeps pumping events, so the
        // helper's invokeAndWait can still run handle on the event thread.
        Thread helper = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(100);
                    for (Window window : Window.getWindows()) {
                        if (window instanceof JDialog && window.isShowing()) {
                            SwingUtilities.invokeAndWait(() -> handle((JDialog) window, file, approve));
                        }
                    }
                }
            } catch (Exception e) {
                // interrupted once the click has returned
            }
        });
        helper.start();
        // This returns only after the click and any dialogs it opened have finished.
        SwingUtilities.invokeAndWait(find(editor, JButton.class).get(0)::doClick);
        helper.interrupt();
    }

    /** Picks the file in a file chooser and approves or cancels it; keeps a message and closes it */
    private void handle(JDialog dialog, File file, boolean approve) {
        dialogs++;
        // The message is cast to String, so a pane built with another message type would fail
        // here.
        for (JOptionPane pane : find(dialog, JOptionPane.class)) {
            message = (String) pane.getMessage();
            dialog.dispose();
        }
        // Approving closes the chooser, which lets the editor go on to read the selected file.
        for (JFileChooser chooser : find(dialog, JFileChooser.class)) {
            chooser.setSelectedFile(file);
            if (approve) {
                chooser.approveSelection();
            } else {
                chooser.cancelSelection();
            }
        }
    }

    private File write(String text) throws Exception {
        return Files.writeString(folder.newFile().toPath(), text).toFile();
    }

    /**
     * The search is recursive and depth-first; a component that matches is not searched further
     * inside.
     */
    private static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            } else if (component instanceof Container) {
                found.addAll(find((Container) component, type));
            }
        }
        return found;
    }
}
