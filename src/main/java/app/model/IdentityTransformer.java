package app.model;

/**
 * Returns every frame unchanged.
 */
public final class IdentityTransformer implements FrameTransformer {
   @Override
   public final StandardSchemeFactory apply(StandardSchemeFactory frame) {
      return frame;
   }
}
