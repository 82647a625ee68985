/*
 * FrameTransformer that returns the given frame unchanged, the same reference.
 */
package app.model;

public final class IdentityTransformer implements FrameTransformer {
   @Override
   public final Frame apply(Frame frame) {
      return frame;
   }
}
