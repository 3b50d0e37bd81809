/*
 * Shows the DMDATA socket slots as a column of RecordingSlotPanel rows. The constructor draws
 * placeholder rows at once and calls refresh, which starts a thread that asks DmdataClient for the
 * slots. update then posts showSlots to the event thread, where the rows are rebuilt. Every later
 * refresh repeats this cycle, and when several are in flight, the list posted last to the event
 * queue is the one that stays.
 */
package net.dranono.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.dranono.dmdata.DmdataClient;
import net.dranono.dmdata.Slot;

/**
 * Project DM-D.S.S tab: one RecordingSlotPanel row per open DMDATA socket slot, then empty rows up
 * to ROWS. The slot list is read from the service off the event thread.
 */
public final class ProjectPanel extends JPanel {

	/**
	 * Rows shown at least; empty ones are drawn as available slots.
	 */
	private static final int ROWS = 5;

	/**
	 * Row background: RecordingSlotPanel draws white text on it, brighter for open slots and
	 * darker for empty ones, so it must be dark enough for both.
	 */
	private static final Color ROW_COLOR = new Color(70, 90, 120);

	/**
	 * Holds the rows, top to bottom.
	 */
	private final JPanel rowsPanel = new JPanel();

	/**
	 * Builds the tab with empty rows and starts reading the slot list.
	 */
	public ProjectPanel() {
		setLayout(new BorderLayout());
		JLabel descriptionLabel = new JLabel(LocalizedText.get("projectDesc"));
		descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		descriptionLabel.setPreferredSize(new Dimension(750, 60));
		add(descriptionLabel, BorderLayout.NORTH);

		rowsPanel.setLayout(new BoxLayout(rowsPanel, BoxLayout.Y_AXIS));
		JPanel wrapper = new JPanel();
		wrapper.add(rowsPanel);
		add(wrapper, BorderLayout.CENTER);
		// Draws ROWS empty rows before the request returns, so the tab is not blank while it
		// waits.
		showSlots(List.of());
		refresh(this);
	}

	/**
	 * Reads the slot list on a new thread and shows it in the given panel; returns at once.
	 * @param panel the panel to fill
	 */
	public final void refresh(ProjectPanel panel) {
		new Thread(() -> update(panel), "ProjectPanel").start();
	}

	/**
	 * Reads the slot list on the calling thread (a service request, so not the event thread) and
	 * shows it in the given panel on the event thread.
	 * @param panel the panel to fill
	 */
	public final void update(ProjectPanel panel) {
		List<Slot> slots = DmdataClient.getSlots();
		// Swing components may only be changed on the event thread, so the list read here is
		// handed over with invokeLater.
		EventQueue.invokeLater(() -> panel.showSlots(slots));
	}

	/**
	 * Replaces the rows: one per slot, then empty rows up to ROWS.
	 */
	private void showSlots(List<Slot> slots) {
		rowsPanel.removeAll();
		// The row count is the larger of ROWS and the slot count: 3 slots give 3 filled and 2
		// empty rows, and 7 slots give 7 filled rows and none empty.
		for (int i = 0; i < Math.max(ROWS, slots.size()); i++) {
			// A null slot makes the row an empty one.
			RecordingSlotPanel row = new RecordingSlotPanel(i < slots.size() ? slots.get(i) : null);
			row.setBackground(ROW_COLOR);
			rowsPanel.add(row);
			// A 5-pixel strut follows every row, the last one included.
			rowsPanel.add(Box.createVerticalStrut(5));
		}
		// After removeAll and the new adds, revalidate recomputes the layout and repaint clears
		// what the old rows drew.
		rowsPanel.revalidate();
		rowsPanel.repaint();
	}
}
