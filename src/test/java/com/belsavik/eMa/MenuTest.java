/*
 * Robolectric tests of the options menus on Start, Texte, Altar and Wheel, the help pages they
 * open, and About's link buttons. Select opens a screen's menu with the menu key, checks its item
 * count and titles, and performs one item. Menu builds on select to check which activity each item
 * starts. HelpPage builds on it to open the page and look for its text. Every test starts from a
 * fresh Start built in openStart.
 */
package com.belsavik.eMa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6, 11 and 12: the options menus, About's links and the help pages. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private ActivityController<Start> start;

    @Before
    public void openStart() {
        start = Robolectric.buildActivity(Start.class).setup();
    }

    /** Opens the screen's menu with the menu key, checks its items and picks one; its screen is started. */
    private static void select(ActivityController<? extends Activity> screen, int[] items, int item) {
        // Both the down and the up of the menu key go to the decor view, as on a device, before
        // the options menu is read back.
        screen.get().getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        screen.get().getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        Menu menu = shadowOf(screen.get()).getOptionsMenu();
        assertEquals(items.length, menu.size());
        // An id the menu lacks makes findItem return null, so the test fails on the title call.
        for (int id : items) assertTrue(menu.findItem(id).getTitle().length() > 0);
        // performIdentifierAction returns true only when the item was handled.
        assertTrue(menu.performIdentifierAction(item, 0));
    }

    /** Each item of the screen's menu opens its screen. */
    private static void menu(ActivityController<? extends Activity> screen, int[] items, Class<?>[] screens) {
        // Items and screens are parallel arrays. The menu is opened anew for each item, because
        // performing one closes it.
        for (int i = 0; i < items.length; i++) {
            select(screen, items, items[i]);
            // getNextStartedActivity removes the intent it returns, so each item's check sees only
            // the start that item caused.
            assertEquals(screens[i].getName(),
                    shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachMenuOpensItsScreens() {
        // Help and About are on every menu; Altar and Wheel each add a third item for their own
        // help page.
        int[] common = {R.id.help, R.id.about};
        Class<?>[] commonScreens = {Help.class, About.class};
        menu(start, common, commonScreens);
        ActivityController<Texte> texte = Host.open(start, R.string.start_but03, Texte.class);
        menu(texte, common, commonScreens);
        // Texte is destroyed and Start resumed, so the next Host.open taps a button on Start.
        Host.back(texte, start);
        ActivityController<Altar> altar = Host.open(start, R.string.start_but04, Altar.class);
        menu(altar, new int[] {R.id.help, R.id.about, R.id.altar}, new Class<?>[] {Help.class, About.class, HelpAltar.class});
        Host.back(altar, start);
        ActivityController<Wheel> wheel = Host.open(start, R.string.start_but05, Wheel.class);
        menu(wheel, new int[] {R.id.help, R.id.about, R.id.wheel}, new Class<?>[] {Help.class, About.class, HelpWheel.class});
    }

    /** Picks the item of the screen's menu, checks that the page it opens shows text, and goes back. */
    private static void helpPage(ActivityController<? extends Activity> screen, int[] items, int item,
            Class<? extends Activity> type, int text) {
        select(screen, items, item);
        // Host.next pauses the screen and sets up the help page from the intent the item started.
        ActivityController<? extends Activity> page = Host.next(screen, type);
        ArrayList<View> found = new ArrayList<>();
        page.get().getWindow().getDecorView().findViewsWithText(found, page.get().getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view on the page must show the whole string.
        assertEquals(1, found.size());
        // Resuming the screen lets the caller go on using it, as the test does when it goes back
        // to Start.
        Host.back(page, screen);
    }

    @Test
    public void theHelpPagesShowTheirText() {
        helpPage(start, new int[] {R.id.help, R.id.about}, R.id.help, Help.class, R.string.help_text);
        ActivityController<Altar> altar = Host.open(start, R.string.start_but04, Altar.class);
        helpPage(altar, new int[] {R.id.help, R.id.about, R.id.altar}, R.id.altar, HelpAltar.class, R.string.help_text2);
        Host.back(altar, start);
        ActivityController<Wheel> wheel = Host.open(start, R.string.start_but05, Wheel.class);
        // The wheel's help page is recognised by its headline string.
        helpPage(wheel, new int[] {R.id.help, R.id.about, R.id.wheel}, R.id.wheel, HelpWheel.class, R.string.help_headline);
    }

    @Test
    public void aboutOpensEachLinkWithItsAddress() {
        select(start, new int[] {R.id.help, R.id.about}, R.id.about);
        About about = Host.next(start, About.class).get();
        // Expected addresses, in the same order as the buttons on About.
        String[] links = {"market://search?q=pub:Sample Publisher",
                "http://www.maker-site.example/quadcores/",
                "http://sample-artist.example/album/precollection-i-guitaristic",
                "http://www.maker-site.example/01-signorita_sample_artist.mp3",
                "http://www.maker-site.example/?page_id=381",
                "http://www.turbosquid.com/Search/Artists/Sample_Modeler",
                "https://marketplace.secondlife.com/stores/43660?id=43660&lang=en-US&search[page]=2&search[store_id]=43660"};
        // The first child of the content frame is the layout holding the buttons; each child must
        // be a Button, or the cast fails.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(links.length, buttons.getChildCount());
        for (int i = 0; i < links.length; i++) {
            assertTrue(((Button) buttons.getChildAt(i)).getText().length() > 0);
            buttons.getChildAt(i).performClick();
            Intent link = shadowOf(about).getNextStartedActivity();
            // Each button must start a view intent whose data string matches its address exactly.
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(links[i], link.getDataString());
        }
    }

    @Test
    public void theAppsLinkWithNoStoreSaysSo() {
        select(start, new int[] {R.id.help, R.id.about}, R.id.about);
        About about = Host.next(start, About.class).get();
        // With this check on, starting an activity that nothing resolves throws, so the first
        // button's link finds no handler and About must show about_no_store instead.
        shadowOf(about.getApplication()).checkActivities(true);
        ((ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(about.getString(R.string.about_no_store), ShadowToast.getTextOfLatestToast());
    }
}
