/*
 * Generates a zero-padded six-digit random string, e.g. 4207 becomes "004207".
 */
package app.common

import java.util.Random

object ComUtil {
    /**
     * @return 六位随机数字
     */
    fun getNumSix(): String = String.format("%06d", Random().nextInt(1000000))
}
