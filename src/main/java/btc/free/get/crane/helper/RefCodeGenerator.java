/*
 * Builds random identifiers from a fixed alphanumeric alphabet using a new java.util.Random on
 * each call; both results are upper-cased, so lowercase draws become uppercase letters.
 */
package btc.free.get.crane.helper;

import java.util.Random;

public class RefCodeGenerator {
    public static final int REF_CODE_LEN = 7;
    public static final int USER_ID_LEN = 14;

    public static  String generate() {
        char[] chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJLMNOPQRSTUVWXYZ1234567890".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        // Draws REF_CODE_LEN = 7 characters.
        for (int i = REF_CODE_LEN; i > 0; i--) {
            sb.append(chars[random.nextInt(chars.length)]);
        }
        return sb.toString().toUpperCase();
    }

    public static  String generateUserId() {
        char[] chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJLMNOPQRSTUVWXYZ1234567890".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        // i runs from 14 down to 1, and only 11, 7 and 3 match, giving 11 random characters with
        // dashes at positions 4, 8 and 12, shaped like XXX-XXX-XXX-XX.
        for (int i = USER_ID_LEN; i > 0; i--) {
            if (i == 3 || i == 7 || i == 11 || i == 15 || i == 19) {
                sb.append('-');
                continue;
            }

            sb.append(chars[random.nextInt(chars.length)]);
        }
        return sb.toString().toUpperCase();
    }
}
