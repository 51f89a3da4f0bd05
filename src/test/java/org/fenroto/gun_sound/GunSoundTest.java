/*
 * Robolectric tests that drive the app through its own intents and clicks: a launcher button
 * starts ListGun, a row tap starts Grenade, and Grenade's picture and arrow buttons are then
 * pressed. Helpers build each screen from the exact intent the previous one started, so the "type"
 * and "itemCurrent" extras are checked on the way. Several tests read ListGun's static lists, and
 * one sets them to null to mimic a killed process.
 */
package org.fenroto.gun_sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GunSoundTest {

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * list and ad calls have already run when it returns.
     */
    private ListGun openList(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListGun.class).putExtra("type", type);
        return Robolectric.buildActivity(ListGun.class, intent).setup().get();
    }

    /** Taps row position of a ListGun of that type and opens the Grenade that the tap starts. */
    private Grenade openGrenade(String type, int position) {
        ListGun listGun = openList(type);
        ((ListView) listGun.findViewById(R.id.lvGun)).performItemClick(null, position, 0);
        // The row tap is made with a null view and id 0; the intent it started must carry the
        // position as a string, so row 8 gives "8".
        Intent started = shadowOf(listGun).getNextStartedActivity();
        assertEquals(Grenade.class.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getStringExtra("type"));
        assertEquals(String.valueOf(position), started.getStringExtra("itemCurrent"));
        return Robolectric.buildActivity(Grenade.class, started).setup().get();
    }

    private void assertShows(Grenade grenade, String name, int drawable) {
        assertEquals(name, ((TextView) grenade.findViewById(R.id.txtName)).getText().toString());
        assertEquals(drawable, shadowOf(grenade.findViewById(R.id.imgGun).getBackground()).getCreatedFromResId());
    }

    @Test
    public void eachLauncherButtonStartsListGunWithItsType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btnGunLong, R.id.btnGunShort, R.id.btnBomb};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click; btnBomb at i = 2 must send "3".
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(ListGun.class.getName(), started.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), started.getStringExtra("type"));
        }
    }

    @Test
    public void listGunShowsTheEntriesOfItsType() {
        String[] types = {"1", "2", "3"};
        String[] firsts = {"z_180_close_combat", "tlumik_j", "magpul_fmg9"};
        for (int t = 0; t < types.length; t++) {
            ListView lv = (ListView) openList(types[t]).findViewById(R.id.lvGun);
            List<itemGun> expected = Arrays.asList(ListGun.ArrGunLong, ListGun.ArrGunShort, ListGun.ArrBomb).get(t);
            assertEquals(expected.size(), lv.getAdapter().getCount());
            for (int i = 0; i < expected.size(); i++) {
                View row = lv.getAdapter().getView(i, null, lv);
                assertEquals(expected.get(i).getName(), ((TextView) row.findViewById(R.id.txtNameGun)).getText());
            }
            // Pinning each list's first name catches two lists being swapped, which comparing a
            // list with itself cannot.
            assertEquals(firsts[t], expected.get(0).getName());
        }
    }

    @Test
    public void adsAreShownOnlyWithANetwork() {
        openList("1");
        // The stub interstitial logs "show" plus its ad unit id, so this entry means the ad loaded
        // and was shown while the list was set up.
        assertEquals("show YOUR_LIST_INTERSTITIAL_AD_UNIT_ID", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertEquals(View.VISIBLE, openGrenade("1", 0).findViewById(R.id.adView4).getVisibility());

        ShadowLog.clear();
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the app sees no connection, so the test expects neither the
        // interstitial log nor a visible banner.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Grenade grenade = openGrenade("1", 0);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        assertEquals(View.GONE, grenade.findViewById(R.id.adView4).getVisibility());
    }

    @Test
    public void tappingARowOpensThatItem() {
        Grenade grenade = openGrenade("2", 8);
        assertShows(grenade, "ppk", R.drawable.ppk);

        // After the process is killed, only this screen is restored and ListGun's lists are empty.
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(grenade, saved);
        ListGun.ArrGunLong = ListGun.ArrGunShort = ListGun.ArrBomb = null;
        // The rebuilt Grenade gets only the old intent and saved bundle, so with the lists nulled
        // it must still find "ppk" at position 8.
        assertShows(Robolectric.buildActivity(Grenade.class, grenade.getIntent()).setup(saved).get(), "ppk", R.drawable.ppk);
    }

    @Test
    public void tappingThePicturePlaysItsSound() {
        DataSource sound = DataSource.toDataSource("android.resource://org.fenroto.gun_sound/" + R.raw.ppk);
        // The sound is registered as 300 ms long with no preparation delay, so idling 400 ms later
        // lets it finish.
        ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(300, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer the app creates is collected in order, so players.get(n) is the one
        // started by tap n + 1.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        View picture = openGrenade("2", 8).findViewById(R.id.imgGun);

        picture.performClick();
        assertEquals(sound, shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
        // A tap while a sound plays releases that player (END) and starts a new one.
        picture.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());
        // As on Android, a call on this player once it is released throws IllegalStateException.
        shadowOf(players.get(1)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        // Passing 400 ms runs player 1's completion callback, which releases it; with EMULATE on,
        // the next tap would throw if the app still called player 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        picture.performClick();
        assertTrue(players.get(2).isPlaying());

        // A sound that has finished before its completion callback runs is released by the next tap.
        shadowOf(players.get(2)).setState(ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        // Setting the state directly skips the completion callback, so only this tap can release
        // player 2.
        picture.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(2)).getState());
        assertTrue(players.get(3).isPlaying());
    }

    @Test
    public void nextAndBackStepWithinTheList() {
        Grenade first = openGrenade("3", 0);
        first.findViewById(R.id.imgback).performClick();
        // Back at index 0 stays on the first bomb entry, and next then moves to index 1.
        assertShows(first, "magpul_fmg9", R.drawable.magpul_fmg9);
        first.findViewById(R.id.imgNext).performClick();
        assertShows(first, "m84_stan_grenade", R.drawable.m84_stan_grenade);

        Grenade last = openGrenade("3", 8);
        last.findViewById(R.id.imgNext).performClick();
        // Next at index 8 stays on "bomb" and back moves to index 7, so both ends stop instead of
        // wrapping.
        assertShows(last, "bomb", R.drawable.bomb);
        last.findViewById(R.id.imgback).performClick();
        assertShows(last, "grenade_an_m_14", R.drawable.grenade_an_m_14);
    }

    @Test
    public void everyEntryHasItsIconPictureAndSound() {
        Context context = openList("1");
        // Only type "1" is opened, so this relies on one ListGun start filling all three static
        // lists.
        for (List<itemGun> list : Arrays.asList(ListGun.ArrGunLong, ListGun.ArrGunShort, ListGun.ArrBomb)) {
            for (itemGun gun : list) {
                // getIdentifier returns 0 when no resource of that name and type exists; the name
                // is the failure message.
                assertNotEquals(gun.getName_icon(), 0, context.getResources().getIdentifier(gun.getName_icon(), "drawable", context.getPackageName()));
                assertNotEquals(gun.getName(), 0, context.getResources().getIdentifier(gun.getName(), "drawable", context.getPackageName()));
                assertNotEquals(gun.getNameAudio(), 0, context.getResources().getIdentifier(gun.getNameAudio(), "raw", context.getPackageName()));
            }
        }
    }
}
