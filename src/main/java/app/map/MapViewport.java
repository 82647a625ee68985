package app.map;

import android.graphics.Matrix;

import state.MapStateHolder;

import config.AppConfig;

import geo.IntPoint;
import geo.ViewRect;

import java.util.ArrayList;
import java.util.Map;

import mapdata.FrameRequest;

import app.model.ViewTagCompat;

import app.tasks.TaskRunner;

import tiles.Tile;
import tiles.TileKey;

/**
 * Map view state. Changing the center, anchor or sizes drops the cached snapshot. A publishing
 * change hands a ViewState to the worker and requests tiles.
 */
public final class MapViewport {
	
	public IntPoint center;
	public IntPoint anchor;
	public float pitch;
	public float rotation;
	public int renderMode;
	public int mapWidth;
	public int mapHeight;
	public boolean showRoute;
	public int viewHeight;
	public final MapStateHolder worker;
	public int viewWidth;
	public ViewTransform snapshot;
	
	public MapViewport(MapStateHolder worker) {
		this.worker = worker;
		renderMode = 2;
		showRoute = true;
		rotation = 0.0F;
		pitch = 45.0F;
	}
	
	/**
	 * Builds the transform for the current state on first use and caches it.
	 */
	public final ViewTransform getSnapshot() {
		// Setters that change the view size, map size, center or anchor reset this to null, so the
		// next call rebuilds it.
		if (snapshot == null) {
			snapshot = new ViewTransform(
				viewWidth,
				viewHeight,
				mapWidth,
				mapHeight,
				center,
				anchor,
				rotation,
				pitch
			);
		}
		return snapshot;
	}
	
	/**
	 * Returns the map extent along the shorter side of the view.
	 */
	public final int getMapSize() {
		// A 1080x1920 view returns mapWidth. A square view returns mapHeight.
		if (viewWidth < viewHeight) {
			return mapWidth;
		}
		return mapHeight;
	}
	
	public final boolean isReady() {
		// Panning, rotating and publishing all wait until both sizes are nonzero and both points
		// are set.
		return viewWidth != 0 && viewHeight != 0 && mapWidth != 0 && mapHeight != 0 && center != null && anchor != null;
	}
	
	public final void panBy(float deltaX, float deltaY) {
		if (isReady()) {
			// Integer halving first, so a width of 1081 gives 540. The delta from the view center
			// is unmapped and becomes the new center.
			float viewCenterX = ((float) (viewWidth / 2));
			float viewCenterY = ((float) (viewHeight / 2));
			setCenter(getSnapshot().unmapPoint(deltaX + viewCenterX, deltaY + viewCenterY), true);
		}
	}
	
	public final void requestTiles() {
		ViewRect requestedTileBounds = getSnapshot().getVisibleBounds();
		ViewTagCompat cache = TileLevels.instance.getCache(getMapSize());
		ArrayList newTiles = new ArrayList<>();
		// Tiles already in the store are skipped. Each new one gets state 1 and an entry, and all
		// of them go to the executor as one batch, or nothing is submitted.
		for (TileKey tile : (ArrayList<TileKey>) cache.tilesFor(requestedTileBounds)) {
			Map store = (Map) cache.store;
			if (!store.containsKey(tile)) {
				tile.state = 1;
				if (!store.containsKey(tile)) {
					Tile entry = new Tile(tile);
					store.put(tile, entry);
					newTiles.add(entry);
				}
			}
		}
		if (!newTiles.isEmpty()) AppConfig.INSTANCE.executor.execute(new TaskRunner(cache, newTiles, 8));
	}
	
	/**
	 * Hands the current state to the worker and wakes it.
	 */
	public final void publishState() {
		MapStateHolder worker = this.worker;
		FrameRequest state = new FrameRequest(getSnapshot(), renderMode, showRoute);
		// Only the latest state is kept. An earlier pending state that the worker has not taken is
		// overwritten.
		synchronized (worker) {
			worker.provider = state;
			worker.notifyAll();
		}
	}
	
	public final void setCenter(IntPoint center, boolean publish) {
		// center must be non-null. The first center ever set also becomes the anchor. The same
		// center is skipped only while the snapshot still holds the rest of the state, so a turn
		// too small to move the center is still published.
		if (center.equals(this.center) && snapshot != null) return;
		if (anchor == null) anchor = center;
		this.center = center;
		snapshot = null;
		if (publish && isReady()) {
			publishState();
			requestTiles();
		}
	}
	
	public final void setRenderMode(int renderMode, boolean publish) {
		// The mode is not part of the transform, so the snapshot stays and no tiles are requested.
		if (this.renderMode == renderMode) return;
		this.renderMode = renderMode;
		if (publish && isReady()) publishState();
	}
	
	public final void setAnchor(IntPoint anchor) {
		if (anchor.equals(this.anchor)) return;
		this.anchor = anchor;
		snapshot = null;
	}
	
	/**
	 * Recomputes the center from the anchor and the current rotation.
	 */
	public final void applyRotation() {
		if (!isReady()) return;
		Matrix rotationMatrix = new Matrix();
		// Works in a frame where x' = y and y' = -x, rotating about the anchor.
		rotationMatrix.postRotate(rotation, anchor.y, anchor.x * -1);
		
		float[] pts = new float[2];
		pts[0] = anchor.y;
		pts[1] = anchor.x * -1;
		
		rotationMatrix.mapPoints(pts);
		
		// The x shift truncates to 0. The y shift is about a quarter of the map height, so 1000
		// gives -250.
		pts[0] += (int) ((mapWidth / 2) - mapWidth * 0.5F);
		pts[1] += (int) ((mapHeight / 2) - mapHeight * 0.75F);
		
		Matrix inverse = new Matrix();
		rotationMatrix.invert(inverse);
		inverse.mapPoints(pts);
		// Maps back from the swapped frame: x = -pts[1], y = pts[0].
		IntPoint newCenter = new IntPoint((int) pts[1] * -1, (int) pts[0]);
		setCenter(newCenter, true);
		
	}
	
	public final void setViewSize(int width, int height, boolean publish) {
		if (viewWidth == width && viewHeight == height) {
			return;
		}
		viewWidth = width;
		viewHeight = height;
		snapshot = null;
		if (width < height) {
			// Keeps the shorter map side and scales the longer one to the view's aspect, rounded.
			// A 1080x1920 view with mapWidth 1000 gives mapHeight 1778.
			mapHeight = (int) (((double) (((float) height / (float) width) * ((float) mapWidth))) + 0.5D);
		} else {
			mapWidth = (int) (((double) (((float) width / (float) height) * ((float) mapHeight))) + 0.5D);
		}
		if (publish && isReady()) {
			publishState();
			requestTiles();
		}
	}
	
	public final void setMapSize(int mapSize, boolean publish) {
		// The check runs before clamping, so the size stays within 250..800000. Zooming in from
		// 250 still recomputes but stays at 250.
		if (getMapSize() == mapSize) return;
		if (mapSize < 250) mapSize = 250;
		if (mapSize > 800000) mapSize = 800000;
		if (viewWidth < viewHeight) {
			mapWidth = mapSize;
			mapHeight = (int) (((double) (((float) viewHeight / (float) viewWidth) * ((float) mapWidth))) + 0.5D);
			
		} else {
			mapHeight = mapSize;
			mapWidth = (int) (((double) (((float) viewWidth / (float) viewHeight) * ((float) mapHeight))) + 0.5D);
		}
		snapshot = null;
		if (publish && isReady()) {
			publishState();
			requestTiles();
		}
	}
}
