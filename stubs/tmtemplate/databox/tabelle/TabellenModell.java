// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

/**
 * The rows of a table that pass the filter, sorted, in the shown columns of a view.
 */
public class TabellenModell extends AbstractTableModel {

    private final Controller controller;
    private final int tabNr;
    private final int view;
    private final JTable table;
    private final PanelEinstellungListe_Filter_BenDef filter;
    private List<TabellenColumns.Spalte> spalten;
    // replaced as a whole, so a reload on a worker thread does not disturb painting
    private volatile List<DataboxZeile> zeilen = new ArrayList<>();

    TabellenModell(Controller controller, int tabNr, int view, JTable table, PanelEinstellungListe_Filter_BenDef filter) {
        this.controller = controller;
        this.tabNr = tabNr;
        this.view = view;
        this.table = table;
        this.filter = filter;
        leseSpalten();
        setDaten();
    }

    /** The shown columns of the stored layout; without one, field 2 as one column. */
    final void leseSpalten() {
        TabellenColumns columns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, view);
        if (columns != null) {
            spalten = columns.getSichtbareSpalten();
        } else {
            TabellenColumns.Spalte s = new TabellenColumns.Spalte();
            s.feld = 2;
            s.name = "bezeichnung";
            s.breite = 300;
            s.ausrichtung = 2;
            spalten = new ArrayList<>();
            spalten.add(s);
        }
    }

    List<TabellenColumns.Spalte> getSpalten() {
        return spalten;
    }

    /** Reads the rows anew and applies the filter and the view's sorting. */
    public void setDaten() {
        List<DataboxZeile> neu = new ArrayList<>();
        for (DataboxZeile z : controller.getData().getTabelle(tabNr, 0).getZeilen()) {
            if (filter == null || filter.passt(z)) {
                neu.add(z);
            }
        }
        TabellenSortierung sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, view);
        if (sort != null) {
            neu.sort(sort.getComparator());
        }
        zeilen = neu;
    }

    /** Tells the JTable that the rows changed (on the event thread, and waits for it). */
    public void aktualisiereTabelle() {
        if (SwingUtilities.isEventDispatchThread()) {
            fireTableDataChanged();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(this::fireTableDataChanged);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The row shown at this view row of the JTable, or null. */
    public DataboxZeile getObjNachIndex(int viewRow) {
        if (viewRow < 0 || viewRow >= table.getRowCount()) {
            return null;
        }
        return zeilen.get(table.convertRowIndexToModel(viewRow));
    }

    /** The rows currently shown, in shown order. */
    public List<DataboxZeile> getZeilenGefilterd() {
        List<DataboxZeile> list = new ArrayList<>();
        for (int i = 0; i < table.getRowCount(); i++) {
            list.add(getObjNachIndex(i));
        }
        return list;
    }

    @Override
    public int getRowCount() {
        return zeilen.size();
    }

    @Override
    public int getColumnCount() {
        return spalten.size();
    }

    @Override
    public String getColumnName(int column) {
        return controller.s(spalten.get(column).name);
    }

    /** The row's field; types 1 and 2 show date and time of a timestamp, type 3 a database date. */
    @Override
    public Object getValueAt(int row, int column) {
        TabellenColumns.Spalte s = spalten.get(column);
        String wert = zeilen.get(row).get(s.feld);
        switch (s.typ) {
            case 1:
                return TmDatum.getGuiDatumAusTS(controller, wert);
            case 2:
                return TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), wert);
            case 3:
                return TmDatum.dbToGui(controller, wert);
            default:
                return wert;
        }
    }
}
