package maxicode;

import androidx.lifecycle.x_2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * Reads MaxiCode only from pure images, sampled as 33 rows of 30 modules.
 */
public final class MaxiCodeReader implements Reader {

	private static final int MATRIX_WIDTH = 30;
	private static final int MATRIX_HEIGHT = 33;
	private static final String NS_HEADER = "[)>\u001e01\u001d";
	private static final String GS = "\u001d";

	public final x_2 rsDecoder = new x_2(7);
	public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

	/**
	 * No state is kept between decodes, so there is nothing to reset.
	 */
	@Override public final void reset() {}

	@Override public final Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {

		return decode(image, null);
	}

	@Override public final Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws ChecksumException, FormatException, NotFoundException {

		// Without the PURE_BARCODE hint, this always throws NotFoundException.
		if(hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) throw NotFoundException.getNotFoundInstance();

		  /// Crop the bitmap to fit the actual data
		int[] enclosingRectangle = null;

		BitMatrix matrix = image.getBlackMatrix();

		// The bounds start inverted, so the first black bit narrows them.
		int left = matrix.getWidth();
		int top = matrix.getHeight();
		int right = -1;
		int bottom = -1;

		for(int y = 0; y < matrix.getHeight(); ++y) {

			for(int x = 0; x < matrix.getRowSize(); ++x) {

				// Each int holds 32 pixels of a row.
				int value = matrix.bits[y * matrix.getRowSize() + x];

				if(value != 0) {

					if(y < top) top = y;
					if(y > bottom) bottom = y;
					// x << 5 is x * 32, the pixel column of the word's bit 0.
					int offset = x << 0x5;
					if(offset < left) {

						int bit;

						// Finds the lowest set bit. With value 0b1000, the loop stops at bit 3.
						for(bit = 0; value << (0x1F - bit) == 0; ++bit) { }
						bit += offset;
						if(bit < left) left = bit;
					}
					if(offset + 0x1F > right) {

						int bit;

						// Finds the highest set bit. It ends because value is nonzero.
						for(bit = 0x1F; value >>> bit == 0; --bit) { }
						bit += offset;
						if(bit > right) right = bit;
					}
				}
			}
		}

		// With no black pixel, right stays -1 and left stays the width, so this throws.
		if(right < left || bottom < top) throw NotFoundException.getNotFoundInstance();
		else enclosingRectangle = new int[] {left, top, right - left + 1, bottom - top + 1};

		if(enclosingRectangle == null) throw NotFoundException.getNotFoundInstance();

		left = enclosingRectangle[0];
		top = enclosingRectangle[1];
		int width = enclosingRectangle[2];
		int height = enclosingRectangle[3];

		  /// Now go through the enclosing rectangle of the barcode and read it bit for bit:
		  /// each of the 33 rows of 30 modules is packed into ints, odd rows shifted by half a module

		int nBytesPerRow = (MaxiCodeReader.MATRIX_WIDTH + 0x1F) / 0x20;
		// (30 + 31) / 32 = 1 int per row, so 33 ints.
		int[] codeMatrix = new int[nBytesPerRow * MaxiCodeReader.MATRIX_HEIGHT];

		for(int y = 0; y < MaxiCodeReader.MATRIX_HEIGHT; ++y) {

			int rowOffset = y * nBytesPerRow;
			// Samples the centre of each module row. With height 99, row 0 maps to top+1.
			int targetY = top + (y * height + height / 2) / MaxiCodeReader.MATRIX_HEIGHT;

			for(int x = 0; x < MaxiCodeReader.MATRIX_WIDTH; ++x) {

				// Odd rows shift by half a module. With width 90, x=0 samples column 1 on even
				// rows and column 3 on odd rows.
				int offsetY = ((y & 0x1) * width / 2 + (x * width + width / 2));
				int targetX = left + offsetY / MaxiCodeReader.MATRIX_WIDTH;
				if(matrix.get(targetX, targetY)) codeMatrix[rowOffset + (x / (Integer.SIZE))] |= 1 << (x & (Integer.SIZE - 1)); }

			 }

			x_2 rsDecoder = this.rsDecoder;

			int byteCount;
			byte[] codewords = new byte[144];

			  /// Read the codewords, including a "mode" byte at [0], error-correction codewords included.
			for(int y = 0; y < MaxiCodeReader.MATRIX_HEIGHT; y++) {

				// Entries below zero are skipped. Others give the codeword index (/6) and the bit
				// within it (%6).
				int[] rMAPy_fwd = m4.b_2.G[y];

				for(int x = 0; x < MaxiCodeReader.MATRIX_WIDTH; x++) {

					  /// Find a word for this coordinate pair, if assigned
					int rMAPy_fwd_x = rMAPy_fwd[x];

					  /// There is no codeword assigned to this coordinate pair
					if(rMAPy_fwd_x < 0) continue;

					  /// Determine offset from base of line, and map as a byte
					int where = x / (Integer.SIZE);
					int shift = x & (Integer.SIZE - 1);
					// Six bits per codeword, highest first. Entry 13 sets mask 0x10 in codeword 2.
					int byteno = rMAPy_fwd_x / 6;
					int bigbang = (codeMatrix[(where + (y * nBytesPerRow))] >>> shift) & 0x1;

					  /// Set the number bits relative to the byte offset and apply the mask
					if(bigbang != 0) codewords[byteno] |= (0x20 >> (rMAPy_fwd_x % 6)); } }

			  /// Now decode the codewords, applying Reed-Solomon and running the "data parsers";
			  /// the primary message is corrected first, its low nibble gives the mode
			rsDecoder.f(0x0, codewords, 0xA, 0xA, 0x0);

			// The mode is read only after the first rsDecoder pass.
			int mode = codewords[0] & 0xF;

		 	 // Only modes 2 to 5 pass. Mode 5 keeps 78 bytes and modes 2 to 4 keep 94.
		 	 switch(mode) {

				case 0x5:
					rsDecoder.f(0x14, codewords, 0x44, 0x38, 0x1);
					rsDecoder.f(0x14, codewords, 0x44, 0x38, 0x2);
					byteCount = 0x4E; //  78
					break;

				case 0x2:
				case 0x3:
				case 0x4:
					rsDecoder.f(0x14, codewords, 0x54, 0x28, 0x1);
					rsDecoder.f(0x14, codewords, 0x54, 0x28, 0x2);
					byteCount = 0x5E; //  94
					break;

				default:

					throw FormatException.getFormatInstance(); }

			byte[] data = new byte[byteCount];
			// Keeps codewords 0-9 and skips 10-19. For 94 bytes, the rest come from 20-103.
			System.arraycopy(codewords, 0x0, data, 0x0, 0xA);
			System.arraycopy(codewords, 0x14, data, 0xA, byteCount - 0xA);

			  /// Parse the metadata, then decode the relevant data according to the specified mode
		StringBuilder result = new StringBuilder(144);

		switch(mode) {

			case 0x2:
			case 0x3: {

					String postCode, countryCode, serviceCode;
					if(mode == 0x2) {

						int pc = j3.b_2.o(data, new byte[] {0x21, 0x22, 0x23, 0x24, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0xD, 0xE, 0xF, 0x10, 0x11, 0x12, 0x7, 0x8, 0x9, 0xA, 0xB, 0xC, 0x1, 0x2});
						int pl = j3.b_2.o(data, new byte[] {0x27, 0x28, 0x29, 0x2A, 0x1F, 0x20});
						if(pl > 10) throw FormatException.getFormatInstance();
						// The pattern pads to pl digits. With pl 5 and pc 123, the result is
						// "00123".
						postCode = new DecimalFormat("0000000000".substring(0, pl)).format(pc);

					} else {

						  /// Alphanumeric postcode
						int[] pcints = new int[]{

								j3.b_2.o(data, new byte[] {0x27, 0x28, 0x29, 0x2A, 0x1F, 0x20}),
								j3.b_2.o(data, new byte[] {0x21, 0x22, 0x23, 0x24, 0x19, 0x1A}),
								j3.b_2.o(data, new byte[] {
										 0x1B, 0x1C, 0x1D, 0x1E, 0x13, 0x14}),
								j3.b_2.o(data, new byte[] {0x15, 0x16, 0x17, 0x18, 0xD, 0xE}),
								j3.b_2.o(data, new byte[] {0xF, 0x10, 0x11, 0x12, 0x7, 0x8}),
								j3.b_2.o(data, new byte[] {0x9, 0xA, 0xB, 0xC, 0x1, 0x2})};

						char[] pcchars = new char[pcints.length];
						// Each of the six values indexes j3.b_2.f[0] for one character.
						for(int x = 0; x < pcints.length; ++x)  pcchars[x] = j3.b_2.f[0].charAt(pcints[x]);

						postCode = String.valueOf(pcchars); }

					NumberFormat NUMFMT_3N = new DecimalFormat("000");

					  /// Get country code
					int ccode = j3.b_2.o(data, new byte[] {0x35, 0x36, 0x2B, 0x2C, 0x2D, 0x2E, 0x2F, 0x30, 0x25, 0x26});
					// Padded to three digits, so 56 becomes "056".
					countryCode = NUMFMT_3N.format(ccode);

					  /// Get service class
					int scode = j3.b_2.o(data, new byte[] {0x37, 0x38, 0x39, 0x3A, 0x3B, 0x3C, 0x31, 0x32, 0x33, 0x34});
					serviceCode = NUMFMT_3N.format(scode);

					// 10 + 84 = 94 = byteCount, so the text runs from after the postcode fields to
					// the end of data.
					String messageBody = j3.b_2.p(0xA, 0x54, data);
					result.append(messageBody);

					String toStamp; int atStamp;

					  /// If the message starts with the structured-message header,
					  /// insert postcode, country and service right after that header.
					if(result.toString().startsWith(MaxiCodeReader.NS_HEADER)) { atStamp = 0x9;

						toStamp = postCode + MaxiCodeReader.GS + countryCode + MaxiCodeReader.GS + serviceCode + MaxiCodeReader.GS;

					} else { toStamp = postCode + MaxiCodeReader.GS + countryCode + MaxiCodeReader.GS + serviceCode + MaxiCodeReader.GS; atStamp = 0x0;}

					// Both branches build the same fields. Only the insert position differs, 9 or
					// 0.
					result.insert(atStamp, toStamp);

					break; }

			case 0x4: {

				// 1 + 93 = 94 = byteCount, so the text runs from after the mode byte to the end.
				String text = j3.b_2.p(1, 0x5D, data); // 93
				result.append(text); break; }

			case 0x5: {

				// 1 + 77 = 78 = byteCount.
				String text = j3.b_2.p(1, 0x4D, data); //  77
				result.append(text); break;
			}

			// Unreachable, because other modes already threw at the first switch.
			default: {

				break;
			}
		}

		String resultString = result.toString();

		Result decoderResult = new Result(resultString, data, NO_POINTS, BarcodeFormat.MAXICODE);

		String mcs = String.valueOf(mode);

		// The mode is stored as the error-correction level, for example "4".
		if(mcs != null) decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, mcs);

		return decoderResult;
	}
}
