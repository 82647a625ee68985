package app.map;

import java.util.List;

import mapdata.AreaPath;
import mapdata.Label;

import tiles.PathSegment;
import tiles.Tile;

import store.Weigher;

/**
 * weigh() returns a size estimate for one entry. It counts the points of areas and routes plus the
 * lengths of route names and label texts, and adds one per label. An area of 10 points plus label
 * "Main" gives 15.
 */
public final class SizeComparator implements Weigher {
	@Override
	public final int weigh(Object key, Object value) {
		Tile record = (Tile) value;
		int size = 0;
		if (record.areas != null) {
			for (AreaPath area : (List<AreaPath>) record.areas) {
				size += area.points.size();
			}
		}
		if (record.segments != null) {
			for (PathSegment connection : (List<PathSegment>) record.segments) {
				size += connection.route.points.size();
				if (connection.route.name != null) {
					size += connection.route.name.length();
				}
			}
		}
		if (record.labels != null) {
			for (Label label : (List<Label>) record.labels) {
				size += 1;
				if (label.text != null) {
					size += label.text.length();
				}
			}
		}
		return size;
	}
}
