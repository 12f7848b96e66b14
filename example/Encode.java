/*
 * Packs the dotted IP into a long, has TelroFen_2.getEncodeBuffer fill a buffer sized from the
 * SSID and password, and prints the length and the hex bytes.
 */
import TelroFen.Smart.TelroFen_2;

// Usage: java -cp target/classes example/Encode.java SSID PASSWORD IP
public class Encode {
    public static void main(String[] args) {
        String[] n = args[2].split("\\.");
        long ip = 0;
        for (int i = 3; i >= 0; i--) ip = ip << 8 | Integer.parseInt(n[i]);
        byte[] out = new byte[args[0].getBytes().length + args[1].getBytes().length + 14];
        int len = TelroFen_2.getEncodeBuffer(args[0], args[1], ip, out);
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < len; i++) hex.append(String.format("%02X ", out[i]));
        System.out.println(len + ": " + hex.toString().trim());
    }
}
