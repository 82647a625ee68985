/*
 * Holds one frame's camera (map offset, pivot, rotation, tilt flag, view and output sizes) and
 * converts between map points and screen pixels. getMatrix builds the map-to-screen matrix once
 * and caches it; getVisibleBounds and unmapPoint lazily invert it, and mapPoint applies it.
 * Because every input field is final, the cached matrices stay valid for the object's life. Map
 * points (x, y) enter as (y, -x).
 */
package app.map;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import geo.IntPoint;
import geo.ViewRect;

public final class ViewTransform {
  
  public final int viewWidth, viewHeight, outWidth, outHeight;
  public final IntPoint pivot, offset;
  public final float rotation, tilt;
  public Matrix cachedMatrix;
  public Matrix inverseMatrix;

  public ViewTransform(
      int outWidth, int outHeight, int viewWidth, int viewHeight,
      IntPoint pivot, IntPoint offset, float rotation, float tilt) {
    this.outWidth = outWidth;
    this.outHeight = outHeight;
    this.viewWidth = viewWidth;
    this.viewHeight = viewHeight;
    this.pivot = pivot;
    this.offset = offset;
    this.rotation = rotation;
    this.tilt = tilt;
  }

  public Matrix getMatrix() {
    if (cachedMatrix == null) {
      final Matrix matrix = cachedMatrix = new Matrix();
      // map x grows upward, screen y grows downward
      matrix.postTranslate(offset.y * -1, offset.x);
      // The rotation is about the origin, so the pivot is then mapped through the matrix so far
      // and moved to the view center.
      matrix.postRotate(rotation);
      final float[] p = new float[] { pivot.y, pivot.x * -1 };
      matrix.mapPoints(p);
      matrix.postTranslate(-p[0] + this.viewWidth * 0.5f,
                           -p[1] + this.viewHeight * 0.5f);
      // View units scale to output pixels. For example, a view 540 wide on a 1080-pixel output
      // gives a scale of 2.
      final float scale = outWidth / (float) viewWidth;
      matrix.postScale(scale, scale);
      // Any non-zero tilt gives the same fixed 45-degree rotation about the X axis, centered on
      // the output.
      if (tilt != 0) {
        Camera camera = new Camera();
        camera.rotateX(45);
        Matrix tiltMatrix = new Matrix();
        camera.getMatrix(tiltMatrix);
        tiltMatrix.preTranslate(-outWidth * 0.5f, -outHeight * 0.5f);
        tiltMatrix.postTranslate(outWidth * 0.5f, outHeight * 0.5f);
        matrix.postConcat(tiltMatrix);
      }
    }
    return cachedMatrix;
  }
  
  public ViewRect getVisibleBounds() {
    RectF bounds = new RectF(0, 0, outWidth, outHeight);
    if (inverseMatrix == null) {
      inverseMatrix = new Matrix();
      getMatrix().invert(inverseMatrix);
    }
    // mapRect returns the axis-aligned box around the rotated or tilted screen, so the bounds can
    // cover more than is shown. Its corners come back as the map points (-top, left) and (-bottom,
    // right).
    inverseMatrix.mapRect(bounds);
    return new ViewRect(
      new IntPoint((int) bounds.top * -1, (int) bounds.left),
      new IntPoint((int) bounds.bottom * -1, (int) bounds.right));
  }
  
  public IntPoint unmapPoint(float x, float y) {
    float[] point = new float[] { x, y };
    if (inverseMatrix == null) {
      inverseMatrix = new Matrix();
      getMatrix().invert(inverseMatrix);
    }
    inverseMatrix.mapPoints(point);
    return new IntPoint(
      (int) point[1] * -1, (int) point[0]);
  }
  
  public PointF mapPoint(IntPoint point) {
    float[] position = new float[] { point.y, point.x * -1 };
    ((Matrix) getMatrix()).mapPoints(position);
    // Screen coordinates are truncated toward zero to whole pixels.
    return new PointF((int) position[0], (int) position[1]);
  }
}
