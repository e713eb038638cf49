/*
 * Tests the course-ware list and its PDF viewer against the test server. Each screen is started
 * through its own static launcher from a bare Activity, `from`. The intent recorded on `from` is
 * then built into the real screen. The tests cover a listed course, an empty course, paging
 * through a PDF drawn by ShadowPdfRenderer, and a download that returns 404.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.ShadowPdfRenderer;
import com.telnovik.edu.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseWareActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** The screen the tested ones are started from. */
    private final Activity from = Robolectric.buildActivity(Activity.class).create().get();

    /**
     * runActivity only records an intent on `from`; the screen itself is built from that intent.
     */
    private CourseWareActivity openCourseWare(String courseId) {
        CourseWareActivity.runActivity(from, courseId);
        return Robolectric.buildActivity(CourseWareActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private CourseWareDetailsActivity openFile(String name) {
        // The test server serves files under address()/files/, so a name the server lacks yields a
        // 404.
        CourseWareDetailsActivity.startActivity(from, serverRule.server.address() + "/files/" + name);
        return Robolectric.buildActivity(CourseWareDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsACoursesFilesAndOpensOneOrShowsThatThereAreNone() throws Exception {
        serverRule.logIn("13800000001");
        CourseWareActivity courseWare = openCourseWare("5012");
        final RecyclerView list = courseWare.findViewById(R.id.course_ware_recycler_view);
        // Course 5012 has three files; the count is reached only after the list loads.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 3);
        // Views.row skips the refresh header, so row 0 is the first file; tapping it starts the
        // viewer with the file's url.
        Views.row(list, 0).performClick();
        assertEquals(serverRule.server.address() + "/files/exam_outline.pdf",
                shadowOf(courseWare).getNextStartedActivity().getStringExtra("url"));

        // Course 5021 has no files, so only the no-data layout shows.
        final View noData = openCourseWare("5021").findViewById(R.id.course_ware_no_data_ll);
        ServerRule.await(() -> noData.getVisibility() == View.VISIBLE);
    }

    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
    public void pagesThroughADownloadedPdf() throws Exception {
        final CourseWareDetailsActivity details = openFile("exam_outline.pdf");
        final View root = details.getWindow().getDecorView();
        // The "1/2" indicator appears only after the download finishes and the two-page document
        // is opened.
        ServerRule.await(() -> Views.withText(root, "1/2") != null);
        ViewPager pager = details.findViewById(R.id.pdfView);
        pager.setCurrentItem(1);
        assertNotNull(Views.withText(root, "2/2"));
        // The second page is drawn: its second blue bar stands at 160-190 of the page's 300 points.
        Bitmap page = ((BitmapDrawable) ((ImageView) pager.getChildAt(1)).getDrawable()).getBitmap();
        // Maps 175 points, the middle of the 160-190 bar, into pixels. For example, a
        // 600-pixel-wide bitmap gives x = 600 * 175 / 300 = 350.
        int x = page.getWidth() * 175 / 300;
        assertEquals(0xFF3366CC, page.getPixel(x, page.getHeight() / 2));
        // The centre, at 150 points, lies outside the bar, so a bitmap filled with one colour
        // would fail here.
        assertTrue(page.getPixel(page.getWidth() / 2, page.getHeight() / 2) != 0xFF3366CC);
    }

    @Test
    public void aFailedDownloadIsShown() throws Exception {
        openFile("missing.pdf");
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the HTTP status of the failed download.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
    }
}
