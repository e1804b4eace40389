package com.sylanex.dealerapp.utils;

public class AppUtil {

    /**
     * An IMEI is 15 digits whose last digit is the Luhn check digit of the first 14.
     */
    public static boolean validateImei(String imei) {
        if (imei == null || !imei.matches("[0-9]{15}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < imei.length(); i++) {
            int digit = imei.charAt(i) - '0';
            // every second digit from the left is doubled, and a two-digit result counts as
            // the sum of its digits
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
