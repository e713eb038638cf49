/*
 * Runs Android's PdfRenderer and its pages on the JVM by reading the PDF with PDFBox. The renderer
 * shadow's constructor loads the whole file into one PDDocument. openPage builds a real Page
 * object, and Robolectric hands its constructor to ShadowPage. ShadowPage takes that same document
 * from the renderer's shadow, so both shadow classes must be active together. Each page reports
 * its media box size and paints itself into a bitmap.
 */
package com.telnovik.edu;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The test host's PDF engine, which Robolectric lacks (on a device PdfRenderer sits on the native
 * pdfium): the platform's PdfRenderer, opening, measuring and drawing real PDF files with PDFBox.
 * Add with {@code @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})}.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The PdfRenderer this shadow belongs to; openPage passes it to the Page constructor so the
     * page shadow can find this shadow's document.
     */
    @RealObject
    private PdfRenderer real;
    /**
     * Set once by the constructor and shared with every page opened from this renderer.
     */
    private PDDocument document;

    /** Throws IOException for a file that is no PDF, as the platform does. */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The stream is closed by try-with-resources once the bytes are read; a bad PDF throws
        // IOException out of the constructor, as the platform does.
        try (InputStream in = new FileInputStream(input.getFileDescriptor())) {
            document = Loader.loadPDF(new RandomAccessReadBuffer(in));
        }
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The real Page constructor is called by reflection with (renderer, index), so
        // ShadowPage.__constructor__ runs in its place; the index is not range-checked here and
        // goes on to PDFBox's getPage.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Shadow.extract needs ShadowPdfRenderer to be installed, otherwise this cast has no
            // renderer shadow to read.
            this.document = ((ShadowPdfRenderer) Shadow.extract(renderer)).document;
            this.index = index;
        }

        /**
         * The media box is read again on every call, in PDF points.
         */
        private PDRectangle box() {
            return document.getPage(index).getMediaBox();
        }

        @Implementation
        protected int getWidth() {
            // Truncates the float width, e.g. 595.28 points gives 595.
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        /** Draws the whole page over the whole bitmap (the callers pass no clip and no transform). */
        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) throws IOException {
            // The bitmap's current pixels are copied in first, so PDFBox paints over what the
            // bitmap already held. Android's getPixels and Java's TYPE_INT_ARGB both use packed
            // ARGB ints, so no conversion is needed either way.
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, w, h, pixels, 0, w);
            Graphics2D g = image.createGraphics();
            // Scales each axis on its own so the page fills the bitmap, e.g. a 300-point page on a
            // 600-pixel bitmap uses a scale of 2.
            new PDFRenderer(document).renderPageToGraphics(index, g, w / box().getWidth(), h / box().getHeight());
            // Releases the Graphics2D before the pixels are read back into the bitmap.
            g.dispose();
            image.getRGB(0, 0, w, h, pixels, 0, w);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        }

        /**
         * Nothing to release per page; the document belongs to the renderer's shadow.
         */
        @Implementation
        protected void close() {
        }
    }
}
