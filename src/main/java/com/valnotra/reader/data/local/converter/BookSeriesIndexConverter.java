package com.valnotra.reader.data.local.converter;

import java.math.BigDecimal;

// The series index is stored as an integer with four implied decimal places.
public final class BookSeriesIndexConverter {

    public final BigDecimal toBookSeriesIndex(int i) {
        // The integer carries four implied decimals, so 12500 becomes 1.2500.
        BigDecimal scaleByPowerOfTen = new BigDecimal(i).scaleByPowerOfTen(-4);
        return scaleByPowerOfTen;
    }

    public final int fromBookSeriesIndex(BigDecimal bigDecimal) {
        // 1.25 becomes 12500; a fifth decimal place or an int overflow throws ArithmeticException.
        return bigDecimal.scaleByPowerOfTen(4).intValueExact();
    }
}
