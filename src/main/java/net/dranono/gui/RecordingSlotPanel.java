/*
 * Draws one fixed 605x30 row for a recording slot. When a Slot is given, the rounded rectangle is
 * filled brighter than the background and shows the slot's id, title and date, and the row gets a
 * Close button wired to CloseSlotListener. When the Slot is null, the row is filled darker and
 * shows the localized available-slot text, centred. The layout is null, so the button is placed by
 * absolute bounds.
 */
package net.dranono.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.dranono.dmdata.Slot;

public final class RecordingSlotPanel extends JPanel {

	private Slot recording;

	public RecordingSlotPanel(Slot recording) {
		this.recording = recording;
		setMaximumSize(new Dimension(605, 30));
		setMinimumSize(new Dimension(605, 30));
		setPreferredSize(new Dimension(605, 30));
		setLayout(null);

		if (recording != null) {
			JButton closeButton = new JButton(LocalizedText.get("close"));
			add(closeButton);
			closeButton.setBounds(500, 5, 75, 20);
			closeButton.addActionListener(new CloseSlotListener(this, recording));
		}
	}

	@Override
	protected final void paintComponent(Graphics pen) {
		Graphics2D g = (Graphics2D) pen;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        Shape shape = new RoundRectangle2D.Double(0, 0, 605, 30, 5, 5);

        g.setFont(new Font("M+ 2p", Font.BOLD, 13));

        if (recording != null) {
            g.setColor(getBackground().brighter()); // 使用中の枠はちょい明るく
            g.fill(shape);

            g.setColor(Color.WHITE);
            // Concatenating with "" turns the id into a string; on the title, a null value prints
            // as "null" instead of throwing.
            g.drawString(recording.getId() + "", 15, 20);
            g.drawString(recording.getTitle() + "", 95, 20);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // Dates are shown in the JVM's default time zone, formatted as year/month/day and
            // 24-hour time.
            sdf.setTimeZone(TimeZone.getDefault());
            g.drawString(sdf.format(recording.getDate()), 320, 20);

        } else {
            g.setColor(getBackground().darker()); // 利用可能はちょい暗く
            g.fill(shape);

            g.setColor(Color.WHITE);
            String str = LocalizedText.get("availableSlot");
            // Centres the text on x = 302, about half of the 605 width: a 100-pixel-wide string
            // starts at x = 252.
            g.drawString(str, 302 - g.getFontMetrics().stringWidth(str) / 2, 20);
        }
    }
}
