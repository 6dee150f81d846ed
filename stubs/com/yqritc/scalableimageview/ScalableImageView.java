// Stand-in for yqritc ScalableImageView (com.yqritc:android-scalableimageview, not served by any
// registry reached here): an ImageView that scales its drawable by a ScalableType. Whenever its
// frame is set it builds the image matrix with the app's copy of the library's scale manager,
// unnamed.ScaleMatrixHelper, and shows the drawable through it (scale type MATRIX).
package com.yqritc.scalableimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.GridSize;
import unnamed.ScaleMatrixHelper;

public class ScalableImageView extends ImageView {

    private ScalableType mScalableType = ScalableType.NONE;

    public ScalableImageView(Context context) {
        this(context, null);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScalableType getScalableType() {
        return mScalableType;
    }

    public void setScalableType(ScalableType scalableType) {
        mScalableType = scalableType;
        requestLayout();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return changed;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        Matrix matrix = getScaleMatrix(new GridSize(viewWidth, viewHeight),
                new GridSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        if (matrix != null) {
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
        return changed;
    }

    private Matrix getScaleMatrix(GridSize viewSize, GridSize imageSize) {
        // ScaleMatrixHelper takes the view's size first and the image's second: its ratios are
        // first over second, i.e. how much the image must grow to meet the view.
        ScaleMatrixHelper helper = new ScaleMatrixHelper(viewSize, imageSize);
        switch (mScalableType) {
            case NONE:
                return null;
            case FIT_XY:
                return fit(viewSize, imageSize, Matrix.ScaleToFit.FILL);
            case FIT_START:
                return fit(viewSize, imageSize, Matrix.ScaleToFit.START);
            case FIT_CENTER:
                return fit(viewSize, imageSize, Matrix.ScaleToFit.CENTER);
            case FIT_END:
                return fit(viewSize, imageSize, Matrix.ScaleToFit.END);
            case LEFT_TOP:
                return helper.createPivotMatrix(PivotPoint.LEFT_TOP);
            case LEFT_CENTER:
                return helper.createPivotMatrix(PivotPoint.LEFT_CENTER);
            case LEFT_BOTTOM:
                return helper.createPivotMatrix(PivotPoint.LEFT_BOTTOM);
            case CENTER_TOP:
                return helper.createPivotMatrix(PivotPoint.CENTER_TOP);
            case CENTER:
                return helper.createPivotMatrix(PivotPoint.CENTER);
            case CENTER_BOTTOM:
                return helper.createPivotMatrix(PivotPoint.CENTER_BOTTOM);
            case RIGHT_TOP:
                return helper.createPivotMatrix(PivotPoint.RIGHT_TOP);
            case RIGHT_CENTER:
                return helper.createPivotMatrix(PivotPoint.RIGHT_CENTER);
            case RIGHT_BOTTOM:
                return helper.createPivotMatrix(PivotPoint.RIGHT_BOTTOM);
            case LEFT_TOP_CROP:
                return helper.createCenterCropMatrix(PivotPoint.LEFT_TOP);
            case LEFT_CENTER_CROP:
                return helper.createCenterCropMatrix(PivotPoint.LEFT_CENTER);
            case LEFT_BOTTOM_CROP:
                return helper.createCenterCropMatrix(PivotPoint.LEFT_BOTTOM);
            case CENTER_TOP_CROP:
                return helper.createCenterCropMatrix(PivotPoint.CENTER_TOP);
            case CENTER_CROP:
                return helper.createCenterCropMatrix(PivotPoint.CENTER);
            case CENTER_BOTTOM_CROP:
                return helper.createCenterCropMatrix(PivotPoint.CENTER_BOTTOM);
            case RIGHT_TOP_CROP:
                return helper.createCenterCropMatrix(PivotPoint.RIGHT_TOP);
            case RIGHT_CENTER_CROP:
                return helper.createCenterCropMatrix(PivotPoint.RIGHT_CENTER);
            case RIGHT_BOTTOM_CROP:
                return helper.createCenterCropMatrix(PivotPoint.RIGHT_BOTTOM);
            case START_INSIDE:
                return inside(helper, viewSize, imageSize, PivotPoint.LEFT_TOP);
            case CENTER_INSIDE:
                return inside(helper, viewSize, imageSize, PivotPoint.CENTER);
            case END_INSIDE:
                return inside(helper, viewSize, imageSize, PivotPoint.RIGHT_BOTTOM);
            default:
                return null;
        }
    }

    private static Matrix fit(GridSize viewSize, GridSize imageSize, Matrix.ScaleToFit scaleToFit) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, imageSize.width, imageSize.height),
                new RectF(0, 0, viewSize.width, viewSize.height), scaleToFit);
        return matrix;
    }

    /** An image that fits keeps its size; a larger one is shrunk to fit inside. */
    private static Matrix inside(ScaleMatrixHelper helper, GridSize viewSize, GridSize imageSize, PivotPoint pivotPoint) {
        if (imageSize.width <= viewSize.width && imageSize.height <= viewSize.height) {
            return helper.createPivotMatrix(pivotPoint);
        }
        return helper.createFitInsideMatrix(pivotPoint);
    }
}
