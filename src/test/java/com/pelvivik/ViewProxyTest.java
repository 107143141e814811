/*
 * Checks the PDF ViewProxy under Robolectric. Each test writes a three-page PDF with Apache PDFBox
 * and opens it through a proxy given a fileName creation property. It reads the shown page from
 * the ImageView's bitmap and the page count and index from the proxy. The tests cover paging that
 * stops at the first and last page, names resolved against the files directory, descriptors that
 * are closed on release and after a non-PDF file, and a missing file reported by a toast and a
 * failure event.
 */
package com.pelvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.norbenor.BuildcloudActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.appcelerator.kroll.KrollDict;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewProxyTest {

    private final Activity activity = Robolectric.buildActivity(BuildcloudActivity.class).setup().get();

    /** Three pages of different sizes; the first is filled black. */
    private static void writePdf(File file) throws Exception {
        // Sizes are in PDF points, and the tests expect the shown bitmap to match them one to one.
        // For example, the first page is expected to show as 200 by 300 pixels.
        try (PDDocument document = new PDDocument()) {
            PDPage first = new PDPage(new PDRectangle(200, 300));
            document.addPage(first);
            try (PDPageContentStream content = new PDPageContentStream(document, first)) {
                // The rectangle covers the whole first page, and fill uses the PDF default colour,
                // black, so any pixel inside it should read Color.BLACK.
                content.addRect(0, 0, 200, 300);
                content.fill();
            }
            document.addPage(new PDPage(new PDRectangle(400, 100)));
            document.addPage(new PDPage(new PDRectangle(150, 150)));
            document.save(file);
        }
    }

    private ViewProxy open(String fileName) {
        ViewProxy proxy = new ViewProxy();
        proxy.setActivity(activity);
        KrollDict options = new KrollDict();
        options.put("fileName", fileName);
        proxy.handleCreationDict(options);
        return proxy;
    }

    /**
     * Creates the view if needed and assumes it is an ImageView holding a BitmapDrawable. A failed
     * open gives a null native view, so call this only on a file that opened.
     */
    private static Bitmap shown(ViewProxy proxy) {
        ImageView image = (ImageView) proxy.getOrCreateView().getNativeView();
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** How many of this process's file descriptors are open on the file. */
    private static long descriptorsOn(File file) throws Exception {
        // Counts the entries of /proc/self/fd whose links resolve to the file's path, so the check
        // relies on Linux's proc filesystem. A descriptor that closes during the listing throws,
        // and the catch counts it as not matching.
        try (Stream<Path> descriptors = Files.list(Path.of("/proc/self/fd"))) {
            return descriptors.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(file.toPath());
                } catch (Exception gone) {
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void absolutePathShowsTheFirstPage() throws Exception {
        File pdf = new File(activity.getCacheDir(), "doc.pdf");
        writePdf(pdf);
        ViewProxy proxy = open(pdf.getAbsolutePath());

        Bitmap page = shown(proxy);
        assertEquals(200, page.getWidth());
        assertEquals(300, page.getHeight());
        // The first page is 200 by 300, so (100, 150) is its centre and lies inside the black
        // fill.
        assertEquals(Color.BLACK, page.getPixel(100, 150));
        assertEquals(3, proxy.totalPageNumbers());
        assertEquals(0, proxy.currentPageIndex());
    }

    @Test
    public void pagesMoveOneAtATimeAndStopAtTheEnds() throws Exception {
        File pdf = new File(activity.getCacheDir(), "doc.pdf");
        writePdf(pdf);
        ViewProxy proxy = open(pdf.getAbsolutePath());
        proxy.getOrCreateView();

        // Going back from page 0 stays at 0, and two forward clicks from page 1 stop at the last
        // index, 2, so moves clamp rather than wrap.
        proxy.clickBackwards();
        assertEquals(0, proxy.currentPageIndex());
        proxy.clickForward();
        assertEquals(1, proxy.currentPageIndex());
        // Page 1 is 400 points wide and page 2 is 150 high, so the bitmap's size shows which page
        // is drawn.
        assertEquals(400, shown(proxy).getWidth());
        proxy.clickForward();
        proxy.clickForward();
        assertEquals(2, proxy.currentPageIndex());
        assertEquals(150, shown(proxy).getHeight());
        proxy.clickBackwards();
        assertEquals(1, proxy.currentPageIndex());
    }

    @Test
    public void relativeNameOpensFromTheFilesDirectory() throws Exception {
        // The file is written to getFilesDir and opened by its bare name, so a name without a path
        // is expected to be looked up there.
        writePdf(new File(activity.getFilesDir(), "manual.pdf"));
        ViewProxy proxy = open("manual.pdf");

        assertEquals(200, shown(proxy).getWidth());
        assertEquals(3, proxy.totalPageNumbers());
    }

    @Test
    public void fileIsClosedOnReleaseAndWhenItIsNoPdf() throws Exception {
        File pdf = new File(activity.getCacheDir(), "doc.pdf");
        writePdf(pdf);
        ViewProxy proxy = open(pdf.getAbsolutePath());
        proxy.getOrCreateView();
        // One descriptor is open on the file while the view shows it, and none after releaseViews.
        assertEquals(1, descriptorsOn(pdf));
        proxy.releaseViews();
        assertEquals(0, descriptorsOn(pdf));

        File text = new File(activity.getCacheDir(), "notes.txt");
        Files.writeString(text.toPath(), "not a PDF");
        // A file that is not a PDF gives no native view and must not leave a descriptor open.
        assertNull(open(text.getAbsolutePath()).getOrCreateView().getNativeView());
        assertEquals(0, descriptorsOn(text));
    }

    @Test
    public void missingFileReportsFailure() {
        ViewProxy proxy = open("missing.pdf");
        List<KrollDict> failures = new ArrayList<>();
        proxy.addEventListener("failure", failures::add);
        // Clicking forward before the view exists opens nothing: the count stays 0. The single
        // failure counted later shows that the click fired none.
        proxy.clickForward();
        assertEquals(0, proxy.totalPageNumbers());

        assertNull(proxy.getOrCreateView().getNativeView());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error! "));
        assertEquals(1, failures.size());
        // The event carries its code as the string "500" under the "failure" key. After the failed
        // open the count is 0 and the index is -1.
        assertEquals("500", failures.get(0).get("failure"));
        assertEquals(0, proxy.totalPageNumbers());
        assertEquals(-1, proxy.currentPageIndex());
    }

    @Test
    public void missingAbsolutePathWithASpaceReportsFailure() {
        // The space in the absolute path checks that such a name fails like any missing file, with
        // exactly one failure event.
        ViewProxy proxy = open(new File(activity.getCacheDir(), "no such.pdf").getAbsolutePath());
        List<KrollDict> failures = new ArrayList<>();
        proxy.addEventListener("failure", failures::add);

        assertNull(proxy.getOrCreateView().getNativeView());
        assertEquals(1, failures.size());
    }
}
