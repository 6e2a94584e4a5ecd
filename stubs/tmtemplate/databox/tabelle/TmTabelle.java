// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.databox.tabelle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

/**
 * Puts the rows of a table on a JTable, with the column choice popup and the list buttons.
 */
public class TmTabelle {

    /** A model of the rows of table tabNr passing the filter, in the columns of the view, put on the JTable. */
    public static TabellenModell setTabMod(Controller controller, int tabNr, int view, JTable table,
            PanelEinstellungListe_Filter_BenDef filter) {
        TabellenModell model = new TabellenModell(controller, tabNr, view, table, filter);
        table.setModel(model);
        setSpaltenBreiten(model, table);
        return model;
    }

    /** Reads the rows and applies the filter anew; the columns stay as they are. */
    public static void refreshTabelle(TabellenModell model, Object ignored, JTable table) {
        model.setDaten();
        model.aktualisiereTabelle();
    }

    /** A popup with one check box per column of the layout that shows or hides it; the choice is saved. */
    public static JPopupMenu initEinstPopup(Controller controller, JButton button, int tabNr, int view,
            TabellenModell model, JTable table) {
        JPopupMenu popup = new JPopupMenu();
        TabellenColumns columns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, view);
        if (columns != null) {
            for (TabellenColumns.Spalte spalte : columns.getSpalten()) {
                JCheckBoxMenuItem item = new JCheckBoxMenuItem(controller.s(spalte.name), spalte.position >= 0);
                item.addActionListener(e -> {
                    if (item.isSelected()) {
                        int letzte = -1;
                        for (TabellenColumns.Spalte s : columns.getSpalten()) {
                            letzte = Math.max(letzte, s.position);
                        }
                        spalte.position = letzte + 1;
                    } else {
                        spalte.position = -1;
                    }
                    controller.getData().getTabellenSpalten().set(columns);
                    model.leseSpalten();
                    model.fireTableStructureChanged();
                    setSpaltenBreiten(model, table);
                });
                popup.add(item);
            }
            // another popup or table may have changed the layout meanwhile
            popup.addPopupMenuListener(new PopupMenuListener() {
                @Override
                public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                    for (int i = 0; i < columns.getSpalten().size(); i++) {
                        ((JCheckBoxMenuItem) popup.getComponent(i)).setSelected(columns.getSpalten().get(i).position >= 0);
                    }
                }

                @Override
                public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                }

                @Override
                public void popupMenuCanceled(PopupMenuEvent e) {
                }
            });
        }
        if (button != null) {
            button.addActionListener(e -> popup.show(button, 0, button.getHeight()));
        }
        return popup;
    }

    /** Tool tips on the buttons; a double-click on a row clicks edit, a right-click shows the popup. */
    public static void setBE_und_DoppelClick(JTable table, JPopupMenu popup, JButton add, String addTip,
            JButton del, String delTip, JButton edit, String editTip, JButton settings, String settingsTip) {
        if (add != null) {
            add.setToolTipText(addTip);
        }
        if (del != null) {
            del.setToolTipText(delTip);
        }
        if (edit != null) {
            edit.setToolTipText(editTip);
        }
        if (settings != null) {
            settings.setToolTipText(settingsTip);
        }
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (edit != null && e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1
                        && table.rowAtPoint(e.getPoint()) >= 0) {
                    edit.doClick();
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                zeigePopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                zeigePopup(e);
            }

            private void zeigePopup(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popup.show(table, e.getX(), e.getY());
                }
            }
        });
    }

    /** Widths and alignment of the shown columns. */
    private static void setSpaltenBreiten(TabellenModell model, JTable table) {
        for (int i = 0; i < table.getColumnCount(); i++) {
            TabellenColumns.Spalte s = model.getSpalten().get(i);
            TableColumn column = table.getColumnModel().getColumn(i);
            column.setPreferredWidth(s.breite);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer.setHorizontalAlignment(s.ausrichtung);
            column.setCellRenderer(renderer);
        }
    }
}
