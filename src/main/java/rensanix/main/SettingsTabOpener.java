/*
 * Lets the settings tree bring the frame's settings tab forward, then select the tree entry with
 * the given id.
 */
package rensanix.main;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;

class SettingsTabOpener implements InterfaceOpenEinstellungenTab {

	final PhotoFrame frame;

	SettingsTabOpener(PhotoFrame frame) {
		this.frame = frame;
	}

	@Override
	public void showEinstellungenTab(int pTreeTabId) {
		frame.tabbedPane.setSelectedComponent(frame.settingsPanel);
		frame.selectSettingsTab(pTreeTabId);
	}

}
