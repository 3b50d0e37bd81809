package net.dranono.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;

import net.dranono.app.AppSettings;
import net.dranono.seismic.JoinPoint;
import net.dranono.seismic.PlaybackControl;
import net.dranono.session.Session;
import net.dranono.session.SessionItem;

/**
 * Holds a map viewer and a fixed stack of painter layers. A tiles value of 2 gets no mouse or
 * wheel handlers; every other value gets them. The tiles value is also kept as zoom and passed
 * along each time centers are set. While the map is locked in settings, updateLayers and
 * onZoomChanged do nothing, while refreshLayers and loadTiles still proceed at view level 4 or
 * above. A zoom behavior of 3 makes onZoomChanged ignore every change. loadTiles returns true
 * whenever a session is active and the view level is 3 or less, whether or not any center was set.
 * Because && binds tighter than ||, force alone always reaches the fallback update when no centers
 * are set.
 */
public final class MapPanel extends JPanel {

	
	/** 
	 * Map manager. 
	 */
	private org.jxmapviewer.m mapViewer;

	
	/**
	 * Basic application state.
	 */
	private net.dranono.app.MapState mapState;
	
	
	/**
	 * Parent context.
	 */
	private MapContext context; 
	
	
	/**
	 * Current zoom. 
	 */
	private int zoom;
	
	
	/** 
	 * Join point layer. 
	 */
	private org.jxmapviewer.e.r joinPointLayerContainer;
	
	
	/** 
	 * Station layer. 
	 */
	private org.jxmapviewer.e.i stationLayerContainer; 



	/** 
	 * Sessions layer. 
	 */
	private org.jxmapviewer.e.r sessionsLayerContainer;
	
	
	/** 
	 * Last sessions layer. 
	 */
	private org.jxmapviewer.e.r lastSessionsLayerContainer;
	
	
	/** 
	 * Session area layer. 
	 */
	private org.jxmapviewer.e.r sessionAreaLayerContainer;


