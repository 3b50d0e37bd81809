package net.dranono.ui;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Focusable panel fixed at 20x20 that shows one icon inside a one-pixel border drawn in the
 * pressed color.
 */
public final class IconPanel extends JPanel {

	
	/** 
	 * Button icon. 
	 */
	private JLabel iconLabel;

	
	/**
	 * Instantiates a new icon panel.
	 * 
	 * @param icon Icon to display.
	 * @param index Not used.
	 * @param total Not used.
	 * @param enabled Not used.
	 */
	public IconPanel(Icon icon, int index, int total, boolean enabled) {
		
		// Set the panel size.
		setPreferredSize(new Dimension(20, 20));
		// With a null layout the label gets no size of its own. Without the explicit setBounds
		// below it would stay 0x0 and show nothing.
		setMaximumSize(new Dimension(20, 20));
		setSize(new Dimension(20, 20));

		// Set the background color.
		setBackground(DataRefresher.getBackgroundColor());

		// Instantiate a layout manager with no default behaviour.
		setLayout(null);
		
		// Enable focus for the button.
		setFocusable(true);
		
		// Draw a border around the panel.
		setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, DataRefresher.getPressedColor()));		
		
		// Configure the icon.
		iconLabel = new JLabel();
		iconLabel.setIcon(icon);

		// Add the icon panel.
		add(iconLabel);
		
		// Position the icon.
		iconLabel.setBounds(1, 1, 18, 18);
	}


	/**
	 * Set the current icon.
	 * 
	 * @param icon Icon to display.
	 */
	public final void setIcon(Icon icon) {

		// Update the icon.
		iconLabel.setIcon(icon);
	}
}
