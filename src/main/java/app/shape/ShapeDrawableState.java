/*
 * Holds the drawing state that ShapeDrawable instances share through Android's ConstantState
 * mechanism: shape model, elevation overlay, tints, insets, shadow and paint style. One
 * constructor copies another state, and the other starts from just a shape model. Each drawable
 * that newDrawable creates is given this state and flagged dirty before it is returned.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import elevation.ElevationOverlay;

/**
 * State shared by drawables built from it. newDrawable returns a ShapeDrawable.
 */
public class ShapeDrawableState extends Drawable.ConstantState {

  public ShapeModel shapeModel;
  public ElevationOverlay shadowOverlay;

  public float elevation;
  public float interpolation;
  public float scale;

  public ColorStateList tintList = null;
  public ColorStateList stateTintList = null;
  public ColorStateList strokeTintList = null;
  public ColorStateList iconTintList = null;
  public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
  public Rect padding = null;
  public int alpha;

  public float shadowRadius = 0f;
  public float shadowOffsetX = 0f;
  public float shadowOffsetY = 0f;
  public int insetLeft = 0;
  public int insetTop = 0;
  public int insetRight = 0;
  public int insetBottom = 0;

  public boolean useTint = false;

  public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

  /**
   * References such as shapeModel, shadowOverlay and the tint lists are shared with orig rather
   * than copied. The defaults assigned first are all overwritten by orig's values.
   */
  public ShapeDrawableState(ShapeDrawableState orig) {
    scale = 1f;
    interpolation = 1f;
    alpha = 0xff;

    shapeModel = orig.shapeModel;
    shadowOverlay = orig.shadowOverlay;
    elevation = orig.elevation;
    tintList = orig.tintList;
    stateTintList = orig.stateTintList;
    tintMode = orig.tintMode;
    iconTintList = orig.iconTintList;
    alpha = orig.alpha;
    scale = orig.scale;
    insetRight = orig.insetRight;
    insetLeft = orig.insetLeft;
    useTint = orig.useTint;
    interpolation = orig.interpolation;
    shadowRadius = orig.shadowRadius;
    shadowOffsetX = orig.shadowOffsetX;
    shadowOffsetY = orig.shadowOffsetY;
    insetTop = orig.insetTop;
    insetBottom = orig.insetBottom;
    strokeTintList = orig.strokeTintList;
    paintStyle = orig.paintStyle;

    // Only padding gets its own Rect, so later edits to one state's padding do not show in the
    // other. A null padding stays null.
    if (orig.padding != null) {
      padding = new Rect(orig.padding);
    }
  }

  /**
   * Scale and interpolation start at 1 and alpha at 255. Every other field keeps its declared
   * default.
   */
  public ShapeDrawableState(ShapeModel shapeModel) {
    scale = 1f;
    interpolation = 1f;
    alpha = 0xff;

    this.shapeModel = shapeModel;
    shadowOverlay = null;
  }

  @Override
  public Drawable newDrawable() {
    ShapeDrawable drawable = new ShapeDrawable(this);
    drawable.dirty = true;
    return drawable;
  }

  @Override
  public final int getChangingConfigurations() {
    // Returns no configuration bits, so this state is reported as not depending on any
    // configuration change.
    return 0;
  }
}
