/*
 * Describes one end of a route as an immutable value used as a key: its position, road type, name,
 * arrow flag and whether it is the start. equals and hashCode combine the same five fields, so
 * that equal endpoints can share a hash entry.
 */
package app.map;

import app.route.LatLngMercator;

import app.map.types.RoadType;

/**
 * Value key. equals compares name, arrow, source through isEqualTo, start and type.
 */
@SuppressWarnings("WeakerAccess")
public final class RouteEndpoint {
	
	public final boolean start;
	public final boolean arrow;
	public final String name;
	public final LatLngMercator source;
	public final RoadType type;
	
	public RouteEndpoint(LatLngMercator source, RoadType type, String name, boolean arrow, boolean start) {
		this.source = source;
		this.type = type;
		this.name = name;
		this.arrow = arrow;
		this.start = start;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (!(o instanceof RouteEndpoint)) return false;
		RouteEndpoint request = (RouteEndpoint) o;
		// Names compare null-safely, and two null names match.
		if (name == null) {
			if (request.name != null) {
				return false;
			}
		} else {
			if (!name.equals(request.name)) {
				return false;
			}
		}
		if (arrow != request.arrow) return false;
		if (source == null) {
			if (request.source != null) {
				return false;
			}
		} else {
			if (!source.isEqualTo(request.source)) {
				return false;
			}
		}
		if (start != request.start) return false;
		return type == request.type;
	}
	
	@Override
	public final int hashCode() {
		// Unlike equals, hashing reads source.lat and source.lon, so source must be non-null. 1231
		// and 1237 match Boolean.hashCode.
		int result = 31 + ((name == null) ? 0 : name.hashCode());
		// lat and lon are folded in as two further steps multiplied by 31, as if they were
		// separate fields.
		result = 31 * (31 * result + source.lat) + source.lon;
		result = 31 * result + (arrow ? 1231 : 1237);
		result = 31 * result + (start ? 1231 : 1237);
		result = 31 * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}
}
