/*
 * Builds ZXing hint maps once at class load and turns an Android Bitmap into decoded text. Each
 * static block fills one EnumMap with a format list, TRY_HARDER and a UTF-8 character set, and
 * every map is public and shared by all callers. decodeBitmap copies the bitmap's ARGB pixels into
 * one luminance source and decodes it with HybridBinarizer and allHints. If that fails, it tries
 * once more with GlobalHistogramBinarizer on the same source and returns null if both fail. Inside
 * this class only allHints is read.
 */
package app.barcode.decode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * desc 解码条码 和二维码等帮助类;
 */
public class BarcodeDecoder {
    /**
     * Shared by every caller and its format list is a mutable ArrayList, so changing either
     * affects every later decode that uses it.
     */
    public static final Map<DecodeHintType, Object> allHints;

    static {
        // EnumMap holds at most one value per hint type, so a later put for the same key replaces
        // the earlier one.
        allHints = new EnumMap<>(DecodeHintType.class);
        // Seventeen formats, exactly the union of the oneDHints and twoDHints lists below.
        List<BarcodeFormat> allFormats = new ArrayList<>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        // Every format is listed so one pass can read any symbology, at the cost of trying all
        // readers on each image.
        allHints.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        // TRY_HARDER makes ZXing search more thoroughly, trading speed for a better hit rate.
        allHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Used as the text encoding when the barcode itself declares none.
        allHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * Holds the same TRY_HARDER and character-set hints as allHints, with the thirteen formats of
     * allHints that twoDHints leaves out; its ArrayList is shared and mutable too.
     */
    public static final Map<DecodeHintType, Object> oneDHints;

    static {
        oneDHints = new EnumMap<>(DecodeHintType.class);

        List<BarcodeFormat> oneDFormats = new ArrayList<>();
        oneDFormats.add(BarcodeFormat.CODABAR);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.EAN_8);
        oneDFormats.add(BarcodeFormat.EAN_13);
        oneDFormats.add(BarcodeFormat.ITF);
        oneDFormats.add(BarcodeFormat.PDF_417);
        oneDFormats.add(BarcodeFormat.RSS_14);
        oneDFormats.add(BarcodeFormat.RSS_EXPANDED);
        oneDFormats.add(BarcodeFormat.UPC_A);
        oneDFormats.add(BarcodeFormat.UPC_E);
        oneDFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        oneDHints.put(DecodeHintType.POSSIBLE_FORMATS, oneDFormats);
        oneDHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        oneDHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * Lists only AZTEC, DATA_MATRIX, MAXICODE and QR_CODE; these four plus the oneDHints list make
     * up the allHints list.
     */
    public static final Map<DecodeHintType, Object> twoDHints;

    static {
        twoDHints = new EnumMap<>(DecodeHintType.class);

        List<BarcodeFormat> twoDFormats = new ArrayList<>();
        twoDFormats.add(BarcodeFormat.AZTEC);
        twoDFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDFormats.add(BarcodeFormat.MAXICODE);
        twoDFormats.add(BarcodeFormat.QR_CODE);
        twoDHints.put(DecodeHintType.POSSIBLE_FORMATS, twoDFormats);
        twoDHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        twoDHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * With POSSIBLE_FORMATS narrowed to one format, MultiFormatReader sets up only the matching
     * reader, so other symbologies in the image are not reported.
     */
    public static final Map<DecodeHintType, Object> qrHints;

    static {
        qrHints = new EnumMap<>(DecodeHintType.class);
        // singletonList is immutable, so this format set cannot be changed at run time.
        qrHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        qrHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        qrHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

    }

    /**
     * Same shape as qrHints, with an immutable one-element list holding CODE_128.
     */
    public static final Map<DecodeHintType, Object> code128Hints;

    static {
        code128Hints = new EnumMap<>(DecodeHintType.class);
        code128Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        code128Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        code128Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

    }

    /**
     * Same shape as qrHints, restricted to EAN_13 alone.
     */
    public static final Map<DecodeHintType, Object> ean13Hints;

    static {
        ean13Hints = new EnumMap<>(DecodeHintType.class);
        ean13Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        ean13Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ean13Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * Its format list is a mutable ArrayList, unlike the single-format maps above.
     */
    public static final Map<DecodeHintType, Object> mixedHints;

    static {
        mixedHints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> mixedFormats = new ArrayList<>();

        // Limited to these four formats, so other symbologies are never reported through this map.
        mixedFormats.add(BarcodeFormat.QR_CODE);
        mixedFormats.add(BarcodeFormat.UPC_A);
        mixedFormats.add(BarcodeFormat.EAN_13);
        mixedFormats.add(BarcodeFormat.CODE_128);
        mixedHints.put(DecodeHintType.POSSIBLE_FORMATS, mixedFormats);
        mixedHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mixedHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * desc 解码图片
     *
     * @param bitmap 待解码的图片
     * @return 解码得到的文本, 失败时为 null
     */
    public static String decodeBitmap(Bitmap bitmap) {
        // Declared outside the try so the catch block can reuse the already built source for the
        // second attempt.
        RGBLuminanceSource source = null;
        try {
            // A null bitmap throws NullPointerException here, before source is set, so the call
            // returns null without a retry.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel; a 1080x1920 bitmap needs 2,073,600 ints, about 8.3 MB. An
            // OutOfMemoryError here is not an Exception and is not caught.
            int[] pixels = new int[width * height];
            // Stride equals width, so rows are packed with no padding, which is the layout
            // RGBLuminanceSource expects.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The source turns each ARGB pixel into one luminance value, so colour plays no part
            // in decoding.
            source = new RGBLuminanceSource(width, height, pixels);

            // HybridBinarizer picks thresholds per block of the image; when no code is found,
            // decode throws NotFoundException, an Exception, which leads to the retry.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), allHints).getText();
        } catch (Exception e) {
            e.printStackTrace();
            // Only retry when the source was built; a failure while reading pixels leaves nothing
            // to retry.
            if (source != null) {
                // The second pass uses one histogram-based threshold for the whole image, a
                // different method from the block-based first pass, so it can read some images the
                // first could not.
                try {
                    // 再用全局直方图二值化重试一次
                    return new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), allHints).getText();
                } catch (Throwable inner) {
                    // Throwable is caught here, so even an Error from the second attempt ends in
                    // null.
                    inner.printStackTrace();
                }
            }
            // Reached after both attempts fail or when no source could be built, so callers must
            // expect null.
            return null;
        }
    }
}
