/*
 * Runnable that hands its file to UsageStatsUtils.handleFile, so the work happens on whichever
 * thread or executor runs the task.
 */
package unnamed;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.io.File;

public final class FileUsageStatsTask implements Runnable {
  public final File file;

  public FileUsageStatsTask(File file) {
    this.file = file;
  }

  @Override
  public final void run() {
    AppWidgetCenter appWidgetCenter = AppWidgetCenter.instance;
    UsageStatsUtils.handleFile(file);
  }
}
