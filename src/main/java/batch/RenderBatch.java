/*
 * Holds four drawing lists as untyped objects plus a kind, all fixed at construction. Callers cast
 * the lists back, so each field's real type is set by whoever builds the batch.
 */
package batch;

/**
 * The sorted drawing data of one tile level for the tiles in view, kept until that set of tiles
 * changes. Blockers are the squares of tiles not yet loaded.
 */
public final class RenderBatch {

    public final Object routes;
    public final Object areas;
    public final Object labels;
    public final Object blockers;
    public final int kind;

    public RenderBatch(Object routes, Object areas, Object labels, Object blockers, int kind) {
        this.routes = routes;
        this.areas = areas;
        this.labels = labels;
        this.blockers = blockers;
        this.kind = kind;
    }
}
