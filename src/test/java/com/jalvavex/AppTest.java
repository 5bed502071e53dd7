/*
 * Base for the Robolectric tests of MainActivity: each test writes posts.tsv and one image into a
 * temporary folder, starts ContentServer on it, builds the activity and reads back its list and
 * page buttons. AsyncTask work goes to a paused executor, so background loads run only when settle
 * drains them along with the main looper. The activity field set by start is what click, shown and
 * visibleButtons act on.
 */
package com.jalvavex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telsavik.jalvavex.adapter.Contact;

import contentserver.ContentServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the content server stand-in on data the test writes, and MainActivity as the app starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
public abstract class AppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Holds every AsyncTask until settle calls runAll.
     */
    PausedExecutorService bg = new PausedExecutorService();
    HttpServer server;
    File data;
    MainActivity activity;

    @Before
    public void writeData() throws Exception {
        // Must come before any activity is built, or its first load would go to the default
        // executor instead of bg.
        ShadowPausedAsyncTask.overrideExecutor(bg);
        data = tmp.newFolder("data");
        new File(data, "images").mkdir();
        // Posts refer to this 16 by 9 image as a.png.
        ImageIO.write(new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", new File(data, "images/a.png"));
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        // Drops tasks that never ran so none reach the next test.
        bg.shutdownNow();
    }

    /** A posts.tsv line; video and image may be empty. */
    static String post(int id, String category, String video, String image) {
        // For example post(3, "Fun", "", "a.png") gives id 3, a link ending in /post/3, Post 3, a
        // date ending in 3, Fun, Author 3, an empty video field and a.png, in the column order of
        // the header that posts writes.
        return id + "\thttp://content.example/post/" + id + "\tPost " + id + "\t2026-01-" + id + "\t"
                + category + "\tAuthor " + id + "\t" + video + "\t" + image;
    }

    void posts(String... lines) throws Exception {
        List<String> all = new ArrayList<>();
        all.add("post_id\tpost_url\ttitle\tpostDate\tpostCategoryName\tauthor\tpost_youtube_url\tpost_image_attachment");
        for (String line : lines) {
            all.add(line);
        }
        Files.write(new File(data, "posts.tsv").toPath(), all, StandardCharsets.UTF_8);
    }

    /** Posts first..last of one category, each with an image. */
    static String[] range(int first, int last, String category) {
        // Both ends are inclusive: range(8, 30, ...) gives 23 lines, with post 8 at index 0.
        String[] lines = new String[last - first + 1];
        for (int i = first; i <= last; i++) {
            lines[i - first] = post(i, category, "", "a.png");
        }
        return lines;
    }

    void serve(String... lines) throws Exception {
        posts(lines);
        server = ContentServer.start(data);
    }

    MainActivity start() {
        // The load is only queued in bg at this point, so it is settle that fills the list.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the background loads and the main looper until nothing is left. */
    void settle() {
        // Each pass runs the queued work, then its main-thread results and 20 ms of delayed
        // messages, and repeats while those callbacks queued more tasks.
        do {
            bg.runAll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (bg.hasQueuedTasks());
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < MainActivity.main_listView.getCount(); i++) {
            titles.add(((Contact) MainActivity.main_listView.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    /** The row on screen at position. */
    View row(int position) {
        // Counts laid-out children from the first visible row, not adapter positions.
        return MainActivity.main_listView.getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    List<Integer> visibleButtons() {
        List<Integer> shown = new ArrayList<>();
        int[] ids = {R.id.btn_one_title, R.id.btn_two_title, R.id.btn_three_title, R.id.btn_four_title, R.id.btn_five_title};
        for (int id : ids) {
            if (shown(id)) {
                // Takes the number printed on the button, not its slot: the last section of 30
                // posts gives [6].
                shown.add(Integer.valueOf(((Button) activity.findViewById(id)).getText().toString()));
            }
        }
        return shown;
    }
}
