// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

/**
 * Told when a row was saved, so a list shows it.
 */
public interface TabellenRefreshListener {

    void refreshTabelle(DataboxZeile zeile);
}
