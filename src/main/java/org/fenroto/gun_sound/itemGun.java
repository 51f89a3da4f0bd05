/*
 * Holds one entry's icon name and the display and audio names derived from it.
 */
package org.fenroto.gun_sound;

public class itemGun {
    private String name_icon, name;

    public String getNameAudio() {
        return nameAudio;
    }

    public void setNameAudio(String nameAudio) {
        this.nameAudio = nameAudio;
    }

    private String nameAudio;

    /**
     * Cuts at the last "_": "grenade_f_1_icon" gives "grenade_f_1" for both name and nameAudio. A
     * name with no "_" makes lastIndexOf return -1, and substring then throws.
     */
    public itemGun(String name_icon) {
        this.name_icon = name_icon;
        // Display and audio name: the icon name without its last "_" suffix
        this.name = name_icon.substring(0, name_icon.lastIndexOf("_"));
        nameAudio = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_icon() {
        return name_icon;
    }

    public void setName_icon(String name_icon) {
        this.name_icon = name_icon;
    }
}
