package app.dispatch;

import java.io.File;

import io.flutter.plugin.common.MethodChannel;

/**
 * Reports an imported firmware file to the callback as a map of its path, name and size.
 */
public final class FileImportedTask implements Runnable {
    public final MethodChannel.Result callback;
    public final File file;
    public final String name;
    public final int kind;

    public FileImportedTask(MethodChannel.Result callback, File file, String name, int kind) {
        this.callback = callback;
        this.file = file;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.success(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("path", file.getPath()), new kotlin.Pair("name", name),
                new kotlin.Pair("size", file.length())));
    }
}
