package net.dranono.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

import javax.swing.JPanel;

import net.dranono.app.AppSettings;
import net.dranono.app.AppState;

/**
 * Focusable toggle button that draws one of two triangles. Index 0 points left and is used while
 * the panel is visible; index 1 points right and is used while it is hidden.
 */
public final class ArrowButton extends JPanel {

	
	/** 
	 * Button size ratio. 
	 */
	private float scale = 1F;
	
	
	/** 
	 * Focus indicator.
	 */
	boolean focused = false;
	
	
	/**
	 * Triangles. 
	 */
	private Path2D[] arrows;


	/**
	 * Triangle used to draw the button.
	 */
	int arrowIndex;
	
	
	/**
	 * Instantiates a new arrow button.
	 * 
	 * @param scale Button size ratio.
	 */
	ArrowButton(float scale) {
	
		// Store the parameter.
		this.scale = scale;
		
		// Set the starting component size.
		setPreferredSize(new Dimension(10, 10));
		// Opaque is off, yet paintComponent fills the background itself. That fill is how the
		// listeners' setBackground calls show up as normal, pressed or highlighted.
		setBackground(DataRefresher.getBackgroundColor());
		setLayout(null);
		setOpaque(false);
		
		// Enable focus for the button.
		setFocusable(true);

		// Initialize the triangles.
		arrows = new Path2D.Float[2];
		
		// Create the left-pointing triangle.
		arrows[0] = new Path2D.Float();
		// Coordinates are unscaled units with x from 3 to 10 and y from 5 to 15; paintComponent
		// multiplies them by scale.
		arrows[0].moveTo(3, 10);
		arrows[0].lineTo(10, 5);
		arrows[0].lineTo(10, 15);
		arrows[0].closePath();
		
		// Create the right-pointing triangle.
		arrows[1] = new Path2D.Float();
		arrows[1].moveTo(10, 10);
		arrows[1].lineTo(3, 5);
		arrows[1].lineTo(3, 15);
		arrows[1].closePath();
		
		// Default: first triangle.
		arrowIndex = 0;
		
		// Check the state of the panel.
		if(!AppState.getPreferences().isPanelVisible())
			arrowIndex = 1;
		
		// Add the listeners.
		addMouseListener(new ArrowMouseListener(this));
		// Key events only arrive while the button has focus, which is why setFocusable is turned
		// on above.
		addKeyListener(new ArrowKeyListener(this));
		addFocusListener(new ArrowFocusListener(this));
	}


	/**
	 * After g2.scale the sizes are divided by scale so the fill covers the real component. For
	 * example, a 20-pixel width at scale 2 fills 10 units, which is 20 pixels.
	 */
	@Override
	public final void paintComponent(Graphics g) {
		
		// Call the super method.
		super.paintComponent(g);
						
		// Get the 2D graphics.
		Graphics2D g2 = (Graphics2D) g;
		
		// Set the antialiasing rendering.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Apply the scale ratio.
		g2.scale(scale, scale);
					
		// Set the background color.
		g2.setColor(getBackground());
		
		// Fill the background.
		g2.fillRect(0, 0, (int)(getWidth() / scale), (int)(getHeight() / scale));
		
		// Check if the button is focused.
		if(focused) {
			
			// Draw a border around the panel.
			g2.setColor(Color.gray);
			// The border uses the same scaled units, so it traces the component edge.
			g2.drawRect(0, 0, (int)(getWidth() / scale), 
					(int)(getHeight() / scale));
		}
		
		// Set the color.
		g2.setColor(AppSettings.getInstance().getButtonForeground());
		
		// Fill the selected triangle.
		g2.fill(arrows[arrowIndex]);
	}

	
	/**
	 * Set the current size ratio.
	 * 
	 * @param scale Button size ratio.
	 */
	public final void setScale(float scale) {

		// Store the parameter.
		this.scale = scale;
	}
}
