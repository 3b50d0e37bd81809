/*
 * Makes the panel's two low-accuracy checkboxes follow the full-or-beta build check each time the
 * panel is shown. The hidden, moved and resized events are deliberately ignored.
 */
package net.dranono.gui;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import net.dranono.edition.build;

final class SettingsShownListener implements ComponentListener {
    private EewSettingsPanel panel;

    SettingsShownListener(EewSettingsPanel eewPanel) {
        panel = eewPanel;
    }

    @Override
    public final void componentHidden(ComponentEvent e) {
    }

    @Override
    public final void componentMoved(ComponentEvent e) {
    }

    @Override
    public final void componentResized(ComponentEvent e) {
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        // Repeats the construction-time test, so a build check that has changed since then is
        // picked up on the next show.
        panel.lowAccEewCheck.setEnabled(build.isFullBuild() || build.isBetaBuild());
        panel.forceDeepForecastCheck.setEnabled(build.isFullBuild() || build.isBetaBuild());
    }
}
