/*
 * Returns the MD5 digest of the string's bytes as 32 lowercase hex characters.
 */
package belrevia.core.utils

import java.math.BigInteger
import java.security.MessageDigest

fun String.md5(): String {
    val md5 = MessageDigest.getInstance("MD5")
    val messageDigest = md5.digest(this.toByteArray())
    val bigIntegerMessageDigest = BigInteger(1, messageDigest)
    // BigInteger drops leading zero nibbles, so padStart restores the fixed 32-character width.
    return bigIntegerMessageDigest.toString(16).padStart(32, '0')
}
