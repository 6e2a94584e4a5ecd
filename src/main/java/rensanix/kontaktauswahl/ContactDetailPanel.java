/*
 * Shows the contact table, 3030 variant 0, as a settings list with a small read-only panel of two
 * text fields. The constructor builds the fields, empties them and fills the list configuration.
 * getConfig hands that configuration out, getPanelEinstellung_Edit supplies a new ContactEditPanel
 * for editing or creating a row, and showDataboxZeile receives the selected rows. Only the first
 * selected row is shown, as its columns 0 and 1. An empty selection clears both fields.
 */
package rensanix.kontaktauswahl;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public class ContactDetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private PanelEinstellungListe panelTabelle;
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    private DataboxZeile selectedZeile;
    private boolean initialized = false;
    
    /**
     * Creates new form ContactDetailPanel
     */
    public ContactDetailPanel(Controller c) {
        controller = c;
        initComponents();
        // initComponents must run first, since it creates jTextField1 and jTextField2. clearFields
        // then replaces their placeholder texts with empty strings before the list configuration
        // is filled.
        clearFields();
        applyConfig();
        initialized = true;
    }
    
    /**
     * Table 3030 is the same table ContactEditPanel scans for taken numbers, so the list and the
     * number check see one set of rows. Multi-select is off, which matches showDataboxZeile
     * looking only at the first row.
     */
    private void applyConfig() {
        config.setJtreeName(controller.s("kontakte"));
        config.setJtreeIcon("16_16/kunden_16_16.png");
        config.setTabelleNummer(3030);
        config.setTabellenVariante(0);
        config.setFilter1Hide(true);
        config.setFilter2Hide(true);
        config.setMultiSelect(false);
        config.setButtonRefreshHide(true);
        config.setPanelDetailHide(true);
        config.setFeldNoDel(0);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // Returns a new ContactEditPanel on every call. Each edit therefore starts with currentId
        // 0, no proposed number and timestamps taken when that panel is built.
        return new ContactEditPanel(controller);
    }

    /**
     * Empties both fields. The refill from selectedZeile only happens when a row is selected, and
     * showDataboxZeile calls this only when none is, so there it just clears.
     */
    private void clearFields() {
        jTextField1.setText("");
        jTextField2.setText("");
        if (selectedZeile != null) fillFields(selectedZeile);
    }

    private void fillFields(DataboxZeile zeile) {
        // A null row leaves whatever text the fields already hold.
        if (zeile == null) return;
        jTextField1.setText(zeile.get(0));
        jTextField2.setText(zeile.get(1));
    }

    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();

        jLabel1.setText("jLabel1");

        // Both fields are read-only, so the panel only displays the selected row and never writes
        // back.
        jTextField1.setEditable(false);
        jTextField1.setText("jTextField1");

        jLabel2.setText("jLabel2");

        jTextField2.setEditable(false);
        jTextField2.setText("jTextField2");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTextField1, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTextField2)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>                        


    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe t) {
        panelTabelle = t;
    }

    @Override
    public void showDataboxZeile(List zeilen) {
        // Only the first row counts. For example, a list of one row shows that row's columns 0 and
        // 1, while an empty list sets selectedZeile to null and clears the fields.
        if (zeilen.isEmpty()) {
            selectedZeile = null;
        } else {
            selectedZeile = (DataboxZeile) zeilen.get(0);
        }
        if(selectedZeile == null) clearFields();
        else fillFields(selectedZeile);
    }

    // Variables declaration
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    // End of variables declaration                   
}
