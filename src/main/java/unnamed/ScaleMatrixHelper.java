/*
 * Builds Android Matrix transforms that place an image of imageSize in a view of viewSize, with a
 * PivotPoint whose ordinal chooses the alignment. The crop and fit methods scale uniformly by the
 * larger or smaller image-to-view ratio, then shift along one axis with alignVertical or
 * alignHorizontal. createPivotMatrix keeps a scale of 1 and only translates. Both sizes are public
 * fields read at call time, so changing them affects later matrices.
 */
package unnamed;

import android.graphics.Matrix;

import com.yqritc.scalableimageview.PivotPoint;

public class ScaleMatrixHelper {
    public GridSize imageSize;
    public GridSize viewSize;

    public ScaleMatrixHelper(GridSize imageSize, GridSize viewSize) {
        this.imageSize = imageSize;
        this.viewSize = viewSize;
    }

    public final Matrix createCenterCropMatrix(PivotPoint pivotPoint) {
        Matrix m = new Matrix();
        float scaleX = (float) imageSize.width / viewSize.width;
        float scaleY = (float) imageSize.height / viewSize.height;
        // For example, an image of 200×100 in a 100×100 view gives scaleX 2 and scaleY 1, so scale
        // is 2; because scaleX won, alignVertical splits the vertical overflow 100×2−100 = 100,
        // shifting by −50 for ordinals 1, 4 and 7.
        float scale = Math.max(scaleX, scaleY);
        m.postScale(scale, scale);
        // When the two ratios are equal, scaleX == scale holds and the vertical branch runs.
        if (scaleX == scale) {
            alignVertical(m, scale, pivotPoint);
        } else {
            alignHorizontal(m, scale, pivotPoint);
        }
        return m;
    }

    public final Matrix createFitInsideMatrix(PivotPoint pivotPoint) {
        Matrix m = new Matrix();
        float scaleX = (float) imageSize.width / viewSize.width;
        float scaleY = (float) imageSize.height / viewSize.height;
        // This takes the smaller ratio: for the same 200×100 image the scale is 1 from scaleY, and
        // alignHorizontal gets 100×1−200 = −100, which shifts right by 50 for ordinals 3 to 5 or
        // by 100 for ordinals 6 to 8.
        float scale = Math.min(scaleX, scaleY);
        m.postScale(scale, scale);
        if (scaleX == scale) {
            alignVertical(m, scale, pivotPoint);
        } else {
            alignHorizontal(m, scale, pivotPoint);
        }
        return m;
    }

    /**
     * Pivot the image to a certain point.
     *
     * @param pivotPoint Pivot point to which the image will be made visible.
     * @return Matrix to properly show the image.
     */
    public final Matrix createPivotMatrix(PivotPoint pivotPoint) {
        Matrix m = new Matrix();
        // A scale of 1 keeps the image at its own size, so only the translation below moves it.
        m.postScale(1f, 1f);
        float dx = 0;
        float dy = 0;

        // Ordinals 0-2, 3-5 and 6-8 share no, half or full horizontal offset;
        // within each group the vertical offset is none, half or full.
        switch (pivotPoint.ordinal()) {
            case 1:
                dy = (viewSize.height - imageSize.height) / 2.0f;
                break;
            case 2:
                dy = viewSize.height - imageSize.height;
                break;
            case 3:
                dx = (viewSize.width - imageSize.width) / 2.0f;
                break;
            case 4:
                dx = (viewSize.width - imageSize.width) / 2.0f;
                dy = (viewSize.height - imageSize.height) / 2.0f;
                break;
            case 5:
                dx = (viewSize.width - imageSize.width) / 2.0f;
                dy = viewSize.height - imageSize.height;
                break;
            case 6:
                dx = viewSize.width - imageSize.width;
                break;
            case 7:
                dx = viewSize.width - imageSize.width;
                dy = (viewSize.height - imageSize.height) / 2.0f;
                break;
            case 8:
                dx = viewSize.width - imageSize.width;
                dy = viewSize.height - imageSize.height;
                break;
            // Ordinal 0 leaves both offsets at 0, as does any ordinal outside 1 to 8.
            default:
                break;
        }

        // The offsets are negated: a 200×300 image in a 100×100 view at ordinal 4 gives dx −50 and
        // dy −100, so the translation is (50, 100).
        m.postTranslate(-dx, -dy);
        return m;
    }

    /**
     * Used after scaling when scaleY set the scale; ordinals 0 to 2 fall to default and leave x
     * unchanged.
     */
    public final void alignHorizontal(Matrix m, float scale, PivotPoint pivotPoint) {
        switch (pivotPoint.ordinal()) {
            case 3:
            case 4:
            case 5:
                // Shift by half of the horizontal overflow
                m.postTranslate(-((viewSize.width * scale - imageSize.width) / 2f), 0);
                break;
            case 6:
            case 7:
            case 8:
                // Shift by the whole horizontal overflow
                m.postTranslate(-(viewSize.width * scale - imageSize.width), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Used when scaleX set the scale; ordinals 0, 3 and 6 fall to default and leave y unchanged.
     */
    public final void alignVertical(Matrix m, float scale, PivotPoint pivotPoint) {
        switch (pivotPoint.ordinal()) {
            case 2:
            case 5:
            case 8:
                // Shift by the whole vertical overflow
                m.postTranslate(0, -(viewSize.height * scale - imageSize.height));
                break;
            case 1:
            case 4:
            case 7:
                // Shift by half of the vertical overflow
                m.postTranslate(0, -((viewSize.height * scale - imageSize.height) / 2f));
                break;
            default:
                break;
        }
    }
}
