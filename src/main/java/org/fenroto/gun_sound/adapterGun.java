/*
 * Turns each itemGun of a given list into a row of the list screen, showing its display name and
 * the drawable named by its icon name, and reuses row views that the list passes back.
 */
package org.fenroto.gun_sound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class adapterGun extends BaseAdapter {
    private ArrayList<itemGun> listGun;
    private Context context;
    LayoutInflater inflater;

    public adapterGun(Context _contex, ArrayList<itemGun> listGun) {
        this.listGun = listGun;
        inflater = (LayoutInflater) _contex
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listGun.size();
    }

    @Override
    public Object getItem(int position) {
        return listGun.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; ListGun's click handler uses the position, not this id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final itemGun gun = listGun.get(position);
        // Inflates item_gun only when the list has no recycled row to offer; a reused row gets its
        // text and image set again for the new position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gun,
                    null);
        }

        ImageView imgGun = convertView.findViewById(R.id.imgGun);
        TextView txtGun = convertView.findViewById(R.id.txtNameGun);
        txtGun.setText(gun.getName());
        int id = convertView.getContext().getResources()
                .getIdentifier(gun.getName_icon(), "drawable", convertView.getContext().getPackageName());
        imgGun.setImageResource(id);
        return convertView;

    }
}
