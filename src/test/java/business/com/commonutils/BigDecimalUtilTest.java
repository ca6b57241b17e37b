/*
 * Checks BigDecimalUtil's decimal arithmetic and rounding against amounts the pay and charge
 * screens build, comparing doubles with a delta of 0 and formatted strings character for
 * character.
 */
package business.com.commonutils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The amounts the charge and pay screens work out and show.
 */
public class BigDecimalUtilTest {

    @Test
    public void payAmountsAreWorkedOutInDecimal() {
        // OrderPayActivity: total minus subsidy minus coupon, shown as "去支付¥" + amount.
        double toPay = BigDecimalUtil.sub(BigDecimalUtil.sub(100.3, 0.1), 12.35);
        // 100.3 - 0.1 = 100.2, minus 12.35 gives 87.85; the join uses the double's own toString,
        // so any binary residue would show.
        assertEquals("去支付¥87.85", "去支付¥" + toPay);
        // Plain double arithmetic would give 0.19999999999999998 and 1.4000000000000001.
        assertEquals(0.2, BigDecimalUtil.sub(0.3, 0.1), 0);
        assertEquals(1.4, BigDecimalUtil.add(0.8, 0.6), 0);
        // Taxi packages show the whole yuan of price minus subsidy.
        assertEquals(200, BigDecimalUtil.getInt(BigDecimalUtil.sub(300, 100)));
        // getInt drops the fraction: 99.9 gives 99, not 100.
        assertEquals(99, BigDecimalUtil.getInt(99.9));
    }

    @Test
    public void shownPricesHaveTwoDecimalsRoundedHalfUp() {
        // ChargeingActivity: a fee of "12.5" is shown as 12.50.
        assertEquals("12.50", "" + BigDecimalUtil.strToBigDecimal(String.valueOf(Double.parseDouble("12.5"))));
        // Fee list: electricity plus service fee per kWh, rounded to the fen.
        double perKwh = BigDecimalUtil.add(0.6525, 0.8);
        // 0.6525 + 0.8 = 1.4525, which rounds down to 1.45 at two places.
        assertEquals("1.45", "" + BigDecimalUtil.strToBigDecimal(String.valueOf(perKwh)));
        // A third decimal of 5 rounds up, so 1.455 becomes 1.46.
        assertEquals("1.46", BigDecimalUtil.strToBigDecimal("1.455").toString());
        assertEquals("0.00", BigDecimalUtil.strToBigDecimal(String.valueOf(0)).toString());
    }
}
