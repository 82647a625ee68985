package app.map;

/**
 * The style the renderer draws with; RoadStyle is the one kind.
 */
public interface RenderStyle {
}
