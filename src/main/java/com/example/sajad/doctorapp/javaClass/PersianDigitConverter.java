package com.example.sajad.doctorapp.javaClass;

public class PersianDigitConverter {

    /**
     * Turns the ASCII digits 0-9 into the Persian digits ۰-۹ and leaves everything else as it is.
     */
    public static String PerisanNumber(String text) {
        StringBuilder result = new StringBuilder(text);
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c >= '0' && c <= '9') {
                result.setCharAt(i, (char) ('۰' + (c - '0')));
            }
        }
        return result.toString();
    }
}
