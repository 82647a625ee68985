/*
 * Handles taps on the map's controls, with the action code fixed at construction choosing the
 * effect. 0 switches to navigating, 1 and 2 zoom in and out, and any other code toggles rotation
 * between FIX and HEADING.
 */
package app.map;

import android.view.View;

import com.pribeza.egerut.map.MapComponent;

public final class MapControlClickListener implements View.OnClickListener {
	
	public final MapComponent component;
	public final int action;
	
	public MapControlClickListener(MapComponent component, int action) {
		this.action = action;
		this.component = component;
	}
	
	@Override
	public final void onClick(View v) {
		switch (action) {
			// navigate
			case 0:
				component.setMapMode(MapMode.NAVIGATING);
				break;
			// zoom in
			case 1:
				// Halving the shorter-side map extent shows a smaller area, so the map zooms in:
				// 1000 becomes 500.
				int mapSize = (int) (component.viewport.getMapSize() / 2.0F);
				// With publish false the viewport only stores render mode 1, so the mode reaches
				// the worker with the next published state.
				component.viewport.setRenderMode(1, false);
				component.setZoomMode(ZoomMode.MANUAL);
				component.setMapSize(mapSize, true);
				break;
			// zoom out
			case 2:
				// Doubling shows a larger area, so the map zooms out: 1000 becomes 2000.
				mapSize = (int) (component.viewport.getMapSize() * 2.0F);
				component.viewport.setRenderMode(1, false);
				component.setZoomMode(ZoomMode.MANUAL);
				component.setMapSize(mapSize, true);
				break;
			default:
				switch (component.rotationMode) {
					case FIX:
						component.setRotationMode(RotationMode.HEADING);
						break;
					case HEADING:
						component.setRotationMode(RotationMode.FIX);
						break;
				}
		}
	}
}
