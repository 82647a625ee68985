package app.map;

import java.util.List;

import mapdata.Area;
import mapdata.Label;
import mapdata.PlaceEntry;
import mapdata.PlaceId;
import mapdata.RouteNode;

import s2.t0_2;

/**
 * a() returns a size estimate for one entry. It counts the points of areas and routes plus the
 * lengths of route names and label texts, and adds one per label. An area of 10 points plus label
 * "Main" gives 15.
 */
public final class SizeComparator implements t0_2 {
	@Override
	public final int a(Object arg0, Object arg1) {
		PlaceId tile = (PlaceId) arg0;
		PlaceEntry record = (PlaceEntry) arg1;
		int size = 0;
		if (record.areas != null) {
			for (Area area : (List<Area>) record.areas) {
				size += area.points.size();
			}
		}
		if (record.routes != null) {
			for (RouteNode connection : (List<RouteNode>) record.routes) {
				size += connection.segment.points.size();
				if (connection.segment.name != null) {
					size += connection.segment.name.length();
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
