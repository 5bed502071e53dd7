/*
 * Drives MainActivity end to end on top of AppTest: each test serves a few posts, starts the
 * screen, then acts as a user would through clicks, touches, drawer items and dialog buttons. It
 * asserts on the list and its rows, dialogs, toasts, started intents and the rows stored in the
 * database. Because settle runs all loads between steps, each assertion sees the screen after its
 * action's loads have finished.
 */
package com.jalvavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.telsavik.jalvavex.adapter.Contact;
import com.telsavik.jalvavex.adapter.DataBaseHelper;

import contentserver.ContentServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class JobsTest extends AppTest {

    /**
     * Only the latest alert is read, and null means none was shown or it has been dismissed, which
     * is why tests dismiss one alert before checking for the next.
     */
    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    @Test
    public void startLoadsStoresAndShowsFirstPage() throws Exception {
        // Seven posts in mixed categories; post 2 has only a video, and posts 4 and 5 have no
        // media.
        serve(post(1, "Fun", "", "a.png"), post(2, "Video", "https://www.youtube.com/watch?v=abc", ""),
                post(3, "Fun", "", "a.png"), post(4, "Innovation", "", ""), post(5, "Fun", "", ""),
                post(6, "Fun", "", "a.png"), post(7, "Video", "", "a.png"));
        // Built without start so the progress dialog can be checked while the load is still queued
        // in bg.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf((ProgressDialog) loading).getMessage().toString());
        settle();
        assertFalse(loading.isShowing());

        assertEquals(Arrays.asList("Post 1", "Post 2", "Post 3", "Post 4", "Post 5"), titles());
        View first = row(0);
        assertEquals("Post 1", text(first, R.id.title));
        assertEquals("Author 1", text(first, R.id.auther_name));
        assertEquals("2026-01-1", text(first, R.id.postdate));
        assertEquals("Fun", text(first, R.id.category));
        assertNotNull(((ImageView) first.findViewById(R.id.image_fun)).getDrawable());
        // Post 2 has a video and no image, so its row shows the web layout and hides the image
        // view.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.web_layout).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.image_fun).getVisibility());
        // Passes row 0 as convertView for position 3, Post 4 with no image; the recycled row must
        // not keep Post 1's picture, so its drawable is expected to hold a null bitmap.
        View reused = MainActivity.main_listView.getAdapter().getView(3, first, MainActivity.main_listView);
        assertNull("a reused row drops the picture", ((BitmapDrawable) ((ImageView) reused.findViewById(R.id.image_fun)).getDrawable()).getBitmap());
        // Recycling Post 2's video row for Post 4 must hide the web layout again.
        reused = MainActivity.main_listView.getAdapter().getView(3, row(1), MainActivity.main_listView);
        assertEquals(View.GONE, reused.findViewById(R.id.web_layout).getVisibility());

        // A new helper on the same context reads what the load stored: all seven posts, in served
        // order.
        List<Contact> stored = new DataBaseHelper(activity).getAllContacts();
        assertEquals(7, stored.size());
        assertNotNull(stored.get(0).getImage_bitmap());
        // Index 5 is Post 6, which names a.png but sits on page two, so no image bytes were
        // fetched for it.
        assertNull("only the first page's images are fetched", stored.get(5).getImage_bitmap());
        assertEquals("http://content.example/post/1", stored.get(0).getPost_Url());
    }

    @Test
    public void serverDownShowsDialogAndStoredPostsOnlyOnce() throws Exception {
        String[] fun = range(1, 5, "Fun");
        // The server is not started yet; the posts file is written so it can start later on the
        // same folder.
        posts(fun[0], fun[1], fun[2], fun[3], fun[4], post(6, "Video", "", ""));
        start();
        // With no server listening, the failed load leaves the alert up and the list empty.
        assertEquals("You don't have internet connection.", dialogMessage());
        assertEquals(0, titles().size());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        server = ContentServer.start(data);
        click(R.id.tv_all);
        assertNull("a good load after a failed one shows no dialog", dialogMessage());
        assertEquals(5, titles().size());

        server.stop(0);
        server = null;
        click(R.id.tv_fun);
        assertEquals("You don't have internet connection.", dialogMessage());
        // With the server gone, the Fun tab shows the alert yet lists the five Fun posts stored by
        // the earlier load, each once.
        assertEquals(Arrays.asList("Post 1", "Post 2", "Post 3", "Post 4", "Post 5"), titles());
    }

    @Test
    public void categoryTabsListTheirCategoryAndWasteToasts() throws Exception {
        // Posts 4 and 5 differ from Fun only in case or by an extra word.
        serve(post(1, "Fun", "", ""), post(2, "Video", "", ""), post(3, "Innovation", "", ""),
                post(4, "fun", "", ""), post(5, "Fun stuff", "", ""));
        start();
        click(R.id.tv_fun);
        // Category matching ignores case but takes the whole value, so fun is listed and Fun stuff
        // is not.
        assertEquals(Arrays.asList("Post 1", "Post 4"), titles());
        // The chosen tab gets one fixed colour and the others another, compared as ARGB ints.
        assertEquals(0xFFE8E8E8, ((ColorDrawable) activity.findViewById(R.id.tv_fun).getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) activity.findViewById(R.id.tv_all).getBackground()).getColor());
        click(R.id.tv_innovation);
        assertEquals(Arrays.asList("Post 3"), titles());
        click(R.id.tv_videos);
        assertEquals(Arrays.asList("Post 2"), titles());
        click(R.id.tv_all);
        assertEquals(5, titles().size());
        click(R.id.tv_waste);
        // No post is in the waste category, so a toast appears and the five posts from All stay
        // listed.
        assertEquals("No data available.", ShadowToast.getTextOfLatestToast());
        assertEquals(5, titles().size());
    }

    boolean highlighted(int id) {
        // Reads the top-left pixel of the bitmap background; because of the cast, buttons that are
        // not highlighted must carry a bitmap background too, or this throws.
        return ((BitmapDrawable) activity.findViewById(id).getBackground()).getBitmap().getPixel(0, 0) == 0xFFFFB300;
    }

    @Test
    public void pagingButtonsAndSections() throws Exception {
        String[] fun = range(1, 7, "Fun");
        String[] innovation = range(8, 30, "Innovation");
        List<String> all = new ArrayList<>(Arrays.asList(fun));
        all.addAll(Arrays.asList(innovation));
        // 30 posts: 7 Fun, then 23 Innovation.
        serve(all.toArray(new String[0]));
        start();
        // Five posts a page and five buttons a section: 30 posts make six pages, so the first
        // section shows 1 to 5 with Next and without Previous.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), visibleButtons());
        assertTrue(shown(R.id.btn_next_title));
        assertFalse(shown(R.id.btn_previous_title));

        click(R.id.tv_fun);
        assertEquals("7 posts make two pages", Arrays.asList(1, 2), visibleButtons());
        assertFalse(shown(R.id.btn_next_title));
        // Page two of Fun holds positions 5 and 6, which are posts 6 and 7.
        click(R.id.btn_two_title);
        assertEquals(Arrays.asList("Post 6", "Post 7"), titles());
        assertTrue(highlighted(R.id.btn_two_title));
        assertFalse(highlighted(R.id.btn_one_title));

        click(R.id.tv_innovation);
        // 23 posts need five pages, 23 / 5 rounded up, which fill one section exactly, so Next
        // stays hidden.
        assertEquals("23 posts make five pages in one section", Arrays.asList(1, 2, 3, 4, 5), visibleButtons());
        assertFalse(shown(R.id.btn_next_title));

        click(R.id.tv_all);
        assertTrue(activity.findViewById(R.id.btn_next_title).isEnabled());
        assertTrue(activity.findViewById(R.id.btn_five_title).isEnabled());
        click(R.id.btn_five_title);
        assertEquals(Arrays.asList("Post 21", "Post 22", "Post 23", "Post 24", "Post 25"), titles());
        click(R.id.btn_next_title);
        assertEquals(Arrays.asList("Post 26", "Post 27", "Post 28", "Post 29", "Post 30"), titles());
        // Next moves to section two, page 6 with posts 26 to 30, whose only button reads 6 and is
        // highlighted.
        assertEquals("the last section has one page", Arrays.asList(6), visibleButtons());
        assertTrue(highlighted(R.id.btn_one_title));
        assertFalse(shown(R.id.btn_next_title));
        assertTrue(shown(R.id.btn_previous_title));

        // Previous returns to page 1 of the first section, not to page 5 where that section ended.
        click(R.id.btn_previous_title);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), visibleButtons());
        assertEquals(Arrays.asList("Post 1", "Post 2", "Post 3", "Post 4", "Post 5"), titles());
        assertTrue(shown(R.id.btn_next_title));
        assertFalse(shown(R.id.btn_previous_title));
    }

    @Test
    public void imageViewerShowsImageAndCloses() throws Exception {
        serve(post(1, "Fun", "", "a.png"));
        start();
        // Clicking a row's image hides my_gone and opens tv_image in the activity.
        row(0).findViewById(R.id.image_fun).performClick();
        assertFalse(shown(R.id.my_gone));
        assertTrue(shown(R.id.tv_image));
        assertEquals(16, ((ImageView) activity.findViewById(R.id.tv_image)).getDrawable().getIntrinsicWidth());
        click(R.id.btn_close);
        assertTrue(shown(R.id.my_gone));
        assertFalse(shown(R.id.tv_image));
        assertFalse(shown(R.id.btn_close));
    }

    void tap(View view) {
        // A raw down and up at (1, 1), 10 ms apart, so a touch listener on the view sees the
        // gesture; performClick would reach only the click listener.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    @Test
    public void categoryLabelSwitchesCategoryUnlessOneIsChosen() throws Exception {
        String[] fun = range(1, 7, "Fun");
        // Post 8, in Innovation, comes first, so row 1 is Post 1 in Fun.
        serve(post(8, "Innovation", "", ""), fun[0], fun[1], fun[2], fun[3], fun[4], fun[5], fun[6]);
        start();
        tap(row(1).findViewById(R.id.category));
        // Tapping a Fun label while in All switches to the Fun tab, listing Fun posts 1 to 5 and
        // colouring that tab.
        assertEquals(Arrays.asList("Post 1", "Post 2", "Post 3", "Post 4", "Post 5"), titles());
        assertEquals(0xFFE8E8E8, ((ColorDrawable) activity.findViewById(R.id.tv_fun).getBackground()).getColor());

        click(R.id.btn_two_title);
        // Row 0 of Fun page two is Post 6; tapping its label changes nothing.
        tap(row(0).findViewById(R.id.category));
        assertEquals("the label does nothing in Fun", Arrays.asList("Post 6", "Post 7"), titles());
    }

    void installApp(String pkg, String type) {
        // Registers an activity that answers ACTION_SEND for this MIME type, so the package
        // manager lists the package as a share target.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Share";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), info);
    }

    Intent sharedIntent() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareImageWithLinkAndVideoAsText() throws Exception {
        serve(post(1, "Fun", "", "a.png"), post(2, "Video", "https://www.youtube.com/watch?v=abc", ""));
        start();
        installApp("com.whatsapp", "image/*");
        installApp("com.example.notes", "image/*");
        installApp("com.whatsapp", "text/plain");
        row(0).findViewById(R.id.share).performClick();
        Intent image = sharedIntent();
        // The image share is expected to be aimed at one package of the two that take images, with
        // the post link as text.
        assertEquals("com.whatsapp", image.getPackage());
        assertEquals("http://content.example/post/1", image.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = image.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is inserted into MediaStore images and the returned URI is attached as the
        // stream.
        assertTrue(stream.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        row(1).findViewById(R.id.share).performClick();
        Intent video = sharedIntent();
        // A video post is shared as plain text holding its video link, not as an image.
        assertEquals("text/plain", video.getType());
        assertEquals("https://www.youtube.com/watch?v=abc", video.getStringExtra(Intent.EXTRA_TEXT));

        // Takes the next insert to get the id after the last one and makes its stream fail on
        // close, so writing the image fails and no chooser may start.
        Uri next = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(stream) + 1);
        shadowOf(activity.getContentResolver()).registerOutputStream(next, new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                throw new IOException("gallery refused");
            }
        });
        row(0).findViewById(R.id.share).performClick();
        assertNull("nothing is shared when the gallery refuses the image", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineShareAndStoreLinksShowDialog() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        serve(post(1, "Fun", "", "a.png"));
        start();
        // The startup alert appears even though the server is running.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        row(0).findViewById(R.id.share).performClick();
        assertEquals("You don't have internet connection.", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((ListView) activity.findViewById(R.id.list_pen_content)).performItemClick(null, 2, 2);
        // Position 2 opens the app details link when online; offline it gives the alert instead
        // and starts nothing.
        assertEquals("You don't have internet connection.", dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void videoRowEmbedsAndWebButtonOpensLink() throws Exception {
        serve(post(1, "Video", "https://www.youtube.com/watch?v=abc", ""));
        start();
        WebView embed = row(0).findViewById(R.id.webview);
        // The watch link is loaded in embed form with the same video id.
        assertEquals("https://www.youtube.com/embed/abc", shadowOf(embed).getLastLoadedUrl());
        row(0).findViewById(R.id.web_btn).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The web button opens Webview_avtivity with the original link under src.
        assertEquals(Webview_avtivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=abc", opened.getStringExtra("src"));
        // Built from the recorded intent so its src extra reaches getIntent; the content frame's
        // first child is the WebView given to setContentView.
        Webview_avtivity web = Robolectric.buildActivity(Webview_avtivity.class, opened).setup().get();
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/watch?v=abc", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void drawerAboutStoreLinksAndFeedback() throws Exception {
        serve(range(1, 5, "Fun"));
        start();
        ListView drawer = activity.findViewById(R.id.list_pen_content);
        drawer.performItemClick(null, 0, 0);
        assertTrue(shown(R.id.aboutus_layout));
        assertFalse(shown(R.id.listview));
        click(R.id.back_btn);
        assertFalse(shown(R.id.aboutus_layout));
        assertTrue(shown(R.id.listview));

        drawer.performItemClick(null, 1, 1);
        assertEquals("https://play.google.com/store/search?q=exampledeveloper&c=apps",
                shadowOf(activity).getNextStartedActivity().getDataString());
        drawer.performItemClick(null, 2, 2);
        assertEquals("https://play.google.com/store/apps/details?id=com.jalvavex",
                shadowOf(activity).getNextStartedActivity().getDataString());

        drawer.performItemClick(null, 3, 3);
        assertTrue(shown(R.id.feedback_layout));
        EditText name = activity.findViewById(R.id.edit_name);
        EditText email = activity.findViewById(R.id.edit_email);
        EditText comment = activity.findViewById(R.id.edit_comment);
        click(R.id.submit);
        assertEquals("You must Enter all Values", ShadowToast.getTextOfLatestToast());
        email.setText("ann@mail");
        // The email error is set as the text changes, before any submit; this address has no dot
        // after the at sign.
        assertEquals("Invalid Email", email.getError().toString());
        name.setText("   ");
        email.setText("ann@mail.example");
        comment.setText("Nice");
        click(R.id.submit);
        // A name of spaces only is rejected at submit, and the email field is cleared.
        assertEquals("Space is not Allowed", ShadowToast.getTextOfLatestToast());
        assertEquals("", email.getText().toString());

        name.setText("Ann");
        email.setText("ann@mail.example");
        comment.setText("Nice");
        click(R.id.submit);
        Intent mail = sharedIntent();
        // A valid form opens a chooser aimed at one mail package, its body lines separated by
        // blank lines, then closes the form and empties all three fields.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("Name : Ann\n\nEmail : ann@mail.example\n\nComment : Nice", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(shown(R.id.feedback_layout));
        assertTrue(shown(R.id.listview));
        assertEquals("", name.getText().toString() + email.getText() + comment.getText());
    }

    @Test
    public void backAsksBeforeClosing() throws Exception {
        serve(range(1, 5, "Fun"));
        start();
        activity.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to close this application ?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportsToAnalyticsAndLoadsAds() throws Exception {
        serve(range(1, 5, "Fun"));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures System.out, where the analytics and ads calls are printed; the finally restores
        // it even if building the activity throws.
        System.setOut(new PrintStream(printed, true));
        try {
            // Pausing and stopping after setup take the activity through onStop, so activityStop
            // can be printed too.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        } finally {
            System.setOut(out);
        }
        String log = printed.toString();
        // Only substrings are checked, so the order and any further fields are free.
        for (String line : new String[] {"Analytics: send {hitType=event", "Analytics: send {hitType=exception",
                "Analytics: activityStart MainActivity", "Analytics: activityStop MainActivity",
                "Ads: banner loadAd", "Ads: interstitial"}) {
            assertTrue(line, log.contains(line));
        }
    }
}
