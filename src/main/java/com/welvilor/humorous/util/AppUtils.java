/*
 * Static helpers for a random index below a bound, a dp-to-px conversion rounded to the nearest
 * pixel, and a storage directory. The directory is a HumorBox folder on mounted external storage,
 * and otherwise the app's cache directory.
 */
package com.welvilor.humorous.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Random;

/**
 * 工具类
 */
public class AppUtils {

    /**
     * 生成n范围内的随机数
     * @param n 随机整数的范围
     * @return 位于0到n-1的随机整数
     */
    public static int randomInt(int n) {
        // A new Random is made on each call. n must be positive, or nextInt throws
        // IllegalArgumentException.
        Random random = new Random();
        return random.nextInt(n);
    }

    /**
     * 将dp转换为px
     * @param context 上下文
     * @param dpValue dp值
     * @return 转换后的px值
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. For example, 3dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, so the result is 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取应用的存储目录
     * @param context 上下文
     * @return 应用的存储目录
     */
    public static File getAppDir(Context context) {
        File appDir;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File sdDir = Environment.getExternalStorageDirectory();
            appDir = new File(sdDir, "HumorBox");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
        } else {
            appDir = context.getCacheDir();
        }
        return appDir;
    }
}
