/*
 * Reads fields from an H.264 NAL unit, given as bytes or as a hex string, into a map keyed by
 * field name. Every read goes through the shared bit cursor nStartBit, which u (fixed width) and
 * ue (Exp-Golomb) advance starting from the top bit of each byte. Fields must therefore be read in
 * stream order, and calls on one instance must not interleave. parseH264Info resets the cursor,
 * reads the header and then a slice or sequence-parameter-set layout chosen by the unit type;
 * formatSpsPrint prints such a map.
 */
package com.tellevan.fusion5.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ColumbusService {
    /**
     * Bit position of the next read, counted from the start of the buffer. It is public, so
     * callers can reposition it before calling u or ue directly.
     */
    public int nStartBit = 0;

    /**
     * Decodes one unsigned Exp-Golomb value. It counts the zero bits before the first 1, skips
     * that 1, then reads as many suffix bits as there were zeros. For the bits 00111 there are two
     * zeros and the suffix 11 is 3, so the result is (1 << 2) - 1 + 3 = 6; a lone 1 bit gives 0.
     */
    public int ue(byte[] pBuff) {
        int nLeadingZeros = 0;
        while (nStartBit < pBuff.length * 8) {
            int byteOffset = nStartBit / 8;
            int bitOffset = nStartBit % 8;
            if ((pBuff[byteOffset] & (0x80 >> bitOffset)) != 0) {
                break;
            }
            nLeadingZeros++;
            nStartBit++;
        }

        // Move past the first '1' bit
        nStartBit++;

        // Decode the Exponential-Golomb code
        return (1 << nLeadingZeros) - 1 + u(nLeadingZeros, pBuff);
    }

    /**
     * Reads nBits bits as an unsigned big-endian number, shifting each bit in at the low end.
     * Reading the 3 bits 101 gives 5, and an nBits of 0 returns 0 without moving the cursor.
     */
    public int u(int nBits, byte[] pBuff) {
        int nValue = 0;
        for (int i = 0; i < nBits; i++) {
            nValue <<= 1;
            int byteOffset = nStartBit / 8;
            int bitOffset = nStartBit % 8;
            if ((pBuff[byteOffset] & (0x80 >> bitOffset)) != 0) {
                nValue++;
            }
            nStartBit++;
        }
        return nValue;
    }

    /**
     * Each pair of hex characters becomes one byte, with the first character as the high nibble,
     * so "1f" gives 0x1F; the string is expected to hold an even number of hex digits.
     */
    public byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public Map<String, Integer> parseH264Info(byte[] pBuff) {
        // The first 32 bits (four bytes) are skipped, so the one-byte NAL header is read from the
        // fifth byte. For 0x67 that gives forbidden_zero_bit 0, nal_ref_idc 3 and nal_unit_type 7.
        nStartBit = 32;

        Map<String, Integer> result = new HashMap<>();

        result.put("forbidden_zero_bit", u(1, pBuff));
        result.put("nal_ref_idc", u(2, pBuff));
        result.put("nal_unit_type", u(5, pBuff));

        // Types 1 and 5 read the leading slice fields and type 7 reads the sequence parameter set
        // fields; any other type returns only the three header fields.
        switch (Objects.requireNonNull(result.get("nal_unit_type"))) {
            case 5:
            case 1:
                result.put("first_mb_in_slice", ue(pBuff));
                result.put("slice_type", ue(pBuff));
                result.put("pic_parameter_set_id", ue(pBuff));
                // frame_num is read with a fixed width of 4 bits.
                result.put("frame_num", u(4, pBuff));
                break;
            case 7:
                result.put("profile_idc", u(8, pBuff));
                result.put("constraint_set0_flag", u(1, pBuff));
                result.put("constraint_set1_flag", u(1, pBuff));
                result.put("constraint_set2_flag", u(1, pBuff));
                result.put("constraint_set3_flag", u(1, pBuff));
                result.put("reserved_zero_4bits", u(4, pBuff));
                result.put("level_idc", u(8, pBuff));
                result.put("seq_parameter_set_id", ue(pBuff));

                // The chroma and bit-depth fields are read only when profile_idc is 100, so for
                // other profiles those keys are absent from the map.
                if (Objects.requireNonNull(result.get("profile_idc")) == 100) {
                    result.put("chroma_format_idc", ue(pBuff));
                    result.put("bit_depth_luma_minus8", ue(pBuff));
                    result.put("bit_depth_chroma_minus8", ue(pBuff));
                    result.put("qpprime_y_zero_transform_bypass_flag", u(1, pBuff));
                    result.put("seq_scaling_matrix_present_flag", u(1, pBuff));
                }

                result.put("log2_max_frame_num_minus4", ue(pBuff));
                result.put("pic_order_cnt_type", ue(pBuff));

                if (Objects.requireNonNull(result.get("pic_order_cnt_type")) == 0) {
                    result.put("log2_max_pic_order_cnt_lsb_minus4", ue(pBuff));
                }

                result.put("num_ref_frames", ue(pBuff));
                result.put("gaps_in_frame_num_value_allowed_flag", u(1, pBuff));
                result.put("pic_width_in_mbs_minus1", ue(pBuff));
                result.put("pic_height_in_map_units_minus1", ue(pBuff));
                result.put("frame_mbs_only_flag", u(1, pBuff));
                result.put("direct_8x8_inference_flag", u(1, pBuff));
                result.put("frame_cropping_flag", u(1, pBuff));
                result.put("vui_parameters_present_flag", u(1, pBuff));
                break;
        }

        return result;
    }

    /**
     * Spaces are removed before decoding, so a spaced hex dump such as "00 00 00 01 67" is
     * accepted.
     */
    public Map<String, Integer> parseH264Info(String str) {
        byte[] pBuff = hexStringToByteArray(str.replace(" ", ""));
        return parseH264Info(pBuff);
    }

    /**
     * Prints the sequence parameter set keys in a fixed layout. Keys missing from the map, such as
     * those skipped by the profile or order-count conditions, print as null.
     */
    public void formatSpsPrint(Map<String, Integer> result) {
        System.out.println("[0] seq_parameter_set()");
        System.out.println("  nal_unit()");
        System.out.println("    forbidden_zero_bit = " + result.get("forbidden_zero_bit"));
        System.out.println("    nal_ref_idc = " + result.get("nal_ref_idc"));
        System.out.println("    nal_unit_type = " + result.get("nal_unit_type"));
        System.out.println("  profile_idc = " + result.get("profile_idc"));
        System.out.println("  constraint_set0_flag = " + result.get("constraint_set0_flag"));
        System.out.println("  constraint_set1_flag = " + result.get("constraint_set1_flag"));
        System.out.println("  constraint_set2_flag = " + result.get("constraint_set2_flag"));
        System.out.println("  constraint_set3_flag = " + result.get("constraint_set3_flag"));
        System.out.println("  reserved_zero_4bits = " + result.get("reserved_zero_4bits"));
        System.out.println("  level_idc = " + result.get("level_idc"));
        System.out.println("  seq_parameter_set_id = " + result.get("seq_parameter_set_id"));
        System.out.println("  if (profile_idc == 100)");
        System.out.println("    chroma_format_idc = " + result.get("chroma_format_idc"));
        System.out.println("    bit_depth_luma_minus8 = " + result.get("bit_depth_luma_minus8"));
        System.out.println("    bit_depth_chroma_minus8 = " + result.get("bit_depth_chroma_minus8"));
        System.out.println("    qpprime_y_zero_transform_bypass_flag = " + result.get("qpprime_y_zero_transform_bypass_flag"));
        System.out.println("    seq_scaling_matrix_present_flag = " + result.get("seq_scaling_matrix_present_flag"));
        System.out.println("  log2_max_frame_num_minus4 = " + result.get("log2_max_frame_num_minus4"));
        System.out.println("  pic_order_cnt_type = " + result.get("pic_order_cnt_type"));
        System.out.println("  if (pic_order_cnt_type == 0)");
        System.out.println("    log2_max_pic_order_cnt_lsb_minus4 = " + result.get("log2_max_pic_order_cnt_lsb_minus4"));
        System.out.println("  num_ref_frames = " + result.get("num_ref_frames"));
        System.out.println("  gaps_in_frame_num_value_allowed_flag = " + result.get("gaps_in_frame_num_value_allowed_flag"));
        System.out.println("  pic_width_in_mbs_minus1 = " + result.get("pic_width_in_mbs_minus1"));
        System.out.println("  pic_height_in_map_units_minus1 = " + result.get("pic_height_in_map_units_minus1"));
        System.out.println("  frame_mbs_only_flag = " + result.get("frame_mbs_only_flag"));
        System.out.println("  direct_8x8_inference_flag = " + result.get("direct_8x8_inference_flag"));
        System.out.println("  frame_cropping_flag = " + result.get("frame_cropping_flag"));
        System.out.println("  vui_parameters_present_flag = " + result.get("vui_parameters_present_flag"));
    }
}
