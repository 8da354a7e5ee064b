/*
 * Produces a 32-character digest string; every byte, negative ones included, prints as exactly two
 * hex digits.
 */
package app.common

import java.security.MessageDigest

object MD5Util {
    /**
     * @return UTF-8 字节的 MD5，小写十六进制
     */
    fun getMD5String(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
