/*
 * Describes a map pin with an integer id, a display name, an int colour, a Location3D position and
 * flags for expanded and deleted state. Identity rests on the id alone, which is how
 * PinPointService finds and removes pins. The colour switches map green, red, yellow and magenta
 * to pin icons and to tags 2 to 5, with any other colour falling back to the blue icon and tag 1.
 */
package dji.v5.ux.core.model;

import android.graphics.Color;

import dji.v5.ux.R;

import java.util.Objects;

public class PinPoint {

    private int id;
    private String name;
    private int color;
    private Location3D location;
    private boolean expand;
    private boolean delete;

    /**
     * Uses the id as the name, so id 12 gives the name "12"; both flags start false.
     */
    public PinPoint(int id, int color, Location3D location) {
        this.id = id;
        this.name = id + "";
        this.color = color;
        this.location = location;
        this.expand = false;
        this.delete = false;
    }

    public PinPoint(int id, String name, int color, Location3D location) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.location = location;
        this.expand = false;
        this.delete = false;
    }

    //适配颜色资源
    public int getResourceFromColor() {
        // Matches the exact int value, so a colour with a different alpha or a slightly different
        // green falls to the blue default.
        int result;
        switch (color) {
            case Color.GREEN:
                result = R.mipmap.ic_pin_point_green;
                break;
            case Color.RED:
                result = R.mipmap.ic_pin_point_red;
                break;
            case Color.YELLOW:
                result = R.mipmap.ic_pin_point_yellow;
                break;
            case Color.MAGENTA:
                result = R.mipmap.ic_pin_point_peach;
                break;
            default:
                result = R.mipmap.ic_pin_point_blue;
                break;
        }
        return result;
    }

    /**
     * Same mapping as the no-argument version, but applied to the given colour instead of this
     * pin's field, so it works for a colour not yet assigned to the pin.
     */
    public int getResourceFromColor(int color) {
        int result;
        switch (color) {
            case Color.GREEN:
                result = R.mipmap.ic_pin_point_green;
                break;
            case Color.RED:
                result = R.mipmap.ic_pin_point_red;
                break;
            case Color.YELLOW:
                result = R.mipmap.ic_pin_point_yellow;
                break;
            case Color.MAGENTA:
                result = R.mipmap.ic_pin_point_peach;
                break;
            default:
                result = R.mipmap.ic_pin_point_blue;
                break;
        }
        return result;
    }

    /**
     * Returns a number per colour: Color.RED gives 3, while Color.BLUE, having no case, gives the
     * default 1.
     */
    public int getColorTag() {
        int result;
        switch (color) {
            case Color.GREEN:
                result = 2;
                break;
            case Color.RED:
                result = 3;
                break;
            case Color.YELLOW:
                result = 4;
                break;
            case Color.MAGENTA:
                result = 5;
                break;
            default:
                result = 1;
                break;
        }
        return result;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Location3D getLocation() {
        return location;
    }

    public void setLocation(Location3D location) {
        this.location = location;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getId() {
        return id;
    }

    /**
     * Changing the id changes equality and hash, so a pin stored in a hashed collection would no
     * longer be found under its old hash.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PinPoint pinPoint = (PinPoint) o;
        // Two pins with the same id are equal even if their name, colour or location differ.
        return id == pinPoint.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "PinPoint{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", color=" + color +
                '}';
    }
}
