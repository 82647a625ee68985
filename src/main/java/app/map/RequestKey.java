package app.map;

import app.route.LatLngMercator;

import app.map.types.RoadType;

/**
 * Value key. equals compares name, enabled, source through isEqualTo, active and type.
 */
@SuppressWarnings("WeakerAccess")
public final class RequestKey {
	
	public final boolean active;
	public final boolean enabled;
	public final String name;
	public final LatLngMercator source;
	public final RoadType type;
	
	/**
	 * The parameters map to fields under other names: tile sets enabled and stroke sets active.
	 */
	public RequestKey(LatLngMercator src, RoadType mode, String feature, boolean tile, boolean stroke) {
		source = src;
		type = mode;
		name = feature;
		enabled = tile;
		active = stroke;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (!(o instanceof RequestKey)) return false;
		RequestKey request = (RequestKey) o;
		if (name == null) {
			if (request.name != null) {
				return false;
			}
		} else {
			if (!name.equals(request.name)) {
				return false;
			}
		}
		if (enabled != request.enabled) return false;
		if (source == null) {
			if (request.source != null) {
				return false;
			}
		} else {
			if (!source.isEqualTo(request.source)) {
				return false;
			}
		}
		if (active != request.active) return false;
		return type == request.type;
	}
	
	@Override
	public final int hashCode() {
		// Unlike equals, hashing reads source.lat and source.lon, so source must be non-null. 1231
		// and 1237 match Boolean.hashCode.
		int result = 31 + ((name == null) ? 0 : name.hashCode());
		result = 31 * (31 * result + source.lat) + source.lon;
		result = 31 * result + (enabled ? 1231 : 1237);
		result = 31 * result + (active ? 1231 : 1237);
		result = 31 * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}
}
