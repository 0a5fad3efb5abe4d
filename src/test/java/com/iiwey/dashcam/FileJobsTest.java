/*
 * Robolectric tests that drive MainActivity's main channel through Console, with FileDevice
 * standing in for the device's pickers, media storage, video frames and installed apps. start
 * installs FileDevice, clears FileProvider's static cache and only then builds the activity, so
 * every test gets a fresh activity on a prepared device. Picker tests send a request without
 * waiting, answer the picker through FileDevice.pick, then await the reply; video tests register
 * frames with FileDevice.addVideo before calling. Tests that lower SDK_INT to 28 rely on
 * restoreSdk to put the real value back afterwards.
 */
package com.iiwey.dashcam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import androidx.core.content.FileProvider;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

/** The file and media jobs of the main channel, each through the channel with the device's part of FileDevice. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class FileJobsTest {
    private static final String MAIN = MainActivity.MAIN_CHANNEL;
    // Read once when the class loads, before any test changes it, so restoreSdk has the real level
    // to write back.
    private static final int SDK = Build.VERSION.SDK_INT;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // With activity checking on, starting an intent that no installed app resolves throws,
        // which is what makes openSupportFile and openVideoEditor answer false until a viewer is
        // installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FileDevice.install();
        // Each test is a new app process, but FileProvider's cache would keep the folders of the first one.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // setup() takes the activity through create, start and resume, so the channel is
        // registered before the first call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    // Fills the file with byte i = (byte) (i * 31 + name length); for "clip.mp4" (length 8) that
    // is 8, 39, 70, and so on, so files of different names differ in content. A size of 0 gives an
    // empty file, and mkdirs lets names such as "support/manual.pdf" create their folder.
    private File file(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31 + name.length());
        }
        Files.write(file.toPath(), bytes);
        return file;
    }

    private Console.Reply call(String method, Object arguments) throws Exception {
        return Console.call(activity, MAIN, method, arguments);
    }

    // The reply's toString is the assertion message, so a failed status shows its code and
    // message.
    private Object success(String method, Object arguments) throws Exception {
        Console.Reply reply = call(method, arguments);
        assertEquals(reply.toString(), "success", reply.status);
        return reply.value;
    }

    // Only the error code is compared; the message is checked separately where a test needs it.
    private void assertError(String code, Console.Reply reply) {
        assertEquals(reply.toString(), code, reply.code);
    }

    /** Opens the picker, answers it with the file (null cancels) and waits for the import's reply. */
    private Console.Reply pick(String method, File file) throws Exception {
        // The request is sent without waiting because its reply only arrives after the picker has
        // been answered on the next line.
        Console.Reply reply = Console.send(activity, MAIN, method, null);
        FileDevice.pick(activity, file == null ? null : file.getPath());
        Console.await(List.of(reply), Console.WAIT_MS);
        return reply;
    }

    // ImageIO returns null for a file it cannot decode, so a bad thumbnail fails with an exception
    // at the size check.
    private static BufferedImage image(File file) throws Exception {
        return ImageIO.read(file);
    }

    @Test
    public void supportPickersCopyThePickedFileIntoTheCache() throws Exception {
        File notes = file(folder.getRoot(), "trip notes.txt", 300);
        Map<?, ?> document = (Map<?, ?>) pick("pickSupportDocumentFile", notes).value;
        File copy = new File((String) document.get("path"));
        // Documents are copied into support_document_imports under the cache folder, byte for byte
        // as the comparison below checks.
        assertEquals(new File(activity.getCacheDir(), "support_document_imports"), copy.getParentFile());
        assertArrayEquals(Files.readAllBytes(notes.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("trip notes.txt", document.get("name"));
        // Size comes back as a Long even for a small file.
        assertEquals(300L, document.get("size"));
        assertEquals("text/plain", document.get("mime_type"));

        Map<?, ?> image = (Map<?, ?>) pick("pickSupportImageFile", file(folder.getRoot(), "my photo (1).png", 50)).value;
        // Spaces and parentheses in the picked name each become an underscore: "my photo (1).png"
        // turns into "my_photo__1_.png", after an underscore that ends the copy's prefix.
        assertTrue((String) image.get("path"), ((String) image.get("path")).endsWith("_my_photo__1_.png"));
        assertEquals("image/png", image.get("mime_type"));
        Map<?, ?> video = (Map<?, ?>) pick("pickSupportVideoFile", file(folder.getRoot(), "clip.MOV", 70)).value;
        assertTrue(((String) video.get("path")).contains("/support_video_imports/"));
        // The upper-case ".MOV" extension still maps to video/quicktime.
        assertEquals("video/quicktime", video.get("mime_type"));
        assertEquals(70L, video.get("size"));
    }

    @Test
    public void aSecondPickWhileOneIsOpenIsBusyAndACancelledPickerAnswersNull() throws Exception {
        Console.Reply first = Console.send(activity, MAIN, "pickSupportDocumentFile", null);
        // While the first document picker is still open, a second request is refused at once with
        // a busy code instead of being queued.
        assertError("support_document_picker_busy", call("pickSupportDocumentFile", null));
        FileDevice.pick(activity, null);
        // The cancel already answered the first request, so await needs no wait time; a cancel
        // counts as success with a null value.
        Console.await(List.of(first), 0);
        assertEquals("success", first.status);
        assertNull(first.value);

        Console.Reply firmware = Console.send(activity, MAIN, "pickFirmwareFile", null);
        // Busy is tracked per picker kind: the firmware picker refuses a second firmware request,
        // yet an image pick below still opens and is cancelled.
        assertError("firmware_picker_busy", call("pickFirmwareFile", null));
        assertNull(pick("pickSupportImageFile", null).value);
        FileDevice.pick(activity, null);
        Console.await(List.of(firmware), 0);
        assertNull(firmware.value);
    }

    @Test
    public void documentsNeedAnAllowedExtensionASizeWithinTheLimitAndContent() throws Exception {
        assertError("support_document_unsupported", pick("pickSupportDocumentFile", file(folder.getRoot(), "tool.exe", 10)));
        // The limit for a .log file is 10 * 1048576 = 10,485,760 bytes, so one byte more is
        // refused.
        assertError("support_document_log_too_large",
                pick("pickSupportDocumentFile", file(folder.getRoot(), "big.log", 10 * 1048576 + 1)));
        // A zero-byte file with an allowed extension fails at import, not at the type check.
        assertError("support_document_import_failed", pick("pickSupportDocumentFile", file(folder.getRoot(), "empty.json", 0)));
        // The import folder exists but holds nothing, so none of the three refused files left a
        // copy behind.
        assertEquals(0, new File(activity.getCacheDir(), "support_document_imports").list().length);
    }

    @Test
    public void imagesNeedAnImageTypeAndVideosAVideoExtension() throws Exception {
        // A .txt file is refused by the image picker even though it is readable.
        assertError("support_image_import_failed", pick("pickSupportImageFile", file(folder.getRoot(), "notes.txt", 10)));
        // The storage reports no type for a name without an extension: the image is taken as jpg, image/jpeg.
        Map<?, ?> untyped = (Map<?, ?>) pick("pickSupportImageFile", file(folder.getRoot(), "IMG_0001", 40)).value;
        assertEquals(List.of("IMG_0001.jpg", "image/jpeg"), List.of(untyped.get("name"), untyped.get("mime_type")));
        // A .pdf is refused by the video picker because its extension is not a video one.
        assertError("support_video_import_failed", pick("pickSupportVideoFile", file(folder.getRoot(), "manual.pdf", 10)));
    }

    @Test
    public void firmwareImportKeepsOnlyTheNewestPackageAndTakesOnlyPackageNames() throws Exception {
        pick("pickFirmwareFile", file(folder.getRoot(), "FW_v1.bin", 64));
        // A space in the name and an upper-case .IMG extension are both accepted, and the name is
        // reported unchanged.
        Map<?, ?> imported = (Map<?, ?>) pick("pickFirmwareFile", file(folder.getRoot(), "FW v2.IMG", 128)).value;
        assertEquals("FW v2.IMG", imported.get("name"));
        assertEquals(128L, imported.get("size"));
        File[] kept = new File(activity.getCacheDir(), "firmware_import").listFiles();
        // The first import's copy is gone after the second, leaving only the newest package in
        // firmware_import.
        assertEquals(1, kept.length);
        assertEquals(imported.get("path"), kept[0].getPath());
        // A .zip is not a package name and is refused.
        assertError("firmware_import_failed", pick("pickFirmwareFile", file(folder.getRoot(), "FW_v3.zip", 64)));
    }

    @Test
    public void firmwareIsSavedToDownloadsThroughMediaStoreAndBeforeAndroid10ToTheFolder() throws Exception {
        File firmware = file(folder.getRoot(), "FW_v2.bin", 4096);
        // The requested file name is trimmed before use, and the returned uri is a content uri
        // that reads back the whole source.
        Map<?, ?> saved = (Map<?, ?>) success("saveFirmwareToDownloads", Map.of("path", firmware.getPath(), "fileName", " dashcam.bin "));
        assertEquals("dashcam.bin", saved.get("name"));
        try (InputStream input = activity.getContentResolver().openInputStream(Uri.parse((String) saved.get("uri")))) {
            assertArrayEquals(Files.readAllBytes(firmware.toPath()), input.readAllBytes());
        }
        // An empty source file cannot be saved.
        assertError("firmware_save_failed", call("saveFirmwareToDownloads", Map.of("path", file(folder.getRoot(), "empty.bin", 0).getPath())));

        // At level 28 the save goes to a folder, the returned "uri" is a plain file path, and
        // without fileName the source's own name is kept.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        Map<?, ?> legacy = (Map<?, ?>) success("saveFirmwareToDownloads", Map.of("path", firmware.getPath()));
        assertEquals("FW_v2.bin", legacy.get("name"));
        assertEquals(4096, new File((String) legacy.get("uri")).length());
    }

    @Test
    public void galleryGetsPhotosUnderPicturesAndVideosUnderMovies() throws Exception {
        File photo = file(folder.getRoot(), "shot.jpg", 500);
        // isPhoto true files the photo under Pictures in the named album; the video below has no
        // isPhoto and a blank album, so it lands under Movies in "Road Recorder".
        assertEquals(true, success("saveMediaToGalleryFast", Map.of("path", photo.getPath(), "isPhoto", true, "album", "Trips")));
        assertEquals(true, success("saveMediaToGalleryFast", Map.of("path", file(folder.getRoot(), "clip.mp4", 900).getPath(), "album", " ")));
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[] {MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME,
                        MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.IS_PENDING}, null, null, null)) {
            while (cursor.moveToNext()) {
                // RELATIVE_PATH may end in a slash, which is stripped; the DATA file's length
                // shows the bytes were copied and IS_PENDING 0 shows each row was finished.
                rows.add(cursor.getString(0).replaceAll("/$", "") + "/" + cursor.getString(1) + " "
                        + new File(cursor.getString(2)).length() + " pending " + cursor.getInt(3));
            }
        }
        assertEquals(List.of("Pictures/Trips/shot.jpg 500 pending 0", "Movies/Road Recorder/clip.mp4 900 pending 0"), rows);
        // A missing source is refused before anything is written to the store.
        assertError("media_not_found", call("saveMediaToGalleryFast", Map.of("path", new File(folder.getRoot(), "gone.mp4").getPath())));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // Unlike the firmware save, the gallery save has no path for level 28 and refuses it.
        assertError("unsupported_android_version", call("saveMediaToGalleryFast", Map.of("path", photo.getPath())));
    }

    @Test
    public void thumbnailTakesTheFrameAtOneSecondOfAFileAndAtZeroOfARemoteVideo() throws Exception {
        // Each frame has its own size, so the thumbnail's size tells which frame was taken.
        File clip = file(folder.getRoot(), "clip.mp4", 10);
        // The last arguments are the times in milliseconds at which the frame exists; here 0 ms
        // gives 320 wide and 1000 ms gives 400 wide.
        FileDevice.addVideo(clip.getPath(), 320, 240, 0);
        FileDevice.addVideo(clip.getPath(), 400, 300, 1000);
        File target = new File(folder.getRoot(), "thumbs/clip.jpg");
        assertEquals(target.getPath(), success("generateVideoThumbnail", Map.of("sourcePath", clip.getPath(), "targetPath", target.getPath())));
        // 400 wide means the local file's frame at 1000 ms was taken.
        assertEquals(400, image(target).getWidth());

        String remote = "https://dashcam.local/DCIM/remote.mp4";
        FileDevice.addVideo(remote, 320, 240, 0);
        FileDevice.addVideo(remote, 400, 300, 1000);
        success("generateVideoThumbnail", Map.of("sourcePath", remote, "targetPath", target.getPath()));
        // 320 wide means the remote source's frame at 0 ms was taken even though a 1000 ms frame
        // exists.
        assertEquals(320, image(target).getWidth());

        File early = file(folder.getRoot(), "early.mp4", 10);
        FileDevice.addVideo(early.getPath(), 200, 100, 0);
        success("generateVideoThumbnail", Map.of("sourcePath", early.getPath(), "targetPath", target.getPath()));
        // early.mp4 has no frame at 1000 ms, so the frame at 0 ms (200 wide) is used instead.
        assertEquals(200, image(target).getWidth());
        // broken.mp4 has no registered frames at all, so no frame can be taken and the call fails.
        assertError("thumbnail_failed", call("generateVideoThumbnail", Map.of("sourcePath", file(folder.getRoot(), "broken.mp4", 10).getPath(),
                "targetPath", target.getPath())));
    }

    @Test
    public void thumbnailWidthIsClampedAndKeepsTheAspectRatio() throws Exception {
        File clip = file(folder.getRoot(), "wide.mp4", 10);
        FileDevice.addVideo(clip.getPath(), 1920, 1080, 1000);
        File target = new File(folder.getRoot(), "wide.jpg");
        success("generateVideoThumbnail", Map.of("sourcePath", clip.getPath(), "targetPath", target.getPath(), "maxWidth", 4000));
        // A maxWidth of 4000 is lowered to 960, and 1080 * 960 / 1920 = 540 keeps the 16:9 shape.
        assertEquals(List.of(960, 540), List.of(image(target).getWidth(), image(target).getHeight()));
        success("generateVideoThumbnail", Map.of("sourcePath", clip.getPath(), "targetPath", target.getPath(), "maxWidth", 10));
        // A maxWidth of 10 is raised to 160, and 1080 * 160 / 1920 = 90.
        assertEquals(List.of(160, 90), List.of(image(target).getWidth(), image(target).getHeight()));
    }

    /** The user leaves the page while the remote video opens: the request stops at that checkpoint. */
    @Implements(MediaMetadataRetriever.class)
    public static class CancelWhileOpening extends ShadowMediaMetadataRetriever {
        /**
         * Robolectric creates the shadow itself, so the test hands over its activity through this
         * static field before the call.
         */
        static MainActivity activity;

        @Implementation
        @Override
        protected void setDataSource(String uri, Map<String, String> headers) {
            // The source is registered first so the request is past opening when the cancel
            // arrives.
            super.setDataSource(uri, headers);
            Console.send(activity, MAIN, "cancelRemoteVideoThumbnails", null);
        }
    }

    @Test
    @Config(shadows = CancelWhileOpening.class)
    public void aCancelledRemoteThumbnailAnswersNullAndWritesNothing() throws Exception {
        CancelWhileOpening.activity = activity;
        String remote = "http://dashcam.local/DCIM/remote.mp4";
        FileDevice.addVideo(remote, 320, 240, 0);
        File target = new File(folder.getRoot(), "remote.jpg");
        Console.Reply reply = call("generateVideoThumbnail", Map.of("sourcePath", remote, "targetPath", target.getPath()));
        assertEquals("success", reply.status);
        assertNull(reply.value);
        assertFalse(target.exists());
        // The one cancel has left the activity's generation counter at 1.
        assertEquals(1, activity.generation.get());
    }

    @Test
    public void timelineFramesAreWrittenInTheOrderOfTheTimestamps() throws Exception {
        File clip = file(folder.getRoot(), "clip.mp4", 10);
        // Frames at 0 and 500 ms are 1280x720 and the frame at 1000 ms is 640x480.
        FileDevice.addVideo(clip.getPath(), 1280, 720, 0, 500);
        FileDevice.addVideo(clip.getPath(), 640, 480, 1000);
        File frames = new File(folder.getRoot(), "frames");
        List<?> paths = (List<?>) success("generateVideoTimelineFrames", Map.of("sourcePath", clip.getPath(),
                "targetDirectory", frames.getPath(), "timestampsMs", List.of(1000, -40, 500), "maxWidth", 2000));
        // Output files are numbered with three digits in the order the timestamps were given, not
        // in time order.
        assertEquals(List.of(new File(frames, "frame_000.jpg").getPath(), new File(frames, "frame_001.jpg").getPath(),
                new File(frames, "frame_002.jpg").getPath()), paths);
        // All three come out 640 wide although maxWidth is 2000, so the width is held to 640.
        assertEquals(List.of(640, 640, 640), List.of(image(new File(frames, "frame_000.jpg")).getWidth(),
                image(new File(frames, "frame_001.jpg")).getWidth(), image(new File(frames, "frame_002.jpg")).getWidth()));
        assertEquals(480, image(new File(frames, "frame_000.jpg")).getHeight());
        // The -40 ms request got a 1280x720 frame, scaled to 640 x 720 * 640 / 1280 = 360.
        assertEquals(360, image(new File(frames, "frame_001.jpg")).getHeight());

        // An empty timestamp list is reported as video_not_found, the same code as a missing file.
        assertError("video_not_found", call("generateVideoTimelineFrames", Map.of("sourcePath", clip.getPath(), "timestampsMs", List.of())));
        assertError("video_not_found", call("generateVideoTimelineFrames", Map.of("sourcePath", new File(folder.getRoot(), "gone.mp4").getPath(),
                "timestampsMs", List.of(0))));
        // 250 ms matches no registered frame, so the whole request fails.
        assertError("timeline_thumbnail_failed", call("generateVideoTimelineFrames", Map.of("sourcePath", clip.getPath(),
                "targetDirectory", frames.getPath(), "timestampsMs", List.of(250))));
    }

    private File pdf(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            // A letter page is 612 x 792 points.
            PDPage letter = new PDPage(PDRectangle.LETTER);
            document.addPage(letter);
            try (PDPageContentStream content = new PDPageContentStream(document, letter)) {
                // PDF coordinates start at the bottom left, so a rectangle from y 396 with height
                // 396 covers the top half; fill uses the default black.
                content.addRect(0, 396, 612, 396);
                content.fill();
            }
            // The second page is landscape, 842 x 595 points.
            document.addPage(new PDPage(new PDRectangle(842, 595)));
            document.save(file);
        }
        return file;
    }

    @Test
    public void supportPdfPagesAreCountedAndRenderedAsPng() throws Exception {
        // The PDF is written under the cache's support folder, where the channel accepts it.
        String path = pdf(new File(activity.getCacheDir(), "support/manual.pdf")).getPath();
        assertEquals(2, success("getSupportPdfPageCount", Map.of("path", path)));
        BufferedImage first = ImageIO.read(new ByteArrayInputStream((byte[]) success("renderSupportPdfPage",
                Map.of("path", path, "pageIndex", 0, "targetWidth", 100))));
        // A targetWidth of 100 is raised to 480, and 792 * 480 / 612 = 621.2 gives a height of
        // 621.
        assertEquals(List.of(480, 621), List.of(first.getWidth(), first.getHeight()));
        // The page's top half is filled black; the rest stays white.
        assertEquals(0xFF000000, first.getRGB(240, 100));
        assertEquals(0xFFFFFFFF, first.getRGB(240, 500));
        BufferedImage second = ImageIO.read(new ByteArrayInputStream((byte[]) success("renderSupportPdfPage",
                Map.of("path", path, "pageIndex", 1))));
        // With no targetWidth the page renders 1080 wide, and 595 * 1080 / 842 = 763.2 gives 763.
        assertEquals(List.of(1080, 763), List.of(second.getWidth(), second.getHeight()));

        // Index 2 is past the last of the two pages.
        Console.Reply missingPage = call("renderSupportPdfPage", Map.of("path", path, "pageIndex", 2));
        assertError("support_pdf_render_failed", missingPage);
        assertEquals("PDF page does not exist.", missingPage.message);
        // Forty bytes of the test pattern are not a PDF, so reading fails rather than finding no
        // file.
        assertError("support_pdf_read_failed", call("getSupportPdfPageCount",
                Map.of("path", file(activity.getCacheDir(), "support/fake.pdf", 40).getPath())));
        String outside = pdf(new File(folder.getRoot(), "manual.pdf")).getPath();
        // The same valid PDF outside the app's folders is reported as not found by both calls.
        assertError("support_pdf_not_found", call("getSupportPdfPageCount", Map.of("path", outside)));
        assertError("support_pdf_not_found", call("renderSupportPdfPage", Map.of("path", outside, "pageIndex", 0)));
    }

    @Test
    public void supportFilesOpenInAViewerThroughTheFileProvider() throws Exception {
        String path = file(activity.getFilesDir(), "support/manual.pdf", 20).getPath();
        // With no app able to show the file, starting the viewer fails and the call answers false
        // rather than an error.
        assertEquals(false, success("openSupportFile", Map.of("path", path)));
        FileDevice.installViewer("com.example.pdf", "application/pdf");
        assertEquals(true, success("openSupportFile", Map.of("path", path)));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The files folder is exposed through the file provider under the "files" root.
        assertEquals("content://com.iiwey.dashcam.fileprovider/files/support/manual.pdf", view.getData().toString());
        // A file outside the app's folders is refused before any intent is built.
        assertError("support_file_not_found", call("openSupportFile", Map.of("path", file(folder.getRoot(), "manual.pdf", 20).getPath())));
    }

    @Test
    public void theVideoEditorOpensALocalVideoWhenAnAppCanEditIt() throws Exception {
        String path = file(activity.getCacheDir(), "support_video_imports/clip.mp4", 20).getPath();
        // With no editing app installed the call answers false.
        assertEquals(false, success("openVideoEditor", Map.of("path", path)));
        FileDevice.installViewer("com.example.editor", "video/*");
        assertEquals(true, success("openVideoEditor", Map.of("path", path)));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        // The cache folder appears under the "cache" root of the same file provider.
        assertEquals("content://com.iiwey.dashcam.fileprovider/cache/support_video_imports/clip.mp4", edit.getData().toString());
        // A path outside the app's folders that does not exist gives video_not_found.
        assertError("video_not_found", call("openVideoEditor", Map.of("path", new File(folder.getRoot(), "clip.mp4").getPath())));
    }
}
