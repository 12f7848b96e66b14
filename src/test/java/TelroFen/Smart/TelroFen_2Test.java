/*
 * Checks CRC and getEncodeBuffer against fixed expected bytes, including an odd total length and
 * an empty password.
 */
package TelroFen.Smart;

import static org.junit.Assert.*;
import org.junit.Test;

public class TelroFen_2Test {

    @Test
    public void crcInvertsXorOfLittleEndianWords() {
        byte[] buf = {1, 2, 3, 4};
        // The words 0x0201 and 0x0403 XOR to 0x0602, whose 16-bit complement is 0xF9FD.
        assertEquals(0xF9FD, TelroFen_2.CRC(buf, 4));
        // odd len: buf[3] is still read as the high byte of the last word
        assertEquals(0xF9FD, TelroFen_2.CRC(buf, 3));
    }

    @Test
    public void encodesWholePacket() {
        byte[] out = new byte[18];
        assertEquals(18, TelroFen_2.getEncodeBuffer("ab", "cd", 0x0501A8C0L, out));
        // The expected bytes are the SSID, a 0x10 pair, the password, a 0x11 pair, the IP low byte
        // first, a 0x12 pair, two check bytes and a 0x13 pair.
        assertArrayEquals(new byte[] {'a', 'b', 0x10, 0x10, 'c', 'd', 0x11, 0x11,
                (byte) 0xC0, (byte) 0xA8, 1, 5, 0x12, 0x12, 0x2F, 0x47, 0x13, 0x13}, out);
    }

    @Test
    public void encodesOddLengthPacketWithOpenNetwork() {
        byte[] out = new byte[17];
        assertEquals(17, TelroFen_2.getEncodeBuffer("abc", "", 0x0501A8C0L, out));
        assertEquals(0x43, out[13]);
        assertEquals(0x4F, out[14]);
        assertEquals(0x13, out[16]);
    }
}
