/*
 * Four directions; BorderPath uses one to pick the side whose corners stay square.
 */
package net.dranono.ui;

/**
 * Available directions.
 */
public enum Direction {
	
	UP, 
	
	DOWN, 
	
	LEFT, 
	
	RIGHT
}
