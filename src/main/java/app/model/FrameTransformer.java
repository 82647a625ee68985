/*
 * Maps one Frame to another Frame; implementations may return the input.
 */
package app.model;

public interface FrameTransformer {
   Frame apply(Frame frame);
}
