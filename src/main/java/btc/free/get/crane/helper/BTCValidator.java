/*
 * Strips a leading URI scheme from a pasted wallet address.
 */
package btc.free.get.crane.helper;

public class BTCValidator {


    public static final String CRYPT_PREF = "bitcoin:";
    public static final String CRYPT_PREF_2 = "btc:";

    public static String parceWallet(String wallet) {
        // Prefixes are matched case-insensitively and in order, so "Bitcoin:btc:abc" ends as
        // "abc". A null wallet throws.
        if (wallet.toLowerCase().startsWith(CRYPT_PREF)){
            wallet = wallet.substring(CRYPT_PREF.length());
        }

        if (wallet.toLowerCase().startsWith(CRYPT_PREF_2)){
            wallet = wallet.substring(CRYPT_PREF_2.length());
        }

        return wallet;
    }
}
