package com.braretia.xuedu.common.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额格式化, e.g. "50.0" gives "50.00". A value that is not a number is returned as given.
 */
public class PriceFormatter {

    public static String format(String price) {
        try {
            return new DecimalFormat("0.00").format(new BigDecimal(price));
        } catch (Exception e) {
            return price;
        }
    }

    public static String formatPrice(String price) {
        return format(price);
    }
}
