/*
 * Hosts the map: a surface view drawn by MapRenderer from a shared MapStateHolder, a MarkerLayout
 * overlay with location and destination markers, and follow and zoom buttons found after
 * inflation. Location fixes, route progress, preference changes and night-mode events arrive
 * through the listener interfaces and become viewport changes (anchor moves, map size changes and
 * rotation), either applied at once or started as animations. Touch events drive a small tap,
 * scroll and pinch state machine that pans or resizes the viewport, starts fling animations, or on
 * a tap moves the owning activity's destination marker and resolves its address in the background.
 * followState chooses whether location fixes or route progress steer the map, and mapMode chooses
 * whether changes are published to the renderer (browsing) or applied straight away (navigating).
 * onFinishInflate must run before setMapMode, non-animated setMapSize and setRotation, because
 * they use the buttons and rotationMode it sets.
 */
package com.pribeza.egerut.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import animation.RotationAnimation;
import animation.ValueAnimation;

import listeners.MapClickListener;

import com.pribeza.egerut.R;
import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.ui.DestinationTapActivity_;

import compat.MotionEventWrapper;

import enums.EnumSupport;

import geo.IntPoint;
import geo.LatLng;

import app.location.LocationFix;
import app.location.LocationCallback;
import app.location.LocationProvider;
import app.location.LocationTracker;

import app.map.AutoZoom;
import app.map.HighlightStyle;
import app.map.MapControlClickListener;
import mapview.MapEventListener;
import app.map.MapMode;
import app.map.MapRenderer;
import app.map.MapSurfaceView;
import app.map.MapViewport;
import app.map.MarkerLayout;
import mapview.OnTapListener;
import app.map.RenderStyle;
import app.map.RotationMode;
import app.map.SettingsObserver;
import app.map.DataCache;
import app.map.TileLevels;
import app.map.VerticalGravity;
import app.map.ZoomMode;
import app.map.ThemedMapStyle;

import multitouch.MultiTouchEventWrapper;

import app.navigation.NavigationListener;
import app.navigation.NavigationManager;

import app.nightmode.NightModeListener;
import app.nightmode.NightModeManager;

import coords.CoordinateConverter;

import app.route.Route;
import route.RouteSegment;

import caching.ObjectCache;

import state.MapStateHolder;

import tasks.BackgroundExecutor;

import app.tasks.RepeatingTask;

import app.ui.AddressResolveTask;
import app.ui.MapBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * An advanced map view capable of:
 * <ul>
 * <li> displaying a map tile layer (multiple zoom levels)
 * <li> supplying a {@link MapViewport} that manages tile map state
 * <li> position markers: location and destination marker
 * <li> route: optional display of the route destination
 * <li> capturing touch/gesture events:
 * <ul>
 * <li> repositioning the map via scroll
 * <li> two-finger pinch-zoom
 * <li> single-tap for position select
 * <li> fling
 * </ul>
 * <li> optional components/views:
 * <ul>
 * <li> Follow-mode button
 * <li> rotation mode & rotation button
 * <li> zoom mode (automatic ~ matching navigation state or manual) & +/- icons
 * </ul>
 * </ul>
 * <p>
 * Layout:
 * <ul>
 * <li>the usual RelativeLayout (extending);
 * <li>an inner {@link MapSurfaceView};
 * <li>markers overlay;
 * <li>a Follow button and zoom controls
 * </ul>
 */
