/*
 * Builds a configuration frame from an SSID, a password and a 32-bit IP, separated by paired
 * marker bytes and sealed with a 16-bit checksum. getEncodeBuffer writes into the caller's array
 * and calls CRC over everything written before the checksum.
 */
package TelroFen.Smart;

public class TelroFen_2 {

    // XOR of the buffer's 16-bit little-endian words, inverted
    public static int CRC(byte[] buf, int len) {
        int checksum = 0;
        int nTemp = 0;
        // Takes two bytes per step; for bytes 01 02 03 04 the words 0x0201 and 0x0403 XOR to
        // 0x0602, which is returned inverted as 0xF9FD.
        for (int i = 0; i < len; i+=2) {
            nTemp = buf[i+1] & 0xFF;
            nTemp <<= 8;
            nTemp += buf[i] & 0xFF;
            checksum ^= nTemp;
        }
        checksum = (0xFFFF ^ checksum);
        return checksum & 0xFFFF;
    }

    // Layout: SSID, 0x10 0x10, password, 0x11 0x11, IP (little-endian), 0x12 0x12, CRC, 0x13 0x13
    public static int getEncodeBuffer(String mSSID, String mPass, long lIP, byte[] smartconfig_detail) {
        int iSptr = 0;

        // getBytes uses the platform default charset, and the caller's array must have room for
        // the SSID and password bytes plus 14.
        byte[] bSSID = mSSID.getBytes();
        System.arraycopy(bSSID, 0, smartconfig_detail, 0, bSSID.length);
        iSptr = bSSID.length;
        smartconfig_detail[iSptr++] = 0x10;
        smartconfig_detail[iSptr++] = 0x10;

        byte[] bPwd = mPass.getBytes();
        System.arraycopy(bPwd, 0, smartconfig_detail, iSptr, bPwd.length);
        iSptr += bPwd.length;
        smartconfig_detail[iSptr++] = 0x11;
        smartconfig_detail[iSptr++] = 0x11;

        // Only the low 32 bits of lIP are written, lowest byte first.
        smartconfig_detail[iSptr++] = (byte) ((lIP >> 0) & 0xFF);
        smartconfig_detail[iSptr++] = (byte) ((lIP >> 8) & 0xFF);
        smartconfig_detail[iSptr++] = (byte) ((lIP >> 16) & 0xFF);
        smartconfig_detail[iSptr++] = (byte) ((lIP >> 24) & 0xFF);

        smartconfig_detail[iSptr++] = 0x12;
        smartconfig_detail[iSptr++] = 0x12;

        // The checksum covers every byte up to the 0x12 pair and is stored low byte first.
        int crcval = CRC(smartconfig_detail, iSptr);
        smartconfig_detail[iSptr++] = (byte) (crcval & 0xFF);
        smartconfig_detail[iSptr++] = (byte) ((crcval >> 8) & 0xFF);
        smartconfig_detail[iSptr++] = 0x13;
        smartconfig_detail[iSptr++] = 0x13;

        // The returned length is the SSID and password byte counts plus 14.
        return iSptr;
    }
}
