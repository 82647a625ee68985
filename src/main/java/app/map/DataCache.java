package app.map;

import java.util.ArrayList;
import java.util.Map;

import batch.RenderBatch;

import app.model.ViewTagCompat;

import store.WeightedLruMap;

public final class DataCache extends ViewTagCompat {
	
	public RenderBatch batch;
	
	public ArrayList batchTiles;
	
	public DataCache(int tileSize, int minMapSize, int maxMapSize, WeightedLruMap store) {
		super(tileSize, minMapSize, maxMapSize, store);
	}
	
	/**
	 * Afterwards the store is empty and batch and batchTiles are null until set again.
	 */
	public final void reset() {
		((Map) store).clear();
		batch = null;
		batchTiles = null;
	}

	// A tile level is no view property: the accessibility half of the base class goes unused.
	@Override
	public final Object getValue(android.view.View view) {
		return null;
	}

	@Override
	public final void setValue(android.view.View view, Object value) {
	}

	@Override
	public final boolean valuesDiffer(Object first, Object second) {
		return false;
	}
}