public class MapComponent extends RelativeLayout implements

        // map events:
        MapEventListener,

        // interfaces to monitor location:
        LocationCallback,

        // interfaces for navigation:
        NavigationListener,

        // listens for preference changes:
        SharedPreferences.OnSharedPreferenceChangeListener,

        // listens to night mode change events
        NightModeListener {

    //
    // CONSTANTS

    public static final int ZERO_VALUE = 0;

    /**
     * Upper bound, in pixels per millisecond, for each fling velocity axis measured during a
     * scroll; faster drags are clamped to it in onTouchEvent.
     */
    static final double FLING_VELOCITY_MAX = 0.4;

    /**
     * Duration passed to the two pan animations started by moveToPoint; the zoom animation in
     * setMapSize uses 500 instead.
     */
    static final int MAP_ANIMATION_DURATION = 1000;

    //
    // VIEWS / COMPONENTS

    public MapMarker locationMarker;

    /**
     * Starts hidden and is shown by updateDestinationMarker only when a route is rendered; it
     * anchors at its bottom edge so the pin tip marks the point.
     */
    public MapMarker destinationMarker;

    /**
     * Accuracy highlight drawn by the renderer; its radius follows each fix's accuracy and its
     * visibility depends on provider and map mode.
     */
    public HighlightStyle accuracyCircle;

    public MarkerLayout overlayLayout;

    public MapRenderer renderer;

    public MapViewport viewport;

    public ImageButton followModeButton;

    public ImageButton zoomInButton;

    public ImageButton zoomOutButton;

    public LinearLayout zoomControls;

    public MapMarker rotationButton;

    //
    // VARIABLES

    public RotationMode rotationMode;

    public MapMode mapMode;

    public ZoomMode zoomMode;

    public ZoomMode defaultZoomMode;

    public RepeatingTask refreshTask;

    /**
     * rotation angle in degrees
     */
    public float currentRotation;

    /**
     * touch mode
     */
    public int touchMode;

    /**
     * tap mode = single tap handling mode
     */
    private static final int TOUCH_MODE_TAP = 1;

    /**
     * pan mode = single finger scroll mode
     */
    private static final int TOUCH_MODE_SCROLL = 2;

    /**
     * pinch zoom mode = two touch points mode
     */
    private static final int TOUCH_MODE_ZOOM = 3;

    /**
     * spacing = distance between two touch points
     */
    public float pinchDistance;

    /**
     * central zoom point = center of two touch points
     */
    public PointF pinchCenter;

    /**
     * what the map follows: 1 = location updates, 2 = route progress
     */
    public int followState;

    /**
     * animation timers for smooth map visuals
     */
    public ValueAnimation panAnimationX;      // animates horizontally
    /**
     * The pan animations are replaced with new ones on every animated move, so only the latest
     * target is animated.
     */
    public ValueAnimation panAnimationY;       // animates vertically
    public ValueAnimation zoomAnimation;         // animates zoom level
    public RotationAnimation rotationAnimation;     // animates rotation angle
    public ValueAnimation flingAnimationX;     // animates panning after scroll
    public ValueAnimation flingAnimationY;     // animates panning after scroll

    //
    // Flinging

    /**
     * last saved point
     */
    public PointF lastTouchPoint;

    /**
     * last touch speed
     */
    public float flingVelocityX;
    /**
     * Both velocities are reset to 0 on touch down, and a fling starts on touch up only if at
     * least one of them is non-zero.
     */
    public float flingVelocityY;

    /**
     * time when last touch point was saved
     */
    public long lastTouchTime;
    /**
     * Touch-down position and time are the reference for isTapNear; both are set on every
     * ACTION_DOWN before any later action reads them.
     */
    public PointF touchDownPoint;
    public long touchDownTime;

    // event callback to use when single point is touched
    public OnTapListener tapListener;

    /**
     * target zoom level
     */
    public int targetZoom;

    //
    // CONSTRUCTOR

    public MapComponent(Context context, AttributeSet attributes) {
        // In the layout editor the constructor returns here, so every field below stays unset and
        // the other methods are not usable.
        super(context, attributes);
        if (isInEditMode()) {
            return;
        }

        // targetZoom is an auto-zoom level, not a map size; AutoZoom.mapSize converts it when
        // automatic zoom is applied.
        targetZoom = 1;
        touchMode = TOUCH_MODE_TAP;
        pinchCenter = new PointF();
        pinchDistance = 1.0f;
        new HashMap<>();

        // The surface view is added first (index 0) so the marker overlay at index 1 is drawn
        // above the map.
        MapSurfaceView surfaceView = new MapSurfaceView(this, context);

        locationMarker = new MapMarker(context);
        destinationMarker = new MapMarker(context);
        destinationMarker.setImageResource(R.drawable.map_marker);
        destinationMarker.setPositionGravity(VerticalGravity.BOTTOM);
        destinationMarker.setVisibility(GONE);
        accuracyCircle = new HighlightStyle();

        // Each marker is kept both in the layout's markers list and as a child view; the tap
        // handler later removes and re-adds it in both places together.
        overlayLayout = new MarkerLayout(context);
        overlayLayout.markers.add(locationMarker);
        overlayLayout.addView(locationMarker, overlayLayout.markerParams);
        overlayLayout.markers.add(destinationMarker);
        overlayLayout.addView(destinationMarker, overlayLayout.markerParams);

        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayLayout, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ObjectCache settings = SettingsObserver.getInstance();

        // a registered entry makes construction fail
        ArrayList routes = new ArrayList<>();
        Iterator iterator = settings.cache.values().iterator();
        if (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            throw null;
        }
        Iterator routeIterator = routes.iterator();
        if (routeIterator.hasNext()) {
            Objects.requireNonNull(routeIterator.next());
            new MapMarker(getContext());
            throw null;
        }

        // The same state holder is given to viewport and renderer, which is how viewport changes
        // reach the drawing code.
        MapStateHolder sharedState = new MapStateHolder();

        viewport = new MapViewport(sharedState);
        renderer = new MapRenderer(surfaceView.getHolder(), sharedState);
        renderer.markers.add(accuracyCircle);
        renderer.listener = surfaceView;

        // settings: subscribe to preference changes + init view mode and zoom mode:
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Registers this view for later preference changes; the block below repeats the startup
        // handling that onSharedPreferenceChanged does for viewMode and map.autoZoom.enabled.
        preferences.registerOnSharedPreferenceChangeListener(this);
        preferences.getString("viewMode", "2d");
        // Forces the map flat: a non-zero pitch is reset to 0 and the cached snapshot cleared, and
        // the viewport is republished and tiles requested only when it is ready.
        if (viewport.pitch != 0.0F) {
            viewport.pitch = 0.0F;
            viewport.snapshot = null;
            if (viewport.isReady()) {
                viewport.publishState();
                viewport.requestTiles();
            }
        }

        // Automatic zoom is the default when the preference has never been stored.
        if (preferences.getBoolean("map.autoZoom.enabled", true)) {
            defaultZoomMode = ZoomMode.AUTOMATIC;
        } else {
            defaultZoomMode = ZoomMode.MANUAL;
        }
        // mapMode is still null at this point, so setZoomMode only records the mode and starts no
        // zoom animation.
        setZoomMode(defaultZoomMode);

        // The Handler is bound to the looper of the thread that builds the view.
        handler = new Handler();
        refreshTask = new RepeatingTask(8, this);
    }

    /**
     * Static accessor that returns the viewport's map size, the value this class uses as its zoom.
     */
    public static int zoomOf(MapComponent component) {
        return component.getZoom();
    }

    /**
     * "Zoom" here is the viewport map size, the same value setMapSize changes and the zoom buttons
     * are limited by (250 to 800000).
     */
    private int getZoom() {
        return viewport.getMapSize();
    }

    //
    // FRAMEWORK

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }

        // initialize additional views (from xml):
        followModeButton = findViewById(R.id.buttonMapFollowMode);
        // The buttons are looked up before setMapMode below, because that call changes the
        // visibility of followModeButton and zoomControls; the integer passed to each listener
        // tells which control was clicked.
        followModeButton.setOnClickListener(new MapControlClickListener(this, 0));
        zoomInButton = findViewById(R.id.buttonMapZoomIn);
        zoomInButton.setOnClickListener(new MapControlClickListener(this, 1));
        zoomOutButton = findViewById(R.id.buttonMapZoomOut);
        zoomOutButton.setOnClickListener(new MapControlClickListener(this, 2));
        zoomControls = findViewById(R.id.containerZoomControls);

        // set default modes:
        setMapMode(MapMode.BROWSING);
        // Setting HEADING here gives setRotation a rotationMode to switch on, and the route is
        // rendered by default.
        setRotationMode(RotationMode.HEADING);
        setRenderRoute(true);
    }

    @Override
    public final void onProviderSelected(LocationProvider provenance) {
    }

    /**
     * Any provider other than GPS is shown with the network-style marker and an accuracy circle.
     */
    @Override
    public final void onProviderReset() {
        // sent after the switch to GPS, and before the switch to the network provider
        updateLocationMarker(LocationTracker.INSTANCE.currentProvider == LocationProvider.GPS
                ? LocationProvider.GPS : LocationProvider.NETWORK);
    }

    /**
     * Redraws the map when the loaded tile level matches the current zoom.
     */
    public final void onTilesLoaded(DataCache level) {
        // Only a tile level that is the same cache object as the one for the current map size
        // triggers a redraw; loads for other sizes are ignored.
        if (TileLevels.instance.getCache(getZoom()) == level) {
            if (viewport.isReady()) {
                viewport.publishState();
            }
        }
    }

    /**
     * Applies different maps style depending on night or normal mode.
     */
    public final void applyMapStyle(int nightMode) {
        // Only 1 (normal) and 2 (night) change the style and background bitmap; any other value
        // leaves the current style in place.
        switch (nightMode) {
            case 1: {
                // normal mode
                setMapStyle(new ThemedMapStyle(getContext(), 0));
                renderer.background = BitmapFactory.decodeResource(getResources(), R.drawable.map_bg);
                break;
            }
            case 2: {
                // night mode
                setMapStyle(new ThemedMapStyle(getContext(), 1));
                renderer.background = BitmapFactory.decodeResource(getResources(), R.drawable.map_bg_night);
                break;
            }
        }
    }

    /**
     * A new route switches the map from following raw fixes to following route progress,
     * republishes the viewport so the route is drawn, and places the destination marker.
     */
    @Override
    public final void onRouteCalculated(Route route, boolean silent) {
        followState = 2;

        if (viewport.isReady()) {
            viewport.publishState();
        }
        updateDestinationMarker(route);
    }

    @Override
    public final void onRouteUpdateRequested() {
        // Going back to state 1 makes onLocation steer the map again until the next route is
        // calculated.
        followState = 1;
    }

    @Override
    public final void onRouteProgress(Route route) {
        // Route progress steers the map only while followState is 2, that is, after a route was
        // calculated and before it is cleared or a new one is requested.
        if (followState == 2) {
            // The bearing is taken from the current segment at the index just before pointIndex,
            // and the map is centred on the point snapped to the route.
            RouteSegment segment = route.segments.get(route.segmentIndex);
            moveToPoint(route.snappedPoint, segment.bearings.get(route.pointIndex - 1));
            LocationFix geoPoint = LocationTracker.INSTANCE.lastFix;

            // The distance to the next step selects a zoom level: each candidate whose minimum
            // distance is reached replaces the previous one, so the last passing level in enum
            // order wins, and 0 remains if none pass.
            float progress = route.getNextDistance();
            int zoom = targetZoom;
            int progressZoom = 0;
            for (int testZoom : EnumSupport.values(4)) {
                float threshold = AutoZoom.minDistance(testZoom);
                // The current level's threshold is lowered by 10 so the zoom does not flip back
                // and forth when the distance hovers near it; with a threshold of 200 and zoom
                // already at that level, 190 still keeps it.
                if (testZoom == zoom) {
                    threshold -= 10.0F;
                }
                if (progress >= threshold) {
                    progressZoom = testZoom;
                }
            }

            // A second level comes from the GPS speed of the last fix; the lower of the two by
            // EnumSupport ordering becomes the new target.
            int speedZoom = AutoZoom.levelFor(geoPoint.speed, targetZoom);
            if (EnumSupport.compare(progressZoom, speedZoom) < 0) {
                targetZoom = progressZoom;
            } else {
                targetZoom = speedZoom;
            }
            // The target is always updated, but the map only animates to it in automatic zoom
            // mode; in manual mode the value is kept for when automatic zoom is switched back on.
            if (zoomMode == ZoomMode.AUTOMATIC) {
                setMapSize(AutoZoom.mapSize(targetZoom), true);
            }
        }
    }

    public final void updateDestinationMarker(Route r) {
        // The marker goes to the last point of the last segment, which needs at least one segment
        // with at least one point; a null route or hidden route hides it.
        if (viewport.showRoute && r != null) {
            List<RouteSegment> segments = r.segments;
            List<LatLng> points = segments.get(segments.size() - 1).points;
            IntPoint routePoint = CoordinateConverter.toIntPoint(points.get(points.size() - 1));
            destinationMarker.setPosition(routePoint);
            destinationMarker.setVisibility(VISIBLE);
        } else {
            destinationMarker.setVisibility(GONE);
        }
    }

    @Override
    public final void onRecalculating() {
    }

    @Override
    public final void onRouteCleared() {
        // Clearing the route returns to following location fixes and hides the destination marker.
        followState = 1;
        updateDestinationMarker(null);
    }

    /**
     * Centres the map on a geographic point and rotates it to 360 minus the bearing; browsing just
     * sets the anchor, navigating pans with animation.
     */
    public final void moveToPoint(LatLng latLng, float bearing) {
        // anchor is read before any change so the animations below start from the current centre.
        final IntPoint anchor = viewport.anchor;
        IntPoint targetFixedPoint = CoordinateConverter.toIntPoint(latLng);
        // In BROWSING mode the anchor is set and published directly, with no animation.
        switch (mapMode) {
            case BROWSING:
                // only the position moves; the view stays where the user put it
                viewport.setAnchor(targetFixedPoint);
                if (viewport.isReady()) viewport.publishState();
                break;
            case NAVIGATING:
                // test if position needs reset
                if (!anchor.equals(targetFixedPoint)) {
                    // The distance is measured in the integer map coordinates produced by
                    // CoordinateConverter.
                    final float deltaY = anchor.y - targetFixedPoint.y;
                    final float deltaX = anchor.x - targetFixedPoint.x;
                    float deltaXY = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    // Moves longer than twice the map size jump instead of animating: with a map
                    // size of 1000, a 2500 unit move jumps, while a 1500 unit move is animated
                    // over MAP_ANIMATION_DURATION.
                    if (deltaXY > viewport.getMapSize() * 2) {
                        // too far to animate: jump directly to the new center
                        viewport.setAnchor(targetFixedPoint);
                        viewport.applyRotation();
                    } else {
                        // X and Y are animated by separate ValueAnimations with the same duration
                        // and interpolation so they reach the target together.
                        ValueAnimation animationX = new ValueAnimation(anchor.x, targetFixedPoint.x, MAP_ANIMATION_DURATION);
                        animationX.interpolation = 0;
                        panAnimationX = animationX;
                        ValueAnimation animationY = new ValueAnimation(anchor.y, targetFixedPoint.y, MAP_ANIMATION_DURATION);
                        animationY.interpolation = 0;
                        panAnimationY = animationY;
                        animationX.start();
                        panAnimationY.start();
                    }
                }
                // The map is turned opposite to the bearing: a bearing of 90 gives a rotation of
                // 270.
                setRotation(360f - bearing, true);
                break;
        }
        // adjust rotation angle to account for bearing:
        setRotation(360f - bearing, true);
    }

    @Override
    public final void onLocation(LocationFix geoPoint, LocationProvider prov) {
        // While following location (state 1) every fix recentres the map, whatever its provider.
        if (followState == 1) {
            moveToPoint(geoPoint.point, geoPoint.bearing);
        }
        // Only GPS fixes carry a speed used for auto zoom; the level is stored even in manual zoom
        // mode, and the map is resized only in automatic mode.
        if (followState == 1 && prov == LocationProvider.GPS) {
            int zoom = targetZoom = AutoZoom.levelFor(geoPoint.speed, targetZoom);
            if (zoomMode == ZoomMode.AUTOMATIC) {
                setMapSize(AutoZoom.mapSize(zoom), true);
            }
        }

        // The accuracy circle is republished only when its radius actually changes, which avoids a
        // redraw for each identical fix.
        HighlightStyle ac = accuracyCircle;
        float accuracy = geoPoint.accuracy;
        // The radius is the fix accuracy value, used as is.
        if (ac.radius != accuracy) {
            ac.radius = accuracy;
            if (viewport.isReady()) {
                viewport.publishState();
            }
        }
    }

    @Override
    public final void onRouteAdvanced(Route route, int step) {
    }

    @Override
    public final void onDestinationSet(Address address) {
    }

    @Override
    public final void onNightModeChanged(int nightMode) {
        applyMapStyle(nightMode);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only three keys are handled; changes to any other preference are ignored.
        if ("viewMode".equals(key)) {
            sharedPreferences.getString("viewMode", "2d");
            // The stored view mode is read, but the pitch is reset to flat, the same as at
            // startup.
            if (viewport.pitch != 0.0F) {
                viewport.pitch = 0.0F;
                viewport.snapshot = null;
                if (viewport.isReady()) {
                    viewport.publishState();
                    viewport.requestTiles();
                }
            }
        } else if ("map.autoZoom.enabled".equals(key)) {
            // Changing this preference changes both the default zoom mode (used when navigation
            // starts) and the current zoom mode.
            if (sharedPreferences.getBoolean("map.autoZoom.enabled", true)) {
                defaultZoomMode = ZoomMode.AUTOMATIC;
            } else {
                defaultZoomMode = ZoomMode.MANUAL;
            }
            setZoomMode(defaultZoomMode);
        } else if ("serverVersion".equals(key)) {
            // refresh tiles: the stored ones are of the old data
            TileLevels.instance.reset();
            // After the tile caches are reset, new tiles are requested and the renderer is
            // republished; both steps need a ready viewport.
            if (viewport.isReady()) {
                viewport.requestTiles();
            }
            // refresh renderer:
            if (viewport.isReady()) {
                viewport.publishState();
            }
        }
    }

    /**
     * Handles touch interaction with the map, fires appropriate callbacks on single-finger tap and other
     * interaction event types.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent touch) {
        // The multitouch wrapper gives pointer counts and per-pointer coordinates; if the platform
        // cannot load it (VerifyError) the basic wrapper is used instead.
        MotionEventWrapper pointers;
        try {
            pointers = new MultiTouchEventWrapper(touch);
        } catch (VerifyError ignored) {
            // fall back to the basic wrapper
            pointers = new MotionEventWrapper(12, touch);
        }

        // x and y are the primary pointer's position and are used by every branch below.
        float x = ((MotionEvent) pointers.event).getX();
        float y = ((MotionEvent) pointers.event).getY();
        // Masking the action removes the pointer index bits so the secondary pointer down and up
        // events match their cases.
        switch (((MotionEvent) pointers.event).getAction() & MotionEvent.ACTION_MASK) {
            // Touch down records the start point for tap detection and the last point for scroll
            // deltas, and stops any running fling.
            case MotionEvent.ACTION_DOWN: {
                long ct = System.currentTimeMillis();
                // save first point:
                touchDownPoint = new PointF(x, y);
                touchDownTime = ct;

                // save effective last touched time+position
                lastTouchPoint = new PointF(x, y);
                lastTouchTime = ct;
                // reset fling speed:
                flingAnimationX = null;
                flingAnimationY = null;
                flingVelocityX = 0;
                flingVelocityY = 0;
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts pinch mode only if the fingers are more than 10 pixels
                // apart; closer fingers leave the current mode unchanged.
                pinchDistance = getPinchSpacing(pointers);
                if (pinchDistance > 10f) {
                    updatePinchCenter(pointers);
                    touchMode = TOUCH_MODE_ZOOM;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a pinch goes back to tap mode; the next move leaves it
                // again once the touch is more than 5 pixels from the original down point.
                touchMode = TOUCH_MODE_TAP;
                break;

            case MotionEvent.ACTION_UP:
                // Clearing lastTouchPoint ends scrolling for this gesture; the next ACTION_DOWN
                // creates a new one.
                touchMode = TOUCH_MODE_TAP;
                lastTouchPoint = null;
                // A short, almost still touch counts as a tap; any other release may start a
                // fling.
                if (isTapNear(x, y)) {
                    // registers single tap:
                    if (tapListener != null) {
                        // A tap needs a ready viewport to turn screen coordinates into map
                        // coordinates; otherwise it fails with an exception.
                        if (!viewport.isReady()) {
                            throw new IllegalStateException("not all required parameters are set (viewSizePx, mapCenter, zoom)");
                        }
                        // The tap position is converted through the viewport's current snapshot,
                        // so rotation and zoom are taken into account.
                        IntPoint position = viewport.getSnapshot().unmapPoint(x, y);

                        // move the activity's destination marker to the tapped position:
                        MapClickListener callback = (MapClickListener) tapListener;
                        // The tap listener must be a MapClickListener owned by a MapBaseActivity,
                        // and further down that activity must be a DestinationTapActivity_, or the
                        // casts fail.
                        MapBaseActivity activity = (MapBaseActivity) callback.owner;
                        MapMarker marker = activity.destinationMarker;
                        MarkerLayout layout = activity.mapComponent.overlayLayout;
                        // The marker is removed and then added again, so it becomes the last child
                        // and last list entry of the overlay, after its position is set and the
                        // bounce animation started.
                        layout.markers.remove(marker);
                        layout.removeView(marker);
                        activity.destinationMarker.setPosition(position);
                        activity.destinationMarker.startAnimation(activity.bounceAnimation);
                        MapMarker shownMarker = activity.destinationMarker;
                        MarkerLayout shownLayout = activity.mapComponent.overlayLayout;
                        shownLayout.markers.add(shownMarker);
                        shownLayout.addView(shownMarker, shownLayout.markerParams);
                        activity.selectedPosition = position;
                        activity.progressBar.setVisibility(VISIBLE);
                        // Address lookup runs off the UI thread, while the progress bar made
                        // visible above shows it is running.
                        BackgroundExecutor.execute(new AddressResolveTask((DestinationTapActivity_) activity, position));
                    }
                } else {

                    // The fling starts from the last measured velocities, already clamped to plus
                    // or minus FLING_VELOCITY_MAX.
                    if (flingVelocityX != 0 || flingVelocityY != 0) {
                        ValueAnimation animationX = new ValueAnimation(flingVelocityX);
                        animationX.interpolation = 2;
                        animationX.end = Integer.MAX_VALUE;
                        flingAnimationX = animationX;
                        animationX.start();
                        ValueAnimation animationY = new ValueAnimation(flingVelocityY);
                        animationY.interpolation = 2;
                        animationY.end = Integer.MAX_VALUE;
                        flingAnimationY = animationY;
                        animationY.start();
                    } else {
                        // cancels flying animation:
                        viewport.setRenderMode(2, true);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE: {
                // get event time, used to measure time gaps and speed:
                long ct = System.currentTimeMillis();
                // In tap mode the map does not move until the touch leaves the tap tolerance; then
                // scrolling starts and the map leaves navigation mode.
                if (touchMode == TOUCH_MODE_TAP) {
                    // a movement means this is not a tap, switch to scroll mode
                    if (!isTapNear(x, y)) {
                        touchMode = TOUCH_MODE_SCROLL;
                        setMapMode(MapMode.BROWSING);
                        viewport.setRenderMode(1, false);
                    }

                } else if (touchMode == TOUCH_MODE_SCROLL) {
                    // pan: set new center:
                    float scrollX = lastTouchPoint.x - x;
                    // Scroll deltas are the previous point minus the current one, so dragging
                    // right by 20 pixels pans by -20.
                    float scrollY = lastTouchPoint.y - y;
                    viewport.panBy(scrollX, scrollY);
                    invalidate();
                    // measure elapsed time and move speed:
                    float elapsedTimeMS = Math.max(1, ct - lastTouchTime);
                    // Velocity is pixels per millisecond over the gap since the last move; the
                    // elapsed time is at least 1 ms to avoid dividing by zero. Moving 20 pixels in
                    // 10 ms gives 2.0, which is clamped to 0.4.
                    flingVelocityX = scrollX / elapsedTimeMS;
                    flingVelocityY = scrollY / elapsedTimeMS;
                    if (flingVelocityX > FLING_VELOCITY_MAX) {
                        flingVelocityX = (float) FLING_VELOCITY_MAX;
                    } else if (flingVelocityX < -FLING_VELOCITY_MAX) {
                        flingVelocityX = (float) -FLING_VELOCITY_MAX;
                    }
                    if (flingVelocityY > FLING_VELOCITY_MAX) {
                        flingVelocityY = (float) FLING_VELOCITY_MAX;
                    } else if (flingVelocityY < -FLING_VELOCITY_MAX) {
                        flingVelocityY = (float) -FLING_VELOCITY_MAX;
                    }

                    // The last point and time move forward on each scroll step, so the velocity
                    // reflects only the latest movement.
                    lastTouchPoint.set(x, y);
                    lastTouchTime = ct;
                } else if (touchMode == TOUCH_MODE_ZOOM) {
                    float scale;
                    // Pinch spacing of 10 pixels or less is ignored, as when the pinch started.
                    float spacing = getPinchSpacing(pointers);
                    if (spacing > 10f) {
                        // Pinching switches to manual zoom, so automatic zoom stops overriding the
                        // user.
                        setZoomMode(ZoomMode.MANUAL);
                        viewport.setRenderMode(1, false);
                        // The map size is scaled by old spacing over new spacing: fingers moving
                        // from 100 to 200 pixels apart give 0.5, halving the map size.
                        scale = pinchDistance / spacing;
                        pinchDistance = spacing;
                        // keep natural dimensions in sync:
                        // The cast truncates: 1000 * 0.93 gives 930, and 999 * 0.5 gives 499.
                        setMapSize((int) (viewport.getMapSize() * scale), false);
                        invalidate();
                    }
                }

                break;
            }
        }
        // Every event is consumed, so parent views never receive the map's touches.
        return true;
    }

    /**
     * @param x touch up x position
     * @param y touch up y position
     * @return true if touch happened within 1 sec and within 5 screen pixels of the touch down point
     */
    public final boolean isTapNear(float x, float y) {
        // Both conditions must hold: at most 1000 ms since touch down, and no more than 5 pixels
        // of movement on either axis separately, not as a diagonal distance.
        final long ct = System.currentTimeMillis();
        final float aX = Math.abs(touchDownPoint.x - x);
        final float aY = Math.abs(touchDownPoint.y - y);
        return ct - touchDownTime <= 1000 && aX <= 5.0f && aY <= 5.0f;
    }

    public static float getPinchSpacing(MotionEventWrapper pointers) {
        // With fewer than two pointers the spacing is 0, which the callers' 10-pixel check treats
        // as no pinch.
        if (pointers.getPointerCount() >= 2) {
            final float x = pointers.getX(0) - pointers.getX(1);
            final float y = pointers.getY(0) - pointers.getY(1);
            return (float) Math.sqrt(y * y + x * x);
        } else {
            return 0;
        }
    }

    /**
     * based on 2 point center
     */
    private void updatePinchCenter(MotionEventWrapper pointers) {
        // The pinch centre is the midpoint of the first two pointers; with one pointer the
        // previous centre is kept.
        if (pointers.getPointerCount() >= 2) {
            final float x = (pointers.getX(1) + pointers.getX(0)) / 2.0f;
            final float y = (pointers.getY(1) + pointers.getY(0)) / 2.0f;
            pinchCenter.set(x, y);
        }
    }

    //
    // API

    public void setMapMode(MapMode mode) {
        mapMode = mode;
        // Browsing shows the manual controls and uses manual zoom; navigating hides them, restores
        // the default zoom mode, stops any fling and snaps back to the position.
        switch (mapMode) {
            case BROWSING:
                setZoomMode(ZoomMode.MANUAL);
                followModeButton.setVisibility(VISIBLE);
                zoomControls.setVisibility(VISIBLE);
                break;
            case NAVIGATING:
                setZoomMode(defaultZoomMode);
                followModeButton.setVisibility(GONE);
                zoomControls.setVisibility(GONE);
                flingAnimationX = null;
                flingAnimationY = null;
                viewport.setRenderMode(2, false);
                // back to the position at once: without a zoom animation nothing else moves there
                viewport.applyRotation();
                break;
            default:
        }
        // The location icon depends on the map mode as well as the provider, so it is refreshed
        // after every mode change.
        updateLocationMarker(LocationTracker.INSTANCE.currentProvider);
    }

    /**
     * Depending on selected provider displays a different location icon and accuracy highlight.
     */
    public final void updateLocationMarker(LocationProvider provider) {

        // For GPS the accuracy circle is hidden only while navigating; every other provider shows
        // it with the network icon.
        switch (provider) {
            case GPS: {
                switch (mapMode) {
                    case BROWSING:
                        accuracyCircle.visible = true;
                        locationMarker.setImageResource(R.drawable.map_location_gps);
                        break;
                    case NAVIGATING:
                        accuracyCircle.visible = false;
                        locationMarker.setImageResource(R.drawable.map_location_gps);
                        break;
                }
                break;
            }
            default: {
                accuracyCircle.visible = true;
                locationMarker.setImageResource(R.drawable.map_location_network);
            }
        }
    }

    public void setRotationMode(RotationMode rotationMode) {
        this.rotationMode = rotationMode;
        // The button image is only changed in normal night mode (value 1).
        if (rotationButton != null) {
            int mode = NightModeManager.INSTANCE.nightMode;
            switch (rotationMode) {
                case FIX:
                    if (mode == 1) {
                        rotationButton.setImageResource(R.drawable.ic_map_rotation_mode_fix_normal);
                    }
                    break;
                case HEADING:
                    if (mode == 1) {
                        rotationButton.setImageResource(R.drawable.ic_map_rotation_mode_heading_normal);
                    }
                    break;
            }
        }
        // Re-applies the last fix's bearing at once, so the new mode's split between map rotation
        // and marker rotation takes effect even when the bearing has not changed.
        setRotation(360f - LocationTracker.INSTANCE.lastFix.bearing, false);
        // Reads the bearing of the tracker's last fix and applies it without animation.
        invalidate();
    }

    /**
     * Enables and sets rotation mode button to specified button view.
     */
    public void setRotationModeButton(MapMarker rotationModeButton) {
        // Passing null disables the button; the click listener gets code 3, after the follow (0),
        // zoom in (1) and zoom out (2) controls.
        this.rotationButton = rotationModeButton;
        if (rotationModeButton != null) {
            rotationModeButton.setOnClickListener(new MapControlClickListener(this, 3));
        }
    }

    public void setRenderRoute(boolean renderRoute) {
        // The viewport is republished only when the flag really changes, but the destination
        // marker is always refreshed from the current navigation route.
        if (viewport.showRoute != renderRoute) {
            viewport.showRoute = renderRoute;
            if (viewport.isReady()) {
                viewport.publishState();
            }
        }
        updateDestinationMarker(NavigationManager.INSTANCE.route);
    }

    /**
     * The style is used on the next publish; until the viewport is ready nothing is redrawn.
     */
    public void setMapStyle(RenderStyle mapRenderStyle) {
        renderer.style = mapRenderStyle;
        if (viewport.isReady()) {
            viewport.publishState();
        }
    }

    public void setOnTapListener(OnTapListener onClick) {
        tapListener = onClick;
    }

    /**
     * Recording the mode alone never changes the map in browsing mode; only navigating with
     * automatic zoom resizes it.
     */
    public void setZoomMode(ZoomMode zoomMode) {
        this.zoomMode = zoomMode;

        // mapMode/zoomMode interaction:
        if (mapMode == MapMode.NAVIGATING && zoomMode == ZoomMode.AUTOMATIC) {
            // Navigating plus automatic zoom applies the current auto-zoom target at once with
            // animation.
            setMapSize(AutoZoom.mapSize(targetZoom), true);
        }
    }

    public final void setMapSize(int mapSize, boolean animate) {
        // An unchanged map size is a no-op, so neither an animation nor a button update happens.
        if (viewport.getMapSize() == mapSize) {
            return;
        }
        if (animate) {
            ValueAnimation current = zoomAnimation;
            // If an animation is already heading to this size it keeps running instead of
            // restarting; a different target replaces it and starts from the current size.
            if (current == null || mapSize != current.end) {    // skip if already zooming to same level
                viewport.setRenderMode(1, false);
                // Zoom animations last 500 units, half of MAP_ANIMATION_DURATION.
                ValueAnimation animation = new ValueAnimation(viewport.getMapSize(), mapSize, 500);
                animation.interpolation = 0;
                zoomAnimation = animation;
                animation.start();
            }
        } else {
            // switch depending on current mode:
            switch (mapMode) {
                case BROWSING:
                    viewport.setMapSize(mapSize, true);
                    break;
                case NAVIGATING:
                    viewport.setMapSize(mapSize, false);
                    viewport.applyRotation();
                    break;

            }

            // The zoom buttons are enabled or disabled only on this immediate path: zoom in is off
            // at map size 250 and zoom out at 800000.
            zoomInButton.setEnabled(viewport.getMapSize() != 250);
            zoomOutButton.setEnabled(viewport.getMapSize() != 800000);
        }
    }

    /**
     * r is the map rotation in degrees, usually 360 minus a bearing.
     */
    public final void setRotation(float r, boolean animate) {
        if (animate) {
            // The animated path only starts a RotationAnimation. currentRotation and the viewport are
            // not touched here, and both angles are truncated to int.
            rotationAnimation = new RotationAnimation((int) currentRotation, (int) r);
            ValueAnimation animation = rotationAnimation.animation;
            if (animation != null) {
                animation.start();
            }
        } else {
            // Without animation the angle is split by rotation mode: FIX turns only the location
            // marker, HEADING turns the map pane and the rotation button.
            currentRotation = r;
            float mapPaneAngle = 0;        // mapPane rotation angle
            switch (rotationMode) {
                case FIX: // rotate location marker, but don't rotate map:
                    if (rotationButton != null) {
                        rotationButton.setRotationAngle(null);
                    }
                    // In FIX mode the marker is turned back by 360 - r, which is the original
                    // bearing: r = 270 gives a marker angle of 90.
                    locationMarker.setRotationAngle(360 - r);
                    break;
                case HEADING:
                    // rotate entire MapView:
                    mapPaneAngle = r;
                    if (rotationButton != null) {
                        rotationButton.setRotationAngle(r);
                    }
                    locationMarker.setRotationAngle(null);
                    break;
            }
            // Browsing republishes and requests tiles only when the pane angle really changes;
            // navigating stores the angle and always applies the rotation at once.
            switch (mapMode) {
                case BROWSING:
                    if (viewport.rotation != mapPaneAngle) {
                        viewport.rotation = mapPaneAngle;
                        viewport.snapshot = null;
                        if (viewport.isReady()) {
                            viewport.publishState();
                            viewport.requestTiles();
                        }
                    }
                    break;
                case NAVIGATING:
                    // this mode applies the rotation right away:
                    if (viewport.rotation != mapPaneAngle) {
                        viewport.rotation = mapPaneAngle;
                        viewport.snapshot = null;
                    }
                    viewport.applyRotation();
                    break;
            }
        }
    }

    /**
     * Set in the constructor.
     */
    public Handler handler;

    public MapMode getMapMode() {
        return mapMode;
    }

    public RotationMode getRotationMode() {
        return rotationMode;
    }

    public ZoomMode getZoomMode() {
        return zoomMode;
    }

    public MapMarker getRotationModeButton() {
        return rotationButton;
    }

}
