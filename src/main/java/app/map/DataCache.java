package app.map;

import java.util.ArrayList;
import java.util.Map;

import batch.RenderBatch;

import app.model.ViewTagCompat;

import store.TagStore;

public final class DataCache extends ViewTagCompat {
	
	public RenderBatch loader;
	
	public ArrayList pending;
	
	public DataCache(int ratio, int bucketCount, int maxBuckets, TagStore map) {
		super(ratio, bucketCount, maxBuckets, map);
	}
	
	/**
	 * Afterwards the store is empty and loader and pending are null until set again.
	 */
	public final void reset() {
		((Map) store).clear();
		loader = null;
		pending = null;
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
