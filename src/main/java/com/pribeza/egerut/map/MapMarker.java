/*
 * Image view used as a map overlay marker: it carries a position in integer map coordinates, a
 * vertical gravity that says which edge sits on that point, an optional zoom limit and a
 * first-show animation flag for the layout that places it. When rotationAngle is set, onDraw turns
 * the canvas around the view's centre before the image is drawn.
 */
package com.pribeza.egerut.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import geo.IntPoint;

import app.map.VerticalGravity;

import widget.BaseImageView;

public class MapMarker extends BaseImageView {

    public Float rotationAngle;

    public Integer visibleZoomLimit;

    public IntPoint position;

    public VerticalGravity positionGravity = VerticalGravity.CENTER;

    public boolean animateFirstShow;

    //
    // CONSTRUCTOR

    public MapMarker(Context context) {
        super(context);
        // The background and padding are removed so the image fills the view exactly and the
        // centre used for rotation is the image centre.
        this.setBackgroundDrawable(null);
        this.setPadding(0, 0, 0, 0);
    }

    public MapMarker(Context context, AttributeSet attributes) {
        super(context, attributes, 0);
        this.setBackgroundDrawable(null);
        this.setPadding(0, 0, 0, 0);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A null angle means the image is drawn unrotated; any value rotates it by that many
        // degrees around the centre.
        if (rotationAngle != null) {
            // Integer division happens before the float conversion, so a 31-pixel width gives a
            // centre of 15, not 15.5.
            float cx = getMeasuredWidth() / 2;
            float cy = getMeasuredHeight() / 2;
            canvas.rotate(rotationAngle, cx, cy);
        }
        super.onDraw(canvas);
    }

    public IntPoint getPosition() {
        return position;
    }

    public VerticalGravity getPositionGravity() {
        return positionGravity;
    }

    public Float getRotationAngle() {
        return rotationAngle;
    }

    public Integer getVisibleZoomLimit() {
        return visibleZoomLimit;
    }

    public void setAnimateFirstShow(boolean animateFirstShow) {
        this.animateFirstShow = animateFirstShow;
    }

    public void setPosition(IntPoint position) {
        this.position = position;
    }

    public void setPositionGravity(VerticalGravity gravity) {
        positionGravity = gravity;
    }

    public void setRotationAngle(Float rotation) {
        this.rotationAngle = rotation;
    }

    public void setVisibleZoomLimit(Integer visibleFromZoomLevel) {
        this.visibleZoomLimit = visibleFromZoomLevel;
    }
}
