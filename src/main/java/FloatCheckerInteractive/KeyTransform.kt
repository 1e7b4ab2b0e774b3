package FloatCheckerInteractive

import java.security.MessageDigest

/**
 * 由资源中取出的十六进制串生成 AES 密钥: SHA-256 的前 16 字节, 写成 32 个小写十六进制字符
 * (用作 32 字节的 AES-256 密钥). 同一输入总是得到同一密钥.
 */
fun PriceCoursePremature(hex: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(hex.toByteArray(Charsets.UTF_8))
    val sb = StringBuilder()
    for (i in 0 until 16) {
        sb.append(String.format("%02x", digest[i].toInt() and 0xff))
    }
    return sb.toString()
}
