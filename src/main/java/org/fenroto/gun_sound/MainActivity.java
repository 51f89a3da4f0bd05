/*
 * Builds the start screen and gives each of its three buttons a click listener that starts ListGun
 * with a fixed string under the "type" extra; nothing else is read or kept.
 */
package org.fenroto.gun_sound;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Start screen. Each button opens ListGun with its category's "type": "1" long guns, "2" short
 * guns, "3" bombs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before openType runs, since findViewById looks in it and would
        // otherwise return null.
        setContentView(R.layout.activity_main);
        openType(R.id.btnGunLong, "1");
        openType(R.id.btnGunShort, "2");
        openType(R.id.btnBomb, "3");
    }

    private void openType(int idButton, final String type) {
        Button button = findViewById(idButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ListGun.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }
}
