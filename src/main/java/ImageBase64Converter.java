/*
 * Converts files to Base64 text and back using java.util.Base64. encodeFileToBase64 reads a whole
 * file into a byte array and encodes it, while saveBase64ToFile decodes a string and writes the
 * bytes to a path. Neither method throws: failures come back as null or false. main performs a
 * round trip, writing a fixed decoded string to a file and then encoding that same file and
 * printing the result.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

/**
 * 图片转化成base64字符串
 */

public class ImageBase64Converter {

    public static void main(String[] args) {
        // The path is relative to the working directory, so both calls touch the same file, and
        // the second call reads what the first one wrote.
        saveBase64ToFile("44fbc735f5cd54ba0ac054283df0dd3601b31f2ab384694f67bb67ea160f8df7","../../../123.png");
        String base64 = encodeFileToBase64("../../../123.png");
        System.out.println(base64);
    }

    /**
     * @描述：本地图片转换Base64的方法
     */
    public static String encodeFileToBase64(String imgFile) {
        // 将图片文件转化为字节数组字符串，并对其进行Base64编码处理
        byte[] data = null;
        // 读取图片字节数组
        try (InputStream in = new FileInputStream(imgFile)) {
            data = new byte[in.available()];
            in.read(data);
        } catch (IOException e) {
            e.printStackTrace();
            // On any I/O error the stack trace is printed and null is returned, so callers must
            // check for null before using the result.
            return null;
        }
        // 对字节数组Base64编码
        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * 将Base64字符串解码并写入文件
     * @param imgStr Base64编码的图片字符串
     * @param path 输出文件路径+文件名字
     * @return 写入成功返回true，否则返回false
     */
    public static boolean saveBase64ToFile(String imgStr, String path) {//对字节数组字符串进行Base64解码并生成图片

        // Null input returns false before any file is opened.
        if (imgStr == null) //图像数据为空
            return false;
        // This catch covers the IllegalArgumentException that decode throws on invalid Base64 as
        // well as I/O errors, and both give false.
        try {
            // Base64解码
            byte[] b = Base64.getDecoder().decode(imgStr);
            for (int i = 0; i < b.length; ++i) {
                if (b[i] < 0) {// 调整异常数据
                    b[i] += 256;
                }
            }
            // 写入文件
            try (OutputStream out = new FileOutputStream(path)) {
                out.write(b);
                out.flush();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
