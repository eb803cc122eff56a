package com.talrodor.shoppingguide.util.format;

import java.math.BigDecimal;

/** Shows a price or coupon amount without needless trailing zeros ("19.90" -> "19.9", "10.00" -> "10"). */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    /** null or empty gives "0"; a value that is not a number is returned trimmed. */
    public static String format(String amount) {
        if (amount == null || amount.trim().length() == 0) {
            return "0";
        }
        String value = amount.trim();
        try {
            BigDecimal number = new BigDecimal(value);
            if (number.signum() == 0) {
                return "0";
            }
            return number.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
