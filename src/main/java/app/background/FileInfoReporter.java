/*
 * Builds a four-entry description of an imported file and delivers it as a successful Flutter
 * MethodChannel reply when run. All inputs are fixed at construction, but the file's path and size
 * are read only when run executes. The kind value selects a switch branch, and every branch,
 * including default, builds the same map from the same fields, so kind does not change the reply.
 */
package app.background;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Map;

/**
 * Reports an imported file to the callback as a map of its path, name, size and MIME type.
 */
public final class FileInfoReporter implements Runnable {
  /**
   * Switch selector for run; 0, 1 and any other value all produce an identical map.
   */
  public final int kind;

  /**
   * Receives the map through success; run calls it once.
   */
  public final MethodChannel.Result callback;

  public final File file;

  public final String name;

  public final String mimeType;

  public FileInfoReporter(
    MethodChannel.Result callback,
    File file,
    String name,
    String mimeType,
    int kind
  ) {
    this.kind = kind;
    this.callback = callback;
    this.file = file;
    this.name = name;
    this.mimeType = mimeType;
  }

  @Override
  public final void run() {
    switch (kind) {
    case 0: {
      File file = this.file;
      String name = this.name;
      String mimeType = this.mimeType;

      kotlin.Pair[] pairs = new kotlin.Pair[4];

      // The path is taken from the File as given, so a File built from a relative path reports a
      // relative path string.
      String path = file.getPath();
      pairs[0] = new kotlin.Pair("path", path);

      pairs[1] = new kotlin.Pair("name", name);

      // File.length is read at run time and returns 0 when the file does not exist or cannot be
      // read, so a missing file is reported with size 0 rather than failing; the value is boxed to
      // Long for the map.
      Long length = file.length();
      pairs[2] = new kotlin.Pair("size", length);

      pairs[3] = new kotlin.Pair("mime_type", mimeType);

      // mapOf keeps the pair order path, name, size, mime_type; a null name or mimeType is stored
      // as a null value rather than left out.
      Map map = kotlin.collections.MapsKt.mapOf(pairs);

      MethodChannel.Result callback = this.callback;

      callback.success(map);

      break;
    }

    case 1: {
      File file = this.file;
      String name = this.name;
      String mimeType = this.mimeType;

      kotlin.Pair[] pairs = new kotlin.Pair[4];

      String path = file.getPath();
      pairs[0] = new kotlin.Pair("path", path);

      pairs[1] = new kotlin.Pair("name", name);

      Long length = file.length();
      pairs[2] = new kotlin.Pair("size", length);

      pairs[3] = new kotlin.Pair("mime_type", mimeType);

      Map map = kotlin.collections.MapsKt.mapOf(pairs);

      MethodChannel.Result callback = this.callback;

      callback.success(map);

      break;
    }

    default: {
      File file = this.file;
      String name = this.name;
      String mimeType = this.mimeType;

      kotlin.Pair[] pairs = new kotlin.Pair[4];

      String path = file.getPath();
      pairs[0] = new kotlin.Pair("path", path);

      pairs[1] = new kotlin.Pair("name", name);

      Long length = file.length();
      pairs[2] = new kotlin.Pair("size", length);

      pairs[3] = new kotlin.Pair("mime_type", mimeType);

      Map map = kotlin.collections.MapsKt.mapOf(pairs);

      MethodChannel.Result callback = this.callback;

      callback.success(map);

      break;
    }
    }
  }
}
