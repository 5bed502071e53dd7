/*
 * Host stand-in: Android itself can't run here, so Robolectric hosts the app. This launcher starts
 * the content server stand-in on a data folder, creates MainActivity as Android starts a launcher
 * activity, waits until its load ends, prints what the screen lists and saves a screenshot.
 * Usage: Launcher DATA_DIR SCREENSHOT.png
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalvavex.MainActivity;
import com.jalvavex.R;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp-mdpi")
public class Launcher {

    public static void main(String[] args) throws Exception {
        System.setProperty("launcher.screenshot", new File(args[1]).getAbsolutePath());
        HttpServer server = ContentServer.start(new File(args[0]));
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop(0);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Android would start this launcher activity from its launch intent in the app's own
        // process; here Robolectric builds it in this JVM and runs create through resume at once.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ListAdapter rows = MainActivity.main_listView.getAdapter();
        System.out.println("Screen lists " + rows.getCount() + " posts:");
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, MainActivity.main_listView);
            System.out.println("  " + text(row, R.id.title) + " | " + text(row, R.id.auther_name)
                    + " | " + text(row, R.id.postdate) + " | " + text(row, R.id.category));
        }
        StringBuilder buttons = new StringBuilder("Page buttons:");
        int[] ids = {R.id.btn_previous_title, R.id.btn_one_title, R.id.btn_two_title,
                R.id.btn_three_title, R.id.btn_four_title, R.id.btn_five_title, R.id.btn_next_title};
        for (int id : ids) {
            Button button = activity.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                buttons.append(' ').append(button.getText());
            }
        }
        System.out.println(buttons);

        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File file = new File(System.getProperty("launcher.screenshot"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