	/**
	 * Instantiates a new map panel.
	 * 
	 * @param tiles Number of tiles.
	 * @param tileSize Size of each side.
	 * @param joinPoint Join point.
	 * @param context Parent context.
	 */
	public MapPanel(int tiles, Float tileSize, JoinPoint joinPoint, MapContext context) {
		
		// Store the parameters.
		zoom = tiles;
		setLayout(null);
		this.context = context;

		// Create the map state.
		mapState = new net.dranono.app.MapState();
				
		// Create a set including the join point.
		HashSet<JoinPoint> userLocation = new HashSet(); 
			// The join point layer gets a set built here that holds only this one point.
			userLocation.add(joinPoint);

		// Create the join point painter.
		net.dranono.painter.JoinPointPainter joinLayer = new net.dranono.painter.JoinPointPainter();
	
		// Create the join point layer.
		joinPointLayerContainer = new org.jxmapviewer.e.r();
		
		// Create the station layer.
		stationLayerContainer = new org.jxmapviewer.e.i();
		
		// Create a list of layers.
		List<org.jxmapviewer.e.n> layers = new ArrayList();

		// Create the map viewer.
		mapViewer = new org.jxmapviewer.m(zoom, tileSize, context);
				
		// Create the tile factory info.
		org.jxmapviewer.r tileFactory = new org.jxmapviewer.r();

		// Add the factory to the layer list.
		layers.add(new org.jxmapviewer.e.d(tileFactory));

		// Set the tile factory.
		mapViewer.a(layers.get(0));
		
		// Set the join point.
		joinPointLayerContainer.a(joinLayer);
		joinPointLayerContainer.a(userLocation);
	
		// Create the station points painter.
		net.dranono.painter.StationPainter stationLayer = new net.dranono.painter.StationPainter();
				
		// Create the set of stations.
		HashSet stationSet = new HashSet(PlaybackControl.getStations());
	
		// Set the station painter and points.
		stationLayerContainer.a(stationLayer);
		// The set is a copy taken now, so stations added to PlaybackControl later are not in it.
		stationLayerContainer.a(stationSet);

		// Create the sessions set.
		HashSet sessionsSet = new HashSet();
		
		// Add the current session.
		sessionsSet.add(Session.getCurrent());

		// Create the sessions layer.
		sessionsLayerContainer = new org.jxmapviewer.e.r();
		
		// Create the sessions painter.
		net.dranono.painter.SessionPainter sessionsLayer = new net.dranono.painter.SessionPainter();

		// Set the sessions.
		sessionsLayerContainer.a(sessionsLayer);
		// sessionsSet holds only the session current at construction. The same set instance is
		// given to sessionsLayerContainer, lastSessionsLayerContainer and sessionAreaLayerContainer,
		// so any change to it reaches all three.
		sessionsLayerContainer.a(sessionsSet);
		
		// Create the last sessions layer.
		lastSessionsLayerContainer = new org.jxmapviewer.e.r();
		
		// Create the last sessions painter.
		net.dranono.painter.LastSessionPainter lastSessionsLayer = new net.dranono.painter.LastSessionPainter();
	
		// Set the sessions.
		lastSessionsLayerContainer.a(lastSessionsLayer);
		lastSessionsLayerContainer.a(sessionsSet);
		
		// Create the session area layer.
		sessionAreaLayerContainer = new org.jxmapviewer.e.r();
		
		// Create the session area painter.
		net.dranono.painter.SessionAreaPainter sessionAreaLayer = new net.dranono.painter.SessionAreaPainter(true);
		
		// Set the sessions.
		sessionAreaLayerContainer.a(sessionAreaLayer);
		sessionAreaLayerContainer.a(sessionsSet);

		// Create the map state painter.
		net.dranono.painter.MapStatePainter mapStateLayer = new net.dranono.painter.MapStatePainter();

		// Create a new set containing the map state.
		HashSet<net.dranono.app.MapState> mapStateOverlay = new HashSet(Arrays.asList(mapState));
	
		// Create the map state layer.
		org.jxmapviewer.e.r mapStatePointLayer = new org.jxmapviewer.e.r();

		// Assign the painter to the layer.
		mapStatePointLayer.a(mapStateLayer);
		// This layer shows the same MapState instance that the mapState field holds.
		mapStatePointLayer.a(mapStateOverlay);

		// Create the app info painter.
		net.dranono.painter.AppStatePainter appStateLayer = new net.dranono.painter.AppStatePainter();

		// Create a new set containing application info.
		HashSet<net.dranono.app.AppInfo> appStateOverlay = new HashSet(Arrays.asList(new net.dranono.app.AppInfo()));
	
		// Create the app info layer.
		org.jxmapviewer.e.r appStateLayerContainer = new org.jxmapviewer.e.r();

		// Assign the painter to the layer.
		appStateLayerContainer.a(appStateLayer);
		// The AppInfo shown here is created for this set and held nowhere else in this class.
		appStateLayerContainer.a(appStateOverlay);

		// Create the config point painter.
		net.dranono.painter.ConfigPointPainter configStateLayer = new net.dranono.painter.ConfigPointPainter();

		// Create a new set containing configuration points.
		HashSet configStateOverlay = new HashSet(net.dranono.data.ConfigPoints.getAll());
	
		// Create the config layer.
		org.jxmapviewer.e.r configStateLayerContainer = new org.jxmapviewer.e.r();

		// Assign the painter to the layer.
		configStateLayerContainer.a(configStateLayer);
		// A copy of the configuration points taken at construction.
		configStateLayerContainer.a(configStateOverlay);
		
		// Create the earthquake painter.
		net.dranono.painter.QuakePainter earthquakeLayer = new net.dranono.painter.QuakePainter();

		// Create a new set containing earthquake points.
		HashSet earthquakeStateOverlay = new HashSet(net.dranono.quake.Quakes.getMarkers());
	
		// Create the earthquake layer.
		org.jxmapviewer.e.r earthquakeStateLayerContainer = new org.jxmapviewer.e.r();

		// Assign the painter to the layer.
		earthquakeStateLayerContainer.a(earthquakeLayer);
		// A copy of the earthquake markers taken at construction. Positions that loadTiles uses at
		// view level 4 are read fresh on each call.
		earthquakeStateLayerContainer.a(earthquakeStateOverlay);
		
		// Create the trip point painter.
		net.dranono.painter.TripPainter tripStateLayer = new net.dranono.painter.TripPainter();

		// Create a new set containing trip points.
		HashSet tripStateOverlay = new HashSet(net.dranono.trip.Trips.getPoints());
	
		// Create the trip layer.
		org.jxmapviewer.e.r tripStateLayerContainer = new org.jxmapviewer.e.r();

		// Assign the painter to the layer.
		tripStateLayerContainer.a(tripStateLayer);
		// A copy of the trip points taken at construction.
		tripStateLayerContainer.a(tripStateOverlay);
				
		// Create the layers list.
		List layerList = new ArrayList();
			// The list goes to the combined painter in exactly this order, from
			// sessionAreaLayerContainer first to stationLayerContainer last. Reordering it changes
			// the order that painter receives.
			layerList.add(sessionAreaLayerContainer);
			layerList.add(joinPointLayerContainer);
			layerList.add(earthquakeStateLayerContainer);
			layerList.add(lastSessionsLayerContainer);
			layerList.add(sessionsLayerContainer);
			layerList.add(mapStatePointLayer);
			layerList.add(configStateLayerContainer);
			layerList.add(appStateLayerContainer); 
			layerList.add(stationLayerContainer);
		
		// Create a painter for all the layers.
		org.jxmapviewer.c.c layerPainter = new org.jxmapviewer.c.c(layerList);

		// Set the painter.
		mapViewer.a(layerPainter);

		// Check that is not a mini-map.
		if(tiles != 2) {
			
			// Add interactions to the map viewer.
			org.jxmapviewer.b.b mouseHandler = new org.jxmapviewer.b.b(mapViewer);
			
			// Add different listeners to the map viewer.
			mapViewer.addMouseListener(mouseHandler);
			// One handler object receives both button and motion events; the wheel gets a separate
			// handler.
			mapViewer.addMouseMotionListener(mouseHandler);
			mapViewer.addMouseWheelListener(new org.jxmapviewer.b.c(mapViewer));
		}
		
		// Set the border layout.
		setLayout(new BorderLayout());
		
		// Set the layout.
		mapViewer.setLayout(null);
		
		// Add the map viewer.
		add(mapViewer);
		
		// Add the default station renderer.
		addDefaultLayer();
	}

	
	/**
	 * Update the layers.
	 * 
	 * @param lastPoints Last data points.
	 */
	public final void updateLayers(Set lastPoints) {
		
		// Check if the map is not locked.
		if(!AppSettings.getInstance().isMapLocked())			
			
			// Refresh the layers.
			refreshLayers();
	}
	

