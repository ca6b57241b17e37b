/*
 * Pins the two input checks from ValidateUtil and ZhengzeMatcherUtil with accepting and rejecting
 * samples, so a changed pattern shows up here before a screen lets bad input through.
 */
package business.com.commonutils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The phone number and password rules the register, forgotten-password, change-phone and
 * change-password screens check before they send anything.
 */
public class AccountInputRulesTest {

    @Test
    public void phoneNumberIsElevenDigitsOfAMobileRange() {
        assertTrue(ValidateUtil.checkPhoneNumber("13812345678"));
        assertTrue(ValidateUtil.checkPhoneNumber("19912345678"));
        // Eleven digits starting with 1 are not enough; a 12 prefix is rejected.
        assertFalse(ValidateUtil.checkPhoneNumber("12812345678"));
        // Ten digits, twelve digits and a trailing letter all fail.
        assertFalse(ValidateUtil.checkPhoneNumber("1381234567"));
        assertFalse(ValidateUtil.checkPhoneNumber("138123456789"));
        assertFalse(ValidateUtil.checkPhoneNumber("1381234567a"));
    }

    @Test
    public void passwordHasLettersAndDigitsAndSixToSixteenCharacters() {
        assertTrue(ZhengzeMatcherUtil.verifyPassword("abc123"));
        assertTrue(ZhengzeMatcherUtil.verifyPassword("Abcdefgh12345678"));
        // Seventeen characters is one over the limit; the sixteen-character case above is the
        // longest accepted.
        assertFalse(ZhengzeMatcherUtil.verifyPassword("Abcdefgh123456789"));
        assertFalse(ZhengzeMatcherUtil.verifyPassword("ab123"));
        // Letters alone or digits alone fail even at a valid length, and so do a space or a
        // symbol.
        assertFalse(ZhengzeMatcherUtil.verifyPassword("abcdefg"));
        assertFalse(ZhengzeMatcherUtil.verifyPassword("1234567"));
        assertFalse(ZhengzeMatcherUtil.verifyPassword("abc 123"));
        assertFalse(ZhengzeMatcherUtil.verifyPassword("abc123!"));
    }
}
