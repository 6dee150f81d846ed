/*
 * Mutable pair of a grid cell's width and height.
 */
package unnamed;

/**
 * 格子宽高
 */
public class GridSize {

    public int width;

    public int height;

    public GridSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
