/*
 * Tests the Log wrapper under Robolectric, where ShadowLog records Android log calls and
 * System.err is captured. Each test sets the debug switch and then drives every logging form or
 * printStackTrace. Logged level, message and throwable are compared as one compact string, such as
 * "5w! ".
 */
package com.fenlerix.qrcodescanner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogTest {
  private static final Throwable BOOM = new RuntimeException("boom");

  private static void logEveryForm() {
    Log.d("d");
    Log.d("T", "d");
    Log.d("T", "d", BOOM);
    Log.i("i");
    Log.i("T", "i");
    Log.i("T", "i", BOOM);
    Log.w("w");
    Log.w("T", "w");
    Log.w("T", "w", BOOM);
    Log.e("e");
    Log.e("T", "e");
    Log.e("T", "e", BOOM);
  }

  /**
   * Level, message and "!" for BOOM of each log under the tag.
   */
  private static String logsFor(String tag) {
    StringBuilder out = new StringBuilder();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      // Each entry ends in a space; "!" marks that BOOM was attached, so a warning with BOOM gives
      // "5w! ".
      out.append(item.type).append(item.msg).append(item.throwable == BOOM ? "! " : " ");
    }
    return out.toString();
  }

  private static String stderrOf(Runnable calls) {
    PrintStream stderr = System.err;
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    System.setErr(new PrintStream(err));
    calls.run();
    System.setErr(stderr);
    return err.toString();
  }

  @Test
  public void debugModeOnForwardsEachLevelAndForm() {
    Log.setBuildInDebugMode(true);
    logEveryForm();
    // One-argument forms land under the default tag "BarcodeReader". The digits are Android
    // priorities from DEBUG 3 to ERROR 6, and the tagged forms appear in call order.
    assertEquals("3d 4i 5w 6e 3d 3d! 4i 4i! 5w 5w! 6e 6e! ", logsFor("BarcodeReader") + logsFor("T"));
  }

  @Test
  public void debugModeOnPrintsStackTraceToStandardError() {
    Log.setBuildInDebugMode(true);
    String trace = stderrOf(() -> Log.printStackTrace(BOOM));
    // Throwable.printStackTrace writes toString(), meaning "java.lang.RuntimeException: boom",
    // then one "\tat " line per frame.
    assertTrue(trace.startsWith(BOOM + System.lineSeparator() + "\tat "));
    assertThrows(NullPointerException.class, () -> Log.printStackTrace(null));
  }

  @Test
  public void debugModeSwitchedOffSilencesEveryCall() {
    Log.setBuildInDebugMode(true);
    // Switching on first shows that false overrides an earlier true.
    Log.setBuildInDebugMode(false);
    String trace = stderrOf(() -> {
      logEveryForm();
      Log.printStackTrace(BOOM);
      Log.printStackTrace(null);
    });
    assertEquals("", logsFor("BarcodeReader") + logsFor("T") + trace);
  }
}
