/*
 * Reduces an array of pixels to at most maxColors palette swatches by median cut. Each pixel is
 * cut to 5 bits per channel and counted in a 32768-entry histogram. Colours that any filter
 * rejects are zeroed, and the remaining distinct colours are listed in colors. If few enough
 * remain, each becomes its own swatch. Otherwise ColorBox ranges over colors are kept in a queue
 * ordered by volume. The largest box is split at its population median along its longest channel
 * until the box count is reached. Each box is then averaged into a swatch and filtered again, and
 * the result lands in swatches.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import androidx.palette.graphics.Palette;
import androidx.core.graphics.ColorUtils;

public final class MedianCutQuantizer
{
  /**
   * Orders the largest volume first: compare returns second minus first. With volumes 8 and 27 it
   * returns 19, so the 27 box is polled before the 8 box.
   */
  public static final Comparator<ColorBox> VBOX_COMPARATOR = new Comparator()
  {
    @Override
    public int compare(Object first, Object second)
    {
      return ((MedianCutQuantizer.ColorBox)second).getVolume() - ((MedianCutQuantizer.ColorBox)first).getVolume();
    }
  };
  /**
   * Population of each packed 15-bit colour; filtered colours are set to 0 here.
   */
  public final int[] colorCount;
  /**
   * Distinct surviving colours, in ascending order at first; box splits later re-sort subranges in
   * place.
   */
  public final int[] colors;
  public final Palette.Filter[] filters;
  /**
   * Scratch HSL buffer reused for each colour passed to the filters.
   */
  public final float[] tempHsl = new float[3];
  public final List<Palette.Swatch> swatches;
  
  public MedianCutQuantizer(int[] pixels, int maxColors, Palette.Filter[] filters)
  {
    this.filters = filters;
    // Histogram over quantized 5-5-5 RGB colours
    int[] histogram = new int[32768];
    this.colorCount = histogram;
    for (int i = 0; i < pixels.length; i++)
    {
      int j = pixels[i];
      // Keeps the top 5 bits of each 8-bit channel, so red 200 becomes 25.
      int k = modifyWordWidth(Color.red(j), 8, 5);
      int m = modifyWordWidth(Color.green(j), 8, 5);
      j = modifyWordWidth(Color.blue(j), 8, 5);
      // Packs red into bits 10–14, green into 5–9 and blue into 0–4; for example (25, 10, 3)
      // becomes 25600 + 320 + 3 = 25923.
      j = k << 10 | m << 5 | j;
      // The caller's array is overwritten with the packed values.
      pixels[i] = j;
      histogram[j] += 1;
    }
    // Counts the distinct colours that are still present after filtering.
    int k = 0;
    for (int i = 0; i < 32768; i++)
    {
      int m = k;
      if (histogram[i] > 0)
      {
        // Expands the colour back to 8 bits per channel so the filters see a normal RGB value.
        int j = quantizedRgb(i >> 10 & 0x1F, i >> 5 & 0x1F, i & 0x1F);
        ColorUtils.RGBToHSL(Color.red(j), Color.green(j), Color.blue(j), this.tempHsl);
        m = k;
        if (shouldIgnore(j, this.tempHsl))
        {
          // Zeroing the count drops the colour from both the count and the colors list.
          histogram[i] = 0;
          m = k;
        } 
      } 
      if (histogram[i] > 0)
        m = k + 1; 
      k = m;
    } 
    this.colors = new int[k];
    int i = 0;
    for (int m = 0; m < 32768; m++) {
      k = i;
      if (histogram[m] > 0)
      {
        this.colors[i] = m;
        k = i + 1;
      } 
      i = k;
    } 
    // No splitting is needed: each colour becomes a swatch with its own count. When no colours
    // survive, swatches is empty.
    if (k <= maxColors) {
      this.swatches = new ArrayList<Palette.Swatch>();
      for (i = 0; i < k; i++) {
        int color = this.colors[i];
        this.swatches.add(new Palette.Swatch(quantizedRgb(color >> 10 & 0x1F, color >> 5 & 0x1F, color & 0x1F), histogram[color]));
      } 
    } else {
      PriorityQueue<ColorBox> priorityQueue = new PriorityQueue(maxColors, VBOX_COMPARATOR);
      priorityQueue.offer(new ColorBox(0, this.colors.length - 1));
      // Each split adds one box. The loop stops at maxColors, or when the largest box holds a
      // single colour.
      while (priorityQueue.size() < maxColors) {
        ColorBox colorBox = priorityQueue.poll();
        if (colorBox != null && (colorBox.upperIndex + 1 - colorBox.lowerIndex > 1)) {
          boolean canSplit;
          if (colorBox.upperIndex + 1 - colorBox.lowerIndex > 1) {
            canSplit = true;
          } else {
            canSplit = false;
          } 
          if (!canSplit)
            throw new IllegalStateException("Can not split a box with only 1 color"); 
          int redLength = colorBox.maxRed - colorBox.minRed;
          int greenLength = colorBox.maxGreen - colorBox.minGreen;
          int blueLength = colorBox.maxBlue - colorBox.minBlue;
          int dimension;
          // Picks the channel with the widest range; ties prefer red, then green. For example,
          // ranges red 5, green 9 and blue 9 choose green (-2).
          if (redLength >= greenLength && redLength >= blueLength) {
            dimension = -3;
          } else if (greenLength >= redLength && greenLength >= blueLength) {
            dimension = -2;
          } else {
            dimension = -1;
          } 
          int[] boxColors = this.colors;
          int[] boxCounts = this.colorCount;
          // Swapping the chosen channel to the top bits, sorting and swapping back leaves the
          // range sorted by that channel.
          modifySignificantOctet(boxColors, dimension, colorBox.lowerIndex, colorBox.upperIndex);
          Arrays.sort(boxColors, colorBox.lowerIndex, colorBox.upperIndex + 1);
          modifySignificantOctet(boxColors, dimension, colorBox.lowerIndex, colorBox.upperIndex);
          // Walks the sorted range adding counts until half the population is reached. With counts
          // 4, 1, 5 (population 10, half 5), the sum reaches 5 at the second colour, so the split
          // falls there.
          int midPoint = colorBox.population / 2;
          int index = colorBox.lowerIndex;
          int count = 0;
          int splitPoint;
          while (true) {
            if (index <= colorBox.upperIndex) {
              count += boxCounts[boxColors[index]];
              if (count >= midPoint) {
                // Capping at upperIndex - 1 keeps at least one colour in the new upper box.
                splitPoint = Math.min(colorBox.upperIndex - 1, index);
                break;
              } 
              index++;
              continue;
            } 
            splitPoint = colorBox.lowerIndex;
            break;
          } 
          ColorBox newBox = new ColorBox(splitPoint + 1, colorBox.upperIndex);
          // The polled box keeps the lower part and must be refitted. The new box is fitted by its
          // constructor.
          colorBox.upperIndex = splitPoint;
          colorBox.fitBox();
          priorityQueue.offer(newBox);
          priorityQueue.offer(colorBox);
          continue;
        } 
        break;
      } 
      this.swatches = new ArrayList<Palette.Swatch>(priorityQueue.size());
      for (ColorBox colorBox : priorityQueue) {
        int[] boxColors = this.colors;
        int[] boxCounts = this.colorCount;
        int redSum = 0;
        int population = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int index = colorBox.lowerIndex; index <= colorBox.upperIndex; index++) {
          int color = boxColors[index];
          int colorPopulation = boxCounts[color];
          population += colorPopulation;
          // Sums of each 5-bit component, weighted by population.
          redSum += (color >> 10 & 0x1F) * colorPopulation;
          greenSum += (color >> 5 & 0x1F) * colorPopulation;
          blueSum += colorPopulation * (color & 0x1F);
        }
        float f = population;
        // Takes the weighted mean of each channel, rounded. Red 10 ×3 and red 20 ×1 give 50 / 4 =
        // 12.5, which rounds to 13.
        Palette.Swatch swatch = new Palette.Swatch(quantizedRgb(Math.round(redSum / f), Math.round(greenSum / f), Math.round(blueSum / f)), population);
        // An averaged colour can fail the filters even though its members passed, so the result
        // may hold fewer than maxColors swatches.
        if (!shouldIgnore(swatch.getRgb(), swatch.getHsl())) {
          this.swatches.add(swatch);
        }
      }
    } 
    
  }
  
  /**
   * Widens each 5-bit channel to 8 bits with the low bits zero, so 25 becomes 200 and 31 becomes
   * 248.
   */
  public static int quantizedRgb(int red, int green, int blue) {
    red = modifyWordWidth(red, 5, 8);
    green = modifyWordWidth(green, 5, 8);
    blue = modifyWordWidth(blue, 5, 8);
    return Color.rgb(red, green, blue);
  }
  
  // Moves the chosen component (-3 red, -2 green, -1 blue) into the most significant bits; calling it again restores the order.
  public static void modifySignificantOctet(int[] values, int dimension, int lower, int upper) {
    if (dimension != -2) {
      // Red (-3) already sits in the top bits, so that dimension leaves the values unchanged.
      if (dimension == -1)
        for (; lower <= upper; lower++) {
          int color = values[lower];
          values[lower] = color >> 10 & 0x1F | (color & 0x1F) << 10 | (color >> 5 & 0x1F) << 5;
        }  
    } else {
      for (; lower <= upper; lower++) {
        int color = values[lower];
        values[lower] = color & 0x1F | (color >> 5 & 0x1F) << 10 | (color >> 10 & 0x1F) << 5;
      } 
    } 
  }
  
  /**
   * Shifts to the target width, then masks to it. For example, 255 from 8 to 5 bits gives 31, and
   * 31 from 5 to 8 bits gives 248.
   */
  public static int modifyWordWidth(int value, int currentWidth, int targetWidth) {
    if (targetWidth > currentWidth) {
      value <<= targetWidth - currentWidth;
    } else {
      value >>= currentWidth - targetWidth;
    } 
    return (1 << targetWidth) - 1 & value;
  }
  
  /**
   * Returns true as soon as any filter rejects the colour; a null or empty filter array accepts
   * every colour.
   */
  public final boolean shouldIgnore(int color, float[] hsl) {
    Palette.Filter[] filterArray = this.filters;
    if (filterArray != null && filterArray.length > 0) {
      int i = filterArray.length;
      for (int j = 0; j < i; j++) {
        if (!this.filters[j].isAllowed(color, hsl))
          return true; 
      } 
    } 
    return false;
  }
  
  /**
   * A contiguous range lowerIndex..upperIndex of colors, with cached channel bounds and
   * population. The cache is valid only after fitBox runs following any change to the range.
   */
  public class ColorBox
  {
    public int lowerIndex;
    
    public int maxBlue;
    
    public int maxGreen;
    
    public int maxRed;
    
    public int minBlue;
    
    public int minGreen;
    
    public int minRed;
    
    public int population;
    
    public int upperIndex;
    
    public ColorBox(int lowerIndex, int upperIndex) {
      this.lowerIndex = lowerIndex;
      this.upperIndex = upperIndex;
      fitBox();
    }
    
    /**
     * Scans the range once for the per-channel minimum and maximum and the summed population.
     */
    public final void fitBox() {
      int[] boxColors = MedianCutQuantizer.this.colors;
      int[] boxCounts = MedianCutQuantizer.this.colorCount;
      int minRed = Integer.MAX_VALUE;
      int maxRed = Integer.MIN_VALUE;
      int maxGreen = Integer.MIN_VALUE;
      int maxBlue = Integer.MIN_VALUE;
      int count = 0;
      int minGreen = Integer.MAX_VALUE;
      int minBlue = Integer.MAX_VALUE;
      for (int i = this.lowerIndex; i <= this.upperIndex; i++) {
        int color = boxColors[i];
        count += boxCounts[color];
        int red = color >> 10 & 0x1F;
        int green = color >> 5 & 0x1F;
        int blue = color & 0x1F;
        if (red > maxRed)
          maxRed = red; 
        if (red < minRed)
          minRed = red; 
        if (green > maxGreen)
          maxGreen = green; 
        if (green < minGreen)
          minGreen = green; 
        if (blue > maxBlue)
          maxBlue = blue; 
        if (blue < minBlue)
          minBlue = blue; 
      } 
      this.minRed = minRed;
      this.maxRed = maxRed;
      this.minGreen = minGreen;
      this.maxGreen = maxGreen;
      this.minBlue = minBlue;
      this.maxBlue = maxBlue;
      this.population = count;
    }
    
    /**
     * The +1 gives a single-colour box a volume of 1; red 3..5, green 0..0 and blue 1..2 give 3 ×
     * 1 × 2 = 6.
     */
    public final int getVolume() {
      return (this.maxRed - this.minRed + 1) * (this.maxGreen - this.minGreen + 1) * (this.maxBlue - this.minBlue + 1);
    }
  }
}
