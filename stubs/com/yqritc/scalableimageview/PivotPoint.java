// Stand-in for yqritc ScalableImageView (com.yqritc:android-scalableimageview, not served by any registry reached here): the point of the image kept in view. The order matters: unnamed.ScaleMatrixHelper switches on
// the ordinals (0-2 left, 3-5 centre, 6-8 right; in each, top, centre, bottom).
package com.yqritc.scalableimageview;

public enum PivotPoint {
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM
}
