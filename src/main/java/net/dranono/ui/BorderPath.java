package net.dranono.ui;

import java.awt.geom.Path2D;

/**
 * Closed outline from x 0 to width, starting at the top left and running down, across the bottom,
 * up the right side and back along the top. Each corner gets a 5-unit curve unless the noCorners
 * side touches it. For example, LEFT squares the top-left and bottom-left corners, and null rounds
 * all four.
 */
public final class BorderPath extends Path2D.Float {

	
	/**
	 * Instantiates a new border path.
	 * The path always starts at x = 0 and uses corners of size 5.
	 * 
	 * @param x Not used.
	 * @param y Top coordinate.
	 * @param width Width of the path.
	 * @param height Height of the path.
	 * @param cornerSize Not used.
	 * @param noCorners Side whose corners are not rounded.
	 */
	public BorderPath(float x, float y, float width, float height, float cornerSize, Direction noCorners) {
		
		// Top left corner.
		if(noCorners == Direction.UP || noCorners == Direction.LEFT)
			moveTo(0, y);
		else {
			moveTo(5, y);
			// Both control points sit on the corner itself, so the curve bends from (5, y) to (0,
			// y + 5). Width and height should be at least 10 for the curves to stay apart.
			curveTo(0, y, 0, y, 0, y + 5);
		}

		// Bottom left corner.
		if(noCorners == Direction.DOWN || noCorners == Direction.LEFT)
			lineTo(0, y + height);
		else {
			lineTo(0, y + height - 5);
			curveTo(0, y + height, 0, y + height, 5, y + height);
		}
		
		// Bottom right corner.
		if(noCorners == Direction.DOWN || noCorners == Direction.RIGHT)
			lineTo(width, y + height);
		else {
			lineTo(width - 5, y + height);
			curveTo(width, y + height, width, y + height, width, y + height - 5);
		}
		
		// Top right corner.
		if(noCorners == Direction.UP || noCorners == Direction.RIGHT)
			lineTo(width, y);
		else {
			lineTo(width, y + 5);
			curveTo(width, y, width, y, width - 5, y);
		}
		
		// Close the path.
		closePath();
	}
}
