/*
 * Lists payload models, each with a numeric code, a display name returned by modeName, and a
 * category string of spotlight, speaker or thrower.
 */
package com.tellevan.fusion5.widget.payload;

public enum PayloadModelType {

    /**
     * Codes do not follow declaration order (SPOTLIGHT is 0x0003 but is declared second), so
     * ordinal() differs from index.
     */
    GL60(0x0000, "GL60 Plus", "spotlight"),
    SPOTLIGHT(0x0003, "Searchlight", "spotlight"),
    MP130S(0x0001, "MP130S", "speaker"),
    LP12(0x0002, "LP12", "speaker"),

    SPEAKER(0x0004, "Speaker", "speaker"),

    MP130S_V2(0x0005, "MP130 V2", "speaker"),
    JZ_H150S(0x0006, "JZ_H150S", "speaker"),

    JZ_H1T(0x0007, "JZ_H1T", "speaker"),
    JZ_T60S(0x0008, "JZ_T60S", "speaker"),

    VT_100P(0x0009, "VT100P", "speaker"),

    TH4(0x0028, "TH4", "thrower");

    private final Integer index;
    private final String name;
    private final String type;

    PayloadModelType(final Integer index, final String name, final String type) {
        this.index = index;
        this.name = name;
        this.type = type;
    }

    public String modeName(){
        return this.name;
    }

}
