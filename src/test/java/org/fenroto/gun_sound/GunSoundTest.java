package org.fenroto.gun_sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GunSoundTest {

    private ListGun openList(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListGun.class).putExtra("type", type);
        return Robolectric.buildActivity(ListGun.class, intent).setup().get();
    }

    /** Taps row position of a ListGun of that type and opens the Grenade that the tap starts. */
    private Grenade openGrenade(String type, int position) {
        ListGun listGun = openList(type);
        ((ListView) listGun.findViewById(R.id.lvGun)).performItemClick(null, position, 0);
        Intent started = shadowOf(listGun).getNextStartedActivity();
        assertEquals(Grenade.class.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getStringExtra("type"));
        assertEquals(String.valueOf(position), started.getStringExtra("itemCurrent"));
        return Robolectric.buildActivity(Grenade.class, started).setup().get();
    }

    @Test
    public void eachLauncherButtonStartsListGunWithItsType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btnGunLong, R.id.btnGunShort, R.id.btnBomb};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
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
            assertEquals(firsts[t], expected.get(0).getName());
        }
    }

    @Test
    public void adsAreShownOnlyWithANetwork() {
        openList("1");
        assertEquals("show YOUR_LIST_INTERSTITIAL_AD_UNIT_ID", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertEquals(View.VISIBLE, openGrenade("1", 0).findViewById(R.id.adView4).getVisibility());

        ShadowLog.clear();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Grenade grenade = openGrenade("1", 0);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        assertEquals(View.GONE, grenade.findViewById(R.id.adView4).getVisibility());
    }
}