	/**
	 * Handle a zoom change of the map.
	 * 
	 * @param center New map center.
	 * 
	 * @param zoomChange Zoom change amount.
	 */
	public final void onZoomChanged(org.jxmapviewer.viewer.GeoPosition center, float zoomChange) {
		
		// Check if the map is not locked.
		if(!AppSettings.getInstance().isMapLocked() && AppSettings.getInstance().getZoomBehavior() != 3) {
			
			// Check if the playback is not running.
			if(!PlaybackControl.isPlaying())
			
				// Notify the application.
				DataRefresher.onMapChanged();
			
			// Check if a session is not running and the amount is positive.
			if(!Session.isActive() && zoomChange > 0) {
				
				// Refresh all the layers.
				refreshLayers();
			}
		}					
	}


	/**
	 * Refresh the map if no session is active.
	 */
	public final void refreshMap() {

		// Check if no session is active and automatic refresh is enabled.
		if(!Session.isActive() && AppSettings.getInstance().isAutoRefresh())
			
			// Refresh the map.
			mapViewer.h();
	}
		
	
	/**
	 * Refresh all the layers.
	 */
	private void refreshLayers() {
		
		// Verify that the operation is performable.
		if(!AppSettings.getInstance().isMapLocked() || context.getViewLevel() >= 4)
			
			// Update the map without forcing it.
			loadTiles(false);
	}

	
	/**
	 * Return the current overlay.
	 * 
	 * @return The overlay.
	 */
	public final org.jxmapviewer.e.f getOverlay() {
		
		// Return the current overlay. 
		return mapViewer.f();
	}


	/**
	 * Return the loaded tiles state.
	 * 
	 * @return The loaded state.
	 */
	public final boolean isLoaded() {
		
		// Return the loaded state. 
		return mapViewer.q();
	}


	/**
	 * Return the busy state.
	 * 
	 * @return The busy state.
	 */
	public final boolean isBusy() {
		
		// Return the busy state. 
		return mapViewer.r();
	}
	

