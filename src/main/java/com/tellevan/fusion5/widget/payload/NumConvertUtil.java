/*
 * Static helpers that convert between hex text, byte arrays, integers, BCD-packed bytes and UTF-8
 * text. They also provide a byte-sum checksum, decimal formatting, and splitting of arrays and
 * strings into fixed-size chunks. Every method is static and keeps no state between calls. Hex
 * digits are decoded either through toByte or through the hexString table, where a character's
 * index is its nibble value.
 */
package com.tellevan.fusion5.widget.payload;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NumConvertUtil {
    /**
     * Nibble lookup table for encodeToHexStr and decodeHexStrToText: the character at index n is
     * the digit for value n.
     */
    private static String hexString = "0123456789ABCDEF";

    public NumConvertUtil() {
    }

    /**
     * Masks each byte with 255 to make it unsigned and pads single digits, so {0x0A, (byte) 0xFF}
     * becomes "0AFF".
     */
    public static String bytesToHexString(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        for(int i = 0; i < bArray.length; ++i) {
            String sTemp = Integer.toHexString(255 & bArray[i]);
            if (sTemp.length() < 2) {
                sb.append(0);
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    public static byte[] hexStringToByte(String hex) {
        int len;
        // An odd-length input gets a leading '0', so "ABC" becomes "0ABC" and yields {0x0A, 0xBC}.
        // An empty string yields an empty array.
        if (hex.length() == 1) {
            len = 1;
            hex = "0" + hex;
        } else {
            len = hex.length() / 2;
            if (hex.length() % 2 == 1) {
                ++len;
                hex = "0" + hex;
            }
        }

        byte[] result = new byte[len];
        char[] chars = hex.toCharArray();

        for(int i = 0; i < len; ++i) {
            int pos = i * 2;
            result[i] = (byte)(toByte(chars[pos]) << 4 | toByte(chars[pos + 1]));
        }

        return result;
    }

    private static int toByte(char c) {
        byte b;
        // Subtracting 87 or 55 maps 'a'..'f' and 'A'..'F' to 10..15, for example 'c' (99) gives
        // 12. The final & 15 means any other character still yields a value from 0 to 15 rather
        // than an error.
        if (c >= 'a') {
            b = (byte)(c - 87 & 15);
        } else if (c >= 'A') {
            b = (byte)(c - 55 & 15);
        } else {
            b = (byte)(c - 48 & 15);
        }

        return b;
    }

    /**
     * Throws NumberFormatException for non-hex text or a value above the int range, for example
     * "FFFFFFFF".
     */
    public static int hexStringToInt(String HexString) {
        return Integer.valueOf(HexString, 16);
    }

    /**
     * Output is lowercase and unpadded, and a negative int gives its eight-digit two's-complement
     * form.
     */
    public static String IntToHexString(int i) {
        return Integer.toHexString(i);
    }

    public static byte[] strToBcd(String asc) {
        // Pads odd lengths with a leading '0', then packs two characters per byte, so "1234"
        // becomes {0x12, 0x34} and "5" becomes {0x05}.
        int len = asc.length();
        int mod = len % 2;
        if (mod != 0) {
            asc = "0" + asc;
            len = asc.length();
        }

        byte[] abt;
        if (len >= 2) {
            len /= 2;
        }

        abt = new byte[len];
        byte[] bbt = asc.getBytes();

        for(int p = 0; p < asc.length() / 2; ++p) {
            int j1;
            if (bbt[2 * p] >= 48 && bbt[2 * p] <= 57) {
                j1 = bbt[2 * p] - 48;
            } else if (bbt[2 * p] >= 97 && bbt[2 * p] <= 122) {
                j1 = bbt[2 * p] - 87;
            } else {
                j1 = bbt[2 * p] - 55;
            }

            int j2;
            if (bbt[2 * p + 1] >= 48 && bbt[2 * p + 1] <= 57) {
                j2 = bbt[2 * p + 1] - 48;
            } else if (bbt[2 * p + 1] >= 97 && bbt[2 * p + 1] <= 122) {
                j2 = bbt[2 * p + 1] - 87;
            } else {
                j2 = bbt[2 * p + 1] - 55;
            }

            int jj = (j1 << 4) + j2;
            abt[p] = (byte)jj;
        }

        return abt;
    }

    /**
     * Parses the text as a double and formats it with the given DecimalFormat pattern, so
     * "3.14159" with "0.00" gives "3.14".
     */
    public static String strToDouble(String money, String type) {
        double m = Double.parseDouble(money);
        DecimalFormat fmt = new DecimalFormat(type);
        String s = fmt.format(m);
        return s;
    }

    public static boolean checkCRC(byte[] p, byte site) {
        boolean result = false;
        if (p != null && p.length > 0) {
            byte code = 0;
            byte[] data = p;
            int length = p.length;

            for(int i = 0; i < length; ++i) {
                byte b = data[i];
                // The sum wraps modulo 256 through the byte cast: {0x80, 0x80} sums to 0 and
                // matches a site of 0. A null or empty array always gives false.
                code = (byte)(code + b);
            }

            if (code == site) {
                result = true;
            }
        }

        return result;
    }

    public static long bytesToNumber1(byte[] bytes) {
        int len = bytes.length - 1;
        long num = 0L;

        for(int i = 0; i < len; ++i) {
            byte b = bytes[len - i - 1];
            // (b & 0x80) + (b & 0x7f) equals the unsigned b & 0xFF. Bytes 0..length-2 are read
            // from the highest index down, as a little-endian magnitude, and a nonzero bytes[8]
            // negates the result. For example, {1, 2, 0, 0, 0, 0, 0, 0, 1} gives -513.
            num = num * 256L + (b & 0x80) + (b & 0x7f);
        }

        return bytes[8] != 0 ? 0L - num : num;
    }

    /**
     * Does not pad like hexStringToByte, so an odd length makes the final charAt(i + 1) throw
     * StringIndexOutOfBoundsException.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];

        for(int i = 0; i < len; i += 2) {
            data[i / 2] = (byte)((toByte(s.charAt(i)) << 4) + toByte(s.charAt(i + 1)));
        }

        return data;
    }

    /**
     * Prepends one digit per remainder of 16, so 255 gives "FF". For 0 the loop never runs and
     * nothing is appended.
     */
    public static String decimalToHex(int decimal) {
        String hex = "";

        while(decimal != 0) {
            int hexValue = decimal % 16;
            hex = toHexChar(hexValue) + hex;
            decimal /= 16;
        }

        return hex;
    }

    /**
     * 55 is 'A' minus 10, so values 10..15 map to 'A'..'F'.
     */
    public static char toHexChar(int i) {
        return (char)(i <= 9 && i >= 0 ? 48 + i : 55 + i);
    }

    /**
     * For an input no longer than splitLength, the same array is returned as the only element.
     * Otherwise, 10 bytes split by 4 give chunks of 4, 4 and 2.
     */
    public static List<byte[]> splitBytes(byte[] bytes, int splitLength) {
        List<byte[]> list = new ArrayList();
        int splitNum;
        int i;
        if (bytes.length <= splitLength) {
            list.add(bytes);
            return list;
        } else {
            if (bytes.length % splitLength == 0) {
                splitNum = bytes.length / splitLength;
            } else {
                splitNum = bytes.length / splitLength + 1;
            }

            for(i = 0; i < splitNum; ++i) {
                if (i == 0) {
                    byte[] newByte = new byte[splitLength];
                    System.arraycopy(bytes, 0, newByte, 0, splitLength);
                    list.add(newByte);
                } else if (i == splitNum - 1) {
                    byte[] newByte = new byte[bytes.length - i * splitLength];
                    System.arraycopy(bytes, i * splitLength, newByte, 0, newByte.length);
                    list.add(newByte);
                } else {
                    byte[] newByte = new byte[splitLength];
                    System.arraycopy(bytes, i * splitLength, newByte, 0, splitLength);
                    list.add(newByte);
                }
            }

            return list;
        }
    }

    public static List<byte[]> splitBytesNew(byte[] bytes, int splitLength) {
        List<byte[]> list = new ArrayList();
        int splitNum;
        if (bytes.length < splitLength) {
            list.add(bytes);
            return list;
        } else {
            if (bytes.length % splitLength == 0) {
                splitNum = bytes.length / splitLength;
            } else {
                splitNum = bytes.length / splitLength + 1;
            }

            for(int i = 0; i < splitNum; ++i) {
            }

            return list;
        }
    }

    /**
     * Same chunking as splitBytes through copyOfRange, but an empty input gives an empty list
     * instead of a list holding one empty array.
     */
    public static List<byte[]> splitBytesTest(byte[] bytes, int splitLength) {
        int count = (int) Math.ceil((double)bytes.length / (double) splitLength);
        List<byte[]> list = new ArrayList();

        for(int i = 0; i < count; ++i) {
            int offset = (int)((double)i * (double) splitLength);
            int length = (int)((double)offset + (double) splitLength > (double)bytes.length ? (double)(bytes.length - offset) : (double) splitLength);
            list.add(Arrays.copyOfRange(bytes, offset, offset + length));
        }

        return list;
    }

    /**
     * A trailing odd character is dropped. A pair that fails to parse leaves its byte at 0 after
     * printing the stack trace.
     */
    public static String hexStringToUtf8(String content) {
        int len = content.length() / 2;
        byte[] hex = new byte[len];

        for(int i = 0; i < len; ++i) {
            int fristByte = i * 2;
            int SecondByte = fristByte + 2;

            try {
                hex[i] = (byte)(Integer.parseInt(content.substring(fristByte, SecondByte), 16) & 255);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            content = new String(hex, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * UTF-8 bytes become two uppercase digits each, so "é" (C3 A9) gives "C3A9". The mask and
     * shift keep negative bytes unsigned.
     */
    public static String encodeToHexStr(String content) {
        byte[] bytes = new byte[0];

        try {
            bytes = content.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder(bytes.length * 2);

        for(int i = 0; i < bytes.length; ++i) {
            sb.append(hexString.charAt((bytes[i] & 240) >> 4));
            sb.append(hexString.charAt(bytes[i] & 15));
        }

        return sb.toString();
    }

    /**
     * Expects two hexString digits per byte. The collected bytes are turned into text with the
     * platform's default charset.
     */
    public static String decodeHexStrToText(String src) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length() / 2);

        for(int i = 0; i < src.length(); i += 2) {
            baos.write(hexString.indexOf(src.charAt(i)) << 4 | hexString.indexOf(src.charAt(i + 1)));
        }

        return baos.toString();
    }

    /**
     * Zero-pads to at least four uppercase digits, so 10 gives "000A". Larger values simply
     * produce more digits.
     */
    public static String numToHex16(int b) {
        return String.format("%04x", b).toUpperCase();
    }

    /**
     * Zero-pads to at least two uppercase digits, so 5 gives "05".
     */
    public static String numToHex16ByOneByte(int b) {
        return String.format("%02x", b).toUpperCase();
    }

    /**
     * The loop runs length / splitLength + 1 times. "abcde" by 2 gives "ab", "cd" and "e", and
     * "abcd" gives "ab", "cd" and a trailing empty string.
     */
    public static List<String> splitStrings(String str, int splitLength) {
        ArrayList<String> splitContents = new ArrayList();
        int count = str.length() / splitLength;

        for(int i = 0; i <= count; ++i) {
            int start = i * splitLength;
            int end = Math.min((i + 1) * splitLength, str.length());
            String content = str.substring(start, end);
            splitContents.add(content);
        }

        return splitContents;
    }

    /**
     * toHexString sign-extends negative bytes to eight digits, so only the last two are kept,
     * turning 0xFFFFFFC3 into "c3". Output is lowercase.
     */
    public static String enUnicode(String strText) {
        String str = "";

        try {
            byte[] bytes = strText.getBytes("utf-8");

            for(int i = 0; i < bytes.length; ++i) {
                String strHex = Integer.toHexString(bytes[i]);
                if (strHex.length() > 2) {
                    strHex = strHex.substring(strHex.length() - 2);
                }

                str = str + strHex;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Lowercase a–f are uppercased first so that indexOf finds them, meaning "0a" gives the byte
     * 0x0A. A trailing odd character is dropped before UTF-8 decoding.
     */
    public static String hexStr2Str(String hexStr) {
        String str = "0123456789ABCDEF";
        String strStr = "";

        for(int i = 0; i < hexStr.length(); ++i) {
            String str1 = hexStr.substring(i, i + 1);
            if (!str1.equals("a") && !str1.equals("b") && !str1.equals("c") && !str1.equals("d") && !str1.equals("e") && !str1.equals("f")) {
                strStr = strStr + str1;
            } else {
                strStr = strStr + str1.toUpperCase().substring(0, 1);
            }
        }

        char[] hexs = strStr.toCharArray();
        byte[] bytes = new byte[strStr.length() / 2];

        for(int j = 0; j < bytes.length; ++j) {
            bytes[j] = (byte)(str.indexOf(hexs[2 * j]) * 16 + str.indexOf(hexs[2 * j + 1]) & 255);
        }

        String ret = "";

        try {
            ret = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Produces the same output as encodeToHexStr, and trim() has nothing to remove from hex
     * digits.
     */
    public static String str2HexStr(String str) {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = new byte[0];

        try {
            bs = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        for(int i = 0; i < bs.length; ++i) {
            sb.append(chars[(bs[i] & 240) >> 4]);
            sb.append(chars[bs[i] & 15]);
        }

        return sb.toString().trim();
    }
}
