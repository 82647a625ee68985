// Stand-in for the library frame type that app.model.FrameTransformer maps (no members are used).
package app.model;

public final class Frame {
}
