/*
 * Pins down rules beneath the screen on top of AppTest: the database helper is driven directly,
 * the reply parser is fed a hand-written JSON body from a bare HTTP server, and the email check is
 * called on an activity that was never started.
 */
package com.jalvavex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.telsavik.jalvavex.adapter.Contact;
import com.telsavik.jalvavex.adapter.DataBaseHelper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends AppTest {

    static Contact contact(String id, String category) {
        // Only the id and category vary; the id string fills the first two arguments.
        return new Contact(id, id, "Title " + id, "2026-01-01", category, "Author", null, null, "http://x/" + id);
    }

    static String ids(List<Contact> contacts) {
        StringBuilder ids = new StringBuilder();
        for (Contact c : contacts) {
            ids.append(c.getPostId()).append(' ');
        }
        // trim drops the trailing space, so posts 1 and 2 give "1 2".
        return ids.toString().trim();
    }

    @Test
    public void databaseKeepsOneRowPerPostAndMatchesWholeCategories() {
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        db.addContact(contact("1", "Fun"));
        Contact again = contact("1", "Video");
        again.setTitle("Changed");
        // The second add of id 1 neither adds a row nor replaces the first: six rows, and the
        // title is still Title 1.
        db.addContact(again);
        db.addContact(contact("2", "fun"));
        db.addContact(contact("3", "Fun stuff"));
        db.addContact(contact("4", "VIDEO"));
        db.addContact(contact("5", "Videos"));
        db.addContact(contact("6", "innovation"));
        List<Contact> all = db.getAllContacts();
        assertEquals(6, all.size());
        assertEquals("Title 1", all.get(0).getTitle());

        // Returns the rows changed: 1 for stored id 2, 0 for unknown id 9.
        assertEquals(1, db.updateContact(new Contact("2", new byte[] {7})));
        assertEquals(0, db.updateContact(new Contact("9", new byte[] {7})));
        all = db.getAllContacts();
        assertNull(all.get(0).getImage_bitmap());
        assertArrayEquals(new byte[] {7}, all.get(1).getImage_bitmap());
        // Only the image changed; the title stays.
        assertEquals("Title 2", all.get(1).getTitle());

        // Whole value, any case: Fun and fun match while Fun stuff does not, and Video takes VIDEO
        // but not Videos.
        assertEquals("1 2", ids(db.getFun()));
        assertEquals("4", ids(db.getVideo()));
        assertEquals("6", ids(db.getInnovation()));
    }

    @Test
    public void twentyFivePostsFillOneSection() throws Exception {
        // 25 posts make exactly five pages, so one section and no Next.
        serve(range(1, 25, "Fun"));
        start();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), visibleButtons());
        assertFalse(shown(R.id.btn_next_title));
        click(R.id.btn_five_title);
        assertEquals(Arrays.asList("Post 21", "Post 22", "Post 23", "Post 24", "Post 25"), titles());
    }

    @Test
    public void replyParsingKeepsMediaPerPostAndStopsAtMissingKey() throws Exception {
        String media = "\"post_youtube_url\":[\"https://www.youtube.com/watch?v=abc\"],"
                + "\"post_image_attachment\":[\"http://content.example/none.png\"],";
        // Post 1 has both media lists, post 2 an empty video list, post 3 lacks author and post 4
        // is complete.
        String reply = "{\"posts\":[" + reply(1, media) + "," + reply(2, "\"post_youtube_url\":[],") + ","
                + reply(3, "").replace(",\"author\":\"A\"", "") + "," + reply(4, "") + "]}";
        // Serves this one body on loopback port 80 for every path, in place of ContentServer.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        start();
        List<Contact> stored = new DataBaseHelper(activity).getAllContacts();
        // Only 1 and 2 are stored: parsing stops at post 3's missing key, so the complete post 4
        // is dropped too.
        assertEquals("1 2", ids(stored));
        assertEquals("https://www.youtube.com/watch?v=abc", stored.get(0).getPOst_Video());
        assertEquals("http://content.example/none.png", stored.get(0).getPost_Image());
        // An empty video list and an absent image key both give null.
        assertNull(stored.get(1).getPOst_Video());
        assertNull(stored.get(1).getPost_Image());
    }

    static String reply(int id, String media) {
        return "{" + media + "\"post_id\":\"" + id + "\",\"post_url\":\"u\",\"title\":\"T\",\"postDate\":\"d\","
                + "\"postCategoryName\":\"Fun\",\"author\":\"A\"}";
    }

    @Test
    public void emailMustMatchWholly() {
        // Made with new and never started, so isEmailValid works without any lifecycle.
        MainActivity screen = new MainActivity();
        assertTrue(screen.isEmailValid("ann@mail.example"));
        // A leading space fails, so the whole string must match.
        assertFalse(screen.isEmailValid(" ann@mail.example"));
        assertFalse(screen.isEmailValid("ann@mail"));
        assertFalse(screen.isEmailValid("ann.mail.example"));
    }
}
