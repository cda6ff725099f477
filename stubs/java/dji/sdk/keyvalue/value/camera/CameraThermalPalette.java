// Stand-in for DJI's Mobile SDK: enum CameraThermalPalette.
package dji.sdk.keyvalue.value.camera;

public enum CameraThermalPalette {
    WHITE_HOT, BLACK_HOT, RED_HOT, GREEN_HOT, FUSION, RAINBOW, IRONBOW1, IRONBOW2, ICE_FIRE, SEPIA, GLOWBOW, COLOR1, COLOR2, RAIN, HOT_SPOT, RAINBOW2, GRAY, METAL, COLD_SPOT, UNKNOWN;

    public int value() {
        return ordinal();
    }

    public static CameraThermalPalette find(int value) {
        return value >= 0 && value < UNKNOWN.ordinal() ? values()[value] : UNKNOWN;
    }
}