	/**
	 * Add the default station renderer.
	 */
	public final void addDefaultLayer() {
		
		// Set the default renderer.
		stationLayerContainer.a(new net.dranono.seismic.StationRenderer());	
	}

	
	/**
	 * Load the map tiles.
	 * 
	 * @param force the force
	 * @return true if a session was active.
	 */
	public final boolean loadTiles(boolean force) {
		
		// Create the return flag.
		boolean tilesLoaded = false; 		
		
		// Create a new set.
		Set centers = new HashSet();
		
		// Check the current view level.
		if(context.getViewLevel() <= 3) {		
			
			// Check the current view level.
			if(context.getViewLevel() <= 2)
			
				// Add the base positions.
				centers.addAll(net.dranono.seismic.PlaybackControl.getBasePositions());
		
			// Check if a session is running.
			if(net.dranono.session.Session.isActive()) {	
			
				// Set the return flag.
				tilesLoaded = true;
		
				// Check if the user position should be displayed.
				if(net.dranono.app.AppSettings.getInstance().showUserLocation()) 
				
					// Store the user position.
					centers.add(new org.jxmapviewer.viewer.GeoPosition(net.dranono.app.AppSettings.getInstance().getLatitude(),
							net.dranono.app.AppSettings.getInstance().getLongitude()));
				
				// Otherwise, show all the stations.
				else if(context.getViewLevel() >= 2)
					
					// Show all the available stations.
					centers.addAll(net.dranono.data.Stations.getPositions());
				
				// Get the session items.
				List<SessionItem> sessionList = net.dranono.session.Session.getItems();
				
				// Add the positions of all the session items.
				for(int i = 0; i < sessionList.size(); i++) {
					
					// Check if the item has a position.
					if(sessionList.get(i).getPosition() != null)
						
						// Add the position.
						centers.add(sessionList.get(i).getPosition());
				}
			}		
			
			// Check that no sessions are actually running.
			else if(context.getViewLevel() < 3) {
	
				// Check the playback state.
				if(net.dranono.seismic.PlaybackControl.isIdle() || net.dranono.seismic.PlaybackControl.isDisconnected()) {
			
					// Check if the user position should be displayed.
					if(net.dranono.app.AppSettings.getInstance().showUserLocation()) 
						
						// Store the user position.
						centers.add(new org.jxmapviewer.viewer.GeoPosition(net.dranono.app.AppSettings.getInstance().getLatitude(),
								net.dranono.app.AppSettings.getInstance().getLongitude()));
				}
				else {	
			
					// Only playback mode 1 adds centers in this branch: the active positions, plus
					// the user location when shown. In any other mode while playback is neither
					// idle nor disconnected, nothing is added, so unless base positions were added
					// at level 2 or below, the fallback update decides.
					if(net.dranono.seismic.PlaybackControl.getMode() == 1) {
					
						// Add the active positions.
						centers.addAll(net.dranono.seismic.PlaybackControl.getActivePositions());
				
						// Check if the user position should be displayed.
						if(net.dranono.app.AppSettings.getInstance().showUserLocation()) 
						
							// Store the user position.
							centers.add(new org.jxmapviewer.viewer.GeoPosition(net.dranono.app.AppSettings.getInstance().getLatitude(),
									net.dranono.app.AppSettings.getInstance().getLongitude()));
					}
				}
			}
		}
		
		// Add the earthquake positions.
		if(context.getViewLevel() == 4)
			centers.addAll(net.dranono.quake.Quakes.getPositions());
		
		// Verify that there are centers to set and that the operation is doable.
		if(centers.size() > 0 && (!AppSettings.getInstance().isMapLocked() || context.getViewLevel() >= 4)) 		
			
			// Set the visible centers.
			mapViewer.a(centers, zoom, force);
		
		else if(!mapViewer.g() && !AppSettings.getInstance().isMapLocked() || force) {

			// Update the map viewer.
			mapViewer.i();
		}
		
		// Return the flag.
		return tilesLoaded;
	}

	
	/**
	 * Refresh the map viewer.
	 */
	public final void clearTiles() {
		
		// Refresh the map viewer.
		mapViewer.h();
	}


	/**
	 * Reload all the tiles.
	 */
	public final void reloadTiles() {
	
		// Prepare the reloading of the tiles.
		DataRefresher.prepareReload();
	
		// Load all the tiles.
		loadTiles(true);
	}

	
	/**
	 * Adds the overlay.
	 * 
	 * @param overlayComponent The overlay component.
	 */
	public final void addOverlay(Component overlayComponent) {
		
		// Add the overlay panel.
		mapViewer.add(overlayComponent);
	}


	/**
	 * Set the zoom level.
	 * 
	 * @param zoomValue Zoom value.
	 */
	public final void setZoom(float zoomValue) {
		
		// Assign the map manager zoom value.
		mapViewer.b(zoomValue);
	}


	/**
	 * Return the animation state.
	 * 
	 * @return The animation state.
	 */
	public final boolean isAnimating() {
		
		// Return the animation state.
		return mapViewer.o();
	}


	/**
	 * Pause the animation.
	 */
	public final void pauseAnimation() {
		
		// Pause the animation of the map.
		mapViewer.p();		
	}


	/**
	 * Refresh the map viewer and repaint it.
	 */
	public final void refresh() {
		
		// Refresh the map viewer.
		mapViewer.s();
		
		// Repaint the layout.
		mapViewer.repaint();
	}


	/**
	 * Clear the join point layer.
	 */
	public final void clearLayers() {
		
		// Clear the join point layer.
		joinPointLayerContainer.a();
	}
}
