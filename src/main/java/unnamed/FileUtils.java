/*
 * Moves a whole directory by renaming it. moveDir returns false when the source is missing.
 * Otherwise it clears the target, creates its parent if needed, and returns whether File.renameTo
 * succeeded, which can fail across file systems.
 */
package unnamed;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtils {

    /**
     * 把目录 from 移动到 to；to 已存在时先删除。from 不存在时什么也不做
     */
    public static boolean moveDir(String from, String to) {
        File src = new File(from);
        if (!src.exists()) {
            return false;
        }
        File dst = new File(to);
        com.jalnezo.comm.widget.global.utils.UsageStatsUtils.deleteFile(dst);
        File parent = dst.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        return src.renameTo(dst);
    }
}
