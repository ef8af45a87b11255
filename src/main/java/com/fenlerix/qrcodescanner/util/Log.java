/*
 * Forwards messages at levels d, i, e and w to android.util.Log only while a shared static debug
 * flag is true. setBuildInDebugMode writes the flag and each call reads it, so calls made before
 * it is set are dropped. Overloads without a tag use a fixed default tag.
 */
package com.fenlerix.qrcodescanner.util;

public class Log {
  /**
   * Starts false as a static boolean, so every method stays silent until it is set to true.
   */
  private static boolean isBuildInDebugMode;

  /**
   * Switches debug mode; the app calls this once as it starts, e.g. with its BuildConfig.DEBUG.
   */
  public static void setBuildInDebugMode(boolean buildInDebugMode) {
    isBuildInDebugMode = buildInDebugMode;
  }

  /**
   * Tag for the one-argument overloads, e.g. d("x") logs "x" under it.
   */
  private static final String DEFAULT_TAG = "BarcodeReader";

  private Log() {}

  public static void d(String msg) {
    if (isBuildInDebugMode) {
      android.util.Log.d(DEFAULT_TAG, msg);
    }
  }

  public static void d(String tag, String msg) {
    if (isBuildInDebugMode) {
      android.util.Log.d(tag, msg);
    }
  }

  public static void d(String tag, String msg, Throwable throwable) {
    if (isBuildInDebugMode) {
      android.util.Log.d(tag, msg, throwable);
    }
  }

  public static void i(String msg) {
    if (isBuildInDebugMode) {
      android.util.Log.i(DEFAULT_TAG, msg);
    }
  }

  public static void i(String tag, String msg) {
    if (isBuildInDebugMode) {
      android.util.Log.i(tag, msg);
    }
  }

  public static void i(String tag, String msg, Throwable throwable) {
    if (isBuildInDebugMode) {
      android.util.Log.i(tag, msg, throwable);
    }
  }

  public static void e(String msg) {
    if (isBuildInDebugMode) {
      android.util.Log.e(DEFAULT_TAG, msg);
    }
  }

  public static void e(String tag, String msg) {
    if (isBuildInDebugMode) {
      android.util.Log.e(tag, msg);
    }
  }

  /**
   * Passes the throwable on so android.util.Log appends its stack trace to the entry.
   */
  public static void e(String tag, String msg, Throwable throwable) {
    if (isBuildInDebugMode) {
      android.util.Log.e(tag, msg, throwable);
    }
  }

  public static void w(String msg) {
    if (isBuildInDebugMode) {
      android.util.Log.w(DEFAULT_TAG, msg);
    }
  }

  public static void w(String tag, String msg) {
    if (isBuildInDebugMode) {
      android.util.Log.w(tag, msg);
    }
  }

  public static void w(String tag, String msg, Throwable throwable) {
    if (isBuildInDebugMode) {
      android.util.Log.w(tag, msg, throwable);
    }
  }

  /**
   * Prints through Throwable.printStackTrace, so no tag applies; a null throwable throws
   * NullPointerException while the flag is true.
   */
  public static void printStackTrace(Throwable throwable) {
    if (isBuildInDebugMode) {
      throwable.printStackTrace();
    }
  }
}
