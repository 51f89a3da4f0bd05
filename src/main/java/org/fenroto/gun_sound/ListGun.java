/*
 * Lists the entries of one of three categories, chosen by the "type" extra, and opens Grenade on
 * the tapped entry. CreateDataGun fills three public static lists that Grenade reads directly, so
 * the row position passed in the "itemCurrent" extra indexes the same list there. When a network
 * is active, an interstitial ad is requested on creation and shown as soon as it loads; the list
 * is set up whether or not the ad appears.
 */
package org.fenroto.gun_sound;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ListGun extends AppCompatActivity {
    private ListView listGun;
    /**
     * Shared with Grenade; each call of CreateDataGun replaces all three with new lists, and they
     * stay null until the first call.
     */
    public static ArrayList<itemGun> ArrGunShort, ArrGunLong, ArrBomb;
    private adapterGun adapterGunList;
    public InterstitialAd interstitialAd;
    private ConnectivityManager cm;
    /**
     * "1" selects ArrGunLong, "2" ArrGunShort and anything else ArrBomb; the same string is passed
     * on to Grenade, which makes the same choice.
     */
    private String type;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_gun);
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        interstitialAd = new InterstitialAd(ListGun.this);
        // No request is made when getActiveNetworkInfo returns null, that is, when no network is
        // active.
        if (cm.getActiveNetworkInfo() != null) {
            interstitialAd = new InterstitialAd(ListGun.this);
            interstitialAd.setAdUnitId("YOUR_LIST_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // The ad is shown from onAdLoaded, so it appears over the list only after the load
            // finishes; a failed load shows nothing.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    interstitialAd.show();
                }
            });
        }
        // Runs right after the ad request starts, so the list is built and shown without waiting
        // for the ad.
        initview();
    }

    public void initview() {
        listGun = findViewById(R.id.lvGun);
        // The lists are rebuilt each time this screen is created, before the adapter takes one of
        // them, so the adapter and any Grenade opened from here use the same instances.
        CreateDataGun();
        type = getIntent().getStringExtra("type");
        // A "type" extra is required, since equals is called on it directly.
        if (type.equals("1"))
            adapterGunList = new adapterGun(this, ArrGunLong);
        else if (type.equals("2"))
            adapterGunList = new adapterGun(this, ArrGunShort);
        else
            adapterGunList = new adapterGun(this, ArrBomb);
        listGun.setAdapter(adapterGunList);
        listGun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Starts Grenade with the list type and the tapped row's position as a decimal
                // string, e.g. the third row gives "2"; Grenade parses it back with
                // Integer.parseInt.
                intent = new Intent(ListGun.this, Grenade.class);
                intent.putExtra("type", type);
                intent.putExtra("itemCurrent", position + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the three lists in a fixed order. A row's position in its list is what Grenade
     * receives, so inserting or reordering entries changes which item each position opens. Each
     * name must contain "_", since itemGun cuts the name at the last one, and the names that
     * result must match drawable and raw resources. The long list gets 62 entries, the short list
     * 29 and the grenade list 9; the same name may appear in more than one list as separate
     * objects.
     */
    public static void CreateDataGun() {
        ArrGunLong = new ArrayList<>();
        ArrGunShort = new ArrayList<>();
        ArrBomb = new ArrayList<>();
        // Every icon name here ends in "_icon", so the display name is the text before it, e.g.
        // "xm8_icon" gives "xm8".
        ArrGunLong.add(new itemGun("z_180_close_combat_icon"));
        ArrGunLong.add(new itemGun("xm8_icon"));
        ArrGunLong.add(new itemGun("wa2000_icon"));
        ArrGunLong.add(new itemGun("vintorez_icon"));
        ArrGunLong.add(new itemGun("uzi_j_icon"));
        ArrGunLong.add(new itemGun("ump_45_icon"));
        ArrGunLong.add(new itemGun("thompson_j_icon"));
        ArrGunLong.add(new itemGun("tar_21_icon"));
        ArrGunLong.add(new itemGun("svd_icon"));
        ArrGunLong.add(new itemGun("steyr_aug_icon"));
        ArrGunLong.add(new itemGun("sterling_icon"));
        ArrGunLong.add(new itemGun("ss2_icon"));
        ArrGunLong.add(new itemGun("sniper_rifle_m392_icon"));
        ArrGunLong.add(new itemGun("shotgun2_j_icon"));
        ArrGunLong.add(new itemGun("scarl_icon"));
        ArrGunLong.add(new itemGun("rpg_icon"));
        ArrGunLong.add(new itemGun("remington_m24_icon"));
        ArrGunLong.add(new itemGun("p90_icon"));
        ArrGunLong.add(new itemGun("mp7_icon"));
        ArrGunLong.add(new itemGun("mp5_icon"));
        ArrGunLong.add(new itemGun("mp40_icon"));
        ArrGunLong.add(new itemGun("mm500_icon"));
        ArrGunLong.add(new itemGun("minigun_j_icon"));
        ArrGunLong.add(new itemGun("mauser_c96_icon"));
        ArrGunLong.add(new itemGun("mauser_98k_icon"));
        ArrGunLong.add(new itemGun("mac10_icon"));
        ArrGunLong.add(new itemGun("ma5d_icon"));
        ArrGunLong.add(new itemGun("m870_icon"));
        ArrGunLong.add(new itemGun("m60_icon"));
        ArrGunLong.add(new itemGun("m3_icon"));
        ArrGunLong.add(new itemGun("m32_icon"));
        ArrGunLong.add(new itemGun("m20_super_bazooka_icon"));
        ArrGunLong.add(new itemGun("m1_j_icon"));
        ArrGunLong.add(new itemGun("m16_j_icon"));
        ArrGunLong.add(new itemGun("m14_icon"));
        ArrGunLong.add(new itemGun("m1300_icon"));
        ArrGunLong.add(new itemGun("laser_icon"));
        ArrGunLong.add(new itemGun("intervention_icon"));
        ArrGunLong.add(new itemGun("imi_galil_icon"));
        ArrGunLong.add(new itemGun("howa_type_89_icon"));
        ArrGunLong.add(new itemGun("hk_g3a3_icon"));
        ArrGunLong.add(new itemGun("hk416_icon"));
        ArrGunLong.add(new itemGun("h_and_k_mp5k_icon"));
        ArrGunLong.add(new itemGun("g36c_icon"));
        ArrGunLong.add(new itemGun("fp45_liberator_icon"));
        ArrGunLong.add(new itemGun("fn_m249_minimi_icon"));
        ArrGunLong.add(new itemGun("fn_f2000_icon"));
        ArrGunLong.add(new itemGun("famas_icon"));
        ArrGunLong.add(new itemGun("fal_icon"));
        ArrGunLong.add(new itemGun("f2000_icon"));
        ArrGunLong.add(new itemGun("browning_m2hb_icon"));
        ArrGunLong.add(new itemGun("bm4_icon"));
        ArrGunLong.add(new itemGun("bazooka_icon"));
        ArrGunLong.add(new itemGun("barrett_m82_a1_icon"));
        ArrGunLong.add(new itemGun("barrett_icon"));
        ArrGunLong.add(new itemGun("barrett_50_cal_icon"));
        ArrGunLong.add(new itemGun("ak47_icon"));
        ArrGunLong.add(new itemGun("ak47_2_icon"));
        ArrGunLong.add(new itemGun("ak102_icon"));
        ArrGunLong.add(new itemGun("ai_l96a1_icon"));
        ArrGunLong.add(new itemGun("acr_icon"));
        ArrGunLong.add(new itemGun("aa12_icon"));
        //GunShort Item

        ArrGunShort.add(new itemGun("tlumik_j_icon"));
        ArrGunShort.add(new itemGun("sw_500_icon"));
        ArrGunShort.add(new itemGun("s_and_w_m36_icon"));
        ArrGunShort.add(new itemGun("s_and_w_m29_icon"));
        ArrGunShort.add(new itemGun("s_and_w_m10_m_and_p_icon"));
        ArrGunShort.add(new itemGun("rsr_icon"));
        ArrGunShort.add(new itemGun("remington_derringer_icon"));
        ArrGunShort.add(new itemGun("ragingbull_icon"));
        ArrGunShort.add(new itemGun("ppk_icon"));
        ArrGunShort.add(new itemGun("p99_icon"));
        ArrGunShort.add(new itemGun("new_nambu_60_icon"));
        ArrGunShort.add(new itemGun("mauser_c96_icon"));
        ArrGunShort.add(new itemGun("m93_r_icon"));
        ArrGunShort.add(new itemGun("m1911_icon"));
        ArrGunShort.add(new itemGun("m1910_icon"));
        ArrGunShort.add(new itemGun("glock_j_icon"));
        ArrGunShort.add(new itemGun("glock_g26_icon"));
        ArrGunShort.add(new itemGun("glock_g19_icon"));
        ArrGunShort.add(new itemGun("glock_g18c_icon"));
        ArrGunShort.add(new itemGun("fn_five_seven_n_usg_icon"));
        ArrGunShort.add(new itemGun("fn_browning_hi_power_icon"));
        ArrGunShort.add(new itemGun("desert_icon"));
        ArrGunShort.add(new itemGun("dd_bren_ten_icon"));
        ArrGunShort.add(new itemGun("cze_cz75_icon"));
        ArrGunShort.add(new itemGun("colt_python_icon"));
        ArrGunShort.add(new itemGun("colt_icon"));
        ArrGunShort.add(new itemGun("colt_detective_spl_icon"));
        ArrGunShort.add(new itemGun("colt_delta_elite_icon"));
        ArrGunShort.add(new itemGun("beretta_m9_icon"));
        //Grenade Item
        ArrBomb.add(new itemGun("magpul_fmg9_icon"));
        ArrBomb.add(new itemGun("m84_stan_grenade_icon"));
        ArrBomb.add(new itemGun("grenade_rog_97_icon"));
        ArrBomb.add(new itemGun("grenade_rgd_5_icon"));
        ArrBomb.add(new itemGun("grenade_rg_42_icon"));
        ArrBomb.add(new itemGun("grenade_m_15_icon"));
        ArrBomb.add(new itemGun("grenade_f_1_icon"));
        ArrBomb.add(new itemGun("grenade_an_m_14_icon"));
        // Last entry of ArrBomb; with 9 entries, Grenade's next button stops at index 8.
        ArrBomb.add(new itemGun("bomb_icon"));

    }
}
