package app.map;

import java.util.ArrayList;
import java.util.Map;

import loading.TileLoader;

import app.model.ViewTagCompat;

import s2.p0_2;

public final class DataCache extends ViewTagCompat {
	
	public TileLoader loader;
	
	public ArrayList pending;
	
	public DataCache(int ratio, int bucketCount, int maxBuckets, p0_2 map) {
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
}
