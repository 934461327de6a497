/*
 * A Swing panel that shows one XML-valued data object as a caption label holding its name and a
 * bordered label holding its text form, with a button that loads a new document from a chosen
 * file. setObject binds the object, fills both labels and the border title, and records the
 * document the object held at that moment. setCaptionWidth sets the caption's preferred width.
 * Loading reads the file into the bound object itself, then refreshes the value label; any
 * exception is reported in an error dialog.
 */
package org.soltevik.gui.xmlstorage.xmldatatypes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.soltevik.core.xmlstorage.XmlDataObject;
import org.soltevik.core.xmlstorage.xmldatatypes.XmlXmlDataObject;
import org.soltevik.gui.xmlstorage.XmlDataObjectEditor;
import org.soltevik.gui.xmlstorage.XmlDataStoreEditor;
import org.w3c.dom.Document;

/**
 * XML data object editor for the GUI
 *
 */
public class XmlXmlDataObjectEditor extends javax.swing.JPanel implements XmlDataObjectEditor {
    
    /**
     * Bound object; while it is null the load button does nothing. Loads write into this same
     * instance, so the caller that passed it sees the change.
     */
    private XmlXmlDataObject xmlObject = null;
    /**
     * Preferred caption width in pixels; stays 0 until setCaptionWidth is called.
     */
    private int captionWidth = 0;
    /**
     * Document the object held when setObject ran, captured before any file is loaded through this
     * panel.
     */
    private Document oldDocument = null;

    /** Creates new form XmlXmlDataObjectEditor */
    public XmlXmlDataObjectEditor() {
        initComponents();
    }

    public void setObject(XmlDataObject obj){
        // The cast throws ClassCastException for any other XmlDataObject type. A null argument
        // passes the cast and leaves the labels and border as they were.
        xmlObject = (XmlXmlDataObject) obj;
        // Put the components that depend on the object here:
        if (xmlObject != null) {
            nameLabel.setText(xmlObject.getName());
            valueField.setText(xmlObject.toString());
            // Replaces the default "XML Data" titled border set in initComponents.
            this.setBorder(new TitledBorder(xmlObject.getDescription()));
            oldDocument = xmlObject.xmlDocumentValue();
        }
    }
    
    public void setCaptionWidth(int width) {
        captionWidth = width;
        // The size is applied at once, so this works before or after setObject.
        resizeComponents();
    }

    public void updateValue() {
    }

    public void setParent(XmlDataStoreEditor parent) {
    }

    public void resetValue() {
    }

    public void helperDataChanged() {
    }
    
    private void resizeComponents() {
        // Only the width varies and the height stays 20, so setCaptionWidth(120) gives a 120 by 20
        // caption.
        nameLabel.setPreferredSize(new Dimension(captionWidth, 20));
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        nameLabel = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        loadButton = new javax.swing.JButton();
        valueField = new javax.swing.JLabel();
        // The north and south panels stay empty, the caption sits west, and the value label fills
        // the center with the load button to its east.
        setLayout(new java.awt.BorderLayout());
        setBorder(new TitledBorder("XML Data"));
        add(jPanel1, java.awt.BorderLayout.NORTH);
        add(jPanel2, java.awt.BorderLayout.SOUTH);
        nameLabel.setText("jLabel1");
        jPanel3.add(nameLabel);
        add(jPanel3, java.awt.BorderLayout.WEST);
        jPanel4.setLayout(new java.awt.BorderLayout());
        // The icon is looked up on the classpath when the panel is built.
        loadButton.setIcon(new ImageIcon(getClass().getResource("/org/goldproject/gui/common/resource/Open16.gif")));
        loadButton.setToolTipText("Load an XML file");
        loadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadButtonActionPerformed(evt);
            }
        });

        jPanel4.add(loadButton, java.awt.BorderLayout.EAST);
        valueField.setText("jLabel1");
        valueField.setBorder(new javax.swing.border.EtchedBorder());
        jPanel4.add(valueField, java.awt.BorderLayout.CENTER);
        add(jPanel4, java.awt.BorderLayout.CENTER);
    }//GEN-END:initComponents

    private void loadButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_loadButtonActionPerformed
    {//GEN-HEADEREND:event_loadButtonActionPerformed
        // With no bound object the click is ignored and no chooser opens.
        if (xmlObject != null){
            JFileChooser chooser = new JFileChooser();
            int resultState = chooser.showOpenDialog(this);
            // Cancel or a closed dialog returns another state, so nothing changes.
            if (resultState == JFileChooser.APPROVE_OPTION){
                File chosenFile = chooser.getSelectedFile();
                if (chosenFile != null){
                    try{
                        // If reading throws, the value label keeps its previous text and the
                        // exception's message goes into the dialog.
                        xmlObject.readXmlFromFile(chosenFile);
                        valueField.setText(xmlObject.toString());
                    }catch (Exception e){
                        JOptionPane.showMessageDialog(this, "Error importing XML file: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        }
    }//GEN-LAST:event_loadButtonActionPerformed
    
    
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JButton loadButton;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel valueField;
    // End of variables declaration//GEN-END:variables
    
}
