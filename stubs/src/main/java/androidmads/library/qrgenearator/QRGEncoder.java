/*
 * Stand-in for androidmads.library.qrgenearator.QRGEncoder (the "QRGenerator" library).
 *
 * Why: the library is not served by the registries this build uses. Own code, written from the
 * project's caller (ui/scanner/QRGeneratorFragment: new QRGEncoder(text, null, "TEXT_TYPE", 200)
 * and encodeAsBitmap()). The served zxing core encodes the text as a QR code (UTF-8); the result
 * is a square ARGB_8888 bitmap of the given size, black modules on white. The only content type
 * is "TEXT_TYPE" (the text as it is), the only one the project passes; the bundle is for other
 * types and is not used.
 */
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QRGEncoder {

    private static final String TEXT_TYPE = "TEXT_TYPE";

    private final String contents;
    private final int dimension;

    /**
     * Throws IllegalArgumentException for a type other than "TEXT_TYPE".
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        if (!TEXT_TYPE.equals(type)) {
            throw new IllegalArgumentException("Unsupported QR content type: " + type);
        }
        this.contents = data;
        this.dimension = dimension;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE,
                dimension, dimension, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
