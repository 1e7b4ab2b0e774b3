/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5 padding under two keys, each rebuilt from a
 * bundled raw resource on every call: the install key from R.raw.installcall and the config key
 * from the resource whose id BaseConfig.DordaTor() returns. A derive method reads the resource
 * bytes, turns the lowest bit of each group of four bytes into one hex digit, and passes that hex
 * string to PriceCoursePremature, whose 32 lowercase hex characters become the 32 key bytes
 * (AES-256). The caller supplies the IV string. Any failure on the way prints the stack trace and
 * yields null instead of throwing, and no state is kept between calls.
 */
package DraneRix

import FloatCheckerInteractive.PriceCoursePremature
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.bribeza.base.R
import com.bribeza.base.app.BaseConfig
import QualeTec.RandomHex
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES加密/解密
 */
object RequestCipher {

    /**
     * 产生随机16位字母数字密钥
     */
    fun randomKey(): String {
        return RandomHex.randomHex(16)
    }

    private fun readInstallRaw(context: Context): ByteArray? {
        val res: Resources = context.resources
        var inputStream: InputStream? = null
        try {
            // The buffer is sized from available() and filled by one read call, so the derived key
            // depends on that read returning the whole resource.
            inputStream = res.openRawResource(R.raw.installcall)
            val buffer = ByteArray(inputStream!!.available())
            inputStream.read(buffer)
            return buffer
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            // Closing happens in finally on both paths, and a close failure is swallowed, so it
            // cannot replace the buffer already returned.
            inputStream?.let {
                try {
                    it.close()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
        // Reached only when opening or reading threw; the derive method then returns null.
        return null
    }

    private fun readConfigRaw(context: Context): ByteArray? {
        val res: Resources = context.resources
        var ins: InputStream? = null
        try {
            ins = res.openRawResource(BaseConfig.DordaTor())
            val sz = ins!!.available()
            val buf = ByteArray(sz)
            ins.read(buf)
            return buf
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            ins?.let {
                try {
                    it.close()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * 安装相关加密
     */
    fun encryptInstall(context: Context, initVector: String?, value: String): ByteArray? {
        try {
            val skey: ByteArray? = deriveInstallKey(context)
            // A null initVector throws here and the catch turns it into a null result. CBC needs
            // exactly 16 IV bytes (Kotlin toByteArray is UTF-8), and any other length makes init
            // throw, which also ends in null.
            val zeroIv = IvParameterSpec(initVector!!.toByteArray())
            // skey is null when the resource could not be read, and the resulting exception also
            // ends in null.
            val key = SecretKeySpec(skey!!, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv)
            // Plain text is encoded as UTF-8, which matches the String(ByteArray) decoding in the
            // decrypt methods.
            return cipher.doFinal(value.toByteArray())
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }

    fun deriveInstallKey(context: Context): ByteArray? {
        val seed = readInstallRaw(context) ?: return null
        val sBuilder = StringBuilder()
        // Trailing bytes that do not fill a group are ignored, e.g. 10 bytes give cnt 8, so two
        // hex digits are built and the last 2 bytes are unused.
        val cnt = seed.size - seed.size % 4
        var i = 0
        // 每4个字节取最低位组成一个十六进制字符
        while (i < cnt) {
            val b1 = (seed[i].toInt() and 1).toByte()
            val b2 = (seed[i + 1].toInt() and 1).toByte()
            val b3 = (seed[i + 2].toInt() and 1).toByte()
            val b4 = (seed[i + 3].toInt() and 1).toByte()
            val sinBin = "" + b1 + b2 + b3 + b4
            // Each bit is a Byte 0 or 1, so e.g. low bits 1,0,0,1 build "1001", which parses to 9
            // and appends "9", while 1,1,1,1 appends "f".
            sBuilder.append(Integer.toString(Integer.parseInt(sinBin, 2), 16))
            i += 4
        }
        // Whatever the resource length, the result is 32 hex characters, so the key is 32 bytes.
        val dtmp: String = PriceCoursePremature(sBuilder.toString())
        return dtmp.toByteArray()
    }

    /**
     * 配置相关加密
     */
    @WorkerThread
    fun encryptConfig(context: Context, initVector: String?, value: String): ByteArray? {
        try {
            val skey: ByteArray? = deriveConfigKey(context)
            val zeroIv = IvParameterSpec(initVector!!.toByteArray())
            val key = SecretKeySpec(skey!!, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv)
            return cipher.doFinal(value.toByteArray())
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }

    /**
     * 解密
     */
    fun decryptInstall(context: Context, initVector: String?, encrypted: ByteArray): String? {
        try {
            val skey: ByteArray? = deriveInstallKey(context)
            val zeroIv = IvParameterSpec(initVector!!.toByteArray())
            val key = SecretKeySpec(skey!!, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv)
            // A wrong key or IV usually fails the padding check in doFinal, which ends in the
            // catch and returns null.
            return String(cipher.doFinal(encrypted))
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }

    /**
     * 解密（返回String类型）
     * 需在工作线程中调用
     */
    @WorkerThread
    fun decryptConfig(context: Context, initVector: String?, encrypted: ByteArray): String? {
        try {
            val skey: ByteArray? = deriveConfigKey(context)
            val zeroIv = IvParameterSpec(initVector!!.toByteArray())
            val key = SecretKeySpec(skey!!, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv)
            return String(cipher.doFinal(encrypted))
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }

    /**
     * Returns the first 16 of the config key's 32 hex characters, or null when the config resource
     * cannot be read.
     */
    fun configKeyPrefix(context: Context): String? {
        val key = deriveConfigKey(context)
        if (key != null) {
            val k = String(key)
            if (!TextUtils.isEmpty(k) && k.length >= 16) {
                return k.substring(0, 16)
            }
        }
        return null
    }

    @WorkerThread
    fun deriveConfigKey(context: Context): ByteArray? {
        // The config resource is read again on every encryptConfig, decryptConfig and
        // configKeyPrefix call, which is why these carry @WorkerThread.
        val seed = readConfigRaw(context) ?: return null
        val sBuilder = StringBuilder()
        val cnt = seed.size - seed.size % 4
        var i = 0
        // 每4个字节取最低位组成一个十六进制字符
        while (i < cnt) {
            val b1 = (seed[i].toInt() and 1).toByte()
            val b2 = (seed[i + 1].toInt() and 1).toByte()
            val b3 = (seed[i + 2].toInt() and 1).toByte()
            val b4 = (seed[i + 3].toInt() and 1).toByte()
            val sinBin = "" + b1 + b2 + b3 + b4
            sBuilder.append(Integer.toString(Integer.parseInt(sinBin, 2), 16))
            i += 4
        }
        val dtmp: String = PriceCoursePremature(sBuilder.toString())
        return dtmp.toByteArray()
    }
}
