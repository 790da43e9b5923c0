/*
 * Checks WebPFactory on a 2x1 lossless sample and on a zeroed buffer it must reject.
 */
import com.fenlezo.android.framework.image.WebPFactory;

public class WebPFactoryTest {

    public static void main(String[] args) throws Exception {
        // 2x1.webp is lossless; its RGBA pixel bytes are "RGBArgba".
        byte[] data = new java.io.FileInputStream("src/test/resources/2x1.webp").readAllBytes();
        // One-element arrays serve as out-parameters for the image size.
        int[] width = {0}, height = {0};
        // These checks only run when the JVM has assertions enabled.
        assert WebPFactory.isWebP(data);
        assert WebPFactory.webPGetEncoderVersion() > 0 && WebPFactory.webPGetDecoderVersion() > 0;
        assert WebPFactory.webPGetInfo(data, data.length, width, height) == 1 && width[0] == 2
                && height[0] == 1;
        for (var format : new String[] {"ARGB", "BGRA", "BGR", "RGBA", "RGB"}) {
            // Reflection finds each decoder by name, so all five must share this static signature.
            byte[] pixels = (byte[]) WebPFactory.class.getMethod("webPDecode" + format,
                    byte[].class, int.class, int[].class, int[].class)
                    .invoke(null, data, data.length, width, height);
            // For "BGR" the expected bytes are "BGRbgr", one group of channels per pixel.
            assert new String(pixels).equals(format + format.toLowerCase());
        }
        assert !WebPFactory.isWebP(new byte[13]);
        assert WebPFactory.webPDecodeRGBA(new byte[13], 13, width, height) == null;
    }
}
