/*
 * Produces a numeric code of the requested length, one random digit per position.
 */
package com.rsa.digitalguru.common;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class GenerateOTP {
    public String getOTP(int len) {
        final StringBuilder otp = new StringBuilder();
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            for (int i = 0; i < len; i++) {
                // Each digit is 0 to 9, so len 4 gives four characters; len 0 or below appends
                // nothing.
                otp.append(random.nextInt(10));
            }
        } catch (NoSuchAlgorithmException e) {

        }
        return otp.toString();
    }
}
