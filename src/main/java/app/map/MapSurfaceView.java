/*
 * Ties the map component's listener registrations and render thread to the life of the drawing
 * surface. surfaceCreated registers the component for preference, navigation, GPS and network
 * location, settings, tile-level and night-mode events. It then sets the follow state and the
 * viewport's first center, view size and map size, starts the render thread and posts the refresh
 * task. surfaceDestroyed undoes each of these steps and waits for the render thread to end.
 * surfaceChanged passes later size changes to the viewport.
 */
package app.map;

import android.content.Context;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pribeza.egerut.map.MapComponent;

import coords.CoordinateConverter;

import geo.LatLng;

import java.lang.reflect.Field;

import app.location.LocationFix;
import app.location.LocationProvider;
import app.location.LocationTracker;

import app.navigation.NavigationManager;

import app.nightmode.NightModeManager;

import app.route.Route;

import app.tasks.TaskRunner;

import app.state.NavigationStateHelper;

public final class MapSurfaceView extends SurfaceView implements SurfaceHolder.Callback, FrameListener {
	
	/**
	 * This is the MapComponent that owns the view.
	 */
	public final MapComponent mapComponent;
	
	/**
	 * CONSTRUCTORS
	 */
	public MapSurfaceView(MapComponent component, Context context) {
		super(context);
		mapComponent = component;
		getHolder().addCallback(this);
		// Sets the private DEBUG flag of SurfaceView to false through reflection; any failure is
		// printed and construction continues.
		try {
			Field f = SurfaceView.class.getDeclaredField("DEBUG");
			f.setAccessible(true);
			f.setBoolean(this, false);
		} catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	public final void postUpdate(ViewTransform projection) {
		// Queues a TaskRunner with code 7, this view and the projection through the component's
		// post instead of running it on the caller's thread.
		mapComponent.post(new TaskRunner(this, 7, projection));
	}
	
	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// MapViewport.setViewSize returns early on an unchanged size; otherwise it rescales the
		// longer map side to the new aspect ratio and publishes and requests tiles once ready.
		mapComponent.viewport.setViewSize(width, height, true);
	}
	
	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		Rect surfaceFrameSize = holder.getSurfaceFrame();
		MapComponent component = mapComponent;
		int width = surfaceFrameSize.width();
		int height = surfaceFrameSize.height();
		// surfaceDestroyed unregisters it, so it comes back with the surface
		PreferenceManager.getDefaultSharedPreferences(component.getContext()).registerOnSharedPreferenceChangeListener(component);
		NavigationManager navigation = NavigationManager.INSTANCE;
		navigation.listeners.add(component);
		LocationTracker tracker = LocationTracker.INSTANCE;
		tracker.addListener(component, LocationProvider.GPS);
		tracker.addListener(component, LocationProvider.NETWORK);
		SettingsObserver.getInstance().listeners.add(component);
		TileLevels.instance.listeners.add(component);
		NightModeManager nightMode = NightModeManager.INSTANCE;
		nightMode.listeners.add(component);
		Route route = navigation.route;
		int navigationState = navigation.state;
		LocationProvider provider = tracker.currentProvider;
		LocationFix lastFix = tracker.lastFix;
		int mode = nightMode.nightMode;
		int stateIndex = NavigationStateHelper.classify(navigationState);
		// Classes 0, 1 and 2 set follow state 1 and class 3 sets 2; any other class leaves
		// followState as it was.
		if (stateIndex != 0 && stateIndex != 1 && stateIndex != 2) {
			if (stateIndex == 3) {
				component.followState = 2;
			}
		} else {
			component.followState = 1;
		}
		// Start at the route's location if there is one, else at the last fix
		LatLng start = route != null ? route.snappedPoint : lastFix.point;
		// lastFix is read even when a route supplies the start, so it must be non-null here.
		float accuracy = lastFix.accuracy;
		// The cast applies to accuracy before doubling, and the result is clamped to 600..2000:
		// accuracy 150.7 gives 400, raised to 600; 500 gives 1100; 1200 gives 2500, cut to 2000.
		int mapSize = (int) accuracy * 2 + 100;
		if (mapSize > 2000) {
			mapSize = 2000;
		} else if (mapSize < 600) {
			mapSize = 600;
		}
		component.accuracyCircle.radius = accuracy;
		// The style comes first: the first frame below is drawn with it.
		component.onNightModeChanged(mode);
		// Center and view size are stored without publishing, so only the map-size call below
		// publishes, and only once the viewport is ready.
		component.viewport.setCenter(CoordinateConverter.toIntPoint(start), false);
		component.viewport.setViewSize(width, height, false);
		component.viewport.setMapSize(mapSize, true);
		MapRenderer renderLoop = component.renderer;
		// The check and start run under the renderer's lock, the same lock surfaceDestroyed uses,
		// so at most one render thread is started per surface.
		synchronized (renderLoop) {
			if (renderLoop.thread == null) {
				renderLoop.thread = new Thread(renderLoop);
				renderLoop.thread.setPriority(Thread.NORM_PRIORITY);
				renderLoop.thread.start();
			}
		}
		// surfaceDestroyed removes this posted refresh task again.
		component.handler.post(component.refreshTask);
		// The component gets the current provider and route here, which were read after it was
		// registered above.
		component.updateLocationMarker(provider);
		component.updateDestinationMarker(route);
	}
	
	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		MapComponent component = mapComponent;
		// Each registration made in surfaceCreated is undone here, in the same order.
		PreferenceManager.getDefaultSharedPreferences(component.getContext()).unregisterOnSharedPreferenceChangeListener(component);
		NavigationManager.INSTANCE.listeners.remove(component);
		LocationTracker tracker = LocationTracker.INSTANCE;
		tracker.removeListener(component, LocationProvider.GPS);
		tracker.removeListener(component, LocationProvider.NETWORK);
		SettingsObserver.getInstance().listeners.remove(component);
		TileLevels.instance.listeners.remove(component);
		NightModeManager.INSTANCE.listeners.remove(component);
		component.handler.removeCallbacks(component.refreshTask);
		MapRenderer renderLoop = component.renderer;
		synchronized (renderLoop) {
			if (renderLoop.thread != null) {
				Thread thread = renderLoop.thread;
				// The field is cleared before the interrupt, so the next surfaceCreated sees null
				// and starts a fresh thread.
				renderLoop.thread = null;
				thread.interrupt();
				// Wait for the render thread to finish, retrying when interrupted
				boolean retry = true;
				// The join happens while holding the renderer's lock; an InterruptedException is
				// swallowed and the join repeated, so this returns only after the thread has
				// ended.
				while (retry) {
					try {
						thread.join();
						retry = false;
					} catch (InterruptedException e) {}
				}
			}
		}
	}
}
