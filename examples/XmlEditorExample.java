/*
 * Builds an XML data object named "Note" and, when a first argument is given, parses that file
 * into it. It then binds the object to an editor with a caption width of 80 and shows the editor
 * in a window whose closing ends the program.
 */
import java.io.File;

import javax.swing.JFrame;

import org.soltevik.core.xmlstorage.xmldatatypes.XmlXmlDataObject;
import org.soltevik.gui.xmlstorage.xmldatatypes.XmlXmlDataObjectEditor;

/**
 * Shows the XML data object editor in a window, as a host's data store editor would
 *
 */
public class XmlEditorExample {

    public static void main(String[] args) throws Exception {
        XmlXmlDataObject object = new XmlXmlDataObject("Note", "An XML note");
        if (args.length > 0) {
            // A missing or malformed file throws out of main before any window opens.
            object.readXmlFromFile(new File(args[0]));
        }
        XmlXmlDataObjectEditor editor = new XmlXmlDataObjectEditor();
        editor.setCaptionWidth(80);
        editor.setObject(object);
        JFrame frame = new JFrame("XML data object editor");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(editor);
        frame.pack();
        frame.setVisible(true);
    }
}
